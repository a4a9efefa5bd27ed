/*
 * Computes body measures (body fat, body mass index, ideal weight) from text inputs, reading the
 * length and weight units from the "LONGUNIT" and "WEIGHTUNIT" parameters. Each method parses its
 * strings through CL_Cvt.StoF.
 */
package Util;

import Application.Model.CL_Parameters;

import java.io.IOException;

public class CL_Compute{
	/**
	 * computeFat
	 */
	public static float computeFat(String _strTourTaille, String _strWeight, boolean _bMan ){		
		float fltWeight = (float)(CL_Cvt.StoF( _strWeight ) / 0.453592);
		
		if( ! CL_Parameters.get("WEIGHTUNIT").equals("kg")){
			fltWeight *= 0.453592;
		}
		
		float fltTourTaille = (float)(CL_Cvt.StoF( _strTourTaille ) / 2.54);
		
		if( ! CL_Parameters.get("LONGUNIT").equals("cm")){
			fltTourTaille *= 2.54;
		}

		if( _bMan ){
			// Returns a percentage of body weight, (constant + 4.15 x waist - 0.082 x weight) /
			// weight x 100; the constant is -98.42 for men and -76.76 otherwise.
			return (float)((-98.42 + 4.15 * fltTourTaille - 0.082 * fltWeight) / fltWeight * 100);
		}
		else{
			return (float)((-76.76 + 4.15 * fltTourTaille - 0.082 * fltWeight) / fltWeight * 100);
		}
	}
    /**
     * compute IMC
     */
	public static float computeIMC( String _strTaille, String _strWeight ) throws IOException{		
		float fltTaille = CL_Cvt.StoF( _strTaille );
		
		// Any length unit other than "cm" is treated as inches and multiplied by 2.54.
		if( ! CL_Parameters.get("LONGUNIT").equals("cm")){
			fltTaille *= 2.54;
		}
		float fltWeight = CL_Cvt.StoF( _strWeight );
		if( ! CL_Parameters.get("WEIGHTUNIT").equals("kg") ){
			fltWeight /= 2.2;
		}

		// Divides the weight by the height in metres squared; 81 kg at 180 cm gives 81 / (1.8 x
		// 1.8) = 25.
		return fltWeight / (fltTaille / 100 * fltTaille / 100);
	}
	/**
	 * compute weight ideal
	 */
	public static float computeWeightIdeal( String _txtTaille, boolean _radMan ){		
		float fltWeight = 0; 
		float fltTaille = CL_Cvt.StoF( _txtTaille );
		
		if( ! CL_Parameters.get("LONGUNIT").equals("cm")){
			fltTaille = (float)(CL_Cvt.StoF( _txtTaille ) * 2.54);
		}		
	    if( _radMan ){
	       // For 170 cm this gives 170 - 100 - 20 / 4 = 65 for a man; the other branch divides by
	       // 2.5 instead, giving 62.
	       fltWeight = (float) (fltTaille - 100 - (fltTaille - 150) / 4.0);
	    }
	    else{
		   fltWeight = (float) (fltTaille - 100 - (fltTaille - 150) / 2.5);     
	    }
	    
	    if( ! CL_Parameters.get("WEIGHTUNIT").equals("kg")){
	    	// Converts the kilogram result to pounds when the weight unit is not "kg".
	    	fltWeight *= 2.2;
	    }
	    return fltWeight;  
	}
}
