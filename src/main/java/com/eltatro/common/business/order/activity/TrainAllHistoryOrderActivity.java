/*
 * Shows the user's past orders in one list, lets them open an order's detail page, and lets them
 * delete an order. initData applies the refresh style, shows the loading state and sends a single
 * request; the reply is merged in setData and shown through updateRecyclerView. The adapter is
 * built on the first non-empty result and refilled on later loads. A tapped row is routed to a
 * detail page by its country code and business type. Deleting asks for confirmation, calls the
 * delete API, removes the order's local database row and re-fetches the whole list, with page
 * states shown through the PageStatusListener methods on mMultipleStatusView.
 */
package com.eltatro.common.business.order.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.crn.Base.TrainCRNRouter;
import com.eltatro.base.db.greendao.entity.EUOrderDetail;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.helper.MaterialRefreshHelper;
import com.eltatro.base.model.bus.local.TPBUSLocalOrderDetailsModel;
import com.eltatro.base.model.business.TrainPalOrderDeleteRequestDataModel;
import com.eltatro.base.model.business.TrainPalOrderDeleteRequestModel;
import com.eltatro.base.model.business.TrainPalOrderDeleteResponseModel;
import com.eltatro.base.model.callback.PageStatusListener;
import com.eltatro.base.model.local.TrainLocalOrderDetailsModel;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.base.model.train.eu.local.TPEULocalOrderDetailsModel;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.TrainService;
import com.eltatro.base.network.orderlist.entity.request.TrainBaseRequestEntity;
import com.eltatro.base.network.orderlist.entity.request.TrainOrderListRequestDataEntity;
import com.eltatro.base.network.orderlist.entity.response.TrainBaseResponseEntity;
import com.eltatro.base.network.orderlist.entity.response.TrainOrderListResponseDataEntity;
import com.eltatro.base.network.orderlist.retrofit.RetrofitHandler;
import com.eltatro.base.network.orderlist.rxjava.BaseObserver;
import com.eltatro.base.network.orderlist.rxjava.ObservableManager;
import com.eltatro.base.network.orderlist.rxjava.RxTransformerHelper;
import com.eltatro.base.route.TPBUSRouterHelper;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.MultipleStatusViewUtils;
import com.eltatro.base.util.train.TPEUCommonUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.view.anim.material.basedialog.TPDialogButtonListener;
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig;
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper;
import com.eltatro.base.view.anim.material.basedialog.TPDialogInterface;
import com.eltatro.common.business.order.adapter.OrderListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部历史行程（历史订单列表）
 */
@Route(path = "/common/TrainAllHistoryOrderActivity")
public class TrainAllHistoryOrderActivity extends BaseActivity implements PageStatusListener {
    /**
     * Only used to apply the shared refresh style in setRefresh.
     */
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Switches between the loading, content, empty and error views; every PageStatusListener
     * callback below draws onto it.
     */
    private MultipleStatusView mMultipleStatusView;

    private RecyclerView recyclerView;
    /**
     * Stays null until the first non-empty result; updateRecyclerView checks for null to decide
     * between building the adapter and replacing its data.
     */
    private OrderListAdapter adapter;

    @Override
    public void init() {
        // Inflates the layout whose ids initView looks up, so initView can find its views only
        // after this has run.
        setContentView(R.layout.activity_all_history_order);
        setTitle(TPI18nUtil.getString(R.string.key_home_order_page_tab_history_orders));
        ServiceInfoUtil.pushPageInfo("TrainAllHistoryOrderActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.trip_order_status_bar_color));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // These views must be found before initData runs, because setRefresh and onPageLoading use
        // them.
        mSmartRefreshLayout = (SmartRefreshLayout) this.findViewById(R.id.smartRefreshLayout);
        mMultipleStatusView = this.findViewById(R.id.multi_status_view);
        recyclerView = this.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initData() {
        setRefresh();
        // The loading view is shown before the request, so it stays visible until a callback swaps
        // it for content, empty or error.
        onPageLoading("");
        requestAllHistoryOrder();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Builds the adapter for the first result. Row taps go to OnItemClick; child taps are filtered
     * so that only the delete button reacts.
     */
    private void initRecyclerView(List<TrainPalOrderDetailModel> orderDetailModels) {
        adapter = new OrderListAdapter(orderDetailModels);
        adapter.setIsAvailable(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OnItemClick(adapter, position);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks on any other child view are ignored.
                if (view.getId() == R.id.btnDelete) {
                    showDeleteDialog((TrainPalOrderDetailModel) adapter.getItem(position));
                }
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Chooses a detail page in a fixed order: an EU country code wins first, then the GB bus
     * business type, and everything else takes the train path. An EU order is therefore never
     * checked for the bus type.
     */
    public void OnItemClick(BaseQuickAdapter adapter, int position) {
        TrainPalOrderDetailModel orderDetailModel = (TrainPalOrderDetailModel) adapter.getItem(position);
        // getItem can return null for a position with no item; nothing opens in that case.
        if (orderDetailModel == null) return;
        //tp-eu
        if (TPEUCommonUtils.isEUCountryCode(orderDetailModel.getCountryCode())) {
            ServiceInfoUtil.pushActionControl("TrainAllHistoryOrderActivity", "onItemClick", "EUHistory");

            // Reads the "isNewOrderDetail" flag from the "AppConfigs" remote config. A missing
            // config, missing JSON or missing key all leave it true, so the legacy local page
            // opens only when the config sets false.
            CtripMobileConfigManager.CtripMobileConfigModel orderDetailModelConfig = CtripMobileConfigManager.getMobileConfigModelByCategory("AppConfigs");
            boolean isNewOrderDetail = true; //默认走crn
            if (orderDetailModelConfig != null && orderDetailModelConfig.configJSON() != null) {
                isNewOrderDetail = orderDetailModelConfig.configJSON().optBoolean("isNewOrderDetail", true);
            }
            if (isNewOrderDetail) {
                TrainCRNRouter.gotoCRNTPOrderDetailPage(String.valueOf(orderDetailModel.getID()), "orderList");
            } else {
                // The legacy EU page gets a fresh EUOrderDetail carrying only the order ID, marked
                // as history.
                TPEULocalOrderDetailsModel localOrderDetailsModel = new TPEULocalOrderDetailsModel();
                localOrderDetailsModel.setHistory(true);
                EUOrderDetail orderDetail = new EUOrderDetail();
                orderDetail.setOrderId(orderDetailModel.getID());
                localOrderDetailsModel.setOrderDetailModel(orderDetail);
                TrainCRNRouter.gotoCRNTPEUOrderDetailPage(localOrderDetailsModel);
            }
        } else if (TPBusinessType.GB_BUS.getBusinessType().equalsIgnoreCase(orderDetailModel.getBusinessType())) { //tp国内大巴
            ServiceInfoUtil.pushActionControl("TrainAllHistoryOrderActivity", "onItemClick", "UKBUSHistory");
            TPBUSLocalOrderDetailsModel tpbusLocalOrderDetailsModel = new TPBUSLocalOrderDetailsModel();
            // The bus page receives the whole list model, not just its ID.
            tpbusLocalOrderDetailsModel.setOrderDetailModel(orderDetailModel);
            TPBUSRouterHelper.GOTO_BUS_ORDER_DETAILS(tpbusLocalOrderDetailsModel);
        } else {
            // This history-marked wrapper is passed on only by the season-ticket branch; the other
            // branch sends the order ID as a string.
            TrainLocalOrderDetailsModel localOrderDetailsModel = new TrainLocalOrderDetailsModel();
            localOrderDetailsModel.setHistory(true);
            localOrderDetailsModel.setTrainPalOrderDetailModel(orderDetailModel);
            /**
             * 季票
             */
            if (TPBusinessType.GB_SEASON.getBusinessType().equalsIgnoreCase(orderDetailModel.getBusinessType())) {
                TrainCRNRouter.gotoCRNSeasonOrderDetailsPage(localOrderDetailsModel, "orderList");
            } else {
                TrainCRNRouter.gotoCRNTPOrderDetailPage(String.valueOf(orderDetailModel.getID()), "orderList");
            }
        }
    }

    private void requestAllHistoryOrder() {
        // Requests the whole history in one call with filter "All", page index 0 and page size 0;
        // no further pages are requested here.
        TrainOrderListRequestDataEntity dataEntity = new TrainOrderListRequestDataEntity();
        dataEntity.setSearchType("History");
        dataEntity.setSortField(null);
        dataEntity.setPageIndex(0);
        dataEntity.setPageSize(0);
        dataEntity.setFilterType("All");

        // The data entity is wrapped into the common request envelope before sending.
        TrainBaseRequestEntity<TrainOrderListRequestDataEntity> param =
                ObservableManager.getInstance().getOrderListRequestEntity(dataEntity);

        RetrofitHandler.getInstance().getAPIService().getOrderList(param)
                .compose(RxTransformerHelper.<TrainBaseResponseEntity<TrainOrderListResponseDataEntity>>observableIO2Main(mContext))
                .subscribe(new BaseObserver<TrainOrderListResponseDataEntity>() {
                    @Override
                    public void onSuccess(TrainBaseResponseEntity<TrainOrderListResponseDataEntity> entity) {
                        // The callback can arrive after the page starts closing; returning early
                        // keeps it from drawing views on a dying activity.
                        if (isFinishing()) return;
                        if (entity != null && entity.getData() != null) {
                            // The content view is shown before setData, which may switch straight
                            // to the empty view. A reply whose two lists are both empty ends on
                            // the empty view.
                            onPageLoadSuccess();
                            setData(entity.getData());
                        } else {
                            // A null reply or null data body shows the generic load-error message
                            // with a retry button.
                            onPageLoadError(TPI18nUtil.getString(R.string.key_trip_common_load_data_exception));
                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        if (isFinishing()) return;
                        onPageLoadError(msg);
                    }
                });
    }

    /**
     * Joins the two lists, common orders first and then split orders. For example, 3 common and 2
     * split orders give 5 rows, with the common ones in rows 0 to 2. A null list is skipped rather
     * than added.
     */
    private void setData(TrainOrderListResponseDataEntity entity) {
        List<TrainPalOrderDetailModel> data = new ArrayList<>();
        List<TrainPalOrderDetailModel> commonOrders = entity.getCommonOrders();
        List<TrainPalOrderDetailModel> splitOrderList = entity.getSplitOrderList();
        if (!CommonUtils.isEmptyOrNull(commonOrders)) {
            data.addAll(commonOrders);
        }
        if (!CommonUtils.isEmptyOrNull(splitOrderList)) {
            data.addAll(splitOrderList);
        }
        // With no rows the adapter is left untouched and is only hidden behind the empty view.
        if (CommonUtils.isEmptyOrNull(data)) {
            onPageLoadEmpty("");
        } else {
            onPageLoadSuccess();
            updateRecyclerView(data);
        }
    }

    /**
     * The first non-empty load builds the adapter. Later loads, after a retry or a deletion,
     * replace its list through setNewData.
     */
    private void updateRecyclerView(List<TrainPalOrderDetailModel> orderDetailModels) {
        if (adapter == null) {
            initRecyclerView(orderDetailModels);
        } else {
            adapter.setNewData(orderDetailModels);
        }
    }

    private void setRefresh() {
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }


    /**
     * 删除订单
     *
     * @param orderDetailModel 订单详情
     */
    private void delete(final TrainPalOrderDetailModel orderDetailModel) {
        // The server identifies the order to delete by its ID, order type and business type
        // together.
        TrainPalOrderDeleteRequestModel orderDeleteRequestModel = new TrainPalOrderDeleteRequestModel();
        TrainPalOrderDeleteRequestDataModel dataModel = new TrainPalOrderDeleteRequestDataModel();
        dataModel.setOrderID(orderDetailModel.getID());
        dataModel.setOrderType(orderDetailModel.getOrderType());
        dataModel.setBusinessType(orderDetailModel.getBusinessType());
        orderDeleteRequestModel.setData(dataModel);
        // The blocking loader is stopped in both callbacks, but only if the activity is still
        // alive.
        StartLoading(TPI18nUtil.getString(R.string.key_trip_common_processing));
        TrainService.getInstance().requestDeleteOrder(mContext, "uk/api/v1/Order/Delete",
                orderDeleteRequestModel, new CallBack<TrainPalOrderDeleteResponseModel>() {
                    @Override
                    public void onSuccess(String s, TrainPalOrderDeleteResponseModel trainPalOrderDeleteResponseModel) {
                        // If the activity is gone, the callback returns before any UI or database
                        // work.
                        if (CommonUtils.isActivityKilled(TrainAllHistoryOrderActivity.this)) {
                            return;
                        }
                        StopLoading();
                        // Removes the order's row, keyed by order ID, from the local
                        // "order_info_list.db" cache so it no longer holds the deleted order.
                        PalApplication.getInstance().getDaoSession("order_info_list.db").getTrainPalOrderDetailModelDao().deleteByKey(orderDetailModel.getID());
                        showEnsureDialog(TPI18nUtil.getString(R.string.key_trip_order_action_remove_success));
                        // Re-fetches the whole history instead of removing one row from the
                        // adapter, so the list matches the server. If that was the last order,
                        // setData shows the empty view.
                        requestAllHistoryOrder();
                    }

                    @Override
                    public void onFail(int i, String s) {
                        if (CommonUtils.isActivityKilled(TrainAllHistoryOrderActivity.this)) {
                            return;
                        }
                        StopLoading();
                        // On failure the server's message is shown, and both the list and the
                        // local cache stay unchanged.
                        showEnsureDialog(s);
                    }
                });
    }

    /**
     * The dialog cannot be dismissed with back or an outside touch, so the user must pick Delete
     * or Cancel, and each choice is logged.
     */
    private void showDeleteDialog(final TrainPalOrderDetailModel orderDetailModel) {
        ServiceInfoUtil.pushActionControl("TrainAllHistoryOrderActivity", "delete_dialog", "show");
        TPDialogConfig config = new TPDialogConfig()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setMessage(TPI18nUtil.getString(R.string.key_trip_order_delete))
                .setTextPositive(TPI18nUtil.getString(R.string.key_trip_common_delete))
                .setTextNegative(TPI18nUtil.getString(R.string.key_common_cancel))
                .setTextPositiveListener(new TPDialogButtonListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl("TrainAllHistoryOrderActivity", "delete_dialog", "DELETE");
                        // The row model can be null when getItem found no item; no request is sent
                        // then.
                        if (orderDetailModel != null) {
                            delete(orderDetailModel);
                        }
                    }
                })
                .setTextNegativeListener(new TPDialogButtonListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl("TrainAllHistoryOrderActivity", "delete_dialog", "CANCEL");
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, config);
    }


    @Override
    public void onPageLoading(String msg) {
        // The passed message is forwarded to the loading view; initData passes an empty one.
        MultipleStatusViewUtils.showLoading(mMultipleStatusView, msg);
    }

    @Override
    public void onPageLoadSuccess() {
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String msg) {
        // msg is ignored; the empty view always shows the fixed history tip and icon.
        LinearLayout llEmptyView = MultipleStatusViewUtils.createCustomEmptyView(R.drawable.ic_smile_orders,
                TPI18nUtil.getString(R.string.key_trip_order_empty_history_order_tip2));
        mMultipleStatusView.showEmpty(llEmptyView,
                MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onPageLoadError(String msg) {
        // Guards against drawing on a finishing activity, since request callbacks also call this.
        if (isFinishing()) return;
        LinearLayout llErrorView = MultipleStatusViewUtils.createCustomView(R.drawable.ic_smile_orders, msg,
                TPI18nUtil.getString(R.string.key_trip_app_global_Tryagain), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry re-sends the request straight away, without first showing the
                        // loading view, so the error view stays visible until the reply arrives.
                        requestAllHistoryOrder();
                    }
                });
        mMultipleStatusView.showError(llErrorView,
                MultipleStatusViewUtils.getLayoutParams());
    }
}
