// Stand-in for the modified Smack XMPP client that the app was built against (not served by any
// registry); no XMPP server here: connecting fails with a connection exception.
// Runs a task on a new daemon thread.
package org.jivesoftware.smack.util;

public final class Async {

    private Async() {
    }

    public static Thread go(Runnable runnable, String threadName) {
        Thread thread = new Thread(runnable, threadName);
        thread.setDaemon(true);
        thread.start();
        return thread;
    }
}
