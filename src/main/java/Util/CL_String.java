/*
 * Provides string helpers that cut a decimal string to a number of fraction digits, cut a string
 * to a maximum length, and double single quotes.
 */
package Util;

public class CL_String{
	//------------------------------------------
	// maxDigits
	// return String
	//------------------------------------------
	public static String maxDigits( String _strValue, int _intDigits ){
	
		// Only a '.' after the first character counts, so ".5" is returned unchanged whatever the
		// digit limit.
		if( _strValue.indexOf(".") > 0 ){
		     if( _strValue.substring( _strValue.indexOf(".")+1, _strValue.length()).length() > _intDigits ){
		         // Truncates without rounding: "3.14159" with 2 digits becomes "3.14".
		         return _strValue.substring( 0, _strValue.indexOf(".")+1 + _intDigits );
		     }
		     else{
		         return _strValue;
		     }
		}
		else{
		     return _strValue;
		}
	}
	//------------------------------------------
	// maxDigits
	// return String
	//------------------------------------------
	//------------------------------------------
	// maxLetters
	// return String
	//------------------------------------------
	public static String maxLetters( String _strValue, int _intDigits ){
	
		if( _strValue.length() > _intDigits){
		     // For example, "abcdef" with a limit of 3 becomes "abc"; strings that are not longer
		     // than the limit are returned as they are.
		     return _strValue.substring( 0, _intDigits );
		}
		else{
		     return _strValue;
		}
	}
	//------------------------------------------
	// maxLetters
	// return String
	//------------------------------------------	
	//------------------------------------------
	// replaceQuote
	// return String
	//------------------------------------------
	public static String replaceQuote( String _strQuote ){
	
		// Each single quote is doubled, so "it's" becomes "it''s", the form SQL string literals
		// use for an embedded quote.
		return _strQuote.replace("'","''");
	}
	//------------------------------------------
	// replaceQuote
	// return String
	//------------------------------------------
}
