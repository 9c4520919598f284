/*
 * Builds the JavaScript strings injected into a web view. The bridge script joins a visitor-id
 * assignment, the bridge code and the tracking script, all inside a try/catch. The ajax hook
 * script is optional. Each script's package is installed and its file is then read through
 * readFileCached. readFileCached keeps two static maps keyed by path, one for file content and one
 * for modification times, and re-reads a file only when its modification time changes.
 */
package ctrip.android.view.h5.view;

import ctrip.android.pkg.PackageInstallManager;
import ctrip.android.pkg.util.PackageUtil;
import ctrip.android.view.h5v2.util.H5Util;
import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogPrivateUtil;

import java.io.File;
import java.util.HashMap;

public class H5ScriptLoader {

    private static HashMap<String, Long> lastModifiedCache = new HashMap<>();
    private static HashMap<String, String> contentCache = new HashMap<>();

    public static String getBridgeScript() {
        PackageInstallManager.installPackageForProduct("ubt");
        String pathForMubtScript = PackageUtil.getHybridModuleDirectoryPath("ubt") + File.separator + "_mubt.min.js";
        String str_mubt = readFileCached(pathForMubtScript);

        PackageInstallManager.installPackageForProduct("bridgejs");
        String pathForBridgeScript = PackageUtil.getHybridModuleDirectoryPath("bridgejs") + File.separator + "bridge.js";
        if (!FileUtil.isFileExistPlus(pathForBridgeScript)) {
            // fall back to the copy bundled with the lizard package
            pathForBridgeScript = PackageUtil.getHybridModuleDirectoryPath("lizard") + File.separator
                    + "webresource/code/lizard/libs/bridge.js";
        }
        String str_bridge = readFileCached(pathForBridgeScript);
        // The order is visitor-id, bridge, then tracking. _CtripNativeAppReady is set to true only
        // if none of these throws. A thrown error's message is sent out as an image request.
        return "try{"
                + getUbtVidScript() + ";"
                + str_bridge
                + " ; "
                + str_mubt
                + "; _CtripNativeAppReady=true;"
                + "} catch(e) {"
                + " (new Image()).src='http://log.example/t/100012023/101702.gif?env=hybrid&message='+encodeURIComponent(e && e.message || '')+'&t=' +(new Date())"
                + "}; ";
    }

    // Reads the file content, re-reading only when its last-modified time changed.
    private static String readFileCached(String filePath) {
        // An empty or null path yields an empty string, which then adds nothing when the bridge
        // script is concatenated.
        if (StringUtil.emptyOrNull(filePath)) {
            return "";
        }
        File f = new File(filePath);
        String result;
        // A path with no stored time, or whose file time differs, is re-read. For example, a
        // stored time of 1000 and a file time of 2000 triggers a read; otherwise the cached
        // content is returned.
        if (lastModifiedCache.get(filePath) == null || lastModifiedCache.get(filePath) != f.lastModified()) {
            result = H5Util.file2String(f);
            contentCache.put(filePath, result);
            lastModifiedCache.put(filePath, f.lastModified());
        }
        return contentCache.get(filePath);
    }

    private static String getUbtVidScript() {
        String varRef = "window.__app_ubt_vid";
        // The vid is wrapped in single quotes, e.g. window.__app_ubt_vid='abc'.
        String varStatement = varRef + "='" + UBTLogPrivateUtil.getUBTVid() + "'";
        return varStatement;

    }


    public static String getAjaxHookScript() {
        PackageInstallManager.installPackageForProduct("cAjaxHook");
        String pkgName = "cAjaxHook";

        String pathForPackageModule = PackageUtil.getHybridModuleDirectoryPath(pkgName) + File.separator + "cAjaxHook.min.js";

        if (FileUtil.isFileExistPlus(pathForPackageModule)) {
            return H5ScriptLoader.readFileCached(pathForPackageModule);
        } else {
            // A missing hook file gives null rather than an empty string, so callers must check
            // the result before injecting it.
            return null;
        }
    }
}
