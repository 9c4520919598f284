/*
 * Holds home screen state in LiveData and fills three parts of it from the network: account carbon
 * energy info, the notice module with its renew-coupon data, and pre-sale time lists. Each fetch
 * launches in a scope from createScope and builds its request through RequestBuilder.FACTORY. The
 * builder applies the shared requestConfig, then a per-call options lambda, then a per-call object
 * that sets POST. The carbon energy fetch runs at most once a week per user, using shared
 * preferences, and reports through a callback. getCurrentPreSaleDays reads the stored pre-sale
 * data and falls back to a default period until fetchHomePreSaleTime has set a value.
 */
package com.eltatro.common.business.home.viewmodel

import app.db.garvoria.UserDatabase
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.eltatro.base.common.contract.constant.HomeSearchTabConfig
import com.eltatro.base.common.livedata.AppMobileConfigLiveData
import com.eltatro.base.component.network.createScope
import com.eltatro.base.model.common.HomePageGarvoriaModel
import com.eltatro.base.util.PreSalePeriodUtil
import com.eltatro.common.business.home.helper.HomeBottomTableConfig
import com.eltatro.common.business.home.model.AccountCarbonEnergyModel
import com.eltatro.common.business.home.model.home.HomePreSaleTimeModel
import com.eltatro.lib.tonet.request.RequestBuilder
import ctrip.foundation.FoundationContextHolder
import app.locale.UserProfileStore
import com.eltatro.lib.tonet.core.awaitResponse
import app.result2.ResultCodeFactory
import unnamed.CardInfo
import unnamed.GetHomePageNoticeModuleRequest
import unnamed.GarvoriaRenewCouponMoudleData

class HomeMainViewModel : ViewModel() {
    /**
     * Lazy, so the default items are built on the first getHomePageItems call and the same list is
     * returned afterwards.
     */
    private val homePageItemsDelegate = lazy {
        HomeBottomTableConfig.getDefaultItems()
    }
    /**
     * Config LiveData for the "TrainConfig" key with String values, exposed through
     * getHomeTrainConfig.
     */
    private val homeTrainConfig = AppMobileConfigLiveData("TrainConfig", String::class.java)
    private val homePageConfig = MutableLiveData<HomePageGarvoriaModel>()

    private val homePreSaleTime = MutableLiveData<HomePreSaleTimeModel>()
    /**
     * Stores a GetHomePageNoticeModuleRequest assembled in fetchHomePageNoticeModule, not the raw
     * response map.
     */
    private val homePageNoticeModule = MutableLiveData<GetHomePageNoticeModuleRequest>()
    /** 当前用户会员等级 */
    val userMember = UserDatabase.getCurrentUser()?.member?.memberLevel ?: 1

    fun getHomePageConfig(): MutableLiveData<HomePageGarvoriaModel> {
        return homePageConfig
    }

    fun getHomePreSaleTime(): MutableLiveData<HomePreSaleTimeModel> {
        return homePreSaleTime
    }


    fun getHomePageNoticeModule(): MutableLiveData<GetHomePageNoticeModuleRequest> {
        return homePageNoticeModule
    }

    fun getHomePageItems(): List<HomeBottomTableConfig> {

        return homePageItemsDelegate.value
    }

    fun getHomeTrainConfig(): AppMobileConfigLiveData<String> {
        return homeTrainConfig
    }

    // icon引流 碳能量相关
    val accountCarbonEnergyInfo = MutableLiveData<AccountCarbonEnergyModel?>()

    /**
     * Returns true at most once per user per week. When it returns true, it records the current
     * uid and time before any request runs, so a later failed fetch still uses up that week's
     * showing.
     */
    private fun checkFatigueLimitation(): Boolean {
        // Users who are not registered never pass and never touch the stored values.
        if (!UserProfileStore.isRegisteredUser()) return false
        val prefs = FoundationContextHolder.getApplication().getSharedPreferences("carbon_energy_animation", Context.MODE_PRIVATE)
        val lastShowUid = prefs.getString("last_show_uid", "")
        // Default 0 makes the elapsed time far larger than a week, so the first check on a device
        // passes.
        val lastShowTime = prefs.getLong("last_show_time", 0)
        val currentUid = UserProfileStore.getUserId(FoundationContextHolder.getApplication())

        // 同一用户一周内只展示一次
        if (lastShowUid != currentUid || System.currentTimeMillis() - lastShowTime >= 7 * 24 * 60 * 60 * 1000) {
            prefs.edit().putString("last_show_uid", currentUid).putLong("last_show_time", System.currentTimeMillis()).apply()
            return true
        }
        return false
    }

    fun fetchAccountCarbonEnergyInfo(callback: (Boolean) -> Unit) {
        // When the limit blocks the call, the callback gets false at once and no request is made.
        if (!checkFatigueLimitation()) {
            callback.invoke(false)
            return
        }
        createScope().launch {
            // Errors that reach the scope's handler also report false, so the caller always hears
            // back.
            this.setErrorHandler {
                callback.invoke(false)
            }
            try {
                val api = ResultCodeFactory.create(32677, "accountCarbonEnergyInfo")
                // Options are applied in this order: shared requestConfig, the lambda below, then
                // the POST object.
                val response = RequestBuilder.FACTORY
                    .create(
                        api.request(),
                        api.operation(),
                        AccountCarbonEnergyModel::class.java
                    )
                    .configure(requestConfig())
                    .configure {
                        host = "data"
                        token = "head"
                        retryCount = 200
                        codeKey = "code"
                    }
                    .configure(AccountCarbonEnergyRequestConfig)
                    .withParams(null)
                    .awaitResponse(isSkipTicket = true)

                // The value is set even when the response is null, which clears any earlier info.
                accountCarbonEnergyInfo.value = response
                // True only when cardType is 1 and ownTreeNum is 0. Example: cardType 1 with
                // ownTreeNum 2 gives false, and a null response gives false.
                val hasTree = response != null && response.cardType == 1 && response.ownTreeNum == 0
                // Stores the same flag on HomeBottomTableConfig before the caller is notified.
                HomeBottomTableConfig.setShowCarbonEnergy(hasTree)
                callback.invoke(hasTree)
            } catch (e: Exception) {
                // Any exception from the request or parsing reports false.
                callback.invoke(false)
            }
        }
    }

    /**
     * Reads the response as a raw Map and builds the model field by field, so missing or wrongly
     * typed keys become null instead of failing.
     */
    fun fetchHomePageNoticeModule() {
        createScope().launch {
            // The empty handler and empty catch mean a failed call leaves homePageNoticeModule
            // unchanged.
            this.setErrorHandler {}
            try {
                val api = ResultCodeFactory.create(32527, "GetHomePageNoticeModule")
                val response = RequestBuilder.FACTORY
                    .create(
                        api.request(),
                        api.operation(),
                        Map::class.java
                    )
                    .configure(requestConfig())
                    .configure {
                        host = null
                        codeKey = "code"
                        token = "head"
                    }
                    .configure(HomePageNoticeRequestConfig)
                    .withParams(null)
                    .awaitResponse(isSkipTicket = true)

                // If the module key is absent or not a map, rcModule is null and a request holding
                // null is still posted.
                val moduleMap = response?.let { map -> map["garvoriaRenewCouponMoudleData"] as? Map<*, *> }
                val rcModule = if (moduleMap != null) {
                    // Each "as? String" cast yields null for absent or non-string values.
                    GarvoriaRenewCouponMoudleData(
                        cardName = moduleMap["cardName"] as? String,
                        cardCode = moduleMap["cardCode"] as? String,
                        discountRatio = moduleMap["discountRatio"] as? String,
                        discountRatioDesc = moduleMap["discountRatioDesc"] as? String,
                        title = moduleMap["title"] as? String,
                        popupTitle = moduleMap["popupTitle"] as? String,
                        popupDesc = moduleMap["popupDesc"] as? String,
                        renewButtonDesc = moduleMap["renewButtonDesc"] as? String,
                        otherButtonDesc = moduleMap["otherButtonDesc"] as? String,
                        jumpUrl = moduleMap["jumpUrl"] as? String,
                        cardInfoList = (moduleMap["cardInfoList"] as? List<*>)?.mapNotNull { item ->
                            val itemMap = item as? Map<*, *>
                            // Entries that are not maps are dropped by mapNotNull rather than kept
                            // as nulls.
                            if (itemMap != null) {
                                CardInfo(
                                    cardCode = itemMap["cardCode"] as? String,
                                    cardName = itemMap["cardName"] as? String
                                )
                            } else null
                        }
                    )
                } else null
                val request = GetHomePageNoticeModuleRequest(null, rcModule)
                homePageNoticeModule.value = request
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Has no try/catch, so failures go only to the scope's error handler and the LiveData keeps
     * its old value.
     */
    fun fetchHomePreSaleTime() {
        createScope().launch {
            this.setErrorHandler {}
            val api = ResultCodeFactory.create(31736, "getPreSaleTime")
            // Both location codes are sent as empty strings.
            val jsonObject = RequestBuilder.FACTORY
                .create(
                    api.request(),
                    api.operation(),
                    HomePreSaleTimeModel::class.java
                )
                .configure(requestConfig())
                .configure {
                    codeKey = "code"
                    token = "head"
                    host = "data"
                }
                .configure(HomePreSaleTimeRequestConfig)
                .withParams(createConfig().put("departureLocationCode", "").put("arrivalLocationCode", "").getJson())
                .awaitResponse(isSkipTicket = true)

            homePreSaleTime.value = jsonObject
            jsonObject?.trainPreSaleList?.isNullOrEmpty()
        }
    }

    /**
     * Uses the last fetched pre-sale data. It gives the fallback period when nothing has been
     * fetched or no entry matches bizType.
     */
    fun getCurrentPreSaleDays(route: HomeSearchTabConfig, bizType: String): Int {
        val value = homePreSaleTime.value
        // Only TRAIN reads the train list. Every other route reads the bus list.
        val list = if (route == HomeSearchTabConfig.TRAIN) {
            value?.trainPreSaleList
        } else {
            value?.busPreSaleList
        }
        val days = list?.find { it.bizType == bizType }?.presaleDay
        // A null, zero or negative presaleDay falls back. Example: 15 returns 15, while 0 returns
        // PreSalePeriodUtil.getPreSalePeriod().
        val preSaleDays = if (days != null && days > 0) {
            days
        } else {
            PreSalePeriodUtil.getPreSalePeriod()
        }
        return preSaleDays
    }

    fun isPingRouteMode(): Boolean {
        // An empty item list gives null here, which counts as ping route mode.
        return if (getHomePageItems().firstOrNull() == HomeBottomTableConfig.LIVE_TRAINS) {
            false
        } else {
            true
        }
    }
}
