/*
 * Turns URL-opening calls into CTUriRequest objects and hands them to a single HandlerCenter that
 * init builds once. The convenience openUri overloads either defer to an installed SwitchHandler
 * or pack their arguments into CTUriRequestParams. They then funnel into openUri(CTUriRequest),
 * which runs the RN register check, the listener hooks and the dispatch. The eight-argument
 * overload can instead send an untrusted http URL to an external ACTION_VIEW intent behind a
 * confirm dialog. All state lives in static fields shared by every caller: the handler center, the
 * global listener and the switch handler.
 */
package ctrip.foundation.crouter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.FoundationFacade;
import ctrip.foundation.crouter.core.CTUriRequest;
import ctrip.foundation.crouter.core.CTUriRequestParams;
import ctrip.foundation.crouter.core.CompleteListener;
import ctrip.foundation.crouter.core.CtripUriHandler;
import ctrip.foundation.crouter.core.HandlerCenter;
import ctrip.foundation.crouter.core.RouterConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Static entry point for routing. init must run before any openUri call; until then every request
 * is reported as error 400.
 */
public class CTRouter {
    /**
     * Robust hot-patch hook: when a loaded patch claims a method, that method's PatchProxy check
     * returns the patch's result and skips the body below it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only by init, from RouterConfig.getListener. The onStart, onSuccess and onError helpers
     * do nothing while it is null.
     */
    private static CompleteListener mGlobalCompleteListener;
    /**
     * Null until the first init with a non-null config. openUri treats null as an uninitialised
     * router.
     */
    private static HandlerCenter handlerCenter;

    /**
     * Initial CTRouter
     *
     * @param config the param of RouterConfig
     */
    public static void init(@NonNull RouterConfig config) {
        if (PatchProxy.proxy(new Object[]{config}, null, changeQuickRedirect, true, 64706, new Class[]{RouterConfig.class}).isSupported) {
            return;
        }
        // Only the first call with a non-null config takes effect. Later calls leave the existing
        // center, listener and interceptor untouched.
        if (handlerCenter == null && config != null) {
            mGlobalCompleteListener = config.getListener();
            handlerCenter = new HandlerCenter();
            // Each map value is the handler's priority. Entries with a null key are skipped, and
            // SortedHandlerList orders the rest so higher priorities are tried first.
            for (Map.Entry<CtripUriHandler, Integer> entry : config.getHandlers().entrySet()) {
                if (entry != null && entry.getKey() != null) {
                    handlerCenter.addHandler(entry.getKey(), entry.getValue());
                }
            }
            // A null interceptor means HandlerCenter.handle walks the handlers itself.
            handlerCenter.setInterceptor(config.getInterceptor());
        }
    }

    public static boolean openUri(Context ctx, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ctx, url}, null, changeQuickRedirect, true, 64707, new Class[]{Context.class, String.class});
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Delegates with an empty title, so this call still goes through the shouldDelegate check
        // of the three-argument overload.
        return openUri(ctx, url, "");
    }


    // Swallows the RN register config url when the facade asks for it to be intercepted
    private static boolean needInterRnReg(CTUriRequest req) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{req}, null, changeQuickRedirect, true, 64712, new Class[]{CTUriRequest.class});
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // All of these must hold: the config flag is on, the URL is non-empty, and the fixed path
        // fragment appears anywhere in the URL. Because the test uses contains, the fragment also
        // matches inside a query string.
        if (FoundationFacade.getConfig().shouldInterceptRnRegister() && req != null && !TextUtils.isEmpty(req.getUrl())
                && req.getUrl().contains("/rn_register/_crn_config")) {
            // The config is notified with a null argument. The caller then returns false without
            // calling onStart or any other listener hook.
            FoundationFacade.getConfig().onRnRegisterIntercepted(null);
            return true;
        }
        return false;
    }

    /**
     * Forwards to the global listener only when one is set. onStart and onSuccess below follow the
     * same pattern.
     */
    private static void onError(CTUriRequest request, int errorCode) {
        if (PatchProxy.proxy(new Object[]{request, errorCode}, null, changeQuickRedirect, true, 64715, new Class[]{CTUriRequest.class, int.class}).isSupported) {
            return;
        }
        if (mGlobalCompleteListener != null) {
            mGlobalCompleteListener.onError(request, errorCode);
        }
    }

    private static void onStart(CTUriRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 64713, new Class[]{CTUriRequest.class}).isSupported) {
            return;
        }
        if (mGlobalCompleteListener != null) {
            mGlobalCompleteListener.onStart(request);
        }
    }

    private static void onSuccess(CTUriRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 64714, new Class[]{CTUriRequest.class}).isSupported) {
            return;
        }
        if (mGlobalCompleteListener != null) {
            mGlobalCompleteListener.onSuccess(request);
        }
    }

    /**
     * Handles the leave-the-app case before normal routing. With isJumpWebview set, a URL starting
     * with http that the config does not trust goes to an ACTION_VIEW intent behind a confirm
     * dialog. Everything else falls through to the seven-argument overload.
     */
    public static boolean openUri(final Context ctx, String url, String title, String extendInfo, boolean hideNav, boolean showLoading, String loadingStr, boolean isJumpWebview) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ctx, url, title, extendInfo, new Byte(hideNav ? (byte) 1 : (byte) 0), new Byte(showLoading ? (byte) 1 : (byte) 0), loadingStr, new Byte(isJumpWebview ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 64708, new Class[]{Context.class, String.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE, String.class, Boolean.TYPE});
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // isJumpWebview is checked first, so when it is false the URL is never inspected here. A
        // null FoundationFacade config also skips the dialog path.
        if (isJumpWebview && (url.startsWith("http")) && FoundationFacade.getConfig() != null && !FoundationFacade.getConfig().isTrustedUrl(url)) {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            Map<String, String> params = new HashMap<>();
            params.put("ijaakey", "");
            params.put("appName", "浏览器");
            // The dialog decides the outcome: the intent starts only from onPositiveClick, and
            // onNegativeClick does nothing.
            FoundationFacade.getConfig().showJumpConfirmDialog(ctx, intent, params, new FoundationFacade.DialogClickListener() {
                @Override
                public void onPositiveClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64716, new Class[0]).isSupported) {
                        return;
                    }
                    // ctx is captured from the outer call. A null context means nothing is
                    // launched, even after a positive click.
                    if (ctx != null) {
                        ctx.startActivity(intent);
                    }
                }

                @Override
                public void onNegativeClick() {
                }
            });

            // Returns true as soon as the dialog is requested, before the user answers. No
            // listener hook or handler dispatch runs.
            return true;
        }
        // Trusted, non-http or non-webview URLs take the normal route, where the SwitchHandler
        // isEnabled check applies.
        return  openUri(ctx, url, title, extendInfo, hideNav, showLoading, loadingStr);
    }

    /**
     * Optional delegate installed by setSwitchHandler. While it is null, every overload builds a
     * CTUriRequest itself.
     */
    private static SwitchHandler switchHandler;

    /**
     * Lets another router take over the convenience overloads. The three-argument form consults
     * shouldDelegate and the seven-argument form consults isEnabled, so the two switches act
     * independently.
     */
    public interface SwitchHandler {

        boolean shouldDelegate();
        boolean isEnabled();

        boolean openUriWithTitle(Context ctx, String url, String title);
        boolean openUriWithParams(Context ctx, String url, String title, String extendInfo, boolean hideNav, boolean showLoading, String loadingStr);
    }

    /**
     * @param switchHandler handler delegate functions
     */
    public static void setSwitchHandler(SwitchHandler switchHandler) {
        CTRouter.switchHandler = switchHandler;
    }


    public static boolean openUri(Context ctx, String url, String title) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ctx, url, title}, null, changeQuickRedirect, true, 64709, new Class[]{Context.class, String.class, String.class});
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // When delegating, the delegate's result is returned as is. No RN check, listener hook or
        // HandlerCenter dispatch runs here.
        if (switchHandler != null && switchHandler.shouldDelegate()) {
            return switchHandler.openUriWithTitle(ctx, url, title);
        }
        // Only the title is set; the other fields keep CTUriRequestParams defaults. URL mapping
        // stays enabled because the builder defaults it to true.
        CTUriRequestParams params = new CTUriRequestParams();
        params.setTitle(title);
        return openUri(new CTUriRequest.Builder().
                context(ctx).
                url(url).
                params(params).build());
    }

    /**
     * pageshow becomes the page name and loadingTitle becomes the loading tips on the request
     * parameters.
     */
    public static boolean openUri(final Context ctx, String url, String title, String pageshow, boolean isHideNavigationBar, boolean isShowLoading, String loadingTitle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ctx, url, title, pageshow, new Byte(isHideNavigationBar ? (byte) 1 : (byte) 0), new Byte(isShowLoading ? (byte) 1 : (byte) 0), loadingTitle}, null, changeQuickRedirect, true, 64710, new Class[]{Context.class, String.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE, String.class});
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Checks isEnabled, not shouldDelegate. A delegate can therefore take this overload while
        // leaving the title-only one to the router.
        if (switchHandler != null && switchHandler.isEnabled()) {
            return switchHandler.openUriWithParams(ctx, url, title, pageshow, isHideNavigationBar, isShowLoading, loadingTitle);
        }

        CTUriRequestParams params = new CTUriRequestParams();
        params.setTitle(title);
        params.setPageName(pageshow);
        params.setHideNav(isHideNavigationBar);
        params.setShowLoading(isShowLoading);
        params.setLoadingTips(loadingTitle);
        return openUri(new CTUriRequest.Builder().
                context(ctx).
                url(url).
                params(params).build());

    }

    /**
     * The steps run in this order: RN register interception, then onStart, then dispatch, then
     * onSuccess or onError. Code 400 means a null request, an uninitialised router, or an empty
     * URI. Code 404 means no handler accepted the request. After a 400 the method returns false
     * at once, so no 404 follows. A null request is passed to the listener
     * hooks as is.
     */
    public static boolean openUri(CTUriRequest ctUriRequest) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ctUriRequest}, null, changeQuickRedirect, true, 64711, new Class[]{CTUriRequest.class});
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Checked before onStart, so a swallowed RN register request produces no listener
        // callbacks at all.
        if (needInterRnReg(ctUriRequest)) {
            return false;
        }
        boolean handled = false;
        onStart(ctUriRequest);
        // isUriEmpty is false when a webview show text exists. A request with no URL but with such
        // text still reaches the handlers.
        if (ctUriRequest == null || handlerCenter == null || ctUriRequest.isUriEmpty()) {
            onError(ctUriRequest, 400);
            return false;
        } else {
            // True only if the interceptor, or the first handler in priority order that accepts
            // the request, reports it handled. An empty handler list yields false and thus 404.
            handled = handlerCenter.handle(ctUriRequest);
        }

        if (handled) {
            onSuccess(ctUriRequest);
        } else {
            onError(ctUriRequest, 404);
        }
        return handled;
    }

}
