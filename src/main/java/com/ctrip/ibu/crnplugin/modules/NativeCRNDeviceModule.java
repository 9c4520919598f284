/*
 * Adds the app's device identifier under the key deviceID to the constants the parent Device
 * module already supplies.
 */
package com.ctrip.ibu.crnplugin.modules;

import com.ctrip.ibu.utility.DeviceParamterUtil;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;

import ctrip.android.reactnative.modules.NativeDeviceModule;

@ReactModule(name = "Device")
public class NativeCRNDeviceModule extends NativeDeviceModule {

    public NativeCRNDeviceModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public WritableMap getConstantsV2() {
        WritableMap writableMap = super.getConstantsV2();
        // A null map from the parent is returned unchanged, without a device ID.
        if (null != writableMap) {
            writableMap.putString("deviceID", DeviceParamterUtil.getDeviceId());
        }
        return writableMap;
    }
}
