package ctrip.android.bus;

import android.content.Context;

/**
 * Finds, creates and registers the BusObject of a host (the part of a bus name before the '/').
 */
public interface BusObjectProvider {

    BusObject findBusObject(String host);

    boolean register(BusObject busObject);

    void asyncFindBusObject(Context context, String host, boolean registerIfNeed, BusManager.AsyncBusObjectCallback callback);

    void asyncFindBusObject(Context context, String host, BusManager.AsyncBusObjectCallback callback);
}
