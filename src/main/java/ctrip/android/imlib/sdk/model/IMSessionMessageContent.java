package ctrip.android.imlib.sdk.model;

/**
 * Content that belongs to one service session of a conversation: the session it was sent in and
 * who may see it. A holder compares the session with the conversation's current one.
 */
public abstract class IMSessionMessageContent extends IMMessageContent {
    public abstract String getSee();

    public abstract String getSessionId();
}
