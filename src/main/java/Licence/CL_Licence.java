/*
 * Checks a licence name and code pair: four sums are built from the name's character codes with
 * one of three formula sets, chosen by how the name ends, then joined with hyphens and compared to
 * the code. A matching code then goes through checks on the name's form. Some of these write block
 * flags through CL_Registry, record the name as "PIRATE", show CL_PiratesDlg for thirty seconds
 * and exit the process. It returns true when the pair is accepted, and false when the name is too
 * short, the code differs or the licence is found expired.
 */
package Licence;

import Application.Model.CL_Parameters;

import Constants.CL_Constants;

import IP.CL_IP;
import IP.CL_IPTraces;

import Pirates.CL_PiratesDlg;

import Util.CL_Base;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * This class implements what is needed for the licence.
 */
public class CL_Licence implements CL_Constants {
	/**
	 * A) - This method controls the licence.
	 * 
	 * @param _licenceDlg
	 * @param _user
	 * @param _code
	 * @return boolean
	 */
	public static boolean controlLicence(final CL_LicenceDialog _licenceDlg,
			final String _user, final String _code) {

		// Each sum starts at zero and adds one term for every character of the name, so each of
		// the four parts depends on every character and on the name's length.
		int intCodeEntered1 = 0;
		int intCodeEntered2 = 0;
		int intCodeEntered3 = 0;
		int intCodeEntered4 = 0;
		char c;
		int j;

		// Names of ten characters or fewer skip every check and return false, so an empty name
		// read from preferences fails here.
		if (_user.length() > 10) {

			// This formula set uses only remainders of each character code, e.g. 'D' (68): 68 % 4
			// = 0, so the first sum gains 0 * 3 + 69 = 69.
			if (_user.endsWith("2013")) {

				for (int i = 0; i < _user.length(); i++) {
					c = _user.charAt(i);
					j = (int) c;
					intCodeEntered1 = intCodeEntered1 + (j % 4) * 3 + 69;
				}// for

				for (int i = 0; i < _user.length(); i++) {
					c = _user.charAt(i);
					j = (int) c;
					intCodeEntered2 = intCodeEntered2 + (j % 8) * 5 + 94;
				}// for

				for (int i = 0; i < _user.length(); i++) {
					c = _user.charAt(i);
					j = (int) c;
					intCodeEntered3 = intCodeEntered3 + (j % 9) * 9 + 81;
				}// for

				for (int i = 0; i < _user.length(); i++) {
					c = _user.charAt(i);
					j = (int) c;
					intCodeEntered4 = intCodeEntered4 + (j % 2) * 7 + 73;
				}// for

			} else if (_user.endsWith("062012") || _user.endsWith("072012")
					|| _user.endsWith("082012") || _user.endsWith("092012")
					|| _user.endsWith("102012") || _user.endsWith("112012")
					|| _user.endsWith("122012")) {

				// These formulas are the default ones shifted by a constant per character; for the
				// first sum each character adds j * 4 - 10 instead of j * 4 - 2, so that sum ends
				// up eight times the name's length lower.
				for (int i = 0; i < _user.length(); i++) {
					c = _user.charAt(i);
					j = (int) c;
					intCodeEntered1 = intCodeEntered1 + j * 4 - 2 - 8;
				}// for

				for (int i = 0; i < _user.length(); i++) {
					c = _user.charAt(i);
					j = (int) c;
					intCodeEntered2 = intCodeEntered2 + j * 5 + 8 - 7;
				}// for

				for (int i = 0; i < _user.length(); i++) {
					c = _user.charAt(i);
					j = (int) c;
					intCodeEntered3 = intCodeEntered3 + j * 9 + 34 - 6;
				}// for

				for (int i = 0; i < _user.length(); i++) {
					c = _user.charAt(i);
					j = (int) c;
					intCodeEntered4 = intCodeEntered4 + j * 5 + 86 - 5;
				}// for

			} else {

				// Default formulas, e.g. 'D' (68) adds 68 * 4 - 2 = 270 to the first sum and 68 *
				// 5 + 8 = 348 to the second.
				for (int i = 0; i < _user.length(); i++) {
					c = _user.charAt(i);
					j = (int) c;
					intCodeEntered1 = intCodeEntered1 + j * 4 - 2;
				}// for

				for (int i = 0; i < _user.length(); i++) {
					c = _user.charAt(i);
					j = (int) c;
					intCodeEntered2 = intCodeEntered2 + j * 5 + 8;
				}// for

				for (int i = 0; i < _user.length(); i++) {
					c = _user.charAt(i);
					j = (int) c;
					intCodeEntered3 = intCodeEntered3 + j * 9 + 34;
				}// for

				for (int i = 0; i < _user.length(); i++) {
					c = _user.charAt(i);
					j = (int) c;
					intCodeEntered4 = intCodeEntered4 + j * 5 + 86;
				}// for
			}// if

			// The expected code is the four sums in order with hyphens between them, so the
			// entered code must match this text exactly.
			String strCodeEntered = intCodeEntered1 + "-"
					+ intCodeEntered2 + "-" + intCodeEntered3
					+ "-" + intCodeEntered4;

			// Joining with an empty string turns a null code into the text "null" instead of
			// throwing.
			String strCode = "" + _code;

			// Only a matching code reaches the checks below; a mismatch falls through to return
			// false.
			if (strCode.equals(strCodeEntered)) {
				try {
					// A matching name that does not start with "DM" takes the block path, and the
					// return after System.exit is never reached.
					if (!_user.startsWith("DM")) {
						CL_Parameters.set("TRYS", "true");
						CL_IP.insertIP(_user, "PIRATE");
						CL_Registry.block();

						if (_licenceDlg != null) {
							_licenceDlg.setVisible(false);
						}// if

						// Calling update paints the dialog at once, because the following sleep
						// holds the calling thread, which is the event thread when the licence
						// dialog's listener calls this method.
						CL_PiratesDlg piratesDlg = new CL_PiratesDlg();
						piratesDlg.setVisible(true);
						piratesDlg.update(piratesDlg.getGraphics());

						try {
							Thread.sleep(30000);
						} catch (InterruptedException e) {
						}// try

						piratesDlg.setVisible(false);

						System.exit(0);
						return true;

					} else {

						// The text from index 2 up to the first hyphen picks the branch. A name
						// with no hyphen makes indexOf return -1, so substring throws and the
						// outer catch runs the block path.
						if (_user.substring(2, _user.indexOf("-")).equals("GR")
								|| _user.substring(2, _user.indexOf("-"))
										.equals("EN")
								|| _user.substring(2, _user.indexOf("-"))
										.equals("SI")) {

							GregorianCalendar calendar = new GregorianCalendar();

							try {
								// The last six characters are parsed with DATEFORMATMMyyyy; an
								// ending that does not parse returns true without any expiry
								// check.
								calendar.setTime(DATEFORMATMMyyyy.parse(_user
										.substring(_user.length() - 6)));
							} catch (Exception e) {
								return true;
							}// try

							// The parsed date moves forward one year at a time until it is no
							// longer before CL_Base.getMaxDate(), then steps back one month. If it
							// is still before that date, the name is passed to CL_IP.insertIP2.
							while (calendar.getTime().before(
									CL_Base.getMaxDate())) {
								calendar.add(Calendar.YEAR, 1);
							}// while

							calendar.add(Calendar.MONTH, -1);

							if (calendar.getTime().before(CL_Base.getMaxDate())) {
								CL_IP.insertIP2(_user);
							}// if

							// CL_IPTraces.isExpired decides expiry; an expired licence writes the
							// block flags and returns false.
							if (CL_IPTraces.isExpired(_user)) {
								CL_Registry.block();
								return false;
							} else {
								return true;
							}// if

						} else {
							// When the character at index 3 is '0', the text from index 3 to the
							// hyphen must parse to a positive number, e.g. "012" gives 12. Zero
							// takes the block path, and text that is not a number throws into the
							// catch.
							if (_user.substring(3, _user.indexOf("-"))
									.startsWith("0")) {
								if (Integer.parseInt(_user.substring(3,
										_user.indexOf("-"))) > 0) {
									if (CL_IPTraces.isExpired(_user)) {
										CL_Registry.block();
										return false;
									} else {
										return true;
									}// if

								} else {
									CL_Parameters.set("TRYS", "true");
									CL_IP.insertIP(_user, "PIRATE");
									CL_Registry.block();

									if (_licenceDlg != null) {
										_licenceDlg.setVisible(false);
									}// if

									CL_PiratesDlg piratesDlg = new CL_PiratesDlg();
									piratesDlg.setVisible(true);
									piratesDlg
											.update(piratesDlg.getGraphics());

									try {
										Thread.sleep(30000);
									} catch (InterruptedException e) {
									}// try

									piratesDlg.setVisible(false);

									System.exit(0);
									return true;
								}// if
							} else {
								// Otherwise the text from index 2 to the hyphen must parse to a
								// positive number, e.g. "15" gives 15; zero takes the block path.
								if (Integer.parseInt(_user.substring(2,
										_user.indexOf("-"))) > 0) {
									if (CL_IPTraces.isExpired(_user)) {
										CL_Registry.block();
										return false;
									} else {
										return true;
									}// if
								} else {
									CL_Parameters.set("TRYS", "true");
									CL_IP.insertIP(_user, "PIRATE");
									CL_Registry.block();

									if (_licenceDlg != null) {
										_licenceDlg.setVisible(false);
									}// if

									CL_PiratesDlg piratesDlg = new CL_PiratesDlg();
									piratesDlg.setVisible(true);
									piratesDlg
											.update(piratesDlg.getGraphics());
									try {
										Thread.sleep(30000);
									} catch (InterruptedException e) {
									}// try
									piratesDlg.setVisible(false);

									System.exit(0);
									return true;
								}// if
							}// if
						}// if
					}// if
				} catch (Exception e) {

					// Any exception in the checks above, such as a failed substring or parse, ends
					// in the same block, dialog and exit sequence.
					CL_Parameters
							.set("TRYS", "true");
					CL_IP.insertIP(_user, "PIRATE");
					CL_Registry.block();

					if (_licenceDlg != null) {
						_licenceDlg.setVisible(false);
					}// if

					CL_PiratesDlg piratesDlg = new CL_PiratesDlg();
					piratesDlg.setVisible(true);
					piratesDlg.update(piratesDlg.getGraphics());

					try {
						Thread.sleep(30000);
					} catch (InterruptedException e1) {
					}// try

					piratesDlg.setVisible(false);

					System.exit(0);
					return true;
				}// try
			}// if
		}// if

		// Reached only for names of ten characters or fewer, or for a code that does not match.
		return false;
	}// controlLicence
}// CL_Licence
