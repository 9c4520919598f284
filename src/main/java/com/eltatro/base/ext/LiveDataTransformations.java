/*
 * Turns a read-only LiveData into a MutableLiveData that callers can set values on.
 * toMutableLiveData returns the original when it is already mutable. Otherwise it delegates to
 * toMediatorLiveData, which wraps the source in a MediatorLiveData that copies each value the
 * source emits. Each method first asks PatchProxy for a replacement result and returns that result
 * when it is supported. Each exit calls AppMethodBeat.o with the id that was passed to
 * AppMethodBeat.i.
 */
package com.eltatro.base.ext;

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
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Helpers for converting LiveData instances.
 */

public class LiveDataTransformations {
    /**
     * Passed to the PatchProxy calls of the static methods; the anonymous observer declares its
     * own field with the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @MainThread
    @NonNull
    private static <X> MediatorLiveData<X> toMediatorLiveData(
         LiveData<X> original) {
        AppMethodBeat.i(3270);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{original}, null, changeQuickRedirect, true, 22392,
                new Class[]{LiveData.class});
        if (proxyResult.isSupported) {
            MediatorLiveData patched = (MediatorLiveData) proxyResult.result;
            AppMethodBeat.o(3270);
            return patched;
        }
        // Create a MediatorLiveData and make it transparently listen to the original.
        MediatorLiveData result = new MediatorLiveData();
        // MediatorLiveData observes its sources only while it has active observers itself, so
        // values are copied only during that time. Values set on the mediator never flow back to
        // the original.
        result.addSource(original, new Observer<X>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(@Nullable X x) {
                AppMethodBeat.i(3266);
                if (PatchProxy.proxy(new Object[]{x}, this, changeQuickRedirect, false, 22394,
                        new Class[]{Object.class}).isSupported) {
                    AppMethodBeat.o(3266);
                    return;
                }
                // setValue must run on the main thread, which matches the @MainThread contract; a
                // null from the source is forwarded as null.
                result.setValue(x);
                AppMethodBeat.o(3266);
            }
        });
        AppMethodBeat.o(3270);
        return result;
    }

    @MainThread
    @NonNull
    public static <X> MutableLiveData<X> toMutableLiveData(
         LiveData<X> original) {
        AppMethodBeat.i(3268);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{original}, null, changeQuickRedirect, true, 22390,
                new Class[]{LiveData.class});
        if (proxyResult.isSupported) {
            MutableLiveData patched = (MutableLiveData) proxyResult.result;
            AppMethodBeat.o(3268);
            return patched;
        }
        // If the given LiveData object is a MutableLiveData object, simply cast the given
        // LiveData object to MutableLiveData.
        if (original instanceof MutableLiveData) {
            // The same instance is returned, so values set through it reach every observer of the
            // original.
            MutableLiveData<X> mutable = (MutableLiveData<X>) original;
            AppMethodBeat.o(3268);
            return mutable;
        }

        // In the other case, transform the LiveData object to a MediatorLiveData object.
        MediatorLiveData<X> mediator = LiveDataTransformations.toMediatorLiveData(original);
        AppMethodBeat.o(3268);
        return mediator;
    }
}
