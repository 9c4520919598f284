/*
 * Keeps, per Activity, a registry of exposure handlers for views, so that a view registered again
 * on the same page reuses its handler instead of getting a new one. addViewExposure derives an id
 * from the view's hash code and key, then either wraps a new CtripExposureHandler in a
 * ViewExposureModel or gives the existing handler fresh params. detachPage drops a page's whole
 * registry. Callers share one instance through INSTANCE(), and its map is a ConcurrentHashMap
 * keyed by Activity.
 */
package ctrip.foundation.collect.exposure.page;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import ctrip.foundation.collect.exposure.CtripExposureConfig;
import ctrip.foundation.collect.exposure.CtripExposureHandler;
import ctrip.foundation.collect.exposure.ICtripExposureParams;
import ctrip.foundation.util.LogUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PageExposureManager {
    /**
     * The outer key is the Activity (as a Context) passed to addViewExposure, and the inner key is
     * the id from generateExposureId. Entries stay until detachPage is called for that Activity.
     */
    private Map<Context, Map<String, ViewExposureModel>> exposurePageDataMap;

    public PageExposureManager() {
        exposurePageDataMap = new ConcurrentHashMap<>();
    }

    //创建单例
    public static class InstanceHolder {
        /**
         * The JVM runs this initializer once, when the holder class is first used, so the instance
         * is created lazily.
         */
        public static final PageExposureManager instance = new PageExposureManager();

        private InstanceHolder() {
        }
    }

    public static PageExposureManager INSTANCE() {
        return InstanceHolder.instance;
    }

    private CtripExposureHandler createExposureHandler(View view, String key, Map<String, ?> extData, boolean isCRNView,
                                                       String customTargetPage) {
        CtripExposureHandler exposureHandler = new CtripExposureHandler(view);
        exposureHandler.setIsCRNView(isCRNView);
        exposureHandler.setExposureParams(createExposureParams(key, extData, customTargetPage), true);
        return exposureHandler;
    }

    private ICtripExposureParams createExposureParams(
            final String key,
            final Map<String, ?> extData,
            final String targetPage) {

        // -1 means "not given". The returned params treat any value of zero or less as absent and
        // fall back to the CtripExposureConfig defaults.
        int ration = -1;
        long time = -1;

        try {
            if (extData != null && extData.containsKey("__ubt_crn_effective_ratio")) {
                // The value must be a String holding an integer. A non-String value causes a
                // ClassCastException and a malformed number a NumberFormatException, and both are
                // caught below.
                ration = Integer.parseInt((String) extData.get("__ubt_crn_effective_ratio"));
            }
            if (extData != null && extData.containsKey("__ubt_crn_effective_time")) {
                time = Long.parseLong((String) extData.get("__ubt_crn_effective_time"));
            }

        } catch (Exception exception) {
            // If the ratio fails to parse, the time key is never read, so time stays -1 and the
            // default limit applies.
            LogUtil.e("PageExposureManager", "__ubt_crn_effective ration/time parse exception", exception);
        }

        // Copied into final locals so the anonymous params class can capture them.
        final int exposureRatio = ration;
        final long exposureTime = time;

        ICtripExposureParams exposureParams = new ICtripExposureParams() {
            @Override
            public String customKey() {
                return key;
            }

            @Override
            public Map<String, ?> customExtData() {
                return extData;
            }

            @Override
            public String getCustomTargetPage() {
                return targetPage;
            }

            @Override
            public int effectiveExposureRatio() {

                // Clamped into range, e.g. "150" gives 100, "0" or "-5" gives the default ratio,
                // and "60" gives 60.
                if (exposureRatio <= 0) {
                    return CtripExposureConfig.getDefaultShowRatio();
                } else if (exposureRatio > 100) {
                    return 100;
                } else {
                    return exposureRatio;
                }
            }

            @Override
            public long effectiveTimeLimit() {
                // For example, "500" yields 500, while an absent value or "0" yields the
                // configured default limit.
                if (exposureTime <= 0) {
                    return CtripExposureConfig.getDefaultTimeLimit();
                }
                return exposureTime;
            }

            @Override
            public boolean ignoreExposure() {
                return false;
            }
        };

        return exposureParams;
    }

    /**
     * Prefixes the key with the view's hash code so one key on two views gives two ids. For
     * example, a view hashing to 12345 with key "banner" gives "12345_banner". A null view gives
     * the bare key.
     */
    private String generateExposureId(View view, String key) {
        String exposureId = key;
        try {
            if (view != null) {
                exposureId = view.hashCode() + "_" + key;
            }

        } catch (Throwable e) {
            LogUtil.e("PageExposureManager", "generateExposureId exception", e);
        }

        return exposureId;
    }

    public void addViewExposure(
            Activity activity,
            View exposureView,
            final String key,
            Map<String, ?> extData,
            boolean isCRNView,
            final String customTargetPage) {
        // A null view or activity is ignored without logging.
        if (exposureView == null || activity == null) {
            return;
        }

        try {

            //创建handler
            String exposureId = generateExposureId(exposureView, key);

            // When the page already has a map, the entry is added or refreshed in that concurrent
            // map without taking the lock.
            Map<String, ViewExposureModel> exposureDataMap = exposurePageDataMap.get(activity);
            if (exposureDataMap != null) {
                ViewExposureModel exposureModel = exposureDataMap.get(exposureId);

                if (exposureModel == null) {
                    CtripExposureHandler exposureHandler =
                            createExposureHandler(exposureView, key, extData, isCRNView, customTargetPage);
                    exposureModel = new ViewExposureModel(exposureId, exposureHandler);

                    exposureDataMap.put(exposureId, exposureModel);
                } else {
                    // For a repeated id, the existing handler keeps running and only receives
                    // params rebuilt from the new key, extData and target page. isCRNView is not
                    // applied again.
                    exposureModel.getExposureHandler()
                            .resetCustomerUserData(createExposureParams(key, extData, customTargetPage));
                }

            } else {

                CtripExposureHandler exposureHandler =
                        createExposureHandler(exposureView, key, extData, isCRNView, customTargetPage);
                ViewExposureModel exposureModel = new ViewExposureModel(exposureId, exposureHandler);

                // Built outside the lock so the synchronized block only does map lookups and puts.
                Map<String, ViewExposureModel> tempExposureDataMap = new ConcurrentHashMap<>();
                tempExposureDataMap.put(exposureId, exposureModel);
                synchronized (exposurePageDataMap) {
                    // Checked again under the lock because another thread may have created this
                    // page's map since the read above. In that case the model joins that map
                    // instead of replacing it.
                    Map<String, ViewExposureModel> current = exposurePageDataMap.get(activity);
                    if (current == null) {
                        exposurePageDataMap.put(activity, tempExposureDataMap);
                    } else {
                        current.put(exposureId, exposureModel);
                    }
                }
            }

        } catch (Throwable e) {
            LogUtil.e("PageExposureManager", "addViewExposure exception", e);
        }
    }

    /**
     * Removes every handler registered for the Activity, and a later addViewExposure for it starts
     * a new map.
     */
    public void detachPage(Activity activity) {
        if (activity == null) {
            return;
        }

        try {
            if (exposurePageDataMap != null) {
                exposurePageDataMap.remove(activity);
            }

        } catch (Throwable e) {
            LogUtil.e("PageExposureManager", "detachPage exception", e);
        }
    }
}
