/*
 * Template for fragments. onCreateView inflates the layout from getLayoutId without attaching it
 * to the container, passes the root to bindViews, then runs init, in that order, so init sees
 * bound views. mView holds the root from then on.
 */
package com.ctrip.valet.messagecenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.util.Initializer;
import com.ctrip.ibu.framework.common.view.fragment.base.AbsFragmentV3;

public abstract class ValetBaseFragment extends AbsFragmentV3 {

    @NonNull
    protected View mView;

    protected abstract int getLayoutId();

    protected abstract void bindViews(View view);

    @Initializer
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(getLayoutId(), container, false);
        bindViews(mView);

        init();

        return mView;
    }

    /**
     * Empty by default. It runs after bindViews, so overrides can use the bound views.
     */
    public void init() {
    }
}
