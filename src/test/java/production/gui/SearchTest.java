/*
 * Runs the data server searches of the Load Data window. A search by name or by township, range
 * and section lists leases or fields in an info window, and a county search lists counties. Select
 * closes the list and loads the chosen item's production, key, DOR, name and type into the search
 * window. The server is started before each window is built.
 */
package production.gui;

import static org.junit.Assert.*;
import static testutil.Swing.*;

import cmn.cmnStruct;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import testutil.DataServer;
import veltemex.gui.veltemexCountiesFrame;
import veltemex.gui.veltemexCountiesTable;
import veltemex.gui.veltemexInfoFrame;
import veltemex.gui.veltemexInfoTable;

/** Jobs 4 to 6: the data server searches of the Load Data window. */
public class SearchTest {
    private productionSearchFrame frame;

    @Before
    public void open() throws Exception {
        DataServer.start();
        edt(() -> frame = new productionSearchFrame(new cmnStruct()));
    }

    @After
    public void close() throws Exception {
        closeAll();
    }

    /**
     * Picks the search type radio button, then presses the server button on the event thread.
     */
    private void search(String by) throws Exception {
        click(frame, by);
        JButton server = (JButton) get(frame, "btnKGS");
        edt(() -> server.doClick());
    }

    private JTable table(java.awt.Container c) {
        return find(c, JTable.class, null);
    }

    @Test
    public void byNameListsMatchesAndSelectLoadsProduction() throws Exception {
        search("By Field");
        veltemexInfoFrame info = showing(veltemexInfoFrame.class);
        // Searching with an empty name brings up a dialog with the info reader's error message,
        // and Select stays disabled with nothing listed.
        assertTrue(dialog(() -> click(info, "Search")).startsWith("ReadInfoXMLFile"));
        assertFalse(find(info, JButton.class, "Select").isEnabled());
        // The empty text field is the name box.
        type(find(info, JTextField.class, ""), "creek");
        click(info, "Search");
        assertEquals(1, table(info).getRowCount());
        // Only HOLLOW CREEK matches "creek"; its name is in column 4.
        assertEquals("HOLLOW CREEK", table(info).getValueAt(0, 4));
        veltemexInfoTable matches = (veltemexInfoTable) get(info, "pTable");
        edt(() -> table(info).clearSelection());
        // With no row selected, the table returns key "0" and no row data.
        assertEquals("0", matches.getKID());
        assertNull(matches.getRowData());
        edt(() -> table(info).setRowSelectionInterval(0, 0));
        click(info, "Select");
        assertFalse(info.isDisplayable());
        // Select closes the list and loads key 2001 into the window, with the Field type chosen.
        assertEquals("KGS Primary KEY: 2001", ((JLabel) get(frame, "lblKEY")).getText());
        assertNotNull(find(frame, JTextField.class, "HOLLOW CREEK"));
        assertTrue(find(frame, JRadioButton.class, "Field").isSelected());
        // The table ends with 144 rows (6 * 12 * 2).
        assertEquals(6 * 12 * 2, table(frame).getRowCount());
    }

    @Test
    public void byTownshipRangeSectionListsTheLeasesThere() throws Exception {
        search("By Lease");
        veltemexInfoFrame info = showing(veltemexInfoFrame.class);
        click(info, "Township Range Section");
        type((JTextField) get(info, "txtTownship"), "12");
        type((JTextField) get(info, "txtRange"), "18");
        type((JTextField) get(info, "txtSection"), "4");
        // Only the range direction is clicked, yet the township column shows 12S.
        click(info, "W");
        click(info, "Search");
        JTable leases = table(info);
        assertEquals(2, leases.getRowCount());
        // The key is in column 0 and the name in column 2.
        assertEquals("1001", leases.getValueAt(0, 0));
        assertEquals("CARTER UNIT", leases.getValueAt(1, 2));
        assertEquals("12S", leases.getValueAt(1, 5));
        edt(() -> leases.setRowSelectionInterval(1, 1));
        click(info, "Select");
        assertNotNull(find(frame, JTextField.class, "CARTER UNIT"));
        // The second lease's DOR comes through to the search window.
        assertEquals("DOR: 15302", ((JLabel) get(frame, "lblDOR")).getText());
    }

    @Test
    public void byCountyListsCountiesAndSelectLoadsTheCounty() throws Exception {
        search("By County");
        veltemexCountiesFrame counties = showing(veltemexCountiesFrame.class);
        JTable list = table(counties);
        assertEquals(2, list.getRowCount());
        // The county code is in column 0; the second county's code is 51.
        assertEquals("51", list.getValueAt(1, 0));
        veltemexCountiesTable countiesTable = (veltemexCountiesTable) get(counties, "pTable");
        edt(() -> list.clearSelection());
        // As with the info table, no selection gives code "0" and no row data.
        assertEquals("0", countiesTable.getCode());
        assertNull(countiesTable.getRowData());
        edt(() -> list.setRowSelectionInterval(1, 1));
        click(counties, "Select");
        assertNotNull(find(frame, JTextField.class, "LONE PINE"));
        assertTrue(find(frame, JRadioButton.class, "County").isSelected());
        // The loaded county's first record is from 2005.
        assertEquals("2005", table(frame).getValueAt(0, 0));
    }
}
