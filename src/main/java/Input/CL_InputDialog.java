package Input;

import Application.CL_Application;
import Application.Controller.CL_Controller;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import Licence.CL_RegistryUser;

import Util.CL_AWT;
import Util.CL_OptionPane;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This class implements what is needed for the input dialog.
 */
public class CL_InputDialog extends JDialog implements ActionListener, CL_Constants {

	/** serialVersionUID */
	private static final long serialVersionUID = -7821497888177722419L;

	/** Textfield of title. */
	private JTextField txtTitle = null;

	/** Combo of level. */
	private JComboBox cboTitle = null;

	/** List of the slot numbers. */
	private String[] lst1_15 = { "1", "2", "3", "4", "5", "6", "7", "8", "9",
			"10", "11", "12", "13", "14", "15" };

	/** Save button. */
	private JButton m_btnSave = null;

	/** Cancel button. */
	private JButton m_btnCancel = null;

	/** Controller. */
	private CL_Controller m_controller = null;

	/**
	 * A) - This method constructs a new input dialog.
	 * 
	 * @param _controller
	 */
	public CL_InputDialog(final CL_Controller _controller) {
		super();

		setFont(FONT_ARIAL_PLAIN_12);

		setTitle("DactyloMagicPro");
		this.setIconImage(Toolkit
				.getDefaultToolkit()
				.getImage(
						CL_Path.getDefault()
								+ "Images/splashimage.gif"));

		m_controller = _controller;

		JPanel messagePane = new JPanel();
		messagePane
				.add(CL_AWT.createLabelB(CL_Translations
						.translateByIndex(
								39,
								CL_Application.m_strLang)));
		messagePane.add(txtTitle = CL_AWT.createTextField300());

		messagePane
				.add(CL_AWT.createLabelB(CL_Translations
						.translateByIndex(
								40,
								CL_Application.m_strLang)));
		messagePane.add(cboTitle = CL_AWT.createCombo50(lst1_15));

		getContentPane().add(messagePane);

		JPanel buttonPane = new JPanel();

		buttonPane.add(m_btnSave = CL_AWT.createButton120(this,
				CL_Translations.translateByIndex(
						34,
						CL_Application.m_strLang)));
		buttonPane.add(m_btnCancel = CL_AWT.createButton120(this,
				CL_Translations.translateByIndex(
						41,
						CL_Application.m_strLang)));

		getContentPane().add(buttonPane, BorderLayout.SOUTH);

		pack();
		setResizable(false);
		setVisible(false);
	}// CL_InputDialog

	/**
	 * B) - This method іmplements the listener of action.
	 * 
	 * @param e
	 */
	@Override
	public void actionPerformed(final ActionEvent e) {
		txtTitle.setBackground(Color.WHITE);

		if (e.getSource() == m_btnSave) {
			if (!txtTitle.getText().equals("")) {
				// Levels above 5 need a registered licence
				if ((cboTitle.getSelectedIndex() + 1) > 5
						&& !CL_RegistryUser.verifyKEYS()) {
					CL_OptionPane
							.showMessageDialog(
									CL_Application.m_controller,
									CL_AWT.createLabel(CL_Translations
											.translateByIndex(
													46,
													CL_Application.m_strLang)),
									"DactyloMagicPro",
									JOptionPane.INFORMATION_MESSAGE);
					return;
				}// if

				m_controller.setValuesFromInput(cboTitle.getSelectedIndex() + 1,
						cut(txtTitle.getText()));

				setVisible(false);
			} else {
				txtTitle.setBackground(Color.RED);
			}// if
		} else if (e.getSource() == m_btnCancel) {
			setVisible(false);
		}// if
	}// actionPerformed

	/**
	 * C) - This method shortens the string to 40 characters.
	 * 
	 * @param _s
	 * @return String
	 */
	private String cut(final String _s) {
		if (_s.length() > 40) {
			return _s.substring(0, 40) + "...";
		}// if

		return _s;
	}// cut
}// CL_InputDialog
