package gui;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * A read-only JTable in a scroll pane, reloaded with rows of data.
 */
public class guiTable {
	private DefaultTableModel pModel = null;
	private JTable pTable = null;
	private JScrollPane pScroll = null;

	// iMode is the ListSelectionModel selection mode: 0 selects a single row.
	public guiTable(int iMode, int iColumns, String[] sColumn) {
		// Starts with no rows; with iRows 0 the data array is never read, so null is accepted.
		this(iMode, 0, iColumns, sColumn, null);
	}

	public guiTable(int iMode, int iRows, int iColumns, String[] sColumn, Object[][] oData) {
		// No cell can be edited, whatever the data.
		pModel = new DefaultTableModel(sColumn, 0) {
			public boolean isCellEditable(int iRow, int iColumn) {
				return false;
			}
		};
		pTable = new JTable(pModel);
		pTable.setSelectionMode(iMode);
		pScroll = new JScrollPane(pTable);
		reload(iRows, oData);
	}

	// Sets the column's width to iChars characters.
	public void resizeColumn(int iColumn, int iChars) {
		// Uses the width of the digit zero in the table font; 10 characters at 7 pixels give 70.
		int iCharWidth = pTable.getFontMetrics(pTable.getFont()).charWidth('0');
		pTable.getColumnModel().getColumn(iColumn).setPreferredWidth(iChars * iCharWidth);
	}

	public void showHorScroll(boolean bShow) {
		// With resizing off the columns keep their widths, so a wide table scrolls sideways.
		pTable.setAutoResizeMode(bShow ? JTable.AUTO_RESIZE_OFF : JTable.AUTO_RESIZE_ALL_COLUMNS);
	}

	/**
	 * Only the first iRows rows of oData are shown, and oData must hold at least that many.
	 */
	public void reload(int iRows, Object[][] oData) {
		pModel.setRowCount(0);
		for (int i = 0; i < iRows; i++) {
			pModel.addRow(oData[i]);
		}
	}

	public void setSelectedRow(int iRow) {
		pTable.setRowSelectionInterval(iRow, iRow);
	}

	public int getSelectedRow() {
		return pTable.getSelectedRow();
	}

	public JScrollPane getScrollPane() {
		return pScroll;
	}
}
