/*
 * Maps a pair of classes to the LoadProvider registered for it. Each stored entry is keyed by its
 * own SoStatusChangeListener, while lookups reuse one static key.
 */
package loader.provider;

import util.SoStatusChangeListener;

import java.util.HashMap;
import java.util.Map;

public class LoadProviderRegistry {
    private static final SoStatusChangeListener lookupKey = new SoStatusChangeListener();
    private final Map<SoStatusChangeListener, LoadProvider<?, ?>> providers = new HashMap();

    public <T, Z> LoadProvider<T, Z> getProvider(Class<T> cls, Class<Z> cls2) {
        LoadProvider<T, Z> loadProvider;
        // Reuses one shared key for lookups, hence the lock
        synchronized (lookupKey) {
            lookupKey.set(cls, cls2);
            // The shared key is changed just before the get, so the set and the get must run under
            // the same lock, or another thread could swap the classes between them.
            loadProvider = (LoadProvider) this.providers.get(lookupKey);
        }
        // A missing registration returns the empty provider instead of null.
        return loadProvider == null ? EmptyLoadProvider.empty() : loadProvider;
    }

    public <T, Z> void register(Class<T> cls, Class<Z> cls2, LoadProvider<T, Z> loadProvider) {
        // Each registration gets a fresh key object, so the stored keys are not altered by lookups
        // that mutate the shared lookup key.
        this.providers.put(new SoStatusChangeListener(cls, cls2), loadProvider);
    }
}
