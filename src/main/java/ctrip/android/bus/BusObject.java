package ctrip.android.bus;

import android.content.Context;

/**
 * One module's entry on the bus: it answers the bus names ("host/action") of its host.
 */
public abstract class BusObject {

    private final String host;
    private boolean bundleCreated;

    public interface AsyncCallResultListener {
        void asyncCallResult(String result, Object... params);
    }

    public BusObject(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    /**
     * Called by the provider when the object is first registered; runs onBundleCreate once.
     */
    public void troogleBundleCreated() {
        if (bundleCreated) {
            return;
        }
        bundleCreated = true;
        onBundleCreate();
    }

    public void onBundleCreate() {
    }

    public abstract Object doDataJob(Context context, String bizName, Object... param);

    public abstract void doAsyncDataJob(Context context, String bizName, AsyncCallResultListener resultListener, Object... param);

    public abstract Object doURLJob(Context context, String url);

    public abstract void doAsyncURLJob(Context context, String url, AsyncCallResultListener resultListener);
}
