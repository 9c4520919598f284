/*
 * Process-wide uncaught-exception handler kept as one instance built when the class loads. init
 * stores the context and installs the instance as the default handler; until it is called, the
 * handler receives nothing. A crash on the thread named "main" starts a helper thread with its own
 * Looper, waits one second, then asks the application to exit and kills the process. A crash on
 * any other thread is only logged, and the process keeps running.
 */
package com.eltatro.base.application;

import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Description : 重写捕获 <br/>
 */
public class CatchHandler implements Thread.UncaughtExceptionHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built in the static block when the class loads, so getInstance returns the same object on
     * every call.
     */
    private static final CatchHandler mCatchHandler;
    private Context mContext;

    static {
        AppMethodBeat.i(65345);
        mCatchHandler = new CatchHandler();
        AppMethodBeat.o(65345);
    }

    private CatchHandler() {
    }

    public static CatchHandler getInstance() {
        return mCatchHandler;
    }

    public void init(Context context) {
        AppMethodBeat.i(65343);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 4514, new Class[]{Context.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(65343);
            return;
        }
        this.mContext = context;
        // Replaces whatever default handler was installed before; that previous handler is neither
        // kept nor called.
        Thread.setDefaultUncaughtExceptionHandler(this);
        AppMethodBeat.o(65343);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable th) {
        AppMethodBeat.i(65342);
        if (PatchProxy.proxy(new Object[]{thread, th}, this, changeQuickRedirect, false, 4513, new Class[]{Thread.class, Throwable.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(65342);
            return;
        }
        // Thread names are compared, not thread identity, so any other thread named "main" takes
        // this path too.
        if (thread.getName().equals("main")) {
            ToastException(thread, th);
            try {
                // The one-second pause lets the helper thread start before the process is torn
                // down; an interrupt just cuts the wait short.
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
            }
            PalApplication.getInstance().exit();
            Process.killProcess(Process.myPid());
            System.exit(0);
        } else {
            handleException(thread, th);
        }
        AppMethodBeat.o(65342);
    }

    private void handleException(Thread thread, Throwable th) {
        Log.e("CatchHandler", "Uncaught exception in thread " + thread.getName(), th);
    }

    private void ToastException(final Thread thread, final Throwable th) {
        AppMethodBeat.i(65344);
        if (PatchProxy.proxy(new Object[]{thread, th}, this, changeQuickRedirect, false, 4515, new Class[]{Thread.class, Throwable.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(65344);
        } else {
            new Thread() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    AppMethodBeat.i(65341);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4516, new Class[0], Void.TYPE).isSupported) {
                        AppMethodBeat.o(65341);
                        return;
                    }
                    // Looper.prepare gives this new thread its own Looper; Looper.loop then
                    // blocks, so the exit marker after it runs only if the loop quits.
                    Looper.prepare();
                    String str = ("At thread: " + thread.getName() + "\n") + "Exception is :\n" + th.getMessage();
                    StringBuilder sb = new StringBuilder(str);
                    for (int i = 0; i < th.getStackTrace().length; i++) {
                    }
                    Looper.loop();
                    AppMethodBeat.o(65341);
                }
            }.start();
            AppMethodBeat.o(65344);
        }
    }
}
