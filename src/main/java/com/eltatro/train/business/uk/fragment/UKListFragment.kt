/*
 * Displays the train journeys for one leg of a UK search and reloads them by earlier or later
 * page, by a new date, or when a refresh event arrives. Every reload goes through
 * requestTrainList, which resets the accumulated state and fetches the list. On success
 * onSearchListSuccess fills allTrainList and builds a fresh adapter in setData. If the response
 * carries a splitSearchID, split results are then polled about once a second and merged in until
 * the server stops asking to continue. The header is rebuilt from shared fields (listResponse,
 * researchInfo, popupItem, timestamp, recommendGarvoriaResponseDataModel) whenever one of the
 * asynchronous banner or split results lands, so listResponse and the adapter must exist before
 * any of those callbacks run. EventBus subscribers link the fragment to login, refresh,
 * coach-result and live-tracker events, and searchFlag records what started the current search.
 */
package com.eltatro.train.business.uk.fragment

import com.google.firebase.analytics.FirebaseAnalytics
import android.graphics.Bitmap
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.SimpleTarget
import com.chad.library.adapter.base.BaseQuickAdapter
import com.eltatro.base.BaseActivity
import com.eltatro.base.crn.Base.TrainCRNRouter
import com.eltatro.base.event.TPListAutoJumpEvent
import com.eltatro.base.event.TPListLiveTrackerEvent
import com.eltatro.base.event.TPSearchEvent
import com.eltatro.base.helper.ActivityPalHelper
import com.eltatro.base.model.business.AnnouncementModel
import com.eltatro.base.model.business.TPLocalListContainerModel
import com.eltatro.base.model.business.TPLocalListTipModel
import com.eltatro.base.model.business.TPPopupInfoModel
import com.eltatro.base.model.business.TPRadarInfoModel
import com.eltatro.base.model.business.TPReSearchInfoModel
import com.eltatro.base.model.business.TPReceiveListPopupResponseModel
import com.eltatro.base.model.business.TPRecommendGarvoriaResponseDataModel
import com.eltatro.base.model.business.TPRecommendGarvoriaResponseModel
import com.eltatro.base.model.business.TPSearchListPopupResponseModel
import com.eltatro.base.model.business.TrainPalJourneysModel
import com.eltatro.base.model.business.TrainPalSearchListResponseModel
import com.eltatro.base.model.business.split.TPListSplitModel
import com.eltatro.base.model.business.split.TPListSplitResponseModel
import com.eltatro.base.model.event.EventCommonMessage
import com.eltatro.base.model.event.TPListDataBackEvent
import com.eltatro.base.model.event.TPListGetVoucherEvent
import com.eltatro.base.model.local.TPLocalRNLiveTrackerModel
import com.eltatro.base.model.local.TPShareConfigModel
import com.eltatro.base.model.local.TPShareContextModel
import com.eltatro.base.network.engine.CallBack
import com.eltatro.base.network.engine.TrainService
import com.eltatro.base.route.RouterHelper
import com.eltatro.base.route.deeplink.TPModuleRouter
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.shark.view.TPI18nTextView
import com.eltatro.base.ubt.PageInfo
import com.eltatro.base.ubt.uk.helper.UKTraceBase
import com.eltatro.base.ubt.uk.helper.UKTraceInfo
import com.eltatro.base.util.MultipleStatusViewUtils
import com.eltatro.base.util.PriceUtils
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.CoreUtil
import com.eltatro.base.util.util.LocalStoreUtils
import com.eltatro.base.util.util.MyDateUtils
import com.eltatro.base.util.util.ScreenUtils
import com.eltatro.base.util.util.ServiceInfoUtil
import com.eltatro.base.view.TrainListTimeSelectorView
import com.eltatro.base.view.anim.material.MaterialToast
import com.eltatro.base.view.decotation.TPListMultiItemEntity
import com.eltatro.base.view.decotation.TPListStickyItemDecoration
import com.eltatro.base.view.list.TPListTopView
import com.eltatro.base.view.share.TPNativeShareView
import com.eltatro.base.view.share.TopContentViewEntity
import com.eltatro.base.component.web.entity.JsNewShareResponseEntity
import com.eltatro.confs.JourneyType
import com.eltatro.confs.ListSearchType
import com.eltatro.train.R
import com.eltatro.train.business.uk.adapter.TPTrainListAdapter
import com.eltatro.train.business.uk.model.TPMonitorRequestDataModel
import com.eltatro.train.business.uk.model.TPMonitorRequestModel
import com.eltatro.train.business.uk.model.TPMonitorResponseModel
import com.eltatro.train.helper.EnumHelper
import com.eltatro.train.helper.TPListDataHelper
import com.eltatro.train.helper.TPListTipHelper
import com.eltatro.train.helper.TPTrainListDataHelper
import com.eltatro.train.helper.TPTrainListTraceHelper
import com.eltatro.train.service.TPService
import com.eltatro.train.trace.TPTrace
import com.eltatro.train.view.TPListMonitorView
import com.eltatro.train.view.TPListTipItemView
import com.eltatro.train.view.TPListTipView
import com.eltatro.train.view.TPProgressBarLoader
import com.eltatro.train.view.TPTrainListDialogProcessor
import java.util.ArrayList
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.roundToInt

/**
 * Shows one leg of a UK train search, outward or inward, and most steps branch on journeyType.
 * Outward also drives the time selector, the garvoria and popup banners and the flight/coach jump
 * buttons; inward only lists and books.
 */
class UKListFragment : BaseListFragment() {
    /**
     * Read from the arguments in getArgumentsData. Its request model is changed in place by the
     * time selector and by re-search handling, and each later request is built from it.
     */
    private lateinit var localListContainerModel: TPLocalListContainerModel
    /**
     * Journeys of the shown leg. It is cleared at the start of every search and appended to on
     * success. requestMonitor replaces it with the list returned by the helper, so other holders
     * of the old reference (such as the dialog processor) keep the previous list.
     */
    private var allTrainList: ArrayList<TrainPalJourneysModel> = ArrayList()
    /**
     * Split solutions gathered across polling rounds of the current search; cleared together with
     * allTrainList.
     */
    private val allSolutionList: ArrayList<TPListSplitModel> = ArrayList()
    /**
     * Response timestamp of the popup that produced popupItem; it goes into the tip model with
     * that item.
     */
    private var timestamp = ""
    /**
     * Counter passed to every list-load trace. It is reset to 1 per search and bumped before each
     * split merge. The first setData reports 1, and the first split round that brings solutions
     * reports 2.
     */
    private var traceTime = 1
    private var searchType = ListSearchType.SINGLE
    private var journeyType = JourneyType.OUTWARD
    private val progressBarLoader = TPProgressBarLoader()
    /**
     * Created with the thread's looper when the fragment is constructed. It only ever schedules
     * splitRunnable.
     */
    private val splitHandler = Handler()
    /**
     * Re-issues the split request. It is posted with a delay while the server reports isContinue
     * and removed whenever a new search starts.
     */
    private val splitRunnable = Runnable { requestTrainListSplit() }
    private val dialogProcessor = TPTrainListDialogProcessor()
    /**
     * Assigned only in requestTrainList's success callback. The header, split, booking and monitor
     * paths all read it, so they must not run before the first successful search.
     */
    private lateinit var listResponse: TrainPalSearchListResponseModel
    /**
     * Holds the latest split response whose listID matched the current search. updateData reads
     * its solutionList.
     */
    private lateinit var splitListResponse: TPListSplitResponseModel
    /**
     * First-order banner chosen by addFirstOrderHeadView; tip type 3 reopens its dialog.
     */
    private var popupItem:TPPopupInfoModel? = null
    /**
     * Gate checked by requestRecommandGarvoria before the network call; it starts as true.
     */
    private var canShowGarvoriaRecommend = true
    /**
     * Last non-null garvoria recommendation data. It feeds the header banner and the booking jump
     * for tip type 4.
     */
    private var recommendGarvoriaResponseDataModel: TPRecommendGarvoriaResponseDataModel? = null
    /**
     * Makes sure the time-selector exposure trace is sent once per fragment instance.
     */
    private var isFirstTimerShow = true
    /**
     * Trigger of the current search: 0 initial, 1 earlier page, 2 later page, 3 date chosen in the
     * time selector, 4 refresh event. It is passed into list assembly and checked by the re-search
     * and auto-jump logic.
     */
    var searchFlag = 0
    private var researchInfo: TPReSearchInfoModel? = null
    /**
     * Journey last tapped, or whose stops were opened. The live-tracker continue event resumes
     * navigation with it.
     */
    private var currentItem:TrainPalJourneysModel? = null
    /**
     * Set only when a TPListDataBackEvent reports coach data, and it stays true afterwards. It
     * decides whether the coach jump button shows.
     */
    private var isCoachHaveResult = false
    private lateinit var progressBar: ProgressBar
    private lateinit var emptyView:RelativeLayout


    /**
     * The key matches newInstance. Without this argument the non-null cast fails and the fragment
     * cannot start.
     */
    override fun getArgumentsData() {
        localListContainerModel =  arguments?.getSerializable("localOutboundListModel") as TPLocalListContainerModel
        searchType = EnumHelper.getListSearchType(localListContainerModel.searchType)
        journeyType = localListContainerModel.journeyType
    }

    /**
     * The sticky label picks one of two strings depending on whether the search is single, and it
     * is formatted with the passenger count. For example, 2 adults and 1 child give 3.
     */
    override fun setRecyclerView() {
        val requestData = localListContainerModel.requestModel.data
        recyclerView.layoutManager = LinearLayoutManager(mContext).apply {
            orientation = RecyclerView.VERTICAL
        }
        recyclerView.addItemDecoration(TPListStickyItemDecoration(mContext, if(searchType.isSingle) {
            TPI18nUtil.getString(2131770376,(requestData.adult+requestData.child))
        }else{
            TPI18nUtil.getString(2131770372,(requestData.adult+requestData.child))
        }))
    }

    override fun initView() {
        // The progress bar belongs to the hosting activity's top view, so mContext must be a
        // BaseActivity. The lookup runs before super.initView.
        progressBar = (mContext as BaseActivity).findViewById<TPListTopView>(R.id.uk_list_top).progressBar
        super.initView()
    }
    /**
     * A single empty view is built once and reused by updateEmptyView. Its main button closes the
     * activity and the advice button is always hidden.
     */
    override fun initEmptyView() {
        emptyView = MultipleStatusViewUtils.createTrainListErrorView("",View.OnClickListener {
            activity?.finish()
        })
        emptyView.findViewById<TextView>(R.id.tv_btn_advice).visibility = View.GONE
    }

    /**
     * Claims a popup of the given type, for example after login. The single returned item is
     * wrapped in a list so addFirstOrderHeadView can apply its FIRSTORDER and BANNER filter.
     */
    fun requestReceivePopup(popupType:String){
        StartLoading(TPI18nUtil.getString(2131767375))
        TrainService.getInstance().requestReceiveListPopup(activity, TPListDataHelper.getPopupRequest(popupType),object : CallBack<TPReceiveListPopupResponseModel>(){
            override fun onSuccess(jsonStr: String, response: TPReceiveListPopupResponseModel) {
                if (CommonUtils.isActivityKilled(activity)) return
                StopLoading()
                val popupList = arrayListOf<TPPopupInfoModel>().apply {
                    add(response.data)
                }
                addFirstOrderHeadView(popupList,response.responseStatus.timestamp)
            }

            override fun onFail(jsonStr: String?, response: TPReceiveListPopupResponseModel?, message: String) {
                if (CommonUtils.isActivityKilled(activity)) return
                StopLoading()
                // Only return code "708" produces a message here. A missing status gives null, and
                // the comparison is then false.
                if (response?.responseStatus?.retCode.equals("708")){
                    MaterialToast.showToast(TPI18nUtil.getString(2131766670))
                }
            }

            override fun onFail(code: Int, message: String?) {
                if (CommonUtils.isActivityKilled(activity)) return
                StopLoading()
                // Code -999 closes the loading dialog without showing a toast.
                if (code!=-999) MaterialToast.showToast(message)
            }
        })
    }

    /**
     * Starts the progress bar for every search. Only the outward leg notifies the surrounding page
     * through TPSearchEvent.
     */
    override fun onPageLoading(loadingMsg: String?) {
        super.onPageLoading(loadingMsg)
        progressBarLoader.startProgress()
        if (journeyType.isOutward){
            EventBus.getDefault().post(TPSearchEvent(5,0.0))
        }

    }

    /**
     * Failure hides the time selector, puts the message on the shared empty view and lets
     * updateEmptyView choose the flight and coach buttons. It then tells listeners that the train
     * list has no data. Source 0 marks the event as coming from this list, and onListDataBack
     * ignores it.
     */
    override fun onPageLoadError(errorMsg: String?) {
        super.onPageLoadError(errorMsg)
        progressBarLoader.stopProgress()
        timeSelectorView.visibility = View.GONE
        emptyView.findViewById<TextView>(R.id.tv_home_page_error_title).text = errorMsg
        updateEmptyView()
        EventBus.getDefault().post(TPSearchEvent(3))
        EventBus.getDefault().post(TPListDataBackEvent().setSource(0).setTrainListHasData(false))
        sendListDataLoadTrace(errorMsg,null)
    }

    /**
     * The outward leg reuses the shared empty view with its jump buttons and notifies listeners.
     * The inward leg shows its own error view whose button just closes the activity.
     */
    override fun onPageLoadEmpty(emptyMsg: String?) {
        super.onPageLoadEmpty(emptyMsg)
        progressBarLoader.stopProgress()
        timeSelectorView.visibility = View.GONE
        if (journeyType.isOutward){
            emptyView.findViewById<TextView>(R.id.tv_home_page_error_title).text = emptyMsg
            updateEmptyView()
            EventBus.getDefault().post(TPSearchEvent(3))
            EventBus.getDefault().post(TPListDataBackEvent().setSource(0).setTrainListHasData(false))
        }else{
            val errorView = MultipleStatusViewUtils.createListErrorView(emptyMsg,View.OnClickListener {
                activity?.finish()
            })
            errorView.findViewById<TextView>(R.id.tv_btn_advice).visibility = View.GONE
            multipleStatusView.showEmpty(errorView,MultipleStatusViewUtils.getLayoutParams())
        }
        sendListDataLoadTrace(emptyMsg,null)
    }

    /**
     * Only the outward leg reports data to the page-level listeners, using source 0 like the
     * failure path.
     */
    override fun onPageLoadSuccess() {
        super.onPageLoadSuccess()
        if (journeyType.isOutward) {
            EventBus.getDefault().post(TPListDataBackEvent().setSource(0).setTrainListHasData(true))
        }
    }

    /**
     * Logs the search to Firebase and the AppsFlyer-style tracker with the client id as item_id.
     */
    override fun addFirebaseSearch() {
        val bundle = Bundle()
        val id = CoreUtil.getCIClicnetId(mContext)
        bundle.putString("item_id", id)
        bundle.putString("item_name", "SearchList")
        FirebaseAnalytics.getInstance(mContext).logEvent("search", bundle)
        ServiceInfoUtil.afTrackEvent(mContext, "af_search")
    }

    /**
     * Same client id, with the chosen ticket type as content_type.
     */
    private fun addFirebaseSelect(searchTicket:String){
        val bundle = Bundle()
        val id = CoreUtil.getCIClicnetId(mContext)
        bundle.putString("item_id", id)
        bundle.putString("item_name", "SearchTicket")
        bundle.putString("content_type", searchTicket)
        FirebaseAnalytics.getInstance(mContext).logEvent("select_content", bundle)
        ServiceInfoUtil.afTrackEvent(mContext, "af_content_view")
    }

    /**
     * The flag is set before the empty check, so it changes even when no request follows. The
     * paging helper must run before requestTrainList because that call clears allTrainList, which
     * the helper reads for the current time window. The next request is then built from
     * localListContainerModel.
     */
    override fun onPageUpAndDown(isPageUp: Boolean) {
        searchFlag = if (isPageUp)1 else 2
        if (CommonUtils.isEmptyOrNull(allTrainList)) return
        TPListDataHelper.getPageUpAndDownParams(allTrainList,localListContainerModel,isPageUp,journeyType.isOutward)
        requestTrainList()
        UKTraceBase.setBaseTrace(PageID, UKTraceInfo.TP_LIST_APP_TRACE,if (isPageUp)"earlier" else "later","")
    }

    /**
     * A new header view is inflated on every call, and callers swap the whole header with
     * setHeaderView. The change-train link loads the earlier page.
     */
    override fun getListHeaderView(): View {
        val headView = View.inflate(mContext, R.layout.tp_train_list_headerview, null)
        val listTipView = headView.findViewById<TPListTipView>(R.id.rl_tip)
        val changeTrainView = headView.findViewById<TPI18nTextView>(R.id.tv_change_train_tip)
        if (journeyType.isInward){
            headView.setBackgroundResource(R.drawable.bg_currencyview_top_corner_while)
        }
        setTipView(listTipView)
        changeTrainView.setOnClickListener {
            onPageUpAndDown(true)
        }
        return headView
    }

    /**
     * stationModel_from and stationModel_to follow the outward direction, so the inward leg swaps
     * them for origin and destination. The helper returns lists indexed 0 notice, 1 operation, 2
     * equity, and at least three must be present.
     */
    private fun setTipView(tipView: TPListTipView) {
        val tipParams = TPLocalListTipModel().setBusinessType("gb_train")
                .setOrigin(if (journeyType.isOutward)localListContainerModel.stationModel_from else localListContainerModel.stationModel_to)
                .setDestination(if (journeyType.isOutward)localListContainerModel.stationModel_to else localListContainerModel.stationModel_from)
                .setBoundType(journeyType)
                .setReSearchInfo(researchInfo)
                .setAnnouncementList(if (journeyType.isOutward)listResponse.data.outwardAnnouncements else listResponse.data.inwardAnnouncements)
                .setPageID(PageID)
                .setFirstOrderItem(popupItem)
                .setTimestamp(timestamp)
                .setRecommendGarvoriaResponseDataModel(recommendGarvoriaResponseDataModel)
                .setJourneys(allTrainList)
                .setTipList(listResponse.data?.tipList)
        val tipDatas = TPListTipHelper.getUKTrainTipList(tipParams)
        tipView.setNoticeList(tipDatas[0])
                .setOperationList(tipDatas[1])
                .setEquityList(tipDatas[2])
                .setOnItemClickListener(object : TPListTipItemView.OnItemClickListener {
                    override fun onItemClick(tipType: Int) {
                        // Tip type 1 opens the first announcement of this leg, 3 reopens the
                        // first-order dialog and 4 opens garvoria booking.
                        if (tipType == 1){
                            // The announcement is taken from the list of the leg being shown,
                            // matching the one used to build the tip.
                            val announcementModel:AnnouncementModel? = if (journeyType.isOutward) {
                                listResponse.data.outwardAnnouncements?.get(0)
                            } else {
                                listResponse.data.inwardAnnouncements?.get(0)
                            }
                            ActivityPalHelper.showTrainWebViewActivity(activity, announcementModel?.url, "Announcement")
                            UKTraceBase.logTrace(UKTraceInfo.TP_AUKLISTPAGE_URGENT_CLICK,PageID)

                        }else if (tipType == 3){
                            dialogProcessor.showFirstOrderDialogAgain(popupItem)
                        }else if (tipType == 4){
                            UKTraceBase.logTrace("TPAUKlistPage_banner_rcBuy_click",PageID)
                            TrainCRNRouter.gotoCRNGarvoriaBookPage(recommendGarvoriaResponseDataModel)

                        }
                    }

                    override fun onCloseClick(itemPosition: Int) {

                    }
                })
                .build()
    }

    /**
     * The footer link loads the later page through the same path as the header link.
     */
    override fun getListFooterView(): View {
        val footerView = View.inflate(mContext, R.layout.tp_train_list_footerview, null)
        footerView.findViewById<TPI18nTextView>(R.id.tv_change_time_tip).setOnClickListener {
            onPageUpAndDown(false)
        }
        return footerView
    }

    private fun onSearchListSuccess(response: TrainPalSearchListResponseModel){
        // An empty leg shows the empty state and stops here. No garvoria, popup or split requests
        // are made.
        if (CommonUtils.isEmptyOrNull(if (journeyType.isOutward)response.data.outwardJourneys else response.data.inwardJourneys)){
            onPageLoadEmpty(TPI18nUtil.getString(2131769550))
            return
        }
        // Success is reported before the list is built, so the status view leaves loading.
        onPageLoadSuccess()
        // Must run before setData, because both list assembly and the header read researchInfo.
        getReSearchParams()
        allTrainList.addAll(if (journeyType.isOutward)response.data.outwardJourneys else response.data.inwardJourneys)
        setData()
        if (journeyType.isOutward){
            // These two requests run only after setData has installed the adapter, since their
            // callbacks cast recyclerView.adapter to TPTrainListAdapter.
            requestRecommandGarvoria()
            requestPopupList()
            timeSelectorView.scrollToCenter(allTrainList[0].departureDate)
        }
        // With a split id the progress bar keeps running until polling ends. Without one it stops
        // here.
        if (!CommonUtils.isEmptyOrNull(response.data.splitSearchID)) {
            requestTrainListSplit()
        }else{
            progressBarLoader.stopProgress()
        }
        if (!CommonUtils.isEmptyOrNull(response.data.serviceWarnMsg)){
            MaterialToast.showToast(response.data.serviceWarnMsg)
        }
        sendTimeSelectorExposeTrace()
    }

    // Outward pages take the re-search info from the response on the first search only; inward pages take it from the container
    private fun getReSearchParams(){
        // searchFlag 0 means the initial search. Paged and re-dated outward searches keep the
        // re-search info from that first response.
        if (journeyType.isOutward){
            if (searchFlag == 0){
                researchInfo = listResponse.data.reSearchInfo
            }
        }else{
            researchInfo = localListContainerModel.reSearchInfo
        }
        // On an outward re-search the request's station codes are overwritten, so every later
        // outward request uses the new stations. The inward request is left as it is.
        if (TPTrainListDataHelper.isReSearch(researchInfo)){
            val requestData = localListContainerModel.requestModel.data
            if (journeyType.isOutward){
                requestData.setOriginStationCode(researchInfo?.newOriginStationCode)
                requestData.setDestinationStationCode(researchInfo?.newDestinationStationCode)
            }
            TPTrainListTraceHelper.sendUKTrainListResearchLoadTrace(PageID, UKTraceInfo.TP_TRACE_UKLIST_RESEARCH_LOAD,requestData.returnType)
        }
    }

    /**
     * Runs after each successful non-empty search, but the flag limits the trace to the first one.
     */
    private fun sendTimeSelectorExposeTrace(){
        if(isFirstTimerShow){
            val traceProperty = HashMap<String,String>().apply {
                put("PageId",PageID)
                put("TripType",searchType.stringValue)
            }
            UKTraceBase.logTrace("TPAUKlistPage_timePilot_exposure",traceProperty)
            isFirstTimerShow = false
        }
    }

    /**
     * The request uses the passenger counts and the valid garvoria entries from the outward
     * journeys. A failure hands addGarvoriaRecommendHeadView an empty model, so the banner is only
     * added when its data is non-null.
     */
    private fun requestRecommandGarvoria(){
        val recommandRCRequestModel = TPListDataHelper.getRecommandRCReq(localListContainerModel.requestModel.data.adult,localListContainerModel.requestModel.data.child,CommonUtils.getValidGarvoriaList(listResponse.data.outwardJourneys))
        if (!canShowGarvoriaRecommend) return
        TrainService.getInstance().requestListRecommendGarvoria(activity, recommandRCRequestModel,object : CallBack<TPRecommendGarvoriaResponseModel>(){
            override fun onSuccess(jsonStr: String, response: TPRecommendGarvoriaResponseModel) {
                if (CommonUtils.isActivityKilled(activity)) return
                addGarvoriaRecommendHeadView(response)
            }

            override fun onFail(code: Int, message: String) {
                if (CommonUtils.isActivityKilled(activity)) return
                addGarvoriaRecommendHeadView(TPRecommendGarvoriaResponseModel())
            }
        })
    }

    /**
     * Success configures the dialog processor with the popups and may add the first-order banner.
     * Failure still configures it with a null response.
     */
    private fun requestPopupList(){
        TrainService.getInstance().requestSearchListPopup(activity, object : CallBack<TPSearchListPopupResponseModel>(){
            override fun onSuccess(jsonStr: String, response: TPSearchListPopupResponseModel) {
                if (CommonUtils.isActivityKilled(activity)) return
                setDialog(response)
                addFirstOrderHeadView(response.data?.popupList,response.responseStatus.timestamp)
            }

            override fun onFail(code: Int, message: String) {
                if (CommonUtils.isActivityKilled(activity)) return
                setDialog(null)
            }
        })
    }

    /**
     * The processor gets a reference to allTrainList as it is at this moment, along with the page
     * context and search source.
     */
    private fun setDialog(response: TPSearchListPopupResponseModel?){
        dialogProcessor.setContext(mContext)
                .setFragmentInstance(this)
                .setPageID(PageID)
                .setLocalListContainerModel(localListContainerModel)
                .setAllTrainList(allTrainList)
                .setSearchSource(localListContainerModel.requestModel.data.source)
                .setPopupResponseModel(response)
                .build()
    }

    /**
     * Subscribing (isMonitorSelected true) shows a confirmation toast, and unsubscribing does not.
     * The helper gets position - 1, the new state and the returned monitorId (0 when missing). Its
     * returned list replaces allTrainList before the adapter is refilled. Loading stops before the
     * activity check so the dialog is always closed.
     */
    private fun requestMonitor(isMonitorSelected: Boolean, position: Int, requestData: TPMonitorRequestDataModel){
        StartLoading(TPI18nUtil.getString(2131767375))
        val monitorRequestModel = TPMonitorRequestModel()
        monitorRequestModel.setData(requestData)
        TPService.getInstance().requestMonitor(activity, monitorRequestModel, object : CallBack<TPMonitorResponseModel>(){
            override fun onSuccess(jsonStr: String, response: TPMonitorResponseModel) {
                StopLoading()
                if (CommonUtils.isActivityKilled(activity)) return
                if (isMonitorSelected){
                    MaterialToast.showToast(TPI18nUtil.getString(2131767345))
                }
                val busAdapter = recyclerView.adapter as TPTrainListAdapter
                allTrainList = TPTrainListDataHelper.updateListData(allTrainList,position - 1,isMonitorSelected,response.data?.monitorId ?: 0L)
                busAdapter.replaceData(getListShowData())
            }

            override fun onFail(code: Int, message: String) {
                StopLoading()
                if (CommonUtils.isActivityKilled(activity)) return
            }
        })
    }

    /**
     * An inward search sends the chosen outward journey's id, or an empty string when none is set.
     * A failure stops the progress bar, and polling ends because only a successful response
     * schedules the next round.
     */
    private fun requestTrainListSplit(){
        val reqBody = TPListDataHelper.getSplitListReq(journeyType.isInward,listResponse.data,localListContainerModel.outwardJourney?.id?:"")
        TrainService.getInstance().requestTrainSplitList(activity, reqBody,object : CallBack<TPListSplitResponseModel>(){
            override fun onSuccess(jsonStr: String, response: TPListSplitResponseModel) {
                if (CommonUtils.isActivityKilled(activity)) return
                onListSplitSuccess(response)
            }

            override fun onFail(code: Int, message: String) {
                if (CommonUtils.isActivityKilled(activity)) return
                progressBarLoader.stopProgress()
            }
        })
    }

    /**
     * Responses whose listID differs from the current listResponse come from an earlier search and
     * are dropped, including their request to continue. For example, continue, continue, stop
     * gives three requests about a second apart, and the bar then stops.
     */
    private fun onListSplitSuccess(response: TPListSplitResponseModel){
        if (TPTrainListDataHelper.isSameSearch(listResponse.data.listID,response.data.listID)){
            splitListResponse = response
            if (!CommonUtils.isEmptyOrNull(response.data.solutionList)){
                allSolutionList.addAll(response.data.solutionList)
                // Only non-empty rounds touch the list, so empty rounds neither redraw nor send a
                // trace.
                updateData()
            }
            if (response.data.isContinue){
                splitHandler.postDelayed(splitRunnable, 1000)
            }else{
                progressBarLoader.stopProgress()
            }
        }
    }

    private fun updateData(){
        // Merges only the latest round's solutions into allTrainList for this leg, not the
        // accumulated allSolutionList.
        TPTrainListDataHelper.updateListData(allTrainList,splitListResponse.data.solutionList,journeyType)
        val busAdapter = recyclerView.adapter as TPTrainListAdapter
        // The header is rebuilt because its tips are built from allTrainList, which the merge just
        // changed.
        busAdapter.setHeaderView(getListHeaderView())
        busAdapter.replaceData(getListShowData())
        // Incremented before the trace, so each merged round is reported with a higher count than
        // the load before it.
        traceTime++
        sendListDataLoadTrace(null,listResponse)
    }

    /**
     * A new adapter replaces any previous one on every successful search. The radar exposure trace
     * fires at most once per call, on the first low-price-radar entry.
     */
    private fun setData(){
        val listData = getListShowData()
        for (item in listData) {
            if (item.data.isLowPriceRadar) {
                UKTraceBase.logTrace(UKTraceInfo.TP_TRACE_UKLIST_BARGAIN_RADAR_EXPOSURE,PageID)
                break
            }
        }
        val busAdapter = TPTrainListAdapter(getListShowData().toMutableList())
        busAdapter.setSearType(searchType)
        busAdapter.setHeaderView(getListHeaderView())
        busAdapter.setFooterView(getListFooterView())
        busAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                onListItemClick(busAdapter,position)
            }

        })
        busAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                onListItemChildClick(busAdapter,view!!,position)
            }
        })
        busAdapter.setOnMonitorClickListener(object : TPListMonitorView.OnContentClickListener{
            override fun onContentClick(isMonitorSelected: Boolean, position: Int, journeyItem: TrainPalJourneysModel?) {
                // Operation 1 subscribes and 2 unsubscribes. The monitorId comes from the
                // journey's ticketsMonitorInfo, or 0 when there is none.
                requestMonitor(isMonitorSelected,position,TPMonitorRequestDataModel().setListId(listResponse.data.listID).setJourneyInfoId(journeyItem?.id).setOperation(if (isMonitorSelected)1 else 2).setMonitorId(if (journeyItem!=null&&journeyItem.ticketsMonitorInfo!=null)journeyItem.ticketsMonitorInfo.monitorId else 0L))
                TPTrace.sendUKListMonitorClickTrace(PageID,isMonitorSelected)
            }
        })
        recyclerView.adapter = busAdapter
        sendListDataLoadTrace(null,listResponse)
    }

    /**
     * Origin and destination are swapped for the inward leg, as in setTipView.
     */
    private fun sendListDataLoadTrace(errorMsg:String?,listResponseFinal:TrainPalSearchListResponseModel?){
        TPTrainListTraceHelper.sendSetDataTrace(PageID,traceTime,errorMsg,localListContainerModel.requestModel.data,listResponseFinal,allTrainList
                ,if (journeyType.isOutward)localListContainerModel.stationModel_from else localListContainerModel.stationModel_to
                ,if (journeyType.isOutward)localListContainerModel.stationModel_to else localListContainerModel.stationModel_from)
    }

    /**
     * Display rows are rebuilt from the full journey list on every call. searchFlag and
     * researchInfo shape the result, so they must be current first.
     */
    private fun getListShowData():List<TPListMultiItemEntity>{
        return TPTrainListDataHelper.assembleListData(allTrainList,localListContainerModel,researchInfo,searchFlag)
    }

    /**
     * Only rows of item type 1 hold journeys. Other row types, and positions with no item, are
     * ignored.
     */
    private fun onListItemClick(busAdapter: TPTrainListAdapter,position: Int){
        val itemRespone = busAdapter.getItem(position)
        if (itemRespone == null ||itemRespone.itemType!=1){
            return
        }
        val itemData = itemRespone.data

        currentItem = itemData
        goNextPage(itemData)
        sendItemClickTrace(itemData,position)
    }

    /**
     * A return search on the outward leg goes to the inbound list. Single searches and the inward
     * leg go straight to booking.
     */
    private fun goNextPage(itemData:TrainPalJourneysModel){
        if (searchType.isReturn && journeyType.isOutward){
            gotoInboundPage(itemData)
        }else{
            gotoBookPage(itemData)
        }
    }

    /**
     * The inbound list gets this search's listID and the re-search info adjusted for the request's
     * return type.
     */
    private fun gotoInboundPage(itemData:TrainPalJourneysModel){
        RouterHelper.goToTrainListInbound(TPListDataHelper.getInboundList(itemData,localListContainerModel,listResponse.data.listID,searchType, TPListTipHelper.getReSearchInfo(researchInfo,localListContainerModel.requestModel.data.returnType)))
    }

    private fun gotoBookPage(itemData:TrainPalJourneysModel){
        // The booking page is told "split" when the journey carries splitInfo and "normal"
        // otherwise.
        TrainCRNRouter.gotoCRNBookPage(TPListDataHelper.getBook(itemData,listResponse.data,localListContainerModel.requestModel,journeyType.isOutward),if(itemData.splitInfo==null) "normal" else "split")
        addFirebaseSelect("Single")
    }

    /**
     * All stop, transfer and stop-count views open the live tracker. The change-tip view opens the
     * radar share sheet. Rows without data are skipped.
     */
    private fun onListItemChildClick(busAdapter: TPTrainListAdapter,view:View,position: Int){
        when(view.id){
            R.id.tv_stop,R.id.tv_cancel_stop,R.id.tv_transfer_station_left,R.id.tv_number_of_stops_left,R.id.tv_transfer_station_right,R.id.tv_number_of_stops_right -> {
                val itemData = busAdapter.getItem(position)?.data
                if (itemData != null) onViewStopsClick(itemData,position)
            }
            R.id.rl_change_tip ->{
                val itemData = busAdapter.getItem(position)?.data
                if (itemData != null) onRadarShareClick(itemData)
            }
        }
    }

    /**
     * Does nothing unless the container holds radarInfo. It builds a share card with 20dp side
     * margins from the journey and the radar average price, then opens the native share sheet with
     * that card on top.
     */
    private fun onRadarShareClick(item: TrainPalJourneysModel){
        val radarInfo: TPRadarInfoModel? = localListContainerModel.radarInfo
        if (radarInfo != null) {
            UKTraceBase.logTrace(UKTraceInfo.TP_TRACE_UKLIST_BARGAIN_RADAR_SHARE_CLICK,PageID)

            val contentView = LayoutInflater.from(requireActivity()).inflate(R.layout.tp_radar_share_layout, null, false)
            val rootParam: FrameLayout.LayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            rootParam.gravity = Gravity.CENTER
            rootParam.setMargins(ScreenUtils.dp2px(requireActivity(), 20),0,ScreenUtils.dp2px(requireActivity(), 20),0)
            contentView.layoutParams = rootParam

            val evaImg:ImageView = contentView.findViewById(R.id.eva)
            val logo: ImageView = contentView.findViewById(R.id.logo)
            val bgImg: ImageView = contentView.findViewById(R.id.bg_img)
            val departureDate:TextView = contentView.findViewById(R.id.depart_date)
            val time:TextView = contentView.findViewById(R.id.time)
            val departureTime:TextView = contentView.findViewById(R.id.depart_time)
            val arrivalTime:TextView = contentView.findViewById(R.id.arrive_time)
            val departureTerm:TextView = contentView.findViewById(R.id.depart_term)
            val arrivalTerm:TextView = contentView.findViewById(R.id.arrive_term)
            val qrCodeBg: LinearLayout = contentView.findViewById(R.id.qr_code_bg)
            val askingPrice:TextView = contentView.findViewById(R.id.asking_price)
            val cover: RelativeLayout = contentView.findViewById(R.id.cover)
            val savingPrice:TextView = contentView.findViewById(R.id.saving_price)
            val saveRatio:TextView = contentView.findViewById(R.id.save_ratio)

            Glide.with(requireActivity()).load("https://cdn.example/images/1os5z12000bp9wz6uCAD9.png").into(evaImg)
            Glide.with(requireActivity()).load("https://cdn.example/images/1os3q12000bpb49b78978.webp").into(logo)
            Glide.with(requireActivity()).load("https://cdn.example/images/1os0k12000bmf74nmF460.webp").into(bgImg)
            departureDate.text = MyDateUtils.getUKDateNoYear(item.departureDate)

            // Duration and change info are joined with a comma when both exist, for example "2h
            // 10m" and "1 change" give "2h 10m, 1 change". Otherwise whichever exists is used, or
            // an empty string.
            time.text = if (!TextUtils.isEmpty(item.duration) && !TextUtils.isEmpty(item.changeInfo)) {
                item.duration + ", " + item.changeInfo
            } else if (!TextUtils.isEmpty(item.duration)) {
                item.duration
            } else if (!TextUtils.isEmpty(item.changeInfo)) {
                item.changeInfo
            } else {
                ""
            }
            departureTime.text = item.departureTime
            arrivalTime.text = item.arrivalTime
            departureTerm.text = item.origin
            arrivalTerm.text = item.destination

            // Both backgrounds are loaded as bitmaps so they can tile in both directions instead
            // of stretching.
            Glide.with(requireActivity()).asBitmap().load("https://cdn.example/images/1os1q12000bpcbm53AEC0.webp").into(object: SimpleTarget<Bitmap>(){
                override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap>?) {
                    qrCodeBg.background = BitmapDrawable(resources, resource).apply {
                        setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                    }
                }
            })

            Glide.with(requireActivity()).asBitmap().load("https://cdn.example/images/1os4v12000bpcbo3062D1.webp").into(object: SimpleTarget<Bitmap>(){
                override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap>?) {
                    cover.background = BitmapDrawable(resources, resource).apply {
                        setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                    }
                }
            })

            // A missing average price or fare is shown as a price of 0.
            askingPrice.text = PriceUtils.toFixedPrice((radarInfo.averagePrice?:"0").toDouble(),"GBP")
            val realPrice = TPTrainListDataHelper.getCheapestFareInfo(item)
            savingPrice.text = PriceUtils.toFixedPrice((realPrice?.discountTotalPrice?:"0").toDouble(),"GBP")
            val fare = realPrice?.discountTotalPrice
            val average = radarInfo.averagePrice
            // Percentage saved against the average, rounded to two decimals. A fare of 30 against
            // an average of 40 gives (100 - 75) = 25.0. A fare of 33.33 against 45 gives 25.93. It
            // is 0.0 when either value is missing.
            val ratio = if (fare == null || average == null) 0.0 else ((100 - (fare.toDouble()) / (average.toDouble()) * 100) * 100).roundToInt() / 100.0
            // The figure is put in place of the "%1$s" marker of the localized text.
            saveRatio.text = TPI18nUtil.getString(2131768704).replace("%1\$s", ratio.toString())
            val topViewList: MutableList<TopContentViewEntity> = mutableListOf<TopContentViewEntity>()
            TopContentViewEntity().apply {
                this.view = contentView
            }.let { topViewList.add(it) }

            val jsNewShareResponseEntity = JsNewShareResponseEntity().apply {
                this.source = "BargainFinder"
                this.isOpenStory = false
                this.shareConfig = TPShareConfigModel().apply {
                    this.titleStr = TPI18nUtil.getString(2131768708)
                }
                this.shareContext = mutableListOf<TPShareContextModel>().apply {
                    add(TPShareContextModel().apply {
                        this.title = TPI18nUtil.getString(2131768706)
                        // A missing share URL becomes an empty string.
                        this.url = radarInfo.shareUrl ?: ""
                    })
                }
            }

            TPNativeShareView.Builder(this.requireActivity())
                .setCancelable(true)
                .setShareEntity(jsNewShareResponseEntity)
                .setViews(topViewList)
                .create().show()
        }
    }

    /**
     * Saves the journey so a later continue event from the live tracker can go on with it. The
     * location codes for the trace are taken per leg.
     */
    private fun onViewStopsClick(item: TrainPalJourneysModel,position: Int){
        currentItem = item
        val itemData = item

        TrainCRNRouter.gotoCRNLiveTrackerPage(getJourneyInfoParams(itemData))
        val (locationCode_from, locationCode_to) = TPListDataHelper.getLocationCodeByList(localListContainerModel, journeyType)
        UKTraceBase.setBaseTrace(PageID,UKTraceInfo.TP_LIST_APP_TRACE,"stop","")
        TPTrainListTraceHelper.sendViewStopsJourneyTrace(PageID, UKTraceInfo.TP_LIST_APP_TRACE,itemData,position,locationCode_from,locationCode_to,localListContainerModel.requestModel.data.returnType)
    }

    private fun sendItemClickTrace(item:TrainPalJourneysModel, itemPosition:Int){
        TPTrainListTraceHelper.sendChooseJourneyTrace(PageID, UKTraceInfo.TP_LIST_APP_TRACE,item,itemPosition,localListContainerModel.stationModel_from.locationCode,localListContainerModel.stationModel_to.locationCode,localListContainerModel.requestModel.data.returnType)
        TPTrainListTraceHelper.sendUKTrainListItemClickTrace(PageID, UKTraceInfo.TP_TRACE_UKLIST_LISTITEM_CLICK,item,localListContainerModel.requestModel.data.returnType, researchInfo)
    }

    /**
     * Runs only for logins started from a list popup. It closes the open dialog, claims the
     * first-order popup and posts a refresh with action "refresh_bus". onRefreshList reacts only
     * to "refresh_uktrain_bus", so this event does not reload this fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(message: EventCommonMessage) {
        if ("go_login_from_list_pop" == message.message) {
            val currentDialog = dialogProcessor.currentDialog
            currentDialog?.dismiss()
            requestReceivePopup("FIRSTORDER")
            sendRefreshListEvent("refresh_bus")
        }
    }

    private fun sendRefreshListEvent(refreshAction: String){
        EventBus.getDefault().post(TPListGetVoucherEvent().setType("Refresh_List").setRefreshAction(refreshAction))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshList(getVoucherEvent:TPListGetVoucherEvent){
        // Reload the train list on a refresh request
        if ("Refresh_List".equals(getVoucherEvent.type,true)&&"refresh_uktrain_bus".equals(getVoucherEvent.refreshAction,true)){
            // Marks the reload as refresh-triggered before the new request starts.
            searchFlag = 4
            requestTrainList()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onListDataBack(busEvent: TPListDataBackEvent){
        // Source 0 events are the train list's own notices, so only other sources, such as the
        // coach list, are handled.
        if (busEvent.source==0)return
        if (busEvent.isCoachListHasData){
            isCoachHaveResult = busEvent.isCoachListHasData
        }
        // The empty view is refreshed only while the status view shows state 2 or 3 and coach
        // results are known, which adds the coach button.
        if ((multipleStatusView.viewStatus==2 ||multipleStatusView.viewStatus==3)&&isCoachHaveResult){
            updateEmptyView()
        }
    }

    /**
     * The flight button needs the stored flight switch, airline service at both stations and a
     * searchType other than 2. The coach button needs isCoachHaveResult. The view is shown again
     * each time so the button states apply.
     */
    private fun updateEmptyView(){
        var canShowSerachBtn = false
        val canShowFlightSearchList = LocalStoreUtils.getCanShowFlightSearchList()
        if(canShowFlightSearchList) {
            canShowSerachBtn = this.localListContainerModel.stationModel_from.isHasAirline
        }
        if(canShowSerachBtn) {
            canShowSerachBtn = this.localListContainerModel.stationModel_to.isHasAirline
        }
        val tv_btn_jump_flight_search = emptyView.findViewById<TextView>(R.id.tv_btn_jump_flight_search)
        if(canShowSerachBtn && this.localListContainerModel.searchType != 2) {
            tv_btn_jump_flight_search.visibility = View.VISIBLE
            tv_btn_jump_flight_search.setOnClickListener {
                TPModuleRouter.gotoFlightSearchList(mContext,localListContainerModel)
                UKTraceBase.logTrace("TPAUKlistPage_searchForFlight_click",PageID)
            }
            UKTraceBase.logTrace("TPAUKlistPage_searchForFlight_exposure",PageID)
        } else {
            tv_btn_jump_flight_search.visibility = View.GONE
        }

        val tv_btn_jump_coach_search = emptyView.findViewById<TextView>(R.id.tv_btn_jump_coach_search)
        if(isCoachHaveResult) {
            tv_btn_jump_coach_search.visibility = View.VISIBLE
            tv_btn_jump_coach_search.setOnClickListener {
                UKTraceBase.logTrace("TPAUKlistPage_searchForCoach_click",PageID)
            }
            // The auto-jump to coach results is asked for only on the initial search (searchFlag
            // 0) and when the selected tab is Train, so paging and re-dated searches never jump.
            if (searchFlag== 0 && "Train".equals(localListContainerModel.selectTab, true)) {
                TPTrainListTraceHelper.sendAutoJumpBusListExposureTrace()
                EventBus.getDefault().post(TPListAutoJumpEvent().setTaskResult(1))
            }
            UKTraceBase.logTrace("TPAUKlistPage_searchForCoach_exposure",PageID)
        } else {
            tv_btn_jump_coach_search.visibility = View.GONE
        }
        multipleStatusView.showEmpty(emptyView, MultipleStatusViewUtils.getLayoutParams())
    }
    
    /**
     * A null list is ignored. Among FIRSTORDER banners the last match wins, and the header is
     * rebuilt for each match. The adapter must already be installed for the cast to work.
     */
    private fun addFirstOrderHeadView(popupList:List<TPPopupInfoModel>?, timestamp:String?){
        popupList?.let {
            for (item in it){
                if ("FIRSTORDER".equals(item.popupType, ignoreCase = true) && "BANNER".equals(item.showType, ignoreCase = true)) {
                    popupItem = item
                    this.timestamp = timestamp?:""
                    (recyclerView.adapter as TPTrainListAdapter).setHeaderView(getListHeaderView())
                }
            }
        }
    }

    /**
     * A response without data leaves the header and the stored recommendation unchanged, and no
     * exposure trace is sent.
     */
    private fun addGarvoriaRecommendHeadView(response:TPRecommendGarvoriaResponseModel){
        val responseDataModel = response.data
        if (responseDataModel!=null){
            recommendGarvoriaResponseDataModel = responseDataModel
            (recyclerView.adapter as TPTrainListAdapter).setHeaderView(getListHeaderView())
            UKTraceBase.logTrace("TPAUKlistPage_banner_rcBuy_exposure",PageID)
        }
    }

    /**
     * Builds the live-tracker request. Type "0" marks an unavailable journey and "1" an available
     * one. The source strings are the same ones onLiveTrackerClickContinue compares against, and a
     * missing listID is sent as an empty string.
     */
    private fun getJourneyInfoParams(model:TrainPalJourneysModel):TPLocalRNLiveTrackerModel{
        val requestModel = localListContainerModel.requestModel.data
        val (passengerText, totalPrice) = TPTrainListDataHelper.getBottomMessage(model,requestModel.adult,requestModel.child,localListContainerModel.searchType,listResponse.data.currency)
        val notAvailable = TPTrainListDataHelper.isNotAvailable(model)
        return TPLocalRNLiveTrackerModel().setIsTransparentBg("yes").setShowType("present").setTransparentstatusbar("1").setListID(if(CommonUtils.isEmptyOrNull(listResponse.data.listID)) "" else listResponse.data.listID)
                .setJourneyID(TPListDataHelper.getJourneyID(model)).setType(if(notAvailable) "0" else "1")
                .setPassengerText(passengerText).setTotalPrice(totalPrice).setSource(if(journeyType.isOutward) "gb_train_out" else "gb_train_in")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveTrackerClickContinue(liveTrackerEvent: TPListLiveTrackerEvent){
        try{
            // The outward leg continues through goNextPage, which leads to the inbound list or
            // booking. The inward leg always books. The leg check keeps both fragments of a return
            // search from reacting to the same event.
            if ("gb_train_out".equals(liveTrackerEvent.source,true)&&journeyType.isOutward){
                currentItem?.let { goNextPage(it) }
            }else if ("gb_train_in".equals(liveTrackerEvent.source,true)&&journeyType.isInward){
                currentItem?.let { gotoBookPage(it) }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    override fun setProgressBar() {
        // Connects the loader to the activity's progress bar found in initView.
        progressBarLoader.setProgressBar_2(progressBar).build()
    }

    override fun initListener() {
    }

    override fun requestTrainList() {
        // A pending split poll from the previous search is cancelled before anything else, so it
        // cannot run against the new state.
        splitHandler.removeCallbacks(splitRunnable)
        onPageLoading("")
        allTrainList.clear()
        allSolutionList.clear()
        // Each search starts its trace count again at 1.
        traceTime = 1
        TrainService.getInstance().requestTrainSearchList(activity, TPListDataHelper.getListRequest(journeyType.isOutward,localListContainerModel.requestModel), object : CallBack<TrainPalSearchListResponseModel>() {
            override fun onSuccess(jsonStr: String, response: TrainPalSearchListResponseModel) {
                if (CommonUtils.isActivityKilled(activity)) return
                // Cancelled again in case a split poll was scheduled while this request was in
                // flight.
                splitHandler.removeCallbacks(splitRunnable)
                // Must be stored before onSearchListSuccess, which reads listResponse through
                // re-search, header and split handling.
                this@UKListFragment.listResponse = response
                onSearchListSuccess(response)
            }

            override fun onFail(code: Int, message: String) {
                if (CommonUtils.isActivityKilled(activity)) return
                onPageLoadError(message)
            }
        })
    }

    /**
     * Only the outward leg has a date selector. Picking a date writes the raw value to
     * outwardDepartBy and the value parsed as yyyy-MM-dd to outwardDepartureDate. It also clears
     * pageRound so paging starts again from the new date.
     */
    override fun initTimeSelectorView() {
        if (journeyType.isInward) {
            timeSelectorView.visibility = View.GONE
            return
        }
        timeSelectorView.visibility = View.VISIBLE
        timeSelectorView.setDate(localListContainerModel.outBoundDate).setOnItemClickListener(object : TrainListTimeSelectorView.OnItemClickListener {
            override fun onItemClick(position: Int, date: String) {
                localListContainerModel.requestModel.data.outwardDepartBy = date
                localListContainerModel.requestModel.data.outwardDepartureDate = MyDateUtils.getDateByDate(date, "yyyy-MM-dd")
                localListContainerModel.requestModel.data.pageRound = null
                searchFlag = 3
                requestTrainList()
            }

            override fun onPast(isPast: Boolean) {
                val traceProperty = HashMap<String,String>().apply {
                    put("PageId", PageID)
                    put("TripType",searchType.stringValue)
                    // IsSelect is "Y" for a selectable date and "N" for a past one.
                    put("IsSelect" , if (!isPast)"Y" else "N")
                }
                UKTraceBase.logTrace("TPAUKlistPage_timePilot_click",traceProperty)
            }
        }).build()
    }

    override fun setPageID() {
        // The page id depends on the leg and tags every trace this fragment sends.
        PageID = if (journeyType.isOutward) PageInfo.TP_UK_LIST_OUT_PAGE else PageInfo.TP_UK_LIST_IN_PAGE
    }

    companion object {
        /**
         * Stores the container under the same key that getArgumentsData reads back.
         */
        fun newInstance(searchList: TPLocalListContainerModel) = UKListFragment().apply {
            arguments = Bundle().apply {
                putSerializable("localOutboundListModel", searchList)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
