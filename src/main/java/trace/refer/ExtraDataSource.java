/*
 * Supplies a map of extra string key-value data on request.
 */
package trace.refer;

import java.util.HashMap;

public interface ExtraDataSource {
    public HashMap<String, String> getData();
}
