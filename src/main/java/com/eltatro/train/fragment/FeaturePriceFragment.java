/*
 * Shows one page of the new-feature flow with a single button whose label and action depend on
 * login state. The BaseFragment overrides supply the layout, record a page view, set the label and
 * attach the click listener. Each override first asks ASMUtils for a handler under this class's
 * key and an index, and runs that handler instead of its own body when one exists.
 */
package com.eltatro.train.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.activity.MainActivity;
import com.eltatro.train.activity.TrainNewFeatureActivity;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.train.common.Login;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.ServiceInfoUtil;

public class FeaturePriceFragment extends BaseFragment {
    /**
     * Filled in by FeaturePriceFragment_ViewBinding from the btn_next view, and nulled again by
     * its unbind.
     */
    @BindView(R.id.btn_next)
    Button button;


    /**
     * Static factory with no arguments. A registered handler is given null as its receiver because
     * there is no instance yet, and its result is cast and returned in place of a new fragment.
     */
    public static FeaturePriceFragment newInstance() {
        if (ASMUtils.getInterface("74bddc68f15169c5ed53886ae577ba07", 1) != null) {
            return (FeaturePriceFragment) ASMUtils.getInterface("74bddc68f15169c5ed53886ae577ba07", 1).accessFunc(1, new Object[]{}, null);
        }


        FeaturePriceFragment featurePriceFragment = new FeaturePriceFragment();
        return featurePriceFragment;
    }

    @Override
    protected int initXML() {
        if (ASMUtils.getInterface("74bddc68f15169c5ed53886ae577ba07", 2) != null) {
            return (int) ASMUtils.getInterface("74bddc68f15169c5ed53886ae577ba07", 2).accessFunc(2, new Object[]{}, this);
        }


        return R.layout.fragment_price_feature;
    }

    @Override
    protected void init() {
        if (ASMUtils.getInterface("74bddc68f15169c5ed53886ae577ba07", 3) != null) {
            ASMUtils.getInterface("74bddc68f15169c5ed53886ae577ba07", 3).accessFunc(3, new Object[0], this);
            return;
        }


        ServiceInfoUtil.pushPageInfo("FeaturePriceFragment");
    }

    @Override
    protected void initView() {
        if (ASMUtils.getInterface("74bddc68f15169c5ed53886ae577ba07", 4) != null) {
            ASMUtils.getInterface("74bddc68f15169c5ed53886ae577ba07", 4).accessFunc(4, new Object[0], this);
            return;
        }


        // The label reads start-searching when logged in and next otherwise, matching the two
        // branches of the click listener below.
        button.setText(TPI18nUtil.getString(Login.isLogin() ? R.string.key_train_start_searching : R.string.key_train_next));
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("74bddc68f15169c5ed53886ae577ba07", 5) != null) {
            ASMUtils.getInterface("74bddc68f15169c5ed53886ae577ba07", 5).accessFunc(5, new Object[0], this);
            return;
        }


    }

    @Override
    protected void initListener() {
        if (ASMUtils.getInterface("74bddc68f15169c5ed53886ae577ba07", 6) != null) {
            ASMUtils.getInterface("74bddc68f15169c5ed53886ae577ba07", 6).accessFunc(6, new Object[0], this);
            return;
        }


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inside the anonymous listener, this is the listener and not the fragment, so a
                // registered handler receives the listener and the clicked view.
                if (ASMUtils.getInterface("f7ec4c7e078233325adfff9995ace929", 1) != null) {
                    ASMUtils.getInterface("f7ec4c7e078233325adfff9995ace929", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }


                ServiceInfoUtil.pushActionControl("FeaturePriceFragment", "click_btn_next");
                // When logged in, the value 99 is stored before MainActivity opens and the host
                // finishes, which needs mContext to be an Activity. Otherwise mContext must be a
                // TrainNewFeatureActivity, whose pager scrolls smoothly to index 1. If either cast
                // does not hold, ClassCastException is thrown at click time.
                if (Login.isLogin()) {
                    LocalStoreUtils.setFeatureVersionCode(99);
                    openActivity(MainActivity.class);
                    ((Activity) mContext).finish();
                } else {
                    ((TrainNewFeatureActivity) mContext).getViewPager().setCurrentItem(1, true);
                }
            }
        });
    }

}
