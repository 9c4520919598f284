package ctrip.android.imlib.sdk.implus.ai;

import java.io.Serializable;

/**
 * A notice shown at the top of a chat: a service bulletin, or a group's own bulletin.
 */
public class AIAnnouncement implements Serializable {
    public String title;
    public String content;
    public String bizType;
    // whether links in the content are checked before they open
    public boolean checkContentUrl;
}
