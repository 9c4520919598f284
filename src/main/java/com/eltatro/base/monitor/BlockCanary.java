/*
 * Hooks a TPPrinter into the main Looper's message logging, so the printer gets the log lines the
 * Looper writes around each message it dispatches.
 */
package com.eltatro.base.monitor;

import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 启动自定义的blockcanary，侦测ui线程的慢函数。
 */
public class BlockCanary {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void install(){
        AppMethodBeat.i(68315);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7301, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(68315);
            return;
        }
        TPPrinter tpPrinter = new TPPrinter();
        // This replaces any printer set earlier, so calling install again swaps in a fresh
        // TPPrinter.
        Looper.getMainLooper().setMessageLogging(tpPrinter);
        AppMethodBeat.o(68315);
    }
}
