/*
 * Sets up networking at startup. initNetwork writes a storage flag, and in debug builds also
 * installs a React Native HTTP interceptor and starts request mocking. It then passes
 * NetworkConfigManager an SOTP option built by IBUSOTPConfig and an HTTP option built by
 * getHTTPConfig. IBUSOTPConfig also acts as the SOTP test config, supplying the sub-environment,
 * test IPs and ports. It wires client-ID handling, server-IP lookup and the request sender into
 * the option it returns, and isPayService lets several of these hooks treat payment business codes
 * apart. Most methods first ask the hot-patch proxy whether a patch replaces them, and bracket
 * their work with paired AppMethodBeat.i/o trace calls.
 */
package com.eltatro.base.init;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.environment.TPEnvConfig;
import com.eltatro.base.init.network.ZTHTTPParamsPolicy;
import ctrip.business.sotp.CtripBusiness;
import com.eltatro.base.mock.NetworkMockConfigTask;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.debug.CustomerHeaderManager;
import ctrip.android.basebusiness.env.Env;
import ctrip.android.basebusiness.sotp.ISOTPSenderBusiness;
import ctrip.android.basebusiness.sotp.SOTPSenderConfig;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.http.CtripHTTPClientV2;
import ctrip.android.http.HttpConfig;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPError;
import ctrip.android.httpv2.CTHTTPEventManager;
import ctrip.android.httpv2.CTHTTPResponse;
import ctrip.android.httpv2.params.DefaultCTHTTPUrlPolicy;
import ctrip.android.network.NetworkConfigManager;
import ctrip.android.network.serverip.ServerIPConfigManager;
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
import java.util.Map;

/**
 * Only static entry points and a nested config class live here; initNetwork is the one public
 * setup call, and the private helpers exist to build what it passes on.
 */
public class CTNetworkInitializer {
    /**
     * The hot-patch runtime fills this when a patch for the class is loaded; each PatchProxy.proxy
     * call passes it so the patch can take over that method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The HTTP option has cookies set automatically, the URL policy from getZTHttpUrlPolicy, and
     * debug mode on exactly when Env.isTestEnv() is true. It also carries whatever header map
     * CustomerHeaderManager returns at the moment this runs.
     */
    private static HttpConfig.HttpConfigOptions getHTTPConfig() {
        AppMethodBeat.i(67940);
        // When a patch supports this method, its result is returned and the body is skipped;
        // AppMethodBeat.o still runs on that path so the trace calls stay paired.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6973, new Class[0], HttpConfig.HttpConfigOptions.class);
        if (proxy.isSupported) {
            HttpConfig.HttpConfigOptions httpConfigOptions = (HttpConfig.HttpConfigOptions) proxy.result;
            AppMethodBeat.o(67940);
            return httpConfigOptions;
        }
        HttpConfig.HttpConfigOptions customerHeader = new HttpConfig.HttpConfigOptions().setAutoSetCookie(true).setUrlPolicy(getZTHttpUrlPolicy()).setDebugMode(Env.isTestEnv()).setCustomerHeader(CustomerHeaderManager.getInstance().getTargetHttpHeaderMap());
        customerHeader.setSslPinningEnable(false);
        // The params policy is built from PalApplication.getContext(), so this method has to run
        // after the application has a context.
        customerHeader.setHttpParamsPolicy(new ZTHTTPParamsPolicy(PalApplication.getContext()));
        // The listener adds nothing of its own: unless patched, each finished request is passed
        // with all its arguments to the inherited performRequestFinish.
        customerHeader.setHttpEventListener(new CTHTTPEventManager.CTHTTPEventListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // ctrip.android.httpv2.CTHTTPEventManager.CTHTTPEventListener
            public void performRequestFinish(CTHTTPClient.RequestDetail requestDetail, boolean z, int i, CTHTTPResponse cTHTTPResponse, CTHTTPError cTHTTPError, Map<String, String> map) {
                AppMethodBeat.i(67924);
                // The proxy takes its arguments as an Object array, so the boolean flag is packed
                // as a Byte, 1 for true and 0 for false.
                if (PatchProxy.proxy(new Object[]{requestDetail, new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), cTHTTPResponse, cTHTTPError, map}, this, changeQuickRedirect, false, 6975, new Class[]{CTHTTPClient.RequestDetail.class, Boolean.TYPE, Integer.TYPE, CTHTTPResponse.class, CTHTTPError.class, Map.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(67924);
                    return;
                }
                super.performRequestFinish(requestDetail, z, i, cTHTTPResponse, cTHTTPError, map);
                AppMethodBeat.o(67924);
            }
        });
        AppMethodBeat.o(67940);
        return customerHeader;
    }

    /**
     * Each call returns a new DefaultCTHTTPUrlPolicy with its default settings; getHTTPConfig is
     * the caller in this class.
     */
    private static DefaultCTHTTPUrlPolicy getZTHttpUrlPolicy() {
        AppMethodBeat.i(67941);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6974, new Class[0], DefaultCTHTTPUrlPolicy.class);
        if (proxy.isSupported) {
            DefaultCTHTTPUrlPolicy defaultCTHTTPUrlPolicy = (DefaultCTHTTPUrlPolicy) proxy.result;
            AppMethodBeat.o(67941);
            return defaultCTHTTPUrlPolicy;
        }
        DefaultCTHTTPUrlPolicy defaultCTHTTPUrlPolicy2 = new DefaultCTHTTPUrlPolicy();
        TPEnvConfig.isAppDebug();
        AppMethodBeat.o(67941);
        return defaultCTHTTPUrlPolicy2;
    }

    /**
     * Order matters here: the storage flag and the debug hooks are in place before
     * NetworkConfigManager.init runs, and network quality detection starts only after init.
     */
    public static void initNetwork() {
        AppMethodBeat.i(67939);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6972, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(67939);
            return;
        }
        // Both branches write the same storage flag. Debug builds also route React Native HTTP
        // traffic through DebugCRNHttpInterceptor and start the mock config task.
        if (TPEnvConfig.isAppDebug()) {
            CTKVStorage.getInstance().setString("BaseNetworkHttpOverTcpStorageSP", "disable_sotp_over_http", "true");
            NativeCRNHTTPClientModule.setCRNhttpInterceptor(DebugCRNHttpInterceptor.INSTANCE);
            NetworkMockConfigTask.INSTANCE.startMock();
        } else {
            CTKVStorage.getInstance().setString("BaseNetworkHttpOverTcpStorageSP", "disable_sotp_over_http", "true");
        }
        // Java evaluates arguments left to right, so getSOTPConfigOption runs first. That call
        // also registers the test config with CommConfig and installs the SOTP sender, and only
        // then is the HTTP option built.
        NetworkConfigManager.getInstance().init(new IBUSOTPConfig().getSOTPConfigOption(), getHTTPConfig());
        NetworkStateUtil.startNetworkQualityDetect();
        if (Env.isTestEnv()) {
            // Switch off the HTTP client's debug mode through reflection in test environments
            try {
                // The field is looked up by name and set with a null target, which only works for
                // a static field. A missing field or a refused access is caught below and printed,
                // so initNetwork still returns normally.
                Field declaredField = CtripHTTPClientV2.class.getDeclaredField("debugMode");
                declaredField.setAccessible(true);
                declaredField.set(null, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(67939);
    }

    /**
     * One instance does two jobs: it is the SOTPTestConfig handed to CommConfig and to the
     * option's dev test config, and it builds the SOTP option with its providers.
     */
    public static class IBUSOTPConfig implements CommConfig.SOTPTestConfig {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The constructor is private, so only code inside CTNetworkInitializer can create
         * instances, as initNetwork does.
         */
        private IBUSOTPConfig() {
        }

        /**
         * Replaces the SOTP sender business. Requests and response models are handed to
         * CtripBusiness.
         */
        public static void configSender() {
            AppMethodBeat.i(67938);
            if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6982, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(67938);
            } else {
                // getSOTPConfigOption calls this each time it builds an option, so every build
                // configures a new forwarding sender object.
                SOTPSenderConfig.instance().config(new ISOTPSenderBusiness() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // ctrip.android.basebusiness.sotp.ISOTPSenderBusiness
                    public BusinessResponseEntity excuteData(BusinessRequestEntity businessRequestEntity) {
                        AppMethodBeat.i(67930);
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{businessRequestEntity}, this, changeQuickRedirect, false, 6988, new Class[]{BusinessRequestEntity.class}, BusinessResponseEntity.class);
                        if (proxy.isSupported) {
                            BusinessResponseEntity businessResponseEntity = (BusinessResponseEntity) proxy.result;
                            AppMethodBeat.o(67930);
                            return businessResponseEntity;
                        }
                        // Whatever CtripBusiness returns for the request is passed back unchanged;
                        // there is no retry or error mapping at this level.
                        BusinessResponseEntity excuteData = CtripBusiness.excuteData(businessRequestEntity);
                        AppMethodBeat.o(67930);
                        return excuteData;
                    }

                    @Override // ctrip.android.basebusiness.sotp.ISOTPSenderBusiness
                    public void putResponseModel(String str, ResponseModel responseModel) {
                        AppMethodBeat.i(67931);
                        if (PatchProxy.proxy(new Object[]{str, responseModel}, this, changeQuickRedirect, false, 6989, new Class[]{String.class, ResponseModel.class}, Void.TYPE).isSupported) {
                            AppMethodBeat.o(67931);
                            return;
                        }
                        // Response models are stored under the given key by CtripBusiness, so both
                        // sender methods share the same business layer.
                        CtripBusiness.putResponseModel(str, responseModel);
                        AppMethodBeat.o(67931);
                    }
                });
                AppMethodBeat.o(67938);
            }
        }

        /**
         * Each call registers this instance with CommConfig and creates new client-ID and
         * server-IP providers. It puts them, with this instance as the dev test config, on a new
         * option, then installs the sender before returning.
         */
        public NetworkConfigManager.SOTPConfigOption getSOTPConfigOption() {
            AppMethodBeat.i(67932);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6976, new Class[0], NetworkConfigManager.SOTPConfigOption.class);
            if (proxy.isSupported) {
                NetworkConfigManager.SOTPConfigOption sOTPConfigOption = (NetworkConfigManager.SOTPConfigOption) proxy.result;
                AppMethodBeat.o(67932);
                return sOTPConfigOption;
            }
            // Registration happens before the option is assembled, so CommConfig holds this
            // instance even if the returned option is never used.
            CommConfig.getInstance().setSotpTestConfig(this);
            // The client-ID provider reads a locally generated ID, reports whether the stored ID
            // is in the 20 format, and saves new IDs.
            CommConfig.SOTPClientIDProvider sOTPClientIDProvider = new CommConfig.SOTPClientIDProvider() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // ctrip.business.comm.CommConfig.SOTPClientIDProvider
                public String getClientIDCreateByClient() {
                    AppMethodBeat.i(67927);
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6985, new Class[0], String.class);
                    if (proxy.isSupported) {
                        String str = (String) proxy.result;
                        AppMethodBeat.o(67927);
                        return str;
                    }
                    String localGeneratedClientID = LocalGeneratedClientID.getLocalGeneratedClientID();
                    AppMethodBeat.o(67927);
                    return localGeneratedClientID;
                }

                @Override // ctrip.business.comm.CommConfig.SOTPClientIDProvider
                public boolean isCurrentNewClientID() {
                    AppMethodBeat.i(67926);
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6984, new Class[0], Boolean.TYPE);
                    if (proxy.isSupported) {
                        boolean booleanValue = ((Boolean) proxy.result).booleanValue();
                        AppMethodBeat.o(67926);
                        return booleanValue;
                    }
                    // The answer reflects whatever ID is stored at call time, so it can change
                    // after saveClientID has run.
                    boolean isClientID20Format = ClientID.isClientID20Format(ClientID.getClientID());
                    AppMethodBeat.o(67926);
                    return isClientID20Format;
                }

                @Override // ctrip.business.comm.CommConfig.SOTPClientIDProvider
                public void saveClientID(String str) {
                    AppMethodBeat.i(67925);
                    if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 6983, new Class[]{String.class}, Void.TYPE).isSupported) {
                        AppMethodBeat.o(67925);
                        return;
                    }
                    // The new ID is saved first, then AB-test models are requested again and the
                    // device profile is uploaded. The upload's success and failure callbacks are
                    // empty, so its outcome leads to no further action here.
                    ClientID.saveClientID(str);
                    CtripABTestingManager.getInstance().sendGetABTestModels();
                    DeviceProfileManager.uploadDeviceProfile(FoundationContextHolder.getContext(), "5086", null, new DeviceProfileManager.OnSendDeviceInfoResult() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // ctrip.android.service.clientinfo.DeviceProfileManager.OnSendDeviceInfoResult
                        public void onFailed() {
                        }

                        @Override // ctrip.android.service.clientinfo.DeviceProfileManager.OnSendDeviceInfoResult
                        public void onSuccess() {
                        }
                    });
                    AppMethodBeat.o(67925);
                }
            };
            // Both provider methods call back into the enclosing instance, so NetworkConfigManager
            // sees the same location data and payment check that this class uses for test IPs.
            NetworkConfigManager.ServerIPProviderImpl serverIPProviderImpl = new NetworkConfigManager.ServerIPProviderImpl() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // ctrip.android.network.NetworkConfigManager.ServerIPProviderImpl
                public ServerIPConfigManager.ServerIpLocationDataModel getServerIpLocationData() {
                    AppMethodBeat.i(67929);
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6987, new Class[0], ServerIPConfigManager.ServerIpLocationDataModel.class);
                    if (proxy.isSupported) {
                        ServerIPConfigManager.ServerIpLocationDataModel serverIpLocationDataModel = (ServerIPConfigManager.ServerIpLocationDataModel) proxy.result;
                        AppMethodBeat.o(67929);
                        return serverIpLocationDataModel;
                    }
                    ServerIPConfigManager.ServerIpLocationDataModel serverIpLocationData = IBUSOTPConfig.this.getServerIpLocationData();
                    AppMethodBeat.o(67929);
                    return serverIpLocationData;
                }

                @Override // ctrip.android.network.NetworkConfigManager.ServerIPProviderImpl
                public boolean needEnc(String str) {
                    AppMethodBeat.i(67928);
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 6986, new Class[]{String.class}, Boolean.TYPE);
                    if (proxy.isSupported) {
                        boolean booleanValue = ((Boolean) proxy.result).booleanValue();
                        AppMethodBeat.o(67928);
                        return booleanValue;
                    }
                    // Encryption is asked for exactly when isPayService classifies the code as a
                    // payment business.
                    boolean isPayService = IBUSOTPConfig.this.isPayService(str);
                    AppMethodBeat.o(67928);
                    return isPayService;
                }
            };
            NetworkConfigManager.SOTPConfigOption sOTPConfigOption2 = new NetworkConfigManager.SOTPConfigOption();
            sOTPConfigOption2.setDevTestConfig(this);
            sOTPConfigOption2.setClientIDProvider(sOTPClientIDProvider);
            sOTPConfigOption2.setServerIPProvider(serverIPProviderImpl);
            // The sender is configured after the option is assembled but before it is returned, so
            // it is already set when initNetwork passes the option to NetworkConfigManager.init.
            configSender();
            AppMethodBeat.o(67932);
            return sOTPConfigOption2;
        }

        /**
         * Each call returns a new location model with its default fields; nothing is filled in
         * here.
         */
        public ServerIPConfigManager.ServerIpLocationDataModel getServerIpLocationData() {
            AppMethodBeat.i(67937);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6981, new Class[0], ServerIPConfigManager.ServerIpLocationDataModel.class);
            if (proxy.isSupported) {
                ServerIPConfigManager.ServerIpLocationDataModel serverIpLocationDataModel = (ServerIPConfigManager.ServerIpLocationDataModel) proxy.result;
                AppMethodBeat.o(67937);
                return serverIpLocationDataModel;
            }
            ServerIPConfigManager.ServerIpLocationDataModel serverIpLocationDataModel2 = new ServerIPConfigManager.ServerIpLocationDataModel();
            AppMethodBeat.o(67937);
            return serverIpLocationDataModel2;
        }

        @Override // ctrip.business.comm.CommConfig.SOTPTestConfig
        public int getSpecialPort(String str) {
            AppMethodBeat.i(67935);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 6979, new Class[]{String.class}, Integer.TYPE);
            if (proxy.isSupported) {
                int intValue = ((Integer) proxy.result).intValue();
                AppMethodBeat.o(67935);
                return intValue;
            }
            if (isPayService(str)) {
                AppMethodBeat.o(67935);
                return 443;
            }
            AppMethodBeat.o(67935);
            return 443;
        }

        @Override // ctrip.business.comm.CommConfig.SOTPTestConfig
        public String getSubEnv() {
            AppMethodBeat.i(67936);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6980, new Class[0], String.class);
            if (proxy.isSupported) {
                String str = (String) proxy.result;
                AppMethodBeat.o(67936);
                return str;
            }
            String appSubEnv = TPEnvConfig.INSTANCE.getSubEnv();
            AppMethodBeat.o(67936);
            return appSubEnv;
        }

        @Override // ctrip.business.comm.CommConfig.SOTPTestConfig
        public String getTestIP(String str) {
            AppMethodBeat.i(67934);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 6978, new Class[]{String.class}, String.class);
            if (proxy.isSupported) {
                String str1 = (String) proxy.result;
                AppMethodBeat.o(67934);
                return str1;
            }
            if (isPayService(str)) {
                String str2 = BaseLibsInit.PAYMENT_IP_TEST;
                AppMethodBeat.o(67934);
                return str2;
            }
            String str3 = BaseLibsInit.SERVER_IP_TEST;
            AppMethodBeat.o(67934);
            return str3;
        }

        /**
         * Returns true only when CtripBusiness maps the code to BusinessType_Payment. getTestIP,
         * getSpecialPort and the server-IP provider's needEnc all depend on this answer.
         */
        public boolean isPayService(String str) {
            AppMethodBeat.i(67933);
            boolean z = false;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 6977, new Class[]{String.class}, Boolean.TYPE);
            if (proxy.isSupported) {
                boolean booleanValue = ((Boolean) proxy.result).booleanValue();
                AppMethodBeat.o(67933);
                return booleanValue;
            }
            if (CtripBusiness.getBusinessTypeOfBusinessCode(str) == CtripBusiness.BusinessTypeEnum.BusinessType_Payment) {
                z = true;
            }
            AppMethodBeat.o(67933);
            return z;
        }

        @Override // ctrip.business.comm.CommConfig.SOTPTestConfig
        public String getSpecialIP(String str) {
            return "203.0.113.16";
        }

        @Override // ctrip.business.comm.CommConfig.SOTPTestConfig
        public int getTestPort(String str) {
            return 443;
        }
    }
}
