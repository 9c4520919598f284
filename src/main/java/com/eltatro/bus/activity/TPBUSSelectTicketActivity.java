package com.eltatro.bus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.eltatro.bus.adapter.TPBUSSelectTicketAdapter;
import com.eltatro.bus.model.common.TPBUSTicketModel;
import com.eltatro.bus.model.local.TPBUSLocalSelectTicketModel;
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

import java.util.List;

/**
 * Coach fare picker, opened by TPBUSBookActivity with request code 200. It lists the tickets of
 * the local select-ticket model (the current fare flagged selected) and hands the tapped fare back
 * under "selectTicketModel" with RESULT_OK.
 */
@Route(path = TPBUSRouterHelper.ACTIVITY_APP_BUS_SELECT_TICKET)
public class TPBUSSelectTicketActivity extends BaseActivity implements PageStatusListener {

    private TPBUSLocalSelectTicketModel localSelectTicketModel;

    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    protected void initViews() {
        setContentView(R.layout.bus_activity_select_ticket);
        setTitle(TPI18nUtil.getString(R.string.key_train_eu_ticket_type));
        ServiceInfoUtil.pushPageInfo("TPBUSSelectTicketActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        getExtras();
    }

    private void getExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            localSelectTicketModel = (TPBUSLocalSelectTicketModel) bundle.getSerializable(TPBUSRouterHelper.BUNDLE_NAME_BUS_SELECT_TICKET);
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
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
        setData();
    }

    @Override
    public void onClick(View view) {
    }

    private void setData() {
        if (localSelectTicketModel != null && !CommonUtils.isEmptyOrNull(localSelectTicketModel.getTickets())) {
            onPageLoadSuccess();
            setRecyclerView(localSelectTicketModel.getTickets());
        } else {
            onPageLoadEmpty(TPI18nUtil.getString(R.string.key_train_empty_common));
        }
    }

    private void setRecyclerView(final List<TPBUSTicketModel> tickets) {
        TPBUSSelectTicketAdapter adapter = new TPBUSSelectTicketAdapter(R.layout.bus_item_select_ticket, tickets);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ServiceInfoUtil.pushActionControl("TPBUSSelectTicketActivity", "OnItemClick", tickets.get(position).getTicketName());
                onSelectTicket(tickets.get(position));
            }
        });
    }

    /**
     * Hands the chosen fare back under "selectTicketModel" with RESULT_OK and closes the page.
     */
    public void onSelectTicket(TPBUSTicketModel ticketModel) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectTicketModel", ticketModel);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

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
        LinearLayout view = MultipleStatusViewUtils.createCustomEmptyView(R.drawable.icon_empty, tip);
        mMultipleStatusView.showEmpty(view, MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onPageLoadError(String tip) {
        LinearLayout errorView = MultipleStatusViewUtils.createCustomErrorView(R.drawable.icon_empty, tip);
        mMultipleStatusView.showError(errorView, MultipleStatusViewUtils.getLayoutParams());
    }
}
