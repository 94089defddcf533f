/*
 * Builds, copies and reorders production lists. add grows a list's record array by one and appends
 * a copy of the record. copyList makes a deep copy of the header strings and of each record
 * through copy. transfer takes that copy and then empties the source. bubbleSort reorders the
 * records in place by decimal-year date.
 */
package production;

/**
 * Copies, extends and sorts production lists.
 */
public class productionUtility {

	// Returns the list with a copy of the record appended.
	public static productionListStruct add(productionStruct st, productionListStruct stList) {
		// A null list starts a new one with default headers, so the first add needs no list.
		if (stList == null) {
			stList = new productionListStruct();
		}
		// The array is rebuilt one longer on each call: with iCount 2 a length-3 array is made,
		// records 0 and 1 keep their slots by reference, and the new copy goes in slot 2.
		productionStruct[] stItem = new productionStruct[stList.iCount + 1];
		for (int i = 0; i < stList.iCount; i++) {
			stItem[i] = stList.stItem[i];
		}
		// Because the record is copied, the caller may change or delete its own record later
		// without touching the list.
		stItem[stList.iCount] = copy(st);
		stList.stItem = stItem;
		stList.iCount++;
		return stList;
	}

	public static productionListStruct copyList(productionListStruct stOld) {
		productionListStruct stNew = null;
		if (stOld != null) {
			stNew = new productionListStruct();
			stNew.sKID = new String(stOld.sKID);
			stNew.sID = new String(stOld.sID);
			stNew.sType = new String(stOld.sType);
			stNew.sName = new String(stOld.sName);
			stNew.sApp = new String(stOld.sApp);
			stNew.sBy = new String(stOld.sBy);
			stNew.iCount = stOld.iCount;
			// The array is sized by iCount, so only the counted records carry over.
			stNew.stItem = new productionStruct[stOld.iCount];
			for (int i = 0; i < stOld.iCount; i++) {
				stNew.stItem[i] = copy(stOld.stItem[i]);
			}
		}
		return stNew;
	}

	// Returns a copy of the list and deletes the old one.
	public static productionListStruct transfer(productionListStruct stOld) {
		// The copy must come first, since delete nulls stItem and zeroes iCount.
		productionListStruct stNew = copyList(stOld);
		if (stOld != null) {
			stOld.delete();
		}
		return stNew;
	}

	// Sorts the records by date, oldest first.
	public static productionListStruct bubbleSort(productionListStruct stList) {
		if (stList != null) {
			// Each pass carries the latest date in slots 0 to i into slot i. For example, dates
			// 2006.167 and 2005.833 swap on the first pass.
			for (int i = stList.iCount - 1; i > 0; i--) {
				for (int j = 0; j < i; j++) {
					// A strict comparison keeps records with equal dates in their existing order.
					if (stList.stItem[j].date > stList.stItem[j + 1].date) {
						productionStruct stTMP = stList.stItem[j];
						stList.stItem[j] = stList.stItem[j + 1];
						stList.stItem[j + 1] = stTMP;
					}
				}
			}
		}
		return stList;
	}

	private static productionStruct copy(productionStruct stOld) {
		productionStruct stNew = new productionStruct();
		stNew.iYear = stOld.iYear;
		stNew.iMonth = stOld.iMonth;
		stNew.iQuarter = stOld.iQuarter;
		stNew.sProduct = new String(stOld.sProduct);
		stNew.data = stOld.data;
		stNew.iSources = stOld.iSources;
		stNew.date = stOld.date;
		return stNew;
	}
}
