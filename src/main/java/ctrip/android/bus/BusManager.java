package ctrip.android.bus;

/**
 * Holds the BusObjectProvider that Bus asks for the BusObject of a host.
 */
public class BusManager {

    private static BusObjectProvider provider;

    public interface AsyncBusObjectCallback {
        void onFindBusObject(BusObject busObject);
    }

    public static void init(BusObjectProvider busObjectProvider) {
        provider = busObjectProvider;
    }

    public static BusObjectProvider getProvider() {
        return provider;
    }
}
