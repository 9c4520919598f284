/*
 * Shows a read-only list, or an empty state, from a model passed in the intent. initViews sets the
 * layout and title, logs the page, colours the status bar and calls getExtras to store the model.
 * initEvents applies the shared refresh style and calls setData, which asks createAdapter for an
 * adapter. A non-null adapter shows the content state and fills a vertical list, and null shows
 * the empty view with the common empty text. createAdapter reads the model that getExtras stored,
 * so a subclass that overrides one of them must override the other to match.
 */
package com.eltatro.bus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.eltatro.bus.adapter.TPBUSTicketRestrictionAdapter;
import com.eltatro.bus.model.local.TPBUSLocalTicketRestrictionModel;
import com.eltatro.bus.router.TPBUSRouterHelper;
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
 * Coach ticket restrictions: shows the key/value rows passed in by TPBUSSelectTicketAdapter under
 * TPBUSRouterHelper.BUNDLE_NAME_BUS_TICKET_RESTRICTION. It makes no request of its own.
 * TPBUSSelectTicketActivity shows its fare list on this page through getPageTitle, getExtras and
 * createAdapter.
 */
@Route(path = TPBUSRouterHelper.ACTIVITY_APP_BUS_TICKET_RESTRICTION)
public class TPBUSTicketRestrictionActivity extends BaseActivity implements PageStatusListener {

    /**
     * Set by getExtras; it stays null when the intent has no extras or no entry under the key, and
     * createAdapter then returns null.
     */
    private TPBUSLocalTicketRestrictionModel localTicketRestrictionModel;

    /**
     * ButterKnife injects these three views by id, and the methods below use them without null
     * checks.
     */
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    protected void initViews() {
        setContentView(R.layout.bus_activity_ticket_restriction);
        // Calls the overridable getPageTitle, so a subclass's title is used here.
        setTitle(getPageTitle());
        ServiceInfoUtil.pushPageInfo(getClass().getSimpleName());
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        // A subclass override reads its own extras key here, so its createAdapter finds its model
        // later.
        getExtras();
    }

    protected String getPageTitle() {
        return TPI18nUtil.getString(R.string.key_train_ticket_restrictions);
    }

    /**
     * The entry is cast to the model type, so a different Serializable stored under this key
     * throws ClassCastException, while a missing one leaves the field null.
     */
    protected void getExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            localTicketRestrictionModel = (TPBUSLocalTicketRestrictionModel) bundle.getSerializable(TPBUSRouterHelper.BUNDLE_NAME_BUS_TICKET_RESTRICTION);
        }
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvents() {
        // Applies only the shared styling; no refresh listener is set in this class.
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
        setData();
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Picks the page state from createAdapter's result: the content state with the list filled, or
     * the empty view.
     */
    private void setData() {
        BaseQuickAdapter adapter = createAdapter();
        if (adapter != null) {
            // The content state is shown before the adapter is attached.
            onPageLoadSuccess();
            setRecyclerView(adapter);
        } else {
            onPageLoadEmpty(TPI18nUtil.getString(R.string.key_train_empty_common));
        }
    }

    /** The list's adapter, or null (the shared empty view) when there is nothing to show. */
    protected BaseQuickAdapter createAdapter() {
        // A missing model or an empty list shows the shared empty view.
        if (localTicketRestrictionModel == null || CommonUtils.isEmptyOrNull(localTicketRestrictionModel.getTicketRestrictions())) {
            // setData treats null as the signal for the empty state.
            return null;
        }
        return new TPBUSTicketRestrictionAdapter(R.layout.bus_item_ticket_restriction,
                localTicketRestrictionModel.getTicketRestrictions());
    }

    private void setRecyclerView(BaseQuickAdapter adapter) {
        // A new vertical manager is made each call; mContext comes from BaseActivity.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Stops the list from taking focus in touch mode.
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Each status method swaps the MultipleStatusView to a custom view built by
     * MultipleStatusViewUtils, using its shared layout params.
     */
    @Override
    public void onPageLoading(String tip) {
        View loadingView = MultipleStatusViewUtils.createCustomLoadingView(tip);
        mMultipleStatusView.showLoading(loadingView, MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onPageLoadSuccess() {
        mMultipleStatusView.showContent();
    }

    @Override
    public void onPageLoadEmpty(String tip) {
        // The empty and error views both use icon_empty; only the tip text tells them apart.
        LinearLayout view = MultipleStatusViewUtils.createCustomEmptyView(R.drawable.icon_empty, tip);
        mMultipleStatusView.showEmpty(view, MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onPageLoadError(String tip) {
        LinearLayout errorView = MultipleStatusViewUtils.createCustomErrorView(R.drawable.icon_empty, tip);
        mMultipleStatusView.showError(errorView, MultipleStatusViewUtils.getLayoutParams());
    }
}
