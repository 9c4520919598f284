/*
 * Shows the outbound train search results for a route passed in through the launching Intent, and
 * lets the user re-sort them or page to earlier or later trains. initEvents logs a search event,
 * styles the pull-refresh layout and posts the list request. The success callback stores the
 * response and keeps an unsorted copy for paging, then sorts the visible list by the chosen
 * criterion and builds a new adapter. The header and footer rewrite the shared request data model
 * around the first or last departure and request again. Picking a sort option only re-sorts the
 * held list, with no new request.
 */
package com.eltatro.eu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.appsflyer.AFInAppEventType;
import com.classic.common.MultipleStatusView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.eltatro.eu.adapter.TPEUListAdapter;
import com.eltatro.eu.commom.TPEURequestHelper;
import com.eltatro.eu.comparator.TPJourneySortComparator;
import com.eltatro.eu.listener.OnTPEUListItemClickListener;
import com.eltatro.eu.model.local.TPEULocalCallingPointsModel;
import com.eltatro.eu.model.local.TPEULocalOutboundFareModel;
import com.eltatro.eu.model.local.TPEULocalOutboundModel;
import com.eltatro.eu.model.request.TPEUOutboundRequestDataModel;
import com.eltatro.eu.model.request.TPEUOutboundRequestModel;
import com.eltatro.eu.model.response.TPEUListResponseDataModel;
import com.eltatro.eu.model.response.TPEUListResponseModel;
import com.eltatro.eu.router.TPEURouterHelper;
import com.eltatro.eu.utils.EuroStarUtils;
import com.eltatro.eu.utils.TPEULocalStoreUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.material.anim.TrainItemAnimator;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogDataConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.ubt.PageInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The router opens this screen by this path string; the caller must put a serializable
 * TPEULocalOutboundModel under "localOutboundModel" in the extras, because every request and the
 * fare model read its request data model.
 */
@Route(path = "/app/eu/TPEUOutboundActivity")
public class TPEUOutboundActivity extends BaseActivity implements PageStatusListener {
    /**
     * These views are filled in by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.m_tv_date)
    TextView mTvDate;
    @BindView(R.id.m_layout_date)
    LinearLayout mLayoutDate;
    @BindView(R.id.m_list_recyclerView)
    RecyclerView mListRecyclerView;
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.m_iv_sort_arrow)
    ImageView mIvSortArrow;
    @BindView(R.id.m_layout_sort)
    LinearLayout mLayoutSort;


    /**
     * Server list id from the last response; it is null for the first request, then sent back with
     * each earlier/later request and passed on to the fare screen.
     */
    private String ListID;

    /**
     * Last response kept so the adapter and the fare model can read its currency.
     */
    private TPEUListResponseDataModel responseDataModel;
    private TPEUListAdapter adapter;
    /**
     * Journeys currently shown. getSortJourneys sorts this list object itself, so each sort change
     * reorders it in place.
     */
    private List<TrainPalJourneysModel> outwardJourneys;
    /**
     * setData copies this before any sorting, so its first and last entries stay in response order
     * whatever sort is chosen. It is empty rather than null once any response has arrived.
     */
    private List<TrainPalJourneysModel> sourceJourneys;//上一班车和下一班车用的原始数据

    /**
     * One request wrapper is reused for every request; requestTrainList replaces its data each
     * time.
     */
    private TPEUOutboundRequestModel outboundRequestModel = new TPEUOutboundRequestModel();
    private TPEULocalOutboundModel localListModel;

    /**
     * Holds the localized label of the chosen sort, not a code, and is compared case-insensitively
     * against the same labels; it defaults to departure time.
     */
    private String sort_type = TPI18nUtil
            .getString(R.string.key_train_sort_departure_time);


    @Override
    protected void initViews() {

        setContentView(R.layout.eu_activity_list_outbound);
        PageID = PageInfo.TP_EU_LIST_OUT_PAGE;
        setTitle(TPI18nUtil.getString(R.string.key_train_tp_eu_outbound_activity_title));
        ServiceInfoUtil.pushPageInfo("TPEUOutboundActivity");
        StatusBarUtils.setColor(this,getResources().getColor(R.color.color_statusbar));
        // Must run before initEvents issues the first request, since requestTrainList reads
        // localListModel.
        getExtras();
    }

    private void getExtras() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        localListModel = (TPEULocalOutboundModel)bundle.getSerializable("localOutboundModel");

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvents() {
        // The refresh layout is styled before the request, and requestTrainList shows the loading
        // placeholder first.
        addFirebaseSearch();
        setRefresh();
        requestTrainList();
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.m_layout_sort})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_layout_sort) {
            showSortDialog();
        }
    }

    /**
     * Builds the four options and marks as selected the one whose label matches sort_type. The
     * click index points back into configs, so the order of the adds decides which label each
     * index picks.
     */
    private void showSortDialog() {
        ServiceInfoUtil.pushActionControl("TPEUOutboundActivity", "showSortDialog");
        String Cheapest = TPI18nUtil.getString(R.string.key_train_sort_cheapest);
        String Fastest = TPI18nUtil.getString(R.string.key_train_sort_fastest);
        String Departure = TPI18nUtil.getString(R.string.key_train_sort_departure_time);
        String Arrival = TPI18nUtil.getString(R.string.key_train_sort_arrival_time);

        final List<TPDialogDataConfig> configs = new ArrayList<>();
        configs.add(new TPDialogDataConfig()
                .setText(Cheapest)
                .setSelected(Cheapest.equalsIgnoreCase(sort_type)));
        configs.add(new TPDialogDataConfig()
                .setText(Fastest)
                .setSelected(Fastest.equalsIgnoreCase(sort_type)));
        configs.add(new TPDialogDataConfig()
                .setText(Departure)
                .setSelected(Departure.equalsIgnoreCase(sort_type)));
        configs.add(new TPDialogDataConfig()
                .setText(Arrival)
                .setSelected(Arrival.equalsIgnoreCase(sort_type)));

        TPDialogHelper.showTPDialogWithConfig(this,
                new TPDialogConfig()
                        .setType("TYPE_SELECT_DISMISS_SINGLE_CHOICE")
                        .setTitle(TPI18nUtil.getString(R.string.key_train_sort_by))
                        .setSelectConfigs(configs)
                        .setListItemClickListener((index) -> {
                            ServiceInfoUtil.pushActionControl("TPEUOutboundActivity"
                                    , "showSortDialog"
                                    , configs.get(index)
                                            .getText());
                            // Re-sorts using the label of the picked option.
                            refreshSortData(configs.get(index).getText());
                        }));
    }

    private void refreshSortData(String sortType) {
        // The label is stored even before any data has arrived; setUI later reads sort_type, so
        // the first list still uses this choice.
        updateSortType(sortType);
        if (adapter == null || outwardJourneys == null) {
            return;
        }
        outwardJourneys = getSortJourneys(outwardJourneys, sort_type);
        adapter.replaceData(outwardJourneys);

    }

    private void updateSortType(String sort_type) {
        this.sort_type = sort_type;
        mTvSort.setText(this.sort_type);
    }


    /**
     * Maps the label to a comparator kind, always ascending. For example "Fastest" gives kind 2,
     * and an unmatched label keeps the default, kind 3. It sorts the given list itself and returns
     * that same list.
     */
    private List<TrainPalJourneysModel> getSortJourneys(List<TrainPalJourneysModel> outwardJourneys
            , String sortType) {
        String Cheapest = TPI18nUtil.getString(R.string.key_train_sort_cheapest);
        String Fastest = TPI18nUtil.getString(R.string.key_train_sort_fastest);
        String Departure = TPI18nUtil.getString(R.string.key_train_sort_departure_time);
        String Arrival = TPI18nUtil.getString(R.string.key_train_sort_arrival_time);
        // sort kinds: 1 price, 2 duration, 3 departure time, 4 arrival time
        TPJourneySortComparator mSortComparator
                = new TPJourneySortComparator(3, "ASC");
        if (Cheapest.equalsIgnoreCase(sortType)) {
            mSortComparator = new TPJourneySortComparator(1, "ASC");
        } else if (Fastest.equalsIgnoreCase(sortType)) {
            mSortComparator = new TPJourneySortComparator(2, "ASC");
        } else if (Departure.equalsIgnoreCase(sortType)) {
            mSortComparator = new TPJourneySortComparator(3, "ASC");
        } else if (Arrival.equalsIgnoreCase(sortType)) {
            mSortComparator = new TPJourneySortComparator(4, "ASC");
        }
        Collections.sort(outwardJourneys
                , mSortComparator);
        return outwardJourneys;
    }


    private void setRefresh() {
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    private void setData(TPEUListResponseDataModel responseDataModel) {
        this.responseDataModel = responseDataModel;
        // Stores the transaction id in shared storage, where onPrevious and onNext read it back
        // for the next request.
        TPEULocalStoreUtils.setEUTransactionID(responseDataModel.getTransactionId());
        ListID = responseDataModel.getListID();
        outwardJourneys = responseDataModel.getOutwardJourneys();
        // Copied before setUI sorts outwardJourneys, so paging keeps response order.
        sourceJourneys = outwardJourneys == null ? new ArrayList<>() : new ArrayList<>(outwardJourneys);
        // An empty or null list shows the empty view and skips setUI, so no adapter is built for
        // that response.
        if (CommonUtils.isEmptyOrNull(outwardJourneys)) {
            onPageLoadEmpty(TPI18nUtil.getString(R.string.key_train_empty_common));
        } else {
            onPageLoadSuccess();
            setUI();
        }

    }

    private void setUI() {
        // The date label comes from the first journey in response order, because sorting happens
        // on the lines below; setData only calls this with a non-empty list.
        String str = MyDateUtils.getUKDate(outwardJourneys.get(0).getDepartureDate());
        mTvDate.setText(str);
        updateSortType(sort_type);
        outwardJourneys = getSortJourneys(outwardJourneys, sort_type);
        setRecyclerView(outwardJourneys);
    }

    /**
     * =========================================================recyclerView
     */
    private void setRecyclerView(List<TrainPalJourneysModel> outwardJourneys) {
        // A new adapter, header and footer are built for every successful response, replacing the
        // previous ones.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mListRecyclerView.setLayoutManager(manager);
        adapter = new TPEUListAdapter(R.layout.eu_item_train_list, outwardJourneys);
        adapter.setHasStableIds(true);
        adapter.addHeaderView(getHeaderOrFooterView(2));
        adapter.addFooterView(getHeaderOrFooterView(3));
        adapter.openLoadAnimation();

        TrainItemAnimator animator = new TrainItemAnimator(mListRecyclerView);
        mListRecyclerView.setItemAnimator(animator);

        adapter.setCurrency(responseDataModel.getCurrency());
        // Each value is the cheapest price or shortest duration, or 0 when all journeys are equal
        // on that measure.
        adapter.setData(getCheapestPrice(outwardJourneys), getShortestDuration(outwardJourneys));


        mListRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setOnTPEUListItemClickListener(new OnTPEUListItemClickListener() {
            @Override
            public void onTPEUItemJourneyClick(TrainPalJourneysModel trainPalJourneysModel) {
                ServiceInfoUtil.pushActionControl("TPEUOutboundActivity", "Item_Click_Journey");
                TPEURouterHelper.GOTO_EU_OUTBOUND_FARE(getLocalFareModel(trainPalJourneysModel));
            }

            @Override
            public void onTPEUItemStopInfoClick(TrainPalJourneysModel trainPalJourneysModel) {
                ServiceInfoUtil.pushActionControl("TPEUOutboundActivity", "Item_Click_Viewstops");
                TPEURouterHelper.GOTO_EU_CALLING_POINTS(getLocalCallingPointsModel(trainPalJourneysModel));
            }


        });

    }

    /**
     * Parses each non-empty totalPrice and skips null models. It returns the minimum only when the
     * prices differ: 30, 45, 30 give 30.0, while 30, 30 or an empty list give 0.0.
     */
    private double getCheapestPrice(List<TrainPalJourneysModel> trainPalJourneysModels) {
        List<Double> prices = new ArrayList<Double>();
        prices.clear();
        double rate = 0.0;
        if (!CommonUtils.isEmptyOrNull(trainPalJourneysModels)) {
            for (int i = 0; i < trainPalJourneysModels.size(); i++) {
                TrainPalJourneysModel model = trainPalJourneysModels.get(i);
                if (model != null) {
                    if (!StringUtil.emptyOrNull(model.getTotalPrice())) {
                        prices.add(Double.parseDouble(model.getTotalPrice()));
                    }
                }
            }
            if (prices.size() > 0) {
                double max = Collections.max(prices);
                double min = Collections.min(prices);
                if (max != min) {
                    rate = min;
                }


            }
        }
        return rate;
    }

    /**
     * Each entry is the departure-to-arrival time in milliseconds from DateUtil. The minimum is
     * returned only when the values differ: 2h and 3h give 7,200,000, while all-equal durations or
     * no journeys give 0.
     */
    private long getShortestDuration(List<TrainPalJourneysModel> trainPalJourneysModels) {
        List<Long> prices = new ArrayList<Long>();
        if (trainPalJourneysModels != null
                && trainPalJourneysModels.size() > 0) {
            for (int i = 0; i < trainPalJourneysModels.size(); i++) {
                prices.add(DateUtil.getMillDuration(trainPalJourneysModels.get(i).getDepartureDate(), trainPalJourneysModels.get(i).getArrivalDate()));
            }
        }
        long rate = 0;
        if (prices.size() > 0) {
            long max = Collections.max(prices);
            long min = Collections.min(prices);
            if (max != min) {
                rate = min;
            }
        }
        return rate;
    }

    /**
     * The calling-points screen gets only the journey id and its segment list.
     */
    private TPEULocalCallingPointsModel getLocalCallingPointsModel(TrainPalJourneysModel trainPalJourneysModel) {
        TPEULocalCallingPointsModel localCallingPointsModel = new TPEULocalCallingPointsModel();
        localCallingPointsModel.setJourneyID(trainPalJourneysModel.getID());
        localCallingPointsModel.setSegmentList(trainPalJourneysModel.getSegmentList());
        return localCallingPointsModel;
    }

    /**
     * Combines the current request data, list id, chosen journey and response currency, so the
     * fare screen can continue with the same search.
     */
    private TPEULocalOutboundFareModel getLocalFareModel(TrainPalJourneysModel trainPalJourneysModel) {
        TPEULocalOutboundFareModel outboundFareModel = new TPEULocalOutboundFareModel();
        outboundFareModel.setListRequestDataModel(localListModel.getListRequestDataModel());
        outboundFareModel.setListID(ListID);
        outboundFareModel.setOutwardJourneyModel(trainPalJourneysModel);
        outboundFareModel.setCurrency(responseDataModel.getCurrency());
        return outboundFareModel;
    }

    // 2 builds the "earlier trains" header, 3 the "later trains" footer
    private View getHeaderOrFooterView(int i) {
        View view = View.inflate(mContext, R.layout.eu_list_layout_head_foot, null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        View v_top = view.findViewById(R.id.v_top);
        View v_bottom = view.findViewById(R.id.v_bottom);

        if (2 == i) {
            v_top.setVisibility(View.VISIBLE);
            v_bottom.setVisibility(View.VISIBLE);
            view.setTag("HEAD");
            tv_content.setText(TPI18nUtil.getString(R.string.key_train_earlier_train));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceInfoUtil.pushActionControl("TPEUOutboundActivity", "Earlier trains");
                    onPrevious();
                }
            });
        } else if (3 == i) {
            v_top.setVisibility(View.GONE);
            v_bottom.setVisibility(View.VISIBLE);
            view.setTag("FOOT");
            tv_content.setText(TPI18nUtil.getString(R.string.key_train_later_train_hint));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceInfoUtil.pushActionControl("TPEUOutboundActivity", "Later trains");
                    onNext();
                }
            });
        }
        return view;
    }


    /**
     * Asks for trains arriving by one minute before the first departure in response order, and
     * clears departBy so only the arrive-by bound applies. The request data object held by
     * localListModel is changed in place and then set back.
     */
    private void onPrevious() {
        String temp = sourceJourneys.get(0).getDepartureDate();
        TPEUOutboundRequestDataModel requestDataModel = localListModel.getListRequestDataModel();
        requestDataModel.setOutwardArriveBy(MyDateUtils.getPreOneMinuteDateStr(temp));
        requestDataModel.setOutwardDepartBy(null);
        requestDataModel.setTransactionId(TPEULocalStoreUtils.getEUTransactionID());
        outboundRequestModel.setData(requestDataModel);
        localListModel.setListRequestDataModel(requestDataModel);
        requestTrainList();

    }

    /**
     * Asks for trains departing from one minute after the last departure in response order, and
     * clears arriveBy. Nothing is sent when that date string is empty.
     */
    private void onNext() {
        TPEUOutboundRequestDataModel requestDataModel = localListModel.getListRequestDataModel();
        String temp = sourceJourneys.get(sourceJourneys.size() - 1).getDepartureDate();
        if (!StringUtil.emptyOrNull(temp)) {
            requestDataModel.setOutwardDepartBy(MyDateUtils.getNextOneMinuteDateStr(temp));
            requestDataModel.setOutwardArriveBy(null);
            requestDataModel.setTransactionId(TPEULocalStoreUtils.getEUTransactionID());
            outboundRequestModel.setData(requestDataModel);
            localListModel.setListRequestDataModel(requestDataModel);
            requestTrainList();
        }
    }

    /**
     * Each call sends the direction "OUT" and the current ListID, which is null before the first
     * response. The request data comes from localListModel, so changes made by onPrevious and
     * onNext carry over.
     */
    private void requestTrainList() {
        onPageLoading("");
        TPEUOutboundRequestDataModel requestDataModel = localListModel.getListRequestDataModel();
        requestDataModel.setSearchDirection("OUT");
        requestDataModel.setListID(ListID);
        outboundRequestModel.setData(requestDataModel);
        TPEURequestHelper
                .getInstance().reqEUTrainListOutbound(mContext, "eu/api/v1/search/list",
                outboundRequestModel,
                new PalCallBack<TPEUListResponseModel>() {
                    @Override
                    public void onSuccess(String method, TPEUListResponseModel responseModel) {
                        // Callbacks that arrive after the activity starts finishing are dropped,
                        // so views are not touched.
                        if (isFinishing()) {
                            return;
                        }
                        // A null response or null data counts as an error and shows the generic
                        // error message.
                        if (responseModel != null && responseModel.getData() != null) {
                            TPEUListResponseDataModel dataModel = responseModel.getData();
                            setData(dataModel);
                        } else {
                            onPageLoadError(TPI18nUtil.getString(R.string.key_train_error_common));
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (isFinishing()) {
                            return;
                        }
                        onPageLoadError(errMsg);

                    }
                });
    }

    @Override
    public void onPageLoading(String msg) {

        // The msg argument is unused; a placeholder train-list layout is shown while loading.
        MultipleStatusViewUtils.showBreathLoading(mMultipleStatusView, R.layout.place_page_trainlist);
    }

    @Override
    public void onPageLoadSuccess() {
        mMultipleStatusView.showContent();
    }

    @Override
    public void onPageLoadEmpty(String msg) {
        LinearLayout linearLayout = MultipleStatusViewUtils.createCustomEmptyView(R.drawable.icon_empty, msg);
        mMultipleStatusView.showEmpty(linearLayout, MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onPageLoadError(String msg) {
        // Looks up the origin and destination stations by code in the local database, to build the
        // tip shown below the error message.
        String bottomTip = EuroStarUtils.getEuroStarTip(TrainDBUtil.getStationModelById(localListModel.getListRequestDataModel().getOriginStationCode()),
                TrainDBUtil.getStationModelById(localListModel.getListRequestDataModel().getDestinationStationCode()));
        MultipleStatusViewUtils.showTopTipError(mMultipleStatusView, msg, bottomTip);
    }


    /**
     * Firebase Analytics------------------------------------------------------------------------------------------
     */
    private void addFirebaseSearch(){
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(this));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "SearchList");
        String trackSuffix = CommonUtils.getTrackSuffix(false);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH+trackSuffix, bundle);
        ServiceInfoUtil.afTrackEvent(this,AFInAppEventType.SEARCH+trackSuffix);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binding happens after super.onCreate, and the views annotated above are usable only from
        // here on.
        ButterKnife.bind(this);
    }


}
