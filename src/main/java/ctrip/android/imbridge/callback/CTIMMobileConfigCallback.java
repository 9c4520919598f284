package ctrip.android.imbridge.callback;

import ctrip.android.imbridge.model.mobileconfig.ConfigModel;

/**
 * A mobile config category once it is ready; null when the app has none.
 */
public interface CTIMMobileConfigCallback {
    void onResult(ConfigModel configModel);
}
