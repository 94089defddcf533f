package cmn;

/**
 * Number checks and conversions for text typed by the user or read from files.
 */
public class cmnString {

	// True for a signed whole or decimal number, such as "12", "-3.5" or ".25".
	public static boolean isNumeric(String sValue) {
		// Blanks around the number are allowed; "1." and "+.5" pass, while "", "." and "1e3" do
		// not.
		return sValue != null && sValue.trim().matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)");
	}

	// The whole part of the number, or 0 for text that is not a number.
	public static int stringToInt(String sValue) {
		// The cast cuts toward zero, so "-3.7" gives -3.
		return (int) stringToDouble(sValue);
	}

	public static double stringToDouble(String sValue) {
		if (!isNumeric(sValue)) {
			return 0.0;
		}
		return Double.parseDouble(sValue.trim());
	}
}
