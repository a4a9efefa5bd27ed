/*
 * Runs a system tray utility that keeps up to fifteen rich-text snippets, each under a title, in
 * records read and written through CL_Dactylo, and offers them from a popup menu on the tray icon.
 * init builds every menu and registers the icon. iconClick reads RTF from the clipboard into
 * m_sText and shows the input dialog. setValuesFromInput, given a slot number and a title, stores
 * that text in the slot and clears m_sText. Choosing a slot in actionPerformed puts its stored RTF
 * back on the clipboard through SWT, and the paste and copy options send Ctrl+V or Ctrl+C with a
 * Robot to a window picked by getHWND, while itemStateChanged writes the look, language and option
 * choices to CL_Parameters.
 */
package Application.Controller;

import Application.CL_Application;
import Application.Model.CL_Dactylo;
import Application.Model.CL_Languages;
import Application.Model.CL_Parameters;
import Application.Model.CL_Translations;
import Application.View.CL_MouseAdapter;

import Constants.CL_Constants;

import Help.CL_AboutDialog;

import Input.CL_InputDialog;

import Lib.Lib32;

import Licence.CL_RegistryUser;

import Upgrade.CL_HigherThread;

import Util.CL_AWT;
import Util.CL_OptionPane;
import Util.CL_Path;

import com.sun.jna.Pointer;
import com.sun.jna.platform.win32.User32;
import com.sun.jna.platform.win32.WinDef;
import com.sun.jna.platform.win32.WinUser;

import java.awt.AWTException;
import java.awt.Desktop;
import java.awt.Image;
import java.awt.Robot;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

import org.eclipse.swt.dnd.RTFTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Display;

/**
 * Every menu item is created with this frame passed to CL_AWT, and both handlers below tell items
 * apart by comparing the event source by identity with the fields that follow, so a new item needs
 * a field and a branch of its own.
 */
public class CL_Controller extends JFrame implements CL_Constants, ActionListener, ItemListener
{

	// Attributs de la classe

	private static final long serialVersionUID = 1756013282490261187L;
	/**
	 * Loaded once from the install path when the frame is constructed; init hands it to the tray
	 * icon, which scales it to the tray size because of setImageAutoSize.
	 */
	final Image icon = Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/dactylomagicpro.gif");

	// tray icon and dialogs
	public TrayIcon m_trayIcon = null;
	public CL_AboutDialog m_dlgAbout = null;
	public CL_InputDialog m_dlgInput = null;
	public TrayIcon m_sysMenu = null;

	// menu items
	public JMenuItem m_mnuItem1 = null;
	public JMenuItem m_mnuItem2 = null;
	public JMenuItem m_mnuItem3 = null;
	public JMenuItem m_mnuItem4 = null;
	public JMenuItem m_mnuItem5 = null;
	public JMenuItem m_mnuItem6 = null;
	public JMenuItem m_mnuItem7 = null;
	public JMenuItem m_mnuItem8 = null;
	public JMenuItem m_mnuItem9 = null;
	public JMenuItem m_mnuItem10 = null;
	public JMenuItem m_mnuItem11 = null;
	public JMenuItem m_mnuItem12 = null;
	public JMenuItem m_mnuItem13 = null;
	public JMenuItem m_mnuItem14 = null;
	public JMenuItem m_mnuItem15 = null;
	/**
	 * Each language item maps to one three-letter code: init selects the item whose code equals
	 * CL_Application.m_strLang, and itemStateChanged stores that code under the LANG parameter.
	 */
	public JRadioButtonMenuItem m_mnuItemFrench = null;
	public JRadioButtonMenuItem m_mnuItemEnglish = null;
	public JRadioButtonMenuItem m_mnuItemGerman = null;
	public JRadioButtonMenuItem m_mnuItemItalien = null;
	public JRadioButtonMenuItem m_mnuItemNeerlandais = null;
	public JRadioButtonMenuItem m_mnuItemEspagnol = null;
	public JRadioButtonMenuItem m_mnuItemPortugais = null;
	public JRadioButtonMenuItem m_mnuItemPolonais = null;
	public JRadioButtonMenuItem m_mnuItemArabe = null;
	public JRadioButtonMenuItem m_mnuItemChinois = null;
	public JRadioButtonMenuItem m_mnuItemJaponais = null;
	public JRadioButtonMenuItem m_mnuItemGrec = null;
	public JRadioButtonMenuItem m_mnuItemRusse = null;
	public JRadioButtonMenuItem m_mnuItemSuedois = null;
	public JRadioButtonMenuItem m_mnuItemCoreen = null;
	/**
	 * Look items follow the same pattern as the language items, compared against
	 * CL_Application.m_strStyle at build time and stored under STYLE when chosen.
	 */
	public JRadioButtonMenuItem m_mnuItemJava = null;
	public JRadioButtonMenuItem m_mnuItemWindows = null;
	public JRadioButtonMenuItem m_mnuItemMotif = null;
	public JRadioButtonMenuItem m_mnuItemGTK = null;
	public JRadioButtonMenuItem m_mnuItemKunstoff = null;
	public JRadioButtonMenuItem m_mnuItemMetal = null;
	public JRadioButtonMenuItem m_mnuItemMacOS = null;
	public JMenu m_mnuItemFormat = null;
	public JMenu m_mnuItemLang = null;
	public JMenu m_mnuItemStyle = null;
	public JMenuItem m_mnuItemDeleteAll = null;
	public JMenuItem m_mnuItemExit = null;
	public JMenuItem m_mnuItemHelp = null;
	public JMenuItem m_mnuItemAbout = null;
	public JMenuItem m_mnuItemCopy = null;
	public JMenuItem m_mnuBuy = null;
	public JMenuItem m_mnuItemLastVersion = null;
	public JMenuItem m_mnuItemEmpty = null;
	public JMenu m_mnuItemOptions = null;
	/**
	 * These check items take their starting state from MENUBEEP, MENUPASTEAUTO and MENUCOPYAUTO,
	 * and itemStateChanged writes them back as "true" or "false"; their live state is read
	 * directly whenever a snippet is stored, restored or captured.
	 */
	public JCheckBoxMenuItem m_mnuItemBeep = null;
	public JCheckBoxMenuItem m_mnuItemPasteAuto = null;
	public JCheckBoxMenuItem m_mnuItemCopyAuto = null;

	// Text value
	public String m_sText = null;

	// native window access
	public User32 user32 = User32.INSTANCE;

	/**
	 * Its SetForegroundWindow and SetActiveWindow calls are what pasteAuto and copyAuto use to
	 * bring the target window forward before sending keystrokes.
	 */
	public Lib32 lib32 = Lib32.INSTANCE;

	// Opérations

	/**
	 * Initialize all data and controls<br>
	 * Post         : the dialogs, the context menu and the tray icon are created
	 * 
	 */
	public void init()
	{

		// The font constant comes from CL_Constants, which this class implements, so it needs no
		// prefix.
		setFont(FONT_ARIAL_PLAIN_12);

		// The frame icon uses a different image from the tray icon field above.
		setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/splashimage.gif"));

		// Both dialogs are built up front and only shown later, the about dialog from the About
		// item and the input dialog from iconClick.
		m_dlgAbout = new CL_AboutDialog();
		m_dlgInput = new CL_InputDialog(this);

		// Labels are looked up by index in the language held by m_strLang at build time, so a
		// later language choice does not relabel these items in this run.
		m_mnuItemExit = CL_AWT.createMenuItem(this, CL_Translations.translateByIndex(1, CL_Application.m_strLang));
		m_mnuItemExit.setIcon(new ImageIcon(CL_Path.getDefault() + "images/exit.gif"));
		// Parameters are stored as text; Boolean.parseBoolean turns anything other than "true" in
		// any letter case, including null, into false, so a missing key leaves the option
		// unchecked.
		m_mnuItemBeep = CL_AWT.createCheckBoxMenuItem(this, "Beep", Boolean.parseBoolean(CL_Parameters.get("MENUBEEP")));
		m_mnuItemPasteAuto = CL_AWT.createCheckBoxMenuItem(this, CL_Translations.translateByIndex(538, CL_Application.m_strLang),
			Boolean.parseBoolean(CL_Parameters.get("MENUPASTEAUTO")));
		m_mnuItemCopyAuto = CL_AWT.createCheckBoxMenuItem(this, CL_Translations.translateByIndex(535, CL_Application.m_strLang),
			Boolean.parseBoolean(CL_Parameters.get("MENUCOPYAUTO")));

		// The three option items are grouped in one submenu, which the popup places below the
		// clipboard actions.
		m_mnuItemOptions = CL_AWT.createMenu(CL_Translations.translateByIndex(537, CL_Application.m_strLang));
		m_mnuItemOptions.add(m_mnuItemBeep);
		m_mnuItemOptions.add(m_mnuItemPasteAuto);
		m_mnuItemOptions.add(m_mnuItemCopyAuto);

		m_mnuItemOptions.setIcon(new ImageIcon(CL_Path.getDefault() + "images/parameters.png"));

		// An item starts selected only when its code equals m_strLang; if m_strLang matches none
		// of the fifteen codes, no language item starts selected, and a null m_strLang would throw
		// here.
		m_mnuItemGerman = CL_AWT.createRadioButtonMenuItem(this, CL_Languages.selectByCode("DEU").getCountry(), CL_Application.m_strLang
			.equals("DEU"));
		m_mnuItemEnglish = CL_AWT.createRadioButtonMenuItem(this, CL_Languages.selectByCode("GBR").getCountry(), CL_Application.m_strLang
			.equals("GBR"));
		m_mnuItemEspagnol = CL_AWT.createRadioButtonMenuItem(this, CL_Languages.selectByCode("ESP").getCountry(), CL_Application.m_strLang
			.equals("ESP"));
		m_mnuItemFrench = CL_AWT.createRadioButtonMenuItem(this, CL_Languages.selectByCode("FRA").getCountry(), CL_Application.m_strLang
			.equals("FRA"));
		m_mnuItemItalien = CL_AWT.createRadioButtonMenuItem(this, CL_Languages.selectByCode("ITA").getCountry(), CL_Application.m_strLang
			.equals("ITA"));
		m_mnuItemNeerlandais = CL_AWT.createRadioButtonMenuItem(this, CL_Languages.selectByCode("NEE").getCountry(), CL_Application.m_strLang
			.equals("NEE"));
		m_mnuItemPolonais = CL_AWT.createRadioButtonMenuItem(this, CL_Languages.selectByCode("POL").getCountry(), CL_Application.m_strLang
			.equals("POL"));
		m_mnuItemPortugais = CL_AWT.createRadioButtonMenuItem(this, CL_Languages.selectByCode("POR").getCountry(), CL_Application.m_strLang
			.equals("POR"));
		m_mnuItemArabe = CL_AWT.createRadioButtonMenuItem(this, CL_Languages.selectByCode("ARA").getCountry(), CL_Application.m_strLang
			.equals("ARA"));
		m_mnuItemChinois = CL_AWT.createRadioButtonMenuItem(this, CL_Languages.selectByCode("CHI").getCountry(), CL_Application.m_strLang
			.equals("CHI"));
		m_mnuItemJaponais = CL_AWT.createRadioButtonMenuItem(this, CL_Languages.selectByCode("JAP").getCountry(), CL_Application.m_strLang
			.equals("JAP"));
		m_mnuItemGrec = CL_AWT.createRadioButtonMenuItem(this, CL_Languages.selectByCode("GRE").getCountry(), CL_Application.m_strLang
			.equals("GRE"));
		m_mnuItemRusse = CL_AWT.createRadioButtonMenuItem(this, CL_Languages.selectByCode("RUS").getCountry(), CL_Application.m_strLang
			.equals("RUS"));
		m_mnuItemSuedois = CL_AWT.createRadioButtonMenuItem(this, CL_Languages.selectByCode("SUE").getCountry(), CL_Application.m_strLang
			.equals("SUE"));
		m_mnuItemCoreen = CL_AWT.createRadioButtonMenuItem(this, CL_Languages.selectByCode("COR").getCountry(), CL_Application.m_strLang
			.equals("COR"));

		m_mnuItemLang = CL_AWT.createMenu(CL_Translations.translateByIndex(8, CL_Application.m_strLang));
		// icon
		m_mnuItemLang.setIcon(new ImageIcon(CL_Path.getDefault() + "images/style.png"));
		// add components
		m_mnuItemLang.add(m_mnuItemGerman);
		m_mnuItemLang.add(m_mnuItemEnglish);
		m_mnuItemLang.add(m_mnuItemEspagnol);
		m_mnuItemLang.add(m_mnuItemFrench);
		m_mnuItemLang.add(m_mnuItemItalien);
		m_mnuItemLang.add(m_mnuItemNeerlandais);
		m_mnuItemLang.add(m_mnuItemPolonais);
		m_mnuItemLang.add(m_mnuItemPortugais);
		m_mnuItemLang.add(m_mnuItemArabe);
		m_mnuItemLang.add(m_mnuItemChinois);
		m_mnuItemLang.add(m_mnuItemJaponais);
		m_mnuItemLang.add(m_mnuItemGrec);
		m_mnuItemLang.add(m_mnuItemRusse);
		m_mnuItemLang.add(m_mnuItemSuedois);
		m_mnuItemLang.add(m_mnuItemCoreen);
		// making radio button group
		ButtonGroup bgLang = new ButtonGroup();
		// Grouping happens after each item got its initial state, and at most one starts selected,
		// so the group keeps that choice; from then on, selecting one item deselects the others.
		bgLang.add(m_mnuItemGerman);
		bgLang.add(m_mnuItemEnglish);
		bgLang.add(m_mnuItemEspagnol);
		bgLang.add(m_mnuItemFrench);
		bgLang.add(m_mnuItemItalien);
		bgLang.add(m_mnuItemNeerlandais);
		bgLang.add(m_mnuItemPolonais);
		bgLang.add(m_mnuItemPortugais);
		bgLang.add(m_mnuItemArabe);
		bgLang.add(m_mnuItemChinois);
		bgLang.add(m_mnuItemJaponais);
		bgLang.add(m_mnuItemGrec);
		bgLang.add(m_mnuItemRusse);
		bgLang.add(m_mnuItemSuedois);
		bgLang.add(m_mnuItemCoreen);

		// The copy item runs the same capture path as clicking the tray icon, through iconClick.
		m_mnuItemCopy = CL_AWT.createMenuItem(this, CL_Translations.translateByIndex(523, CL_Application.m_strLang));
		// icon
		m_mnuItemCopy.setIcon(new ImageIcon(CL_Path.getDefault() + "images/copy_clipboard.png"));

		// clear the clipboard

		m_mnuItemEmpty = CL_AWT.createMenuItem(this, CL_Translations.translateByIndex(45, CL_Application.m_strLang));
		// icon
		m_mnuItemEmpty.setIcon(new ImageIcon(CL_Path.getDefault() + "images/empty_clipboard.png"));

		// The delete-all item asks for confirmation in actionPerformed before resetting every
		// slot.
		m_mnuItemDeleteAll = CL_AWT.createMenuItem(this, CL_Translations.translateByIndex(525, CL_Application.m_strLang));
		m_mnuItemDeleteAll.setIcon(new ImageIcon(CL_Path.getDefault() + "images/deleteall.png"));

		// The fifteen slot items start with a placeholder label that is replaced further down by
		// the stored titles TITRE1 to TITRE15, once the popup is assembled.
		m_mnuItem1 = CL_AWT.createMenuItem(this, "...");
		m_mnuItem2 = CL_AWT.createMenuItem(this, "...");
		m_mnuItem3 = CL_AWT.createMenuItem(this, "...");
		m_mnuItem4 = CL_AWT.createMenuItem(this, "...");
		m_mnuItem5 = CL_AWT.createMenuItem(this, "...");
		m_mnuItem6 = CL_AWT.createMenuItem(this, "...");
		m_mnuItem7 = CL_AWT.createMenuItem(this, "...");
		m_mnuItem8 = CL_AWT.createMenuItem(this, "...");
		m_mnuItem9 = CL_AWT.createMenuItem(this, "...");
		m_mnuItem10 = CL_AWT.createMenuItem(this, "...");
		m_mnuItem11 = CL_AWT.createMenuItem(this, "...");
		m_mnuItem12 = CL_AWT.createMenuItem(this, "...");
		m_mnuItem13 = CL_AWT.createMenuItem(this, "...");
		m_mnuItem14 = CL_AWT.createMenuItem(this, "...");
		m_mnuItem15 = CL_AWT.createMenuItem(this, "...");

		m_mnuItemHelp = CL_AWT.createMenuItem(this, CL_Translations.translateByIndex(14, CL_Application.m_strLang));
		m_mnuItemAbout = CL_AWT.createMenuItem(this, CL_Translations.translateByIndex(21, CL_Application.m_strLang));
		m_mnuItemLastVersion = CL_AWT.createMenuItem(this, CL_Translations.translateByIndex(522, CL_Application.m_strLang));
		// The buy item is created in every case but added to the popup only when the registry
		// check below fails.
		m_mnuBuy = CL_AWT.createMenuItem(this, CL_Translations.translateByIndex(3000, CL_Application.m_strLang));

		m_mnuItemHelp.setIcon(new ImageIcon(CL_Path.getDefault() + "images/help.png"));
		m_mnuItemAbout.setIcon(new ImageIcon(CL_Path.getDefault() + "images/about.png"));
		m_mnuItemLastVersion.setIcon(new ImageIcon(CL_Path.getDefault() + "images/download.png"));
		m_mnuBuy.setIcon(new ImageIcon(CL_Path.getDefault() + "images/buy.png"));

		m_mnuItemJava = CL_AWT.createRadioButtonMenuItem(this, "Java", CL_Application.m_strStyle.equals("Java"));
		m_mnuItemWindows = CL_AWT.createRadioButtonMenuItem(this, "Windows", CL_Application.m_strStyle.equals("Windows"));
		m_mnuItemMotif = CL_AWT.createRadioButtonMenuItem(this, "Motif", CL_Application.m_strStyle.equals("Motif"));
		m_mnuItemGTK = CL_AWT.createRadioButtonMenuItem(this, "GTK", CL_Application.m_strStyle.equals("GTK"));
		m_mnuItemKunstoff = CL_AWT.createRadioButtonMenuItem(this, "Kunstoff", CL_Application.m_strStyle.equals("Kunstoff"));
		m_mnuItemMetal = CL_AWT.createRadioButtonMenuItem(this, "Metal", CL_Application.m_strStyle.equals("Metal"));
		m_mnuItemMacOS = CL_AWT.createRadioButtonMenuItem(this, "MacOS", CL_Application.m_strStyle.equals("MacOS"));

		// The look submenu is built like the language submenu: items first, then their group.
		m_mnuItemStyle = CL_AWT.createMenu(CL_Translations.translateByIndex(7, CL_Application.m_strLang));
		// icon
		m_mnuItemStyle.setIcon(new ImageIcon(CL_Path.getDefault() + "images/style2.png"));
		// add components
		m_mnuItemStyle.add(m_mnuItemJava);
		m_mnuItemStyle.add(m_mnuItemWindows);
		m_mnuItemStyle.add(m_mnuItemMotif);
		m_mnuItemStyle.add(m_mnuItemGTK);
		m_mnuItemStyle.add(m_mnuItemKunstoff);
		m_mnuItemStyle.add(m_mnuItemMetal);
		m_mnuItemStyle.add(m_mnuItemMacOS);
		// making radio button group
		ButtonGroup bgStyle = new ButtonGroup();
		bgStyle.add(m_mnuItemJava);
		bgStyle.add(m_mnuItemWindows);
		bgStyle.add(m_mnuItemMotif);
		bgStyle.add(m_mnuItemGTK);
		bgStyle.add(m_mnuItemKunstoff);
		bgStyle.add(m_mnuItemMetal);
		bgStyle.add(m_mnuItemMacOS);

		// context menu creation
		JPopupMenu popup = new JPopupMenu();
		// Slots are added in reverse, so slot 15 is at the top of the popup and slot 1 sits just
		// above the first separator.
		popup.add(m_mnuItem15);
		popup.add(m_mnuItem14);
		popup.add(m_mnuItem13);
		popup.add(m_mnuItem12);
		popup.add(m_mnuItem11);
		popup.add(m_mnuItem10);
		popup.add(m_mnuItem9);
		popup.add(m_mnuItem8);
		popup.add(m_mnuItem7);
		popup.add(m_mnuItem6);
		popup.add(m_mnuItem5);
		popup.add(m_mnuItem4);
		popup.add(m_mnuItem3);
		popup.add(m_mnuItem2);
		popup.add(m_mnuItem1);
		popup.addSeparator();
		popup.add(m_mnuItemDeleteAll);
		popup.addSeparator();
		popup.add(m_mnuItemCopy);
		popup.add(m_mnuItemEmpty);
		popup.addSeparator();
		popup.add(m_mnuItemOptions);
		popup.add(m_mnuItemLang);
		popup.add(m_mnuItemStyle);
		popup.addSeparator();
		popup.add(m_mnuItemHelp);
		popup.add(m_mnuItemAbout);
		popup.addSeparator();
		// CL_RegistryUser.verifyKEYS is evaluated once here; the popup is not rebuilt later, so a
		// change in its result shows only after init runs again.
		if (!CL_RegistryUser.verifyKEYS())
		{
			popup.add(m_mnuBuy);
		}
		popup.add(m_mnuItemLastVersion);
		popup.addSeparator();
		popup.add(m_mnuItemExit);

		// Titles are read after the items exist; whatever text CL_Dactylo.get returns for TITREn
		// becomes the visible label of slot n.
		m_mnuItem1.setText(CL_Dactylo.get("TITRE1"));
		m_mnuItem2.setText(CL_Dactylo.get("TITRE2"));
		m_mnuItem3.setText(CL_Dactylo.get("TITRE3"));
		m_mnuItem4.setText(CL_Dactylo.get("TITRE4"));
		m_mnuItem5.setText(CL_Dactylo.get("TITRE5"));
		m_mnuItem6.setText(CL_Dactylo.get("TITRE6"));
		m_mnuItem7.setText(CL_Dactylo.get("TITRE7"));
		m_mnuItem8.setText(CL_Dactylo.get("TITRE8"));
		m_mnuItem9.setText(CL_Dactylo.get("TITRE9"));
		m_mnuItem10.setText(CL_Dactylo.get("TITRE10"));
		m_mnuItem11.setText(CL_Dactylo.get("TITRE11"));
		m_mnuItem12.setText(CL_Dactylo.get("TITRE12"));
		m_mnuItem13.setText(CL_Dactylo.get("TITRE13"));
		m_mnuItem14.setText(CL_Dactylo.get("TITRE14"));
		m_mnuItem15.setText(CL_Dactylo.get("TITRE15"));

		// create the tray icom
		m_trayIcon = new TrayIcon(icon, "", null);
		m_trayIcon.setImageAutoSize(true);
		// The icon was created with an empty tooltip and no AWT popup; the Swing popup built above
		// is handed to CL_MouseAdapter instead, together with this frame.
		m_trayIcon.addMouseListener(new CL_MouseAdapter(this, popup));

		// set the trayIcon
		try
		{
			// If the tray refuses the icon, the error is shown and the application ends, as it has
			// no other window or menu. Where no system tray exists, getSystemTray throws
			// UnsupportedOperationException, which is not caught here.
			SystemTray.getSystemTray().add(m_trayIcon);
		} catch (AWTException e)
		{
			CL_OptionPane.showMessageDialog(CL_Application.m_controller, e.getMessage(), "DactyloMagicPro", JOptionPane.ERROR_MESSAGE);
			System.exit(0);
		}
	}

	/**
	 * Set the clipboard empty<br>
	 * Post:         The clipboard is emptied<br>
	 */
	public void setEmptyClipboard()
	{
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		// Emptying works by placing an empty string selection, with no owner to be told when other
		// content later replaces it.
		clipboard.setContents(new StringSelection(""), null);
	}

	/**
	 * Set the text to the clipboard<br>
	 * Post:         The clipboard is loaded<br>
	 */
	public void setTextToClipboard(String _rtfData)
	{
		// A null argument does nothing, so neither the clipboard nor the paste option is touched.
		if (_rtfData != null)
		{
			// A new SWT Display is created and disposed on each call, so no SWT state is kept
			// between clipboard operations; the data is offered only as RTF.
			Display display = new Display();
			org.eclipse.swt.dnd.Clipboard clipboard = new org.eclipse.swt.dnd.Clipboard(display);
			try {
				clipboard.setContents(new Object[] { _rtfData }, new Transfer[] { RTFTransfer.getInstance() });
			} finally {
				// The clipboard is disposed before its Display because it was created on that Display,
				// also when setContents fails.
				clipboard.dispose();
				display.dispose();
			}
			// The paste runs after both SWT objects are disposed and only when the paste option is
			// checked, so Ctrl+V reaches the target window with the new RTF already on the
			// clipboard.
			if (m_mnuItemPasteAuto.getState()) pasteAuto();
		}
	}

	/**
	 * Get the text from the clipboard<br>
	 * Post:         The RTF content of the clipboard is returned<br>
	 */
	public String getTextToClipboard()
	{
		// Uses the same per-call Display pattern as setTextToClipboard; content is requested only
		// as RTF, so plain text on the clipboard is not returned.
		Display display = new Display();
		org.eclipse.swt.dnd.Clipboard clipboard = new org.eclipse.swt.dnd.Clipboard(display);
		// getContents gives null when no RTF is available, and iconClick treats that like an empty
		// result.
		String rtfData = (String) clipboard.getContents(RTFTransfer.getInstance());
		clipboard.dispose();
		display.dispose();
		return rtfData;
	}

	/**
	 * Initialize all values with what the user inputs<br>
	 * Post : All initial values are correctly initialized
	 */
	public void setValuesFromInput(int _iIndex, String _strTitre)
	{
		// An empty title leaves everything unchanged, with no beep and m_sText kept as it is; a
		// null title throws on this comparison.
		if (!_strTitre.equals(""))
		{
			// Each case updates three things for slot _iIndex: the menu label, the TITREn record
			// and the MENUn record holding the text captured by iconClick, then clears m_sText.
			// For example, index 3 with title "Letter head" sets m_mnuItem3 and TITRE3 to "Letter
			// head" and MENU3 to the captured RTF. An index outside 1 to 15 matches no case and
			// stores nothing.
			switch (_iIndex)
			{
				case 1:
					m_mnuItem1.setText(_strTitre);
					CL_Dactylo.updateRecord("TITRE1", _strTitre);
					CL_Dactylo.updateRecord("MENU1", m_sText);
					m_sText = null;
					break;
				case 2:
					m_mnuItem2.setText(_strTitre);
					CL_Dactylo.updateRecord("TITRE2", _strTitre);
					CL_Dactylo.updateRecord("MENU2", m_sText);
					m_sText = null;
					break;
				case 3:
					m_mnuItem3.setText(_strTitre);
					CL_Dactylo.updateRecord("TITRE3", _strTitre);
					CL_Dactylo.updateRecord("MENU3", m_sText);
					m_sText = null;
					break;
				case 4:
					m_mnuItem4.setText(_strTitre);
					CL_Dactylo.updateRecord("TITRE4", _strTitre);
					CL_Dactylo.updateRecord("MENU4", m_sText);
					m_sText = null;
					break;
				case 5:
					m_mnuItem5.setText(_strTitre);
					CL_Dactylo.updateRecord("TITRE5", _strTitre);
					CL_Dactylo.updateRecord("MENU5", m_sText);
					m_sText = null;
					break;
				case 6:
					m_mnuItem6.setText(_strTitre);
					CL_Dactylo.updateRecord("TITRE6", _strTitre);
					CL_Dactylo.updateRecord("MENU6", m_sText);
					m_sText = null;
					break;
				case 7:
					m_mnuItem7.setText(_strTitre);
					CL_Dactylo.updateRecord("TITRE7", _strTitre);
					CL_Dactylo.updateRecord("MENU7", m_sText);
					m_sText = null;
					break;
				case 8:
					m_mnuItem8.setText(_strTitre);
					CL_Dactylo.updateRecord("TITRE8", _strTitre);
					CL_Dactylo.updateRecord("MENU8", m_sText);
					m_sText = null;
					break;
				case 9:
					m_mnuItem9.setText(_strTitre);
					CL_Dactylo.updateRecord("TITRE9", _strTitre);
					CL_Dactylo.updateRecord("MENU9", m_sText);
					m_sText = null;
					break;
				case 10:
					m_mnuItem10.setText(_strTitre);
					CL_Dactylo.updateRecord("TITRE10", _strTitre);
					CL_Dactylo.updateRecord("MENU10", m_sText);
					m_sText = null;
					break;
				case 11:
					m_mnuItem11.setText(_strTitre);
					CL_Dactylo.updateRecord("TITRE11", _strTitre);
					CL_Dactylo.updateRecord("MENU11", m_sText);
					m_sText = null;
					break;
				case 12:
					m_mnuItem12.setText(_strTitre);
					CL_Dactylo.updateRecord("TITRE12", _strTitre);
					CL_Dactylo.updateRecord("MENU12", m_sText);
					m_sText = null;
					break;
				case 13:
					m_mnuItem13.setText(_strTitre);
					CL_Dactylo.updateRecord("TITRE13", _strTitre);
					CL_Dactylo.updateRecord("MENU13", m_sText);
					m_sText = null;
					break;
				case 14:
					m_mnuItem14.setText(_strTitre);
					CL_Dactylo.updateRecord("TITRE14", _strTitre);
					CL_Dactylo.updateRecord("MENU14", m_sText);
					m_sText = null;
					break;
				case 15:
					m_mnuItem15.setText(_strTitre);
					CL_Dactylo.updateRecord("TITRE15", _strTitre);
					CL_Dactylo.updateRecord("MENU15", m_sText);
					m_sText = null;
					break;
			}
			// The beep follows any non-empty title when the option is checked, including an index
			// that matched no case.
			if (m_mnuItemBeep.getState()) Toolkit.getDefaultToolkit().beep();
		}
	}

	/**
	 * paste the current clipboard in the current application.<br>
	 * Post : The text is pasted in the current application
	 */
	private void pasteAuto()
	{
		try
		{
			// The target window is looked up first; if getHWND finds none, that null is passed to
			// both focus calls.
			WinDef.HWND hwnd = getHWND();
			// Bringing the window forward first makes the keystrokes land there rather than in
			// whichever window had focus.
			lib32.SetForegroundWindow(hwnd);
			lib32.SetActiveWindow(hwnd);

			// Robot construction throws AWTException where the platform does not allow low-level
			// input control; the outer catch then ends the method without pasting or reporting
			// anything.
			Robot rob = new Robot();
			// Control is pressed before V and released after it, so the target window sees the
			// Ctrl+V chord.
			rob.keyPress(KeyEvent.VK_CONTROL);
			rob.keyPress(KeyEvent.VK_V);
			rob.keyRelease(KeyEvent.VK_V);
			rob.keyRelease(KeyEvent.VK_CONTROL);

			try
			{
				// The one-second pause blocks the calling thread, giving the target window time to
				// react before the method returns; an interrupt only cuts the pause short.
				Thread.sleep(1000);
			} catch (InterruptedException e)
			{
			}
		} catch (AWTException e)
		{
		}
	}

	/**
	 * copy the selected text in the current application.<br>
	 * Post : The text is copied to the clipboard.
	 */
	private void copyAuto()
	{
		try
		{
			// Window choice, focus steps and Robot failure handling are the same as in pasteAuto.
			WinDef.HWND hwnd = getHWND();
			lib32.SetForegroundWindow(hwnd);
			lib32.SetActiveWindow(hwnd);

			Robot rob = new Robot();

			// Control is held around C, so the target window sees the Ctrl+C chord.
			rob.keyPress(KeyEvent.VK_CONTROL);
			rob.keyPress(KeyEvent.VK_C);
			rob.keyRelease(KeyEvent.VK_C);
			rob.keyRelease(KeyEvent.VK_CONTROL);

			try
			{
				// The pause matters here: iconClick reads the clipboard right after this returns,
				// so the target window needs time to place its selection there first.
				Thread.sleep(1000);
			} catch (InterruptedException e)
			{
			}
		} catch (AWTException e)
		{
		}
	}

	/**
	 * Read the clipboard and ask the user for a title<br>
	 * Post : The input dialog is shown, or an error message if the clipboard holds no text
	 */
	public void iconClick()
	{
		// With the copy option checked, the other window's selection is copied first, so the
		// capture below reads it rather than older clipboard content.
		if (m_mnuItemCopyAuto.getState()) copyAuto();
		
		// m_sText stays set while the input dialog is open; setValuesFromInput later stores it in
		// the chosen slot and clears it.
		m_sText = getTextToClipboard();

		// A null result, meaning no RTF on the clipboard, and an empty string both lead to the
		// same error message, text index 43.
		if (m_sText != null)
		{
			if (!m_sText.equals(""))
			{
				// Passing null centres the dialog on the screen.
				m_dlgInput.setLocationRelativeTo(null);
				m_dlgInput.setVisible(true);
			} else CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByIndex(43,
				CL_Application.m_strLang)), "DactyloMagicPro", JOptionPane.ERROR_MESSAGE);
		} else CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByIndex(43,
			CL_Application.m_strLang)), "DactyloMagicPro", JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Radio items are handled on SELECTED only: in a ButtonGroup, choosing a radio item deselects
	 * the previous one, so only the newly chosen item reaches a branch. Check items are handled on
	 * both changes, so unchecking one stores "false".
	 */
	public void itemStateChanged(ItemEvent e)
	{
		if (e.getStateChange() == ItemEvent.SELECTED || e.getSource() instanceof JCheckBoxMenuItem)
		{
			if (e.getSource() == m_mnuItemJava)
			{
				// Only the STYLE parameter changes here; m_strStyle and the current look stay as
				// they are, and the message with text index 16 is shown on each choice.
				CL_Parameters.set("STYLE", "Java");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByIndex(16,
					CL_Application.m_strLang)), "DactyloMagicPro", JOptionPane.INFORMATION_MESSAGE);
			} else if (e.getSource() == m_mnuItemWindows)
			{
				CL_Parameters.set("STYLE", "Windows");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByIndex(16,
					CL_Application.m_strLang)), "DactyloMagicPro", JOptionPane.INFORMATION_MESSAGE);
			} else if (e.getSource() == m_mnuItemMotif)
			{
				CL_Parameters.set("STYLE", "Motif");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByIndex(16,
					CL_Application.m_strLang)), "DactyloMagicPro", JOptionPane.INFORMATION_MESSAGE);
			} else if (e.getSource() == m_mnuItemGTK)
			{
				CL_Parameters.set("STYLE", "GTK");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByIndex(16,
					CL_Application.m_strLang)), "DactyloMagicPro", JOptionPane.INFORMATION_MESSAGE);
			} else if (e.getSource() == m_mnuItemKunstoff)
			{
				CL_Parameters.set("STYLE", "Kunstoff");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByIndex(16,
					CL_Application.m_strLang)), "DactyloMagicPro", JOptionPane.INFORMATION_MESSAGE);
			} else if (e.getSource() == m_mnuItemMetal)
			{
				CL_Parameters.set("STYLE", "Metal");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByIndex(16,
					CL_Application.m_strLang)), "DactyloMagicPro", JOptionPane.INFORMATION_MESSAGE);
			} else if (e.getSource() == m_mnuItemMacOS)
			{
				CL_Parameters.set("STYLE", "MacOS");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByIndex(16,
					CL_Application.m_strLang)), "DactyloMagicPro", JOptionPane.INFORMATION_MESSAGE);
			} else if (e.getSource() == m_mnuItemFrench)
			{
				// Only the LANG parameter changes; m_strLang and the menu texts built in init stay
				// as they are in this run.
				CL_Parameters.set("LANG", "FRA");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByIndex(16,
					CL_Application.m_strLang)), "DactyloMagicPro", JOptionPane.INFORMATION_MESSAGE);
			} else if (e.getSource() == m_mnuItemEnglish)
			{
				CL_Parameters.set("LANG", "GBR");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByIndex(16,
					CL_Application.m_strLang)), "DactyloMagicPro", JOptionPane.INFORMATION_MESSAGE);
			} else if (e.getSource() == m_mnuItemGerman)
			{
				CL_Parameters.set("LANG", "DEU");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByIndex(16,
					CL_Application.m_strLang)), "DactyloMagicPro", JOptionPane.INFORMATION_MESSAGE);
			} else if (e.getSource() == m_mnuItemItalien)
			{
				CL_Parameters.set("LANG", "ITA");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByIndex(16,
					CL_Application.m_strLang)), "DactyloMagicPro", JOptionPane.INFORMATION_MESSAGE);
			} else if (e.getSource() == m_mnuItemNeerlandais)
			{
				CL_Parameters.set("LANG", "NEE");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByIndex(16,
					CL_Application.m_strLang)), "DactyloMagicPro", JOptionPane.INFORMATION_MESSAGE);
			} else if (e.getSource() == m_mnuItemPortugais)
			{
				CL_Parameters.set("LANG", "POR");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByIndex(16,
					CL_Application.m_strLang)), "DactyloMagicPro", JOptionPane.INFORMATION_MESSAGE);
			} else if (e.getSource() == m_mnuItemEspagnol)
			{
				CL_Parameters.set("LANG", "ESP");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByIndex(16,
					CL_Application.m_strLang)), "DactyloMagicPro", JOptionPane.INFORMATION_MESSAGE);
			} else if (e.getSource() == m_mnuItemPolonais)
			{
				CL_Parameters.set("LANG", "POL");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByIndex(16,
					CL_Application.m_strLang)), "DactyloMagicPro", JOptionPane.INFORMATION_MESSAGE);
			} else if (e.getSource() == m_mnuItemArabe)
			{
				CL_Parameters.set("LANG", "ARA");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByIndex(16,
					CL_Application.m_strLang)), "DactyloMagicPro", JOptionPane.INFORMATION_MESSAGE);
			} else if (e.getSource() == m_mnuItemChinois)
			{
				CL_Parameters.set("LANG", "CHI");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByIndex(16,
					CL_Application.m_strLang)), "DactyloMagicPro", JOptionPane.INFORMATION_MESSAGE);
			} else if (e.getSource() == m_mnuItemJaponais)
			{
				CL_Parameters.set("LANG", "JAP");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByIndex(16,
					CL_Application.m_strLang)), "DactyloMagicPro", JOptionPane.INFORMATION_MESSAGE);
			} else if (e.getSource() == m_mnuItemGrec)
			{
				CL_Parameters.set("LANG", "GRE");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByIndex(16,
					CL_Application.m_strLang)), "DactyloMagicPro", JOptionPane.INFORMATION_MESSAGE);
			} else if (e.getSource() == m_mnuItemRusse)
			{
				CL_Parameters.set("LANG", "RUS");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByIndex(16,
					CL_Application.m_strLang)), "DactyloMagicPro", JOptionPane.INFORMATION_MESSAGE);
			} else if (e.getSource() == m_mnuItemSuedois)
			{
				CL_Parameters.set("LANG", "SUE");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByIndex(16,
					CL_Application.m_strLang)), "DactyloMagicPro", JOptionPane.INFORMATION_MESSAGE);
			} else if (e.getSource() == m_mnuItemCoreen)
			{
				CL_Parameters.set("LANG", "COR");
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByIndex(16,
					CL_Application.m_strLang)), "DactyloMagicPro", JOptionPane.INFORMATION_MESSAGE);
			} else if (e.getSource() == m_mnuItemBeep)
			{
				// The state is read from the item itself after the change, so the stored value
				// always matches the check mark.
				if (m_mnuItemBeep.getState()) CL_Parameters.set("MENUBEEP", "true");
				else CL_Parameters.set("MENUBEEP", "false");
			} else if (e.getSource() == m_mnuItemPasteAuto)
			{
				if (m_mnuItemPasteAuto.getState()) CL_Parameters.set("MENUPASTEAUTO", "true");
				else CL_Parameters.set("MENUPASTEAUTO", "false");
			} else if (e.getSource() == m_mnuItemCopyAuto)
			{
				if (m_mnuItemCopyAuto.getState()) CL_Parameters.set("MENUCOPYAUTO", "true");
				else CL_Parameters.set("MENUCOPYAUTO", "false");
			}
		}
	}

	/**
	 * Process the user action on the context menu<br>
	 * Post : The action is done and action executed
	 */
	public void actionPerformed(ActionEvent e)
	{
		// Each slot item reads its MENUn record, and an empty record leaves the clipboard alone.
		// For example, clicking slot 4 after a capture puts MENU4's RTF on the clipboard and, with
		// the paste option checked, pastes it into the target window.
		if (e.getSource() == m_mnuItem1)
		{
			String s = CL_Dactylo.get("MENU1");
			if (!s.equals("")) this.setTextToClipboard(s);
		} else if (e.getSource() == m_mnuItem2)
		{
			String s = CL_Dactylo.get("MENU2");
			if (!s.equals("")) this.setTextToClipboard(s);
		} else if (e.getSource() == m_mnuItem3)
		{
			String s = CL_Dactylo.get("MENU3");
			if (!s.equals("")) this.setTextToClipboard(s);
		} else if (e.getSource() == m_mnuItem4)
		{
			String s = CL_Dactylo.get("MENU4");
			if (!s.equals("")) this.setTextToClipboard(s);
		} else if (e.getSource() == m_mnuItem5)
		{
			String s = CL_Dactylo.get("MENU5");
			if (!s.equals("")) this.setTextToClipboard(s);
		} else if (e.getSource() == m_mnuItem6)
		{
			String s = CL_Dactylo.get("MENU6");
			if (!s.equals("")) this.setTextToClipboard(s);
		} else if (e.getSource() == m_mnuItem7)
		{
			String s = CL_Dactylo.get("MENU7");
			if (!s.equals("")) this.setTextToClipboard(s);
		} else if (e.getSource() == m_mnuItem8)
		{
			String s = CL_Dactylo.get("MENU8");
			if (!s.equals("")) this.setTextToClipboard(s);
		} else if (e.getSource() == m_mnuItem9)
		{
			String s = CL_Dactylo.get("MENU9");
			if (!s.equals("")) this.setTextToClipboard(s);
		} else if (e.getSource() == m_mnuItem10)
		{
			String s = CL_Dactylo.get("MENU10");
			if (!s.equals("")) this.setTextToClipboard(s);
		} else if (e.getSource() == m_mnuItem11)
		{
			String s = CL_Dactylo.get("MENU11");
			if (!s.equals("")) this.setTextToClipboard(s);
		} else if (e.getSource() == m_mnuItem12)
		{
			String s = CL_Dactylo.get("MENU12");
			if (!s.equals("")) this.setTextToClipboard(s);
		} else if (e.getSource() == m_mnuItem13)
		{
			String s = CL_Dactylo.get("MENU13");
			if (!s.equals("")) this.setTextToClipboard(s);
		} else if (e.getSource() == m_mnuItem14)
		{
			String s = CL_Dactylo.get("MENU14");
			if (!s.equals("")) this.setTextToClipboard(s);
		} else if (e.getSource() == m_mnuItem15)
		{
			String s = CL_Dactylo.get("MENU15");
			if (!s.equals("")) this.setTextToClipboard(s);
		} else if (e.getSource() == m_mnuItemEmpty)
		{
			// The empty item replaces the clipboard content with an empty string.
			this.setEmptyClipboard();
		} else if (e.getSource() == m_mnuItemCopy)
		{
			// Runs the same capture as a click on the tray icon, including the copy option and the
			// error message.
			this.iconClick();
		} else if (e.getSource() == m_mnuItemDeleteAll)
		{
			// Nothing changes unless the user answers yes; choosing no or closing the dialog
			// leaves all slots as they are.
			int n = CL_OptionPane.showConfirmDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByIndex(44,
				CL_Application.m_strLang)), "DactyloMagicPro", JOptionPane.YES_NO_OPTION);
			if (n == JOptionPane.YES_OPTION)
			{
				// Titles reset to the slot number followed by "...", for example "7..." for slot
				// 7, and each MENUn becomes an empty string, which the slot branches above treat
				// as nothing stored.
				m_mnuItem1.setText("1...");
				CL_Dactylo.updateRecord("TITRE1", "1...");
				CL_Dactylo.updateRecord("MENU1", "");
				m_mnuItem2.setText("2...");
				CL_Dactylo.updateRecord("TITRE2", "2...");
				CL_Dactylo.updateRecord("MENU2", "");
				m_mnuItem3.setText("3...");
				CL_Dactylo.updateRecord("TITRE3", "3...");
				CL_Dactylo.updateRecord("MENU3", "");
				m_mnuItem4.setText("4...");
				CL_Dactylo.updateRecord("TITRE4", "4...");
				CL_Dactylo.updateRecord("MENU4", "");
				m_mnuItem5.setText("5...");
				CL_Dactylo.updateRecord("TITRE5", "5...");
				CL_Dactylo.updateRecord("MENU5", "");
				m_mnuItem6.setText("6...");
				CL_Dactylo.updateRecord("TITRE6", "6...");
				CL_Dactylo.updateRecord("MENU6", "");
				m_mnuItem7.setText("7...");
				CL_Dactylo.updateRecord("TITRE7", "7...");
				CL_Dactylo.updateRecord("MENU7", "");
				m_mnuItem8.setText("8...");
				CL_Dactylo.updateRecord("TITRE8", "8...");
				CL_Dactylo.updateRecord("MENU8", "");
				m_mnuItem9.setText("9...");
				CL_Dactylo.updateRecord("TITRE9", "9...");
				CL_Dactylo.updateRecord("MENU9", "");
				m_mnuItem10.setText("10...");
				CL_Dactylo.updateRecord("TITRE10", "10...");
				CL_Dactylo.updateRecord("MENU10", "");
				m_mnuItem11.setText("11...");
				CL_Dactylo.updateRecord("TITRE11", "11...");
				CL_Dactylo.updateRecord("MENU11", "");
				m_mnuItem12.setText("12...");
				CL_Dactylo.updateRecord("TITRE12", "12...");
				CL_Dactylo.updateRecord("MENU12", "");
				m_mnuItem13.setText("13...");
				CL_Dactylo.updateRecord("TITRE13", "13...");
				CL_Dactylo.updateRecord("MENU13", "");
				m_mnuItem14.setText("14...");
				CL_Dactylo.updateRecord("TITRE14", "14...");
				CL_Dactylo.updateRecord("MENU14", "");
				m_mnuItem15.setText("15...");
				CL_Dactylo.updateRecord("TITRE15", "15...");
				CL_Dactylo.updateRecord("MENU15", "");
			}
		} else if (e.getSource() == m_mnuItemExit)
		{
			// Exit ends the JVM at once, without removing the tray icon first.
			System.exit(0);
		} else if (e.getSource() == m_mnuItemHelp)
		{
			// Help opens help_<language>.htm from the install folder with the system's default
			// handler; if opening files is not supported, the click does nothing, and an
			// IOException is only printed.
			if (Desktop.getDesktop().isSupported(Desktop.Action.OPEN))
			{
				try
				{
					Desktop.getDesktop().open(new File(CL_Path.getDefault() + "Help/help_" + CL_Application.m_strLang + ".htm"));
				} catch (IOException e1)
				{
					e1.printStackTrace();
				}
			}
		} else if (e.getSource() == m_mnuItemAbout)
		{
			m_dlgAbout.setLocationRelativeTo(null);
			m_dlgAbout.setVisible(true);
		} else if (e.getSource() == m_mnuBuy)
		{
			// The store page receives the current language code as a query parameter; if browsing
			// is not supported nothing happens, and errors are only printed.
			if (Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
			{
				try
				{
					Desktop.getDesktop().browse(
						new URI("http://www.software-shop.example/dactylomagicpro/dactylomagicpro.aspx?l=" + CL_Application.m_strLang));
				} catch (IOException e1)
				{
					e1.printStackTrace();
				} catch (URISyntaxException e1)
				{
					e1.printStackTrace();
				}
			}
		} else if (e.getSource() == m_mnuItemLastVersion)
		{
			// The thread object is created without keeping a reference and without a start call
			// here.
			new CL_HigherThread();
		}
	}

	/**
	 * Find the window to send the keystrokes to<br>
	 * Post : The second visible window with a title is returned, or null
	 */
	private WinDef.HWND getHWND()
	{
		// Handles are collected inside the callback and examined afterwards; returning true from
		// the callback lets EnumWindows go on through all top-level windows.
		final ArrayList<WinDef.HWND> al = new ArrayList<WinDef.HWND>();

		user32.EnumWindows(new WinUser.WNDENUMPROC()
		{
			public boolean callback(WinDef.HWND _HWND, Pointer _p)
			{
				al.add(_HWND);
				return true;
			}
		}, null);

		// c counts windows that are both visible and have a non-blank title; the first match is
		// skipped and the second returned. For example, with windows A (visible, titled), B
		// (hidden), C (visible, no title) and D (visible, titled) in enumeration order, c becomes
		// 1 at A, stays 1 at B and C, and D is returned.
		int c = 0;
		for (int i = 0; i < al.size(); i++)
		{
			WinUser.WINDOWINFO wi = new WinUser.WINDOWINFO();
			user32.GetWindowInfo(al.get(i), wi);
			
			// Visibility is taken from the WS_VISIBLE bit of the window style that GetWindowInfo
			// fills in.
			if ((wi.dwStyle & WinUser.WS_VISIBLE) == WinUser.WS_VISIBLE)
			{
				// Titles are read into a 100-char buffer; unused slots stay '\0', which trim
				// removes along with spaces, so a window without a title compares equal to the
				// empty string.
				char[] windowText = new char[100];
				user32.GetWindowText(al.get(i), windowText, 100);
				if (!(new String(windowText)).trim().equals(""))
				{
					c++;
					if (c > 1)
					{
						return al.get(i);
					}
				}
			}
		}

		// Reached when fewer than two windows are both visible and titled.
		return null;
	}

}
