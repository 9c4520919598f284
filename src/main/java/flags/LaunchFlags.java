package flags;

/**
 * Whether this launch's start-up work has run in the main process. Set by the start-up tasks and
 * cleared when the app goes to the background, so the next return counts as a new start.
 */
public final class LaunchFlags {
    private static final LaunchFlags INSTANCE = new LaunchFlags();

    private volatile boolean launched;

    private LaunchFlags() {
    }

    public static LaunchFlags getInstance() {
        return INSTANCE;
    }

    public static void setFlag(boolean launched) {
        INSTANCE.launched = launched;
    }

    public static boolean isLaunched() {
        return INSTANCE.launched;
    }

    public void reset() {
        launched = false;
    }

    public void onAppBackground() {
        reset();
    }
}
