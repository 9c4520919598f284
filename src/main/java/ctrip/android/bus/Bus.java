package ctrip.android.bus;

import android.content.Context;

import ctrip.foundation.FoundationContextHolder;

/**
 * Calls between modules by name: "host/action" goes to the BusObject that the provider set in
 * BusManager finds for host.
 */
public class Bus {

    private static BusObject find(String bizName) {
        BusObjectProvider provider = BusManager.getProvider();
        if (provider == null || bizName == null) {
            return null;
        }
        int slash = bizName.indexOf('/');
        String host = slash < 0 ? bizName : bizName.substring(0, slash);
        return provider.findBusObject(host);
    }

    public static Object callData(Context context, String bizName, Object... param) {
        BusObject busObject = find(bizName);
        if (busObject == null) {
            return null;
        }
        // A caller with no context of its own passes null; the app's context is handed on instead.
        return busObject.doDataJob(context != null ? context : FoundationContextHolder.getContext(), bizName, param);
    }

    public static void asyncCallData(Context context, String bizName, BusObject.AsyncCallResultListener resultListener, Object... param) {
        BusObject busObject = find(bizName);
        if (busObject == null) {
            return;
        }
        busObject.doAsyncDataJob(context, bizName, resultListener, param);
    }

    public static boolean register(BusObject busObject) {
        BusObjectProvider provider = BusManager.getProvider();
        return provider != null && provider.register(busObject);
    }
}
