/*
 * Drives the tray controller through its menu items and the real system clipboard, in English and
 * the Java look. One controller is built on the event thread for the whole class, while data and
 * Preferences are laid anew around each test, so the tests share the menu but not the stored slots
 * or options. An action that opens a dialog is queued with invokeLater, then answer or waitWindow
 * finds the dialog and closes it.
 */
package Application.Controller;

import static Tests.CL_Fixture.*;
import static org.junit.Assert.*;

import Application.CL_Application;
import Application.Model.CL_Dactylo;
import Application.Model.CL_Parameters;

import Input.CL_InputDialog;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class CL_ControllerTest {

	/**
	 * A minimal RTF text; iconClick accepts only RTF, as the plain-text case in
	 * emptyTheClipboardAndNoRtfGivesMessage43 shows.
	 */
	static final String RTF = "{\\rtf1\\ansi {\\b Hello} world}";
	static CL_Controller c;

	@BeforeClass
	public static void tray() throws Exception {
		freshData();
		CL_Application.m_strLang = "GBR";
		CL_Application.m_strStyle = "Java";
		// The controller and its init run on the event thread, where Swing components are meant to
		// be built.
		SwingUtilities.invokeAndWait(() -> {
			CL_Application.m_controller = c = new CL_Controller();
			c.init();
		});
	}

	@Before
	@After
	public void fresh() throws Exception {
		freshData();
	}

	@Test
	public void captureAsksATitleAndStoresTheSlot() throws Exception {
		c.setTextToClipboard(RTF);
		// Queued rather than waited for, so the test thread is free to find the input dialog while
		// iconClick is still showing it.
		SwingUtilities.invokeLater(c::iconClick);
		CL_InputDialog dlg = waitWindow(CL_InputDialog.class);
		JTextField title = find(dlg, JTextField.class).get(0);
		JComboBox<?> slot = find(dlg, JComboBox.class).get(0);
		// Saving while the title is still empty is refused with only a red background and no
		// message box, so invokeAndWait returns here.
		SwingUtilities.invokeAndWait(() -> button(dlg, "Save").doClick());
		assertEquals(Color.RED, title.getBackground());
		assertTrue(dlg.isShowing());
		// The trial refuses slots above 5.
		SwingUtilities.invokeAndWait(() -> {
			title.setText("Six");
			// Combo index 5 is slot 6, the first slot the trial refuses.
			slot.setSelectedIndex(5);
		});
		// invokeLater here because the refusal opens a message box, which would keep invokeAndWait
		// from returning.
		SwingUtilities.invokeLater(() -> button(dlg, "Save").doClick());
		assertEquals("Slots above 5 need a licence.", answer(JOptionPane.OK_OPTION));
		// The refused slot keeps its defaults: the title 6... and no text.
		assertEquals("6...", CL_Dactylo.get("TITRE6"));
		assertEquals("", CL_Dactylo.get("MENU6"));
		SwingUtilities.invokeAndWait(() -> {
			title.setText("Three");
			// Index 2 is slot 3; this save closes the dialog, stores the title and the clipboard
			// RTF under TITRE3 and MENU3, and renames the menu item.
			slot.setSelectedIndex(2);
			button(dlg, "Save").doClick();
		});
		assertFalse(dlg.isShowing());
		assertEquals("Three", CL_Dactylo.get("TITRE3"));
		assertEquals(RTF, CL_Dactylo.get("MENU3"));
		assertEquals("Three", c.m_mnuItem3.getText());
	}

	@Test
	public void emptyTheClipboardAndNoRtfGivesMessage43() throws Exception {
		c.setTextToClipboard(RTF);
		c.m_mnuItemEmpty.doClick();
		assertNull(c.getTextToClipboard());
		// Plain text from another program (AWT serves its own selection on the event thread,
		// where iconClick waits for it).
		Process xclip = new ProcessBuilder("xclip", "-selection", "clipboard").start();
		xclip.getOutputStream().write("plain".getBytes());
		xclip.getOutputStream().close();
		xclip.waitFor();
		SwingUtilities.invokeLater(c::iconClick);
		assertEquals("The clipboard holds no RTF text.", answer(JOptionPane.OK_OPTION));
	}

	@Test
	public void slotItemRestoresItsTextAndDeleteAllAsksFirst() throws Exception {
		CL_Dactylo.updateRecord("TITRE2", "Two");
		CL_Dactylo.updateRecord("MENU2", RTF);
		// The clipboard is emptied first, so the slot click is what puts the RTF back.
		c.setEmptyClipboard();
		c.m_mnuItem2.doClick();
		assertEquals(RTF, c.getTextToClipboard());
		// An empty slot leaves the clipboard as it is.
		c.setTextToClipboard("{\\rtf1 other}");
		c.m_mnuItem4.doClick();
		assertEquals("{\\rtf1 other}", c.getTextToClipboard());

		// Delete all asks first; answering No leaves slot 2 as it was stored.
		SwingUtilities.invokeLater(c.m_mnuItemDeleteAll::doClick);
		answer(JOptionPane.NO_OPTION);
		assertEquals(RTF, CL_Dactylo.get("MENU2"));
		SwingUtilities.invokeLater(c.m_mnuItemDeleteAll::doClick);
		assertEquals("Delete all slots?", answer(JOptionPane.YES_OPTION));
		// After Yes the slot returns to its numbered default title with no text, and the menu
		// label follows.
		assertEquals("2...", CL_Dactylo.get("TITRE2"));
		assertEquals("", CL_Dactylo.get("MENU2"));
		assertEquals("2...", c.m_mnuItem2.getText());
	}

	@Test
	public void optionsLanguageAndStyleAreSaved() throws Exception {
		String[] names = { "MENUBEEP", "MENUPASTEAUTO", "MENUCOPYAUTO" };
		JCheckBoxMenuItem[] items = { c.m_mnuItemBeep, c.m_mnuItemPasteAuto, c.m_mnuItemCopyAuto };
		// Each option is clicked twice, so it ends where it started and the check sees both
		// writes, true and then false.
		for (int i = 0; i < items.length; i++) {
			items[i].doClick();
			assertEquals(names[i], "true", CL_Parameters.get(names[i]));
			items[i].doClick();
			assertEquals(names[i], "false", CL_Parameters.get(names[i]));
		}
		// The notice is answered from this thread, and answer returns only after the event that
		// showed it has ended, so the value is already saved.
		SwingUtilities.invokeLater(c.m_mnuItemGerman::doClick);
		assertEquals("The change will take effect at the next start.", answer(JOptionPane.OK_OPTION));
		assertEquals("DEU", CL_Parameters.get("LANG"));
		SwingUtilities.invokeLater(c.m_mnuItemKunstoff::doClick);
		answer(JOptionPane.OK_OPTION);
		assertEquals("Kunstoff", CL_Parameters.get("STYLE"));
	}

	@Test
	public void helpOpensTheLanguagesPageAndAboutShowsTheVersion() throws Exception {
		// The help action needs the OPEN action; this assert makes the test fail at once on a
		// desktop that lacks it.
		assertTrue(Desktop.getDesktop().isSupported(Desktop.Action.OPEN));
		// Desktop.open refuses a missing file with an exception.
		c.actionPerformed(new ActionEvent(c.m_mnuItemHelp, ActionEvent.ACTION_PERFORMED, ""));
		// The About dialog does not block the event thread, so invokeAndWait returns while it is
		// still showing.
		SwingUtilities.invokeAndWait(c.m_mnuItemAbout::doClick);
		assertTrue(c.m_dlgAbout.isShowing());
		assertEquals("Version 2013.0.0", find(c.m_dlgAbout, JLabel.class).get(0).getText());
		SwingUtilities.invokeAndWait(() -> button(c.m_dlgAbout, "Close").doClick());
		assertFalse(c.m_dlgAbout.isShowing());
	}
}
