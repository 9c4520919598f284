/*
 * Callback that receives a named event with its parameter map.
 */
package app.tracking2;

import java.util.Map;

public interface EventListener2 {
    void onEvent(String str, Map<String, Object> map);
}
