/*
 * Holds one 3-D Secure order as public fields that the flow reads and may overwrite. It is
 * Serializable, so it can travel in a Bundle, which is how the 3-D Secure page reads it. The short
 * constructor passes its arguments to the full one with a threeDsTimeOut of 10 * 60 * 1000, that
 * is 600000, and a null currentType.
 */
package trip.pay.sdk.threeds.model;

import java.io.Serializable;
import java.util.HashMap;

import trip.pay.sdk.model.PririRiaThreeDSMethod;

/**
 * A 3-D Secure order as decoded from the start jws. billNo is the payment's psp reference; the
 * services may replace both references as the flow goes on.
 */
public class TripPayThreeDSModel implements Serializable {
    /**
     * Pinned rather than computed from the class shape.
     */
    private static final long serialVersionUID = 1L;

    public String jws;
    public String locale;
    public String pspReference;
    public String merchantId;
    public String merchantOrderId;
    /**
     * The step the page starts with; the fragment passes it to the presenter unchanged.
     */
    public PririRiaThreeDSMethod nextStep;
    public String method;
    public String redirectUrl;
    public HashMap<String, String> data;
    public String dFReferenceId;
    public String merchantReference;
    public String uId;
    public long deviceTimeOut;
    public long threeDsTimeOut;
    public String currentType;

    public TripPayThreeDSModel(String jws, String locale, String billNo, String merchantId, String merchantOrderId,
                               PririRiaThreeDSMethod nextStep, String method, String redirectUrl,
                               HashMap<String, String> data, String dFReferenceId, String merchantReference,
                               String uId, long deviceTimeOut) {
        this(jws, locale, billNo, merchantId, merchantOrderId, nextStep, method, redirectUrl, data, dFReferenceId,
                merchantReference, uId, deviceTimeOut, 10 * 60 * 1000, null);
    }

    public TripPayThreeDSModel(String jws, String locale, String billNo, String merchantId, String merchantOrderId,
                               PririRiaThreeDSMethod nextStep, String method, String redirectUrl,
                               HashMap<String, String> data, String dFReferenceId, String merchantReference,
                               String uId, long deviceTimeOut, long threeDsTimeOut, String currentType) {
        this.jws = jws;
        this.locale = locale;
        // The billNo argument is stored as pspReference, which getPspReference returns.
        this.pspReference = billNo;
        this.merchantId = merchantId;
        this.merchantOrderId = merchantOrderId;
        this.nextStep = nextStep;
        this.method = method;
        this.redirectUrl = redirectUrl;
        this.data = data;
        this.dFReferenceId = dFReferenceId;
        this.merchantReference = merchantReference;
        this.uId = uId;
        this.deviceTimeOut = deviceTimeOut;
        this.threeDsTimeOut = threeDsTimeOut;
        this.currentType = currentType;
    }

    public String getPspReference() {
        return pspReference;
    }

    public String getDFReferenceId() {
        return dFReferenceId;
    }
}
