// Stand-in for the modified Smack XMPP client that the app was built against (not served by any
// registry); no XMPP server here: connecting fails with a connection exception.
// Errors that the XMPP server reports; callers catch it beside SmackException.
package org.jivesoftware.smack;

public class XMPPException extends Exception {
}
