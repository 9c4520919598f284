/*
 * Shows the outward-journey list for changing an existing UK train booking and sends the chosen
 * journey on to either an inbound list or a booking page. A first search request fills
 * allTrainListData and builds the adapter. If the response has a split search ID, a split request
 * is then polled every second, and each batch is merged into the same list before the adapter data
 * is replaced. Paging earlier or later, or removing Group Save, starts over through
 * requestTrainList. That call clears the lists, cancels any pending poll and restarts the fake
 * progress bar. The shared localOutboundParamModel.requestDataModel is changed in place by several
 * methods, so its fields reflect the last search or selection.
 */
package com.eltatro.train.business.uk.fragment

import com.google.firebase.analytics.FirebaseAnalytics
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
import com.classic.common.MultipleStatusView
import com.eltatro.base.BaseFragment
import com.eltatro.base.crn.Base.TrainCRNRouter
import com.eltatro.base.helper.ActivityPalHelper
import com.eltatro.base.helper.TPChangeHelper
import com.eltatro.base.helper.favorite.TPFavouriteDataHelper
import com.eltatro.base.model.business.TPChangeSearchListRequestModel
import com.eltatro.base.model.business.TrainPalJourneysModel
import com.eltatro.base.model.business.TrainPalSearchListResponseModel
import com.eltatro.base.model.business.split.TPListSplitModel
import com.eltatro.base.model.business.split.TPListSplitResponseModel
import com.eltatro.base.model.business.split.TPSplitRequestDataModel
import com.eltatro.base.model.business.split.TPSplitRequestModel
import com.eltatro.base.model.callback.PageStatusListener
import com.eltatro.base.model.local.TPLocalChangeInboundParamModel
import com.eltatro.base.model.local.TPLocalChangeOutboundParamModel
import com.eltatro.base.model.local.TPLocalRNLiveTrackerModel
import com.eltatro.base.model.others.TPChangeDataModel
import com.eltatro.base.model.others.TPLocalChangeBookModel
import com.eltatro.base.model.others.TrainPageRoundModel
import com.eltatro.payment.model.business.TPBusinessType
import com.eltatro.base.network.engine.CallBack
import com.eltatro.base.network.engine.TrainService
import com.eltatro.base.route.RouterHelper
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.shark.view.TPI18nTextView
import com.eltatro.base.ubt.PageInfo
import com.eltatro.base.ubt.uk.helper.UKTraceBase
import com.eltatro.base.ubt.uk.helper.UKTraceInfo
import com.eltatro.base.util.MultipleStatusViewUtils
import com.eltatro.base.util.comparator.TrainSplitListJourneyComparator
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.CoreUtil
import com.eltatro.base.util.util.LocalStoreUtils
import com.eltatro.base.util.util.MyDateUtils
import com.eltatro.base.util.util.ServiceInfoUtil
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper
import com.eltatro.base.view.anim.material.basedialog.TPDialogInterface
import com.eltatro.base.view.decotation.TPListMultiItemEntity
import com.eltatro.base.view.decotation.TPListStickyItemDecoration
import com.eltatro.base.view.iconfont.TPIconFontView
import com.eltatro.base.view.list.TPListTopView
import com.eltatro.train.R
import com.eltatro.train.business.eu.helper.TPChangeExpiredHelper
import com.eltatro.train.business.uk.adapter.TPChangeListAdapter
import com.eltatro.train.helper.TPListDataHelper
import com.eltatro.train.helper.TPTrainListDataHelper
import com.eltatro.train.helper.TPTrainListTraceHelper
import java.util.Collections

/**
 * Implements PageStatusListener so that one set of callbacks switches the status view between
 * loading, empty, error and content. Each callback returns early once the hosting activity is
 * gone.
 */
class TPChangeOutwardFragment : BaseFragment(), PageStatusListener {

    private lateinit var guideLayout: RelativeLayout
    private lateinit var multipleStatusView: MultipleStatusView
    private lateinit var progressBarView: ProgressBar
    private lateinit var listRecyclerView: RecyclerView

    /**
     * Set only from the fragment arguments. Its requestDataModel is changed in place by
     * requestTrainList, the paging handlers, the Group Save dialog and getLocalInboundParamModel,
     * so later requests carry those changes.
     */
    private lateinit var localOutboundParamModel: TPLocalChangeOutboundParamModel
    /**
     * Assigned in the search success callback before onSearchListSuccess runs. The header, footer,
     * booking, inbound and split-request builders all read it, so none of them may run before the
     * first successful search.
     */
    private lateinit var searchListResponseModel: TrainPalSearchListResponseModel
    /**
     * Assigned only in onListSplitSuccess, and only for a response whose listID matches the
     * current search. updateData reads it right after.
     */
    private lateinit var splitListResponseModel: TPListSplitResponseModel

    /**
     * Holds the journeys of the current search plus any split solutions inserted later. It is
     * cleared on every new search and sorted in place each time the display list is built.
     */
    private val allTrainListData: ArrayList<TrainPalJourneysModel> = ArrayList()
    private val allSolutionList: ArrayList<TPListSplitModel> = ArrayList()

    /**
     * Reads the arguments first because initView and initData both depend on
     * localOutboundParamModel.
     */
    override fun init() {
        PageID = PageInfo.TP_UK_CHANGE_LIST_OUTWARD
        getArgumentsData()
    }

    override fun initListener() {}

    /**
     * Starts the first search. The Firebase search event is logged only here, not when paging
     * earlier or later.
     */
    override fun initData() {
        requestTrainList()
        addFirebaseSearch()
    }

    override fun initView() {
        guideLayout = (mContext as Activity).findViewById(R.id.layout_guide)
        // The progress bar belongs to the activity's top view, not to this fragment's layout,
        // which is why its callbacks are removed in onDestroyView.
        progressBarView = (mContext as Activity).findViewById<TPListTopView>(R.id.top_view).progressBar
        multipleStatusView = mView.findViewById(R.id.multiple_status_view)
        listRecyclerView = mView.findViewById(R.id.rv_train_list)
        setRecyclerView()
    }

    override fun initXML(): Int {
        return R.layout.tp_fragment_change_out
    }

    /**
     * Used both for an empty search result and through onPageLoadError. Both stop the progress bar
     * and show the same view built by createEmptyView, with only the message differing.
     */
    override fun onPageLoadEmpty(emptyMsg: String?) {
        if (CommonUtils.isActivityKilled(activity)) return
        stopProgressBar()
        multipleStatusView.showEmpty(createEmptyView(emptyMsg), MultipleStatusViewUtils.getLayoutParams())
    }

    override fun onPageLoadError(errorMsg: String?) {
        if (CommonUtils.isActivityKilled(activity)) return
        stopProgressBar()
        multipleStatusView.showError(createEmptyView(errorMsg), MultipleStatusViewUtils.getLayoutParams())
    }

    override fun onPageLoadSuccess() {
        if (CommonUtils.isActivityKilled(activity)) return
        MultipleStatusViewUtils.showContent(multipleStatusView)
    }

    /**
     * Shows the breathing placeholder in the status view and restarts the progress bar from zero.
     */
    override fun onPageLoading(loadingMsg: String?) {
        if (CommonUtils.isActivityKilled(activity)) return
        MultipleStatusViewUtils.showBreathLoading(multipleStatusView, R.layout.view_new_breath_loading_uk)
        startProgressBar()
    }

    /**
     * Logs a Firebase "search" event and the matching tracked event, keyed by the client ID from
     * CoreUtil.
     */
    private fun addFirebaseSearch() {
        val bundle = Bundle()
        bundle.putString("item_id", CoreUtil.getCIClicnetId(mContext))
        bundle.putString("item_name", "SearchList")
        FirebaseAnalytics.getInstance(mContext).logEvent("search", bundle)
        ServiceInfoUtil.afTrackEvent(mContext, "af_search")
    }

    /**
     * Called only from gotoCRNBookPage, with "Single" as the content type. Choosing a journey that
     * leads to the inbound list logs nothing here.
     */
    private fun addFirebaseSelect(searchTicket: String) {
        val bundle = Bundle()
        bundle.putString("item_id", CoreUtil.getCIClicnetId(mContext))
        bundle.putString("item_name", "SearchTicket")
        bundle.putString("content_type", searchTicket)
        FirebaseAnalytics.getInstance(mContext).logEvent("select_content", bundle)
        ServiceInfoUtil.afTrackEvent(mContext, "af_content_view")
    }

    /**
     * Decides, after every successful search, whether to show the one-time guide overlay or the
     * Group Save warning. With Group Save present and the guide unseen, a stored count of 1 shows
     * the guide, and any other count shows the dialog. For example, a count of 0 shows the dialog
     * and becomes 1. The next load shows the guide, which marks it seen, and later loads fall to
     * the second branch. Without Group Save, an unseen guide is shown once.
     */
    private fun checkDialogOrderBy() {
        when {
            checkHasGroupSave() && !checkHasShowGuide() -> {
                if (LocalStoreUtils.getChangeTagCount() == 1) {
                    setGuide()
                } else {
                    showGroupSaveDialog()
                }
                // The count only grows while the guide is unseen, because setGuide sets the flag
                // that stops this branch.
                LocalStoreUtils.setChangeTagCount(LocalStoreUtils.getChangeTagCount() + 1)
            }
            checkHasGroupSave() -> showGroupSaveDialog()
            !checkHasShowGuide() -> setGuide()
            else -> {}
        }
    }

    /**
     * Returns false for an empty list and stops at the first journey that matches.
     */
    private fun checkHasGroupSave(): Boolean {
        var groupSave = false
        for (item in allTrainListData) {
            // Matches on the string form of the garvoria list, so it depends on the elements'
            // toString containing "GroupSave".
            if (item.garvoRiaList?.toString()?.contains("GroupSave") == true) {
                groupSave = true
                break
            }
        }
        return groupSave
    }

    private fun checkHasShowGuide(): Boolean {
        return LocalStoreUtils.getIsExchangeGuideShow()
    }

    /**
     * Reads index 0 before getListShowData sorts the list. It is therefore the first journey in
     * the order the server returned it, and it exists because setData runs only after a non-empty
     * result was added.
     */
    private fun checkIsExpired() {
        TPChangeExpiredHelper.checkSearchIsExpire(activity, allTrainListData[0].departureDate)
    }

    /**
     * Serves both the empty and the error states. The button closes the hosting activity. The link
     * opens the change-ticket page with the order ID, the ctrip order ID, the order type and the
     * email taken from the launch arguments.
     */
    private fun createEmptyView(message: String?): View {
        return MultipleStatusViewUtils.createChangeListEmptyView(
            message,
            View.OnClickListener { _ ->
                activity?.finish()
            },
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    TPChangeDataModel().run {
                        this.orderID = localOutboundParamModel.requestDataModel.orderID
                        this.ctripOrderID = localOutboundParamModel.ctripOrderID
                        this.orderType = localOutboundParamModel.requestDataModel.orderType
                        this.email = localOutboundParamModel.email
                        ActivityPalHelper.showChangeTicketJsCommonActivity(mContext, this)
                    }
                }
            }
        )
    }

    // Returns the lowest price difference, or "-1" when every journey costs the same
    private fun findCheapestPrice(): String {
        var cheapPrice = "0"
        var priciestPrice = "0"
        allTrainListData.run {
            for (item in this) {
                val price = item.splitInfo?.cheapestFareInfo ?: item.cheapestFareInfo ?: continue
                // The value compared is what TPChangeHelper.getDoubleDiffFee derives from the
                // journey's discounted total and the booked ticketPrice. getListShowData
                // recomputes it the same way and matches its string form against the result here.
                val dInt = TPChangeHelper.getDoubleDiffFee(price.discountTotalPrice.toDouble(), localOutboundParamModel.ticketPrice)
                if (cheapPrice == "0" || dInt < cheapPrice.toDouble()) {
                    cheapPrice = dInt.toString()
                }
                if (priciestPrice == "0" || dInt > cheapPrice.toDouble()) {
                    priciestPrice = dInt.toString()
                }
            }
        }
        return if (cheapPrice == priciestPrice) "-1" else cheapPrice
    }

    /**
     * Skips TransferTrain entries so that a split solution is merged into the plain journey that
     * shares its ID, not into an earlier inserted transfer solution.
     */
    private fun findOriginJourney(id: String): TrainPalJourneysModel? {
        return allTrainListData.find { id == it.id && it.changeType != "TransferTrain" }
    }

    /**
     * The cast throws if the argument is missing, so the fragment has to be created through
     * newInstance.
     */
    private fun getArgumentsData() {
        localOutboundParamModel = arguments?.getSerializable("localOutboundParamModel") as TPLocalChangeOutboundParamModel
    }

    /**
     * Builds the launch model for the stops/live-tracker page, shown as a transparent "present"
     * screen and tagged with the change-outward source.
     */
    private fun getJourneyInfoParams(outwardJourney: TrainPalJourneysModel): TPLocalRNLiveTrackerModel {
        val localChangeOutboundParamModel = localOutboundParamModel.requestDataModel
        val bottomMessage = TPTrainListDataHelper.getBottomMessage(
            outwardJourney,
            adult = localChangeOutboundParamModel.adult,
            child = localChangeOutboundParamModel.child,
            searchType = localOutboundParamModel.requestDataModel.searchType,
            currency = searchListResponseModel.data.currency
        )
        val costs = bottomMessage[0]
        val diffPrice = bottomMessage[1]
        return TPLocalRNLiveTrackerModel().setIsTransparentBg("yes")
            .setShowType("present")
            .setTransparentstatusbar("1")
            .setListID(if (CommonUtils.isEmptyOrNull(searchListResponseModel.data.listID)) "" else searchListResponseModel.data.listID!!)
            .setJourneyID(TPListDataHelper.getJourneyID(outwardJourney))
            .setSource("gb_train_change_out")
    }

    /**
     * The footer's only action is the "search later" link, which pages forward from the last
     * journey.
     */
    private fun getListFooterView(): View {
        val view = View.inflate(mContext, R.layout.tp_uk_change_inbound_div_list_footer, null)
        view.findViewById<TPI18nTextView>(R.id.tf_uk_change_list_search_later).setOnClickListener {
            onSearchLater()
        }
        return view
    }

    /**
     * Builds the header from the current search response. It holds an optional urgent
     * announcement, a discount label from the valid garvoria list, a coupon label and the "search
     * earlier" link. The announcement exposure trace is logged each time the header is built with
     * a description present, which happens on every setAdapter call.
     */
    private fun getListHeaderView(): View {
        val dataModel = searchListResponseModel.data
        val announcement = dataModel.outwardAnnouncements?.firstOrNull()
        val garvoriaAndCoupon = CommonUtils.getValidGarvoriaList(dataModel.outwardJourneys)
        val isApplyCouponCode = CommonUtils.isApplyCouponCode(dataModel.outwardJourneys)
        val view = View.inflate(mContext, R.layout.tp_uk_change_inbound_div_list_header, null)
        val developmentNoticeContent: RelativeLayout = view.findViewById(R.id.tp_announcement_content)
        val developmentNoticeTextTitle: TPI18nTextView = view.findViewById(R.id.text_dark_title)
        val developmentNoticeTextContent: TPI18nTextView = view.findViewById(R.id.text_dark_content)
        val viewGarvoria: TPIconFontView = view.findViewById(R.id.tp_icon_font_text_garvoria)
        val viewCoupon: TPIconFontView = view.findViewById(R.id.tp_icon_font_text_coupon)
        // The divider stays visible only when the announcement, the garvoria label and the coupon
        // label are all shown. Any one missing hides it.
        val headDiv: View = view.findViewById(R.id.tp_view_head_divider)
        val viewGarvoRiaCoupon: LinearLayout = view.findViewById(R.id.tp_ll_garvoria_coupon)
        val listSearchEarlierRemind: TPI18nTextView = view.findViewById(R.id.tf_uk_change_list_search_earlier)
        // Only the first outward announcement is used, and only when its description is non-empty.
        // Its summary may be null and then shows as empty text.
        if (announcement != null && !CommonUtils.isEmptyOrNull(announcement.description)) {
            UKTraceBase.logTrace(UKTraceInfo.TP_AUKLISTPAGE_URGENT_EXPOSURE, PageID)
            developmentNoticeContent.visibility = View.VISIBLE
            developmentNoticeTextTitle.text = announcement.summary ?: ""
            developmentNoticeTextContent.text = announcement.description
            developmentNoticeContent.setOnClickListener {
                UKTraceBase.logTrace(UKTraceInfo.TP_AUKLISTPAGE_URGENT_CLICK, PageID)
                ActivityPalHelper.showTrainWebViewActivity(activity, announcement.url, "Announcement")
            }
        } else {
            developmentNoticeContent.visibility = View.GONE
            headDiv.visibility = View.GONE
        }
        if (CommonUtils.isEmptyOrNull(garvoriaAndCoupon)) {
            viewGarvoria.visibility = View.GONE
            headDiv.visibility = View.GONE
        } else {
            viewGarvoria.visibility = View.VISIBLE
            val garvoria: String
            // More than one valid garvoria shows a generic label instead of naming them.
            if (garvoriaAndCoupon.size > 1) {
                garvoria = TPI18nUtil.getString(R.string.key_dining_dealexcluded_applicable)
            } else {
                // Group Save alone gets its name plus a translated suffix. Any other single value
                // is used as a translation key.
                if (garvoriaAndCoupon[0] == "Group Save") {
                    garvoria = (garvoriaAndCoupon[0] + " " + TPI18nUtil.getString(R.string.key_list_discount_group_save))
                } else {
                    garvoria = TPI18nUtil.getString(garvoriaAndCoupon[0])
                }
            }
            viewGarvoria.setText(garvoria)
        }
        // The coupon label follows isApplyCouponCode over all outward journeys, and a missing
        // coupon label also hides the divider.
        viewCoupon.visibility = if (isApplyCouponCode) View.VISIBLE else View.GONE
        if (!isApplyCouponCode) {
            headDiv.visibility = View.GONE
        }
        // The garvoria and coupon row is hidden when neither label is visible.
        if (viewGarvoria.visibility == View.VISIBLE || viewCoupon.visibility == View.VISIBLE) {
            viewGarvoRiaCoupon.visibility = View.VISIBLE
        } else {
            viewGarvoRiaCoupon.visibility = View.GONE
        }
        listSearchEarlierRemind.setOnClickListener {
            onSearchEarlier()
        }
        return view
    }

    /**
     * Turns the sorted journeys into adapter rows: type 1 for a journey and type 2 for a
     * date-change marker. It also sets the per-journey flags isCheapest and isShowStation.
     * updateData calls it again after each split batch, so the flags are recomputed over the
     * merged list.
     */
    private fun getListShowData(): ArrayList<TPListMultiItemEntity> {
        // Sorts the backing list in place, so later reads of allTrainListData[0] and the last
        // index in the paging handlers see the sorted order.
        Collections.sort(allTrainListData, TrainSplitListJourneyComparator("ASC"))
        val trainListData = ArrayList<TPListMultiItemEntity>()
        val cheapest = findCheapestPrice()
        val isSameStation = isSameStation()
        var cheapestCount = 0
        var crossDay = false
        for (i in allTrainListData.indices) {
            val item = allTrainListData[i]
            // Only the first journey is compared with the requested departure time. If it falls on
            // a later day, one marker row is put before all journeys, carrying the requested time
            // as its date.
            if (!crossDay && i == 0) {
                val departureTime = localOutboundParamModel.requestDataModel.outDepartTime
                crossDay = MyDateUtils.isCrossDays(departureTime, item.departureDate)
                if (crossDay) {
                    val crossDaysItem = TrainPalJourneysModel().apply {
                        departureDate = departureTime
                    }
                    trainListData.add(TPListMultiItemEntity(2, crossDaysItem))
                }
            }
            val price = item.splitInfo?.cheapestFareInfo ?: item.cheapestFareInfo
            if (price != null) {
                // A journey is flagged only when a single cheapest value exists ("-1" means all
                // prices were equal) and its own difference string matches that value exactly.
                item.isCheapest = cheapest != "-1" && cheapest == TPChangeHelper.getDoubleDiffFee(price.discountTotalPrice.toDouble(), localOutboundParamModel.ticketPrice).toString()
            }
            // Station names are shown on every row as soon as any journey departs from or arrives
            // at a station other than the searched origin and destination.
            item.isShowStation = !isSameStation
            trainListData.add(TPListMultiItemEntity(1, item))
            if (item.isCheapest) {
                cheapestCount++
            }
        }
        // Too many cheapest tags make the flag meaningless, so drop them all
        if (cheapestCount > 3) {
            for (item in trainListData) {
                item.data.isCheapest = false
            }
        }
        return trainListData
    }

    /**
     * listType tells the booking page which kind of journey was chosen. "1" is a plain journey,
     * "2" a SameTrain split, which sends splitSolutionID as outwardSplitSolutionId, and "3" a
     * TransferTrain split, which sends the same ID as outwardSplitJourneyID.
     */
    private fun getLocalBookModel(outwardJourney: TrainPalJourneysModel): TPLocalChangeBookModel {
        return TPLocalChangeBookModel().run {
            this.orderPrice = localOutboundParamModel.orderPrice
            this.ticketPrice = localOutboundParamModel.ticketPrice
            this.email = localOutboundParamModel.email
            this.name = localOutboundParamModel.name
            this.listID = searchListResponseModel.data.listID
            this.splitSearchID = searchListResponseModel.data.splitSearchID
            this.listType = "1"
            this.outwardJourneyID = outwardJourney.id
            this.searchListRequestModel = TPChangeSearchListRequestModel().setData(localOutboundParamModel.requestDataModel)
            if (outwardJourney.splitInfo?.solutionType == "SameTrain") {
                this.listType = "2"
                this.outwardSplitSolutionId = outwardJourney.splitInfo?.splitSolutionID
            } else if (outwardJourney.splitInfo?.solutionType == "TransferTrain") {
                this.listType = "3"
                this.outwardSplitJourneyID = outwardJourney.splitInfo?.splitSolutionID
            }
            return@run this
        }
    }

    /**
     * Writes the chosen journey's listID, ID and solutionKey into the shared request model and
     * then passes that same object as the inbound model's requestDataModel. requestTrainList
     * clears the journey ID and solution key again before the next outward search.
     */
    private fun getLocalInboundParamModel(outwardJourney: TrainPalJourneysModel): TPLocalChangeInboundParamModel {
        localOutboundParamModel.requestDataModel.run {
            this.listID = searchListResponseModel.data.listID
            this.outwardJourneyID = outwardJourney.id
            this.solutionKey = outwardJourney.solutionKey
            return TPLocalChangeInboundParamModel().run {
                this.ctripOrderID = localOutboundParamModel.ctripOrderID
                this.orderPrice = localOutboundParamModel.orderPrice
                this.email = localOutboundParamModel.email
                this.name = localOutboundParamModel.name
                this.ticketPrice = localOutboundParamModel.ticketPrice
                this.requestDataModel = localOutboundParamModel.requestDataModel
                this.origin = localOutboundParamModel.origin
                this.destination = localOutboundParamModel.destination
                this.adult = localOutboundParamModel.adult
                this.child = localOutboundParamModel.child
                this.outwardJourney = outwardJourney
                this.garvoriaList = localOutboundParamModel.garvoriaList
                return@run this
            }
        }
    }

    /**
     * The second argument is "split" whenever the journey carries split info, whichever split type
     * it is.
     */
    private fun gotoCRNBookPage(outwardJourney: TrainPalJourneysModel) {
        TrainCRNRouter.gotoCRNChangeBookPage(
            getLocalBookModel(outwardJourney),
            if (outwardJourney.splitInfo == null) "normal" else "split"
        )
        addFirebaseSelect("Single")
    }

    private fun gotoListInboundPage(outwardJourney: TrainPalJourneysModel) {
        RouterHelper.goToChangeInward(getLocalInboundParamModel(outwardJourney))
    }

    /**
     * Guards against split responses from an earlier search. Both listIDs must be non-empty and
     * equal, ignoring case, or the response is dropped.
     */
    private fun isSameSearch(listSplitResponseModel: TPListSplitResponseModel): Boolean {
        val listIdSplit = listSplitResponseModel.data.listID
        val listIdSearch = searchListResponseModel.data.listID
        return !(CommonUtils.isEmptyOrNull(listIdSplit) || CommonUtils.isEmptyOrNull(listIdSearch)) && listIdSplit.equals(listIdSearch, true)
    }

    /**
     * Returns true for an empty list. One journey whose origin or destination differs from the
     * searched stations makes it false.
     */
    private fun isSameStation(): Boolean {
        for (item in allTrainListData) {
            if (item.origin != localOutboundParamModel.origin || item.destination != localOutboundParamModel.destination) {
                return false
            }
        }
        return true
    }

    // Advances the fake progress bar, slowing down as it approaches the end
    private fun loadingProgressBar() {
        // Ignoring scheduling delay, the first band takes 200 ticks of 20 ms (about 4 s) to reach
        // 6000. The second takes 250 ticks of 18 ms (about 4.5 s) to reach 8500. The third takes
        // 200 ticks of 10 ms (about 2 s) to reach 9500, and then the bar resets to 0.
        when {
            progressBarView.progress < 6000 -> {
                progressBarView.progress += 30
                progressBarView.postDelayed(runnable, 20)
            }
            progressBarView.progress < 8500 -> {
                progressBarView.progress += 10
                progressBarView.postDelayed(runnable, 18)
            }
            progressBarView.progress < 9500 -> {
                progressBarView.progress += 5
                progressBarView.postDelayed(runnable, 10)
            }
            else -> stopProgressBar()
        }
    }

    /**
     * A single shared instance, so removeCallbacks(runnable) in start, stop and onDestroyView
     * cancels the pending tick.
     */
    private val runnable = object : Runnable {
        override fun run() {
            loadingProgressBar()
        }
    }
    /**
     * The no-argument Handler posts to the looper of the thread that creates the fragment. It only
     * ever carries splitRunnable, so removing that runnable cancels any pending poll.
     */
    private val splitHandler = Handler()
    private val splitRunnable = Runnable { requestTrainListSplit() }

    /**
     * Only the stops/price view on a row reacts. A row entity with null data is ignored.
     */
    private fun onListItemChildClick(adapter: TPChangeListAdapter, view: View, position: Int) {
        when (view.id) {
            R.id.tp_flag_view_stops_price -> {
                (adapter.getItem(position) as TPListMultiItemEntity?)?.data?.let {
                    onViewStopsClick(it, position)
                }
            }
        }
    }

    /**
     * Ignores the date-change marker rows, which have item type 2.
     */
    private fun onListItemClick(adapter: TPChangeListAdapter, position: Int) {
        val itemEntity = adapter.getItem(position) as TPListMultiItemEntity? ?: return
        if (itemEntity.itemType != 1) return
        itemEntity.data.run {
            // searchType 1 means the inbound leg still has to be chosen, so the journey goes to
            // the inbound list. Any other search type goes straight to the booking page.
            val isInbound = localOutboundParamModel.requestDataModel.searchType == 1
            // An expired departure does not navigate; the choice trace below is still sent.
            if (!TPChangeExpiredHelper.checkItemClickIsExpire(activity, this.departureDate)) {
                if (isInbound) {
                    gotoListInboundPage(this)
                } else {
                    gotoCRNBookPage(this)
                }
            }
            TPTrainListTraceHelper.sendChooseJourneyTrace(
                pageID = PageID,
                traceID = UKTraceInfo.TP_TRACE_CHANGE_LIST,
                itemData = this,
                position = position,
                originCode = this.originCode,
                destinationCode = this.destinationCode,
                returnType = TPFavouriteDataHelper.getReturnTypeBySearchType(localOutboundParamModel.requestDataModel.searchType)
            )
        }
    }

    /**
     * Each matching batch adds its solutions and rebuilds the adapter data. The progress bar keeps
     * running until the server stops asking for more polling.
     */
    private fun onListSplitSuccess(responseModel: TPListSplitResponseModel) {
        // Dropping a stale response here also ends its polling chain, because the next poll is
        // only scheduled below.
        if (!isSameSearch(responseModel)) return
        splitListResponseModel = responseModel
        if (!CommonUtils.isEmptyOrNull(responseModel.data.solutionList)) {
            allSolutionList.addAll(responseModel.data.solutionList!!)
            updateData()
        }
        // Keep polling while the server is still computing split tickets
        if (responseModel.data.isContinue) {
            splitHandler.postDelayed(splitRunnable, 1000)
        } else {
            stopProgressBar()
        }
    }

    /**
     * Pages to the journeys before the earliest one shown. Each window bound is one minute before
     * that journey's arrival and departure. For example, a journey departing 10:00 and arriving
     * 11:30 gives outDepartTime 09:59 and outArriveTime 11:29, with isOutPageUp true.
     */
    private fun onSearchEarlier() {
        if (CommonUtils.isEmptyOrNull(allTrainListData)) return
        val lastTrainListData = allTrainListData[0]
        val nextRangeStartTime = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(lastTrainListData.arrivalDate) - 60 * 1000)
        val nextRangeEndTime = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(lastTrainListData.departureDate) - 60 * 1000)
        localOutboundParamModel.requestDataModel.pageRound = TrainPageRoundModel().apply {
            this.isOutPageUp = true
            this.roundType = "1"
            this.outArriveTime = nextRangeStartTime
            this.outDepartTime = nextRangeEndTime
        }
        requestTrainList()
        UKTraceBase.setBaseTrace(PageID, UKTraceInfo.TP_LIST_APP_TRACE, "earlier", "")
    }

    /**
     * Mirrors onSearchEarlier from the last journey after sorting, adding one minute instead. A
     * journey departing 18:00 and arriving 19:15 gives outDepartTime 18:01 and outArriveTime
     * 19:16.
     */
    private fun onSearchLater() {
        if (CommonUtils.isEmptyOrNull(allTrainListData)) return
        val lastTrainListData = allTrainListData[allTrainListData.size - 1]
        val nextRangeStartTime = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(lastTrainListData.arrivalDate) + 60 * 1000)
        val nextRangeEndTime = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(lastTrainListData.departureDate) + 60 * 1000)
        localOutboundParamModel.requestDataModel.pageRound = TrainPageRoundModel().apply {
            this.isOutPageUp = false
            this.roundType = "1"
            this.outArriveTime = nextRangeStartTime
            this.outDepartTime = nextRangeEndTime
        }
        requestTrainList()
        UKTraceBase.setBaseTrace(PageID, UKTraceInfo.TP_LIST_APP_TRACE, "later", "")
    }

    /**
     * An empty result shows the empty view and leaves the existing adapter untouched. Otherwise
     * the journeys are added, the list is built, and a split search follows only when the response
     * carries a split search ID.
     */
    private fun onSearchListSuccess(responseModel: TrainPalSearchListResponseModel) {
        if (CommonUtils.isEmptyOrNull(responseModel.data.outwardJourneys)) {
            onPageLoadEmpty(TPI18nUtil.getString(R.string.key_train_list_no_tickets))
            return
        } else {
            onPageLoadSuccess()
        }
        allTrainListData.addAll(responseModel.data.outwardJourneys)
        setData()
        // The split request runs after setData, so the adapter that updateData casts already
        // exists when split results arrive.
        if (!CommonUtils.isEmptyOrNull(responseModel.data.splitSearchID)) {
            requestTrainListSplit()
        } else {
            stopProgressBar()
        }
    }

    /**
     * Opens the live-tracker page for the journey and sends the view-stops trace with its position
     * in the adapter.
     */
    private fun onViewStopsClick(item: TrainPalJourneysModel, position: Int) {
        TrainCRNRouter.gotoCRNLiveTrackerPage(
            getJourneyInfoParams(outwardJourney = item)
        )
        TPTrainListTraceHelper.sendViewStopsJourneyTrace(
            pageID = PageID,
            traceID = UKTraceInfo.TP_TRACE_CHANGE_LIST,
            itemData = item,
            position = position,
            originCode = item.originCode,
            destinationCode = item.destinationCode,
            returnType = TPFavouriteDataHelper.getReturnTypeBySearchType(localOutboundParamModel.requestDataModel.searchType)
        )
    }

    /**
     * Every new search runs through here. It cancels a pending split poll, shows loading, and
     * empties both lists before the request, so a failed request leaves the lists empty behind the
     * error view.
     */
    private fun requestTrainList() {
        splitHandler.removeCallbacks(splitRunnable)
        onPageLoading("")
        allTrainListData.clear()
        allSolutionList.clear()
        localOutboundParamModel.requestDataModel.run {
            // These two fields are set by getLocalInboundParamModel when a journey was chosen.
            // They are cleared so that an outward search does not carry a previous selection.
            this.outwardJourneyID = null
            this.solutionKey = null
            this.garvoria = localOutboundParamModel.garvoriaList
            // An empty business type defaults to GB train. A type that is already set is kept.
            if (CommonUtils.isEmptyOrNull(this.businessType)) {
                this.businessType = TPBusinessType.GB_TRAIN.businessType
            }
            val requestModel = TPChangeSearchListRequestModel().setData(this)
            TrainService.getInstance().requestChangeSearchList(
                mContext,
                requestModel,
                object : CallBack<TrainPalSearchListResponseModel>() {
                    override fun onSuccess(jsonStr: String, responseModel: TrainPalSearchListResponseModel) {
                        if (CommonUtils.isActivityKilled(activity)) return
                        // Cancels again in case a poll was posted while this request was in
                        // flight.
                        splitHandler.removeCallbacks(splitRunnable)
                        searchListResponseModel = responseModel
                        onSearchListSuccess(responseModel)
                    }

                    override fun onFail(status: Int, errorMsg: String) {
                        if (CommonUtils.isActivityKilled(activity)) return
                        onPageLoadError(errorMsg)
                    }
                }
            )
        }
    }

    /**
     * Asks for split-ticket solutions for the current search, identified by its listID and
     * splitSearchID and by order details derived from the request model. onListSplitSuccess
     * decides whether to poll again.
     */
    private fun requestTrainListSplit() {
        val splitRequestDataModel = TPSplitRequestDataModel().apply {
            listID = searchListResponseModel.data.listID
            splitSearchID = searchListResponseModel.data.splitSearchID
            orderInfo = TPChangeHelper.getOrderInfoByRequestData(localOutboundParamModel.requestDataModel)
        }
        val model = TPSplitRequestModel().apply {
            setData(splitRequestDataModel)
        }
        TrainService.getInstance().requestChangeSplitList(
            mContext,
            model,
            object : CallBack<TPListSplitResponseModel>() {
                override fun onSuccess(jsonStr: String, responseModel: TPListSplitResponseModel) {
                    if (CommonUtils.isActivityKilled(activity)) return
                    onListSplitSuccess(responseModel)
                }

                // A failed split request only stops the progress bar. No retry is scheduled, so
                // the plain journeys stay on screen.
                override fun onFail(status: Int, errorMsg: String) {
                    if (CommonUtils.isActivityKilled(activity)) return
                    stopProgressBar()
                }
            }
        )
    }

    /**
     * Creates a new adapter on each successful search, so the header is rebuilt from the latest
     * response. Split batches then only replace its data.
     */
    private fun setAdapter() {
        val adapter = TPChangeListAdapter(getListShowData()).apply {
            this.setTicketPrice(localOutboundParamModel.ticketPrice, searchListResponseModel.data.currency)
            this.setHeaderView(getListHeaderView())
            this.setFooterView(getListFooterView())
            this.setOnItemClickListener { _, _, position ->
                onListItemClick(this, position)
            }
            this.setOnItemChildClickListener { _, view, position ->
                onListItemChildClick(this, view, position)
            }
        }
        listRecyclerView.adapter = adapter
    }

    /**
     * Order matters. The expiry check reads the unsorted first journey, and the dialog check only
     * needs the raw list. setAdapter then sorts the list and builds the rows.
     */
    private fun setData() {
        checkIsExpired()
        checkDialogOrderBy()
        setAdapter()
    }

    /**
     * Marks the guide as seen as soon as it is shown, not when the overlay is dismissed.
     */
    private fun setGuide() {
        guideLayout.visibility = View.VISIBLE
        guideLayout.setOnClickListener {
            guideLayout.visibility = View.GONE
        }
        LocalStoreUtils.setExchangeGuideShow(true)
    }

    /**
     * The sticky header title depends on searchType. A value of 0 uses the outbound description
     * string and any other value uses the change list title. Both are formatted with the passenger
     * total, so 2 adults and 1 child give 3. setRecyclerView reads localOutboundParamModel, so
     * getArgumentsData must run first.
     */
    private fun setRecyclerView() {
        val params = localOutboundParamModel.requestDataModel
        listRecyclerView.layoutManager = LinearLayoutManager(mContext).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        listRecyclerView.addItemDecoration(
            TPListStickyItemDecoration(
                mContext,
                TPI18nUtil.getString(
                    if (params.searchType == 0) R.string.key_change_describetheoutbound
                    else R.string.key_change_list_title,
                    (localOutboundParamModel.adult + localOutboundParamModel.child)
                )
            )
        )
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch. The positive button has no
     * listener set here, while the negative one reruns the search without Group Save.
     */
    private fun showGroupSaveDialog() {
        TPDialogHelper.showTPDialogWithConfig(mContext, TPDialogConfig().run {
            this.setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setTitle(TPI18nUtil.getString(R.string.key_change_warning_title))
                .setMessage(CommonUtils.getHtmlLineBreakStr(TPI18nUtil.getString(R.string.key_change_warning_detail)))
                .setTextPositive(TPI18nUtil.getString(R.string.key_Ok))
                .setTextNegative(TPI18nUtil.getString(R.string.key_mybookings_payment_deadline_warning_dialog_cancle))
                .setTextNegativeListener(object : TPDialogInterface.TextOnClickListener {
                    override fun onClick() {
                        // Nothing in this fragment resets the flag, so later searches from this
                        // fragment keep excluding Group Save.
                        localOutboundParamModel.requestDataModel.isRemoveGS = true
                        requestTrainList()
                    }
                })
        })
    }

    /**
     * Removing a pending tick first keeps two tick chains from running at once when a search
     * restarts during loading.
     */
    private fun startProgressBar() {
        progressBarView.removeCallbacks(runnable)
        progressBarView.progress = 0
        loadingProgressBar()
    }

    /**
     * Also serves as the end state: progress returns to 0 rather than staying full.
     */
    private fun stopProgressBar() {
        progressBarView.removeCallbacks(runnable)
        progressBarView.progress = 0
    }

    /**
     * Applies the latest split batch to the list. A SameTrain solution is merged into the plain
     * journey with the same ID, and a TransferTrain solution is inserted as an extra entry.
     * Solutions with no outward journey or no matching plain journey are skipped. The adapter data
     * is then rebuilt, which sorts again and recomputes the cheapest and station flags.
     */
    private fun updateData() {
        for (item in splitListResponseModel.data.solutionList!!) {
            val splitJourney = item.outwardJourney ?: continue
            // The split journey's ID must be non-null, or the non-null assertion throws.
            val journey = findOriginJourney(splitJourney.id!!) ?: continue
            when (splitJourney.changeType) {
                "SameTrain" -> {
                    TPTrainListDataHelper.mergeSplitSolution(journey, item, "0")
                }
                "TransferTrain" -> {
                    TPTrainListDataHelper.insertSplitSolution(allTrainListData, item, "0")
                }
            }
        }
        (listRecyclerView.adapter as TPChangeListAdapter).replaceData(getListShowData())
    }

    companion object {
        /**
         * Puts the launch model into the fragment arguments, where getArgumentsData reads it back
         * under the same key.
         */
        fun newInstance(localOutboundParamModel: TPLocalChangeOutboundParamModel): TPChangeOutwardFragment {
            val fragment = TPChangeOutwardFragment()
            val bundle = Bundle()
            bundle.putSerializable("localOutboundParamModel", localOutboundParamModel)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Cancels both the split poll and the progress ticks, so neither touches views or sends
     * requests after the view is destroyed.
     */
    override fun onDestroyView() {
        splitHandler.removeCallbacks(splitRunnable)
        progressBarView.removeCallbacks(runnable)
        super.onDestroyView()
    }
}
