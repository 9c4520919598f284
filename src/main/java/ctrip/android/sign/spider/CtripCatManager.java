/*
 * Keeps one shared instance that, once its native library has loaded, fetches an encoded script
 * and key from a server. It decodes that script and passes it with an input string to native code,
 * which yields signature fields. init runs the native setup and the first fetch. A successful
 * response builds a fresh model and sets isNew, and the next generate copies it into the live
 * model before use. After the first success a single-thread executor refetches every expire
 * seconds, and generate and resumeSchedule also refetch when the last fetch is older than that
 * period.
 */
package ctrip.android.sign.spider;

import android.text.TextUtils;
import android.util.Base64;

import com.ctrip.ubt.mobile.UBTMobileAgent;

import ctrip.android.httpv2.CTHTTPCallback;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPError;
import ctrip.android.httpv2.CTHTTPRequest;
import ctrip.android.httpv2.CTHTTPResponse;
import ctrip.android.httpv2.badnetwork.BadNetworkConfig;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Fetches an encrypted script from the server and uses the native library
 * to generate signature data with it.
 */

public class CtripCatManager {
    private static final String TAG = "CtripCatManager";
    private static final String DEFAULT_VAL = "abcd123abc";
    static {
        // A missing library or a failed load is swallowed here and isLoaded stays false, so init
        // does nothing, generate returns null and resumeSchedule returns at once.
        boolean isLoaded = false;
        try {
            System.loadLibrary("cnativesp");
            isLoaded = true;
        } catch (Throwable ignored) {
        }
        CtripCatManager.isLoaded = isLoaded;
        // The static fields are declared further down without initializers, so these assignments
        // are not overwritten later in static initialization.
        ctripCatManager = new CtripCatManager();
    }
    private Map<String, String> fieldMap = new HashMap<>();
    /**
     * Maps operation keys to integers; putMap fills it, and every script request sends it
     * unchanged.
     */
    private Map<String, Integer> oprationMap = new HashMap<>();
    /**
     * Holds field names from addString; the name at index i is paired with the device value at
     * index i of fStringval.
     */
    private List<String> fStrings = new ArrayList<>();
    /**
     * Holds values in a fixed order (cid, bid, vid, aid, sdk level, brand), read from spModel once
     * in the constructor.
     */
    private List<String> fStringval;
    private boolean isInit = false;
    private static CtripCatManager ctripCatManager;
    /**
     * Holds the last fetched script until generate copies it into spModel, so the HTTP callback
     * never writes spModel itself.
     */
    private SpModel newspModel;
    private String requestKey;
    /**
     * The fetch callback sets this, and generate clears it after copying newspModel.
     */
    private volatile boolean isNew = false;
    /**
     * Blocks overlapping fetches; both the success and error callbacks clear it.
     */
    private volatile boolean isruning = false;
    boolean scheduled = false;
    long lastFetchTime = 0;
    /**
     * Stays zero until the first successful fetch, so the staleness check (now minus 0 greater
     * than 0) asks for a fetch on every call until then.
     */
    long expireSeconds = 0;
    private ScheduledThreadPoolExecutor scheduledThreadPoolExecutor;
    private SpModel spModel = new SpModel();
    private static boolean isLoaded;

    private CtripCatManager(){
        scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1);
        configSPModel(spModel);
        // Values are captured once here, so later changes to spModel do not change what is sent as
        // request fields.
        fStringval = Arrays.asList(gcid(),gbid(),gvid(),gaid(),gsdk(),gbrand());
    }
    public static CtripCatManager getInstance(){
        return ctripCatManager;
    }

    /**
     * Synchronized so that concurrent callers run the native setup and first fetch only once;
     * without the library it stays uninitialized, and a later call can try again.
     */
    synchronized void init() {
        if (!isInit && isLoaded) {
            i(); // init native
            getScript(); //get script
            isInit = true;
        }
    }

    public native void i();

    /**
     * Brand, Android ID and SDK level fall back to DEFAULT_VAL when null or empty; vid, cid and
     * bid are stored as returned.
     */
    private void configSPModel(SpModel model) {
        if (model == null) {
            model = new SpModel();
        }
        model.brand = getDefaultValOr(DeviceUtil.getDeviceBrand());
        model.aid = getDefaultValOr(DeviceUtil.getAndroidID());
        model.sdk_level = getDefaultValOr(DeviceUtil.getSDKVersionInt() + "");
        model.vid = UBTMobileAgent.getInstance().getVid();
        model.cid = ClientID.getClientID();
        model.bid = ctrip.android.basebusiness.env.Package.getPackageBuildID();
    }

    private String getDefaultValOr(String val) {
        if (val == null || val.length() == 0) {
            return DEFAULT_VAL;
        } else {
            return  val;
        }
    }

    /**
     * Copies field by field into the existing spModel object instead of replacing the reference,
     * so the getters keep reading the same instance.
     */
    private void changeModel(){
        if(newspModel!=null){
            spModel.aid = newspModel.aid;
            spModel.bid = newspModel.bid;
            spModel.brand = newspModel.brand;
            spModel.sdk_level = newspModel.sdk_level;
            spModel.vid = newspModel.vid;
            spModel.cid = newspModel.cid;
            spModel.key = newspModel.key;
            spModel.script = newspModel.script;
        }
    }

    /**
     * Caches the native key, and a null or empty result is requested again on the next call.
     */
    private String getRequestKey(){
        if(TextUtils.isEmpty(requestKey)){
            requestKey = gk();
        }
        return requestKey;
    }

    public native String gk();

    public native void test();

    /**
     * Only one fetch runs at a time, and a call made while one is in flight returns at once
     * without queuing.
     */
    private void getScript(){
        if(isruning){
            return;
        }
        isruning = true;
        CtripCatManager.ScriptRequest scriptRequest = new CtripCatManager.ScriptRequest();
        scriptRequest.buildId = getRequestKey();
        scriptRequest.fieldMap = getfieldMap();
        scriptRequest.operationMap = getOprationMap();

        LogUtil.e(TAG,"fieldMap:"+ scriptRequest.fieldMap.size() + "---operationMap:"+scriptRequest.operationMap.size());


        CTHTTPRequest<CtripCatManager.ScriptResponse> request = CTHTTPRequest.buildHTTPRequest(scriptRequest.getPath(),scriptRequest,CtripCatManager.ScriptResponse.class);
        request.setBadNetworkConfig(new BadNetworkConfig(false));
        CTHTTPClient.getInstance().sendRequest(request, new CTHTTPCallback<CtripCatManager.ScriptResponse>(){
            @Override
            public void onResponse(CTHTTPResponse<CtripCatManager.ScriptResponse> response) {
                CtripCatManager.ScriptResponse data = response.responseBean;
                // When success is false only isruning is reset, so the current script stays in use
                // and no retry is set up here.
                if(data.success){
                    newspModel = new SpModel();
                    configSPModel(newspModel);
                    newspModel.script = data.scriptBase64;
                    newspModel.key = data.scriptKey;

                    LogUtil.e(TAG,"script:"+newspModel.script+"---key:"+newspModel.key);

                    isNew = true;
                    lastFetchTime = System.currentTimeMillis();
                    expireSeconds = data.expire;
                    // For example, expire 600 runs getScript 600 s from now and every 600 s after;
                    // later responses with a different expire update the staleness check but not
                    // this period.
                    if(!scheduled){
                        scheduled = true;
                        // refetch the script each time it expires
                        scheduledThreadPoolExecutor.scheduleAtFixedRate(new ScheduleTask(),data.expire,data.expire, TimeUnit.SECONDS);
                    }
                }
                isruning = false;
            }

            @Override
            public void onError(CTHTTPError error) {
                isruning = false;
                // A failed fetch retries after 3000 ms on a background thread, again and again for
                // as long as requests keep failing.
                ThreadUtils.runOnBackgroundThread(new Runnable() {
                    @Override
                    public void run() {
                        getScript();
                    }
                },3000);
                LogUtil.e(TAG,"getScript error",error.exception);
            }
        });
    }

    private class ScheduleTask implements Runnable {
        @Override
        public void run(){
            getScript();
        }
    }

    public native String[] v(byte[] script, String data);

    /**
     * Returns null when the library is absent, no script is held yet, or the native result is not
     * exactly two non-empty strings; otherwise it returns a map of ran, result and key.
     */
    Map<String, String> generate(String input, Map<String, String> params) {
        if (!isLoaded) {
            return null;
        }

        if (isNew) {
            changeModel();
            isNew = false;
        }
        // A stale script still serves this call, because the refetch is asynchronous and its
        // result is only used by a later call; with expire 600 and the last fetch 601 s ago,
        // 601000 > 600000 starts getScript.
        if (System.currentTimeMillis() - lastFetchTime > expireSeconds * 1000) {
            getScript();
        }

        if (TextUtils.isEmpty(spModel.script)) {
            UBTLogUtil.logDevTrace("dev_gen_script_empty",params);
            return null;
        }
        // The script arrives as Base64 without line breaks and is decoded to raw bytes for the
        // native call.
        byte[] data = Base64.decode(spModel.script, Base64.NO_WRAP);
        String[] result = v(data, input);
        if (result != null && result.length == 2) {
            String ran = result[0];
            String res = result[1];
            if (!TextUtils.isEmpty(ran) && !TextUtils.isEmpty(res)) {
                Map<String, String> generate_result = new HashMap<>();
                generate_result.put("ran", ran);
                generate_result.put("result", res);
                generate_result.put("key", spModel.key);
                LogUtil.e(TAG,"ran:"+ran+"---result:"+res+"---key:"+spModel.key);
                return generate_result;
            }
        }
        return null;
    }

    /**
     * Builds a new executor only if the current one is shut down or terminated and an expire
     * period is known, then refetches if the script is stale.
     */
    void resumeSchedule() {
        if (!isLoaded) {
            return;
        }
        if (scheduledThreadPoolExecutor.isShutdown() || scheduledThreadPoolExecutor.isTerminated()) {
            if (expireSeconds > 0) {
                scheduled = true;
                scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1);
                scheduledThreadPoolExecutor.scheduleAtFixedRate(new ScheduleTask(), expireSeconds, expireSeconds, TimeUnit.SECONDS);
            }
        }
        if (System.currentTimeMillis() - lastFetchTime > expireSeconds * 1000) {
            getScript();
        }
    }

    public static class ScriptRequest{
        public Map<String, String> fieldMap;
        public Map<String, Integer> operationMap;
        public String buildId;
        public String getPath(){
            return "18088/json/getEncryptScript";
        }
    }

    /**
     * Filled once on first use, so names added by addString after that are not sent; while
     * fStrings is empty the map stays empty and the loop is tried again on each call.
     */
    private Map<String, String> getfieldMap(){
        if(fieldMap.size()==0){
            for(int i= 0; i<fStrings.size();i++) {
                String key = fStrings.get(i);
                String value = fStringval.get(i);
                fieldMap.put(key, value);
            }
            }
        return fieldMap;
    }
    private Map<String, Integer> getOprationMap(){
        return oprationMap;
    }

    /**
     * Pairs with fStringval by position, and fStringval holds six values; call it before the first
     * fetch for the name to be sent.
     */
    public void addString(String key){
        fStrings.add(key);
    }

    public void putMap(String key, int value){
        oprationMap.put(key,value);
    }

    /**
     * The HTTP client maps the response body into this class; expire is read as seconds by the
     * scheduling code.
     */
    public static class ScriptResponse{
        public String scriptBase64;
        public String scriptKey;
        public int expire;
        public boolean success;
    }

    /**
     * In spModel, key and script stay null until the first successful fetch is copied in.
     */
    private class SpModel{
        public String sdk_level;
        public String aid;
        public String brand;
        public String vid;
        public String cid;
        public String bid;
        public String key;
        public String script;
    }

    public String gcid(){
        return spModel.cid;
    }
    public String gvid(){
        return spModel.vid;
    }
    public String gbid(){
        return spModel.bid;
    }
    public String gsdk(){
        return spModel.sdk_level;
    }
    public String gaid(){
        return spModel.aid;
    }
    public String gbrand(){
        return spModel.brand;
    }
    public String getKey(){
        return spModel.key;
    }
}
