/*
 * Bridges the common components to host-app services: localized strings, resource paths, user
 * auth, URL routing, sharing, privacy mode, file classification and the H5 ad container. Most
 * methods reach the host through the module getters on BaseComponent.getConfig(), while others
 * call CTRouter, AppInfoConfig, FoundationFacade or CTFileStorageManager directly. Every method
 * first offers the call to the Robust PatchProxy and returns the patch's result when it reports
 * support. The lookups wrapped in try/catch turn any failure into a null or false result instead
 * of an exception.
 */
package ctrip.base.commoncomponent.util;

import componentconfig.CallbackAdapter;
import app.shark.StringProvider;

import android.content.Context;
import android.webkit.SslErrorHandler;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.view.h5v2.plugin.H5Plugin;
import ctrip.business.basecomponent.BaseComponent;
import ctrip.foundation.config.AppInfoConfig;
import ctrip.foundation.crouter.CTRouter;
import ctrip.foundation.FoundationFacade;
import ctrip.foundation.filestorage.CTFileStorageManager;

import h5container.ContainerProvider;

import org.json.JSONArray;

/***
 *
 * 公共组件涉及到旧库回调能力接口
 */

public class ComponentApiProvideUtil {
    /**
     * Patch redirect consulted by each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 获取ai资源文件夹
     */
    public static String getSTFilterResDirPath() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 53393, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            String resDirPath = null;
            try {
                // Catching Throwable means a missing config, a missing module or any runtime error
                // yields null rather than propagating, so callers must handle a null path.
                CallbackAdapter callbackAdapter = BaseComponent.getConfig().getAppWorkInfoModule();
                if (callbackAdapter != null) {
                    resDirPath = callbackAdapter.getResDirPath();
                }
            } catch (Throwable ignored) {
            }
            return resDirPath;
        }
    }

    /**
     * Gets shark string with appid.
     */
    public static String getSharkStringWithAppid(String appId, String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{appId, key}, null, changeQuickRedirect, true, 53392, new Class[]{String.class, String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            String value = null;
            try {
                // Any failure, including a null config, leaves value null.
                // ComponentLanguageManager treats that as a missing string and uses the model's
                // default text instead.
                StringProvider loginNavigator = BaseComponent.getConfig().getSharkModule();
                if (loginNavigator != null) {
                    value = loginNavigator.getLocalizedString(appId, key, new Object[0]);
                }
            } catch (Throwable ignored) {
            }
            return value;
        }
    }

    /**
     * 获取用户认证信息
     */
    public static String getUserAuth() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 53388, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Unlike the module-based lookups, this reads AppInfoConfig directly and does not depend
        // on BaseComponent.getConfig().
        return AppInfoConfig.getUserAuth();
    }

    /**
     * 打开对应URL
     */
    public static void openUrl(Context context, String url, String refInfo) {
        if (PatchProxy.proxy(new Object[]{context, url, refInfo}, null, changeQuickRedirect, true, 53390, new Class[]{Context.class, String.class, String.class}).isSupported) {
            return;
        }
        // Routes the same way as openUri but does not return whether CTRouter handled the URL.
        CTRouter.openUri(context, url);
    }

    /**
     * 根据URLScheme 打开对应页面
     **/
    public static boolean openUri(Context context, String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, url}, null, changeQuickRedirect, true, 53395, new Class[]{Context.class, String.class});
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        } else {
            // Returns CTRouter's own result for whether the URI was opened.
            return CTRouter.openUri(context, url);
        }
    }


    /**
     * 处理Web视图SSL错误
     */
    public static void handleWebViewSSLError(SslErrorHandler handler, boolean bool) {
        if (PatchProxy.proxy(new Object[]{handler, new Byte(bool ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 53385, new Class[]{SslErrorHandler.class, Boolean.TYPE}).isSupported) {
            return;
        }
        ContainerProvider.getCallback();
        // no callback is available here, so this always throws
        throw null;
    }

    public static boolean isJumpByUrl(String s) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{s}, null, changeQuickRedirect, true, 53386, new Class[]{String.class});
        if (!proxyResult.isSupported) {
            ContainerProvider.getListener();
            // no listener is available here, so this always throws
            throw null;
        }
        return (Boolean) proxyResult.result;
    }

    /**
     * 获取灰度版本
     */
    public static int getGrayReleaseVersion() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 53387, new Class[0]);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        } else {
            // Returns 0 as the version when the host has not set a BaseComponent config.
            if (BaseComponent.getConfig() == null) {
                return 0;
            }
            return BaseComponent.getConfig().getAppWorkInfoModule().getReleaseVersion();
        }
    }

    /**
     * 接入分享模块数据
     */
    public static void callShareAction(Context context, H5Plugin plugin, JSONArray params, String callbackId, boolean fromView, String shareKey) {
        // For the patch argument array the boolean is boxed as a Byte of 1 or 0, while the Class
        // array declares it as Boolean.TYPE; goToH5AdvContainer does the same.
        if (PatchProxy.proxy(new Object[]{context, plugin, params, callbackId, new Byte(fromView ? (byte) 1 : (byte) 0), shareKey}, null, changeQuickRedirect, true, 53389, new Class[]{Context.class, H5Plugin.class, JSONArray.class, String.class, Boolean.TYPE, String.class}).isSupported) {
            return;
        }
        // Forwards every argument unchanged to the host share module.
        BaseComponent.getConfig().getShareModule().share(context, plugin, params, callbackId, fromView, shareKey);
    }

    /**
     * 是否隐私限制模式
     */
    public static boolean isPrivacyRestrictedMode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 53394, new Class[0]);
        // Short-circuits on a null FoundationFacade config, so restricted mode reads as false
        // until that config exists.
        return proxyResult.isSupported ? (boolean) proxyResult.result : FoundationFacade.getConfig() != null && FoundationFacade.getConfig().isPrivacyRestricted();
    }

    /**
     * 是否是私有目录文件
     */
    public static boolean isPrivateFile(String filePath) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 53396, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        } else {
            boolean privateType = false;
            try {
                // appPrivatePath decides whether the path lies in app-private storage; any
                // exception it throws leaves the answer false.
                privateType = CTFileStorageManager.getInstance().appPrivatePath(filePath);
            } catch (Throwable ignored) {

            }
            return privateType;
        }
    }

    /**
     * 跳转H5广告容器
     */
    public static void goToH5AdvContainer(Context context, String url, String title, String fromInfo, boolean guestData) {
        if (PatchProxy.proxy(new Object[]{context, url, title, fromInfo, new Byte(guestData ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 53391, new Class[]{Context.class, String.class, String.class, String.class, Boolean.TYPE}).isSupported) {
            return;
        }
        // Passes the URL, title, source info and boolean flag unchanged to the host router
        // module's ad container.
        BaseComponent.getConfig().getRouterModule().openAdvContainer(context, url, title, fromInfo, guestData);
    }



}
