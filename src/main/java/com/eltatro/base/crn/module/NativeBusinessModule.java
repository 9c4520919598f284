/*
 * Exposes native app features to React Native as the module named "Business", turning each JS call
 * into work on the current activity. Region choice opens a picker page and replies with the picked
 * code, and business jobs are looked up on Bus by a numeric type and run with the caller's JSON
 * parameters. Feedback, package pre-download, update checks and preloading a CRN instance are also
 * bridged. Replies go through callbacks as CRNPluginManager success or failure maps, and every
 * method with a body first asks PatchProxy whether to skip it.
 */
package com.eltatro.base.crn.module;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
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
import com.eltatro.base.model.common.TPRegionModel;
import com.eltatro.base.model.local.TPLocalRegionModel;

import ctrip.android.basebusiness.activity.ActivityIdentifyInterface;
import ctrip.android.bus.Bus;
import ctrip.android.pkg.PackageManager;
import ctrip.android.reactnative.CRNURL;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.preloadv2.CRNInstanceManagerV2;
import ctrip.android.view.h5.plugin.H5BusinessJob;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.ProguardKeep;
import ctrip.foundation.util.JsonUtils;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import app.router.UrlRouter2;

import app.result.ActivityResultListener;

import app.station.country.RegionLookup;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

@ReactModule(name = NativeBusinessModule.NAME)
public class NativeBusinessModule extends NativeBusinessSpec {

    public static final String NAME = "Business";

    /**
     * Read by PatchProxy.proxy in each method of this class; each anonymous class below declares
     * its own field of the same name for its own checks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final int MSG_UPGRADE_APP = 0x10006;
    private final String mNewVersionDownUrl = "";
    private final String mSavefilepath = "";

    /**
     * Bound to the main looper, so any message posted here is handled on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {

            // When PatchProxy reports the call as supported, the body after this check is skipped;
            // every patched method in this module follows the same pattern.
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 21629,
                    new Class[]{Message.class}).isSupported) {
                return;
            }
            int msgWhat = msg.what;
            // Only reads the message kind and hands the message to the base Handler.
            super.handleMessage(msg);
        }
    };

    public NativeBusinessModule(ReactApplicationContext reactContext) {
        // The spec base class receives the React context that getCurrentActivity and
        // getReactApplicationContext read later.
        super(reactContext);
    }

    @Override
    @NonNull
    public String getName() {
        return NAME;
    }


    @Override
    public void chooseRegion(final ReadableMap pageConfig, final Callback callback) {
        if (PatchProxy.proxy(new Object[]{pageConfig, callback}, this, changeQuickRedirect, false, 21624,
                new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        // pageConfig must not be null, since getString is called on it directly.
        String regionCode = pageConfig.getString("countryCode");

        TPLocalRegionModel localRegionModel = new TPLocalRegionModel();
        // The code is resolved against the current activity; the result is copied into the model
        // handed to the picker page.
        TPRegionModel currentRegionModel = RegionLookup.loadRegion(getCurrentActivity(), regionCode);
        // An unknown country code is reported to JS as a failure.
        if (currentRegionModel == null) {
            callback.invoke(CRNPluginManager.buildFailedMap(-1, "unknown country code"));
            return;
        }
        // The model carries the fromRN flag and the looked-up region as the single
        // localRegionModel page parameter.
        localRegionModel.setFromRN(true);
        localRegionModel.setRegionBean(currentRegionModel);
        try {
            // The picker result arrives in the listener below. If building or launching the route
            // throws, the exception is only printed and the callback is never invoked.
            UrlRouter2.newBuilder(getCurrentActivity())
                    .setPage("/common/TPRegionActivity")
                    .addParam("localRegionModel", localRegionModel)
                    .launch(new ActivityResultListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                        @Override
                        public void onResult(int resultCode, Intent data) {
                            if (PatchProxy.proxy(new Object[]{resultCode, data}, this, changeQuickRedirect, false, 21631,
                                    new Class[]{int.class, Intent.class}).isSupported) {
                                return;
                            }
                            // A null Intent or a missing selectRegionModel extra both count as no
                            // selection.
                            TPRegionModel tpRegionModel = data == null ? null : (TPRegionModel) data.getSerializableExtra("selectRegionModel");
                            if (tpRegionModel == null) {
                                callback.invoke(CRNPluginManager.buildFailedMap(-1, "no region selected"));
                                return;
                            }
                            Object[] bridgeInnerData = new Object[2];
                            WritableMap innerData = new WritableNativeMap();
                            // The reply's countryCode key is filled from the selected model's
                            // phone code.
                            innerData.putString("countryCode", tpRegionModel.getPhoneCode());
                            bridgeInnerData[0] = CRNPluginManager.buildSuccessMap();
                            bridgeInnerData[1] = innerData;
                            // JS receives two arguments, the success map and then a map such as
                            // {countryCode: value}.
                            CRNPluginManager.gotoCallback(callback, bridgeInnerData);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showRateView(ReadableMap pageConfig) {

    }

    @Override
    public void showAccountBindAlertIfNeed(ReadableMap pageConfig, Callback callback) {

    }

    @Override
    public void doBusinessJob(ReadableMap pageConfig, Callback callback) {
        if (PatchProxy.proxy(new Object[]{pageConfig, callback}, this, changeQuickRedirect, false, 21622,
                new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }

        // With a null pageConfig the method ends without invoking the callback.
        if (null != pageConfig){
            // businessType picks the Bus key below, for example 3 resolves
            // "flight/hybridBusinessJob".
            int businessType = pageConfig.getInt("businessType");
            String businessCode = pageConfig.getString("businessCode");
            JSONObject jsonParam = null;
            ReadableMap readableMap = pageConfig.getMap("jsonParam");
            if (null != readableMap) {
                // The nested jsonParam map is converted to an org.json object, the form
                // H5BusinessJob takes.
                jsonParam = ReactNativeJson.convertMapToJson(readableMap);
            }
            // A missing jsonParam map, or one that can't be converted, ends the call with a
            // failure reply.
            if (null == jsonParam) {
                callback.invoke(CRNPluginManager.buildFailedMap(-1, "jsonParam missing"));
                return;
            }
            H5BusinessJob realHandler = null;
            switch (businessType){
                // Type 1 maps to no handler and gets the failure reply below; unknown types get
                // the -201 message.
                case 1:
                    break;
                case 2:
                    // Each call fetches the job from Bus with no context and casts it to
                    // H5BusinessJob.
                    realHandler = (H5BusinessJob) Bus.callData(null, "hotel/hybridBusinessJob");
                    break;
                case 3:
                    realHandler = (H5BusinessJob) Bus.callData(null, "flight/hybridBusinessJob");
                    break;
                case 4:
                    realHandler = (H5BusinessJob) Bus.callData(null, "payment/hybridBusinessJob");
                    break;
                case 5:
                    realHandler = (H5BusinessJob) Bus.callData(null, "train/hybridBusinessJob");
                    break;
                case 6:
                    realHandler = (H5BusinessJob) Bus.callData(null, "destination/hybridBusinessJob");
                    break;
                case 7:
                    realHandler = (H5BusinessJob) Bus.callData(null, "schedule/hybridBusinessJob");
                    break;
                case 8:
                    realHandler = (H5BusinessJob) Bus.callData(null, "chat/hybridBusinessJob");
                    break;
                case 9:
                    realHandler = (H5BusinessJob) Bus.callData(null, "tour/hybridBusinessJob");
                    break;
                case 10:
                    realHandler = (H5BusinessJob) Bus.callData(null, "call/hybridBusinessJob");
                    break;
                default:
                    // -201: businessType不支持
                    callback.invoke("(-201) businessType不支持");
                    return;
            }
            // If Bus returns no job for the type, nothing is invoked and the callback gets a
            // failure reply.
            if (null == realHandler) {
                callback.invoke(CRNPluginManager.buildFailedMap(-1, "no business job"));
            } else {
                // The job runs with the current activity, the caller's businessCode and the
                // converted parameters, and replies through the listener.
                realHandler.doBusinessJob(getCurrentActivity(), businessCode, jsonParam, new H5BusinessJob.BusinessResultListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void businessResult(H5BusinessJob.eBusinessResultCode resultCode, JSONObject resultData, String errMsg) {
                        if (PatchProxy.proxy(new Object[]{resultCode, resultData, errMsg}, this, changeQuickRedirect, false, 21630,
                                new Class[]{H5BusinessJob.eBusinessResultCode.class, JSONObject.class, String.class}).isSupported) {
                            return;
                        }
                        Object[] bridgeInnerData = new Object[2];
                        // The job's JSON result is converted back to a React map and sent as the
                        // second argument after the success map.
                        WritableMap innerData = ReactNativeJson.convertJsonToMap(resultData);
                        bridgeInnerData[0] = CRNPluginManager.buildSuccessMap();
                        bridgeInnerData[1] = innerData;
                        // Unlike the region picker reply, the array goes straight to
                        // callback.invoke rather than through gotoCallback.
                        callback.invoke(bridgeInnerData);
                    }
                });
            }

        }

    }

    @Override
    public WritableMap getCurrentCityMappingSync(ReadableMap pageConfig) {
        // For synchronous methods the patch supplies the return value, which is cast and returned
        // in place of the body.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pageConfig}, this, changeQuickRedirect, false, 21623,
                new Class[]{ReadableMap.class});
        if (proxyResult.isSupported) {
            return (WritableMap) proxyResult.result;
        }
        // An empty HashMap serializes to "{}", which parses to an empty fastjson object and then
        // to an empty WritableMap, so JS always receives {}.
        return ReactNativeJson.convertJsonToMap(JSON.parseObject(JsonUtils.toJson(new HashMap<>())));
    }

    @Override
    public void getCurrentCityMapping(ReadableMap pageConfig, Callback callback) {

    }

    @Override
    public void setCityMapping(ReadableMap pageConfig) {

    }

    @Override
    public void doFeedback(ReadableMap pageConfig) {
        if (PatchProxy.proxy(new Object[]{pageConfig}, this, changeQuickRedirect, false, 21625,
                new Class[]{ReadableMap.class}).isSupported) {
            return;
        }
        try {
            // The channel string is wrapped as the only element of the argument array for the
            // "home/screenshot_feedback" Bus call, made with the current activity. Any exception,
            // including a null pageConfig, is printed and the call simply ends.
            String channel = pageConfig.getString("channel");
            Object[] param = new Object[1];
            param[0] = channel;
            Bus.callData(getCurrentActivity(), "home/screenshot_feedback", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openAlipay(ReadableMap pageConfig, Callback callback) {

    }

    @Override
    public void getWakeUpData(Callback callback) {

    }

    @Override
    public WritableMap getWakeUpDataSync() {
        return null;
    }

    @Override
    public void logGoogleRemarking(ReadableMap pageConfig) {

    }

    @Override
    public void pullMessageBoxUnreadMessage(ReadableMap pageConfig) {

    }

    private void checkVersion(Activity activity) {
    }

    @Override
    public void checkUpdate(Callback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 21627,
                new Class[]{Callback.class}).isSupported) {
            return;
        }
        Activity currentActivity = getCurrentActivity();
        try {
            // An exception here or while building the reply becomes a failure map whose message is
            // "native exception:" followed by the exception message.
            checkVersion(currentActivity);

            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap());
        } catch (Exception e) {
            e.printStackTrace();
            callback.invoke(CRNPluginManager.buildFailedMap(-1, "native exception:"+e.getMessage()));
        }

    }

    @Override
    public void preDownloadPackage(ReadableMap pageConfig) {
        if (PatchProxy.proxy(new Object[]{pageConfig}, this, changeQuickRedirect, false, 21626,
                new Class[]{ReadableMap.class}).isSupported) {
            return;
        }
        try {
            // The productName string is handed on as is. This method has no callback, so any
            // exception is dropped and JS gets no result either way.
            String productName = pageConfig.getString("productName");
            PackageManager.preDownloadPackageForProduct(productName);
        } catch (Exception e) {

        }
    }

    @Override
    public void checkPackageFeature(ReadableMap pageConfig, Callback callback) {

    }

    @Override
    public void getCurrentServerTime(Callback callback) {

    }

    @ProguardKeep
    public static class GoogleRemarkingData {
        public String screenName;
        public HashMap<String, Object> userInfo;
    }

    @Override
    public String preloadRunCRNApplication(String product, ReadableMap initialProperties) {
        // When a patch handles the call, its result is returned as the instance id string.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{product, initialProperties}, this, changeQuickRedirect, false, 21628,
                new Class[]{String.class, ReadableMap.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // An empty string is returned when there is no React context, no current activity, or an
        // activity that does not implement ActivityIdentifyInterface.
        if (getReactApplicationContext() == null) {
            return "";
        }
        if (getReactApplicationContext().getCurrentActivity() == null) {
            return "";
        }
        if (!(getReactApplicationContext().getCurrentActivity() instanceof ActivityIdentifyInterface)) {
            return "";
        }
        // The activity is captured here so that the UI-thread runnable starts the instance against
        // the same activity that passed the checks.
        final ActivityIdentifyInterface identifyActivity = (ActivityIdentifyInterface) getReactApplicationContext().getCurrentActivity();

        // The instance is started on the UI thread; wait here for its id.
        CountDownLatch lock = new CountDownLatch(1);
        // The builder is written on the UI thread before countDown and read here after await, so
        // the latch makes the appended id visible to this thread.
        StringBuilder result = new StringBuilder();
        ThreadUtils.runOnUiThread((new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21632,
                        new Class[0]).isSupported) {
                    return;
                }
                com.alibaba.fastjson.JSONObject env = null;
                String instanceId = null;
                try {
                    // If converting initialProperties throws, env stays null and the instance is
                    // still started with a null environment.
                    env = ReactNativeJson.convertMapToFastJson(initialProperties);
                } catch (Exception e) {

                }
                try {
                    // The product string is wrapped in a CRNURL, and the returned id is what the
                    // caller gets back.
                    instanceId = CRNInstanceManagerV2.getInstance().runCRNApplication(identifyActivity, new CRNURL(product), env);
                } catch (Exception e) {

                }
                // When the start throws, instanceId is still null and nothing is appended, so the
                // caller gets an empty string.
                if (instanceId != null) {
                    result.append(instanceId);
                }
                // countDown comes after both try blocks, whose exceptions are caught, so a failed
                // conversion or start still releases the waiting caller.
                lock.countDown();
            }
        }));
        try {
            // The calling thread blocks until the UI runnable counts down. An interruption is
            // caught and the builder is read as it stands, possibly empty.
            lock.await();
        } catch (Exception e) {
        }
        // The result is the instance id, or "" when no id was produced.
        return result.toString();
    }
}
