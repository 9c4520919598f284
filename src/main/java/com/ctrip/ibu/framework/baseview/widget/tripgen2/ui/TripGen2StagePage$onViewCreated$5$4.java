/*
 * Binds TripGen2StagePage.openPageByMode to one page instance as a suspending two-argument
 * function taking a TripGen2Mode and a Continuation. The untyped invoke casts both arguments and
 * forwards them to the typed invoke, which calls the page through access$openPageByMode. Each
 * invoke offers the call to PatchProxy first and returns its result when supported.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * {@code TripGen2StagePage.openPageByMode}
 */
public final class TripGen2StagePage$onViewCreated$5$4 extends FunctionReferenceImpl implements Function2,
        SuspendFunction {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Object invoke(TripGen2Mode mode, Continuation<? super Unit> continuation) {
        AppMethodBeat.i(9845);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mode, continuation}, this, changeQuickRedirect, false,
                11910, new Class[]{TripGen2Mode.class, Continuation.class});
        if (result.isSupported) {
            Object patched = result.result;
            AppMethodBeat.o(9845);
            return patched;
        }
        // receiver is the object given to the constructor and must be a TripGen2StagePage, or this
        // cast throws. The returned value may be the coroutine suspension marker rather than a
        // finished result.
        Object pageResult = TripGen2StagePage.access$openPageByMode((TripGen2StagePage) receiver, mode, continuation);
        AppMethodBeat.o(9845);
        return pageResult;
    }

    @Override
    public Object invoke(Object mode, Object continuation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mode, continuation}, this, changeQuickRedirect, false,
                11911, new Class[]{Object.class, Object.class});
        if (result.isSupported) {
            return result.result;
        }
        return invoke((TripGen2Mode) mode, (Continuation) continuation);
    }

    /**
     * Arity 2 counts the mode plus the trailing Continuation of the suspend signature.
     */
    TripGen2StagePage$onViewCreated$5$4(Object receiver) {
        super(2, receiver, TripGen2StagePage.class, "openPageByMode",
                "openPageByMode(Lcom/ctrip/ibu/framework/baseview/widget/tripgen2/ui/TripGen2Mode;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }
}
