package ctrip.android.imlib.sdk.model;

/**
 * A thread inside a conversation: its id, subject, the native page it links to and extra data.
 */
public class IMThreadInfo implements java.io.Serializable {
    private String threadId;
    private String subject;
    private String nativeLink;
    private String hybridLink;
    private String h5Link;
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

    /** The hybrid page the thread links to. */
    public String getHybridLink() {
        return hybridLink;
    }

    public void setHybridLink(String hybridLink) {
        this.hybridLink = hybridLink;
    }

    /** The web page the thread links to. */
    public String getH5Link() {
        return h5Link;
    }

    public void setH5Link(String h5Link) {
        this.h5Link = h5Link;
    }
}
