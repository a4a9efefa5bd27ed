package Util;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class CL_CopyFiles {
	/**
	 * Copies a file, replacing the target.
	 * @param _source
	 * @param _target
	 */
	public static void copyFile(File _source, File _target) {
		try {
			Files.copy(_source.toPath(), _target.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
