/*
 * Shows the user's current orders in a pull-to-refresh list. The list comes first from the local
 * greenDAO database and then from the order-list API. Each response is written back to the
 * database, sorted in ascending order with TrainOrdersComparator, and switches MultipleStatusView
 * between content, empty and error. Row taps and row buttons send the user to detail pages, ticket
 * or barcode screens, the live tracker, or an archive flow. EventBus messages and a 15-second
 * timer, used while an order is Paying or Paid, trigger reloads; the timer's Disposable is shared
 * state that onStop and onDestroyView cancel.
 */
package com.eltatro.train.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.eltatro.train.activity.MainActivity;
import com.eltatro.train.adapter.OrderListAdapter;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.comparator.TrainOrdersComparator;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.event.EventOrderMessage;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.greendao.gen.TrainPalOrderDetailModelDao;
import com.eltatro.train.greendao.helper.DaoHelper;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;
import com.eltatro.train.model.business.TrainOrderLettersRequestDataModel;
import com.eltatro.train.model.business.TrainOrderLettersRequestModel;
import com.eltatro.train.model.business.TrainOrderLettersResponseModel;
import com.eltatro.train.model.business.TrainPalOrderDetailRequestDataModel;
import com.eltatro.train.model.business.TrainPalOrderDetailRequestModel;
import com.eltatro.train.model.business.TrainPalOrderDetailResponseModel;
import com.eltatro.train.model.business.split.TrainPalSplitOrderDetailRequestDataModel;
import com.eltatro.train.model.business.split.TrainPalSplitOrderDetailRequestModel;
import com.eltatro.train.model.business.split.TrainPalSplitOrderDetailResponseModel;
import com.eltatro.train.model.local.TPLocalCollectTicketsModel;
import com.eltatro.train.model.local.TPLocalLiveTrackerParamModel;
import com.eltatro.train.model.local.TrainLocalOrderDetailsModel;
import com.eltatro.train.model.others.TPSelectJourneyDialogModel;
import com.eltatro.train.pkpass.TPLocalPkPassModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DisplayUtils;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.UKUtils;
import com.eltatro.train.view.dialog.TPCommonSelectJourneyDialog;
import com.eltatro.train.view.dialog.TPSplitETicketBottomDialog;
import com.eltatro.train_v2.entity.TrainOrderListRequestDataEntity;
import com.eltatro.train_v2.entity.TrainOrderListResponseDataEntity;
import com.eltatro.train_v2.net.entity_base.request.TrainBaseRequestEntity;
import com.eltatro.train_v2.net.entity_base.response.TrainBaseResponseEntity;
import com.eltatro.train_v2.net.retrofit.RetrofitHandler;
import com.eltatro.train_v2.net.rxjava.BaseObserver;
import com.eltatro.train_v2.net.rxjava.ObservableManager;
import com.eltatro.train_v2.net.rxjava.RxTransformerHelper;
import com.eltatro.train_v2.router.RouterHelper;
import com.eltatro.ubt.PageInfo;
import com.eltatro.ubt.uk.helper.UKTraceHelper;
import com.eltatro.ubt.uk.helper.UKTraceInfo;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyyoona7.lib.EasyPopup;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment that owns the order list, its refresh header and its status view; the
 * PageStatusListener callbacks at the end are the single place where the status view changes
 * state.
 */
public class OrderValidFragment extends BaseFragment implements PageStatusListener {

    /**
     * The views below are bound by ButterKnife from the layout returned by initXML, so they are
     * valid only while the fragment's view exists.
     */
    @BindView(R.id.m_valid_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.layout_ad)
    RelativeLayout layout_ad;
    @BindView(R.id.iv_ad_delete)
    ImageView iv_ad_delete;
    /**
     * Hidden at startup by initAdvertisement, so the ad area never takes space in the list screen.
     */
    @BindView(R.id.layout_container)
    RelativeLayout layout_container;

    /**
     * Stays null until the first non-empty list arrives. updateRecyclerView uses null to choose
     * between building the adapter and swapping its data, and the network failure path uses it to
     * decide whether an error page may replace what is shown.
     */
    private OrderListAdapter adapter;
    /**
     * Holds the pending auto-refresh timer between checkAutoRefresh and cancelAutoRefresh. At most
     * one timer is tracked, because scheduling a new one cancels the old one first.
     */
    private Disposable disposable;
    /**
     * Set by initDao and written by setData after every successful load, so init must have run
     * before any network response arrives.
     */
    private TrainPalOrderDetailModelDao trainPalOrderDetailModelDao;

    /**
     * Factory that stores its single argument in the fragment's arguments Bundle under the key
     * "agrs1", so the value survives the framework re-creating the fragment.
     */
    public static OrderValidFragment newInstance(String agrs1) {
        // If ASMUtils returns an interface for this key and index, that interface's accessFunc
        // produces the result and the body below is skipped. Every method in this class, anonymous
        // callbacks included, opens with the same check under its own key and index.
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 1) != null) {
            return (OrderValidFragment) ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 1)
                    .accessFunc(1, new Object[]{agrs1}, null);
        }
        OrderValidFragment fragment = new OrderValidFragment();
        Bundle bundle = new Bundle();
        bundle.putString("agrs1", agrs1);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Startup hook that only prepares database access; the list itself is loaded later in
     * initData.
     */
    @Override
    protected void init() {
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 3) != null) {
            ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 3).accessFunc(3, new Object[0], this);
            return;
        }
        initDao();
    }

    private void initDao() {
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 4) != null) {
            ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // Opens the DAO on the session for the "order_info_list.db" database; setData upserts
        // fresh orders through it.
        trainPalOrderDetailModelDao = PalApplication.getInstance().getDaoSession("order_info_list.db")
                .getTrainPalOrderDetailModelDao();
    }

    /**
     * Gives the list a vertical linear layout; the adapter is attached later, once data exists.
     */
    @Override
    protected void initView() {
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 5) != null) {
            ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 5).accessFunc(5, new Object[0], this);
            return;
        }
        // LinearLayoutManager defaults to vertical, one row per order.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Order of steps matters. Cached rows are shown before the refresh header starts its network
     * load, so the screen is not blank while waiting. The EventBus registration here is paired
     * with the unregister in onDestroyView; registering again without it makes EventBus throw.
     */
    @Override
    protected void initData() {
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 6) != null) {
            ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // Fills the list from the database first; if the cache is empty this leaves the status
        // view untouched for the network result to decide.
        getOrderListFromDB();
        initRefresh();
        // Subscribes onEvent so that archive and payment messages can trigger reloads while the
        // view exists.
        EventBus.getDefault().register(this);
        initAdvertisement();
    }

    /**
     * 初始化广告
     */
    private void initAdvertisement() {
        // Hides the ad container; nothing in this class makes it visible again.
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 7) != null) {
            ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 7).accessFunc(7, new Object[0], this);
            return;
        }
        layout_container.setVisibility(View.GONE);
    }

    private boolean checkGoogleAd() {
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 8) != null) {
            return (Boolean) ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 8)
                    .accessFunc(8, new Object[0], this);
        }
        return false;
    }

    private void setAdvertisement() {
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 9) != null) {
            ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 9).accessFunc(9, new Object[0], this);
            return;
        }
    }

    @Override
    protected int initXML() {
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 2) != null) {
            return (Integer) ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 2)
                    .accessFunc(2, new Object[0], this);
        }
        return R.layout.fragment_order_valid_app;
    }

    @Override
    protected void initListener() {
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 12) != null) {
            ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 12).accessFunc(12, new Object[0], this);
            return;
        }
    }

    /**
     * Stops any pending 15-second reload while the fragment is not visible. The timer is not
     * restarted on return; only the next successful load that still contains a Paying or Paid
     * order schedules one.
     */
    @Override
    public void onStop() {
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 10) != null) {
            ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 10).accessFunc(10, new Object[0], this);
            return;
        }
        super.onStop();
        cancelAutoRefresh();
    }

    /**
     * Tears down in the reverse order of initData. It cancels the timer and unregisters from
     * EventBus, so neither a timed reload nor an order message can touch the bound views after
     * they are gone.
     */
    @Override
    public void onDestroyView() {
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 11) != null) {
            ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 11).accessFunc(11, new Object[0], this);
            return;
        }
        super.onDestroyView();
        cancelAutoRefresh();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Public entry to the refresh setup; it delegates to setRefresh, which configures the header
     * and starts the first refresh.
     */
    public void initRefresh() {
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 13) != null) {
            ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 13).accessFunc(13, new Object[0], this);
            return;
        }
        setRefresh();
    }

    /**
     * The first non-empty list builds the adapter and its click handlers; later lists only replace
     * the adapter's data, so listeners are attached once.
     */
    private void updateRecyclerView(List<TrainPalOrderDetailModel> orderModels) {
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 14) != null) {
            ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 14).accessFunc(14, new Object[]{orderModels}, this);
            return;
        }
        if (adapter == null) initRecyclerView(orderModels);
        else adapter.setNewData(orderModels);
    }

    /**
     * Creates the adapter around the given list and wires two click paths: a tap on a whole row
     * opens order details, and taps on the barcode, live-tracker and more buttons inside a row are
     * told apart by view id.
     */
    private void initRecyclerView(List<TrainPalOrderDetailModel> orderModels) {
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 15) != null) {
            ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 15).accessFunc(15, new Object[]{orderModels}, this);
            return;
        }
        adapter = new OrderListAdapter(orderModels);
        adapter.setExtraData(true);
        // Whole-row taps go through OnItemClick, which chooses the detail page.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Anonymous callbacks use their own ASMUtils key, separate from the fragment's
                // key.
                if (ASMUtils.getInterface("0d508ffc2224e394fbf796ad9e2c89a2", 1) != null) {
                    ASMUtils.getInterface("0d508ffc2224e394fbf796ad9e2c89a2", 1)
                            .accessFunc(1, new Object[]{adapter, view, new Integer(position)}, this);
                    return;
                }
                OnItemClick(adapter, position);
            }
        });
        // Child-view clicks are sent here only for views the adapter registered as clickable
        // children; ids not handled in the switch do nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ASMUtils.getInterface("6da167967cbc741fdb40efae4a39e7f5", 1) != null) {
                    ASMUtils.getInterface("6da167967cbc741fdb40efae4a39e7f5", 1)
                            .accessFunc(1, new Object[]{adapter, view, new Integer(position)}, this);
                    return;
                }
                // The position may no longer match an item once the data has been replaced, so a
                // null item ends the click.
                TrainPalOrderDetailModel model = (TrainPalOrderDetailModel) adapter.getItem(position);
                if (model == null) return;
                switch (view.getId()) {
                    case R.id.tv_barcode:
                        UKTraceHelper.sendBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.UK_TRACE_UPCOMING_ORDERLIST_BARCODE);
                        clickBarcode(model);
                        break;
                    // A return order, one that has an inward journey, opens a chooser with the
                    // outward leg as data type 1 and the inward leg as data type 2. A single
                    // journey goes straight to the tracker with data type 1.
                    case R.id.tv_live_tracker:
                        UKTraceHelper.sendBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.UK_TRACE_UPCOMING_ORDERLIST_TRACKER);
                        List<TPSelectJourneyDialogModel> list = new ArrayList<>();
                        if (model.getInwardJourney() != null) {
                            // The builder is created before the listeners so each listener can
                            // dismiss the dialog it belongs to.
                            TPCommonSelectJourneyDialog.Builder builder = new TPCommonSelectJourneyDialog.Builder(mContext);
                            list.add(getDialogModel(model.getOutwardJourney(), "0", gotoLiveTrackerListener(builder, model, 1)));
                            list.add(getDialogModel(model.getInwardJourney(), "1", gotoLiveTrackerListener(builder, model, 2)));
                            builder.setData(model, list).create().show();
                        } else {
                            gotoLiverTracker(model, 1);
                        }
                        break;
                    // The more button opens a popup anchored to that button; its only entry leads
                    // to the archive confirmation.
                    case R.id.iv_more:
                        UKTraceHelper.sendBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.UK_TRACE_UPCOMING_ORDERLIST_MORE);
                        // findViewById on the clicked view returns that view itself when its id
                        // matches, so this is the tapped icon.
                        ImageView ivMore = view.findViewById(R.id.iv_more);
                        showMorePop(ivMore, model);
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns a click listener that closes the journey chooser before opening the tracker for the
     * chosen leg, so the dialog does not stay on screen behind the tracker page.
     */
    private View.OnClickListener gotoLiveTrackerListener(TPCommonSelectJourneyDialog.Builder builder, TrainPalOrderDetailModel orderModel, int dataType) {
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 16) != null) {
            return (View.OnClickListener) ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 16)
                    .accessFunc(16, new Object[]{builder, orderModel, new Integer(dataType)}, this);
        }
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("2ef7f401cc8d4657244bdfc4fdefe320", 1) != null) {
                    ASMUtils.getInterface("2ef7f401cc8d4657244bdfc4fdefe320", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                builder.dismiss();
                gotoLiverTracker(orderModel, dataType);
            }
        };
    }

    /**
     * Builds the tracker parameters with enter type 6. Data type 2 selects the inward journey and
     * any other value selects the outward journey, so a call with data type 1 on a single-journey
     * order reads getOutwardJourney.
     */
    private void gotoLiverTracker(TrainPalOrderDetailModel orderModel, int dataType) {
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 17) != null) {
            ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 17).accessFunc(17, new Object[]{orderModel, new Integer(dataType)}, this);
            return;
        }
        TPLocalLiveTrackerParamModel model = new TPLocalLiveTrackerParamModel();
        model.setEnterType(6);
        model.setDataType(dataType);
        TrainPalOrderJourneyModel journeyModel = dataType == 2 ? orderModel.getInwardJourney() : orderModel.getOutwardJourney();
        // The duration text joins the journey's duration and change info with the separator ", "
        // through CommonUtils.getSymbolConcatString.
        model.setDurationText(CommonUtils.getSymbolConcatString(", ", journeyModel.getDuration(), journeyModel.getChangeInfo()));
        model.setOrderID(orderModel.getID());
        model.setOrderType(orderModel.getOrderType());
        RouterHelper.gotoLiveTracker(model);
    }

    /**
     * Chooses the detail page in a fixed order. An EU country code wins first, then a business
     * type equal to GB_BUS ignoring case, and otherwise the UK train pages by order type. So an EU
     * order is never routed as a bus order, and a train order whose type is neither 1 nor 2 opens
     * nothing.
     */
    public void OnItemClick(BaseQuickAdapter adapter, int position) {
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 18) != null) {
            ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 18)
                    .accessFunc(18, new Object[]{adapter, new Integer(position)}, this);
            return;
        }
        TrainPalOrderDetailModel orderDetailModel = (TrainPalOrderDetailModel) adapter.getItem(position);
        if (orderDetailModel == null) return;
        // The click trace is sent before routing, so it is recorded even when no page opens.
        sendClickTraceInfo(orderDetailModel);
        if (TPEUCommonUtils.isEUCountryCode(orderDetailModel.getCountryCode())) {
            ServiceInfoUtil.pushActionControl("OrderValidFragment", "onItemClick", "EUHistory");
            TPEULocalOrderDetailsModel localModel = new TPEULocalOrderDetailsModel();
            localModel.setHistory(false);
            localModel.setOrderDetailModel(orderDetailModel);
            TPEURouterHelper.GOTO_EU_ORDER_DETAILS(localModel);
        } else if (TPBusinessType.GB_BUS.getBusinessType().equalsIgnoreCase(orderDetailModel.getBusinessType())) {
            ServiceInfoUtil.pushActionControl("OrderValidFragment", "onItemClick", "UKBUSHistory");
            TPBUSLocalOrderDetailsModel model = new TPBUSLocalOrderDetailsModel();
            model.setOrderDetailModel(orderDetailModel);
            TPBUSRouterHelper.GOTO_BUS_ORDER_DETAILS(model);
        } else {
            TrainLocalOrderDetailsModel localModel = new TrainLocalOrderDetailsModel();
            localModel.setHistory(false);
            localModel.setTrainPalOrderDetailModel(orderDetailModel);
            // Order type 1 opens the normal detail page and order type 2 opens the split-order
            // page; these are the same two values clickBarcode branches on.
            switch (orderDetailModel.getOrderType()) {
                case 1:
                    ServiceInfoUtil.pushActionControl("OrderValidFragment", "onItemClick", "UKCommonHistory");
                    TrainCRNRouter.gotoCRNNormalOrderDetailsPage(localModel);
                    break;
                case 2:
                    ServiceInfoUtil.pushActionControl("OrderValidFragment", "onItemClick", "UKSplitHistory");
                    TrainCRNRouter.gotoCRNSplitOrderDetailsPage(localModel);
                    break;
            }
        }
    }

    /**
     * Value 3 runs an animated refresh through the header, whose listener calls getOrderList. Any
     * other value fetches the list directly without showing the header. onEvent passes only 1 or 3
     * here.
     */
    public void update(int data) {
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 19) != null) {
            ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 19).accessFunc(19, new Object[]{new Integer(data)}, this);
            return;
        }
        if (3 == data) {
            mSmartRefreshLayout.autoRefresh();
        } else {
            getOrderList();
        }
    }

    /**
     * Runs on the main thread because update touches the refresh layout. Messages with a refresh
     * value other than 1 or 3 are ignored; archiveOrder posts value 3 after a successful archive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventOrderMessage message) {
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 20) != null) {
            ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 20).accessFunc(20, new Object[]{message}, this);
            return;
        }
        boolean isPayWaiting = 1 == message.getRefresh();
        boolean isLetterSuccess = 3 == message.getRefresh();
        if (isPayWaiting || isLetterSuccess) update(message.getRefresh());
    }

    /**
     * Sets up a Material refresh header with a white primary color and no bezier wave, and
     * disables load-more because getOrderList asks for the whole list in one request. Each pull
     * then reloads the list through the listener.
     */
    private void setRefresh() {
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 21) != null) {
            ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 21).accessFunc(21, new Object[0], this);
            return;
        }
        MaterialHeader materialHeader = new MaterialHeader(mContext);
        materialHeader.setPrimaryColors(getResources().getColor(R.color.color_white));
        materialHeader.setColorSchemeResources(R.color.common_color);
        materialHeader.setShowBezierWave(false);
        mSmartRefreshLayout.setRefreshHeader(materialHeader);
        // The auto refresh is requested before the listener below is attached.
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);
        // Every pull, and every autoRefresh from update, ends in getOrderList; both of its
        // callbacks call finishRefresh to close the header.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ASMUtils.getInterface("3c2b7cad453e0e9371bf7519dfecfc28", 1) != null) {
                    ASMUtils.getInterface("3c2b7cad453e0e9371bf7519dfecfc28", 1)
                            .accessFunc(1, new Object[]{refreshLayout}, this);
                    return;
                }
                getOrderList();
            }
        });
    }

    /**
     * 加载本地数据
     */
    private void getOrderListFromDB() {
        // Reads the cached orders with DaoHelper.getOrderList(1) and shows them sorted. A null or
        // empty cache returns early without showing the empty page. If sorting throws, the list is
        // replaced by an empty one, so the empty page is shown instead of an unsorted list.
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 22) != null) {
            ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 22).accessFunc(22, new Object[0], this);
            return;
        }
        List<TrainPalOrderDetailModel> commonModels = DaoHelper.getOrderList(1);
        if (CommonUtils.isEmptyOrNull(commonModels)) return;
        try {
            // The "ASC" argument makes the comparator order rows ascending; setData sorts network
            // rows the same way so both sources show rows in the same order.
            Collections.sort(commonModels, new TrainOrdersComparator("ASC"));
        } catch (Exception e) {
            commonModels = new ArrayList<>();
        }
        if (CommonUtils.isEmptyOrNull(commonModels)) {
            onPageLoadEmpty("");
        } else {
            onPageLoadSuccess();
            updateRecyclerView(commonModels);
        }
    }

    /**
     * 请求 数据
     */
    private void getOrderList() {
        // Requests the real-time order list with filter "All", page index 0 and page size 0, built
        // into the common request envelope by ObservableManager. The callbacks update views, so
        // they rely on RxTransformerHelper.observableIO2Main delivering results on the main
        // thread.
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 23) != null) {
            ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 23).accessFunc(23, new Object[0], this);
            return;
        }
        TrainOrderListRequestDataEntity requestData = new TrainOrderListRequestDataEntity();
        requestData.setSearchType("RealTime");
        requestData.setSortField(null);
        requestData.setPageIndex(0);
        requestData.setPageSize(0);
        requestData.setFilterType("All");
        TrainBaseRequestEntity<TrainOrderListRequestDataEntity> requestEntity = ObservableManager.getInstance().getOrderListRequestEntity(requestData);
        RetrofitHandler.getInstance().getAPIService().getOrderList(requestEntity)
                .compose(RxTransformerHelper.observableIO2Main(mContext))
                .subscribe(new BaseObserver<TrainOrderListResponseDataEntity>() {
                    @Override
                    protected void onSuccess(TrainBaseResponseEntity<TrainOrderListResponseDataEntity> orderListResponseEntity) {
                        if (ASMUtils.getInterface("e16bd1262e663e336dc6ef2c7dcfc760", 1) != null) {
                            ASMUtils.getInterface("e16bd1262e663e336dc6ef2c7dcfc760", 1)
                                    .accessFunc(1, new Object[]{orderListResponseEntity}, this);
                            return;
                        }
                        // The header is closed first in both callbacks, so a failed or empty
                        // answer does not leave the spinner running.
                        mSmartRefreshLayout.finishRefresh();
                        // A response with no body or no data shows the empty page rather than an
                        // error.
                        if (orderListResponseEntity != null && orderListResponseEntity.getData() != null) {
                            TrainOrderListResponseDataEntity entity = orderListResponseEntity.getData();
                            setData(entity);
                        } else {
                            onPageLoadEmpty("");
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        if (ASMUtils.getInterface("e16bd1262e663e336dc6ef2c7dcfc760", 2) != null) {
                            ASMUtils.getInterface("e16bd1262e663e336dc6ef2c7dcfc760", 2)
                                    .accessFunc(2, new Object[]{msg}, this);
                            return;
                        }
                        // A failure shows the error page only when nothing is displayed, that is,
                        // no adapter yet or an adapter with no rows. Otherwise the previous rows,
                        // from cache or an earlier load, stay on screen.
                        mSmartRefreshLayout.finishRefresh();
                        if (adapter == null || CommonUtils.isEmptyOrNull(adapter.getData())) onPageLoadError(msg);
                    }
                });
    }

    private void setData(TrainOrderListResponseDataEntity entity) {
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 24) != null) {
            // Merges common and split orders, saves them, sorts them and shows them. For example,
            // 2 common and 1 split order give 3 rows: both groups are upserted, the 3 rows are
            // sorted ascending, one list trace with 3 ids is sent, the adapter is updated, and the
            // auto-refresh check runs.
            ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 24).accessFunc(24, new Object[]{entity}, this);
            return;
        }
        List<TrainPalOrderDetailModel> orderDetailModels = new ArrayList<>();
        List<TrainPalOrderDetailModel> commonModels = entity.getCommonOrders();
        List<TrainPalOrderDetailModel> splitModels = entity.getSplitOrderList();
        if (!CommonUtils.isEmptyOrNull(commonModels)) {
            orderDetailModels.addAll(commonModels);
            // insertOrReplaceInTx writes each group in its own transaction, replacing rows with
            // the same key. Orders missing from this response are not deleted from the database,
            // so the cache read by getOrderListFromDB can still contain them.
            trainPalOrderDetailModelDao.insertOrReplaceInTx(commonModels);
        }
        if (!CommonUtils.isEmptyOrNull(splitModels)) {
            orderDetailModels.addAll(splitModels);
            trainPalOrderDetailModelDao.insertOrReplaceInTx(splitModels);
        }
        // A comparator exception empties the list, which shows the empty page even though the
        // orders were already saved above.
        try {
            Collections.sort(orderDetailModels, new TrainOrdersComparator("ASC"));
        } catch (Exception e) {
            orderDetailModels = new ArrayList<>();
        }
        // The trace, the adapter update and the auto-refresh check run only when there is at least
        // one row.
        if (CommonUtils.isEmptyOrNull(orderDetailModels)) {
            onPageLoadEmpty("");
        } else {
            onPageLoadSuccess();
            sendBaseTraceInfo(orderDetailModels);
            updateRecyclerView(orderDetailModels);
            checkAutoRefresh(orderDetailModels);
        }
    }

    private void sendBaseTraceInfo(List<TrainPalOrderDetailModel> orderDetailModels) {
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 25) != null) {
            // Sends one list trace holding each order's id, converted with Long.valueOf, in the
            // sorted order of the rows.
            ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 25)
                    .accessFunc(25, new Object[]{orderDetailModels}, this);
            return;
        }
        List<Long> ctripOrderIds = new ArrayList<>();
        for (int i = 0; i < orderDetailModels.size(); i++)
            ctripOrderIds.add(Long.valueOf(orderDetailModels.get(i).getCtripOrderID()));
        UKTraceHelper.sendOrderListBaseTrace(ctripOrderIds);
    }

    private void sendClickTraceInfo(TrainPalOrderDetailModel orderDetailModel) {
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 26) != null) {
            ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 26)
                    .accessFunc(26, new Object[]{orderDetailModel}, this);
            return;
        }
        // Sends a single click trace for the tapped order's id.
        UKTraceHelper.sendOrderListClickTrace(orderDetailModel.getCtripOrderID());
    }

    private void checkAutoRefresh(List<TrainPalOrderDetailModel> orderDetailModels) {
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 27) != null) {
            // Scans the rows in order and stops at the first order whose state is "Paying" or
            // "Paid", compared ignoring case, so at most one timer is scheduled per load. When the
            // timer fires it reloads the list; if that load still holds such an order, setData
            // schedules again. The list is therefore polled every 15 seconds until no order is
            // Paying or Paid, or until the fragment stops.
            ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 27).accessFunc(27, new Object[]{orderDetailModels}, this);
            return;
        }
        for (int i = 0; i < orderDetailModels.size(); i++) {
            String orderState = orderDetailModels.get(i).getOrderState();
            if ("Paying".equalsIgnoreCase(orderState) || "Paid".equalsIgnoreCase(orderState)) {
                ServiceInfoUtil.pushActionControl("OrderValidFragment", "intoAutoRefresh");
                // Drops any timer from an earlier load so two timers cannot both reload the list.
                cancelAutoRefresh();
                // Observable.timer emits one value after 15 seconds and then completes; observeOn
                // moves onNext to the main thread because getOrderList ends in view updates.
                Observable.timer(15, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                if (ASMUtils.getInterface("6716ce6f18d38b516cbe17663f150324", 1) != null) {
                                    ASMUtils.getInterface("6716ce6f18d38b516cbe17663f150324", 1)
                                            .accessFunc(1, new Object[]{d}, this);
                                    return;
                                }
                                // Keeping the Disposable lets onStop, onDestroyView and the next
                                // schedule cancel this timer before it fires.
                                disposable = d;
                            }

                            @Override
                            public void onNext(Long value) {
                                if (ASMUtils.getInterface("6716ce6f18d38b516cbe17663f150324", 2) != null) {
                                    ASMUtils.getInterface("6716ce6f18d38b516cbe17663f150324", 2)
                                            .accessFunc(2, new Object[]{value}, this);
                                    return;
                                }
                                // Reloads the list; whether another timer starts is decided again
                                // when that load reaches setData.
                                getOrderList();
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (ASMUtils.getInterface("6716ce6f18d38b516cbe17663f150324", 3) != null) {
                                    ASMUtils.getInterface("6716ce6f18d38b516cbe17663f150324", 3)
                                            .accessFunc(3, new Object[]{e}, this);
                                    return;
                                }
                                // On error or completion the field is cleared through
                                // cancelAutoRefresh, so it does not keep a finished timer.
                                cancelAutoRefresh();
                            }

                            @Override
                            public void onComplete() {
                                if (ASMUtils.getInterface("6716ce6f18d38b516cbe17663f150324", 4) != null) {
                                    ASMUtils.getInterface("6716ce6f18d38b516cbe17663f150324", 4).accessFunc(4, new Object[0], this);
                                    return;
                                }
                                cancelAutoRefresh();
                            }
                        });
                break;
            }
        }
    }

    private void cancelAutoRefresh() {
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 28) != null) {
            // Disposes the pending timer only if one exists and is still live, then clears the
            // field. Calling it when nothing is pending does nothing, so the lifecycle methods and
            // checkAutoRefresh can call it freely.
            ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 28).accessFunc(28, new Object[0], this);
            return;
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    private void showArchiveDialog(TrainPalOrderDetailModel orderModel) {
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 29) != null) {
            // Shows a confirmation dialog that cannot be dismissed by the back key or an outside
            // touch, so the user must choose a button. The positive button traces and archives the
            // order by id and type; the negative button only records the choice.
            ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 29)
                    .accessFunc(29, new Object[]{orderModel}, this);
            return;
        }
        ServiceInfoUtil.pushActionControl("OrderValidFragment", "click_Archive", "show archive dialog");
        TPDialogConfig config = new TPDialogConfig().setCancelable(false).setCanceledOnTouchOutside(false).setType("TYPE_TEXT_BOTTOM_HORIZONTAL")
                .setMessage(TPI18nUtil.getString(R.string.key_train_app_com_archive_can_not))
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_app_com_archive).toUpperCase())
                .setTextNegative(TPI18nUtil.getString(R.string.key_train_book_cancel_full_caps))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("21fc677576f28435957f273253356322", 1) != null) {
                            ASMUtils.getInterface("21fc677576f28435957f273253356322", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        ServiceInfoUtil.pushActionControl("OrderValidFragment", "archive_dialog", "ARCHIVE");
                        UKTraceHelper.sendCommonTagTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.UK_TRACE_UPCOMING_ORDERLIST_MORE_INFO, "archive confirm");
                        archiveOrder(orderModel.getID(), orderModel.getOrderType());
                    }
                }).setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("796be4ba14c9462eca41998508e668f0", 1) != null) {
                            ASMUtils.getInterface("796be4ba14c9462eca41998508e668f0", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        ServiceInfoUtil.pushActionControl("OrderValidFragment", "archive_dialog", "CANCEL");
                        UKTraceHelper.sendCommonTagTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.UK_TRACE_UPCOMING_ORDERLIST_MORE_INFO, "cancel");
                    }
                });
        // The dialog is built from a TPDialogConfig and shown through TPDialogHelper on the
        // fragment's context.
        TPDialogHelper.showTPDialogWithConfig(mContext, config);
    }

    /**
     * 归档订单
     */
    private void archiveOrder(long orderId, int orderType) {
        // Sends the archive request for one order by id and type. mContext must be a MainActivity,
        // since it is cast to that type for the loading and result dialogs. On success with isData
        // true it posts refresh value 3, which reaches onEvent and refreshes this list through the
        // header before the confirmation dialog shows.
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 30) != null) {
            ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 30)
                    .accessFunc(30, new Object[]{new Long(orderId), new Integer(orderType)}, this);
            return;
        }
        TrainOrderLettersRequestModel requestModel = new TrainOrderLettersRequestModel();
        TrainOrderLettersRequestDataModel requestData = new TrainOrderLettersRequestDataModel();
        requestData.setOrderID(orderId);
        requestData.setOrderType(orderType);
        requestModel.setData(requestData);
        MainActivity activity = (MainActivity) mContext;
        // The loading indicator is stopped in both callbacks, unless the activity is finishing by
        // then, in which case the callback returns without touching the activity.
        activity.StartLoading("");
        TrainService.getInstance().requestOrderLetters(mContext, "uk/api/v2/order/letters", requestModel, new PalCallBack<TrainOrderLettersResponseModel>() {
            @Override
            public void onSuccess(String method, TrainOrderLettersResponseModel oModel) {
                if (ASMUtils.getInterface("41f332e7002b18d73d91bcadfaa7b5b2", 1) != null) {
                    ASMUtils.getInterface("41f332e7002b18d73d91bcadfaa7b5b2", 1)
                            .accessFunc(1, new Object[]{method, oModel}, this);
                    return;
                }
                if (activity.isFinishing()) return;
                activity.StopLoading();
                // A null model or isData false counts as failure and shows the common error
                // message with the failed icon, while a transport failure in onFail shows the
                // server's own message.
                if (oModel != null && oModel.isData()) {
                    // 发送通知
                    EventOrderMessage orderMessage = new EventOrderMessage();
                    orderMessage.setRefresh(3);
                    // The event goes to every EventBus subscriber for EventOrderMessage, not only
                    // this fragment.
                    EventBus.getDefault().post(orderMessage);
                    activity.showEnsureDialog(TPI18nUtil.getString(R.string.key_train_your_order_has_been_archived));
                } else {
                    activity.showEnsureDialog(R.drawable.icon_failed, TPI18nUtil.getString(R.string.key_train_error_common));
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (ASMUtils.getInterface("41f332e7002b18d73d91bcadfaa7b5b2", 2) != null) {
                    ASMUtils.getInterface("41f332e7002b18d73d91bcadfaa7b5b2", 2)
                            .accessFunc(2, new Object[]{new Integer(errCode), errMsg}, this);
                    return;
                }
                if (activity.isFinishing()) return;
                activity.StopLoading();
                activity.showEnsureDialog(errMsg);
            }
        });
    }

    private void clickBarcode(TrainPalOrderDetailModel model) {
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 31) != null) {
            // Branches on the ticketing option using Java's case-sensitive String switch, so only
            // the exact values "TOD", "ETICKET" and "MTICKET" act, and any other value does
            // nothing. A TOD order of type 1 uses the codes already on the row, while type 2
            // fetches split details. An ETICKET order fetches details by type to get its
            // e-tickets. An MTICKET order opens the detail page for its type.
            ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 31).accessFunc(31, new Object[]{model}, this);
            return;
        }
        ServiceInfoUtil.pushActionControl("OrderValidFragment", "click Barcode");
        // A String switch calls hashCode on the value, so a null ticketing option throws here
        // instead of falling through.
        switch (model.getTicketingOption()) {
            case "TOD": {
                ServiceInfoUtil.pushActionControl("OrderValidFragment", "click_tod");
                if (1 == model.getOrderType()) {
                    TPLocalCollectTicketsModel tModel = new TPLocalCollectTicketsModel();
                    tModel.setTicketCodeList(model.getTicketCode());
                    RouterHelper.gotoQuickCollectTicket(getActivity(), tModel);
                } else if (2 == model.getOrderType()) {
                    requestSplitOrderDetails(model);
                }
                break;
            }
            case "ETICKET": {
                ServiceInfoUtil.pushActionControl("OrderValidFragment", "gotoPKPassPage", "viewOutboundETicket");
                if (1 == model.getOrderType()) {
                    requestOrderDetails(model);
                } else if (2 == model.getOrderType()) {
                    requestSplitOrderDetails(model);
                }
                break;
            }
            case "MTICKET": {
                ServiceInfoUtil.pushActionControl("OrderValidFragment", "gotoMobileTicket", "viewOutboundMTicket");
                TrainLocalOrderDetailsModel localModel = new TrainLocalOrderDetailsModel();
                localModel.setHistory(false);
                localModel.setTrainPalOrderDetailModel(model);
                if (1 == model.getOrderType()) {
                    TrainCRNRouter.gotoCRNNormalOrderDetailsPage(localModel);
                } else if (2 == model.getOrderType()) {
                    TrainCRNRouter.gotoCRNSplitOrderDetailsPage(localModel);
                }
                break;
            }
        }
    }

    private TPSelectJourneyDialogModel getDialogModel(TrainPalOrderJourneyModel orderJourneyModel, String type, View.OnClickListener listener) {
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 32) != null) {
            // Wraps a journey, its type label ("0" for outward, "1" for inward or the derived
            // return leg) and its click listener into one chooser row.
            return (TPSelectJourneyDialogModel) ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 32)
                    .accessFunc(32, new Object[]{orderJourneyModel, type, listener}, this);
        }
        return new TPSelectJourneyDialogModel().setJourneyType(type).setOrderJourneyModel(orderJourneyModel).setListener(listener);
    }

    private View.OnClickListener gotoPkPassListener(TPCommonSelectJourneyDialog.Builder builder, TrainPalOrderDetailModel orderModel, String type) {
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 33) != null) {
            // Returns a listener that closes the chooser and opens the pass page with the given
            // journey type. The id and e-tickets come from the model passed in, which in
            // requestOrderDetails is the freshly fetched detail rather than the list row.
            return (View.OnClickListener) ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 33)
                    .accessFunc(33, new Object[]{builder, orderModel, type}, this);
        }
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("fd5023114726fa4100d900bee412c99b", 1) != null) {
                    ASMUtils.getInterface("fd5023114726fa4100d900bee412c99b", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                builder.dismiss();
                TPLocalPkPassModel localModel = new TPLocalPkPassModel();
                localModel.setID(orderModel.getID());
                localModel.setJourneyType(type);
                localModel.seteTickets(orderModel.getETickets());
                RouterHelper.goTo_pkpass(getActivity(), localModel);
            }
        };
    }

    private void showMorePop(ImageView view, TrainPalOrderDetailModel orderModel) {
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 34) != null) {
            // Builds a popup from layout_orderlist_pop, anchors it to the tapped icon with offsets
            // of 36 dp horizontally and -16 dp vertically, and fills it with one row per text.
            // Focus and outside touch are enabled so a tap elsewhere closes it.
            ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 34)
                    .accessFunc(34, new Object[]{view, orderModel}, this);
            return;
        }
        final EasyPopup popup = new EasyPopup(mContext)
                .setContentView(R.layout.layout_orderlist_pop)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(false)
                .setDimValue(0.4f)
                .setDimColor(Color.YELLOW)
                .createPopup();
        popup.showAtAnchorView(view, 2, 4, DisplayUtils.dp2px(mContext, 36), -DisplayUtils.dp2px(mContext, 16));
        LinearLayout layoutContent = popup.getView(R.id.layout_content);
        // Clears whatever the popup layout declares, so only the rows added below appear.
        layoutContent.removeAllViews();
        // There is a single entry, archive. Every row opens the archive dialog; its index is used
        // only to pick the trace label.
        final String[] texts = {TPI18nUtil.getString(R.string.key_train_app_com_archive)};
        for (int i = 0; i < texts.length; i++) {
            View itemView = View.inflate(mContext, R.layout.item_orderlist_pop, null);
            TextView tv = itemView.findViewById(R.id.tv_content);
            tv.setText(texts[i]);
            // Copy of the loop index so the anonymous listener can read it.
            final int finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("58e900f10d385fbc8a8ab4e97a1669b6", 1) != null) {
                        ASMUtils.getInterface("58e900f10d385fbc8a8ab4e97a1669b6", 1).accessFunc(1, new Object[]{v}, this);
                        return;
                    }
                    // The popup is dismissed before the dialog opens, so the two are not shown
                    // together.
                    popup.dismiss();
                    showArchiveDialog(orderModel);
                    UKTraceHelper.sendCommonTagTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.UK_TRACE_UPCOMING_ORDERLIST_MORE_INFO, texts[finalI]);
                }
            });
            layoutContent.addView(itemView);
        }
    }

    /**
     * 获取PKPass 文件
     */
    private void requestOrderDetails(TrainPalOrderDetailModel orderModel) {
        // Fetches full order details to get ticket codes and e-tickets. A loading indicator is
        // shown before the request and stopped in both callbacks. For an e-ticket order, a return
        // order opens a chooser with two legs, an open outward journey opens a chooser with the
        // outward leg plus a reversed copy of it as leg "1", and any other single journey opens
        // the pass page directly.
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 35) != null) {
            ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 35).accessFunc(35, new Object[]{orderModel}, this);
            return;
        }
        StartLoading("");
        TrainPalOrderDetailRequestModel requestModel = new TrainPalOrderDetailRequestModel();
        TrainPalOrderDetailRequestDataModel requestData = new TrainPalOrderDetailRequestDataModel();
        requestData.setOrderID(orderModel.getID());
        requestModel.setData(requestData);
        TrainService.getInstance().requestOrderDetails(mContext, "uk/api/v1/order/detail", requestModel,
                new PalCallBack<TrainPalOrderDetailResponseModel>() {
                    @Override
                    public void onSuccess(String method, TrainPalOrderDetailResponseModel oModel) {
                        if (ASMUtils.getInterface("b1c20858f3b8b52bd65da408d0f51c0c", 1) != null) {
                            ASMUtils.getInterface("b1c20858f3b8b52bd65da408d0f51c0c", 1)
                                    .accessFunc(1, new Object[]{method, oModel}, this);
                            return;
                        }
                        StopLoading();
                        if (oModel != null && oModel.getData() != null) {
                            TrainPalOrderDetailModel orderDetailModel = oModel.getData();
                            List<String> ticketCodes = orderDetailModel.getTicketCode();
                            // The ticketing option is read from the list row, compared ignoring
                            // case, while the codes and e-tickets come from the fetched detail.
                            if ("TOD".equalsIgnoreCase(orderModel.getTicketingOption())) {
                                TPLocalCollectTicketsModel tModel = new TPLocalCollectTicketsModel();
                                tModel.setTicketCodeList(ticketCodes);
                                RouterHelper.gotoQuickCollectTicket(getActivity(), tModel);
                            } else if ("ETICKET".equalsIgnoreCase(orderModel.getTicketingOption())) {
                                if (orderModel.getInwardJourney() != null) {
                                    List<TPSelectJourneyDialogModel> list = new ArrayList<>();
                                    TPCommonSelectJourneyDialog.Builder builder = new TPCommonSelectJourneyDialog.Builder(mContext);
                                    list.add(getDialogModel(orderModel.getOutwardJourney(), "0", gotoPkPassListener(builder, orderDetailModel, "0")));
                                    list.add(getDialogModel(orderModel.getInwardJourney(), "1", gotoPkPassListener(builder, orderDetailModel, "1")));
                                    builder.setData(orderModel, list).create().show();
                                } else {
                                    // When isOpen is true, a return leg is offered even though the
                                    // order has no inward journey.
                                    if (orderModel.getOutwardJourney().isOpen()) {
                                        List<TPSelectJourneyDialogModel> list = new ArrayList<>();
                                        TPCommonSelectJourneyDialog.Builder builder = new TPCommonSelectJourneyDialog.Builder(mContext);
                                        list.add(getDialogModel(orderModel.getOutwardJourney(), "0", gotoPkPassListener(builder, orderDetailModel, "0")));
                                        // The return leg is made from the object myClone returns,
                                        // with origin and destination swapped, so the chooser
                                        // shows the reverse direction under journey type "1".
                                        TrainPalOrderJourneyModel clon = (TrainPalOrderJourneyModel) orderModel.getOutwardJourney().myClone();
                                        clon.setOrigin(orderModel.getOutwardJourney().getDestination());
                                        clon.setDestination(orderModel.getOutwardJourney().getOrigin());
                                        list.add(getDialogModel(clon, "1", gotoPkPassListener(builder, orderDetailModel, "1")));
                                        builder.setData(orderModel, list).create().show();
                                    } else {
                                        // A single fixed journey opens the pass page directly with
                                        // journey type "0", using the row's ID and the fetched
                                        // detail's e-tickets.
                                        TPLocalPkPassModel localModel = new TPLocalPkPassModel();
                                        localModel.setID(orderModel.getID());
                                        localModel.setJourneyType("0");
                                        localModel.seteTickets(orderDetailModel.getETickets());
                                        RouterHelper.goTo_pkpass(getActivity(), localModel);
                                    }
                                }
                            }
                        } else {
                            // A null response or missing data shows the common error message
                            // instead of opening a page.
                            showEnsureDialog(TPI18nUtil.getString(R.string.key_train_error_common));
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (ASMUtils.getInterface("b1c20858f3b8b52bd65da408d0f51c0c", 2) != null) {
                            ASMUtils.getInterface("b1c20858f3b8b52bd65da408d0f51c0c", 2)
                                    .accessFunc(2, new Object[]{new Integer(errCode), errMsg}, this);
                            return;
                        }
                        StopLoading();
                        showEnsureDialog(errMsg);
                    }
                });
    }

    private void requestSplitOrderDetails(TrainPalOrderDetailModel orderModel) {
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 36) != null) {
            // Fetches split-order details by split order id and acts on the returned ticket list.
            // For TOD it opens the collect page with de-duplicated codes and a note when codes
            // repeat; for ETICKET it opens a bottom sheet built from those orders and
            // UKUtils.getOrderReturnType of the row.
            ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 36).accessFunc(36, new Object[]{orderModel}, this);
            return;
        }
        TrainPalSplitOrderDetailRequestModel requestModel = new TrainPalSplitOrderDetailRequestModel();
        TrainPalSplitOrderDetailRequestDataModel requestData = new TrainPalSplitOrderDetailRequestDataModel();
        requestData.setSplitOrderID(orderModel.getID());
        requestModel.setData(requestData);
        TrainService.getInstance().requestSplitOrderDetails(mContext, "uk/api/v1/order/SplitOrderDetail", requestModel,
                new PalCallBack<TrainPalSplitOrderDetailResponseModel>() {
                    @Override
                    public void onSuccess(String method, TrainPalSplitOrderDetailResponseModel udModel) {
                        if (ASMUtils.getInterface("66c3e510a5335107b42e587f0546d46e", 1) != null) {
                            ASMUtils.getInterface("66c3e510a5335107b42e587f0546d46e", 1)
                                    .accessFunc(1, new Object[]{method, udModel}, this);
                            return;
                        }
                        StopLoading();
                        if (udModel != null && udModel.getData() != null) {
                            // Each entry of getTicketMode is one part of the split order with its
                            // own ticket codes.
                            List<TrainPalOrderDetailModel> orders = udModel.getData().getTicketMode();
                            if ("TOD".equalsIgnoreCase(orderModel.getTicketingOption())) {
                                List<String> tickets = getSplitTicketCodeList(orders, false);
                                TPLocalCollectTicketsModel localModel = new TPLocalCollectTicketsModel();
                                localModel.setTicketCodeList(tickets);
                                // The full list and the de-duplicated list are compared to build
                                // the note. For example, codes "X1", "X2", "X1" give 2 unique
                                // codes out of 3, so the note uses the plural text with count 2.
                                String message = getTicketCodeMessage(getSplitTicketCodeList(orders, true), tickets);
                                localModel.setMessage(message);
                                RouterHelper.gotoQuickCollectTicket(getActivity(), localModel);
                            } else if ("ETICKET".equalsIgnoreCase(orderModel.getTicketingOption())) {
                                new TPSplitETicketBottomDialog.Builder(mContext)
                                        .setData(orders, UKUtils.getOrderReturnType(orderModel))
                                        .create().show();
                            }
                        } else {
                            showEnsureDialog(TPI18nUtil.getString(R.string.key_train_error_common));
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (ASMUtils.getInterface("66c3e510a5335107b42e587f0546d46e", 2) != null) {
                            ASMUtils.getInterface("66c3e510a5335107b42e587f0546d46e", 2)
                                    .accessFunc(2, new Object[]{new Integer(errCode), errMsg}, this);
                            return;
                        }
                        // On failure the loading indicator is stopped and the server's error text
                        // is shown as it stands.
                        StopLoading();
                        showEnsureDialog(errMsg);
                    }
                });
    }

    /**
     * 获取分单的检票码消息
     */
    private String getTicketCodeMessage(List<String> tickets, List<String> ticketList) {
        // The first argument is the full code list and the second the de-duplicated one. Equal
        // sizes, meaning no repeated code, give an empty message. Otherwise more than one unique
        // code gives the plural text formatted with the unique count, and one unique code gives
        // the single text. For example, full size 3 and unique size 1 gives the single text.
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 37) != null) {
            return (String) ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 37)
                    .accessFunc(37, new Object[]{tickets, ticketList}, this);
        }
        String ticketMessage = "";
        if (ticketList.size() != tickets.size()) {
            ticketMessage = ticketList.size() > 1 ? TPI18nUtil.getString(R.string.key_train_xliff_ticketcode_message_1s, ticketList.size() + "") :
                    TPI18nUtil.getString(R.string.key_train_ticketcode_message_one);
        }
        return ticketMessage;
    }

    /**
     * 分单查询所有Tickets/ID
     */
    private List<String> getSplitTicketCodeList(List<TrainPalOrderDetailModel> orderDetails, boolean isAllTicket) {
        // Concatenates every part's ticket codes in order, then builds a second list keeping only
        // the first occurrence of each code. The flag picks the full list (true) or the
        // de-duplicated list (false). A null or empty input gives an empty list either way. The
        // contains check makes de-duplication quadratic in the number of codes.
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 38) != null) {
            return (List<String>) ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 38)
                    .accessFunc(38, new Object[]{orderDetails, new Byte(isAllTicket ? (byte) 1 : (byte) 0)}, this);
        }
        List<String> tickets = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(orderDetails)) {
            for (int i = 0; i < orderDetails.size(); i++) {
                tickets.addAll(orderDetails.get(i).getTicketCode());
            }
        }
        List<String> ticketList = new ArrayList<>();
        for (int i = 0; i < tickets.size(); i++) {
            if (!ticketList.contains(tickets.get(i))) {
                ticketList.add(tickets.get(i));
            }
        }
        // For example, parts holding "X1","X2" and "X1" give full ["X1","X2","X1"] and unique
        // ["X1","X2"].
        return isAllTicket ? tickets : ticketList;
    }

    @Override
    public void onPageLoading(String cause) {
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 39) != null) {
            ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 39).accessFunc(39, new Object[]{cause}, this);
            return;
        }
    }

    @Override
    public void onPageLoadSuccess() {
        // Switches the status view to the list itself, hiding any empty or error page.
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 40) != null) {
            ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 40).accessFunc(40, new Object[0], this);
            return;
        }
        mMultipleStatusView.showContent();
    }

    @Override
    public void onPageLoadEmpty(String cause) {
        // Shows the empty page with the empty-order icon, a no-tickets message and a booking
        // button; the button opens the main activity through ActivityPalHelper.
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 41) != null) {
            ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 41).accessFunc(41, new Object[]{cause}, this);
            return;
        }
        LinearLayout linearLayout = MultipleStatusViewUtils.createCustomView(R.drawable.icon_empty_order,
                TPI18nUtil.getString(R.string.key_train_you_have_no_tickets_yet),
                TPI18nUtil.getString(R.string.key_train_book_ticket),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("e2df5de203ab9438f6d6d23c6a114eed", 1) != null) {
                            ASMUtils.getInterface("e2df5de203ab9438f6d6d23c6a114eed", 1)
                                    .accessFunc(1, new Object[]{v}, this);
                            return;
                        }
                        ActivityPalHelper.showMainActivityEx(getActivity());
                    }
                });
        mMultipleStatusView.showEmpty(linearLayout, MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onPageLoadError(String cause) {
        // Shows the error page with the empty-order icon and the given cause as text; the network
        // failure path passes the error message it received.
        if (ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 42) != null) {
            ASMUtils.getInterface("420c729f7194e9b65a15d0f775290318", 42).accessFunc(42, new Object[]{cause}, this);
            return;
        }
        LinearLayout linearLayout = MultipleStatusViewUtils.createCustomErrorView(R.drawable.icon_empty_order, cause);
        mMultipleStatusView.showError(linearLayout, MultipleStatusViewUtils.getLayoutParams());
    }
}
