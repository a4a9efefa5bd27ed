package Upgrade;

import Util.CL_Cvt;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class CL_UpgradeSoftwares {

	/** The version read from the downloaded file. */
	public static String VERSIONUPGRADE = null;

	/**
	 * Reads the version on the first line of the file and compares it, dotted part by dotted
	 * part as numbers, with the given version.
	 * @param _strPath
	 * @param _strVersion
	 * @return true when the version of the file is higher
	 */
	public static boolean versionIsHigher(String _strPath, String _strVersion) {
		try (BufferedReader in = new BufferedReader(new FileReader(_strPath))) {
			String line = in.readLine();
			if (line == null) return false;
			VERSIONUPGRADE = line.trim();
		} catch (IOException e) {
			return false;
		}
		String[] upgrade = VERSIONUPGRADE.split("\\.");
		String[] current = _strVersion.split("\\.");
		for (int i = 0; i < Math.max(upgrade.length, current.length); i++) {
			float u = i < upgrade.length ? CL_Cvt.StoF(upgrade[i]) : 0;
			float c = i < current.length ? CL_Cvt.StoF(current[i]) : 0;
			if (u != c) return u > c;
		}
		return false;
	}
}
