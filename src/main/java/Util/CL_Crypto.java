package Util;

public class CL_Crypto {
	/**
	 * Encodes a text: each character is shifted up by the key.
	 * @param _strText
	 * @param _iKey
	 * @return String
	 */
	public static String cr(String _strText, int _iKey) {
		return shift(_strText, _iKey);
	}

	/**
	 * Decodes a text made by cr with the same key.
	 * @param _strText
	 * @param _iKey
	 * @return String
	 */
	public static String decr(String _strText, int _iKey) {
		return shift(_strText, -_iKey);
	}

	private static String shift(String _strText, int _iKey) {
		StringBuilder sb = new StringBuilder(_strText.length());
		for (int i = 0; i < _strText.length(); i++) sb.append((char) (_strText.charAt(i) + _iKey));
		return sb.toString();
	}
}
