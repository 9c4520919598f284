/*
 * Shows a pass's back fields as a vertical list. init sets the layout, title and status bar
 * colour, then reads the details model from the launching intent. initView looks up the refresh
 * layout, status view and recycler. initData styles the refresh layout, then shows either an empty
 * state or the list. setData needs both the model from init and the views from initView, so it
 * only works after those two have run. The status view switches between loading, empty, error and
 * content states, each filling the full screen.
 */
package com.eltatro.common.business.pkpass;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.ctrip.apm.uiwatch.UiWatchHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.model.pkpass.TPLocalPkPassDetailsModel;
import com.eltatro.base.model.pkpass.TPPkPassModel;
import com.eltatro.base.util.MultipleStatusUtil;
import com.eltatro.base.util.util.StringUtils;
import com.eltatro.base.util.util.TraceLogger;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

import com.eltatro.base.helper.MaterialRefreshHelper;

import accessibility.AccessibilityContextHelper;

import app.localization.StringResources;

/**
 * ARouter opens this screen by this path string.
 */
@Route(path = "/common/TPPkPassDetailsActivity")
public class TPPkPassDetailsActivity extends BaseActivity  {
    public static ChangeQuickRedirect changeQuickRedirect;

    private SmartRefreshLayout mSmartRefreshLayout;
    private MultipleStatusView mMultipleStatusView;
    private RecyclerView mRecyclerView;
    /**
     * This stays null until init reads it from the intent extras.
     */
    private TPLocalPkPassDetailsModel localPkPassDetailsModel; //数据

    private void getExtras() {
        AppMethodBeat.i(9122);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30185, new Class[0]).isSupported) {
            AppMethodBeat.o(9122);
            return;
        }

        // The key must match the one the launching code used. The model arrives as a Serializable
        // extra.
        localPkPassDetailsModel = (TPLocalPkPassDetailsModel) getIntent().getExtras().getSerializable("localPkPassDetailsModel");
        AppMethodBeat.o(9122);
    }

    @Override
    public void init() {
        AppMethodBeat.i(9121);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30184, new Class[0]).isSupported) {
            AppMethodBeat.o(9121);
            return;
        }

        // The layout must contain the view ids that initView looks up later.
        setContentView(R.layout.activity_pkpass_details);
        setTitle(StringResources.getString(R.string.key_train_app_com_Eticket));
        TraceLogger.logPage("TPPkPassDetailsActivity");
        //侵入式状态栏
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));

        getExtras();
        AppMethodBeat.o(9121);
    }

    @Override
    public void initView() {
        AppMethodBeat.i(9123);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30186, new Class[0]).isSupported) {
            AppMethodBeat.o(9123);
            return;
        }

        mSmartRefreshLayout = findViewById(R.id.m_SmartRefreshLayout);
        mMultipleStatusView = findViewById(R.id.m_multiple_status_view);
        mRecyclerView = findViewById(R.id.recycler_view);
        AppMethodBeat.o(9123);
    }

    @Override
    public void initData() {
        AppMethodBeat.i(9124);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30187, new Class[0]).isSupported) {
            AppMethodBeat.o(9124);
            return;
        }

        setRefresh();
        setData();
        AppMethodBeat.o(9124);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    private void setData() {
        AppMethodBeat.i(9125);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30188, new Class[0]).isSupported) {
            AppMethodBeat.o(9125);
            return;
        }

        // A missing model or an empty back-field list shows the common empty message, and no
        // adapter is built.
        if (localPkPassDetailsModel == null || StringUtils.isEmptyList(localPkPassDetailsModel.getBackFields())) {
            onPageLoadEmpty(StringResources.getString(R.string.key_train_empty_common));
            AppMethodBeat.o(9125);
            return;
        }

        // Content is shown first, and the list is filled right after.
        onPageLoadSuccess();
        setRecyclerView(localPkPassDetailsModel.getBackFields());
        AppMethodBeat.o(9125);
    }

    private void setRecyclerView(List<TPPkPassModel.BoardingPassBean.BackFieldsBean> mList) {
        AppMethodBeat.i(9126);
        if (PatchProxy.proxy(new Object[]{mList}, this, changeQuickRedirect, false, 30189, new Class[]{List.class}).isSupported) {
            AppMethodBeat.o(9126);
            return;
        }

        // Each call creates a new layout manager and adapter, and the adapter is given the model's
        // list directly.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        TPPkPassDetailsAdapter mAdapter = new TPPkPassDetailsAdapter(R.layout.item_pkpass_details, mList);
        // Rows animate the first time they come into view.
        mAdapter.openLoadAnimation();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        AppMethodBeat.o(9126);
    }

    /**
     * 下拉刷新
     */
    private void setRefresh() {
        AppMethodBeat.i(9127);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30190, new Class[0]).isSupported) {
            AppMethodBeat.o(9127);
            return;
        }

        // This only applies the shared refresh styling. This class attaches no refresh handler.
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
        AppMethodBeat.o(9127);
    }

    public void onPageLoading(String message) {
        AppMethodBeat.i(9128);
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 30191, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(9128);
            return;
        }

        // The message is shown under the loading indicator in a full-screen layout.
        View loadingView = MultipleStatusUtil.createLoadingView(message);
        mMultipleStatusView.showLoading(loadingView, MultipleStatusUtil.createFullScreenLayoutParams());
        AppMethodBeat.o(9128);
    }

    public void onPageLoadEmpty(String message) {
        AppMethodBeat.i(9130);
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 30193, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(9130);
            return;
        }

        // The empty and error states use the same icon and differ only in which status view method
        // shows them.
        LinearLayout emptyView = MultipleStatusUtil.createEmptyView(R.drawable.icon_empty, message);
        mMultipleStatusView.showEmpty(emptyView, MultipleStatusUtil.createFullScreenLayoutParams());
        AppMethodBeat.o(9130);
    }

    public void onPageLoadError(String message) {
        AppMethodBeat.i(9131);
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 30194, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(9131);
            return;
        }

        LinearLayout errorView = MultipleStatusUtil.createErrorView(R.drawable.icon_empty, message);
        mMultipleStatusView.showError(errorView, MultipleStatusUtil.createFullScreenLayoutParams());
        AppMethodBeat.o(9131);
    }

    public void onPageLoadSuccess() {
        AppMethodBeat.i(9129);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30192, new Class[0]).isSupported) {
            AppMethodBeat.o(9129);
            return;
        }

        mMultipleStatusView.showContent();
        AppMethodBeat.o(9129);
    }

    @Override
    public Context createAccessibleContextWithBase(Context context) {
        // The accessible context is built by a shared helper from this activity and the base
        // context.
        return AccessibilityContextHelper.createAccessibleContextWithBase(this, context);
    }

    @Override
    public boolean isDeepLinkMiddlePage() {
        // Both UI-watch answers come from a helper that inspects this activity.
        return UiWatchHelper.isDeepLinkMiddlePage(this);
    }

    @Override
    public String uiWatchPageType() {
        return UiWatchHelper.uiWatchPageType(this);
    }
}
