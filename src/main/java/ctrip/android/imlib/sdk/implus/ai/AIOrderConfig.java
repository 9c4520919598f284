package ctrip.android.imlib.sdk.implus.ai;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * Settings of the order list: whether orders can be searched, and the chat to hand over to for an
 * order, keyed by the order's target business type.
 */
public class AIOrderConfig implements Serializable {
    public boolean needSearchOrder;
    public JSONObject transferChatInfo;
}
