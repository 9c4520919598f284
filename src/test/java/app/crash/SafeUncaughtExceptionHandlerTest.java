/*
 * Checks that the default uncaught exception handler is a SafeUncaughtExceptionHandler and how it
 * treats two crashes. crashOn throws the given exception on a new thread with the given name and
 * joins it, so the handler has finished before the directory is read. records lists only the .log
 * files in files/crash.
 */
package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The crash handler the start installs: a thread's uncaught exception is written as a crash record
 * under files/crash; a failed broadcast delivery is dropped and writes none.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeUncaughtExceptionHandlerTest {

    /** The platform's RemoteServiceException.CannotDeliverBroadcastException is hidden; the handler matches the name. */
    static class CannotDeliverBroadcastException extends RuntimeException {
    }

    @Test
    public void crashIsRecordedAndBroadcastFailureDropped() throws Exception {
        assertTrue(String.valueOf(Thread.getDefaultUncaughtExceptionHandler()),
                Thread.getDefaultUncaughtExceptionHandler() instanceof SafeUncaughtExceptionHandler);
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "crash");

        // This runs first, so an empty directory shows that this exception wrote nothing, before
        // any other record could exist.
        crashOn("receiver-thread", new CannotDeliverBroadcastException());
        assertEquals(0, records(dir).length);

        crashOn("worker-7", new IllegalStateException("order list index 3 of 2"));
        File[] records = records(dir);
        assertEquals(1, records.length);
        String record = new String(Files.readAllBytes(records[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(record, record.contains("thread: worker-7"));
        assertTrue(record, record.contains("java.lang.IllegalStateException: order list index 3 of 2"));
    }

    private static void crashOn(String name, RuntimeException e) throws InterruptedException {
        Thread thread = new Thread(() -> {
            throw e;
        }, name);
        thread.start();
        thread.join();
    }

    /**
     * listFiles returns null when the directory has not been created yet, which counts here as no
     * records.
     */
    private static File[] records(File dir) {
        File[] files = dir.listFiles((d, n) -> n.endsWith(".log"));
        return files == null ? new File[0] : files;
    }
}
