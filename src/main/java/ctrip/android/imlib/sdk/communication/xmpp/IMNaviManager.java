/*
 * Chooses which server the IM connection uses, and keeps two parallel sets of state: one for the
 * XMPP connection and one for the JSON connection. On start it reloads the server lists last
 * cached in SharedPreferences under a per-account key, builds a built-in fallback model for each
 * kind from the environment settings, then asks the navigation HTTP API for fresh lists. The
 * getters lazily pick the first valid model from a list, or the fallback if none is valid, and
 * keep that choice in a static field. When fresh lists arrive after a choice was made, a differing
 * first valid model replaces it and forces an XMPP reset and reconnect, and the fresh lists are
 * written back to the cache.
 */
package ctrip.android.imlib.sdk.communication.xmpp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.config.IMSDKConfig;
import ctrip.android.imlib.sdk.config.IMSDKOptions;
import ctrip.android.imlib.sdk.db.util.IMLogger;
import ctrip.android.imlib.sdk.manager.IMConnectManager;
import ctrip.android.imlib.sdk.manager.IMLoginManager;
import ctrip.android.imlib.sdk.manager.IMManager;
import ctrip.android.imlib.sdk.utils.BaseContextUtil;
import ctrip.android.imlib.sdk.utils.LogUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jivesoftware.smack.util.MD5;

/**
 * Single shared instance. The lists, fallbacks and current choices are static, so they outlive
 * reset() and every caller sees the same state.
 */
public class IMNaviManager extends IMManager {
    @SuppressLint("StaticFieldLeak")
    private static IMNaviManager inst;

    /**
     * Fallback XMPP server, filled by initGuaranteeConfig. The getter can hand out this same
     * object, whose fields are overwritten on each start.
     */
    private final static IMNaviConfigModel guaranteeConfigModel = new IMNaviConfigModel();
    /**
     * Copy-on-write so the HTTP callback can replace the contents while getters iterate without
     * locking. Order matters because the first valid entry wins.
     */
    private static List<IMNaviConfigModel> naviConfigModelList = new CopyOnWriteArrayList<>();

    private final static IMNaviConfigModel guaranteeJSONConfigModel = new IMNaviConfigModel();
    private static List<IMNaviConfigModel> naviJSONConfigModelList = new CopyOnWriteArrayList<>();

    /**
     * Base keys only; storeData and the restore methods append an account suffix, so each account
     * gets its own cache.
     */
    private final String kNaviConfigCacheKey = "kNaviXMPPConfigSP";
    private final String kNaviJSONConfigCacheKey = "kNaviJSONConfigSP";

    private final SharedPreferences naviConfigSP;
    /**
     * Null until a getter runs; reset() does not clear it.
     */
    private static IMNaviConfigModel currentModel;
    private static IMNaviConfigModel currentJSONModel;
    private IMLogger logger = IMLogger.getLogger(IMNaviManager.class);

    /**
     * Needs the application context to exist already, because the static block below runs this
     * constructor when the class first loads.
     */
    public IMNaviManager() {
        naviConfigSP = BaseContextUtil.getApplicationContext().getSharedPreferences("NaviConfigSP", Context.MODE_PRIVATE);
    }

    static {
        inst = new IMNaviManager();
    }

    public static IMNaviManager instance() {
        return inst;
    }

    @Override
    public void reset() {
        // Only the lists are emptied, so the next doOnStart reloads them from the cache; the
        // chosen models and fallbacks stay.
        naviConfigModelList.clear();
        naviJSONConfigModelList.clear();
    }

    @Override
    public void doOnStart() {

        // load history from sp
        restoreData();

        restoreJsonData();

        initGuaranteeConfig();

        // Asynchronous, so until the reply arrives the getters use the restored lists or the
        // fallback.
        sendGetServerConfigs();
    }

    private void initGuaranteeConfig() {
        IMSDKOptions imsdkOptions = IMSDK.getSDKOptions();
        String host = IMSDKConfig.getEnvHostPrdForOpenim();
        int port = IMSDKConfig.getEnvTcpPortPrd();
        String sseslbDomain = IMSDKConfig.getSseDomainPRD();

        String jsonHost = IMSDKConfig.getEnvJsonHostPrdForOpenim();
        int jsonPort = IMSDKConfig.getEnvJsonTcpPort();
        String domain = IMSDKConfig.getEnvDomainPrdForOpenim();

        // Only the hosts, domain and SSE domain vary by environment. For FAT or UAT both ports
        // keep the values read above.
        switch (imsdkOptions.envType) {
            case FAT:
                host = IMSDKConfig.getEnvHostFatForOpenim();
                jsonHost = IMSDKConfig.getEnvJsonHostFatForOpenim();
                domain = IMSDKConfig.getEnvDomainFatForOpenim();
                sseslbDomain = IMSDKConfig.getSseDomainFAT();
                break;
            case UAT:
                host = IMSDKConfig.getEnvHostUatForOpenim();
                jsonHost = IMSDKConfig.getEnvJsonHostUatForOpenim();
                domain = IMSDKConfig.getEnvDomainUatForOpenim();
                sseslbDomain = IMSDKConfig.getSseDomainUAT();
                break;
            default:
                break;
        }
        guaranteeConfigModel.host = host;
        guaranteeConfigModel.domain = domain;
        guaranteeConfigModel.port = port;
        guaranteeConfigModel.sseSlbDomain = sseslbDomain;

        guaranteeJSONConfigModel.host = jsonHost;
        guaranteeJSONConfigModel.domain = domain;
        guaranteeJSONConfigModel.port = jsonPort;
        guaranteeJSONConfigModel.sseSlbDomain = sseslbDomain;
    }

    // 从sp里面恢复上一次缓存的服务器列表
    private void restoreData() {
        // A list that already holds entries, such as one from an earlier server reply, is not
        // overwritten by the older cache.
        if (naviConfigModelList != null && !naviConfigModelList.isEmpty()) return;

        String currentInstanceAccount = IMLoginManager.instance().currentAccount();
        // The key is the base name plus the lowercase MD5 hex of the lowercased account; with no
        // account the account value itself is appended. storeData builds keys the same way, so
        // both must change together.
        String naviConfigKey = kNaviConfigCacheKey
                + (TextUtils.isEmpty(currentInstanceAccount)
                ? currentInstanceAccount : MD5.hex(currentInstanceAccount.toLowerCase()).toLowerCase());

        String tmp_list = naviConfigSP.getString(naviConfigKey, "");

        if (TextUtils.isEmpty(tmp_list)) return;

        logger.e("navimanager & restore response string is %s", tmp_list);

        // Elements keep their cached order, which decides which valid server is picked first.
        List<IMNaviConfigModel> returnList = JSON.parseArray(tmp_list, IMNaviConfigModel.class);

        if (naviConfigModelList == null) {
            naviConfigModelList = new CopyOnWriteArrayList<>();
        }
        naviConfigModelList.addAll(returnList);
    }

    // 从sp里面恢复上一次缓存的服务器列表
    private void restoreJsonData() {
        // Same steps as restoreData, run against the JSON list and its own cache key.
        if (naviJSONConfigModelList != null && !naviJSONConfigModelList.isEmpty()) return;

        String currentInstanceAccount = IMLoginManager.instance().currentAccount();
        String naviConfigKey = kNaviJSONConfigCacheKey
                + (TextUtils.isEmpty(currentInstanceAccount)
                ? currentInstanceAccount : MD5.hex(currentInstanceAccount.toLowerCase()).toLowerCase());

        String tmp_list = naviConfigSP.getString(naviConfigKey, "");

        if (TextUtils.isEmpty(tmp_list)) return;

        logger.e("navimanager & restore response string is %s", tmp_list);

        List<IMNaviConfigModel> returnList = JSON.parseArray(tmp_list, IMNaviConfigModel.class);

        if (naviJSONConfigModelList == null) {
            naviJSONConfigModelList = new CopyOnWriteArrayList<>();
        }
        naviJSONConfigModelList.addAll(returnList);
    }

    private void sendGetServerConfigs() {
        IMHttpClientManager.instance().sendRequest(new IMNavApi.IMNaviRequest(), IMNavApi.IMNaviResponse.class, new IMResultCallBack<IMNavApi.IMNaviResponse>() {
            @Override
            public void onResult(final ErrorCode errCode, IMNavApi.IMNaviResponse response, Exception e) {
                // A failed request or an empty list leaves the current list and cache untouched,
                // so a bad reply never wipes known servers.
                if (errCode == ErrorCode.SUCCESS
                        && response != null) {
                    if (response.serverList != null && !response.serverList.isEmpty()) {
                        naviConfigModelList.clear();
                        naviConfigModelList.addAll(response.serverList);
                        // Compared before caching; checkSame acts only if a model was already
                        // chosen.
                        checkSame();
                        String tmp_list = JSON.toJSONString(response.serverList);
                        storeData(kNaviConfigCacheKey, tmp_list);
                    }
                    if (response.jsonServerList != null && !response.jsonServerList.isEmpty()) {
                        naviJSONConfigModelList.clear();
                        naviJSONConfigModelList.addAll(response.jsonServerList);
                        checkJsonSame();
                        String tmp_list = JSON.toJSONString(response.jsonServerList);
                        storeData(kNaviJSONConfigCacheKey, tmp_list);
                    }
                }
            }
        });
    }

    private void storeData(String key, String dataJsonArray) {
        SharedPreferences.Editor editor = naviConfigSP.edit();
        String currentInstanceAccount = IMLoginManager.instance().currentAccount();
        key = key
                + (TextUtils.isEmpty(currentInstanceAccount)
                ? currentInstanceAccount : MD5.hex(currentInstanceAccount.toLowerCase()).toLowerCase());
        // Removing and then putting the same key leaves only the new string; apply() writes to
        // disk asynchronously.
        editor.remove(key);
        editor.putString(key, dataJsonArray);
        editor.apply();
    }

    private IMNaviConfigModel getConfigModel(List<IMNaviConfigModel> listData) {
        if (listData != null && !listData.isEmpty()) {
            for (IMNaviConfigModel model : listData) {
                // The first non-null model that passes validModel wins; for example, [invalid A,
                // valid B, valid C] yields B.
                if (model != null && model.validModel()) return model;
            }
        }

        return null;
    }

    private void checkSame() {
        LogUtils.d(getClass().getName(), "checkSame");
        // With no current choice there is nothing to switch; the next getter call simply picks
        // from the new list.
        if (currentModel == null || naviConfigModelList == null || naviConfigModelList.isEmpty()) {
            LogUtils.d(getClass().getName(), "checkSame empty");
            return;
        }

        IMNaviConfigModel model = getConfigModel(naviConfigModelList);
        // no valid server model keeps the current one
        boolean isSame = model == null || currentModel.equals(model);

        // A differing valid model, say B replacing fallback F, is adopted, and the XMPP connection
        // is torn down and reopened so that it uses B.
        if (!isSame) {
            currentModel = model;
            IMConnectManager.instance().resetXMPPAndReconnect("naviHostChanged");
        }
        LogUtils.d(getClass().getName(), "checkSame " + isSame + ", curr " + currentModel.toString() + ", ser " + (model == null ? "empty" : model.toString()));
    }

    private void checkJsonSame() {
        LogUtils.d(getClass().getName(), "checkSame");
        if (currentJSONModel == null || naviJSONConfigModelList == null || naviJSONConfigModelList.isEmpty()) {
            LogUtils.d(getClass().getName(), "checkSame empty");
            return;
        }

        IMNaviConfigModel model = getConfigModel(naviJSONConfigModelList);
        // no valid server model keeps the current one
        boolean isSame = model == null || currentJSONModel.equals(model);

        if (!isSame) {
            currentJSONModel = model;
            // A change in the JSON choice also restarts the XMPP connection, under its own reason
            // string.
            IMConnectManager.instance().resetXMPPAndReconnect("naviJsonHostChanged");
        }
        LogUtils.d(getClass().getName(), "checkSame " + isSame + ", curr " + currentJSONModel.toString() + ", ser " + (model == null ? "empty" : model.toString()));
    }

    public IMNaviConfigModel getNaviConfigModel() {
        // The choice is sticky: once it is set, only checkSame changes it.
        if (currentModel != null) return currentModel;
        currentModel = getConfigModel(naviConfigModelList);
        // Falls back to the built-in model. Because currentModel is then non-null, a later valid
        // server list can replace it through checkSame.
        if (currentModel == null) currentModel = guaranteeConfigModel;
        return currentModel;
    }

    public IMNaviConfigModel getJsonNaviConfigModel() {
        if (currentJSONModel != null) return currentJSONModel;
        currentJSONModel = getConfigModel(naviJSONConfigModelList);
        // Same fallback rule for the JSON connection, which checkJsonSame can later replace.
        if (currentJSONModel == null) currentJSONModel = guaranteeJSONConfigModel;
        return currentJSONModel;
    }
}
