// Stand-in for the modified Smack XMPP client that the app was built against (not served by any
// registry); no XMPP server here: connecting fails with a connection exception.
// A TCP connection to the configured host: no server can be reached here, so connect() fails.
package org.jivesoftware.smack.tcp;

import java.util.List;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.SmackException;

public class XMPPTCPConnection extends AbstractXMPPConnection {

    // Stream management needs a stream; the defaults are kept for what a stream would use.
    private static boolean useSmDefault = true;
    private static boolean useSmResumptionDefault = true;

    public XMPPTCPConnection(XMPPTCPConnectionConfiguration config) {
        super(config);
    }

    /** Whether new connections use stream management. */
    public static void setUseStreamManagementDefault(boolean useSmDefault) {
        XMPPTCPConnection.useSmDefault = useSmDefault;
    }

    /** Whether new connections resume a stream-managed session after a drop. */
    public static void setUseStreamManagementResumptionDefault(boolean useSmResumptionDefault) {
        XMPPTCPConnection.useSmResumptionDefault = useSmResumptionDefault;
    }

    @Override
    protected void connectInternal() throws SmackException {
        List<Integer> ports = portsToTry();
        throw new SmackException.ConnectionException("No XMPP server reachable at " + config.getHost()
                + ", ports " + ports);
    }
}
