/*
 * Reports fixed device facts to hybrid pages as one map built fresh on each call from the platform
 * build info and DeviceUtil.
 */
package ctrip.android.reactnative.modules;

import android.os.Build;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import ctrip.foundation.util.DeviceUtil;

/** The "Device" turbo module of hybrid pages: the device's constants, read once by JavaScript. */
public class NativeDeviceModule extends ReactContextBaseJavaModule implements TurboModule {
    public static final String NAME = "Device";

    public NativeDeviceModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Blocking synchronous, so JavaScript gets the map back directly and no callback is needed.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableMap getConstantsV2() {
        WritableMap map = new WritableNativeMap();
        map.putString("platform", "android");
        // osVersion is the release string, while sdkVersion is the integer API level.
        map.putString("osVersion", Build.VERSION.RELEASE);
        map.putInt("sdkVersion", Build.VERSION.SDK_INT);
        map.putString("deviceModel", DeviceUtil.getDeviceModel());
        map.putString("deviceBrand", DeviceUtil.getDeviceBrand());
        map.putString("deviceName", DeviceUtil.getDeviceName());
        map.putString("deviceID", DeviceUtil.getDeviceID());
        // Screen sizes are passed on as DeviceUtil returns them, with no dp conversion here.
        map.putInt("screenWidth", DeviceUtil.getScreenWidth());
        map.putInt("screenHeight", DeviceUtil.getScreenHeight());
        map.putBoolean("isTablet", DeviceUtil.isTablet());
        return map;
    }
}
