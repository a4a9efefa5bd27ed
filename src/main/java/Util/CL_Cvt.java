package Util;

public class CL_Cvt {
	/**
	 * String to float
	 * @param _strValue
	 * @return the float value of the text, 0 when the text is no number
	 */
	public static float StoF(String _strValue) {
		try {
			return Float.parseFloat(_strValue.trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
