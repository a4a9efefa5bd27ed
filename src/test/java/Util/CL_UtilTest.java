/*
 * JUnit tests that check the helpers in CL_Util and CL_String against fixed inputs, and
 * CL_Compute's body measures in both weight units. The last test changes the shared WEIGHTUNIT
 * parameter, so the order of its steps matters.
 */
package Util;

import static org.junit.Assert.*;

import Application.Model.CL_Parameters;

import java.io.File;

import org.junit.Test;

public class CL_UtilTest {

	@Test
	public void utilDatesTimesAndNumbers() {
		assertEquals("abc", CL_Util.subStr("abcdef", 0, 3));
		// An end past the string's length returns the whole string instead of throwing.
		assertEquals("ab", CL_Util.subStr("ab", 0, 3));
		assertEquals("07", CL_Util.addZero(7));
		assertEquals("12", CL_Util.addZero(12));
		assertTrue(CL_Util.Bisextile(2000));
		assertFalse(CL_Util.Bisextile(1900));
		assertEquals(29, CL_Util.getNumberOfDaysInMonth(2, 2024));
		assertEquals(28, CL_Util.getNumberOfDaysInMonth(2, 2023));
		assertEquals(30, CL_Util.getNumberOfDaysInMonth(4, 2023));
		assertEquals(31, CL_Util.getNumberOfDaysInMonth(12, 2023));
		// Month 13 is out of range and gives 0.
		assertEquals(0, CL_Util.getNumberOfDaysInMonth(13, 2023));
		// 1 h 5 min 30 s is 3600 + 300 + 30 = 3930 seconds.
		assertEquals(3930f, CL_Util.hhmmssToFloat("1:05:30"), 0);
		assertEquals(150f, CL_Util.mmssToFloat("2:30"), 0);
		assertEquals("01:05:30", CL_Util.floatTohhmmss(3930));
		// Minutes do not roll over into hours: 3930 s gives 65 min 30 s.
		assertEquals("65:30", CL_Util.floatTommss(3930));
		assertEquals("gif", CL_Util.getExtension(new File("a/B.GIF")));
		assertNull(CL_Util.getExtension(new File(".profile")));
		assertEquals(0f, CL_Util.saveNumber(Float.NaN), 0);
		assertEquals(0f, CL_Util.saveNumber(-1), 0);
		assertEquals(2.5f, CL_Util.saveNumber(2.5f), 0);
		assertTrue(CL_Util.isInteger("42"));
		assertFalse(CL_Util.isInteger(null));
		assertTrue(CL_Util.isFloat("1e3"));
		assertFalse(CL_Util.isFloat("x"));
	}

	@Test
	public void stringCuts() {
		assertEquals("3.14", CL_String.maxDigits("3.14159", 2));
		assertEquals("3.1", CL_String.maxDigits("3.1", 2));
		// With the dot first, the string comes back unchanged.
		assertEquals(".14159", CL_String.maxDigits(".14159", 2));
		assertEquals("abc", CL_String.maxLetters("abcdef", 3));
		// A single quote is doubled, as in SQL string literals.
		assertEquals("l''eau", CL_String.replaceQuote("l'eau"));
	}

	@Test
	public void computeInKilogramsAndInPounds() throws Exception {
		assertEquals(22.86f, CL_Compute.computeIMC("175", "70"), 0.01);
		assertEquals(72.5f, CL_Compute.computeWeightIdeal("180", true), 0.001);
		assertEquals(68f, CL_Compute.computeWeightIdeal("180", false), 0.001);
		assertEquals(19.37f, CL_Compute.computeFat("90", "80", true), 0.01);
		// The same person weighed in pounds: 80 kg are 176.37 lb, 154 lb are 70 kg.
		CL_Parameters.set("WEIGHTUNIT", "lb");
		// The finally block sets the unit back to kg even when an assertion fails, so later tests
		// still work in kilograms.
		try {
			assertEquals(19.37f, CL_Compute.computeFat("90", "176.37", true), 0.01);
			assertEquals(22.86f, CL_Compute.computeIMC("175", "154"), 0.01);
		} finally {
			CL_Parameters.set("WEIGHTUNIT", "kg");
		}
	}
}
