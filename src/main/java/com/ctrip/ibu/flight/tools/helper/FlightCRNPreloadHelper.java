/*
 * Prepares a React Native product for a CRN URL, either by preloading an instance from the package
 * already on the device or by first downloading a newer package and preloading once the download
 * reports back. isPkgInWorkTooLow decides whether the in-use package is below a required id, and
 * it records that id in the static minPKGID. downloadNewestPackageAndReactInstanceBusiness calls
 * it before it reads minPKGID, so that order must be kept. Each path logs a
 * "preload_shopping_module" dev trace with its source. Methods first offer their arguments to
 * PatchProxy and stop when it reports isSupported.
 */
package com.ctrip.ibu.flight.tools.helper;

import com.ctrip.ibu.flight.trace.ubt.FlightLogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.pkg.PackageDownloadListener;
import ctrip.android.pkg.PackageManager;
import ctrip.android.pkg.PackageModel;
import ctrip.android.pkg.util.PackageUtil;
import ctrip.android.reactnative.CRNURL;
import ctrip.android.reactnative.manager.CRNInstanceManager;

import java.util.HashMap;
import java.util.Map;

public class FlightCRNPreloadHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared across calls and starts at -1. It is overwritten only when isPkgInWorkTooLow returns
     * true, so otherwise it keeps the last id found too low.
     */
    private static int minPKGID = -1;

    public static void downloadPackageAndPreloadReactInstance(CRNURL crnURL) {
        if (PatchProxy.proxy(new Object[]{crnURL}, null, changeQuickRedirect, true, 4466,
                new Class[]{CRNURL.class}).isSupported) {
            return;
        }
        String productName = crnURL.getProductName();
        boolean pkgTooLow = isPkgInWorkTooLow(crnURL);
        boolean hasCachedResponsePkg = PackageManager.hasCachedResponsePackageModelFroProductName(productName);
        // A cached server response or an outdated package both lead to dropping the stale bridge
        // and downloading. Only when neither holds is the instance preloaded straight from the
        // local package.
        if (hasCachedResponsePkg || pkgTooLow) {
            invalidateDirtyBridgeForURL(crnURL);
            downloadNewestPackageAndReactInstanceBusiness(crnURL, hasCachedResponsePkg);
        } else {
            CRNInstanceManager.preloadReactInstanceBusiness(crnURL, false);
            Map<String, Object> content = new HashMap<>();
            content.put("source", "cache");
            content.put("productName", crnURL.getProductName());
            FlightLogUtil.logDevTrace("preload_shopping_module", content);
        }
    }

    private static void invalidateDirtyBridgeForURL(CRNURL crnURL) {
        if (PatchProxy.proxy(new Object[]{crnURL}, null, changeQuickRedirect, true, 4467,
                new Class[]{CRNURL.class}).isSupported) {
            return;
        }
        PackageModel newPackageModel = PackageManager.packageModelFromServerResponse(crnURL.getProductName());
        // Without a server-response model the id passed on is an empty string.
        String newPiid = newPackageModel != null
                ? newPackageModel.getPkgIdForMetaInfo(newPackageModel.productName)
                : "";
        CRNInstanceManager.invalidateDirtyBridgeForURL(crnURL, newPiid);
    }

    private static void downloadNewestPackageAndReactInstanceBusiness(final CRNURL crnURL, final boolean hasCachedResponsePkg) {
        // The boolean is boxed as a Byte of 1 or 0 to fit the proxy's Object array.
        if (PatchProxy.proxy(new Object[]{crnURL, new Byte(hasCachedResponsePkg ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 4468, new Class[]{CRNURL.class, boolean.class}).isSupported) {
            return;
        }
        String productName = crnURL.getProductName();
        PackageDownloadListener downloadListener = new PackageDownloadListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPackageDownloadCallback(PackageModel model, ctrip.android.pkg.Error error) {
                if (PatchProxy.proxy(new Object[]{model, error}, this, changeQuickRedirect, false, 4471,
                        new Class[]{PackageModel.class, ctrip.android.pkg.Error.class}).isSupported) {
                    return;
                }
                // Returns without any work when isInvoked() already reports true.
                if (isInvoked()) {
                    return;
                }
                super.onPackageDownloadCallback(model, error);
                // Checked again after the download. The instance is preloaded only if the in-use
                // package now meets the minimum, but the trace is logged either way. The error
                // argument is not inspected.
                boolean pkgTooLow = isPkgInWorkTooLow(crnURL);
                if (!pkgTooLow) {
                    CRNInstanceManager.preloadReactInstanceBusiness(crnURL, false);
                }

                Map<String, Object> content = new HashMap<>();
                content.put("hasCachedResponsePkg", hasCachedResponsePkg);
                content.put("pkgTooLow", pkgTooLow);
                content.put("source", "download");
                content.put("productName", crnURL.getProductName());
                FlightLogUtil.logDevTrace("preload_shopping_module", content);
            }
        };
        // A package that is too low is downloaded with minPKGID as the required id. Otherwise the
        // timeout variant is used with -1.
        if (isPkgInWorkTooLow(crnURL)) {
            PackageManager.downloadNewestPackageForProduct(productName, true, minPKGID, downloadListener);
        } else {
            PackageManager.downloadNewestPackageWithTimeoutForProduct(productName, true, -1, downloadListener);
        }
    }


    private static boolean isPkgInWorkTooLow(CRNURL crnURL) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{crnURL}, null, changeQuickRedirect, true, 4469,
                new Class[]{CRNURL.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // When the minimum-package check is disabled, this returns false and leaves minPKGID
        // untouched.
        if (PackageManager.isMinPkgDisable()) {
            return false;
        }
        String productName = crnURL.getProductName();
        PackageModel newestPkg = PackageUtil.getNewestPackageModelForProduct(productName);
        PackageModel pkgInWork = PackageUtil.getInUsePackageIfo(productName);
        // Forced-update rule: if the in-use id is 100 and the newest package is forced with a base
        // id of 120, minPKGID becomes 120 and the result is true. A null isForce counts as not
        // forced.
        if (null != newestPkg && null != newestPkg.isForce && newestPkg.isForce && null != pkgInWork && pkgInWork.getPkgIdAsInter() < newestPkg.getBasePkgIdAsInter()) {
            minPKGID = newestPkg.getBasePkgIdAsInter();
            return true;
        }

        // URL rule: an in-use id of 100 against a URL minimum of 105 sets minPKGID to 105 and
        // returns true. With no in-use package the result is false.
        int minUseablePkgId = crnURL.minUseablePkgId();
        if (null != pkgInWork && pkgInWork.getPkgIdAsInter() < minUseablePkgId) {
            minPKGID = minUseablePkgId;
            return true;
        } else {
            return false;
        }
    }

}
