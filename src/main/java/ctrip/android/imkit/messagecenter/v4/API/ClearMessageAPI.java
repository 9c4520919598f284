/*
 * Pairs an empty response type with a request type for the clearUserAllUnreadMsgs.json endpoint,
 * which is named by a relative path.
 */
package ctrip.android.imkit.messagecenter.v4.API;

import com.meituan.robust.ChangeQuickRedirect;

import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.communication.http.IMHttpRequest;
import ctrip.android.imlib.sdk.communication.http.IMHttpResponse;

public class ClearMessageAPI {

    public static class ClearChatResponse extends IMHttpResponse {
    }

    public static class ClearChatRequest extends IMHttpRequest {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ClearChatRequest() {
            super();
            // The header is built in the constructor, so each new request carries its own
            // fast-JSON head.
            this.setHead(IMHttpClientManager.instance().getFastJsonHead(null));
        }

        @Override
        public String url() {
            return null;
        }

        @Override
        public String path() {
            return "11679/clearUserAllUnreadMsgs.json";
        }
    }

}
