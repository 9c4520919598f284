/*
 * Plain holders for one HTTP exchange: RequestInfo and ResponseInfo are mutable field bags the
 * caller fills in with no checks, and Header is a fixed name and value pair used by both.
 */
package ctrip.flipper.format;

import java.util.List;

/**
 * The records handed to the TripTools network inspector.
 */
public class CTNetworkReporter {

    /**
     * Immutable pair; a header that repeats appears as separate entries in the list.
     */
    public static class Header {
        public final String name;
        public final String value;

        public Header(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public static class RequestInfo {
        public String requestId;
        public String type;
        public String serverCode;
        public long timeStamp;
        public List<Header> headers;
        public String method;
        public String uri;
        public byte[] body;
    }

    public static class ResponseInfo {
        public String requestId;
        public String type;
        public String serverCode;
        public long timeStamp;
        public int statusCode;
        public List<Header> headers;
        public String extInfo;
        public String gatewayTime;
        public byte[] body;
    }
}
