/*
 * Hosts a TPFeaturePageView for one TPLocalFeatureModel, which reaches the fragment through its
 * argument bundle. newInstance stores the model under a fixed key, init reads it back and pushes
 * its tag as page info, initView finds the page view, and initData hands the model to the view and
 * builds it. initData needs both init and initView to have run first, as it uses the model and the
 * view they set. Visibility hints switch the page view's animation on and off.
 */
package com.eltatro.common.business.home.fragment;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.base.model.local.TPLocalFeatureModel;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.common.business.home.view.TPFeaturePageView;

public class FeatureTemplateFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TPFeaturePageView featurePageView;
    private TPLocalFeatureModel localFeatureModel;
    /**
     * Key shared by newInstance and init for the model in the arguments.
     */
    private static final String BUNDLE_NAME_LOCAL_FEATURE_MODEL = "localFeatureModel";

    public static FeatureTemplateFragment newInstance(TPLocalFeatureModel localModuleEntity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{localModuleEntity}, null, changeQuickRedirect, true, 12678, new Class[]{TPLocalFeatureModel.class}, FeatureTemplateFragment.class);
        if (result.isSupported) {
            return (FeatureTemplateFragment) result.result;
        }
        FeatureTemplateFragment fragment = new FeatureTemplateFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_NAME_LOCAL_FEATURE_MODEL, localModuleEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12679, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Arguments exist only when the fragment was made with newInstance; otherwise this
        // dereferences null.
        localFeatureModel = (TPLocalFeatureModel) getArguments().getSerializable(BUNDLE_NAME_LOCAL_FEATURE_MODEL);
        ServiceInfoUtil.pushPageInfo(localFeatureModel.getTag());
    }

    @Override
    public int initXML() {
        return R.layout.frag_feature_template;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12680, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        featurePageView = mView.findViewById(R.id.frag_feature_template_featurePageView);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12682, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        featurePageView.setParams(localFeatureModel).build();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The boolean is passed to the patch proxy boxed as a Byte of 1 or 0.
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12681, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // This hint can arrive before initView, so the view is checked for null and no animation
        // is set in that case.
        super.setUserVisibleHint(isVisibleToUser);
        // set feature page view animation
        if (null != featurePageView)
            featurePageView.setAnimation(isVisibleToUser);
    }
}
