/*
 * Keeps a process-wide table of activity-result listeners keyed by ids handed out from 1 upward,
 * and offers each incoming result to them in ascending id order until one returns true.
 * Registration, removal and dispatch all synchronize on one lock, and CRNUIWatchShadow feeds
 * results in through dispatchActivityResult. Each method first lets the patch proxy take over the
 * call when it reports support.
 */
package app.activityresult;

import android.content.Intent;
import android.util.SparseArray;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Passes activity results to the registered listeners until one of them reports the result as handled.
 */
public class ActivityResultDispatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Keyed by registration id; SparseArray keeps its keys sorted, so index order during dispatch
     * is registration order.
     */
    private static final SparseArray<ActivityResultListener> listeners;
    private static final AtomicInteger requestCodeGenerator;
    private static final Object lock;

    static {
        AppMethodBeat.i(2624);
        listeners = new SparseArray<>();
        requestCodeGenerator = new AtomicInteger(1);
        lock = new Object();
        AppMethodBeat.o(2624);
    }

    public static int registerListener(ActivityResultListener listener) {
        // Every AppMethodBeat.i here is paired with an o of the same number on each return path,
        // so a new early return needs its own o call.
        AppMethodBeat.i(2619);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{listener}, null, changeQuickRedirect, true, 21566, new Class[]{ActivityResultListener.class});
        if (result.isSupported) {
            int patchedId = ((Integer) result.result).intValue();
            AppMethodBeat.o(2619);
            return patchedId;
        } else if (listener == null) {
            AppMethodBeat.o(2619);
            return -1;
        } else {
            synchronized (lock) {
                // Example: the first listener gets 1 and the second 2; the counter never goes
                // back, so a removed id is not handed out again.
                int requestCode = requestCodeGenerator.getAndIncrement();
                listeners.put(requestCode, listener);
                AppMethodBeat.o(2619);
                return requestCode;
            }
        }
    }

    public static void unregisterListener(int id) {
        AppMethodBeat.i(2620);
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(id)}, null, changeQuickRedirect, true, 21567, new Class[]{Integer.TYPE}).isSupported) {
            AppMethodBeat.o(2620);
            return;
        } else if (id > 0) {
            synchronized (lock) {
                listeners.remove(id);
            }
        }
        AppMethodBeat.o(2620);
    }

    public static void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        AppMethodBeat.i(2622);
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, null, changeQuickRedirect, true, 21569, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}).isSupported) {
            AppMethodBeat.o(2622);
            return;
        }
        synchronized (lock) {
            boolean isHandled = false;
            int i = 0;
            while (true) {
                if (i >= listeners.size()) {
                    break;
                }
                // Listeners are not matched by their own id: each one sees every result and must
                // check requestCode itself. Example: with ids 1 and 2 registered, listener 1 runs
                // first and listener 2 runs only if 1 returns false or throws.
                ActivityResultListener listener = listeners.get(listeners.keyAt(i));
                if (listener != null) {
                    try {
                        isHandled = listener.onActivityResult(requestCode, resultCode, data);
                        if (isHandled) {
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                i++;
            }
        }
        AppMethodBeat.o(2622);
    }

    public interface ActivityResultListener {
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
