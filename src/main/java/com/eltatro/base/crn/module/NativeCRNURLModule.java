/*
 * Bridges React Native URL calls to Android navigation: openURL opens mailto: links in a mail app
 * and sends other URLs to H5Launcher, openURLWithDefaultBrowser fires a plain ACTION_VIEW intent,
 * and openURLWithPreloadKey routes to a CRN page through Router. openURLWithCallback opens a URL
 * and leaves its JS callback on the current CRN activity. onEvent answers a ToggleUrlCallbackEvent
 * by calling back with the shared H5Global.h5WebViewCallbackString. The module listens on
 * CtripEventBus from construction until onCatalystInstanceDestroy, which also clears the
 * activity's stored callback.
 */
package com.eltatro.base.crn.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.router.Router;
import com.facebook.fbreact.specs.NativeURLSpec;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.module.annotations.ReactModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.reactnative.CRNBaseActivity;
import ctrip.android.reactnative.events.ToggleUrlCallbackEvent;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.preloadv2.CRNBaseActivityV2;
import ctrip.android.view.h5.util.H5Global;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.ProguardKeep;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import org.greenrobot.eventbus.Subscribe;

import app.h5.H5Launcher;

@ReactModule(name = NativeCRNURLModule.NAME)
public class NativeCRNURLModule extends NativeURLSpec {

    /**
     * JS code reaches this module under this name, and getName returns the same constant, so the
     * annotation and the bridge lookup always agree.
     */
    public static final String NAME = "URL";
    /**
     * Passed to every PatchProxy.proxy call in this class; when a call reports isSupported, the
     * method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public NativeCRNURLModule(ReactApplicationContext context) {
        super(context);
        // Each AppMethodBeat.i is matched by an AppMethodBeat.o with the same number on every
        // return path, early returns included, so the trace brackets stay balanced.
        AppMethodBeat.i(2689);
        // Registering here is what lets onEvent receive ToggleUrlCallbackEvent; the registration
        // lasts until onCatalystInstanceDestroy unregisters it.
        CtripEventBus.register(this);
        AppMethodBeat.o(2689);
    }

    @Override
    @NonNull
    public String getName() {
        return NAME;
    }

    @Override
    public void canOpenURL(String url, Callback callback) {

    }

    @Override
    public void onCatalystInstanceDestroy() {
        AppMethodBeat.i(2693);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21636, new Class[0]).isSupported) {
            AppMethodBeat.o(2693);
            return;
        }
        super.onCatalystInstanceDestroy();
        // Clears the callback that openURLWithCallback left on the activity, so the activity no
        // longer holds a callback from this bridge instance.
        Activity currActivity = getCurrentActivity();
        if (currActivity instanceof CRNBaseActivity) {
            ((CRNBaseActivity) currActivity).setOpenURLCallback(null);
        } else if (currActivity instanceof CRNBaseActivityV2) {
            ((CRNBaseActivityV2) currActivity).setOpenURLCallback(null);
        }
        CtripEventBus.unregister(this);
        AppMethodBeat.o(2693);
    }

    @Override
    public void openURL(String url, @Nullable String title) {
        AppMethodBeat.i(2690);
        if (PatchProxy.proxy(new Object[]{url, title}, this, changeQuickRedirect, false, 21633, new Class[]{String.class, String.class}).isSupported) {
            AppMethodBeat.o(2690);
            return;
        }
        // The work is queued with ThreadUtils.post, so this method returns before the URL is
        // opened and cannot report failure to JS.
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(2686);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21645, new Class[0]).isSupported) {
                    AppMethodBeat.o(2686);
                    return;
                }
                try {
                    // Falls back to the app's top activity when the bridge has no current
                    // activity.
                    Activity activity = getCurrentActivity();
                    if (activity == null) {
                        activity = FoundationContextHolder.getTopActivity();
                    }
                    // With no activity at all the URL is dropped without any log or callback.
                    if (activity == null) {
                        AppMethodBeat.o(2686);
                        return;
                    }
                    // For a URL starting with "mailto:" and the title "Booking", a SENDTO intent
                    // is started whose mail subject is "Booking".
                    if (!TextUtils.isEmpty(url) && url.startsWith("mailto:")) {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse(url));
                        intent.putExtra(Intent.EXTRA_SUBJECT, title);
                        activity.startActivity(intent);
                    } else if (!TextUtils.isEmpty(url) && url.startsWith("/")) {
                        H5Launcher.tryOpenUrl(activity, url, title);
                    } else {
                        // Every other URL goes here, including a null or empty one, since the
                        // checks above only test non-empty values.
                        H5Launcher.tryOpenUrl(activity, url, title);
                    }
                } catch (Exception e) {
                    // Failures, such as no app being able to handle the mail intent, are logged
                    // and not passed back to JS.
                    LogUtil.e("error when open url", e);
                }
                AppMethodBeat.o(2686);
            }
        });
        AppMethodBeat.o(2690);
    }

    @Override
    public void openURLWithCallback(String url, @Nullable String title, Callback openURLCallback) {
        AppMethodBeat.i(2691);
        if (PatchProxy.proxy(new Object[]{url, title, openURLCallback}, this, changeQuickRedirect, false, 21634, new Class[]{String.class, String.class, Callback.class}).isSupported) {
            AppMethodBeat.o(2691);
            return;
        }
        // An empty or null URL neither opens anything nor stores the callback, so that callback is
        // never invoked.
        if (!TextUtils.isEmpty(url)) {
            openURL(url, title);
            // openURL has only queued the open, so the callback is stored on the activity before
            // the URL actually opens; activities of neither CRN type keep no callback.
            Activity activity = getCurrentActivity();
            if (activity instanceof CRNBaseActivity) {
                ((CRNBaseActivity) activity).setOpenURLCallback(openURLCallback);
            } else if (activity instanceof CRNBaseActivityV2) {
                ((CRNBaseActivityV2) activity).setOpenURLCallback(openURLCallback);
            }
        }
        AppMethodBeat.o(2691);
    }

    @Override
    public void openURLWithDefaultBrowser(final String url) {
        AppMethodBeat.i(2692);
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 21635, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2692);
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            // The intent is started on the UI thread, and ACTION_VIEW leaves the choice of app to
            // the system.
            UiThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(2687);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21646, new Class[0]).isSupported) {
                        AppMethodBeat.o(2687);
                        return;
                    }
                    if (getCurrentActivity() != null) {
                        getCurrentActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                    AppMethodBeat.o(2687);
                }
            });
        }
        AppMethodBeat.o(2692);
    }

    @Override
    public void openURLWithExtend(String s, ReadableMap readableMap) {

    }

    @ProguardKeep
    @Subscribe
    public void onEvent(ToggleUrlCallbackEvent toggleUrlCallbackEvent) {
        AppMethodBeat.i(2696);
        if (PatchProxy.proxy(new Object[]{toggleUrlCallbackEvent}, this, changeQuickRedirect, false, 21639, new Class[]{ToggleUrlCallbackEvent.class}).isSupported) {
            AppMethodBeat.o(2696);
            return;
        }
        // A null event or one without a callback is ignored, and the shared callback string is
        // then left unchanged.
        if (toggleUrlCallbackEvent != null && toggleUrlCallbackEvent.openURLCallback != null) {
            WritableMap params = new WritableNativeMap();
            // If the web view stored the string "ok", the callback receives the success map and
            // {data: "ok"}.
            params.putString("data", H5Global.h5WebViewCallbackString);
            CRNPluginManager.gotoCallback(toggleUrlCallbackEvent.openURLCallback,
                    CRNPluginManager.buildSuccessMap(), params);
            // Reset after delivery, so a later event does not send the same data a second time.
            H5Global.h5WebViewCallbackString = "";
        }
        AppMethodBeat.o(2696);
    }

    @Override
    public void openURLWithPreloadKey(final String url, @Nullable String title, final String preloadInstanceKey) {
        AppMethodBeat.i(2695);
        if (PatchProxy.proxy(new Object[]{url, title, preloadInstanceKey}, this, changeQuickRedirect, false, 21638, new Class[]{String.class, String.class, String.class}).isSupported) {
            AppMethodBeat.o(2695);
            return;
        }
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(2688);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21647, new Class[0]).isSupported) {
                    AppMethodBeat.o(2688);
                    return;
                }
                if (getCurrentActivity() != null) {
                    // The CRN page reads the URL and the preload instance key from these bundle
                    // keys.
                    Bundle bundle = new Bundle();
                    bundle.putString("originalURL", url);
                    bundle.putString("preloadInstanceKey", preloadInstanceKey);
                    Router.goTo(getCurrentActivity(), "crn", "crn", bundle);
                }
                AppMethodBeat.o(2688);
            }
        });
        AppMethodBeat.o(2695);
    }


    /**
     * Finishes the given context when it is an Activity that is not already finishing and the URL
     * contains closecurrentpage=yes in any letter case; a URL whose query holds
     * CloseCurrentPage=YES, for instance, lowercases to a match.
     */
    public static void closeCurrentPage(String url, Context activity) {
        AppMethodBeat.i(2694);
        if (PatchProxy.proxy(new Object[]{url, activity}, null, changeQuickRedirect, true, 21637, new Class[]{String.class, Context.class}).isSupported) {
            AppMethodBeat.o(2694);
            return;
        }
        try {
            if (activity instanceof Activity && !StringUtil.emptyOrNull(url)
                    && url.toLowerCase().contains("closecurrentpage=yes")
                    && !((Activity) activity).isFinishing()) {
                ((Activity) activity).finish();
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so callers never see a failure from this
            // check.
            e.printStackTrace();
        }
        AppMethodBeat.o(2694);
    }
}
