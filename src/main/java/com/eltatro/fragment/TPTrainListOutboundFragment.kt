/*
 * Shows the outbound train results for one search, polls for split-ticket solutions in the
 * background, and leads a tapped journey to the inbound list, to booking, or to a live stop view.
 * The search comes from a serialized TrainLocalOutboundListModel argument, and its requestModel is
 * shared mutable state: paging, the GroupSave opt-out and the inbound hand-off all write into it
 * before requestTrainList runs. A search success fills allTrainListData and builds a new adapter
 * in setData. A splitSearchID then starts one-second polling while isContinue holds, and each
 * batch is merged or appended before listShowData re-sorts the list for replaceData.
 */
package com.eltatro.fragment

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.classic.common.MultipleStatusView
import com.google.firebase.analytics.FirebaseAnalytics
import com.eltatro.adapter.TPListMultiItemEntity
import com.eltatro.adapter.TPTrainListAdapter
import com.eltatro.adapter.decotation.TPListStickyItemDecoration
import com.eltatro.bus.model.eventbus.TPSearchEvent
import com.eltatro.common.crn.Base.TrainCRNRouter
import com.eltatro.helper.TPTrainListTraceHelper
import com.eltatro.shark.utils.TPI18nUtil
import com.eltatro.shark.view.TPI18nTextView
import com.eltatro.train.R
import com.eltatro.train.base.BaseActivity
import com.eltatro.train.base.BaseFragment
import com.eltatro.train.callback.PageStatusListener
import com.eltatro.train.comparator.TrainSplitListJourneyComparator
import com.eltatro.train.engine.PalCallBack
import com.eltatro.train.engine.TrainService
import com.eltatro.train.material.basedialog.TPDialogConfig
import com.eltatro.train.material.basedialog.TPDialogHelper
import com.eltatro.train.material.basedialog.TPDialogInterface
import com.eltatro.train.model.buiness.base.TPCheapestFareInfoModel
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel
import com.eltatro.train.model.business.TrainPalSearchDetailRequestDataModel
import com.eltatro.train.model.business.TrainPalSearchDetailRequestModel
import com.eltatro.train.model.business.TrainPalSearchListResponseModel
import com.eltatro.train.model.business.TrainSplitInfoModel
import com.eltatro.train.model.business.split.TPListSplitModel
import com.eltatro.train.model.business.split.TPListSplitRequestDataModel
import com.eltatro.train.model.business.split.TPListSplitRequestModel
import com.eltatro.train.model.business.split.TPListSplitResponseModel
import com.eltatro.train.model.business.split.TrainPalSplitStopInfoRequestDataModel
import com.eltatro.train.model.business.split.TrainPalSplitStopInfoRequestModel
import com.eltatro.train.model.local.TPLocalLiveTrackerParamModel
import com.eltatro.train.model.local.TrainLocalInboundListModel
import com.eltatro.train.model.local.TrainLocalOutboundListModel
import com.eltatro.train.model.others.TrainPageRoundModel
import com.eltatro.train.model.others.TrainUkLocalV2BookModel
import com.eltatro.train.utils.CommonUtils
import com.eltatro.train.utils.CoreUtil
import com.eltatro.train.utils.DateUtil
import com.eltatro.train.utils.LocalStoreUtils
import com.eltatro.train.utils.MultipleStatusViewUtils
import com.eltatro.train.utils.MyDateUtils
import com.eltatro.train.utils.ServiceInfoUtil
import com.eltatro.train.view.dialog.CustomerDialog
import com.eltatro.train_v2.router.RouterHelper
import com.eltatro.ubt.PageInfo
import com.eltatro.ubt.uk.helper.UKTraceBase
import com.eltatro.ubt.uk.helper.UKTraceInfo

import java.util.Collections

import org.greenrobot.eventbus.EventBus

/**
 * Implements PageStatusListener so that the loading, content, empty and error states all go
 * through the four onPage methods near the end. Each of those methods returns early once the host
 * activity is gone.
 */
class TPTrainListOutboundFragment : BaseFragment(), PageStatusListener {
    /**
     * Set only from the fragment arguments in getArgumentsData. setRecyclerView and every request
     * read it, so init() has to run before initView().
     */
    private lateinit var localOutboundListModel: TrainLocalOutboundListModel
    private lateinit var listRecyclerView: RecyclerView

    private lateinit var progressBarView: ProgressBar

    private lateinit var multipleStatusView: MultipleStatusView
    /**
     * Replaced only by a non-empty search response, so after an empty or failed reload it still
     * holds the previous list's ids.
     */
    private lateinit var searchListResponseModel: TrainPalSearchListResponseModel

    /**
     * Holds the latest split batch accepted by onListSplitSuccess; updateData reads only this
     * batch's solutionList.
     */
    private lateinit var splitListResponseModel: TPListSplitResponseModel


    /**
     * loadingProgressBar posts this on the progress bar to drive the next animation step, and
     * stopProgressBar removes it by this same reference.
     */
    private val runnable = Runnable {
        loadingProgressBar()
    }

    /**
     * Built with the no-argument constructor, so it posts on the looper of the thread that creates
     * the fragment. It carries only splitRunnable, and onSearchListSuccess is the one place that
     * removes it.
     */
    private val splitHandler = Handler()
    private val splitRunnable = Runnable { requestTrainListSplit() }

    /**
     * Ordinal sent with each list trace. It is reset to 1 for every search request and raised by
     * one for each split batch applied, so the first split update is traced as 2.
     */
    private var traceTime = 1

    override fun init() {

        // Every trace this page sends uses this PageID.
        PageID = PageInfo.TP_UK_LIST_OUT_PAGE
        // Reads the arguments here so that initView and the requests after it can use
        // localOutboundListModel.
        getArgumentsData()
    }

    override fun initListener() {

    }

    override fun initXML(): Int {
        return R.layout.fragment_train_list_outbound_app
    }

    override fun initView() {
        // The progress bar lives in the host activity's layout, so mContext must be a
        // BaseActivity; the list and status views come from this fragment's own view.
        progressBarView = (mContext as BaseActivity).findViewById(R.id.progress_bar_top)
        multipleStatusView = mView.findViewById(R.id.multiple_status_view)
        listRecyclerView = mView.findViewById(R.id.rv_train_list)
        setRecyclerView()
    }

    override fun initData() {
        // The Firebase search event and af_search are logged once here. Later reloads through
        // requestTrainList log nothing new.
        requestTrainList()
        addFirebaseSearch()
    }



    /*===================================================================
    Get Data
    ===================================================================*/

    private val allTrainListData = ArrayList<TrainPalJourneysModel>()

    /**
     * Split solutions pile up here across poll batches and are cleared with each new search;
     * updateData does not read this list.
     */
    private val allSolutionList = ArrayList<TPListSplitModel>()



    /*===================================================================
    View
    ===================================================================*/

    private fun getArgumentsData() {
        // A missing argument makes this cast throw, because the target type is non-null.
        // newInstance puts the model under this key.
        localOutboundListModel =
            arguments?.getSerializable("localOutboundListModel") as TrainLocalOutboundListModel
    }



    private fun setRecyclerView() {
        // The sticky header text is built once from the request's passenger count: with 2 adults
        // and 1 child the string gets 3. searchType 1 picks the return-total text and any other
        // value picks the single-total text.
        val requestModel = localOutboundListModel.requestModel
        val requestDataModel = requestModel.data
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        listRecyclerView.layoutManager = layoutManager

        val resId = if (localOutboundListModel.searchType == 1) {
            R.string.key_train_total_return_from_1s
        } else {
            R.string.key_train_total_single_from_1s
        }
        val text = TPI18nUtil.getString(resId, requestDataModel.adult + requestDataModel.child)
        // The decoration is added once at view creation and stays on the RecyclerView, so every
        // adapter later built in setData is drawn with it.
        listRecyclerView.addItemDecoration(TPListStickyItemDecoration(mContext!!, text))
    }

    private fun requestTrainList() {
        // Shows the placeholder, restarts the progress bar from 0 and posts TPSearchEvent(5, 0.0)
        // before anything is sent.
        onPageLoading("")

        // Both lists are emptied before the request. After an empty or failed reload the earlier
        // and later handlers therefore find no journeys and return early.
        allTrainListData.clear()
        allSolutionList.clear()

        val requestModel = localOutboundListModel.requestModel
        val requestDataModel = requestModel.data
        // gotoListInboundPage writes outwardJourneyID and solutionKey into this same request.
        // Clearing them keeps a previous outbound choice out of a fresh outbound search.
        requestDataModel.outwardJourneyID = null
        requestDataModel.solutionKey = null

        traceTime = 1

        TrainService.getInstance().requestTrainSearchList(
                mContext,
                requestModel,
                object : PalCallBack<TrainPalSearchListResponseModel>() {
                    override fun onSuccess(
                            jsonStr: String,
                            responseModel: TrainPalSearchListResponseModel
                    ) {
                        // A response that lands after the activity is killed is dropped before it
                        // touches any view.
                        if (CommonUtils.isActivityKilled(activity)) return

                        // Content is shown before the result is checked, so an empty result goes
                        // to the content state first and then onPageLoadEmpty replaces it.
                        onPageLoadSuccess()

                        onSearchListSuccess(responseModel)
                    }


                    override fun onFail(code: Int, message: String) {
                        // Failures go straight to the error view, and the lists cleared in
                        // requestTrainList stay empty.
                        if (CommonUtils.isActivityKilled(activity)) return

                        onPageLoadError(message)
                    }

                })
    }





    /**
     * An empty outwardJourneys list ends here without replacing searchListResponseModel and
     * without cancelling a pending split poll.
     */
    private fun onSearchListSuccess(responseModel: TrainPalSearchListResponseModel) {
        val sResult = responseModel.data

        // Empty view
        if (CommonUtils.isEmptyOrNull(sResult.outwardJourneys)) {
            onPageLoadEmpty(TPI18nUtil.getString(R.string.key_train_search_list_empty))
            return
        }

        // Cancels a poll still queued from the previous search before this response becomes the
        // one that split results are matched against.
        splitHandler.removeCallbacks(splitRunnable)
        searchListResponseModel = responseModel

        allTrainListData.addAll(responseModel.data.outwardJourneys)
        setData()

        // Continue
        if (!CommonUtils.isEmptyOrNull(responseModel.data.splitSearchID)) {
            // The progress bar keeps running through split polling. It stops when polling ends or
            // fails, or right here when there is nothing to poll.
            requestTrainListSplit()
        } else {
            stopProgressBar()
        }
    }

    /**
     * Builds a new adapter, with header, footer and click handlers, for every search response.
     * Split updates instead go through replaceData on this adapter in updateData. Both dialog
     * checks run before listShowData sorts the journeys.
     */
    private fun setData() {

        checkGroupSaveDialog()
        checkMAndETicketDialog()

        // listShowData is a computed property: reading it sorts allTrainListData in place, sets
        // isCheapest and isShowStation on every journey and posts the cheapest-price event.
        val adapter = TPTrainListAdapter(listShowData)
        adapter.setHeaderView(listHeaderView)
        adapter.setFooterView(listFooterView)

        // Bind click
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                onListItemClick(adapter, position)
            }
        })

        // Bind child click
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                    baseAdapter: BaseQuickAdapter<*, *>?,
                    view: View,
                    position: Int
            ) {
                onListItemChildClick(adapter, view, position)
            }
        })

        listRecyclerView.adapter = adapter

        // Sent with a null message to mark a successful load, using the traceTime set for this
        // search.
        sendListDataLoadTrace(null)
    }

    /**
     * 如果有行程下发 GroupSave 折扣，则弹窗提示
     * 点击否定按钮时，去掉 GroupSave 重新调用搜索列表
     */
    private fun checkGroupSaveDialog() {
        // Only the first journey whose garvoria list text contains "GroupSave" raises the dialog,
        // so it shows at most once per list load.
        for (journeys in allTrainListData) {
            if (journeys.getGarvoRiaList() != null && journeys.getGarvoRiaList().toString()
                            .contains("GroupSave")
            ) {
                // Back and outside touches cannot dismiss the dialog, so the user has to pick a
                // button; only the negative button gets a listener here.
                val tpDialogConfig = TPDialogConfig().setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setType("TYPE_TEXT_BOTTOM_VERTICAL")
                        .setTitle(TPI18nUtil.getString(R.string.key_train_group_save_dialog_title))
                        .setMessage(
                                CommonUtils.getHtmlLineBreakStr(
                                        TPI18nUtil.getString(R.string.key_train_group_save_dialog_content)
                                )
                        )
                        .setTextPositive(TPI18nUtil.getString(R.string.key_train_app_com_apply_discount))
                        .setTextNegative(TPI18nUtil.getString(R.string.key_train_no_thanks_full_caps))
                tpDialogConfig.setTextNegativeListener(object :
                        TPDialogInterface.TextOnClickListener {
                    override fun onClick() {

                        //去掉 GroupSave 重新调用订单搜索列表
                        localOutboundListModel.requestModel.data.isRemoveGS = true
                        // isRemoveGS stays true on the shared request model, so every later reload
                        // of this page, paging included, also goes without GroupSave.
                        requestTrainList()
                    }

                })
                TPDialogHelper.showTPDialogWithConfig(mContext, tpDialogConfig)
                break
            }
        }
    }

    /**
     * 是否需要提示电子机票
     */
    private fun checkMAndETicketDialog() {
        // The stored flag is set just before the dialog shows. Once it has shown, this check skips
        // the dialog on every later list load for as long as LocalStoreUtils reports true.
        if (LocalStoreUtils.getIsShowMTicketDialog()){
            return
        }

        for (journeys in allTrainListData) {
            // A journey with no allowMAndE value counts as allowed, and a null ticketing option
            // list counts as offering neither ticket type.
            val allowMAndE = journeys.getAllowMAndE() ?: true
            val ticketingList = journeys.getTicketingOptionList();
            val isETicket = ticketingList?.contains( "ETICKET") ?: false
            val isMTicket = ticketingList?.contains( "MTICKET") ?: false
            // The first journey that allows either option raises the dialog, naming the
            // destination station's ename, and the method returns so the dialog shows only once.
            if (allowMAndE && (isETicket || isMTicket)) {
                LocalStoreUtils.setIsShowMTicketDialog(true)

                val dialog = CustomerDialog(mContext)
                dialog.AlertCommonPictureDialog(
                        R.drawable.icon_mticket_top,
                        R.drawable.icon_mticket_pic,
                        TPI18nUtil.getString(
                                R.string.key_train_xliff_m_ticket_1s,
                                localOutboundListModel.stationModel_to.ename
                        ),
                        TPI18nUtil.getString(R.string.key_train_btn_ok_got),
                        View.OnClickListener { dialog.dismiss() }
                )
                return
            }
        }
    }

    /**
     * Only rows of itemType 1, the journeys, react to taps; the cross-day marker of type 2 does
     * nothing. searchType 1 opens the inbound list and any other value goes straight to booking.
     * The choice trace is sent after navigation in both cases.
     */
    private fun onListItemClick(adapter: TPTrainListAdapter, position: Int) {
        val entity = adapter.getItem(position) as TPListMultiItemEntity?

        // null
        if (entity == null) return

        if (entity.itemType != 1) return

        val entityContent = entity.data

        if (localOutboundListModel.searchType == 1) {
            // 去Inbound页面
            gotoListInboundPage(entityContent)
        } else {
            // 去CRN，单程
            gotoCRNBookPage(entityContent)
        }

        // trace
        TPTrainListTraceHelper.sendChooseJourneyTrace(
                PageID,
                entityContent,
                position,
                localOutboundListModel.stationModel_from,
                localOutboundListModel.stationModel_to
        )
    }

    private fun onListItemChildClick(
            adapter: TPTrainListAdapter,
            view: View,
            position: Int
    ) {
        // Only the view-stops child view is handled, and an entity with null data is ignored.
        if (view.id == R.id.tv_view_stops) {
            val entity = adapter.getItem(position) as TPListMultiItemEntity?

            // null
            if (entity == null) return
            val entityContent = entity.data ?: return

            onViewStopsClick(entityContent)
        }
    }

    /**
     * A journey whose split has a cheapest fare goes to the live tracker with a split stop request
     * built from the list and split search ids. Any other journey goes with a plain detail
     * request. Both paths set needLive and dataType 1, and the stop trace is sent either way.
     */
    private fun onViewStopsClick(item: TrainPalJourneysModel) {
        // 有分拆行程
        if (item.splitInfo?.cheapestFareInfo != null) {

            // 构建请求
            val liveStopInfoRequestModel = TrainPalSplitStopInfoRequestModel()
            val liveStopInfoRequestDataModel = TrainPalSplitStopInfoRequestDataModel()
            // The split stop request carries the cheapest fare's outward and inward journey ids
            // with journeyType OUT.
            liveStopInfoRequestDataModel.listID = searchListResponseModel.data.listID
            liveStopInfoRequestDataModel.splitSearchID = searchListResponseModel.data.splitSearchID
            liveStopInfoRequestDataModel.journeyType = "OUT"
            liveStopInfoRequestDataModel.outwardSplitSolutionId = item.splitInfo.cheapestFareInfo.outwardJourneyID
            liveStopInfoRequestDataModel.inwardSplitSolutionId = item.splitInfo.cheapestFareInfo.inwardJourneyID
            liveStopInfoRequestDataModel.setNeedLive(true)
            liveStopInfoRequestModel.data = liveStopInfoRequestDataModel

            // 构建 live tracker 参数
            val liveTrackerParamModel = TPLocalLiveTrackerParamModel()
            liveTrackerParamModel.enterType = 5
            liveTrackerParamModel.dataType = 1
            // Only this branch fills trainText and durationText; durationText joins duration and
            // changeInfo with a comma and a space.
            liveTrackerParamModel.trainText = TPI18nUtil.getString(
                    R.string.key_train_xliff_to_joiner_1s_2s,
                    item.origin,
                    item.destination
            )
            liveTrackerParamModel.durationText = CommonUtils.getSymbolConcatString(
                    ", ",
                    item.duration,
                    item.changeInfo
            )
            liveTrackerParamModel.setTrainPalSplitStopInfoRequestModel(liveStopInfoRequestModel)

            // 去 Live Tracker 页面
            RouterHelper.gotoLiveTracker(liveTrackerParamModel)

        }

        // 正常行程
        else {
            // 构建请求
            val requestModel = TrainPalSearchDetailRequestModel()
            val requestDataModel = TrainPalSearchDetailRequestDataModel()

            // 设置日程id
            val jouneryId =
                    if (item.splitInfo?.splitSolutionID != null) item.splitInfo.splitSolutionID else item.id
            requestDataModel.setOutwardJourneyID(jouneryId)
            requestDataModel.setListID(searchListResponseModel.data.listID)
            requestDataModel.setNeedLive(true)
            requestModel.setData(requestDataModel)

            // 构建 live tracker 参数
            val liveTrackerParamModel = TPLocalLiveTrackerParamModel()
            liveTrackerParamModel.enterType = 3
            liveTrackerParamModel.dataType = 1
            liveTrackerParamModel.setSearchDetailRequestModel(requestModel)

            // 去 Live Tracker 页面
            RouterHelper.gotoLiveTracker(liveTrackerParamModel)
        }

        // trace
        UKTraceBase.setBaseTrace(PageID, UKTraceInfo.TP_LIST_APP_TRACE, "stop", "")
    }

    // 单程不调用
    private fun gotoListInboundPage(outwardJourney: TrainPalJourneysModel) {
        // 构建返程列表需要的参数
        val requestModel = localOutboundListModel.requestModel
        // Writes the current listID and the chosen outbound journey's id and solutionKey into the
        // shared request model before that model is handed to the inbound model.
        val requestDataModel = requestModel.data
        requestDataModel.listID = searchListResponseModel.data.listID
        requestDataModel.outwardJourneyID = outwardJourney.id
        requestDataModel.solutionKey = outwardJourney.solutionKey

        // 构建返程列表Bean
        val inboundListModel = TrainLocalInboundListModel()
        inboundListModel.requestModel = localOutboundListModel.requestModel
        inboundListModel.outBoundDate = localOutboundListModel.outBoundDate
        inboundListModel.returningDate = localOutboundListModel.returningDate
        inboundListModel.stationModel_to = localOutboundListModel.stationModel_to
        inboundListModel.stationModel_from = localOutboundListModel.stationModel_from
        inboundListModel.outwardJourney = outwardJourney

        // 去Inbound页面
        RouterHelper.goToTrainListInbound(inboundListModel)
    }

    private fun gotoCRNBookPage(outwardJourney: TrainPalJourneysModel) {
        // listType starts at "1" for a plain journey. SameTrain changes it to "2" and fills
        // outwardSplitSolutionId; TransferTrain changes it to "3" and fills outwardSplitJourneyID.
        // Both take the value from splitSolutionID.
        val uk_model = TrainUkLocalV2BookModel()
        uk_model.listID = searchListResponseModel.data.listID
        uk_model.splitSearchID = searchListResponseModel.data.splitSearchID
        uk_model.listType = "1"
        uk_model.outwardJourneyID = outwardJourney.id
        uk_model.searchListRequestModel = localOutboundListModel.requestModel

        when (outwardJourney.splitInfo?.solutionType) {
            "SameTrain" -> {
                uk_model.listType = "2"
                uk_model.outwardSplitSolutionId = outwardJourney.splitInfo.splitSolutionID
            }
            "TransferTrain" -> {
                uk_model.listType = "3"
                uk_model.outwardSplitJourneyID = outwardJourney.splitInfo.splitSolutionID
            }
        }
        // The mode is "split" whenever splitInfo exists, even when its solutionType is neither of
        // the two above and listType stays "1".
        TrainCRNRouter.gotoCRNBookV2Page(
                uk_model,
                if (outwardJourney.splitInfo == null) "normal" else "split"
        )
        // 添加 Firebase 埋点
        addFirebaseSelect("Single")
    }


    /*===================================================================
    List Data
    ===================================================================*/

    private val listShowData: ArrayList<TPListMultiItemEntity>
        get() {
            // 排序 ASC
            Collections.sort(allTrainListData, TrainSplitListJourneyComparator("ASC"))

            // 是否所有的行程出发地和目的地都相同
            val hasCheapest = findCheapestPrice()
            // Both values are computed over the whole list before the loop, so each row's flags
            // reflect every journey, split rows included.
            val isSameStation = isSameStation

            // 构建结果值
            val tpListMultiItemEntities = ArrayList<TPListMultiItemEntity>()

            // 遍历
            val itemCOunt = allTrainListData!!.size
            // Rows come out as entities of type 1 for journeys, with at most one type 2 entity in
            // front for the cross-day notice.
            for (i in 0 until itemCOunt) {
                val item = allTrainListData!![i]

                // 跨天时，需要加个跨天的提示，默认取第一个Item
                if (i == 0) {
                    // 用户选择的出发日期
                    val requestDate = localOutboundListModel.requestModel.data.outwardDepartBy
                    // 第一个的出发与用户选择的出发，如果跨天了
                    if (MyDateUtils.isCrossDays(requestDate, item.getDepartureDate())) {
                        // The notice row is an otherwise empty journey that carries only the
                        // requested outwardDepartBy as its departure date.
                        val crossItem = TrainPalJourneysModel()
                        crossItem.setDepartureDate(requestDate)
                        tpListMultiItemEntities.add(
                                TPListMultiItemEntity(
                                        2,
                                        crossItem
                                )
                        )
                    }
                }

                // 列表Item
                val cheapest: TPCheapestFareInfoModel? =
                        item.getSplitInfo()?.getCheapestFareInfo() ?: item.getCheapestFareInfo()
                // Flags every journey whose fare string equals the minimum exactly. "-1" means no
                // row is flagged, as when all fares are equal or none exist. Because the match is
                // on strings, "15" and "15.0" would not count as equal.
                item.isCheapest =
                        hasCheapest != "-1" && hasCheapest == cheapest?.discountTotalPrice
                // Station names are shown on every row once any journey's origin or destination
                // differs from the searched stations.
                item.isShowStation = !isSameStation
                tpListMultiItemEntities.add(
                        TPListMultiItemEntity(
                                1, item
                        )
                )
            }

            // 返回
            return tpListMultiItemEntities
        }

    private fun findCheapestPrice(): String {
        var min = "0"
        var max = "0"
        for (journey in allTrainListData!!) {
            val cheapest: TPCheapestFareInfoModel? =
                    journey.getSplitInfo()?.getCheapestFareInfo() ?: journey.getCheapestFareInfo()
            if (cheapest != null) {
                if (min != "0") {
                    if (cheapest.discountTotalPrice.toDouble() < min.toDouble()) {
                        min = cheapest.discountTotalPrice
                    }
                } else {
                    min = cheapest.discountTotalPrice
                }
                if (max == "0" || cheapest.discountTotalPrice.toDouble() > min
                                .toDouble()
                ) {
                    max = cheapest.discountTotalPrice
                }
            }
        }

        // 事件通知
        EventBus.getDefault().post(TPSearchEvent(1, min.toDouble()))
        // 返回
        return if (min == max) "-1" else min
    }

    /**
     * Returns true for an empty list. Each journey's origin and destination are compared with the
     * searched stations' ename values exactly, with no trimming and no case folding.
     */
    private val isSameStation: Boolean
        get() {
            for (journey in allTrainListData!!) {
                if (journey.getOrigin() != localOutboundListModel.stationModel_from.ename || journey
                        .getDestination() != localOutboundListModel.stationModel_to.ename
                ) {
                    return false
                }
            }
            return true
        }

    /*===================================================================
    Header
    ===================================================================*/

    private val listHeaderView: View
        get() {
            // 取值
            val warningMsgStr = searchListResponseModel.data.serviceWarnMsg
            // The header is inflated anew for each adapter built in setData. The garvoria and
            // coupon checks read the response's journeys, not allTrainListData, so split rows
            // added later do not change the header.
            val garvoRiaList = CommonUtils.getValidGarvoriaList(searchListResponseModel.data.outwardJourneys)
            val isApplyCouponCode = CommonUtils.isApplyCouponCode(searchListResponseModel.data.outwardJourneys)
            val headerView = View.inflate(mContext, R.layout.layout_train_list_header_app, null)

            // 控件
            val warningTextView =
                    headerView.findViewById<TPI18nTextView>(R.id.tv_head_warning)
            val garvoriaTextView =
                    headerView.findViewById<TPI18nTextView>(R.id.tv_info_garvoria)
            val couponTextView =
                    headerView.findViewById<TPI18nTextView>(R.id.tv_info_voucher)
            val infoLayout = headerView.findViewById<LinearLayout>(R.id.ll_head_info)
            val searchEarlierView =
                    headerView.findViewById<TPI18nTextView>(R.id.tv_head_earlier)

            // 警示信息
            if (CommonUtils.isEmptyOrNull(warningMsgStr)) {
                warningTextView.visibility = View.GONE
            } else {
                warningTextView.visibility = View.VISIBLE
                warningTextView.setText(warningMsgStr)
            }

            // GarvoRia
            if (CommonUtils.isEmptyOrNull(garvoRiaList)) {
                garvoriaTextView.visibility = View.GONE
            } else {
                garvoriaTextView.visibility = View.VISIBLE
                // More than one garvoria gives a generic line. A single "Group Save" gets its name
                // put before the applied text. Any other single card is put into the hint string.
                garvoriaTextView!!.setText(
                        if (garvoRiaList!!.size > 1) TPI18nUtil.getString(
                                R.string.key_train_valid_railcards_discounts_applied
                        ) else if ((garvoRiaList[0] as String) == "Group Save"
                        ) (garvoRiaList[0] as String) + " " + TPI18nUtil.getString(R.string.key_train_discount_applied) else TPI18nUtil.getString(
                                R.string.key_train_xliff_discount_use_hint_1s,
                                garvoRiaList[0]
                        )
                )
            }

            val isShowCoupon = if (isApplyCouponCode) View.VISIBLE else View.GONE
            couponTextView.visibility = isShowCoupon
            // The info row shows only while the garvoria or the coupon line is visible.
            infoLayout.visibility =
                    if (garvoriaTextView.visibility == View.VISIBLE || couponTextView.visibility == View.VISIBLE) View.VISIBLE else View.GONE

            // 搜索更早
            searchEarlierView.setOnClickListener { onSearchEarlier() }
            return headerView
        }

    /**
     * Pages back from the first journey of the list as last sorted. The new arriveBy is that
     * journey's arrival one minute earlier, and departBy is cleared, so an arrival at 10:30 gives
     * 10:29 as the new bound.
     */
    private fun onSearchEarlier() {
        if (CommonUtils.isEmptyOrNull(allTrainListData)) {
            return
        }
        val firstJourney = allTrainListData!![0]

        // 第一个到站时间
        val earlierArrMills = MyDateUtils.getMillsByDateStr(firstJourney.getArrivalDate())
        val earlierArrStr = MyDateUtils.getDateByMills(earlierArrMills - 60 * 1000)

        // 第一个出发时间
        val earlierDepMills = MyDateUtils.getMillsByDateStr(firstJourney.getDepartureDate())
        val earlierDepStr = MyDateUtils.getDateByMills(earlierDepMills - 60 * 1000)

        // 构建请求Model
        val requestModel = localOutboundListModel.requestModel
        val requestDataModel = requestModel.data
        requestDataModel.outwardArriveBy = earlierArrStr
        requestDataModel.outwardDepartBy = null
        // Both paging handlers set the departure date from outBoundDate, not from the journey they
        // page from.
        requestDataModel.setOutwardDepartureDate(DateUtil.cut_YMD_fromTimeStr(localOutboundListModel.outBoundDate))

        // 搜索上一页
        val pageRoundModel = TrainPageRoundModel()
        pageRoundModel.isOutPageUp = true
        pageRoundModel.roundType = "1"
        pageRoundModel.outArriveTime = earlierArrStr
        pageRoundModel.outDepartTime = earlierDepStr
        requestDataModel.pageRound = pageRoundModel

        // 请求接口
        requestTrainList()

        UKTraceBase.setBaseTrace(PageID, UKTraceInfo.TP_LIST_APP_TRACE, "earlier", "")
    }

    /*===================================================================
    Footer
    ===================================================================*/

    private val listFooterView: View
        get() {
            // The footer is inflated anew for each adapter, and its one button pages forward.
            val footerView = View.inflate(mContext, R.layout.layout_train_list_footer_app, null)
            val searchLaterView =
                    footerView.findViewById<TPI18nTextView>(R.id.tv_foot_earlier)
            searchLaterView.setOnClickListener { onSearchLater() }
            return footerView
        }

    /**
     * Mirrors onSearchEarlier from the last journey: departBy becomes its departure plus one
     * minute and arriveBy is cleared, so a 10:30 departure gives 10:31.
     */
    private fun onSearchLater() {
        if (CommonUtils.isEmptyOrNull(allTrainListData)) {
            return
        }
        val lastJourney = allTrainListData!![allTrainListData!!.size - 1]

        // 最后一个到站时间
        val laterArrMills = MyDateUtils.getMillsByDateStr(lastJourney.getArrivalDate())
        val laterArrStr = MyDateUtils.getDateByMills(laterArrMills + 60 * 1000)
        // 最后一个出发时间
        val laterDepMills = MyDateUtils.getMillsByDateStr(lastJourney.getDepartureDate())
        val laterDepStr = MyDateUtils.getDateByMills(laterDepMills + 60 * 1000)
        // 构建请求Model
        val requestModel = localOutboundListModel.requestModel
        val requestDataModel = requestModel.data
        requestDataModel.outwardArriveBy = null
        requestDataModel.outwardDepartBy = laterDepStr
        requestDataModel.setOutwardDepartureDate(DateUtil.cut_YMD_fromTimeStr(localOutboundListModel.outBoundDate))
        // 搜索下一页
        val pageRoundModel = TrainPageRoundModel()
        pageRoundModel.isOutPageUp = false
        pageRoundModel.roundType = "1"
        pageRoundModel.outArriveTime = laterArrStr
        pageRoundModel.outDepartTime = laterDepStr
        requestDataModel.pageRound = pageRoundModel
        // 请求接口
        requestTrainList()

        UKTraceBase.setBaseTrace(PageID, UKTraceInfo.TP_LIST_APP_TRACE, "later", "")
    }

    /*===================================================================
    Split
    ===================================================================*/

    private fun requestTrainListSplit() {
        // Each poll sends only the current response's listID and splitSearchID. It runs once after
        // a search success that has a splitSearchID, and again through splitRunnable while the
        // server keeps isContinue true.
        val requestDataModel = TPListSplitRequestDataModel()
        requestDataModel.setListID(searchListResponseModel.data.listID)
        requestDataModel.setSplitSearchID(searchListResponseModel.data.splitSearchID)

        val requestModel = TPListSplitRequestModel()
        requestModel.setData(requestDataModel)

        TrainService.getInstance().requestTrainSplitList(
                mContext,
                requestModel,
                object : PalCallBack<TPListSplitResponseModel>() {
                    override fun onSuccess(
                            jsonStr: String,
                            responseModel: TPListSplitResponseModel
                    ) {
                        if (CommonUtils.isActivityKilled(activity)) return

                        onListSplitSuccess(responseModel)
                    }

                    override fun onFail(code: Int, message: String) {
                        if (CommonUtils.isActivityKilled(activity)) return

                        // A failed poll ends polling and stops the progress bar; rows already
                        // merged stay in the list.
                        stopProgressBar()
                    }

                })
    }

    private fun onListSplitSuccess(responseModel: TPListSplitResponseModel) {
        // A batch for another list is dropped without touching the progress bar and without
        // scheduling another poll.
        if (!isSameSearch(responseModel)) {
            return
        }
        splitListResponseModel = responseModel

        if (!CommonUtils.isEmptyOrNull(responseModel.data.solutionList)) {
            allSolutionList.addAll(responseModel.data.solutionList)
            updateData()
        }
        if (responseModel.data.isContinue) {
            // Waits one second between batches.
            splitHandler.postDelayed(splitRunnable, 1000)
        } else {
            stopProgressBar()
        }
    }

    /**
     * Both ids must be non-empty and equal ignoring case; an empty id on either side counts as a
     * different search.
     */
    private fun isSameSearch(listSplitResponseModel: TPListSplitResponseModel): Boolean {
        val listID1 = listSplitResponseModel.data.listID
        val listID2: String = searchListResponseModel.getData().getListID()
        return !CommonUtils.isEmptyOrNull(listID1) && !CommonUtils.isEmptyOrNull(listID2) && listID1.equals(
                        listID2,
                        ignoreCase = true
                )
    }

    /**
     * Applies only the newest batch. SameTrain solutions overwrite their matching journey in
     * place; TransferTrain solutions add a new journey seeded with the matched journey's own
     * cheapest fare. Solutions with no outward journey or no matching row are skipped. The whole
     * list is then re-sorted and re-flagged through listShowData into the existing adapter.
     */
    private fun updateData() {
        val solutionList = splitListResponseModel.data.solutionList
        for (split in solutionList) {
            val splitOutJouney = split.getOutwardJourney() ?: continue
            val refID = splitOutJouney.id
            val outJouney = findOriginJourney(refID)
            if (outJouney == null) {
                continue
            }
            when (splitOutJouney.changeType) {
                "SameTrain" ->                     //合并分拆行程
                    mergeSplitSolution(
                            split,
                            outJouney
                    )
                "TransferTrain" ->                     //插入分拆行程
                    insertSplitSolution(
                            split,
                            TrainPalJourneysModel()
                                    .also { it.setCheapestFareInfo(outJouney.getCheapestFareInfo()) })
            }
        }
        (listRecyclerView.adapter as TPTrainListAdapter).replaceData(listShowData)

        // trace
        traceTime++
        sendListDataLoadTrace(null)
    }

    /**
     * 合并分拆行程(SameTrain)
     */
    private fun mergeSplitSolution(
            listSplitModel: TPListSplitModel,
            originJourney: TrainPalJourneysModel
    ) {
        // A journey whose current split fare is already below the new split fare keeps that split,
        // and the new SameTrain solution for it is ignored.
        if (originJourney.getSplitInfo() != null && originJourney.getSplitInfo()
                        .getCheapestFareInfo() != null
        ) {
            val splitTotalPrice = originJourney.getSplitInfo().getCheapestFareInfo()
                    .getGarvoriaTotalPrice()
            val newSplitTotalPrice = listSplitModel.getCheapestFareInfo()
                    ?.getGarvoriaTotalPrice()
            // compareTo runs on garvoriaTotalPrice as returned. The split is replaced when the new
            // price is equal or lower, or when the new solution carries no fare.
            if (newSplitTotalPrice != null && splitTotalPrice.compareTo(newSplitTotalPrice) < 0) {
                // <0	小于
                return
            }
        }

        // 数据合并
        val splitJourney = listSplitModel.getOutwardJourney()
        // Each field below takes the split journey's value when it is non-null and keeps the
        // original otherwise. The journey id itself is kept, so findOriginJourney still matches it
        // for later batches.
        val splitInfo = TrainSplitInfoModel()
        splitInfo.setCheapestFareInfo(listSplitModel.getCheapestFareInfo())
        splitInfo.setSplitSolutionID(splitJourney.getSolutionID())
        splitInfo.setSolutionType(splitJourney.getChangeType())
        originJourney.setSplitInfo(splitInfo)
        // Enabled is set true whatever the original row held.
        originJourney.setEnabled(true)
        originJourney.setOpen(splitJourney.isOpen())
        originJourney
                .setSolutionID(if (splitJourney.getSolutionID() != null) splitJourney.getSolutionID() else originJourney.getSolutionID())
        originJourney
                .setOrigin(if (splitJourney.getOrigin() != null) splitJourney.getOrigin() else originJourney.getOrigin())
        originJourney
                .setDestination(if (splitJourney.getDestination() != null) splitJourney.getDestination() else originJourney.getDestination())
        originJourney
                .setDepartureDate(if (splitJourney.getDepartureDate() != null) splitJourney.getDepartureDate() else originJourney.getDepartureDate())
        originJourney
                .setDepartureTime(if (splitJourney.getDepartureTime() != null) splitJourney.getDepartureTime() else originJourney.getDepartureTime())
        originJourney
                .setArrivalDate(if (splitJourney.getArrivalDate() != null) splitJourney.getArrivalDate() else originJourney.getArrivalDate())
        originJourney
                .setArrivalTime(if (splitJourney.getArrivalTime() != null) splitJourney.getArrivalTime() else originJourney.getArrivalTime())
        originJourney
                .setDuration(if (splitJourney.getDuration() != null) splitJourney.getDuration() else originJourney.getDuration())
        originJourney
                .setChangeInfo(if (splitJourney.getChangeInfo() != null) splitJourney.getChangeInfo() else originJourney.getChangeInfo())
        originJourney
                .setChangeType(if (splitJourney.getChangeType() != null) splitJourney.getChangeType() else originJourney.getChangeType())
        originJourney
                .setLogoUrlList(if (splitJourney.getLogoUrlList() != null) splitJourney.getLogoUrlList() else originJourney.getLogoUrlList())
        originJourney
                .setSolutionLiveStatus(if (splitJourney.getSolutionLiveStatus() != null) splitJourney.getSolutionLiveStatus() else originJourney.getSolutionLiveStatus())
        originJourney
                .setGarvoRiaList(if (splitJourney.getGarvoRiaList() != null) splitJourney.getGarvoRiaList() else originJourney.getGarvoRiaList())
        originJourney.setAllowMAndE(if (splitJourney.getAllowMAndE() != null) splitJourney.getAllowMAndE() else originJourney.getAllowMAndE())
        originJourney.setTicketingOptionList(if (splitJourney.getTicketingOptionList() != null) splitJourney.getTicketingOptionList() else originJourney.getTicketingOptionList())
    }

    /**
     * 插入分拆行程(TransferTrain)
     */
    private fun insertSplitSolution(
            listSplitModel: TPListSplitModel,
            insertJourney: TrainPalJourneysModel
    ) {
        // 数据填充
        val splitJourney = listSplitModel.getOutwardJourney()
        // Unlike the merge, every field is copied even when it is null, and the id becomes the
        // split journey's id.
        val splitInfo = TrainSplitInfoModel()
        splitInfo.setCheapestFareInfo(listSplitModel.getCheapestFareInfo())
        splitInfo.setSplitSolutionID(splitJourney.getSolutionID())
        splitInfo.setSolutionType(splitJourney.getChangeType())

        // 分拆内容
        insertJourney.setSplitInfo(splitInfo)

        insertJourney.setID(splitJourney.getID())
        insertJourney.setEnabled(true)
        insertJourney.setOpen(splitJourney.isOpen())
        insertJourney.setSolutionID(splitJourney.getSolutionID())
        insertJourney.setOrigin(splitJourney.getOrigin())
        insertJourney.setDestination(splitJourney.getDestination())
        insertJourney.setDepartureDate(splitJourney.getDepartureDate())
        insertJourney.setDepartureTime(splitJourney.getDepartureTime())
        insertJourney.setArrivalDate(splitJourney.getArrivalDate())
        insertJourney.setArrivalTime(splitJourney.getArrivalTime())
        insertJourney.setDuration(splitJourney.getDuration())
        insertJourney.setChangeInfo(splitJourney.getChangeInfo())
        insertJourney.setChangeType(splitJourney.getChangeType())
        insertJourney.setLogoUrlList(splitJourney.getLogoUrlList())
        insertJourney.setSolutionLiveStatus(splitJourney.getSolutionLiveStatus())
        insertJourney.setGarvoRiaList(splitJourney.getGarvoRiaList())
        insertJourney.setAllowMAndE(splitJourney.getAllowMAndE())
        insertJourney.setTicketingOptionList(splitJourney.getTicketingOptionList())

        // 添加到列表数据中去
        allTrainListData!!.add(insertJourney)
    }

    /**
     * Returns the first row with this id whose changeType is not TransferTrain, so merged
     * SameTrain rows stay matchable and inserted transfer rows never are. It returns null when
     * nothing matches.
     */
    private fun findOriginJourney(id: String): TrainPalJourneysModel? {
        for (model in allTrainListData!!) {
            // 同id
            if (model.id == id) { // 未分拆
                if (model.changeType != "TransferTrain") {
                    return model
                }
            }
        }
        return null
    }



    /*===================================================================
    Tool
    ===================================================================*/

    /**
     * 添加 Firebase 搜索埋点
     */
    private fun addFirebaseSearch() {
        val params = Bundle()
        // The client id from CoreUtil is the item id for both this event and the select event
        // below.
        params.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(mContext))
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "SearchList")
        mFirebaseAnalytics.logEvent("search", params)
        ServiceInfoUtil.afTrackEvent(mContext, "af_search")
    }

    /**
     * 添加 Firebase 选择商品埋点
     * @param searchTicket 票类型，例如 "Single"
     */
    private fun addFirebaseSelect(searchTicket: String) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(mContext))
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "SearchTicket")
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, searchTicket)
        mFirebaseAnalytics.logEvent("select_content", params)
        ServiceInfoUtil.afTrackEvent(mContext, "af_content_view")
    }

    /**
     * Loading 进度条
     */
    private fun startProgressBar() {
        // Resets to 0 before stepping, so each new load starts the animation over.
        progressBarView.progress = 0
        loadingProgressBar()
    }

    /**
     * Steps at three speeds. Ignoring scheduling delay, from 0 it adds 30 every 20 ms for 200
     * steps, about 4 s, to reach 6000. It then adds 10 every 18 ms for 250 steps, about 4.5 s, to
     * 8500, then 5 every 10 ms for 200 steps, about 2 s, to 9500, and then resets to 0.
     */
    private fun loadingProgressBar() {
        // loading 1
        if (progressBarView.progress < 6000) {
            progressBarView.progress = progressBarView.progress + 30
            progressBarView.postDelayed(runnable, 20)
        }

        // loading 2
        else if (progressBarView.progress < 8500) {
            progressBarView.progress = progressBarView.progress + 10
            progressBarView.postDelayed(runnable, 18)
        }

        // loading 3
        else if (progressBarView.progress < 9500) {
            progressBarView.progress = progressBarView.progress + 5
            progressBarView.postDelayed(runnable, 10)
        }

        // stop
        else {
            stopProgressBar()
        }
    }

    /**
     * Drops any queued step and shows an empty bar. The same call ends an empty or failed load, a
     * finished or failed poll chain, and the animation itself.
     */
    private fun stopProgressBar() {
        progressBarView.removeCallbacks(runnable)
        progressBarView.progress = 0
    }

    /*===================================================================
    多功能UI
    ===================================================================*/

    override fun onPageLoading(loadingMsg: String?) {
        // Guarded like the other status methods, so calls after the activity is killed change no
        // view.
        if (CommonUtils.isActivityKilled(activity)) return
        MultipleStatusViewUtils.showBreathLoading(multipleStatusView, R.layout.layout_place_train_list)
        startProgressBar()
        EventBus.getDefault().post(TPSearchEvent(5, 0.0))
    }

    override fun onPageLoadSuccess() {
        if (CommonUtils.isActivityKilled(activity)) return
        MultipleStatusViewUtils.showContent(multipleStatusView)
    }

    override fun onPageLoadEmpty(emptyMsg: String?) {
        if (CommonUtils.isActivityKilled(activity)) return
        // Stops the bar, shows an empty view whose button finishes the host activity, posts
        // TPSearchEvent(3) and traces the message; onPageLoadError does the same with the error
        // view.
        stopProgressBar()
        multipleStatusView.showEmpty(
                MultipleStatusViewUtils.createListErrorView(
                        emptyMsg,
                        object : View.OnClickListener {
                            override fun onClick(view: View) {
                                this@TPTrainListOutboundFragment.activity?.finish()
                            }

                        }
                ),
                MultipleStatusViewUtils.getLayoutParams()
        )
        EventBus.getDefault().post(TPSearchEvent(3))

        // trace
        sendListDataLoadTrace(emptyMsg)
    }

    override fun onPageLoadError(errorMsg: String?) {
        if (CommonUtils.isActivityKilled(activity)) return
        stopProgressBar()
        // The error view's button finishes the host activity instead of sending the request again.
        multipleStatusView.showError(
                MultipleStatusViewUtils.createListErrorView(
                        errorMsg,
                        object : View.OnClickListener {
                            override fun onClick(view: View) {
                                this@TPTrainListOutboundFragment.activity?.finish()
                            }

                        }
                ),
                MultipleStatusViewUtils.getLayoutParams()
        )
        EventBus.getDefault().post(TPSearchEvent(3))

        // trace
        sendListDataLoadTrace(errorMsg)
    }

    /*===================================================================
    UBT
    ===================================================================*/

    private fun sendListDataLoadTrace(message: String?) {
        // Traces the current request, the response if there is one, and allTrainListData, which
        // after a split update already includes merged and inserted rows.
        TPTrainListTraceHelper.sendSetDataTrace(
                PageID,
                traceTime,
                message,
                localOutboundListModel.requestModel.data,
                // A first request that failed has no response yet.
                if (::searchListResponseModel.isInitialized) searchListResponseModel else null,
                allTrainListData,
                localOutboundListModel.stationModel_from,
                localOutboundListModel.stationModel_to
        )
    }

    /*===================================================================
    Inner Class
    ===================================================================*/

    companion object {
        /**
         * Puts the model under the key that getArgumentsData reads; putSerializable needs the
         * model type to be Serializable.
         */
        fun newInstance(localOutboundListModel: TrainLocalOutboundListModel): TPTrainListOutboundFragment {
            val fragment = TPTrainListOutboundFragment()
            val bundle = Bundle()
            bundle.putSerializable("localOutboundListModel", localOutboundListModel)
            fragment.setArguments(bundle)
            return fragment
        }
    }

}
