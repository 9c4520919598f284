/*
 * Inflates a layout and does nothing else: every lifecycle hook, the click handler and the
 * fragment-selection callback have empty bodies.
 */
package com.eltatro.train.fragment;

import android.os.Bundle;
import android.view.View;

import com.eltatro.train.R;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.train.callback.SelectFragmentListener;

public class LiveInfoFragment extends BaseFragment implements View.OnClickListener, SelectFragmentListener {

    /**
     * Builds the fragment with param1 stored in its arguments bundle under the key "agrs1", the
     * same key the order fragment's factory uses.
     */
    public static LiveInfoFragment newInstance(String param1) {
        LiveInfoFragment fragment = new LiveInfoFragment();
        Bundle args = new Bundle();
        args.putString(    "agrs1", param1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int initXML() {
        return R.layout.fragment_shopcar;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void changeFragment(boolean isLogin, String orderType) {

    }
}
