/*
 * Exercises the trial and licence keys kept in the Preferences user root, which is cleared before
 * each test. DMKEY and DMYEARKEY are written by hand to place the first start in the past.
 */
package Licence;

import static org.junit.Assert.*;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.prefs.Preferences;

import org.junit.Before;
import org.junit.Test;

public class CL_RegistryTest {

	Preferences p = Preferences.userRoot();
	GregorianCalendar now = new GregorianCalendar();

	@Before
	public void empty() throws Exception {
		p.clear();
	}

	@Test
	public void trialCountsThirtyDaysFromTheFirstStart() {
		CL_Registry.insertKEYS();
		assertEquals(30, CL_Registry.verifyKEYS());
		// A later start keeps the first day.
		p.put("DMKEY", "" + (now.get(Calendar.DAY_OF_YEAR) - 12));
		CL_Registry.insertKEYS();
		assertEquals(18, CL_Registry.verifyKEYS());
	}

	@Test
	public void trialGoesOnAcrossTheYearChange() {
		p.put("DMYEARKEY", "" + (now.get(Calendar.YEAR) - 1));
		// A start 20 days back, in the previous year: the day number is today's plus 365 minus 20,
		// which gives 30 - 20 = 10 days left.
		p.put("DMKEY", "" + (now.get(Calendar.DAY_OF_YEAR) + 365 - 20));
		assertEquals(10, CL_Registry.verifyKEYS());
	}

	@Test
	public void anEndedTrialBlocksForGood() {
		p.put("DMYEARKEY", "" + now.get(Calendar.YEAR));
		// Exactly 30 days gives 0 and writes BLOCK to DMOKKEY; setting DMKEY back to today still
		// gives 0, so the block outlasts the day counter.
		p.put("DMKEY", "" + (now.get(Calendar.DAY_OF_YEAR) - 30));
		assertEquals(0, CL_Registry.verifyKEYS());
		assertEquals("BLOCK", p.get("DMOKKEY", ""));
		p.put("DMKEY", "" + now.get(Calendar.DAY_OF_YEAR));
		assertEquals(0, CL_Registry.verifyKEYS());
	}

	@Test
	public void aWrongLicenceCodeIsRefused() {
		// A wrong code is refused with either form of the name, and nothing is written to DMOKKEY.
		assertFalse(CL_Licence.controlLicence(null, "DM12-SOMEONE", "1-2-3-4"));
		assertFalse(CL_Licence.controlLicence(null, "DM12", "1-2-3-4"));
		assertFalse(CL_RegistryUser.verifyKEYS());
		assertEquals("", p.get("DMOKKEY", ""));
	}
}
