/*
 * Value holder built from a key and a title, in that order; only the title has a getter.
 */
package app.shared;

import com.meituan.robust.ChangeQuickRedirect;

public class ProxyInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String title;
    private String key;
    private String appId = "37999";

    public ProxyInfo(String key, String title) {
        this.title = title;
        this.key = key;
    }

    public String getTitle() {
        return title;
    }
}
