package ctrip.android.imlib.sdk.model;

/**
 * A custom system notice: a title line, the action that names it, its ext JSON, whether it is
 * shown, and who may see it.
 */
public class IMCustomSysMessage extends IMSessionMessageContent {
    private String title;
    private String action;
    private String ext;
    private boolean isPresent;
    private String see;
    private String sid;

    public static IMCustomSysMessage obtain(String title, String action, String ext, boolean isPresent) {
        return obtain(title, action, ext, isPresent, null, null);
    }

    public static IMCustomSysMessage obtain(String title, String action, String ext, boolean isPresent, String see, String sid) {
        IMCustomSysMessage message = new IMCustomSysMessage();
        message.title = title;
        message.action = action;
        message.ext = ext;
        message.isPresent = isPresent;
        message.see = see;
        message.sid = sid;
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getAction() {
        return action;
    }

    public String getExt() {
        return ext;
    }

    /** Replaces the ext JSON (e.g. a streamed answer's status as the stream ends). */
    public void setExt(String ext) {
        this.ext = ext;
    }

    public boolean isPresent() {
        return isPresent;
    }

    @Override
    public String getSee() {
        return see;
    }

    /** The session the notice was sent in (its sid). */
    @Override
    public String getSessionId() {
        return sid;
    }

    public String getSid() {
        return sid;
    }
}
