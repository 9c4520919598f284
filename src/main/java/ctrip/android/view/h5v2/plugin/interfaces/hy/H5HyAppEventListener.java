package ctrip.android.view.h5v2.plugin.interfaces.hy;

import ctrip.android.view.h5v2.plugin.H5URLCommand;

/**
 * The page's device-info call, answered once the phone permission is settled.
 */
public interface H5HyAppEventListener {
    void getDeviceInfoByFragment(H5URLCommand command);
}
