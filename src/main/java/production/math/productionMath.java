package production.math;

/**
 * Arithmetic on production volumes.
 */
public class productionMath {

	/**
	 * The result is a double, so a large factor cannot overflow an int.
	 */
	public static double multiply(double dValue, int iFactor) {
		return dValue * iFactor;
	}

	public static double add(double dValue1, double dValue2) {
		return dValue1 + dValue2;
	}

	public static double subtract(double dValue1, double dValue2) {
		return dValue1 - dValue2;
	}
}
