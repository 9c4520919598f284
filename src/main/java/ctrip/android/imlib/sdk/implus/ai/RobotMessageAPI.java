package ctrip.android.imlib.sdk.implus.ai;

import android.text.TextUtils;

import ctrip.android.http.ParamsIgnore;
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.communication.http.IMHttpRequest;
import ctrip.android.imlib.sdk.communication.http.IMHttpResponse;

/**
 * Sends a user's message to the AI customer service of an IM Plus chat, with the command that says
 * what kind of question it is.
 */
public class RobotMessageAPI {
    public static final String IMPlusPath = "13500/json/robotMessage";
    public static final String LLMPath = "34417/robotMessage";

    /** What the robot is asked to do with the message. */
    public enum AICMD {
        MATCH("MATCH"),
        ANSWER("ANSWER"),
        QTYPE("QTYPE"),
        FAQ("FAQ"),
        FAQORDER("FAQORDER"),
        AGENT("AGENT"),
        CHANGEAGENT("CHANGEAGENT"),
        CANCELORDERLAYER("CANCELORDERLAYER"),
        SILENCECALLBACK("SILENCECALLBACK"),
        PICTURE("PICTURE"),
        VOICE("VOICE"),
        SPEECH("SPEECH"),
        VIDEO("VIDEO"),
        FILE("FILE"),
        LOCATION("LOCATION"),
        CARD("CARD"),
        YOUYOU("YOUYOU");

        private final String cmd;

        AICMD(String cmd) {
            this.cmd = cmd;
        }

        public String getCmd() {
            return cmd;
        }

        /**
         * The command a question key stands for: no key is a free question (MATCH), a key naming a
         * command is that command, any other key is the id of a question to answer (ANSWER).
         */
        public static AICMD getCmdFromKey(String key) {
            if (TextUtils.isEmpty(key)) {
                return MATCH;
            }
            for (AICMD value : values()) {
                if (value.cmd.equalsIgnoreCase(key)) {
                    return value;
                }
            }
            return ANSWER;
        }
    }

    public static class RobotMessageRequest extends IMHttpRequest {
        public RobotItem robotItem;
        public String localId;
        public String threadId;
        @ParamsIgnore
        public boolean fromLlm;

        public RobotMessageRequest(boolean fromLlm, RobotItem robotItem, String localId, String threadId) {
            this.fromLlm = fromLlm;
            this.robotItem = robotItem;
            this.localId = localId;
            this.threadId = threadId;
            this.setHead(IMHttpClientManager.instance().getFastJsonHead(null));
        }

        @Override
        public String url() {
            return null;
        }

        @Override
        public String path() {
            return fromLlm ? LLMPath : IMPlusPath;
        }
    }

    public static class RobotMessageResponse extends IMHttpResponse {
        public Status status;
        public String sessionId;
        public String msgId;
        public long msgCreateTime;
    }
}
