package ctrip.android.pkg;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.http.BaseHTTPRequest;
import ctrip.android.http.CtripHTTPCallbackV2;
import ctrip.android.http.CtripHTTPClientV2;
import ctrip.android.http.CtripHttpFailure;
import ctrip.android.http.CtripHttpResponse;
import ctrip.android.http.SOAHTTPHelperV2;
import ctrip.android.http.SOAIOExceptionV2;
import ctrip.android.pkg.util.PackageLogUtil;
import ctrip.android.pkg.util.PackageUtil;
import ctrip.android.pkg.util.PackageV3Config;
import ctrip.business.ApiCallback;
import ctrip.business.proxy.HttpServiceProxyClient;
import ctrip.business.proxy.IBaseServiceProxyPolicy;
import ctrip.business.proxy.IHttpResourceRequestProxy;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.JsonUtils;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class PackageDownloader {
    /**
     * Created lazily by getInstance; most download state is static, so the instance itself holds
     * only hybridPackageList and the cached resourceRequestProxy.
     */
    private static PackageDownloader instance;
    /**
     * Passed to PatchProxy.proxy at the top of the methods below; when the returned result reports
     * isSupported, the method returns that result (or just returns) instead of running its own
     * body. Each anonymous class declares its own field of the same name for the same check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Failure and install results are posted here so that listeners receive them on the main
     * thread, whatever worker thread produced them.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Used only by the fallback path of startDownloadHybridPackagesV2 (when enqueueDownloads
     * returns false): a model is added before downloadPackage starts and removed in its completion
     * listener. Lookups lock the list itself around iteration.
     */
    private volatile List<PackageModel> hybridPackageList = new CopyOnWriteArrayList();
    /**
     * Models waiting for a download slot. VeryHigh models are inserted at index 0 and all others
     * appended, and processDownloadQueue always removes index 0, so VeryHigh work jumps ahead of
     * queued work. Copy-on-write iterators see a snapshot, so removing while iterating does not
     * throw; compound check-then-act steps still synchronize on the list.
     */
    private static volatile List<PackageModel> downloadQueue = new CopyOnWriteArrayList();
    /**
     * Models whose queued download is in flight; processDownloadQueue adds to it up to
     * maxDownloading, and the downloadAsync completion listeners remove from it.
     */
    private static volatile List<PackageModel> downloadingList = new CopyOnWriteArrayList();
    /**
     * VeryHigh models started by downloadSync outside the maxDownloading limit; entries are
     * removed by downloadSync's completion listeners and never trigger processDownloadQueue.
     */
    private static volatile List<PackageModel> syncDownloadingList = new CopyOnWriteArrayList();
    /**
     * Upper bound on downloadingList size checked by processDownloadQueue; syncDownloadingList and
     * hybridPackageList do not count against it.
     */
    private static int maxDownloading = 5;
    /**
     * One worker thread with a PriorityBlockingQueue, so installs run one at a time and waiting
     * InstallOperations are taken in the order their comparison defines, built from
     * queuePriority.ordinal(). A task submitted while the worker is idle goes straight to it
     * without passing through the queue, so priority only reorders tasks that actually wait. The
     * 20-second keep-alive applies to threads above the core size of one.
     */
    static ThreadPoolExecutor installExecutor = new ThreadPoolExecutor(1, 1, 20, TimeUnit.SECONDS, new PriorityBlockingQueue());
    /**
     * Fetched from HttpServiceProxyClient on the first proxied download and reused afterwards.
     */
    private IHttpResourceRequestProxy resourceRequestProxy;
    /**
     * Advanced by one for each foreground retry in handleDownloadFailure and brought back below
     * switchInterval by shouldUseProxy.
     */
    private static volatile int switchCounter = 0;
    /**
     * Number of counted retries after which shouldUseProxy toggles useProxyFlag.
     */
    private static int switchInterval = 3;
    /**
     * Current choice between proxied (true) and direct (false) fetching; every new download reads
     * it through shouldUseProxy, so one toggle affects all later downloads.
     */
    private static volatile boolean useProxyFlag = false;
    /**
     * When true, resolveDownloadUrl rewrites one CDN host in the URL to another before requesting.
     */
    public static boolean USE_PROD_URL = false;
    /**
     * Overwritten from PackageV3Config.isEnableHttps() on every resolveDownloadUrl call, so a
     * value set from outside lasts only until the next download resolves its URL.
     */
    public static boolean USE_HTTPS = false;

    /**
     * Fetches the package record for one product code from the service, turns the first entry of
     * its data array into a PackageModel and downloads it with downloadPackage, bypassing the
     * queue and its concurrency limit; toasts report the outcome. httpCallback is notified with
     * the raw service response as soon as it arrives, before the download itself finishes and
     * whether or not it could start.
     */
    public static void downloadFullPacakgeForDebug(String productCode, final SOAHTTPHelperV2.HttpCallback httpCallback) {
        if (PatchProxy.proxy(new Object[]{productCode, httpCallback}, null, changeQuickRedirect, true, 47423, new Class[]{String.class, SOAHTTPHelperV2.HttpCallback.class}).isSupported) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        // The service takes a list of ids; a single-element list asks for exactly this product.
        paramMap.put("idList", Arrays.asList(productCode));
        BaseHTTPRequest mRequest = BaseHTTPRequest.buildReqeust("/12378/getByIds", paramMap);
        SOAHTTPHelperV2.getInstance().sendRequest(mRequest, new SOAHTTPHelperV2.HttpCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // The helper delivers the parsed body as Object; this overload casts it to a fastjson
            // JSONObject and forwards it, so any other type makes the cast throw.
            @Override
            public void onSuccess(Object response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 47449, new Class[]{Object.class}).isSupported) {
                    return;
                }
                onSuccess((com.alibaba.fastjson.JSONObject) response);
            }

            public void onSuccess(com.alibaba.fastjson.JSONObject response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 47448, new Class[]{com.alibaba.fastjson.JSONObject.class}).isSupported) {
                    return;
                }
                // Any parse problem, such as a missing data field or an empty array, throws inside
                // this try and is shown as a failure toast instead of starting a download.
                try {
                    com.alibaba.fastjson.JSONArray jsonArray = JSON.parseArray(response.getString("data"));
                    PackageModel packageModel = (PackageModel) JSON.toJavaObject(jsonArray.getJSONObject(0), PackageModel.class);
                    // The record is looked up by code, and the download and install paths key
                    // their lists and lookups on productName, so productName is set to the code.
                    packageModel.productName = packageModel.productCode;
                    PackageDownloader.downloadPackage(packageModel, new PackageDownloadListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onPackageDownloadCallback(PackageModel packageModel, Error error) {
                            // Like every listener in this class, it returns early when isInvoked()
                            // is already true, so super.onPackageDownloadCallback and the body
                            // below run only when that check is false.
                            if (PatchProxy.proxy(new Object[]{packageModel, error}, this, changeQuickRedirect, false, 47450, new Class[]{PackageModel.class, Error.class}).isSupported || isInvoked()) {
                                return;
                            }
                            super.onPackageDownloadCallback(packageModel, error);
                            // A null error means the download and install succeeded; any non-null
                            // Error carries the PackageError code and description.
                            if (error == null) {
                                CommonUtil.showToast("下载成功");
                            } else {
                                CommonUtil.showToast("下载失败:" + error);
                            }
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                    CommonUtil.showToast("下载失败:" + ex.getMessage());
                }
                // Runs after the try/catch whatever its outcome, so the caller learns the lookup
                // succeeded even if parsing failed or the download is still running.
                SOAHTTPHelperV2.HttpCallback httpCallback2 = httpCallback;
                if (httpCallback2 != null) {
                    httpCallback2.onSuccess(response);
                }
            }

            @Override
            public void onFailed(BaseHTTPRequest request, Exception error) {
                if (PatchProxy.proxy(new Object[]{request, error}, this, changeQuickRedirect, false, 47447, new Class[]{BaseHTTPRequest.class, Exception.class}).isSupported) {
                    return;
                }
                // A failed lookup never reaches downloadPackage; the toast and the forwarded
                // onFailed are the only results.
                CommonUtil.showToast("下载失败:" + error);
                SOAHTTPHelperV2.HttpCallback httpCallback2 = httpCallback;
                if (httpCallback2 != null) {
                    httpCallback2.onFailed(request, error);
                }
            }
        });
    }

    /**
     * Returns the live static list itself, not a copy, so the downloadAsync completion listeners
     * can remove their finished model from it.
     */
    static List getDownloadingList() {
        return downloadingList;
    }

    /**
     * Double-checked lazy creation: the unsynchronized null test skips the lock once the instance
     * exists, and the second test inside the lock stops two threads that both saw null from
     * creating two instances.
     */
    public static PackageDownloader getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 47402, new Class[0]);
        if (proxy.isSupported) {
            return (PackageDownloader) proxy.result;
        }
        if (instance == null) {
            synchronized (PackageDownloader.class) {
                if (instance == null) {
                    instance = new PackageDownloader();
                }
            }
        }
        return instance;
    }

    /**
     * Attaches a listener to a model that is already queued or downloading so it hears the final
     * result. Nothing happens for a null listener or an empty name, and models only in
     * syncDownloadingList are not searched. Each model has a single downloadCallback slot, so a
     * second registration for the same product replaces the first.
     */
    public synchronized void addDownloadCallback(String productName, PackageDownloadListener downloadCallback) {
        if (PatchProxy.proxy(new Object[]{productName, downloadCallback}, this, changeQuickRedirect, false, 47422, new Class[]{String.class, PackageDownloadListener.class}).isSupported) {
            return;
        }
        if (downloadCallback != null && !StringUtil.emptyOrNull(productName)) {
            PackageModel packageModel = null;
            synchronized (downloadQueue) {
                for (PackageModel tmpModel : downloadQueue) {
                    if (productName.equalsIgnoreCase(tmpModel.productName)) {
                        packageModel = tmpModel;
                        break;
                    }
                }
            }
            // The lists are searched in the order queue, hybrid list, downloading list, and a
            // later match overwrites an earlier one, so if a product sits in more than one list
            // the downloadingList model gets the callback.
            synchronized (hybridPackageList) {
                for (PackageModel tmpModel2 : hybridPackageList) {
                    if (productName.equalsIgnoreCase(tmpModel2.productName)) {
                        packageModel = tmpModel2;
                        break;
                    }
                }
            }
            synchronized (downloadingList) {
                for (PackageModel tmpModel3 : downloadingList) {
                    if (productName.equalsIgnoreCase(tmpModel3.productName)) {
                        packageModel = tmpModel3;
                        break;
                    }
                }
            }
            // The completion listeners read model.downloadCallback only after the download ends,
            // so a callback attached mid-download is still called.
            if (packageModel != null) {
                packageModel.downloadCallback = downloadCallback;
            }
        }
    }

    // Returns true when saving failed and the failure has already been reported.
    static boolean saveResponseToFile(final Response response, final PackageModel model, final PackageDownloadListener listener, final String tempFilePath) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{response, model, listener, tempFilePath}, null, changeQuickRedirect, true, 47407, new Class[]{Response.class, PackageModel.class, PackageDownloadListener.class, String.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Stamped before the bytes are written: installPackageV4 reports firstRespTime as
        // finishSaveTimestamp minus startDownloadTimestamp and saveTime as finishDownloadTimestamp
        // minus finishSaveTimestamp, so this marks the boundary between waiting for the response
        // and writing it.
        model.finishSaveTimestamp = System.currentTimeMillis();
        boolean result = PackageInstallManager.saveResponseBytes(response, tempFilePath, model.productName, model);
        // saveResponseBytes returns true on success, which this method turns into false so callers
        // can read the result as failed-and-reported.
        if (result) {
            return false;
        }
        // The partly written temp file is deleted so no partial package stays at tempFilePath.
        FileUtil.deleteFolderAndFile(new File(tempFilePath));
        // Elapsed seconds since the latest attempt started; 2500 ms between startDownloadTimestamp
        // and now gives 2.5.
        float interval = (System.currentTimeMillis() - model.startDownloadTimestamp) / 1000.0f;
        Map<String, String> metricMap = new HashMap<>();
        metricMap.put("errorDesc", "file save error");
        PackageLogUtil.logDownloadMetrics("o_h5_download_failed", interval, model, PackageError.Save_Download_File, metricMap);
        PackageStatusReportRequest.reportPackageStatus(model, PackageError.Save_Download_File);
        // The error is both logged and reported to the status service before the listener hears
        // it, and the listener is called on the main thread with a Save_Download_File Error.
        if (listener != null) {
            mainHandler.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47455, new Class[0]).isSupported) {
                        return;
                    }
                    Error error = new Error(PackageError.Save_Download_File.code, PackageError.Save_Download_File.description);
                    listener.onPackageDownloadCallback(model, error);
                }
            });
        }
        return true;
    }

    /**
     * Returns false without touching the models when the new queued download is switched off,
     * telling startDownloadHybridPackagesV2 to use its direct path. Otherwise each model gets a
     * default Low priority, is skipped if isInDownloadingForProduct already knows the product
     * (that call may also raise the known model's priority), and is marked DownloadWaiting and
     * placed in the queue. After the whole list is placed, one processDownloadQueue pass starts
     * downloads and the method returns true.
     */
    private boolean enqueueDownloads(ArrayList<PackageModel> newList) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{newList}, this, changeQuickRedirect, false, 47415, new Class[]{ArrayList.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (!PackageV3Config.isNewDownload()) {
            return false;
        }
        PackageLogUtil.logIsNewDownload();
        Iterator<PackageModel> it = newList.iterator();
        while (true) {
            if (it.hasNext()) {
                PackageModel packageModel = it.next();
                if (packageModel != null && packageModel.queuePriority == null) {
                    packageModel.queuePriority = PackageModel.QueuePriority.Low;
                }
                if (!isInDownloadingForProduct(packageModel.productName, packageModel.queuePriority)) {
                    packageModel.queueStatus = PackageModel.QueueStatus.DownloadWaiting;
                    // Only the first enqueue time is kept, so the o_h5_queue_waiting_time metric,
                    // computed from this stamp, covers the whole wait even if the model is
                    // enqueued again.
                    if (packageModel.startEnterQueueTimestamp == 0) {
                        packageModel.startEnterQueueTimestamp = System.currentTimeMillis();
                    }
                    // A VeryHigh model is either downloaded at once outside the slot limit, when
                    // enableVeryHighSyncDownload is on, or put at the head of the queue so the
                    // next processDownloadQueue pass takes it first.
                    if (packageModel.queuePriority != null && packageModel.queuePriority == PackageModel.QueuePriority.VeryHigh) {
                        LogUtil.e("CTPackageDownload installProcessor ", packageModel.productName + "加入下载队列 " + packageModel.queuePriority.name());
                        if (PackageV3Config.enableVeryHighSyncDownload()) {
                            downloadSync(packageModel);
                        } else {
                            downloadQueue.add(0, packageModel);
                        }
                    } else {
                        LogUtil.e("CTPackageDownload installProcessor ", packageModel.productName + "加入下载队列 " + packageModel.queuePriority.name());
                        downloadQueue.add(packageModel);
                    }
                    logDownloadStatus(packageModel);
                }
            } else {
                // The queue is drained once, after every model is placed, so priorities within the
                // batch are already ordered when slots are handed out.
                processDownloadQueue();
                return true;
            }
        }
    }

    /**
     * Starts a download immediately, ignoring maxDownloading, for a model that is not already in
     * syncDownloadingList or downloadingList. The model is tracked in syncDownloadingList until
     * its listener fires, then marked Finished, removed, and its downloadCallback (if any) is
     * called with isDownloadedFromServer set. The log line dereferences queuePriority, so callers
     * must set it first; both callers pass VeryHigh models.
     */
    private void downloadSync(final PackageModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 47416, new Class[]{PackageModel.class}).isSupported) {
            return;
        }
        LogUtil.e("CTPackageDownload downloadSyncProcessor ", model.productName + "开始下载 " + model.queuePriority.name());
        // A product already running is not started twice; isInDownloading also copies this model's
        // priority onto the running copy.
        if (isInDownloading(model.productName, model.queuePriority)) {
            return;
        }
        syncDownloadingList.add(model);
        model.queueStatus = PackageModel.QueueStatus.Downloading;
        // The proxy choice is fixed per download here; later toggles of useProxyFlag do not affect
        // a download already started.
        model.setUseProxy(shouldUseProxy());
        if (model.isUseProxy()) {
            // The proxied request is made by downloadThroughProxy on the calling thread, so it is
            // moved to a background thread here.
            ThreadUtils.runOnBackgroundThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47439, new Class[0]).isSupported) {
                        return;
                    }
                    PackageDownloader.this.downloadThroughProxy(model, new PackageDownloadListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onPackageDownloadCallback(PackageModel packageModel, Error error) {
                            if (PatchProxy.proxy(new Object[]{packageModel, error}, this, changeQuickRedirect, false, 47440, new Class[]{PackageModel.class, Error.class}).isSupported || isInvoked()) {
                                return;
                            }
                            super.onPackageDownloadCallback(packageModel, error);
                            packageModel.queueStatus = PackageModel.QueueStatus.Finished;
                            PackageDownloader.logDownloadStatus(packageModel);
                            LogUtil.e("CTPackageDownload Finished Download....%@", packageModel.productName);
                            // No processDownloadQueue call follows, because a sync download never
                            // held one of the maxDownloading slots.
                            PackageDownloader.syncDownloadingList.remove(packageModel);
                            if (model.downloadCallback != null) {
                                model.isDownloadedFromServer = true;
                                model.downloadCallback.onPackageDownloadCallback(packageModel, error);
                            }
                        }
                    });
                }
            });
        } else {
            downloadFromUrl(model, new PackageDownloadListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPackageDownloadCallback(PackageModel packageModel, Error error) {
                    if (PatchProxy.proxy(new Object[]{packageModel, error}, this, changeQuickRedirect, false, 47441, new Class[]{PackageModel.class, Error.class}).isSupported || isInvoked()) {
                        return;
                    }
                    super.onPackageDownloadCallback(packageModel, error);
                    packageModel.queueStatus = PackageModel.QueueStatus.Finished;
                    PackageDownloader.logDownloadStatus(packageModel);
                    LogUtil.e("CTPackageDownload Finished Download....%@", packageModel.productName);
                    PackageDownloader.syncDownloadingList.remove(packageModel);
                    if (model.downloadCallback != null) {
                        model.isDownloadedFromServer = true;
                        model.downloadCallback.onPackageDownloadCallback(packageModel, error);
                    }
                }
            });
        }
    }

    /**
     * Moves models from the head of downloadQueue into downloadingList and starts them while slots
     * remain. The loop bound maxDownloading - downloadingList.size() is re-read after each start,
     * so from an empty list with five or more queued models one pass starts three (index 0, 1 and
     * 2 against bounds 5, 4 and 3); each downloadAsync completion calls this again, letting the
     * list grow toward five over later passes. Skipped models also use up a loop index.
     */
    private void processDownloadQueue() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47417, new Class[0]).isSupported || downloadingList.size() >= maxDownloading) {
            return;
        }
        for (int index = 0; index <= maxDownloading - downloadingList.size(); index++) {
            synchronized (downloadQueue) {
                if (downloadQueue != null && downloadQueue.size() > 0) {
                    // The model is popped before the checks, so a model already downloading, or
                    // one intercepted below, is dropped from the queue rather than put back.
                    PackageModel model = downloadQueue.remove(0);
                    if (!isInDownloading(model.productName, model.queuePriority)) {
                        // When the database's last download for this product used the same URL
                        // (compared case-insensitively), the attempt is logged as an intercept; it
                        // is skipped only if the work directory or its backup exists, otherwise
                        // the same package is downloaded again.
                        PackageModel last = PackageDBUtil.getLastDownloadPackageModelForProduct(model.productName);
                        if (last != null && last.pkgURL != null && last.pkgURL.equalsIgnoreCase(model.pkgURL)) {
                            boolean isWorkDirExists = PackageUtil.isExistWorkDirForProduct(model.productName);
                            boolean isWorkBakDirExists = PackageUtil.isExistWorkBakDirForProduct(model.productName);
                            Map<String, Object> dic = new HashMap<>();
                            dic.put("productName", model.productName);
                            dic.put("tobeModel", model);
                            dic.put("isWorkDirExist", Boolean.valueOf(isWorkDirExists));
                            dic.put("isWorkBakDirExist", Boolean.valueOf(isWorkBakDirExists));
                            dic.put("downloadedModel", last);
                            LogUtil.e("o_package_download_intercept....%@", dic.toString());
                            UBTLogUtil.logDevTrace("o_package_download_intercept", dic);
                            // The same package is already installed, so skip this download.
                            if (isWorkDirExists || isWorkBakDirExists) {
                                // Skipping here leaves downloadingList unchanged but still
                                // advances the loop index, so one fewer model can start in this
                                // pass.
                                continue;
                            }
                        }
                        // The model is added to downloadingList before downloadAsync runs, so
                        // isInDownloading sees it as running and the completion listener has an
                        // entry to remove.
                        model.queueStatus = PackageModel.QueueStatus.Downloading;
                        model.setUseProxy(shouldUseProxy());
                        logDownloadStatus(model);
                        downloadingList.add(model);
                        downloadAsync(model);
                    }
                }
            }
        }
    }

    /**
     * Passes the live static queue and downloading list (reached through the instance) so the log
     * records the state at the moment of the status change.
     */
    static void logDownloadStatus(PackageModel model) {
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 47411, new Class[]{PackageModel.class}).isSupported) {
            return;
        }
        PackageLogUtil.logDownStatus(model, getInstance().downloadQueue, getInstance().downloadingList);
    }

    /**
     * Reports whether a product is known anywhere, checking syncDownloadingList, downloadQueue,
     * hybridPackageList and downloadingList in that order and stopping at the first hit; an empty
     * name gives false. A hit in the queue or the downloading list overwrites that model's
     * priority with the caller's value, so a Low caller also lowers a queued High model, and a
     * null priority is stored as null.
     */
    public synchronized boolean isInDownloadingForProduct(String productName, PackageModel.QueuePriority priority) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{productName, priority}, this, changeQuickRedirect, false, 47421, new Class[]{String.class, PackageModel.QueuePriority.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (StringUtil.emptyOrNull(productName)) {
            return false;
        }
        synchronized (syncDownloadingList) {
            Iterator<PackageModel> it = syncDownloadingList.iterator();
            while (true) {
                if (it.hasNext()) {
                    PackageModel model = it.next();
                    if (model != null && productName.equalsIgnoreCase(model.productName)) {
                        return true;
                    }
                } else {
                    break;
                }
            }
        }
        synchronized (downloadQueue) {
            Iterator<PackageModel> it2 = downloadQueue.iterator();
            while (true) {
                if (it2.hasNext()) {
                    PackageModel model2 = it2.next();
                    if (model2 != null && productName.equalsIgnoreCase(model2.productName)) {
                        model2.queuePriority = priority;
                        // A queued product requested as VeryHigh is pulled out and either started
                        // at once by downloadSync or put back at index 0; removing while iterating
                        // works because the copy-on-write iterator walks a snapshot, and the
                        // method returns right after. The trace logs cancel=1 here and cancel=0
                        // for a model already downloading.
                        if (priority != null && priority == PackageModel.QueuePriority.VeryHigh) {
                            Map<String, Object> dic = new HashMap<>();
                            dic.put("productName", model2.productName);
                            dic.put("queuePriority", model2.queuePriority);
                            dic.put("cancel", 1);
                            UBTLogUtil.logDevTrace("o_package_queue_download_urgent_cancel_status", dic);
                            downloadQueue.remove(model2);
                            if (PackageV3Config.enableVeryHighSyncDownload()) {
                                downloadSync(model2);
                            } else {
                                downloadQueue.add(0, model2);
                            }
                        }
                        return true;
                    }
                } else {
                    break;
                }
            }
        }
        // Models in the fallback hybrid list are reported as known without any priority change.
        synchronized (hybridPackageList) {
            Iterator<PackageModel> it3 = hybridPackageList.iterator();
            while (true) {
                if (it3.hasNext()) {
                    PackageModel model3 = it3.next();
                    if (model3 != null && productName.equalsIgnoreCase(model3.productName)) {
                        return true;
                    }
                } else {
                    break;
                }
            }
        }
        synchronized (downloadingList) {
            Iterator<PackageModel> it4 = downloadingList.iterator();
            while (true) {
                if (it4.hasNext()) {
                    PackageModel model4 = it4.next();
                    if (model4 != null && productName.equalsIgnoreCase(model4.productName)) {
                        model4.queuePriority = priority;
                        Map<String, Object> dic2 = new HashMap<>();
                        dic2.put("productName", model4.productName);
                        dic2.put("queuePriority", model4.queuePriority);
                        dic2.put("cancel", 0);
                        UBTLogUtil.logDevTrace("o_package_queue_download_urgent_cancel_status", dic2);
                        return true;
                    }
                } else {
                    break;
                }
            }
        }
        return false;
    }

    /**
     * Unlike isInDownloadingForProduct, it checks only syncDownloadingList and downloadingList and
     * not the queue, since processDownloadQueue has already removed the model it is about to start
     * from downloadQueue. A hit in downloadingList takes the caller's priority and logs cancel=0;
     * an empty name gives false.
     */
    public static boolean isInDownloading(String productName, PackageModel.QueuePriority priority) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{productName, priority}, null, changeQuickRedirect, true, 47420, new Class[]{String.class, PackageModel.QueuePriority.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (StringUtil.emptyOrNull(productName)) {
            return false;
        }
        synchronized (syncDownloadingList) {
            Iterator<PackageModel> it = syncDownloadingList.iterator();
            while (true) {
                if (it.hasNext()) {
                    PackageModel model = it.next();
                    if (model != null && productName.equalsIgnoreCase(model.productName)) {
                        return true;
                    }
                } else {
                    break;
                }
            }
        }
        synchronized (downloadingList) {
            Iterator<PackageModel> it2 = downloadingList.iterator();
            while (true) {
                if (it2.hasNext()) {
                    PackageModel model2 = it2.next();
                    if (model2 != null && productName.equalsIgnoreCase(model2.productName)) {
                        model2.queuePriority = priority;
                        Map<String, Object> dic = new HashMap<>();
                        dic.put("productName", model2.productName);
                        dic.put("queuePriority", model2.queuePriority);
                        dic.put("cancel", 0);
                        UBTLogUtil.logDevTrace("o_package_queue_download_urgent_cancel_status", dic);
                        return true;
                    }
                } else {
                    break;
                }
            }
        }
        return false;
    }

    /**
     * Runs one queued download either through the proxy on a background thread or directly. When
     * the listener fires, the model is marked Finished, removed from downloadingList and
     * processDownloadQueue is called to refill the freed slot before the product's
     * downloadCallback (if any) hears the result. queuePriority must be non-null because the log
     * line dereferences it; enqueueDownloads defaults it to Low.
     */
    private void downloadAsync(final PackageModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 47419, new Class[]{PackageModel.class}).isSupported) {
            return;
        }
        LogUtil.e("CTPackageDownload downloadAsyncProcessor", model.productName + "开始下载 " + model.queuePriority.name());
        if (model.isUseProxy()) {
            ThreadUtils.runOnBackgroundThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47444, new Class[0]).isSupported) {
                        return;
                    }
                    PackageDownloader.this.downloadThroughProxy(model, new PackageDownloadListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onPackageDownloadCallback(PackageModel packageModel, Error error) {
                            if (PatchProxy.proxy(new Object[]{packageModel, error}, this, changeQuickRedirect, false, 47445, new Class[]{PackageModel.class, Error.class}).isSupported) {
                                return;
                            }
                            if (isInvoked()) {
                                return;
                            }
                            super.onPackageDownloadCallback(packageModel, error);
                            packageModel.queueStatus = PackageModel.QueueStatus.Finished;
                            PackageDownloader.logDownloadStatus(packageModel);
                            LogUtil.e("Finished Download....%@", packageModel.productName);
                            PackageDownloader.getDownloadingList().remove(packageModel);
                            // Refilling happens before the downstream callback so a slow or
                            // throwing callback cannot keep the slot idle.
                            PackageDownloader.this.processDownloadQueue();
                            if (model.downloadCallback != null) {
                                model.isDownloadedFromServer = true;
                                model.downloadCallback.onPackageDownloadCallback(packageModel, error);
                            }
                        }
                    });
                }
            });
        } else {
            downloadFromUrl(model, new PackageDownloadListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPackageDownloadCallback(PackageModel packageModel, Error error) {
                    if (PatchProxy.proxy(new Object[]{packageModel, error}, this, changeQuickRedirect, false, 47446, new Class[]{PackageModel.class, Error.class}).isSupported) {
                        return;
                    }
                    if (isInvoked()) {
                        return;
                    }
                    super.onPackageDownloadCallback(packageModel, error);
                    packageModel.queueStatus = PackageModel.QueueStatus.Finished;
                    PackageDownloader.logDownloadStatus(packageModel);
                    LogUtil.e("Finished Download....%@", packageModel.productName);
                    PackageDownloader.getDownloadingList().remove(packageModel);
                    PackageDownloader.this.processDownloadQueue();
                    if (model.downloadCallback != null) {
                        model.isDownloadedFromServer = true;
                        model.downloadCallback.onPackageDownloadCallback(packageModel, error);
                    }
                }
            });
        }
    }

    // Flips between proxied and direct download once the retry counter reaches the interval.
    private boolean shouldUseProxy() {
        // With switchInterval 3, a counter of 3 toggles the flag and the modulo brings it back to
        // 0; a counter of 2 leaves both the flag and the counter unchanged.
        if (switchCounter >= switchInterval) {
            useProxyFlag = !useProxyFlag;
        }
        switchCounter %= switchInterval;
        return useProxyFlag;
    }

    /**
     * Entry point for a batch of package updates; a null or empty list does nothing. Every model
     * is first appended to PackageManager.to10sDownloadList, with any exception ignored, even when
     * downloads turn out to be switched off. When getDownloadPackageSwitch() is true the batch is
     * only logged; otherwise enqueueDownloads handles it, or, if that returns false, each unknown
     * product is tracked in hybridPackageList and downloaded at once through downloadPackage with
     * no concurrency limit.
     */
    public void startDownloadHybridPackagesV2(ArrayList<PackageModel> packageList) {
        if (PatchProxy.proxy(new Object[]{packageList}, this, changeQuickRedirect, false, 47414, new Class[]{ArrayList.class}).isSupported || packageList == null || packageList.size() == 0) {
            return;
        }
        try {
            if (PackageManager.to10sDownloadList != null) {
                PackageManager.to10sDownloadList.addAll(packageList);
            }
        } catch (Exception e) {
        }
        if (PackageManager.getDownloadPackageSwitch()) {
            PackageLogUtil.xlgLog("列表中总共有" + packageList.size() + "个增量信息，但已关闭下载");
            return;
        }
        PackageLogUtil.xlgLog("总共有" + packageList.size() + "个增量文件需要下载");
        if (enqueueDownloads(packageList)) {
            return;
        }
        Iterator<PackageModel> it = packageList.iterator();
        while (it.hasNext()) {
            final PackageModel info = it.next();
            // isInDownloadingForProduct is called with Low, so a matching model already queued
            // takes Low as its priority.
            if (!isInDownloadingForProduct(info.productName, PackageModel.QueuePriority.Low)) {
                this.hybridPackageList.add(info);
                downloadPackage(info, new PackageDownloadListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onPackageDownloadCallback(PackageModel packageModel, Error error) {
                        if (PatchProxy.proxy(new Object[]{packageModel, error}, this, changeQuickRedirect, false, 47438, new Class[]{PackageModel.class, Error.class}).isSupported || isInvoked()) {
                            return;
                        }
                        super.onPackageDownloadCallback(packageModel, error);
                        LogUtil.e("Finished Download....%@", packageModel.productName);
                        // The model leaves hybridPackageList before the product's own
                        // downloadCallback runs, so that callback can enqueue the same product
                        // again.
                        PackageDownloader.this.hybridPackageList.remove(packageModel);
                        if (info.downloadCallback != null) {
                            info.isDownloadedFromServer = true;
                            info.downloadCallback.onPackageDownloadCallback(packageModel, error);
                        }
                    }
                });
            }
        }
    }

    /**
     * Copies four network timing entries, dropping the netEvent_ prefix from each key; for example
     * netEvent_netTime mapped to 120 becomes netTime mapped to 120. Missing keys are skipped, and
     * a null or empty input yields an empty map, never null.
     */
    private static Map<String, String> extractNetEventInfo(Map<String, String> extentionsMap) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{extentionsMap}, null, changeQuickRedirect, true, 47424, new Class[]{Map.class});
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        Map<String, String> reportInfo = new HashMap<>();
        if (extentionsMap != null) {
            try {
                if (!extentionsMap.isEmpty()) {
                    if (extentionsMap.containsKey("netEvent_requestAPIStart")) {
                        reportInfo.put("requestAPIStart", extentionsMap.get("netEvent_requestAPIStart"));
                    }
                    if (extentionsMap.containsKey("netEvent_queueWaitTime")) {
                        reportInfo.put("queueWaitTime", extentionsMap.get("netEvent_queueWaitTime"));
                    }
                    if (extentionsMap.containsKey("netEvent_firstPackageTime")) {
                        reportInfo.put("firstPackageTime", extentionsMap.get("netEvent_firstPackageTime"));
                    }
                    if (extentionsMap.containsKey("netEvent_netTime")) {
                        reportInfo.put("netTime", extentionsMap.get("netEvent_netTime"));
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return reportInfo;
    }

    /**
     * Fetches a package through the HTTP resource proxy and hands the response to the same
     * save-and-install path as a direct download. A policy whose tag is the resolved URL and which
     * accepts only a request for exactly that URL is registered before the request, and removal is
     * requested afterwards with a new policy object carrying the same tag. Callers run this on a
     * background thread. A null info does nothing and no listener is called.
     */
    private void downloadThroughProxy(final PackageModel info, final PackageDownloadListener listener) {
        if (PatchProxy.proxy(new Object[]{info, listener}, this, changeQuickRedirect, false, 47418, new Class[]{PackageModel.class, PackageDownloadListener.class}).isSupported || info == null) {
            return;
        }
        Env.isProductEnv();
        final String clientStr = resolveDownloadUrl(info);
        HttpServiceProxyClient.getInstance().addBaseServiceProxyPolicy(new IBaseServiceProxyPolicy() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String getServiceProxyPolicyTag() {
                return clientStr;
            }

            @Override
            public boolean shouldProxyServiceRequest(String serviceUrl) {
                PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{serviceUrl}, this, changeQuickRedirect, false, 47442, new Class[]{String.class});
                if (proxy2.isSupported) {
                    return ((Boolean) proxy2.result).booleanValue();
                }
                if (!StringUtil.isNotEmpty(clientStr) || !StringUtil.isNotEmpty(serviceUrl) || !clientStr.equals(serviceUrl)) {
                    return false;
                }
                return true;
            }
        });
        if (this.resourceRequestProxy == null) {
            this.resourceRequestProxy = HttpServiceProxyClient.getInstance().getHttpResourceRequestProxy();
        }
        // A plain GET with no extra headers; the proxy returns the Response from
        // proxyResourceRequest directly instead of through a callback.
        Request.Builder requestBuilder = new Request.Builder().url(clientStr).get();
        Response response = this.resourceRequestProxy.proxyResourceRequest(requestBuilder.build(), false);
        HttpServiceProxyClient.getInstance().removeBaseServiceProxyPolicy(new IBaseServiceProxyPolicy() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String getServiceProxyPolicyTag() {
                return clientStr;
            }

            @Override
            public boolean shouldProxyServiceRequest(String serviceUrl) {
                PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{serviceUrl}, this, changeQuickRedirect, false, 47443, new Class[]{String.class});
                if (proxy2.isSupported) {
                    return ((Boolean) proxy2.result).booleanValue();
                }
                if (!StringUtil.isNotEmpty(clientStr) || !StringUtil.isNotEmpty(serviceUrl) || !clientStr.equals(serviceUrl)) {
                    return false;
                }
                return true;
            }
        });
        // A proxied response carries no request tag, so an empty map stands for the extra info a
        // direct download would add; a null response counts as a failure with an empty
        // CtripHttpFailure.
        if (response != null) {
            onDownloadResponse(response, info, listener, new HashMap());
        } else {
            handleDownloadFailure(info, new CtripHttpFailure(), listener);
        }
    }

    /**
     * Direct download whose success goes to saveDownloadedPackageAsync rather than the install
     * queue. It serves the fallback path, the debug download and every retry from
     * handleDownloadFailure, so a queued download that had to be retried also finishes here. A
     * null model does nothing.
     */
    private static void downloadPackage(final PackageModel downloadInfo, final PackageDownloadListener listener) {
        if (PatchProxy.proxy(new Object[]{downloadInfo, listener}, null, changeQuickRedirect, true, 47403, new Class[]{PackageModel.class, PackageDownloadListener.class}).isSupported || downloadInfo == null) {
            return;
        }
        Env.isProductEnv();
        final String clientStr = resolveDownloadUrl(downloadInfo);
        CtripHTTPCallbackV2 callback = new CtripHTTPCallbackV2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFailure(CtripHttpFailure failure) {
                if (PatchProxy.proxy(new Object[]{failure}, this, changeQuickRedirect, false, 47435, new Class[]{CtripHttpFailure.class}).isSupported) {
                    return;
                }
                PackageDownloader.handleDownloadFailure(downloadInfo, failure, listener);
            }

            @Override
            public void onResponse(CtripHttpResponse response) throws IOException {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 47436, new Class[]{CtripHttpResponse.class}).isSupported) {
                    return;
                }
                PackageDownloader.saveDownloadedPackageAsync(response.getResponse(), downloadInfo, listener);
            }
        };
        // The request times out after 15000 ms; the remaining arguments are passed to the HTTP
        // client unchanged.
        CtripHTTPClientV2.getInstance().asyncGetWithTimeoutDownload(clientStr, null, callback, 15000, null, "", true, false, true);
    }

    /**
     * Direct download used by the queued paths: on success it copies the JSONObject tag carried by
     * the request, if there is one, into a string map for the metrics and routes the response
     * through onDownloadResponse and the install executor. Failures go to handleDownloadFailure,
     * whose retries continue through downloadPackage.
     */
    private static void downloadFromUrl(final PackageModel downloadInfo, final PackageDownloadListener listener) {
        if (PatchProxy.proxy(new Object[]{downloadInfo, listener}, null, changeQuickRedirect, true, 47404, new Class[]{PackageModel.class, PackageDownloadListener.class}).isSupported || downloadInfo == null) {
            return;
        }
        Env.isProductEnv();
        final String clientStr = resolveDownloadUrl(downloadInfo);
        CtripHTTPCallbackV2 callback = new CtripHTTPCallbackV2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(CtripHttpResponse response) throws IOException {
                JSONObject otherInfo;
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 47452, new Class[]{CtripHttpResponse.class}).isSupported) {
                    return;
                }
                Map<String, String> otherInfoMap = new HashMap<>();
                if (response.getCall().request() != null && response.getCall().request().tag(JSONObject.class) != null) {
                    otherInfo = (JSONObject) response.getCall().request().tag(JSONObject.class);
                } else {
                    otherInfo = null;
                }
                // A tag that cannot be parsed is only printed; the download continues with
                // whatever entries were copied, possibly none.
                if (otherInfo != null) {
                    try {
                        otherInfoMap.putAll((Map) JsonUtils.parse(otherInfo.toString(), Map.class));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                PackageDownloader.onDownloadResponse(response.getResponse(), downloadInfo, listener, otherInfoMap);
            }

            @Override
            public void onFailure(CtripHttpFailure failure) {
                if (PatchProxy.proxy(new Object[]{failure}, this, changeQuickRedirect, false, 47451, new Class[]{CtripHttpFailure.class}).isSupported) {
                    return;
                }
                PackageDownloader.handleDownloadFailure(downloadInfo, failure, listener);
            }
        };
        CtripHTTPClientV2.getInstance().asyncGetWithTimeoutDownload(clientStr, null, callback, 15000, null, "", true, false, true);
    }

    private static String resolveDownloadUrl(PackageModel info) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{info}, null, changeQuickRedirect, true, 47405, new Class[]{PackageModel.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        USE_HTTPS = PackageV3Config.isEnableHttps();
        if (USE_HTTPS && !TextUtils.isEmpty(info.pkgURL) && info.pkgURL.startsWith("http") && !info.pkgURL.startsWith("https")) {
            info.pkgURL = info.pkgURL.replaceFirst("http", "https");
        }
        String clientStr = info.pkgURL;
        if (info.downgradeCount > 0) {
            clientStr = info.downloadURL;
        }
        if (USE_PROD_URL && !TextUtils.isEmpty(clientStr)) {
            clientStr = clientStr.replaceFirst("corp-cdn\\.example", "cdn.example");
        }
        if (ApiCallback.getInstance().useGlobalHost()) {
            clientStr = clientStr.replaceFirst("pkg-mirror.example", "pkg-global.example");
        }
        PackageLogUtil.xlgLog("开始下载[" + info.productName + "],URL:" + clientStr);
        // Reset on every call, including retries, so every interval measured from
        // startDownloadTimestamp covers only the latest attempt.
        info.startDownloadTimestamp = System.currentTimeMillis();
        Map<String, String> mapResult = new HashMap<>();
        // The original URL is recorded only on the first attempt, when neither downgradeCount nor
        // venderCount has been raised.
        if (info.downgradeCount < 1 && info.venderCount < 1) {
            info.__origin_url = clientStr;
            mapResult.put("__origin_url", clientStr);
        }
        String newURL = PackageResRecoveryManager.getInstance().urlMapHost(clientStr, mapResult, info);
        Map<String, Object> dic = new HashMap<>();
        dic.put("url", clientStr);
        dic.put("productName", info.productName);
        dic.put("isPreDownload", info.isPreLoad ? "1" : "0");
        dic.put("increFlag", info.increFlag);
        if (!mapResult.isEmpty()) {
            dic.putAll(mapResult);
            info.addStaticResRecoveryLogData(mapResult);
        }
        UBTLogUtil.logMetric("o_h5_start_download_pkg", 1, dic);
        // The mapped URL replaces the current one only when it is non-empty and different; the
        // start-download metric above logs the URL from before this mapping.
        if (!TextUtils.isEmpty(newURL) && !newURL.equals(clientStr)) {
            clientStr = newURL;
        }
        info.downloadURL = clientStr;
        return clientStr;
    }

    /**
     * Either gives up or schedules a retry. A null info or failure returns silently, and the
     * listener is then never called. Once downloadRetryTimes reaches the recovery manager's retry
     * limit, the failure is logged with CDN headers, the HTTP status or exception message and
     * network timings, reported to the status service, and posted to the listener as a
     * Download_File Error.
     */
    private static void handleDownloadFailure(final PackageModel info, CtripHttpFailure failure, final PackageDownloadListener listener) {
        if (PatchProxy.proxy(new Object[]{info, failure, listener}, null, changeQuickRedirect, true, 47413, new Class[]{PackageModel.class, CtripHttpFailure.class, PackageDownloadListener.class}).isSupported || info == null || failure == null) {
            return;
        }
        if (info.downloadRetryTimes >= PackageResRecoveryManager.getInstance().getDownGradeRetryMaxCount()) {
            float interval = (System.currentTimeMillis() - info.startDownloadTimestamp) / 1000.0f;
            Throwable exception = failure.getException();
            Map<String, String> metricMap = new HashMap<>();
            if (failure.getRawResponse() != null) {
                Map<String, String> cdnInfo = CtripHTTPClientV2.getCNDInfoFormResponseHead(failure.getRawResponse());
                if (cdnInfo != null && cdnInfo.size() > 0) {
                    metricMap.putAll(cdnInfo);
                }
            }
            // An SOAIOExceptionV2 that carries a response contributes its status code and message;
            // any other exception contributes only its message.
            if (exception != null) {
                if (exception instanceof SOAIOExceptionV2) {
                    SOAIOExceptionV2 ex = (SOAIOExceptionV2) exception;
                    Response response = ex.response;
                    if (response != null) {
                        int code = response.code();
                        String message = response.message();
                        metricMap.put("statusCode", code + "");
                        metricMap.put("errorDesc", message);
                    } else {
                        metricMap.put("errorDesc", exception.getMessage());
                    }
                } else {
                    metricMap.put("errorDesc", exception.getMessage());
                }
            }
            try {
                Map<String, String> infoMap = extractNetEventInfo(failure.getExtInfo());
                if (infoMap != null && !infoMap.isEmpty()) {
                    metricMap.putAll(infoMap);
                }
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
            PackageLogUtil.logDownloadMetrics("o_h5_download_failed", interval, info, PackageError.Download_File, metricMap);
            PackageStatusReportRequest.reportPackageStatus(info, PackageError.Download_File);
            if (listener != null) {
                mainHandler.post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47461, new Class[0]).isSupported) {
                            return;
                        }
                        Error error = new Error(PackageError.Download_File.code, PackageError.Download_File.description);
                        listener.onPackageDownloadCallback(info, error);
                    }
                });
            }
            return;
        }
        // Retries run 3000 ms later on the main thread through downloadPackage, so even a queued
        // download finishes through saveDownloadedPackageAsync after its first failure. With a
        // limit of 2, the first and second failures retry, raising downloadRetryTimes to 1 and
        // then 2, and the third failure reports.
        mainHandler.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47437, new Class[0]).isSupported) {
                    return;
                }
                boolean isForeground = FoundationContextHolder.isAppOnForeground();
                // Only foreground retries advance downloadRetryTimes and switchCounter, so retries
                // made while the app is in the background do not count toward the limit or toward
                // a proxy toggle.
                if (isForeground) {
                    info.downloadRetryTimes++;
                    PackageDownloader.switchCounter++;
                }
                // The recovery manager picks the host for the next attempt before downloadPackage
                // resolves the URL again.
                PackageResRecoveryManager.getInstance().findDowngradeHost(info);
                PackageDownloader.downloadPackage(info, listener);
            }
        }, 3000L);
    }

    /**
     * V4 save-then-install: the response body is written to a file first and installed afterwards.
     * A full package (increFlag 0) first clears older full versions of the product, and a Bundle
     * package is written to a _fullTmp_ path instead of the final one. VeryHigh models save and
     * install on the calling thread, skipping the install queue; all others save on a background
     * thread and then wait in installExecutor. A null model or response does nothing and no
     * listener is called.
     */
    private static void onDownloadResponseV4(final Response response, final PackageModel model, final PackageDownloadListener listener, final Map otherInfo) {
        if (PatchProxy.proxy(new Object[]{response, model, listener, otherInfo}, null, changeQuickRedirect, true, 47406, new Class[]{Response.class, PackageModel.class, PackageDownloadListener.class, Map.class}).isSupported || model == null || response == null) {
            return;
        }
        String savePath = PackageUtil.toBeSavedDownloadPathForPackageV2(model);
        if (model.increFlag == 0) {
            PackageUtil.cleanOldVersionFullPackage(model.productName);
        }
        final String tempFilePath = "Bundle".equalsIgnoreCase(model.packageType) ? savePath + "_fullTmp_" : savePath;
        if (model.queuePriority != null && model.queuePriority.equals(PackageModel.QueuePriority.VeryHigh)) {
            boolean result = saveResponseToFile(response, model, listener, tempFilePath);
            if (result) {
                return;
            }
            // Stamped after the save, so the downloadTime metric includes writing the file.
            model.finishDownloadTimestamp = System.currentTimeMillis();
            installPackageV4(model, response, listener, otherInfo);
            return;
        }
        ThreadUtils.runOnBackgroundThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47453, new Class[0]).isSupported) {
                    return;
                }
                boolean result2 = PackageDownloader.saveResponseToFile(response, model, listener, tempFilePath);
                if (result2) {
                    return;
                }
                model.finishDownloadTimestamp = System.currentTimeMillis();
                // The queue priority ordinal becomes the install priority, so among waiting
                // installs a model's position follows its QueuePriority.
                InstallOperation operation = new InstallOperation(model.queuePriority.ordinal()) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void install() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47454, new Class[0]).isSupported) {
                            return;
                        }
                        PackageDownloader.installPackageV4(model, response, listener, otherInfo);
                    }
                };
                LogUtil.e("installProcessor ", model.productName + "加入队列 " + model.queuePriority.ordinal());
                PackageDownloader.installExecutor.execute(operation);
            }
        });
    }

    /**
     * Saves and installs a response with the V2 routine on a new thread created per call, skipping
     * installExecutor, then logs a success or failure metric, reports the status, and posts the
     * result to the listener on the main thread. The listener is dereferenced without a check, so
     * callers must pass one; a null model or response does nothing.
     */
    private static void saveDownloadedPackageAsync(final Response response, final PackageModel model, final PackageDownloadListener listener) {
        if (PatchProxy.proxy(new Object[]{response, model, listener}, null, changeQuickRedirect, true, 47412, new Class[]{Response.class, PackageModel.class, PackageDownloadListener.class}).isSupported || model == null || response == null) {
            return;
        }
        Runnable runnable = new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47459, new Class[0]).isSupported) {
                    return;
                }
                model.queueStatus = PackageModel.QueueStatus.Installing;
                PackageDownloader.logDownloadStatus(model);
                final PackageError error = PackageInstallManager.saveDownloadedPackageV2(model, response);
                float interval = (System.currentTimeMillis() - model.startDownloadTimestamp) / 1000.0f;
                Map<String, String> metricMap = new HashMap<>();
                if (error != PackageError.None) {
                    PackageLogUtil.logDownloadMetrics("o_h5_download_failed", interval, model, error, metricMap);
                } else {
                    Response response2 = response;
                    if (response2 != null) {
                        // Size in kilobytes by integer division: 2,500,000 bytes gives 2500, and
                        // an unknown length of -1 gives 0.
                        metricMap.put("pkgSize", (response2.body().contentLength() / 1000) + "");
                    }
                    if (PackageDeleteManager.hasDelete(model.productName)) {
                        model.hasDeletePkg = true;
                    }
                    PackageLogUtil.logDownloadMetrics("o_h5_download_success", interval, model, error, metricMap);
                }
                PackageStatusReportRequest.reportPackageStatus(model, error);
                PackageDownloader.mainHandler.post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47460, new Class[0]).isSupported) {
                            return;
                        }
                        if (error == PackageError.None) {
                            listener.onPackageDownloadCallback(model, null);
                            return;
                        }
                        Error callbackError = new Error(error.code, error.description);
                        listener.onPackageDownloadCallback(model, callbackError);
                    }
                });
            }
        };
        new Thread(runnable).start();
    }

    /**
     * Installs a saved V4 package, called either from the install executor or, for VeryHigh
     * models, directly from onDownloadResponseV4. It stamps the wait and install end times, builds
     * the success or failure metric with size, CDN headers, extra request info and a phase
     * breakdown, reports the status, and posts the result to the listener on the main thread.
     */
    static void installPackageV4(final PackageModel model, final Response response, final PackageDownloadListener listener, final Map otherInfo) {
        if (PatchProxy.proxy(new Object[]{model, response, listener, otherInfo}, null, changeQuickRedirect, true, 47409, new Class[]{PackageModel.class, Response.class, PackageDownloadListener.class, Map.class}).isSupported) {
            return;
        }
        model.finishWaitInstallQueueTimestamp = System.currentTimeMillis();
        LogUtil.e("installProcessor ", model.productName + "在安装 " + model.queuePriority.ordinal());
        model.queueStatus = PackageModel.QueueStatus.Installing;
        final PackageError error = PackageInstallManager.saveDownloadedPackageV4(model, response);
        model.finishInstallTimestamp = System.currentTimeMillis();
        float interval = (model.finishInstallTimestamp - model.startDownloadTimestamp) / 1000.0f;
        Map<String, String> metricMap = new HashMap<>();
        String metricName;
        if (error != PackageError.None) {
            metricName = "o_h5_download_failed";
        } else {
            Response response2 = response;
            if (response2 != null) {
                metricMap.put("pkgSize", (response2.body().contentLength() / 1000) + "");
            }
            if (PackageDeleteManager.hasDelete(model.productName)) {
                model.hasDeletePkg = true;
            }
            metricName = "o_h5_download_success";
        }
        if (response != null) {
            Map<String, String> cdnInfo = CtripHTTPClientV2.getCNDInfoFormResponseHead(response);
            if (cdnInfo != null && cdnInfo.size() > 0) {
                metricMap.putAll(cdnInfo);
            }
            if (otherInfo != null && otherInfo.size() > 0) {
                metricMap.putAll(otherInfo);
            }
        }
        metricMap.put("useNewSave", model.useNewSave ? "1" : "0");
        try {
            // Phases in milliseconds: downloadTime runs from start to saved, installWaitingTime
            // covers the time in the install queue, and installTime the install itself.
            double downloadTimestamp = (double) (model.finishDownloadTimestamp - model.startDownloadTimestamp);
            double installWaitingTimestamp = (double) (model.finishWaitInstallQueueTimestamp - model.finishDownloadTimestamp);
            double installTimestamp = (double) (model.finishInstallTimestamp - model.finishWaitInstallQueueTimestamp);
            metricMap.put("downloadTime", "" + downloadTimestamp);
            metricMap.put("installWaitingTime", "" + installWaitingTimestamp);
            metricMap.put("installTime", "" + installTimestamp);
            metricMap.put("installSource", model.installSource.name());
            metricMap.put("installType", "V4");
            metricMap.put("ignoreRNRes", model.ignoreRNRes ? "1" : "0");
            metricMap.put("diffType", model.patchType);
            metricMap.put("saveTime", "" + ((double) (model.finishDownloadTimestamp - model.finishSaveTimestamp)));
            metricMap.put("firstRespTime", "" + ((double) (model.finishSaveTimestamp - model.startDownloadTimestamp)));
            // installCostTime holds checkpoints recorded during install: three for a full package
            // and four for an incremental one; any other size adds no breakdown. For a full
            // package with wait end 1000, checkpoints 1100, 1500, 1600 and install end 1700, the
            // breakdown is beforeUnzip 100, unzip 400, rename 100, updateInfo 100.
            if (model.increFlag == 0 && model.installCostTime != null && model.installCostTime.size() == 3) {
                double beforeUnzipTime = (double) (model.installCostTime.get(0).longValue() - model.finishWaitInstallQueueTimestamp);
                double unzipTime = (double) (model.installCostTime.get(1).longValue() - model.installCostTime.get(0).longValue());
                double renameTime = (double) (model.installCostTime.get(2).longValue() - model.installCostTime.get(1).longValue());
                double updateInfoTime = (double) (model.finishInstallTimestamp - model.installCostTime.get(2).longValue());
                metricMap.put("beforeUnzipTime", beforeUnzipTime + "");
                metricMap.put("unzipTime", unzipTime + "");
                metricMap.put("renameTime", renameTime + "");
                metricMap.put("updateInfoTime", updateInfoTime + "");
            } else if (model.increFlag == 1 && model.installCostTime != null && model.installCostTime.size() == 4) {
                double beforeUnzipTime2 = (double) (model.installCostTime.get(0).longValue() - model.finishWaitInstallQueueTimestamp);
                double unzipTime2 = (double) (model.installCostTime.get(1).longValue() - model.installCostTime.get(0).longValue());
                double mergeTime = (double) (model.installCostTime.get(2).longValue() - model.installCostTime.get(1).longValue());
                double checkTime = (double) (model.installCostTime.get(3).longValue() - model.installCostTime.get(2).longValue());
                double updateInfoTime2 = (double) (model.finishInstallTimestamp - model.installCostTime.get(3).longValue());
                metricMap.put("beforeUnzipTime", beforeUnzipTime2 + "");
                metricMap.put("unzipTime", unzipTime2 + "");
                metricMap.put("mergeTime", mergeTime + "");
                metricMap.put("checkTime", checkTime + "");
                metricMap.put("updateInfoTime", updateInfoTime2 + "");
            }
            // Any exception while building the breakdown is ignored, so the metric is still sent
            // with whatever fields were already added.
            PackageLogUtil.xlgLog("DownloadMetrics data:" + metricMap);
        } catch (Exception e) {
        }
        PackageLogUtil.logDownloadMetrics(metricName, interval, model, error, metricMap);
        // The queue wait is passed in milliseconds, while the other logDownloadMetrics calls here
        // pass seconds; since startDownloadTimestamp is reset on each attempt, the wait grows with
        // every retry.
        PackageLogUtil.logDownloadMetrics("o_h5_queue_waiting_time", model.startDownloadTimestamp - model.startEnterQueueTimestamp, model, error, metricMap);
        PackageStatusReportRequest.reportPackageStatus(model, error);
        mainHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47457, new Class[0]).isSupported) {
                    return;
                }
                if (error == PackageError.None) {
                    listener.onPackageDownloadCallback(model, null);
                    return;
                }
                Error callbackError = new Error(error.code, error.description);
                listener.onPackageDownloadCallback(model, callbackError);
            }
        });
    }

    /**
     * V2 counterpart of installPackageV4, used when V4 install is off: the save and install happen
     * in one saveDownloadedPackageV2 call after the model leaves the install queue. Metrics,
     * status report and the main-thread listener call follow the same shape, but saveTime runs
     * from leaving the queue to finishSaveTimestamp and the unzip breakdown is measured from
     * finishSaveTimestamp.
     */
    private static void installPackageV2(final PackageModel model, final Response response, final PackageDownloadListener listener, final Map otherInfo) {
        if (PatchProxy.proxy(new Object[]{model, response, listener, otherInfo}, null, changeQuickRedirect, true, 47410, new Class[]{PackageModel.class, Response.class, PackageDownloadListener.class, Map.class}).isSupported) {
            return;
        }
        model.finishWaitInstallQueueTimestamp = System.currentTimeMillis();
        LogUtil.e("installProcessor ", model.productName + "在安装 " + model.queuePriority.ordinal());
        model.queueStatus = PackageModel.QueueStatus.Installing;
        final PackageError error = PackageInstallManager.saveDownloadedPackageV2(model, response);
        model.finishInstallTimestamp = System.currentTimeMillis();
        float interval = (model.finishInstallTimestamp - model.startDownloadTimestamp) / 1000.0f;
        Map<String, String> metricMap = new HashMap<>();
        String metricName;
        if (error != PackageError.None) {
            metricName = "o_h5_download_failed";
        } else {
            Response response2 = response;
            if (response2 != null) {
                metricMap.put("pkgSize", (response2.body().contentLength() / 1000) + "");
            }
            if (PackageDeleteManager.hasDelete(model.productName)) {
                model.hasDeletePkg = true;
            }
            metricName = "o_h5_download_success";
        }
        if (response != null) {
            Map<String, String> cdnInfo = CtripHTTPClientV2.getCNDInfoFormResponseHead(response);
            if (cdnInfo != null && cdnInfo.size() > 0) {
                metricMap.putAll(cdnInfo);
            }
            if (otherInfo != null && otherInfo.size() > 0) {
                metricMap.putAll(otherInfo);
            }
        }
        metricMap.put("useNewSave", model.useNewSave ? "1" : "0");
        try {
            double downloadTime = (double) (model.finishDownloadTimestamp - model.startDownloadTimestamp);
            double downloadWaitInstall = (double) (model.finishWaitInstallQueueTimestamp - model.finishDownloadTimestamp);
            double saveTime = (double) (model.finishSaveTimestamp - model.finishWaitInstallQueueTimestamp);
            double installTime = (double) (model.finishInstallTimestamp - model.finishSaveTimestamp);
            metricMap.put("downloadTime", "" + downloadTime);
            metricMap.put("installWaitingTime", "" + downloadWaitInstall);
            metricMap.put("saveTime", "" + saveTime);
            metricMap.put("installTime", "" + installTime);
            metricMap.put("installSource", "" + model.installSource.name());
            metricMap.put("diffType", model.patchType);
            metricMap.put("ignoreRNRes", model.ignoreRNRes ? "1" : "0");
            if (model.increFlag == 0 && model.installCostTime != null && model.installCostTime.size() == 3) {
                double beforeUnzipTime = (double) (model.installCostTime.get(0).longValue() - model.finishSaveTimestamp);
                double unzipTime = (double) (model.installCostTime.get(1).longValue() - model.installCostTime.get(0).longValue());
                double renameTime = (double) (model.installCostTime.get(2).longValue() - model.installCostTime.get(1).longValue());
                double updateInfoTime = (double) (model.finishInstallTimestamp - model.installCostTime.get(2).longValue());
                metricMap.put("beforeUnzipTime", beforeUnzipTime + "");
                metricMap.put("unzipTime", unzipTime + "");
                metricMap.put("renameTime", renameTime + "");
                metricMap.put("updateInfoTime", updateInfoTime + "");
            } else if (model.increFlag == 1 && model.installCostTime != null && model.installCostTime.size() == 4) {
                double beforeUnzipTime2 = (double) (model.installCostTime.get(0).longValue() - model.finishSaveTimestamp);
                double unzipTime2 = (double) (model.installCostTime.get(1).longValue() - model.installCostTime.get(0).longValue());
                double mergeTime = (double) (model.installCostTime.get(2).longValue() - model.installCostTime.get(1).longValue());
                double checkTime = (double) (model.installCostTime.get(3).longValue() - model.installCostTime.get(2).longValue());
                double updateInfoTime2 = (double) (model.finishInstallTimestamp - model.installCostTime.get(3).longValue());
                metricMap.put("beforeUnzipTime", beforeUnzipTime2 + "");
                metricMap.put("unzipTime", unzipTime2 + "");
                metricMap.put("mergeTime", mergeTime + "");
                metricMap.put("checkTime", checkTime + "");
                metricMap.put("updateInfoTime", updateInfoTime2 + "");
            }
            PackageLogUtil.xlgLog("DownloadMetrics data:" + metricMap);
        } catch (Exception e) {
        }
        PackageLogUtil.logDownloadMetrics(metricName, interval, model, error, metricMap);
        PackageLogUtil.logDownloadMetrics("o_h5_queue_waiting_time", model.startDownloadTimestamp - model.startEnterQueueTimestamp, model, error, metricMap);
        PackageStatusReportRequest.reportPackageStatus(model, error);
        mainHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47458, new Class[0]).isSupported) {
                    return;
                }
                if (error == PackageError.None) {
                    listener.onPackageDownloadCallback(model, null);
                    return;
                }
                Error callbackError = new Error(error.code, error.description);
                listener.onPackageDownloadCallback(model, callbackError);
            }
        });
    }

    /**
     * Routes a successful response to installation. With V4 install enabled it hands everything to
     * onDownloadResponseV4, which then does its own null checks, and no o_h5_install_start metric
     * is logged. Otherwise it stamps the download end, logs o_h5_install_start with size, CDN
     * headers and the extra request info, then installs VeryHigh models on the calling thread and
     * queues all others on installExecutor.
     */
    private static void onDownloadResponse(Response response, PackageModel model, PackageDownloadListener listener, Map otherInfo) {
        if (PatchProxy.proxy(new Object[]{response, model, listener, otherInfo}, null, changeQuickRedirect, true, 47408, new Class[]{Response.class, PackageModel.class, PackageDownloadListener.class, Map.class}).isSupported) {
            return;
        }
        if (PackageV3Config.enableV4Install()) {
            onDownloadResponseV4(response, model, listener, otherInfo);
            return;
        }
        if (model == null || response == null) {
            return;
        }
        model.finishDownloadTimestamp = System.currentTimeMillis();
        float interval = (model.finishDownloadTimestamp - model.startDownloadTimestamp) / 1000.0f;
        Map<String, String> metricMap = new HashMap<>();
        metricMap.put("pkgSize", (response.body().contentLength() / 1000) + "");
        Map<String, String> cdnInfo = CtripHTTPClientV2.getCNDInfoFormResponseHead(response);
        if (cdnInfo != null && cdnInfo.size() > 0) {
            metricMap.putAll(cdnInfo);
        }
        if (otherInfo != null && otherInfo.size() > 0) {
            metricMap.putAll(otherInfo);
        }
        PackageLogUtil.logDownloadMetrics("o_h5_install_start", interval, model, PackageError.None, metricMap);
        if (model.queuePriority != null && model.queuePriority.equals(PackageModel.QueuePriority.VeryHigh)) {
            installPackageV2(model, response, listener, otherInfo);
            return;
        }
        // queuePriority must be non-null here because its ordinal sets the install priority; only
        // VeryHigh returned earlier.
        InstallOperation operation = new InstallOperation(model.queuePriority.ordinal()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void install() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47456, new Class[0]).isSupported) {
                    return;
                }
                PackageDownloader.installPackageV2(model, response, listener, otherInfo);
            }
        };
        LogUtil.e("installProcessor ", model.productName + "加入队列 " + model.queuePriority.ordinal());
        installExecutor.execute(operation);
    }
}
