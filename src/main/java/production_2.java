/*
 * Starts the production program either as a browser applet or as a standalone application through
 * main. main marks the instance standalone and takes the query type and key from its first two
 * arguments. init reads the "sKID" and "sType" parameters, maps the type name to one of the LEASE
 * to OPERATOR codes and calls jbInit. jbInit fills the shared cmnStruct with context, icons, image
 * path and class loader. With no recognised type it shows the start panel; otherwise getData
 * builds a filter and fetches a list through ReadProductionXMLFile, and a productionFrame opens
 * when a list comes back.
 */
import cmn.cmnStruct;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import production.gui.productionFrame;
import production.gui.productionStartPanel;
import production.io.ReadProductionXMLFile;
import production.productionListStruct;

/**
 * Controls the standalone and applet entry points and handles parameter configuration for each mode.
 */
public class production_2 extends Applet
    {
    /**
     * Only main sets this, before init, so it decides how every parameter is read and which branch
     * jbInit takes.
     */
    private boolean isStandalone = false;
    private String sKID = new String("0"); // production_id passed to applet.
    /**
     * main overwrites this and sType_Standalone from its arguments, and getParameter falls back on
     * them as defaults.
     */
    private String sKID_Standalone = new String("0");// production_id used by jar file
    private String sType = new String("0"); // Query Type 
    private String sType_Standalone = new String("0"); // Query Type used by jar file
    public static final int NONE = -1;
    public static final int LEASE = 0;
    public static final int FIELD = 1;
    public static final int COUNTY = 2;
    public static final int OPERATOR = 3;    
    private Runtime runtime = Runtime.getRuntime();
    private cmnStruct stCMN = new cmnStruct();
    private String sPath = new String(".");
    /**
     * Stays NONE unless sType exactly matches one of the four names, and NONE sends jbInit to the
     * start panel instead of a direct query.
     */
    private int iByType = NONE;
    private productionListStruct stList = null;

    //Allow user to overwrite defaults.
    public String getParameter(String key, String def) {
        // When standalone, a JVM system property with the same name overrides main's argument
        // default. As an applet, a parameter missing from the page gives null and falls back to
        // def.
        return isStandalone ? System.getProperty(key, def) :
            (getParameter(key) != null ? getParameter(key) : def);
    }
    //Get the parameters 
    public void init () {
        try {
            sKID = getParameter("sKID", sKID_Standalone);
            //Replace "undefined" with the default key, if needed.
            if (sKID.equals("undefined")) sKID = new String("0");            
        }
        catch(Exception e){
            e.printStackTrace();
        }
        try {
            sType = getParameter("sType", sType_Standalone);
            //Replace "undefined" with blank, if needed.
            if (sType.equals("undefined")) sType = new String("");           
            // The comparisons are exact and case-sensitive, so an empty or unrecognised type such
            // as "lease" leaves iByType at NONE.
            if (sType.length() > 0){
                if (sType.equals("LEASE")) iByType = LEASE;            
                if (sType.equals("FIELD")) iByType = FIELD;
                if (sType.equals("COUNTY")) iByType = COUNTY;                
                if (sType.equals("OPERATOR")) iByType = OPERATOR;                
            }        
        }
        catch(Exception e){
            e.printStackTrace();
        }
        try {
            // Runs even if reading a parameter failed, using whatever values the fields held at
            // that point.
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    //Component initialization
    private void jbInit() throws Exception {
        
        Image pImage = null;
        Image pIcon2 = null;        
        //Set applet flag
        stCMN.bStandalone = isStandalone;
                
        //Add icon to frame
        if (! isStandalone){
            // The code base and applet context exist only in browser mode; standalone mode
            // resolves its paths through the class loader instead.
            stCMN.urlDirCodeBase = this.getCodeBase();
            stCMN.appletContext = this.getAppletContext();
            pImage = this.getImage(this.getCodeBase(), stCMN.ICON);
            stCMN.pIcon = pImage;
            pIcon2 = this.getImage(this.getCodeBase(), stCMN.ICON2);
            stCMN.pIcon2 = pIcon2;            
        }
        else {
            //Get the path of the current directory
            URL url = null;            
            stCMN.urlDirCodeBase = this.getClass().getClassLoader().getResource(".");
            // If there is no "images" resource, getResource returns null and toString throws a
            // NullPointerException, which init catches and prints, so no window appears.
            sPath = (this.getClass().getClassLoader().getResource("images")).toString();
            stCMN.sImagePath = new String(sPath);
            try {
                // A failure here is reported in a dialog and leaves the icons null.
                url = new URL(sPath + "/" + "kgsSm.png");
                stCMN.pIcon = Toolkit.getDefaultToolkit().getImage(url);
                url = new URL(sPath + "/" + "kgsSm2.png");
                stCMN.pIcon2 = Toolkit.getDefaultToolkit().getImage(url);                
            }
            catch(MalformedURLException e)
                {e.printStackTrace();
                String sMessage = new String("production(): \n" + e.getMessage() +
                    "\nCouldn't create image: " + sPath + "/" + "kgsSm.gif");
                JOptionPane.showMessageDialog(null, sMessage, "ERROR", JOptionPane.ERROR_MESSAGE);
                }
        } 

        //Get class loader
        ClassLoader classLoader = getClass().getClassLoader();        
        
        //Get the path of the current directory
        sPath = (classLoader.getResource("images")).toString();
        // Recomputed for both modes, so in applet mode the image path also comes from the class
        // loader rather than the code base.
        stCMN.sImagePath = new String(sPath);

        //Set class loader
        stCMN.cl = classLoader;

        if (iByType == NONE){
            
            // As an applet, the start panel fills the applet itself and gets a null frame;
            // standalone, it goes into a new 300 by 300 frame that cannot be resized.
            if (! isStandalone){
                //Execute the applet
                productionStartPanel pPanel = new productionStartPanel(null, stCMN);
                this.setLayout(new BorderLayout());
                this.add(pPanel, BorderLayout.CENTER);
            }           
            else {
                //Execute the application as a standaone jar file.
                JFrame pFrame = new JFrame();
                pFrame.setTitle("SELECT");
                productionStartPanel pPanel = new productionStartPanel(pFrame, stCMN);
                pFrame.getContentPane().add(pPanel, null);
                pFrame.setSize(300, 300);
                Dimension largeSize = Toolkit.getDefaultToolkit().getScreenSize();        
                Dimension smallSize = pFrame.getSize();        
                // Centring example: on a 1920 by 1080 screen the 300 by 300 frame is placed at
                // (810, 390).
                pFrame.setLocation((largeSize.width - smallSize.width)/2, (largeSize.height - smallSize.height)/2);
                pFrame.setResizable(false);
                pFrame.setVisible(true);
            }
            
        }
        else {
            //Get the data.
            getData();
            
            // A null list from the reader means no window is opened on this path.
            if (stList != null){
                //Run the stand alone version of the applet
                new productionFrame(stList);                
            }
        }
    }
    
    //Get the data.
    private void getData(){
        
        String sFilter = "";
        ReadProductionXMLFile pReadXML = null;
        
        // getData is private and jbInit calls it only when iByType is not NONE, so one of the four
        // cases always applies here.
        switch (iByType){
            
            // Example: type LEASE with key "1001" gives "sLease=1001", appended straight after the
            // "?" of KGS_PRODUCTION.
            case LEASE: sFilter = new String("sLease=" + sKID); break;                
            case FIELD: sFilter = new String("sField=" + sKID); break;                
            case COUNTY: sFilter = new String("sCounty=" + sKID); break;                
            case OPERATOR: sFilter = new String("sOperator=" + sKID); break;                

                
            default: break;
        }

        //Search for the requested data      
        pReadXML = new ReadProductionXMLFile(1);
        // The returned list is kept in stList so that jbInit can check it.
        stList = pReadXML.Process(cmnStruct.KGS_PRODUCTION + sFilter);
        
    }
    
    //Start the applet.
    public void start() {
    }
    
    //Stop the applet
    public void stop() {
    }
    
    //Destroy the applet
    public void destroy() {
    }
    
    //Get Applet information
    public String getAppletInfo() {
        return "Digitize E-Logs";
    }
    
    //Get parameter info
    public String[][] getParameterInfo() {
        // Describes the two parameters that init reads, for hosts that ask the applet for its
        // parameter info.
        String[][] pInfo =
        {
            {"sKID", "String", "Production Primary Key"},
            {"sType", "String", "Production Type"}
        };
    return pInfo;
    }
    
    //Main method
    public static void main(String[] args) {
        
        production_2 pApplet = null;
        pApplet = new production_2();
        // Must be set before init, because init and jbInit both read it.
        pApplet.isStandalone = true;
        pApplet.sKID_Standalone = new String("0");
        pApplet.sType_Standalone = new String("");        
        // Example: the arguments "COUNTY 15" give type COUNTY and key "15". With only one argument
        // the key stays "0"; with none, the type is empty and the start panel appears.
        if (args.length > 0){
            pApplet.sType_Standalone = new String(args[0]);            
            if (args.length > 1) pApplet.sKID_Standalone = new String(args[1]);            
        }
        pApplet.init();
        // start is empty, so all of the work happens inside init.
        pApplet.start();
        
    }
}
