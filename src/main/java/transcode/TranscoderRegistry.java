/*
 * Maps pairs of decoded and transcoded classes to transcoders. Equal classes return the shared
 * identity transcoder without any registration, and an unregistered pair throws
 * IllegalArgumentException.
 */
package transcode;

import java.util.HashMap;
import java.util.Map;

import util.MultiClassKey;

public class TranscoderRegistry {
    /**
     * A single static key is reused for every lookup across all registries, so setting and reading
     * it must stay inside the synchronized block.
     */
    private static final MultiClassKey lookupKey = new MultiClassKey();
    private final Map<MultiClassKey, Transcoder<?, ?>> transcoders = new HashMap<MultiClassKey, Transcoder<?, ?>>();

    public <Z, R> Transcoder<Z, R> getTranscoder(Class<Z> decodedClass, Class<R> transcodedClass) {
        if (decodedClass.equals(transcodedClass)) {
            return (Transcoder<Z, R>) IdentityTranscoder.<Z>getInstance();
        }
        Transcoder<Z, R> transcoder;
        synchronized (lookupKey) {
            lookupKey.set(decodedClass, transcodedClass);
            transcoder = (Transcoder<Z, R>) transcoders.get(lookupKey);
        }
        if (transcoder == null) {
            throw new IllegalArgumentException("No transcoder registered for " + decodedClass + " and "
                    + transcodedClass);
        }
        return transcoder;
    }

    public <Z, R> void register(Class<Z> decodedClass, Class<R> transcodedClass, Transcoder<Z, R> transcoder) {
        // A new key is stored, so later lookups that mutate lookupKey never alter the map's keys;
        // registering an equal pair again replaces the earlier transcoder.
        transcoders.put(new MultiClassKey(decodedClass, transcodedClass), transcoder);
    }
}
