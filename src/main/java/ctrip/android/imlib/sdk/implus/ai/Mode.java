package ctrip.android.imlib.sdk.implus.ai;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * The chat and agent modes a group is configured with, and its extra settings (JSON text).
 */
public class Mode implements Serializable {
    public int chatMode;
    public int agentMode;
    public String ext;

    /** The modes a startChat asks for, with the AI's own parameters. */
    public static class RequestMode implements Serializable {
        public int agentMode;
        public int aiMode;
        public JSONObject aiParam;

        public RequestMode(JSONObject aiParam) {
            this.aiParam = aiParam;
            if (aiParam != null) {
                agentMode = aiParam.getIntValue("agentMode");
                aiMode = aiParam.getIntValue("aiMode");
            }
        }
    }
}
