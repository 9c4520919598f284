package ctrip.android.pay.verifycomponent.http.model;


/**
 * Fingerprint pay state: sent with a fingerprint verification, answered by the init service.
 */
public class TouchPayInfo implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    public String keyGUID;
    public String touchPayToken;
    public String tokenSource;
    public Integer fingerPrintType;
    public Integer touchPayStatus;
    public String touchPayPriority;
}
