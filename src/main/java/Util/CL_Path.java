package Util;

import java.io.File;
import java.net.URISyntaxException;

public class CL_Path {
	/**
	 * The install folder: the folder of the running jar, or the folder of the classes when they
	 * are run from a folder, ending with a separator. Every data file lies under it.
	 */
	public static String getDefault() {
		try {
			File f = new File(CL_Path.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			if (f.isFile()) f = f.getParentFile();
			return f.getPath() + File.separator;
		} catch (URISyntaxException e) {
			return "";
		}
	}
}
