/*
 * A fragment that supplies its layout id and reports its page name on init, leaving view, listener
 * and data setup empty. Every method, including the static newInstance, can be redirected through
 * ASMUtils.getInterface using this class's key and its own index.
 */
package com.eltatro.did.test;

import android.os.Bundle;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.train.utils.ServiceInfoUtil;

public class TemplateFragment extends BaseFragment {
    public static TemplateFragment newInstance(String argument) {
        // Being static, newInstance passes null in place of an instance to accessFunc and casts
        // the returned object to TemplateFragment.
        if(ASMUtils.getInterface("a1d0c451c9dea1b738ea40504d4c29cb", 1)!=null){return (TemplateFragment) ASMUtils.getInterface("a1d0c451c9dea1b738ea40504d4c29cb", 1).accessFunc(1, new Object[]{argument}, null);}
        TemplateFragment fragment = new TemplateFragment();

        Bundle bundle = new Bundle();
        // The argument is stored under the key "agrs1", and anything reading the fragment's
        // arguments must use that exact key.
        bundle.putString("agrs1", argument);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int initXML() {
        // The dispatcher's result is cast to Integer and unboxed to int, so a null result would
        // throw NullPointerException here.
        if(ASMUtils.getInterface("a1d0c451c9dea1b738ea40504d4c29cb", 2)!=null){return (Integer) ASMUtils.getInterface("a1d0c451c9dea1b738ea40504d4c29cb", 2).accessFunc(2, new Object[0], this);}
        return R.layout.aafragment_template;
    }

    @Override
    protected void init() {
        if(ASMUtils.getInterface("a1d0c451c9dea1b738ea40504d4c29cb", 3)!=null){ASMUtils.getInterface("a1d0c451c9dea1b738ea40504d4c29cb", 3).accessFunc(3, new Object[0], this);return;}
        ServiceInfoUtil.pushPageInfo("TemplateFragment");
    }

    @Override
    protected void initView() {
        if(ASMUtils.getInterface("a1d0c451c9dea1b738ea40504d4c29cb", 4)!=null){ASMUtils.getInterface("a1d0c451c9dea1b738ea40504d4c29cb", 4).accessFunc(4, new Object[0], this);return;}

    }

    @Override
    protected void initListener() {
        if(ASMUtils.getInterface("a1d0c451c9dea1b738ea40504d4c29cb", 5)!=null){ASMUtils.getInterface("a1d0c451c9dea1b738ea40504d4c29cb", 5).accessFunc(5, new Object[0], this);return;}
    }

    @Override
    protected void initData() {
        if(ASMUtils.getInterface("a1d0c451c9dea1b738ea40504d4c29cb", 6)!=null){ASMUtils.getInterface("a1d0c451c9dea1b738ea40504d4c29cb", 6).accessFunc(6, new Object[0], this);return;}

    }


}
