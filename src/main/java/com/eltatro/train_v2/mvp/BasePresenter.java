package com.eltatro.train_v2.mvp;

import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * 公共Presenter: holds the attached view weakly between onMvpAttachView and onMvpDetachView, so a
 * presenter outliving its Activity does not keep it; the other lifecycle calls do nothing here.
 */
public abstract class BasePresenter<V extends IBaseView> implements IPresenter<V> {

    private WeakReference<V> viewRef;

    @Override
    public void onMvpAttachView(V view, Bundle savedInstanceState) {
        viewRef = new WeakReference<>(view);
    }

    /** The attached view, or null when none is attached (or it has been collected). */
    protected V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    protected boolean isViewAttached() {
        return getView() != null;
    }

    @Override
    public void onMvpStart() {
    }

    @Override
    public void onMvpResume() {
    }

    @Override
    public void onMvpPause() {
    }

    @Override
    public void onMvpStop() {
    }

    @Override
    public void onMvpDetachView(boolean retainInstance) {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    @Override
    public void onMvpDestroy() {
    }

    @Override
    public void onMvpSaveInstanceState(Bundle outState) {
    }
}
