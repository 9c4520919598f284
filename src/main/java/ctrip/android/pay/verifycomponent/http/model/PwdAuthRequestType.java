package ctrip.android.pay.verifycomponent.http.model;

import ctrip.android.pay.base.http.model.PayHttpBaseRequest;

/**
 * Body of the pwdAuth service: one verification (password, fingerprint, sms, face ...; authType says which) with its encrypted data in sdata.
 */
public class PwdAuthRequestType extends PayHttpBaseRequest {
    private static final long serialVersionUID = 1L;

    public String sourceToken;
    public String source;
    public String merchantId;
    public String requestId;
    public Boolean degradeVerify;
    public String nonce;
    public Integer type;
    public String param;
    public TouchPayInfo touchPayInfo;
    public Boolean fingerPrintOn;
    public Integer fingerPrintType;
    public String phoneNo;
    public String phoneCountryCode;
    public String smsCode;
    public Integer authType;
    public String faceRegToken;
    public String sdata;
    public String verCode;
    public String subSource;
}
