package ctrip.android.imlib.sdk.implus.ai;

import java.io.Serializable;

/**
 * Business line of a chat: sent with startChat and answered back by the server.
 */
public class BU implements Serializable {
    public int bizType;
    public String pageCode;
    public String channel;
    // "PS" pre-sale or "AS" after-sale
    public String scene;
}
