/*
 * Shows a vertical list of PDF entries taken from a serialized TPEULocalPDFListModel in the launch
 * extras, with a status view that switches between content, empty, loading and error states.
 * initViews sets the layout, page id and title, then reads the extras into localPDFListModel and
 * pdfUrls. initEvents later sets up pull-to-refresh and calls setData, which shows the content and
 * attaches the adapter when the list has items, and the empty view otherwise. Every method first
 * asks ASMUtils.getInterface for a handler under this class's key and its own index; a non-null
 * handler receives the call through accessFunc, and the method body is skipped.
 */
package com.eltatro.eu.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.adapter.TPEUPDFSegmentAdapter;
import com.eltatro.base.model.train.eu.local.TPEULocalPDFListModel;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.ubt.PageInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Registered with ARouter under this path, so callers can open the page by path string instead of
 * by class.
 */
@Route(path = "/app/eu/TPEUPDFListActivity")
public class TPEUPDFListActivity extends BaseActivity implements PageStatusListener {

    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;

    /**
     * TPEUPDFListActivity_ViewBinding assigns this field by its exact name, so renaming it means
     * changing the binding class too.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;


    /**
     * Both are set once, by getExtras; pdfUrls is the model's getPdfList result and is passed
     * straight to the adapter.
     */
    private TPEULocalPDFListModel localPDFListModel;
    private List<String> pdfUrls;

    @Override
    protected void initViews() {
        // Each method in this class uses this same key with its own index, numbered 1 through 14
        // in the order the methods appear.
        if (ASMUtils.getInterface("881cae5e003e03361e57521b00d73612", 1) != null) {
            ASMUtils.getInterface("881cae5e003e03361e57521b00d73612", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setContentView(R.layout.eu_activity_pdf_segment);
        PageID = PageInfo.TP_EU_PDF_LIST_PAGE;
        setTitle(TPI18nUtil.getString(R.string.key_train_tp_eu_list_activity_title));
        // Uses the same page name string that onBackPressed passes to pushActionControl.
        ServiceInfoUtil.pushPageInfo("TPEUPDFListActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        // getExtras runs last, so pdfUrls is filled by the end of initViews, ahead of setData in
        // initEvents.
        getExtras();

    }

    private void getExtras() {
        if (ASMUtils.getInterface("881cae5e003e03361e57521b00d73612", 2) != null) {
            ASMUtils.getInterface("881cae5e003e03361e57521b00d73612", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // Launchers must put a TPEULocalPDFListModel under the key "localPDFListModel": the cast
        // fails on any other type, and a null result would make the next line throw.
        localPDFListModel = (TPEULocalPDFListModel) CommonUtils.getSerializableBundle(TPEUPDFListActivity.this, "localPDFListModel");

        // The list is not checked here; setData tests it with CommonUtils.isEmptyOrNull before
        // building the list.
        pdfUrls = localPDFListModel.getPdfList();
    }

    @Override
    protected void initListeners() {
        // Apart from the handler check, this override does nothing; the setup work happens in
        // initEvents.
        if (ASMUtils.getInterface("881cae5e003e03361e57521b00d73612", 3) != null) {
            ASMUtils.getInterface("881cae5e003e03361e57521b00d73612", 3).accessFunc(3, new Object[0], this);
            return;
        }
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("881cae5e003e03361e57521b00d73612", 4) != null) {
            ASMUtils.getInterface("881cae5e003e03361e57521b00d73612", 4).accessFunc(4, new Object[0], this);
            return;
        }
    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("881cae5e003e03361e57521b00d73612", 5) != null) {
            ASMUtils.getInterface("881cae5e003e03361e57521b00d73612", 5).accessFunc(5, new Object[0], this);
            return;
        }
        // setRefresh runs before setData, so the refresh layout is configured whichever state
        // setData shows.
        setRefresh();
        setData();
    }

    private void setData() {
        if (ASMUtils.getInterface("881cae5e003e03361e57521b00d73612", 6) != null) {
            ASMUtils.getInterface("881cae5e003e03361e57521b00d73612", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // With two URLs, the content view is shown and the adapter gets both entries; with an
        // empty list, only the empty view with the common empty text appears, and the RecyclerView
        // gets no adapter.
        if (!CommonUtils.isEmptyOrNull(pdfUrls)) {
            onPageLoadSuccess();
            setRecyclerView();
        } else {
            //空界面
            onPageLoadEmpty(TPI18nUtil.getString(R.string.key_train_empty_common));
        }

    }

    private void setRecyclerView() {
        if (ASMUtils.getInterface("881cae5e003e03361e57521b00d73612", 7) != null) {
            ASMUtils.getInterface("881cae5e003e03361e57521b00d73612", 7).accessFunc(7, new Object[0], this);
            return;
        }
        // A new layout manager and adapter are built on each call, so calling this again replaces
        // the previous adapter instead of updating it.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_view.setLayoutManager(mLinearLayoutManager);
        TPEUPDFSegmentAdapter adapter = new TPEUPDFSegmentAdapter(R.layout.eu_item_pdf_segment,pdfUrls);
        recycler_view.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // No click is handled beyond the handler check.
        if (ASMUtils.getInterface("881cae5e003e03361e57521b00d73612", 8) != null) {
            ASMUtils.getInterface("881cae5e003e03361e57521b00d73612", 8).accessFunc(8, new Object[]{view}, this);
            return;
        }

    }


    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("881cae5e003e03361e57521b00d73612", 9) != null) {
            ASMUtils.getInterface("881cae5e003e03361e57521b00d73612", 9).accessFunc(9, new Object[0], this);
            return;
        }
        // The back action is logged after super.onBackPressed, so it is recorded even though the
        // activity has begun to close.
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TPEUPDFListActivity", "back_press");
    }

    private void setRefresh() {
        if (ASMUtils.getInterface("881cae5e003e03361e57521b00d73612", 10) != null) {
            ASMUtils.getInterface("881cae5e003e03361e57521b00d73612", 10).accessFunc(10, new Object[0], this);
            return;
        }
        // MaterialRefreshHelper applies the shared refresh setup; this class adds no refresh
        // listener of its own.
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    //<editor-fold desc="PageStatusListener">
    @Override
    public void onPageLoading(String tip) {
        if (ASMUtils.getInterface("881cae5e003e03361e57521b00d73612", 11) != null) {
            ASMUtils.getInterface("881cae5e003e03361e57521b00d73612", 11).accessFunc(11, new Object[]{tip}, this);
            return;
        }
        // Each status view is built fresh by MultipleStatusViewUtils and shown with the same
        // shared layout params.
        View customLoadingView = MultipleStatusViewUtils.createCustomLoadingView(tip);
        mMultipleStatusView.showLoading(customLoadingView, MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onPageLoadSuccess() {
        if (ASMUtils.getInterface("881cae5e003e03361e57521b00d73612", 12) != null) {
            ASMUtils.getInterface("881cae5e003e03361e57521b00d73612", 12).accessFunc(12, new Object[0], this);
            return;
        }
        mMultipleStatusView.showContent();
    }

    @Override
    public void onPageLoadEmpty(String tip) {
        if (ASMUtils.getInterface("881cae5e003e03361e57521b00d73612", 13) != null) {
            ASMUtils.getInterface("881cae5e003e03361e57521b00d73612", 13).accessFunc(13, new Object[]{tip}, this);
            return;
        }
        // The empty and error states both use the icon_empty drawable and differ only in which
        // MultipleStatusView method shows them.
        LinearLayout customEmptyView = MultipleStatusViewUtils.createCustomEmptyView(R.drawable.icon_empty, tip);
        mMultipleStatusView.showEmpty(customEmptyView, MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onPageLoadError(String tip) {
        if (ASMUtils.getInterface("881cae5e003e03361e57521b00d73612", 14) != null) {
            ASMUtils.getInterface("881cae5e003e03361e57521b00d73612", 14).accessFunc(14, new Object[]{tip}, this);
            return;
        }
        LinearLayout customErrorView = MultipleStatusViewUtils.createCustomErrorView(R.drawable.icon_empty, tip);
        mMultipleStatusView.showError(customErrorView, MultipleStatusViewUtils.getLayoutParams());
    }
    //</editor-fold>
}
