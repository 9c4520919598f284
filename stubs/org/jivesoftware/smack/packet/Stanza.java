// Stand-in for the modified Smack XMPP client that the app was built against (not served by any
// registry); no XMPP server here: connecting fails with a connection exception.
// Base of the stanzas: id (a new one from StandardStanzaIdSource on creation), sender, recipient.
package org.jivesoftware.smack.packet;

import org.jivesoftware.smack.packet.id.StandardStanzaIdSource;

public abstract class Stanza {

    private String stanzaId;
    private String to;
    private String from;

    protected Stanza() {
        stanzaId = StandardStanzaIdSource.DEFAULT.getNewStanzaId();
    }

    public String getStanzaId() {
        return stanzaId;
    }

    public void setStanzaId(String stanzaId) {
        this.stanzaId = stanzaId;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getFrom() {
        return from;
    }
}
