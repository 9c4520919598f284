/*
 * Wraps a routing Uri, keeping the original and a normalized copy that is built once in the
 * constructor. Normalization first strips a v2 segment right after the scheme separator. It then
 * replaces a deprecated deep-link prefix with its replacement from RouterConfigManager. The
 * getters read only the normalized Uri and lowercase the scheme, the host (as the module) and the
 * path (as the page). The parameter getters lazily build and cache the query values, and add the
 * original URL under originalURL.
 */
package com.ctrip.ibu.framework.router;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class IbuUrl {
    /**
     * Key under which getParams and getParamsMap store the untouched original URL string.
     */
    public static final String OriginalURLParamKey = "originalURL";
    /**
     * Every method except the constructor and getOriginalUri offers the call to PatchProxy first,
     * and returns its result when isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Uri originalUri;
    private Uri normalizedUri;
    /**
     * Lazily filled caches, null until the first getParams or getParamsMap call.
     */
    private Bundle mParams;
    private Map<String, String> mParamsMap;

    public IbuUrl(Uri uri) {
        if (uri == null) {
            throw new IllegalArgumentException("uri is null!");
        }
        this.originalUri = uri;
        // Normalization runs only here, so later changes to the deprecated-link map do not alter
        // an existing instance.
        this.normalizedUri = normalize(uri);
    }

    private static Uri normalize(Uri uri) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uri}, null, changeQuickRedirect, true,
                15256, new Class[]{Uri.class});
        if (proxyResult.isSupported) {
            return (Uri) proxyResult.result;
        }
        return replaceDeprecatedDeepLink(removeV2Component(uri));
    }


    private static Uri removeV2Component(Uri uri) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uri}, null, changeQuickRedirect, true, 15257,
                new Class[]{Uri.class});
        if (proxyResult.isSupported) {
            return (Uri) proxyResult.result;
        }
        String result;

        // 移除V2
        String strUri = uri.toString();
        result = strUri.replaceFirst("://[vV]2/?", "://");

        return Uri.parse(result);
    }

    private static Uri replaceDeprecatedDeepLink(Uri uri) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uri}, null, changeQuickRedirect, true, 15258,
                new Class[]{Uri.class});
        if (proxyResult.isSupported) {
            return (Uri) proxyResult.result;
        }
        Uri resultUri;

        // 替换过期的deeplink
        String strUri = uri.toString();
        String path;
        try {
            // Without a '?', indexOf returns -1 and substring throws, so the whole string is taken
            // as the path.
            path = strUri.substring(0, strUri.indexOf("?"));
        } catch (IndexOutOfBoundsException e) {
            path = strUri;
        }
        String realPath = (String) RouterConfigManager.getDeprecatedDeepLinkMap().get(path.toLowerCase());
        if (realPath != null) {
            resultUri = Uri.parse(strUri.replace(path, realPath));
        } else {
            resultUri = Uri.parse(strUri);
        }

        return resultUri;
    }

    @NonNull
    public String getModule() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15251,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A missing host yields an empty string, which keeps the @NonNull contract.
        if (normalizedUri.getHost() == null) return "";
        return normalizedUri.getHost().toLowerCase();
    }

    public Uri getOriginalUri() {
        return originalUri;
    }

    @NonNull
    public String getPage() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15253,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (normalizedUri.getPath() == null) return "";
        // Example: /Hotel/Detail becomes hotel/detail; only the leading slash is removed, and
        // inner slashes stay.
        return normalizedUri.getPath().toLowerCase().replaceFirst("^/", "");
    }

    public Bundle getParams() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15254,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // Built once and cached, so every later call returns this same Bundle and changes made by
        // a caller persist.
        if (mParams == null) {
            mParams = new Bundle();
            Map<String, String> params = UrlUtil.getQueryMap(normalizedUri);
            for (String key : params.keySet()) {
                mParams.putString(key, params.get(key));
            }
            // This is written after the query values, so it replaces any query parameter that is
            // also named originalURL.
            mParams.putString(OriginalURLParamKey, originalUri.toString());
        }
        return mParams;
    }

    public Map<String, String> getParamsMap() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15255,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (Map<String, String>) proxyResult.result;
        }
        if (mParamsMap == null) {
            mParamsMap = UrlUtil.getQueryMap(normalizedUri);
            // As in getParams, this overrides any query parameter of the same name, and the cached
            // map is returned on every later call.
            mParamsMap.put(OriginalURLParamKey, originalUri.toString());
        }
        return mParamsMap;
    }

    @NonNull
    public String getScheme() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15252,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (null == normalizedUri.getScheme()) return "";
        return normalizedUri.getScheme().toLowerCase();
    }

    public boolean isValid() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15250,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Only the scheme is checked; a URL without a host or path still counts as valid.
        return !TextUtils.isEmpty(getScheme());
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15259,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Returns the original form rather than the normalized one.
        return originalUri.toString();
    }
}
