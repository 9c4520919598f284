/*
 * Prepares the app for a page replay: it asks a replay service whether this client has mocked
 * data, and if so applies the recorded AB tests, mobile configs and key-value storage, saves the
 * raw custom, GDPR, network and third-party logs, and then opens the recorded start url. When the
 * mock data lists RN packages and no build id was passed in, package downloads are stopped and the
 * packages are installed one at a time by continueInstallingPackages and onPackageInfoFetched.
 * Those two call each other through async callbacks until their shared list is empty, and only
 * then open the url. The nested static classes are the JSON shapes of the request and response.
 */
package ctrip.foundation.collect.app.replay;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.httpv2.CTHTTPCallback;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPError;
import ctrip.android.httpv2.CTHTTPRequest;
import ctrip.android.httpv2.CTHTTPResponse;
import ctrip.android.pkg.PackageError;
import ctrip.android.pkg.PackageManager;
import ctrip.android.pkg.util.PackageDebugUtil;
import ctrip.android.service.abtest.CtripABTestingManager;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.foundation.ProguardKeep;
import ctrip.foundation.config.AppInfoConfig;
import ctrip.foundation.crouter.CTRouter;
import ctrip.foundation.storage.CTKVStorage;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReplayInitUtils {
    /**
     * Hook read by every PatchProxy check below; when a patch handles a call, the method returns
     * at once without running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // Installs the listed RN packages one after another, then opens the replay url
    private static void continueInstallingPackages(List<ReplayRNPackageInfo> rnPackageInfos, Context context, String url) {
        if (PatchProxy.proxy(new Object[]{rnPackageInfos, context, url}, null, changeQuickRedirect, true, 64594, new Class[]{List.class, Context.class, String.class}).isSupported) {
            return;
        }
        // The list acts as a queue that this method and onPackageInfoFetched consume together;
        // removing the head before any async step means each entry is tried once, and a null or
        // empty list ends the chain by opening the url.
        if (rnPackageInfos != null && !rnPackageInfos.isEmpty()) {
            ReplayRNPackageInfo info = rnPackageInfos.remove(0);
            String buildId = PackageDebugUtil.getCurrentBuildId(info.channelCode);
            // A package whose installed build already equals the recorded one is skipped without a
            // fetch, e.g. build 100 installed and 100 recorded moves straight to the next entry.
            if (buildId.equals(info.buildId)) {
                continueInstallingPackages(rnPackageInfos, context, url);
                return;
            }
            // The fetch is async; its callback hands the result to onPackageInfoFetched, which
            // resumes the chain.
            PackageDebugUtil.fetchPkgInfoDatasByBuildId(2, AppInfoConfig.getAppVersionName(), info.buildId, (packageDevModels, message) -> {
                onPackageInfoFetched(rnPackageInfos, context, url, packageDevModels, message);
            });
        } else {
            CTRouter.openUri(context, url);
        }
    }

    // Forces the mobile config manager to load its config map before local configs are set
    private static void initMobileConfigMap() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 64593, new Class[0]).isSupported) {
            return;
        }
        try {
            Method method = CtripMobileConfigManager.class.getDeclaredMethod("initialConfigMap");
            method.setAccessible(true);
            method.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads and installs the first fetched package record, or toasts the fetch failure; every
     * path, success or failure, calls continueInstallingPackages again so one bad package never
     * stops the rest or the final url.
     */
    private static void onPackageInfoFetched(List<ReplayRNPackageInfo> rnPackageInfos, Context context, String url, ArrayList<PackageDebugUtil.PackageDevModel> packageDevModels, String message) {
        if (PatchProxy.proxy(new Object[]{rnPackageInfos, context, url, packageDevModels, message}, null, changeQuickRedirect, true, 64595, new Class[]{List.class, Context.class, String.class, ArrayList.class, String.class}).isSupported) {
            return;
        }
        if (packageDevModels != null && !packageDevModels.isEmpty()) {
            PackageDebugUtil.PackageDevModel packageDevModel = packageDevModels.get(0);
            // Every "ios" in the package url becomes "android", so a path like .../ios/x.zip
            // becomes .../android/x.zip before download.
            packageDevModel.pkgUrl = packageDevModel.pkgUrl.replace("ios", "android");
            PackageDebugUtil.downloadPackageAndInstall(packageDevModel, new PackageDebugUtil.DownloadAndInstallPkgCallBack() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCompleteInstall(PackageError error, String buildId) {
                    if (PatchProxy.proxy(new Object[]{error, buildId}, this, changeQuickRedirect, false, 64601, new Class[]{PackageError.class, String.class}).isSupported) {
                        return;
                    }
                    // An install error only shows a toast; the chain goes on either way.
                    if (error != PackageError.None) {
                        CommonUtil.showToastOnUiThread("增量安装失败" + message);
                    }
                    ReplayInitUtils.continueInstallingPackages(rnPackageInfos, context, url);
                }

                @Override
                public void onDownloadFailure(String reason) {
                    if (PatchProxy.proxy(new Object[]{reason}, this, changeQuickRedirect, false, 64600, new Class[]{String.class}).isSupported) {
                        return;
                    }
                    CommonUtil.showToastOnUiThread("增量下载失败" + message);
                    ReplayInitUtils.continueInstallingPackages(rnPackageInfos, context, url);
                }
            });
        } else {
            CommonUtil.showToastOnUiThread("增量请求失败:" + message);
            continueInstallingPackages(rnPackageInfos, context, url);
        }
    }

    /**
     * Writes the recorded environment into the live managers; each of the three sections is
     * applied only when present and non-empty, and a null argument does nothing.
     */
    private static void applyInitLogInfo(ReplayInitLogInfo initLogInfo) {
        if (PatchProxy.proxy(new Object[]{initLogInfo}, null, changeQuickRedirect, true, 64591, new Class[]{ReplayInitLogInfo.class}).isSupported) {
            return;
        }
        if (initLogInfo == null) {
            return;
        }
        if (initLogInfo.abTests != null && initLogInfo.abTests.size() > 0) {
            List<CtripABTestingManager.CtripABTestResultModel> exps = new ArrayList<>();
            for (int i3 = 0; i3 < initLogInfo.abTests.size(); i3++) {
                ReplayABTest abTest = initLogInfo.abTests.get(i3);
                CtripABTestingManager.CtripABTestResultModel exp = new CtripABTestingManager.CtripABTestResultModel();
                exp.expCode = abTest.code;
                exp.expVersion = abTest.version;
                // Each recorded experiment is marked active before being handed to the AB manager
                // as a kept item.
                exp.state = true;
                exps.add(exp);
            }
            CtripABTestingManager.getInstance().addKeepAbTestItems(exps);
        }

        if (initLogInfo.mobileConfigList != null && initLogInfo.mobileConfigList.size() > 0) {
            initMobileConfigMap();
            for (int i4 = 0; i4 < initLogInfo.mobileConfigList.size(); i4++) {
                ReplayMobileConfig mobileConfig = initLogInfo.mobileConfigList.get(i4);
                CtripMobileConfigManager.CtripMobileConfigModel configModel = new CtripMobileConfigManager.CtripMobileConfigModel();
                configModel.configCategory = mobileConfig.name;
                configModel.configContent = mobileConfig.value;
                // Each config is stored locally under its name, which also serves as its category;
                // a later entry with the same name is set after an earlier one.
                CtripMobileConfigManager.setLocalMobileConfig(mobileConfig.name, configModel);
            }
        }
        if (initLogInfo.storage != null && initLogInfo.storage.size() > 0) {
            // Outer keys are storage domains and inner keys are item keys, both passed straight to
            // CTKVStorage.
            for (String pKey : initLogInfo.storage.keySet()) {
                Map<String, Object> storageMap = initLogInfo.storage.get(pKey);
                for (String bKey : storageMap.keySet()) {
                    Object value = storageMap.get(bKey);
                    // Stored by the type JSON parsing produced: strings get no expiry (-1), Float
                    // and BigDecimal both become float, e.g. 1.5 is stored as 1.5f, and any other
                    // type, null included, is skipped.
                    if (value instanceof String) {
                        CTKVStorage.getInstance().setString(pKey, bKey, (String) value, -1L, false, true);
                    } else if (value instanceof Integer) {
                        CTKVStorage.getInstance().setInt(pKey, bKey, (Integer) value);
                    } else if (value instanceof Float || value instanceof BigDecimal) {
                        CTKVStorage.getInstance().setFloat(pKey, bKey, ((Number) value).floatValue());
                    } else if (value instanceof Boolean) {
                        CTKVStorage.getInstance().setBoolean(pKey, bKey, (Boolean) value);
                    } else if (value instanceof Long) {
                        CTKVStorage.getInstance().setLong(pKey, bKey, (Long) value);
                    }
                }
            }
        }
    }

    /**
     * Null or empty values are skipped, leaving any earlier entry under that key in place; others
     * go into the replay_log_data domain with no expiry.
     */
    private static void saveReplayLog(String logKey, String logValue) {
        if (PatchProxy.proxy(new Object[]{logKey, logValue}, null, changeQuickRedirect, true, 64592, new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(logValue)) {
            return;
        }
        CTKVStorage.getInstance().setString("replay_log_data", logKey, logValue, -1L, false, true);
    }

    /**
     * Entry point; obj may carry a map whose pkgBuildId entry pins the package build to load.
     * Everything after the request runs in the response callback.
     */
    public static void fetchMockDataAndReplay(Context context, Object... obj) {
        if (PatchProxy.proxy(new Object[]{context, obj}, null, changeQuickRedirect, true, 64590, new Class[]{Context.class, Object[].class}).isSupported) {
            return;
        }
        ClientInfo clientInfo = new ClientInfo();
        clientInfo.clientID = ClientID.getClientID();
        ReplayInitMockDataRequest requestBody = new ReplayInitMockDataRequest();
        requestBody.clientInfo = clientInfo;

        // Sent at once with a 25 second timeout and the SOTP proxy turned off, so the request goes
        // out over plain HTTP.
        CTHTTPClient.getInstance().sendRequest(CTHTTPRequest.buildHTTPRequest("http://replay-service.example/Support/json/reply/GetSotpMockInfo?disable_redirect_https=1", requestBody, ReplayInitMockDataResponse.class).timeout(25000).disableSOTPProxy(true).setSendImmediately(true), new CTHTTPCallback<ReplayInitMockDataResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // A failed request ends the flow: nothing is applied and no page opens.
            @Override
            public void onError(CTHTTPError error) {

            }

            @Override
            public void onResponse(CTHTTPResponse<ReplayInitMockDataResponse> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 64599, new Class[]{CTHTTPResponse.class}).isSupported) {
                    return;
                }
                // Replay only proceeds when the service reports the client as mocked and returned
                // a message.
                if (response == null || response.responseBean == null || response.responseBean.messageBody == null || !response.responseBean.messageBody.isMocked || response.responseBean.messageBody.responseMessage == null) {
                    return;
                }
                // The message is JSON whose start and init fields are themselves JSON strings,
                // parsed again below.
                ReplayInitMockData replayMockData = JSON.parseObject(response.responseBean.messageBody.responseMessage, ReplayInitMockData.class);
                // Without a start record there is no url to open, so nothing is applied.
                if (replayMockData.start == null) {
                    return;
                }
                ReplayStartLogInfo startLogInfo = JSON.parseObject(replayMockData.start, ReplayStartLogInfo.class);
                ReplayInitLogInfo initLogInfo = JSON.parseObject(replayMockData.init, ReplayInitLogInfo.class);
                // Environment and logs are written before any url opens, so the replayed page
                // finds them in place.
                ReplayInitUtils.applyInitLogInfo(initLogInfo);
                ReplayInitUtils.saveReplayLog("replay_log_init_custom", initLogInfo != null ? initLogInfo.custom : null);
                ReplayInitUtils.saveReplayLog("replay_log_init_gdpr", replayMockData.gdprInit);
                ReplayInitUtils.saveReplayLog("replay_log_network", replayMockData.network);
                ReplayInitUtils.saveReplayLog("replay_log_third_party", replayMockData.thirdParty);
                String buildId = null;
                // Example: obj[0] = {pkgBuildId: "123"} opens url + "&pkgBuildId=123", which
                // expects the url to already hold a query string.
                if (obj.length > 0 && obj[0] instanceof Map) {
                    buildId = (String) ((Map<?, ?>) obj[0]).get("pkgBuildId");
                }
                if (buildId != null) {
                    CTRouter.openUri(context, startLogInfo.url + "&pkgBuildId=" + buildId);
                } else if (replayMockData.rnChannelList != null) {
                    // Other package downloads are stopped before the recorded packages are
                    // installed one by one.
                    PackageManager.stopDownloadPackage(Boolean.TRUE);
                    continueInstallingPackages(replayMockData.rnChannelList, context, startLogInfo.url);
                } else {
                    CTRouter.openUri(context, startLogInfo.url);
                }
            }
        });
    }

    @ProguardKeep
    public static class ReplayInitMockDataRequest {
        public ClientInfo clientInfo;
        public String serviceType = "1";
        public String serviceCode = "mockPageParam";
    }

    @ProguardKeep
    public static class ClientInfo {
        public String clientID;
    }

    @ProguardKeep
    public static class ReplayInitMockDataResponse {
        public ReplayInitMockDataMessageBody messageBody;
    }

    @ProguardKeep
    public static class ReplayInitMockDataMessageBody {
        public boolean isMocked;
        public String responseMessage;
    }

    @ProguardKeep
    public static class ReplayInitMockData {
        public String start;
        public String init;
        public String network;
        public String thirdParty;
        public String gdprInit;
        public List<ReplayRNPackageInfo> rnChannelList;
    }

    @ProguardKeep
    public static class ReplayStartLogInfo {
        public String url;
    }

    @ProguardKeep
    public static class ReplayInitLogInfo {
        public String currency;//币种
        public String locale;// 地区
        public String languageCode;// 语言
        public List<ReplayABTest> abTests;// AB
        public List<ReplayMobileConfig> mobileConfigList;// 配置
        public Map<String, Map<String, Object>> storage;// 缓存
        public String custom;
    }

    @ProguardKeep
    public static class ReplayMobileConfig {
        public String name;
        public String value;
    }

    @ProguardKeep
    public static class ReplayRNPackageInfo {
        public String channelCode;
        public String buildId;
    }

    @ProguardKeep
    public static class ReplayABTest {
        public String code;
        public String version;
    }
}
