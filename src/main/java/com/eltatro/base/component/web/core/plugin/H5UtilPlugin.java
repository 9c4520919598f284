/*
 * Exposes JavaScript-callable methods to a hosted web page and carries each one out on the main
 * thread. Each @JavascriptInterface entry point wraps its JSON params in an H5URLCommand and posts
 * a Runnable (inline or one of the task classes) to mHandler. The runnable reads the command's
 * arguments and usually answers the page with callBackToH5 under the command's callback tag.
 * Permission-gated calls chain through separate objects: callPhone through
 * CallPhonePermissionTask, scanQRCode through ScanQrCodeTask, CameraPermissionCallback and
 * QrCodeScanTask, and addShortcut through AddShortcutTask. init registers the plugin on the event
 * bus and clear unregisters it, so onGalleryLoadMore only receives gallery events between those
 * two calls.
 */
package com.eltatro.base.component.web.core.plugin;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.JavascriptInterface;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.appinfo.AppInfoManager;
import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.bus.Bus;
import ctrip.android.view.h5v2.ApiCallback;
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

import app.accessibility2.FontScaleManager;
import app.accessibility2.DynamicTypeFont;

import app.router.UrlRouter2;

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

import app.h5.H5Launcher;

@SuppressLint({"NewApi"})
public class H5UtilPlugin extends H5BaseUtilPlugin {

    // Same extra key that AddShortcutTask puts on the intent a shortcut opens.
    public static final String FROM_SHORTCUT = "fromShortcut";
    public static final String KEY_NET_UNCONNECT_DIALOG = "H5UtilPlugin_NetWork_Unconnect";
    private static final int MSG_UPGRADE_APP = 65542;
    public static final String TAG_COPY_STRING_BROADCAST = "TAG_COPY_STRING_BROADCAST";
    public static final String TAG_DOWNLOAD_FOR_ABOUT = "TAG_DOWNLOAD_FOR_ABOUT";
    public static final String TAG_GO_SYSTEM_BROWSE_DIALOG = "PDF_error_go_systembrowse";
    public static final String TAG_GO_WEIXIN_DIALOG = "H5UtilPlugin_go_weixin";
    public static final String TAG_MD5CHECK_FAIL = "md5_check_fail";
    public static final String TAG_NEW_VERSION_ZERO = "NEW_VERSION_ZERO_TAG";
    public static final String TAG_UPDATE_NATIVE_PAGE = "TAG_UPDATE_NATIVE_PAGE";
    public static final String TAG_UPDATE_VERSION_DIALOG = "update_version_dialog";
    // The command of the scan call in progress; the scan result answers through its callback tag.
    H5URLCommand urlCommand;
    // Patch hook handed to PatchProxy.proxy by every method together with that method's own
    // number; when a loaded patch supports the method, isSupported is true and the method returns
    // without running its body.
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String kHomeURLSchemaKey = "ctrip://wireless/";
    private static final int kMaxChoosePhotoSize = 204800;
    private Notification mNotification;
    private NotificationManager mNotificationManager;
    // Log tag, read directly by the permission callbacks through the plugin reference; set in the
    // constructor.
    public String TAG;
    private final String mSavefilepath;
    private final String errorPDFUrl;
    private final String mNewVersionDownUrl;
    // Main-looper handler that the entry points post their work to, because WebView calls
    // @JavascriptInterface methods on a background thread, not on the UI thread.
    private final Handler mHandler;
    private final String imagePickerCallbackTagName;

    // Sets every final field once; the handler's handleMessage has only a default case, so any
    // message it receives goes to Handler's own handling.
    public H5UtilPlugin() {
        AppMethodBeat.i(2163);
        TAG = "Util_a";
        mSavefilepath = "";
        errorPDFUrl = "";
        mNewVersionDownUrl = "";
        mHandler = new Handler(Looper.getMainLooper()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void handleMessage(Message message) {
                AppMethodBeat.i(2134);
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 21106,
                        new Class[]{Message.class}).isSupported) {
                    AppMethodBeat.o(2134);
                    return;
                }
                switch (message.what) {
                    default:
                        super.handleMessage(message);
                        AppMethodBeat.o(2134);
                        return;
                }
            }
        };
        imagePickerCallbackTagName = "";
        AppMethodBeat.o(2163);
    }

    // Start of the scan flow: ScanQrCodeTask stores the command and requests CAMERA, the grant
    // reaches startScanQRCode, and QrCodeScanResultListener sends the result back under this
    // command's callback tag.
    @JavascriptInterface
    public void scanQRCode(String params) {
        AppMethodBeat.i(2183);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 21098, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2183);
            return;
        }
        // Logs the raw params before the command is parsed; most entry points do the same, while
        // some, such as showPhotoBroswerWithScrollCallback and the installed-app calls, skip it.
        writeLog(params);
        H5URLCommand command = new H5URLCommand(params);
        this.mHandler.post(new ScanQrCodeTask(this, command));
        AppMethodBeat.o(2183);
    }

    // Called by CameraPermissionCallback after the camera is granted. The fragment's flag is set
    // before QrCodeScanTask is posted, and h5Fragment is used without a check, so it has to be
    // attached when this runs.
    public void startScanQRCode(H5URLCommand command) {
        AppMethodBeat.i(2184);
        if (PatchProxy.proxy(new Object[]{command}, this, changeQuickRedirect, false, 21099,
                new Class[]{H5URLCommand.class}).isSupported) {
            AppMethodBeat.o(2184);
            return;
        }
        this.h5Fragment.setIsJumpToQrScanFragment(true);
        this.mHandler.post(new QrCodeScanTask(this, command));
        AppMethodBeat.o(2184);
    }

    @JavascriptInterface
    public void callPhone(String params) {
        AppMethodBeat.i(2165);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 21080, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2165);
            return;
        }
        writeLog(params);
        // urlCommand is written here as well as by ScanQrCodeTask, so it holds the command of
        // whichever of the two calls ran last.
        H5URLCommand command = this.urlCommand = new H5URLCommand(params);
        this.mHandler.post(new CallPhonePermissionTask(this, command));
        AppMethodBeat.o(2165);
    }

    // Reached only from CallPhonePermissionCallback on a grant, and posted again to the handler so
    // the dial runs on the main thread.
    public void callPhoneAfterPermission(final H5URLCommand command) {
        AppMethodBeat.i(2166);
        if (PatchProxy.proxy(new Object[]{command}, this, changeQuickRedirect, false, 21081, new Class[]{H5URLCommand.class}).isSupported) {
            AppMethodBeat.o(2166);
            return;
        }
        this.mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(2155);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21127, new Class[0]).isSupported) {
                    AppMethodBeat.o(2155);
                    return;
                }
                JSONObject argumentsDict = command.getArgumentsDict();
                String phone = "";
                String businessCode = "";
                String pageId = "";
                // Missing keys, or a command without arguments, leave phone, pageId and
                // businessCode as empty strings.
                if (argumentsDict != null) {
                    phone = argumentsDict.optString("phone", "");
                    pageId = argumentsDict.optString("pageId", "");
                    businessCode = argumentsDict.optString("businessCode", "");
                }
                // The call/goCall bus route gets the activity twice, as the context and as an
                // argument; without an activity nothing is dialed, but the page is still answered
                // with success below.
                if (H5UtilPlugin.this.h5Activity != null) {
                    Bus.callData(H5UtilPlugin.this.h5Activity, "call/goCall", H5UtilPlugin.this.h5Activity, phone, businessCode, pageId);
                }
                H5UtilPlugin.this.callBackToH5(command.getCallbackTagName(), null);
                AppMethodBeat.o(2155);
            }
        });
        AppMethodBeat.o(2166);
    }

    // Sends the user to the home page and closes the current container; the page receives no
    // callback.
    @JavascriptInterface
    public void backToHome(String params) {
        AppMethodBeat.i(2167);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 21082, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2167);
            return;
        }
        writeLog(params);
        this.mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(2156);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21128, new Class[0]).isSupported) {
                    AppMethodBeat.o(2156);
                    return;
                }
                // The home route is launched before finish, so the new page starts while this
                // container still exists.
                UrlRouter2.newBuilder(H5UtilPlugin.this.parentActivity).setPage("exampleapp://main/home").launch();
                LogUtil.e("HOME_Back_Home_JS_API");
                if (H5UtilPlugin.this.parentActivity != null) {
                    H5UtilPlugin.this.parentActivity.finish();
                }
                AppMethodBeat.o(2156);
            }
        });
        AppMethodBeat.o(2167);
    }

    // Closes the container without answering the page.
    @JavascriptInterface
    public void backToLast(String params) {
        AppMethodBeat.i(2168);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 21083, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2168);
            return;
        }
        writeLog(params);
        final H5URLCommand command = new H5URLCommand(params);
        this.mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(2157);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21129, new Class[0]).isSupported) {
                    AppMethodBeat.o(2157);
                    return;
                }
                JSONObject argumentsDict = command.getArgumentsDict();
                boolean isDeleteH5Page = false;
                if (argumentsDict != null) {
                    // callbackString is stored in the static ApiCallback.callbackString, where it
                    // outlives this page; a missing key stores the empty string.
                    String callbackString = argumentsDict.optString("callbackString", "");
                    isDeleteH5Page = argumentsDict.optBoolean("isDeleteH5Page", false);
                    ApiCallback.callbackString = callbackString;
                }
                if (H5UtilPlugin.this.parentActivity != null) {
                    H5UtilPlugin.this.parentActivity.finish();
                    // overridePendingTransition(0, 0) has to come right after finish to replace
                    // the close animation with none, and it runs only when isDeleteH5Page is true.
                    if (isDeleteH5Page) {
                        H5UtilPlugin.this.parentActivity.overridePendingTransition(0, 0);
                    }
                }
                AppMethodBeat.o(2157);
            }
        });
        AppMethodBeat.o(2168);
    }

    // Broadcasts TAG_UPDATE_NATIVE_PAGE through the local broadcast manager, so only receivers
    // inside this app can receive it.
    @JavascriptInterface
    public void refreshNativePage(String params) {
        AppMethodBeat.i(2169);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 21084, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2169);
            return;
        }
        writeLog(params);
        final H5URLCommand command = new H5URLCommand(params);
        this.mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(2158);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21130, new Class[0]).isSupported) {
                    AppMethodBeat.o(2158);
                    return;
                }
                JSONObject argumentsDict = command.getArgumentsDict();
                try {
                    Intent intent = new Intent("TAG_UPDATE_NATIVE_PAGE");
                    // Without arguments the intent carries neither info nor pageName; otherwise
                    // info holds the whole arguments object as JSON text and pageName defaults to
                    // empty.
                    if (argumentsDict != null) {
                        intent.putExtra("info", argumentsDict.toString());
                        intent.putExtra("pageName", argumentsDict.optString("pageName", ""));
                    }
                    LocalBroadcastManager.getInstance(H5UtilPlugin.this.mContext).sendBroadcast(intent);
                } catch (Exception e) {
                }
                // Broadcast errors are swallowed above, so the page is answered with success in
                // every case.
                H5UtilPlugin.this.callBackToH5(command.getCallbackTagName(), null);
                AppMethodBeat.o(2158);
            }
        });
        AppMethodBeat.o(2169);
    }

    // Builds ImageItem objects from photoList and opens the native gallery.
    @JavascriptInterface
    public void showPhotoBroswer(String params) {
        AppMethodBeat.i(2178);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 21093, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2178);
            return;
        }
        writeLog(params);
        final H5URLCommand command = new H5URLCommand(params);
        this.mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(2138);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21110, new Class[0]).isSupported) {
                    AppMethodBeat.o(2138);
                    return;
                }
                JSONObject argumentsDict = command.getArgumentsDict();
                // Without arguments or without a photoList array the call ends with no answer to
                // the page.
                if (argumentsDict == null || argumentsDict.optJSONArray("photoList") == null) {
                    AppMethodBeat.o(2138);
                    return;
                }
                JSONArray photoList = argumentsDict.optJSONArray("photoList");
                ArrayList<ImageItem> images = new ArrayList<>();
                // Page field names differ from ImageItem fields: imageUrl fills largeUrl,
                // imageThumbnailUrl fills smallUrl and imageTitle fills name, and each missing
                // field becomes an empty string.
                for (int i = 0; i < photoList.length(); i++) {
                    JSONObject photo = photoList.optJSONObject(i);
                    ImageItem item = new ImageItem();
                    item.category = photo.optString("category", "");
                    item.description = photo.optString("imageDescription", "");
                    item.name = photo.optString("imageTitle", "");
                    item.largeUrl = photo.optString("imageUrl", "");
                    item.smallUrl = photo.optString("imageThumbnailUrl", "");
                    item.titleJumpUrl = photo.optString("titleJumpUrl", "");
                    images.add(item);
                }
                JSONArray shareDataList = argumentsDict.optJSONArray("shareDataList");
                // showPhotoIndex defaults to 0, the first photo; for example an index of 2 opens
                // the large view on the third item.
                int showPhotoIndex = argumentsDict.optInt("showPhotoIndex", 0);
                JSONArray rightCustomImages = null;
                boolean isThumbnailModel = false;
                boolean hideSaveImageButton = false;
                String businessCode = "";
                JSONObject meta = argumentsDict.optJSONObject("meta");
                if (meta != null) {
                    isThumbnailModel = meta.optBoolean("isThumbnailModel", false);
                    businessCode = meta.optString("businessCode", "");
                    hideSaveImageButton = meta.optBoolean("hideSaveImageButton", false);
                    rightCustomImages = meta.optJSONArray("rightCustomImageStrings");
                }
                // The share list goes into the static Gallery.hybridShareDataList only when
                // non-empty, so an empty or missing list leaves any earlier value there.
                if (shareDataList != null && shareDataList.length() > 0) {
                    Gallery.hybridShareDataList = shareDataList;
                }
                String shareData = null;
                String rightCustomImage = null;
                if (shareDataList != null) {
                    try {
                        // shareData is passed as JSON text and stays null when the list is empty
                        // or missing.
                        if (shareDataList.length() > 0) {
                            shareData = shareDataList.toString();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Only the first entry of rightCustomImageStrings is passed on; further entries
                // are ignored.
                if (rightCustomImages != null && rightCustomImages.length() > 0) {
                    try {
                        rightCustomImage = rightCustomImages.get(0).toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // galleryBusinessCode is static and is overwritten on every call, with an empty
                // string when meta lacks businessCode.
                Gallery.galleryBusinessCode = businessCode;
                if (H5UtilPlugin.this.h5Activity != null) {
                    // The thumbnail mode gets neither showPhotoIndex nor hideSaveImageButton;
                    // those two apply only to the large view.
                    if (isThumbnailModel) {
                        Gallery.showSmallImages(H5UtilPlugin.this.h5Activity, images, shareData, rightCustomImage);
                    } else {
                        Gallery.showLargeImages(H5UtilPlugin.this.h5Activity, images, showPhotoIndex, hideSaveImageButton, shareData, rightCustomImage);
                    }
                }
                H5UtilPlugin.this.callBackToH5(command.getCallbackTagName(), null);
                AppMethodBeat.o(2138);
            }
        });
        AppMethodBeat.o(2178);
    }

    // Opens the photo detail page from the whole arguments object and never answers the page
    // directly; scroll positions come back later through onGalleryLoadMore.
    @JavascriptInterface
    public void showPhotoBroswerWithScrollCallback(String params) {
        AppMethodBeat.i(2179);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 21094, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2179);
            return;
        }
        final H5URLCommand command = new H5URLCommand(params);
        this.mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(2139);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21111, new Class[0]).isSupported) {
                    AppMethodBeat.o(2139);
                    return;
                }
                if (H5UtilPlugin.this.h5Activity != null) {
                    JSONObject argumentsDict = command.getArgumentsDict();
                    if (argumentsDict != null) {
                        // The entire arguments object is mapped onto GalleryShowParams, so the
                        // page must use that type's field names, and a missing photoList only logs
                        // an error.
                        NativePhotoBrowserModule.GalleryShowParams showParams = ReactNativeJson.parse(argumentsDict.toString(),
                                NativePhotoBrowserModule.GalleryShowParams.class);
                        if (showParams == null || showParams.photoList == null) {
                            LogUtil.e("galleryShowParams or images null");
                        } else {
                            // InvokFromPlatform.HYBRID marks the opener; onGalleryLoadMore
                            // forwards only events whose fromCRN flag is false.
                            OpenNativePhotoViewDetailPageTask.open(H5UtilPlugin.this.h5Activity, showParams, InvokFromPlatform.HYBRID);
                        }
                    }
                }
                AppMethodBeat.o(2139);
            }
        });
        AppMethodBeat.o(2179);
    }

    // Returns the hosting activity when one is attached and the plugin's stored context otherwise;
    // openUrl uses it for targetMode 2 and 4.
    private Context getActivityContextIfNeed() {
        if (this.h5Activity != null) {
            return this.h5Activity;
        }
        return this.mContext;
    }

    // Opens openUrl in a way chosen by targetMode and then answers the page, except on the two CRN
    // paths, which return without a callback.
    @JavascriptInterface
    public void openUrl(final String params) {
        AppMethodBeat.i(2172);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 21087, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2172);
            return;
        }
        writeLog(params);
        final H5URLCommand command = new H5URLCommand(params);
        this.mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(2159);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21131, new Class[0]).isSupported) {
                    AppMethodBeat.o(2159);
                    return;
                }
                JSONObject argumentsDict = command.getArgumentsDict();
                try {
                    // If the command has no arguments this throws a NullPointerException, which
                    // the catch below prints before the page is still answered.
                    String url = argumentsDict.optString("openUrl", "");
                    HashMap<String, String> traceData = new HashMap<>();
                    traceData.put("url", url);
                    // The trace records both the extracted url and the raw params string.
                    traceData.put("param", params);
                    UBTLogUtil.logDevTrace("dev_h5_openurl", traceData);
                    // optInt returns 0 when targetMode is absent, so the default is loading the
                    // URL in the current WebView (case 0).
                    int targetMode = argumentsDict.optInt("targetMode");
                    String pageName = argumentsDict.optString("pageName", "");
                    boolean isShowLoadingPage = argumentsDict.optBoolean("isShowLoadingPage", true);
                    JSONObject meta = argumentsDict.optJSONObject("meta");
                    boolean closeCurrentPage = false;
                    if (!StringUtil.emptyOrNull(url)) {
                        // The test is a case-insensitive substring match: a url ending in
                        // ?closeCurrentPage=YES sets closeCurrentPage and closes this page after a
                        // router launch.
                        closeCurrentPage = url.toLowerCase().contains("closecurrentpage=yes");
                    }
                    boolean isHideNavBar = false;
                    String tipsMessage = "";
                    boolean isDeleteCurrentPage = false;
                    if (meta != null) {
                        isHideNavBar = meta.optBoolean("isHideNavBar");
                        tipsMessage = meta.optString("tipsMessage");
                        isDeleteCurrentPage = meta.optBoolean("isDeleteCurrentPage");
                    }
                    // A CRN URL returns before the targetMode switch and before the nav-bar style
                    // and block checks are applied.
                    if (CtripURLUtil.isCRNURL(url)) {
                        // CRN pages are opened through the router and get no callback
                        CTRouter.openUri(FoundationContextHolder.getCurrentActivity(), url);
                        if ((isDeleteCurrentPage || closeCurrentPage) && H5UtilPlugin.this.h5Activity != null
                                && !H5UtilPlugin.this.h5Activity.isFinishing()) {
                            H5UtilPlugin.this.h5Activity.finish();
                        }
                        AppMethodBeat.o(2159);
                        return;
                    }
                    // appendNavBarStyle runs before the block check, so the check sees the final
                    // URL; a blocked URL is not opened and the page gets a null result.
                    String checkedUrl = H5Launcher.appendNavBarStyle(url);
                    if (H5Launcher.isBlocked(checkedUrl)) {
                        H5UtilPlugin.this.callBackToH5(command.getCallbackTagName(), null);
                        AppMethodBeat.o(2159);
                        return;
                    }
                    // Only targetMode 4 is prefixed with the hybrid module folder path here; case
                    // 5 builds the same prefix itself from targetUrl below.
                    String targetUrl = 4 == targetMode
                            ? H5V2UrlUtil.getHybridModleFolderPathByUrl(checkedUrl) + checkedUrl : checkedUrl;
                    String title = argumentsDict.optString("title", "");
                    switch (targetMode) {
                        case 0:
                            // Without a fragment nothing is loaded, yet the page is still answered
                            // after the switch.
                            if (H5UtilPlugin.this.h5Fragment != null) {
                                H5UtilPlugin.this.h5Fragment.mWebView.loadUrlWithPackageCheck(targetUrl, null);
                            }
                            break;
                        case 1:
                            // If mapping yields a CRN URL, the CRN container is started and the
                            // method returns without answering the page; otherwise the router
                            // opens targetUrl from the parent activity.
                            String mappingUrl = URLMappingUtil.getMappingUrl(targetUrl);
                            if (StringUtil.isEmpty(mappingUrl) || !CtripURLUtil.isCRNURL(mappingUrl)) {
                                CTRouter.openUri(H5UtilPlugin.this.parentActivity, targetUrl);
                                if ((isDeleteCurrentPage || closeCurrentPage) && H5UtilPlugin.this.parentActivity != null
                                        && !H5UtilPlugin.this.parentActivity.isFinishing()) {
                                    H5UtilPlugin.this.parentActivity.finish();
                                }
                                break;
                            }
                            Bus.callData(H5UtilPlugin.this.h5Activity, "reactnative/START_CRN_CONTAINER", mappingUrl);
                            AppMethodBeat.o(2159);
                            return;
                        case 2:
                            // The .pdf suffix test is case-sensitive, so a url ending in .PDF goes
                            // through the router instead of the VIEW intent.
                            if (StringUtil.isNotEmpty(targetUrl) && targetUrl.endsWith(".pdf")) {
                                Intent pdfIntent = new Intent("android.intent.action.VIEW", Uri.parse(targetUrl));
                                pdfIntent.putExtra("show_loading", isShowLoadingPage);
                                pdfIntent.setFlags(pdfIntent.getFlags() | 0x10000000);
                                if (H5UtilPlugin.this.h5Activity != null) {
                                    H5UtilPlugin.this.h5Activity.startActivity(pdfIntent);
                                }
                                break;
                            }
                            // Non-PDF URLs go through the router with the title, page name,
                            // nav-bar, loading and tips options read above.
                            CTRouter.openUri(H5UtilPlugin.this.getActivityContextIfNeed(), targetUrl, title, pageName,
                                    isHideNavBar, isShowLoadingPage, tipsMessage);
                            if ((isDeleteCurrentPage || closeCurrentPage) && H5UtilPlugin.this.h5Activity != null
                                    && !H5UtilPlugin.this.h5Activity.isFinishing()) {
                                H5UtilPlugin.this.h5Activity.finish();
                            }
                            break;
                        // Same router launch as the non-PDF branch of case 2, but targetUrl
                        // already carries the module folder prefix added above.
                        case 4:
                            CTRouter.openUri(H5UtilPlugin.this.getActivityContextIfNeed(), targetUrl, title, pageName,
                                    isHideNavBar, isShowLoadingPage, tipsMessage);
                            if ((isDeleteCurrentPage || closeCurrentPage) && H5UtilPlugin.this.h5Activity != null
                                    && !H5UtilPlugin.this.h5Activity.isFinishing()) {
                                H5UtilPlugin.this.h5Activity.finish();
                            }
                            break;
                        case 5:
                            // Case 5 loads the prefixed URL into the current WebView instead of
                            // starting a new page.
                            String moduleUrl = H5V2UrlUtil.getHybridModleFolderPathByUrl(targetUrl) + targetUrl;
                            if (H5UtilPlugin.this.h5Fragment != null) {
                                H5UtilPlugin.this.h5Fragment.mWebView.loadUrlWithPackageCheck(moduleUrl, null);
                            }
                            break;
                        // Any other targetMode, such as 3 or a negative value, opens a VIEW
                        // intent; URLs starting with weixin are not opened but are still answered
                        // with success below.
                        default:
                            if (!targetUrl.startsWith("weixin")) {
                                Intent intent;
                                if (targetUrl.startsWith("file://")) {
                                    intent = new Intent("android.intent.action.VIEW", FileUtil.getFileUri(new File(Uri.parse(targetUrl).getPath())));
                                } else {
                                    intent = new Intent("android.intent.action.VIEW", Uri.parse(targetUrl));
                                }
                                intent.putExtra("show_loading", isShowLoadingPage);
                                if (H5UtilPlugin.this.h5Activity != null) {
                                    H5UtilPlugin.this.h5Activity.startActivity(intent);
                                }
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                H5UtilPlugin.this.callBackToH5(command.getCallbackTagName(), null);
                AppMethodBeat.o(2159);
            }
        });
        AppMethodBeat.o(2172);
    }

    // Answers with the four scale values from FontScaleManager's current state.
    @JavascriptInterface
    public void getFontScaleFactor(String params) {
        AppMethodBeat.i(2173);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 21088, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2173);
            return;
        }
        writeLog(params);
        final H5URLCommand command = new H5URLCommand(params);
        this.mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(2160);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21132, new Class[0]).isSupported) {
                    AppMethodBeat.o(2160);
                    return;
                }
                DynamicTypeFont fontState = FontScaleManager.INSTANCE.getFontState();
                JSONObject result = new JSONObject();
                // If a put fails, the keys already added are still sent in the answer.
                try {
                    result.put("systemFontScaleFactor", fontState.getSystemFontScaleFactor());
                    result.put("fontScaleFactor", fontState.getFontScaleFactor());
                    result.put("fontOldScaleFactor", fontState.getFontOldScaleFactor());
                    result.put("fontScaleMaxSize", fontState.getFontScaleMaxSize());
                } catch (Exception e) {
                }
                H5UtilPlugin.this.callBackToH5(command.getCallbackTagName(), result);
                AppMethodBeat.o(2160);
            }
        });
        AppMethodBeat.o(2173);
    }

    // Hands the raw params and the fragment to the liveness/H5Start bus route directly on the
    // calling thread, without posting to the handler; nothing in this method answers the page.
    @JavascriptInterface
    public void startLiveNess(String params) {
        AppMethodBeat.i(2170);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 21085, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2170);
            return;
        }
        Bus.callData(null, "liveness/H5Start", this.h5Fragment, params);
        AppMethodBeat.o(2170);
    }

    // Answers the page with a string result, printing instead of rethrowing any failure from
    // callBackToH5.
    private void backToLiveness(String callbackTagName, String result) {
        AppMethodBeat.i(2171);
        if (PatchProxy.proxy(new Object[]{callbackTagName, result}, this, changeQuickRedirect, false, 21086,
                new Class[]{String.class, String.class}).isSupported) {
            AppMethodBeat.o(2171);
            return;
        }
        try {
            callBackToH5(callbackTagName, result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(2171);
    }

    // Turns on the extra log outputs and asks the webdav module to start its server; the page is
    // never answered and the parsed command is not used.
    @JavascriptInterface
    public void sgDAV(String params) {
        AppMethodBeat.i(2185);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 21100, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2185);
            return;
        }
        new H5URLCommand(params);
        this.mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(2147);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21119, new Class[0]).isSupported) {
                    AppMethodBeat.o(2147);
                    return;
                }
                // Only the app's own pages may turn on the debug logs and the file server.
                if (!StringUtil.isCtripURL(H5UtilPlugin.this.getCurrentLoadUrl())) {
                    AppMethodBeat.o(2147);
                    return;
                }
                try {
                    // The three log switches are set before the server start, and a failure in any
                    // of them skips the server start and is only logged.
                    LogUtil.setxlgEnable(true);
                    LogUtil.makeDebugFile(true);
                    LogUtil.makeNetworkDebugFile(true);
                    Bus.asyncCallData(H5UtilPlugin.this.h5Activity, "webdav/startupserver", null);
                } catch (Exception e) {
                    LogUtil.e(H5UtilPlugin.this.TAG, "", e);
                }
                AppMethodBeat.o(2147);
            }
        });
        AppMethodBeat.o(2185);
    }

    // Starts the VR image view from three URL and title arrays and answers at once with status
    // true.
    @JavascriptInterface
    public void appShowVRBrower(String params) {
        AppMethodBeat.i(2186);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 21101, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2186);
            return;
        }
        final H5URLCommand command = new H5URLCommand(params);
        this.mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(2148);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21120, new Class[0]).isSupported) {
                    AppMethodBeat.o(2148);
                    return;
                }
                JSONObject argumentsDict = command.getArgumentsDict();
                JSONArray imageUrls = null;
                JSONArray thumbnailUrls = null;
                JSONArray titles = null;
                try {
                    // Without arguments these calls throw, the catch leaves all three arrays null,
                    // and the view is started with empty lists.
                    imageUrls = argumentsDict.optJSONArray("imageURLs");
                    thumbnailUrls = argumentsDict.optJSONArray("thumbnailsURLs");
                    titles = argumentsDict.optJSONArray("titles");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                List<String> imageList = new ArrayList<>();
                List<String> thumbnailList = new ArrayList<>();
                List<String> titleList = new ArrayList<>();
                if (imageUrls != null) {
                    // optString gives an empty string for a null or non-string entry, so each list
                    // keeps one entry per array element.
                    for (int i = 0; i < imageUrls.length(); i++) {
                        imageList.add(imageUrls.optString(i));
                    }
                }
                if (thumbnailUrls != null) {
                    for (int i = 0; i < thumbnailUrls.length(); i++) {
                        thumbnailList.add(thumbnailUrls.optString(i));
                    }
                }
                if (titles != null) {
                    for (int i = 0; i < titles.length(); i++) {
                        titleList.add(titles.optString(i));
                    }
                }
                // The view is started asynchronously, so status true sent below means the request
                // was made, not that the view opened.
                Bus.asyncCallData(H5UtilPlugin.this.h5Activity, "ctripar/show_vrview", null, imageList, thumbnailList, titleList);
                JSONObject result = new JSONObject();
                try {
                    result.put("status", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                H5UtilPlugin.this.callBackToH5(command.getCallbackTagName(), result);
                AppMethodBeat.o(2148);
            }
        });
        AppMethodBeat.o(2186);
    }

    // Parses params and posts AddShortcutTask, which handles the Android version split and the
    // answer to the page.
    @JavascriptInterface
    public void addShortcut(String params) {
        AppMethodBeat.i(2177);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 21092, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2177);
            return;
        }
        writeLog(params);
        H5URLCommand command = new H5URLCommand(params);
        this.mHandler.post(new AddShortcutTask(this, command));
        AppMethodBeat.o(2177);
    }

    // Loads a hybrid module page built from path and param into the current WebView.
    @JavascriptInterface
    public void crossPackageJumpUrl(String params) {
        AppMethodBeat.i(2174);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 21089, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2174);
            return;
        }
        writeLog(params);
        final H5URLCommand command = new H5URLCommand(params);
        this.mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(2161);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21133, new Class[0]).isSupported) {
                    AppMethodBeat.o(2161);
                    return;
                }
                JSONObject argumentsDict = command.getArgumentsDict();
                try {
                    String path = argumentsDict.optString("path");
                    String param = argumentsDict.optString("param");
                    // param is appended as given, e.g. path with param ?id=1 gives
                    // getHybridModuleURL(path) followed by ?id=1.
                    String url = H5V2UrlUtil.getHybridModuleURL(path) + param;
                    // A missing fragment or missing arguments throws here; the catch prints it and
                    // the page is still answered.
                    H5UtilPlugin.this.h5Fragment.mWebView.loadUrlWithPackageCheck(url, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                H5UtilPlugin.this.callBackToH5(command.getCallbackTagName(), null);
                AppMethodBeat.o(2161);
            }
        });
        AppMethodBeat.o(2174);
    }

    // Answers "success" or "failed" depending only on whether the log call threw.
    @JavascriptInterface
    public void logInstalledAppList(String params) {
        AppMethodBeat.i(2188);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 21103, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2188);
            return;
        }
        final H5URLCommand command = new H5URLCommand(params);
        this.mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(2153);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21125, new Class[0]).isSupported) {
                    AppMethodBeat.o(2153);
                    return;
                }
                try {
                    AppInfoManager.getInstance().logInstalledAppList();
                    H5UtilPlugin.this.callBackToH5(command.getCallbackTagName(), "success");
                } catch (Exception e) {
                    LogUtil.e(H5UtilPlugin.this.TAG, "logInstalledAppList exception", e);
                    H5UtilPlugin.this.callBackToH5(command.getCallbackTagName(), "failed");
                }
                AppMethodBeat.o(2153);
            }
        });
        AppMethodBeat.o(2188);
    }

    // Answers with the list from AppInfoManager, or with null when reading it throws.
    @JavascriptInterface
    public void getInstalledAppList(String params) {
        AppMethodBeat.i(2187);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 21102, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2187);
            return;
        }
        final H5URLCommand command = new H5URLCommand(params);
        this.mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(2149);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21121, new Class[0]).isSupported) {
                    AppMethodBeat.o(2149);
                    return;
                }
                try {
                    H5UtilPlugin.this.callBackToH5(command.getCallbackTagName(), AppInfoManager.getInstance().getInstalledAppList());
                } catch (Exception e) {
                    LogUtil.e(H5UtilPlugin.this.TAG, "getInstalledAppList exception", e);
                    H5UtilPlugin.this.callBackToH5(command.getCallbackTagName(), null);
                }
                AppMethodBeat.o(2149);
            }
        });
        AppMethodBeat.o(2187);
    }

    // Answers with the application's configured font scale.
    @JavascriptInterface
    public void getSystemFont(String params) {
        AppMethodBeat.i(2189);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 21104, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2189);
            return;
        }
        final H5URLCommand command = new H5URLCommand(params);
        this.mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(2154);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21126, new Class[0]).isSupported) {
                    AppMethodBeat.o(2154);
                    return;
                }
                try {
                    JSONObject result = new JSONObject();
                    float fontScale = FoundationContextHolder.getApplication().getResources().getConfiguration().fontScale;
                    // A zero or negative fontScale is replaced by 1.0, e.g. 0 gives 1.0 while 1.15
                    // is sent unchanged.
                    result.put("systemFontScale", fontScale <= 0.0F ? 1.0 : fontScale);
                    H5UtilPlugin.this.callBackToH5(command.getCallbackTagName(), result);
                } catch (Exception e) {
                }
                AppMethodBeat.o(2154);
            }
        });
        AppMethodBeat.o(2189);
    }

    // Posts InsertFrontPhotoEvent with photos parsed from the full params string; the page is
    // never answered.
    @JavascriptInterface
    public void insertFrontPhotos(final String params) {
        AppMethodBeat.i(2181);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 21096, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2181);
            return;
        }
        final H5URLCommand command = new H5URLCommand(params);
        this.mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(2141);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21113, new Class[0]).isSupported) {
                    AppMethodBeat.o(2141);
                    return;
                }
                // getArgumentsDict only decides whether to continue; the photos themselves are
                // parsed from params, not from the arguments object.
                if (H5UtilPlugin.this.h5Activity != null && command.getArgumentsDict() != null) {
                    NativePhotoBrowserModule.GalleryShowParams showParams = ReactNativeJson.parse(params,
                            NativePhotoBrowserModule.GalleryShowParams.class);
                    if (showParams == null || showParams.photoList == null) {
                        LogUtil.e("galleryShowParams or images null");
                        AppMethodBeat.o(2141);
                        return;
                    }
                    ArrayList<ImageItem> images = new ArrayList<>();
                    // Each CRNImageItem is converted with toImageItem, keeping the order the page
                    // sent.
                    for (CRNImageItem item : showParams.photoList) {
                        images.add(item.toImageItem());
                    }
                    PhotoViewDetailActivity.InsertFrontPhotoEvent event = new PhotoViewDetailActivity.InsertFrontPhotoEvent();
                    event.photoList = images;
                    CtripEventBus.post(event);
                }
                AppMethodBeat.o(2141);
            }
        });
        AppMethodBeat.o(2181);
    }

    // Posts RefreshImageItemsEvent with the converted photos; the page is never answered.
    @JavascriptInterface
    public void addPhotos(String params) {
        AppMethodBeat.i(2180);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 21095, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2180);
            return;
        }
        final H5URLCommand command = new H5URLCommand(params);
        this.mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(2140);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21112, new Class[0]).isSupported) {
                    AppMethodBeat.o(2140);
                    return;
                }
                if (H5UtilPlugin.this.h5Activity != null) {
                    JSONObject argumentsDict = command.getArgumentsDict();
                    if (argumentsDict != null) {
                        NativePhotoBrowserModule.GalleryShowParams showParams = ReactNativeJson.parse(argumentsDict.toString(),
                                NativePhotoBrowserModule.GalleryShowParams.class);
                        ArrayList<ImageItem> images = new ArrayList<>();
                        // When parsing fails or photoList is absent, the event is still posted
                        // with an empty list.
                        if (showParams != null && showParams.photoList != null) {
                            List<ImageItem> converted = new ArrayList<>();
                            for (CRNImageItem item : showParams.photoList) {
                                converted.add(item.toImageItem());
                            }
                            images.addAll(converted);
                        }
                        PhotoViewDetailActivity.RefreshImageItemsEvent event = new PhotoViewDetailActivity.RefreshImageItemsEvent();
                        event.photoList = images;
                        CtripEventBus.post(event);
                    }
                }
                AppMethodBeat.o(2140);
            }
        });
        AppMethodBeat.o(2180);
    }

    // Registers on the event bus so onGalleryLoadMore receives events; clear has to run later to
    // unregister, or the bus keeps a reference to this plugin.
    @Override
    public void init(H5WebView webView) {
        AppMethodBeat.i(2164);
        if (PatchProxy.proxy(new Object[]{webView}, this, changeQuickRedirect, false, 21079, new Class[]{H5WebView.class}).isSupported) {
            AppMethodBeat.o(2164);
            return;
        }
        CtripEventBus.register(this);
        AppMethodBeat.o(2164);
    }

    // Runs the base clear first and then unregisters from the bus, undoing the registration made
    // in init.
    @Override
    public void clear() {
        AppMethodBeat.i(2162);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21078, new Class[0]).isSupported) {
            AppMethodBeat.o(2162);
            return;
        }
        super.clear();
        CtripEventBus.unregister(this);
        AppMethodBeat.o(2162);
    }

    // Forwards gallery scroll events to the page as hy_inner_photo_browser_scroll, carrying
    // listIndex and the item's JSON.
    @Subscribe
    public void onGalleryLoadMore(PhotoViewDetailActivity.LoadMoreGalleryEvent event) {
        AppMethodBeat.i(2182);
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 21097,
                new Class[]{PhotoViewDetailActivity.LoadMoreGalleryEvent.class}).isSupported) {
            AppMethodBeat.o(2182);
            return;
        }
        // Events from CRN are skipped here, and event.imageItem must be non-null for the message
        // to be built.
        if (event != null && !event.fromCRN) {
            JSONObject message = new JSONObject();
            try {
                JSONObject scrollInfo = new JSONObject();
                scrollInfo.put("listIndex", event.listIndex);
                scrollInfo.put("imageItem", event.imageItem.toJSon());
                message.put("scrollCallbackInfo", scrollInfo);
                CtripEventCenter.getInstance().sendMessage("hy_inner_photo_browser_scroll", message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(2182);
    }

    // Saves a bitmap as a JPEG to persistent storage and reports whether the write succeeded.
    private static boolean isSaveFileSuccess(Context context, Bitmap bitmap, String fileNamePrefix) {
        AppMethodBeat.i(2176);
        // As a static method it passes null as the instance and true for the static flag, and a
        // patch's boolean result replaces the method's return value.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, bitmap, fileNamePrefix}, null, changeQuickRedirect, true,
                21091, new Class[]{Context.class, Bitmap.class, String.class});
        if (proxyResult.isSupported) {
            boolean supportedResult = (Boolean) proxyResult.result;
            AppMethodBeat.o(2176);
            return supportedResult;
        }
        boolean success = true;
        // The name is the prefix, the current time in milliseconds and .jpg, e.g. prefix icon
        // gives icon followed by that millisecond count and .jpg.
        String fileName = fileNamePrefix + System.currentTimeMillis() + ".jpg";
        FileUtil.SaveResult saveResult = FileUtil.saveFileToPersistentStorage(fileName, "shortcut", true);
        OutputStream stream;
        // No save target or no stream returns false before anything is written.
        if (saveResult == null || (stream = saveResult.openFile()) == null) {
            AppMethodBeat.o(2176);
            return false;
        }
        try {
            try {
                // Quality 100 is the highest JPEG quality; a failure in compress, flush or close
                // sets success to false and skips the media-scan broadcast.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.flush();
                stream.close();
            } catch (Exception e) {
                success = false;
                e.printStackTrace();
            }
            if (success) {
                try {
                    // The media-scan broadcast is sent only for files placed with the old storage
                    // strategy, and a failure there does not change the result.
                    if (saveResult.getFileUsingOldStrategy() != null) {
                        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", saveResult.getFileUri()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable t) {
            // Reached only if something outside the inner catches throws; the stream is closed and
            // the throwable rethrown after the tracer exit.
            try {
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppMethodBeat.o(2176);
            throw t;
        }
        // The stream is closed again after the normal path; an exception from this second close is
        // only printed.
        try {
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(2176);
        return success;
    }

    // Passes trace data directly to UBTLogUtil.logDevTrace without posting to the handler.
    public void onSetUbtData(String traceKey, Map<String, String> data) {
        AppMethodBeat.i(2175);
        if (PatchProxy.proxy(new Object[]{traceKey, data}, this, changeQuickRedirect, false, 21090,
                new Class[]{String.class, Map.class}).isSupported) {
            AppMethodBeat.o(2175);
            return;
        }
        UBTLogUtil.logDevTrace(traceKey, data);
        AppMethodBeat.o(2175);
    }
}
