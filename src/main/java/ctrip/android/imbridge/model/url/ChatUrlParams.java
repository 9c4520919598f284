package ctrip.android.imbridge.model.url;

/**
 * A link the chat opens: the URL, the source (or title of a pop-up page) and how to show it.
 */
public class ChatUrlParams {
    public String url;
    public String source;
    public boolean needPop;
    public boolean isHideNavBar;
    public boolean showLoading;
    public String fromMsgId;

    public ChatUrlParams(String url, String source) {
        this.url = url;
        this.source = source;
    }
}
