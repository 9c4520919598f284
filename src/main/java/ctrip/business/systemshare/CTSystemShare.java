/*
 * Shares a remote file with other apps through Android intents. share picks a MIME type from the
 * file name or URL path, then either opens the URL in an external browser or shows a progress
 * dialog, downloads the file, and passes its URI to a confirmation dialog that starts a send
 * chooser or a view intent. The browser path is taken when the remote "shareConfig" asks for it
 * and CTShareFileDownloader.fileExists is false for the URL. Each outcome is logged as a metric
 * and reported through the ShareCallback if one is given. The instance keeps the last params for
 * logging and the progress dialog; release or dismiss closes that dialog. Each method first asks
 * PatchProxy whether to return a supplied result instead of running its own body.
 */
package ctrip.business.systemshare;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.base.component.dialog.CtripBaseDialogFragmentV2;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.foundation.FoundationFacade;
import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 系统原生分享模块
 */
public class CTSystemShare {
    /**
     * Static and shared by all instances, this is the redirect handed to every PatchProxy.proxy
     * call in the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 系统分享结果
     */
    public enum ShareResult {
        /**
         * 分享成功
         */
        Success,
        /**
         * 分享失败
         */
        Fail;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * 回调接口
     */
    public interface ShareCallback {
        /**
         * When a downloaded file is shared, msg is null on success and "share fail" on failure;
         * other failures carry a short reason such as "Not Supported mimeType" or "Download file
         * fail".
         */
        void onResult(ShareResult result, String msg);
    }

    /**
     * Used to start intents and to host the dialogs; shareFile checks whether it is finishing or
     * destroyed before using it.
     */
    private final FragmentActivity activity;
    /**
     * Set by share and read by logShareResult to add fileUrl and fileName to the metric; canShare
     * never sets it, so it stays null until share runs.
     */
    private CTSystemShareParams params;
    /**
     * Progress dialog from showProgressDialog; it is only read or replaced inside runnables posted
     * to the UI thread, so showing and dismissing do not race on it.
     */
    private CtripBaseDialogFragmentV2 dialog;

    public CTSystemShare(FragmentActivity activity) {
        this.activity = activity;
    }

    private Intent buildViewIntent(CTShareMimeType mimeType, Uri uri) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mimeType, uri}, this, changeQuickRedirect, false, 64276, new Class[]{CTShareMimeType.class, Uri.class});
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        // Opens the file directly in a viewer app; the two grant flags let the receiving app open
        // the file URI, and NEW_TASK is added as well.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Data and type are set together because Intent.setType on its own would clear the data
        // URI.
        intent.setDataAndType(uri, mimeType.getDataType());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    private Intent buildSendIntent(CTShareMimeType mimeType, Uri uri) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mimeType, uri}, this, changeQuickRedirect, false, 64275, new Class[]{CTShareMimeType.class, Uri.class});
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        // The file travels as EXTRA_STREAM, and the chooser title is the type's suffix.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType(mimeType.getDataType());
        return Intent.createChooser(shareIntent, mimeType.getSuffix());
    }

    private void dismissDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64279, new Class[0]).isSupported) {
            return;
        }
        // Posted to the UI thread so it can be called from the download callback; nothing happens
        // if no dialog was ever shown.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64290, new Class[0]).isSupported) {
                    return;
                }
                if (dialog != null) {
                    dialog.dismissSelf();
                }
            }
        });
    }

    /**
     * Called when the page that owns this share goes away: closes the share dialog if it is still
     * showing.
     */
    public void release() {
        dismissDialog();
    }

    /**
     * 根据文件后缀名判断 mimeType
     */
    private static CTShareMimeType resolveMimeType(CTSystemShareParams params) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, null, changeQuickRedirect, true, 64271, new Class[]{CTSystemShareParams.class});
        if (proxyResult.isSupported) {
            return (CTShareMimeType) proxyResult.result;
        }
        // Null params or an empty file URL give null, and share treats null as an unsupported
        // type.
        if (params != null && !TextUtils.isEmpty(params.getFileUrl())) {
            String fileName = params.getFileName();
            if (TextUtils.isEmpty(fileName)) {
                fileName = Uri.parse(params.getFileUrl()).getPath();
            }
            for (CTShareMimeType mimeType : CTShareMimeType.getAllFileType()) {
                // The first type in getAllFileType order whose "." + suffix ends the name wins;
                // the match is case-sensitive.
                if (fileName != null && fileName.endsWith("." + mimeType.getSuffix())) {
                    return mimeType;
                }
            }
        }
        return null;
    }

    private Intent buildIntent(CTShareMimeType mimeType, Uri uri) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mimeType, uri}, this, changeQuickRedirect, false, 64274, new Class[]{CTShareMimeType.class, Uri.class});
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        // The remote flag defaults to true, so the send chooser is used unless the config turns it
        // off.
        if (isSendFileEnabled()) {
            return buildSendIntent(mimeType, uri);
        }
        return buildViewIntent(mimeType, uri);
    }

    /**
     * Static check with no network or dialog work: true exactly when resolveMimeType finds a type,
     * so share with the same params will not fail with "Not Supported mimeType".
     */
    public static boolean canShare(CTSystemShareParams params) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, null, changeQuickRedirect, true, 64270, new Class[]{CTSystemShareParams.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        CTShareMimeType mimeType = resolveMimeType(params);
        return mimeType != null;
    }

    private static boolean shouldOpenBrowser() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 64282, new Class[0]);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // A missing config, a missing key or any Throwable while parsing all lead to false, so the
        // browser path is opt-in.
        try {
            CtripMobileConfigManager.CtripMobileConfigModel configModel = CtripMobileConfigManager.getMobileConfigModelByCategory("shareConfig");
            if (configModel != null) {
                JSONObject jo = JSON.parseObject(configModel.configContent);
                if (jo.containsKey("systemShareOpenBrowser")) {
                    return jo.getBooleanValue("systemShareOpenBrowser");
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    private void logShareResult(Uri pathUri, CTShareMimeType mimeType, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{pathUri, mimeType, errorMsg}, this, changeQuickRedirect, false, 64281, new Class[]{Uri.class, CTShareMimeType.class, String.class}).isSupported) {
            return;
        }
        // HashMap accepts null values, so dataType and errorMsg may be stored as null; errorMsg is
        // null on success.
        Map<String, String> extendsMap = new HashMap<>();
        extendsMap.put("url", pathUri != null ? pathUri.toString() : "");
        extendsMap.put("dataType", mimeType != null ? mimeType.getDataType() : null);
        extendsMap.put("errorMsg", errorMsg);
        extendsMap.put("userSystemShareSendFile", String.valueOf(isSendFileEnabled()));
        if (params != null) {
            extendsMap.put("fileUrl", params.getFileUrl());
            extendsMap.put("fileName", params.getFileName());
        }
        // The metric value is always 0; the details travel in extendsMap.
        UBTLogUtil.logMetric("c_share_init_system", 0f, extendsMap);
    }

    /**
     * 分享文件到外部
     *
     * @return 分享成功/不成功
     */
    private boolean shareFile(String filePath, CTShareMimeType mimeType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{filePath, mimeType}, this, changeQuickRedirect, false, 64273, new Class[]{String.class, CTShareMimeType.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Declared outside the try so the log can report how far it got, e.g. pathUri is known
        // even when the activity check fails.
        Intent shareIntent = null;
        Uri pathUri = null;
        String errorMsg = null;
        boolean success = false;
        try {
            if (mimeType != null) {
                pathUri = FileUtil.getFileUri(new File(filePath));
                // A finishing or destroyed activity gives false with "Activity isDestroyed" and
                // shows no dialog.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    errorMsg = "Activity isDestroyed";
                } else {
                    shareIntent = buildIntent(mimeType, pathUri);
                    Map<String, String> extendsMap = new HashMap<>();
                    extendsMap.put("appName", "pdf浏览");
                    extendsMap.put("source", "share");
                    // A final copy is needed so the anonymous listener can read the intent.
                    final Intent finalIntent = shareIntent;
                    // The intent is started only when the user taps the positive button; the
                    // negative button does nothing.
                    FoundationFacade.getConfig().showDialog(activity, shareIntent, extendsMap, new FoundationFacade.DialogClickListener() {
                        public void onPositiveClick() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64288, new Class[0]).isSupported) {
                                return;
                            }
                            activity.startActivity(finalIntent);
                        }

                        public void onNegativeClick() {
                        }
                    });
                    // True once the dialog is requested, whatever the user later chooses.
                    success = true;
                }
            }
        } catch (Exception e) {
            // Any exception from building the URI, the intent or the dialog becomes errorMsg via
            // toString and leaves success false; the result is logged either way.
            e.printStackTrace();
            errorMsg = e.toString();
        }
        logShareResult(pathUri, mimeType, errorMsg);
        return success;
    }

    private boolean openInBrowser(String url, CTShareMimeType mimeType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, mimeType}, this, changeQuickRedirect, false, 64277, new Class[]{String.class, CTShareMimeType.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        String msg = null;
        boolean result;
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK is OR-ed onto the existing flags rather than replacing them.
            intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            result = true;
        } catch (Exception e) {
            // For example, no app able to handle the URL makes startActivity throw, giving false
            // and that exception's message in the log.
            result = false;
            msg = e.getMessage();
        }
        // No file URI exists on this path, so the metric's url is an empty string while the type
        // is still recorded.
        logShareResult(null, mimeType, msg);
        return result;
    }

    private void showProgressDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64278, new Class[0]).isSupported) {
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64289, new Class[0]).isSupported) {
                    return;
                }
                try {
                    if (activity != null && activity.getSupportFragmentManager() != null) {
                        //如果存在以前的 dialog，先执行销毁
                        if (dialog != null) {
                            dialog.dismissSelf();
                        }
                        // Only one progress dialog is held at a time: any earlier one has just
                        // been dismissed before this one is stored in dialog.
                        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder =
                                new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.PROGRESS, "H5FileShare");
                        builder.setBackable(true)
                                .setBussinessCancleable(true)
                                .setSpaceable(false);
                        dialog = CtripDialogManager.showDialogFragment(activity.getSupportFragmentManager(), builder.creat(), null, activity);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void prepareAndShare(CTSystemShareParams params, CTShareMimeType mimeType, ShareCallback callback) {
        if (PatchProxy.proxy(new Object[]{params, mimeType, callback}, this, changeQuickRedirect, false, 64272, new Class[]{CTSystemShareParams.class, CTShareMimeType.class, ShareCallback.class}).isSupported) {
            return;
        }
        // The dialog is posted to the UI thread, so it may appear after the download has already
        // begun.
        showProgressDialog();
        CTShareFileDownloader.startDownloadFile(params, mimeType, new CTShareFileDownloader.FileDownloaderCallback() {
            public void onDownloadResult(String filePath, String errorMsg) {
                if (PatchProxy.proxy(new Object[]{filePath, errorMsg}, this, changeQuickRedirect, false, 64287, new Class[]{String.class, String.class}).isSupported) {
                    return;
                }
                // The progress dialog is dismissed on both the success and the failure path.
                dismissDialog();
                // An empty path or a path whose file is missing counts as a failed download, and
                // the downloader's errorMsg goes to the log.
                if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
                    boolean success = shareFile(filePath, mimeType);
                    if (callback != null) {
                        callback.onResult(success ? ShareResult.Success : ShareResult.Fail, success ? null : "share fail");
                    }
                } else {
                    //下载失败
                    logShareResult(null, mimeType, errorMsg);
                    if (callback != null) {
                        callback.onResult(ShareResult.Fail, "Download file fail");
                    }
                }
            }
        });
    }

    /**
     * Package-visible and static; a missing config, a missing key or any parse error gives true,
     * so sending is the default.
     */
    static boolean isSendFileEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 64283, new Class[0]);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        try {
            CtripMobileConfigManager.CtripMobileConfigModel configModel = CtripMobileConfigManager.getMobileConfigModelByCategory("shareConfig");
            if (configModel != null) {
                JSONObject jo = JSON.parseObject(configModel.configContent);
                if (jo.containsKey("userSystemShareSendFile")) {
                    return jo.getBooleanValue("userSystemShareSendFile");
                }
            }
        } catch (Throwable ignored) {
        }
        return true;
    }

    /**
     * 分享
     */
    public void share(CTSystemShareParams params, ShareCallback callback) {
        if (PatchProxy.proxy(new Object[]{params, callback}, this, changeQuickRedirect, false, 64269, new Class[]{CTSystemShareParams.class, ShareCallback.class}).isSupported) {
            return;
        }
        // Stored before validation so even an unsupported attempt logs fileUrl and fileName.
        this.params = params;
        //计算出 mimeType
        CTShareMimeType mimeType = resolveMimeType(params);
        if (mimeType == null) {
            //分享文件格式不正确
            logShareResult(null, null, "Not Supported mimeType");
            if (callback != null) {
                callback.onResult(ShareResult.Fail, "Not Supported mimeType");
            }
            return;
        }
        // params is non-null here, because resolveMimeType returns null for null params and that
        // case has already returned.
        String fileUrl = params.getFileUrl();
        boolean shouldOpenBrowser = shouldOpenBrowser();
        // The browser is used only when the config enables it and fileExists is false for the URL;
        // otherwise the download path runs, e.g. an enabled flag with fileExists true still
        // downloads and shares.
        if (shouldOpenBrowser && !CTShareFileDownloader.fileExists(fileUrl)) {
            //调用外部浏览器打开
            boolean succeeded = openInBrowser(fileUrl, mimeType);
            if (callback != null) {
                callback.onResult(succeeded ? ShareResult.Success : ShareResult.Fail,
                        "open Browser fail");
            }
            return;
        }

        prepareAndShare(params, mimeType, callback);
    }

    public void dismiss() {
        // Does the same work as release.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64280, new Class[0]).isSupported) {
            return;
        }
        dismissDialog();
    }
}
