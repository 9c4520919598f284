/*
 * Once init runs, the object serves as the process-wide default handler for uncaught exceptions,
 * and it acts by thread name. For the thread named "main", it logs the exception from a new looper
 * thread, waits one second, calls PalApplication's exit and then kills the process. An exception
 * on any other thread is only logged. Each method defers to an ASMUtils handler when one is found.
 */
package com.eltatro.train.application;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * 此类对全局未捕获的异常进行统一的处理
 * 实现UncaughtExceptionHandler接口，当有未处理的异常发生时，就会来到这里。如果系统没有处理的话，系统会自动崩溃。
 */

public class CatchHandler implements Thread.UncaughtExceptionHandler {

    /**
     * 实现了单例模式(饿汉模式)
     */
    private static CatchHandler mCatchHandler = new CatchHandler();
    private Context mContext;

    private CatchHandler() {
    }

    public static CatchHandler getInstance() {
        if(ASMUtils.getInterface("11d3b24f00e6222cde956728131dcf49", 1) != null){
            return (CatchHandler) ASMUtils.getInterface("11d3b24f00e6222cde956728131dcf49", 1).accessFunc(1, new Object[0], null);
        }
        return mCatchHandler;
    }


    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if(ASMUtils.getInterface("11d3b24f00e6222cde956728131dcf49", 2) != null){
            ASMUtils.getInterface("11d3b24f00e6222cde956728131dcf49", 2).accessFunc(2, new Object[]{thread, ex}, this);
            return;
        }
        // Only the name is compared, so any thread named "main" takes this path.
        if(thread.getName().equals("main")){
            // 在主线程中的时候才杀进程
            ToastException(thread,ex);
            try {
                // The one-second wait gives the logging thread time to run before the process
                // ends. An interrupt only cuts the wait short.
                Thread.sleep(1000);
            } catch (InterruptedException e) {}
            PalApplication.getInstance().exit();
            //杀死改进程
            android.os.Process.killProcess(android.os.Process.myPid());
            // System.exit follows killProcess as a second way to end the process.
            System.exit(0);
        }else{
            // Other threads die while the process keeps running; handleException only logs.
            handleException(thread, ex);
        }
    }

    /**
     * 初始化
     *
     * @param context
     */
    public void init(Context context) {
        if(ASMUtils.getInterface("11d3b24f00e6222cde956728131dcf49", 3) != null){
            ASMUtils.getInterface("11d3b24f00e6222cde956728131dcf49", 3).accessFunc(3, new Object[]{context}, this);
            return;
        }
        mContext = context;
        //	设置该CatchHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    private void ToastException(final Thread thread, final Throwable ex){
        if(ASMUtils.getInterface("11d3b24f00e6222cde956728131dcf49", 4) != null){
            ASMUtils.getInterface("11d3b24f00e6222cde956728131dcf49", 4).accessFunc(4, new Object[]{thread, ex}, this);
            return;
        }
        new Thread() {
            @Override
            public void run() {
                if(ASMUtils.getInterface("af19ea0e1710ff617d8518b12db88c56", 1) != null){
                    ASMUtils.getInterface("af19ea0e1710ff617d8518b12db88c56", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                // Looper.prepare gives this new thread a message loop. Looper.loop at the end then
                // blocks the thread for as long as the process lives.
                Looper.prepare();
                new StringBuilder().append("At thread: ").append(thread.getName()).append("\n")
                        .append("Exception is :\n").append(ex.getMessage());
                Log.e("ToastException", ex.getMessage() + "\n" +
                        ex.getLocalizedMessage() + "\n" +
                        ex.getStackTrace()[0]);
                // Every frame is then logged on its own line, the innermost call first.
                for (int i=0;i<ex.getStackTrace().length;i++){
                    Log.e("ToastException", ex.getStackTrace()[i].toString());
                }
                Looper.loop();
            }
        }.start();
    }

    // 非主线程的异常不做处理
    private void handleException(final Thread thread, Throwable ex) {
        if(ASMUtils.getInterface("11d3b24f00e6222cde956728131dcf49", 5) != null){
            ASMUtils.getInterface("11d3b24f00e6222cde956728131dcf49", 5).accessFunc(5, new Object[]{thread, ex}, this);
            return;
        }
        // Passing ex as the third argument makes Log include its full stack trace.
        Log.e("CatchHandler", "Uncaught exception in thread " + thread.getName(), ex);
    }


}
