// Stand-in for the modified Smack XMPP client that the app was built against (not served by any
// registry); no XMPP server here: connecting fails with a connection exception.
// What any connection offers: its state, sending, and listeners.
package org.jivesoftware.smack;

import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Stanza;

public interface XMPPConnection {
    boolean isConnected();

    boolean isAuthenticated();

    String getXMPPServiceDomain();

    void sendStanza(Stanza stanza) throws SmackException.NotConnectedException, InterruptedException;

    void addConnectionListener(ConnectionListener listener);

    void addAsyncStanzaListener(StanzaListener listener, StanzaFilter filter);
}
