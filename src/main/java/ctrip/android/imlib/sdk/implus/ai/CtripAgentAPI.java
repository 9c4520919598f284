/*
 * Describes one HTTP call that asks for a human agent in an AI chat. CtripAgentRequest carries the
 * group, business type, thread, session, source and profile of the chat. The answer is read into
 * CtripAgentResponse, whose status holds the outcome. The request sets its own header when it is
 * built, so callers only fill in the fields.
 */
package ctrip.android.imlib.sdk.implus.ai;

import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.communication.http.IMHttpRequest;
import ctrip.android.imlib.sdk.communication.http.IMHttpResponse;

/**
 * Asks for a human agent in an AI service chat.
 */
public class CtripAgentAPI {

    public static class CtripAgentRequest extends IMHttpRequest {
        public String gid;
        public int bizType;
        public String threadId;
        public String sessionId;
        /** Where the request came from (a button, a menu, the LLM page ...). */
        public String source;
        public String profile;

        public CtripAgentRequest(String gid, int bizType, String threadId, String sessionId, String source, String profile) {
            this.gid = gid;
            this.bizType = bizType;
            this.threadId = threadId;
            this.sessionId = sessionId;
            this.source = source;
            this.profile = profile;
            // The header is set in the constructor, so every request built here carries it without
            // the caller doing anything.
            setHead(IMHttpClientManager.instance().getFastJsonHead(null));
        }

        @Override
        public String url() {
            return null;
        }

        @Override
        public String path() {
            // A fixed relative path under the 13500 prefix, which the other AI calls in this
            // package also use. The request supplies no url of its own, because url() returns
            // null.
            return "13500/callCtripAgent.json";
        }
    }

    public static class CtripAgentResponse extends IMHttpResponse {
        public Status status;
    }
}
