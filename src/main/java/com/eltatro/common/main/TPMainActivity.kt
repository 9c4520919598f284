/*
 * Hosts the main screen: a ViewPager2 of tab pages driven by a bottom tab layout, plus handlers
 * for login, coupon, scan and locale events. onCreate builds the views, binds pager and tabs, and
 * applies the launching intent. It defers widening the offscreen page limit and database upgrade
 * work until the "tp_event_home_crn_display_success" event arrives and the main thread goes idle.
 * onFirstPageShow then registers the back-press callback, EventBus and pending aid/sid data, and
 * starts the Account tab animation. currentTabPosition is shared by tab selection, intent handling
 * and activeTabConfig, and dialogProcessor serves the popup and login paths until onDestroy clears
 * it.
 */
package com.eltatro.common.main

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.MessageQueue
import android.text.TextUtils
import android.view.animation.OvershootInterpolator

import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ibu.localization.site.ILocaleService
import com.ctrip.ibu.localization.site.model.IBULocale
import com.google.android.material.tabs.TabLayout
import com.eltatro.base.attribution.applink.AppLinkHandle
import com.eltatro.base.common.activity.AbsActivity
import com.eltatro.base.common.contract.AppLocale
import com.eltatro.base.common.contract.insets.InsetsManager
import com.eltatro.base.common.model.CurrentTag
import com.eltatro.base.common.preload.PreloadHelper
import com.eltatro.base.component.network.MapResultCallback
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.common.business.home.activity.TrainNewFeatureActivity
import com.eltatro.common.business.home.helper.CouponManager
import com.eltatro.common.business.home.helper.HomeBottomTableConfig
import com.eltatro.common.business.home.helper.HomePopupEventHelper
import com.eltatro.common.helper.DoubleBackPressHelper
import com.eltatro.common.main.component.tab.Badge
import com.eltatro.common.main.component.tab.BottomTabView
import com.eltatro.common.main.component.tab.HomeBottomTabLayout
import com.eltatro.common.main.component.tab.HomeTabItem
import com.eltatro.common.main.component.tab.IconAnimation
import com.eltatro.common.main.component.tab.TabAnimationAdapter
import com.eltatro.common.main.viewmodel.HomeMainViewModel
import com.eltatro.common.service.requestByConfig
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.android.basebusiness.utils.Tick

import attribution2.SessionState
import app.cooldown.CooldownConfig
import app.cooldown.CooldownController
import app.localization.StringResources
import app.locale.UserProfileStore
import app.router.UrlRouter2
import app.startup.AppStartupTracker
import app.task2.PreloadScheduler
import app.trace.AccountTraceHelper
import app.trace.UbtTraceHelper
import app.util2.WindowStyleUtil
import app.login.flow.LoginEventRegistrar
import app.db.version.DbVersionManager
import currency.CurrencyStore
import event.LoginResultEvent
import event.CouponSelectEvent
import event.ScanRefreshEvent
import event.StringEvent
import insets.SystemBarStyles
import signin.tracking.SignInTracker
import trace.ubt.PageIds
import ui.navigation.Anchorable
import ui.navigation.PageNavigator
import mainthread.LoadingDialogUtil

import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Registered with the router under "/common/MainActivity"; also supplies the active tab config and
 * reacts to locale changes.
 */
@Route(path = "/common/MainActivity")
class TPMainActivity : AbsActivity(), TabConfigProvider, ILocaleService.LocaleChangeListener {

    private val homeMainViewModel: HomeMainViewModel by viewModels()

    /**
     * Lazy, so it is first built when onFirstPageShow adds it to the back-press dispatcher; on
     * exit it finishes every activity in the task unless this one is already finishing.
     */
    private val doubleBackPressHelper: DoubleBackPressHelper by lazy {
        DoubleBackPressHelper(onExitCallback = {
            if (!this.isFinishing) finishAffinity()
        })
    }

    override val pageName: String? get() = TAG
    override fun getPageId(): String? {
        return null
    }

    /** 使用 ViewPager2 实现懒加载 */
    private lateinit var viewPager: ViewPager2

    /**
     * Selected tab and page index, written by the tab listener and handleIntent and read by
     * activeTabConfig.
     */
    private var currentTabPosition = 1

    private lateinit var tabLayout: HomeBottomTabLayout

    /** Fragment 适配器 */
    private lateinit var pagerAdapter: HomePagerAdapter

    override fun getCustomMaxFontScaleFactor(): Float {
        return 1.3f
    }

    /**
     * Created with the activity and bound to it in onFirstPageShow; onDestroy calls selfRef() and
     * then sets it to null, so every later ?. call is skipped.
     */
    private var dialogProcessor: HomePopupEventHelper? = HomePopupEventHelper()

    /**
     * supportFragmentManager.fragments lists only fragments added directly to this activity, so
     * child fragments of the pages get the result only if their parent passes it on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forward the result to every fragment of this activity
        val fragments =
            supportFragmentManager.fragments
        for (fragment in fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the layouts are prepared before the base activity does
        // its own setup.
        MainPagePreloader.preloadLayouts(this)
        super.onCreate(savedInstanceState)
        Tick.start("HOME_onCreate")

        val appProfiler = AppStartupTracker
        appProfiler.recordHome()
        appProfiler.recordFirstActivity()

        // When this instance is a duplicate launcher start, it has already called finish(), so
        // return before any layout, listener or registration is created.
        if (hasHomeActivity()) return

        // The guide page opens only while the view model says not to skip it; onPageShow checks
        // the same flag before handling app links.
        if (!homeMainViewModel.isSkipShowGuidPage()) {
            router(Intent(this, TrainNewFeatureActivity::class.java))
        }

        // 初始化 UI
        Tick.start("HOME_onCreate-layout view")
        setContentView(PreloadHelper.inflate(this, R.layout.activity_main_v2))
        Tick.start("HOME_onCreate-initViews")
        initViews()
        // Needs viewPager and tabLayout, so it must follow initViews.
        setupViewPager()

        Tick.end()

        // Closes the layout-view span; the last Tick.end in this method closes "HOME_onCreate", so
        // the starts and ends stay balanced.
        Tick.end()

        val intent = this.intent
        // Runs after setupViewPager so the requested tab can be selected on a ready tab layout.
        handleIntent(intent)

        homeMainViewModel.handleMainPageCreated(this)

        IBULocaleManager.getInstance().registerLocaleChangeListener(this)
        InsetsManager.applyInsets(window, SystemBarStyles.statusOverlayStyle)
        // Below API 35 the status bar is also made transparent here; on newer versions only the
        // insets style is applied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowStyleUtil.makeStatusBarTransparent(this)
        }

        CtripEventCenter.getInstance().register(this, "tp_event_home_crn_display_success",
            object : CtripEventCenter.OnInvokeResponseCallback {
                override fun invokeResponseCallback(event: String?, ext: JSONObject?) {
                    // An IdleHandler that returns false is removed after one run, so this work
                    // happens once, at the first idle moment after the event.
                    Looper.getMainLooper().queue.addIdleHandler(object : MessageQueue.IdleHandler {
                        override fun queueIdle(): Boolean {
                            if (this@TPMainActivity.isDestroyed) {
                                return false
                            }

                            // 设置离屏页面数量
                            viewPager.postDelayed(object : Runnable {
                                override fun run() {
                                    // -1 is ViewPager2's default limit, set in setupViewPager.
                                    // Whichever runs first of this or onPageIdle raises it to 2,
                                    // and the check stops the other from setting it again.
                                    if (viewPager.offscreenPageLimit == -1) {
                                        viewPager.offscreenPageLimit = 2
                                    }
                                }
                            }, 200)

                            // 启动初始化任务
                            DbVersionManager.enqueueUpgradeWork()
                            return false
                        }

                    })

                    // Unlike the idle work above, this runs as soon as the event is delivered.
                    homeMainViewModel.doDelayedWorker()
                }
            })

        LoginEventRegistrar.registerLoginListener(this)

        Tick.end()
    }

    override fun onDestroy() {
        super.onDestroy()

        // 重置 AppStartupTracker
        AppStartupTracker.resetHomeState()
        IBULocaleManager.getInstance().unRegisterLocaleChangeListener(this)
        // Pairs with the register in onFirstPageShow, after which the @Subscribe methods stop
        // receiving events.
        EventBus.getDefault().unregister(this)
        CtripEventCenter.getInstance().unregisterAll(this)
        UbtUtil.traceClickKey("TPMainActivity_finish")
        CurrentTag.clearTag()
        // Called before the field is cleared, because afterwards no reference to the helper
        // remains.
        this.dialogProcessor?.selfRef()
        this.dialogProcessor = null
    }

    override fun onFirstPageShow() {
        super.onFirstPageShow()

        // 双击返回键退出
        onBackPressedDispatcher.addCallback(this, doubleBackPressHelper)

        // Subscribers are active only from the first page show, so events posted earlier are not
        // delivered here.
        EventBus.getDefault().register(this)

        homeMainViewModel.handleMainPageResumed(this)

        // 监听传递过来的 aid、sid
        this.dialogProcessor?.setActivity(this)?.self()
        SessionState.getPendingData().observe(this) {
            if (!TextUtils.isEmpty(it)) {
                val aUri = Uri.parse(it)
                this.dialogProcessor?.updateAidSid(
                    aUri.getQueryParameter("aid"),
                    aUri.getQueryParameter("sid")
                )
                SessionState.getPendingData().value = ""
            }
        }

        // Posted so it runs after the pager's current layout pass; tab index 0 gets the new-item
        // text badge while the view model reports the favourite badge flag.
        viewPager.post(object : Runnable {
            override fun run() {
                if (homeMainViewModel.isShowFavouriteBadge()) {
                    tabLayout.updateBadge(
                        0, Badge.TextBadge(StringResources.getString(R.string.key_train_new_hint))
                    )
                }


                homeMainViewModel.fetchAccountCarbonEnergyInfo { isEnergy ->

                    fun setUserLevelAnimation(): Boolean {
                        val jsonUrl = UserProfileStore.getUserLevelJsonUrl()
                        // Plays the level animation only when the profile store has a JSON URL;
                        // its Boolean result becomes the value of the cooldown lambda.
                        return if (jsonUrl != null) {
                            tabLayout.playAnimation(
                                "Account",
                                IconAnimation(
                                    json = jsonUrl
                                )
                            )
                            true
                        } else {
                            false
                        }
                    }

                    fun showUserLevelIcon() {
                        // CooldownController gates the user-level animation under the key
                        // "user_level_icon_show" with the default config.
                        CooldownController.tryExecute(
                            "user_level_icon_show", CooldownConfig.defaultConfig()
                        ) {
                            setUserLevelAnimation()
                        }
                    }

                    // The energy animation is marked important and keyed "anim_account_energy";
                    // the tab listener checks that key to register for the fly-animation event.
                    if (isEnergy) {
                        tabLayout.playAnimation(
                            tabName = "Account",
                            anim = IconAnimation(
                                json = "https://file.tripcdn.com/files/6/trainpal_app/1os0p12000f3sdcaqE45D.json",
                                isImportantAnimation = true,
                                notShowUserHead = false,
                                key = "anim_account_energy"
                            ),
                            callback = object : TabAnimationAdapter() {
                                override fun onTabSelected(tabView: BottomTabView) {
                                    val tabIconView = tabView.getTabIconView()

                                    tabIconView.setImageResource(R.mipmap.icon_energy)

                                    tabIconView.scaleX = 0.5f
                                    tabIconView.scaleY = 0.5f
                                    // The icon starts at half size and half its height lower; for
                                    // a 48px icon it starts 24px down at 0.5 scale, then grows to
                                    // full size at its normal position.
                                    tabIconView.translationY = tabIconView.height * 0.5f

                                    val scaleXAnimator = ObjectAnimator.ofFloat(
                                        tabIconView, "scaleX", 0.5f, 1f
                                    )
                                    val scaleYAnimator = ObjectAnimator.ofFloat(
                                        tabIconView, "scaleY", 0.5f, 1f
                                    )
                                    val translationYAnimator = ObjectAnimator.ofFloat(
                                        tabIconView, "translationY", tabIconView.height * 0.5f, 0f
                                    )

                                    AnimatorSet().apply {
                                        playTogether(
                                            scaleXAnimator,
                                            scaleYAnimator,
                                            translationYAnimator
                                        )
                                        // Waits 400 ms, then plays all three animators together
                                        // for 400 ms with an overshoot at the end.
                                        startDelay = 400L
                                        duration = 400L
                                        interpolator = OvershootInterpolator()
                                        start()
                                    }
                                }
                            }
                        )
                    } else {
                        showUserLevelIcon()
                    }

                }

            }
        })

        onPageShow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(b: LoginResultEvent) {
        UbtUtil.logDevTrace("TPMainActivity_login_success", b.action)
        // Only logins that need registration wait for the config request, with a loading dialog
        // shown meanwhile; other logins go straight to action-specific handling.
        if (b.needsRegistration()) {
            LoadingDialogUtil.show(this, StringResources.getString(R.string.key_train_loading_hint))
            requestByConfig(object : MapResultCallback() {
                override fun onSuccess(result: Map<String, *>) {
                    LoadingDialogUtil.dismiss(this@TPMainActivity)
                    val homePagePopUpList: List<*>? =
                        result["homePagePopUpList"] as? List<*>
                    // Only the first entry of homePagePopUpList is used. A result with an empty or
                    // missing list gives null keys and takes the else branch.
                    val stringAnyMap: Map<*, *>? = homePagePopUpList?.getOrNull(0) as? Map<*, *>
                    val keys: Collection<*>? = stringAnyMap?.keys
                    // A non-empty first entry is logged as a sign-in exposure on the home page,
                    // then shown as the login-back dialog, its values read as strings.
                    if (!keys.isNullOrEmpty()) {
                        val tgMapTrace: MutableMap<String, Any> = HashMap<String, Any>()
                        tgMapTrace["PageId"] = PageIds.HOME
                        //曝光
                        UbtTraceHelper.trackObject(
                            SignInTracker.getSignInSuccExposure(), tgMapTrace
                        )
                        //登录成功后直接显示结果
                        @Suppress("UNCHECKED_CAST")
                        this@TPMainActivity.dialogProcessor?.showLoginBackDialog(stringAnyMap as Map<String, String>)
                    } else {
                        doLoginSuccessWithoutRegist(b)
                    }
                }

                override fun onFailure(reason: String) {
                    LoadingDialogUtil.dismiss(this@TPMainActivity)
                    // A failed request still ends the loading dialog and falls back to the same
                    // handling as a login without registration.
                    doLoginSuccessWithoutRegist(b)
                }
            })
        } else {
            doLoginSuccessWithoutRegist(b)
        }
    }

    /**
     * Dispatches on the login action string; an action not listed here does nothing.
     */
    private fun doLoginSuccessWithoutRegist(event: LoginResultEvent) {
        if (event.action == "go_login_from_onelink_code") {
        } else if (event.action == "go_login_from_aid_sid") {
            // Once onDestroy has nulled dialogProcessor, these calls do nothing.
            this.dialogProcessor?.let {
                it.updateAidSid(
                    it.getAid(),
                    it.getSid()
                )
            }
        } else if (event.action == "go_login_from_new_customer") {
            this.dialogProcessor?.claimOrShowError()
        } else if (event.action == "go_login_from_home_get_coupon_dialog") {
            // Repeats the coupon claim that the home coupon dialog started before login sent the
            // user away.
            this.dialogProcessor?.requestClaimCoupon(2)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoonEvent(eventCouponMessage: CouponSelectEvent) {
        UbtUtil.logDevTrace("TPMainActivity_login_success", eventCouponMessage.action)
        // Coupons are fetched unless the helper reports received as true, so a null helper after
        // onDestroy still triggers a fetch.
        if (this.dialogProcessor?.received != true) CouponManager.fetchCoupons()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScanResult(event: ScanRefreshEvent) {
        if (event.action == "event_scan_refresh") {
            val orderResult = event.data
            // The event data is used as the page to open through the URL router.
            UrlRouter2.newBuilder(this).setPage(orderResult!!).launch()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOrLogout(event: StringEvent?) {
        try {
            // Both icons come from the current member level: pair.first for the normal state and
            // pair.second for the selected state. Any exception is swallowed, leaving the tab
            // unchanged.
            val pair = HomeBottomTableConfig.memberLevel2Icon(UserProfileStore.getMemberLevel())
            tabLayout.updateTab("Account") { tab ->
                tab.normalImage = pair.first
                tab.selectedImage = pair.second
            }
            tabLayout.updateTitles()
        } catch (_: Exception) {
        }
    }

    override fun onLocaleChange(iBULocale: IBULocale?) {
        // 货币处理
        if (iBULocale?.getLocale() == AppLocale.EN_GB.code) {
            CurrencyStore.setCurrency2("GBP")
        } else {
            CurrencyStore.setCurrency2("EUR")
        }
        // Recreating the activity rebuilds every page and tab title under the new locale.
        recreate()
    }

    private fun handleIntent(intent: Intent) {
        // A missing MAIN_TAB_SELECT_POSITION extra reads as -1, which matches no branch, so
        // currentTabPosition keeps its value.
        intent.extras?.let { bundle ->
            when (bundle.getInt("MAIN_TAB_SELECT_POSITION", -1)) {
                FAVORITE_FRAGMENT_POSITION -> currentTabPosition = 1
                SEARCH_FRAGMENT_POSITION -> currentTabPosition = 2
                ORDER_FRAGMENT_POSITION -> currentTabPosition = 3
                ACCOUNT_FRAGMENT_POSITION -> currentTabPosition = 0
            }

            // Guards the select call so it runs only once the tab layout has been bound.
            if (this::tabLayout.isInitialized) {
                // 同步 TabLayout 选中状态
                tabLayout.select(currentTabPosition)
            }

            try {
                supportFragmentManager.fragments.forEach { fragment ->
                    if (fragment is Anchorable) {
                        // Each extra is passed by key; Bundle.getString returns null for
                        // non-string values, so the Int tab position extra arrives as null.
                        val params = HashMap<String, String?>()
                        bundle.keySet().forEach { key ->
                            params[key] = bundle.getString(key)
                        }
                        fragment.anchor(params)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Runs even when the intent has no extras, in which case null is passed.
        homeMainViewModel.handleIntentTrace(this, intent.extras)
    }

    /**
     * Finishes this instance when it was started again from the launcher
     * while it is not the root of its task.
     */
    private fun hasHomeActivity(): Boolean {
        if (!isTaskRoot) {
            val originIntent = getIntent()
            val action = originIntent.action
            // Only a start with both the LAUNCHER category and the MAIN action counts as a
            // duplicate, so starts from elsewhere that leave this instance off the task root keep
            // it alive.
            if (originIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action == Intent.ACTION_MAIN) {
                finish()
                return true
            }
        }
        return false
    }

    private fun initViews() {
        //　绑定控件
        viewPager = findViewById(R.id.viewPager)
        tabLayout = findViewById(R.id.tabLayout)
    }

    /** 使用 ViewPager2 实现懒加载的核心方法 */
    private fun setupViewPager() {
        // The adapter and the tab list are built from the same list, so page index and tab
        // position match.
        val mainPageItems = homeMainViewModel.homeMainPageItems
        // 设置适配器
        pagerAdapter = HomePagerAdapter(this, mainPageItems)
        viewPager.adapter = pagerAdapter

        // 设置离屏页面数量
        viewPager.offscreenPageLimit = -1

        // 禁用用户滑动切换（保持原有 OnClickListener 行为）
        viewPager.isUserInputEnabled = false

        // 关闭过度动画
        viewPager.setPageTransformer(null)

        // 初始选中首页
        viewPager.setCurrentItem(HomeBottomTabConfig.defaultPosition(), false)

        // 配置底部 Tab
        val tabs = mainPageItems.map { it.tabConfig }
        // Tab configs follow the page order, so selecting tab n shows page n.
        tabLayout.setTabs(tabs)
        tabLayout.select(HomeBottomTabConfig.defaultPosition())

        // 监听 Tab 切换
        tabLayout.setTabSelectedListener(object : HomeBottomTabLayout.TabSelectedListener {
            override fun onTabSelected(position: Int, tab: TabLayout.Tab?) {
                // Stored before switching pages so activeTabConfig reports the new tab.
                currentTabPosition = position
                // 切换到对应 Fragment（懒加载）
                viewPager.setCurrentItem(position, false)

                val data = tab?.tag as? HomeTabItem

                // Selecting the "PIN_ROUTER" tab clears the favourite badge flag, which is what
                // decides whether onFirstPageShow shows the badge.
                if (homeMainViewModel.isShowFavouriteBadge() && data?.name == "PIN_ROUTER") {
                    //点击onTabSelected后，清理缓存
                    homeMainViewModel.clearFavouriteBadge()
                }

                // Only the Account tab carrying the energy animation listens for
                // "plantTreeCardImage" coordinates.
                if (data?.animation?.key == "anim_account_energy") {

                    if (data?.name == "ACCOUNT") {

                        CtripEventCenter.getInstance()
                            .register(this@TPMainActivity, "plantTreeCardImage",
                                object : CtripEventCenter.OnInvokeResponseCallback {
                                    override fun invokeResponseCallback(
                                        event: String?,
                                        ext: JSONObject?
                                    ) {
                                        if (ext == null) {
                                            return
                                        }
                                        try {
                                            // A payload without x or y throws JSONException, which
                                            // is ignored; the fly animation starts only when x is
                                            // greater than 0.
                                            val xy = intArrayOf(ext.getInt("x"), ext.getInt("y"))
                                            if (xy[0] > 0) {
                                                homeMainViewModel.startFlyAnimation(
                                                    this@TPMainActivity, xy, tab
                                                )
                                            }
                                        } catch (_: JSONException) {
                                        }
                                    }
                                }
                            )

                    }
                }
                // traceId comes from the tab's HomeTabItem tag and is null when the tag is another
                // type.
                AccountTraceHelper.traceTab(data?.traceId)
                UbtUtil.logDevTrace(TAG + "_TabChange", "viewpager changed to $position")
            }
        })
    }

    // 处理焦点变化，启动预加载
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Called on every focus change, gained or lost.
        AppStartupTracker.runFirstBlock()
        if (hasFocus) {
            // On each regain of focus the view model is told, and a new PreloadScheduler is
            // created and started.
            homeMainViewModel.handleMainPageFocused(this)

            // 启动预加载调度器
            PreloadScheduler().start()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            // Replacing the stored intent makes later getIntent calls see this one.
            setIntent(it)
            handleIntent(it)
        }
    }

    override fun onPageIdle(): Boolean {
        // Same one-time widening as the idle handler in onCreate, for whichever path happens
        // first.
        if (viewPager.offscreenPageLimit == -1) {
            viewPager.offscreenPageLimit = 2
        }
        return super.onPageIdle()
    }

    override fun onPageShow() {
        super.onPageShow()
        Tick.start("HOME_onPageShow")
        // When the guide page was launched from onCreate, app-link handling and the helper's
        // onResume are skipped.
        if (homeMainViewModel.isSkipShowGuidPage()) {
            AppLinkHandle.handle(this) {
                this@TPMainActivity.dialogProcessor?.onResume()
            }
        }
        Tick.end()
    }

    override fun activeTabConfig(): HomeBottomTabConfig? {
        // Reads pagerAdapter, so it can be called only after setupViewPager has run.
        return pagerAdapter.getTabConfig(currentTabPosition)
    }

    companion object {
        private const val TAG = "TPMainActivity"

        /** 首页位置 */
        const val FAVORITE_FRAGMENT_POSITION = 0
        /**
         * These are the values callers put in MAIN_TAB_SELECT_POSITION; handleIntent maps each to
         * a tab index rather than using it directly.
         */
        const val SEARCH_FRAGMENT_POSITION = 1
        const val ORDER_FRAGMENT_POSITION = 2
        const val ACCOUNT_FRAGMENT_POSITION = 3
    }
}
