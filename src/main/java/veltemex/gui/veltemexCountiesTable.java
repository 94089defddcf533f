package veltemex.gui;

import gui.guiTable;

import veltemex.veltemexInfoListStruct;
import veltemex.veltemexInfoStruct;

import javax.swing.JScrollPane;

/**
 * Builds and manages the table used to browse county lookup results.
 */
public class veltemexCountiesTable
    {
    //Class Variables
    private int iRows = 0;    
    private int iColumns = 2;
    private String[] sColumn = {"Code", "County"};
    private Object[][] oData = null;
    private guiTable pTable = null;
    //County List
    private veltemexInfoListStruct st = null;
    //Data Change Flag
    private int iChange = 0;
    
    //Constructor: No data
    public veltemexCountiesTable() {
        //Create Table
        pTable = new guiTable(0, iColumns, sColumn);
        //Resize the code column
        pTable.resizeColumn(0, 5);
    }
    //Constructor
    public veltemexCountiesTable(veltemexInfoListStruct st) {
        
        this.st = st;
        //Make sure there is data
        this.populateList();
        //Create panel
        if (iRows > 0){
            //Create Table
            pTable = new guiTable(0, iRows, iColumns, sColumn, oData);
        }
        else {
            //Create Table
            pTable = new guiTable(0, iColumns, sColumn);      
        }
        //Resize the code column
        pTable.resizeColumn(0, 5);
        
        // populateList always reports one placeholder row for an empty list, so iRows is cleared
        // here to keep getTotalRows at 0.
        if (iChange == 0) iRows = 0;
        //Set selected item.
        if (iRows > 0) pTable.setSelectedRow(0);
       
    }

    //Delete
    public void close(){
        sColumn = null;
        oData = null;
        pTable = null;
    }
    
    //Populate list
    private void populateList(){
        
        int iRow = 0;
        int iCol = 0;
        
        iChange = 0;
        //Assume empty table
        iRows = 1;
        oData = new String[1][iColumns];
        for (int i = 0;i < iColumns;i++) oData[0][i] = new String("");        

        if (st != null && st.iCount > 0){
            
            //Allow rows to be removed
            iChange = 1;            
            //Populate Known Data
            iRow = 0;
            // Each row gets the numeric county code as text and then the county name.
            oData = new Object[st.iCount][iColumns];
            for (int i = 0;i < st.iCount;i++){
                //County code
                oData[iRow][iCol++] = new String(""+st.stItem[i].iCounty);
                //County name
                oData[iRow][iCol++] = new String(st.stItem[i].sCounty);
                //Reset column and increase row
                iCol = 0;
                iRow++;
            }
            iRows = iRow;
        }
    }

    //Set data
    public void setData(veltemexInfoListStruct st){
        
        this.st = st;
        //Remove all rows
        //Add rows to table
        this.populateList();
        pTable.reload(iRows, oData);

        // Same placeholder correction as in the constructor, so the Select button stays disabled
        // for an empty result.
        if (iChange == 0) iRows = 0;
        //Set selected item.
        if (iRows > 0) pTable.setSelectedRow(0);
    }
    
    //Create routine to return total rows in the table
    public int getTotalRows(){
        return iRows;
    }
    
    //Create routine to return row
    public int getRow(){
        return pTable.getSelectedRow();
    }
    
    //Create routine to return the selected county data
    public veltemexInfoStruct getRowData(){
        veltemexInfoStruct pData = null;
        int iRow = pTable.getSelectedRow();
        // The placeholder row, or no selection, gives null.
        if ((iRows > 0) && (iRow > -1))
            pData = this.st.stItem[iRow];
        return pData;
    }
    
    //Create routine to return code
    public String getCode(){
        String sCode = "0";
        // The placeholder row, or no selection, keeps the default "0".
        veltemexInfoStruct pData = getRowData();
        if (pData != null)
            sCode = new String(""+ pData.iCounty);
        return sCode;
    }
    
    //Routine to return all of the county data
    public veltemexInfoListStruct getAllData(){
        return st;
    }
    
    //Return table
    public JScrollPane getScrollPane() {
        return pTable.getScrollPane();
    }    
}
