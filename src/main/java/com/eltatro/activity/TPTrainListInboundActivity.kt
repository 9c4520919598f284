/*
 * Shows the return (inbound) train list for a UK round trip and lets the user pick a return
 * journey, open its stops view or load earlier or later trains. The outbound journey and search
 * request come in through the intent, and requestTrainList fetches the base list. If that list
 * carries a split search ID, requestTrainListSplit polls once a second and onListSplitSuccess
 * folds each batch into allTrainListData. SameTrain results merge into existing rows and
 * TransferTrain results are added as new rows. Every change rebuilds the rows through
 * getListShowData, which sorts, marks the cheapest fare and may add a day separator. A top
 * progress bar runs from page loading until polling ends or fails.
 */
package com.eltatro.activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.classic.common.MultipleStatusView
import com.google.firebase.analytics.FirebaseAnalytics
import com.eltatro.adapter.TPListMultiItemEntity
import com.eltatro.adapter.TPTrainListAdapter
import com.eltatro.adapter.decotation.TPListStickyItemDecoration
import com.eltatro.common.crn.Base.TrainCRNRouter
import com.eltatro.helper.TPTrainListTraceHelper
import com.eltatro.shark.utils.TPI18nUtil
import com.eltatro.shark.view.TPI18nTextView
import com.eltatro.train.R
import com.eltatro.train.base.BaseActivity
import com.eltatro.train.callback.PageStatusListener
import com.eltatro.train.comparator.TrainSplitListJourneyComparator
import com.eltatro.train.engine.PalCallBack
import com.eltatro.train.engine.TrainService
import com.eltatro.train.model.buiness.base.TPCheapestFareInfoModel
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel
import com.eltatro.train.model.business.TrainPalSearchDetailRequestDataModel
import com.eltatro.train.model.business.TrainPalSearchDetailRequestModel
import com.eltatro.train.model.business.TrainPalSearchListRequestDataModel
import com.eltatro.train.model.business.TrainPalSearchListResponseModel
import com.eltatro.train.model.business.TrainSplitInfoModel
import com.eltatro.train.model.business.split.TPListSplitModel
import com.eltatro.train.model.business.split.TPListSplitRequestDataModel
import com.eltatro.train.model.business.split.TPListSplitRequestModel
import com.eltatro.train.model.business.split.TPListSplitResponseDataModel
import com.eltatro.train.model.business.split.TPListSplitResponseModel
import com.eltatro.train.model.business.split.TrainPalSplitStopInfoRequestDataModel
import com.eltatro.train.model.business.split.TrainPalSplitStopInfoRequestModel
import com.eltatro.train.model.local.TPLocalLiveTrackerParamModel
import com.eltatro.train.model.local.TrainLocalInboundListModel
import com.eltatro.train.model.others.TrainPageRoundModel
import com.eltatro.train.model.others.TrainUkLocalV2BookModel
import com.eltatro.train.utils.CommonUtils
import com.eltatro.train.utils.CoreUtil
import com.eltatro.train.utils.DateUtil
import com.eltatro.train.utils.MultipleStatusViewUtils
import com.eltatro.train.utils.MyDateUtils
import com.eltatro.train.utils.ServiceInfoUtil
import com.eltatro.train.utils.StatusBarUtils
import com.eltatro.train_v2.router.RouterHelper
import com.eltatro.ubt.PageInfo
import com.eltatro.ubt.uk.helper.UKTraceBase
import com.eltatro.ubt.uk.helper.UKTraceInfo
import java.util.Collections

/**
 * desc   : UK返程列表页
 * - 提供早车与晚车切换
 */
@Route(path = "/app/TPTrainListInboundActivity")
class TPTrainListInboundActivity : BaseActivity(),PageStatusListener {

    private lateinit var multipleStatusView: MultipleStatusView     //状态控件
    private lateinit var listRecyclerView: RecyclerView         //列表控件
    private lateinit var progressBarView: ProgressBar           //顶部进度条

    private lateinit var localInboundListModel: TrainLocalInboundListModel      //入口数据
    private lateinit var searchListResponseModel: TrainPalSearchListResponseModel   //初始化数据
    private lateinit var splitListResponseModel: TPListSplitResponseModel       //分拆拼接数据

    /**
     * Passed to the load trace as a counter. It restarts at 1 for each new search and goes up by
     * one after each split batch is applied.
     */
    private var traceTime:Int = 1       //追踪数据
    /**
     * Mutated in place: it is sorted on every rebuild, merged rows are edited, and TransferTrain
     * rows are appended. The first and last entries drive the earlier and later searches.
     */
    private val allTrainListData: ArrayList<TrainPalJourneysModel> = arrayListOf()  //所有初始数据
    private val allSolutionList:ArrayList<TPListSplitModel> = arrayListOf()     //所有拼接数据
    /**
     * Holds the queued split poll so that a new base-list response can cancel it before the next
     * request is built.
     */
    private val splitHandler: Handler = Handler()
    private val splitRunnable: Runnable = Runnable { requestTrainListSplit() }

    override fun initViews() {
        // getIntentData runs here because initListeners reads localInboundListModel, so that field
        // must be set before initListeners runs.
        PageID = PageInfo.TP_UK_LIST_IN_PAGE
        setContentView(R.layout.activity_train_list_inbound)
        StatusBarUtils.setStatusBarDismiss(this)    //透明状态栏

        //获取传参
        getIntentData()
    }

    override fun initListeners() {
        multipleStatusView = findViewById(R.id.multiple_status_view)
        listRecyclerView = findViewById(R.id.rv_train_list)
        progressBarView = findViewById(R.id.progress_bar_top)

        //title
        val outward = localInboundListModel.outwardJourney
        // Builds a line such as "<formatted date>, 09:15 - 11:40". The second line joins duration
        // and change info with a middle dot.
        val outwardTime:String = DateUtil.getUKDataFormatBy_YMDStr(outward.departureDate)+", "+outward.departureTime+" - "+outward.arrivalTime
        val outwardDuration:String = outward.duration+" · "+outward.changeInfo
        findViewById<TPI18nTextView>(R.id.tv_list_title).setText(R.string.key_train_list_return_activity_title)
        findViewById<TPI18nTextView>(R.id.tv_outbound_time).setText(outwardTime)
        findViewById<TPI18nTextView>(R.id.tv_outbound_duration).setText(outwardDuration)
        findViewById<Group>(R.id.group_outbound_journey).visibility = View.VISIBLE
        //station
        findViewById<TPI18nTextView>(R.id.tv_top_station).text = HtmlCompat.fromHtml(localInboundListModel.stationModel_to.ename+"&nbsp;&nbsp;<img src='${R.drawable.ic_station_to}'/>&nbsp;&nbsp;"+localInboundListModel.stationModel_from.ename,
                HtmlCompat.FROM_HTML_MODE_COMPACT,
            object : Html.ImageGetter {
                // The img src in the HTML above is a drawable resource id written as a decimal
                // string, so it is parsed back to an Int here. The bounds are set to the intrinsic
                // size because a drawable with empty bounds would not draw inside the text.
                override fun getDrawable(source: String?): Drawable? {
                    val id:Int = source?.toInt()!!
                     val drawable: Drawable? = ContextCompat.getDrawable(mContext,id)
                    drawable?.setBounds(0,0,drawable.intrinsicWidth,drawable.intrinsicHeight)
                    return drawable
                }

            }, null)

        // The layout manager and sticky decoration are set once here. Each search later installs a
        // new adapter in setData.
        setRecyclerView()
    }

    override fun initData() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun initEvents() {
        // The search analytics event is logged once, when the page opens. Earlier and later
        // searches call requestTrainList directly and do not log it again.
        requestTrainList()
        addFirebaseSearch()
    }

    override fun onClick(v: View?) {
    }

    /**
     * 获取传参数据
     */
    private fun getIntentData() {
        // The extra must be present and of this type. If it is missing, the cast throws and the
        // page cannot start.
        localInboundListModel = intent.extras?.getSerializable("localInboundListModel") as TrainLocalInboundListModel
    }

    /**
     * 请求返程初始数据
     */
    private fun requestTrainList() {
        // Shows the placeholder and starts the progress bar before the lists are cleared. Earlier
        // and later searches therefore replace the list instead of adding to it.
        onPageLoading("")
        allTrainListData.clear()
        allSolutionList.clear()
        traceTime = 1
        // The request object is the one held by localInboundListModel, so page-round and time
        // fields changed by onSearchEarlier or onSearchLater are sent with it.
        TrainService.getInstance().requestTrainSearchList(this,localInboundListModel.requestModel,object :PalCallBack<TrainPalSearchListResponseModel>(){
            override fun onSuccess(jsonStr: String, responseModel: TrainPalSearchListResponseModel) {
                // Network callbacks can arrive after the activity has finished, so each callback
                // returns early instead of touching views that are gone.
                if (CommonUtils.isActivityKilled(this@TPTrainListInboundActivity))
                    return

                onPageLoadSuccess()
                onSearchListSuccess(responseModel)
            }

            override fun onFail(code: Int, message: String) {
                if (CommonUtils.isActivityKilled(this@TPTrainListInboundActivity))
                    return

                onPageLoadError(message)
            }

        })
    }

    /**
     * 初始数据请求成功
     */
    private fun onSearchListSuccess(responseModel: TrainPalSearchListResponseModel) {

        //响应数据
        val list = responseModel.data
        // An empty or missing inwardJourneys list shows the empty state. Nothing is stored and no
        // split polling starts.
        if (CommonUtils.isEmptyOrNull(list.inwardJourneys)){
            onPageLoadEmpty(TPI18nUtil.getString(R.string.key_train_search_list_empty))
            return
        }

        //保存数据
        splitHandler.removeCallbacks(splitRunnable)
        // The removeCallbacks call just above drops any split poll still queued from a previous
        // search, so an old poll cannot run after this response replaces the stored one.
        searchListResponseModel = responseModel
        allTrainListData.addAll(list.inwardJourneys)
        setData()

        //请求拼接数据
        if (!CommonUtils.isEmptyOrNull(list.splitSearchID))
            // Split results exist only when the server returns a splitSearchID. Without one the
            // list is already final, so the bar is stopped here.
            requestTrainListSplit()
        else
            stopProgressBar()
    }

    /**
     * listRecyclerView的样式
     */
    private fun setRecyclerView(){
        val model = localInboundListModel.requestModel.data
        val myLayoutManager = LinearLayoutManager(mContext)
        myLayoutManager.orientation = LinearLayoutManager.VERTICAL
        listRecyclerView.layoutManager = myLayoutManager
        // The sticky header text is filled with the total passenger count. For example, 2 adults
        // and 1 child give 3.
        val simpleDecoration: RecyclerView.ItemDecoration = TPListStickyItemDecoration(mContext, TPI18nUtil.getString(R.string.key_train_total_return_from_1s,model.adult+model.child))
        listRecyclerView.addItemDecoration(simpleDecoration)
    }

    /**
     * listRecyclerView的数据
     */
    private fun setData(){
        // A fresh adapter is built per base-list response. Later split batches reuse it through
        // replaceData in updateData.
        val listAdapter = TPTrainListAdapter(getListShowData())
        listAdapter.setHeaderView(getListHeaderView())
        listAdapter.setFooterView(getListFooterView())
        //事件监听
        listAdapter.setOnItemClickListener { _, view, position -> onListItemClick(listAdapter,view,position) }
        listAdapter.setOnItemChildClickListener { _, view, position -> onListItemChildClick(listAdapter,view,position) }
        listRecyclerView.adapter = listAdapter

        sendListDataLoadTrace(null)
    }

    /**
     * 列表item点击事件
     */
    private fun onListItemClick(adapter:TPTrainListAdapter, view:View, position:Int){
        // Only type 1 rows are journeys. Type 2 rows are the day separators added in
        // getListShowData and do nothing when tapped.
        val listItem = adapter.getItem(position) as TPListMultiItemEntity?
        if (listItem != null && listItem.itemType == 1){
            val journeysModel = listItem.data
            gotoCRNBookPage(journeysModel)

            TPTrainListTraceHelper.sendChooseJourneyTrace(PageID,journeysModel,position,localInboundListModel.stationModel_to,localInboundListModel.stationModel_from)
        }
    }

    /**
     * 列表item的子view--点击事件
     */
    private fun onListItemChildClick(adapter:TPTrainListAdapter,view:View,position:Int){
        when(view.id){
            R.id.tv_view_stops->{
                val listItem = adapter.getItem(position) as TPListMultiItemEntity?
                if (listItem!=null){
                    val journeysModel:TrainPalJourneysModel? = listItem.data
                    journeysModel?.let { onViewStopsClick(it) }
                }
            }
        }
    }

    /**
     * list item stops 点击事件
     */
    private fun onViewStopsClick(item:TrainPalJourneysModel){
        // A journey with a split cheapest fare opens the stop view through the split stop-info
        // request. Any other journey uses the normal search-detail request.
        if (item.splitInfo?.cheapestFareInfo == null){
            val trainLiveTrackRequestModel = TrainPalSearchDetailRequestModel()
            val trainLiveTrackRequestDataModel = TrainPalSearchDetailRequestDataModel()
            var mainTrainID: String? =  null
            // The outward ID is taken in this order: the split outward journey's id, then the
            // fare's outwardJourneyID, then the outbound journey passed into this page.
            if (item.returnOutwardJourney?.id !=null) {
                mainTrainID = (item.returnOutwardJourney as TrainPalJourneysModel).id
            } else if (item.cheapestFareInfo?.outwardJourneyID != null) {
                mainTrainID = item.cheapestFareInfo?.outwardJourneyID.toString()
            }
            if (mainTrainID == null) {
                mainTrainID = (localInboundListModel.outwardJourney.id)
            }
            trainLiveTrackRequestDataModel.outwardJourneyID = mainTrainID
            val splitSolutionID = item.splitInfo?.splitSolutionID
            // A merged split row is looked up by its split solution ID, not by the original
            // journey id.
            val splitID = if (splitSolutionID != null) splitSolutionID else item.id
            trainLiveTrackRequestDataModel.inwardJourneyID = splitID
            trainLiveTrackRequestDataModel.listID = searchListResponseModel.data.listID
            trainLiveTrackRequestDataModel.needLive = true
            trainLiveTrackRequestModel.data = trainLiveTrackRequestDataModel

            val localLiveTrackerParamModel = TPLocalLiveTrackerParamModel()
            localLiveTrackerParamModel.enterType = 3
            localLiveTrackerParamModel.dataType = 2
            localLiveTrackerParamModel.searchDetailRequestModel = trainLiveTrackRequestModel

            RouterHelper.gotoLiveTracker(localLiveTrackerParamModel)
        }else{
            val trainLiveTrackRequestModel = TrainPalSplitStopInfoRequestModel()
            val trainLiveTrackRequestDataModel = TrainPalSplitStopInfoRequestDataModel()

            trainLiveTrackRequestDataModel.listID = searchListResponseModel.data.listID
            trainLiveTrackRequestDataModel.splitSearchID = searchListResponseModel.data.splitSearchID
            // The split stop request is marked as a return trip and names both legs by the split
            // fare's outward and inward IDs.
            trainLiveTrackRequestDataModel.journeyType = "RTN"

            val fareInfo = item.splitInfo?.cheapestFareInfo
            trainLiveTrackRequestDataModel.outwardSplitSolutionId = fareInfo?.outwardJourneyID
            trainLiveTrackRequestDataModel.inwardSplitSolutionId = fareInfo?.inwardJourneyID
            trainLiveTrackRequestDataModel.needLive = true
            trainLiveTrackRequestModel.data = trainLiveTrackRequestDataModel

            val localLiveTrackerParamModel = TPLocalLiveTrackerParamModel()
            localLiveTrackerParamModel.enterType = 5
            localLiveTrackerParamModel.dataType = 2
            // The tracker header text is built from the row's own origin, destination, duration
            // and change info, because the split request carries only IDs.
            localLiveTrackerParamModel.trainText = TPI18nUtil.getString(R.string.key_train_xliff_to_joiner_1s_2s,item.origin,item.destination)
            localLiveTrackerParamModel.durationText = CommonUtils.getSymbolConcatString(", ",item.duration,item.changeInfo)
            localLiveTrackerParamModel.trainPalSplitStopInfoRequestModel = trainLiveTrackRequestModel

            RouterHelper.gotoLiveTracker(localLiveTrackerParamModel)
        }
        // This trace is sent for both branches after the navigation call.
        UKTraceBase.setBaseTrace(PageID, UKTraceInfo.TP_LIST_APP_TRACE, "stop", "")
    }

    /**
     * 跳转book页面
     */
    private fun gotoCRNBookPage(inwardJourney:TrainPalJourneysModel) {
        // listType starts at "1" and is changed below only for the two split solution types.
        val crnBookModel = TrainUkLocalV2BookModel()
        crnBookModel.listID = searchListResponseModel.data.listID
        crnBookModel.splitSearchID = searchListResponseModel.data.splitSearchID
        crnBookModel.listType = "1"

        // The outward ID comes from the split outward journey when there is one, and otherwise
        // from the fare's outwardJourneyID. It can stay null if neither is set.
        crnBookModel.outwardJourneyID = inwardJourney.returnOutwardJourney?.id ?: inwardJourney.cheapestFareInfo?.outwardJourneyID
        crnBookModel.inwardJourneyID = inwardJourney.id
        crnBookModel.searchListRequestModel = localInboundListModel.requestModel

        val spInfo = inwardJourney.splitInfo

        // TransferTrain sets listType "3" and fills the split journey IDs. SameTrain sets "2" and
        // fills the split solution IDs. Any other value, including a null splitInfo, keeps "1".
        when(inwardJourney.splitInfo?.solutionType){
            "TransferTrain"->{
                crnBookModel.listType = "3"
                crnBookModel.outwardSplitJourneyID = inwardJourney.returnOutwardJourney?.solutionID ?: inwardJourney.splitInfo?.cheapestFareInfo?.outwardJourneyID
                crnBookModel.inwardSplitJourneyID = spInfo?.splitSolutionID
            }
            "SameTrain"->{
                crnBookModel.listType = "2"
                crnBookModel.outwardSplitSolutionId = inwardJourney.returnOutwardJourney?.solutionID ?: inwardJourney.splitInfo?.cheapestFareInfo?.outwardJourneyID
                crnBookModel.inwardSplitSolutionId = spInfo?.splitSolutionID
            }
        }

        // The route mode depends only on whether splitInfo exists, not on its solution type.
        TrainCRNRouter.gotoCRNBookV2Page(crnBookModel,if (inwardJourney.splitInfo == null) "normal" else "split")

        addFirebaseSelect("Return")
    }

    /**
     * 列表顶部view
     */
    private fun getListHeaderView():View{
        // The warning and info areas of the shared header layout stay hidden on this page. Only
        // the earlier link is wired.
        val listHeaderView = View.inflate(mContext,R.layout.layout_train_list_header_app,null)

        val tvWarning = listHeaderView.findViewById<TPI18nTextView>(R.id.tv_head_warning)
        val llInfo = listHeaderView.findViewById<LinearLayout>(R.id.ll_head_info)
        val tvEarlier = listHeaderView.findViewById<TPI18nTextView>(R.id.tv_head_earlier)

        tvWarning.visibility = View.GONE
        llInfo.visibility = View.GONE
        tvEarlier.setOnClickListener { onSearchEarlier() }

        return listHeaderView
    }

    /**
     * list 顶部view点击事件
     */
    private fun onSearchEarlier(){
        // With no rows there is no time to step back from, so the tap is ignored.
        if (CommonUtils.isEmptyOrNull(allTrainListData))
            return
        val trainPalJourneysModel = allTrainListData[0]
        // Steps one minute (60,000 ms) back from the first row's times. A first train arriving at
        // 10:30 gives an arrive-by time of 10:29, which asks for trains before the current page.
        val mInwardArriveBy = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(trainPalJourneysModel.arrivalDate) - (1000*60))
        val mInwardDepartBy = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(trainPalJourneysModel.departureDate) - (1000*60))

        // The request data is changed in place and kept in localInboundListModel. The new times
        // and page round therefore stay for later searches and for the day-separator check in
        // getListShowData.
        val requestDataModel: TrainPalSearchListRequestDataModel = localInboundListModel.requestModel.data
        requestDataModel.inwardArriveBy = mInwardArriveBy
        requestDataModel.inwardDepartBy = null
        requestDataModel.outwardDepartureDate = DateUtil.cut_YMD_fromTimeStr(localInboundListModel.outBoundDate)
        requestDataModel.inwardDepartureDate = DateUtil.cut_YMD_fromTimeStr(localInboundListModel.returningDate)


        // Reuses any page-round model already on the request and overwrites its direction and
        // times. A new one is created only the first time.
        val oldRoundModel = requestDataModel.pageRound?: TrainPageRoundModel()

        oldRoundModel.isInwardPageUp = true
        oldRoundModel.roundType = "2"
        oldRoundModel.inwardArriveTime = mInwardArriveBy
        oldRoundModel.inwardDepartTime = mInwardDepartBy
        requestDataModel.pageRound = oldRoundModel

        // Reloads the whole page, which also clears the split results and restarts polling for the
        // new list.
        requestTrainList()
        UKTraceBase.setBaseTrace(PageID, UKTraceInfo.TP_LIST_APP_TRACE, "earlier", "")
    }

    /**
     * 列表底部view
     */
    private fun getListFooterView():View{
        val listFooterView = View.inflate(mContext,R.layout.layout_train_list_footer_app,null)

        // The click on the footer's tv_foot_earlier view runs onSearchLater.
        listFooterView.findViewById<TPI18nTextView>(R.id.tv_foot_earlier).setOnClickListener{onSearchLater()}

        return listFooterView
    }

    /**
     * 列表底部查询
     */
    private fun onSearchLater(){
        if (CommonUtils.isEmptyOrNull(allTrainListData))
            return

        // Mirrors onSearchEarlier, but adds one minute to the last row's times. The request uses
        // depart-by instead of arrive-by and pages down.
        val trainPalJourneysModel: TrainPalJourneysModel = allTrainListData[allTrainListData.size - 1]
        val mInwardArriveBy: String = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(
            trainPalJourneysModel.arrivalDate) + (1000 * 60))
        val mInwardDepartBy: String = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(
            trainPalJourneysModel.departureDate) + (1000 * 60))

        val requestDataModel: TrainPalSearchListRequestDataModel = localInboundListModel.requestModel.data
        requestDataModel.inwardArriveBy = null
        requestDataModel.inwardDepartBy = mInwardDepartBy
        requestDataModel.outwardDepartureDate = DateUtil.cut_YMD_fromTimeStr(localInboundListModel.outBoundDate)
        requestDataModel.inwardDepartureDate = DateUtil.cut_YMD_fromTimeStr(localInboundListModel.returningDate)


        val oldRoundModel = requestDataModel.pageRound?: TrainPageRoundModel()

        oldRoundModel.isInwardPageUp = false
        oldRoundModel.roundType = "2"
        oldRoundModel.inwardArriveTime = mInwardArriveBy
        oldRoundModel.inwardDepartTime = mInwardDepartBy

        requestDataModel.pageRound = oldRoundModel

        requestTrainList()
        UKTraceBase.setBaseTrace(PageID, UKTraceInfo.TP_LIST_APP_TRACE, "later", "")
    }

    /**
     * 开启请求拼接
     */
    private fun requestTrainListSplit(){
        // Each poll sends the IDs from the current base-list response together with the outbound
        // journey id. This works only after onSearchListSuccess has stored
        // searchListResponseModel.
        val splitRequestDataModel = TPListSplitRequestDataModel()
        splitRequestDataModel.listID = searchListResponseModel.data.listID
        splitRequestDataModel.splitSearchID = searchListResponseModel.data.splitSearchID
        splitRequestDataModel.pageUpListID = searchListResponseModel.data.pageUpListID
        splitRequestDataModel.outwardJourneyID = (localInboundListModel.outwardJourney.id)

        val splitRequest = TPListSplitRequestModel()
        splitRequest.data = splitRequestDataModel

        TrainService.getInstance().requestTrainSplitList(this,splitRequest,object : PalCallBack<TPListSplitResponseModel>(){
            override fun onSuccess(jsonStr: String, responseModel: TPListSplitResponseModel) {
                if (CommonUtils.isActivityKilled(this@TPTrainListInboundActivity))
                    return
                onListSplitSuccess(responseModel)
            }

            override fun onFail(code: Int, message: String) {
                if (CommonUtils.isActivityKilled(this@TPTrainListInboundActivity))
                    return
                // A failed poll ends polling. The base list stays as it is and only the progress
                // bar is reset.
                stopProgressBar()
            }

        })
    }

    /**
     * 获取拼接成功分析数据
     */
    private fun onListSplitSuccess(responseModel: TPListSplitResponseModel){

        // A response for a different list is ignored completely: it is not stored, not applied and
        // not polled again. This keeps late replies from an old search out of the current list.
        if (isSameSearch(responseModel)) {
            splitListResponseModel = responseModel
            val resListResponse = splitListResponseModel.data
            if (!CommonUtils.isEmptyOrNull(resListResponse.solutionList)) {
                allSolutionList.addAll(resListResponse.solutionList)
                updateData()
            }
            // While the server reports more results, the same request is posted again after 1000
            // ms. Polling stops with the bar when isContinue is false.
            if (resListResponse.isContinue) {
                splitHandler.postDelayed(splitRunnable, 1000)

            } else {
                stopProgressBar()
            }
        }
    }

    /**
     * 1.根据响应数据与保存数据，判断是否为同一拼接数据
     */
    private fun isSameSearch(listSplitResponseModel: TPListSplitResponseModel) : Boolean{
        // Both IDs must be non-empty and equal ignoring case. Two empty IDs count as a mismatch.
        var preSearchId: String? = listSplitResponseModel.data.listID
        var mSearchId: String? = searchListResponseModel.data.listID
        return (!CommonUtils.isEmptyOrNull(preSearchId) && (!CommonUtils.isEmptyOrNull(mSearchId))
                && preSearchId.equals(mSearchId,true))
    }

    /**
     * 更新数据
     */
    private fun updateData(){
        val resListResponse:TPListSplitResponseDataModel = splitListResponseModel.data
        // Only the newest batch is applied here. Earlier batches have already been merged into
        // allTrainListData.
        for (split:TPListSplitModel in resListResponse.solutionList){
            split.inwardJourney?.let {
                // A split solution whose inward id matches no base journey is skipped.
                val journey:TrainPalJourneysModel? = findOriginJourney(it.id!!)
                if (journey!=null){
                    // TransferTrain builds a new row that copies only the matched journey's
                    // cheapestFareInfo, then fills it from the split journey. SameTrain edits the
                    // matched row in place. Other change types change nothing.
                    when(it.changeType){
                        "TransferTrain"->{
                            val mainModel = TrainPalJourneysModel()
                            mainModel.cheapestFareInfo = journey.cheapestFareInfo
                            insertSplitSolution(split,mainModel)
                        }
                        "SameTrain"->{
                            mergeSplitSolution(split,journey)
                        }
                    }
                }
            }
        }
        // Replaces the rows in the adapter installed by setData, so the header, footer and click
        // listeners stay.
        val listAdapter = listRecyclerView.adapter as TPTrainListAdapter
        listAdapter.replaceData(getListShowData())

        // Each applied batch is traced with the next counter value. The first batch after the
        // initial list is reported as 2.
        traceTime++
        sendListDataLoadTrace(null)
    }

    /**
     * 标记最便宜票价，并组合列表数据
     */
    private fun getListShowData():ArrayList<TPListMultiItemEntity>{
        val list = ArrayList<TPListMultiItemEntity>()
        // Sorting happens on every rebuild, so rows added by insertSplitSolution take their place
        // among the base rows instead of staying at the end.
        Collections.sort(allTrainListData,TrainSplitListJourneyComparator("ASC"))
        val cheapestCost:String = findCheapestPrice()
        val sameStation:Boolean = isSameStation()
        for (i in 0 until allTrainListData.size){
            val model = allTrainListData[i]
            // Only the first row can get a separator. It is added when the request's
            // inwardDepartBy and that row's departure date fall on different days, and the
            // separator row carries the requested time.
            if (i == 0){
                val requestModel = localInboundListModel.requestModel.data

                val selectDepartureTime:String? = requestModel.inwardDepartBy
                val currentDepartureDate:String? = model.departureDate
                //插入时间分隔
                if (MyDateUtils.isCrossDays(selectDepartureTime,currentDepartureDate)){
                    val tempModel = TrainPalJourneysModel()
                    tempModel.departureDate = selectDepartureTime
                    val tempListEntity = TPListMultiItemEntity(2,tempModel)
                    list.add(tempListEntity)
                }
            }
            //最便宜票价
            val temp:String? = (model.splitInfo?.cheapestFareInfo ?: model.cheapestFareInfo)?.discountTotalPrice
            // The match uses exact string equality with the lowest price string. "-1" means no row
            // is marked.
            model.isCheapest = (cheapestCost!="-1" && cheapestCost == temp)
            model.isShowStation = !sameStation
            //item
            val listEntity = TPListMultiItemEntity(1,model)
            list.add(listEntity)

        }
        return list
    }

    /**
     * 封装-----最便宜票价计算
     */
    private fun findCheapestPrice():String{
        // Worked example with prices 30, 20, 40. The first item sets both cheapest and most to 30.
        // The item at 20 lowers cheapest to 20. The item at 40 is above 20, so most becomes 40.
        // The result is 20. A single item at 30 leaves both values at 30, which returns "-1".
        var cheapest:String = "0"
        var most:String = "0"
        for (item in allTrainListData){
        var temp:TPCheapestFareInfoModel
            if (item.splitInfo!=null && item.splitInfo!!.cheapestFareInfo!=null){
                temp = item.splitInfo!!.cheapestFareInfo!!
            }else if (item.cheapestFareInfo!=null ){
                temp = item.cheapestFareInfo!!
            }else{
                continue
            }

            if (cheapest != "0"){
                if(temp.discountTotalPrice!!.toDouble() < cheapest.toDouble()){
                    cheapest = temp.discountTotalPrice!!
                }
            }else{
                cheapest = temp.discountTotalPrice!!
            }

            if (most == "0" || temp.discountTotalPrice!!.toDouble() > cheapest.toDouble()){
                most = temp.discountTotalPrice!!
            }
        }
        // "-1" tells getListShowData to mark nothing, which happens when the cheapest and most
        // values end equal.
        return if(cheapest == most) "-1" else cheapest
    }

    /**
     * 封装-----是不是相同站点
     * true 相同
     */
    private fun isSameStation():Boolean{
        // Returns true when every row runs from the outbound destination back to the outbound
        // origin, compared by ename, and also when the list is empty. Only a false result makes
        // rows show their stations.
        var same =true
        for (item in allTrainListData){
            if (item.origin != localInboundListModel.stationModel_to.ename
                ||item.destination != localInboundListModel.stationModel_from.ename){
                same = false
                break
            }
        }
        return same
    }

    /**
     * 封装----同车组合返回拼成数据
     */
    private fun mergeSplitSolution(listSplitModel: TPListSplitModel, originJourney: TrainPalJourneysModel) {

        // An existing split fare is kept, and the new one dropped, when its garvoriaTotalPrice
        // compares below the new split fare.
        if (originJourney.splitInfo?.cheapestFareInfo != null
            && listSplitModel.cheapestFareInfo != null
            && originJourney.splitInfo!!.cheapestFareInfo!!.garvoriaTotalPrice.compareTo(
                listSplitModel.cheapestFareInfo!!.garvoriaTotalPrice) < 0) {
            return
        }
        // Writes the split fare and solution IDs into a new TrainSplitInfoModel on the matched row
        // and marks the row enabled. Each later field replaces the row's value only when the split
        // journey has one, so null fields keep the base data.
        val splitJourney = listSplitModel.inwardJourney
        val trainSplitInfoModel = TrainSplitInfoModel()
        trainSplitInfoModel.cheapestFareInfo = (listSplitModel.cheapestFareInfo)
        trainSplitInfoModel.splitSolutionID = (splitJourney.solutionID)
        trainSplitInfoModel.solutionType = (splitJourney.changeType)
        originJourney.splitInfo = (trainSplitInfoModel)
        originJourney.isEnabled = (true)
        originJourney.isOpen = (splitJourney.isOpen)
        // For example, a split journey with a null arrivalTime keeps the row's original arrival
        // time, while a non-null departureTime overwrites it.
        if (splitJourney.solutionID != null) {
            originJourney.solutionID = (splitJourney.solutionID!!)
        }
        if (splitJourney.origin != null) {
            originJourney.origin = (splitJourney.origin!!)
        }
        if (splitJourney.destination != null) {
            originJourney.destination = (splitJourney.destination!!)
        }
        if (splitJourney.departureDate != null) {
            originJourney.departureDate = (splitJourney.departureDate!!)
        }
        if (splitJourney.departureTime != null) {
            originJourney.departureTime = (splitJourney.departureTime!!)
        }
        if (splitJourney.arrivalDate != null) {
            originJourney.arrivalDate = (splitJourney.arrivalDate!!)
        }
        if (splitJourney.arrivalTime != null) {
            originJourney.arrivalTime = (splitJourney.arrivalTime!!)
        }
        if (splitJourney.duration != null) {
            originJourney.duration = (splitJourney.duration!!)
        }
        if (splitJourney.changeInfo != null) {
            originJourney.changeInfo = (splitJourney.changeInfo!!)
        }
        if (splitJourney.changeType != null) {
            originJourney.changeType = (splitJourney.changeType!!)
        }
        if (splitJourney.logoUrlList != null) {
            originJourney.logoUrlList = (splitJourney.logoUrlList!!)
        }
        if (splitJourney.solutionLiveStatus != null) {
            originJourney.solutionLiveStatus = (splitJourney.solutionLiveStatus!!)
        }
        if (splitJourney.garvoRiaList != null) {
            originJourney.garvoRiaList = (splitJourney.garvoRiaList!!)
        }
        if (splitJourney.allowMAndE != null) {
            originJourney.allowMAndE = (splitJourney.allowMAndE!!)
        }
        if (splitJourney.ticketingOptionList != null) {
            originJourney.ticketingOptionList = (splitJourney.ticketingOptionList!!)
        }
        // The split outward journey is stored so that booking and the stops view can take the
        // outward IDs from it before using fare fields.
        originJourney.returnOutwardJourney = (listSplitModel.outwardJourney)

    }

    /**
     * 封装----增加返回拼成数据
     */
    private fun insertSplitSolution(listSplitModel: TPListSplitModel, insertJourney: TrainPalJourneysModel) {
        // Unlike mergeSplitSolution, every field is copied, nulls included, because the target is
        // a new, empty journey.
        val splitJourney = listSplitModel.inwardJourney
        val trainSplitInfoModel = TrainSplitInfoModel()
        trainSplitInfoModel.cheapestFareInfo = (listSplitModel.cheapestFareInfo)
        trainSplitInfoModel.splitSolutionID = (splitJourney.solutionID)
        trainSplitInfoModel.solutionType = (splitJourney.changeType)
        insertJourney.splitInfo = (trainSplitInfoModel)
        insertJourney.id = (splitJourney.id)
        insertJourney.isEnabled = (true)
        insertJourney.isOpen = (splitJourney.isOpen)
        insertJourney.solutionID = (splitJourney.solutionID)
        insertJourney.origin = (splitJourney.origin)
        insertJourney.destination = (splitJourney.destination)
        insertJourney.departureDate = (splitJourney.departureDate)
        insertJourney.departureTime = (splitJourney.departureTime)
        insertJourney.arrivalDate = (splitJourney.arrivalDate)
        insertJourney.arrivalTime = (splitJourney.arrivalTime)
        insertJourney.duration = (splitJourney.duration)
        insertJourney.changeInfo = (splitJourney.changeInfo)
        // The changeType copied here is "TransferTrain" for rows made by updateData, so
        // findOriginJourney never treats an added row as a base journey.
        insertJourney.changeType = (splitJourney.changeType)
        insertJourney.logoUrlList = (splitJourney.logoUrlList)
        insertJourney.solutionLiveStatus = (splitJourney.solutionLiveStatus)
        insertJourney.garvoRiaList = (splitJourney.garvoRiaList)
        insertJourney.allowMAndE = (splitJourney.allowMAndE)
        insertJourney.ticketingOptionList = (splitJourney.ticketingOptionList)
        insertJourney.returnOutwardJourney = (listSplitModel.outwardJourney)
        // The row is appended at the end of the list and moved into order by the next sort in
        // getListShowData.
        allTrainListData.add(insertJourney)
    }

    /**
     * 封装----查找原始数据
     */
    private fun findOriginJourney(id: String) : TrainPalJourneysModel? {
        // Returns the first row with the id that is not a TransferTrain row. The split rows added
        // by insertSplitSolution are not matched.
        for (model in allTrainListData) {
            if (model.id == id && model.changeType != "TransferTrain") {
                return model
            }
        }
        return null
    }


    /**
     * 上报google search
     */
    private fun addFirebaseSearch(){
        // The Firebase search event carries the client id from CoreUtil. The same action is also
        // sent through ServiceInfoUtil as "af_search".
        val firebaseParams = Bundle()
        firebaseParams.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(mContext))
        firebaseParams.putString(FirebaseAnalytics.Param.ITEM_NAME, "SearchList")
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, firebaseParams)

        ServiceInfoUtil.afTrackEvent(mContext, "af_search")
    }

    /**
     * google事件上报
     */
    private fun addFirebaseSelect(searchTicket: String?) {
        val firebaseParams = Bundle()
        firebaseParams.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(mContext))
        firebaseParams.putString(FirebaseAnalytics.Param.ITEM_NAME, "SearchTicket")
        // The caller's label, "Return" from gotoCRNBookPage, goes in the content type parameter.
        firebaseParams.putString(FirebaseAnalytics.Param.CONTENT_TYPE, searchTicket)
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, firebaseParams)

        ServiceInfoUtil.afTrackEvent(mContext, "af_content_view")
    }

    /**
     * 顶部进度条辅助函数
     */
    private val runnable: Runnable = Runnable {   loadingProgressBar()  }
    private fun startProgressBar() {
        // Starting always resets the bar to 0, so a new search restarts the animation even if the
        // bar was partway through.
        progressBarView.progress = 0
        loadingProgressBar()
    }
    private fun loadingProgressBar() {
        // The fill slows in three stages: +30 every 20 ms below 6000, +10 every 18 ms below 8500
        // and +5 every 10 ms below 9500. That takes about 4 s, 4.5 s and 2 s. When 9500 is
        // reached, the bar resets.
        if (progressBarView.progress < 6000) {
            progressBarView.progress += 30
            progressBarView.postDelayed(runnable, 20L)
        } else if (progressBarView.progress < 8500) {
            progressBarView.progress += 10
            progressBarView.postDelayed(runnable, 18L)
        } else if (progressBarView.progress < 9500) {
            progressBarView.progress += 5
            progressBarView.postDelayed(runnable, 10L)
        } else {
            stopProgressBar()
        }
    }
    private fun stopProgressBar() {
        // Removing the queued runnable stops the self-posting loop. Setting progress to 0 hides
        // the fill.
        progressBarView.removeCallbacks(runnable)
        progressBarView.progress = 0
    }

    override fun onPageLoading(loadingMsg: String?) {
        if (CommonUtils.isActivityKilled(this))
            return

        // Shows the list placeholder layout as the loading state and starts the top bar.
        MultipleStatusViewUtils.showBreathLoading(multipleStatusView,R.layout.layout_place_train_list)
        startProgressBar()
    }

    override fun onPageLoadSuccess() {
        if(CommonUtils.isActivityKilled(this))
            return

        // Only the status view changes here. The bar keeps running while split polling continues,
        // and requestTrainListSplit's paths or onSearchListSuccess stop it.
        MultipleStatusViewUtils.showContent(multipleStatusView)
    }

    override fun onPageLoadEmpty(emptyMsg: String?) {
        if (CommonUtils.isActivityKilled(this))
            return
        stopProgressBar()
        // Tapping the empty view's action closes the page.
        multipleStatusView.showEmpty(MultipleStatusViewUtils.createListErrorView(emptyMsg){finish()},MultipleStatusViewUtils.getLayoutParams())
        // The trace is sent only if an earlier search stored a response. In that case the stored
        // response and allTrainListData are what get reported.
        sendListDataLoadTrace(emptyMsg)
    }

    override fun onPageLoadError(errorMsg: String?) {
        if (CommonUtils.isActivityKilled(this))
            return

        stopProgressBar()
        multipleStatusView.showError(MultipleStatusViewUtils.createListErrorView(errorMsg){finish()},MultipleStatusViewUtils.getLayoutParams())

        sendListDataLoadTrace(errorMsg)
    }

    /**
     * ubt上报（数据加载）
     */
    private fun sendListDataLoadTrace(message:String?){
        //首次请求失败或为空时还没有响应数据
        if (!::searchListResponseModel.isInitialized)
            return
        // After a later search fails, searchListResponseModel still holds the previous response,
        // and that response is what gets reported.
        val searchInwardRequestDataModel = localInboundListModel.requestModel.data
        TPTrainListTraceHelper.sendSetDataTrace(PageID,traceTime,message,
            searchInwardRequestDataModel ,searchListResponseModel,allTrainListData,
            localInboundListModel.stationModel_to,
            localInboundListModel.stationModel_from)
    }


}
