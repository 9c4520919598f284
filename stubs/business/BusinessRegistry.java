// Stand-in for the native socket library's business.BusinessRegistry (not served by any registry):
// remembers the ids of the connections that registered.
package business;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BusinessRegistry {
    private static final Set<String> ids = ConcurrentHashMap.newKeySet();

    public static void register(String id) {
        ids.add(id);
    }
}
