/*
 * Holds one lookup record as public fields that readers fill in directly. The constructor sets
 * text fields to empty or "0" and the state and county codes to -1, and delete later clears the
 * text fields.
 */
package veltemex;

/**
 * Stores one property, operator, county, or field record displayed in the lookup UI.
 */
public class veltemexInfoStruct {
    
    /**
     * The same four type codes are declared in the production entry point.
     */
    public static final int LEASE = 0;        
    public static final int FIELD = 1;        
    public static final int COUNTY = 2;        
    public static final int OPERATOR = 3;    
    public String sKID;        
    public String sDOR;        
    public String sName;         
    public String sError;
    public String sOperator;
    public String sOperator_kid;        
    public String sField;
    public String sField_kid;
    public String sCountry;
    public String sProvince;
    public String state;
    /**
     * -1 means not set. The counties table prints iCounty as a number, so a record without a
     * county shows "-1".
     */
    public int iState;
    public String sCounty;
    public int iCounty;
    public int iTownship;
    public String sTownship;
    public int iRange;
    public String sRange;
    public int iSection;    

    /** Creates a new instance of veltemexInfoStruct */
    public veltemexInfoStruct() {
        //Set defaults
        sKID = "0";
        sDOR = "";
        sName = "";
        sError = "";
        sOperator = "";
        sOperator_kid = "0";
        sField = "";
        sField_kid = "0";
        sCountry = "";
        sProvince = "";
        state = "";
        iState = -1;
        sCounty = "";
        iCounty = -1;
        iTownship = 0;
        sTownship = "";
        iRange = 0;
        sRange = "";
        iSection = 0;
    }
    
    //Delete
    public void delete(){
        // Only the string fields become null; the int codes keep their values.
        sKID = null;
        sDOR = null;
        sName = null;
        sError = null;
        sOperator = null;
        sOperator_kid = null;        
        sField = null;
        sField_kid = null;
        sCountry = null;
        sProvince = null;
        state = null;
        sCounty = null;
        sTownship = null;
        sRange = null;
    }
}
