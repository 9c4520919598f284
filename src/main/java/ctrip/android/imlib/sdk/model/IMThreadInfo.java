package ctrip.android.imlib.sdk.model;

/**
 * A thread inside a conversation: its id, subject, the native page it links to and extra data.
 */
public class IMThreadInfo implements java.io.Serializable {
    private String threadId;
    private String subject;
    private String nativeLink;
    private String extend;

    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getNativeLink() {
        return nativeLink;
    }

    public void setNativeLink(String nativeLink) {
        this.nativeLink = nativeLink;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }
}
