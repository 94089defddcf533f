/*
 * Provides the window where production data is loaded, edited in a table and sent to a plot. Data
 * comes in by three routes: a KGS search or county frame whose chosen key drives a web XML query,
 * a local XML file read directly, or a CSV file passed through a column-mapping frame. The child
 * frames report back through a shared Observable that calls update. Every route ends in
 * setData(list), which copies the list into the string table, refreshes the name, key and type
 * display, and deletes the list. The reverse path, setData(), parses the edited table back into a
 * productionListStruct for sorting or plotting, using the column constants as cell indices.
 */
package production.gui;

import cmn.cmnString;
import cmn.cmnStruct;

import veltemex.gui.veltemexCountiesFrame;
import veltemex.gui.veltemexInfoFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.math.BigDecimal;
import java.net.URL;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import production.io.ReadProductionXMLFile;
import production.productionListStruct;
import production.productionStruct;
import production.productionUtility;

/**
 * Serves as the listener for all of its own buttons and as the Observer for its child frames, so
 * actionPerformed and update are the only two entry points for user and child-frame events.
 */
public class productionSearchFrame extends JFrame implements ActionListener, Observer  {
				
	// COLUMN INFO
	public static final int _YEAR 		= 0;
	/**
	 * Column indices into each table row, starting with _YEAR = 0. They are used both when filling
	 * the table and when parsing it back. _TOTAL is the column count (6), not a column.
	 */
	public static final int _MONTH 		= 1;
	public static final int _QUARTER 	= 2;
	public static final int _PRODUCT 	= 3;
	public static final int _OUTPUT 	= 4;
	public static final int _WELLS 		= 5;
	public static final int _TOTAL 		= 6;

	// PROGRAMS
	private cmnStruct stStruct 		= null;			
	/**
	 * Created in jbInit with this frame as its only registered observer, then handed to every
	 * child frame so their selections come back through update.
	 */
	private Observable notifier 	= null;	
	
	// LOCAL VARIABLES
	private String sKID 		= "0";							// KID
	/**
	 * sKID and sID are overwritten from each list given to setData(list). setData() copies them
	 * into every rebuilt list, so they travel with the table contents through sorting and
	 * plotting.
	 */
	private String sID 			= "0";							// DOR NUMBER
	private String sType 		= "";							// TYPE	
	private String sName 		= "";							// NAME
	private String sApp 		= "";							// APP
	private String sBy 			= "";							// BY
	/**
	 * Scratch values shared by the getData calls for one table row. The year and month stored by
	 * earlier calls decide how later calls compute the decimal date, so the calls must run in
	 * column order.
	 */
	private int iYear			= 0;
	private int iMonth			= 0;
	private int iQuarter		= 0;
	
	// ARRAYS
	private productionListStruct stList = null;								// STRUCT	
	
	// GUI TABLE
	private productionTable pTable 				= null;						// TABLE OBJECT
		
	// FRAMES
	private veltemexInfoFrame pKGS 				= null;						// KGS SEARCH OBJECT	
	/**
	 * Each child-frame field holds at most one open window. Opening a new one closes the previous
	 * one, and close() shuts them all.
	 */
	private veltemexCountiesFrame pCounty  		= null;						// COUNTY SEARCH OBJECT
	private productionMapCSVFrame pCSV 			= null;						// OPEN CSV FILE OBJECT
	private productionFrame plot					= null;						// PLOT FRAME
	
	// THE INFORMATION SEARCHING TYPES
	public static final int LEASE 				= 0;						// LEASE	
	/**
	 * Search and data kinds, starting with LEASE = 0. The same values index
	 * productionStruct.DATA_BY in setData(list) and pick the query parameter in getData(int).
	 */
	public static final int FIELD 				= 1;						// FIELD
	public static final int COUNTY 				= 2;						// COUNTY
	public static final int OPERATOR 			= 3;						// OPERATOR
	
	// THE ASCII FILE LOADING FORMAT
	public static final int _XML 				= 0;						// XML FORMAT
	/**
	 * Values for iByASCII, set by rbByXML and rbByCSV and switched on in searchPC.
	 */
	public static final int _CSV 				= 1;						// CSV FORMAT
		
	// INDEXES
	public int iType 		= LEASE;										// TYPE	OF DATA
	public int iByType 		= LEASE;										// TYPE OF KGS SEARCHING
	/**
	 * Copied from iByType in searchKGS. update passes it to getData(int) when the info frame
	 * reports a selection.
	 */
	private int iKGSType 	= LEASE;										// TYPE OF THE OPEN KGS SEARCH
	public int iByASCII 	= _XML;											// TYPE OF ASCII FILE
	
	// GUI BUTTONS
	private JButton btnKGS 	= null;
	private JButton btnPC 	= null;
	
	// GUI RADIO BUTTONS
	private JRadioButton rbByLease 		= new JRadioButton();
	private JRadioButton rbByField 		= new JRadioButton();
	private JRadioButton rbByCounty 	= new JRadioButton();
	private JRadioButton rbByOperator 	= new JRadioButton();
	private JRadioButton rbByXML 		= new JRadioButton();
	private JRadioButton rbByCSV 		= new JRadioButton();	
	private JRadioButton rbLease 		= new JRadioButton();
	private JRadioButton rbField 		= new JRadioButton();
	private JRadioButton rbCounty 		= new JRadioButton();
	private JRadioButton rbOperator 	= new JRadioButton();
	
	// GUI LABELS
	private JLabel lblName 	= new JLabel();
	private JTextField txtName = new JTextField();
	private JLabel lblKEY 	= new JLabel();
	private JLabel lblDOR 	= new JLabel();
	
	// GUI BUTTONS											
	private JButton btnAddRow 		= new JButton();	
	private JButton btnSortData 	= new JButton();	
	private JButton btnRemoveRow 	= new JButton();	
	private JButton btnContinue 	= new JButton();							
	private JButton btnClear 		= new JButton();	
	private JButton btnExit 		= new JButton();	

    /**
	 * CONSTRUCTOR
	 */
	public productionSearchFrame( cmnStruct stStruct )		
	{
		// jbInit builds and shows the frame before setButtons runs, so the window appears and then
		// gets the disabled Plot, Sort and Remove buttons of an empty table. An exception in
		// either step is only printed.
		try {
			
			// PROGRAMS
			this.stStruct 		= stStruct;
							
			// INITIALIZE
			this.jbInit();
			
			// INITIALIZE THE ACTIVE BUTTONS
			this.setButtons();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}	
  }
	
  	/*
  	 * INITIALIZER
  	 * @throws Exception
  	 */
	private void jbInit() throws Exception {
		// These panels, labels and button groups are used only during layout. Fields hold just the
		// components that event handling reads later.
		JPanel mainPanel 			= new JPanel();
		JScrollPane mainScroll 		= new JScrollPane();
		JPanel dataSourcePanel		= new JPanel();
		JPanel kgsPanel				= new JPanel();
		JPanel kgsSelectPanel		= new JPanel();
		JPanel kgsButtonPanel		= new JPanel();
		JPanel pcPanel				= new JPanel();
		JPanel pcSelectPanel		= new JPanel();
		JPanel pcButtonPanel		= new JPanel();
		JPanel mainTablePanel		= new JPanel();
		JPanel tableInfoPanel		= new JPanel();
		JPanel tableRBPanel			= new JPanel();
		JPanel tableInfoTopPanel	= new JPanel();
		JPanel tableNamePanel		= new JPanel();
		JPanel keyPanel				= new JPanel();
		JPanel csvTablePanel		= new JPanel();
		JLabel lblProductLabel 		= new JLabel();
		JLabel lblMonthLabel 		= new JLabel();
		JLabel lblQuarterLabel 		= new JLabel();
		JScrollPane tableScroll		= new JScrollPane();
		JPanel tableButtonPanel		= new JPanel();		
		JPanel buttonPanel			= new JPanel();
		ButtonGroup kgsButtonGroup	= new ButtonGroup();	
		ButtonGroup pcButtonGroup	= new ButtonGroup();		
		ButtonGroup tableButtonGroup= new ButtonGroup();			
		
		// BORDERS
		TitledBorder titledBorder4 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151)),
														"Data Source");
		titledBorder4.setTitleFont(new Font("Dialog", Font.BOLD, 14));
		TitledBorder titledBorder5 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),
														"KGS: Search KGS Production Data");
		titledBorder5.setTitleFont(new Font("Dialog", Font.BOLD, 13));
		TitledBorder titledBorder6 = new TitledBorder(BorderFactory.createEmptyBorder(),
														"Load KGS Data");
		titledBorder6.setTitleJustification(TitledBorder.CENTER);
		titledBorder6.setTitleFont(new Font("Dialog", Font.BOLD, 11));
		TitledBorder titledBorder7 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),
														"PC: Read Production ASCII Data Text File");
		titledBorder7.setTitleFont(new Font("Dialog", Font.BOLD, 13));		
		TitledBorder titledBorder8 = new TitledBorder(BorderFactory.createEmptyBorder(),
														"Load PC Data");
		titledBorder8.setTitleJustification(TitledBorder.CENTER);
		titledBorder8.setTitleFont(new Font("Dialog", Font.BOLD, 11));		
		TitledBorder titledBorder9 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white, new Color(165, 163, 151)),
														"Production Data Table (Editable)");
		titledBorder9.setTitleFont(new Font("Dialog", Font.BOLD, 14));
		
		// EVENT HANDLING
		notifier = new productionSearchFrameObservable();
		notifier.addObserver( this );
				
		// SET FRAME
		this.setTitle( "Load Data" );
	    getContentPane().setLayout( new BorderLayout() );
	    getContentPane().setBackground( Color.white );
	    
	    // MAIN PANEL
        mainPanel.setLayout( new BorderLayout() );
    	mainPanel.setBackground( Color.white );
    	
	    // DATA SOURCE
        dataSourcePanel.setLayout( new GridLayout( 2, 1 ) );
	    dataSourcePanel.setBorder( titledBorder4 );
	    // Only the height of 280 takes effect. In the NORTH slot of a BorderLayout, the width is
	    // stretched to the width of mainPanel.
	    dataSourcePanel.setPreferredSize( new Dimension(10, 280) );
	    
	    	// KGS 
	    	kgsPanel.setLayout( new BorderLayout() );
	    	kgsPanel.setBorder( titledBorder5 );
	    	
	    		// KGS RADIO BUTTONS
	    		kgsSelectPanel.setLayout( new GridLayout( 2, 2 ) );
	    		rbByLease.setFont( new Font("Dialog", Font.BOLD, 13));
	    		rbByLease.setText( "By Lease" );
	    		rbByLease.setSelected( true );
	    		rbByLease.addActionListener( this );
	    		rbByField.setFont( new Font("Dialog", Font.BOLD, 13));
	    		rbByField.setText( "By Field" );
	    		rbByField.addActionListener( this );
	    		rbByCounty.setFont( new Font("Dialog", Font.BOLD, 13));
	    		rbByCounty.setText( "By County" );
	    		rbByCounty.addActionListener( this );
	    		rbByOperator.setFont( new Font("Dialog", Font.BOLD, 13));
	    		rbByOperator.setText( "By Operator" );
	    		rbByOperator.addActionListener( this );
	    		
	    		// KGS BUTTON
	    		kgsButtonPanel.setBorder( titledBorder6 );
	    		kgsButtonPanel.setBackground( Color.white );		    	
	    		kgsButtonPanel.setPreferredSize( new Dimension(100, 10));
	    		// createImageIcon returns null when the resource is missing, which gives a
	    		// 64-pixel button with no image.
	    		btnKGS = new JButton( createImageIcon( cmnStruct.KGS_DATA ) );
				btnKGS.setBackground( Color.white );
				btnKGS.setPreferredSize( new Dimension(64,64) );
				btnKGS.addActionListener( this );
	    		
	    	// PC
	    	pcPanel.setLayout( new BorderLayout() );
	    	pcPanel.setBorder( titledBorder7 );
	    	
	    		// PC RADIO BUTTONS
	    		pcSelectPanel.setLayout( new GridLayout( 2, 1 ) );
	    		rbByXML.setFont( new Font("Dialog", Font.BOLD, 13));
	    		rbByXML.setText( "AS XML (Extensible Markup Language) ASCII File" );
	    		rbByXML.setSelected( true );
	    		rbByXML.addActionListener( this );
	    		rbByCSV.setFont( new Font("Dialog", Font.BOLD, 13));
	    		rbByCSV.setText( "AS CSV (Comma Delimited) ASCII File" );
	    		rbByCSV.addActionListener( this );
	    		
	    		// PC BUTTON
	    		pcButtonPanel.setBackground( Color.white );
	    		pcButtonPanel.setBorder( titledBorder8 );
	    		pcButtonPanel.setPreferredSize( new Dimension(100, 10));
	    		btnPC = new JButton( createImageIcon( cmnStruct.PC_DATA ) );
				btnPC.setBackground( Color.white );
				btnPC.setPreferredSize( new Dimension(64,64) );
				btnPC.addActionListener( this );
				
		// MAIN TABLE PANEL
		mainTablePanel.setLayout( new BorderLayout() );		
		mainTablePanel.setBorder( titledBorder9 );
		
			// TABLE INFO
			tableInfoPanel.setLayout( new BorderLayout() );
			
				// INFO TOP SECTION
		    	tableInfoTopPanel.setLayout( new BorderLayout() );
			
		    		// INFO RADIO BUTTONS
		    		tableRBPanel.setLayout( new GridLayout() );
		    		rbLease.setFont( new Font("Dialog", Font.BOLD, 11));	    	
		    		rbLease.setText( "Lease" );
		    		rbLease.setSelected( true );
		    		rbLease.addActionListener( this );
		    		rbField.setFont( new Font("Dialog", Font.BOLD, 11));	    				    	
		    		rbField.setText( "Field" );
		    		rbField.addActionListener( this );
		    		rbCounty.setFont( new Font("Dialog", Font.BOLD, 11));	    				    	
		    		rbCounty.setText( "County" );
		    		rbCounty.addActionListener( this );
		    		rbOperator.setFont( new Font("Dialog", Font.BOLD, 11));	    				    	
		    		rbOperator.setText( "Operator" );
		    		rbOperator.addActionListener( this );
		    	
		    		// TYPE OF INFORMATION
		    		tableNamePanel.setLayout( new BorderLayout() );
		    		lblName.setText( "Lease Name: " );
		    		lblName.setFont(new Font("Dialog", Font.BOLD, 12));
		    		txtName.setText( "" );		    						    									    	
		    		txtName.setFont(new Font("Dialog", Font.BOLD, 12));
			    	keyPanel.setLayout( new GridLayout() );
			    	lblKEY.setText( "KGS Primary KEY: " );
			    	lblKEY.setFont(new Font("Dialog", Font.BOLD, 11));			    	
			    	lblDOR.setText( "DOR: " );			    	
			    	lblDOR.setFont(new Font("Dialog", Font.BOLD, 11));			    	
	    			
			    // TABLE NOTES
		    	csvTablePanel.setLayout( new GridLayout( 3, 1 ));
			    lblProductLabel.setText( "Output: OIL in BBL; GAS in MCF Units" );
		    	lblProductLabel.setFont( new Font("Dialog", Font.ITALIC, 11));
		    	lblProductLabel.setForeground( Color.blue );		    	
			    lblMonthLabel.setText( "Month: as a number, i.e. January = 1, February = 2, etc." );
		    	lblMonthLabel.setFont( new Font("Dialog", Font.ITALIC, 11));
		    	lblMonthLabel.setForeground( Color.blue );
			    lblQuarterLabel.setText( "Quarter: as a number, i.e. 1st Quarter = 1, 2nd Quarter = 2, etc." );
		    	lblQuarterLabel.setFont( new Font("Dialog", Font.ITALIC, 11));	
		    	lblQuarterLabel.setForeground( Color.blue );		    	

		// TABLE											    	
	    pTable = new productionTable();
    	tableScroll = pTable.getScrollPane();	
	    	    	
	    	// TABLE BUTTONS
	    	btnAddRow.setFont(new Font("Dialog", Font.BOLD, 11));
	    	btnAddRow.setPreferredSize(new Dimension(120, 25));
	    	btnAddRow.setText( "Add Row" );
	    	btnAddRow.addActionListener( this );	  
	    	btnRemoveRow.setFont(new Font("Dialog", Font.BOLD, 11));
	    	btnRemoveRow.setPreferredSize(new Dimension(120, 25));
	    	btnRemoveRow.setText( "Remove Row" );
	    	btnRemoveRow.addActionListener( this );
	    	btnSortData.setFont(new Font("Dialog", Font.BOLD, 11));
	    	btnSortData.setPreferredSize(new Dimension(120, 25));
	    	btnSortData.setText( "Sort Data" );
	    	btnSortData.addActionListener( this );
	    	
			// BUTTONS
			btnContinue.setFont(new Font("Dialog", Font.BOLD, 11));
			btnContinue.setPreferredSize(new Dimension(120, 25));
			btnContinue.setText( "Plot Data" );
			btnContinue.addActionListener( this );		
			btnClear.setFont(new Font("Dialog", Font.BOLD, 11));
			btnClear.setPreferredSize(new Dimension(120, 25));
			btnClear.setText( "Clear" );
			btnClear.addActionListener( this );					
			btnExit.setFont(new Font("Dialog", Font.BOLD, 11));
			btnExit.setPreferredSize(new Dimension(120, 25));
			btnExit.setText( "Exit" );
			btnExit.addActionListener( this );					

		// SCREEN SIZE
    	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();	
    	// The frame is the screen height less 50 pixels. For example, on a 1080-pixel screen it is
    	// 1030 high and is centred with a top offset of (1080 - 1030) / 2 = 25.
    	int iHeight = screenSize.height - 50;    	

		// FRAME
    	this.getContentPane().add( mainScroll, BorderLayout.CENTER );
	    mainScroll.getViewport().add( mainPanel, null );
	    mainPanel.add( dataSourcePanel,  BorderLayout.NORTH );
	    	
	    	// KGS
	    	dataSourcePanel.add(kgsPanel, null);
	    	kgsPanel.add(kgsSelectPanel,  BorderLayout.CENTER );
	    	kgsSelectPanel.add(rbByLease, null);
	    	kgsSelectPanel.add(rbByField, null);
	    	kgsSelectPanel.add(rbByCounty, null);
	    	kgsSelectPanel.add(rbByOperator, null);
	    	// Grouping makes only one search kind selectable at a time. The initial selection of
	    	// rbByLease matches iByType = LEASE.
	    	kgsButtonGroup.add(rbByLease);
	    	kgsButtonGroup.add(rbByField);
	    	kgsButtonGroup.add(rbByCounty);
	    	kgsButtonGroup.add(rbByOperator);	    	
	    	kgsPanel.add(kgsButtonPanel,  BorderLayout.EAST );
	    	kgsButtonPanel.add(btnKGS, null );
	    	
	    	// PC DATA FILE
	    	dataSourcePanel.add(pcPanel, null);
	    	pcPanel.add(pcSelectPanel,  BorderLayout.CENTER );
	    	pcSelectPanel.add(rbByXML, null);
	    	pcSelectPanel.add(rbByCSV, null);
	    	pcButtonGroup.add(rbByXML);
	    	pcButtonGroup.add(rbByCSV);	  	    	
	    	pcPanel.add(pcButtonPanel,  BorderLayout.EAST );
	    	pcButtonPanel.add(btnPC, null );

	    // CSV TABLE
	    mainPanel.add( mainTablePanel,  BorderLayout.CENTER );
	    mainTablePanel.add( tableInfoPanel, BorderLayout.NORTH );
	    
	    	// INFO
	    	tableInfoPanel.add( tableInfoTopPanel, BorderLayout.NORTH );
	    	tableInfoTopPanel.add( tableRBPanel, BorderLayout.NORTH );
	    	tableRBPanel.add( rbLease, null ); 
	    	tableRBPanel.add( rbField, null ); 
	    	tableRBPanel.add( rbCounty, null );
	    	tableRBPanel.add( rbOperator, null );	    	
	    	tableButtonGroup.add( rbLease );
	    	tableButtonGroup.add( rbField );
	    	tableButtonGroup.add( rbCounty );
	    	tableButtonGroup.add( rbOperator );
	    	tableInfoTopPanel.add( lblName, BorderLayout.WEST );
	    	tableInfoTopPanel.add( tableNamePanel, BorderLayout.CENTER );
	    	tableNamePanel.add( txtName, BorderLayout.CENTER );	    	
	    	tableInfoTopPanel.add( keyPanel, BorderLayout.SOUTH );
	    	keyPanel.add( lblKEY, null );
	    	keyPanel.add( lblDOR, null );
	    	tableInfoPanel.add( csvTablePanel, BorderLayout.SOUTH );
	    	csvTablePanel.add( lblMonthLabel,  null );
	    	csvTablePanel.add( lblQuarterLabel,  null );
	    	csvTablePanel.add( lblProductLabel,  null );
	    	
	    	
	    mainTablePanel.add( tableScroll, BorderLayout.CENTER );
	    mainTablePanel.add( tableButtonPanel, BorderLayout.SOUTH );
	    	tableButtonPanel.add( btnAddRow, null );
	    	tableButtonPanel.add( btnRemoveRow, null );
	    	tableButtonPanel.add( btnSortData, null );

	    mainPanel.add( buttonPanel, BorderLayout.SOUTH );
	    	buttonPanel.add( btnContinue, null );
	    	buttonPanel.add( btnClear, null );
	    	buttonPanel.add( btnExit, null );
	    	
	    // The size is set before the location because the centring arithmetic reads getSize.
	    setSize( new Dimension( 515, iHeight ));
		this.setLocation( (screenSize.width-this.getSize().width)/2,
    			  		  (screenSize.height-this.getSize().height)/2);
		this.setResizable( true );
		// The frame is shown from inside jbInit, so the constructor returns a visible window.
		this.setVisible( true );		
	}
		
    // Returns an ImageIcon, or null if the path was invalid. 
	protected ImageIcon createImageIcon(String path) {
	    // getResource resolves a path without a leading slash relative to this class's package. It
	    // returns null when nothing is found, and that null is reported on stderr and passed on as
	    // the icon.
	    URL imgURL = getClass().getResource(path);
	    ImageIcon icon = null;

	    if (imgURL != null) {
	        icon =  new ImageIcon(imgURL);
	    } else {
	        System.err.println("Couldn't find file: " + path);
	    }
	    
	    // CLEAN UP
	    imgURL = null;
	    path = null;	    
	    
	    return icon;
	}	

	/**
  	 * METHOD CLOSES THE APPLICATION
  	 */
  	public void close()
  	{
		// OBJECTS
		stStruct  	= null;			

		// LOCAL VARIABLES
		notifier 	= null;				
		sKID 		= null;						
		sID 		= null;					
		sType 		= null;				
		sName 		= null;				
		sApp 		= null;				
		sBy 		= null;				

		// CLEAN UP
		if( stList != null )
			stList.delete();
		stList = null;		
		
		// Each owned object is released through its own close or delete before its field is
		// cleared, so no child window or list stays open after this frame is disposed.
		if( pTable != null )
			pTable.close();
		pTable = null;
		
		if( pKGS != null )									
			pKGS.close();
		pKGS = null;
		
		if( pCounty != null )
			pCounty.close();
		pCounty = null;
		
		if( pCSV != null )
			pCSV.close();
		pCSV = null;		
		
		if( plot != null )
			plot.close();
		plot = null;
		
								
		// OBJECTS
		btnKGS 			= null;
		// The components are nulled only after the children are closed. No events may reach this
		// frame after close, since setButtons and the handlers dereference these fields.
		btnPC 			= null;
	
		rbByLease	 	= null;
		rbByField 		= null;
		rbByCounty 		= null;
		rbByOperator 	= null;
		rbLease 		= null;
		rbField 		= null;
		rbCounty 		= null;
		rbOperator 		= null;	
		
		lblName			= null;
		txtName			= null;
		lblKEY			= null;
		lblDOR			= null;
		
		btnAddRow 		= null;
		btnSortData 	= null;
		btnRemoveRow 	= null;
		btnContinue 	= null;
		btnClear 		= null;
		btnExit 		= null;	

		// PURGE FRAME	
		this.dispose();
  	}

    /*
     * METHOD GETS THE PRODUCTION DATA BASED ON THE KID OR DOR
     */
  	private void getData( int iQueryType )
  	{
  		// LOCAL VARIABLES
  		String sData 	= "";
  		
  		// BUILD THE QUERY STRING
  		switch( iQueryType )
  		{
  			// The parameter name follows the kind of the search frame the selection came from,
  			// whatever the search radio buttons show now. The selected key in sKID is appended
  			// as the value.
  			case LEASE: 	sData = new String( "sLease=" + sKID );		break;
  			case FIELD: 	sData = new String( "sField=" + sKID );		break;
  			// For example, a county selection with sKID "17" builds "sCounty=17". A query type
  			// outside 0 to 3 leaves sData empty, so only KGS_PRODUCTION itself is read.
  			case COUNTY: 	sData = new String( "sCounty=" + sKID );	break;
  			case OPERATOR: 	sData = new String( "sOperator=" + sKID );	break;  	
  		}
  		
  		// READ THE XML URL FOR PRODUCTION INFORMATION
  		stList = new ReadProductionXMLFile( 1 ).Process( cmnStruct.KGS_PRODUCTION + sData );
  					  		
   		// SET DATA
  		this.setData( stList );  		
  			  		
  		// CLEAN UP
  		sData = null;  		
  	}

  	/*
  	 * METHOD SETS THE PRODUCTION STRUCT INFORMATION
  	 */
  	private productionStruct getData( int iIndex, String sValue, productionStruct struct )
  	{  		
  		// Parses one table cell into the matching field of struct, and a non-numeric cell stores 0
  		// for that field. Year, month and quarter also update the shared iYear, iMonth and
  		// iQuarter. The decimal date is then refined in that order: a year alone sets date to the
  		// year, a month of 1 or more replaces it with getDateByYearMonth, and a quarter is used
  		// only when the month is 0. For example, cells 2004, 0 and 2 give 2004, then 2004, then
  		// 2004.5.
  		if( iIndex == _YEAR )
  		{
  			// The reset comes first, so a blank or non-numeric year leaves 0 in both the struct
  			// and iYear. That 0 also blocks the month and quarter dates for this row.
  			struct.iYear = 0;
  			iYear = struct.iYear;
  			if( cmnString.isNumeric( sValue ) == true )
  			{
  				struct.iYear = cmnString.stringToInt( sValue );
  				iYear = struct.iYear;
  				// A year of 0 or less leaves date at whatever value the struct already had.
  				if( iYear > 0 )
  					struct.date = iYear;
  			}
  		}
  		if( iIndex == _MONTH )
  		{
  			struct.iMonth = 0;
  			iMonth = struct.iMonth;
  			if( cmnString.isNumeric( sValue ) == true )
  			{
  				struct.iMonth = cmnString.stringToInt( sValue );
  				iMonth = struct.iMonth;
	  			// For example, year 2004 and month 3 give 2004 + 3/12 = 2004.25.
	  			if( iYear > 0 && iMonth > 0 )
	  				struct.date = getDateByYearMonth( iYear, iMonth );
  			}
  		}
  		if( iIndex == _QUARTER )
  		{
  			struct.iQuarter = 0;
  			iQuarter = struct.iQuarter;
  			if( cmnString.isNumeric( sValue ) == true )
  			{
  				struct.iQuarter = cmnString.stringToInt( sValue );
  				iQuarter = struct.iQuarter;
	  			// The month takes precedence, so a row with both a month and a quarter keeps the
	  			// month-based date.
	  			if( iYear > 0 && iQuarter > 0 && iMonth == 0 )
	  				struct.date = getDateByYearQuarter( iYear, iQuarter );
  			}
  		}
  		// The product is stored as text without checks. The cell must not be null, because the
  		// String constructor throws NullPointerException on null.
  		if( iIndex == _PRODUCT )
  			struct.sProduct = new String( sValue );
  		if( iIndex == _OUTPUT )
  		{
  			// Any output cell that is non-numeric becomes 0.0 rather than leaving the previous
  			// value.
  			struct.data = 0.0;
  			if( cmnString.isNumeric( sValue ) == true )
  				struct.data = cmnString.stringToDouble( sValue );
  		}
  		if( iIndex == _WELLS )
  		{
  			// The wells cell fills iSources, with 0 for non-numeric text.
  			struct.iSources = 0;
  			if( cmnString.isNumeric( sValue ) == true )
  				struct.iSources = cmnString.stringToInt( sValue );
  		}  		
  	
  		return struct;
  	}  	
  	
    /*
     * METHOD RETURNS THE YEAR ASSOCIATED WITH YEAR AND MONTH DATA
     */
    public static double getDateByYearMonth( int iYear, int iMonth )
    {
        // LOCAL VARS
        double dYear = 0.0;
        // Adds month / 12, rounded up to three decimals, to the year, and converts the result to
        // double only at the end. For example, 2005 and 5 give 5/12 = 0.41666…, which rounds up to
        // 0.417 and yields 2005.417. Month 1 gives 2005.084, and month 12 gives 2006.0.
        BigDecimal bigHolder = new BigDecimal( "0.0" );
        BigDecimal big1 = new BigDecimal( new String( iYear + "" ) );
        BigDecimal big2 = new BigDecimal( new String( iMonth + "" ) );
        BigDecimal big3 = new BigDecimal( new String( "12" ) );
        bigHolder = new BigDecimal( "0.0" );

        // SEPERATE YEAR AND MONTH
        bigHolder  = big1.add( big2.divide( big3, 3, BigDecimal.ROUND_CEILING ) );

        // RETURN
        dYear = bigHolder.doubleValue();

        // CLEAN UP
        big1 = null;
        big2 = null;
        big3 = null;
        bigHolder = null;

        return dYear;
    }    

    /*
     * METHOD RETURNS THE YEAR AND QUARTER
     */
    public static double getDateByYearQuarter( int iYear, int iQuarter )
    {
        // LOCAL VARS
        double dYear = 0.0;
        // Uses the same scheme with quarter / 4, which is exact at three decimals for any whole
        // quarter. Quarter 1 of 2005 gives 2005.25 and quarter 4 gives 2006.0.
        BigDecimal bigHolder = new BigDecimal( "0.0" );
        BigDecimal big1 = new BigDecimal( new String( iYear + "" ) );
        BigDecimal big2 = new BigDecimal( new String( iQuarter + "" ) );
        BigDecimal big3 = new BigDecimal( new String( "4" ) );
        bigHolder = new BigDecimal( "0.0" );

        // SEPERATE YEAR AND Quarter
        bigHolder  = big1.add( big2.divide( big3, 3, BigDecimal.ROUND_CEILING ) );

        // RETURN
        dYear = bigHolder.doubleValue();

        // CLEAN UP
        big1 = null;
        big2 = null;
        big3 = null;
        bigHolder = null;

        return dYear;
    }       
	
  	/*
  	 * METHOD LOADS THE TABLE WITH SOME DATA
  	 */
  	private void setData( productionListStruct list )
  	{
		// LOCAL VARIALBES
		String saTable[][]  	= null;  		
		
  		// A null or empty list skips all copying. saTable stays null, the table is given null, and
  		// the display strings keep their previous values.
  		if( list != null && list.iCount > 0 )
  		{
  			// LOCAL VARIABLES
  			int i;
  			
  			// SET INFORMATION
  			sKID 		= new String( list.sKID );
  			// The display fields are copied out before the list is deleted below, because
  			// setData() needs them later to rebuild lists.
  			sID 		= new String( list.sID );
  			sType 		= new String( list.sType );
  			sName 		= new String( list.sName );
  			sApp 		= new String( list.sApp );
  			sBy 		= new String( list.sBy );
  			
  			// TABLE STRING ARRAY
  			saTable = new String[ list.iCount ][ _TOTAL ];
  			
  			// SET DATA
  	  		if( list.stItem != null )
  	  		{
  	  			// Rows whose item is null keep null cells. Numbers become their Java string forms,
  	  			// such as output 1250.5 as "1250.5" and an absent month as "0", which getData
  	  			// later parses back.
  	  			for( i=0; i<list.iCount; i++ )
  	  			{
  	  				// MAKE SURE EXISTS
  	  	  			if( list.stItem[i] != null )
  	  	  			{
  	  	  				saTable[i][_YEAR] = new String( "" + list.stItem[i].iYear );
  	  	  				saTable[i][_MONTH] = new String( "" + list.stItem[i].iMonth );
  	  	  				saTable[i][_QUARTER] = new String( "" + list.stItem[i].iQuarter );
  	  	  				saTable[i][_PRODUCT] = new String( list.stItem[i].sProduct );
  	  	  				saTable[i][_OUTPUT] = new String( "" + list.stItem[i].data );
  	  	  				saTable[i][_WELLS] = new String( "" + list.stItem[i].iSources );  	  	  				
  	  	  			}
  	  			}
  	  		}
  	  		   	  		  			
  			// TITLE
  			txtName.setText( sName );
  			// The labels keep their prefixes here, while clear() replaces them with bare empty
  			// text.
  			lblKEY.setText( "KGS Primary KEY: " + sKID );
  			lblDOR.setText( "DOR: " + sID );
  			
  			// DATA TYPE
  			for( i=0; i<4; i++ )
  			{
  				// LOOK FOR ITEM
  				if( productionStruct.DATA_BY[i].equals( sType.toUpperCase() ) == true )
  				{
  					// SELECT BUTTON
  					iType = i;
  					
  					// SET BUTTONS
	  		    	switch( iType )
	  		    	{    	
	  		    		// The loop index doubles as the LEASE to OPERATOR value, so DATA_BY must
	  		    		// list the four kinds in that order. With no match, iType and the buttons
	  		    		// keep their previous state. setSelected fires no action event, so iType
	  		    		// is assigned directly above.
	  		    		case LEASE: 	rbLease.setSelected( true );	break;    				    			    		    	
	  		    		case FIELD: 	rbField.setSelected( true );		break;  
	  		    		case COUNTY: 	rbCounty.setSelected( true );	break;  	
	  		    		case OPERATOR: 	rbOperator.setSelected( true );	break;  	
	  		    	}    
  				}
  			}
  			
  			// CLEAN UP
  			list.delete();
  			// By this point the list has been deleted after its values were copied. Callers that
  			// passed stList must not read its items afterwards.
  			list = null;
  		}
  		
  		// TABLE
  		pTable.setData( saTable );

  		// SET THE BUTTONS
  		this.setButtons();  		
  		
  		// CLEAN UP
  		saTable  	= null;  		
  	}
    
    /*
     * METHOD GETS THE TABLE DATA AND BUILDS A PRODUCTION LIST
     */
    private productionListStruct setData()
    {
  		// LOCAL VARIALBES
    	productionListStruct struct = null;
		// Rebuilds a list from the table's current strings, or returns null when there is no table
		// or no rows. The list carries the frame's key, number, type, name and source strings.
		String saTable[][] = null;
		
		// ONLY PROCESS IF EXISTS
		if( pTable != null )
		{
	  		// GET THE TABLE
			saTable = pTable.getStringData();
			
			// MAKE A NEW ARRAY IF THERE IS DATA
			if( saTable != null && saTable.length > 0 )
			{
				// LOCAL VARIABLES
				int i;
				
				// NEW STRUCT
				struct = new productionListStruct();
				// The item count comes from the table's row count, while cell values come from
				// saTable by the same row index, so both are expected to agree.
				struct.iCount = pTable.getRowCount();
				struct.stItem = new productionStruct[ struct.iCount ];
				
				// SET VALUES
				struct.sKID 	= new String( sKID );
				struct.sID 		= new String( sID );
				struct.sType 	= new String( sType  );
				struct.sName 	= new String( sName  );
				struct.sApp 	= new String( sApp  );
				struct.sBy 		= new String( sBy  );
				
				// TRANSFER THE DATA
				for( i=0; i<struct.iCount; i++ )
				{					
					// NEW ROW
		  			struct.stItem[i] = new productionStruct();
		  			
		  			// GET DATA
					getData( _YEAR, saTable[i][_YEAR], struct.stItem[i] );
					// The calls run in column order because the year call resets the shared iYear
					// that the month and quarter calls use to compute the date.
					getData( _MONTH, saTable[i][_MONTH], struct.stItem[i] );
					getData( _QUARTER, saTable[i][_QUARTER], struct.stItem[i] );
					getData( _PRODUCT, saTable[i][_PRODUCT], struct.stItem[i] );
					getData( _OUTPUT, saTable[i][_OUTPUT], struct.stItem[i] );	
					getData( _WELLS, saTable[i][_WELLS], struct.stItem[i] );					
				}
			}
		}

  		// CLEAN UP
  		saTable = null;
  		
    	return struct;
    }
    
    /*
     * METHOD SORTS THE DATA
     */
    private void sortData()
    {
		// GET THE LIST
		stList = this.setData();
		
		// SORT
		stList = productionUtility.bubbleSort( stList );
		
		// REMAP DATA
		this.setData( stList );
    }
        
    /*
     * METHOD SETS THE BUTTONS
     */
    private void setButtons()
    {
    	// CONTINUE BUTTON
    	btnContinue.setEnabled( false );
    	// Plot, Sort and Remove are disabled first and re-enabled only when the table has at least
    	// one row.
    	btnSortData.setEnabled( false );
    	btnRemoveRow.setEnabled( false );
    	    	
    	// ENABLE IF THE TABLE HAS ROWS
    	if( pTable != null && pTable.getRowCount() > 0 )
    	{
    		// Add Row is never disabled, so the user can build a table from nothing by hand.
    		btnContinue.setEnabled( true );
    		btnSortData.setEnabled( true );
        	btnRemoveRow.setEnabled( true );
    	}
    	    	
    	// CHANGE INFO NAME
    	if( rbLease.isSelected() == true )
    		lblName.setText( "Lease Name: " );    		    	
    	// The name label follows the selected type button. Since the four buttons are grouped, at
    	// most one branch applies.
    	if( rbField.isSelected() == true )
    		lblName.setText( "Field Name: " ); 
    	if( rbCounty.isSelected() == true )
    		lblName.setText( "County Name: " ); 
    	if( rbOperator.isSelected() == true )
    		lblName.setText( "Operator Name: " ); 
    }

    /*
     * METHOD CLEARS ALL THE DATA
     */
    private void clear()
    {
		// LOCAL VARIALBES
		sKID 	= new String("");
		// The fields become empty strings rather than null, so the String copies in setData()
		// still work after a clear.
		sID 	= new String("");
		sType 	= new String("");
		sName 	= new String("");
		sApp 	= new String("");
		sBy 	= new String("");
				
		// INFORMATION
		txtName.setText( sName );
		// The key and number labels lose their prefixes until the next load sets them again.
		lblKEY.setText( sKID );
		lblDOR.setText( sID );
		
		// CLEAN UP
		if( stList != null )
			stList.delete();
		stList = null;
		// Passing null makes setData(list) give the table null and refresh the buttons, and
		// deleteRow then runs on the cleared table.
		this.setData( stList );    	
		
    	// CLEAR THE TABLE
		pTable.deleteRow();
    }  
    
    /*
     * METHOD OPENS USER DIRECTORY TO GET XML FILE 
     */
    public void getXMLPath()
    {
    	// LOCAL VARIALBES
  		// FileDialog is modal, so setVisible on it returns only after the user chooses. On cancel,
  		// getDirectory or getFile is null and nothing is read.
  		Frame frame = new Frame();
  		FileDialog dlg = new FileDialog( frame, "Select XML File from your PC." );
  		
  		// DIALOG
  		dlg.setVisible( true );
  		frame.setVisible( true );
  		
        // GET INFO
        if( dlg.getDirectory() != null && dlg.getFile() != null )
        	this.readXML( dlg.getDirectory(), dlg.getFile() );
      		  		      
        // CLEAN UP
  		frame.dispose();
  		// The hidden owner frame and the dialog are both disposed, so every call creates fresh
  		// ones.
  		frame = null;
  		dlg.dispose();
  		dlg = null;
    }

    /*
     * METHOD READS THE XML FILE
     */
    public void readXML( String sDirectory, String sFile )
    {
    	// LOCAL VARIALBES
    	String sFullPath = null;
  		
  		// READ THE XML FILE
  		if( this.exists( sDirectory, sFile ) == true )
  		{
  			// The file is read only when exists confirms both the directory and the file;
  			// otherwise the table is left unchanged. The reader gets argument 0 here and 1 on the
  			// KGS query path, and its result goes through setData(list) like the other sources.
  			sFullPath = new File( sDirectory, sFile ).getPath();
  			stList = new ReadProductionXMLFile( 0 ).Process( sFullPath );
  			this.setData( stList );
  		}  		
  		
  		// CLEAN UP
  		sFullPath = null;
    }    
    
    /*
     * METHOD OPENS USER DIRECTORY TO GET CSV FILE 
     */
    public void getCSVPath()
    {
    	// LOCAL VARIALBES
  		Frame frame = new Frame();
  		FileDialog dlg = new FileDialog( frame, "Select CSV File from your PC." );
  		
  		// DIALOG
  		dlg.setVisible( true );
  		frame.setVisible( true );
  		
        // GET INFO
        if( dlg.getDirectory() != null && dlg.getFile() != null )
        {
	  		// OPEN THE CSV MAPPING FRAME
        	if( pCSV != null )
        		pCSV.close();
        	pCSV = null;
	  		// Unlike the XML route, no file is read here. The mapping frame receives the notifier
	  		// and the chosen path, and the parsed list arrives later in update as "Production CSV
	  		// File Loaded". Any earlier mapping frame is closed first.
	  		pCSV = new productionMapCSVFrame( notifier, "FILE", dlg.getDirectory(), dlg.getFile() );
        }
      		  		      
        // CLEAN UP
  		frame.dispose();
  		frame = null;
  		dlg.dispose();
  		dlg = null;
    }    

    /*
     * METHOD CHECKS TO MAKE SURE THE FILE EXISTS
     */
    public boolean exists( String sDirectory, String sFile )
    {
    	// LOCAL VARIABLES
    	boolean bStatus = false;

    	// Returns true only when the directory exists and the named file exists inside it. Any
    	// exception, such as a null directory, is printed and shown in an error dialog, and the
    	// result is false.
    	try 
    	{
    		// CREATE FILE OBJECT
    		File file = new File( sDirectory );

    		// MAKE SURE DIRECTORY EXISTS
    		if( file.exists() == true )
    		{
    			try 
    			{
    				// CREATE FILE
    				File fle = new File( file, sFile );
    				
    				// MAKE SURE FILE EXISTS
    				if( fle.exists() == true )
    					bStatus = true;
    				else
    					bStatus = false;

    				// CLEAN UP
    				fle = null;
    		    }
    		    catch( Exception e )
    		    {
    		      e.printStackTrace();
    		      String sMsg = new String( "xsectionIOControl.exists( directory, file )\n " + e.toString() );
    		      JOptionPane.showMessageDialog( null, sMsg, "ERROR", JOptionPane.ERROR_MESSAGE );
    		    }
    		}
    		else
    			bStatus = false;

    		// CLEAN UP
    		file = null;
    	}
    	catch( Exception e )
    	{
    		e.printStackTrace();
    		String sMsg = new String( "xsectionIOControl.exists( directory, file )\n " + e.toString() );
    		JOptionPane.showMessageDialog( null, sMsg, "ERROR", JOptionPane.ERROR_MESSAGE );
    	}


    	// RETURN
    	return bStatus;
    } 
    
    /*
     * METHOD SEARCHES THE KGS DATABASE
     */
    private void search()
    {
    	// County searches open the counties frame. The other three kinds share the info frame,
    	// which receives iByType to know what to list.
    	switch( iByType )
    	{
	    	case LEASE:
	    	case FIELD:
	    	case OPERATOR:
	    		this.searchKGS();
	    		break;
	    		
	    	case COUNTY:
	    		this.searchCounty();
	    		break;
    	}
    }
    
    /*
     * METHOD SEARCHES FOR KGS INFORMATION
     */
    private void searchKGS()
    {
    	// CLEAN UP
    	if( pKGS != null )									
			pKGS.close();
		// Only one info frame is open at a time. iKGSType keeps the kind it was opened with for
		// use when its selection arrives in update.
		pKGS = null;
		
		// CREATE NEW OBJECT
		iKGSType = iByType;
		pKGS = new veltemexInfoFrame( iByType, stStruct, notifier );
    }    
    
    /*
     * METHOD SEARCHES FOR COUNTY INFORMATION
     */
    private void searchCounty()
    {
    	// CLEAN UP
    	if( pCounty != null )									
			pCounty.close();
		// The county frame reports "County Data Selected", and update then always queries by
		// COUNTY.
		pCounty = null;
		
		// CREATE NEW OBJECT
		pCounty = new veltemexCountiesFrame( stStruct, notifier );
    }        
    
    /*
     * METHOD SEARCHES FOR/READS A PC FILE
     */
    private void searchPC()
    {
    	// Dispatches on the file format chosen by the PC radio buttons; any other value does
    	// nothing.
    	switch( iByASCII )
    	{
    		case _XML:	this.getXMLPath();	break;
    		case _CSV:	this.getCSVPath();	break;
    	}	    	
    }    
    
    /*
     * METHOD LOADS THE DATA INTO A PLOT
     */
    private void loadData()
    {
    	// PLOT
    	if( plot != null )
    		plot.close();
    	// Any open plot window is closed first. The table is then parsed by setData(), passed
    	// through productionUtility.transfer, kept in stList, and handed to a new productionFrame.
    	plot = null;   	
    	
		// GET DATA
    	stList = productionUtility.transfer( this.setData() );
    	
    	// CREATE NEW FRAME
    	plot = new productionFrame( stList );
    }
            
    /*
     * ACTION EVENT HANDLING
     */
	public void actionPerformed(ActionEvent e)
	{				
		///////////////
		// RADIO BUTTONS
		///////////////		
					
	    // RADIO BUTTONS
		if( e.getSource() == this.rbByLease )
			iByType = LEASE;
		if( e.getSource() == this.rbByField )
			iByType = FIELD;
		if( e.getSource() == this.rbByCounty )
			iByType = COUNTY;
		if( e.getSource() == this.rbByOperator )
			iByType = OPERATOR;
		// Pressing btnKGS or btnPC acts on the choice recorded by the radio buttons above, while
		// selecting a radio button alone loads nothing.
		if( e.getSource() == this.btnKGS )
			this.search();	
		if( e.getSource() == this.rbByXML )
			iByASCII = _XML;
		if( e.getSource() == this.rbByCSV )
			iByASCII = _CSV;
		if( e.getSource() == this.btnPC )
			this.searchPC();
		// These four set iType, which setButtons then reflects in the name label.
		if( e.getSource() == this.rbLease )
			iType = LEASE;
		if( e.getSource() == this.rbField )
			iType = FIELD;
		if( e.getSource() == this.rbCounty )
			iType = COUNTY;
		if( e.getSource() == this.rbOperator )
			iType = OPERATOR;
					
		//////////
		// TABLE
		//////////
		
		// TABLE
		if( pTable != null )
		{
			// Table edits run only while the table exists. setButtons runs after every event and
			// before the Exit check, so it still has its components, which close() later nulls.
			if( e.getSource() == btnAddRow )
				pTable.addRow();
			if( e.getSource() == btnRemoveRow )
				pTable.deleteRow();
			// Sorting rebuilds the whole table through sortData: the table is parsed into a list,
			// bubble-sorted, and reloaded with setData(list).
			if( e.getSource() == btnSortData )
				this.sortData();
		}
	
		// LOAD DATA
		if( e.getSource() == btnContinue )
			this.loadData();
		
		// CLEAR
		if( e.getSource() == btnClear )
			this.clear();
		
		// SET BUTTONS
		this.setButtons();
				
		///////////////
		// COMMANDS
		///////////////
		
		// EXIT EVENT
		if( e.getSource() == btnExit )
			this.close();
	}
	
	/**
	 * Handles messages from the child frames sent through notifier. obj must be a non-null String,
	 * since it is cast and copied without checks. Each message is acted on only while the matching
	 * child frame is still open: the key or list is taken, the child is closed and cleared, and
	 * the data is loaded.
	 */
	public void update(Observable observable, Object obj)
	{	
		// LOCAL VARIALBES
		String sValue = new String( (String)obj );
				
		// KGS INFORMATION SELECTED
		if( sValue.equals( "Information Data Selected" ) == true )
			if( pKGS != null )
			{
				// GET INFORMATION
				sKID = new String( pKGS.getKID() );
				
				// CLEAN UP
				pKGS.close();
				// The info frame is closed and cleared before the query runs, so a repeated
				// notification finds pKGS null and is ignored.
				pKGS = null;
				
				// GET DATA
				this.getData( iKGSType );
			}
		
		// COUNTY SELECTED
		if( sValue.equals( "County Data Selected" ) == true )
			if( pCounty != null )
			{
				// GET INFORMATION
				sKID = new String( pCounty.getKID() );
				
				// CLEAN UP
				pCounty.close();
				// The key goes to a COUNTY query whatever iKGSType or the By buttons hold.
				pCounty = null;
				
				// GET DATA
				this.getData( COUNTY );
			}	
		
		// PRODUCTION CSV FILE LOADED
		if( sValue.equals( "Production CSV File Loaded" ) == true )
			if( pCSV != null )
			{
				// GET DATA
				stList = productionUtility.copyList( pCSV.getData() );
			
				// CLEAN UP
				pCSV.close();
				// The mapping frame is closed once its list has been taken, and setData(list) then
				// fills the table and deletes that list.
				pCSV = null;
				
				// SET DATA
		  		this.setData( stList );  		
			}				
	}
}
