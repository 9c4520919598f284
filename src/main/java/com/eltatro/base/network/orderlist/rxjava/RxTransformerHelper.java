/*
 * Supplies a transformer, applied with compose, that moves an Observable's subscription work onto
 * the IO scheduler and delivers its events on the Android main thread. Network calls from
 * ObservableAPI then leave the main thread, while observers such as BaseObserver can update UI in
 * their callbacks.
 */
package com.eltatro.base.network.orderlist.rxjava;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxTransformerHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The Context argument is passed only to PatchProxy; the transformer built below never reads
     * it.
     */
    public static <T> ObservableTransformer<T, T> observableIO2Main(final Context context) {
        AppMethodBeat.i(68679);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 7645, new Class[]{Context.class}, ObservableTransformer.class);
        if (result.isSupported) {
            ObservableTransformer patched = (ObservableTransformer) result.result;
            AppMethodBeat.o(68679);
            return patched;
        }
        // A new, stateless transformer is created on each call.
        ObservableTransformer<T, T> observableTransformer = new ObservableTransformer<T, T>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                AppMethodBeat.i(68678);
                PatchProxyResult result = PatchProxy.proxy(new Object[]{upstream}, this, changeQuickRedirect, false, 7646, new Class[]{Observable.class}, ObservableSource.class);
                if (result.isSupported) {
                    ObservableSource patched = (ObservableSource) result.result;
                    AppMethodBeat.o(68678);
                    return patched;
                }
                // subscribeOn sets where the upstream request runs wherever it sits in the chain.
                // observeOn affects only what follows it, so onNext, onError and onComplete land
                // on the main thread.
                Observable<T> scheduled = upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                AppMethodBeat.o(68678);
                return scheduled;
            }
        };
        AppMethodBeat.o(68679);
        return observableTransformer;
    }
}
