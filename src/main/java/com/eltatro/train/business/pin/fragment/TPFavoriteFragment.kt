/*
 * Drives a favourite-journey home screen. It loads the signed-in user's saved journeys, picks one
 * as the current favourite, renders its route, tag, date line and season-ticket entry, and passes
 * the route and dates to an embedded train list through EventBus. Control enters through init
 * (EventBus registration), initView (view binding) and initData (refresh setup, then checkPage),
 * so views are bound before any render method runs. State lives in favouriteModel, favouriteList,
 * the optional switched fromStation/toStation, dateModel, isNow and isUserSelectDate. Every change
 * path (login, logout, add, edit, choose, delete, switch, date pick, pull-to-refresh) resets some
 * of this state and then either refetches through checkPage or redraws through updatePage.
 * Outgoing TPIndexFavouriteEvent carries the list, TPPostFavouriteTrainListEvent carries route and
 * dates, and incoming TPFavouriteTrainListEvent drives the progress bar, header and refresh state.
 */
package com.eltatro.train.business.pin.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.R
import com.eltatro.base.BaseFragment
import com.eltatro.base.constant.common.Login
import com.eltatro.base.crn.Base.TrainCRNRouter
import com.eltatro.base.component.db.model.TrainPalStationModel
import com.eltatro.base.helper.MaterialRefreshHelper
import com.eltatro.base.helper.TPBusObjectHelper
import com.eltatro.base.helper.favorite.TPFavouriteDataHelper
import com.eltatro.base.helper.favorite.TPFavouriteHelper
import com.eltatro.base.model.business.TrainPalJourneysModel
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel
import com.eltatro.base.model.business.split.TPListSplitModel
import com.eltatro.base.model.callback.PageStatusListener
import com.eltatro.base.model.callback.SelectFragmentListener
import com.eltatro.base.model.common.TPFavouriteDateModel
import com.eltatro.base.model.common.TPFavouriteModel
import com.eltatro.base.model.common.event.TPBackToFavouriteHomeEvent
import com.eltatro.base.model.common.event.TPFavouriteEvent
import com.eltatro.base.model.common.event.TPFavouriteTrainListEvent
import com.eltatro.base.model.common.event.TPIndexFavouriteEvent
import com.eltatro.base.model.common.event.TPPostFavouriteTrainListEvent
import com.eltatro.base.model.common.response.TPFavouriteListResponseDataModel
import com.eltatro.base.model.common.response.TPFavouriteListResponseModel
import com.eltatro.base.model.favourite.TPLocalFavouriteOutboundParamModel
import com.eltatro.base.model.local.TPLocalSeasonListModel
import com.eltatro.base.model.local.TPLocalSignInModel
import com.eltatro.base.model.train.TPLocalSelectTimeModel
import com.eltatro.base.network.ScopeCallback
import com.eltatro.base.route.RouterHelper
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.shark.view.TPI18nButtonView
import com.eltatro.base.shark.view.TPI18nTextView
import com.eltatro.base.storage.SimpleStorage
import com.eltatro.base.ubt.PageInfo
import com.eltatro.base.ubt.UbtUtil
import com.eltatro.base.ubt.uk.helper.TPTraceHelperV2
import com.eltatro.base.ubt.uk.helper.UKTraceBase
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.DateUtil
import com.eltatro.base.util.util.DisplayUtils
import com.eltatro.base.util.util.MyDateUtils
import com.eltatro.base.util.util.ServiceInfoUtil
import com.eltatro.base.view.ObservableScrollView
import com.eltatro.base.view.uiview.common.TPCommonTitleView
import com.eltatro.train.business.pin.helper.TPFavouriteDateHelper
import com.eltatro.train.business.pin.model.local.TPLocalAddFavouriteModel
import com.eltatro.train.business.pin.model.local.TPLocalSwitchFavouriteModel
import com.eltatro.train.business.pin.view.SeasonTeachDialog
import com.eltatro.train.business.pin.view.TPFavouriteView
import com.eltatro.train.business.pin.view.TPStickyItemDecorationView
import com.eltatro.train.helper.TPTrainListContainer
import com.eltatro.train.trace.TPTrace
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import ctrip.foundation.collect.UbtCollectUtils
import ctrip.foundation.storage.CTKVStorage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements SelectFragmentListener for changeFragment and PageStatusListener for switching
 * between the empty, error, success and loading panels; the subscriber methods below receive
 * events only between init and onDestroyView.
 */
class TPFavoriteFragment: BaseFragment(), SelectFragmentListener, PageStatusListener {
    /**
     * Held as one instance so loadingProgressBar can repost it and stopProgressBar can cancel
     * exactly that pending callback with removeCallbacks.
     */
    private val runnable: Runnable = Runnable { this.loadingProgressBar() }

    /**
     * Outbound search parameters for the train list; rebuilt from favouriteModel and dateModel on
     * each handleDate call and sent with every TPPostFavouriteTrainListEvent.
     */
    private var localOutboundListModel: TPLocalFavouriteOutboundParamModel = TPLocalFavouriteOutboundParamModel()

    /**
     * Currently shown favourite; it becomes null after logout or after the shown one is deleted,
     * and updatePage treats null as the empty state.
     */
    private var favouriteModel: TPFavouriteModel? = null
    /**
     * Read only by setDecorationView, whose left header text is the first journey's departure
     * date, or empty when this list is empty.
     */
    private val allTrainListData: ArrayList<TrainPalJourneysModel> = ArrayList()
    private val allSolutionList: ArrayList<TPListSplitModel> = ArrayList()

    /**
     * True once the date picker has returned a result; it selects handleSelectDate over
     * handleInitDate and is reset to false whenever a different favourite takes over.
     */
    private var isUserSelectDate: Boolean = false

    /**
     * Stations chosen through the favourite view's switch. When non-null they override the
     * favourite's own stations in the title and in the clone passed to the view, and every reset
     * path sets them back to null.
     */
    private var fromStation: TrainPalStationModel? = null
    private var toStation: TrainPalStationModel? = null
    /**
     * Full list of saved favourites; it starts empty and becomes null on logout, and
     * CommonUtils.isEmptyOrNull is used so both cases count as having no favourites.
     */
    private var favouriteList: ArrayList<TPFavouriteModel>? = ArrayList()

    private lateinit var emptyView: RelativeLayout
    private lateinit var contentView: RelativeLayout
    private lateinit var errorView: RelativeLayout
    private lateinit var titleView: TPCommonTitleView
    private lateinit var progressBarView: ProgressBar
    private lateinit var titleLayout: LinearLayout
    private lateinit var scrollView: ObservableScrollView
    private lateinit var stickyDecorationView: TPStickyItemDecorationView

    private lateinit var mSmartRefreshLayout: SmartRefreshLayout

    /**
     * Reused for every add or edit dialog; openFavouriteDialog overwrites all four of its fields
     * before each show.
     */
    private var localAddFavouriteModel: TPLocalAddFavouriteModel = TPLocalAddFavouriteModel()

    /**
     * Last result from the date picker, used by handleSelectDate and by showDatePicker to
     * preselect the previous choice.
     */
    private var selectDateBackModel: TPLocalSelectTimeModel = TPLocalSelectTimeModel()

    /**
     * True when the date means depart now. It is set from dateModel in handleDate and from the
     * picker result, and forced to false when an add or edit dialog returns.
     */
    private var isNow = true
    /**
     * Passed to TPFavouriteView as its image-changed flag and updated from its switch callback, so
     * the view's toggle state survives redraws until a reset clears it.
     */
    private var isFavouriteViewImageChanged = false
    /**
     * Set when an add or edit dialog returns, so the next successful list load sends the home load
     * trace once; every load outcome clears it.
     */
    private var isEmptyToRequestFavouriteList = false

    /**
     * Date settings of the current favourite, read by the date text, the season search and the
     * picker; replaced on each handleDate call.
     */
    private var dateModel: TPFavouriteDateModel = TPFavouriteDateModel()
    private lateinit var favouriteView: TPFavouriteView

    /**
     * Decides what to show. When signed out, it broadcasts the current list and shows the empty
     * panel without a request. When signed in, it fetches the list from the server, and the result
     * lands in onFavouriteListSuccess or onPageLoadError.
     */
    private fun checkPage() {
        if (!Login.isLogin()) {
            sendEvent()

            onPageLoadEmpty("")
        } else {
            requestFavouriteList()
        }
    }

    /**
     * Builds the time part of the date line for today and tomorrow only; any other date yields an
     * empty string. Today with isNow gives an empty prefix, a space and a fixed string. Today with
     * a set time gives a prefix string, a space and the HH:mm time, for example 14:30. Tomorrow
     * always starts with its own string.
     */
    private fun getDateMessage(date: String?): CharSequence {
        var result = ""
        if (MyDateUtils.isToday(date)) {
            result = (if (isNow) "" else TPI18nUtil.getString(2131765186)) + CommonUtils.SPACE + (if (isNow) TPI18nUtil.getString(2131755352) else MyDateUtils.getDateByDate(date, "HH:mm"))
        } else if (MyDateUtils.isTomorrow(date)) {
            result = TPI18nUtil.getString(2131770351) + CommonUtils.SPACE + (if (isNow) TPI18nUtil.getString(2131755352) else MyDateUtils.getDateByDate(date, "HH:mm"))
        }

        return result
    }

    /**
     * Builds a season-ticket search from the current favourite and routes to the season list page;
     * both buttons of the season teaching dialog call it.
     */
    internal fun gotoSeasonList() {
        val listRequestDataModel = TrainPalSearchListRequestDataModel()
        listRequestDataModel.returnType = "season"
        listRequestDataModel.originStationCode = favouriteModel?.selectFromStation?.locationCode
        listRequestDataModel.destinationStationCode = favouriteModel?.selectToStation?.locationCode
        // Takes the departure date for depart-after, the arrival date for arrive-by, and the
        // current date for any other outType; both request date fields below come from this one
        // value.
        val fromDate = if (TPFavouriteHelper.isDepartAfter(dateModel.outType)) {
            dateModel.outDepartDate
        } else if (TPFavouriteHelper.isArrivalBy(dateModel.outType)) {
            dateModel.outArrivalDate
        } else {
            MyDateUtils.getCurrentDate()
        }
        listRequestDataModel.outwardDepartBy = MyDateUtils.getYMDDate(fromDate)
        listRequestDataModel.outwardDepartureDate = DateUtil.cut_YMD_fromTimeStr(fromDate)
        listRequestDataModel.outwardArriveBy = null
        // Sets at most one passenger flag: adult = 1 when adultAmount is above zero, otherwise
        // child = 1 when childAmount is above zero, and neither when both are zero or the
        // passenger model is missing. For 2 adults and 1 child, the request carries only adult =
        // 1.
        if (favouriteModel?.selectPassengerModel?.ukLocalPassengerDialogModel?.adultAmount != null && favouriteModel?.selectPassengerModel?.ukLocalPassengerDialogModel?.adultAmount!! > 0) {
            listRequestDataModel.adult = 1
        } else if (favouriteModel?.selectPassengerModel?.ukLocalPassengerDialogModel != null && favouriteModel?.selectPassengerModel?.ukLocalPassengerDialogModel!!.childAmount > 0) {
            listRequestDataModel.child = 1
        }

        // Railcards are copied only when present, so a null list leaves the request's default
        // value in place.
        val cardList = favouriteModel?.selectPassengerModel?.ukLocalPassengerDialogModel?.cardList
        if (cardList != null) {
            listRequestDataModel.garvoria = cardList
        }
        listRequestDataModel.fareClass = "ANY"
        listRequestDataModel.source = "FavouriteSearch"
        val seasonListModel = TPLocalSeasonListModel()
        seasonListModel.listRequestDataModel = listRequestDataModel
        seasonListModel.origin = favouriteModel?.selectFromStation
        seasonListModel.destination = favouriteModel?.selectToStation
        TrainCRNRouter.gotoCRNSeasonListPage(seasonListModel, true)
    }

    /**
     * Recomputes dateModel, isNow and localOutboundListModel, then tells the train list. It must
     * run before setDateView and before the RequestTrainList event in updatePage, because both
     * read these fields.
     */
    private fun handleDate() {
        if (isUserSelectDate) {
            handleSelectDate()
        } else {
            handleInitDate()
        }

        sendEventToTrainList("UpdateData")
    }

    /**
     * Takes dates from the favourite's own stored settings. The outbound model is rebuilt from the
     * favourite before the dates are applied, so values from the previous favourite do not carry
     * over.
     */
    private fun handleInitDate() {
        dateModel = TPFavouriteDateHelper.getInitFavouriteDateModel(favouriteModel)
        isNow = dateModel.isDepartNow
        localOutboundListModel = TPFavouriteDataHelper.getLocalOutboundListModelByFavouriteModel(favouriteModel)
        localOutboundListModel = TPFavouriteDateHelper.setDateToLocalOutboundListModel(localOutboundListModel, dateModel)
    }

    /**
     * Same rebuild as handleInitDate, but the dates come from the picker result combined with the
     * favourite.
     */
    private fun handleSelectDate() {
        dateModel = TPFavouriteDateHelper.getSelectFavouriteDateModel(favouriteModel, selectDateBackModel)
        isNow = dateModel.isDepartNow
        localOutboundListModel = TPFavouriteDataHelper.getLocalOutboundListModelByFavouriteModel(favouriteModel)
        localOutboundListModel = TPFavouriteDateHelper.setDateToLocalOutboundListModel(localOutboundListModel, dateModel)
    }

    /**
     * Only sets up pull-to-refresh; initData runs it before checkPage so the refresh layout
     * already has its listener when the first request finishes and calls finishRefresh.
     */
    private fun initPage() {
        setRefresh()
    }

    /**
     * Copies the current favourite and dates into the outbound model and builds the embedded train
     * list into the activity. It runs only after a non-empty list load and does nothing when the
     * fragment has no activity.
     */
    private fun initTrainListContainer() {
        localOutboundListModel.apply {
            this.favouriteModel = this@TPFavoriteFragment.favouriteModel
            this.dateModel = this@TPFavoriteFragment.dateModel
        }

        activity?.run {
            TPTrainListContainer().setContainerType(5).setParams(
                localOutboundListModel
            ).build(this)
        }
    }

    /**
     * Animates the top bar at three speeds by reposting itself. From 0 it adds 30 every 20 ms up
     * to 6000 (200 ticks, about 4 s), then 10 every 18 ms up to 8500 (250 ticks), then 5 every 10
     * ms up to 9500 (200 ticks), and then stops, which resets progress to 0. A StopProgress event
     * can end it at any point.
     */
    private fun loadingProgressBar() {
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
     * If the fragment had no favourites before, the new one becomes the current favourite and
     * checkPage refetches the server list. Otherwise the current favourite is kept and only the
     * list is rebroadcast.
     */
    private fun onAdd(favouriteModel: TPFavouriteModel?, favouriteList: ArrayList<TPFavouriteModel>?) {
        if (CommonUtils.isEmptyOrNull(this.favouriteList)) {
            this.fromStation = null
            this.toStation = null
            this.isFavouriteViewImageChanged = false
            this.isUserSelectDate = false
            this.favouriteModel = favouriteModel
            this.favouriteList = favouriteList
            checkPage()
            sendEventToTrainList("UpdateData")
        } else {
            this.favouriteList = favouriteList
            sendEvent()
        }
    }

    /**
     * Choosing a different favourite resets the switched stations and the date choice, then
     * redraws the page. Choosing the current one again refreshes the stored copy and list without
     * a redraw.
     */
    private fun onChoose(favouriteModel: TPFavouriteModel, favouriteList: ArrayList<TPFavouriteModel>?) {
        if (this.favouriteModel?.id != favouriteModel.id) {
            this.fromStation = null
            this.isFavouriteViewImageChanged = false
            this.toStation = null
            this.isUserSelectDate = false
            this.favouriteModel = favouriteModel
            this.favouriteList = favouriteList
            updatePage()
            sendEventToTrainList("UpdateData")
        } else {
            this.favouriteModel = favouriteModel
            this.favouriteList = favouriteList
            sendEvent()
            sendEventToTrainList("UpdateData")
        }
    }

    /**
     * Fallback for unrecognised event actions: it always adopts the given favourite, clears all
     * per-favourite state and redraws.
     */
    private fun onDefault(favouriteModel: TPFavouriteModel?, favouriteList: ArrayList<TPFavouriteModel>?) {
        this.fromStation = null
        this.toStation = null
        this.isFavouriteViewImageChanged = false
        this.isUserSelectDate = false
        this.favouriteModel = favouriteModel
        this.favouriteList = favouriteList
        updatePage()
        sendEventToTrainList("UpdateData")
    }

    /**
     * Deleting the shown favourite clears it and refetches through checkPage, so the next
     * favourite comes from the server's list; deleting another favourite only updates the list.
     */
    private fun onDelete(favouriteModel: TPFavouriteModel, favouriteList: ArrayList<TPFavouriteModel>?) {
        if (this.favouriteModel?.id == favouriteModel.id) {
            this.fromStation = null
            this.toStation = null
            this.isFavouriteViewImageChanged = false
            this.isUserSelectDate = false
            this.favouriteModel = null
            this.favouriteList = favouriteList
            checkPage()
            sendEventToTrainList("UpdateData")
        } else {
            this.favouriteList = favouriteList
            sendEvent()
            sendEventToTrainList("UpdateData")
        }
    }

    /**
     * Only an edit of the shown favourite triggers a full redraw with the edited copy; edits to
     * other favourites just update the list.
     */
    private fun onEdit(favouriteModel: TPFavouriteModel, favouriteList: ArrayList<TPFavouriteModel>?) {
        if (this.favouriteModel?.id == favouriteModel.id) {
            this.fromStation = null
            this.toStation = null
            this.isFavouriteViewImageChanged = false
            this.isUserSelectDate = false
            this.favouriteModel = favouriteModel
            this.favouriteList = favouriteList
            updatePage()
            sendEventToTrainList("UpdateData")
        } else {
            this.favouriteList = favouriteList
            sendEvent()
        }
    }

    /**
     * Handles a successful fetch. With entries, it replaces the list, selects the favourite
     * returned by getSelectedDataModelByOrder, redraws and then builds the train list container.
     * With no entries, it shows the empty panel. The pending-trace flag is cleared in both cases.
     */
    private fun onFavouriteListSuccess(responseData: TPFavouriteListResponseDataModel) {
        // Runs before favouriteList is replaced, because it checks whether the old list was empty
        // to detect a first load.
        sendFromScratchEvent(responseData)
        if (!CommonUtils.isEmptyOrNull(responseData.journeyInfoList)) {
            this.favouriteList = responseData.journeyInfoList?.let { TPFavouriteDataHelper.getFavouriteListByDataModelList(it) }
            favouriteModel = TPFavouriteDataHelper.getFavouriteModelByDataModel(responseData.journeyInfoList?.let { TPFavouriteDataHelper.getSelectedDataModelByOrder(it) })
            sendEventToTrainList("UpdateData")
            updatePage()
            // The trace runs after updatePage so it reports the dateModel and outbound model that
            // the redraw just computed.
            if (isEmptyToRequestFavouriteList) {
                sendLoadEvent(favouriteList)
                isEmptyToRequestFavouriteList = false
            }
            initTrainListContainer()
        } else {
            sendEvent()
            onPageLoadEmpty("")
            isEmptyToRequestFavouriteList = false
        }
    }

    /**
     * Clears only the switched stations and the date choice; favouriteModel and favouriteList stay
     * until the fetch in checkPage replaces them.
     */
    private fun onLogin() {
        this.fromStation = null
        this.toStation = null
        this.isFavouriteViewImageChanged = false
        this.isUserSelectDate = false
        checkPage()
    }

    /**
     * Drops all state tied to the account and goes through checkPage, which now takes the
     * signed-out branch and shows the empty panel.
     */
    private fun onLogout() {
        this.fromStation = null
        this.toStation = null
        this.isFavouriteViewImageChanged = false
        this.isUserSelectDate = false
        this.favouriteModel = null
        this.favouriteList = null
        checkPage()
        sendEventToTrainList("UpdateData")
    }

    /**
     * Opens the add/edit dialog and waits for its result under the given key. The listener is tied
     * to this fragment's lifecycle, handles only Add and Edit actions, and passes the updated list
     * on to onAdd or onEdit.
     */
    private fun openFavouriteDialog(key: String, action: String) {
        localAddFavouriteModel.key = key
        localAddFavouriteModel.action = action
        localAddFavouriteModel.favouriteModel = this.favouriteModel
        localAddFavouriteModel.favouriteList = this.favouriteList

        activity?.apply {
            TPAddFavouriteDialogFragment.newInstance(localAddFavouriteModel)
                    .show(this.supportFragmentManager, "TPAddFavouriteDialogFragment")

            // Registered right after show under the same key string given to the dialog;
            // registering again with the same key replaces the earlier listener.
            this.supportFragmentManager?.setFragmentResultListener(key,
                    this@TPFavoriteFragment,
                    { _, bundle ->
                        val favouriteModel: TPFavouriteModel = bundle.getSerializable("favouriteModel") as TPFavouriteModel
                        // The favouriteList on the right is the fragment field, because a new
                        // local is not in scope inside its own initializer; the result is the list
                        // after the action is applied.
                        val favouriteList = TPFavouriteDataHelper.updateFavouriteList(favouriteList, favouriteModel, action)

                        TPTraceHelperV2.sendFavouriteEditTrace(favouriteModel)

                        // A redraw that follows resets this from dateModel in handleDate.
                        isNow = false

                        this@TPFavoriteFragment.isEmptyToRequestFavouriteList = true

                        if (TPFavouriteHelper.isAdd(action)) {
                            onAdd(favouriteModel, favouriteList)
                        } else if (TPFavouriteHelper.isEdit(action)) {
                            onEdit(favouriteModel, favouriteList)
                        }

                        UbtUtil.sendDevNavTrace("TPFavoriteFragment_nav", "favorite dialog result action=$action")
                    })
        }
    }

    /**
     * Both callbacks first stop the loading dialog and the pull-to-refresh spinner, so either
     * outcome ends a loading state started by the retry button or by a pull.
     */
    private fun requestFavouriteList() {
        com.eltatro.train.service.requestFavouriteList(object : ScopeCallback<TPFavouriteListResponseModel>() {
            override fun onFail(errorMessage: String?) {
                isEmptyToRequestFavouriteList = false
                StopLoading()
                mSmartRefreshLayout.finishRefresh()
                onPageLoadError(errorMessage)
            }

            override fun onSuccess(response: TPFavouriteListResponseModel?) {
                StopLoading()
                mSmartRefreshLayout.finishRefresh()
                // A response without data is shown as an error with a fixed message, not as an
                // empty list.
                if (response != null && response.data != null) {
                    onFavouriteListSuccess(response.data!!)
                } else {
                    onPageLoadError(TPI18nUtil.getString(2131766345))
                }
            }
        })
    }

    /**
     * Posts the current list, null included, as a TPIndexFavouriteEvent; updatePage calls this
     * before rendering.
     */
    private fun sendEvent() {
        val event = TPIndexFavouriteEvent()
        event.favouriteList = this.favouriteList
        EventBus.getDefault().post(event)
    }

    /**
     * Snapshots the current favourite, switched stations, dates and outbound model into one event.
     * The action is UpdateData for state syncs or RequestTrainList to ask for a fresh list. Values
     * are read at call time, so calls made before handleDate carry the previous dates.
     */
    private fun sendEventToTrainList(action: String) {
        val event = TPPostFavouriteTrainListEvent()
        event.action = action
        event.favouriteModel = this.favouriteModel
        event.fromStation = this.fromStation
        event.toStation = this.toStation
        event.dateModel = this.dateModel
        event.localOutboundListModel = this.localOutboundListModel
        EventBus.getDefault().post(event)
    }

    /**
     * On the first load after an empty list, builds the selected favourite's initial dates and
     * outbound model locally, only for the home load trace. The UpdateData event that follows
     * still carries the fragment's old fields, because onFavouriteListSuccess has not assigned the
     * new ones yet.
     */
    private fun sendFromScratchEvent(responseData: TPFavouriteListResponseDataModel) {
        if (CommonUtils.isEmptyOrNull(favouriteList) && !CommonUtils.isEmptyOrNull(responseData.journeyInfoList)) {
            val dataModel = responseData.journeyInfoList?.let { TPFavouriteDataHelper.getSelectedDataModelByOrder(it) }
            val favouriteModel = TPFavouriteDataHelper.getFavouriteModelByDataModel(dataModel)
            val favouriteDateModel = TPFavouriteDateHelper.getInitFavouriteDateModel(favouriteModel)
            var localOutboundListModel = TPFavouriteDataHelper.getLocalOutboundListModelByFavouriteModel(favouriteModel)
            localOutboundListModel = TPFavouriteDateHelper.setDateToLocalOutboundListModel(localOutboundListModel, favouriteDateModel)

            TPTraceHelperV2.sendFavouriteHomeLoadTrace(favouriteModel, localOutboundListModel, favouriteDateModel)

            sendEventToTrainList("UpdateData")
        }
    }

    /**
     * Sends the home load trace only when there is at least one favourite, using the fields from
     * the last redraw.
     */
    private fun sendLoadEvent(favouriteList: ArrayList<TPFavouriteModel>?) {
        if (!CommonUtils.isEmptyOrNull(favouriteList)) {
            TPTraceHelperV2.sendFavouriteHomeLoadTrace(favouriteModel, localOutboundListModel, dateModel)
        }
    }

    /**
     * Runs on a SetData event from the train list.
     */
    private fun setData() {
        setDecorationView()
    }

    /**
     * Prefixes the time part from getDateMessage with a string chosen by outType; any other
     * outType clears the text.
     */
    private fun setDateText() {
        val tvBookDate = mView.findViewById<TPI18nTextView>(R.id.tv_book_date)
        tvBookDate.text = if (TPFavouriteHelper.isDepartAfter(dateModel.outType)) {
            TPI18nUtil.getString(2131765154) + CommonUtils.SPACE + getDateMessage(dateModel.outDepartDate)
        } else if (TPFavouriteHelper.isArrivalBy(dateModel.outType)) {
            TPI18nUtil.getString(2131765110) + CommonUtils.SPACE + getDateMessage(dateModel.outArrivalDate)
        } else {
            ""
        }
    }

    /**
     * Attaches the picker opener on each redraw; setOnClickListener replaces the previous
     * listener, so redraws do not add extra handlers.
     */
    private fun setDateView() {
        val layoutDate: LinearLayout = mView.findViewById(R.id.layout_favourite_date)

        setDateText()

        layoutDate.setOnClickListener { view ->
            showDatePicker()
            TPTraceHelperV2.sendFavouriteHomeTrace("departtime")
            UbtUtil.sendDevTrace("TPFavoriteFragment_click", "date layout click to select date")
            UbtCollectUtils.collectClick(view)
        }
    }

    /**
     * Fills the sticky header. The left text is the first journey's date without the year. The
     * right text is a string chosen by whether the ticket type is return, formatted with the total
     * passenger count; for example, 2 adults and 1 child give 3.
     */
    private fun setDecorationView() {
        val leftMessage = if (CommonUtils.isEmptyOrNull(allTrainListData)) "" else MyDateUtils.getUKDate_NoYear(allTrainListData[0].departureDate)
        val rightMessage = if (favouriteModel != null) TPI18nUtil.getString(if (TPFavouriteHelper.isReturn(favouriteModel?.selectTicketTypeModel?.type)) 2131770372 else 2131770376,
                favouriteModel?.selectPassengerModel?.ukLocalPassengerDialogModel?.adultAmount!! +
                favouriteModel?.selectPassengerModel?.ukLocalPassengerDialogModel?.childAmount!!) else ""
        stickyDecorationView.setLeftMessage(leftMessage).setRightMessage(rightMessage).build()
    }

    /**
     * Hands TPFavouriteView a clone with the switched stations applied, plus the unchanged
     * original, so switching in the view does not change favouriteModel directly; the callbacks
     * write back into the fragment and redraw.
     */
    private fun setFavouriteView() {
        val favouriteView: TPFavouriteModel = this.favouriteModel?.myClone() as TPFavouriteModel
        if (this.fromStation != null) {
            favouriteView.selectFromStation = this.fromStation
        }
        if (this.toStation != null) {
            favouriteView.selectToStation = this.toStation
        }
        this.favouriteView.setFavouriteModel(favouriteView).setOriginalFavouriteModel(this.favouriteModel).setIsImageChanged(isFavouriteViewImageChanged).build().setOnSwitchListener(object : TPFavouriteView.OnSwitchListener {
            // The switched model becomes the current favourite and its stations are kept as
            // overrides, so later redraws keep showing the swapped direction until a reset.
            override fun onSwitch(switchFavouriteModel: TPFavouriteModel?, isImageChanged: Boolean) {
                favouriteModel = switchFavouriteModel
                fromStation = switchFavouriteModel?.selectFromStation
                toStation = switchFavouriteModel?.selectToStation
                isFavouriteViewImageChanged = isImageChanged
                sendEventToTrainList("UpdateData")
                updatePage()
                TPTraceHelperV2.sendFavouriteHomeTrace("exchange")
                UbtUtil.sendDevNavTrace("TPFavoriteFragment_nav", "switch")
            }
        }).setOnEditListener(object : TPFavouriteView.OnEditListener {
            // The edited model becomes current before the dialog opens, so openFavouriteDialog
            // fills the dialog with it.
            override fun onEdit(editFavouriteModel: TPFavouriteModel?) {
                favouriteModel = editFavouriteModel
                sendEventToTrainList("UpdateData")
                openFavouriteDialog("edit_favourite_from_main_top", "Edit")
                TPTraceHelperV2.sendFavouriteHomeTrace("edit")
                UbtUtil.sendDevNavTrace("TPFavoriteFragment_nav", "favorite view edit")
            }
        })
    }

    /**
     * A pull redraws from the fields already held and does not refetch; a StopRefresh event or a
     * finished request stops the spinner.
     */
    private fun setRefresh() {
        MaterialRefreshHelper.setMaterialOnlyRefresh(mSmartRefreshLayout, object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                UbtUtil.sendDevNavTrace("TPFavoriteFragment_nav", "refresh")
                updatePage()
            }
        })
    }

    /**
     * Fades in the compact title as the page scrolls; the title starts hidden and is visible only
     * while its alpha is above zero.
     */
    private fun setScrollView() {
        titleLayout.visibility = View.GONE

        scrollView.setScrollViewListener(object : ObservableScrollView.OnScrollChangeListener {
            override fun onScrollChanged(scrollView: ObservableScrollView, x: Int, y: Int, oldX: Int, oldY: Int) {
                // With d as the pixel size of 2 dp and a ratio of 10, scrolling from 0 to d keeps
                // alpha at 0, d to 10d fades in linearly, and anything beyond is opaque. The first
                // matching branch wins, so y exactly equal to d stays at 0. If d is 6, y = 30
                // gives 30 / 60 = 0.5.
                val ratio = 10
                val oldY2 = DisplayUtils.dp2px(activity, 2F)
                when (y) {
                    in 0..oldY2 -> titleLayout.alpha = 0F
                    in oldY2..oldY2 * ratio -> titleLayout.alpha = 1F * y / (oldY2 * ratio)
                    else -> titleLayout.alpha = 1F
                }
                titleLayout.visibility = if (titleLayout.alpha != 0F) View.VISIBLE else View.GONE
            }
        })

        // Tapping the compact title scrolls back to the top, which the listener above turns back
        // into alpha 0 and GONE.
        titleLayout.setOnClickListener { it ->
            scrollView.smoothScrollTo(0, 0)
            UbtUtil.sendDevTrace("TPFavoriteFragment_click", "title layout click to scroll to 0,0")
            UbtCollectUtils.collectClick(it)
        }
    }

    /**
     * Shows or hides the season-ticket entry based on a timestamp in key-value storage; a missing
     * value reads as 0, so the difference equals the current epoch time and the entry shows.
     */
    private fun setSeasonView() {
        val visitTime: Long = CTKVStorage.getInstance().getLong(SimpleStorage.DOMAIN,
            "tp_favorite_season_click", 0L)
        val diffTime = System.currentTimeMillis() - visitTime

        // Show the season ticket entry once more than seven days have passed since the stored time
        if (diffTime > 604800000L) {
            UKTraceBase.logTrace("TPATTfavorHomePage_SeasonTickets_exposure", PageInfo.TP_UK_FAVOURITE_PAGE)
            requireView().findViewById<ConstraintLayout>(R.id.layout_season).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.layout_season).setOnClickListener { view ->
                UKTraceBase.logTrace("TPATTfavorHomePage_SeasonTickets_click", PageInfo.TP_UK_FAVOURITE_PAGE)
                // Both dialog choices lead to the same season search; the dialog is not shown when
                // the fragment has no context.
                context?.let { SeasonTeachDialog(it,
                    onSeasonClick = { gotoSeasonList() },
                    onNotInterestedClick = { gotoSeasonList() }).show() }
                UbtCollectUtils.collectClick(view)
            }
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.layout_season).visibility = View.GONE
        }
    }

    /**
     * The title uses the switched stations only when both are set, otherwise the favourite's own
     * stations, and a default string when there is no favourite. It then resets alpha to 0 and
     * reinstalls the scroll listener.
     */
    private fun setTitleView() {
        var title = TPI18nUtil.getString(2131766587)
        if (favouriteModel != null) {
            if (this.fromStation != null && this.toStation != null) {
                title = CommonUtils.getStationName(fromStation) + " → " + CommonUtils.getStationName(toStation)
            } else {
                title = "${CommonUtils.getStationName(favouriteModel?.selectFromStation)} → ${CommonUtils.getStationName(favouriteModel?.selectToStation)}"
            }
        }

        titleView.setTitle(title).build()
        titleLayout.alpha = 0F

        setScrollView()
    }

    /**
     * Redraws the top card: a label pair chosen by tag type, the tag icon text, and a click
     * handler that opens the route switch dialog.
     */
    private fun setTopView() {
        val departureStation: TextView = mView.findViewById<TPI18nTextView>(R.id.tv_departure_station)
        val collectStation: TextView = mView.findViewById<TPI18nTextView>(R.id.tv_collect_station)
        val layoutChangeFavorite: LinearLayout = mView.findViewById(R.id.layout_change_favourite)
        val iconChangeFavorite: TPI18nTextView = mView.findViewById<TPI18nTextView>(R.id.tv_tag)

        departureStation.isFocusable = true
        departureStation.isFocusableInTouchMode = true
        departureStation.requestFocus()

        // Tag types 1, 2 and 3 each pick a different pair of strings; any other value, including a
        // null tag, leaves the previous texts in place.
        when (favouriteModel?.selectTagModel?.favouriteTagType) {
            1 -> {
                departureStation.setText(2131765304)
                collectStation.setText(2131765306)
            }
            3 -> {
                departureStation.setText(2131765300)
                collectStation.setText(2131765302)
            }
            2 -> {
                departureStation.setText(2131765296)
                collectStation.setText(2131765298)
            }
        }

        iconChangeFavorite.text = favouriteModel?.selectTagModel?.tagIcon

        // The switch dialog opens only when favouriteList is non-null; the traces are sent on
        // every tap either way.
        layoutChangeFavorite.setOnClickListener { it ->
            activity?.apply {
                this.supportFragmentManager?.run {
                    favouriteList?.let {
                        val model = TPLocalSwitchFavouriteModel()
                        model.setFavouriteModel(this@TPFavoriteFragment.favouriteModel!!)
                        model.setFavouriteList(it)
                        TPSwitchRouteDialogFragment.newInstance(model).show(this, "TPSwitchRouteDialogFragment")
                    }
                }
            }

            TPTraceHelperV2.sendFavouriteHomeTrace("route")
            UbtUtil.sendDevTrace("TPFavoriteFragment_click", "top right layout click")
            UbtCollectUtils.collectClick(it)
        }
    }

    /**
     * Preselects the current time when isNow; otherwise the previous picker choice, or else the
     * favourite's stored outbound date; any past date is replaced by now. The key date_preference
     * must match the result listener below.
     */
    private fun showDatePicker() {
        val model = TPLocalSelectTimeModel()
        model.key = "date_preference"
        model.mode = TPLocalSelectTimeModel.Mode.DDHHMM
        model.type = dateModel.outType

        model.selectDate = when {
            isNow -> MyDateUtils.getCurrentDate()
            isUserSelectDate -> {
                if (MyDateUtils.isPast(selectDateBackModel.selectDate, true)) {
                    MyDateUtils.getCurrentDate()
                } else {
                    selectDateBackModel.selectDate
                }
            }
            else -> {
                if (MyDateUtils.isPast(TPFavouriteDateHelper.getOutDate(favouriteModel), true)) {
                    MyDateUtils.getCurrentDate()
                } else {
                    TPFavouriteDateHelper.getOutDate(favouriteModel)
                }
            }
        }

        model.dayArray = arrayOf(TPI18nUtil.getString(2131770347), TPI18nUtil.getString(2131770353))
        model.isNow = isNow

        activity?.apply {
            supportFragmentManager?.apply {
                TPSelectTimeDialogFragment.newInstance(model)
                        .show(this, this@TPFavoriteFragment.javaClass.simpleName)
            }
        }

        // The result sets isUserSelectDate, so the redraw goes through handleSelectDate with this
        // model.
        activity?.apply {
            this.supportFragmentManager?.setFragmentResultListener(
                    "date_preference", this@TPFavoriteFragment
            ) { _, bundle ->
                val backModel = bundle.getSerializable("localSelectTimeModel") as TPLocalSelectTimeModel
                selectDateBackModel = backModel
                isNow = backModel.isNow
                isUserSelectDate = true
                updatePage()
                TPTraceHelperV2.sendFavouriteHomeChangeDateTrace(backModel)
            }
        }
    }

    /**
     * Resets progress to 0 before the first tick so each load animates from the start.
     */
    private fun startProgressBar() {
        progressBarView.visibility = View.VISIBLE
        progressBarView.progress = 0
        loadingProgressBar()
        UbtUtil.sendDevNavTrace("TPFavoriteFragment_nav", "start loading progress bar")
    }

    /**
     * Cancels the pending tick and resets progress to 0; the bar itself stays visible.
     */
    private fun stopProgressBar() {
        progressBarView.removeCallbacks(runnable)
        progressBarView.progress = 0
        UbtUtil.sendDevNavTrace("TPFavoriteFragment_nav", "progress bar stopped")
    }

    /**
     * Central redraw. It always rebroadcasts the list, then shows the empty panel when there is no
     * list or no current favourite. Otherwise it renders in a fixed order: handleDate runs before
     * setTopView, setDateView and setSeasonView, and the final RequestTrainList event carries the
     * freshly computed dates.
     */
    private fun updatePage() {
        sendEvent()

        if (CommonUtils.isEmptyOrNull(this.favouriteList) || this.favouriteModel == null) {
            onPageLoadEmpty("")
        } else {
            onPageLoadSuccess()
            setTitleView()
            handleDate()
            setTopView()
            setFavouriteView()
            setDateView()
            setSeasonView()
            sendEventToTrainList("RequestTrainList")
        }
    }

    /**
     * Called when this tab is selected; it sends the load trace and, when favourites exist, opens
     * the main screen guide.
     */
    override fun changeFragment(isFirst: Boolean, argument: String?) {
        sendLoadEvent(favouriteList)

        if (!CommonUtils.isEmptyOrNull(favouriteList)) {
            TPBusObjectHelper.openMainActivityGuide(mContext)
        }
    }

    /**
     * EventBus registration here is paired with unregister in onDestroyView; the subscriber
     * methods read bound views, so they rely on initView having run.
     */
    override fun init() {
        ServiceInfoUtil.pushPageInfo(TPFavoriteFragment::class.java.simpleName)
        PageID = PageInfo.TP_UK_FAVOURITE_PAGE
        EventBus.getDefault().register(this)
    }

    /**
     * Refresh setup must come before checkPage, because the request callbacks call finishRefresh
     * on the refresh layout.
     */
    override fun initData() {
        initPage()
        checkPage()
    }

    override fun initView() {
        emptyView = mView.findViewById(R.id.empty_view)
        errorView = mView.findViewById(R.id.error_view)
        contentView = mView.findViewById(R.id.content_view)
        titleView = mView.findViewById(R.id.title_view)
        titleLayout = mView.findViewById(R.id.layout_title)
        stickyDecorationView = mView.findViewById<TPStickyItemDecorationView>(R.id.stickyDecorationView)
        scrollView = mView.findViewById(R.id.scrollView)
        progressBarView = mView.findViewById<ProgressBar>(R.id.progress_bar_top)
        mSmartRefreshLayout = mView.findViewById(R.id.m_SmartRefreshLayout)
        favouriteView = mView.findViewById(R.id.favourite_view)
    }

    override fun initXML(): Int {
        return 2131427821
    }

    /**
     * Handles only the FAVOURITE_ROUTE source, by sending the load trace again; other sources are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackToFavouriteHome(event: TPBackToFavouriteHomeEvent?) {
        if (event != null) {
            when (event.source) {
                TPBackToFavouriteHomeEvent.Source.FAVOURITE_ROUTE -> {
                    sendLoadEvent(favouriteList)
                    UbtUtil.sendDevNavTrace("TPFavoriteFragment_nav", "back to fragment home")
                }
                else -> {
                }
            }
        }
    }

    /**
     * Unregistering here stops EventBus from delivering events to this fragment after its views
     * are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        UbtUtil.sendDevNavTrace("TPFavoriteFragment_nav", "destroy fragment")
    }

    /**
     * The exposure trace records whether the user has any favourites.
     */
    override fun onExposureChange(visible: Boolean) {
        super.onExposureChange(visible)

        if (visible) {
            TPTrace.sendFavouriteBaseTrace(PageID, "TPATTfavorHomePage_exposure", !CommonUtils.isEmptyOrNull(favouriteList))
        }
    }

    /**
     * Dispatches favourite changes posted by other screens. The action string must match exactly,
     * and any unknown action falls through to onDefault, which redraws with the given favourite.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavouriteEvent(event: TPFavouriteEvent?) {
        if (event != null) {
            when (event.favouriteBackAction) {
                "Logout" -> onLogout()
                "Add" -> onAdd(event.favouriteModel, event.favouriteList)
                "Edit" -> onEdit(event.favouriteModel, event.favouriteList)
                "Login" -> onLogin()
                "Choose" -> onChoose(event.favouriteModel, event.favouriteList)
                "Delete" -> onDelete(event.favouriteModel, event.favouriteList)
                else -> onDefault(event.favouriteModel, event.favouriteList)
            }

            UbtUtil.sendDevNavTrace("TPFavoriteFragment_nav", "favorite event action=${event.favouriteBackAction}")
        }
    }

    override fun initListener() {
    }

    /**
     * The click listener is replaced on every call. When signed in, it opens the Add dialog under
     * its own result key; when signed out, it routes to sign-in with a source tag.
     */
    override fun onPageLoadEmpty(emptyMsg: String?) {
        contentView.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
        errorView.visibility = View.GONE

        emptyView.findViewById<TPI18nButtonView>(R.id.iv_empty_button).setOnClickListener { it ->
            if (Login.isLogin()) {
                openFavouriteDialog("add_favourite_from_main_empty", "Add")
                TPTraceHelperV2.sendFavouriteHomeTrace("add_first")
                UbtUtil.sendDevTrace("TPFavoriteFragment_click", "empty button click and is login")
            } else {
                val localSignInModel = TPLocalSignInModel()
                localSignInModel.source = "go_login_from_favourite_empty"
                UbtUtil.sendDevTrace("TPFavoriteFragment_click", "empty button click and is not login")
                RouterHelper.goTo_SignIn_Index(activity, localSignInModel)
            }

            UbtCollectUtils.collectClick(it)
        }
    }

    /**
     * Retry shows a loading dialog and refetches; requestFavouriteList stops that dialog in both
     * callbacks.
     */
    override fun onPageLoadError(errorMsg: String?) {
        contentView.visibility = View.GONE
        emptyView.visibility = View.GONE
        errorView.visibility = View.VISIBLE

        val tvErrorMessage = mView.findViewById<TPI18nTextView>(R.id.tv_loading_error)
        val errorButton = mView.findViewById<TPI18nButtonView>(R.id.iv_error_button)

        tvErrorMessage.text = errorMsg
        errorButton.setOnClickListener { it ->
            StartLoading(TPI18nUtil.getString(2131767375))
            requestFavouriteList()
            UbtCollectUtils.collectClick(it)
        }
        errorButton.visibility = View.VISIBLE

        UbtUtil.sendDevNavTrace("TPFavoriteFragment_nav", "page load error")
    }

    override fun onPageLoadSuccess() {
        contentView.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
        errorView.visibility = View.GONE

        UbtUtil.sendDevNavTrace("TPFavoriteFragment_nav", "page load success")
    }

    override fun onPageLoading(loadingMsg: String?) {
        UbtUtil.sendDevNavTrace("TPFavoriteFragment_nav", "page loading")
    }

    /**
     * Commands posted back by the train list. Action names are case-sensitive, so only the exact
     * lowercase updatePage triggers a redraw; unknown actions are only traced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveListEvent(event: TPFavouriteTrainListEvent?) {
        event?.apply {
            when (action) {
                "StartProgress" -> startProgressBar()
                "StopProgress" -> stopProgressBar()
                "SetData" -> setData()
                "updatePage" -> updatePage()
                "StopRefresh" -> mSmartRefreshLayout.finishRefresh()
            }

            UbtUtil.sendDevNavTrace("TPFavoriteFragment_nav", "receive list action=${action}")
        }
    }

    companion object {
        private const val BUNDLE_NAME_LOCAL_MODEL = "localFavouriteFragmentModel"

        /**
         * Returns a fragment with an empty arguments bundle.
         */
        fun newInstance(): TPFavoriteFragment {
            val fragment = TPFavoriteFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
}
