// Stand-in for the modified Smack XMPP client that the app was built against (not served by any
// registry); no XMPP server here: connecting fails with a connection exception.
// Accepts stanzas of the type given as the subclass's type argument that acceptSpecific accepts.
package org.jivesoftware.smack.filter;

import java.lang.reflect.ParameterizedType;

import org.jivesoftware.smack.packet.Stanza;

public abstract class FlexibleStanzaTypeFilter<S extends Stanza> implements StanzaFilter {

    protected final Class<S> stanzaType;

    @SuppressWarnings("unchecked")
    public FlexibleStanzaTypeFilter() {
        ParameterizedType superclass = (ParameterizedType) getClass().getGenericSuperclass();
        stanzaType = (Class<S>) superclass.getActualTypeArguments()[0];
    }

    @Override
    public final boolean accept(Stanza stanza) {
        if (stanzaType.isInstance(stanza)) {
            return acceptSpecific(stanzaType.cast(stanza));
        }
        return false;
    }

    protected abstract boolean acceptSpecific(S stanza);
}
