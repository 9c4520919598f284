/*
 * Hosts the home search screen: a tab bar, a scrolling content area that holds one child container
 * fragment per tab, a gradient header that resizes with the business type, and floating layers.
 * Tab taps go through TabClickHandler, which may reject the tap, open another page, or allow the
 * tab to be selected. The view model's currentTab then drives switch2Fragment, which creates child
 * fragments on first use and caches them in mHomeSubFragments. The fragment registers with
 * EventBus and DisplayManager in onCreate and unregisters in onDestroy. floatingLayerManager is
 * built in onViewCreated before bindView runs, because bindView needs it through initHomeDockView.
 */
package com.eltatro.common.business.home.pages.search

import android.animation.ValueAnimator
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.distinctUntilChanged
import com.eltatro.base.common.contract.constant.BusinessType
import com.eltatro.base.common.contract.constant.HomeSearchTabConfig
import com.eltatro.base.common.fragment.HomeModuleAbsFragment
import com.eltatro.base.common.livedata.AppMobileConfigLiveData
import com.eltatro.base.common.preload.PreloadHelper
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.base.ext.livedate.skipInitialValue
import com.eltatro.common.business.home.floatLayer.FloatLayerContainer
import com.eltatro.common.business.home.floatLayer.FloatingLayer
import com.eltatro.common.business.home.floatLayer.FloatingLayerManager
import com.eltatro.common.business.home.floatLayer.layer.CashBackLayer
import com.eltatro.common.business.home.floatLayer.layer.HomeFloatActivityLayer
import com.eltatro.common.business.home.floatLayer.layer.HomeNoticeLayer
import com.eltatro.common.business.home.floatLayer.layer.LayerCallbacks
import com.eltatro.common.business.home.floatLayer.layer.DefaultFloatLayer
import com.eltatro.common.business.home.floatLayer.layer.TiDiscountCodeLayer
import com.eltatro.common.business.home.pages.search.container.TPTrainSearchFragment
import com.eltatro.common.business.home.pages.search.view.tab.TabInterceptor
import com.eltatro.common.business.home.pages.search.viewmodel.HomeSearchViewModel
import com.eltatro.common.databinding.FragmentHomeSearchMainBinding
import com.eltatro.common.main.viewmodel.HomeMainViewModel
import com.eltatro.lib.display.DisplayManager
import com.eltatro.lib.display.core.page.BasePageMeta
import com.eltatro.train.R
import ctrip.android.basebusiness.utils.Tick
import ctrip.android.bus.Bus
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.collect.UbtCollectUtils
import androidx.core.widget.NestedScrollView
import app.router.UrlRouter2
import deeplink.router.DeeplinkRouter
import event.LoginStateEvent
import event.RefreshEvent
import trace.ubt.PageIds
import trace.ubt.UbtTraceReporter
import app.trace.TrainPalEventKeys
import app.trace.UbtTraceHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页搜索页面，包含搜索框/列表等
 */
class TPMainSearchFragmentV2 : HomeModuleAbsFragment<FragmentHomeSearchMainBinding>() {

    /**
     * Both view models are activity-scoped, so tab and business-type state is shared with the
     * activity and its other fragments.
     */
    private val homeSearchViewModel: HomeSearchViewModel by activityViewModels()
    private val homeMainViewModel: HomeMainViewModel by activityViewModels()

    // 悬浮层管理
    private lateinit var floatingLayerManager: FloatingLayerManager

    /**
     * Start time and tap count of the current train-tab burst, read and reset by
     * trainTableThreeClick.
     */
    private var trainFirstClickTime: Long = 0
    private var trainClickCount: Int = 0

    // 当前页面
    private lateinit var mHomeCurrentFragment: HomeModuleAbsFragment<*>
    /**
     * Child fragments keyed by tab fragment tag, filled by getContainerFragment so that a created
     * fragment is reused on later switches.
     */
    private val mHomeSubFragments: MutableMap<String, HomeModuleAbsFragment<*>> = mutableMapOf()
    /**
     * Time of the last accepted tab tap, compared against debounceTime in TabClickHandler.
     */
    private var lastTabClickTime: Long = 0
    /**
     * Also sets the 900 ms window (3 × 300) for train triple-tap detection.
     */
    private val debounceTime = 300L

    // ─────────────────────────────
    //  FLIGHT TAB FLAG
    // ─────────────────────────────
    private val jumpFlightFragment: Boolean by lazy {
        // Read once, on first access. It defaults to true when the config model, its JSON or the
        // key is missing, so the flight tab embeds a fragment unless config sets the flag to
        // false.
        AppMobileConfigLiveData
            .getConfigModel("TPFlightConfig")
            ?.jsonObjContent
            ?.optBoolean("openFlightNewHome", true) ?: true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with unregister in onDestroy, so login events still arrive while the view is being
        // re-created.
        EventBus.getDefault().register(this)
        // The page counts as available only while this fragment is visible.
        DisplayManager.registerPage(this, object : BasePageMeta() {
            override fun available(): Boolean = isVisible
            override fun getPageName(): String = this@TPMainSearchFragmentV2.getPageName()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before bindView, because initHomeDockView reads this lateinit field.
        floatingLayerManager =
            FloatingLayerManager(FloatLayerContainer(binding.homeFloatLayerView))
        Tick.end()
        bindView()
        bindListener()
    }

    /**
     * Hides the current child only when a target exists and has a different tag. It then shows the
     * target if already added, or adds it to home_container_fragment under the tag. Example: with
     * train current and tag flight, train is hidden and flight is added; switching back later just
     * shows train again. If no target can be obtained, nothing changes and an empty transaction is
     * committed.
     */
    private fun switch2Fragment(
        tag: String
    ) {
        val ft: FragmentTransaction = childFragmentManager.beginTransaction()
        val containerFragment = getContainerFragment(tag)
        // The isInitialized check covers the first call, when no child is current yet.
        if (null != containerFragment && this::mHomeCurrentFragment.isInitialized && mHomeCurrentFragment.tag != tag) {
            ft.hide(mHomeCurrentFragment)
        }
        if (null != containerFragment) {
            if (containerFragment.isAdded) {
                ft.show(containerFragment)
            } else {
                ft.add(
                    R.id.home_container_fragment, containerFragment, tag
                )
            }
            mHomeCurrentFragment = containerFragment
        }
        ft.commit()
    }

    private fun bindView() {

        // Every currentTab emission, including the value already held when observing starts, swaps
        // the child fragment.
        homeSearchViewModel.currentTab.observe(viewLifecycleOwner) {
            switch2Fragment(it.fragmentTag)
        }

        // distinctUntilChanged stops a repeated business type from restarting the height
        // animation.
        homeSearchViewModel.homeBusinessType.distinctUntilChanged()
            .observe(viewLifecycleOwner) { businessType ->
                adjustGradientBackgroundHeight(businessType)
            }

        // Tabs are re-initialised on each emission, with a handler bound to this fragment.
        homeSearchViewModel.getTabs().observe(viewLifecycleOwner) {
            // 设置 Tab
            binding.homeSearchTabLayout.initTabs(
                it, TabClickHandler(this)
            )
        }
        Tick.end()
        initHomeDockView()
    }

    /**
     * Decides whether a tapped tab becomes selected; returning false keeps the current tab and
     * fragment. The train burst counter runs before the debounce check, so rapid train taps are
     * counted even when they are rejected.
     */
    private class TabClickHandler(
        private val host: TPMainSearchFragmentV2
    ) : TabInterceptor {

        override fun shouldSelectTab(tab: HomeSearchTabConfig): Boolean {

            // 连续点击检测 ----------------------------------
            if (tab == HomeSearchTabConfig.TRAIN) {
                host.trainTableThreeClick()
            }

            // 防抖 --------------------------------------
            val now = System.currentTimeMillis()
            // A rejected tap does not update lastTabClickTime, so the 300 ms window is measured
            // from the last accepted tap.
            if (now - host.lastTabClickTime < host.debounceTime) return false
            host.lastTabClickTime = now

            // 分支逻辑 ------------------------------------
            return when (tab) {
                /* --------- FLIGHT ---------- */
                HomeSearchTabConfig.FLIGHT -> {
                    UbtTraceHelper.buildValueModel(
                        PageIds.homePage,
                        TrainPalEventKeys.homeAppAltCode,
                        "flight",
                        ""
                    )

                    // Selection needs both the config flag and a flight fragment obtainable
                    // through Bus. Otherwise the flight search page opens and the tab stays
                    // unchanged.
                    if (host.jumpFlightFragment && host.getContainerFragment(tab.fragmentTag) != null) {
                        // 切换到机票 Fragment
                        true
                    } else {
                        // 跳转到机票搜索页面，不切 Fragment
                        DeeplinkRouter.openFlightSearch(FoundationContextHolder.getCurrentActivity())
                        false
                    }
                }

                /* --------- HOTEL ----------- */
                HomeSearchTabConfig.HOTEL -> {
                    // The hotel tab is never selected; it always navigates to hotelLink.
                    UrlRouter2.newBuilder(host.requireContext())
                        .setPage(host.homeSearchViewModel.hotelLink)
                        .launch()
                    UbtTraceHelper.buildValueModel(PageIds.homePage, TrainPalEventKeys.homeAppAltCode, "hotel", "")
                    false   // 不切 Fragment
                }

                /* --------- COACH ----------- */
                HomeSearchTabConfig.COACH -> {
                    UbtTraceReporter.traceEvent(
                        "TPATThomePage_coach_click",
                        mapOf("PageId" to PageIds.homePage),
                        host.getPageViewIdentify()
                    )
                    true
                }

                /* --------- TRAIN 等 --------- */
                else -> true     // 正常切 Fragment
            }
        }
    }

    /**
     * Animates the header height from its current layout height to 300 dp for JP train lines, or
     * 446 dp otherwise (including null), over 300 ms. Example at density 3.0: switching from
     * default to a JP line animates from 1338 px to 900 px. If the view is already at the target
     * height, the method returns early.
     */
    private fun adjustGradientBackgroundHeight(businessType: BusinessType?) {
        val gradientBackground = binding.gradientBackground

        val currentHeight = gradientBackground.layoutParams.height
        val targetHeightDp = if (businessType?.isJPTrainLine() == true) {
            300f // JP line height
        } else {
            446f // Default height
        }

        val targetHeightPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            targetHeightDp,
            FoundationContextHolder.getApplication().resources.displayMetrics
        ).toInt()

        if (currentHeight == targetHeightPx) return

        ValueAnimator.ofInt(currentHeight, targetHeightPx).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Int
                // Layout params are reassigned on each frame so the view lays out again with the
                // new height.
                val layoutParams = gradientBackground.layoutParams
                layoutParams.height = animatedValue
                gradientBackground.layoutParams = layoutParams
            }
        }.start()
    }

    /**
     * Checks the cache first, then the child FragmentManager by tag, which finds fragments
     * restored after re-creation. Only then does it create one: flight through Bus, and any other
     * tag as a new train search fragment. Non-null results are cached. A failed flight lookup
     * returns null and is retried on the next call.
     */
    private fun getContainerFragment(tag: String): HomeModuleAbsFragment<*>? {

        val rs = if (mHomeSubFragments.containsKey(tag)) {
            mHomeSubFragments[tag]
        } else {
            var fragment =
                childFragmentManager.findFragmentByTag(tag) as? HomeModuleAbsFragment<*>?

            if (fragment == null) {

                when (tag) {
                    HomeSearchTabConfig.FLIGHT.fragmentTag -> {
                        try {
                            // The cast throws when Bus returns null or another type; the exception
                            // is caught, and fragment stays null.
                            fragment = Bus.callData(
                                context,
                                "flight/getFlightSearchFragment"
                            ) as HomeModuleAbsFragment<*>
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    else -> {
                        fragment = TPTrainSearchFragment.newInstance2()
                    }
                }
            }

            if (fragment != null) {
                mHomeSubFragments[tag] = fragment
            }
            fragment
        }

        return rs
    }

    /**
     * Shows the initial floating layers, then keeps the discount-code and cash-back layers in step
     * with business-type changes. It runs from bindView and again after a login that needs a
     * refresh. Each run registers its own observer and LayerCallbacks listener.
     */
    private fun initHomeDockView() {
        try {
            floatingLayerManager.showLayers(this, arrayListOf<FloatingLayer>().apply {
                add(DefaultFloatLayer())
                add(HomeFloatActivityLayer()) // 首页活动悬浮层
                add(HomeNoticeLayer(homeSearchViewModel.currentTab.value)) // 首页公告
                add(CashBackLayer()) // 返现
                add(TiDiscountCodeLayer(
                    homeSearchViewModel.fromStation.countryCode,
                    homeSearchViewModel.toStation.countryCode
                ) {
                    // The lambda reads the business type each time the layer calls it, so it
                    // reflects the current type rather than the type at creation.
                    homeSearchViewModel.homeBusinessType.value == BusinessType.IT_TRAIN
                })
            })
            // skipInitialValue leaves the current type to the showLayers call above, so only later
            // changes are handled here.
            homeSearchViewModel.homeBusinessType.distinctUntilChanged().skipInitialValue()
                .observe(
                    viewLifecycleOwner
                ) {
                    // Example: a switch to IT_TRAIN shows the discount layer and leaves cash-back
                    // alone. A bus type removes both layers. Any other type removes the discount
                    // layer and shows cash-back.
                    if (it == BusinessType.IT_TRAIN) {
                        floatingLayerManager.showLayer(this, TiDiscountCodeLayer(
                            homeSearchViewModel.fromStation.countryCode,
                            homeSearchViewModel.toStation.countryCode
                        ) {
                            homeSearchViewModel.homeBusinessType.value == BusinessType.IT_TRAIN
                        })
                    } else {
                        floatingLayerManager.removeLayer("TiDiscountCodeLayer")
                    }

                    if (it.isBus()) {
                        floatingLayerManager.removeLayer("CashBackLayer")
                    } else if (it != BusinessType.IT_TRAIN) {
                        floatingLayerManager.showLayer(this, CashBackLayer())
                    }
                }
            // Whenever LayerCallbacks fires, the notice layer is shown again for whatever tab is
            // current at that moment.
            LayerCallbacks.addListener {
                floatingLayerManager.showLayer(
                    this, HomeNoticeLayer(homeSearchViewModel.currentTab.value)
                )
            }
            EventBus.getDefault().post(RefreshEvent())
        } catch (e: Exception) {
            // Exceptions are only printed, so any layer setup after the failing step is skipped.
            e.printStackTrace()
        }
    }

    /**
     * The same name is used to register and unregister with DisplayManager, so both calls must
     * stay in step.
     */
    override fun getPageName(): String {
        return "TPMainHomeFragmentV2"
    }

    /**
     * Page display is delegated to onPageShow, which does nothing.
     */
    override fun onFirstPageShow() {
        onPageShow()
    }

    override fun onPageShow() {
    }

    /**
     * Applies a selection map. tabType selects a tab when it maps to a config, moveTop "1" scrolls
     * to the top, and the whole map is then forwarded to the current child. That forward reads
     * mHomeCurrentFragment, so a tab must already have been switched to.
     */
    override fun anchor(selection: Map<String, Any?>) {
        selection["tabType"]?.let {
            HomeSearchTabConfig.fromType(it.toString())?.let { tab ->
                homeSearchViewModel.selectTab(tab)
            }
        }
        val moveTop = selection["moveTop"] as? String
        if (moveTop == "1") {
            binding.scrollSearchContent.smoothScrollTo(0, 0)
        }
        mHomeCurrentFragment.anchor(selection)
    }

    private fun bindListener() {
        // 2 dp in pixels; the header fade runs from this offset up to ten times it.
        val titleEpsilon = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2f,
            FoundationContextHolder.getApplication().resources.displayMetrics
        ).toInt()
        // Example at density 3.0, where titleEpsilon is 6. A scrollY from 0 to 6 hides the bar; 6
        // is caught by the first branch. From 7 to 60 the alpha is scrollY/60, so 30 gives 0.5.
        // Above 60 the bar is fully opaque.
        binding.scrollSearchContent.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                view: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // 滑动到顶部，无透明度
                if (scrollY in 0..titleEpsilon) {
                    binding.appBarLayout.alpha = 0.0f
                    binding.appBarLayout.visibility = View.GONE
                } else if (scrollY in (titleEpsilon .. titleEpsilon*10) ) {
                    // scrollY is converted to float first, so the division is not truncated.
                    binding.appBarLayout.alpha = (scrollY.toFloat() / (titleEpsilon * 10) * 1.0f)
                    binding.appBarLayout.visibility = View.VISIBLE
                } else {
                    binding.appBarLayout.alpha = 1.0f
                    binding.appBarLayout.visibility = View.VISIBLE
                }
            }
        })
        // 点击固定搜索栏 滑动到顶部
        binding.appBarLayout.setOnClickListener {
            binding.scrollSearchContent.smoothScrollTo(0, 0)
            UbtCollectUtils.collectClick(it)
        }
    }

    /**
     * Counts train-tab taps that fall within 900 ms of the burst's first tap. Example: taps at 0,
     * 400 and 800 ms reach a count of 3, which opens tabJumpUrl if it is non-empty. A tap 1000 ms
     * after the first tap starts a new burst. The counter resets after the third tap whether or
     * not a URL was opened.
     */
    private fun trainTableThreeClick() {
        val currentTime: Long = System.currentTimeMillis()
        // 如果第一次点击或超过连击时间窗口，则重置计数
        if (currentTime - trainFirstClickTime > debounceTime * 3) {
            trainClickCount = 1
            trainFirstClickTime = currentTime
        } else {
            // 如果在连击时间窗口内，则增加计数
            trainClickCount++
            // 检查是否达到三连击
            if (trainClickCount >= 3) {
                val url = homeSearchViewModel.tabJumpUrl
                if(url != null && url.isNotEmpty()){
                    UrlRouter2.newBuilder(requireContext())
                        .setPage(url)
                        .launch()
                    trainClickCount = 0
                    trainFirstClickTime = 0
                    UbtTraceReporter.traceEvent("TPATThomePage_TrnContinuousClicks_click", mapOf("PageId" to "10650027282"))
                }
                trainClickCount = 0
                trainFirstClickTime = 0
            }
        }
    }

    /**
     * Runs on the main thread. A login that needs a refresh re-runs initHomeDockView; a logout
     * clears passengers and posts RefreshEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOrLogout(event: LoginStateEvent?) {
        try {
            if (event != null && event.isLogin() && event.needRefresh()) {
                initHomeDockView()
            }
            UbtUtil.logDevTrace(
                "TPMainSearchFragment_nav", "refresh login or logout state and refresh water fall"
            )
            if (event?.isLogout() == true) {
                homeSearchViewModel.resetPassengerList()
                EventBus.getDefault().post(RefreshEvent())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Notifies the shared view model after the view is destroyed, since that view model
        // outlives this view.
        homeSearchViewModel.onContentDestroy()
    }

    override fun onDestroy() {
        // Matches the registration in onCreate, so no events are delivered after destruction.
        EventBus.getDefault().unregister(this)
        DisplayManager.unRegisterPage(getPageName())
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // inflater and container are unused; the layout comes from PreloadHelper.inflate and is
        // passed through bind.
        return bind(FragmentHomeSearchMainBinding.bind(PreloadHelper.inflate(requireContext(), R.layout.fragment_home_search_main)))
    }
}
