/*
 * Lists the inward (return) journeys a traveller can switch to when changing an already booked
 * ticket, priced against the original ticket. init reads the intent extras (the original search
 * request and response, the chosen outward journey index and the change details). initView then
 * renders the response through setData, which groups journeys by departure day, starts an expiry
 * countdown and builds the adapter. Header and footer taps page earlier or later by resending the
 * search with shifted times. Split-ticket replies merge into allTrainList, from which per-row
 * prices are recomputed. init must run before initView, since it sets the content view and loads
 * the fields that setData reads.
 */
package com.eltatro.train.business.uk.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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
import com.eltatro.base.BaseActivity;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.helper.TicketHelper;
import com.eltatro.base.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalSearchDetailRequestDataModel;
import com.eltatro.base.model.business.TrainPalSearchDetailRequestModel;
import com.eltatro.base.model.business.TrainPalSearchListDataModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestModel;
import com.eltatro.base.model.business.TrainPalSearchListResponseModel;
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
import com.eltatro.base.model.local.TPLocalHighChangeInboundModel;
import com.eltatro.base.model.local.TPLocalLiveTrackerParamModel;
import com.eltatro.base.model.others.MyTicketInfoModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.base.model.others.TrainPageRoundModel;
import com.eltatro.base.model.others.TrainUkLocalBookModel;
import com.eltatro.base.model.payment.business.TPPaymentExchangeModel;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.TrainService;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.util.MultipleStatusViewUtils;
import com.eltatro.base.util.comparator.TrainSplitListJourneyComparator;
import com.eltatro.base.util.comparator.TrainTicketsPrice2Comparator;
import com.eltatro.base.util.comparator.TrainTicketsPriceComparator;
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
import com.eltatro.train.business.uk.adapter.TPHighChangeListAdapter;

import ctrip.android.reactnative.CRNBaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The route path is the name under which the router opens this page.
 */
@Route(path = "/train/TPHighChangeInboundActivity")
public class TPHighChangeInboundActivity extends BaseActivity implements ListErrorInfoListener, PageStatusListener{

    /**
     * 车票变更最大时间差
     */
    private static final long TIME_NINETEEN_MINUTE = 30 * 60 * 1000;
    /**
     * 变更时间
     */
    private static final long TIME_FIFTEEN_MINUTE = 15 * 60 * 1000;

    /**
     * Values stored in search_type: 0 for the first render in initView, 1 when onPrevious pages to
     * earlier trains, 2 when onNext pages to later ones.
     */
    public static final int SEARCH_INIT=0;
    public static final int SEARCH_HEAD=1;
    public static final int SEARCH_FOOT=2;

    private MultipleStatusView mMultipleStatusView;
    private RecyclerView mTrainRecyclerView;
    private RelativeLayout layout_reminder_view;
    private TPReminderView reminder_view;
    private LinearLayout mLlTopOutBound;
    private RelativeLayout layout_cardTip;
    private TextView mTvTopOutBound;
    private TextView tv_cardTip;
    private LinearLayout mLlTopDateLayout;
    private TextView mTvTopDate;
    private TextView mTvTopFromText;
    /**
     * Shows progress while split results load. setProgress drives it from 1 up to a cap of 9500,
     * and it is repositioned below whichever header views are visible.
     */
    private ProgressBar progressBar;

    /**
     * Created anew by setRecyclerView on every list load and null before the first one, which is
     * why setReturnIn checks it before use.
     */
    private TPHighChangeListAdapter mTrainListAdapter;

    /**
     * Copied from the intent. In setTop, the value 1 selects one header label and any other value
     * selects the other.
     */
    private int single_or_return;
    private TrainPalStationModel stationModel_from;
    private TrainPalStationModel stationModel_to;
    private Calendar selectDateCal;
    private String outBoundDate;
    private String returningDate;
    /**
     * Index into the response's outward journeys that picks outwardJourney. It is reused on every
     * paged response, so it must stay in range for each of them.
     */
    private int mPosition;
    /**
     * Date parts cut from the intent's outbound and returning dates. They are resent unchanged
     * with each paging request.
     */
    private String generalDate;
    private String generalDate_return;
    private String departureTime;
    private String arrivalTime;
    /**
     * Replaced by every setData. Split polling compares it with the ID in each reply and in each
     * delayed poll, so results for an older list are dropped.
     */
    public String listID;
    /**
     * The latest search response. checkSearchIsExpire reads its timestamp, and goToBookPage and
     * requestListSplit read its list ID.
     */
    private TrainPalSearchListResponseModel trainPalSearchResponseModel;
    /**
     * Rows shown by the list. Click handling and the date header index into it by adapter
     * position. It is reassigned rather than cleared in setData, setListData and updateChangeData.
     */
    private List<TrainPalJourneysModel> mTrainList = new ArrayList<>();
    /**
     * Data part of the search request. onPrevious and onNext change it in place before each paging
     * request.
     */
    private TrainPalSearchListRequestDataModel searchListRequestDataModel;
    private TrainPalSearchListResponseModel trainUkResponseModel_init;
    /**
     * Change details from the intent. getChangeOriginPrice and getChangeDiffFee read the original
     * ticket's price from it.
     */
    private TPLocalHighChangeInboundModel localInboundModel;
    private TrainPalSearchListRequestModel searchListResquestModel;
    /**
     * The outward leg chosen earlier. It is combined with every inward row for pricing, booking
     * and stop details.
     */
    private TrainPalJourneysModel outwardJourney;

    //Split ID List
    private String SplitSearchID;
    /**
     * Rebuilt by every getInwardPrices call, with at most one cheapest fare entry per journey in
     * allTrainList, then handed to the adapter.
     */
    private List<MyTicketInfoModel> showingModels;
    /**
     * Last accepted split reply. onListSplit reads its continue flag, and the split-detail request
     * takes its list and search IDs.
     */
    private TPListSplitResponseModel listSplitResponseModel;
    /**
     * Reply to the split-detail request, checked for non-empty split ticket data.
     */
    private TrainSplitResponseModel listSplitDetailsResponseModel;
    //Split Matrix Journey
    private boolean isFirstSplit = true;
    /**
     * Only the plain search journeys, without split solutions. Paging bounds, the first and last
     * departure times and the cheapest direct price all come from it.
     */
    private List<TrainPalJourneysModel> sourceTrainList = new ArrayList<>();
    /**
     * Only the most recent countdown is kept so it can be stopped when a new list loads or the
     * activity is destroyed.
     */
    private CountDownSchedule countDownSchedule;
    /**
     * Search journeys plus merged split solutions. Prices, solution IDs and the adapter data after
     * a merge come from it.
     */
    private List<TrainPalJourneysModel> allTrainList = new ArrayList<>();
    private int search_type = SEARCH_INIT;
    //process progress
    private int progress = 1;
    /**
     * Set by setProgress. When true, the next tick stops the animation instead of advancing it.
     */
    boolean isCompleted = false;
    /**
     * Created with the activity, so it posts to the thread that built the activity. stopProgress
     * removes pending ticks from it.
     */
    private final Handler handler = new Handler();
    /**
     * One animation tick: push progress to the bar, then let setProgress schedule the next tick or
     * stop. Any exception ends that tick silently.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                progressBar.setProgress(progress);
                setProgress(isCompleted);
            }catch (Exception e){}
        }
    };

    @Override
    public void initView() {
        // View lookups need the content view that init sets, so init has to run first.
        mMultipleStatusView = findViewById(R.id.multiple_view);
        mTrainRecyclerView = findViewById(R.id.lv_train_list);
        mLlTopOutBound = findViewById(R.id.layout_top_outbound);
        mLlTopDateLayout = findViewById(R.id.layout_top_date);
        mTvTopDate = findViewById(R.id.top_date);
        mTvTopFromText = findViewById(R.id.text_outward_inward);
        mTvTopOutBound = findViewById(R.id.top_outward);
        layout_cardTip = findViewById(R.id.layout_cardTip);
        tv_cardTip = findViewById(R.id.tv_cardTip);
        progressBar = findViewById(R.id.progressbar);
        layout_reminder_view = findViewById(R.id.layout_reminder_view);
        reminder_view = findViewById(R.id.reminder_view);

        // Removes the toolbar shadow so it sits flush with the header views below it.
        getToolbar().setElevation(0);
        getToolbar().setNavigationOnClickListener(v -> onNavigationClicked(v));
        // The first render uses the response passed in the intent, with no network call.
        search_type = SEARCH_INIT;
        setData(trainPalSearchResponseModel);
    }

    @Override
    public void init() {
        // Must come before any findViewById in initView.
        setContentView(R.layout.activity_ticket_high_change_new);
        PageID = PageInfo.TP_UK_HIGH_CHANGE_INBOUND;
        setTitle(TPI18nUtil.getString(R.string.key_train_190829_0287_1841));
        StatusBarUtils.setColor(this, getResources().getColor(R.color.tp_component_brand_primary));
        ServiceInfoUtil.pushPageInfo("TPHighChangeInboundActivity");
        // Loads the intent extras last. setData later depends on localInboundModel, mPosition and
        // the response set here.
        getIntentData();
    }

    @Override
    public void initListener() {
        // On each scroll, keeps the date header in step with the topmost visible row and checks
        // the rows for GarvoRia lists.
        mTrainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isFinishing()) {
                    return;
                }
                // Only state changes, such as scrolling coming to rest, update the date header;
                // plain scroll events do not.
                setScrolledTop(recyclerView);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isFinishing()) {
                    return;
                }

                // This runs on every scroll event. The first time any journey offers a garvoria
                // while the discount tag is unset, the tag is stored and the list redrawn once.
                // After that only this scan runs.
                boolean hasGarvoRia = false;
                for (int i = 0; i < mTrainList.size(); i++) {
                    List<String> railCardlist = mTrainList.get(i).getGarvoRiaList();
                    if (railCardlist != null && railCardlist.size() > 0){
                        hasGarvoRia = true;
                    }
                }
                if (!LocalStoreUtils.getDiscountTag() && hasGarvoRia){
                    LocalStoreUtils.setDiscountTag();
                    mTrainListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Every field here stays null when the bundle or the model is absent.
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();

        if (null != bundle) {
            localInboundModel = (TPLocalHighChangeInboundModel) bundle.getSerializable("localHighChangeInboundModel");

            if (localInboundModel != null) {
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

        }

        // Date-only forms of the two dates, resent with every page request.
        generalDate = DateUtil.cut_YMD_fromTimeStr(outBoundDate);
        generalDate_return = DateUtil.cut_YMD_fromTimeStr(returningDate);

        if (searchListResquestModel != null) {
            searchListRequestDataModel = searchListResquestModel.getData();
        }
        // Unlike the reads above, this one has no null check, so the activity expects the
        // localHighChangeInboundModel extra to be present.
        SplitSearchID = localInboundModel.getSplitSearchID();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void onNavigationClicked(View view) {
        // Records the tap before closing the page.
        ServiceInfoUtil.pushActionControl("TPHighChangeInboundActivity", "click navigation");
        finish();
    }

    /**
     * set data for the inward list
     *
     * @param tpOutWardListResponseModel
     */
    private void setData(TrainPalSearchListResponseModel tpOutWardListResponseModel) {
        // Needs both a response and its data; otherwise the error page is shown with a generic
        // message.
        if (tpOutWardListResponseModel != null && tpOutWardListResponseModel.getData() != null) {
            // Stored first so that later paging requests send the newest transaction ID.
            refreshTransactionId(tpOutWardListResponseModel);

            TrainPalSearchListDataModel tpListDataModel = tpOutWardListResponseModel.getData();
            // Picked by the intent's mPosition on every response, including paged ones.
            outwardJourney = getOutwardJourney(tpListDataModel);
            listID = tpListDataModel.getListID();

            // The three lists are cleared before refilling, so the earlier split rows disappear
            // with the old list.
            mTrainList.clear();
            sourceTrainList.clear();
            allTrainList.clear();

            // A missing inward list becomes empty, and setListData then shows the empty page.
            sourceTrainList = tpListDataModel.getInwardJourneys() != null ? tpListDataModel.getInwardJourneys() : new ArrayList<TrainPalJourneysModel>();
            // A new list restarts split polling from its first, undelayed request.
            isFirstSplit = true;
            mTrainList.addAll(sourceTrainList);
            allTrainList.addAll(sourceTrainList);

            // Here mTrainList becomes the same list object as sourceTrainList. setListData then
            // replaces it with a grouped copy that holds the same journey objects.
            mTrainList = sourceTrainList;
            setListData();
        } else {
            onPageLoadError(TPI18nUtil.getString(R.string.key_train_180727_0034_1158));
        }
    }

    /**
     * 当创建的时候，或者重新进行搜索的时候，刷新 TransactionId
     *
     * @param tpOutWardListResponseModel
     */
    @NonNull
    private void refreshTransactionId(TrainPalSearchListResponseModel tpOutWardListResponseModel) {
        // An empty or null ID leaves the previously stored value in place.
        TrainPalSearchListDataModel tpListDataModel = tpOutWardListResponseModel.getData();
        if (!StringUtil.emptyOrNull(tpListDataModel.getTransactionId())) {
            PreferencesUtils.putString(mContext, "TransactionId", tpListDataModel.getTransactionId());
        }
    }

    private TrainPalJourneysModel getOutwardJourney(TrainPalSearchListDataModel tpListDataModel) {
        // Throws if the outward list is null or shorter than mPosition + 1.
        return tpListDataModel.getOutwardJourneys().get(mPosition);
    }

    private void setListData() {

        // A null or empty list shows the empty page and skips the countdown, header and adapter.
        if (mTrainList == null || mTrainList.size() <= 0) {
            onPageLoadEmpty(TPI18nUtil.getString(R.string.key_train_180800_0045_1933));
            return;
        }
        // Grouping comes first so that row 0, read by checkSearchIsExpire and setTop, is the first
        // journey of the first day.
        mTrainList = getNewTrainList(mTrainList);
        checkSearchIsExpire();
        setTop();
        // The card tip is set before the progress bar is placed, because
        // setProgressBarLayoutInPage adds 40 dp when the tip is visible.
        setValidRailcards(mTrainList);
        setReminderView();
        mTrainRecyclerView.setVisibility(View.VISIBLE);
        setProgressBarLayoutInPage(true);

        // The adapter is built last, over the grouped mTrainList.
        setRecyclerView();
    }

    /**
     * 按日期分组，并标记每组第一项
     *
     * @param mTrainList
     * @return
     */
    private List<TrainPalJourneysModel> getNewTrainList(List<TrainPalJourneysModel> mTrainList) {
        // Null or empty input gives a new empty list, never null.
        if (mTrainList == null || mTrainList.size() == 0) {
            return new ArrayList<>();
        }
        List<TrainPalJourneysModel> tempTrainsList = new ArrayList<>();
        tempTrainsList.addAll(mTrainList);
        List<TrainPalJourneysModel> newTrainsList = new ArrayList<>();
        // Example: journeys leaving Mon 10:00, Tue 09:00 and Mon 12:00 form two sections, Mon
        // [10:00, 12:00] and Tue [09:00]. The result is Mon 10:00, Mon 12:00, Tue 09:00, with Mon
        // 10:00 and Tue 09:00 flagged as heads carrying their day title.
        LinkedHashMap<String, List<TrainPalJourneysModel>> linkedHashMap = sectionTrainList(tempTrainsList);

        for (Map.Entry<String, List<TrainPalJourneysModel>> entry : linkedHashMap.entrySet()) {
            String title = entry.getKey();
            List<TrainPalJourneysModel> sectionItems = entry.getValue();
            // The head flags are set on the journey objects themselves, so they are cleared on
            // the other journeys first.
            for (TrainPalJourneysModel journey : sectionItems) {
                journey.isSpanned = false;
            }
            // Every section holds at least one journey, because its title came from one of them.
            sectionItems.get(0).isSpanned = true;
            sectionItems.get(0).title = title;
            newTrainsList.addAll(sectionItems);
        }
        return newTrainsList;
    }

    /**
     * Any failure here, such as a missing timestamp or an empty list, means no countdown and no
     * expiry dialog.
     */
    private void checkSearchIsExpire() {
        try {
            setCountDown(trainPalSearchResponseModel.getResponseStatus().getTimestamp(), mTrainList.get(0).getDepartureDate());
        } catch (Exception e) {
        }
    }

    /**
     * 设置剩余时间
     *
     * @param timestamp      当前时间
     * @param departureDate  出发时间
     */
    private void setCountDown(String timestamp, String departureDate) {
        // Remaining milliseconds until the change window closes, or -1 if it has already closed.
        long countDown = getChangeCountDownTime(timestamp, departureDate);
        // The previous list's countdown is cancelled, so only the newest one can fire.
        if (countDownSchedule != null) {
            countDownSchedule.stop();
        }
        // An already expired search shows the dialog at once, without starting a countdown.
        if (countDown == -1) {
            showExpiredDialog();
        } else {
            countDownSchedule = new CountDownSchedule();
            countDownSchedule
                    .setTime(countDown, new CountDownSchedule.OnFinishListener() {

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
        // Stops the countdown so that its finish callback cannot show a dialog after the page is
        // gone.
        if (countDownSchedule != null) {
            countDownSchedule.stop();
        }
    }
    /**
     * 获取变更剩余时间
     *
     * @param timestamp      当前时间
     * @param departureDate  出发时间
     * @return ms
     */
    private long getChangeCountDownTime(String timestamp, String departureDate) {
        // The timestamp is read as epoch milliseconds. It is turned into a UK-zone date string and
        // then back into milliseconds, so both times are parsed the same way.
        long searchTime = Long.parseLong(timestamp);
        String searchDate = DateUtil.getUKTimeZoneDate(MyDateUtils.getDateByMills(searchTime));
        // Time left = departure - 15 minutes - search time. Example: departure 10:00 and search
        // 09:20 give 25 minutes; a search at 08:00 gives 1 h 45, capped at 30 minutes below; a
        // search at 09:50 gives -5 minutes and so -1.
        long timeDiff = MyDateUtils.getMillsByDateStr(departureDate) - TIME_FIFTEEN_MINUTE - MyDateUtils.getMillsByDateStr(searchDate);
        // The cap is 30 minutes. A result of exactly zero also counts as expired and becomes -1.
        if (timeDiff >= TIME_NINETEEN_MINUTE) {
            timeDiff = TIME_NINETEEN_MINUTE;
        } else if (timeDiff <= 0 || timeDiff >= TIME_NINETEEN_MINUTE) {
            timeDiff = -1;
        }
        return timeDiff;
    }

    /**
     * Used both when the search is already stale and when the countdown ends.
     */
    private void showExpiredDialog() {
        ServiceInfoUtil.pushActionControl("TPHighChangeInboundActivity", "exchangeExpired");
        TPDialogConfig config = new TPDialogConfig();
        // Neither back nor an outside tap can dismiss it, so OK is the only way out.
        config.setType("TYPE_TEXT_BOTTOM_VERTICAL").setCancelable(false)
                .setCanceledOnTouchOutside(false).setMessage(TPI18nUtil.getString(R.string.key_train_180727_0034_1330))
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_180911_0222_1655))
                .setTextPositiveListener(new TPDialogButtonListener() {

                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl("TPHighChangeInboundActivity", "exchangeExpired", "ok");
                        // OK passes CRNBaseActivity to ApplicationValue.finishActivityTo, closing
                        // this page along with the screens above that activity.
                        ApplicationValue.getInstance().finishActivityTo(CRNBaseActivity.class);
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(this, config);
    }

    /**
     * Fills the outbound summary line and the date header, and picks the inward or outward label.
     */
    private void setTop() {
        mLlTopOutBound.setVisibility(View.VISIBLE);

        // Outbound summary: label, the outward departure date in UK format, then the departure and
        // arrival times from the intent, for example "<label> <date> 09:00 - 10:30".
        String topOutbound = TPI18nUtil.getString(R.string.key_train_180907_0217_1455) + " " + DateUtil.getUKDataFormatBy_YMDStr(outwardJourney.getDepartureDate()) + " " +
                departureTime + " - " + arrivalTime;
        mTvTopOutBound.setText(topOutbound);

        mLlTopDateLayout.setVisibility(View.VISIBLE);
        // Starts as the first row's date; setScrolledTop changes it as the user scrolls.
        mTvTopDate.setText(DateUtil.getUKDataFormatBy_YMDStr(mTrainList.get(0).getDepartureDate()));

        if (single_or_return == 1) {
            mTvTopFromText.setText(TPI18nUtil.getString(R.string.key_train_190522_0030_0530));
        } else {
            mTvTopFromText.setText(TPI18nUtil.getString(R.string.key_train_180727_0034_1340));
        }
    }

    private void setReminderView() {
        // The reminder block is always hidden on this page.
        layout_reminder_view.setVisibility(View.GONE);
    }

    private void setRecyclerView() {
        // A fresh layout manager and adapter are made on every load, replacing the previous ones.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mTrainRecyclerView.setLayoutManager(linearLayoutManager);
        mTrainListAdapter = new TPHighChangeListAdapter(R.layout.listview_train_item_high, mTrainList);

        // Stable IDs let the list keep row views across the many notifyDataSetChanged calls.
        mTrainListAdapter.setHasStableIds(true);
        mTrainListAdapter.openLoadAnimation();
        mTrainRecyclerView.setAdapter(mTrainListAdapter);
        // Must follow the adapter's creation, because setReturnIn does nothing while
        // mTrainListAdapter is null.
        updateAdapter();
        mTrainListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used as an index into mTrainList.
                setOnItemClick(position);
            }
        });

        mTrainListAdapter.setOnHeaderAndFooterClickListener(new OnHeaderAndFooterClickListener() {

            @Override
            public void onHeaderClick(TrainPalJourneysModel journey) {
                // The header row pages to earlier trains and the footer row to later ones.
                onPrevious();
            }

            @Override
            public void onFooterClick(TrainPalJourneysModel journey) {
                onNext();
            }
        });
    }

    private void setValidRailcards(List<TrainPalJourneysModel> trainModels) {
        // Garvoria names are kept distinct in first-seen order. Journeys with [A, B] and [A] give
        // two names and the generic tip. A single name goes into the tip text itself. The tip
        // expands to 40 dp.
        List<String> validCards = new ArrayList<>();
        if (trainModels != null && trainModels.size() > 0) {
            for (int i = 0; i < trainModels.size(); i++) {
                List<String> railCardlist = trainModels.get(i).getGarvoRiaList();
                if (railCardlist != null && railCardlist.size() > 0) {
                    for (int j = 0; j < railCardlist.size(); j++) {
                        String cardName = railCardlist.get(j);
                        if (!validCards.contains(cardName)) {
                            validCards.add(cardName);
                        }
                    }
                }
            }
        }
        // With no names the tip collapses, with one name the tip text includes that name, and with
        // several a generic text is shown.
        if (validCards.size() == 0) {
            layout_cardTip.setVisibility(View.GONE);
        } else if (validCards.size() == 1) {
            ViewAnimationUtils.expand(layout_cardTip, DisplayUtils.dp2px(mContext, 40));
            tv_cardTip.setText(TPI18nUtil.getString(R.string.key_train_181031_1_16_0553, validCards.get(0)));
        } else {
            ViewAnimationUtils.expand(layout_cardTip, DisplayUtils.dp2px(mContext, 40));
            tv_cardTip.setText(TPI18nUtil.getString(R.string.key_train_181031_1_1_2016));
        }
    }

    /**
     * 处理点击事件
     *
     * @param i
     */
    private void setOnItemClick(int i) {
        // Split rows (SameTrain or TransferTrain) are logged but do not open booking. Every other
        // row goes to the booking page.
        TrainPalJourneysModel model = mTrainList.get(i);
        ServiceInfoUtil.pushActionControl("TPHighChangeInboundActivity", "OnItemClick");

        if (!isSplit(model)) {
            goToBookPage(model);
        }
    }

    /**
     * Fetches detail for one split solution. Rows with no usable detail are offered for removal.
     */
    private void onListSplitDetail(TrainPalJourneysModel journey, int position) {
        StartLoading("");
        TPListSplitDetailsRequestModel requestModel = new TPListSplitDetailsRequestModel();
        requestModel.setData(setListSplitDetailsRequestDataModel(journey));
        TrainService.getInstance().requestListSplitDetails(mContext, "uk/api/v1/splitTicket/progressiveGetResultDetail", requestModel, new CallBack<TrainSplitResponseModel>() {
            @Override
            public void onSuccess(String message, TrainSplitResponseModel response) {
                // Replies can arrive after the page starts finishing; returning early avoids
                // touching its views.
                if (isFinishing()) {
                    return;
                }
                StopLoading();
                listSplitDetailsResponseModel = response;
                // Success needs a response, its data and a non-empty split ticket list. Anything
                // less is treated as failure with a generic message.
                if (listSplitDetailsResponseModel != null && listSplitDetailsResponseModel.getData() != null && !CommonUtils.isEmptyOrNull(listSplitDetailsResponseModel.getData().getSplitTicketData())) {
                    isHasSplitDetails(journey, position, true, null);
                } else {
                    isHasSplitDetails(journey, position, false, TPI18nUtil.getString(R.string.key_train_180727_0034_1158));
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                if (isFinishing()) {
                    return;
                }
                StopLoading();
                // A failed request passes the server's message to the removal dialog.
                isHasSplitDetails(journey, position, false, errorMessage);
            }
        });
    }

    private void isHasSplitDetails(TrainPalJourneysModel journey, int position, boolean isRight, String message) {
        // true goes to setSplitParameters; false shows the removal dialog with the given message.
        if (isRight) {
            setSplitParameters(journey);
        } else {
            showRemoveJourneyDialog(journey, position, message);
        }
    }

    private void setSplitParameters(TrainPalJourneysModel journey) {
    }

    /**
     * 删除对话框
     *
     * @param journey
     * @param position
     * @param message
     */
    private void showRemoveJourneyDialog(final TrainPalJourneysModel journey, int position, String message) {
        // OK removes the journey from allTrainList by equality and redraws the rows and prices.
        ServiceInfoUtil.pushActionControl("TPHighChangeInboundActivity", "removeDialog", "OnListSplitItemClick");
        TPDialogConfig config = new TPDialogConfig();
        config.setMessage(message)
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_180911_0222_1655))
                .setTextPositiveListener(new TPDialogButtonListener() {

                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl("TPHighChangeInboundActivity", "removeDialog", "OK");
                        allTrainList.remove(journey);
                        // The rows are rebuilt from allTrainList, so the removed journey also
                        // drops out of mTrainList and the price data.
                        updateChangeData();
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, config);
    }

    /**
     * 跳预定页面
     *
     * @param model
     */
    private void goToBookPage(TrainPalJourneysModel model) {
        // Booking gets both legs (IDs and models), the original request, and the list ID, split
        // level and currency of the latest response.
        TrainUkLocalBookModel localBookModel = new TrainUkLocalBookModel();
        localBookModel.setSearchListRequestModel(searchListResquestModel);
        localBookModel.setInwardJourneyID(model.getID());
        localBookModel.setInwardJourney(model);
        localBookModel.setOutwardJourneyID(outwardJourney.getID());
        localBookModel.setOutwardJourney(outwardJourney);
        localBookModel.setListID(trainPalSearchResponseModel.getData().getListID());

        localBookModel.setSplitTicketLevel(trainPalSearchResponseModel.getData().getSplitTicketLevel());
        localBookModel.setCurrency(trainPalSearchResponseModel.getData().getCurrency());
        // The original ticket price travels with the booking data.
        RouterHelper.goToHighChangeBook(localBookModel, getChangeOriginPrice());
    }

    private TPPaymentExchangeModel getExchangeModel(TrainPalCreateOrderResponseModel model) {
        // Copies the fare difference, change fee and unit change fee from the order response, and
        // marks the payment as a high exchange.
        TPPaymentExchangeModel tpPaymentResponseModel = new TPPaymentExchangeModel();

        tpPaymentResponseModel.setFareDifference(model.getData().getFareDifference());
        tpPaymentResponseModel.setExchangeFee(model.getData().getChangeFee());
        tpPaymentResponseModel.setUnitPriceOfChangeFee(model.getData().getUnitPriceOfChangeFee());
        tpPaymentResponseModel.setHighExchange(true);

        return tpPaymentResponseModel;
    }

    /**
     * 车票变更时车票
     *
     * @return
     */
    private TrainBookPriceModel getTrainBookModel(TrainPalJourneysModel model) {
        // The total price is parsed as a decimal string; a non-numeric value throws
        // NumberFormatException. The booking price is always 0.
        TrainBookPriceModel trainBookModel = new TrainBookPriceModel();
        trainBookModel.setTicketPrice(Double.parseDouble(model.getTotalPrice()));
        trainBookModel.setBookingPrice(0);
        return trainBookModel;
    }

    private TrainPalTicketsModel createTicketModel() {
        TrainPalTicketsModel ticketsModel;
        // Each call parses the asset file anew, so every split journey gets its own ticket
        // instance.
        String jsonString = CommonUtils.readAssetsTxt(mContext, "ticketModel.json");
        Gson gson = new Gson();
        ticketsModel = gson.fromJson(jsonString, TrainPalTicketsModel.class);
        return ticketsModel;
    }

    private View getHeaderOrFooterView(int type) {
        // Builds a header or footer row from a layout with fixed resource IDs.
        View view = View.inflate(mContext, 2131428335, null);
        TextView titleView = (TextView) view.findViewById(2131233960);
        View topView = view.findViewById(2131234442);
        View bottomView = view.findViewById(2131234429);
        // Type 2 builds a header tagged HEAD that pages earlier. Type 3 builds a footer tagged
        // FOOT that pages later, with a 10 dp bottom margin and no top line. Any other type
        // returns the view unconfigured.
        if (2 == type) {
            topView.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
            view.setTag("HEAD");
            titleView.setText(TPI18nUtil.getString(2131766272));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPrevious();
                }
            });
        } else if (3 == type) {
            topView.setVisibility(View.GONE);
            bottomView.setVisibility(View.VISIBLE);
            ViewUtils.setMargins(bottomView, 0, 0, 0, DisplayUtils.dp2px(mContext, 10));
            view.setTag("FOOT");
            titleView.setText(TPI18nUtil.getString(2131767296));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNext();
                }
            });
        }
        return view;
    }

    private void onPrevious() {
        ServiceInfoUtil.pushActionControl("TPHighChangeInboundActivity", "headView");
        // Without rows there is no boundary time to page from.
        if (sourceTrainList == null || sourceTrainList.size() <= 0) return;
        try {
            // Paging earlier starts from the first direct journey in sourceTrainList, not from
            // split rows.
            String preArrivalDate = sourceTrainList.get(0).getArrivalDate();
            String preDepartureDate = sourceTrainList.get(0).getDepartureDate();
            if (!StringUtil.emptyOrNull(preDepartureDate)) {
                // Example: a first train leaving 09:00 and arriving 10:30 gives arrive-by 10:29
                // and depart time 08:59, so the next search ends just before it.
                String newArrivalDate = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(preArrivalDate) - 60 * 1000);
                String newDepartureDate = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(preDepartureDate) - 60 * 1000);
                searchListRequestDataModel.setInwardArriveBy(newArrivalDate);
                // Arrive-by and depart-by are exclusive here: paging up clears depart-by.
                searchListRequestDataModel.setInwardDepartBy(null);
                searchListRequestDataModel.setOutwardDepartureDate(generalDate);
                searchListRequestDataModel.setInwardDepartureDate(generalDate_return);
                searchListRequestDataModel.setTransactionId(PreferencesUtils.getString(mContext, "TransactionId"));
                TrainPageRoundModel pageRoundModel = new TrainPageRoundModel();
                pageRoundModel.setInwardPageUp(true);
                pageRoundModel.setRoundType("2");
                pageRoundModel.setInwardArriveTime(newArrivalDate);
                pageRoundModel.setInwardDepartTime(newDepartureDate);

                // Outward paging state is copied from the intent's request, so the outward leg
                // stays as it was chosen.
                TrainPageRoundModel trainPageRoundModel = localInboundModel.getRequestModel().getData().getPageRound();
                if (trainPageRoundModel != null) {
                    pageRoundModel.setOutArriveTime(trainPageRoundModel.getOutArriveTime());
                    pageRoundModel.setOutDepartTime(trainPageRoundModel.getOutDepartTime());
                    pageRoundModel.setOutPageUp(trainPageRoundModel.isOutPageUp());
                }

                searchListRequestDataModel.setPageRound(pageRoundModel);
                searchListResquestModel.setData(searchListRequestDataModel);
                // The whole block is inside a try, so an unparsable date leaves the page
                // unchanged, with no request and no message.
                search_type = SEARCH_HEAD;
                requestTrainList();
            }
        } catch (Exception e) {

        }
    }

    private void onNext() {
        ServiceInfoUtil.pushActionControl("TPHighChangeInboundActivity", "footView");

        if (sourceTrainList == null || sourceTrainList.size() <= 0) return;
        try {
            // Paging later starts from the last direct journey.
            String preArrivalDate = sourceTrainList.get(sourceTrainList.size() - 1).getArrivalDate();
            String preDepartureDate = sourceTrainList.get(sourceTrainList.size() - 1).getDepartureDate();

            if (!StringUtil.emptyOrNull(preDepartureDate)) {
                // Example: a last train leaving 21:00 and arriving 22:15 gives depart-by 21:01, so
                // the next search starts just after it.
                String newArrivalDate = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(preArrivalDate) + 60 * 1000);
                String newDepartureDate = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(preDepartureDate) + 60 * 1000);
                searchListRequestDataModel.setInwardDepartBy(newDepartureDate);
                // Paging down clears arrive-by, mirroring onPrevious.
                searchListRequestDataModel.setInwardArriveBy(null);
                searchListRequestDataModel.setOutwardDepartureDate(generalDate);
                searchListRequestDataModel.setInwardDepartureDate(generalDate_return);
                searchListRequestDataModel.setTransactionId(PreferencesUtils.getString(mContext, "TransactionId"));
                TrainPageRoundModel pageRoundModel = new TrainPageRoundModel();
                pageRoundModel.setInwardPageUp(false);
                pageRoundModel.setRoundType("2");
                pageRoundModel.setInwardArriveTime(newArrivalDate);
                pageRoundModel.setInwardDepartTime(newDepartureDate);

                TrainPageRoundModel trainPageRoundModel = localInboundModel.getRequestModel().getData().getPageRound();
                if (trainPageRoundModel != null) {
                    pageRoundModel.setOutArriveTime(trainPageRoundModel.getOutArriveTime());
                    pageRoundModel.setOutDepartTime(trainPageRoundModel.getOutDepartTime());
                    pageRoundModel.setOutPageUp(trainPageRoundModel.isOutPageUp());
                }

                searchListRequestDataModel.setPageRound(pageRoundModel);
                searchListResquestModel.setData(searchListRequestDataModel);
                search_type = SEARCH_FOOT;
                requestTrainList();
            }
        } catch (Exception e) {

        }
    }

    private void requestTrainList() {
        // Any reply starts split polling afresh.
        isFirstSplit = true;
        // Shows the loading page and hides the header views, which the success branch makes
        // visible again.
        onPageLoading("");
        TrainService.getInstance().requestHighChangeSearch(TPHighChangeInboundActivity.this, searchListResquestModel, new CallBack<TrainPalSearchListResponseModel>() {
            @Override
            public void onSuccess(String message, TrainPalSearchListResponseModel response) {
                mLlTopOutBound.setVisibility(View.VISIBLE);
                onPageLoadSuccess();
                StopLoading();
                // The new response replaces the stored one before setData reads it, so expiry,
                // booking and split requests use the new list ID and timestamp.
                trainPalSearchResponseModel = response;
                setData(trainPalSearchResponseModel);
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                // A failed page request replaces the list with the error page.
                onPageLoadError(errorMessage);
                StopLoading();
            }
        });
    }

    private void notifyCheapest() {}

    private void updateChangeData() {
        List<TrainPalJourneysModel> newList = new ArrayList<>();
        newList.addAll(allTrainList);
        // mTrainList becomes its own copy of allTrainList first, so the shortest duration reads the
        // new rows. Item clicks and the date header index into it by adapter position.
        mTrainList = newList;
        notifyCheapest();
        updateAdapter();
        // The page data from updateAdapter is set before the row list is swapped, so the new rows
        // draw with matching prices.
        mTrainListAdapter.replaceData(allTrainList);
    }

    private void updateAdapter() {
        setReturnIn();
    }

    /**
     * Gives the adapter everything rows need to draw: cheapest difference, shortest duration,
     * per-row prices and the fare entries shown.
     */
    private void setReturnIn() {
        if (mTrainListAdapter != null) {
            TPListDataModel pageData = new TPListDataModel();
            pageData.setSingle_or_return(single_or_return);
            pageData.setTag("INWARD");
            pageData.setListErrorInfoListener(this);
            // getInwardPrices runs twice. Each run rebuilds showingModels, so the list passed to
            // setMyModels comes from the second run.
            pageData.setCheapest(getReturnInCheapestPrice(getInwardPrices()));
            pageData.setShortestDuration(getShortestDuration());
            pageData.setInwardPrices(getInwardPrices());
            pageData.setMyModels(showingModels);
            mTrainListAdapter.setData(pageData);
            mTrainListAdapter.notifyDataSetChanged();
            // The view-stops listener is set again on every update.
            onClickViewStops();
        }
    }

    /**
     * 每个回程的最低往返价格，同时生成展示用的票价信息
     *
     * @return
     */
    private List<Double> getInwardPrices() {
        // Yields one price per journey in allTrainList, in order. showingModels gets the entry
        // behind each price when one exists.
        List<Double> inwardPrices = new ArrayList<>();
        showingModels = new ArrayList<>();
        TrainTicketsPriceComparator infoPriceComparator = new TrainTicketsPriceComparator();
        TrainTicketsPrice2Comparator ticketPriceComparator = new TrainTicketsPrice2Comparator();
        List<TrainPalTicketsModel> outwardTickets = outwardJourney.getTickets();
        List<TrainPalJourneysModel> journeys = allTrainList;
        if (journeys != null && journeys.size() > 0) {
            for (int i = 0; i < journeys.size(); i++) {
                TrainPalJourneysModel journey = journeys.get(i);
                // Journeys without a split solution are priced from their own tickets; split
                // solutions take their total price at once.
                if (journey.getSolutionModel() == null) {
                    List<TrainPalTicketsModel> inwardTickets = journey.getTickets();
                    // Fares are split into standard and first class; each class is paired only
                    // with outward tickets of the same class.
                    List<TrainPalTicketsModel> standardTickets = getInwardFareClassTickets(inwardTickets, "STANDARD");
                    List<TrainPalTicketsModel> firstTickets = getInwardFareClassTickets(inwardTickets, "FIRST");
                    if (standardTickets != null && standardTickets.size() > 0) {
                        Collections.sort(standardTickets, ticketPriceComparator);
                    }
                    if (firstTickets != null && firstTickets.size() > 0) {
                        Collections.sort(firstTickets, ticketPriceComparator);
                    }
                    TrainPalTicketsModel firstOutTicket = getOutwardMinPrice(firstTickets, outwardTickets, "FIRST");
                    TrainPalTicketsModel standardOutTicket = getOutwardMinPrice(standardTickets, outwardTickets, "STANDARD");
                    // The lowest combined outward + inward total that still reaches the original
                    // price, or 0.0 when no pair does.
                    double standardMinTotal = getOutwardMinPriceEx(standardTickets, outwardTickets, "STANDARD");
                    double firstMinTotal = getOutwardMinPriceEx(firstTickets, outwardTickets, "FIRST");
                    List<Double> standardPrices = new ArrayList<>();
                    List<Double> firstPrices = new ArrayList<>();
                    List<MyTicketInfoModel> firstModels = new ArrayList<>();
                    List<MyTicketInfoModel> standardModels = new ArrayList<>();

                    // 单程票替换为可组成往返的去程票
                    List<TrainPalTicketsModel> standardCopy = new ArrayList<>();
                    for (int j = 0; j < standardTickets.size(); j++) {
                        standardCopy.add(standardTickets.get(j));
                    }
                    for (int j = 0; j < standardCopy.size(); j++) {
                        // Tickets whose fare source is R are removed from the list, and for every
                        // ticket in the copy the first outward ticket that
                        // TicketHelper.isRoundTripTicket pairs with it is appended. Every ticket
                        // must have a non-null fare source.
                        if (standardCopy.get(j).getFareSrc().equalsIgnoreCase("R")) {
                            standardTickets.remove(standardCopy.get(j));
                        }
                    }
                    for (int j = 0; j < standardCopy.size(); j++) {
                        for (int k = 0; k < outwardJourney.getTickets().size(); k++) {
                            if (TicketHelper.isRoundTripTicket(outwardJourney.getTickets().get(k), standardCopy.get(j))) {
                                standardTickets.add(outwardJourney.getTickets().get(k));
                                break;
                            }
                        }
                    }
                    for (int j = 0; j < standardTickets.size(); j++) {
                        TrainPalTicketsModel inTicket = standardTickets.get(j);
                        MyTicketInfoModel ticketInfo = new MyTicketInfoModel();
                        // R-sourced tickets keep their own price; all others show the lowest
                        // qualifying combined total. Example: original price 40, inward singles 15
                        // and 20, outward single 25: totals 40 and 45, so both singles show 40. An
                        // R ticket at 38 becomes 100000 and drops out.
                        double price = filterLowPrice("R".equalsIgnoreCase(inTicket.getFareSrc())
                                ? inTicket.getPrice() : PubFun.doubleWei(standardMinTotal));
                        standardPrices.add(price);
                        ticketInfo.setName(inTicket.getTicketName());
                        ticketInfo.setPrice(price);
                        ticketInfo.setTicketingOptionList(inTicket.getTicketingOptionList());
                        ticketInfo.setOutward(outwardJourney);
                        ticketInfo.setOutTicket(standardOutTicket);
                        ticketInfo.setInward(journey);
                        ticketInfo.setInTicket(inTicket);
                        standardModels.add(ticketInfo);
                    }

                    List<TrainPalTicketsModel> firstCopy = new ArrayList<>();
                    for (int j = 0; j < firstTickets.size(); j++) {
                        firstCopy.add(firstTickets.get(j));
                    }
                    for (int j = 0; j < firstCopy.size(); j++) {
                        if (firstCopy.get(j).getFareSrc().equalsIgnoreCase("R")) {
                            firstTickets.remove(firstCopy.get(j));
                        }
                    }
                    for (int j = 0; j < firstCopy.size(); j++) {
                        for (int k = 0; k < outwardJourney.getTickets().size(); k++) {
                            if (TicketHelper.isRoundTripTicket(outwardJourney.getTickets().get(k), firstCopy.get(j))) {
                                firstTickets.add(outwardJourney.getTickets().get(k));
                                break;
                            }
                        }
                    }
                    for (int j = 0; j < firstTickets.size(); j++) {
                        TrainPalTicketsModel inTicket = firstTickets.get(j);
                        MyTicketInfoModel ticketInfo = new MyTicketInfoModel();
                        double price = filterLowPrice("R".equalsIgnoreCase(inTicket.getFareSrc())
                                ? inTicket.getPrice() : PubFun.doubleWei(firstMinTotal));
                        firstPrices.add(price);
                        ticketInfo.setName(inTicket.getTicketName());
                        ticketInfo.setPrice(price);
                        ticketInfo.setTicketingOptionList(inTicket.getTicketingOptionList());
                        ticketInfo.setOutward(outwardJourney);
                        ticketInfo.setOutTicket(firstOutTicket);
                        ticketInfo.setInward(journey);
                        ticketInfo.setInTicket(inTicket);
                        firstModels.add(ticketInfo);
                    }

                    // 100000 marks a fare class that offers no usable fare.
                    double standardCheapest = 100000.0;
                    if (standardModels.size() > 0) {
                        Collections.sort(standardModels, infoPriceComparator);
                        standardCheapest = standardModels.get(0).getPrice();
                    }
                    double firstCheapest = 100000.0;
                    if (firstModels.size() > 0) {
                        Collections.sort(firstModels, infoPriceComparator);
                        firstCheapest = firstModels.get(0).getPrice();
                    }
                    double cheapest;
                    // On a tie the standard fare is chosen.
                    if (standardCheapest <= firstCheapest) {
                        cheapest = standardCheapest;
                        if (standardModels.size() > 0) {
                            showingModels.add(standardModels.get(0));
                        }
                    } else {
                        cheapest = firstCheapest;
                        if (firstModels.size() > 0) {
                            showingModels.add(firstModels.get(0));
                        }
                    }
                    // The per-journey price is the cheaper of the two classes, or 100000 when
                    // neither class has a fare.
                    inwardPrices.add(cheapest);
                } else {
                    // Split solutions show one entry named "solutionName" with the TOD option,
                    // priced at the journey's total.
                    MyTicketInfoModel solutionInfo = new MyTicketInfoModel();
                    solutionInfo.setName("solutionName");
                    solutionInfo.setPrice(Double.parseDouble(journey.getTotalPrice()));
                    List<String> ticketingOptions = new ArrayList<>();
                    ticketingOptions.add("TOD");
                    solutionInfo.setTicketingOptionList(ticketingOptions);
                    solutionInfo.setOutward(outwardJourney);
                    solutionInfo.setInward(journey);
                    showingModels.add(solutionInfo);
                    // The total price must be numeric, otherwise parseDouble throws.
                    inwardPrices.add(Double.parseDouble(journey.getTotalPrice()));
                }
            }
        }
        return inwardPrices;
    }

    /**
     * 低于原票价的价格置为无效值
     */
    private double filterLowPrice(double price) {
        // Example with an original price of 40: 39.99 becomes 100000, while 40 and 41 pass
        // unchanged. With change types other than 1, 2 or 3 the original price is 0, so every
        // non-negative price passes.
        return price < getChangeOriginPrice() ? 100000.0 : price;
    }

    private List<TrainPalTicketsModel> getInwardFareClassTickets(List<TrainPalTicketsModel> tickets, String fareClass) {
        // Class names match case-insensitively. Null or empty input gives an empty list, so
        // callers can read its size directly.
        List<TrainPalTicketsModel> fareClassTickets = new ArrayList<>();
        if (tickets != null && tickets.size() > 0) {
            for (int i = 0; i < tickets.size(); i++) {
                TrainPalTicketsModel ticket = tickets.get(i);
                if (fareClass.equalsIgnoreCase(ticket.getFareClass())) {
                    fareClassTickets.add(ticket);
                }
            }
        }
        return fareClassTickets;
    }

    /**
     * 与回程票组合后不低于原票价的最便宜去程票
     */
    private TrainPalTicketsModel getOutwardMinPrice(List<TrainPalTicketsModel> inwardTickets, List<TrainPalTicketsModel> outwardTickets, String fareClass) {
        // Only non-R tickets are paired, and only where the rounded combined price reaches the
        // original price. An outward ticket is added once per inward ticket it pairs with.
        List<TrainPalTicketsModel> matchedTickets = new ArrayList<>();
        List<Double> totalPrices = new ArrayList<>();
        for (int i = 0; i < outwardTickets.size(); i++) {
            for (int j = 0; j < inwardTickets.size(); j++) {
                TrainPalTicketsModel outTicket = outwardTickets.get(i);
                if (fareClass.equalsIgnoreCase(outTicket.getFareClass()) && !outTicket.getFareSrc().equalsIgnoreCase("R")
                        && fareClass.equalsIgnoreCase(inwardTickets.get(j).getFareClass())
                        && !inwardTickets.get(j).getFareSrc().equalsIgnoreCase("R")
                        && PubFun.doubleWei(outTicket.getPrice() + inwardTickets.get(j).getPrice()) >= getChangeOriginPrice()) {
                    matchedTickets.add(outTicket);
                    totalPrices.add(PubFun.doubleWei(outTicket.getPrice() + inwardTickets.get(j).getPrice()));
                }
            }
        }
        TrainPalTicketsModel cheapestTicket = new TrainPalTicketsModel();
        // When no pair qualifies, the result is a new, otherwise empty ticket priced 100000.
        cheapestTicket.setPrice(100000.0);
        if (matchedTickets.size() > 0) {
            // The pick is made by TrainTicketsPrice2Comparator on the outward tickets themselves,
            // not by combined total.
            Collections.sort(matchedTickets, new TrainTicketsPrice2Comparator());
            cheapestTicket = matchedTickets.get(0);
        }
        return cheapestTicket;
    }

    /**
     * 去程与回程组合后不低于原票价的最低总价，没有时为 0
     */
    private double getOutwardMinPriceEx(List<TrainPalTicketsModel> inwardTickets, List<TrainPalTicketsModel> outwardTickets, String fareClass) {
        List<TrainPalTicketsModel> matchedTickets = new ArrayList<>();
        List<Double> totalPrices = new ArrayList<>();
        for (int i = 0; i < outwardTickets.size(); i++) {
            for (int j = 0; j < inwardTickets.size(); j++) {
                TrainPalTicketsModel outTicket = outwardTickets.get(i);
                // The same pairing rule as getOutwardMinPrice.
                if (fareClass.equalsIgnoreCase(outTicket.getFareClass()) && !outTicket.getFareSrc().equalsIgnoreCase("R")
                        && fareClass.equalsIgnoreCase(inwardTickets.get(j).getFareClass())
                        && !inwardTickets.get(j).getFareSrc().equalsIgnoreCase("R")
                        && PubFun.doubleWei(outTicket.getPrice() + inwardTickets.get(j).getPrice()) >= getChangeOriginPrice()) {
                    matchedTickets.add(outTicket);
                    // Totals are compared rounded but stored unrounded; the caller rounds the
                    // minimum with doubleWei. Example: outward 25 with inward 15 and 20 gives
                    // totals 40 and 45, so the minimum is 40.
                    totalPrices.add(outTicket.getPrice() + inwardTickets.get(j).getPrice());
                }
            }
        }
        if (totalPrices.size() == 0) {
            // Returning 0 makes filterLowPrice mark the non-R fares of this class with 100000,
            // unless the original price is 0 or below.
            return 0.0;
        }
        return Collections.min(totalPrices);
    }

    /**
     * 与原车票的差价，不足时为 0
     */
    private double getChangeDiffFee(double price) {
        // Requires a change model on localInboundModel, otherwise this line throws.
        TrainPalOrderDetailModel orderDetailModel = localInboundModel.getChangeCommonModel().getOrderDetailModel();
        double diffFee = 0.0;
        if (orderDetailModel != null && orderDetailModel.getPriceDetails() != null) {
            // Example with an original ticket price of 40: 55 gives 15, and 35 gives 0. The price
            // details must be present, or the difference is 0.
            double diff = price - orderDetailModel.getTicketPrice();
            if (diff >= 0.0) {
                diffFee = diff;
            }
        }
        return diffFee;
    }

//Get origin ticket price
    private double getChangeOriginPrice() {
        double originPrice = 0.0;
        // Change type 1 uses the order's ticket price, 2 the order's outward journey total and 3
        // the order's inward journey total. Any other type gives 0, which lets every price through
        // the filters.
        if (localInboundModel.getChangeType() == 1) {
            originPrice = localInboundModel.getChangeCommonModel().getOrderDetailModel()
                    .getTicketPrice();
        } else if (localInboundModel.getChangeType() == 2) {
            originPrice = Double.valueOf(localInboundModel.getChangeCommonModel().getOrderDetailModel()
                    .getOutwardJourney().getTotalPrice());
        }else if (localInboundModel.getChangeType() == 3) {
            originPrice = Double.valueOf(localInboundModel.getChangeCommonModel().getOrderDetailModel()
                    .getInwardJourney().getTotalPrice());
        }
        return originPrice;
    }
    /**
     * 最短时间交通
     *
     * @return
     */
    private long getShortestDuration() {
        List<Long> timesList = new ArrayList<>();
        // Durations are taken from mTrainList, the rows on screen, so updateChangeData copies
        // allTrainList into it before calling this.
        if (mTrainList != null && mTrainList.size() > 0) {
            for (int i = 0; i < mTrainList.size(); i++) {
                long totalDuration = DateUtil.getMillDuration(mTrainList.get(i).getDepartureDate(), mTrainList
                        .get(i)
                        .getArrivalDate());

                timesList.add(totalDuration);
            }
        }

        long shortestTime = 0l;
        if (timesList.size() > 0) {
            long minTime = Collections.min(timesList);
            long maxTime = Collections.max(timesList);

            // No duration is highlighted when all rows take equal time. Example: 90 and 90 minutes
            // give 0; 90 and 75 give 75.
            if (maxTime == minTime) {
                shortestTime = 0l;
            } else {
                shortestTime = minTime;
            }
        }

        return shortestTime;
    }

    /**
     * 移除被新方案替代的旧方案
     *
     * @param trainsList 源数据
     * @return 结果集
     */
    private List<TrainPalJourneysModel> getRemoveRepetitionTrainList(List<TrainPalJourneysModel> trainsList, List<TrainPalJourneysModel> onlySplitList) {
        // Removes, in place, every row whose solution ID equals the old solution ID of a split
        // entry, ignoring case. Example: if S2 names S1 as its old solution, the S1 row is
        // removed.
        if (!CommonUtils.isEmptyOrNull(onlySplitList)) {
            for (int i = 0; i < onlySplitList.size(); i++) {
                String onlyID = CommonUtils.getNotNullString(onlySplitList.get(i).getSolutionModel().getOldSolutionID());
                for (int j = 0; j < trainsList.size(); j++) {
                    TrainPalJourneysModel splitFilterModel = trainsList.get(j);
                    TrainSplitSolutionModel solutionModel = splitFilterModel.getSolutionModel();
                    // Direct journeys have no solution model and are never removed.
                    if (solutionModel == null)
                        continue;
                    String SolutionID = CommonUtils.getNotNullString(solutionModel.getSolutionID());
                    if (onlyID.equalsIgnoreCase(SolutionID)) {
                        trainsList.remove(splitFilterModel);
                        // Stepping back after a removal keeps the index on the element that
                        // shifted into the freed slot, so no row is skipped.
                        j--;
                    }
                }
            }
        }
        return trainsList;
    }

    private List<TrainPalJourneysModel> getSplitJourneys(List<TPListSplitModel> arraySplitModels, String type) {
        // An empty or null type returns every non-null entry in order. "SameTrain" and
        // "TransferTrain" return only entries with that change type. Any other type returns an
        // empty list.
        List<TPListSplitModel> splitModels = CommonUtils.getNotNullList(arraySplitModels);
        List<TrainPalJourneysModel> totalJourneys = new ArrayList<>();
        List<TrainPalJourneysModel> sameTrainList = new ArrayList<>();
        List<TrainPalJourneysModel> transferTrainList = new ArrayList<>();
        for (int i = 0; i < splitModels.size(); i++) {
            TPListSplitModel tpListSplitModel = splitModels.get(i);
            if (tpListSplitModel != null) {
                // jointJourneyModel is applied on every call, so getAllTrainList's three calls
                // each convert the entries again.
                TrainPalJourneysModel mTrainPalJourneysModel = jointJourneyModel(tpListSplitModel, tpListSplitModel.getInwardJourney());
                String changeType = CommonUtils.getNotNullString(tpListSplitModel.getChangeType());
                if (!CommonUtils.isEmptyOrNull(type)) {
                    if ("SameTrain".equalsIgnoreCase(changeType)) {
                        sameTrainList.add(mTrainPalJourneysModel);
                    }
                    if ("TransferTrain".equalsIgnoreCase(changeType)) {
                        transferTrainList.add(mTrainPalJourneysModel);
                    }
                } else {
                    totalJourneys.add(mTrainPalJourneysModel);
                }
            }
        }

        if (CommonUtils.isEmptyOrNull(type)) {
            return totalJourneys;
        }
        if ("SameTrain".equalsIgnoreCase(type)) {
            return sameTrainList;
        }
        if ("TransferTrain".equalsIgnoreCase(type)) {
            return transferTrainList;
        }
        return new ArrayList<>();
    }

    /**
     * 分拆桌面数据对象转为操作车票数据对象
     *
     * @param splitModel  分拆列表model
     * @param inModel     回程数据
     * @return
     */
    private TrainPalJourneysModel jointJourneyModel(TPListSplitModel splitModel, TrainPalJourneysModel inModel) {

        // Copies the split entry's passenger counts, IDs, type and prices into a solution model
        // attached to the inward journey.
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

        // Enabled so that getCheapestPrice counts it. The numeric total is stored as a string, so
        // 42.5 becomes "42.5".
        inModel.setEnabled(true);
        inModel.setTotalPrice(splitModel.getTotalPrice() + "");
        inModel.setSolutionModel(solutionModel);

        List<TrainPalTicketsModel> mTrainPalTicketsModels = new ArrayList<>();
        // Split journeys carry one placeholder ticket from the asset file in place of real
        // tickets.
        mTrainPalTicketsModels.add(createTicketModel());
        inModel.setTickets(mTrainPalTicketsModels);
        inModel.setReturnOutwardJourney(splitModel.getOutwardJourney());
        // The given inward journey itself is changed and returned, not a copy.
        return inModel;
    }

    /**
     * 查看途经站点
     */
    private void onClickViewStops() {
        // The listener opens the live tracker for the tapped inward journey paired with the chosen
        // outward one.
        mTrainListAdapter.setOnViewStopsClickListener(new TPHighChangeListAdapter.OnViewStopsClickListener() {

            @Override
            public void onViewStopsClick(TrainPalJourneysModel journey, int from) {
                ServiceInfoUtil.pushActionControl(TAG, "ViewStops", from + "");
                TrainPalSearchDetailRequestModel detailRequestModel = new TrainPalSearchDetailRequestModel();
                TrainPalSearchDetailRequestDataModel detailRequestDataModel = new TrainPalSearchDetailRequestDataModel();
                detailRequestDataModel.setOutwardJourneyID(outwardJourney.getID());
                detailRequestDataModel.setInwardJourneyID(journey.getID());
                // Uses the list ID of the latest setData, so the details match the list on screen.
                detailRequestDataModel.setListID(listID);
                detailRequestDataModel.setNeedLive(Boolean.TRUE);
                detailRequestModel.setData(detailRequestDataModel);
                TPLocalLiveTrackerParamModel mTPLocalLiveTrackerParamModel = new TPLocalLiveTrackerParamModel();
                mTPLocalLiveTrackerParamModel.setEnterType(3);
                mTPLocalLiveTrackerParamModel.setDataType(2);
                mTPLocalLiveTrackerParamModel.setSearchDetailRequestModel(detailRequestModel);
                RouterHelper.gotoLiveTracker(mTPLocalLiveTrackerParamModel);
            }
        });
    }

    @NonNull
    private TPListSplitDetailsRequestDataModel setListSplitDetailsRequestDataModel(TrainPalJourneysModel journey) {
        TPListSplitDetailsRequestDataModel dataModel = new TPListSplitDetailsRequestDataModel();
        // Needs a split reply already stored and a journey with a solution model; only split rows
        // satisfy both.
        dataModel.setListID(listSplitResponseModel.getData().getListID());
        dataModel.setSplitSearchID(listSplitResponseModel.getData().getSplitSearchID());
        dataModel.setSolutionID(journey.getSolutionModel().getSolutionID());
        return dataModel;
    }

    private double getReturnInCheapestPrice(List<Double> priceList) {
        // Stays 0.0 for a null or empty input.
        double cheapest = 0.0;

        if (priceList != null && priceList.size() > 0) {
            double minPrice;
            List<Double> newPriceList = new ArrayList<>();
            for (Double price : priceList) {
                // Each price becomes its difference over the original ticket. Example with a
                // ticket price of 40: [55, 48, 60] become [15, 8, 20].
                newPriceList.add(getChangeDiffFee(price));
            }
            List<Double> removeItems = new ArrayList<>();
            for(int i = 0;i < newPriceList.size();i++) {
                // Differences above 100000 are removed before the minimum is taken.
                if(newPriceList.get(i) > 100000) {
                    removeItems.add(newPriceList.get(i));
                }
            }
            if(removeItems.size() > 0) {
                for(int j = 0;j < removeItems.size();j++){
                    newPriceList.remove(removeItems.get(j));
                }
            }
            double maxPrice = Collections.max(newPriceList);
            minPrice = Collections.min(newPriceList);
            // Returns the smallest difference (8 in the example above), or -1 when every
            // difference is equal, so that no row is marked cheapest.
            if (maxPrice != minPrice) {
                cheapest = minPrice;
            } else {
                cheapest = -1;
            }
        }

        return cheapest;
    }
    /**
     * 返程最低
     *
     * @return
     */
    private double getCheapestPrice(List<TrainPalJourneysModel> journeys) {
        // Minimum total price over enabled journeys with a non-empty price; 0 when none qualify.
        double maxPrice = 0;
        double minPrice = 0;
        List<Double> priceList = new ArrayList<>();
        priceList.clear();

        if (!CommonUtils.isEmptyOrNull(journeys)) {
            for (int i = 0; i < journeys.size(); i++) {
                TrainPalJourneysModel availableTempTicketModels = journeys.get(i);

                if (availableTempTicketModels == null) continue;

                if (StringUtil.emptyOrNull(availableTempTicketModels.getTotalPrice())) continue;

                if (!availableTempTicketModels.isEnabled()) continue;

                priceList.add(Double.parseDouble(availableTempTicketModels.getTotalPrice()));
            }

            //计算最低费用

            if (priceList.size() > 0) {
                maxPrice = Collections.max(priceList);
                minPrice = Collections.min(priceList);
            }

        }
        return minPrice;
    }

    private void onListSplit() {
        // Polling continues while it is the first request or the last reply set the continue flag.
        boolean isContinue = listSplitResponseModel != null && listSplitResponseModel.getData() != null && listSplitResponseModel.getData().isContinue();
        if (isFirstSplit || isContinue) {
            showProgressBar();
            if (isFirstSplit) startProgressProcess(false);
            // The list ID is captured so that a poll that fires after a new list has loaded is
            // dropped.
            final String requestListId = listID;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (requestListId.equalsIgnoreCase(listID))
                    requestListSplit();
                }
            }, isFirstSplit?0:2 * 1000);
        } else {
            // When polling ends the bar jumps to its end value, then hides.
            startProgressProcess(true);
            hideProgressBar();
        }
    }

    private void requestListSplit() {
        // Without a split search ID there is nothing to poll, so the progress bar is stopped and
        // hidden.
        if (CommonUtils.isEmptyOrNull(SplitSearchID)) {
            notifyCheapest();
            hideLoading();
            return;
        }
        TPListSplitRequestModel requestModel = new TPListSplitRequestModel();
        TPListSplitRequestDataModel dataModel = new TPListSplitRequestDataModel();
        // The request carries the solution IDs already held, the first and last direct departure
        // times, and the cheapest direct price.
        dataModel.setListID(trainPalSearchResponseModel.getData().getListID());
        dataModel.setSplitSearchID(SplitSearchID);
        dataModel.setSolutionIDList(getSolutionIDList());
        dataModel.setFirstDirectDepartureTime(getFirstItemDepartureTime());
        dataModel.setLastDirectDepartureTime(getLastItemDepartureTime());
        dataModel.setCheapestTotalPrice(getCheapestPrice(sourceTrainList));
        requestModel.setData(dataModel);
        TrainService.getInstance().requestListSplit(mContext, "uk/api/v1/splitTicket/progressiveGetResult", requestModel, new CallBack<TPListSplitResponseModel>() {
            @Override
            public void onSuccess(String message, TPListSplitResponseModel response) {
                if (isFinishing()) {
                    return;
                }
                // Cleared on any live reply, so later polls are delayed.
                isFirstSplit = false;
                if (response == null || response.getData() == null) {
                    notifyCheapest();
                } else {
                    // A reply for another list is ignored and ends this polling chain.
                    if (!isSameSearch(response)) {
                        return;
                    }
                    listSplitResponseModel = response;
                    // Merging comes before the next poll, so that poll sends the updated solution
                    // IDs.
                    getAllTrainList(listSplitResponseModel);
                    onListSplit();
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                if (isFinishing()) {
                    return;
                }
                notifyCheapest();
                // A failed poll stops and hides the progress bar without retrying.
                hideLoading();
            }
        });
    }

    private boolean isSameSearch(TPListSplitResponseModel mTPListSplitResponseModel) {
        boolean result = false;
        String newListID = mTPListSplitResponseModel.getData().getListID();
        // An empty ID on either side counts as a different search. The comparison ignores case.
        if (CommonUtils.isEmptyOrNull(listID) || CommonUtils.isEmptyOrNull(newListID)) {
            return false;
        }
        if (listID.equalsIgnoreCase(newListID)) {
            result = true;
        }
        return result;
    }

    private List<String> getSolutionIDList() {
        // Rows without a solution model or without a solution ID are skipped.
        List<String> solutionIDList = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(allTrainList)) {
            for (int i = 0; i < allTrainList.size(); i++) {
                TrainPalJourneysModel journeysModel = allTrainList.get(i);
                TrainSplitSolutionModel solutionModel = journeysModel.getSolutionModel();
                if (solutionModel == null) continue;
                if (CommonUtils.isEmptyOrNull(solutionModel.getSolutionID())) continue;
                solutionIDList.add(solutionModel.getSolutionID());
            }
        }
        return solutionIDList;
    }

    /**
     * @return First Item Departure Time
     */
    private String getFirstItemDepartureTime() {
        // First direct departure time, or "" when there are no direct journeys.
        if (!CommonUtils.isEmptyOrNull(sourceTrainList)) {
            return sourceTrainList.get(0).getDepartureDate();
        }
        return "";
    }

    /**
     * @return Last Item Departure Time
     */
    private String getLastItemDepartureTime() {
        // Last direct departure time, or "" when there are no direct journeys.
        if (!CommonUtils.isEmptyOrNull(sourceTrainList)) {
            return sourceTrainList.get(sourceTrainList.size() - 1).getDepartureDate();
        }
        return "";
    }

    private void getAllTrainList(TPListSplitResponseModel splitResponse) {
        List<TPListSplitModel> arraySplitModels = splitResponse.getData().getSolutionList();
        List<TrainPalJourneysModel> sameTrainList = getSplitJourneys(arraySplitModels, "SameTrain");
        List<TrainPalJourneysModel> transferTrainList = getSplitJourneys(arraySplitModels, "TransferTrain");
        // New same-train solutions are appended first, then transfer solutions, after the rows
        // already held.
        allTrainList.addAll(sameTrainList);
        allTrainList.addAll(transferTrainList);
        List<TrainPalJourneysModel> removeRepetitionTrainList
                = getRemoveRepetitionTrainList(allTrainList, getSplitJourneys(arraySplitModels, ""));
        // Sorting happens before getNewTrainList flags the section heads, so the flags match the
        // sorted order.
        Collections.sort(removeRepetitionTrainList,new TrainSplitListJourneyComparator("ASC"));
        List<TrainPalJourneysModel> newTrainList = getNewTrainList(removeRepetitionTrainList);
        // allTrainList now holds the sorted, grouped rows, and updateChangeData copies them into
        // mTrainList.
        allTrainList = newTrainList;
        updateChangeData();
    }

    private List<String> getTitleList(List<TrainPalJourneysModel> mTrainList) {
        List<TrainPalJourneysModel> tempTrainList = new ArrayList<>();
        tempTrainList.addAll(mTrainList);
        List<String> strData = new ArrayList<>();
        for (int i = 0; i < tempTrainList.size(); i++) {
            // Titles are departure dates formatted without the year. Equal strings collapse into
            // one title through removeDuplicateWithOrder.
            strData.add(MyDateUtils.getUKDate_NoYear(tempTrainList.get(i).getDepartureDate()));
        }
        List<String> titleList = ListSortUtil.getInstance().removeDuplicateWithOrder(strData);
        return titleList;
    }

    /**
     * 按日期分组
     *
     * @param destList
     */
    private LinkedHashMap<String, List<TrainPalJourneysModel>> sectionTrainList(List<TrainPalJourneysModel> destList) {
        // Each title collects the journeys whose formatted date equals it, keeping their order, so
        // sections keep the sort order within each day.
        List<TrainPalJourneysModel> sourceList = new ArrayList<>();
        sourceList.addAll(destList);

        List<String> titleList = getTitleList(sourceList);

        LinkedHashMap<String, List<TrainPalJourneysModel>> linkedHashMap = new LinkedHashMap<>();
        for (int i = 0; i < titleList.size(); i++) {
            List<TrainPalJourneysModel> sectionItems = new ArrayList<>();
            for (int j = 0; j < sourceList.size(); j++) {
                TrainPalJourneysModel trainSourceModel = sourceList.get(j);
                String date = MyDateUtils.getUKDate_NoYear(trainSourceModel.getDepartureDate());
                String tagDate = titleList.get(i);
                if (tagDate.equals(date)) {
                    sectionItems.add(trainSourceModel);
                }
            }

            // The key is rebuilt from the section's first journey, and it equals the title it was
            // matched against.
            String title = MyDateUtils.getUKDate_NoYear(sectionItems.get(0).getDepartureDate());
            linkedHashMap.put(title, sectionItems);
        }

        return linkedHashMap;
    }

    private void setScrolledTop(RecyclerView recyclerView) {
        if (isFinishing()) {
            return;
        }

        StringBuilder stringBuilder = new StringBuilder("");
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Any failure here, such as no visible row or a position beyond mTrainList, falls back
            // to the first row's date.
            int pos = layoutManager.findFirstVisibleItemPosition();
            TrainPalJourneysModel mTrainModel = mTrainList.get(pos);
            String newDate = DateUtil.getUKDataFormatBy_YMDStr(mTrainModel.getDepartureDate());
            stringBuilder.append(newDate);
        } catch (Exception e) {
            String newDate = DateUtil.getUKDataFormatBy_YMDStr(mTrainList.get(0).getDepartureDate());
            stringBuilder.append(newDate);
        }
        mTvTopDate.setText(stringBuilder);
    }


    private void showProgressBar() {
        // The null checks cover calls made before initView has found the bar.
        if (progressBar != null) {
        progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void showLoading() {
        // Hides the header views and moves the bar to a fixed 35 dp while a new page loads.
        hideTop();
        startProgressProcess(false);
        setProgressBarLayoutInPage(false);
    }

    private void hideLoading() {
        // Pins the bar at its end value and cancels pending ticks before hiding it.
        stopProgress();
        hideProgressBar();
    }

    private void setProgressBarLayoutInPage(boolean hasTop) {
        // The bar's parent must be a RelativeLayout for this cast to hold.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
        layoutParams.leftMargin = progressBar.getLeft();
        layoutParams.topMargin = mTrainRecyclerView.getTop();
        int progressBarMargin = DisplayUtils.dp2px(mContext, 35);
        // With headers, the margin adds 45 dp for the outbound line, 40 dp for the card tip and 35
        // dp for the date row when each is visible. Example: all three give 120 dp; without the
        // tip, 80 dp. Without headers it is 35 dp.
        layoutParams.topMargin = hasTop ?
                (mLlTopOutBound.getVisibility() == View.VISIBLE ? DisplayUtils.dp2px(mContext, 45) : 0) +
                        (layout_cardTip.getVisibility() == View.VISIBLE ? DisplayUtils.dp2px(mContext, 40) : 0) +
                        (mLlTopDateLayout.getVisibility() == View.VISIBLE ? DisplayUtils.dp2px(mContext, 35) : 0)
                : DisplayUtils.dp2px(mContext, 35);

        progressBar.setLayoutParams(layoutParams);
    }

    private void hideTop() {
        mLlTopOutBound.setVisibility(View.GONE);
        layout_cardTip.setVisibility(View.GONE);
        mLlTopDateLayout.setVisibility(View.GONE);
    }

    private void startProgressProcess(boolean isFlexible) {
        // Each start resets to 1; isFlexible true goes straight to the end value through
        // stopProgress.
        progress = 1;
        progressBar.setProgress(1);
        showProgressBar();
        setProgress(isFlexible);
    }

    private void setProgress(boolean isFlexible){
        isCompleted = isFlexible;
        // Steps slow down as the bar fills: +30 every 20 ms up to 6000 (200 ticks, about 4 s), +10
        // every 18 ms up to 8500 (250 ticks, about 4.5 s), +5 every 10 ms up to 9500 (200 ticks,
        // about 2 s).
        if (!isCompleted) {
            if (progress < 6000) {
                progress += 30;
                handler.postDelayed(runnable, 20);
            } else if(progress >= 6000 && progress < 8500){
                progress += 10;
                handler.postDelayed(runnable, 18);
            } else if(progress >= 8500 && progress < 9500){
                progress += 5;
                handler.postDelayed(runnable, 10);
            } else if(progress >= 9500){
                // The bar holds at 9500 until polling ends, or until a failure or missing split ID
                // stops it.
                progress = 9500;
                stopProgress();
            }
        } else {
            stopProgress();
        }
    }

    private void stopProgress(){
        if (progressBar != null) {
            // The same end value as setProgress's cap.
            progressBar.setProgress(9500);
        }
        // Removes pending ticks so that the animation cannot move the bar again.
        if (handler != null) handler.removeCallbacks(runnable);
    }

    private boolean isSplit(TrainPalJourneysModel model) {
        boolean result = false;
        boolean isSame = false;
        boolean isTransfer = false;
        TrainSplitSolutionModel solutionModel = model.getSolutionModel();
        // True only for rows with a solution model whose change type is SameTrain or
        // TransferTrain, ignoring case.
        if (solutionModel != null) {
            if ("SameTrain".equalsIgnoreCase(solutionModel.getChangeType())) {
                isSame = true;
            }
            if ("TransferTrain".equalsIgnoreCase(solutionModel.getChangeType())) {
                isTransfer = true;
            }
            if (isSame || isTransfer) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public void onShowAdapterErrorInfo() {}

    @Override
    public void onPageLoading(String loadingMessage) {
        // The isFinishing guards in these status callbacks keep late network replies from changing
        // the page while it closes.
        if (isFinishing()) {
            return;
        }
        MultipleStatusViewUtils.showBreathLoading(mMultipleStatusView, R.layout.layout_page_loading);
        // Loading also hides the header views and restarts the progress animation at 35 dp.
        showLoading();
    }

    @Override
    public void onPageLoadError(String errorMessage) {
        if (isFinishing()) {
            return;
        }
        // The error page replaces the list; the message comes from the caller.
        MultipleStatusViewUtils.showError(mMultipleStatusView, errorMessage);
    }

    @Override
    public void onPageLoadSuccess() {
        if (isFinishing()) {
            return;
        }
        // Switches the status view back to the list content.
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String emptyMessage) {
        if (isFinishing()) {
            return;
        }
        // Shows the empty page, as setListData does for a list with no journeys.
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, emptyMessage);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back press is logged after the default handling.
        ServiceInfoUtil.pushActionControl("TPHighChangeInboundActivity", "back_press");
    }

}
