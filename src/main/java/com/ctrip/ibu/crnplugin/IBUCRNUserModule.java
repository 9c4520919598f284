/*
 * Exposes the Trip login state to React Native as a synchronous UserModule.getUserInfo call. It
 * returns a map with isLogin, and adds the token and uid only when the user is logged in.
 */
package com.ctrip.ibu.crnplugin;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.eltatro.base.helper.tripflight.TPFlightLoginHelper;

public class IBUCRNUserModule extends ReactContextBaseJavaModule {

    private static final String NAME = "UserModule";

    public IBUCRNUserModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Being a blocking synchronous method, it returns the map directly to JS instead of through a
     * promise or callback. When logged out, the tripToken and tripUid keys are absent rather than
     * null.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableMap getUserInfo() {
        boolean isLogin = TPFlightLoginHelper.isTripLogin();

        WritableMap map = new WritableNativeMap();
        map.putBoolean("isLogin", isLogin);

        if (isLogin) {
            map.putString("tripToken", TPFlightLoginHelper.getTripToken());
            map.putString("tripUid", TPFlightLoginHelper.getTripUid());
        }

        return map;
    }
}
