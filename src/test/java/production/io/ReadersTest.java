/*
 * Covers the readers' failure and empty cases, and how the CSV reader splits a line. A missing
 * file gives null and an error text from both readers. A production document with no record gives
 * null. An info document with no row gives an empty list and no error. A quoted CSV field keeps
 * its commas and loses its quotes.
 */
package production.io;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import veltemex.io.ReadInfoXMLFile;
import veltemex.veltemexInfoListStruct;

/** The readers' error paths, and the CSV split of quoted and empty fields. */
public class ReadersTest {

    @Test
    public void missingFileOrNoRecordGivesNoList() throws Exception {
        ReadProductionXMLFile production = new ReadProductionXMLFile(0);
        assertNull(production.Process("/no/such/file.xml"));
        assertTrue(production.GetError().length() > 0);
        File empty = File.createTempFile("empty", ".xml");
        empty.deleteOnExit();
        Files.writeString(empty.toPath(), "<production kid=\"1\" type=\"LEASE\"></production>");
        // Unlike the info reader below, the production reader returns null for a document without
        // records.
        assertNull(production.Process(empty.getPath()));

        ReadInfoXMLFile info = new ReadInfoXMLFile(0);
        assertNull(info.Process("/no/such/file.xml"));
        assertTrue(info.GetError().length() > 0);
        Files.writeString(empty.toPath(), "<info></info>");
        veltemexInfoListStruct none = info.Process(empty.getPath());
        // With no row elements, Process builds a list of count 0, and sError stays empty because
        // it is reset on each call.
        assertEquals(0, none.iCount);
        assertEquals("", info.GetError());
    }

    @Test
    public void quotedFieldsKeepTheirCommasAndAnEmptyFirstFieldIsKept() {
        assertArrayEquals(new String[] {"2005", "1,250", "OIL", "3"},
            productionCSVFile.splitDataLine("2005,\"1,250\",OIL,3", ","));
        // A leading comma yields an empty first field, not a shorter array.
        assertArrayEquals(new String[] {"", "2010", "OIL"}, productionCSVFile.splitDataLine(",2010,OIL", ","));
        // Text after a closing quote, here a space, stays part of the field.
        assertArrayEquals(new String[] {"ADAMS, A ", "2011", "OIL"},
            productionCSVFile.splitDataLine("\"ADAMS, A\" ,2011,OIL", ","));
        // An unclosed quote takes the rest of the line, commas included, as one field.
        assertArrayEquals(new String[] {"2012", "ADAMS, A,OIL"}, productionCSVFile.splitDataLine("2012,\"ADAMS, A,OIL", ","));
    }
}
