/*
 * Starts the application on the event thread with English set, and checks the licence dialog.
 * Choosing the demo closes it and puts the controller's icon in the system tray, with the default
 * slot titles and the Buy item. Saving with the second field left empty keeps the dialog open and
 * stores no name. freshData around each test empties Preferences, so each start begins a new trial
 * showing 30 days.
 */
package Licence;

import static Tests.CL_Fixture.*;
import static org.junit.Assert.*;

import Application.CL_Application;
import Application.Model.CL_Parameters;

import java.awt.SystemTray;
import java.util.Arrays;
import java.util.prefs.Preferences;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CL_LicenceDialogTest {

	@Before
	@After
	public void fresh() throws Exception {
		freshData();
		CL_Parameters.set("LANG", "GBR");
		CL_Application.m_strStyle = "Java";
	}

	@Test
	public void demoShowsThirtyDaysAndPutsTheIconInTheTray() throws Exception {
		SwingUtilities.invokeLater(() -> new CL_Application().start());
		CL_LicenceDialog dlg = waitWindow(CL_LicenceDialog.class);
		SwingUtilities.invokeAndWait(() -> button(dlg, "30 days left - Demo").doClick());
		assertFalse(dlg.isShowing());
		assertTrue(Arrays.asList(SystemTray.getSystemTray().getTrayIcons()).contains(CL_Application.m_controller.m_trayIcon));
		assertEquals("1...", CL_Application.m_controller.m_mnuItem1.getText());
		assertEquals("15...", CL_Application.m_controller.m_mnuItem15.getText());
		// Unlicensed: the Buy item is in the menu.
		assertNotNull(CL_Application.m_controller.m_mnuBuy.getParent());
	}

	@Test
	public void registrationWithAnEmptyNameOrCodeDoesNothing() throws Exception {
		SwingUtilities.invokeLater(() -> new CL_Application().start());
		CL_LicenceDialog dlg = waitWindow(CL_LicenceDialog.class);
		SwingUtilities.invokeAndWait(() -> {
			// Only the first text field is filled; the other stays empty, which is the case the
			// save refuses.
			find(dlg, javax.swing.JTextField.class).get(0).setText("DM12-SOMEONE");
			button(dlg, "Save").doClick();
		});
		assertTrue(dlg.isShowing());
		// DMNAMEKEY stays absent, so get falls back to its empty default.
		assertEquals("", Preferences.userRoot().get("DMNAMEKEY", ""));
		dlg.dispose();
	}
}
