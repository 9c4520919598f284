/*
 * Shows the user's past train orders, fetched from the server ten at a time, with pull-to-refresh,
 * load-more, tap-through to order details and delete-with-confirmation. loadData sets up the
 * refresh layout and requests page 1; each reply goes through setData, which saves the page to the
 * local database and either replaces or extends the accumulated lists. pageIndex, refresh_type,
 * totalCount and responseDataModel are shared by the refresh, load-more, delete and callback code.
 * The adapter is created in getExtras, so setupPage must run before initListeners. A separate path
 * rebuilds and sorts the history list from database orders alone.
 */
package com.eltatro.train.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltatro.train.R;
import com.eltatro.train.adapter.OrderListAdapter;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.comparator.TrainOrdersComparator;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.material.view.MaterialToast;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;
import com.eltatro.train.model.business.TrainOrderListRequestDataModel;
import com.eltatro.train.model.business.TrainOrderListRequestModel;
import com.eltatro.train.model.business.TrainPalOrderDeleteRequestDataModel;
import com.eltatro.train.model.business.TrainPalOrderDeleteRequestModel;
import com.eltatro.train.model.business.TrainPalOrderDeleteResponseModel;
import com.eltatro.train.model.business.TrainPalOrderDetailModel;
import com.eltatro.train.model.business.TrainPalOrderListResponseDataModel;
import com.eltatro.train.model.business.TrainPalOrderListResponseModel;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.view.dialog.CustomerDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_history_order)
public class TrainHistoryOrderActivity extends BaseActivity {

    /**
     * Read from the launching intent's "historyOrders" extra; getHistoryOrders clears and refills
     * it, so only the database path uses its contents.
     */
    private List<TrainPalOrderDetailModel> historyOrders;
    private ListView mListView;
    private OrderListAdapter adapter;
    private Long orderId;
    /**
     * The list given to the adapter on the server path; item clicks index into it by position, so
     * its order must match what is displayed.
     */
    private List<TrainPalOrderDetailModel> allOrders;
    /**
     * Accumulate common orders across loaded pages; a refresh clears them before the first page is
     * added again.
     */
    private List<TrainPalOrderDetailModel> allCommonOrders;
    private List<TrainPalOrderDetailModel> allSplitOrders;
    /**
     * Hold only the most recent page's orders; setData reassigns them to the lists from the
     * response.
     */
    private List<TrainPalOrderDetailModel> commonOrders;
    private List<TrainPalOrderDetailModel> splitOrders;
    /**
     * Last successful page payload; it stays null until the first success, and load-more checks it
     * to tell whether any page has loaded.
     */
    private TrainPalOrderListResponseDataModel responseDataModel;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout mLayoutLoading;
    private ImageView mIvLoading;
    private TextView mTvLoading;
    private RelativeLayout mLayoutEmpty;
    private ImageView mIvEmpty;
    private TextView mTvEmpty;
    private Button mBtnEmpty;
    private RelativeLayout mLayoutContent;
    /**
     * One-based number of the page to request; refresh and delete reset it to 1, and load-more
     * increments it.
     */
    private int pageIndex = 1;
    /**
     * Server-reported total order count, refreshed on every successful page and used to work out
     * the number of pages.
     */
    private int totalCount = 0;
    /**
     * Also controls whether setData clears the accumulated lists and whether the callbacks finish
     * the refresh or the load-more spinner.
     */
    private int refresh_type = 1;//1刷新2加载

    @Override
    protected void setupPage() {
        setTitle("History Tickets");
        ServiceInfoUtil.pushPageInfo("TrainHistoryOrderActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        getExtras();
    }

    private void getExtras() {
        // Requires the launching intent to carry extras, since the bundle is dereferenced
        // directly.
        Bundle bundle = getIntent().getExtras();
        historyOrders = (List<TrainPalOrderDetailModel>) bundle.getSerializable("historyOrders");
        // The adapter and every working list are created here, before initListeners attaches the
        // delete listener to the adapter.
        adapter = new OrderListAdapter(mContext);
        allOrders = new ArrayList<>();
        commonOrders = new ArrayList<>();
        splitOrders = new ArrayList<>();
        allCommonOrders = new ArrayList<>();
        allSplitOrders = new ArrayList<>();
    }

    @Override
    protected void initViews() {
        mListView = findViewById(R.id.order_listview);
        refreshLayout = findViewById(R.id.refreshLayout);

        mLayoutLoading = $(R.id.layout_loading);
        mIvLoading = $(R.id.iv_loading);
        mTvLoading = $(R.id.tv_loading);
        mLayoutEmpty = $(R.id.layout_empty);
        mIvEmpty = $(R.id.iv_empty);
        mTvEmpty = $(R.id.tv_empty);
        mBtnEmpty = $(R.id.btn_empty);
        mLayoutContent = $(R.id.layout_content);
    }

    private void setLoadingView() {
        ImageView loadIv = findViewById(R.id.iv_loading);
        loadIv.setImageResource(R.drawable.icon_loading_2);
        // The linear interpolator keeps the loading animation at a constant speed.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.loading);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        loadIv.startAnimation(animation);
    }

    /**
     * 设置加载状态 0：加载中，1：加载完成，2：加载失败，3：加载空
     *
     * @param state
     * @param msg
     */
    private void setLoadStatus(int state, String msg) {
        // States 2 and 3 give the same display here, differing only in the message passed; msg is
        // ignored for 0 and 1, and any other value leaves visibility unchanged.
        switch (state) {
            case 0://加载中
                mLayoutContent.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.VISIBLE);
                break;
            case 1://加载完成
                mLayoutContent.setVisibility(View.VISIBLE);
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                break;
            case 2://加载失败
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText(msg);
                mBtnEmpty.setVisibility(View.GONE);
                break;
            case 3://加载为空
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText(msg);
                mBtnEmpty.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initListeners() {
        adapter.setOnOrderDeleteListener(new OrderListAdapter.OnOrderDeleteListener() {
            @Override
            public void OnOrderDelete(TrainPalOrderDetailModel model) {
                // Deletion is never sent directly; the user must confirm in the dialog first.
                showDeleteDialog(model);
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is looked up in allOrders, the same list setData hands to the
                // adapter, so the clicked row and the model agree.
                TrainPalOrderDetailModel trainPalOrderDetailModel = allOrders.get
                        (position);
                int orderType = trainPalOrderDetailModel.getOrderType();
                // Type 1 opens the common order detail screen and type 2 the split order detail
                // screen, which also gets the order ID; any other type does nothing. Both pass
                // isHistory true.
                if (1 == orderType) {
                    ServiceInfoUtil.pushActionControl("TrainHistoryOrderActivity", "backButton", "commonHistory");
                    Intent intent2 = new Intent(mContext, TrainOrderDetailsActivity.class);
                    intent2.putExtra("trainPalOrderDetailModel_init", trainPalOrderDetailModel);
                    intent2.putExtra("isHistory", true);
                    startActivity(intent2);
                } else if (2 == orderType) {
                    ServiceInfoUtil.pushActionControl("TrainHistoryOrderActivity", "backButton", "splitHistory");
                    Intent intent3 = new Intent(mContext, TrainSplitOrderDetailsActivity.class);
                    intent3.putExtra("trainPalOrderDetailModel_list", trainPalOrderDetailModel);
                    intent3.putExtra("SplitOrderID", trainPalOrderDetailModel.getID
                            ());
                    intent3.putExtra("isHistory", true);
                    startActivity(intent3);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // The animation is started, the refresh layout configured and the loading state shown
        // before the first request, which uses the initial pageIndex 1 and refresh_type 1.
        setLoadingView();
        setRefresh();
        setLoadStatus(0, getResources().getString(R.string.Loading));
        getOrderList();
    }

    private void setRefresh() {
        MaterialHeader materialHeader = new MaterialHeader(this);
        materialHeader.setPrimaryColors(getResources().getColor(R.color.color_white));
        materialHeader.setColorSchemeResources(R.color.common_color);
        materialHeader.setShowBezierWave(true);//显示贝瑟尔曲线
        refreshLayout.setRefreshHeader(materialHeader);
        BallPulseFooter ballPulseFooter = new BallPulseFooter(this);
        ballPulseFooter.setAnimatingColor(getResources().getColor(R.color.common_color));
        refreshLayout.setRefreshFooter(ballPulseFooter.setSpinnerStyle(SpinnerStyle.Scale));
        // Both gestures are enabled here, so the listeners below fire on pull-to-refresh and
        // load-more.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Marking this as a refresh makes setData discard the accumulated pages and makes
                // the callbacks finish the refresh spinner.
                refresh_type = 1;
                pageIndex = 1;
                getOrderList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refresh_type = 2;
                // With no page loaded yet there is nothing to page through, so only the spinner is
                // stopped and pageIndex is left alone.
                if (responseDataModel != null) {
                    pageIndex++;
                    // With a page size of 10, totalCount 25 rounds up to 3 pages, so once
                    // pageIndex passes 3 no request is sent. pageIndex keeps the incremented
                    // value even on that early return.
                    if (pageIndex > (totalCount + 9) / 10) {
                        refreshlayout.finishLoadMore();
                        MaterialToast.showToast("没有更多了~");
                        return;
                    }
                    getOrderList();
                } else {
                    refreshlayout.finishLoadMore();
                }
            }
        });
    }

    private void setData(TrainPalOrderListResponseDataModel responseDataModel) {
        // On load-more the accumulated lists are kept, so the new page is added after the earlier
        // pages of the same kind.
        commonOrders.clear();
        splitOrders.clear();
        if (refresh_type == 1) {
            allCommonOrders.clear();
            allSplitOrders.clear();
            allOrders.clear();
        }
        // Missing lists in the response become empty lists so the addAll calls below don't fail.
        commonOrders = responseDataModel.getCommonOrders();
        if (commonOrders == null) {
            commonOrders = new ArrayList<>();
        }
        splitOrders = responseDataModel.getSplitOrderList();
        if (splitOrders == null) {
            splitOrders = new ArrayList<>();
        }

        if (commonOrders != null && commonOrders.size() != 0) {
            // Each non-empty page is also written to the local database before being shown.
            TrainDBUtil.insertOrderList(commonOrders, false);
        }
        if (splitOrders != null && splitOrders.size() != 0) {
            TrainDBUtil.insertListSplitOrderList(splitOrders, false);
        }

        allCommonOrders.addAll(commonOrders);
        allSplitOrders.addAll(splitOrders);
        // allOrders is rebuilt on every page as all common orders followed by all split orders.
        // For example, page 1 with common A and split B, then page 2 with common C, gives A, C, B,
        // so new rows can appear above older ones.
        allOrders.clear();
        allOrders.addAll(allCommonOrders);
        allOrders.addAll(allSplitOrders);

        if (allOrders == null || allOrders.size() == 0) {
            // The empty state appears only when no page so far has returned any order; its button
            // leads back to the main screen.
            setLoadStatus(3, "You have no tickets yet.");
            mBtnEmpty.setVisibility(View.VISIBLE);
            mBtnEmpty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityPalHelper.showMainActivity(TrainHistoryOrderActivity.this);
                }
            });
        } else {
            // The adapter is set on the list view again after every page, with its availability
            // flag off for history rows.
            adapter.setModels(allOrders);
            adapter.setAvaliable(false);
            mListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 从服务器获取历史订单列表
     */
    private void getOrderList() {
        TrainOrderListRequestModel trainOrderListRequestModel = new TrainOrderListRequestModel();
        TrainOrderListRequestDataModel requestDataModel = new TrainOrderListRequestDataModel();
        requestDataModel.setSearchType("History");
        // The page size of 10 must match the divisor in the load-more page count check.
        requestDataModel.setPageSize(10);
        requestDataModel.setPageIndex(pageIndex);
        trainOrderListRequestModel.setData(requestDataModel);
        TrainService.getInstance().requestOrderList(mContext, "api/v1/order/OrderList", trainOrderListRequestModel,
                new PalCallBack<TrainPalOrderListResponseModel>() {
                    @Override
                    public void onSuccess(String result, TrainPalOrderListResponseModel listResponseModel) {
                        // The content view is shown before the payload is checked; a missing
                        // payload then switches to the failure state.
                        setLoadStatus(1, null);
                        if (refresh_type == 1) {
                            refreshLayout.finishRefresh();
                        } else if (refresh_type == 2) {
                            refreshLayout.finishLoadMore();
                        }
                        if (listResponseModel == null || listResponseModel.getData() == null) {
                            // The spinner has already been finished above, so returning here
                            // leaves no gesture pending.
                            setLoadStatus(2, getResources().getString(R.string.error_common));
                            return;
                        }
                        responseDataModel = listResponseModel.getData();
                        // totalCount is taken from each reply, so the page limit follows the
                        // server's latest count.
                        totalCount = responseDataModel.getTotalCount();
                        setData(responseDataModel);
                    }

                    @Override
                    public void onFail(int ret, String error) {
                        // A failed refresh shows the error state over the whole screen. A failed
                        // load-more keeps the loaded rows, shows a toast and rolls pageIndex back,
                        // so the next load-more asks for the same page again.
                        if (refresh_type == 1) {
                            refreshLayout.finishRefresh();
                        } else if (refresh_type == 2) {
                            refreshLayout.finishLoadMore();
                            pageIndex--;
                            MaterialToast.showToast(getResources().getString(R.string.error_common));
                            return;
                        }
                        setLoadStatus(2, getResources().getString(R.string.error_common));
                    }
                });
    }

    private void showDeleteDialog(final TrainPalOrderDetailModel model) {
        // Both buttons log their choice before anything else; each handler only acts when the
        // clicked view has the expected button ID.
        final CustomerDialog dialog = new CustomerDialog(this);
        dialog.AlertSelectDialog("Are you sure you want to delete the ticket?", null, "No", "Yes", new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ServiceInfoUtil.pushActionControl("TrainHistoryOrderActivity", "delete_dialog", "No");
                        if (v.getId() == R.id.tv_cancle_btn) {
                            dialog.dismiss();
                        }
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ServiceInfoUtil.pushActionControl("TrainHistoryOrderActivity", "delete_dialog", "Yes");
                        if (v.getId() == R.id.tv_sure_btn) {
                            dialog.dismiss();
                            if (model != null) {
                                // The ID is kept in the orderId field and also passed straight to
                                // delete.
                                orderId = model.getID();
                                delete(orderId);
                            }
                        }
                    }
                });
    }

    /**
     * Shows a blocking loading indicator while the server delete request runs.
     */
    private void delete(final Long orderId) {
        TrainPalOrderDeleteRequestModel trainPalOrderDeleteRequestModel = new TrainPalOrderDeleteRequestModel();
        TrainPalOrderDeleteRequestDataModel trainPalOrderDeleteRequestDataModel = new
                TrainPalOrderDeleteRequestDataModel();
        trainPalOrderDeleteRequestDataModel.setOrderID(orderId);
        trainPalOrderDeleteRequestModel.setData(trainPalOrderDeleteRequestDataModel);
        StartLoading(getResources().getString(R.string.Loading));
        TrainService.getInstance().requestDeleteOrder(mContext, "api/v1/Order/Delete",
                trainPalOrderDeleteRequestModel, new PalCallBack<TrainPalOrderDeleteResponseModel>() {
                    @Override
                    public void onSuccess(String result, TrainPalOrderDeleteResponseModel categoryResponse) {
                        StopLoading();
                        // After the server succeeds, the local copy is looked up by the ID as a
                        // string and removed. The message shown depends on whether the local
                        // removal succeeded.
                        if (TrainDBUtil.deleteOrderByOrderId(TrainDBUtil.getOrder("" + String.valueOf(orderId)))) {
                            showEnsureDialog("Your order has been deleted.");
                        } else {
                            showEnsureDialog(getResources().getString(R.string.error_common));
                        }
                        // The list is reloaded as a refresh so that setData replaces it rather
                        // than appending. pageIndex is reset so the reload starts from the first
                        // page.
                        refresh_type = 1;
                        pageIndex = 1;
                        getOrderList();
                    }

                    @Override
                    public void onFail(int ret, String error) {
                        StopLoading();
                        // On failure the server's error text is shown and the list is left as it
                        // was.
                        showEnsureDialog(error);
                    }
                });
    }

    /**
     * 从DB数据库获取
     */
    private void getOrderListFromDB() {
        // Builds the list from the database: common orders then split orders are combined,
        // filtered into historyOrders and sorted.
        commonOrders.clear();
        splitOrders.clear();
        // The lists cleared above are replaced by the lists returned from the database.
        commonOrders = TrainDBUtil.getOrderList();
        splitOrders = TrainDBUtil.getListSplitOrderList();
        List<TrainPalOrderDetailModel> allOrders = new ArrayList<>();
        allOrders.addAll(commonOrders);
        allOrders.addAll(splitOrders);
        getHistoryOrders(allOrders);
        try {
            // The comparator is built with "DESC". Any exception from the sort replaces the list
            // with an empty one, which then takes the loading branch below.
            Collections.sort(historyOrders, new TrainOrdersComparator("DESC"));
        } catch (Exception e) {
            historyOrders = new ArrayList<>();
        }
        if (historyOrders == null || historyOrders.size() == 0) {
            // When nothing qualifies as history, the loading state is shown instead of the empty
            // state.
            setLoadingView();
            setLoadStatus(0, getResources().getString(R.string.Loading));
        } else {
            adapter.setModels(historyOrders);
            adapter.setAvaliable(false);
            mListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 筛选历史订单
     *
     * @param allOrderList
     */
    private void getHistoryOrders(List<TrainPalOrderDetailModel> allOrderList) {
        List<TrainPalOrderDetailModel> result = new ArrayList<>();
        // historyOrders is emptied first, so each call fully replaces its contents; a null or
        // empty input leaves it empty.
        historyOrders.clear();
        if (allOrderList != null && allOrderList.size() > 0) {
            for (int i = 0; i < allOrderList.size(); i++) {
                TrainPalOrderDetailModel model = allOrderList.get(i);
                if (model != null) {
                    TrainPalOrderJourneyModel outwardJourney = model.getOutwardJourney();
                    TrainPalOrderJourneyModel inwardJourney = model.getInwardJourney();
                    // The trip's end time is the inward journey's arrival when there is an inward
                    // journey, otherwise the outward journey's arrival.
                    long lastArrivedTime = DateUtil.getMillTimesByData(inwardJourney == null ? outwardJourney
                            .getArrivalDate() : inwardJourney.getArrivalDate());
                    String orderState = model.getOrderState();
                    // waitingTicket is true for every state other than Ticketed, Paid or Paying,
                    // compared ignoring case.
                    boolean waitingTicket = !("Ticketed".equalsIgnoreCase(orderState) || "Paid".equalsIgnoreCase
                            (orderState) || "Paying".equalsIgnoreCase(orderState));
                    // Only orders that are both still to arrive and in one of those three states
                    // count as upcoming; everything else is history. For example, a Paid order
                    // arriving tomorrow is upcoming, a Ticketed order that arrived yesterday is
                    // history, and a Cancelled order arriving tomorrow is also history.
                    if ((lastArrivedTime > System.currentTimeMillis()) && !waitingTicket) {
                        //upcoming
                        result.add(model);
                    } else {
                        //history
                        historyOrders.add(model);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back press is logged after the default handling has run.
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TrainHistoryOrderActivity", "back_press");
    }
}
