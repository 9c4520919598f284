/*
 * Observer that filters LiveData emissions: onChanged tests each value against the predicate and
 * sets it on the result MediatorLiveData only when the test returns true.
 */
package com.eltatro.base.ext;

import androidx.annotation.Nullable;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.function.Predicate;

/**
 * Forwards only the values that pass the predicate to the result.
 */
public class PredicateObserver implements Observer<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final Predicate predicate;
    final MediatorLiveData result;

    PredicateObserver(Predicate predicate, MediatorLiveData result) {
        this.predicate = predicate;
        this.result = result;
    }

    @Override
    public void onChanged(@Nullable Object value) {
        AppMethodBeat.i(3265);
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 22393,
                new Class[]{Object.class}).isSupported) {
            AppMethodBeat.o(3265);
            return;
        }
        // Rejected values are dropped and result keeps its previous value; null is handed to the
        // predicate unchanged, so the predicate must accept it.
        if (predicate.test(value)) {
            result.setValue(value);
        }
        AppMethodBeat.o(3265);
    }
}
