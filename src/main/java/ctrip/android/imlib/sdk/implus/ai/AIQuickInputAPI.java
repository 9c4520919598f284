/*
 * Request and response of the quick-input service. The request names the chat (gid, sessionId),
 * its business type and line, the tokens and an optional order, and asks for one row by position.
 * The response returns that row's actions together with a status. The request head is built once,
 * in the constructor.
 */
package ctrip.android.imlib.sdk.implus.ai;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.communication.http.IMHttpRequest;
import ctrip.android.imlib.sdk.communication.http.IMHttpResponse;

/**
 * The quick-input buttons of an AI chat (the row above the input bar) for a position of the page.
 */
public class AIQuickInputAPI {

    public static class AIQuickInputRequest extends IMHttpRequest {
        public String gid;
        public int bizType;
        public String sessionId;
        /** Which row is asked for, e.g. "FOOT". */
        public String position;
        public String bu;
        public String aiToken;
        public String thirdPartytoken;
        public String orderId;

        /**
         * The constructor copies every argument unchanged and derives nothing. Callers must pass
         * them in this order, where gid comes before sessionId and bu comes before both tokens.
         */
        public AIQuickInputRequest(String gid, int bizType, String sessionId, String position, String bu, String aiToken,
                                   String thirdPartytoken, String orderId) {
            this.gid = gid;
            this.bizType = bizType;
            this.sessionId = sessionId;
            this.position = position;
            this.bu = bu;
            this.aiToken = aiToken;
            this.thirdPartytoken = thirdPartytoken;
            this.orderId = orderId;
            setHead(IMHttpClientManager.instance().getFastJsonHead(null));
        }

        @Override
        public String url() {
            return null;
        }

        @Override
        public String path() {
            return "13500/getQuickInputs.json";
        }
    }

    public static class AIQuickInputResponse extends IMHttpResponse {
        public Status status;
        public List<AIQuickInput.QuickAction> actions;

        /** The buttons, never null. */
        public List<AIQuickInput.QuickAction> getActions() {
            // When the server sends no list, each call returns a new empty list. Items added to
            // that list are therefore not kept in the response.
            return actions != null ? actions : new ArrayList<AIQuickInput.QuickAction>();
        }
    }
}
