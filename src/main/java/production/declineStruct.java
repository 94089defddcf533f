package production;

/**
 * The inputs and results of a decline curve analysis.
 */
public class declineStruct {
	/**
	 * Both arrays are in iMethod order.
	 */
	public static final String[] METHOD = {"Exponential", "Harmonic", "Hyperbolic"};
	public static final String[] EQUATION_TEXT = {
		"Q = Qi exp(-Kt)", "Q = Qi / (1 + Kt)", "Q = Qi (1 + nKt)^(-1/n)"};
	/**
	 * The same array as productionStruct.UNITS, not a copy.
	 */
	public static final String[] UNITS = productionStruct.UNITS;

	public double Qi = 0.0;			// initial rate
	public int Qi_year = 0;
	public double Qt = 0.0;			// present rate
	public int Qt_year = 0;
	public double decline = 0.0;	// percent per year
	public double K = 0.0;
	public double n = 0.0;
	public int iMethod = 0;			// EXPONENTIAL 0, HARMONIC 1, HYPERBOLIC 2
	public int iRate = 2;			// DAILY 0, MONTHLY 1, YEARLY 2
	public int iLimitRate = 0;
	public double CUMM_I = 0.0;		// cumulative at the Qi year
	public double CUMM_A = 0.0;		// actual cumulative at the Qt year
	public double CUMM_C = 0.0;		// computed cumulative at the Qt year
	public double Qf = 0.0;			// economic limit rate
	public int Qf_year = 0;
	public double EUR = 0.0;		// cumulative at the economic limit
	public double RR = 0.0;			// remaining reserves
}
