package ctrip.android.pkg;

import java.util.List;

/**
 * Callback of package downloads. A listener is called once per package (onPackageDownloadCallback)
 * or once for a batch (onPackagesDownloadCallback); isInvoked tells whether it was already called.
 */
public abstract class PackageDownloadListener {
    private volatile boolean invoked = false;

    public boolean isInvoked() {
        return invoked;
    }

    public void onPackageDownloadCallback(PackageModel packageModel, Error error) {
        invoked = true;
    }

    public void onPackagesDownloadCallback(List<PackageModel> packages, List<Error> errors) {
        invoked = true;
    }
}
