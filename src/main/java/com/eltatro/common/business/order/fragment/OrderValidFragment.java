/*
 * Shows a list of orders that comes first from a local greenDAO cache and then from a network
 * request, and falls back to an empty or recommendation view when no orders come back. initData
 * shows the cached orders and registers for EventBus, and an EventOrderMessage whose refresh value
 * is 1 or 3 triggers getOrderList. A successful response goes to setData, which writes the orders
 * back to the cache, sorts them and either updates the list or asks for recommendations to fill
 * the empty view. While any shown order is Paying or Paid, a 15-second timer requests the list
 * again; onStop and onDestroyView cancel that timer. Taps on rows and row buttons lead to detail
 * pages, ticket viewers, the live tracker or the mark-as-used flow, and that flow posts refresh
 * value 3 to reload the list.
 */
package com.eltatro.common.business.order.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.crn.Base.TrainCRNRouter;
import com.eltatro.base.db.greendao.entity.EUOrderDetail;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.db.greendao.gen.TrainPalOrderDetailModelDao;
import com.eltatro.base.db.greendao.helper.DaoHelper;
import com.eltatro.base.helper.ActivityPalHelper;
import com.eltatro.base.model.bus.local.TPBUSLocalOrderDetailsModel;
import com.eltatro.base.model.business.TrainOrderLettersRequestDataModel;
import com.eltatro.base.model.business.TrainOrderLettersRequestModel;
import com.eltatro.base.model.business.TrainOrderLettersResponseModel;
import com.eltatro.base.model.business.TrainPalOrderDetailRequestDataModel;
import com.eltatro.base.model.business.TrainPalOrderDetailRequestModel;
import com.eltatro.base.model.business.TrainPalOrderDetailResponseModel;
import com.eltatro.base.model.business.TrainPalOrderJourneyModel;
import com.eltatro.base.model.business.split.TrainPalSplitOrderDetailRequestDataModel;
import com.eltatro.base.model.business.split.TrainPalSplitOrderDetailRequestModel;
import com.eltatro.base.model.business.split.TrainPalSplitOrderDetailResponseModel;
import com.eltatro.base.model.callback.PageStatusListener;
import com.eltatro.train.event.EventOrderMessage;
import com.eltatro.base.model.event.TPOrderRefreshEvent;
import com.eltatro.base.model.local.TPLocalRNLiveTrackerModel;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.eltatro.base.model.local.TrainLocalOrderDetailsModel;
import com.eltatro.base.model.others.TPLocalOrderModel;
import com.eltatro.base.model.others.TPSelectJourneyDialogModel;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.base.model.pkpass.TPLocalPkPassModel;
import com.eltatro.base.model.pkpass.TPUKETicketModel;
import com.eltatro.base.model.ticketrefresh.TPTicketRefreshResponseModel;
import com.eltatro.base.model.ticketrefresh.TPTicketRefreshResponseVoucherInfo;
import com.eltatro.base.model.ticketrefresh.TPTicketRrefreshRequestDataModel;
import com.eltatro.base.model.ticketrefresh.TPTicketRrefreshRequestModel;
import com.eltatro.base.model.train.eu.local.TPEULocalOrderDetailsModel;
import com.eltatro.base.network.ScopeCallback;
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
import com.eltatro.base.route.RouterHelper;
import com.eltatro.base.route.TPBUSRouterHelper;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.ubt.UbtUtil;
import com.eltatro.base.ubt.uk.helper.TPTraceHelperV2;
import com.eltatro.base.ubt.uk.helper.UKTraceHelper;
import com.eltatro.base.ubt.uk.helper.UKTraceInfo;
import com.eltatro.base.util.MultipleStatusViewUtils;
import com.eltatro.base.util.comparator.TrainOrdersComparator;
import com.eltatro.base.util.train.TPEUCommonUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.DisplayUtils;
import com.eltatro.base.util.util.LocalStoreUtils;
import com.eltatro.base.util.util.MyDateUtils;
import com.eltatro.base.util.util.PDFHelper;
import com.eltatro.base.util.util.PreferencesUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.UKUtils;
import com.eltatro.base.view.anim.TrainItemAnimator;
import com.eltatro.base.view.anim.material.MaterialToast;
import com.eltatro.base.view.anim.material.basedialog.TPDialogButtonListener;
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig;
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper;
import com.eltatro.base.view.anim.material.basedialog.TPDialogInterface;
import com.eltatro.base.view.dialog.TPCommonSelectJourneyDialog;
import com.eltatro.base.view.dialog.TPSplitETicketBottomDialog;
import com.eltatro.common.business.account.fragment.TPOrderMarkUsedDialogFragment;
import com.eltatro.common.business.home.activity.MainActivity;
import com.eltatro.common.business.order.adapter.OrderListAdapter;
import com.eltatro.common.business.order.adapter.TPOrderRecommendAdapter;
import com.eltatro.common.business.order.model.TPOrderRecommendResponse;
import com.eltatro.common.business.order.model.TPOrderRecommendResponseData;
import com.eltatro.common.business.order.view.TPOrderGuideLoginView;
import com.eltatro.common.business.order.view.TPOrderRecommendFooterView;
import com.eltatro.common.business.order.view.TPOrderRecommendHeaderView;
import com.eltatro.common.event.TPGuideLoginEvent;
import com.eltatro.common.service.TPSOAServiceKt;
import com.eltatro.common.trace.TPTrace;
import com.zyyoona7.lib.EasyPopup;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PageStatusListener so the loading, success, empty and error states can be driven from
 * here. The status view, the main list and the empty layout are all created in initView, so every
 * state method needs initView to have run first.
 */
public class OrderValidFragment extends BaseFragment implements PageStatusListener {

    /**
     * Main order list. setRecyclerViewTag gives it the opposite tag to recommendRecyclerView.
     */
    private RecyclerView recyclerView;
    /**
     * Null until requestOrderRecommend succeeds, and never set back to null after that.
     * updateEmpty reads it to choose between the recommendation list and the plain empty view.
     */
    private TPOrderRecommendResponseData recommendResponseData;
    /**
     * Lives inside empty_view, not in the fragment layout. initEmptyView must run before
     * setRecyclerViewTag touches it, and initView makes sure of that.
     */
    private RecyclerView recommendRecyclerView;
    /**
     * Stays null until the first non-empty order list reaches updateRecyclerView, which is why the
     * event handlers and page-state methods check it before use.
     */
    private OrderListAdapter adapter;
    private RelativeLayout empty_view;
    /**
     * Last list handed to updateRecyclerView. The field is pointed at the caller's list rather
     * than filled with a copy. onLoginOrLogout checks it to decide whether to show the empty view
     * again.
     */
    private List<TrainPalOrderDetailModel> allValidOrderList = new ArrayList<>();
    /**
     * Handle of the pending auto-refresh timer. It is set in the timer's onSubscribe and cleared
     * by cancelAutoRefresh, and it is non-null only while a timer may still fire.
     */
    private Disposable disposable;
    private MultipleStatusView mMultipleStatusView;
    /**
     * Opened in init. setData writes every response into it, so init must run before the first
     * network response arrives.
     */
    private TrainPalOrderDetailModelDao trainPalOrderDetailModelDao;

    /**
     * Puts the model in the arguments bundle under the key localOrderModel. setArguments is only
     * allowed before the fragment is attached, and building the fragment here keeps that order.
     */
    public static OrderValidFragment newInstance(TPLocalOrderModel localOrderModel) {
        OrderValidFragment fragment = new OrderValidFragment();
        Bundle args = new Bundle();
        args.putSerializable("localOrderModel",localOrderModel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Looks for the first order whose state is Paying or Paid, ignoring case. If one exists, it
     * replaces any pending timer with a new 15-second one-shot timer whose tick calls
     * getOrderList, and the break limits this to one timer per call. Because getOrderList leads
     * back to setData and then here again, the list is polled about every 15 seconds while such an
     * order exists. Polling stops once a response has none.
     */
    private void checkAutoRefresh(List<TrainPalOrderDetailModel> allValidOrderList) {
        for (int i = 0; i < allValidOrderList.size(); i++) {
            String state = allValidOrderList.get(i).getOrderState();
            if("Paying".equalsIgnoreCase(state) || "Paid".equalsIgnoreCase(state)){
                ServiceInfoUtil.pushActionControl("OrderValidFragment","intoAutoRefresh");
                // Cancels first so that at most one timer is pending. Without this, each refresh
                // would add another timer and each of them would send its own request.
                cancelAutoRefresh();

                // Observable.timer emits a single 0L after the delay and then completes. observeOn
                // moves the tick to the main thread, because getOrderList may update views.
                Observable.timer(15L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The handle is kept so that onStop, onDestroyView or a later
                                // checkAutoRefresh can cancel the timer before it fires.
                                disposable = d;
                            }

                            @Override
                            public void onNext(Long number) {
                                // The emitted number is always 0 and is ignored. getOrderList only
                                // starts an asynchronous request, so any next timer is created
                                // later, when the response reaches setData.
                                getOrderList();
                            }

                            @Override
                            public void onError(Throwable e) {
                                cancelAutoRefresh();
                            }

                            @Override
                            public void onComplete() {
                                // Runs right after onNext. At that point the field still holds
                                // this finished timer's handle, so only that handle is released.
                                cancelAutoRefresh();
                            }
                        });
                break;
            }
        }
    }

    /**
     * Does nothing when there is no handle or it is already disposed, so it can be called any
     * number of times from the lifecycle methods.
     */
    private void cancelAutoRefresh() {
        if(disposable != null && !disposable.isDisposed())
        {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Puts common orders first and split orders after them in one list, and stores each non-empty
     * group with insertOrReplaceInTx, where a stored row with the same key is replaced. The
     * combined list is then sorted ascending. Example: 2 common and 1 split order give 3 rows,
     * which are written to the cache and sorted together. An empty result asks for
     * recommendations, and a non-empty one shows content, traces the IDs, fills the list and
     * schedules polling. The caller handles a null data object before this method runs.
     */
    public void setData(TrainOrderListResponseDataEntity data){
        List<TrainPalOrderDetailModel> allOrders = new ArrayList<>();

        List<TrainPalOrderDetailModel> commonOrders = data.getCommonOrders();
        List<TrainPalOrderDetailModel> splitOrders = data.getSplitOrderList();

        if(!CommonUtils.isEmptyOrNull(commonOrders)){
            allOrders.addAll(commonOrders);

            // The cache is written before sorting, so the stored rows are kept even if the sort
            // below throws.
            trainPalOrderDetailModelDao.insertOrReplaceInTx(commonOrders);
        }

        if(!CommonUtils.isEmptyOrNull(splitOrders)){
            allOrders.addAll(splitOrders);

            trainPalOrderDetailModelDao.insertOrReplaceInTx(splitOrders);
        }

        try {
            //排序
            Collections.sort(allOrders,new TrainOrdersComparator("ASC"));
        }catch (Exception e){
            // If the comparator throws, the whole list is discarded, so the page takes the empty
            // branch even though the orders were already cached.
            allOrders = new ArrayList<>();
        }

        if(CommonUtils.isEmptyOrNull(allOrders)) {
            // The empty view is not shown directly; requestOrderRecommend calls onPageLoadEmpty
            // from both of its callbacks, with or without recommendation data.
            requestOrderRecommend();
        }else {
            // The status view switches to content before the list is filled, and polling starts
            // last, after the rows are in place.
            onPageLoadSuccess();

            sendBaseTraceInfo(allOrders);

            updateRecyclerView(allOrders);
            checkAutoRefresh(allOrders);
        }
    }

    /**
     * Collects one order ID per model, in the sorted order, and sends them in a single trace call.
     */
    private void sendBaseTraceInfo(List<TrainPalOrderDetailModel> allOrders) {
        List<Long> orderIDs = new ArrayList<>();
        for (int i = 0; i < allOrders.size(); i++) {
            orderIDs.add(allOrders.get(i).getCtripOrderID());
        }
        UKTraceHelper.sendOrderListBaseTrace(orderIDs);
    }

    /**
     * Sends one click trace per row tap, keyed by the order's ID.
     */
    private void sendClickTraceInfo(TrainPalOrderDetailModel detailModel) {
        UKTraceHelper.sendOrderListClickTrace(detailModel.getCtripOrderID());
    }

    /**
     * The first call builds the adapter through initRecyclerView. Later calls refresh the login
     * header and replace the adapter data with the new list.
     */
    private void updateRecyclerView(List<TrainPalOrderDetailModel> list) {
        allValidOrderList = list;
        if(adapter == null){
            initRecyclerView(allValidOrderList);
        }else {
            // setHeaderView only adds a header when the user is logged out. A header that is
            // already there is removed on login by onLoginOrLogout, not here.
            setHeaderView();
            adapter.setNewData(allValidOrderList);
        }
    }


    @Override
    public void init() {
        // Only the DAO is prepared here. The views and the data are set up in initView and
        // initData.
        initDao();
    }

    private void initDao() {
        // The DAO comes from the session named by this database file. setData writes the orders
        // into it.
        trainPalOrderDetailModelDao = PalApplication.getInstance().getDaoSession("order_info_list.db").getTrainPalOrderDetailModelDao();
    }

    @Override
    public int initXML() {
        return 2131427830;
    }

    @Override
    public void initView() {
        // Views are looked up in mView, so the layout must already be inflated when initView runs.
        // initEmptyView is called here so that recommendRecyclerView exists before
        // onPageLoadSuccess or updateEmpty tag it.
        mMultipleStatusView = mView.findViewById(2131232643);
        recyclerView = mView.findViewById(2131232649);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        initEmptyView();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Cached orders are shown before the subscription starts, and initData sends no network
        // request itself. EventBus does not deliver events posted before register to this
        // subscriber, except sticky ones.
        getOrderListFromDB();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Polling stops together with the views. The unregister pairs with the register in
        // initData; EventBus throws if the same subscriber is registered twice, so initData must
        // not run again without this.
        cancelAutoRefresh();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stopping the timer here ends polling while the fragment is not visible. It starts again
        // only when a later response reaches setData and checkAutoRefresh.
        cancelAutoRefresh();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventOrderMessage refreshOrderList){

        // Only values 1 and 3 cause a reload and all others are ignored. archiveOrder posts 3
        // after an order is archived.
        boolean refresh = 1 == refreshOrderList.getRefresh();

        boolean renew = 3 == refreshOrderList.getRefresh();
        if(refresh || renew){
            getOrderList();
        }
    }

    /**
     * On login the login header is removed. The list is redrawn in every case, and if no orders
     * are held the empty view is rebuilt so that its content fits the new login state. After a
     * logout the header comes back only on the next updateRecyclerView, through setHeaderView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOrLogout(TPGuideLoginEvent event) {
        if(event.isLogin()) {
            if(adapter != null) {
                adapter.removeAllHeaderView();
            }
        }
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }

        if(CommonUtils.isEmptyOrNull(allValidOrderList)) {
            onPageLoadEmpty("");
        }
    }

    /**
     * 重置空布局
     */
    public void onPageLoadEmpty(String msg) {
        // When the adapter holds any rows, its data is cut down to a one-element list holding the
        // first row. Example: 5 rows become 1. The message argument is not used, and updateEmpty
        // then covers the list with the empty layout.
        if(adapter != null && adapter.getData() != null && adapter.getData().size() != 0) {
            ArrayList<TrainPalOrderDetailModel> list = new ArrayList<>();
            list.add((TrainPalOrderDetailModel) adapter.getItem(0));
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
        }
        updateEmpty();
    }

    /**
     * 重置错误布局
     */
    public void onPageLoadError(String msg) {
        // Cuts the adapter data down to the first row in the same way as onPageLoadEmpty. It then
        // builds an error layout that shows msg, which in getOrderList is the failure text from
        // the request.
        if(adapter != null && adapter.getData() != null && adapter.getData().size() != 0) {
            ArrayList<TrainPalOrderDetailModel> list = new ArrayList<>();
            list.add((TrainPalOrderDetailModel) adapter.getItem(0));
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
        }
        LinearLayout errorLayout = MultipleStatusViewUtils.createOrderListErrorView(2131166568,
                msg,
                null,
                null);
        mMultipleStatusView.showError(errorLayout, MultipleStatusViewUtils.getLayoutParams());
    }

    /**
     * 重置成功布局
     */
    public void onPageLoadSuccess() {
        // Besides showing content, this gives the main list the tag inner_0 and the recommendation
        // list the tag inner_100.
        mMultipleStatusView.showContent();
        setRecyclerViewTag(false);
    }

    /**
     * 重置进度布局
     */
    public void onPageLoading(String msg) {
        // getActivity returns null once the fragment is detached, and a finishing activity should
        // not start a loading animation, so both cases return early.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        MultipleStatusViewUtils.showBreathLoading(mMultipleStatusView, 2131428187);
    }


    private void getOrderList() {
        // The cache state is read once, before the request, and both the loading decision here and
        // the error decision in onFailure use this value.
        boolean localOrderEmpty = CommonUtils.isEmptyOrNull(DaoHelper.getOrderList(1));
        // Show loading only on the first refresh when no orders are cached locally
        if(LocalStoreUtils.getIsFirstRefreshOrderList() && localOrderEmpty) {
            onPageLoading("");
        }

        TrainOrderListRequestDataEntity dataEntity = new TrainOrderListRequestDataEntity();
        // Every call sends the same fixed filters: real-time search, filter type All, no sort
        // field, and page index and size both 0.
        dataEntity.setSearchType("RealTime");
        dataEntity.setSortField(null);
        dataEntity.setPageIndex(0);
        dataEntity.setPageSize(0);
        dataEntity.setFilterType("All");

        // The request entity is wrapped by ObservableManager. A Retrofit Observable sends nothing
        // until it is subscribed, so the call goes out at the subscribe below.
        TrainBaseRequestEntity<TrainOrderListRequestDataEntity> entity = ObservableManager.getInstance().getOrderListRequestEntity(dataEntity);
        Observable<TrainBaseResponseEntity<TrainOrderListResponseDataEntity>> orderList = RetrofitHandler.getInstance().getAPIService().getOrderList(entity);

        orderList.compose(RxTransformerHelper.observableIO2Main(mContext)).subscribe(new BaseObserver<TrainOrderListResponseDataEntity>() {
            @Override
            public void onSuccess(TrainBaseResponseEntity<TrainOrderListResponseDataEntity> value) {
                // The refresh-finished event is posted first on both success and failure, so any
                // subscriber waiting for it hears back whether or not data arrived.
                sendRefreshFinishedEvent();
                // The first-refresh flag is cleared only on success. After a failure, the loading
                // view can appear again on the next refresh if the cache is still empty.
                LocalStoreUtils.setIsFirstRefreshOrderList(false);
                if(value != null && value.getData() != null) {
                    setData(value.getData());
                }else {
                    // A response without data counts as an empty order list and leads to the
                    // recommendation request.
                    requestOrderRecommend();
                }
            }

            @Override
            public void onFailure(String message) {
                sendRefreshFinishedEvent();
                // When cached orders were present at request time, a failure leaves them on screen
                // and shows no error.
                if(localOrderEmpty) {
                    onPageLoadError(message);
                }
            }
        });
    }

    /**
     * Sends a TPOrderRefreshEvent marked as finished. getOrderList calls this at the start of both
     * result paths.
     */
    private void sendRefreshFinishedEvent(){
        TPOrderRefreshEvent finishedEvent = new TPOrderRefreshEvent();
        finishedEvent.setRefreshFinished(true);
        EventBus.getDefault().post(finishedEvent);
    }

    /**
     * Reads cached orders and shows them at once. An empty cache returns without changing the
     * status view, so the page stays as it is until the network answers. This path sends no traces
     * and does not start polling; those only follow network data in setData.
     */
    private void getOrderListFromDB() {
        List<TrainPalOrderDetailModel> allOrders = DaoHelper.getOrderList(1);
        if(CommonUtils.isEmptyOrNull(allOrders)) {
            return;
        }
        try {
            Collections.sort(allOrders,new TrainOrdersComparator("ASC"));
        }catch (Exception e){
            // As in setData, a comparator failure drops every order, which here leads to
            // onPageLoadEmpty.
            allOrders = new ArrayList<>();
        }
        if(CommonUtils.isEmptyOrNull(allOrders)) {
            onPageLoadEmpty("");
        }else {
            onPageLoadSuccess();

            updateRecyclerView(allOrders);
        }
    }

    private void initRecyclerView(List<TrainPalOrderDetailModel> list) {
        // Runs only while adapter is null, so the header, the click listeners and the RecyclerView
        // attachment are set up once per adapter.
        adapter = new OrderListAdapter(list);

        // The login header is added before the adapter is attached to the RecyclerView.
        setHeaderView();

        adapter.setIsAvailable(true);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps are handled by the public OnItemClick method.
                OnItemClick(adapter, position);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem gives null for a position that has no data item, for example a header
                // position, and such taps are ignored.
                TrainPalOrderDetailModel orderModel = (TrainPalOrderDetailModel) adapter.getItem(position);
                if(orderModel == null){
                    return;
                }

                int viewId = view.getId();
                // The tapped child is identified by its view id, and each of the three handled ids
                // sends two traces before acting. Taps on other child ids do nothing.
                if (viewId == 2131232309) {
                    sendTrace("barcode",orderModel);

                    UKTraceHelper.sendBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.UK_TRACE_UPCOMING_ORDERLIST_BARCODE);

                    clickBarcode(orderModel);
                } else if (viewId == 2131234127) {
                    sendTrace("livetracker",orderModel);

                    UKTraceHelper.sendBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.UK_TRACE_UPCOMING_ORDERLIST_TRACKER);

                    List<TPSelectJourneyDialogModel> dialogModels = new ArrayList<>();
                    // A trip with an inward journey opens a chooser: the outward row uses type 1
                    // and the inward row uses type 2. A one-way trip goes straight to the tracker
                    // with type 1.
                    TrainPalOrderJourneyModel inward = orderModel.getInwardJourney();
                    if(inward != null){
                        // The builder is created before the listeners so that each listener can
                        // dismiss the same dialog before navigating.
                        TPCommonSelectJourneyDialog.Builder builder = new TPCommonSelectJourneyDialog.Builder(mContext);
                        dialogModels.add(getDialogModel(orderModel.getOutwardJourney(),"0",gotoLiveTrackerListener(builder,orderModel,1)));
                        dialogModels.add(getDialogModel(inward,"1",gotoLiveTrackerListener(builder,orderModel,2)));
                        builder.setData(orderModel,dialogModels).create().show();
                    }else {
                        gotoLiverTracker(orderModel,1);
                    }
                } else if (viewId == 2131234143) {
                    sendTrace("more",orderModel);

                    UKTraceHelper.sendBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.UK_TRACE_UPCOMING_ORDERLIST_MORE);

                    // The tapped view already has this id, and View.findViewById checks the view
                    // itself first, so the popup is anchored to the tapped text.
                    TPI18nTextView textView = view.findViewById(2131234143);
                    showMorePop(textView, orderModel);
                }

            }
        });
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private TPSelectJourneyDialogModel getDialogModel(TrainPalOrderJourneyModel journeyModel, String key, View.OnClickListener listener) {
        // Puts the journey key ("0" for outward, "1" for inward in this class), the journey and
        // the click listener into one chooser row.
        return new TPSelectJourneyDialogModel()
                .setJourneyType(key)
                .setOrderJourneyModel(journeyModel)
                .setListener(listener);
    }

    /**
     * The journey type is captured when the listener is made. A tap closes the chooser first and
     * then opens the tracker.
     */
    private View.OnClickListener gotoLiveTrackerListener(TPCommonSelectJourneyDialog.Builder builder, TrainPalOrderDetailModel orderModel, int type){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                gotoLiverTracker(orderModel,type);
            }
        };
    }

    private void gotoLiverTracker(TrainPalOrderDetailModel orderModel,int journeyType){
        // Builds the page parameters with getJourneyInfoParams and hands them to the CRN router.
        TrainCRNRouter.gotoCRNLiveTrackerPage(getJourneyInfoParams(orderModel,journeyType));
    }

    private TPLocalRNLiveTrackerModel getJourneyInfoParams(TrainPalOrderDetailModel model,int journeyType){
        TrainPalOrderJourneyModel journeyModel;
        // Type 2 means inward and any other value means outward. Example: type 1 gives direction
        // OUT and source order_valid_out, and type 2 gives IN and order_valid_in.
        if(journeyType == 2){
            journeyModel = model.getInwardJourney();
        }else {
            journeyModel = model.getOutwardJourney();
        }


        // The order ID is sent as a decimal string made by concatenation.
        return new TPLocalRNLiveTrackerModel()
                .setIsTransparentBg("yes")
                .setShowType("present")
                .setTransparentstatusbar("1")
                .setOrderId(model.getID()+"")
                .setTravelDirection(journeyType == 2 ? "IN" : "OUT")
                .setSource(journeyType == 2 ? "order_valid_in" : "order_valid_out");
    }

    /**
     * Chooses a destination for the tapped order. EU orders are checked first, then GB_BUS, then
     * GB_SEASON, and the rest are UK orders. For EU and UK orders the isNewOrderDetail config flag
     * picks the new detail page or the older per-type pages.
     */
    public void OnItemClick(BaseQuickAdapter adapter, int position) {
        TrainPalOrderDetailModel orderModel = (TrainPalOrderDetailModel) adapter.getItem(position);
        if(orderModel == null){
            return;
        }

        sendClickTraceInfo(orderModel);

        sendTrace("travelcard",orderModel);

        // Either an EU country code or the EU_TRAIN business type is enough, and such orders
        // return before the bus and season checks run.
        boolean isEU = TPEUCommonUtils.isEUCountryCode(orderModel.getCountryCode())
                || TPBusinessType.EU_TRAIN.getBusinessType().equalsIgnoreCase(orderModel.getBusinessType());

        if(isEU){
            ServiceInfoUtil.pushActionControl("OrderValidFragment","onItemClick","EUHistory");
            // The config is read again on every tap. A missing config model or missing JSON leaves
            // the flag at true, so the new detail page is the default.
            CtripMobileConfigManager.CtripMobileConfigModel model = CtripMobileConfigManager.getMobileConfigModelByCategory("AppConfigs");
            boolean isNewDetail = true;
            if(model != null && model.configJSON() != null) {
                isNewDetail = model.configJSON().optBoolean("isNewOrderDetail",true);
            }
            if(isNewDetail) {
                TrainCRNRouter.gotoCRNTPOrderDetailPage(String.valueOf(orderModel.getID()), "orderList");
            }else {
                TPEULocalOrderDetailsModel orderDetailsModel = new TPEULocalOrderDetailsModel();
                orderDetailsModel.setHistory(false);
                EUOrderDetail euOrderDetail = new EUOrderDetail();
                euOrderDetail.setOrderId(orderModel.getID());
                orderDetailsModel.setOrderDetailModel(euOrderDetail);
                TrainCRNRouter.gotoCRNTPEUOrderDetailPage(orderDetailsModel);
            }
            return;
        }

        // Bus orders use their own detail route and skip the config flag.
        if(TPBusinessType.GB_BUS.getBusinessType().equalsIgnoreCase(orderModel.getBusinessType())) {
            ServiceInfoUtil.pushActionControl("OrderValidFragment","onItemClick","UKBUSHistory");
            TPBUSLocalOrderDetailsModel orderDetailsModel = new TPBUSLocalOrderDetailsModel();
            orderDetailsModel.setOrderDetailModel(orderModel);
            TPBUSRouterHelper.GOTO_BUS_ORDER_DETAILS(orderDetailsModel);
            return;
        }

        // This model serves both the season page and the older UK pages. The new detail page only
        // needs the order ID.
        TrainLocalOrderDetailsModel orderDetailsModel = new TrainLocalOrderDetailsModel();
        orderDetailsModel.setHistory(false);
        orderDetailsModel.setTrainPalOrderDetailModel(orderModel);


        if(TPBusinessType.GB_SEASON.getBusinessType().equalsIgnoreCase(orderModel.getBusinessType())) {
            TrainCRNRouter.gotoCRNSeasonOrderDetailsPage(orderDetailsModel,"orderList");
            return;
        }
        CtripMobileConfigManager.CtripMobileConfigModel model = CtripMobileConfigManager.getMobileConfigModelByCategory("AppConfigs");
        boolean isNewDetail = true;
        if(model != null && model.configJSON() != null) {
            isNewDetail = model.configJSON().optBoolean("isNewOrderDetail",true);
        }
        if(isNewDetail) {
            TrainCRNRouter.gotoCRNTPOrderDetailPage(String.valueOf(orderModel.getID()), "orderList");
        }else {
            int orderType = orderModel.getOrderType();
            // Only order types 1 (common) and 2 (split) have older pages, and any other type leads
            // nowhere on this path.
            switch (orderType){
                case 1:
                    ServiceInfoUtil.pushActionControl("OrderValidFragment","onItemClick","UKCommonHistory");
                    TrainCRNRouter.gotoCRNNormalOrderDetailsPage(orderDetailsModel);
                    break;
                case 2:
                    ServiceInfoUtil.pushActionControl("OrderValidFragment","onItemClick","UKSplitHistory");
                    TrainCRNRouter.gotoCRNSplitOrderDetailsPage(orderDetailsModel);
                    break;
            }
        }
    }

    /**
     * Closes the chooser and opens the pkpass page with the journey type string and the e-tickets
     * of the given model. requestOrderDetails passes the detail model returned by the server.
     */
    private View.OnClickListener gotoPkPassListener(TPCommonSelectJourneyDialog.Builder builder,TrainPalOrderDetailModel orderModel,String journeyType){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                TPLocalPkPassModel localPkPassModel = new TPLocalPkPassModel();
                localPkPassModel.setID(orderModel.getID());
                localPkPassModel.setJourneyType(journeyType);
                localPkPassModel.seteTickets(orderModel.getETickets());
                RouterHelper.goTo_pkpass(getActivity(), localPkPassModel);
            }
        };
    }

    /**
     * Opens the ticket that fits the order's ticketing option. While the change-ticket-option
     * status is 1, the user only gets a toast and no ticket is opened.
     */
    private void clickBarcode(TrainPalOrderDetailModel orderModel) {
        ServiceInfoUtil.pushActionControl("OrderValidFragment","click Barcode");

        if(1 == orderModel.getChangeTicketOptionStatus()) {
            ServiceInfoUtil.pushActionControl("OrderValidFragment","switching");
            showToast(TPI18nUtil.getString(2131770497, new Object[0]));
            return;
        }

        String ticketingOption = orderModel.getTicketingOption();
        switch (ticketingOption){
            // E-ticket orders need a fresh detail request. Type 1 uses the common-order request
            // and type 2 uses the split-order request, and other types do nothing.
            case "ETICKET":
                ServiceInfoUtil.pushActionControl("OrderValidFragment","gotoPKPassPage","viewOutboundETicket");
                int orderType = orderModel.getOrderType();
                if(1 == orderType){//普通订单
                    requestOrderDetails(orderModel);
                }else if(2 == orderType){//拆分订单
                    requestSplitOrderDetails(orderModel);
                }
                break;
            case "MTICKET":
                ServiceInfoUtil.pushActionControl("OrderValidFragment","gotoMobileTicket","viewOutboundMTicket");
{
    // Same flag rule as OnItemClick: the new detail page unless the config sets isNewOrderDetail
    // to false. The older pages are chosen only for types 1 and 2.
    boolean isNewDetail = true;
    CtripMobileConfigManager.CtripMobileConfigModel model = CtripMobileConfigManager.getMobileConfigModelByCategory("AppConfigs");
    if (model != null && model.configJSON() != null) {
        isNewDetail = model.configJSON().optBoolean("isNewOrderDetail", true);
    } else {
        isNewDetail = true;
    }
    if (isNewDetail) {
        TrainCRNRouter.gotoCRNTPOrderDetailPage(orderModel.getID() + "", "orderList");
    } else {
        TrainLocalOrderDetailsModel orderDetailsModel = new TrainLocalOrderDetailsModel();
        orderDetailsModel.setHistory(false);
        orderDetailsModel.setTrainPalOrderDetailModel(orderModel);
        int orderType1 = orderModel.getOrderType();
        switch (orderType1) {
            case 1:
                TrainCRNRouter.gotoCRNNormalOrderDetailsPage(orderDetailsModel);
                break;
            case 2:
                TrainCRNRouter.gotoCRNSplitOrderDetailsPage(orderDetailsModel);
                break;
            default:

                break;
        }
    }
}
                break;
            // Opens the ticket collection page with the order ID as its only parameter.
            case "TOD":
                ServiceInfoUtil.pushActionControl("OrderValidFragment", "click_tod");
                Map<String, String> map = new HashMap<>();
                map.put("orderId", String.valueOf(orderModel.getID()));
                TrainCRNRouter.gotoCRNPage("TPTicketCollectionPage", map);
                break;
            case "STICKET":
                // Vouchers from an earlier refreshTicketQuery are cached in preferences under a
                // key that includes the order ID. An empty cache leads to a network refresh.
                String ticketCache = PreferencesUtils.getString(mContext, "Season_Refresh_Ticket" + orderModel.getID());
                if (CommonUtils.isEmptyOrNull(ticketCache)){
                    refreshTicketQuery(orderModel.getID());
                }else {
                    try {
                        JSONArray ticketArray = new JSONArray(ticketCache);
                        // The cached array was saved in descending priority order, so getTheTicket
                        // returns the highest-priority voucher that has not expired.
                        JSONObject ticket = getTheTicket(ticketArray);
                        if (ticket != null) {
                            String backupType = ticket.optString("backupType");
                            JSONObject googlePass = getGooglePass(ticketArray, backupType);
                            jumpToViewTicket(orderModel.getID(), ticket, googlePass);
                        } else {
                            // The cache only holds expired or undated vouchers, so they are
                            // fetched again from the server.
                            refreshTicketQuery(orderModel.getID());
                        }
                    } catch(JSONException e) {
                        // A broken cached JSON string only produces an error trace. The cache
                        // entry is left as it is, so the next tap reads it again.
                        UbtUtil.sendDevErrorTrace("TPSeason_list_click_Exception",e.getMessage());
                        e.printStackTrace();
                    } catch(Exception e) {
                        UbtUtil.sendDevErrorTrace("TPSeason_list_click_Exception", "Exception: " + e.getMessage());
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the order's vouchers without forcing a refresh, sorts them by descending priority,
     * saves them as JSON under the same preference key read in clickBarcode, and then opens the
     * first voucher that has not expired. The full list is cached even when every voucher has
     * expired, so a later tap finds no valid voucher in the cache and calls this method again. A
     * failed request hides loading and shows a toast.
     */
    private void refreshTicketQuery(final long orderId){
        StartLoading("");

        TPTicketRrefreshRequestModel requestModel = new TPTicketRrefreshRequestModel();
        TPTicketRrefreshRequestDataModel dataModel = new TPTicketRrefreshRequestDataModel();
        dataModel.setOrderId(orderId);
        dataModel.setForceRefresh(false);
        requestModel.setData(dataModel);
        TrainService.getInstance().requestTicketRefresh(mContext, requestModel, new CallBack<TPTicketRefreshResponseModel>() {
            @Override
            public void onSuccess(String requestCode, TPTicketRefreshResponseModel responseModel) {
                StopLoading();

                List<TPTicketRefreshResponseVoucherInfo> ticketArray = responseModel.getData().getVoucherInfos();
                if(ticketArray==null){
                    return;
                }
                Collections.sort(ticketArray, new Comparator<TPTicketRefreshResponseVoucherInfo>() {
                    @Override
                    public int compare(TPTicketRefreshResponseVoucherInfo t, TPTicketRefreshResponseVoucherInfo t1) {
                        // Subtracts priorities in reverse order, so higher priorities come first.
                        // Example: priorities 1, 5, 3 become 5, 3, 1.
                        return t1.getPriority() - t.getPriority();
                    }
                });

                try{
                    JSONArray vouchers = new JSONArray();
                    for(TPTicketRefreshResponseVoucherInfo voucherInfo : ticketArray){
                        JSONObject vocher = new JSONObject();
                        vocher.put("type",voucherInfo.getType());
                        vocher.put("fileType",voucherInfo.getFileType());
                        vocher.put("subType",voucherInfo.getSubType());
                        vocher.put("backupType",voucherInfo.getBackupType());
                        vocher.put("url",voucherInfo.getUrl());
                        vocher.put("directionId",voucherInfo.getDirectionId());
                        vocher.put("valid",voucherInfo.isValid());
                        vocher.put("priority",voucherInfo.getPriority());
                        vocher.put("effectiveStartTime",voucherInfo.getEffectiveStartTime());
                        vocher.put("effectiveEndTime",voucherInfo.getEffectiveEndTime());
                        vouchers.put(vocher);
                    }

                    // Every voucher is stored, expired ones included, because expiry is checked
                    // again against the current date each time the cache is read.
                    PreferencesUtils.putString(mContext,"Season_Refresh_Ticket" + orderId,vouchers.toString());
                    JSONObject ticket = getTheTicket(vouchers);
                    // When no voucher is valid, the loading view has already been hidden and
                    // nothing else happens.
                    if (ticket == null) {
                        return;
                    }

                    String backupType = ticket.optString("backupType");
                    // Google Pass entry with the same backup type
                    JSONObject googlePass = getGooglePass(vouchers, backupType);
                    jumpToViewTicket(orderId, ticket, googlePass);
                }catch (JSONException e){

                }
            }

            @Override
            public void onFail(int ErrorCode, String ErrorMessage) {
                StopLoading();
                MaterialToast.showToast(TPI18nUtil.getString(2131769656, new Object[0]));
            }
        });
    }

    /**
     * A PKPASS ticket opens the pass page with one ticket model built from the ticket's URL and
     * any matching pass URLs. Any other file type goes to openPDF. A ticket has a single fileType,
     * so PDF and PKPASS exclude each other and pdfUrl is always empty on the pass path. Example:
     * fileType PDF gives an empty pkpassUrl, and openPDF receives the ticket URL.
     */
    private void jumpToViewTicket(long orderId, JSONObject ticket, JSONObject googlePass) {
        boolean isPDF = "PDF".equalsIgnoreCase(ticket.optString("fileType"));
        boolean isPKPass = "PKPASS".equalsIgnoreCase(ticket.optString("fileType"));

        String googlePassUrl = "";
        String allGooglePassUrl = "";
        // The pass URLs from getGooglePass are only used when the ticket itself is a PKPASS file.
        if(isPKPass) {
            if (googlePass != null) {
                googlePassUrl = googlePass.optString("url");
                allGooglePassUrl = googlePass.optString("extraUrl");
            }
        }

        String pdfUrl = isPDF ? ticket.optString("url") : "";
        String pkpassUrl = isPKPass ? ticket.optString("url") : "";

        if(CommonUtils.isEmptyOrNull(pkpassUrl)) {
            openPDF(pdfUrl);
        }else {
            TPLocalPkPassModel localPkPassModel = new TPLocalPkPassModel();
            localPkPassModel.setID(orderId);
            localPkPassModel.setSplit(false);
            localPkPassModel.setJourneyType("0");

            TPUKETicketModel ticketModel = new TPUKETicketModel();
            // The model is filled with passenger ID 0, journey type "0" and an empty passenger
            // type.
            ticketModel.setPassengerID(0L);
            ticketModel.setPDFUrl(pdfUrl);
            ticketModel.setPkPassUrl(pkpassUrl);
            ticketModel.setGooglePassUrl(googlePassUrl);
            ticketModel.setAllGooglePassUrl(allGooglePassUrl);
            ticketModel.setJourneyType("0");
            ticketModel.setPassengerType("");
            List<TPUKETicketModel> ticketModels = new ArrayList<>();
            ticketModels.add(ticketModel);
            localPkPassModel.seteTickets(ticketModels);
            RouterHelper.goTo_pkpass(getActivity(), localPkPassModel);
        }
    }

    private void openPDF(String pdfUrl) {
        // An empty URL, for example from a file type that is neither PDF nor PKPASS, shows a toast
        // instead of opening a viewer.
        if(CommonUtils.isEmptyOrNull(pdfUrl)) {
            MaterialToast.showToast(TPI18nUtil.getString(2131766345, new Object[0]));
        }else {
            PDFHelper.openPDF(mContext,pdfUrl);
        }
    }

    /**
     * Returns the first entry whose backupType equals the given one, ignoring case, and whose
     * fileType is GOOGLEPASS. Returns null when no entry matches.
     */
    private JSONObject getGooglePass(JSONArray ticketArray, String backupType) {
        for (int i = 0; i < ticketArray.length(); i++) {
            JSONObject object = ticketArray.optJSONObject(i);
            if(object.optString("backupType").equalsIgnoreCase(backupType) && "GOOGLEPASS".equalsIgnoreCase(object.optString("fileType"))) {
                return object;
            }
        }
        return null;
    }

    /**
     * Returns the first entry, in array order, whose effectiveEndTime is present and is not before
     * the current date. A null entry or an empty end time counts as expired. Example: for
     * [expired, A, B] the result is A, and for an array where every entry has expired it is null.
     */
    private JSONObject getTheTicket(JSONArray ticketArray) {
        String format = MyDateUtils.getCurrentDate();

        for (int i = 0; i < ticketArray.length(); i++) {
            JSONObject object = ticketArray.optJSONObject(i);
            String expirationTime = object != null ? object.optString("effectiveEndTime") : null;
            boolean expired = CommonUtils.isEmptyOrNull(expirationTime) || MyDateUtils.compare(expirationTime, format) == -1;
            if(!expired) {
                return object;
            }
        }

        return null;
    }

    /**
     * Gathers ticket codes from every order, then builds a list without duplicates that keeps the
     * order in which codes first appear. Example: codes A, B, A give all = [A, B, A] and distinct
     * = [A, B]. The flag selects which of the two lists is returned.
     */
    private List<String> getSplitTicketCodeList(List<TrainPalOrderDetailModel> orderModels, boolean allCodes) {
        List<String> ticketCodes = new ArrayList<>();
        if(!CommonUtils.isEmptyOrNull(orderModels)) {
            for (int i = 0; i < orderModels.size(); i++) {
                ticketCodes.addAll(orderModels.get(i).getTicketCode());
            }
        }

        List<String> distinctCodes = new ArrayList<>();
        for (int i = 0; i < ticketCodes.size(); i++) {
            if(!distinctCodes.contains(ticketCodes.get(i))) {
                distinctCodes.add(ticketCodes.get(i));
            }
        }
        return allCodes ? ticketCodes : distinctCodes;
    }

    /**
     * Returns an empty string when there are no duplicates, that is, when the two lists have the
     * same size. Otherwise the message depends on the distinct count. Example: [A, B, A] against
     * [A, B] gives the counted message with "2", and [A, A] against [A] gives the other message.
     */
    private String getTicketCodeMessage(List<String> ticketCodes, List<String> distinctCodes) {
        if(distinctCodes.size() == ticketCodes.size()) {
            return "";
        }
        return distinctCodes.size() > 1
                ? TPI18nUtil.getString(2131770805, new Object[]{"" + distinctCodes.size()})
                : TPI18nUtil.getString(2131770319, new Object[0]);
    }

    /**
     * Loads the full order detail for a common order. The chooser rows use the journeys of the
     * list model, while the tickets come from the detail model. A return trip gets an outward row
     * and an inward row, and an open outward journey gets the outward row plus a reversed copy of
     * it as the second option. Any other order opens the pass page directly with journey "0". A
     * response without data or a failed request shows a dialog with a message.
     */
    private void requestOrderDetails(final TrainPalOrderDetailModel orderModel) {
        StartLoading("");
        TrainPalOrderDetailRequestModel requestModel = new TrainPalOrderDetailRequestModel();
        TrainPalOrderDetailRequestDataModel dataModel = new TrainPalOrderDetailRequestDataModel();
        dataModel.setOrderID(orderModel.getID());
        requestModel.setData(dataModel);
        TrainService.getInstance().requestOrderDetails(mContext, "uk/api/v1/order/detail", requestModel, new CallBack<TrainPalOrderDetailResponseModel>() {
            @Override
            public void onSuccess(String requestCode, TrainPalOrderDetailResponseModel responseModel) {
                StopLoading();

                if(responseModel != null && responseModel.getData() != null) {
                    TrainPalOrderDetailModel orderDetailModel = responseModel.getData();

                    List<String> palTicketCodes = orderDetailModel.getTicketCode();
                    // The ticketing option is checked again here, so a non-ETICKET order gets no
                    // dialog and no page even when the detail arrives.
                    if ("ETICKET".equalsIgnoreCase(orderModel.getTicketingOption())) {
                        if (orderModel.getInwardJourney() != null) {
                            List<TPSelectJourneyDialogModel> journeyDialogModels = new ArrayList<>();

                            TPCommonSelectJourneyDialog.Builder builder = new TPCommonSelectJourneyDialog.Builder(mContext);
                            journeyDialogModels.add(getDialogModel(orderModel.getOutwardJourney(),"0",gotoPkPassListener(builder,orderDetailModel,"0")));
                            journeyDialogModels.add(getDialogModel(orderModel.getInwardJourney(),"1",gotoPkPassListener(builder,orderDetailModel,"1")));
                            builder.setData(orderModel,journeyDialogModels).create().show();
                        } else if (orderModel.getOutwardJourney().isOpen()){
                            List<TPSelectJourneyDialogModel> journeyDialogModels = new ArrayList<>();
                            TPCommonSelectJourneyDialog.Builder builder = new TPCommonSelectJourneyDialog.Builder(mContext);
                            journeyDialogModels.add(getDialogModel(orderModel.getOutwardJourney(),"0",gotoPkPassListener(builder,orderDetailModel,"0")));


                            // The journey is cloned so that swapping origin and destination does
                            // not change the list's journey model. Example: an outward journey
                            // from X to Y appears as Y to X in the second row.
                            TrainPalOrderJourneyModel newJourney = (TrainPalOrderJourneyModel) orderModel.getOutwardJourney().myClone();
                            newJourney.setOrigin(orderModel.getOutwardJourney().getDestination());
                            newJourney.setDestination(orderModel.getOutwardJourney().getOrigin());
                            journeyDialogModels.add(getDialogModel(newJourney,"1",gotoPkPassListener(builder,orderDetailModel,"1")));
                            builder.setData(orderModel,journeyDialogModels).create().show();
                        } else {
                            //直接进入PKPASS页面
                            TPLocalPkPassModel localPkPassModel = new TPLocalPkPassModel();
                            localPkPassModel.setID(orderModel.getID());
                            localPkPassModel.setJourneyType("0");
                            localPkPassModel.seteTickets(orderDetailModel.getETickets());
                            RouterHelper.goTo_pkpass(getActivity(), localPkPassModel);
                        }
                    }
                }else{
                    showEnsureDialog(TPI18nUtil.getString(2131766345, new Object[0]));
                }

            }

            @Override
            public void onFail(int ErrorCode, String ErrorMessage) {
                StopLoading();
                showEnsureDialog(ErrorMessage);
            }
        });
    }

    /**
     * Loads a split order by its ID. For e-ticket orders the returned ticket models and the return
     * type from UKUtils go into a bottom dialog. Missing data or a failure shows a dialog, as in
     * requestOrderDetails.
     */
    private void requestSplitOrderDetails(final TrainPalOrderDetailModel orderModel) {
        TrainPalSplitOrderDetailRequestModel requestModel = new TrainPalSplitOrderDetailRequestModel();
        TrainPalSplitOrderDetailRequestDataModel dataModel = new TrainPalSplitOrderDetailRequestDataModel();
        dataModel.setSplitOrderID(orderModel.getID());
        requestModel.setData(dataModel);
        TrainService.getInstance().requestSplitOrderDetails(mContext, "uk/api/v1/order/SplitOrderDetail", requestModel, new CallBack<TrainPalSplitOrderDetailResponseModel>() {
            @Override
            public void onSuccess(String requestCode, TrainPalSplitOrderDetailResponseModel responseModel) {
                StopLoading();

                if(responseModel != null && responseModel.getData() != null) {
                    List<TrainPalOrderDetailModel> ticketModels = responseModel.getData().getTicketMode();

                    if ("ETICKET".equalsIgnoreCase(orderModel.getTicketingOption())) {
                        String orderType = UKUtils.getOrderReturnType(orderModel);
                        new TPSplitETicketBottomDialog.Builder(mContext)
                                .setData(ticketModels,orderType)
                                .create().show();
                    }
                }else{
                    showEnsureDialog(TPI18nUtil.getString(2131766345, new Object[0]));
                }

            }

            @Override
            public void onFail(int ErrorCode, String ErrorMessage) {
                StopLoading();
                showEnsureDialog(ErrorMessage);
            }
        });
    }

    /**
     * Builds a fresh popup on every tap and anchors it to the tapped text, shifted by 20dp and
     * 10dp converted to pixels. The popup's container gets one row per string in items. Right now
     * that is a single row, and tapping it opens the mark-as-used dialog.
     */
    private void showMorePop(final TPI18nTextView textView, final TrainPalOrderDetailModel orderModel) {
        final EasyPopup easyPopup = new EasyPopup(mContext)
                .setContentView(2131428031)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(false)
                //弹窗背景昏暗的话，设置指定透明度 “0.0f~1.0f”
                .setDimValue(0.4f)
                //弹窗背景昏暗的话，设置昏暗背景色
                .setDimColor(Color.YELLOW)
                .createPopup();

        easyPopup.showAtAnchorView(textView, 2, 3,
                -DisplayUtils.dp2px(mContext,20), -DisplayUtils.dp2px(mContext,10));

        LinearLayout layout = (LinearLayout) easyPopup.getView(2131232324);
        // Any children of the inflated container are removed before the rows are added, so only
        // the rows from items are shown.
        layout.removeAllViews();

        final String[] items = {TPI18nUtil.getString(2131765222, new Object[0])};
        for (int i = 0; i < items.length; i++) {
            View view = View.inflate(mContext, 2131427892, null);

            TPI18nTextView itemText = view.findViewById(2131233960);
            itemText.setText(items[i]);
            // The loop index is copied into a final variable so that the click listener can read
            // the matching label for its trace.
            final int index = i;
            itemText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed before the dialog opens, so the two never show
                    // together.
                    easyPopup.dismiss();
                    showMarkBottomDialog(orderModel);
                    UKTraceHelper.sendCommonTagTrace(PageInfo.TP_UK_MAIN_PAGE,UKTraceInfo.UK_TRACE_UPCOMING_ORDERLIST_MORE_INFO,items[index]);

                    sendTrace("markasused",orderModel);
                }
            });

            layout.addView(view);
        }
    }

    private void sendTrace(String commonTAG, TrainPalOrderDetailModel orderModel) {
        // Every trace sent from this list goes through this call with the same false flag.
        TPTraceHelperV2.sendOrderTrace(commonTAG,orderModel,false);
    }

    /**
     * Asks the server to archive the order by its ID and type. The host context must be a
     * MainActivity, because the cast throws otherwise, and loading and dialogs are shown on that
     * activity. When the server answers with a true data flag, refresh value 3 is posted, onEvent
     * reloads the list, and a confirmation dialog appears. Any other answer shows an error dialog.
     */
    private void archiveOrder(long id, int orderType) {
        TrainOrderLettersRequestModel requestModel = new TrainOrderLettersRequestModel();
        TrainOrderLettersRequestDataModel dataModel = new TrainOrderLettersRequestDataModel();
        dataModel.setOrderID(id);
        dataModel.setOrderType(orderType);
        requestModel.setData(dataModel);
        final MainActivity mainActivity = ((MainActivity)mContext);
        mainActivity.StartLoading("");
        TrainService.getInstance().requestOrderLetters(mContext, "uk/api/v2/order/letters", requestModel, new CallBack<TrainOrderLettersResponseModel>() {
            @Override
            public void onSuccess(String requestCode, TrainOrderLettersResponseModel responseModel) {
                // If the activity is finishing, the callback returns at once and does not touch
                // its loading state or dialogs.
                if(mainActivity.isFinishing()){
                    return;
                }
                mainActivity.StopLoading();

                if(responseModel == null || !responseModel.isData()) {
                    mainActivity.showEnsureDialog(TPI18nUtil.getString(2131766345, new Object[0]));
                }else {
                    EventOrderMessage msg = new EventOrderMessage();
                    // 3 is one of the two refresh values that onEvent reacts to, so this list and
                    // any other EventOrderMessage subscriber reload.
                    msg.setRefresh(3);
                    EventBus.getDefault().post(msg);

                    mainActivity.showEnsureDialog(TPI18nUtil.getString(2131770833, new Object[0]));
                }
            }

            @Override
            public void onFail(int ErrorCode, String ErrorMessage) {
                if(mainActivity.isFinishing()){
                    return;
                }
                mainActivity.StopLoading();
                mainActivity.showEnsureDialog(ErrorMessage);
            }
        });
    }
    /**
     * The dialog fragment is shown first and given its listener afterwards. DialogFragment.show
     * commits its transaction asynchronously, so the listener is in place before any tap. Cancel
     * only sends traces, while continue sends traces and archives the order.
     */
    private void showMarkBottomDialog(final TrainPalOrderDetailModel orderModel){

        TPOrderMarkUsedDialogFragment markUsedDialogFragment = new TPOrderMarkUsedDialogFragment();
        markUsedDialogFragment.show(getChildFragmentManager(), "");
        markUsedDialogFragment.setOnClickListener(new TPOrderMarkUsedDialogFragment.DialogClickListener() {
            @Override
            public void onCancel() {
                ServiceInfoUtil.pushActionControl("OrderValidFragment","archive_dialog","CANCEL");
                UKTraceHelper.sendCommonTagTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.UK_TRACE_UPCOMING_ORDERLIST_MORE_INFO, "cancel");
                sendTrace("cancel", orderModel);
            }

            @Override
            public void onContinue() {
                ServiceInfoUtil.pushActionControl("OrderValidFragment","archive_dialog","ARCHIVE");
                UKTraceHelper.sendCommonTagTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.UK_TRACE_UPCOMING_ORDERLIST_MORE_INFO, "archive confirm");
                sendTrace("continue", orderModel);
                archiveOrder(orderModel.getID(), orderModel.getOrderType());
            }
        });
    }

    /**
     * Another way to confirm archiving, through a dialog that cannot be cancelled from outside.
     * The positive button, whose label is made upper case, archives the order. The negative button
     * only sends a trace, and neither button calls sendTrace.
     */
    private void showArchiveDialog(final TrainPalOrderDetailModel orderModel) {
        ServiceInfoUtil.pushActionControl("OrderValidFragment","click_Archive","show archive dialog");

        TPDialogConfig config = new TPDialogConfig();
        config
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setMessage(TPI18nUtil.getString(2131765108,new Object[0]))
                .setTextPositive(TPI18nUtil.getString(2131765105,new Object[0]).toUpperCase())
                .setTextNegative(TPI18nUtil.getString(2131765417,new Object[0]))
                .setTextPositiveListener(new TPDialogButtonListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl("OrderValidFragment","archive_dialog","ARCHIVE");
                        UKTraceHelper.sendCommonTagTrace(PageInfo.TP_UK_MAIN_PAGE,UKTraceInfo.UK_TRACE_UPCOMING_ORDERLIST_MORE_INFO,"archive confirm");

                        archiveOrder(orderModel.getID(),orderModel.getOrderType());
                    }
                })
                .setTextNegativeListener(new TPDialogButtonListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl("OrderValidFragment","archive_dialog","CANCEL");
                        UKTraceHelper.sendCommonTagTrace(PageInfo.TP_UK_MAIN_PAGE,UKTraceInfo.UK_TRACE_UPCOMING_ORDERLIST_MORE_INFO,"cancel");
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext,config);
    }

    /**
     * Exactly one of the two lists gets inner_0 and the other gets inner_100. updateEmpty passes
     * true when the recommendation list is visible, and onPageLoadSuccess passes false.
     */
    public void setRecyclerViewTag(boolean show) {
        if(show) {
            recommendRecyclerView.setTag("inner_0");
            recyclerView.setTag("inner_100");
        }else {
            recommendRecyclerView.setTag("inner_100");
            recyclerView.setTag("inner_0");
        }
    }

    public void initEmptyView() {
        // The empty layout is inflated once with no parent, and every updateEmpty call passes this
        // same view to the status view.
        empty_view = (RelativeLayout) View.inflate(mContext, 2131428029, null);
        recommendRecyclerView = empty_view.findViewById(2131233230);
    }

    /**
     * Fills the plain empty state. The login area and the button are shown, and the content text
     * is cleared and hidden. Tapping the button calls ActivityPalHelper.showMainActivityEx and
     * sends a login click trace.
     */
    private void setCommonEmptyView() {
        LinearLayout loginLayout = empty_view.findViewById(2131232436);
        ImageView emptyImage = empty_view.findViewById(2131232157);
        TextView emptyTitle = empty_view.findViewById(2131234017);
        TextView emptyContent = empty_view.findViewById(2131234276);
        Button emptyButton = empty_view.findViewById(2131231010);

        loginLayout.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(2131166568);
        emptyTitle.setText(TPI18nUtil.getString(2131768047,new Object[0]));
        emptyContent.setText(null);
        emptyContent.setVisibility(View.GONE);
        emptyButton.setText(TPI18nUtil.getString(2131768043,new Object[0]));
        emptyButton.setVisibility(View.VISIBLE);
        emptyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityPalHelper.showMainActivityEx(getActivity());
                TPTrace.Companion.sendOrderListLoginClickTrace(true,false);
            }
        });
    }

    private View getRecommendHeaderView() {
        // Needs recommendResponseData to be non-null. It is only reached from updateEmpty's
        // recommendation branch, which already checks that.
        return new TPOrderRecommendHeaderView(mContext).setParams(recommendResponseData.getCheapRadar()).build();
    }

    private View getRecommendFooterView() {
        return new TPOrderRecommendFooterView(mContext).build();
    }

    private void setRecommendRecyclerView(RecyclerView recyclerView) {
        // A new adapter, header and footer are built on each call, so every empty-state refresh
        // replaces the previous recommendation list.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // recommend list
        List notNullList = CommonUtils.getNotNullList(recommendResponseData.getRecommendInfo());
        TPOrderRecommendAdapter adapter = new TPOrderRecommendAdapter(notNullList);
        // Stable IDs and the item animator are set before the adapter is attached.
        adapter.setHasStableIds(true);
        adapter.addHeaderView(getRecommendHeaderView());
        adapter.addFooterView(getRecommendFooterView());
        recyclerView.setItemAnimator(new TrainItemAnimator(recyclerView));
        recyclerView.setAdapter(adapter);
    }

    private void setHeaderView() {
        // The header is added only when the user is logged out. Both the first adapter setup and
        // later list updates call this method, and each call sends an exposure trace.
        if (!Login.isLogin()) {
            View headerView = View.inflate(mContext, 2131428024,null);

            TPOrderGuideLoginView loginView = headerView.findViewById(2131231920);
            loginView.setOnContentClickListener(new TPOrderGuideLoginView.OnContentClickListener() {
                @Override
                public void onContentClick() {
                    // The sign-in request carries a fixed source string and login source 1 to show
                    // where it came from.
                    TPLocalSignInModel tpLocalSignInModel = new TPLocalSignInModel();
                    tpLocalSignInModel.setSource("go_login_from_order_list_valid");
                    tpLocalSignInModel.setLoginSource(1);
                    RouterHelper.goTo_SignIn_Index(mContext, tpLocalSignInModel);

                    TPTrace.Companion.sendOrderListLoginClickTrace(true,true);
                }
            }).build();
            // adapter must already exist here. initRecyclerView creates it before calling this
            // method.
            adapter.setHeaderView(headerView);

            TPTrace.Companion.sendOrderListLoginExposureTrace(true,true);
        }
    }

    /**
     * Shows the recommendation list when the recommendation data has a cheap radar entry or a
     * non-empty recommendation list. Otherwise it shows the plain empty view with its login area.
     * Example: after a failed recommendation request with no earlier success, the data is null and
     * the plain view is used. Each branch sends its own exposure trace, and both end in the status
     * view's empty state.
     */
    private void updateEmpty() {
        LinearLayout loginLayout = empty_view.findViewById(2131232436);

        if(recommendResponseData == null
                || (recommendResponseData.getCheapRadar() == null
                && CommonUtils.isEmptyOrNull(recommendResponseData.getRecommendInfo()))) {
            loginLayout.setVisibility(View.VISIBLE);
            recommendRecyclerView.setVisibility(View.GONE);
            setCommonEmptyView();

            TPTrace.Companion.sendOrderListLoginExposureTrace(true,false);
        }else {
            loginLayout.setVisibility(View.GONE);
            recommendRecyclerView.setVisibility(View.VISIBLE);
            setRecommendRecyclerView(recommendRecyclerView);
            setRecyclerViewTag(true);

            TPTrace.Companion.sendOrderRecommendExposureTrace();
        }

        // The same inflated empty_view is shown every time, so its contents from the last call are
        // reused and changed in place.
        mMultipleStatusView.showEmpty(empty_view, MultipleStatusViewUtils.getLayoutParams());
    }

    private void requestOrderRecommend() {
        // Both callbacks end in onPageLoadEmpty. A failure keeps any earlier recommendation data,
        // so updateEmpty may still show an older recommendation list.
        TPSOAServiceKt.requestOrderRecommend(new ScopeCallback<TPOrderRecommendResponse>() {
            @Override
            public void onFail(String ErrorMessage) {
                onPageLoadEmpty("");
            }

            @Override
            public void onSuccess(TPOrderRecommendResponse tpOrderRecommendResponse) {
                // getData may return null, and updateEmpty treats a null value as having no
                // recommendations.
                recommendResponseData = tpOrderRecommendResponse.getData();
                onPageLoadEmpty("");
            }
        });
    }



}
