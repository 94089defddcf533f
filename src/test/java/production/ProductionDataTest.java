/*
 * Checks the list rules that the windows rest on. Copies are deep, so a record or list keeps its
 * values after its source is deleted. delete can run twice. The number parsers accept a sign and
 * one decimal point, and give 0 for text that isn't a number.
 */
package production;

import static org.junit.Assert.*;

import cmn.cmnString;

import org.junit.Test;

/** The rules of the production lists and of the number checks that the jobs rest on. */
public class ProductionDataTest {

    @Test
    public void copiesOutliveTheirDeletedSourceAndDeleteTwiceIsSafe() {
        productionStruct st = new productionStruct();
        st.sProduct = "OIL";
        st.date = 2005.167;
        productionListStruct list = productionUtility.add(st, null);
        // add stored a copy, so clearing the original's product below leaves the list's record
        // intact.
        st.delete();
        assertEquals("OIL", list.stItem[0].sProduct);
        list.sName = "ADAMS A";
        productionListStruct copy = productionUtility.copyList(list);
        productionListStruct moved = productionUtility.transfer(copy);
        // transfer empties the list it copied from, while moved keeps the name, count and date.
        assertNull(copy.stItem);
        list.delete();
        list.delete();
        assertEquals(0, list.iCount);
        assertEquals("ADAMS A", moved.sName);
        assertEquals(1, moved.iCount);
        assertEquals(2005.167, moved.stItem[0].date, 0.0);
    }

    @Test
    public void numbersAreSignedWholeOrDecimal() {
        assertTrue(cmnString.isNumeric("-12.5"));
        assertTrue(cmnString.isNumeric("+3"));
        assertFalse(cmnString.isNumeric(""));
        assertFalse(cmnString.isNumeric("12a"));
        assertFalse(cmnString.isNumeric("1.2.3"));
        // Non-numeric text converts to 0, as does a lone sign.
        assertEquals(0, cmnString.stringToInt("abc"));
        assertEquals(0.0, cmnString.stringToDouble("-"), 0.0);
        assertEquals(2005, cmnString.stringToInt("2005"));
    }
}
