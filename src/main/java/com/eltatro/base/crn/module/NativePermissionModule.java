/*
 * Reports and requests runtime permissions for a React Native page, keyed by the function codes
 * the page sends in a "functions" array. Each code is translated through
 * PermissionUtils.permissionMap into an Android permission name, or into "checkGps", which stands
 * for the device's location switch rather than a permission. checkPermissions answers right away
 * with one status per code, requestPermissions answers later from CTPermissionHelper's callback,
 * and gotoSystemSetting opens the app's settings page. Except the constructor and getName, every
 * method first offers the call to PatchProxy and pairs AppMethodBeat.i with a matching
 * AppMethodBeat.o on each exit path.
 */
package com.eltatro.base.crn.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.facebook.fbreact.specs.NativePermissionSpec;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.module.annotations.ReactModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.permission.CTPermissionHelper;
import ctrip.android.basebusiness.permission.PermissionUtils;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.FoundationFacade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.location.LocationManager.GPS_PROVIDER;
import static android.location.LocationManager.NETWORK_PROVIDER;
import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

/**
 * @ Description 获取本地权限信息
 */
@ReactModule(name = NativePermissionModule.NAME)
public class NativePermissionModule extends NativePermissionSpec {
    public static final String NAME = "Permission";
    /**
     * Passed to every PatchProxy.proxy call in this class, including the static ones; nothing in
     * this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public NativePermissionModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }
    @NonNull
    @Override
    public String getName() {
        return NAME;
    }
    /**
     *  权限检测
     */
    @Override
    public void checkPermissions(ReadableMap map, final Callback c) {
        AppMethodBeat.i(2712);
        // When PatchProxy reports the call as supported, the method ends here without running its
        // own logic or answering the callback; the AppMethodBeat.o before each return keeps the
        // i/o pair matched.
        if(PatchProxy.proxy(new Object[]{map,c}, this, changeQuickRedirect, false, 21662, new Class[]{ReadableMap.class,Callback.class}).isSupported){
            AppMethodBeat.o(2712);
            return;
        }
        WritableMap availableMap = new WritableNativeMap();
        try {
            // A null "functions" array is answered with a failure; any exception thrown while
            // reading the map goes to the catch at the end.
            ReadableArray functions = map.getArray("functions");
            ArrayList<Object> mylist = null;
            if (functions == null){
                CRNPluginManager.gotoCallback(c,CRNPluginManager.buildFailedMap(-1,"cant find functions"));
                AppMethodBeat.o(2712);
                return;
            }
            mylist = ReactNativeJson.toArrayList(functions);
            if (mylist == null){
                CRNPluginManager.gotoCallback(c,CRNPluginManager.buildFailedMap(-1,"functions toArrayList error "));
                AppMethodBeat.o(2712);
                return;
            }
            // Shared static table from function code to permission name; it is only read here,
            // never changed.
            Map<String, String> permissionMap =  PermissionUtils.permissionMap;
            if(permissionMap == null || permissionMap.size() < 0){
                CRNPluginManager.gotoCallback(c,CRNPluginManager.buildFailedMap(-1,"permissionMap null"));
                AppMethodBeat.o(2712);
                return;
            }
            // Each known code gets exactly one status. Example: a code whose permission is granted
            // gets "1"; a denied one for which the system says a rationale should be shown gets
            // "2"; any other denial gets "0".
            for (int i = 0; i < mylist.size(); i++) {
                String func = permissionMap.get(mylist.get(i));
                // Unknown codes are skipped, so they are absent from the result instead of being
                // reported as "0".
                if(func == null){//CRN中若传递错识别的功能码
                    continue;
                }
                boolean isAuthorized;
                // The location switch is checked through the providers instead of the permission
                // API, because it is not a runtime permission.
                if(func.equals("checkGps")){//GPS的开关专门做一判断
                    isAuthorized = isLocationServiceAvailable();
                }else{
                    // The activity comes from FoundationContextHolder, not from the React context.
                    isAuthorized = PermissionUtils.hasSelfPermissions(FoundationContextHolder.getCurrentActivity(), func);
                }
                if (isAuthorized) {
                    // Results are keyed by the page's own code, not by the permission name, so a
                    // duplicated code overwrites its earlier entry.
                    availableMap.putString((String) mylist.get(i), "1");
                } else {
                    // The GPS code is kept out of the rationale check, so a switched-off location
                    // service always yields "0" and never "2".
                    if(!func.equals("checkGps") && PermissionUtils.shouldShowRequestPermissionRationale(FoundationContextHolder.getCurrentActivity(), func)){
                        availableMap.putString((String) mylist.get(i), "2");
                    }else{
                        availableMap.putString((String) mylist.get(i), "0");
                    }
                }
            }
            // The statuses travel as the second callback argument, after the success map.
            CRNPluginManager.gotoCallback(c, CRNPluginManager.buildSuccessMap(), availableMap);
        } catch (Exception ex){
            // On an exception the failure carries the exception message plus whatever availableMap
            // already holds, so codes handled before the error are still reported.
            CRNPluginManager.gotoCallback(c, CRNPluginManager.buildFailedMap(-1 ,ex.getMessage()), availableMap);
        }
        AppMethodBeat.o(2712);
    }

    /**
     * 跳转到应用设置页，引导用户开启权限
     */
    @Override
    public void gotoSystemSetting(Callback c) {
        AppMethodBeat.i(2713);
        if(PatchProxy.proxy(new Object[]{c}, this, changeQuickRedirect, false, 21663, new Class[]{Callback.class}).isSupported){
            AppMethodBeat.o(2713);
            return;
        }
        // Prefers the module's own current activity and falls back to the one held by
        // FoundationContextHolder.
        Activity activity = getCurrentActivity();
        if (activity == null) {
            activity = FoundationContextHolder.getCurrentActivity();
        }
        // With no activity from either source, the method returns without calling the callback, so
        // the page gets no answer.
        if (activity == null) {
            AppMethodBeat.o(2713);
            return;
        }
        Intent intent = new Intent();
        intent.setAction(ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI names this app, so the settings screen opens on its details page.
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        intent.setData(uri);
        activity.startActivity(intent);
        // Success is reported as soon as the settings page is started; it says nothing about
        // whether the user later changes a permission.
        CRNPluginManager.gotoCallback(c, CRNPluginManager.buildSuccessMap());
        AppMethodBeat.o(2713);
    }

    /**
     * 申请用户的一些权限（GPS开关除外）
     */
    @Override
    public void requestPermissions(ReadableMap map,final Callback c) {
        AppMethodBeat.i(2714);
        if(PatchProxy.proxy(new Object[]{map,c}, this, changeQuickRedirect, false, 21664, new Class[]{ReadableMap.class,Callback.class}).isSupported){
            AppMethodBeat.o(2714);
            return;
        }
        // Final because the asynchronous permission callback below fills it.
        final WritableMap availableMap = new WritableNativeMap();
        try{
            ReadableArray functions = map.getArray("functions");
            ArrayList<Object> mylist = null;
            if (functions == null){
                CRNPluginManager.gotoCallback(c,CRNPluginManager.buildFailedMap(-1,"cant find functions"));
                AppMethodBeat.o(2714);
                return;
            }
            mylist = ReactNativeJson.toArrayList(functions);
            if (mylist == null){
                CRNPluginManager.gotoCallback(c,CRNPluginManager.buildFailedMap(-1,"functions toArrayList error "));
                AppMethodBeat.o(2714);
                return;
            }
            Map<String, String> permissionMap =  PermissionUtils.permissionMap;
            if(permissionMap == null || permissionMap.size() < 0){
                CRNPluginManager.gotoCallback(c,CRNPluginManager.buildFailedMap(-1,"permissionMap null"));
                AppMethodBeat.o(2714);
                return;
            }
            // Maps each permission name back to the page's code, so that results keyed by
            // permission can be reported under the page's code.
            final Map<String, String> awaitResultMap = new HashMap<>();
            List<String> permissions = new ArrayList<String>();
            for (int i = 0; i < mylist.size(); i++) {
                String func = permissionMap.get(mylist.get(i));
                // GPS codes are dropped because the location switch cannot be granted through a
                // permission request. If two codes map to the same permission, it is listed twice
                // and awaitResultMap keeps only the later code.
                if(func == null || func.equals("checkGps")){//CRN中若传递错识别的功能码联网|GSP
                    continue;
                }
                permissions.add(func);
                awaitResultMap.put(func, (String) mylist.get(i));
            }
            // With nothing left to ask for, the page gets a failure. For example, a request that
            // holds only the GPS code ends here.
            if (permissions.size() > 0) {
                String[] newPermissions = permissions.toArray(new String[permissions.size()]);
                // The callback answers the page later, so requestPermissions returns before any
                // result exists.
                CTPermissionHelper.requestPermissions(FoundationContextHolder.getCurrentActivity(), newPermissions, new CTPermissionHelper.CTPermissionCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onPermissionCallback(String[] permissions,CTPermissionHelper.PermissionResult[] permissionResults) {
                        AppMethodBeat.i(2710);
                        if(PatchProxy.proxy(new Object[]{permissions,permissionResults}, this, changeQuickRedirect, false, 21668, new Class[]{String[].class,CTPermissionHelper.PermissionResult[].class}).isSupported){
                            AppMethodBeat.o(2710);
                            return;
                        }
                        try{
                            // Relies on permissionResults being in the same order as permissions
                            // and at least as long; a shorter array throws and is answered by the
                            // catch below as a failure.
                            if (permissions != null && permissions.length > 0 && permissionResults != null && permissionResults.length > 0) {
                                for(int i =0; i< permissions.length;i++){
                                    // Only "1" (granted) or "0" are produced here; unlike
                                    // checkPermissions, there is no rationale status "2".
                                    availableMap.putString(awaitResultMap.get(permissions[i]), permissionResults[i].grantResult==PackageManager.PERMISSION_GRANTED ? "1" : "0");
                                }
                            }
                            // Empty or null arrays still lead to a success, with an empty result
                            // map.
                            CRNPluginManager.gotoCallback(c, CRNPluginManager.buildSuccessMap(), availableMap);
                        } catch (Exception ex){
                            ex.printStackTrace();
                            CRNPluginManager.gotoCallback(c, CRNPluginManager.buildFailedMap(-1,"Handle Request Permissions Error:" + ex.getMessage()));
                        }
                        AppMethodBeat.o(2710);
                    }
                    @Override
                    public void onPermissionsError(String msg,String[] permissions,CTPermissionHelper.PermissionResult[] permissionResults) {
                        AppMethodBeat.i(2711);
                        if(PatchProxy.proxy(new Object[]{msg,permissions,permissionResults}, this, changeQuickRedirect, false, 21669, new Class[]{String.class,String[].class,CTPermissionHelper.PermissionResult[].class}).isSupported){
                            AppMethodBeat.o(2711);
                            return;
                        }
                        // The error message from the helper is passed through with a fixed prefix,
                        // without any per-code results.
                        CRNPluginManager.gotoCallback(c, CRNPluginManager.buildFailedMap(-1,"Request Permissions Error:" + msg));
                        AppMethodBeat.o(2711);
                    }
                });
            }else{
                CRNPluginManager.gotoCallback(c, CRNPluginManager.buildFailedMap(-1,"Request Permissions is null"));
            }
        } catch (Exception ex){
            // Covers exceptions raised before or during the request call itself; failures inside
            // the callback are handled there.
            CRNPluginManager.gotoCallback(c, CRNPluginManager.buildFailedMap(-1 ,ex.getMessage()), availableMap);
        }
        AppMethodBeat.o(2714);
    }

    /**
     * 获取定位信息是否可用
     */
    public static boolean isLocationServiceAvailable() {
        AppMethodBeat.i(2715);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 21665, new Class[]{});
        if(proxyResult.isSupported){
            // A patched result replaces the whole provider check.
            boolean patchedResult = (Boolean) proxyResult.result;
            AppMethodBeat.o(2715);
            return patchedResult;
        }
        // A configuration that disables location wins over the providers and reports the service
        // as unavailable.
        if (FoundationFacade.getConfig() != null && FoundationFacade.getConfig().isLocationDisabled()) {
            AppMethodBeat.o(2715);
            return false;
        }
        // Either provider is enough. For example, network on and GPS off gives true.
        boolean available = isNetWorkProviderEnable() || isNetGPSProviderEnable();
        AppMethodBeat.o(2715);
        return available;
    }

    /**
     * 是否支持被动定位
     */
    public static boolean isNetWorkProviderEnable() {
        AppMethodBeat.i(2716);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 21666, new Class[]{});
        if(proxyResult.isSupported){
            boolean patchedResult = (Boolean) proxyResult.result;
            AppMethodBeat.o(2716);
            return patchedResult;
        }
        // Without an application context there is no LocationManager to ask, so the provider
        // counts as disabled.
        if (FoundationContextHolder.getContext() == null) {
            AppMethodBeat.o(2716);
            return false;
        }

        LocationManager mLocationManager = (LocationManager) FoundationContextHolder.getContext().getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager is treated the same as a disabled provider.
        boolean enabled = mLocationManager != null && mLocationManager.isProviderEnabled(NETWORK_PROVIDER);
        AppMethodBeat.o(2716);
        return enabled;
    }

    /**
     * 是否支持GPS定位
     */
    public static boolean isNetGPSProviderEnable() {
        AppMethodBeat.i(2717);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 21667, new Class[]{});
        if(proxyResult.isSupported){
            boolean patchedResult = (Boolean) proxyResult.result;
            AppMethodBeat.o(2717);
            return patchedResult;
        }
        // Same guard as the network check: no context means disabled.
        if (FoundationContextHolder.getContext() == null) {
            AppMethodBeat.o(2717);
            return false;
        }

        LocationManager mLocationManager = (LocationManager) FoundationContextHolder.getContext().getSystemService(Context.LOCATION_SERVICE);
        // Checks the GPS provider in the same way the network check above does.
        boolean enabled = mLocationManager != null && mLocationManager.isProviderEnabled(GPS_PROVIDER);
        AppMethodBeat.o(2717);
        return enabled;
    }

}
