/*
 * Shows a vertical list of ticket restrictions passed in by the starting page, or an empty-state
 * view when there are none. The BaseActivity hooks do the work: initViews sets the layout, title,
 * page tracking and status bar colour, then getExtras fills localTicketRestrictionModel from the
 * intent. initEvents sets up the refresh layout and calls setData, which reads that model, so
 * getExtras has to run first. The PageStatusListener methods switch mMultipleStatusView between
 * its loading, content, empty and error views.
 */
package com.eltatro.eu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.adapter.TPEUTicketRestrictionAdapter;
import com.eltatro.eu.model.local.TPEULocalTicketRestrictionModel;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Other pages reach this activity through ARouter by this path, and they must put the model in the
 * extras under "localTicketRestrictionModel".
 */
@Route(path = "/app/eu/TPEUTicketRestrictionActivity")
public class TPEUTicketRestrictionActivity extends BaseActivity implements PageStatusListener {
    /**
     * Stays null until getExtras runs; setData and setRecyclerView both call methods on it.
     */
    private TPEULocalTicketRestrictionModel localTicketRestrictionModel;

    /**
     * The three view fields are assigned by TPEUTicketRestrictionActivity_ViewBinding and set back
     * to null by its unbind.
     */
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    protected void initViews() {
        // If ASMUtils returns an interface for this class key and index 1, the call goes to its
        // accessFunc with this activity, and the body below is skipped. Every method in this class
        // does the same with its own index.
        if (ASMUtils.getInterface("f3e313a7b3f5fd02257ac4c93827c124",1)!=null){
            ASMUtils.getInterface("f3e313a7b3f5fd02257ac4c93827c124",1).accessFunc(1,new Object[0],this);
            return;
        }
        setContentView(R.layout.eu_activity_ticket_restriction);
        setTitle(TPI18nUtil.getString(R.string.key_train_tp_eu_ticket_restriction_activity_title));
        // Records this page name through ServiceInfoUtil.
        ServiceInfoUtil.pushPageInfo("TPEUTicketRestrictionActivity");

        StatusBarUtils.setColor(this,getResources().getColor(R.color.color_statusbar));

        // Runs last in initViews, so the model is in place before setData reads it in initEvents.
        getExtras();
    }

    private void getExtras() {
        if (ASMUtils.getInterface("f3e313a7b3f5fd02257ac4c93827c124",2)!=null){
            ASMUtils.getInterface("f3e313a7b3f5fd02257ac4c93827c124",2).accessFunc(2,new Object[0],this);
            return;
        }

        // The intent must carry extras: getExtras() returns null when there are none, and the cast
        // expects a TPEULocalTicketRestrictionModel under the key.
        Bundle bundle = getIntent().getExtras();
        localTicketRestrictionModel = (TPEULocalTicketRestrictionModel) bundle.getSerializable("localTicketRestrictionModel");
    }

    /**
     * Apart from the dispatch check, initListeners and initData have nothing to do here.
     */
    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("f3e313a7b3f5fd02257ac4c93827c124",3)!=null){
            ASMUtils.getInterface("f3e313a7b3f5fd02257ac4c93827c124",3).accessFunc(3,new Object[0],this);
            return;
        }

    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("f3e313a7b3f5fd02257ac4c93827c124",4)!=null){
            ASMUtils.getInterface("f3e313a7b3f5fd02257ac4c93827c124",4).accessFunc(4,new Object[0],this);
            return;
        }

    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("f3e313a7b3f5fd02257ac4c93827c124",5)!=null){
            ASMUtils.getInterface("f3e313a7b3f5fd02257ac4c93827c124",5).accessFunc(5,new Object[0],this);
            return;
        }

        // The refresh layout is configured before setData picks between the content view and the
        // empty view.
        setRefresh();
        setData();
    }

    @Override
    public void onClick(View view) {
        if (ASMUtils.getInterface("f3e313a7b3f5fd02257ac4c93827c124",6)!=null){
            ASMUtils.getInterface("f3e313a7b3f5fd02257ac4c93827c124",6).accessFunc(6,new Object[]{view},this);
            return;
        }

    }

    /**
     * The id list is empty, so ButterKnife wires no view to this handler, and the binding class
     * sets up no clicks. case 0 only matches a view whose id is 0.
     */
    @OnClick({})
    public void onViewClicked(android.view.View view) {
        if (ASMUtils.getInterface("f3e313a7b3f5fd02257ac4c93827c124",7)!=null){
            ASMUtils.getInterface("f3e313a7b3f5fd02257ac4c93827c124",7).accessFunc(7,new Object[]{view},this);
            return;
        }

        switch (view.getId()) {
            case 0:
                //click event tracking
                ServiceInfoUtil.pushActionControl("TPEUTicketRestrictionActivity", "0");
                break;
            default:
                break;
        }
    }

    private void setRefresh() {
        if (ASMUtils.getInterface("f3e313a7b3f5fd02257ac4c93827c124",8)!=null){
            ASMUtils.getInterface("f3e313a7b3f5fd02257ac4c93827c124",8).accessFunc(8,new Object[0],this);
            return;
        }

        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    private void setData() {
        if (ASMUtils.getInterface("f3e313a7b3f5fd02257ac4c93827c124",9)!=null){
            ASMUtils.getInterface("f3e313a7b3f5fd02257ac4c93827c124",9).accessFunc(9,new Object[0],this);
            return;
        }

        // When the list is non-empty, the content view is shown and the list is built. Otherwise
        // the empty view shows the common empty text.
        if (!CommonUtils.isEmptyOrNull(localTicketRestrictionModel.getTicketRestrictions())) {
            onPageLoadSuccess();
            setRecyclerView();
        } else {
            onPageLoadEmpty(TPI18nUtil.getString(R.string.key_train_empty_common));
        }
    }

    private void setRecyclerView() {
        if (ASMUtils.getInterface("f3e313a7b3f5fd02257ac4c93827c124",10)!=null){
            ASMUtils.getInterface("f3e313a7b3f5fd02257ac4c93827c124",10).accessFunc(10,new Object[0],this);
            return;
        }

        // The adapter gets the model's own list and uses the eu_item_ticket_restriction row
        // layout.
        TPEUTicketRestrictionAdapter adapter = new TPEUTicketRestrictionAdapter(R.layout.eu_item_ticket_restriction,
                localTicketRestrictionModel.getTicketRestrictions());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The list stays unable to take focus in touch mode.
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.setAdapter(adapter);
    }


    @Override
    public void onPageLoading(String tip) {
        if (ASMUtils.getInterface("f3e313a7b3f5fd02257ac4c93827c124",11)!=null){
            ASMUtils.getInterface("f3e313a7b3f5fd02257ac4c93827c124",11).accessFunc(11,new Object[]{tip},this);
            return;
        }

        // Builds a loading view that carries the tip text and shows it with the shared layout
        // params. Nothing in this class calls it.
        View loadingView = MultipleStatusViewUtils.createCustomLoadingView(tip);
        mMultipleStatusView.showLoading(loadingView, MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onPageLoadSuccess() {
        if (ASMUtils.getInterface("f3e313a7b3f5fd02257ac4c93827c124",12)!=null){
            ASMUtils.getInterface("f3e313a7b3f5fd02257ac4c93827c124",12).accessFunc(12,new Object[0],this);
            return;
        }

        mMultipleStatusView.showContent();
    }

    @Override
    public void onPageLoadEmpty(String tip) {
        if (ASMUtils.getInterface("f3e313a7b3f5fd02257ac4c93827c124",13)!=null){
            ASMUtils.getInterface("f3e313a7b3f5fd02257ac4c93827c124",13).accessFunc(13,new Object[]{tip},this);
            return;
        }

        // The empty view and the error view below both use the icon_empty drawable with the given
        // tip.
        LinearLayout view = MultipleStatusViewUtils.createCustomEmptyView(R.drawable.icon_empty, tip);
        mMultipleStatusView.showEmpty(view, MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onPageLoadError(String tip) {
        if (ASMUtils.getInterface("f3e313a7b3f5fd02257ac4c93827c124",14)!=null){
            ASMUtils.getInterface("f3e313a7b3f5fd02257ac4c93827c124",14).accessFunc(14,new Object[]{tip},this);
            return;
        }

        LinearLayout errorView = MultipleStatusViewUtils.createCustomErrorView(R.drawable.icon_empty, tip);
        mMultipleStatusView.showError(errorView, MultipleStatusViewUtils.getLayoutParams());
    }
}
