/*
 * Gives React Native a synchronous query, registered under the name from getName, that turns a
 * flag in key-value storage into the string "1" or "0".
 */
package com.ctrip.ibu.crnplugin;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.storage.CTKVStorage;

public class IBUTripGeomSwitchModule extends ReactContextBaseJavaModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    public IBUTripGeomSwitchModule(@Nullable ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "IBUTripGeomSwitchManager";
    }

    /**
     * As a blocking synchronous method, the value goes straight back to the JS caller with no
     * promise or callback, so the caller waits for the storage read.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public String isEnableTripGeom() {
        // When a patch is installed in changeQuickRedirect, its result is returned and the storage
        // read below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 393, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // An unset flag counts as true, so with nothing stored the answer is "1".
        return CTKVStorage.getInstance().getBoolean("tripgeom", "use_trip_geom", true) ? "1" : "0";
    }
}
