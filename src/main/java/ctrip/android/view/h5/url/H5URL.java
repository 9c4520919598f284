package ctrip.android.view.h5.url;

import ctrip.android.pkg.util.PackageUtil;
import ctrip.android.view.h5v2.util.H5V2UrlUtil;

/**
 * Local URLs and paths of the installed hybrid packages (older name; see H5V2UrlUtil).
 */
public class H5URL {

    public static String getHybridModuleURL(String moduleId) {
        return H5V2UrlUtil.getHybridModuleURL(moduleId);
    }

    /**
     * The folder path a package-relative path is appended to.
     */
    public static String getHybridWebappAbsolutePath(String relativePath) {
        String folder = PackageUtil.getHybridWebappAbsolutePath();
        if (relativePath != null && relativePath.startsWith("/") && folder.endsWith("/")) {
            return folder.substring(0, folder.length() - 1);
        }
        return folder;
    }
}
