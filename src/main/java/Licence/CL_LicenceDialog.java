/*
 * Shows a licence dialog where a name and code are entered, and decides at start whether the
 * application opens at once, offers the demo or reports a block. The constructor stores the
 * first-run day in preferences, builds the fields and buttons and leaves the dialog hidden, so
 * start() must follow. start() reads the block and licence state through CL_Registry and
 * CL_RegistryUser. The demo button continues into the controller while demo days remain. The save
 * button trims both fields, runs CL_IPPirates.forceTest and then CL_Licence.controlLicence, and
 * stores the pair before calling the controller's init() on success.
 */
package Licence;

import Application.CL_Application;
import Application.Controller.CL_Controller;
import Application.Model.CL_Parameters;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import IP.CL_IP;
import IP.CL_IPPirates;

import Pirates.CL_PiratesDlg;

import Util.CL_AWT;
import Util.CL_Crypto;
import Util.CL_OptionPane;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This class implements what is needed for the licence dialog.
 */
public class CL_LicenceDialog extends JDialog implements ActionListener,
		CL_Constants {
	/** serialVersionUID */
	private static final long serialVersionUID = 8774626589910221950L;

	/** Button of Demo. */
	private JButton m_btnDemo = null;

	/** Button of save. */
	private JButton m_btnSave = null;

	/** Textfield of user. */
	private JTextField m_TxtUser = null;

	/** Textfield of code. */
	private JTextField m_TxtCode = null;

	/** Controller. */
	private CL_Controller m_controller = null;

	/** This dialog, handed to the licence control. */
	private CL_LicenceDialog m_licenceDlg = null;

	/**
	 * A) - This method constructs a new licence dialog.
	 * 
	 * @param _controller
	 */
	public CL_LicenceDialog(final CL_Controller _controller) {
		super();
		setFont(FONT_ARIAL_PLAIN_12);

		setTitle(CL_Translations.translateByIndex(
				29,
				CL_Application.m_strLang));
		this.setIconImage(Toolkit
				.getDefaultToolkit()
				.getImage(
						CL_Path.getDefault()
								+ "Images/dactylomagicpro.gif"));

		// Stores the first-run day of year and year only if they are absent.
		// CL_Registry.verifyKEYS, called below, parses the stored year and would throw on an empty
		// value.
		CL_Registry.insertKEYS();

		m_controller = _controller;
		// Kept so the listener can pass the dialog to controlLicence, which hides it before its
		// exit sequence.
		m_licenceDlg = this;

		JPanel licencePane = new JPanel();
		// Two rows of label and field, with 3-pixel gaps.
		licencePane.setLayout(new GridLayout(2, 2, 3, 3));
		licencePane
				.add(CL_AWT.createLabel300(CL_Translations.translateByIndex(
						30,
						CL_Application.m_strLang)));
		licencePane.add(m_TxtUser = CL_AWT.createTextField300L());

		licencePane
				.add(CL_AWT.createLabel300(CL_Translations.translateByIndex(
						31,
						CL_Application.m_strLang)));
		licencePane.add(m_TxtCode = CL_AWT.createTextField300L());

		getContentPane().add(licencePane, BorderLayout.CENTER);

		JPanel pnlS = new JPanel();

		// The label starts with the remaining demo days, e.g. "12 " followed by the translated
		// text. The count is fixed when the dialog is built, and verifyKEYS writes the BLOCK flag
		// once no days remain.
		pnlS.add(m_btnDemo = CL_AWT.createButton200(
				this,
				CL_Registry.verifyKEYS()
						+ " "
						+ CL_Translations.translateByIndex(
								33,
								CL_Application.m_strLang)));
		pnlS.add(m_btnSave = CL_AWT.createButton200(this,
				CL_Translations.translateByIndex(
						34,
						CL_Application.m_strLang)));

		getContentPane().add(pnlS, BorderLayout.SOUTH);

		// Closing the window ends the application, so the dialog can only be left through the demo
		// or a licence.
		this.addWindowListener(new WindowHandler());

		pack();
		setResizable(false);
		setLocationRelativeTo(null);
		setVisible(false);
	}// CL_LicenceDialog

	/**
	 * B) - This class implements the listener of the window.
	 */
	class WindowHandler extends WindowAdapter {
		@Override
		public void windowClosing(final WindowEvent e) {
			System.exit(0);
		}// windowClosing
	}// WindowHandler

	/**
	 * C) - This method іmplements the starting of application.
	 */
	public void start() {
		// A stored pirate flag skips straight to the else branch.
		if (!CL_Registry.verifyPirate()) {
			// A stored pair that passes controlLicence starts the application without showing the
			// dialog; controlLicence can itself exit the process on the block path.
			if (CL_RegistryUser.verifyKEYS()) {
				m_controller.init();
			} else {
				// Every fifth remaining demo day the product page is opened
				if (CL_Registry.verifyKEYS() >= 0
						&& CL_Registry.verifyKEYS() < 31
						&& CL_Registry.verifyKEYS() % 5 == 0) {
					// The condition also holds at 0 remaining days, since a blocked demo reports
					// 0. The page opens only where browsing is supported, and a failure is
					// ignored.
					if (Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
						try {
							Desktop.getDesktop().browse(
									new URI(
											"http://www.software.example/dactylomagicpro/dactylomagicpro.aspx?l="
													+ CL_Application.m_strLang));
						} catch (IOException | URISyntaxException e1) {
						}// try
					}// if
				}// if

				// Shown here so the user can pick the demo or enter a licence.
				setVisible(true);
			}// if
		} else {
			// When the pirate flag is set, the page is opened and a message shown, yet the dialog
			// still opens, so a licence can still be entered.
			if (Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				try {
					Desktop.getDesktop().browse(
							new URI("http://www.software.example/dactylomagicpro/dactylomagicpro.aspx?l="
									+ CL_Application.m_strLang));
				} catch (IOException | URISyntaxException e) {
				}// try
			}// if

			CL_OptionPane.showMessageDialog(
					CL_Application.m_controller,
					CL_AWT.createLabel(CL_Translations.translateByIndex(
							8000,
							CL_Application.m_strLang)),
					"DactyloMagicPro",
					JOptionPane.INFORMATION_MESSAGE);

			setVisible(true);
		}// if
	}// start

	/**
	 * D) - This method іmplements the listener of action.
	 * 
	 * @param e
	 */
	@Override
	public void actionPerformed(final ActionEvent e) {
		// The dialog hides first. With no demo days left, which includes a set block flag, a
		// message is shown and the process exits, so init is reached only while days remain.
		if (e.getSource() == m_btnDemo) {
			setVisible(false);

			if (CL_Registry.verifyKEYS() == 0) {
				CL_OptionPane.showMessageDialog(
						CL_Application.m_controller,
						CL_AWT.createLabel(CL_Translations.translateByIndex(
								36,
								CL_Application.m_strLang)),
						"DactyloMagicPro",
						JOptionPane.INFORMATION_MESSAGE);

				System.exit(0);
			}// if

			m_controller.init();
		} else if (e.getSource() == m_btnSave) {
			// Trimmed text is written back into the fields, so the values tested and stored match
			// what the fields show.
			m_TxtUser.setText(m_TxtUser.getText().trim());
			m_TxtCode.setText(m_TxtCode.getText().trim());

			// An empty name or code is ignored with no message.
			if (m_TxtUser.getText().equals("")
					|| m_TxtCode.getText().equals("")) {
				return;
			}// if

			// The result chooses the path: 0 goes on to validation, 1 shows a message and exits, 2
			// shows CL_PiratesDlg and exits; any other value does nothing.
			int result = CL_IPPirates.forceTest(m_TxtUser.getText());

			if (result == 0) {
				// On acceptance the pair is stored through CL_RegistryUser so later start() calls
				// pass. It is also recorded with CL_IP, and BASE is set to today's date in
				// DATEFORMATyyyyMMdd form, passed through CL_Crypto.cr with 29.
				if (CL_Licence.controlLicence(m_licenceDlg, m_TxtUser.getText(),
						m_TxtCode.getText())) {
					CL_RegistryUser.insertKEYS(m_TxtUser.getText(),
							m_TxtCode.getText());
					CL_IP.insertIP(m_TxtUser.getText(), m_TxtCode.getText());

					CL_Parameters
							.set("BASE",
									CL_Crypto.cr(DATEFORMATyyyyMMdd
											.format(new Date()), 29));

					CL_OptionPane.showMessageDialog(
							CL_Application.m_controller,
							CL_AWT.createLabel(CL_Translations.translateByIndex(
									1000,
									CL_Application.m_strLang)),
							"DactyloMagicPro",
							JOptionPane.INFORMATION_MESSAGE);

					setVisible(false);

					m_controller.init();
				} else {
					// Rejected pairs only get a message; the dialog stays open for another try.
					CL_OptionPane.showMessageDialog(
							CL_Application.m_controller,
							CL_AWT.createLabel(CL_Translations.translateByIndex(
									1001,
									CL_Application.m_strLang)),
							"DactyloMagicPro",
							JOptionPane.INFORMATION_MESSAGE);
				}// if
			} else if (result == 1) {
				CL_OptionPane.showMessageDialog(
						CL_Application.m_controller,
						CL_AWT.createLabel(CL_Translations.translateByIndex(
								15000,
								CL_Application.m_strLang)),
						"DactyloMagicPro",
						JOptionPane.INFORMATION_MESSAGE);

				System.exit(0);
			} else if (result == 2) {
				setVisible(false);

				// Unlike the block path in controlLicence, this path sets TRYS but writes no block
				// flags and records no name before the dialog and exit.
				CL_Parameters.set("TRYS", "true");

				CL_PiratesDlg piratesDlg = new CL_PiratesDlg();
				piratesDlg.setVisible(true);
				// Paints the dialog at once, because the sleep below holds the event thread that
				// would otherwise draw it.
				piratesDlg.update(piratesDlg.getGraphics());

				try {
					Thread.sleep(30000);
				} catch (InterruptedException e1) {
				}// try

				piratesDlg.setVisible(false);

				System.exit(0);
			}// if
		}// if
	}// actionPerformed
}// CL_LicenceDialog
