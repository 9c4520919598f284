/*
 * Keeps a per-product count of open pages, keyed by the product name taken from each page URL;
 * every open adds one and every close removes one.
 */
package ctrip.android.pkg.util;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Counts the open pages of each hybrid product, so a product in use is not replaced under them.
 */
public class PackageCacheUtil {
    private static final Map<String, Integer> usedCount = new ConcurrentHashMap<>();

    public static void increaseProductUsedCount(String url) {
        String product = PackageUtil.getHybridModuleNameByURL(url);
        if (!TextUtils.isEmpty(product)) {
            Integer count = usedCount.get(product);
            usedCount.put(product, count == null ? 1 : count + 1);
        }
    }

    /**
     * When the count is 1 or missing, the entry is removed instead, so stored counts stay at 1 or
     * more and an unmatched close just leaves the product absent.
     */
    public static void decreaseProductUsedCount(String url) {
        String product = PackageUtil.getHybridModuleNameByURL(url);
        if (TextUtils.isEmpty(product)) {
            return;
        }
        Integer count = usedCount.get(product);
        if (count == null || count <= 1) {
            usedCount.remove(product);
        } else {
            usedCount.put(product, count - 1);
        }
    }
}
