/*
 * Acts as the web chrome client for an H5 page, handling file uploads, camera capture, web and
 * geolocation permission requests, JavaScript alerts, console errors, progress and titles. An
 * upload starts in onShowFileChooser, which checks the page URL. It then goes to h5FileChooser,
 * which stores the page's callback in uploadMessageAboveL and shows an action sheet. The chosen
 * item leads either to openCameraChooserActivity or to openFileChooserActivity, which may pass
 * through StorageFileChooserTask. The host activity must forward its activity result to
 * handleFileChooser, which delivers the URIs and clears the pending callback. Several callbacks
 * hand over to the fragment delegate's own WebChromeClient when one is registered.
 */
package ctrip.android.view.h5v2.view.impl;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.MimeTypeMap;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ctrip.apm.uiwatch.CTUIWatch;
import com.ctrip.apm.uiwatch.WatchEntry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.webcontainer.WebContainerSwitches;
import ctrip.android.basebusiness.permission.CTPermissionHelper;
import ctrip.android.basebusiness.ui.ActionSheet;
import ctrip.android.basecupui.dialog.CtripUIDialog;
import ctrip.android.basecupui.dialog.CtripUIDialogConfig;
import ctrip.android.basecupui.dialog.IBaseDialogInterface;
import ctrip.android.view.h5v2.H5Registry;
import ctrip.android.view.h5v2.debug.H5ConsoleUtils;
import ctrip.android.view.h5v2.util.H5V2UrlUtil;
import ctrip.android.view.h5v2.view.H5Fragment;
import ctrip.android.view.h5v2.view.H5WebView;
import ctrip.android.view.h5v2.view.VideoEnabledWebChromeClient;
import ctrip.foundation.util.AppInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the activity and fragment only through weak references, so most methods first check that
 * the activity still exists and is not finishing.
 */
public class ImplH5ChromeClient extends VideoEnabledWebChromeClient {

    /**
     * Robust hook: each method first calls PatchProxy.proxy, and when the result reports
     * isSupported it returns that result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private WeakReference<Activity> mActivityWeakReference = null;
    /**
     * Pending single-URI callback from the legacy openFileChooser path; handleFileChooser answers
     * it once with one URI or null, then clears it.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending multi-URI callback, package-visible so StoragePermissionCallback can answer it; each
     * path that ends a choice passes a result (an empty array on cancel or denial) and then sets
     * it to null.
     */
    ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code shared by every picker and camera launch; handleFileChooser ignores results
     * carrying any other code.
     */
    private static int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * JsResult of the alert dialog now on screen; the dialog button confirms it and onStop cancels
     * it.
     */
    private JsResult jsAlertResult;
    private AlertDialog jsAlertDialog;

    private WeakReference<H5Fragment> mFragmentWeakReference = null;
    private H5WebView mWebView;

    /**
     * Counts how many times each distinct error message has been reported, so one message is sent
     * at most MAX_REPORT_COUNT times for the life of this client.
     */
    private HashMap<String, Integer> jsErrorReportMap = new HashMap<>();
    private final int MAX_REPORT_COUNT = 2;

    public ImplH5ChromeClient(View activityNonVideoView, ViewGroup activityVideoView, View loadingVideoView, H5WebView webView, Activity activity, H5Fragment fragment) {
        super(activityNonVideoView, activityVideoView, loadingVideoView, webView);
        mActivityWeakReference = new WeakReference<>(activity);
        this.mFragmentWeakReference = new WeakReference<>(fragment);
        mWebView = webView;
        // Seeds the UI-watch flag with "0", so the page reads as error-free until onConsoleMessage
        // reports an error and sets "1".
        addJsErrorToUIWatch("0");
    }

    /**
     * Stores val under "hasJsError" in the activity's UI-watch extra parameters; does nothing once
     * the activity has been collected.
     */
    private void addJsErrorToUIWatch(String val) {
        if (PatchProxy.proxy(new Object[]{val}, this, changeQuickRedirect, false, 52689, new Class[]{String.class}).isSupported) {
            return;
        }
        Activity activity = mActivityWeakReference.get();
        if (activity != null) {
            WatchEntry watchEntry = CTUIWatch.getInstance().getWatchEntry(activity);
            HashMap<String, String> map = new HashMap<>();
            map.put("hasJsError", val);
            watchEntry.setExtParams(map);
        }
    }

    @Nullable
    private String[] convertToMimeTypes(String[] fileTypes) {
        PatchProxyResult proxyRet = PatchProxy.proxy(new Object[]{fileTypes}, this, changeQuickRedirect, false, 52699 , new Class[]{String[].class});
        if (proxyRet.isSupported) {
            return (String[])proxyRet.result;
        }
        if (fileTypes == null) {
            return null;
        } else {
            String[] mimeTypes = new String[fileTypes.length];
            for (int i = 0; i < fileTypes.length; i++) {
                String fileType = fileTypes[i];
                if (fileType == null || fileType.isEmpty()) {
                    mimeTypes[i] = "*/*";
                    continue;
                }
                String mimeType =
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType);
                if (mimeType == null && fileType.startsWith(".")) {
                    mimeType = MimeTypeMap.getSingleton()
                            .getMimeTypeFromExtension(fileType.substring(1));
                }
                if (mimeType == null) {
                    mimeTypes[i] = fileType;
                } else {
                    mimeTypes[i] = mimeType;
                }
            }

            return mimeTypes;
        }
    }

    /**
     * Returns 0 when the activity is gone; otherwise it returns the activity's hash, which
     * showH5PermissionDialog uses to tell one screen from another.
     */
    private int getCurrentActivityHashCode() {
        PatchProxyResult proxyRet = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52704 , new Class[0]);
        if (proxyRet.isSupported) {
            return (int)proxyRet.result;
        }
        return mActivityWeakReference == null || mActivityWeakReference.get() == null ? 0 : mActivityWeakReference.get().hashCode();
    }

    /**
     * Answers a web permission request without asking the user for Android permissions. It only
     * counts permissions the app already holds. Other origins are denied first. A request with no
     * audio or video resource is granted in full. If none of the mapped permissions are held, the
     * request is denied. Ctrip URLs get the held subset without a prompt, and whitelisted origins
     * go through showH5PermissionDialog. Any exception here is only logged.
     */
    private void h5PermissionRequestHandle(PermissionRequest request){
        if(PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 52702 , new Class[]{PermissionRequest.class}).isSupported){
            return;
        }
        if(request == null){
            return;
        }
        try{

            String[] requestedResources = request.getResources();

            ArrayList<String> androidPermissions = new ArrayList<>();
            // Audio capture maps to RECORD_AUDIO and video capture to CAMERA; any other resource
            // type adds nothing.
            for (int i = 0; i < requestedResources.length; i++) {
                if (requestedResources[i].equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                    androidPermissions.add(Manifest.permission.RECORD_AUDIO);
                } else if(requestedResources[i].equals(PermissionRequest.RESOURCE_VIDEO_CAPTURE)){
                    androidPermissions.add(Manifest.permission.CAMERA);
                }
            }

            boolean cameraPermission = false, micPermission = false;
            ArrayList<String> grantList = new ArrayList<>();
            // Keeps the resources whose Android permission is already granted; the two flags
            // record which of them made it, for the dialog text.
            for(int i=0;i<androidPermissions.size();i++){
                // Check if the Android Permission is granted
                if (ContextCompat.checkSelfPermission(mActivityWeakReference.get(), androidPermissions.get(i)) == PackageManager.PERMISSION_GRANTED) {
                    if (androidPermissions.get(i).equals(Manifest.permission.RECORD_AUDIO)) {
                        micPermission = true;
                        grantList.add(PermissionRequest.RESOURCE_AUDIO_CAPTURE);
                    } else if(androidPermissions.get(i).equals(Manifest.permission.CAMERA)){
                        cameraPermission = true;
                        grantList.add(PermissionRequest.RESOURCE_VIDEO_CAPTURE);
                    }
                }
            }

               String originUrl = "";
            if(request.getOrigin()!=null){
                originUrl = request.getOrigin().toString();
            }
            boolean isCtripUrl = StringUtil.isCtripURL(originUrl);
            boolean isInPermissionWhiteList = WebContainerSwitches.isInPermissionWhiteList(originUrl);
            // The origin must pass StringUtil.isCtripURL or be on the WebContainerSwitches
            // whitelist.
            if(!isCtripUrl && !isInPermissionWhiteList){
                request.deny();
                return;
            }
            // For example, a page asking only for protected media has an empty list here and gets
            // every resource it asked for.
            if(androidPermissions.isEmpty()){
                request.grant(request.getResources());
                return;
            }
          
            if(grantList.isEmpty()){
                request.deny();
            } else if(isCtripUrl){
                request.grant(grantList.toArray(new String[grantList.size()]));
            }else{
                String showText = "";
                if((cameraPermission&&micPermission)){
                    showText = "相机和录音功能";
                } else if(cameraPermission){
                    showText = "";
                } else if(micPermission){
                    showText = "";
                }
                if (!TextUtils.isEmpty(showText)) {
                    // The positive listener grants the held subset and the negative listener
                    // denies; showH5PermissionDialog may replay an earlier choice instead of
                    // showing the dialog.
                    showH5PermissionDialog(String.format("", originUrl, showText), new IBaseDialogInterface.IbuttonOnClickListener() {
                        @Override
                        public void onClick() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52719 , new Class[0]).isSupported) {
                                return;
                            }
                            String[] results = new String[grantList.size()];
                            results = grantList.toArray(results);
                            request.grant(results);
                        }
                    }, new IBaseDialogInterface.IbuttonOnClickListener() {
                        @Override
                        public void onClick() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52720 , new Class[0]).isSupported) {
                                return;
                            }
                            request.deny();
                        }
                    });
                }
            }
        } catch(Throwable e){
            LogUtil.e("ImplH5ChromeClient", "h5PermissionRequestHandle exception", e);
        }

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private boolean isVideo(WebChromeClient.FileChooserParams params) {
        PatchProxyResult proxyRet = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 52692 , new Class[]{WebChromeClient.FileChooserParams.class});
        if (proxyRet.isSupported) {
            return (boolean)proxyRet.result;
        }
        if (params!=null) {
            String[] acceptTypes = params.getAcceptTypes();
            if (acceptTypes != null && acceptTypes.length > 0 &&
                    acceptTypes[0].contains("video")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the URI array for uploadMessageAboveL. ClipData supplies one URI per item for
     * multiple selections. A non-null data string then replaces that array with a single URI. A
     * cancelled result or a null intent passes null. Whenever the code matches and a callback is
     * pending, the callback is answered and cleared.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 52685 , new Class[]{int.class, int.class, Intent.class}).isSupported) {
            return;
        }
        if (requestCode == FILE_CHOOSER_RESULT_CODE && uploadMessageAboveL != null) {
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }

            uploadMessageAboveL.onReceiveValue(results);
            uploadMessageAboveL = null;
            return;
        }
    }

    /**
     * 调用安卓系统自带的文件选择器
     */
    final void openSystemFileChooser(Activity activity, WebChromeClient.FileChooserParams fileChooserParams) {
        if (PatchProxy.proxy(new Object[]{activity, fileChooserParams}, this, changeQuickRedirect, false, 52698 , new Class[]{Activity.class, WebChromeClient.FileChooserParams.class}).isSupported) {
            return;
        }
        if (activity == null || activity.isFinishing())
            return;
        String[] acceptTypes = null;
        // Multiple selection defaults to true when there are no params; otherwise it follows
        // MODE_OPEN_MULTIPLE.
        boolean allowMultiple = true;
        if (fileChooserParams != null) {
            acceptTypes = fileChooserParams.getAcceptTypes();
            allowMultiple = fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE;
        }
        String[] mimeTypes = convertToMimeTypes(acceptTypes);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        activity.startActivityForResult(Intent.createChooser(intent, "选择打开方式"), FILE_CHOOSER_RESULT_CODE);
        return;
    }

    /**
     * 打开文件选择器
     *
     * @param params
     */
    private void openFileChooserActivity(final WebChromeClient.FileChooserParams params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 52697 , new Class[]{WebChromeClient.FileChooserParams.class}).isSupported) {
            return;
        }
        Activity context = mActivityWeakReference.get();
        if (H5Registry.isEnabled()) {
            ThreadUtils.runOnUiThread(new StorageFileChooserTask(this, context, params));
        } else {
            openSystemFileChooser(context, params);
        }
    }



    /**
     * 打开相机
     *
     * @param takePicture 为 true 时录制视频
     */
    private void openCameraChooserActivity(final boolean takePicture) {
        if (PatchProxy.proxy(new Object[]{new Byte(takePicture ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 52696 , new Class[]{boolean.class}).isSupported) {
            return;
        }
        Activity context = mActivityWeakReference.get();
        if (context == null || context.isFinishing())
            return;
        final Activity activity = context;
        if (takePicture) {
            ThreadUtils.runOnUiThread(new Runnable() {
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52713 , new Class[0]).isSupported) {
                        return;
                    }
                    CTPermissionHelper.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, true, new CTPermissionHelper.CTPermissionCallback() {

                        @Override
                        public void onPermissionCallback(String[] permissions, CTPermissionHelper.PermissionResult[] results) {
                            if (PatchProxy.proxy(new Object[]{permissions, results}, this, changeQuickRedirect, false, 52714 , new Class[]{String[].class, CTPermissionHelper.PermissionResult[].class}).isSupported) {
                                return;
                            }
                            // Only the first permission and result are checked. Null or empty
                            // arrays, another permission name or a refusal all count as denial,
                            // and the page gets an empty array.
                            if (permissions == null || permissions.length <= 0 || results == null || results.length <= 0 || !Manifest.permission.CAMERA.equalsIgnoreCase(permissions[0]) || results[0].grantResult != PackageManager.PERMISSION_GRANTED) {
                                if (uploadMessageAboveL != null) {
                                    uploadMessageAboveL.onReceiveValue(new Uri[]{});
                                    uploadMessageAboveL = null;
                                }
                                return;
                            }
                            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                            activity.startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE);
                            return;
                        }

                        @Override
                        public void onPermissionsError(String ex, String[] permissions, CTPermissionHelper.PermissionResult[] results) {
                            if (PatchProxy.proxy(new Object[]{ex, permissions, results}, this, changeQuickRedirect, false, 52715 , new Class[]{String.class, String[].class, CTPermissionHelper.PermissionResult[].class}).isSupported) {
                                return;
                            }
                            LogUtil.e(H5Fragment.TAG, "request permission error:" + ex);
                            if (uploadMessageAboveL != null) {
                                uploadMessageAboveL.onReceiveValue(new Uri[]{});
                                uploadMessageAboveL = null;
                            }
                        }

                    });
                }
            });
        } else {
            H5Registry.getFragmentDelegate().openCamera(activity, uploadMessageAboveL);
        }
    }


    /**
     * Shows a two-button confirmation and remembers its text, the activity hash and the last
     * button tapped. A later request with the same text on the same activity, or with empty text,
     * skips the dialog and replays that choice. For example, if the user taps the primary button
     * for text T, the next call with T on that activity runs ok at once. The text and hash are
     * recorded when the dialog is shown, so a repeat arriving while it is still open replays the
     * earlier lastClickOK value.
     */
    private void showH5PermissionDialog(String text, final IBaseDialogInterface.IbuttonOnClickListener ok, final IBaseDialogInterface.IbuttonOnClickListener cancel){
        if (PatchProxy.proxy(new Object[]{text, ok, cancel}, this, changeQuickRedirect, false, 52703 , new Class[]{String.class, IBaseDialogInterface.IbuttonOnClickListener.class, IBaseDialogInterface.IbuttonOnClickListener.class}).isSupported) {
            return;
        }
        try{
            if (TextUtils.isEmpty(text) || (lastPermissionDialogContextHashCode == getCurrentActivityHashCode() && lastPermissionDialogShowText.equals(text))) {

                if (lastClickOK) {
                    if(ok!=null)
                        ok.onClick();
                } else {
                    if(cancel!=null)
                        cancel.onClick();
                }
                return;
            }
            CtripUIDialogConfig dialogConfig = new CtripUIDialogConfig(CtripUIDialogConfig.CtripUIDialogType.TITLE_TEXT_TWOCHOICE_HORIZONTAL);
            dialogConfig.setTitle("");
            dialogConfig.setText(text);
            dialogConfig.setPrimaryBtnText("");
            dialogConfig.setMinorBtn0Text("");
            dialogConfig.setPrimaryBtnClickListener(new IBaseDialogInterface.IbuttonOnClickListener() {
                @Override
                public void onClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52721 , new Class[0]).isSupported) {
                        return;
                    }
                    if(ok!=null)
                        ok.onClick();
                    // Recorded after the listener runs, so the replay branch above repeats this
                    // choice next time.
                    lastClickOK = true;

                }
            });
            dialogConfig.setMinorBtn0ClickListener(new IBaseDialogInterface.IbuttonOnClickListener() {
                @Override
                public void onClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52722 , new Class[0]).isSupported) {
                        return;
                    }
                    if(cancel!=null)
                        cancel.onClick();
                    lastClickOK = false;

                }
            });

            CtripUIDialog ctripDialog = new CtripUIDialog(mActivityWeakReference.get(), dialogConfig);
            ctripDialog.show();
            lastPermissionDialogShowText = text;
            lastPermissionDialogContextHashCode = getCurrentActivityHashCode();
        }catch(Throwable e){
            LogUtil.e("ImplH5ChromeClient", "showH5PermissionDialog exception", e);
        }

    }

    /**
     * Stores the callback before showing the sheet, so each later path (camera, picker, cancel or
     * tapping outside) can answer and clear it. Touching outside does not cancel the sheet;
     * instead the root view's click listener dismisses it and sends an empty array.
     */
    public void h5FileChooser(final ValueCallback<Uri[]> filePathCallback, final WebChromeClient.FileChooserParams params) {
        if (PatchProxy.proxy(new Object[]{filePathCallback, params}, this, changeQuickRedirect, false, 52691 , new Class[]{ValueCallback.class, WebChromeClient.FileChooserParams.class}).isSupported) {
            return;
        }
        final Activity activity = mActivityWeakReference.get();
        if (activity == null || activity.isFinishing())
            return;
        uploadMessageAboveL = filePathCallback;
        final ActionSheet menuAlert = new ActionSheet(activity);
        menuAlert.addMenuItem("");
        menuAlert.addMenuItem("");
        menuAlert.setCancelable(true);
        menuAlert.setCanceledOnTouchOutside(false);
        menuAlert.setMenuListener(new ActionSheet.MenuListener() {
            @Override
            public void onItemSelected(int itemId, String text) {
                if (PatchProxy.proxy(new Object[]{new Integer(itemId), text}, this, changeQuickRedirect, false, 52709 , new Class[]{int.class, String.class}).isSupported) {
                    return;
                }
                if ("".equalsIgnoreCase(text)) {
                    menuAlert.dismiss();
                    openCameraChooserActivity(isVideo(params));
                } else if ("".equalsIgnoreCase(text)) {
                    menuAlert.dismiss();
                    // When the delegate intercepts, it has received filePathCallback and this
                    // client opens nothing.
                    if (H5Registry.getFragmentDelegate().interceptFileChooser(activity, params, filePathCallback)) {
                        return;
                    }
                    openFileChooserActivity(params);
                }
            }

            @Override
            public void onCancel() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52710 , new Class[0]).isSupported) {
                    return;
                }
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(new Uri[]{});
                    uploadMessageAboveL = null;
                }
            }
        });

        View rootView = menuAlert.getActionSheetRootView();
        if (rootView != null) {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 52711 , new Class[]{View.class}).isSupported) {
                        return;
                    }
                    menuAlert.dismiss();
                    if (uploadMessageAboveL != null) {
                        uploadMessageAboveL.onReceiveValue(new Uri[]{});
                        uploadMessageAboveL = null;
                    }
                }
            });
        }

        menuAlert.show();
    }

    /**
     * Memory for showH5PermissionDialog's replay: the last button tapped, the last text shown and
     * the activity it was shown on.
     */
    private boolean lastClickOK = false;
    private String lastPermissionDialogShowText = "";
    private int lastPermissionDialogContextHashCode = 0;

    /**
     * The host activity must call this from its activity result. Results with another request
     * code, or with nothing pending, are ignored. The multi-URI callback takes precedence; the
     * legacy callback gets intent data only on RESULT_OK, and null otherwise.
     */
    public void handleFileChooser(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 52682 , new Class[]{int.class, int.class, Intent.class}).isSupported) {
            return;
        }
        if (requestCode != FILE_CHOOSER_RESULT_CODE)
            return;
        if (uploadMessage == null && uploadMessageAboveL == null)
            return;
        Uri imageUri = intent != null && resultCode == Activity.RESULT_OK ? intent.getData() : null;
        if (uploadMessageAboveL != null) {
            onActivityResultAboveL(requestCode, resultCode, intent);
        } else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(imageUri);
            uploadMessage = null;
        }
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
        if (PatchProxy.proxy(new Object[]{filePathCallback, acceptType, capture}, this, changeQuickRedirect, false, 52688 , new Class[]{ValueCallback.class, String.class, String.class}).isSupported) {
            return;
        }
        LogUtil.d(H5Fragment.TAG, "onShowFileChooser---2");
        uploadMessage = filePathCallback;
        openImageChooserActivity(false);
    }



    /**
     * 打开图片选择器
     *
     * @param takePicture 是否调用Camera
     */
    private void openImageChooserActivity(boolean takePicture) {
        if (PatchProxy.proxy(new Object[]{new Byte(takePicture ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 52700 , new Class[]{boolean.class}).isSupported) {
            return;
        }
        Activity context = mActivityWeakReference.get();
        if (context == null || context.isFinishing())
            return;
        if (takePicture) {
            H5Registry.getFragmentDelegate().openCamera(context, uploadMessageAboveL);
        } else {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            context.startActivityForResult(Intent.createChooser(i, "选择图片打开方式"), FILE_CHOOSER_RESULT_CODE);
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        PatchProxyResult proxyRet = PatchProxy.proxy(new Object[]{consoleMessage}, this, changeQuickRedirect, false, 52687 , new Class[]{ConsoleMessage.class});
        if (proxyRet.isSupported) {
            return (boolean)proxyRet.result;
        }
        String detailedWarnMsg = "";

        if (consoleMessage != null && consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            String tagStringFormat = "#tag#";
            String message = consoleMessage.message();
            String[] list = message.split(tagStringFormat);
            String tag = "";
            String callbackSource = "";
            if(list.length == 3) {
                message = list[0];
                tag = list[1];
                callbackSource = list[2];
            }
            Integer reportCount = jsErrorReportMap.get(message);
            if (reportCount == null || reportCount < MAX_REPORT_COUNT) {
                int lineNumber = consoleMessage.lineNumber();
                String sourceId = consoleMessage.sourceId();

                Map<String, String> dataMap = new HashMap<>();
                dataMap.put("console_message",message);
                dataMap.put("console_lineNumber", String.valueOf(lineNumber));
                dataMap.put("console_sourceID", sourceId);
                if(!TextUtils.isEmpty(tag)) {
                    dataMap.put("tag_name", tag);
                    dataMap.put("callback_source", callbackSource);
                    dataMap.put("bridge_inject_success", String.valueOf(mWebView.bridgeInjectSuccess));
                }
                String originURL = mWebView.getLoadURL();
                String relativeURL = H5V2UrlUtil.relativeURLForLog(originURL);
                dataMap.put("originURL", originURL);
                dataMap.put("relativeURL", relativeURL);
                UBTLogUtil.logDevTrace("", dataMap);
                // Appended to the local log line below, so only messages reported this time carry
                // line and source details.
                detailedWarnMsg = ";lineNumber:" + lineNumber +  ";sourceID:" + sourceId;
                addJsErrorToUIWatch("1");
                // Counts by the message after the tag split, so the same text with different tags
                // shares one count.
                jsErrorReportMap.put(message, (reportCount!=null?(reportCount+1):1));
            }
        }

        if (H5Registry.getFragmentDelegate().getWebChromeClient() != null){
            return H5Registry.getFragmentDelegate().getWebChromeClient().onConsoleMessage(consoleMessage);
        }

        String msg = "";
        String message = consoleMessage.message();
        message = msg + message;
        int lineNumber = consoleMessage.lineNumber();
        String sourceId = consoleMessage.sourceId();
        message += detailedWarnMsg;
        if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            // Errors go out at level 5; any other level goes to the debug log.
            H5ConsoleUtils.logAtLevel(5, message);
        } else {
        H5ConsoleUtils.logDebug(message);
        }
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback){
        if (PatchProxy.proxy(new Object[]{origin, callback}, this, changeQuickRedirect, false, 52701 , new Class[]{String.class, GeolocationPermissions.Callback.class}).isSupported) {
            return;
        }
        boolean isCtripUrl = StringUtil.isCtripURL(origin);
        boolean isInPermissionWhiteList = WebContainerSwitches.isInPermissionWhiteList(origin);
        if(!isCtripUrl && !isInPermissionWhiteList){
            callback.invoke(origin, false, false);
        } else {
            callback.invoke(origin, true, false);
        }
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        PatchProxyResult proxyRet = PatchProxy.proxy(new Object[]{webView, url, message, jsResult}, this, changeQuickRedirect, false, 52693 , new Class[]{WebView.class, String.class, String.class, JsResult.class});
        if (proxyRet.isSupported) {
            return (boolean)proxyRet.result;
        }
        try {
            if (H5Registry.getFragmentDelegate().getWebChromeClient() != null) {
                return H5Registry.getFragmentDelegate().getWebChromeClient().onJsAlert(webView, url, message, jsResult);
            }

            if (jsAlertResult != null) {
                jsResult.cancel();
            }

            // Kept so onStop can cancel it if the dialog is torn down before the button is
            // pressed.
            jsAlertResult = jsResult;

            if (this.jsAlertDialog != null && this.jsAlertDialog.isShowing()) {
                this.jsAlertDialog.dismiss();
            }

            Activity activity = mActivityWeakReference.get();
            if (activity != null && !activity.isFinishing()) {
                jsAlertDialog = new AlertDialog.Builder(activity)
                        .setMessage(message)
                        .setTitle(url)
                        .setNeutralButton("", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 52712 , new Class[]{DialogInterface.class, int.class}).isSupported) {
                                    return;
                                }
                                jsResult.confirm();
                                jsAlertResult = null;
                            }
                        })
                        .setCancelable(false).create();
                jsAlertDialog.show();
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            jsResult.cancel();
            jsAlertResult = null;
            return false;
        }
    }

    @Override
    public boolean onJsConfirm(WebView webview, String url, String message, JsResult jsresult) {
        PatchProxyResult proxyRet = PatchProxy.proxy(new Object[]{webview, url, message, jsresult}, this, changeQuickRedirect, false, 52695 , new Class[]{WebView.class, String.class, String.class, JsResult.class});
        if (proxyRet.isSupported) {
            return (boolean)proxyRet.result;
        }
        if (H5Registry.getFragmentDelegate().getWebChromeClient() != null){
            return H5Registry.getFragmentDelegate().getWebChromeClient().onJsConfirm(webview, url, message, jsresult);
        }
        return super.onJsConfirm(webview, url, message, jsresult);
    }

    @Override
    public void onPermissionRequest(final PermissionRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 52686 , new Class[]{PermissionRequest.class}).isSupported) {
            return;
        }
        if(AppInfoUtil.isInIBUApp()){
            super.onPermissionRequest(request);
        }else{
            h5PermissionRequestHandle(request);
        }
    }

    /**
     * Meant to be called when the host stops. It closes the alert dialog and cancels its JsResult,
     * so the page's script does not wait for a button that can no longer be pressed.
     */
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52683 , new Class[0]).isSupported) {
            return;
        }
        if (this.jsAlertDialog != null && this.jsAlertDialog.isShowing()) {
            this.jsAlertDialog.dismiss();
        }

        if (jsAlertResult != null) {
            jsAlertResult.cancel();
            jsAlertResult = null;
        }
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        if (PatchProxy.proxy(new Object[]{webView, new Integer(i)}, this, changeQuickRedirect, false, 52684 , new Class[]{WebView.class, int.class}).isSupported) {
            return;
        }
        super.onProgressChanged(webView, i);
        // Progress from any other web view is ignored, so only this client's H5WebView updates its
        // bar.
        if (webView != null && (webView == mWebView)){
            mWebView.updateProgress(i);
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String s) {
        if (PatchProxy.proxy(new Object[]{webView, s}, this, changeQuickRedirect, false, 52694 , new Class[]{WebView.class, String.class}).isSupported) {
            return;
        }
        H5Fragment fragment = mFragmentWeakReference.get();
        if (fragment == null) {
            return;
        }
        if (fragment.getLoadURL().toLowerCase().contains("useviewtitle=1")) {
            //设置了useViewTitle=1只在页面顶部显示h5 title 默认为文本显示 不支持富文本
            fragment.mCenterTitle.setMaxWidth(DeviceUtil.getScreenWidth() / 2);
            fragment.mCenterTitle.setText( s);
        }
        if (fragment.getH5FragmentWebChromeClientListener() != null) {
            fragment.getH5FragmentWebChromeClientListener().onReceivedTitle(webView, s);
        }
        super.onReceivedTitle(webView, s);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams params) {
        PatchProxyResult proxyRet = PatchProxy.proxy(new Object[]{webView, filePathCallback, params}, this, changeQuickRedirect, false, 52690 , new Class[]{WebView.class, ValueCallback.class, WebChromeClient.FileChooserParams.class});
        if (proxyRet.isSupported) {
            return (boolean)proxyRet.result;
        }
        LogUtil.d(H5Fragment.TAG, "onShowFileChooser---1");
        Activity activity = mActivityWeakReference.get();
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        if (H5Registry.getFragmentDelegate().interceptShowFileChooser(activity, webView, filePathCallback, params)) {
            return true;
        }

        String url = mWebView.getLoadURL();
        boolean isCtripUrl = StringUtil.isCtripURL(url);
        boolean isInPermissionWhiteList = WebContainerSwitches.isInPermissionWhiteList(url);
        if(!isCtripUrl && !isInPermissionWhiteList){
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("type", "Photo");
            // 记录url
            Uri uri = Uri.parse(url);
            dataMap.put("url", url);
            dataMap.put("host", uri.getHost());
            UBTLogUtil.logMetric("o_hy_third_party_permission_deny", Integer.valueOf(0), dataMap);
            return false;
        }

        h5FileChooser(filePathCallback, params);
        return true;
    }
}
