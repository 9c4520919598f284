/*
 * Request body for sending a verification code. sendEmail is boxed, so it can be left null rather
 * than false.
 */
package ctrip.android.pay.verifycomponent.http.model;

import ctrip.android.pay.base.http.model.PayHttpBaseRequest;

/**
 * Body of the service that sends a verification sms or e-mail.
 */
public class PwdAuthSendSmsRequestType extends PayHttpBaseRequest {
    private static final long serialVersionUID = 1L;

    public String requestId;
    public String source;
    public String sourceToken;
    public String merchantId;
    public String phoneNo;
    public String nonce;
    public String phoneCountryCode;
    public Integer type;
    public String params;
    public Boolean sendEmail;
    public String subSource;
}
