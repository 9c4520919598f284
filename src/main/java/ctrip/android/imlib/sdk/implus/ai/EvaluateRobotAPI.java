/*
 * Sends a single like or dislike for a robot message, named by msgId within a thread and group,
 * together with the user's locale and any extra JSON data. The answer is read into
 * EvaluateRobotResponse. The request header is set at construction, as with the other AI calls.
 */
package ctrip.android.imlib.sdk.implus.ai;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.communication.http.IMHttpRequest;
import ctrip.android.imlib.sdk.communication.http.IMHttpResponse;

/**
 * The user's like or dislike of a robot answer; the server may answer with a new session id.
 */
public class EvaluateRobotAPI {

    public static class EvaluateRobotRequest extends IMHttpRequest {
        public String gid;
        /**
         * bizType is a String here, while CtripAgentRequest sends it as an int, so callers must
         * convert it before building this request.
         */
        public String bizType;
        public boolean like;
        public String msgId;
        public String threadId;
        public String locale;
        /**
         * The caller's JSONObject is stored by reference, not copied, and it may be null.
         */
        public JSONObject extData;

        public EvaluateRobotRequest(String gid, String bizType, boolean like, String msgId, String threadId, String locale, JSONObject extData) {
            this.gid = gid;
            this.bizType = bizType;
            this.like = like;
            this.msgId = msgId;
            this.threadId = threadId;
            this.locale = locale;
            this.extData = extData;
            // The header is set last, after all fields are assigned; it comes from the shared
            // client manager.
            setHead(IMHttpClientManager.instance().getFastJsonHead(null));
        }

        @Override
        public String url() {
            return null;
        }

        @Override
        public String path() {
            return "13500/evaluateRobot.json";
        }
    }

    public static class EvaluateRobotResponse extends IMHttpResponse {
        public Status status;
        public String sessionId;
    }
}
