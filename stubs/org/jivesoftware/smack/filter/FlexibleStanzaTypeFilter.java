// Stand-in for the modified Smack XMPP client that the app was built against (not served by any
// registry); no XMPP server here: connecting fails with a connection exception.
// A filter of the stanzas of the type given as the subclass's type argument; no stanza arrives here.
package org.jivesoftware.smack.filter;

import org.jivesoftware.smack.packet.Stanza;

public abstract class FlexibleStanzaTypeFilter<S extends Stanza> implements StanzaFilter {
    protected abstract boolean acceptSpecific(S stanza);
}
