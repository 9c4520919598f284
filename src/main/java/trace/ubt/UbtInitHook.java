package trace.ubt;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Work that must wait for the tracking agent: UbtUtil.init calls onInit once the agent is set up,
 * which runs what was added before; what is added after runs at once.
 */
public final class UbtInitHook {
    private static final List<Runnable> pending = new CopyOnWriteArrayList<>();
    private static volatile boolean initialized;

    private UbtInitHook() {
    }

    public static void addOnInit(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (initialized) {
            runnable.run();
        } else {
            pending.add(runnable);
            if (initialized && pending.remove(runnable)) {
                runnable.run();
            }
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void onInit() {
        initialized = true;
        for (Runnable runnable : pending) {
            if (pending.remove(runnable)) {
                runnable.run();
            }
        }
    }
}
