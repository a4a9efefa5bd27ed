/*
 * Builds a titled dialog with a single bold label whose text is translation 8000 in the language
 * held by CL_Application.m_strLang, padded by 20 pixels on each side.
 */
package Pirates;

import Application.CL_Application;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import Util.CL_AWT;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;

/**
 * Modeless dialog shown while this copy is blocked.
 */
public class CL_PiratesDlg extends JDialog implements CL_Constants {

	private static final long serialVersionUID = 1L;

	public CL_PiratesDlg() {
		super();
		setTitle(SOFTWARE);
		JLabel label = CL_AWT.createLabelB(CL_Translations.translateByIndex(8000, CL_Application.m_strLang));
		label.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
		getContentPane().add(label, BorderLayout.CENTER);
		// pack has to run before setLocationRelativeTo, because centring on the screen uses the
		// size that pack computes.
		pack();
		setLocationRelativeTo(null);
	}
}
