package ctrip.android.imlib.sdk.implus.ai;

import java.io.Serializable;

/**
 * The service session of a chat: its id, status and mode.
 */
public class Session implements Serializable {
    public String sid;
    public int status;
    public int getMod;
    public boolean isValid;
}
