/*
 * Shows the PDF links handed to this screen as a vertical list with one row per URL, or a
 * full-screen empty message when there are none. init sets the layout, page id, title, page
 * tracking and status bar colour, then reads a TPEULocalPDFListModel extra and keeps its PDF list
 * in pdfUrls. initView binds the refresh layout, status view and RecyclerView. initData then
 * styles the refresh layout and either shows the empty state or builds the list. setData relies on
 * pdfUrls already being read and on the views already being bound, so init and initView must run
 * before initData.
 */
package com.eltatro.base.view.pdflist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseViewHolder;
import com.classic.common.MultipleStatusView;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.model.train.eu.local.TPEULocalPDFListModel;
import com.eltatro.base.util.MultipleStatusUtil;
import com.eltatro.base.view.pdflist.adapter.TPEUPDFSegmentAdapter;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.bridge.RefreshStyles;

import app.localization.StringResources;

import java.util.List;

import trace.ubt.PageIds;

import com.eltatro.base.util.util.StringUtils;
import app.util2.UbtTracker;
import app.util2.WindowStyleUtil;

/**
 * Registered under this ARouter path so other modules can open the screen by path, without a class
 * reference, as long as they supply the model extra.
 */
@Route(path = "/train/eu/TPEUPDFListActivity")
public class TPEUPDFListActivity extends BaseActivity {

    //<editor-fold "view">
    private SmartRefreshLayout mSmartRefreshLayout;
    private MultipleStatusView mMultipleStatusView;
    private RecyclerView recycler_view;
    //</editor-fold>


    private TPEULocalPDFListModel localPDFListModel;
    /**
     * The same list object is later handed to the adapter, so the number of rows follows its size.
     */
    private List<String> pdfUrls;

    @Override
    public void init() {
        setContentView(R.layout.eu_activity_pdf_segment);
        // PageID is inherited from BaseActivity and marks this screen as the EU PDF list page.
        PageID = PageIds.TP_EU_PDF_LIST;
        setTitle(StringResources.getString(R.string.key_train_tp_eu_list_activity_title));
        UbtTracker.trackPage("TPEUPDFListActivity");
        WindowStyleUtil.setStatusBarColor(this, getResources().getColor(R.color.color_statusbar));

        getExtras();
    }

    private void getExtras() {
        // The caller must put a TPEULocalPDFListModel under the key "localPDFListModel", or this
        // cast fails.
        localPDFListModel = (TPEULocalPDFListModel) StringUtils.getExtra(this, "localPDFListModel");
        pdfUrls = localPDFListModel.getPdfList();
    }

    @Override
    public void initView() {
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.m_SmartRefreshLayout);
        mMultipleStatusView = (MultipleStatusView) findViewById(R.id.m_multiple_status_view);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        setRefresh();
        setData();
    }

    @Override
    public void onClick(View v) {
    }


    private void setData() {
        // If StringUtils.isEmpty reports the list as empty, the shared empty message is shown and
        // no adapter is created.
        if (StringUtils.isEmpty(pdfUrls)) {
            onPageLoadEmpty(StringResources.getString(R.string.key_train_empty_common));
        } else {
            // The status view is switched back to its content first, so the RecyclerView is
            // visible once it is filled.
            onPageLoadSuccess();
            setRecyclerView();
        }

    }

    private void setRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        // Each row gets its title and click handling from the adapter; the list passed here is not
        // copied.
        RecyclerView.Adapter<BaseViewHolder> adapter = new TPEUPDFSegmentAdapter(R.layout.eu_item_pdf_segment, pdfUrls);
        recycler_view.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void setRefresh() {
        // Only the look of the refresh layout is set here; no refresh listener is registered, so
        // pulling does not reload the list.
        RefreshStyles.applyRefreshStyle(mSmartRefreshLayout);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back press is tracked after the default handling has run.
        UbtTracker.trackEvent("TPEUPDFListActivity", "back_press");
    }

    // region onPageLoad..Empty/Error/Loading/Success
    public void onPageLoadEmpty(String content) {
        // Builds an icon-and-text view and shows it full-screen in place of the content.
        LinearLayout view = MultipleStatusUtil.createEmptyView(R.drawable.icon_empty, content);
        mMultipleStatusView.showEmpty(view, MultipleStatusUtil.createFullScreenLayoutParams());
    }

    /**
     * The error and loading states are public so code outside this class can switch the page into
     * them.
     */
    public void onPageLoadError(String content) {
        LinearLayout view = MultipleStatusUtil.createErrorView(R.drawable.icon_empty, content);
        mMultipleStatusView.showError(view, MultipleStatusUtil.createFullScreenLayoutParams());
    }

    public void onPageLoading(String content) {
        View view = MultipleStatusUtil.createLoadingView(content);
        mMultipleStatusView.showLoading(view, MultipleStatusUtil.createFullScreenLayoutParams());
    }

    public void onPageLoadSuccess() {
        mMultipleStatusView.showContent();
    }
    // endregion
}
