package app.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Service processor registry
 */
public final class ProcessorRegistry {
    /**
     * Plain HashMap without synchronization, so register and reads must not run concurrently.
     */
    private static final Map<String, Processor> registry = new HashMap<>();

    /**
     * Processes options into a string.
     *
     */
    public interface Processor {
        /**
         * Process options.
         *
         * @param options App Service Options. {@link AppOptions}
         * @return the resulting string.
         */
        String process(AppOptions options);
    }

    /**
     * Returns the live map, so callers can see and change it.
     */
    public static Map<String, Processor> getRegistry() {
        return registry;
    }

    public static void register(String key, Processor processor) {
        // Registering a key again replaces the earlier processor.
        registry.put(key, processor);
    }
}
