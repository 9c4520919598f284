package ctrip.base.launcher.rocket4j;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.CountDownLatch;

/**
 * A completion callback that lets a thread block until the task has completed.
 */
public class CompletionLatch implements CompletionCallback {
    /**
     * With a count of one, the first onComplete releases every waiter, and later calls change
     * nothing.
     */
    private CountDownLatch latch = new CountDownLatch(1);

    /**
     * Blocking method to wait for a task to complete.
     */
    void awaitCompletion() throws InterruptedException {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53618, new Class[0]).isSupported) {
            return;
        }

        // Returns at once if onComplete has already run, and blocks with no timeout otherwise.
        latch.await();
    }

    /**
     * Callback indicating task completion.
     */
    @Override
    public void onComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53617, new Class[0]).isSupported) {
            return;
        }

        latch.countDown();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
