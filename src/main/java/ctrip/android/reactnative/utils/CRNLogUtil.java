/*
 * Builds the tag map of one metric and hands it to UBTLogUtil.logMetric. The caller's extra
 * entries go in first, then the instance's details, then the page URL, so later sources overwrite
 * earlier ones on shared keys.
 */
package ctrip.android.reactnative.utils;

import com.facebook.react.ReactInstanceManager;

import java.util.HashMap;
import java.util.Map;

import ctrip.android.reactnative.CRNURL;
import ctrip.crn.instance.CRNInstanceInfo;
import ctrip.foundation.util.UBTLogUtil;

/** Metrics of the hybrid-page layer, tagged with the page and instance they come from. */
public class CRNLogUtil {

    public static void logCRNMetrics(ReactInstanceManager reactInstanceManager, CRNURL crnurl, String metricName, Number value, Map<String, Object> extInfo) {
        Map<String, Object> data = new HashMap<>();
        if (extInfo != null) {
            data.putAll(extInfo);
        }
        // A null manager, or one with no instance info, leaves those four keys out.
        CRNInstanceInfo instanceInfo = reactInstanceManager == null ? null : reactInstanceManager.getCRNInstanceInfo();
        if (instanceInfo != null) {
            data.put("instanceID", instanceInfo.instanceID);
            data.put("productName", instanceInfo.inUseProductName);
            data.put("pkgId", instanceInfo.inUseProductPkgId);
            data.put("businessURL", instanceInfo.businessURL);
        }
        if (crnurl != null) {
            // When both are present, productName ends up as the URL's product and replaces the
            // instance's inUseProductName.
            data.put("CRNURL", crnurl.getUrl());
            data.put("productName", crnurl.getProductName());
        }
        UBTLogUtil.logMetric(metricName, value, data);
    }
}
