/*
 * Sets up SmartRefreshLayout instances with a shared pull-to-refresh header and load-more footer.
 * getMaterialRefreshHeader and getMaterialRefreshFooter build a new header and footer on each call
 * from the application context held in a static field. The four set… methods install both, then
 * differ only in which of refresh and load-more they enable, which listeners they attach, and
 * whether they start a refresh at once. Every method first asks ASMUtils for a handler under this
 * class key and its own index; if one is returned, it passes its arguments there and returns that
 * result instead of running its body.
 */
package com.eltatro.train.material.utils;

import android.content.Context;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.utils.CommonUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * MaterialHeader & MaterialFooter 下拉刷新和上拉加载
 */
public class MaterialRefreshHelper {

    /**
     * Captured once, when the class is first loaded, from the application singleton, so
     * PalApplication.getInstance() must already return an instance by then. Because it is the
     * application context, header and footer views can be built without an Activity.
     */
    private static Context context = PalApplication.getInstance().getApplicationContext();

    public static RefreshHeader getMaterialRefreshHeader() {
        if (ASMUtils.getInterface("f62a639adebe15bbf655bb8ecac8831b", 1) != null) {//static 修饰
            return (RefreshHeader) ASMUtils.getInterface("f62a639adebe15bbf655bb8ecac8831b", 1).accessFunc(1, new Object[]{}, null);
        }
        // A new header is built on every call, so no two layouts share one header view.
        MaterialHeader machHeader = new MaterialHeader(context);
        // The primary color is white and the spinner uses the common color resource. The Bezier
        // wave is turned off.
        machHeader.setPrimaryColors(CommonUtils.getResColor(R.color.color_white));
        machHeader.setColorSchemeResources(R.color.common_color);
        machHeader.setShowBezierWave(false);
        return machHeader;
    }

    public static RefreshFooter getMaterialRefreshFooter() {
        if (ASMUtils.getInterface("f62a639adebe15bbf655bb8ecac8831b", 2) != null) {//static 修饰
            return (RefreshFooter) ASMUtils.getInterface("f62a639adebe15bbf655bb8ecac8831b", 2).accessFunc(2, new Object[]{}, null);
        }
        // setAnimatingColor returns the footer itself, which is what allows the chained
        // setSpinnerStyle call.
        BallPulseFooter ballPulseFooter = new BallPulseFooter(context);
        ballPulseFooter.setAnimatingColor(CommonUtils.getResColor(R.color.common_color))
                .setSpinnerStyle(SpinnerStyle.Scale);
        return ballPulseFooter;
    }


    /**
     * 常用SmartRefreshLayout，设置刷新头和加载尾，默认不启用下拉刷新和上拉加载
     * @param smartRefreshLayout
     */
    public static void setCommonMaterialRefresh(SmartRefreshLayout smartRefreshLayout) {
        if (ASMUtils.getInterface("f62a639adebe15bbf655bb8ecac8831b", 3) != null) {//static 修饰
            ASMUtils.getInterface("f62a639adebe15bbf655bb8ecac8831b", 3).accessFunc(3, new Object[]{smartRefreshLayout}, null);
            return;
        }
        // Header and footer are installed even though refresh and load-more are both switched off,
        // so a caller can later enable either one without installing them again.
        smartRefreshLayout.setRefreshHeader(getMaterialRefreshHeader())
                .setRefreshFooter(getMaterialRefreshFooter())
                .setEnableRefresh(false)
                .setEnableLoadMore(false);
    }


    /**
     * Material Only Refresh
     * @param smartRefreshLayout
     * @param onRefreshListener
     */
    public static void setMaterialOnlyRefresh(SmartRefreshLayout smartRefreshLayout, OnRefreshListener onRefreshListener) {
        if (ASMUtils.getInterface("f62a639adebe15bbf655bb8ecac8831b", 4) != null) {//static 修饰
            ASMUtils.getInterface("f62a639adebe15bbf655bb8ecac8831b", 4).accessFunc(4, new Object[]{smartRefreshLayout, onRefreshListener}, null);
            return;
        }
        // There is no autoRefresh here, so the first refresh waits for the user's pull, unlike
        // setMaterialAutoRefresh.
        smartRefreshLayout.setRefreshHeader(getMaterialRefreshHeader())
                .setRefreshFooter(getMaterialRefreshFooter())
                .setEnableRefresh(true)
                .setEnableLoadMore(false)
                .setOnRefreshListener(onRefreshListener);
    }

    /**
     * Material Only Refresh And Auto Refresh
     * @param smartRefreshLayout
     * @param onRefreshListener
     */
    public static void setMaterialAutoRefresh(SmartRefreshLayout smartRefreshLayout, OnRefreshListener onRefreshListener) {
        if (ASMUtils.getInterface("f62a639adebe15bbf655bb8ecac8831b", 5) != null) {//static 修饰
            ASMUtils.getInterface("f62a639adebe15bbf655bb8ecac8831b", 5).accessFunc(5, new Object[]{smartRefreshLayout, onRefreshListener}, null);
            return;
        }
        // The listener is attached before autoRefresh is called, so the refresh it starts has a
        // listener to notify.
        smartRefreshLayout.setRefreshHeader(getMaterialRefreshHeader())
                .setRefreshFooter(getMaterialRefreshFooter())
                .setEnableRefresh(true)
                .setEnableLoadMore(false)
                .setOnRefreshListener(onRefreshListener)
                .autoRefresh();
    }

    /**
     * Material Both Refresh And LoadMore
     * @param smartRefreshLayout
     * @param onRefreshListener
     * @param onLoadMoreListener
     */
    public static void setMaterialBothRefreshAndLoadMore(SmartRefreshLayout smartRefreshLayout, OnRefreshListener onRefreshListener, OnLoadMoreListener onLoadMoreListener) {
        if (ASMUtils.getInterface("f62a639adebe15bbf655bb8ecac8831b", 6) != null) {//static 修饰
            ASMUtils.getInterface("f62a639adebe15bbf655bb8ecac8831b", 6).accessFunc(6, new Object[]{smartRefreshLayout, onRefreshListener, onLoadMoreListener}, null);
            return;
        }
        // This is the same setup as setMaterialAutoRefresh plus a load-more listener. Load-more
        // itself is turned on in this call.
        smartRefreshLayout.setRefreshHeader(getMaterialRefreshHeader())
                .setRefreshFooter(getMaterialRefreshFooter())
                .setEnableRefresh(true)
                .setEnableLoadMore(true)
                .setOnRefreshListener(onRefreshListener)
                .setOnLoadMoreListener(onLoadMoreListener)
                .autoRefresh();//第一次进入触发自动刷新
    }
}
