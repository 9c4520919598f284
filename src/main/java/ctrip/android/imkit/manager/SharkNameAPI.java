package ctrip.android.imkit.manager;

import java.util.List;

import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.communication.http.IMHttpRequest;
import ctrip.android.imlib.sdk.communication.http.IMHttpResponse;
import ctrip.android.imlib.sdk.implus.ai.Status;

/**
 * Fetches conversations' names in the user's language: at most one batch of conversation ids a
 * call, from the given time on; haveRest says the server holds more after lastTime.
 */
public class SharkNameAPI {

    public static class SharkNameRequest extends IMHttpRequest {
        public String locale;
        public List<String> cids;
        public long lastTime;

        public SharkNameRequest(String locale, List<String> cids, long lastTime) {
            this.locale = locale;
            this.cids = cids;
            this.lastTime = lastTime;
            this.setHead(IMHttpClientManager.instance().getFastJsonHead(null));
        }

        @Override
        public String url() {
            return null;
        }

        @Override
        public String path() {
            return "13500/getConversationNames.json";
        }
    }

    public static class ConversationExtraInfo {
        public String cid;
        public String convName;
    }

    public static class SharkNameResponse extends IMHttpResponse {
        public Status status;
        public List<ConversationExtraInfo> convInfoList;
        public boolean haveRest;
        public long lastTime;
    }
}
