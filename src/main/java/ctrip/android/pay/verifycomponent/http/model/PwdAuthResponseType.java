/*
 * Response body of one verification: a token, extra data and degrade hints. Each boxed Boolean is
 * null when absent.
 */
package ctrip.android.pay.verifycomponent.http.model;

import ctrip.android.pay.base.http.model.PayHttpBaseAdapterResponse;

/**
 * Answer of the pwdAuth service.
 */
public class PwdAuthResponseType extends PayHttpBaseAdapterResponse {
    private static final long serialVersionUID = 1L;

    public String token;
    public String extendData;
    public Boolean supportDegradeVerify;
    public String degradeVerifyData;
    public String popPromptMsg;
    public Boolean degradeToPwd;
}
