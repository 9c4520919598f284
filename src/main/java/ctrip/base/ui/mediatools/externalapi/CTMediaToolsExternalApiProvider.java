/*
 * Static facade that the media tools code calls for services from the host app. Most methods read
 * the IMediaToolsExternalApi registered in CTMediaToolsExternalApiConfig, call the matching hook
 * when one is present, and otherwise return a neutral default such as null or false. Many of them
 * also catch any Throwable, so a failing hook falls back to that default. A few methods go
 * straight to shared app utilities instead: input filtering, private-path checks, cached location,
 * toasts and font scaling. Most methods first offer the call to PatchProxy and return its result
 * when that is supported.
 */
package ctrip.base.ui.mediatools.externalapi;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.basebusiness.utils.InputFilterUtil;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.ui.mediatools.language.MediaToolsLanguageModel;
import ctrip.base.ui.mediatools.styleimpl.editor.IImageEditor;
import ctrip.base.ui.mediatools.styleimpl.permission.IRequestPermission;
import ctrip.base.ui.mediatools.styleimpl.pictitleBar.CtripPicSelectTitleBar;
import ctrip.base.ui.mediatools.styleimpl.pictitleBar.PicSelectBaseTitleBar;
import ctrip.base.ui.mediatools.styleimpl.resource.IMediaToolsResource;
import ctrip.business.pic.album.ui.SelectVideoCompressCallback;
import ctrip.foundation.filestorage.CTFileStorageManager;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import app.accessibility2.FontScaleManager;

public class CTMediaToolsExternalApiProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This delegates directly to InputFilterUtil; no registered hook is involved.
     */
    public static void componentTextInputFilter(TextView text) {
        if (PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 57295, new Class[]{TextView.class}).isSupported) {
            return;
        }
        InputFilterUtil.addInputFilter(text);
    }

    @Deprecated
    public static void doCompress(Activity activity, String filePath, String dstPath, String gsonString,
                                  int cropMode, SelectVideoCompressCallback callback){

        // The call is forwarded only when a hook is registered; otherwise nothing happens and the
        // callback is never called. This method has no PatchProxy check, and an exception from the
        // hook reaches the caller.
        if(CTMediaToolsExternalApiConfig.getInstance().getMediaToolsExternalApi() != null)
            CTMediaToolsExternalApiConfig.getInstance().getMediaToolsExternalApi().doCompress(activity,filePath,dstPath,gsonString,cropMode,callback);

    };

    /**
     * 是否为私有路径
     */
    public static boolean isPrivateFile(String path) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 57296, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Any Throwable from the storage manager leaves the default false, so a lookup failure is
        // reported as not private.
        boolean result = false;
        try {
            result = CTFileStorageManager.getInstance().appPrivatePath(path);
        } catch (Throwable e) {
        }
        return result;
    }

    /**
     * 定位用户位置
     */
    public static double[] getCurrentLocation() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 57294, new Class[]{});
        if(proxyResult.isSupported){
            return (double[]) proxyResult.result;
        }
        double[] location = null;

        try {
            // Returns {latitude, longitude} from CTLocationUtil's cached coordinate, for example
            // new double[]{31.2, 121.4}. It returns null when the cached coordinate is null or
            // reading it throws.
            if (CTLocationUtil.getCachedCoordinate() != null) {
                location = new double[]{CTLocationUtil.getCachedCoordinate().getLatitude(), CTLocationUtil.getCachedCoordinate().getLongitude()};
            }
        } catch (Throwable e) {
        }

        return location;
    }
    public static boolean isDarkMode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 57291, new Class[]{});
        if(proxyResult.isSupported){
            return (boolean) proxyResult.result;
        }

        // Returns false when no hook is registered. This method does not catch exceptions, so one
        // thrown by the hook reaches the caller.
        return    CTMediaToolsExternalApiConfig.getInstance().getMediaToolsExternalApi() != null ? CTMediaToolsExternalApiConfig.getInstance().getMediaToolsExternalApi().isDarkMode() : false;
    }
    /**
     * 显示吐司提示
     */
    public static void showToast(final String message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 57292, new Class[]{String.class}).isSupported) {
            return;
        }
        // The toast is posted to the UI thread, so this method can be called from any thread. The
        // Runnable runs its own PatchProxy check, with itself as the target instance.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57305, new Class[0]).isSupported) {
                    return;
                }
                CommonUtil.showToast(message);
            }
        });
    }

    /**
     * 国际区域
     */
    public static boolean isInternationalSDK(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 57289, new Class[]{});
        if(proxyResult.isSupported){
            return (boolean) proxyResult.result;
        }

        boolean result = false;

        // An exception from the hook is swallowed and leaves the result false.
        try {
            if(CTMediaToolsExternalApiConfig.getInstance().getMediaToolsExternalApi() != null)
                result = CTMediaToolsExternalApiConfig.getInstance().getMediaToolsExternalApi().isInternationalSDK();
        } catch (Throwable e) {
        }

        return result;
    }

    public static String getSharkStringWithAppid(MediaToolsLanguageModel langModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{langModel}, null, changeQuickRedirect, true, 57288, new Class[]{MediaToolsLanguageModel.class});
        if(proxyResult.isSupported){
            return (String) proxyResult.result;
        }
        String result = null;

        try {
            // langModel is read only when a hook is registered. In that case a null langModel
            // throws inside the try, so the result is null. No format arguments are passed to the
            // hook.
            if (CTMediaToolsExternalApiConfig.getInstance().getMediaToolsExternalApi() != null)
                result = CTMediaToolsExternalApiConfig.getInstance().getMediaToolsExternalApi().getSharkStringWithAppid(langModel.getAppid(), langModel.getSharkKey());
        } catch (Throwable e) {
        }

        return result;
    }
    public static boolean userDynamicTextSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 57290, new Class[]{});
        if(proxyResult.isSupported){
            return (boolean) proxyResult.result;
        }
        // This reads the app-wide font scaling setting directly, not through the registered hook.
        return FontScaleManager.INSTANCE.isFontScalingEnabled();
    }
    public static boolean hasSTFilterFeature() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 57293, new Class[]{});
        if(proxyResult.isSupported){
            return (boolean) proxyResult.result;
        }
        boolean result = false;

        try {
            if (CTMediaToolsExternalApiConfig.getInstance().getMediaToolsExternalApi() != null)
                result = CTMediaToolsExternalApiConfig.getInstance().getMediaToolsExternalApi().hasSTFilterFeature();
        } catch (Throwable e) {
        }

        return result;
    }
    public static void  setTXSDKLicence(){
        if(PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 57304, new Class[]{}).isSupported){
            return ;
        }
        // No try/catch is used here, so an exception from the hook's licence setup reaches the
        // caller.
        if(CTMediaToolsExternalApiConfig.getInstance().getMediaToolsExternalApi() != null)
            CTMediaToolsExternalApiConfig.getInstance().getMediaToolsExternalApi().setTXSDKLicence();
    }

    public static void  setTextAppearance(TextView text,String appearanceStringKey){
        if(PatchProxy.proxy(new Object[]{text, appearanceStringKey}, null, changeQuickRedirect, true, 57297, new Class[]{TextView.class, String.class}).isSupported){
            return ;
        }
        // Exceptions from the hook are swallowed, so styling a view never throws to the caller.
        try {
            if (CTMediaToolsExternalApiConfig.getInstance().getMediaToolsExternalApi() != null)
                CTMediaToolsExternalApiConfig.getInstance().getMediaToolsExternalApi().setTextAppearance(text, appearanceStringKey);
        } catch (Throwable e) {
        }
    }

    public static void  setTextsAppearance(TextView... viewsArray){
        if(PatchProxy.proxy(new Object[]{viewsArray}, null, changeQuickRedirect, true, 57298, new Class[]{TextView[].class}).isSupported){
            return ;
        }
        // Each view, including any null element, is passed to setTextAppearance with a null key,
        // so the hook must accept a null appearanceStringKey.
        for(TextView item:viewsArray) {
            setTextAppearance(item, null);
        }
    }
    public static IMediaToolsResource getMediaToolsResource() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 57299, new Class[]{});
        if(proxyResult.isSupported){
            return (IMediaToolsResource) proxyResult.result;
        }
        IMediaToolsResource  result = null;

        // The result is null when no hook is registered or the hook supplies no resource; callers
        // must handle null.
        if(CTMediaToolsExternalApiConfig.getInstance().getMediaToolsExternalApi() != null)
            result = CTMediaToolsExternalApiConfig.getInstance().getMediaToolsExternalApi().getMediaToolsResourceInstance();
        return result;
    }

    public static IRequestPermission getRequestPermission() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 57300, new Class[]{});
        if(proxyResult.isSupported){
            return (IRequestPermission) proxyResult.result;
        }
        IRequestPermission  result = null;

        // The result is null when no hook is registered or the hook returns none.
        if(CTMediaToolsExternalApiConfig.getInstance().getMediaToolsExternalApi() != null)
            result = CTMediaToolsExternalApiConfig.getInstance().getMediaToolsExternalApi().getRequestPermissionInstance();
        return result;
    }

    public static IImageEditor getImageEditor() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 57301, new Class[]{});
        if(proxyResult.isSupported){
            return (IImageEditor) proxyResult.result;
        }
        IImageEditor  result = null;

        // The result is null when no hook is registered or the hook provides no editor.
        if(CTMediaToolsExternalApiConfig.getInstance().getMediaToolsExternalApi() != null)
            result = CTMediaToolsExternalApiConfig.getInstance().getMediaToolsExternalApi().getImageEditor();
        return result;
    }
    public static PicSelectBaseTitleBar getPicSelectTitleBar(@NonNull Context context,final PicSelectBaseTitleBar.TitleBarInfoChannel channelType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context,channelType}, null, changeQuickRedirect, true, 57302, new Class[]{Context.class, PicSelectBaseTitleBar.TitleBarInfoChannel.class});
        if(proxyResult.isSupported){
            return (PicSelectBaseTitleBar) proxyResult.result;
        }
        PicSelectBaseTitleBar  picSelectTitleBar = null;

        // The registered hook gets first choice. A null from it, or no hook at all, falls back to
        // a new CtripPicSelectTitleBar, so the body never returns null.
        if(CTMediaToolsExternalApiConfig.getInstance().getMediaToolsExternalApi() != null)
            picSelectTitleBar = CTMediaToolsExternalApiConfig.getInstance().getMediaToolsExternalApi().getPicSelectTitleBarInstance(context,channelType);
        if( picSelectTitleBar != null){
            return  picSelectTitleBar;
        }
        else {
            picSelectTitleBar = new CtripPicSelectTitleBar(context,channelType);
        }
        return picSelectTitleBar;
    }


    public static boolean initActivityConfiguration(Activity activity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 57303, new Class[]{Activity.class});
        if(proxyResult.isSupported){
            return (boolean) proxyResult.result;
        }
        try {
            // Exceptions from the hook are swallowed so that activity setup carries on.
            if (CTMediaToolsExternalApiConfig.getInstance().getMediaToolsExternalApi() != null)
                CTMediaToolsExternalApiConfig.getInstance().getMediaToolsExternalApi().initActivityConfiguration(activity);
        } catch (Throwable e) {
        }

        // The body always returns false, whether or not the hook ran, so the boolean reports no
        // outcome.
        return false;
    }

}
