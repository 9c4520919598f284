/*
 * Exposes a React Native module named IBUThemeManager. Its getTheme is a blocking synchronous
 * method that always returns the fixed string "light", so JS reads it as a plain return value with
 * no callback or promise. The constructor calls startObserve and onCatalystInstanceDestroy calls
 * stopObserve, so the two are paired over the module's life.
 */
package com.eltatro.base.crn.module;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class IBUThemeManageModule extends ReactContextBaseJavaModule {

    public static ChangeQuickRedirect changeQuickRedirect;

    public IBUThemeManageModule(@NonNull ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
        AppMethodBeat.i(2666);
        startObserve();
        AppMethodBeat.o(2666);
    }

    @Override
    public String getName() {
        return "IBUThemeManager";
    }

    @Override
    public void onCatalystInstanceDestroy() {
        AppMethodBeat.i(2667);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21616, new Class[0]).isSupported) {
            AppMethodBeat.o(2667);
            return;
        }
        super.onCatalystInstanceDestroy();
        // stopObserve runs after the superclass teardown, and it doesn't run at all when
        // PatchProxy reports the call handled.
        stopObserve();
        AppMethodBeat.o(2667);
    }

    @ReactMethod
    public void sendEvent(String eventName, Object params) {
    }

    private void startObserve() {
    }

    private void stopObserve() {
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getTheme() {
        return "light";
    }

}
