/*
 * Central, process-wide place where the SOTP layer reads its settings. The app installs providers
 * for the client id, test servers, switches, UI and customer servers through setters, and the
 * layer reads them back through getters, each null until set. The timeouts are fixed constants,
 * and the mobile-data flags are static volatiles shared by the whole process. The answer cache is
 * built lazily on the first request for it.
 */
package ctrip.business.comm;

import ctrip.business.cache.CacheHandler;
import ctrip.business.cache.DefaultMemCachePolicy;

import java.util.Set;

/**
 * Settings of the SOTP connection layer: the client id provider, the test-environment servers,
 * the switches read from the mobile config, and the UI hooks.
 */
public class CommConfig {

    private static final CommConfig INSTANCE = new CommConfig();
    /**
     * Connect timeout of 10 s in milliseconds; there is no setter, so it cannot change at run
     * time.
     */
    private static final int CONNECT_TIMEOUT = 10 * 1000;
    /**
     * Read timeout of 15 s in milliseconds, the same as the default request timeout in
     * BusinessRequestEntity.
     */
    private static final int READ_TIMEOUT = 15 * 1000;
    /**
     * Static and volatile: one value for the whole process that does not depend on the instance,
     * and a write is seen at once by other threads.
     */
    private static volatile boolean disableUsingMobileData;
    /**
     * Separate from disableUsingMobileData; neither setter touches the other flag.
     */
    private static volatile boolean userSetDisableUsingMobileData;

    /**
     * Each provider below is null until its setter runs, and the getters return it as stored, so
     * callers must handle null.
     */
    private SOTPClientIDProvider clientIDProvider;
    private SOTPTestConfig sotpTestConfig;
    private SOTPSwitchProvider sotpSwitchProvider;
    private SOTPUIProvider sotpUIProvider;
    private CacheHandler cacheHandler;
    private SOTPCustomerServerProvider customerServerProvider;

    public interface SOTPClientIDProvider {
        String getClientIDCreateByClient();

        void saveClientID(String clientID);

        boolean isCurrentNewClientID();
    }

    /**
     * Where SOTP connects in test environments.
     */
    public interface SOTPTestConfig {
        String getSubEnv();

        String getTestIP(String serviceCode);

        int getTestPort(String serviceCode);

        String getSpecialIP(String serviceCode);

        int getSpecialPort(String serviceCode);
    }

    /**
     * A test config that changes nothing: no sub-environment and no special servers.
     */
    public static class TestConfig implements SOTPTestConfig {
        @Override
        public String getSubEnv() {
            // Empty string, not null, means no sub-environment.
            return "";
        }

        @Override
        public String getTestIP(String serviceCode) {
            // Null here, and -1 from the port methods, mean no server is given for the service.
            return null;
        }

        @Override
        public int getTestPort(String serviceCode) {
            return -1;
        }

        @Override
        public String getSpecialIP(String serviceCode) {
            return null;
        }

        @Override
        public int getSpecialPort(String serviceCode) {
            return -1;
        }
    }

    public interface SOTPSwitchProvider {
        int getAsyncConnectionCount();

        boolean isHeatBeatOpen();

        /** Seconds between heartbeats; negative for the default. */
        int heatBeatInteval();

        boolean isNetworkReporterOn();

        boolean resetConnectionWhenTimeOut();
    }

    /**
     * Gateway hosts the app brings itself, beside those of the server list.
     */
    public interface SOTPCustomerServerProvider {
        /** Whether only these hosts are used. */
        boolean isOnlyCustomerServer();

        Set<String> getCustomerServers();
    }

    public interface SOTPUIProvider {
        void showCommonToast(String message);
    }

    /**
     * Always the same instance, so every provider set on it is seen process-wide.
     */
    public static CommConfig getInstance() {
        return INSTANCE;
    }

    public static int getConnectTimeOut() {
        return CONNECT_TIMEOUT;
    }

    public static int getReadTimeoutInterval() {
        return READ_TIMEOUT;
    }

    public static boolean isDisableUsingMobileData() {
        return disableUsingMobileData;
    }

    public static void setDisableUsingMobileData(boolean disable) {
        disableUsingMobileData = disable;
    }

    public static boolean isUserSetDisableUsingMobileData() {
        return userSetDisableUsingMobileData;
    }

    public static void setUserSetDisableUsingMobileData(boolean disable) {
        userSetDisableUsingMobileData = disable;
    }

    public SOTPClientIDProvider getClientIDProvider() {
        return clientIDProvider;
    }

    public void setClientIDProvider(SOTPClientIDProvider provider) {
        clientIDProvider = provider;
    }

    public SOTPTestConfig getSotpTestConfig() {
        return sotpTestConfig;
    }

    public void setSotpTestConfig(SOTPTestConfig config) {
        sotpTestConfig = config;
    }

    public SOTPSwitchProvider getSOTPSwitchProvider() {
        return sotpSwitchProvider;
    }

    public void setSOTPSwitchProvider(SOTPSwitchProvider provider) {
        sotpSwitchProvider = provider;
    }

    public SOTPUIProvider getSOTPUIProvider() {
        return sotpUIProvider;
    }

    public void setSOTPUIProvider(SOTPUIProvider provider) {
        sotpUIProvider = provider;
    }

    public SOTPCustomerServerProvider getCustomerServerProvider() {
        return customerServerProvider;
    }

    public void setCustomerServerProvider(SOTPCustomerServerProvider provider) {
        customerServerProvider = provider;
    }

    /**
     * The cache of service answers (in memory, up to 50 answers).
     */
    public synchronized CacheHandler getCacheHandler() {
        // Synchronized, so two threads cannot both find null and build two caches; every later
        // call gets the same handler.
        if (cacheHandler == null) {
            cacheHandler = new CacheHandler(new DefaultMemCachePolicy(50));
        }
        return cacheHandler;
    }
}
