/*
 * Routes urls and inline content into in-app web container activities, with openUrl as the
 * broadest entry point that picks a handler by url shape. Most overloads only fill in defaults and
 * pass down to one full-argument method. Every method except urlFilter first asks PatchProxy
 * whether a patch handles the call and, if so, skips its own body. A url goes through
 * URLMappingUtil where used, then urlHandler and urlFilter, and its query parameters supply a
 * fallback title and a container key. After startActivity, flags in the url decide whether the
 * transition is suppressed and whether the calling activity is finished.
 */
package com.eltatro.base.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.bus.Bus;
import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.android.view.h5.url.H5URL;
import com.ctrip.ibu.framework.router.URLMappingUtil;
import ctrip.android.view.h5v2.view.H5Container;
import ctrip.android.view.h5v2.view.H5PreRender;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CtripH5Manager {
    public static final int H5CALLCENTERTYPE = 9;
    public static final int H5HOTELTYPE = 1;
    public static final int H5MYCTRIPTYPE = 5;
    public static final int H5PAYTYPE = 7;
    public static final int H5TRAINTYPE = 3;
    public static final int H5TRAVELTYPE = 6;
    /**
     * Patch redirect passed to every PatchProxy.proxy call below; when the result reports
     * isSupported, the patched result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps the value of a url's container= query parameter to an activity class name for
     * goToBuNewContainer; each reader checks it for null before any lookup.
     */
    private static final HashMap<String, String> containerMap = null;

    /**
     * Applies a fixed enter/exit transition pair to the activity; callers invoke it right after
     * startActivity so that the pair applies to the launch just made.
     */
    private static void showAnimFromActivity(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 11364, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.overridePendingTransition(2130772028, 2130772029);
    }

    /**
     * Finishes the caller only when the url asks for it, by a case-insensitive substring test: a
     * url ending in ?closeCurrentPage=YES ends the activity. Non-Activity contexts, empty urls and
     * activities already finishing are skipped. Every caller runs it after startActivity, so the
     * new page is already launched; any exception is printed and swallowed, so a failure here does
     * not undo that launch.
     */
    public static void closeCurrentPage(String url, Context context) {
        if (PatchProxy.proxy(new Object[]{url, context}, null, changeQuickRedirect, true, 11365, new Class[]{String.class, Context.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            if (context != null && (context instanceof Activity) && !StringUtil.emptyOrNull(url) && url.toLowerCase().contains("closecurrentpage=yes") && !((Activity) context).isFinishing()) {
                ((Activity) context).finish();
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Launches the activity named by cls, looked up from containerMap, and gives it the same
     * extras as the standard container. Nothing happens if cls is empty or context is null. A
     * failed launch is logged at debug level and dropped, and closeCurrentPage is then not reached
     * because it sits inside the same try.
     */
    private static void goToBuNewContainer(Context context, String cls, String url, String title, boolean z, boolean hideNavBar, String loadingTips) {
        if (!PatchProxy.proxy(new Object[]{context, cls, url, title, new Byte(z ? (byte) 1 : 0), new Byte(hideNavBar ? (byte) 1 : 0), loadingTips}, null, changeQuickRedirect, true, 11366, new Class[]{Context.class, String.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE).isSupported && !StringUtil.isEmpty(cls) && context != null) {
            Intent intent = new Intent();
            intent.putExtra("load url", url);
            intent.putExtra("url title", title);
            intent.putExtra("show_loading", z);
            intent.putExtra("hide nav bar flag", hideNavBar);
            intent.putExtra("LOADING_TIPS", loadingTips);
            // The flag lets non-Activity contexts launch.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // setClassName resolves cls against the caller's package; a class that cannot be
            // started surfaces as an exception from startActivity and is caught below.
            intent.setClassName(context, cls);
            try {
                context.startActivity(intent);
                // Only the zero-duration transition is possible here; this launcher has no
                // animated variant.
                if (disableAnimation(url) && (context instanceof Activity)) {
                    ((Activity) context).overridePendingTransition(0, 0);
                }
                closeCurrentPage(url, context);
            } catch (Exception exc) {
                LogUtil.d(CtripH5Manager.class.getSimpleName(), "goToBuNewContainer error:" + exc.getMessage());
            }
        }
    }

    /**
     * Case-insensitive substring test: a url containing DisableAnimation=Yes gives true, and an
     * empty url gives false.
     */
    public static boolean disableAnimation(String url) {
        boolean z = false;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 11363, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (!StringUtil.isEmpty(url) && url.toLowerCase().contains("disableanimation=yes")) {
            z = true;
        }
        return z;
    }

    /**
     * Defaults: loading shown, no custom animation.
     */
    public static void goToH5AdvContainer(Context context, String url, String title, String pageName, boolean hideNavBar) {
        if (!PatchProxy.proxy(new Object[]{context, url, title, pageName, new Byte(hideNavBar ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 11340, new Class[]{Context.class, String.class, String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            goToH5AdvContainer(context, url, title, pageName, hideNavBar, true, false);
        }
    }

    /**
     * Same launch with an explicit loading flag; the custom animation stays off.
     */
    public static void goToH5AdvContainer(Context context, String url, String title, String pageName, boolean hideNavBar, boolean isShowLoadinng) {
        if (!PatchProxy.proxy(new Object[]{context, url, title, pageName, new Byte(hideNavBar ? (byte) 1 : 0), new Byte(isShowLoadinng ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 11341, new Class[]{Context.class, String.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            goToH5AdvContainer(context, url, title, pageName, hideNavBar, isShowLoadinng, false);
        }
    }

    /**
     * Opens the url in H5PreRender. A null context or empty url is ignored, and a url that
     * urlFilter reports is dropped without a launch. Unlike goToH5Container, no URLMappingUtil
     * lookup, loading tips or container key are used here.
     */
    public static void goToH5AdvContainer(Context context, String url, String title, String pageName, boolean hideNavBar, boolean isShowLoadinng, boolean isAnim) {
        if (!PatchProxy.proxy(new Object[]{context, url, title, pageName, new Byte(hideNavBar ? (byte) 1 : 0), new Byte(isShowLoadinng ? (byte) 1 : 0), new Byte(isAnim ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 11342, new Class[]{Context.class, String.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            if (context != null && !StringUtil.emptyOrNull(url)) {
                String url2 = urlHandler(url);
                if (!urlFilter(url2)) {
                    // The Intent is built on the application context, so NEW_TASK is added to keep
                    // the launch valid from any Context.
                    Intent intent = new Intent(FoundationContextHolder.getApplication(), H5PreRender.class);
                    intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("load url", url2);
                    intent.putExtra("page name", pageName);
                    intent.putExtra("show_loading", isShowLoadinng);
                    intent.putExtra("hide nav bar flag", hideNavBar);
                    // Parameters come from the handled url; a title passed by the caller wins, and
                    // the url's title= value is only a fallback.
                    HashMap<String, String> values = CtripURLUtil.getValueMap(Uri.parse(url2));
                    if (StringUtil.emptyOrNull(title)) {
                        title = values.get("title");
                    }
                    if (!StringUtil.emptyOrNull(title)) {
                        intent.putExtra("url title", title);
                    }
                    // This value is only logged; the container still receives it inside the url
                    // itself.
                    String disable_sotp_over_http = values.get("disable_sotp_over_http");
                    if (!StringUtil.emptyOrNull(disable_sotp_over_http)) {
                        LogUtil.d("disable_sotp_over_http", "disable_sotp_over_http=" + disable_sotp_over_http);
                    }
                    // Animation precedence: an explicit isAnim with an Activity plays the fixed
                    // pair. Otherwise disableanimation=yes suppresses the transition, and a
                    // CtripBaseActivity caller first gets ignoreDefaultAnim(true). In all other
                    // cases the system default applies.
                    if (isAnim && (context instanceof Activity)) {
                        context.startActivity(intent);
                        showAnimFromActivity((Activity) context);
                    } else if (disableAnimation(url2) && (context instanceof Activity)) {
                        if (context instanceof CtripBaseActivity) {
                            ((CtripBaseActivity) context).ignoreDefaultAnim(true);
                        }
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(0, 0);
                    } else {
                        context.startActivity(intent);
                    }
                    // Runs after the launch, so the caller finishes only once the new page has
                    // been started.
                    closeCurrentPage(url2, context);
                }
            }
        }
    }

    /**
     * Passes empty loading tips.
     */
    public static void goToH5Container(Context context, String url, String title, String pageName, boolean hideNavBar, boolean isShowLoadinng) {
        if (!PatchProxy.proxy(new Object[]{context, url, title, pageName, new Byte(hideNavBar ? (byte) 1 : 0), new Byte(isShowLoadinng ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 11344, new Class[]{Context.class, String.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            goToH5Container(context, url, title, pageName, hideNavBar, isShowLoadinng, "");
        }
    }

    /**
     * Passes isAnim false.
     */
    public static void goToH5Container(Context context, String url, String title, String pageName, boolean hideNavBar, boolean isShowLoadinng, String loadingTips) {
        if (!PatchProxy.proxy(new Object[]{context, url, title, pageName, new Byte(hideNavBar ? (byte) 1 : 0), new Byte(isShowLoadinng ? (byte) 1 : 0), loadingTips}, null, changeQuickRedirect, true, 11345, new Class[]{Context.class, String.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            goToH5Container(context, url, title, pageName, hideNavBar, isShowLoadinng, false, loadingTips);
        }
    }

    /**
     * Main standard-container launch. When URLMappingUtil returns a url that CtripURLUtil.isCRNURL
     * accepts, the url goes to the bus endpoint and the method returns: no title is resolved and
     * closeCurrentPage is not called. A mapping that isCRNURL rejects replaces the url, and no
     * mapping keeps the original.
     */
    public static void goToH5Container(Context context, String url, String title, String pageName, boolean hideNavBar, boolean isShowLoading, boolean isAnim, String loadingTips) {
        if (!PatchProxy.proxy(new Object[]{context, url, title, pageName, new Byte(hideNavBar ? (byte) 1 : 0), new Byte(isShowLoading ? (byte) 1 : 0), new Byte(isAnim ? (byte) 1 : 0), loadingTips}, null, changeQuickRedirect, true, 11346, new Class[]{Context.class, String.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            // A null context or empty url does nothing.
            if (context == null || StringUtil.emptyOrNull(url)) {
            } else {
                boolean urlFilter;
                Intent intent;
                boolean disableAnim;
                String mappingUrl = URLMappingUtil.getMappingUrl(url);
                if (!StringUtil.isEmpty(mappingUrl)) {
                    if (CtripURLUtil.isCRNURL(mappingUrl)) {
                        Bus.callData(context, "reactnative/START_CRN_CONTAINER", mappingUrl);
                        return;
                    }
                } else {
                    mappingUrl = url;
                }
                // urlHandler runs after mapping, so any nav bar style is appended to the mapped
                // url rather than to the caller's url.
                url = urlHandler(mappingUrl);
                urlFilter = urlFilter(url);
                if (!urlFilter) {
                    intent = new Intent(FoundationContextHolder.getApplication(), H5Container.class);
                    intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("load url", url);
                    intent.putExtra("show_loading", isShowLoading);
                    intent.putExtra("page name", pageName);
                    intent.putExtra("hide nav bar flag", hideNavBar);
                    intent.putExtra("LOADING_TIPS", loadingTips);
                    HashMap<String, String> valueMap = CtripURLUtil.getValueMap(Uri.parse(url));
                    if (StringUtil.emptyOrNull(title)) {
                        title = (String) valueMap.get("title");
                    }
                    // Read after the title fallback, so the alternate container receives the
                    // resolved title. When that branch runs, it returns before the prepared intent
                    // is started.
                    String containerKey = (String) valueMap.get("container");
                    if (!StringUtil.isEmpty(containerKey)) {
                        HashMap<String, String> containerMap2 = containerMap;
                        if (containerMap2 != null) {
                            goToBuNewContainer(context, (String) containerMap2.get(containerKey), url, title, isShowLoading, hideNavBar, loadingTips);
                            return;
                        }
                    }
                    if (!StringUtil.emptyOrNull(title)) {
                        intent.putExtra("url title", title);
                    }
                    context.startActivity(intent);
                    // Order differs from goToH5AdvContainer: disableanimation=yes is checked
                    // before isAnim here, so it wins over an explicit animation request.
                    disableAnim = disableAnimation(url);
                    if (disableAnim && (context instanceof Activity)) {
                        ((Activity) context).overridePendingTransition(0, 0);
                    } else if (isAnim && (context instanceof Activity)) {
                        showAnimFromActivity((Activity) context);
                    }
                    closeCurrentPage(url, context);
                }
            }
        }
    }

    /**
     * Defaults through the chain below: nav bar shown, loading shown, no animation.
     */
    public static void goToLocalHybridPage(Context context, String bundleUrl, String title) {
        if (!PatchProxy.proxy(new Object[]{context, bundleUrl, title}, null, changeQuickRedirect, true, 11351, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            goToLocalHybridPage(context, bundleUrl, title, false);
        }
    }

    public static void goToLocalHybridPage(Context context, String bundleUrl, String title, boolean hideNavBar) {
        if (!PatchProxy.proxy(new Object[]{context, bundleUrl, title, new Byte(hideNavBar ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 11352, new Class[]{Context.class, String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            goToLocalHybridPage(context, bundleUrl, title, hideNavBar, true);
        }
    }

    public static void goToLocalHybridPage(Context context, String bundleUrl, String title, boolean hideNavBar, boolean isShowLoading) {
        if (!PatchProxy.proxy(new Object[]{context, bundleUrl, title, new Byte(hideNavBar ? (byte) 1 : 0), new Byte(isShowLoading ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 11353, new Class[]{Context.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            goToLocalHybridPage(context, bundleUrl, title, hideNavBar, isShowLoading, false);
        }
    }

    /**
     * Prefixes bundleUrl with H5URL.getHybridModuleURL(null) and opens the result in the standard
     * container with an empty page name and empty loading tips; a bundleUrl of /x/index.html ends
     * up as that prefix followed by /x/index.html. openUrl sends urls that start with / here.
     */
    public static void goToLocalHybridPage(Context context, String bundleUrl, String title, boolean hideNavBar, boolean isShowLoading, boolean isAnim) {
        if (!PatchProxy.proxy(new Object[]{context, bundleUrl, title, new Byte(hideNavBar ? (byte) 1 : 0), new Byte(isShowLoading ? (byte) 1 : 0), new Byte(isAnim ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 11354, new Class[]{Context.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            if (context != null && !StringUtil.emptyOrNull(bundleUrl)) {
                goToH5Container(context, H5URL.getHybridModuleURL(null) + bundleUrl, title, "", hideNavBar, isShowLoading, isAnim, "");
            }
        }
    }

    /**
     * Passes a null columnCode.
     */
    public static boolean openUrl(Context context, String url, String title, boolean isShowLoadinng, boolean hideNavBar) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, url, title, new Byte(isShowLoadinng ? (byte) 1 : 0), new Byte(hideNavBar ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 11355, new Class[]{Context.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return openUrl(context, url, title, isShowLoadinng, hideNavBar, null);
    }

    /**
     * Passes force false.
     */
    public static boolean openUrl(Context context, String url, String title, boolean isShowLoadinng, boolean hideNavBar, String columnCode) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, url, title, new Byte(isShowLoadinng ? (byte) 1 : 0), new Byte(hideNavBar ? (byte) 1 : 0), columnCode}, null, changeQuickRedirect, true, 11356, new Class[]{Context.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return openUrl(context, url, title, isShowLoadinng, hideNavBar, false, columnCode);
    }

    /**
     * Returns whether the url was dispatched. An empty url gives false, and a url that urlFilter
     * reports gives true without any launch. A non-empty mapping is trimmed and replaces the url
     * before urlHandler runs. Except for the container branch, which returns early, each path ends
     * in a dev trace o_open_url with success 1 or 0.
     */
    public static boolean openUrl(Context context, String url, String title, boolean isShowLoading, boolean hideNavBar, boolean force, String columnCode) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, url, title, new Byte(isShowLoading ? (byte) 1 : 0), new Byte(hideNavBar ? (byte) 1 : 0), new Byte(force ? (byte) 1 : 0), columnCode}, null, changeQuickRedirect, true, 11357, new Class[]{Context.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (StringUtil.emptyOrNull(url)) {
            return false;
        } else {
            String url2 = url;
            String mapUrl = URLMappingUtil.getMappingUrl(url);
            if (!StringUtil.isEmpty(mapUrl)) {
                url2 = StringUtil.trim(mapUrl);
            }
            url = urlHandler(url2);
            if (urlFilter(url)) {
                return true;
            }
            boolean result = false;
            Uri uri = Uri.parse(url);
            String urlLower = url.toLowerCase();
            // force ends up true when the caller passed it or the lowercased url contains
            // jumpanimation=fade. Example: force false and a url containing jumpAnimation=fade
            // gives (false or false) and true, which is false, so the else branch sets force to
            // true.
            if ((uri == null || !urlLower.contains("jumpanimation=fade")) && !force) {
                force = false;
            } else {
                force = true;
            }
            // disableanimation=yes overrides both sources of force: a url that carries
            // jumpAnimation=fade and disableAnimation=yes ends with force false.
            if (force && urlLower.contains("disableanimation=yes")) {
                force = false;
            }
            // This branch is taken only when the url has a container= parameter and the map is
            // present. Every other url goes on to the CRN, http and local branches below.
            if (uri != null && url.contains("container") && containerMap != null && !StringUtil.isEmpty(CtripURLUtil.getValueMap(uri).get("container"))) {
                String key = (String) CtripURLUtil.getValueMap(uri).get("container");
                if (!StringUtil.isEmpty(key) && containerMap != null) {
                    goToBuNewContainer(context, (String) containerMap.get(key), url, title, isShowLoading, hideNavBar, "");
                    return true;
                }
            } else if (CtripURLUtil.isCRNURL(url)) {
                Object json = Bus.callData(context, "reactnative/START_CRN_CONTAINER", url, columnCode);
                if ((context instanceof Activity) && force) {
                    showAnimFromActivity((Activity) context);
                }
                if (json != null && (json instanceof Boolean)) {
                    result = ((Boolean) json).booleanValue();
                }
            } else if (!urlLower.startsWith("ctrip://")) {
                // An http(s) url whose path ends in .pdf opens in the advanced container with no
                // title, nav bar shown and loading on; title, hideNavBar, isShowLoading and force
                // are ignored. The .pdf test uses the path in its original case, so a path of
                // /docs/a.PDF takes the next branch instead.
                if (uri != null && urlLower.startsWith("http") && !StringUtil.emptyOrNull(uri.getPath()) && uri.getPath().endsWith(".pdf")) {
                    if (context != null) {
                        result = true;
                        goToH5AdvContainer(context, url, "", "", false);
                    }
                } else if (urlLower.startsWith("http")) {
                    if (context != null) {
                        goToH5AdvContainer(context, url, title, "", hideNavBar, isShowLoading, force);
                        result = true;
                    }
                } else if (urlLower.startsWith("/")) {
                    if (context != null) {
                        goToLocalHybridPage(context, url, title, hideNavBar, isShowLoading, force);
                        result = true;
                    }
                } else if (url.startsWith("weixin")) {
                    result = true;
                }
            }
            // success is logged as 1 or 0 so that traces can be counted.
            HashMap map = new HashMap<>();
            map.put("url", url);
            map.put("success", result ? 1 : 0);
            UBTLogUtil.logDevTrace("o_open_url", map);
            return result;
        }
    }

    /**
     * Launches the standard H5Container with the nav bar forced visible and no page name or
     * loading extras. It skips URLMappingUtil, takes the title fallback from the url query, and
     * then applies the usual disableanimation and closecurrentpage handling.
     */
    public static void goToH5AdvContainerWithWebviewHistoryBack(Context context, String url, String title) {
        if (!PatchProxy.proxy(new Object[]{context, url, title}, null, changeQuickRedirect, true, 11347, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported && context != null && !StringUtil.emptyOrNull(url)) {
            String urlHandler = urlHandler(url);
            if (!urlFilter(urlHandler)) {
                Intent intent = new Intent(FoundationContextHolder.getApplication(), H5Container.class);
                intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("load url", urlHandler);
                intent.putExtra("hide nav bar flag", false);
                HashMap<String, String> values = CtripURLUtil.getValueMap(Uri.parse(urlHandler));
                if (StringUtil.emptyOrNull(title)) {
                    title = (String) values.get("title");
                }
                if (!StringUtil.emptyOrNull(title)) {
                    intent.putExtra("url title", title);
                }
                context.startActivity(intent);
                if (disableAnimation(urlHandler) && (context instanceof Activity)) {
                    ((Activity) context).overridePendingTransition(0, 0);
                }
                closeCurrentPage(urlHandler, context);
            }
        }
    }

    /**
     * Passes isAnim false.
     */
    public static boolean goToH5PageContainer(Context context, String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, url}, null, changeQuickRedirect, true, 11338, new Class[]{Context.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return goToH5PageContainer(context, url, false);
    }

    /**
     * Builds a hybrid module url from the path and page query parameters and re-joins the
     * remaining parameters. Returns false for a null context, an empty url or a missing page/path,
     * and returns true once a launch or bus hand-off has been made. Example:
     * ?path=hotel&page=detail.html&id=5 becomes getHybridModuleURL("hotel") + "detail.html?id=5".
     */
    public static boolean goToH5PageContainer(Context context, String url, boolean isAnim) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, url, new Byte(isAnim ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 11339, new Class[]{Context.class, String.class, Boolean.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (StringUtil.emptyOrNull(url) || context == null) {
            return false;
        } else {
            String urllll = urlHandler(url);
            if (urlFilter(urllll)) {
                return true;
            }
            HashMap<String, String> values = CtripURLUtil.getValueMap(Uri.parse(urllll));
            String path = (String) values.get("path");
            String pageName = (String) values.get("page");
            if (StringUtil.emptyOrNull(pageName) || StringUtil.emptyOrNull(path)) {
                return false;
            }
            String title = (String) values.get("title");
            String mUrl = H5URL.getHybridModuleURL(path) + pageName;
            String queryString = "";
            // Map iteration order is not defined, so parameters may come out in any order. page
            // and path are dropped case-insensitively, while title stays in the query. Each pair
            // gains a leading &; for example {id=5, title=T} gives &id=5&title=T, and the first &
            // is stripped below.
            for (Map.Entry<String, String> entry : values.entrySet()) {
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                if (!(key.equalsIgnoreCase("page") || key.equalsIgnoreCase("path"))) {
                    queryString = queryString + "&" + key + "=" + value;
                }
            }
            if (queryString.startsWith("&")) {
                queryString = queryString.substring(1);
            }
            if (!StringUtil.emptyOrNull(queryString)) {
                mUrl = mUrl + "?" + queryString;
            }
            // Mapping runs on the built url. An isCRNURL match is handed to the bus and counts as
            // success; any other mapping replaces the built url.
            String mappingUrl = URLMappingUtil.getMappingUrl(mUrl);
            if (!StringUtil.isEmpty(mappingUrl)) {
                if (CtripURLUtil.isCRNURL(mappingUrl)) {
                    Bus.callData(context, "reactnative/START_CRN_CONTAINER", mappingUrl);
                    return true;
                }
                mUrl = mappingUrl;
            }
            if (StringUtil.emptyOrNull(mUrl)) {
                return false;
            }
            Intent intent = new Intent(FoundationContextHolder.getApplication(), H5Container.class);
            intent.putExtra("load url", mUrl);
            intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
            if (!StringUtil.emptyOrNull(title)) {
                intent.putExtra("url title", title);
            }
            context.startActivity(intent);
            // As in the advanced container, an explicit isAnim takes precedence over
            // disableanimation=yes.
            if (isAnim && (context instanceof Activity)) {
                showAnimFromActivity((Activity) context);
            } else if (disableAnimation(mUrl) && (context instanceof Activity)) {
                ((Activity) context).overridePendingTransition(0, 0);
            }
            closeCurrentPage(mUrl, context);
            return true;
        }
    }

    /**
     * Sends the broadcast without a payload.
     */
    public static void notifyHTML5(Activity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 11337, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            notifyHTML5(activity, null);
        }
    }

    /**
     * Broadcasts the action "update web view" from the activity. When params is given, its JSON
     * text travels as userInfo; a null activity does nothing.
     */
    public static void notifyHTML5(Activity activity, JSONObject params) {
        if (!PatchProxy.proxy(new Object[]{activity, params}, null, changeQuickRedirect, true, 11336, new Class[]{Activity.class, JSONObject.class}, Void.TYPE).isSupported && activity != null) {
            Intent intent = new Intent();
            intent.setAction("update web view");
            if (params != null) {
                intent.putExtra("userInfo", params.toString());
            }
            activity.sendBroadcast(intent);
        }
    }

    /**
     * Only a url that contains webapp/cchat/location after trimming changes: navBarStyle=white is
     * appended with & when a ? is already present, or with ? otherwise. So
     * .../webapp/cchat/location?id=1 becomes ...?id=1&navBarStyle=white. The url is dereferenced,
     * so callers check it for emptiness first.
     */
    public static String urlHandler(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 11360, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (!url.trim().contains("webapp/cchat/location")) {
            return url;
        }
        if (url.contains("?")) {
            return url + "&navBarStyle=white";
        }
        return url + "?navBarStyle=white";
    }

    /**
     * Callers treat true as handled without a launch: openUrl and goToH5PageContainer then return
     * true, and the void launchers return silently.
     */
    public static boolean urlFilter(String url) {
        return false;
    }

    /**
     * Lighter variant for a non-null context: title and pageName are put even when null, with no
     * title fallback from the query, no container lookup and no loading or nav bar extras. A
     * mapped url that isCRNURL accepts goes to the bus, as in the full overload.
     */
    public static void goToH5Container(Context context, String url, String title, String pageName) {
        if (!PatchProxy.proxy(new Object[]{context, url, title, pageName}, null, changeQuickRedirect, true, 11349, new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE).isSupported && !StringUtil.emptyOrNull(url)) {
            String mappingUrl = URLMappingUtil.getMappingUrl(url);
            if (!StringUtil.isEmpty(mappingUrl)) {
                if (CtripURLUtil.isCRNURL(mappingUrl)) {
                    Bus.callData(context, "reactnative/START_CRN_CONTAINER", mappingUrl);
                    return;
                }
                url = mappingUrl;
            }
            url = urlHandler(url);
            if (!urlFilter(url)) {
                Intent intent = new Intent(FoundationContextHolder.getApplication(), H5Container.class);
                intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("load url", url);
                intent.putExtra("url title", title);
                intent.putExtra("page name", pageName);
                context.startActivity(intent);
                if (disableAnimation(url) && (context instanceof Activity)) {
                    ((Activity) context).overridePendingTransition(0, 0);
                }
                closeCurrentPage(url, context);
            }
        }
    }

    /**
     * Empty title and page name, nav bar shown, loading shown.
     */
    public static void goToH5AdvContainer(Context context, String url) {
        if (!PatchProxy.proxy(new Object[]{context, url}, null, changeQuickRedirect, true, 11348, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            goToH5AdvContainer(context, url, "", "", false);
        }
    }

    /**
     * Passes a null pageName.
     */
    public static void goToH5Container(Context context, String url, String title) {
        if (!PatchProxy.proxy(new Object[]{context, url, title}, null, changeQuickRedirect, true, 11350, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            goToH5Container(context, url, title, null);
        }
    }

    /**
     * Loading shown, nav bar shown.
     */
    public static boolean openUrl(Context context, String url, String title) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, url, title}, null, changeQuickRedirect, true, 11358, new Class[]{Context.class, String.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return openUrl(context, url, title, true, false);
    }

    /**
     * Loading shown.
     */
    public static boolean openUrl(Context context, String url, String title, boolean hideNavBar) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, url, title, new Byte(hideNavBar ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 11359, new Class[]{Context.class, String.class, String.class, Boolean.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return openUrl(context, url, title, true, hideNavBar);
    }

    /**
     * Hands raw HTML to H5Container through HTML_DATA_TO_LOAD with loading off. No NEW_TASK flag
     * is set and no argument is checked, so context must be a non-null Activity for startActivity
     * to succeed.
     */
    public static void showHTMLDataInH5Container(Context context, String title, String htmlData) {
        if (!PatchProxy.proxy(new Object[]{context, title, htmlData}, null, changeQuickRedirect, true, 11362, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent(FoundationContextHolder.getApplication(), H5Container.class);
            intent.putExtra("load url", "http://dev-text2show.unused.me");
            intent.putExtra("HTML_DATA_TO_LOAD", htmlData);
            intent.putExtra("show_loading", false);
            if (!StringUtil.emptyOrNull(title)) {
                intent.putExtra("url title", title);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Hands plain text through STRING_DATA_TO_LOAD with loading off; a null context or empty text
     * is ignored. NEW_TASK lets any Context start it.
     */
    public static void showTextInH5Container(Context context, String title, String text) {
        if (!PatchProxy.proxy(new Object[]{context, title, text}, null, changeQuickRedirect, true, 11361, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported && context != null && !StringUtil.emptyOrNull(text)) {
            Intent intent = new Intent(FoundationContextHolder.getApplication(), H5Container.class);
            intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("load url", "http://dev-text2show.unused.me");
            intent.putExtra("STRING_DATA_TO_LOAD", text);
            intent.putExtra("show_loading", false);
            if (!StringUtil.emptyOrNull(title)) {
                intent.putExtra("url title", title);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Reads the boolean AboutHy3Switch from the MyCtripSwitch config category. Returns true when
     * the model is missing or its content is empty, and also when reading the key throws, for
     * example when the key is absent or not a boolean; that exception is logged.
     */
    public static boolean getAboutHy3SwitchConfig() {
        boolean switchStats = true;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11367, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        CtripMobileConfigManager.CtripMobileConfigModel model = CtripMobileConfigManager.getMobileConfigModelByCategory("MyCtripSwitch");
        if (!(model == null || StringUtil.emptyOrNull(model.configContent))) {
            try {
                switchStats = model.configJSON().getBoolean("AboutHy3Switch");
            } catch (Exception exc) {
                LogUtil.e("error in json", exc);
            }
        }
        return switchStats;
    }
}
