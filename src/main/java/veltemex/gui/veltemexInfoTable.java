/*
 * Turns a veltemexInfoListStruct into rows for an eight-column guiTable and maps the selected row
 * back to its record and KID. populateList always produces at least one row: a null or empty list
 * gives a single blank placeholder row and leaves iChange at 0. Both the second constructor and
 * setData then force iRows to 0, so callers see no rows while the blank row is displayed. iType
 * decides which columns are filled.
 */
package veltemex.gui;

import gui.guiTable;

import veltemex.veltemexInfoListStruct;
import veltemex.veltemexInfoStruct;

import javax.swing.JScrollPane;

public class veltemexInfoTable 
{
	public static final int	LEASE			= 0;		
	public static final int	FIELD			= 1;		
	public static final int	COUNTY			= 2;		
	public static final int	OPERATOR		= 3;

	private int 								iRows 	   	= 0;
	private int 								iColumns	= 8;
	private String[] 							sColumn		= {"KID","DOR","Lease","Operator","Field","Town","Range","Sec"};
	/**
	 * Character widths applied to the columns in order by resetColumnWidths. There must be
	 * iColumns entries.
	 */
	private int [] 								iColLength 	= {12,12,26,20,20,6,6,4};
	private Object[][] 							oData  	   	= null;
	private guiTable 							pTable		= null;

	private int									iType		= LEASE;
	private veltemexInfoListStruct				st			= null;
	/**
	 * Set to 1 only when populateList built rows from a non-empty list.
	 */
	private int									iChange		= 0;

	public veltemexInfoTable(int iType)
	{
		this.iType = iType;
		
		pTable = new guiTable(0,iColumns,sColumn);		
		this.resetColumnWidths();
		pTable.showHorScroll(true);
	}
	
	public veltemexInfoTable(int iType, veltemexInfoListStruct st)
	{
		this.iType = iType;
		this.st = st;
		
		this.populateList();
		
		if (iRows > 0)
			pTable = new guiTable(0,iRows, iColumns,sColumn,oData);
		else
			pTable = new guiTable(0,iColumns,sColumn);
		this.resetColumnWidths();
		pTable.showHorScroll(true);

		// The blank placeholder row stays on screen but counts as zero rows, so no row is
		// selected.
		if (iChange == 0)
			iRows = 0;	
		
		if (iRows > 0)
			pTable.setSelectedRow(0);
	}
	
	private void resetColumnWidths()
	{
		int		iC=0;
		
		for (iC = 0; iC < iColumns; iC++)
			pTable.resizeColumn(iC, iColLength[iC]);
	}		
	
	/**
	 * Leaves st in place, so getAllData still returns the last list.
	 */
	public void close()
	{
		sColumn		= null;
		iColLength 	= null;
		oData  	   	= null;
		pTable		= null;
	}
	
	/**
	 * Each record becomes one row in list order. For COUNTY no case matches, and columns 2 to 7
	 * are left unset.
	 */
	private void populateList()
	{
		int	i		= 0;
		int r 		= 0;
		int j		= 0;
		
		iChange	= 0;
		iRows 	= 1;
		
		oData = new String[1][iColumns];
		for (j = 0; j < iColumns; j++)
			oData[0][j] = new String("");
			
		if ((st != null) && (st.iCount > 0))
		{
			iChange	= 1;
			i		= 0;
			r 		= 0;

			oData = new Object[st.iCount][iColumns];
			
			for (i = 0; i < st.iCount; i++)
			{
				oData[r][0] = new String(st.stItem[i].sKID);
				oData[r][1] = new String(st.stItem[i].sDOR);
		
				switch(iType)
				{
					case LEASE:
						oData[r][2] = new String(st.stItem[i].sName);
						oData[r][3] = new String(st.stItem[i].sOperator);
						oData[r][4] = new String(st.stItem[i].sField);
						// Number and direction letter are joined, so township 12 with "S" shows
						// "12S".
						oData[r][5] = new String(""+st.stItem[i].iTownship+st.stItem[i].sTownship);
						oData[r][6] = new String(""+st.stItem[i].iRange+st.stItem[i].sRange);
						oData[r][7] = new String(""+st.stItem[i].iSection);
						break;
					
					case FIELD:
						oData[r][2] = new String("");
						oData[r][3] = new String("");
						oData[r][4] = new String(st.stItem[i].sName);
						oData[r][5] = new String("");
						oData[r][6] = new String("");
						oData[r][7] = new String("");
						break;
					
					case OPERATOR:
						oData[r][2] = new String("");
						oData[r][3] = new String(st.stItem[i].sName);
						oData[r][4] = new String("");
						oData[r][5] = new String("");
						oData[r][6] = new String("");
						oData[r][7] = new String("");
						break;
				}
				
				r++;
			}
			iRows = r;
		}
	}
	
	public void setData(veltemexInfoListStruct st)
	{
		this.st = st;
		this.populateList();
		
		// Reloads with the placeholder count of 1 before iRows is reset, so the blank row is
		// drawn.
		pTable.reload(iRows, oData);

		if (iChange == 0)
			iRows = 0;	
		
		if (iRows > 0)
			pTable.setSelectedRow(0);
	}

	public int getTotalRows()
	{
		return iRows;
	}
	
	public int getRow() 
	{
		return pTable.getSelectedRow();
	}

	public veltemexInfoStruct getRowData() 
	{
		veltemexInfoStruct st = null;
		int iRow = pTable.getSelectedRow();
		// Rows are built in list order with nothing skipped, so the selected row index maps
		// straight to stItem. The placeholder row, or no selection, gives null.
		if ((iRows > 0) && (iRow > -1))
			st = this.st.stItem[iRow];
		return st;
	}

	public String getKID() 
	{
		String 					sKID = "0";
		veltemexInfoStruct 		st = null;
		
		// The placeholder row, or no selection, keeps the default "0".
		st = getRowData();
		if (st != null)
			sKID = st.sKID;
		
		return sKID;
	}
	
	public veltemexInfoListStruct getAllData() 
	{
		return st;
	}
	
	public JScrollPane getScrollPane()
	{
		return pTable.getScrollPane();		
	}
}
