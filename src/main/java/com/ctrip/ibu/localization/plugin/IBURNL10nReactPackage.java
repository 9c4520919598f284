package com.ctrip.ibu.localization.plugin;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The strings, locale and currency bridges for React Native pages: the spec modules
 * (IBURNL10n, IBURNL10nConfiguration) and the plugin ones (IBURNL10nPlugin,
 * IBURNL10nConfigurationPlugin).
 */
public class IBURNL10nReactPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(
                new IBURNL10nModule(reactContext),
                new IBURNL10nConfigurationModule(reactContext),
                new IBURNL10nNativeModule(reactContext),
                new IBURNL10nConfigurationNativeModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
