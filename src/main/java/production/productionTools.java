package production;

/**
 * The fields a column of a CSV file can map to: the label the user sees and the field name.
 */
public class productionTools {
	/**
	 * Rows are {label, field name}, in the order of the CSV mapping fields 1 to 6.
	 */
	public static final String[][] CURVES = {
		{"Year", "year"},
		{"Month", "month"},
		{"Quarter", "quarter"},
		{"Product (OIL or GAS)", "product"},
		{"Output", "output"},
		{"Number of Wells", "sources"}
	};
}
