/*
 * Holds one process-wide instance that sets up SOTP and HTTP networking in a single synchronized
 * init call. init stores the SOTP option, passes its client ID provider and test config to
 * CommConfig, and gives ServerIPConfigManager a gateway list: the explicit list if it is
 * non-empty, otherwise the provider's oversea or global defaults. It then initializes HttpConfig
 * and installs the HTTP and SOTP senders into CTHTTPClient before marking itself initialized.
 * isNetworkOversea reads the stored option, so it returns false until init has been given an
 * option with a server IP provider.
 */
package ctrip.android.network;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.http.HttpConfig;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.network.serverip.ServerIPConfigManager;
import ctrip.android.network.tcphttp.CTHTTPSOTPForPBSender;
import ctrip.android.network.tcphttp.CTHTTPSender;
import ctrip.business.comm.CommConfig;

/**
 * Sets up both network stacks in one call: SOTP (client ID, test gateways, gateway list) and HTTP
 * (HttpConfig, and the senders CTHTTPClient sends through).
 */
public class NetworkConfigManager {

    /** Gateway addresses and which business types are sent encrypted. */
    public static abstract class ServerIPProviderImpl {
        /**
         * The defaults return empty lists, false and an empty location model; subclasses override
         * the parts they support.
         */
        public List<String> getDefaultGlobalIPList() {
            return new ArrayList<>();
        }

        public List<String> getDefaultOverseaIPList() {
            return new ArrayList<>();
        }

        public boolean needEnc(String businessType) {
            return false;
        }

        public ServerIPConfigManager.ServerIpLocationDataModel getServerIpLocationData() {
            return new ServerIPConfigManager.ServerIpLocationDataModel();
        }
    }

    /**
     * Fluent options: each setter stores its value and returns this, so calls can be chained
     * before the option is passed to init.
     */
    public static class SOTPConfigOption {
        public CommConfig.SOTPTestConfig devTestConfig;
        public CommConfig.SOTPClientIDProvider clientIDProvider;
        public ServerIPProviderImpl serverIPProvider;
        public String defaultIP;
        public List<String> defaultIPList;

        public SOTPConfigOption setDevTestConfig(CommConfig.SOTPTestConfig config) {
            this.devTestConfig = config;
            return this;
        }

        public SOTPConfigOption setClientIDProvider(CommConfig.SOTPClientIDProvider provider) {
            this.clientIDProvider = provider;
            return this;
        }

        public SOTPConfigOption setServerIPProvider(ServerIPProviderImpl provider) {
            this.serverIPProvider = provider;
            return this;
        }

        public SOTPConfigOption setDefaultIP(String ip) {
            this.defaultIP = ip;
            return this;
        }

        public SOTPConfigOption setDefaultIPList(List<String> list) {
            this.defaultIPList = list;
            return this;
        }
    }

    private static final NetworkConfigManager instance = new NetworkConfigManager();
    private SOTPConfigOption sotpConfigOption;
    private boolean initialized;

    public static NetworkConfigManager getInstance() {
        return instance;
    }

    /**
     * Also runs when sotpOption is null; in that case only the HTTP side is set up, and the stored
     * option becomes null.
     */
    public synchronized void init(SOTPConfigOption sotpOption, HttpConfig.HttpConfigOptions httpOptions) {
        sotpConfigOption = sotpOption;
        if (sotpOption != null) {
            if (sotpOption.clientIDProvider != null) {
                CommConfig.getInstance().setClientIDProvider(sotpOption.clientIDProvider);
            }
            if (sotpOption.devTestConfig != null) {
                CommConfig.getInstance().setSotpTestConfig(sotpOption.devTestConfig);
            }
            List<String> ips = sotpOption.defaultIPList;
            // The explicit list wins, and the provider is consulted only when that list is null or
            // empty. The option is stored first, so isNetworkOversea sees it here. With neither a
            // list nor a provider, null is passed on.
            if ((ips == null || ips.isEmpty()) && sotpOption.serverIPProvider != null) {
                ips = isNetworkOversea() ? sotpOption.serverIPProvider.getDefaultOverseaIPList() : sotpOption.serverIPProvider.getDefaultGlobalIPList();
            }
            ServerIPConfigManager.getInstance().setServerIPList(ips);
        }
        HttpConfig.init(httpOptions);
        CTHTTPClient.getInstance().setHttpSender(new CTHTTPSender());
        CTHTTPClient.getInstance().setSotpSender(new CTHTTPSOTPForPBSender());
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Network quality estimation needs the NQE library, which this build has not: nothing starts. */
    public void initNQE() {
    }

    public boolean isNetworkOversea() {
        if (sotpConfigOption == null || sotpConfigOption.serverIPProvider == null) {
            return false;
        }
        ServerIPConfigManager.ServerIpLocationDataModel location = sotpConfigOption.serverIPProvider.getServerIpLocationData();
        // A null location counts as not abroad.
        return location != null && location.isOversea;
    }
}
