// Stand-in for the modified Smack XMPP client that the app was built against (not served by any
// registry); no XMPP server here: connecting fails with a connection exception.
// Told when a ping to the server got no answer.
package org.jivesoftware.smackx.ping;

public interface PingFailedListener {
    void pingFailed();
}
