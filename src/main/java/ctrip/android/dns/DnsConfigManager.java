package ctrip.android.dns;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;

/**
 * The DNS settings from the "DnsConfig" mobile config category: the AB version of the resolver
 * (A = system DNS; B, C, D = the app's resolver), local cache, DNS over HTTPS, fixed host mapping.
 */
public class DnsConfigManager {
    private static final DnsConfigManager instance = new DnsConfigManager();

    public static DnsConfigManager getInstance() {
        return instance;
    }

    /** Same as getInstance(). */
    public static DnsConfigManager f() {
        return instance;
    }

    private JSONObject config() {
        try {
            CtripMobileConfigManager.CtripMobileConfigModel model = CtripMobileConfigManager.getMobileConfigModelByCategory("DnsConfig");
            if (model != null && model.configJSON() != null) {
                return model.configJSON();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /** Whether the app may replace the system DNS at all. */
    public boolean isDnsEnabled() {
        return config().optBoolean("enable", false);
    }

    /** Same as isDnsEnabled(). */
    public boolean b() {
        return isDnsEnabled();
    }

    public String getAbVersion() {
        return config().optString("abVersion", "A");
    }

    /** Same as getAbVersion(). */
    public String a() {
        return getAbVersion();
    }

    public String dnsABVersion() {
        return getAbVersion();
    }

    public boolean isLocalDnsEnabled() {
        return config().optBoolean("localDnsEnable", false);
    }

    public boolean isDohEnabled() {
        return config().optBoolean("dohEnable", false);
    }

    public boolean isIpMappingEnabled() {
        return config().optBoolean("ipMappingEnable", false);
    }

    public long getDnsTimeout() {
        return config().optLong("timeout", 3000L);
    }

    /** Host -> addresses from the config's "hostIpMapping" object. */
    public Map<String, List<String>> getHostIpMapping() {
        Map<String, List<String>> mapping = new HashMap<>();
        JSONObject object = config().optJSONObject("hostIpMapping");
        if (object == null) {
            return mapping;
        }
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String host = keys.next();
            org.json.JSONArray array = object.optJSONArray(host);
            List<String> ips = new java.util.ArrayList<>();
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    ips.add(array.optString(i));
                }
            }
            mapping.put(host, ips);
        }
        return mapping;
    }
}
