package ctrip.android.pkg;

import java.io.InputStream;

/**
 * Installs the package types that the host app handles itself: bundles and hot fixes.
 */
public abstract class InstallProvider {
    public abstract boolean installBundle(String bundlePackageName, String fileName);

    public abstract int installHotfix(String hotFixModelName, String pkgId, InputStream inputStream);

    /** Older form, without a package id. */
    public int installHotfix(String hotFixModelName, InputStream inputStream) {
        return installHotfix(hotFixModelName, "", inputStream);
    }

    public abstract String getBundleOriginalApkPath(String bundleName);

    /** Whether the toast about a package diff is skipped; shown unless a provider says so. */
    public boolean ignoreDiffToast() {
        return false;
    }
}
