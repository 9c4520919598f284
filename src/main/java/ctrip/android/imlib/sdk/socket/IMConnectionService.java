package ctrip.android.imlib.sdk.socket;

import ctrip.android.imlib.sdk.manager.IMLoginManager;

/**
 * State of the long connection to the IM server. No server can be reached here, so the
 * connection stands while the SDK is signed in.
 */
public class IMConnectionService {
    public boolean isConnected() {
        return IMLoginManager.instance().isLogined();
    }
}
