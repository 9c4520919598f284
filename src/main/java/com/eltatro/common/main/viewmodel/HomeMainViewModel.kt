/*
 * Backs the app's home screen. It holds LiveData for the home page config, pre-sale days, notice
 * module and carbon energy info, starts the network requests that fill them, and runs the launch,
 * foreground/background and push-token work tied to the main page's lifecycle callbacks. Requests
 * run in createScope().launch through awaitResponse, and their results are assigned to the
 * LiveData fields. doDelayedWorker starts the pre-sale request, and getCurrentPreSaleDays falls
 * back to PreSalePeriodUtil until that request has produced a usable value. The favourite-badge
 * and guide-page flags live in CTKVStorage under "_domain_rate", the carbon-energy display record
 * lives in SharedPreferences, and startFlyAnimation is a standalone UI helper.
 */
package com.eltatro.common.main.viewmodel

import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustDeeplink
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.eltatro.base.common.contract.constant.HomeSearchTabConfig
import com.eltatro.base.common.livedata.AppMobileConfigLiveData
import com.eltatro.base.common.livedata.AppStatus
import com.eltatro.base.common.livedata.AppStatusLiveData
import com.eltatro.base.common.livedata.AppUserLiveData
import com.eltatro.base.common.model.CurrentTag
import com.eltatro.base.component.geofencing.GeofenceManager
import com.eltatro.base.component.network.ResultCallback
import com.eltatro.base.component.network.createScope
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.base.helper.fcm.notification.NotificationUtils
import com.eltatro.base.init.TPBaseLinInitializer
import com.eltatro.base.model.common.HomePageGarvoriaModel
import com.eltatro.base.util.LanguageUtil
import com.eltatro.base.util.PreSalePeriodUtil
import com.eltatro.base.view.TPLottieImageView
import com.eltatro.common.business.home.helper.HomeBottomTableConfig
import com.eltatro.common.business.home.model.AccountCarbonEnergyModel
import com.eltatro.common.business.home.model.home.HomePreSaleTimeModel
import com.eltatro.common.main.HomeBottomTabConfig
import com.eltatro.common.main.component.tab.BottomTabView
import com.eltatro.common.main.component.tab.HomeTabItem
import com.eltatro.common.service.getHomepageTags
import com.eltatro.helper.PushType
import com.eltatro.helper.TPPushConfigHelper
import com.eltatro.lib.tonet.request.RequestBuilder
import com.eltatro.train.R
import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.android.httpv2.CTHTTPRequest
import ctrip.android.service.push.PushRegisterManager
import ctrip.business.LaunchTraceManager
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.config.AppInfoConfig
import ctrip.foundation.storage.CTKVStorage
import ctrip.foundation.util.threadUtils.ThreadUtils
import java.net.URLDecoder
import java.util.Locale
import com.eltatro.lib.tonet.core.awaitResponse
import app.launch.BackgroundLauncher
import app.locale.UserProfileStore
import app.shortcut.ShortcutHelper
import applogo.AppLogoManager
import app.util2.AppConfig
import app.attribution.AttributionSourceModuleC
import handler.HandlerRegistry
import flags.LaunchFlags
import com.eltatro.base.init.launch.TPTailTaskRunner
import app.result2.ResultCodeFactory
import unnamed.CardInfo
import unnamed.GetHomePageNoticeModuleRequest
import unnamed.GarvoriaRenewCouponMoudleData

class HomeMainViewModel:ViewModel() {

    /**
     * Built from HomeBottomTabConfig on first access and kept for the life of this ViewModel.
     */
    val homeMainPageItems: List<HomeBottomTabConfig> by lazy { HomeBottomTabConfig.getDefaultTabs() }

    /**
     * Built lazily; isPingRouteMode reads only its first element.
     */
    val homePageItems: List<HomeBottomTableConfig> by lazy { HomeBottomTableConfig.getDefaultItems() }

    /**
     * Assigned by the getHomepageTags success callback each time the observer registered in
     * handleMainPageCreated sees the app come to the foreground.
     */
    val homePageConfig = MutableLiveData<HomePageGarvoriaModel>()

    /**
     * Read once when the ViewModel is created and is true when the key has never been written;
     * clearFavouriteBadge sets it false in memory and in storage, so later instances also read
     * false.
     */
    private var homeFavoriteShowTag = CTKVStorage.getInstance().getBoolean("_domain_rate", "home_favorite_tag", true)

    /**
     * Mobile config entry keyed "TrainConfig" and delivered as a String.
     */
    val homeTrainConfig = AppMobileConfigLiveData("TrainConfig",String::class.java)

    /**
     * Filled by fetchHomePreSaleTime; getCurrentPreSaleDays reads its current value without
     * waiting for it.
     */
    val homePreSaleTime = MutableLiveData<HomePreSaleTimeModel>()

    /**
     * Holds a model that fetchHomePageNoticeModule builds by hand from a raw map response.
     */
    val homePageNoticeModule = MutableLiveData<GetHomePageNoticeModuleRequest>()

    /**
     * Set as soon as the carbon energy response arrives, before the reward decision is made.
     */
    val accountCarbonEnergyInfo = MutableLiveData<AccountCarbonEnergyModel>()

    // The carbon energy animation is shown at most once every seven days for the same user
    private fun checkFatigueLimitation(): Boolean {
        // Users who are not registered get false, and no display record is written for them.
        if (!UserProfileStore.isRegisteredUser()) return false
        val prefs = FoundationContextHolder.getApplication().getSharedPreferences("carbon_energy_animation", Context.MODE_PRIVATE)
        val lastUid = prefs.getString("last_show_uid", "")
        val lastTime = prefs.getLong("last_show_time", 0)
        val currentUid = UserProfileStore.getUserId(FoundationContextHolder.getApplication())
        // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms. The trailing L makes the last multiplication a
        // Long one.
        val sevenDaysMs = 7 * 24 * 60 * 60 * 1000L
        // Example: if the same uid was recorded 3 days ago, this returns false; a different uid,
        // or the same uid recorded 8 days ago, passes.
        if (lastUid == currentUid && System.currentTimeMillis() - lastTime < sevenDaysMs) return false
        // The display is recorded here, before any request runs, so a later failed fetch still
        // counts toward the seven days.
        prefs.edit().putString("last_show_uid", currentUid).putLong("last_show_time", System.currentTimeMillis()).apply()
        return true
    }

    /**
     * A null or blank link is logged as source "default" with an empty deeplink; otherwise it is
     * logged as "url" with the decoded link. Exceptions, including decoding errors from malformed
     * escapes, are caught and printed so launch handling goes on.
     */
    private fun sendStaticLaunchLog(activity: Activity, deeplinkUrl: String?) {
        try {
            var sourceType = "default"
            var deeplink = ""
            if (!deeplinkUrl.isNullOrBlank()) {
                sourceType = "url"
                deeplink = URLDecoder.decode(deeplinkUrl)
            }
            LaunchTraceManager.getInstance().sendLaunchLog(sourceType, deeplink, LaunchTraceManager.getInstance().getLaunchExtra(activity))
        } catch (e2: Exception) {
            e2.printStackTrace()
        }

    }

    /**
     * Updates the in-memory flag and the stored flag together, so isShowFavouriteBadge is false
     * right away and in later sessions.
     */
    fun clearFavouriteBadge(){
        homeFavoriteShowTag = false
        CTKVStorage.getInstance().setBoolean("_domain_rate", "home_favorite_tag", false)
    }

    /**
     * Intended for work after startup; it ends by starting the pre-sale request.
     */
    fun doDelayedWorker(){
        val app = FoundationContextHolder.getApplication()
        GeofenceManager.instance.scheduleGeofenceLoop(app)

        // Copies the IBU locale into the JVM default Locale. Any failure is swallowed so that the
        // shortcut, tail-task and pre-sale steps still run.
        try {
            val locale = Locale(
                IBULocaleManager.getInstance().getCurrentLocale().getLauangeCode(),
                IBULocaleManager.getInstance().getCurrentLocale().getCountryCode()
            )
            Locale.setDefault(locale)
            UbtUtil.logDevTrace("c_App_Language", LanguageUtil.getCurrentLocaleCode())
        } catch (exception: Exception) {}

        // App shortcuts through ShortcutManager need API 25 (N_MR1), so older devices skip this
        // step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
            ShortcutHelper.getInstance().init(FoundationContextHolder.getApplication())

        TPTailTaskRunner.run()

        fetchHomePreSaleTime()
    }

    /**
     * The callback receives false when the fatigue check rejects the call, when onError fires, or
     * when an exception is caught. It receives true only for a reward-eligible response.
     */
    fun fetchAccountCarbonEnergyInfo(callback: ((Boolean) -> Unit)) {
        if (!checkFatigueLimitation()) {
            callback.invoke(false)
            return
        }

        createScope().launch {
            onError {
                callback.invoke(false)
            }
            try {
                val safeCode = ResultCodeFactory.create(32677, "accountCarbonEnergyInfo")
                val model = awaitResponse(
                    RequestBuilder.create(
                        safeCode.code,
                        safeCode.name,
                        AccountCarbonEnergyModel::class.java
                    ).config(defaultConfig())
                        .config {
                            host = "data"
                            token = "head"
                            retryCount = 200
                            codeKey = "code"
                        }
                        .config { method = CTHTTPRequest.HTTPMethod.POST }
                        .withParams(null),
                    true
                )
                accountCarbonEnergyInfo.value = model
                // Example: cardType 1 and ownTreeNum 0 give true; ownTreeNum 3, another cardType,
                // or a null model give false.
                val isShowReward = model?.cardType == 1 && model.ownTreeNum == 0
                // Shares the decision with HomeBottomTableConfig so the bottom tab can show the
                // carbon energy state.
                HomeBottomTableConfig.setShowCarbonEnergy(isShowReward)
                callback.invoke(isShowReward)
            } catch (e: Exception) {
                callback.invoke(false)
            }
        }
    }

    /**
     * The response is taken as a plain Map and converted field by field. On an exception the
     * LiveData is left holding its previous value.
     */
    fun fetchHomePageNoticeModule() {
        createScope().launch {
            onError { }
            try {
                val safeCode = ResultCodeFactory.create(32527,"GetHomePageNoticeModule")
                val homePageNoticeModuleRequest = awaitResponse(
                    RequestBuilder.create(
                        safeCode.code,
                        safeCode.name,
                        Map::class.java
                    )
                        .config(defaultConfig())
                        .config {
                            host = null
                            codeKey = "code"
                            token = "head"
                        }
                        .config { method = CTHTTPRequest.HTTPMethod.POST }
                        .withParams(null),
                    true
                )

                // Only the "garvoriaRenewCouponMoudleData" entry is used. If it is missing or is
                // not a map, noticeData is null.
                val noticeData = homePageNoticeModuleRequest?.get("garvoriaRenewCouponMoudleData")?.let { dataMap ->
                    val data = dataMap as? Map<*, *> ?: return@let null

                    val cardInfoList = data["cardInfoList"] as? List<*>

                    // Every field is read with a safe cast, so a missing field or one of the wrong
                    // type becomes null instead of throwing.
                    GarvoriaRenewCouponMoudleData(
                        cardName = data["cardName"] as? String,
                        cardCode = data["cardCode"] as? String,
                        discountRatio = data["discountRatio"] as? String,
                        discountRatioDesc = data["discountRatioDesc"] as? String,
                        title = data["title"] as? String,
                        popupTitle = data["popupTitle"] as? String,
                        popupDesc = data["popupDesc"] as? String,
                        renewButtonDesc = data["renewButtonDesc"] as? String,
                        otherButtonDesc = data["otherButtonDesc"] as? String,
                        jumpUrl = data["jumpUrl"] as? String,
                        cardInfoList = cardInfoList?.mapNotNull { item ->
                            val itemMap = item as? Map<*, *>
                            // mapNotNull drops list entries that are not maps, so an entry of
                            // another type disappears rather than becoming an empty CardInfo.
                            itemMap?.let {
                                CardInfo(
                                    cardCode = it["cardCode"] as? String,
                                    cardName = it["cardName"] as? String,
                                )
                            }
                        }
                    )
                }

                // garvoriaRenewNotice is always null in the model built here; only the coupon data
                // comes from the response.
                val getHomePageNoticeModuleRequest = GetHomePageNoticeModuleRequest(
                    garvoriaRenewNotice = null,
                    garvoriaRenewCouponMoudleData = noticeData
                )

                homePageNoticeModule.value = getHomePageNoticeModuleRequest
            } catch (e: Exception) {
            }
        }

    }

    /**
     * Sends empty departure and arrival codes. There is no try/catch here, so failures go only to
     * the empty onError handler and homePreSaleTime keeps its old value.
     */
    fun fetchHomePreSaleTime(){
        createScope().launch {
            onError {
            }
            val params = createConfig()
                .put("departureLocationCode", "")
                .put("arrivalLocationCode", "")

            val safeCode = ResultCodeFactory.create(31736, "getPreSaleTime")
            val model = awaitResponse(
                RequestBuilder.create(safeCode.code, safeCode.name, HomePreSaleTimeModel::class.java)
                    .config(defaultConfig())
                    .config {
                        codeKey = "code"
                        token = "head"
                        host = "data"
                    }
                    .config {
                        method = CTHTTPRequest.HTTPMethod.POST
                    }
                    .withParams(params.getJson()),
                true
            )
            homePreSaleTime.value = model
            model?.trainPreSaleList?.isEmpty()
        }

    }

    /** 技术术语，pre的含义为：之前，presale的意思为预售，对应的时间就是提前多少天显示 */
    fun getCurrentPreSaleDays(route: HomeSearchTabConfig, bizType: String): Int {
        // HomeSearchTabConfig.TRAIN reads the train list; every other tab reads the bus list.
        if (route == HomeSearchTabConfig.TRAIN) {
            val preDays = homePreSaleTime.value?.trainPreSaleList?.firstOrNull {
                it.bizType == bizType
            }?.presaleDay
            // Example: a matching entry with presaleDay 30 returns 30. A value of 0 or less, no
            // entry with that bizType, or a response that has not arrived yet returns
            // PreSalePeriodUtil.getPreSalePeriod().
            return if (preDays != null && preDays > 0) preDays else PreSalePeriodUtil.getPreSalePeriod()
        } else {
            val preDays = homePreSaleTime.value?.busPreSaleList?.firstOrNull {
                it.bizType == bizType
            }?.presaleDay
            return if (preDays != null && preDays > 0) preDays else PreSalePeriodUtil.getPreSalePeriod()
        }
    }

    fun handleIntentTrace(activity: Activity, extras: Bundle?) {
        // Null extras are logged with an empty link, which sendStaticLaunchLog treats as a default
        // launch.
        if (extras == null) {
            sendStaticLaunchLog(activity, "")
            return
        }
        val deeplinkUrl = extras.getString("deeplinkUrl")
        // getInt returns 0 for a missing key, so only an explicit 1 is counted as a notification
        // click.
        if(extras.getInt("LAUNCH_FROM_NOTIFICATION")==1){
            NotificationUtils.logNotificationClick(extras)
        }
        sendStaticLaunchLog(activity, deeplinkUrl)
        // The activity key is stored only when present; an absent key leaves CurrentTag unchanged.
        extras.getString("activityKey")?.let {activityKey->
            CurrentTag.setTag(activityKey)
        }

    }

    fun handleMainPageCreated(activity: FragmentActivity) {
        // The observer is tied to the activity's lifecycle. Every FOREGROUND event refreshes the
        // Shark increment on an IO thread, notifies HandlerRegistry and refetches the homepage
        // tags; every other status runs the background path.
        AppStatusLiveData.observe(activity){ appStatus ->
            if (appStatus == AppStatus.FOREGROUND) {
                ThreadUtils.runOnIOThread {
                    Shark.updateIncrement()
                }
                HandlerRegistry.getInstance().onForeground()
                getHomepageTags(object : ResultCallback<HomePageGarvoriaModel>(){
                    // Failures are ignored, so homePageConfig keeps its last successful value.
                    override fun onFailure(message: String) {
                    }
                    override fun onSuccess(response: HomePageGarvoriaModel) {
                        homePageConfig.value = response
                    }

                })
            } else {
                HandlerRegistry.getInstance().onBackground()
                LaunchFlags.getInstance().onAppBackground()
                // Runs on every non-foreground status, after HandlerRegistry and LaunchFlags have
                // been told about the background state.
                AppLogoManager.applyBestAlias()
            }

        }
        // Runs once for each call, right after the observer is registered and whatever the current
        // status is.
        BackgroundLauncher.launch()
    }

    fun handleMainPageFocused(activity: FragmentActivity) {
        // Runs on each focus callback; TPBaseLinInitializer.initialize decides for itself whether
        // repeat calls do anything.
        TPBaseLinInitializer.initialize()
    }

    fun handleMainPageResumed(activity: FragmentActivity) {
        // The activity's current intent data goes to Adjust on every resume, including a null Uri
        // when there is no data.
        Adjust.processDeeplink(AdjustDeeplink(activity.intent?.data), activity.applicationContext)
        // Auto-init is turned on before the token is requested; the token arrives asynchronously.
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                // When the token task fails, none of the upload, attribution or registration steps
                // run.
                return@addOnCompleteListener
            }
            // Get new FCM registration token
            val token = task.result
            // The same token is passed to attribution, the FCM push config upload and Adjust, in
            // that order.
            AttributionSourceModuleC.updatePushToken(token)

            TPPushConfigHelper.uploadFCMPushConfig(activity, PushType.UPLOAD)

            // adjust set token
            Adjust.setPushToken(token, activity)

            // Registration with PushRegisterManager happens only for logged-in users, using the
            // ids from AppInfoConfig.
            if (AppUserLiveData.isLoggedIn()) {
                PushRegisterManager.register(
                    FoundationContextHolder.context,
                    AppInfoConfig.getAppId(),
                    AppInfoConfig.getUserId(),
                    AppInfoConfig.getClientId(),
                    AppInfoConfig.getDeviceId(),
                    true,
                    null
                )
            }
        }
    }

    fun isPingRouteMode(): Boolean {
        // Returns true whenever the first home item is not LIVE_TRAINS, and also when the list is
        // empty, because null differs from LIVE_TRAINS.
        return homePageItems.firstOrNull() != HomeBottomTableConfig.LIVE_TRAINS || false
    }

    /**
     * Reflects the in-memory flag, which clearFavouriteBadge updates.
     */
    fun isShowFavouriteBadge() = homeFavoriteShowTag

    /**
     * When the feature version code is anything other than -1, this stores true and returns true.
     * Otherwise it returns the stored flag, which defaults to false. Example: version code 5
     * returns true; -1 on a fresh install returns false.
     */
    fun isSkipShowGuidPage(): Boolean {
        var def = false
        if (AppConfig.getFeatureVersionCode() != -1) {
            this.setSkipShowGuidPage()
            def = true
        }
        return CTKVStorage.getInstance().getBoolean(
            "_domain_rate", "home_guid_page_show", def
        )
    }

    /**
     * Once written, isSkipShowGuidPage returns true for every later call.
     */
    fun setSkipShowGuidPage() {
        CTKVStorage.getInstance().setBoolean("_domain_rate", "home_guid_page_show", true)
    }

    /**
     * The tab's customView must be a BottomTabView and its tag a HomeTabItem, or the casts throw
     * ClassCastException. A copy of the tab icon flies over the decor view while the real icon
     * changes to its selected image.
     */
    fun startFlyAnimation(activity: FragmentActivity, toLocation: IntArray, tab: TabLayout.Tab){
        val customView = tab.customView as BottomTabView
        val tabConfig = tab.tag as HomeTabItem
        val sourceImageView: TPLottieImageView = customView.getTabIconView()
        val location = IntArray(2)
        // Screen coordinates of the source icon; they set the copy's starting margins and the
        // start values of the animation.
        sourceImageView.getLocationOnScreen(location)

        val flyImageView = TPLottieImageView(activity)
        flyImageView.setImageDrawable(sourceImageView.getDrawable())

        // The decor view is cast to FrameLayout so the copy can be placed with FrameLayout
        // margins.
        val decorView = activity.window.decorView as FrameLayout
        // The copy is square and sized from common_dp_48, whatever the source icon's size is.
        val iconSize = activity.resources.getDimension(R.dimen.common_dp_48).toInt()
        val layoutParams = FrameLayout.LayoutParams(iconSize, iconSize)
        layoutParams.leftMargin = location[0] + iconSize / 2 - iconSize / 2
        layoutParams.topMargin = location[1]
        decorView.addView(flyImageView, layoutParams)

        // The x animation starts half an icon to the right of the icon's screen x. Example: an
        // icon at x=100 with iconSize 48 starts at 124; y starts unchanged.
        val locationx = location[0] + iconSize / 2
        val locationy = location[1]
        // toLocation[0] and toLocation[1] become the final values of the view's x and y
        // properties.
        val X = ObjectAnimator.ofFloat(flyImageView, "x", locationx.toFloat(), toLocation[0].toFloat())
        val Y = ObjectAnimator.ofFloat(flyImageView, "y", locationy.toFloat(), toLocation[1].toFloat())
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(X, Y)
        // The two axes move together over 500 ms, easing in and out.
        animatorSet.duration = 500
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // Clearing the drawable first and then setting the selected resource swaps the
                // real tab icon as the copy starts to move.
                sourceImageView.setImageDrawable(null)
                sourceImageView.setImageResource(tabConfig.selectedImage)
            }

            override fun onAnimationEnd(animation: Animator) {
                // The copy is removed from the decor view before the tab animation plays and
                // "animationComplete" is sent through CtripEventCenter.
                decorView.removeView(flyImageView)
                customView.playAnimation(null)
                CtripEventCenter.getInstance().sendMessage("animationComplete", null)
            }
        })
        animatorSet.start()
    }

}
