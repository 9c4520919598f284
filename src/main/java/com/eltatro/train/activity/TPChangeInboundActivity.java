/*
 * Shows the inbound (return) journeys a user can switch to when changing a booked return ticket,
 * then turns a tapped row into an exchange order and hands it to payment. The search response and
 * request arrive in a TPLocalChangeInboundModel extra; setData copies its inward journeys into
 * sourceTrainList, allTrainList and mTrainList, setListData regroups them by day and builds the
 * adapter, and setReturnIn prices every row through getInwardPrices, which rebuilds showingModels.
 * A tap reads mTrainList and showingModels at the same position, creates the order, rechecks
 * expiry against the server timestamp and calls TPPaymentManager.pay. onPrevious and onNext change
 * the shared request model and reload, while onListSplit and requestListSplit form a polling loop
 * that merges split-ticket solutions into allTrainList, guarded by listID so replies for an older
 * list are dropped.
 */
package com.eltatro.train.activity;

import android.os.Build;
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

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.helper.TPPaymentManager;
import com.eltatro.payment.helper.uktrain.TPUKPaymentHelperModel;
import com.eltatro.payment.model.business.TPPaymentExchangeModel;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.adapter.TPChangeListAdapter;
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
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.help.TicketHelper;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TPChangeCreateOrderRequestDataModel;
import com.eltatro.train.model.business.TPChangeCreateOrderRequestModel;
import com.eltatro.train.model.business.TPChangeListRequestDataModel;
import com.eltatro.train.model.business.TPChangeListRequestModel;
import com.eltatro.train.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.train.model.business.TrainPalSearchListDataModel;
import com.eltatro.train.model.business.TrainPalSearchListResponseModel;
import com.eltatro.train.model.business.TrainPalTicketInfoModel;
import com.eltatro.train.model.business.split.TPListSplitDetailsRequestDataModel;
import com.eltatro.train.model.business.split.TPListSplitDetailsRequestModel;
import com.eltatro.train.model.business.split.TPListSplitModel;
import com.eltatro.train.model.business.split.TPListSplitRequestDataModel;
import com.eltatro.train.model.business.split.TPListSplitRequestModel;
import com.eltatro.train.model.business.split.TPListSplitResponseModel;
import com.eltatro.train.model.business.split.TrainSplitResponseModel;
import com.eltatro.train.model.business.split.TrainSplitSolutionModel;
import com.eltatro.train.model.local.TPListDataModel;
import com.eltatro.train.model.local.TPLocalChangeInboundModel;
import com.eltatro.train.model.local.TPLocalLiveTrackerParamModel;
import com.eltatro.train.model.others.MyTicketInfoModel;
import com.eltatro.train.model.others.TPChangeCommonModel;
import com.eltatro.train.model.others.TPPageTurnModel;
import com.eltatro.train.model.others.TrainBookPriceModel;
import com.eltatro.train.model.others.TrainPageRoundModel;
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
import com.eltatro.ubt.uk.helper.UKTraceHelper;

import ctrip.android.reactnative.CRNBaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 改签  列表页-回程
 */
@Route(path = "/app/TPChangeInboundActivity")
public class TPChangeInboundActivity extends BaseActivity implements ListErrorInfoListener, PageStatusListener {
    /**
     * Values for search_type, naming what started the latest load: SEARCH_INIT for the first fill
     * from the intent in initListeners, SEARCH_HEAD when onPrevious pages up, SEARCH_FOOT when
     * onNext pages down. getHeaderOrFooterView also compares its argument with SEARCH_FOOT.
     */
    public static final int SEARCH_INIT = 0;
    public static final int SEARCH_HEAD = 1;
    public static final int SEARCH_FOOT = 2;
    /**
     * Return date from the intent cut to its year-month-day part by DateUtil.cut_YMD_fromTimeStr,
     * in the same way generalDate holds the outbound date.
     */
    private String generalDate_return;
    /**
     * Serializable extra read from the key "localChangeInboundModel". Besides seeding most fields
     * below, it supplies the change common model whose order detail is read for pricing, order
     * creation, payment and the contact-us button, so it must be set before any of those run.
     */
    private TPLocalChangeInboundModel localInboundModel;
    /**
     * Search type copied from the intent model. A value of 1 switches the header label to the
     * total-from text in setTop, and the value is passed to the adapter in setReturnIn.
     */
    private int single_or_return;
    private TrainPalStationModel stationModel_from, stationModel_to;
    private String outBoundDate, returningDate;
    private String generalDate;
    private String arrivalTime;
    private String departureTime;
    /**
     * Index into the response's outward journeys; getOutwardJourney uses it to pick outwardJourney
     * after every load.
     */
    private int mPosition;
    /**
     * Latest inbound search response. It starts as the one passed in the intent and is replaced on
     * each successful requestTrainList. Its list ID goes into split, order and payment requests,
     * and its response timestamp drives the list countdown.
     */
    private TrainPalSearchListResponseModel trainPalSearchResponseModel;
    private TrainPalSearchListResponseModel trainUkResponseModel_init;
    /**
     * Last split-detail reply, written in onListSplitDetail's success callback before it is
     * checked for split ticket data.
     */
    private TrainSplitResponseModel listSplitDetailsResponseModel;

    @BindView(R.id.layout_cardTip)
    RelativeLayout layout_cardTip;

    @BindView(R.id.trainListLv)
    RecyclerView mTrainRecyclerView;
    @BindView(R.id.ll_top_outbound)
    LinearLayout mLlTopOutBound;
    @BindView(R.id.tv_top_outbound)
    TextView mTvTopOutBound;
    @BindView(R.id.layout_date)
    LinearLayout mLlTopDateLayout;
    @BindView(R.id.tv_date)
    TextView mTvTopDate;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.layout_reminder_view)
    RelativeLayout layout_reminder_view;

    private TPChangeListAdapter mTrainListAdapter;
    /**
     * Rows as last handed to the user; a tap's position indexes this list. The field is
     * reassigned, not only refilled, by setData, setListData and updateChangeData, so code that
     * keeps an older reference sees stale rows.
     */
    private List<TrainPalJourneysModel> mTrainList = new ArrayList<>();
    /**
     * Outbound leg chosen on the previous page. Its tickets supply the outward fare that
     * getInwardPrices adds to every inward fare, and its ID goes into the exchange order.
     */
    private TrainPalJourneysModel outwardJourney; //列表页-去程
    private TPChangeListRequestDataModel searchListRequestDataModel; //列表页-回程请求DataModel
    /**
     * This request is sent again by requestTrainList. onPrevious and onNext write a page-turn
     * model and a page-round model into its data before each resend, so later requests keep the
     * last paging settings.
     */
    private TPChangeListRequestModel searchListResquestModel; //列表页-回程请求RequestModel
    private Calendar selectDateCal;
    @BindView(R.id.reminder_view)
    TPReminderView reminder_view;
    /**
     * True until the first split reply for the current list arrives. While true, onListSplit
     * starts the progress animation and posts its poll with no delay. requestTrainList and setData
     * set it back to true for each new list.
     */
    private boolean isFirstSplit = true;
    /**
     * Inward journeys exactly as the search returned them, before any split rows. Paging anchors
     * come from this list, as do the first and last departure times and the cheapest price sent
     * with split polls.
     */
    private List<TrainPalJourneysModel> sourceTrainList = new ArrayList<>();
    /**
     * Split reply accepted by isSameSearch. Its isContinue flag tells onListSplit whether to poll
     * again, and its list and split search IDs are reused by the split-detail request.
     */
    private TPListSplitResponseModel listSplitResponseModel;
    /**
     * Direct journeys plus every merged split solution. getInwardPrices prices this list, not
     * mTrainList, and updateChangeData hands it to the adapter after each merge or removal.
     */
    private List<TrainPalJourneysModel> allTrainList = new ArrayList<>();
    @BindView(R.id.tv_topfromtext)
    TextView mTvTopFromText;
    private int search_type = SEARCH_INIT;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    /**
     * ID of the list on screen. onListSplit's delayed runnable captures it when posted and only
     * polls if it still matches, and isSameSearch compares it with each split reply's list ID.
     */
    public String listID;
    /**
     * Split search ID from the intent model. When it is null or empty, requestListSplit ends the
     * polling at once without sending a request.
     */
    private String SplitSearchID;
    @BindView(R.id.tv_cardTip)
    TextView tv_cardTip;

    /**
     * Ticket pairing chosen for each priced row, rebuilt from scratch on every getInwardPrices
     * call. requestChangeCreateOrder and setReturnParamers read the outward and inward fares of
     * the tapped row from it by position.
     */
    private List<MyTicketInfoModel> showingModels;

    /**
     * Current value of the top progress bar. startProgressProcess resets it to 1 and setProgress
     * raises it in steps until it is clamped at 9500.
     */
    private int progress = 1;
    /**
     * Last flag given to setProgress. progressRunnable passes it back on each tick, so once a true
     * value is stored the next tick stops the animation.
     */
    boolean progressDone = false;

    /**
     * Created on the activity's thread when the field is initialised, so the ticks it posts run on
     * that thread; stopProgress removes pending ticks from it.
     */
    private Handler handler = new Handler();
    /**
     * The timer of the list now shown. Only this one may show the expired dialog.
     */
    private CountDownSchedule countDownSchedule;
    /**
     * One animation tick: pushes progress to the bar, then calls setProgress, which schedules the
     * following tick or stops. Any exception thrown by either call is swallowed, which also ends
     * the chain because no further tick gets posted.
     */
    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // When ASMUtils returns a handler for this key and index, the call is passed to its
            // accessFunc and the body below is skipped. Most methods and callbacks in this class
            // begin with the same check, each with its own key and index, and methods with a
            // result return the handler's value cast to their type.
            if (ASMUtils.getInterface("dc7fb58fe660bbea94ed466527f2f42c", 1) != null) {
                ASMUtils.getInterface("dc7fb58fe660bbea94ed466527f2f42c", 1).accessFunc(1, new Object[0], this);
                return;
            }
            try {
                progressBar.setProgress(progress);
                setProgress(progressDone);
            } catch (Exception e) {

            }
        }
    };

    /**
     * Sets the layout, page ID, title and status bar colour, logs the page, then reads the intent.
     * initListeners renders the intent's response through setData, which needs the position,
     * request and response loaded here.
     */
    @Override
    protected void initViews() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 1) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setContentView(R.layout.activity_change_list);
        PageID = PageInfo.TP_UK_EXCHANGE_LIST_INBOUND;
        setTitle(TPI18nUtil.getString(R.string.key_train_list_return_activity_title));
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));

        ServiceInfoUtil.pushPageInfo("TPChangeInboundActivity");

        getIntentData();

    }


    /**
     * Copies the intent model's fields into this activity. Both dates are then cut to
     * year-month-day strings, and the request's data model is kept in searchListRequestDataModel
     * for the paging methods to edit.
     */
    private void getIntentData() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 2) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 2).accessFunc(2, new Object[0], this);
            return;
        }
        Bundle b = this.getIntent().getExtras();
        if (b != null) {
            localInboundModel = (TPLocalChangeInboundModel) b.getSerializable("localChangeInboundModel");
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
        generalDate = DateUtil.cut_YMD_fromTimeStr(outBoundDate);
        generalDate_return = DateUtil.cut_YMD_fromTimeStr(returningDate);

        searchListRequestDataModel = searchListResquestModel.getData();
        SplitSearchID = localInboundModel.getSplitSearchID();

    }

    /**
     * Flattens the toolbar on API 21 and later, makes the navigation icon log and finish, then
     * renders the response that arrived with the intent. The first list therefore appears without
     * a network call; only paging triggers requestTrainList.
     */
    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 3) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 3).accessFunc(3, new Object[0], this);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getToolbar().setElevation(0f);
        }

        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("bb1781c2997bb08e68cba667b341841f", 1) != null) {
                    ASMUtils.getInterface("bb1781c2997bb08e68cba667b341841f", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TPChangeInboundActivity", "click navigation");
                finish();
            }
        });


        search_type = SEARCH_INIT;
        setData(trainPalSearchResponseModel);
    }


    /**
     * Fills the header above the list: the outbound leg's date with the departure and arrival
     * times from the intent, and the date of the first row in the date bar. It reads
     * mTrainList.get(0), so it must only run with a non-empty list, as setListData ensures.
     */
    private void setTop() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 4) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 4).accessFunc(4, new Object[0], this);
            return;
        }
        mLlTopOutBound.setVisibility(View.VISIBLE);
        String topString = TPI18nUtil.getString(R.string.key_train_space_outbound_hint)
                + " " + DateUtil.getUKDataFormatBy_YMDStr(outwardJourney.getDepartureDate()) + " "
                + departureTime + " - " + arrivalTime;
        mTvTopOutBound.setText(topString);
        mLlTopDateLayout.setVisibility(View.VISIBLE);
        mTvTopDate.setText(DateUtil.getUKDataFormatBy_YMDStr(mTrainList.get(0).getDepartureDate()));
        if (single_or_return == 1) {
            mTvTopFromText.setText(TPI18nUtil.getString(R.string.key_train_total_from_hint));
        } else {
            mTvTopFromText.setText(TPI18nUtil.getString(R.string.key_train_from_hint));
        }

        if (searchListResquestModel == null) {
            return;
        }

    }

    /**
     * Adds the list scroll listener. On each scroll state change the date bar follows the first
     * visible row. On each scroll step it checks whether any row carries a non-empty railcard
     * list; the first time one is found while LocalStoreUtils has no discount tag stored, the tag
     * is stored and the adapter redrawn, and later scrolls skip that refresh.
     */
    @Override
    protected void initData() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 5) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 5).accessFunc(5, new Object[0], this);
            return;
        }
        mTrainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (ASMUtils.getInterface("673a35e598e51f418cf66c1f5d514101", 1) != null) {
                    ASMUtils.getInterface("673a35e598e51f418cf66c1f5d514101", 1).accessFunc(1, new Object[]{recyclerView, newState}, this);
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                if (isFinishing()) {
                    return;
                }
                setScrolledTop(recyclerView);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (ASMUtils.getInterface("673a35e598e51f418cf66c1f5d514101", 2) != null) {
                    ASMUtils.getInterface("673a35e598e51f418cf66c1f5d514101", 2).accessFunc(2, new Object[]{recyclerView, dx, dy}, this);
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                if (isFinishing()) {
                    return;
                }
                boolean hasDiscount = false;
                for (int i = 0; i < mTrainList.size(); i++) {
                    List<String> cardList = mTrainList.get(i).getGarvoRiaList();
                    if (cardList != null && cardList.size() > 0) {
                        hasDiscount = true;
                    }
                }
                if (!LocalStoreUtils.getDiscountTag()) {
                    if (hasDiscount) {
                        LocalStoreUtils.setDiscountTag();
                        mTrainListAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Shows the date of the first visible row in the date bar. If the layout manager cast or the
     * lookup throws, for example when findFirstVisibleItemPosition returns -1
     * (RecyclerView.NO_POSITION) and get(-1) fails, the first row's date is used instead.
     */
    private void setScrolledTop(RecyclerView recyclerView) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 6) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 6).accessFunc(6, new Object[]{recyclerView}, this);
            return;
        }
        if (isFinishing()) {
            return;
        }
        String topDateString = "";
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int itemPosition = layoutManager.findFirstVisibleItemPosition();
            topDateString = DateUtil.getUKDataFormatBy_YMDStr(mTrainList.get(itemPosition).getDepartureDate());
        } catch (Exception e) {

            topDateString = DateUtil.getUKDataFormatBy_YMDStr(mTrainList.get(0).getDepartureDate());

        }
        mTvTopDate.setText(topDateString);

    }

    /**
     * Reloads the inbound list with the current request model. A new list restarts split polling
     * from scratch, so isFirstSplit is reset, and the skeleton loading view and progress animation
     * are shown until the reply comes.
     */
    private void requestTrainList() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 8) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 8).accessFunc(8, new Object[0], this);
            return;
        }
        isFirstSplit = true;
        onPageLoading("");
        TrainService.getInstance().requestChangeSearch(this, searchListResquestModel, new PalCallBack<TrainPalSearchListResponseModel>() {
            @Override
            public void onSuccess(String traceKey, TrainPalSearchListResponseModel responseModel) {
                if (ASMUtils.getInterface("1b96b67ec72cf422f6a22c7012d3db9c", 1) != null) {
                    ASMUtils.getInterface("1b96b67ec72cf422f6a22c7012d3db9c", 1).accessFunc(1, new Object[]{traceKey, responseModel}, this);
                    return;
                }
                // On success the header is shown again after showLoading hid it, the content view
                // replaces the skeleton, and the reply becomes the current response before setData
                // renders it.
                mLlTopOutBound.setVisibility(View.VISIBLE);
                onPageLoadSuccess();
                TPChangeInboundActivity.this.StopLoading();
                trainPalSearchResponseModel = responseModel;
                setData(trainPalSearchResponseModel);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (ASMUtils.getInterface("1b96b67ec72cf422f6a22c7012d3db9c", 2) != null) {
                    ASMUtils.getInterface("1b96b67ec72cf422f6a22c7012d3db9c", 2).accessFunc(2, new Object[]{errCode, errMsg}, this);
                    return;
                }
                // A failed search leaves the previous response and lists untouched and only swaps
                // in the error view with the server message.
                onPageLoadError(errMsg);
                TPChangeInboundActivity.this.StopLoading();
            }
        });
    }

    /**
     * Renders a search response; a null response or null data shows the generic error. Otherwise
     * it saves the transaction ID, picks the outward journey again, takes the new list ID and
     * reloads all three row lists from the inward journeys, using an empty list when there are
     * none so setListData shows the empty view.
     */
    private void setData(TrainPalSearchListResponseModel responseModel) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 10) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 10).accessFunc(10, new Object[]{responseModel}, this);
            return;
        }
        if (responseModel == null || responseModel.getData() == null) {
            onPageLoadError(TPI18nUtil.getString(R.string.key_train_error_common));
            return;
        }
        refreshTransactionId(responseModel);
        TrainPalSearchListDataModel listDataModel = responseModel.getData();
        outwardJourney = getOutwardJourney(listDataModel);
        listID = listDataModel.getListID();
        mTrainList.clear();
        sourceTrainList.clear();
        allTrainList.clear();

        sourceTrainList = listDataModel.getInwardJourneys() != null ? listDataModel.getInwardJourneys() : new ArrayList<TrainPalJourneysModel>();
        isFirstSplit = true;
        mTrainList.addAll(sourceTrainList);
        allTrainList.addAll(sourceTrainList);
        // mTrainList now refers to sourceTrainList itself; setListData replaces it with a
        // regrouped copy before the rows are shown.
        mTrainList = sourceTrainList;
        setListData();

    }

    /**
     * Returns the outward journey at mPosition; the response must hold more than mPosition outward
     * journeys, or List.get throws.
     */
    private TrainPalJourneysModel getOutwardJourney(TrainPalSearchListDataModel listDataModel) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 11) != null) {
            return (TrainPalJourneysModel) ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 11).accessFunc(11, new Object[]{listDataModel}, this);
        }
        return listDataModel.getOutwardJourneys().get(mPosition);
    }

    /**
     * Drives one step of split polling. Example: on the first step isFirstSplit is true, so the
     * bar is shown, the animation starts and the poll is posted with a 0 ms delay. After a reply
     * whose data says isContinue, the next poll waits 2000 ms. When neither holds, the bar jumps
     * to 9500, is hidden and polling ends.
     */
    private void onListSplit() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 12) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 12).accessFunc(12, new Object[0], this);
            return;
        }
        boolean isNext = listSplitResponseModel != null && listSplitResponseModel
                .getData() != null && listSplitResponseModel
                .getData()
                .isContinue();
        if (isFirstSplit || isNext) {
            showProgressBar();
            if (isFirstSplit) {
                startProgressProcess(false);
            }
        } else {
            startProgressProcess(true);
            hideProgressBar();
            return;
        }
        // The runnable keeps the list ID current at posting time. If a reload changes listID
        // within the delay, the stale poll is skipped, which stops this loop for the old list.
        new Handler().postDelayed(new Runnable() {
            String requestListID = listID;
            @Override
            public void run() {
                if (ASMUtils.getInterface("1b0b727f0cd90c032bf94a32d6e9d117", 1) != null) {
                    ASMUtils.getInterface("1b0b727f0cd90c032bf94a32d6e9d117", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                if (requestListID.equalsIgnoreCase(listID)) {
                    requestListSplit();
                }
            }
        }, isFirstSplit ? 0 : 2000);
    }

    /**
     * Sends one split poll. Without a split search ID it ends at once. The request carries the
     * current list and split IDs, the solution IDs already merged, the first and last direct
     * departures and the cheapest direct price, all read from state that setData and
     * getAllTrainList keep.
     */
    private void requestListSplit() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 13) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 13).accessFunc(13, new Object[0], this);
            return;
        }
        if (CommonUtils.isEmptyOrNull(SplitSearchID)) {
            notifyCheapest();
            hideLoading();
            return;
        }
        TPListSplitRequestDataModel data = new TPListSplitRequestDataModel();
        data.setListID(trainPalSearchResponseModel.getData().getListID());
        data.setSplitSearchID(SplitSearchID);
        data
                .setSolutionIDList(getSolutionIDList());
        data
                .setFirstDirectDepartureTime(getFirstItemDepartureTime());
        data
                .setLastDirectDepartureTime(getLastItemDepartureTime());
        data
                .setCheapestTotalPrice(getCheapestPrice(sourceTrainList));
        TPListSplitRequestModel requestModel = new TPListSplitRequestModel();
        requestModel.setData(data);
        TrainService
                .getInstance()
                .requestListSplit(mContext, "uk/api/v1/splitTicket/progressiveGetResult", requestModel, new PalCallBack<TPListSplitResponseModel>() {
                    @Override
                    public void onSuccess(String traceKey, TPListSplitResponseModel responseModel) {
                        if (ASMUtils.getInterface("80272687ee33fe8ee7e8d639b538d455", 1) != null) {
                            ASMUtils.getInterface("80272687ee33fe8ee7e8d639b538d455", 1).accessFunc(1, new Object[]{traceKey, responseModel}, this);
                            return;
                        }
                        if (isFinishing()) {
                            return;
                        }
                        // Any reply, even an empty one, ends the first-poll phase, so later steps
                        // use the 2000 ms delay.
                        isFirstSplit = false;
                        if (responseModel == null || responseModel
                                .getData() == null) {
                            notifyCheapest();
                            return;
                        }
                        // Replies for another list ID are dropped without continuing the loop. A
                        // matching reply is stored, merged into allTrainList and followed by the
                        // next onListSplit step.
                        if (isSameSearch(responseModel)) {
                            listSplitResponseModel = responseModel;
                            getAllTrainList(responseModel);
                            onListSplit();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        if (ASMUtils.getInterface("80272687ee33fe8ee7e8d639b538d455", 2) != null) {
                            ASMUtils.getInterface("80272687ee33fe8ee7e8d639b538d455", 2).accessFunc(2, new Object[]{errorCode, errorMsg}, this);
                            return;
                        }
                        if (isFinishing()) {
                            return;
                        }
                        notifyCheapest();
                        hideLoading();
                    }
                });


    }

    /**
     * True only when both the current list ID and the reply's list ID are non-empty and equal
     * ignoring case; a missing ID on either side counts as a different search. The reply's data
     * must be non-null, as requestListSplit checks first.
     */
    private boolean isSameSearch(TPListSplitResponseModel responseModel) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 15) != null) {
            return (Boolean) ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 15).accessFunc(15, new Object[]{responseModel}, this);
        }
        String responseListID = responseModel.getData().getListID();
        return !CommonUtils.isEmptyOrNull(listID) && !CommonUtils.isEmptyOrNull(responseListID) && listID.equalsIgnoreCase(responseListID);
    }

    /**
     * Departure of the last source row, or an empty string when there are no source rows; split
     * rows are not considered.
     */
    private String getLastItemDepartureTime() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 16) != null) {
            return (String) ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 16).accessFunc(16, new Object[0], this);
        }
        String departureDate = "";
        if (!CommonUtils.isEmptyOrNull(sourceTrainList)) {
            int size = sourceTrainList.size();
            departureDate = sourceTrainList
                    .get(size - 1).getDepartureDate();
        }
        return departureDate;
    }

    /**
     * Departure of the first source row, or an empty string when sourceTrainList is empty.
     */
    private String getFirstItemDepartureTime() {

        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 17) != null) {
            return (String) ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 17).accessFunc(17, new Object[0], this);
        }
        return !CommonUtils.isEmptyOrNull(sourceTrainList) ? sourceTrainList.get(0).getDepartureDate() : "";
    }

    /**
     * Collects the non-empty solution IDs of rows in allTrainList; direct rows have no solution
     * model and are skipped. Example: rows [direct, split S1, split S2] give [S1, S2], and an
     * empty list gives a new empty list, never null.
     */
    private List<String> getSolutionIDList() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 18) != null) {
            return (List<String>) ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 18).accessFunc(18, new Object[0], this);
        }
        List<String> solutionIDList = new ArrayList<>();
        if (CommonUtils.isEmptyOrNull(allTrainList)) {
            return solutionIDList;
        }
        for (int i = 0; i < allTrainList.size(); i++) {
            TrainSplitSolutionModel solutionModel = allTrainList
                    .get(i)
                    .getSolutionModel();
            if (solutionModel != null && !CommonUtils.isEmptyOrNull(solutionModel
                    .getSolutionID())) {
                solutionIDList.add(solutionModel.getSolutionID());
            }
        }

        return solutionIDList;
    }

    /**
     * Fetches split-ticket details for one split row under a blocking loading dialog. It needs
     * listSplitResponseModel and the journey's solution model, which
     * setListSplitDetailsRequestDataModel reads. A reply with no split ticket data and a failed
     * call both lead to the remove-journey dialog, with a generic or a server message.
     */
    private void onListSplitDetail(final TrainPalJourneysModel journey, final int position) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 19) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 19).accessFunc(19, new Object[]{journey, position}, this);
            return;
        }
        StartLoading("");
        TPListSplitDetailsRequestModel model = new TPListSplitDetailsRequestModel();
        model
                .setData(setListSplitDetailsRequestDataModel(journey));
        TrainService
                .getInstance()
                .requestListSplitDetails(mContext, "uk/api/v1/splitTicket/progressiveGetResultDetail", model, new PalCallBack<TrainSplitResponseModel>() {
                    @Override
                    public void onSuccess(String traceKey, TrainSplitResponseModel responseModel) {
                        if (ASMUtils.getInterface("47b0afd667f4d7eb7c540aa63732ca84", 1) != null) {
                            ASMUtils.getInterface("47b0afd667f4d7eb7c540aa63732ca84", 1).accessFunc(1, new Object[]{traceKey, responseModel}, this);
                            return;
                        }
                        if (isFinishing()) {
                            return;
                        }
                        StopLoading();
                        listSplitDetailsResponseModel = responseModel;
                        if ((listSplitDetailsResponseModel == null) || (listSplitDetailsResponseModel
                                .getData() == null) || (CommonUtils.isEmptyOrNull(listSplitDetailsResponseModel
                                .getData()
                                .getSplitTicketData()))) {
                            isHasSplitDetails(journey, position, false, TPI18nUtil
                                    .getString(R.string.key_train_error_common));

                            return;
                        }
                        isHasSplitDetails(journey, position, true, null);

                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (ASMUtils.getInterface("47b0afd667f4d7eb7c540aa63732ca84", 2) != null) {
                            ASMUtils.getInterface("47b0afd667f4d7eb7c540aa63732ca84", 2).accessFunc(2, new Object[]{errCode, errMsg}, this);
                            return;
                        }
                        if (isFinishing()) {
                            return;
                        }
                        StopLoading();
                        isHasSplitDetails(journey, position, false, errMsg);

                    }
                });
    }

    /**
     * Routes the detail outcome: with details it hands the journey to setSplitParameters, without
     * them it offers to remove the journey.
     */
    private void isHasSplitDetails(TrainPalJourneysModel journey, int position, boolean isHasSplitDetails, String mTipMessage) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 20) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 20).accessFunc(20, new Object[]{journey, position, isHasSplitDetails, mTipMessage}, this);
            return;
        }
        if (isHasSplitDetails) {
            setSplitParameters(journey);
            return;
        }
        showRemoveJourneyDialog(journey, position, mTipMessage);

    }

    /**
     * Shows the message with a single OK button. Pressing OK logs the choice, removes the journey
     * from allTrainList and prices and redraws the list again through updateChangeData.
     */
    private void showRemoveJourneyDialog(final TrainPalJourneysModel journey, final int position, String mTipMessage) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 21) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 21).accessFunc(21, new Object[]{journey, position, mTipMessage}, this);
            return;
        }
        ServiceInfoUtil.pushActionControl("TPChangeInboundActivity", "removeJourneyDialog", "OnListSplitItemClick");
        TPDialogConfig tpDialogConfig = new TPDialogConfig();
        tpDialogConfig.setMessage(mTipMessage).setTextPositive(TPI18nUtil
                .getString(R.string.key_train_common_ok)).setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
            @Override
            public void onClick() {
                if (ASMUtils.getInterface("d32a1f93e6f6b761926bd7e0bd82c7dd", 1) != null) {
                    ASMUtils.getInterface("d32a1f93e6f6b761926bd7e0bd82c7dd", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TPChangeInboundActivity", "removeJourneyDialog", "OK");
                allTrainList.remove(journey);
                updateChangeData();

            }
        });

        TPDialogHelper.showTPDialogWithConfig(mContext, tpDialogConfig);


    }

    /**
     * The detail request uses the list and split search IDs of the last accepted split reply, not
     * of the current search response, together with the journey's solution ID.
     */
    @NonNull
    private TPListSplitDetailsRequestDataModel setListSplitDetailsRequestDataModel(TrainPalJourneysModel journey) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 23) != null) {
            return (TPListSplitDetailsRequestDataModel) ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 23).accessFunc(23, new Object[]{journey}, this);
        }
        TPListSplitDetailsRequestDataModel dataModel = new TPListSplitDetailsRequestDataModel();
        dataModel.setListID(listSplitResponseModel.getData().getListID());
        dataModel.setSplitSearchID(listSplitResponseModel
                .getData()
                .getSplitSearchID());
        dataModel
                .setSolutionID(journey
                        .getSolutionModel()
                        .getSolutionID());
        return dataModel;
    }

    /**
     * desc:  保存 TransactionId
     *
     * @param responseModel
     */
    @NonNull
    private void refreshTransactionId(TrainPalSearchListResponseModel responseModel) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 24) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 24).accessFunc(24, new Object[]{responseModel}, this);
            return;
        }
        if (!StringUtil.emptyOrNull(responseModel.getData().getTransactionId())) {
            PreferencesUtils.putString(mContext, "TransactionId", responseModel.getData().getTransactionId());
        }
    }


    /**
     * desc:  list data
     */
    private void setListData() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 25) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 25).accessFunc(25, new Object[0], this);
            return;
        }
        if ((mTrainList != null) && (mTrainList.size() > 0)) {
            mTrainList = getNewTrainList(mTrainList);
            checkSearchIsExpire();
            setTop();
            setValidRailcards(mTrainList);
            setReminderView();
            mTrainRecyclerView.setVisibility(View.VISIBLE);
            setProgressBarLayoutInPage(true);
            setRecyclerView();

        } else {
            onPageLoadEmpty(TPI18nUtil
                    .getString(R.string.key_train_empty_common));
        }
    }

    /**
     * Starts the list countdown from the search response's server timestamp and the first row's
     * departure. Any exception, such as a missing response status or an unparsable timestamp, is
     * swallowed, so no timer runs and no dialog appears.
     */
    private void checkSearchIsExpire() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 26) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 26).accessFunc(26, new Object[0], this);
            return;
        }
        try {
            setCountDown(trainPalSearchResponseModel
                    .getResponseStatus()
                    .getTimestamp(), mTrainList.get(0).getDepartureDate());

        } catch (Exception e) {
        }
    }

    /**
     * Checks expiry again at order time, using the create-order reply's timestamp and the tapped
     * journey's own departure. A result of -1 shows the expired dialog and any other value
     * proceeds to payment. Any exception shows the generic error dialog and stops before payment.
     */
    private void checkItemClickIsExpire(final TrainPalJourneysModel journey, final int position, TrainPalCreateOrderResponseModel responseModel) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 27) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 27).accessFunc(27, new Object[]{journey, position, responseModel}, this);
            return;
        }
        try {
            String timestamp = responseModel.getResponseStatus().getTimestamp();
            String ss = journey.getDepartureDate();
            long countDownTime = getChangeCountDownTime(timestamp, ss);
            if (countDownTime == -1) {
                showExpiredDialog();
            } else {
                setReturnParamers(journey, position, responseModel);

            }
        } catch (Exception e) {
            showEnsureDialog(TPI18nUtil
                    .getString(R.string.key_train_error_common));
        }

    }

    /**
     * desc:  倒计时
     *
     * @param timestamp
     */
    private void setCountDown(String timestamp, String departureTime) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 28) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 28).accessFunc(28, new Object[]{timestamp, departureTime}, this);
            return;
        }
        // -1 means already expired and the dialog is shown at once. Otherwise a timer of at most
        // 30 minutes shows the same dialog when it ends, unless a newer list has its own timer.
        long countDownTime = getChangeCountDownTime(timestamp, departureTime);
        // Stopping the old timer first keeps at most one list timer running.
        if (countDownSchedule != null) {
            countDownSchedule.stop();
        }
        if (countDownTime == -1) {
            showExpiredDialog();
        } else {
            final CountDownSchedule schedule = new CountDownSchedule();
            countDownSchedule = schedule;
            schedule.setTime(countDownTime, new CountDownSchedule.OnFinishListener() {

                @Override
                public void onFinish() {
                    if (ASMUtils.getInterface("3ef13c234d0ccff88654a053f252c50b", 1) != null) {
                        ASMUtils.getInterface("3ef13c234d0ccff88654a053f252c50b", 1).accessFunc(1, new Object[0], this);
                        return;
                    }
                    // The isFinishing check keeps the dialog off a page that is closing.
                    if (schedule != countDownSchedule || isFinishing()) {
                        return;
                    }
                    showExpiredDialog();
                }

            }).start();
        }
    }

    /**
     * Stops the list timer so its finish cannot fire after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownSchedule != null) {
            countDownSchedule.stop();
        }
    }


    /**
     * Returns the milliseconds left before the change closes, capped at 30 minutes, or -1 when it
     * has closed. The server timestamp is turned into a UK-time date and back into milliseconds,
     * and the deadline is departure minus 15 minutes. Example: departure 10:00 with server time
     * 09:00 gives 45 minutes, capped to 1,800,000 ms; 09:40 gives 20 minutes, 1,200,000 ms; 09:45
     * or later gives 0 or less, so -1. A non-numeric timestamp makes Long.parseLong throw, which
     * callers catch.
     */
    private long getChangeCountDownTime(String timestamp, String departureTime) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 29) != null) {
            return (Long) ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 29).accessFunc(29, new Object[]{timestamp, departureTime}, this);
        }
        long currentTime = MyDateUtils.getMillsByDateStr(DateUtil.getUKTimeZoneDate(MyDateUtils.getDateByMills(Long.parseLong(timestamp))));
        long countDownTime = MyDateUtils.getMillsByDateStr(departureTime)
                - TimeUnit.MINUTES.toMillis(15) - currentTime;
        final long targetTime = TimeUnit.MINUTES.toMillis(30);
        if (countDownTime >= targetTime) {
            countDownTime = targetTime;
        } else if (countDownTime <= 0 || countDownTime >= targetTime) {
            countDownTime = -1;
        }
        return countDownTime;
    }

    /**
     * Shows a dialog that cannot be dismissed with back or by touching outside it. Its OK logs the
     * tap and calls ApplicationValue.finishActivityTo with CRNBaseActivity, leaving this list.
     */
    private void showExpiredDialog() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 30) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 30).accessFunc(30, new Object[0], this);
            return;
        }
        ServiceInfoUtil.pushActionControl("TPChangeInboundActivity", "exchangeExpiredDialog");
        TPDialogConfig tpDialogConfig = new TPDialogConfig();
        tpDialogConfig.setType("TYPE_TEXT_BOTTOM_HORIZONTAL").setCancelable(false).setCanceledOnTouchOutside(false).setMessage(TPI18nUtil
                .getString(R.string.key_train_page_expired)).setTextPositive(TPI18nUtil
                .getString(R.string.key_train_common_ok)).setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
            @Override
            public void onClick() {
                if (ASMUtils.getInterface("169b23882701041b1633f0d0dcfb1632", 1) != null) {
                    ASMUtils.getInterface("169b23882701041b1633f0d0dcfb1632", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TPChangeInboundActivity", "exchangeExpiredDialog", "ok");
                ApplicationValue.getInstance().finishActivityTo(CRNBaseActivity.class);
            }
        });
        TPDialogHelper.showTPDialogWithConfig(TPChangeInboundActivity.this, tpDialogConfig);

    }

    /**
     * Keeps the reminder area hidden on this page on every list render.
     */
    private void setReminderView() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 31) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 31).accessFunc(31, new Object[0], this);
            return;
        }
        layout_reminder_view.setVisibility(View.GONE);

    }

    /**
     * Creates a new adapter over the current mTrainList on every render, then fills its pricing
     * model through updateAdapter. Row taps go to setOnItemClick, and the adapter's header and
     * footer callbacks page to earlier and later trains.
     */
    private void setRecyclerView() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 32) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 32).accessFunc(32, new Object[0], this);
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mTrainRecyclerView.setLayoutManager(layoutManager);
        mTrainListAdapter = new TPChangeListAdapter(R.layout.item_train_change_list_uk, mTrainList);
        mTrainListAdapter.setHasStableIds(true);
        mTrainListAdapter.openLoadAnimation();
        mTrainRecyclerView.setAdapter(mTrainListAdapter);

        updateAdapter();

        mTrainListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ASMUtils.getInterface("dc82d4ede0fe73d7453825004ab625fc", 1) != null) {
                    ASMUtils.getInterface("dc82d4ede0fe73d7453825004ab625fc", 1).accessFunc(1, new Object[]{adapter, view, position}, this);
                    return;
                }
                setOnItemClick(position);
            }
        });
        mTrainListAdapter.setOnHeaderAndFooterClickListener(new OnHeaderAndFooterClickListener() {
            @Override
            public void onHeaderClick(TrainPalJourneysModel model) {
                if (ASMUtils.getInterface("a4a30cc5909e7e91391be2914deeb3ac", 1) != null) {
                    ASMUtils.getInterface("a4a30cc5909e7e91391be2914deeb3ac", 1).accessFunc(1, new Object[]{model}, this);
                    return;
                }
                onPrevious();
            }

            @Override
            public void onFooterClick(TrainPalJourneysModel model) {
                if (ASMUtils.getInterface("a4a30cc5909e7e91391be2914deeb3ac", 2) != null) {
                    ASMUtils.getInterface("a4a30cc5909e7e91391be2914deeb3ac", 2).accessFunc(2, new Object[]{model}, this);
                    return;
                }
                onNext();
            }
        });
    }

    /**
     * Logs the tap, then ignores SameTrain and TransferTrain split rows here. Any other row goes
     * to order creation with the same position, which also indexes showingModels.
     */
    private void setOnItemClick(int position) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 33) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 33).accessFunc(33, new Object[]{position}, this);
            return;
        }
        TrainPalJourneysModel journey = mTrainList.get(position);
        ServiceInfoUtil.pushActionControl("TPChangeInboundActivity", "OnItemClick");
        if (isSplit(journey)) {
            return;
        }
        requestChangeCreateOrder(journey, position);
    }

    /**
     * Builds the exchange order from the booked order (ticketing option, business type, order ID
     * and type), the current list ID, both journey IDs and the outward and inward fare IDs held in
     * showingModels at this position. The loading dialog covers the call. A success without data
     * only clears the loading, and a failure shows the server message unless the activity is
     * already gone.
     */
    private void requestChangeCreateOrder(final TrainPalJourneysModel journey, final int position) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 34) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 34).accessFunc(34, new Object[]{journey, position}, this);
            return;
        }
        StartLoading("");
        TPChangeCommonModel commonModel = localInboundModel.getChangeCommonModel();
        TPChangeCreateOrderRequestModel requestModel = new TPChangeCreateOrderRequestModel();
        TPChangeCreateOrderRequestDataModel requestDataModel = new TPChangeCreateOrderRequestDataModel();
        requestDataModel.setTicketingOption(commonModel.getOrderDetailModel().getTicketingOption());
        requestDataModel.setBusinessType(commonModel.getBusinessType());
        requestDataModel.setListID(trainPalSearchResponseModel.getData().getListID());
        requestDataModel.setOrderID(commonModel.getOrderID());
        requestDataModel.setOrderType(commonModel.getOrderType());
        TrainPalTicketInfoModel ticketInfoModel = new TrainPalTicketInfoModel();
        ticketInfoModel.setOutwardJourneyID(outwardJourney.getID());
        ticketInfoModel.setPackageFareId(showingModels.get(position).getOutTicket().getFareID());
        ticketInfoModel.setInwardJourneyID(journey.getID());
        ticketInfoModel.setReturnPackageFareId(showingModels.get(position).getInTicket().getFareID());
        requestDataModel.setTicketInfo(ticketInfoModel);
        requestModel.setData(requestDataModel);

        TrainService.getInstance().requestChangeCreateOrder(mContext, requestModel, new PalCallBack<TrainPalCreateOrderResponseModel>() {
            @Override
            public void onSuccess(String traceKey, TrainPalCreateOrderResponseModel responseModel) {
                if (ASMUtils.getInterface("875dd850ca5bbbb34d25612e6bc80778", 1) != null) {
                    ASMUtils.getInterface("875dd850ca5bbbb34d25612e6bc80778", 1).accessFunc(1, new Object[]{traceKey, responseModel}, this);
                    return;
                }
                StopLoading();
                if ((responseModel != null) && (responseModel.getData() != null)) {
                    checkItemClickIsExpire(journey, position, responseModel);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (ASMUtils.getInterface("875dd850ca5bbbb34d25612e6bc80778", 2) != null) {
                    ASMUtils.getInterface("875dd850ca5bbbb34d25612e6bc80778", 2).accessFunc(2, new Object[]{errCode, errMsg}, this);
                    return;
                }
                if (CommonUtils.isActivityKilled(TPChangeInboundActivity.this)) {
                    return;
                }
                StopLoading();
                showEnsureDialog(errMsg);
            }
        });
    }

    /**
     * Packs what payment needs: both journeys and the chosen fares, the create-order reply, the
     * email and ticketing option of the booked order, passenger counts from its original inward
     * journey, the list ID, the displayed price and the fare difference and fee. It then starts
     * payment.
     */
    private void setReturnParamers(TrainPalJourneysModel journey, int position, TrainPalCreateOrderResponseModel responseModel) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 35) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 35).accessFunc(35, new Object[]{journey, position, responseModel}, this);
            return;
        }
        TrainPalOrderDetailModel orderDetailModel = localInboundModel.getChangeCommonModel().getOrderDetailModel();
        TrainPalOrderJourneyModel originInwardJourney = orderDetailModel.getInwardJourney();
        TPUKPaymentHelperModel payment = new TPUKPaymentHelperModel();
        payment.setOutwardJourneyModel(outwardJourney);
        payment.setOutTicket(showingModels.get(position).getOutTicket());
        payment.setInwardJourneyModel(journey);
        payment.setInTicket(showingModels.get(position).getInTicket());
        payment.setCreateOrderResponseModel(responseModel);
        payment.setEmail(orderDetailModel.getEmail());
        payment.setSenior(originInwardJourney.getSeniorCount());
        payment.setAdult(originInwardJourney.getAdultCount());
        payment.setChild(originInwardJourney.getChildrenCount());
        payment.setTicketingOption(orderDetailModel.getTicketingOption());
        payment.setListID(trainPalSearchResponseModel.getData().getListID());
        payment.setTrainBookPriceModel(getTrainBookModel(journey));
        payment
                .setPaymentExchangeModel(getExchangeModel(responseModel));
        TPPaymentManager.pay(payment);

    }

    /**
     * Price model for payment: the journey's total price string parsed as a double, with a booking
     * price of 0. A missing or non-numeric total price makes parseDouble throw.
     */
    private TrainBookPriceModel getTrainBookModel(TrainPalJourneysModel journey) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 36) != null) {
            return (TrainBookPriceModel) ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 36).accessFunc(36, new Object[]{journey}, this);
        }
        TrainBookPriceModel trainBookModel = new TrainBookPriceModel();

        trainBookModel
                .setTicketPrice(Double.parseDouble(journey.getTotalPrice()));
        trainBookModel.setBookingPrice(0.0);
        return trainBookModel;
    }

    /**
     * Exchange details copied from the create-order reply: fare difference, change fee and
     * per-unit change fee, flagged as an exchange. The reply's data must be non-null, as
     * requestChangeCreateOrder checks.
     */
    private TPPaymentExchangeModel getExchangeModel(TrainPalCreateOrderResponseModel responseModel) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 37) != null) {
            return (TPPaymentExchangeModel) ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 37).accessFunc(37, new Object[]{responseModel}, this);
        }
        TPPaymentExchangeModel exchangeModel = new TPPaymentExchangeModel();

        exchangeModel
                .setFareDifference(responseModel.getData().getFareDifference());
        exchangeModel.setExchangeFee(responseModel
                .getData().getChangeFee());
        exchangeModel
                .setUnitPriceOfChangeFee(responseModel
                        .getData()
                        .getUnitPriceOfChangeFee());
        exchangeModel.setExchange(true);
        return exchangeModel;
    }

    private void updateAdapter() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 38) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 38).accessFunc(38, new Object[0], this);
            return;
        }
        setReturnIn();
    }


    /**
     * Hands the adapter a fresh data model built from allTrainList. getInwardPrices is called
     * twice and each call rebuilds showingModels, so setMyModels must stay after both calls to
     * pass the list that matches the inward prices. Before setRecyclerView creates the adapter the
     * method does nothing.
     */
    private void setReturnIn() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 39) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 39).accessFunc(39, new Object[0], this);
            return;
        }
        if (mTrainListAdapter != null) {
            TPListDataModel model = new TPListDataModel();
            model.setSingle_or_return(single_or_return);
            model.setTag("INWARD");
            model.setListErrorInfoListener(this);
            model.setCheapest(getReturnInCheapestPrice(getInwardPrices()));
            model.setShortestDuration(getShortestDuration());
            model.setInwardPrices(getInwardPrices());
            model.setMyModels(showingModels);
            model.setOrderDetailModel(localInboundModel
                    .getChangeCommonModel()
                    .getOrderDetailModel());
            mTrainListAdapter.setData(model);
            mTrainListAdapter.notifyDataSetChanged();
            onClickViewStops();
        }
    }

    /**
     * On each adapter refresh, registers the view-stops handler, which logs the position and opens
     * the live tracker for that journey.
     */
    private void onClickViewStops() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 40) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 40).accessFunc(40, new Object[0], this);
            return;
        }
        mTrainListAdapter.setOnViewStopsClickListener(new TPChangeListAdapter.OnViewStopsClickListener() {

            @Override
            public void onViewStopsClick(TrainPalJourneysModel journey, int position) {
                if (ASMUtils.getInterface("5196c84b54e4aa2093874bc109871c0a", 1) != null) {
                    ASMUtils.getInterface("5196c84b54e4aa2093874bc109871c0a", 1).accessFunc(1, new Object[]{journey, position}, this);
                    return;
                }
                ServiceInfoUtil.pushActionControl(TAG, "ViewStops", position + "");

                TPLocalLiveTrackerParamModel localLiveTrackerParamModel = new TPLocalLiveTrackerParamModel();
                localLiveTrackerParamModel.setEnterType(7);
                localLiveTrackerParamModel.setTrainPalJourneysModel(journey);
                RouterHelper.gotoLiveTracker(localLiveTrackerParamModel);
            }
        });

    }


    /**
     * Builds a paging row from uk_list_layout_head_foot. A which of SEARCH_FOOT gives the
     * earlier-trains row with both divider lines, calling onPrevious; 3 gives the later-trains row
     * without the top line and with a 10 dp bottom margin, calling onNext. Any other value returns
     * the inflated row with no text or click handler.
     */
    private View getHeaderOrFooterView(int which) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 41) != null) {
            return (View) ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 41).accessFunc(41, new Object[]{which}, this);
        }
        View headerView = View.inflate(mContext, R.layout.uk_list_layout_head_foot, null);
        TextView itemView = headerView.findViewById(R.id.tv_content);
        View topLine = headerView.findViewById(R.id.v_top);
        View bottomLine = headerView.findViewById(R.id.v_bottom);
        if (TPChangeInboundActivity.SEARCH_FOOT == which) {
            topLine.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.VISIBLE);
            headerView.setTag("HEAD");
            itemView.setText(TPI18nUtil
                    .getString(R.string.key_train_earlier_train));
            headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("280ba0b703237422c0b8aca1b3f67596", 1) != null) {
                        ASMUtils.getInterface("280ba0b703237422c0b8aca1b3f67596", 1).accessFunc(1, new Object[]{v}, this);
                        return;
                    }
                    onPrevious();
                }
            });
        } else if (3 == which) {
            topLine.setVisibility(View.GONE);
            bottomLine.setVisibility(View.VISIBLE);
            ViewUtils.setMargins(bottomLine, 0, 0, 0, DisplayUtils
                    .dp2px(mContext, 10f));
            headerView.setTag("FOOT");
            itemView.setText(TPI18nUtil
                    .getString(R.string.key_train_later_train_hint));

            headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("61f3ab9aba7b0624fa34c968964f6c99", 1) != null) {
                        ASMUtils.getInterface("61f3ab9aba7b0624fa34c968964f6c99", 1).accessFunc(1, new Object[]{v}, this);
                        return;
                    }
                    onNext();
                }
            });
        }
        return headerView;
    }


    /**
     * Pages to earlier trains. The first source row's departure and arrival, each moved one minute
     * earlier, become the page-turn and inward page-round times with page-up set. Example: a first
     * row running 08:30 to 10:05 asks for trains up to 08:29 and 10:04. Nothing is sent when there
     * are no source rows or any step throws.
     */
    private void onPrevious() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 42) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 42).accessFunc(42, new Object[0], this);
            return;
        }
        ServiceInfoUtil.pushActionControl("TPChangeInboundActivity", "headView");

        if (sourceTrainList != null && sourceTrainList.size() > 0) {
            try {

                String goDate = sourceTrainList
                        .get(0).getDepartureDate();
                String arrivalTime = sourceTrainList
                        .get(0).getArrivalDate();
                String goDate_formatter = MyDateUtils.getPreOneMinuteDateStr(goDate);
                String arrivalTime_formatter = MyDateUtils.getPreOneMinuteDateStr(arrivalTime);


                //ret
                TPPageTurnModel pageTurnModel = new TPPageTurnModel();
                pageTurnModel.setReturnDepartTime(goDate_formatter);
                pageTurnModel.setReturnArriveTime(arrivalTime_formatter);
                pageTurnModel.setPageUp(true);
                searchListRequestDataModel.setPageTurn(pageTurnModel);
                searchListResquestModel.setData(searchListRequestDataModel);


                //inward
                TrainPageRoundModel model = new TrainPageRoundModel();
                model.setInwardPageUp(true);
                model.setRoundType("2");
                model.setInwardArriveTime(arrivalTime_formatter);
                model.setInwardDepartTime(goDate_formatter);

                //outward
                TrainPageRoundModel preOutRound = localInboundModel
                        .getRequestModel()
                        .getData()
                        .getPageRound();
                // Outward paging is copied unchanged from the intent's request so only the inbound
                // side moves; without a page round there, the outward fields stay unset.
                if (preOutRound != null) {
                    model.setOutArriveTime(preOutRound.getOutArriveTime());
                    model.setOutDepartTime(preOutRound.getOutDepartTime());
                    model.setOutPageUp(preOutRound.isOutPageUp());
                }
                searchListRequestDataModel.setPageRound(model);
                searchListResquestModel.setData(searchListRequestDataModel);

                search_type = SEARCH_HEAD;
                requestTrainList();

            } catch (Exception e) {
            }
        }

    }

    /**
     * Pages to later trains the same way, anchored on the last source row moved one minute later,
     * with page-up false. Example: a last row running 21:10 to 22:45 asks for trains from 21:11
     * and 22:46.
     */
    private void onNext() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 43) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 43).accessFunc(43, new Object[0], this);
            return;
        }
        ServiceInfoUtil.pushActionControl("TPChangeInboundActivity", "footView");

        if (sourceTrainList != null && sourceTrainList.size() > 0) {
            try {
                String goDate = sourceTrainList
                        .get(sourceTrainList.size() - 1).getDepartureDate();
                String arrivalTime = sourceTrainList
                        .get(sourceTrainList.size() - 1).getArrivalDate();
                String goDate_formatter = MyDateUtils.getNextOneMinuteDateStr(goDate);
                String arrivalTime_formatter = MyDateUtils.getNextOneMinuteDateStr(arrivalTime);


                //ret
                TPPageTurnModel pageTurnModel = new TPPageTurnModel();
                pageTurnModel.setReturnDepartTime(goDate_formatter);
                pageTurnModel.setReturnArriveTime(arrivalTime_formatter);
                pageTurnModel.setPageUp(false);
                searchListRequestDataModel.setPageTurn(pageTurnModel);


                //inward
                TrainPageRoundModel model = new TrainPageRoundModel();
                model.setInwardPageUp(false);
                model.setRoundType("2");
                model.setInwardArriveTime(arrivalTime_formatter);
                model.setInwardDepartTime(goDate_formatter);

                //outward
                TrainPageRoundModel preOutRound = localInboundModel
                        .getRequestModel()
                        .getData()
                        .getPageRound();
                if (preOutRound != null) {
                    model.setOutArriveTime(preOutRound.getOutArriveTime());
                    model.setOutDepartTime(preOutRound.getOutDepartTime());
                    model.setOutPageUp(preOutRound.isOutPageUp());
                }
                searchListRequestDataModel.setPageRound(model);

                searchListResquestModel.setData(searchListRequestDataModel);

                search_type = SEARCH_FOOT;
                requestTrainList();

            } catch (Exception e) {
            }
        }

    }

    /**
     * Logs the back press after the default handling has started closing the page.
     */
    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 78) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 78).accessFunc(78, new Object[0], this);
            return;
        }
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TPChangeInboundActivity", "back_press");

    }

    @Override
    public void onShowAdapterErrorInfo() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 66) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 66).accessFunc(66, new Object[0], this);
            return;
        }
    }

    /**
     * Returns the shortest row duration in milliseconds, or 0 when there are no rows or every row
     * takes the same time, so 0 means there is no single shortest. Example: 90, 75 and 75 minutes
     * give 4,500,000, while three 60-minute rows give 0.
     */
    private long getShortestDuration() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 44) != null) {
            return (Long) ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 44).accessFunc(44, new Object[0], this);
        }
        List<Long> durationList = new ArrayList<>();
        if ((mTrainList != null) && (mTrainList.size() > 0)) {
            for (int i = 0; i < mTrainList.size(); i++) {
                durationList.add(DateUtil.getMillDuration(mTrainList.get(i).getDepartureDate(), mTrainList.get(i).getArrivalDate()));
            }
        }
        long initSelected = 0;
        if (durationList.size() > 0) {
            long min = Collections.min(durationList);//最短用时
            long max = Collections.max(durationList);//最长用时
            if (max != min) {
                initSelected = min;
            }
        }
        return initSelected;
    }

    /**
     * Lowest total price among enabled rows with a non-empty price. Null and disabled rows are
     * skipped, and 0 is returned when none qualify. Example: 35.00 enabled, 28.50 disabled and
     * 41.20 enabled give 35.00.
     */
    private double getCheapestPrice(List<TrainPalJourneysModel> mTrainList_price) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 45) != null) {
            return (Double) ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 45).accessFunc(45, new Object[]{mTrainList_price}, this);
        }
        List<Double> prices = new ArrayList<>();
        prices.clear();
        if (!CommonUtils.isEmptyOrNull(mTrainList_price)) {
            //获取价格
            for (int i = 0; i < mTrainList_price.size(); i++) {
                TrainPalJourneysModel journey = mTrainList_price.get(i);
                if (journey == null) {
                    continue;
                }
                if (!StringUtil.emptyOrNull(journey.getTotalPrice()) && journey.isEnabled()) {
                    prices.add(Double.parseDouble(journey.getTotalPrice()));
                }
            }
        }
        double cheapestPrice = 0;
        if (prices.size() > 0) {
            double max = Collections.max(prices);
            cheapestPrice = Collections.min(prices);

        }
        return cheapestPrice;
    }

    /**
     * Extra cost of a new price over the booked ticket price, never below 0. Example: booked 40.00
     * and new 45.50 give 5.50, and new 35.00 gives 0. Without an order detail, or when it has no
     * price details, the result is 0.
     */
    private double getChangeDiffFee(double price) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 46) != null) {
            return (Double) ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 46).accessFunc(46, new Object[]{price}, this);
        }
        TrainPalOrderDetailModel orderDetailModel = localInboundModel.getChangeCommonModel().getOrderDetailModel();
        double fee = 0.0;
        if ((orderDetailModel != null) && orderDetailModel.getPriceDetails() != null) {
            double ticketPrice = orderDetailModel.getTicketPrice();
            double changeFfee = price - ticketPrice;
            if (changeFfee >= 0) {
                fee = changeFfee;
            }
        }
        return fee;
    }

    /**
     * Turns each inward price into its extra cost over the booked ticket, drops placeholder rows
     * and returns the smallest extra cost. It returns 0 when there are no prices or none are left,
     * and -1 when all remaining costs are equal. Example: booked 40 with prices 42, 45 and 100000
     * gives costs 2, 5 and 99960; 99960 is dropped and 2 is returned. Prices 42 and 42 give -1.
     */
    private double getReturnInCheapestPrice(List<Double> returnInPrices) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 47) != null) {
            return (Double) ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 47).accessFunc(47, new Object[]{returnInPrices}, this);
        }
        double cheapestPrice = 0;
        if (returnInPrices != null && returnInPrices.size() > 0) {
            List<Double> diffFeeList = new ArrayList<>();
            for (Double price : returnInPrices) {
                diffFeeList.add(getChangeDiffFee(price));
            }

            List<Double> exceptFees = new ArrayList<>();
            for (int i = 0; i < diffFeeList.size(); i++) {
                // Rows priced at or above 100000 (missing-class placeholders) are dropped before
                // min and max are taken.
                if (returnInPrices.get(i) >= 100000) {
                    exceptFees.add(diffFeeList.get(i));
                }
            }

            if (exceptFees.size() > 0) {
                for (int i = 0; i < exceptFees.size(); i++) {
                    diffFeeList.remove(exceptFees.get(i));
                }
            }

            if (diffFeeList.isEmpty()) {
                return cheapestPrice;
            }
            double max = Collections.max(diffFeeList);
            double min = Collections.min(diffFeeList);
            if (max == min) {
                cheapestPrice = -1;
            } else {
                cheapestPrice = min;
            }
        }
        return cheapestPrice;
    }

    /**
     * Maps each row to its departure day without the year, then passes the labels through
     * removeDuplicateWithOrder. sectionTrainList uses the result as its group keys, in that order.
     */
    private List<String> getTitleList(List<TrainPalJourneysModel> trainPalJourneysModels) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 48) != null) {
            return (List<String>) ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 48).accessFunc(48, new Object[]{trainPalJourneysModels}, this);
        }
        List<TrainPalJourneysModel> list = new ArrayList<>();
        list.addAll(trainPalJourneysModels);
        List<String> removeSectionTrainList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            removeSectionTrainList.add(MyDateUtils.getUKDate_NoYear(list.get(i).getDepartureDate()));
        }
        return ListSortUtil.getInstance().removeDuplicateWithOrder(removeSectionTrainList);
    }


    /**
     * Groups rows by departure-day label. For each label it scans all rows and keeps the matching
     * ones in their original order, and the LinkedHashMap keeps the labels in title-list order.
     */
    private LinkedHashMap<String, List<TrainPalJourneysModel>> sectionTrainList(List<TrainPalJourneysModel> trainPalJourneysModels) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 49) != null) {
            return (LinkedHashMap<String, List<TrainPalJourneysModel>>) ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 49).accessFunc(49, new Object[]{trainPalJourneysModels}, this);
        }
        List<TrainPalJourneysModel> list = new ArrayList<>();
        list.addAll(trainPalJourneysModels);
        List<String> removeSectionTrainList = getTitleList(list);
        LinkedHashMap<String, List<TrainPalJourneysModel>> mLinkedHashMap = new LinkedHashMap<>();
        for (int i = 0; i < removeSectionTrainList.size(); i++) {
            List<TrainPalJourneysModel> rowBeans = new ArrayList<>();
            for (int j = 0; j < list.size(); j++) {
                if (removeSectionTrainList.get(i).equals(MyDateUtils.getUKDate_NoYear(list.get(j).getDepartureDate()))) {
                    rowBeans.add(list.get(j));
                }
            }
            mLinkedHashMap.put(MyDateUtils.getUKDate_NoYear(rowBeans.get(0).getDepartureDate()), rowBeans);
        }
        return mLinkedHashMap;
    }

    /**
     * desc:  增加期间标题
     *
     * @param trainPalJourneysModels
     * @return
     */
    private List<TrainPalJourneysModel> getNewTrainList(List<TrainPalJourneysModel> trainPalJourneysModels) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 50) != null) {
            return (List<TrainPalJourneysModel>) ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 50).accessFunc(50, new Object[]{trainPalJourneysModels}, this);
        }
        if (trainPalJourneysModels == null || trainPalJourneysModels.size() == 0) {
            return new ArrayList<>();
        }
        List<TrainPalJourneysModel> list = new ArrayList<>();
        list.addAll(trainPalJourneysModels);
        List<TrainPalJourneysModel> lists = new ArrayList<>();
        LinkedHashMap<String, List<TrainPalJourneysModel>> rowBeans = sectionTrainList(list);
        for (Map.Entry<String, List<TrainPalJourneysModel>> entry : rowBeans.entrySet()) {
            String key = entry.getKey();
            List<TrainPalJourneysModel> lb = entry.getValue();
            // Only the first journey of each day gets isSpanned and the date key as its title. The
            // flag is cleared on the other rows.
            for (TrainPalJourneysModel journey : lb) {
                journey.isSpanned = false;
            }
            lb.get(0).isSpanned = true;
            lb.get(0).title = key;
            lists.addAll(lb);
        }
        return lists;


    }

    /**
     * Parses a journey from the titleModel.json asset with Gson.
     */
    private TrainPalJourneysModel createTitleModel() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 51) != null) {
            return (TrainPalJourneysModel) ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 51).accessFunc(51, new Object[0], this);
        }
        String json = PubFun.readAssetsTxt(mContext, "titleModel.json");
        Gson gson = new Gson();
        return gson.fromJson(json, TrainPalJourneysModel.class);
    }

    /**
     * Collects the distinct railcard names over all rows. None hides the banner, one expands it to
     * 40 dp with a message naming that card, and two or more expand it with a general
     * discounts-applied message. Example: rows with [A], [A, B] and none give two names, so the
     * general message.
     */
    private void setValidRailcards(List<TrainPalJourneysModel> mTrainListAll) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 52) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 52).accessFunc(52, new Object[]{mTrainListAll}, this);
            return;
        }
        List<String> cardList = new ArrayList<>();
        if (mTrainListAll != null) {
            if (mTrainListAll.size() > 0) {
                for (int i = 0; i < mTrainListAll.size(); i++) {
                    List<String> garvoRiaList = mTrainListAll.get(i).getGarvoRiaList();
                    if (garvoRiaList != null && garvoRiaList.size() > 0) {
                        for (int j = 0; j < garvoRiaList.size(); j++) {
                            String card = garvoRiaList.get(j);
                            if (!cardList.contains(card)) {
                                cardList.add(card);
                            }
                        }
                    }
                }
            }
        }
        if (cardList.size() == 0) {
            layout_cardTip.setVisibility(View.GONE);
        } else if (cardList.size() == 1) {
            ViewAnimationUtils.expand(layout_cardTip, DisplayUtils
                    .dp2px(mContext, 40));
            tv_cardTip
                    .setText(TPI18nUtil
                            .getString(R.string.key_train_xliff_discount_use_hint_1s, cardList
                                    .get(0)));
        } else {
            ViewAnimationUtils.expand(layout_cardTip, DisplayUtils
                    .dp2px(mContext, 40));
            tv_cardTip.setText(TPI18nUtil
                    .getString(R.string.key_train_valid_railcards_discounts_applied));
        }

    }

    /**
     * desc:  获取所有的特殊处理的行程
     *
     * @param responseModel
     */
    private void getAllTrainList(TPListSplitResponseModel responseModel) {
        // Merges the split solutions into allTrainList. SameTrain rows are appended before
        // TransferTrain rows. Rows whose solution ID matches any new solution's old solution ID
        // are dropped. The list is then sorted ascending and regrouped by day.
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 53) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 53).accessFunc(53, new Object[]{responseModel}, this);
            return;
        }
        // The reply's data is non-null here, as requestListSplit checks before calling.
        List<TPListSplitModel> inwardJourneys = responseModel.getData().getSolutionList();

        List<TrainPalJourneysModel> sameJourneys = getSplitJourneys(inwardJourneys, "SameTrain");
        List<TrainPalJourneysModel> transferJourneys = getSplitJourneys(inwardJourneys, "TransferTrain");
        allTrainList.addAll(sameJourneys);
        allTrainList.addAll(transferJourneys);
        // Example: allTrainList holds direct D1 and split S1, and a reply whose solution S2 names
        // S1 as its old solution appends S2 and then drops S1. Every solution in the reply, of any
        // change type, counts for the removal.
        allTrainList =
                getRemoveRepetitionTrainList(allTrainList, getSplitJourneys(inwardJourneys, ""));

        // Section flags are set after sorting, so they reflect the sorted order.
        Collections.sort(allTrainList, new TrainSplitListJourneyComparator("ASC"));
        allTrainList = getNewTrainList(allTrainList);

        updateChangeData();
    }

    private void updateChangeData() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 54) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 54).accessFunc(54, new Object[0], this);
            return;
        }
        // mTrainList gets a copy first, so click positions match what is shown and the shortest
        // duration is taken from the new rows. The adapter receives allTrainList itself.
        List<TrainPalJourneysModel> oldLists = new ArrayList<>();
        oldLists.addAll(allTrainList);
        mTrainList = oldLists;
        notifyCheapest();
        updateAdapter();
        // replaceData runs after updateAdapter, so the pricing model and showingModels the adapter
        // holds already describe allTrainList when its rows change.
        mTrainListAdapter.replaceData(allTrainList);

    }

    /**
     * desc:  判断是否是拆分票的行程
     *
     * @param model
     */
    private boolean isSplit(TrainPalJourneysModel model) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 55) != null) {
            return (Boolean) ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 55).accessFunc(55, new Object[]{model}, this);
        }
        TrainSplitSolutionModel solutionModel = model.getSolutionModel();
        boolean isSameTrain = solutionModel != null && "SameTrain"
                .equalsIgnoreCase(solutionModel
                        .getChangeType());
        boolean isTransferTrain = solutionModel != null && "TransferTrain"
                .equalsIgnoreCase(solutionModel
                        .getChangeType());
        return isSameTrain || isTransferTrain;
    }

    /**
     * Removes from oldTrainList, in place, every row whose solution ID equals, ignoring case, the
     * old solution ID of any row in currentTrainList, then returns that same list. Each current
     * row must have a solution model. After a removal, i is stepped back so the row shifted into
     * slot i is checked. Example: old [D1, S1, S2] with current [S3 replacing S1] leaves [D1, S2].
     * An empty current list returns oldTrainList untouched.
     */
    private List<TrainPalJourneysModel> getRemoveRepetitionTrainList(List<TrainPalJourneysModel> oldTrainList, List<TrainPalJourneysModel> currentTrainList) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 56) != null) {
            return (List<TrainPalJourneysModel>) ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 56).accessFunc(56, new Object[]{oldTrainList, currentTrainList}, this);
        }
        if (CommonUtils.isEmptyOrNull(currentTrainList)) {
            return oldTrainList;
        }
        for (int a = 0; a < currentTrainList.size(); a++) {
            TrainPalJourneysModel model = currentTrainList.get(a);
            String oldSolutionID = CommonUtils
                    .getNotNullString(model
                            .getSolutionModel()
                            .getOldSolutionID());
            for (int i = 0; i < oldTrainList.size(); i++) {
                TrainPalJourneysModel journeysModel = oldTrainList.get(i);
                TrainSplitSolutionModel solutionModel = journeysModel
                        .getSolutionModel();
                if (solutionModel != null
                        && oldSolutionID.equalsIgnoreCase(CommonUtils.getNotNullString(solutionModel.getSolutionID()))) {
                    oldTrainList.remove(journeysModel);
                    i--;
                }

            }

        }
        return oldTrainList;
    }


    /**
     * Converts each non-null split solution through jointJourneyModel and filters by change type,
     * ignoring case. An empty type returns every solution, SameTrain or TransferTrain returns only
     * that kind, and any other type returns an empty list. A null solution list counts as empty.
     */
    private List<TrainPalJourneysModel> getSplitJourneys(List<TPListSplitModel> inwardJourneys, String changeType) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 57) != null) {
            return (List<TrainPalJourneysModel>) ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 57).accessFunc(57, new Object[]{inwardJourneys, changeType}, this);
        }
        inwardJourneys = CommonUtils.getNotNullList(inwardJourneys);
        List<TrainPalJourneysModel> splitsModels = new ArrayList<>();
        List<TrainPalJourneysModel> sameJourneys = new ArrayList<>();
        List<TrainPalJourneysModel> transferJourneys = new ArrayList<>();

        for (int i = 0; i < inwardJourneys.size(); i++) {
            TPListSplitModel splitModel = inwardJourneys.get(i);
            if (splitModel != null) {
                TrainPalJourneysModel inwardJourney = jointJourneyModel(splitModel, splitModel
                        .getInwardJourney());
                String type = CommonUtils.getNotNullString(splitModel
                        .getChangeType());
                if (!CommonUtils.isEmptyOrNull(changeType)) {
                    if ("SameTrain".toUpperCase()
                            .equalsIgnoreCase(type
                                    .toUpperCase())) {
                        sameJourneys.add(inwardJourney);
                    }
                    if ("TransferTrain".toUpperCase()
                            .equalsIgnoreCase(type
                                    .toUpperCase())) {
                        transferJourneys.add(inwardJourney);
                    }
                } else {
                    splitsModels.add(inwardJourney);
                }
            }
        }
        if (CommonUtils.isEmptyOrNull(changeType)) {
            return splitsModels;
        } else if ("SameTrain"
                .equalsIgnoreCase(changeType)) {
            return sameJourneys;
        } else if ("TransferTrain"
                .equalsIgnoreCase(changeType)) {
            return transferJourneys;
        }
        return new ArrayList<>();
    }

    /**
     * Copies the split solution's fields into a new solution model and attaches it to the given
     * inward journey, which is changed and returned, not copied. The journey is enabled, its total
     * price becomes the split total as text, its tickets are replaced by one ticket read from the
     * asset, and the split's outward journey is stored on it.
     */
    private TrainPalJourneysModel jointJourneyModel(TPListSplitModel splitModel, TrainPalJourneysModel inwardJourney) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 58) != null) {
            return (TrainPalJourneysModel) ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 58).accessFunc(58, new Object[]{splitModel, inwardJourney}, this);
        }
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
        inwardJourney.setEnabled(true);
        inwardJourney.setTotalPrice(splitModel.getTotalPrice() + "");
        inwardJourney.setSolutionModel(solutionModel);
        List<TrainPalTicketsModel> ticketsModels = new ArrayList<>();
        TrainPalTicketsModel ticketsModel = createTicketModel();
        ticketsModels.add(ticketsModel);
        inwardJourney.setTickets(ticketsModels);
        inwardJourney.setReturnOutwardJourney(splitModel.getOutwardJourney());
        return inwardJourney;
    }

    /**
     * Parses a ticket from the ticketModel.json asset with Gson; each call gives a new object.
     */
    private TrainPalTicketsModel createTicketModel() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 59) != null) {
            return (TrainPalTicketsModel) ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 59).accessFunc(59, new Object[0], this);
        }
        String json = CommonUtils.readAssetsTxt(mContext, "ticketModel.json");
        Gson gson = new Gson();
        return gson.fromJson(json, TrainPalTicketsModel.class);
    }

    /**
     * Prices every row of allTrainList and rebuilds showingModels alongside. A direct row is
     * priced as a whole return: each inward fare class is matched with the outward leg, and the
     * cheaper of the best standard and best first option wins, with 100000.0 standing for a
     * missing option. A split row takes its own total price. The returned prices follow
     * allTrainList order.
     */
    private List<Double> getInwardPrices() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 60) != null) {
            return (List<Double>) ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 60).accessFunc(60, new Object[0], this);
        }
        List<Double> prices = new ArrayList<>();
        showingModels = new ArrayList<>();
        TrainTicketsPriceComparator ticketPriceComparator = new TrainTicketsPriceComparator();
        TrainTicketsPrice2Comparator ticketPriceComparator2 = new TrainTicketsPrice2Comparator();
        List<TrainPalTicketsModel> outwardNewTickets = outwardJourney.getTickets();
        //获取价格
        List<TrainPalJourneysModel> rateJourneys = this.allTrainList;
        List<MyTicketInfoModel> tempModels = new ArrayList<>();
        List<MyTicketInfoModel> trainMyTicketStandard = new ArrayList<>();
        if ((rateJourneys != null) && (rateJourneys.size() > 0)) {
            for (int i = 0; i < rateJourneys.size(); i++) {
                TrainPalJourneysModel journey = rateJourneys.get(i);
                if (journey.getSolutionModel() == null) {
                    List<TrainPalTicketsModel> currentTickets = journey.getTickets();

                    // Inward tickets split by fare class, ignoring case; tickets of any other
                    // class are left out of both lists.
                    List<TrainPalTicketsModel> trainPalStandard = getInwardFareClassTickets(currentTickets, "STANDARD");
                    List<TrainPalTicketsModel> trainPalFirst = getInwardFareClassTickets(currentTickets, "FIRST");
                    double standardPrice;
                    if (trainPalStandard != null && trainPalStandard.size() > 0) {
                        Collections.sort(trainPalStandard,
                                ticketPriceComparator2);
                        // Cheapest inward standard price, taken from the sorted list while it
                        // still includes R tickets. Without standard tickets it is 100000.0.
                        standardPrice = trainPalStandard.get(0).getPrice();
                    } else {
                        standardPrice = 100000.0;
                    }
                    double firstPrice;
                    if (trainPalFirst != null && trainPalFirst.size() > 0) {
                        Collections.sort(trainPalFirst, ticketPriceComparator2);
                        firstPrice = trainPalFirst.get(0).getPrice();
                    } else {
                        firstPrice = 100000.0;
                    }

                    //去程价格
                    TrainPalTicketsModel outwardFirstPrice = getOutwardMinPrice(outwardNewTickets, "FIRST");
                    TrainPalTicketsModel outwardStandardPrice = getOutwardMinPrice(outwardNewTickets, "STANDARD");

                    List<MyTicketInfoModel> myStandardTickets = new ArrayList<>();
                    List<MyTicketInfoModel> myFirstTickets = new ArrayList<>();
                    List<Double> standardPriceList = new ArrayList<>();
                    List<Double> firstPriceList = new ArrayList<>();
                    List<TrainPalTicketsModel> listStandard = new ArrayList<>();
                    for (int a = 0; a < trainPalStandard.size(); a++) {
                        listStandard.add(trainPalStandard.get(a));
                    }
                    // R tickets are taken out of the inward standard list, while listStandard
                    // keeps the full copy. Then, for each ticket in listStandard, the first
                    // outward ticket that TicketHelper.isRoundTripTicket pairs with it is added,
                    // so the candidates are the non-R inward tickets plus the matching outward
                    // tickets.
                    for (int a = 0; a < listStandard.size(); a++) {
                        if (listStandard.get(a).getFareSrc().equalsIgnoreCase("R")) {
                            trainPalStandard.remove(listStandard.get(a));
                        }
                    }

                    for (int a = 0; a < listStandard.size(); a++) {
                        for (int b = 0; b < outwardJourney
                                .getTickets()
                                .size(); b++) {
                            if (TicketHelper.isRoundTripTicket(outwardJourney
                                    .getTickets()
                                    .get(b), listStandard.get(a))) {
                                trainPalStandard.add(outwardJourney
                                        .getTickets()
                                        .get(b));
                                break;
                            }
                        }
                    }
                    for (int a = 0; a < trainPalStandard.size(); a++) {
                        TrainPalTicketsModel ticketsModel = trainPalStandard.get(a);
                        MyTicketInfoModel myTicketInfoModel = new MyTicketInfoModel();
                        double standardSumPrice;
                        // An R candidate keeps its own price; any other candidate is priced as the
                        // cheapest inward standard plus the cheapest outward standard, rounded by
                        // PubFun.doubleWei. Example: inward 20.00 and outward 25.00 give 45.00 for
                        // every non-R candidate, while an R ticket at 40.00 stays 40.00.
                        if ("R".equalsIgnoreCase(ticketsModel.getFareSrc())) {
                            standardSumPrice = ticketsModel.getPrice();
                        } else {
                            standardSumPrice = PubFun.doubleWei(standardPrice + outwardStandardPrice
                                    .getPrice());
                        }
                        standardPriceList.add(standardSumPrice);
                        myTicketInfoModel.setName(ticketsModel.getTicketName());
                        myTicketInfoModel.setPrice(standardSumPrice);
                        myTicketInfoModel.setTicketingOptionList(ticketsModel.getTicketingOptionList());
                        myTicketInfoModel.setOutward(outwardJourney);
                        myTicketInfoModel.setOutTicket(outwardStandardPrice);
                        myTicketInfoModel.setInward(journey);
                        myTicketInfoModel.setInTicket(ticketsModel);
                        myStandardTickets.add(myTicketInfoModel);
                    }

                    List<TrainPalTicketsModel> newList = new ArrayList<>();
                    for (int a = 0; a < trainPalFirst.size(); a++) {
                        newList.add(trainPalFirst.get(a));
                    }
                    // First-class candidates are built the same way: R tickets removed, round-trip
                    // outward matches added, and each priced by its own R price or by the cheapest
                    // outward plus inward first fares.
                    for (int a = 0; a < newList.size(); a++) {
                        if (newList.get(a).getFareSrc().equalsIgnoreCase("R")) {
                            trainPalFirst.remove(newList.get(a));
                        }
                    }
                    for (int a = 0; a < newList.size(); a++) {
                        for (int b = 0; b < outwardJourney
                                .getTickets()
                                .size(); b++) {
                            if (TicketHelper.isRoundTripTicket(outwardJourney
                                    .getTickets()
                                    .get(b), newList.get(a))) {
                                trainPalFirst.add(outwardJourney
                                        .getTickets()
                                        .get(b));
                                break;
                            }
                        }
                    }
                    for (int a = 0; a < trainPalFirst.size(); a++) {
                        TrainPalTicketsModel ticketsModel = trainPalFirst.get(a);
                        MyTicketInfoModel myTicketInfoModel = new MyTicketInfoModel();
                        double firstSumPrice;
                        if ("R".equalsIgnoreCase(ticketsModel.getFareSrc())) {
                            firstSumPrice = ticketsModel.getPrice();
                        } else {
                            firstSumPrice = PubFun.doubleWei(outwardFirstPrice.getPrice() + firstPrice);
                        }
                        firstPriceList.add(firstSumPrice);
                        myTicketInfoModel.setName(ticketsModel.getTicketName());
                        myTicketInfoModel.setPrice(firstSumPrice);
                        myTicketInfoModel.setTicketingOptionList(ticketsModel.getTicketingOptionList());
                        myTicketInfoModel.setOutward(outwardJourney);
                        myTicketInfoModel.setOutTicket(outwardFirstPrice);
                        myTicketInfoModel.setInward(journey);
                        myTicketInfoModel.setInTicket(ticketsModel);
                        myFirstTickets.add(myTicketInfoModel);
                    }

                    // Each class's best option is the first candidate after sorting with
                    // TrainTicketsPriceComparator; 100000.0 remains when a class has no candidate.
                    double standard = 100000.0;
                    MyTicketInfoModel standardMyTicket;
                    if (myStandardTickets.size() > 0) {
                        Collections.sort(myStandardTickets,
                                ticketPriceComparator);
                        standardMyTicket = myStandardTickets.get(0);
                        standard = standardMyTicket.getPrice();
                    }

                    double first = 100000.0;
                    MyTicketInfoModel firstMyTicket;

                    if (myFirstTickets.size() > 0) {
                        Collections.sort(myFirstTickets,
                                ticketPriceComparator);
                        firstMyTicket = myFirstTickets.get(0);
                        first = firstMyTicket.getPrice();
                    }

                    double finalPrice;

                    // On a tie, standard wins. If neither class produced a candidate, finalPrice
                    // stays 100000.0 and a placeholder entry keeps showingModels in step.
                    if (standard <= first) {
                        finalPrice = standard;
                        if (myStandardTickets.size() > 0) {
                            showingModels
                                    .add(myStandardTickets
                                            .get(0));

                        } else {
                            MyTicketInfoModel emptyModel = new MyTicketInfoModel();
                            emptyModel.setPrice(finalPrice);
                            emptyModel.setTicketingOptionList(new ArrayList<String>());
                            emptyModel.setOutward(outwardJourney);
                            emptyModel.setOutTicket(outwardStandardPrice);
                            emptyModel.setInward(journey);
                            emptyModel.setInTicket(new TrainPalTicketsModel());
                            showingModels.add(emptyModel);
                        }
                    } else {
                        // First class is chosen only when its best price is strictly lower than
                        // standard's. Example: standard 45.00 and first 70.00 pick standard, while
                        // a standard of 100000.0 with first at 70.00 picks first.
                        finalPrice = first;
                        if (myFirstTickets.size() > 0) {
                            showingModels.add(myFirstTickets
                                    .get(0));
                        }
                    }
                    prices.add(finalPrice);
                } else {
                    // Split rows carry no tickets here: the entry holds a fixed name, the split
                    // total as its price, a single TOD ticketing option and both journeys, with
                    // the out and in tickets left unset. setOnItemClick returns before order
                    // creation for SameTrain and TransferTrain rows, so those tickets are not read
                    // for them.
                    MyTicketInfoModel tempModel = new MyTicketInfoModel();
                    tempModel.setName("solutionName");
                    tempModel.setPrice(Double.parseDouble(journey
                            .getTotalPrice()));
                    List<String> ticketingOptionList = new ArrayList<>();
                    ticketingOptionList.add("TOD");
                    tempModel.setTicketingOptionList(ticketingOptionList);
                    tempModel.setOutward(outwardJourney);
                    tempModel.setInward(journey);
                    showingModels.add(tempModel);
                    prices.add(Double.parseDouble(journey
                            .getTotalPrice()));

                }
            }
        }

        return prices;
    }

    /**
     * Cheapest outward ticket of the given class, ignoring case and skipping R tickets, taken as
     * the first after sorting with TrainTicketsPrice2Comparator. With no such ticket it returns a
     * new ticket whose price is set to 100000.0, so sums that use it reach at least 100000.
     */
    private TrainPalTicketsModel getOutwardMinPrice(List<TrainPalTicketsModel> outwardTickets, String gather) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 61) != null) {
            return (TrainPalTicketsModel) ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 61).accessFunc(61, new Object[]{outwardTickets, gather}, this);
        }
        List<TrainPalTicketsModel> mList = new ArrayList<>();
        for (int i = 0; i < outwardTickets.size(); i++) {
            TrainPalTicketsModel ticketModel = outwardTickets.get(i);
            double price = ticketModel.getPrice();
            if (gather.equalsIgnoreCase(ticketModel.getFareClass())) {
                if (!ticketModel.getFareSrc().equalsIgnoreCase("R")) {
                    mList.add(ticketModel);
                }
            }
        }
        TrainPalTicketsModel outMinTicketModel = new TrainPalTicketsModel();
        outMinTicketModel.setPrice(100000.0);
        if (mList.size() > 0) {
            Collections.sort(mList, new TrainTicketsPrice2Comparator());
            outMinTicketModel = mList.get(0);
        }
        return outMinTicketModel;
    }

    /**
     * Tickets whose fare class equals gather ignoring case, in their original order; null or empty
     * input gives an empty list, never null.
     */
    private List<TrainPalTicketsModel> getInwardFareClassTickets(List<TrainPalTicketsModel> currentTickets, String gather) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 62) != null) {
            return (List<TrainPalTicketsModel>) ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 62).accessFunc(62, new Object[]{currentTickets, gather}, this);
        }
        List<TrainPalTicketsModel> mList = new ArrayList<>();
        if (currentTickets != null && currentTickets.size() > 0) {
            for (int i = 0; i < currentTickets.size(); i++) {
                TrainPalTicketsModel ticketModel = currentTickets.get(i);
                if (gather.equalsIgnoreCase(ticketModel.getFareClass())) {
                    mList.add(ticketModel);
                }
            }

        }
        return mList;
    }


    /**
     * desc:  启动进度条
     */
    private void startProgressProcess(boolean isFirst) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 63) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 63).accessFunc(63, new Object[]{isFirst}, this);
            return;
        }
        progress = 1;
        progressBar.setProgress(progress);
        showProgressBar();
        setProgress(isFirst);
    }

    /**
     * Advances the bar and schedules the next tick through progressRunnable. The bar gains 30
     * every 20 ms below 6000, then 10 every 18 ms up to 8500, then 5 every 10 ms up to 9500, and
     * is then clamped to 9500 and stopped. From 1 that is 200, 250 and 200 ticks, about 10.5
     * seconds of delays. A true flag stops immediately.
     */
    private void setProgress(boolean isFirst) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 64) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 64).accessFunc(64, new Object[]{isFirst}, this);
            return;
        }
        progressDone = isFirst;
        if (!progressDone) {
            if (progress < 6000) {
                progress += 30;
                handler.postDelayed(progressRunnable, 20);
            } else if (progress >= 6000 && progress < 8500) {
                progress += 10;
                handler.postDelayed(progressRunnable, 18);
            } else if (progress >= 8500 && progress < 9500) {
                progress += 5;
                handler.postDelayed(progressRunnable, 10);
            } else if (progress >= 9500) {
                progress = 9500;
                stopProgress();
            }
        } else {
            stopProgress();
        }
    }

    /**
     * Sets the bar to 9500 and drops any pending tick, ending the animation; the bar stays visible
     * until hideProgressBar runs.
     */
    private void stopProgress() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 65) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 65).accessFunc(65, new Object[0], this);
            return;
        }
        if (progressBar != null) {
            progressBar.setProgress(9500);
        }
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
        }
    }

    /**
     * Shows the list skeleton layout in the status view and then the top progress animation; does
     * nothing while the activity is finishing.
     */
    @Override
    public void onPageLoading(String loadingTitle) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 67) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 67).accessFunc(67, new Object[]{loadingTitle}, this);
            return;
        }
        if (isFinishing()) {
            return;
        }
        MultipleStatusViewUtils.showBreathLoading(mMultipleStatusView, R.layout.place_page_trainlist);
        showLoading();
    }

    /**
     * Switches the status view to the real content unless the activity is finishing.
     */
    @Override
    public void onPageLoadSuccess() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 68) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 68).accessFunc(68, new Object[0], this);
            return;
        }
        if (isFinishing()) {
            return;
        }
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    /**
     * Shows the empty state with the given message, using the panel built by createEmptyView.
     */
    @Override
    public void onPageLoadEmpty(String showMessage) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 69) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 69).accessFunc(69, new Object[]{showMessage}, this);
            return;
        }
        if (isFinishing()) {
            return;
        }
        mMultipleStatusView.showEmpty(createEmptyView(showMessage), MultipleStatusViewUtils.getLayoutParams());
    }

    /**
     * Shows the same panel as the empty state, through the status view's error slot.
     */
    @Override
    public void onPageLoadError(String showMessage) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 70) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 70).accessFunc(70, new Object[]{showMessage}, this);
            return;
        }
        if (isFinishing()) {
            return;
        }
        mMultipleStatusView.showError(createEmptyView(showMessage), MultipleStatusViewUtils.getLayoutParams());
    }

    /**
     * Inflates the empty or error panel with the message and two actions. The change-date button
     * sends a trace with PageID and opens TPChangeSelectTimeActivity. The contact button sends a
     * trace and hands the booked order to ActivityPalHelper.
     */
    private View createEmptyView(String showMessage) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 71) != null) {
            return (View) ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 71).accessFunc(71, new Object[]{showMessage}, this);
        }
        LinearLayout container = (LinearLayout) View.inflate(mContext, R.layout.layout_empty_change_list, null);
        ImageView imageView = container.findViewById(R.id.iv_empty);
        TextView tv_empty = container.findViewById(R.id.tv_empty);
        Button changeDateButton = container.findViewById(R.id.btn_empty);
        Button callUsBtn = container.findViewById(R.id.btn_empty_2);
        imageView.setImageResource(R.drawable.icon_empty);
        tv_empty.setText(showMessage);
        changeDateButton.setText(TPI18nUtil
                .getString(R.string.key_train_change_date_times));
        callUsBtn.setText(TPI18nUtil
                .getString(R.string.key_train_contact_us2));

        changeDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("93df09429da8f73ceffd18e0eb50e000", 1) != null) {
                    ASMUtils.getInterface("93df09429da8f73ceffd18e0eb50e000", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                UKTraceHelper
                        .sendExchangeListClickChangeDateTrace(PageID);
                navigateTo(TPChangeSelectTimeActivity.class);
            }
        });

        callUsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("1b724733d4443311caf3085654507f06", 1) != null) {
                    ASMUtils.getInterface("1b724733d4443311caf3085654507f06", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                UKTraceHelper
                        .sendExchangeListClickContactUsTrace(PageID);
                TrainPalOrderDetailModel orderDetailModel = localInboundModel.getChangeCommonModel().getOrderDetailModel();
                ActivityPalHelper.showChangeTicketJsCommonActivity(mContext, orderDetailModel);
            }
        });

        return container;
    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 7) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 7).accessFunc(7, new Object[0], this);
            return;
        }
    }

    /**
     * Hides the outbound header, the railcard banner and the date bar while a new list loads.
     */
    private void hideTop() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 72) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 72).accessFunc(72, new Object[0], this);
            return;
        }
        mLlTopOutBound.setVisibility(View.GONE);
        layout_cardTip.setVisibility(View.GONE);
        mLlTopDateLayout.setVisibility(View.GONE);
    }

    /**
     * Loading state: the header parts are hidden before the progress animation starts, and the bar
     * is placed at the fixed 35 dp offset used outside the page layout.
     */
    private void showLoading() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 73) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 73).accessFunc(73, new Object[0], this);
            return;
        }
        hideTop();
        startProgressProcess(false);
        setProgressBarLayoutInPage(false);
    }


    /**
     * Ends the animation at 9500 and hides the bar; split polling calls it when it stops.
     */
    private void hideLoading() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 74) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 74).accessFunc(74, new Object[0], this);
            return;
        }
        stopProgress();
        hideProgressBar();
    }

    private void hideProgressBar() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 75) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 75).accessFunc(75, new Object[0], this);
            return;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void showProgressBar() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 76) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 76).accessFunc(76, new Object[0], this);
            return;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Places the progress bar below whichever header parts are visible. In the page it adds 45 dp
     * for the outbound header, 40 dp for the railcard banner and 35 dp for the date bar, each only
     * when visible. Example: all three visible give 120 dp, and with the banner gone the offset is
     * 80 dp. Outside the page it is always 35 dp, and the left margin is set to the bar's current
     * left.
     */
    private void setProgressBarLayoutInPage(boolean isInPage) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 77) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 77).accessFunc(77, new Object[]{isInPage}, this);
            return;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
        lp.leftMargin = progressBar.getLeft();
        lp.topMargin = mTrainRecyclerView.getTop();
        int defaultMargin = DisplayUtils.dp2px(mContext, 35);
        lp.topMargin = isInPage ? (mLlTopOutBound.getVisibility() == View.VISIBLE ? DisplayUtils.dp2px(mContext, 45) : 0) + (layout_cardTip
                .getVisibility() == View.VISIBLE ? DisplayUtils.dp2px(mContext, 40) : 0) + (mLlTopDateLayout
                .getVisibility() == View.VISIBLE ? DisplayUtils.dp2px(mContext, 35) : 0) : DisplayUtils
                .dp2px(mContext, 35);
        progressBar.setLayoutParams(lp);
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 9) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 9).accessFunc(9, new Object[]{v}, this);
            return;
        }

    }

    private void notifyCheapest() {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 14) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 14).accessFunc(14, new Object[0], this);
            return;
        }
    }

    private void setSplitParameters(TrainPalJourneysModel journey) {
        if (ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 22) != null) {
            ASMUtils.getInterface("5f3007f44f4ccccb55753852135cbe3b", 22).accessFunc(22, new Object[]{journey}, this);
            return;
        }
    }
}
