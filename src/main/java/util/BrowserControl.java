package util;

import java.awt.Desktop;
import java.io.File;

import javax.swing.JOptionPane;

/**
 * Opens a page in the system browser.
 */
public class BrowserControl {

	// Where the machine offers no browser, the user is told which page to open.
	public static void displayURL(String sPath) {
		try {
			// The path becomes a file URI, so it names a local file, not a web address.
			Desktop.getDesktop().browse(new File(sPath).toURI());
		}
		catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Open this page in your browser:\n" + sPath,
			                              "Page Saved", JOptionPane.INFORMATION_MESSAGE);
		}
	}
}
