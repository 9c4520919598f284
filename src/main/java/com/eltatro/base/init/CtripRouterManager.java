/*
 * Sets up the CTRouter URL router once at startup. A single CTRouterHandler is registered, and
 * every routed request first passes through interceptUrl, which hands a copy of the request to the
 * handler center and returns that center's answer. A SwitchHandler is also installed. Its two flag
 * methods read the "CTRouterConfig" mobile-config category on each call, and its two open methods
 * send a URL either through TPRouter or into the H5 container. init must run before anything
 * routes through CTRouter.
 */
package com.eltatro.base.init;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.route.CTRouterHandler;
import com.eltatro.base.route.TPRouter;
import com.eltatro.base.web.CtripH5Manager;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.foundation.crouter.CTRouter;
import ctrip.foundation.crouter.core.HandlerCenter;
import ctrip.foundation.crouter.core.CTUriRequest;
import ctrip.foundation.crouter.core.RouterConfig;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class CtripRouterManager {
    /**
     * Patch redirect slot passed to PatchProxy at the top of every method here. When the proxy
     * result reports isSupported, its value is returned and the body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String tag = "CtripRouterManager";

    public static void init() {
        // AppMethodBeat.i and AppMethodBeat.o bracket each method with the same id. Every early
        // return calls o first, so enter and exit markers stay paired.
        AppMethodBeat.i(67951);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6995, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(67951);
            return;
        }
        // Raw map from handler instance to an Integer. Its single entry maps the CTRouterHandler
        // to 0.
        HashMap map = new HashMap();
        map.put(new CTRouterHandler(), 0);
        // The interceptor is a method reference, so each request reaches interceptUrl before any
        // registered handler sees it.
        CTRouter.init(new RouterConfig.RouterConfigBuilder().setHandlers(map).setInterceptor(CtripRouterManager::interceptUrl).build());
        // The flag methods below re-read remote config on every call, so a config change takes
        // effect without running init again.
        CTRouter.setSwitchHandler(new CTRouter.SwitchHandler() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // ctrip.foundation.crouter.CTRouter.SwitchHandler
            public boolean openUriWithTitle(Context context, String url, String title) {
                AppMethodBeat.i(67948);
                PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url, title}, this, changeQuickRedirect, false, 6998, new Class[]{Context.class, String.class, String.class}, Boolean.TYPE);
                if (result.isSupported) {
                    boolean booleanValue = ((Boolean) result.result).booleanValue();
                    AppMethodBeat.o(67948);
                    return booleanValue;
                }
                LogUtil.d("CtripRouterManager", "CTRouterConfig switch to OpenUrl:" + url);
                // Starts TPRouter with the given title and url. The method then reports the URI as
                // handled no matter what the router does.
                TPRouter.with(context).title(title).target(url).start();
                AppMethodBeat.o(67948);
                return true;
            }

            @Override // ctrip.foundation.crouter.CTRouter.SwitchHandler
            public boolean shouldDelegate() {
                AppMethodBeat.i(67947);
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6997, new Class[0], Boolean.TYPE);
                if (result.isSupported) {
                    boolean booleanValue = ((Boolean) result.result).booleanValue();
                    AppMethodBeat.o(67947);
                    return booleanValue;
                }
                // The category lookup may return null and the model may yield no JSON. Either way
                // enable keeps its default of true.
                CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModelByCategory = CtripMobileConfigManager.getMobileConfigModelByCategory("CTRouterConfig");
                boolean enable = true;
                if (mobileConfigModelByCategory != null) {
                    JSONObject configJSON = mobileConfigModelByCategory.configJSON();
                    if (configJSON != null) {
                        enable = configJSON.optBoolean("enable", true);
                    }
                }
                LogUtil.d("CtripRouterManager", "CTRouterConfig enable:" + enable);
                AppMethodBeat.o(67947);
                // Inverted, so delegation is asked for only when the config explicitly holds
                // false. For example, {"enable":false} gives enable=false and returns true, while
                // a missing category or key returns false.
                return !enable;
            }

            @Override // ctrip.foundation.crouter.CTRouter.SwitchHandler
            public boolean isEnabled() {
                AppMethodBeat.i(67949);
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6999, new Class[0], Boolean.TYPE);
                if (result.isSupported) {
                    boolean booleanValue = ((Boolean) result.result).booleanValue();
                    AppMethodBeat.o(67949);
                    return booleanValue;
                }
                CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModelByCategory = CtripMobileConfigManager.getMobileConfigModelByCategory("CTRouterConfig");
                // Defaults to true, so without config the method below returns false.
                boolean disableGoToContainer = true;
                if (mobileConfigModelByCategory != null) {
                    JSONObject configJSON = mobileConfigModelByCategory.configJSON();
                    if (configJSON != null) {
                        disableGoToContainer = configJSON.optBoolean("disableGoToContainer", true);
                    }
                }
                LogUtil.d("CtripRouterManager", "CTRouterConfig disableGoToContainer:" + disableGoToContainer);
                AppMethodBeat.o(67949);
                // Returns true only when "disableGoToContainer" is explicitly false. For example,
                // {"disableGoToContainer":false} returns true, and anything else returns false.
                return !disableGoToContainer;
            }

            @Override // ctrip.foundation.crouter.CTRouter.SwitchHandler
            public boolean openUriWithParams(Context context, String url, String title, String extra, boolean flag, boolean otherFlag, String extraData) {
                AppMethodBeat.i(67950);
                // The two booleans are boxed as Byte 1 or 0 in the argument array, while the
                // declared parameter types stay Boolean.TYPE.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url, title, extra, new Byte(flag ? (byte) 1 : (byte) 0), new Byte(otherFlag ? (byte) 1 : (byte) 0), extraData}, this, changeQuickRedirect, false, 7000, new Class[]{Context.class, String.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE, String.class}, Boolean.TYPE);
                if (result.isSupported) {
                    boolean booleanValue = ((Boolean) result.result).booleanValue();
                    AppMethodBeat.o(67950);
                    return booleanValue;
                }
                LogUtil.d("CtripRouterManager", "CTRouterConfig switch to goToH5Container:" + url);
                // Passes all seven arguments unchanged to the H5 container, then reports the URI
                // as handled.
                CtripH5Manager.goToH5Container(context, url, title, extra, flag, otherFlag, extraData);
                AppMethodBeat.o(67950);
                return true;
            }
        });
        AppMethodBeat.o(67951);
    }

    /**
     * Interceptor for every routed request. It returns whatever the handler center reports for the
     * dispatched copy.
     */
    private static boolean interceptUrl(CTUriRequest cTUriRequest, HandlerCenter cTRouterHandlerCenter) {
        AppMethodBeat.i(67952);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cTUriRequest, cTRouterHandlerCenter}, null, changeQuickRedirect, true, 6996, new Class[]{CTUriRequest.class, HandlerCenter.class}, Boolean.TYPE);
        if (result.isSupported) {
            boolean booleanValue = ((Boolean) result.result).booleanValue();
            AppMethodBeat.o(67952);
            return booleanValue;
        }
        String mappedUrl = "";
        // The request URL is overwritten only when the request allows URL mapping and mappedUrl is
        // non-empty. Otherwise the original URL stays.
        if (cTUriRequest.isUrlMappingEnable()) {
            if (!StringUtil.isEmpty(mappedUrl)) {
                cTUriRequest.setUrl(mappedUrl);
            }
        }
        LogUtil.d(tag, "intercept all Url Router, url:" + cTUriRequest.getUrl() + "; mapped url:" + mappedUrl);
        // Dispatches a new request built by copying this one, not the request itself. The center's
        // boolean result becomes the interceptor's return value.
        boolean process = cTRouterHandlerCenter.dispatchToHandlers(new CTUriRequest.Builder().copy(cTUriRequest));
        AppMethodBeat.o(67952);
        return process;
    }
}
