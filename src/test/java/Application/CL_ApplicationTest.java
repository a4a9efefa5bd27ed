/*
 * Runs CL_Application.init on its own thread against freshly laid data and checks two start paths.
 * A first start asks for the language, saves it and goes on to the licence dialog. A start with
 * files under XMLNEW merges them while keeping the values the user had. freshData runs before and
 * after each test, so the files and Preferences one test changes are laid anew for the next.
 */
package Application;

import static Tests.CL_Fixture.*;
import static org.junit.Assert.*;

import Application.Model.CL_Parameters;

import Licence.CL_LicenceDialog;

import Options.CL_StartLangDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CL_ApplicationTest {

	@Before
	@After
	public void fresh() throws Exception {
		freshData();
	}

	@Test
	public void firstStartAsksTheLanguageThenShowsTheLicenceDialog() throws Exception {
		// init runs on its own thread so that this thread stays free to find and drive the dialogs
		// it shows.
		new Thread(() -> new CL_Application().init()).start();
		CL_StartLangDialog dlg = waitWindow(CL_StartLangDialog.class);
		JComboBox<?> combo = find(dlg, JComboBox.class).get(0);
		// One entry for each of the 15 language records, the same count CL_ModelsTest reads from
		// selectAll.
		assertEquals(15, combo.getItemCount());
		// The choice and the click run in one event-thread task, so the save sees the selected
		// language.
		SwingUtilities.invokeAndWait(() -> {
			combo.setSelectedItem("English");
			button(dlg, "Enregistrer").doClick();
		});
		assertEquals("GBR", CL_Parameters.get("LANG"));
		assertEquals("false", CL_Parameters.get("FIRSTSTART"));
		CL_LicenceDialog licence = waitWindow(CL_LicenceDialog.class);
		assertEquals("Licence", licence.getTitle());
		licence.dispose();
	}

	@Test
	public void updateMergeKeepsTheUsersValuesAndStyle() throws Exception {
		String shipped = HOME + "XML/PARAMETERS.XML";
		new File(HOME + "XMLNEW").mkdirs();
		// The shipped file is copied into XMLNEW first and only then is the installed one edited,
		// so the two differ in LANG, STYLE and FIRSTSTART, and the asserts show which side wins.
		Files.copy(new File(shipped).toPath(), new File(HOME + "XMLNEW/PARAMETERS.XML").toPath());
		Files.writeString(new File(shipped).toPath(), Files.readString(new File(shipped).toPath())
			.replace(">FRA<", ">DEU<").replace(">Java<", ">Kunstoff<").replace(">true<", ">false<"));
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Standard error is captured so the look-and-feel failure that init prints can be checked;
		// finally restores it even when no licence dialog shows.
		System.setErr(new PrintStream(out, true));
		try {
			new Thread(() -> new CL_Application().init()).start();
			waitWindow(CL_LicenceDialog.class).dispose();
		} finally {
			System.setErr(err);
		}
		assertEquals("DEU", CL_Parameters.get("LANG"));
		assertEquals("Kunstoff", CL_Parameters.get("STYLE"));
		assertEquals("false", CL_Parameters.get("FIRSTSTART"));
		assertFalse(new File(HOME + "XMLNEW").exists());
		// init's Kunstoff branch asks for its look and feel, which this JDK does not have.
		assertTrue(out.toString().contains("KunststoffLookAndFeel"));
		assertEquals("DEU", CL_Application.m_strLang);
	}
}
