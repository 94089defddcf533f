package production.math;

/**
 * Decline curve equations. Rates are per period of the rate unit (DAILY 0, MONTHLY 1, YEARLY 2)
 * and t counts those periods. Hyperbolic with n = 1 is harmonic, with n = 0 exponential.
 */
public class declineMath {
	public static final int EXPONENTIAL = 0;
	public static final int HARMONIC = 1;
	public static final int HYPERBOLIC = 2;

	// Periods per year of each rate unit
	public static final double[] P = {365, 12, 1};

	// A rate given per iFrom period, expressed per iRate period.
	public static double computeQf(int iRate, int iFrom, double value) {
		// 100 a day expressed per year: computeQf(2, 0, 100) = 100 * 365 / 1 = 36500.
		return value * P[iFrom] / P[iRate];
	}

	// The effective annual decline in percent.
	public static double computeDecline(double Qi, double Qt, int Qi_year, int Qt_year) {
		if (Qt_year <= Qi_year || Qi <= 0 || Qt <= 0) {
			return 0.0;
		}
		// 1000 falling to 810 over two years: 0.81 to the power 1/2 is 0.9, a 10 percent decline.
		return 100.0 * (1.0 - Math.pow(Qt / Qi, 1.0 / (Qt_year - Qi_year)));
	}

	public static double computeK(int iMethod, int iRate, double n,
	                              double Qi, double Qt, int Qi_year, int Qt_year) {
		// Elapsed periods: three years at a monthly rate give 36.
		double t = (Qt_year - Qi_year) * P[iRate];
		if (t <= 0 || Qi <= 0 || Qt <= 0) {
			return 0.0;
		}
		// Zero when the years are out of order or a rate is not positive.
		return periods(method(iMethod, n), n, Qi, Qt) / t;
	}

	// The rate in the given year, as a yearly volume.
	public static double computeQ(int iMethod, int iRate, double n, double K,
	                              double Qi, int Qi_year, int year) {
		double t = (year - Qi_year) * P[iRate];
		double Q = 0.0;
		switch (method(iMethod, n)) {
			case EXPONENTIAL: Q = Qi * Math.exp(-K * t); break;
			case HARMONIC:    Q = Qi / (1.0 + K * t); break;
			default:          Q = Qi * Math.pow(1.0 + n * K * t, -1.0 / n); break;
		}
		// Per-period rate times periods per year: 10 a day gives 3650 a year.
		return Q * P[iRate];
	}

	// What is produced while the rate falls from Qi to Q.
	public static double computeQc(int iMethod, double n, double K, double Qi, double Q) {
		// The result is in rate times periods: exponential from 100 to 50 with K 0.01 gives 5000.
		if (K <= 0) {
			return 0.0;
		}
		switch (method(iMethod, n)) {
			case EXPONENTIAL: return (Qi - Q) / K;
			case HARMONIC:    return (Qi / K) * Math.log(Qi / Q);
			default:          return Math.pow(Qi, n) * (Math.pow(Qi, 1.0 - n) - Math.pow(Q, 1.0 - n)) / ((1.0 - n) * K);
		}
	}

	// The year the rate falls to Qf.
	public static int computeEconomicLimitDate(int iMethod, int iRate, double n, double K,
	                                           double Qi, double Qf, int Qi_year) {
		// 0 means no limit year: no decline, or a limit not below Qi.
		if (K <= 0 || Qf <= 0 || Qf >= Qi) {
			return 0;
		}
		// Truncated to a whole year: 100 to 10 with K 0.01 monthly takes 230 months, about 19.2
		// years, so Qi_year + 19.
		return Qi_year + (int) (periods(method(iMethod, n), n, Qi, Qf) / K / P[iRate]);
	}

	// K times the number of periods it takes the rate to fall from Qi to Q.
	private static double periods(int iMethod, double n, double Qi, double Q) {
		switch (iMethod) {
			case EXPONENTIAL: return Math.log(Qi / Q);
			case HARMONIC:    return Qi / Q - 1.0;
			// Never reached with n 0, which method() sends to the exponential form.
			default:          return (Math.pow(Qi / Q, n) - 1.0) / n;
		}
	}

	private static int method(int iMethod, double n) {
		// An n of 0 or 1 would divide by zero in the hyperbolic forms, so those use the
		// exponential and harmonic forms.
		if (iMethod == HYPERBOLIC && n == 0) {
			return EXPONENTIAL;
		}
		if (iMethod == HYPERBOLIC && n == 1) {
			return HARMONIC;
		}
		return iMethod;
	}
}
