/*
 * Loads and saves a map of package names to last-use times, stored as one JSON string in
 * CTKVStorage. A reader gets a fresh copy, changes it and passes it back whole to
 * updatePackageAccessCache.
 */
package ctrip.android.pkg.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ctrip.foundation.storage.CTKVStorage;
import ctrip.foundation.util.StringUtil;

/**
 * The stored last-use times of hybrid packages (milliseconds, keyed by package directory name),
 * kept as JSON beside the download times of PackageCleanManager.
 */
public class PackageStorageUtil {

    private static final String DOMAIN = "PackageCacheManager";
    private static final String KEY_PACKAGE_ACCESS = "PACKAGE_ACCESS";

    public static Map<String, Long> getPackageAccessCache() {
        // The copy is a ConcurrentHashMap, so it can be updated from several threads; it stays
        // empty when nothing is stored or the JSON cannot be parsed.
        Map<String, Long> cache = new ConcurrentHashMap<>();
        String cached = CTKVStorage.getInstance().getString(DOMAIN, KEY_PACKAGE_ACCESS, "");
        if (StringUtil.isNotEmpty(cached)) {
            try {
                Map<String, Long> stored = JSON.parseObject(cached, new TypeReference<Map<String, Long>>() {
                });
                if (stored != null) {
                    cache.putAll(stored);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cache;
    }

    public static void updatePackageAccessCache(Map<String, Long> cache) {
        if (cache == null) {
            return;
        }
        // The whole stored string is replaced, so entries left out of the map are dropped; a null
        // map leaves storage untouched.
        CTKVStorage.getInstance().setString(DOMAIN, KEY_PACKAGE_ACCESS, JSON.toJSONString(cache));
    }
}
