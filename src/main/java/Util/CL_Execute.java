/*
 * Starts an external program without waiting for it to finish.
 */
package Util;

import java.io.IOException;

public class CL_Execute{
	
	// ================================================ 
	//		   COMMAND
	//	return void
	// ====================================
	public static void command(  String url  ){
		try {
            if (CL_OS.isWindows()) {           	
                // On Windows the string is run as the command itself; elsewhere it is passed as a
                // jar to javaw.
                Runtime.getRuntime().exec( url );
            }
            else{
            	Runtime.getRuntime().exec( "javaw -jar " + url );
            }
        }
        catch (IOException e) {}	
	}
	// =======================================
	//         COMMAND
	//  return void
	// ================================================ 
}
