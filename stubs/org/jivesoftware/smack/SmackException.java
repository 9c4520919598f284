// Stand-in for the modified Smack XMPP client that the app was built against (not served by any
// registry); no XMPP server here: connecting fails with a connection exception.
// The client's own errors; the nested kinds are those that callers catch.
package org.jivesoftware.smack;

public class SmackException extends Exception {

    protected SmackException(String message) {
        super(message);
    }

    /** connect() on a connection that is already connected. */
    public static class AlreadyConnectedException extends SmackException {
        public AlreadyConnectedException() {
            super("Client is already connected");
        }
    }

    /** An operation that needs a connection, on one that is not (or no longer) connected. */
    public static class NotConnectedException extends SmackException {
        public NotConnectedException() {
            super("Client is not, or no longer, connected");
        }
    }

    /** No host of the connection could be reached. */
    public static class ConnectionException extends SmackException {
        public ConnectionException(String message) {
            super(message);
        }
    }
}
