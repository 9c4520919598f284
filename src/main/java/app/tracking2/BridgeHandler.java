/*
 * Pluggable handler: canHandle tests a string name, and handle or handleView processes it with
 * parameters.
 */
package app.tracking2;

import android.view.View;

import java.util.Map;

public interface BridgeHandler {
    void onInit(Map<String, Object> map);

    boolean canHandle(String str);

    void handle(String str, Map<String, Object> map);

    void handleView(String str, Map<String, Object> map, View view);
}
