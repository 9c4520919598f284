/*
 * Keeps a locked flag guarded by a private monitor, where waitIfLocked pauses the caller for at
 * most 500 ms while the flag is set.
 */
package ctrip.base.launcher.rocket4j;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RocketLock {
    private final Object monitor = new Object();
    private boolean locked;

    /**
     * Waits on the monitor for at most 500 ms while the lock is held.
     */
    void waitIfLocked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53605, new Class[0]).isSupported) {
            return;
        }

        synchronized (monitor) {
            if (locked) {
                try {
                    // A single timed wait, not a loop, so the method can return while the lock is
                    // still held.
                    monitor.wait(500);
                } catch (InterruptedException e) {
                    // The interrupt is logged and the method returns normally without rethrowing.
                    logging.EventLogger.log(logging.LogEvent.of("RocketLock", "ibu.rocket.lock.wait.fail")
                            .withThrowable(e).build());
                }
            }
        }
    }

    boolean isLocked() {
        return locked;
    }


    public static ChangeQuickRedirect changeQuickRedirect;
}
