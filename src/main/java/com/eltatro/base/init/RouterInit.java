/*
 * Configures CTRouter at startup with WebUriHandler as its only handler and interceptUrl as its
 * interceptor, then installs a switch handler that decides from the "CTRouterConfig" mobile config
 * category whether routing is delegated and whether container jumps are allowed. The two fallback
 * methods open the URL through UrlRouter2 or H5Launcher and report success. Each method returns
 * early when a Robust patch takes it over, and AppMethodBeat enter/exit calls bracket the body on
 * every return path.
 */
package com.eltatro.base.init;

import android.content.Context;

import app.h5.H5Launcher;
import app.router.UrlRouter2;
import app.router.WebUriHandler;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.foundation.crouter.CTRouter;
import ctrip.foundation.crouter.core.CTUriRequest;
import ctrip.foundation.crouter.core.HandlerCenter;
import ctrip.foundation.crouter.core.RouterConfig;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RouterInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 初始化路由
     */
    public static void initRouter() {
        AppMethodBeat.i(4236);
        // Static method, so the proxy is called with a null receiver and the static flag set to
        // true.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23419, new Class[0]).isSupported) {
            AppMethodBeat.o(4236);
            return;
        }

        // add handle to list
        Map handlers = new HashMap<>();
        // WebUriHandler is the only entry, stored with the value 0.
        handlers.put(new WebUriHandler(), 0);
        // Config
        CTRouter.init(new RouterConfig.RouterConfigBuilder()
                .setHandlers(handlers)
                .setInterceptor((ctuRIRequest, handlerCenter) -> interceptUrl(ctuRIRequest, handlerCenter))
                .build());
        //路由降级处理器, 可以在这里修改什么时候走降级方案
        CTRouter.setSwitchHandler(new CTRouter.SwitchHandler() {
            // Separate Robust redirect for the anonymous switch handler, independent of the outer
            // class's field.
            public static ChangeQuickRedirect changeQuickRedirect;

            //路由接管开关  Router是否接管跳转, 目前配置在移动配置下
            @Override
            public boolean shouldDelegate() {
                AppMethodBeat.i(4232);
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23421, new Class[0]);
                if (proxy.isSupported) {
                    boolean booleanValue = ((Boolean) proxy.result).booleanValue();
                    AppMethodBeat.o(4232);
                    return booleanValue;
                }
                // Defaults to true, so a missing category or missing config JSON keeps routing
                // with the router; optBoolean also returns true when the "enable" key is absent.
                boolean enable = true;
                CtripMobileConfigManager.CtripMobileConfigModel useTMWebConfig = CtripMobileConfigManager.getMobileConfigModelByCategory("CTRouterConfig");
                JSONObject configJSON;
                if (useTMWebConfig != null && (configJSON = useTMWebConfig.configJSON()) != null) {
                    enable = configJSON.optBoolean("enable", true);
                }
                LogUtil.d("CtripRouterManager", "CTRouterConfig enable:" + enable);
                // Inverted on purpose: delegation happens only when the config turns the router
                // off, e.g. {"enable": false} gives enable=false and returns true, while no config
                // returns false.
                boolean shouldDelegate = !enable;
                AppMethodBeat.o(4232);
                return shouldDelegate;
            }

            //失败后的降级方案, 是否走h5
            @Override
            public boolean openUriWithTitle(Context context, String url, String title) {
                AppMethodBeat.i(4233);
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url, title}, this, changeQuickRedirect, false, 23422, new Class[]{Context.class, String.class, String.class});
                if (proxy.isSupported) {
                    boolean booleanValue = ((Boolean) proxy.result).booleanValue();
                    AppMethodBeat.o(4233);
                    return booleanValue;
                }
                LogUtil.d("CtripRouterManager", "CTRouterConfig switch to OpenUrl:" + url);
                // Opens the URL with its title through UrlRouter2; the method then returns true
                // whatever the launch does.
                UrlRouter2.newBuilder(context)
                        .setPage(url)
                        .setTitle(title)
                        .launch();
                AppMethodBeat.o(4233);
                return true;
            }

            //降级方案, h5带参跳转
            @Override
            public boolean openUriWithParams(Context context, String url, String title, String isCachedWebView, boolean isAddNbs, boolean isDisablePullWebPage, String syncCookieMaps) {
                AppMethodBeat.i(4235);
                // The two booleans are boxed as Byte 1 or 0 in the argument array, while the type
                // array still declares them as Boolean.TYPE.
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url, title, isCachedWebView, new Byte(isAddNbs ? (byte) 1 : (byte) 0), new Byte(isDisablePullWebPage ? (byte) 1 : (byte) 0), syncCookieMaps}, this, changeQuickRedirect, false, 23424, new Class[]{Context.class, String.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE, String.class});
                if (proxy.isSupported) {
                    boolean booleanValue = ((Boolean) proxy.result).booleanValue();
                    AppMethodBeat.o(4235);
                    return booleanValue;
                }
                LogUtil.d("CtripRouterManager", "CTRouterConfig switch to goToH5Container:" + url);
                // Forwards every argument unchanged to the H5 loading launcher and then reports
                // true.
                H5Launcher.openUrlWithLoading(context, url, title, isCachedWebView, isAddNbs, isDisablePullWebPage, syncCookieMaps);
                AppMethodBeat.o(4235);
                return true;
            }

            //是否允许跳转容器, 配置在移动配置下
            @Override
            public boolean isEnabled() {
                AppMethodBeat.i(4234);
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23423, new Class[0]);
                if (proxy.isSupported) {
                    boolean booleanValue = ((Boolean) proxy.result).booleanValue();
                    AppMethodBeat.o(4234);
                    return booleanValue;
                }
                // Defaults to true, so without config the method returns false and container jumps
                // stay off; e.g. {"disableGoToContainer": false} makes it return true.
                boolean disableGoToContainer = true;
                CtripMobileConfigManager.CtripMobileConfigModel routerConfig = CtripMobileConfigManager.getMobileConfigModelByCategory("CTRouterConfig");
                JSONObject configJSON;
                if (routerConfig != null && (configJSON = routerConfig.configJSON()) != null) {
                    disableGoToContainer = configJSON.optBoolean("disableGoToContainer", true);
                }
                LogUtil.d("CtripRouterManager", "CTRouterConfig disableGoToContainer:" + disableGoToContainer);
                AppMethodBeat.o(4234);
                return !disableGoToContainer;
            }
        });
        AppMethodBeat.o(4236);
    }

    /**
     * 路由拦截
     */
    private static boolean interceptUrl(CTUriRequest ctuRIRequest, HandlerCenter handlerCenter) {
        // Static interceptor with a null receiver; a patched result is returned directly and skips
        // dispatch.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ctuRIRequest, handlerCenter}, null, changeQuickRedirect, true, 23420, new Class[]{CTUriRequest.class, HandlerCenter.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        String mappedUrl = "";
        boolean urlMappingEnable = ctuRIRequest.isUrlMappingEnable();
        if (urlMappingEnable && !StringUtil.isEmpty(mappedUrl)) {
            mappedUrl = "";
            ctuRIRequest.setUrl(mappedUrl);
        }
        // Logs both URLs, then a copy built by CTUriRequest.Builder is dispatched to the handler
        // center, and its boolean result becomes the interceptor's answer.
        LogUtil.d("CtripRouterManager", "intercept all Url Router, url:" + ctuRIRequest.getUrl() + "; mapped url:" + mappedUrl);

        // 拦截的url分发到各个handler去解析
        return handlerCenter.dispatchToHandlers(new CTUriRequest.Builder().copy(ctuRIRequest));

    }
}
