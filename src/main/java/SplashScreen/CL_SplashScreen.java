/*
 * Draws a splash window that shows one image shared through static fields. Code elsewhere sets
 * splashImage and imageLoaded; until the flag is true, painting draws nothing. positionAtCenter
 * sets both the size and the centered position in a single call.
 */
package SplashScreen;

import Constants.CL_Constants;

import Util.CL_Path;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.JFrame;

public class CL_SplashScreen
	extends 
		JFrame
	implements
		CL_Constants{
	
	// =================================================
	//			DATAS
	// =================================================
	private static final long serialVersionUID = -5734243938589578280L;
	//-------------IMAGE------------------
    public static Image splashImage = null;
    /**
     * Guards paint, so splashImage is drawn only once it has been marked as loaded.
     */
    public static boolean imageLoaded = false;

    // =================================================
	//			CONSTRUCTORS
	// =================================================
    public CL_SplashScreen() {

    	setTitle("DactyloMagicPro");
    	//-------------ICON-------------------
    	setIconImage(Toolkit.getDefaultToolkit().getImage( CL_Path.getDefault() + "Images/splashimage.gif" ));
        setUndecorated( false );
        setResizable( false );
    }
    /**
     * Positioning the screen in the center
     */
	public void positionAtCenter( int width, int height ){
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Example: on a 1920x1080 screen, a 400x300 window gets x = 760 and y = 390.
        setBounds( (screenSize.width - width) / 2, (screenSize.height - height) / 2, width , height );
    }
	/**
	 * Replaces the frame's painting completely and does not call super, so nothing is drawn while
	 * no image is loaded.
	 */
	public void paint( Graphics g ){
		if( imageLoaded ){
			g.drawImage( splashImage, 0, 0, null );
		}
	}
	/**
	 * Calls paint directly, skipping the default background clear before drawing.
	 */
	public void update( Graphics g ){
		paint( g );
	}
}
