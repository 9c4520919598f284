/*
 * Demo screen that puts a horizontal list of five default store products inside a
 * HorizontalRefreshLayout that has a store-styled header. While the user drags, the header
 * listener writes the drag ratio to the log. Pulling past the right edge ends the refresh at once
 * and opens a confirmation dialog. As on the countdown screen, pull-to-refresh is set on the
 * SmartRefreshLayout and the status view is switched to content before the list is built. The
 * PageStatusListener callbacks drive that status view.
 */
package com.eltatro.did.test;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.eltatro.train.R;
import com.eltatro.train.adapter.TPIndexPalStoreAdapter;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.model.business.TPPalStoreProductModel;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.base.view.horizontalrefreshlayout.HorizontalRefreshLayout;
import com.eltatro.base.view.horizontalrefreshlayout.RefreshCallBack;
import com.eltatro.base.view.horizontalrefreshlayout.palstore.HorizontalRefreshListener;
import com.eltatro.base.view.horizontalrefreshlayout.palstore.TPPalStoreHorizontalRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TestHorizontalRefreshActivity extends BaseActivity implements PageStatusListener {

    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.horizontal_refresh_layout)
    HorizontalRefreshLayout horizontalRefreshLayout;


    @Override
    protected void initViews() {
        setContentView(R.layout.activity_test_horizontal_refresh);
        setTitle("HorizontalRefreshLayout");
        ServiceInfoUtil.pushPageInfo("TestHorizontalRefreshActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {
        setRefresh();
        onPageLoadSuccess();
        setRecyclerView();
    }

    private void setRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Horizontal orientation lays items left to right, which matches the left and right edges
        // the surrounding refresh layout pulls from.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);


        // Five models from the no-argument constructor fill the list; their contents are whatever
        // that constructor leaves.
        List<TPPalStoreProductModel> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add(new TPPalStoreProductModel());
        }
        TPIndexPalStoreAdapter adapter = new TPIndexPalStoreAdapter(R.layout.item_index_palstore, list);
        // Stable ids are enabled before setAdapter, because RecyclerView rejects that change once
        // the adapter has registered observers.
        adapter.setHasStableIds(true);
        adapter.openLoadAnimation();
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        // The header is built with this activity as its context and given its listener before
        // being passed to the layout.
        TPPalStoreHorizontalRefreshHeader refreshHeader = new TPPalStoreHorizontalRefreshHeader(this);

        refreshHeader.setHorizontalRefreshListener(new HorizontalRefreshListener() {
            @Override
            public void onDragging(float ratio, float dy, View view) {
                // The ratio is concatenated with an empty string so it can be logged as text under
                // a fixed tag.
                Log.d("dx====================", ratio + "");
            }

            @Override
            public void onReadyToRelease(View view) {

            }
        });
        horizontalRefreshLayout.setRefreshHeader(refreshHeader, 1);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        // Left-edge refreshing does nothing here; only the right edge leads to the next-page
        // prompt.
        horizontalRefreshLayout.setRefreshCallback(new RefreshCallBack() {
            @Override
            public void onLeftRefreshing() {
            }

            @Override
            public void onRightRefreshing() {
                // The refresh is completed before the dialog opens, so the right header does not
                // stay in its refreshing state behind it.
                horizontalRefreshLayout.onRefreshComplete();
                showEnsureDialog("进入下一页");
            }
        });
    }

    @OnClick({
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 0:
                ServiceInfoUtil.pushActionControl("TemplateActivity", "0");
                break;
        }
    }

    private void setRefresh() {
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    @Override
    public void onPageLoading(String loadingText) {
        MultipleStatusViewUtils.showLoading(mMultipleStatusView, loadingText);
    }

    @Override
    public void onPageLoadSuccess() {
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String emptyText) {
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, emptyText);
    }

    @Override
    public void onPageLoadError(String errorText) {
        // Once the activity is finishing, the error state is not pushed into a view that is going
        // away.
        if(isFinishing()){
            return;
        }
        MultipleStatusViewUtils.showError(mMultipleStatusView, errorText);
    }

    @Override
    public void onClick(View v) {

    }
}
