package ctrip.android.pay.verifycomponent.sotp.model;

import ctrip.android.pay.base.http.model.PayHttpBaseRequest;

/**
 * Body of the service that sends a verify code to the safe phone.
 */
public class PaySendVerifyCodeRequest extends PayHttpBaseRequest {
    private static final long serialVersionUID = 1L;

    public String params;
    public String reservedValue;
    public int type;
    public String countryCode;
}
