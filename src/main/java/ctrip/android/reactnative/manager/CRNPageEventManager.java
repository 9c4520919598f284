/*
 * Holds one shared list of page lifecycle callbacks and fans each mount or unmount notice out to
 * all of them in turn.
 */
package ctrip.android.reactnative.manager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells registered callbacks when a hybrid page mounts and when it is about to unmount.
 */
public class CRNPageEventManager {

    public static class CRNPageInfo {
        public String pageId;
        public String pageContextId;
        public String productName;
        public String pageName;
    }

    public interface CRNPageLifecycleCallback {
        void onPageDidMount(CRNPageInfo pageInfo);

        void onPageWillUnmount(CRNPageInfo pageInfo);
    }

    private static final CRNPageEventManager instance = new CRNPageEventManager();
    /**
     * Copy-on-write lets a callback register during a dispatch without breaking it; the newcomer
     * misses that event.
     */
    private final List<CRNPageLifecycleCallback> callbacks = new CopyOnWriteArrayList<>();

    public static CRNPageEventManager INSTANCE() {
        return instance;
    }

    public void registerCRNPageLifecycleCallback(CRNPageLifecycleCallback callback) {
        if (callback != null) {
            // Nothing stops the same callback from being added twice, and it is then told twice.
            callbacks.add(callback);
        }
    }

    public void pageDidMount(CRNPageInfo pageInfo) {
        // Runs in registration order on the caller's thread; an exception from one callback skips
        // those after it.
        for (CRNPageLifecycleCallback callback : callbacks) {
            callback.onPageDidMount(pageInfo);
        }
    }

    public void pageWillUnmount(CRNPageInfo pageInfo) {
        for (CRNPageLifecycleCallback callback : callbacks) {
            callback.onPageWillUnmount(pageInfo);
        }
    }
}
