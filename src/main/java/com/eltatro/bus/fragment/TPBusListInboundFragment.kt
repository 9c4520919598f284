/*
 * Lists the return-leg (inward) bus journeys of a search and lets the user book one or open its
 * stop view. init restores the search from the arguments, initView binds the status view and the
 * list, and initData starts requestListData. requestListData shows a loading state and sends
 * busRequestDataModel through TPBUSRequestHelper; a successful response is stored in
 * searchResponseModel and turned into adapter rows by setListData. The header and footer links
 * move the time window to just before the first journey or just after the last one, then request
 * again. Every method first calls PatchProxy.proxy and returns that result instead of running its
 * own body when isSupported is true.
 */
package com.eltatro.bus.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.classic.common.MultipleStatusView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.BaseFragment
import com.eltatro.base.constant.TPConstant
import com.eltatro.base.crn.Base.TrainCRNRouter
import com.eltatro.base.model.bus.TPBUSJourneyModel
import com.eltatro.base.model.bus.local.TPBUSLocalLiveTrackerModel
import com.eltatro.base.model.bus.local.TPLocalBusSearchModel
import com.eltatro.base.model.callback.PageStatusListener
import com.eltatro.base.model.common.request.TPBusSearchListRequestModel
import com.eltatro.base.model.common.response.TPBusSearchListResponseModel
import com.eltatro.base.network.engine.CallBack
import com.eltatro.base.route.TPBUSRouterHelper
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.shark.view.TPI18nTextView
import com.eltatro.base.ubt.PageInfo
import com.eltatro.base.ubt.uk.helper.UKTraceBase
import com.eltatro.base.ubt.uk.helper.UKTraceInfo
import com.eltatro.base.util.MultipleStatusViewUtils
import com.eltatro.base.util.TPCommonUtil
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.MyDateUtils
import com.eltatro.bus.R
import com.eltatro.bus.activity.TPBUSLiveTrackerActivity
import com.eltatro.bus.adapter.TPBusListAdapter
import com.eltatro.bus.adapter.TPBusListItemDecoration
import com.eltatro.bus.adapter.TPBusListMultiItemEntity
import com.eltatro.bus.helper.TPBUSRequestHelper
import com.eltatro.bus.helper.TPBusListTraceHelper
import com.eltatro.bus.model.listener.OnContinueListener
import com.eltatro.bus.util.TPBUSCommonUtils

import ctrip.foundation.collect.UbtCollectUtils

import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap

/**
 * A fragment that also acts as its own PageStatusListener, so the loading, empty, error and
 * success states all drive the single multipleStatusView.
 */
class TPBusListInboundFragment : BaseFragment(), PageStatusListener {

    /**
     * Search inputs restored in init. Its busRequestDataModel is changed in place by the earlier
     * and later searches and then sent as request data, so those changes carry over to every later
     * request.
     */
    private lateinit var localDataModel: TPLocalBusSearchModel
    /**
     * The last successful search response, assigned only in the request's onSuccess. Every helper
     * that reads it before the first response arrives throws UninitializedPropertyAccessException.
     */
    private lateinit var searchResponseModel: TPBusSearchListResponseModel
    /**
     * Bound in initView; every page-state method draws into it, so initView must have run first.
     */
    private lateinit var multipleStatusView: MultipleStatusView
    private lateinit var listRecyclerView: RecyclerView

    /**
     * Scans only the journeys that are not sold out for the lowest and highest discountPrice. It
     * returns the lowest, or -1 when lowest and highest are the same, so a list with one price
     * marks no journey cheapest. Example: prices 10, 12, 10 give min 10 and max 12, so 10 is
     * returned and both 10 journeys get the tag.
     */
    private fun findCheapestPrice(): BigDecimal {
        // When PatchProxy reports isSupported, its result replaces this method's own computation.
        // The other methods here follow the same pattern.
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11992, arrayOf<Class<*>>(), BigDecimal::class.java)
        if (result.isSupported) {
            return result.result as BigDecimal
        }
        var minPrice: BigDecimal? = null
        var maxPrice: BigDecimal? = null
        searchResponseModel.data.inwardJourneys!!.forEach {
            if (!it.isSoldOut) {
                // compareTo ignores BigDecimal scale, so 10.0 and 10.00 count as the same price
                // here.
                if (minPrice == null || minPrice!!.compareTo(it.discountPrice) > 0) {
                    minPrice = it.discountPrice
                }
                if (maxPrice == null || maxPrice!!.compareTo(it.discountPrice) < 0) {
                    maxPrice = it.discountPrice
                }
            }
        }
        return if (minPrice == maxPrice) BigDecimal("-1") else minPrice!!
    }

    /**
     * Finds the shortest duration among journeys that are not sold out, comparing them as minute
     * counts from TPCommonUtil.getMinuteTime. It returns the original string, or "-1" when the
     * shortest and longest strings are equal. setListData then matches journeys to this value by
     * plain string equality.
     */
    private fun findFastestDuration(): String? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11993, arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String?
        }
        var minDuration: String? = null
        var maxDuration: String? = null
        val journeyList = searchResponseModel.data.inwardJourneys!!
        journeyList.forEach {
            if (!it.isSoldOut) {
                if (minDuration == null || TPCommonUtil.getMinuteTime(minDuration) > TPCommonUtil.getMinuteTime(it.duration)) {
                    minDuration = it.duration
                }
                if (maxDuration == null || TPCommonUtil.getMinuteTime(maxDuration!!) < TPCommonUtil.getMinuteTime(it.duration)) {
                    maxDuration = it.duration
                }
            }
        }
        // This check compares the strings themselves, not their minute values.
        return if (minDuration.equals(maxDuration)) "-1" else minDuration
    }

    /**
     * Inflates a new footer each time it is read; its later-search link calls onSearchLater.
     */
    private val listFooterView: View
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11986, arrayOf<Class<*>>(), View::class.java)
            if (result.isSupported) {
                return result.result as View
            }
            val footerView = View.inflate(mContext, R.layout.tp_layout_bus_list_footer, null)
            val tvSearchLater = footerView.findViewById<TPI18nTextView>(R.id.tv_search_later)
            tvSearchLater.setOnClickListener(object : View.OnClickListener {
                var changeQuickRedirect: ChangeQuickRedirect? = null
                override fun onClick(v: View) {
                    // Even when the PatchProxy path handles the click, the click is still recorded
                    // before returning.
                    if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 12017, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
                        UbtCollectUtils.collectClick(v)
                        return
                    }
                    onSearchLater()
                    UbtCollectUtils.collectClick(v)
                }
            })
            return footerView
        }

    /**
     * Inflates a new header each time it is read, hides its placeholder row, and wires the
     * earlier-search link to onSearchEarlier.
     */
    private val listHeaderView: View
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11985, arrayOf<Class<*>>(), View::class.java)
            if (result.isSupported) {
                return result.result as View
            }
            val headerView = View.inflate(mContext, R.layout.tp_layout_bus_list_header, null)
            val llPlaceHolder = headerView.findViewById<LinearLayout>(R.id.ll_place_holder)
            val tvSearchEarlier = headerView.findViewById<TPI18nTextView>(R.id.tv_search_earlier)
            llPlaceHolder.visibility = View.GONE
            tvSearchEarlier.setOnClickListener(object : View.OnClickListener {
                var changeQuickRedirect: ChangeQuickRedirect? = null
                override fun onClick(v: View) {
                    if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 12018, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
                        UbtCollectUtils.collectClick(v)
                        return
                    }
                    onSearchEarlier()
                    UbtCollectUtils.collectClick(v)
                }
            })
            return headerView
        }

    /**
     * Opens the booking page only when an outward journey has already been chosen. Inside run,
     * getID() belongs to outwardJourneyModel, so the router receives the outward ID and then the
     * inward ID.
     */
    private fun gotoCRNBusBookPage(busInward: TPBUSJourneyModel) {
        if (PatchProxy.proxy(arrayOf<Any?>(busInward), this, changeQuickRedirect, false, 11998, arrayOf<Class<*>>(TPBUSJourneyModel::class.java), Void.TYPE).isSupported) {
            return
        }

        localDataModel.outwardJourneyModel?.run {
            TrainCRNRouter.gotoCRNBusBookPage(searchResponseModel, localDataModel, getID(), busInward.getID())
        }
    }

    /**
     * True only when every inward journey runs from the search's to-station to its from-station,
     * the reverse of the outward search, matched by station name. An empty list yields 0 == 0 and
     * so true, though setListData runs only for non-empty lists.
     */
    private fun isSameStation(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11994, arrayOf<Class<*>>(), Boolean::class.java)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return searchResponseModel.data.inwardJourneys!!.count {
            it.origin == CommonUtils.getStationName(localDataModel.toStationModel) &&
                    it.destination == CommonUtils.getStationName(localDataModel.fromStationModel)
        } == searchResponseModel.data.inwardJourneys!!.size
    }

    /**
     * Handles taps on child views of a row. Only the stop-count view reacts; rows that getItem
     * cannot resolve, or rows without data, are ignored.
     */
    private fun onListItemChildClick(view: View, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, position), this, changeQuickRedirect, false, 11999, arrayOf<Class<*>>(View::class.java, Int::class.java), Void.TYPE).isSupported) {
            return
        }
        val adapter = listRecyclerView.adapter as TPBusListAdapter
        when (view.id) {
            R.id.tv_stops_count -> adapter.getItem(position)?.data?.let { onViewStopsClick(it) }
        }
    }

    /**
     * Only rows of itemType 1, the journey rows, are bookable. The type-2 day-separator rows that
     * setListData adds fall through here.
     */
    private fun onListItemClick(position: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(position), this, changeQuickRedirect, false, 11997, arrayOf<Class<*>>(Int::class.java), Void.TYPE).isSupported) {
            return
        }
        val adapter = listRecyclerView.adapter as TPBusListAdapter
        val item = adapter.getItem(position)
        if (item == null || item.itemType != 1) {
            return
        }
        val busInward = item.data
        gotoCRNBusBookPage(busInward)
        // The position sent in the trace is the adapter position, so it counts any separator row
        // above the journey.
        TPBusListTraceHelper.sendChooseJourneyTrace(PageID, busInward, position, localDataModel.toStationModel, localDataModel.fromStationModel)
        val busInwardData = HashMap<String, Any>()
        busInwardData.put("PageId", PageID)
        busInwardData.put("TaskResult", -1)
        UKTraceBase.logTrace("TPABSlistPage_tripCard_click", busInwardData)
    }

    /**
     * Asks for journeys arriving by one minute before the first listed journey departs. It clears
     * inwardDepartBy so that only the arrive-by bound applies, then reloads the list.
     */
    private fun onSearchEarlier() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11995, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        UKTraceBase.setBaseTrace(PageID, UKTraceInfo.TP_TRACE_BUS_LIST_CLICK, "earlier", "")
        searchResponseModel.data.inwardJourneys?.run {
            val firstJourney = get(0)
            localDataModel.busRequestDataModel.run {
                inwardDepartBy = null
                // Example: if the first departureDate is 08:30, inwardArriveBy becomes 08:29 in
                // MyDateUtils' date-string format.
                inwardArriveBy = MyDateUtils.getPreOneMinuteDateStr(firstJourney.departureDate)
                requestListData()
            }
        }
    }

    /**
     * Mirrors onSearchEarlier: it asks for journeys departing from one minute after the last
     * listed departure, clears inwardArriveBy and reloads.
     */
    private fun onSearchLater() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11996, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        UKTraceBase.setBaseTrace(PageID, UKTraceInfo.TP_TRACE_BUS_LIST_CLICK, "later", "")
        searchResponseModel.data.inwardJourneys?.run {
            val lastJourney = get(size - 1)
            localDataModel.busRequestDataModel.run {
                inwardDepartBy = MyDateUtils.getNextOneMinuteDateStr(lastJourney.departureDate)
                inwardArriveBy = null
                requestListData()
            }
        }
    }

    /**
     * An empty or missing inwardJourneys list shows the localized empty message and sends exposure
     * status "1". Otherwise the content view is shown before the rows are built, and status "0" is
     * sent.
     */
    private fun onSearchListSuccess(responseModel: TPBusSearchListResponseModel) {
        if (PatchProxy.proxy(arrayOf<Any?>(responseModel), this, changeQuickRedirect, false, 11989, arrayOf<Class<*>>(TPBusSearchListResponseModel::class.java), Void.TYPE).isSupported) {
            return
        }
        if (CommonUtils.isEmptyOrNull(responseModel.data.inwardJourneys)) {
            onPageLoadEmpty(TPI18nUtil.getString(R.string.key_train_search_list_empty))
            sendBusListTrace("1", TPI18nUtil.getString(R.string.key_train_search_list_empty))
        } else {
            onPageLoadSuccess()
            setListData()
            sendBusListTrace("0", "")
        }
    }

    /**
     * Opens the live-tracker screen for one journey. Beforehand it assigns a continue listener on
     * TPBUSLiveTrackerActivity, so that continuing from the tracker books this same journey
     * through gotoCRNBusBookPage.
     */
    private fun onViewStopsClick(busInward: TPBUSJourneyModel) {
        if (PatchProxy.proxy(arrayOf<Any?>(busInward), this, changeQuickRedirect, false, 12000, arrayOf<Class<*>>(TPBUSJourneyModel::class.java), Void.TYPE).isSupported) {
            return
        }
        UKTraceBase.setBaseTrace(PageID, UKTraceInfo.TP_TRACE_BUS_LIST_CLICK, "stop", "")
        localDataModel.busRequestDataModel.run {
            TPBUSLiveTrackerActivity.onContinueListener = object : OnContinueListener {
                var changeQuickRedirect: ChangeQuickRedirect? = null
                override fun onContinue() {
                    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 12021, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
                        return
                    }
                    gotoCRNBusBookPage(busInward)
                }

            }
            val busLiveTrackerModel = TPBUSLocalLiveTrackerModel()
            busLiveTrackerModel.source = 1
            // The search type is passed as its enum ordinal, so reordering TPConstant.SearchType
            // changes the value sent.
            busLiveTrackerModel.searchType = localDataModel.searchType.ordinal
            // The passenger counts come from busRequestDataModel, the receiver of run. Example: 2
            // adults and 1 child with no youths or seniors give 3.
            busLiveTrackerModel.passenger = adult + child + youth + senior
            busLiveTrackerModel.duration = busInward.duration
            busLiveTrackerModel.changeInfo = TPBUSCommonUtils.getChangeInfo(busInward.stops)
            // Converting to Double can lose decimal precision that the BigDecimal held.
            busLiveTrackerModel.price = busInward.discountPrice.toDouble()
            busLiveTrackerModel.isNotAvailable = busInward.isSoldOut
            busLiveTrackerModel.currency = busInward.currency
            busLiveTrackerModel.segmentList = busInward.segmentList
            TPBUSRouterHelper.gotoListLiveTracker(mContext, busLiveTrackerModel)
        }
    }

    /**
     * Shows the breathing loading state, then wraps the current busRequestDataModel in a request
     * model and sends it. Both callbacks return early once the activity is gone, so nothing is
     * drawn into a dead view.
     */
    private fun requestListData() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11988, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        onPageLoading("")
        val searchListRequestModel = TPBusSearchListRequestModel()
        searchListRequestModel.data = localDataModel.busRequestDataModel
        TPBUSRequestHelper.getInstance().requestSearchList(mContext, searchListRequestModel, object : CallBack<TPBusSearchListResponseModel>() {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onSuccess(json: String, responseModel: TPBusSearchListResponseModel) {
                if (PatchProxy.proxy(arrayOf<Any?>(json, responseModel), this, changeQuickRedirect, false, 12022, arrayOf<Class<*>>(String::class.java, TPBusSearchListResponseModel::class.java), Void.TYPE).isSupported) {
                    return
                }
                if (CommonUtils.isActivityKilled(activity)) {
                    return
                }
                // The response must be stored before onSearchListSuccess runs, because
                // onPageLoadSuccess and every list helper read this field, not the parameter.
                searchResponseModel = responseModel
                onSearchListSuccess(responseModel)
            }

            override fun onFail(code: Int, message: String) {
                if (PatchProxy.proxy(arrayOf<Any?>(code, message), this, changeQuickRedirect, false, 12023, arrayOf<Class<*>>(Int::class.java, String::class.java), Void.TYPE).isSupported) {
                    return
                }
                if (CommonUtils.isActivityKilled(activity)) {
                    return
                }
                // A failure shows the error view with the server message and records an exposure
                // trace with status "1".
                onPageLoadError(message)
                sendBusListTrace("1", message)
            }
        }
        )
    }

    /**
     * Sends the list exposure event: status "0" after a non-empty load, "1" for an empty list or a
     * failure, with the message as Content. TaskResult is always -1.
     */
    private fun sendBusListTrace(status: String, content: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(status, content), this, changeQuickRedirect, false, 11990, arrayOf<Class<*>>(String::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        val listPageBusData = HashMap<String, Any>()
        listPageBusData.put("PageId", PageID)
        listPageBusData.put("Status", status)
        listPageBusData.put("Content", content)
        listPageBusData.put("TaskResult", -1)
        UKTraceBase.logTrace("TPABSlistPage_exposure", listPageBusData)
    }

    /**
     * Sends the data-load trace together with the request and station models. errorMsg is null and
     * the response is set on success; on the empty and error paths, the response is null.
     */
    private fun sendListDataLoadTrace(errorMsg: String?, responseModel: TPBusSearchListResponseModel?) {
        if (PatchProxy.proxy(arrayOf<Any?>(errorMsg, responseModel), this, changeQuickRedirect, false, 12005, arrayOf<Class<*>>(String::class.java, TPBusSearchListResponseModel::class.java), Void.TYPE).isSupported) {
            return
        }
        TPBusListTraceHelper.sendSetDataTrace(PageID, errorMsg, localDataModel.busRequestDataModel, responseModel, localDataModel.toStationModel, localDataModel.fromStationModel)
    }

    /**
     * Rebuilds the whole list from searchResponseModel. The fastest, cheapest and same-station
     * values are computed once, and then each journey is flagged and wrapped as a type-1 row.
     */
    private fun setListData() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11991, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        val journeyList = ArrayList<TPBusListMultiItemEntity>()
        val inwardJourneys = searchResponseModel.data.inwardJourneys!!
        val fastestDuration = findFastestDuration()
        val cheapestPrice = findCheapestPrice()
        val isSameStation = isSameStation()
        // Flags are written onto the response's own journey objects, so the rows and
        // searchResponseModel share the same instances.
        inwardJourneys.forEachIndexed { index, journey ->
            if (index == 0) {
                val departByDateStr = localDataModel.busRequestDataModel.inwardDepartBy
                // Before the first journey only, a type-2 separator row is added when its
                // departure falls on a different day from the requested depart-by time. Example:
                // depart-by late on one day and a first departure early the next day adds a
                // separator carrying only that depart-by date.
                if (MyDateUtils.isCrossDays(departByDateStr, journey.departureDate)) {
                    val crossDayModel = TPBUSJourneyModel()
                    crossDayModel.departureDate = departByDateStr
                    journeyList.add(TPBusListMultiItemEntity(2, crossDayModel))
                }
            }
            // Because findFastestDuration returns "-1" when all durations match, no journey is
            // flagged fastest in that case.
            journey.isFastest = journey.duration.equals(fastestDuration)
            // The -1 sentinel from findCheapestPrice never matches a real price here, so a list
            // with a single price flags no journey cheapest.
            journey.isCheapest = journey.discountPrice.compareTo(cheapestPrice) == 0
            journey.isSameStation = isSameStation
            journeyList.add(TPBusListMultiItemEntity(1, journey))
        }
        // A new adapter, with new header and footer views, is created on every successful load,
        // including the earlier and later searches.
        val adapter = TPBusListAdapter(journeyList)
        // 此页面币种以第一个返程班次的币种为准
        adapter.setCurrency(inwardJourneys[0].currency)
        adapter.setHeaderView(listHeaderView)
        adapter.setFooterView(listFooterView)
        // Row taps go to onListItemClick with the adapter's position, which is then resolved
        // through getItem.
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                if (PatchProxy.proxy(arrayOf<Any?>(adapter, view, position), this, changeQuickRedirect, false, 12025, arrayOf<Class<*>>(BaseQuickAdapter::class.java, View::class.java, Int::class.java), Void.TYPE).isSupported) {
                    return
                }
                onListItemClick(position)
            }

        })
        // Child-view taps, such as the stop count, go to onListItemChildClick.
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (PatchProxy.proxy(arrayOf<Any>(adapter, view, position), this, changeQuickRedirect, false, 12026, arrayOf<Class<*>>(BaseQuickAdapter::class.java, View::class.java, Int::class.java), Void.TYPE).isSupported) {
                    return
                }
                onListItemChildClick(view, position)
            }

        })

        // Replacing the adapter discards the previous rows and listeners.
        listRecyclerView.adapter = adapter
    }

    /**
     * Sets a vertical linear layout and adds a decoration that receives a passenger-count label.
     * The label uses the one-way string when searchType is SEARCH_TYPE_SINGLE, and the round-trip
     * string otherwise. initView calls this once; each further call would add another decoration.
     */
    private fun setRecyclerView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11984, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        listRecyclerView.layoutManager = layoutManager

        val requestDataModel = localDataModel.busRequestDataModel
        // The format argument is the sum of the four passenger counts, the same total used for the
        // live tracker.
        val numOfPassengerText = TPI18nUtil.getString(if (localDataModel.searchType === TPConstant.SearchType.SEARCH_TYPE_SINGLE) R.string.key_bus_list_passenger_text_one_way else R.string.key_bus_list_passenger_text_round_trip,
                requestDataModel.adult + requestDataModel.child + requestDataModel.youth + requestDataModel.senior)
        listRecyclerView.addItemDecoration(TPBusListItemDecoration(mContext, numOfPassengerText))
    }

    companion object {
        /**
         * The class has no instance field of this name, so every PatchProxy call in the fragment's
         * own methods uses this shared companion value. Each anonymous listener declares its own
         * field.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Stores the search model as a Serializable under "data", the key that init reads back.
         * Both places must change together.
         */
        public fun newInstance(localDataModel: TPLocalBusSearchModel): TPBusListInboundFragment {
            val result = PatchProxy.proxy(arrayOf<Any>(localDataModel), this, changeQuickRedirect, false, 12016, arrayOf<Class<*>>(TPLocalBusSearchModel::class.java), TPBusListInboundFragment::class.java)
            if (result.isSupported) {
                return result.result as TPBusListInboundFragment
            }
            val fragment = TPBusListInboundFragment()
            val bundle = Bundle()
            bundle.putSerializable("data", localDataModel)
            fragment.arguments = bundle
            return fragment
        }
    }

    //region BaseFragment
    override fun init() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11982, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // PageID is set here before any trace can read it. The unchecked cast throws if the
        // arguments lack "data", so the fragment must come from newInstance.
        PageID = com.eltatro.ubt.PageInfo.TP_BUS_INWARDJOURNEY_PAGE
        localDataModel = arguments?.getSerializable("data") as TPLocalBusSearchModel
    }

    override fun initData() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11987, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Starts the first search. Later loads come only from the earlier and later links.
        requestListData()
    }

    /**
     * Left empty because the click listeners are attached when the header, footer and adapter are
     * built.
     */
    override fun initListener() {}
    override fun initView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11983, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Both views must be bound before requestListData runs, because onPageLoading draws into
        // multipleStatusView right away.
        multipleStatusView = mView.findViewById(R.id.multiple_status_view)
        listRecyclerView = mView.findViewById(R.id.rv_train_list)
        setRecyclerView()
    }

    override fun initXML(): Int {
        return R.layout.tp_fragment_bus_list
    }

    //endregion
    //region implements PageStatusListener
    override fun onPageLoadEmpty(emptyMsg: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(emptyMsg), this, changeQuickRedirect, false, 12003, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
            return
        }
        // Skips all UI work once the hosting activity is gone, because the request callback can
        // arrive after the screen closes.
        if (CommonUtils.isActivityKilled(activity)) {
            return
        }
        // The empty state reuses the list error view, and its action ends the page instead of
        // searching again.
        multipleStatusView.showEmpty(MultipleStatusViewUtils.createListErrorView(emptyMsg, object : View.OnClickListener {
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun onClick(v: View) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 12019, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
                    UbtCollectUtils.collectClick(v)
                    return
                }
                // Tapping the action closes the hosting activity and then logs the retry event
                // with the page ID.
                activity?.finish()
                UKTraceBase.logTrace("TPABSlistPage_retry_click", PageID)
                UbtCollectUtils.collectClick(v)
            }

        }), MultipleStatusViewUtils.getLayoutParams())
        sendListDataLoadTrace(emptyMsg, null)
    }

    /**
     * Matches onPageLoadEmpty but uses showError, and the tap closes the activity without logging
     * the retry event.
     */
    override fun onPageLoadError(errorMsg: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(errorMsg), this, changeQuickRedirect, false, 12004, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
            return
        }
        if (CommonUtils.isActivityKilled(activity)) {
            return
        }
        multipleStatusView.showError(MultipleStatusViewUtils.createListErrorView(errorMsg, object : View.OnClickListener {
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun onClick(v: View) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 12020, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
                    UbtCollectUtils.collectClick(v)
                    return
                }
                activity?.finish()
                UbtCollectUtils.collectClick(v)
            }

        }), MultipleStatusViewUtils.getLayoutParams())
        sendListDataLoadTrace(errorMsg, null)
    }

    override fun onPageLoadSuccess() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12002, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        if (CommonUtils.isActivityKilled(activity)) {
            return
        }
        // Reads searchResponseModel for the trace, so this must only be called after a response
        // has been stored.
        MultipleStatusViewUtils.showContent(multipleStatusView)
        sendListDataLoadTrace(null, searchResponseModel)
    }

    override fun onPageLoading(loadingMsg: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(loadingMsg), this, changeQuickRedirect, false, 12001, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
            return
        }
        if (CommonUtils.isActivityKilled(activity)) {
            return
        }
        // Shows the bus list shimmer layout while loading; loadingMsg is not passed on.
        MultipleStatusViewUtils.showBreathLoading(multipleStatusView, R.layout.slad_list_shimmer_bus)
    }

    //endregion
    override fun onDestroyView() {
        // Only forwards to the base class after the PatchProxy check; the fragment releases
        // nothing of its own here.
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12015, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        super.onDestroyView()
    }
}
