package com.eltatro.train.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.model.business.TPPaymentExchangeModel;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.adapter.TPHighChangeListAdapter;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.ListErrorInfoListener;
import com.eltatro.train.callback.OnHeaderAndFooterClickListener;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.comparator.TrainSplitListJourneyComparator;
import com.eltatro.train.comparator.TrainTicketsPrice2Comparator;
import com.eltatro.train.comparator.TrainTicketsPriceComparator;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.help.TicketHelper;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.train.model.business.TrainPalSearchDetailRequestDataModel;
import com.eltatro.train.model.business.TrainPalSearchDetailRequestModel;
import com.eltatro.train.model.business.TrainPalSearchListDataModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestModel;
import com.eltatro.train.model.business.TrainPalSearchListResponseModel;
import com.eltatro.train.model.business.split.TPListSplitDetailsRequestDataModel;
import com.eltatro.train.model.business.split.TPListSplitDetailsRequestModel;
import com.eltatro.train.model.business.split.TPListSplitModel;
import com.eltatro.train.model.business.split.TPListSplitRequestDataModel;
import com.eltatro.train.model.business.split.TPListSplitRequestModel;
import com.eltatro.train.model.business.split.TPListSplitResponseModel;
import com.eltatro.train.model.business.split.TrainSplitResponseModel;
import com.eltatro.train.model.business.split.TrainSplitSolutionModel;
import com.eltatro.train.model.local.TPListDataModel;
import com.eltatro.train.model.local.TPLocalHighChangeInboundModel;
import com.eltatro.train.model.local.TPLocalLiveTrackerParamModel;
import com.eltatro.train.model.others.MyTicketInfoModel;
import com.eltatro.train.model.others.TrainBookPriceModel;
import com.eltatro.train.model.others.TrainPageRoundModel;
import com.eltatro.train.model.others.TrainUkLocalBookModel;
import com.eltatro.train.utils.ApplicationValue;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.DisplayUtils;
import com.eltatro.train.utils.ListSortUtil;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.PreferencesUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.utils.ViewAnimationUtils;
import com.eltatro.train.utils.ViewUtils;
import com.eltatro.train.view.CountDownSchedule;
import com.eltatro.train.view.uiview.TPReminderView;
import com.eltatro.train_v2.router.RouterHelper;
import com.eltatro.ubt.PageInfo;

import ctrip.android.reactnative.CRNBaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Return journey list page of the ticket change flow
 */
@Route(path = "/app/TPHighChangeInboundActivity")
public class TPHighChangeInboundActivity extends BaseActivity
        implements ListErrorInfoListener, PageStatusListener {


    /**
     * Values of search_type: SEARCH_INIT for the response handed over by the previous page,
     * SEARCH_HEAD when onPrevious asks for earlier trains, and SEARCH_FOOT when onNext asks for
     * later ones.
     */
    public static final int SEARCH_HEAD = 1;
    public static final int SEARCH_INIT = 0;
    public static final int SEARCH_FOOT = 2;
    /**
     * ID of the list now shown, set from each response in setData. A split poll scheduled by
     * onListSplit compares its own copy against this field and is dropped if a newer list has
     * arrived in the meantime.
     */
    public String listID;
    /**
     * Railcard hint banner. setValidRailcards expands it to 40dp or hides it, and
     * setProgressBarLayoutInPage adds 40dp to the progress bar offset while it is visible.
     */
    @BindView(R.id.layout_cardTip)
    RelativeLayout layout_cardTip;
    @BindView(R.id.layout_reminder_view)
    RelativeLayout layout_reminder_view;
    /**
     * Progress bar for split-ticket loading. progressTicker and setProgress step its value from 1
     * up to 9500, and stopProgress pins it at 9500.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Switches between loading, content, empty and error states through the PageStatusListener
     * methods below.
     */
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.trainListLv)
    RecyclerView mTrainRecyclerView;
    @BindView(R.id.reminder_view)
    TPReminderView reminder_view;
    /**
     * Date strip above the list. setTop fills it from the first row, and setScrolledTop updates it
     * from the first visible row after a scroll.
     */
    @BindView(R.id.layout_date)
    LinearLayout mLlTopDateLayout;
    @BindView(R.id.tv_topfromtext)
    TextView mTvTopFromText;
    @BindView(R.id.tv_date)
    TextView mTvTopDate;
    /**
     * Summary of the chosen outward journey. setTop fills it from outwardJourney and the departure
     * and arrival times that came with the intent.
     */
    @BindView(R.id.ll_top_outbound)
    LinearLayout mLlTopOutBound;
    @BindView(R.id.tv_top_outbound)
    TextView mTvTopOutBound;
    @BindView(R.id.tv_cardTip)
    TextView tv_cardTip;
    /**
     * Built again on every setRecyclerView call, so each rendered response replaces the adapter
     * and every listener attached to it.
     */
    private TPHighChangeListAdapter mTrainListAdapter;
    /**
     * Rows the adapter shows; item clicks and the scroll date read it by position. setData briefly
     * points it at sourceTrainList, setListData replaces it with a day-grouped copy, and
     * updateChangeData replaces it with a copy of allTrainList.
     */
    private List<TrainPalJourneysModel> mTrainList = new ArrayList<>();
    /**
     * Outward departure and arrival times from the previous page, used only as text in the outward
     * summary.
     */
    private String departureTime;
    private String arrivalTime;
    /**
     * True until the first split reply arrives. It tells onListSplit to start the progress
     * animation and to send the request with no delay instead of after 2000 ms.
     */
    private boolean isFirstSplit = true;
    /**
     * Search type from the previous page. The value 1 selects the "total from" label in setTop,
     * and setReturnIn hands it to the adapter.
     */
    private int single_or_return;
    /**
     * Inward journeys of the latest search response in server order. Paging reads its first and
     * last rows, and the split request reads its first and last departure times and its cheapest
     * price.
     */
    private List<TrainPalJourneysModel> sourceTrainList = new ArrayList<>();
    /**
     * Direct journeys plus any split-ticket journeys merged in. getInwardPrices prices these rows,
     * getSolutionIDList reports their split IDs, and updateChangeData copies them into mTrainList.
     */
    private List<TrainPalJourneysModel> allTrainList = new ArrayList<>();
    private int search_type = SEARCH_INIT;
    private TrainPalSearchListResponseModel trainUkResponseModel_init;
    /**
     * Index into each response's outward journeys that picks the journey the user chose;
     * getOutwardJourney applies it again to every response, including paged ones.
     */
    private int mPosition;
    private TrainPalStationModel stationModel_from;
    private TrainPalStationModel stationModel_to;
    private String outBoundDate;
    private String returningDate;
    private Calendar selectDateCal;
    /**
     * Latest search response. Its list ID goes into split and booking requests, and the timestamp
     * in its response status drives the expiry countdown.
     */
    private TrainPalSearchListResponseModel trainPalSearchResponseModel;
    /**
     * The chosen outward journey, re-read from every response. Its tickets are paired with inward
     * tickets when prices are built, and its ID goes into booking and live-tracker requests.
     */
    private TrainPalJourneysModel outwardJourney;
    /**
     * Rebuilt by each getInwardPrices call with at most one cheapest-ticket entry per row of
     * allTrainList, in row order, and handed to the adapter by setReturnIn.
     */
    private List<MyTicketInfoModel> showingModels;
    /**
     * Current progress bar value. setProgress raises it in steps toward 9500, and
     * startProgressProcess resets it to 1.
     */
    private int progress = 1;
    /**
     * Date parts of the outbound and returning dates, derived once by DateUtil.cut_YMD_fromTimeStr
     * and written unchanged into every paging request.
     */
    private String generalDate;
    private String generalDate_return;

    /**
     * Request reused for every search on this page. onPrevious and onNext change its data object,
     * which is the same object as searchListRequestDataModel, and then send the request again.
     */
    private TrainPalSearchListRequestModel searchListResquestModel;
    private TrainPalSearchListRequestDataModel searchListRequestDataModel;
    /**
     * Split search ID from the intent. When it is null or empty, requestListSplit sends nothing
     * and only ends the loading state.
     */
    private String SplitSearchID;
    /**
     * Last split reply accepted for the current list. Its continue flag decides whether
     * onListSplit polls again, and its list and split search IDs fill detail requests.
     */
    private TPListSplitResponseModel listSplitResponseModel;
    private TrainSplitResponseModel listSplitDetailsResponseModel;
    /**
     * Intent payload, kept for the change type, the original order details and the outward paging
     * values. Many methods dereference it without a check, so the page needs it to be present.
     */
    private TPLocalHighChangeInboundModel localInboundModel;
    /**
     * The countdown of the list now shown. setCountDown and onDestroy stop it.
     */
    private CountDownSchedule countDownSchedule;

    /**
     * Last flag passed to setProgress. progressTicker passes it back on every tick, so once true
     * is stored the tick chain ends.
     */
    boolean stopRequested = false;
    /**
     * Created with the activity's fields, so its posts run on the thread that constructed the
     * activity.
     */
    private Handler handler = new Handler();
    /**
     * One progress tick: it writes the current value to the bar, then calls setProgress, which
     * increments the value and posts the next tick or stops. Any exception thrown during a tick is
     * caught and dropped.
     */
    Runnable progressTicker = new Runnable() {
        public void run() {
            if (ASMUtils.getInterface("cd01bea65e6a75a211ccd9a0da3af700", 1) != null) {
                ASMUtils.getInterface("cd01bea65e6a75a211ccd9a0da3af700", 1)
                        .accessFunc(1, new Object[0], this);
                return;
            }
            try {
                progressBar.setProgress(progress);
                setProgress(stopRequested);
            } catch (Exception ex) {
            }
        }
    };

    @Override
    protected void initViews() {
        // The ASMUtils guard works the same way in every method here: with an interface present,
        // the arguments go to accessFunc and the body below does not run.
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 1) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 1)
                    .accessFunc(1, new Object[0], this);
            return;
        }
        // Inflates the page and registers it under its page ID and service name. It then calls
        // getIntentData, which fills the fields that setData and the rest of the page read later.
        setContentView(R.layout.activity_high_change_list);
        PageID = PageInfo.TP_UK_HIGH_CHANGE_INBOUND;
        setTitle(TPI18nUtil.getString(R.string.key_train_list_return_activity_title));
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        ServiceInfoUtil.pushPageInfo("TPHighChangeInboundActivity");
        getIntentData();
    }

    /**
     * Get data from last page
     */
    private void getIntentData() {
        // The lines after the if block use localInboundModel and searchListResquestModel without a
        // check, so the intent extras must carry a TPLocalHighChangeInboundModel with a request
        // model.
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 2) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 2)
                    .accessFunc(2, new Object[0], this);
            return;
        }
        Bundle data = getIntent().getExtras();
        if (data != null) {
            localInboundModel = (TPLocalHighChangeInboundModel) data.getSerializable("localHighChangeInboundModel");
            single_or_return = localInboundModel.getSearchType();
            stationModel_from = localInboundModel.getStationModel_from();
            stationModel_to = localInboundModel.getStationModel_to();
            outBoundDate = localInboundModel.getOutBoundDate();
            returningDate = localInboundModel.getReturningDate();
            mPosition = localInboundModel.getPosition();
            searchListResquestModel = localInboundModel.getRequestModel();
            trainPalSearchResponseModel = localInboundModel.getResponseModel();
            departureTime = localInboundModel.getDepartureTime();
            arrivalTime = localInboundModel.getArrivalTime();
        }
        // Both dates are shortened once here. onPrevious and onNext send them again unchanged with
        // every paging request.
        generalDate = DateUtil.cut_YMD_fromTimeStr(outBoundDate);
        generalDate_return = DateUtil.cut_YMD_fromTimeStr(returningDate);
        searchListRequestDataModel = searchListResquestModel.getData();
        SplitSearchID = localInboundModel.getSplitSearchID();
    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 7) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 7)
                    .accessFunc(7, new Object[0], this);
            return;
        }
    }

    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 3) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 3)
                    .accessFunc(3, new Object[0], this);
            return;
        }
        // View.setElevation is only available from API 21, so the call is limited to those
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getToolbar().setElevation(0);
        }
        // The toolbar back arrow records the click and finishes the page.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("6dfa2703677fc3493c7c94c9719f5020", 1) != null) {
                    ASMUtils.getInterface("6dfa2703677fc3493c7c94c9719f5020", 1)
                            .accessFunc(1, new Object[]{v}, this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TPHighChangeInboundActivity", "click navigation");
                finish();
            }
        });
        // Renders the response handed over by the previous page as the initial list, without a new
        // search.
        search_type = SEARCH_INIT;
        setData(trainPalSearchResponseModel);
    }

    /**
     * Fills the outward summary and the date strip. It needs outwardJourney and a non-empty
     * mTrainList, which setListData guarantees by calling it only after its empty check and after
     * setData has set outwardJourney.
     */
    private void setTop() {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 4) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 4)
                    .accessFunc(4, new Object[0], this);
            return;
        }
        mLlTopOutBound.setVisibility(View.VISIBLE);
        String topHint = TPI18nUtil.getString(R.string.key_train_space_outbound_hint) + " " + DateUtil
                .getUKDataFormatBy_YMDStr(outwardJourney.getDepartureDate()) + " "
                + departureTime + " - " + arrivalTime;

        mTvTopOutBound.setText(topHint);

        mLlTopDateLayout.setVisibility(View.VISIBLE);
        // Shows the departure date of the first row, which after day grouping is the first date
        // group.
        mTvTopDate.setText(DateUtil.getUKDataFormatBy_YMDStr(mTrainList.get(0).getDepartureDate()));
        // single_or_return 1 selects the "total from" label; any other value selects the plain
        // "from" label.
        if (single_or_return == 1) {
            mTvTopFromText
                    .setText(TPI18nUtil.getString(R.string.key_train_total_from_hint));

        } else {
            mTvTopFromText
                    .setText(TPI18nUtil.getString(R.string.key_train_from_hint));
        }
        if (searchListResquestModel == null) {
            return;

        }
    }

    /**
     * Adds the scroll listener that keeps the top date in sync with the list
     */
    @Override
    protected void initData() {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 5) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 5)
                    .accessFunc(5, new Object[0], this);
            return;
        }
        // The scroll listener re-reads mTrainList on every callback, so it follows whichever list
        // updateChangeData or setListData assigned last.
        mTrainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (ASMUtils.getInterface("9b58fb143ac3ce38d9bebb04a3d6b8a1", 1) != null) {
                    ASMUtils.getInterface("9b58fb143ac3ce38d9bebb04a3d6b8a1", 1)
                            .accessFunc(1, new Object[]{recyclerView, newState}, this);
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                if (isFinishing()) {
                    return;
                }
                // When the scroll state changes, the date strip moves to the date of the first
                // visible row.
                setScrolledTop(recyclerView);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (ASMUtils.getInterface("9b58fb143ac3ce38d9bebb04a3d6b8a1", 2) != null) {
                    ASMUtils.getInterface("9b58fb143ac3ce38d9bebb04a3d6b8a1", 2)
                            .accessFunc(2, new Object[]{recyclerView, dx, dy}, this);
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                if (isFinishing()) {
                    return;
                }
                // Scans every row on each scroll callback. One row with a non-empty garvoria list
                // is enough to set the discount tag.
                boolean hasGarvoRia = false;
                for (int i = 0; i < mTrainList.size(); i++) {
                    List<String> leftValidCardList = mTrainList.get(i).getGarvoRiaList();
                    if (leftValidCardList != null && leftValidCardList.size() > 0) {
                        hasGarvoRia = true;
                    }
                }
                // The discount tag is set once, when any journey has a garvoria, and the list is
                // redrawn.
                if (!LocalStoreUtils.getDiscountTag() && hasGarvoRia) {
                    LocalStoreUtils.setDiscountTag();
                    mTrainListAdapter.notifyDataSetChanged();
                }
            }
        });

    }


    /**
     * @param rv
     */
    private void setScrolledTop(RecyclerView rv) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 6) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 6)
                    .accessFunc(6, new Object[]{rv}, this);
            return;
        }
        if (isFinishing()) {
            return;
        }
        // Takes the departure date of the first visible row. When nothing is visible,
        // findFirstVisibleItemPosition returns -1 and get(-1) throws; that exception, like a
        // missing or non-linear layout manager, sends control to the catch, which uses row 0
        // instead.
        String date;
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
            int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
            TrainPalJourneysModel entity = mTrainList.get(firstItemPosition);
            date = DateUtil.getUKDataFormatBy_YMDStr(entity.getDepartureDate());
        } catch (Exception e) {
            TrainPalJourneysModel entity2 = mTrainList.get(0);
            date = DateUtil.getUKDataFormatBy_YMDStr(entity2.getDepartureDate());
        }
        mTvTopDate.setText(date);
    }


    /**
     * Sends searchListResquestModel as it now stands, usually just rewritten by onPrevious or
     * onNext. A success stores the response and renders it through setData; a failure shows the
     * error text in the status view.
     */
    private void requestTrainList() {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 8) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 8)
                    .accessFunc(8, new Object[0], this);
            return;
        }
        // A new search invalidates any split polling in progress, so the next onListSplit call
        // counts as a first round again.
        isFirstSplit = true;
        onPageLoading("");
        TrainService.getInstance().requestHighChangeSearch(this, searchListResquestModel, new PalCallBack<TrainPalSearchListResponseModel>() {
            @Override
            public void onSuccess(String traceID, TrainPalSearchListResponseModel data) {
                if (ASMUtils.getInterface("91495ceb97e7cca5c35233fe565e4f0e", 1) != null) {
                    ASMUtils.getInterface("91495ceb97e7cca5c35233fe565e4f0e", 1)
                            .accessFunc(1, new Object[]{traceID, data}, this);
                    return;
                }
                // The outward summary is shown before onPageLoadSuccess because showLoading hid it
                // while the search was running.
                mLlTopOutBound.setVisibility(View.VISIBLE);
                onPageLoadSuccess();
                StopLoading();
                trainPalSearchResponseModel = data;
                setData(trainPalSearchResponseModel);
            }

            @Override
            public void onFail(int errCode, String errMSg) {
                if (ASMUtils.getInterface("91495ceb97e7cca5c35233fe565e4f0e", 2) != null) {
                    ASMUtils.getInterface("91495ceb97e7cca5c35233fe565e4f0e", 2)
                            .accessFunc(2, new Object[]{errCode, errMSg}, this);
                    return;
                }
                onPageLoadError(errMSg);
                StopLoading();
            }
        });
    }


    /**
     * Come back to search, set the return back to data
     *
     * @param responseModel data model return to api
     */
    private void setData(TrainPalSearchListResponseModel responseModel) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 10) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 10)
                    .accessFunc(10, new Object[]{responseModel}, this);
            return;
        }
        // A null response or null data shows the common error and returns before any field
        // changes.
        if (responseModel == null || responseModel.getData()==null) {
            onPageLoadError(TPI18nUtil.getString(R.string.key_train_error_common));
            return;
        }
        // Stores the transaction ID first, so that the next paging request sends the ID from this
        // response.
        refreshTransactionId(responseModel);
        TrainPalSearchListDataModel dataModel = responseModel.getData();
        // The chosen outward journey is read again from each response at index mPosition, so that
        // index has to stay valid in paged responses too.
        outwardJourney = getOutwardJourney(dataModel);
        listID = dataModel.getListID();
        // sourceTrainList becomes the response's own list, or a new empty list. allTrainList
        // receives a copy of its rows, and mTrainList is pointed at the same object as
        // sourceTrainList, so setListData starts from the response rows.
        mTrainList.clear();
        sourceTrainList.clear();
        allTrainList.clear();
        sourceTrainList = dataModel.getInwardJourneys() != null ? dataModel.getInwardJourneys() : new ArrayList<TrainPalJourneysModel>();
        // A new list starts split polling over as a first round.
        isFirstSplit = true;
        mTrainList.addAll(sourceTrainList);
        allTrainList.addAll(sourceTrainList);
        mTrainList = sourceTrainList;
        setListData();

    }

    /**
     * Out of the multiple selected, take the selected one
     *
     * @param dataModel
     * @return
     */
    private TrainPalJourneysModel getOutwardJourney(TrainPalSearchListDataModel dataModel) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 11) != null) {
            return (TrainPalJourneysModel) ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 11)
                    .accessFunc(11, new Object[]{dataModel}, this);
        }

        // mPosition must be a valid index into this response's outward journeys; otherwise get
        // throws.
        return dataModel.getOutwardJourneys().get(mPosition);
    }


    /**
     * Judgment split
     */
    private void onListSplit() {

        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 12) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 12)
                    .accessFunc(12, new Object[0], this);
            return;
        }
        // Polling continues only when the last accepted split reply exists and its data says
        // continue is true.
        boolean isContinue = listSplitResponseModel != null && listSplitResponseModel.getData() != null && listSplitResponseModel.getData().isContinue() == true;
        // Worked flow: in the first round, the bar starts and a request is posted with delay 0.
        // After each reply, isFirstSplit is false, so while the server says continue the next
        // request goes out after 2000 ms. Once continue is false, the else branch ends the
        // progress and hides the bar.
        if (isFirstSplit || isContinue) {
            showProgressBar();
            if (isFirstSplit) {
                startProgressProcess(false);

            }
            Handler handler1 = new Handler();
            handler1.postDelayed(new Runnable() {
                // Captures listID when the request is scheduled, so that a request for an older
                // list can be told apart when it runs.
                String requestListId = listID;

                @Override
                public void run() {
                    if (ASMUtils.getInterface("3ff09e6224947c4037ae390cdf4a20eb", 1) != null) {
                        ASMUtils.getInterface("3ff09e6224947c4037ae390cdf4a20eb", 1)
                                .accessFunc(1, new Object[0], this);
                        return;
                    }
                    // If setData loaded another list during the delay, this request is skipped and
                    // polling for the old list stops.
                    if (requestListId.equalsIgnoreCase(listID)) {
                        requestListSplit();
                    }
                }
            }, isFirstSplit ? 0 : 2000);

        } else {
            // startProgressProcess(true) resets progress to 1 and then calls setProgress(true),
            // which goes straight to stopProgress: the bar is pinned at 9500 and pending ticks are
            // removed before the bar is hidden.
            startProgressProcess(true);
            hideProgressBar();
        }
    }

    /**
     * send split request
     */
    private void requestListSplit() {

        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 13) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 13)
                    .accessFunc(13, new Object[0], this);
            return;
        }
        // Without a split search ID there is nothing to poll, so the page only leaves the loading
        // state.
        if (CommonUtils.isEmptyOrNull(SplitSearchID)) {
            notifyCheapest();
            hideLoading();
            return;
        }
        TPListSplitRequestDataModel data = new TPListSplitRequestDataModel();
        // The request carries the current list ID, the IDs of split solutions already merged into
        // allTrainList, the first and last departure times of the direct rows and the cheapest
        // enabled direct price, so the server can report what is new.
        data.setListID(trainPalSearchResponseModel.getData().getListID());
        data.setSplitSearchID(SplitSearchID);
        data.setSolutionIDList(getSolutionIDList());
        data.setFirstDirectDepartureTime(getFirstItemDepartureTime());
        data.setLastDirectDepartureTime(getLastItemDepartureTime());
        data.setCheapestTotalPrice(getCheapestPrice(sourceTrainList));

        TPListSplitRequestModel request = new TPListSplitRequestModel();
        request.setData(data);
        TrainService.getInstance().requestListSplit(mContext, "uk/api/v1/splitTicket/progressiveGetResult", request, new PalCallBack<TPListSplitResponseModel>() {
            @Override
            public void onSuccess(String traceID, TPListSplitResponseModel data) {
                if (ASMUtils.getInterface("0d536ca3bf19817bdf044e7008436113", 1) != null) {
                    ASMUtils.getInterface("0d536ca3bf19817bdf044e7008436113", 1)
                            .accessFunc(1, new Object[]{traceID, data}, this);
                    return;
                }
                // Replies that arrive after the page began finishing are ignored.
                if (isFinishing()) {
                    return;
                }
                // Any reply ends the first round, so later polls wait 2000 ms.
                isFirstSplit = false;
                // A reply without data stops polling, because onListSplit is not called again.
                if (data == null || data.getData() == null) {
                    notifyCheapest();

                } else {
                    // A reply for another list ID is dropped without calling onListSplit, so
                    // polling for that list ends.
                    if (isSameSearch(data)) {
                        listSplitResponseModel = data;
                        getAllTrainList(data);
                        onListSplit();
                    }
                }
            }

            @Override
            public void onFail(int errCode, String errMSg) {
                if (ASMUtils.getInterface("0d536ca3bf19817bdf044e7008436113", 2) != null) {
                    ASMUtils.getInterface("0d536ca3bf19817bdf044e7008436113", 2)
                            .accessFunc(2, new Object[]{errCode, errMSg}, this);
                    return;
                }
                if (isFinishing()) {
                    return;
                }
                // A failed poll ends polling and the loading state; rows already merged stay in
                // the list.
                notifyCheapest();
                hideLoading();
            }
        });
    }


    /**
     * is same search
     *
     * @param data
     */
    private boolean isSameSearch(TPListSplitResponseModel data) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 15) != null) {
            return (Boolean) ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 15)
                    .accessFunc(15, new Object[]{data}, this);
        }
        // Both IDs must be non-empty, and they are compared ignoring case, so "ab12" matches
        // "AB12" while a null on either side gives false.
        String listId = data.getData().getListID();
        return !CommonUtils.isEmptyOrNull(this.listID)
                && !CommonUtils.isEmptyOrNull(listId)
                && this.listID.equalsIgnoreCase(listId);
    }


    /**
     * obtain the time of the last train ticket
     *
     * @return
     */
    private String getLastItemDepartureTime() {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 16) != null) {
            return (String) ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 16)
                    .accessFunc(16, new Object[0], this);
        }
        // Departure time of the last direct row, or an empty string when there are no direct rows.
        String lastItemDepartureTime = "";
        if (!CommonUtils.isEmptyOrNull(sourceTrainList)) {
            int lastIndex = sourceTrainList.size() - 1;
            lastItemDepartureTime = sourceTrainList.get(lastIndex).getDepartureDate();
        }
        return lastItemDepartureTime;
    }

    /**
     * Get the time of the first ticket on the train
     *
     * @return
     */
    private String getFirstItemDepartureTime() {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 17) != null) {
            return (String) ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 17)
                    .accessFunc(17, new Object[0], this);
        }
        // Departure time of the first direct row, or an empty string when there are no direct
        // rows.
        String firstItemDepartureTime = "";
        if (!CommonUtils.isEmptyOrNull(sourceTrainList)) {
            firstItemDepartureTime = sourceTrainList.get(0).getDepartureDate();
        }
        return firstItemDepartureTime;
    }


    /**
     * Retrieve all SolutionID values of allTrainList for the request
     *
     * @return
     */
    private List<String> getSolutionIDList() {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 18) != null) {
            return (List<String>) ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 18)
                    .accessFunc(18, new Object[0], this);
        }
        // Only rows carrying a split solution model with a non-empty ID contribute. Direct search
        // rows have no solution model, and duplicate IDs are kept in row order.
        List<String> list = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(allTrainList)) {

            for (int i = 0; i < allTrainList.size(); i++) {
                TrainSplitSolutionModel solutionModel=allTrainList.get(i).getSolutionModel();
                if (solutionModel!=null&&!CommonUtils.isEmptyOrNull(solutionModel.getSolutionID())) {
                    list.add(solutionModel.getSolutionID());
                }
            }
        }
        return list;
    }

    /**
     * onListSplitDetail
     *
     * @param entity
     * @param position
     */
    private void onListSplitDetail(final TrainPalJourneysModel entity, final int position) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 19) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 19)
                    .accessFunc(19, new Object[]{entity, position}, this);
            return;
        }

        // Asks for the details of one split solution while a loading view is shown. Success with
        // split ticket data goes on to setSplitParameters; any other result offers to remove the
        // row through a dialog.
        StartLoading("");
        TPListSplitDetailsRequestModel request = new TPListSplitDetailsRequestModel();
        request.setData(setListSplitDetailsRequestDataModel(entity));
        TrainService.getInstance().requestListSplitDetails(mContext, "uk/api/v1/splitTicket/progressiveGetResultDetail", request, new PalCallBack<TrainSplitResponseModel>() {
            @Override
            public void onSuccess(String traceID, TrainSplitResponseModel data) {
                if (ASMUtils.getInterface("5bcf7341c7f0ae0867d038cf10fb25dc", 1) != null) {
                    ASMUtils.getInterface("5bcf7341c7f0ae0867d038cf10fb25dc", 1)
                            .accessFunc(1, new Object[]{traceID, data}, this);
                    return;
                }
                if (isFinishing()) {
                    return;
                }
                StopLoading();
                listSplitDetailsResponseModel = data;
                // A null reply, null data or empty split ticket data all count as no details, and
                // the dialog then shows the common error text.
                if ((listSplitDetailsResponseModel == null || (listSplitDetailsResponseModel.getData() == null))
                        || ((listSplitDetailsResponseModel.getData() != null) && CommonUtils.isEmptyOrNull(listSplitDetailsResponseModel.getData().getSplitTicketData()))) {
                    isHasSplitDetails(entity, position, false, TPI18nUtil.getString(R.string.key_train_error_common));
                } else {
                    isHasSplitDetails(entity, position, true, null);
                }
            }

            @Override
            public void onFail(int errCode, String errMSg) {
                if (ASMUtils.getInterface("5bcf7341c7f0ae0867d038cf10fb25dc", 2) != null) {
                    ASMUtils.getInterface("5bcf7341c7f0ae0867d038cf10fb25dc", 2)
                            .accessFunc(2, new Object[]{errCode, errMSg}, this);
                    return;
                }
                if (isFinishing()) {
                    return;
                }
                StopLoading();
                isHasSplitDetails(entity, position, false, errMSg);
            }
        });
    }

    /**
     * Routes a detail result: with details the row goes to setSplitParameters, without them the
     * error dialog is shown.
     */
    private void isHasSplitDetails(TrainPalJourneysModel entity, int position,
                                   boolean isHasDetails, String error) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 20) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 20)
                    .accessFunc(20, new Object[]{entity, position, new Byte(isHasDetails ? (byte) 1 : (byte) 0), error}, this);
            return;
        }
        if (isHasDetails) {

            setSplitParameters(entity);
        } else {
            showRemoveJourneyDialog(entity, position, error);
        }
    }

    private void setSplitParameters(TrainPalJourneysModel entity) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 22) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 22)
                    .accessFunc(22, new Object[]{entity}, this);
            return;
        }

    }

    /**
     * Shows the error with a single OK button. OK removes the row from allTrainList, and
     * updateChangeData then rebuilds mTrainList, the prices and the adapter rows.
     */
    private void showRemoveJourneyDialog(final TrainPalJourneysModel entity, int position, String error) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 21) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 21)
                    .accessFunc(21, new Object[]{entity, position, error}, this);
            return;
        }
        ServiceInfoUtil.pushActionControl("TPHighChangeInboundActivity", "removeDialog", "OnListSplitItemClick");
        TPDialogConfig config = new TPDialogConfig();
        config.setMessage(error)
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_common_ok))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("8e2fcb532b846796c19c2de4b6502de3", 1) != null) {
                            ASMUtils.getInterface("8e2fcb532b846796c19c2de4b6502de3", 1)
                                    .accessFunc(1, new Object[0], this);
                            return;
                        }
                        ServiceInfoUtil.pushActionControl("TPHighChangeInboundActivity", "removeDialog", "OK");
                        //移除正在请求中的项目
                        allTrainList.remove(entity);
                        updateChangeData();
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, config);

    }


    /**
     * Needs an accepted split reply and a row with a solution model, so it only works for split
     * rows after at least one successful poll.
     */
    @NonNull
    private TPListSplitDetailsRequestDataModel setListSplitDetailsRequestDataModel(TrainPalJourneysModel entity) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 23) != null) {
            return (TPListSplitDetailsRequestDataModel) ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 23)
                    .accessFunc(23, new Object[]{entity}, this);
        }
        TPListSplitDetailsRequestDataModel data = new TPListSplitDetailsRequestDataModel();
        data.setListID(listSplitResponseModel.getData().getListID());
        data.setSplitSearchID(listSplitResponseModel.getData().getSplitSearchID());
        data.setSolutionID(entity.getSolutionModel().getSolutionID());
        return data;
    }

    /**
     * refresh Transaction Id
     * @param responseModel
     */
    @NonNull
    private void refreshTransactionId(TrainPalSearchListResponseModel responseModel) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 24) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 24)
                    .accessFunc(24, new Object[]{responseModel}, this);
            return;
        }
        // The ID is stored under "TransactionId" only when it is non-empty, so a response without
        // one leaves the earlier stored value for onPrevious and onNext to send.
        TrainPalSearchListDataModel dataModel = responseModel.getData();
        if (!StringUtil.emptyOrNull(dataModel.getTransactionId())) {
            PreferencesUtils.putString(mContext, "TransactionId", dataModel.getTransactionId());
        }
    }

    /**
     * recyclerView data
     */
    private void setListData() {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 25) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 25)
                    .accessFunc(25, new Object[0], this);
            return;
        }
        // An empty list shows the empty view and skips every step below.
        if (mTrainList == null || mTrainList.size() == 0) {
            onPageLoadEmpty(TPI18nUtil.getString(R.string.key_train_empty_common));
            return;
        }
        // Regroups the rows so that each departure day forms one contiguous block, and marks the
        // first row of each block.
        mTrainList = getNewTrainList(mTrainList);

        // The order of these steps matters: setTop and setValidRailcards decide the visibility of
        // the top views, and setProgressBarLayoutInPage reads those visibilities to place the bar
        // before the new adapter is built.
        checkSearchIsExpire();

        setTop();

        setValidRailcards(mTrainList);
        // Set tip
        setReminderView();

        mTrainRecyclerView.setVisibility(View.VISIBLE);
        setProgressBarLayoutInPage(true);
        setRecyclerView();
    }

    /**
     * Whether the check page expires
     */
    private void checkSearchIsExpire() {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 26) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 26)
                    .accessFunc(26, new Object[0], this);
            return;
        }
        // Uses the response timestamp and the first row's departure. Any exception, such as a
        // missing response status or an unparsable timestamp, is swallowed, and then no countdown
        // runs.
        try {
            String timeStamp = trainPalSearchResponseModel.getResponseStatus().getTimestamp();
            String departureTime = mTrainList.get(0).getDepartureDate();
            setCountDown(timeStamp, departureTime);
        } catch (Exception e) {

        }

    }

    /**
     * Set the countdown
     *
     * @param timestamp     The time of transmission
     * @param departureDate Required departure time
     */
    private void setCountDown(String timestamp, String departureDate) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 27) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 27)
                    .accessFunc(27, new Object[]{timestamp, departureDate}, this);
            return;
        }
        // The previous schedule is stopped first, so only the countdown of the list now shown can
        // open the expiry dialog.
        long timeLeft = getChangeCountDownTime(timestamp, departureDate);
        if (countDownSchedule != null) {
            countDownSchedule.stop();
        }

        // A result of -1 means the page has already expired, so the dialog opens at once instead
        // of starting a countdown.
        if (timeLeft == -1) {
            showExpiredDialog();
        } else {
            countDownSchedule = new CountDownSchedule().setTime(timeLeft, new CountDownSchedule.OnFinishListener() {
                @Override
                public void onFinish() {
                    if (ASMUtils.getInterface("343be1929d3c31388adbc697125a4678", 1) != null) {
                        ASMUtils.getInterface("343be1929d3c31388adbc697125a4678", 1)
                                .accessFunc(1, new Object[0], this);
                        return;
                    }
                    if (isFinishing()) {
                        return;
                    }
                    showExpiredDialog();
                }
            });
            countDownSchedule.start();
        }
    }

    /**
     * Stops the countdown so its finish callback does not fire after the page is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownSchedule != null) {
            countDownSchedule.stop();
        }
    }

    /**
     * Get the countdown time
     *
     * @param timestamp     The time of transmission
     * @param departureDate The time of departure
     * @return
     */
    private long getChangeCountDownTime(String timestamp, String departureDate) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 28) != null) {
            return (Long) ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 28)
                    .accessFunc(28, new Object[]{timestamp, departureDate}, this);
        }
        // The timestamp must be a millisecond number; Long.parseLong throws otherwise, and
        // checkSearchIsExpire catches that. The time is converted to a date string, shifted by
        // DateUtil.getUKTimeZoneDate and converted back to milliseconds.
        long nowTime = Long.parseLong(timestamp);
        String time = MyDateUtils.getDateByMills(nowTime);
        String time1 = DateUtil.getUKTimeZoneDate(time);
        // Time left = departure - 15 minutes - now, capped at 30 minutes. Example: departure 10:00
        // and now 09:00 gives 45 minutes, capped to 1,800,000 ms; now 09:30 gives 900,000 ms; now
        // 09:50 gives -5 minutes, which becomes -1.
        long times = MyDateUtils.getMillsByDateStr(departureDate) - 15 * 60 * 1000 - MyDateUtils.getMillsByDateStr(time1);
        if (times >= 30 * 60 * 1000) {
            times = 30 * 60 * 1000;
        } else {
            if (times <= 0) {
                times = -1;
            } else if (times >= 30 * 60 * 1000) {
                times = -1;
            }
        }
        return times;
    }

    /**
     * Page overdue dialog
     */
    private void showExpiredDialog() {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 29) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 29)
                    .accessFunc(29, new Object[0], this);
            return;
        }
        // The dialog cannot be cancelled or dismissed by touching outside it, so the user must
        // press OK. OK passes CRNBaseActivity.class to ApplicationValue.finishActivityTo.
        ServiceInfoUtil.pushActionControl("TPHighChangeInboundActivity", "exchangeExpired");
        TPDialogConfig tpDialogConfig = new TPDialogConfig();
        tpDialogConfig.setType("TYPE_TEXT_BOTTOM_HORIZONTAL")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setMessage(TPI18nUtil.getString(R.string.key_train_page_expired))
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_common_ok))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("0ab3c590d94292d090d2262a92d37d53", 1) != null) {
                            ASMUtils.getInterface("0ab3c590d94292d090d2262a92d37d53", 1)
                                    .accessFunc(1, new Object[0], this);
                            return;
                        }
                        ServiceInfoUtil.pushActionControl("TPHighChangeInboundActivity", "exchangeExpired", "ok");
                        ApplicationValue.getInstance().finishActivityTo(CRNBaseActivity.class);
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(this, tpDialogConfig);

    }

    private void setReminderView() {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 30) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 30)
                    .accessFunc(30, new Object[0], this);
            return;
        }
        // The reminder area is hidden every time the list is rendered.
        layout_reminder_view.setVisibility(View.GONE);

    }

    private void setRecyclerView() {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 31) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 31)
                    .accessFunc(31, new Object[0], this);
            return;
        }
        // Creates a new layout manager and adapter around the current mTrainList. updateAdapter
        // hands over prices and models before the click listeners are attached.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mTrainRecyclerView.setLayoutManager(manager);
        mTrainListAdapter = new TPHighChangeListAdapter(R.layout.item_train_high_change_list_uk, mTrainList);
        mTrainListAdapter.setHasStableIds(true);
        mTrainListAdapter.openLoadAnimation();
        mTrainRecyclerView.setAdapter(mTrainListAdapter);
        updateAdapter();

        mTrainListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ASMUtils.getInterface("86c8f775c53da8930ab207e73b38c606", 1) != null) {
                    ASMUtils.getInterface("86c8f775c53da8930ab207e73b38c606", 1)
                            .accessFunc(1, new Object[]{adapter, view, position}, this);
                    return;
                }
                // The position indexes mTrainList, which updateChangeData keeps as a copy of the
                // rows the adapter shows.
                setOnItemClick(position);
            }
        });

        mTrainListAdapter.setOnHeaderAndFooterClickListener(new OnHeaderAndFooterClickListener() {
            @Override
            public void onHeaderClick(TrainPalJourneysModel entity) {
                if (ASMUtils.getInterface("d7f11e55b84c936947c5f7a136981acd", 1) != null) {
                    ASMUtils.getInterface("d7f11e55b84c936947c5f7a136981acd", 1)
                            .accessFunc(1, new Object[]{entity}, this);
                    return;
                }
                // The header and footer rows of the adapter page backward and forward through
                // onPrevious and onNext.
                onPrevious();
            }

            @Override
            public void onFooterClick(TrainPalJourneysModel entity) {
                if (ASMUtils.getInterface("d7f11e55b84c936947c5f7a136981acd", 2) != null) {
                    ASMUtils.getInterface("d7f11e55b84c936947c5f7a136981acd", 2)
                            .accessFunc(2, new Object[]{entity}, this);
                    return;
                }
                onNext();
            }
        });
    }

    /**
     * Click to any listed item
     *
     * @param position current item position
     */
    private void setOnItemClick(int position) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 32) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 32)
                    .accessFunc(32, new Object[]{position}, this);
            return;
        }
        // Split rows (SameTrain or TransferTrain) do nothing on a click; only direct rows open the
        // booking page.
        TrainPalJourneysModel entity = mTrainList.get(position);
        ServiceInfoUtil.pushActionControl("TPHighChangeInboundActivity", "OnItemClick");
        if (!isSplit(entity)) {
            goToBookPage(entity);
        }
    }

    /**
     * Enter the book page to pass the parameter model
     *
     * @param entity model of inbound
     */
    private void goToBookPage(TrainPalJourneysModel entity) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 33) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 33)
                    .accessFunc(33, new Object[]{entity}, this);
            return;
        }
        // The booking model carries the request, both journeys with their IDs, the list ID and the
        // split ticket level; the price of the original order from getChangeOriginPrice is passed
        // next to it.
        TrainUkLocalBookModel ukLocalBookModel = new TrainUkLocalBookModel();

        ukLocalBookModel.setSearchListRequestModel(searchListResquestModel);
        ukLocalBookModel.setInwardJourneyID(entity.getID());
        ukLocalBookModel.setInwardJourney(entity);
        ukLocalBookModel.setOutwardJourneyID(outwardJourney.getID());
        ukLocalBookModel.setOutwardJourney(outwardJourney);
        ukLocalBookModel.setListID(trainPalSearchResponseModel.getData().getListID());
        ukLocalBookModel.setSplitTicketLevel(trainPalSearchResponseModel.getData().getSplitTicketLevel());
        RouterHelper.goToHighChangeBook(ukLocalBookModel,getChangeOriginPrice());
    }


    /**
     * Get bookmodel
     *
     * @param entity train information model
     * @return booking model
     */
    private TrainBookPriceModel getTrainBookModel(TrainPalJourneysModel entity) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 34) != null) {
            return (TrainBookPriceModel) ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 34)
                    .accessFunc(34, new Object[]{entity}, this);
        }
        // Double.parseDouble throws if the row's total price is null or not a number; the booking
        // price is always 0.
        TrainBookPriceModel priceModel = new TrainBookPriceModel();
        priceModel.setTicketPrice(Double.parseDouble(entity.getTotalPrice()));
        priceModel.setBookingPrice(0);
        return priceModel;
    }

    /**
     * Get the price model change from the order details
     *
     * @param orderModel
     * @return
     */
    private TPPaymentExchangeModel getExchangeModel(TrainPalCreateOrderResponseModel orderModel) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 35) != null) {
            return (TPPaymentExchangeModel) ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 35)
                    .accessFunc(35, new Object[]{orderModel}, this);
        }
        // Copies the fare difference, the change fee and its unit price from the created order,
        // and marks the exchange as a high change.
        TPPaymentExchangeModel exchangeModel = new TPPaymentExchangeModel();
        exchangeModel.setFareDifference(orderModel.getData().getFareDifference());
        exchangeModel.setExchangeFee(orderModel.getData().getChangeFee());
        exchangeModel.setUnitPriceOfChangeFee(orderModel.getData().getUnitPriceOfChangeFee());
        exchangeModel.setHighExchange(true);
        return exchangeModel;
    }

    private void updateAdapter() {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 36) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 36)
                    .accessFunc(36, new Object[0], this);
            return;
        }
        // Refreshes the data that the adapter draws from, without replacing its rows.
        setReturnIn();
    }

    /**
     * Passes the inward prices and list settings to the adapter
     */
    private void setReturnIn() {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 37) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 37)
                    .accessFunc(37, new Object[0], this);
            return;
        }
        // Before setRecyclerView has built an adapter, this method does nothing.
        if (mTrainListAdapter == null) {
            return;
        }
        TPListDataModel dataModel = new TPListDataModel();
        dataModel.setSingle_or_return(single_or_return);
        dataModel.setTag("INWARD");
        dataModel.setListErrorInfoListener(this);
        // getInwardPrices runs twice here and rebuilds showingModels each time, so setMyModels
        // receives the models from the second call, which prices the same rows.
        dataModel.setCheapest(getReturnInCheapestPrice(getInwardPrices()));
        dataModel.setShortestDuration(getShortestDuration());
        dataModel.setInwardPrices(getInwardPrices());
        dataModel.setMyModels(showingModels);
        // The original order details are needed by the adapter and by the price helpers, so the
        // change model must be present.
        dataModel.setOrderDetailModel(localInboundModel.getChangeCommonModel().getOrderDetailModel());
        mTrainListAdapter.setData(dataModel);
        mTrainListAdapter.notifyDataSetChanged();
        // Attaches the view-stops listener again to the adapter that is current now.
        onClickViewStops();

    }

    /**
     * 查看附近站点详情/实时更新
     */
    private void onClickViewStops() {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 38) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 38)
                    .accessFunc(38, new Object[0], this);
            return;
        }
        // Opens the live tracker for the pair of the chosen outward journey and the clicked inward
        // journey in the current list, with live data requested and the fixed values 3 and 2 as
        // enter type and data type.
        mTrainListAdapter.setOnViewStopsClickListener(new TPHighChangeListAdapter.OnViewStopsClickListener() {
            @Override
            public void onViewStopsClick(TrainPalJourneysModel model, int position) {
                if (ASMUtils.getInterface("6c6fc70d44c60d3a8ef8294050ec4fef", 1) != null) {
                    ASMUtils.getInterface("6c6fc70d44c60d3a8ef8294050ec4fef", 1)
                            .accessFunc(1, new Object[]{model, position}, this);
                    return;
                }
                ServiceInfoUtil.pushActionControl(TAG, "ViewStops", position + "");
                TrainPalSearchDetailRequestModel requestModel = new TrainPalSearchDetailRequestModel();
                TrainPalSearchDetailRequestDataModel dataModel = new TrainPalSearchDetailRequestDataModel();
                dataModel.setOutwardJourneyID(outwardJourney.getID());
                dataModel.setInwardJourneyID(model.getID());
                dataModel.setListID(listID);
                dataModel.setNeedLive(true);
                requestModel.setData(dataModel);
                TPLocalLiveTrackerParamModel paramModel = new TPLocalLiveTrackerParamModel();
                paramModel.setEnterType(3);
                paramModel.setDataType(2);
                paramModel.setSearchDetailRequestModel(requestModel);
                RouterHelper.gotoLiveTracker(paramModel);


            }
        });
    }

    /**
     * Type 2 builds a header tagged HEAD that calls onPrevious, and type 3 builds a footer tagged
     * FOOT with a 10dp bottom margin that calls onNext; any other type returns the inflated view
     * with no text and no click.
     */
    private View getHeaderOrFooterView(int type) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 39) != null) {
            return (View) ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 39)
                    .accessFunc(39, new Object[]{type}, this);
        }
        final View headView = View.inflate(mContext, R.layout.uk_list_layout_head_foot, null);
        TextView mTvContent = headView.findViewById(R.id.tv_content);
        View topDivider = headView.findViewById(R.id.v_top);
        View bottomDivider = headView.findViewById(R.id.v_bottom);
        if (2 == type) {
            topDivider.setVisibility(View.VISIBLE);
            bottomDivider.setVisibility(View.VISIBLE);
            headView.setTag("HEAD");
            mTvContent.setText(TPI18nUtil.getString(R.string.key_train_earlier_train));
            headView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("d3cece1d3a9d91e3d3d15fa6137f218e", 1) != null) {
                        ASMUtils.getInterface("d3cece1d3a9d91e3d3d15fa6137f218e", 1)
                                .accessFunc(1, new Object[]{v}, this);
                        return;
                    }
                    onPrevious();


                }
            });
        } else if (3 == type) {
            topDivider.setVisibility(View.GONE);

            bottomDivider.setVisibility(View.VISIBLE);
            ViewUtils.setMargins(bottomDivider, 0, 0, 0, DisplayUtils.dp2px(mContext, 10));
            headView.setTag("FOOT");
            mTvContent.setText(TPI18nUtil.getString(R.string.key_train_later_train_hint));
            headView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (ASMUtils.getInterface("b82efcfa3096dc192cdad3558038665d", 1) != null) {
                        ASMUtils.getInterface("b82efcfa3096dc192cdad3558038665d", 1)
                                .accessFunc(1, new Object[]{v}, this);
                        return;
                    }
                    onNext();
                }
            });
        }
        return headView;
    }

    private void onPrevious() {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 40) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 40)
                    .accessFunc(40, new Object[0], this);
            return;
        }
        ServiceInfoUtil.pushActionControl("TPHighChangeInboundActivity", "headView");
        // With no direct rows there is no anchor for paging, so the click only gets logged.
        if (sourceTrainList != null && sourceTrainList.size() > 0) {
            try {


                // Asks for trains arriving by one minute before the first direct row's arrival and
                // clears the depart-by time. Example: a first arrival at 08:30 becomes an
                // arrive-by time of 08:29, and its departure is moved back by one minute in the
                // paging values.
                String arriveTime = sourceTrainList.get(0).getArrivalDate();
                String departTime = sourceTrainList.get(0).getDepartureDate();
                if (!StringUtil.emptyOrNull(departTime)) {
                    String arriveTime_now_up = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(arriveTime) - 1000 * 60);
                    String departTime_now_up = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(departTime) - 1000 * 60);

                    searchListRequestDataModel.setInwardArriveBy(arriveTime_now_up);
                    searchListRequestDataModel.setInwardDepartBy(null);
                    searchListRequestDataModel.setOutwardDepartureDate(generalDate);
                    searchListRequestDataModel.setInwardDepartureDate(generalDate_return);
                    searchListRequestDataModel.setTransactionId(PreferencesUtils.getString(mContext, "TransactionId"));
                    TrainPageRoundModel pageRound = new TrainPageRoundModel();
                    pageRound.setInwardPageUp(true);
                    pageRound.setRoundType("2");
                    pageRound.setInwardArriveTime(arriveTime_now_up);
                    pageRound.setInwardDepartTime(departTime_now_up);
                    //获取去程的翻页生成的因子
                    TrainPageRoundModel outBoundTrainPageRound_entity = localInboundModel.getRequestModel().getData().getPageRound();
                    // The outward paging values from the previous page are carried over, so the
                    // outward part of the search is requested as it was before.
                    if (outBoundTrainPageRound_entity != null) {
                        pageRound.setOutArriveTime(outBoundTrainPageRound_entity.getOutArriveTime());
                        pageRound.setOutDepartTime(outBoundTrainPageRound_entity.getOutDepartTime());
                        pageRound.setOutPageUp(outBoundTrainPageRound_entity.isOutPageUp());
                    }


                    // The shared request data model is rewritten in place, so later paging starts
                    // from these values.
                    searchListRequestDataModel.setPageRound(pageRound);

                    searchListResquestModel.setData(searchListRequestDataModel);
                    search_type = SEARCH_HEAD;
                    requestTrainList();
                }
            } catch (Exception e) {

            }

        }
    }

    private void onNext() {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 41) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 41)
                    .accessFunc(41, new Object[0], this);
            return;
        }
        ServiceInfoUtil.pushActionControl("TPHighChangeInboundActivity", "footView");
        if (sourceTrainList != null && sourceTrainList.size() > 0) {
            try {
                // Asks for trains departing from one minute after the last direct row's departure
                // and clears the arrive-by time. Example: a last departure at 21:10 becomes a
                // depart-by time of 21:11.
                String arriveTime = sourceTrainList.get(sourceTrainList.size() - 1).getArrivalDate();
                String departTime = sourceTrainList.get(sourceTrainList.size() - 1).getDepartureDate();
                if (!StringUtil.emptyOrNull(departTime)) {
                    String arriveTime_now_next = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(arriveTime) + 1000 * 60);
                    String departTime_now_next = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(departTime) + 1000 * 60);
                    searchListRequestDataModel.setInwardDepartBy(departTime_now_next);
                    searchListRequestDataModel.setInwardArriveBy(null);

                    searchListRequestDataModel.setOutwardDepartureDate(generalDate);
                    searchListRequestDataModel.setInwardDepartureDate(generalDate_return);
                    searchListRequestDataModel.setTransactionId(PreferencesUtils.getString(mContext, "TransactionId"));

                    // The paging values mark this as a forward page with round type "2" and carry
                    // both shifted times of the last row.
                    TrainPageRoundModel pageRound = new TrainPageRoundModel();
                    pageRound.setInwardPageUp(false);
                    pageRound.setRoundType("2");
                    pageRound.setInwardArriveTime(arriveTime_now_next);
                    pageRound.setInwardDepartTime(departTime_now_next);

                    //获取去程的翻页生成的因子
                    TrainPageRoundModel outBoundTrainPageRound_entity = localInboundModel.getRequestModel().getData().getPageRound();

                    if (outBoundTrainPageRound_entity != null) {
                        pageRound.setOutArriveTime(outBoundTrainPageRound_entity.getOutArriveTime());
                        pageRound.setOutDepartTime(outBoundTrainPageRound_entity.getOutDepartTime());
                        pageRound.setOutPageUp(outBoundTrainPageRound_entity.isOutPageUp());
                    }


                    searchListRequestDataModel.setPageRound(pageRound);

                    searchListResquestModel.setData(searchListRequestDataModel);

                    // Like onPrevious, this mutates the shared request before sending it, and the
                    // catch below drops parse failures silently.
                    search_type = SEARCH_FOOT;
                    requestTrainList();
                }
            } catch (Exception e) {

            }

        }
    }

    private long getShortestDuration() {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 42) != null) {
            return (Long) ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 42)
                    .accessFunc(42, new Object[0], this);
        }
        // Computes every row's travel time with DateUtil.getMillDuration and returns the minimum
        // only when the durations differ. Example: 90, 120 and 95 minutes give 90 minutes in
        // milliseconds; all 90, or no rows, gives 0.
        long duration = 0l;
        List<Long> list = new ArrayList<>();
        if (mTrainList != null && mTrainList.size() > 0) {
            for (int i = 0; i < mTrainList.size(); i++) {
                list.add(DateUtil
                        .getMillDuration(mTrainList.get(i).getDepartureDate(),
                                mTrainList.get(i).getArrivalDate()));
            }
        }
        if (list.size() > 0) {
            long min = Collections.min(list);
            long max = Collections.max(list);
            if (max != min) {
                duration = min > max ? max : min;
            }
        }
        return duration;
    }

    /**
     * 获取列表中最低票价
     *
     * @param trainList
     * @return
     */
    private double getCheapestPrice(List<TrainPalJourneysModel> trainList) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 43) != null) {
            return (Double) ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 43)
                    .accessFunc(43, new Object[]{trainList}, this);
        }
        // Only non-null, enabled rows with a non-empty price count. Example: "45.50", "30" and a
        // disabled "20" give 30.0; with no row counted, the result is 0.
        double cheapest = 0;
        List<Double> prices = new ArrayList<>();
        prices.clear();
        if (!CommonUtils.isEmptyOrNull(trainList)) {
            for (int i = 0; i < trainList.size(); i++) {
                TrainPalJourneysModel model = trainList.get(i);
                if (model != null
                        && !StringUtil.emptyOrNull(model.getTotalPrice())
                        && model.isEnabled()) {
                    prices.add(Double.parseDouble(model.getTotalPrice()));
                }
            }
            if (prices.size() > 0) {
                double max = Collections.max(prices);
                double min = Collections.min(prices);
                cheapest = (min == max ? min : min);
            }
        }
        return cheapest;

    }

    /**
     * 取变更差价
     *
     * @param price
     * @return
     */
    private double getChangeDiffFee(double price) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 44) != null) {
            return (Double) ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 44)
                    .accessFunc(44, new Object[]{price}, this);
        }
        // Extra charge of a new ticket over the original order's ticket price, floored at 0, and 0
        // when the order or its price details are missing. Example: original 60 and price 80 give
        // 20; a price of 50 gives 0.
        double changeFee = 0;
        TrainPalOrderDetailModel orderDetailModel = localInboundModel.getChangeCommonModel().getOrderDetailModel();
        if (orderDetailModel != null && orderDetailModel.getPriceDetails() != null) {
            double diff = price - orderDetailModel.getTicketPrice();
            if (diff >= 0) {
                changeFee = diff;
            }
        }
        return changeFee;
    }

    /**
     * 取变更差价中 最便宜的票
     *
     * @param price_inward
     * @return
     */
    private double getReturnInCheapestPrice(List<Double> price_inward) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 45) != null) {
            return (Double) ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 45)
                    .accessFunc(45, new Object[]{price_inward}, this);
        }
        // Turns each inward price into its change difference, drops differences above 100000, and
        // returns -1 when the remaining ones are all equal, including a single value, and the
        // smallest otherwise. Example: original 60 and prices 70 and 90 give 10; prices 50 and 55
        // both give 0, so -1; an empty input gives 0.
        double price = 0;

        if (price_inward != null && price_inward.size() > 0) {
            List<Double> list_change = new ArrayList<Double>();
            for (double ele : price_inward) {
                list_change.add(getChangeDiffFee(ele));
            }
            List<Double> list_ignore_100000 = new ArrayList<Double>();
            for (int i = 0; i < list_change.size(); i++) {
                if (list_change.get(i) > 100000d) {
                    list_ignore_100000.add(list_change.get(i));
                }

            }
            if (list_ignore_100000.size() > 0) {
                for (int i = 0; i < list_ignore_100000.size(); i++) {
                    list_change.remove(list_ignore_100000.get(i));
                }
            }

            double max = Collections.max(list_change);
            double min = Collections.min(list_change);
            price = max == min ? -1 : min;
        }

        return price;
    }

    /**
     * 获取日期分部的title
     *
     * @param list
     * @return
     */
    private List<String> getTitleList(List<TrainPalJourneysModel> list) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 46) != null) {
            return (List<String>) ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 46)
                    .accessFunc(46, new Object[]{list}, this);
        }
        // Produces one day label per row with MyDateUtils.getUKDate_NoYear and passes the labels
        // through ListSortUtil.removeDuplicateWithOrder.
        List<TrainPalJourneysModel> cloneList = new ArrayList<>();
        cloneList.addAll(list);
        List<String> titleList = new ArrayList<>();
        for (int i = 0; i < cloneList.size(); i++) {
            titleList.add(MyDateUtils.getUKDate_NoYear(cloneList.get(i).getDepartureDate()));
        }
        titleList = ListSortUtil.getInstance().removeDuplicateWithOrder(titleList);
        return titleList;
    }

    /**
     * make title section
     *
     * @param list
     * @return
     */
    private LinkedHashMap<String, List<TrainPalJourneysModel>> sectionTrainList(List<TrainPalJourneysModel> list) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 47) != null) {
            return (LinkedHashMap<String, List<TrainPalJourneysModel>>) ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 47)
                    .accessFunc(47, new Object[]{list}, this);
        }
        // Each title collects the rows carrying the same day label, in list order. Every title
        // comes from some row, so childLists.get(0) always has an element; the LinkedHashMap keeps
        // the titles in order, and a repeated title overwrites its own key.
        List<TrainPalJourneysModel> cloneList = new ArrayList<TrainPalJourneysModel>();
        cloneList.addAll(list);
        List<String> title = getTitleList(cloneList);

        LinkedHashMap<String, List<TrainPalJourneysModel>> map = new LinkedHashMap<>();
        for (int i = 0; i < title.size(); i++) {
            List<TrainPalJourneysModel> childLists = new ArrayList<>();
            for (int j = 0; j < cloneList.size(); j++) {
                TrainPalJourneysModel ele = cloneList.get(j);
                if (title.get(i).equals(MyDateUtils.getUKDate_NoYear(ele.getDepartureDate()))) {
                    childLists.add(ele);
                }
            }

            map.put(MyDateUtils.getUKDate_NoYear(childLists.get(0).getDepartureDate()), childLists);
        }
        return map;
    }

    /**
     * get newTrainList
     *
     * @param list
     * @return
     */
    private List<TrainPalJourneysModel> getNewTrainList(List<TrainPalJourneysModel> list) {

        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 48) != null) {
            return (List<TrainPalJourneysModel>) ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 48)
                    .accessFunc(48, new Object[]{list}, this);
        }
        // A null or empty input gives a new empty list.
        if (list == null || list.size() == 0) {
            return new ArrayList<>();
        }

        List<TrainPalJourneysModel> cloneList = new ArrayList<>();
        cloneList.addAll(list);
        List<TrainPalJourneysModel> newTrainList = new ArrayList<>();
        LinkedHashMap<String, List<TrainPalJourneysModel>> mTrainListMap = sectionTrainList(cloneList);
        // Rows of the same day become contiguous. Example: days A, B, A become A, A, B. Only the
        // first row of each block keeps isSpanned set and gets the title, and these flags are
        // written on the shared journey objects themselves.
        for (Map.Entry<String, List<TrainPalJourneysModel>> entry : mTrainListMap.entrySet()) {
            String mTitle = entry.getKey();
            List<TrainPalJourneysModel> trainList = entry.getValue();
            for (TrainPalJourneysModel journey : trainList) {
                journey.isSpanned = false;
            }
            trainList.get(0).isSpanned = true;
            trainList.get(0).title = mTitle;
            newTrainList.addAll(trainList);
        }
        return newTrainList;
    }


    private TrainPalJourneysModel createTitleModel() {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 49) != null) {
            return (TrainPalJourneysModel) ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 49)
                    .accessFunc(49, new Object[0], this);
        }
        // Builds a journey with Gson from the titleModel.json asset.
        String oneJson = PubFun.readAssetsTxt(mContext, "titleModel.json");
        TrainPalJourneysModel trainPalJourneysModel = new Gson().fromJson(oneJson, TrainPalJourneysModel.class);
        return trainPalJourneysModel;
    }

    private void setValidRailcards(List<TrainPalJourneysModel> list) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 50) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 50)
                    .accessFunc(50, new Object[]{list}, this);
            return;
        }
        // Collects each distinct railcard across all rows in first-seen order. Example: rows with
        // [A, B] and [B] give two cards, so the generic text is shown; a single card is named in
        // the hint; no card hides the banner.
        List<String> allRailCards = new ArrayList<String>();
        if (list != null && list.size() > 0) {

            for (int i = 0; i < list.size(); i++) {
                List<String> leftValidCardList = list.get(i).getGarvoRiaList();
                if (leftValidCardList != null && leftValidCardList.size() > 0) {
                    for (int j = 0; j < leftValidCardList.size(); j++) {
                        //拿到所有支持的railCard
                        String card = leftValidCardList.get(j);
                        if (!allRailCards.contains(card)) {
                            allRailCards.add(card);
                        }
                    }
                }
            }
        }

        if (allRailCards.size() == 0) {
            layout_cardTip.setVisibility(View.GONE);
        } else if (allRailCards.size() == 1) {
            ViewAnimationUtils.expand(layout_cardTip, DisplayUtils.dp2px(mContext, 40));
            tv_cardTip.setText(TPI18nUtil.getString(R.string.key_train_xliff_discount_use_hint_1s, allRailCards.get(0)));
        } else {
            ViewAnimationUtils.expand(layout_cardTip, DisplayUtils.dp2px(mContext, 40));
            tv_cardTip.setText(TPI18nUtil.getString(R.string.key_train_valid_railcards_discounts_applied));
        }
    }


    /**
     * get all trainModel include split
     *
     * @param data
     */
    private void getAllTrainList(TPListSplitResponseModel data) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 51) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 51)
                    .accessFunc(51, new Object[]{data}, this);
            return;
        }
        // SameTrain and TransferTrain journeys from the reply are appended to allTrainList.
        List<TPListSplitModel> solutionList = data.getData().getSolutionList();
        List<TrainPalJourneysModel> sameList = getSplitJourneys(solutionList, "SameTrain");
        List<TrainPalJourneysModel> transferList = getSplitJourneys(solutionList, "TransferTrain");
        allTrainList.addAll(sameList);
        allTrainList.addAll(transferList);
        //获取剩余无法分割的单程
        List<TrainPalJourneysModel> remainTrainList = getSplitJourneys(solutionList, "");
        // The empty type makes getSplitJourneys return a journey for every non-null entry. Rows
        // whose solution ID equals any entry's old solution ID are then removed from allTrainList.
        allTrainList = getRemoveRepetitionTrainList(allTrainList, remainTrainList);
        // The list is sorted ascending with the split comparator and regrouped by day before
        // prices and the adapter are refreshed.
        Collections.sort(allTrainList, new TrainSplitListJourneyComparator("ASC"));
        allTrainList = getNewTrainList(allTrainList);
        updateChangeData();
    }

    private void updateChangeData() {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 52) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 52)
                    .accessFunc(52, new Object[0], this);
            return;
        }
        // mTrainList becomes a copy of allTrainList first, so item clicks index the rows as shown
        // and the shortest duration reads the new rows. Later removals from allTrainList reach
        // mTrainList only at the next update.
        List<TrainPalJourneysModel> cloneList = new ArrayList<>();
        cloneList.addAll(allTrainList);
        mTrainList = cloneList;//make list clone
        // After mTrainList is swapped, notifyCheapest runs, then updateAdapter recomputes prices
        // and models from allTrainList, and finally the adapter's rows become allTrainList.
        notifyCheapest();
        updateAdapter();
        mTrainListAdapter.replaceData(allTrainList);


    }


    private boolean isSplit(TrainPalJourneysModel entity) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 53) != null) {
            return (Boolean) ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 53)
                    .accessFunc(53, new Object[]{entity}, this);
        }
        // True only when the row's solution change type is SameTrain or TransferTrain, ignoring
        // case; rows without a solution model are direct.
        boolean isSplit = false;
        TrainSplitSolutionModel solutionModel = entity.getSolutionModel();
        boolean sameTrainSolution = solutionModel != null && "SameTrain".equalsIgnoreCase(solutionModel.getChangeType());
        boolean changeSolution = solutionModel != null && "TransferTrain".equalsIgnoreCase(solutionModel.getChangeType());
        if (sameTrainSolution || changeSolution) {
            isSplit = true;
        }
        return isSplit;
    }

    /**
     * 取得差集
     *
     * @param allTrainList        所有火车班次
     * @param remainDirectTrainList 所有无法分割班次
     * @return
     */
    private List<TrainPalJourneysModel> getRemoveRepetitionTrainList(List<TrainPalJourneysModel> allTrainList,
                                                                     List<TrainPalJourneysModel> remainDirectTrainList) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 54) != null) {
            return (List<TrainPalJourneysModel>) ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 54)
                    .accessFunc(54, new Object[]{allTrainList, remainDirectTrainList}, this);
        }
        // Changes the passed list in place and returns it. For each remaining entry, every row
        // whose solution ID matches its old solution ID, ignoring case, is removed; rows without a
        // solution model are never removed.
        if (!CommonUtils.isEmptyOrNull(remainDirectTrainList)) {
            for (int i = 0; i < remainDirectTrainList.size(); i++) {
                TrainSplitSolutionModel remainSolutionModel = remainDirectTrainList.get(i).getSolutionModel();
                String remainTrainID = CommonUtils.getNotNullString(remainSolutionModel.getOldSolutionID());
                for (int j = 0; j < allTrainList.size(); j++) {
                    TrainPalJourneysModel trainModel = allTrainList.get(j);
                    TrainSplitSolutionModel solutionModel = trainModel.getSolutionModel();
                    if (solutionModel != null && remainTrainID.equalsIgnoreCase(CommonUtils.getNotNullString(solutionModel.getSolutionID()))) {
                        allTrainList.remove(trainModel);
                        // Stepping back one index re-checks the slot that the removal shifted a
                        // row into. Example: IDs x, x, y with x to remove: index 0 is removed,
                        // index 0 is checked again and the second x is removed, and y stays.
                        j--;
                    }
                }
            }

        }
        return allTrainList;
    }

    /**
     * obtain split list
     *
     * @param entityList
     * @param type
     * @return
     */
    private List<TrainPalJourneysModel> getSplitJourneys(List<TPListSplitModel> entityList, String type) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 55) != null) {
            return (List<TrainPalJourneysModel>) ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 55)
                    .accessFunc(55, new Object[]{entityList, type}, this);
        }
        // A null entry list is treated as empty. Every non-null entry is turned into a journey by
        // jointJourneyModel on each call, even entries that this type does not return.
        entityList = CommonUtils.getNotNullList(entityList);
        List<TrainPalJourneysModel> remainDirectTrainList = new ArrayList<>();
        List<TrainPalJourneysModel> sameTrainList = new ArrayList<>();
        List<TrainPalJourneysModel> transTrainList = new ArrayList<>();
        for (int i = 0; i < entityList.size(); i++) {
            TPListSplitModel entity = entityList.get(i);
            if (entity != null) {
                TrainPalJourneysModel journeysEntity = entity.getInwardJourney();
                journeysEntity = jointJourneyModel(entity, journeysEntity);
                String changeType = CommonUtils.getNotNullString(entity.getChangeType());
                // With a non-empty type, entries are sorted by change type; with an empty type,
                // every entry goes to the remaining list whatever its change type.
                if (!CommonUtils.isEmptyOrNull(type)) {
                    if ("SameTrain".toUpperCase().equalsIgnoreCase(changeType.toUpperCase())) {
                        sameTrainList.add(journeysEntity);
                    }
                    if ("TransferTrain".toUpperCase().equalsIgnoreCase(changeType.toUpperCase())) {
                        transTrainList.add(journeysEntity);
                    }
                } else {
                    remainDirectTrainList.add(journeysEntity);
                }
            }

        }
        // Returns the list for the requested type; an unknown non-empty type gives a new empty
        // list.
        if (CommonUtils.isEmptyOrNull(type)) {
            return remainDirectTrainList;
        } else if ("SameTrain".equalsIgnoreCase(type)) {
            return sameTrainList;
        } else if ("TransferTrain".equalsIgnoreCase(type)) {
            return transTrainList;
        }
        return new ArrayList<>();
    }

    /**
     * jointJourneyModel
     *
     * @param splitModel
     * @param journeysEntity
     * @return
     */
    private TrainPalJourneysModel jointJourneyModel(TPListSplitModel splitModel, TrainPalJourneysModel journeysEntity) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 56) != null) {
            return (TrainPalJourneysModel) ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 56)
                    .accessFunc(56, new Object[]{splitModel, journeysEntity}, this);
        }
        // Copies the reply's split fields into a new solution model. The inward journey object
        // from the reply is changed in place: it is enabled, its total price becomes the text form
        // of the split total, and it gets a single template ticket and the reply's outward
        // journey.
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
        journeysEntity.setEnabled(true);
        journeysEntity.setTotalPrice(splitModel.getTotalPrice() + "");

        journeysEntity.setSolutionModel(solutionModel);
        List<TrainPalTicketsModel> ticketList = new ArrayList<>();
        TrainPalTicketsModel ticketModel = createTicketModel();
        ticketList.add(ticketModel);

        journeysEntity.setTickets(ticketList);
        journeysEntity.setReturnOutwardJourney(splitModel.getOutwardJourney());
        return journeysEntity;
    }


    private TrainPalTicketsModel createTicketModel() {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 57) != null) {
            return (TrainPalTicketsModel) ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 57)
                    .accessFunc(57, new Object[0], this);
        }
        // Builds a ticket with Gson from the ticketModel.json asset.
        String oneJson = CommonUtils.readAssetsTxt(mContext, "ticketModel.json");
        TrainPalTicketsModel ticketModel = new Gson().fromJson(oneJson, TrainPalTicketsModel.class);
        return ticketModel;
    }

    /**
     * 获取到达车票价格列表
     *
     * @return
     */
    private List<Double> getInwardPrices() {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 58) != null) {
            return (List<Double>) ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 58)
                    .accessFunc(58, new Object[0], this);
        }
        // Returns exactly one price per row of allTrainList, in row order. showingModels is reset
        // here and gets at most one model per row.
        List<Double> prices = new ArrayList<>();
        showingModels = new ArrayList<>();
        TrainTicketsPriceComparator priceComparator = new TrainTicketsPriceComparator();
        TrainTicketsPrice2Comparator priceComparator2 = new TrainTicketsPrice2Comparator();
        //Train list

        List<TrainPalTicketsModel> outTrainTicketList = outwardJourney.getTickets();
        List<TrainPalJourneysModel> inboundJourneys = allTrainList;
        List<TrainPalTicketsModel> inTrainTicketList = new ArrayList<>();
        List<TrainPalTicketsModel> outFCTicketList = new ArrayList<>();
        double price_else = 0;
        if (inboundJourneys != null && inboundJourneys.size() > 0) {
            for (int k = 0; k < inboundJourneys.size(); k++) {
                TrainPalJourneysModel inwardJourney = inboundJourneys.get(k);
                TrainSplitSolutionModel solutionModel = inwardJourney.getSolutionModel();
                // Direct rows (no solution model) are priced from their tickets; split rows use
                // their total price directly.
                if (solutionModel == null) {
                    List<TrainPalTicketsModel> allTicketList = inwardJourney.getTickets();
                    List<TrainPalTicketsModel> stdList = getInwardFareClassTickets(allTicketList, "STANDARD");
                    List<TrainPalTicketsModel> fcList = getInwardFareClassTickets(allTicketList, "FIRST");
                    double price_first = 0d;
                    double price_stand = 0d;
                    if (stdList != null && stdList.size() > 0) {
                        Collections.sort(stdList, priceComparator2);
                        price_stand = (double) stdList.get(0).getPrice();
                    }
                    if (fcList != null && fcList.size() > 0) {
                        Collections.sort(fcList, priceComparator2);
                        price_first = (double) fcList.get(0).getPrice();
                    }


                    // The outward tickets of the best qualifying standard and first class pairs,
                    // or a placeholder priced 100000 when no pair qualifies.
                    TrainPalTicketsModel first = getOutwardMinPrice(fcList, outTrainTicketList, "FIRST");
                    TrainPalTicketsModel stand = getOutwardMinPrice(stdList, outTrainTicketList, "STANDARD");

                    // Lowest outward-plus-inward sum for the class over pairs with no "R" fare
                    // source and a rounded sum at least the original price, or 0 when none.
                    // Example: outward 20 and 35, inward 30, original 60: the sums are 50 and 65,
                    // so the result is 65.
                    double stand2 = getOutwardMinPriceEx(stdList, outTrainTicketList, "STANDARD");
                    double first2 = getOutwardMinPriceEx(fcList, outTrainTicketList, "FIRST");

                    List<MyTicketInfoModel> standModels = new ArrayList<>();
                    List<MyTicketInfoModel> firstModels = new ArrayList<>();
                    List<Double> prices_stand = new ArrayList<>();
                    List<Double> prices_first = new ArrayList<>();
                    List<TrainPalTicketsModel> cloneStdList = new ArrayList<>();
                    // The list is copied first so that "R" tickets can be removed from stdList
                    // while the copy is being iterated.
                    for (int i = 0; i < stdList.size(); i++) {
                        cloneStdList.add(stdList.get(i));
                    }
                    for (int i = 0; i < cloneStdList.size(); i++) {
                        if (cloneStdList.get(i).getFareSrc().equalsIgnoreCase("R")) {
                            stdList.remove(cloneStdList.get(i));
                        }
                    }

                    // For each inward ticket in the copy, the first outward ticket that
                    // TicketHelper.isRoundTripTicket pairs with it is appended. stdList then holds
                    // the non-"R" inward tickets plus those outward tickets.
                    for (int i = 0; i < cloneStdList.size(); i++) {

                        for (int j = 0; j < outwardJourney.getTickets().size(); j++) {


                            if (TicketHelper.isRoundTripTicket(outwardJourney.getTickets().get(j), cloneStdList.get(i))) {
                                stdList.add(outwardJourney.getTickets().get(j));

                                break;
                            }

                        }

                    }
                    // A ticket with fare source "R" keeps its own price; every other ticket takes
                    // the rounded best sum stand2. filterLowPrice then replaces any price below
                    // the original with 100000.
                    for (int i = 0; i < stdList.size(); i++) {
                        TrainPalTicketsModel ticketModel = stdList.get(i);
                        MyTicketInfoModel myTicketInfoModel = new MyTicketInfoModel();
                        double price = 0d;
                        if ("R".equalsIgnoreCase(ticketModel.getFareSrc())) {
                            price = ticketModel.getPrice();
                        } else {
                            price = PubFun.doubleWei(stand2);
                        }
                        Log.e("TTTTTTTTTTT---->", "" + price);
                        price = filterLowPrice(price);
                        prices_stand.add(price);
                        myTicketInfoModel.setName(ticketModel.getTicketName());
                        myTicketInfoModel.setPrice(price);
                        myTicketInfoModel.setTicketingOptionList(ticketModel.getTicketingOptionList());
                        myTicketInfoModel.setOutward(outwardJourney);
                        myTicketInfoModel.setOutTicket(stand);
                        myTicketInfoModel.setInward(inwardJourney);
                        myTicketInfoModel.setInTicket(ticketModel);
                        standModels.add(myTicketInfoModel);
                    }


                    List<TrainPalTicketsModel> cloneFcList = new ArrayList<>();
                    for (int i = 0; i < fcList.size(); i++) {
                        cloneFcList.add(fcList.get(i));
                    }
                    for (int i = 0; i < cloneFcList.size(); i++) {
                        if (cloneFcList.get(i).getFareSrc().equalsIgnoreCase("R")) {
                            fcList.remove(cloneFcList.get(i));
                        }
                    }

                    // The first class list is rebuilt the same way as the standard list: "R"
                    // tickets removed, matching outward tickets appended.
                    for (int i = 0; i < cloneFcList.size(); i++) {

                        for (int j = 0; j < outwardJourney.getTickets().size(); j++) {


                            if (TicketHelper.isRoundTripTicket(outwardJourney.getTickets().get(j), cloneFcList.get(i))) {
                                fcList.add(outwardJourney.getTickets().get(j));

                                break;
                            }

                        }

                    }


                    for (int i = 0; i < fcList.size(); i++) {
                        TrainPalTicketsModel ticketModel = fcList.get(i);
                        MyTicketInfoModel myTicketInfoModel = new MyTicketInfoModel();
                        double price = 0d;
                        if ("R".equalsIgnoreCase(ticketModel.getFareSrc())) {
                            price = ticketModel.getPrice();
                        } else {
                            price = PubFun.doubleWei(first2);
                        }
                        price = filterLowPrice(price);
                        prices_first.add(price);
                        myTicketInfoModel.setName(ticketModel.getTicketName());
                        myTicketInfoModel.setPrice(price);
                        myTicketInfoModel.setTicketingOptionList(ticketModel.getTicketingOptionList());
                        myTicketInfoModel.setOutward(outwardJourney);
                        myTicketInfoModel.setOutTicket(first);
                        myTicketInfoModel.setInward(inwardJourney);
                        myTicketInfoModel.setInTicket(ticketModel);
                        firstModels.add(myTicketInfoModel);
                    }

                    // 100000 stands for no usable price. The lower class wins, and a tie goes to
                    // standard. Example: a best standard of 65 and no first class model (100000)
                    // give 65, and the standard model is shown.
                    Double price_1 = 100000d;
                    if (standModels.size() > 0) {
                        Collections.sort(standModels, priceComparator);
                        price_1 = standModels.get(0).getPrice();

                    }
                    Double price_2 = 100000d;
                    if (firstModels.size() > 0) {
                        Collections.sort(firstModels, priceComparator);
                        price_2 = firstModels.get(0).getPrice();

                    }
                    if (price_1 <= price_2) {

                        price_else = price_1;
                        if (standModels.size() > 0) {
                            showingModels.add(standModels.get(0));
                        }
                    } else {
                        price_else = price_2;
                        if (firstModels.size() > 0) {
                            showingModels.add(firstModels.get(0));
                        }
                    }

                    // A direct row always adds a price, 100000 when neither class produced a
                    // model, but adds a showing model only when that class has one.
                    prices.add(price_else);

                } else {
                    // A split row is shown with the fixed name "solutionName" and the ticketing
                    // option "TOD" and without outward or inward tickets; its total price must
                    // parse as a double.
                    MyTicketInfoModel myTicketInfoModel = new MyTicketInfoModel();
                    myTicketInfoModel.setName("solutionName");
                    myTicketInfoModel.setPrice(Double.parseDouble(inwardJourney.getTotalPrice()));
                    List<String> ticketingOptionList = new ArrayList<>();
                    ticketingOptionList.add("TOD");
                    myTicketInfoModel.setTicketingOptionList(ticketingOptionList);
                    myTicketInfoModel.setOutward(outwardJourney);
                    myTicketInfoModel.setInward(inwardJourney);
                    showingModels.add(myTicketInfoModel);
                    prices.add(Double.parseDouble(inwardJourney.getTotalPrice()));

                }


            }
        }


        return prices;
    }

    private double getChangeOriginPrice() {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 59) != null) {
            return (Double) ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 59)
                    .accessFunc(59, new Object[0], this);
        }
        // Change type 1 uses the order's ticket price, 2 the outward journey's total price and 3
        // the inward journey's total price; any other value gives 0. The string prices must parse,
        // or Double.valueOf throws.
        double change_price = 0;
        if (localInboundModel.getChangeType() == 1) {
            change_price = localInboundModel.getChangeCommonModel().getOrderDetailModel().getTicketPrice();
        } else if (localInboundModel.getChangeType() == 2) {
            change_price = Double.valueOf(localInboundModel.getChangeCommonModel().getOrderDetailModel().getOutwardJourney().getTotalPrice());
        } else if (localInboundModel.getChangeType() == 3) {
            change_price = Double.valueOf(localInboundModel.getChangeCommonModel().getOrderDetailModel().getInwardJourney().getTotalPrice());
        }
        return change_price;
    }

    private double filterLowPrice(double rsx) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 60) != null) {
            return (Double) ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 60)
                    .accessFunc(60, new Object[]{rsx}, this);
        }
        // Prices below the original become 100000, so they lose in every minimum comparison.
        // Example: original 60: 55 becomes 100000 and 65 stays 65.
        double actPrice = rsx;
        double afterChangePrice = getChangeOriginPrice();
        if (actPrice < afterChangePrice) {
            actPrice = 100000d;
        }
        return actPrice;
    }

    private TrainPalTicketsModel getOutwardMinPrice(List<TrainPalTicketsModel> inTickets,
                                                    List<TrainPalTicketsModel> outTickets, String fareClass) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 61) != null) {
            return (TrainPalTicketsModel) ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 61)
                    .accessFunc(61, new Object[]{inTickets, outTickets, fareClass}, this);
        }
        // Collects the outward ticket of every pair in which both tickets are of the class,
        // neither has fare source "R", and the rounded sum reaches the original price. These
        // tickets are sorted with TrainTicketsPrice2Comparator, and the first one is returned.
        List<Double> prices = new ArrayList<>();
        List<TrainPalTicketsModel> smallTickets = new ArrayList<>();
        for (int i = 0; i < outTickets.size(); i++) {
            for (int j = 0; j < inTickets.size(); j++) {
                TrainPalTicketsModel ticketsModel_out = outTickets.get(i);
                double outPrice = ticketsModel_out.getPrice();
                if (fareClass.equalsIgnoreCase(ticketsModel_out.getFareClass())
                        && !ticketsModel_out.getFareSrc().equalsIgnoreCase("R")
                        && fareClass.equalsIgnoreCase(inTickets.get(j).getFareClass())
                        && !inTickets.get(j).getFareSrc().equalsIgnoreCase("R")
                        && PubFun.doubleWei(outTickets.get(i).getPrice() + inTickets.get(j).getPrice()) >= getChangeOriginPrice()) {
                    smallTickets.add(outTickets.get(i));
                    prices.add(PubFun.doubleWei(Double.valueOf(outTickets.get(i).getPrice() + inTickets.get(j).getPrice())));
                }
            }
        }

        // Without a qualifying pair, a new ticket priced 100000 is returned.
        TrainPalTicketsModel outEntity = new TrainPalTicketsModel();
        outEntity.setPrice(100000);
        if (smallTickets.size() > 0) {
            Collections.sort(smallTickets, new TrainTicketsPrice2Comparator());
            outEntity = smallTickets.get(0);
        }
        return outEntity;
    }

    private double getOutwardMinPriceEx(List<TrainPalTicketsModel> inTickets,
                                        List<TrainPalTicketsModel> outTickets, String fareClass) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 62) != null) {
            return (Double) ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 62)
                    .accessFunc(62, new Object[]{inTickets, outTickets, fareClass}, this);
        }
        // Same pair filter as getOutwardMinPrice, but returns the smallest unrounded sum itself,
        // or 0 when no pair qualifies.
        List<Double> prices = new ArrayList<>();
        List<TrainPalTicketsModel> smallTickets = new ArrayList<>();
        for (int i = 0; i < outTickets.size(); i++) {
            for (int j = 0; j < inTickets.size(); j++) {
                TrainPalTicketsModel ticketsModel_out = outTickets.get(i);
                double outPrice = ticketsModel_out.getPrice();
                if (fareClass.equalsIgnoreCase(ticketsModel_out.getFareClass())
                        && !ticketsModel_out.getFareSrc().equalsIgnoreCase("R")
                        && fareClass.equalsIgnoreCase(inTickets.get(j).getFareClass())
                        && !inTickets.get(j).getFareSrc().equalsIgnoreCase("R")) {
                    Log.e("RRRRRRRRRR--->", "" + (outTickets.get(i).getPrice() + inTickets.get(j).getPrice()));
                    if (PubFun.doubleWei(outTickets.get(i).getPrice() + inTickets.get(j).getPrice()) >= getChangeOriginPrice()) {
                        smallTickets.add(outTickets.get(i));
                        prices.add(outTickets.get(i).getPrice() + inTickets.get(j).getPrice());
                    }
                }
            }
        }

        if (prices.size() == 0) {
            return 0d;
        }
        return Collections.min(prices);
    }


    /**
     * Find the ticket in ticketsList according to the category FareClass
     *
     * @param ticketsList inticket list
     * @param fareClass   category
     * @return
     */
    private List<TrainPalTicketsModel> getInwardFareClassTickets(List<TrainPalTicketsModel> ticketsList, String fareClass) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 63) != null) {
            return (List<TrainPalTicketsModel>) ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 63)
                    .accessFunc(63, new Object[]{ticketsList, fareClass}, this);
        }
        // Matches the fare class ignoring case. A null or empty input gives an empty list, so
        // callers can read its size without a null check.
        List<TrainPalTicketsModel> retList = new ArrayList<>();
        if (ticketsList != null && ticketsList.size() > 0) {
            for (int i = 0; i < ticketsList.size(); i++) {
                TrainPalTicketsModel ticketsModel = ticketsList.get(i);
                if (fareClass.equalsIgnoreCase(ticketsModel.getFareClass())) {
                    retList.add(ticketsModel);
                }
            }
        }
        return retList;
    }

    /**
     * @param stopRequested false still loading true stop load
     */
    private void startProgressProcess(boolean stopRequested) {

        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 64) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 64)
                    .accessFunc(64, new Object[]{new Byte(stopRequested ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // Restarts at 1 and shows the bar. setProgress(false) then begins the tick chain, while
        // true pins the bar at 9500 at once.
        progress = 1;
        progressBar.setProgress(1);
        showProgressBar();
        setProgress(stopRequested);
    }


    /**
     * set progress
     *
     * @param stopRequested false still loading true stop load
     */
    private void setProgress(boolean stopRequested) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 65) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 65)
                    .accessFunc(65, new Object[]{new Byte(stopRequested ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // Step table: +30 every 20 ms below 6000, +10 every 18 ms up to 8500, +5 every 10 ms up to
        // 9500, then clamp and stop. From 1 this takes about 200, 250 and 200 ticks, roughly 10.5
        // s before handler overhead.
        this.stopRequested = stopRequested;
        if (!stopRequested) {
            if (progress < 6000) {
                progress += 30;
                handler.postDelayed(progressTicker, 20);
            } else if (progress >= 6000 && progress < 8500) {
                progress += 10;
                handler.postDelayed(progressTicker, 18);
            } else if (progress >= 8500 && progress < 9500) {
                progress += 5;
                handler.postDelayed(progressTicker, 10);
            } else if (progress >= 9500) {
                progress = 9500;
                stopProgress();
            }
        } else {
            stopProgress();
        }
    }


    /**
     * stop progress
     */
    private void stopProgress() {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 66) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 66)
                    .accessFunc(66, new Object[0], this);
            return;
        }
        // Pins the bar at 9500 and removes pending ticks; the progress field itself is reset only
        // by startProgressProcess.
        if (progressBar != null) {
            progressBar.setProgress(9500);
        }
        if (handler != null) {
            handler.removeCallbacks(progressTicker);
        }
    }

    @Override
    public void onShowAdapterErrorInfo() {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 67) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 67)
                    .accessFunc(67, new Object[0], this);
            return;
        }
    }

    @Override
    public void onPageLoading(String msg) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 68) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 68)
                    .accessFunc(68, new Object[]{msg}, this);
            return;
        }
        // Shows the breathing placeholder layout place_page_trainlist, then hides the top views
        // and restarts the progress bar at the 35dp position.
        if (isFinishing()) {
            return;
        }
        MultipleStatusViewUtils.showBreathLoading(mMultipleStatusView, R.layout.place_page_trainlist);
        showLoading();
    }

    @Override
    public void onPageLoadSuccess() {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 69) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 69)
                    .accessFunc(69, new Object[0], this);
            return;
        }
        // The status-view updates below are skipped once the page is finishing.
        if (isFinishing()) {
            return;
        }
        MultipleStatusViewUtils.showContent(mMultipleStatusView);

    }

    @Override
    public void onPageLoadEmpty(String msg) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 70) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 70)
                    .accessFunc(70, new Object[]{msg}, this);
            return;
        }
        if (isFinishing()) {
            return;
        }
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, msg);

    }

    @Override
    public void onPageLoadError(String msg) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 71) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 71)
                    .accessFunc(71, new Object[]{msg}, this);
            return;
        }
        if (isFinishing()) {
            return;
        }
        MultipleStatusViewUtils.showError(mMultipleStatusView, msg);

    }


    private void hideTop() {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 72) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 72)
                    .accessFunc(72, new Object[0], this);
            return;
        }
        // Hides the outward summary, the railcard banner and the date strip, so
        // setProgressBarLayoutInPage(true) would count none of them until setTop and
        // setValidRailcards run again.
        mLlTopOutBound.setVisibility(View.GONE);
        layout_cardTip.setVisibility(View.GONE);
        mLlTopDateLayout.setVisibility(View.GONE);
    }


    /**
     * When loading state is switched to UI, hide some UI
     */
    private void showLoading() {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 73) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 73)
                    .accessFunc(73, new Object[0], this);
            return;
        }
        // hideTop runs before the bar is placed, and the false branch places it at a fixed 35dp.
        hideTop();
        startProgressProcess(false);
        setProgressBarLayoutInPage(false);
    }

    /**
     * when loading state , hide some UI
     */
    private void hideLoading() {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 74) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 74)
                    .accessFunc(74, new Object[0], this);
            return;
        }
        // Stops the ticks and hides the bar.
        stopProgress();
        hideProgressBar();
    }

    private void hideProgressBar() {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 75) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 75)
                    .accessFunc(75, new Object[0], this);
            return;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void showProgressBar() {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 76) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 76)
                    .accessFunc(76, new Object[0], this);
            return;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void setProgressBarLayoutInPage(boolean hasRecommendTrain) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 77) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 77)
                    .accessFunc(77, new Object[]{new Byte(hasRecommendTrain ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // The left margin is taken from the bar's current position. The top margin sums 45dp, 40dp
        // and 35dp for the outward summary, the railcard banner and the date strip when each is
        // visible; for example, summary and date strip visible with no banner give 80dp, and
        // loading always uses 35dp.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
        layoutParams.leftMargin = progressBar.getLeft();
        layoutParams.topMargin = mTrainRecyclerView.getTop();
        int progressTop = DisplayUtils.dp2px(mContext, 35);
        if (hasRecommendTrain) {
            progressTop = (mLlTopOutBound.getVisibility() == View.VISIBLE ? DisplayUtils.dp2px(mContext, 45) : 0)
                    + (layout_cardTip.getVisibility() == View.VISIBLE ? DisplayUtils.dp2px(mContext, 40) : 0)
                    + (mLlTopDateLayout.getVisibility() == View.VISIBLE ? DisplayUtils.dp2px(mContext, 35) : 0);
        } else {
            progressTop = DisplayUtils.dp2px(mContext, 35);
        }
        layoutParams.topMargin = progressTop;
        progressBar.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 9) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 9)
                    .accessFunc(9, new Object[]{v}, this);
            return;
        }

    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 78) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 78)
                    .accessFunc(78, new Object[0], this);
            return;
        }
        // The back press is recorded after super.onBackPressed has run.
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TPHighChangeInboundActivity", "back_press");
    }

    /**
     * notify Cheapest
     */
    private void notifyCheapest() {
        if (ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 14) != null) {
            ASMUtils.getInterface("43be4b9f8f957884bc1b32602162311e", 14)
                    .accessFunc(14, new Object[0], this);
            return;
        }

    }

}
