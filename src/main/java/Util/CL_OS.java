package Util;

public class CL_OS {
	/**
	 * @return true when the program runs on Windows
	 */
	public static boolean isWindows() {
		return System.getProperty("os.name").startsWith("Windows");
	}
}
