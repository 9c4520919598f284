/*
 * React Native module, registered under the name "URL", that lets script code open links from
 * native Android code. openURL and openURLWithExtend both funnel into handleOpenURL. That method
 * picks one of three routes: a mail compose intent, a browser launch for a Base64-encoded target,
 * or the app router with a plain view intent as fallback. It can then finish the calling page
 * after a delay. The constructor registers the module on the event bus and
 * onCatalystInstanceDestroy unregisters it; while registered, onEvent answers a
 * ToggleUrlCallbackEvent's callback with the shared H5 callback string.
 */
package com.eltatro.base.crn.module;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.fbreact.specs.NativeURLSpec;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.module.annotations.ReactModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.reactnative.CRNBaseActivity;
import ctrip.android.reactnative.events.ToggleUrlCallbackEvent;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.preloadv2.CRNBaseActivityV2;
import ctrip.android.view.h5.util.H5Global;
import ctrip.android.view.h5v2.util.ThirdAppJumpSchemaUtils;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.FoundationFacade;
import ctrip.foundation.crouter.CTRouter;
import ctrip.foundation.crouter.core.CTUriRequest;
import ctrip.foundation.crouter.core.CTUriRequestParams;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import app.router.UrlRouter2;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

@ReactModule(name = NativeURLModule.NAME)
public class NativeURLModule extends NativeURLSpec {
    /**
     * Name the script side uses to look up this module; both the annotation and getName return it.
     */
    public static final String NAME = "URL";
    /**
     * Patch redirect read by every PatchProxy.proxy guard below; when a guard reports the call as
     * supported, the method returns before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public NativeURLModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // Registers for bus events so onEvent receives ToggleUrlCallbackEvent;
        // onCatalystInstanceDestroy must undo this.
        CtripEventBus.register(this);
    }

    @Override
    @NonNull
    public String getName() {
        return NAME;
    }

    @Override
    public void openURL(String url, @Nullable String txt) {
        if (PatchProxy.proxy(new Object[]{url, txt}, this, changeQuickRedirect, false, 21674, new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        this.handleOpenURL(url, txt, null);
    }

    /**
     * 具体打开URL
     */
    private void handleOpenURL(String url, @Nullable String txt, ReadableMap readableMap) {
        // An empty or null url does nothing. The readableMap argument is accepted here, but the
        // body reads only url and txt.
        if (PatchProxy.proxy(new Object[]{url, txt, readableMap}, this, changeQuickRedirect, false, 21675, new Class[]{String.class, String.class, ReadableMap.class}).isSupported || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            boolean closeCurrentPage = false;
            Activity currentActivity = getCurrentActivity();
            // The React context may have no activity, so the process-wide current activity is
            // tried next; with neither, nothing opens.
            if (currentActivity == null) {
                currentActivity = FoundationContextHolder.getCurrentActivity();
            }
            if (currentActivity != null) {
                Uri uri = Uri.parse(url);
                String type = "";
                String urlParam = "";
                // Query parsing runs on the unmodified url. For an opaque URI such as mailto:,
                // getQueryParameter throws, and type and urlParam stay empty. A missing key yields
                // null, which the isEmpty and equalsIgnoreCase checks below treat as not matching.
                try {
                    type = uri.getQueryParameter("type");
                    urlParam = uri.getQueryParameter("url");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The marker is removed and the uri is re-parsed, so later intents never carry it.
                // For example, a wireless-scheme URL ending in ?a=1&closeCurrentPage=YES ends as
                // ?a=1&.
                if (url.startsWith("ctrip://wireless") && url.contains("closeCurrentPage=YES")) {
                    closeCurrentPage = true;
                    url = url.replace("closeCurrentPage=YES", "");
                    uri = Uri.parse(url);
                }

                if (!TextUtils.isEmpty(url) && url.startsWith("mailto:")) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(uri);
                    // txt is used only here, as the mail subject.
                    intent.putExtra(Intent.EXTRA_SUBJECT, txt);
                    currentActivity.startActivity(intent);
                } else if (url.startsWith("ctrip://wireless") && !TextUtils.isEmpty(urlParam) && "4".equalsIgnoreCase(type)) {
                    // Flag 0 is Base64.DEFAULT. Malformed input throws, and the outer catch logs
                    // it, so the dev trace below is then skipped.
                    byte[] decodedString = Base64.decode(urlParam, 0);
                    if (decodedString != null) {
                        String str = new String(decodedString, StandardCharsets.UTF_8);
                        openURLWithDefaultBrowser(currentActivity, str);
                    }
                    Map<String, String> logMap = new HashMap<>();
                    logMap.put("url", url);
                    UBTLogUtil.logDevTrace("o_crn_openurl", logMap);
                } else {
                    // launch reports whether the router handled the page; only a false result
                    // falls through to a raw view intent.
                    boolean openResult = UrlRouter2.newBuilder(currentActivity).setPage(url).launch();
                    if (!openResult) {
                        ThirdAppJumpSchemaUtils.ThirdAppJumpDataConfig thirdAppJumpDataConfig = ThirdAppJumpSchemaUtils.getEffectiveThirdAppJumpConfig();
                        // With the config enabled, the user must confirm in a dialog before
                        // leaving the app; otherwise the view intent starts at once.
                        if (thirdAppJumpDataConfig != null && thirdAppJumpDataConfig.enableCrn) {
                            final Activity activity = currentActivity;
                            final Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                            viewIntent.setData(uri);
                            final HashMap<String, String> publicParams = new HashMap<>();
                            FoundationFacade.getConfig().showThirdAppJumpDialog(currentActivity, viewIntent, publicParams, new FoundationFacade.DialogClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onPositiveClick() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21687, new Class[0]).isSupported) {
                                        return;
                                    }
                                    // Captured finals let the listener start the same intent on
                                    // the same activity that showed the dialog.
                                    activity.startActivity(viewIntent);
                                }

                                @Override
                                public void onNegativeClick() {
                                }
                            });
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(uri);
                            currentActivity.startActivity(intent);
                        }
                        // Runs on both fallback paths, whether or not the dialog is later
                        // confirmed.
                        ThirdAppJumpSchemaUtils.thirdAppJumpLog(url, "crn_openUrl", null);
                    }
                }
                // Only the activity chosen above is finished, and only if it is still alive when
                // the route completes.
                if (closeCurrentPage && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                    final Activity activity = currentActivity;
                    ThreadUtils.runOnUiThread(new Runnable() {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21688, new Class[0]).isSupported) {
                                return;
                            }
                            activity.finish();
                            // Zero resources suppress the exit animation when the page closes.
                            activity.overridePendingTransition(0, 0);
                        }
                    }, 300);
                }
            }
        } catch (Throwable e) {
            // Catching Throwable keeps any failure from any route, such as no handler for an
            // intent, inside this method.
            LogUtil.e("error when open url", e);
        }
    }

    @Override
    public void openURLWithCallback(String url, @Nullable String txt, Callback successCallback) {
        if (PatchProxy.proxy(new Object[]{url, txt, successCallback}, this, changeQuickRedirect, false, 21677, new Class[]{String.class, String.class, Callback.class}).isSupported || TextUtils.isEmpty(url)) {
            return;
        }
        // The callback is stored on the activity read after openURL returns. If that activity is
        // neither CRN activity type, the callback is dropped and never called.
        this.openURL(url, txt);
        Activity currentActivity = getCurrentActivity();
        if (currentActivity instanceof CRNBaseActivity) {
            ((CRNBaseActivity) currentActivity).setOpenURLCallback(successCallback);
        } else if (currentActivity instanceof CRNBaseActivityV2) {
            ((CRNBaseActivityV2) currentActivity).setOpenURLCallback(successCallback);
        }
    }

    @Override
    public void canOpenURL(String url, Callback successCallback) {
        if (PatchProxy.proxy(new Object[]{url, successCallback}, this, changeQuickRedirect, false, 21678, new Class[]{String.class, Callback.class}).isSupported) {
            return;
        }
        // Reports TRUE when a view intent resolves to a handler. A null activity throws and
        // reports FALSE, as does no matching handler. Both results use the success map.
        Activity currentActivity = getCurrentActivity();
        try {
            // A null url makes Uri.parse throw, which also lands in the FALSE branch.
            Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            boolean canOpen = viewIntent.resolveActivity(currentActivity.getPackageManager()) != null;
            CRNPluginManager.gotoCallback(successCallback, CRNPluginManager.buildSuccessMap(), Boolean.valueOf(canOpen));
        } catch (Exception e) {
            e.printStackTrace();
            CRNPluginManager.gotoCallback(successCallback, CRNPluginManager.buildSuccessMap(), Boolean.FALSE);
        }

    }

    @Override
    public void openURLWithDefaultBrowser(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 21679, new Class[]{String.class}).isSupported || TextUtils.isEmpty(url)) {
            return;
        }
        // A null activity is passed on, and the private overload then does nothing.
        Activity currentActivity = getCurrentActivity();
        this.openURLWithDefaultBrowser(currentActivity, url);
    }

    private void openURLWithDefaultBrowser(Activity activity, String url) {
        if (PatchProxy.proxy(new Object[]{activity, url}, this, changeQuickRedirect, false, 21680, new Class[]{Activity.class, String.class}).isSupported) {
            return;
        }
        // Both a missing activity and an empty url are silent no-ops.
        if (activity != null && !TextUtils.isEmpty(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        }
    }

    @Subscribe
    public void onEvent(ToggleUrlCallbackEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 21681, new Class[]{ToggleUrlCallbackEvent.class}).isSupported || event == null) {
            return;
        }
        // The shared string is sent as the "data" entry of the result. It is then reset to empty
        // so a later event cannot resend it. With no callback, the string is left as is.
        if (event.openURLCallback != null) {
            WritableMap dataMap = new WritableNativeMap();
            dataMap.putString("data", H5Global.h5WebViewCallbackString);
            CRNPluginManager.gotoCallback(event.openURLCallback, CRNPluginManager.buildSuccessMap(), dataMap);
            H5Global.h5WebViewCallbackString = "";
        }
    }

    @Override
    public void openURLWithPreloadKey(String url, @Nullable String txt, String instanceKey) {
        if (PatchProxy.proxy(new Object[]{url, txt, instanceKey}, this, changeQuickRedirect, false, 21682, new Class[]{String.class, String.class, String.class}).isSupported) {
            return;
        }
        // Work is posted rather than run inline, so the activity check and both activity reads
        // happen when the runnable runs, not at call time.
        ThreadUtils.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21689, new Class[0]).isSupported) {
                    return;
                }
                if (getCurrentActivity() == null) {
                    return;
                }
                CTUriRequestParams crnParam = new CTUriRequestParams();
                // The key travels twice, as a request parameter and as a query value appended to
                // the URL.
                crnParam.setInstanceKey(instanceKey);

                // For url "page?x=1" and key "abc", the opened URL is
                // "page?x=1&usepreloadv2=yes&instanceKey=abc". With an empty key, it ends at
                // "usepreloadv2=yes".
                String instanceKeyStr = TextUtils.isEmpty(instanceKey) ? "" : ("&instanceKey=" + instanceKey);

                CTRouter.openUri(new CTUriRequest.Builder().context(getCurrentActivity()).url(url + "&usepreloadv2=yes" + instanceKeyStr).params(crnParam).build());
            }
        });
    }

    @Override
    public void onCatalystInstanceDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21684, new Class[0]).isSupported) {
            return;
        }
        super.onCatalystInstanceDestroy();
        // Pairs with the registration in the constructor; without it the bus would keep delivering
        // events to a destroyed module.
        CtripEventBus.unregister(this);
    }

    @Override
    public void openURLWithExtend(String url, ReadableMap readableMap) {
        if (PatchProxy.proxy(new Object[]{url, readableMap}, this, changeQuickRedirect, false, 21683, new Class[]{String.class, ReadableMap.class}).isSupported) {
            return;
        }
        String txt = "";
        // The optional "title" entry becomes txt, which only a mailto URL uses.
        if (readableMap != null && readableMap.hasKey("title")) {
            txt = readableMap.getString("title");
        }
        this.handleOpenURL(url, txt, readableMap);
    }

    /**
     * 从RN端获取扩展属性
     */
    private Map<String, String> getExtendDataFromReadableMap(ReadableMap readableMap) {
        // A patched result replaces the whole conversion.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{readableMap}, this, changeQuickRedirect, false, 21676, new Class[]{ReadableMap.class});
        if (proxyResult.isSupported) {
            return (Map<String, String>) proxyResult.result;
        }
        // Null input or a failed conversion yields an empty map rather than null, so callers can
        // read from the result directly.
        Map<String, String> data = new HashMap<>();
        try {
            if (readableMap != null) {
                data = ReactNativeJson.toStringHashMap(readableMap);
            }
        } catch (Throwable exception) {
            LogUtil.e("NativeURLModule", "getExtendDataFromReadableMap exception", exception);
        }

        return data;
    }

}
