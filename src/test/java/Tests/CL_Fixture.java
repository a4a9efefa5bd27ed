package Tests;

import static org.junit.Assert.fail;

import Util.CL_Path;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helpers: a fresh copy of the shipped data in the install folder, an empty Preferences root
 * (the test JVM's own, under target/prefs), and the windows the program shows.
 */
public class CL_Fixture {

	/** The install folder, as the program sees it. */
	public static final String HOME = CL_Path.getDefault();

	/** Lays the shipped XML files anew, removes what the program leaves, and empties Preferences. */
	public static void freshData() throws IOException, BackingStoreException {
		for (File f : new File("src/main/resources/XML").listFiles())
			Files.copy(f.toPath(), new File(HOME + "XML/" + f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		for (String s : new String[] { "XML/PARAMETERS3.XML", "XML/CONFIGURATIONS.XML", "XMLNEW/PARAMETERS.XML", "XMLNEW/DACTYLO.XML", "XMLNEW",
			"Upgrade/dactylomagicpro.txt", "Upgrade" })
			new File(HOME + s).delete();
		Preferences.userRoot().clear();
	}

	/** Waits for a showing window of the class given. */
	public static <T extends Window> T waitWindow(Class<T> _class) throws InterruptedException {
		for (int i = 0; i < 300; i++) {
			for (Window w : Window.getWindows())
				if (_class.isInstance(w) && w.isShowing()) return _class.cast(w);
			Thread.sleep(100);
		}
		fail("no " + _class.getSimpleName() + " shown");
		return null;
	}

	/**
	 * Waits for a message or question dialog, answers it with the value given (OK_OPTION, YES_OPTION,
	 * NO_OPTION) and returns its text.
	 */
	public static String answer(int _iValue) throws Exception {
		for (int i = 0; i < 300; i++) {
			for (Window w : Window.getWindows()) {
				List<JOptionPane> panes = find(w, JOptionPane.class);
				if (w instanceof JDialog && w.isShowing() && !panes.isEmpty()) {
					JOptionPane pane = panes.get(0);
					Object message = pane.getMessage();
					SwingUtilities.invokeAndWait(() -> pane.setValue(_iValue));
					while (w.isShowing()) Thread.sleep(50);
					// What the program does after the answer ends with the event that showed it.
					SwingUtilities.invokeAndWait(() -> { });
					return message instanceof JLabel ? ((JLabel) message).getText() : String.valueOf(message);
				}
			}
			Thread.sleep(100);
		}
		fail("no dialog shown");
		return null;
	}

	/** The button of a window that shows the text given. */
	public static JButton button(Window _window, String _strText) {
		for (JButton b : find(_window, JButton.class))
			if (_strText.equals(b.getText())) return b;
		fail("no button " + _strText);
		return null;
	}

	/** The components of a class in a container, in layout order. */
	public static <T> List<T> find(Component _component, Class<T> _class) {
		List<T> list = new ArrayList<T>();
		if (_class.isInstance(_component)) list.add(_class.cast(_component));
		if (_component instanceof Container)
			for (Component c : ((Container) _component).getComponents()) list.addAll(find(c, _class));
		return list;
	}
}
