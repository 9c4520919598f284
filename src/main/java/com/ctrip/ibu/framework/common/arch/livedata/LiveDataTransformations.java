/*
 * Helpers that adapt a LiveData to the wider MediatorLiveData or MutableLiveData type, or filter
 * its values. An input already of the requested type is returned as is. Otherwise convert wraps it
 * in a new MediatorLiveData that copies each value with setValue. Such a wrapper follows the input
 * only while it has active observers, and values set on it never reach the input.
 */
package com.ctrip.ibu.framework.common.arch.livedata;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * description: liveData Transformation method
 */
public class LiveDataTransformations {
    public static ChangeQuickRedirect changeQuickRedirect;

    @MainThread
    @NonNull
    public static <X> MediatorLiveData<X> toMediatorLiveData(LiveData<X> input) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 12727, new Class[]{LiveData.class});
        if (proxyResult.isSupported) {
            return (MediatorLiveData<X>)proxyResult.result;
        }
        // Identity return: the caller gets the same object, so setting values on it changes the
        // input directly.
        if (input instanceof MediatorLiveData) {
            return (MediatorLiveData<X>)input;
        } else {
            return convert(input);
        }
    }

    @MainThread
    @NonNull
    public static <X> MutableLiveData<X> toMutableLiveData(LiveData<X> input) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 12726, new Class[]{LiveData.class});
        if (proxyResult.isSupported) {
            return (MutableLiveData<X>)proxyResult.result;
        }
        // A MediatorLiveData input also passes this check, being a MutableLiveData subclass, and
        // is returned unchanged.
        if (input instanceof MutableLiveData) {
            return (MutableLiveData<X>)input;
        } else {
            return convert(input);
        }
    }

    @MainThread
    @NonNull
    public static <X> LiveData<X> toImmutableLiveData(LiveData<X> input) {
        // Only narrows the static type; the same instance comes back, still mutable if it was.
        return input;
    }

    @MainThread
    @NonNull
    private static <X> MediatorLiveData<X> convert(LiveData<X> input) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 12728, new Class[]{LiveData.class});
        if (proxyResult.isSupported) {
            return (MediatorLiveData<X>)proxyResult.result;
        }
        final MediatorLiveData<X> result = new MediatorLiveData<>();
        // The mediator observes input only while it has active observers itself, so the copied
        // value updates only once someone observes the result.
        result.addSource(input, new Observer<X>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onChanged(@Nullable X x) {
                if (PatchProxy.proxy(new Object[]{x}, this, changeQuickRedirect, false, 12730, new Class[]{Object.class}).isSupported) {
                    return;
                }
                // setValue requires the main thread, which holds because MediatorLiveData delivers
                // source changes there.
                result.setValue(x);
            }
        });
        return result;
    }

    @MainThread
    @NonNull
    public static <X> LiveData<X> filter(@NonNull LiveData<X> input, @NonNull Predicate<X> filter) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input, filter}, null, changeQuickRedirect, true, 12725,
                new Class[]{LiveData.class, Predicate.class});
        if (proxyResult.isSupported) {
            return (LiveData<X>)proxyResult.result;
        }

        final MediatorLiveData<X> result = new MediatorLiveData<>();
        result.addSource(input, new Observer<X>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onChanged(@Nullable X x) {
                if (PatchProxy.proxy(new Object[]{x}, this, changeQuickRedirect, false, 12729, new Class[]{Object.class}).isSupported) {
                    return;
                }
                // Values that fail the test are dropped, leaving the result at its last accepted
                // value, or unset if none has passed yet.
                if (filter.test(x)) {
                    result.setValue(x);
                }
            }
        });
        return result;
    }
}
