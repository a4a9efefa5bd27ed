package SplashScreen;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * Loads the splash image on its own thread, then hands it to the splash screen.
 */
public class CL_AsyncImageLoader extends Thread {

	private CL_SplashScreen m_splashScreen = null;
	private String m_strPath = null;

	public CL_AsyncImageLoader(CL_SplashScreen _splashScreen, String _strPath) {
		m_splashScreen = _splashScreen;
		m_strPath = _strPath;
	}

	public void run() {
		// ImageIcon waits until the image is completely loaded.
		Image image = new ImageIcon(m_strPath).getImage();
		CL_SplashScreen.splashImage = image;
		CL_SplashScreen.imageLoaded = true;
		// The splash was placed at 1x1; it now takes the size of its image.
		m_splashScreen.positionAtCenter(image.getWidth(null), image.getHeight(null));
		m_splashScreen.repaint();
	}
}
