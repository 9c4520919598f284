/*
 * Singleton with three proxy registration entry points, for cargo, router and network; each has an
 * empty body, so calling any of them has no effect.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.proxy;

import com.meituan.robust.ChangeQuickRedirect;

import org.jetbrains.annotations.NotNull;

public final class CTProxyInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NotNull
    public static final CTProxyInit INSTANCE = new CTProxyInit();

    private CTProxyInit() {
    }

    @NotNull
    private static final String TAG = "CTProxyInitTAG";

    public final void registerCargoProxy() {
        // no op
    }

    public final void registerRouterProxy() {
        // no op
    }

    public final void registerNetWorkProxy() {
        // no op
    }
}
