package ctrip.android.pay.verifycomponent.sotp.model;

import ctrip.android.pay.base.http.model.PayHttpBaseRequest;

/**
 * Body of the set-password guide (init) service.
 */
public class PayPwdGuideInitRequest extends PayHttpBaseRequest {
    private static final long serialVersionUID = 1L;

    public String pageSource;
    public String token;
    public String extend;
}
