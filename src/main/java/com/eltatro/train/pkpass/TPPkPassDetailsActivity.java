/*
 * Shows the back fields of a pass model, handed over in the launching intent, as a vertical list,
 * and switches a status view between content, empty, loading and error states. initViews sets the
 * layout and title, records page info, tints the status bar and reads the serialized model into a
 * field. initEvents then styles the pull-refresh layout and either fills the list or shows the
 * empty state. That is why initViews must run first. Every method first asks ASMUtils for a
 * replacement registered under this class's key string and the method's own index. When one is
 * returned, the call is forwarded with the arguments and this, and the rest of the body is
 * skipped.
 */
package com.eltatro.train.pkpass;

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
 * ARouter registers this activity under this path, so other code can open it by path instead of by
 * class.
 */
@Route(path = "/app/TPPkPassDetailsActivity")
public class TPPkPassDetailsActivity extends BaseActivity implements PageStatusListener {

    /**
     * Set only by getExtras. It stays null when the extra is absent, and setData then shows the
     * empty view instead of the list.
     */
    private TPLocalPkPassDetailsModel localPkPassDetailsModel;

    /**
     * Assigned by TPPkPassDetailsActivity_ViewBinding and set back to null by its unbind, so these
     * views are usable only while bound.
     */
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @Override
    protected void initViews() {
        // A non-null replacement for index 1 takes over the whole method: layout, title and extras
        // are then not handled here.
        if (ASMUtils.getInterface("9329fef527c07a2aa534be05efca5135", 1) != null) {
            ASMUtils.getInterface("9329fef527c07a2aa534be05efca5135", 1).accessFunc(1, new Object[0], this);
            return;
        }

        setContentView(R.layout.activity_pkpass_details);
        setTitle(TPI18nUtil.getString(R.string.key_train_app_com_Eticket));
        ServiceInfoUtil.pushPageInfo("TPPkPassDetailsActivity");

        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));

        // Must come after the layout work and before initEvents, because setData reads the model
        // stored here.
        getExtras();
    }

    private void getExtras() {
        if (ASMUtils.getInterface("9329fef527c07a2aa534be05efca5135", 2) != null) {
            ASMUtils.getInterface("9329fef527c07a2aa534be05efca5135", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // The key must match the one used when the launching intent was built; a different key
        // leaves the model null.
        Bundle bundle = this.getIntent().getExtras();
        localPkPassDetailsModel = (TPLocalPkPassDetailsModel) bundle.getSerializable("localPkPassDetailsModel");
    }

    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("9329fef527c07a2aa534be05efca5135", 3) != null) {
            ASMUtils.getInterface("9329fef527c07a2aa534be05efca5135", 3).accessFunc(3, new Object[0], this);
            return;
        }
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("9329fef527c07a2aa534be05efca5135", 4) != null) {
            ASMUtils.getInterface("9329fef527c07a2aa534be05efca5135", 4).accessFunc(4, new Object[0], this);
            return;
        }
    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("9329fef527c07a2aa534be05efca5135", 5) != null) {
            ASMUtils.getInterface("9329fef527c07a2aa534be05efca5135", 5).accessFunc(5, new Object[0], this);
            return;
        }
        // The refresh layout is styled before data is shown, and the empty path in setData returns
        // without undoing it.
        setRefresh();
        setData();
    }

    private void setData() {
        if (ASMUtils.getInterface("9329fef527c07a2aa534be05efca5135", 6) != null) {
            ASMUtils.getInterface("9329fef527c07a2aa534be05efca5135", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // A missing model, or back fields that fail CommonUtils.isEmptyOrNull, shows the generic
        // empty message and sets no adapter.
        if (localPkPassDetailsModel == null || CommonUtils.isEmptyOrNull(localPkPassDetailsModel.getBackFields())) {
            onPageLoadEmpty(TPI18nUtil.getString(R.string.key_train_empty_common));
            return;
        }
        // Switches the status view to content before the adapter is attached, so the list is
        // visible when rows bind.
        onPageLoadSuccess();
        setRecyclerView(localPkPassDetailsModel.getBackFields());
    }

    private void setRecyclerView(List<TPPkPassModel.BoardingPassBean.BackFieldsBean> backFields) {
        if (ASMUtils.getInterface("9329fef527c07a2aa534be05efca5135", 7) != null) {
            ASMUtils.getInterface("9329fef527c07a2aa534be05efca5135", 7).accessFunc(7, new Object[]{backFields}, this);
            return;
        }
        // A new layout manager and adapter are created on each call, replacing any earlier ones on
        // the RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The adapter is given this same list; it also uses the list's size to hide the divider on
        // the last row.
        TPPkPassDetailsAdapter adapter = new TPPkPassDetailsAdapter(R.layout.item_pkpass_details, backFields);
        adapter.openLoadAnimation();
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @OnClick({})
    public void onViewClicked(View view) {
        if (ASMUtils.getInterface("9329fef527c07a2aa534be05efca5135", 9) != null) {
            ASMUtils.getInterface("9329fef527c07a2aa534be05efca5135", 9).accessFunc(9, new Object[]{view}, this);
            return;
        }

        // An id of 0 reports action "0" under this page's name; any other id does nothing beyond
        // the replacement check.
        int id = view.getId();
        if (id == 0) {
            ServiceInfoUtil.pushActionControl("TPPkPassDetailsActivity", "0");

        }
    }

    /**
     * This method has no behaviour of its own past the replacement check for index 8.
     */
    @Override
    public void onClick(View view) {
        if (ASMUtils.getInterface("9329fef527c07a2aa534be05efca5135", 8) != null) {
            ASMUtils.getInterface("9329fef527c07a2aa534be05efca5135", 8).accessFunc(8, new Object[]{view}, this);
            return;
        }
    }

    private void setRefresh() {
        if (ASMUtils.getInterface("9329fef527c07a2aa534be05efca5135", 10) != null) {
            ASMUtils.getInterface("9329fef527c07a2aa534be05efca5135", 10).accessFunc(10, new Object[0], this);
            return;
        }
        // The shared MaterialRefreshHelper setup is applied, so this page's refresh header matches
        // the others that use it.
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    @Override
    public void onPageLoading(String message) {
        if (ASMUtils.getInterface("9329fef527c07a2aa534be05efca5135", 11) != null) {
            ASMUtils.getInterface("9329fef527c07a2aa534be05efca5135", 11).accessFunc(11, new Object[]{message}, this);
            return;
        }
        // The loading view is built from the message and placed with the same layout params that
        // the empty and error views use.
        View customLoadingView = MultipleStatusViewUtils.createCustomLoadingView(message);
        mMultipleStatusView.showLoading(customLoadingView,
                MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onPageLoadSuccess() {
        if (ASMUtils.getInterface("9329fef527c07a2aa534be05efca5135", 12) != null) {
            ASMUtils.getInterface("9329fef527c07a2aa534be05efca5135", 12).accessFunc(12, new Object[0], this);
            return;
        }
        mMultipleStatusView.showContent();
    }

    @Override
    public void onPageLoadEmpty(String message) {
        if (ASMUtils.getInterface("9329fef527c07a2aa534be05efca5135", 13) != null) {
            ASMUtils.getInterface("9329fef527c07a2aa534be05efca5135", 13).accessFunc(13, new Object[]{message}, this);
            return;
        }
        // Empty and error views use the same icon_empty drawable; only the message and the state
        // shown differ.
        LinearLayout linearLayout = MultipleStatusViewUtils.createCustomEmptyView(R.drawable.icon_empty, message);
        mMultipleStatusView.showEmpty(linearLayout, MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onPageLoadError(String msg) {
        if (ASMUtils.getInterface("9329fef527c07a2aa534be05efca5135", 14) != null) {
            ASMUtils.getInterface("9329fef527c07a2aa534be05efca5135", 14).accessFunc(14, new Object[]{msg}, this);
            return;
        }
        LinearLayout linearLayout = MultipleStatusViewUtils.createCustomErrorView(R.drawable.icon_empty, msg);
        mMultipleStatusView.showError(linearLayout, MultipleStatusViewUtils.getLayoutParams());
    }
}
