/*
 * Shows the return-journey choices for changing an existing UK train order, then starts
 * create-order and payment for the row the user taps. A TPLocalChangeInboundModel from the intent
 * supplies the search request, the first response, the chosen outward position and the order's
 * change data. setData turns each response into three journey lists: sourceTrainList as returned,
 * allTrainList with split-ticket rows merged in, and mTrainList as shown and clicked. setListData
 * then groups rows by day and builds the adapter. Header and footer clicks re-run the search one
 * minute before the first or after the last train. A split-ticket poll, repeated two seconds after
 * each reply while the server says continue, merges more rows for the same listID, and
 * getInwardPrices rebuilds showingModels in row order so a tapped direct row's position selects
 * its fares for create-order, an expiry check and the payment check.
 */
package com.eltatro.train.business.uk.activity;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.helper.ActivityPalHelper;
import com.eltatro.base.helper.TPBusObjectHelper;
import com.eltatro.base.model.business.TPChangeCreateOrderRequestDataModel;
import com.eltatro.base.model.business.TPChangeCreateOrderRequestModel;
import com.eltatro.base.model.business.TPChangeListRequestDataModel;
import com.eltatro.base.model.business.TPChangeListRequestModel;
import com.eltatro.base.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalSearchListDataModel;
import com.eltatro.base.model.business.TrainPalSearchListResponseModel;
import com.eltatro.base.model.business.TrainPalTicketInfoModel;
import com.eltatro.base.model.business.TrainPalTicketsModel;
import com.eltatro.base.model.business.split.TPListSplitDetailsRequestDataModel;
import com.eltatro.base.model.business.split.TPListSplitDetailsRequestModel;
import com.eltatro.base.model.business.split.TPListSplitModel;
import com.eltatro.base.model.business.split.TPListSplitRequestDataModel;
import com.eltatro.base.model.business.split.TPListSplitRequestModel;
import com.eltatro.base.model.business.split.TPListSplitResponseModel;
import com.eltatro.base.model.business.split.TrainSplitResponseModel;
import com.eltatro.base.model.business.split.TrainSplitSolutionModel;
import com.eltatro.base.model.callback.ListErrorInfoListener;
import com.eltatro.base.model.callback.OnHeaderAndFooterClickListener;
import com.eltatro.base.model.callback.PageStatusListener;
import com.eltatro.base.model.local.TPListDataModel;
import com.eltatro.base.model.local.TPLocalChangeInboundModel;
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
import com.eltatro.base.util.util.ViewAnimationUtils;
import com.eltatro.base.util.util.ViewUtils;
import com.eltatro.base.view.CountDownSchedule;
import com.eltatro.base.view.TPReminderView;
import com.eltatro.base.view.anim.material.basedialog.TPDialogButtonListener;
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig;
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper;
import com.eltatro.base.view.anim.material.basedialog.TPDialogInterface;
import com.eltatro.train.R;
import com.eltatro.train.business.uk.adapter.ChangeListAdapter;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.reactnative.CRNBaseActivity;
import ctrip.foundation.collect.UbtCollectUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Registered under the route path /train/TPChangeInboundActivity. setReturnIn hands this activity
 * to the adapter as its ListErrorInfoListener, and the page-state callbacks below come from
 * PageStatusListener.
 */
@Route(path = "/train/TPChangeInboundActivity")
public class TPChangeInboundActivity extends BaseActivity implements ListErrorInfoListener, PageStatusListener {
    /**
     * Values stored in search_type: SEARCH_INIT when initView shows the response passed in the
     * intent, SEARCH_HEAD when onPrevious asks for earlier trains, SEARCH_FOOT when onNext asks
     * for later ones. getHeaderOrFooterView compares its own argument with SEARCH_FOOT and with
     * the literal 3.
     */
    public static final int SEARCH_INIT = 0;
    public static final int SEARCH_HEAD = 1;
    public static final int SEARCH_FOOT = 2;
    private MultipleStatusView mMultipleStatusView;
    private RecyclerView mTrainRecyclerView;
    private LinearLayout mLlTopOutBound;
    private TextView mTvTopOutBound;
    private TextView mTvTopFromText;
    private LinearLayout mLlTopDateLayout;
    private TextView mTvTopDate;
    private RelativeLayout layout_cardTip;
    private TextView tv_cardTip;
    /**
     * Set only by getIntentData from the intent extras. getIntentData, requestChangeCreateOrder,
     * getHelperModel, setReturnIn, getChangeDiffFee and the page-turn methods all dereference it,
     * so the extras must carry it under the key localChangeInboundModel.
     */
    private TPLocalChangeInboundModel localInboundModel;
    /**
     * Replaced in getIntentData by the intent's request model; onPrevious and onNext write
     * page-turn data into its data object and requestTrainList resends it.
     */
    private TPChangeListRequestModel searchListResquestModel = new TPChangeListRequestModel();
    /**
     * Latest search response: the intent's one at first, then each successful page turn. Its data
     * supplies listID for split, create-order and payment requests, and its response status
     * supplies the server timestamp for the list's expiry countdown.
     */
    private TrainPalSearchListResponseModel trainPalSearchResponseModel = new TrainPalSearchListResponseModel();
    /**
     * Holds what the request's getData returned in getIntentData; the page-turn methods change it
     * and set it back as the request's data before each page request.
     */
    private TPChangeListRequestDataModel searchListRequestDataModel;
    /**
     * Rows the adapter is first bound to and the rows click positions index. setData, setListData
     * and updateChangeData each replace it, the last two with new lists.
     */
    private List<TrainPalJourneysModel> mTrainList = new ArrayList();
    /**
     * Search type from the intent; setTop shows the today banner text when it is 1 and the from
     * text otherwise, and setReturnIn passes it to the adapter.
     */
    private int single_or_return = 0;
    private String outBoundDate = "";
    private String returningDate = "";
    private TrainPalJourneysModel outwardJourney;
    /**
     * Index of the chosen outward journey; getOutwardJourney reads the same index in every
     * response, page turns included.
     */
    private int mPosition = 0;
    private Calendar selectDateCal;
    private String generalDate;
    private String generalDate_return;
    private String departureTime = "";
    private String arrivalTime = "";
    private RelativeLayout layout_reminder_view;
    private TPReminderView reminder_view;
    /**
     * listID of the response setData last handled. Split polls compare against it to drop replies
     * and delayed requests that belong to an earlier page.
     */
    public String listID;
    /**
     * Last split-progress response whose listID matched. Its isContinue flag decides whether
     * onListSplit polls again, and split-detail requests read their listID and split search ID
     * from it.
     */
    private TPListSplitResponseModel listSplitResponseModel;
    /**
     * True until the first split reply arrives for the current list. While true, onListSplit
     * requests at once and restarts the progress animation; later polls wait two seconds instead.
     */
    private boolean isFirstSplit = true;
    /**
     * From the intent; when empty, requestListSplit sends nothing and only ends the progress
     * display.
     */
    private String SplitSearchID;
    /**
     * Inward journeys exactly as the search returned them, without split rows. Page turns read its
     * first and last rows, and the split request reads its departure bounds and cheapest price.
     */
    private List<TrainPalJourneysModel> sourceTrainList = new ArrayList();
    /**
     * Direct rows plus merged split rows. getInwardPrices prices it, the adapter receives it after
     * each merge, getSolutionIDList reads it, and the remove-journey dialog deletes from it.
     */
    private List<TrainPalJourneysModel> allTrainList = new ArrayList<>();
    /**
     * Passed to every PatchProxy.proxy call in this class; when that call reports isSupported, the
     * method returns at once, with the proxy's result for methods that return a value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainSplitResponseModel listSplitDetailsResponseModel;
    /**
     * Rebuilt by getInwardPrices in allTrainList order, one entry per row (a ticket-less
     * placeholder when a row yields no ticket model). Create-order and payment read it by the
     * clicked position.
     */
    private List<MyTicketInfoModel> showingModels;
    /**
     * Current expiry countdown, kept so a newer list or onDestroy can stop it before starting or
     * leaving.
     */
    private CountDownSchedule countDownSchedule;
    /**
     * Written by initView, onPrevious and onNext with the SEARCH_ constants to record what started
     * the current list load.
     */
    private int search_type = 0;
    private ProgressBar progressBar;
    /**
     * Position of the progress animation. startProgressProcess resets it to 1, setProgress raises
     * it in steps, and it is clamped at 9500, the same value stopProgress puts on the bar.
     */
    private int progress = 1;
    private ChangeListAdapter mTrainListAdapter;
    private TrainPalSearchListResponseModel trainUkResponseModel_init;
    /**
     * Flag the runnable passes back into setProgress on each tick; true makes the next tick stop
     * the animation.
     */
    boolean isCompleted = false;
    /**
     * Created with the activity, so ticks posted to it run on that thread; stopProgress removes
     * pending ticks from it.
     */
    private final Handler handler = new Handler();
    /**
     * One animation tick: copies progress to the bar, then lets setProgress choose the next step
     * and repost. Exceptions are swallowed; since reposting happens inside setProgress, a throw
     * before it ends the loop quietly.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                AppMethodBeat.i(78599);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17037, new Class[0], Void.TYPE).isSupported) {
                    AppMethodBeat.o(78599);
                    return;
                }
                progressBar.setProgress(progress);
                setProgress(isCompleted);
                AppMethodBeat.o(78599);
            } catch (Exception e) {
                AppMethodBeat.o(78599);
            }
        }
    };

    @Override
    public void init() {
        // Every method pairs AppMethodBeat.i with AppMethodBeat.o using the same number, and each
        // return path, the patch path included, calls o first; a new early return needs its own o
        // call.
        AppMethodBeat.i(78617);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16934, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78617);
            return;
        }
        setContentView(R.layout.activity_change_list);
        // PageID is inherited from BaseActivity; the empty view's change-time and contact-us
        // traces send it.
        PageID = PageInfo.TP_UK_EXCHANGE_LIST_INBOUND;
        setTitle(TPI18nUtil.getString(R.string.train_exchange_inbound_title, new Object[0]));
        StatusBarUtils.setColor(this, getResources().getColor(R.color.ticket_blue_title_background));
        ServiceInfoUtil.pushPageInfo("TPChangeInboundActivity");
        // Fills the fields that initView and setData read, so those methods depend on this having
        // run first.
        getIntentData();
        AppMethodBeat.o(78617);
    }

    private void getIntentData() {
        AppMethodBeat.i(78618);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16935, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78618);
            return;
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The model arrives serialized under the key localChangeInboundModel; with no bundle
            // the field stays null and the copy block below is skipped.
            localInboundModel = (TPLocalChangeInboundModel) bundle.getSerializable("localChangeInboundModel");
        }
        if (localInboundModel != null) {
            single_or_return = localInboundModel.getSearchType();
            outBoundDate = localInboundModel.getOutBoundDate();
            returningDate = localInboundModel.getReturningDate();
            mPosition = localInboundModel.getPosition();
            // The request and response are taken over whole, replacing the empty defaults from the
            // field initializers.
            searchListResquestModel = localInboundModel.getRequestModel();
            trainPalSearchResponseModel = localInboundModel.getResponseModel();
            departureTime = localInboundModel.getDepartureTime();
            arrivalTime = localInboundModel.getArrivalTime();
        }
        // generalDate and generalDate_return keep only what DateUtil.cut_YMD_fromTimeStr extracts
        // from the outbound and return date strings.
        generalDate = DateUtil.cut_YMD_fromTimeStr(outBoundDate);
        generalDate_return = DateUtil.cut_YMD_fromTimeStr(returningDate);
        // Keeps the request's data object so onPrevious and onNext can edit it in place before
        // resending.
        searchListRequestDataModel = searchListResquestModel.getData();
        this.SplitSearchID = localInboundModel.getSplitSearchID();
        AppMethodBeat.o(78618);
    }

    @Override
    public void initView() {
        AppMethodBeat.i(78619);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16936, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78619);
            return;
        }
        mMultipleStatusView = findViewById(R.id.change_multiple_status_view);
        mTrainRecyclerView = findViewById(R.id.activity_change_rcy);
        mLlTopOutBound = findViewById(R.id.ll_top_out_bound);
        mLlTopDateLayout = findViewById(R.id.ll_top_date_layout);
        mTvTopDate = findViewById(R.id.tv_top_date);
        mTvTopFromText = findViewById(R.id.tv_top_from_text);
        mTvTopOutBound = findViewById(R.id.tv_top_out_bound);
        layout_cardTip = (RelativeLayout) findViewById(R.id.list_card_tip);
        tv_cardTip = (TextView) findViewById(R.id.list_tv_card_tip);
        progressBar = findViewById(R.id.pb_progressbar);
        layout_reminder_view = (RelativeLayout) findViewById(R.id.layout_reminder_view);
        reminder_view = (TPReminderView) findViewById(R.id.sv_reminder);
        getToolbar().setElevation(0);
        // The toolbar back arrow goes through onNavigationClick, which logs the action and
        // finishes the activity.
        getToolbar().setNavigationOnClickListener(view -> onNavigationClick(view));
        search_type = SEARCH_INIT;
        // The first list comes from the response the intent carried; no search request is sent
        // until the user pages.
        setData(trainPalSearchResponseModel);
        AppMethodBeat.o(78619);
    }

    private void onNavigationClick(View view) {
        AppMethodBeat.i(78690);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17007, new Class[]{View.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(78690);
            return;
        }
        ServiceInfoUtil.pushActionControl("TPChangeInboundActivity", "click navigation");
        finish();
        AppMethodBeat.o(78690);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        AppMethodBeat.i(78621);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16938, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78621);
            return;
        }
        // Scroll callbacks keep the date row in step with the first visible train and trigger the
        // discount tag redraw at most once.
        mTrainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                AppMethodBeat.i(78588);
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 17026, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(78588);
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // Callbacks that arrive while the activity is finishing touch no views;
                // setScrolledTop repeats the same guard.
                if (TPChangeInboundActivity.this.isFinishing()) {
                    AppMethodBeat.o(78588);
                    return;
                }
                // The date row follows the top visible row only when the scroll state changes, not
                // on every scrolled pixel.
                setScrolledTop(recyclerView);
                AppMethodBeat.o(78588);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                AppMethodBeat.i(78589);
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 17027, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(78589);
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                if (TPChangeInboundActivity.this.isFinishing()) {
                    AppMethodBeat.o(78589);
                    return;
                }
                // The loop scans every row for a garvoria list, so its cost grows with the list
                // length on each scroll event.
                boolean hasDiscount = false;
                for (int i = 0; i < mTrainList.size(); i++) {
                    List<String> garvoRiaList = mTrainList.get(i).getGarvoRiaList();
                    if (garvoRiaList != null && garvoRiaList.size() > 0) {
                        hasDiscount = true;
                    }
                }
                // The stored discount tag is checked first. Once setDiscountTag has stored it,
                // this branch is skipped, so the full adapter redraw happens only on the first
                // scroll that finds a garvoria list in any row.
                if (!LocalStoreUtils.getDiscountTag() && hasDiscount) {
                    LocalStoreUtils.setDiscountTag();
                    mTrainListAdapter.notifyDataSetChanged();
                }
                AppMethodBeat.o(78589);
            }
        });
        AppMethodBeat.o(78621);
    }

    private void setScrolledTop(RecyclerView recyclerView) {
        AppMethodBeat.i(78622);
        if (PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect, false, 16939, new Class[]{RecyclerView.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(78622);
            return;
        }
        if (isFinishing()) {
            AppMethodBeat.o(78622);
            return;
        }
        try {
            // findFirstVisibleItemPosition is -1 when no row is laid out, and get then throws; the
            // catch falls back to the first row's date.
            LinearLayoutManager linearManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItem = linearManager.findFirstVisibleItemPosition();
            TrainPalJourneysModel journeysModel = mTrainList.get(firstVisibleItem);
            // Rows are grouped by day, so the label switches as the first row of another day
            // reaches the top.
            String date = DateUtil.getUKDataFormatBy_YMDStr(journeysModel.getDepartureDate());
            mTvTopDate.setText(date);
        } catch (Exception e) {
            mTvTopDate.setText(DateUtil.getUKDataFormatBy_YMDStr(mTrainList.get(0).getDepartureDate()));
        }
        AppMethodBeat.o(78622);
    }

    private void requestTrainList() {
        AppMethodBeat.i(78623);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16940, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78623);
            return;
        }
        // A new page is a new search, so the next split poll for it must start over as a first
        // request.
        isFirstSplit = true;
        // onPageLoading shows the loading layout, hides the top rows and restarts the progress
        // animation until the reply arrives.
        onPageLoading("");
        TrainService.getInstance().requestChangeSearch(TPChangeInboundActivity.this, searchListResquestModel, new CallBack() {
            @Override
            public void onSuccess(String tag, Object response) {
                AppMethodBeat.i(78604);
                if (PatchProxy.proxy(new Object[]{tag, response}, this, changeQuickRedirect, false, 17042, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(78604);
                    return;
                }
                // The callback receives an untyped Object; the cast assumes the service returns a
                // TrainPalSearchListResponseModel for this request.
                onSuccess(tag, (TrainPalSearchListResponseModel) response);
                AppMethodBeat.o(78604);
            }

            public void onSuccess(String tag, TrainPalSearchListResponseModel returnTrainUKResponseModel) {
                AppMethodBeat.i(78602);
                if (PatchProxy.proxy(new Object[]{tag, returnTrainUKResponseModel}, this, changeQuickRedirect, false, 17040, new Class[]{String.class, TrainPalSearchListResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(78602);
                    return;
                }
                // Undoes hideTop for the outbound row; setTop and setValidRailcards restore the
                // other top rows when the list is rebuilt.
                mLlTopOutBound.setVisibility(View.VISIBLE);
                onPageLoadSuccess();
                TPChangeInboundActivity.this.StopLoading();
                // The new response replaces the old one, so later create-order, payment and split
                // requests use its listID.
                trainPalSearchResponseModel = returnTrainUKResponseModel;
                setData(trainPalSearchResponseModel);
                AppMethodBeat.o(78602);
            }

            @Override
            public void onFail(int errorCode, String content) {
                AppMethodBeat.i(78603);
                if (PatchProxy.proxy(new Object[]{new Integer(errorCode), content}, this, changeQuickRedirect, false, 17041, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(78603);
                    return;
                }
                // A failed page keeps the old list fields but shows the error page with the server
                // message and its two buttons.
                onPageLoadError(content);
                TPChangeInboundActivity.this.StopLoading();
                AppMethodBeat.o(78603);
            }
        });
        AppMethodBeat.o(78623);
    }

    private void setData(TrainPalSearchListResponseModel responseModel) {
        AppMethodBeat.i(78624);
        if (PatchProxy.proxy(new Object[]{responseModel}, this, changeQuickRedirect, false, 16941, new Class[]{TrainPalSearchListResponseModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(78624);
            return;
        }
        // With no response or no data, the error page shows the generic error text and all list
        // fields stay as they were.
        if (responseModel == null || responseModel.getData() == null) {
            onPageLoadError(TPI18nUtil.getString(R.string.oce_common_error, new Object[0]));
        } else {
            // The transaction ID is stored before the lists are rebuilt, for each response that
            // carries one.
            this.refreshTransactionId(responseModel);
            final TrainPalSearchListDataModel dataModel = responseModel.getData();
            // The outward journey is re-read from every response at the intent's position, so a
            // page turn also refreshes its tickets.
            outwardJourney = getOutwardJourney(dataModel);
            listID = dataModel.getListID();
            mTrainList.clear();
            sourceTrainList.clear();
            allTrainList.clear();
            // A null inward list becomes an empty one, which setListData turns into the empty
            // page. After these lines mTrainList is the same list object as sourceTrainList, and
            // allTrainList is a separate copy of its rows.
            sourceTrainList = dataModel.getInwardJourneys() != null ? dataModel.getInwardJourneys() : new ArrayList<TrainPalJourneysModel>();
            // Resetting here marks the next split poll for this list as the first one.
            isFirstSplit = true;
            mTrainList.addAll(sourceTrainList);
            allTrainList.addAll(sourceTrainList);
            mTrainList = sourceTrainList;
            setListData();
        }
        AppMethodBeat.o(78624);
    }

    @NonNull
    private void refreshTransactionId(TrainPalSearchListResponseModel responseModel) {
        AppMethodBeat.i(78636);
        if (PatchProxy.proxy(new Object[]{responseModel}, this, changeQuickRedirect, false, 16953, new Class[]{TrainPalSearchListResponseModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(78636);
            return;
        }
        TrainPalSearchListDataModel dataModel = responseModel.getData();
        // Empty or null IDs keep whatever TransactionId was stored before.
        if (!StringUtil.emptyOrNull(dataModel.getTransactionId())) {
            PreferencesUtils.putString(mContext, "TransactionId", dataModel.getTransactionId());
        }
        AppMethodBeat.o(78636);
    }

    private TrainPalJourneysModel getOutwardJourney(TrainPalSearchListDataModel dataModel) {
        AppMethodBeat.i(78625);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{dataModel}, this, changeQuickRedirect, false, 16942, new Class[]{TrainPalSearchListDataModel.class}, TrainPalJourneysModel.class);
        if (patchResult.isSupported) {
            TrainPalJourneysModel trainPalJourneysModel = (TrainPalJourneysModel) patchResult.result;
            AppMethodBeat.o(78625);
            return trainPalJourneysModel;
        }
        // The response must hold more outward journeys than mPosition, or get throws
        // IndexOutOfBoundsException.
        TrainPalJourneysModel outward = (TrainPalJourneysModel) dataModel.getOutwardJourneys().get(mPosition);
        AppMethodBeat.o(78625);
        return outward;
    }

    private void onListSplit() {
        AppMethodBeat.i(78626);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16943, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78626);
            return;
        }
        // More split results are expected only when the last accepted split response says
        // continue; before any response this is false.
        boolean isHasMore = listSplitResponseModel != null && listSplitResponseModel.getData() != null && listSplitResponseModel.getData().isContinue();
        // The first poll of a list shows the bar and restarts the animation; later polls leave the
        // running animation alone.
        if (isFirstSplit || isHasMore) {
            showProgressBar();
            if (isFirstSplit) {
                startProgressProcess(false);
            }
            new Handler().postDelayed(new Runnable() {
                // The listID is captured when the poll is scheduled. If setData loads another page
                // during the wait, listID changes and the delayed poll is dropped.
                final String savedListId = listID;
                @Override
                public void run() {
                    AppMethodBeat.i(78605);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17043, new Class[0], Void.TYPE).isSupported) {
                        AppMethodBeat.o(78605);
                        return;
                    }
                    if (savedListId.equalsIgnoreCase(listID)) {
                        requestListSplit();
                    }
                    AppMethodBeat.o(78605);
                }
            }, isFirstSplit ? 0L : 2000L);
        } else {
            // No more results: the bar jumps to 9500 and is then hidden.
            startProgressProcess(true);
            hideProgressBar();
        }
        AppMethodBeat.o(78626);
    }

    private void requestListSplit() {
        AppMethodBeat.i(78627);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16944, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78627);
            return;
        }
        // Without a split search ID there is nothing to poll, so the progress is stopped and the
        // bar hidden.
        if (CommonUtils.isEmptyOrNull(SplitSearchID)) {
            notifyCheapest();
            hideLoading();
            AppMethodBeat.o(78627);
            return;
        }
        final TPListSplitRequestDataModel dataModel = new TPListSplitRequestDataModel();
        // The request carries the current list's ID, the solutions already shown, the first and
        // last direct departure times and the cheapest enabled direct price, all read from the
        // lists setData and earlier merges built.
        dataModel.setListID(trainPalSearchResponseModel.getData().getListID());
        dataModel.setSplitSearchID(SplitSearchID);
        dataModel.setSolutionIDList(getSolutionIDList());
        dataModel.setFirstDirectDepartureTime(getFirstItemDepartureTime());
        dataModel.setLastDirectDepartureTime(getLastItemDepartureTime());
        dataModel.setCheapestTotalPrice(getCheapestPrice(sourceTrainList));
        TPListSplitRequestModel requestModel = new TPListSplitRequestModel();
        requestModel.setData(dataModel);
        TrainService.getInstance().requestListSplit(mContext, "uk/api/v1/splitTicket/progressiveGetResult",
                requestModel, new CallBack() {
                    @Override
                    public void onSuccess(String tag, Object response) {
                        AppMethodBeat.i(78608);
                        if (PatchProxy.proxy(new Object[]{tag, response}, this, changeQuickRedirect, false, 17046, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
                            AppMethodBeat.o(78608);
                            return;
                        }
                        onSuccess(tag, (TPListSplitResponseModel) response);
                        AppMethodBeat.o(78608);
                    }

                    public void onSuccess(String tag, TPListSplitResponseModel returnTrainUKResponseModel) {
                        AppMethodBeat.i(78606);
                        if (PatchProxy.proxy(new Object[]{tag, returnTrainUKResponseModel}, this, changeQuickRedirect, false, 17044, new Class[]{String.class, TPListSplitResponseModel.class}, Void.TYPE).isSupported) {
                            AppMethodBeat.o(78606);
                            return;
                        }
                        // Replies arriving after the activity started finishing are ignored.
                        if (TPChangeInboundActivity.this.isFinishing()) {
                            AppMethodBeat.o(78606);
                            return;
                        }
                        // Any reply ends the first-poll phase, so further polls for this list are
                        // delayed.
                        isFirstSplit = false;
                        // A reply without data, or for another listID, adds no rows and schedules
                        // no further poll. A matching reply is stored, merged into allTrainList,
                        // and onListSplit then decides whether to poll again.
                        if (returnTrainUKResponseModel == null || returnTrainUKResponseModel.getData() == null) {
                            notifyCheapest();
                        } else if (isSameSearch(returnTrainUKResponseModel)) {
                            listSplitResponseModel = returnTrainUKResponseModel;
                            getAllTrainList(returnTrainUKResponseModel);
                            onListSplit();
                        }
                        AppMethodBeat.o(78606);
                    }

                    @Override
                    public void onFail(int errorCode, String content) {
                        AppMethodBeat.i(78607);
                        if (PatchProxy.proxy(new Object[]{new Integer(errorCode), content}, this, changeQuickRedirect, false, 17045, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                            AppMethodBeat.o(78607);
                            return;
                        }
                        if (TPChangeInboundActivity.this.isFinishing()) {
                            AppMethodBeat.o(78607);
                            return;
                        }
                        // A failed poll ends polling for this list: the progress is stopped and
                        // the bar hidden.
                        notifyCheapest();
                        hideLoading();
                        AppMethodBeat.o(78607);
                    }
                });
        AppMethodBeat.o(78627);
    }

    private boolean isSameSearch(TPListSplitResponseModel returnTrainUKResponseModel) {
        AppMethodBeat.i(78628);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{returnTrainUKResponseModel}, this, changeQuickRedirect, false, 16945, new Class[]{TPListSplitResponseModel.class}, Boolean.TYPE);
        if (patchResult.isSupported) {
            boolean booleanValue = ((Boolean) patchResult.result).booleanValue();
            AppMethodBeat.o(78628);
            return booleanValue;
        }
        String newListID = returnTrainUKResponseModel.getData().getListID();
        // Both IDs must be non-empty and equal ignoring case. Example: ab12 against AB12 is the
        // same search; an empty ID on either side never is.
        boolean isSame = CommonUtils.isEmptyOrNull(listID) || CommonUtils.isEmptyOrNull(newListID) || !listID.equalsIgnoreCase(newListID) ? false : true;
        AppMethodBeat.o(78628);
        return isSame;
    }

    private String getFirstItemDepartureTime() {
        AppMethodBeat.i(78630);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16947, new Class[0], String.class);
        if (patchResult.isSupported) {
            String str = (String) patchResult.result;
            AppMethodBeat.o(78630);
            return str;
        }
        // Empty string when sourceTrainList has no rows; otherwise the first row's departure date
        // as the response gave it.
        String strTime = "";
        if (!CommonUtils.isEmptyOrNull(sourceTrainList)) {
            TrainPalJourneysModel trainPalJourneysModel = sourceTrainList.get(0);
            strTime = trainPalJourneysModel.getDepartureDate();
        }
        AppMethodBeat.o(78630);
        return strTime;
    }

    private String getLastItemDepartureTime() {
        AppMethodBeat.i(78629);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16946, new Class[0], String.class);
        if (patchResult.isSupported) {
            String str = (String) patchResult.result;
            AppMethodBeat.o(78629);
            return str;
        }
        // Empty string when sourceTrainList has no rows; otherwise the last row's departure date,
        // the upper bound sent with the split request.
        String strTime = "";
        if (!CommonUtils.isEmptyOrNull(sourceTrainList)) {
            final int lastPosition = sourceTrainList.size() - 1;
            TrainPalJourneysModel trainPalJourneysModel = sourceTrainList.get(lastPosition);
            strTime = trainPalJourneysModel.getDepartureDate();
        }
        AppMethodBeat.o(78629);
        return strTime;
    }

    private void onListSplitDetail(final TrainPalJourneysModel item, final int position) {
        AppMethodBeat.i(78632);
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 16949, new Class[]{TrainPalJourneysModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(78632);
            return;
        }
        // The loading dialog is closed in both callbacks, except when the activity is already
        // finishing.
        StartLoading("");
        TPListSplitDetailsRequestModel requestModel = new TPListSplitDetailsRequestModel();
        TPListSplitDetailsRequestDataModel dataModel = setListSplitDetailsRequestDataModel(item);
        requestModel.setData(dataModel);
        TrainService.getInstance().requestListSplitDetails(mContext, "uk/api/v1/splitTicket/progressiveGetResultDetail", requestModel,
                new CallBack() {
                    @Override
                    public void onSuccess(String tag, Object response) {
                        AppMethodBeat.i(78611);
                        if (PatchProxy.proxy(new Object[]{tag, response}, this, changeQuickRedirect, false, 17049, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
                            AppMethodBeat.o(78611);
                            return;
                        }
                        onSuccess(tag, (TrainSplitResponseModel) response);
                        AppMethodBeat.o(78611);
                    }

                    public void onSuccess(String tag, TrainSplitResponseModel returnTrainUKResponseModel) {
                        AppMethodBeat.i(78609);
                        if (PatchProxy.proxy(new Object[]{tag, returnTrainUKResponseModel}, this, changeQuickRedirect, false, 17047, new Class[]{String.class, TrainSplitResponseModel.class}, Void.TYPE).isSupported) {
                            AppMethodBeat.o(78609);
                            return;
                        }
                        if (TPChangeInboundActivity.this.isFinishing()) {
                            AppMethodBeat.o(78609);
                            return;
                        }
                        StopLoading();
                        listSplitDetailsResponseModel = returnTrainUKResponseModel;
                        // Success needs non-empty split ticket data; anything less is handled like
                        // a failure, with the generic error text.
                        if (listSplitDetailsResponseModel != null && listSplitDetailsResponseModel.getData() != null && !CommonUtils.isEmptyOrNull(listSplitDetailsResponseModel.getData().getSplitTicketData())) {
                            isHasSplitDetails(item, position, true, null);
                        } else {
                            isHasSplitDetails(item, position, false, TPI18nUtil.getString(R.string.oce_common_error, new Object[0]));
                        }
                        AppMethodBeat.o(78609);
                    }

                    @Override
                    public void onFail(int errorCode, String content) {
                        AppMethodBeat.i(78610);
                        if (PatchProxy.proxy(new Object[]{new Integer(errorCode), content}, this, changeQuickRedirect, false, 17048, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                            AppMethodBeat.o(78610);
                            return;
                        }
                        if (TPChangeInboundActivity.this.isFinishing()) {
                            AppMethodBeat.o(78610);
                            return;
                        }
                        StopLoading();
                        // The server message becomes the text of the dialog that offers to remove
                        // the row.
                        isHasSplitDetails(item, position, false, content);
                        AppMethodBeat.o(78610);
                    }
                });
        AppMethodBeat.o(78632);
    }

    private void notifyCheapest() {
    }

    @NonNull
    private TPListSplitDetailsRequestDataModel setListSplitDetailsRequestDataModel(TrainPalJourneysModel item) {
        AppMethodBeat.i(78635);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 16952, new Class[]{TrainPalJourneysModel.class}, TPListSplitDetailsRequestDataModel.class);
        if (patchResult.isSupported) {
            TPListSplitDetailsRequestDataModel requestDataModel = (TPListSplitDetailsRequestDataModel) patchResult.result;
            AppMethodBeat.o(78635);
            return requestDataModel;
        }
        TPListSplitDetailsRequestDataModel dataModel = new TPListSplitDetailsRequestDataModel();
        // Reads the stored split-progress response, so this is only valid after a matching split
        // reply was accepted, and item must be a split row carrying a solution model.
        dataModel.setListID(listSplitResponseModel.getData().getListID());
        dataModel.setSplitSearchID(listSplitResponseModel.getData().getSplitSearchID());
        final TrainSplitSolutionModel solutionModel = item.getSolutionModel();
        dataModel.setSolutionID(solutionModel.getSolutionID());
        AppMethodBeat.o(78635);
        return dataModel;
    }

    private void isHasSplitDetails(final TrainPalJourneysModel item, int position, boolean isHasDetails, String errorString) {
        AppMethodBeat.i(78633);
        if (PatchProxy.proxy(new Object[]{item, new Integer(position), new Byte(isHasDetails ? (byte) 1 : (byte) 0), errorString}, this, changeQuickRedirect, false, 16950, new Class[]{TrainPalJourneysModel.class, Integer.TYPE, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(78633);
            return;
        }
        // Rows with details go on to setSplitParameters; rows without get the removal dialog.
        if (isHasDetails) {
            setSplitParameters(item);
        } else {
            showRemoveJourneyDialog(item, position, errorString);
        }
        AppMethodBeat.o(78633);
    }

    private void showRemoveJourneyDialog(final TrainPalJourneysModel item, int position, String errorString) {
        AppMethodBeat.i(78634);
        if (PatchProxy.proxy(new Object[]{item, new Integer(position), errorString}, this, changeQuickRedirect, false, 16951, new Class[]{TrainPalJourneysModel.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(78634);
            return;
        }
        ServiceInfoUtil.pushActionControl("TPChangeInboundActivity", "removeJourneyDialog", "OnListSplitItemClick");
        TPDialogConfig config = new TPDialogConfig();
        // The dialog has only an OK button. Its handler removes the row from allTrainList with
        // List.remove, which matches by equals, and rebuilds prices and rows through
        // updateChangeData.
        config.setMessage(errorString).setTextPositive(TPI18nUtil.getString(R.string.key_ok, new Object[0]))
                .setTextPositiveListener(new TPDialogButtonListener() {
                    @Override
                    public void onClick() {
                        AppMethodBeat.i(78612);
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17050, new Class[0], Void.TYPE).isSupported) {
                            AppMethodBeat.o(78612);
                            return;
                        }
                        ServiceInfoUtil.pushActionControl("TPChangeInboundActivity", "removeJourneyDialog", "OK");
                        allTrainList.remove(item);
                        updateChangeData();
                        AppMethodBeat.o(78612);
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, config);
        AppMethodBeat.o(78634);
    }

    private void setSplitParameters(TrainPalJourneysModel item) {
    }

    private void checkSearchIsExpire() {
        AppMethodBeat.i(78638);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16955, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78638);
            return;
        }
        // Any exception here, such as a missing response status, an empty list or a non-numeric
        // timestamp, skips the countdown silently. The departure used is the first row of
        // mTrainList after day grouping.
        try {
            String timestamp = trainPalSearchResponseModel.getResponseStatus().getTimestamp();
            String departure = mTrainList.get(0).getDepartureDate();
            setCountDown(timestamp, departure);
        } catch (Exception e) {
        }
        AppMethodBeat.o(78638);
    }

    private void setCountDown(String timestamp, String departure) {
        AppMethodBeat.i(78640);
        if (PatchProxy.proxy(new Object[]{timestamp, departure}, this, changeQuickRedirect, false, 16957, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(78640);
            return;
        }
        long diffTime = getChangeCountDownTime(timestamp, departure);
        // The previous list's countdown is cancelled, so only the newest one can fire.
        if (countDownSchedule != null) {
            countDownSchedule.stop();
        }
        // -1 means the last change time has passed; the expired dialog opens now instead of
        // starting a countdown.
        if (diffTime == -1) {
            showExpiredDialog();
        } else {
            countDownSchedule = new CountDownSchedule();
            // The countdown receives the millisecond difference from getChangeCountDownTime; when
            // it ends the same expired dialog opens.
            countDownSchedule.setTime(diffTime,
                    new CountDownSchedule.OnFinishListener() {
                        @Override
                        public void onFinish() {
                            AppMethodBeat.i(78613);
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17051, new Class[0], Void.TYPE).isSupported) {
                                AppMethodBeat.o(78613);
                                return;
                            }
                            showExpiredDialog();
                            AppMethodBeat.o(78613);
                        }
                    }).start();
        }
        AppMethodBeat.o(78640);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown is stopped with the activity so its finish listener does not open a dialog
        // afterwards.
        if (countDownSchedule != null) {
            countDownSchedule.stop();
        }
    }

    // Time left until 15 minutes before departure, capped at 30 minutes; -1 when already expired
    private long getChangeCountDownTime(String timestamp, String departure) {
        AppMethodBeat.i(78641);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{timestamp, departure}, this, changeQuickRedirect, false, 16958, new Class[]{String.class, String.class}, Long.TYPE);
        if (patchResult.isSupported) {
            long longValue = ((Long) patchResult.result).longValue();
            AppMethodBeat.o(78641);
            return longValue;
        }
        // The server timestamp is parsed as epoch milliseconds, formatted as a UK time-zone date
        // and parsed back, so search time and departure are both read from date strings by
        // getMillsByDateStr. A non-numeric timestamp throws NumberFormatException to the caller.
        long time = Long.parseLong(timestamp);
        String utcTime = DateUtil.getUKTimeZoneDate(MyDateUtils.getDateByMills(time));
        long searchTime = MyDateUtils.getMillsByDateStr(utcTime);
        long departureTime = MyDateUtils.getMillsByDateStr(departure);
        // Examples with a search at 10:00: departure 11:00 leaves 45 min, capped to 1,800,000 ms;
        // departure 10:40 leaves 25 min, 1,500,000 ms; departure 10:15 leaves 0 and 10:10 leaves
        // -5 min, both returned as -1.
        long countTime = departureTime - (15 * 60 * 1000) - searchTime;
        if (countTime >= 30 * 60 * 1000) {
            countTime = 30 * 60 * 1000;
        } else if (countTime <= 0 || countTime >= 30 * 60 * 1000) {
            countTime = -1;
        }
        AppMethodBeat.o(78641);
        return countTime;
    }

    private void showExpiredDialog() {
        AppMethodBeat.i(78642);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16959, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78642);
            return;
        }
        ServiceInfoUtil.pushActionControl("TPChangeInboundActivity", "exchangeExpiredDialog");
        TPDialogConfig config = new TPDialogConfig();
        // Not cancelable by back or an outside touch, so OK is the only way out of the dialog.
        config.setType("TYPE_TEXT_BOTTOM_VERTICAL").setCancelable(false).setCanceledOnTouchOutside(false)
                .setMessage(TPI18nUtil.getString(R.string.key_reservation_pleaseselectanewjourney_share_039, new Object[0]))
                .setTextPositive(TPI18nUtil.getString(R.string.key_ok, new Object[0]))
                .setTextPositiveListener(new TPDialogButtonListener() {
                    @Override
                    public void onClick() {
                        AppMethodBeat.i(78614);
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17052, new Class[0], Void.TYPE).isSupported) {
                            AppMethodBeat.o(78614);
                            return;
                        }
                        ServiceInfoUtil.pushActionControl("TPChangeInboundActivity", "exchangeExpiredDialog", "ok");
                        // OK calls ApplicationValue.finishActivityTo with CRNBaseActivity rather
                        // than just closing the dialog.
                        ApplicationValue.getInstance().finishActivityTo(CRNBaseActivity.class);
                        AppMethodBeat.o(78614);
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(this, config);
        AppMethodBeat.o(78642);
    }

    private void setReminderView() {
        AppMethodBeat.i(78643);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16960, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78643);
            return;
        }
        // The reminder layout is hidden on every list load, and setProgressBarLayoutInPage does
        // not count it in the bar margin.
        layout_reminder_view.setVisibility(View.GONE);
        AppMethodBeat.o(78643);
    }

    private void setRecyclerView() {
        AppMethodBeat.i(78644);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16961, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78644);
            return;
        }
        // A new layout manager and adapter are made on every list load, each bound to the current
        // mTrainList object; stable IDs and the load animation are set before the adapter is
        // attached.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mTrainRecyclerView.setLayoutManager(manager);
        mTrainListAdapter = new ChangeListAdapter(R.layout.adapter_change_inbound_list, mTrainList);
        mTrainListAdapter.setHasStableIds(true);
        mTrainListAdapter.openLoadAnimation();
        mTrainRecyclerView.setAdapter(mTrainListAdapter);
        // updateAdapter has to follow adapter creation, since setReturnIn does nothing while
        // mTrainListAdapter is null.
        updateAdapter();
        // Listeners are set on each new adapter, so every load wires row clicks and the header and
        // footer page buttons again.
        mTrainListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppMethodBeat.i(78615);
                if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 17053, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(78615);
                    return;
                }
                setOnItemClick(position);
                AppMethodBeat.o(78615);
            }
        });
        mTrainListAdapter.setOnHeaderAndFooterClickListener(new OnHeaderAndFooterClickListener() {
            @Override
            public void onFooterClick(TrainPalJourneysModel item) {
                AppMethodBeat.i(78591);
                if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 17029, new Class[]{TrainPalJourneysModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(78591);
                    return;
                }
                // The footer loads later trains through onNext, the header earlier ones through
                // onPrevious.
                onNext();
                AppMethodBeat.o(78591);
            }

            @Override
            public void onHeaderClick(TrainPalJourneysModel item) {
                AppMethodBeat.i(78590);
                if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 17028, new Class[]{TrainPalJourneysModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(78590);
                    return;
                }
                onPrevious();
                AppMethodBeat.o(78590);
            }
        });
        AppMethodBeat.o(78644);
    }

    private void setOnItemClick(int position) {
        AppMethodBeat.i(78645);
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 16962, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(78645);
            return;
        }
        // position indexes mTrainList here and showingModels in requestChangeCreateOrder and
        // getHelperModel, so both must list rows in the same order.
        final TrainPalJourneysModel journey = mTrainList.get(position);
        ServiceInfoUtil.pushActionControl("TPChangeInboundActivity", "OnItemClick");
        // Split rows are not ordered from here; only direct rows go on to create-order.
        if (!isSplit(journey)) {
            requestChangeCreateOrder(journey, position);
        }
        AppMethodBeat.o(78645);
    }

    private boolean isSplit(TrainPalJourneysModel journey) {
        AppMethodBeat.i(78667);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{journey}, this, changeQuickRedirect, false, 16984, new Class[]{TrainPalJourneysModel.class}, Boolean.TYPE);
        if (patchResult.isSupported) {
            boolean booleanValue = ((Boolean) patchResult.result).booleanValue();
            AppMethodBeat.o(78667);
            return booleanValue;
        }
        TrainSplitSolutionModel solutionModel = journey.getSolutionModel();
        // Matching is case-insensitive; a row without a solution model, or with any other change
        // type, counts as direct.
        boolean isSameChangeType = solutionModel != null && "SameTrain".equalsIgnoreCase(solutionModel.getChangeType());
        boolean isSameTransferType = solutionModel != null && "TransferTrain".equalsIgnoreCase(solutionModel.getChangeType());
        boolean isSplit = isSameChangeType || isSameTransferType;
        AppMethodBeat.o(78667);
        return isSplit;
    }

    private void requestChangeCreateOrder(final TrainPalJourneysModel journey, final int index) {
        AppMethodBeat.i(78646);
        if (PatchProxy.proxy(new Object[]{journey, new Integer(index)}, this, changeQuickRedirect, false, 16963, new Class[]{TrainPalJourneysModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(78646);
            return;
        }
        StartLoading("");
        // Ticketing option, business type, order ID and order type come from the change data the
        // intent carried; the listID comes from the latest response.
        final TPChangeDataModel changeDataModel = localInboundModel.getChangeDataModel();
        TPChangeCreateOrderRequestModel createOrderRequestModel = new TPChangeCreateOrderRequestModel();
        TPChangeCreateOrderRequestDataModel createOrderRequestDataModel = new TPChangeCreateOrderRequestDataModel();
        createOrderRequestDataModel.setTicketingOption(changeDataModel.getTicketingOption());
        createOrderRequestDataModel.setBusinessType(changeDataModel.getBusinessType());
        createOrderRequestDataModel.setListID(trainPalSearchResponseModel.getData().getListID());
        createOrderRequestDataModel.setOrderID(changeDataModel.getOrderID());
        createOrderRequestDataModel.setOrderType(changeDataModel.getOrderType());
        TrainPalTicketInfoModel ticketInfo = new TrainPalTicketInfoModel();
        // Fare IDs come from the clicked position's showingModels entry: the out ticket's fare for
        // the outward leg, the in ticket's fare for the return leg. A ticket-less entry carries a
        // new empty in ticket.
        ticketInfo.setOutwardJourneyID(outwardJourney.getID());
        ticketInfo.setPackageFareId(showingModels.get(index).getOutTicket().getFareID());
        ticketInfo.setInwardJourneyID(journey.getID());
        ticketInfo.setReturnPackageFareId(showingModels.get(index).getInTicket().getFareID());
        createOrderRequestDataModel.setTicketInfo(ticketInfo);
        createOrderRequestModel.setData(createOrderRequestDataModel);

        TrainService.getInstance().requestChangeCreateOrder(mContext, createOrderRequestModel, new CallBack() {
            public void onSuccess(String tag, TrainPalCreateOrderResponseModel returnTrainUKResponseModel) {
                AppMethodBeat.i(78592);
                if (PatchProxy.proxy(new Object[]{tag, returnTrainUKResponseModel}, this, changeQuickRedirect, false, 17030, new Class[]{String.class, TrainPalCreateOrderResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(78592);
                    return;
                }
                StopLoading();
                // A success without data only closes the loading dialog; nothing else follows.
                if (returnTrainUKResponseModel != null && returnTrainUKResponseModel.getData() != null) {
                    checkItemClickIsExpire(journey, index, returnTrainUKResponseModel);
                }
                AppMethodBeat.o(78592);
            }

            @Override
            public void onSuccess(String tag, Object response) {
                AppMethodBeat.i(78594);
                if (PatchProxy.proxy(new Object[]{tag, response}, this, changeQuickRedirect, false, 17032, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(78594);
                    return;
                }
                onSuccess(tag, (TrainPalCreateOrderResponseModel) response);
                AppMethodBeat.o(78594);
            }

            @Override
            public void onFail(int errorCode, String content) {
                AppMethodBeat.i(78593);
                if (PatchProxy.proxy(new Object[]{new Integer(errorCode), content}, this, changeQuickRedirect, false, 17031, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(78593);
                    return;
                }
                // If the activity is already gone, the failure is dropped without touching views.
                if (CommonUtils.isActivityKilled(TPChangeInboundActivity.this)) {
                    AppMethodBeat.o(78593);
                    return;
                }
                StopLoading();
                showEnsureDialog(content);

                AppMethodBeat.o(78593);
            }
        });
        AppMethodBeat.o(78646);
    }

    private void checkItemClickIsExpire(TrainPalJourneysModel journey, int position, TrainPalCreateOrderResponseModel returnTrainUKResponseModel) {
        AppMethodBeat.i(78639);
        if (PatchProxy.proxy(new Object[]{journey, new Integer(position), returnTrainUKResponseModel}, this, changeQuickRedirect, false, 16956, new Class[]{TrainPalJourneysModel.class, Integer.TYPE, TrainPalCreateOrderResponseModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(78639);
            return;
        }
        // Any exception on this path, including one thrown while setReturnParamers builds its
        // request, shows the generic error dialog.
        try {
            // This check uses the create-order reply's timestamp and the tapped row's own
            // departure, not the first row used for the list countdown.
            String timestamp = returnTrainUKResponseModel.getResponseStatus().getTimestamp();
            String departure = journey.getDepartureDate();
            long diffTime = getChangeCountDownTime(timestamp, departure);
            if (diffTime == -1) {
                showExpiredDialog();
            } else {
                setReturnParamers(journey, position, returnTrainUKResponseModel);
            }
        } catch (Exception e) {
            showEnsureDialog(TPI18nUtil.getString(R.string.oce_common_error, new Object[0]));
        }
        AppMethodBeat.o(78639);
    }

    private void setReturnParamers(TrainPalJourneysModel journey, final int position, TrainPalCreateOrderResponseModel returnTrainUKResponseModel) {
        AppMethodBeat.i(78647);
        if (PatchProxy.proxy(new Object[]{journey, new Integer(position), returnTrainUKResponseModel}, this, changeQuickRedirect, false, 16964, new Class[]{TrainPalJourneysModel.class, Integer.TYPE, TrainPalCreateOrderResponseModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(78647);
            return;
        }
        TPPaymentCheckInfoRequestModel checkInfoRequestModel = new TPPaymentCheckInfoRequestModel();
        TPPaymentCheckInfoRequestDataModel checkInfoRequestDataModel = new TPPaymentCheckInfoRequestDataModel();
        TPPaymentCheckOrderInfoModel orderInfoModel = new TPPaymentCheckOrderInfoModel();
        // Order type 1 with the GB_TRAIN business type; the order ID is the PlaceID from the
        // create-order reply.
        orderInfoModel.setOrderType(1);
        orderInfoModel.setBusinessType(TPBusinessType.GB_TRAIN.getBusinessType());
        orderInfoModel.setOrderId(returnTrainUKResponseModel.getData().getPlaceID());
        checkInfoRequestDataModel.setOrderInfo(orderInfoModel);
        checkInfoRequestModel.setData(checkInfoRequestDataModel);
        // A second loading dialog covers the payment check; the listener closes it before building
        // the payment model.
        StartLoading("");
        final TrainPalJourneysModel item = journey;
        TPPaymentUtils.getCheckPaymentInfo(checkInfoRequestModel, new OnCheckPaymentInfoListener() {
            @Override
            public void onCheckPaymentInfo(TPPaymentExtensionModel extensionModel) {
                AppMethodBeat.i(78595);
                if (PatchProxy.proxy(new Object[]{extensionModel}, this, changeQuickRedirect, false, 17033, new Class[]{TPPaymentExtensionModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(78595);
                    return;
                }
                StopLoading();
                // The helper model is built only when the check returns and reads showingModels at
                // the same position, so showingModels must not be rebuilt in another order in
                // between, as a split merge would do.
                TPUKPaymentHelperModel helperModel = getHelperModel(item, position, returnTrainUKResponseModel);
                helperModel.setExtensionModel(extensionModel);
                TPBusObjectHelper.callManagerPay(helperModel);
                AppMethodBeat.o(78595);
            }
        });
        AppMethodBeat.o(78647);
    }

    private TPUKPaymentHelperModel getHelperModel(TrainPalJourneysModel journey, int position, TrainPalCreateOrderResponseModel returnTrainUKResponseModel) {
        AppMethodBeat.i(78648);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{journey, new Integer(position), returnTrainUKResponseModel}, this, changeQuickRedirect, false, 16965, new Class[]{TrainPalJourneysModel.class, Integer.TYPE, TrainPalCreateOrderResponseModel.class}, TPUKPaymentHelperModel.class);
        if (patchResult.isSupported) {
            TPUKPaymentHelperModel helperModel = (TPUKPaymentHelperModel) patchResult.result;
            AppMethodBeat.o(78648);
            return helperModel;
        }
        final TPChangeDataModel changeDataModel = localInboundModel.getChangeDataModel();
        TPUKPaymentHelperModel helperModel = new TPUKPaymentHelperModel();
        // Journeys come from outwardJourney and the tapped row; tickets from showingModels at the
        // clicked position.
        helperModel.setOutwardJourneyModel(outwardJourney);
        helperModel.setOutTicket(showingModels.get(position).getOutTicket());
        helperModel.setInwardJourneyModel(journey);
        helperModel.setInTicket(showingModels.get(position).getInTicket());
        helperModel.setCreateOrderResponseModel(returnTrainUKResponseModel);

        // Email, passenger counts and ticketing option are copied unchanged from the change data
        // of the order being changed.
        helperModel.setEmail(changeDataModel.getEmail());
        helperModel.setSenior(changeDataModel.getSenior());
        helperModel.setAdult(changeDataModel.getAdult());
        helperModel.setChild(changeDataModel.getChild());
        helperModel.setTicketingOption(changeDataModel.getTicketingOption());

        helperModel.setListID(trainPalSearchResponseModel.getData().getListID());
        helperModel.setTrainBookPriceModel(getTrainBookModel(journey));
        helperModel.setPaymentExchangeModel(getExchangeModel(returnTrainUKResponseModel));
        AppMethodBeat.o(78648);
        return helperModel;
    }

    private TrainBookPriceModel getTrainBookModel(TrainPalJourneysModel inward) {
        AppMethodBeat.i(78649);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{inward}, this, changeQuickRedirect, false, 16966, new Class[]{TrainPalJourneysModel.class}, TrainBookPriceModel.class);
        if (patchResult.isSupported) {
            TrainBookPriceModel priceModel = (TrainBookPriceModel) patchResult.result;
            AppMethodBeat.o(78649);
            return priceModel;
        }
        TrainBookPriceModel priceModel = new TrainBookPriceModel();
        // Ticket price is the row's total price string parsed as a double, so a null or
        // non-numeric value throws NumberFormatException; booking price is set to 0.
        priceModel.setTicketPrice(Double.parseDouble(inward.getTotalPrice()));
        priceModel.setBookingPrice(0.0);
        AppMethodBeat.o(78649);
        return priceModel;
    }

    private TPPaymentExchangeModel getExchangeModel(TrainPalCreateOrderResponseModel model) {
        AppMethodBeat.i(78650);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 16967, new Class[]{TrainPalCreateOrderResponseModel.class}, TPPaymentExchangeModel.class);
        if (patchResult.isSupported) {
            TPPaymentExchangeModel exchangeModel = (TPPaymentExchangeModel) patchResult.result;
            AppMethodBeat.o(78650);
            return exchangeModel;
        }
        TPPaymentExchangeModel exchangeModel = new TPPaymentExchangeModel();
        // Fare difference, change fee and its unit price are copied from the create-order reply,
        // and setExchange(true) marks the model as an exchange.
        exchangeModel.setFareDifference(model.getData().getFareDifference());
        exchangeModel.setExchangeFee(model.getData().getChangeFee());
        exchangeModel.setUnitPriceOfChangeFee(model.getData().getUnitPriceOfChangeFee());
        exchangeModel.setExchange(true);
        AppMethodBeat.o(78650);
        return exchangeModel;
    }

    private void updateAdapter() {
        AppMethodBeat.i(78651);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16968, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78651);
            return;
        }
        // Single entry used after adapter creation and after each split merge; it forwards to
        // setReturnIn.
        setReturnIn();
        AppMethodBeat.o(78651);
    }

    private void setReturnIn() {
        AppMethodBeat.i(78652);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16969, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78652);
            return;
        }
        // Nothing happens before setRecyclerView has created the adapter.
        if (mTrainListAdapter != null) {
            TPListDataModel listDataModel = new TPListDataModel();
            listDataModel.setSingle_or_return(single_or_return);
            listDataModel.setTag("INWARD");
            listDataModel.setListErrorInfoListener(this);
            // getInwardPrices runs twice and rebuilds showingModels each time; setMyModels below
            // gets the list from the second run. Cheapest is the smallest fare increase among kept
            // prices, or -1 when all are equal; shortest duration is 0 when all are equal.
            listDataModel.setCheapest(getReturnInCheapestPrice(getInwardPrices()));
            listDataModel.setShortestDuration(getShortestDuration());
            listDataModel.setInwardPrices(getInwardPrices());
            listDataModel.setMyModels(showingModels);
            listDataModel.setPriceDetailModel(localInboundModel.getChangeDataModel().getPriceDetails());
            listDataModel.setTicketPrice(localInboundModel.getChangeDataModel().getTicketPrice());
            // Data is set and redrawn first, then the view-stops listener is set again on the
            // adapter.
            mTrainListAdapter.setData(listDataModel);
            mTrainListAdapter.notifyDataSetChanged();
            onClickViewStops();
        }
        AppMethodBeat.o(78652);
    }

    private void onClickViewStops() {
        AppMethodBeat.i(78653);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16970, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78653);
            return;
        }
        mTrainListAdapter.setOnViewStopsClickListener(new ChangeListAdapter.OnViewStopsClickListener() {
            @Override
            public void onViewStopsClick(TrainPalJourneysModel journeysModel, int position) {
                AppMethodBeat.i(78596);
                if (PatchProxy.proxy(new Object[]{journeysModel, new Integer(position)}, this, changeQuickRedirect, false, 17034, new Class[]{TrainPalJourneysModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(78596);
                    return;
                }
                // The position is logged as text, and the tapped journey is passed to the live
                // tracker with enter type 7.
                ServiceInfoUtil.pushActionControl(TAG, "ViewStops", "" + position);
                TPLocalLiveTrackerParamModel trackerParamModel = new TPLocalLiveTrackerParamModel();
                trackerParamModel.setEnterType(7);
                trackerParamModel.setTrainPalJourneysModel(journeysModel);
                RouterHelper.gotoLiveTracker(trackerParamModel);
                AppMethodBeat.o(78596);
            }
        });
        AppMethodBeat.o(78653);
    }

    private View getHeaderOrFooterView(int searchType) {
        AppMethodBeat.i(78654);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Integer(searchType)}, this, changeQuickRedirect, false, 16971, new Class[]{Integer.TYPE}, View.class);
        if (patchResult.isSupported) {
            View view = (View) patchResult.result;
            AppMethodBeat.o(78654);
            return view;
        }
        View view = View.inflate(mContext, R.layout.trainschedule_head_view, null);
        TextView tvHeadViewTitle = view.findViewById(R.id.tv_head_view_title);
        View view_head_top = view.findViewById(R.id.view_head_top);
        View view_head_bottom = view.findViewById(R.id.view_head_bottom);
        // SEARCH_FOOT builds the earlier-trains view, tagged HEAD with both divider lines and a
        // click to onPrevious; 3 builds the later-trains view, tagged FOOT with only the bottom
        // line, a 10 dp bottom margin and a click to onNext; any other value returns the inflated
        // view with no tag or listener.
        if (TPChangeInboundActivity.SEARCH_FOOT == searchType) {
            view_head_top.setVisibility(View.VISIBLE);
            view_head_bottom.setVisibility(View.VISIBLE);
            view.setTag("HEAD");
            tvHeadViewTitle.setText(TPI18nUtil.getString(R.string.key_mytravel_triplist_previous_059, new Object[0]));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppMethodBeat.i(78597);
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17035, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // collectClick runs on both exits of each click handler, so the click is
                        // recorded whether or not the patch path handled it.
                        UbtCollectUtils.collectClick(v);
                        AppMethodBeat.o(78597);
                        return;
                    }
                    onPrevious();
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(78597);
                }
            });
        } else if (3 == searchType) {
            view_head_top.setVisibility(View.GONE);
            view_head_bottom.setVisibility(View.VISIBLE);
            ViewUtils.setMargins(view_head_bottom, 0, 0, 0, DisplayUtils.dp2px(mContext, 10));
            view.setTag("FOOT");
            tvHeadViewTitle.setText(TPI18nUtil.getString(R.string.key_mytravel_triplist_next_042, new Object[0]));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppMethodBeat.i(78598);
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17036, new Class[]{View.class}, Void.TYPE).isSupported) {
                        UbtCollectUtils.collectClick(v);
                        AppMethodBeat.o(78598);
                        return;
                    }
                    onNext();
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(78598);
                }
            });
        }
        AppMethodBeat.o(78654);
        return view;
    }

    private void onPrevious() {
        AppMethodBeat.i(78655);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16972, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78655);
            return;
        }
        ServiceInfoUtil.pushActionControl("TPChangeInboundActivity", "headView");
        // Without rows there is no first train to page from, and nothing happens.
        if (sourceTrainList != null && sourceTrainList.size() > 0) {
            // Any exception while building the page, such as an unparsable date, silently cancels
            // the page turn.
            try {
                // The new window ends one minute before the first returned train. Example: a first
                // train from 08:00 to 09:30 gives a return depart time of 07:59 and arrive time of
                // 09:29, with page up set.
                String departTime = sourceTrainList.get(0).getDepartureDate();
                String destiny = sourceTrainList.get(0).getArrivalDate();
                String departTimePre = MyDateUtils.getPreOneMinuteDateStr(departTime);
                String destinyPre = MyDateUtils.getPreOneMinuteDateStr(destiny);
                TPPageTurnModel pageTurnModel = new TPPageTurnModel();
                pageTurnModel.setReturnDepartTime(departTimePre);
                pageTurnModel.setReturnArriveTime(destinyPre);
                pageTurnModel.setPageUp(true);

                searchListRequestDataModel.setPageTurn(pageTurnModel);
                searchListResquestModel.setData(searchListRequestDataModel);

                TrainPageRoundModel pageRoundModel = new TrainPageRoundModel();
                // The page round repeats the inward times with round type 2 and inward page up
                // true.
                pageRoundModel.setInwardPageUp(true);
                pageRoundModel.setRoundType("2");
                pageRoundModel.setInwardArriveTime(destinyPre);
                pageRoundModel.setInwardDepartTime(departTimePre);

                // The outward fields of the round are copied from the page round on the intent's
                // request data when one exists; otherwise they stay unset.
                TrainPageRoundModel preRound = localInboundModel.getRequestModel().getData().getPageRound();
                if (preRound != null) {
                    pageRoundModel.setOutArriveTime(preRound.getOutArriveTime());
                    pageRoundModel.setOutDepartTime(preRound.getOutDepartTime());
                    pageRoundModel.setOutPageUp(preRound.isOutPageUp());
                }
                searchListRequestDataModel.setPageRound(pageRoundModel);
                searchListResquestModel.setData(searchListRequestDataModel);
                search_type = SEARCH_HEAD;
                requestTrainList();
            } catch (Exception e) {
            }
        }
        AppMethodBeat.o(78655);
    }

    private void onNext() {
        AppMethodBeat.i(78656);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16973, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78656);
            return;
        }
        ServiceInfoUtil.pushActionControl("TPChangeInboundActivity", "footView");
        if (sourceTrainList != null && sourceTrainList.size() > 0) {
            try {
                // The new window starts one minute after the last returned train. Example: a last
                // train from 21:45 to 23:10 gives 21:46 and 23:11, with page up false.
                String departTime = sourceTrainList.get(sourceTrainList.size() - 1).getDepartureDate();
                String destiny = sourceTrainList.get(sourceTrainList.size() - 1).getArrivalDate();
                String departTimeNew = MyDateUtils.getNextOneMinuteDateStr(departTime);
                String destinyNew = MyDateUtils.getNextOneMinuteDateStr(destiny);
                TPPageTurnModel pageTurnModel = new TPPageTurnModel();
                pageTurnModel.setReturnDepartTime(departTimeNew);
                pageTurnModel.setReturnArriveTime(destinyNew);
                pageTurnModel.setPageUp(false);

                searchListRequestDataModel.setPageTurn(pageTurnModel);

                TrainPageRoundModel pageRoundModel = new TrainPageRoundModel();
                pageRoundModel.setInwardPageUp(false);
                pageRoundModel.setRoundType("2");
                pageRoundModel.setInwardArriveTime(destinyNew);
                pageRoundModel.setInwardDepartTime(departTimeNew);

                TrainPageRoundModel preRound = localInboundModel.getRequestModel().getData().getPageRound();
                if (preRound != null) {
                    pageRoundModel.setOutArriveTime(preRound.getOutArriveTime());
                    pageRoundModel.setOutDepartTime(preRound.getOutDepartTime());
                    pageRoundModel.setOutPageUp(preRound.isOutPageUp());
                }
                searchListRequestDataModel.setPageRound(pageRoundModel);
                searchListResquestModel.setData(searchListRequestDataModel);

                // The direction is recorded before requestTrainList sends the edited request.
                search_type = SEARCH_FOOT;
                requestTrainList();
            } catch (Exception e) {
            }
        }
        AppMethodBeat.o(78656);
    }

    private double getCheapestPrice(List<TrainPalJourneysModel> list) {
        AppMethodBeat.i(78658);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 16975, new Class[]{List.class}, Double.TYPE);
        if (patchResult.isSupported) {
            double price = ((Double) patchResult.result).doubleValue();
            AppMethodBeat.o(78658);
            return price;
        }

        // Only non-null, enabled rows with a non-empty total price count; a non-numeric total
        // price throws NumberFormatException.
        double price = 0;
        List<Double> prices = new ArrayList<>();
        prices.clear();

        if (!CommonUtils.isEmptyOrNull(list)) {
            for (int i = 0; i < list.size(); i++) {
                TrainPalJourneysModel journeysModel = list.get(i);
                if (journeysModel != null && !StringUtil.emptyOrNull(journeysModel.getTotalPrice()) && journeysModel.isEnabled()) {
                    prices.add(Double.parseDouble(journeysModel.getTotalPrice()));
                }
            }

            // Example: enabled 12.5 and 20.0 with a disabled 9.0 give 12.5. With no counted rows
            // the result stays 0.
            if (prices.size() > 0) {
                Collections.max(prices);
                Double min = Collections.min(prices);
                price = min;
            }
        }
        AppMethodBeat.o(78658);
        return price;
    }

    private double getChangeDiffFee(double price) {
        AppMethodBeat.i(78659);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Double(price)}, this, changeQuickRedirect, false, 16976, new Class[]{Double.TYPE}, Double.TYPE);
        if (patchResult.isSupported) {
            double changeDiffFee = ((Double) patchResult.result).doubleValue();
            AppMethodBeat.o(78659);
            return changeDiffFee;
        }

        double changeDiffFee = 0;
        TPChangeDataModel changeDataModel = localInboundModel.getChangeDataModel();
        // Without change data or price details the increase is 0 for every price.
        if (changeDataModel != null && changeDataModel.getPriceDetails() != null) {

            // Fare increase over the ticket already held, never below 0. Example: ticket price 30
            // with price 45 gives 15; price 25 gives 0.
            double diff = price - changeDataModel.getTicketPrice();
            if (diff >= 0) {
                changeDiffFee = diff;
            } else {
                changeDiffFee = 0;
            }
        }
        AppMethodBeat.o(78659);
        return changeDiffFee;
    }

    private double getReturnInCheapestPrice(List<Double> prices) {
        AppMethodBeat.i(78660);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{prices}, this, changeQuickRedirect, false, 16977, new Class[]{List.class}, Double.TYPE);
        if (patchResult.isSupported) {
            double price = ((Double) patchResult.result).doubleValue();
            AppMethodBeat.o(78660);
            return price;
        }

        // Each price becomes its fare increase through getChangeDiffFee, kept in the same order as
        // prices.
        double price = 0;
        if (prices != null && prices.size() > 0) {
            List<Double> changeDiffList = new ArrayList<>();
            for (double doubleValue : prices) {
                changeDiffList.add(getChangeDiffFee(doubleValue));
            }
            List<Double> differences = new ArrayList<>();
            for (int i = 0; i < changeDiffList.size(); i++) {
                // Prices of 100000 or more come from the 100000 placeholder used when a journey
                // or class has no fare. For example, an inward fare of 12 plus a missing outward
                // class gives 100012.
                if (prices.get(i) >= 100000) {
                    differences.add(changeDiffList.get(i));
                }
            }

            // Removal is by value; equal values are interchangeable, so the remaining list is the
            // same whichever equal entry goes.
            if (differences.size() > 0) {
                for (int i = 0; i < differences.size(); i++) {
                    changeDiffList.remove(differences.get(i));
                }
            }
            // Example with ticket price 30: prices 45, 100012 and 35 give increases 15 and 5 once
            // 100012 is dropped, so 5; prices 20 and 25 both give 0, so -1. An empty list, or one
            // left empty after dropping, gives 0.
            if (!changeDiffList.isEmpty()) {
                double max = Collections.max(changeDiffList);
                double min = Collections.min(changeDiffList);
                if (max == min) {
                    price = -1;
                } else {
                    price = min;
                }
            }
        }
        AppMethodBeat.o(78660);
        return price;
    }

    private List<String> getTitleList(List<TrainPalJourneysModel> journeysModels) {
        AppMethodBeat.i(78661);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{journeysModels}, this, changeQuickRedirect, false, 16978, new Class[]{List.class}, List.class);
        if (patchResult.isSupported) {
            List list = (List) patchResult.result;
            AppMethodBeat.o(78661);
            return list;
        }

        List<TrainPalJourneysModel> listsTmp = new ArrayList<>();
        // Each row's departure date becomes a day label without year;
        // ListSortUtil.removeDuplicateWithOrder drops repeats, so labels follow first appearance
        // in row order.
        listsTmp.addAll(journeysModels);
        List<String> poiList = new ArrayList<>();
        for (int i = 0; i < listsTmp.size(); i++) {
            String date = MyDateUtils.getUKDate_NoYear(listsTmp.get(i).getDepartureDate());
            poiList.add(date);
        }

        List<String> cleanPoiList = ListSortUtil.getInstance().removeDuplicateWithOrder(poiList);
        AppMethodBeat.o(78661);
        return cleanPoiList;
    }

    private List<TrainPalJourneysModel> getNewTrainList(List<TrainPalJourneysModel> allTrainList) {
        AppMethodBeat.i(78663);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{allTrainList}, this, changeQuickRedirect, false, 16980, new Class[]{List.class}, List.class);
        if (patchResult.isSupported) {
            List list = (List) patchResult.result;
            AppMethodBeat.o(78663);
            return list;
        }

        // Null or empty input yields a new empty list rather than null.
        if (allTrainList == null || allTrainList.size() == 0) {
            List<TrainPalJourneysModel> listEmpty = new ArrayList<>();
            AppMethodBeat.o(78663);
            return listEmpty;
        } else {
            List<TrainPalJourneysModel> listsTmp = new ArrayList<>();
            listsTmp.addAll(allTrainList);

            List<TrainPalJourneysModel> lists = new ArrayList<>();
            // Rows come back grouped by day in the order each day first appears. Example: Mon
            // 08:00, Tue 06:00, Mon 22:00 become Mon 08:00, Mon 22:00, Tue 06:00, with Mon 08:00
            // and Tue 06:00 flagged and titled.
            LinkedHashMap<String, List<TrainPalJourneysModel>> map = sectionTrainList(listsTmp);
            for (String key : map.keySet()) {
                List<TrainPalJourneysModel> list = map.get(key);
                // The first row of each day group is flagged and titled in place. These journey
                // objects are shared with other lists, so old flags are cleared first.
                for (TrainPalJourneysModel journey : list) {
                    journey.isSpanned = false;
                }
                list.get(0).isSpanned = true;
                list.get(0).title = key;
                lists.addAll(list);
            }
            AppMethodBeat.o(78663);
            return lists;
        }
    }

    private LinkedHashMap<String, List<TrainPalJourneysModel>> sectionTrainList(List<TrainPalJourneysModel> routes) {
        AppMethodBeat.i(78662);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{routes}, this, changeQuickRedirect, false, 16979, new Class[]{List.class}, LinkedHashMap.class);
        if (patchResult.isSupported) {
            LinkedHashMap<String, List<TrainPalJourneysModel>> map = (LinkedHashMap<String, List<TrainPalJourneysModel>>) patchResult.result;
            AppMethodBeat.o(78662);
            return map;
        }
        List<TrainPalJourneysModel> allTrainList = new ArrayList<>();
        allTrainList.addAll(routes);
        List<String> poiList = getTitleList(allTrainList);
        LinkedHashMap<String, List<TrainPalJourneysModel>> map = new LinkedHashMap<>();
        // Every row is scanned for each label, so cost grows with days times rows. Each group
        // holds at least the row that produced its label, so tmps.get(0) cannot fail and its key
        // equals that label.
        for (int i = 0; i < poiList.size(); i++) {
            final List<TrainPalJourneysModel> tmps = new ArrayList<>();
            for (int j = 0; j < allTrainList.size(); j++) {
                TrainPalJourneysModel routesModel = allTrainList.get(j);
                final String date = MyDateUtils.getUKDate_NoYear(routesModel.getDepartureDate());
                if (poiList.get(i).equals(date)) {
                    tmps.add(routesModel);
                }
            }
            String key = MyDateUtils.getUKDate_NoYear(tmps.get(0).getDepartureDate());
            map.put(key, tmps);
        }
        AppMethodBeat.o(78662);
        return map;
    }

    /**
     * Shows the garvoria tip from the distinct garvoria names across all rows. With none the tip
     * is hidden; with one it names that card; with several it shows the combined message.
     */
    private void setValidRailcards(List<TrainPalJourneysModel> oldData) {
        AppMethodBeat.i(78664);
        if (PatchProxy.proxy(new Object[]{oldData}, this, changeQuickRedirect, false, 16981, new Class[]{List.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(78664);
            return;
        }

        // contains keeps the first occurrence only, so a name carried by several rows counts once
        // and two rows with the same single name give the one-card text.
        List<String> cardList = new ArrayList<>();
        if (oldData != null && oldData.size() > 0) {
            for (int i = 0; i < oldData.size(); i++) {
                TrainPalJourneysModel model = oldData.get(i);
                List<String> list = model.getGarvoRiaList();
                if (list != null && list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {
                        String str = list.get(j);
                        if (!cardList.contains(str)) {
                            cardList.add(str);
                        }
                    }
                }
            }
        }
        if (cardList.size() == 0) {
            layout_cardTip.setVisibility(View.GONE);
        } else if (cardList.size() == 1) {
            // Both shown cases expand the tip to 40 dp, the same height setProgressBarLayoutInPage
            // adds when the tip is visible.
            ViewAnimationUtils.expand(layout_cardTip, DisplayUtils.dp2px(mContext, 40));
            tv_cardTip.setText(TPI18nUtil.getString(R.string.key_discountforreminder, cardList.get(0)));
        } else {
            ViewAnimationUtils.expand(layout_cardTip, DisplayUtils.dp2px(mContext, 40));
            tv_cardTip.setText(TPI18nUtil.getString(R.string.key_discountforreminder_sharecombining_078, new Object[0]));
        }

        AppMethodBeat.o(78664);
    }


    private void getAllTrainList(TPListSplitResponseModel returnTrainUKResponseModel) {
        AppMethodBeat.i(78665);
        if (PatchProxy.proxy(new Object[]{returnTrainUKResponseModel}, this, changeQuickRedirect, false, 16982, new Class[]{TPListSplitResponseModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(78665);
            return;
        }
        // SameTrain rows are appended before TransferTrain rows, after the rows already present.
        List<TPListSplitModel> solutionList = returnTrainUKResponseModel.getData().getSolutionList();
        List<TrainPalJourneysModel> tmpSameTrainList = getSplitJourneys(solutionList, "SameTrain");
        List<TrainPalJourneysModel> tmpTransferTrainList = getSplitJourneys(solutionList, "TransferTrain");
        allTrainList.addAll(tmpSameTrainList);
        allTrainList.addAll(tmpTransferTrainList);
        // Rows whose solution ID matches an oldSolutionID from this reply are removed. Example: a
        // shown row with solution S1 is dropped when the reply has a solution with oldSolutionID
        // S1, while that new solution's row stays.
        allTrainList = getRemoveRepetitionTrainList(allTrainList, getSplitJourneys(solutionList, ""));
        // The list is sorted ascending with the split comparator first and then grouped by day, so
        // day order follows that comparator.
        Collections.sort(allTrainList, new TrainSplitListJourneyComparator("ASC"));
        // Grouping returns a new list, which replaces allTrainList.
        List<TrainPalJourneysModel> allTrainMiniList = getNewTrainList(allTrainList);
        allTrainList = allTrainMiniList;
        // updateChangeData then reprices and redraws from the merged list.
        updateChangeData();
        AppMethodBeat.o(78665);
    }

    private void updateChangeData() {
        AppMethodBeat.i(78666);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16983, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78666);
            return;
        }
        List<TrainPalJourneysModel> tmp = new ArrayList<>();
        tmp.addAll(allTrainList);
        // mTrainList becomes a copy of allTrainList first, so click positions index the same rows
        // as the adapter and getShortestDuration reads the new rows.
        mTrainList = tmp;
        // Prices and showingModels are rebuilt from allTrainList before replaceData swaps the
        // rows, so row data and price models come from the same list. The adapter must already
        // exist.
        notifyCheapest();
        updateAdapter();
        mTrainListAdapter.replaceData(allTrainList);
        AppMethodBeat.o(78666);
    }

    private List<TrainPalJourneysModel> getSplitJourneys(List<TPListSplitModel> solutionList, String type) {
        AppMethodBeat.i(78669);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{solutionList, type}, this, changeQuickRedirect, false, 16986, new Class[]{List.class, String.class}, List.class);
        if (patchResult.isSupported) {
            List list = (List) patchResult.result;
            AppMethodBeat.o(78669);
            return list;
        }
        // A null solution list is treated as empty, and null entries are skipped.
        List<TPListSplitModel> tmpList = CommonUtils.getNotNullList(solutionList);
        List<TrainPalJourneysModel> allJourneys = new ArrayList<>();
        List<TrainPalJourneysModel> sameTrainJourneysST = new ArrayList<>();
        List<TrainPalJourneysModel> transferTrainJourneysST = new ArrayList<>();
        for (int i = 0; i < tmpList.size(); i++) {
            TPListSplitModel splitModel = tmpList.get(i);
            if (splitModel != null) {
                TrainPalJourneysModel inward = splitModel.getInwardJourney();
                // Every solution is converted, and its inward journey changed, even when the
                // requested type will not return it.
                TrainPalJourneysModel journeyModel = jointJourneyModel(splitModel, inward);
                String changeType = CommonUtils.getNotNullString(splitModel.getChangeType());
                if (!CommonUtils.isEmptyOrNull(type)) {
                    if ("SameTrain".equalsIgnoreCase(changeType)) {
                        sameTrainJourneysST.add(journeyModel);
                    }
                    if ("TransferTrain".equalsIgnoreCase(changeType)) {
                        transferTrainJourneysST.add(journeyModel);
                    }
                } else {
                    allJourneys.add(journeyModel);
                }
            }
        }
        // Any type other than SameTrain or TransferTrain, matched without case, yields a new empty
        // list.
        if (CommonUtils.isEmptyOrNull(type)) {
            AppMethodBeat.o(78669);
            return allJourneys;
        } else if ("SameTrain".equalsIgnoreCase(type)) {
            AppMethodBeat.o(78669);
            return sameTrainJourneysST;
        } else if ("TransferTrain".equalsIgnoreCase(type)) {
            AppMethodBeat.o(78669);
            return transferTrainJourneysST;
        } else {
            List<TrainPalJourneysModel> emptyList = new ArrayList<>();
            AppMethodBeat.o(78669);
            return emptyList;
        }
    }

    private List<TrainPalJourneysModel> getRemoveRepetitionTrainList(List<TrainPalJourneysModel> allTrainList, List<TrainPalJourneysModel> oldJourneyList) {
        AppMethodBeat.i(78668);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{allTrainList, oldJourneyList}, this, changeQuickRedirect, false, 16985, new Class[]{List.class, List.class}, List.class);
        if (patchResult.isSupported) {
            List list = (List) patchResult.result;
            AppMethodBeat.o(78668);
            return list;
        }

        // The passed list is changed in place and also returned.
        if (!CommonUtils.isEmptyOrNull(oldJourneyList)) {
            for (int i = 0; i < oldJourneyList.size(); i++) {
                TrainPalJourneysModel oldModel = oldJourneyList.get(i);
                TrainSplitSolutionModel oldSolutionModel = oldModel.getSolutionModel();
                // Solution models here come from jointJourneyModel, which always sets one, so
                // getOldSolutionID is read without a null check.
                String oldSolutionId = CommonUtils.getNotNullString(oldSolutionModel.getOldSolutionID());
                for (int j = 0; j < allTrainList.size(); j++) {
                    TrainPalJourneysModel newModel = allTrainList.get(j);
                    TrainSplitSolutionModel newSolutionModel = newModel.getSolutionModel();
                    if (newSolutionModel != null) {
                        String newSolutionId = CommonUtils.getNotNullString(newSolutionModel.getSolutionID());
                        // After a removal the next row shifts into slot j, so j steps back to test
                        // it. Example: rows S1, S2, S1 with old ID S1 leave only S2.
                        if (oldSolutionId.equalsIgnoreCase(newSolutionId)) {
                            allTrainList.remove(newModel);
                            j--;
                        }
                    }
                }
            }
        }
        AppMethodBeat.o(78668);
        return allTrainList;
    }

    private TrainPalJourneysModel jointJourneyModel(TPListSplitModel splitModel, TrainPalJourneysModel inward) {
        AppMethodBeat.i(78670);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{splitModel, inward}, this, changeQuickRedirect, false, 16987, new Class[]{TPListSplitModel.class, TrainPalJourneysModel.class}, TrainPalJourneysModel.class);
        if (patchResult.isSupported) {
            TrainPalJourneysModel journeysModel = (TrainPalJourneysModel) patchResult.result;
            AppMethodBeat.o(78670);
            return journeysModel;
        }
        // The split solution's fields are copied into a new TrainSplitSolutionModel that the row
        // carries for isSplit, solution-ID lists and detail requests.
        TrainSplitSolutionModel solutionModel = new TrainSplitSolutionModel();
        solutionModel.setAdult(splitModel.getAdult());
        solutionModel.setChild(splitModel.getChild());
        solutionModel.setChangeType(splitModel.getChangeType());
        solutionModel.setSolutionID(splitModel.getSolutionID());
        solutionModel.setOldSolutionID(splitModel.getOldSolutionID());
        solutionModel.setSolutionType(splitModel.getSolutionType());
        solutionModel.setReturnType(splitModel.getReturnType());
        solutionModel.setTotalPrice(splitModel.getTotalPrice());
        solutionModel.setOriginTotalPrice(splitModel.getOriginTotalPrice());
        // The reply's own inward journey object is changed and returned, not copied: it is
        // enabled, priced with the solution total as a string, given one ticket from
        // createTicketModel and linked to the solution's outward journey.
        inward.setEnabled(true);
        inward.setTotalPrice("" + splitModel.getTotalPrice());
        inward.setSolutionModel(solutionModel);
        List<TrainPalTicketsModel> ticketsModelList = new ArrayList<>();
        ticketsModelList.add(createTicketModel());
        inward.setTickets(ticketsModelList);
        inward.setReturnOutwardJourney(splitModel.getOutwardJourney());
        AppMethodBeat.o(78670);
        return inward;
    }

    private TrainPalTicketsModel createTicketModel() {
        AppMethodBeat.i(78671);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16988, new Class[0], TrainPalTicketsModel.class);
        if (patchResult.isSupported) {
            TrainPalTicketsModel ticketsModel = (TrainPalTicketsModel) patchResult.result;
            AppMethodBeat.o(78671);
            return ticketsModel;
        }
        // The asset ticketModel.json is read and parsed with Gson on every call, so each row gets
        // its own ticket object.
        String data = CommonUtils.readAssetsTxt(mContext, "ticketModel.json");
        TrainPalTicketsModel ticketsModel = new Gson().fromJson(data, TrainPalTicketsModel.class);
        AppMethodBeat.o(78671);
        return ticketsModel;
    }

    private List<Double> getInwardPrices() {
        AppMethodBeat.i(78672);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16989, new Class[0], List.class);
        if (patchResult.isSupported) {
            List list = (List) patchResult.result;
            AppMethodBeat.o(78672);
            return list;
        }

        // showingModels is replaced with a new list on every call; entries are appended in
        // allTrainList order alongside the prices.
        List<Double> inwardPrices = new ArrayList<>();
        showingModels = new ArrayList<>();
        TrainTicketsPriceComparator ticketsPriceComparator = new TrainTicketsPriceComparator();
        TrainTicketsPrice2Comparator ticketsPrice2Comparator = new TrainTicketsPrice2Comparator();
        // outwardJourney must already be set by setData; its tickets provide the outward fares.
        List<TrainPalTicketsModel> outwardTicketsFull = outwardJourney.getTickets();
        List<TrainPalJourneysModel> allTrainListTmp = allTrainList;

        if (allTrainListTmp != null && allTrainListTmp.size() > 0) {
            for (int i = 0; i < allTrainListTmp.size(); i++) {
                TrainPalJourneysModel journeysModel = allTrainListTmp.get(i);
                TrainSplitSolutionModel solutionModel = journeysModel.getSolutionModel();
                // Rows without a solution model are direct journeys priced from their tickets;
                // split rows take their total price in the else branch.
                if (solutionModel == null) {
                    List<TrainPalTicketsModel> tickets = journeysModel.getTickets();
                    // Tickets are split by fare class, case-insensitive, into new lists, so the
                    // sorting and removal below leave the journey's own ticket list untouched.
                    List<TrainPalTicketsModel> standardTickets = getInwardFareClassTickets(tickets, "STANDARD");
                    List<TrainPalTicketsModel> firstTickets = getInwardFareClassTickets(tickets, "FIRST");
                    // 100000 becomes the class price when the journey has no ticket of that class,
                    // so that class loses to any lower real price.
                    double defaultPrice = 100000;
                    double priceStandard;
                    if (standardTickets != null && standardTickets.size() > 0) {
                        // The class price is the first ticket after sorting with
                        // TrainTicketsPrice2Comparator, taken before tickets with fare source R
                        // are removed below.
                        Collections.sort(standardTickets, ticketsPrice2Comparator);
                        priceStandard = standardTickets.get(0).getPrice();
                    } else {
                        priceStandard = defaultPrice;
                    }

                    double priceFirst;
                    if (firstTickets != null && firstTickets.size() > 0) {
                        Collections.sort(firstTickets, ticketsPrice2Comparator);
                        priceFirst = firstTickets.get(0).getPrice();
                    } else {
                        priceFirst = defaultPrice;
                    }

                    TrainPalTicketsModel outTicketFirst = getOutwardMinPrice(outwardTicketsFull, "FIRST");
                    TrainPalTicketsModel outTicketStandard = getOutwardMinPrice(outwardTicketsFull, "STANDARD");

                    List<Double> standardPrices = new ArrayList<>();
                    List<Double> firstPrices = new ArrayList<>();
                    List<MyTicketInfoModel> myModelsStandardTmp = new ArrayList<>();
                    List<MyTicketInfoModel> myModelsFirstTmp = new ArrayList<>();

                    // standardTicketsRC keeps every standard ticket, while tickets with fare
                    // source R are removed from standardTickets itself.
                    List<TrainPalTicketsModel> standardTicketsRC = new ArrayList<>();
                    for (int j = 0; j < standardTickets.size(); j++) {
                        standardTicketsRC.add(standardTickets.get(j));
                    }
                    for (int j = 0; j < standardTicketsRC.size(); j++) {
                        if (standardTicketsRC.get(j).getFareSrc().equalsIgnoreCase("R")) {
                            standardTickets.remove(standardTicketsRC.get(j));
                        }
                    }

                    // For each R inward ticket, the first outward R ticket with the same ticket
                    // type and a price equal by PubFun.compareDouble is added to standardTickets.
                    // Example: an inward R ticket of type A at 50.0 adds an outward R ticket of
                    // type A at 50.0; with no such outward ticket nothing is added.
                    for (int j = 0; j < standardTicketsRC.size(); j++) {
                        for (int k = 0; k < outwardJourney.getTickets().size(); k++) {
                            if (outwardJourney.getTickets().get(k).getFareSrc().equalsIgnoreCase("R")) {
                                if (standardTicketsRC.get(j).getFareSrc().equalsIgnoreCase("R")) {
                                    if (outwardJourney.getTickets().get(k).getTicketType().equalsIgnoreCase(standardTicketsRC.get(j).getTicketType()) && PubFun.compareDouble(outwardJourney.getTickets().get(k).getPrice(), standardTicketsRC.get(j).getPrice())) {
                                        standardTickets.add(outwardJourney.getTickets().get(k));
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    for (int j = 0; j < standardTickets.size(); j++) {
                        TrainPalTicketsModel ticketsModel = standardTickets.get(j);
                        MyTicketInfoModel myModel = new MyTicketInfoModel();
                        double ticketPrice;
                        // R tickets keep their own price. Every other ticket gets priceStandard
                        // plus the chosen standard outward fare through PubFun.doubleWei, so all
                        // non-R standard tickets of a row share one price. Example: 12.40 plus
                        // 18.60 sums to 31.00; with no non-R standard outward ticket the outward
                        // fare is 100000, summing to 100012.40.
                        if ("R".equalsIgnoreCase(ticketsModel.getFareSrc())) {
                            ticketPrice = ticketsModel.getPrice();
                        } else {
                            ticketPrice = PubFun.doubleWei(priceStandard + outTicketStandard.getPrice());
                        }

                        standardPrices.add(ticketPrice);
                        // Each entry ties the outward journey and ticket to this row and ticket,
                        // which create-order and payment read later.
                        myModel.setName(ticketsModel.getTicketName());
                        myModel.setPrice(ticketPrice);
                        myModel.setTicketingOptionList(ticketsModel.getTicketingOptionList());
                        myModel.setOutward(outwardJourney);
                        myModel.setOutTicket(outTicketStandard);
                        myModel.setInward(journeysModel);
                        myModel.setInTicket(ticketsModel);
                        myModelsStandardTmp.add(myModel);
                    }

                    // First class repeats the standard steps: R tickets removed, matching outward
                    // R tickets added, then each ticket priced.
                    List<TrainPalTicketsModel> firstTicketsRC = new ArrayList<>();
                    for (int j = 0; j < firstTickets.size(); j++) {
                        firstTicketsRC.add(firstTickets.get(j));
                    }
                    for (int j = 0; j < firstTicketsRC.size(); j++) {
                        if (firstTicketsRC.get(j).getFareSrc().equalsIgnoreCase("R")) {
                            firstTickets.remove(firstTicketsRC.get(j));
                        }
                    }
                    for (int j = 0; j < firstTicketsRC.size(); j++) {
                        for (int k = 0; k < outwardJourney.getTickets().size(); k++) {
                            if (outwardJourney.getTickets().get(k).getFareSrc().equalsIgnoreCase("R")) {
                                if (firstTicketsRC.get(j).getFareSrc().equalsIgnoreCase("R")) {
                                    if (outwardJourney.getTickets().get(k).getTicketType().equalsIgnoreCase(firstTicketsRC.get(j).getTicketType()) && PubFun.compareDouble(outwardJourney.getTickets().get(k).getPrice(), firstTicketsRC.get(j).getPrice())) {
                                        firstTickets.add(outwardJourney.getTickets().get(k));
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    for (int j = 0; j < firstTickets.size(); j++) {
                        TrainPalTicketsModel ticketsModel = firstTickets.get(j);
                        MyTicketInfoModel myModel = new MyTicketInfoModel();
                        double ticketPrice;
                        if ("R".equalsIgnoreCase(ticketsModel.getFareSrc())) {
                            ticketPrice = ticketsModel.getPrice();
                        } else {
                            ticketPrice = PubFun.doubleWei(priceFirst + outTicketFirst.getPrice());
                        }

                        firstPrices.add(ticketPrice);
                        myModel.setName(ticketsModel.getTicketName());
                        myModel.setPrice(ticketPrice);
                        myModel.setTicketingOptionList(ticketsModel.getTicketingOptionList());
                        myModel.setOutward(outwardJourney);
                        myModel.setOutTicket(outTicketFirst);
                        myModel.setInward(journeysModel);
                        myModel.setInTicket(ticketsModel);
                        myModelsFirstTmp.add(myModel);
                    }

                    // Defaults of 100000 let a class with no entries lose to any cheaper class.
                    Double minStandard = 100000d;
                    Double minFirst = 100000d;
                    if (myModelsStandardTmp.size() > 0) {
                        // After sorting with TrainTicketsPriceComparator, the first entry gives
                        // each class's shown price and model.
                        Collections.sort(myModelsStandardTmp, ticketsPriceComparator);
                        minStandard = myModelsStandardTmp.get(0).getPrice();
                    }

                    if (myModelsFirstTmp.size() > 0) {
                        Collections.sort(myModelsFirstTmp, ticketsPriceComparator);
                        minFirst = myModelsFirstTmp.get(0).getPrice();
                    }

                    double price = 0;
                    // Ties go to standard. Example: with no ticket of either class both minimums
                    // are 100000, so standard wins and a ticket-less entry priced 100000 is added.
                    if (minStandard <= minFirst) {
                        price = minStandard;
                        if (myModelsStandardTmp.size() > 0) {
                            showingModels.add(myModelsStandardTmp.get(0));
                        } else {
                            MyTicketInfoModel emptyModel = new MyTicketInfoModel();
                            emptyModel.setPrice(price);
                            emptyModel.setTicketingOptionList(new ArrayList<String>());
                            emptyModel.setOutward(outwardJourney);
                            emptyModel.setOutTicket(outTicketStandard);
                            emptyModel.setInward(journeysModel);
                            emptyModel.setInTicket(new TrainPalTicketsModel());
                            showingModels.add(emptyModel);
                        }
                    } else {
                        // First class is chosen only when its minimum is lower; its first sorted
                        // entry is added when one exists.
                        price = minFirst;
                        if (myModelsFirstTmp.size() > 0) {
                            showingModels.add(myModelsFirstTmp.get(0));
                        }
                    }

                    // The price is added even when the winning class produced no model. In that
                    // case showingModels gets a ticket-less placeholder, so both stay in step.
                    inwardPrices.add(price);
                } else {
                    // Split rows get one entry named solutionName, priced from the row's total,
                    // with ticketing option TOD and no tickets; setOnItemClick never sends split
                    // rows to create-order, which reads those tickets.
                    MyTicketInfoModel myModel = new MyTicketInfoModel();
                    myModel.setName("solutionName");
                    myModel.setPrice(Double.parseDouble(journeysModel.getTotalPrice()));
                    List<String> ticketingOptionList = new ArrayList<>();
                    ticketingOptionList.add("TOD");
                    myModel.setTicketingOptionList(ticketingOptionList);
                    myModel.setOutward(outwardJourney);
                    myModel.setInward(journeysModel);
                    showingModels.add(myModel);
                    inwardPrices.add(Double.parseDouble(journeysModel.getTotalPrice()));
                }
            }
        }
        AppMethodBeat.o(78672);
        return inwardPrices;
    }

    private List<TrainPalTicketsModel> getInwardFareClassTickets(List<TrainPalTicketsModel> tickets, String fareClass) {
        AppMethodBeat.i(78674);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{tickets, fareClass}, this, changeQuickRedirect, false, 16991, new Class[]{List.class, String.class}, List.class);
        if (patchResult.isSupported) {
            List list = (List) patchResult.result;
            AppMethodBeat.o(78674);
            return list;
        }

        List<TrainPalTicketsModel> models = new ArrayList<>();
        // Null or empty tickets give an empty list; matching is case-insensitive and keeps input
        // order.
        if (tickets != null && tickets.size() > 0) {
            for (int i = 0; i < tickets.size(); i++) {
                TrainPalTicketsModel ticketsModel = tickets.get(i);
                String ticketFareClass = ticketsModel.getFareClass();
                if (fareClass.equalsIgnoreCase(ticketFareClass)) {
                    models.add(ticketsModel);
                }
            }
        }
        AppMethodBeat.o(78674);
        return models;
    }

    private TrainPalTicketsModel getOutwardMinPrice(List<TrainPalTicketsModel> tickets, String fareClass) {
        AppMethodBeat.i(78673);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{tickets, fareClass}, this, changeQuickRedirect, false, 16990, new Class[]{List.class, String.class}, TrainPalTicketsModel.class);
        if (patchResult.isSupported) {
            TrainPalTicketsModel ticketsModel = (TrainPalTicketsModel) patchResult.result;
            AppMethodBeat.o(78673);
            return ticketsModel;
        }
        List<TrainPalTicketsModel> models = new ArrayList<>();

        // Only tickets of the class whose fare source is not R count.
        for (int i = 0; i < tickets.size(); i++) {
            TrainPalTicketsModel model = tickets.get(i);
            double price = model.getPrice();
            if (fareClass.equalsIgnoreCase(model.getFareClass()) && !model.getFareSrc().equalsIgnoreCase("R")) {
                models.add(model);
            }
        }
        // With none, a new ticket priced 100000 is returned, so callers always get a non-null
        // ticket; otherwise the first after sorting with TrainTicketsPrice2Comparator.
        double defaultPrice = 100000;
        TrainPalTicketsModel defaultTicketModel = new TrainPalTicketsModel();
        defaultTicketModel.setPrice(defaultPrice);

        if (models.size() > 0) {
            Collections.sort(models, new TrainTicketsPrice2Comparator());
            defaultTicketModel = models.get(0);
        }
        AppMethodBeat.o(78673);
        return defaultTicketModel;
    }

    private long getShortestDuration() {
        AppMethodBeat.i(78657);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16974, new Class[0], Long.TYPE);
        if (patchResult.isSupported) {
            long shortestDuration = ((Long) patchResult.result).longValue();
            AppMethodBeat.o(78657);
            return shortestDuration;
        }
        long shortestDuration = 0;
        List<Long> durations = new ArrayList<>();

        // Durations come from each row's departure and arrival through DateUtil.getMillDuration,
        // over mTrainList rather than allTrainList.
        if (mTrainList != null && mTrainList.size() > 0) {
            for (int i = 0; i < mTrainList.size(); i++) {
                long duration = DateUtil.getMillDuration(mTrainList.get(i).getDepartureDate(), mTrainList.get(i).getArrivalDate());
                durations.add(duration);
            }
        }
        // Example: 90, 75 and 120 minutes give 75 minutes in milliseconds; equal durations, or no
        // rows, give 0.
        if (durations.size() > 0) {
            long min = Collections.min(durations);
            long max = Collections.max(durations);
            shortestDuration = min == max ? 0 : min;
        }
        AppMethodBeat.o(78657);
        return shortestDuration;
    }

    private List<String> getSolutionIDList() {
        AppMethodBeat.i(78631);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16948, new Class[0], List.class);
        if (patchResult.isSupported) {
            List list = (List) patchResult.result;
            AppMethodBeat.o(78631);
            return list;
        }
        // Only split rows carry a solution model with an ID, so direct rows add nothing; IDs
        // follow allTrainList order.
        List<String> solutionIDList = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(allTrainList)) {
            for (int i = 0; i < allTrainList.size(); i++) {
                final TrainSplitSolutionModel solutionModel = allTrainList.get(i).getSolutionModel();
                if (solutionModel != null && !CommonUtils.isEmptyOrNull(solutionModel.getSolutionID())) {
                    solutionIDList.add(solutionModel.getSolutionID());
                }
            }
        }
        AppMethodBeat.o(78631);
        return solutionIDList;
    }

    private void setListData() {
        AppMethodBeat.i(78637);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16954, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78637);
            return;
        }
        // An empty list shows the no-result empty page instead of the list.
        if (mTrainList != null && mTrainList.size() > 0) {
            // Grouping gives mTrainList a new list, which the adapter created below is bound to.
            mTrainList = getNewTrainList(mTrainList);
            // The countdown reads the first row of the grouped list.
            checkSearchIsExpire();
            setTop();
            // The header and the garvoria tip must be set before the next call, which reads their
            // visibility to place the progress bar.
            setValidRailcards(mTrainList);
            setReminderView();
            mTrainRecyclerView.setVisibility(View.VISIBLE);
            // true makes the bar's top margin follow the visible top rows set just above.
            setProgressBarLayoutInPage(true);
            setRecyclerView();
        } else {
            onPageLoadEmpty(TPI18nUtil.getString(R.string.train_common_no_result, new Object[0]));
        }
        AppMethodBeat.o(78637);
    }

    private void showLoading() {
        AppMethodBeat.i(78684);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17001, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78684);
            return;
        }
        // Top rows are hidden, so the bar is placed with the fixed 35 dp margin while the page
        // loads.
        hideTop();
        startProgressProcess(false);
        setProgressBarLayoutInPage(false);
        AppMethodBeat.o(78684);
    }

    private void startProgressProcess(boolean isFinishProcess) {
        AppMethodBeat.i(78675);
        if (PatchProxy.proxy(new Object[]{new Byte(isFinishProcess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16992, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(78675);
            return;
        }
        // The animation always restarts from 1, and the bar is made visible before the first step.
        progress = 1;
        progressBar.setProgress(progress);
        showProgressBar();

        setProgress(isFinishProcess);
        AppMethodBeat.o(78675);
    }

    private void setProgress(boolean isFinishProcess) {
        AppMethodBeat.i(78676);
        if (PatchProxy.proxy(new Object[]{new Byte(isFinishProcess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16993, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(78676);
            return;
        }

        // The flag is stored for the runnable, which passes it back on the next tick.
        isCompleted = isFinishProcess;
        if (!isFinishProcess) {
            // Steps slow as the bar fills: +30 every 20 ms below 6000, +10 every 18 ms below 8500,
            // +5 every 10 ms below 9500, then a clamp to 9500 and a stop. Starting at 1 that is
            // 200, 250 and 200 ticks, about 4 s, 4.5 s and 2 s of delays.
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
            // true ends at once: the bar shows 9500 and queued ticks are removed.
            stopProgress();
        }
        AppMethodBeat.o(78676);
    }

    private void stopProgress() {
        AppMethodBeat.i(78677);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16994, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78677);
            return;
        }
        // The bar is set to 9500 whatever progress was, and removing the queued runnable ends the
        // loop, because only ticks and startProgressProcess schedule it.
        if (progressBar != null) {
            progressBar.setProgress(9500);
        }
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        AppMethodBeat.o(78677);
    }

    @Override
    public void onPageLoading(String msg) {
        AppMethodBeat.i(78678);
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 16995, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(78678);
            return;
        }

        // No view changes while the activity is finishing; the same guard opens each page-state
        // method below.
        if (isFinishing()) {
            AppMethodBeat.o(78678);
            return;
        }

        // Breath loading covers the content, and showLoading hides the top rows and restarts the
        // progress bar.
        MultipleStatusViewUtils.showBreathLoading(mMultipleStatusView, R.layout.layout_loading);
        showLoading();
        AppMethodBeat.o(78678);
    }

    @Override
    public void onPageLoadSuccess() {
        AppMethodBeat.i(78679);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16996, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78679);
            return;
        }

        if (isFinishing()) {
            AppMethodBeat.o(78679);
            return;
        }

        MultipleStatusViewUtils.showContent(mMultipleStatusView);
        AppMethodBeat.o(78679);
    }

    @Override
    public void onPageLoadEmpty(String msg) {
        AppMethodBeat.i(78680);
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 16997, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(78680);
            return;
        }
        if (isFinishing()) {
            AppMethodBeat.o(78680);
            return;
        }

        // Empty and error pages use the same view from createEmptyView; only the
        // MultipleStatusView state differs.
        mMultipleStatusView.showEmpty(createEmptyView(msg), MultipleStatusViewUtils.getLayoutParams());
        AppMethodBeat.o(78680);
    }

    @Override
    public void onPageLoadError(String msg) {
        AppMethodBeat.i(78681);
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 16998, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(78681);
            return;
        }
        if (isFinishing()) {
            AppMethodBeat.o(78681);
            return;
        }

        mMultipleStatusView.showError(createEmptyView(msg), MultipleStatusViewUtils.getLayoutParams());
        AppMethodBeat.o(78681);
    }

    private View createEmptyView(String msg) {
        AppMethodBeat.i(78682);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 16999, new Class[]{String.class}, View.class);
        if (patchResult.isSupported) {
            View view = (View) patchResult.result;
            AppMethodBeat.o(78682);
            return view;
        }
        // A new view is inflated on every call, with msg as its text and two action buttons.
        View view = View.inflate(mContext, R.layout.layout_change_no_data, null);
        ImageView imageView = view.findViewById(R.id.iv_tips);
        TextView textView = view.findViewById(R.id.tv_tips);
        Button btn_option= view.findViewById(R.id.btn_option);
        Button btn_contact_us= view.findViewById(R.id.btn_contact_us);
        imageView.setImageResource(R.drawable.img_error_change);
        textView.setText(msg);
        btn_option.setText(TPI18nUtil.getString(R.string.key_changeselecttime, new Object[0]));
        btn_contact_us.setText(TPI18nUtil.getString(R.string.key_hurtcontactus_xfq, new Object[0]));

        btn_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(78600);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17038, new Class[]{View.class}, Void.TYPE).isSupported) {
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(78600);
                    return;
                }
                // Change-time traces the click with PageID and opens TPChangeSelectTimeActivity.
                UKTraceHelper.sendExchangeListClickChangeDateTrace(PageID);
                openActivity(TPChangeSelectTimeActivity.class);
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(78600);
            }
        });

        btn_contact_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(78601);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17039, new Class[]{View.class}, Void.TYPE).isSupported) {
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(78601);
                    return;
                }
                // Contact-us traces the click with PageID and passes the change data of the order
                // being changed.
                UKTraceHelper.sendExchangeListClickContactUsTrace(PageID);
                ActivityPalHelper.showChangeTicketJsCommonActivity(mContext, localInboundModel.getChangeDataModel());
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(78601);
            }
        });
        AppMethodBeat.o(78682);
        return view;
    }

    @Override
    public void onShowAdapterErrorInfo() {
    }

    @Override
    public void onClick(View v) {
    }

    private void setTop() {
        AppMethodBeat.i(78620);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16937, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78620);
            return;
        }
        // The outbound summary joins the outbound label, the outward journey's date, and the
        // departure and arrival times from the intent.
        mLlTopOutBound.setVisibility(View.VISIBLE);
        String str = TPI18nUtil.getString(R.string.key_mytravel_dashboard_outbound_075, new Object[0]) + " " + DateUtil.getUKDataFormatBy_YMDStr(outwardJourney.getDepartureDate()) + " " + departureTime + " - " + arrivalTime;
        mTvTopOutBound.setText(str);
        mLlTopDateLayout.setVisibility(View.VISIBLE);
        // The date row starts at the first row's day; scrolling updates it later.
        String date = DateUtil.getUKDataFormatBy_YMDStr(mTrainList.get(0).getDepartureDate());
        mTvTopDate.setText(date);
        // single_or_return 1 selects the today banner text; any other value the from text.
        if (single_or_return == 1) {
            mTvTopFromText.setText(TPI18nUtil.getString(R.string.key_banneroftoday, new Object[0]));
        } else {
            mTvTopFromText.setText(TPI18nUtil.getString(R.string.key_shareexchangeticket_from_mapmessage, new Object[0]));
        }
        AppMethodBeat.o(78620);
    }

    private void hideTop() {
        AppMethodBeat.i(78683);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17000, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78683);
            return;
        }
        // The garvoria tip is hidden here too, so setValidRailcards decides it again when the list
        // loads.
        mLlTopOutBound.setVisibility(View.GONE);
        layout_cardTip.setVisibility(View.GONE);
        mLlTopDateLayout.setVisibility(View.GONE);
        AppMethodBeat.o(78683);
    }

    private void showProgressBar() {
        AppMethodBeat.i(78687);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17004, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78687);
            return;
        }
        // Null checks let these methods run before initView has found the bar.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(78687);
    }

    private void hideProgressBar() {
        AppMethodBeat.i(78686);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17003, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78686);
            return;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        AppMethodBeat.o(78686);
    }

    private void hideLoading() {
        AppMethodBeat.i(78685);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17002, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78685);
            return;
        }
        // Stopping first removes queued ticks before the bar is hidden.
        stopProgress();
        hideProgressBar();
        AppMethodBeat.o(78685);
    }

    private void setProgressBarLayoutInPage(boolean showTip) {
        AppMethodBeat.i(78688);
        if (PatchProxy.proxy(new Object[]{new Byte(showTip ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17005, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(78688);
            return;
        }
        // The cast needs the progress bar's parent to be a RelativeLayout; another parent type
        // throws ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
        // The left margin takes the bar's current left edge, which is 0 before the first layout
        // pass.
        lp.leftMargin = progressBar.getLeft();
        lp.topMargin = mTrainRecyclerView.getTop();
        int top = DisplayUtils.dp2px(mContext, 35);

        // With showTip, the margin adds 45 dp for the outbound row, 40 dp for the garvoria tip and
        // 35 dp for the date row, counting only visible ones. All three give 120 dp, outbound and
        // date only give 80 dp, and without showTip the margin is a fixed 35 dp.
        top = showTip ? (mLlTopOutBound.getVisibility() == View.VISIBLE ? DisplayUtils.dp2px(mContext, 45) : 0) +
                (layout_cardTip.getVisibility() == View.VISIBLE ? DisplayUtils.dp2px(mContext, 40) : 0) +
                (mLlTopDateLayout.getVisibility() == View.VISIBLE ? DisplayUtils.dp2px(mContext, 35) : 0) : DisplayUtils.dp2px(mContext, 35);

        lp.topMargin = top;
        // Setting the layout params again applies the new top margin on the next layout.
        progressBar.setLayoutParams(lp);
        AppMethodBeat.o(78688);
    }

    @Override
    public void onBackPressed() {
        AppMethodBeat.i(78689);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17006, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78689);
            return;
        }
        // The back action is logged after super.onBackPressed has run.
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TPChangeInboundActivity", "back_press");
        AppMethodBeat.o(78689);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // AppMethodBeat.at reports each focus change together with this activity.
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
