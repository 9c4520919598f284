/*
 * Registers two native modules with the React Native bridge, an HTTP client module and a view-shot
 * module, and no view managers; each factory method first asks PatchProxy for a replacement result
 * and returns that result when it reports isSupported.
 */
package com.ctrip.ibu.framework.common.crn.reactpackage;

import com.ctrip.ibu.framework.common.crn.modules.IBUHTTPClient;
import com.ctrip.ibu.framework.common.crn.modules.RNViewShotModule;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class IBUReactPackage implements ReactPackage {
  /**
   * Static hook read by every PatchProxy.proxy call in this class; when it yields no supported
   * result, the normal method body runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{reactContext}, this, changeQuickRedirect, false, 13374,
        new Class[]{ReactApplicationContext.class});
    if (result.isSupported) {
      return (List<NativeModule>) result.result;
    }
    // Each call builds a fresh instance of both modules, each bound to the context passed in, in a
    // fixed-size list.
    return Arrays.<NativeModule>asList(
        new IBUHTTPClient(reactContext), new RNViewShotModule(reactContext));
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{reactContext}, this, changeQuickRedirect, false, 13375,
        new Class[]{ReactApplicationContext.class});
    if (result.isSupported) {
      return (List<ViewManager>) result.result;
    }
    // No custom views are exposed, so the bridge gets an immutable empty list.
    return Collections.<ViewManager>emptyList();
  }
}
