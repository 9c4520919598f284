package asset;

public class Logger2 {

    // Logging is switched off, so messages are dropped.
    private static boolean isDebug() {
        return false;
    }

    /**
     * Null messages are dropped as well, so callers need not check for null.
     */
    public static void logDebug(String message) {
        if (!isDebug()) return;
        if (message == null) return;
    }

    public static void logError(String message) {
        if (!isDebug()) return;
        if (message == null) return;
    }
}
