package Util;

import java.awt.Component;

import javax.swing.JOptionPane;

public class CL_OptionPane {
	/**
	 * Shows a message dialog.
	 */
	public static void showMessageDialog(Component _parent, Object _message, String _strTitle, int _iType) {
		JOptionPane.showMessageDialog(_parent, _message, _strTitle, _iType);
	}

	/**
	 * Shows a question dialog.
	 * @return the answer, a JOptionPane option
	 */
	public static int showConfirmDialog(Component _parent, Object _message, String _strTitle, int _iOptions) {
		return JOptionPane.showConfirmDialog(_parent, _message, _strTitle, _iOptions);
	}
}
