/*
 * Shows the user's past orders in a list and lets them open or delete one. initEvents sets the
 * refresh style, shows the loading state and calls requestAllHistoryOrder; its result goes to
 * setData, which merges common and split orders, and then to updateRecyclerView, which builds the
 * adapter once and afterwards only swaps its data. Tapping a row opens an EU, bus or train detail
 * page through OnItemClick, and the row's delete control leads through a confirm dialog to delete,
 * which on success removes the local database row and fetches the list again. The onPage* methods
 * switch the MultipleStatusView between loading, content, empty and error. Every method, anonymous
 * callbacks included, first asks ASMUtils.getInterface for a handler under its own key and index,
 * and when one is returned it passes its arguments to accessFunc and skips its own body.
 */
package com.eltatro.train.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.bus.model.local.TPBUSLocalOrderDetailsModel;
import com.eltatro.bus.router.TPBUSRouterHelper;
import com.eltatro.common.crn.Base.TrainCRNRouter;
import com.eltatro.eu.model.local.TPEULocalOrderDetailsModel;
import com.eltatro.eu.router.TPEURouterHelper;
import com.eltatro.eu.utils.TPEUCommonUtils;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.adapter.OrderListAdapter;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.model.business.TrainPalOrderDeleteRequestDataModel;
import com.eltatro.train.model.business.TrainPalOrderDeleteRequestModel;
import com.eltatro.train.model.business.TrainPalOrderDeleteResponseModel;
import com.eltatro.train.model.local.TrainLocalOrderDetailsModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train_v2.entity.TrainOrderListRequestDataEntity;
import com.eltatro.train_v2.entity.TrainOrderListResponseDataEntity;
import com.eltatro.train_v2.net.entity_base.request.TrainBaseRequestEntity;
import com.eltatro.train_v2.net.entity_base.response.TrainBaseResponseEntity;
import com.eltatro.train_v2.net.retrofit.RetrofitHandler;
import com.eltatro.train_v2.net.rxjava.BaseObserver;
import com.eltatro.train_v2.net.rxjava.ObservableManager;
import com.eltatro.train_v2.net.rxjava.RxTransformerHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this path so it can be opened through the ARouter router by path rather than by
 * class.
 */
@Route(path = "/app/TrainAllHistoryOrderActivity")
public class TrainAllHistoryOrderActivity extends BaseActivity implements PageStatusListener {
    /**
     * These three fields are package-private because TrainAllHistoryOrderActivity_ViewBinding
     * assigns them directly, and they are null again once it unbinds.
     */
    @BindView(R.id.rv_all_history_order)
    RecyclerView recyclerView;
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;

    /**
     * Stays null until the first non-empty result arrives; updateRecyclerView uses that null to
     * choose between building the list and replacing its data.
     */
    private OrderListAdapter adapter;


    @Override
    protected void initViews() {
        // When a handler is returned for index 1, it runs instead, and the layout, title, page
        // record and status bar colour below are not set.
        if (ASMUtils.getInterface("dda0c3626431df0baf717a983a7b21e8", 1) != null) {
            ASMUtils.getInterface("dda0c3626431df0baf717a983a7b21e8", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setContentView(R.layout.activity_all_history_order);
        setTitle(TPI18nUtil.getString(R.string.key_train_past_all_tickets));
        ServiceInfoUtil.pushPageInfo("TrainAllHistoryOrderActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));

    }

    @Override
    protected void initData() {
        // Beyond the hook there is nothing here; loading starts in initEvents instead.
        if (ASMUtils.getInterface("dda0c3626431df0baf717a983a7b21e8", 3) != null) {
            ASMUtils.getInterface("dda0c3626431df0baf717a983a7b21e8", 3).accessFunc(3, new Object[0], this);
            return;
        }
    }


    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("dda0c3626431df0baf717a983a7b21e8", 2) != null) {
            ASMUtils.getInterface("dda0c3626431df0baf717a983a7b21e8", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // The layout manager is set before any adapter exists, so rows can be laid out as soon as
        // initRecyclerView attaches one.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("dda0c3626431df0baf717a983a7b21e8", 4) != null) {
            ASMUtils.getInterface("dda0c3626431df0baf717a983a7b21e8", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // The loading state is shown before the request goes out, so it stays visible until
        // onSuccess or onFailure replaces it with content, empty or error.
        setRefresh();
        onPageLoading("");
        requestAllHistoryOrder();
    }

    private void requestAllHistoryOrder() {
        if (ASMUtils.getInterface("dda0c3626431df0baf717a983a7b21e8", 5) != null) {
            ASMUtils.getInterface("dda0c3626431df0baf717a983a7b21e8", 5).accessFunc(5, new Object[0], this);
            return;
        }
        // The same query is rebuilt on every call, so reloads after a delete or from the error
        // view's button fetch exactly what the first load fetched.
        TrainOrderListRequestDataEntity trainOrderListRequestDataEntity = new TrainOrderListRequestDataEntity();
        trainOrderListRequestDataEntity.setSearchType("History");
        trainOrderListRequestDataEntity.setSortField(null);
        trainOrderListRequestDataEntity.setPageIndex(0);
        trainOrderListRequestDataEntity.setPageSize(0);
        trainOrderListRequestDataEntity.setFilterType("All");
        TrainBaseRequestEntity<TrainOrderListRequestDataEntity> requestEntity = ObservableManager.getInstance().getOrderListRequestEntity(trainOrderListRequestDataEntity);
        RetrofitHandler.getInstance().getAPIService().getOrderList(requestEntity)
                .compose(RxTransformerHelper.observableIO2Main(mContext)).subscribe(new BaseObserver<TrainOrderListResponseDataEntity>() {
            @Override
            protected void onSuccess(TrainBaseResponseEntity<TrainOrderListResponseDataEntity> response) {
                if (ASMUtils.getInterface("7741e30b17930e9a95101285066e2f18", 1) != null) {
                    ASMUtils.getInterface("7741e30b17930e9a95101285066e2f18", 1).accessFunc(1, new Object[]{response}, this);
                    return;
                }
                // The response can arrive after the activity has started finishing, and in that
                // case no view is touched.
                if (isFinishing())
                    return;
                // A null response or null data is treated as an error, not as an empty list;
                // whether the list is empty is decided in setData from the two order lists.
                if (response != null && response.getData() != null) {
                    // Content is shown first, and setData may then replace it with the empty view
                    // when both lists turn out empty.
                    onPageLoadSuccess();
                    setData(response.getData());
                } else {
                    onPageLoadError(TPI18nUtil.getString(R.string.key_train_error_common));
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (ASMUtils.getInterface("7741e30b17930e9a95101285066e2f18", 2) != null) {
                    ASMUtils.getInterface("7741e30b17930e9a95101285066e2f18", 2).accessFunc(2, new Object[]{errorMsg}, this);
                    return;
                }
                if (isFinishing())
                    return;
                // The message from the network layer is shown as-is in the error view, next to a
                // reload button.
                onPageLoadError(errorMsg);
            }
        });
    }

    /**
     * Common orders come first, then split orders: for example 3 common and 2 split give 5 rows,
     * with the split ones at positions 3 and 4. A null or empty list is skipped, and only when
     * both add nothing is the empty view shown; in that case updateRecyclerView is not called, so
     * an adapter from an earlier load keeps its rows behind the empty view.
     */
    private void setData(TrainOrderListResponseDataEntity trainOrderListResponseDataEntity) {
        if (ASMUtils.getInterface("dda0c3626431df0baf717a983a7b21e8", 6) != null) {
            ASMUtils.getInterface("dda0c3626431df0baf717a983a7b21e8", 6).accessFunc(6, new Object[]{trainOrderListResponseDataEntity}, this);
            return;
        }
        List<TrainPalOrderDetailModel> dataList = new ArrayList<>();
        List<TrainPalOrderDetailModel> commonOrderList = trainOrderListResponseDataEntity.getCommonOrders();
        List<TrainPalOrderDetailModel> splitOrderList = trainOrderListResponseDataEntity.getSplitOrderList();
        if (!CommonUtils.isEmptyOrNull(commonOrderList)) {
            dataList.addAll(commonOrderList);
        }
        if (!CommonUtils.isEmptyOrNull(splitOrderList)) {
            dataList.addAll(splitOrderList);
        }
        if (CommonUtils.isEmptyOrNull(dataList)) {
            onPageLoadEmpty("");
        } else {
            onPageLoadSuccess();
            updateRecyclerView(dataList);
        }
    }

    /**
     * The first call builds the adapter and its listeners; later calls, such as the reload after a
     * delete, pass the new list to setNewData and keep the same adapter and listeners.
     */
    private void updateRecyclerView(List<TrainPalOrderDetailModel> data) {
        if (ASMUtils.getInterface("dda0c3626431df0baf717a983a7b21e8", 7) != null) {
            ASMUtils.getInterface("dda0c3626431df0baf717a983a7b21e8", 7).accessFunc(7, new Object[]{data}, this);
            return;
        }
        if (adapter == null) {
            initRecyclerView(data);
        } else {
            adapter.setNewData(data);
        }
    }

    /**
     * Called only while adapter is null, so the click listeners below are attached once for the
     * life of the activity.
     */
    private void initRecyclerView(List<TrainPalOrderDetailModel> data) {
        if (ASMUtils.getInterface("dda0c3626431df0baf717a983a7b21e8", 8) != null) {
            ASMUtils.getInterface("dda0c3626431df0baf717a983a7b21e8", 8).accessFunc(8, new Object[]{data}, this);
            return;
        }
        adapter = new OrderListAdapter(data);
        adapter.setExtraData(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ASMUtils.getInterface("29c37b3a5a9134e46dddd464187f9402", 1) != null) {
                    ASMUtils.getInterface("29c37b3a5a9134e46dddd464187f9402", 1).accessFunc(1, new Object[]{adapter, view, Integer.valueOf(position)}, this);
                    return;
                }
                // The handling lives in OnItemClick so the row click and any other caller share
                // one routing path.
                OnItemClick(adapter, position);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ASMUtils.getInterface("a023ed5334ebcf877090f17e2a9e9e13", 1) != null) {
                    ASMUtils.getInterface("a023ed5334ebcf877090f17e2a9e9e13", 1).accessFunc(1, new Object[]{adapter, view, Integer.valueOf(position)}, this);
                    return;
                }
                // Only the delete control reacts; clicks on any other child view that the adapter
                // reports are ignored.
                if(view.getId() == R.id.ll_btn_delete){
                    showDeleteDialog((TrainPalOrderDetailModel) adapter.getItem(position));
                }
            }
        });
        // notifyDataSetChanged after setAdapter makes the list draw the rows passed to the
        // constructor.
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Routing order matters: the EU country code is checked first, so an EU order goes to the EU
     * page whatever its business type; next comes the bus business type; anything else is treated
     * as a train order. Each branch logs its own action name before it navigates.
     */
    public void OnItemClick(BaseQuickAdapter adapter, int position) {
        if (ASMUtils.getInterface("dda0c3626431df0baf717a983a7b21e8", 9) != null) {
            ASMUtils.getInterface("dda0c3626431df0baf717a983a7b21e8", 9).accessFunc(9, new Object[]{adapter, Integer.valueOf(position)}, this);
            return;
        }
        TrainPalOrderDetailModel orderDetailModel = (TrainPalOrderDetailModel) adapter.getItem(position);
        // getItem can give null for a position that no longer matches the data, and then the tap
        // does nothing.
        if(orderDetailModel == null){
            return;
        }
        if(TPEUCommonUtils.isEUCountryCode(orderDetailModel.getCountryCode())){
            ServiceInfoUtil.pushActionControl("TrainAllHistoryOrderActivity","onItemClick", "EUHistory");
            TPEULocalOrderDetailsModel localOrderDetailsModel = new TPEULocalOrderDetailsModel();
            localOrderDetailsModel.setHistory(true);
            localOrderDetailsModel.setOrderDetailModel(orderDetailModel);
            TPEURouterHelper.GOTO_EU_ORDER_DETAILS(localOrderDetailsModel);
        }else if(TPBusinessType.GB_BUS.getBusinessType().equalsIgnoreCase(orderDetailModel.getBusinessType())){
            ServiceInfoUtil.pushActionControl("TrainAllHistoryOrderActivity","onItemClick", "UKBUSHistory");
            TPBUSLocalOrderDetailsModel busLocalOrderDetailsModel = new TPBUSLocalOrderDetailsModel();
            busLocalOrderDetailsModel.setOrderDetailModel(orderDetailModel);
            TPBUSRouterHelper.GOTO_BUS_ORDER_DETAILS(busLocalOrderDetailsModel);
        }else {
            // The train detail model is marked as history, just as the EU one is; the bus model
            // gets only the order.
            TrainLocalOrderDetailsModel localOrderDetailsModel = new TrainLocalOrderDetailsModel();
            localOrderDetailsModel.setHistory(true);
            localOrderDetailsModel.setTrainPalOrderDetailModel(orderDetailModel);
            //根据ordertype判断是普通的还是split的
            switch (orderDetailModel.getOrderType()) {
                // Order type 1 opens the normal detail page and 2 the split one; any other value
                // matches no case, so nothing is logged and no page opens.
                case 1:
                    ServiceInfoUtil.pushActionControl("TrainAllHistoryOrderActivity","onItemClick", "UKCommonHistory");
                    //普通的
                    TrainCRNRouter.gotoCRNNormalOrderDetailsPage(localOrderDetailsModel);
                    break;
                case 2:
                    ServiceInfoUtil.pushActionControl("TrainAllHistoryOrderActivity","onItemClick", "UKSplitHistory");
                    //split的
                    TrainCRNRouter.gotoCRNSplitOrderDetailsPage(localOrderDetailsModel);
                    break;
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Beyond the hook there is nothing here; row clicks reach the activity through the adapter
        // listeners set in initRecyclerView.
        if (ASMUtils.getInterface("dda0c3626431df0baf717a983a7b21e8", 10) != null) {
            ASMUtils.getInterface("dda0c3626431df0baf717a983a7b21e8", 10).accessFunc(10, new Object[]{v}, this);
            return;
        }
    }

    /**
     * 显示删除dialog
     */
    private void showDeleteDialog(final TrainPalOrderDetailModel orderModel) {
        if (ASMUtils.getInterface("dda0c3626431df0baf717a983a7b21e8", 11) != null) {
            ASMUtils.getInterface("dda0c3626431df0baf717a983a7b21e8", 11).accessFunc(11, new Object[]{orderModel}, this);
            return;
        }
        // The dialog can be closed neither by the back key nor by a touch outside it, so it ends
        // only through DELETE or CANCEL, and each choice is logged under delete_dialog.
        ServiceInfoUtil.pushActionControl("TrainAllHistoryOrderActivity","delete_dialog", "show");
        TPDialogConfig tpDialogConfig = new TPDialogConfig().setCancelable(false).setCanceledOnTouchOutside(false)
                .setType("TYPE_TEXT_BOTTOM_HORIZONTAL")
                .setMessage(TPI18nUtil.getString(R.string.key_train_delete_ticker_hint))
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_delete_full_caps))
                .setTextNegative(TPI18nUtil.getString(R.string.key_train_book_cancel_full_caps))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("ac2e87c536aaa20f3219c79c00896edc", 1) != null) {
                            ASMUtils.getInterface("ac2e87c536aaa20f3219c79c00896edc", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        ServiceInfoUtil.pushActionControl("TrainAllHistoryOrderActivity", "delete_dialog", "DELETE");
                        // orderModel comes from getItem and can be null; then the dialog just
                        // closes and no request is sent.
                        if (orderModel != null) {
                            delete(orderModel);
                        }
                    }
                }).setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("95abe6d3c8551bc4329d16dcf9773a73", 1) != null) {
                            ASMUtils.getInterface("95abe6d3c8551bc4329d16dcf9773a73", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        // Cancel only logs the choice; the list and the order are left as they
                        // were.
                        ServiceInfoUtil.pushActionControl("TrainAllHistoryOrderActivity", "delete_dialog", "CANCEL");
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, tpDialogConfig);
    }

    /**
     * The server identifies the order by its ID, order type and business type together, so all
     * three are copied from the row that was tapped.
     */
    private void delete(final TrainPalOrderDetailModel orderModel) {
        if (ASMUtils.getInterface("dda0c3626431df0baf717a983a7b21e8", 12) != null) {
            ASMUtils.getInterface("dda0c3626431df0baf717a983a7b21e8", 12).accessFunc(12, new Object[]{orderModel}, this);
            return;
        }
        TrainPalOrderDeleteRequestModel model = new TrainPalOrderDeleteRequestModel();
        TrainPalOrderDeleteRequestDataModel dataModel = new TrainPalOrderDeleteRequestDataModel();
        dataModel.setOrderID(orderModel.getID());
        dataModel.setOrderType(orderModel.getOrderType());
        dataModel.setBusinessType(orderModel.getBusinessType());
        model.setData(dataModel);
        // The loading indicator is stopped in both callbacks below, but only when the activity is
        // still alive; if it has been killed, the callback returns before StopLoading.
        StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));
        TrainService.getInstance().requestDeleteOrder(mContext, "uk/api/v1/Order/Delete", model, new PalCallBack<TrainPalOrderDeleteResponseModel>() {
            @Override
            public void onSuccess(String traceId, TrainPalOrderDeleteResponseModel trainPalOrderDeleteResponseModel) {
                if (ASMUtils.getInterface("c18266fbf32a95dfdd0e1ec090752e46", 1) != null) {
                    ASMUtils.getInterface("c18266fbf32a95dfdd0e1ec090752e46", 1).accessFunc(1, new Object[]{traceId, trainPalOrderDeleteResponseModel}, this);
                    return;
                }
                if (CommonUtils.isActivityKilled(TrainAllHistoryOrderActivity.this)) {
                    return;
                }
                StopLoading();
                // The row in the order_info_list.db session is deleted by the same ID that was
                // sent to the server, so the local copy does not outlive the server's record.
                PalApplication.getInstance().getDaoSession("order_info_list.db").getTrainPalOrderDetailModelDao()
                        .deleteByKey(orderModel.getID());
                showEnsureDialog(TPI18nUtil.getString(R.string.key_train_your_order_has_been_deleted));
                // Rather than removing one row from the adapter, the whole list is fetched again,
                // so what is shown matches the server after the delete; setData then reuses the
                // adapter through setNewData.
                requestAllHistoryOrder();
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (ASMUtils.getInterface("c18266fbf32a95dfdd0e1ec090752e46", 2) != null) {
                    ASMUtils.getInterface("c18266fbf32a95dfdd0e1ec090752e46", 2).accessFunc(2, new Object[]{Integer.valueOf(errCode), errMsg}, this);
                    return;
                }
                if (CommonUtils.isActivityKilled(TrainAllHistoryOrderActivity.this)) {
                    return;
                }
                StopLoading();
                // A failed delete shows the server's message with the failed icon and leaves the
                // list as it was.
                showEnsureDialog(R.drawable.icon_failed, errMsg);
            }
        });
    }


    private void setRefresh() {
        if (ASMUtils.getInterface("dda0c3626431df0baf717a983a7b21e8", 13) != null) {
            ASMUtils.getInterface("dda0c3626431df0baf717a983a7b21e8", 13).accessFunc(13, new Object[0], this);
            return;
        }
        // Only the refresh style is applied here; this code attaches no refresh callback, and
        // reloads come from the error view's button and from a successful delete.
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    @Override
    public void onPageLoading(String message) {
        if (ASMUtils.getInterface("dda0c3626431df0baf717a983a7b21e8", 14) != null) {
            ASMUtils.getInterface("dda0c3626431df0baf717a983a7b21e8", 14).accessFunc(14, new Object[]{message}, this);
            return;
        }
        // initEvents passes an empty string, so the loading view shows no extra text on first
        // load.
        MultipleStatusViewUtils.showLoading(mMultipleStatusView, message);
    }

    @Override
    public void onPageLoadSuccess() {
        if (ASMUtils.getInterface("dda0c3626431df0baf717a983a7b21e8", 15) != null) {
            ASMUtils.getInterface("dda0c3626431df0baf717a983a7b21e8", 15).accessFunc(15, new Object[0], this);
            return;
        }
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String message) {
        if (ASMUtils.getInterface("dda0c3626431df0baf717a983a7b21e8", 16) != null) {
            ASMUtils.getInterface("dda0c3626431df0baf717a983a7b21e8", 16).accessFunc(16, new Object[]{message}, this);
            return;
        }
        // The message argument is not used: the empty view always shows the fixed no-tickets text
        // with the empty-order icon.
        LinearLayout emptyView = MultipleStatusViewUtils.createCustomEmptyView(R.drawable.icon_empty_order, TPI18nUtil.getString(R.string.key_train_you_have_no_tickets_yet));
        mMultipleStatusView.showEmpty(emptyView, MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onPageLoadError(String message) {
        if (ASMUtils.getInterface("dda0c3626431df0baf717a983a7b21e8", 17) != null) {
            ASMUtils.getInterface("dda0c3626431df0baf717a983a7b21e8", 17).accessFunc(17, new Object[]{message}, this);
            return;
        }
        // The same finishing check as in the request callbacks also covers any other caller.
        if (isFinishing())
            return;
        // The reload button calls requestAllHistoryOrder directly without switching to the loading
        // state, so the error view stays on screen until the new result replaces it.
        LinearLayout errorView = MultipleStatusViewUtils.createCustomView(R.drawable.icon_empty_order, message, TPI18nUtil.getString(R.string.key_train_reload), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("b10360baf0a9b43969b29449e10c4428", 1) != null) {
                    ASMUtils.getInterface("b10360baf0a9b43969b29449e10c4428", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                requestAllHistoryOrder();
            }
        });
        mMultipleStatusView.showError(errorView, MultipleStatusViewUtils.getLayoutParams());
    }
}
