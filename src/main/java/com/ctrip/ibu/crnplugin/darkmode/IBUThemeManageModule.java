/*
 * Bridges the native theme to React Native. The module answers synchronous theme queries from JS
 * and relays each IBUThemeChanged message from the app event center to JS as a device event with
 * the same name. Observation is registered in the constructor and removed when the catalyst
 * instance is destroyed, so the event-center registration is tied to the lifetime of the bridge
 * instance.
 */
package com.ctrip.ibu.crnplugin.darkmode;

import androidx.annotation.NonNull;

import com.ctrip.ibu.framework.common.darkmode.IBUThemeManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;

import org.json.JSONObject;

public class IBUThemeManageModule extends ReactContextBaseJavaModule {

    public IBUThemeManageModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
        startObserve();
    }

    private void startObserve() {
        // The module itself is the registration key, and stopObserve passes the same key to
        // unregister. Only the theme field of the incoming JSON is forwarded, and it becomes an
        // empty string when absent.
        CtripEventCenter.getInstance().register(this, "IBUThemeChanged", new CtripEventCenter.OnInvokeResponseCallback() {
            @Override
            public void invokeResponseCallback(String s, JSONObject jsonObject) {
                WritableMap eventData = Arguments.createMap();
                eventData.putString("theme", jsonObject.optString("theme"));
                IBUThemeManageModule.this.sendEvent("IBUThemeChanged", eventData);
            }
        });
    }

    private void stopObserve() {
        CtripEventCenter.getInstance().unregister(this, "IBUThemeChanged");
    }

    @Override
    public String getName() {
        return "IBUThemeManager";
    }

    /**
     * Blocking synchronous, so JS receives the theme string as a direct return value rather than a
     * promise.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getTheme() {
        return IBUThemeManager.getInstance().getCRNCurrentTheme();
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        // Unregisters after the superclass teardown, so theme messages stop being forwarded to
        // this instance.
        stopObserve();
    }

    @ReactMethod
    public void sendEvent(String eventName, Object data) {
        getReactApplicationContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, data);
    }
}
