/*
 * Forwards JS calls to native plugins by passing a module name, function name and parameter map,
 * with the current activity, to CRNPluginManager.invokeCallback. callNative and
 * callNativeWithCallback both pass false as the last flag and differ in the callback they pass and
 * in how a throwable is handled. callNativeSync passes true, times the call and logs a dev trace
 * with the instance info it finds. It then turns a HashMap result into the WritableMap returned to
 * JS. Each method first asks PatchProxy whether to dispatch elsewhere.
 */
package ctrip.android.reactnative.modules;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.facebook.fbreact.specs.NativeCRNNativeCallSpec;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.module.annotations.ReactModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.reactnative.CRNBaseActivity;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.preloadv2.CRNBaseActivityV2;
import ctrip.crn.instance.CRNInstanceInfo;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;
import java.util.Map;

@ReactModule(name = NativeCRNNativeCallModule.NAME)
public class NativeCRNNativeCallModule extends NativeCRNNativeCallSpec {

  public static final String NAME = "CRNNativeCall";
  /**
   * Passed to every PatchProxy check in this class; a method runs its own body only when
   * PatchProxy.isSupport returns false.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public NativeCRNNativeCallModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @NonNull
  public String getName() {
    return NAME;
  }

  /**
  * callNative 调用
  */
  @Override
  public WritableMap callNative(String moduleName, String callNativeFun, ReadableMap params) {
    //js 操作原生 callback
    if(PatchProxy.isSupport(new Object[]{moduleName, callNativeFun, params}, this, changeQuickRedirect, false, 48778, new Class[]{String.class, String.class, ReadableMap.class})){
      // When PatchProxy.isSupport accepts this method, the result of accessDispatch is returned
      // and the body below is skipped; the same guard opens every method in this class.
      return (WritableMap)PatchProxy.accessDispatch(new Object[]{moduleName, callNativeFun, params}, this, changeQuickRedirect, false, 48778, new Class[]{String.class, String.class, ReadableMap.class});
    }
    try{
      // Passes a null callback and false as the last flag; the call's result is dropped and any
      // throwable is swallowed, so the body's only result is an empty map.
      CRNPluginManager.get().invokeCallback(getCurrentActivity(), moduleName, callNativeFun, params, null, false);
    }catch (Throwable e){}
    return new WritableNativeMap();
  }

  /**
  * callNativeSync 调用
  */
  @Override
  public WritableMap callNativeSync(String moduleName, String callNativeFun, ReadableMap params) {
    //js 操作原生
    if(PatchProxy.isSupport(new Object[]{moduleName, callNativeFun, params}, this, changeQuickRedirect, false, 48779, new Class[]{String.class, String.class, ReadableMap.class})){
      return (WritableMap)PatchProxy.accessDispatch(new Object[]{moduleName, callNativeFun, params}, this, changeQuickRedirect, false, 48779, new Class[]{String.class, String.class, ReadableMap.class});
    }
    // Timing covers only invokeCallback: a start at 1000 ms and an end at 1012 ms give a cost of
    // 12, logged below.
    long startTime = System.currentTimeMillis();
    try{
      Object result = CRNPluginManager.get().invokeCallback(getCurrentActivity(), moduleName, callNativeFun, params, null, true);
      long callTime = System.currentTimeMillis() - startTime;
      final Activity activity = getCurrentActivity();
      ReactInstanceManager reactInstanceManager = null;
      // Instance info comes from the current activity's ReactInstanceManager when the activity is
      // one of the two CRN activity types and the manager has info, otherwise from this module's
      // catalyst instance; if neither yields it, the trace has no instance fields.
      if (activity instanceof CRNBaseActivity) {
          reactInstanceManager = ((CRNBaseActivity) activity).getReactInstanceManager();
      }else if (activity instanceof CRNBaseActivityV2) {
          reactInstanceManager = ((CRNBaseActivityV2) activity).getReactInstanceManager();
      }
      ReactApplicationContext reactApplicationContext = getReactApplicationContext();
      CRNInstanceInfo crnInstanceInfo = null;
      if(reactInstanceManager != null && reactInstanceManager.getCRNInstanceInfo() != null){
          crnInstanceInfo = reactInstanceManager.getCRNInstanceInfo();
      }else if(reactApplicationContext != null && reactApplicationContext.getCatalystInstance() != null){
          crnInstanceInfo = reactApplicationContext.getCatalystInstance().getCRNInstanceInfo();
      }
      HashMap<String, Object> data = new HashMap<String, Object>();
      data.put("moduleName", moduleName);
      data.put("functionName", callNativeFun);
      data.put("cost", callTime);
      if(crnInstanceInfo != null){
          data.put("instanceID", crnInstanceInfo.instanceID);
          data.put("productName", crnInstanceInfo.inUseProductName);
          data.put("crnurl", crnInstanceInfo.businessURL);
      }
      UBTLogUtil.logDevTrace("o_crn_call_native_sync_trace", data);
      // Only a HashMap result is converted, through fastjson's JSONObject.toJSON, to a
      // WritableMap; a null or other result, or any throwable from the call or the logging, yields
      // an empty map.
      if(result instanceof HashMap<?,?>){
        return ReactNativeJson.convertJsonToMap((JSONObject) JSONObject.toJSON(result));
      }
    }catch (Throwable e){}
    return new WritableNativeMap();
  }

  /**
  * callNativeWithCallback 调用
  */
  @Override
  public void callNativeWithCallback(String moduleName, String callNativeFun, ReadableMap params, Callback callback) {
    //js 操作原生 callback
    if(PatchProxy.isSupport(new Object[]{moduleName, callNativeFun, params, callback}, this, changeQuickRedirect, false, 48777, new Class[]{String.class, String.class, ReadableMap.class, Callback.class})){
      PatchProxy.accessDispatchVoid(new Object[]{moduleName, callNativeFun, params, callback}, this, changeQuickRedirect, false, 48777, new Class[]{String.class, String.class, ReadableMap.class, Callback.class});
      return;
    }
    try{
      // Unlike callNative, a throwable here is logged as a dev trace with its message and the
      // module and function names, and this method does not invoke the callback itself in that
      // case.
      CRNPluginManager.get().invokeCallback(getCurrentActivity(), moduleName, callNativeFun, params, callback, false);
    }catch (Throwable e){
        Map<String, String> errorData = new HashMap<>();
        errorData.put("source", "callNativeWithCallback");
        errorData.put("error", e.getMessage());
        errorData.put("moduleName", moduleName);
        errorData.put("functionName", callNativeFun);
        UBTLogUtil.logDevTrace("o_crn_callNativeWithCallback_error", errorData);

    }
  }
}
