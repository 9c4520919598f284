package ctrip.android.reactnative;

import android.net.Uri;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A hybrid page URL, e.g. "/rn_common_business/_crn_config?CRNModuleName=rn_common_business&CRNType=1&initialPage=X"
 * (optionally behind a scheme and host, e.g. "trainpalglobal://crn/..."). The product is the
 * path's first segment that is a bundle folder; the query carries the module, the page and how the
 * container shows it (showType=present, isTransparentBg=yes, disableAnimation=YES).
 */
public class CRNURL implements Serializable {

    public String urlStr;
    public String productName;
    public String moduleName;
    public String instanceUnionID;
    private final HashMap<String, String> query = new HashMap<>();

    public CRNURL(String url) {
        this.urlStr = url;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        try {
            for (String key : uri.getQueryParameterNames()) {
                query.put(key, uri.getQueryParameter(key));
            }
        } catch (UnsupportedOperationException ignored) {
        }
        this.productName = getProductName(url);
        this.moduleName = query.get("CRNModuleName");
        this.instanceUnionID = query.get("CRNInstanceUnionID");
    }

    /** True for URLs of hybrid pages, which say CRNType=1. */
    public static boolean isCRNURL(String url) {
        return url != null && url.toLowerCase(Locale.ROOT).contains("crntype=1");
    }

    /** The product of a page URL or of a bundle file path: the segment before the bundle or config file. */
    public static String getProductName(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String path = url;
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        String[] segments = path.split("/");
        for (int i = 1; i < segments.length; i++) {
            String segment = segments[i];
            if (segment.equals("_crn_config") || segment.endsWith(".bundle") || segment.endsWith(".js")) {
                String product = segments[i - 1];
                return TextUtils.isEmpty(product) ? null : product;
            }
        }
        for (String segment : segments) {
            if (segment.startsWith("rn_")) {
                return segment;
            }
        }
        return null;
    }

    /** "1" asks for black text on a light bar. */
    public static boolean isContainerBlackStatusBarText(String whiteStatusbarTextColorStatus) {
        return "1".equals(whiteStatusbarTextColorStatus);
    }

    /** "2" asks for white text on the default bar. */
    public static boolean isContainerWhiteStatusBarText(String whiteStatusbarTextColorStatus) {
        return "2".equals(whiteStatusbarTextColorStatus);
    }

    public String getUrl() {
        return urlStr;
    }

    public String getProductName() {
        return productName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public Map<String, String> getUrlQuery() {
        return query;
    }

    private String queryValue(String key) {
        for (Map.Entry<String, String> entry : query.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(key)) {
                return entry.getValue();
            }
        }
        return null;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(urlStr);
    }

    public boolean disableAnimation() {
        return "yes".equalsIgnoreCase(queryValue("disableAnimation"));
    }

    public boolean isSlidingFromBottom() {
        return "present".equalsIgnoreCase(queryValue("showType"));
    }

    public boolean needTransparentBackground() {
        return "yes".equalsIgnoreCase(queryValue("isTransparentBg"));
    }

    /** The page asks to be rebuilt when the window size changes (restartWhenSizeChange=yes). */
    public boolean restartWhenSizeChange() {
        return "yes".equalsIgnoreCase(queryValue("restartWhenSizeChange"));
    }

    /** The lowest package id the page accepts; -1 when the URL sets none. */
    public int minUseablePkgId() {
        try {
            String value = queryValue("minPkgId");
            return value == null ? -1 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public String toString() {
        return urlStr;
    }
}
