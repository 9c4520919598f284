package ctrip.android.pay.verifycomponent.sotp.model;

import ctrip.android.pay.base.http.model.PayHttpBaseAdapterResponse;

/**
 * Answer of the set-password guide service: texts of the password pages and safe phone options ('Y' flags).
 */
public class PayPwdGuideInitResponse extends PayHttpBaseAdapterResponse {
    private static final long serialVersionUID = 1L;

    public String token;
    public String allowSkip;
    public String guideSafePhone;
    public String defaultSafePhone;
    public String protocolTitle;
    public String protocolUrl;
    public String title;
    public String subTitle;
    public String keyboardTitle;
    public String confirmTitle;
    public String confirmSubTitle;
    public String countryCode;
    public Boolean showCountryCode;
    public String abTestInfo;
    public String backgroundColor;
}
