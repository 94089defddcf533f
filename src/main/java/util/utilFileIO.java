package util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.Writer;
import java.net.URL;

/**
 * Reads a text file line by line, from a URL or from the PC, or writes one on the PC.
 */
public class utilFileIO {
	private static final int URL_FILE = 0;	// workspace 0 a URL, 1 a file on the PC
	private static final int WRITE = 1;		// mode 0 read, 1 write

	private BufferedReader pReader = null;
	private Writer pWriter = null;
	private String sLine = "";
	private int iError = 0;
	private String sError = "";

	/**
	 * Clears the last error first. Writing always goes to a file on the PC, whatever the
	 * workspace.
	 */
	public void Open(int iWorkspace, int iMode, String sPath, String sFile) {
		iError = 0;
		sError = "";
		try {
			if (iMode == WRITE) {
				pWriter = new FileWriter(new File(sPath, sFile));
			} else if (iWorkspace == URL_FILE) {
				// sPath and sFile are joined as text, so sPath needs its trailing slash.
				pReader = new BufferedReader(new InputStreamReader(new URL(sPath + sFile).openStream()));
			} else {
				pReader = new BufferedReader(new FileReader(new File(sPath, sFile)));
			}
		}
		catch (Exception e) {
			iError = -1;
			sError = "utilFileIO.Open(): " + e.toString();
		}
	}

	// Returns the next line, or "EOF" at the end or when nothing is open.
	public String Next() {
		// Set before reading, so a failed read also returns EOF.
		sLine = "EOF";
		try {
			if (pReader != null) {
				String s = pReader.readLine();
				if (s != null) {
					sLine = s;
				}
			}
		}
		catch (Exception e) {
			iError = -1;
			sError = "utilFileIO.Next(): " + e.toString();
		}
		return sLine;
	}

	public String getString() {
		return sLine;
	}

	public void Write(String sText) {
		try {
			// With no writer open, the failure is recorded in the error fields, not thrown.
			pWriter.write(sText);
		}
		catch (Exception e) {
			iError = -1;
			sError = "utilFileIO.Write(): " + e.toString();
		}
	}

	public void Close() {
		try {
			if (pReader != null) {
				pReader.close();
			}
			if (pWriter != null) {
				pWriter.close();
			}
		}
		catch (Exception e) {
			iError = -1;
			sError = "utilFileIO.Close(): " + e.toString();
		}
		// Both are dropped even when closing failed, so Close and delete can run again.
		pReader = null;
		pWriter = null;
	}

	public void delete() {
		Close();
		sLine = null;
	}

	public int getErrorID() {
		return iError;
	}

	public String getError() {
		return sError;
	}
}
