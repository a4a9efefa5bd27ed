/*
 * Shows its text underlined in blue through HTML, and on a mouse click hands the stored url to the
 * desktop: mailto: urls go to the mail action, all others to the browse action.
 */
package Util;

import Constants.CL_Constants;

import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URI;

import javax.swing.JLabel;

/**
 * A label drawn as a link; a click opens its url in the mail program (mailto:) or the browser.
 */
public class CL_LinkLabel extends JLabel implements CL_Constants {

	private static final long serialVersionUID = 1L;

	private String m_strUrl = null;

	public CL_LinkLabel(String _strText, String _strUrl) {
		super("<html><u><font color=\"blue\">" + _strText + "</font></u></html>");
		m_strUrl = _strUrl;
		setFont(FONT_ARIAL_PLAIN_12);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				open();
			}
		});
	}

	/**
	 * Does nothing when the desktop lacks the action it needs; a malformed url or a failed launch
	 * is only printed, so the click leaves no sign in the window.
	 */
	private void open() {
		try {
			if (m_strUrl.startsWith("mailto:")) {
				// Desktop.getDesktop throws where there is no desktop at all; the catch below
				// takes that case as well.
				if (Desktop.getDesktop().isSupported(Desktop.Action.MAIL)) Desktop.getDesktop().mail(new URI(m_strUrl));
			} else if (Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				Desktop.getDesktop().browse(new URI(m_strUrl));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
