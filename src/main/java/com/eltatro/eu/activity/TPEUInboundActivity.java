/*
 * Shows the return (inward) train journeys for a European search and lets the user sort them, page
 * to earlier or later trains, and open the fares or calling points of one journey. The serialized
 * inbound model is read from the intent extras, and initEvents then sets up pull-to-refresh and
 * sends the first list request. Each successful response flows through setData, which stores the
 * list and transaction IDs, keeps a copy of the journeys in response order, and either shows the
 * empty state or sorts and binds them through setUI and setRecyclerView. The earlier and later
 * rows rewrite the request data model held in localInboundModel and request again, so each request
 * builds on the edits of the one before.
 */
package com.eltatro.eu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.eltatro.eu.adapter.TPEUListAdapter;
import com.eltatro.eu.commom.TPEURequestHelper;
import com.eltatro.eu.comparator.TPJourneySortComparator;
import com.eltatro.eu.listener.OnTPEUListItemClickListener;
import com.eltatro.eu.model.local.TPEULocalCallingPointsModel;
import com.eltatro.eu.model.local.TPEULocalInboundFareModel;
import com.eltatro.eu.model.local.TPEULocalInboundModel;
import com.eltatro.eu.model.request.TPEUOutboundRequestDataModel;
import com.eltatro.eu.model.request.TPEUOutboundRequestModel;
import com.eltatro.eu.model.response.TPEUListResponseDataModel;
import com.eltatro.eu.model.response.TPEUListResponseModel;
import com.eltatro.eu.router.TPEURouterHelper;
import com.eltatro.eu.utils.TPEULocalStoreUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.material.anim.TrainItemAnimator;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogDataConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.utils.CommonUtils;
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
 * Other screens reach this activity by this path; the caller must put a Serializable
 * TPEULocalInboundModel under the key localInboundModel, because getExtras casts it unchecked.
 */
@Route(path = "/app/eu/TPEUInboundActivity")
public class TPEUInboundActivity extends BaseActivity implements PageStatusListener {

    /**
     * ButterKnife injects these views by id; mTvSort shows the current sort label and mTvDate the
     * date of the first journey in response order.
     */
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.m_layout_sort)
    LinearLayout mLayoutSort;
    @BindView(R.id.m_iv_sort_arrow)
    ImageView mIvSortArrow;
    @BindView(R.id.m_tv_date)
    TextView mTvDate;
    @BindView(R.id.m_layout_date)
    LinearLayout mLayoutDate;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.m_list_recyclerView)
    RecyclerView mListRecyclerView;

    /**
     * Stays null until the first non-empty response builds it in setRecyclerView, which is why
     * refreshSortData checks it.
     */
    private TPEUListAdapter adapter;
    private TPEUOutboundRequestModel listRequestModel = new TPEUOutboundRequestModel();
    /**
     * Holds the localized label of the chosen sort rather than a code, and is compared
     * case-insensitively against the four labels. It starts as the departure-time label.
     */
    private String sort_type = TPI18nUtil.getString(R.string.key_train_sort_departure_time);

    /**
     * Set once from the intent. Its request data model is the same object that every later request
     * edits in place.
     */
    private TPEULocalInboundModel localInboundModel;
    /**
     * Starts with the intent model's list ID, is replaced by each response's list ID, and is sent
     * with the next request.
     */
    private String ListID;
    /**
     * Copy of the journeys in response order, never re-sorted, so onPrevious and onNext anchor on
     * the first and last journey as returned.
     */
    private List<TrainPalJourneysModel> sourceJourneys;
    /**
     * The list that the adapter shows; sorting reorders it in place.
     */
    private List<TrainPalJourneysModel> inwardJourneys;
    /**
     * The latest response, kept so the adapter and the fare model can read its currency.
     */
    private TPEUListResponseDataModel responseDataModel;


    @Override
    protected void initViews() {
        setContentView(R.layout.eu_activity_list_inbound);
        PageID = PageInfo.TP_EU_LIST_IN_PAGE;
        setTitle(TPI18nUtil.getString(R.string.key_train_tp_eu_inbound_activity_title));
        ServiceInfoUtil.pushPageInfo("TPEUInboundActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        // Must run before any request, because requestTrainList dereferences localInboundModel and
        // its outbound ticket.
        getExtras();

    }

    private void getExtras() {
        localInboundModel =
                (TPEULocalInboundModel) getIntent().getExtras().getSerializable("localInboundModel");
        // If the extras bundle is missing, getExtras returns null and this line throws. If the key
        // is absent, the cast yields null and this line throws NullPointerException.
        ListID = localInboundModel.getListID();
    }

    @Override
    protected void initEvents() {
        setRefresh();
        // The first load; later loads come only from the earlier and later rows.
        requestTrainList();
    }

    @OnClick({R.id.m_layout_sort})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_layout_sort) {
            showSortDialog();
        }
    }


    /**
     * Offers the four sort labels in a fixed order: cheapest, fastest, departure, arrival. The
     * clicked position indexes back into this same configs list. Only the option whose text
     * matches sort_type is marked selected, so with the arrival label only the fourth entry is
     * checked.
     */
    private void showSortDialog() {
        ServiceInfoUtil.pushActionControl("TPEUInboundActivity", "showSortDialog");
        String txtCheapest = TPI18nUtil.getString(R.string.key_train_sort_cheapest);
        String txtFastest = TPI18nUtil.getString(R.string.key_train_sort_fastest);
        String txtDeparture = TPI18nUtil.getString(R.string.key_train_sort_departure_time);
        String txtArrival = TPI18nUtil.getString(R.string.key_train_sort_arrival_time);
        final List<TPDialogDataConfig> configs = new ArrayList<>();
        configs.add(new TPDialogDataConfig().setText(txtCheapest)
                .setSelected(txtCheapest.equalsIgnoreCase(sort_type)));
        configs.add(new TPDialogDataConfig().setText(txtFastest)
                .setSelected(txtFastest.equalsIgnoreCase(sort_type)));
        configs.add(new TPDialogDataConfig().setText(txtDeparture)
                .setSelected(txtDeparture.equalsIgnoreCase(sort_type)));
        configs.add(new TPDialogDataConfig().setText(txtArrival)
                .setSelected(txtArrival.equalsIgnoreCase(sort_type)));

        TPDialogConfig dialogConfig = new TPDialogConfig().setType("TYPE_SELECT_DISMISS_SINGLE_CHOICE")
                .setTitle(TPI18nUtil.getString(R.string.key_train_sort_by)).setSelectConfigs(configs)
                .setListItemClickListener(new TPDialogInterface.OnListItemClickListener() {
                    @Override
                    public void onListItemClick(int position) {
                        ServiceInfoUtil.pushActionControl("TPEUInboundActivity", "showSortDialog",
                                configs.get(position).getText());

                        // Passes the label, not the position, so getSortJourneys maps it back to a
                        // comparator mode.
                        refreshSortData(configs.get(position).getText());
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(TPEUInboundActivity.this, dialogConfig);
    }

    /**
     * The label is updated even before data arrives. sort_type keeps the choice, so setUI applies
     * it to every later response.
     */
    private void refreshSortData(String txtSortType) {
        updateSortType(txtSortType);
        if (inwardJourneys == null || adapter == null) {
            return;
        }
        inwardJourneys = getSortJourneys(inwardJourneys, sort_type);
        // Hands over the same list instance that was just sorted in place.
        adapter.replaceData(inwardJourneys);
    }

    private void updateSortType(String txtSortType) {
        this.sort_type = txtSortType;
        mTvSort.setText(sort_type);
    }

    // sort mode: 1 cheapest, 2 fastest, 3 departure time, 4 arrival time
    private List<TrainPalJourneysModel> getSortJourneys(List<TrainPalJourneysModel> srcJourneys,
                                                        String sort_type) {
        String txtCheapest = TPI18nUtil.getString(R.string.key_train_sort_cheapest);
        String txtFastest = TPI18nUtil.getString(R.string.key_train_sort_fastest);
        String txtDeparture = TPI18nUtil.getString(R.string.key_train_sort_departure_time);
        String txtArrival = TPI18nUtil.getString(R.string.key_train_sort_arrival_time);

        // Starts as departure time ascending, so a label matching none of the four branches still
        // sorts by departure.
        TPJourneySortComparator comparator = new TPJourneySortComparator(3
                , "ASC");
        if (txtCheapest.equalsIgnoreCase(sort_type)) {
            comparator = new TPJourneySortComparator(1
                    , "ASC");
        } else if (txtFastest.equalsIgnoreCase(sort_type)) {
            comparator = new TPJourneySortComparator(2
                    , "ASC");
        } else if (txtDeparture.equalsIgnoreCase(sort_type)) {
            comparator = new TPJourneySortComparator(3
                    , "ASC");
        } else if (txtArrival.equalsIgnoreCase(sort_type)) {
            comparator = new TPJourneySortComparator(4
                    , "ASC");
        }

        // Collections.sort is stable and sorts in place; the returned list is the argument itself,
        // so equal journeys keep their relative order.
        Collections.sort(srcJourneys, comparator);
        return srcJourneys;
    }

    private void setRefresh() {
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    private void setData(TPEUListResponseDataModel responseDataModel) {

        // Stored before setUI runs, because setRecyclerView reads the currency from this field.
        this.responseDataModel = responseDataModel;
        // The transaction ID is persisted so onPrevious and onNext can send it with the next page
        // request.
        TPEULocalStoreUtils.setEUTransactionID(responseDataModel.getTransactionId());
        ListID = responseDataModel.getListID();
        inwardJourneys = responseDataModel.getInwardJourneys();
        // Copied before setUI sorts inwardJourneys, so sourceJourneys keeps response order; a null
        // list becomes an empty one.
        sourceJourneys = inwardJourneys == null
                ? new ArrayList<TrainPalJourneysModel>() : new ArrayList<>(inwardJourneys);

        //no data
        if (CommonUtils.isEmptyOrNull(inwardJourneys)) {
            onPageLoadEmpty(TPI18nUtil.getString(R.string.key_train_empty_common));
        } else {
            // Content is shown before binding, so the list becomes visible as soon as the adapter
            // is set.
            onPageLoadSuccess();
            setUI();
        }
    }

    private void setUI() {
        // Read before the sort on the next lines, so the date comes from the first journey in
        // response order.
        String txtDate = MyDateUtils.getUKDate(inwardJourneys.get(0).getDepartureDate());
        mTvDate.setText(txtDate);

        // Rewrites the label so the sort bar matches sort_type after each load.
        updateSortType(sort_type);
        inwardJourneys = getSortJourneys(inwardJourneys, sort_type);
        setRecyclerView(inwardJourneys);


    }

    /**
     * Called on each non-empty response. It builds a new layout manager, adapter, header and
     * footer each time instead of replacing the adapter's data.
     */
    private void setRecyclerView(final List<TrainPalJourneysModel> orderList) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mListRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new TPEUListAdapter(R.layout.eu_item_train_list, orderList);
        // Stable IDs let the adapter keep item identity across data changes.
        adapter.setHasStableIds(true);
        // Type 2 becomes the earlier-trains header and type 3 the later-trains footer.
        adapter.addHeaderView(getHeaderOrFooterView(2));
        adapter.addFooterView(getHeaderOrFooterView(3));
        adapter.openLoadAnimation();

        TrainItemAnimator animator = new TrainItemAnimator(mListRecyclerView);
        mListRecyclerView.setItemAnimator(animator);


        // The currency is set before the adapter is attached, so prices bind with it from the
        // first layout.
        adapter.setCurrency(responseDataModel.getCurrency());

        // Both values are computed over the whole list; each is 0 when the list is empty or when
        // all journeys share the same value.
        adapter.setData(getCheapestPrice(orderList), getShortestDuration(orderList));
        mListRecyclerView.setAdapter(adapter);


        adapter.notifyDataSetChanged();
        adapter.setOnTPEUListItemClickListener(new OnTPEUListItemClickListener() {
            @Override
            public void onTPEUItemJourneyClick(TrainPalJourneysModel journeysModel) {
                ServiceInfoUtil.pushActionControl("TPEUInboundActivity", "Item_Click_Journey");
                // Opens the fare screen with the outbound context plus the tapped inward journey.
                TPEURouterHelper.GOTO_EU_INBOUND_FARE(getLocalFareModel(journeysModel));
            }

            @Override
            public void onTPEUItemStopInfoClick(TrainPalJourneysModel journeysModel) {
                ServiceInfoUtil.pushActionControl("TPEUInboundActivity", "Item_Click_Viewstops");
                // Opens the calling-points screen with only the journey ID and its segments.
                TPEURouterHelper.GOTO_EU_CALLING_POINTS(getLocalCallingPointsModel(journeysModel));
            }
        });
    }


    /**
     * Parses each non-empty total price and returns the minimum only when the prices differ. For
     * example, 12.5, 9.0 and 12.5 give 9.0, while 10 and 10 give 0. Null journeys and empty prices
     * are skipped, and a non-numeric price makes parseDouble throw NumberFormatException.
     */
    private double getCheapestPrice(List<TrainPalJourneysModel> outboundJourneys) {
        double cheapest = 0;
        List<Double> prices = new ArrayList<>();
        prices.clear();

        if (!CommonUtils.isEmptyOrNull(outboundJourneys)) {

            for (int i = 0; i < outboundJourneys.size(); i++) {
                TrainPalJourneysModel journeysModel = outboundJourneys.get(i);
                if (journeysModel != null && !StringUtil.emptyOrNull(journeysModel.getTotalPrice())) {
                    prices.add(Double.parseDouble(journeysModel.getTotalPrice()));
                }
            }

            if (prices.size() > 0) {
                double max = Collections.max(prices);
                double min = Collections.min(prices);
                if (max != min) {
                    cheapest = min;
                }
            }

        }

        return cheapest;
    }

    /**
     * Takes each journey's departure-to-arrival span in milliseconds from DateUtil and returns the
     * minimum only if spans differ. For example, 2 h and 3 h give 7,200,000; a single journey
     * gives 0 because max equals min.
     */
    private long getShortestDuration(List<TrainPalJourneysModel> outboundJourneys) {
        long shortest = 0;

        List<Long> listDuration = new ArrayList<>();

        if (outboundJourneys != null && outboundJourneys.size() > 0) {
            for (int i = 0; i < outboundJourneys.size(); i++) {

                long millsDuration = DateUtil.getMillDuration(
                        outboundJourneys.get(i).getDepartureDate(), outboundJourneys.get(i).getArrivalDate());

                listDuration.add(millsDuration);
            }
        }

        if (listDuration.size() > 0) {
            long max = Collections.max(listDuration);
            long min = Collections.min(listDuration);
            if (max != min) {
                shortest = min;
            }
        }

        return shortest;
    }

    private TPEULocalCallingPointsModel getLocalCallingPointsModel(TrainPalJourneysModel journeysModel) {

        TPEULocalCallingPointsModel model = new TPEULocalCallingPointsModel();
        model.setJourneyID(journeysModel.getID());
        model.setSegmentList(journeysModel.getSegmentList());
        return model;
    }

    private TPEULocalInboundFareModel getLocalFareModel(TrainPalJourneysModel inwardJourneyModel) {
        TPEULocalInboundFareModel fareModel = new TPEULocalInboundFareModel();
        // Fare data combines the outbound search context from the intent model with the chosen
        // inward journey. The list ID comes from localInboundModel, not from the refreshed ListID
        // field.
        fareModel.setListRequestDataModel(localInboundModel.getListRequestDataModel());
        fareModel.setOutwardJourneyModel(localInboundModel.getOutwardJourneyModel());
        fareModel.setOutTicket(localInboundModel.getOutTicket());
        fareModel.setInwardJourneyModel(inwardJourneyModel);
        fareModel.setListID(localInboundModel.getListID());
        // The currency comes from the latest response.
        fareModel.setCurrency(responseDataModel.getCurrency());
        return fareModel;
    }


    // type 2 builds the header ("earlier trains"), type 3 the footer ("later trains")
    private View getHeaderOrFooterView(int i) {
        View view = View.inflate(mContext, R.layout.eu_list_layout_head_foot, null);

        TextView tvContent = view.findViewById(R.id.tv_content);
        View vTop = view.findViewById(R.id.v_top);
        View vBottom = view.findViewById(R.id.v_bottom);

        // The header shows both divider views and the footer hides the top one. Any other value
        // returns the inflated row with no text, tag or click handler.
        if (2 == i) {
            vTop.setVisibility(View.VISIBLE);
            vBottom.setVisibility(View.VISIBLE);
            view.setTag("HEAD");
            tvContent.setText(TPI18nUtil.getString(R.string.key_train_earlier_train));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceInfoUtil.pushActionControl("TPEUInboundActivity", "Earlier trains");
                    onPrevious();
                }
            });
        } else if (3 == i) {
            vTop.setVisibility(View.GONE);
            vBottom.setVisibility(View.VISIBLE);
            view.setTag("FOOT");
            tvContent.setText(TPI18nUtil.getString(R.string.key_train_later_train_hint));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceInfoUtil.pushActionControl("TPEUInboundActivity", "Later trains");
                    onNext();
                }
            });
        }
        return view;
    }

    private void onPrevious() {
        TPEUOutboundRequestDataModel dataModel = localInboundModel.getListRequestDataModel();
        // Anchors on the first journey in response order; sourceJourneys is only non-empty here
        // after a non-empty response built this header.
        String departureDate = sourceJourneys.get(0).getDepartureDate();
        String requestDeparture = MyDateUtils.getPreOneMinuteDateStr(departureDate);

        if (!StringUtil.emptyOrNull(departureDate)) {
            // Asks for trains arriving by one minute before that departure and clears depart-by,
            // so only the arrive-by bound is sent. For example, a 10:00 first departure gives
            // arrive-by 09:59.
            dataModel.setInwardArriveBy(requestDeparture);
            dataModel.setInwardDepartBy(null);
            dataModel.setTransactionId(TPEULocalStoreUtils.getEUTransactionID());
            listRequestModel.setData(dataModel);
            // Stores the edited model back so later requests and the fare screen see the new time
            // bound.
            localInboundModel.setListRequestDataModel(dataModel);
            requestTrainList();
        }

    }

    private void onNext() {
        TPEUOutboundRequestDataModel dataModel = localInboundModel.getListRequestDataModel();
        // Anchors on the last journey in response order.
        String departureDate = sourceJourneys.get(sourceJourneys.size() - 1).getDepartureDate();
        if (!StringUtil.emptyOrNull(departureDate)) {
            // Parsing and formatting both go through MyDateUtils, so the date format follows that
            // helper.
            long millsByDateStr = MyDateUtils.getMillsByDateStr(departureDate);
            // one minute after the last departure
            long newMills = millsByDateStr + 60000L;
            String newDateStr = MyDateUtils.getDateByMills(newMills);

            // Sets the depart-by bound and clears arrive-by. For example, a 10:00 last departure
            // gives depart-by 10:01.
            dataModel.setInwardDepartBy(newDateStr);
            dataModel.setInwardArriveBy(null);
            dataModel.setTransactionId(TPEULocalStoreUtils.getEUTransactionID());
            listRequestModel.setData(dataModel);
            localInboundModel.setListRequestDataModel(dataModel);
            requestTrainList();
        }
    }

    /**
     * Shows the loading placeholder, then sends a new request built from the shared data model,
     * which is edited in place.
     */
    private void requestTrainList() {
        onPageLoading("");
        TPEUOutboundRequestModel listRequestModel = new TPEUOutboundRequestModel();
        TPEUOutboundRequestDataModel dataModel = localInboundModel.getListRequestDataModel();
        // Direction IN requests return trains. The package fare ID ties the search to the outbound
        // ticket already chosen.
        dataModel.setSearchDirection("IN");
        // Sends the list ID of the latest response, or the intent's ID on the first request.
        dataModel.setListID(ListID);
        dataModel.setPackageFareId(localInboundModel.getOutTicket().getFareID());
        listRequestModel.setData(dataModel);
        TPEURequestHelper.getInstance().reqEUTrainListInbound(mContext, "eu/api/v1/search/list",
                listRequestModel, new PalCallBack<TPEUListResponseModel>() {
                    @Override
                    public void onSuccess(String seq, TPEUListResponseModel responseModel) {
                        // The callback can arrive after the activity starts finishing; returning
                        // early keeps it from touching views that are going away.
                        if (isFinishing()) {
                            return;
                        }
                        // A null response or a null data payload is treated as an error rather
                        // than as an empty list.
                        if (responseModel == null || responseModel.getData() == null) {
                            onPageLoadError(TPI18nUtil.getString(R.string.key_train_error_common));
                            return;
                        }
                        final TPEUListResponseDataModel responseDataModel = responseModel.getData();
                        setData(responseDataModel);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        if (isFinishing()) {
                            return;
                        }
                        onPageLoadError(errorMessage);
                    }
                });
    }

    @Override
    public void onPageLoading(String message) {
        // The message is ignored; a breathing placeholder in the train-list layout is shown
        // instead.
        MultipleStatusViewUtils.showBreathLoading(mMultipleStatusView, R.layout.place_page_trainlist);
    }

    @Override
    public void onPageLoadSuccess() {
        mMultipleStatusView.showContent();
    }

    @Override
    public void onPageLoadEmpty(String emptyMessage) {
        LinearLayout emptyView = MultipleStatusViewUtils.createCustomEmptyView(R.drawable.icon_empty,
                emptyMessage);
        mMultipleStatusView.showEmpty(emptyView, MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onPageLoadError(String errorMessage) {
        // The error state reuses the empty-state icon and shows the failure message.
        LinearLayout errorView = MultipleStatusViewUtils.createCustomErrorView(R.drawable.icon_empty,
                errorMessage);
        mMultipleStatusView.showError(errorView, MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
