package ctrip.android.pay.verifycomponent.sotp.model;

import ctrip.android.pay.base.http.model.PayHttpBaseAdapterResponse;

/**
 * Answer of the set-password service; the result is in head.
 */
public class SetPayPwdResponse extends PayHttpBaseAdapterResponse {
    private static final long serialVersionUID = 1L;

}
