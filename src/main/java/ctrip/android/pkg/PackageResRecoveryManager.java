package ctrip.android.pkg;

import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;

/**
 * Recovery of package downloads through other hosts, from the mobile config category
 * "PackageResRecoveryConfig": "hostMap" {host: host} maps a package URL's host before the first
 * attempt, "downgradeHosts" [host, ...] are tried in turn after failed attempts, and
 * "retryMaxCount" caps the attempts. Without that config URLs stay as they are.
 */
public class PackageResRecoveryManager {

    private static final PackageResRecoveryManager INSTANCE = new PackageResRecoveryManager();
    private static final int DEFAULT_RETRY_MAX_COUNT = 3;

    private boolean loaded;
    private final Map<String, String> hostMap = new HashMap<>();
    private final List<String> downgradeHosts = new ArrayList<>();
    private int retryMaxCount = DEFAULT_RETRY_MAX_COUNT;

    public static PackageResRecoveryManager getInstance() {
        return INSTANCE;
    }

    private synchronized void loadConfig() {
        if (loaded) {
            return;
        }
        CtripMobileConfigManager.CtripMobileConfigModel model =
                CtripMobileConfigManager.getMobileConfigModelByCategory("PackageResRecoveryConfig");
        JSONObject config = model != null ? model.configJSON() : null;
        if (config == null) {
            return;
        }
        loaded = true;
        retryMaxCount = config.optInt("retryMaxCount", DEFAULT_RETRY_MAX_COUNT);
        JSONObject map = config.optJSONObject("hostMap");
        if (map != null) {
            JSONArray names = map.names();
            for (int i = 0; names != null && i < names.length(); i++) {
                String from = names.optString(i);
                hostMap.put(from, map.optString(from));
            }
        }
        JSONArray hosts = config.optJSONArray("downgradeHosts");
        for (int i = 0; hosts != null && i < hosts.length(); i++) {
            if (!TextUtils.isEmpty(hosts.optString(i))) {
                downgradeHosts.add(hosts.optString(i));
            }
        }
    }

    public int getDownGradeRetryMaxCount() {
        loadConfig();
        return retryMaxCount;
    }

    /**
     * The URL with its host mapped, or the URL itself; a mapping is noted in mapResult.
     */
    public String urlMapHost(String url, Map<String, String> mapResult, PackageModel info) {
        loadConfig();
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String host = Uri.parse(url).getHost();
        String target = host != null ? hostMap.get(host) : null;
        if (TextUtils.isEmpty(target)) {
            return url;
        }
        if (mapResult != null) {
            mapResult.put("mapHost", target);
        }
        return replaceHost(url, host, target);
    }

    /**
     * Points info.downloadURL at the next downgrade host, counting the downgrade; with no host left
     * the URL stays as it is.
     */
    public void findDowngradeHost(PackageModel info) {
        loadConfig();
        if (info == null || info.downgradeCount >= downgradeHosts.size()) {
            return;
        }
        String url = !TextUtils.isEmpty(info.downloadURL) ? info.downloadURL : info.pkgURL;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return;
        }
        String target = downgradeHosts.get(info.downgradeCount);
        info.downloadURL = replaceHost(url, host, target);
        info.downgradeCount++;
        Map<String, String> log = new HashMap<>();
        log.put("downgradeHost", target);
        info.addStaticResRecoveryLogData(log);
    }

    private static String replaceHost(String url, String host, String target) {
        int index = url.indexOf(host);
        return index < 0 ? url : url.substring(0, index) + target + url.substring(index + host.length());
    }
}
