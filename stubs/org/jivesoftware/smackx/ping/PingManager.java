// Stand-in for the modified Smack XMPP client that the app was built against (not served by any
// registry); no XMPP server here: connecting fails with a connection exception.
// Pings the server of a connection. With no server here a connected connection never gets an
// answer, so a ping fails (and, when asked, tells the listeners).
package org.jivesoftware.smackx.ping;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;

public final class PingManager {

    private static final Map<XMPPConnection, PingManager> INSTANCES = new WeakHashMap<>();

    public static synchronized PingManager getInstanceFor(XMPPConnection connection) {
        PingManager manager = INSTANCES.get(connection);
        if (manager == null) {
            manager = new PingManager(connection);
            INSTANCES.put(connection, manager);
        }
        return manager;
    }

    private final WeakReference<XMPPConnection> weakConnection;
    private final Set<PingFailedListener> pingFailedListeners = new CopyOnWriteArraySet<>();

    private PingManager(XMPPConnection connection) {
        this.weakConnection = new WeakReference<>(connection);
    }

    public void registerPingFailedListener(PingFailedListener listener) {
        pingFailedListeners.add(listener);
    }

    /** True when the server answered; throws when the connection is not connected. */
    public boolean pingMyServer(boolean notifyListeners)
            throws SmackException.NotConnectedException, InterruptedException {
        XMPPConnection connection = weakConnection.get();
        if (connection == null || !connection.isConnected()) {
            throw new SmackException.NotConnectedException();
        }
        if (notifyListeners) {
            for (PingFailedListener listener : pingFailedListeners) {
                listener.pingFailed();
            }
        }
        return false;
    }
}
