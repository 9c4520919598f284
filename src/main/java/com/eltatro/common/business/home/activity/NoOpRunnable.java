/*
 * A shared Runnable whose run does nothing except the patch-proxy check and trace bracket;
 * TPMainActivity posts its single INSTANCE on a 500 ms delay.
 */
package com.eltatro.common.business.home.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class NoOpRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
        AppMethodBeat.i(8240);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28932, new Class[0]).isSupported) {
            AppMethodBeat.o(8240);
            return;
        }
        AppMethodBeat.o(8240);
    }

    /**
     * Package-private, so code outside this package has to use INSTANCE.
     */
    NoOpRunnable() {
    }
}
