/*
 * Compares each incoming (fragment, tag) pair with the captured currentPageTag and page. A
 * matching tag paired with a different fragment causes any TripGen2BoardDialog left under
 * currentPageTag in stagePage's child fragment manager to be removed. A call to invoke goes
 * through create, which copies the captured values into a fresh instance and puts the pair in
 * input, then through invokeSuspend on that copy. PatchProxy is checked first in each method
 * except the constructor, and its result is returned when supported.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * 当前页面标签被其他页面占用时，移除残留的看板弹窗
 */
public final class TripGen2StagePage$openPageByMode$$inlined$launchPage$2 extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only the instance returned by create has this set, so invokeSuspend must run on that
     * instance to find its Pair.
     */
    Object input;
    /**
     * Stays 0 because the body completes without suspending.
     */
    int label;
    final String currentPageTag;
    final Fragment page;
    final TripGen2StagePage stagePage;

    @Override
    public Object invoke(Object value, Object continuation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value, continuation}, this, changeQuickRedirect, false,
                11924, new Class[]{Object.class, Object.class});
        if (result.isSupported) {
            return result.result;
        }
        return invoke((Pair) value, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object state) {
        AppMethodBeat.i(9851);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 11921,
                new Class[]{Object.class});
        if (result.isSupported) {
            Object patched = result.result;
            AppMethodBeat.o(9851);
            return patched;
        }
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rejects any state other than the single one this body has, after closing the trace
        // section.
        if (label != 0) {
            IllegalStateException e = new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            AppMethodBeat.o(9851);
            throw e;
        }
        // A failed Result in state is rethrown here. invoke resumes with Unit, which is not a
        // failure.
        ResultKt.throwOnFailure(state);
        Pair pair = (Pair) input;
        Fragment fragment = (Fragment) pair.component1();
        String tag = (String) pair.component2();
        // Example: with currentPageTag "board", the pair (newFragment, "board") triggers cleanup,
        // while (page, "board") or (newFragment, "other") does not. Null tags on both sides count
        // as equal.
        if (Intrinsics.areEqual(currentPageTag, tag) && !Intrinsics.areEqual(page, fragment)) {
            FragmentManager childFragmentManager = stagePage.getChildFragmentManager();
            // Only a TripGen2BoardDialog found under currentPageTag is removed; a missing fragment
            // or one of another type is ignored.
            Fragment existing = childFragmentManager.findFragmentByTag(currentPageTag);
            TripGen2BoardDialog dialog = existing instanceof TripGen2BoardDialog
                    ? (TripGen2BoardDialog) existing : null;
            if (dialog != null) {
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.remove(dialog);
                // Queued for the fragment manager to execute later, and allowed even after
                // stagePage's state has been saved.
                transaction.commitAllowingStateLoss();
            }
        }
        Unit unit = Unit.INSTANCE;
        AppMethodBeat.o(9851);
        return unit;
    }

    public final Object invoke(Pair<? extends Fragment, String> pair, Continuation<? super Unit> continuation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pair, continuation}, this, changeQuickRedirect, false,
                11923, new Class[]{Pair.class, Continuation.class});
        if (result.isSupported) {
            return result.result;
        }
        return ((TripGen2StagePage$openPageByMode$$inlined$launchPage$2) (Object) create(pair, continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Arity 2 covers the pair and the continuation, and SuspendLambda keeps continuation as the
     * completion.
     */
    public TripGen2StagePage$openPageByMode$$inlined$launchPage$2(String currentPageTag, Fragment page,
            TripGen2StagePage stagePage, Continuation continuation) {
        super(2, continuation);
        this.currentPageTag = currentPageTag;
        this.page = page;
        this.stagePage = stagePage;
    }

    /**
     * Each invoke gets its own copy here, so no two calls share input. A non-Pair value fails only
     * later, at the cast in invokeSuspend.
     */
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value, continuation}, this, changeQuickRedirect, false,
                11922, new Class[]{Object.class, Continuation.class});
        if (result.isSupported) {
            return (Continuation) result.result;
        }
        TripGen2StagePage$openPageByMode$$inlined$launchPage$2 launch = new TripGen2StagePage$openPageByMode$$inlined$launchPage$2(
                currentPageTag, page, stagePage, continuation);
        launch.input = value;
        return (Continuation<Unit>) (Continuation) launch;
    }
}
