/*
 * Shows a list of PDF URLs handed over in the launching intent's extras, in a vertical
 * RecyclerView. init sets the layout, title, page id and status bar colour, then getExtras reads
 * the serialized model into pdfUrls. initView binds the three views, and initData applies the
 * refresh style and then chooses between the content and empty states. initData reads both pdfUrls
 * and the view fields, so it must run after init and initView. The PageStatusListener methods swap
 * the MultipleStatusView between loading, content, empty and error states, but only content and
 * empty are reached from this class's own code.
 */
package com.eltatro.bus.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.helper.MaterialRefreshHelper;
import com.eltatro.bus.model.local.TPBUSLocalPDFListModel;
import com.eltatro.base.model.callback.PageStatusListener;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.util.MultipleStatusViewUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.bus.R;
import com.eltatro.bus.adapter.TPBUSPDFSegmentAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this ARouter path, so it can be opened by path instead of by class reference.
 */
@Route(path = "/bus/bus/TPBUSPDFListActivity")
public class TPBUSPDFListActivity extends BaseActivity implements PageStatusListener {

    /**
     * Holds the content, loading, empty and error views; null until initView runs, so the status
     * methods must not be called before then.
     */
    MultipleStatusView mMultipleStatusView;
    SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView recycler_view;
    /**
     * Null when the launching extras carry no model under the expected key.
     */
    private TPBUSLocalPDFListModel localPDFListModel;
    /**
     * A new empty list when the model is missing; otherwise whatever the model's getPdfList
     * returns.
     */
    private List<String> pdfUrls;

    /**
     * Each method that calls PatchProxy.proxy returns early, skipping its own body, when the proxy
     * reports the call as supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void init() {
        // AppMethodBeat.i and AppMethodBeat.o mark entry and exit for tracing; o is also called on
        // the early-return path so every entry stays paired with an exit.
        AppMethodBeat.i(73161);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11768, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(73161);
            return;
        }
        setContentView(2131427447);
        PageID = PageInfo.TP_BUS_PDF_LIST_PAGE;
        setTitle(TPI18nUtil.getString(2131770387, new Object[0]));
        ServiceInfoUtil.pushPageInfo("TPBUSPDFListActivity");
        StatusBarUtils.setColor(this, getResources().getColor(2131034416));
        // Fills localPDFListModel and pdfUrls, which setData reads later.
        getExtras();
        AppMethodBeat.o(73161);
    }

    @Override
    public void initView() {
        AppMethodBeat.i(73163);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11770, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(73163);
            return;
        }
        mMultipleStatusView = (MultipleStatusView) findViewById(R.id.multipleStatusView);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        AppMethodBeat.o(73163);
    }

    @Override
    public void initData() {
        AppMethodBeat.i(73164);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11771, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(73164);
            return;
        }
        // The refresh style is applied before setData picks the visible state from pdfUrls.
        setRefresh();
        setData();
        AppMethodBeat.o(73164);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    private void getExtras() {
        AppMethodBeat.i(73162);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11769, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(73162);
            return;
        }
        // Reads the serializable extra stored under the key localPDFListModel; the cast assumes
        // anything stored there is this model type.
        localPDFListModel = (TPBUSLocalPDFListModel) CommonUtils.getSerializableBundle(this,"localPDFListModel");
        // With no extra, pdfUrls becomes an empty list, so setData shows the empty view instead of
        // reaching the adapter with null.
        if (localPDFListModel == null){
            pdfUrls = new ArrayList<>();
        }else{
            pdfUrls = localPDFListModel.getPdfList();
        }

        AppMethodBeat.o(73162);
    }

    private void setData() {
        AppMethodBeat.i(73165);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11772, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(73165);
            return;
        }
        // If the check reports pdfUrls non-empty, for example two URLs, the content view is shown
        // and the adapter is built. Otherwise the empty view with a localized message is shown,
        // and the RecyclerView never gets an adapter.
        if (!CommonUtils.isEmptyOrNull(pdfUrls)) {
            onPageLoadSuccess();
            setRecyclerView();
        } else {
            onPageLoadEmpty(TPI18nUtil.getString(2131766287, new Object[0]));
        }
        AppMethodBeat.o(73165);

    }
    private void setRecyclerView() {
        AppMethodBeat.i(73166);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11773, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(73166);
            return;
        }
        // Vertical linear layout; the adapter receives an item layout id and the pdfUrls
        // reference.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setAdapter(new TPBUSPDFSegmentAdapter(2131427451, pdfUrls));
        ((TPBUSPDFSegmentAdapter)recycler_view.getAdapter()).notifyDataSetChanged();
        AppMethodBeat.o(73166);

    }
    private void setRefresh() {
        AppMethodBeat.i(73168);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11775, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(73168);
            return;
        }
        // Look and behaviour of the pull-to-refresh layout come from the shared helper; no refresh
        // listener is set anywhere in this class, so pulling does not reload the list.
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
        AppMethodBeat.o(73168);
    }

    @Override
    public void onBackPressed() {
        AppMethodBeat.i(73167);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11774, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(73167);
            return;
        }
        super.onBackPressed();
        // The back action is reported after super.onBackPressed has returned.
        ServiceInfoUtil.pushActionControl("TPBUSPDFListActivity", "back_press");
        AppMethodBeat.o(73167);
    }

    @Override
    public void onPageLoading(String msg) {
        AppMethodBeat.i(73169);
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11776, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(73169);
            return;
        }
        // A new loading view is built from msg on each call and shown with the shared layout
        // params.
        View loadingView = MultipleStatusViewUtils.createCustomLoadingView(msg);
        mMultipleStatusView.showLoading(loadingView, MultipleStatusViewUtils.getLayoutParams());
        AppMethodBeat.o(73169);
    }

    @Override
    public void onPageLoadSuccess() {
        AppMethodBeat.i(73170);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11777, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(73170);
            return;
        }
        mMultipleStatusView.showContent();
        AppMethodBeat.o(73170);
    }

    @Override
    public void onPageLoadEmpty(String msg) {
        AppMethodBeat.i(73171);
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11778, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(73171);
            return;
        }
        // The empty and error states use the same drawable id and the same layout params; they
        // differ only in which MultipleStatusView method shows them.
        View emptyView = MultipleStatusViewUtils.createCustomEmptyView(2131166508, msg);
        mMultipleStatusView.showEmpty(emptyView, MultipleStatusViewUtils.getLayoutParams());
        AppMethodBeat.o(73171);
    }

    @Override
    public void onPageLoadError(String msg) {
        AppMethodBeat.i(73172);
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11779, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(73172);
            return;
        }
        View errorView = MultipleStatusViewUtils.createCustomErrorView(2131166508, msg);
        mMultipleStatusView.showError(errorView, MultipleStatusViewUtils.getLayoutParams());
        AppMethodBeat.o(73172);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Unlike the other methods, there is no PatchProxy check here; the focus change goes to
        // super first and is then reported to AppMethodBeat together with this activity.
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
