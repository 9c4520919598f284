/*
 * Applies a region-based Mapbox worldview to a loaded style. setLocalCompliance delegates to
 * setWorldview, which maps CTMapConfig's region to a worldview code and hands it, with the
 * configured layer list, to CAdapterMapboxLayerSet. Nothing is applied when the model or its
 * worldview config is null.
 */
package ctrip.android.map.mapbox;

import android.text.TextUtils;

import com.mapbox.maps.Style;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.map.CTMapConfig;
import ctrip.android.map.model.TMapBaseInfoConfigModel;

import java.util.HashMap;
import java.util.Map;

public class CMapboxComplianceManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built-in region-to-worldview table, used only when the config supplies no map or an empty
     * one; it is filled in the static block below.
     */
    private static final Map<String, String> DEFAULT_WORLVIEW_MAP = new HashMap();
    private static final String DEFAULT_WORLVIEW = "US";

    CMapboxComplianceManager() {
    }

    static void setLocalCompliance(Style style, TMapBaseInfoConfigModel tMapBaseInfoConfigModel) {
        if (PatchProxy.proxy(new Object[]{style, tMapBaseInfoConfigModel}, null, changeQuickRedirect, true, 44306, new Class[]{Style.class, TMapBaseInfoConfigModel.class}).isSupported) {
            return;
        }
        setWorldview(style, tMapBaseInfoConfigModel);
    }

    static void setWorldview(Style style, TMapBaseInfoConfigModel tMapBaseInfoConfigModel) {
        if (PatchProxy.proxy(new Object[]{style, tMapBaseInfoConfigModel}, null, changeQuickRedirect, true, 44307, new Class[]{Style.class, TMapBaseInfoConfigModel.class}).isSupported) {
            return;
        } else if (tMapBaseInfoConfigModel != null && tMapBaseInfoConfigModel.mapbox_worldview_config != null) {
            String region = CTMapConfig.getRegion();
            String worldview = null;
            if (region != null) {
                Map<String, String> map = tMapBaseInfoConfigModel.mapbox_worldview_config.mapbox_worldview_map;
                if (map == null || map.size() <= 0) {
                    map = DEFAULT_WORLVIEW_MAP;
                }
                // Region matching ignores case; for example, region "hk" with no configured map
                // resolves through the built-in table to "CN".
                for (String key : map.keySet()) {
                    if (key != null && key.equalsIgnoreCase(region)) {
                        worldview = map.get(key);
                    }
                }
            }
            // No match, or a null region, falls back to the configured default worldview and then
            // to "US".
            if (TextUtils.isEmpty(worldview)) {
                worldview = tMapBaseInfoConfigModel.mapbox_worldview_config.mapbox_worldview_default;
                if (TextUtils.isEmpty(worldview)) {
                    worldview = "US";
                }
            }
            CAdapterMapboxLayerSet.INSTANCE.setWorldview(style, worldview, tMapBaseInfoConfigModel.mapbox_worldview_config.mapbox_worldview_layers);
        }
    }

    static {
        DEFAULT_WORLVIEW_MAP.put("CN", "CN");
        DEFAULT_WORLVIEW_MAP.put("TW", "CN");
        DEFAULT_WORLVIEW_MAP.put("HK", "CN");
        DEFAULT_WORLVIEW_MAP.put("US", "US");
    }
}
