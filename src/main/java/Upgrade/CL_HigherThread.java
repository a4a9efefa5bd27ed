/*
 * Checks for a newer release on a background thread that starts itself on construction. It
 * downloads an upgrade file, compares it with the running VERSION, and, if that is higher, asks
 * whether to go to the downloads page. A yes opens the browser where the desktop supports it and
 * then exits the program. If the download fails, nothing is shown.
 */
package Upgrade;

import Application.CL_Application;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_OptionPane;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.JOptionPane;

/**
 * Check if there is updates  
 * @see CL_UpgradeSoftwares
 */
public class CL_HigherThread
	extends 
		Thread 
	implements 
		CL_Constants{
	
	public CL_HigherThread(){

    	// Removes the file at PATH_PIRATES if it exists, before the check begins.
    	if( new File( PATH_PIRATES ).exists() ){
    		new File( PATH_PIRATES ).delete();
    	}
 
        // Starting here means constructing the object is enough to launch the check; callers must
        // not call start again.
        start();
	}
	public void run(){	
		// The whole check depends on the download result; when getFile returns false, run ends
		// silently.
		if( CL_HTTPGetFile.getFile( URL_UPGRADE, PATH_UPGRADE )){
			// The downloaded file is compared with this program's VERSION.
			if( CL_UpgradeSoftwares.versionIsHigher( PATH_UPGRADE, VERSION )){

                    int answer = CL_OptionPane.showConfirmDialog( 
                    		CL_Application.m_controller, 
                    		CL_AWT.createLabel( CL_Translations.translateByIndex( 536, CL_Application.m_strLang )), 
                    		"DactyloMagicPro " + CL_UpgradeSoftwares.VERSIONUPGRADE, 
                    		JOptionPane.YES_NO_OPTION );

                    // A "no" answer, or closing the dialog, leaves the program running.
                    if( answer == JOptionPane.YES_OPTION ){
              
                        if(Desktop.getDesktop().isSupported( Desktop.Action.BROWSE )){
                        	try {
        						// The page address is built by appending the current language
        						// value to the downloads URL.
        						Desktop.getDesktop().browse( new URI( URL_DOWNLOADS_EUROPESOFTWARES + CL_Application.m_strLang ));
        					} catch (IOException e1) {
        						e1.printStackTrace();
        					} catch (URISyntaxException e1) {
        						e1.printStackTrace();
        					}
                        }
                    	
                        // Exits whether or not the browser could be opened, including when BROWSE
                        // is unsupported.
                        System.exit( 0 );
                    }
			}
			else{
				// Shows translated message 540 as an error dialog when the version check does not
				// report a higher version.
				CL_OptionPane.showMessageDialog(
						CL_Application.m_controller, 
						CL_AWT.createLabel( CL_Translations.translateByIndex( 540, CL_Application.m_strLang )), 
						"DactyloMagicPro", 
						JOptionPane.ERROR_MESSAGE );
			}
		}
	}
}
