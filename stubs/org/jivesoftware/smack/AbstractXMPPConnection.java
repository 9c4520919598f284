// Stand-in for the modified Smack XMPP client that the app was built against (not served by any
// registry); no XMPP server here: connecting fails with a connection exception.
// Connection state and listeners. There is no stream: the connection never becomes connected, so
// sending and logging in fail as "not connected".
package org.jivesoftware.smack;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.debugger.android.Logger;

public abstract class AbstractXMPPConnection implements XMPPConnection {

    protected final ConnectionConfiguration config;

    /**
     * Ports to try, each with its weight, in place of the configured port; none are known here, so
     * the configured port is tried. Test set-ups clear it by reflection to use only their own port.
     */
    private final HashMap<Integer, Integer> portWeights = new HashMap<>();

    private final Collection<ConnectionListener> connectionListeners = new CopyOnWriteArraySet<>();
    private final Map<StanzaListener, StanzaFilter> asyncStanzaListeners = new ConcurrentHashMap<>();

    protected volatile boolean connected;
    protected volatile boolean authenticated;

    protected AbstractXMPPConnection(ConnectionConfiguration config) {
        this.config = config;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public boolean isAuthenticated() {
        return authenticated;
    }

    @Override
    public String getXMPPServiceDomain() {
        return config.getXMPPServiceDomain();
    }

    /** Ports that connect() tries, most weighted first. */
    protected List<Integer> portsToTry() {
        List<Integer> ports = new ArrayList<>();
        synchronized (portWeights) {
            List<Map.Entry<Integer, Integer>> entries = new ArrayList<>(portWeights.entrySet());
            entries.sort((a, b) -> Integer.compare(b.getValue(), a.getValue()));
            for (Map.Entry<Integer, Integer> entry : entries) {
                ports.add(entry.getKey());
            }
        }
        if (ports.isEmpty()) {
            ports.add(config.getPort());
        }
        return ports;
    }

    public synchronized AbstractXMPPConnection connect()
            throws SmackException, IOException, XMPPException, InterruptedException {
        if (connected) {
            throw new SmackException.AlreadyConnectedException();
        }
        try {
            connectInternal();
        } catch (SmackException | IOException e) {
            debugLog("connect failed: " + e);
            throw e;
        }
        connected = true;
        for (ConnectionListener listener : connectionListeners) {
            listener.connected(this);
        }
        return this;
    }

    /** Opens the stream to the server, or throws when none can be reached. */
    protected abstract void connectInternal() throws SmackException, IOException, InterruptedException;

    public synchronized void login() throws XMPPException, SmackException, IOException, InterruptedException {
        if (!connected) {
            throw new SmackException.NotConnectedException();
        }
        if (authenticated) {
            return;
        }
        authenticated = true;
        debugLog("logged in as " + config.getUsername() + "/" + config.getResource());
        for (ConnectionListener listener : connectionListeners) {
            listener.authenticated(this, false);
        }
    }

    public synchronized void disconnect() {
        if (!connected) {
            return;
        }
        connected = false;
        authenticated = false;
        debugLog("disconnected");
        for (ConnectionListener listener : connectionListeners) {
            listener.connectionClosed();
        }
    }

    @Override
    public void sendStanza(Stanza stanza) throws SmackException.NotConnectedException, InterruptedException {
        if (!connected) {
            throw new SmackException.NotConnectedException();
        }
        debugLog("sent " + stanza);
    }

    @Override
    public void addConnectionListener(ConnectionListener listener) {
        if (listener != null) {
            connectionListeners.add(listener);
        }
    }

    Collection<ConnectionListener> getConnectionListeners() {
        return connectionListeners;
    }

    @Override
    public void addAsyncStanzaListener(StanzaListener listener, StanzaFilter filter) {
        if (listener == null) {
            throw new NullPointerException("listener is null");
        }
        asyncStanzaListeners.put(listener, filter);
    }

    protected void debugLog(String line) {
        if (config.isDebuggerEnabled()) {
            Logger.getLogger().log(line);
        }
    }
}
