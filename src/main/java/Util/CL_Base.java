package Util;

import java.util.Date;

public class CL_Base {
	/**
	 * @return the current date, with which the licence and weekly-check dates are compared
	 */
	public static Date getMaxDate() {
		return new Date();
	}
}
