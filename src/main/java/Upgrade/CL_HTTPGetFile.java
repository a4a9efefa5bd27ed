package Upgrade;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class CL_HTTPGetFile {
	/**
	 * Downloads a url into a file, creating its folder.
	 * @param _strUrl
	 * @param _strPath
	 * @return true on success, false on any failure
	 */
	public static boolean getFile(String _strUrl, String _strPath) {
		File file = new File(_strPath);
		file.getParentFile().mkdirs();
		try (InputStream in = new URL(_strUrl).openStream()) {
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
