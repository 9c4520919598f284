package ctrip.android.pay.base.http.model;

import java.io.Serializable;

/**
 * Answer of a pay service; originData holds the raw body the senders attach.
 */
public class PayHttpBaseResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    public ResponseHead head;
    public transient byte[] originData;

    public ResponseHead getHead() {
        return head;
    }

    public void setHead(ResponseHead head) {
        this.head = head;
    }
}
