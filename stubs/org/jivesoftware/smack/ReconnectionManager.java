// Stand-in for the modified Smack XMPP client that the app was built against (not served by any
// registry); no XMPP server here: connecting fails with a connection exception.
// Reconnects a connection on request (reconnect()) while automatic reconnection is enabled: after a
// delay, one attempt to connect and log in on its own thread, reported to the connection listeners.
package org.jivesoftware.smack;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smack.util.Async;

public final class ReconnectionManager {

    private static final int RECONNECT_DELAY_SECONDS = 5;

    private static final Map<AbstractXMPPConnection, ReconnectionManager> INSTANCES = new WeakHashMap<>();

    public static synchronized ReconnectionManager getInstanceFor(AbstractXMPPConnection connection) {
        ReconnectionManager manager = INSTANCES.get(connection);
        if (manager == null) {
            manager = new ReconnectionManager(connection);
            INSTANCES.put(connection, manager);
        }
        return manager;
    }

    private final WeakReference<AbstractXMPPConnection> weakConnection;
    private volatile boolean automaticReconnectEnabled;
    private Thread reconnectionThread;

    private ReconnectionManager(AbstractXMPPConnection connection) {
        weakConnection = new WeakReference<>(connection);
        automaticReconnectEnabled = XMPPTCPConnectionConfiguration.isNeedReConnect;
    }

    public synchronized void enableAutomaticReconnection() {
        automaticReconnectEnabled = true;
    }

    public synchronized void disableAutomaticReconnection() {
        automaticReconnectEnabled = false;
        if (reconnectionThread != null) {
            reconnectionThread.interrupt();
            reconnectionThread = null;
        }
    }

    /** Starts a reconnection attempt unless one is running or reconnection is disabled. */
    public synchronized void reconnect() {
        if (!automaticReconnectEnabled || weakConnection.get() == null) {
            return;
        }
        if (reconnectionThread != null && reconnectionThread.isAlive()) {
            return;
        }
        reconnectionThread = Async.go(reconnectionRunnable, "Smack Reconnection Manager");
    }

    private final Runnable reconnectionRunnable = new Runnable() {
        @Override
        public void run() {
            AbstractXMPPConnection connection = weakConnection.get();
            if (connection == null) {
                return;
            }
            for (ConnectionListener listener : connection.getConnectionListeners()) {
                listener.reconnectingIn(RECONNECT_DELAY_SECONDS);
            }
            try {
                Thread.sleep(RECONNECT_DELAY_SECONDS * 1000L);
            } catch (InterruptedException e) {
                return;
            }
            if (!automaticReconnectEnabled) {
                return;
            }
            try {
                if (!connection.isConnected()) {
                    try {
                        connection.connect();
                    } catch (SmackException.AlreadyConnectedException e) {
                        // connected meanwhile: go on to log in
                    }
                }
                if (!connection.isAuthenticated()) {
                    connection.login();
                }
                for (ConnectionListener listener : connection.getConnectionListeners()) {
                    listener.reconnectionSuccessful();
                }
            } catch (Exception e) {
                for (ConnectionListener listener : connection.getConnectionListeners()) {
                    listener.reconnectionFailed(e);
                }
            }
        }
    };
}
