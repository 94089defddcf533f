/*
 * Holds the configuration shared between the entry point and the GUI panels. It has static server
 * query prefixes and image resource paths, plus per-instance runtime fields (standalone flag, code
 * base, applet context, image path, icons, class loader) that the entry point fills in before
 * handing the object to a panel.
 */
package cmn;

import java.applet.AppletContext;
import java.awt.Image;
import java.net.URL;

/**
 * Shared constants, URLs, and runtime context for this module.
 */
public class cmnStruct {
    
    //Constants
    public static final String KGS = "http://www.geodata.example";
    public static final String ABYSS = "http://db.geodata.example";
    public static final String PLSQL = "http://db.geodata.example/ords/";
    public static final String PLSQL_USER = "http://db.geodata.example/ords/veltemex.";
    /**
     * Query prefixes ending in "?" take a "name=value" filter appended directly, as the entry
     * point does with a string such as "sLease=" followed by a key.
     */
    public static final String KGS_PRODUCTION = "http://db.geodata.example/ords/veltemex.production_pkg.getXML?";
    public static final String KGS_PRODUCTION_INFO = "http://db.geodata.example/ords/veltemex.production_info_pkg.getXML?";
    /**
     * Used as a complete request path with no parameters by the counties frame.
     */
    public static final String KGS_PRODUCTION_COUNTIES = "http://db.geodata.example/ords/veltemex.production_info_pkg.getCounties";

    public static final String ICON = "images/kgsSm.png";
    public static final String ICON2 = "images/kgsSm2.png";
    
    /**
     * Icons loaded at startup; they stay null when image loading fails.
     */
    public Image pIcon = null;
    public Image pIcon2 = null;

    public static final String WEB_APP = "/images/webapp.png";
    public static final String KGS_DATA = "/images/kgsSm2.png";
    public static final String PC_DATA = "/images/production_64a.png";
    public static final String CSV = "/images/save_csv.png";
    public static final String XML = "/images/save_xml.png";
    public static final String PDF = "/images/save_pdf.png";
    public static final String CLOSE = "/images/close.png";

    //Class Constants
    public static final int _NO = 0;
    public static final int _YES = 1;    
    /**
     * OFF and ON serve as a close flag in the counties frame, where ON marks a disposed frame.
     */
    public static final int OFF = 0;
    public static final int ON = 1;    
    //Class Variables
    public int iServerUsed;
    /**
     * Copied from the entry point before any panel is built; true when started through main rather
     * than inside a browser.
     */
    public boolean bStandalone;
    /**
     * In applet mode this is the applet code base; in standalone mode it is the class loader
     * resource for ".", which is null if no such resource exists.
     */
    public URL urlDirCodeBase;
    public AppletContext appletContext;

    public String sPath;
    public String sImagePath;

    //Class loader used to locate resources
    public ClassLoader cl;

  }
