/*
 * MediatorLiveData that mirrors its sources in a set, so callers can count them and detach all of
 * them at once. addSource records a source before delegating, removeSource drops it before
 * delegating, and clearSource detaches each recorded source and then empties the set.
 */
package com.ctrip.ibu.framework.common.arch.livedata;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashSet;

public class ExtendMediatorLiveData<T> extends MediatorLiveData<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    // liveData sources added through addSource.
    private HashSet<LiveData> extendSources = new HashSet<>();

    @Override
    public <S> void addSource(@NonNull LiveData<S> source, @NonNull Observer<? super S> onChanged) {
        if (PatchProxy.proxy(new Object[]{source, onChanged}, this, changeQuickRedirect, false, 12706, new Class[]{LiveData.class, Observer.class}).isSupported) {
            return;
        }
        // The set keeps each source once, so re-adding a source leaves sourceCount unchanged.
        extendSources.add(source);
        super.addSource(source, onChanged);
    }

    @Override
    public <S> void removeSource(@NonNull LiveData<S> toRemote) {
        if (PatchProxy.proxy(new Object[]{toRemote}, this, changeQuickRedirect, false, 12707, new Class[]{LiveData.class}).isSupported) {
            return;
        }
        // Removing a source that was never added leaves the set unchanged.
        extendSources.remove(toRemote);
        super.removeSource(toRemote);
    }

    /**
     * Clear all sources added through addSource.
     */
    @MainThread
    public void clearSource() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12708, new Class[]{}).isSupported) {
            return;
        }
        for (LiveData extendSource : extendSources) {
            // Calls super.removeSource rather than this.removeSource, because the override would
            // remove from extendSources during iteration and throw
            // ConcurrentModificationException.
            super.removeSource(extendSource);
        }
        extendSources.clear();
    }

    /**
     * Counts distinct recorded sources: after addSource(a), addSource(b) and removeSource(a) it
     * returns 1.
     */
    public final int sourceCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12709, new Class[]{});
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        return extendSources.size();
    }
}
