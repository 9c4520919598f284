/*
 * A screen that pairs a pull-to-refresh layout with a multi-state status view and switches that
 * view between loading, content, empty and error through the PageStatusListener callbacks. Each
 * method first asks ASMUtils.getInterface for an object registered under this class's key and the
 * method's own index. If one is returned, the call goes to its accessFunc, with the arguments
 * packed into an Object array plus this instance, and the local body is skipped. Both view fields
 * are assigned by NewTemplateActivity_ViewBinding, so setRefresh and the status callbacks need
 * that binding to have run. As shown, initEvents ends by putting the page in its empty state.
 */
package com.eltatro.did.test;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewTemplateActivity extends BaseActivity implements PageStatusListener {
    /**
     * Filled by NewTemplateActivity_ViewBinding from R.id.m_SmartRefreshLayout and set back to
     * null by its unbind.
     */
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Every status callback below passes this field to MultipleStatusViewUtils. It is null before
     * binding and after unbind.
     */
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;

    @Override
    protected void initViews() {
        // Index 1 identifies initViews for the dispatcher. A non-null result replaces the layout,
        // title, page report and status bar colour steps entirely.
        if (ASMUtils.getInterface("59f1c23ad7e906453ae8bb648343827b", 1) != null) {
            ASMUtils.getInterface("59f1c23ad7e906453ae8bb648343827b", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setContentView(R.layout.aactivity_template_new);
        setTitle("Template");
        ServiceInfoUtil.pushPageInfo("TemplateActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("59f1c23ad7e906453ae8bb648343827b", 3) != null) {
            ASMUtils.getInterface("59f1c23ad7e906453ae8bb648343827b", 3).accessFunc(3, new Object[0], this);
            return;
        }
    }


    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("59f1c23ad7e906453ae8bb648343827b", 2) != null) {
            ASMUtils.getInterface("59f1c23ad7e906453ae8bb648343827b", 2).accessFunc(2, new Object[0], this);
            return;
        }
    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("59f1c23ad7e906453ae8bb648343827b", 4) != null) {
            ASMUtils.getInterface("59f1c23ad7e906453ae8bb648343827b", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // Refresh is configured before any state is shown, so the first visible state is the empty
        // view, using the shared localized text key_train_empty_common.
        setRefresh();
        onPageLoadEmpty(TPI18nUtil.getString(R.string.key_train_empty_common));
    }

    @OnClick({

    })
    public void onViewClicked(View view) {
        if (ASMUtils.getInterface("59f1c23ad7e906453ae8bb648343827b", 6) != null) {
            ASMUtils.getInterface("59f1c23ad7e906453ae8bb648343827b", 6).accessFunc(6, new Object[]{view}, this);
            return;
        }
        // Only id 0 is handled, reporting action "0" for TemplateActivity. Any other id matches no
        // case and does nothing.
        switch (view.getId()) {
            case 0: {
                ServiceInfoUtil.pushActionControl("TemplateActivity", "0");
            }
            break;
        }
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("59f1c23ad7e906453ae8bb648343827b", 5) != null) {
            ASMUtils.getInterface("59f1c23ad7e906453ae8bb648343827b", 5).accessFunc(5, new Object[]{v}, this);
            return;
        }
    }

    /**
     * Applies the shared material refresh setup to mSmartRefreshLayout, so the field must already
     * be bound when initEvents calls this.
     */
    private void setRefresh() {
        if (ASMUtils.getInterface("59f1c23ad7e906453ae8bb648343827b", 7) != null) {
            ASMUtils.getInterface("59f1c23ad7e906453ae8bb648343827b", 7).accessFunc(7, new Object[0], this);
            return;
        }
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }


    @Override
    public void onPageLoading(String msg) {
        if (ASMUtils.getInterface("59f1c23ad7e906453ae8bb648343827b", 8) != null) {
            ASMUtils.getInterface("59f1c23ad7e906453ae8bb648343827b", 8).accessFunc(8, new Object[]{msg}, this);
            return;
        }
        MultipleStatusViewUtils.showLoading(mMultipleStatusView, msg);
    }

    @Override
    public void onPageLoadSuccess() {
        if (ASMUtils.getInterface("59f1c23ad7e906453ae8bb648343827b", 9) != null) {
            ASMUtils.getInterface("59f1c23ad7e906453ae8bb648343827b", 9).accessFunc(9, new Object[0], this);
            return;
        }
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String empyTips) {
        if (ASMUtils.getInterface("59f1c23ad7e906453ae8bb648343827b", 10) != null) {
            ASMUtils.getInterface("59f1c23ad7e906453ae8bb648343827b", 10).accessFunc(10, new Object[]{empyTips}, this);
            return;
        }
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, empyTips);
    }

    @Override
    public void onPageLoadError(String errorTips) {
        if (ASMUtils.getInterface("59f1c23ad7e906453ae8bb648343827b", 11) != null) {
            ASMUtils.getInterface("59f1c23ad7e906453ae8bb648343827b", 11).accessFunc(11, new Object[]{errorTips}, this);
            return;
        }
        // Once the activity is finishing, the error view is left as it is, so a failure reported
        // while the page closes changes nothing on screen.
        if (isFinishing())
            return;
        MultipleStatusViewUtils.showError(mMultipleStatusView, errorTips);
    }
}
