/*
 * Lists outward trains for changing an existing booking and leads the chosen one into either
 * payment (single trips) or the inbound page (return trips). The search request comes from the
 * intent and is re-sent for each page turn. The reply fills sourceTrainList with the direct
 * journeys, allTrainList with those plus any merged split results, and mTrainList with the rows
 * the RecyclerView shows, grouped by departure day. Prices are shown as differences against the
 * booked fare. A countdown built from the server time shows a dialog that cannot be dismissed once
 * departure is 15 minutes away. A simulated progress bar runs while requests are pending.
 */
package com.eltatro.train.business.uk.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.constant.common.Constants;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.helper.ActivityPalHelper;
import com.eltatro.base.helper.TPBusObjectHelper;
import com.eltatro.base.model.business.TPChangeCreateOrderRequestDataModel;
import com.eltatro.base.model.business.TPChangeCreateOrderRequestModel;
import com.eltatro.base.model.business.TPChangeListRequestDataModel;
import com.eltatro.base.model.business.TPChangeListRequestModel;
import com.eltatro.base.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalSearchListDataModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.base.model.business.TrainPalSearchListResponseModel;
import com.eltatro.base.model.business.TrainPalTicketInfoModel;
import com.eltatro.base.model.business.TrainPalTicketsModel;
import com.eltatro.base.model.business.split.TPListSplitDetailsRequestDataModel;
import com.eltatro.base.model.business.split.TPListSplitDetailsRequestModel;
import com.eltatro.base.model.business.split.TPListSplitModel;
import com.eltatro.base.model.business.split.TPListSplitRequestDataModel;
import com.eltatro.base.model.business.split.TPListSplitRequestModel;
import com.eltatro.base.model.business.split.TPListSplitResponseModel;
import com.eltatro.base.model.business.split.TPRefreshSearchIDRequestModel;
import com.eltatro.base.model.business.split.TPRefreshSearchIDResponseDataModel;
import com.eltatro.base.model.business.split.TPRefreshSearchIDResponseModel;
import com.eltatro.base.model.business.split.TrainParamListModel;
import com.eltatro.base.model.business.split.TrainSplitParamModel;
import com.eltatro.base.model.business.split.TrainSplitResponseModel;
import com.eltatro.base.model.business.split.TrainSplitSolutionModel;
import com.eltatro.base.model.callback.ListErrorInfoListener;
import com.eltatro.base.model.callback.OnHeaderAndFooterClickListener;
import com.eltatro.base.model.callback.PageStatusListener;
import com.eltatro.base.model.local.TPListDataModel;
import com.eltatro.base.model.local.TPLocalChangeInboundModel;
import com.eltatro.base.model.local.TPLocalChangeOutboundModel;
import com.eltatro.base.model.local.TPLocalLiveTrackerParamModel;
import com.eltatro.base.model.others.MyTicketInfoModel;
import com.eltatro.base.model.others.TPChangeDataModel;
import com.eltatro.base.model.others.TPPageTurnModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.base.model.others.TrainPageRoundModel;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.base.model.payment.business.TPPaymentExchangeModel;
import com.eltatro.base.model.payment.common.TPPaymentCheckOrderInfoModel;
import com.eltatro.base.model.payment.common.TPPaymentExtensionModel;
import com.eltatro.base.model.payment.helper.TPUKPaymentHelperModel;
import com.eltatro.base.model.payment.listener.OnCheckPaymentInfoListener;
import com.eltatro.base.model.payment.request.TPPaymentCheckInfoRequestDataModel;
import com.eltatro.base.model.payment.request.TPPaymentCheckInfoRequestModel;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.TrainService;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.ubt.uk.helper.UKTraceHelper;
import com.eltatro.base.util.MultipleStatusViewUtils;
import com.eltatro.base.util.comparator.TrainSplitListJourneyComparator;
import com.eltatro.base.util.comparator.TrainTicketsPrice2Comparator;
import com.eltatro.base.util.comparator.TrainTicketsPriceComparator;
import com.eltatro.base.util.payment.TPPaymentUtils;
import com.eltatro.base.util.util.ApplicationValue;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.CoreUtil;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.base.util.util.DisplayUtils;
import com.eltatro.base.util.util.ListSortUtil;
import com.eltatro.base.util.util.LocalStoreUtils;
import com.eltatro.base.util.util.MyDateUtils;
import com.eltatro.base.util.util.PreferencesUtils;
import com.eltatro.base.util.util.PubFun;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.base.util.util.ThreadPoolManager;
import com.eltatro.base.util.util.ViewAnimationUtils;
import com.eltatro.base.util.util.ViewUtils;
import com.eltatro.base.view.CountDownSchedule;
import com.eltatro.base.view.TPReminderView;
import com.eltatro.base.view.anim.material.basedialog.TPDialogButtonListener;
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig;
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper;
import com.eltatro.base.view.anim.material.basedialog.TPDialogInterface;
import com.eltatro.base.view.dialog.CustomerDialog;
import com.eltatro.base.view.guide.ChangeFareComponent;
import com.eltatro.base.view.guide.OkButtonComponent;
import com.eltatro.train.R;
import com.eltatro.train.business.uk.adapter.ChangeListAdapter;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.reactnative.CRNBaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 退票改签-Outward-List
 */
@Route(path = "/train/TPChangeOutboundActivity")
public class TPChangeOutboundActivity extends BaseActivity implements ListErrorInfoListener, PageStatusListener {

    /**
     * Values for flag; onPrevious and onNext set it to record which paging action started the
     * current search.
     */
    private final static int FLAG_INIT = 0;
    private final static int FLAG_HEAD = 1;
    private final static int FLAG_FOOT = 2;
    private final static int FLAG_ITEM_CLICK = 3;

    private Toolbar mToolbar;
    private LinearLayout layout_content;
    private MultipleStatusView mMultipleStatusView;
    private RecyclerView mTrainRecyclerView;
    private ChangeListAdapter mTrainListAdapter;
    /**
     * Rows bound to the adapter. Item-click positions index this list, so it must hold the same
     * rows in the same order as the adapter. setData and updateChangeData replace it rather than
     * editing it.
     */
    private List<TrainPalJourneysModel> mTrainList = new ArrayList<>();
    private LinearLayout mLlTopOutBound;
    private TextView mTvTopDate;
    private TextView mTvTopFromText;
    private LinearLayout mLlTopDateLayout;
    private RelativeLayout layout_cardTip;
    private TextView tv_cardTip;
    /**
     * ID of the latest search. It is stamped on each outward journey, and onListSplit and
     * isSameSearch compare against it to drop split replies that belong to an older search.
     */
    public String listID;
    private RelativeLayout layout_reminder_view;
    private TPReminderView reminder_view;
    private RelativeLayout layout_reminder_view_2;
    private TPReminderView reminder_view_2;

    private String outBoundDate;
    private String returningDate;
    private String generalDate;
    private TrainPalStationModel stationModel_from;
    private TrainPalStationModel stationModel_to;
    /**
     * Request reused for every search on this page. Its data object is shared with
     * searchListRequestDataModel, so page-turn fields written by onPrevious or onNext stay in
     * place for all later searches.
     */
    private TPChangeListRequestModel searchListResquestModel;
    private TPChangeListRequestDataModel searchListRequestDataModel;
    private TrainPalSearchListResponseModel trainPalSearchResponseModel;
    /**
     * Latest split reply for the current list. onListSplit reads its continue flag, and the detail
     * request takes its list and split-search IDs.
     */
    private TPListSplitResponseModel listSplitResponseModel;
    /**
     * 1 means a return search and 0 a single one. updateAdapter treats any value other than 1 as
     * single, while checkItemClickIsExpire acts only on exactly 1 or 0.
     */
    private int single_or_return;
    private int flag = FLAG_INIT;
    /**
     * Change context from the intent: search type, stations, dates, the search request and the
     * booking being changed, which supplies fare details, passengers and order IDs.
     */
    private TPLocalChangeOutboundModel localOutboundModel;

    /**
     * Direct outward journeys as the latest search returned them. It never holds split results;
     * paging, split requests and position lookups read it.
     */
    private List<TrainPalJourneysModel> sourceTrainList = new ArrayList<>();
    private List<TrainPalJourneysModel> sourceInwardTrainList = new ArrayList<>();
    /**
     * Split search ID for the inbound page, set only by requestRefreshSplitSearchID and null until
     * that succeeds.
     */
    private String inwardSplitSearchID;
    /**
     * Direct journeys plus merged split results. The price helpers walk it by index, and
     * updateChangeData copies it into mTrainList.
     */
    private List<TrainPalJourneysModel> allTrainList = new ArrayList<>();
    /**
     * True until a split reply arrives. It makes onListSplit poll with no delay and keep polling
     * even before any continue flag exists.
     */
    private boolean isFirstSplit = true;
    private TrainSplitResponseModel listSplitDetailsResponseModel;
    /**
     * One display fare per allTrainList entry, in the same order; every getOutwardPrices call
     * rebuilds it.
     */
    private List<MyTicketInfoModel> showingModels;
    private CountDownSchedule countDownSchedule;
    /**
     * Value pushed to the progress bar on each tick; setProgress advances it and stopProgress pins
     * the bar at 9500.
     */
    private int progress = 1;
    /**
     * Last argument given to setProgress, read back by runnable on each tick to decide whether to
     * keep going.
     */
    boolean isCompleted = false;
    /**
     * Created with the no-argument constructor during field setup, so its ticks run on the
     * activity's thread; stopProgress removes pending posts of runnable.
     */
    private final Handler handler = new Handler();
    private ProgressBar progressBar;

    /**
     * One progress tick: it shows the current value, then setProgress schedules the next tick. An
     * exception in either step ends the chain, since no further post is made.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                progressBar.setProgress(progress);
                setProgress(isCompleted);
            } catch (Exception e) {
            }
        }
    };

    @Override
    public void onShowAdapterErrorInfo() {

    }

    @Override
    public void onClick(View view) {

    }

    private void onNavigationClick(View v) {
        ServiceInfoUtil.pushActionControl("TPChangeOutboundActivity", "click navigation");
        finish();
    }

    /**
     * Reads the change context from the extras. The serialized TPLocalChangeOutboundModel under
     * "localChangeOutboundModel" must be present, because the lines below read it with no null
     * check.
     */
    @Override
    public void init() {
        setContentView(R.layout.activity_tp_train_list_change);
        PageID = PageInfo.TP_UK_EXCHANGE_LIST_OUTBOUND;
        setTitle(TPI18nUtil.getString(2131767314));
        StatusBarUtils.setColor(this, getResources().getColor(R.color.tp_common_transparent_65));
        ServiceInfoUtil.pushPageInfo("TPChangeOutboundActivity");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            localOutboundModel = (TPLocalChangeOutboundModel) extras.getSerializable("localChangeOutboundModel");
        }

        single_or_return  = localOutboundModel.getSearchType();
        stationModel_from = localOutboundModel.getStationModel_from();
        stationModel_to   = localOutboundModel.getStationModel_to();
        outBoundDate      = localOutboundModel.getOutBoundDate();
        returningDate     = localOutboundModel.getReturningDate();
        searchListResquestModel = localOutboundModel.getChangeListRequestModel();
        generalDate = DateUtil.cut_YMD_fromTimeStr(outBoundDate);
        // searchListRequestDataModel is the request's own data object, so edits made through it
        // change what requestTrainList sends.
        searchListRequestDataModel = searchListResquestModel.getData();
    }

    @Override
    public void initView() {

        mToolbar = findViewById(R.id.toolbar_tp_train_list);
        layout_content = (LinearLayout) findViewById(R.id.layout_content);
        mMultipleStatusView = (MultipleStatusView) findViewById(R.id.multiple_status_view);
        mTrainRecyclerView = (RecyclerView) findViewById(R.id.rv_tp_train_list);
        mLlTopOutBound = findViewById(R.id.ll_outbound_layout);
        mLlTopDateLayout = findViewById(R.id.layout_date);
        mTvTopDate = findViewById(R.id.tv_date);
        mTvTopFromText = (TextView) findViewById(R.id.tv_from_label);
        layout_cardTip = (RelativeLayout) findViewById(R.id.layout_cardTip);
        tv_cardTip = (TextView) findViewById(R.id.tv_cardTip);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        layout_reminder_view = (RelativeLayout) findViewById(R.id.layout_reminder_view);
        reminder_view = (TPReminderView) findViewById(R.id.reminder_view);
        layout_reminder_view_2 = (RelativeLayout) findViewById(R.id.layout_reminder_view_2);
        reminder_view_2 = (TPReminderView) findViewById(R.id.reminder_view_2);
        //minimize elevation on toolbar shadow.
        mToolbar.setElevation(0);
        // initListener also sets a navigation listener. A Toolbar keeps one such listener, so
        // whichever of the two runs later decides whether stopProgress is also called on back.
        mToolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
    }

    /**
     * Logs the search event and starts the first search. The page stays in its loading state until
     * requestTrainList answers.
     */
    @Override
    public void initData() {
        addFirebaseSearch();
        requestTrainList();
    }

    @Override
    public void initListener() {
        // Logs, closes the page and stops the progress ticks so no further posts land after
        // finish.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceInfoUtil.pushActionControl("TPChangeOutboundActivity", "click navigation");
                TPChangeOutboundActivity.this.finish();
                stopProgress();
            }
        });
        mTrainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isFinishing()) {
                    return;
                }
                // Any journey with a non-empty garvoRia list sets the flag; the loop checks every
                // journey without stopping early.
                boolean garvoriaInfo  = false;
                for (int i = 0; i < mTrainList.size(); i++) {
                    List<String> garvoRiaList = mTrainList.get(i).getGarvoRiaList();
                    if (null != garvoRiaList && garvoRiaList.size() > 0) {
                        garvoriaInfo = true;
                    }
                }

                // The discount tag is stored once. The first scroll after a discounted journey
                // appears refreshes the adapter one time; once the tag is set, later scrolls do
                // nothing here.
                if (!LocalStoreUtils.getDiscountTag()) {
                    if (garvoriaInfo) {
                        LocalStoreUtils.setDiscountTag();
                        mTrainListAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isFinishing()) {
                    return;
                }
                // The adapter exists only after a search returned rows, so scroll events before
                // that skip the date update.
                if (null != mTrainListAdapter) {
                    setScrolledTop(recyclerView);
                }
            }
        });
    }

    /**
     * Reports a Firebase SEARCH event with the client ID as item ID and "SearchList" as item name,
     * and an "af_search" event through ServiceInfoUtil.
     */
    private void addFirebaseSearch() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(this));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "SearchList");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle);
        ServiceInfoUtil.afTrackEvent(this, "af_search");
    }

    /**
     * Runs the change search with the shared request model, both for the first load and for each
     * page turn. isFirstSplit is reset so split polling for the new list starts without delay.
     * onPageLoading hides the top bars and starts the progress bar. On success the content view is
     * shown before the reply is processed; on failure the error view shows the server message.
     */
    private void requestTrainList() {
        isFirstSplit = true;
        onPageLoading("");
        TrainService.getInstance().requestChangeSearch(this, searchListResquestModel, new CallBack<TrainPalSearchListResponseModel>() {
            @Override
            public void onFail(int errCode, String errMsg) {
                onPageLoadError(errMsg);
            }

            @Override
            public void onSuccess(String tag, TrainPalSearchListResponseModel searchListResponseModel) {
                onPageLoadSuccess();
                onSearchSuccess(searchListResponseModel);
            }
        });
    }

    /**
     * Index in sourceTrainList of the first journey whose ID matches model's ID, ignoring case, or
     * -1 when none does. Split rows carry the ID of their direct journey, so this also maps a
     * split row back to its direct journey.
     */
    private int getSourcePosition(TrainPalJourneysModel model) {
        int position = -1;
        for (int i = 0; i < sourceTrainList.size(); i++) {
            TrainPalJourneysModel model2 = sourceTrainList.get(i);
            if (model2.getID().equalsIgnoreCase(model.getID())) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * position indexes mTrainList. Return searches go straight to the expiry check using the
     * search reply's timestamp and no order. Single searches of a direct journey first create a
     * change order, and that order's reply supplies the timestamp for the check.
     */
    private void setOnItemClick(final int position) {
        TrainPalJourneysModel model = mTrainList.get(position);
        ServiceInfoUtil.pushActionControl("TPChangeOutboundActivity", "OnItemClick");
        if (1 == single_or_return) {
            checkItemClickIsExpire(model, position, null, model.getDepartureDate());
        } else {
            ServiceInfoUtil.pushActionControl("TPChangeOutboundActivity", "OnItemClick", "Normal");
            boolean isSplit = isSplit(model);
            if (isSplit) {
                ServiceInfoUtil.pushActionControl("TPChangeOutboundActivity", "OnItemClick", "isSplit");
            } else {
                ServiceInfoUtil.pushActionControl("TPChangeOutboundActivity", "OnItemClick", "isNormalSingle");
                //普通单程
                requestChangeCreateOrder(model, position);
            }
        }
    }

    /**
     * Creates the change order for a single journey. The ticketing option, business type, order ID
     * and type come from the booking being changed, the list ID from the latest search, and the
     * fare from getSingleCheapestFare. On success the reply goes to checkItemClickIsExpire; a null
     * reply or null data only closes the loader. On failure the server message is shown unless the
     * activity is already gone.
     */
    private void requestChangeCreateOrder(final TrainPalJourneysModel model, final int position) {
        StartLoading("");
        TPChangeDataModel changeDataModel = localOutboundModel.getChangeDataModel();
        TPChangeCreateOrderRequestModel createOrderRequestModel = new TPChangeCreateOrderRequestModel();
        TPChangeCreateOrderRequestDataModel requestDataModel = new TPChangeCreateOrderRequestDataModel();
        //组装请求参数
        requestDataModel.setTicketingOption(changeDataModel.getTicketingOption());
        requestDataModel.setBusinessType(changeDataModel.getBusinessType());
        requestDataModel.setListID(trainPalSearchResponseModel.getData().getListID());
        requestDataModel.setOrderID(changeDataModel.getOrderID());
        requestDataModel.setOrderType(changeDataModel.getOrderType());
        TrainPalTicketInfoModel m = new TrainPalTicketInfoModel();
        m.setOutwardJourneyID(model.getID());
        TrainPalTicketsModel ticketsModel = getSingleCheapestFare(model);
        m.setPackageFareId(ticketsModel.getFareID());
        requestDataModel.setTicketInfo(m);
        createOrderRequestModel.setData(requestDataModel);
        TrainService.getInstance().requestChangeCreateOrder(mContext, createOrderRequestModel, new CallBack<TrainPalCreateOrderResponseModel>() {
            @Override
            public void onFail(int errCode, String errMsg) {
                if (CommonUtils.isActivityKilled(TPChangeOutboundActivity.this)) {
                    return;
                }
                StopLoading();
                showEnsureDialog(errMsg);
            }

            @Override
            public void onSuccess(String tag, TrainPalCreateOrderResponseModel createOrderResponseModel) {
                StopLoading();
                if (null == createOrderResponseModel || null == createOrderResponseModel.getData()) {
                    return;
                }
                checkItemClickIsExpire(model, position, createOrderResponseModel, model.getDepartureDate());
            }
        });

    }

    private void setSplitParameters(TrainPalJourneysModel model) {

    }

    /**
     * Sorts the journey's own ticket list in place with TrainTicketsPrice2Comparator and returns
     * its first entry, so later reads of model.getTickets() see the sorted order. Null or empty
     * tickets give a new blank TrainPalTicketsModel. requestChangeCreateOrder and
     * setSingleParamers both call this on the same journey and so get the same ticket.
     */
    private TrainPalTicketsModel getSingleCheapestFare(TrainPalJourneysModel model) {
        TrainPalTicketsModel ticketsModel = new TrainPalTicketsModel();
        List<TrainPalTicketsModel> tickets = model.getTickets();
        TrainTicketsPrice2Comparator price2Comparator = new TrainTicketsPrice2Comparator();
        if (!CommonUtils.isEmptyOrNull(tickets)) {
            Collections.sort(tickets, price2Comparator);
            ticketsModel = tickets.get(0);
        }
        return ticketsModel;
    }

    /**
     * A null reply or null data shows a generic error and leaves the previous lists as they were.
     * Otherwise the transaction ID is saved, the journey lists are rebuilt from the outward
     * journeys, each journey is stamped with the list ID, and setData renders the page.
     */
    private void onSearchSuccess(TrainPalSearchListResponseModel searchListResponseModel) {
        this.trainPalSearchResponseModel = searchListResponseModel;
        if (null == trainPalSearchResponseModel || null == trainPalSearchResponseModel.getData()) {
            onPageLoadError(TPI18nUtil.getString(2131766345));
            return;
        }
        refreshTransactionId(trainPalSearchResponseModel);
        TrainPalSearchListDataModel searchListDataModel = trainPalSearchResponseModel.getData();

        listID = searchListDataModel.getListID();
        UKTraceHelper.sendExchangeListBasicTrace(listID);
        mTrainList.clear();
        sourceTrainList.clear();
        allTrainList.clear();
        // sourceTrainList and sourceInwardTrainList now refer to the reply's own lists, not
        // copies, so edits made through them, such as the listID stamp below, also change the
        // reply data.
        sourceTrainList = searchListDataModel.getOutwardJourneys();
        sourceInwardTrainList = searchListDataModel.getInwardJourneys();

        for (TrainPalJourneysModel trainjourey : sourceTrainList) {
            trainjourey.listID = listID;
        }
        isFirstSplit = true;
        // mTrainList and allTrainList start as two separate lists holding the same journey
        // objects.
        mTrainList.addAll(sourceTrainList);
        allTrainList.addAll(sourceTrainList);
        setData();
    }

    @NonNull
    private void refreshTransactionId(TrainPalSearchListResponseModel searchListResponseModel) {
        TrainPalSearchListDataModel searchListData = searchListResponseModel.getData();
        if (!StringUtil.emptyOrNull(searchListData.getTransactionId())) {
            PreferencesUtils.putString(mContext, "TransactionId", searchListData.getTransactionId());
        }
    }

    /**
     * Order matters. mTrainList is regrouped by day first, because setTop and the countdown read
     * its first row. setTop and setValidRailcards settle the top bars before
     * setProgressBarLayoutInPage measures margins from their visibility. The adapter is built
     * next, and the guide is checked last because it looks for the first laid-out row. An empty
     * result shows the empty view instead.
     */
    private void setData() {
        if (null != mTrainList && 0 < mTrainList.size()) {
            mTrainList = getNewTrainList(mTrainList);
            checkSearchIsExpire();
            setTop();
            checkMTicket(mTrainList);
            setValidRailcards(mTrainList);
            setReminderView(mTrainList);
            setReminderView2();
            setProgressBarLayoutInPage(true);
            setRecyclerView();
            checkShowGuide();
        } else {
            onPageLoadEmpty(TPI18nUtil.getString(2131766287));
        }
    }

    /**
     * Starts the expiry countdown from the search reply's server timestamp and the first listed
     * journey's departure. Any exception, such as a missing status or timestamp, is swallowed and
     * no countdown starts.
     */
    private void checkSearchIsExpire() {
        try {
            setCountDown(trainPalSearchResponseModel.getResponseStatus().getTimestamp(), mTrainList.get(0).getDepartureDate());
        } catch (Exception e) {

        }
    }

    /**
     * Skips when the guide was already shown. Otherwise it waits 300 ms so the RecyclerView can
     * lay out its first row before showGuideView looks for it.
     */
    private void checkShowGuide() {
        if (LocalStoreUtils.getIsExchangeGuideShow()) {
            return;
        }
        mTrainRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    showGuideView();
                } catch (Exception e) {

                }
            }
        }, 300);
    }

    private void showGuideView() {
        // The flag is checked again because it may have been set during the delay.
        if (LocalStoreUtils.getIsExchangeGuideShow()) return;

        // If the layout manager, the first row or its best-price view is missing, nothing is shown
        // and the flag stays unset, so the next successful search tries again.
        RecyclerView.LayoutManager layoutManager = mTrainRecyclerView.getLayoutManager();
        if (null == layoutManager) {
            return;
        }
        View firstView = layoutManager.findViewByPosition(0);
        if (null == firstView) {
            return;
        }

        TextView tv = firstView.findViewById(R.id.tv_best_price);
        if (null == tv) {
            return;
        }
        // height is three times the dimension. Example: a 20 px dimension gives a 20 px highlight
        // corner and 60 px for both the highlight padding and the OK button offset.
        int padding = getResources().getDimensionPixelOffset(R.dimen.tp_common_distance_20);
        int height = 3 * padding;
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(tv)
                .setAlpha(178)
                .setHighTargetCorner(padding)
                .setHighTargetPadding(height)
                .addComponent(new ChangeFareComponent())
                .addComponent(new OkButtonComponent(mContext, tv, height));
        Guide guide = builder.createGuide();
        guide.show(this);
        // The flag is saved right after showing, so the guide appears at most once while the
        // stored flag stays set.
        LocalStoreUtils.setExchangeGuideShow(true);
    }

    /**
     * Builds a new adapter over mTrainList on each successful search, so listeners on the old
     * adapter go with it. updateAdapter supplies the pricing data before the click listeners are
     * attached. Item positions index mTrainList, and the header and footer rows page to earlier
     * and later trains.
     */
    private void setRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mTrainRecyclerView.setLayoutManager(llm);

        mTrainListAdapter = new ChangeListAdapter(R.layout.item_tp_train_change, mTrainList);
        mTrainListAdapter.setHasStableIds(true);
        mTrainListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mTrainRecyclerView.setAdapter(mTrainListAdapter);

        updateAdapter();

        mTrainListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setOnItemClick(position);
            }
        });

        mTrainListAdapter.setOnHeaderAndFooterClickListener(new OnHeaderAndFooterClickListener() {
            @Override
            public void onHeaderClick(TrainPalJourneysModel model) {
                onPrevious();
            }

            @Override
            public void onFooterClick(TrainPalJourneysModel model) {
                onNext();
            }
        });
    }

    /**
     * The scan runs on a pool thread; hasMTicket posts the dialog back to the UI thread.
     */
    private void checkMTicket(final List<TrainPalJourneysModel> trainList) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                hasMTicket(trainList);
            }
        });
    }

    /**
     * Looks for a journey that allows M and E tickets (a null flag counts as allowed) with any
     * ticket offering MTICKET or ETICKET. On the first match, if the dialog was never shown, it
     * posts the dialog and returns. If it was shown before, the scan continues but posts nothing.
     */
    private void hasMTicket(List<TrainPalJourneysModel> searchJourneys) {
        for (int i = 0; i < searchJourneys.size(); i++) {
            TrainPalJourneysModel model = searchJourneys.get(i);
            boolean b = model.getAllowMAndE() == null || model.getAllowMAndE();
            if (b) {
                List<TrainPalTicketsModel> tickets = model.getTickets();
                if (tickets == null) continue;
                for (int j = 0; j < tickets.size(); j++) {
                    List<String> ticketingOptionList = tickets.get(j).getTicketingOptionList();
                    if (!CommonUtils.isEmptyOrNull(ticketingOptionList) && (ticketingOptionList.contains("MTICKET") || ticketingOptionList.contains("ETICKET"))) {
                        if (!LocalStoreUtils.getIsShowMTicketDialog()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs later on the UI thread, so the reply is read again and
                                    // may have changed since the scan. The flag is set only when
                                    // the dialog is actually about to show.
                                    if (null == trainPalSearchResponseModel || null == trainPalSearchResponseModel.getData()) {
                                        return;
                                    }

                                    List<TrainPalJourneysModel> outboundList = trainPalSearchResponseModel.getData().getOutwardJourneys();
                                    if (CommonUtils.isEmptyOrNull(outboundList)) {
                                        return;
                                    }

                                    LocalStoreUtils.setIsShowMTicketDialog(true);
                                    // The dialog names the destination of the first outward
                                    // journey in the current reply, not of the journey that
                                    // matched.
                                    String destination = outboundList.get(0).getDestination();
                                    showMTicketDialog(destination);

                                }
                            });
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Picture dialog with the print and mticket images, the reminder text filled in with the
     * station name, and one button that only logs and dismisses.
     */
    private void showMTicketDialog(String stationName) {
        ServiceInfoUtil.pushActionControl("TPChangeOutboundActivity", "showMTicketDialog", "show");

        String remindStr = TPI18nUtil.getString(2131770776, stationName);
        String gotItStr = TPI18nUtil.getString(2131765556);
        final CustomerDialog dialog = new CustomerDialog(this);
        dialog.AlertCommonPictureDialog(R.drawable.tp_train_card_img_print, R.drawable.tp_train_card_img_mticket, remindStr, gotItStr, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ServiceInfoUtil.pushActionControl("TPChangeOutboundActivity", "showMTicketDialog", "btn_got_it");
                dialog.dismiss();

            }
        });


    }

    /**
     * 1 selects return pricing; any other value selects single pricing.
     */
    private void updateAdapter() {
        if (1 == single_or_return) {
            setReturnOut();
        } else {
            setSingleOut();
        }
    }

    /**
     * Pricing for single searches: the cheapest fare difference over allTrainList and the shortest
     * duration over mTrainList, plus the booked fare details and price so rows can show
     * differences against the booking. A new TPListDataModel replaces the adapter's previous one.
     */
    private void setSingleOut() {
        TPListDataModel listDataModel = new TPListDataModel();
        listDataModel.setSingle_or_return(single_or_return);
        listDataModel.setTag("OUTWARD");
        listDataModel.setListErrorInfoListener(this);
        listDataModel.setCheapest(getSingleOutCheapestPrice(allTrainList));

        listDataModel.setShortestDuration(getShortestDuration());
        TPChangeDataModel changeDataModel = localOutboundModel.getChangeDataModel();
        listDataModel.setPriceDetailModel(changeDataModel.getPriceDetails());
        listDataModel.setTicketPrice(changeDataModel.getTicketPrice());
        listDataModel.setCurrency(trainPalSearchResponseModel.getData().getCurrency());
        mTrainListAdapter.setData(listDataModel);
        mTrainListAdapter.notifyDataSetChanged();
        onClickViewStops();
    }

    /**
     * Return pricing uses getOutwardPrices, which combines each outward fare with inward fares. It
     * is called twice, and each call rebuilds showingModels; the list handed to setMyModels comes
     * from the second call, so it lines up with the prices just set.
     */
    private void setReturnOut() {
        TPListDataModel listDataModel = new TPListDataModel();
        listDataModel.setSingle_or_return(single_or_return);
        listDataModel.setTag("OUTWARD");
        listDataModel.setListErrorInfoListener(this);
        listDataModel.setCheapest(getReturnOutCheapestPrice(getOutwardPrices()));
        listDataModel.setShortestDuration(getShortestDuration());
        listDataModel.setOutwardPrices(getOutwardPrices());
        listDataModel.setMyModels(showingModels);
        TPChangeDataModel changeDataModel = localOutboundModel.getChangeDataModel();
        listDataModel.setPriceDetailModel(changeDataModel.getPriceDetails());
        listDataModel.setTicketPrice(changeDataModel.getTicketPrice());
        listDataModel.setCurrency(trainPalSearchResponseModel.getData().getCurrency());
        mTrainListAdapter.setData(listDataModel);
        mTrainListAdapter.notifyDataSetChanged();
        onClickViewStops();
    }

    /**
     * Recomputes only the cheapest value on the adapter's current data model and keeps its other
     * fields. For return searches the value comes from allTrainList through getOutwardPrices,
     * which also rebuilds showingModels.
     */
    private void notifyCheapest(List<TrainPalJourneysModel> trainList) {
        TPListDataModel listDataModel = mTrainListAdapter.getListDataModel();
        if (single_or_return == 1) {
            listDataModel.setCheapest(getReturnOutCheapestPrice(getOutwardPrices()));
        } else {
            listDataModel.setCheapest(getSingleOutCheapestPrice(trainList));
        }
        mTrainListAdapter.setData(listDataModel);
        mTrainListAdapter.notifyDataSetChanged();
    }

    private void onClickViewStops() {
        // Registered again on every adapter update. It opens the live tracker for the tapped row's
        // journey.
        mTrainListAdapter.setOnViewStopsClickListener(new ChangeListAdapter.OnViewStopsClickListener() {
            @Override
            public void onViewStopsClick(TrainPalJourneysModel model, int position) {
                ServiceInfoUtil.pushActionControl(TAG, "ViewStops", position + "");
                TPLocalLiveTrackerParamModel liveTrackerParamModel = new TPLocalLiveTrackerParamModel();
                liveTrackerParamModel.setEnterType(7);
                liveTrackerParamModel.setTrainPalJourneysModel(model);
                RouterHelper.gotoLiveTracker(liveTrackerParamModel);
            }
        });
    }

    /**
     * Last step for a single change. It gathers the chosen journey and fare, the passenger counts
     * and email from the booking, the book price and the exchange amounts, then asks for payment
     * info for the created order. The payment manager is called only from that callback, after the
     * loader closes. An exception while building, such as an unparsable total price, reaches
     * checkItemClickIsExpire's catch and shows the generic error dialog.
     */
    private void setSingleParamers(TrainPalJourneysModel model, TrainPalCreateOrderResponseModel createOrderResponseModel) {
        TPChangeDataModel changeDataModel = localOutboundModel.getChangeDataModel();
        TrainPalTicketsModel cheapestFare = getSingleCheapestFare(model);
        TPUKPaymentHelperModel helperModel = new TPUKPaymentHelperModel();

        helperModel.setOutwardJourneyModel(model);
        helperModel.setOutTicket(cheapestFare);
        helperModel.setCreateOrderResponseModel(createOrderResponseModel);
        helperModel.setEmail(changeDataModel.getEmail());
        helperModel.setSenior(changeDataModel.getSenior());
        helperModel.setAdult(changeDataModel.getAdult());
        helperModel.setChild(changeDataModel.getChild());
        helperModel.setTicketingOption(changeDataModel.getTicketingOption());
        helperModel.setListID(trainPalSearchResponseModel.getData().getListID());
        helperModel.setTrainBookPriceModel(getTrainBookModel(model));
        helperModel.setPaymentExchangeModel(getExchangeModel(createOrderResponseModel));
        TPPaymentCheckInfoRequestModel checkInfoRequestModel = new TPPaymentCheckInfoRequestModel();
        TPPaymentCheckInfoRequestDataModel requestDataModel = new TPPaymentCheckInfoRequestDataModel();
        TPPaymentCheckOrderInfoModel orderInfoModel = new TPPaymentCheckOrderInfoModel();

        //组装model
        orderInfoModel.setOrderType(1);
        orderInfoModel.setBusinessType(TPBusinessType.GB_TRAIN.getBusinessType());
        // The order ID sent for the payment check is the place ID from the create-order reply.
        orderInfoModel.setOrderId(createOrderResponseModel.getData().getPlaceID());

        requestDataModel.setOrderInfo(orderInfoModel);
        checkInfoRequestModel.setData(requestDataModel);

        //发起请求
        StartLoading("");
        TPPaymentUtils.getCheckPaymentInfo(checkInfoRequestModel, new OnCheckPaymentInfoListener() {
            @Override
            public void onCheckPaymentInfo(TPPaymentExtensionModel extensionModel) {
                StopLoading();
                helperModel.setExtensionModel(extensionModel);
                TPBusObjectHelper.callManagerPay(helperModel);
            }
        });

    }

    /**
     * Copies the fare difference, change fee and unit change fee from the create-order reply and
     * marks the payment as an exchange.
     */
    private TPPaymentExchangeModel getExchangeModel(TrainPalCreateOrderResponseModel createOrderResponseModel) {
        TPPaymentExchangeModel exchangeModel = new TPPaymentExchangeModel();
        exchangeModel.setFareDifference(createOrderResponseModel.getData().getFareDifference());
        exchangeModel.setExchangeFee(createOrderResponseModel.getData().getChangeFee());
        exchangeModel.setUnitPriceOfChangeFee(createOrderResponseModel.getData().getUnitPriceOfChangeFee());
        exchangeModel.setExchange(true);
        return exchangeModel;
    }

    /**
     * Ticket price is the journey's total price parsed as a double, and the booking price is zero.
     * Double.parseDouble throws on a null or non-numeric total.
     */
    private TrainBookPriceModel getTrainBookModel(TrainPalJourneysModel model) {
        TrainBookPriceModel bookPriceModel = new TrainBookPriceModel();
        bookPriceModel.setTicketPrice(Double.parseDouble(model.getTotalPrice()));
        bookPriceModel.setBookingPrice(0);
        return bookPriceModel;
    }

    /**
     * Hides the outbound bar and shows the date bar with the first row's departure day. The label
     * text depends on the search type.
     */
    private void setTop() {
        mLlTopOutBound.setVisibility(View.GONE);
        mLlTopDateLayout.setVisibility(View.VISIBLE);
        mTvTopDate.setText(DateUtil.getUKDataFormatBy_YMDStr(mTrainList.get(0).getDepartureDate()));
        if (1 == single_or_return) {
            mTvTopFromText.setText(TPI18nUtil.getString(2131767335));
        } else {
            mTvTopFromText.setText(TPI18nUtil.getString(2131766704));
        }
    }

    @SuppressLint("StringFormatInvalid")
    private void setValidRailcards(List<TrainPalJourneysModel> trainSearchList) {
        List<String> garvoriaList = new ArrayList<>();
        if (null != trainSearchList && trainSearchList.size() > 0) {
            for (int i = 0; i < trainSearchList.size(); i++) {
                List<String> garvoRiaList = trainSearchList.get(i).getGarvoRiaList();
                if (null != garvoRiaList && garvoRiaList.size() > 0) {
                    for (int j = 0; j < garvoRiaList.size(); j++) {
                        String garvoRia = garvoRiaList.get(j);
                        if (!garvoriaList.contains(garvoRia)) {
                            garvoriaList.add(garvoRia);
                        }
                    }
                }
            }
        }

        if (0 == garvoriaList.size()) {
            layout_cardTip.setVisibility(View.GONE);
        } else if (1 == garvoriaList.size()) {
            ViewAnimationUtils.expand(layout_cardTip, DisplayUtils.dp2px(mContext, 40));
            tv_cardTip.setText(TPI18nUtil.getString(R.string.key_tp_sold_tips_garvoria_discount_apply_to_any_one, garvoriaList.get(0)));

        } else {
            ViewAnimationUtils.expand(layout_cardTip, DisplayUtils.dp2px(mContext, 40));
            tv_cardTip.setText(TPI18nUtil.getString(2131770541));
        }
    }

    /**
     * Shown only for a non-empty list, with the reply's tips or a default text from getTipString.
     */
    private void setReminderView(List<TrainPalJourneysModel> trainSearchList) {
        if (!CommonUtils.isEmptyOrNull(trainSearchList)) {
            layout_reminder_view.setVisibility(View.VISIBLE);
            reminder_view.setText(getTipString()).setTextColor(CommonUtils.getResColor(R.color.tp_common_p_04));
        } else {
            layout_reminder_view.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the server's warning message only when the warning level equals
     * Constants.SERVICE_WARN_LEVEL_EXCEPTION; any other level hides the view.
     */
    private void setReminderView2() {
        TrainPalSearchListDataModel searchListDataModel = trainPalSearchResponseModel.getData();
        if (Constants.SERVICE_WARN_LEVEL_EXCEPTION == searchListDataModel.getServiceWarnLevel()) {
            layout_reminder_view_2.setVisibility(View.VISIBLE);
            reminder_view_2.setText(searchListDataModel.getServiceWarnMsg()).setTextColor(CommonUtils.getResColor(R.color.tp_common_p_04));
        } else {
            layout_reminder_view_2.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the date bar in step with the first visible row. With no visible row,
     * findFirstVisibleItemPosition returns -1, get throws, and the catch falls back to the first
     * row.
     */
    private void setScrolledTop(RecyclerView recyclerView) {

        if (isFinishing()) {
            return;
        }
        String date;
        try {
            LinearLayoutManager llManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int position = llManager.findFirstVisibleItemPosition();
            TrainPalJourneysModel model = mTrainList.get(position);
            date = DateUtil.getUKDataFormatBy_YMDStr(model.getDepartureDate());
        } catch (Exception e) {
            TrainPalJourneysModel headerModel = mTrainList.get(0);
            date = DateUtil.getUKDataFormatBy_YMDStr(headerModel.getDepartureDate());
        }

        mTvTopDate.setText(date);
    }

    /**
     * Type 2 builds a header row with both divider lines, tagged "HEAD", that pages to earlier
     * trains. Type 3 builds a footer row with only the second line and a 10 dp bottom margin,
     * tagged "FOOT", that pages to later trains. Any other type returns the inflated view with no
     * text or click handling.
     */
    private View getHeaderOrFooterView(int type) {
        View view = View.inflate(mContext, 2131428335, null);
        TextView tv_title = (TextView) view.findViewById(2131233960);
        View firstLine = view.findViewById(2131234442);
        View secondLine = view.findViewById(2131234429);
        if (2 == type) {
            firstLine.setVisibility(View.VISIBLE);
            secondLine.setVisibility(View.VISIBLE);
            view.setTag("HEAD");
            tv_title.setText(TPI18nUtil.getString(2131766272));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPrevious();
                }
            });
        } else if (3 == type) {
            firstLine.setVisibility(View.GONE);
            secondLine.setVisibility(View.VISIBLE);
            ViewUtils.setMargins(secondLine, 0, 0, 0, DisplayUtils.dp2px(mContext, 10));
            view.setTag("FOOT");
            tv_title.setText(TPI18nUtil.getString(2131767296));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNext();
                }
            });
        }
        return view;
    }

    /**
     * Pages to earlier trains. The times sent are one minute before the first direct journey's
     * departure and arrival. Example: a first train 08:15 to 09:40 sends 08:14 and 09:39 with
     * pageUp true. Both the page-turn and page-round fields go into the shared request data and
     * remain there for later searches. Any exception, such as an unparsable date, is swallowed and
     * no search is made.
     */
    private void onPrevious() {
        ServiceInfoUtil.pushActionControl("TPChangeOutboundActivity", "headView");
        // There is nothing to page from when the search returned no direct journeys.
        if (null == sourceTrainList || 0 >= sourceTrainList.size()) {
            return;
        }

        try {
            String headerOutDepartTime = sourceTrainList.get(0).getDepartureDate();
            String headerOutArriveTime = sourceTrainList.get(0).getArrivalDate();
            String outDepartTime = MyDateUtils.getPreOneMinuteDateStr(headerOutDepartTime);
            String outArriveTime = MyDateUtils.getPreOneMinuteDateStr(headerOutArriveTime);
            TPPageTurnModel pageTurnModel = new TPPageTurnModel();
            pageTurnModel.setOutDepartTime(outDepartTime);
            pageTurnModel.setOutArriveTime(outArriveTime);
            pageTurnModel.setPageUp(true);
            //组装outTime
            searchListRequestDataModel.setPageTurn(pageTurnModel);
            //组装roundTrip
            TrainPageRoundModel roundModel = new TrainPageRoundModel();
            roundModel.setOutPageUp(true);
            roundModel.setRoundType("1");
            roundModel.setOutArriveTime(outArriveTime);
            roundModel.setOutDepartTime(outDepartTime);
            searchListRequestDataModel.setPageRound(roundModel);
            searchListResquestModel.setData(searchListRequestDataModel);
            flag = FLAG_HEAD;
            requestTrainList();
        } catch (Exception e) {

        }

    }

    /**
     * Departure of the first direct journey, or an empty string when there is none. It is sent
     * with each split request together with getLastItemDepartureTime.
     */
    private String getFirstItemDepartureTime() {
        if (CommonUtils.isEmptyOrNull(sourceTrainList)) {
            return "";
        }
        return sourceTrainList.get(0).getDepartureDate();
    }

    private String getLastItemDepartureTime() {
        if (CommonUtils.isEmptyOrNull(sourceTrainList)) {
            return "";
        }
        return sourceTrainList.get(sourceTrainList.size() - 1).getDepartureDate();
    }

    /**
     * Mirror of onPrevious: the times are one minute after the last direct journey's departure and
     * arrival, with pageUp false. Example: a last train 21:05 to 22:30 sends 21:06 and 22:31.
     */
    private void onNext() {
        ServiceInfoUtil.pushActionControl("TPChangeOutboundActivity", "footView");
        if (null == sourceTrainList || 0 >= sourceTrainList.size()) {
            return;
        }
        try {
            String footerOutDepartTime = sourceTrainList.get(sourceTrainList.size() - 1).getDepartureDate();
            String footerOutArriveTime = sourceTrainList.get(sourceTrainList.size() - 1).getArrivalDate();
            footerOutDepartTime = MyDateUtils.getNextOneMinuteDateStr(footerOutDepartTime);
            footerOutArriveTime = MyDateUtils.getNextOneMinuteDateStr(footerOutArriveTime);
            TPPageTurnModel pageTurnModel = new TPPageTurnModel();
            pageTurnModel.setOutDepartTime(footerOutDepartTime);
            pageTurnModel.setOutArriveTime(footerOutArriveTime);
            pageTurnModel.setPageUp(false);
            //组装outTime
            searchListRequestDataModel.setPageTurn(pageTurnModel);
            //组装roundTrip
            TrainPageRoundModel roundModel = new TrainPageRoundModel();
            roundModel.setOutPageUp(false);
            roundModel.setRoundType("1");
            roundModel.setOutArriveTime(footerOutArriveTime);
            roundModel.setOutDepartTime(footerOutDepartTime);
            searchListRequestDataModel.setPageRound(roundModel);
            searchListResquestModel.setData(searchListRequestDataModel);
            flag = FLAG_FOOT;
            requestTrainList();
        } catch (Exception e) {

        }
    }

    private void isHasSplitDetails(TrainPalJourneysModel model, int position, boolean hasDetails, String message) {
        if (hasDetails) {
            setSplitParameters(model);
        } else {
            //弹出弹窗提示用户，然后把那项从列表中移除
            showRemoveJourneyDialog(model, position, message);
        }
    }

    /**
     * OK removes the journey from allTrainList by equals and rebuilds the rows through
     * updateChangeData. sourceTrainList is not touched, so a later search can bring the journey
     * back.
     */
    private void showRemoveJourneyDialog(final TrainPalJourneysModel journey, int position, String message) {
        ServiceInfoUtil.pushActionControl("TPChangeOutboundActivity", "removeJourneyDialog", "OnListSplitItemClick");

        TPDialogConfig config = new TPDialogConfig();
        config.setMessage(message)
                .setTextPositive(TPI18nUtil.getString(2131765937))
                .setTextPositiveListener(new TPDialogButtonListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl("TPChangeOutboundActivity", "removeJourneyDialog", "OK");
                        allTrainList.remove(journey);
                        updateChangeData();

                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, config);

    }

    /**
     * Milliseconds left until 15 minutes before departure, capped at 30 minutes, or -1 once that
     * point has passed. The server timestamp goes through a UK time-zone date string before being
     * read back as milliseconds, using the same parser as the departure time. Example: departure
     * 10:00 with server time 09:40 gives 20 - 15 = 5 minutes (300000); 08:00 gives 105 minutes,
     * capped to 1800000; 09:50 gives -1. A non-numeric timestamp makes Long.parseLong throw, and
     * callers catch that.
     */
    private long getChangeCountDownTime(String timestamp, String departureTime) {
        long currentTime = MyDateUtils.getMillsByDateStr(
                DateUtil.getUKTimeZoneDate(MyDateUtils.getDateByMills(Long.parseLong(timestamp))));
        long dateTime = MyDateUtils.getMillsByDateStr(departureTime);
        long timeLong = dateTime - 15 * 60 * 1000 - currentTime;
        if (timeLong >= 1800000) {
            timeLong = 1800000;
        } else if (timeLong <= 0 || timeLong >= 1800000) {
            timeLong = -1;
        }
        return timeLong;
    }

    /**
     * A result of -1 shows the expired dialog at once. Any other value starts a countdown that
     * shows the same dialog when it ends. Every successful search reaches here through setData,
     * and each call cancels the previous schedule before starting its own.
     */
    private void setCountDown(String timestamp, final String departureTime) {
        long timeLong = getChangeCountDownTime(timestamp, departureTime);
        if (countDownSchedule != null) {
            countDownSchedule.stop();
        }
        if (timeLong == -1) {
            showExpiredDialog();
        } else {
            countDownSchedule = new CountDownSchedule();
            countDownSchedule
                    .setTime(timeLong, new CountDownSchedule.OnFinishListener() {
                        @Override
                        public void onFinish() {
                            showExpiredDialog();
                        }

                    }).start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownSchedule != null) {
            countDownSchedule.stop();
        }
    }

    /**
     * Reached when the countdown ends, when a search is already too close to departure, or from
     * the check on item click. Back and outside taps cannot close the dialog; its only button logs
     * and passes CRNBaseActivity to ApplicationValue.finishActivityTo.
     */
    private void showExpiredDialog() {
        ServiceInfoUtil.pushActionControl("TPChangeOutboundActivity", "expiredDialog");

        TPDialogConfig config = new TPDialogConfig();
        config
                .setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setMessage(TPI18nUtil.getString(2131768062))
                .setTextPositive(TPI18nUtil.getString(2131765937))
                .setTextPositiveListener(new TPDialogButtonListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl("TPChangeOutboundActivity", "exchangeExpiredDialog", "ok");
                        ApplicationValue.getInstance().finishActivityTo(CRNBaseActivity.class);
                    }
                });

        TPDialogHelper.showTPDialogWithConfig(this, config);


    }

    /**
     * Places the progress bar under whichever top bars are showing. With hasTop, the top margin is
     * the sum of 45 dp for the outbound bar, 40 dp for the card tip and 35 dp for the date bar,
     * each counted only when that view is visible; without it, the margin is a fixed 35 dp.
     * Example: after setTop with the card tip shown, 0 + 40 + 35 = 75 dp.
     */
    private void setProgressBarLayoutInPage(boolean hasTop) {
        RelativeLayout.LayoutParams progressBarParams = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
        progressBarParams.leftMargin = progressBar.getLeft();
        progressBarParams.topMargin = mTrainRecyclerView.getTop();
        int progressBarHeight = DisplayUtils.dp2px(mContext, 35);
        progressBarParams.topMargin = hasTop
                ? (mLlTopOutBound.getVisibility() == View.VISIBLE
                ? DisplayUtils.dp2px(mContext, 45) : 0)
                + (layout_cardTip.getVisibility() == View.VISIBLE
                ? DisplayUtils.dp2px(mContext, 40) : 0)
                + (mLlTopDateLayout.getVisibility() == View.VISIBLE
                ? DisplayUtils.dp2px(mContext, 35) : 0)
                : DisplayUtils.dp2px(mContext, 35);
        progressBar.setLayoutParams(progressBarParams);
    }

    /**
     * Drives progressive split polling. After the first round, a missing or false continue flag
     * completes and hides the progress bar. Otherwise the bar shows and the next request goes out
     * after 0 ms on the first round and 2000 ms after that, only while listID still names the same
     * search. Example: a new search during the 2 s wait changes listID, so the pending poll does
     * nothing.
     */
    private void onListSplit() {
        boolean isContinue = listSplitResponseModel != null
                && null != listSplitResponseModel.getData()
                && listSplitResponseModel.getData().isContinue();

        if (!isFirstSplit && !isContinue) {
            startProgressProcess(true);
            hideProgressBar();
        } else {
            showProgressBar();
            final String currentInfo = listID;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // only continue if the list has not been replaced by a newer search
                    if (currentInfo.equalsIgnoreCase(listID)) {
                        requestListSplit();
                    }
                }
            }, isFirstSplit ? 0 : 2000);
        }
    }

    /**
     * Sends the list and split-search IDs of the current search, the solution IDs already held,
     * the first and last direct departures, and the lowest raw total among the direct journeys.
     */
    private void requestListSplit() {
        TPListSplitRequestDataModel requestDataModel = new TPListSplitRequestDataModel();
        requestDataModel.setListID(trainPalSearchResponseModel.getData().getListID());
        requestDataModel.setSplitSearchID(trainPalSearchResponseModel.getData().getSplitSearchID());
        requestDataModel.setSolutionIDList(getSolutionIDList());
        requestDataModel.setFirstDirectDepartureTime(getFirstItemDepartureTime());
        requestDataModel.setLastDirectDepartureTime(getLastItemDepartureTime());
        requestDataModel.setCheapestTotalPrice(getCheapestPrice(sourceTrainList));
        TPListSplitRequestModel splitRequestModel = new TPListSplitRequestModel();
        splitRequestModel.setData(requestDataModel);
        TrainService.getInstance().requestListSplit(mContext, "uk/api/v1/splitTicket/progressiveGetResult", splitRequestModel, new CallBack<TPListSplitResponseModel>() {
            @Override
            public void onFail(int errCode, String errMsg) {
                // A failure refreshes the cheapest value and hides the loader. onListSplit is not
                // called again, so polling ends.
                if (isFinishing()) {
                    return;
                }
                notifyCheapest(allTrainList);
                hideLoading();
            }

            @Override
            public void onSuccess(String tag, TPListSplitResponseModel listSplitResponseModel) {
                if (isFinishing()) {
                    return;
                }
                // Set before the checks below, so even an empty reply ends the no-delay first
                // round.
                isFirstSplit = false;
                if (null == listSplitResponseModel
                        || null == listSplitResponseModel.getData()) {
                    notifyCheapest(allTrainList);
                    return;
                }

                // A reply for another list is dropped, and the polling chain ends here.
                if (!isSameSearch(listSplitResponseModel)) {
                    return;
                }
                TPChangeOutboundActivity.this.listSplitResponseModel = listSplitResponseModel;
                // The merge runs first; onListSplit then reads the stored reply to decide whether
                // to poll again.
                getAllTrainList(listSplitResponseModel);
                onListSplit();
            }
        });
    }

    private boolean isSameSearch(TPListSplitResponseModel splitResponseModel) {
        // The local listID shadows the field: this.listID is the current search and listID is the
        // reply's. A mismatch is a case-insensitive inequality; an empty ID on either side also
        // counts as a mismatch.
        String listID = splitResponseModel.getData().getListID();
        if (CommonUtils.isEmptyOrNull(this.listID)) {
            return false;
        }

        if (CommonUtils.isEmptyOrNull(listID)) {
            return false;
        }

        return this.listID.equalsIgnoreCase(listID);
    }

    /**
     * Merges one page of split results into allTrainList. New SameTrain and TransferTrain results
     * are appended. Entries superseded by a result's old solution ID are removed. Return searches
     * are trimmed to the best split per direct journey. The list is then sorted ascending and
     * regrouped by day. The three getSplitJourneys calls return the same journey objects, because
     * jointJourneyModel edits and returns the response's own outward journey.
     */
    private void getAllTrainList(TPListSplitResponseModel listSplitResponseModel) {
        List<TPListSplitModel> solutionList = listSplitResponseModel.getData().getSolutionList();
        List<TrainPalJourneysModel> sameTrainList = getSplitJourneys(solutionList, "SameTrain");
        List<TrainPalJourneysModel> transferTrainList = getSplitJourneys(solutionList, "TransferTrain");
        allTrainList.addAll(sameTrainList);
        allTrainList.addAll(transferTrainList);
        allTrainList = getRemoveRepetitionTrainList(allTrainList, getSplitJourneys(solutionList, ""));
        if (single_or_return == 1) {
            allTrainList = getBestSplitTrainList(allTrainList);
        }
        // The sort runs before regrouping, so rows within each day follow the comparator's
        // ascending order, and days appear in the order of their first sorted row.
        Collections.sort(allTrainList, new TrainSplitListJourneyComparator("ASC"));
        allTrainList = getNewTrainList(allTrainList);
        updateChangeData();
    }

    /**
     * mTrainList first becomes a copy of allTrainList, so adapter positions index it directly and
     * the shortest duration is computed from the new rows. updateAdapter runs before replaceData.
     */
    private void updateChangeData() {
        List<TrainPalJourneysModel> list = new ArrayList<>();
        list.addAll(allTrainList);
        mTrainList = list;
        updateAdapter();
        notifyCheapest(allTrainList);
        // replaceData gets allTrainList itself while mTrainList is a copy; both hold the same
        // journeys in the same order.
        mTrainListAdapter.replaceData(allTrainList);
    }

    /**
     * For return searches, keeps at most one split row per direct journey. getOutwardPrices is
     * called for its side effect of rebuilding showingModels from allTrainList. For each direct
     * journey ID, the split models whose outward journey has that ID are sorted with
     * TrainTicketsPriceComparator; the first is kept and the rest are removed. Direct rows have no
     * solution model and are never removed. Example: direct J1 with three split results sharing
     * its ID ends with one of them.
     */
    private List<TrainPalJourneysModel> getBestSplitTrainList(List<TrainPalJourneysModel> allTrainList) {
        getOutwardPrices();
        List<MyTicketInfoModel> models = showingModels;
        Map<String, List<TrainPalJourneysModel>> removeMap = new LinkedHashMap<>();
        List<String> sourceIDList = getSourceIDList();
        for (int i = 0; i < sourceIDList.size(); i++) {
            String sourceid = sourceIDList.get(i);
            List<MyTicketInfoModel> displayList = new ArrayList<>();
            for (int j = 0; j < models.size(); j++) {
                MyTicketInfoModel m = models.get(j);
                TrainPalJourneysModel outward = m.getOutward();
                if (null == outward.getSolutionModel()) {
                    continue;
                }
                //说明是拆票出来的结果
                String id = outward.getID();
                //说明是属于SID的问题
                if (sourceid.equalsIgnoreCase(id)) {
                    displayList.add(m);
                }
            }

            //对列表进行排序
            Collections.sort(displayList, new TrainTicketsPriceComparator());
            if (!CommonUtils.isEmptyOrNull(displayList)) {
                // Taking out the first entry leaves only the rows to drop.
                displayList.remove(0);
            }

            List<TrainPalJourneysModel> removeList = new ArrayList<>();

            for (int j = 0; j < displayList.size(); j++) {
                removeList.add(displayList.get(j).getOutward());
            }
            removeMap.put(sourceid, removeList);
        }

        List<TrainPalJourneysModel> removeAllList = new ArrayList<>();

        for (String key : removeMap.keySet()) {
            removeAllList.addAll(removeMap.get(key));
        }

        List<TrainPalJourneysModel> newList = new ArrayList<>();
        newList.addAll(allTrainList);

        // List.remove(Object) matches by equals, and a journey that is no longer in the list is
        // ignored.
        for (int i = 0; i < newList.size(); i++) {
            for (int j = 0; j < removeAllList.size(); j++) {
                newList.remove(removeAllList.get(j));
            }
        }

        return newList;
    }

    /**
     * Builds one display price for each entry of allTrainList, in the same order. It also rebuilds
     * showingModels as a side effect, so code that reads showingModels must call this first. Split
     * entries use their total price as it is. For a direct journey each fare class is priced
     * separately and the cheaper class wins, with ties going to STANDARD. totalPrices and
     * showingModels both get one entry per journey. A journey with no fare in either class adds
     * 100000 and a ticket-less placeholder model.
     */
    private List<Double> getOutwardPrices() {
        showingModels = new ArrayList<>();
        TrainTicketsPriceComparator priceComparator = new TrainTicketsPriceComparator();
        TrainTicketsPrice2Comparator priceComparator2 = new TrainTicketsPrice2Comparator();
        List<TrainPalJourneysModel> outList           = allTrainList;
        List<TrainPalJourneysModel> allInwardJourneys = trainPalSearchResponseModel.getData().getInwardJourneys();
        List<Double> totalPrices = new ArrayList<>();//存放总金额的集合
        for (int i = 0; i < outList.size(); i++) {
            TrainPalJourneysModel journeysModel = outList.get(i);
            if (null != journeysModel.getSolutionModel()) {
                //说明是列车拆票
                MyTicketInfoModel m = new MyTicketInfoModel();
                m.setName("solutionName");
                // A split row is priced at its parsed total, and its ticketing option is fixed to
                // TOD.
                m.setPrice(Double.parseDouble(journeysModel.getTotalPrice()));
                List<String> ticketingOptionlist = new ArrayList<>();
                ticketingOptionlist.add("TOD");
                m.setTicketingOptionList(ticketingOptionlist);
                m.setOutward(journeysModel);
                showingModels.add(m);
                totalPrices.add(Double.parseDouble(journeysModel.getTotalPrice()));
            } else {
                //不是拆票
                List<TrainPalTicketsModel> sourceTickets = journeysModel.getTickets();
                // Both are new lists filtered by fare class, so sorting or editing them leaves the
                // journey's own tickets untouched.
                List<TrainPalTicketsModel> standardTickets = getOutwardFareClassTickets(sourceTickets, "STANDARD");
                List<TrainPalTicketsModel> firstTickets = getOutwardFareClassTickets(sourceTickets, "FIRST");

                // 100000 marks "no fare in this class" throughout the price code;
                // getReturnOutCheapestPrice drops totals at or above it.
                double min1 = 100000;
                double min2 = 100000;
                if (standardTickets != null && standardTickets.size() > 0) {
                    Collections.sort(standardTickets, priceComparator2);
                    min1 = standardTickets.get(0).getPrice();
                }

                if (null != firstTickets && 0 < firstTickets.size()) {
                    Collections.sort(firstTickets, priceComparator2);
                    min2 = firstTickets.get(0).getPrice();
                }

                //去临界值
                double vital1 = getInwardAllPageMinPrice("FIRST");
                double vital2 = getInwardAllPageMinPrice("STANDARD");


                List<Double> prices1 = new ArrayList<>();
                List<Double> prices2 = new ArrayList<>();
                List<MyTicketInfoModel> models1 = new ArrayList<>();
                List<MyTicketInfoModel> models2 = new ArrayList<>();

                //先处理standard的问题
                List<TrainPalTicketsModel> ticts1 = new ArrayList<>();
                for (int l = 0; l < standardTickets.size(); l++) {
                    ticts1.add(standardTickets.get(l));
                }

                // Every R-source fare is taken out first. The next loop puts back only those that
                // have an inward R fare of the same ticket type and an equal price by
                // PubFun.compareDouble.
                for (int l = 0; l < ticts1.size(); l++) {
                    if (ticts1.get(l).getFareSrc().equalsIgnoreCase("R")) {
                        standardTickets.remove(ticts1.get(l));
                    }
                }

                for (int l = 0; l < ticts1.size(); l++) {
                    for (int k = 0; k < allInwardJourneys.size(); k++) {
                        List<TrainPalTicketsModel> sub = allInwardJourneys.get(k).getTickets();
                        for (int m = 0; m < sub.size(); m++) {
                            if (sub.get(m).getFareSrc().equalsIgnoreCase("R")
                                    && ticts1.get(l).getFareSrc().equalsIgnoreCase("R")
                                    && sub.get(m).getTicketType().equalsIgnoreCase(ticts1.get(l).getTicketType())
                                    && PubFun.compareDouble(sub.get(m).getPrice(), ticts1.get(l).getPrice())) {
                                standardTickets.add(ticts1.get(l));
                                break;
                            }
                        }
                    }
                }

                for (int l = 0; l < standardTickets.size(); l++) {
                    TrainPalTicketsModel ticMode = standardTickets.get(l);
                    MyTicketInfoModel myTicModel = new MyTicketInfoModel();
                    double mins;
                    // An R fare shows its own price. Every other standard fare shows the cheapest
                    // standard outward fare plus the cheapest standard inward fare, rounded by
                    // PubFun.doubleWei. Example: min1 20.50 and vital2 15.00 give 35.50 for each
                    // non-R row, while a matched R fare of 30.00 shows 30.00.
                    if ("R".equalsIgnoreCase(ticMode.getFareSrc())) {
                        mins = ticMode.getPrice();
                    } else {
                        mins = PubFun.doubleWei(min1 + vital2);
                    }
                    prices1.add(mins);
                    myTicModel.setName(ticMode.getTicketName());
                    myTicModel.setPrice(mins);
                    myTicModel.setTicketingOptionList(ticMode.getTicketingOptionList());
                    //处理返回数据
                    myTicModel.setOutward(journeysModel);
                    myTicModel.setOutTicket(ticMode);
                    //把这条数据也加入进去
                    models1.add(myTicModel);
                }

                //然后处理first的问题
                List<TrainPalTicketsModel> ticts2 = new ArrayList<>();
                for (int l = 0; l < firstTickets.size(); l++) {
                    ticts2.add(firstTickets.get(l));
                }

                for (int l = 0; l < ticts2.size(); l++) {
                    if (ticts2.get(l).getFareSrc().equalsIgnoreCase("R")) {
                        firstTickets.remove(ticts2.get(l));
                    }
                }

                for (int l = 0; l < ticts2.size(); l++) {
                    for (int k = 0; k < allInwardJourneys.size(); k++) {
                        List<TrainPalTicketsModel> sub = allInwardJourneys.get(k).getTickets();
                        for (int m = 0; m < sub.size(); m++) {
                            if (sub.get(m).getFareSrc().equalsIgnoreCase("R")
                                    && ticts2.get(l).getFareSrc().equalsIgnoreCase("R")
                                    && sub.get(m).getTicketType().equalsIgnoreCase(ticts2.get(l).getTicketType())
                                    && PubFun.compareDouble(sub.get(m).getPrice(), ticts2.get(l).getPrice())) {
                                firstTickets.add(ticts2.get(l));
                                break;
                            }
                        }
                    }
                }
                // Same rule for FIRST, adding the cheapest FIRST inward fare vital1 to min2.
                for (int l = 0; l < firstTickets.size(); l++) {
                    TrainPalTicketsModel ticMode = firstTickets.get(l);
                    MyTicketInfoModel myTicModel = new MyTicketInfoModel();
                    double mins;
                    if ("R".equalsIgnoreCase(ticMode.getFareSrc())) {
                        mins = ticMode.getPrice();
                    } else {
                        mins = PubFun.doubleWei(min2 + vital1);
                    }
                    prices2.add(mins);
                    myTicModel.setName(ticMode.getTicketName());
                    myTicModel.setPrice(mins);
                    myTicModel.setTicketingOptionList(ticMode.getTicketingOptionList());
                    //处理返回数据
                    myTicModel.setOutward(journeysModel);
                    myTicModel.setOutTicket(ticMode);
                    //把这条数据也加入进去
                    models2.add(myTicModel);
                }
                //处理返回数据
                double min = 100000;

                double min_1 = 100000;
                double min_2 = 100000;
                if (models1.size() > 0) {
                    Collections.sort(models1, priceComparator);
                    min_1 = models1.get(0).getPrice();
                }

                if (models2.size() > 0) {
                    Double min_3 = Collections.min(prices2);
                    Collections.sort(models2, priceComparator);
                    min_2 = models2.get(0).getPrice();
                }
                // On equal prices STANDARD is chosen. When neither class has a model, min stays
                // 100000 and a ticket-less placeholder keeps showingModels in step.
                if (min_1 <= min_2) {
                    min = min_1;
                    if (models1.size() > 0) {
                        showingModels.add(models1.get(0));

                    } else {
                        MyTicketInfoModel emptyModel = new MyTicketInfoModel();
                        emptyModel.setPrice(min);
                        emptyModel.setTicketingOptionList(new ArrayList<String>());
                        emptyModel.setOutward(journeysModel);
                        showingModels.add(emptyModel);
                    }
                } else {
                    min = min_2;
                    if (models2.size() > 0) {
                        showingModels.add(models2.get(0));

                    }
                }
                totalPrices.add(min);
            }
        }
        return totalPrices;
    }

    /**
     * 111:比较该票是N还是R==》N的话，直接与临界值相加显示
     * 222:该票是R，但是不知道有没有对应的价格更便宜的，
     */
    private List<MyTicketInfoModel> getInwardPrices(TrainPalJourneysModel journeys) {
        // Builds inward pairings for one outward journey: one model for each inward journey in
        // sourceInwardTrainList that has any fare, taking the cheaper class with ties going to
        // STANDARD. Non-R inward fares are priced as the cheapest inward fare of that class plus
        // the outward journey's cheapest non-R fare of that class; R fares keep their own price.
        // Each model records the outward minimum ticket, the inward ticket and both journeys, and
        // getParamList turns them into ID pairs.
        List<Double> prices = new ArrayList<>();
        List<MyTicketInfoModel> models = new ArrayList<>();


        TrainTicketsPriceComparator priceComparator = new TrainTicketsPriceComparator();
        TrainTicketsPrice2Comparator priceComparator2 = new TrainTicketsPrice2Comparator();
        List<TrainPalTicketsModel> allTickets = journeys.getTickets();
        List<TrainPalJourneysModel> splitList = this.sourceInwardTrainList;

        List<TrainPalTicketsModel> ss_1 = new ArrayList<>();
        List<TrainPalTicketsModel> ff_1 = new ArrayList<>();
        if (splitList != null && splitList.size() > 0) {
            for (int i = 0; i < splitList.size(); i++) {
                TrainPalJourneysModel js = splitList.get(i);
                List<TrainPalTicketsModel> tickets = js.getTickets();
                List<TrainPalTicketsModel> standardTickets = getOutwardFareClassTickets(tickets, "STANDARD");
                List<TrainPalTicketsModel> firstTickets = getOutwardFareClassTickets(tickets, "FIRST");

                double min1 = 100000;
                double min2 = 100000;
                if (standardTickets != null && standardTickets.size() > 0) {
                    Collections.sort(standardTickets, priceComparator2);
                    min1 = standardTickets.get(0).getPrice();
                }

                if (null != firstTickets && 0 < firstTickets.size()) {
                    Collections.sort(firstTickets, priceComparator2);
                    min2 = firstTickets.get(0).getPrice();
                }

                //去临界值
                TrainPalTicketsModel firstMinTicket = getOutwardMinPrice(allTickets, "FIRST");
                TrainPalTicketsModel standardMinTicket = getOutwardMinPrice(allTickets, "STANDARD");
                double vital1 = firstMinTicket.getPrice();
                double vital2 = standardMinTicket.getPrice();

                List<Double> prices1 = new ArrayList<>();
                List<Double> prices2 = new ArrayList<>();
                List<MyTicketInfoModel> models1 = new ArrayList<>();
                List<MyTicketInfoModel> models2 = new ArrayList<>();
                //先处理standard的问题
                List<TrainPalTicketsModel> ticts1 = new ArrayList<>();
                for (int l = 0; l < standardTickets.size(); l++) {
                    ticts1.add(standardTickets.get(l));
                }

                for (int l = 0; l < ticts1.size(); l++) {
                    if (ticts1.get(l).getFareSrc().equalsIgnoreCase("R")) {
                        standardTickets.remove(ticts1.get(l));
                    }
                }

                // R fares are matched against the outward journey's tickets, and the matched
                // outward ticket is the one added back.
                for (int l = 0; l < ticts1.size(); l++) {
                    for (int k = 0; k < allTickets.size(); k++) {
                        if (allTickets.get(k).getFareSrc().equalsIgnoreCase("R")
                                && ticts1.get(l).getFareSrc().equalsIgnoreCase("R")
                                && allTickets.get(k).getTicketType().equalsIgnoreCase(ticts1.get(l).getTicketType())
                                && PubFun.compareDouble(allTickets.get(k).getPrice(), ticts1.get(l).getPrice())) {
                            standardTickets.add(allTickets.get(k));
                            break;
                        }
                    }
                }

                for (int l = 0; l < standardTickets.size(); l++) {
                    TrainPalTicketsModel ticMode = standardTickets.get(l);
                    MyTicketInfoModel myTicModel = new MyTicketInfoModel();
                    double mins;
                    if ("R".equalsIgnoreCase(ticMode.getFareSrc())) {
                        mins = ticMode.getPrice();
                    } else {
                        mins = PubFun.doubleWei(min1 + vital2);
                    }
                    prices1.add(mins);

                    myTicModel.setName(ticMode.getTicketName());
                    myTicModel.setPrice(mins);
                    myTicModel.setTicketingOptionList(ticMode.getTicketingOptionList());
                    //处理返回数据
                    myTicModel.setOutTicket(standardMinTicket);
                    myTicModel.setInTicket(ticMode);
                    myTicModel.setOutward(journeys);
                    myTicModel.setInward(js);
                    //把这条数据也加入进去
                    models1.add(myTicModel);
                }

                //然后处理first的问题

                List<TrainPalTicketsModel> ticts2 = new ArrayList<>();
                for (int l = 0; l < firstTickets.size(); l++) {
                    ticts2.add(firstTickets.get(l));
                }

                for (int l = 0; l < ticts2.size(); l++) {
                    if (ticts2.get(l).getFareSrc().equalsIgnoreCase("R")) {
                        firstTickets.remove(ticts2.get(l));
                    }
                }

                for (int l = 0; l < ticts2.size(); l++) {
                    for (int k = 0; k < allTickets.size(); k++) {
                        if (allTickets.get(k).getFareSrc().equalsIgnoreCase("R")
                                && ticts2.get(l).getFareSrc().equalsIgnoreCase("R")
                                && allTickets.get(k).getTicketType().equalsIgnoreCase(ticts2.get(l).getTicketType())
                                && PubFun.compareDouble(allTickets.get(k).getPrice(), ticts2.get(l).getPrice())) {
                            firstTickets.add(allTickets.get(k));
                            break;
                        }
                    }
                }

                for (int l = 0; l < firstTickets.size(); l++) {
                    TrainPalTicketsModel ticMode = firstTickets.get(l);
                    MyTicketInfoModel myTicModel = new MyTicketInfoModel();
                    double mins;
                    if ("R".equalsIgnoreCase(ticMode.getFareSrc())) {
                        mins = ticMode.getPrice();
                    } else {
                        mins = PubFun.doubleWei(min2 + vital1);
                    }
                    prices2.add(mins);
                    myTicModel.setName(ticMode.getTicketName());
                    myTicModel.setPrice(mins);
                    myTicModel.setTicketingOptionList(ticMode.getTicketingOptionList());
                    //处理返回数据
                    myTicModel.setOutTicket(firstMinTicket);
                    myTicModel.setInTicket(ticMode);
                    myTicModel.setOutward(journeys);
                    myTicModel.setInward(js);
                    //把这条数据也加入进去
                    models2.add(myTicModel);
                }

                //处理返回数据
                double min = 100000;
                double min_1 = 100000;
                double min_2 = 100000;
                if (models1.size() > 0) {
                    Collections.sort(models1, priceComparator);
                    min_1 = models1.get(0).getPrice();
                }

                if (models2.size() > 0) {
                    Collections.sort(models2, priceComparator);
                    min_2 = models2.get(0).getPrice();
                }
                // When neither class produced a model, nothing is added for this inward journey,
                // so the result can be shorter than the inward list.
                if (min_1 <= min_2) {
                    min = min_1;
                    if (models1.size() > 0) {
                        models.add(models1.get(0));
                    }
                } else {
                    min = min_2;
                    if (models2.size() > 0) {
                        models.add(models2.get(0));
                    }
                }
                prices.add(min);
            }
        }
        return models;
    }

    /**
     * For a split row, the pairings are built from its direct journey in sourceTrainList, found by
     * the shared ID; for a direct row, from the row itself. A split row's direct journey must
     * therefore still be in sourceTrainList, since a -1 position would make get throw.
     */
    private List<TrainParamListModel> getParamList(TrainPalJourneysModel model) {
        TrainPalJourneysModel outwardJourney = isSplit(model) ? sourceTrainList.get(getSourcePosition(model)) : model;
        List<TrainParamListModel> paramList = new ArrayList<>();
        List<MyTicketInfoModel> inwardPrices = getInwardPrices(outwardJourney);
        for (int i = 0; i < inwardPrices.size(); i++) {
            MyTicketInfoModel m = inwardPrices.get(i);
            TrainParamListModel paramModel = new TrainParamListModel();
            paramModel.setOutwardJourneyID(m.getOutward().getID());
            paramModel.setOutwardFareID(m.getOutTicket().getFareID());
            paramModel.setInwardFareID(m.getInTicket().getFareID());
            paramModel.setInwardJourneyID(m.getInward().getID());
            paramList.add(paramModel);
        }
        return paramList;
    }

    private TrainPalSearchListRequestDataModel getIndexSearchListRequestDataModel() {
        TrainPalSearchListRequestDataModel requestDataModel = new TrainPalSearchListRequestDataModel();
        return requestDataModel;
    }

    /**
     * Puts a return-split parameter into the shared request data (the selected outward ID plus
     * fare pairings from getParamList), then asks for a refreshed split search ID. On success the
     * new ID is kept in inwardSplitSearchID for the inbound page. Both success and failure go on
     * to setReturnParamers.
     */
    private void requestRefreshSplitSearchID(final TrainPalJourneysModel model, final int position) {
        StartLoading("");
        TrainSplitParamModel splitParamModel = new TrainSplitParamModel();
        splitParamModel.setReturnSearch(true);
        splitParamModel.setSelectedOutwardJourneyID(model.getID());
        splitParamModel.setParamList(getParamList(model));
        searchListRequestDataModel.setSplitParam(splitParamModel);
        TPRefreshSearchIDRequestModel refreshRequestModel = new TPRefreshSearchIDRequestModel();
        refreshRequestModel.setData(getIndexSearchListRequestDataModel());
        TrainService.getInstance().requestRefreshSplitSearchID(mContext, "uk/api/v1/splitTicket/refreshProgressiveSearchID", refreshRequestModel, new CallBack<TPRefreshSearchIDResponseModel>() {
            @Override
            public void onFail(int errCode, String errMsg) {
                StopLoading();
                setReturnParamers(model, position);
            }

            @Override
            public void onSuccess(String tag, TPRefreshSearchIDResponseModel refreshResponseModel) {
                StopLoading();
                if (null != refreshResponseModel && null != refreshResponseModel.getData()) {
                    TPRefreshSearchIDResponseDataModel dataModel = refreshResponseModel.getData();
                    inwardSplitSearchID = dataModel.getSplitSearchID();
                }
                setReturnParamers(model, position);
            }
        });
    }

    /**
     * Returns a new list of the tickets whose fare class equals fareType, ignoring case. Null or
     * empty input gives an empty list, never null.
     */
    private List<TrainPalTicketsModel> getOutwardFareClassTickets(List<TrainPalTicketsModel> allTick, String fareType) {
        List<TrainPalTicketsModel> ticketsModels;
        ticketsModels = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(allTick)) {
            for (int i = 0; i < allTick.size(); i++) {
                TrainPalTicketsModel ticketsModel = allTick.get(i);
                String fareClass = ticketsModel.getFareClass();
                if (fareType.equalsIgnoreCase(fareClass)) {
                    ticketsModels.add(ticketsModel);
                }
            }
        }

        return ticketsModels;
    }

    /**
     * Edits allTrainList in place and returns it. For each reply journey, any held split entry
     * whose solution ID equals that journey's old solution ID is removed. Reply journeys always
     * carry a solution model, set by jointJourneyModel, so getSolutionModel is not null on them.
     */
    private List<TrainPalJourneysModel> getRemoveRepetitionTrainList(List<TrainPalJourneysModel> allTrainList, List<TrainPalJourneysModel> normalTrainList) {

        if (!CommonUtils.isEmptyOrNull(normalTrainList)) {
            for (int i = 0; i < normalTrainList.size(); i++) {
                TrainPalJourneysModel journeysModel = normalTrainList.get(i);
                String oldSolutionID = CommonUtils.getNotNullString(journeysModel.getSolutionModel().getOldSolutionID());
                for (int j = 0; j < allTrainList.size(); j++) {
                    TrainPalJourneysModel journeysModel1 = allTrainList.get(j);
                    TrainSplitSolutionModel solutionModel = journeysModel1.getSolutionModel();
                    if (null != solutionModel) {
                        String solutionID = CommonUtils.getNotNullString(solutionModel.getSolutionID());
                        if (oldSolutionID.equalsIgnoreCase(solutionID)) {
                            allTrainList.remove(journeysModel1);
                            // Steps back so the element that shifted into slot j after the removal
                            // is also checked.
                            j--;
                        }
                    }
                }
            }
        }

        return allTrainList;
    }

    /**
     * Solution IDs of every split entry held, skipping empty ones; direct journeys add nothing.
     */
    private List<String> getSolutionIDList() {
        List<String> solutionIDList = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(allTrainList)) {
            for (int i = 0; i < allTrainList.size(); i++) {
                TrainPalJourneysModel m = allTrainList.get(i);
                TrainSplitSolutionModel trainSplitSolutionModel = m.getSolutionModel();
                if (null != trainSplitSolutionModel) {
                    String solutionID = trainSplitSolutionModel.getSolutionID();
                    if (!CommonUtils.isEmptyOrNull(solutionID)) {
                        solutionIDList.add(solutionID);
                    }
                }
            }
        }
        return solutionIDList;
    }

    /**
     * Asks for details of one split solution using the list and split-search IDs from the latest
     * split reply, so listSplitResponseModel must already be set. A failure, or a reply without
     * split-ticket data, goes to the remove dialog with a message; otherwise the details are
     * stored and isHasSplitDetails continues.
     */
    private void onListSplitDetail(final TrainPalJourneysModel model, final int position) {
        StartLoading("");
        TPListSplitDetailsRequestModel splitDetailsRequest = new TPListSplitDetailsRequestModel();
        splitDetailsRequest.setData(setListSplitDetailsRequestDataModel(model));

        TrainService.getInstance().requestListSplitDetails(mContext, "uk/api/v1/splitTicket/progressiveGetResultDetail", splitDetailsRequest, new CallBack<TrainSplitResponseModel>() {
            @Override
            public void onFail(int errCode, String errMsg) {
                if (isFinishing()) {
                    return;
                }
                StopLoading();
                isHasSplitDetails(model, position, false, errMsg);
            }

            @Override
            public void onSuccess(String tag, TrainSplitResponseModel splitResponseModel) {
                if (isFinishing()) {
                    return;
                }
                StopLoading();
                listSplitDetailsResponseModel = splitResponseModel;
                if (null == listSplitDetailsResponseModel
                        || null == listSplitDetailsResponseModel.getData()
                        || CommonUtils.isEmptyOrNull(listSplitDetailsResponseModel.getData().getSplitTicketData())) {
                    isHasSplitDetails(model, position, false, TPI18nUtil.getString(2131766345));
                } else {
                    isHasSplitDetails(model, position, true, null);
                }
            }
        });
    }

    @NonNull
    private TPListSplitDetailsRequestDataModel setListSplitDetailsRequestDataModel(TrainPalJourneysModel m) {
        TPListSplitDetailsRequestDataModel dataModel = new TPListSplitDetailsRequestDataModel();
        dataModel.setListID(listSplitResponseModel.getData().getListID());
        dataModel.setSplitSearchID(listSplitResponseModel.getData().getSplitSearchID());
        dataModel.setSolutionID(m.getSolutionModel().getSolutionID());
        return dataModel;
    }

    /**
     * A journey counts as split only when its solution model's change type is SameTrain or
     * TransferTrain, ignoring case. No solution model, or any other type, means a direct journey.
     */
    private boolean isSplit(TrainPalJourneysModel journeysModel) {
        boolean isSplit = true;
        TrainSplitSolutionModel solutionModel = journeysModel.getSolutionModel();
        boolean notSplitSame = solutionModel == null || !"SameTrain".equalsIgnoreCase(solutionModel.getChangeType());
        boolean notSplitshift = solutionModel == null || !"TransferTrain".equalsIgnoreCase(solutionModel.getChangeType());
        if (notSplitSame && notSplitshift) {
            isSplit = false;
        }
        return isSplit;
    }

    /**
     * Shortest departure-to-arrival time over mTrainList in milliseconds, or 0 when the list is
     * empty or all durations are equal. Example: 90, 60 and 60 minutes give 3600000, while a
     * single journey gives 0.
     */
    private long getShortestDuration() {
        long shortestTime = 0;
        List<Long> list = new ArrayList<>();
        if (null != mTrainList && mTrainList.size() > 0) {
            for (int i = 0; i < mTrainList.size(); i++) {
                long duration = DateUtil.getMillDuration(mTrainList.get(i).getDepartureDate(), mTrainList.get(i).getArrivalDate());
                list.add(duration);
            }
        }

        if (list.size() > 0) {
            long min = Collections.min(list);
            long max = Collections.max(list);
            shortestTime = (min == max ? 0 : min);
        }
        return shortestTime;
    }

    /**
     * Works on fare differences, not raw prices. Rows priced at 100000 or more are dropped before
     * the minimum is taken. The result is -1 when all remaining values are equal (including a single
     * value) and 0 for null or empty input, or when every row is dropped. Example: [15, 0, 8]
     * gives 0; [0, 0] gives -1.
     */
    private double getReturnOutCheapestPrice(List<Double> priceList) {
        double cheapestPrice = 0;
        if (null != priceList && priceList.size() > 0) {
            // diffPriceList is built in priceList order, so the check below reads the raw price at
            // the same index to mark rows of 100000 or more.
            List<Double> diffPriceList = new ArrayList<>();
            for (Double p : priceList) {
                diffPriceList.add(getChangeDiffFee(p));
            }

            //剔除超长价格
            List<Double> removeList = new ArrayList<>();
            for (int i = 0; i < diffPriceList.size(); i++) {
                if (priceList.get(i) >= 100000) {
                    removeList.add(diffPriceList.get(i));
                }
            }

            if (removeList.size() > 0) {
                for (int i = 0; i < removeList.size(); i++) {
                    diffPriceList.remove(removeList.get(i));
                }
            }

            if (!diffPriceList.isEmpty()) {
                double max = Collections.max(diffPriceList);
                double min = Collections.min(diffPriceList);
                cheapestPrice = (max == min ? -1 : min);
            }
        }

        return cheapestPrice;
    }

    /**
     * Only enabled journeys with a total price count. Each total becomes a fare difference;
     * all-equal differences give -1, and none gives 0. Example: totals 40, 55 and 30 against a
     * booked 35 give differences 5, 20 and 0, so the result is 0.
     */
    private double getSingleOutCheapestPrice(List<TrainPalJourneysModel> allTrainList) {
        double cheapestPrice = 0;
        List<Double> priceList = new ArrayList<>();
        priceList.clear();
        if (!CommonUtils.isEmptyOrNull(allTrainList)) {
            for (int i = 0; i < allTrainList.size(); i++) {
                TrainPalJourneysModel model = allTrainList.get(i);
                if (model != null && !StringUtil.emptyOrNull(model.getTotalPrice()) && model.isEnabled()) {
                    priceList.add(getChangeDiffFee(Double.parseDouble(model.getTotalPrice())));
                }
            }

            if (priceList.size() > 0) {
                double max = Collections.max(priceList);
                double min = Collections.min(priceList);
                cheapestPrice = (max == min ? -1 : min);
            }

        }
        return cheapestPrice;
    }

    /**
     * Same filter as getSingleOutCheapestPrice, but it returns the lowest raw total, or 0 when
     * nothing qualifies, with no -1 case. It is sent as the cheapest total with each split
     * request.
     */
    private double getCheapestPrice(List<TrainPalJourneysModel> allTrainList) {
        double cheapestPrice = 0;
        List<Double> priceList = new ArrayList<>();
        priceList.clear();
        if (!CommonUtils.isEmptyOrNull(allTrainList)) {
            for (int i = 0; i < allTrainList.size(); i++) {
                TrainPalJourneysModel model = allTrainList.get(i);
                if (model != null && !StringUtil.emptyOrNull(model.getTotalPrice()) && model.isEnabled()) {
                    priceList.add(Double.parseDouble(model.getTotalPrice()));
                }
            }

            if (priceList.size() > 0) {
                double max = Collections.max(priceList);
                double min = Collections.min(priceList);
                cheapestPrice = min;
            }
        }
        return cheapestPrice;
    }

    /**
     * Amount above the booked ticket price, never below zero. It is 0 when the booking has no
     * change data or no price details. Example: 45.50 against a booked 30.00 gives 15.50, and
     * 20.00 gives 0.
     */
    private double getChangeDiffFee(double price) {
        double diffPrice;
        TPChangeDataModel changeDataModel = localOutboundModel.getChangeDataModel();
        boolean outboundHaveFare = changeDataModel != null
                && changeDataModel.getPriceDetails() != null;
        if (outboundHaveFare) {
            double ticketPrice = changeDataModel.getTicketPrice();
            diffPrice = price - ticketPrice;
            diffPrice = diffPrice >= 0 ? diffPrice : 0;
        } else {
            diffPrice = 0;
        }
        return diffPrice;
    }

    /**
     * Final expiry check before leaving the list. Return searches use the search reply's timestamp
     * and go to the inbound page; single searches use the create-order reply's timestamp and go to
     * payment. Any other search type does nothing. A -1 countdown shows the expired dialog
     * instead. Any exception, from a missing timestamp to a failure inside the next step, shows
     * the generic error dialog.
     */
    private void checkItemClickIsExpire(TrainPalJourneysModel outwardJourneyModel,
                                        int position,
                                        TrainPalCreateOrderResponseModel createOrderResponseModelInput,
                                        String departureDate) {
        try {
            if (1 == single_or_return) {
                if (-1 == getChangeCountDownTime(trainPalSearchResponseModel.getResponseStatus().getTimestamp(),
                        departureDate)) {
                    showExpiredDialog();
                } else {
                    setReturnParamers(outwardJourneyModel, position);
                }
            } else if (0 == single_or_return) {
                if (-1 == getChangeCountDownTime(createOrderResponseModelInput.getResponseStatus().getTimestamp(),
                        departureDate)) {
                    showExpiredDialog();
                } else {
                    setSingleParamers(outwardJourneyModel, createOrderResponseModelInput);
                }
            }
        } catch (Exception e) {
            showEnsureDialog(TPI18nUtil.getString(2131766345));
        }

    }

    /**
     * Passes the inbound page what it needs: stations, search type, the request and reply, the
     * chosen outward row, its direct original for split rows, the shown rows, the refreshed inward
     * split search ID and the change context. The position in sourceTrainList is looked up by ID
     * and is -1 for an unknown ID. The outward total is read at postion from getOutwardPrices,
     * whose entries follow allTrainList order.
     */
    private void setReturnParamers(TrainPalJourneysModel model, int postion) {
        TPLocalChangeInboundModel inboundModel = new TPLocalChangeInboundModel();
        inboundModel.setStationModel_from(stationModel_from);
        inboundModel.setStationModel_to(stationModel_to);
        inboundModel.setSearchType(single_or_return);
        inboundModel.setRequestModel(searchListResquestModel);
        inboundModel.setResponseModel(trainPalSearchResponseModel);
        inboundModel.setOutBoundDate(model.getDepartureDate());
        inboundModel.setReturningDate(returningDate);
        inboundModel.setPosition(getSourcePosition(model));
        inboundModel.setDepartureTime(model.getDepartureTime());
        inboundModel.setArrivalTime(model.getArrivalTime());
        inboundModel.setOutwardShowList(mTrainList);
        inboundModel.setSplitSearchID(inwardSplitSearchID);
        inboundModel.setOutwardJourney(model);
        inboundModel.setOriginalOutwardJourney(getSplitOriginalJourneyModel(model));
        inboundModel.setOutTotalPrice(getOutwardPrices().get(postion));
        inboundModel.setChangeDataModel(localOutboundModel.getChangeDataModel());
        RouterHelper.goToChangeInbound(inboundModel);
    }

    /**
     * For a split row, returns the direct journey in allTrainList with the same ID, ignoring case.
     * It returns null for a direct row, or when the direct journey is no longer held.
     */
    private TrainPalJourneysModel getSplitOriginalJourneyModel(TrainPalJourneysModel model) {
        if (null != model.getSolutionModel()) {
            for (int i = 0; i < allTrainList.size(); i++) {
                TrainPalJourneysModel m = allTrainList.get(i);
                if (null == m.getSolutionModel()) {
                    if (m.getID().equalsIgnoreCase(model.getID())) {
                        return m;
                    }
                }
            }
        }
        return null;
    }

    /**
     * IDs of the direct journeys in search order, used as the grouping keys in
     * getBestSplitTrainList.
     */
    private List<String> getSourceIDList() {
        List<String> sourceSIDList = new ArrayList<>();
        for (int i = 0; i < sourceTrainList.size(); i++) {
            TrainPalJourneysModel m = sourceTrainList.get(i);
            sourceSIDList.add(m.getID());
        }
        return sourceSIDList;
    }

    /**
     * Builds journeys from a split reply, skipping null entries. An empty changeType returns every
     * solution; SameTrain or TransferTrain returns only that type; any other value returns an
     * empty list. jointJourneyModel runs on every solution even when the solution is filtered out,
     * so each call applies the same edits to the reply's journeys again.
     */
    private List<TrainPalJourneysModel> getSplitJourneys(List<TPListSplitModel> splitResponseModels, String changeType) {
        splitResponseModels = CommonUtils.getNotNullList(splitResponseModels);
        List<TrainPalJourneysModel> originalJourneyList = new ArrayList<>();
        List<TrainPalJourneysModel> sameTrainList = new ArrayList<>();
        List<TrainPalJourneysModel> transferTrainList = new ArrayList<>();
        for (int i = 0; i < splitResponseModels.size(); i++) {
            TPListSplitModel splitResponseModel = splitResponseModels.get(i);
            if (null == splitResponseModel) {
                continue;
            }

            //组装journey
            TrainPalJourneysModel journeyModel = jointJourneyModel(splitResponseModel, splitResponseModel.getOutwardJourney());
            String changeType1 = CommonUtils.getNotNullString(splitResponseModel.getChangeType());
            if (CommonUtils.isEmptyOrNull(changeType)) {
                //说明是全部都显示
                originalJourneyList.add(journeyModel);
            } else {
                //根据条件显示
                boolean isSame = "SameTrain".equalsIgnoreCase(changeType1);
                if (isSame) {
                    sameTrainList.add(journeyModel);
                }
                boolean isshift = "TransferTrain".equalsIgnoreCase(changeType1);
                if (isshift) {
                    transferTrainList.add(journeyModel);
                }
            }
        }

        if (CommonUtils.isEmptyOrNull(changeType)) {
            return originalJourneyList;
        } else if ("SameTrain".equalsIgnoreCase(changeType)) {
            return sameTrainList;
        } else if ("TransferTrain".equalsIgnoreCase(changeType)) {
            return transferTrainList;
        }
        return new ArrayList<>();
    }

    /**
     * Edits and returns the reply's own outward journey. It is enabled, its total price becomes
     * the solution's total as a string, and a new solution model copies the solution's fields. For
     * return searches its tickets are replaced by a single ticket read from ticketModel.json.
     */
    private TrainPalJourneysModel jointJourneyModel(TPListSplitModel splitResponseModel, TrainPalJourneysModel outwardJourney) {
        TrainSplitSolutionModel solutionModel = new TrainSplitSolutionModel();
        solutionModel.setAdult(splitResponseModel.getAdult());
        solutionModel.setChild(splitResponseModel.getChild());
        solutionModel.setChangeType(splitResponseModel.getChangeType());
        solutionModel.setSolutionID(splitResponseModel.getSolutionID());
        solutionModel.setOldSolutionID(splitResponseModel.getOldSolutionID());
        solutionModel.setSolutionType(splitResponseModel.getSolutionType());
        solutionModel.setReturnType(splitResponseModel.getReturnType());
        solutionModel.setTotalPrice(splitResponseModel.getTotalPrice());
        solutionModel.setOriginTotalPrice(splitResponseModel.getOriginTotalPrice());
        outwardJourney.setEnabled(true);
        outwardJourney.setTotalPrice(splitResponseModel.getTotalPrice() + "");
        outwardJourney.setSolutionModel(solutionModel);
        if (single_or_return == 1) {
            List<TrainPalTicketsModel> set = new ArrayList<>();
            set.add(createTicketModel());
            outwardJourney.setTickets(set);
        }
        return outwardJourney;
    }

    /**
     * Parses the asset ticketModel.json with Gson on every call, so each split journey gets its
     * own ticket object.
     */
    private TrainPalTicketsModel createTicketModel() {
        String s = CommonUtils.readAssetsTxt(mContext, "ticketModel.json");
        Gson gson = new Gson();
        TrainPalTicketsModel set = gson.fromJson(s, TrainPalTicketsModel.class);
        return set;
    }

    /**
     * Returns a new list grouped by departure day, in order of first appearance. The first journey
     * of each day is marked as a section header with the day label as its title. The journey
     * objects are edited in place, and header flags set by an earlier call are cleared.
     * Example: days D1, D2, D1 become D1, D1, D2, with items 0 and 2 flagged.
     */
    private List<TrainPalJourneysModel> getNewTrainList(List<TrainPalJourneysModel> trainPalJourneys) {
        if (trainPalJourneys == null || trainPalJourneys.size() == 0)
            return new ArrayList<TrainPalJourneysModel>();
        List<TrainPalJourneysModel> tjs = new ArrayList<>();
        List<TrainPalJourneysModel> list = new ArrayList<>();
        // Works on a copy, so the caller's list keeps its order; only the journeys' header fields
        // change.
        list.addAll(trainPalJourneys);

        LinkedHashMap<String, List<TrainPalJourneysModel>> lhmjl = sectionTrainList(list);
        for (String key : lhmjl.keySet()) {
            List<TrainPalJourneysModel> jl = lhmjl.get(key);
            for (TrainPalJourneysModel journey : jl) {
                journey.isSpanned = false;
            }
            jl.get(0).isSpanned = true;
            jl.get(0).title = key;
            tjs.addAll(jl);
        }
        return tjs;
    }

    /**
     * 将行程集合按出发日期进行分组
     */
    private LinkedHashMap<String, List<TrainPalJourneysModel>> sectionTrainList(List<TrainPalJourneysModel> allTrainList) {
        // Day keys are getUKDate_NoYear strings, so journeys on the same calendar day in different
        // years land in one group. Each title comes from at least one journey, so dateList.get(0)
        // always exists.
        List<TrainPalJourneysModel> copyNew = new ArrayList<>();
        copyNew.addAll(allTrainList);
        List<String> titleList = getTitleList(copyNew);

        LinkedHashMap<String, List<TrainPalJourneysModel>> lm = new LinkedHashMap<>();
        for (int i = 0; i < titleList.size(); i++) {
            List<TrainPalJourneysModel> dateList = new ArrayList<>();
            for (int j = 0; j < copyNew.size(); j++) {
                TrainPalJourneysModel m = copyNew.get(j);
                String changeFormat = MyDateUtils.getUKDate_NoYear(m.getDepartureDate());
                if (titleList.get(i).equals(changeFormat)) {
                    dateList.add(m);
                }
            }
            lm.put(MyDateUtils.getUKDate_NoYear(dateList.get(0).getDepartureDate()), dateList);
        }

        return lm;
    }


    /**
     * Day label of each journey, with duplicates removed by ListSortUtil.removeDuplicateWithOrder;
     * this list sets the order of the groups.
     */
    private List<String> getTitleList(List<TrainPalJourneysModel> copyNew) {
        List<String> titleList = new ArrayList<>();
        for (int i = 0; i < copyNew.size(); i++) {
            String s = copyNew.get(i).getDepartureDate();
            s = MyDateUtils.getUKDate_NoYear(s);
            titleList.add(s);
        }

        List<String> originTitleList = ListSortUtil.getInstance().removeDuplicateWithOrder(titleList);

        return originTitleList;
    }


    /**
     * Joins the reply's tips as bullet lines; for example, tips [A, B] give "·A\n·B". With no
     * tips, a default text is used.
     */
    private String getTipString() {

        String tipText = "";
        List<String> tips = trainPalSearchResponseModel.getData().getTips();
        if (!CommonUtils.isEmptyOrNull(tips)) {
            for (int i = 0; i < tips.size(); i++) {
                if (0 == i) {
                    tipText += "·" + tips.get(i);
                } else {
                    tipText += "\n" + "·" + tips.get(i);
                }
            }
        } else {
            tipText = TPI18nUtil.getString(2131765709);
        }
        return tipText;
    }

    /**
     * Loading state: the breath-loading status view plus the progress bar. It is ignored once the
     * page is finishing.
     */
    @Override
    public void onPageLoading(String loadingText) {
        if (isFinishing()) {
            return;
        }
        MultipleStatusViewUtils.showBreathLoading(mMultipleStatusView, 2131428188);
        showLoading();
    }

    /**
     * The empty and error states share one view that carries the message and two action buttons,
     * and both end the progress bar.
     */
    @Override
    public void onPageLoadEmpty(String emptyText) {
        if (isFinishing()) {
            return;
        }
        mMultipleStatusView.showError(createEmptyView(emptyText), MultipleStatusViewUtils.getLayoutParams());
        hideLoading();
    }

    @Override
    public void onPageLoadError(String errorText) {
        if (isFinishing()) {
            return;
        }
        mMultipleStatusView.showError(createEmptyView(errorText), MultipleStatusViewUtils.getLayoutParams());
        hideLoading();
    }

    @Override
    public void onPageLoadSuccess() {
        if (isFinishing()) {
            return;
        }
        MultipleStatusViewUtils.showContent(mMultipleStatusView);

    }

    /**
     * The left button logs and closes the page. The right button logs and opens the change-ticket
     * page with the booking's change data.
     */
    private View createEmptyView(String emptyStr) {
        View v = View.inflate(mContext, R.layout.item_tp_train_list_empty, null);

        ImageView ig_icon = (ImageView) v.findViewById(R.id.ig_icon);
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        Button btn_left = (Button) v.findViewById(R.id.btn_left);
        Button btn_right = (Button) v.findViewById(R.id.btn_right);

        ig_icon.setImageResource(R.drawable.tp_no_results);
        tv_title.setText(emptyStr);

        btn_left.setText(TPI18nUtil.getString(2131765637));
        btn_right.setText(TPI18nUtil.getString(2131766095));
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UKTraceHelper.sendExchangeListClickChangeDateTrace(PageID);
                finish();

            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                UKTraceHelper.sendExchangeListClickContactUsTrace(PageID);
                ActivityPalHelper.showChangeTicketJsCommonActivity(mContext,
                        localOutboundModel.getChangeDataModel());
            }
        });
        return v;
    }

    /**
     * Hides the top bars first, so setProgressBarLayoutInPage(false) places the bar at a fixed 35
     * dp.
     */
    private void showLoading() {
        hideTop();
        startProgressProcess(false);
        setProgressBarLayoutInPage(false);
    }

    /**
     * Jumps the bar to 9500, cancels pending ticks and hides it.
     */
    private void hideLoading() {
        stopProgress();
        hideProgressBar();
    }

    private void hideTop() {
        if (null != mLlTopOutBound) {
            mLlTopOutBound.setVisibility(View.GONE);
            layout_cardTip.setVisibility(View.GONE);
            mLlTopDateLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Restarts from 1. With isCompleted false the ticks advance toward 9500; with true the bar
     * jumps straight to 9500.
     */
    private void startProgressProcess(boolean isCompleted) {
        progress = 1;
        progressBar.setProgress(progress);
        showProgressBar();
        setProgress(isCompleted);
    }

    /**
     * Removing pending ticks keeps the bar at 9500 until the next start.
     */
    private void stopProgress() {
        if (null != progressBar) {
            progressBar.setProgress(9500);
        }

        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Each call advances the value once and schedules the next tick through runnable: +30 every 20
     * ms below 6000, +10 every 18 ms up to 8500, and +5 every 10 ms up to 9500, then stops. That
     * is about 200 ticks (4 s), 250 ticks (4.5 s) and 200 ticks (2 s), roughly 10.5 s to reach
     * 9500 unless something completes it first.
     */
    private void setProgress(boolean isCompleted) {
        this.isCompleted = isCompleted;
        if (!isCompleted) {
            if (progress < 6000) {
                progress += 30;
                handler.postDelayed(runnable, 20);
            } else if (progress >= 6000 && progress < 8500) {
                progress += 10;
                handler.postDelayed(runnable, 18);
            } else if (progress >= 8500 && progress < 9500) {
                progress += 5;
                handler.postDelayed(runnable, 10);
            } else if (progress >= 9500) {
                progress = 9500;
                stopProgress();
            }
        } else {
            stopProgress();
        }
    }

    private void showProgressBar() {
        if (null != progressBar) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgressBar() {
        if (null != progressBar) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reports focus changes to the AppMethodBeat tracer.
        AppMethodBeat.at(this, hasFocus);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Cheapest non-R ticket of the class by TrainTicketsPrice2Comparator, or a new ticket priced
     * 100000 when there is none. It sorts a new list, so the order of the input is untouched;
     * allTickets must not be null.
     */
    private TrainPalTicketsModel getOutwardMinPrice(List<TrainPalTicketsModel> allTickets, String fareClass) {
        List<TrainPalTicketsModel> ticketsModels = new ArrayList<>();
        for (int k = 0; k < allTickets.size(); k++) {
            double p = allTickets.get(k).getPrice();
            String fareClass1 = allTickets.get(k).getFareClass();
            if (fareClass.equalsIgnoreCase(fareClass1) && !allTickets.get(k).getFareSrc().equalsIgnoreCase("R")) {
                ticketsModels.add(allTickets.get(k));
            }
        }
        TrainPalTicketsModel ticketsModel = new TrainPalTicketsModel();
        ticketsModel.setPrice(100000);
        if (ticketsModels.size() > 0) {
            Collections.sort(ticketsModels, new TrainTicketsPrice2Comparator());
            ticketsModel = ticketsModels.get(0);
        }
        return ticketsModel;
    }

    /**
     * The cheapest fare of the class over every inward journey. An inward journey with no fare in
     * that class counts as 100000. Example: inward A has STANDARD fares 12 and 9 and inward B has
     * none, giving [9, 100000] and a result of 9. With no inward journeys the result is 100000.
     */
    private double getInwardAllPageMinPrice(String fareClass) {

        List<Double> prices = new ArrayList<>();
        List<TrainPalJourneysModel> inwardJourneys = trainPalSearchResponseModel.getData().getInwardJourneys();
        if (inwardJourneys != null && inwardJourneys.size() > 0) {
            for (int i = 0; i < inwardJourneys.size(); i++) {
                List<Double> p = new ArrayList<>();
                List<TrainPalTicketsModel> tickets = inwardJourneys.get(i).getTickets();
                // Fares from every source count here, R included, unlike getOutwardMinPrice.
                if (tickets != null && tickets.size() > 0) {
                    for (int j = 0; j < tickets.size(); j++) {
                        TrainPalTicketsModel ticketsModel = tickets.get(j);
                        String fareClass1 = ticketsModel.getFareClass();
                        if (fareClass.equalsIgnoreCase(fareClass1)) {
                            p.add(ticketsModel.getPrice());
                        }
                    }
                }
                double min = 100000;
                if (p.size() > 0) {
                    min = Collections.min(p);
                }
                prices.add(min);
            }
        }
        return prices.isEmpty() ? 100000 : Collections.min(prices);

    }

}
