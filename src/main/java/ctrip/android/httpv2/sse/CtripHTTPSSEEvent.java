package ctrip.android.httpv2.sse;

import java.io.Serializable;

/**
 * One server-sent event: its id, type (event name) and data, as received.
 */
public class CtripHTTPSSEEvent implements Serializable {
    public String id;
    public String type;
    public String data;

    public CtripHTTPSSEEvent(String id, String type, String data) {
        this.id = id;
        this.type = type;
        this.data = data;
    }
}
