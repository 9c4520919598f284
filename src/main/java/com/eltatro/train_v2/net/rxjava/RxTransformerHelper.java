/*
 * Builds a reusable RxJava transformer that runs an Observable's upstream work on the IO scheduler
 * and delivers its emissions on the Android main thread, checking ASMUtils for a registered
 * replacement before each step.
 */
package com.eltatro.train_v2.net.rxjava;

import android.content.Context;

import com.miderel.patchdispatcher.ASMUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxTransformerHelper {
    // Subscribes upstream on the IO scheduler and delivers results on the main thread; an installed hotfix patch takes over if present.
    public static <T> ObservableTransformer<T, T> observableIO2Main(Context lifecycle) {
        if (ASMUtils.getInterface("8ca5090d8a09bece674f7ee9519ecd33", 1) != null) {
            return (ObservableTransformer) ASMUtils.getInterface("8ca5090d8a09bece674f7ee9519ecd33", 1).accessFunc(1, new Object[]{lifecycle}, null);
        } else {
            return new ObservableTransformer<T, T>() {
                @Override
                public ObservableSource<T> apply(Observable<T> upstream) {
                    // The lookup repeats on every apply call, so a replacement registered after
                    // the transformer is built still takes over later streams; otherwise
                    // subscribeOn moves upstream work to IO while observeOn moves only downstream
                    // delivery.
                    return (ObservableSource)(ASMUtils.getInterface("70f476b047f750dce2ab2b76423e5e63", 1) == null ? upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) : ASMUtils.getInterface("70f476b047f750dce2ab2b76423e5e63", 1).accessFunc(1, new Object[]{upstream}, this));
                }

            };
        }
    }
}
