/*
 * Registers the Cargo bridge module with React Native. The package contributes no view managers
 * and exactly one native module, a CargoRNModule bound to the context React Native passes in.
 */
package com.ctrip.ibu.cargo.ReactNative;

import androidx.annotation.Keep;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Keep
public class CargoRNPackage implements ReactPackage {

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        // A new module instance is built on every call, each tied to that call's context.
        modules.add(new CargoRNModule(reactContext));
        return modules;
    }
}
