package ctrip.android.basebusiness.debug;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import ctrip.foundation.storage.CTKVStorage;

/**
 * The client's own HTTP headers (those chosen on the network debug screen) that every HTTP request
 * carries: the ones set in this run, else the ones saved by an earlier run.
 */
public class CustomerHeaderManager {

    private static final CustomerHeaderManager INSTANCE = new CustomerHeaderManager();

    public static CustomerHeaderManager getInstance() {
        return INSTANCE;
    }

    public Map<String, String> getTargetHttpHeaderMap() {
        Map<String, String> current = DebugConfigManager.getInstance().getHttpHeaders();
        if (current != null) {
            return new HashMap<>(current);
        }
        return parse(CTKVStorage.getInstance().getString(DebugConfigManager.HEADER_CONFIG_DOMAIN, "HTTPHeaderInfo", ""));
    }

    /** "k1^v1|k2^v2" to {k1=v1, k2=v2}; pieces that are not one pair are skipped. */
    private static Map<String, String> parse(String info) {
        Map<String, String> headers = new HashMap<>();
        if (TextUtils.isEmpty(info)) {
            return headers;
        }
        for (String pair : info.split("\\|")) {
            String[] kv = pair.split("\\^");
            if (kv.length == 2 && !TextUtils.isEmpty(kv[0].trim())) {
                headers.put(kv[0].trim(), kv[1].trim());
            }
        }
        return headers;
    }
}
