/*
 * Routes navigation requests either by module and page name or by URL, delegating to module
 * routers and scheme routers looked up in RouterConfigManager. When those fail, it falls back to
 * an activity class configured for the page, or tries every scheme router in turn. Both paths
 * first let RouterPauseManger intercept the call and build a routerInfo map that is sent as a UBT
 * trace whether routing succeeded or not. Exceptions in the main routing step are reported through
 * IbuExceptionHelper instead of being thrown. A callback registered on a successful module route
 * is held in RouterCallbackManager until sendResult or cancelCallback removes it. Reflection
 * helpers read page identity from AbsActivityV3 for deep-link landing traces and cache their
 * handles in static fields shared across threads.
 */
package com.ctrip.ibu.framework.router;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.market.MarketOrderInfoCall;
import com.ctrip.ibu.framework.common.view.activity.base.AbsActivityV3;
import com.ctrip.ibu.framework.router.error.RouterUnknownError;
import com.ctrip.ibu.framework.router.error.RouterUrlError;
import com.ctrip.ibu.framework.router.routertools.trace.IBURouterDeepLinkTrace;
import com.ctrip.ibu.framework.router.routertools.trace.IBUWalletTraceApi;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.ctrip.ubt.mobile.UBTMobileAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.foundation.FoundationFacade;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Router {

    /**
     * Consulted by the PatchProxy.proxy call at the top of each method below; when that call
     * reports isSupported, the method returns the proxied result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Written by setDebug and read by isDebug; no routing logic in this class reads it.
     */
    private static boolean sDebug = false;

    private static final String ROUTER_EXCEPTION_TAG = "ibu.router.error";
    public static final String ROUTER_TAG = "IBU_ROUTER";

    /**
     * Volatile because getPageVisitID and getPageID read these handles outside the lock as the
     * first step of double-checked initialisation.
     */
    private static volatile Field absActivityV3PageViewIdentify;
    private static volatile Method absActivityV3GetPageId;
    /**
     * Cached by the synchronized reportAidSidTidInfo(String), so they are only written while
     * holding the class lock.
     */
    private static Object reportOrderInstance;
    private static Class<?> absActivityV3Clazz;
    private static Class<?> reportOrderInfoClazz;

    public static void setDebug(boolean sDebug) {
        Router.sDebug = sDebug;
    }

    public static boolean isDebug() {
        return sDebug;
    }

    /**
     * Reflectively calls call(String) on the static INSTANCE of MarketOrderInfoCall, passing the
     * original URL. The class and INSTANCE are cached after the first lookup, but the Method is
     * looked up again on every call. Any failure is printed and swallowed, including a missing
     * member or an exception thrown inside call.
     */
    private static synchronized void reportAidSidTidInfo(String originalURL) {
        if (PatchProxy.proxy(new Object[]{originalURL}, null, changeQuickRedirect, true, 15271,
                new Class[]{String.class}).isSupported) {
            return;
        }

        try {
            if (reportOrderInfoClazz == null) {
                reportOrderInfoClazz = MarketOrderInfoCall.class;
            }
            if (reportOrderInstance == null) {
                Field field = reportOrderInfoClazz.getDeclaredField("INSTANCE");
                reportOrderInstance = field.get(null);
            }

            Method method = reportOrderInfoClazz.getDeclaredMethod("call", String.class);
            method.invoke(reportOrderInstance, originalURL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null Bundle reports nothing. A Bundle without originalURL still triggers a report, with
     * the getString default passed on.
     */
    private static void reportAidSidTidInfo(Bundle data) {
        if (PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 15266,
                new Class[]{Bundle.class}).isSupported) {
            return;
        }

        if (data == null) return;
        String originalURL = data.getString("originalURL", "");
        reportAidSidTidInfo(originalURL);
    }

    /**
     * Returns the JSON boolean "enable" from the RouterGoToTIDConfig mobile config category. A
     * missing model, null content, malformed JSON, or a missing or non-boolean key all leave the
     * result false.
     */
    private static boolean isProcessAidSidTidInfoEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15265,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        boolean result = false;
        CtripMobileConfigManager.CtripMobileConfigModel model =
                CtripMobileConfigManager.getMobileConfigModelByCategory("RouterGoToTIDConfig");
        if (model != null && model.configContent != null) {
            try {
                JSONObject jsonObject = new JSONObject(model.configContent);
                result = jsonObject.getBoolean("enable");
            } catch (JSONException ignored) {
            }
        }
        return result;
    }

    /**
     * Returns the pageviewIdentify field of an AbsActivityV3 context, read reflectively after
     * setAccessible. A null context, any other context type, or a reflective failure gives 0.
     */
    private static int getPageVisitID(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 15273,
                new Class[]{Context.class});
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }

        if (context == null) {
            return 0;
        }

        try {
            // Double-checked initialisation: the outer check avoids taking the lock once the field
            // is resolved, and the inner check stops two threads from both resolving it.
            if (absActivityV3PageViewIdentify == null) {
                synchronized (Router.class) {
                    if (absActivityV3PageViewIdentify == null) {
                        if (absActivityV3Clazz == null) {
                            absActivityV3Clazz = AbsActivityV3.class;
                        }
                        absActivityV3PageViewIdentify = absActivityV3Clazz
                                .getDeclaredField("pageviewIdentify");
                        absActivityV3PageViewIdentify.setAccessible(true);
                    }
                }
            }
            // Runs after the block above because absActivityV3Clazz is only assigned inside it. A
            // plain Context such as an Application returns 0 here.
            if (!absActivityV3Clazz.isAssignableFrom(context.getClass())) {
                return 0;
            }

            if (absActivityV3PageViewIdentify != null) {
                // Field.get returns a boxed Integer, and the int cast unboxes it.
                return (int)absActivityV3PageViewIdentify.get(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Same pattern as getPageVisitID, but invokes the no-argument getPageId method instead. A null
     * context, a non-AbsActivityV3 context, or any reflective failure gives null.
     */
    private static String getPageID(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 15274,
                new Class[]{Context.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        if (context == null) {
            return null;
        }

        try {
            if (absActivityV3GetPageId == null) {
                synchronized (Router.class) {
                    if (absActivityV3GetPageId == null) {

                        if (absActivityV3Clazz == null) {
                            absActivityV3Clazz = AbsActivityV3.class;
                        }
                        absActivityV3GetPageId = absActivityV3Clazz
                                .getDeclaredMethod("getPageId");
                        absActivityV3GetPageId.setAccessible(true);
                    }

                }
            }
            if (!absActivityV3Clazz.isAssignableFrom(context.getClass())) {
                return null;
            }

            if (absActivityV3GetPageId != null) {
                return (String)absActivityV3GetPageId.invoke(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * goTo target via url
     *
     * @return handle result
     * @deprecated replaced by openURL
     */
    @Deprecated
    public static RouterResult goTo(Context context, final String url) {
        // A null or empty URL is reported and returned as a RouterUrlError without parsing.
        // Anything else goes straight to the three-argument openURL with no callback.
        if (TextUtils.isEmpty(url)) {
            IbuExceptionHelper.report(ExceptionData.createBuilder(GroupName.Public, "key.router.url.empty")
                    .addErrorMsg("route url is null or empty").get());
            return new RouterResult(false, new RouterUrlError(url));
        }
        return openURL(context, Uri.parse(url), null);
    }

    /**
     * goTo target via module & page
     *
     * @param data    extras info for goTo target
     */
    public static RouterResult goTo(Context context, String module,
                                    String page, @Nullable Bundle data) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, module, page, data}, null,
                changeQuickRedirect, true, 15262,
                new Class[]{Context.class, String.class, String.class, Bundle.class});
        if (proxyResult.isSupported) {
            return (RouterResult) proxyResult.result;
        }

        // Delegates with a null callback, so nothing is stored in RouterCallbackManager.
        return goTo(context, module, page, data, null);
    }

    /**
     * goTo target via module & page
     *
     * @param cb      callBack
     */
    public static RouterResult goTo(Context context, String module, String page, Bundle data, final IRouterCallBack cb) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, module, page, data, cb}, null,
                changeQuickRedirect, true, 15263,
                new Class[]{Context.class, String.class, String.class, Bundle.class, IRouterCallBack.class});
        if (proxyResult.isSupported) {
            return (RouterResult) proxyResult.result;
        }

        // A non-null result means RouterPauseManger intercepted the request; it is returned
        // without logging, tracing or reporting.
        RouterResult result = RouterPauseManger.interceptGOTO(context, module, page, data, cb);
        if (result != null) {
            return result;
        }

        Map<String, Object> routerInfo = new HashMap<>();
        // Default outcome when the module is unknown or an exception is thrown before a router
        // answers.
        result = new RouterResult(false);

        try {
            // Thrown rather than returned so the catch below reports it through
            // IbuExceptionHelper.boom and result stays unsuccessful.
            if (context == null) {
                throw new IllegalArgumentException("context can not be null!");
            }

            if (TextUtils.isEmpty(module)) {
                throw new IllegalArgumentException("module can not be empty!");
            }

            // Must run before data is recorded and handed to routers, because it may rewrite
            // originalURL inside the caller's Bundle.
            handleAutoTestUrlParams(data);
            routerInfo.put("module", module);
            routerInfo.put("page", page);
            routerInfo.put("params", data);
            routerInfo.put("hasCallback", cb != null);
            CTLog.i(ROUTER_TAG, "Start process module router with info " + routerInfo);
            // Module lookup is an exact key match on the module string. An unregistered module
            // only logs an error and keeps the failed default result.
            IModuleRouter moduleRouter = RouterConfigManager.getModuleRouterMap().get(module);
            if (moduleRouter == null) {
                CTLog.e(ROUTER_TAG, "Can not find module router: " + module);
            } else {
                CTLog.i(ROUTER_TAG, "Process with module router: " + moduleRouter);
                routerInfo.put("type", "code");
                // The module router gets the first attempt. Only if it reports failure is the
                // activity configured in router.xml for this module and page started instead.
                result = moduleRouter.goTo(context, page, data);
                routerInfo.put("moduleRouter", moduleRouter.getClass().getSimpleName());
                if (result.isHandleSuccess()) {
                    CTLog.i(ROUTER_TAG, "Process successful");
                } else {
                    CTLog.i(ROUTER_TAG, "Process With router.xml page Setting");
                    routerInfo.put("type", "xmlConfig");
                    result = handlePageSettingInConfig(context, module, page, data);
                }
            }

            routerInfo.put("moduleRouter", moduleRouter);
            // The callback is stored only on success, keyed case-insensitively by module and page,
            // so a later sendResult for the same pair reaches it. A second successful goTo with a
            // callback for the same pair replaces the first.
            if (result.isHandleSuccess() && cb != null) {
                CTLog.i(ROUTER_TAG, "Save callBack " + cb);
                RouterCallbackManager.get().putRouterCallback(module, page, cb);
            }
        } catch (Exception e) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, ROUTER_EXCEPTION_TAG).addException(e).get());
        }

        // Runs whether routing succeeded, failed or threw, but only when the remote config flag is
        // on.
        if (isProcessAidSidTidInfoEnabled()) {
            reportAidSidTidInfo(data);
        }
        routerInfo.put("result", result.isHandleSuccess());
        routerInfo.put("errorCode", result.getRouterError().provideErrorCode().getCode());
        routerInfo.put("errorMsg", result.getRouterError().provideErrorMsg());
        UBTMobileAgent.getInstance().trace("ibu.module.router.process", routerInfo);
        CTLog.i(ROUTER_TAG, "Finish module route process, result: " + result);
        return result;
    }

    /**
     * Only in automation packages, and only if the Bundle contains originalURL, the value is
     * replaced with URLMappingUtil's rewrite when that rewrite is non-empty. The Bundle is changed
     * in place, so the caller sees the new value.
     */
    private static void handleAutoTestUrlParams(Bundle data) {
        if (PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 15264,
                new Class[]{Bundle.class}).isSupported) {
            return;
        }

        if (data != null && ctrip.android.basebusiness.env.Package.isAutomationPackage()) {
            if (data.containsKey("originalURL")) {
                String originalURL = data.getString("originalURL", "");
                String newUrl = URLMappingUtil.handleURLWithAutoTest(originalURL);
                if (!TextUtils.isEmpty(newUrl)) {
                    data.putString("originalURL", newUrl);
                }
            }
        }
    }

    private static RouterResult handlePageSettingInConfig(Context context, String module, String page, Bundle data) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, module, page, data}, null,
                changeQuickRedirect, true, 15270,
                new Class[]{Context.class, String.class, String.class, Bundle.class});
        if (proxyResult.isSupported) {
            return (RouterResult) proxyResult.result;
        }

        // A null class means no page entry is configured, which yields a RouterUnknownError naming
        // both module and page.
        Class<?> cls = RouterConfigManager.getPageClass(module, page);
        if (cls != null) {
            Intent intent = new Intent(context, cls);
            if (data != null) {
                intent.putExtras(data);
            }
            // A non-Activity context has no task to launch into, so Android requires
            // FLAG_ACTIVITY_NEW_TASK for startActivity. Note that setFlags replaces any flags
            // already set.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // A failure to start the activity propagates to the catch in goTo, which reports it
            // and returns the failed default.
            context.startActivity(intent);
            return new RouterResult(true);
        } else {
            return new RouterResult(false, new RouterUnknownError("module is " + module
                    + ", page is " + page));
        }
    }

    /**
     * Cancel callback for module router
     */
    public static void cancelCallback(String module, String page) {
        if (PatchProxy.proxy(new Object[]{module, page}, null, changeQuickRedirect, true, 15261,
                new Class[]{String.class, String.class}).isSupported) {
            return;
        }

        // An empty module throws IllegalArgumentException straight to the caller, unlike goTo,
        // which catches its own validation errors.
        if (TextUtils.isEmpty(module)) {
            throw new IllegalArgumentException("module can not be empty!");
        }
        CTLog.i(ROUTER_TAG, "remove callback for: " + module + " " + page);
        RouterCallbackManager.get().removeRouterCallback(module, page);
    }

    /**
     * Send results to module router
     */
    public static void sendResult(String module, final String page, Bundle result) {
        if (PatchProxy.proxy(new Object[]{module, page, result}, null, changeQuickRedirect, true, 15260,
                new Class[]{String.class, String.class, Bundle.class}).isSupported) {
            return;
        }

        if (TextUtils.isEmpty(module)) {
            throw new IllegalArgumentException("module can not be empty!");
        }
        // Uses the same lower-cased module/page key as putRouterCallback, so a difference in
        // letter case between goTo and sendResult still matches.
        IRouterCallBack cb = RouterCallbackManager.get().getRouterCallback(module, page);
        CTLog.i(ROUTER_TAG, "Try send results to callBack " + cb);
        if (cb != null) {
            // The callback is removed only after onResult returns, so each registration delivers
            // at most once. If onResult throws, the callback stays registered.
            cb.onResult(module, page, result);
            RouterCallbackManager.get().removeRouterCallback(module, page);
        } else {
            CTLog.w(ROUTER_TAG, "Can not find routerCallBack for " + module
                    + " " + page);
        }
    }

    /**
     * Open url with relative app
     *
     * @param uri     target url
     * @return process result
     */
    public static RouterResult openURL(Context context, Uri uri) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, uri}, null, changeQuickRedirect, true,
                15267, new Class[]{Context.class, Uri.class});
        if (proxyResult.isSupported) {
            return (RouterResult) proxyResult.result;
        }

        // Same as passing a null callback.
        return openURL(context, uri, null);
    }

    /**
     * Open url with relative app
     *
     * @return process result
     */
    public static RouterResult openURL(Context context, Uri uri, IRouterCallBack callBack) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, uri, callBack}, null,
                changeQuickRedirect, true, 15269,
                new Class[]{Context.class, Uri.class, IRouterCallBack.class});
        if (proxyResult.isSupported) {
            return (RouterResult) proxyResult.result;
        }

        // A non-null result means RouterPauseManger intercepted the URL; it is returned without
        // any tracing.
        RouterResult result = RouterPauseManger.interceptOpenURL(context, uri, callBack);
        if (result != null) {
            return result;
        }
        Map<String, Object> routerInfo = new HashMap<>();
        // Stays the result if an exception is thrown before a router answers, or if no scheme
        // routers are registered at all so the loop below never runs.
        result = new RouterResult(false, new RouterUnknownError());

        try {
            if (context == null) {
                throw new IllegalArgumentException("context can not be null!");
            }

            if (uri == null) {
                throw new IllegalArgumentException("uri can not be null!");
            }
            CTLog.i(ROUTER_TAG, "Start process url: " + uri.toString());
            IbuUrl ibuUrl = new IbuUrl(uri);

            if (ibuUrl.getScheme().startsWith("ctripglobal://home") && !TextUtils.isEmpty(ibuUrl.getParams().getString("linkid"))){
                String linkID = ibuUrl.getParams().getString("linkid","");
                String ibuWakeupTag = ibuUrl.getParams().getString("ibuwakeuptag","");
                String path = "";
                int pageviewIdentify = getPageVisitID(context);
                String pageID = getPageID(context);
                IBURouterDeepLinkTrace.INSTANCE.landingSuccess(linkID,ibuWakeupTag,path,pageviewIdentify,pageID);
            }

            // The scheme router is chosen by the original URL's scheme, but every router below
            // receives mappingUrl, the output of URLMappingUtil.getMappingUrl.
            ISchemeRouter schemeRouter = RouterConfigManager.getSchemeRouterMap().get(ibuUrl.getScheme());
            routerInfo.put("url", uri.toString());
            routerInfo.put("hasCallback", callBack != null);
            IbuUrl mappingUrl = URLMappingUtil.getMappingUrl(ibuUrl);
            routerInfo.put("mappedUrl", mappingUrl != null ? mappingUrl.toString() : "");
            if (schemeRouter == null) {
                CTLog.w(ROUTER_TAG, "Can not find supported scheme router: " + mappingUrl.getScheme());
                // Try to handle urls through every registered scheme router
                CTLog.i(ROUTER_TAG, "Try to process through all scheme routers ");
                // With no matching scheme router, each registered router is tried in map order
                // until one succeeds. Every attempt is marked setForLoop(true), and if none
                // succeeds the last router's failure is returned.
                for (ISchemeRouter router : RouterConfigManager.getSchemeRouterMap().values()) {
                    result = router.openURL(context, mappingUrl, callBack);
                    result.setForLoop(true);
                    if (result.isHandleSuccess()) {
                        CTLog.i(ROUTER_TAG, "Process successfully with scheme router " + router);
                        routerInfo.put("schemeRouter", router.getClass().getSimpleName());
                        break;
                    }
                }
            } else {
                CTLog.i(ROUTER_TAG, "Process with scheme router: " + schemeRouter);
                routerInfo.put("schemeRouter", schemeRouter.getClass().getSimpleName());
                result = schemeRouter.openURL(context, mappingUrl, callBack);
            }

            // The wallet trace and reportAidSidTidInfo run whether routing succeeded or failed,
            // but are skipped if an earlier step in this try threw.
            walletTrace(mappingUrl);
            // Unlike goTo, this report is not gated by isProcessAidSidTidInfoEnabled.
            reportAidSidTidInfo(uri.toString());
            routerInfo.put("result", result.isHandleSuccess());
            routerInfo.put("errorCode", result.getRouterError().provideErrorCode().getCode());
            routerInfo.put("errorMsg", result.getRouterError().provideErrorMsg());
        } catch (Exception e) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, ROUTER_EXCEPTION_TAG).addException(e).setExtra(routerInfo).get());
        }
        // Sent even after an exception, carrying whatever routerInfo gathered up to that point;
        // the exception report above also attaches it as its extra.
        UBTMobileAgent.getInstance().trace("ibu.scheme.router.process", routerInfo);
        CTLog.i(ROUTER_TAG, "Finish url process, result: " + result);
        return result;
    }

    /**
     * 处理是否可以使用外部应用或者浏览器打开的逻辑
     */
    public static RouterResult openURL(Context context, Uri uri, boolean preferExternal, IRouterCallBack callBack) {
        // The boolean is handed to the proxy boxed as a Byte of 1 or 0, while the declared
        // parameter type stays boolean.class.
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{context, uri, new Byte(preferExternal ? (byte) 1 : (byte) 0), callBack}, null,
                changeQuickRedirect, true, 15268,
                new Class[]{Context.class, Uri.class, boolean.class, IRouterCallBack.class});
        if (proxyResult.isSupported) {
            return (RouterResult) proxyResult.result;
        }

        // External opening is tried only when preferExternal is set, the string starts with http,
        // FoundationFacade has a config, and that config says the URL is not handled in-app. For
        // example, preferExternal true with an http URL the config does not claim fires
        // ACTION_VIEW and returns success without any scheme router.
        if (preferExternal && uri != null) {
            String uriString = uri.toString();
            if (TextUtils.isEmpty(uriString)) {
                // An empty URI string fails at once with a RouterUrlError instead of reaching the
                // in-app routers.
                return new RouterResult(false, new RouterUrlError());
            } else if (uriString.startsWith("http")
                    && FoundationFacade.getConfig() != null
                    && !FoundationFacade.getConfig().isHandledInApp(uriString)) {
                Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
                if (!(context instanceof Activity)) {
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                try {
                    context.startActivity(it);
                    return new RouterResult(true);
                } catch (ActivityNotFoundException e) {
                    CTLog.w(ROUTER_TAG, "No external app can view url: " + uriString);
                }
            }
        }
        // Reached when preferExternal is false, the URI is null, the URL is handled in-app, or the
        // external launch failed.
        return openURL(context, uri, callBack);
    }

    /**
     * Passes the mapped URL's params to the wallet click trace. Any exception, including one from
     * a null ibuUrl, is printed and swallowed so tracing does not change the routing result.
     */
    private static void walletTrace(IbuUrl ibuUrl) {
        if (PatchProxy.proxy(new Object[]{ibuUrl}, null, changeQuickRedirect, true, 15272,
                new Class[]{IbuUrl.class}).isSupported) {
            return;
        }

        try {
            IBUWalletTraceApi.INSTANCE.walletButtonClickTrace(ibuUrl.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
