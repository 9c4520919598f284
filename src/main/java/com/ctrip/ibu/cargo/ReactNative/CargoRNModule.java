/*
 * Exposes a React Native bridge module registered as "Cargo". Its get method reads appid, key and
 * locale from the JS map, passes them through the Cargo engine chain, and hands the result to the
 * success callback.
 */
package com.ctrip.ibu.cargo.ReactNative;

import androidx.annotation.Keep;

import com.ctrip.ibu.cargo.Cargo;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

@Keep
public class CargoRNModule extends ReactContextBaseJavaModule {
    public CargoRNModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void get(ReadableMap data, Callback onError, Callback onSuccess) {
        // onSuccess receives the engine's value cast to String. This method never calls onError,
        // so any exception leaves the bridge call.
        onSuccess.invoke((String) Cargo.engine()
                .appId(data.getString("appid"))
                .key(data.getString("key"))
                .locale(data.getString("locale"))
                .getValue());
    }

    @Override
    public String getName() {
        return "Cargo";
    }
}
