/*
 * Static helpers for saving a production plot and showing it. createImage writes the plot as a PNG
 * named after a base name in a directory. createHTML and createHTMLSimple write a page with that
 * same base name whose image tag points at the PNG, then open the page in a browser, so
 * createImage should run first with the same directory and base name. getHomeDir supplies the
 * user's home directory as a canonical path.
 */
package production.io;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.JOptionPane;

import util.BrowserControl;
import util.utilFileIO;
import util.utilImageIO;

/**
**
** FILE: productionIO_Files.java
**
**/

public class productionIO_Files {
	
  /**
  **
  ** METHODS
  **
  **/

  public static String getHomeDir() {
    String sDIR = "";
    File FILE = null;
    try {
      // getCanonicalPath can throw, for example on an I/O error. When it does, the trace is
      // printed, a dialog shows the error, and the initial empty sDIR is returned.
      FILE = new File(System.getProperty("user.home"));
      sDIR = new String(FILE.getCanonicalPath());
      FILE = null;
    }
    catch(Exception E) {
     E.printStackTrace();
     String sERROR = new String("productionIO_Files.getHomeDir()" +
       "\n " + E.toString());
     JOptionPane.showMessageDialog(null,sERROR,"ERROR",
       JOptionPane.ERROR_MESSAGE);
    }
    return sDIR;
  }

  public static void createImage(String sDirname,String sBasename,BufferedImage image) {
    String sTMP = "";
    // The separator is always "/", so "plots" and "run1" give "plots/run1.png". This is the name
    // the HTML pages expect beside them.
    sTMP = sDirname + "/" + sBasename + ".png";
//    Create the image
    utilImageIO IMAGE = new utilImageIO(image);
    //save the image as a PNG
    IMAGE.save(sTMP);
    IMAGE = null;
    sTMP = null;
  }

  public static void createHTML(String sDirname,String sBasename) {
    int iError = 0;
    String sFilename = sBasename + ".html";
    String sERROR = "";
    utilFileIO HTML = null;
    String sLine = new String(sERROR + "<html>\n");
    sLine = new String(sLine + "  <head>\n");
    sLine = new String(sLine + "    <title>Production Plot</title>\n");
    sLine = new String(sLine + "  </head>\n");
    sLine = new String(sLine + "  <body>\n");
    // add links to file conversions here
    sLine = new String(sLine + "    <a href=\"http://www.geo-survey.example/TYPE_LOG/PDF.html\"> " +
               "Create a PDF Document of this PNG Image</a>\n");
    sLine = new String(sLine + "    <p>\n");
    // The src is relative, so the image loads only if the PNG sits in the same directory as this
    // page.
    sLine = new String(sLine + "    <img src=\"" + sBasename + ".png\">\n");
    sLine = new String(sLine + "  </body>\n");
    sLine = new String(sLine + "</html>\n");
    HTML = new utilFileIO();
    HTML.Open(1,1,sDirname,sFilename);
    HTML.Write(sLine);
    if(iError == 0) {
      HTML.Close();
    }
    HTML.delete();
    HTML = null;
    //Launch the web page
    BrowserControl.displayURL(sDirname + "/" + sFilename);
    sLine = null;
    sFilename = null;
  }

  public static void createHTMLSimple(String sDirname,String sBasename) {
    int iError = 0;
    String sFilename = sBasename + ".html";
    String sERROR = "";
    utilFileIO HTML = null;
    String sLine = new String(sERROR + "<html>\n"); 
    sLine = new String(sLine + "  <head>\n");
    sLine = new String(sLine + "    <title>Production Plot</title>\n");
    sLine = new String(sLine + "  </head>\n");
    sLine = new String(sLine + "  <body>\n");
    // Same page as createHTML but without the link and paragraph break above the image.
    sLine = new String(sLine + "    <img src=\"" + sBasename + ".png\">\n");
    sLine = new String(sLine + "  </body>\n");
    sLine = new String(sLine + "</html>\n");
    HTML = new utilFileIO();
    HTML.Open(1,1,sDirname,sFilename);
    HTML.Write(sLine);
    if(iError == 0) {
      HTML.Close();
    }
    HTML.delete();
    HTML = null;
    //Launch the web page
    BrowserControl.displayURL(sDirname + "/" + sFilename);
    sLine = null;
    sFilename = null;
  }
}
