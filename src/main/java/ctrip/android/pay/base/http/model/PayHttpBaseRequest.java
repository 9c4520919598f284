package ctrip.android.pay.base.http.model;

import java.io.Serializable;

/**
 * Body of a pay service request; the senders fill requestHead before sending.
 */
public class PayHttpBaseRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    public RequestHead requestHead;

    public RequestHead getRequestHead() {
        return requestHead;
    }

    public void setRequestHead(RequestHead requestHead) {
        this.requestHead = requestHead;
    }
}
