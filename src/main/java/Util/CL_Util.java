package Util;

import Constants.CL_Constants;

import java.io.File;

public class CL_Util 
	implements 
		CL_Constants{
	// =================================================
	// 		SUBSTR
	// =================================================
	public static String subStr(String _str, int _start, int _end ){

		// Only the end is checked: a string shorter than _end comes back whole, while a bad _start
		// still throws from substring.
		if( _str.length() >= _end ){
			return _str.substring( _start, _end );
		}
		else{
			return _str;
		}
	}
	//----------------------------------------
	// ADDZERO
	// Int -> String 
	//-----------------------------------------

	public static String addZero(int iValue){
		  // E.g. 7 gives "07" and 123 stays "123".
		  if(iValue < 10){
			return "0" + iValue;
		  }
		  else{
			return iValue + ""; 
		  }
	}
	/**
	 * Bisextile
	 * @param year
	 * @return boolean
	 */
	public static boolean Bisextile( int year ) {
	    // Gregorian leap-year rule: 2024 and 2000 are leap years, 1900 is not.
	    if(year%4 == 0 && (year%100!=0 || year%400 == 0)){
	    	return true;
	    }
	    else{
	    	return false;
	    }
	}
	// =======================================================
	//      getNumberOfDaysInMonth
	//return int
	// ======================================================= 		
	/**
	 * getNbDays In Month
	 * @param _intMonth
	 * @param _intYear
	 * @return int numberOfDays
	 */
	public static int getNumberOfDaysInMonth(int _intMonth, int _intYear) {
		// Return the number of days in the given month, 0 for an invalid month. February includes leap years.
		int numberOfDays = 0;
		switch (_intMonth) {						
		case 2:
		     if(Bisextile(_intYear)){
		    	 numberOfDays = 29;
		     }
		     else {
		    	 numberOfDays = 28;
		     }
		     break;
		case 4:
		case 6:
	    case 9:
	    case 11:
	    	numberOfDays = 30;
	    	break;
	    case 1:
	    case 3:
	    case 5:
	    case 7:
	    case 8:
	    case 10:
	    case 12:
	    	numberOfDays = 31;
	    	break;
	    default:
	    	numberOfDays = 0;	  
	    }	
	return numberOfDays;
	}
	// ======================================================= 
	//      getNumberOfDaysInMonth
	//return int
	// ======================================================= 
	
	// =======================================================
	//      hhmmssToFloat
	//return float
	// ======================================================= 
	/**
	 * convert from hhmmss to Float 
	 * @param _hhmmss
	 * @return float
	 */
	public static float hhmmssToFloat( String _hhmmss ){
	
		// Hours run up to the first colon and minutes are the two characters after it. Seconds
		// follow the last colon, so "1:05:30" gives 3600 + 300 + 30 = 3930. A value without a
		// colon throws.
		return CL_Cvt.StoF(_hhmmss.substring(0,_hhmmss.indexOf(":")))*3600 + 
		CL_Cvt.StoF(_hhmmss.substring(_hhmmss.indexOf(":")+1,( _hhmmss.indexOf(":")+1)+2))*60 + 
		CL_Cvt.StoF(_hhmmss.substring(_hhmmss.lastIndexOf(":")+1,_hhmmss.length()));
	}
	// ======================================================= 
	//      hhmmssToFloat
	//return float
	// ======================================================= 
	// =======================================================
	//      mmssToFloat
	//return float
	// ======================================================= 
	/**
	 * convert from mmss to Float 
	 * @param _mmss
	 * @return float
	 */
	public static float mmssToFloat( String _mmss ){
	
		// Minutes before the colon, seconds after it: "2:30" gives 150.
		return CL_Cvt.StoF(_mmss.substring(0,_mmss.indexOf(":")))*60 + 
		CL_Cvt.StoF(_mmss.substring(_mmss.indexOf(":")+1,(_mmss.length())));
	}
	// ======================================================= 
	//      mmssToFloat
	//return float
	// ======================================================= 	
	// =======================================================
	//      FloatTohhmmss
	//return String
	// ======================================================= 
	/**
	 * convert from Float to hhmmss
	 * @param _value
	 * @return String
	 */
	public static String floatTohhmmss( float _value ){
	
		// 3930 gives "01:05:30"; the int casts drop fractions of a second.
		return addZero((int)( _value / 3600 )) + ":" + 
				addZero((int)((_value % 3600) / 60)) + ":" + 
				addZero((int)( _value % 60));
	}	
	// ======================================================= 
	//      FloatTohhmmss
	//return String
	// ======================================================= 
	// =======================================================
	//      FloatTommss
	//return String
	// ======================================================= 
	/**
	 * convert from Float to mmss
	 * @param _value
	 * @return String
	 */
	public static String floatTommss( float _value ){
	
		// Minutes are not capped at 59: 3930 gives "65:30".
		return addZero((int)(_value / 60)) + ":" + addZero((int)(_value% 60));
	}
	// =======================================================
	//      FloatTommss
	//return String
	// ======================================================= 
	/**
	 * getExtension
	 * @param file
	 * @return lower-case extension, or null if there is none
	 */
    public static String getExtension(File file) {
        String ext = null;
        String s = file.getName();
        int i = s.lastIndexOf('.');

        // Names with no dot, a leading dot such as ".profile", or a trailing dot give null.
        if (i > 0 && i < s.length() - 1) {
            ext = s.substring(i + 1).toLowerCase();
        }
        return ext;
    }
    /**
     * restrict between 0 to any positive number
     * @param _fltValue
     * @return 0 for NaN or negative values, else the value
     */
	    public static float saveNumber( float _fltValue ){
    	// NaN fails every comparison, so it needs this test before the negative check.
    	if( Double.isNaN( _fltValue ) ){
    		return 0;
    	}
    	else if( _fltValue < 0 ){
    		return 0;
    	}
    	else{
    		return _fltValue;
    	}
    }
	/**
	 *  get isInteger
	 * @param _strTest
	 * @return boolean
	 */
	public static boolean isInteger( String _strTest ){
		try{ 
			// Any parse failure, including a null argument, returns false instead of throwing.
			Integer.parseInt( _strTest );
			return true;
			} 
		  	catch( Exception e ) {
		  		return false; 
		  	}
		}
	/**
	 * get isFloat
	 * @param _strTest
	 * @return boolean
	 */
	public static boolean isFloat( String _strTest ){		 
		try{ 
			// Anything parseFloat accepts counts, including forms such as "1e3" and "NaN".
			Float.parseFloat( _strTest );
			return true;
			} 
		  	catch( Exception e ) {
		  		return false; 
		  	}
		}
}
