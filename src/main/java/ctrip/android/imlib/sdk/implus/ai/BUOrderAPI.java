package ctrip.android.imlib.sdk.implus.ai;

import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.communication.http.IMHttpRequest;
import ctrip.android.imlib.sdk.communication.http.IMHttpResponse;

/**
 * Asks the order's business line for the page of an order whose card carries no link of its own
 * (its source is neither "app" nor "h5"): the answer holds where the order's detail page is.
 */
public class BUOrderAPI {

    public static class BUOrderAPIRequest extends IMHttpRequest {
        public int bizType;
        public String orderId;

        public BUOrderAPIRequest(int bizType, String orderId) {
            this.bizType = bizType;
            this.orderId = orderId;
            this.setHead(IMHttpClientManager.instance().getFastJsonHead(null));
        }

        @Override
        public String url() {
            return null;
        }

        @Override
        public String path() {
            return "13500/getOrderJumpUrl.json";
        }
    }

    public static class BUOrderAPIResponse extends IMHttpResponse {
        public Status status;
        public JumpInfo jumpUrl;
        /** The order itself, when it was asked for by id to be set as the chat's order. */
        public AIOrderInfo order;

        /** The in-app link of the order's page, or null. */
        public String orderUrl() {
            return jumpUrl != null ? jumpUrl.app : null;
        }
    }
}
