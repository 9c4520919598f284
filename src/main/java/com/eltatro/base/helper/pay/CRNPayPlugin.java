/*
 * Bridges calls from React Native (CRN) pay pages to native payment services. Each
 * @CRNPluginMethod method receives the activity, function name, parameter map and React callback,
 * usually converts the map to a JSONObject, delegates to a native helper and answers through the
 * callback. Several methods move work onto the UI or IO thread through ThreadUtils and answer
 * later. Fingerprint status uses a chain: the bridge method posts FingerStatusTask, which fetches
 * device infos, and its FingerStatusCallback calls the package-private checkFingerIdentifyStatus
 * overload. The only instance state is the sound pool kept between playSonicMusic calls.
 */
package com.eltatro.base.helper.pay;

import android.app.Activity;
import android.media.AudioAttributes;
import android.media.SoundPool;

import app.fingerprint.DeviceFingerprintSupport;
import app.fingerprint.FingerprintChangeChecker2;
import app.pay.impl.CommonPayImpl;
import app.pay.impl.PayLoadingImpl;
import app.pay.impl.PayTraceLogImpl;
import app.pay.list.PaymentListService;
import app.session.LoginHelper;
import app.util2.LoadingDialogHelper;
import contract.ActionCallback;
import payverify.PasswordVerifyCallback;
import torrorex.PayVerifyLauncher;
import pay.closecheck.PageCloseChecker;
import pay.closecheck.PlaceholderUtil;
import pririria.ResultCallback;
import pririria.PririRiaEntry;

import com.alibaba.fastjson.JSON;
import com.ctrip.ibu.framework.common.mainctrip.CtripSDKConfig;
import com.ctrip.ibu.framework.common.market.AllianceManager;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.eltatro.base.component.ubt.UbtUtil;
import com.eltatro.train.R;

import ctrip.android.pay.base.model.CtripPaymentDeviceInfosModel;
import ctrip.android.pay.base.util.PayTraceUtil;
import ctrip.android.pay.third.PayThirdAPI;
import ctrip.android.pay.third.PayThirdTools;
import ctrip.android.pay.third.plugin.CRNThirdPayPlugin;
import ctrip.android.pay.view.fingeridentify.FingerSecurityUtil;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.config.AppInfoConfig;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.RSAUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public class CRNPayPlugin implements CRNPlugin {
    private static final String PLUGIN_NAME = "Pay";

    /**
     * Holds the SoundPool built by the latest playSonicMusic call so the next call can release it.
     * It is read and written only inside runnables posted to the UI thread, and it stays null
     * until the first call.
     */
    private SoundPool sonicSoundPool;

    /**
     * Every new instance installs fresh trace-log, loading and common implementations into the
     * shared PayThirdTools singleton, replacing whatever an earlier instance installed.
     */
    public CRNPayPlugin() {
        PayThirdTools.INSTANCE.setUbtLog(new PayTraceLogImpl());
        PayThirdTools.INSTANCE.setPayLoading(new PayLoadingImpl());
        PayThirdTools.INSTANCE.setCommon(new CommonPayImpl());
    }

    @Override
    public String getPluginName() {
        return PLUGIN_NAME;
    }

    /**
     * Answers "getUserInfo" with a success map whose isLogin flag comes from LoginHelper;
     * tripToken and tripUid are added only when logged in. Any exception while building that
     * answer falls back to a map with isLogin false.
     */
    @CRNPluginMethod("getUserInfo")
    public void isLogin(Activity activity, String functionName, ReadableMap params, Callback callBack) {

        try {
            gotoCallbackLoginSuccess(functionName, callBack);
        } catch (Exception e) {
            gotoCallbackLoginFail(functionName, callBack);
        }


    }

    @CRNPluginMethod("restoredRegisterCRNEvent")
    public void restoredRegisterCRNEvent(Activity activity, String functionName, ReadableMap params, Callback callBack) {
    }

    @CRNPluginMethod("showDialog")
    public void showDialog(Activity activity, String functionName, ReadableMap params, Callback callBack) {
    }

    @CRNPluginMethod("leaveAppRefreshScene")
    public void leaveAppRefreshScene(Activity activity, String functionName, ReadableMap params, Callback callBack) {
    }

    @CRNPluginMethod("nativeGoSelectBank")
    public void nativeGoSelectBank(Activity activity, String functionName, ReadableMap params, Callback callBack) {
    }

    /**
     * Used only by the fallback path in isLogin; the map has the same shape as the normal answer
     * but without token or uid.
     */
    private void gotoCallbackLoginFail(String functionName, Callback callBack) {
        WritableNativeMap resultMap = CRNPluginManager.buildSuccessMap(functionName);
        resultMap.putBoolean("isLogin", false);
        CRNPluginManager.gotoCallback(callBack, resultMap);
    }

    private void gotoCallbackLoginSuccess(String functionName, Callback callBack) {
        boolean isLogin = LoginHelper.isLoggedIn();
        WritableNativeMap resultMap = CRNPluginManager.buildSuccessMap(functionName);
        resultMap.putBoolean("isLogin", isLogin);
        if (isLogin) {
            resultMap.putString("tripToken", LoginHelper.getTripToken());
            resultMap.putString("tripUid", LoginHelper.getTripUid());
        }
        CRNPluginManager.gotoCallback(callBack, resultMap);
    }

    /* 将map转JSON */
    public static JSONObject parseMap2JSON(ReadableMap map) {
        // Stays null for a null map. calnoNia checks for that result, and startThreeDSIdentify
        // avoids it by returning early on null params.
        JSONObject params = null;

        if (map != null) {
            params = ReactNativeJson.convertMapToJson(map);
        }

        return params;
    }

    /**
     * Both this method and nativeThirdPay below forward their arguments unchanged to a new plugin
     * object created per call, but of two different classes: CRNThirdPayPlugin here and
     * CRNPThirdPayPlugin there.
     */
    @CRNPluginMethod("startThirdPayment")
    public void startThirdPayment(Activity activity, String functionName, ReadableMap params, Callback callBack) {
        CRNThirdPayPlugin plugin = new CRNThirdPayPlugin();
        plugin.nativeThirdPay(activity, functionName, params, callBack);
    }

    @CRNPluginMethod("nativeThirdPay")
    public void nativeThirdPay(Activity activity, String functionName, ReadableMap params, Callback callBack) {
        CRNPThirdPayPlugin plugin = new CRNPThirdPayPlugin();
        plugin.nativeThirdPay(activity, functionName, params, callBack);
    }

    /**
     * Raw params are traced before conversion. With null params the callback still receives
     * CalnoNiaHelper.buildResultStatusJson(), so the JS side gets an answer on that path too.
     */
    @CRNPluginMethod("calnoNia")
    public void calnoNia(Activity activity, String functionName, ReadableMap params, Callback callBack) {
        PayTraceUtil.logDevTrace2("o_pay_calnoNia_rn", params == null ? null : params.toHashMap());
        // 参数转化
        JSONObject pay_data = parseMap2JSON(params);
        if (pay_data == null) {
            PayTraceUtil.logDevMessage("o_pay_calnoNia_rn_params_null");
            callBack.invoke(CalnoNiaHelper.buildResultStatusJson());
            return;
        }
        // A missing url becomes an empty string and is still passed to launchPayLink. The pay
        // result is not invoked directly but posted through ThreadUtils.postDelayed with a delay
        // of 300.
        String link = pay_data.optString("url", "");
        CalnoNiaHelper.INSTANCE.launchPayLink(activity, link, payResult -> ThreadUtils.postDelayed(() -> {
            callBack.invoke(payResult);
        }, 300));
    }

    /**
     * A null activity or null params returns without ever invoking the callback. The jws and ext
     * keys are read inside the UI-thread runnable. If either key is missing, getString throws a
     * JSONException, which is caught with no answer sent.
     */
    @CRNPluginMethod("startThreeDSIdentify")
    public void startThreeDSIdentify(Activity activity, String functionName, ReadableMap params, Callback callBack) {
        if (activity == null || params == null) {
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = parseMap2JSON(params);
                    PririRiaEntry.Companion.start3dsPay(activity, jsonObject.getString("jws"), jsonObject.getString("ext"), new ResultCallback() {
                        @Override
                        public void onResult(@NotNull String result) {
                            try {
                                // The result string from start3dsPay is parsed as JSON and
                                // converted to a writable map. If it is not valid JSON, an empty
                                // map is sent instead, so the callback is still invoked once.
                                WritableMap callBackResult = ReactNativeJson.convertJsonToMap(new JSONObject(result));
                                callBack.invoke(callBackResult);
                            } catch (Exception e) {
                                WritableMap writableMap = new WritableNativeMap();
                                callBack.invoke(writableMap);
                            }
                        }
                    });

                } catch (JSONException e) {
                }
            }
        });

    }

    /**
     * Shows the loading dialog; dismissUSPLoading below hides it through the same
     * LoadingDialogHelper singleton. Neither method invokes the callback.
     */
    @CRNPluginMethod("showUSPLoading")
    public void showUSPLoading(Activity activity, String functionName, ReadableMap params, Callback callBack) {
        LoadingDialogHelper.getInstance().showLoading(activity);
    }

    @CRNPluginMethod("dismissUSPLoading")
    public void dismissUSPLoading(Activity activity, String functionName, ReadableMap params, Callback callBack) {
        LoadingDialogHelper.getInstance().dismiss();
    }

    /**
     * The start is traced with the full request JSON. PayVerifyLauncher answers later, and the
     * callback then receives two arguments: a success map and the verification result as a JSON
     * string.
     */
    @CRNPluginMethod("verifyPasswordInfo")
    public void verifyPasswordInfo(Activity activity, String functionName, ReadableMap params, Callback callBack) {
        JSONObject jsonObject = ReactNativeJson.convertMapToJson(params);
        UbtUtil.logDevTrace("o_pay_crn_start_verify_pwd", jsonObject.toString());
        PayVerifyLauncher.verifyPayment(activity, jsonObject, new PasswordVerifyCallback() {
            @Override
            public void onResult(JSONObject jsonObject) {
                callBack.invoke(CRNPluginManager.buildSuccessMap(functionName), jsonObject.toString());
            }
        });
    }

    /**
     * "google" is "1" when PayThirdAPI reports GooglePayTask supported for this activity, else
     * "0". The callback gets two maps, for example {status: 0, function: functionName} and then
     * {google: "1"}. The trace is logged even when callBack is null.
     */
    @CRNPluginMethod("getThirdInstallStatus")
    public void getThirdInstallStatus(Activity activity, String functionName, ReadableMap params, Callback callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("google", PayThirdAPI.INSTANCE.isSupportPay("GooglePayTask", activity) ? "1" : "0");
        if (null != callBack) {
            HashMap<String, Object> statusMap = new HashMap<>();
            statusMap.put("status", 0);
            statusMap.put("function", functionName);
            callBack.invoke(Arguments.makeNativeMap(statusMap), Arguments.makeNativeMap(map));
        }
        UBTLogUtil.logDevTrace("o_pay_crn_call_native_getThirdInstallStatus", map);
    }

    /**
     * Delegates to a new CRNPThirdPayPlugin per call, the same class that nativeThirdPay uses.
     */
    @CRNPluginMethod("googlePayIsReadyToPay")
    public void googlePayIsReadyToPay(Activity activity, String functionName, ReadableMap params, Callback callBack) {
        CRNPThirdPayPlugin plugin = new CRNPThirdPayPlugin();
        plugin.googlePayIsReadyToPay(activity, functionName, params, callBack);
    }

    /**
     * Returns true only when all three keys are present and non-empty, RSAUtil.isPublicKeyValid
     * accepts privateKey without throwing, and both the write and reopenFingerprint return without
     * throwing. needSave only ever moves from true to false, so no later step can undo an earlier
     * failure. A null jsonObject throws at the first getString; that exception is caught and the
     * method returns false.
     */
    private boolean saveSecurityItems(JSONObject jsonObject) {
        boolean needSave = true;
        String secretKeyGUID = "";
        String deviceGUID = "";
        String privateKey = "";
        try {
            secretKeyGUID = jsonObject.getString("secretKeyGUID");
            deviceGUID = jsonObject.getString("deviceGUID");
            privateKey = jsonObject.getString("privateKey");
        } catch (Exception e) {
            UbtUtil.logDevTrace("o_pay_parse_key_fail", e.toString());
            needSave = false;
        }
        // After a parse failure the fields keep their empty defaults, so this check fails too. For
        // example, a payload without privateKey leaves privateKey as "" and needSave false.
        if (StringUtil.emptyOrNull(secretKeyGUID)
                || StringUtil.emptyOrNull(deviceGUID)
                || StringUtil.emptyOrNull(privateKey)) {
            needSave = false;
        }

        // The key check still runs when needSave is already false, but its outcome can only keep
        // the result false.
        try {
            boolean key_valid = RSAUtil.isPublicKeyValid(privateKey);
            if (!key_valid) {
                needSave = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            needSave = false;
        }
        //需要保存
        if (needSave) {
            // reopenFingerprint runs only after the write returned normally. An exception from
            // either call turns the result to false and is traced.
            try {
                FingerSecurityUtil.writeFinegerSecurityInfoToSdcard(privateKey, secretKeyGUID, deviceGUID);
                FingerprintChangeChecker2.INSTANCE.reopenFingerprint();
            } catch (Exception e) {
                needSave = false;
                UbtUtil.logDevTrace("o_pay_save_security_fail", e.toString());
            }
        }
        return needSave;
    }

    /**
     * Nothing happens when callBack is null. Params are converted on the calling thread, the save
     * runs on the IO thread, and the answer is sent on the UI thread as a JSON string such as
     * {"isSuccess":true}. If the put fails, the string is still sent without that key.
     */
    @CRNPluginMethod("saveSecurityFingerKey")
    public void saveSecurityFingerKey(Activity activity, String functionName, ReadableMap params, Callback callBack) {
        if (callBack != null) {
            JSONObject jsonObject = parseMap2JSON(params);
            ThreadUtils.runOnIOThread(new Runnable() {
                @Override
                public void run() {
                    boolean result = saveSecurityItems(jsonObject);
                    JSONObject rs = new JSONObject();
                    try {
                        rs.put("isSuccess", result);
                    } catch (JSONException e) {
                        UbtUtil.logDevTrace("o_pay_save_security_result_putfailed", e.toString());
                    }

                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UbtUtil.logDevTrace("o_pay_save_security_callback_has_result", rs.toString());
                            callBack.invoke(rs.toString());
                        }
                    });
                }
            });
        }
    }

    /**
     * Entry point of the fingerprint status chain. A null callback skips everything; otherwise
     * FingerStatusTask runs on the UI thread and fetches device infos, and its
     * FingerStatusCallback calls the overload below.
     */
    @CRNPluginMethod("checkFingerIdentifyStatus")
    public void checkFingerIdentifyStatus(Activity activity, String functionName, ReadableMap params, Callback callBack) {
        if (null != callBack) {
            ThreadUtils.runOnUiThread(new FingerStatusTask(this, activity, callBack));
        }
    }

    /**
     * Called by FingerStatusCallback with the fetched model, which may be null. The answer is
     * built only after DeviceFingerprintSupport.initialize calls back. supportFaceId is always 3;
     * supportTouchId is 1 when the device supports finger and 3 otherwise. If filling rs throws,
     * the partly filled rs is still traced and sent as a string.
     */
    final void checkFingerIdentifyStatus(Activity activity, Callback callBack, CtripPaymentDeviceInfosModel deviceInfosModel) {
        DeviceFingerprintSupport.INSTANCE.initialize(activity, new ActionCallback() {
            @Override
            public void callBack() {
                JSONObject rs = new JSONObject();
                try {
                    rs.put("supportFaceId", 3);
                    rs.put("supportTouchId", DeviceFingerprintSupport.INSTANCE.isDeviceSupportFinger(activity) ? 1 : 3);
                    JSONObject deviceInfo = new JSONObject();
                    // The device fields and both GUIDs are added only when the model and its
                    // device information model are non-null. Otherwise the nested deviceInfo
                    // object stays empty and is sent as the string "{}".
                    if (deviceInfosModel != null && deviceInfosModel.getMPayDeviceInformationModel() != null) {
                        deviceInfo.put("deviceInfo", deviceInfosModel.getMPayDeviceInformationModel().deviceModel);
                        deviceInfo.put("wifiMac", deviceInfosModel.getMPayDeviceInformationModel().wiFiMac);
                        deviceInfo.put("imei", deviceInfosModel.getMPayDeviceInformationModel().iMEI);
                        deviceInfo.put("venderId", "");
                        rs.put("secretKeyGUID", deviceInfosModel.getMPayDeviceInformationModel().keyGUID);
                        rs.put("deviceGUID", deviceInfosModel.getMPayDeviceInformationModel().deviceGUID);
                    }
                    rs.put("deviceInfo", deviceInfo.toString());
                } catch (Exception e) {
                    UbtUtil.logDevTrace("o_pay_crn_getFingerprint_error", e.getMessage());
                }
                UbtUtil.logDevTrace("o_pay_crn_getFingerprint", rs.toString());
                callBack.invoke(rs.toString());
            }
        });
    }

    @CRNPluginMethod("startOCRIdentify")
    public void startOCRIdentify(Activity activity, String functionName, ReadableMap params, Callback callBack) {
    }

    @CRNPluginMethod("getCode")
    public void getCode(Activity activity, String functionName, ReadableMap params, Callback callBack) {
    }

    /**
     * Collects user agent, app id, current locale, user id, client id and source id as strings.
     * getNativeCommonInfos sends them as a nested map.
     */
    private HashMap<String, String> getComonInfoMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userAgent", DeviceUtil.getUserAgent());
        map.put("appId", AppInfoConfig.getAppId());
        map.put("locale", IBULocaleManager.getInstance().getCurrentLocale().getLocale());
        map.put("userID", AppInfoConfig.getUserId());
        map.put("clientID", CtripSDKConfig.getClientID());
        map.put("sourceID", AllianceManager.getSourceId());
        return map;
    }

    /**
     * Uses the same two-map reply as getThirdInstallStatus, with {supportPayInfos: [...]} as data.
     * The list comes from a new PaymentListService on each call and is logged even when callBack
     * is null.
     */
    @CRNPluginMethod("getSupportPayInfos")
    public void getSupportPayInfos(Activity activity, String functionName, ReadableMap params, Callback callBack) {
        List<String> payInfos = new PaymentListService().getSupportPayInfos();
        HashMap<String, Object> params4RN = new HashMap<>();
        params4RN.put("supportPayInfos", payInfos);
        if (null != callBack) {
            HashMap<String, Object> statusMap = new HashMap<>();
            statusMap.put("status", 0);
            statusMap.put("function", functionName);
            callBack.invoke(Arguments.makeNativeMap(statusMap), Arguments.makeNativeMap(params4RN));
        }
        PayTraceUtil.logDevData("o_pay_crn_call_native_getThirdInstallStatus", payInfos.toString());
    }

    /**
     * Replies like getSupportPayInfos, but the data map also carries commonInfo next to
     * supportPayInfos.
     */
    @CRNPluginMethod("getNativeCommonInfos")
    public void getNativeCommonInfos(Activity activity, String functionName, ReadableMap params, Callback callBack) {
        List<String> payInfos = new PaymentListService().getSupportPayInfos();
        HashMap<String, Object> params4RN = new HashMap<>();
        params4RN.put("commonInfo", getComonInfoMap());
        params4RN.put("supportPayInfos", payInfos);
        if (null != callBack) {
            HashMap<String, Object> statusMap = new HashMap<>();
            statusMap.put("status", 0);
            statusMap.put("function", functionName);
            callBack.invoke(Arguments.makeNativeMap(statusMap), Arguments.makeNativeMap(params4RN));
        }
        PayTraceUtil.logDevData("o_pay_crn_call_native_getThirdInstallStatus", payInfos.toString());
    }

    /**
     * Logs the request and posts its work to the UI thread; the callback is never invoked.
     */
    @CRNPluginMethod("closeNativePayContainer")
    public void closeNativePayContainer(Activity activity, String functionName, ReadableMap params, Callback callBack) {
        UBTLogUtil.logDevTrace("o_pay_close_native_container", null);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlaceholderUtil.noop();
            }
        });
    }

    /**
     * Never invokes the callback; failures while building or loading are only logged.
     */
    @CRNPluginMethod("playSonicMusic")
    public void playSonicMusic(Activity activity, String functionName, ReadableMap params, Callback callBack) {
        UBTLogUtil.logDevTrace("o_pay_native_sonic_music", null);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    AudioAttributes attributes = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build();
                    // A new SoundPool is built on every call and the previous one is released.
                    // Playback starts only after the asynchronous load reports status 0.
                    if (sonicSoundPool != null) {
                        sonicSoundPool.release();
                    }
                    // The pool allows up to 5 simultaneous streams and uses media usage with
                    // sonification content.
                    SoundPool mSoundPool = new SoundPool.Builder().setMaxStreams(5).setAudioAttributes(attributes).build();;
                    sonicSoundPool = mSoundPool;
                    // The listener set just after load still receives the completion, because
                    // loading reports back asynchronously.
                    int soundId = mSoundPool.load(activity, R.raw.pay_sonic_audio, 1);
                    mSoundPool.setOnLoadCompleteListener((pool, id, status) -> {
                        if (status == 0) {
                            // Plays the sound at full left and right volume, priority 1, no loop
                            // (0) and normal rate (1). The lambda uses the local mSoundPool, so it
                            // plays on the pool it loaded into even if a later call has already
                            // replaced the field.
                            mSoundPool.play(soundId, 1, 1, 1, 0, 1);
                        } else {
                            UBTLogUtil.logDevTrace("o_pay_native_sonic_music_load_faile", null);
                        }
                    });
                } catch (Exception e) {
                    UBTLogUtil.logDevTrace("o_pay_native_sonic_music_error", null);
                }
            }
        });
    }

    /**
     * Reads productName, duration (default 0) and pageTraceId (default "") and schedules a check
     * with source "CRN". Nothing is sent to the callback, and any exception during conversion or
     * scheduling is only logged.
     */
    @CRNPluginMethod("checkPayRNContainerClosed")
    public void checkPayRNContainerClosed(Activity activity, String functionName, ReadableMap params, Callback callBack) {
        try {
            JSONObject jsonObject = ReactNativeJson.convertMapToJson(params);
            String productName = jsonObject.optString("productName");
            long timeout = jsonObject.optLong("duration", 0);
            String pageTraceId = jsonObject.optString("pageTraceId", "");
            PageCloseChecker pageCloseChecker = new PageCloseChecker();
            pageCloseChecker.scheduleCloseCheck("CRN", productName, pageTraceId, timeout);
        } catch (Exception e) {
            UbtUtil.logDevTrace("o_pay_delay_catch_error", "延迟检测CRN页面是否正常关闭异常");
        }
    }

    /**
     * Runs on the UI thread. jsonObject is null when params is null and is still passed to
     * startPay. The pay result object is serialized with fastjson and sent as a single string; the
     * boolean result is not forwarded.
     */
    private void executePririRia(Activity activity, String functionName, ReadableMap params, Callback callBack) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = params != null ? parseMap2JSON(params) : null;
                PayResultCallback resultCallback = new PayResultCallback() {
                    @Override
                    public void onPayResult(@Nullable Object obj, boolean result) {
                        final String startPririria = JSON.toJSONString(obj);
                        UbtUtil.logDevTrace("o_pay_appear_crn_calltrippay", startPririria);
                        callBack.invoke(startPririria);
                    }
                };
                CalnoNiaHelper.INSTANCE.startPay(2, resultCallback, activity, jsonObject, false);

            }
        });
    }

    /**
     * Thin bridge entry: all work happens in executePririRia.
     */
    @CRNPluginMethod("callPririRia")
    public void callPririRia(Activity activity, String functionName, ReadableMap params, Callback callBack) {
        executePririRia(activity, functionName, params, callBack);
    }
}
