/*
 * Posts runnables to the main looper, optionally grouped by a string key. Each keyed post uses a
 * shared, reference-counted KeyedRef as its message token. acquire raises the count when the
 * message is posted. After the runnable runs on the main thread, dispatchMessage calls release,
 * which lowers the count and drops the map entry once it reaches zero. All access to the map and
 * the counts happens under the keyedLocks monitor.
 */
package app.media;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public final class MainThreadDispatcher {

    /**
     * Maps each key to its live KeyedRef. An entry exists only while at least one keyed post for
     * it has not yet run.
     */
    private static final Map<String, KeyedRef> keyedLocks = new HashMap<>();

    private static void release(KeyedRef keyedRef) {
        synchronized (keyedLocks) {
            if (--keyedRef.refCount == 0) {
                String key = keyedRef.key;
                KeyedRef found = keyedLocks.remove(key);
                // If the map holds a different instance for this key, it is put back, so only the
                // ref whose count reached zero loses its own entry.
                if (found != keyedRef) {
                    keyedLocks.put(key, found);
                }
            }
        }
    }

    private static KeyedRef acquire(String key) {
        KeyedRef keyedRef;
        synchronized (keyedLocks) {
            if ((keyedRef = keyedLocks.get(key)) == null) {
                keyedRef = new KeyedRef(key);
                keyedLocks.put(key, keyedRef);
            }
            ++keyedRef.refCount;
        }
        return keyedRef;
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(Message msg) {
            Runnable callback;
            if ((callback = msg.getCallback()) != null) {
                callback.run();
                // Only keyed posts carry a KeyedRef token. Plain postDelayed messages run without
                // touching the counts.
                if (msg.obj instanceof KeyedRef) {
                    release((KeyedRef) msg.obj);
                }
            } else {
                super.dispatchMessage(msg);
            }
        }
    };

    /**
     * @param key 相同 key 的任务共用一个引用计数的 token；key 为空时直接延时投递。
     */
    public static void postDelayed(String key, Runnable r, long delayMillis) {
        // Only the empty string skips the token. A null key reaches acquire and is tracked like
        // any other key.
        if ("".equals(key)) {
            mainHandler.postDelayed(r, delayMillis);
            return;
        }

        long uptimeMillis = SystemClock.uptimeMillis() + delayMillis;
        // The delay is turned into an uptime deadline because Handler schedules on uptimeMillis.
        // For example, a 500 ms delay posted at uptime 10000 runs at 10500.
        mainHandler.postAtTime(r, acquire(key), uptimeMillis);
    }

    public static final class KeyedRef {
        final String key;
        int refCount = 0;

        private KeyedRef(String key) {
            this.key = key;
        }
    }

}
