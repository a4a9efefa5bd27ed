package Licence;

import Constants.CL_Constants;

import java.util.prefs.Preferences;

/**
 * This class implements the user's Registry.
 */
public class CL_RegistryUser implements CL_Constants {
	/**
	 * A) - This method inserts the keys.
	 * 
	 * @param _strName
	 * @param _strLicence
	 */
	public static void insertKEYS(final String _strName,
			final String _strLicence) {
		Preferences p = Preferences.userRoot();

		p.put("DMNAMEKEY", _strName);
		p.put("DMLICENCEKEY", _strLicence);
	}// insertKEYS

	/**
	 * B) - This method verifies the keys.
	 * 
	 * @return boolean
	 */
	public static boolean verifyKEYS() {
		Preferences p = Preferences.userRoot();

		return CL_Licence.controlLicence(
				null,
				p.get("DMNAMEKEY",
						""),
				p.get("DMLICENCEKEY",
						""));
	}// verifyKEYS

	/**
	 * C) - This method gets the name.
	 * 
	 * @return String
	 */
	public static String getName() {
		Preferences p = Preferences.userRoot();

		return p.get("DMNAMEKEY",
				"");
	}// getName

	/**
	 * D) - This method gets the licence.
	 * 
	 * @return String
	 */
	public static String getLicence() {
		Preferences p = Preferences.userRoot();

		return p.get("DMLICENCEKEY",
				"");
	}// getLicence
}// CL_RegistryUser
