/*
 * Provides one shared scheduler that runs health-check tasks after a delay. The holder class
 * builds the single handler instance. That instance owns a ScheduledThreadPoolExecutor with one
 * core thread, named after the handler, so queued tasks run one at a time. postDelayed hands a
 * Runnable to that executor to run once.
 */
package ctrip.android.httpv2.health;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class HealthTimerHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    ScheduledThreadPoolExecutor executor;

    private HealthTimerHandler(){
        // Each thread the factory creates gets the handler's string form in its name, which makes
        // it easy to identify in thread dumps.
        executor = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
            @Override
            public Thread newThread(@NonNull Runnable r) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{r}, this, changeQuickRedirect, false, 36665, new Class[]{Runnable.class});
                if (proxy.isSupported) {
                    return (Thread) proxy.result;
                }
                return new Thread(r,"HttpHealthTimerHandler:"+HealthTimerHandler.this);
            }
        });
        executor.setMaximumPoolSize(1);
        executor.setKeepAliveTime(60, TimeUnit.SECONDS);
    }

    public void postDelayed(Runnable runnable,long delay){
        if (PatchProxy.proxy(new Object[]{runnable, new Long(delay)}, this, changeQuickRedirect, false, 36664, new Class[]{Runnable.class, Long.TYPE}).isSupported) {
            return;
        }
        // The delay is in milliseconds, and the task runs once rather than repeating.
        executor.schedule(runnable,delay,TimeUnit.MILLISECONDS);
    }

    public static class InstanceHolder {
        /**
         * The holder defers building the instance until the first getInstance call, and class
         * initialisation makes sure that happens once.
         */
        public final static HealthTimerHandler instance = new HealthTimerHandler();

        private InstanceHolder() {}
    }

    public static HealthTimerHandler getInstance(){
        return HealthTimerHandler.InstanceHolder.instance;
    }

}
