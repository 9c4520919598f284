/*
 * Lists the replacement outward trains for a UK rail ticket being changed, and starts the next
 * step when one is picked. A search fills sourceTrainList, allTrainList and mTrainList. setData
 * regroups the rows by departure day and hands them to a TPHighChangeListAdapter, whose
 * TPListDataModel carries the cheapest price and the shortest duration. Split-ticket answers are
 * polled through requestListSplit and onListSplit, merged into allTrainList by getAllTrainList,
 * and pushed to the adapter by updateChangeData. Prices are measured against the price of the
 * ticket being changed: filterLowPrice turns fares below it into 100000, and the cheapest figures
 * leave those out. A click opens the inbound page for a return search or the booking page for a
 * direct single train, while the list header and footer re-run the search for earlier or later
 * trains.
 */
package com.eltatro.train.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.eltatro.payment.helper.TPPaymentManager;
import com.eltatro.payment.helper.uktrain.TPUKPaymentHelperModel;
import com.eltatro.payment.model.business.TPPaymentExchangeModel;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.adapter.TPHighChangeListAdapter;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.ListErrorInfoListener;
import com.eltatro.train.callback.OnHeaderAndFooterClickListener;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.base.constant.common.Constants;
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
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;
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
import com.eltatro.train.model.business.split.TPRefreshSearchIDRequestModel;
import com.eltatro.train.model.business.split.TPRefreshSearchIDResponseDataModel;
import com.eltatro.train.model.business.split.TPRefreshSearchIDResponseModel;
import com.eltatro.train.model.business.split.TrainParamListModel;
import com.eltatro.train.model.business.split.TrainSplitParamModel;
import com.eltatro.train.model.business.split.TrainSplitResponseModel;
import com.eltatro.train.model.business.split.TrainSplitSolutionModel;
import com.eltatro.train.model.local.TPListDataModel;
import com.eltatro.train.model.local.TPLocalHighChangeInboundModel;
import com.eltatro.train.model.local.TPLocalHighChangeOutboundModel;
import com.eltatro.train.model.local.TPLocalLiveTrackerParamModel;
import com.eltatro.train.model.others.MyTicketInfoModel;
import com.eltatro.train.model.others.TrainBookPriceModel;
import com.eltatro.train.model.others.TrainPageRoundModel;
import com.eltatro.train.model.others.TrainUkLocalBookModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.CoreUtil;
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
import com.eltatro.train.utils.ThreadPoolManager;
import com.eltatro.train.utils.ViewAnimationUtils;
import com.eltatro.train.utils.ViewUtils;
import com.eltatro.train.view.dialog.CustomerDialog;
import com.eltatro.train.view.uiview.TPReminderView;
import com.eltatro.train_v2.router.RouterHelper;
import com.eltatro.ubt.PageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered with ARouter under this path. The caller must put a TPLocalHighChangeOutboundModel in
 * the extras under "localHighChangeOutboundModel", because initViews reads every search input from
 * it.
 */
@Route(path = "/app/TPHighChangeOutboundActivity")
public class TPHighChangeOutboundActivity extends BaseActivity implements ListErrorInfoListener, PageStatusListener {
    @BindView(R.id.tv_date)
    TextView mTvTopDate;
    @BindView(R.id.layout_content)
    LinearLayout layout_content;
    @BindView(R.id.toolbar_base)
    Toolbar mToolbar;
    @BindView(R.id.trainListLv)
    RecyclerView mTrainRecyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.layout_reminder_view)
    RelativeLayout layout_reminder_view;
    @BindView(R.id.layout_reminder_view_2)
    RelativeLayout layout_reminder_view_2;
    @BindView(R.id.layout_cardTip)
    RelativeLayout layout_cardTip;
    @BindView(R.id.reminder_view)
    TPReminderView reminder_view;
    @BindView(R.id.reminder_view_2)
    TPReminderView reminder_view_2;
    @BindView(R.id.tv_cardTip)
    TextView tv_cardTip;
    @BindView(R.id.ll_top_outbound)
    LinearLayout mLlTopOutBound;
    @BindView(R.id.tv_topfromtext)
    TextView mTvTopFromText;
    @BindView(R.id.layout_date)
    LinearLayout mLlTopDateLayout;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;

    /**
     * Search type copied from the local model. The value 1 selects the return flow throughout this
     * class (inbound page on click, combined return prices, one split per outward train); any
     * other value selects the single flow.
     */
    private int single_or_return;
    private TrainPalStationModel stationModel_from;
    private TrainPalStationModel stationModel_to;
    private String outBoundDate;
    private String returningDate;
    private TrainPalSearchListRequestModel searchListResquestModel;
    private TrainPalSearchListResponseModel trainPalSearchResponseModel;
    /**
     * Rows as shown and clicked. setData regroups it by day and updateChangeData replaces it with
     * a copy of allTrainList, so adapter click positions index this list.
     */
    private List<TrainPalJourneysModel> mTrainList = new ArrayList<>();
    private TPHighChangeListAdapter mTrainListAdapter;
    private int flag = 0;
    private TrainPalSearchListRequestDataModel searchListRequestDataModel;
    private String generalDate;
    /**
     * Direct outward journeys exactly as returned by the last search. Paging, the split request
     * window, the cheapest direct price and the source index handed to the inbound page all come
     * from this list, not from the merged one.
     */
    private List<TrainPalJourneysModel> sourceTrainList = new ArrayList<>();
    /**
     * Inward journeys of the last search; getInwardPrices pairs each of them with one outward
     * journey to price a return.
     */
    private List<TrainPalJourneysModel> sourceInwardTrainList = new ArrayList<>();
    /**
     * Direct journeys plus merged split solutions. Split entries carry a solution model and are
     * matched to their direct train by journey ID in getSplitOriginalJourneyModel and
     * getBestSplitTrainList.
     */
    private List<TrainPalJourneysModel> allTrainList = new ArrayList<>();
    /**
     * True until the first split poll answers. It makes onListSplit post its first request with no
     * delay, and every new search sets it back.
     */
    private boolean isFirstSplit = true;
    /**
     * Current progress bar value; setProgress walks it up from 1 towards 9500, which is also the
     * value stopProgress draws.
     */
    private int progress = 1;
    /**
     * Read by progressRunnable on every tick; once it is true the next tick ends the animation
     * instead of advancing it.
     */
    boolean progressFinished = false;
    /**
     * Used for progressRunnable, so that stopProgress can cancel queued ticks with
     * removeCallbacks.
     */
    private Handler handler = new Handler();
    /**
     * List ID of the latest search. Split polls queued for another list and split answers carrying
     * another list ID are dropped.
     */
    public String listID;
    private TrainSplitResponseModel listSplitDetailsResponseModel;
    private TPListSplitResponseModel listSplitResponseModel;
    /**
     * Split search ID handed to the inbound page; only requestRefreshSplitSearchID sets it, and
     * only when its response has data.
     */
    private String inwardSplitSearchID;
    private TPLocalHighChangeOutboundModel localOutboundModel;
    /**
     * Rebuilt on every getOutwardPrices call with the chosen ticket combination per priced row. It
     * is passed to the adapter in the return flow and read by getBestSplitTrainList.
     */
    private List<MyTicketInfoModel> showingModels;
    /**
     * FLAG_HEAD and FLAG_FOOT carry the numbers onPrevious and onNext store in flag before paging.
     */
    private static final int FLAG_INIT = 0;
    private static final int FLAG_HEAD = 1;
    private static final int FLAG_FOOT = 2;
    private static final int FLAG_ITEM_CLICK = 3;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_high_change_list);
        PageID = PageInfo.TP_UK_HIGH_CHANGE_OUTBOUND;
        setTitle(TPI18nUtil.getString(R.string.key_train_list_activity_title));
        StatusBarUtils.setColor(this,getResources().getColor(R.color.color_statusbar));
        ServiceInfoUtil.pushPageInfo("TPHighChangeOutboundActivity");
        // All search inputs come from this extra. The lines after the null check read
        // localOutboundModel unconditionally, so the extra has to be present.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            localOutboundModel = (TPLocalHighChangeOutboundModel) bundle.getSerializable("localHighChangeOutboundModel");
        }
        single_or_return = localOutboundModel.getSearchType();
        stationModel_from = localOutboundModel.getStationModel_from();
        stationModel_to = localOutboundModel.getStationModel_to();
        outBoundDate = localOutboundModel.getOutBoundDate();
        returningDate = localOutboundModel.getReturningDate();
        searchListResquestModel = localOutboundModel.getChangeListRequestModel();
        // Keeps only the year-month-day part of the outbound date; onPrevious and onNext send it
        // as the outward date while they move the time window.
        generalDate = DateUtil.cut_YMD_fromTimeStr(outBoundDate);
        // This request data object is kept and changed in place by paging and by the split
        // refresh, then set back on searchListResquestModel before each request.
        searchListRequestDataModel = searchListResquestModel.getData();
    }

    @Override
    protected void initListeners() {
        // Toolbar elevation exists only from Lollipop on, so the shadow is removed behind a
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mToolbar.setElevation(0f);
        }
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceInfoUtil.pushActionControl("TPHighChangeOutboundActivity", "click navigation");
                finish();
            }
        });
    }

    private void setTop() {
        mLlTopOutBound.setVisibility(View.GONE);
        mLlTopDateLayout.setVisibility(View.VISIBLE);
        // Needs a non-empty mTrainList. setData calls this only after that check and after
        // regrouping, so row 0 is the first journey of the first day.
        mTvTopDate.setText(DateUtil.getUKDataFormatBy_YMDStr(mTrainList.get(0).getDepartureDate()));
        // Return searches label the header with the return-from text, single searches with the
        // plain from hint.
        if (single_or_return == 1) {
            mTvTopFromText.setText(TPI18nUtil.getString(R.string.key_train_list_return_from));
        }else {
            mTvTopFromText.setText(TPI18nUtil.getString(R.string.key_train_from_hint));
        }
    }

    @Override
    protected void initData() {
        // Unlike the listener in initListeners, this one also stops the progress animation, so no
        // progressRunnable ticks stay queued on the handler after the page is closed.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceInfoUtil.pushActionControl("TPHighChangeOutboundActivity", "click navigation");
                finish();
                stopProgress();
            }
        });
        // Keeps the date header in step with the first visible row, and refreshes the list once
        // when discount railcards first appear.
        mTrainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // isFinishing guards keep the listener from touching views while the activity is
                // closing.
                if (isFinishing()) return;
                if (mTrainListAdapter != null) setScrolledTop(recyclerView);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isFinishing()) return;
                // Every row is checked on each scroll event. The redraw happens only while
                // LocalStoreUtils.getDiscountTag() is false, and the tag is set before the
                // refresh, so the discount redraw is a one-time event.
                boolean isShowDiscount = false;
                for (int i = 0; i < mTrainList.size(); i++) {
                    if (mTrainList.get(i).getGarvoRiaList() != null && mTrainList.get(i).getGarvoRiaList().size() > 0) {
                        isShowDiscount = true;
                    }
                }
                if (!LocalStoreUtils.getDiscountTag() && isShowDiscount) {
                    //show discount
                    LocalStoreUtils.setDiscountTag();
                    mTrainListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void setScrolledTop(RecyclerView recyclerView) {
        if (isFinishing()) return;
        String date;
        try {
            // findFirstVisibleItemPosition gives RecyclerView.NO_POSITION (-1) when nothing is
            // visible, and the list lookup then throws; the catch falls back to the date of row 0.
            int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            date = DateUtil.getUKDataFormatBy_YMDStr(mTrainList.get(position).getDepartureDate());
        }catch (Exception ex){
            date =  DateUtil.getUKDataFormatBy_YMDStr(mTrainList.get(0).getDepartureDate());
        }
        mTvTopDate.setText(date);
    }

    /**
     * Builds a payment request straight from a created order and hands it to TPPaymentManager.pay.
     * It carries the chosen journey, its cheapest fare, the passenger counts, e-mail and ticketing
     * option of the order being changed, the current list ID, a price model and the exchange
     * amounts.
     */
    private void setSingleParamers( TrainPalJourneysModel model,TrainPalCreateOrderResponseModel createOrderResponseModel) {
        TrainPalOrderDetailModel orderDetailModel  = localOutboundModel.getChangeCommonModel().getOrderDetailModel();
        TrainPalOrderJourneyModel orderJourneyModel  =  orderDetailModel.getOutwardJourney();
        TPUKPaymentHelperModel helperModel  =  new TPUKPaymentHelperModel();
        helperModel.setOutwardJourneyModel(model);
        // getSingleCheapestFare sorts the journey's own ticket list in place and returns its first
        // entry, or an empty ticket model when the journey has no tickets.
        helperModel.setOutTicket( getSingleCheapestFare(model));
        helperModel.setCreateOrderResponseModel(createOrderResponseModel);
        helperModel.setEmail(orderDetailModel.getEmail());
        helperModel.setSenior(orderJourneyModel.getSeniorCount());
        helperModel.setAdult(orderJourneyModel.getAdultCount());
        helperModel.setChild(orderJourneyModel.getChildrenCount());
        helperModel.setTicketingOption(orderDetailModel.getTicketingOption());
        // trainPalSearchResponseModel must already hold a search result, since its list ID is read
        // here.
        helperModel.setListID(trainPalSearchResponseModel.getData().getListID());
        helperModel.setTrainBookPriceModel(getTrainBookModel(model));
        helperModel.setPaymentExchangeModel(getExchangeModel(createOrderResponseModel));
        TPPaymentManager.pay(helperModel);
    }

    /**
     * The ticket price is the journey's total price string parsed as a double, so a non-numeric
     * total throws NumberFormatException. The booking fee is fixed at 0 for an exchange.
     */
    private TrainBookPriceModel getTrainBookModel(TrainPalJourneysModel outwardJourney){
        TrainBookPriceModel model = new TrainBookPriceModel();
        model.setTicketPrice(Double.parseDouble(outwardJourney.getTotalPrice()));
        model.setBookingPrice(0);
       return model;
    }
    /**
     * Copies the fare difference, the change fee and the per-unit change fee from the order
     * response into the exchange model, and marks the payment as a high exchange.
     */
    private TPPaymentExchangeModel getExchangeModel(TrainPalCreateOrderResponseModel responseModel){
        TPPaymentExchangeModel exchangeModel = new TPPaymentExchangeModel();
        exchangeModel.setFareDifference(responseModel.getData().getFareDifference());
        exchangeModel.setExchangeFee(responseModel.getData().getChangeFee());
        exchangeModel.setUnitPriceOfChangeFee(responseModel.getData().getUnitPriceOfChangeFee());
        exchangeModel.setHighExchange(true);
        return exchangeModel;
    }

    /**
     * Packs everything the inbound page needs to price return combinations against the chosen
     * outward train, then navigates there through RouterHelper.
     */
    private void setReturnParamers( TrainPalJourneysModel model,int position) {
        TPLocalHighChangeInboundModel localHighChangeInboundModel  =  new TPLocalHighChangeInboundModel();
        localHighChangeInboundModel.setStationModel_from(stationModel_from);
        localHighChangeInboundModel.setStationModel_to(stationModel_to);
        localHighChangeInboundModel.setSearchType(single_or_return);
        localHighChangeInboundModel.setRequestModel(searchListResquestModel);
        localHighChangeInboundModel.setResponseModel(trainPalSearchResponseModel);
        localHighChangeInboundModel.setOutBoundDate(model.getDepartureDate());
        localHighChangeInboundModel.setReturningDate(returningDate);
        // The position sent is the index of the train in sourceTrainList, not the clicked row. A
        // split row resolves to the direct train with the same ID, and no match gives -1.
        localHighChangeInboundModel.setPosition(getSourcePosition(model));
        localHighChangeInboundModel.setDepartureTime(model.getDepartureTime());
        localHighChangeInboundModel.setArrivalTime(model.getArrivalTime());
        localHighChangeInboundModel.setOutwardShowList(mTrainList);
        localHighChangeInboundModel.setSplitSearchID(inwardSplitSearchID);
        localHighChangeInboundModel.setOutwardJourney(model);
        // For a split row this is the direct entry of the same train in allTrainList; for a direct
        // row it is null.
        localHighChangeInboundModel.setOriginalOutwardJourney(getSplitOriginalJourneyModel(model));
        // getOutwardPrices returns one price per allTrainList entry in list order, and the clicked
        // row position is used as the index into that list.
        localHighChangeInboundModel.setOutTotalPrice(getOutwardPrices().get(position));
        localHighChangeInboundModel.setChangeCommonModel(localOutboundModel.getChangeCommonModel());
        localHighChangeInboundModel.setChangeType(localOutboundModel.getChangeType());
        RouterHelper.goToHighChangeInbound(localHighChangeInboundModel);
    }

    /**
     * Linear search that compares IDs ignoring case and returns the first match, or -1. Example:
     * IDs [a, B, c] and model ID "b" give 1.
     */
    private int getSourcePosition(TrainPalJourneysModel model) {
        int sourcePosition  = -1;
        for (int i = 0; i < sourceTrainList.size(); i++) {
            if(sourceTrainList.get(i).getID().equalsIgnoreCase(model.getID())){
                sourcePosition  =  i;
                break;
            }
        }
        return sourcePosition;
    }

    /**
     * Only split rows (non-null solution model) look for an original, and the match must be a
     * direct entry (null solution model) with the same ID; otherwise null is returned.
     */
    private TrainPalJourneysModel getSplitOriginalJourneyModel(TrainPalJourneysModel model) {
        TrainPalJourneysModel mJourney  =  null;
        if(model.getSolutionModel() !=null ){
            for (int i = 0; i < allTrainList.size(); i++) {
                if(allTrainList.get(i).getSolutionModel() == null && allTrainList.get(i).getID().equalsIgnoreCase(model.getID())){
                    mJourney  =  allTrainList.get(i);
                    break;
                }
            }
        }
        return mJourney;
    }

    @Override
    protected void initEvents() {
        //firebase catch up
        addFirebaseSearch();
        //request data
        requestTrainList();
    }

    /**
     * Resets isFirstSplit so the next split round starts without delay. onPageLoading then shows
     * the skeleton layout and starts the progress animation before the request goes out.
     */
    private void requestTrainList() {
        isFirstSplit = true;
        onPageLoading("");
        TrainService.getInstance().requestHighChangeSearch(this, searchListResquestModel, new PalCallBack<TrainPalSearchListResponseModel>() {
            @Override
            public void onSuccess(String method, TrainPalSearchListResponseModel bean) {
                // The content view is shown before the data is applied; onSearchSuccess can still
                // switch to the error or empty view.
                onPageLoadSuccess();
                //save trainpalSearchResponseModel
                onSearchSuccess(bean);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                onPageLoadError(errMsg);
            }
        });
    }

    @NonNull
    private void refreshTransactionId(TrainPalSearchListResponseModel bean) {
        TrainPalSearchListDataModel data = bean.getData();
        if (!StringUtil.emptyOrNull(data.getTransactionId())) {
            PreferencesUtils.putString(mContext, "TransactionId", data.getTransactionId());
        }
    }

    private void onSearchSuccess(TrainPalSearchListResponseModel bean) {
        this.trainPalSearchResponseModel = bean;
        // A null response or null data is handled like a failed call, with the common error
        // message.
        if (trainPalSearchResponseModel == null || trainPalSearchResponseModel.getData() == null) {
            onPageLoadError(TPI18nUtil.getString(R.string.key_train_error_common));
        } else {
            refreshTransactionId(trainPalSearchResponseModel);
            TrainPalSearchListDataModel data = trainPalSearchResponseModel.getData();
            // listID changes here, so any split poll still queued for the previous list skips its
            // request.
            listID = data.getListID();
            mTrainList.clear();
            sourceTrainList.clear();
            allTrainList.clear();
            // sourceTrainList is replaced by the response's own list rather than refilled, so it
            // is the same list object as the response data's outward journeys.
            sourceTrainList = data.getOutwardJourneys();
            sourceInwardTrainList = data.getInwardJourneys();
            // Each direct journey records the list it came from; view-stops requests and the
            // booking page send this ID.
            for (TrainPalJourneysModel m : sourceTrainList) m.listID = listID;
            isFirstSplit = true;
            // mTrainList and allTrainList both start with the direct journeys only; split
            // solutions are added to allTrainList later by getAllTrainList.
            mTrainList.addAll(sourceTrainList);
            allTrainList.addAll(sourceTrainList);
            setData();
        }
    }

    private void onListSplit() {
        boolean isGetMoreInfo = listSplitResponseModel != null
                && listSplitResponseModel.getData() != null
                && listSplitResponseModel.getData().isContinue();

        // poll again while the server reports more results; the first request goes out at once
        if (isFirstSplit || isGetMoreInfo) {
            showProgressBar();
            // requestedListId is captured when the poll is posted. If a newer search changes
            // listID during the delay, the pending poll does nothing.
            new Handler().postDelayed(new Runnable() {
                String requestedListId = listID;
                @Override public void run() {
                    if (requestedListId.equalsIgnoreCase(listID)) requestListSplit();
                }
            }, isFirstSplit ? 0 : 2000);
        } else {
            // No further results are expected: startProgressProcess(true) draws 9500 and cancels
            // queued ticks, then the bar is hidden.
            startProgressProcess(true);
            hideProgressBar();
        }
    }

    private void requestListSplit() {
        // One progressive split request built from the current search: its list and split search
        // IDs, the solution IDs of split rows already held, the first and last direct departure
        // dates, and the cheapest direct price from getCheapestPrice.
        TPListSplitRequestDataModel dataModel = new TPListSplitRequestDataModel();
        dataModel.setListID(trainPalSearchResponseModel.getData().getListID());
        dataModel.setSplitSearchID(trainPalSearchResponseModel.getData().getSplitSearchID());
        dataModel.setSolutionIDList(getSolutionIDList());
        dataModel.setFirstDirectDepartureTime(getFirstItemDepartureTime());
        dataModel.setLastDirectDepartureTime(getLastItemDepartureTime());
        dataModel.setCheapestTotalPrice(getCheapestPrice(sourceTrainList));
        TPListSplitRequestModel requestModel = new TPListSplitRequestModel();
        requestModel.setData(dataModel);
        TrainService.getInstance().requestListSplit(mContext, "uk/api/v1/splitTicket/progressiveGetResult", requestModel, new PalCallBack<TPListSplitResponseModel>() {
            @Override public void onFail(int errCode, String errMsg) {
                // A failed poll ends polling, because onListSplit is not called. The cheapest
                // label is refreshed from the rows already held and the loading bar is removed.
                if (isFinishing()) return;
                notifyCheapest(allTrainList);
                hideLoading();
            }

            @Override
            public void onSuccess(String method, TPListSplitResponseModel bean) {
                if (isFinishing()) return;
                //get responseData success
                if (isFirstSplit) isFirstSplit = false;
                // An answer with no data also ends polling, after refreshing the cheapest label.
                if (bean == null || bean.getData() == null) {
                    notifyCheapest(allTrainList);
                    return;
                }
                // An answer for another list ID is ignored and ends polling. A matching answer is
                // merged first, then onListSplit reads isContinue on the stored response to decide
                // whether to poll again.
                if(isSameSearch(bean)){
                    listSplitResponseModel = bean;
                    getAllTrainList(listSplitResponseModel);
                    onListSplit();
                }
            }
        });
    }

    private void notifyCheapest(List<TrainPalJourneysModel> allTrainList) {
        // Requires the adapter created by setRecyclerView. Only the cheapest value of the
        // adapter's current data model changes.
        TPListDataModel dataModel = mTrainListAdapter.getListDataModel();
            if (1 == single_or_return) {
                // Return searches take the cheapest from getOutwardPrices, which also rebuilds
                // showingModels; single searches take it from the filtered change prices of the
                // given list.
                dataModel.setCheapest(getReturnOutCheapestPrice(getOutwardPrices()));//list split status change,notify cheapest
            } else {
                dataModel.setCheapest(getSingleOutCheapestPrice(allTrainList));
            }
        mTrainListAdapter.setData(dataModel);
        mTrainListAdapter.notifyDataSetChanged();
    }

    private boolean isSameSearch(TPListSplitResponseModel bean) {
        String estSearchListID = bean.getData().getListID();
        // Both IDs must be non-empty and equal ignoring case; an empty or null ID on either side
        // counts as a different search.
        return !CommonUtils.isEmptyOrNull(this.listID)
                && !CommonUtils.isEmptyOrNull(estSearchListID)
                && this.listID.equalsIgnoreCase(estSearchListID);
    }

    private String getLastItemDepartureTime() {
        // Empty string when there are no direct trains; otherwise the departure date of the last
        // direct train, which bounds the split request window.
        String departureDate = "";
        if (!CommonUtils.isEmptyOrNull(sourceTrainList)) {
            int i = sourceTrainList.size() - 1;
            departureDate = sourceTrainList.get(i).getDepartureDate();
        }
        return departureDate;
    }

    private String getFirstItemDepartureTime() {
        // Empty string when there are no direct trains; otherwise the departure date of the first
        // direct train.
        String departureDate = "";
        if (!CommonUtils.isEmptyOrNull(sourceTrainList)) {
            departureDate = sourceTrainList.get(0).getDepartureDate();
        }
        return departureDate;
    }

    private List<String> getSolutionIDList() {
        // Non-empty solution IDs of the split rows in allTrainList, in list order; direct rows add
        // nothing.
        List<String> solutionIDList = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(allTrainList)) {
            for (int i = 0; i < allTrainList.size(); i++) {
                TrainSplitSolutionModel solutionModel = allTrainList.get(i).getSolutionModel();
                if (solutionModel != null && !CommonUtils.isEmptyOrNull(solutionModel.getSolutionID()))
                    solutionIDList.add(solutionModel.getSolutionID());
            }
        }
        return solutionIDList;
    }

    private void onListSplitDetail(final TrainPalJourneysModel model, final int position) {
        // Shows the loading dialog and asks for the detail of one split solution.
        // listSplitResponseModel and the row's solution model must both be present, because
        // setListSplitDetailsRequestDataModel reads them.
        StartLoading("");
        TPListSplitDetailsRequestModel requestModel = new TPListSplitDetailsRequestModel();
        requestModel.setData(setListSplitDetailsRequestDataModel(model));
        TrainService.getInstance().requestListSplitDetails(mContext, "uk/api/v1/splitTicket/progressiveGetResultDetail", requestModel, new PalCallBack<TrainSplitResponseModel>() {
            @Override
            public void onSuccess(String method, TrainSplitResponseModel bean) {
                if (isFinishing()) return;
                //get responseData success
                StopLoading();
                listSplitDetailsResponseModel = bean;
                // Details count as present only when the response, its data and its split ticket
                // list are all non-empty. Anything else shows the removal dialog with the common
                // error text, and a failed call shows it with the server message.
                if (listSplitDetailsResponseModel != null && listSplitDetailsResponseModel.getData() != null && !CommonUtils.isEmptyOrNull(listSplitDetailsResponseModel.getData().getSplitTicketData()))
                    isHasSplitDetails(model, position, true, null);
                else
                    isHasSplitDetails(model, position, false, TPI18nUtil.getString(R.string.key_train_error_common));

            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (isFinishing()) return;
                StopLoading();
                isHasSplitDetails(model, position, false, errMsg);
            }
        });
    }

    private void isHasSplitDetails(TrainPalJourneysModel model, int position, boolean hasSplitDetails, String errorMsg) {
        // With details the flow continues in setSplitParameters; without them the user is offered
        // removal of the row, and errorMsg is used only as the dialog text.
        if (hasSplitDetails) setSplitParameters(model);
        else showRemoveJourneyDialog(model, position, errorMsg);
    }

    private void showRemoveJourneyDialog(final TrainPalJourneysModel model, final int position, String errorMsg) {
        //if filter this journey ,then remove this journey with dialog
        ServiceInfoUtil.pushActionControl("TPHighChangeOutboundActivity", "removeJourney", "OnListSplitItemClick");
        TPDialogConfig config = new TPDialogConfig();
        // The row is removed from allTrainList only after the user confirms; updateChangeData then
        // rebuilds mTrainList and the adapter from it.
        config.setMessage(errorMsg).setTextPositive(TPI18nUtil.getString(R.string.key_train_common_ok)).setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
            @Override
            public void onClick() {
                ServiceInfoUtil.pushActionControl("TPHighChangeOutboundActivity", "removeJourney", "OK");
                allTrainList.remove(model);
                updateChangeData();
            }
        });
        TPDialogHelper.showTPDialogWithConfig(mContext, config);
    }

    private void setData() {
        if (mTrainList != null && mTrainList.size() > 0) {
            // Regrouping by day comes first, so setTop, the railcard tip and the adapter all see
            // day titles and the grouped order.
            mTrainList = getNewTrainList(mTrainList);
            setTop();
            // The m-ticket check runs on a pool thread and posts its dialog back to the UI thread.
            checkMTicket(mTrainList);
            setValidRailcards(mTrainList);
            setReminderView2();
            // Runs after the top bar and the railcard tip are set, because the progress bar margin
            // is computed from their visibility.
            setProgressBarLayoutInPage(true);
            setRecyclerView();
        } else {
            // No direct journeys at all: the empty view with the common empty text is shown, and
            // loading stops.
            onPageLoadEmpty(TPI18nUtil.getString(R.string.key_train_empty_common));
        }
    }

    private void setReminderView2() {
        TrainPalSearchListDataModel data = trainPalSearchResponseModel.getData();
        // The second reminder is shown only for Constants.SERVICE_WARN_LEVEL_EXCEPTION, with the
        // server's warning text; any other level hides it.
        if (data.getServiceWarnLevel() == Constants.SERVICE_WARN_LEVEL_EXCEPTION) {
            layout_reminder_view_2.setVisibility(View.VISIBLE);
            reminder_view_2.setText(data.getServiceWarnMsg()).setTextColor(CommonUtils.getResColor(R.color.color_third_text));
        } else {
            layout_reminder_view_2.setVisibility(View.GONE);
        }
    }

    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mTrainRecyclerView.setLayoutManager(linearLayoutManager);
        // A new adapter is made for each search result and bound to the mTrainList object of that
        // moment; split merges later go through replaceData.
        mTrainListAdapter = new TPHighChangeListAdapter(R.layout.item_train_high_change_list_uk, mTrainList);
        mTrainListAdapter.setHasStableIds(true);
        mTrainListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mTrainRecyclerView.setAdapter(mTrainListAdapter);
        // Must run after setAdapter: updateAdapter builds the adapter's data model and notifies
        // it.
        updateAdapter();
        mTrainListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setOnItemClick(position);
            }
        });

        // The adapter's header and footer page the search to earlier or later trains.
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

    private void setOnItemClick(int position) {
        // position indexes mTrainList, which is the list the adapter shows.
        TrainPalJourneysModel model = mTrainList.get(position);
        ServiceInfoUtil.pushActionControl("TPHighChangeOutboundActivity", "OnItemClick");
        // A return search goes to the inbound page with this train. A single search books directly
        // only for a direct train, and a split row only records the click.
        if (1 == single_or_return) {
            setReturnParamers(model, position);
        } else {
            ServiceInfoUtil.pushActionControl("TPHighChangeOutboundActivity", "OnItemClick", "Normal");
            if (isSplit(model)) {
                ServiceInfoUtil.pushActionControl("TPHighChangeOutboundActivity", "OnItemClick", "isSplit");
            } else {
                ServiceInfoUtil.pushActionControl("TPHighChangeOutboundActivity", "OnItemClick", "isNormalSingle");
                setSingleParamers(model);
            }
        }
    }

    private void setSingleParamers(TrainPalJourneysModel model) {
        // The booking page gets the search request, the journey with its own list ID, and the
        // split ticket level of the search, together with the price of the ticket being changed
        // from getChangeOriginPrice.
        String outwardJourneyID = model.getID();
        TrainUkLocalBookModel trainUkLocalBookModel = new TrainUkLocalBookModel();
        trainUkLocalBookModel.setSearchListRequestModel(searchListResquestModel);
        trainUkLocalBookModel.setOutwardJourneyID(outwardJourneyID);
        trainUkLocalBookModel.setListID(model.listID);
        trainUkLocalBookModel.setOutwardJourney(model);
        trainUkLocalBookModel.setSplitTicketLevel(trainPalSearchResponseModel.getData().getSplitTicketLevel());

        RouterHelper.goToHighChangeBook(trainUkLocalBookModel,getChangeOriginPrice());
    }

    /**
     * A changed ticket is not rebooked as a split journey: a split result starts no booking here.
     */
    private void setSplitParameters(TrainPalJourneysModel outModel) {
    }

    /**
     * Sorts the journey's tickets in place with TrainTicketsPrice2Comparator, so the journey's own
     * ticket order changes as a side effect.
     */
    private TrainPalTicketsModel getSingleCheapestFare(TrainPalJourneysModel model) {
        TrainPalTicketsModel mTicket =  new TrainPalTicketsModel();
        List<TrainPalTicketsModel> tickets =  model.getTickets();
        TrainTicketsPrice2Comparator trainTicketsPrice2Comparator = new TrainTicketsPrice2Comparator();
        if (!CommonUtils.isEmptyOrNull(tickets)) {
            Collections.sort(tickets, trainTicketsPrice2Comparator);
            mTicket = tickets.get(0);
        }
        return mTicket;
    }

    @NonNull
    private TPListSplitDetailsRequestDataModel setListSplitDetailsRequestDataModel(TrainPalJourneysModel model) {
        // Reads the list and split search IDs from the last split answer and the solution ID of
        // the row; a direct row has no solution model here.
        TPListSplitDetailsRequestDataModel dataModel = new TPListSplitDetailsRequestDataModel();
        dataModel.setListID(listSplitResponseModel.getData().getListID());
        dataModel.setSplitSearchID(listSplitResponseModel.getData().getSplitSearchID());
        dataModel.setSolutionID(model.getSolutionModel().getSolutionID());
        return dataModel;
    }

    /**
     * Attaches a return split parameter for the chosen outward train, with one entry per inward
     * journey from getParamList. It then asks for a fresh split search ID and opens the inbound
     * page whether or not the call succeeds.
     */
    private void requestRefreshSplitSearchID(final TrainPalJourneysModel model,final int position) {
        StartLoading("");
        TrainSplitParamModel trainSplitParamModel = new TrainSplitParamModel();
        trainSplitParamModel.setReturnSearch(true);
        trainSplitParamModel.setSelectedOutwardJourneyID(model.getID());
        trainSplitParamModel.setParamList(getParamList(model));
        searchListRequestDataModel.setSplitParam(trainSplitParamModel);
        TPRefreshSearchIDRequestModel requestModel = new TPRefreshSearchIDRequestModel();
        requestModel.setData(getIndexSearchListRequestDataModel());
        TrainService.getInstance().requestRefreshSplitSearchID(mContext, "uk/api/v1/splitTicket/refreshProgressiveSearchID", requestModel, new PalCallBack<TPRefreshSearchIDResponseModel>() {
            @Override
            public void onSuccess(String method, TPRefreshSearchIDResponseModel bean) {
                StopLoading();
                //get responseData success
                if ( bean != null && bean.getData() != null) {
                    TPRefreshSearchIDResponseDataModel refreshSplitSearchIDResponseDataModel = bean.getData();
                    inwardSplitSearchID = refreshSplitSearchIDResponseDataModel.getSplitSearchID();
                }
                // change to returning flow
                setReturnParamers(model, position);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                StopLoading();
                setReturnParamers(model, position);
            }
        });
    }

    private TrainPalSearchListRequestDataModel getIndexSearchListRequestDataModel() {
        return new TrainPalSearchListRequestDataModel();
    }

    private List<TrainParamListModel> getParamList(TrainPalJourneysModel m) {
        // For a split row the prices are taken from the direct train with the same ID, since in
        // return searches jointJourneyModel replaced the split row's tickets with one template
        // ticket.
        TrainPalJourneysModel model = isSplit(m) ? sourceTrainList.get(getSourcePosition(m)) : m;

        List<TrainParamListModel> trainParamListModelList = new ArrayList<>();
        List<MyTicketInfoModel> myTicketInfoModelList = getInwardPrices(model);
        // One parameter entry per inward journey that getInwardPrices found a combination for,
        // holding the outward and inward journey IDs and the outward and inward fare IDs.
        for (int i = 0; i < myTicketInfoModelList.size(); i++) {
            MyTicketInfoModel myTicketInfoModel = myTicketInfoModelList.get(i);
            TrainParamListModel listModel = new TrainParamListModel();
            listModel.setOutwardJourneyID(myTicketInfoModel.getOutward().getID());
            listModel.setOutwardFareID(myTicketInfoModel.getOutTicket().getFareID());
            listModel.setInwardFareID(myTicketInfoModel.getInTicket().getFareID());
            listModel.setInwardJourneyID(myTicketInfoModel.getInward().getID());
            trainParamListModelList.add(listModel);
        }
        return trainParamListModelList;
    }

    private void updateAdapter() {
        // A fresh data model is built for the current flow and handed to the adapter on every
        // call.
        if (1 == single_or_return) {
            setReturnOut();
        } else {
            setSingleOut();
        }
    }

    private void setSingleOut() {
        // Single flow: the cheapest comes from the filtered change prices of allTrainList and the
        // shortest duration from mTrainList; the order being changed and its original price go
        // along for the row display.
        TPListDataModel dataModel = new TPListDataModel();
        dataModel.setSingle_or_return(single_or_return);
        dataModel.setTag("OUTWARD");
        dataModel.setListErrorInfoListener(TPHighChangeOutboundActivity.this);
        dataModel.setCheapest(getSingleOutCheapestPrice(allTrainList));
        dataModel.setShortestDuration(getShortestDuration());
        dataModel.setOrderDetailModel(localOutboundModel.getChangeCommonModel().getOrderDetailModel());
        dataModel.setChangeOriginPrice(getChangeOriginPrice());
        mTrainListAdapter.setData(dataModel);
        mTrainListAdapter.notifyDataSetChanged();
        onClickViewStops();
    }


    private void setReturnOut() {
        // Return flow: the cheapest and the per-row prices come from getOutwardPrices, which runs
        // twice here and rebuilds showingModels each time. showingModels is read after those
        // calls, so it matches the prices set.
        TPListDataModel dataModel = new TPListDataModel();
        dataModel.setSingle_or_return(single_or_return);
        dataModel.setTag("OUTWARD");
        dataModel.setListErrorInfoListener(TPHighChangeOutboundActivity.this);
        dataModel.setCheapest(getReturnOutCheapestPrice(getOutwardPrices()));
        dataModel.setShortestDuration(getShortestDuration());
        dataModel.setOutwardPrices(getOutwardPrices());
        dataModel.setMyModels(showingModels);
        dataModel.setOrderDetailModel(localOutboundModel.getChangeCommonModel().getOrderDetailModel());
        mTrainListAdapter.setData(dataModel);
        mTrainListAdapter.notifyDataSetChanged();
        onClickViewStops();
    }

    private void onClickViewStops() {
        // A tap on a row's stops opens the live tracker with a detail request for that journey,
        // its own list ID, and live data requested.
        mTrainListAdapter.setOnViewStopsClickListener(new TPHighChangeListAdapter.OnViewStopsClickListener() {
            @Override
            public void onViewStopsClick(TrainPalJourneysModel trainPalJourneysModel, int position) {
                ServiceInfoUtil.pushActionControl(TAG, "ViewStops", "" + position);
                TrainPalSearchDetailRequestModel trainPalSearchDetailRequestModel = new TrainPalSearchDetailRequestModel();
                TrainPalSearchDetailRequestDataModel dataModel = new TrainPalSearchDetailRequestDataModel();
                dataModel.setOutwardJourneyID(trainPalJourneysModel.getID());
                dataModel.setListID(trainPalJourneysModel.listID);
                dataModel.setNeedLive(true);
                trainPalSearchDetailRequestModel.setData(dataModel);
                TPLocalLiveTrackerParamModel localLiveTrackerParamModel = new TPLocalLiveTrackerParamModel();
                localLiveTrackerParamModel.setEnterType(3);
                localLiveTrackerParamModel.setDataType(1);
                localLiveTrackerParamModel.setSearchDetailRequestModel(trainPalSearchDetailRequestModel);
                RouterHelper.gotoLiveTracker(localLiveTrackerParamModel);
            }
        });
    }

    /**
     * Builds the header or footer view of the train list.
     *
     * @param head 2 for the header, 3 for the footer
     * @return the inflated view
     */
    private View getHeaderOrFooterView(int head) {

        // Inflated without a parent, so the XML root's layout params are not applied until the
        // view is added somewhere.
        final View view = View.inflate(mContext, R.layout.uk_list_layout_head_foot, null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        View v_top = view.findViewById(R.id.v_top);
        View v_bottom = view.findViewById(R.id.v_bottom);
        // Value 2 shows both dividers and loads earlier trains. Value 3 hides the top divider,
        // adds a 10 dp bottom margin and loads later trains. Any other value returns the view with
        // no tag or listener.
        if (2 == head) {
            v_top.setVisibility(View.VISIBLE);
            v_bottom.setVisibility(View.VISIBLE);
            view.setTag("HEAD");
            tv_content.setText(TPI18nUtil.getString(R.string.key_train_earlier_train));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPrevious();
                }
            });
        } else if (3 == head) {
            v_top.setVisibility(View.GONE);
            v_bottom.setVisibility(View.VISIBLE);
            ViewUtils.setMargins(v_bottom, 0, 0, 0, DisplayUtils.dp2px(mContext, 10));
            view.setTag("FOOT");
            tv_content.setText(TPI18nUtil.getString(R.string.key_train_later_train_hint));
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
        ServiceInfoUtil.pushActionControl("TPHighChangeOutboundActivity", "headView");
        // Without direct trains there is no time to page from.
        if (sourceTrainList == null || sourceTrainList.size() <= 0) return;
        try {
            String arrivalDate = sourceTrainList.get(0).getArrivalDate();//pre trains
            String departureTime = sourceTrainList.get(0).getDepartureDate();
            if (StringUtil.emptyOrNull(departureTime)) return;
            // Both times move back one minute (60 * 1000 ms). Example: a first train leaving at
            // 08:15 and arriving at 09:40 gives a depart time of 08:14 and an arrive-by of 09:39.
            String di = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(arrivalDate) - 60 * 1000);
            String dp = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(departureTime) - 60 * 1000);
            // Paging earlier searches by arrival: depart-by is cleared so that only arrive-by
            // bounds the window, and the page-round model marks the outward page as going up.
            searchListRequestDataModel.setOutwardArriveBy(di);
            searchListRequestDataModel.setOutwardDepartBy(null);
            searchListRequestDataModel.setOutwardDepartureDate(generalDate);
            // Sends the transaction ID saved by refreshTransactionId from the previous search.
            searchListRequestDataModel.setTransactionId(PreferencesUtils.getString(mContext, "TransactionId"));
            //pageRound
            TrainPageRoundModel trainPageRoundModel = new TrainPageRoundModel();
            trainPageRoundModel.setOutPageUp(true);
            trainPageRoundModel.setRoundType("1");
            trainPageRoundModel.setOutArriveTime(di);
            trainPageRoundModel.setOutDepartTime(dp);
            searchListRequestDataModel.setPageRound(trainPageRoundModel);
            searchListResquestModel.setData(searchListRequestDataModel);
            flag = 1;
            // Re-runs the whole search, so the lists and the adapter are rebuilt from the new
            // page. Any exception while reading or converting the dates leaves the current page
            // unchanged.
            requestTrainList();
        } catch (Exception e) {
            //Do nothing
        }
    }

    /**
     * Load later train
     */
    private void onNext() {
        ServiceInfoUtil.pushActionControl("TPHighChangeOutboundActivity", "footView");
        if (sourceTrainList == null || sourceTrainList.size() <= 0) return;
        try {
            String arrivalTime = sourceTrainList.get(sourceTrainList.size() - 1).getArrivalDate();//later trains
            String departureTime = sourceTrainList.get(sourceTrainList.size() - 1).getDepartureDate();
            if (StringUtil.emptyOrNull(departureTime)) return;
            // Both times move forward one minute from the last direct train. Example: a departure
            // at 21:05 gives a depart-by of 21:06, and arrive-by is cleared so only the departure
            // bounds the window.
            String di = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(arrivalTime) + 60 * 1000);
            String dp = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(departureTime) + 60 * 1000);
            searchListRequestDataModel.setOutwardDepartBy(dp);
            searchListRequestDataModel.setOutwardArriveBy(null);
            searchListRequestDataModel.setOutwardDepartureDate(generalDate);
            searchListRequestDataModel.setTransactionId(PreferencesUtils.getString(mContext, "TransactionId"));
            //pageRound
            TrainPageRoundModel trainPageRoundModel = new TrainPageRoundModel();
            // The page-round model marks the outward page as going down, with the shifted times.
            trainPageRoundModel.setOutPageUp(false);
            trainPageRoundModel.setRoundType("1");
            trainPageRoundModel.setOutArriveTime(di);
            trainPageRoundModel.setOutDepartTime(dp);
            searchListRequestDataModel.setPageRound(trainPageRoundModel);
            searchListResquestModel.setData(searchListRequestDataModel);
            flag = 2;
            requestTrainList();
        } catch (Exception e) {
            //Do nothing
        }
    }

    /**
     * Lowest parsed total among enabled direct journeys that have a non-empty price; 0 when none
     * qualifies. Example: 30.5 (enabled), 28 (disabled) and 41 give 30.5.
     */
    private double getCheapestPrice(List<TrainPalJourneysModel> sourceTrainList) {
        List<Double> doubles = new ArrayList<>();
        doubles.clear();
        double price = 0, minPrice = 0, maxPrice;
        if (!CommonUtils.isEmptyOrNull(sourceTrainList)) {
            TrainPalJourneysModel outwardJourneys;
            for (int i = 0; i < sourceTrainList.size(); i++) {
                outwardJourneys = sourceTrainList.get(i);
                if (outwardJourneys != null && !StringUtil.emptyOrNull(outwardJourneys.getTotalPrice()) && outwardJourneys.isEnabled()) {
                    price = Double.parseDouble(outwardJourneys.getTotalPrice());
                    doubles.add(price);
                }
            }
            if (doubles.size() > 0) {
                maxPrice = Collections.max(doubles);
                minPrice = Collections.min(doubles);
            }
        }
        return minPrice;
    }

    private double getChangeDiffFee(double price) {
        // Returns the price unchanged when it is not negative and the order being changed has
        // price details, and 0 otherwise. Example: 42.0 with price details gives 42.0; -3 gives 0.
        TrainPalOrderDetailModel orderDetailModel  =  localOutboundModel.getChangeCommonModel().getOrderDetailModel();
        double diffFee = 0.00;
        if(orderDetailModel !=null && orderDetailModel.getPriceDetails() !=null){
            double diff = price - 0.00;
            if (diff >= 0.00) {
                diffFee = diff;
            }
        }
        return diffFee;

    }

    private double getSingleOutCheapestPrice(List<TrainPalJourneysModel> sourceTrainList) {
        List<Double> doubles = new ArrayList<>();
        doubles.clear();
        double price = 0, minPrice = 0, maxPrice;
        if (!CommonUtils.isEmptyOrNull(sourceTrainList)) {
            TrainPalJourneysModel outwardJourneys;
            for (int i = 0; i < sourceTrainList.size(); i++) {
                outwardJourneys = sourceTrainList.get(i);
                if (outwardJourneys != null && !StringUtil.emptyOrNull(outwardJourneys.getTotalPrice()) && outwardJourneys.isEnabled()) {
                    // filterLowPrice turns prices below the original ticket price into 100000, and
                    // those are skipped here.
                    if(100000.00!= filterLowPrice(getChangeDiffFee(Double.parseDouble(outwardJourneys.getTotalPrice())))) {
                        price  =  filterLowPrice(getChangeDiffFee(Double.parseDouble(outwardJourneys.getTotalPrice())));
                        doubles.add(price);
                    }
                }
            }
            if (doubles.size() > 0) {
                maxPrice = Collections.max(doubles);
                minPrice = Collections.min(doubles);
                // When every kept price is equal, -1 is returned instead of the price, and 0 when
                // nothing is kept. Example with an original of 50: totals 45, 60 and 60 skip 45
                // and leave 60 and 60, so the result is -1.
                if (maxPrice == minPrice) minPrice = -1;
            }
        }
        return minPrice;
    }

    /**
     *
     * Outward: show list price - InwardBestPageOutward price (Max)
     * @param outwardPrices
     * @return
     */
    private double getReturnOutCheapestPrice(List<Double> outwardPrices) {
        double cheap = 0.00;
        if ( outwardPrices == null || outwardPrices.size() <= 0 ) return cheap;
        List<Double> tempList =  new ArrayList<>();
        for (Double data:outwardPrices) {
            tempList.add(getChangeDiffFee(data));
        }
        List<Double> tempListLarge  =  new ArrayList<>();
        for (int i = 0; i < tempList.size(); i++) {
            // Values of 100000 or more are dropped; filterLowPrice and getOutwardPrices use 100000
            // for prices below the original and for rows without any fare.
            if(tempList.get(i)>=100000.00)
            {
                tempListLarge.add(tempList.get(i));
            }
        }
        if( tempListLarge.size()>0){
            for (int i = 0; i < tempListLarge.size(); i++) {
                // List.remove(Object) removes one equal element per call, and tempListLarge holds
                // one copy per occurrence, so every large value leaves tempList.
                tempList.remove(tempListLarge.get(i));
            }
        }
        if (tempList.size() <= 0) return cheap;
        double max = Collections.max(tempList);
        double min = Collections.min(tempList);
        // Example: [62, 100000, 55] gives 55, [62, 62] gives -1, and a list that is empty or holds
        // only large values gives 0.
        cheap = max == min ? -1 : min;
        return cheap;
    }

    private long getShortestDuration() {
        // Shortest departure-to-arrival time in milliseconds over the shown rows; 0 when the list
        // is empty or all durations are equal, which matches the -1 and 0 conventions of the price
        // figures.
        List<Long> doubles = new ArrayList<>();
        long price = 0, minPrice = 0, maxPrice;
        if (mTrainList != null && mTrainList.size() > 0) {
            for (int i = 0; i < mTrainList.size(); i++) {
                price = DateUtil.getMillDuration(mTrainList.get(i).getDepartureDate(), mTrainList.get(i).getArrivalDate());
                doubles.add(price);
            }
            if (doubles.size() > 0) {
                maxPrice = Collections.max(doubles);
                minPrice = Collections.min(doubles);
                if (maxPrice == minPrice) minPrice = 0;
            }
        }
        return minPrice;
    }

    @SuppressLint("StringFormatInvalid")
    private void setValidRailcards(List<TrainPalJourneysModel> mTrainList) {

        // Collects the distinct railcard names across all rows in first-seen order. Example: rows
        // with [A] and [A, B] give A and B, so the generic discounts text is shown; only [A] shows
        // the text naming A; no railcards hides the tip.
        List<String> validRailcards = new ArrayList<>();
        if (mTrainList != null && mTrainList.size() > 0) {
            for (int i = 0; i < mTrainList.size(); i++) {

                List<String> railcards = mTrainList.get(i).getGarvoRiaList();
                if (railcards != null && railcards.size() > 0) {
                    for (int j = 0; j < railcards.size(); j++) {
                        String garvoria = railcards.get(j);
                        if (!validRailcards.contains(garvoria)) {
                            validRailcards.add(garvoria);
                        }
                    }
                }
            }
        }

        if (validRailcards.size() == 0) {
            layout_cardTip.setVisibility(View.GONE);
        } else if (validRailcards.size() == 1) {
            ViewAnimationUtils.expand(layout_cardTip, DisplayUtils.dp2px(mContext, 40));
            tv_cardTip.setText(TPI18nUtil.getString(R.string.key_train_xliff_discount_use_hint_1s, validRailcards.get(0)));
        } else {
            ViewAnimationUtils.expand(layout_cardTip, DisplayUtils.dp2px(mContext, 40));
            tv_cardTip.setText(TPI18nUtil.getString(R.string.key_train_valid_railcards_discounts_applied));
        }
    }

    /**
     * One day title without year per departure date; duplicates are removed keeping the first
     * appearance, so titles follow the list order.
     */
    private List<String> getTitleList(List<TrainPalJourneysModel> mTrainList) {
        List<TrainPalJourneysModel> trainListTemp = new ArrayList<>();
        trainListTemp.addAll(mTrainList);
        List<String> title = new ArrayList<>();
        for (int i = 0; i < trainListTemp.size(); i++) {
            title.add(MyDateUtils.getUKDate_NoYear(trainListTemp.get(i).getDepartureDate()));
        }
        title = ListSortUtil.getInstance().removeDuplicateWithOrder(title);
        return title;
    }

    /**
     * One bucket per title in title order, each holding every journey of that day in list order.
     * Every title came from some journey, so temp.get(0) exists.
     */
    private LinkedHashMap<String, List<TrainPalJourneysModel>> sectionTrainList(List<TrainPalJourneysModel> mTrainList) {
        List<TrainPalJourneysModel> trainListTemp = new ArrayList<>();
        trainListTemp.addAll(mTrainList);
        List<String> title = getTitleList(trainListTemp);
        LinkedHashMap<String, List<TrainPalJourneysModel>> linkedhashmap = new LinkedHashMap<>();
        for (int i = 0; i < title.size(); i++) {
            List<TrainPalJourneysModel> temp = new ArrayList<>();
            for (int j = 0; j < trainListTemp.size(); j++) {
                String dateTrain = MyDateUtils.getUKDate_NoYear(trainListTemp.get(j).getDepartureDate());
                if (title.get(i).equals(dateTrain)) {
                    temp.add(trainListTemp.get(j));
                }
            }
            linkedhashmap.put(MyDateUtils.getUKDate_NoYear(temp.get(0).getDepartureDate()), temp);
        }
        return linkedhashmap;
    }

    private List<TrainPalJourneysModel> getNewTrainList(List<TrainPalJourneysModel> trainList) {
        // Example: journeys on Mon, Tue, Mon come back as Mon, Mon, Tue. The first Mon journey and
        // the Tue journey get isSpanned with their day as title, and the others get isSpanned
        // false. The list is new, but the journey objects are shared and changed in place.
        if (trainList == null || trainList.size() == 0) return new ArrayList<>();
        List<TrainPalJourneysModel> trainListTemp = new ArrayList<>();
        trainListTemp.addAll(trainList);
        // mark the first journey of each day with the day as section title
        List<TrainPalJourneysModel> allJourneysNew = new ArrayList<>();
        LinkedHashMap<String, List<TrainPalJourneysModel>> lightHashMap = sectionTrainList(trainListTemp);
        for (Map.Entry<String, List<TrainPalJourneysModel>> entry : lightHashMap.entrySet()) {
            String key = entry.getKey();
            List<TrainPalJourneysModel> value = entry.getValue();
            for (TrainPalJourneysModel journey : value) {
                journey.isSpanned = false;
            }
            value.get(0).isSpanned = true;
            value.get(0).title = key;
            allJourneysNew.addAll(value);
        }
        return allJourneysNew;
    }


    private TrainPalJourneysModel createTitleModel() {
        // Parses titleModel.json from the app assets into a journey model with Gson.
        String titleModel = PubFun.readAssetsTxt(mContext, "titleModel.json");
        Gson gson = new Gson();
        return gson.fromJson(titleModel, TrainPalJourneysModel.class);
    }

    /**
     * check single or return m ticket
     *
     * @param mTrainList
     */
    private void checkMTicket(final List<TrainPalJourneysModel> mTrainList) {
        // The scan runs off the main thread; hasMTicket switches back with runOnUiThread before it
        // touches views.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                hasMTicket(mTrainList);
            }
        });
    }

    private void hasMTicket(List<TrainPalJourneysModel> mTrainList) {
        // Looks for the first ticket offering "MTICKET" or "ETICKET" on a journey whose
        // getAllowMAndE is null or true. It then posts the dialog and stops scanning.
        for (int i = 0; i < mTrainList.size(); i++) {
            TrainPalJourneysModel temp = mTrainList.get(i);
            if (temp.getAllowMAndE() == null || temp.getAllowMAndE()) {
                List<TrainPalTicketsModel> tickets = temp.getTickets();
                if (tickets != null) {
                    for (int j = 0; j < tickets.size(); j++) {
                        TrainPalTicketsModel ticket = tickets.get(j);
                        List<String> ticketingOptionList = ticket.getTicketingOptionList();
                        if (!CommonUtils.isEmptyOrNull(ticketingOptionList) && (ticketingOptionList.contains("MTICKET") || ticketingOptionList.contains("ETICKET"))) {
                            // Only while the dialog has not been shown; the stored flag is set
                            // inside the UI runnable just before showing.
                            if (!LocalStoreUtils.getIsShowMTicketDialog()) {
                                //show mticket dialog
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (trainPalSearchResponseModel != null && trainPalSearchResponseModel.getData() != null) {
                                            List<TrainPalJourneysModel> outwardJourneys = trainPalSearchResponseModel.getData().getOutwardJourneys();
                                            if (!CommonUtils.isEmptyOrNull(outwardJourneys)) {
                                                LocalStoreUtils.setIsShowMTicketDialog(true);
                                                // The destination in the dialog comes from the first
                                                // outward journey of the response, not from the
                                                // matching row.
                                                String destination = outwardJourneys.get(0).getDestination();
                                                showMTicketDialog(destination);
                                            }
                                        }
                                    }
                                });
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    private void showMTicketDialog(String destination) {
        // Picture dialog titled with the destination name; its button only logs the tap and closes
        // it.
        ServiceInfoUtil.pushActionControl("TPHighChangeOutboundActivity", "showMTicketDialog", "show");
        String title = TPI18nUtil.getString(R.string.key_train_xliff_m_ticket_1s, destination);
        String buttonText = TPI18nUtil.getString(R.string.key_train_btn_ok_got);
        final CustomerDialog dialog = new CustomerDialog(this);
        dialog.AlertCommonPictureDialog(R.drawable.icon_mticket_top, R.drawable.icon_mticket_pic, title, buttonText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceInfoUtil.pushActionControl("TPHighChangeOutboundActivity", "showMTicketDialog", "btn_got_it");
                dialog.dismiss();
            }
        });
    }


    /**
     * The order matters. New SameTrain and TransferTrain splits are appended, superseded solutions
     * are removed, return searches keep one split per outward train, then the whole list is sorted
     * ascending and day titles are set.
     */
    private void getAllTrainList(TPListSplitResponseModel listSplitResponseModel) {
        List<TPListSplitModel> list = listSplitResponseModel.getData().getSolutionList();
        //get data info
        List<TrainPalJourneysModel> sameTrainList = getSplitJourneys(list, "SameTrain");
        List<TrainPalJourneysModel> transferTrainList = getSplitJourneys(list, "TransferTrain");
        allTrainList.addAll(sameTrainList);
        allTrainList.addAll(transferTrainList);
        // getSplitJourneys(list, "") returns every solution of this answer, and each one's
        // oldSolutionID removes the held entry it replaces.
        allTrainList = getRemoveRepetitionTrainList(allTrainList, getSplitJourneys(list, ""));
        // for return searches keep only the cheapest split per outward train
        if (1 == single_or_return) {
            allTrainList = getBestSplitTrainList(allTrainList);
        }
        // Sorted ascending before day regrouping, so rows inside each day keep the comparator's
        // order.
        Collections.sort(allTrainList, new TrainSplitListJourneyComparator("ASC"));
        //add date.
        allTrainList = getNewTrainList(allTrainList);
        //notify data
        updateChangeData();
    }

    /**
     * mTrainList first becomes a copy, so later removals from allTrainList do not change the click
     * list. updateAdapter then runs so the data model matches allTrainList before replaceData.
     */
    private void updateChangeData() {
        List<TrainPalJourneysModel> journeysModelList = new ArrayList<>();
        journeysModelList.addAll(allTrainList);
        mTrainList = journeysModelList;
        updateAdapter();
        // notifyCheapest recomputes the cheapest value on the model that updateAdapter has just
        // set, then replaceData hands allTrainList itself to the adapter.
        notifyCheapest(allTrainList);
        mTrainListAdapter.replaceData(allTrainList);
    }

    /**
     * Outward: for every source outward train, keep only its cheapest split solution
     *
     * @param allTrainList
     * @return
     */
    private List<TrainPalJourneysModel> getBestSplitTrainList(List<TrainPalJourneysModel> allTrainList) {
        // Called for its side effect: getOutwardPrices rebuilds showingModels, with one entry per
        // split row and per direct row that has a combination.
        getOutwardPrices();
        List<MyTicketInfoModel> showingModels =  this.showingModels;
        Map<String,List<TrainPalJourneysModel>> changeMap  = new LinkedHashMap<>();
        List<String> sources = getSourceIDList();
        for (int i = 0; i < sources.size(); i++) {
            String  iSource = sources.get(i);
            List<MyTicketInfoModel>  iTemp  = new ArrayList<>();
            for (int j = 0; j < showingModels.size(); j++) {
                MyTicketInfoModel m  = showingModels.get(j);
                // Collects the showing entries of split rows whose journey ID equals this direct
                // train's ID.
                if(m.getOutward().getSolutionModel() !=null && iSource.equalsIgnoreCase(m.getOutward().getID()))
                {
                    iTemp.add(m);
                }
            }
            if(iTemp !=null && iTemp.size()>0){
                Collections.sort(iTemp,new TrainTicketsPriceComparator());
                if(!CommonUtils.isEmptyOrNull(iTemp)){
                    // After sorting with TrainTicketsPriceComparator the first entry is taken out
                    // of iTemp, so it is the split that stays; the rest of this train's splits are
                    // removed below. Example: three splits for train A leave one.
                    iTemp.remove(0);
                }
                List<TrainPalJourneysModel>  iOutward  = new ArrayList<>();
                for (int j = 0; j < iTemp.size(); j++) {
                    iOutward.add(iTemp.get(j).getOutward());
                }
                changeMap.put(iSource,iOutward);
            }
        }
        List<TrainPalJourneysModel> bestSplitOutwardModelList = new ArrayList<>();
        for (String key:changeMap.keySet()) {
            bestSplitOutwardModelList.addAll(changeMap.get(key));
        }
        List<TrainPalJourneysModel> destSplitOutwardModelList = new ArrayList<>();
        // Works on a copy, so the caller's list object is not changed; removal uses equals on the
        // journey models.
        destSplitOutwardModelList.addAll(allTrainList);
        for (int i = 0; i < destSplitOutwardModelList.size(); i++) {
            for (int j = 0; j < bestSplitOutwardModelList.size(); j++) {
                TrainPalJourneysModel jModel  = bestSplitOutwardModelList.get(j);
                if(destSplitOutwardModelList.contains(jModel))
                {
                    destSplitOutwardModelList.remove(jModel);
                }
            }
        }
        return destSplitOutwardModelList;
    }

    private List<String> getSourceIDList() {
        // IDs of the direct trains in their search order.
        List<String> sourceIDList  =  new ArrayList<>();
        for (int i = 0; i < sourceTrainList.size(); i++) {
            sourceIDList.add(sourceTrainList.get(i).getID());
        }
        return sourceIDList;
    }

    private boolean isSplit(TrainPalJourneysModel model) {
        // True only for change types "SameTrain" or "TransferTrain", ignoring case; rows without a
        // solution model, or with another type, count as direct.
        TrainSplitSolutionModel solutionModel = model.getSolutionModel();
        boolean isSplit = false;
        boolean hasSameTrainSolution = solutionModel != null && "SameTrain".equalsIgnoreCase(solutionModel.getChangeType());
        boolean hasTransferTrainSolution = solutionModel != null && "TransferTrain".equalsIgnoreCase(solutionModel.getChangeType());
        if (hasSameTrainSolution || hasTransferTrainSolution) {
            isSplit = true;
        }
        return isSplit;
    }

    private List<TrainPalJourneysModel> getRemoveRepetitionTrainList(List<TrainPalJourneysModel> allTrainList, List<TrainPalJourneysModel> directList) {
        // Removes in place, and returns the same list: each held split entry whose solution ID
        // equals some new solution's oldSolutionID. Example: a new solution with old ID S7 drops
        // the held S7 entry.
        if (!CommonUtils.isEmptyOrNull(directList)) {
            for (int i = 0; i < directList.size(); i++) {
                // Entries of directList here have a solution model, because getSplitJourneys
                // builds each of them through jointJourneyModel.
                String oldSolutionId = CommonUtils.getNotNullString(directList.get(i).getSolutionModel().getOldSolutionID());
                for (int j = 0; j < allTrainList.size(); j++) {
                    TrainPalJourneysModel singleSolution = allTrainList.get(j);
                    TrainSplitSolutionModel solutionModel = singleSolution.getSolutionModel();
                    if (solutionModel != null) {
                        String solutionId = CommonUtils.getNotNullString(solutionModel.getSolutionID());
                        if (oldSolutionId.equalsIgnoreCase(solutionId)) {
                            allTrainList.remove(singleSolution);
                            // j-- keeps the loop on the element that slid into the removed slot,
                            // so neighbouring matches are not skipped.
                            j--;
                        }
                    }
                }
            }
        }
        return allTrainList;
    }

    private List<TrainPalJourneysModel> getSplitJourneys(List<TPListSplitModel> list, String splitTrain) {
        // A null solution list counts as empty. An empty filter returns all solutions, "SameTrain"
        // or "TransferTrain" returns that type matched ignoring case, and any other filter returns
        // an empty list.
        List<TPListSplitModel> listSplitModelList = CommonUtils.getNotNullList(list);
        List<TrainPalJourneysModel> journeyModelList = new ArrayList<>();
        List<TrainPalJourneysModel> splitSameTrainList = new ArrayList<>();
        List<TrainPalJourneysModel> splitTransferTrainList = new ArrayList<>();
        String changeType;
        for (int i = 0; i < listSplitModelList.size(); i++) {
            TPListSplitModel listSplitModel = listSplitModelList.get(i);
            if (listSplitModel != null) {
                // get journey
                TrainPalJourneysModel outwardJourney = listSplitModel.getOutwardJourney();
                TrainPalJourneysModel jourModel = jointJourneyModel(listSplitModel, outwardJourney);
                changeType = CommonUtils.getNotNullString(listSplitModel.getChangeType());
                if (!CommonUtils.isEmptyOrNull(splitTrain)) {
                    if ("SameTrain".toUpperCase().equalsIgnoreCase(changeType.toUpperCase())) {
                        splitSameTrainList.add(jourModel);
                    }
                    if ("TransferTrain".toUpperCase().equalsIgnoreCase(changeType.toUpperCase())) {
                        splitTransferTrainList.add(jourModel);
                    }
                } else {
                    journeyModelList.add(jourModel);
                }

            }
        }
        if (CommonUtils.isEmptyOrNull(splitTrain)) {
            return journeyModelList;
        } else if ("SameTrain".equalsIgnoreCase(splitTrain)) {
            return splitSameTrainList;
        } else if ("TransferTrain".equalsIgnoreCase(splitTrain)) {
            return splitTransferTrainList;
        } else {
            return new ArrayList<>();
        }
    }

    private TrainPalJourneysModel jointJourneyModel(TPListSplitModel listSplitModel, TrainPalJourneysModel outwardJourney) {

        // Copies the solution fields into a new TrainSplitSolutionModel attached to the outward
        // journey, enables the journey and replaces its total price with the solution total.
        TrainSplitSolutionModel solutionModel = new TrainSplitSolutionModel();
        solutionModel.setAdult(listSplitModel.getAdult());
        solutionModel.setChild(listSplitModel.getChild());
        solutionModel.setChangeType(listSplitModel.getChangeType());
        solutionModel.setSolutionID(listSplitModel.getSolutionID());
        solutionModel.setOldSolutionID(listSplitModel.getOldSolutionID());
        solutionModel.setSolutionType(listSplitModel.getSolutionType());
        solutionModel.setReturnType(listSplitModel.getReturnType());
        solutionModel.setTotalPrice(listSplitModel.getTotalPrice());
        solutionModel.setOriginTotalPrice(listSplitModel.getOriginTotalPrice());
        outwardJourney.setEnabled(true);
        outwardJourney.setTotalPrice("" + listSplitModel.getTotalPrice());
        outwardJourney.setSolutionModel(solutionModel);
        // In return searches the split journey's tickets become a single template ticket read from
        // ticketModel.json.
        if (single_or_return == 1) {
            List<TrainPalTicketsModel> tickets =  new ArrayList<>();
            tickets.add(createTicketModel());
            outwardJourney.setTickets(tickets);
         }

        return outwardJourney;
    }


    private TrainPalTicketsModel createTicketModel() {
        // Parses ticketModel.json from the assets into a ticket model with Gson.
        String ticketModel = CommonUtils.readAssetsTxt(mContext, "ticketModel.json");
        Gson gson = new Gson();
        return gson.fromJson(ticketModel, TrainPalTicketsModel.class);
    }

    private List<Double> getOutwardPrices() {
        showingModels = new ArrayList<>();
        TrainTicketsPriceComparator trainTicketsPriceComparator = new TrainTicketsPriceComparator();
        TrainTicketsPrice2Comparator  trainTicketsPriceComparator2 = new TrainTicketsPrice2Comparator();
        List<MyTicketInfoModel> ticketInfoList = new ArrayList<>();
        // Returns one price per allTrainList entry in the same order, while showingModels gets an
        // entry only where a combination exists.
        List<TrainPalJourneysModel> outList = allTrainList;
        List<TrainPalJourneysModel> ins = trainPalSearchResponseModel.getData().getInwardJourneys();
        TrainPalJourneysModel outwardJourneysModel;
        List<TrainPalTicketsModel> outwardFirstFareHighs, outwardStandardFareHighs;
        List<Double> dists = new ArrayList<>();
        for (int i = 0; i < outList.size(); i++) {
            outwardJourneysModel = outList.get(i);
            if(outwardJourneysModel.getSolutionModel() == null)
            {
                List<TrainPalTicketsModel> outwardStandard = outwardJourneysModel.getTickets();
                outwardStandardFareHighs = getOutwardFareClassTickets(outwardStandard, "STANDARD");
                outwardFirstFareHighs = getOutwardFareClassTickets(outwardStandard, "FIRST");
                double lowestPriceForOutwardStandardFareHigh = 0.00f;
                double lowestPriceForOutwardFirstFareHigh = 0.00f;
                if (outwardStandardFareHighs != null && outwardStandardFareHighs.size() > 0) {
                    Collections.sort(outwardStandardFareHighs, trainTicketsPriceComparator2);
                    lowestPriceForOutwardStandardFareHigh = outwardStandardFareHighs.get(0).getPrice();
                }
                if (outwardFirstFareHighs != null && outwardFirstFareHighs.size() > 0) {
                    Collections.sort(outwardFirstFareHighs, trainTicketsPriceComparator2);
                    lowestPriceForOutwardFirstFareHigh = outwardFirstFareHighs.get(0).getPrice();
                }
                //every inward best page -> outbest page.
                double allStandardSubBePrice = getInwardAllPageMinPrice(outwardStandardFareHighs,"STANDARD");
                double allFirstSubBePrice = getInwardAllPageMinPrice(outwardFirstFareHighs, "FIRST");
                List<Double> firstPrice = new ArrayList<>();
                List<Double> standardPrice = new ArrayList<>();
                List<MyTicketInfoModel> firstMyTicketInfoList = new ArrayList<>();
                List<MyTicketInfoModel> standardMyTicketInfoList = new ArrayList<>();
                Double firstMinPrice = 0d;Double outMinPrice=0d;

                // standard add inward return tickets again
                List<TrainPalTicketsModel>  standardTemp  =  new ArrayList<>();
                for (int k = 0; k < outwardStandardFareHighs.size(); k++) {
                    standardTemp.add(outwardStandardFareHighs.get(k));
                }

                // Return-source ("R") outward fares are taken out first. Each one is then added
                // back for every inward journey holding a ticket that
                // TicketHelper.isRoundTripTicket pairs with it, so an R fare with no return half
                // in any inward journey drops out.
                for (int j = 0; j < standardTemp.size(); j++) {
                    if(standardTemp.get(j).getFareSrc().equalsIgnoreCase("R")){
                        outwardStandardFareHighs.remove(standardTemp.get(j));
                    }
                }

                for (int j = 0; j < standardTemp.size(); j++) {
                    for (int k = 0; k < ins.size(); k++) {
                        List<TrainPalTicketsModel> inTemp  =  ins.get(k).getTickets();
                        for (int l = 0; l < inTemp.size(); l++) {
                            TrainPalTicketsModel  m  =inTemp.get(l);
                            if(TicketHelper.isRoundTripTicket(m, standardTemp.get(j))){
                                outwardStandardFareHighs.add(standardTemp.get(j));
                                break;
                            }
                        }
                    }
                }

                for (int o = 0; o < outwardStandardFareHighs.size(); o++) {
                    // Each remaining standard fare is priced: its own price for an R fare,
                    // otherwise the class-wide best combination, and both then go through
                    // filterLowPrice.
                    outwardPriceDistrubute( outwardStandardFareHighs, allStandardSubBePrice,  outwardJourneysModel, standardPrice, standardMyTicketInfoList, o);
                }

                // first add inward return tickets again
                List<TrainPalTicketsModel>  firstTemp  =  new ArrayList<>();
                for (int k = 0; k < outwardFirstFareHighs.size(); k++) {
                    firstTemp.add(outwardFirstFareHighs.get(k));
                }

                for (int j = 0; j < firstTemp.size(); j++) {
                    if(firstTemp.get(j).getFareSrc().equalsIgnoreCase("R")){
                        outwardFirstFareHighs.remove(firstTemp.get(j));
                    }
                }

                for (int j = 0; j < firstTemp.size(); j++) {
                    for (int k = 0; k < ins.size(); k++) {
                        List<TrainPalTicketsModel> inTemp  =  ins.get(k).getTickets();
                        for (int l = 0; l < inTemp.size(); l++) {
                            TrainPalTicketsModel  m  =inTemp.get(l);
                            if(TicketHelper.isRoundTripTicket(m, firstTemp.get(j))){
                                outwardFirstFareHighs.add(firstTemp.get(j));
                                break;
                            }
                        }
                    }
                }

                for (int o = 0; o < outwardFirstFareHighs.size(); o++) {
                    outwardFirstPriceDistrubute(outwardFirstFareHighs, allFirstSubBePrice, outwardJourneysModel, firstPrice, firstMyTicketInfoList, o);
                }
                if (standardPrice != null && standardPrice.size() > 0) {
                    //ordering by outward + page price
                    Collections.sort(standardMyTicketInfoList, trainTicketsPriceComparator);
                     outMinPrice =  standardMyTicketInfoList.get(0).getPrice();
                } else {
                    // With no standard fare the price is 100000, so the first-class side wins the
                    // comparison below when it has any fare.
                    outMinPrice = 100000.0;
                }

                if (firstPrice != null && firstPrice.size() > 0) {
                    firstMinPrice = Collections.min(firstPrice);
                    Collections.sort(firstMyTicketInfoList, trainTicketsPriceComparator);
                    firstMinPrice = firstMyTicketInfoList.get(0).getPrice();
                } else {
                    firstMinPrice = 100000.0;
                }
                double dstMinPrice;
                // Standard wins ties. Example: standard 62.0 and first 100000 give 62.0 with the
                // standard entry shown; both 100000 give 100000 and no showing entry for the row.
                if (outMinPrice <= firstMinPrice) {
                    dstMinPrice = outMinPrice;
                    if (standardMyTicketInfoList.size() > 0) showingModels.add(standardMyTicketInfoList.get(0));
                } else {
                    dstMinPrice = firstMinPrice;
                    if (firstMyTicketInfoList.size() > 0) showingModels.add(firstMyTicketInfoList.get(0));
                }
                dists.add(dstMinPrice);
            }else {
                // Split rows are priced by their own total and shown with the name "solutionName"
                // and the ticketing option "TOD".
                MyTicketInfoModel entry  =  new MyTicketInfoModel();
                entry.setName("solutionName");
                entry.setPrice(Double.parseDouble(outwardJourneysModel.getTotalPrice()));
                List<String>ticketingOptionList  =  new ArrayList<>();
                ticketingOptionList.add("TOD");
                entry.setTicketingOptionList(ticketingOptionList);
                entry.setOutward(outwardJourneysModel);
                //添加这个model数据
                showingModels.add(entry);
                dists.add(Double.parseDouble(outwardJourneysModel.getTotalPrice()));
            }
        }
        return  dists;
    }


    private double getChangeOriginPrice(){
        double priceAfterChange  =  0;
        // Change type 1 takes the order's ticket price, 2 the outward journey total and 3 the
        // inward journey total; any other type gives 0, which lets every non-negative price
        // through filterLowPrice.
        if(localOutboundModel.getChangeType()  ==  1){
            priceAfterChange  =  localOutboundModel.getChangeCommonModel().getOrderDetailModel().getTicketPrice();

        }else if(localOutboundModel.getChangeType()  ==  2){
            priceAfterChange  =  Double.valueOf(localOutboundModel.getChangeCommonModel().getOrderDetailModel().getOutwardJourney().getTotalPrice());

        }else if(localOutboundModel.getChangeType()  ==  3) {
            priceAfterChange  =  Double.valueOf(localOutboundModel.getChangeCommonModel().getOrderDetailModel().getInwardJourney().getTotalPrice());
        }
        return priceAfterChange;
    }


    private double filterLowPrice(double price) {
        // Example with an original price of 50.00: 49.99 becomes 100000 and 50.00 stays 50.00. The
        // original price is read again on every call.
        double result  = 100000.00;
        if(price>=getChangeOriginPrice()){
            result =  price;
        }
        return result;
    }

    private void outwardFirstPriceDistrubute(List<TrainPalTicketsModel> outwardFirstFareHighs, double allFirstSubBePrice, TrainPalJourneysModel outwardJourneysModel, List<Double> firstPrice, List<MyTicketInfoModel> firstMyTicketInfoList, int o) {
        // Prices first-class fare o: an R fare keeps its own price, and any other fare gets
        // allFirstSubBePrice through PubFun.doubleWei. The filtered price is appended together
        // with a showing entry carrying the outward journey and the fare.
        TrainPalTicketsModel outFirst = outwardFirstFareHighs.get(o);
        MyTicketInfoModel firstEntry = new MyTicketInfoModel();
        double outAddPrice = 0.00;
        outAddPrice =   "R".equalsIgnoreCase(outFirst.getFareSrc()) ? outFirst.getPrice() :
                PubFun.doubleWei(allFirstSubBePrice);
        outAddPrice = filterLowPrice(outAddPrice);
        firstPrice.add(outAddPrice);
        firstEntry.setName(outFirst.getTicketName());
        firstEntry.setPrice(outAddPrice);
        firstEntry.setTicketingOptionList(outFirst.getTicketingOptionList());
        firstEntry.setOutward(outwardJourneysModel);
        firstEntry.setOutTicket(outFirst);
        firstMyTicketInfoList.add(firstEntry);
    }

    private void outwardPriceDistrubute( List<TrainPalTicketsModel> outward,double allStandardSubBePrice, TrainPalJourneysModel outwardJourneysModel, List<Double> standardPrice, List<MyTicketInfoModel> standardMyTicketInfoList, int i) {
        // Same pricing as outwardFirstPriceDistrubute, for standard fare i, appending to the
        // standard price and entry lists.
        TrainPalTicketsModel outStandard = outward.get(i);
        MyTicketInfoModel standardEntry = new MyTicketInfoModel();
        double outAddPrice = 0.00;
        outAddPrice = "R".equalsIgnoreCase(outStandard.getFareSrc()) ? outStandard.getPrice() :
                PubFun.doubleWei( allStandardSubBePrice);
        outAddPrice = filterLowPrice(outAddPrice);
        standardPrice.add(outAddPrice);
        standardEntry.setName(outStandard.getTicketName());
        standardEntry.setPrice(outAddPrice);
        standardEntry.setTicketingOptionList(outStandard.getTicketingOptionList());
        standardEntry.setOutward(outwardJourneysModel);
        standardEntry.setOutTicket(outStandard);
        standardMyTicketInfoList.add(standardEntry);
    }

    /**
     * Cheapest sum of a non-return outward fare and a non-return inward fare of the given
     * fare class that is not below the original price; 0 if there is none.
     * @param outwardHighsLevelTickets
     * @param fareClass
     * @return
     */
    private double getInwardAllPageMinPrice(List<TrainPalTicketsModel> outwardHighsLevelTickets, String fareClass) {
        List<Double> inStandardModels = new ArrayList<>();
        List<Double> inFirstModels = new ArrayList<>();
        List<TrainPalJourneysModel> inTotalInwardJourneys = trainPalSearchResponseModel.getData().getInwardJourneys();
        List<TrainPalTicketsModel> inwardHighsLevelTickets;
        if (inTotalInwardJourneys != null && inTotalInwardJourneys.size() > 0) {
            for (int j = 0; j < inTotalInwardJourneys.size(); j++) {
                inwardHighsLevelTickets = inTotalInwardJourneys.get(j).getTickets();
                if (inwardHighsLevelTickets != null && inwardHighsLevelTickets.size() > 0) {
                    for (int i = 0; i < inwardHighsLevelTickets.size(); i++) {
                        TrainPalTicketsModel entry = inwardHighsLevelTickets.get(i);
                        // Despite its name, inStandardModels collects inward prices of the
                        // requested class from every inward journey.
                        if ( fareClass.equalsIgnoreCase(entry.getFareClass()) && !"R".equalsIgnoreCase(entry.getFareSrc())) {
                            inStandardModels.add(entry.getPrice());
                        }
                    }
                }
            }
        }

        // inFirstModels collects the outward list's non-return prices of the same class.
        for (int j = 0; j < outwardHighsLevelTickets.size(); j++) {
            if(outwardHighsLevelTickets.get(j).getFareClass().equalsIgnoreCase(fareClass) && !"R".equalsIgnoreCase(outwardHighsLevelTickets.get(j).getFareSrc())){
                inFirstModels.add(outwardHighsLevelTickets.get(j).getPrice());
            }
        }

        List<Double>  finalsJ  = new ArrayList<>();
        if(inFirstModels.size()   ==  0 || inStandardModels.size()==0) {
           return 0;
        }

        for (int i = 0; i < inFirstModels.size(); i++) {
            for (int j = 0; j < inStandardModels.size(); j++) {
                // Example with an original of 50: outward 20 and 30 with inward 25 give sums 45
                // and 55; only 55 qualifies, so 55 is returned.
                double tickTotleHighs =inFirstModels.get(i)+inStandardModels.get(j);
                if(tickTotleHighs >= getChangeOriginPrice()){
                    finalsJ.add(inFirstModels.get(i)+inStandardModels.get(j));
                }

            }
        }


        Double subAll2best = 0.00;
        if (finalsJ.size() == 0) {
            subAll2best = 0.00;
        } else {
           subAll2best= Collections.min(finalsJ);
        }
        return subAll2best;
    }

    /**
     * For every inward journey, the cheapest ticket combination with the given outward journey.
     * @param m outward journey
     * @return
     */
    private List<MyTicketInfoModel> getInwardPrices(TrainPalJourneysModel m) {
        List<Double> inwardPrices = new ArrayList<>();
        List<MyTicketInfoModel> inwardTicketInfoList = new ArrayList<>();
        TrainTicketsPriceComparator trainTicketsPriceComparator = new TrainTicketsPriceComparator();
        TrainTicketsPrice2Comparator  trainTicketsPriceComparator2 = new TrainTicketsPrice2Comparator();
        TrainPalJourneysModel totalInwardJourneysModel, outwardJourneysModel = m;
        List<TrainPalTicketsModel> totalInwardTickets, inwardFirstFareHighs, inwardStandardFareHighs;
        List<TrainPalJourneysModel> inTotalInwardTrains = sourceInwardTrainList;
        List<TrainPalTicketsModel> outwardHighsLevelTickets = outwardJourneysModel.getTickets();
        TrainPalTicketsModel lowestPriceTicketFirstFareHigh = new TrainPalTicketsModel();
        TrainPalTicketsModel lowestPriceTicketStandardFareHigh  = new TrainPalTicketsModel();

        if (inTotalInwardTrains != null && inTotalInwardTrains.size() > 0) {
            for (int j = 0; j < inTotalInwardTrains.size(); j++) {
                totalInwardJourneysModel = inTotalInwardTrains.get(j);
                totalInwardTickets = totalInwardJourneysModel.getTickets();
                inwardStandardFareHighs = getOutwardFareClassTickets(totalInwardTickets, "STANDARD");
                inwardFirstFareHighs = getOutwardFareClassTickets(totalInwardTickets, "FIRST");
                // 100000 stays as the lowest inward price when this inward journey has no fare of
                // the class.
                double lowestPriceForInwardStandardFareHigh = 100000f;
                double lowestPriceForInwardFirstFareHigh = 100000f;
                if (inwardStandardFareHighs != null && inwardStandardFareHighs.size() > 0) {
                    Collections.sort(inwardStandardFareHighs, trainTicketsPriceComparator2);
                    lowestPriceForInwardStandardFareHigh = inwardStandardFareHighs.get(0).getPrice();
                }
                if (inwardFirstFareHighs != null && inwardFirstFareHighs.size() > 0) {
                    Collections.sort(inwardFirstFareHighs, trainTicketsPriceComparator2);
                    lowestPriceForInwardFirstFareHigh = inwardFirstFareHighs.get(0).getPrice();
                }

                // Lowest non-R outward fare of each class, or a ticket priced 100000 when there is
                // none; it does not depend on j, so it is the same for every inward journey.
                lowestPriceTicketFirstFareHigh = getOutwardMinPrice(outwardHighsLevelTickets,  "FIRST");
                lowestPriceTicketStandardFareHigh = getOutwardMinPrice(outwardHighsLevelTickets,  "STANDARD");
                List<Double> firstPrice = new ArrayList<>();
                List<Double> standardPrice = new ArrayList<>();
                List<MyTicketInfoModel> firstMyTicketInfoList = new ArrayList<>();
                List<MyTicketInfoModel> standardMyTicketInfoList = new ArrayList<>();
                //Inbound  add now outward tickets !
                List<TrainPalTicketsModel>  standardTemp  =  new ArrayList<>();
                for (int k = 0; k < inwardStandardFareHighs.size(); k++) {
                    standardTemp.add(inwardStandardFareHighs.get(k));
                }

                // R inward fares are removed. For each one, the first outward ticket that
                // TicketHelper.isRoundTripTicket pairs with it is added in its place.
                for (int k = 0; k < standardTemp.size(); k++) {
                    if(standardTemp.get(k).getFareSrc().equalsIgnoreCase("R")){
                        inwardStandardFareHighs.remove(standardTemp.get(k));
                    }
                }

                for (int k = 0; k < standardTemp.size(); k++) {

                        for (int l = 0; l < m.getTickets().size(); l++) {
                            if(TicketHelper.isRoundTripTicket( m.getTickets().get(l), standardTemp.get(k))){
                                inwardStandardFareHighs.add(m.getTickets().get(l));
                                break;
                            }
                        }
                }

                double standardAddPrice = 0.00;

                for (int o = 0; o < inwardStandardFareHighs.size(); o++) {
                    TrainPalTicketsModel standard = inwardStandardFareHighs.get(o);
                    MyTicketInfoModel standardEntry = new MyTicketInfoModel();
                    // Example: lowest inward standard 12.0 and lowest outward standard 18.0 give
                    // PubFun.doubleWei(30.0) for each non-R standard entry, while an added
                    // round-trip ticket keeps its own price.
                    standardAddPrice = "R".equalsIgnoreCase(standard.getFareSrc()) ? standard.getPrice() :
                            PubFun.doubleWei(lowestPriceForInwardStandardFareHigh + lowestPriceTicketStandardFareHigh.getPrice());
                    standardPrice.add(standardAddPrice);
                    standardEntry.setName(standard.getTicketName());
                    standardEntry.setPrice(standardAddPrice);
                    standardEntry.setTicketingOptionList(standard.getTicketingOptionList());
                    standardEntry.setOutTicket(lowestPriceTicketStandardFareHigh);
                    standardEntry.setInTicket(standard);
                    standardEntry.setOutward(m);
                    standardEntry.setInward(totalInwardJourneysModel);
                    standardMyTicketInfoList.add(standardEntry);
                }

                List<TrainPalTicketsModel>  firstTemp  =  new ArrayList<>();
                for (int k = 0; k < inwardFirstFareHighs.size(); k++) {
                    firstTemp.add(inwardFirstFareHighs.get(k));
                }

                for (int k = 0; k < firstTemp.size(); k++) {
                    if(firstTemp.get(k).getFareSrc().equalsIgnoreCase("R")){
                        inwardFirstFareHighs.remove(firstTemp.get(k));
                    }
                }

                for (int k = 0; k < firstTemp.size(); k++) {
                    for (int l = 0; l < m.getTickets().size(); l++) {
                        if(TicketHelper.isRoundTripTicket( m.getTickets().get(l), firstTemp.get(k))){
                            inwardFirstFareHighs.add(m.getTickets().get(l));
                            break;
                        }
                    }
                }

                double firstAddPrice = 0.00;
                for (int i = 0; i < inwardFirstFareHighs.size(); i++) {
                    TrainPalTicketsModel first = inwardFirstFareHighs.get(i);
                    MyTicketInfoModel firstEntry = new MyTicketInfoModel();
                    firstAddPrice = "R".equalsIgnoreCase(first.getFareSrc()) ? first.getPrice() :
                             PubFun.doubleWei(lowestPriceForInwardFirstFareHigh+lowestPriceTicketFirstFareHigh.getPrice());
                    firstPrice.add(firstAddPrice);
                    firstEntry.setName(first.getTicketName());
                    firstEntry.setPrice(firstAddPrice);
                    firstEntry.setTicketingOptionList(first.getTicketingOptionList());
                    firstEntry.setOutTicket(lowestPriceTicketFirstFareHigh);
                    firstEntry.setInTicket(first);
                    firstEntry.setOutward(m);
                    firstEntry.setInward(totalInwardJourneysModel);
                    firstMyTicketInfoList.add(firstEntry);
                }
                Double firstMinPrice = 0d;Double outMinPrice=0d;
                if (standardPrice != null && standardPrice.size() > 0) {
                    //ordering by origin price
                    Collections.sort(standardMyTicketInfoList, trainTicketsPriceComparator);
                    outMinPrice = standardMyTicketInfoList.get(0).getPrice();
                } else {
                    outMinPrice = 100000.0;
                }
                if (firstPrice != null && firstPrice.size() > 0) {
                    //ordering by origin price
                    Collections.sort(firstMyTicketInfoList, trainTicketsPriceComparator);
                    firstMinPrice = firstMyTicketInfoList.get(0).getPrice();
                } else {
                    firstMinPrice = 100000.0;
                }
                double dstMinPrice;
                // Standard wins ties. The first-sorted entry of the chosen class is added for this
                // inward journey, and nothing is added when that class has no entries.
                if (outMinPrice <= firstMinPrice) {
                    dstMinPrice = outMinPrice;
                    if (standardMyTicketInfoList.size() > 0) inwardTicketInfoList.add(standardMyTicketInfoList.get(0));
                } else {
                    dstMinPrice = firstMinPrice;
                    if (firstMyTicketInfoList.size() > 0) inwardTicketInfoList.add(firstMyTicketInfoList.get(0));
                }
                inwardPrices.add(dstMinPrice);
            }
        }
        return inwardTicketInfoList;
    }

    /**
     * return first min price ticket
     *
     * @param outwardTickets
     * @param fareClass
     * @return
     */
    private TrainPalTicketsModel getOutwardMinPrice(List<TrainPalTicketsModel> outwardTickets, String fareClass) {
        // Keeps the non-R fares of the class, sorts them with TrainTicketsPrice2Comparator and
        // returns the first. Without one it returns a new ticket priced 100000.0. The sort runs on
        // a copy, so the input order is kept.
        List<TrainPalTicketsModel> saveTickets = new ArrayList<>();
        for (int i = 0; i < outwardTickets.size(); i++) {
            TrainPalTicketsModel entity = outwardTickets.get(i);
            Double price = entity.getPrice();
            if (fareClass.equalsIgnoreCase(entity.getFareClass())) {
                if(!entity.getFareSrc().equalsIgnoreCase("R")){
                    saveTickets.add(entity);
                }
            }
        }
        TrainPalTicketsModel priceMode = new TrainPalTicketsModel();
        priceMode.setPrice(100000.0);
        if (saveTickets.size() > 0 ) {
            Collections.sort(saveTickets, new TrainTicketsPrice2Comparator());
            priceMode = saveTickets.get(0);
        }
        return priceMode;
    }

    private List<TrainPalTicketsModel> getOutwardFareClassTickets(List<TrainPalTicketsModel> tickets, String fareClass) {
        // Tickets of the class matched ignoring case, in their original order; null or empty input
        // gives an empty list.
        List<TrainPalTicketsModel> fareClassTickets = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(tickets)) {
            for (int i = 0; i < tickets.size(); i++) {
                TrainPalTicketsModel entry = tickets.get(i);
                if (fareClass.equalsIgnoreCase(entry.getFareClass())) {
                        fareClassTickets.add(entry);
                }
            }
        }
        return fareClassTickets;
    }


    private void startProgressProcess(boolean isGetSplit) {
        // Restarts the bar at 1 and shows it. With isGetSplit true, setProgress ends at once at
        // 9500.
        progress = 1;
        progressBar.setProgress(progress);
        showProgressBar();
        setProgress(isGetSplit);
    }

    private void setProgress(final boolean isGetSplit) {
        // Per tick: below 6000 it adds 30 every 20 ms (about 200 ticks, 4 s), from 6000 to 8500 it
        // adds 10 every 18 ms (about 250 ticks, 4.5 s), and from 8500 to 9500 it adds 5 every 10
        // ms (about 200 ticks, 2 s). It then holds at 9500.
        progressFinished = isGetSplit;
        if (!isGetSplit) {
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

    private void stopProgress() {
        // Draws 9500 and cancels queued ticks; the progress field itself is left unchanged.
        if (progressBar != null) {
            progressBar.setProgress(9500);
        }
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
        }
    }

    /**
     * Each tick draws the current value, then lets setProgress post the next one. An exception in
     * a tick is swallowed and ends the chain, because no next tick is posted.
     */
    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                progressBar.setProgress(progress);
                setProgress(progressFinished);
            } catch (Exception e) {
                //Do nothing
            }
        }
    };

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onShowAdapterErrorInfo() {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /*
     * logs the search event to Firebase and AppsFlyer
     */
    private void addFirebaseSearch() {
        Bundle mBundle = new Bundle();
        // The Firebase SEARCH event carries the client ID as item ID and "SearchList" as item
        // name.
        mBundle.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(this));
        mBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "SearchList");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, mBundle);
        ServiceInfoUtil.afTrackEvent(this, "af_search");

    }

    @Override
    public void onPageLoading(String message) {
        if (isFinishing()) return;
        // The skeleton layout place_page_trainlist is shown while showLoading starts the progress
        // bar animation.
        MultipleStatusViewUtils.showBreathLoading(mMultipleStatusView, R.layout.place_page_trainlist);
        showLoading();
    }

    @Override
    public void onPageLoadSuccess() {
        if (isFinishing()) return;
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String message) {
        if (isFinishing()) return;
        // The empty and error views also stop and hide the progress bar, so no ticks keep running
        // behind them.
        MultipleStatusViewUtils.showEmpty( mMultipleStatusView,message);
        hideLoading();
    }

    @Override
    public void onPageLoadError(String message) {
        if (isFinishing()) return;
        MultipleStatusViewUtils.showError(mMultipleStatusView, message);
        hideLoading();
    }


    private void hideTop() {
        // The outbound bar, the railcard tip and the date bar are all hidden while loading; the
        // check guards against views that are not bound.
        if (mLlTopOutBound != null) {
            mLlTopOutBound.setVisibility(View.GONE);
            layout_cardTip.setVisibility(View.GONE);
            mLlTopDateLayout.setVisibility(View.GONE);
        }
    }
    private void showLoading() {
        // The top is hidden first, then the bar animates at the 35 dp loading position.
        hideTop();
        startProgressProcess(false);
        setProgressBarLayoutInPage(false);
    }

    private void hideLoading() {
        stopProgress();
        hideProgressBar();
    }

    private void hideProgressBar() {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
    }

    private void showProgressBar() {
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
    }

    private void setProgressBarLayoutInPage(boolean inPage) {
        // Example in page: with the outbound bar hidden, the railcard tip shown and the date bar
        // shown, the margin is 0 + 40 + 35 = 75 dp. Outside the page it is always 35 dp, and the
        // earlier top margin from the recycler view is overwritten.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
        layoutParams.leftMargin = progressBar.getLeft();
        layoutParams.topMargin = mTrainRecyclerView.getTop();
        int dp2px = DisplayUtils.dp2px(mContext, 35);
        layoutParams.topMargin = inPage ? (mLlTopOutBound.getVisibility() == View.VISIBLE ? DisplayUtils.dp2px(mContext, 45) : 0) + (layout_cardTip.getVisibility() == View.VISIBLE ? DisplayUtils.dp2px(mContext, 40) : 0) + (mLlTopDateLayout.getVisibility() == View.VISIBLE ? dp2px : 0) : dp2px;
        progressBar.setLayoutParams(layoutParams);
    }
}
