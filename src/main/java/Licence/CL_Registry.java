package Licence;

import Constants.CL_Constants;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.prefs.Preferences;

/**
 * This class implements the Registry.
 */
public class CL_Registry implements CL_Constants {
	/**
	 * A) - This method inserts the key.
	 */
	public static void insertKEYS() {
		GregorianCalendar calendar = new GregorianCalendar();

		Preferences p = Preferences.userRoot();

		if (p.get("DMKEY", "").equals(
				"")) {
			p.put("DMKEY",
					"" + calendar.get(Calendar.DAY_OF_YEAR));
		}// if

		if (p.get("DMYEARKEY", "")
				.equals("")) {
			p.put("DMYEARKEY",
					"" + calendar.get(Calendar.YEAR));
		}// if
	}// insertKEYS

	/**
	 * B) - This method verifies the key.
	 * 
	 * @return int
	 */
	public static int verifyKEYS() {
		GregorianCalendar calendar = new GregorianCalendar();
		int NowDay = calendar.get(Calendar.DAY_OF_YEAR);

		Preferences p = Preferences.userRoot();

		if (p.get("DMOKKEY", "").equals(
				"BLOCK")) {
			return 0;
		}// if

		// Remaining days of the 30 days demo
		if (calendar.get(Calendar.YEAR) == Integer.parseInt(p.get(
				"DMYEARKEY", ""))) {
			if (30 - NowDay
					+ Integer.parseInt(p.get("DMKEY",
							"")) > 0) {
				return 30 - NowDay
						+ Integer.parseInt(p.get("DMKEY",
								""));
			}// if
		} else if (calendar.get(Calendar.YEAR) > Integer.parseInt(p.get(
				"DMYEARKEY", ""))) {
			if (30 - (NowDay + 365)
					+ Integer.parseInt(p.get("DMKEY",
							"")) > 0) {
				return 30 - (NowDay + 365)
						+ Integer.parseInt(p.get("DMKEY",
								""));
			}// if
		}// if

		p.put("DMOKKEY", "BLOCK");

		return 0;
	}// verifyKEYS

	/**
	 * C) - This method verifies the pirate key.
	 * 
	 * @return boolean
	 */
	public static boolean verifyPirate() {
		Preferences p = Preferences.userRoot();

		if (p.get("DMPIRATEKEY", "")
				.equals("BLOCK")) {
			return true;
		}// if

		return false;
	}// verifyPirate

	/**
	 * D) - This method resets the Pirate.
	 */
	public static void resetPirate() {
		Preferences p = Preferences.userRoot();

		p.put("DMPIRATEKEY", "OK");
	}// resetPirate

	/**
	 * E) - This method іmplements the block.
	 */
	public static void block() {
		Preferences p = Preferences.userRoot();

		p.put("DMOKKEY", "BLOCK");
		p.put("DMPIRATEKEY", "BLOCK");
	}// block
}// CL_Registry
