/*
 * Shows the order list screen as a vertical RecyclerView of two rows: row 0 holds the travel
 * summary header, the tag view, the IM entry, the flight-order entrance and the ViewPager behind
 * the tabs, and row 1 carries the child fragment manager. Swipe, resume, currency change and
 * changeFragment all refresh the same way: they post an EventOrderMessage with tag 3 and
 * re-request travel info, and a finished TPOrderRefreshEvent stops the spinner. Title tabs and the
 * ViewPager stay in sync, and tab changes are broadcast as EventOrderSelectTabMessage. Header
 * updates look up row 0 each time, so they are skipped when that row is not attached.
 */
package com.eltatro.common.business.order.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.crn.Base.TrainCRNRouter;
import com.eltatro.base.model.TPOrderPageDataModel;
import com.eltatro.base.model.business.TPFlightOrderListRequestDataModel;
import com.eltatro.base.model.business.TPFlightOrderListRequestModel;
import com.eltatro.base.model.business.TPFlightOrderListResponseDataModel;
import com.eltatro.base.model.business.TPFlightOrderListResponseModel;
import com.eltatro.base.model.business.TPGetTravelInfoRequestModel;
import com.eltatro.base.model.business.TPGetTravelInfoResponseModel;
import com.eltatro.base.model.business.TPPageableModel;
import com.eltatro.base.model.business.TPUserTravelAnalyseModel;
import com.eltatro.base.model.callback.SelectFragmentListener;
import com.eltatro.train.event.EventOrderMessage;
import com.eltatro.base.model.event.EventOrderSelectTabMessage;
import com.eltatro.base.model.event.TPAccountLoginEvent;
import com.eltatro.base.model.event.TPOrderRefreshEvent;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.TrainService;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.ubt.uk.helper.TPTraceHelperV2;
import com.eltatro.base.ubt.uk.helper.UKTraceBase;
import com.eltatro.base.ubt.uk.helper.UKTraceInfo;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.DisplayUtils;
import com.eltatro.base.util.util.LocalStoreUtils;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.view.OffsetLinearLayoutManager;
import com.eltatro.base.view.PopWindowUtils;
import com.eltatro.base.view.SmartIndicatorTabLayout;
import com.eltatro.base.view.uiview.order.TPOrderTopTagView;
import com.eltatro.base.view.uiview.order.TPOrderTopView;
import com.eltatro.common.business.order.adapter.TPOrderFragmentPageAdapter;
import com.eltatro.common.business.order.view.TPNestOuterRecyclerView;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.foundation.collect.UbtCollectUtils;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Hosts the order list; the floating title bar (layout_title_tabLayout) appears only once the list
 * has scrolled past a threshold set in initListener.
 */
public class OrderFragment extends BaseFragment implements SelectFragmentListener, View.OnClickListener {
    private SmartIndicatorTabLayout mTitleTabLayout;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TPNestOuterRecyclerView recyclerView;
    private OffsetLinearLayoutManager layoutManager;
    private RelativeLayout layout_title_tabLayout;

    /**
     * Written only by a successful flight-order request; it raises the scroll threshold for the
     * floating tab bar from 233 dp to 282 dp.
     */
    private boolean hasFlightOrder = false;

    @Override
    public int initXML() {
        return R.layout.fragment_order_layout;
    }

    @Override
    public void init() {
        // This registration pairs with the unregister in onDestroyView, and the three @Subscribe
        // handlers receive events only between the two calls.
        PageID = PageInfo.TP_UK_ORDER_LIST_PAGE;
        EventBus.getDefault().register(this);
    }

    /**
     * The argument is stored under the key "agrs1" exactly as spelled.
     */
    public static OrderFragment newInstance(String param) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", param);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void initView() {
        layout_title_tabLayout = mView.findViewById(R.id.layout_title_tabLayout);
        mTitleTabLayout = mView.findViewById(R.id.layout_title_tabLayout_table_layout);
        recyclerView = mView.findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = mView.findViewById(R.id.swipe_refresh_layout);
    }

    @Override
    public void initData() {
        // Only the second row's model carries the child fragment manager; row 0 gets a bare model.
        setRefresh();
        setRecyclerView();
    }


    @Override
    public void onClick(View v) {
        UbtCollectUtils.collectClick(v);
    }


    /**
     * 刷新列表
     */
    private void setRefresh() {
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.orange);
        mSwipeRefreshLayout
                .setProgressBackgroundColorSchemeColor(
                        getResources().getColor(R.color.transparent));
        // The spinner stays on until a TPOrderRefreshEvent reporting a finished refresh arrives;
        // this listener itself never stops it.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                /**发送刷新列表的事件*/
                sendEvent(3);
                requestTravelInfo();

            }
        });
    }

    /**
     * 设置列表
     */
    private void setRecyclerView() {
        List<TPOrderFragmentPageAdapter.TPOrderMultipleItem> multipleItemList = new ArrayList<>();
        TPOrderPageDataModel itemModel2 = new TPOrderPageDataModel();
        itemModel2.setFragmentManager(getChildFragmentManager());
        multipleItemList.add(new TPOrderFragmentPageAdapter.TPOrderMultipleItem(1, new TPOrderPageDataModel()));
        multipleItemList.add(new TPOrderFragmentPageAdapter.TPOrderMultipleItem(2, itemModel2));

        //初始化数据
        layoutManager = new OffsetLinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        TPOrderFragmentPageAdapter adapter = new TPOrderFragmentPageAdapter(multipleItemList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        //recyclerView嵌套加载延迟加载有viewpager的fragment,这里延迟加载300ms
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Row 0 may not be laid out when this first runs, so the runnable posts itself
                // again every 300 ms until position 0 exists, with no retry limit; any exception
                // thrown while binding is swallowed.
                try {
                    //找到第一个item中的viewpager
                    View firstRow = layoutManager.findViewByPosition(0);
                    if (firstRow == null) {
                        recyclerView.postDelayed(this, 300);
                        return;
                    }
                    ViewPager viewPager = firstRow.findViewById(R.id.viewpager);
                    // Adds the two tabs and links them to row 0's ViewPager; this runs once per
                    // successful lookup.
                    initFragmentAndTab(viewPager);

                } catch (Exception e) {
                }
            }
        }, 300);

        // Runs at the same time as the delayed tab binding; if row 0 is not attached when the
        // response arrives, the result is dropped and hasFlightOrder keeps its old value.
        checkFlightEntrance();
    }

    /**
     * 触发刷新
     */
    private void sendEvent(int tag) {
        // Every refresh path in this class passes 3.
        EventOrderMessage eventOrderMessage = new EventOrderMessage();
        eventOrderMessage.setRefresh(tag);
        /**发送刷新列表的事件，本页面的view*/
        EventBus.getDefault().post(eventOrderMessage);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventOrderSelectTabMessage eventOrderSelectTabMessage) {
        // Only tag 0 messages move the title tab; this class posts tag 1 from its own tab
        // listener, so its own broadcasts do not feed back into selectTab here.
        if (eventOrderSelectTabMessage != null && eventOrderSelectTabMessage.getTag() == 0) {
            TabLayout tabLayout = mTitleTabLayout.getTabLayout();
            // The page index is expected to be 0 or 1, the two tabs added in initFragmentAndTab.
            TabLayout.Tab tab = tabLayout.getTabAt(eventOrderSelectTabMessage.getCurrentPageIndex());
            tabLayout.selectTab(tab);
        }
    }


    /**
     * 通知切换tab
     */
    private void sendTabEvent(int index, int tag) {
        EventOrderSelectTabMessage eventOrderMessage = new EventOrderSelectTabMessage();
        eventOrderMessage.setCurrentPageIndex(index);
        eventOrderMessage.setTag(tag);
        /**发送切换tab的事件*/
        EventBus.getDefault().post(eventOrderMessage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TPOrderRefreshEvent tpOrderRefreshEvent) {
        // The null check on the layout covers events that arrive before initView has bound the
        // views.
        if (tpOrderRefreshEvent != null && tpOrderRefreshEvent.isRefreshFinished()) {
            if (mSwipeRefreshLayout != null) {
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        }
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both the EventBus and the CtripEventCenter registrations end here, with the view, not in
        // onDestroy.
        EventBus.getDefault().unregister(this);
        CtripEventCenter.getInstance().unregister(this, "event_currency_change_success");
    }

    @Override
    public void initListener() {
        // The callback only posts a refresh, and it does so through ThreadUtils.runOnUiThread so
        // that the post happens on the UI thread.
        CtripEventCenter.getInstance().register(this, "event_currency_change_success", new CtripEventCenter.OnInvokeResponseCallback() {
            @Override
            public void invokeResponseCallback(String s, JSONObject jsonObject) {
                if (s != null && s.equals("event_currency_change_success")) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 触发刷新
                            sendEvent(3);
                        }
                    });
                }
            }
        });


        // 切换fragment，即切换tab
        mTitleTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Position 0 is Upcoming and 1 is Past; each sends a tab message with tag 1 plus a
                // trace, and any other position does nothing.
                switch (position) {
                    case 0:
                        /**第一个为即将来到的-upcomming*/
                        sendTabEvent(0, 1);
                        sendTrace("Upcoming");
                        break;
                    case 1:
                        /**第二个为过去的-past*/
                        sendTabEvent(1, 1);
                        sendTrace("Past");
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView1, int newState) {
                super.onScrollStateChanged(recyclerView1, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView1, int dx, int dy) {
                OffsetLinearLayoutManager layoutManager1 = (OffsetLinearLayoutManager) recyclerView1.getLayoutManager();
                // 判断滚动高度
                int height = DisplayUtils.dp2px(getActivity(), hasFlightOrder ? 282 : 233) - StatusBarUtils.getStatusBarHeight(mContext);
                // INVISIBLE rather than GONE keeps the title bar's space in the layout while it is
                // hidden.
                if (layoutManager1.getVerticalScrollOffset(null) >= height) {
                    layout_title_tabLayout.setVisibility(View.VISIBLE);
                } else {
                    layout_title_tabLayout.setVisibility(View.INVISIBLE);
                }
                super.onScrolled(recyclerView1, dx, dy);
            }
        });
    }


    private void initFragmentAndTab(ViewPager viewPager) {
        String[] tabList = new String[]{
                TPI18nUtil.getString(R.string.key_flight_c_detail_tab_upcoming),
                TPI18nUtil.getString(R.string.key_flight_c_detail_tab_history)};
        // Tabs are appended without clearing, and their order must match positions 0 and 1 handled
        // by the tab listener.
        for (int i = 0; i < tabList.length; i++) {
            mTitleTabLayout.addTab(tabList[i]);
        }

        // Page swipes move the tab through this listener, while setupWithViewPager carries tab
        // taps over to the pages.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTitleTabLayout.getTabLayout()));
        mTitleTabLayout.setupWithViewPager(viewPager);
    }


    @Override
    public void onResume() {
        super.onResume();
        // 触发刷新
        sendEvent(3);
        requestTravelInfo();
        setTagView();
        checkFlightEntrance();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses any popup left open through PopWindowUtils when the page is left.
        PopWindowUtils.getInstance().disMissPopupWindow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void sendTrace(String type) {
        TPTraceHelperV2.sendOrderTrace("ordlist", type);
    }

    private void requestTravelInfo() {
        // Every outcome calls setTopLayout, passing null when the data is missing or the call
        // fails, so the header is always rebuilt.
        TrainService.getInstance().requestGetTravelInfo(getActivity(), new TPGetTravelInfoRequestModel(), new CallBack<TPGetTravelInfoResponseModel>() {
            @Override
            public void onSuccess(String callbackType, TPGetTravelInfoResponseModel responseModel) {
                if (responseModel != null && responseModel.getData() != null && responseModel.getData().getUserTravelAnalyse() != null) {
                    TPUserTravelAnalyseModel tpUserTravelAnalyseModel = responseModel.getData().getUserTravelAnalyse();
                    setTopLayout(tpUserTravelAnalyseModel);
                } else  {
                    setTopLayout(null);
                }
            }

            @Override
            public void onFail(int errorMessageId, String errorMessage) {
                setTopLayout(null);
            }
        });
    }

    private void setTopLayout(TPUserTravelAnalyseModel userTravelAnalyseModel) {
        // The header row at adapter position 0 holds the top view; it is absent while scrolled
        // off screen.
        View child = layoutManager.findViewByPosition(0);
        if (child == null) return;
        TPOrderTopView orderTopView = child.findViewById(R.id.view_order_top_layout);
        // setData returns the view that build() then renders.
        TPOrderTopView layout_order_top = orderTopView.setData(userTravelAnalyseModel);
        layout_order_top.build();
        // The tag view and IM entry depend on login state, so they are re-evaluated after each
        // header rebuild.
        setTagView();
        setIM();
    }

    private void setIM() {
        try {
            // getChildAt(0) is the first attached child, which is row 0 only near the top; if the
            // IM view is not found there, the resulting exception is swallowed.
            View child = recyclerView.getChildAt(0);
            if (child != null) {
                RelativeLayout layout_nes_im_view = child.findViewById(R.id.layout_nes_im_view);
                // When logged in, the entry is shown, its click opens the CRN order-choice page
                // and logs a click trace, and an exposure trace is logged on every pass; when
                // logged out, it is hidden.
                if (Login.isLogin()) {
                    layout_nes_im_view.setVisibility(View.VISIBLE);
                    layout_nes_im_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TrainCRNRouter.gotoCRNChooseOrderListPage();
                            UKTraceBase.logTrace("TPATTdetailPage_contactUs_click", PageInfo.TP_UK_ORDER_LIST_PAGE);
                            UbtCollectUtils.collectClick(v);
                        }
                    });
                    // UBT
                    UKTraceBase.logTrace("TPATTdetailPage_contactUs_exposure", PageInfo.TP_UK_ORDER_LIST_PAGE);
                } else {
                    layout_nes_im_view.setVisibility(View.GONE);
                }
            }
        } catch (Exception ignore) {
        }
    }

    private void setTagView() {
        View child = recyclerView.getChildAt(0);
        if (child != null) {
            TPOrderTopTagView orderTopTagView = child.findViewById(R.id.order_top_tag_view);
            if (orderTopTagView != null) {
                // Shown only for a logged-in user when the stored flag says the tag has not yet
                // been shown; in every other case it is hidden.
                orderTopTagView.setVisibility((Login.isLogin() && !LocalStoreUtils.getHasShowOrderTopTag()) ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Performs the same refresh as a swipe, and both arguments are ignored.
     */
    @Override
    public void changeFragment(boolean isJumpLogin, String isGoLogin) {
        // 触发刷新
        sendEvent(3);
        requestTravelInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TPAccountLoginEvent loginEvent) {
        // 展示IM
        if (loginEvent != null && loginEvent.isSource_OrderTopIM()) {
            // Only login events raised from the order-top IM source re-check the IM entry.
            setIM();
        }
    }

    //-------------------------------------flight entrance-------------------------------------
    private void checkFlightEntrance() {
        // Asks for the first page (page 0, size 10) with category 0; only whether the content is
        // empty is used.
        TPFlightOrderListRequestModel request = new TPFlightOrderListRequestModel();
        TPFlightOrderListRequestDataModel requestDataModel = new TPFlightOrderListRequestDataModel();
        TPPageableModel pageableModel = new TPPageableModel();
        pageableModel.setPage(0);
        pageableModel.setSize(10);
        requestDataModel.setCategory(0);
        requestDataModel.setPageable(pageableModel);
        request.setData(requestDataModel);

        TrainService.getInstance().requestFlightOrderList(mContext, request, new CallBack<TPFlightOrderListResponseModel>() {
            @Override
            public void onSuccess(String s, TPFlightOrderListResponseModel tpFlightOrderListResponseModel) {
                TPFlightOrderListResponseDataModel data = tpFlightOrderListResponseModel.getData();
                // The entrance lives in the first attached row; if it is absent, the result is
                // dropped without touching hasFlightOrder.
                View child = recyclerView.getChildAt(0);
                if (child == null) return;
                View vFlightEntry = child.findViewById(R.id.v_flight_order_entrance);
                if (vFlightEntry == null) return;
                // A null or empty result hides the entrance and clears the flag; otherwise the
                // entrance is shown, the flag is set and an exposure trace is logged on each
                // successful response.
                if (data == null || CommonUtils.isEmptyOrNull(data.getContent())) {
                    hasFlightOrder = false;
                    vFlightEntry.setVisibility(View.GONE);
                } else {
                    hasFlightOrder = true;
                    vFlightEntry.setVisibility(View.VISIBLE);

                    UKTraceBase.setBaseTrace(PageID,
                            UKTraceInfo.TP_EXPOSE_ORDER_LIST_PAGE_TRACE,
                            "flightbookings", "");
                }
            }

            // On failure, the entrance and hasFlightOrder keep their previous state.
            @Override
            public void onFail(int i, String s) {

            }
        });
    }
}
