/*
 * Sets up the app's network stack and keeps its protocol and client settings in step with remote
 * mobile config. init() uses the client's global hooks to install caching, a performance reporter,
 * a per-request protocol chooser, header and page-environment providers, URL and converter
 * getters, and mock cookies. setup() fetches the IBUNetwork config category off the main thread
 * and persists its values in the MODULE_NAME_NETWORK preference store and BaseStoreManager. The
 * protocol chooser installed by init() reads that same stored whitelist and tcp-disable flag on
 * each request, so the two entry points communicate only through this stored state. init() should
 * run before requests are sent; setup() results apply to requests made after its callback
 * finishes.
 */
package com.ctrip.ibu.framework.common.communiaction.helper;

import androidx.collection.ArrayMap;

import com.ctrip.apm.lib.ApmLog;
import com.ctrip.ibu.framework.common.storage.BaseStoreManager;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.lib_toolbox.CTHttpPlugin;
import com.ctrip.ibu.network.IbuDnsConfig;
import com.ctrip.ibu.network.IbuNetworkClient;
import com.ctrip.ibu.network.Log4Network;
import com.ctrip.ibu.network.collector.IBUHttpPlugin;
import com.ctrip.ibu.network.collector.IbuNetworkPerformanceCollector;
import com.ctrip.ibu.network.config.IbuNetworkGlobalConfigGetter;
import com.ctrip.ibu.network.converter.IbuConverter;
import com.ctrip.ibu.network.converter.IbuProtobufConverterFactory;
import com.ctrip.ibu.network.cookie.IbuMockCookieManager;
import com.ctrip.ibu.network.env.IbuNetworkEnvManager;
import com.ctrip.ibu.network.request.IbuRequest;
import com.ctrip.ibu.network.tag.IbuRequestTags;
import com.ctrip.ibu.network.toolkits.IbuNetworkProxy;
import com.ctrip.ibu.storage.cache.Cacher;
import com.ctrip.ibu.storage.persistent.preference.SesistentFactory;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.Execs;
import com.ctrip.ibu.utility.RuntimeBuildTypeUtil;
import com.ctrip.ibu.utility.appvisibility.AppVisibilityChangeObserable;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.ctrip.ibu.utility.page.IbuPageUtil;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.MessageLite;

import ctrip.android.http.SOAHTTPUtil;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPMetricModel;
import ctrip.android.service.mobileconfig.CtripMobileConfigManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static; apart from the info provider field, the state this class writes lives in
 * the preference store and BaseStoreManager.
 */
public class IbuNetworkInit {
    /**
     * Preference module and keys used by the parse methods to persist config; the protocol getter
     * in init reads KEY_NAME_HTTP_WHITE_LIST back under the same module, so both sides must change
     * together.
     */
    private static final String MODULE_NAME_NETWORK = "MODULE_NAME_NETWORK";
    private static final String KEY_NAME_HTTP_WHITE_LIST = "KEY_NAME_HTTP_WHITE_LIST";
    private static final String KEY_NAME_CN_CLIENT_WHITE_LIST = "KEY_NAME_CN_CLIENT_WHITE_LIST";
    private static final String KEY_NAME_CN_CLIENT_BLACK_LIST = "KEY_NAME_CN_CLIENT_BLACK_LIST";
    private static final String KEY_NAME_CN_CLIENT_ALL = "KEY_NAME_CN_CLIENT_ALL";

    /**
     * Mobile-config category requested by fetchMobileConfig and the field names read from its
     * configJSON(); http_tcp_switch and http_white_list are only applied outside debug builds.
     */
    private static final String IBU_NETWORK_MOBILECONFIG_CATEGORY = "IBUNetwork";
    private static final String IBU_NETWORK_MOBILECONFIG_HTTP_TCP_Switch = "http_tcp_switch";
    private static final String IBU_NETWORK_MOBILECONFIG_HTTP_WHITE_LIST = "http_white_list";

    /**
     * Field names for the CN client lists and flag, which are parsed in every build type.
     */
    private static final String IBU_NETWORK_MOBILECONFIG_CN_CLIENT_WHITE_LIST = "ctnetwork_white_list";
    private static final String IBU_NETWORK_MOBILECONFIG_CN_CLIENT_BLACK_LIST = "ctnetwork_black_list";
    private static final String IBU_NETWORK_MOBILECONFIG_CN_CLIENT_ALL = "ctnetwork_all";

    /**
     * Has no default: the getter returns null until the setter is called, and each later set
     * replaces the previous provider.
     */
    private static IBUCommonBaseInfoProvider ibuCommonBaseInfoProvider;

    public static IBUCommonBaseInfoProvider getIbuCommonBaseInfoProvider() {
        return ibuCommonBaseInfoProvider;
    }

    public static void setIbuCommonBaseInfoProvider(IBUCommonBaseInfoProvider infoProvider) {
        ibuCommonBaseInfoProvider = infoProvider;
    }

    /**
     * Installs global hooks and listeners each time it is called, so a second call registers the
     * visibility callback again and, in debug or pre-release builds, a second CTHttpPlugin
     * listener.
     */
    public static void init() {
        // The HTTP caches (IbuHttpCache, IbuNetworkCacheImpl) keep their entries in Cacher, which needs the app's context first.
        Cacher.get().init(ContextHolder.sContext);
        // 单独的清理DNS缓存 聚合日志收集
        if (ContextHolder.isDebug()) {
            // the debug log sink discards messages
            Log4Network.init(message -> {
            });
        }

        // Saves DNS state only when the app moves to the background (isVisible false); becoming
        // visible does nothing.
        AppVisibilityChangeObserable.get().register((boolean isVisible) -> {
                if (!isVisible) {
                    // in app background
                    IbuDnsConfig.saveOnNecessary();
                }
        });

        // One plugin instance is shared by every reported request; it is created in all builds but
        // only used under the debug or pre-release check inside the reporter.
        final IBUHttpPlugin plugin = new IBUHttpPlugin();
        // 埋点
        IbuNetworkClient.get().setNetworkPerformanceReporter(
                (IbuRequest.Real request, IbuNetworkPerformanceCollector.IbuNetworkPerformance ibuNetworkPerformance) -> {
                    // The generic report runs outside the try, so an exception there skips the CN
                    // report and the plugin report; the CN report is wrapped so its failures go to
                    // boom and the plugin report still runs.
                    monitorNetworkPerformance(request.origin(), ibuNetworkPerformance);
                    try {
                        monitorNetworkPerformanceForCN(request.origin(), ibuNetworkPerformance);
                    } catch (Throwable e) {
                        IbuExceptionHelper.boom(ExceptionData
                                .createBuilder(GroupName.Public, "ibu.network.report.monitor.cn").addException(e).get());
                    }
                    // Same condition as the event-listener check below: debug flag set or runtime
                    // build type below RELEASE.
                    if (ContextHolder.sDebug || ContextHolder.sBuildParams.runtimeBuildType.lessThan(RuntimeBuildTypeUtil.RuntimeBuildType.RELEASE)) {
                        plugin.report(request, ibuNetworkPerformance);
                    }
                });

        if (ContextHolder.sDebug || ContextHolder.sBuildParams.runtimeBuildType.lessThan(RuntimeBuildTypeUtil.RuntimeBuildType.RELEASE)) {
            // The toolbox plugin listens to the shared CTHTTPClient only in debug or pre-release
            // builds.
            CTHTTPClient.getInstance().addEventListener(new CTHttpPlugin());
        }
        // 设置TCP开关
        IbuNetworkClient.get().globalConfig().setIbuProtocolConfigGetter(new IbuNetworkGlobalConfigGetter() {
            @Override
            public Object get(IbuRequest.Real real) {
                return getProtocol(real);
            }

            // Example key: service code 12345 with business key GetOrder becomes "12345/getorder",
            // lowercased with Locale.US to match the lowercased entries stored by
            // parseHttpWhiteList. A whitelist hit forces "http". Otherwise the tcp-disable flag
            // from parseTCP picks "http" or "tcp". A null list (nothing persisted yet) falls
            // through to the flag. The list is read from storage again on every call.
            public String getProtocol(IbuRequest.Real real) {
                List<String> whiteList = (List<String>) SesistentFactory.obtain(ContextHolder.sContext, MODULE_NAME_NETWORK)
                        .getObject(KEY_NAME_HTTP_WHITE_LIST, new TypeToken<List<String>>() {
                        }.getType());
                StringBuilder keyBuilder = new StringBuilder();
                if (whiteList != null &&
                        whiteList.contains(keyBuilder.append(real.getServiceCode())
                                .append("/")
                                .append(real.getBusinessKey()).toString().toLowerCase(Locale.US))) {
                    return "http";
                } else {
                    if (BaseStoreManager.get().isTcpDisable()) {
                        return "http";
                    } else {
                        return "tcp";
                    }
                }
            }
        });
        // Request headers are built per request by IbuHeadHelper.create.
        IbuNetworkProxy.get().setIbuRequestHeadCreator(IbuHeadHelper::create);
        // Adds the top page's APM fields to each request; with no top page the map is empty, and a
        // page whose pageType is null still gets the pageType key, set to an empty string.
        IbuNetworkProxy.get().setIbuEnvGetter(() -> {
            IbuPageUtil.Page pageInfo = IbuPageUtil.getTopPageInfo();
            Map<String, Object> ext = new ArrayMap<>();
            if (pageInfo != null) {
                ext.put("ibu.apm.pageId", pageInfo.pageId);
                ext.put("ibu.apm.pageRef", pageInfo.pageRef);
                ext.put("ibu.apm.pageName", pageInfo.pageName);

                if (pageInfo.pageType != null) {
                    ext.put("ibu.apm.pageType", pageInfo.pageType.getName());
                } else {
                    ext.put("ibu.apm.pageType", "");
                }
            }
            return ext;
        });
        // URL generation for every request comes from IbuNetworkGlobalConfigWithIp.
        IbuNetworkClient.get().globalConfig().setIbuUrlGeneratorConfigGetter(new IbuNetworkGlobalConfigWithIp());
        IbuNetworkClient.get().globalConfig().setIbuConverterFactoryConfigGetter(new IbuNetworkGlobalConfigGetter() {
            @Override
            public Object get(IbuRequest.Real real) {
                return getConverterFactory(real);
            }

            // Only protobuf payloads (MessageLite instances) get a converter factory from this
            // getter; any other payload, including a null one, yields null.
            public IbuConverter.Factory getConverterFactory(IbuRequest.Real real) {
                if (real.getPayload() instanceof MessageLite) {
                    return new IbuProtobufConverterFactory();
                } else {
                    return null;
                }
            }
        });
        // Mock cookies are set up after all global getters are installed.
        IbuMockCookieManager.initMockCookie();
        // print network env
        if (IbuNetworkEnvManager.getIbuNetworkEnv() != null) {
            // The environment is logged only when one is set, so a null env prints nothing.
            Log4Network.d("[IbuNetworkInit]__ %s,%s,%s,%s", IbuNetworkEnvManager.getIbuNetworkEnv().toString(), "ibu",
                    "env", "");
        }
    }

    /**
     * Sends one finished request as the "ibu_network_task" metric with totalMillis as its value,
     * then logs the same map twice. Later puts override earlier ones: tag trace data, then
     * performance.extras, then gatewayMillis, then the fixed fields. A tag key named "url" would
     * therefore be replaced by the real URL.
     */
    private static void monitorNetworkPerformance(IbuRequest request, IbuNetworkPerformanceCollector.IbuNetworkPerformance performance) {
        // A null performance reports nothing.
        if (performance == null) {
            return;
        }
        Map<String, Object> requestExtraTraceData;

        Map<String, Object> extras = new HashMap<>();
        // Trace data from request tags is read only when the request has tags, and only an empty
        // or null result is skipped.
        if (request.real().getTags() != null) {
            requestExtraTraceData = IbuRequestTags.getRequestExtraTraceData(request);
            if (requestExtraTraceData != null && !requestExtraTraceData.isEmpty()) {
                extras.putAll(requestExtraTraceData);
            }
        }

        extras.putAll(performance.extras);
        // Adds gatewayMillis taken from the last sender entry, or nothing when that list is empty.
        extras.putAll(parseValidLastSenderPerformance(performance.callPerformanceList));
        extras.put("reqServiceCode", performance.serviceCode);
        // A null business key leaves reqBusinessKey absent instead of mapping it to null.
        if (performance.businessKey != null) {
            extras.put("reqBusinessKey", performance.businessKey.toLowerCase(Locale.US));
        }
        extras.put("url", performance.url);
        extras.put("protocol", performance.reqProtocol);
        extras.put("respProtocol", performance.respProtocol);
        extras.put("totalMillis", performance.totalMillis);
        extras.put("rttMillis", performance.rttMillis);
        extras.put("serializeMillis", performance.serializeMillis);
        extras.put("deserializeMillis", performance.deserializeMillis);
        extras.put("queueWaitingMillis", performance.queueMillis);
        // Sizes become KB strings with six decimals, e.g. 1536 bytes gives 1536 / 1024f = 1.5 and
        // the string "1.500000".
        extras.put("requestSizeKB", String.format(Locale.US, "%f", performance.requestSizeBytes / 1024f));
        extras.put("responseSizeKB", String.format(Locale.US, "%f", performance.responseSizeBytes / 1024f));
        extras.put("resultCode", performance.resultCode);
        extras.put("resultMessage", performance.resultMessage);
        extras.put("responseOrigin", performance.responseOrigin);
        extras.put("retryCount", performance.retryCount);
        extras.put("connectionRetryCount", performance.connectionRetryCount);
        // "0" when the start and end network types are equal, including both null through
        // Objects.equals; otherwise "1".
        extras.put("changedNetwork", Objects.equals(performance.networkTypeStart, performance.networkTypeEnd) ? "0" : "1");
        extras.put("startNetworkStatus", performance.networkTypeStart);
        extras.put("endNetworkStatus", performance.networkTypeEnd);
        extras.put("reqSerialType", performance.reqSerialType);
        extras.put("respSerialType", performance.respSerialType);
        // The whole sender list is sent as well, even though gatewayMillis above uses only its
        // last entry.
        extras.put("senderMetrics", performance.callPerformanceList);
        // String.valueOf turns a null value into the text "null" instead of throwing.
        extras.put("reqConfigInfo", String.valueOf(request.real()));
        extras.put("extraPerformanceDetailInfo", String.valueOf(performance.extraPerformanceDetailInfos));
        extras.put("android.network.2", true);
        extras.put("client", "Trip");

        UbtUtil.monitor("ibu_network_task", performance.totalMillis, extras);
        Log4Network.d("[NetworkTrace] %s", extras);
        ApmLog.logWithValues("network trace, key:%s, map:%s", "ibu_network_task", String.valueOf(extras));
    }


    /**
     * Reports the same request through SOAHTTPUtil as a CTHTTPMetricModel. Its extras hold only
     * tag trace data and performance.extras, without the fixed fields of the generic report.
     */
    private static void monitorNetworkPerformanceForCN(IbuRequest request, IbuNetworkPerformanceCollector.IbuNetworkPerformance performance) {
        Map<String, Object> requestExtraTraceData;
        Map<String, Object> extras = new HashMap<>();
        if (request.real().getTags() != null) {
            requestExtraTraceData = IbuRequestTags.getRequestExtraTraceData(request);
            if (requestExtraTraceData != null && !requestExtraTraceData.isEmpty()) {
                extras.putAll(requestExtraTraceData);
            }
        }

        extras.putAll(performance.extras);
        //转换为扩展字段
        Map<String, String> extension = new HashMap<>();
        // extInfo needs string values, so each value goes through String.valueOf and null values
        // become "null".
        for (Map.Entry<String, Object> entry: extras.entrySet()) {
            extension.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        CTHTTPMetricModel metricModel;
        // Requests with result code "100000" are not sent to this metric; the extension map built
        // above is discarded.
        if ("100000".equals(performance.resultCode)) {
            return;
        }
        // Only "200" counts as success; every other code, including null, is sent as a failure,
        // with the result code passed both as status and as error code. The method is always
        // "POST", and the tcp flag comes from the response protocol.
        if ("200".equals(performance.resultCode)) {
            metricModel = CTHTTPMetricModel.success(performance.url, "POST", performance.respHeaders
                    , performance.resultCode, performance.responseSizeBytes
                    , performance.requestSizeBytes, "tcp".equals(performance.respProtocol)
                    , performance.startTimestamp);
        } else {
            metricModel = CTHTTPMetricModel.fail(performance.url, "POST", performance.respHeaders
                    , performance.resultCode, performance.requestSizeBytes, performance.responseSizeBytes
                    , performance.resultCode, performance.resultMessage
                    , "tcp".equals(performance.respProtocol), performance.startTimestamp);
        }
        // totalTime and extInfo are set on the model after it is built, for both outcomes.
        metricModel.totalTime = performance.totalMillis;
        metricModel.extInfo = extension;
        SOAHTTPUtil.logHTTPMetrics(metricModel);
        Log4Network.d("[NetworkTrace][CN] %s", metricModel);
    }

    /**
     * Runs on the computation executor so the calling thread does not wait for config. The outer
     * catch covers the config request itself; the inner one covers the callback. Each is reported
     * under its own key.
     */
    private static void fetchMobileConfig() {
        Execs.computation().execute(() -> {
            try {
                // fetch network config
                CtripMobileConfigManager.getMobileConfigModelByCategoryWhenReady(IBU_NETWORK_MOBILECONFIG_CATEGORY,
                        (ctripMobileConfigModel -> {
                            try {
                                // In debug builds the protocol switch and HTTP whitelist are not
                                // parsed, so values stored earlier stay in effect.
                                if (!ContextHolder.sDebug) {
                                    parseTCP(ctripMobileConfigModel);
                                    parseHttpWhiteList(ctripMobileConfigModel);
                                }
                                // The CN parsers catch only JSONException; any other exception
                                // reaches the callback's catch and skips the parsers after it.
                                parseCnClientWhiteList(ctripMobileConfigModel);
                                parseCnClientBlackList(ctripMobileConfigModel);
                                parseCnClientAll(ctripMobileConfigModel);

                            } catch (Exception e) {
                                IbuExceptionHelper.report(ExceptionData
                                        .createBuilder(GroupName.Public, "ibu.network.get.mobileconfig.error2")
                                        .addException(e)
                                        .get());
                            }
                        }), true);
            } catch (Exception e) {
                IbuExceptionHelper.report(ExceptionData
                        .createBuilder(GroupName.Public, "ibu.network.get.mobileconfig.error")
                        .addException(e)
                        .get());
            }
        });
    }

    /**
     * Only the last sender entry counts, and its "gatewayTime" becomes "gatewayMillis". A null or
     * empty list, or a null last entry, gives an empty map. A last entry without gatewayTime gives
     * gatewayMillis mapped to null. Any throwable goes to boom, and the map built so far is
     * returned.
     */
    private static Map<String, Object> parseValidLastSenderPerformance(List<Map<String, Object>> senders) {
        Map<String, Object> validPerformance = new ArrayMap<>();
        try {
            if (senders != null && !senders.isEmpty()) {
                Map<String, Object> last = senders.get(senders.size() - 1);
                if (last != null) {
                    validPerformance.put("gatewayMillis", last.get("gatewayTime"));
                }
            }
        } catch (Throwable e) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.network.trace").addException(e).get());
        }
        return validPerformance;
    }

    /**
     * getString throws when the field is missing, and the catch below handles it, so a missing
     * switch leaves the stored flag as it was. "http_first" in any letter case disables TCP and
     * any other value re-enables it: "HTTP_FIRST" gives http, "tcp_first" gives tcp.
     */
    private static void parseTCP(final CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel) {
        try {
            String strategy = mobileConfigModel.configJSON().getString(IBU_NETWORK_MOBILECONFIG_HTTP_TCP_Switch);
            Map<String, Object> map = new ArrayMap<>();
            if ("http_first".equalsIgnoreCase(strategy)) {
                BaseStoreManager.get().setTcpDisable(true);
                map.put("channel", "http");
                Log4Network.d("[CONFIG] protocol strategy:" + strategy);
            } else {
                BaseStoreManager.get().setTcpDisable(false);
                map.put("channel", "tcp");
                Log4Network.d("[CONFIG] protocol strategy:" + strategy);
            }
            UbtUtil.trace("ibu.network2.process.IBUNetwork.http_tcp_switch", map);
        } catch (Exception e) {
            IbuExceptionHelper.report(ExceptionData
                    .createBuilder(GroupName.Public, "ibu.network.get.mobileconfig.http_tcp_switch.error")
                    .addException(e)
                    .get());
        }
    }

    /**
     * A missing field stores an empty list, replacing any earlier whitelist, so every request then
     * falls back to the tcp-disable flag in getProtocol.
     */
    private static void parseHttpWhiteList(final CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel) {
        try {
            List<String> list = new ArrayList<>();
            final JSONObject jsonObj = mobileConfigModel.configJSON();
            if (jsonObj.has(IBU_NETWORK_MOBILECONFIG_HTTP_WHITE_LIST)) {
                JSONArray jsonArray = jsonObj.getJSONArray(IBU_NETWORK_MOBILECONFIG_HTTP_WHITE_LIST);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Entries are lowercased with Locale.US so they compare equal to the
                    // lowercased key built in getProtocol.
                    list.add(jsonArray.optString(i).toLowerCase(Locale.US));
                }
            }
            SesistentFactory.obtain(ContextHolder.sContext, MODULE_NAME_NETWORK)
                    .putObject(KEY_NAME_HTTP_WHITE_LIST, list);
            Map<String, Object> map = new HashMap<>();
            map.put("httpWhiteList", String.valueOf(list));
            UbtUtil.trace("ibu.network2.process.IBUNetwork.httpWhiteList", map);
            Log4Network.d("[CONFIG] Http white list:" + list);
        } catch (Exception e) {
            IbuExceptionHelper.report(ExceptionData
                    .createBuilder(GroupName.Public, "ibu.network.get.mobileconfig.httpWhiteList.error")
                    .addException(e)
                    .get());
        }
    }

    /**
     * Same pattern as the HTTP whitelist but stored under KEY_NAME_CN_CLIENT_WHITE_LIST; a missing
     * field stores an empty list.
     */
    private static void parseCnClientWhiteList(final CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel) {
        try {
            List<String> list = new ArrayList<>();
            final JSONObject jsonObj = mobileConfigModel.configJSON();
            if (jsonObj.has(IBU_NETWORK_MOBILECONFIG_CN_CLIENT_WHITE_LIST)) {
                JSONArray jsonArray = jsonObj.getJSONArray(IBU_NETWORK_MOBILECONFIG_CN_CLIENT_WHITE_LIST);
                for (int i = 0; i < jsonArray.length(); i++) {
                    list.add(jsonArray.optString(i).toLowerCase(Locale.US));
                }
            }
            SesistentFactory.obtain(ContextHolder.sContext, MODULE_NAME_NETWORK)
                    .putObject(KEY_NAME_CN_CLIENT_WHITE_LIST, list);
            Map<String, Object> map = new HashMap<>();
            map.put("whiteList", String.valueOf(list));
            UbtUtil.trace("ibu.network2.process.IBUNetwork.cnClientWhiteList", map);
            Log4Network.d("[CONFIG] network framework CN white list:" + list);
        } catch (JSONException e) {
            IbuExceptionHelper.report(ExceptionData
                    .createBuilder(GroupName.Public, "ibu.network.get.mobileconfig.cnclient.whitelist.error")
                    .addException(e)
                    .get());
        }
    }

    /**
     * Stored under KEY_NAME_CN_CLIENT_BLACK_LIST; a missing field stores an empty list, replacing
     * the previous one.
     */
    private static void parseCnClientBlackList(final CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel) {
        try {
            List<String> list = new ArrayList<>();
            final JSONObject jsonObj = mobileConfigModel.configJSON();
            if (jsonObj.has(IBU_NETWORK_MOBILECONFIG_CN_CLIENT_BLACK_LIST)) {
                JSONArray jsonArray = jsonObj.getJSONArray(IBU_NETWORK_MOBILECONFIG_CN_CLIENT_BLACK_LIST);
                for (int i = 0; i < jsonArray.length(); i++) {
                    list.add(jsonArray.optString(i).toLowerCase(Locale.US));
                }
            }
            SesistentFactory.obtain(ContextHolder.sContext, MODULE_NAME_NETWORK)
                    .putObject(KEY_NAME_CN_CLIENT_BLACK_LIST, list);
            Map<String, Object> map = new HashMap<>();
            map.put("blackList", String.valueOf(list));
            UbtUtil.trace("ibu.network2.process.IBUNetwork.cnClientBlackList", map);
            Log4Network.d("[CONFIG] network framework CN black list:" + list);
        } catch (JSONException e) {
            IbuExceptionHelper.report(ExceptionData
                    .createBuilder(GroupName.Public, "ibu.network.get.mobileconfig.cnclient.blacklist.error")
                    .addException(e)
                    .get());
        }
    }

    /**
     * A missing field stores false; a value that getBoolean cannot read throws JSONException,
     * which is reported, and nothing is stored.
     */
    private static void parseCnClientAll(final CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel) {
        try {
            boolean isAll = false;
            final JSONObject jsonObj = mobileConfigModel.configJSON();
            if (jsonObj.has(IBU_NETWORK_MOBILECONFIG_CN_CLIENT_ALL)) {
                isAll = jsonObj.getBoolean(IBU_NETWORK_MOBILECONFIG_CN_CLIENT_ALL);
            }
            SesistentFactory.obtain(ContextHolder.sContext, MODULE_NAME_NETWORK)
                    .putObject(KEY_NAME_CN_CLIENT_ALL, Boolean.valueOf(isAll));
            Map<String, Object> map = new HashMap<>();
            map.put("is_all", isAll);
            UbtUtil.trace("ibu.network2.process.IBUNetwork.cnClientAll", map);
            Log4Network.d("[CONFIG] wheather network framework all by CN:" + isAll);
        } catch (JSONException e) {
            IbuExceptionHelper.report(ExceptionData
                    .createBuilder(GroupName.Public, "ibu.network.get.mobileconfig.cnclient.all.error")
                    .addException(e)
                    .get());
        }
    }

    /**
     * Starts the config fetch and returns at once; the persisted values only take effect once the
     * callback has run.
     */
    public static void setup() {
        fetchMobileConfig();
    }

}
