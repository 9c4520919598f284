/*
 * Holds one prefetched page result: the response, the URL it is keyed under, the fetch time in
 * milliseconds kept as a string, and whether the body matched the SSR pattern. Every field except
 * the used flag is fixed at construction.
 */
package sytetia;

import android.webkit.WebResourceResponse;

import com.meituan.robust.ChangeQuickRedirect;

public class CacheEntry{
    private boolean matched;
    public static ChangeQuickRedirect changeQuickRedirect;
    private String elapsedMillis;
    private WebResourceResponse response;
    private String url;
    private String key;
    /**
     * Host-keyed placeholders from certificate failures are created with this set to true, which
     * readers see through isUsed.
     */
    private boolean used = false; //是否已经使用

    public CacheEntry(boolean matched, String elapsedMillis, WebResourceResponse response, String url, String key) {
        this.matched = matched;
        this.elapsedMillis = elapsedMillis;
        this.response = response;
        this.url = url;
        this.key = key;
    }
    public String getUrl() {
        return url;
    }
    public String getElapsedMillis() {
        return elapsedMillis;
    }
    public WebResourceResponse getResponse() {
        return response;
    }
    public boolean isMatched() {
        return matched;
    }
    public boolean isUsed() {
        return used;
    }
    public void setUsed(boolean used) {
        this.used = used;
    }
}
