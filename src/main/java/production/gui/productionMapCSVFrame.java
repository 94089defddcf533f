package production.gui;

import cmn.cmnString;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import production.io.productionCSVFile;
import production.productionListStruct;
import production.productionTools;

/**
 * Maps the columns of a CSV file to the production fields and loads the file. It shows the
 * file's first two lines and asks, for each field, which column holds it (1-based, 0 for not in
 * the file) and on which row the data starts.
 */
public class productionMapCSVFrame extends JFrame implements ActionListener {
	private Observable notifier = null;
	private int iWorkspace = 1;				// 0 a URL, 1 a file on the PC ("FILE")
	private String sDirectory = "";
	private String sFile = "";
	private productionListStruct stList = null;

	private JTextField[] txtColumns = new JTextField[ productionTools.CURVES.length ];
	/**
	 * Data starts on row 2 by default, leaving row 1 to a header.
	 */
	private JTextField txtFirstRow = new JTextField( "2" );
	private JButton btnLoad = new JButton( "Load" );
	private JButton btnClose = new JButton( "Close" );

	public productionMapCSVFrame( Observable notifier, String sType, String sDirectory, String sFile ) {
		this.notifier = notifier;
		// Any type other than "FILE" is read as a URL.
		this.iWorkspace = sType.equals( "FILE" ) ? 1 : 0;
		this.sDirectory = sDirectory;
		this.sFile = sFile;

		// SHOW THE FIRST TWO LINES, OR THE ERROR WHEN THE FILE CAN'T BE READ
		productionCSVFile pCSV = open();
		// On error the frame stays empty and is never shown.
		if( pCSV.getErrorID() != 0 ) {
			JOptionPane.showMessageDialog( null, pCSV.getError(), "ERROR", JOptionPane.ERROR_MESSAGE );
			return;
		}
		// Only the preview lines are read here; the file is opened again for the load.
		pCSV.get2Rows();
		pCSV.Close();

		JPanel pnlLines = new JPanel( new GridLayout( 3, 1 ) );
		pnlLines.setBorder( BorderFactory.createTitledBorder( "First Two Lines of the File" ) );
		pnlLines.add( new JLabel( sDirectory + sFile ) );
		pnlLines.add( new JLabel( "1: " + pCSV.getLine1() ) );
		pnlLines.add( new JLabel( "2: " + pCSV.getLine2() ) );

		// ONE COLUMN NUMBER PER FIELD, IN THE ORDER OF THE TABLE
		JPanel pnlColumns = new JPanel( new GridLayout( 0, 2 ) );
		pnlColumns.setBorder( BorderFactory.createTitledBorder( "Column Number (0 = Not in File)" ) );
		for( int i=0; i<txtColumns.length; i++ ) {
			// Field i defaults to column i + 1, so a file in table order needs no changes.
			txtColumns[i] = new JTextField( "" + ( i + 1 ) );
			pnlColumns.add( new JLabel( productionTools.CURVES[i][0] ) );
			pnlColumns.add( txtColumns[i] );
		}
		pnlColumns.add( new JLabel( "Data Starts on Row" ) );
		pnlColumns.add( txtFirstRow );

		JPanel pnlButtons = new JPanel();
		btnLoad.addActionListener( this );
		btnClose.addActionListener( this );
		pnlButtons.add( btnLoad );
		pnlButtons.add( btnClose );

		this.setTitle( "Map CSV Columns" );
		this.getContentPane().add( pnlLines, BorderLayout.NORTH );
		this.getContentPane().add( pnlColumns, BorderLayout.CENTER );
		this.getContentPane().add( pnlButtons, BorderLayout.SOUTH );
		this.pack();
		this.setLocationRelativeTo( null );
		this.setVisible( true );
	}

	private productionCSVFile open() {
		productionCSVFile pCSV = new productionCSVFile();
		pCSV.Open( iWorkspace, sDirectory, sFile );
		return pCSV;
	}

	// READS THE FILE WITH THE MAPPED COLUMNS
	private void load() {
		int[] iColumns = new int[ txtColumns.length ];
		// Text that is not a number gives 0, meaning not in the file; "2.9" gives column 2.
		for( int i=0; i<iColumns.length; i++ )
			iColumns[i] = cmnString.stringToInt( txtColumns[i].getText() );

		// A new reader each time, so Load can be pressed again after changing the columns.
		productionCSVFile pCSV = open();
		pCSV.getData( cmnString.stringToInt( txtFirstRow.getText() ), iColumns );
		pCSV.Close();
		// The list read by the call above.
		stList = pCSV.getData();

		// Observers fetch the list through getData, and close() clears it, so it must be taken
		// before the frame closes.
		if( notifier != null )
			notifier.notifyObservers( new String( "Production CSV File Loaded" ) );
	}

	public productionListStruct getData() {
		return stList;
	}

	public void close() {
		notifier = null;
		stList = null;
		this.dispose();
	}

	public void actionPerformed( ActionEvent e ) {
		if( e.getSource() == btnLoad )
			this.load();
		if( e.getSource() == btnClose )
			this.close();
	}
}
