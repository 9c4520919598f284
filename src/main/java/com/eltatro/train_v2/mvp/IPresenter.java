/*
 * Lists the lifecycle callbacks a presenter receives for its view. BaseMvpActivity calls them from
 * the matching Activity methods, and in onDestroy it calls detach and then destroy.
 */
package com.eltatro.train_v2.mvp;

import android.os.Bundle;

/**
 * 定义Presenter生命周期方法，需被宿主Activity生命周期方法调用
 */
public interface IPresenter<V extends IBaseView> {
    void onMvpAttachView(V view, Bundle savedInstanceState);

    void onMvpStart();

    void onMvpResume();

    void onMvpPause();

    void onMvpStop();

    void onMvpDetachView(boolean retainInstance);

    void onMvpDestroy();

    void onMvpSaveInstanceState(Bundle outState);
}
