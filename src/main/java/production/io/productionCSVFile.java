package production.io;

import cmn.cmnString;

import java.math.BigDecimal;
import java.util.StringTokenizer;

import production.productionListStruct;
import production.productionStruct;
import production.productionTools;
import production.productionUtility;

import util.utilFileIO;

/**
 ** FILE: productionCSVFile.java 
 **/

public class productionCSVFile {
	private utilFileIO pFILE = null;

	private String sLine1 = "";
	private String sLine2 = "";

	private productionListStruct stList = null;
	
	private int iRows = 0;
	private int iColumns = 0;
	private int iYear = 0;
	private int iMonth = 0;
	private int iQuarter = 0;

	private int iError = 0;
	private String sError = new String("");

/**
 ** PUBLIC METHODS 
 **/

	public void Open(int iWorkspace, String sPathname, String sFilename) {
		pFILE = new utilFileIO();
		pFILE.Open(iWorkspace, 0, sPathname, sFilename);
		iError = pFILE.getErrorID();
		sError = pFILE.getError();
		iRows = 0;
		iColumns = 0;
	}

	public void Close() {
		pFILE.Close();
	}

	public void delete() {
		// After delete, getLine1, getLine2 and getError return null.
		sLine1 = null;
		sLine2 = null;
		sError = null;
		iRows = 0;
		if(pFILE != null) {
			pFILE.delete();
		}
		pFILE = null;
	}

	// Loop through the file to get the first two records and the total number of rows.
	public void get2Rows() {
		int iRowNumber = 0;
		String sTMP = "";
		if(iError == 0) {
			//loop through the file
			while(!pFILE.Next().equals("EOF")) {
				iError = pFILE.getErrorID();
				sError = pFILE.getError();
				// get the active record
				sTMP = pFILE.getString();
				// set the first row
				if(iRowNumber == 0) {
					sLine1 = new String(sTMP);
					// count how many attributes
					StringTokenizer stTokenizer = new StringTokenizer(sTMP,",");
					iColumns = stTokenizer.countTokens();
				}
				// set the second row
				if(iRowNumber == 1) {
					sLine2 = new String(sTMP);
				}
				// count the number of rows in the file
				iRowNumber++;
				iRows++;
			}
		}
	}

	// Loop through the file
	// map the attributes in each row to the Struct values.
	public void getData(int iFirstRow, int[] lColumns) {
		// iFirstRow is 1-based. Rows read with an error are not counted.
		int iRowNumber = 1;
		productionStruct stTMP = null;
		stList = new productionListStruct();
		if(iError == 0) {
			//loop through the file
			while(!pFILE.Next().equals("EOF")) {
				iError = pFILE.getErrorID();
				sError = pFILE.getError();
				if(iError == 0) {
					//if iRow is at or past iFirstRow, process the row
					if(iRowNumber >= iFirstRow) {
						stTMP = parseRow(pFILE.getString(), lColumns);
						// Add to the list variable
						stList = productionUtility.add(stTMP,stList);
						stTMP.delete();
						stTMP = null;
					}
					// count the number of rows in the file
					iRowNumber++;
				}
			}
		}
		// sort the list
		stList = productionUtility.bubbleSort(stList);
	}
	/**
	 ** PRIVATE METHODS 
	 **/

	private productionStruct parseRow(String sRow, int[] lColumns) {
		productionStruct stRow = new productionStruct();
		String sVariable = null;
		String sValue = null;

		// Replace any tabs with spaces
		sVariable = new String(sRow.replace('\t',' '));
		// split the single row into an array
		String[] sValues = productionCSVFile.splitDataLine(sVariable, ",");
		// reset iColumns - may have changed dependending on the structure of the input file
		iColumns = 0;
		if(sValues != null) {
			iColumns = sValues.length;
		}
		// Loop through each attribute of the file
		for(int x = 0;x < iColumns;x++) {
			// read the attribute value
			sValue = sValues[x];
			sValue = new String(sValue.trim());
			// determine if this column is in the curves table.
			int iCurve = -1;
			for(int y=0;y<6;y++) {
				// lColumns holds 1-based column numbers for the six curve fields and needs at
				// least 6 entries. A 0 never matches, and if two entries name the same column the
				// later one wins.
				if((x + 1) == lColumns[y]){
					iCurve = y;
				}
			}
			// if the column is in the curves table
			if(iCurve > -1) {
				// map the values
				stRow = mapData(sValue,productionTools.CURVES[iCurve][1],stRow);
			}
		}
		return stRow;
	}

	private productionStruct mapData(String sValue, String sFieldname, productionStruct stRecord) {
		// iYear and iMonth are fields, not locals, and they carry over between columns and rows.
		// Month and quarter build a date from the year mapped most recently, so the year column
		// has to be read first.
		if(sFieldname.equals("year")) {
			stRecord.iYear = 0;
			iYear = 0;
			if(cmnString.isNumeric(sValue)){
				stRecord.iYear = cmnString.stringToInt(sValue);
				iYear = stRecord.iYear;
				if(iYear > 0) {
					// With only a year, the date is the whole year.
					stRecord.date = iYear;
				}
			}
		}
		if(sFieldname.equals("month")) {
			stRecord.iMonth = 0;
			iMonth = 0;
			if(cmnString.isNumeric(sValue)){
				stRecord.iMonth = cmnString.stringToInt(sValue);
				iMonth = stRecord.iMonth;
				if((iYear > 0) && (iMonth > 0)) {
					stRecord.date = getDateByYearMonth(iYear,iMonth);
				}
			}
		}
		if(sFieldname.equals("quarter")) {
			stRecord.iQuarter = 0;
			iQuarter = 0;
			if(cmnString.isNumeric(sValue)){
				stRecord.iQuarter = cmnString.stringToInt(sValue);
				iQuarter = stRecord.iQuarter;
				// A quarter sets the date only while the month field is 0, so a month always takes
				// priority.
				if((iYear > 0) && (iQuarter > 0) && (iMonth == 0)) {
					stRecord.date = getDateByYearQuarter(iYear,iQuarter);
				}
			}
		}
		if(sFieldname.equals("product")) {
			stRecord.sProduct = new String(sValue);
		}
		if(sFieldname.equals("output")) {
			stRecord.data = 0;
			if(cmnString.isNumeric(sValue)){
				stRecord.data = cmnString.stringToDouble(sValue);
			}
		}
		if(sFieldname.equals("sources")) {
			stRecord.iSources = 0;
			if(cmnString.isNumeric(sValue)){
				stRecord.iSources = cmnString.stringToInt(sValue);
			}
		}
		return stRecord;
	}
	
/**
 ** PUBLIC METHODS 
 **/

	public String getLine1() {
		return sLine1;
	}

	public String getLine2() {
		return sLine2;
	}

	public productionListStruct getData() {
		return stList;
	}

	public static String[] splitDataLine(String sString, String sDelimiter) {
		int iError = 0;
		int j = 0;
		String[] sValues = null;
		String[] sTokens = null;
		String[] sResult = null;
		
		// The delimiter goes inside a regex character class with "+", so a run of delimiters
		// splits once and empty fields are dropped.
		String sRegexp = new String("[" + sDelimiter + "]+");
		String sTmp1 = "";
		String sTmp2 = "";
		
		int lCounts = 0;

		if(sString.length() > 0) {
			sValues = sString.split(sRegexp);
			// if there are any values
			if(sValues.length > 0) {
				//allocate memory
				sTokens = new String[sValues.length];
				lCounts = sValues.length;
				for(int i=0;i<sValues.length;i++) {
					sTmp1 = "";
					sTmp2 = "";
					// An empty first piece, from a line that begins with the delimiter, is an empty field.
					if((i < (sValues.length-1)) && (sValues[i].length() > 0)) {
						sTmp1 = new String(sValues[i].substring(0,1));
						sTmp2 = sValues[i].trim().endsWith("\"") ? "\"" : "";
						j = i + 1;
					}
					// A piece that opens with a quote is joined with the following pieces until
					// one ends in a quote, blanks after it aside, so 'a,"b,c",d' yields a, b,c, d.
					// An unclosed quote takes the rest of the line. iError counts the merged
					// pieces so later tokens shift left, and lCounts shrinks to match.
					if(sTmp1.equals("\"")) {
						// find the value holding the closing quote
						while(!sTmp2.equals("\"") && (j < sValues.length)) {
							sTmp2 = sValues[j].trim().endsWith("\"") ? "\"" : "";
							j++;
						}
						sTokens[i-iError] = new String(sValues[i]);
						// join the quoted pieces back together and skip them
						for(int x=i+1;x<j;x++) {
							sTokens[i-iError] = new String(sTokens[i-iError] + sDelimiter + sValues[x]);
							i++;
							iError++;
							lCounts--;
						}
						// now remove the quotes
						sTokens[i-iError] = new String(removeQuotes(sTokens[i-iError]));
					}
					else {
						sTokens[i-iError] = new String(sValues[i]);
					}
				}
			}
		}
		// copy the tokens without quotes
		if((sTokens != null) && (sTokens.length > 0)) {
			// Only the first lCounts slots hold tokens. An empty input string leaves sTokens null,
			// and null is returned.
			sResult = new String[lCounts];
			for(int i = 0;i < sResult.length;i++) {
				sResult[i] = new String(removeQuotes(sTokens[i]));
			}
		}
		return sResult;
	}

	public static String removeQuotes(String sVariable) {
		String tmpString = new String("");
		char chrTMP[] = null;
		if(sVariable != null) {
			// convert to array of chars
			chrTMP = sVariable.toCharArray();
			// build result
			for(int x=0;x<chrTMP.length;x++) {
				// Every double quote is dropped, not only leading or trailing ones. A null
				// argument returns "".
				if(chrTMP[x] != '"') {
					tmpString = new String(tmpString + chrTMP[x]);
				}
			}
		}
		return tmpString;
	}
	
	public static double getDateByYearMonth(int iYear, int iMonth) {
		BigDecimal dcYEAR = new BigDecimal("0.0");
		BigDecimal dcMONTH = new BigDecimal("0.0");
		BigDecimal dcDATE = new BigDecimal("0.0");
		dcYEAR = new BigDecimal(new String("" + iYear));
		dcMONTH = new BigDecimal(new String("" + iMonth));
		// Year plus month/12, with the fraction rounded up to 3 places: 2005 and 6 give 2005.5,
		// 2005 and 1 give 2005.084, and 2005 and 12 give 2006.0.
		dcDATE = dcYEAR.add(dcMONTH.divide(new BigDecimal(new String("12")),3,BigDecimal.ROUND_CEILING));
		return dcDATE.doubleValue();
	}

	public static double getDateByYearQuarter(int iYear, int iQuarter) {
		BigDecimal dcYEAR = new BigDecimal("0.0");
		BigDecimal dcQUARTER = new BigDecimal("0.0");
		BigDecimal dcDATE = new BigDecimal("0.0");
		dcYEAR = new BigDecimal(new String("" + iYear));
		dcQUARTER = new BigDecimal(new String("" + iQuarter));
		// Year plus quarter/4 rounded up to 3 places: 2005 and 1 give 2005.25, and 2005 and 4 give
		// 2006.0.
		dcDATE = dcYEAR.add(dcQUARTER.divide(new BigDecimal(new String("4")),3,BigDecimal.ROUND_CEILING));
		return dcDATE.doubleValue();
	}

	public int getErrorID() {
		return iError;
	}

	public String getError() {
		return sError;
	}

}
