package production.gui;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The editable production table of the Load Data window, in productionSearchFrame's column
 * order _YEAR to _WELLS.
 */
public class productionTable {
	private static final String[] COLUMNS = {"Year", "Month", "Quarter", "Product", "Output", "Wells"};

	/**
	 * The default model lets every cell be edited.
	 */
	private DefaultTableModel pModel = new DefaultTableModel( COLUMNS, 0 );
	private JTable pTable = new JTable( pModel );
	private JScrollPane pScroll = new JScrollPane( pTable );

	public JScrollPane getScrollPane() {
		return pScroll;
	}

	// null empties the table.
	public void setData( String[][] saTable ) {
		pModel.setRowCount( 0 );
		if( saTable != null ) {
			for( int i=0; i<saTable.length; i++ )
				pModel.addRow( saTable[i] );
		}
	}

	// Every row with its cells as text, "" for an empty cell, an edit in progress included.
	public String[][] getStringData() {
		// Ends an edit in progress so the typed value is in the model before it is read.
		if( pTable.isEditing() )
			pTable.getCellEditor().stopCellEditing();
		// Six cells per row in COLUMNS order.
		String[][] saTable = new String[ pModel.getRowCount() ][ COLUMNS.length ];
		for( int i=0; i<saTable.length; i++ ) {
			for( int j=0; j<COLUMNS.length; j++ ) {
				Object oValue = pModel.getValueAt( i, j );
				saTable[i][j] = ( oValue == null ) ? "" : oValue.toString();
			}
		}
		return saTable;
	}

	public int getRowCount() {
		return pModel.getRowCount();
	}

	public void addRow() {
		pModel.addRow( new String[] {"", "", "", "", "", ""} );
	}

	// Removes the selected row, nothing when none is selected.
	public void deleteRow() {
		// A view index; no sorter is set, so it is also the model row.
		int iRow = pTable.getSelectedRow();
		if( iRow > -1 ) {
			if( pTable.isEditing() )
				pTable.getCellEditor().cancelCellEditing();
			pModel.removeRow( iRow );
		}
	}

	public void close() {
		// Only empties the rows; the table stays usable.
		pModel.setRowCount( 0 );
	}
}
