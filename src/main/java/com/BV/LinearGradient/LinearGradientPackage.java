/*
 * Registers one native view manager with React Native and no native or JavaScript modules.
 * createViewManagers builds a new LinearGradientManager on each call, and the other two factories
 * return an immutable empty list. Every method is bracketed by AppMethodBeat.i and AppMethodBeat.o
 * tracing calls that share one id.
 */
package com.BV.LinearGradient;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LinearGradientPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    AppMethodBeat.i(15853);
    List<NativeModule> list = Collections.emptyList();
    AppMethodBeat.o(15853);
    return list;
  }

  public List<Class<? extends JavaScriptModule>> createJSModules() {
    AppMethodBeat.i(15854);
    List<Class<? extends JavaScriptModule>> list = Collections.emptyList();
    AppMethodBeat.o(15854);
    return list;
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    AppMethodBeat.i(15855);
    // Arrays.asList returns a fixed-size list, so a caller that tries to add another manager to it
    // gets UnsupportedOperationException.
    List list = Arrays.asList(new ViewManager[]{new LinearGradientManager()});
    AppMethodBeat.o(15855);
    return list;
  }
}
