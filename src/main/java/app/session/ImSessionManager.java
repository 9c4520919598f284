package app.session;

/**
 * Holds the state of the chat session: whether the last chat login round has ended. A logout
 * clears it.
 */
public class ImSessionManager {
    private static volatile boolean loginFinished;

    /** Called when a chat login round ends, whatever its result. */
    public static void onLoginFinished() {
        loginFinished = true;
    }

    public static void onLogout() {
        loginFinished = false;
    }
}
