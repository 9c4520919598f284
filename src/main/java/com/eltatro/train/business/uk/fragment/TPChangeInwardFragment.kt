/*
 * Shows the inward (return) journey list while changing a booked ticket, then lets the user book a
 * journey or open its stops. After the argument model is read, the search request fills
 * allTrainListData and builds the adapter. If the response carries a splitSearchID, split results
 * are polled once a second while the server says to continue, merged into that same list, and the
 * adapter rows are rebuilt. The fragment is its own page-status listener, driving the status view
 * and a progress bar in the host activity. The earlier and later header and footer links change
 * the shared request model's paging before starting a new search.
 */
package com.eltatro.train.business.uk.fragment

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.classic.common.MultipleStatusView
import com.google.firebase.analytics.FirebaseAnalytics
import com.eltatro.base.BaseFragment
import com.eltatro.base.crn.Base.TrainCRNRouter
import com.eltatro.base.helper.ActivityPalHelper
import com.eltatro.base.helper.TPChangeHelper
import com.eltatro.base.helper.favorite.TPFavouriteDataHelper
import com.eltatro.base.model.business.TPChangeSearchListRequestModel
import com.eltatro.base.model.business.TPCheapestFareInfoModel
import com.eltatro.base.model.business.TrainPalJourneysModel
import com.eltatro.base.model.business.TrainPalSearchListResponseModel
import com.eltatro.base.model.business.split.TPListSplitModel
import com.eltatro.base.model.business.split.TPListSplitResponseModel
import com.eltatro.base.model.business.split.TPSplitRequestDataModel
import com.eltatro.base.model.business.split.TPSplitRequestModel
import com.eltatro.base.model.callback.PageStatusListener
import com.eltatro.base.model.local.TPLocalChangeInboundParamModel
import com.eltatro.base.model.local.TPLocalRNLiveTrackerModel
import com.eltatro.base.model.others.TPChangeDataModel
import com.eltatro.base.model.others.TPLocalChangeBookModel
import com.eltatro.base.model.others.TrainPageRoundModel
import com.eltatro.payment.model.business.TPBusinessType
import com.eltatro.base.network.engine.CallBack
import com.eltatro.base.network.engine.TrainService
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.shark.view.TPI18nTextView
import com.eltatro.base.ubt.PageInfo
import com.eltatro.base.ubt.uk.helper.UKTraceBase
import com.eltatro.base.ubt.uk.helper.UKTraceInfo
import com.eltatro.base.util.MultipleStatusViewUtils
import com.eltatro.base.util.comparator.TrainSplitListJourneyComparator
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.CoreUtil
import com.eltatro.base.util.util.MyDateUtils
import com.eltatro.base.util.util.ServiceInfoUtil
import com.eltatro.base.view.decotation.TPListMultiItemEntity
import com.eltatro.base.view.decotation.TPListStickyItemDecoration
import com.eltatro.base.view.list.TPListTopView
import com.eltatro.train.R
import com.eltatro.train.business.eu.helper.TPChangeExpiredHelper
import com.eltatro.train.business.uk.adapter.TPChangeListAdapter
import com.eltatro.train.helper.TPListDataHelper
import com.eltatro.train.helper.TPTrainListDataHelper
import com.eltatro.train.helper.TPTrainListTraceHelper
import java.util.Collections

/**
 * Implements PageStatusListener itself, so the four onPage callbacks below are called directly by
 * the request flow.
 */
class TPChangeInwardFragment : BaseFragment(), PageStatusListener {
 
    /**
     * Found in the host activity's TPListTopView rather than in this fragment's layout, so the
     * host must contain R.id.top_view.
     */
    private lateinit var progressBarView: ProgressBar
    private lateinit var multipleStatusView: MultipleStatusView
    private lateinit var listRecyclerView: RecyclerView
    /**
     * Read once from the arguments; its requestDataModel is changed in place by paging and by the
     * businessType default.
     */
    private lateinit var localInboundParamModel: TPLocalChangeInboundParamModel

    /**
     * Assigned only in the search onSuccess; the header, book model, live tracker parameters and
     * split request all read it, so none of them may run before the first successful search.
     */
    private lateinit var searchListResponseModel: TrainPalSearchListResponseModel
    /**
     * Holds the last split response that passed isSameSearch; updateData reads its solutionList.
     */
    private lateinit var splitListResponseModel: TPListSplitResponseModel

    /**
     * getArgumentsData must run before initView and initData, because setRecyclerView and
     * requestTrainList both read localInboundParamModel.
     */
    override fun init() {
        PageID = PageInfo.TP_UK_CHANGE_LIST_INWARD
        getArgumentsData()
    }

    /**
     * Starts the first search and logs one search analytics event each time the data is
     * initialised.
     */
    override fun initData() {
        requestTrainList()
        addFirebaseSearch()
    }

    override fun initListener() {
    }

    /**
     * The progress bar comes from the activity's view tree and the list views from this fragment's
     * mView.
     */
    override fun initView() {
        progressBarView = (mContext as Activity).findViewById<TPListTopView>(R.id.top_view).progressBar
        multipleStatusView = mView.findViewById(R.id.multiple_status_view)
        listRecyclerView = mView.findViewById(R.id.rv_train_list)
        setRecyclerView()
    }

    override fun initXML(): Int {
        return R.layout.fragment_tp_change_in
    }

    /**
     * Stops the progress animation and shows the empty view, whose buttons can close the page or
     * open the change-ticket page.
     */
    override fun onPageLoadEmpty(emptyMsg: String?) {
        if (CommonUtils.isActivityKilled(activity)) {
            return
        }
        stopProgressBar()
        multipleStatusView.showEmpty(createEmptyView(emptyMsg),MultipleStatusViewUtils.getLayoutParams())
    }

    override fun onPageLoadError(errorMsg: String?) {
        if (CommonUtils.isActivityKilled(activity)) {
            return
        }
        stopProgressBar()
        multipleStatusView.showError(createEmptyView(errorMsg),MultipleStatusViewUtils.getLayoutParams())
    }

    /**
     * Does not stop the progress bar, because a split poll may still be running; the success and
     * split callbacks stop it instead.
     */
    override fun onPageLoadSuccess() {
        if (CommonUtils.isActivityKilled(activity)) {
            return
        }
        MultipleStatusViewUtils.showContent(multipleStatusView)
    }

    /**
     * Shows the loading layout and restarts the progress animation from zero.
     */
    override fun onPageLoading(loadingMsg: String?) {
        if (CommonUtils.isActivityKilled(activity)) {
            return
        }
        MultipleStatusViewUtils.showBreathLoading(multipleStatusView,R.layout.view_list_loading)
        startProgressBar()
    }
 
    /**
     * Removes the pending split poll and the progress step so neither runs against views after the
     * view is destroyed.
     */
    override fun onDestroyView() {
        splitHandler.removeCallbacks(splitRunnable)
        progressBarView.removeCallbacks(runnable)
        super.onDestroyView()
    }

    companion object {
        /**
         * The Bundle key must match the one getArgumentsData reads; the model travels as a
         * Serializable.
         */
        fun newInstance(localInboundParamModel: TPLocalChangeInboundParamModel): TPChangeInwardFragment {
            val changeListFragment = TPChangeInwardFragment()
            val bundle = Bundle()
            bundle.run {
                putSerializable("localInboundParamModel", localInboundParamModel)
            }
            changeListFragment.arguments = bundle
            return changeListFragment
        }
    }

    /**
     * Journeys shown in the list, both plain and inserted split transfer ones; cleared by every
     * requestTrainList and sorted in place by getListShowData.
     */
    private val allTrainListData = ArrayList<TrainPalJourneysModel>()
    /**
     * Collects split solutions across polls and is cleared with each new search; updateData works
     * from the latest response instead.
     */
    private val allSolutionList = ArrayList<TPListSplitModel>()
    /**
     * Removes any queued step before resetting, so two animation chains never advance the bar
     * together.
     */
    private fun startProgressBar() {
        progressBarView.removeCallbacks(runnable)
        progressBarView.progress = 0
        loadingProgressBar()
    }

    private fun stopProgressBar() {
        progressBarView.removeCallbacks(runnable)
        progressBarView.progress = 0
    }

    /**
     * Moves the bar at three speeds. From 0, steps of 30 every 20 ms take 200 steps to reach 6000,
     * then steps of 10 every 18 ms take 250 steps to 8500, then steps of 5 every 10 ms take 200
     * steps to 9500. At that point stopProgressBar resets the bar to 0 even if loading goes on.
     */
    private fun loadingProgressBar() {
        if (progressBarView.progress < 60 * 100) {
            progressBarView.progress += 30
            progressBarView.postDelayed(runnable, 20)
        } else if (progressBarView.progress < 85 * 100) {
            progressBarView.progress += 10
            progressBarView.postDelayed(runnable, 18)
        } else if (progressBarView.progress < 95 * 100) {
            progressBarView.progress += 5
            progressBarView.postDelayed(runnable, 10)
        } else {
            stopProgressBar()
        }
    }

    /**
     * A single Runnable instance, so removeCallbacks in start, stop and onDestroyView cancels
     * exactly what was posted.
     */
    private val runnable = Runnable { loadingProgressBar() }
    /**
     * The no-argument Handler uses the looper of the thread that constructs the fragment.
     */
    private val splitHandler = Handler()
    /**
     * Posted with a 1000 ms delay while the split search continues; cancelled whenever a new
     * search starts or finishes.
     */
    private val splitRunnable = Runnable { requestTrainListSplit() }

    /**
     * Builds adapter rows after sorting ascending. Type 1 rows hold journeys, and one type 2
     * cross-day marker may come before the first journey. The cheapest flag is matched against
     * findCheapestPrice as a string, e.g. a fee of 12.5 is marked only if that method returned
     * "12.5".
     */
    private fun getListShowData(): ArrayList<TPListMultiItemEntity> {
        Collections.sort(allTrainListData, TrainSplitListJourneyComparator("ASC"))
        val cheapestPrice: String = findCheapestPrice()
        val isSameStation: Boolean = isSameStation()
        val resultList = ArrayList<TPListMultiItemEntity>()
        var cheapestCount = 0
        for (i in allTrainListData.indices) {
            val item = allTrainListData[i]
            //加跨天标记
            if (i == 0) {
                // The marker is compared with and carries the outward return departure time, not
                // the journey's own date.
                val outwardReturnDepartTime: String = localInboundParamModel.requestDataModel.returnDepartTime
                if (MyDateUtils.isCrossDays(outwardReturnDepartTime, item.departureDate)) {
                    val crossDays = TrainPalJourneysModel()
                    crossDays.departureDate = outwardReturnDepartTime
                    resultList.add(TPListMultiItemEntity(2, crossDays))
                }
            }
            // The split fare, when present, takes precedence over the plain fare, the same order
            // used by findCheapestPrice.
            val fareInfo: TPCheapestFareInfoModel? = item.splitInfo?.cheapestFareInfo ?: item.cheapestFareInfo
            fareInfo?.run {
                // Fee after the difference with the original ticket price; "-1" means no distinct
                // minimum, so no row is flagged.
                val fareDetialFee = TPChangeHelper.getDoubleDiffFee(discountTotalPrice.toDouble(), localInboundParamModel.ticketPrice) //补差后的票价
                item.isCheapest =
                    !(cheapestPrice == "-1" || cheapestPrice != fareDetialFee.toString())
            }
            // Station names are shown on every row as soon as one journey does not run on the
            // reversed original route.
            item.isShowStation = !isSameStation
            resultList.add(TPListMultiItemEntity(1, item))
            if(item.isCheapest)cheapestCount++
        }
        // Too many cheapest items: mark none of them
        if(cheapestCount>3){
            val size1 = resultList.size
            for (i in 0 until size1) {
                resultList[i].data.isCheapest = false
            }
        }
        return resultList
    }

    /**
     * Uses only the first inward announcement. The urgent banner appears only when its description
     * is non-empty, and a null summary becomes an empty title. The interrupt line and whole-search
     * row are always hidden here.
     */
    private fun getListHeaderView(): View {
        val inwardAnnouncements = searchListResponseModel.data.inwardAnnouncements
        val model = inwardAnnouncements?.firstOrNull()
        val headerView: View = View.inflate(mContext, R.layout.view_header_list, null)
        val urgentContainer = headerView.findViewById<RelativeLayout>(R.id.container_urgent)
        val urgentTitle = headerView.findViewById<TPI18nTextView>(R.id.tv_urgent_title)
        val urgentDes = headerView.findViewById<TPI18nTextView>(R.id.tv_urgent_des)
        val urgentInterrupt = headerView.findViewById<View>(R.id.v_urgent_line)
        val urgentWholeSearch = headerView.findViewById<LinearLayout>(R.id.ll_urgent_whole_search)
        val earlierText = headerView.findViewById<TPI18nTextView>(R.id.tv_list_header_earlier)
        //urgent
        if (model == null || CommonUtils.isEmptyOrNull(model.description)) {
            urgentContainer.visibility = View.GONE
        } else {
            // The exposure trace is logged each time the header is built with a banner, which
            // happens every time the adapter is recreated.
            UKTraceBase.logTrace(UKTraceInfo.TP_AUKLISTPAGE_URGENT_EXPOSURE, PageID)
            urgentContainer.visibility = View.VISIBLE
            urgentTitle.text = model.summary ?: ""
            urgentDes.text = model.description
            urgentContainer.setOnClickListener {
                UKTraceBase.logTrace(UKTraceInfo.TP_AUKLISTPAGE_URGENT_CLICK, PageID)
                ActivityPalHelper.showTrainWebViewActivity(activity, model.url, "Announcement")
            }
        }
        urgentInterrupt.visibility = View.GONE
        urgentWholeSearch.visibility = View.GONE
        earlierText.setOnClickListener {
            onSearchEarlier()
        }
        return headerView
    }

    /**
     * The footer's later link pages forward through onSearchLater.
     */
    private fun getListFooterView(): View {
        val footerView: View = View.inflate(mContext, R.layout.view_footer_list, null)
        footerView.findViewById<TPI18nTextView>(R.id.tv_list_footer_later).setOnClickListener {
            onSearchLater()
        }
        return footerView
    }

    /**
     * Copies order and passenger data from the argument model and IDs from the current search
     * response. listType starts at "1", becomes "2" for SameTrain and "3" for TransferTrain. Split
     * IDs fall back to the split fare's outwardJourneyID when returnOutwardJourney is null.
     */
    private fun getLocalBookModel(inwardJourney: TrainPalJourneysModel): TPLocalChangeBookModel {
        val bookModel = TPLocalChangeBookModel()
        bookModel.orderPrice = localInboundParamModel.orderPrice
        bookModel.ticketPrice = localInboundParamModel.ticketPrice
        bookModel.email = localInboundParamModel.email
        bookModel.name = localInboundParamModel.name
        bookModel.listID = searchListResponseModel.data.listID
        bookModel.splitSearchID = searchListResponseModel.data.splitSearchID
        bookModel.listType = "1"
        // The outward ID comes from the paired outward journey when present, otherwise from the
        // plain fare info.
        bookModel.outwardJourneyID = inwardJourney.returnOutwardJourney?.getID()
            ?: inwardJourney.cheapestFareInfo?.outwardJourneyID
        bookModel.inwardJourneyID = inwardJourney.getID()
        bookModel.searchListRequestModel = TPChangeSearchListRequestModel().setData(localInboundParamModel.requestDataModel)
        when (inwardJourney.splitInfo?.solutionType) {
            "SameTrain" -> {
                bookModel.listType = "2"
                bookModel.outwardSplitSolutionId = inwardJourney.returnOutwardJourney?.solutionID
                    ?: inwardJourney.splitInfo?.cheapestFareInfo?.outwardJourneyID
                bookModel.inwardSplitSolutionId = inwardJourney.splitInfo.splitSolutionID
            }
            "TransferTrain" -> {
                bookModel.listType = "3"
                bookModel.outwardSplitJourneyID = inwardJourney.returnOutwardJourney?.solutionID
                    ?: inwardJourney.splitInfo?.cheapestFareInfo?.outwardJourneyID
                bookModel.inwardSplitJourneyID = inwardJourney.splitInfo.splitSolutionID
            }
        }
        return bookModel
    }

    //跳转Book页面
    private fun gotoCRNBookPage(inwardJourney: TrainPalJourneysModel) {
        val localBookModel = getLocalBookModel(inwardJourney)
        val tripType = if (inwardJourney.splitInfo == null) "normal" else "split"
        TrainCRNRouter.gotoCRNChangeBookPage(localBookModel, tripType)
        addFirebaseSelect("Return")
    }

    /**
     * Builds the live tracker parameters; the bottom message depends on adult and child counts,
     * search type and currency, and an empty or null listID is sent as "".
     */
    private fun getJourneyInfoParams(model: TrainPalJourneysModel): TPLocalRNLiveTrackerModel {
        val requestDataModel = localInboundParamModel.requestDataModel
        val bottomMessage = TPTrainListDataHelper.getBottomMessage(
            model,
            requestDataModel.adult,
            requestDataModel.child,
            localInboundParamModel.requestDataModel.searchType,
            searchListResponseModel.data.currency
        )
        return TPLocalRNLiveTrackerModel().setIsTransparentBg("yes")
            .setShowType("present")
            .setTransparentstatusbar("1")
            .setListID(if (CommonUtils.isEmptyOrNull(searchListResponseModel.data.listID)) "" else searchListResponseModel.data.listID)
            .setJourneyID(TPListDataHelper.getJourneyID(model))
            .setSource("gb_train_change_in")
    }

    
    /**
     * Makes the empty or error view: its button finishes the host activity, and its clickable text
     * opens the change-ticket page with the order IDs and email.
     */
    private fun createEmptyView(message: String?): View {
        return MultipleStatusViewUtils.createChangeListEmptyView(message, View.OnClickListener {
            activity?.finish()
        }, object : ClickableSpan() {
            override fun onClick(widget: View) {
                val model = TPChangeDataModel()
                model.orderID = localInboundParamModel.requestDataModel.orderID
                model.ctripOrderID = localInboundParamModel.ctripOrderID
                model.orderType = localInboundParamModel.requestDataModel.orderType
                model.email = localInboundParamModel.email
                ActivityPalHelper.showChangeTicketJsCommonActivity(mContext, model)
            }
        })
    }

    /**
     * The sticky header text is built from the total of adults and children, which needs the
     * argument model to be loaded.
     */
    private fun setRecyclerView() {
        listRecyclerView.layoutManager = LinearLayoutManager(mContext).apply { orientation = RecyclerView.VERTICAL }
        val stickDecoration = TPI18nUtil.getString(R.string.key_id_n0516, localInboundParamModel.adult + localInboundParamModel.child)
        listRecyclerView.addItemDecoration(TPListStickyItemDecoration(mContext, stickDecoration))
    }

    /**
     * Makes a new adapter with fresh header and footer views on each successful search. Both
     * listeners pass the adapter itself and force-unwrap the clicked view.
     */
    private fun setAdapter() {
        val adapter = TPChangeListAdapter(getListShowData()).apply {
            setTicketPrice(localInboundParamModel.ticketPrice, searchListResponseModel.data.currency)
            setHeaderView(getListHeaderView())
            setFooterView(getListFooterView())
            onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    onListItemClick(this@apply,view!!,position)
                }
            }
            onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    onListItemChildClick(this@apply,view!!,position)
                }
            }
        }
        listRecyclerView.adapter = adapter
    }

    /**
     * checkIsExpired runs before setAdapter, so it sees the first journey in server order, before
     * getListShowData sorts the list.
     */
    private fun setData() {
        checkIsExpired()
        setAdapter()
    }

    /**
     * Ignores header, footer and cross-day marker rows. Booking happens only for a journey that
     * has not expired, but the choose trace is sent either way.
     */
    private fun onListItemClick(adapter: TPChangeListAdapter, view: View, position: Int) {
        val item = adapter.getItem(position) as TPListMultiItemEntity?
        if (item == null || item.itemType != 1) {
            return
        }
        val data = item.data
        if (!TPChangeExpiredHelper.checkItemClickIsExpire(activity,data.getDepartureDate())) {
            gotoCRNBookPage(data)
        }
        TPTrainListTraceHelper.sendChooseJourneyTrace(
            PageID,
            UKTraceInfo.TP_TRACE_CHANGE_LIST,
            data,
            position,
            data.originCode,
            data.destinationCode,
            TPFavouriteDataHelper.getReturnTypeBySearchType(localInboundParamModel.requestDataModel.searchType)
        )
    }

    /**
     * Reacts only to the stop message view; any other child click does nothing.
     */
    private fun onListItemChildClick(adapter: TPChangeListAdapter, view: View, position: Int) {
        if (view.id == R.id.tv_item_list_stop_message) {
            val item = adapter.getItem(position) as TPListMultiItemEntity?
            if(item == null)return
            val data = item.data ?: return
            onViewStopsClick(data,position)
        }
    }
    

    /**
     * Opens the live tracker for the journey, then logs the view-stops trace with its list
     * position.
     */
    private fun onViewStopsClick(item: TrainPalJourneysModel, position: Int) {
        TrainCRNRouter.gotoCRNLiveTrackerPage(getJourneyInfoParams(item))
        TPTrainListTraceHelper.sendViewStopsJourneyTrace(
            PageID,
            UKTraceInfo.TP_TRACE_CHANGE_LIST,
            item,
            position,
            item.originCode,
            item.destinationCode,
            TPFavouriteDataHelper.getReturnTypeBySearchType(localInboundParamModel.requestDataModel.searchType)
        )
    }


    /**
     * Logs an analytics SEARCH event keyed by the client ID and sends the af_search event through
     * ServiceInfoUtil.
     */
    private fun addFirebaseSearch() {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(mContext))
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "SearchList")
        FirebaseAnalytics.getInstance(mContext).logEvent(FirebaseAnalytics.Event.SEARCH, bundle)
        ServiceInfoUtil.afTrackEvent(mContext, "af_search")
    }

    /**
     * Logs SELECT_CONTENT with the given content type and sends af_content_view.
     */
    private fun addFirebaseSelect(searchTicket: String?) {
        val bundle = Bundle()
        bundle.run {
            putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(mContext))
            putString(FirebaseAnalytics.Param.ITEM_NAME, "SearchTicket")
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, searchTicket)
        }
        FirebaseAnalytics.getInstance(mContext).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
        ServiceInfoUtil.afTrackEvent(mContext, "af_content_view")
    }

    /**
     * Needs a non-empty list; onSearchListSuccess returns before setData whenever the inward
     * journeys are empty.
     */
    private fun checkIsExpired() {
        TPChangeExpiredHelper.checkSearchIsExpire(
            activity,
            allTrainListData.get(0).getDepartureDate()
        )
    }

    /**
     * True only when both listIDs are non-empty and equal ignoring case, so split results from an
     * earlier page are dropped.
     */
    private fun isSameSearch(listSplitResponseModel: TPListSplitResponseModel): Boolean {
        val splitID = listSplitResponseModel.data.listID
        val jorneyID = searchListResponseModel.data.listID
        return !(CommonUtils.isEmptyOrNull(splitID) || CommonUtils.isEmptyOrNull(jorneyID) || !splitID.equals(jorneyID, ignoreCase = true))
    }

    //----------------------------------------------接口函数--------------------------------------------
    private fun requestTrainList() {
        // Cancels any pending split poll first. It then shows loading and clears both lists. An
        // empty businessType is defaulted on the shared request model, so later requests keep that
        // default.
        splitHandler.removeCallbacks(splitRunnable)
        onPageLoading("")
        allTrainListData.clear()
        allSolutionList.clear()
        val searchListModel = TPChangeSearchListRequestModel()
        val requestModel = localInboundParamModel.requestDataModel
        if (CommonUtils.isEmptyOrNull(requestModel.businessType)) {
            requestModel.businessType = TPBusinessType.GB_TRAIN.businessType
        }
        searchListModel.setData(requestModel)
        
        // Failure shows the error view; success stores the response before any code that reads it
        // runs.
        TrainService.getInstance().requestChangeSearchList(
            activity,
            searchListModel,
            object : CallBack<TrainPalSearchListResponseModel>() {
                override fun onFail(errCode: Int, errMsg: String) {
                    if (CommonUtils.isActivityKilled(activity)) {
                        return
                    }
                    onPageLoadError(errMsg)
                }

                override fun onSuccess(jsonStr: String, responseModel: TrainPalSearchListResponseModel) {
                    if (CommonUtils.isActivityKilled(activity)) {
                        return
                    }
                    // Cancels again, in case a poll was scheduled while this request was in
                    // flight.
                    splitHandler.removeCallbacks(splitRunnable)
                    searchListResponseModel = responseModel
                    onSearchListSuccess(responseModel)
                }
            })
    }
    
    /**
     * Built from the latest search response and the chosen outward journey. A failure only stops
     * the progress bar and leaves the shown list as it is.
     */
    private fun requestTrainListSplit() {
        val splitModel = TPSplitRequestDataModel().apply {
            listID = searchListResponseModel.data.listID
            splitSearchID = searchListResponseModel.data.splitSearchID
            pageUpListID = searchListResponseModel.data.pageUpListID
            outwardJourneyID = localInboundParamModel.outwardJourney.getID()
            orderInfo = TPChangeHelper.getOrderInfoByRequestData(localInboundParamModel.requestDataModel)
        }
        val request = TPSplitRequestModel()
        request.data = splitModel
        
        TrainService.getInstance().requestChangeSplitList(
            activity,
            request,
            object : CallBack<TPListSplitResponseModel>() {
                override fun onFail(errCode: Int, errMsg: String) {
                    if (CommonUtils.isActivityKilled(activity)) {
                        return
                    }
                    stopProgressBar()
                }

                override fun onSuccess(jsonStr: String, responseModel: TPListSplitResponseModel) {
                    if (CommonUtils.isActivityKilled(activity)) {
                        return
                    }
                    onListSplitSuccess(responseModel)
                }
            })
    }
    
    /**
     * An empty inward list shows the empty view and skips the adapter. Otherwise the journeys are
     * stored and shown, and the split search starts only when a splitSearchID is present.
     */
    private fun onSearchListSuccess(responseModel: TrainPalSearchListResponseModel) {
            if (CommonUtils.isEmptyOrNull(responseModel.data.inwardJourneys)) {
                onPageLoadEmpty(TPI18nUtil.getString(R.string.key_id_n1538))
                return
            }
        onPageLoadSuccess()
        allTrainListData.addAll(responseModel.data.inwardJourneys)
        setData()
        if (!CommonUtils.isEmptyOrNull(responseModel.data.splitSearchID)) {
            requestTrainListSplit()
        } else {
            stopProgressBar()
        }
    }
    
    /**
     * Drops responses for another list. Non-empty solutions are merged and the rows rebuilt, and
     * polling repeats every 1000 ms while isContinue is true.
     */
    private fun onListSplitSuccess(responseModel: TPListSplitResponseModel) {
        if (!isSameSearch(responseModel)) return
        splitListResponseModel = responseModel
        if (!CommonUtils.isEmptyOrNull(responseModel.data.solutionList)) {
            allSolutionList.addAll(responseModel.data.solutionList)
            updateData()
        }
        if (responseModel.data.isContinue) {
            splitHandler.postDelayed(splitRunnable, 1000)
        } else {
            stopProgressBar()
        }
    }
    
    /**
     * Pages back from the first journey in the list as last sorted. Both times are shifted back by
     * 60 000 ms, e.g. arrival 10:30 and departure 09:00 become 10:29 and 08:59. The existing
     * pageRound is reused, and the arrival-based value goes to setInwardArriveTime.
     */
    private fun onSearchEarlier() {
        if (CommonUtils.isEmptyOrNull(allTrainListData)) {
            return
        }
        val first = allTrainListData[0]
        val outwardEarlyTime =
            MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(first.getArrivalDate()) - 60 * 1000)
        val inwardEarlyTime =
            MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(first.getDepartureDate()) - 60 * 1000)
        val requestDataModel = localInboundParamModel.requestDataModel
        val pageRound = requestDataModel.pageRound ?: TrainPageRoundModel()
        pageRound.run {
            isInwardPageUp = true
            setRoundType("2")
            setInwardArriveTime(outwardEarlyTime)
            setInwardDepartTime(inwardEarlyTime)
        }
        requestDataModel.pageRound = pageRound
        requestTrainList()
        UKTraceBase.setBaseTrace(PageID,UKTraceInfo.TP_TRACE_CHANGE_LIST,"earlier","")
    }

    /**
     * Mirrors onSearchEarlier using the last journey: both times move forward by 60 000 ms and
     * isInwardPageUp is false.
     */
    private fun onSearchLater() {
        if (CommonUtils.isEmptyOrNull(allTrainListData)) {
            return
        }
        val last = allTrainListData[allTrainListData.size - 1]
        val outwardLaterTime =
            MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(last.getArrivalDate()) + 60 * 1000)
        val inwardLaterTime =
            MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(last.getDepartureDate()) + 60 * 1000)
        val requestDataModel = localInboundParamModel.requestDataModel
        val pageRound = requestDataModel.pageRound ?: TrainPageRoundModel()
        pageRound.run {
            isInwardPageUp = false
            setRoundType("2")
            setInwardArriveTime(outwardLaterTime)
            setInwardDepartTime(inwardLaterTime)
        }
        requestDataModel.pageRound = pageRound
        requestTrainList()
        UKTraceBase.setBaseTrace(PageID,UKTraceInfo.TP_TRACE_CHANGE_LIST,"later","")
    }

    /**
     * True when every journey runs from the original destination to the original origin; an empty
     * list also gives true.
     */
    private fun isSameStation(): Boolean {
        for (model in allTrainListData) {
            if (model.origin != localInboundParamModel.destination || model.destination != localInboundParamModel.origin) {
                return false
            }
        }
        return true
    }

    /**
     * Finds the lowest fee after the difference, skipping journeys with no fare. "0" marks an
     * unset value, which a computed fee never equals because Double.toString gives e.g. "0.0". It
     * returns "-1" when min and max strings match, e.g. a single priced journey at 5.0 gives min
     * and max "5.0".
     */
    private fun findCheapestPrice(): String {
        var min = "0"
        var max = "0"
        for (model in allTrainListData) {
            var fareInfo: TPCheapestFareInfoModel? = null
            if (model.splitInfo != null) {
                fareInfo = model.splitInfo.cheapestFareInfo
            }
            if (fareInfo == null) {
                fareInfo = model.cheapestFareInfo
            }
            if (fareInfo == null) {
                continue
            }
            val enableFare = fareInfo.discountTotalPrice
            val fareDetialFee = TPChangeHelper.getDoubleDiffFee(enableFare.toDouble(), localInboundParamModel.ticketPrice)
            if (min == "0" || fareDetialFee < min.toDouble()) {
                min = fareDetialFee.toString()
            }
            if (max == "0" || fareDetialFee > min.toDouble()) {
                max = fareDetialFee.toString()
            }
        }
        return if (min == max) "-1" else min
    }

    /**
     * Returns the first journey with this ID whose changeType is not TransferTrain, so split data
     * merges into plain rows and not into inserted transfer rows.
     */
    private fun findOriginJourney(inwardID: String): TrainPalJourneysModel? {
        for (journey in allTrainListData) {
            if (journey.getID() == inwardID && !("TransferTrain" == journey.changeType)) {
                return journey
            }
        }
        return null
    }

    /**
     * Walks the latest response's solutions, not the accumulated field, which the local name
     * hides. Both cases need an existing matching row, else the solution is skipped. SameTrain is
     * merged into that row, while TransferTrain is inserted into allTrainListData; then all rows
     * are rebuilt.
     */
    private fun updateData() {
        val allSolutionList = splitListResponseModel.data.solutionList
        for (model in allSolutionList) {
            val journey = model.inwardJourney ?: continue
            val inwardID = journey.getID()
            val origin = findOriginJourney(inwardID) ?: continue
            val splitType = journey.changeType
            if ("SameTrain" == splitType) {
                TPTrainListDataHelper.mergeSplitSolution(origin, model, "1")
            } else if ("TransferTrain" == splitType) {
                TPTrainListDataHelper.insertSplitSolution(allTrainListData, model, "1")
            }
        }
        // The cast needs setAdapter to have run, which onSearchListSuccess does before any split
        // request.
        val adapter: TPChangeListAdapter = listRecyclerView.adapter as TPChangeListAdapter
        adapter.replaceData(getListShowData())
    }
    
  
    /**
     * A missing or null argument makes this cast to a non-null type throw.
     */
    private fun getArgumentsData() {
        localInboundParamModel = arguments?.getSerializable("localInboundParamModel") as TPLocalChangeInboundParamModel
    }
    
}
