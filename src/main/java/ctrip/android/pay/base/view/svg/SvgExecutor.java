/*
 * Runs submitted tasks one at a time, in submission order, on one background thread named
 * SVGUtilsThread. The pool is built on the first call. It has an unbounded queue, so no task is
 * turned away for lack of room. Its only thread exits after 100 ms idle, and the next task starts
 * a new one.
 */
package ctrip.android.pay.base.view.svg;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SvgExecutor {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static ThreadPoolExecutor executor;

    public synchronized static void execute(Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, null, changeQuickRedirect, true, 45875, new Class[]{Runnable.class}).isSupported) {
            return;
        }
        // The class-level lock makes this check and the creation one step, so callers arriving
        // together on first use share a single pool.
        if (executor == null) {
            executor = new ThreadPoolExecutor(1, 1, 100,
                    TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(),
                    new ThreadFactory() {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public Thread newThread(Runnable r) {
                            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{r}, this, changeQuickRedirect, false, 45876, new Class[]{Runnable.class});
                            if (proxyResult.isSupported) {
                                return (Thread) proxyResult.result;
                            }
                            return new Thread(r, "SVGUtilsThread");
                        }

                    });
            // Lets the core thread die after the 100 ms keep-alive, so no thread stays idle; the
            // pool calls the factory again when work arrives.
            executor.allowCoreThreadTimeOut(true);
        }
        // submit wraps the task in a Future that is dropped here, so an exception thrown by the
        // runnable is stored in it and not reported.
        executor.submit(runnable);
    }
}
