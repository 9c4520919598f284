// Stand-in for the modified Smack XMPP client that the app was built against (not served by any
// registry); no XMPP server here: connecting fails with a connection exception.
// Decides which received stanzas a listener gets.
package org.jivesoftware.smack.filter;

public interface StanzaFilter {
}
