package app.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.bus.Bus;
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

/**
 * H5 容器启动入口统一管理
 */
public class H5Launcher {

    /**
     * Every PatchProxy.proxy call in this class reads this static field. When it is set and
     * PatchProxy reports the call as supported, the proxy result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * description 是否请求关闭当前页
     * request close current page
     * <p>
     *     当前进行h5跳转中，如果发现url中存在 closecurrentpage=yes 关闭当前页面
     * </p>
     * @param url h5容器的url得
     * @param context The context in which the websource is to be opened
     *                <p>
     *                使用H5容器的Context对象
     */
    public static void closePageIfRequested(String url, Context context) {
        // AppMethodBeat.i and AppMethodBeat.o take the same id and must pair on every exit path,
        // so each early return calls o first.
        AppMethodBeat.i(1842);
        // The Object[] and Class[] must match this method's parameters in order and type. Booleans
        // are boxed as Byte 1 or 0 against Boolean.TYPE.
        if (PatchProxy.proxy(new Object[]{url, context}, null, changeQuickRedirect, true, 20763, new Class[]{String.class, Context.class}).isSupported) {
            AppMethodBeat.o(1842);
            return;
        }
        try {
            // Only an Activity context can be finished. The match ignores case and looks at the
            // whole url, and any exception is swallowed.
            if (context != null && (context instanceof Activity) && !StringUtil.emptyOrNull(url) && url.toLowerCase().contains("closecurrentpage=yes")) {
                Activity mActivity = (Activity) context;
                // This avoids calling finish again on a page that is already closing.
                if (!mActivity.isFinishing()) {
                    ((Activity) context).finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(1842);
    }

    /**
     * description 是否关闭动画
     * disable animation
     * <p>
     *     判断是否中url中包含 disableanimation=yes
     * </p>
     * @param url h5容器的url串地址
     */
    public static boolean isAnimationDisabled(String url) {
        AppMethodBeat.i(1840);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 20761, new Class[]{String.class});
        if (result.isSupported) {
            boolean booleanValue = ((Boolean) result.result).booleanValue();
            AppMethodBeat.o(1840);
            return booleanValue;
        }
        // A null or empty url gives false. Otherwise this is true when "disableanimation=yes"
        // appears anywhere in the url, ignoring case.
        boolean disabled = (StringUtil.isEmpty(url) || !url.toLowerCase().contains("disableanimation=yes")) ? false : true;
        AppMethodBeat.o(1840);
        return disabled;
    }

    private static void startBuContainer(Context context, String target, String url, String urlTitle, boolean isShowLoading, boolean isHideNavigationBar, String loadingTips) {
        AppMethodBeat.i(1843);
        if (PatchProxy.proxy(new Object[]{context, target, url, urlTitle, new Byte(isShowLoading ? (byte) 1 : (byte) 0), new Byte(isHideNavigationBar ? (byte) 1 : (byte) 0), loadingTips}, null, changeQuickRedirect, true, 20764, new Class[]{Context.class, String.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE, String.class}).isSupported) {
            AppMethodBeat.o(1843);
            return;
        }
        // The extras use the same keys as the H5 containers, so the business container reads the
        // same load url, title and flags.
        if (!StringUtil.isEmpty(target) && context != null) {
            Intent intent = new Intent();
            intent.putExtra("load url", url);
            intent.putExtra("url title", urlTitle);
            intent.putExtra("show_loading", isShowLoading);
            intent.putExtra("hide nav bar flag", isHideNavigationBar);
            intent.putExtra("LOADING_TIPS", loadingTips);
            // The flag is needed when the context is not an Activity, such as the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClassName(context, target);
            try {
                context.startActivity(intent);
                if (isAnimationDisabled(url) && (context instanceof Activity)) {
                    ((Activity) context).overridePendingTransition(0, 0);
                }
                closePageIfRequested(url, context);
            } catch (Exception e) {
                // startActivity failures, such as a target class that is not declared, are logged
                // only. The current page is then not closed.
                LogUtil.d("CtripH5Manager", "goToBuNewContainer error:" + e.getMessage());
            }
        }
        AppMethodBeat.o(1843);
    }

    public static void openH5Page(Context context, String url, String urlTitle, String sourceName, boolean hideNavBar) {
        AppMethodBeat.i(1817);
        if (PatchProxy.proxy(new Object[]{context, url, urlTitle, sourceName, new Byte(hideNavBar ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 20738, new Class[]{Context.class, String.class, String.class, String.class, Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(1817);
            return;
        }
        // This is a plain open: the loading view shows and there is no fade.
        openH5PreRenderPage(context, url, urlTitle, sourceName, hideNavBar, true, false);
        AppMethodBeat.o(1817);
    }

    public static void openH5PreRenderPage(Context context, String url, String urlTitle, String sourceName, boolean hideNavBar, boolean showLoading, boolean jumpFade) {
        AppMethodBeat.i(1819);
        Object[] objectArr = new Object[7];
        objectArr[0] = context;
        objectArr[1] = url;
        objectArr[2] = urlTitle;
        objectArr[3] = sourceName;
        objectArr[4] = new Byte(hideNavBar ? (byte) 1 : (byte) 0);
        objectArr[5] = new Byte(showLoading ? (byte) 1 : (byte) 0);
        objectArr[6] = new Byte(jumpFade ? (byte) 1 : (byte) 0);
        // A null context or empty url returns silently, and nothing is started.
        if (PatchProxy.proxy(objectArr, null, changeQuickRedirect, true, 20740, new Class[]{Context.class, String.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}).isSupported || context == null || StringUtil.emptyOrNull(url)) {
            AppMethodBeat.o(1819);
            return;
        }
        String loadUrl = appendNavBarStyle(url);
        if (isBlocked(loadUrl)) {
            AppMethodBeat.o(1819);
            return;
        }
        // The intent targets the application context, but it is started from the caller's context.
        // That context still decides whether the transition overrides below apply.
        Intent intent = new Intent(FoundationContextHolder.getApplication(), H5PreRender.class);
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("load url", loadUrl);
        intent.putExtra("page name", sourceName);
        intent.putExtra("show_loading", showLoading);
        intent.putExtra("hide nav bar flag", hideNavBar);
        Uri uri = Uri.parse(loadUrl);
        HashMap<String, String> map = CtripURLUtil.getValueMap(uri);
        // An explicit title wins. Otherwise the url's title= query value is used, and if that is
        // also empty, no title extra is put.
        if (StringUtil.emptyOrNull(urlTitle)) {
            urlTitle = map.get("title");
        }
        if (!StringUtil.emptyOrNull(urlTitle)) {
            intent.putExtra("url title", urlTitle);
        }
        // This parameter is only logged and has no effect on the launch.
        String disableOverHttp = map.get("disable_sotp_over_http");
        if (!StringUtil.emptyOrNull(disableOverHttp)) {
            LogUtil.d("disable_sotp_over_http", "disable_sotp_over_http=" + disableOverHttp);
        }
        // A fade applies only when both jumpFade is set and the context is an Activity. Otherwise
        // a url that disables animation gets no transition, and every other url gets the default
        // transition.
        if (!jumpFade || !(context instanceof Activity)) {
            if (isAnimationDisabled(loadUrl) && (context instanceof Activity)) {
                if (context instanceof CtripBaseActivity) {
                    final CtripBaseActivity currActivity = (CtripBaseActivity) context;
                    // This is set before startActivity so the base activity's own default
                    // animation is ignored for this launch.
                    currActivity.ignoreDefaultAnim(true);
                }
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(0, 0);
            } else {
                context.startActivity(intent);
            }
        } else {
            context.startActivity(intent);
            applyFadeTransition((Activity) context);
        }
        // The current page is closed only after the new page has started and its transition is
        // set. Closing it earlier would apply the transition to the finish instead.
        closePageIfRequested(loadUrl, context);
        AppMethodBeat.o(1819);
    }

    public static void openWebPage(Context context, String urlString, String urlTitle) {
        AppMethodBeat.i(1827);
        if (PatchProxy.proxy(new Object[]{context, urlString, urlTitle}, null, changeQuickRedirect, true, 20748, new Class[]{Context.class, String.class, String.class}).isSupported) {
            AppMethodBeat.o(1827);
            return;
        }
        openH5Container(context, urlString, urlTitle, null);
        AppMethodBeat.o(1827);
    }

    public static void openH5Container(Context context, String urlString, String title, String pageName) {
        AppMethodBeat.i(1826);
        if (PatchProxy.proxy(new Object[]{context, urlString, title, pageName}, null, changeQuickRedirect, true, 20747, new Class[]{Context.class, String.class, String.class, String.class}).isSupported) {
            AppMethodBeat.o(1826);
            return;
        }
        if (!StringUtil.emptyOrNull(urlString)) {
            // A mapped url replaces the original. If it is a CRN url, it goes to the React Native
            // container through Bus, and no animation or close handling runs.
            String mappingUrl = URLMappingUtil.getMappingUrl(urlString);
            if (!StringUtil.isEmpty(mappingUrl)) {
                if (CtripURLUtil.isCRNURL(mappingUrl)) {
                    Bus.callData(context, "reactnative/START_CRN_CONTAINER", mappingUrl);
                    AppMethodBeat.o(1826);
                    return;
                }
                urlString = mappingUrl;
            }
            String loadUrl = appendNavBarStyle(urlString);
            if (isBlocked(loadUrl)) {
                AppMethodBeat.o(1826);
                return;
            }
            Intent intent = new Intent(FoundationContextHolder.getApplication(), H5Container.class);
            intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("load url", loadUrl);
            intent.putExtra("url title", title);
            intent.putExtra("page name", pageName);
            context.startActivity(intent);
            if (isAnimationDisabled(loadUrl) && (context instanceof Activity)) {
                ((Activity) context).overridePendingTransition(0, 0);
            }
            closePageIfRequested(loadUrl, context);
        }
        AppMethodBeat.o(1826);
    }

    public static void openUrlWithLoading(Context context, String url, String urlTitle, String sourceName, boolean hideNavBar, boolean mShowLoading, String loadingTips) {
        AppMethodBeat.i(1822);
        Object[] objectArr = new Object[7];
        objectArr[0] = context;
        objectArr[1] = url;
        objectArr[2] = urlTitle;
        objectArr[3] = sourceName;
        objectArr[4] = new Byte(hideNavBar ? (byte) 1 : (byte) 0);
        objectArr[5] = new Byte(mShowLoading ? (byte) 1 : (byte) 0);
        objectArr[6] = loadingTips;
        if (PatchProxy.proxy(objectArr, null, changeQuickRedirect, true, 20743, new Class[]{Context.class, String.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE, String.class}).isSupported) {
            AppMethodBeat.o(1822);
            return;
        }
        // This behaves the same as openUrlInContainer with no fade.
        openUrlInContainer(context, url, urlTitle, sourceName, hideNavBar, mShowLoading, false, loadingTips);
        AppMethodBeat.o(1822);
    }

    public static void openUrlInContainer(Context context, String url, String urlTitle, String sourceName, boolean hideNavBar, boolean mShowLoading, boolean mJumpFade, String loadingTips) {
        String loadUrl;
        AppMethodBeat.i(1823);
        Object[] objectArr = new Object[8];
        objectArr[0] = context;
        objectArr[1] = url;
        objectArr[2] = urlTitle;
        objectArr[3] = sourceName;
        objectArr[4] = new Byte(hideNavBar ? (byte) 1 : (byte) 0);
        objectArr[5] = new Byte(mShowLoading ? (byte) 1 : (byte) 0);
        objectArr[6] = new Byte(mJumpFade ? (byte) 1 : (byte) 0);
        objectArr[7] = loadingTips;
        if (PatchProxy.proxy(objectArr, null, changeQuickRedirect, true, 20744, new Class[]{Context.class, String.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, String.class}).isSupported || context == null || StringUtil.emptyOrNull(url)) {
            AppMethodBeat.o(1823);
            return;
        }
        String mappingUrl = URLMappingUtil.getMappingUrl(url);
        if (!StringUtil.isEmpty(mappingUrl)) {
            if (CtripURLUtil.isCRNURL(mappingUrl)) {
                Bus.callData(context, "reactnative/START_CRN_CONTAINER", mappingUrl);
                AppMethodBeat.o(1823);
                return;
            }
            loadUrl = mappingUrl;
        } else {
            loadUrl = url;
        }
        String loadUrl2 = appendNavBarStyle(loadUrl);
        if (isBlocked(loadUrl2)) {
            AppMethodBeat.o(1823);
            return;
        }
        Intent intent = new Intent(FoundationContextHolder.getApplication(), H5Container.class);
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("load url", loadUrl2);
        intent.putExtra("show_loading", mShowLoading);
        intent.putExtra("page name", sourceName);
        intent.putExtra("hide nav bar flag", hideNavBar);
        intent.putExtra("LOADING_TIPS", loadingTips);
        Uri uri = Uri.parse(loadUrl2);
        HashMap<String, String> params = CtripURLUtil.getValueMap(uri);
        if (StringUtil.emptyOrNull(urlTitle)) {
            urlTitle = params.get("title");
        }
        // With a container= parameter and a map present, the target class is looked up by module
        // name. startBuContainer starts nothing when that target is empty, and the H5Container
        // intent built above is then dropped.
        String module = params.get("container");
        if (!StringUtil.isEmpty(module) && containerClassMap != null) {
            startBuContainer(context, containerClassMap.get(module), loadUrl2, urlTitle, mShowLoading, hideNavBar, loadingTips);
            AppMethodBeat.o(1823);
            return;
        }
        if (!StringUtil.emptyOrNull(urlTitle)) {
            intent.putExtra("url title", urlTitle);
        }
        context.startActivity(intent);
        // A disabled animation wins over mJumpFade.
        if (isAnimationDisabled(loadUrl2) && (context instanceof Activity)) {
            ((Activity) context).overridePendingTransition(0, 0);
        } else if (mJumpFade && (context instanceof Activity)) {
            applyFadeTransition((Activity) context);
        }
        closePageIfRequested(loadUrl2, context);
        AppMethodBeat.o(1823);
    }

    public static void openHybridPage(Context context, String path, String title, boolean hideNavBar, boolean mShowLoading, boolean mJumpFade) {
        AppMethodBeat.i(1831);
        if (PatchProxy.proxy(new Object[]{context, path, title, new Byte(hideNavBar ? (byte) 1 : (byte) 0), new Byte(mShowLoading ? (byte) 1 : (byte) 0), new Byte(mJumpFade ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 20752, new Class[]{Context.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}).isSupported || context == null || StringUtil.emptyOrNull(path)) {
            AppMethodBeat.o(1831);
            return;
        }
        // path is appended to the hybrid module base, so it is expected to start with "/" as
        // routed from dispatchOpenUrl. The source name and loading tips are empty.
        openUrlInContainer(context, H5URL.getHybridModuleURL(null) + path, title, "", hideNavBar, mShowLoading, mJumpFade, "");
        AppMethodBeat.o(1831);
    }

    public static boolean tryOpenUrl(Context context, String url, String title) {
        AppMethodBeat.i(1835);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url, title}, null, changeQuickRedirect, true, 20756, new Class[]{Context.class, String.class, String.class});
        if (result.isSupported) {
            boolean booleanValue = ((Boolean) result.result).booleanValue();
            AppMethodBeat.o(1835);
            return booleanValue;
        }
        // The defaults are showLoading true and hideNavBar false.
        boolean opened = tryOpenUrlFlags(context, url, title, true, false);
        AppMethodBeat.o(1835);
        return opened;
    }

    public static boolean tryOpenUrlAnimated(Context context, String url, String title, boolean hideNavBar) {
        AppMethodBeat.i(1836);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url, title, new Byte(hideNavBar ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 20757, new Class[]{Context.class, String.class, String.class, Boolean.TYPE});
        if (result.isSupported) {
            boolean booleanValue = ((Boolean) result.result).booleanValue();
            AppMethodBeat.o(1836);
            return booleanValue;
        }
        // applyFadeTransition is false on this path, so a fade happens only when the url asks for
        // jumpanimation=fade.
        boolean opened = tryOpenUrlFlags(context, url, title, true, hideNavBar);
        AppMethodBeat.o(1836);
        return opened;
    }

    public static boolean tryOpenUrlFlags(Context context, String url, String title, boolean showLoading, boolean hideNavBar) {
        AppMethodBeat.i(1832);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url, title, new Byte(showLoading ? (byte) 1 : (byte) 0), new Byte(hideNavBar ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 20753, new Class[]{Context.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE});
        if (result.isSupported) {
            boolean booleanValue = ((Boolean) result.result).booleanValue();
            AppMethodBeat.o(1832);
            return booleanValue;
        }
        boolean opened = tryOpenUrlWithSource(context, url, title, showLoading, hideNavBar, null);
        AppMethodBeat.o(1832);
        return opened;
    }

    public static boolean tryOpenUrlWithSource(Context context, String url, String title, boolean showLoading, boolean hideNavBar, String source) {
        AppMethodBeat.i(1833);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url, title, new Byte(showLoading ? (byte) 1 : (byte) 0), new Byte(hideNavBar ? (byte) 1 : (byte) 0), source}, null, changeQuickRedirect, true, 20754, new Class[]{Context.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE, String.class});
        if (result.isSupported) {
            boolean booleanValue = ((Boolean) result.result).booleanValue();
            AppMethodBeat.o(1833);
            return booleanValue;
        }
        boolean opened = dispatchOpenUrl(context, url, title, showLoading, hideNavBar, false, source);
        AppMethodBeat.o(1833);
        return opened;
    }

    public static boolean dispatchOpenUrl(Context context, String url, String title, boolean show_loading, boolean hide_nav_bar, boolean applyFadeTransition, String source) {
        String loadUrl;
        AppMethodBeat.i(1834);
        Object[] objectArr = new Object[7];
        objectArr[0] = context;
        objectArr[1] = url;
        objectArr[2] = title;
        objectArr[3] = new Byte(show_loading ? (byte) 1 : (byte) 0);
        objectArr[4] = new Byte(hide_nav_bar ? (byte) 1 : (byte) 0);
        objectArr[5] = new Byte(applyFadeTransition ? (byte) 1 : (byte) 0);
        objectArr[6] = source;
        PatchProxyResult result = PatchProxy.proxy(objectArr, null, changeQuickRedirect, true, 20755, new Class[]{Context.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, String.class});
        if (result.isSupported) {
            boolean booleanValue = ((Boolean) result.result).booleanValue();
            AppMethodBeat.o(1834);
            return booleanValue;
        } else if (StringUtil.emptyOrNull(url)) {
            AppMethodBeat.o(1834);
            return false;
        } else {
            String mappingUrl = URLMappingUtil.getMappingUrl(url);
            if (!StringUtil.isEmpty(mappingUrl)) {
                // Only a mapped url is trimmed. The caller's own url is used exactly as given.
                loadUrl = StringUtil.trim(mappingUrl);
            } else {
                loadUrl = url;
            }
            String loadUrl2 = appendNavBarStyle(loadUrl);
            // A blocked url counts as handled, so the caller gets true. isBlocked currently
            // returns false for every url.
            if (isBlocked(loadUrl2)) {
                AppMethodBeat.o(1834);
                return true;
            }
            Uri uri = Uri.parse(loadUrl2);
            String loadUrlLowerCase = loadUrl2.toLowerCase();
            // 淡入淡出：url 要求或调用方要求，且 url 未关闭动画
            boolean jumpFade = false;
            // && binds tighter than ||, so this reads (uri != null && url asks for
            // jumpanimation=fade) || caller passed applyFadeTransition. The url check ignores
            // case, because the lowercased copy is tested.
            if (uri != null && loadUrlLowerCase.contains("jumpanimation=fade") || applyFadeTransition) {
                jumpFade = true;
            }
            if (jumpFade) {
                // The url can veto fade even when the caller asked for it. For example,
                // "…?jumpAnimation=fade&disableAnimation=YES" ends with jumpFade false.
                jumpFade = loadUrlLowerCase.contains("disableanimation=yes") ^ true;
            }
            boolean _res = false;
            // This branch is taken only when the url has a container= parameter and the map is
            // present. Every other url goes on to the CRN and web branches below.
            if (uri != null && loadUrl2.contains("container") && containerClassMap != null && !StringUtil.isEmpty(CtripURLUtil.getValueMap(uri).get("container"))) {
                HashMap<String, String> params = CtripURLUtil.getValueMap(uri);
                String module = params.get("container");
                if (!StringUtil.isEmpty(module) && containerClassMap != null) {
                    startBuContainer(context, containerClassMap.get(module), loadUrl2, title, show_loading, hide_nav_bar, "");
                    AppMethodBeat.o(1834);
                    return true;
                }
            } else if (CtripURLUtil.isCRNURL(loadUrl2)) {
                Object _crn_data = Bus.callData(context, "reactnative/START_CRN_CONTAINER", loadUrl2, source);
                if (context instanceof Activity) {
                    if (jumpFade) {
                        applyFadeTransition((Activity) context);
                    }
                }
                // A null or non-Boolean result from Bus counts as not opened.
                if (_crn_data != null && (_crn_data instanceof Boolean)) {
                    _res = ((Boolean) _crn_data).booleanValue();
                }
            } else if (!loadUrlLowerCase.startsWith("ctrip://")) {
                if (uri == null || !loadUrlLowerCase.startsWith("http") || StringUtil.emptyOrNull(uri.getPath()) || !uri.getPath().endsWith(".pdf")) {
                    if (loadUrlLowerCase.startsWith("http")) {
                        if (context != null) {
                            openH5PreRenderPage(context, loadUrl2, title, "", hide_nav_bar, show_loading, jumpFade);
                            _res = true;
                        }
                    } else if (loadUrlLowerCase.startsWith("/")) {
                        if (context != null) {
                            openHybridPage(context, loadUrl2, title, hide_nav_bar, show_loading, jumpFade);
                            _res = true;
                        }
                    } else if (loadUrl2.startsWith("weixin")) {
                        // A url starting with weixin counts as opened, but no activity is started
                        // here.
                        _res = true;
                    }
                } else if (context != null) {
                    // The pdf page opens with an empty title, so openH5PreRenderPage falls back to
                    // the url's own title= parameter. The caller's title is not used here.
                    openH5Page(context, loadUrl2, "", "", false);
                    _res = true;
                }
            }
            // This trace is written for every url that reaches dispatch. It is not written for an
            // empty url, a blocked url, or a launched business container. success is 1 or 0.
            HashMap<String, Object> extMap = new HashMap<>();
            extMap.put("url", loadUrl2);
            extMap.put("success", _res ? 1 : 0);
            UBTLogUtil.logDevTrace("o_open_url", extMap);
            AppMethodBeat.o(1834);
            return _res;
        }
    }

    private static void applyFadeTransition(Activity activity) {
        AppMethodBeat.i(1841);
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 20762, new Class[]{Activity.class}).isSupported) {
            AppMethodBeat.o(1841);
            return;
        }
        activity.overridePendingTransition(R.anim.common_anim_home_alpha_in, R.anim.common_anim_home_alpha_out);
        AppMethodBeat.o(1841);
    }

    /**
     * description 是否阻断h5跳转，当前始终不阻断
     * @param url h5地址
     */
    public static boolean isBlocked(String url) {
        return false;
    }

    public static String appendNavBarStyle(String url) {
        String wholeUrl;
        AppMethodBeat.i(1837);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 20758, new Class[]{String.class});
        if (result.isSupported) {
            String proxied = (String) result.result;
            AppMethodBeat.o(1837);
            return proxied;
        }
        // url must not be null, so callers check for emptiness first. For example,
        // "…/webapp/cchat/location" becomes "…/webapp/cchat/location?navBarStyle=white", and
        // "…location?a=1" becomes "…location?a=1&navBarStyle=white".
        if (!url.trim().contains("webapp/cchat/location")) {
            wholeUrl = url;
        } else if (url.contains("?")) {
            wholeUrl = url + "&navBarStyle=white";
        } else {
            wholeUrl = url + "?navBarStyle=white";
        }
        AppMethodBeat.o(1837);
        return wholeUrl;
    }

    // url 中 container 参数到业务容器类名的映射，未配置时为 null
    private static final HashMap<String, String> containerClassMap = null;
}
