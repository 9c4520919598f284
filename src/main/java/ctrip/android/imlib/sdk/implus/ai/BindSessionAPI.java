/*
 * Request and response for moving a chat's service session onto another order, or onto none. The
 * request identifies the chat, its session, business type and thread, the chosen order with its
 * supplier, and the sale phase. The response returns the status and the session as the server now
 * holds it.
 */
package ctrip.android.imlib.sdk.implus.ai;

import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.communication.http.IMHttpRequest;
import ctrip.android.imlib.sdk.communication.http.IMHttpResponse;

/**
 * Binds the chat's service session to another order (or to none) after the user chose one.
 */
public class BindSessionAPI {

    public static class ReBindSessionRequest extends IMHttpRequest {
        public String gid;
        public String sessionId;
        public int bizType;
        public String threadId;
        public String orderId;
        public String supplierId;
        /** "AS" with an order (after sale), "PS" without (pre sale). */
        public String orderType;

        /**
         * Every argument is stored as given. orderType is not derived from orderId here, so the
         * caller must choose "AS" or "PS" to match whether an order is passed.
         */
        public ReBindSessionRequest(String gid, String sessionId, int bizType, String threadId, String orderId, String supplierId, String orderType) {
            this.gid = gid;
            this.sessionId = sessionId;
            this.bizType = bizType;
            this.threadId = threadId;
            this.orderId = orderId;
            this.supplierId = supplierId;
            this.orderType = orderType;
            setHead(IMHttpClientManager.instance().getFastJsonHead(null));
        }

        @Override
        public String url() {
            return null;
        }

        @Override
        public String path() {
            return "13500/reBindSession.json";
        }
    }

    public static class ReBindSessionResponse extends IMHttpResponse {
        public Status status;
        /**
         * This is the rebound session as the server returns it.
         */
        public Session session;
    }
}
