package ctrip.android.pay.verifycomponent.sotp.model;

import ctrip.android.pay.base.http.model.PayHttpBaseRequest;

/**
 * Body of the set-password service; pwd and safePhone are Base64.
 */
public class SetPayPwdRequest extends PayHttpBaseRequest {
    private static final long serialVersionUID = 1L;

    public String token;
    public String pwd;
    public String verCode;
    public String safePhone;
    public String countryCode;
}
