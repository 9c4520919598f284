package ctrip.foundation.crouter.core;

/**
 * How to show the page a URI opens: title, page name, navigation bar, loading view, and the key of
 * a preloaded hybrid instance to use.
 */
public class CTUriRequestParams {
    private String title;
    private String pageName;
    private boolean hideNav;
    private boolean showLoading;
    private String loadingTips;
    private String instanceKey;
    private String webviewShowText;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public boolean isHideNav() {
        return hideNav;
    }

    public void setHideNav(boolean hideNav) {
        this.hideNav = hideNav;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public String getLoadingTips() {
        return loadingTips;
    }

    public void setLoadingTips(String loadingTips) {
        this.loadingTips = loadingTips;
    }

    public String getInstanceKey() {
        return instanceKey;
    }

    public void setInstanceKey(String instanceKey) {
        this.instanceKey = instanceKey;
    }

    /**
     * Text to show in a web view instead of loading a URL.
     */
    public String getWebviewShowText() {
        return webviewShowText;
    }

    public void setWebviewShowText(String webviewShowText) {
        this.webviewShowText = webviewShowText;
    }
}
