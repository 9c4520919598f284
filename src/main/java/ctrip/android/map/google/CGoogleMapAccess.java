/*
 * Supplies the Google map settings from CTMapConfig, with fallbacks: the map id falls back to a
 * string resource and the version to "3.56" when the configured value is null or empty.
 */
package ctrip.android.map.google;

import android.text.TextUtils;

import com.eltatro.train.R;

import ctrip.android.map.CTMapConfig;
import ctrip.foundation.FoundationContextHolder;

public class CGoogleMapAccess {

    CGoogleMapAccess() {}

    /**
     * 获取GoogleMap Id
     */
    static String getDefaultGoogleMapId() {
        String mapId = CTMapConfig.getGoogleMapId();
        return TextUtils.isEmpty(mapId) ? FoundationContextHolder.getContext().getString(R.string.common_g_m_id_trip) : mapId;
    }

    static String getGoogleMapVersion() {
        String mapVersion = CTMapConfig.getGoogleMapVersion();
        return TextUtils.isEmpty(mapVersion) ? "3.56" : mapVersion;
    }

    static boolean disableDefaultUI() {
        return CTMapConfig.googleMapDisableDefaultUI();
    }
}
