/*
 * Starts the desktop application and runs its startup checks in order. main builds the frame and
 * calls init(), which checks the install marker, merges any staged XML files into the XML folder,
 * applies the look and feel named by the STYLE parameter and runs the BASE/TRYS licence check. It
 * then shows a splash screen and hands over to the first-start language dialog or to start(),
 * which creates the shared controller and the licence dialog. The static fields hold language,
 * style, controller and launch argument for other classes to read.
 */
package Application;

import Application.Controller.CL_Controller;
import Application.Model.CL_Parameters;
import Application.Model.CL_Parameters3;
import Application.Model.CL_Translations;

import Bean.CL_BeanParameter;

import Constants.CL_Constants;

import IP.CL_IPPirates;
import IP.CL_IPTraces;

import Licence.CL_LicenceDialog;
import Licence.CL_RegistryUser;

import Options.CL_StartLangDialog;

import Pirates.CL_PiratesDlg;

import SplashScreen.CL_AsyncImageLoader;
import SplashScreen.CL_SplashScreen;

import Util.CL_Base;
import Util.CL_CopyFiles;
import Util.CL_Crypto;
import Util.CL_Path;

import java.awt.Desktop;
import java.awt.Frame;
import java.awt.SystemTray;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * Classe principale de l'application.
 * 
 */
public class CL_Application extends Frame implements CL_Constants {

	private static final long serialVersionUID = -5487677374798276760L;
	/**
	 * Language code used for translations; holds "FRA" until init() loads LANG, and start()
	 * reloads it.
	 */
	public static String m_strLang = "FRA";
	public static String m_strStyle = null;
	/**
	 * Stays null until start() runs, so getController() returns null before then.
	 */
	public static CL_Controller m_controller = null;
	/**
	 * Set only when main receives exactly one argument; the error handler opens this path, or the
	 * current folder when it is null.
	 */
	public static String DEFAULT_JAR = null;

	/**
	 * Méthode d'initialisation de l'application. Celle-ci permet d'initialiser
	 * toutes variables et plus généralement des acquisitions statiques.
	 * 
	 */
	public void init() {
		try {
			// Missing marker file, or any exception while checking it, ends the process after
			// showing how to launch the jar with the install path.
			if(!new File(CL_Path.getDefault() + "XML/DACTYLOMAGICPRO.HERE").exists()) {
				JOptionPane.showMessageDialog(null,"java -jar 'INSTALL_PATH/src/dactylomagicpro.jar' 'INSTALL_PATH/src/'","DactyloMagicPro",JOptionPane.ERROR_MESSAGE);
				System.exit(0);
			}
		} catch (Exception e) { 
			JOptionPane.showMessageDialog(null,"java -jar 'INSTALL_PATH/src/dactylomagicpro.jar' 'INSTALL_PATH/src/'","DactyloMagicPro",JOptionPane.ERROR_MESSAGE);
			System.exit(0);
		}
		CL_IPTraces.insertTrace(CL_RegistryUser.getName(), CL_RegistryUser.getLicence());
		// A staged DACTYLO.XML is moved in only when none exists yet; otherwise it stays staged
		// until the XMLNEW cleanup below deletes it.
		if(new File(CL_Path.getDefault() + "XMLNEW/DACTYLO.XML").exists()) {
			if(!new File(CL_Path.getDefault() + "XML/DACTYLO.XML").exists()) {
				CL_CopyFiles.copyFile(new File(CL_Path.getDefault() + "XMLNEW/DACTYLO.XML"), new File(CL_Path.getDefault() + "XML/DACTYLO.XML"));
				new File(CL_Path.getDefault() + "XMLNEW/DACTYLO.XML").delete();
			}
		}
		// Removing the leftover merge file first makes sure the merge below starts from a fresh
		// copy of the staged parameters.
		if(new File(CL_Path.getDefault() + "XML/PARAMETERS3.XML").exists())
			new File(CL_Path.getDefault() + "XML/PARAMETERS3.XML").delete();
		if(new File(CL_Path.getDefault() + "XMLNEW/PARAMETERS.XML").exists()) {
			// Merge: the staged file is copied to PARAMETERS3.XML, every current name/value from
			// PARAMETERS.XML is written into it with updateRecord, and the result replaces
			// PARAMETERS.XML; PARAMETERS3.XML is left behind and deleted at the next start.
			if(new File(CL_Path.getDefault() + "XML/PARAMETERS.XML").exists()) {
				CL_CopyFiles.copyFile(new File(CL_Path.getDefault() + "XMLNEW/PARAMETERS.XML"), new File(CL_Path.getDefault() + "XML/PARAMETERS3.XML"));
				new File(CL_Path.getDefault() + "XMLNEW/PARAMETERS.XML").delete();
				ArrayList<CL_BeanParameter> al = CL_Parameters.selectAll();
				for(int i=0; i < al.size(); i++) CL_Parameters3.updateRecord(al.get(i).getName(), al.get(i).getValue());
				CL_CopyFiles.copyFile(new File(CL_Path.getDefault() + "XML/PARAMETERS3.XML"), new File(CL_Path.getDefault() + "XML/PARAMETERS.XML"));
			} else {
				CL_CopyFiles.copyFile(new File(CL_Path.getDefault() + "XMLNEW/PARAMETERS.XML"), new File(CL_Path.getDefault() + "XML/PARAMETERS.XML"));
				new File(CL_Path.getDefault() + "XMLNEW/PARAMETERS.XML").delete();
			}
		}
		// Any BASE value starting with "20" is passed through CL_Crypto.cr with key 29 and stored
		// back before the staged files and CONFIGURATIONS.XML are deleted. File.delete on the
		// directory fails while it still holds other files.
		if(new File(CL_Path.getDefault() + "XMLNEW").exists()) {
			String sBase = CL_Parameters.get("BASE");
			if(sBase.startsWith("20")) CL_Parameters.set("BASE", CL_Crypto.cr(sBase, 29));
			new File(CL_Path.getDefault() + "XMLNEW/DACTYLO.XML").delete();
			new File(CL_Path.getDefault() + "XMLNEW/PARAMETERS.XML").delete();
			new File(CL_Path.getDefault() + "XMLNEW").delete();
			new File(CL_Path.getDefault() + "XML/CONFIGURATIONS.XML").delete();
		}
		m_strLang = CL_Parameters.get("LANG");
		m_strStyle = CL_Parameters.get("STYLE");
		// "Java" keeps the default look and feel but decorates frames and dialogs; every other
		// name loads a class by name, and a failed load only prints the stack trace and keeps the
		// current look and feel. An unmatched name changes nothing.
		if(m_strStyle.equals("Java")) {
			JFrame.setDefaultLookAndFeelDecorated(true);
			JDialog.setDefaultLookAndFeelDecorated(true);
		} else if(m_strStyle.equals("Windows")) {
			try { UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel"); } catch(ClassNotFoundException e) { e.printStackTrace(); } catch(InstantiationException e) { e.printStackTrace(); } catch(IllegalAccessException e) { e.printStackTrace(); } catch(UnsupportedLookAndFeelException e) { e.printStackTrace(); }
		} else if(m_strStyle.equals("Motif")) {
			try { UIManager.setLookAndFeel("com.sun.java.swing.plaf.motif.MotifLookAndFeel"); } catch(ClassNotFoundException e) { e.printStackTrace(); } catch(InstantiationException e) { e.printStackTrace(); } catch(IllegalAccessException e) { e.printStackTrace(); } catch(UnsupportedLookAndFeelException e) { e.printStackTrace(); }
		} else if(m_strStyle.equals("GTK")) {
			try { UIManager.setLookAndFeel("com.sun.java.swing.plaf.gtk.GTKLookAndFeel"); } catch(ClassNotFoundException e) { e.printStackTrace(); } catch(InstantiationException e) { e.printStackTrace(); } catch(IllegalAccessException e) { e.printStackTrace(); } catch(UnsupportedLookAndFeelException e) { e.printStackTrace(); }
		} else if(m_strStyle.equals("MacOS")) {
			try { UIManager.setLookAndFeel("com.sun.java.swing.plaf.macos.MacOsLookAndFeel"); } catch(ClassNotFoundException e) { e.printStackTrace(); } catch(InstantiationException e) { e.printStackTrace(); } catch(IllegalAccessException e) { e.printStackTrace(); } catch(UnsupportedLookAndFeelException e) { e.printStackTrace(); }
		} else if(m_strStyle.equals("Kunstoff")) {
			try { UIManager.setLookAndFeel("com.sun.java.swing.plaf.kunststoff.KunststoffLookAndFeel"); } catch(ClassNotFoundException e) { e.printStackTrace(); } catch(InstantiationException e) { e.printStackTrace(); } catch(IllegalAccessException e) { e.printStackTrace(); } catch(UnsupportedLookAndFeelException e) { e.printStackTrace(); }
		} else if(m_strStyle.equals("Metal")) {
			try { UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel"); } catch(ClassNotFoundException e) { e.printStackTrace(); } catch(InstantiationException e) { e.printStackTrace(); } catch(IllegalAccessException e) { e.printStackTrace(); } catch(UnsupportedLookAndFeelException e) { e.printStackTrace(); }
		}
		// BASE is decoded with key 29; if it differs from the fixed value, it is parsed as
		// yyyyMMdd and pushed seven days ahead. For example, a value eight days before
		// CL_Base.getMaxDate() becomes one day before it, so forceTest runs; a value six days
		// before does not. Result 0 resets BASE, 1 shows message 15000 and exits, 2 sets TRYS and
		// resets BASE, and any other result changes nothing.
		if(!(CL_Crypto.decr(CL_Parameters.get("BASE"), 29)).equals("20090101")) {
			try {
				Calendar cal = Calendar.getInstance();
				cal.setTime(DATEFORMATyyyyMMdd.parse(CL_Crypto.decr(CL_Parameters.get("BASE"), 29)));
				cal.add(Calendar.DAY_OF_YEAR, 7);
				if(cal.getTime().before(CL_Base.getMaxDate())) {
					int result = CL_IPPirates.forceTest(CL_RegistryUser.getName());
					if(result == 0) CL_Parameters.set("BASE", CL_Crypto.cr("20090101", 29));
					else if(result == 1) { JOptionPane.showMessageDialog(null, CL_Translations.translateByIndex(15000, m_strLang), "DactyloMagicPro", JOptionPane.INFORMATION_MESSAGE); System.exit(0); }
					else if(result == 2) { CL_Parameters.set("TRYS", "true"); CL_Parameters.set("BASE", CL_Crypto.cr("20090101", 29)); }
				}
			} catch (ParseException e) { CL_Parameters.set("TRYS", "true"); }
		}
		// Placed after the check above so that a result of 2 or an unparsable BASE ends this same
		// run; TRYS stays stored, so later runs end here too.
		if(Boolean.parseBoolean(CL_Parameters.get("TRYS"))) {
    		CL_PiratesDlg piratesDlg = new CL_PiratesDlg();
    		piratesDlg.setVisible(true);
    		// The dialog stays up for 30 seconds on this thread before the process exits.
    		try { Thread.sleep(30000); } catch(InterruptedException e) { }
    		piratesDlg.setVisible(false);
    		System.exit(0);
    	}
		CL_SplashScreen splashScreen = new CL_SplashScreen();
		splashScreen.setUndecorated(true);
		splashScreen.positionAtCenter(1, 1);
		splashScreen.setVisible(true);
		// The splash image loads through the separate loader while this thread blocks for three
		// seconds, then the splash is hidden whether or not loading finished.
		CL_AsyncImageLoader loader = new CL_AsyncImageLoader(splashScreen, CL_Path.getDefault() + "Images/splashimage.gif");
		loader.start();
		try { Thread.sleep(3000); } catch (InterruptedException e) { e.printStackTrace(); }
		splashScreen.setVisible(false);
		// On first start the dialog receives this frame; otherwise start() is called directly.
		if(Boolean.parseBoolean(CL_Parameters.get("FIRSTSTART"))) {
			CL_StartLangDialog startDlg = new CL_StartLangDialog(this);
			startDlg.setVisible(true);
		} else {
			start();
		}
	}

	/**
	 * Réveil principal de l'application.
	 * 
	 */
	public void start() {
		// LANG is read again here rather than reusing the value from init(), so a language stored
		// between the two calls is used.
		m_strLang = CL_Parameters.get("LANG");
		// Without system tray support, shows message 6000 with the running Java version and exits
		// before any controller exists.
		if(!SystemTray.isSupported()){ 
			JOptionPane.showMessageDialog(null, CL_Translations.translateByIndex(6000, m_strLang) + " (" + System.getProperty("java.version") + ")", "DactyloMagicPro", JOptionPane.INFORMATION_MESSAGE); 
			System.exit(0); 
		}
		// The controller is stored in the static field first so that it is reachable through
		// getController() while the licence dialog runs.
		m_controller = new CL_Controller();
		CL_LicenceDialog ls = new CL_LicenceDialog(m_controller);
		ls.start();
	}
	
	/**
	 * Accesseur du controller.
	 * 
	 * @return CL_Controller Le controller.
	 */
	public CL_Controller getController() { return m_controller; }

	/**
	 * Point d'entrée de l'application.
	 * 
	 * @param args Les paramètres envoyés à l'application
	 */
	public static void main(String[] args) {
		if(args.length == 1) DEFAULT_JAR = args[0];
		try {
			CL_Application theApp = new CL_Application();
			theApp.init();
		} catch(Exception e) {
			e.printStackTrace();
			// Any exception from init() lands here: the launch folder (DEFAULT_JAR or ".") is
			// opened, a download page is opened in the browser, and a message names the 32-bit
			// Java runtime and SWT jar needed, with the Java version and OS architecture, before
			// exiting. Failures to open either target are ignored.
			if (Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
				if(DEFAULT_JAR == null) {
					try { Desktop.getDesktop().open(new File(".")); } catch (IOException e1) { }
				} else {
					try { Desktop.getDesktop().open(new File(DEFAULT_JAR)); } catch (IOException e1) { }
				}
			}
			if (Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				try { Desktop.getDesktop().browse(new URI("http://archive.eclipse.org/eclipse/downloads/drops/R-3.6.2-201102101200/index.php#SWT")); } catch (Exception e1) { }
			}
			JOptionPane.showMessageDialog(null, "Runtime JAVA 32 Bits + SWT.JAR 32 Bits ! (" + System.getProperty("java.version") + "/" + System.getProperty("os.arch") + ")","DactyloMagicPro",JOptionPane.ERROR_MESSAGE);
			System.exit(0);
		}
	}
}
