/*
 * Activity that shows a live-time view filled from a bundled JSON asset, inside a refresh layout
 * and a multi-state status container. initViews sets the layout, the title "Template", the page
 * report and the status bar colour. initEvents applies the refresh style, shows the content state
 * and then calls setData. setData reads callingpoints.json from assets, parses it into a list of
 * CallingPoinModel with Gson, and passes it to the live-time view, flagged as a live tracker for a
 * train. Every method first checks ASMUtils for an interface under this class's key and the
 * method's own index, and delegates to it when one exists.
 */
package com.eltatro.did.test;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.model.business.CallingPoinModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.view.uiview.TPLiveTimeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class TestLiveTimeActivity extends BaseActivity implements PageStatusListener {

    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.tpLiveTimeView)
    TPLiveTimeView tpLiveTimeView;

    @Override
    protected void initViews() {
        if (ASMUtils.getInterface("617b3ea334ffa72bbf01e2fb5494e3a6", 1) != null) {
            ASMUtils.getInterface("617b3ea334ffa72bbf01e2fb5494e3a6", 1).accessFunc(1, new Object[0], this);
            return;
        }

        setContentView(R.layout.activity_test_livetimeview);
        setTitle("Template");

        // The page is reported as "TemplateActivity", the same name onViewClicked uses for its
        // action report, not this class's name.
        ServiceInfoUtil.pushPageInfo("TemplateActivity");

        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("617b3ea334ffa72bbf01e2fb5494e3a6", 2) != null) {
            ASMUtils.getInterface("617b3ea334ffa72bbf01e2fb5494e3a6", 2).accessFunc(2, new Object[0], this);
            return;
        }

    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("617b3ea334ffa72bbf01e2fb5494e3a6", 3) != null) {
            ASMUtils.getInterface("617b3ea334ffa72bbf01e2fb5494e3a6", 3).accessFunc(3, new Object[0], this);
            return;
        }

    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("617b3ea334ffa72bbf01e2fb5494e3a6", 4) != null) {
            ASMUtils.getInterface("617b3ea334ffa72bbf01e2fb5494e3a6", 4).accessFunc(4, new Object[0], this);
            return;
        }

        // setRefresh and setData both use bound views, so initEvents must run after the layout is
        // set and bound.
        setRefresh();
        onPageLoadSuccess();

        // Data is loaded after the content state is already showing, so the list fills a visible
        // view.
        setData();
    }

    private void setData() {
        if (ASMUtils.getInterface("617b3ea334ffa72bbf01e2fb5494e3a6", 5) != null) {
            ASMUtils.getInterface("617b3ea334ffa72bbf01e2fb5494e3a6", 5).accessFunc(5, new Object[0], this);
            return;
        }

        // Reads the whole asset file into one string, which is then parsed as a JSON array.
        String result = CommonUtils.readAssetsTxt(this, "callingpoints.json");
        // The anonymous TypeToken subclass keeps the generic type List<CallingPoinModel>, so Gson
        // builds CallingPoinModel elements instead of generic maps.
        List<CallingPoinModel> callingPoints = new Gson().fromJson(result, new TypeToken
                <List<CallingPoinModel>>() {
        }.getType());
        // The parsed list and the two flags are set through chained calls on the live-time view.
        tpLiveTimeView.setLiveModels(callingPoints).setIsLiveTracker(true).setIsTrain(true);
    }

    @OnClick({})
    public void onViewClicked(View view) {
        if (ASMUtils.getInterface("617b3ea334ffa72bbf01e2fb5494e3a6", 7) != null) {
            ASMUtils.getInterface("617b3ea334ffa72bbf01e2fb5494e3a6", 7).accessFunc(7, new Object[]{view}, this);
            return;
        }

        switch(view.getId()) {
            case 0 :
                ServiceInfoUtil.pushActionControl("TemplateActivity", "0");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // onClick uses index 6 and onViewClicked uses index 7. Indexes belong to each method and
        // do not follow the order of declaration.
        if (ASMUtils.getInterface("617b3ea334ffa72bbf01e2fb5494e3a6", 6) != null) {
            ASMUtils.getInterface("617b3ea334ffa72bbf01e2fb5494e3a6", 6).accessFunc(6, new Object[]{v}, this);
            return;
        }
    }

    //-------------------------刷新样式------------------------------
    private void setRefresh() {
        if (ASMUtils.getInterface("617b3ea334ffa72bbf01e2fb5494e3a6", 8) != null) {
            ASMUtils.getInterface("617b3ea334ffa72bbf01e2fb5494e3a6", 8).accessFunc(8, new Object[0], this);
            return;
        }

        // Applies the shared material refresh style to the bound refresh layout.
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    @Override
    public void onPageLoading(String msg) {
        if (ASMUtils.getInterface("617b3ea334ffa72bbf01e2fb5494e3a6", 9) != null) {
            ASMUtils.getInterface("617b3ea334ffa72bbf01e2fb5494e3a6", 9).accessFunc(9, new Object[]{msg}, this);
            return;
        }

        MultipleStatusViewUtils.showLoading(mMultipleStatusView, msg);
    }

    @Override
    public void onPageLoadSuccess() {
        if (ASMUtils.getInterface("617b3ea334ffa72bbf01e2fb5494e3a6", 10) != null) {
            ASMUtils.getInterface("617b3ea334ffa72bbf01e2fb5494e3a6", 10).accessFunc(10, new Object[0], this);
            return;
        }

        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String msg) {
        if (ASMUtils.getInterface("617b3ea334ffa72bbf01e2fb5494e3a6", 11) != null) {
            ASMUtils.getInterface("617b3ea334ffa72bbf01e2fb5494e3a6", 11).accessFunc(11, new Object[]{msg}, this);
            return;
        }

        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, msg);
    }

    @Override
    public void onPageLoadError(String msg) {
        if (ASMUtils.getInterface("617b3ea334ffa72bbf01e2fb5494e3a6", 12) != null) {
            ASMUtils.getInterface("617b3ea334ffa72bbf01e2fb5494e3a6", 12).accessFunc(12, new Object[]{msg}, this);
            return;
        }

        // A finishing activity ignores errors and leaves its status container as it is.
        if (isFinishing()) return;
        MultipleStatusViewUtils.showError(mMultipleStatusView, msg);
    }
}
