/*
 * Static facade the image editor calls for host-dependent services. Most methods read the
 * IImageEditorExternalApiConfig held by the ImageEditorExternalApiConfig singleton, forward the
 * call, and turn a missing config or a thrown error into a default such as null or false, so
 * callers need not check whether a host registered one. Some fall back to built-in behavior
 * instead: openUri to CTRouter, cover URLs to a local drawable, and permissions to
 * CIRequestPermission. The rest bypass the config and call shared app utilities directly for font
 * scaling, input filters, toasts and file storage checks.
 */
package ctrip.base.ui.imageeditor.externalapi;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.basebusiness.utils.InputFilterUtil;
import ctrip.base.ui.imageeditor.externalapi.ImageEditorExternalApiConfig.IImageEditorExternalApiConfig;
import com.ctrip.basecomponents.pic.album.filter.CameraFilterModel;
import ctrip.base.ui.mediatools.language.MediaToolsLanguageModel;
import ctrip.base.ui.imageeditor.styleimpl.permission.CIRequestPermission;
import ctrip.base.ui.imageeditor.styleimpl.permission.IRequestPermission;
import ctrip.base.ui.mediatools.styleimpl.permission.OnRequestPermissionsCallback;
import ctrip.base.ui.mediatools.styleimpl.permission.RequestPermissionsParam;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.crouter.CTRouter;
import ctrip.foundation.filestorage.CTFileStorageManager;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import app.accessibility2.FontScaleManager;

/**
 * 视编外部依赖统一管理类
 */
public class ImageEditorExternalApiProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 获取素材包的存储路径
     *
     * @return
     */
    public static String getSTFilterResDirPath() {
        PatchProxyResult pr = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 56013, new Class[0]);
        if (pr.isSupported) {
            return (String) pr.result;
        }
        // The config is not null-checked: if none was set, the chained call throws a
        // NullPointerException, and the catch turns it into null, the same result the default
        // implementation gives.
        try {
            return ImageEditorExternalApiConfig.getInstance()
                    .getImageEditorExternalApiConfig()
                    .getSTFilterResDirPath();
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 商汤滤镜的实现，宿主工程是否有
     *
     * @return
     */
    public static boolean hasSTFilterFeature() {
        PatchProxyResult pr = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 56014, new Class[0]);
        if (pr.isSupported) {
            return (boolean) pr.result;
        }
        // As above, a missing config ends in the catch and yields false, so the feature counts as
        // absent.
        try {
            return ImageEditorExternalApiConfig.getInstance()
                    .getImageEditorExternalApiConfig()
                    .hasSTFilterFeature();
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * 是否需要根据所属存储服务下载滤镜素材包资源
     * 返回 true 则轻预览无效且不应该集成存储服务相关依赖
     *
     * @return
     */
    public static boolean needDownloadFilterResources() {
        PatchProxyResult pr = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 56015, new Class[0]);
        if (pr.isSupported) {
            return (boolean) pr.result;
        }
        try {
            return ImageEditorExternalApiConfig.getInstance()
                    .getImageEditorExternalApiConfig()
                    .needDownloadFilterResources();
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * crouter跳转，未配置时直接使用CTRouter
     *
     * @return
     */
    public static boolean openUri(Context context, String uri) {
        PatchProxyResult pr = PatchProxy.proxy(new Object[]{context, uri}, null, changeQuickRedirect, true, 56016, new Class[]{Context.class, String.class});
        if (pr.isSupported) {
            return (boolean) pr.result;
        }
        // Unlike the getters, this null-checks the config instead of catching, so exceptions
        // thrown by the host's openUri or by CTRouter reach the caller.
        IImageEditorExternalApiConfig iImageEditorExternalApiConfig = ImageEditorExternalApiConfig.getInstance().getImageEditorExternalApiConfig();
        if (iImageEditorExternalApiConfig != null) {
            return iImageEditorExternalApiConfig.openUri(context, uri);
        }
        return CTRouter.openUri(context, uri);
    }

    /**
     * 获取Shark多语言文案
     *
     * @param model
     * @return
     */
    public static String getSharkStringWithAppid(MediaToolsLanguageModel model) {
        PatchProxyResult pr = PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 56017, new Class[]{MediaToolsLanguageModel.class});
        if (pr.isSupported) {
            return (String) pr.result;
        }
        String result = null;
        try {
            // Calls the varargs overload with no extra arguments, so objs arrives as an empty
            // array; a null model, a missing config or a host failure all leave result null.
            result = ImageEditorExternalApiConfig.getInstance().getImageEditorExternalApiConfig().getSharkStringWithAppid(model.getAppid(), model.getSharkKey());
        } catch (Throwable e) {

        }
        return result;
    }


    /**
     * 对textView的设置
     *
     * @param textView
     * @param styleName
     */
    public static void setTextAppearance(TextView textView, String styleName) {
        PatchProxyResult pr = PatchProxy.proxy(new Object[]{textView, styleName}, null, changeQuickRedirect, true, 56018, new Class[]{TextView.class, String.class});
        if (pr.isSupported) {
            return;
        }
        // Does nothing when no config is set or the host throws; the TextView keeps its current
        // appearance.
        try {
            ImageEditorExternalApiConfig.getInstance()
                    .getImageEditorExternalApiConfig()
                    .setTextAppearance(textView, styleName);
        } catch (Throwable e) {

        }
    }

    /**
     * 是否为特殊样式
     *
     * @return
     */
    public static boolean isSpecialStyle() {
        PatchProxyResult pr = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 56019, new Class[]{});
        if (pr.isSupported) {
            return (boolean) pr.result;
        }
        boolean result = false;
        try {
            IImageEditorExternalApiConfig iImageEditorExternalApiConfig = ImageEditorExternalApiConfig.getInstance().getImageEditorExternalApiConfig();
            // Only an appStyle of exactly 1 counts as special; a host returning 0 or 2, or no
            // config at all, gives false.
            if (iImageEditorExternalApiConfig != null && iImageEditorExternalApiConfig.getAppStyle() == 1) {
                result = true;
            }
        } catch (Throwable e) {

        }
        return result;
    }

    /**
     * 系统字体是否大于正常字体
     *
     * @return
     */
    public static boolean userDynamicTextSize() {
        PatchProxyResult pr = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 56020, new Class[]{});
        if (pr.isSupported) {
            return (boolean) pr.result;
        }
        // Reads the global FontScaleManager rather than the host config, so it answers even when
        // no config was registered.
        return FontScaleManager.INSTANCE.isFontScalingEnabled();
    }

    /**
     * 系统是否适配了VoiceOver
     *
     * @return
     */
    public static boolean isVoiceOverOpen() {
        PatchProxyResult pr = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 56021, new Class[]{});
        if (pr.isSupported) {
            return (boolean) pr.result;
        }
        // Also delegates to FontScaleManager; the host config plays no part.
        return FontScaleManager.INSTANCE.isVoiceOverEnabled();
    }

    /**
     * 获取滤镜的封面地址
     * 外部未提供时使用本地drawable资源
     *
     * @return
     */
    public static String getFilterItemCoverImageUrl(CameraFilterModel filterModel) {
        PatchProxyResult pr = PatchProxy.proxy(new Object[]{filterModel}, null, changeQuickRedirect, true, 56022, new Class[]{CameraFilterModel.class});
        if (pr.isSupported) {
            return (String) pr.result;
        }
        String originUrl = null;
        try {
            IImageEditorExternalApiConfig imageEditorExternalApiConfig = ImageEditorExternalApiConfig.getInstance().getImageEditorExternalApiConfig();
            if (imageEditorExternalApiConfig != null) {
                originUrl = imageEditorExternalApiConfig.getFilterItemCoverImageUrl(filterModel.getSenseName());
            }
            if (TextUtils.isEmpty(originUrl)) {
                originUrl = "res://" + FoundationContextHolder.context.getPackageName() + "/" + FoundationContextHolder.context.getResources().getIdentifier(filterModel.getImageUrl(), "drawable", FoundationContextHolder.context.getPackageName());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return originUrl;
    }

    /**
     * 输入框添加输入过滤
     *
     * @param editText
     */
    public static void imageEditorTextInputFilter(TextView editText) {
        PatchProxyResult pr = PatchProxy.proxy(new Object[]{editText}, null, changeQuickRedirect, true, 56023, new Class[]{TextView.class});
        if (pr.isSupported) {
            return;
        }
        try {
            // Failures from InputFilterUtil are swallowed, leaving the field without the filter.
            InputFilterUtil.addInputFilter(editText);
        } catch (Throwable e) {

        }
    }

    /**
     * Toast
     *
     * @param message
     */
    public static void showToast(String message) {
        PatchProxyResult pr = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 56024, new Class[]{String.class});
        if (pr.isSupported) {
            return;
        }
        // Posting through ThreadUtils.runOnUiThread lets callers on any thread show a toast, since
        // Android toasts belong on the main thread; message is captured by the Runnable.
        ThreadUtils.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                PatchProxyResult pr = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 56030, new Class[]{});
                if (pr.isSupported) {
                    return;
                }
                CommonUtil.showToast(message);
            }
        });
    }

    /**
     * 被业务app包装的 取currentLocale的方法
     *
     * @return
     */
    public static String getCurrentLocale() {
        PatchProxyResult pr = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 56025, new Class[]{});
        if (pr.isSupported) {
            return (String) pr.result;
        }
        // There is no fallback: without a config, or when the host returns null, callers get null
        // and must choose a locale themselves.
        IImageEditorExternalApiConfig apiConfig = ImageEditorExternalApiConfig.getInstance().getImageEditorExternalApiConfig();
        if (apiConfig != null) {
            return apiConfig.getCurrentLocale();
        }
        return null;
    }

    /**
     * 外部返回的动态权限申请
     *
     * @param activity
     * @param param
     * @param callback
     */
    public static void doRequestPermissions(Activity activity, RequestPermissionsParam param, OnRequestPermissionsCallback callback) {
        PatchProxyResult pr = PatchProxy.proxy(new Object[]{activity, param, callback}, null, changeQuickRedirect, true, 56026, new Class[]{Activity.class, RequestPermissionsParam.class, OnRequestPermissionsCallback.class});
        if (pr.isSupported) {
            return;
        }
        // Outside a patch, getRequestPermission returns either the host's implementation or a new
        // CIRequestPermission, so no null check is made here.
        getRequestPermission().doRequestPermissions(activity, param, callback);
    }

    /**
     * 获取开启图片编辑界面要开启的权限
     *
     * @return
     */
    public static RequestPermissionsParam getOpenImagesEditorRequestPermissionsParam() {
        PatchProxyResult pr = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 56027, new Class[]{});
        if (pr.isSupported) {
            return (RequestPermissionsParam) pr.result;
        }
        return getRequestPermission().getOpenImagesEditorRequestPermissionsParam();
    }

    private static IRequestPermission getRequestPermission() {
        PatchProxyResult pr = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 56028, new Class[]{});
        if (pr.isSupported) {
            return (IRequestPermission) pr.result;
        }
        IRequestPermission requestPermission = null;
        // A missing config throws a NullPointerException that is caught below; because the catch
        // is for Exception rather than Throwable, Errors raised by the host still propagate.
        try {
            requestPermission = ImageEditorExternalApiConfig.getInstance().getImageEditorExternalApiConfig().getRequestPermission();
        } catch (Exception e) {
        }
        // Each call without a host implementation builds a fresh CIRequestPermission, so
        // doRequestPermissions and getOpenImagesEditorRequestPermissionsParam never share that
        // instance.
        return requestPermission == null ? new CIRequestPermission() : requestPermission;
    }

    /**
     * 是否是私有文件
     *
     * @param path
     * @return
     */
    public static boolean isPrivateFile(String path) {
        PatchProxyResult pr = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 56029, new Class[]{String.class});
        if (pr.isSupported) {
            return (boolean) pr.result;
        }
        boolean isPrivateFile = false;
        try {
            // Any Throwable from CTFileStorageManager is swallowed and the file is reported as not
            // private.
            isPrivateFile = CTFileStorageManager.getInstance().appPrivatePath(path);
        } catch (Throwable e) {

        }
        return isPrivateFile;
    }

}
