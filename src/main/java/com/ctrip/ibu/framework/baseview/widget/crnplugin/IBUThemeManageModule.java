/*
 * Provides a React Native module named "IBUThemeManager" that returns the current theme
 * synchronously and passes theme changes on to script code. The constructor subscribes to the
 * "IBUThemeChanged" event on CtripEventCenter. Each event is re-emitted through the device event
 * emitter under the same name, carrying only the "theme" string. The subscription lasts until the
 * catalyst instance is destroyed, and then it is removed.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin;

import androidx.annotation.NonNull;

import com.ctrip.ibu.framework.common.darkmode.IBUThemeManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;

import org.json.JSONObject;

public class IBUThemeManageModule extends ReactContextBaseJavaModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    public IBUThemeManageModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
        // Subscribing in the constructor means changes are forwarded from the moment the module is
        // created, not only after a script call.
        startObserve();
    }

    @NonNull
    @Override
    public String getName() {
        return "IBUThemeManager";
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getTheme() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8070, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns the theme string exactly as the manager reports it for CRN.
        return IBUThemeManager.getInstance().getCRNCurrentTheme();
    }

    private void startObserve() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8071, new Class[0]).isSupported) {
            return;
        }
        // The module itself is the registration owner, and stopObserve uses that same owner and
        // event name to unregister.
        CtripEventCenter.getInstance().register(this, "IBUThemeChanged", new CtripEventCenter.OnInvokeResponseCallback() {
            @Override
            public void invokeResponseCallback(String eventType, JSONObject data) {
                if (PatchProxy.proxy(new Object[]{eventType, data}, this, changeQuickRedirect, false, 8075, new Class[]{String.class, JSONObject.class}).isSupported) {
                    return;
                }
                WritableMap builder = Arguments.createMap();
                // optString yields an empty string when the event data has no "theme" value.
                builder.putString("theme", data.optString("theme"));
                sendEvent("IBUThemeChanged", builder);
            }
        });
    }

    private void stopObserve() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8072, new Class[0]).isSupported) {
            return;
        }
        CtripEventCenter.getInstance().unregister(this, "IBUThemeChanged");
    }

    @ReactMethod
    public void sendEvent(String eventName, Object params) {
        if (PatchProxy.proxy(new Object[]{eventName, params}, this, changeQuickRedirect, false, 8073, new Class[]{String.class, Object.class}).isSupported) {
            return;
        }
        // Emits the event to script listeners subscribed to eventName through the device event
        // emitter.
        getReactApplicationContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8074, new Class[0]).isSupported) {
            return;
        }
        super.onCatalystInstanceDestroy();
        // Removes the subscription so the event center stops calling into a module whose bridge is
        // gone.
        stopObserve();
    }
}
