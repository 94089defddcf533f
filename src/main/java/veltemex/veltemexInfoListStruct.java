package veltemex;

/**
 * The leases, fields, operators or counties a search found.
 */
public class veltemexInfoListStruct {
    public int iCount = 0;
    public veltemexInfoStruct[] stItem = null;

    //Delete
    public void delete() {
        if (stItem != null) {
            for (int i = 0; i < stItem.length; i++) {
                if (stItem[i] != null) stItem[i].delete();
            }
        }
        // Safe to call again: the array is dropped and iCount goes back to 0.
        stItem = null;
        iCount = 0;
    }
}
