package ctrip.android.pay.verifycomponent.http.model;

import ctrip.android.pay.base.http.model.PayHttpBaseAdapterResponse;

/**
 * Answer of the service that sends a verification sms or e-mail; the result is in head.
 */
public class PwdAuthSendSmsResponseType extends PayHttpBaseAdapterResponse {
    private static final long serialVersionUID = 1L;

}
