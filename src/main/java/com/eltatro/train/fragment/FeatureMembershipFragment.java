/*
 * Shows a membership feature page with two buttons, sign in and search, held in fields marked with
 * ButterKnife BindView annotations. Both buttons record the click, store feature version code 99
 * through LocalStoreUtils, open their next screen (the sign-in route or MainActivity) and finish
 * the hosting activity. Every method first checks ASMUtils for a dispatcher under this class's key
 * and index and, when one exists, forwards the call to it and skips its own body.
 */
package com.eltatro.train.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.activity.MainActivity;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train_v2.router.RouterHelper;

public class FeatureMembershipFragment extends BaseFragment {
    /**
     * Both buttons must be bound by the time initListener runs, or setting their listeners throws
     * a NullPointerException.
     */
    @BindView(R.id.btn_sign_in)
    Button signInButton;
    @BindView(R.id.btn_search)
    Button searchButton;

    public static FeatureMembershipFragment newInstance() {
        // Static, so the dispatcher is called with a null target and its result is returned as the
        // fragment.
        if (ASMUtils.getInterface("7e4734b382736c1fae471df361003614", 1) != null) {
            return (FeatureMembershipFragment) ASMUtils.getInterface("7e4734b382736c1fae471df361003614", 1)
                    .accessFunc(1, new Object[0], null);
        }
        return new FeatureMembershipFragment();
    }

    @Override
    protected void init() {
        if (ASMUtils.getInterface("7e4734b382736c1fae471df361003614", 3) != null) {
            ASMUtils.getInterface("7e4734b382736c1fae471df361003614", 3).accessFunc(3, new Object[0], this);
            return;
        }
        ServiceInfoUtil.pushPageInfo("FeatureMembershipFragment");
    }

    @Override
    protected void initListener() {
        if (ASMUtils.getInterface("7e4734b382736c1fae471df361003614", 6) != null) {
            ASMUtils.getInterface("7e4734b382736c1fae471df361003614", 6).accessFunc(6, new Object[0], this);
            return;
        }
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("4a64da5150075cc5e10f1b4a2e9be2cf", 1) != null) {
                    ASMUtils.getInterface("4a64da5150075cc5e10f1b4a2e9be2cf", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("FeatureMembershipFragment", "click_btn_sign_in");
                // The same code 99 is stored by both buttons, so either choice leaves the stored
                // value identical.
                LocalStoreUtils.setFeatureVersionCode(99);
                // Navigation is started before finish, and mContext must be an Activity for the
                // cast on the next line to succeed.
                RouterHelper.goTo_SignIn_Index(mContext);
                ((Activity) mContext).finish();
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("f3cd6363d580473a70ebec990ea728f6", 1) != null) {
                    ASMUtils.getInterface("f3cd6363d580473a70ebec990ea728f6", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("FeatureMembershipFragment", "click_btn_search");
                LocalStoreUtils.setFeatureVersionCode(99);
                // Unlike the sign-in button, this one goes to MainActivity through openActivity
                // rather than through RouterHelper.
                openActivity(MainActivity.class);
                ((Activity) mContext).finish();
            }
        });
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("7e4734b382736c1fae471df361003614", 5) != null) {
            ASMUtils.getInterface("7e4734b382736c1fae471df361003614", 5).accessFunc(5, new Object[0], this);
            return;
        }

    }

    @Override
    protected void initView() {
        if (ASMUtils.getInterface("7e4734b382736c1fae471df361003614", 4) != null) {
            ASMUtils.getInterface("7e4734b382736c1fae471df361003614", 4).accessFunc(4, new Object[0], this);
            return;
        }

    }

    @Override
    protected int initXML() {
        if (ASMUtils.getInterface("7e4734b382736c1fae471df361003614", 2) != null) {
            return (Integer) ASMUtils.getInterface("7e4734b382736c1fae471df361003614", 2)
                    .accessFunc(2, new Object[0], this);
        }
        // This layout must contain btn_sign_in and btn_search for the bound fields.
        return R.layout.fragment_membership_feature;
    }
}
