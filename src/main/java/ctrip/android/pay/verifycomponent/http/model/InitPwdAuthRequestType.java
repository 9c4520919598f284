/*
 * Request body for starting a verification. All fields are public and set directly, and the
 * Integer fields are boxed, so they can stay null when not given.
 */
package ctrip.android.pay.verifycomponent.http.model;

import ctrip.android.pay.base.http.model.PayHttpBaseRequest;
import ctrip.android.pay.base.model.PayDeviceInformation;

/**
 * Body of the initPwdAuth service that opens a verification.
 */
public class InitPwdAuthRequestType extends PayHttpBaseRequest {
    private static final long serialVersionUID = 1L;

    public PayDeviceInformation deviceInfo;
    public String requestId;
    public String keyGuid;
    public String source;
    public String sourceToken;
    public Integer fingerPrintType;
    public Integer authType;
    public String token;
    public String subSource;
}
