/*
 * Wires up the app's networking at startup. init2 picks the DNS resolver, installs the HTTP-to-TCP
 * whitelist, applies debug-only or one-time release tweaks and registers the gateway as a customer
 * server. It then hands a SOTP option set from SotpConfigProvider and an HTTP option set to
 * NetworkConfigManager, and starts network quality detection. Every default gateway address is
 * read through getGatewayHost, so the single gatewayHost field feeds the customer server set, the
 * default IP and both default IP lists. initNetworkQuality runs on its own and starts NQE either
 * at once or after the NQE SDK finishes loading.
 */
package com.eltatro.base.init;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltatro.base.environment.TPEnv;
import ctrip.business.sotp.CtripBusiness;

import app.common.ServerEnvConfig;
import app.dynamicload.DynamicLoader;
import app.dynamicload.StatusChangeListener;
import app.feature.DynamicSdkLoader;
import app.http2.SoaHttpParamsPolicy;
import app.mock.MockServiceSwitch;
import diag.DnsResolver;
import ctrip.android.basebusiness.debug.CustomerHeaderManager;
import ctrip.android.basebusiness.env.Env;
import ctrip.android.basebusiness.sotp.ISOTPSenderBusiness;
import ctrip.android.basebusiness.sotp.SOTPSenderConfig;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.dns.DnsConfigManager;
import ctrip.android.dynamic.bean.DynamicLoadType;
import ctrip.android.dynamic.status.DynamicLoadStatus;
import ctrip.android.http.CtripHTTPClientV2;
import ctrip.android.http.HttpConfig;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPError;
import ctrip.android.httpv2.CTHTTPEventManager;
import ctrip.android.httpv2.CTHTTPResponse;
import ctrip.android.httpv2.params.DefaultCTHTTPUrlPolicy;
import ctrip.android.network.NetworkConfigManager;
import ctrip.android.network.serverip.ServerIPConfigManager;
import ctrip.android.network.tcphttp.CtripAppHttpSotpManager;
import ctrip.android.reactnative.modules.NativeCRNHTTPClientModule;
import ctrip.android.service.abtest.CtripABTestingManager;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.android.service.clientinfo.DeviceProfileManager;
import ctrip.android.service.clientinfo.LocalGeneratedClientID;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.comm.CommConfig;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.storage.CTKVStorage;
import ctrip.foundation.util.NetworkStateUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 网络初始化引导器
 * 
 * 包括：
 * - 网络配置（SOTP/HTTP2）
 * - DNS配置
 * - 网络质量监控
 */
public class NetworkBootstrap {

    /**
     * The one value behind every default gateway address. It is read lazily through
     * getGatewayHost, so the customer server set and the IP lists see its current value each time
     * they are built.
     */
    private static String gatewayHost = "tcpgateway-fra.travelapp.example";

    /**
     * 返回TCP网关地址
     */
    static String getGatewayHost(){
        return gatewayHost;
    }
    /**
     * 初始化网络质量检测
     */
    public static void initNetworkQuality() {
        // When DynamicSdkLoader.loadSdk reports true, NQE starts synchronously in the else branch;
        // otherwise a front load is requested and initNQE waits for the listener.
        if (!DynamicSdkLoader.loadSdk(FoundationContextHolder.getContext(), "NQE")) {
            DynamicLoader.getInstance().loadSdk(FoundationContextHolder.getContext(), "NQE", DynamicLoadType.TYPE_FRONT_LOAD, new StatusChangeListener() {
                @Override
                public void onStatusChanged(@NonNull DynamicLoadStatus dynamicLoadStatus, @NonNull String loaderType,
                                            @NonNull String sdkName, @NonNull String sdkVersion, @Nullable String msg) {
                    // Only a successful load starts NQE; any other status reported here leaves it
                    // uninitialized, and nothing retries.
                    if (dynamicLoadStatus == DynamicLoadStatus.STATUS_LOAD_SUCCESS) {
                        NetworkConfigManager.getInstance().initNQE();
                    }
                }
            });
        } else {
            NetworkConfigManager.getInstance().initNQE();
        }
    }

    /**
     * 初始化自定义网关服务器信息提供者
     */
    private static void initCustomerServerProvider() {
        // The provider answers false to isOnlyCustomerServer and returns a set with exactly one
        // entry, the gateway host.
        CommConfig.getInstance().setCustomerServerProvider(new CommConfig.SOTPCustomerServerProvider() {
            @Override
            public boolean isOnlyCustomerServer() {
                return false;
            }

            @Override
            public Set<String> getCustomerServers() {
                // A new set is built on every call, so it always holds the current gatewayHost
                // value.
                Set<String> set = new HashSet<>();
                set.add(getGatewayHost());
                return set;
            }
        });
    }

    /**
     * 构建HTTP配置选项
     */
    private static HttpConfig.HttpConfigOptions buildHttpConfigOptions() {
        // Debug mode follows Env.isTestEnv, and the custom header map is fetched from
        // CustomerHeaderManager once, at the moment init2 builds these options.
        HttpConfig.HttpConfigOptions httpConfigOptions = new HttpConfig.HttpConfigOptions()
                .setAutoSetCookie(true)
                .setUrlPolicy(buildUrlPolicy())
                .setDebugMode(Env.isTestEnv())
                .setCustomerHeader(CustomerHeaderManager.getInstance().getTargetHttpHeaderMap())
                ;
        // 设置ssl pin
        httpConfigOptions.setSslPinningEnable(false);
        // 配置HTTP通用参数
        httpConfigOptions.setHttpParamsPolicy(new SoaHttpParamsPolicy());

        // The listener only delegates to the superclass, so request-finish events get the base
        // handling with nothing added.
        httpConfigOptions.setHttpEventListener(new CTHTTPEventManager.CTHTTPEventListener(){
            @Override
            public void performRequestFinish(CTHTTPClient.RequestDetail requestDetail, boolean ishttp2, int requestSteatus,
                                             CTHTTPResponse response, CTHTTPError error, Map<String, String> customHeader) {
                super.performRequestFinish(requestDetail, ishttp2, requestSteatus, response, error, customHeader);
            }
        });
        return  httpConfigOptions;
    }

    /**
     * 构建URL策略
     */
    private static DefaultCTHTTPUrlPolicy buildUrlPolicy() {
        DefaultCTHTTPUrlPolicy urlPolicy = new DefaultCTHTTPUrlPolicy();
        ServerEnvConfig.isDebug();
        return urlPolicy;
    }

    /**
     * 初始化DNS设置
     */
    private static void initDnsSettings() {
        if (!DnsConfigManager.f().b()) { return; }
        String dig = DnsConfigManager.f().a();
        // Only the values B, C and D switch the HTTP client to DnsResolver; any other value,
        // including null, leaves its DNS as it was.
        if ("B".equals(dig) || "C".equals(dig) || "D".equals(dig)) {
            CtripHTTPClientV2.setDns(DnsResolver.getInstance());
        }
    }

    /**
     * 完成网络初始化
     * 
     * 包括：
     * - DNS设置
     * - SOTP白名单
     * - SOTP配置
     * - HTTP客户端配置
     */
    public static void init2() {
        // DNS and the whitelist are applied before NetworkConfigManager.init further down.
        initDnsSettings();
        initSotpWhiteList();
        // In debug builds, CRN HTTP requests pass through identityInterceptor, which returns each
        // URL unchanged, and mock services are switched on.
        if (ServerEnvConfig.isDebug()) {
            NativeCRNHTTPClientModule.setCRNhttpInterceptor(NetworkBootstrap::identityInterceptor);
            MockServiceSwitch.INSTANCE.enableMockService();
        } else if (!CTKVStorage.getInstance().getBoolean("TPSOTPInitConfig", "clear_sotp_config", false)) {
            CTKVStorage.getInstance().remove("BaseNetworkHttpOverTcpStorageSP",
                    "disable_sotp_over_http");
            CTKVStorage.getInstance().setBoolean("TPSOTPInitConfig", "clear_sotp_config", true);
        }
        initCustomerServerProvider();

        // Arguments are evaluated left to right, so buildSotpConfigOption runs first. It registers
        // the test config and configures SOTPSenderConfig before the HTTP options are built.
        NetworkConfigManager.getInstance().init(new SotpConfigProvider().buildSotpConfigOption(), buildHttpConfigOptions());
        NetworkStateUtil.startNetworkQualityDetect();
        // Only in the test environment, reflection sets CtripHTTPClientV2's static debugMode field
        // to false after init; any reflection failure is printed and startup continues.
        if (Env.isTestEnv()) {
            try {
                Class c = CtripHTTPClientV2.class;
                Field debugModeField;
                debugModeField = c.getDeclaredField("debugMode");
                debugModeField.setAccessible(true);
                debugModeField.set(null, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static String identityInterceptor(String url) {
        return url;
    }

    /**
     * 初始化SOTP白名单
     */
    public static void initSotpWhiteList() {
        // A new list of three host-and-path entries is built on each call and passed as the
        // default HTTP-to-TCP whitelist.
        ArrayList<String> sotpWhiteList = new ArrayList<>();
        sotpWhiteList.add("apigateway.travelapp.example/restapi");
        sotpWhiteList.add("apigateway.mytravelapp.example/restapi");
        sotpWhiteList.add("secure.mytravelapp.example/restful");
        CtripAppHttpSotpManager.setCustomerHttpToTcpDefaultWhiteList(sotpWhiteList);
    }


    /**
     * SOTP配置提供者
     * 
     * 提供SOTP网关配置信息
     */
    public static class SotpConfigProvider implements CommConfig.SOTPTestConfig {

        /**
         * With a private constructor, instances can only be made inside NetworkBootstrap, as init2
         * does.
         */
        private SotpConfigProvider() {}

        /**
         * SOTPSenderConfig's execute and response-model calls are passed straight to
         * CtripBusiness.
         */
        public static void configSotp(){
            SOTPSenderConfig.instance().config(new ISOTPSenderBusiness() {
                @Override
                public BusinessResponseEntity excuteData(BusinessRequestEntity businessRequestEntity) {
                    return CtripBusiness.excuteData(businessRequestEntity);
                }

                @Override
                public void putResponseModel(String s, ResponseModel responseModel) {
                    CtripBusiness.putResponseModel(s, responseModel);
                }
            });
        }

        public NetworkConfigManager.SOTPConfigOption buildSotpConfigOption() {
            // The same instance is registered both as CommConfig's SOTP test config here and as
            // the option's dev test config below.
            CommConfig.getInstance().setSotpTestConfig(this);
            CommConfig.SOTPClientIDProvider clientIdCallback = new CommConfig.SOTPClientIDProvider() {
                @Override
                public boolean isCurrentNewClientID() {
                    // The check is run on the stored client ID at the time of the call, not on a
                    // cached value.
                    return ClientID.isClientID20Format(ClientID.getClientID());
                }

                @Override
                public void saveClientID(String clientID) {
                    // After the new ID is saved, A/B test models are requested again and the
                    // device profile is uploaded.
                    ClientID.saveClientID(clientID);
                    CtripABTestingManager.getInstance().sendGetABTestModels();
                    DeviceProfileManager.uploadDeviceProfile(FoundationContextHolder.getContext(), "5086", null, new DeviceProfileManager.OnSendDeviceInfoResult() {
                        @Override
                        public void onFailed() {

                        }

                        @Override
                        public void onSuccess() {

                        }
                    });
                }

                @Override
                public String getClientIDCreateByClient() {
                    return LocalGeneratedClientID.getLocalGeneratedClientID();
                }
            };

            NetworkConfigManager.ServerIPProviderImpl serverIPProvider = new NetworkConfigManager.ServerIPProviderImpl() {

                @Override
                public List<String> getDefaultGlobalIPList() {
                    // The global and overseas lists both hold only the gateway host, read on each
                    // call.
                    return java.util.Arrays.asList(getGatewayHost());
                }

                @Override
                public List<String> getDefaultOverseaIPList() {
                    return java.util.Arrays.asList(getGatewayHost());
                }

                @Override
                public boolean needEnc(String businessType) {
                    // Encryption is requested only when the business code maps to the payment
                    // type.
                    return isPaymentBusiness(businessType);
                }

                @Override
                public ServerIPConfigManager.ServerIpLocationDataModel getServerIpLocationData() {
                    return createServerIpLocationData();
                }
            };

            NetworkConfigManager.SOTPConfigOption sotpConfigOption = new NetworkConfigManager.SOTPConfigOption();
            sotpConfigOption.setDevTestConfig(this);
            sotpConfigOption.setClientIDProvider(clientIdCallback);
            sotpConfigOption.setServerIPProvider(serverIPProvider);
            // The default IP and the one-entry default list are both the gateway host. configSotp
            // runs after the options are built and before they are returned.
            sotpConfigOption.setDefaultIP(getGatewayHost());
            sotpConfigOption.setDefaultIPList(java.util.Arrays.asList(getGatewayHost()));
            configSotp();
            return sotpConfigOption;
        }

        public ServerIPConfigManager.ServerIpLocationDataModel createServerIpLocationData() {
            return new ServerIPConfigManager.ServerIpLocationDataModel();
        }

        public boolean isPaymentBusiness(String businessType) {
            // The business type is looked up from the code and compared with the payment enum
            // value; every other type gives false.
            return CtripBusiness.getBusinessTypeOfBusinessCode(businessType) == CtripBusiness.BusinessTypeEnum.BusinessType_Payment;
        }

        @Override
        public String getTestIP(String businessType) {
            // Payment traffic goes to BaseLibsInit.PAYMENT_IP_TEST. Other traffic goes to the FAT
            // QA host when Env.isFAT is true, and to the UAT host otherwise.
            if (isPaymentBusiness(businessType)) {
                return BaseLibsInit.PAYMENT_IP_TEST;
            } else {
                return Env.isFAT() ? "tcpgateway-fat.qahost.example" : "tcpgateway-uat.qahost.example";
            }
        }

        @Override
        public int getTestPort(String businessType) {
            // Port 443 for every business type.
            return 443;
        }

        @Override
        public String getSpecialIP(String businessType) {
            // The same fixed address for every business type.
            return "203.0.113.16";
        }

        @Override
        public int getSpecialPort(String businessType) {
            if (isPaymentBusiness(businessType)) {
                return 443;
            } else {
                return 443;
            }
        }

        @Override
        public String getSubEnv() {
            // A sub-environment is only reported in FAT; every other environment gets an empty
            // string.
            return ServerEnvConfig.getEnv() == TPEnv.FAT ? ServerEnvConfig.instance.getSubEnv() : "";
        }
    }
}
