/*
 * Fetches home-page A/B experiment results from a remote service and caches each result in a
 * static map and, as JSON, in a CTKVStorage domain keyed by experiment code.
 * sendGetABTestDataForHomePageWithExpCodes sends all codes as one comma-joined string, unless the
 * first code is already stored. Responses are handled on a background thread: only an Ack of
 * "Success" is parsed, and each entry with an expCode is written to both caches.
 * getCachedModelForExpCode reads storage only, while getValueForExpCode checks the map first and
 * falls back to storage. Both getters copy storage hits into the map and log a trace.
 */
package com.ctrip.ibu.framework.common.abtesting;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import ctrip.android.httpv2.CTHTTPCallback;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPError;
import ctrip.android.httpv2.CTHTTPRequest;
import ctrip.android.httpv2.CTHTTPResponse;
import ctrip.android.httpv2.badnetwork.BadNetworkConfig;
import ctrip.android.service.abtest.CtripABTestingManager;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.foundation.ProguardKeep;
import ctrip.foundation.config.AppInfoConfig;
import ctrip.foundation.storage.CTKVStorage;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class IBUHomeABTestManager {

    private static final String IBUHomeABTestingDomain = "IBUHomeABTestingDomain";
    private static final String TAG = "IBUHomeABTestManager";

    /**
     * Static, so it is shared by every instance; parseResponse fills it, and so does each getter
     * after a successful storage read.
     */
    private static ConcurrentHashMap<String, CtripABTestingManager.CtripABTestResultModel> ibuHomeABTestMap = new ConcurrentHashMap<>();


    /**
     * Joins the codes with commas, e.g. ["A","B","C"] gives "A,B,C" and ["A"] gives "A"; a null or
     * empty list gives "", and on an exception whatever was appended so far is returned.
     */
    private String getExpCodeStr(List<String> expCodes) {
        if (expCodes == null || expCodes.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(expCodes.get(0));
            if (expCodes.size() > 1) {
                for (int i = 1; i < expCodes.size(); i++) {
                    sb.append(",");
                    sb.append(expCodes.get(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static IBUHomeABTestManager getInstance() {
        return IBUHomeABTestManagerHolder.INSTANCE;
    }

    public static class IBUHomeABTestManagerHolder {
        private static final IBUHomeABTestManager INSTANCE = new IBUHomeABTestManager();

        private IBUHomeABTestManagerHolder() {
        }
    }

    public void sendGetABTestDataForHomePageWithExpCodes(List<String> expCodes) {
        if (expCodes == null || expCodes.size() < 1){
            return;
        }
        try {
            // Only the first code is checked: for ["A","B"] with A already stored, no request is
            // made even if B was never fetched. This check also logs a dev trace and fills the
            // map.
            if(getCachedModelForExpCode(expCodes.get(0)) != null){
                return;
            }
            GetHomeABTestRequest request = new GetHomeABTestRequest();
            request.expCodes = getExpCodeStr(expCodes);
            final CTHTTPRequest httpRequest = CTHTTPRequest.buildHTTPRequest(request.getPath(), request, GetHomeABTestResponse.class);
            httpRequest.setBadNetworkConfig(new BadNetworkConfig(false));
            CTHTTPClient.getInstance().sendRequest(httpRequest.timeout(45 * 1000), new CTHTTPCallback<GetHomeABTestResponse>() {

                @Override
                public void onError(CTHTTPError error) {
                    // Nothing is stored on error, so a later call finds no cache for the first
                    // code and sends the request again.
                    LogUtil.e(TAG, "sendGetABTestDataForHomePageWithExpCodes" + " error");
                }

                @Override
                public void onResponse(final CTHTTPResponse<GetHomeABTestResponse> response) {
                    // Parsing and storage writes happen off the callback thread.
                    ThreadUtils.runOnBackgroundThread(new Runnable() {
                        @Override
                        public void run() {
                            if (response != null && response.responseBean != null) {
                                GetHomeABTestResponse responseBean = response.responseBean;
                                // The Ack is compared case-insensitively; a null status or any
                                // other Ack drops the response without logging.
                                if (responseBean.responseStatus != null && "Success".equalsIgnoreCase(responseBean.responseStatus.Ack)) {
                                    parseResponse(response.responseBean);
                                }
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns null on malformed JSON, so callers treat a corrupt stored entry the same as a
     * missing one.
     */
    private CtripABTestingManager.CtripABTestResultModel parseModelFromJson(String json) {
        try {
            return JSON.parseObject(json, CtripABTestingManager.CtripABTestResultModel.class);
        } catch (Exception e) {
            LogUtil.e(TAG, "ABTest parseModelFromJson error", e);
            return null;
        }
    }

    private void parseResponse(final GetHomeABTestResponse response) {
        try {
            // Replaces True and False in the raw result with lowercase before it is parsed as a
            // JSON array, e.g. "expResult":True becomes "expResult":true. The replacement works on
            // the whole string, so the same text inside string values is changed as well.
            String respoonseResult = StringUtil.replaceStr(StringUtil.replaceStr(response.result,"True","true"),"False","false");
            List<CtripABTestingManager.CtripABTestResultModel> list = JSON.parseArray(respoonseResult, CtripABTestingManager.CtripABTestResultModel.class);
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    CtripABTestingManager.CtripABTestResultModel testResultModel = list.get(i);
                    // Entries with an empty expCode are skipped; if a code appears twice, the
                    // later entry overwrites the earlier one in both the map and storage.
                    if (!TextUtils.isEmpty(testResultModel.expCode)) {
                        ibuHomeABTestMap.put(testResultModel.expCode, testResultModel);
                        CTKVStorage.getInstance().setString(IBUHomeABTestingDomain, testResultModel.expCode, JSON.toJSONString(testResultModel));
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "ABTest parseResponse error", e);
            e.printStackTrace();
        }
    }

    /**
     * Bound from JSON by field name, so these field names must match the response keys.
     */
    @ProguardKeep
    public static class GetHomeABTestResponse {
        public String result;
        public HomeABTestResponseStatus responseStatus;
        public String lastUpdateTime;
    }

    @ProguardKeep
    public static class HomeABTestResponseStatus {
        public String Ack;
        public long ResponseCode;
        public String Version;
        public String responseDesc;
        public String code;
        public String msg;
    }

    @ProguardKeep
    public static class GetHomeABTestRequest {
        public String clientID = null;
        public String appId = null;
        public String platformCode = null;
        public String deviceId = null;
        public String lastUpdateTime = null;
        public String expCodes = "";

        public GetHomeABTestRequest() {
            this.appId = AppInfoConfig.getAppId();
            this.platformCode = "2"; // 不需要设置用户ID
            this.lastUpdateTime = "";
            // A failure to read the client or device id is logged and leaves that field null; the
            // request is still built.
            try {
                clientID = ClientID.getClientID();
            } catch (Exception e) {
                LogUtil.e("error when get clientID", e);
            }
            try {
                this.deviceId = DeviceUtil.getDeviceID();
            } catch (Exception e) {
                LogUtil.e("error when get deviceId", e);
            }
        }

        public String getPath() {
            return "16647/json/GetABTestDataForOverseaHomePage";
        }
    }

    /**
     * Reads storage only, never the map. Returns null for an empty code or a missing or unparsable
     * entry, and adds the stored model to the map only if that code is not already there.
     */
    public CtripABTestingManager.CtripABTestResultModel getCachedModelForExpCode(String expCode) {
        if (TextUtils.isEmpty(expCode)) {
            return null;
        }
        CtripABTestingManager.CtripABTestResultModel model = null;
        try {
            String modelStr = CTKVStorage.getInstance().getString(IBUHomeABTestingDomain, expCode, "");
            if (!TextUtils.isEmpty(modelStr)) {
                model = parseModelFromJson(modelStr);
                if (model != null && ibuHomeABTestMap != null && !ibuHomeABTestMap.containsKey(expCode)) {
                    ibuHomeABTestMap.put(expCode, model);
                }
            }
            // A dev trace is logged on every storage hit, including repeat calls for the same
            // code.
            if (model != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("expcode", model.expCode);
                map.put("result", model.expResult);
                map.put("version", model.expVersion);
                UBTLogUtil.logDevTrace("key.abtest.cache.result", map);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    public CtripABTestingManager.CtripABTestResultModel getValueForExpCode(String expCode) {
        if (TextUtils.isEmpty(expCode)) {
            return null;
        }
        CtripABTestingManager.CtripABTestResultModel model = null;
        try {
            // A map hit avoids both the storage read and the JSON parse; a storage hit is put into
            // the map so later calls take this path.
            if (ibuHomeABTestMap != null && ibuHomeABTestMap.containsKey(expCode)) {
                model = ibuHomeABTestMap.get(expCode);
            } else {
                String modelStr = CTKVStorage.getInstance().getString(IBUHomeABTestingDomain, expCode, "");
                if (!TextUtils.isEmpty(modelStr)) {
                    model = parseModelFromJson(modelStr);
                    if (model != null) {
                        ibuHomeABTestMap.put(expCode, model);
                    }
                }
            }
            // The result trace is logged only when expResult is non-empty; a model with an empty
            // result is still returned.
            if (model != null && !TextUtils.isEmpty(model.expResult)) {
                Map<String, Object> map = new HashMap<>();
                map.put("ExpCode", expCode);
                map.put("ExpResult", model.expResult);
                map.put("AppId", AppInfoConfig.getAppId());
                map.put("SystemCode", AppInfoConfig.getSystemCode());
                map.put("ClientVersion", AppInfoConfig.getAppInnerVersionCode());
                map.put("SourceID", AppInfoConfig.getSourceId());
                map.put("UserID", AppInfoConfig.getUserId());
                map.put("ClientCode", AppInfoConfig.getClientId());
                map.put("DeviceID", DeviceUtil.getDeviceID());
                map.put("type", "android_ibu_home_abtest");
                UBTLogUtil.logTrace("o_abtest_expresult", map);
            }
        } catch (Exception e) {
            // Exceptions are swallowed, and any model already found before the failure is still
            // returned.
            e.printStackTrace();
        }
        return model;
    }
}
