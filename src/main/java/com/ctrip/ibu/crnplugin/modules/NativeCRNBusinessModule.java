/*
 * Implements the React Native Business module, where most entries are stubs. The callback methods
 * answer with a failed map carrying code -1, the sync getters return an empty map, and several
 * one-way methods do nothing. Three methods do real work. preDownloadPackage starts a package
 * download for a named product. preloadRunCRNApplication runs a CRN application on the UI thread
 * and blocks the JS caller until the run's result string is ready. chooseRegion opens a native
 * region picker and turns its six-part answer into a map for the callback.
 */
package com.ctrip.ibu.crnplugin.modules;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.facebook.fbreact.specs.NativeBusinessSpec;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.module.annotations.ReactModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.activity.ActivityIdentifyInterface;
import ctrip.android.bus.BusObject;
import ctrip.android.pkg.PackageManager;
import ctrip.android.reactnative.CRNURL;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.preloadv2.CRNInstanceManagerV2;
import ctrip.android.reactnative.views.ReactFragmentHolderActivity;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.concurrent.CountDownLatch;

@ReactModule(name = NativeCRNBusinessModule.NAME)
public class NativeCRNBusinessModule extends NativeBusinessSpec{

    public static final String NAME = "Business";
    public static ChangeQuickRedirect changeQuickRedirect;

    public NativeCRNBusinessModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    @NonNull
    public String getName() {
        return NAME;
    }

    @Override
    public void getCurrentCityMapping(ReadableMap params, Callback callback) {
        // A supported PatchProxy result replaces the body; each guarded method here follows the
        // same pattern.
        if (PatchProxy.proxy(new Object[]{params, callback}, this, changeQuickRedirect, false, 1037,
                new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        // Unless patched, answers failure with code -1 and the message unknown error; the other
        // callback stubs below reply the same way.
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(-1, "unknown error"));
    }

    @Override
    public WritableMap getCurrentCityMappingSync(ReadableMap params) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 1038,
                new Class[]{ReadableMap.class});
        if (proxyResult.isSupported)
            return (WritableMap) proxyResult.result;
        // Returns an empty map rather than null, so JS reads missing keys instead of a null
        // result.
        return new WritableNativeMap();
    }

    @Override
    public void openAlipay(ReadableMap jsonMap, Callback callback) {
        if (PatchProxy.proxy(new Object[]{jsonMap, callback}, this, changeQuickRedirect, false, 1035,
                new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(-1, "unknown error"));
    }

    /**
     * The map is accepted and ignored, as it is in every other void method here that has an empty
     * body.
     */
    @Override
    public void setCityMapping(ReadableMap jsonMap) {
    }

    @Override
    public void doFeedback(ReadableMap jsonMap) {
    }

    @Override
    public void doBusinessJob(ReadableMap jsonMap, Callback callback) {
        if (PatchProxy.proxy(new Object[]{jsonMap, callback}, this, changeQuickRedirect, false, 1036,
                new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(-1, "unknown error"));
    }

    @Override
    public void showRateView(ReadableMap jsonMap) {
    }

    @Override
    public void getWakeUpData(Callback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 1041,
                new Class[]{Callback.class}).isSupported) {
            return;
        }
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(-1, "unknown error"));
    }

    @Override
    public WritableMap getWakeUpDataSync() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1042, new Class[0]);
        if (proxyResult.isSupported)
            return (WritableMap) proxyResult.result;
        return new WritableNativeMap();
    }

    @Override
    public void checkPackageFeature(ReadableMap jsonMap, Callback callback) {
        if (PatchProxy.proxy(new Object[]{jsonMap, callback}, this, changeQuickRedirect, false, 1045,
                new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(-1, "unknown error"));
    }

    @Override
    public void logGoogleRemarking(ReadableMap jsonMap) {
    }

    @Override
    public void showAccountBindAlertIfNeed(ReadableMap jsonMap, Callback callback) {
        if (PatchProxy.proxy(new Object[]{jsonMap, callback}, this, changeQuickRedirect, false, 1043,
                new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(-1, "unknown error"));
    }

    @Override
    public void preDownloadPackage(ReadableMap jsonMap) {
        if (PatchProxy.proxy(new Object[]{jsonMap}, this, changeQuickRedirect, false, 1044,
                new Class[]{ReadableMap.class}).isSupported) {
            return;
        }
        // Any exception from reading productName or starting the download is swallowed, so JS gets
        // no signal either way.
        try {
            String productName = jsonMap.getString("productName");
            PackageManager.preDownloadPackageForProduct(productName);
        } catch (Exception e) {
        }
    }

    @Override
    public void checkUpdate(Callback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 1046,
                new Class[]{Callback.class}).isSupported) {
            return;
        }
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(-1, "unknown error"));
    }

    @Override
    public String preloadRunCRNApplication(String targetCRNURLString, ReadableMap paramJSONMap) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{targetCRNURLString, paramJSONMap}, this, changeQuickRedirect,
                false, 1047, new Class[]{String.class, ReadableMap.class});
        if (proxyResult.isSupported)
            return (String) proxyResult.result;
        // Each of these three checks returns an empty string, the same value a failed run
        // produces, so callers cannot tell the cases apart.
        if (getReactApplicationContext() == null) {
            return "";
        }

        if (getReactApplicationContext().getCurrentActivity() == null) {
            return "";
        }

        // runCRNApplication needs an ActivityIdentifyInterface, so other activity types are turned
        // away here.
        if (!(getReactApplicationContext().getCurrentActivity() instanceof ActivityIdentifyInterface)) {
            return "";
        }

        ActivityIdentifyInterface activity = (ActivityIdentifyInterface) getReactApplicationContext().getCurrentActivity();
        // The latch makes this synchronous method wait for the UI-thread task. Its countDown also
        // makes the builder's contents visible to this thread before toString is called.
        final CountDownLatch information = new CountDownLatch(1);
        StringBuilder strBuilder = new StringBuilder();

        ThreadUtils.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1049, new Class[0]).isSupported) {
                    return;
                }
                JSONObject paramJSON = null;
                String result = null;
                try {
                    // A map that cannot be converted becomes null parameters, and the run is still
                    // attempted.
                    paramJSON = ReactNativeJson.convertMapToFastJson(paramJSONMap);
                } catch (Exception e) {
                    paramJSON = null;
                }

                try {
                    result = CRNInstanceManagerV2.getInstance().runCRNApplication(activity, new CRNURL(targetCRNURLString), paramJSON);
                } catch (Exception e) {
                    result = null;
                }
                // A null result appends nothing, so a failed run returns "".
                if (result != null) {
                    strBuilder.append(result);
                }
                // Both calls above catch their exceptions, so this line is reached and the waiting
                // caller is released.
                information.countDown();
            }
        });
        try {
            // If the wait is interrupted, the exception is dropped and whatever the builder holds,
            // possibly nothing, is returned.
            information.await();
        } catch (Exception e) {

        }
        return strBuilder.toString();
    }

    @Override
    public void chooseRegion(final ReadableMap param, final Callback callback) {
        if (PatchProxy.proxy(new Object[]{param, callback}, this, changeQuickRedirect, false, 1039,
                new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        // Without an activity nothing opens and the callback is never invoked.
        if (getCurrentActivity() == null) {
            return;
        }
        // The picker reports back through this listener, which answers the callback exactly once
        // per result.
        ReactFragmentHolderActivity.start(getCurrentActivity(), new BusObject.AsyncCallResultListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void asyncCallResult(String actionName, Object... objects) {
                if (PatchProxy.proxy(new Object[]{actionName, objects}, this, changeQuickRedirect, false, 1048,
                        new Class[]{String.class, Object[].class}).isSupported) {
                    return;
                }
                // No data means the picker gave no result, which is reported as failure code -1.
                if (objects == null || objects.length == 0) {
                    callback.invoke(CRNPluginManager.buildFailedMap(-1, "native region return null"));
                    return;
                }

                try {
                    WritableMap result = new WritableNativeMap();
                    // Entries are read by position as id and name pairs for province, city and
                    // canton. Fewer than six entries, or an entry that is not a String, throws;
                    // the catch below reports that with the exception message.
                    result.putString("provinceID", (String) objects[0]);
                    result.putString("provinceName", (String) objects[1]);
                    result.putString("cityID", (String) objects[2]);
                    result.putString("cityName", (String) objects[3]);
                    result.putString("cantonID", (String) objects[4]);
                    result.putString("cantonName", (String) objects[5]);

                    // Success goes through gotoCallback with a success map and the region map,
                    // while both failure paths invoke the callback directly with only a failed
                    // map.
                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(), result);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.invoke(CRNPluginManager.buildFailedMap(-1, "native region exception:" + e.getMessage()));
                }
            }
        });
    }

    @Override
    public void getCurrentServerTime(Callback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 1040,
                new Class[]{Callback.class}).isSupported) {
            return;
        }
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(-1, "unknown error"));
    }

    @Override
    public void pullMessageBoxUnreadMessage(ReadableMap jsonMap) {
    }

}
