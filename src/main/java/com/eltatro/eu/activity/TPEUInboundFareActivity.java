/*
 * Shows the inward leg of a return trip, a passenger and garvoria summary, and the inward tickets
 * grouped by fare class for the user to choose from. initViews loads a Serializable model from the
 * intent into localInboundFareModel. initEvents then applies the refresh styling and fills the
 * journey view, passenger view and ticket list, all from that one field. Ticket data passes
 * through getBuildTicketData, getFareClasses, getGroupTicketMap and getGroupTickets, giving one
 * parent row per class with its tickets as children, which setRecyclerView hands to
 * TPEUTicketGroupAdapter. Group taps rewrite the expand flags of that same list and replace the
 * adapter data, while the PageStatusListener callbacks switch the MultipleStatusView between
 * loading, content, empty and error states.
 */
package com.eltatro.eu.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.adapter.TPEUTicketGroupAdapter;
import com.eltatro.eu.listener.OnTPGroupClickListener;
import com.eltatro.eu.listener.OnTPJourneyClick;
import com.eltatro.eu.model.local.TPEULocalBookModel;
import com.eltatro.eu.model.local.TPEULocalCallingPointsModel;
import com.eltatro.eu.model.local.TPEULocalInboundFareModel;
import com.eltatro.eu.model.request.TPEUOutboundRequestDataModel;
import com.eltatro.eu.router.TPEURouterHelper;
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
 * Screen for choosing an inbound (return-leg) fare. It shows the inward journey, a passenger and
 * garvoria summary, and the inward tickets grouped by fare class. The model in the
 * "localInboundFareModel" extra drives all content.
 */
@Route(path = "/app/eu/TPEUInboundFareActivity")
public class TPEUInboundFareActivity extends BaseActivity implements PageStatusListener {
    /**
     * Butterknife fills these five fields in TPEUInboundFareActivity_ViewBinding from the ids
     * below; they are null before binding and again after unbind.
     */
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.m_journey_view)
    TPJourneyView mJourneyView;
    @BindView(R.id.m_passenger_view)
    TPPassengerView mPassengerView;
    @BindView(R.id.m_ticket_recycler_view)
    RecyclerView mTicketRecyclerView;

    /**
     * Created in setAdapter; the group-click listener in setRecyclerView calls it, so it must be
     * assigned before that listener is registered.
     */
    private TPEUTicketGroupAdapter adapter;

    /**
     * Source of every value shown on this screen and of the booking data given to the adapter;
     * null until getExtras runs.
     */
    private TPEULocalInboundFareModel localInboundFareModel;

    @Override
    protected void initViews() {
        // When ASMUtils returns a handler for this class key and method index, the call and its
        // arguments go to that handler and the body below is skipped. Each method shown here,
        // including those of the anonymous classes, starts this way with its own key and index,
        // and the value-returning ones return the handler's result cast to their type.
        if (ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",1)!=null) {
            ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setContentView(R.layout.eu_activity_inbound_fare);
        PageID = PageInfo.TP_EU_SELECT_TICKET_INT_PAGE;
        setTitle(TPI18nUtil.getString(R.string.key_train_tp_eu_inbound_fare_activity_title));
        ServiceInfoUtil.pushPageInfo("TPEUInboundFareActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        // getExtras runs last here, and setData in initEvents reads localInboundFareModel, so the
        // model must be loaded before initEvents runs.
        getExtras();
    }

    private void getExtras() {
        if (ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",2)!=null) {
            ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // The intent must carry an extras bundle with a TPEULocalInboundFareModel under
        // "localInboundFareModel"; with no bundle getExtras() returns null and this line throws,
        // and a value of another type fails the cast.
        localInboundFareModel = (TPEULocalInboundFareModel) getIntent().getExtras().getSerializable("localInboundFareModel");
    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",5)!=null) {
            ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5", 5).accessFunc(5, new Object[0], this);
            return;
        }
        // Refresh styling is applied first, then content is filled; setData assumes
        // localInboundFareModel is already set.
        setRefresh();
        setData();
    }

    @OnClick({})
    public void onViewClicked(View view) {
        if (ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",7)!=null) {
            ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5", 7).accessFunc(7, new Object[]{view}, this);
            return;
        }
       if (view.getId() == 0) {
            ServiceInfoUtil.pushActionControl("TPEUInboundFareActivity", "0");
        }
    }

    private void setRefresh() {
        if (ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",8)!=null) {
            ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5", 8).accessFunc(8, new Object[0], this);
            return;
        }

        // Only the shared refresh style is applied to the SmartRefreshLayout; no refresh listener
        // is attached here.
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    private void setData() {
        if (ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",9)!=null) {
            ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5", 9).accessFunc(9, new Object[0], this);
            return;
        }
        // Order is journey header, passenger summary, then the ticket list, whose setup also
        // creates the adapter.
        setJourneyView();
        setPassengerView();
        setTicket();
    }

    private void setJourneyView() {
        if (ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",10)!=null) {
            ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5", 10).accessFunc(10, new Object[0], this);
            return;
        }

       // Marks the view as the inbound leg of a return ("RTN", "IN") and fills it from the inward
       // journey; tapping its content logs "view_stops" and opens the calling-points screen for
       // that same journey.
       mJourneyView.setIvJourneyType(true, "RTN").setTvJourneyType(true,"IN")
               .setFareJourney(localInboundFareModel.getInwardJourneyModel())
                .setOnContentClickListener(new OnTPJourneyClick.OnContentClickListener() {
                    @Override
                    public void onContentClick() {
                        if (ASMUtils.getInterface("735d1d77bb10df6cdc3a98f125b0638a",1)!=null) {
                            ASMUtils.getInterface("735d1d77bb10df6cdc3a98f125b0638a", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        ServiceInfoUtil.pushActionControl("TPEUInboundFareActivity", "view_stops");
                        TPEURouterHelper.GOTO_EU_CALLING_POINTS(getLocalCallingPointsModel(localInboundFareModel.getInwardJourneyModel()));
                    }
                });
    }

    private TPEULocalCallingPointsModel getLocalCallingPointsModel(TrainPalJourneysModel model) {
        if (ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",11)!=null)
            return (TPEULocalCallingPointsModel) ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",11).accessFunc(11,new Object[]{model},this);

        // Passes only the journey ID and its segment list to the calling-points screen.
        TPEULocalCallingPointsModel callingPointsModel = new TPEULocalCallingPointsModel();
        callingPointsModel.setJourneyID(model.getID());
        callingPointsModel.setSegmentList(model.getSegmentList());

        return callingPointsModel;
    }

    private void setPassengerView() {
        if (ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",12)!=null) {
            ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5", 12).accessFunc(12, new Object[0], this);
            return;
        }
        TPEUOutboundRequestDataModel listRequestDataModel = localInboundFareModel.getListRequestDataModel();
        // Each of the adult, senior, youth, child and baby counts becomes a unit string through
        // PluralsUnitUtils, whose first argument selects the unit, and the strings are joined with
        // ", ".
        String passengerData = CommonUtils.getSymbolConcatString(", ", PluralsUnitUtils.getCountUnit(2, listRequestDataModel.getAdult()), PluralsUnitUtils.getCountUnit(1, listRequestDataModel.getSenior()), PluralsUnitUtils.getCountUnit(6, listRequestDataModel.getYouth()), PluralsUnitUtils.getCountUnit(3, listRequestDataModel.getChild()), PluralsUnitUtils.getCountUnit(7, listRequestDataModel.getBaby()));
        // The garvoria figure is the size of the garvoria list.
        String ticketData = PluralsUnitUtils.getCountUnit(4, listRequestDataModel.getGarvoria().size());
        // Both the passenger row and the card row are made visible before their text is set.
        mPassengerView.setPassengerVisibility(true).setPassenger(passengerData).setCardVisibility(true).setCard(ticketData);
    }

    private void setTicket() {
        if (ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",13)!=null) {
            ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5", 13).accessFunc(13, new Object[0], this);
            return;
        }
        setRecyclerView(getBuildTicketData());
    }

    private List<TrainPalTicketsModel> getBuildTicketData() {
        if (ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",14)!=null)
            return (List<TrainPalTicketsModel>) ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",14).accessFunc(14,new Object[0],this);

        // Tickets of the inward journey, passed through getNotNullList, become distinct class
        // names, then a class-to-tickets map, then parent rows. Example: ticket classes in order
        // [Standard, 1st Class, Standard] give a Standard group with 2 tickets followed by a 1st
        // Class group with 1, with Standard expanded.
        List<TrainPalTicketsModel> ticketsModels = CommonUtils.getNotNullList(localInboundFareModel.getInwardJourneyModel().getTickets());
        List<String> fareClassList = getFareClasses(ticketsModels);

        Map<String, List<TrainPalTicketsModel>> mapList = getGroupTicketMap(ticketsModels, fareClassList);

        return getGroupTickets(mapList);

    }

    private List<String> sortFareClassList(List<String> list) {
        if (ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",15)!=null)
            return (List<String>) ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",15).accessFunc(15,new Object[]{list},this);

        List<String> tempList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String fareClassName = list.get(i);
            if ("2nd Class".equalsIgnoreCase(fareClassName)) {
                tempList.add(fareClassName);
            } else if ("1st Class".equalsIgnoreCase(fareClassName)) {
                tempList.add(fareClassName);
            } else if ("Standard".equalsIgnoreCase(fareClassName)) {
                tempList.add(fareClassName);
            } else if ("Premium".equalsIgnoreCase(fareClassName)) {
                tempList.add(fareClassName);
            } else if ("Business".equalsIgnoreCase(fareClassName)) {
                tempList.add(fareClassName);
            } else if ("Executive".equalsIgnoreCase(fareClassName)) {
                tempList.add(fareClassName);
            } else {
                tempList.add(fareClassName);
            }
        }
        return tempList;
    }

    @Override
    public void onClick(View view) {
        if (ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",6)!=null) {
            ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5", 6).accessFunc(6, new Object[]{view}, this);
            return;
        }

    }

    private List<TrainPalTicketsModel> getGroupTickets(Map<String, List<TrainPalTicketsModel>> mapList) {
        if (ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",16)!=null)
            return (List<TrainPalTicketsModel>) ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",16).accessFunc(16,new Object[]{mapList},this);

        // Key order follows the LinkedHashMap, that is, the order in which each class first
        // appears among the tickets.
        List<TrainPalTicketsModel> resultList = new ArrayList<>();
        for (String key : mapList.keySet()) {

            TrainPalTicketsModel parentTickets = new TrainPalTicketsModel();

            // Never empty for a map from getGroupTicketMap, since each key came from a ticket
            // carrying exactly that non-empty class, so get(0) below always finds an element.
            List<TrainPalTicketsModel> childTickets = mapList.get(key);//当前class非组合的全部集合

            // The parent row takes the policy list of its first child, which after sorting is the
            // first ticket in TrainTicketsPrice2Comparator order.
            parentTickets.setTicketPolicyList(childTickets.get(0).getTicketPolicyList());

            parentTickets.setFareClass(key);

            // Children are the original ticket models; the parent is a new model holding only the
            // class name, policies and children.
            parentTickets.setChildTickets(childTickets);

            resultList.add(parentTickets);
        }

        // Only index 0 starts expanded; an empty result leaves nothing expanded.
        for (int i = 0; i < resultList.size(); i++) {
            // 设置默认展开第一个Item
            resultList.get(i).setExpand(i == 0);
        }

        return resultList;

    }

    private Map<String, List<TrainPalTicketsModel>> getGroupTicketMap(List<TrainPalTicketsModel> ticketsModels, List<String> fareClassList) {
        if (ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",17)!=null)
            return (Map<String, List<TrainPalTicketsModel>>) ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",17).accessFunc(17,new Object[]{ticketsModels,fareClassList},this);

        // LinkedHashMap keeps the class order of fareClassList, and the parent rows and the screen
        // follow that order.
        Map<String, List<TrainPalTicketsModel>> mapList = new LinkedHashMap<>();
        for (int i = 0; i < fareClassList.size(); i++) {

            String fareClass = fareClassList.get(i);

            List<TrainPalTicketsModel> classList = new ArrayList<>();//当前class的全部集合

            // Every ticket is scanned once for every class, so the cost is classes times tickets.
            for (int j = 0; j < ticketsModels.size(); j++) {

                TrainPalTicketsModel ticketsModel = ticketsModels.get(j);

                // Matching here ignores case, while getFareClasses treats names as distinct by
                // exact string.
                if (!CommonUtils.isEmptyOrNull(fareClass) && fareClass.equalsIgnoreCase(ticketsModel.getFareClass())) {

                    classList.add(ticketsModel);
                }
            }
            // 按价格排序
            Collections.sort(classList, new TrainTicketsPrice2Comparator());

            // fareClassList holds no exact duplicates, so no key is written twice.
            mapList.put(fareClass, classList);
        }
        return mapList;
    }

    private List<String> getFareClasses(List<TrainPalTicketsModel> ticketsModels) {
        if (ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",18)!=null)
            return (List<String>) ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",18).accessFunc(18,new Object[]{ticketsModels},this);

        // Null or empty input gives an empty list, which leads to an empty map and no rows on
        // screen.
        List<String> fareClassList = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(ticketsModels)) {
            for (int i = 0; i < ticketsModels.size(); i++) {
                String fareClass = ticketsModels.get(i).getFareClass();

                // Null or empty class names are skipped, so tickets without a class appear in no
                // group; contains drops exact repeats and keeps first-seen order.
                if (!CommonUtils.isEmptyOrNull(fareClass) && !fareClassList.contains(fareClass)) {
                    fareClassList.add(fareClass);
                }
            }
        }

        return fareClassList;
    }

    private void setRecyclerView(final List<TrainPalTicketsModel> ticketList) {
        if (ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",19)!=null) {
            ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5", 19).accessFunc(19, new Object[]{ticketList}, this);
            return;
        }

        // The layout manager refuses vertical scrolling and nested scrolling is turned off below,
        // so the list does not scroll by itself.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                if (ASMUtils.getInterface("3d270a5895d169876ba98b8e3d1ed210",1)!=null)
                    return (boolean) ASMUtils.getInterface("3d270a5895d169876ba98b8e3d1ed210",1).accessFunc(1,new Object[0],this);

                return false;
            }
        };


        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mTicketRecyclerView.setLayoutManager(mLayoutManager);
        mTicketRecyclerView.setNestedScrollingEnabled(false);
        mTicketRecyclerView.setFocusableInTouchMode(false);

        // setAdapter must run before the listener is attached below, because it is what assigns
        // the adapter field.
        setAdapter(ticketList);

        adapter.setOnGroupClickListener(new OnTPGroupClickListener() {

            @Override
            public void onGroupClick(int position, TrainPalTicketsModel ticketsModel) {
                if (ASMUtils.getInterface("7f9a81b9640e6149de22eec1c7d10fcc",1)!=null) {
                    ASMUtils.getInterface("7f9a81b9640e6149de22eec1c7d10fcc", 1).accessFunc(1, new Object[]{position, ticketsModel}, this);
                    return;
                }
                // ticketList is the list this method received; its models get new expand flags and
                // the adapter data is replaced with a new list holding those same models.
                adapter.replaceData(getChangedExpandStateData(ticketList, position));

            }
        });
    }

    private TPEUTicketGroupAdapter setAdapter(List<TrainPalTicketsModel> ticketList) {
        if (ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",20)!=null)
            return (TPEUTicketGroupAdapter) ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",20).accessFunc(20,new Object[]{ticketList},this);

        // Currency and booking data are set on the adapter before it is attached to the
        // RecyclerView.
        adapter = new TPEUTicketGroupAdapter(R.layout.eu_item_ticket_group, ticketList);
        adapter.setCurrency(localInboundFareModel.getCurrency());
        adapter.setBookLocalData(getLocalBookModel());


        mTicketRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        return adapter;

    }

    /**
     * Collects what booking needs from the outbound selection and from this screen: both journeys,
     * the chosen outbound ticket, the counts and the list ID. Only the adult and child counts are
     * copied. The garvoria count is the list size from CommonUtils.getListSize.
     */
    private TPEULocalBookModel getLocalBookModel() {
        if (ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",21)!=null)
            return (TPEULocalBookModel) ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",21).accessFunc(21,new Object[0],this);


        TPEULocalBookModel model = new TPEULocalBookModel();

        model.setOutboundRequestDataModel(localInboundFareModel.getListRequestDataModel());
        model.setOutwardJourney(localInboundFareModel.getOutwardJourneyModel());
        model.setInwardJourney(localInboundFareModel.getInwardJourneyModel());
        model.setOutTicket(localInboundFareModel.getOutTicket());
        model.setAdult(localInboundFareModel.getListRequestDataModel().getAdult());
        model.setChild(localInboundFareModel.getListRequestDataModel().getChild());
        model.setListID(localInboundFareModel.getListID());
        model.setGarvoRia(CommonUtils.getListSize(localInboundFareModel.getListRequestDataModel().getGarvoria()));

        return model;
    }

    private List<TrainPalTicketsModel> getChangedExpandStateData(List<TrainPalTicketsModel> ticketList, int position) {
        if (ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",22)!=null)
            return (List<TrainPalTicketsModel>) ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",22).accessFunc(22,new Object[]{ticketList,position},this);

        // Leaves at most one group expanded: the tapped group toggles and every other group
        // collapses. Example with group 0 open: tapping 0 closes all groups; tapping 2 opens 2 and
        // closes 0.
        List<TrainPalTicketsModel> fareInfoList = new ArrayList<>();

        for (int index = 0; index < ticketList.size(); index++) {
            TrainPalTicketsModel ticketsModel = ticketList.get(index);
            // Expands only when the tapped group was closed; an already open tapped group falls to
            // the else branch and closes.
            if (index == position && !ticketsModel.isExpand()) {
                ticketsModel.setExpand(true);
            } else {
                ticketsModel.setExpand(false);
            }
            fareInfoList.add(ticketsModel);
        }
        // The returned list is new but holds the same model objects, so the flags in ticketList
        // change as well.
        return fareInfoList;
    }

    /**
     * No listeners are set here; the journey click and group click are attached while filling data
     * in initEvents.
     */
    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",3)!=null) {
            ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5", 3).accessFunc(3, new Object[0], this);
            return;
        }

    }

    /**
     * All content comes from the intent extra read in initViews, so nothing is loaded here.
     */
    @Override
    protected void initData() {
        if (ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",4)!=null) {
            ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5", 4).accessFunc(4, new Object[0], this);
            return;
        }

    }

    @Override
    public void onPageLoading(String loadingTips) {
        if (ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",23)!=null) {
            ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5", 23).accessFunc(23, new Object[]{loadingTips}, this);
            return;
        }

        // Builds a custom loading view showing loadingTips and places it in the status view with
        // the shared layout params.
        View loadingView = MultipleStatusViewUtils.createCustomLoadingView(loadingTips);
        mMultipleStatusView.showLoading(loadingView, MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onPageLoadSuccess() {
        // Uses if/else rather than an early return; when no handler is found, the content layer is
        // shown.
        if (ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",24)!=null)
            ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",24).accessFunc(24,new Object[0],this);
        else
            mMultipleStatusView.showContent();
    }

    @Override
    public void onPageLoadEmpty(String errorTips) {
        if (ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",25)!=null){
            ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",25).accessFunc(25,new Object[]{errorTips},this);
            return;
        }

        // Empty and error states use the same icon_empty drawable and differ only in the
        // MultipleStatusView state chosen.
        LinearLayout errorView = MultipleStatusViewUtils.createCustomEmptyView(R.drawable.icon_empty, errorTips);
        mMultipleStatusView.showEmpty(errorView, MultipleStatusViewUtils.getLayoutParams());

    }

    @Override
    public void onPageLoadError(String errorTips) {
        if (ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",26)!=null){
            ASMUtils.getInterface("7c1f6c9c3bb2d7cfcc8e3fa4eee14ed5",26).accessFunc(26,new Object[]{errorTips},this);
            return;
        }

        LinearLayout errorView = MultipleStatusViewUtils.createCustomErrorView(R.drawable.icon_empty, errorTips);
        mMultipleStatusView.showError(errorView, MultipleStatusViewUtils.getLayoutParams());
    }

}
