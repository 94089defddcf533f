package production.plot;

/**
 * What productionPlot draws: the annual production of one product, its raw records, the plot
 * size, the axis limits and the titles.
 */
public class productionPlotStruct {
	public int iProduct = 0;			// OIL 0, GAS 1
	public int iFactor = 1;

	// Annual data, one row per year
	public int iRows = 0;
	/**
	 * The annual arrays hold iRows entries each.
	 */
	public int[] iTime = null;			// year
	public double[] dProduction = null;
	public double[] dCumulative = null;
	public int[] iSources = null;		// number of wells

	// Raw records
	public int iRawRows = 0;
	/**
	 * The raw arrays hold iRawRows entries each.
	 */
	public double[] dTime = null;		// decimal year
	public double[] dRaw = null;

	public int iWidth = 0;
	public int iHeight = 0;

	public double dXmin = 0;
	public double dXmax = 0;
	public double dXincr = 0;
	/**
	 * Cycles count decades on a log axis: 1 to 100000 is 5.
	 */
	public int iXCycles = 1;
	public double dYmin = 0;
	public double dYmax = 0;
	public double dYincr = 0;
	public int iYCycles = 1;
	public int iXLog = 0;
	public int iYLog = 1;

	public String sTitle1 = "";
	public String sTitle2 = "";
	public String sTitle3 = "";
	public String sXlabel = "";
	public String sYlabel = "";
}
