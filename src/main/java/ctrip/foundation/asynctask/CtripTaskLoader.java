/*
 * Runs a Loader's loadInBackground on a CtripAsyncTask and returns the result through the Loader
 * callbacks. It tracks at most one current task (mTask) and one task whose cancel succeeded but
 * has not yet reported back (mCancellingTask). onForceLoad cancels or drops the current task,
 * creates a LoadTask and passes it to executePendingTask. That method holds the task back while a
 * cancelled task is still unwinding, or, with a throttle set, until mUpdateThrottle ms after the
 * last completion. Each finished task reaches dispatchOnLoadComplete or dispatchOnCancelled, which
 * deliver the result only if the task is still current.
 */
package ctrip.foundation.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import androidx.core.util.TimeUtils;
import androidx.loader.content.Loader;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.util.LogUtil;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.concurrent.CountDownLatch;

/**
 * 使用 CtripAsyncTask 在后台执行加载的 Loader
 * */
public abstract class CtripTaskLoader<D> extends Loader<D> {
    public static ChangeQuickRedirect changeQuickRedirect;
    static final boolean DEBUG = true;
    static final String TAG = "CtripTaskLoader";
    /**
     * A task whose cancel(false) succeeded but whose onCancelled has not yet run. While it is set,
     * executePendingTask starts nothing.
     */
    volatile CtripTaskLoader<D>.LoadTask mCancellingTask;
    /**
     * Created only by setUpdateThrottle with a non-zero value. It posts throttled tasks for a
     * delayed start.
     */
    Handler mHandler;
    volatile CtripTaskLoader<D>.LoadTask mTask;
    /**
     * Minimum gap in ms between a load finishing and the next starting. 0 disables throttling.
     */
    long mUpdateThrottle;
    /**
     * Starting at -10000 means the first load is not delayed for any throttle up to 10000 ms. For
     * example, with a throttle of 5000, the limit is -5000, and uptime is never below that.
     */
    long mLastLoadCompleteTime = -10000;

    /**
     * Runs the load as an async task and also acts as the Runnable that mHandler posts when the
     * start is throttled.
     */
    public final class LoadTask extends CtripAsyncTask<Void, Void, D> implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Released when onPostExecute or onCancelled finishes, whichever runs. waitForLoader
         * blocks on it.
         */
        private CountDownLatch done;
        /**
         * Kept because onCancelled receives no value. It passes what doInBackground computed, or
         * null if that never ran.
         */
        D result;
        /**
         * True while the task sits posted on mHandler for a delayed start rather than executing.
         */
        boolean waiting;

        LoadTask() {
            AppMethodBeat.i(103558);
            this.done = new CountDownLatch(1);
            AppMethodBeat.o(103558);
        }

        public D doInBackground(Void... voidArr) {
            AppMethodBeat.i(103559);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{voidArr}, this, changeQuickRedirect, false, 37746, new Class[]{Void[].class}, Object.class);
            if (proxyResult.isSupported) {
                D d = (D) proxyResult.result;
                AppMethodBeat.o(103559);
                return d;
            }
            LogUtil.v(CtripTaskLoader.TAG, this + " >>> doInBackground");
            CtripTaskLoader<D> ctripTaskLoader = CtripTaskLoader.this;
            // Goes through onLoadInBackground with the loader's id, so that step can be patched or
            // overridden separately from loadInBackground.
            this.result = ctripTaskLoader.onLoadInBackground(ctripTaskLoader.getId());
            LogUtil.v(CtripTaskLoader.TAG, this + "  <<< doInBackground");
            D d2 = this.result;
            AppMethodBeat.o(103559);
            return d2;
        }

        @Override
        public void onPostExecute(D d) {
            AppMethodBeat.i(103560);
            if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 37747, new Class[]{Object.class}, Void.TYPE).isSupported) {
                AppMethodBeat.o(103560);
                return;
            }
            LogUtil.v(CtripTaskLoader.TAG, this + " onPostExecute");
            try {
                CtripTaskLoader.this.dispatchOnLoadComplete(this, d);
            } finally {
                // Counting down in finally releases waitForLoader even if delivery throws.
                this.done.countDown();
                AppMethodBeat.o(103560);
            }
        }

        @Override
        public void onCancelled() {
            AppMethodBeat.i(103561);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37748, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(103561);
                return;
            }
            LogUtil.v(CtripTaskLoader.TAG, this + " onCancelled");
            try {
                CtripTaskLoader.this.dispatchOnCancelled(this, this.result);
            } finally {
                this.done.countDown();
                AppMethodBeat.o(103561);
            }
        }

        @Override // java.lang.Runnable
        public void run() {
            AppMethodBeat.i(103562);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37749, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(103562);
                return;
            }
            // Cleared before the retry so that executePendingTask treats the task as unscheduled
            // and then either runs it or posts it again.
            this.waiting = false;
            CtripTaskLoader.this.executePendingTask();
            AppMethodBeat.o(103562);
        }
    }

    public CtripTaskLoader(Context context) {
        super(context);
    }

    public void setUpdateThrottle(long j) {
        if (PatchProxy.proxy(new Object[]{new Long(j)}, this, changeQuickRedirect, false, 37737, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.mUpdateThrottle = j;
        // A Handler, bound to the calling thread's looper, is built only for a non-zero throttle.
        // With 0, the throttle branch never posts.
        if (j != 0) {
            this.mHandler = new Handler();
        }
    }

    @Override // androidx.loader.content.Loader
    public boolean cancelLoad() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37739, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        LogUtil.v(TAG, "cancelLoad: mTask=" + this.mTask);
        boolean z = false;
        if (this.mTask != null) {
            // If an earlier task is still unwinding, the current one has not been executed, since
            // executePendingTask refuses while mCancellingTask is set. It is simply dropped, and
            // false is returned.
            if (this.mCancellingTask != null) {
                LogUtil.v(TAG, "cancelLoad: still waiting for cancelled task; dropping next");
                if (this.mTask.waiting) {
                    this.mTask.waiting = false;
                    this.mHandler.removeCallbacks(this.mTask);
                }
                this.mTask = null;
                return false;
            } else if (this.mTask.waiting) {
                LogUtil.v(TAG, "cancelLoad: task is waiting, dropping it");
                this.mTask.waiting = false;
                this.mHandler.removeCallbacks(this.mTask);
                this.mTask = null;
                return false;
            } else {
                // cancel(false) lets a running doInBackground finish. On success the task becomes
                // mCancellingTask and blocks new tasks until its onCancelled arrives. Either way,
                // mTask is cleared.
                z = this.mTask.cancel(false);
                LogUtil.v(TAG, "cancelLoad: cancelled=" + z);
                if (z) {
                    this.mCancellingTask = this.mTask;
                }
                this.mTask = null;
            }
        }
        return z;
    }

    @Override // androidx.loader.content.Loader
    public void onForceLoad() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37738, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onForceLoad();
        // Cancels or drops the previous task first, so its late result is treated as stale rather
        // than delivered.
        cancelLoad();
        this.mTask = new LoadTask();
        LogUtil.v(TAG, "Preparing load: mTask=" + this.mTask);
        executePendingTask();
    }

    public D onLoadInBackground(int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 37743, new Class[]{Integer.TYPE}, Object.class);
        if (proxyResult.isSupported) {
            return (D) proxyResult.result;
        }
        return loadInBackground(i);
    }

    public abstract D loadInBackground(int i);

    public void onCanceled(D d) {
    }

    void executePendingTask() {
        // Returns while a cancelled task is unwinding. dispatchOnCancelled calls back here once
        // that task reports.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37740, new Class[0], Void.TYPE).isSupported || this.mCancellingTask != null || this.mTask == null) {
            return;
        }
        // Removes any earlier posting so the same task is never scheduled twice.
        if (this.mTask.waiting) {
            this.mTask.waiting = false;
            this.mHandler.removeCallbacks(this.mTask);
        }
        // Example: with a throttle of 2000, a last completion at uptime 10000 and the time now
        // 11500, 11500 < 12000, so the task is posted for 12000. Its run() then comes back here
        // and executes it.
        if (this.mUpdateThrottle > 0 && SystemClock.uptimeMillis() < this.mLastLoadCompleteTime + this.mUpdateThrottle) {
            LogUtil.v(TAG, "Waiting until " + (this.mLastLoadCompleteTime + this.mUpdateThrottle) + " to execute: " + this.mTask);
            this.mTask.waiting = true;
            this.mHandler.postAtTime(this.mTask, this.mUpdateThrottle + this.mLastLoadCompleteTime);
            return;
        }
        LogUtil.v(TAG, "Executing: " + this.mTask);
        this.mTask.execute(new Void[0]);
    }

    void dispatchOnCancelled(LoadTask loadTask, D d) {
        if (PatchProxy.proxy(new Object[]{loadTask, d}, this, changeQuickRedirect, false, 37741, new Class[]{LoadTask.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        onCanceled(d);
        // Only the tracked cancelling task unblocks the queue. It also records a completion time,
        // so the throttle applies after a cancel too, and then starts any task created in the
        // meantime.
        if (this.mCancellingTask == loadTask) {
            LogUtil.v(TAG, "Cancelled task is now canceled!");
            this.mLastLoadCompleteTime = SystemClock.uptimeMillis();
            this.mCancellingTask = null;
            executePendingTask();
        }
    }

    void dispatchOnLoadComplete(LoadTask loadTask, D d) {
        if (PatchProxy.proxy(new Object[]{loadTask, d}, this, changeQuickRedirect, false, 37742, new Class[]{LoadTask.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // A task that is no longer mTask, because it was replaced or cancelled, is treated as
        // cancelled even if it finished normally. Its result goes to onCanceled instead of
        // deliverResult.
        if (this.mTask != loadTask) {
            LogUtil.v(TAG, "Load complete of old task, trying to cancel");
            dispatchOnCancelled(loadTask, d);
        } else if (isAbandoned()) {
            // When the loader is abandoned, the result is handed to onCanceled and is not
            // delivered.
            onCanceled(d);
        } else {
            // This timestamp is what executePendingTask compares against the throttle.
            this.mLastLoadCompleteTime = SystemClock.uptimeMillis();
            this.mTask = null;
            LogUtil.v(TAG, "Delivering result");
            deliverResult(d);
        }
    }

    public void waitForLoader() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37744, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reads mTask once, so the same task is checked and awaited. With no current task it
        // returns at once, and an interrupt ends the wait silently.
        CtripTaskLoader<D>.LoadTask loadTask = this.mTask;
        if (loadTask != null) {
            try {
                loadTask.done.await();
            } catch (InterruptedException unused) {
            }
        }
    }

    @Override // androidx.loader.content.Loader
    public void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        if (PatchProxy.proxy(new Object[]{str, fileDescriptor, printWriter, strArr}, this, changeQuickRedirect, false, 37745, new Class[]{String.class, FileDescriptor.class, PrintWriter.class, String[].class}, Void.TYPE).isSupported) {
            return;
        }
        super.dump(str, fileDescriptor, printWriter, strArr);
        if (this.mTask != null) {
            printWriter.print(str);
            printWriter.print("mTask=");
            printWriter.print(this.mTask);
            printWriter.print(" waiting=");
            printWriter.println(this.mTask.waiting);
        }
        if (this.mCancellingTask != null) {
            printWriter.print(str);
            printWriter.print("mCancellingTask=");
            printWriter.print(this.mCancellingTask);
            printWriter.print(" waiting=");
            printWriter.println(this.mCancellingTask.waiting);
        }
        if (this.mUpdateThrottle != 0) {
            printWriter.print(str);
            printWriter.print("mUpdateThrottle=");
            TimeUtils.formatDuration(this.mUpdateThrottle, printWriter);
            printWriter.print(" mLastLoadCompleteTime=");
            // Prints the last completion time relative to the current uptime.
            TimeUtils.formatDuration(this.mLastLoadCompleteTime, SystemClock.uptimeMillis(), printWriter);
            printWriter.println();
        }
    }
}
