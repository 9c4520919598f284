/*
 * Opens chat-related links through the host's URL helper. Each openUrl overload packs its
 * arguments into a ChatUrlParams, setting only the flags it takes, and hands it to
 * openUrlWithParams. That method first schedules a trace event for a non-empty url on the network
 * thread, then returns the helper's result. Because the trace runs on another thread, it may be
 * recorded before or after the page opens, and it never affects the return value.
 */
package ctrip.android.imkit.dependent;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imbridge.model.url.ChatUrlParams;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;

import java.util.HashMap;

public class ChatH5Util {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Records the opened url under the "o_implus_openUrl" trace with a single "jumpUrl" entry. The
     * map is built and logged on the network thread instead of the caller's thread.
     */
    private static void logAllFAQ(final String url) {
        if (PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 37714, new Class[]{String.class}).isSupported) {
            return;
        }
        ThreadUtils.runOnNetwork(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37715, new Class[0]).isSupported) {
                    return;
                }
                HashMap hashMap = new HashMap();
                // url is captured as a final from the enclosing call, so the logged value is the
                // one passed when the task was scheduled.
                hashMap.put("jumpUrl", url);
                IMActionLogUtil.logTrace("o_implus_openUrl", hashMap);
            }
        });
    }

    public static boolean openUrl(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, null, changeQuickRedirect, true, 37707, new Class[]{Context.class, String.class});
        // Shortest form, with no source and default flags. It is the same as
        // openUrlWithParams(context, new ChatUrlParams(url, null)).
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : openUrlWithParams(context, new ChatUrlParams(url, null));
    }

    public static boolean openUrlWithParams(Context context, ChatUrlParams chatUrlParams) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, chatUrlParams}, null, changeQuickRedirect, true, 37713, new Class[]{Context.class, ChatUrlParams.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Logging is skipped for null params or an empty url. The call below still reaches the
        // helper with that same value, null included, so what happens next is up to the helper.
        if (!(chatUrlParams == null || TextUtils.isEmpty(chatUrlParams.url))) {
            logAllFAQ(chatUrlParams.url);
        }
        // The helper's boolean is passed back unchanged through every overload to its caller.
        return CTIMHelperHolder.getUrlHelper().openUrl(context, chatUrlParams);
    }

    public static boolean openUrl(Context context, String url, boolean needPop) {
        // Each boolean is boxed as a Byte of 1 or 0 for PatchProxy, matching the Boolean.TYPE
        // entry in the class array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url, new Byte(needPop ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 37708, new Class[]{Context.class, String.class, Boolean.TYPE});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        ChatUrlParams chatUrlParams = new ChatUrlParams(url, null);
        // Only needPop is changed here. Source stays null and the other flags keep the
        // ChatUrlParams defaults.
        chatUrlParams.needPop = needPop;
        return openUrlWithParams(context, chatUrlParams);
    }

    public static boolean openUrl(Context context, String url, String source) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url, source}, null, changeQuickRedirect, true, 37709, new Class[]{Context.class, String.class, String.class});
        // Like the two-argument form, except the source string is kept in the params.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : openUrlWithParams(context, new ChatUrlParams(url, source));
    }

    public static boolean openUrl(Context context, String url, String source, boolean isHideNavBar) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url, source, new Byte(isHideNavBar ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 37710, new Class[]{Context.class, String.class, String.class, Boolean.TYPE});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        ChatUrlParams chatUrlParams = new ChatUrlParams(url, source);
        chatUrlParams.isHideNavBar = isHideNavBar;
        return openUrlWithParams(context, chatUrlParams);
    }

    public static boolean openUrl(Context context, String url, String source, boolean isHideNavBar, boolean showLoading) {
        Object[] objArr = {context, url, source, new Byte(isHideNavBar ? (byte) 1 : (byte) 0), new Byte(showLoading ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 37711, new Class[]{Context.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        ChatUrlParams chatUrlParams = new ChatUrlParams(url, source);
        // Both flags are copied as given. For example, (ctx, url, src, true, false) hides the nav
        // bar and leaves showLoading false.
        chatUrlParams.isHideNavBar = isHideNavBar;
        chatUrlParams.showLoading = showLoading;
        return openUrlWithParams(context, chatUrlParams);
    }

    public static boolean openUrl(Context context, String url, String source, boolean isHideNavBar, boolean showLoading, boolean needPop) {
        Object[] objArr = {context, url, source, new Byte(isHideNavBar ? (byte) 1 : (byte) 0), new Byte(showLoading ? (byte) 1 : (byte) 0), new Byte(needPop ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 37712, new Class[]{Context.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        ChatUrlParams chatUrlParams = new ChatUrlParams(url, source);
        chatUrlParams.isHideNavBar = isHideNavBar;
        chatUrlParams.showLoading = showLoading;
        // This is the full form, so every flag is caller-chosen. For example, (ctx, url, src,
        // true, false, true) hides the nav bar, skips loading and sets needPop.
        chatUrlParams.needPop = needPop;
        return openUrlWithParams(context, chatUrlParams);
    }
}
