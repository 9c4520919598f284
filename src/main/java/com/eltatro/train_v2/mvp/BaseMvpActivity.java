/*
 * Base Activity that creates its presenter in onCreate and passes each later lifecycle callback on
 * to it, after the superclass method has run. onCreate requires a non-null presenter from
 * createPresenter and attaches this view together with the saved state. onStart, onResume,
 * onPause, onStop and onSaveInstanceState call the matching onMvp method, and onDestroy detaches
 * and then destroys. Every override first checks ASMUtils.getInterface with its own index, 1 to 7,
 * and a returned handler takes the call instead, skipping both super and the presenter.
 */
package com.eltatro.train_v2.mvp;

import android.os.Bundle;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train_v2.base.BaseActivity;

public abstract class BaseMvpActivity<P extends IPresenter> extends BaseActivity implements IBaseView {
    /**
     * Assigned only in onCreate; it stays null if the onCreate handler path runs, which the null
     * checks in the later callbacks allow for.
     */
    protected P presenter;

    /**
     * 提供此方法给子Activity创建相应的Presenter
     * @return 返回子Activity相应的Presenter
     */
    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (ASMUtils.getInterface("935a12f1e247d7a9650f1da93c07e1df", 1) != null) {
            ASMUtils.getInterface("935a12f1e247d7a9650f1da93c07e1df", 1).accessFunc(1, new Object[]{savedInstanceState}, this);
            return;
        }
        // super.onCreate runs first, so the presenter is created and attached only after the
        // Activity's base setup is done.
        super.onCreate(savedInstanceState);

        //创建Presenter
        presenter = createPresenter();
        if (presenter == null) {
            // Failing here makes a subclass that returns null crash at creation, instead of
            // silently skipping every later forward.
            throw new NullPointerException("Presenter is null! Do you return null in createPresenter()?");
        }
        // On a first launch savedInstanceState is null; on recreation it holds what
        // onMvpSaveInstanceState wrote into outState.
        presenter.onMvpAttachView(this, savedInstanceState);
    }

    @Override
    protected void onStart() {
        if (ASMUtils.getInterface("935a12f1e247d7a9650f1da93c07e1df", 2) != null) {
            ASMUtils.getInterface("935a12f1e247d7a9650f1da93c07e1df", 2).accessFunc(2, new Object[0], this);
            return;
        }
        super.onStart();
        if (presenter != null)
            presenter.onMvpStart();
    }

    @Override
    protected void onResume() {
        if (ASMUtils.getInterface("935a12f1e247d7a9650f1da93c07e1df", 3) != null) {
            ASMUtils.getInterface("935a12f1e247d7a9650f1da93c07e1df", 3).accessFunc(3, new Object[0], this);
            return;
        }
        super.onResume();
        if (presenter != null)
            presenter.onMvpResume();
    }

    @Override
    protected void onPause() {
        if (ASMUtils.getInterface("935a12f1e247d7a9650f1da93c07e1df", 4) != null) {
            ASMUtils.getInterface("935a12f1e247d7a9650f1da93c07e1df", 4).accessFunc(4, new Object[0], this);
            return;
        }
        super.onPause();
        if (presenter != null)
            presenter.onMvpPause();
    }

    @Override
    protected void onStop() {
        if (ASMUtils.getInterface("935a12f1e247d7a9650f1da93c07e1df", 5) != null) {
            ASMUtils.getInterface("935a12f1e247d7a9650f1da93c07e1df", 5).accessFunc(5, new Object[0], this);
            return;
        }
        super.onStop();
        if (presenter != null)
            presenter.onMvpStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (ASMUtils.getInterface("935a12f1e247d7a9650f1da93c07e1df", 6) != null) {
            ASMUtils.getInterface("935a12f1e247d7a9650f1da93c07e1df", 6).accessFunc(6, new Object[]{outState}, this);
            return;
        }
        super.onSaveInstanceState(outState);
        if (presenter != null)
            presenter.onMvpSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        if (ASMUtils.getInterface("935a12f1e247d7a9650f1da93c07e1df", 7) != null) {
            ASMUtils.getInterface("935a12f1e247d7a9650f1da93c07e1df", 7).accessFunc(7, new Object[0], this);
            return;
        }
        super.onDestroy();
        if (presenter != null) {
            // Detach always passes false and runs before onMvpDestroy.
            presenter.onMvpDetachView(false);
            presenter.onMvpDestroy();
        }
    }
}
