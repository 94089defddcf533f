/*
 * Shows a window that lists the counties fetched from the counties query path and lets the user
 * pick one. The constructor builds and shows the window, runs search to load the list into a
 * veltemexCountiesTable, and then enables Select only when the table reports rows. Pressing Select
 * stores the chosen county code, which getKID returns, and sends a message through the caller's
 * Observable. Close releases the data, marks the frame closed and disposes it.
 */
package veltemex.gui;

import cmn.cmnStruct;

import veltemex.io.ReadInfoXMLFile;
import veltemex.veltemexInfoListStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Frame that lists the counties on the server and notifies observers when a county is selected.
 */
public class veltemexCountiesFrame extends JFrame implements ActionListener
    {
    /**
     * Supplied by the caller; close sets it to null, so nothing is sent after closing.
     */
    private Observable notifier = null;    
    private cmnStruct stCMN = null;
    /**
     * Holds "0" until a county is selected; close sets it to null, so getKID returns null after
     * closing.
     */
    private String sKID = "0";
    /**
     * close sets this to ON so that actionPerformed stops calling setWidgets once pTable is gone.
     */
    private int iClose = cmnStruct.OFF;
    private String sPath = cmnStruct.KGS_PRODUCTION_COUNTIES;
    //Search Results
    private veltemexInfoListStruct stList = null;
    //Table
    private veltemexCountiesTable pTable = null;    
    //Buttons
    private JButton btnClose = new JButton();
    private JButton btnSelect = new JButton();
    
    //Constructor
    public veltemexCountiesFrame(cmnStruct stCMN, Observable notifier) {
        // jbInit makes the window visible before search runs, so the table fills after the frame
        // appears; any exception is only printed.
        try {
            this.stCMN = stCMN;
            this.notifier = notifier;            
            jbInit();
            this.search();
            this.setWidgets();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    //Initialize GUI
    private void jbInit() throws Exception {
        
        //Panels
        JPanel centralPanel = new JPanel();        
        JPanel bottomPanel = new JPanel();
        JScrollPane pScrollPane = new JScrollPane();

        //Central Panel: List of Counties
        TitledBorder titledBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, 
                        Color.white,new Color(165, 163, 151)), "List of Counties:");
        titledBorder1.setTitleFont(new Font("Dialog", Font.BOLD, 11));
        
        //Frame layout
        this.getContentPane().setLayout(new BorderLayout());
        this.setTitle("Search for Counties on GeoData Server");
        
        //Search Panel
        centralPanel.setLayout(new BorderLayout());
        centralPanel.setBorder(titledBorder1);
        pTable = new veltemexCountiesTable();
        // Replaces the empty scroll pane created above with the one that holds the table.
        pScrollPane = pTable.getScrollPane();
                
        //Bottom Panel: Button Panel
        bottomPanel.setBorder(BorderFactory.createEtchedBorder());

        btnSelect.setFont(new Font("Dialog", Font.BOLD, 11));
        btnSelect.setPreferredSize(new Dimension(75, 25));
        btnSelect.setText("Select");
        btnSelect.addActionListener(this);         

        btnClose.setFont(new Font("Dialog", Font.BOLD, 11));
        btnClose.setPreferredSize(new Dimension(75, 25));
        btnClose.setText("Close");
        btnClose.addActionListener(this);         
        
        //Place components
        this.getContentPane().add(centralPanel, BorderLayout.CENTER);

        centralPanel.add(pScrollPane, BorderLayout.CENTER);

        this.getContentPane().add(bottomPanel, BorderLayout.SOUTH);       
        bottomPanel.add(btnSelect, null);             
        bottomPanel.add(btnClose, null);           
      
        //Frame size
        Dimension largeSize = Toolkit.getDefaultToolkit().getScreenSize();        
        int iWidth = largeSize.width;
        // Width is capped at 900 pixels: a 1280-wide screen gets 900 by 600, and an 800-wide
        // screen gets 800 by 600.
        if (iWidth < 900) this.setSize(new Dimension(iWidth, 600));        
        else this.setSize(new Dimension(900, 600));        
        //Center frame
        Dimension smallSize = this.getSize();        
        this.setLocation((largeSize.width - smallSize.width)/2, (largeSize.height - smallSize.height)/2);      
        //Resizable flag
        this.setResizable(true);
        //Visible flag
        this.setVisible(true);
        
    }

    //Routine to return the KID
    public String getKID(){return sKID;}
    //Set up the controls
    private void setWidgets(){
        //Initialize widgets
        btnSelect.setEnabled(false);
        // When no counties loaded, the table keeps one blank row but reports 0 rows, so Select
        // stays disabled.
        if (pTable.getTotalRows() > 0) btnSelect.setEnabled(true);        
    }
    
    //Search
    private void search(){
        
        String sError = new String("");
        
        //Search for the requested data      
        ReadInfoXMLFile pReadXML = new ReadInfoXMLFile(1);
        // The resulting list goes to the table even after an error; a null or empty list shows as
        // a single blank row.
        stList = pReadXML.Process(sPath);
        // A non-empty error string is shown in a dialog, but the table is still loaded afterwards.
        sError = pReadXML.GetError();
        //Something bad happened
        if (sError.length() > 0){
            JOptionPane.showMessageDialog(null, sError, "ERROR", JOptionPane.ERROR_MESSAGE);
        }        
        //Load the results into the table
        pTable.setData(stList);
    }
    
    //Select KID
    private void selectKID(){
        //Get KID
        sKID = new String(pTable.getCode());
        // Observers that call getKID get the code just stored; the message string is the argument
        // they receive.
        if (notifier != null) notifier.notifyObservers(new String("County Data Selected"));
    }
    
    //Close
    public void close(){
        
        //Local data
        notifier = null;
        stCMN = null;
        sKID = null;        
        // The list is cleared through its own delete before the reference is dropped.
        if (stList != null) stList.delete();
        stList = null;
        if (pTable != null) pTable.close();
        pTable = null;

        //Components
        btnSelect = null;
        btnClose = null;

        // actionPerformed checks this flag after a selection, so it must be set on every close
        // path.
        iClose = cmnStruct.ON;
        this.dispose();
    }

    //Handle button events
    public void actionPerformed(ActionEvent evt) {
        // The order matters. setWidgets runs before close within the same Close event, and the
        // iClose check stops it on any later event, when pTable is null.
        if (evt.getSource() == btnSelect) this.selectKID();        
        //Enter Widgets
        if (iClose == cmnStruct.OFF) this.setWidgets();
        //Close 
        if (evt.getSource() == btnClose) this.close();        
    }

}
