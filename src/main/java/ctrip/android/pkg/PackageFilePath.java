package ctrip.android.pkg;

import android.text.TextUtils;

import ctrip.android.pkg.util.PackageUtil;

/**
 * Names a hybrid page by its package: the package (sandbox) and the page's path inside it.
 */
public class PackageFilePath {
    public static String getSandboxNameByPageURL(String url) {
        return PackageUtil.getHybridModuleNameByURL(url);
    }

    /** The page path after its package folder, without query or fragment; the URL itself when it names no package. */
    public static String getRelativeFilePath(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String sandbox = getSandboxNameByPageURL(url);
        if (TextUtils.isEmpty(sandbox)) {
            return url;
        }
        int start = url.indexOf("/" + sandbox + "/");
        if (start < 0) {
            return "";
        }
        String path = url.substring(start + sandbox.length() + 2);
        int end = path.length();
        int query = path.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int hash = path.indexOf('#');
        if (hash >= 0 && hash < end) {
            end = hash;
        }
        return path.substring(0, end);
    }
}
