package ctrip.android.imdomain.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

import ctrip.android.imlib.sdk.implus.ai.BU;

/**
 * Where an AI command (a button or link of an AI answer that runs an action) comes from: the chat,
 * session and message, and the answer's extra data, passed to ChatBaseFAQUtil when it runs it.
 */
public class AICMDExecuteModel implements Serializable {
    public String chatId;
    public String sessionId;
    public String msgId;
    public int bizType;
    /** The business line the chat's answer came from. */
    public BU respBU;
    /** The kind of action, e.g. "voip". */
    public String type;
    /** The answer's extra data. */
    public JSONObject aiAnswerExt;
}
