// Stand-in for the modified Smack XMPP client that the app was built against (not served by any
// registry); no XMPP server here: connecting fails with a connection exception.
// Stanza ids: a random prefix for this process followed by a running number.
package org.jivesoftware.smack.packet.id;

import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicLong;

public class StandardStanzaIdSource {

    public static final StandardStanzaIdSource DEFAULT = new StandardStanzaIdSource();

    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private final String prefix;
    private final AtomicLong counter = new AtomicLong();

    public StandardStanzaIdSource() {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        prefix = sb.append('-').toString();
    }

    public String getNewStanzaId() {
        return prefix + counter.incrementAndGet();
    }
}
