package ctrip.android.pay.base.http.model;

/**
 * Envelope of adapter services: payload is the JSON of the real answer, rc and rmsg its result.
 */
public class PayHttpBaseAdapterResponse extends PayHttpBaseResponse {
    private static final long serialVersionUID = 1L;

    public String payload;
    public Integer rc;
    public String rmsg;
}
