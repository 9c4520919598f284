/*
 * Shows a vertical list of PDF URLs that arrive as a serialized TPEULocalPDFListModel extra.
 * init() sets the layout, page ID, title, page tracking and status bar colour, then reads the
 * extra. initData() sets up the refresh layout and then picks between the empty state and the
 * populated list. The PageStatusListener callbacks drive the MultipleStatusView in between.
 */
package com.eltatro.train.business.eu.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.helper.MaterialRefreshHelper;
import com.eltatro.base.model.callback.PageStatusListener;
import com.eltatro.base.model.train.eu.local.TPEULocalPDFListModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.util.MultipleStatusViewUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.train.business.eu.adapter.TPEUPDFSegmentAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Lists the PDF documents passed in through the "localPDFListModel" extra.
 */
@Route(path = "/train/eu/TPEUPDFListActivity")
public class TPEUPDFListActivity extends BaseActivity implements PageStatusListener {
    /**
     * These views are bound in initView and used by the refresh, list and status methods.
     */
    private SmartRefreshLayout mSmartRefreshLayout;
    private MultipleStatusView mMultipleStatusView;
    private RecyclerView recycler_view;


    //local
    private TPEULocalPDFListModel localPDFListModel;
    /**
     * The URL list comes from the extra model and is handed straight to the adapter.
     */
    private List<String> pdfUrls;

    @Override
    public void onBackPressed() {
        // The back action is logged after the base class has handled the back press.
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TPEUPDFListActivity", "back_press");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void init() {
        setContentView(R.layout.ac_eu_pdf_list);

        // PageID is a field inherited from BaseActivity and is set here to this page's identifier.
        this.PageID = PageInfo.TP_EU_PDF_LIST_PAGE;
        setTitle(TPI18nUtil.getString(R.string.eu_pdf_header));

        ServiceInfoUtil.pushPageInfo("TPEUPDFListActivity");

        StatusBarUtils.setColor(this, getResources().getColor(R.color.colorSystemBar));

        getExtras();
    }


    private void getExtras() {
        // The extra must be present: getPdfList is called on the result right away, so a missing
        // model fails here.
        localPDFListModel = (TPEULocalPDFListModel) CommonUtils.getSerializableBundle(this, "localPDFListModel");
        pdfUrls = localPDFListModel.getPdfList();
    }

    @Override
    public void initView() {
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        mMultipleStatusView = findViewById(R.id.multiple_status_view);
        recycler_view = findViewById(R.id.recycler_view);
    }

    @Override
    public void initData() {
        setRefresh();
        setData();
    }

    private void setData() {
        // A null or empty list shows the empty state with the no-info message; otherwise the
        // content is shown and the list is built.
        if (CommonUtils.isEmptyOrNull(pdfUrls)) {
            onPageLoadEmpty(TPI18nUtil.getString(R.string.app_insurance_no_info));
        } else {
            onPageLoadSuccess();
            setRecyclerView();
        }
    }

    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(linearLayoutManager);
        // Each URL gets one row built from item_eu_pdf_list, and the adapter is given this
        // activity's list.
        TPEUPDFSegmentAdapter adapter = new TPEUPDFSegmentAdapter(R.layout.item_eu_pdf_list, pdfUrls);
        recycler_view.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void setRefresh() {
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    @Override
    public void onPageLoading(String tip) {
        // Each state callback below replaces the status view's current display with a custom view
        // and the shared layout params.
        View loadingView = MultipleStatusViewUtils.createCustomLoadingView(tip);
        mMultipleStatusView.showLoading(loadingView, MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onPageLoadSuccess() {
        mMultipleStatusView.showContent();
    }

    @Override
    public void onPageLoadEmpty(String tip) {
        // The empty and error states use the same no-info icon and differ only in which
        // MultipleStatusView state they show.
        LinearLayout emptyView = MultipleStatusViewUtils.createCustomEmptyView(R.drawable.icon_no_info, tip);
        mMultipleStatusView.showEmpty(emptyView, MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onPageLoadError(String tip) {
        LinearLayout errorView = MultipleStatusViewUtils.createCustomErrorView(R.drawable.icon_no_info, tip);
        mMultipleStatusView.showError(errorView, MultipleStatusViewUtils.getLayoutParams());
    }
}
