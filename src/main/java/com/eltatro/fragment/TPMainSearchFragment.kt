/*
 * Runs the home search screen: the departure and arrival stations, the search form held by
 * TPIndexMainView, a banner carousel, a notice strip, home cards in a RecyclerView and an
 * upcoming-journey panel. Station, trip type and passenger state live in the TPIndexModel that
 * TPIndexHelper returns for the current routerType, and routerType also decides whether a search
 * opens the UK or EU outbound list. initData draws the page and starts the banner, card and notice
 * requests, while onResume refreshes the greeting and the upcoming journey every time the screen
 * returns. Every method first asks ASMUtils.getInterface for a handler under a fixed key and
 * index; when one comes back, accessFunc runs with the same arguments and the body below is
 * skipped. Most clicks record a UKTraceBase trace with PageID and a small JSON string before they
 * navigate.
 */
package com.eltatro.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miderel.patchdispatcher.ASMUtils
import com.eltatro.activity.StationActivityResultContract
import com.eltatro.adapter.TPMainHomeCardAdapter
import com.eltatro.common.crn.Base.TrainCRNRouter
import com.eltatro.eu.commom.TPDefaultRoute
import com.eltatro.eu.commom.TPIndexHelper
import com.eltatro.eu.model.local.TPEULocalOutboundModel
import com.eltatro.eu.model.local.TPIndexModel
import com.eltatro.eu.model.request.TPEUOutboundRequestDataModel
import com.eltatro.eu.router.TPEURouterHelper
import com.eltatro.eu.view.TPNoticeView
import com.eltatro.model.TPHomeWaterfallFlowResponseModel
import com.eltatro.model.TPMainSearchDataModel
import com.eltatro.model.TPMainVouchersDataModel
import com.eltatro.shark.utils.TPI18nUtil
import com.eltatro.shark.view.TPI18nTextView
import com.eltatro.train.R
import com.eltatro.train.base.BaseFragment
import com.eltatro.train.callback.IndexAction
import com.eltatro.train.common.Login
import com.eltatro.train.db.model.TrainPalStationModel
import com.eltatro.train.engine.PalCallBack
import com.eltatro.train.engine.TrainService
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel
import com.eltatro.train.material.basedialog.TPDialogConfig
import com.eltatro.train.material.basedialog.TPDialogHelper
import com.eltatro.train.material.basedialog.TPDialogInterface
import com.eltatro.train.model.business.TPJourneyInfoModel
import com.eltatro.train.model.business.TPJourneyInfoRequestModel
import com.eltatro.train.model.business.TPJourneyInfoResponseDataModel
import com.eltatro.train.model.business.TPJourneyInfoResponseModel
import com.eltatro.train.model.business.TPSelectPassengerDialogModel
import com.eltatro.train.model.business.TrainBannerModel
import com.eltatro.train.model.business.TrainBannerRequestModel
import com.eltatro.train.model.business.TrainBannerResponseModel
import com.eltatro.train.model.business.TrainPalOrderDetailRequestDataModel
import com.eltatro.train.model.business.TrainPalOrderDetailRequestModel
import com.eltatro.train.model.business.TrainPalOrderDetailResponseModel
import com.eltatro.train.model.business.TrainPalSearchListRequestDataModel
import com.eltatro.train.model.business.TrainPalSearchListRequestModel
import com.eltatro.train.model.business.split.TrainPalSplitOrderDetailRequestDataModel
import com.eltatro.train.model.business.split.TrainPalSplitOrderDetailRequestModel
import com.eltatro.train.model.business.split.TrainPalSplitOrderDetailResponseModel
import com.eltatro.train.model.local.TPLocalAllStopsParamModel
import com.eltatro.train.model.local.TPLocalCollectTicketsModel
import com.eltatro.train.model.local.TPLocalLiveTrackerParamModel
import com.eltatro.train.model.local.TrainLocalOrderDetailsModel
import com.eltatro.train.model.local.TrainLocalOutboundListModel
import com.eltatro.train.model.others.TrainNoticeRequestDataModel
import com.eltatro.train.model.others.TrainNoticeRequestModel
import com.eltatro.train.model.others.TrainNoticeResponseModel
import com.eltatro.train.pkpass.TPLocalPkPassModel
import com.eltatro.train.utils.ABTestUtils
import com.eltatro.train.utils.AnimationUtils
import com.eltatro.train.utils.BannerImageLoader
import com.eltatro.train.utils.CommonUtils
import com.eltatro.train.utils.DateUtil
import com.eltatro.train.utils.DisplayUtils
import com.eltatro.train.utils.JumpUtils
import com.eltatro.train.utils.LocalStoreUtils
import com.eltatro.train.utils.MyDateUtils
import com.eltatro.train.utils.PreferencesUtils
import com.eltatro.train.utils.ServiceInfoUtil
import com.eltatro.train.utils.StringUtil
import com.eltatro.train.utils.TPLanguageUtils
import com.eltatro.train.utils.ViewAnimationUtils
import com.eltatro.train.view.IndicatorView
import com.eltatro.train.view.dialog.TPSplitETicketBottomDialog
import com.eltatro.train.view.uiview.homepage.TPIndexMainView
import com.eltatro.train_v2.router.RouterHelper
import com.eltatro.ubt.PageInfo
import com.eltatro.ubt.UbtUtil
import com.eltatro.ubt.uk.helper.UKTraceBase
import com.eltatro.ubt.uk.helper.UKTraceInfo
import com.youth.banner.Banner
import com.youth.banner.transformer.DepthPageTransformer
import com.youth.banner.listener.OnBannerListener

import java.util.Calendar
import java.util.TimeZone

/**
 * Extends BaseFragment, which supplies mView, mContext, PageID and the init hooks overridden
 * below. Every view lookup goes through mView, so any method that touches a view needs the layout
 * from initXML to be in place first.
 */
class TPMainSearchFragment : BaseFragment() {
    /**
     * Assigned in initView. updatePage, onActivityResult, the click listeners and the search path
     * all read it, so as a lateinit it throws if any of them runs before initView.
     */
    private lateinit var mainInfoView: TPIndexMainView
    /**
     * Holds the home cards; setRecyclerView replaces its adapter with a new one on each successful
     * card response.
     */
    private lateinit var listRecyclerView: RecyclerView
    // 2: UK, 1: EU
    private var routerType = 2

    /**
     * Registered as a field initializer because AndroidX only allows registerForActivityResult
     * before the fragment is created. The picked station goes to updateFromStation, which ignores
     * a null result.
     */
    private val fromStationLauncher =
        registerForActivityResult(StationActivityResultContract(), object : ActivityResultCallback<TrainPalStationModel?> {
            override fun onActivityResult(stationModel: TrainPalStationModel?) {
                ASMUtils.getInterface("1f56446632cdc55b084f77895f5cbc4b", 1)?.let {
                    it.accessFunc(1, arrayOf(stationModel), this)
                    return
                }
                updateFromStation(stationModel)
            }
        })
    /**
     * Twin of fromStationLauncher for the arrival side; its result feeds updateToStation, which
     * also ignores null.
     */
    private val toStationLauncher =
        registerForActivityResult(StationActivityResultContract(), object : ActivityResultCallback<TrainPalStationModel?> {
            override fun onActivityResult(stationModel: TrainPalStationModel?) {
                ASMUtils.getInterface("1f9018f6715359bc8d53aa538c776506", 1)?.let {
                    it.accessFunc(1, arrayOf(stationModel), this)
                    return
                }
                updateToStation(stationModel)
            }
        })

    companion object {

        // Returns the instance produced by the handler when ASMUtils.getInterface finds one,
        // otherwise a new fragment with no arguments; the cast means a handler must return this
        // fragment type.
        fun newInstance(): TPMainSearchFragment =
            ASMUtils.getInterface("5f950b3cb6b440e3c47265997ecef6e9", 1)?.run {
                accessFunc(1, arrayOf(), this@Companion) as TPMainSearchFragment
            } ?: TPMainSearchFragment()
    }

    /**
     * Layout resource id handed to BaseFragment; the handler, when present, supplies the id
     * instead and must return an Int.
     */
    override fun initXML(): Int {
        return ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 1)?.run {
            accessFunc(1, arrayOf(), this@TPMainSearchFragment) as Int
        } ?: R.layout.fragment_main_search
    }

    override fun init() {
        // When a handler exists, accessFunc receives index 2, no arguments and this fragment, and
        // init returns at once. The same shape opens every method below, each with its own index
        // and argument array.
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 2)?.run {
            accessFunc(2, arrayOf(), this@TPMainSearchFragment)
            return
        }
        // Pushes the simple class name for service info and sets PageID, which every later trace
        // call in this fragment passes as its page.
        ServiceInfoUtil.pushPageInfo(TPMainSearchFragment::class.java.simpleName)
        PageID = PageInfo.TP_UK_MAIN_PAGE
    }

    override fun initView() {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 3)?.run {
            accessFunc(3, arrayOf(), this@TPMainSearchFragment)
            return
        }
        // Both views come from mView, so this must run before initData, whose updatePage drives
        // mainInfoView.
        mainInfoView = mView.findViewById(R.id.index_main_view)
        listRecyclerView = mView.findViewById(R.id.rv_waterfall_flow)
        initTextViewImage()
    }

    /**
     * Replaces the text of the two function entries with their localized label followed by a small
     * inline arrow image.
     */
    private fun initTextViewImage() {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 4)?.run {
            accessFunc(4, arrayOf(), this@TPMainSearchFragment)
            return
        }
        // Pixel size of the inline arrow, taken from the common_13 dimension and truncated to an
        // Int.
        val width = mContext.resources.getDimension(R.dimen.common_13).toInt()

        // Markup is the localized label, two HTML non-breaking spaces, then an img tag whose src
        // is the drawable resource id written as a number; CommonUtils.getCenterImageSpanned turns
        // the markup and the width into the spanned text shown below.
        val viewGarvoRia = TPI18nUtil.getString(R.string.key_train_garvoria_plural_garvoria)
            .toString() + "&nbsp;&nbsp;<img src='${R.drawable.ic_enter_arrow_small}'/>"
        val viewPalStore = TPI18nUtil.getString(R.string.key_train_pal_store_low_case)
            .toString() + "&nbsp;&nbsp;<img src='${R.drawable.ic_enter_arrow_small}'/>"

        mView.findViewById<TextView>(R.id.tv_garvoria_func)
            .text = CommonUtils.getCenterImageSpanned(viewGarvoRia, width)

        mView.findViewById<TextView>(R.id.tv_pal_store_func)
            .text = CommonUtils.getCenterImageSpanned(viewPalStore, width)
    }

    override fun initData() {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 5)?.run {
            accessFunc(5, arrayOf(), this@TPMainSearchFragment)
            return
        }
        // isLaunchUK is true for every app language except Italian, decided once per data init.
        TPDefaultRoute.isLaunchUK = !TPLanguageUtils.isITLanguage()
        // routerType must be current before initPage, because updatePage, getStationIndexModel and
        // updateAdvantageView all read it.
        routerType = if (TPIndexHelper.isUK()) 2 else 1
        initPage()
    }

    override fun initListener() {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 6)?.run {
            accessFunc(6, arrayOf(), this@TPMainSearchFragment)
            return
        }
        // All four setters bind listeners to views found in initView, so initView must have run;
        // they do not depend on each other's order.
        setScrollChangeListener()
        setStationClickListener()
        setMainInfoClickListener()
        setFunctionClickListener()
    }

    override fun onResume() {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 7)?.run {
            accessFunc(7, arrayOf(), this@TPMainSearchFragment)
            return
        }
        // Greeting and upcoming journey are rebuilt on each resume, so a change of user name or
        // journey made while the screen was away shows when it returns.
        super.onResume()
        updateGreeting()
        requestUpcomingJourney()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 8)?.run {
            accessFunc(8, arrayOf(requestCode, resultCode, data), this@TPMainSearchFragment)
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        // Codes 500 and 600 carry a date extra for the outbound and return date, and 1700 carries
        // the passenger selection. The codes must match those used when the pickers were started;
        // any other code, a result other than RESULT_OK or a null Intent leaves the form
        // unchanged.
        when (requestCode) {
            500 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A missing date extra is skipped by the safe call, so the previous outbound
                    // date stays.
                    data.getStringExtra("date")
                        ?.let { mainInfoView.updateOutboundDate(it) }
                }
            }

            600 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    data.getStringExtra("date")
                        ?.let { mainInfoView.updateInboundDate(it) }
                }
            }

            1700 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The serializable extra under dataBean is cast without a check, so the sender
                    // must put a TPSelectPassengerDialogModel there; a missing extra is skipped.
                    data.extras?.getSerializable("dataBean")
                        ?.let { mainInfoView.updateWindow(it as TPSelectPassengerDialogModel) }
                }
            }
        }
    }

    // 滑动监听
    private fun setScrollChangeListener() {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 9)?.run {
            accessFunc(9, arrayOf(), this@TPMainSearchFragment)
            return
        }
        // Both views are looked up once and captured by the listener, so the scroll callback does
        // no lookups of its own.
        val nestedScroll = mView.findViewById<NestedScrollView>(R.id.scroll_search_content)
        val llTopBar = mView.findViewById<View>(R.id.ll_top_bar)
        // 最高透明度渐变距离
        nestedScroll.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView?,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int,
            ) {
                ASMUtils.getInterface("907e57b5c9b99cdf496b8cd776ef6e84", 1)?.let {
                    it.accessFunc(
                        1, arrayOf(v, scrollX, scrollY, oldScrollX, oldScrollY), this
                    )
                    return
                }
                // With d the 2 dp threshold in pixels, alpha is 0 while scrollY lies in 0..d,
                // scrollY / (10 * d) once it passes d, and 1 beyond 10 * d or when scrollY is
                // negative. Example: if d is 6 px, scrollY 4 gives 0, scrollY 30 gives 30 / 60 =
                // 0.5 and scrollY 80 gives 1. Just past d the bar jumps from 0 to about 0.1.
                val canHorizontalScrollDistance = DisplayUtils.dp2px(
                    activity, 2.0F
                )
                if (scrollY < 0 || canHorizontalScrollDistance < scrollY) {
                    if (canHorizontalScrollDistance > scrollY || (canHorizontalScrollDistance * 10) < scrollY) llTopBar.alpha = 1.0f
                    else llTopBar.alpha =
                        scrollY.toFloat() / (canHorizontalScrollDistance * 10) * 1.0F
                } else llTopBar.alpha = 0.0f
            }
        })
        // 顶部栏点击回到顶部
        llTopBar.setOnClickListener(ScrollToTopClickListener(nestedScroll))
    }

    // 出发到站选择listener
    private fun setStationClickListener() {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 10)?.run {
            accessFunc(10, arrayOf(), this@TPMainSearchFragment)
            return
        }
        // The two copy views overlay the station labels and exist only for the swap animation;
        // during the slide the real labels are invisible and only the copies show.
        val tvDepart = mView.findViewById<TPI18nTextView>(R.id.tv_depart_station)
        val tvArrival = mView.findViewById<TPI18nTextView>(R.id.tv_arrival_station)
        val tvDepartAnimation = mView.findViewById<TPI18nTextView>(R.id.tv_depart_station_copy)
        val tvArrivalAnimation = mView.findViewById<TPI18nTextView>(R.id.tv_arrival_station_copy)
        val ivSwap = mView.findViewById<ImageView>(R.id.iv_swap_station)
        tvDepart.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ASMUtils.getInterface("4bb1405237e7ceb46b3948809915aa17", 1)?.let {
                    it.accessFunc(1, arrayOf(v), this)
                    return
                }
                // The stored departure is read only for the trace; the picker result, not this
                // value, later changes the station.
                val tpFromStationModel = TPIndexHelper.getFromStationModel()
                val userHabits: String =
                    "{\"OriginStationCode\" : \"" + tpFromStationModel.getLocationCode() + "\"}"

                UKTraceBase.setBaseTrace(
                    PageID,
                    UKTraceInfo.TP_MAIN_SEARCH_APP_TRACE,
                    "from",
                    userHabits
                )
                UbtUtil.sendPageStartView(PageInfo.TP_UK_FROM_STATION_PAGE)
                // The value 3 is the input StationActivityResultContract receives for the
                // departure picker; the arrival picker passes 4.
                fromStationLauncher.launch(3)
            }
        })
        tvArrival.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ASMUtils.getInterface("de5e2365f4b74d5f7b204a4a3e0cac37", 1)?.let {
                    it.accessFunc(1, arrayOf(v), this)
                    return
                }
                // Only the destination code goes into this trace, read before the picker can
                // change it.
                val localStation = TPIndexHelper.getToStationModel()
                var userHabits: String =
                    "{\"DestinationStationCode\" : \"" + localStation.getLocationCode() + "\"}"
                UKTraceBase.setBaseTrace(
                    PageID,
                    UKTraceInfo.TP_MAIN_SEARCH_APP_TRACE,
                    "to",
                    userHabits
                )
                UbtUtil.sendPageStartView(PageInfo.TP_UK_TO_STATION_PAGE)
                toStationLauncher.launch(4)
            }
        })
        ivSwap.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ASMUtils.getInterface("d90e1c01abab3e925ceefe55e725b67a", 1)?.let {
                    it.accessFunc(1, arrayOf(v), this)
                    return
                }
                // Codes are read before the swap, so the trace records the order the user saw when
                // tapping.
                val fromStationModel = TPIndexHelper.getFromStationModel()
                val fromStationCode = fromStationModel.getLocationCode()

                val toStationModel = TPIndexHelper.getToStationModel()
                val toStationCode = toStationModel.getLocationCode()

                var userHabits: String =
                    "{\"OriginStationCode\" : \"" + fromStationCode + "\", \"DestinationStationCode\" : \"" + toStationCode + "\"}"

                UKTraceBase.setBaseTrace(
                    PageID,
                    UKTraceInfo.TP_MAIN_SEARCH_APP_TRACE,
                    "swithfromto",
                    userHabits
                )

                // Both stations are cloned before either update, so each update writes an
                // independent copy and the second update cannot pick up the station the first one
                // just stored.
                val stationIndexModel = getStationIndexModel()
                val temdModel_from = TPIndexHelper.getFromStationModel().clone()
                val temdModel_to = TPIndexHelper.getToStationModel().clone()
                TPIndexHelper.updateFromStation(stationIndexModel, temdModel_to)
                TPIndexHelper.updateToStation(stationIndexModel, temdModel_from)
                //地点坐标
                val fromLoc = IntArray(2)
                val toLoc = IntArray(2)
                tvDepart.getLocationInWindow(fromLoc)
                tvArrival.getLocationInWindow(toLoc)
                // Vertical distance between the two labels in window coordinates. The departure
                // copy slides down by it and the arrival copy slides up by it; labels at y 400 and
                // 520 give 120 px each way.
                val toLocY = (toLoc[1] - fromLoc[1]).toFloat()
                val animationfrom: Animation =
                    TranslateAnimation(0F, 0F, 0F, toLocY)
                animationfrom.duration = 300
                // Only animationTo has a listener. Both animations last 300 ms, so its end
                // restores the real labels for both sides.
                val animationTo: Animation =
                    TranslateAnimation(0F, 0F, 0F, -toLocY)
                animationTo.duration = 300
                animationTo.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        ASMUtils.getInterface("55357ad5b3811ba920bd37ea0f9a63ef", 1)?.let {
                            it.accessFunc(1, arrayOf(animation), this)
                            return
                        }
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        ASMUtils.getInterface("55357ad5b3811ba920bd37ea0f9a63ef", 3)?.let {
                            it.accessFunc(3, arrayOf(animation), this)
                            return
                        }
                        // Hides both copies and reveals the real labels, which already carry the
                        // swapped names.
                        tvDepartAnimation.visibility = View.GONE
                        tvArrivalAnimation.visibility = View.GONE
                        tvDepart.visibility = View.VISIBLE
                        tvArrival.visibility = View.VISIBLE
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                        ASMUtils.getInterface("55357ad5b3811ba920bd37ea0f9a63ef", 2)?.let {
                            it.accessFunc(2, arrayOf(animation), this)
                            return
                        }
                    }
                })
                // Real labels get the new names at once but stay invisible for the slide, while
                // the copies start with the old names in their old places and move to the other
                // side.
                tvDepart.text = temdModel_to.getEname()
                tvArrival.text = temdModel_from.getEname()
                tvDepart.visibility = View.INVISIBLE
                tvArrival.visibility = View.INVISIBLE
                tvDepartAnimation.visibility = View.VISIBLE
                tvArrivalAnimation.visibility = View.VISIBLE
                tvDepartAnimation.text = temdModel_from.getEname()
                tvArrivalAnimation.text = temdModel_to.getEname()
                tvDepartAnimation.startAnimation(animationfrom)
                tvArrivalAnimation.startAnimation(animationTo)
                // Spins the swap icon half a turn alongside the slide.
                AnimationUtils.set180Rotate(ivSwap)
            }
        })
    }

    //首页数据
    private fun setMainInfoClickListener() {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 11)?.run {
            accessFunc(11, arrayOf(), this@TPMainSearchFragment)
            return
        }
        // 点击事件
        mainInfoView.setOnIndexClickListener(object : TPIndexMainView.OnIndexClickListener {
            override fun onIndexClick(actionModel: IndexAction?) {
                ASMUtils.getInterface("905d972e25f81a0cf259e2e01b4516cf", 1)?.let {
                    it.accessFunc(1, arrayOf(actionModel), this)
                    return
                }
                // Branches other than CLICK_SEARCH only record a trace here; null and unlisted
                // actions fall to the empty else and do nothing.
                when (actionModel) {
                    IndexAction.CLICK_SINGLE -> {
                        // ReturnTypeBefore is read from the index model when the callback runs and
                        // is paired with the type this button names.
                        val userHabits: String =
                            "{\"ReturnTypeBefore\" : \"" + getTraceSearchType() + "\", \"ReturnTypeAfter\" : \"single\"}"
                        UKTraceBase.setBaseTrace(
                            PageID,
                            UKTraceInfo.TP_MAIN_SEARCH_APP_TRACE,
                            "returntype",
                            userHabits
                        )
                    }

                    IndexAction.CLICK_RETURN -> {
                        var userHabits: String =
                            "{\"ReturnTypeBefore\" : \"" + getTraceSearchType() + "\", \"ReturnTypeAfter\" : \"return\"}"
                        UKTraceBase.setBaseTrace(
                            PageID,
                            UKTraceInfo.TP_MAIN_SEARCH_APP_TRACE,
                            "returntype",
                            userHabits
                        )
                    }

                    IndexAction.CLICK_OPEN_RETURN -> {
                        var userHabits: String =
                            "{\"ReturnTypeBefore\" : \"" + getTraceSearchType() + "\", \"ReturnTypeAfter\" : \"open\"}"
                        UKTraceBase.setBaseTrace(
                            PageID,
                            UKTraceInfo.TP_MAIN_SEARCH_APP_TRACE,
                            "returntype",
                            userHabits
                        )
                    }

                    IndexAction.CLICK_OUTBOUND -> {
                        // getOutboundDate is passed the action that asks for it: CLICK_OUTBOUND
                        // here, CLICK_SEARCH in the search path.
                        var userHabits: String =
                            "{\"DateTime\" : \"" + mainInfoView.getOutboundDate(IndexAction.CLICK_OUTBOUND) + "\", \"Type\" : \"Outbound\"}"
                        UKTraceBase.setBaseTrace(
                            PageID,
                            UKTraceInfo.TP_MAIN_SEARCH_APP_TRACE,
                            "datetime",
                            userHabits
                        )
                    }

                    IndexAction.CLICK_INBOUND -> {
                        var userHabits: String =
                            "{\"DateTime\" : \"" + mainInfoView.getReturningDate() + "\", \"Type\" : \"Returning\"}"
                        UKTraceBase.setBaseTrace(
                            PageID,
                            UKTraceInfo.TP_MAIN_SEARCH_APP_TRACE,
                            "datetime",
                            userHabits
                        )
                    }

                    IndexAction.CLICK_PASSENGER -> {
                        // Passenger counts and railcards come from getTracePassengerInfo, read
                        // from the current index model.
                        UKTraceBase.setBaseTrace(
                            PageID,
                            UKTraceInfo.TP_MAIN_SEARCH_APP_TRACE,
                            "passengerrailcard",
                            getTracePassengerInfo()
                        )
                    }

                    IndexAction.CLICK_SEARCH -> {
                        // The homesearch source is set before onClickSearch runs, so it is set
                        // even when validation then stops the search.
                        UbtUtil.updateUbtSource("homesearch", mContext)
                        onClickSearch()
                    }

                    else -> {}
                }
            }
        })
    }

    /**
     * Builds trace JSON with each passenger count as a quoted string and the railcard list
     * serialized by Gson and then wrapped in quotes. Example: counts 2, 1, 0, 0, 0 and an empty
     * railcard list give Adult "2", Child "1", Senior "0", Youth "0", Baby "0" and GarvoRia "[]".
     */
    private fun getTracePassengerInfo(): String =
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 12)?.run {
            accessFunc(12, arrayOf(), this@TPMainSearchFragment) as String
        } ?: run {
            val stationIndexModel = getStationIndexModel()
            val adultCount = TPIndexHelper.getAdultCount(stationIndexModel)
            val childCount = TPIndexHelper.getChildCount(stationIndexModel)
            val seniorCount = TPIndexHelper.getSeniorCount(stationIndexModel)
            val youthCount = TPIndexHelper.getYouthCount(stationIndexModel)
            val babyCount = TPIndexHelper.getBabyCount(stationIndexModel)
            val garvoriaLists = TPIndexHelper.getRailcards(stationIndexModel)
            "{\"Adult\" : \"" + adultCount + "\", \"Child\" : \"" + childCount + "\", \"Senior\" : \"" + seniorCount + "\", \"Youth\" : \"" + youthCount + "\", \"Baby\" : \"" + babyCount + "\", \"GarvoRia\" : \"" + Gson().toJson(
                garvoriaLists
            ) + "\"}"
        }

    /**
     * Any stored type other than 1 or 2 is reported as single, the same as 0.
     */
    private fun getTraceSearchType(): String =
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 13)?.run {
            accessFunc(13, arrayOf(), this@TPMainSearchFragment) as String
        } ?: run {
            val stationIndexModel = getStationIndexModel()
            val searchType = TPIndexHelper.getSearchType(stationIndexModel)
            when (searchType) {
                0 -> "single"
                1 -> "return"
                2 -> "open"
                else -> "single"
            }
        }

    // Garvoria & Pal Store按钮响应
    private fun setFunctionClickListener() {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 14)?.run {
            accessFunc(14, arrayOf(), this@TPMainSearchFragment)
            return
        }
        // Fixed garvoria entry. It opens the purchase page with no preselected card, unlike home
        // card type 2.
        mView.findViewById<View>(R.id.view_garvoria).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ASMUtils.getInterface("5e0dabcd7bb131dc20a38adbf18e2904", 1)?.let {
                    it.accessFunc(1, arrayOf(v), this)
                    return
                }
                // Source and trace share the label fixedwindow_garvoria; the trace carries no
                // extra data.
                UbtUtil.updateUbtSource("fixedwindow_garvoria", mContext)
                UKTraceBase.setBaseTrace(
                    PageID,
                    UKTraceInfo.TP_MAIN_SEARCH_APP_TRACE,
                    "fixedwindow_garvoria",
                    ""
                )
                TrainCRNRouter.gotoCRNGarvoriaPurchasePage()
            }
        })
        mView.findViewById<View>(R.id.view_pal_store).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ASMUtils.getInterface("798bee1e1903785769fd05a856371905", 1)?.let {
                    it.accessFunc(1, arrayOf(v), this)
                    return
                }
                // Same pattern as the garvoria entry, labelled fixedwindow_palstore, opening the
                // store page.
                UbtUtil.updateUbtSource("fixedwindow_palstore", mContext)
                UKTraceBase.setBaseTrace(
                    PageID,
                    UKTraceInfo.TP_MAIN_SEARCH_APP_TRACE,
                    "fixedwindow_palstore",
                    ""
                )
                TrainCRNRouter.gotoCRNPalStorePage()
            }
        })
    }

    //点击搜索
    private fun onClickSearch() {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 15)?.run {
            accessFunc(15, arrayOf(), this@TPMainSearchFragment)
            return
        }
        // Reads all form state from the index model for routerType, then validates in order: both
        // station codes present, codes different, outbound accepted by MyDateUtils.checkDateToNow,
        // and for a return trip the return date accepted the same way and later than outbound. The
        // first failure shows an ensure dialog and ends the search.
        val stationIndexModel = getStationIndexModel()
        val fromStationModel = TPIndexHelper.getFromStationModel()
        val toStationModel = TPIndexHelper.getToStationModel()
        val searchType = TPIndexHelper.getSearchType(stationIndexModel)
        val adult = TPIndexHelper.getAdultCount(stationIndexModel)
        val child = TPIndexHelper.getChildCount(stationIndexModel)
        val senior = TPIndexHelper.getSeniorCount(stationIndexModel)
        val youth = TPIndexHelper.getYouthCount(stationIndexModel)
        val baby = TPIndexHelper.getBabyCount(stationIndexModel)

        // The safe calls cover a null station model as well as a missing code; either side missing
        // blocks the search before any other check.
        if (StringUtil.emptyOrNull(fromStationModel?.getLocationCode()) || StringUtil.emptyOrNull(
                toStationModel?.getLocationCode()
            )
        ) {
            this@TPMainSearchFragment.showEnsureDialog(TPI18nUtil.getString(R.string.key_train_code_not_exits))
            return
        }
        // Same code on both sides is rejected even if the station names differ.
        if (fromStationModel.getLocationCode() == toStationModel.getLocationCode()) {
            this@TPMainSearchFragment.showEnsureDialog(TPI18nUtil.getString(R.string.key_train_station_equals))
            return
        }
        val outboundDate = mainInfoView.getOutboundDate(IndexAction.CLICK_SEARCH)
        // A true result shows the outbound error; routerType is passed so the check knows which
        // region's rules apply.
        if (MyDateUtils.checkDateToNow(
                outboundDate, routerType
            )
        ) {
            this@TPMainSearchFragment.showEnsureDialog(TPI18nUtil.getString(R.string.key_train_error_outbound_datetime))
            return
        }
        val returningDate = mainInfoView.getReturningDate()
        // Only type 1 checks the return date; open returns (2) and singles ignore whatever return
        // date the form holds.
        if (1 == searchType) {
            if (MyDateUtils.checkDateToNow(
                    returningDate, routerType
                )
            ) {
                this@TPMainSearchFragment.showEnsureDialog(TPI18nUtil.getString(R.string.key_train_error_return_datetime))
                return
            }
            // Equal millisecond values are rejected as well as earlier ones, so the return must
            // fall strictly after the outbound.
            if (DateUtil.getMillTimesByData(outboundDate) >= (DateUtil.getMillTimesByData(
                    returningDate
                ))
            ) {
                this@TPMainSearchFragment.showEnsureDialog(TPI18nUtil.getString(R.string.key_train_error_returndate))
                return
            }
        }
        val data = TrainPalSearchListRequestDataModel()
        // Return type string is return for 1, open for 2, and empty for single or any other stored
        // value.
        when (searchType) {
            1 -> data.setReturnType("return")
            2 -> data.setReturnType("open")
            else -> data.setReturnType("")
        }
        data.setOriginStationCode(fromStationModel.getLocationCode())
        data.setDestinationStationCode(toStationModel.getLocationCode())
        // Outbound time goes in whole as the depart-by value, while only its date part, cut by
        // DateUtil, goes in as the departure date.
        data.setOutwardDepartBy(outboundDate)
        data.setOutwardDepartureDate(DateUtil.cut_YMD_fromTimeStr(outboundDate))
        // Arrive-by is always cleared; searches from the form are by departure time.
        data.setOutwardArriveBy(null)
        // Inward fields are filled only for type 1, so an open return sends no inward time.
        if (1 == searchType) {
            data.setInwardDepartBy(returningDate)
            data.setInwardDepartureDate(DateUtil.cut_YMD_fromTimeStr(returningDate))
            data.setOutwardDepartureDate(DateUtil.cut_YMD_fromTimeStr(outboundDate))
        }
        else data.setInwardDepartBy(null)
        data.setAdult(adult)
        data.setChild(child)
        data.setSenior(senior)
        data.setYouth(youth)
        data.setBaby(baby)
        data.setGarvoria(TPIndexHelper.getRailcards(stationIndexModel))
        // Fare class is fixed to ANY for searches from the form.
        data.setFareClass("ANY")
        // Navigation comes before the search trace; a routerType other than 1 or 2 opens no list
        // page but still records the trace with the full request as JSON.
        when (routerType) {
            1 -> gotoEUListPage(data)
            2 -> gotoUkListPage(data)
        }
        val userHabits: String = Gson().toJson(data)
        UKTraceBase.setBaseTrace(PageID, UKTraceInfo.TP_MAIN_SEARCH_APP_TRACE, "search", userHabits)
    }

    /**
     * 跳转英国的车次列表
     */
    private fun gotoUkListPage(requestDataModel: TrainPalSearchListRequestDataModel) {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 16)?.run {
            accessFunc(16, arrayOf(requestDataModel), this@TPMainSearchFragment)
            return
        }
        // Search type is re-read from the index model rather than taken from the request's return
        // type string.
        val stationIndexModel = getStationIndexModel()
        val searchType = TPIndexHelper.getSearchType(stationIndexModel)

        val listRequestModel = TrainPalSearchListRequestModel()
        listRequestModel.setData(requestDataModel)

        val listModel = TrainLocalOutboundListModel()
        listModel.setRequestModel(listRequestModel)
        listModel.setSearchType(searchType)
        listModel.setStationModel_from(TPIndexHelper.getFromStationModel())
        listModel.setStationModel_to(TPIndexHelper.getToStationModel())
        listModel.setOutBoundDate(mainInfoView.getOutboundDate(IndexAction.CLICK_SEARCH))
        listModel.setReturningDate(mainInfoView.getReturningDate())
        // With the UK bus test flag on, singles and returns open the combined search list; open
        // returns, and every search when the flag is off, open the train outbound list.
        if (ABTestUtils.getABTestUK_BUS() && searchType != 2) {
            RouterHelper.goToSearchList(listModel)
        } else {
            RouterHelper.goToTrainListOutbound(listModel)
        }
    }

    /**
     * Overload used by home card type 1. It rebuilds the search from the card's fields, always
     * departing from the current local time and with no return date. Return type return maps to
     * search type 1, open to 2 and anything else to 0, so an unknown string is treated as single.
     */
    private fun gotoUkListPage(searchDataModel: TPMainSearchDataModel) {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 17)?.run {
            accessFunc(17, arrayOf(searchDataModel), this@TPMainSearchFragment)
            return
        }
        val calendar = MyDateUtils.getLocalCalendar()
        // Outbound time is now, formatted yyyy-MM-dd HH:mm:ss; the departure date below is cut
        // from this string.
        val outboundDate = MyDateUtils.getDateByCalendar(calendar, "yyyy-MM-dd HH:mm:ss")

        val searchType = searchDataModel.getReturnType()
        var tempType = 0
        when (searchType) {
            "return" -> tempType = 1
            "open" -> tempType = 2
        }

        // Station models carry only code and name taken from the card; the stored stations in the
        // index model are not changed.
        val fromStation = TrainPalStationModel()
        fromStation.setLocationCode(searchDataModel.getOriginStationCode())
        fromStation.setEname(searchDataModel.getOrigin())

        val toStation = TrainPalStationModel()
        toStation.setLocationCode(searchDataModel.getDestinationStationCode())
        toStation.setEname(searchDataModel.getDestination())

        val requestDataModel = TrainPalSearchListRequestDataModel()
        requestDataModel.setOriginStationCode(fromStation.getLocationCode())
        requestDataModel.setDestinationStationCode(toStation.getLocationCode())
        requestDataModel.setAdult(searchDataModel.getAdult())
        requestDataModel.setChild(searchDataModel.getChild())
        requestDataModel.setBaby(searchDataModel.getBaby())
        requestDataModel.setYouth(searchDataModel.getYouth())
        requestDataModel.setSenior(searchDataModel.getSenior())
        // Return type is copied from the card as given, but no inward time is set even when it is
        // return.
        requestDataModel.setReturnType(searchDataModel.getReturnType())
        requestDataModel.setOutwardDepartBy(outboundDate)
        requestDataModel.setOutwardDepartureDate(DateUtil.cut_YMD_fromTimeStr(outboundDate))
        requestDataModel.setFareClass(searchDataModel.getFareClass())
        requestDataModel.setGarvoria(searchDataModel.getGarvoria())

        val listRequestModel = TrainPalSearchListRequestModel()
        listRequestModel.setData(requestDataModel)

        val listModel = TrainLocalOutboundListModel()
        listModel.setRequestModel(listRequestModel)
        listModel.setSearchType(tempType)
        listModel.setStationModel_from(fromStation)
        listModel.setStationModel_to(toStation)
        listModel.setOutBoundDate(outboundDate)
        listModel.setReturningDate(null)
        // Same routing rule as the form path, using the type mapped from the card.
        if (ABTestUtils.getABTestUK_BUS() && tempType != 2) {
            RouterHelper.goToSearchList(listModel)
        } else {
            RouterHelper.goToTrainListOutbound(listModel)
        }

        // The window_trip trace is sent after navigation, with the whole request serialized by
        // Gson.
        val window_trip: String = Gson().toJson(requestDataModel)
        UKTraceBase.setBaseTrace(PageID, UKTraceInfo.TP_MAIN_SEARCH_APP_TRACE, "window_trip", window_trip)
    }

    /**
     * 跳转欧洲车次列表
     */
    private fun gotoEUListPage(requestDataModel: TrainPalSearchListRequestDataModel) {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 18)?.run {
            accessFunc(18, arrayOf(requestDataModel), this@TPMainSearchFragment)
            return
        }
        // Copies the UK request into the EU request model field by field, including both arrive-by
        // and depart-by times.
        val listRequestModel = TPEUOutboundRequestDataModel()
        listRequestModel.setAdult(requestDataModel.getAdult())
        listRequestModel.setChild(requestDataModel.getChild())
        listRequestModel.setSenior(requestDataModel.getSenior())
        // Youth and baby counts are copied only when TPIndexHelper.isFR is true; for other EU
        // markets those fields keep the model's defaults.
        if (TPIndexHelper.isFR()) {
            listRequestModel.setYouth(requestDataModel.getYouth())
            listRequestModel.setBaby(requestDataModel.getBaby())
        }
        listRequestModel.setOriginStationCode(requestDataModel.getOriginStationCode())
        listRequestModel.setDestinationStationCode(requestDataModel.getDestinationStationCode())
        listRequestModel.setReturnType(requestDataModel.getReturnType())
        listRequestModel.setFareClass(requestDataModel.getFareClass())
        listRequestModel.setInwardArriveBy(requestDataModel.getInwardArriveBy())
        listRequestModel.setInwardDepartBy(requestDataModel.getInwardDepartBy())
        listRequestModel.setInwardDepartureDate(requestDataModel.getInwardDepartureDate())
        listRequestModel.setOutwardArriveBy(requestDataModel.getOutwardArriveBy())
        listRequestModel.setOutwardDepartBy(requestDataModel.getOutwardDepartBy())
        listRequestModel.setOutwardDepartureDate(requestDataModel.getOutwardDepartureDate())
        listRequestModel.setGarvoria(requestDataModel.getGarvoria())
        val eu_requestModel = TPEULocalOutboundModel()
        eu_requestModel.listRequestDataModel = listRequestModel
        TPEURouterHelper.GOTO_EU_OUTBOUND_LIST(eu_requestModel)
    }

    /**
     * Keeps the previous value, recomputes routerType from TPIndexHelper.isUK and rebuilds the
     * station labels, form and advantage group only if it changed. Example: moving from 2 to 1
     * switches getStationIndexModel to the EU model and shows the EU advantage group.
     */
    private fun checkSwitchSearchType() {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 19)?.run {
            accessFunc(19, arrayOf(), this@TPMainSearchFragment)
            return
        }
        val tempType = routerType
        routerType =
            if (TPIndexHelper.isUK()) 2 else 1
        if (routerType != tempType) updatePage()
    }

    /**
     * Runs from initData. It draws the page, may show the time zone hint, then starts three
     * independent requests; each callback checks that the activity is still alive before it
     * touches views.
     */
    private fun initPage() {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 20)?.run {
            accessFunc(20, arrayOf(), this@TPMainSearchFragment)
            return
        }
        updatePage()
        checkNotUkZoneDialog()
        requestBannerData()
        requestHomeCardData()
        requestNoticeData()
    }

    private fun updatePage() {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 21)?.run {
            accessFunc(21, arrayOf(), this@TPMainSearchFragment)
            return
        }
        // All three steps read routerType, which must already be current; they do not depend on
        // each other's order.
        updateStationView()
        updateMainInfoView()
        updateAdvantageView()
    }

    private fun updateStationView() {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 22)?.run {
            accessFunc(22, arrayOf(), this@TPMainSearchFragment)
            return
        }
        val tvDepart = mView.findViewById<TPI18nTextView>(R.id.tv_depart_station)
        val tvArrival = mView.findViewById<TPI18nTextView>(R.id.tv_arrival_station)

        // Labels show the stored stations' names; the swap and picker paths set the labels
        // directly as well.
        val fromStationModel = TPIndexHelper.getFromStationModel()
        tvDepart.text = fromStationModel.getEname()

        val toStationModel = TPIndexHelper.getToStationModel()
        tvArrival.text = toStationModel.getEname()
    }

    private fun updateMainInfoView() {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 23)?.run {
            accessFunc(23, arrayOf(), this@TPMainSearchFragment)
            return
        }
        // Rebinds the form view to the index model for the current routerType, so a region switch
        // reloads the form from the other model.
        mainInfoView.setActivityContext(this)
            .setIndexModel(getStationIndexModel())
            .build()
    }

    private fun updateFromStation(stationModel: TrainPalStationModel?) {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 24)?.run {
            accessFunc(24, arrayOf(stationModel), this@TPMainSearchFragment)
            return
        }
        // A null result leaves both the label and the index model unchanged, and skips the region
        // check.
        if (stationModel == null) return
        val tvDepart = mView.findViewById<TPI18nTextView>(R.id.tv_depart_station)
        tvDepart.text = stationModel.getEname()
        // The station is written into the model for the current routerType before
        // checkSwitchSearchType, which may then switch routerType and rebuild the page from the
        // other model.
        TPIndexHelper.updateFromStation(getStationIndexModel(), stationModel)
        checkSwitchSearchType()
    }

    private fun updateToStation(stationModel: TrainPalStationModel?) {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 25)?.run {
            accessFunc(25, arrayOf(stationModel), this@TPMainSearchFragment)
            return
        }
        if (stationModel == null) return
        val tvArrival = mView.findViewById<TPI18nTextView>(R.id.tv_arrival_station)
        tvArrival.text = stationModel.getEname()
        // Same order as the departure side: label, model for the current region, then the region
        // check.
        TPIndexHelper.updateToStation(getStationIndexModel(), stationModel)
        checkSwitchSearchType()
    }

    /**
     * Index model for routerType: 1 passes false to TPIndexHelper.getTPIndexModel, while 2 and any
     * other value pass true.
     */
    private fun getStationIndexModel(): TPIndexModel =
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 26)?.run {
            accessFunc(26, arrayOf(), this@TPMainSearchFragment) as TPIndexModel
        } ?: run {
            when (routerType) {
                1 -> TPIndexHelper.getTPIndexModel(false)
                2 -> TPIndexHelper.getTPIndexModel(true)
                else -> TPIndexHelper.getTPIndexModel(true)
            }
        }

    private fun updateAdvantageView() {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 27)?.run {
            accessFunc(27, arrayOf(), this@TPMainSearchFragment)
            return
        }
        // For 1 or 2 exactly one advantage group is visible; other values leave both groups as
        // they were.
        when (routerType) {
            1 -> {
                mView.findViewById<Group>(R.id.group_uk_advantage).visibility = View.GONE
                mView.findViewById<Group>(R.id.group_eu_advantage).visibility = View.VISIBLE
            }

            2 -> {
                mView.findViewById<Group>(R.id.group_uk_advantage).visibility = View.VISIBLE
                mView.findViewById<Group>(R.id.group_eu_advantage).visibility = View.GONE
            }
        }
    }

    // 更新问候栏
    private fun updateGreeting() {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 28)?.run {
            accessFunc(28, arrayOf(), this@TPMainSearchFragment)
            return
        }
        // Greets by the second space-separated word of the user name, e.g. A B gives B. A single
        // word, an empty second word (as from a double space) or no name at all uses TrainPaller.
        val defaultRealName = "TrainPaller"
        var greetName = Login.getUserName(mContext)
        val tvGreetName = mView.findViewById<TPI18nTextView>(R.id.tv_greetings)
        if (!CommonUtils.isEmptyOrNull(greetName)) {
            val strSplit = greetName.split(" ")
            greetName =
                if (strSplit.size > 1 && !CommonUtils.isEmptyOrNull(strSplit[1])) strSplit[1]
                else defaultRealName
        } else greetName = defaultRealName

        // Hour comes from the device's default time zone in 0 to 23, so the three ranges below
        // cover every hour.
        val hour: Int = Calendar.getInstance()[Calendar.HOUR_OF_DAY]

        // Morning
        if (0 <= hour && hour <= 11) tvGreetName.setText(
            R.string.key_train_good_morning_1s, *arrayOf<Any>(greetName)
        )
        else if (12 <= hour && hour <= 17) tvGreetName.setText(
            R.string.key_train_good_afternoon_1s, *arrayOf<Any>(greetName)
        )
        else if (18 <= hour && hour <= 23) tvGreetName.setText(
            R.string.key_train_good_evening_1s, *arrayOf<Any>(greetName)
        )
    }

    // 设置RecyclerView
    private fun setRecyclerView(response: TPHomeWaterfallFlowResponseModel) {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 29)?.run {
            accessFunc(29, arrayOf(response), this@TPMainSearchFragment)
            return
        }
        // Data
        val responseData = response.getData() ?: return
        // A missing data block or a missing card list returns before the list is made visible or
        // given an adapter.
        val flowList = responseData.getHomeCardList() ?: return

        // View
        listRecyclerView.visibility = View.VISIBLE

        // A new adapter is built on each response; the item and child listeners receive the same
        // adapter, this fragment and the response.
        val mAdapter = TPMainHomeCardAdapter(flowList)
        mAdapter.setExtraData(
            response.getResponseStatus().getTimestamp().toLong()) // 保存响应的时间戳
        mAdapter.setOnItemClickListener(RecyclerItemClickListener(mAdapter, this, response))
        mAdapter.setOnItemChildClickListener(RecyclerItemChildClickListener(mAdapter, this, response))
        listRecyclerView.adapter = mAdapter
    }

    /**
     * Home card types: 1 is a trip search, 2 a garvoria offer, 3 the store. Other types are
     * ignored, and types 1 and 2 do nothing when their payload is null.
     */
    internal fun onListItemClick(mAdapter: TPMainHomeCardAdapter, position: Int) {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 30)?.run {
            accessFunc(30, arrayOf(mAdapter, position), this@TPMainSearchFragment)
            return
        }
        // Position indexes the adapter's current data, so it must come from that same adapter; an
        // out-of-range position throws.
        val bean = mAdapter.data[position]
        when (bean.getItemType()) {
            1 -> {
                // Type 1 runs the gotoUkListPage overload that rebuilds the search from the card,
                // leaving the form and stored stations untouched.
                val searchData = bean.getSearchData() ?: return
                UbtUtil.updateUbtSource("window_trip", mContext)
                gotoUkListPage(searchData)
            }

            2 -> {
                val garvoriaData = bean.getGarvoriaData() ?: return
                UbtUtil.updateUbtSource("window_garvoria", mContext)
                // The trace carries the offer's code, period, name and both amounts as quoted
                // strings, before the purchase page opens with this offer.
                val userHabits: String =
                    "{\"GarvoRiaCode\" : \"" + garvoriaData.getGarvoRiaCode() + "\", \"PeriodTime\" : \"" + garvoriaData.getPeriodTime() + "\", \"GarvoRiaName\" : \"" + garvoriaData.getGarvoriaName() + "\", \"OriginAmount\" : \"" + garvoriaData.getOriginAmount() + "\", \"DiscountAmount\" : \"" + garvoriaData.getDiscountAmount() + "\"}"
                UKTraceBase.setBaseTrace(
                    PageID,
                    UKTraceInfo.TP_MAIN_SEARCH_APP_TRACE,
                    "window_garvoria",
                    userHabits
                )
                TrainCRNRouter.gotoCRNGarvoriaPurchasePage(garvoriaData)
            }

            3 -> {
                // Type 3 needs no payload and goes straight to the store page.
                UbtUtil.updateUbtSource("window_palstore", mContext)
                UKTraceBase.setBaseTrace(
                    PageID,
                    UKTraceInfo.TP_MAIN_SEARCH_APP_TRACE,
                    "window_palstore",
                    ""
                )
                TrainCRNRouter.gotoCRNPalStorePage()
            }
        }
    }

    internal fun onListItemChildClick(adapter: TPMainHomeCardAdapter, view: View, position: Int) {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 31)?.run {
            accessFunc(31, arrayOf(adapter, view, position), this@TPMainSearchFragment)
            return
        }
        // Child clicks open a product only for the three known view ids: tv_get_it_now and the
        // first voucher use entry 0, the second voucher uses entry 1. Any other id or a null
        // voucher list leaves model null and does nothing.
        val bean = adapter.data[position]
        val vouchersData = bean.getVouchersData()

        var model: TPMainVouchersDataModel? = null
        if (vouchersData != null) {
            when (view.id) {
                R.id.tv_get_it_now -> model = vouchersData[0]
                R.id.cl_voucher_1 -> model = vouchersData[0]
                R.id.cl_voucher_2 -> model = vouchersData[1]
            }
        }

        if (model != null) {
            // Source, trace and navigation happen only once a voucher was picked.
            UbtUtil.updateUbtSource("window_product", mContext)
            val userHabits: String =
                "{\"ProductId\" : \"" + model.getProductId() + "\", \"Price\" : \"" + model.getPrice() + "\", \"OriginAmount\" : \"" + model.getOriginAmount() + "\", \"DiscountAmount\" : \"" + model.getDiscountAmount() + "\"}"
            UKTraceBase.setBaseTrace(
                PageID,
                UKTraceInfo.TP_MAIN_SEARCH_APP_TRACE,
                "window_product",
                userHabits
            )
            TrainCRNRouter.gotoCRNProductDetailPage(model.getProductId())
        }
    }

    private fun checkNotUkZoneDialog() {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 32)?.run {
            accessFunc(32, arrayOf(), this@TPMainSearchFragment)
            return
        }
        // The flag show_index_popwindow_count defaults to true and is set false only after the
        // dialog is shown, so the hint appears at most once while that preference is kept.
        if (!PreferencesUtils.getBoolean(
                activity,
                "show_index_popwindow_count",
                true
            )
        ) return
        val timeZone: TimeZone = TimeZone.getDefault()
        val tzID = timeZone.getID()
        val tzDisplayNameLong = timeZone.getDisplayName(false, TimeZone.SHORT)
        // No dialog when the short display name is GMT+00:00 and the zone id is Europe/London,
        // both compared ignoring case. The flag stays unset in that case, so the check runs again
        // on the next page init.
        if ("GMT+00:00".equals(tzDisplayNameLong, true) && "Europe/London".equals(tzID, true)) return
        TPDialogHelper.showTPDialogWithConfig(
            mContext, TPDialogConfig().setTitle(TPI18nUtil.getString(R.string.key_train_tips))
                .setMessage(TPI18nUtil.getString(R.string.key_train_not_time_zone_hint))
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_common_ok))
                .setTextPositiveListener(NotUkZoneDialogListener)
        )

        PreferencesUtils.putBoolean(activity, "show_index_popwindow_count", false)
    }

    // 加载Banner数据
    private fun requestBannerData() {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 33)?.run {
            accessFunc(33, arrayOf(), this@TPMainSearchFragment)
            return
        }
        // Draws from the cached JSON first so the carousel has content before the network answers;
        // onFail does nothing, leaving that cached view in place.
        setBannerView()
        TrainService.getInstance().requestBanner(
            mContext,
            "uk/api/v1/Init/Banners",
            TrainBannerRequestModel(),
            object : PalCallBack<TrainBannerResponseModel>() {
                override fun onSuccess(json: String, responseModel: TrainBannerResponseModel) {
                    ASMUtils.getInterface("b6c159e56c6e2f4f91446e333f59b811", 1)?.let {
                        it.accessFunc(1, arrayOf(json, responseModel), this)
                        return
                    }
                    if (CommonUtils.isActivityKilled(activity)) return
                    // The cache is cleared before the new list is written, so a response without
                    // data or without banners does not keep the previous list.
                    LocalStoreUtils.setBannerListJson("")
                    val data = responseModel.getData()
                    if (data != null) {
                        val list: List<TrainBannerModel>? = data.getBanners()
                        if (list != null) LocalStoreUtils.setBannerListJson(
                            Gson().toJson(list)
                        )
                    }
                    setBannerView()
                }

                override fun onFail(code: Int, message: String) {
                    ASMUtils.getInterface("b6c159e56c6e2f4f91446e333f59b811", 2)?.let {
                        it.accessFunc(2, arrayOf(code, message), this)
                        return
                    }
                }
            })
    }

    // 设置Banner视图
    private fun setBannerView() {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 34)?.run {
            accessFunc(34, arrayOf(), this@TPMainSearchFragment)
            return
        }
        // A null cache or JSON that fails to parse leaves bannerList empty; the caught exception
        // is only printed.
        val bannerListJson = LocalStoreUtils.getBannerListJson()
        val images: MutableList<String?> = ArrayList()
        var bannerList: MutableList<TrainBannerModel?> = ArrayList()
        if (bannerListJson != null) {
            try {
                bannerList = Gson().fromJson<List<TrainBannerModel?>>(
                    bannerListJson, object : TypeToken<List<TrainBannerModel?>?>() {}.type
                ).toMutableList()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // An empty list gets one blank banner and one empty image entry, so the carousel and
        // indicator always have at least one page and a click on index 0 has a model to read.
        if (bannerList.isEmpty()) {
            bannerList.add(TrainBannerModel())
            images.add("")
        } else {
            for (bean in bannerList) {
                // Null entries map to an empty URL so images stays the same length and order as
                // bannerList, which the click handler relies on.
                images.add(bean?.getNewBannerUrl() ?: "")
            }
        }
        // 指示器
        val indicatorView = mView.findViewById<IndicatorView>(R.id.view_indicator)
        // The indicator is sized to one entry per image before the carousel starts.
        indicatorView.setIndicators(images.size)
        indicatorView.create()
        // 图片加载器
        val bannerImageLoader = BannerImageLoader(mContext, "").setDefaultImageResId(
            R.drawable.ic_main_banner_default
        ).setBannerRound(true).setBannerRoundSize(12)

        // Carousel auto-loops every 5000 ms with a depth page transition; BannerPageChangeListener
        // receives the indicator view to follow page changes.
        bannerImageLoader.setDatas(ArrayList<Any?>(images))
        val banner = mView.findViewById<Banner<Any, BannerImageLoader>>(R.id.view_banner)
        banner.setAdapter(bannerImageLoader)
        banner.setPageTransformer(DepthPageTransformer())
        banner.isAutoLoop(true)
        banner.setLoopTime(5000)
        banner.start()
        banner.setOnBannerListener(object : OnBannerListener<Any> {
                override fun OnBannerClick(data: Any?, i: Int) {
                    ASMUtils.getInterface("7311518d059a43ee02de0a30d07a7a05", 1)?.let {
                        it.accessFunc(1, arrayOf(i), this)
                        return
                    }
                    // Index i follows the same order as images, so bannerList[i] is the banner
                    // that was tapped.
                    onClickBanner(bannerList[i]!!)
                }
            })
        banner.addOnPageChangeListener(BannerPageChangeListener(indicatorView))
    }

    private fun onClickBanner(bannerModel: TrainBannerModel) {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 35)?.run {
            accessFunc(35, arrayOf(bannerModel), this@TPMainSearchFragment)
            return
        }
        // The trace is recorded before the URL check, so taps on a banner without a URL are traced
        // but open nothing.
        var userHabits: String =
            "{\"ActivityName\" : \"" + bannerModel.getBannerName() + "\", \"AcitivityType\" : \"" + bannerModel.getBannerTag() + "\", \"Url\" : \"" + bannerModel.getBannerUrl() + "\"}"
        UKTraceBase.setBaseTrace(
            PageID,
            UKTraceInfo.TP_MAIN_SEARCH_APP_TRACE,
            "fixedwindow_banner",
            userHabits
        )
        if (bannerModel.getBannerUrl() == null) return
        UbtUtil.updateUbtSource("fixedwindow_banner", mContext)
        // JumpUtils decides how to open the URL from getEventUrlType; banner_index is passed as
        // the last argument.
        JumpUtils.goTo(
            activity,
            bannerModel.getEventUrlType(),
            bannerModel.getBannerUrl(),
            "banner_index"
        )
    }

    // 加载入口卡片数据
    private fun requestHomeCardData() {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 36)?.run {
            accessFunc(36, arrayOf(), this@TPMainSearchFragment)
            return
        }
        // onFail does nothing, so a failed request leaves the card list as it was.
        TrainService.getInstance().requestHomeWaterfallFLowList(
            mContext, object : PalCallBack<TPHomeWaterfallFlowResponseModel>() {
                override fun onSuccess(
                    jsonStr: String,
                    responseModel: TPHomeWaterfallFlowResponseModel,
                ) {
                    ASMUtils.getInterface("5fedf58ffd5787a36ee0a201252b299e", 1)?.let {
                        it.accessFunc(1, arrayOf(jsonStr, responseModel), this)
                        return
                    }
                    // CommonUtils.isActivityKilled guards this and every other network callback
                    // here before views are touched.
                    if (CommonUtils.isActivityKilled(activity)) return
                    setRecyclerView(responseModel)
                }

                override fun onFail(code: Int, message: String?) {
                    ASMUtils.getInterface("5fedf58ffd5787a36ee0a201252b299e", 2)?.let {
                        it.accessFunc(2, arrayOf(code, message), this)
                        return
                    }
                }
            })
    }

    // Notice数据
    private fun requestNoticeData() {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 37)?.run {
            accessFunc(37, arrayOf(), this@TPMainSearchFragment)
            return
        }
        // Request body is an empty TrainNoticeRequestDataModel wrapped in the request model.
        val model = TrainNoticeRequestModel()
        model.setData(TrainNoticeRequestDataModel())

        TrainService.getInstance().requestNotice(
            mContext, "uk/api/v1/Message/Notice", model, object : PalCallBack<TrainNoticeResponseModel>() {
                override fun onSuccess(jsonStr: String?, responseModel: TrainNoticeResponseModel?) {
                    ASMUtils.getInterface("ae4396c1a6c86f7af63b741ee7222ab2", 1)?.let {
                        it.accessFunc(1, arrayOf(jsonStr, responseModel), this)
                        return
                    }
                    if (CommonUtils.isActivityKilled(activity)) return
                    setNoticeView(responseModel)
                }

                override fun onFail(code: Int, message: String) {
                    ASMUtils.getInterface("ae4396c1a6c86f7af63b741ee7222ab2", 2)?.let {
                        it.accessFunc(2, arrayOf(code, message), this)
                        return
                    }
                }
            })
    }

    // NoticeView数据
    private fun setNoticeView(responseModel: TrainNoticeResponseModel?) {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 38)?.run {
            accessFunc(38, arrayOf(responseModel), this@TPMainSearchFragment)
            return
        }
        val tpNoticeView = mView.findViewById<TPNoticeView>(R.id.notice_view)
        // The strip is hidden first, so a null response, null data or an invisible notice keeps it
        // hidden; only a visible notice expands it to the common_35 height.
        tpNoticeView.visibility = View.GONE
        if (responseModel != null) {
            val responseData = responseModel.getData()
            if (responseData != null && responseData.isVisible()) {
                ViewAnimationUtils.expand(
                    tpNoticeView, CommonUtils.getResDimen(R.dimen.common_35).toInt()
                )
                val noticeUrl = responseData.getNoticeUrl()
                // Content is padded with trailing spaces before the rolling text gets it. The
                // close button collapses the strip, and content clicks go to
                // NoticeViewClickListener with the notice URL.
                tpNoticeView.setRollText(responseData.getContent() + "       ")
                    .setOnNoticeDeleteListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            ASMUtils.getInterface("59ac0d59ad5850b1e0694b7684b40d1d", 1)?.let {
                                it.accessFunc(1, arrayOf(v), this)
                                return
                            }
                            ViewAnimationUtils.collapse(tpNoticeView)
                        }
                    }).setOnContentClickListener(
                        NoticeViewClickListener(noticeUrl, this, tpNoticeView)
                    )
            }
        }
    }

    // 获取即将到来的旅程信息
    private fun requestUpcomingJourney() {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 39)?.run {
            accessFunc(39, arrayOf(), this@TPMainSearchFragment)
            return
        }
        // Both success and failure reach setUpcomingJourneyInfo; failure passes null, which hides
        // the panel.
        TrainService.getInstance().requestUPComingJourneyInfo(
            mContext, TPJourneyInfoRequestModel(),
            object : PalCallBack<TPJourneyInfoResponseModel>() {
                override fun onSuccess(json: String?, responseModel: TPJourneyInfoResponseModel?) {
                    ASMUtils.getInterface("ffe90ebd1eb080b499cf5c36a6cf92c1", 1)?.let {
                        it.accessFunc(1, arrayOf(json, responseModel), this)
                        return
                    }
                    if (CommonUtils.isActivityKilled(activity)) return
                    setUpcomingJourneyInfo(responseModel)
                }

                override fun onFail(code: Int, message: String?) {
                    ASMUtils.getInterface("ffe90ebd1eb080b499cf5c36a6cf92c1", 2)?.let {
                        it.accessFunc(2, arrayOf(code, message), this)
                        return
                    }
                    if (CommonUtils.isActivityKilled(activity)) return
                    setUpcomingJourneyInfo(null)
                }

            })
    }

    private fun setUpcomingJourneyInfo(responseModel: TPJourneyInfoResponseModel?) {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 40)?.run {
            accessFunc(40, arrayOf(responseModel), this@TPMainSearchFragment)
            return
        }
        val layoutUpcomingJourney = mView.findViewById<View>(R.id.layout_upcoming_journey)
        // The panel stays hidden when there is no data, or when the stored close date, written by
        // onClickUpcomingJourneyHide, falls on today; it shows again from the next day.
        if (responseModel?.getData() == null || MyDateUtils.isSameDay(
                LocalStoreUtils.getUpcomingCloseDate(),
                MyDateUtils.getDateByMills(System.currentTimeMillis())
            )
        ) {
            layoutUpcomingJourney.visibility = View.GONE
            return
        }
        layoutUpcomingJourney.visibility = View.VISIBLE
        val responseData = responseModel.getData()
        val journeyInfo: TPJourneyInfoModel = responseData.getJourneyInfo()
        val liveInfo = responseModel.getData().getLiveInfo()
        // TOD ticketing switches the left button to collect tickets; any other option shows the
        // barcode label. Both open onClickUpcomingJourneyTicketInfo.
        val isTod = responseData.getTicketingOption() == "TOD"

        mView.findViewById<TextView>(R.id.tv_date).text =
            MyDateUtils.getUKDate(journeyInfo.getDepartureDate())
        mView.findViewById<TextView>(R.id.tv_fromTime).text = journeyInfo.getDepartureTime()
        mView.findViewById<TextView>(R.id.tv_toTime).text = journeyInfo.getArrivalTime()
        mView.findViewById<TextView>(R.id.tv_fromStation).text = journeyInfo.getOrigin()
        mView.findViewById<TextView>(R.id.tv_toStation).text = journeyInfo.getDestination()

        val tvLeft = mView.findViewById<TextView>(R.id.tv_left_button)
        val tvRight = mView.findViewById<TextView>(R.id.tv_right_button)
        val tvHide = mView.findViewById<TextView>(R.id.tv_upcoming_hide)
        tvLeft.setText(if (isTod) R.string.key_train_collect_tickets else R.string.key_train_app_com_barcode)
        tvLeft.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ASMUtils.getInterface("df0d9b36816926f24525a6e0df4c5ed2", 1)?.let {
                    it.accessFunc(1, arrayOf(v), this)
                    return
                }
                onClickUpcomingJourneyTicketInfo(responseData)
            }
        })

        // Without live info the right button reads view stops, with it live tracker; both open
        // onClickUpcomingJourneyLiveTracker.
        tvRight.setText(if (liveInfo == null) R.string.key_train_view_stops_lowercase else R.string.key_train_live_tracker)
        tvRight.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ASMUtils.getInterface("7fbd0d967b56b0f105d5569f86cbe33b", 1)?.let {
                    it.accessFunc(1, arrayOf(v), this)
                    return
                }
                onClickUpcomingJourneyLiveTracker(responseData)
            }
        })

        tvHide.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ASMUtils.getInterface("12ef0b3c646c208005f7c1338041dcb6", 1)?.let {
                    it.accessFunc(1, arrayOf(v), this)
                    return
                }
                onClickUpcomingJourneyHide(responseData)
            }
        })

        // Exactly one of the three layouts shows: the none layout when liveInfo is null, the live
        // tracker for a TRAIN segment, and the other transportation layout for any other segment
        // type.
        if (liveInfo == null) {
            mView.findViewById<View>(R.id.layout_none_live_tracker).visibility = View.VISIBLE
            mView.findViewById<View>(R.id.layout_live_tracker).visibility = View.GONE
            mView.findViewById<View>(R.id.layout_other_transportation).visibility = View.GONE
        } else if (liveInfo.getSegmentType() == "TRAIN") {
            mView.findViewById<View>(R.id.layout_none_live_tracker).visibility = View.GONE
            mView.findViewById<View>(R.id.layout_live_tracker).visibility = View.VISIBLE
            mView.findViewById<View>(R.id.layout_other_transportation).visibility = View.GONE

            // Planned departure is parsed by MyDateUtils and shown as hours and minutes only.
            mView.findViewById<TextView>(R.id.tv_planOriginTime).text =
                MyDateUtils.getDate(
                    MyDateUtils.getCalendarByDateStr(liveInfo.getPlanDepartureTime()),
                    "HH:mm"
                )
            mView.findViewById<TextView>(R.id.tv_final_destination_station).text =
                " " + liveInfo.getFinalDestination()
            // Platform text is a space plus the platform, or a space and a dash when the platform
            // is empty or null.
            mView.findViewById<TextView>(R.id.tv_platform).text =
                TPI18nUtil.getString(R.string.key_train_xliff_plat_1s, if (!CommonUtils.isEmptyOrNull(
                        liveInfo.getOriginPlatform()
                    )
                ) " " + liveInfo.getOriginPlatform() else " -")
            mView.findViewById<TextView>(R.id.tv_origin_station).text = liveInfo.getOriginStation()
            // On time, matched ignoring case, shows the localized on-time hint in white; any other
            // status shows the raw status in the delayed colour.
            val isOnTime = "On time".equals(liveInfo.getStationStatus(), true)
            mView.findViewById<TextView>(
                R.id.tv_delay_message
            ).text =
                if (isOnTime) TPI18nUtil.getString(R.string.key_train_on_time_hint) else liveInfo.getStationStatus()
            mView.findViewById<TextView>(R.id.tv_delay_message).setTextColor(
                if ("On time".equals(
                        liveInfo.getStationStatus(), true
                    )
                ) CommonUtils.getResColor(R.color.color_white)
                else CommonUtils.getResColor(R.color.color_delayed)
            )

            // Only the train layout opens all stops, passing the whole response so the server
            // timestamp is available there.
            mView.findViewById<View>(R.id.layout_live_tracker).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        ASMUtils.getInterface("e67bc12530cba611533ffd40811c1429", 1)?.let {
                            it.accessFunc(1, arrayOf(v), this)
                            return
                        }
                        onClickUpcomingJourneyAllStop(responseModel)
                    }
                })
        } else {
            mView.findViewById<View>(R.id.layout_none_live_tracker).visibility = View.GONE
            mView.findViewById<View>(R.id.layout_live_tracker).visibility = View.GONE
            mView.findViewById<View>(R.id.layout_other_transportation).visibility = View.VISIBLE

            mView.findViewById<TextView>(R.id.tv_other_planOriginTime).text =
                MyDateUtils.getDate(
                    MyDateUtils.getCalendarByDateStr(liveInfo.getPlanDepartureTime()),
                    "HH:mm"
                )
            mView.findViewById<TextView>(R.id.tv_other_originStation).text =
                liveInfo.getOriginStation()
        }
    }

    private fun onClickUpcomingJourneyAllStop(responseModel: TPJourneyInfoResponseModel) {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 41)?.run {
            accessFunc(41, arrayOf(responseModel), this@TPMainSearchFragment)
            return
        }
        // Records the leg trace, then builds the all-stops parameters: no calling points, adapter
        // position -1 and enter type 6 are passed as given, the segment id comes from live info
        // and the title from its final destination.
        UKTraceBase.setBaseTrace(PageID, UKTraceInfo.TP_MAIN_SEARCH_APP_TRACE, "leg", "")
        val responseData: TPJourneyInfoResponseDataModel = responseModel.getData()
        val journeyInfo: TPJourneyInfoModel = responseData.getJourneyInfo()
        val liveInfo = responseModel.getData().getLiveInfo()

        val model = TPLocalAllStopsParamModel()
        model.setModeText(
            TPI18nUtil.getString(
                R.string.key_train_xliff_train_to_1s, liveInfo.getFinalDestination()
            )
        )
        model.setCallingPointList(null)
        model.setAdapterPosition(-1)
        model.setSegmentID(liveInfo.getID())
        model.setEnterType(6)
        // The server timestamp sets the current time only when present; otherwise the model keeps
        // its default.
        if (responseModel.getResponseStatus().getTimestamp() != null) model.setCurrentTimeMills(
            responseModel.getResponseStatus().getTimestamp().toLong()
        )
        model.setDataType(journeyInfo.getJourneyType())
        model.setOrderID(responseData.getOrderID())
        model.setOrderType(responseData.getOrderType())
        RouterHelper.gotoAllStops(mContext, model)
    }

    /**
     * tod/mobile
     *
     * @param responseData
     */
    private fun onClickUpcomingJourneyTicketInfo(responseData: TPJourneyInfoResponseDataModel) {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 42)?.run {
            accessFunc(42, arrayOf(responseData), this@TPMainSearchFragment)
            return
        }
        val ticketingOption = responseData.getTicketingOption()
        // Trace label: MTICKET gives Mobile, ETICKET eticket and every other option tod.
        val ticketingOption1 = when (ticketingOption) {
            "MTICKET" -> "Mobile"
            "ETICKET" -> "eticket"
            else -> "tod"
        }
        val userHabits =
            """{"TicketingOption" : "${ticketingOption1}"}"""
        UKTraceBase.setBaseTrace(
            PageID, UKTraceInfo.TP_MAIN_SEARCH_APP_TRACE,
            "barcode", userHabits
        )

        val isMTicket = "MTICKET" == responseData.getTicketingOption()
        val orderID = responseData.getOrderID()
        val orderType = responseData.getOrderType()

        // The order detail holder carries only the order id for the CRN pages.
        val local_model = TrainLocalOrderDetailsModel()
        val localModel = TrainPalOrderDetailModel()
        localModel.setID(orderID)
        local_model.setTrainPalOrderDetailModel(localModel)

        // Mobile tickets open the CRN detail page for the order type; other options fetch details
        // and show tickets here. Order type 1 uses the normal order path, 2 the split order path,
        // and any other type does nothing.
        when (orderType) {
            1 -> if (isMTicket) TrainCRNRouter.gotoCRNNormalOrderDetailsPage(
                local_model
            )
            else alertOrderDetailsDialog(responseData)

            2 -> if (isMTicket) TrainCRNRouter.gotoCRNSplitOrderDetailsPage(
                local_model
            )
            else alertSplitOrderDetailsDialog(responseData)
        }
    }

    /**
     * Jump to Live Tracker
     *
     * @param responseData
     */
    private fun onClickUpcomingJourneyLiveTracker(responseData: TPJourneyInfoResponseDataModel) {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 43)?.run {
            accessFunc(43, arrayOf(responseData), this@TPMainSearchFragment)
            return
        }
        UKTraceBase.setBaseTrace(
            PageID,
            UKTraceInfo.TP_MAIN_SEARCH_APP_TRACE,
            "livetracker",
            ""
        )

        val journeyInfo: TPJourneyInfoModel = responseData.getJourneyInfo()
        val orderID = responseData.getOrderID()
        val orderType = responseData.getOrderType()

        val model = TPLocalLiveTrackerParamModel()
        model.setEnterType(6)
        model.setDataType(journeyInfo.getJourneyType())
        // Duration text joins duration and change info with a comma and space through
        // getSymbolConcatString.
        model.setDurationText(
            CommonUtils.getSymbolConcatString(
                ", ", journeyInfo.getDuration(), journeyInfo.getChangeInfo()
            )
        )
        model.setOrderID(orderID)
        model.setOrderType(orderType)
        RouterHelper.gotoLiveTracker(model)
    }

    private fun onClickUpcomingJourneyHide(responseData: TPJourneyInfoResponseDataModel) {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 44)?.run {
            accessFunc(44, arrayOf(responseData), this@TPMainSearchFragment)
            return
        }
        val orderID = responseData.getOrderID()
        val journeyInfo: TPJourneyInfoModel = responseData.getJourneyInfo()

        val userHabits: String =
            """{"OrderId" : "${orderID}", "OutwardDepartBy" : "${journeyInfo.getDepartureTime()}"}"""
        UKTraceBase.setBaseTrace(
            PageID,
            UKTraceInfo.TP_MAIN_SEARCH_APP_TRACE,
            "hide",
            userHabits
        )

        // Close it stores today's date and hides the panel, which setUpcomingJourneyInfo then
        // keeps hidden for the rest of the day; Not now goes to UpcomingJourneyHideListener.
        val dialogConfig = TPDialogConfig()
            .setType("TYPE_TEXT_BOTTOM_HORIZONTAL")
            .setMessage(TPI18nUtil.getString(R.string.key_train_upcoming_finish_dialog_message))
            .setTextPositive(TPI18nUtil.getString(R.string.key_train_app_com_close_it))
            .setTextNegative(TPI18nUtil.getString(R.string.key_train_not_now))
            .setTextPositiveListener(object : TPDialogInterface.TextOnClickListener {
                override fun onClick() {
                    ASMUtils.getInterface("6a843c1d27eaad9aaf49066972a641f0", 1)?.let {
                        it.accessFunc(1, arrayOf(), this)
                        return
                    }
                    LocalStoreUtils.setUpcomingCloseDate(MyDateUtils.getDateByMills(System.currentTimeMillis()))
                    mView.findViewById<View>(R.id.layout_upcoming_journey).visibility = View.GONE
                }
            })
            .setTextNegativeListener(UpcomingJourneyHideListener)
        TPDialogHelper.showTPDialogWithConfig(mContext, dialogConfig)
    }

    private fun alertOrderDetailsDialog(responseData: TPJourneyInfoResponseDataModel) {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 45)?.run {
            accessFunc(45, arrayOf(responseData), this@TPMainSearchFragment)
            return
        }
        // start loading
        StartLoading("")
        // Request API
        val requestModel = TrainPalOrderDetailRequestModel()
        val dataModel = TrainPalOrderDetailRequestDataModel()
        dataModel.setOrderID(responseData.getOrderID())
        requestModel.setData(dataModel)
        // Both callbacks stop the loading indicator after the activity check, then either navigate
        // or show an ensure dialog.
        TrainService.getInstance().requestOrderDetails(
            mContext,
            "uk/api/v1/order/detail",
            requestModel,
            object : PalCallBack<TrainPalOrderDetailResponseModel>() {
                override fun onSuccess(
                    jsonStr: String,
                    responseModel: TrainPalOrderDetailResponseModel?,
                ) {
                    ASMUtils.getInterface("7c31301f3ecfa7b2d1c2dcd7c07a2ae1", 1)?.let {
                        it.accessFunc(1, arrayOf(jsonStr, responseModel), this)
                        return
                    }
                    if (CommonUtils.isActivityKilled(activity)) return
                    StopLoading()
                    // A null response or null data shows the common error and skips navigation.
                    if (responseModel?.getData() == null) {
                        this@TPMainSearchFragment.showEnsureDialog(
                            TPI18nUtil.getString(R.string.key_train_error_common)
                        )
                        return
                    }

                    // Ticketing option comes from the upcoming journey, not the order detail. TOD
                    // opens quick collect with the order's ticket codes, ETICKET opens the pass
                    // page, and any other value does nothing.
                    val ticketingOption = responseData.getTicketingOption()
                    if (ticketingOption != null) {
                        when (ticketingOption) {
                            "TOD" -> {
                                val model = TPLocalCollectTicketsModel()
                                val data = responseModel.getData()
                                model.setTicketCodeList(data.getTicketCode())
                                RouterHelper.gotoQuickCollectTicket(
                                    activity,
                                    model
                                )
                            }

                            "ETICKET" -> {
                                val journeyInfo: TPJourneyInfoModel = responseData.getJourneyInfo()
                                // Pass journey type is 1 when the journey type is 2 and 0
                                // otherwise.
                                val eTicketType = if ((journeyInfo.getJourneyType() == 2)) {
                                    "1"
                                } else {
                                    "0"
                                }
                                val eModel = TPLocalPkPassModel()
                                val data = responseModel.getData()
                                eModel.setID(data.getID())
                                eModel.setJourneyType(eTicketType)
                                val data1 = responseModel.getData()
                                eModel.seteTickets(data1.getETickets())
                                RouterHelper.goTo_pkpass(
                                    activity,
                                    eModel
                                )
                            }
                        }
                    }
                }

                override fun onFail(code: Int, message: String?) {
                    ASMUtils.getInterface("7c31301f3ecfa7b2d1c2dcd7c07a2ae1", 2)?.let {
                        it.accessFunc(2, arrayOf(code, message), this)
                        return
                    }
                    if (CommonUtils.isActivityKilled(activity)) return
                    StopLoading()
                    // The server message is shown as received.
                    this@TPMainSearchFragment.showEnsureDialog(message)
                }

            })
    }

    private fun alertSplitOrderDetailsDialog(responseData: TPJourneyInfoResponseDataModel) {
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 46)?.run {
            accessFunc(46, arrayOf(responseData), this@TPMainSearchFragment)
            return
        }
        StartLoading("")
        // Same flow as alertOrderDetailsDialog, but the order id is sent as the split order id and
        // tickets come from the list of sub-orders in the response.
        val requestModel = TrainPalSplitOrderDetailRequestModel()
        val dataModel = TrainPalSplitOrderDetailRequestDataModel()
        dataModel.setSplitOrderID(responseData.getOrderID())
        requestModel.setData(dataModel)
        TrainService.getInstance().requestSplitOrderDetails(
            mContext,
            "uk/api/v1/order/SplitOrderDetail",
            requestModel,
            object : PalCallBack<TrainPalSplitOrderDetailResponseModel>() {
                override fun onSuccess(
                    jsonStr: String,
                    responseModel: TrainPalSplitOrderDetailResponseModel,
                ) {
                    ASMUtils.getInterface("582d6067b7fdee053ce095e6bbeab56e", 1)?.let {
                        it.accessFunc(1, arrayOf(jsonStr, responseModel), this)
                        return
                    }
                    if (CommonUtils.isActivityKilled(activity)) return
                    StopLoading()
                    if (responseModel.getData() == null) {
                        this@TPMainSearchFragment.showEnsureDialog(
                            TPI18nUtil.getString(R.string.key_train_error_common)
                        )
                        return
                    }

                    val data = responseModel.getData()
                    val ticketMode = data.getTicketMode()

                    val ticketingOption = responseData.getTicketingOption()
                    if (ticketingOption != null) {
                        when (ticketingOption) {
                            "TOD" -> {
                                // Quick collect gets the unique codes, and the message compares
                                // them with the full list including duplicates.
                                val ticketCodeList: List<String> = getSplitTicketCodeList(ticketMode, false)
                                val model = TPLocalCollectTicketsModel()
                                model.setTicketCodeList(ticketCodeList)
                                model.setMessage(getTicketCodeMessage(getSplitTicketCodeList(ticketMode, true), ticketCodeList))
                                RouterHelper.gotoQuickCollectTicket(activity, model)
                            }

                            "ETICKET" -> {
                                val journeyInfo: TPJourneyInfoModel = responseData.getJourneyInfo()
                                // Journey type 2 gives SplitInbound, anything else SplitOutbound,
                                // for the bottom sheet built from all sub-orders.
                                val eTicketType = if ((journeyInfo.getJourneyType() == 2)) "SplitInbound" else "SplitOutbound"
                                TPSplitETicketBottomDialog.Builder(mContext).setData(ticketMode, eTicketType).create().show()
                            }
                        }
                    }
                }

                override fun onFail(code: Int, message: String?) {
                    ASMUtils.getInterface("582d6067b7fdee053ce095e6bbeab56e", 2)?.let {
                        it.accessFunc(2, arrayOf(code, message), this)
                        return
                    }
                    if (CommonUtils.isActivityKilled(activity)) return
                    StopLoading()
                    this@TPMainSearchFragment.showEnsureDialog(message)
                }
            })
    }

    private fun getTicketCodeMessage(allTicketCodeList: List<String>, ticketCodeList: List<String>): String =
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 47)?.run {
            accessFunc(47, arrayOf(allTicketCodeList, ticketCodeList), this@TPMainSearchFragment) as String
        } ?: run {
            // Empty unless removing duplicates shortened the list. Example: all codes A, B, A and
            // unique A, B give the plural message with count 2; all A, A and unique A give the
            // single-code message; all A, B and unique A, B give empty.
            var msg = ""
            if (ticketCodeList.size != allTicketCodeList.size) {
                msg = if (ticketCodeList.size > 1) {
                    TPI18nUtil.getString(
                        R.string.key_train_xliff_ticketcode_message_1s,
                        ticketCodeList.size.toString()
                    )
                } else {
                    TPI18nUtil.getString(R.string.key_train_ticketcode_message_one)
                }
            }
            return@run msg
        }

    private fun getSplitTicketCodeList(
        ticketMode: List<TrainPalOrderDetailModel>?,
        all: Boolean,
    ): List<String> =
        ASMUtils.getInterface("7c71517eeb414f198fd77dafd85c9b58", 48)?.run {
            accessFunc(48, arrayOf(ticketMode, all), this@TPMainSearchFragment) as List<String>
        } ?: run {
            // Collects every sub-order's codes in order, skipping null sub-orders; a null or empty
            // ticketMode yields empty lists.
            val ticketCodeList: MutableList<String> = ArrayList()
            if (!CommonUtils.isEmptyOrNull(ticketMode)) {
                for (model in ticketMode!!) {
                    if (null != model) ticketCodeList.addAll(model.getTicketCode()!!)
                }
            }
            // 去重后的票码
            val tempTicketCodeList: MutableList<String> = ArrayList()
            // Keeps the first occurrence of each code, in original order, e.g. A, B, A becomes A,
            // B.
            for (i in ticketCodeList.indices) {
                if (!tempTicketCodeList.contains(ticketCodeList[i])) {
                    tempTicketCodeList.add(ticketCodeList[i])
                }
            }
            // all true returns every code with duplicates; false returns the unique list.
            return@run if (all) ticketCodeList else tempTicketCodeList
        }
}
