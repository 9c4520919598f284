/*
 * Static holder for the InstallProvider passed to init; getInstallProvider returns null until init
 * runs.
 */
package ctrip.android.pkg;

public class PackageConfig {
    private static InstallProvider installProvider;

    public static void init(InstallProvider provider) {
        installProvider = provider;
    }

    public static InstallProvider getInstallProvider() {
        return installProvider;
    }
}
