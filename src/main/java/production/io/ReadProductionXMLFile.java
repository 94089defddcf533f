package production.io;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import cmn.cmnString;

import production.productionListStruct;
import production.productionStruct;

/**
 * Reads a production XML document from a file on the PC (iType 0) or a URL (iType 1):
 * <production kid="" dor="" type="" name="" app="" by=""> holding one
 * <row year="" month="" quarter="" product="" output="" wells=""/> per record.
 */
public class ReadProductionXMLFile {
	private int iType = 0;
	private String sError = "";

	public ReadProductionXMLFile(int iType) {
		this.iType = iType;
	}

	// Returns the list, or null when the document can't be read or holds no record.
	public productionListStruct Process(String sPath) {
		productionListStruct stList = null;
		// Cleared on every call, so GetError tells only about the last one.
		sError = "";
		try {
			Document doc = null;
			// Any iType other than 0 reads a URL; the stream is closed even when parsing fails.
			try (InputStream in = (iType == 0) ? new FileInputStream(sPath) : new URL(sPath).openStream()) {
				doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
			}
			Element header = doc.getDocumentElement();
			// Finds row elements at any depth, in document order.
			NodeList rows = header.getElementsByTagName("row");
			if (rows.getLength() == 0) {
				sError = "No production data in " + sPath;
				return null;
			}
			stList = new productionListStruct();
			// A missing attribute reads as "", so these fields are never null.
			stList.sKID = header.getAttribute("kid");
			stList.sID = header.getAttribute("dor");
			stList.sType = header.getAttribute("type");
			stList.sName = header.getAttribute("name");
			stList.sApp = header.getAttribute("app");
			stList.sBy = header.getAttribute("by");
			stList.iCount = rows.getLength();
			stList.stItem = new productionStruct[stList.iCount];
			for (int i = 0; i < stList.iCount; i++) {
				Element row = (Element) rows.item(i);
				productionStruct st = new productionStruct();
				// Missing or non-numeric values become 0.
				st.iYear = cmnString.stringToInt(row.getAttribute("year"));
				st.iMonth = cmnString.stringToInt(row.getAttribute("month"));
				st.iQuarter = cmnString.stringToInt(row.getAttribute("quarter"));
				st.sProduct = row.getAttribute("product");
				st.data = cmnString.stringToDouble(row.getAttribute("output"));
				st.iSources = cmnString.stringToInt(row.getAttribute("wells"));
				// A decimal year from the month, else the quarter, else the whole year; 0 means
				// not given.
				st.date = st.iYear;
				if (st.iMonth > 0) {
					st.date = productionCSVFile.getDateByYearMonth(st.iYear, st.iMonth);
				} else if (st.iQuarter > 0) {
					st.date = productionCSVFile.getDateByYearQuarter(st.iYear, st.iQuarter);
				}
				stList.stItem[i] = st;
			}
		}
		catch (Exception e) {
			// Any failure drops the partly built list.
			sError = "ReadProductionXMLFile.Process(): " + e.toString();
			stList = null;
		}
		return stList;
	}

	public String GetError() {
		return sError;
	}
}
