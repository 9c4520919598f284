/*
 * Displays a fixed list of expired coupons that the opening screen passes in through the Intent,
 * with no network call and no refresh. setupPage sets the layout and title. initViews turns off
 * pull-to-refresh and load-more and gives the RecyclerView a vertical layout manager. loadData
 * reads the serialized list and hands it to a CouponAdapter flagged for expired items. The
 * PageStatusListener methods switch the MultipleStatusView between its loading, content, empty and
 * error states. Each method first asks ASMUtils for a replacement keyed by this class's id string
 * and the method's number; when one is returned, the call is forwarded to it and the local body is
 * skipped.
 */
package com.eltatro.train.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.adapter.CouponAdapter;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.model.business.TrainPalCouponListModel;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * Registers this screen with ARouter under this path, so other code can open it by the path string
 * instead of by the class.
 */
@Route(path = "/app/TrainExpiredCouponActivity")
public class TrainExpiredCouponActivity extends BaseActivity implements PageStatusListener {

    /**
     * The three views below are assigned by TrainExpiredCouponActivity_ViewBinding and set back to
     * null by its unbind, so they are only usable between binding and unbinding.
     */
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.rv_coupon_list_expired)
    RecyclerView expiredCouponRecycler;

    @Override
    protected void setupPage() {
        if (ASMUtils.getInterface("fd0975fa7336b92f87a3bb9b04024ffd", 1) != null) {
            ASMUtils.getInterface("fd0975fa7336b92f87a3bb9b04024ffd", 1).accessFunc(1, new Object[0], this);
            return;
        }
        // Sets the content view that the bound fields and the RecyclerView setup in initViews
        // depend on.
        setContentView(R.layout.activity_train_expired_coupon);
        setTitle(getString(R.string.expired_vouchers));
        // Records this page's name with ServiceInfoUtil as a literal string, so renaming the class
        // does not change what is reported.
        ServiceInfoUtil.pushPageInfo("TrainExpiredCouponActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }


    @Override
    protected void initViews() {
        if (ASMUtils.getInterface("fd0975fa7336b92f87a3bb9b04024ffd", 2) != null) {
            ASMUtils.getInterface("fd0975fa7336b92f87a3bb9b04024ffd", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // Refresh is turned off first because the list arrives complete from the Intent, so there
        // is nothing to reload or page in.
        initRefresh();
        // A RecyclerView lays out no rows without a layout manager, so this must be set for the
        // adapter attached later to show anything.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        expiredCouponRecycler.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("fd0975fa7336b92f87a3bb9b04024ffd", 3) != null) {
            ASMUtils.getInterface("fd0975fa7336b92f87a3bb9b04024ffd", 3).accessFunc(3, new Object[0], this);
            return;
        }

    }

    @Override
    protected void loadData() {
        if (ASMUtils.getInterface("fd0975fa7336b92f87a3bb9b04024ffd", 4) != null) {
            ASMUtils.getInterface("fd0975fa7336b92f87a3bb9b04024ffd", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // Requires the launching Intent to carry extras with an ArrayList under the key
        // expiredCouponList. With no extras, getExtras() returns null and this line throws. A
        // missing key gives a null list, which is passed on to the adapter unchanged.
        ArrayList<TrainPalCouponListModel> list = (ArrayList<TrainPalCouponListModel>)getIntent().getExtras().getSerializable("expiredCouponList");
        setData(list);
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("fd0975fa7336b92f87a3bb9b04024ffd", 6) != null) {
            ASMUtils.getInterface("fd0975fa7336b92f87a3bb9b04024ffd", 6).accessFunc(6, new Object[]{v}, this);
            return;
        }
    }

    /**
     * Each call builds a new adapter and replaces the RecyclerView's current one, so calling it
     * again shows only the new list.
     */
    private void setData(ArrayList<TrainPalCouponListModel> expiredCoupons){
        if (ASMUtils.getInterface("fd0975fa7336b92f87a3bb9b04024ffd", 5) != null) {
            ASMUtils.getInterface("fd0975fa7336b92f87a3bb9b04024ffd", 5).accessFunc(5, new Object[]{expiredCoupons}, this);
            return;
        }
        CouponAdapter couponListAdapter = new CouponAdapter(R.layout.item_coupon_list , expiredCoupons);
        // 2 marks the list as expired coupons
        couponListAdapter.setExtraData(2);
        expiredCouponRecycler.setAdapter(couponListAdapter);

    }

    private void initRefresh() {
        if (ASMUtils.getInterface("fd0975fa7336b92f87a3bb9b04024ffd", 7) != null) {
            ASMUtils.getInterface("fd0975fa7336b92f87a3bb9b04024ffd", 7).accessFunc(7, new Object[0], this);
            return;
        }
        // With both gestures disabled, the SmartRefreshLayout only wraps the list and never
        // triggers a reload.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * These four callbacks pass their message straight to MultipleStatusViewUtils;
     * onPageLoadSuccess takes no message and only reveals the content.
     */
    @Override
    public void onPageLoading(String str) {
        if (ASMUtils.getInterface("fd0975fa7336b92f87a3bb9b04024ffd", 8) != null) {
            ASMUtils.getInterface("fd0975fa7336b92f87a3bb9b04024ffd", 8).accessFunc(8, new Object[]{str}, this);
            return;
        }
        MultipleStatusViewUtils.showLoading(mMultipleStatusView, str);
    }

    @Override
    public void onPageLoadSuccess() {
        if (ASMUtils.getInterface("fd0975fa7336b92f87a3bb9b04024ffd", 9) != null) {
            ASMUtils.getInterface("fd0975fa7336b92f87a3bb9b04024ffd", 9).accessFunc(9, new Object[0], this);
            return;
        }
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String str) {
        if (ASMUtils.getInterface("fd0975fa7336b92f87a3bb9b04024ffd", 10) != null) {
            ASMUtils.getInterface("fd0975fa7336b92f87a3bb9b04024ffd", 10).accessFunc(10, new Object[]{str}, this);
            return;
        }
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, str);
    }

    @Override
    public void onPageLoadError(String str) {
        if (ASMUtils.getInterface("fd0975fa7336b92f87a3bb9b04024ffd", 11) != null) {
            ASMUtils.getInterface("fd0975fa7336b92f87a3bb9b04024ffd", 11).accessFunc(11, new Object[]{str}, this);
            return;
        }
        MultipleStatusViewUtils.showError(mMultipleStatusView, str);
    }

}
