/*
 * Builds SmartRefreshLayout headers and footers in one green-and-white Material style and applies
 * them to a layout in one of four modes: both gestures off, pull-to-refresh only, pull-to-refresh
 * started at once, or refresh plus load-more started at once. Each setup call creates a fresh
 * header and footer, so no indicator view is shared between layouts.
 */
package com.eltatro.base.helper;

import android.content.Context;

import com.eltatro.base.R;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.util.util.CommonUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MaterialRefreshHelper {

    /**
     * Resolved once, when the class is first loaded, so the application instance must already
     * exist by then.
     */
    private static final Context context = PalApplication.getInstance().getApplicationContext();


    /**
     * Returns a new ball-pulse footer in green that scales while being pulled.
     */
    public static RefreshFooter getMaterialRefreshFooter() {
        BallPulseFooter ballPulseFooter = new BallPulseFooter(context);
        ballPulseFooter.setAnimatingColor(CommonUtils.getResColor(R.color.th_common_green_18be64))
                .setSpinnerStyle(SpinnerStyle.Scale);
        return ballPulseFooter;
    }

    /**
     * Returns a new Material spinner header with a white primary colour and a green spinner.
     */
    public static RefreshHeader getMaterialRefreshHeader() {
        MaterialHeader materialHeader = new MaterialHeader(context);
        materialHeader.setPrimaryColors(CommonUtils.getResColor(R.color.th_color_ffffff));
        materialHeader.setColorSchemeResources(R.color.th_common_green_18be64);
        // 关闭波浪动画
        materialHeader.setShowBezierWave(false);
        return materialHeader;
    }


    /**
     * Installs the indicators but disables both gestures, so the layout stays inert until a caller
     * enables one.
     */
    public static void setCommonMaterialRefresh(SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.setRefreshHeader(getMaterialRefreshHeader()).setRefreshFooter(getMaterialRefreshFooter())
                .setEnableRefresh(false).setEnableLoadMore(false);
    }

    public static void setMaterialOnlyRefresh(SmartRefreshLayout smartRefreshLayout, OnRefreshListener onRefreshListener) {
        smartRefreshLayout.setRefreshHeader(getMaterialRefreshHeader()).setRefreshFooter(getMaterialRefreshFooter())
                .setEnableRefresh(true).setEnableLoadMore(false).setOnRefreshListener(onRefreshListener);
    }

    /**
     * The listener is set before autoRefresh, so the refresh started here reaches it without a
     * user pull.
     */
    public static void setMaterialAutoRefresh(SmartRefreshLayout smartRefreshLayout, OnRefreshListener onRefreshListener) {
        smartRefreshLayout.setRefreshHeader(getMaterialRefreshHeader()).setRefreshFooter(getMaterialRefreshFooter())
                .setEnableRefresh(true).setEnableLoadMore(false).setOnRefreshListener(onRefreshListener).autoRefresh();
    }

    /**
     * Refresh starts at once, while the load-more listener waits for a pull from the bottom.
     */
    public static void setMaterialBothRefreshAndLoadMore(SmartRefreshLayout smartRefreshLayout, OnRefreshListener onRefreshListener, OnLoadMoreListener onLoadMoreListener) {
        smartRefreshLayout.setRefreshHeader(getMaterialRefreshHeader()).setRefreshFooter(getMaterialRefreshFooter())
                .setEnableRefresh(true).setEnableLoadMore(true).setOnRefreshListener(onRefreshListener)
                .setOnLoadMoreListener(onLoadMoreListener).autoRefresh();
    }
}
