/*
 * Builds the program's Swing widgets with the shared 12-point Arial fonts from the constants and
 * attaches the listener that is passed in. The sized variants first build a plain component, then
 * pass it to width, so only the width is fixed while the height stays the one Swing computed for
 * the font.
 */
package Util;

import Constants.CL_Constants;

import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextField;

/**
 * Factories of the Swing components; the number in a name is the preferred width.
 */
public class CL_AWT implements CL_Constants {

	public static JMenuItem createMenuItem(ActionListener _listener, String _strText) {
		JMenuItem item = new JMenuItem(_strText);
		item.setFont(FONT_ARIAL_PLAIN_12);
		item.addActionListener(_listener);
		return item;
	}

	public static JMenu createMenu(String _strText) {
		JMenu menu = new JMenu(_strText);
		menu.setFont(FONT_ARIAL_PLAIN_12);
		return menu;
	}

	// The state is set before the listener is attached, so building the menu fires no event.
	public static JCheckBoxMenuItem createCheckBoxMenuItem(ItemListener _listener, String _strText, boolean _bState) {
		JCheckBoxMenuItem item = new JCheckBoxMenuItem(_strText, _bState);
		item.setFont(FONT_ARIAL_PLAIN_12);
		item.addItemListener(_listener);
		return item;
	}

	/**
	 * As with the check box item, the selection goes into the constructor before the listener is
	 * added, so building an already selected item fires no item event.
	 */
	public static JRadioButtonMenuItem createRadioButtonMenuItem(ItemListener _listener, String _strText, boolean _bSelected) {
		JRadioButtonMenuItem item = new JRadioButtonMenuItem(_strText, _bSelected);
		item.setFont(FONT_ARIAL_PLAIN_12);
		item.addItemListener(_listener);
		return item;
	}

	public static JLabel createLabel(String _strText) {
		JLabel label = new JLabel(_strText);
		label.setFont(FONT_ARIAL_PLAIN_12);
		return label;
	}

	/**
	 * Same as createLabel but with the bold font; CL_PiratesDlg uses it for its single message.
	 */
	public static JLabel createLabelB(String _strText) {
		JLabel label = new JLabel(_strText);
		label.setFont(FONT_ARIAL_BOLD_12);
		return label;
	}

	public static JLabel createLabel120(String _strText) {
		return width(createLabel(_strText), 120);
	}

	public static JLabel createLabel300(String _strText) {
		return width(createLabel(_strText), 300);
	}

	public static JTextField createTextField300() {
		JTextField field = new JTextField();
		field.setFont(FONT_ARIAL_PLAIN_12);
		return width(field, 300);
	}

	/**
	 * Builds on createTextField300, so it keeps that font and the 300-pixel width and only adds
	 * left alignment.
	 */
	public static JTextField createTextField300L() {
		JTextField field = createTextField300();
		field.setHorizontalAlignment(JTextField.LEFT);
		return field;
	}

	public static JButton createButton120(ActionListener _listener, String _strText) {
		return width(createButton(_listener, _strText), 120);
	}

	public static JButton createButton200(ActionListener _listener, String _strText) {
		return width(createButton(_listener, _strText), 200);
	}

	/**
	 * Starts empty for callers to fill, and its 120-pixel width stays fixed however long the items
	 * they add are.
	 */
	public static JComboBox<String> createCombo120() {
		JComboBox<String> combo = new JComboBox<String>();
		combo.setFont(FONT_ARIAL_PLAIN_12);
		return width(combo, 120);
	}

	/**
	 * The items are given at construction, so a non-empty array leaves its first item selected.
	 */
	public static JComboBox<String> createCombo50(String[] _items) {
		JComboBox<String> combo = new JComboBox<String>(_items);
		combo.setFont(FONT_ARIAL_PLAIN_12);
		return width(combo, 50);
	}

	/**
	 * The private base for both button widths; the listener is attached here, so the 120 and 200
	 * variants react to clicks with no further wiring.
	 */
	private static JButton createButton(ActionListener _listener, String _strText) {
		JButton button = new JButton(_strText);
		button.setFont(FONT_ARIAL_PLAIN_12);
		button.addActionListener(_listener);
		return button;
	}

	/**
	 * Replaces only the width: the height is read from the current preferred size, which already
	 * reflects the font, so the font must be set before this call. For example, a label preferring
	 * 40x15 becomes 120x15 in createLabel120. Once this is set, the preferred size no longer
	 * follows later changes to the text.
	 */
	private static <T extends JComponent> T width(T _component, int _iWidth) {
		_component.setPreferredSize(new Dimension(_iWidth, _component.getPreferredSize().height));
		return _component;
	}
}
