/*
 * Exposes URL opening to React Native under the name "URL". A mailto link opens the system mail
 * app, a path starting with "/" opens the H5 web container, and any other URL goes through the app
 * router. openURLWithCallback stores a JS callback on the hosting CRN activity. A later
 * ToggleUrlCallbackEvent on the event bus fires that callback with H5Global's pending callback
 * string. Each instance registers with the bus when it is built, and when its bridge instance is
 * destroyed it unregisters and clears the activity's callback.
 */
package com.ctrip.ibu.crnplugin.modules;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.router.Router;
import com.eltatro.base.web.CtripH5Manager;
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

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

@ReactModule(name = NativeCRNURLModule.NAME)
public class NativeCRNURLModule extends NativeURLSpec {

    public static final String NAME = "URL";
    /**
     * Robust hook shared by every method below: when a method's PatchProxy.proxy call reports
     * isSupported, the method returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Callbacks already delivered by any instance, so a toggle event reaching several registered
     * modules invokes each callback only once.
     */
    private static final Set<Callback> deliveredCallbacks =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<Callback, Boolean>()));

    public NativeCRNURLModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // Paired with the unregister in onCatalystInstanceDestroy; without it the bus would keep
        // delivering toggle events to this module after its bridge is gone.
        CtripEventBus.register(this);
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }


    @Override
    public void onCatalystInstanceDestroy() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1209, new Class[]{}).isSupported) {
            return;
        }
        super.onCatalystInstanceDestroy();
        Activity activity = getCurrentActivity();
        // Clears the callback that openURLWithCallback stored, so the activity cannot later invoke
        // a callback belonging to the destroyed bridge.
        if (activity instanceof CRNBaseActivity) {
            ((CRNBaseActivity) activity).setOpenURLCallback(null);
        } else if (activity instanceof CRNBaseActivityV2) {
            ((CRNBaseActivityV2) activity).setOpenURLCallback(null);
        }
        CtripEventBus.unregister(this);
    }

    @ProguardKeep
    @Subscribe
    public void onEvent(ToggleUrlCallbackEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 1212, new Class[]{ToggleUrlCallbackEvent.class}).isSupported) {
            return;
        }
        if (event == null || event.openURLCallback == null) {
            return;
        }
        // add returns false when any module instance already delivered this callback, so later
        // receivers of the same event skip it; weak keys let delivered callbacks drop out of the
        // set once nothing else holds them.
        if (!deliveredCallbacks.add(event.openURLCallback)) {
            return;
        }
        // Payload is {"data": pending H5 string}, sent with the success map; the string is reset
        // to empty afterwards so the next callback does not resend it.
        WritableMap writeableMap = new WritableNativeMap();
        writeableMap.putString("data", H5Global.h5WebViewCallbackString);
        CRNPluginManager.gotoCallback(event.openURLCallback, CRNPluginManager.buildSuccessMap(), writeableMap);
        H5Global.h5WebViewCallbackString = "";
    }

    @Override
    public void openURL(final String urlString, @Nullable final String title) {
        if (PatchProxy.proxy(new Object[]{urlString, title}, this, changeQuickRedirect, false, 1206, new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        // The open is posted rather than run inline, so this method returns before the page opens,
        // and failures inside are only logged, never reported to JavaScript.
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1218, new Class[]{}).isSupported) {
                    return;
                }
                try {
                    Activity activity = getCurrentActivity();
                    if (activity == null) {
                        // fall back to the top activity
                        activity = FoundationContextHolder.getTopActivity();
                    }
                    if (activity == null) {
                        // no activity to open from
                        return;
                    }
                    if (!TextUtils.isEmpty(urlString) && urlString.startsWith("mailto:")) {
                        // open system email
                        Intent i = new Intent(Intent.ACTION_SENDTO);
                        i.setData(Uri.parse(urlString));
                        i.putExtra(Intent.EXTRA_SUBJECT, title);
                        activity.startActivity(i);
                    } else {
                        if (!TextUtils.isEmpty(urlString) && urlString.startsWith("/")) {
                            CtripH5Manager.openUrl(activity, urlString, title);
                        } else {
                            // The router's handled flag is read and discarded.
                            Router.goTo(activity, urlString).isHandleSuccess();
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e("error when open url", e);
                }
            }
        });
    }

    @Override
    public void canOpenURL(String urlString, Callback callback) {
        // not implemented
    }

    @Override
    public void openURLWithExtend(String urlString, ReadableMap properties) {
        // not implemented
    }

    @Override
    public void openURLWithCallback(final String urlString, @Nullable final String title, Callback openURLCallback) {
        if (PatchProxy.proxy(new Object[]{urlString, title, openURLCallback}, this, changeQuickRedirect, false, 1207, new Class[]{String.class, String.class, Callback.class}).isSupported) {
            return;
        }
        // An empty URL returns before anything is opened or stored, leaving any earlier callback
        // on the activity untouched.
        if (TextUtils.isEmpty(urlString)) {
            return;
        }
        openURL(urlString, title);
        // openURL has only posted the open, so the callback is stored here on the calling thread;
        // activities of other types get no callback stored and it is never fired.
        Activity activity = getCurrentActivity();
        if (activity instanceof CRNBaseActivity) {
            ((CRNBaseActivity) activity).setOpenURLCallback(openURLCallback);
        } else if (activity instanceof CRNBaseActivityV2) {
            ((CRNBaseActivityV2) activity).setOpenURLCallback(openURLCallback);
        }
    }

    @Override
    public void openURLWithDefaultBrowser(final String urlString) {
        if (PatchProxy.proxy(new Object[]{urlString}, this, changeQuickRedirect, false, 1208, new Class[]{String.class}).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(urlString)) {
            return;
        }
        // The activity check happens only inside the UI-thread task; with no activity the URL is
        // dropped silently.
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1219, new Class[]{}).isSupported) {
                    return;
                }
                if (getCurrentActivity() != null) {
                    // ACTION_VIEW leaves the choice of handler to the system, such as a browser
                    // for an http URL.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
                    getCurrentActivity().startActivity(intent);
                }
            }
        });
    }

    @Override
    public void openURLWithPreloadKey(final String crnUrl, @Nullable final String title, final String instanceKey) {
        if (PatchProxy.proxy(new Object[]{crnUrl, title, instanceKey}, this, changeQuickRedirect, false, 1211, new Class[]{String.class, String.class, String.class}).isSupported) {
            return;
        }
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1220, new Class[]{}).isSupported) {
                    return;
                }
                if (getCurrentActivity() == null) {
                    return;
                }
                // The original URL and preload instance key reach the "crn" route as bundle extras
                // under these two keys.
                Bundle params = new Bundle();
                params.putString("originalURL", crnUrl);
                params.putString("preloadInstanceKey", instanceKey);
                Router.goTo(getCurrentActivity(), "crn", "crn", params);
            }
        });
    }

    /**
     * Matching is case-insensitive: "page?CloseCurrentPage=YES" lowercases to contain
     * "closecurrentpage=yes" and finishes the activity, while "closecurrentpage=no" does not.
     * Non-activity contexts, empty URLs and activities already finishing are left alone, and
     * exceptions are printed rather than thrown.
     */
    public static void closeCurrentPage(String urlString, Context context) {
        if (PatchProxy.proxy(new Object[]{urlString, context}, null, changeQuickRedirect, true, 1210, new Class[]{String.class, Context.class}).isSupported) {
            return;
        }
        try {
            if (context instanceof Activity && !StringUtil.emptyOrNull(urlString)
                    && urlString.toLowerCase()
                                    .contains("closecurrentpage=yes") && !((Activity) context).isFinishing()) {
                ((Activity) context).finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
