package ctrip.android.basebusiness.debug;

import java.util.HashMap;
import java.util.Map;

import ctrip.foundation.storage.CTKVStorage;

/**
 * The headers chosen on the network debug screen: kept for this run and saved (location name and
 * "k^v|k^v" header strings) under the domain network_customer_header_config for later runs.
 */
public class DebugConfigManager {

    static final String HEADER_CONFIG_DOMAIN = "network_customer_header_config";

    private static final DebugConfigManager INSTANCE = new DebugConfigManager();

    private Map<String, String> httpHeaders;
    private Map<String, String> sotpHeaders;

    public static DebugConfigManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setHttpHeaders(Map<String, String> headers) {
        httpHeaders = headers == null ? new HashMap<String, String>() : new HashMap<>(headers);
    }

    public synchronized void setSotpHeaders(Map<String, String> headers) {
        sotpHeaders = headers == null ? new HashMap<String, String>() : new HashMap<>(headers);
    }

    /** The HTTP headers set in this run, or null when none were set. */
    synchronized Map<String, String> getHttpHeaders() {
        return httpHeaders;
    }

    public void saveHeaderConfig(Map<String, String> config) {
        if (config == null) {
            return;
        }
        for (Map.Entry<String, String> entry : config.entrySet()) {
            CTKVStorage.getInstance().setString(HEADER_CONFIG_DOMAIN, entry.getKey(), entry.getValue());
        }
    }
}
