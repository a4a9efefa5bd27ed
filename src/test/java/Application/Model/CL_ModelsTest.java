/*
 * Checks the XML-backed lookups: a missing name, slot, code or index gives null rather than an
 * exception. Each of the 15 languages has a non-empty text for every index in INDEXES and a help
 * page under Help.
 */
package Application.Model;

import static Tests.CL_Fixture.*;
import static org.junit.Assert.*;

import Application.CL_Application;

import Bean.CL_BeanLanguage;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;

public class CL_ModelsTest {

	/** Every index the code asks CL_Translations for. */
	static final int[] INDEXES = { 1, 7, 8, 14, 16, 21, 29, 30, 31, 33, 34, 36, 39, 40, 41, 43, 44, 45, 46, 522, 523, 525, 535, 536, 537, 538,
		540, 1000, 1001, 2000, 2001, 2003, 2004, 3000, 6000, 6001, 8000, 15000 };

	@Test
	public void lookupsOfAMissingRecordGiveNull() {
		CL_Application.m_strLang = "GBR";
		assertNull(CL_Parameters.get("NOSUCHNAME"));
		// MENU16 is one past the 15 slots, MENU1 to MENU15.
		assertNull(CL_Dactylo.get("MENU16"));
		assertNull(CL_Languages.selectByCode("XXX"));
		// Index 15 is one past the last language; the 15 records take indexes 0 to 14.
		assertNull(CL_Languages.selectByIndex(15));
		// Index 2 has no text for GBR, so the lookup gives null instead of an empty string.
		assertNull(CL_Translations.translateByIndex(2, "GBR"));
	}

	@Test
	public void everyLanguageHasEveryTextAndItsHelpPage() {
		ArrayList<CL_BeanLanguage> all = CL_Languages.selectAll();
		assertEquals(15, all.size());
		for (int i = 0; i < all.size(); i++) {
			String code = all.get(i).getCode();
			// The start dialog maps its combo position back through the index.
			assertEquals(code, CL_Languages.selectByIndex(i).getCode());
			CL_Application.m_strLang = code;
			for (int index : INDEXES) {
				String text = CL_Translations.translateByIndex(index, code);
				assertTrue(code + " " + index, text != null && !text.isEmpty());
			}
			// Each help page is named after the language code, for example Help/help_GBR.htm.
			assertTrue(code, new File(HOME + "Help/help_" + code + ".htm").isFile());
		}
	}
}
