/*
 * Shows the outbound fare selection screen. It reads a serialized outbound fare model from the
 * launching intent, fills a journey header and a passenger and card summary from it, and lists the
 * outward journey's tickets grouped by fare class. The base-class hooks set the order: initViews
 * sets the layout and loads the model, then initEvents logs analytics, sets up pull-to-refresh and
 * builds the views, so every builder depends on the model being loaded first. Tickets flow from
 * the journey model through fare-class extraction and per-class grouping sorted by price, then
 * become group rows whose first row starts expanded. Tapping a group header expands that group and
 * collapses the others.
 */
package com.eltatro.eu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.eltatro.eu.adapter.TPEUTicketGroupAdapter;
import com.eltatro.eu.listener.OnTPGroupClickListener;
import com.eltatro.eu.listener.OnTPJourneyClick;
import com.eltatro.eu.model.local.TPEULocalBookModel;
import com.eltatro.eu.model.local.TPEULocalCallingPointsModel;
import com.eltatro.eu.model.local.TPEULocalInboundModel;
import com.eltatro.eu.model.local.TPEULocalOutboundFareModel;
import com.eltatro.eu.model.request.TPEUOutboundRequestDataModel;
import com.eltatro.eu.router.TPEURouterHelper;
import com.eltatro.eu.utils.TPEUCommonUtils;
import com.eltatro.eu.view.TPJourneyView;
import com.eltatro.eu.view.TPPassengerView;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.comparator.TrainTicketsPrice2Comparator;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.PluralsUnitUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.ubt.PageInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered under this router path so route navigation can open the screen; PageStatusListener
 * lets callers switch the status view between the loading, content, empty and error states.
 */
@Route(path = "/app/eu/TPEUOutboundFareActivity")
public class TPEUOutboundFareActivity extends BaseActivity implements PageStatusListener {

    /**
     * Set once in getExtras during initViews and only read afterwards; each view builder
     * dereferences it, so it must be loaded before initEvents runs.
     */
    private TPEULocalOutboundFareModel localOutboundFareModel;

    @BindView(R.id.m_journey_view)
    TPJourneyView mJourneyView;
    @BindView(R.id.m_passenger_view)
    TPPassengerView mPassengerView;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.m_ticket_recycler_view)
    RecyclerView mTicketRecyclerView;
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Assigned inside setAdapter; the group click listener reads this field to push the
     * re-expanded list back into the adapter.
     */
    private TPEUTicketGroupAdapter adapter;

    @Override
    protected void initViews() {
        setContentView(R.layout.eu_activity_outbound_fare);

        PageID = PageInfo.TP_EU_SELECT_TICKET_OUT_PAGE;
        setTitle(TPI18nUtil.getString(R.string.key_train_tp_eu_outbound_fare_activity_title));
        // Records the page name for tracking; the same name is reused by the action-control calls
        // below.
        ServiceInfoUtil.pushPageInfo("TPEUOutboundFareActivity");
        //设置顶部状态栏
        StatusBarUtils.setColor(this,getResources().getColor(R.color.color_statusbar));
        // Loading the model here, in initViews, guarantees it exists when initEvents later builds
        // the journey, passenger and ticket views.
        getExtras();
    }

    private void getExtras() {
        // Precondition: the intent must carry extras with a Serializable under
        // "localOutboundFareModel"; Intent.getExtras() returns null without extras, which makes
        // this call throw, and an object of another type fails the cast.
        localOutboundFareModel = (TPEULocalOutboundFareModel) getIntent().getExtras()
                .getSerializable("localOutboundFareModel");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    /**
     * setData runs last, after analytics and refresh setup, so the views are filled only once the
     * refresh layout is configured.
     */
    @Override
    protected void initEvents() {
        //添加firebase统计数据
        addFirebaseSearch();
        //设置刷新
        setRefresh();
        //设置数据
        setData();
    }

    @OnClick({})
    public void onViewClicked(View view) {
        if (view.getId() == 0) {
            ServiceInfoUtil.pushActionControl("TPEUOutboundFareActivity", "0");
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void setRefresh() {
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    private void setData() {
        setJourneyView();//设置Journey View
        setPassengerView();//设置Passenger View
        setTicket();//set ticket
    }

    private void setJourneyView() {
        // The badge reads "RTN" when the search request's return type counts as a return trip and
        // "SGL" otherwise, while the leg label is always "OUT" on this screen.
        String journeyType = TPEUCommonUtils.isReturn(localOutboundFareModel.getListRequestDataModel()
                .getReturnType()) ? "RTN" : "SGL";
        mJourneyView.setIvJourneyType(true, journeyType)
                .setTvJourneyType(true, "OUT")
                .setFareJourney(localOutboundFareModel.getOutwardJourneyModel())
                .setOnContentClickListener(new OnTPJourneyClick.OnContentClickListener() {
                    @Override
                    public void onContentClick() {
                        // A tap on the journey content first logs the "view_stops" action, then
                        // opens the calling-points screen for the outward journey.
                        ServiceInfoUtil.pushActionControl(
                                "TPEUOutboundFareActivity", "view_stops");
                        TPEURouterHelper.GOTO_EU_CALLING_POINTS(
                                getLocalCallingPointsModel(localOutboundFareModel.getOutwardJourneyModel()));
                    }
                });
    }

    /**
     * Carries over only the journey ID and its segment list, which is all the calling-points route
     * receives.
     */
    private TPEULocalCallingPointsModel getLocalCallingPointsModel(TrainPalJourneysModel journeysModel) {
        TPEULocalCallingPointsModel localCallingPointsModel = new TPEULocalCallingPointsModel();
        localCallingPointsModel.setJourneyID(journeysModel.getID());
        localCallingPointsModel.setSegmentList(journeysModel.getSegmentList());
        return localCallingPointsModel;
    }

    private void setPassengerView() {
        TPEUOutboundRequestDataModel outboundRequestDataModel = localOutboundFareModel.getListRequestDataModel();
        // Turns five passenger counts from the search request into labels and joins them with ", "
        // in the order adult, senior, youth, child, baby.
        String passenger = CommonUtils.getSymbolConcatString(", ",
                PluralsUnitUtils.getCountUnit(2, outboundRequestDataModel.getAdult()),
                PluralsUnitUtils.getCountUnit(1, outboundRequestDataModel.getSenior()),
                PluralsUnitUtils.getCountUnit(6, outboundRequestDataModel.getYouth()),
                PluralsUnitUtils.getCountUnit(3, outboundRequestDataModel.getChild()),
                PluralsUnitUtils.getCountUnit(7, outboundRequestDataModel.getBaby()));
        // The card label counts the entries of getGarvoria(); size() is called directly, so that
        // list must not be null here.
        String card = PluralsUnitUtils.getCountUnit(4, outboundRequestDataModel.getGarvoria().size());
        mPassengerView.setPassengerVisibility(true)
                .setPassenger(passenger)
                .setCardVisibility(true)
                .setCard(card);
    }

    private void setTicket() {
        setRecyclerView(getBuildTicketData());
    }

    /**
     * Example: tickets A(Standard), B(1st Class), C(Standard) give classes [Standard, 1st Class],
     * then Standard:[A,C] and 1st Class:[B] ordered by the price comparator, then two group rows
     * with Standard expanded.
     */
    private List<TrainPalTicketsModel> getBuildTicketData() {
        List<TrainPalTicketsModel> localTickets = CommonUtils.getNotNullList(
                localOutboundFareModel.getOutwardJourneyModel().getTickets());
        List<String> fareClassList = getFareClasses(localTickets);
        Map<String, List<TrainPalTicketsModel>> ticketsClassifyMap = getGroupTicketMap(localTickets, fareClassList);
        return getGroupTickets(ticketsClassifyMap);
    }

    /**
     * 按原顺序复制fareClass列表
     */
    private List<String> sortFareClassList(List<String> fareClassList) {
        List<String> resultList = new ArrayList<>();
        // Every branch appends the current entry, so the result holds exactly the input entries in
        // their original order.
        for (int i = 0; i < fareClassList.size(); i++) {
            String fareClass = fareClassList.get(i);
            //2nd Class
            if ("2nd Class".equalsIgnoreCase(fareClass)) {
                resultList.add(fareClass);
                continue;
            }
            //1st Class
            if ("1st Class".equalsIgnoreCase(fareClass)) {
                resultList.add(fareClass);
                continue;
            }
            //Standard
            if ("Standard".equalsIgnoreCase(fareClass)) {
                resultList.add(fareClass);
                continue;
            }
            //Premium
            if ("Premium".equalsIgnoreCase(fareClass)) {
                resultList.add(fareClass);
                continue;
            }
            //Business
            if ("Business".equalsIgnoreCase(fareClass)) {
                resultList.add(fareClass);
                continue;
            }
            //Executive
            if ("Executive".equalsIgnoreCase(fareClass)) {
                resultList.add(fareClass);
                continue;
            }
            //else add
            resultList.add(fareClass);
        }
        return resultList;
    }

    /**
     * 格式化fareClass列表
     */
    private List<TrainPalTicketsModel> getGroupTickets(Map<String, List<TrainPalTicketsModel>> ticketGroupMap) {
        // Each map key becomes a synthetic group ticket holding that class's tickets as children;
        // because the map is a LinkedHashMap, groups come out in first-appearance order of their
        // class.
        List<TrainPalTicketsModel> resultList = new ArrayList<>();
        for (String fareClass : ticketGroupMap.keySet()) {
            TrainPalTicketsModel groupTicketModel = new TrainPalTicketsModel();
            List<TrainPalTicketsModel> childTicketList = CommonUtils.getNotNullList(ticketGroupMap.get(fareClass));
            // A class with no matching tickets still gets a group row, with an empty policy list
            // rather than one borrowed from a child.
            if (CommonUtils.isEmptyOrNull(childTicketList)) {
                groupTicketModel.setTicketPolicyList(new ArrayList<>());
            } else {
                // The group shows the policy list of its first child, which after sorting is the
                // first ticket in comparator order.
                groupTicketModel.setTicketPolicyList(childTicketList.get(0).getTicketPolicyList());
            }
            groupTicketModel.setFareClass(fareClass);
            groupTicketModel.setChildTickets(childTicketList);
            resultList.add(groupTicketModel);
        }
        // Only index 0 starts expanded; with no groups nothing is expanded and the list stays
        // empty.
        for (int i = 0; i < resultList.size(); i++) {
            resultList.get(i).setExpand(i == 0);
        }
        return resultList;
    }

    private Map<String, List<TrainPalTicketsModel>> getGroupTicketMap(
            List<TrainPalTicketsModel> localTickets, List<String> fareClassList) {
        // Insertion order keeps the class order produced by getFareClasses, so the group rows keep
        // it too.
        Map<String, List<TrainPalTicketsModel>> resultMap = new LinkedHashMap<>();
        for (int i = 0; i < fareClassList.size(); i++) {
            String fareClass = fareClassList.get(i);
            List<TrainPalTicketsModel> groupTicketList = new ArrayList<>();//分组中的tickets列表
            for (int j = 0; j < localTickets.size(); j++) {
                TrainPalTicketsModel eachTicket = localTickets.get(j);
                if (CommonUtils.isEmptyOrNull(fareClass)) {
                    continue;
                }
                // Matching ignores case, so a ticket whose class differs from the key only in
                // letter case still joins that group.
                if (fareClass.equalsIgnoreCase(eachTicket.getFareClass())) {//如果fareClass相等，添加ticket到group中
                    groupTicketList.add(eachTicket);
                }
            }
            // Sorting happens in place per group before storing, so children reach the adapter
            // already ordered by TrainTicketsPrice2Comparator.
            Collections.sort(groupTicketList, new TrainTicketsPrice2Comparator());
            resultMap.put(fareClass, groupTicketList);
        }
        return resultMap;
    }

    /**
     * Collects distinct, non-empty fare classes in first-appearance order; duplicates are found by
     * exact equality, and an empty or null ticket list yields an empty list, e.g. [Standard, 1st
     * Class, Standard] gives [Standard, 1st Class].
     */
    private List<String> getFareClasses(List<TrainPalTicketsModel> tickets) {
        List<String> fareClassList = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(tickets)) {
            for (int i = 0; i < tickets.size(); i++) {
                TrainPalTicketsModel ticketsModel = tickets.get(i);
                String fareClass = ticketsModel.getFareClass();
                if (CommonUtils.isEmptyOrNull(fareClass) || fareClassList.contains(fareClass)) {
                    continue;
                }
                fareClassList.add(fareClass);
            }
        }
        return fareClassList;
    }

    private void setRecyclerView(final List<TrainPalTicketsModel> tickets) {
        // Vertical scrolling is turned off in the layout manager and nested scrolling is disabled
        // below, so the ticket list never scrolls on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mTicketRecyclerView.setLayoutManager(linearLayoutManager);
        mTicketRecyclerView.setNestedScrollingEnabled(false);
        mTicketRecyclerView.setFocusableInTouchMode(false);

        // setAdapter also writes the field, so this assignment stores the same instance again.
        adapter = setAdapter(tickets);

        // The listener captures the original tickets list; getChangedExpandStateData changes
        // expand flags on those same objects, so each click starts from the state left by the
        // previous click.
        adapter.setOnGroupClickListener(new OnTPGroupClickListener() {
            @Override
            public void onGroupClick(int groupPosition, TrainPalTicketsModel groupTicket) {
                adapter.replaceData(getChangedExpandStateData(tickets, groupPosition));
            }
        });
    }

    private TPEUTicketGroupAdapter setAdapter(List<TrainPalTicketsModel> tickets) {
        adapter = new TPEUTicketGroupAdapter(R.layout.eu_item_ticket_group, tickets);
        adapter.setCurrency(localOutboundFareModel.getCurrency());
        // Return searches give the adapter inbound-selection data, single searches give it booking
        // data; only one of the two is ever set.
        if (TPEUCommonUtils.isReturn(localOutboundFareModel.getListRequestDataModel().getReturnType())) {
            adapter.setInboundLocalData(getLocalInboundModel());
        } else {
            adapter.setBookLocalData(getLocalBookModel());
        }
        mTicketRecyclerView.setAdapter(adapter);
        // Binding and refresh happen after currency and leg data are set, so the first rows drawn
        // already have that data.
        adapter.notifyDataSetChanged();
        return adapter;
    }

    private TPEULocalBookModel getLocalBookModel() {
        TPEULocalBookModel localBookModel = new TPEULocalBookModel();
        localBookModel.setOutboundRequestDataModel(localOutboundFareModel.getListRequestDataModel());
        localBookModel.setOutwardJourney(localOutboundFareModel.getOutwardJourneyModel());
        // Adult and child counts are copied separately even though the full request model is
        // attached above.
        localBookModel.setAdult(localOutboundFareModel.getListRequestDataModel().getAdult());
        localBookModel.setChild(localOutboundFareModel.getListRequestDataModel().getChild());
        localBookModel.setListID(localOutboundFareModel.getListID());
        // getListSize supplies the count here, whereas the passenger view calls size() on the same
        // list.
        localBookModel.setGarvoRia(CommonUtils.getListSize(localOutboundFareModel.getListRequestDataModel().getGarvoria()));

        return localBookModel;
    }

    private TPEULocalInboundModel getLocalInboundModel() {
        TPEULocalInboundModel inboundModel = new TPEULocalInboundModel();
        inboundModel.setListRequestDataModel(localOutboundFareModel.getListRequestDataModel());
        inboundModel.setOutwardJourneyModel(localOutboundFareModel.getOutwardJourneyModel());
        inboundModel.setListID(localOutboundFareModel.getListID());
        return inboundModel;
    }

    /**
     * Works like an accordion: the clicked group flips its state and every other group collapses,
     * so at most one is open. Example: states [true,false,false], clicking 1 gives
     * [false,true,false], and clicking 1 again gives all false.
     */
    private List<TrainPalTicketsModel> getChangedExpandStateData(List<TrainPalTicketsModel> tickets, int groupPosition) {
        List<TrainPalTicketsModel> resultList = new ArrayList<>();
        for (int i = 0; i < tickets.size(); i++) {
            TrainPalTicketsModel eachTicket = tickets.get(i);
            if (i == groupPosition) {
                if (!eachTicket.isExpand()) {
                    eachTicket.setExpand(true);
                } else {
                    eachTicket.setExpand(false);
                }
            } else {
                eachTicket.setExpand(false);
            }
            // The result is a new list, but it holds the same ticket objects that were mutated
            // above.
            resultList.add(eachTicket);
        }
        return resultList;
    }

    @Override
    public void onPageLoading(String loadingMsg) {
        // Loading, empty and error states each build a custom view from the given message and show
        // it with the shared layout params.
        View view = MultipleStatusViewUtils.createCustomLoadingView(loadingMsg);
        mMultipleStatusView.showLoading(view, MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onPageLoadSuccess() {
        mMultipleStatusView.showContent();
    }

    @Override
    public void onPageLoadEmpty(String emptyMsg) {
        LinearLayout view = MultipleStatusViewUtils.createCustomEmptyView(
                R.drawable.icon_empty, emptyMsg);
        mMultipleStatusView.showEmpty(view, MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onPageLoadError(String errorMsg) {
        // The error view reuses the icon_empty drawable, so only the message tells it apart from
        // the empty state.
        LinearLayout view = MultipleStatusViewUtils.createCustomErrorView(
                R.drawable.icon_empty, errorMsg);
        mMultipleStatusView.showError(view, MultipleStatusViewUtils.getLayoutParams());
    }

    private void addFirebaseSearch() {
        Bundle bundle = new Bundle();
        // Logs "search_ticket_it" with the client id as ITEM_ID and the fixed name "SearchList",
        // then sends a matching "af_search_ticket_it" event through ServiceInfoUtil.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(this));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "SearchList");
        mFirebaseAnalytics.logEvent("search_ticket_it", bundle);
        ServiceInfoUtil.afTrackEvent(this, "af_search_ticket_it");
    }
}
