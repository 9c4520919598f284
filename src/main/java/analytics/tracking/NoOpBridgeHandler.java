/*
 * A single shared BridgeHandler that processes nothing: canHandle answers false for every action,
 * and the handle, init and view callbacks ignore their arguments. Callers can therefore always
 * hold a non-null handler.
 */
package analytics.tracking;

import android.view.View;

import java.util.Map;

import app.tracking2.BridgeHandler;

public class NoOpBridgeHandler implements BridgeHandler {

    private static final NoOpBridgeHandler INSTANCE = new NoOpBridgeHandler();

    private NoOpBridgeHandler() {

    }

    public static NoOpBridgeHandler getInstance() {
        return INSTANCE;
    }

    @Override
    public void handle(String action, Map<String, Object> args) {

    }

    /**
     * Returning false tells callers that no action is supported.
     */
    @Override
    public boolean canHandle(String action) {
        return false;
    }

    @Override
    public void onInit(Map<String, Object> extraParams) {

    }

    @Override
    public void handleView(String action, Map<String, Object> params, View view) {

    }
}
