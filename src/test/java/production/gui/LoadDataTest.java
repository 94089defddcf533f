/*
 * Drives the Load Data window. Records are filled from an XML file, or from a CSV file through the
 * column-mapping window. The table buttons add, sort, remove and clear rows, and Plot Data hands
 * the table to a plot window. The table is found once in setup, and the tests read its cells as
 * strings: column 0 is the year, 1 the month, 3 the product and 4 the output. Outputs come back
 * with a decimal point, so 700 reads as "700.0".
 */
package production.gui;

import static org.junit.Assert.*;
import static testutil.Swing.*;

import cmn.cmnStruct;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import production.plot.productionPlotStruct;

/** Jobs 7 to 10 and 15: the Load Data window's files, table and buttons. */
public class LoadDataTest {
    private productionSearchFrame frame;
    private JTable table;

    @Before
    public void open() throws Exception {
        // Each test gets a fresh window, built on the event thread.
        edt(() -> frame = new productionSearchFrame(new cmnStruct()));
        table = find(frame, JTable.class, null);
    }

    @After
    public void close() throws Exception {
        closeAll();
    }

    private String cell(int row, int column) {
        return (String) table.getValueAt(row, column);
    }

    @Test
    public void xmlFileFillsTableNameKeyDorAndType() throws Exception {
        // lease.xml holds eight records, and the first is from 2001 with an output of 120000.
        edt(() -> frame.readXML(resourceDir(), "lease.xml"));
        assertEquals(8, table.getRowCount());
        assertEquals("2001", cell(0, 0));
        assertEquals("120000.0", cell(0, 4));
        assertNotNull(find(frame, JTextField.class, "TEST LEASE"));
        assertEquals("KGS Primary KEY: 1001", ((JLabel) get(frame, "lblKEY")).getText());
        assertEquals("DOR: 15234", ((JLabel) get(frame, "lblDOR")).getText());
        assertTrue(find(frame, JRadioButton.class, "Lease").isSelected());
    }

    @Test
    public void csvMappingLoadFillsTableSortedByDate() throws Exception {
        File csv = File.createTempFile("production", ".csv");
        csv.deleteOnExit();
        Files.writeString(csv.toPath(), "Product,Year,Month,BBL\nOIL,2006,3,500\nOIL,2005,11,700\n");
        // The mapping window is put in place of the search window's own and is given the same
        // notifier, so its Load reaches this window's table.
        edt(() -> set(frame, "pCSV", new productionMapCSVFrame(
                (java.util.Observable) get(frame, "notifier"), "FILE", csv.getParent() + "/", csv.getName())));
        productionMapCSVFrame map = (productionMapCSVFrame) get(frame, "pCSV");
        // Year in column 2, month 3, no quarter, product 1, output 4, no wells; set from the
        // last field back, while the fields before still show their defaults 1 to 6
        String[] columns = {"2", "3", "0", "1", "4", "0"};
        for (int i = columns.length - 1; i >= 0; i--) {
            String value = columns[i];
            // Fields are found by the text they show, and a value typed into a later field can
            // match an earlier field's default; for example, field 5 gets 4 while field 4 still
            // shows 4.
            JTextField field = find(map, JTextField.class, "" + (i + 1));
            edt(() -> field.setText(value));
        }
        click(map, "Load");
        // Load is expected to close the mapping window.
        assertFalse(map.isDisplayable());
        assertEquals(2, table.getRowCount());
        // The file lists 2006-3 before 2005-11, but the table shows 2005-11 first, so rows are
        // sorted by date.
        assertEquals("2005", cell(0, 0));
        assertEquals("11", cell(0, 1));
        assertEquals("OIL", cell(0, 3));
        assertEquals("700.0", cell(0, 4));
        assertEquals("2006", cell(1, 0));
    }

    @Test
    public void tableButtonsAddSortRemoveAndClear() throws Exception {
        edt(() -> frame.readXML(resourceDir(), "lease.xml"));
        click(frame, "Add Row");
        assertEquals(9, table.getRowCount());
        String[] typed = {"2000", "1", "0", "OIL", "800", "2"};
        for (int c = 0; c < typed.length; c++) {
            int column = c;
            // Row 8 is the empty row that Add Row appended to the eight from the file.
            edt(() -> table.setValueAt(typed[column], 8, column));
        }
        click(frame, "Sort Data");
        // The year 2000 sorts ahead of the file's 2001, so the typed row moves to the top.
        assertEquals("2000", cell(0, 0));
        assertEquals("800.0", cell(0, 4));
        edt(() -> table.setRowSelectionInterval(0, 0));
        click(frame, "Remove Row");
        assertEquals(8, table.getRowCount());
        // Removing the selected top row brings back the file's first record.
        assertEquals("2001", cell(0, 0));
        click(frame, "Clear");
        assertEquals(0, table.getRowCount());
        // With no rows left, Plot Data is disabled.
        assertFalse(find(frame, javax.swing.JButton.class, "Plot Data").isEnabled());
    }

    @Test
    public void plotDataTakesTheCellBeingTypedAndExitClosesAll() throws Exception {
        edt(() -> frame.readXML(resourceDir(), "lease.xml"));
        // The cell is only being edited, not committed, when Plot Data is clicked, and the plot
        // must still show the typed 240000.
        edt(() -> {
            table.editCellAt(0, 4);
            ((JTextField) table.getEditorComponent()).setText("240000");
        });
        click(frame, "Plot Data");
        productionFrame plot = showing(productionFrame.class);
        productionPlotStruct st = (productionPlotStruct) get(plot, "stPlot");
        assertEquals(2001, st.iTime[0]);
        assertEquals(240000.0, st.dProduction[0], 0.0);
        click(frame, "Exit");
        assertFalse(frame.isDisplayable());
        // Exit must close the plot window it opened as well as itself.
        assertFalse(plot.isDisplayable());
    }
}
