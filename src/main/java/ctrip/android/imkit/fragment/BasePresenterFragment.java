/*
 * Ties a presenter to the fragment: subclasses build it in createPresenter during onCreate.
 * onCreate also asks IMConnectManager to try setting up the connection on a ThreadUtils worker.
 */
package ctrip.android.imkit.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import ctrip.android.imkit.contract.BasePresenter;
import ctrip.android.imlib.sdk.manager.IMConnectManager;
import ctrip.android.imlib.sdk.utils.ThreadUtils;

/**
 * presenter 的fragment 封装
 *
 * @param <T>
 */
public abstract class BasePresenterFragment<T extends BasePresenter> extends BaseFragment {

    protected T mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mPresenter is null before onCreate, so it must not be used earlier in the lifecycle.
        mPresenter = createPresenter();

        ThreadUtils.getCovWork(new Runnable() {
            @Override
            public void run() {
                /*
                尝试初始化长链
                 */
                IMConnectManager.instance().mayBeInitConnnect(null);
            }
        });
    }

    public abstract T createPresenter();
}
