/*
 * Exposes JavaScript-callable commands to pages in the hybrid web view, each parsing its argument
 * string into an H5URLCommand and posting the real work to a main-looper Handler, so activity,
 * fragment and view calls run on the main thread. Most commands end by answering the page through
 * callBackToH5 with the command's callback tag, either with a result or with an error text. Phone
 * calls, QR scanning, pinned shortcuts on API 26 and up, and bitmap saves first ask for a runtime
 * permission through CTPermissionHelper and go on or fail inside its callback. The plugin
 * registers with the event bus in init and unregisters in clear, so gallery load-more events reach
 * onGalleryLoadMore only between those two calls. It then relays them to the page side as an
 * event-center message.
 */
package com.eltatro.base.web.core.plugin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.JavascriptInterface;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.eltatro.base.web.CtripH5Manager;

import ctrip.android.basebusiness.appinfo.AppInfoManager;
import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.basebusiness.permission.CTPermissionHelper;
import ctrip.android.bus.Bus;
import ctrip.android.bus.BusObject;
import ctrip.android.view.h5v2.plugin.H5BaseUtilPlugin;
import ctrip.android.view.h5v2.plugin.H5URLCommand;
import ctrip.android.view.h5v2.util.H5V2UrlUtil;
import com.ctrip.ibu.framework.router.URLMappingUtil;
import ctrip.android.view.h5v2.view.H5WebView;
import ctrip.base.ui.gallery.Gallery;
import ctrip.base.ui.gallery.ImageItem;
import ctrip.base.ui.gallery.PhotoViewDetailActivity;
import com.ctrip.basecomponents.plugin.InvokFromPlatform;
import ctrip.business.plugin.crn.module.NativePhotoBrowserModule;
import ctrip.business.plugin.crn.photobrowser.CRNImageItem;
import ctrip.business.plugin.task.OpenNativePhotoViewDetailPageTask;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.crouter.CTRouter;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * H5 Util Plugin
 *
 */

@SuppressLint({"NewApi"})
public class H5UtilPlugin extends H5BaseUtilPlugin {

    private static final int kMaxChoosePhotoSize = 200 * 1024;
    private NotificationManager mNotificationManager;
    private Notification mNotification;
    // Compared case-insensitively and as a whole string in the targetMode 1 branch of openUrl. An
    // exact match finishes the current activity instead of starting a new one.
    private static final String kHomeURLSchemaKey = "ctrip://wireless/";
    public static final String TAG_UPDATE_VERSION_DIALOG = "update_version_dialog";
    public static final String TAG_GO_WEIXIN_DIALOG = "H5UtilPlugin_go_weixin";
    public static final String TAG_GO_SYSTEM_BROWSE_DIALOG = "PDF_error_go_systembrowse";

    public static final String TAG_COPY_STRING_BROADCAST = "TAG_COPY_STRING_BROADCAST";
    public static final String TAG_NEW_VERSION_ZERO = "NEW_VERSION_ZERO_TAG";
    // Used as the local broadcast action by refreshNativePage. Receivers must register for this
    // exact action string to get the page's refresh request.
    public static final String TAG_UPDATE_NATIVE_PAGE = "TAG_UPDATE_NATIVE_PAGE";
    public static final String TAG_DOWNLOAD_FOR_ABOUT = "TAG_DOWNLOAD_FOR_ABOUT";
    public static final String TAG_MD5CHECK_FAIL = "md5_check_fail";
    private static final int MSG_UPGRADE_APP = 0x10006;
    // The command of the call in progress (callPhone, scanQRCode); the scan result answers through its callback tag.
    H5URLCommand urlCommand;
    private final String mSavefilepath = "";
    private final String errorPDFUrl = "";
    private final String mNewVersionDownUrl = "";
    // Methods marked @JavascriptInterface are called on a WebView background thread, so each
    // command posts a Runnable here to reach the main looper. handleMessage only defers to super,
    // so this handler is used only through post().
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    // Log tag for the permission-error and exception logs written by the commands below.
    public String TAG = "Util_a";
    public static final String KEY_NET_UNCONNECT_DIALOG = "H5UtilPlugin_NetWork_Unconnect";
    private final String imagePickerCallbackTagName = "";
    // Extra key set to true on the launch intent that addShortcut builds, so the activity that
    // receives it can tell a shortcut launch from other launches.
    public static final String FROM_SHORTCUT = "fromShortcut";

    // Forwards both strings to callBackToH5 in the order given. Any exception from that call is
    // printed and swallowed, so the caller never sees a failure.
    private void backToLiveness(String result, String callBackTagName) {

        try {
            callBackToH5(result, callBackTagName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Routing in openUrl starts from the hosting Activity when one is attached and falls back to
    // the plugin's context otherwise.
    private Context getActivityContextIfNeed() {
        if (h5Activity != null) {
            return h5Activity;
        } else {
            return mContext;
        }
    }

    // Undoes the registration made in init; after this, gallery load-more events no longer reach
    // this plugin.
    @Override
    public void clear() {
        super.clear();
        CtripEventBus.unregister(this);

    }

    // Registering here is what lets onGalleryLoadMore receive @Subscribe events; it must be paired
    // with clear to stop delivery.
    @Override
    public void init(H5WebView webview) {
        CtripEventBus.register(this);
    }

    // saveBmpFileToDisk calls exactly one of these once the permission flow finishes; nothing is
    // called when the bitmap or context is null.
    public static interface ImageSaveCallback {
        public void onSuccess();

        public void onFail();
    }

    // The file name is the given prefix plus the current time in milliseconds plus ".jpg", e.g.
    // "icon" at 12345 gives "icon12345.jpg", stored under the "shortcut" folder. The method
    // returns false when no save slot or output stream can be obtained. It returns true only after
    // compress, flush and close all succeed without throwing.
    private static boolean isSaveFileSuccess(Context context, Bitmap bitmap, String filename) {
        boolean result = false;
        final FileUtil.SaveResult saveResult = FileUtil.saveFileToPersistentStorage(filename + System.currentTimeMillis() + ".jpg", "shortcut", true);
        if (saveResult == null) {
            return false;
        }
        OutputStream outputStream = saveResult.openFile();

        if (outputStream == null) {
            return false;
        }

        try {
            // Quality 100 is the highest JPEG quality; the compressed bytes go straight into the
            // storage stream.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, (OutputStream) outputStream);
            outputStream.flush();
            outputStream.close();
            result = true;

            // The media scanner broadcast is sent only when the save took the file-based path, so
            // the image shows up in gallery apps; the other path needs no scan here.
            if (saveResult.getFileUsingOldStrategy() != null) {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, saveResult.getFileUri());
                context.sendBroadcast(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing again in finally covers the path where compress or flush threw; any error
            // from this close is only printed.
            try {
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    // The context must be an Activity, since it is cast for the permission request. With a null
    // bitmap or context nothing happens and the callback is never called.
    public static void saveBmpFileToDisk(final Context context, final Bitmap bitmap, final String filename, final ImageSaveCallback callback) {
        final boolean[] result = {false};
        if (null != bitmap && null != context) {
            CTPermissionHelper.requestPermissions((Activity) context, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    true, new CTPermissionHelper.CTPermissionCallback() {
                        @Override
                        public void onPermissionCallback(final String[] permissions,
                                                         final CTPermissionHelper.PermissionResult[] permissionResult) {
                            // Only the first entry of the result arrays is checked; the request
                            // asks for a single permission, so index 0 is the storage permission.
                            if (Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    .equalsIgnoreCase(permissions[0])
                                    && permissionResult[0].grantResult == PackageManager.PERMISSION_GRANTED) {
                                // The one-element array lets the anonymous callback store a value,
                                // because inner classes can only capture effectively final locals.
                                result[0] = isSaveFileSuccess(context, bitmap, filename);
                                if (result[0]) {
                                    callback.onSuccess();
                                } else {
                                    callback.onFail();
                                }
                            } else {
                                callback.onFail();
                            }
                        }

                        @Override
                        public void onPermissionsError(final String errorCode,
                                                       final String[] permissions, final CTPermissionHelper.PermissionResult[] permissionResult) {
                            callback.onFail();
                        }
                    });
        }
    }

    // Saves through the hosting activity and answers the page with the given tag. A failure
    // answers with the -203 error text instead.
    private void saveBmpFileToShortcut(final Bitmap bitmap, final String filename, final String tagName) {
        saveBmpFileToDisk(h5Activity, bitmap, filename, new ImageSaveCallback() {
            @Override
            public void onSuccess() {
                callBackToH5(tagName, null);
            }

            @Override
            public void onFail() {
                callBackToH5(tagName, "(-203)保存到相册失败", null);
            }
        });
    }

    // Sends a process-local broadcast with the full argument JSON as "info" and its "pageName"
    // field, "" when absent. When there is no argument object the intent carries no extras.
    // Broadcast errors are swallowed, and the page is answered with a null result afterwards in
    // every case.
    @JavascriptInterface
    public void refreshNativePage(final String arguments) {
        writeLog(arguments);
        final H5URLCommand urlCommand = new H5URLCommand(arguments);
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                JSONObject jsonObject = urlCommand.getArgumentsDict();

                try {
                    Intent intent = new Intent(TAG_UPDATE_NATIVE_PAGE);
                    if (jsonObject != null) {
                        intent.putExtra("info", jsonObject.toString());
                        intent.putExtra("pageName", jsonObject.optString("pageName", ""));
                    }
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                } catch (Exception e) {
                }

                callBackToH5(urlCommand.getCallbackTagName(), null);
            }
        });
    }

    // The target URL is the hybrid module URL for "path" with the raw "param" string appended,
    // e.g. path "m1" and param "?a=1" give getHybridModuleURL("m1") + "?a=1". Missing arguments or
    // a missing fragment throw inside the try; the exception is printed and the page is still
    // answered.
    @JavascriptInterface
    public void crossPackageJumpUrl(final String arguments) {
        writeLog(arguments);
        final H5URLCommand urlCommand = new H5URLCommand(arguments);
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                JSONObject jsonObject = urlCommand.getArgumentsDict();
                try {
                    String hybridModuleId = jsonObject.optString("path");
                    String hybridParams = jsonObject.optString("param");

                    String url = H5V2UrlUtil.getHybridModuleURL(hybridModuleId);
                    url += hybridParams;

                    h5Fragment.mWebView.loadUrlWithPackageCheck(url, null);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                callBackToH5(urlCommand.getCallbackTagName(), null);
            }
        });
    }

    // Closes the hosting activity on the main thread. The page gets no callback, since its
    // container is going away.
    @JavascriptInterface
    public void backToHome(String arguments) {
        writeLog(arguments);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.e("HOME_Back_Home_JS_API");
                if (h5Activity != null) {
                    h5Activity.finish();
                }
            }
        });
    }

    // The command is kept both in the field and in a local. The callbacks use the local, so a
    // later call that replaces the field does not change which tag this request answers. With no
    // activity attached, or empty permission arrays, the page is never answered.
    @JavascriptInterface
    public void callPhone(String arguments) {
        writeLog(arguments);
        final H5URLCommand command = urlCommand = new H5URLCommand(arguments);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (h5Activity != null) {
                    CTPermissionHelper.requestPermissions(h5Activity, new String[]{
                                    Manifest.permission.CALL_PHONE},
                            true, new CTPermissionHelper.CTPermissionCallback() {
                                @Override
                                public void onPermissionCallback(final String[] permissions,
                                                                 final CTPermissionHelper.PermissionResult[] permissionResult) {
                                    if (null != permissions && permissions.length > 0 && null != permissionResult && permissionResult.length > 0) {
                                        if (Manifest.permission.CALL_PHONE
                                                .equalsIgnoreCase(permissions[0])
                                                && permissionResult[0].grantResult == PackageManager.PERMISSION_GRANTED) {
                                            callPhoneAfterPermission(command);
                                        } else {
                                            callBackToH5(command.getCallbackTagName(), "No Permissions", null);
                                        }
                                    }
                                }

                                @Override
                                public void onPermissionsError(final String errorCode,
                                                               final String[] permissions, final CTPermissionHelper.PermissionResult[] permissionResult) {
                                    LogUtil.e(TAG, "request permission error:" + errorCode);
                                    callBackToH5(command.getCallbackTagName(), "request permission error:" + errorCode, null);
                                }
                            }
                    );
                }
            }
        });
    }

    // Posts again to the main thread, then reads "phone", "pageId" and "businessCode", each
    // defaulting to "". The bus call takes them in the order phone, businessCode, pageId. The page
    // is answered with a null result whether or not an activity was there to place the call.
    public void callPhoneAfterPermission(final H5URLCommand urlCommand) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = urlCommand.getArgumentsDict();
                String phoneNo = "";
                String orderId = "";
                String businessCode = "";
                if (jsonObject != null) {
                    phoneNo = jsonObject.optString("phone", "");
                    orderId = jsonObject.optString("pageId", "");
                    businessCode = jsonObject.optString("businessCode", "");
                }
                if (h5Activity != null) {
                    Bus.callData(h5Activity, "call/goCall", h5Activity, phoneNo, businessCode,
                            orderId);
                }
                callBackToH5(urlCommand.getCallbackTagName(), null);
            }
        });
    }

    // Unlike the other commands, this runs directly on the JavaScript bridge thread and hands the
    // raw argument string and the fragment to the bus handler, with no callback from here.
    @JavascriptInterface
    public void startLiveNess(String arguments) {
        Bus.callData(null, "liveness/H5Start", h5Fragment, arguments);
    }

    // Builds a launcher shortcut that opens "url" through a named handler activity, with the
    // drawable named "imageName" as icon. Every failure ends in the catch, which answers with the
    // -201 error text plus the exception.
    @JavascriptInterface
    public void addShortcut(final String arguments) {
        writeLog(arguments);
        final H5URLCommand urlCommand = new H5URLCommand(arguments);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {

                    JSONObject jsonObject = urlCommand.getArgumentsDict();
                    // org.json getString throws when a key is missing, so a request without
                    // "shortcutName", "imageName" or "url" goes straight to the catch.
                    final String shortcutName = jsonObject.getString("shortcutName");
                    // Because getString throws rather than returning null, this test passes
                    // whenever "imageName" exists, and the trace is logged before the icon lookup.
                    if (jsonObject.getString("imageName") != null) {
                        Map<String, String> tags = new HashMap<String, String>();
                        tags.put("name", jsonObject.getString("imageName"));
                        tags.put("from", "H5UtilPluginV2_addShortcut");
                        UBTLogUtil.logDevTrace("base_rn_call_method", tags);
                    }
                    String imageName = jsonObject.getString("imageName");
                    // getIdentifier looks the name up among this app's drawables and returns 0
                    // when no drawable of that name exists.
                    final int icon = mContext.getResources().getIdentifier(imageName,
                            "drawable", h5Activity.getPackageName());
                    Intent.ShortcutIconResource resource =
                            Intent.ShortcutIconResource.fromContext(h5Activity, icon);
                    final Intent intent = new Intent();
                    // The data URI carries the target page. The class is named as a string, so it
                    // must exist in this app's package under exactly that name.
                    intent.setClassName(mContext.getPackageName(), "ctrip.business.schema.IntentUriHandlerActivity");
                    intent.setData(Uri.parse(jsonObject.getString("url")));
                    intent.putExtra(FROM_SHORTCUT, true);
                    // API 26 and up pin the shortcut through ShortcutManager after a permission
                    // request; older releases send the legacy launcher broadcast below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        CTPermissionHelper.requestPermissions(h5Activity, new String[]{
                                        "com.android.launcher.permission.INSTALL_SHORTCUT"},
                                true, new CTPermissionHelper.CTPermissionCallback() {
                                    @Override
                                    public void onPermissionCallback(final String[] permissions,
                                                                     final CTPermissionHelper.PermissionResult[] permissionResult) {

                                        if (null != permissions && permissions.length > 0 && null != permissionResult && permissionResult.length > 0) {
                                            // Every returned entry is scanned, and the first
                                            // granted INSTALL_SHORTCUT entry with pin support
                                            // answers success and returns. Otherwise the loop
                                            // falls through to the -202 answer.
                                            for (int i = 0; i < permissions.length; i++) {
                                                if ("com.android.launcher.permission.INSTALL_SHORTCUT".equalsIgnoreCase(permissions[i])
                                                        && permissionResult[i].grantResult == PackageManager.PERMISSION_GRANTED) {
                                                    final ShortcutManager shortcutManager = mContext.getSystemService(ShortcutManager.class);
                                                    if (null != shortcutManager && shortcutManager.isRequestPinShortcutSupported()) {
                                                        // ShortcutInfo.Builder.setIntent rejects an intent
                                                        // without an action, so the action must be set
                                                        // before the build.
                                                        intent.setAction("android.intent.action.VIEW");

                                                        // The id is derived from the label, e.g. "Trips"
                                                        // gives "h5-shortcut-Trips", so adding the same name
                                                        // again reuses one id.
                                                        final ShortcutInfo pinShortcutInfo = new ShortcutInfo.Builder(mContext, "h5-shortcut-" + shortcutName)
                                                                .setIcon(Icon.createWithResource(h5Activity, icon))
                                                                .setShortLabel(shortcutName)
                                                                .setIntent(intent)
                                                                .build();
                                                        // Passing no result callback means success is
                                                        // answered as soon as the pin request is made, not
                                                        // after the user confirms it.
                                                        shortcutManager.requestPinShortcut(pinShortcutInfo, null);
                                                        callBackToH5(urlCommand.getCallbackTagName(), null);
                                                        return;
                                                    }

                                                }
                                            }
                                        }
                                        callBackToH5(urlCommand.getCallbackTagName(), "(-202)未授权", null);
                                    }

                                    @Override
                                    public void onPermissionsError(final String errorCode,
                                                                   final String[] permissions, final CTPermissionHelper.PermissionResult[] permissionResult) {
                                        LogUtil.e(TAG, "request permission error:" + errorCode);
                                        callBackToH5(urlCommand.getCallbackTagName(), "(-201)创建失败", null);
                                    }
                                }
                        );
                    } else {
                        // Legacy launchers read the name, icon resource and launch intent from
                        // these extras. Success is answered once the broadcast is sent, without
                        // any reply from the launcher.
                        Intent addShortCut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
                        addShortCut.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortcutName);
                        addShortCut.putExtra("duplicate", false); // 不允许重复
                        addShortCut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, resource);
                        addShortCut.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        addShortCut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
                        mContext.sendBroadcast(addShortCut);
                        callBackToH5(urlCommand.getCallbackTagName(), null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callBackToH5(urlCommand.getCallbackTagName(), "(-201)创建失败" + e, null);
                }

            }
        });
    }

    // Dispatches on "targetMode": 0 loads in this web view, 1 handles URL mappings and scheme
    // URLs, 2 opens PDFs or routes, 4 routes a hybrid module path, 5 loads a hybrid module path
    // here, and any other value starts an outside view intent. Every path except two early returns
    // answers the page with a null result at the end.
    @JavascriptInterface
    public void openUrl(final String arguments) {
        writeLog(arguments);
        final H5URLCommand urlCommand = new H5URLCommand(arguments);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = urlCommand.getArgumentsDict();
                try {
                    // The trace records both the target and the raw arguments, so calls can be
                    // traced even when the URL is empty.
                    String openUrl = jsonObject.optString("openUrl", "");
                    HashMap<String, String> tags = new HashMap<>();
                    tags.put("url", openUrl);
                    tags.put("param", arguments);
                    UBTLogUtil.logDevTrace("dev_h5_openurl", tags);

                    // optInt returns 0 for a missing targetMode, so by default the URL loads in
                    // the current web view.
                    int openType = jsonObject.optInt("targetMode");
                    String webTitle = jsonObject.optString("title", "");
                    String pageID = jsonObject.optString("pageName", "");
                    boolean needClose = false;
                    boolean isHideNavBar = false;
                    String tipsMessage = "";
                    boolean isDeleteCurrentPage = false;
                    boolean isShowLoadingPage = jsonObject.optBoolean("isShowLoadingPage", true);
                    JSONObject metaData = jsonObject.optJSONObject("meta");
                    if (!StringUtil.emptyOrNull(openUrl)) {
                        needClose = openUrl.toLowerCase().contains("closecurrentpage=yes");// 是否需要关闭
                    }
                    if (metaData != null) {
                        isHideNavBar = metaData.optBoolean("isHideNavBar");
                        tipsMessage = metaData.optString("tipsMessage");
                        isDeleteCurrentPage = metaData.optBoolean("isDeleteCurrentPage");
                    }

                    // CRN URLs are routed before the URL handler, the filter and targetMode are
                    // applied. This return skips the final callback, so the page is not answered.
                    if (CtripURLUtil.isCRNURL(openUrl)) {
                        CTRouter.openUri(FoundationContextHolder.getCurrentActivity(), openUrl);
                        if (isDeleteCurrentPage || needClose) {
                            if (h5Activity != null && !h5Activity.isFinishing()) {
                                h5Activity.finish();
                            }
                        }
                        return;
                    }

                    // The URL is rewritten first and then filtered. A filtered URL is answered at
                    // once and opens nothing.
                    openUrl = CtripH5Manager.urlHandler(openUrl);
                    if (CtripH5Manager.urlFilter(openUrl)) {
                        callBackToH5(urlCommand.getCallbackTagName(), null);
                        return;
                    }
                    // Mode 4 prefixes the hybrid module folder path before routing. Mode 5 builds
                    // the same prefixed form separately, so openUrl stays unprefixed for it.
                    if (openType == 4) {
                        openUrl = H5V2UrlUtil.getHybridModleFolderPathByUrl(openUrl) + openUrl;
                    }

                    switch (openType) {
                        case 0:
                            if (h5Fragment != null) {
                                h5Fragment.mWebView.loadUrlWithPackageCheck(openUrl, null);
                            }
                            break;
                        case 2: {
                            // 支持PDF打开
                            if (StringUtil.isNotEmpty(openUrl) && openUrl.endsWith(".pdf")) {
                                Uri uri = Uri.parse(openUrl);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                intent.putExtra("show_loading", isShowLoadingPage);
                                intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
                                if (h5Activity != null) {
                                    h5Activity.startActivity(intent);
                                }
                            } else {
                                CTRouter.openUri(getActivityContextIfNeed(), openUrl, webTitle, pageID, isHideNavBar, isShowLoadingPage, tipsMessage);
                                if (isDeleteCurrentPage || needClose) {
                                    if (h5Activity != null && !h5Activity.isFinishing()) {
                                        h5Activity.finish();
                                    }
                                }
                            }
                            break;
                        }
                        case 1: {
                            // A non-empty mapping that is a CRN URL starts a CRN container and
                            // returns without answering the page. Mode 1 URLs that match neither
                            // this nor the scheme prefix open nothing but are still answered.
                            String mappingUrl = URLMappingUtil.getMappingUrl(openUrl);
                            boolean isSetMapping = !StringUtil.isEmpty(mappingUrl);
                            if (isSetMapping && CtripURLUtil.isCRNURL(mappingUrl)) {
                                Bus.callData(h5Activity, "reactnative/START_CRN_CONTAINER", mappingUrl);
                                return;
                            } else if (openUrl.startsWith("ctrip")) {
                                // Only the exact home URL finishes the page; any other URL with
                                // this prefix is opened as a view intent, with the close flags
                                // applied afterwards.
                                if (openUrl.equalsIgnoreCase(kHomeURLSchemaKey)) {
                                    LogUtil.e("HOME_CTRIP_WIRELESS");
                                    if (h5Activity != null && !h5Activity.isFinishing()) {
                                        h5Activity.finish();
                                    }
                                } else {
                                    if (h5Activity != null) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(openUrl));
                                        intent.putExtra("show_loading", isShowLoadingPage);
                                        h5Activity.startActivity(intent);
                                        if (isDeleteCurrentPage || needClose) {
                                            if (h5Activity != null && !h5Activity.isFinishing()) {
                                                h5Activity.finish();
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        case 4: {
                            CTRouter.openUri(getActivityContextIfNeed(), openUrl, webTitle, pageID, isHideNavBar, isShowLoadingPage, tipsMessage);
                            if (isDeleteCurrentPage || needClose) {
                                if (h5Activity != null && !h5Activity.isFinishing()) {
                                    h5Activity.finish();
                                }
                            }
                            break;
                        }
                        // The prefixed URL loads in this web view rather than through the router;
                        // without a fragment nothing is loaded, but the page is still answered.
                        case 5: {
                            String realUrl = H5V2UrlUtil.getHybridModleFolderPathByUrl(openUrl) + openUrl;
                            if (h5Fragment != null) {
                                h5Fragment.mWebView.loadUrlWithPackageCheck(realUrl, null);
                            }
                            break;
                        }
                        default: {
                            // URLs with this prefix open nothing in the default mode; the page is
                            // still answered below.
                            if (openUrl.startsWith("weixin")) {
                                // weixin links are not opened here
                            } else if (openUrl.startsWith("file://")) {//支持file协议，打开指定文件
                                Intent intent = new Intent(Intent.ACTION_VIEW, FileUtil.getFileUri(new File(Uri.parse(openUrl).getPath())));
                                intent.putExtra("show_loading", isShowLoadingPage);
                                if (h5Activity != null) {
                                    h5Activity.startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(openUrl));
                                intent.putExtra("show_loading", isShowLoadingPage);
                                if (h5Activity != null) {
                                    h5Activity.startActivity(intent);
                                }
                            }
                            break;
                        }

                    }

                } catch (Exception e) {
                    // Any exception in the dispatch, including a null argument object, is printed
                    // and the page is still answered below.
                    e.printStackTrace();
                }
                callBackToH5(urlCommand.getCallbackTagName(), null);
            }
        });
    }

    /**
     * h5埋点
     */
    public void onSetUbtData(String pageId, Map<String, String> params) {
        // pageId becomes the trace key and params its tags, passed through unchanged.
        UBTLogUtil.logDevTrace(pageId, params);

    }

    @JavascriptInterface
    public void getSystemFont(final String arguments) {
        final H5URLCommand urlCommand = new H5URLCommand(arguments);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonResult = new JSONObject();
                    Resources resources = FoundationContextHolder.getApplication().getResources();
                    Configuration configuration = resources.getConfiguration();
                    float systemFontScale = configuration.fontScale;
                    // A non-positive scale is reported as 1.0, while any other value passes
                    // through, e.g. 1.15 is reported as 1.15. An exception here is swallowed and
                    // the page gets no answer.
                    jsonResult.put("systemFontScale", systemFontScale <= 0 ? 1.0 : systemFontScale);
                    callBackToH5(urlCommand.getCallbackTagName(), jsonResult);
                } catch (Exception e) {
                }
            }
        });
    }

    @JavascriptInterface
    public void getInstalledAppList(final String arguments) {
        H5URLCommand urlCommand = new H5URLCommand(arguments);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Answers with the list object, or with null when the lookup throws.
                    JSONObject installedAppList = AppInfoManager.getInstance().getInstalledAppList();
                    callBackToH5(urlCommand.getCallbackTagName(), installedAppList);
                } catch (Exception ex) {
                    LogUtil.e(TAG, "getInstalledAppList exception", ex);
                    callBackToH5(urlCommand.getCallbackTagName(), null);
                }
            }
        });
    }

    @JavascriptInterface
    public void logInstalledAppList(final String arguments) {
        H5URLCommand urlCommand = new H5URLCommand(arguments);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Answers with the plain string "success" or "failed" rather than a JSON
                    // object.
                    AppInfoManager.getInstance().logInstalledAppList();
                    callBackToH5(urlCommand.getCallbackTagName(), "success");
                } catch (Exception ex) {
                    LogUtil.e(TAG, "logInstalledAppList exception", ex);
                    callBackToH5(urlCommand.getCallbackTagName(), "failed");
                }
            }
        });
    }

    @JavascriptInterface
    public void appShowVRBrower(final String arguments) {
        H5URLCommand urlCommand = new H5URLCommand(arguments);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A null argument object makes the first optJSONArray call throw inside the try,
                // leaving all three arrays null and the lists empty.
                JSONObject jsonObject = urlCommand.getArgumentsDict();
                JSONArray fullScreenImageList = null;
                JSONArray thumbnailUrlList = null;
                JSONArray titleList = null;
                try {
                    fullScreenImageList = jsonObject.optJSONArray("imageURLs");
                    thumbnailUrlList = jsonObject.optJSONArray("thumbnailsURLs");
                    titleList = jsonObject.optJSONArray("titles");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                List<String> fullScreenImageStringList = new ArrayList<>();
                List<String> thumbStringList = new ArrayList<>();
                List<String> titleStringList = new ArrayList<>();
                for (int i = 0; fullScreenImageList != null && i < fullScreenImageList.length(); i++) {
                    fullScreenImageStringList.add(fullScreenImageList.optString(i));
                }
                if (thumbnailUrlList != null) {
                    for (int j = 0; j < thumbnailUrlList.length(); j++) {
                        thumbStringList.add(thumbnailUrlList.optString(j));
                    }
                }
                if (titleList != null) {
                    for (int k = 0; k < titleList.length(); k++) {
                        titleStringList.add(titleList.optString(k));
                    }
                }
                // The three lists are passed with their own lengths and are not matched up. No
                // result listener is given, so the "status": true answer below is sent right away
                // whatever the viewer does.
                Bus.asyncCallData(h5Activity, "ctripar/show_vrview", null, fullScreenImageStringList, thumbStringList, titleStringList);

                JSONObject javaObject = new JSONObject();
                try {
                    javaObject.put("status", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                callBackToH5(urlCommand.getCallbackTagName(), javaObject);
            }
        });
    }

    @JavascriptInterface
    public void sgDAV(final String arguments) {
        final H5URLCommand urlCommand = new H5URLCommand(arguments);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only the app's own pages may turn on the debug logs and the file server.
                if (!StringUtil.isCtripURL(getCurrentLoadUrl())) {
                    // This return comes before any logging or server start, and the page is never
                    // answered in any case.
                    return;
                }
                try {
                    LogUtil.setxlgEnable(true);
                    LogUtil.makeDebugFile(true);
                    LogUtil.makeNetworkDebugFile(true);
                    Bus.asyncCallData(h5Activity, "webdav/startupserver", null);
                } catch (Exception e) {
                    LogUtil.e(TAG, "", e);
                }
            }
        });
    }

    // Converts each CRN photo item and posts a refresh event to the open photo detail page; with
    // no "photoList" the event carries an empty list. Nothing is sent back to the page, and
    // without an activity or arguments nothing happens.
    @JavascriptInterface
    public void addPhotos(final String arguments) {
        final H5URLCommand urlCommand = new H5URLCommand(arguments);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (h5Activity == null) {
                    return;
                }

                JSONObject jsonObject = urlCommand.getArgumentsDict();
                if (jsonObject == null) {
                    return;
                }
                NativePhotoBrowserModule.GalleryShowParams galleryShowParams = ReactNativeJson.parse(jsonObject.toString(), NativePhotoBrowserModule.GalleryShowParams.class);
                ArrayList<ImageItem> itemList = new ArrayList<>();
                if (galleryShowParams != null && galleryShowParams.photoList != null) {
                    List<ImageItem> imageItems = new ArrayList<>();
                    for (CRNImageItem item : galleryShowParams.photoList) {
                        imageItems.add(item.toImageItem());
                    }
                    itemList.addAll(imageItems);
                }
                PhotoViewDetailActivity.RefreshImageItemsEvent event = new PhotoViewDetailActivity.RefreshImageItemsEvent();
                event.photoList = itemList;
                CtripEventBus.post(event);
            }
        });
    }

    // Opens the photo detail page marked as called from the hybrid platform. Missing arguments or
    // photos only log and return, and the page gets no answer.
    @JavascriptInterface
    public void showPhotoBroswerWithScrollCallback(String arguments) {
        final H5URLCommand urlCommand = new H5URLCommand(arguments);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (h5Activity == null) {
                    return;
                }

                JSONObject jsonObject = urlCommand.getArgumentsDict();
                if (jsonObject == null) {
                    return;
                }

                NativePhotoBrowserModule.GalleryShowParams galleryShowParams = ReactNativeJson.parse(jsonObject.toString(), NativePhotoBrowserModule.GalleryShowParams.class);
                if (galleryShowParams == null || galleryShowParams.photoList == null) {
                    LogUtil.e("galleryShowParams or images null");
                    return;
                }
                OpenNativePhotoViewDetailPageTask.open(h5Activity, galleryShowParams, InvokFromPlatform.HYBRID);
            }
        });
    }

    // Maps each "photoList" entry onto an ImageItem and shows the native gallery; a missing
    // "photoList" returns without answering.
    @JavascriptInterface
    public void showPhotoBroswer(final String arguments) {
        writeLog(arguments);
        final H5URLCommand urlCommand = new H5URLCommand(arguments);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = urlCommand.getArgumentsDict();
                if (jsonObject == null || jsonObject.optJSONArray("photoList") == null) {
                    return;
                }
                JSONArray photoList = jsonObject.optJSONArray("photoList");
                ArrayList<ImageItem> imgLists = new ArrayList<ImageItem>();
                for (int i = 0; i < photoList.length(); i++) {
                    JSONObject tempJsonObject = photoList.optJSONObject(i);
                    ImageItem imageItem = new ImageItem();
                    imageItem.category = tempJsonObject.optString("category", "");
                    imageItem.description = tempJsonObject.optString("imageDescription", "");
                    imageItem.name = tempJsonObject.optString("imageTitle", "");
                    imageItem.largeUrl = tempJsonObject.optString("imageUrl", "");
                    imageItem.smallUrl = tempJsonObject.optString("imageThumbnailUrl", "");
                    imageItem.titleJumpUrl = tempJsonObject.optString("titleJumpUrl", "");
                    imgLists.add(imageItem);
                }
                JSONArray shareDataList = jsonObject.optJSONArray("shareDataList");

                // A missing "showPhotoIndex" starts the large-image view at the first photo.
                final int listIndex = jsonObject.optInt("showPhotoIndex", 0);
                boolean isThumbnailModel = false;
                String businessCode = "";
                boolean hideDownload = false;
                JSONArray customData = null;
                JSONObject metaData = jsonObject.optJSONObject("meta");
                if (metaData != null) {
                    isThumbnailModel = metaData.optBoolean("isThumbnailModel", false);
                    businessCode = metaData.optString("businessCode", "");
                    hideDownload = metaData.optBoolean("hideSaveImageButton", false);
                    customData = metaData.optJSONArray("rightCustomImageStrings");
                }
                // The share list is a static field on Gallery, so it is replaced only when the
                // request carries a non-empty list and otherwise keeps the earlier value.
                if (shareDataList != null && shareDataList.length() > 0) {
                    Gallery.hybridShareDataList = shareDataList;

                }

                String customShareData = null;
                try {
                    if (shareDataList != null && shareDataList.length() > 0) {
                        customShareData = shareDataList.toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String rightCustomImageString = null;
                // Only the first entry of "rightCustomImageStrings" is used.
                if (null != customData && customData.length() > 0) {
                    try {
                        rightCustomImageString = customData.get(0).toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The business code is static and is overwritten on every call, with "" when no
                // meta is given.
                Gallery.galleryBusinessCode = businessCode;
                if (h5Activity != null) {
                    // Thumbnail mode opens the grid and ignores the start index and hideDownload
                    // flag; otherwise the large view opens at listIndex.
                    if (isThumbnailModel) {
                        Gallery.showSmallImages(h5Activity, imgLists, customShareData, rightCustomImageString);
                    } else {
                        Gallery.showLargeImages(h5Activity, imgLists, listIndex, hideDownload, customShareData, rightCustomImageString);
                    }
                }
                callBackToH5(urlCommand.getCallbackTagName(), null);
            }
        });
    }

    @JavascriptInterface
    public void insertFrontPhotos(String arguments) {
        final H5URLCommand urlCommand = new H5URLCommand(arguments);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (h5Activity == null) {
                    return;
                }

                JSONObject jsonObject = urlCommand.getArgumentsDict();
                if (jsonObject == null) {
                    return;
                }
                // Parses the whole arguments string, while the argument object above only gates
                // the call. The converted items are posted so the open detail page can put them in
                // front.
                NativePhotoBrowserModule.GalleryShowParams galleryShowParams = ReactNativeJson.parse(arguments, NativePhotoBrowserModule.GalleryShowParams.class);
                if (galleryShowParams == null || galleryShowParams.photoList == null) {
                    LogUtil.e("galleryShowParams or images null");
                    return;
                }
                ArrayList<ImageItem> imageItems = new ArrayList<>();
                for (CRNImageItem item : galleryShowParams.photoList) {
                    imageItems.add(item.toImageItem());
                }
                PhotoViewDetailActivity.InsertFrontPhotoEvent event = new PhotoViewDetailActivity.InsertFrontPhotoEvent();
                event.photoList = imageItems;
                CtripEventBus.post(event);
            }
        });
    }

    // The permission callbacks use the local command, so each request answers its own tag. A
    // denied camera answers "No Permissions", while a permission error is only logged and the page
    // is not answered.
    @JavascriptInterface
    public void scanQRCode(final String arguments) {
        writeLog(arguments);
        final H5URLCommand urlCommand = new H5URLCommand(arguments);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread, so the field that records the call in progress changes
                // on that thread.
                H5UtilPlugin.this.urlCommand = urlCommand;
                if (h5Activity != null) {
                    CTPermissionHelper.requestPermissions(h5Activity, new String[]{
                                    Manifest.permission.CAMERA},
                            true, new CTPermissionHelper.CTPermissionCallback() {
                                @Override
                                public void onPermissionCallback(final String[] permissions,
                                                                 final CTPermissionHelper.PermissionResult[] permissionResult) {
                                    if (null != permissions && permissions.length > 0 && null != permissionResult && permissionResult.length > 0) {
                                        if (Manifest.permission.CAMERA
                                                .equalsIgnoreCase(permissions[0])
                                                && permissionResult[0].grantResult == PackageManager.PERMISSION_GRANTED) {
                                            startScanQRCode(urlCommand);
                                        } else {
                                            callBackToH5(urlCommand.getCallbackTagName(), "No Permissions", null);
                                        }
                                    }
                                }

                                @Override
                                public void onPermissionsError(final String errorCode,
                                                               final String[] permissions, final CTPermissionHelper.PermissionResult[] permissionResult) {
                                    LogUtil.e(TAG, "request permission error:" + errorCode);
                                }
                            }
                    );
                }
            }
        });
    }

    public void startScanQRCode(final H5URLCommand urlCommand) {
        // The fragment flag is set before the scan is posted, so the fragment already knows it is
        // leaving for the scanner when its lifecycle changes.
        h5Fragment.setIsJumpToQrScanFragment(true);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Bus.asyncCallData(h5Activity, "qrcode/scanQRCode", new BusObject.AsyncCallResultListener() {
                    @Override
                    public void asyncCallResult(String businessUri, Object... params) {
                        JSONObject jsonObject = new JSONObject();
                        // A null businessUri with a non-null first param gives {"keyWords":
                        // param}. Any other result answers with an empty JSON object.
                        if (businessUri == null) {
                            if (params != null && params[0] != null) {
                                try {
                                    jsonObject.put("keyWords", params[0]);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        if (urlCommand != null) {
                            callBackToH5(urlCommand.getCallbackTagName(), jsonObject);
                        }
                    }
                });
            }
        });
    }

    // Ignores events that come from CRN and turns the rest into {"scrollCallbackInfo":
    // {"listIndex": n, "imageItem": {...}}} on the "hy_inner_photo_browser_scroll" channel, e.g.
    // listIndex 3 for the fourth photo. A JSON error only prints, and no message is sent.
    @Subscribe
    public void onGalleryLoadMore(PhotoViewDetailActivity.LoadMoreGalleryEvent event) {
        if (event == null || event.fromCRN) {
            return;
        }
        JSONObject info = new JSONObject();
        try {
            JSONObject object = new JSONObject();
            object.put("listIndex", event.listIndex);
            object.put("imageItem", event.imageItem.toJSon());
            info.put("scrollCallbackInfo", object);
            CtripEventCenter.getInstance().sendMessage("hy_inner_photo_browser_scroll", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
