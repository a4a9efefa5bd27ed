package Application.View;

import Application.Controller.CL_Controller;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * Mouse listener of the tray icon: the popup trigger shows the context menu, a left click reads
 * the clipboard through the controller.
 */
public class CL_MouseAdapter extends MouseAdapter {

	private CL_Controller m_controller = null;
	private JPopupMenu m_popup = null;

	public CL_MouseAdapter(CL_Controller _controller, JPopupMenu _popup) {
		m_controller = _controller;
		m_popup = _popup;
	}

	public void mousePressed(MouseEvent e) {
		showPopup(e);
	}

	public void mouseReleased(MouseEvent e) {
		showPopup(e);
	}

	public void mouseClicked(MouseEvent e) {
		if (SwingUtilities.isLeftMouseButton(e)) m_controller.iconClick();
	}

	private void showPopup(MouseEvent e) {
		if (e.isPopupTrigger()) {
			// The tray icon is no Swing component, so the popup is its own invoker.
			m_popup.setLocation(e.getXOnScreen(), e.getYOnScreen());
			m_popup.setInvoker(m_popup);
			m_popup.setVisible(true);
		}
	}
}
