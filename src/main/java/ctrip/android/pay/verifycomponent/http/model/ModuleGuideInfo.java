package ctrip.android.pay.verifycomponent.http.model;


/**
 * A guide the init service offers; guideType 1 carries the lead dialog as JSON in guideData.
 */
public class ModuleGuideInfo implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    public Integer guideType;
    public String guideData;
}
