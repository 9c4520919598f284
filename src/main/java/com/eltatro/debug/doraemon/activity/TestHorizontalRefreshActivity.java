/*
 * Builds a debug screen that shows five placeholder product cards in a horizontal list, wrapped by
 * a HorizontalRefreshLayout whose header is a damping view. initView looks up the four views, and
 * initData then styles the pull-down layout, switches the status view to content and builds the
 * list, so the view fields must be set before initData runs. Pulling the list past its end fires
 * onNextPage, which ends the refresh and shows a confirmation dialog. The onPage helpers switch
 * the MultipleStatusView between its loading, content, empty and error states.
 */
package com.eltatro.debug.doraemon.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import refresh.RefreshCallback;
import app.damp.DampListener;
import app.damp.MoreDampView;

import com.classic.common.MultipleStatusView;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.model.business.TPPalStoreProductModel;
import com.eltatro.base.util.MultipleStatusUtil;
import com.eltatro.base.view.horizontalrefreshlayout.HorizontalRefreshLayout;
import com.eltatro.debug.doraemon.adapter.TPIndexPalStoreAdapter;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.bridge.RefreshStyles;

import java.util.ArrayList;
import java.util.List;

import app.util2.UbtTracker;
import app.util2.WindowStyleUtil;

public class TestHorizontalRefreshActivity extends BaseActivity {
    private SmartRefreshLayout mSmartRefreshLayout;
    private MultipleStatusView mMultipleStatusView;
    /**
     * Takes the horizontal pull around the list; its header and callback are set in
     * setRecyclerView.
     */
    private HorizontalRefreshLayout horizontalRefreshLayout;

    private RecyclerView recyclerView;


    @Override
    public void init() {
        setContentView(R.layout.activity_test_horizontal_refresh);
        setTitle("HorizontalRefreshLayout");
        UbtTracker.trackNoop("TemplateActivity");

        WindowStyleUtil.setStatusBarColor(this,getResources().getColor(R.color.color_statusbar));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.m_SmartRefreshLayout);
        mMultipleStatusView = (MultipleStatusView) findViewById(R.id.m_multiple_status_view);
        horizontalRefreshLayout = (HorizontalRefreshLayout) findViewById(R.id.horizontal_refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    }

    @Override
    public void initData() {
        //设置下拉刷新
        setRefresh();

        // No loading state is shown first, because the list below is filled from local placeholder
        // models rather than a request, so the content state is shown straight away.
        onPageLoadSuccess();

        setRecyclerView();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 设置下拉刷新
     */
    private void setRefresh() {
        RefreshStyles.applyRefreshStyle(mSmartRefreshLayout);
    }

    private void setRecyclerView() {
        // Despite its name this is the layout manager; horizontal orientation makes the cards
        // scroll sideways, the same direction the HorizontalRefreshLayout pulls on.
        LinearLayoutManager layoutParams = new LinearLayoutManager(mContext);
        layoutParams.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutParams);
        List<TPPalStoreProductModel> listData = new ArrayList<>();
        // Five default-constructed models with no fields set become five cards, so what each card
        // shows depends on how the adapter binds an empty model.
        for (int i = 0; i < 5; i++) {
            TPPalStoreProductModel tpPalStoreProductModel = new TPPalStoreProductModel();
            listData.add(tpPalStoreProductModel);
        }
        final TPIndexPalStoreAdapter tpIndexPalStoreAdapter =
            new TPIndexPalStoreAdapter(R.layout.item_index_palstore,listData);
        tpIndexPalStoreAdapter.setHasStableIds(true);
        tpIndexPalStoreAdapter.openLoadAnimation();
        recyclerView.setAdapter(tpIndexPalStoreAdapter);
        tpIndexPalStoreAdapter.notifyDataSetChanged();

        // Both listener hooks are left empty, so moving or tapping the damping header triggers
        // nothing in this activity beyond the view's own handling.
        MoreDampView dampView = new MoreDampView(this);
        dampView.setListener(new DampListener() {
            @Override
            public void onViewMoved(float radio, float max, final View mTop) {
            }

            @Override
            public void onViewClicked(View mTop) {
            }

        });
        horizontalRefreshLayout.setRefreshHeader(dampView,1);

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

        horizontalRefreshLayout.setRefreshCallback(new RefreshCallback() {
            @Override
            public void onNextPage() {
                // The refresh state is ended before the dialog opens, so the layout is ready for
                // another pull while the dialog reports reaching the next page.
                horizontalRefreshLayout.onRefreshComplete();
                showEnsureDialog("进入下一页");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void onPageLoading(String pageLoadingDes) {
        MultipleStatusUtil.showLoadingState(mMultipleStatusView, pageLoadingDes);
    }

    public void onPageLoadSuccess() {
        MultipleStatusUtil.showContent(mMultipleStatusView);
    }

    public void onPageLoadEmpty(String messes) {
        MultipleStatusUtil.showEmptyState(mMultipleStatusView, messes);
    }

    public void onPageLoadError(String messesError) {
        // Returns early while the activity is finishing, so no error state is drawn on a screen
        // that is closing.
        if (isFinishing()) {
            return;
        }
        MultipleStatusUtil.showErrorState(mMultipleStatusView, messesError);
    }
}
