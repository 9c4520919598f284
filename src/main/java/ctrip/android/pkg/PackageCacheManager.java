package ctrip.android.pkg;

import java.io.File;

import ctrip.android.pkg.util.PackageUtil;

/**
 * Keeps the hybrid work space in step with the app: after an app update the packages shipped in
 * the new app replace those that came with the old one.
 */
public class PackageCacheManager {

    public static void upgradeHybridWorkspaceForAppStart(boolean isFirstBootForThisPackage) {
        File[] dirs = PackageUtil.getNewWebappWorkDir().listFiles();
        if (dirs == null) {
            return;
        }
        for (File dir : dirs) {
            String name = dir.getName();
            if (name.endsWith("_tmp") || name.endsWith(PackageUtil.BAK_SUFFIX)) {
                // Left over from an install that did not finish.
                PackageInstallManager.deleteDir(dir);
            } else if (isFirstBootForThisPackage && dir.isDirectory()) {
                PackageInstallManager.installProductFromAppPackage(name);
            }
        }
    }
}
