package veltemex.io;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import cmn.cmnString;

import veltemex.veltemexInfoListStruct;
import veltemex.veltemexInfoStruct;

/**
 * Reads an info XML document from a file on the PC (iType 0) or a URL (iType 1): <info> holding
 * one <row .../> per lease, field, operator or county. A missing attribute keeps the default.
 */
public class ReadInfoXMLFile {
    private int iType = 0;
    private String sError = "";

    public ReadInfoXMLFile(int iType) {
        this.iType = iType;
    }

    // Returns the list (iCount 0 when nothing matched), or null when the document can't be read.
    public veltemexInfoListStruct Process(String sPath) {
        veltemexInfoListStruct stList = null;
        // Cleared on every call, so after a successful read GetError is empty.
        sError = "";
        try {
            Document doc = null;
            // Any iType but 0 reads a URL. The stream is closed once parsing ends; the rows come
            // from the parsed document.
            try (InputStream in = (iType == 0) ? new FileInputStream(sPath) : new URL(sPath).openStream()) {
                doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
            }
            // Matches row elements at any depth under the root, in document order.
            NodeList rows = doc.getDocumentElement().getElementsByTagName("row");
            stList = new veltemexInfoListStruct();
            // No rows gives an empty list with iCount 0, not null.
            stList.iCount = rows.getLength();
            stList.stItem = new veltemexInfoStruct[stList.iCount];
            for (int i = 0; i < stList.iCount; i++) {
                Element row = (Element) rows.item(i);
                veltemexInfoStruct st = new veltemexInfoStruct();
                st.sKID = get(row, "kid", st.sKID);
                st.sDOR = get(row, "dor", st.sDOR);
                st.sName = get(row, "name", st.sName);
                st.sOperator = get(row, "operator", st.sOperator);
                st.sOperator_kid = get(row, "operator_kid", st.sOperator_kid);
                st.sField = get(row, "field", st.sField);
                st.sField_kid = get(row, "field_kid", st.sField_kid);
                st.sCounty = get(row, "county", st.sCounty);
                // The default goes in as text; a value that isn't numeric comes out of stringToInt
                // as 0.
                st.iCounty = cmnString.stringToInt(get(row, "county_code", "" + st.iCounty));
                st.iTownship = cmnString.stringToInt(get(row, "township", "" + st.iTownship));
                st.sTownship = get(row, "township_dir", st.sTownship);
                st.iRange = cmnString.stringToInt(get(row, "range", "" + st.iRange));
                st.sRange = get(row, "range_dir", st.sRange);
                st.iSection = cmnString.stringToInt(get(row, "section", "" + st.iSection));
                stList.stItem[i] = st;
            }
        }
        catch (Exception e) {
            // A failure in the document or in any row drops the whole list.
            sError = "ReadInfoXMLFile.Process(): " + e.toString();
            stList = null;
        }
        return stList;
    }

    public String GetError() {
        return sError;
    }

    // The attribute's value, or the default when the row has no such attribute.
    private static String get(Element row, String sName, String sDefault) {
        return row.hasAttribute(sName) ? row.getAttribute(sName) : sDefault;
    }
}
