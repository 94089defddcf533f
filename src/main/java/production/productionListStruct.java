package production;

/**
 * The production records of one lease, field, county or operator.
 */
public class productionListStruct {
	public String sKID = "0";	// KID
	public String sID = "0";	// DOR number
	public String sType = "";	// LEASE, FIELD, COUNTY or OPERATOR
	public String sName = "";
	public String sApp = "";
	public String sBy = "";
	public int iCount = 0;
	public productionStruct[] stItem = null;

	// Safe to call more than once.
	public void delete() {
		if (stItem != null) {
			for (int i = 0; i < stItem.length; i++) {
				if (stItem[i] != null) {
					stItem[i].delete();
				}
			}
		}
		// With iCount 0, add never reads the dropped array, so a deleted list can be filled again.
		stItem = null;
		iCount = 0;
	}
}
