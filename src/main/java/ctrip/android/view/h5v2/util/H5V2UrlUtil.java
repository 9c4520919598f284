package ctrip.android.view.h5v2.util;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

import ctrip.android.pkg.util.PackageUtil;

/**
 * URL helpers of the H5 container: query lookups, the screen orientation a page asks for, and the
 * local URLs of installed hybrid packages.
 */
public class H5V2UrlUtil {

    /**
     * The value of the query parameter named key, its name compared ignoring case; null when the
     * URL has no such parameter.
     */
    public static String getQueryIgnoreCase(String key, String url) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            Uri uri = Uri.parse(url);
            for (String name : uri.getQueryParameterNames()) {
                if (key.equalsIgnoreCase(name)) {
                    return uri.getQueryParameter(name);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True when the page asks for orientation=landscape.
     */
    public static boolean needScreenLandscape(String url) {
        return "landscape".equalsIgnoreCase(getQueryIgnoreCase("orientation", url));
    }

    /**
     * The local file URL of an installed hybrid module; with no module, the URL of the package work
     * folder, to which callers append "/module/page".
     */
    public static String getHybridModuleURL(String moduleId) {
        String workDir = PackageUtil.getNewWebappWorkDir().getAbsolutePath();
        if (TextUtils.isEmpty(moduleId)) {
            return "file://" + workDir;
        }
        return "file://" + workDir + File.separator + moduleId;
    }

    /**
     * The file URL prefix for a relative hybrid page URL such as "/module/index.html".
     */
    public static String getHybridModleFolderPathByUrl(String url) {
        String folder = "file://" + PackageUtil.getHybridModleFolderPath();
        if (url != null && url.startsWith("/") && folder.endsWith("/")) {
            return folder.substring(0, folder.length() - 1);
        }
        return folder;
    }

    /**
     * A page URL as logged: without query and fragment, and for local pages relative to the
     * package work folder.
     */
    public static String relativeURLForLog(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String result = url;
        int cut = result.indexOf('?');
        if (cut >= 0) {
            result = result.substring(0, cut);
        }
        cut = result.indexOf('#');
        if (cut >= 0) {
            result = result.substring(0, cut);
        }
        String workDir = "file://" + PackageUtil.getNewWebappWorkDir().getAbsolutePath();
        if (result.startsWith(workDir)) {
            result = result.substring(workDir.length());
        }
        return result;
    }
}
