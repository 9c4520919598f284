package ctrip.android.imlib.sdk.manager;

import ctrip.android.imlib.sdk.communication.IMTCPManager;
import ctrip.android.imlib.sdk.communication.json.IMJSONManager;

/**
 * Owns the long connection to the IM server: starts it once the user is signed in, reports its
 * state and restarts it when its host or security settings change.
 */
public class IMConnectManager {
    private static volatile IMConnectManager instance;

    public static IMConnectManager instance() {
        if (instance == null) {
            synchronized (IMConnectManager.class) {
                if (instance == null) {
                    instance = new IMConnectManager();
                }
            }
        }
        return instance;
    }

    /** The channel messages go through; create starts it when it is not started yet. */
    public IMTCPManager getXmppManager(boolean create) {
        IMTCPManager manager = IMJSONManager.instance();
        if (create && !manager.isInited()) {
            manager.doOnStart();
        }
        return manager;
    }

    /** Starts the connection when a user is signed in and it is not started or has dropped. */
    public void mayBeInitConnnect(String reason) {
        if (!IMLoginManager.instance().isLogined()) {
            return;
        }
        IMTCPManager manager = getXmppManager(false);
        if (!manager.isInited()) {
            manager.doOnStart();
        } else if (!manager.isConnected()) {
            manager.checkConnection(reason);
        }
    }

    public boolean isConnected() {
        return getXmppManager(false).isConnected();
    }

    /** Drops the connection and opens it again with the current settings. */
    public void resetXMPPAndReconnect(String reason) {
        IMTCPManager manager = getXmppManager(false);
        manager.reset();
        mayBeInitConnnect(reason);
    }
}
