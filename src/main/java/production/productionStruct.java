package production;

/**
 * One production record: a month's, quarter's or year's output of one product.
 */
public class productionStruct {
	// The kinds of data a production list can hold, in the order of the search types.
	public static final String[] DATA_BY = {"LEASE", "FIELD", "COUNTY", "OPERATOR"};
	// Units of the output, indexed by product: OIL 0, GAS 1.
	public static final String[] UNITS = {"BBL", "MCF"};

	public int iYear = 0;
	public int iMonth = 0;
	public int iQuarter = 0;
	public String sProduct = "";	// "OIL" or "GAS"
	public double data = 0.0;		// output
	public int iSources = 0;		// number of wells
	/**
	 * bubbleSort orders records by this value alone.
	 */
	public double date = 0.0;		// decimal year

	/**
	 * Only the product name is cleared, to null; the numbers stay as they were.
	 */
	public void delete() {
		sProduct = null;
	}
}
