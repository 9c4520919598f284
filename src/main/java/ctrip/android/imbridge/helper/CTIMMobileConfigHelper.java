package ctrip.android.imbridge.helper;

import ctrip.android.imbridge.callback.CTIMMobileConfigCallback;
import ctrip.android.imbridge.model.mobileconfig.ConfigModel;

/**
 * The app's mobile config, one category at a time. This base has none.
 */
public class CTIMMobileConfigHelper {
    public ConfigModel getMobileConfigModelByCategory(String category) {
        return null;
    }

    public void getMobileConfigModelByCategoryWhenReady(String category, CTIMMobileConfigCallback callback) {
        if (callback != null) {
            callback.onResult(getMobileConfigModelByCategory(category));
        }
    }
}
