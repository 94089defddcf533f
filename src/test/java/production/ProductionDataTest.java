package production;

import static org.junit.Assert.*;

import cmn.cmnString;

import org.junit.Test;

/** The rules of the production lists and of the number checks that the jobs rest on. */
public class ProductionDataTest {

    private static productionStruct record(int year, int month, double date) {
        productionStruct st = new productionStruct();
        st.iYear = year;
        st.iMonth = month;
        st.sProduct = "OIL";
        st.date = date;
        return st;
    }

    @Test
    public void copiesOutliveTheirDeletedSourceAndDeleteTwiceIsSafe() {
        productionStruct st = record(2005, 2, 2005.167);
        productionListStruct list = productionUtility.add(st, null);
        st.delete();
        assertEquals("OIL", list.stItem[0].sProduct);
        list.sName = "ADAMS A";
        productionListStruct copy = productionUtility.copyList(list);
        productionListStruct moved = productionUtility.transfer(copy);
        assertNull(copy.stItem);
        list.delete();
        list.delete();
        assertEquals(0, list.iCount);
        assertEquals("ADAMS A", moved.sName);
        assertEquals(1, moved.iCount);
        assertEquals(2005.167, moved.stItem[0].date, 0.0);
    }

    @Test
    public void bubbleSortPutsTheOldestFirst() {
        productionListStruct list = null;
        list = productionUtility.add(record(2006, 1, 2006.084), list);
        list = productionUtility.add(record(2005, 0, 2005), list);
        list = productionUtility.add(record(2005, 12, 2006.0), list);
        list = productionUtility.bubbleSort(list);
        assertEquals(2005, list.stItem[0].iYear);
        assertEquals(12, list.stItem[1].iMonth);
        assertEquals(2006, list.stItem[2].iYear);
        assertNull(productionUtility.bubbleSort(null));
    }

    @Test
    public void numbersAreSignedWholeOrDecimal() {
        assertTrue(cmnString.isNumeric("-12.5"));
        assertTrue(cmnString.isNumeric("+3"));
        assertFalse(cmnString.isNumeric(""));
        assertFalse(cmnString.isNumeric("12a"));
        assertFalse(cmnString.isNumeric("1.2.3"));
        assertEquals(0, cmnString.stringToInt("abc"));
        assertEquals(0.0, cmnString.stringToDouble("-"), 0.0);
        assertEquals(2005, cmnString.stringToInt("2005"));
    }
}
