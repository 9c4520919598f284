package ctrip.android.imdomain.model;

import org.json.JSONObject;

/**
 * A custom message that the chat page shows without sending it (welcome, order check, FAQ and
 * progress cards): its title, action code and ext, who it shows as from, when, and how the list
 * places it.
 */
public class UIMessageParams {
    public String title;
    public String action;
    public JSONObject ext;
    /** The AI session the card belongs to, with its session type; null when it belongs to none. */
    public String sessionId;
    public String sessionType;

    public boolean isSelf;
    public String senderID;
    public String localId;
    public long timeStamp;
    /** Moves an existing message of this localId to the bottom instead of adding another. */
    public boolean replaceToBottom;
    /** Keeps the message below later ones. */
    public boolean keepOnBottom;
    public boolean refresh;
    public boolean sort;
    public boolean hideAvatar;

    public UIMessageParams(String title, String action, JSONObject ext) {
        this.title = title;
        this.action = action;
        this.ext = ext;
    }

    public UIMessageParams(String title, String action, JSONObject ext, String sessionId, String sessionType) {
        this(title, action, ext);
        this.sessionId = sessionId;
        this.sessionType = sessionType;
    }
}
