/*
 * Keeps the A/B test results in an in-memory map, filled once from storage and merged with each
 * answer from the back end, and decides each experiment from three sources in order. A kept item,
 * stored one per experiment code under its own domain, comes first; then the filter set by init;
 * then the map. sendGetABTestModels fetches on a background thread, merges the answer into the map
 * and writes the whole map back as one JSON array, so results survive restarts. Lookups load the
 * stored results on their first call, so they work even without init.
 */
package ctrip.android.service.abtest;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import ctrip.android.service.clientinfo.ClientID;
import ctrip.foundation.config.AppInfoConfig;
import ctrip.foundation.storage.CTKVStorage;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's A/B test results. The results come from the back end (sendGetABTestModels) and are
 * stored; items kept locally (for tests and debugging) stand before them, and the filter given to
 * init may answer an experiment first.
 * Request: POST {server_local_host}/restapi/soa2/abtest/getABTestModels with {"appId", "clientId",
 * "version"}. Answer: {"results": [{"expCode", "expVersion", "expDefaultVersion", "beginTime",
 * "endTime", "state", "attrs", "expResult"}, ...]}.
 */
public class CtripABTestingManager {
    /**
     * These are the domain and key of the one stored JSON array that holds every back-end result.
     */
    private static final String DOMAIN = "CtripABTesting";
    private static final String KEY_RESULTS = "ABTestResults";
    /**
     * This is the domain of kept items, with one entry per experiment code, each entry a result's
     * JSON.
     */
    private static final String KEEP_DOMAIN = "CtripABTestingKeep";
    private static volatile CtripABTestingManager instance;
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    /**
     * Results are keyed by expCode, and a later result for the same code replaces the earlier one.
     */
    private final Map<String, CtripABTestResultModel> results = new ConcurrentHashMap<>();
    private ABTestFilter filter;
    /**
     * The flag is set on the first load, so storage is read at most once per process, even if init
     * is called again.
     */
    private boolean loaded;

    public static class CtripABTestResultModel {
        public String expCode;
        public String expVersion;
        public String expDefaultVersion;
        public String beginTime;
        public String endTime;
        public boolean state;
        public JSONObject attrs;
        public String expResult;

        /**
         * org.json drops a key whose value is null, so null fields are absent from the stored JSON
         * and fromJson reads them back as null.
         */
        JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("expCode", expCode);
                json.put("expVersion", expVersion);
                json.put("expDefaultVersion", expDefaultVersion);
                json.put("beginTime", beginTime);
                json.put("endTime", endTime);
                json.put("state", state);
                json.put("attrs", attrs);
                json.put("expResult", expResult);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return json;
        }

        static CtripABTestResultModel fromJson(JSONObject json) {
            // optString yields no text for a missing code, so an entry without a code is skipped.
            if (json == null || TextUtils.isEmpty(json.optString("expCode"))) {
                return null;
            }
            CtripABTestResultModel model = new CtripABTestResultModel();
            model.expCode = json.optString("expCode");
            model.expVersion = json.optString("expVersion", null);
            model.expDefaultVersion = json.optString("expDefaultVersion", null);
            model.beginTime = json.optString("beginTime", null);
            model.endTime = json.optString("endTime", null);
            model.state = json.optBoolean("state", false);
            model.attrs = json.optJSONObject("attrs");
            model.expResult = json.optString("expResult", null);
            return model;
        }
    }

    /**
     * This is double-checked locking; the field is volatile, so a thread that sees it non-null
     * sees a fully built manager.
     */
    public static CtripABTestingManager getInstance() {
        if (instance == null) {
            synchronized (CtripABTestingManager.class) {
                if (instance == null) {
                    instance = new CtripABTestingManager();
                }
            }
        }
        return instance;
    }

    /**
     * Storage is read only on the first load, so a second init changes the filter but does not
     * reload.
     */
    public void init(ABTestFilter filter) {
        this.filter = filter;
        loadStoredResults();
    }

    private synchronized void loadStoredResults() {
        if (loaded) {
            return;
        }
        loaded = true;
        String stored = CTKVStorage.getInstance().getString(DOMAIN, KEY_RESULTS, "");
        if (TextUtils.isEmpty(stored)) {
            return;
        }
        try {
            // A corrupt stored array is printed and left unread; loaded stays true, so it is not
            // tried again in this process.
            putResults(new JSONArray(stored));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entries that are not objects or have no code are skipped; every other entry replaces any
     * result with the same code.
     */
    private void putResults(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            CtripABTestResultModel model = CtripABTestResultModel.fromJson(array.optJSONObject(i));
            if (model != null) {
                results.put(model.expCode, model);
            }
        }
    }

    /** Asks the back end for the current results and stores them; the stored ones stand when it gives none. */
    public void sendGetABTestModels() {
        ThreadUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONArray fetched = fetch();
                    // A null answer (no server address, a failed status, or no "results" array)
                    // leaves memory and storage as they were; exceptions end in the log.
                    if (fetched == null) {
                        return;
                    }
                    // Storage is loaded before merging so that a later first load cannot overwrite
                    // fresh results with stale stored ones.
                    loadStoredResults();
                    putResults(fetched);
                    // The whole map is written back, so experiments the back end no longer returns
                    // stay in storage.
                    JSONArray all = new JSONArray();
                    for (CtripABTestResultModel model : results.values()) {
                        all.put(model.toJson());
                    }
                    CTKVStorage.getInstance().setString(DOMAIN, KEY_RESULTS, all.toString());
                } catch (Exception e) {
                    LogUtil.e("CtripABTestingManager", "get A/B test results failed", e);
                }
            }
        });
    }

    private static JSONArray fetch() throws Exception {
        // The stored server_local_host wins; the system property of the same name is only the
        // default.
        String root = CTKVStorage.getInstance().getString("SystemParams", "server_local_host",
                System.getProperty("server_local_host", ""));
        if (root == null || root.isEmpty()) {
            return null;
        }
        JSONObject body = new JSONObject();
        body.put("appId", AppInfoConfig.getAppId());
        body.put("clientId", ClientID.getClientID());
        body.put("version", AppInfoConfig.getAppVersionName());
        // Trailing slashes are cut before the path is added, so "h/" and "h" both give
        // "h/restapi/soa2/abtest/getABTestModels".
        Request request = new Request.Builder()
                .url(root.replaceAll("/+$", "") + "/restapi/soa2/abtest/getABTestModels")
                .post(RequestBody.create(body.toString(), MediaType.get("application/json; charset=utf-8")))
                .build();
        // try-with-resources closes the response on every path.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            // A body that is not JSON throws, and the caller logs it; a body without "results"
            // gives null.
            return new JSONObject(response.body().string()).optJSONArray("results");
        }
    }

    public CtripABTestResultModel getABTestResultModelByExpCode(String expCode, Map<String, Object> params) {
        return getABTestResultModelByExpCode(expCode, params, true);
    }

    /** Logs an experiment's exposure that the caller decided itself (its code and result). */
    public void logCustomerABTestInfo(String expCode, String expResult, Map<String, Object> extInfo) {
        if (TextUtils.isEmpty(expCode)) {
            return;
        }
        // extInfo goes in first, so any expCode or expVersion it carries is replaced by the
        // arguments.
        Map<String, Object> log = new HashMap<>();
        if (extInfo != null) {
            log.putAll(extInfo);
        }
        log.put("expCode", expCode);
        // The decision is logged under the same trace and keys as results found by lookup, with
        // expResult in the expVersion slot.
        log.put("expVersion", expResult == null ? "" : expResult);
        UBTLogUtil.logTrace("o_abtest_expresult", log);
    }

    /** The kept item first, then the filter's answer, then the back end's result; logged when asked. */
    public CtripABTestResultModel getABTestResultModelByExpCode(String expCode, Map<String, Object> params, boolean logResult) {
        if (TextUtils.isEmpty(expCode)) {
            return null;
        }
        loadStoredResults();
        // For example, with a kept item for "A", the filter is not asked and the back-end result
        // for "A" is ignored.
        CtripABTestResultModel model = getABTestingResultFromLocalSP(expCode);
        if (model == null && filter != null) {
            model = filter.extABTestfilter(expCode, params);
        }
        if (model == null) {
            model = results.get(expCode);
        }
        // Only a found model is logged; a null answer logs nothing.
        if (model != null && logResult) {
            Map<String, Object> log = new HashMap<>();
            log.put("expCode", expCode);
            log.put("expVersion", model.expVersion == null ? "" : model.expVersion);
            UBTLogUtil.logTrace("o_abtest_expresult", log);
        }
        return model;
    }

    /** The item kept locally for the experiment, or null. */
    public CtripABTestResultModel getABTestingResultFromLocalSP(String expCode) {
        if (TextUtils.isEmpty(expCode)) {
            return null;
        }
        String stored = CTKVStorage.getInstance().getString(KEEP_DOMAIN, expCode, "");
        if (TextUtils.isEmpty(stored)) {
            return null;
        }
        try {
            // A kept entry that is not JSON or has no code counts as none, so the lookup falls
            // through to the filter.
            return CtripABTestResultModel.fromJson(new JSONObject(stored));
        } catch (Exception e) {
            return null;
        }
    }

    public void addKeepAbTestItem(CtripABTestResultModel model) {
        if (model != null && !TextUtils.isEmpty(model.expCode)) {
            // Items are stored per code, so adding a model with the same code replaces the kept
            // one.
            CTKVStorage.getInstance().setString(KEEP_DOMAIN, model.expCode, model.toJson().toString());
        }
    }

    public void addKeepAbTestItems(List<CtripABTestResultModel> models) {
        if (models != null) {
            for (CtripABTestResultModel model : models) {
                addKeepAbTestItem(model);
            }
        }
    }

    public void removeKeepAbTestItem(CtripABTestResultModel model) {
        // After removal, lookups of that code go back to the filter and the back-end result.
        if (model != null && !TextUtils.isEmpty(model.expCode)) {
            CTKVStorage.getInstance().remove(KEEP_DOMAIN, model.expCode);
        }
    }

    /** All results, each replaced by its kept item where one exists. */
    public ArrayList<CtripABTestResultModel> getAbtestResultListMixLocal() {
        loadStoredResults();
        ArrayList<CtripABTestResultModel> list = new ArrayList<>();
        for (CtripABTestResultModel model : results.values()) {
            // Only codes present in the map are listed; a kept item with no back-end result is
            // left out.
            CtripABTestResultModel kept = getABTestingResultFromLocalSP(model.expCode);
            list.add(kept != null ? kept : model);
        }
        return list;
    }
}
