/*
 * Shows the outbound coach journeys for one search as a sortable list and fetches them again for
 * earlier or later times. initData sets up pull-to-refresh and calls requestBusList, which puts
 * the request data from localOutboundModel, plus the last ListID, into the shared
 * outboundRequestModel. A successful response goes to setData, which stores it and then shows
 * either an empty state, or the content with the posted cheapest price and a rebuilt RecyclerView.
 * The header row asks for journeys arriving just before the first one in sourceJourneys, and the
 * footer row asks for journeys departing just after the last one. Tapping a journey opens booking
 * for single trips, or the return list when searchType is 1; the stops button opens calling
 * points. Before running its own body, each method and callback here checks ASMUtils for a handler
 * and hands the call to it when one is returned.
 */
package com.eltatro.bus.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.bus.adapter.TPBUSListAdapter;
import com.eltatro.bus.common.TPBUSRequestHelper;
import com.eltatro.bus.comparator.TPBUSJourneySortComparator;
import com.eltatro.bus.interf.OnTPBUSListItemClickListener;
import com.eltatro.bus.model.common.TPBUSJourneyModel;
import com.eltatro.bus.model.eventbus.TPBUSSearchDetailErrorEvent;
import com.eltatro.bus.model.eventbus.TPSearchEvent;
import com.eltatro.bus.model.local.TPBUSLocalBookModel;
import com.eltatro.bus.model.local.TPBUSLocalCallingPointsModel;
import com.eltatro.bus.model.local.TPBUSLocalOutboundModel;
import com.eltatro.bus.model.request.TPBUSOutboundRequestDataModel;
import com.eltatro.bus.model.request.TPBUSOutboundRequestModel;
import com.eltatro.bus.model.response.TPBUSOutboundResponseDataModel;
import com.eltatro.bus.model.response.TPBUSOutboundResponseModel;
import com.eltatro.bus.router.TPBUSRouterHelper;
import com.eltatro.bus.utils.TPBUSLocalStoreUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.material.anim.TrainItemAnimator;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogDataConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.ubt.PageInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment whose views are bound by ButterKnife and whose request callbacks drive the
 * MultipleStatusView through the PageStatusListener methods below: loading, content, empty and
 * error.
 */
public class TPBusListFragment extends BaseFragment implements PageStatusListener {


    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.m_layout_date)
    LinearLayout mLayoutDate;
    @BindView(R.id.m_tv_date)
    TextView mTvDate;
    @BindView(R.id.m_list_recyclerView)
    RecyclerView mListRecyclerView;
    @BindView(R.id.m_layout_sort)
    LinearLayout mLayoutSort;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.m_iv_sort_arrow)
    ImageView mIvSortArrow;
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Outbound journeys from the latest response; sorting changes this list in place, so after
     * setUI its order is the chosen sort order, not the server's.
     */
    private List<TPBUSJourneyModel> outwardJourneys;//去程 Journey
    /**
     * Return journeys from the latest response; they are only read to find the cheapest return
     * price when searchType is 1.
     */
    private List<TPBUSJourneyModel> inwardJourneys;//返程 Journey
    /**
     * Null before the first response; after that, it holds the response's list ID, which is sent
     * with each later request and copied into the booking and calling-points models.
     */
    private String ListID;
    private TPBUSListAdapter adapter;
    /**
     * Host activity, set in onAttach and cleared in onDetach; the network callbacks and page-state
     * methods return early when it is null or finishing, so they never touch views after the
     * fragment has left it.
     */
    private Activity context;
    /**
     * Read from the arguments in init; requestBusList, onPrevious and onNext all change its
     * request data model before each call.
     */
    private TPBUSLocalOutboundModel localOutboundModel;
    /**
     * Request sent by requestBusList; getSingleLocalBookModel reads its data back, so a booking
     * uses the request parameters of the most recent search.
     */
    private TPBUSOutboundRequestModel outboundRequestModel = new TPBUSOutboundRequestModel();
    /**
     * Replaced by each response in setData and passed whole to the return-trip booking model.
     */
    private TPBUSOutboundResponseDataModel outboundResponseDataModel = new TPBUSOutboundResponseDataModel();
    /**
     * Copy of the outbound journeys in server order, taken before any sort, so that onPrevious and
     * onNext page from the real first and last departures whatever sort is shown.
     */
    private List<TPBUSJourneyModel> sourceJourneys;//存接口返回的一开始的数据
    /**
     * Holds the localized sort label, not a code; every comparison against it ignores case, and it
     * starts at the departure-time label.
     */
    private String sort_type = TPI18nUtil.getString(R.string.key_train_sort_departure_time);//当前选择的排序


    @Override
    public void onAttach(Activity context) {
        // When ASMUtils returns a handler for this class key and this method's index, the call and
        // its arguments go to that handler and the body is skipped; each method in the class opens
        // with the same check under its own index.
        if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 1) != null) {
            ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 1).accessFunc(1, new Object[]{context}, this);
            return;
        }

        super.onAttach(context);
        // Kept so later callbacks can test isFinishing and so the sort dialog has an activity to
        // show in.
        this.context = context;
    }

    @Override
    public void onDetach() {
        if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 2) != null) {
            ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 2).accessFunc(2, new Object[0], this);
            return;
        }

        super.onDetach();
        // Clearing it here makes network responses that arrive after detach return without
        // updating the UI.
        this.context = null;
    }


    /**
     * Puts the search model into the arguments bundle under the key that init reads back; the
     * fragment must be created this way for init to find it.
     */
    public static TPBusListFragment newInstance(TPBUSLocalOutboundModel tpbusLocalOutboundModel) {
        if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 3) != null) {
            return (TPBusListFragment) ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 3).accessFunc(3, new Object[]{tpbusLocalOutboundModel}, null);
        }
        TPBusListFragment fragment = new TPBusListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("localOutboundModel", tpbusLocalOutboundModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initXML() {
        if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 4) != null) {
            return (int) ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 4).accessFunc(4, new Object[0], this);
        }

        return R.layout.fragment_bus_list;
    }

    @Override
    protected void init() {
        if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 5) != null) {
            ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 5).accessFunc(5, new Object[0], this);
            return;
        }

        PageID = PageInfo.TP_BUS_OUTWARDJOURNEY_PAGE;
        ServiceInfoUtil.pushPageInfo("TPBusListFragment");
        // Relies on newInstance having set the arguments; if the fragment has no arguments,
        // getArguments() is null and this line throws.
        localOutboundModel = (TPBUSLocalOutboundModel) getArguments().getSerializable("localOutboundModel");
    }

    @Override
    protected void initView() {
        if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 6) != null) {
            ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 6).accessFunc(6, new Object[0], this);
            return;
        }

        // Paired with the unregister in onDestroyView, so the fragment gets
        // TPBUSSearchDetailErrorEvent only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 7) != null) {
            ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 7).accessFunc(7, new Object[0], this);
            return;
        }

        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 8) != null) {
            ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 8).accessFunc(8, new Object[0], this);
            return;
        }

        // Refresh styling is applied before the first request, so the layout is ready when results
        // arrive.
        setRefresh();
        requestBusList();
    }

    /**
     * BUS search detail error event: reload the list.
     *
     * @param event event message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchDetailError(TPBUSSearchDetailErrorEvent event) {
        if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 9) != null) {
            ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 9).accessFunc(9, new Object[]{event}, this);
            return;
        }

        // Repeats the search with the current request data and ListID, which brings the list back
        // up to date after a detail-page error.
        requestBusList();
    }

    @Override
    protected void initListener() {
        if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 10) != null) {
            ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 10).accessFunc(10, new Object[0], this);
            return;
        }


    }

    @OnClick({R.id.m_layout_sort})
    public void onViewClicked(View view) {
        if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 11) != null) {
            ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 11).accessFunc(11, new Object[]{view}, this);
            return;
        }

        // Only the sort layout is bound to this handler, so the switch has one case.
        switch (view.getId()) {
            case R.id.m_layout_sort:
                showSortDialog();
                break;
        }
    }

    /**
     * sort.
     * <p>
     * 用户选择 Sort By 方法，支持：
     * Cheapest、Fastest、Departure Time、Arrival Time
     */
    private void showSortDialog() {
        if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 12) != null) {
            ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 12).accessFunc(12, new Object[0], this);
            return;
        }

        // The four labels are read from localized strings on each call, so the selected mark and
        // sort_type match the current language's text.
        ServiceInfoUtil.pushActionControl("TPBusListFragment", "showSortDialog");
        final String SORT_CHEAPEST = TPI18nUtil.getString(R.string.key_train_sort_cheapest);
        final String SORT_FASTEST = TPI18nUtil.getString(R.string.key_train_sort_fastest);
        final String SORT_DEPARTURE_TIME = TPI18nUtil.getString(R.string.key_train_sort_departure_time);
        final String SORT_ARRIVAL_TIME = TPI18nUtil.getString(R.string.key_train_sort_arrival_time);
        final List<TPDialogDataConfig> configs = new ArrayList<>();
        // Options are added in the order Cheapest, Fastest, Departure Time, Arrival Time;
        // setSelected marks whichever one matches sort_type.
        configs.add(new TPDialogDataConfig().setText(SORT_CHEAPEST).setSelected(SORT_CHEAPEST.equalsIgnoreCase(sort_type)));
        configs.add(new TPDialogDataConfig().setText(SORT_FASTEST).setSelected(SORT_FASTEST.equalsIgnoreCase(sort_type)));
        configs.add(new TPDialogDataConfig().setText(SORT_DEPARTURE_TIME).setSelected(SORT_DEPARTURE_TIME.equalsIgnoreCase(sort_type)));
        configs.add(new TPDialogDataConfig().setText(SORT_ARRIVAL_TIME).setSelected(SORT_ARRIVAL_TIME.equalsIgnoreCase(sort_type)));
        TPDialogConfig dialogConfig = new TPDialogConfig()
                .setType("TYPE_SELECT_DISMISS_SINGLE_CHOICE")
                .setTitle(TPI18nUtil.getString(R.string.key_train_sort_by))
                .setSelectConfigs(configs)
                .setListItemClickListener(new TPDialogInterface.OnListItemClickListener() {
                    @Override
                    public void onListItemClick(int position) {
                        if (ASMUtils.getInterface("78a94314190d3e17a3c333c50da09a07", 1) != null) {
                            ASMUtils.getInterface("78a94314190d3e17a3c333c50da09a07", 1).accessFunc(1, new Object[]{new Integer(position)}, this);
                            return;
                        }

                        // position indexes configs in the order they were added, so position 1
                        // picks the Fastest label, which becomes the new sort_type.
                        ServiceInfoUtil.pushActionControl("TPBusListFragment", "showSortDialog", configs.get(position).getText());
                        refreshSortData(configs.get(position).getText());
                    }
                });

        // Shown in the host activity kept from onAttach; the single-choice type closes the dialog
        // on selection.
        TPDialogHelper.showTPDialogWithConfig(context, dialogConfig);
    }

    /**
     * Stores the chosen label, then re-sorts the current outbound list in place and gives it to
     * the existing adapter.
     */
    private void refreshSortData(String s) {
        if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 13) != null) {
            ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 13).accessFunc(13, new Object[]{s}, this);
            return;
        }

        updateSortType(s);
        // Before the first successful response there is no adapter or list, so only the label
        // changes; setUI applies the stored sort once data arrives.
        if (adapter == null || outwardJourneys == null) {
            return;
        }
        outwardJourneys = getSortJourneys(outwardJourneys, sort_type);
        adapter.replaceData(outwardJourneys);
    }

    private void updateSortType(String selectSortType) {
        if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 14) != null) {
            ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 14).accessFunc(14, new Object[]{selectSortType}, this);
            return;
        }

        this.sort_type = selectSortType;
        // Keeps the visible sort label in step with the field that getSortJourneys reads.
        mTvSort.setText(sort_type);
    }

    /**
     * 将Journey集合排序
     *
     * @param journeys 未排序的 Journey集合
     * @return 已排序的Journey
     */
    private List<TPBUSJourneyModel> getSortJourneys(List<TPBUSJourneyModel> journeys, String sort_type) {
        if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 15) != null) {
            return (List<TPBUSJourneyModel>) ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 15).accessFunc(15, new Object[]{journeys, sort_type}, this);
        }

        final String SORT_CHEAPEST = TPI18nUtil.getString(R.string.key_train_sort_cheapest);
        final String SORT_FASTEST = TPI18nUtil.getString(R.string.key_train_sort_fastest);
        final String SORT_DEPARTURE_TIME = TPI18nUtil.getString(R.string.key_train_sort_departure_time);
        final String SORT_ARRIVAL_TIME = TPI18nUtil.getString(R.string.key_train_sort_arrival_time);
        //默认按照出发时间排序
        TPBUSJourneySortComparator comparator = new TPBUSJourneySortComparator(3, "ASC");
        if (SORT_CHEAPEST.equalsIgnoreCase(sort_type)) {
            //"Cheapest"
            comparator = new TPBUSJourneySortComparator(1, "ASC");
        } else if (SORT_FASTEST.equalsIgnoreCase(sort_type)) {
            //"Fastest"
            comparator = new TPBUSJourneySortComparator(2, "ASC");
        } else if (SORT_DEPARTURE_TIME.equalsIgnoreCase(sort_type)) {
            //"Departure Time"
            comparator = new TPBUSJourneySortComparator(3, "ASC");
        } else if (SORT_ARRIVAL_TIME.equalsIgnoreCase(sort_type)) {
            //"Arrival Time"
            comparator = new TPBUSJourneySortComparator(4, "ASC");
        }
        // Sorts the caller's list itself, with no copy; this is why sourceJourneys keeps its own
        // copy in server order.
        Collections.sort(journeys, comparator);
        return journeys;
    }

    private void setRefresh() {
        if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 16) != null) {
            ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 16).accessFunc(16, new Object[0], this);
            return;
        }

        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    /**
     * Takes each successful response: it stores the response, transaction ID, ListID and both
     * journey lists, then chooses the empty state or the content.
     */
    private void setData(TPBUSOutboundResponseDataModel tpbusOutboundResponseDataModel) {
        if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 17) != null) {
            ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 17).accessFunc(17, new Object[]{tpbusOutboundResponseDataModel}, this);
            return;
        }

        this.outboundResponseDataModel = tpbusOutboundResponseDataModel;
        // The transaction ID is kept in local storage because onPrevious and onNext put it back
        // into the next request.
        TPBUSLocalStoreUtils.setBUSTransactionID(tpbusOutboundResponseDataModel.getTransactionId());
        // Saved so the next requestBusList sends this list ID back.
        ListID = tpbusOutboundResponseDataModel.getListID();
        outwardJourneys = tpbusOutboundResponseDataModel.getOutwardJourneys();
        inwardJourneys = tpbusOutboundResponseDataModel.getInwardJourneys();
        // The copy is made before setUI sorts outwardJourneys; a null outbound list becomes an
        // empty copy, so sourceJourneys itself is never null.
        sourceJourneys = outwardJourneys == null ? new ArrayList<>() : new ArrayList<>(outwardJourneys);
        // A missing outbound list means empty for both single and return searches; the message
        // only depends on whether return journeys came back.
        if (CommonUtils.isEmptyOrNull(outwardJourneys)) {
            //不管单程还是往返 如果没有去程 则不展示列表页
            final String errorTip = CommonUtils.isEmptyOrNull(tpbusOutboundResponseDataModel.getInwardJourneys())
                    ? TPI18nUtil.getString(R.string.key_train_bus_empty_all)//去程返程都为空
                    : TPI18nUtil.getString(R.string.key_train_bus_empty_outward);//去程为空
            onPageLoadEmpty(errorTip);
        } else {
            // Content is shown before sendEvent and setUI, which both need at least one outbound
            // journey; this branch is the only place that guarantees it.
            onPageLoadSuccess();
            sendEvent();//发送最低价格
            setUI();
        }
    }

    /**
     * 发送最低价格事件
     */
    private void sendEvent() {
        if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 18) != null) {
            ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 18).accessFunc(18, new Object[0], this);
            return;
        }

        // 去程 Cheapest：取list中的最小值；若为0，则取第一个；
        double outbound = getCheapestPrice(outwardJourneys);
        // getCheapestPrice gives 0 when all prices are equal, for example 10.0 and 10.0, so the
        // first journey's price of 10.0 is used instead; setData only calls this method when
        // outwardJourneys has at least one entry.
        outbound = outbound == 0 ? outwardJourneys.get(0).getTotalPrice() : outbound;

        // 搜索类型：单程 -- 该值=0
        double inbound = 0;
        // searchType 1 为往返
        boolean isReturnSearchType = localOutboundModel.getSearchType() == 1;
        if (isReturnSearchType && !CommonUtils.isEmptyOrNull(inwardJourneys)) {
            // 搜索类型：往返 -- 在inwardJourneys中取最低价格
            TPBUSJourneyModel model2 = Collections.min(inwardJourneys, (o1, o2) -> {
                if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 36) != null) {
                    return (Integer) ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 36).accessFunc(36, new Object[]{o1, o2}, null);
                }
                return Double.compare(o1.getTotalPrice(), o2.getTotalPrice());
            });
            inbound = model2.getTotalPrice();
        }

        double cheapestPrice = outbound + inbound;
        EventBus.getDefault().post(new TPSearchEvent(2, cheapestPrice));
    }

    /**
     * Posts TPSearchEvent(4); both the empty state and the error state call it.
     */
    private void sendFailEvent() {
        if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 19) != null) {
            ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 19).accessFunc(19, new Object[0], this);
            return;
        }

        EventBus.getDefault().post(new TPSearchEvent(4));
    }

    /**
     * Writes the date header, reapplies the current sort label and order, and builds the list.
     */
    private void setUI() {
        if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 20) != null) {
            ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 20).accessFunc(20, new Object[0], this);
            return;
        }

        // Read before the sort at the next step, so the header shows the date of the first journey
        // in server order.
        String outboundDate = outwardJourneys.get(0).getDepartureDate();
        outboundDate = MyDateUtils.getUKDate(outboundDate);
        mTvDate.setText(outboundDate);
        updateSortType(sort_type);
        // The same list object is sorted in place and then handed to the adapter.
        outwardJourneys = getSortJourneys(outwardJourneys, sort_type);
        setRecyclerView(outwardJourneys);
    }

    /**
     * Builds a new layout manager and a new adapter for each response, instead of reusing the
     * previous adapter, and passes the adapter the price and duration figures it uses to mark
     * journeys.
     */
    private void setRecyclerView(List<TPBUSJourneyModel> outwardJourneysData) {
        if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 21) != null) {
            ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 21).accessFunc(21, new Object[]{outwardJourneysData}, this);
            return;
        }

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mListRecyclerView.setLayoutManager(manager);
        adapter = new TPBUSListAdapter(R.layout.bus_item_train_list, outwardJourneysData);
        adapter.setHasStableIds(true);
        // 2: header, 3: footer
        adapter.addHeaderView(getHeaderOrFooterView(2));
        adapter.addFooterView(getHeaderOrFooterView(3));
        adapter.openLoadAnimation();
        TrainItemAnimator animator = new TrainItemAnimator(mListRecyclerView);
        mListRecyclerView.setItemAnimator(animator);
        // searchType 1 为往返
        final boolean isReturnTrip = localOutboundModel.getSearchType() == 1;
        // 搜索类型：单程 -- 该值=0
        double inboundCheapestPrice = 0;
        if (isReturnTrip && !CommonUtils.isEmptyOrNull(inwardJourneys)) {
            TPBUSJourneyModel model2 = Collections.min(inwardJourneys, (o1, o2) -> {
                if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 35) != null) {
                    return (Integer) ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 35).accessFunc(35, new Object[]{o1, o2}, null);
                }
                return Double.compare(o1.getTotalPrice(), o2.getTotalPrice());
            });
            inboundCheapestPrice = model2.getTotalPrice();
        }
        // Each figure can be 0: the outbound price when all fares are equal, the duration when all
        // durations are equal, and the return price for single searches or when no return journeys
        // exist.
        adapter.setData(getCheapestPrice(outwardJourneysData), getShortestDuration(outwardJourneysData), inboundCheapestPrice);
        mListRecyclerView.setAdapter(adapter);
        // The adapter is newly attached here, so this full refresh draws every row together with
        // the header and footer.
        adapter.notifyDataSetChanged();

        adapter.setOnTPBUSListItemClickListener(new OnTPBUSListItemClickListener() {
            @Override
            public void onTPBUSItemJourneyClick(TPBUSJourneyModel tpbusJourneyModel) {
                if (ASMUtils.getInterface("187321814ce6514b67bc732b28eacc6e", 1) != null) {
                    ASMUtils.getInterface("187321814ce6514b67bc732b28eacc6e", 1).accessFunc(1, new Object[]{tpbusJourneyModel}, this);
                    return;
                }

                ServiceInfoUtil.pushActionControl("TPBusListFragment", "Item_Click_Journey");
                // In a return search, choosing an outbound journey leads to the return list with
                // the full response attached; in a single search, it goes straight to booking.
                if (isReturnTrip) {
                    TPBUSRouterHelper.gotoBusReturnListPage(getReturnLocalBookModel(tpbusJourneyModel));
                } else {
                    TPBUSRouterHelper.GOTO_BOOK(getSingleLocalBookModel(tpbusJourneyModel));
                }

            }

            @Override
            public void onTPBUSItemStopInfoClick(TPBUSJourneyModel tpbusJourneyModel) {
                if (ASMUtils.getInterface("187321814ce6514b67bc732b28eacc6e", 2) != null) {
                    ASMUtils.getInterface("187321814ce6514b67bc732b28eacc6e", 2).accessFunc(2, new Object[]{tpbusJourneyModel}, this);
                    return;
                }

                ServiceInfoUtil.pushActionControl("TPBusListFragment", "Item_Click_Viewstops");
                TPBUSRouterHelper.GOTO_BUS_CALLING_POINTS(getLocalCallingPointsModel(tpbusJourneyModel));
            }
        });
    }

    /**
     * Packs the chosen journey's ID and segments with the current ListID for the calling-points
     * page.
     */
    private TPBUSLocalCallingPointsModel getLocalCallingPointsModel(TPBUSJourneyModel tpbusJourneyModel) {
        if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 22) != null) {
            return (TPBUSLocalCallingPointsModel) ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 22).accessFunc(22, new Object[]{tpbusJourneyModel}, this);
        }

        TPBUSLocalCallingPointsModel model = new TPBUSLocalCallingPointsModel();
        model.setJourneyID(tpbusJourneyModel.getID());
        model.setListID(ListID);
        model.setSegmentList(tpbusJourneyModel.getSegmentList());
        return model;
    }

    /**
     * The request data comes from outboundRequestModel, which holds whatever requestBusList last
     * sent, including any earlier or later time bound.
     */
    private TPBUSLocalBookModel getSingleLocalBookModel(TPBUSJourneyModel journeyModel) {
        if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 23) != null) {
            return (TPBUSLocalBookModel) ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 23).accessFunc(23, new Object[]{journeyModel}, this);
        }

        TPBUSLocalBookModel model = new TPBUSLocalBookModel();
        model.setOutboundRequestDataModel(outboundRequestModel.getData());
        model.setOutwardJourney(journeyModel);
        model.setListID(ListID);
        return model;
    }

    /**
     * Same as the single-trip model, plus the whole latest response.
     */
    private TPBUSLocalBookModel getReturnLocalBookModel(TPBUSJourneyModel journeyModel) {
        if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 24) != null) {
            return (TPBUSLocalBookModel) ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 24).accessFunc(24, new Object[]{journeyModel}, this);
        }

        TPBUSLocalBookModel model = getSingleLocalBookModel(journeyModel);
        model.setOutboundResponseDataModel(outboundResponseDataModel);
        return model;

    }

    /**
     * 获取最便宜的价格
     *
     * @param journeysData 数据源
     * @return double
     */
    private double getCheapestPrice(List<TPBUSJourneyModel> journeysData) {
        if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 25) != null) {
            return (double) ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 25).accessFunc(25, new Object[]{journeysData}, this);
        }

        double maxPrice;
        double minPrice;
        List<Double> prices = new ArrayList<>();
        prices.clear();
        if (CommonUtils.isEmptyOrNull(journeysData))
            return 0;
        for (int i = 0; i < journeysData.size(); i++) {
            TPBUSJourneyModel tpbusJourneyModel = journeysData.get(i);
            //非null判断
            if (tpbusJourneyModel != null) {
                prices.add(tpbusJourneyModel.getTotalPrice());
            }
        }
        if (prices.size() > 0) {
            maxPrice = Collections.max(prices);
            minPrice = Collections.min(prices);
            // Comparing max with min detects the case where every price is equal; returning 0 then
            // tells callers there is no single cheapest journey to mark.
            if (maxPrice == minPrice)
                minPrice = 0;//价格都相同时返回0
        } else {
            minPrice = 0;
        }
        return minPrice;
    }

    /**
     * 获取所有车次中最短时间
     *
     * @param TPBUSJourneyModels 所有车次
     * @return long
     */
    private long getShortestDuration(List<TPBUSJourneyModel> TPBUSJourneyModels) {
        if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 26) != null) {
            return (long) ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 26).accessFunc(26, new Object[]{TPBUSJourneyModels}, this);
        }

        List<Long> durations = new ArrayList<>();
        if (TPBUSJourneyModels != null && TPBUSJourneyModels.size() > 0) {
            for (int i = 0; i < TPBUSJourneyModels.size(); i++) {
                durations.add(DateUtil.getMillDuration(TPBUSJourneyModels.get(i).getDepartureDate(), TPBUSJourneyModels.get(i).getArrivalDate()));
            }
        }

        long minDuration = 0;
        if (durations.size() > 0) {
            minDuration = Collections.min(durations);
            long maxDuration = Collections.max(durations);
            if (maxDuration == minDuration)
                minDuration = 0;//时长都相同时返回0
        }
        return minDuration;
    }

    /**
     * Inflates one shared row layout and configures it by code. Code 2 gives the header: both
     * spacers visible, tag HEAD, the earlier-coaches text, and a click that calls onPrevious. Code
     * 3 gives the footer: no top spacer, tag FOOT, the later-coaches text, and a click that calls
     * onNext. Any other code returns the inflated row unchanged, with no click action.
     */
    private View getHeaderOrFooterView(int headerOrFoot) {
        if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 27) != null) {
            return (View) ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 27).accessFunc(27, new Object[]{new Integer(headerOrFoot)}, this);
        }

        // Inflated with no parent, because the adapter attaches it as a header or footer.
        View view = View.inflate(mContext, R.layout.eu_list_layout_head_foot, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        View vTop = view.findViewById(R.id.v_top);
        View vBottom = view.findViewById(R.id.v_bottom);

        if (2 == headerOrFoot) {
            vTop.setVisibility(View.VISIBLE);
            vBottom.setVisibility(View.VISIBLE);
            view.setTag("HEAD");
            tvContent.setText(TPI18nUtil.getString(R.string.key_train_earlier_coaches));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("6985b311b469fa0f0b14d8a04f4ff39b", 1) != null) {
                        ASMUtils.getInterface("6985b311b469fa0f0b14d8a04f4ff39b", 1).accessFunc(1, new Object[]{v}, this);
                        return;
                    }

                    ServiceInfoUtil.pushActionControl("TPBusListFragment", "Earlier trains");
                    onPrevious();
                }
            });
        } else if (3 == headerOrFoot) {
            vTop.setVisibility(View.GONE);
            vBottom.setVisibility(View.VISIBLE);
            view.setTag("FOOT");
            tvContent.setText(TPI18nUtil.getString(R.string.key_train_later_coaches_hint));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("d6b9f193b317316d7d58ec33e64673bc", 1) != null) {
                        ASMUtils.getInterface("d6b9f193b317316d7d58ec33e64673bc", 1).accessFunc(1, new Object[]{v}, this);
                        return;
                    }

                    ServiceInfoUtil.pushActionControl("TPBusListFragment", "Later trains");
                    onNext();
                }
            });
        }
        return view;
    }

    /**
     * Searches for journeys that arrive before the first departure shown, then reloads.
     */
    private void onPrevious() {
        if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 28) != null) {
            ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 28).accessFunc(28, new Object[0], this);
            return;
        }

        // The header only exists after a non-empty response built the list, so sourceJourneys has
        // a first entry here; its server order makes this the earliest departure returned.
        final String startDate = sourceJourneys.get(0).getDepartureDate();
        TPBUSOutboundRequestDataModel dataModel = localOutboundModel.getOutboundRequestDataModel();
        // Sets an arrive-by one minute before that departure, as derived by MyDateUtils, and
        // clears depart-by so the request carries only the one time bound.
        dataModel.setOutwardArriveBy(MyDateUtils.getPreOneMinuteDateStr(startDate));
        dataModel.setOutwardDepartBy(null);
        // Sends the transaction ID stored by the last setData, so the new query continues the same
        // search.
        dataModel.setTransactionId(TPBUSLocalStoreUtils.getBUSTransactionID());
        outboundRequestModel.setData(dataModel);
        // Stores the changed request data on localOutboundModel, where requestBusList reads it.
        localOutboundModel.setOutboundRequestDataModel(dataModel);
        requestBusList();
    }

    /**
     * Searches for journeys that depart after the last departure shown, then reloads.
     */
    private void onNext() {
        if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 29) != null) {
            ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 29).accessFunc(29, new Object[0], this);
            return;
        }

        TPBUSOutboundRequestDataModel dataModel = localOutboundModel.getOutboundRequestDataModel();
        // Takes the last entry in server order, which sort order cannot change.
        final String lastDate = sourceJourneys.get(sourceJourneys.size() - 1).getDepartureDate();
        // If the last departure date is null or empty, the click does nothing and no request is
        // sent.
        if (!StringUtil.emptyOrNull(lastDate)) {
            // Sets a depart-by one minute after that departure and clears arrive-by, the reverse
            // of onPrevious.
            dataModel.setOutwardDepartBy(MyDateUtils.getNextOneMinuteDateStr(lastDate));
            dataModel.setOutwardArriveBy(null);
            dataModel.setTransactionId(TPBUSLocalStoreUtils.getBUSTransactionID());
            outboundRequestModel.setData(dataModel);
            localOutboundModel.setOutboundRequestDataModel(dataModel);
            requestBusList();
        }
    }

    /**
     * Shows the loading state first, then sends the outbound search. The direction is fixed to OUT
     * and the ListID is attached, which is null on the very first call. The result goes to setData
     * or to the error state.
     */
    private void requestBusList() {
        if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 30) != null) {
            ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 30).accessFunc(30, new Object[0], this);
            return;
        }

        onPageLoading("");
        TPBUSOutboundRequestDataModel dataModel = localOutboundModel.getOutboundRequestDataModel();
        dataModel.setSearchDirection("OUT");
        dataModel.setListID(ListID);
        outboundRequestModel.setData(dataModel);
        TPBUSRequestHelper.getInstance().reqBUSOutbound(mContext, outboundRequestModel, new PalCallBack<TPBUSOutboundResponseModel>() {
            @Override
            public void onSuccess(String url, TPBUSOutboundResponseModel responseModel) {
                if (ASMUtils.getInterface("18dafc13391d11459d0936275e7ac969", 1) != null) {
                    ASMUtils.getInterface("18dafc13391d11459d0936275e7ac969", 1).accessFunc(1, new Object[]{url, responseModel}, this);
                    return;
                }

                // A response that arrives after detach, or while the activity is finishing, is
                // dropped.
                if (context == null || context.isFinishing()) {
                    return;
                }
                // A success that has no response or no data shows the generic error text instead
                // of an empty list.
                if (responseModel != null && responseModel.getData() != null) {
                    final TPBUSOutboundResponseDataModel tpbusOutboundResponseDataModel = responseModel.getData();
                    setData(tpbusOutboundResponseDataModel);
                } else {
                    onPageLoadError(TPI18nUtil.getString(R.string.key_train_error_common));
                }
            }

            @Override
            public void onFail(int code, String url) {
                if (ASMUtils.getInterface("18dafc13391d11459d0936275e7ac969", 2) != null) {
                    ASMUtils.getInterface("18dafc13391d11459d0936275e7ac969", 2).accessFunc(2, new Object[]{new Integer(code), url}, this);
                    return;
                }

                if (context == null || context.isFinishing()) {
                    return;
                }
                // The value handed over as url becomes the message text in the error view.
                onPageLoadError(url);
            }
        });
    }

    /**
     * Shows the loading placeholder and posts TPSearchEvent(6, 0.0) before each request.
     */
    @Override
    public void onPageLoading(String url) {
        if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 31) != null) {
            ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 31).accessFunc(31, new Object[]{url}, this);
            return;
        }

        if (context == null || context.isFinishing()) {
            return;
        }
        MultipleStatusViewUtils.showBreathLoading(mMultipleStatusView, R.layout.place_page_trainlist);
        EventBus.getDefault().post(new TPSearchEvent(6, 0.0));
    }

    @Override
    public void onPageLoadSuccess() {
        if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 32) != null) {
            ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 32).accessFunc(32, new Object[0], this);
            return;
        }

        if (context == null || context.isFinishing()) {
            return;
        }
        mMultipleStatusView.showContent();
    }

    @Override
    public void onPageLoadEmpty(String url) {
        if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 33) != null) {
            ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 33).accessFunc(33, new Object[]{url}, this);
            return;
        }

        if (context == null || context.isFinishing()) {
            return;
        }
        // The url parameter carries the empty-state message built in setData; the button labelled
        // with the retry string finishes the host activity.
        LinearLayout emptyView = MultipleStatusViewUtils.createCustomView(R.drawable.icon_empty, url, TPI18nUtil.getString(R.string.key_train_retry), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("5ded1a42e060381d3890cfb1feb3bbc3", 1) != null) {
                    ASMUtils.getInterface("5ded1a42e060381d3890cfb1feb3bbc3", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }

                getActivity().finish();
            }
        });

        mMultipleStatusView.showEmpty(emptyView, MultipleStatusViewUtils.getLayoutParams());
        // The empty result is also reported outward as a failed search.
        sendFailEvent();
    }

    @Override
    public void onPageLoadError(String url) {
        if (ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 34) != null) {
            ASMUtils.getInterface("03c2343c7e5ea37c38b32e01ad9c74c2", 34).accessFunc(34, new Object[]{url}, this);
            return;
        }

        if (context == null || context.isFinishing()) {
            return;
        }
        // Built the same way as the empty view, but shown through showError; its button also
        // finishes the host activity.
        LinearLayout errorView = MultipleStatusViewUtils.createCustomView(R.drawable.icon_empty, url, TPI18nUtil.getString(R.string.key_train_retry), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("db9f23ebfebafc05e3186ec79e9d88e4", 1) != null) {
                    ASMUtils.getInterface("db9f23ebfebafc05e3186ec79e9d88e4", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }

                getActivity().finish();
            }
        });
        mMultipleStatusView.showError(errorView, MultipleStatusViewUtils.getLayoutParams());
        // Reported with the same failure event as an empty result, so listeners get code 4 in both
        // cases.
        sendFailEvent();
    }
}
