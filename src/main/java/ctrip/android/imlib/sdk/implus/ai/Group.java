package ctrip.android.imlib.sdk.implus.ai;

import java.io.Serializable;

/**
 * The chat group a startChat answers with.
 */
public class Group implements Serializable {
    public String id;
    public String name;
    public int bizType;
    public Mode configMode;
}
