/*
 * Finds which hybrid packages need downloading and reports the outcome for each product. Entry
 * points gather product names, either from the work directory and the bundled webapp assets or
 * from the caller, and send them in one request to the package list endpoint. The returned data
 * array is parsed into PackageModel objects. onNewestPackages compares each model's id with the
 * one in use, caches and queues the newer models for PackageDownloader, and answers the other
 * products at once from their in-use package. One Answers object per request gathers these results
 * and fires the batch callback once every requested name is answered.
 */
package ctrip.android.pkg;

import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.http.BaseHTTPRequest;
import ctrip.android.http.SOAHTTPHelperV2;
import ctrip.android.pkg.util.PackageLogUtil;
import ctrip.android.pkg.util.PackageUtil;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.storage.CTKVStorage;

/**
 * Asks the package service which hybrid packages are newest, keeps its answer per product, and
 * hands the packages to download to {@link PackageDownloader}.
 */
public class PackageManager {
    private static final String PACKAGE_LIST_PATH = "/12378/getByIds";
    private static final String DOMAIN = "PackageManager";
    private static final String KEY_FORCE_UPDATE = "forceUpdate";

    /** Every package list handed to the downloader is also recorded here. */
    public static List<PackageModel> to10sDownloadList = new CopyOnWriteArrayList<>();
    /**
     * Server models queued for download, keyed by product name. An entry is added when its model
     * is queued and removed only when its download callback reports no error, so after a failed
     * download the model stays readable here.
     */
    private static final Map<String, PackageModel> serverResponseCache = new ConcurrentHashMap<>();
    /**
     * Volatile so that a change made on one thread is seen by request threads. Only
     * requestAndDownloadNewestPackagesIfNeed reads it, so the other entry points still send
     * requests while it is set.
     */
    private static volatile boolean downloadStopped = false;

    /** True when package downloads are switched off. */
    public static boolean getDownloadPackageSwitch() {
        return downloadStopped;
    }

    public static void stopDownloadPackage(boolean stop) {
        downloadStopped = stop;
    }

    /** Debug switch: every package of the given environment is downloaded afresh. */
    public static void forceUpdatePackagesSwitch(Env.eNetworkEnvType envType, boolean on) {
        // Each environment has its own key, made by appending the enum name to forceUpdate; a null
        // environment uses the bare forceUpdate key.
        CTKVStorage.getInstance().setBoolean(DOMAIN, KEY_FORCE_UPDATE + (envType == null ? "" : envType.name()), on);
    }

    public static Pair<Env.eNetworkEnvType, Boolean> getForceUpdateSettings() {
        // The environment is read at each call, so a flag set for another environment has no
        // effect until the app runs in that environment.
        Env.eNetworkEnvType envType = Env.getNetworkEnvType();
        boolean on = CTKVStorage.getInstance().getBoolean(DOMAIN, KEY_FORCE_UPDATE + (envType == null ? "" : envType.name()), false);
        return new Pair<>(envType, on);
    }

    public static boolean isMinPkgDisable() {
        return false;
    }

    public static boolean hasCachedResponsePackageModelFroProductName(String productName) {
        return productName != null && serverResponseCache.containsKey(productName);
    }

    /**
     * Returns the model of a pending or failed download, since a successful download drops its
     * entry.
     */
    public static PackageModel packageModelFromServerResponse(String productName) {
        return productName == null ? null : serverResponseCache.get(productName);
    }

    public static void removeCachedResponseForProduct(String productName) {
        if (productName != null) {
            serverResponseCache.remove(productName);
        }
    }

    public static void deleteWorkDirForProductName(String productName) {
        // An empty name returns before any work directory path is built or deleted.
        if (TextUtils.isEmpty(productName)) {
            return;
        }
        PackageInstallManager.deleteDir(PackageUtil.getWebappWorkDirByModule(productName));
    }

    /** Installs the given products from the packages shipped in the app. */
    public static void preInstallPackageForProductList(List<String> productNames) {
        if (productNames == null) {
            return;
        }
        for (String productName : productNames) {
            PackageInstallManager.installProductFromAppPackage(productName);
        }
    }

    /** Asks for the newest version of every product the app holds and downloads the newer ones. */
    public static void requestAndDownloadNewestPackagesIfNeed() {
        // The context is needed below to list the bundled assets.
        if (downloadStopped || FoundationContextHolder.context == null) {
            return;
        }
        // Insertion-ordered set: a product found both as a work directory and as an asset is
        // requested only once, in the order it was first seen.
        Set<String> products = new LinkedHashSet<>();
        File[] dirs = PackageUtil.getNewWebappWorkDir().listFiles();
        if (dirs != null) {
            for (File dir : dirs) {
                // Backup and _tmp directories sit beside the product directories but are not
                // products.
                if (dir.isDirectory() && !dir.getName().endsWith(PackageUtil.BAK_SUFFIX) && !dir.getName().endsWith("_tmp")) {
                    products.add(dir.getName());
                }
            }
        }
        try {
            String[] assets = FoundationContextHolder.context.getAssets().list("webapp");
            if (assets != null) {
                for (String name : assets) {
                    // The product name is everything before the last dash of a zip asset:
                    // shop-12.zip gives shop, and a-b-1.zip gives a-b. A name with no dash, or one
                    // that starts with a dash, has dash <= 0 and is skipped.
                    int dash = name.lastIndexOf('-');
                    if (name.endsWith(".zip") && dash > 0) {
                        products.add(name.substring(0, dash));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (products.isEmpty()) {
            return;
        }
        // Background refresh: low priority, not forced and with no listener, so no caller is
        // called back.
        requestNewestPackages(new ArrayList<>(products), PackageModel.QueuePriority.Low, false, null);
    }

    public static void preDownloadPackageForProduct(String productName) {
        if (TextUtils.isEmpty(productName)) {
            return;
        }
        // Forcing takes effect only when the debug force-update switch is on for the current
        // environment; see onNewestPackages.
        requestNewestPackages(Collections.singletonList(productName), PackageModel.QueuePriority.High, true, null);
    }

    public static void downloadNewestPackageForProducts(List<String> productNames, boolean force, PackageDownloadListener listener) {
        // An empty request still completes: the batch callback gets an empty list and null errors,
        // and there is no per-product callback.
        if (productNames == null || productNames.isEmpty()) {
            if (listener != null) {
                listener.onPackagesDownloadCallback(new ArrayList<PackageModel>(), null);
            }
            return;
        }
        requestNewestPackages(new ArrayList<>(productNames), PackageModel.QueuePriority.VeryHigh, force, listener);
    }

    public static void downloadNewestPackageForProduct(String productName, boolean force, int minPkgId, PackageDownloadListener listener) {
        downloadNewestPackageWithTimeoutForProduct(productName, force, minPkgId, listener);
    }

    public static void downloadNewestPackageWithTimeoutForProduct(String productName, boolean force, PackageDownloadListener listener) {
        downloadNewestPackageWithTimeoutForProduct(productName, force, -1, listener);
    }

    public static void downloadNewestPackageWithTimeoutForProduct(String productName, boolean force, int minPkgId, PackageDownloadListener listener) {
        // In this case the listener gets only the per-product error and never a batch callback.
        if (TextUtils.isEmpty(productName)) {
            if (listener != null) {
                listener.onPackageDownloadCallback(null, new Error(PackageError.Download_File.code, "empty product name"));
            }
            return;
        }
        requestNewestPackages(Collections.singletonList(productName), PackageModel.QueuePriority.VeryHigh, force, listener);
    }

    /** Downloads the newest package of a native library set (pkgId names it); the package stays where it was saved. */
    public static void downloadNewestPackageForNorreVex(String pkgId, int timeoutMs, PackageModel.QueuePriority priority, PackageDownloadListener listener) {
        PackageNorreVexManager.startInstall(pkgId);
        // A null priority falls back to Normal. The wrapper does not forward the batch callback,
        // so the caller's listener gets only per-product callbacks from here.
        requestNewestPackages(Collections.singletonList(pkgId), priority == null ? PackageModel.QueuePriority.Normal : priority, true, new PackageDownloadListener() {
            @Override
            public void onPackageDownloadCallback(PackageModel packageModel, Error error) {
                super.onPackageDownloadCallback(packageModel, error);
                // A package that is already in use is also answered with no error, so it is
                // recorded too, with the save path the downloader would use for that model.
                if (error == null && packageModel != null) {
                    PackageNorreVexManager.recordDownload(pkgId, packageModel);
                }
                PackageNorreVexManager.finishInstall(pkgId);
                if (listener != null) {
                    listener.onPackageDownloadCallback(packageModel, error);
                }
            }
        });
    }

    /**
     * Asks the package service for the newest packages of the products. A product whose newest
     * package is already in use is answered at once (with its package and no error); the others
     * are downloaded and installed. A listener gets one callback per product and, once all are
     * answered, onPackagesDownloadCallback.
     */
    private static void requestNewestPackages(final List<String> productNames, final PackageModel.QueuePriority priority, final boolean force, final PackageDownloadListener listener) {
        // The service reads the product names from idList.
        Map<String, Object> params = new HashMap<>();
        params.put("idList", productNames);
        BaseHTTPRequest request = BaseHTTPRequest.buildReqeust(PACKAGE_LIST_PATH, params);
        SOAHTTPHelperV2.getInstance().sendRequest(request, new SOAHTTPHelperV2.HttpCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                ArrayList<PackageModel> models = new ArrayList<>();
                try {
                    // The data field is read as a string and then parsed as an array. If the field
                    // is missing the list stays empty, and every product is then answered from its
                    // in-use package.
                    JSONArray data = response == null ? null : JSON.parseArray(response.getString("data"));
                    if (data != null) {
                        for (int i = 0; i < data.size(); i++) {
                            PackageModel model = JSON.toJavaObject(data.getJSONObject(i), PackageModel.class);
                            if (model == null) {
                                continue;
                            }
                            // An entry without productName falls back to productCode; an entry
                            // with neither is dropped.
                            if (TextUtils.isEmpty(model.productName)) {
                                model.productName = model.productCode;
                            }
                            if (!TextUtils.isEmpty(model.productName)) {
                                models.add(model);
                            }
                        }
                    }
                } catch (Exception e) {
                    PackageLogUtil.xlgLog("package list response not readable: " + e);
                    // A response that cannot be parsed is reported in the same way as a failed
                    // request.
                    onFailed(null, e);
                    return;
                }
                onNewestPackages(productNames, models, priority, force, listener);
            }

            @Override
            public void onFailed(BaseHTTPRequest baseRequest, Exception exception) {
                PackageLogUtil.xlgLog("package list request failed: " + exception);
                // Without a listener a failure is only logged. Otherwise each requested product
                // gets its own Download_File error, and then the batch callback gets an empty list
                // and all those errors; Answers is not involved here.
                if (listener != null) {
                    List<Error> errors = new ArrayList<>();
                    for (String productName : productNames) {
                        Error error = new Error(PackageError.Download_File.code, PackageError.Download_File.description);
                        errors.add(error);
                        listener.onPackageDownloadCallback(null, error);
                    }
                    listener.onPackagesDownloadCallback(new ArrayList<PackageModel>(), errors);
                }
            }
        });
    }

    private static void onNewestPackages(List<String> productNames, List<PackageModel> models, PackageModel.QueuePriority priority, boolean force, final PackageDownloadListener listener) {
        // remaining starts at the number of requested names, and the first answer for each name
        // counts it down by one.
        final Answers answers = new Answers(listener, productNames.size());
        ArrayList<PackageModel> toDownload = new ArrayList<>();
        Set<String> downloading = new HashSet<>();
        for (final PackageModel model : models) {
            String inUse = PackageUtil.inUsePkgIdForProduct(model.productName);
            // A model counts as newer when the caller forces and the debug force-update switch is
            // on, when nothing is in use for the product, or when the in-use id differs from the
            // server's. Because && binds tighter than ||, an in-use id of 120 against a server id
            // of 120 is skipped unless both force and the switch are true.
            boolean newer = force && getForceUpdateSettings().second || TextUtils.isEmpty(inUse) || !inUse.equals(model.getPkgId());
            // downloading.add rejects a second entry for the same product, so only the first newer
            // entry for each product is queued.
            if (!newer || !downloading.add(model.productName)) {
                continue;
            }
            // Cached before the download starts, so packageModelFromServerResponse can already see
            // the pending model.
            serverResponseCache.put(model.productName, model);
            model.queuePriority = priority;
            // Replaces any callback the model had. It answers with the queued server model, not
            // with the model passed to the callback.
            model.downloadCallback = new PackageDownloadListener() {
                @Override
                public void onPackageDownloadCallback(PackageModel packageModel, Error error) {
                    super.onPackageDownloadCallback(packageModel, error);
                    if (error == null) {
                        serverResponseCache.remove(model.productName);
                    }
                    answers.answer(model.productName, model, error);
                }
            };
            toDownload.add(model);
        }
        // Each requested name that is not being downloaded is answered now, before any download
        // finishes. It gets its in-use package with no error, or, when nothing is in use, a
        // Download_File error such as "no package for shop".
        for (String productName : productNames) {
            if (downloading.contains(productName)) {
                continue;
            }
            PackageModel inUse = PackageUtil.getInUsePackageIfo(productName);
            answers.answer(productName, inUse, inUse != null ? null : new Error(PackageError.Download_File.code, "no package for " + productName));
        }
        // The downloader is started only when at least one model is queued.
        if (!toDownload.isEmpty()) {
            PackageDownloader.getInstance().startDownloadHybridPackagesV2(toDownload);
        }
    }

    /** Collects the answers for one request: one callback per product, then the batch callback. */
    private static class Answers {
        private final PackageDownloadListener listener;
        /**
         * Names already answered; a later answer for the same name is dropped.
         */
        private final Set<String> answered = new HashSet<>();
        private final List<PackageModel> done = new ArrayList<>();
        private final List<Error> errors = new ArrayList<>();
        private int remaining;

        Answers(PackageDownloadListener listener, int count) {
            this.listener = listener;
            this.remaining = count;
        }

        /**
         * The bookkeeping runs under the lock, and only the call that brings remaining to zero
         * sees last as true, so the batch callback fires once; the listener itself is called
         * outside the lock. A null model with no error goes into neither list. With two names, the
         * first answer leaves remaining at 1, and the second brings it to 0 and triggers both
         * callbacks.
         */
        void answer(String productName, PackageModel model, Error error) {
            boolean last;
            synchronized (this) {
                if (!answered.add(productName)) {
                    return;
                }
                if (error == null && model != null) {
                    done.add(model);
                } else if (error != null) {
                    errors.add(error);
                }
                last = --remaining <= 0;
            }
            if (listener == null) {
                return;
            }
            listener.onPackageDownloadCallback(model, error);
            if (last) {
                // Copies of the lists are handed out, and errors is null when nothing failed.
                listener.onPackagesDownloadCallback(new ArrayList<>(done), errors.isEmpty() ? null : new ArrayList<>(errors));
            }
        }
    }
}
