package ctrip.android.imlib.sdk.implus.ai;

import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.communication.http.IMHttpRequest;
import ctrip.android.imlib.sdk.communication.http.IMHttpResponse;

/**
 * The stored extra of one message (for an AI answer, its original untranslated JSON).
 */
public class ChatMsgExtraAPI {

    public static class ExtraRequest extends IMHttpRequest {
        public String msgId;

        public ExtraRequest(String msgId) {
            this.msgId = msgId;
            setHead(IMHttpClientManager.instance().getFastJsonHead(null));
        }

        @Override
        public String url() {
            return null;
        }

        @Override
        public String path() {
            return "13500/getMessageExtra.json";
        }
    }

    public static class ExtraResponse extends IMHttpResponse {
        public Status status;
        // the extra as a JSON string
        public String extra;
    }
}
