/*
 * Shows the return-leg train list of a round trip, starting from the search response passed in the
 * intent and pairing each inward journey with the outward journey picked earlier. setData stores a
 * response, regroups journeys under day headings and builds the adapter, while getInwardPrices
 * derives each row's round-trip price and fills showingModels. With a split search ID, onListSplit
 * polls the split-ticket service through handler, merging each batch into allTrainList until a
 * response stops asking to continue. Header and footer taps search again one minute before the
 * first or after the last train; row taps book directly or, for split rows, after a details
 * request.
 */
package com.eltatro.train.activity;

import android.os.Build;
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

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.eltatro.common.crn.Base.TrainCRNRouter;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.adapter.TrainListAdapter;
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
import com.eltatro.train.help.TicketHelper;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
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
import com.eltatro.train.model.business.split.TrainPalSplitStopInfoRequestDataModel;
import com.eltatro.train.model.business.split.TrainPalSplitStopInfoRequestModel;
import com.eltatro.train.model.business.split.TrainSplitResponseModel;
import com.eltatro.train.model.business.split.TrainSplitSolutionModel;
import com.eltatro.train.model.local.TPListDataModel;
import com.eltatro.train.model.local.TPLocalLiveTrackerParamModel;
import com.eltatro.train.model.local.TrainLocalInboundListModel;
import com.eltatro.train.model.others.MyTicketInfoModel;
import com.eltatro.train.model.others.TrainLocalSplitModel;
import com.eltatro.train.model.others.TrainPageRoundModel;
import com.eltatro.train.model.others.TrainUkLocalBookModel;
import com.eltatro.train.utils.BusinessUtils;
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
import com.eltatro.train.utils.SplitUtils;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.utils.ViewAnimationUtils;
import com.eltatro.train.utils.ViewUtils;
import com.eltatro.train_v2.router.RouterHelper;
import com.eltatro.ubt.PageInfo;
import com.eltatro.ubt.uk.helper.UKTraceHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 返程车次列表页
 **/
public class TrainList_ReturnActivity extends BaseActivity implements ListErrorInfoListener, PageStatusListener {
    @BindView(R.id.trainListLv)
    RecyclerView mTrainRecyclerView;
    @BindView(R.id.ll_top_outbound)
    LinearLayout mLlTopOutBound;
    @BindView(R.id.tv_top_outbound)
    TextView mTvTopOutBound;
    @BindView(R.id.layout_date)
    LinearLayout mLlTopDateLayout;
    @BindView(R.id.tv_topfromtext)
    TextView mTvTopFromText;
    @BindView(R.id.tv_date)
    TextView mTvTopDate;
    @BindView(R.id.layout_cardTip)
    RelativeLayout layout_cardTip;
    @BindView(R.id.tv_cardTip)
    TextView tv_cardTip;

    /**
     * Switched between the skeleton loading layout, content, empty and error states through
     * MultipleStatusViewUtils in the PageStatusListener callbacks.
     */
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;

    /**
     * Split-ticket progress bar, stepped by setProgress and progressRunnable and positioned by
     * setProgressBarLayoutInPage.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Recreated by setRecyclerView for every rendered search response; split merges swap its data
     * with replaceData instead of building a new adapter.
     */
    private TrainListAdapter mTrainListAdapter;
    /**
     * 数据模型列表
     */
    private List<TrainPalJourneysModel> mTrainList = new ArrayList<>();


    //初始加载、向前加载、向后加载
    public final static int SEARCH_INIT = 0;
    public final static int SEARCH_HEAD = 1;
    public final static int SEARCH_FOOT = 2;
    /**
     * Split-ticket search identifier; an empty value skips split polling entirely. setData takes
     * it from the intent model on the initial render and from the response after paging with the
     * header or footer.
     */
    private String SplitSearchID;
    /**
     * Last split response whose list ID matched. Its isContinue flag decides whether onListSplit
     * polls again, and its list and split search IDs go into every split details request, so those
     * requests need at least one split response first.
     */
    private TPListSplitResponseModel listSplitResponseModel;
    private TrainSplitResponseModel listSplitDetailsResponseModel;
    /**
     * True until the first split response of a search arrives. While true, onListSplit polls at
     * once and restarts the progress animation; afterwards polls wait 2000 ms. requestTrainList
     * and setData set it back to true.
     */
    private boolean isFirstSplit = true;

    //出发日期
    private String outBoundDate, returningDate;

    /**
     * Index into the response's outward journeys that getOutwardJourney uses to find the outward
     * leg this return list is paired with.
     */
    private int mPosition;
    private TrainPalJourneysModel outwardJourney;

    private String departureTime, arrivalTime;

    /**
     * Search type from the intent: 1 selects the total-from label in setTop, any other value the
     * plain from label, and it is also passed to the adapter's data model.
     */
    private int single_or_return;

    private String source;

    /**
     * List ID of the current response, written by setData. Delayed split polls compare it with the
     * value captured when they were posted, and split responses are merged only when their list ID
     * matches it ignoring case.
     */
    public String listID;

    private Calendar selectDateCal;


    /**
     * Direct inward journeys of the latest response. Paging and the split request bounds read its
     * first and last entries, and regrouping or merging does not reorder it.
     */
    private List<TrainPalJourneysModel> sourceTrainList = new ArrayList<>();
    /**
     * Working list of every row: it starts with the direct journeys, gains split solutions from
     * each poll, loses replaced or rejected ones, and is sorted and regrouped by day.
     * getInwardPrices prices it and updateChangeData shows it.
     */
    private List<TrainPalJourneysModel> allTrainList = new ArrayList<>();

    private String generalDate;
    private String generalDate_return;
    private int search_type = SEARCH_INIT; //'0','1'or'2'

    /**
     * Model passed by the previous page. Besides the fields copied in getIntentData, it supplies
     * the outward journey and outward price for tracing and the outward paging round reused by
     * onPrevious and onNext.
     */
    private TrainLocalInboundListModel localInboundListModel;
    private TrainPalStationModel stationModel_from;
    private TrainPalStationModel stationModel_to;
    private TrainPalSearchListRequestModel searchListResquestModel;
    private TrainPalSearchListRequestDataModel searchListRequestDataModel;
    private TrainPalSearchListResponseModel trainPalSearchResponseModel;

    /**
     * Ticket pairing behind each shown price. Every getInwardPrices call rebuilds it as a side
     * effect before it is handed to the adapter, and getOriginInfo reads it to give booked
     * journeys their chosen tickets.
     */
    private List<MyTicketInfoModel> showingModels;

    private String orderID;

    @Override
    protected void initViews() {
        setContentView(R.layout.train_list_view);
        // PageID set here is the page key for every UKTraceHelper call of this screen.
        PageID = PageInfo.TP_UK_LIST_IN_PAGE;
        setTitle(TPI18nUtil.getString(R.string.key_train_list_return_activity_title));
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        ServiceInfoUtil.pushPageInfo("TrainList_ReturnActivity");
        getIntentData();
    }

    private TrainPalSearchListResponseModel trainUkResponseModel_init;

    private void getIntentData() {
        // Copies the fields of the incoming TrainLocalInboundListModel. The code after the null
        // check dereferences localInboundListModel and searchListResquestModel, so the extras must
        // carry that model.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            localInboundListModel = (TrainLocalInboundListModel) bundle.getSerializable("localInboundListModel");
            single_or_return = localInboundListModel.getSearchType();
            stationModel_from = localInboundListModel.getStationModel_from();
            stationModel_to = localInboundListModel.getStationModel_to();
            outBoundDate = localInboundListModel.getOutBoundDate();
            returningDate = localInboundListModel.getReturningDate();
            mPosition = localInboundListModel.getPosition();
            searchListResquestModel = localInboundListModel.getRequestModel();
            trainPalSearchResponseModel = localInboundListModel.getResponseModel();
            departureTime = localInboundListModel.getDepartureTime();
            arrivalTime = localInboundListModel.getArrivalTime();
            source = localInboundListModel.getSource();
            orderID = localInboundListModel.getOrderID();
        }
        // generalDate and generalDate_return come from DateUtil.cut_YMD_fromTimeStr and are sent
        // back unchanged as the outward and inward departure dates by onPrevious and onNext.
        generalDate = DateUtil.cut_YMD_fromTimeStr(outBoundDate);
        generalDate_return = DateUtil.cut_YMD_fromTimeStr(returningDate);
        searchListRequestDataModel = searchListResquestModel.getData();

        SplitSearchID = localInboundListModel.getSplitSearchID();
    }

    @Override
    protected void initListeners() {
        // View.setElevation needs API 21, hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getToolbar().setElevation(0);
        }

        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceInfoUtil.pushActionControl("TrainList_ReturnActivity", "click navigation");
                // The toolbar arrow sends the top-back trace, while the system back key sends the
                // bottom-back trace from onBackPressed.
                sendTopBackTrace();
                finish();
            }
        });

        // The first render uses the response handed over in the intent, with no network call;
        // SEARCH_INIT makes setData take SplitSearchID from the intent model.
        search_type = SEARCH_INIT;
        setData(trainPalSearchResponseModel);
    }

    /**
     * Fills the three header rows. The date row starts with the first row's departure date and
     * later follows scrolling through setScrolledTop. mTrainList must be non-empty, which
     * setListData checks before calling.
     */
    private void setTop() {
        mLlTopOutBound.setVisibility(View.VISIBLE);

        // Outbound summary: the outward journey's departure date, formatted by
        // DateUtil.getUKDataFormatBy_YMDStr, followed by the departure and arrival times passed in
        // the intent.
        String outboundText = TPI18nUtil.getString(R.string.key_train_space_outbound_hint) + " " +
                DateUtil.getUKDataFormatBy_YMDStr(outwardJourney.getDepartureDate()) +
                " " + departureTime + " - " + arrivalTime;

        mTvTopOutBound.setText(outboundText);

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

    @Override
    protected void initData() {
        mTrainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isFinishing()) {
                    return;
                }
                // Runs on every scroll-state change, including the change to idle, so the date row
                // ends on the day of the first visible row.
                setScrolledTop(recyclerView);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isFinishing()) {
                    return;
                }

                // Scans every row for a journey with a non-empty garvoRia list; the loop does not
                // stop at the first hit.
                boolean tag = false;
                for (int i = 0; i < mTrainList.size(); i++) {
                    List<String> garvoRiaList = mTrainList.get(i).getGarvoRiaList();
                    if (garvoRiaList != null && garvoRiaList.size() > 0) {
                        tag = true;
                    }
                }


                // The adapter is redrawn only when LocalStoreUtils reports the discount tag unset
                // and some row carries garvoRia entries; the tag is set before the redraw.
                if (!LocalStoreUtils.getDiscountTag() && tag) {
                    LocalStoreUtils.setDiscountTag();

                    mTrainListAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    private void setScrolledTop(RecyclerView recyclerView) {
        if (isFinishing()) {
            return;
        }
        String date = null;
        // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) for an empty layout,
        // and a stale position can exceed mTrainList; any exception falls back to the first row's
        // date.
        try {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstItemPosition = manager.findFirstVisibleItemPosition();
            date = DateUtil.getUKDataFormatBy_YMDStr(mTrainList.get(firstItemPosition).getDepartureDate());
        } catch (Exception e) {
            date = DateUtil.getUKDataFormatBy_YMDStr(mTrainList.get(0).getDepartureDate());
        }
        mTvTopDate.setText(date);

    }

    @Override
    protected void initEvents() {
        // Trace of the initial search with type SEARCH_INIT; paged searches send the same trace
        // from onPrevious and onNext.
        UKTraceHelper.sendListInBasicTrace(PageID, 0, searchListRequestDataModel);
    }

    //重新请求列表数据
    private void requestTrainList() {
        // Runs the search again with searchListResquestModel as edited by onPrevious or onNext.
        // Resetting isFirstSplit makes the next split poll run at once, and onPageLoading hides
        // the header and shows the skeleton until the callback arrives.
        isFirstSplit = true;
        onPageLoading("");
        TrainService.getInstance().requestSearchList(this, "uk/api/v1/search/list", searchListResquestModel, new PalCallBack<TrainPalSearchListResponseModel>() {
            @Override
            public void onSuccess(String successCode, TrainPalSearchListResponseModel model) {
                // On success the outbound row is shown again before setData renders the new
                // response, which also restarts split polling when a split search ID is present.
                mLlTopOutBound.setVisibility(View.VISIBLE);
                onPageLoadSuccess();
                StopLoading();
                trainPalSearchResponseModel = model;
                setData(trainPalSearchResponseModel);

            }

            @Override
            public void onFail(int failCode, String failMsg) {
                // On failure the error state and a dialog with the server message are shown; the
                // previous response and row lists are left untouched.
                onPageLoadError(failMsg);
                StopLoading();
                showNetOffDialog(failMsg);
            }
        });
    }


    /**
     * Renders a search response: traces it, stores the transaction ID and list ID, resets the
     * three row lists from the inward journeys, builds the adapter, then starts split polling or
     * hides the loading bar. search_type must be set before the call because it picks where
     * SplitSearchID comes from.
     */
    private void setData(TrainPalSearchListResponseModel model) {
        if (model != null && model.getData() != null) {
            UKTraceHelper.sendListInResultTrace(PageID, search_type, searchListRequestDataModel, model.getData());
            //交易ID
            refreshTransactionId(model);
            TrainPalSearchListDataModel data = model.getData();
            outwardJourney = getOutwardJourney(data);
            listID = data.getListID();
            mTrainList.clear();
            sourceTrainList.clear();
            allTrainList.clear();
            // sourceTrainList now refers to the response's inward list, while allTrainList is a
            // separate list holding the same journeys, so sorting and merging split rows leave
            // sourceTrainList's order alone.
            sourceTrainList = data.getInwardJourneys();

            isFirstSplit = true;
            //显示界面数据
            mTrainList.addAll(sourceTrainList);
            allTrainList.addAll(sourceTrainList);

            //基础数据
            mTrainList = data.getInwardJourneys();
            setListData();

            if (search_type == SEARCH_INIT) {
                // The initial render keeps the split search ID that came with the intent.
                SplitSearchID = localInboundListModel.getSplitSearchID();
            } else if (search_type == SEARCH_HEAD || search_type == SEARCH_FOOT) {
                //头尾已经更新切票ID
                SplitSearchID = data.getSplitSearchID();
            }
            //分票请求
            if (!CommonUtils.isEmptyOrNull(SplitSearchID)) {
                onListSplit();
            } else {
                hideLoading();
            }

        } else {
            // A null response or null data shows the empty-list dialog and leaves every list and
            // field as it was.
            showNetOffDialog(TPI18nUtil.getString(R.string.key_train_search_list_empty));
        }
    }

    /**
     * Reads the outward journey at mPosition from each rendered response, paged ones included.
     */
    private TrainPalJourneysModel getOutwardJourney(TrainPalSearchListDataModel data) {
        return data.getOutwardJourneys().get(mPosition);
    }

    /**
     * Schedules one split poll through handler when this is the first poll of a search or the last
     * split response asked to continue; otherwise it jumps the bar to its end and hides it. A new
     * search can start while a poll waits, so the runnable captures listID when posted and skips
     * the request if setData has since stored another.
     */
    private void onListSplit() {
        boolean b = (listSplitResponseModel != null && listSplitResponseModel.getData() != null) && listSplitResponseModel.getData().isContinue();
        if (isFirstSplit || b) {
            showProgressBar();
            if (isFirstSplit) {
                // Only the first poll restarts the progress animation; later polls leave it
                // running.
                startProgressProcess(false);
            }
            handler.postDelayed(new Runnable() {
                String listIdSnapshot = listID;

                @Override
                public void run() {
                    if (listIdSnapshot.equalsIgnoreCase(listID)) {
                        requestListSplit();
                    }
                }
            }, isFirstSplit ? 0 : 2000);
        } else {
            startProgressProcess(true);
            hideProgressBar();
        }
    }

    /**
     * Builds one split request from current state: the response's list ID, the split search ID,
     * solution IDs already in allTrainList, the first and last direct departure times and the
     * cheapest enabled direct price. Without a split search ID it only hides the loading bar.
     */
    private void requestListSplit() {
        if (CommonUtils.isEmptyOrNull(SplitSearchID)) {
            notifyCheapest();
            hideLoading();
            return;
        }
        TPListSplitRequestDataModel dataModel = new TPListSplitRequestDataModel();
        dataModel.setListID(trainPalSearchResponseModel.getData().getListID());
        dataModel.setSplitSearchID(SplitSearchID);
        dataModel.setSolutionIDList(getSolutionIDList());
        dataModel.setFirstDirectDepartureTime(getFirstItemDepartureTime());
        dataModel.setLastDirectDepartureTime(getLastItemDepartureTime());
        // The cheapest price is taken from the direct journeys of the response, not from merged
        // split rows.
        dataModel.setCheapestTotalPrice(getCheapestPrice(sourceTrainList));
        TPListSplitRequestModel requestModel = new TPListSplitRequestModel();
        requestModel.setData(dataModel);

        TrainService.getInstance().requestListSplit(mContext, "uk/api/v1/splitTicket/progressiveGetResult", requestModel, new PalCallBack<TPListSplitResponseModel>() {
            @Override
            public void onSuccess(String successCode, TPListSplitResponseModel model) {
                if (isFinishing()) {
                    return;
                }
                // Any answer flips isFirstSplit, so further polls of this search use the 2000 ms
                // delay.
                isFirstSplit = false;

                if (model != null && model.getData() != null) {
                    // A response for another list ID is dropped without scheduling another poll,
                    // so polling for the old search ends there.
                    if (isSameSearch(model)) {
                        UKTraceHelper.sendListInSplitResultTrace(PageID, search_type, searchListRequestDataModel, trainPalSearchResponseModel.getData(), model.getData().getSolutionList(), localInboundListModel.getOutwardJourney(), localInboundListModel.getOutTotalPrice());
                        listSplitResponseModel = model;
                        // Merging comes before onListSplit because the next request reads its
                        // solution IDs from allTrainList when it is built.
                        getAllTrainList(model);
                        onListSplit();
                    }
                } else {
                    notifyCheapest();
                    hideLoading();
                }
            }

            @Override
            public void onFail(int failCode, String failMsg) {
                if (isFinishing()) {
                    return;
                }
                // A failed poll ends polling for this search and hides the bar; rows merged so far
                // stay in the list.
                notifyCheapest();
                hideLoading();
            }
        });
    }

    /**
     * Case-insensitive match of the response's list ID against listID; false when either is empty,
     * so responses without a list ID are never merged.
     */
    private boolean isSameSearch(TPListSplitResponseModel model) {
        String listId = model.getData().getListID();
        return !CommonUtils.isEmptyOrNull(this.listID) && !CommonUtils.isEmptyOrNull(listId) && this.listID.equalsIgnoreCase(listId);
    }


    /**
     * Departure of the last direct journey, or an empty string when sourceTrainList is empty; with
     * getFirstItemDepartureTime it bounds the time range of the split request.
     */
    private String getLastItemDepartureTime() {
        String departureDate = "";
        if (!CommonUtils.isEmptyOrNull(sourceTrainList)) {
            departureDate = sourceTrainList.get(sourceTrainList.size() - 1).getDepartureDate();
        }
        return departureDate;
    }

    private String getFirstItemDepartureTime() {
        String departureDate = "";
        if (!CommonUtils.isEmptyOrNull(sourceTrainList)) {
            departureDate = sourceTrainList.get(0).getDepartureDate();
        }
        return departureDate;
    }


    /**
     * Only rows with a solution model contribute, so direct journeys add nothing; IDs keep the
     * order of allTrainList and repeats are not removed.
     */
    private List<String> getSolutionIDList() {
        List<String> solutionIDList = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(allTrainList)) {
            for (int i = 0; i < allTrainList.size(); i++) {
                TrainPalJourneysModel trainPalJourneysModel = allTrainList.get(i);
                TrainSplitSolutionModel solutionModel = trainPalJourneysModel.getSolutionModel();
                if (solutionModel != null && !CommonUtils.isEmptyOrNull(solutionModel.getSolutionID())) {
                    solutionIDList.add(solutionModel.getSolutionID());
                }
            }
        }
        return solutionIDList;
    }

    /**
     * Asks for the details of a tapped split row. Non-empty split ticket data continues to booking
     * through setSplitParameters; an empty answer or a failure opens the remove dialog with the
     * generic error text or the server message. The request needs listSplitResponseModel for its
     * IDs.
     */
    private void onListSplitDetail(TrainPalJourneysModel trainModel, final int position) {
        StartLoading("");
        TPListSplitDetailsRequestModel requestModel = new TPListSplitDetailsRequestModel();
        requestModel.setData(setListSplitDetailsRequestDataModel(trainModel));

        TrainService.getInstance().requestListSplitDetails(mContext, "uk/api/v1/splitTicket/progressiveGetResultDetail", requestModel, new PalCallBack<TrainSplitResponseModel>() {
            @Override
            public void onSuccess(String successCode, TrainSplitResponseModel model) {
                if (isFinishing()) {
                    return;
                }
                StopLoading();
                listSplitDetailsResponseModel = model;
                if (listSplitDetailsResponseModel != null && listSplitDetailsResponseModel.getData() != null && !CommonUtils.isEmptyOrNull(listSplitDetailsResponseModel.getData().getSplitTicketData())) {
                    isHasSplitDetails(trainModel, position, true, null);
                } else {
                    isHasSplitDetails(trainModel, position, false, TPI18nUtil.getString(R.string.key_train_error_common));
                }
            }

            @Override
            public void onFail(int failCode, String failMsg) {
                if (isFinishing()) {
                    return;
                }
                StopLoading();
                isHasSplitDetails(trainModel, position, false, failMsg);
            }
        });
    }

    /**
     * Dispatches on the details result: true books the row, false offers to drop it.
     */
    private void isHasSplitDetails(TrainPalJourneysModel trainModel, int position, boolean flag, String failMsg) {
        if (flag) {
            setSplitParameters(trainModel);
        } else {
            showRemoveJourneyDialog(trainModel, position, failMsg);
        }
    }

    /**
     * The dialog has only an OK button; pressing it removes the row from allTrainList and redraws
     * through updateChangeData, which rebuilds mTrainList from allTrainList.
     */
    private void showRemoveJourneyDialog(final TrainPalJourneysModel trainModel, final int position, String failMsg) {
        ServiceInfoUtil.pushActionControl("TrainList_ReturnActivity", "removeJourneyDialog", "OnListSplitItemClick");
        TPDialogConfig config = new TPDialogConfig();
        config.setMessage(failMsg)
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_common_ok))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl("TrainList_ReturnActivity", "removeJourneyDialog", "OK");
                        allTrainList.remove(trainModel);
                        updateChangeData();
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, config);
    }

    /**
     * Narrows each journey's tickets to one ticket taken from showingModels, so booking receives
     * the priced pairing. For each journey the first entry with the same ID, compared ignoring
     * case, wins: its chosen out or in ticket if set, else the first ticket of that entry's
     * journey. The passed journeys change in place; an exception during the scan leaves their
     * tickets as they were.
     */
    private void getOriginInfo(TrainPalJourneysModel outwardJourney, TrainPalJourneysModel inwardJourney) {
        try {
            List<TrainPalTicketsModel> outTickets = new ArrayList<>();
            List<TrainPalTicketsModel> inTickets = new ArrayList<>();
            for (int i = 0; i < showingModels.size(); i++) {
                if (!StringUtil.emptyOrNull(outwardJourney.getID()) && outwardJourney.getID().equalsIgnoreCase(showingModels.get(i).getOutward().getID())) {
                    if (showingModels.get(i).getOutward() != null && showingModels.get(i).getOutward().getTickets() != null && showingModels.get(i).getOutward().getTickets().size() > 0 && outTickets.size() == 0) {
                        if (showingModels.get(i).getOutTicket() != null) {
                            outTickets.add(showingModels.get(i).getOutTicket());
                        } else {
                            outTickets.add(showingModels.get(i).getOutward().getTickets().get(0));
                        }
                    }
                }

                if (!StringUtil.emptyOrNull(inwardJourney.getID()) && inwardJourney.getID().equalsIgnoreCase(showingModels.get(i).getInward().getID())) {
                    if (showingModels.get(i).getInward() != null && showingModels.get(i).getInward().getTickets() != null && showingModels.get(i).getInward().getTickets().size() > 0 && inTickets.size() == 0) {
                        if (showingModels.get(i).getInward().getTickets().get(0) != null) {
                            if (showingModels.get(i).getInTicket() != null) {
                                inTickets.add(showingModels.get(i).getInTicket());
                            } else {
                                inTickets.add(showingModels.get(i).getInward().getTickets().get(0));
                            }
                        }
                    }
                }

            }
            outwardJourney.setTickets(outTickets);
            inwardJourney.setTickets(inTickets);
        } catch (Exception e) {
        }
    }

    /**
     * Prepares the split booking hand-off: the tapped row becomes the inward journey and the
     * outward journey attached by jointJourneyModel becomes the outward one, both narrowed by
     * getOriginInfo first. The details response, list ID, stored name and email, prices and the
     * details request then go to the booking page.
     */
    private void setSplitParameters(final TrainPalJourneysModel trainModel) {
        TrainLocalSplitModel localSplitModel = new TrainLocalSplitModel();
        localSplitModel.setDataSourceType(2);
        TrainUkLocalBookModel trainUkLocalBookModel = new TrainUkLocalBookModel();
        trainUkLocalBookModel.setSearchListRequestModel(localInboundListModel.getRequestModel());
        //拉取价格
        TrainPalJourneysModel originOutwardJourney = trainModel.getReturnOutwardJourney();

        getOriginInfo(originOutwardJourney, trainModel);

        trainUkLocalBookModel.setOutwardJourney(originOutwardJourney);
        trainUkLocalBookModel.setInwardJourney(trainModel);
        localSplitModel.setTrainUkLocalBookModel(trainUkLocalBookModel);
        localSplitModel.setSplitResponseModel(listSplitDetailsResponseModel);
        localSplitModel.setListID(trainPalSearchResponseModel.getData().getListID());
        localSplitModel.setName(BusinessUtils.getStorageName());
        localSplitModel.setEmail(BusinessUtils.getStorageEmail());
        //当前价格
        try {
            if (trainModel.getSolutionModel() == null || trainModel.getSolutionModel().getOriginTotalPrice() == 0) {
                localSplitModel.setTotalPrice(Double.parseDouble(trainModel.getTotalPrice()));
            } else {
                localSplitModel.setTotalPrice(trainModel.getSolutionModel().getOriginTotalPrice());
            }
        } catch (Exception e) {

            localSplitModel.setTotalPrice(Double.parseDouble(trainModel.getTotalPrice()));
        }
        localSplitModel.setSameTrainSolutionTicketPrice(getOriginalSameTrainSplitPrice(trainModel));
        // The first cheapest price is the origin total converted through a string; split rows
        // reach here only with the solution model jointJourneyModel gave them.
        localSplitModel.setFirstCheapestPrice(Double.parseDouble("" + trainModel.getSolutionModel().getOriginTotalPrice()));
        localSplitModel.setListSplitDetailsRequestDataModel(setListSplitDetailsRequestDataModel(trainModel));
        localSplitModel.setTimeStamp(trainPalSearchResponseModel.getResponseStatus().getTimestamp());
        TrainCRNRouter.gotoCRNBookPage(localSplitModel);
    }

    /**
     * For multi-trip or transfer split rows, as judged by SplitUtils, searches allTrainList for a
     * same-train split row with the same origin outward and inward journey IDs and returns its
     * total price. Returns 0 for other rows, when nothing matches, or when any comparison throws.
     */
    private double getOriginalSameTrainSplitPrice(TrainPalJourneysModel trainModel) {
        double origalSameTrainSplitPrice = 0d;
        try {
            if (trainModel.getSolutionModel() != null && (SplitUtils.isSplitMultipleTrips(trainModel) || SplitUtils.isSplitTrainsferTrain(trainModel))) {
                for (int i = 0; i < allTrainList.size(); i++) {
                    TrainPalJourneysModel originTrainPalJourneysModel = allTrainList.get(i);
                    boolean isSameTrainOrigin = originTrainPalJourneysModel.getSolutionModel() != null
                            && trainModel.getSolutionModel().getOriginOutwardJourneyID().equalsIgnoreCase(originTrainPalJourneysModel.getSolutionModel().getOriginOutwardJourneyID())
                            && trainModel.getSolutionModel().getOriginInwardJourneyID().equalsIgnoreCase(originTrainPalJourneysModel.getSolutionModel().getOriginInwardJourneyID());
                    boolean isSameTrain = SplitUtils.isSplitSameTrain(originTrainPalJourneysModel);
                    if (isSameTrain && isSameTrainOrigin) {
                        return originTrainPalJourneysModel.getSolutionModel().getTotalPrice();
                    }
                }
            }
        } catch (Exception e) {

        }
        return origalSameTrainSplitPrice;
    }

    /**
     * Details request for one split row: list and split search IDs come from the last merged split
     * response, not from the current search response, and the solution ID from the row.
     */
    @NonNull
    private TPListSplitDetailsRequestDataModel setListSplitDetailsRequestDataModel(TrainPalJourneysModel model) {
        TPListSplitDetailsRequestDataModel dataRequest = new TPListSplitDetailsRequestDataModel();
        dataRequest.setListID(listSplitResponseModel.getData().getListID());
        dataRequest.setSplitSearchID(listSplitResponseModel.getData().getSplitSearchID());
        dataRequest.setSolutionID(model.getSolutionModel().getSolutionID());
        return dataRequest;
    }

    /**
     * Saves the response's transaction ID under the preference key TransactionId, which onPrevious
     * and onNext send with paged searches; an empty ID keeps the stored value.
     */
    @NonNull
    private void refreshTransactionId(TrainPalSearchListResponseModel model) {
        TrainPalSearchListDataModel data = model.getData();
        if (!StringUtil.emptyOrNull(data.getTransactionId())) {
            PreferencesUtils.putString(mContext, "TransactionId", data.getTransactionId());
        }
    }

    /**
     * Regroups rows by day, then fills the header and the garvoRia tip before positioning the
     * progress bar, since that placement reads their visibility. An empty inward list shows the
     * empty-list dialog and leaves the previous adapter in place.
     */
    private void setListData() {
        if (mTrainList != null && mTrainList.size() > 0) {
            //添加分时间段显示
            mTrainList = getNewTrainList(mTrainList);
            setTop();

            //设置有效的lowcost
            setValidRailcards(mTrainList);
            mTrainRecyclerView.setVisibility(View.VISIBLE);
            setProgressBarLayoutInPage(true);
            setRecyclerView();


        } else {
            //数据为空
            showNetOffDialog(TPI18nUtil.getString(R.string.key_train_search_list_empty));
        }
    }

    /**
     * Builds a fresh layout manager and adapter over mTrainList for each rendered response.
     * updateAdapter must follow setAdapter because setReturnIn returns early while
     * mTrainListAdapter is null.
     */
    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mTrainRecyclerView.setLayoutManager(linearLayoutManager);
        mTrainListAdapter = new TrainListAdapter(R.layout.item_train_list_uk, mTrainList);
        mTrainListAdapter.setHasStableIds(true);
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
            public void onHeaderClick(TrainPalJourneysModel journeysModel) {
                onPrevious();
            }

            @Override
            public void onFooterClick(TrainPalJourneysModel journeysModel) {
                onNext();
            }
        });

    }

    /**
     * The tapped position indexes mTrainList and the list from getInwardPrices; calling
     * getInwardPrices here also rebuilds showingModels, which getOriginInfo reads for split rows.
     * Split rows need a details request first, direct rows go straight to booking.
     */
    private void setOnItemClick(int position) {
        TrainPalJourneysModel trainPalJourneysModel = mTrainList.get(position);
        ServiceInfoUtil.pushActionControl("TrainList_ReturnActivity", "OnItemClick");
        UKTraceHelper.sendListInSelectResultTrace(PageID, search_type, searchListRequestDataModel, trainPalSearchResponseModel.getData(), localInboundListModel.getOutwardJourney(), trainPalJourneysModel, localInboundListModel.getOutTotalPrice(), getInwardPrices().get(position));
        //分票车线需先请求分票详情
        if (isSplit(trainPalJourneysModel)) {
            onListSplitDetail(trainPalJourneysModel, position);
        } else {
            goToBookPage(trainPalJourneysModel);
        }
    }

    /**
     * Direct booking pairs the current response's outward journey with the tapped inward journey,
     * passing both IDs, the list ID and the response's split ticket level.
     */
    private void goToBookPage(TrainPalJourneysModel trainPalJourneysModel) {
        TrainUkLocalBookModel trainUkLocalBookModel = new TrainUkLocalBookModel();
        trainUkLocalBookModel.setSearchListRequestModel(searchListResquestModel);
        trainUkLocalBookModel.setInwardJourneyID(trainPalJourneysModel.getID());
        trainUkLocalBookModel.setInwardJourney(trainPalJourneysModel);
        TrainPalJourneysModel jouneyModel = outwardJourney;
        trainUkLocalBookModel.setOutwardJourneyID(jouneyModel.getID());
        trainUkLocalBookModel.setOutwardJourney(jouneyModel);
        trainUkLocalBookModel.setListID(trainPalSearchResponseModel.getData().getListID());
        trainUkLocalBookModel.setSplitTicketLevel(trainPalSearchResponseModel.getData().getSplitTicketLevel());
        TrainCRNRouter.gotoCRNBookPage(trainUkLocalBookModel);
    }

    private void updateAdapter() {
        setReturnIn();
    }

    /**
     * Hands the adapter its per-search data: tag INWARD, this activity as error listener, the
     * highlighted cheapest price, shortest duration, per-row prices and showingModels.
     * getInwardPrices runs twice and each run replaces showingModels, so the adapter gets the list
     * from the second run. The stops listener is registered again on every refresh.
     */
    private void setReturnIn() {
        if (mTrainListAdapter == null) {
            return;
        }

        TPListDataModel outboundListDataModel = new TPListDataModel();
        outboundListDataModel.setSingle_or_return(single_or_return);

        outboundListDataModel.setTag("INWARD");
        outboundListDataModel.setListErrorInfoListener(this);
        outboundListDataModel.setCheapest(getReturnInCheapestPrice(getInwardPrices()));
        outboundListDataModel.setShortestDuration(getShortestDuration());
        outboundListDataModel.setInwardPrices(getInwardPrices());

        outboundListDataModel.setMyModels(showingModels);
        mTrainListAdapter.setData(outboundListDataModel);
        mTrainListAdapter.notifyDataSetChanged();
        onClickViewStops();
    }


    /**
     * Opens the live tracker for a row. Same-train and transfer split rows first need a details
     * request, because the stop request carries the solution cache ID of the first split ticket
     * entry; other rows send the outward and inward journey IDs with listID directly.
     */
    private void onClickViewStops() {
        mTrainListAdapter.setOnViewStopsClickListener(new TrainListAdapter.OnViewStopsClickListener() {
            @Override
            public void onViewStopsClick(TrainPalJourneysModel model, int position) {
                ServiceInfoUtil.pushActionControl("TrainList_ReturnActivity", "ViewStops", "" + position);
                TrainSplitSolutionModel splitSolutionModel = model.getSolutionModel();
                if (splitSolutionModel != null && ("SameTrain".equalsIgnoreCase(splitSolutionModel.getChangeType()) || "TransferTrain".equalsIgnoreCase(splitSolutionModel.getChangeType()))) {
                    //拼接实时追踪模型数据
                    StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));
                    TPListSplitDetailsRequestModel requestModel = new TPListSplitDetailsRequestModel();
                    requestModel.setData(setListSplitDetailsRequestDataModel(model));

                    TrainService.getInstance().requestListSplitDetails(mContext, "uk/api/v1/splitTicket/progressiveGetResultDetail", requestModel, new PalCallBack<TrainSplitResponseModel>() {
                        @Override
                        public void onSuccess(String successCode, TrainSplitResponseModel model2) {
                            if (isFinishing()) {
                                return;
                            }
                            StopLoading();
                            // An empty or missing details answer only closes the loading dialog;
                            // no tracker is opened.
                            if (model2 == null || model2.getData() == null || CommonUtils.isEmptyOrNull(model2.getData().getSplitTicketData())) {
                                return;
                            }


                            TrainPalSplitStopInfoRequestModel trainPalSplitStopInfoRequestModel = new TrainPalSplitStopInfoRequestModel();
                            TrainPalSplitStopInfoRequestDataModel trainPalSplitStopInfoRequestDataModel = new TrainPalSplitStopInfoRequestDataModel();

                            // The list ID here is the row's own listID field, while the split
                            // search ID comes from the last split response.
                            trainPalSplitStopInfoRequestDataModel.setListID(model.listID);
                            trainPalSplitStopInfoRequestDataModel.setSplitSearchID(listSplitResponseModel.getData().getSplitSearchID());
                            trainPalSplitStopInfoRequestDataModel.setSolutionID(model.getSolutionModel().getSolutionID());
                            trainPalSplitStopInfoRequestDataModel.setSolutionCacheID(model2.getData().getSplitTicketData().get(0).getSolutionCacheID());

                            trainPalSplitStopInfoRequestDataModel.setJourneyType("RTN");
                            trainPalSplitStopInfoRequestDataModel.setNeedLive(true);

                            trainPalSplitStopInfoRequestModel.setData(trainPalSplitStopInfoRequestDataModel);


                            TPLocalLiveTrackerParamModel tPLocalLiveTrackerParamModel = new TPLocalLiveTrackerParamModel();
                            tPLocalLiveTrackerParamModel.setEnterType(5);
                            tPLocalLiveTrackerParamModel.setDataType(2);

                            // The tracker title joins origin and destination through a localized
                            // pattern; the second text joins duration and change info with a comma
                            // and a space.
                            String first_password = TPI18nUtil.getString(R.string.key_train_xliff_to_joiner_1s_2s, model.getOrigin(), model.getDestination());
                            String second_password = CommonUtils.getSymbolConcatString(", ", model.getDuration(), model.getChangeInfo());
                            tPLocalLiveTrackerParamModel.setTrainText(first_password);
                            tPLocalLiveTrackerParamModel.setDurationText(second_password);
                            tPLocalLiveTrackerParamModel.setTrainPalSplitStopInfoRequestModel(trainPalSplitStopInfoRequestModel);
                            RouterHelper.gotoLiveTracker(tPLocalLiveTrackerParamModel);
                        }

                        @Override
                        public void onFail(int failCode, String failMsg) {
                            if (isFinishing()) {
                                return;
                            }
                            StopLoading();
                        }
                    });
                } else {
                    // Direct rows: the detail request pairs the current outward journey ID with
                    // this row's ID under the screen's listID.
                    TrainPalSearchDetailRequestModel trainPalSearchDetailRequestModel = new TrainPalSearchDetailRequestModel();
                    TrainPalSearchDetailRequestDataModel trainPalSearchDetailRequestDataModel = new TrainPalSearchDetailRequestDataModel();

                    trainPalSearchDetailRequestDataModel.setOutwardJourneyID(outwardJourney.getID());
                    trainPalSearchDetailRequestDataModel.setInwardJourneyID(model.getID());
                    trainPalSearchDetailRequestDataModel.setListID(listID);
                    trainPalSearchDetailRequestDataModel.setNeedLive(true);

                    trainPalSearchDetailRequestModel.setData(trainPalSearchDetailRequestDataModel);

                    TPLocalLiveTrackerParamModel tPLocalLiveTrackerParamModel = new TPLocalLiveTrackerParamModel();
                    tPLocalLiveTrackerParamModel.setEnterType(3);
                    tPLocalLiveTrackerParamModel.setDataType(2);

                    tPLocalLiveTrackerParamModel.setSearchDetailRequestModel(trainPalSearchDetailRequestModel);
                    RouterHelper.gotoLiveTracker(tPLocalLiveTrackerParamModel);
                }
            }
        });
    }

    /**
     * 头尾的ui
     */
    private View getHeaderOrFooterView(int headOrFoot) {
        // headOrFoot 2 builds the earlier-trains header tagged HEAD that pages back; 3 builds the
        // later-trains footer tagged FOOT with a 10 dp bottom margin that pages forward. Any other
        // value returns the inflated view with no text, tag or listener.
        View view = View.inflate(mContext, R.layout.uk_list_layout_head_foot, null);
        TextView tView = (TextView) view.findViewById(R.id.tv_content);
        View topLine = view.findViewById(R.id.v_top);
        View bottomLine = view.findViewById(R.id.v_bottom);
        if (2 == headOrFoot) {
            topLine.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.VISIBLE);

            view.setTag("HEAD");
            tView.setText(TPI18nUtil.getString(R.string.key_train_earlier_train));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPrevious();
                }
            });
        } else if (3 == headOrFoot) {
            topLine.setVisibility(View.GONE);
            bottomLine.setVisibility(View.VISIBLE);
            ViewUtils.setMargins(bottomLine, 0, 0, 0, DisplayUtils.dp2px(mContext, 10));
            view.setTag("FOOT");
            tView.setText(TPI18nUtil.getString(R.string.key_train_later_train_hint));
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
     * 点击head，以首条车次时间前移1分钟重新请求
     */
    private void onPrevious() {

        // Paging back uses the first direct journey of sourceTrainList, not merged split rows: its
        // arrival and departure move back 60000 ms, so an arrival at 10:15 is sent as an arrive-by
        // of 10:14 with depart-by cleared. Nothing happens without journeys or without an arrival
        // time.
        ServiceInfoUtil.pushActionControl("TrainList_ReturnActivity", "headView");
        if (sourceTrainList == null || sourceTrainList.size() <= 0) {
            return;
        }
        try {
            String arrivalDate = sourceTrainList.get(0).getArrivalDate();  //当前列表第一条车次到达时间
            String departureDate = sourceTrainList.get(0).getDepartureDate();

            if (!StringUtil.emptyOrNull(arrivalDate)) {
                String arrive_time = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(arrivalDate) - 60000L);
                String depart_time = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(departureDate) - 60000L);

                searchListRequestDataModel.setInwardArriveBy(arrive_time);
                searchListRequestDataModel.setInwardDepartBy(null);
                searchListRequestDataModel.setOutwardDepartureDate(generalDate);
                searchListRequestDataModel.setInwardDepartureDate(generalDate_return);

                String transaction = PreferencesUtils.getString(mContext, "TransactionId");
                searchListRequestDataModel.setTransactionId(transaction);

                // The new paging round marks the inward leg as paged up with round type 2 and the
                // shifted times, and copies the outward round from the intent's request when one
                // exists.
                TrainPageRoundModel pageRoundModel = new TrainPageRoundModel();
                TrainPageRoundModel oldPageRoundMode = localInboundListModel.getRequestModel().getData().getPageRound();

                pageRoundModel.setInwardPageUp(true);
                pageRoundModel.setRoundType("2");
                pageRoundModel.setInwardArriveTime(arrive_time);
                pageRoundModel.setInwardDepartTime(depart_time);
                if (oldPageRoundMode != null) {
                    pageRoundModel.setOutArriveTime(oldPageRoundMode.getOutArriveTime());
                    pageRoundModel.setOutDepartTime(oldPageRoundMode.getOutDepartTime());
                    pageRoundModel.setOutPageUp(oldPageRoundMode.isOutPageUp());
                }


                searchListRequestDataModel.setPageRound(pageRoundModel);
                searchListResquestModel.setData(searchListRequestDataModel);
                // search_type is set before requestTrainList so that setData, run from the
                // callback, takes SplitSearchID from the response; the trace is sent right after
                // the request starts.
                search_type = SEARCH_HEAD;

                requestTrainList();
                UKTraceHelper.sendListInBasicTrace(PageID, search_type, searchListRequestDataModel);
            }
        } catch (Exception e) {

        }

    }

    /**
     * 点击foot，以末条车次时间后移1分钟重新请求
     */
    private void onNext() {
        // Mirror of onPrevious using the last direct journey: times move forward 60000 ms, so a
        // departure at 18:40 becomes a depart-by of 18:41 with arrive-by cleared, and the paging
        // round is marked not paged up. Nothing happens without journeys or without a departure
        // time.
        ServiceInfoUtil.pushActionControl("TrainList_ReturnActivity", "footView");
        if (sourceTrainList == null || sourceTrainList.size() <= 0) {
            return;
        }
        try {
            String arrivalDate = sourceTrainList.get(sourceTrainList.size() - 1).getArrivalDate();
            String departureDate = sourceTrainList.get(sourceTrainList.size() - 1).getDepartureDate();

            if (!StringUtil.emptyOrNull(departureDate)) {
                String arrive_time = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(arrivalDate) + 60000L);
                String depart_time = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(departureDate) + 60000L);

                searchListRequestDataModel.setInwardDepartBy(depart_time);
                searchListRequestDataModel.setInwardArriveBy(null);
                searchListRequestDataModel.setOutwardDepartureDate(generalDate);
                searchListRequestDataModel.setInwardDepartureDate(generalDate_return);

                String transaction = PreferencesUtils.getString(mContext, "TransactionId");
                searchListRequestDataModel.setTransactionId(transaction);

                TrainPageRoundModel pageRoundModel = new TrainPageRoundModel();
                TrainPageRoundModel oldPageRoundMode = localInboundListModel.getRequestModel().getData().getPageRound();

                pageRoundModel.setInwardPageUp(false);
                pageRoundModel.setRoundType("2");
                pageRoundModel.setInwardArriveTime(arrive_time);
                pageRoundModel.setInwardDepartTime(depart_time);
                if (oldPageRoundMode != null) {
                    pageRoundModel.setOutArriveTime(oldPageRoundMode.getOutArriveTime());
                    pageRoundModel.setOutDepartTime(oldPageRoundMode.getOutDepartTime());
                    pageRoundModel.setOutPageUp(oldPageRoundMode.isOutPageUp());
                }

                searchListRequestDataModel.setPageRound(pageRoundModel);

                searchListResquestModel.setData(searchListRequestDataModel);
                search_type = SEARCH_FOOT;

                requestTrainList();

                UKTraceHelper.sendListInBasicTrace(PageID, search_type, searchListRequestDataModel);
            }

        } catch (Exception e) {

        }

    }


    /**
     * Smallest departure-to-arrival span in milliseconds over mTrainList, given to the adapter as
     * the shortest duration. Returns 0 when the list is empty or every span is equal: spans of 95,
     * 110 and 95 minutes give 95 minutes in ms, while 95 and 95 give 0.
     */
    private long getShortestDuration() {
        List<Long> durations = new ArrayList<>();
        if (mTrainList != null && mTrainList.size() > 0) {
            for (int i = 0; i < mTrainList.size(); i++) {
                durations.add(DateUtil.getMillDuration(mTrainList.get(i).getDepartureDate(), mTrainList.get(i).getArrivalDate()));
            }
        }
        long min = 0;
        if (durations.size() > 0) {
            min = Collections.min(durations);
            long max = Collections.max(durations);
            if (max == min) {
                min = 0;
            }
        }

        return min;
    }

    /**
     * Lowest total price among enabled journeys with a non-empty price string, parsed with
     * Double.parseDouble; 0 when none qualify. Enabled 52.10 and 48.30 plus a disabled 45.00 give
     * 48.30.
     */
    private double getCheapestPrice(List<TrainPalJourneysModel> sourceTrainList) {
        List<Double> prices = new ArrayList<>();
        double min = 0;
        double max = 0;
        prices.clear();
        if (!CommonUtils.isEmptyOrNull(sourceTrainList)) {
            for (int i = 0; i < sourceTrainList.size(); i++) {
                TrainPalJourneysModel trainPalJourneysModel = sourceTrainList.get(i);
                if (trainPalJourneysModel != null && !StringUtil.emptyOrNull(trainPalJourneysModel.getTotalPrice()) && trainPalJourneysModel.isEnabled()) {
                    double price = Double.parseDouble(trainPalJourneysModel.getTotalPrice());
                    prices.add(price);
                }
            }
            if (prices.size() > 0) {
                max = Collections.max(prices);
                min = Collections.min(prices);
            }
        }
        return min;
    }

    /**
     * Cheapest return price used for highlighting. Prices of 100000.0 or more are dropped first. When
     * all remaining prices are equal the result is 0, so no row is marked cheapest. For example,
     * 38.5, 42.0 and 38.5 give 38.5, while 38.5 and 38.5 give 0.
     */
    private double getReturnInCheapestPrice(List<Double> originPrices) {
        double min = 0;
        if (originPrices != null && originPrices.size() > 0) {
            List<Double> prices = new ArrayList<>();
            for (Double d : originPrices) {
                prices.add(d);
            }
            List<Double> filteredPrices = new ArrayList<>();
            for (int i = 0; i < prices.size(); i++) {
                // Rows for which getInwardPrices found no complete fare come out at 100000.0 or
                // more, so they are excluded here.
                if (prices.get(i) >= 100000.0) {
                    filteredPrices.add(prices.get(i));
                }
            }
            if (filteredPrices.size() > 0) {
                for (int i = 0; i < filteredPrices.size(); i++) {
                    // remove(Object) drops one equal entry per call, and filteredPrices lists each
                    // high value once per occurrence, so all of them go.
                    prices.remove(filteredPrices.get(i));
                }
            }
            if (prices.size() > 0) {
                double max = Collections.max(prices);
                min = Collections.min(prices);
                if (max == min) {
                    min = 0;
                }
            }
        }
        return min;
    }

    /**
     * Maps each departure to its MyDateUtils.getUKDate_NoYear label and keeps the distinct labels
     * in first-seen order through ListSortUtil; these labels are the day headings.
     */
    private List<String> getTitleList(List<TrainPalJourneysModel> mTrainList) {
        List<TrainPalJourneysModel> trainPalJourneysList = new ArrayList<>();
        trainPalJourneysList.addAll(mTrainList);
        List<String> timesList = new ArrayList<>();
        for (int i = 0; i < trainPalJourneysList.size(); i++) {
            String departureDate = trainPalJourneysList.get(i).getDepartureDate();
            String monthStr = MyDateUtils.getUKDate_NoYear(departureDate);
            timesList.add(monthStr);
        }
        List<String> titles = ListSortUtil.getInstance().removeDuplicateWithOrder(timesList);
        return titles;
    }

    /**
     * Buckets journeys under each day label, keeping input order inside a bucket and the labels'
     * first-seen order between buckets; each label came from some journey, so list.get(0) always
     * has an entry.
     */
    private LinkedHashMap<String, List<TrainPalJourneysModel>> sectionTrainList(List<TrainPalJourneysModel> mTrainList) {
        List<TrainPalJourneysModel> trainPalJourneysList = new ArrayList<>();
        trainPalJourneysList.addAll(mTrainList);
        List<String> titles = getTitleList(trainPalJourneysList);
        LinkedHashMap<String, List<TrainPalJourneysModel>> map = new LinkedHashMap<>();
        for (int i = 0; i < titles.size(); i++) {
            List<TrainPalJourneysModel> list = new ArrayList<>();
            for (int j = 0; j < trainPalJourneysList.size(); j++) {
                TrainPalJourneysModel model = trainPalJourneysList.get(j);
                String dateStr = titles.get(i);
                String dateStr2 = MyDateUtils.getUKDate_NoYear(model.getDepartureDate());
                if (dateStr.equals(dateStr2)) {
                    list.add(model);
                }
            }
            map.put(MyDateUtils.getUKDate_NoYear(list.get(0).getDepartureDate()), list);
        }
        return map;
    }


    /**
     * 按照一定的规则，整理分组列表数据
     *
     * @param mTrainList
     * @return
     */
    private List<TrainPalJourneysModel> getNewTrainList(List<TrainPalJourneysModel> mTrainList) {
        // Flattens the day buckets into one list, gathering journeys of the same day even when not
        // adjacent: days A, B, A become A, A, B. The first journey of each day gets isSpanned true
        // and the label as title, the rest isSpanned false, written on the shared journey objects.
        // Null or empty input gives an empty list.
        if (mTrainList == null || mTrainList.size() == 0) {
            return new ArrayList<>();
        }
        List<TrainPalJourneysModel> trainPalJourneysList = new ArrayList<>();
        trainPalJourneysList.addAll(mTrainList);
        LinkedHashMap<String, List<TrainPalJourneysModel>> mapList = sectionTrainList(trainPalJourneysList);
        List<TrainPalJourneysModel> list = new ArrayList<>();
        for (Map.Entry<String, List<TrainPalJourneysModel>> entry : mapList.entrySet()) {
            String key = entry.getKey();
            List<TrainPalJourneysModel> values = entry.getValue();
            for (TrainPalJourneysModel value : values) {
                value.isSpanned = false;
            }
            values.get(0).isSpanned = true;
            TrainPalJourneysModel trainPalJourneysModel = values.get(0);
            trainPalJourneysModel.title = key;
            list.addAll(values);

        }
        return list;
    }

    /**
     * Parses the asset titleModel.json into a journey with Gson.
     */
    private TrainPalJourneysModel createTitleModel() {
        String json;
        json = PubFun.readAssetsTxt(mContext, "titleModel.json");
        TrainPalJourneysModel trainPalJourneysModel = new Gson().fromJson(json, TrainPalJourneysModel.class);
        return trainPalJourneysModel;
    }

    /**
     * Collects distinct garvoria names in first-seen order. None hides the tip, exactly one is
     * named in it, and two or more show a generic message. The 40 dp height matches the tip height
     * used in setProgressBarLayoutInPage.
     */
    private void setValidRailcards(List<TrainPalJourneysModel> mTrainList) {
        //获取journey中的所有lowcost，合并去掉重复
        List<String> lowcosts = new ArrayList<>();
        if (mTrainList != null && mTrainList.size() > 0) {
            for (int i = 0; i < mTrainList.size(); i++) {
                List<String> garvoRiaList = mTrainList.get(i).getGarvoRiaList();
                if (garvoRiaList != null && garvoRiaList.size() > 0) {
                    for (int j = 0; j < garvoRiaList.size(); j++) {
                        String cost = garvoRiaList.get(j);
                        if (!lowcosts.contains(cost)) {
                            lowcosts.add(cost);
                        }
                    }
                }
            }
        }
        if (lowcosts.size() == 0) {
            layout_cardTip.setVisibility(View.GONE);
        } else if (lowcosts.size() == 1) {
            ViewAnimationUtils.expand(layout_cardTip, DisplayUtils.dp2px(mContext, 40));
            String lowcost = lowcosts.get(0);
            String garvoRiaDiscount = TPI18nUtil.getString(R.string.key_train_xliff_discount_use_hint_1s, lowcost);
            tv_cardTip.setText(garvoRiaDiscount);
        } else {
            ViewAnimationUtils.expand(layout_cardTip, DisplayUtils.dp2px(mContext, 40));
            String garvoRiaDiscount2 = TPI18nUtil.getString(R.string.key_train_valid_railcards_discounts_applied);
            tv_cardTip.setText(garvoRiaDiscount2);
        }

    }


    /**
     * 分段车线合并处理
     */
    private void getAllTrainList(TPListSplitResponseModel model) {
        // Merges one split-ticket response into allTrainList. SameTrain and TransferTrain
        // solutions are appended. Entries whose solution ID equals any OldSolutionID in this
        // response are removed. The list is then sorted ascending with
        // TrainSplitListJourneyComparator and regrouped by day before the adapter is refreshed.
        List<TPListSplitModel> solutionModelList = model.getData().getSolutionList();
        List<TrainPalJourneysModel> sameTrainList = getSplitJourneys(solutionModelList, "SameTrain");
        List<TrainPalJourneysModel> transferTrainList = getSplitJourneys(solutionModelList, "TransferTrain");

        allTrainList.addAll(sameTrainList);
        allTrainList.addAll(transferTrainList);

        //去重同一段联程
        List<TrainPalJourneysModel> cheapestModelList = getSplitJourneys(solutionModelList, "");
        // With an empty type getSplitJourneys returns every non-null solution of the response, so
        // old IDs from all solutions, not only the two kinds appended above, drive the removal.
        allTrainList = getRemoveRepetitionTrainList(allTrainList, cheapestModelList);

        //升序排序
        Collections.sort(allTrainList, new TrainSplitListJourneyComparator("ASC"));

        // Regrouping after the sort sets the day headings again and returns a new list, which
        // updateChangeData then shows.
        allTrainList = getNewTrainList(allTrainList);

        updateChangeData();
    }

    /**
     * Redraws after allTrainList changes: updateAdapter reprices every row from allTrainList, the
     * adapter's data is replaced, and mTrainList becomes a copy of allTrainList so taps and the
     * scroll header index the shown rows.
     */
    private void updateChangeData() {
        notifyCheapest();
        updateAdapter();
        //重新赋值数据集合
        mTrainListAdapter.replaceData(allTrainList);

        List<TrainPalJourneysModel> tempList = new ArrayList<>();
        tempList.addAll(allTrainList);
        mTrainList = tempList;
    }

    /**
     * 是否分段信息（同程/联程）
     *
     * @param trainPalJourneysModel
     * @return
     */
    private boolean isSplit(TrainPalJourneysModel trainPalJourneysModel) {
        // A row counts as split only when its solution model's change type is SameTrain or
        // TransferTrain, compared ignoring case; rows without a solution model are direct.
        boolean sameTrainTag;
        boolean transferTrainTag;
        TrainSplitSolutionModel solutionModel = trainPalJourneysModel.getSolutionModel();
        sameTrainTag = (solutionModel != null && "SameTrain".equalsIgnoreCase(solutionModel.getChangeType()));
        transferTrainTag = (solutionModel != null && "TransferTrain".equalsIgnoreCase(solutionModel.getChangeType()));
        return sameTrainTag || transferTrainTag;
    }

    // 获取整理的数据列表
    private List<TrainPalJourneysModel> getRemoveRepetitionTrainList(List<TrainPalJourneysModel> allTrainList, List<TrainPalJourneysModel> solutionModelList) {
        // Each solution's old ID is compared, ignoring case, with the solution ID of every split
        // row, and matches are removed from the passed list itself, which is also returned; j--
        // keeps the scan on the element that slid into the freed slot. Rows without a solution
        // model are never removed. An old ID S7 removes a row whose solution ID is s7.
        if (!CommonUtils.isEmptyOrNull(solutionModelList)) {
            for (int i = 0; i < solutionModelList.size(); i++) {
                String key = solutionModelList.get(i).getSolutionModel().getOldSolutionID();
                key = CommonUtils.getNotNullString(key);
                for (int j = 0; j < allTrainList.size(); j++) {
                    TrainPalJourneysModel trainPalJourneysModel1 = allTrainList.get(j);
                    TrainSplitSolutionModel solutionModel = trainPalJourneysModel1.getSolutionModel();
                    if (solutionModel == null) {
                        continue;
                    }
                    String key1 = solutionModel.getSolutionID();
                    key1 = CommonUtils.getNotNullString(key1);
                    if (key.equalsIgnoreCase(key1)) {
                        allTrainList.remove(trainPalJourneysModel1);
                        j--;
                    }
                }
            }
        }
        return allTrainList;
    }

    /**
     * 整理分段车线数据
     *
     * @param solutionModelList
     * @param solutionType
     */
    private List<TrainPalJourneysModel> getSplitJourneys(List<TPListSplitModel> solutionModelList, String solutionType) {
        // Turns each non-null split solution into a journey through jointJourneyModel, even ones
        // the filter then discards. An empty type returns every solution; SameTrain or
        // TransferTrain returns that change type only, matched ignoring case; any other type
        // returns an empty list.
        List<TPListSplitModel> splitSolutionModelList = CommonUtils.getNotNullList(solutionModelList);
        List<TrainPalJourneysModel> journeysList = new ArrayList<>();
        List<TrainPalJourneysModel> sameJourneysList = new ArrayList<>();
        List<TrainPalJourneysModel> journeysList2 = new ArrayList<>();
        for (int i = 0; i < splitSolutionModelList.size(); i++) {
            TPListSplitModel data = splitSolutionModelList.get(i);
            if (data != null) {
                //组装一个journey结构
                TrainPalJourneysModel trainPalJourneysModel = jointJourneyModel(data, data.getInwardJourney());
                String changeType = data.getChangeType();
                changeType = CommonUtils.getNotNullString(changeType);

                if (!CommonUtils.isEmptyOrNull(solutionType)) {
                    boolean sameTrain = "SameTrain".toUpperCase().equalsIgnoreCase(changeType.toUpperCase());
                    if (sameTrain) {
                        sameJourneysList.add(trainPalJourneysModel);
                    }

                    boolean splitTain = "TransferTrain".toUpperCase().equalsIgnoreCase(changeType.toUpperCase());
                    if (splitTain) {
                        journeysList2.add(trainPalJourneysModel);
                    }
                } else {
                    journeysList.add(trainPalJourneysModel);
                }
            }
        }

        if (CommonUtils.isEmptyOrNull(solutionType)) {
            return journeysList;
        }

        if ("SameTrain".equalsIgnoreCase(solutionType)) {
            return sameJourneysList;
        }

        boolean isTrain = "TransferTrain".equalsIgnoreCase(solutionType);
        if (isTrain) {
            return journeysList2;
        }

        return new ArrayList<>();
    }

    /**
     * 填充到TrainPalJourneysModel数据结构
     *
     * @param splitModel
     * @param trainPalJourneysModel2
     */
    private TrainPalJourneysModel jointJourneyModel(TPListSplitModel splitModel, TrainPalJourneysModel trainPalJourneysModel2) {
        // Reshapes a split solution's inward journey into a row: copies the solution's fields into
        // a new solution model, takes the origin journey IDs from the product IDs of its outward
        // and inward journeys, enables the row, writes the numeric total as the row's price
        // string, gives it one ticket parsed from ticketModel.json and attaches the outward
        // journey for booking. The passed journey is changed and returned.
        TrainSplitSolutionModel trainSplitSolutionModel = new TrainSplitSolutionModel();
        trainSplitSolutionModel.setAdult(splitModel.getAdult());
        trainSplitSolutionModel.setChild(splitModel.getChild());
        trainSplitSolutionModel.setChangeType(splitModel.getChangeType());
        trainSplitSolutionModel.setSolutionID(splitModel.getSolutionID());
        trainSplitSolutionModel.setOldSolutionID(splitModel.getOldSolutionID());
        trainSplitSolutionModel.setSolutionType(splitModel.getSolutionType());
        trainSplitSolutionModel.setReturnType(splitModel.getReturnType());
        trainSplitSolutionModel.setTotalPrice(splitModel.getTotalPrice());
        trainSplitSolutionModel.setOriginTotalPrice(splitModel.getOriginTotalPrice());
        trainSplitSolutionModel.setCanShowMultSegmentResult(splitModel.isCanShowMultSegmentResult());
        trainSplitSolutionModel.setSplitTicketFee(splitModel.getSplitTicketFee());
        trainSplitSolutionModel.setSolutionSegmentType(splitModel.getSolutionSegmentType());
        if (splitModel.getOutwardJourney() != null) {
            trainSplitSolutionModel.setOriginOutwardJourneyID(splitModel.getOutwardJourney().getProductID());
        }
        if (splitModel.getInwardJourney() != null) {
            trainSplitSolutionModel.setOriginInwardJourneyID(splitModel.getInwardJourney().getProductID());
        }
        trainPalJourneysModel2.setEnabled(true);
        trainPalJourneysModel2.setTotalPrice(splitModel.getTotalPrice() + "");
        trainPalJourneysModel2.setSolutionModel(trainSplitSolutionModel);

        List<TrainPalTicketsModel> ticketList = new ArrayList<>();
        ticketList.add(createTicketModel());
        trainPalJourneysModel2.setTickets(ticketList);

        //返回一个outwardjourney
        trainPalJourneysModel2.setReturnOutwardJourney(splitModel.getOutwardJourney());
        return trainPalJourneysModel2;
    }

    private TrainPalTicketsModel createTicketModel() {
        String json;
        json = CommonUtils.readAssetsTxt(mContext, "ticketModel.json");
        TrainPalTicketsModel trainPalTicketsModel = new Gson().fromJson(json, TrainPalTicketsModel.class);
        return trainPalTicketsModel;
    }

    /**
     * Returns one round-trip price per row of allTrainList, in the same order, and rebuilds
     * showingModels. Split rows use their total price with one solutionName entry marked TOD.
     * Direct rows are priced per fare class and the cheaper class wins, standard on a tie; when
     * neither class has a fare the row gets 100000.0 and no showingModels entry, so showingModels
     * can be shorter than the price list.
     */
    private List<Double> getInwardPrices() {
        //所有trainfor展示的item的价格集合
        List<Double> prices = new ArrayList<>();
        showingModels = new ArrayList<>();

        TrainTicketsPriceComparator comparator = new TrainTicketsPriceComparator();
        TrainTicketsPrice2Comparator comparator2 = new TrainTicketsPrice2Comparator();

        // 去程车票
        List<TrainPalTicketsModel> outwardTickets = outwardJourney.getTickets();

        // 所有返程车线
        List<TrainPalJourneysModel> allInwardJourneys = allTrainList;

        List<TrainPalTicketsModel> inwardStandardTickets_afterClean = new ArrayList<>();
        List<TrainPalTicketsModel> inwardFirstTickets_afterClean = new ArrayList<>();
        if (allInwardJourneys != null && allInwardJourneys.size() > 0) {
            for (int i = 0; i < allInwardJourneys.size(); i++) {
                TrainPalJourneysModel inwardJourney = allInwardJourneys.get(i);
                if (inwardJourney.getSolutionModel() == null) {//非分票车线按自身tickets计算价格
                    List<TrainPalTicketsModel> inwardJourney_Tickets = inwardJourney.getTickets();
                    //返程车票按舱位分组
                    List<TrainPalTicketsModel> inwardStandard = getInwardFareClassTickets(inwardJourney_Tickets, "STANDARD");
                    List<TrainPalTicketsModel> inwardFirst = getInwardFareClassTickets(inwardJourney_Tickets, "FIRST");


                    double inwardStandard_roundTrip_Price;
                    double inwardFirst_roundTrip_Price;

                    if (inwardStandard != null && inwardStandard.size() > 0) {
                        // When a class has no inward tickets its inward price is 100000.0;
                        // otherwise it is the first ticket after sorting with
                        // TrainTicketsPrice2Comparator, taken before R-source tickets are removed.
                        Collections.sort(inwardStandard, comparator2);
                        inwardStandard_roundTrip_Price = inwardStandard.get(0).getPrice();
                    } else {
                        inwardStandard_roundTrip_Price = 100000.0;
                    }

                    if (inwardFirst != null && inwardFirst.size() > 0) {
                        Collections.sort(inwardFirst, comparator2);
                        inwardFirst_roundTrip_Price = inwardFirst.get(0).getPrice();
                    } else {
                        inwardFirst_roundTrip_Price = 100000.0;
                    }

                    double outward_cheapest_first = getOutwardMinPrice(outwardTickets, "FIRST");
                    double outward_cheapest_standard = getOutwardMinPrice(outwardTickets, "STANDARD");

                    List<Double> standard_roundTrip_PriceList = new ArrayList<>();
                    List<Double> first_roundTrip_PriceList = new ArrayList<>();
                    List<MyTicketInfoModel> myInfoStandards = new ArrayList<>();
                    List<MyTicketInfoModel> myInfoFirsts = new ArrayList<>();

                    //clean R
                    List<TrainPalTicketsModel> inwardStandards_tmp = new ArrayList<>();
                    for (int s1 = 0; s1 < inwardStandard.size(); s1++) {
                        inwardStandards_tmp.add(inwardStandard.get(s1));
                    }
                    // Removal walks a copy because the class list itself is edited; every R-source
                    // ticket leaves the inward list.
                    for (int s2 = 0; s2 < inwardStandards_tmp.size(); s2++) {
                        if (inwardStandards_tmp.get(s2).getFareSrc().equalsIgnoreCase("R")) {
                            inwardStandard.remove(inwardStandards_tmp.get(s2));
                        }
                    }
                    //add rt
                    for (int r1 = 0; r1 < inwardStandards_tmp.size(); r1++) {
                        // For every inward ticket of the class as it was before removal, R or not,
                        // the first outward ticket that TicketHelper.isRoundTripTicket pairs with
                        // it is appended, and one outward ticket can be appended for several
                        // inward ones.
                        for (int r2 = 0; r2 < outwardJourney.getTickets().size(); r2++) {
                            if (TicketHelper.isRoundTripTicket(outwardJourney.getTickets().get(r2), inwardStandards_tmp.get(r1))) {
                                inwardStandard.add(outwardJourney.getTickets().get(r2));
                                break;
                            }
                        }
                    }

                    // Each non-R ticket gets the same price, the class-cheapest inward price plus
                    // the cheapest non-R outward price passed through PubFun.doubleWei, so 15.5
                    // and 20.0 sum to 35.5; its out and in tickets are the first whose price
                    // equals those minimums exactly. An appended round-trip ticket keeps its own
                    // price and serves as both out and in ticket.
                    for (int s3 = 0; s3 < inwardStandard.size(); s3++) {
                        TrainPalTicketsModel trainPalTicketsModel = inwardStandard.get(s3);
                        MyTicketInfoModel myTicketInfoModel_standard = new MyTicketInfoModel();
                        double standard_roundTrip_Price;
                        if (!"R".equalsIgnoreCase(trainPalTicketsModel.getFareSrc())) {
                            standard_roundTrip_Price = PubFun.doubleWei(inwardStandard_roundTrip_Price + outward_cheapest_standard);

                            //设置该价格对应的out票,inward票
                            for (int x1 = 0; x1 < outwardJourney.getTickets().size(); x1++) {
                                if (outwardJourney.getTickets().get(x1).getPrice() == outward_cheapest_standard) {
                                    myTicketInfoModel_standard.setOutTicket(outwardJourney.getTickets().get(x1));
                                    break;
                                }
                            }
                            for (int x2 = 0; x2 < inwardJourney.getTickets().size(); x2++) {
                                if (inwardJourney.getTickets().get(x2).getPrice() == inwardStandard_roundTrip_Price) {
                                    myTicketInfoModel_standard.setInTicket(inwardJourney.getTickets().get(x2));
                                    break;
                                }
                            }

                        } else {
                            standard_roundTrip_Price = trainPalTicketsModel.getPrice();
                            //设置该价格对应的out票,inward票
                            myTicketInfoModel_standard.setInTicket(trainPalTicketsModel);
                            myTicketInfoModel_standard.setOutTicket(trainPalTicketsModel);
                        }
                        standard_roundTrip_PriceList.add(standard_roundTrip_Price);


                        myTicketInfoModel_standard.setName(trainPalTicketsModel.getTicketName());
                        myTicketInfoModel_standard.setPrice(standard_roundTrip_Price);
                        myTicketInfoModel_standard.setTicketingOptionList(trainPalTicketsModel.getTicketingOptionList());

                        myTicketInfoModel_standard.setOutward(outwardJourney);
                        myTicketInfoModel_standard.setInward(inwardJourney);

                        myInfoStandards.add(myTicketInfoModel_standard);
                    }

                    // First class repeats the standard steps above, using outward_cheapest_first.
                    List<TrainPalTicketsModel> inwardFirsts_tmp = new ArrayList<>();
                    for (int s1 = 0; s1 < inwardFirst.size(); s1++) {
                        inwardFirsts_tmp.add(inwardFirst.get(s1));
                    }
                    for (int s2 = 0; s2 < inwardFirsts_tmp.size(); s2++) {
                        if (inwardFirsts_tmp.get(s2).getFareSrc().equalsIgnoreCase("R")) {
                            inwardFirst.remove(inwardFirsts_tmp.get(s2));
                        }
                    }
                    //add rt
                    for (int r1 = 0; r1 < inwardFirsts_tmp.size(); r1++) {
                        for (int r2 = 0; r2 < outwardJourney.getTickets().size(); r2++) {
                            if (TicketHelper.isRoundTripTicket(outwardJourney.getTickets().get(r2), inwardFirsts_tmp.get(r1))) {
                                inwardFirst.add(outwardJourney.getTickets().get(r2));
                                break;
                            }
                        }
                    }

                    for (int s3 = 0; s3 < inwardFirst.size(); s3++) {
                        TrainPalTicketsModel trainPalTicketsModel = inwardFirst.get(s3);
                        MyTicketInfoModel myTicketInfoModel_first = new MyTicketInfoModel();

                        double first_roundTrip_Price;
                        if (!"R".equalsIgnoreCase(trainPalTicketsModel.getFareSrc())) {
                            first_roundTrip_Price = PubFun.doubleWei(inwardFirst_roundTrip_Price + outward_cheapest_first);

                            //设置该价格对应的out票,inward票
                            for (int x1 = 0; x1 < outwardJourney.getTickets().size(); x1++) {
                                if (outwardJourney.getTickets().get(x1).getPrice() == outward_cheapest_first) {
                                    myTicketInfoModel_first.setOutTicket(outwardJourney.getTickets().get(x1));
                                    break;
                                }
                            }
                            for (int x2 = 0; x2 < inwardJourney.getTickets().size(); x2++) {
                                if (inwardJourney.getTickets().get(x2).getPrice() == inwardFirst_roundTrip_Price) {
                                    myTicketInfoModel_first.setInTicket(inwardJourney.getTickets().get(x2));
                                    break;
                                }
                            }
                        } else {
                            first_roundTrip_Price = trainPalTicketsModel.getPrice();
                            //设置该价格对应的out票,inward票
                            myTicketInfoModel_first.setInTicket(trainPalTicketsModel);
                            myTicketInfoModel_first.setOutTicket(trainPalTicketsModel);
                        }
                        first_roundTrip_PriceList.add(first_roundTrip_Price);


                        myTicketInfoModel_first.setName(trainPalTicketsModel.getTicketName());
                        myTicketInfoModel_first.setPrice(first_roundTrip_Price);
                        myTicketInfoModel_first.setTicketingOptionList(trainPalTicketsModel.getTicketingOptionList());

                        myTicketInfoModel_first.setOutward(outwardJourney);
                        myTicketInfoModel_first.setInward(inwardJourney);

                        myInfoFirsts.add(myTicketInfoModel_first);

                    }


                    // Starting at 100000.0 means an empty class never beats one with a fare; with
                    // both empty the standard branch is taken and adds no showingModels entry.
                    double standard_finalPrice = 100000.0;
                    double first_finalPrice = 100000.0;
                    if (myInfoStandards.size() > 0) {
                        Collections.sort(myInfoStandards, comparator);
                        standard_finalPrice = myInfoStandards.get(0).getPrice();
                    }
                    if (myInfoFirsts.size() > 0) {
                        Collections.sort(myInfoFirsts, comparator);
                        first_finalPrice = myInfoFirsts.get(0).getPrice();
                    }


                    //确定最终展示的价格
                    double roundTrip_Price;
                    if (standard_finalPrice <= first_finalPrice) {
                        roundTrip_Price = standard_finalPrice;
                        if (myInfoStandards.size() > 0) {
                            showingModels.add(myInfoStandards.get(0));
                        }
                    } else {
                        roundTrip_Price = first_finalPrice;
                        if (myInfoFirsts.size() > 0) {
                            showingModels.add(myInfoFirsts.get(0));
                        }
                    }

                    prices.add(roundTrip_Price);


                } else {
                    // Split rows skip fare-class pricing: the parsed total price is the shown
                    // price and the entry's price, and outward and inward are set so getOriginInfo
                    // can match the row.
                    MyTicketInfoModel solutionModel = new MyTicketInfoModel();
                    solutionModel.setName("solutionName");
                    solutionModel.setPrice(Double.parseDouble(inwardJourney.getTotalPrice()));
                    //TOD
                    List<String> ticketingOptionList = new ArrayList<>();
                    ticketingOptionList.add("TOD");
                    solutionModel.setTicketingOptionList(ticketingOptionList);

                    solutionModel.setOutward(outwardJourney);
                    solutionModel.setInward(inwardJourney);

                    showingModels.add(solutionModel);
                    prices.add(Double.parseDouble(inwardJourney.getTotalPrice()));
                }
            }
        }


        return prices;
    }

    /**
     * Lowest price among outward tickets of the given class whose fare source is not R, compared
     * ignoring case; 100000.0 when none exist, which pushes any sum containing it to 100000.0 or
     * more.
     */
    private double getOutwardMinPrice(List<TrainPalTicketsModel> outwardTickets, String fareClass) {
        List<Double> outTicketPrices = new ArrayList<>();
        for (int j = 0; j < outwardTickets.size(); j++) {
            TrainPalTicketsModel outwardTicketsModel = outwardTickets.get(j);
            Double outwardTicketsPrice = outwardTicketsModel.getPrice();
            if (fareClass.equalsIgnoreCase(outwardTicketsModel.getFareClass()) && !outwardTicketsModel.getFareSrc().equalsIgnoreCase("R")) {
                outTicketPrices.add(outwardTicketsPrice);
            }
        }

        if (outTicketPrices.size() > 0) {
            return Collections.min(outTicketPrices);
        } else {
            return 100000.0;
        }
    }

    /**
     * Keeps tickets whose fare class equals the given one ignoring case, in input order, in a new
     * list, so later sorting and removal leave the journey's own ticket list untouched; null input
     * gives an empty list.
     */
    private List<TrainPalTicketsModel> getInwardFareClassTickets(List<TrainPalTicketsModel> allInwardTickets, String fareClass) {
        List<TrainPalTicketsModel> trainPalTicketsModelList = new ArrayList<>();
        if (null != allInwardTickets && allInwardTickets.size() > 0) {
            for (int i = 0; i < allInwardTickets.size(); i++) {
                TrainPalTicketsModel trainPalTicketsModel = allInwardTickets.get(i);
                if (fareClass.equalsIgnoreCase(trainPalTicketsModel.getFareClass())) {
                    trainPalTicketsModelList.add(trainPalTicketsModel);
                }
            }
        }
        return trainPalTicketsModelList;
    }

    /**
     * 开启拆票进度条
     */
    private void startProgressProcess(boolean isShowProgress) {
        // Restarts the bar at 1 and clears any pending tick before calling setProgress, so only
        // the new animation keeps ticking; with true the bar jumps straight to 9500 and stops.
        progress = 1;
        progressBar.setProgress(1);
        showProgressBar();
        handler.removeCallbacks(progressRunnable);
        setProgress(isShowProgress);
    }

    /**
     * Last flag given to setProgress; progressRunnable passes it back on every tick, so a running
     * animation keeps the mode it started with.
     */
    boolean progressStopped = false;
    /**
     * Current bar value, stepped by setProgress and held at 9500 at the end.
     */
    private int progress = 1;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread
     * constructing the activity; it carries both progress ticks and delayed split polls, and
     * onDestroy clears both.
     */
    private Handler handler = new Handler();
    /**
     * One tick: shows progress, then lets setProgress schedule the next tick; an exception ends
     * the chain without a message.
     */
    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                progressBar.setProgress(progress);
                setProgress(progressStopped);
            } catch (Exception e) {
            }
        }
    };

    /**
     * Animates in three speeds: +30 every 20 ms below 6000, +10 every 18 ms below 8500, +5 every
     * 10 ms below 9500, then holds at 9500. From 1 that is 200 ticks to 6001, 250 ticks to 8501
     * and 200 ticks to 9501, about 4 s, 4.5 s and 2 s before handler overhead. Passing true stops
     * at once.
     */
    private void setProgress(boolean isShowProgress) {
        progressStopped = isShowProgress;

        if (!isShowProgress) {
            if (progress < 6000) {
                progress = progress + 30;
                handler.postDelayed(progressRunnable, 20);
            } else if (progress >= 6000 && progress < 8500) {
                progress = progress + 10;
                handler.postDelayed(progressRunnable, 18);
            } else if (progress >= 8500 && progress < 9500) {
                progress = progress + 5;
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
     * Pins the bar at 9500 and removes pending ticks; the bar stays visible until hideProgressBar.
     */
    private void stopProgress() {
        if (progressBar != null) {
            progressBar.setProgress(9500);
        }
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * PageStatusListener callbacks switch mMultipleStatusView and do nothing once the activity is
     * finishing; loading also hides the header and restarts the progress bar.
     */
    @Override
    public void onPageLoading(String message) {
        if (isFinishing()) {
            return;
        }
        MultipleStatusViewUtils.showBreathLoading(mMultipleStatusView, R.layout.place_page_trainlist);
        showLoading();
    }

    @Override
    public void onPageLoadSuccess() {
        if (isFinishing()) {
            return;
        }
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String str) {
        if (isFinishing()) {
            return;
        }
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, str);
    }

    @Override
    public void onPageLoadError(String str) {
        if (isFinishing()) {
            return;
        }
        MultipleStatusViewUtils.showError(mMultipleStatusView, str);
    }

    private void hideTop() {
        mLlTopOutBound.setVisibility(View.GONE);
        layout_cardTip.setVisibility(View.GONE);
        mLlTopDateLayout.setVisibility(View.GONE);
    }


    /**
     * With the header hidden the bar sits at the fixed 35 dp offset; setListData moves it under
     * the header once rows arrive.
     */
    private void showLoading() {
        hideTop();
        startProgressProcess(false);
        setProgressBarLayoutInPage(false);

    }

    /**
     * Stops the animation at 9500 and hides the bar; used when there is no split search ID or a
     * split request fails or returns no data.
     */
    private void hideLoading() {
        stopProgress();
        hideProgressBar();
    }

    private void hideProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void showProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Places the bar under the header. With isSetTop, the margin sums the visible parts: 45 dp
     * outbound line, 40 dp garvoria tip and 35 dp date row. All three visible gives 120 dp; with
     * the tip hidden it gives 80 dp. Otherwise the bar sits 35 dp down, which is used while
     * loading with the header hidden.
     */
    private void setProgressBarLayoutInPage(boolean isSetTop) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
        params.leftMargin = progressBar.getLeft();
        params.topMargin = mTrainRecyclerView.getTop();
        int progressHeight = DisplayUtils.dp2px(mContext, 35);
        if (isSetTop) {
            //需要计算整个头部高度
            params.topMargin = (mLlTopOutBound.getVisibility() == View.VISIBLE ? DisplayUtils.dp2px(mContext, 45) : 0) + (layout_cardTip.getVisibility() == View.VISIBLE ? DisplayUtils.dp2px(mContext, 40) : 0) + (mLlTopDateLayout.getVisibility() == View.VISIBLE ? DisplayUtils.dp2px(mContext, 35) : 0);
        } else {
            params.topMargin = progressHeight;
        }
        progressBar.setLayoutParams(params);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TrainList_ReturnActivity", "back_press");
        sendBottomBackTrace();
    }


    /**
     * Both back traces send null data when there is no response, together with the current search
     * type and request.
     */
    private void sendTopBackTrace() {
        TrainPalSearchListDataModel dataModel = trainPalSearchResponseModel == null ? null : trainPalSearchResponseModel.getData();
        UKTraceHelper.sendListInTopBackTrace(PageInfo.TP_UK_LIST_IN_PAGE, search_type, searchListRequestDataModel, dataModel);
    }

    private void sendBottomBackTrace() {
        TrainPalSearchListDataModel dataModel = trainPalSearchResponseModel == null ? null : trainPalSearchResponseModel.getData();
        UKTraceHelper.sendListInBottomBackTrace(PageInfo.TP_UK_LIST_IN_PAGE, search_type, searchListRequestDataModel, dataModel);
    }


    /**
     * Removing every callback and message from handler keeps pending progress ticks and queued
     * split polls from running after destruction.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void notifyCheapest() {
    }


    @Override
    public void onShowAdapterErrorInfo() {
    }


}
