/*
 * Holds the home page's state: the default bottom table items, a TrainConfig value and LiveData
 * that the fetch methods fill from network calls. Each fetch method launches a block in
 * InnerTonetScope, builds a POST TonetRequest from an ApiRegistry entry, awaits the response and
 * stores the parsed result. getCurrentPreSaleDays reads homePreSaleTime, so it returns server
 * values only after fetchHomePreSaleTime has stored one; until then it falls back to
 * PreSaleDayConfig.defaultDays(). Every method and the homePageItems getter first calls
 * PatchProxy.proxy with changeQuickRedirect and returns the proxy's result when it reports
 * isSupported.
 */
package com.eltatro.common.business.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.common.contract.constant.HomeSearchTabConfig
import com.eltatro.base.common.livedata.AppMobileConfigLiveData
import com.eltatro.base.component.network.LoadStatusListener
import com.eltatro.base.model.common.HomePageGarvoriaModel
import com.eltatro.base.util.PreSaleDayConfig
import com.eltatro.common.business.home.helper.HomeBottomTableConfig
import com.eltatro.common.business.home.model.home.HomePreSaleTimeModel
import com.eltatro.lib.tonet.core.awaitResponse
import com.eltatro.lib.tonet.request.TonetRequest
import com.eltatro.lib.tonet.scope.InnerTonetScope
import ctrip.android.httpv2.CTHTTPRequest
import pc.ApiRegistry
import unnamed.CardInfo
import unnamed.GetHomePageNoticeModuleRequest
import unnamed.GarvoriaRenewCouponMoudleData

class HomePageViewModel : ViewModel() {

    /**
     * Lazy, so getDefaultItems runs once, on the first read of homePageItems that the proxy does
     * not answer; later reads reuse the same list.
     */
    private val homePageItemsDelegate = lazy {
        HomeBottomTableConfig.getDefaultItems()
    }
    val homePageItems: List<HomeBottomTableConfig>
        get() {
            val proxyResult = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 29996, arrayOf<Class<*>>())
            @Suppress("UNCHECKED_CAST")
            return if (proxyResult.isSupported) {
                // When the proxy handles the read, its result is cast to the list and the lazy
                // default is never created.
                proxyResult.result as List<HomeBottomTableConfig>
            } else {
                homePageItemsDelegate.value
            }
        }

    val homeTrainConfig : AppMobileConfigLiveData<String> =
        AppMobileConfigLiveData<String>("TrainConfig", String::class.java)
    val homePageConfig: MutableLiveData<HomePageGarvoriaModel> = MutableLiveData()
    val homePreSaleTime: MutableLiveData<HomePreSaleTimeModel> = MutableLiveData()
    /**
     * Set by fetchHomePageNoticeModule with a value whose coupon part is parsed by hand from a raw
     * map.
     */
    val homePageNoticeModule: MutableLiveData<GetHomePageNoticeModuleRequest> = MutableLiveData()

    /**
     * 请求首页预售时间
     */
    fun fetchHomePreSaleTime() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 29998, arrayOf<Class<*>>()).isSupported) return
        // The request is awaited inside this block, so homePreSaleTime changes only after the
        // response arrives.
        InnerTonetScope.launch(LoadStatusListener.instance()) { it ->
            // 设置全局异常处理
            it.onError { }
            // 获取参数构建器
            val def = it.params()
                .put("departureLocationCode", "")
                .put("arrivalLocationCode", "")
            // 生成服务信息
            val api = ApiRegistry.of(31736, "getPreSaleTime")
            // The response maps to HomePreSaleTimeModel, and the lines below name the JSON fields
            // that hold the status code, head and payload.
            val request = TonetRequest.create(api.serviceCode(), api.serviceName(), HomePreSaleTimeModel::class.java)
                .configure(it.defaultConfig())
                .configure {
                    setCodeField("code")
                    setHeadField("head")
                    setDataField("data")
                }
                .configure { setMethod(CTHTTPRequest.HTTPMethod.POST) }
                .build(def.build())
            // 异步请求数据
            val result = request.awaitResponse(isFailedThrow = true)

            // setValue must run on the main thread, so this relies on the scope resuming there;
            // observers receive the value even when it is null.
            homePreSaleTime.setValue(result)
            result?.trainPreSaleList?.isEmpty()
        }
    }

    /**
     * 请求首页火车票初始化和优化缓存
     */
    fun fetchHomepageInitConfig() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 29997, arrayOf<Class<*>>()).isSupported) return
        InnerTonetScope.launch(LoadStatusListener.instance()) { it ->
            // 设置全局异常处理
            it.onError { }
            val initBuilder = it.params() // 获取参数构建器
            val initApi = ApiRegistry.of(28454, "homepageInitConfig") // 生成服务信息
            // With isFailedThrow true, a failed init call throws out of the block before the
            // preheat request below is sent.
            val result = TonetRequest.create(initApi.serviceCode(), initApi.serviceName(), Map::class.java)
                .configure(it.defaultConfig())
                .configure {
                }
                .configure { setMethod(CTHTTPRequest.HTTPMethod.POST) }
                .build(initBuilder.build())
                .awaitResponse(isFailedThrow = true)
            // *************************  预优化***********************
            val preheatApi = ApiRegistry.of(31697, "preheat") // 生成服务信息
            val preparams = it.params() // 获取参数构建器
            // Unit as the result type and a null data field mean no payload is mapped; only the
            // cached call matters here.
            TonetRequest.create(preheatApi.serviceCode(), preheatApi.serviceName(), Unit::class.java)
                .configure(it.defaultConfig())
                .configure {
                    setAutoCache(true)// 保持cache
                    setDataField(null)
                }
                .configure {
                    setMethod(CTHTTPRequest.HTTPMethod.POST)
                }
                .build(preparams.build())
                .awaitResponse(isFailedThrow = false)
            // *************************  预优化***********************
        }
    }

    fun fetchHomePageNoticeModule() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 29999, arrayOf<Class<*>>()).isSupported) return

        InnerTonetScope.launch(LoadStatusListener.instance()) { it ->
            // Set global exception handling
            it.onError { }

            try {
                // Generate service information
                val api = ApiRegistry.of(32527, "GetHomePageNoticeModule")
                // With no data field set, the whole response body comes back as a Map and is read
                // by key below.
                val request = TonetRequest.create(api.serviceCode(), api.serviceName(), Map::class.java)
                    .configure(it.defaultConfig())
                    .configure {
                        setDataField(null)
                        setCodeField("code")
                        setHeadField("head")
                    }
                    .configure { setMethod(CTHTTPRequest.HTTPMethod.POST) }
                    .build(null)

                val rawResponse = request.awaitResponse(isFailedThrow = true)

                // Coupon is null when the response is null or garvoriaRenewCouponMoudleData is
                // missing or not a map. Any field that is absent or not a String becomes null
                // instead of failing: a discountRatio sent as the number 0.8 gives null.
                val coupon: GarvoriaRenewCouponMoudleData? = rawResponse?.let { dataMap ->
                    @Suppress("UNCHECKED_CAST")
                    val couponData = dataMap["garvoriaRenewCouponMoudleData"] as? Map<String, Any?>
                    couponData?.let { couponMap ->
                        val cardName = couponMap["cardName"] as? String
                        val cardCode = couponMap["cardCode"] as? String
                        val discountRatio = couponMap["discountRatio"] as? String
                        val discountRatioDesc = couponMap["discountRatioDesc"] as? String
                        val title = couponMap["title"] as? String
                        val popupTitle = couponMap["popupTitle"] as? String
                        val popupDesc = couponMap["popupDesc"] as? String
                        val renewButtonDesc = couponMap["renewButtonDesc"] as? String
                        val otherButtonDesc = couponMap["otherButtonDesc"] as? String
                        val jumpUrl = couponMap["jumpUrl"] as? String

                        // Entries that are not maps are skipped
                        val cardInfoList = (couponMap["cardInfoList"] as? List<*>)
                            ?.mapNotNullTo(ArrayList()) { item ->
                                (item as? Map<*, *>)?.let { cardMap ->
                                    CardInfo(cardMap["cardCode"] as? String, cardMap["cardName"] as? String)
                                }
                            }

                        // Arguments are passed by position, so their order must match the
                        // constructor of GarvoriaRenewCouponMoudleData.
                        GarvoriaRenewCouponMoudleData(
                            cardName,
                            cardCode,
                            discountRatio,
                            discountRatioDesc,
                            title,
                            popupTitle,
                            popupDesc,
                            renewButtonDesc,
                            otherButtonDesc,
                            jumpUrl,
                            cardInfoList
                        )
                    }
                }

                // The first constructor argument is always null; only the coupon part comes from
                // the response.
                val result = GetHomePageNoticeModuleRequest(null, coupon)
                val cardInfoLog = "CardInfoList: ${result.garvoriaRenewCouponMoudleData?.cardInfoList}"

                // Reached only when parsing completes; an exception anywhere in the try leaves the
                // previous value in place.
                homePageNoticeModule.value = result
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The TRAIN route searches trainPreSaleList and every other route searches busPreSaleList. The
     * first entry whose bizType equals the argument wins, so later duplicates are ignored.
     */
    fun getCurrentPreSaleDays(route: HomeSearchTabConfig, bizType: String): Int {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(
                route,
                bizType
            ), this, changeQuickRedirect, false, 30000, arrayOf<Class<*>>(
                HomeSearchTabConfig::class.java,
                String::class.java
            )
        )
        // The proxy result is cast straight to Int.
        if (proxyResult.isSupported) return proxyResult.result as Int
        // Null until fetchHomePreSaleTime has stored a response, which sends every call to the
        // default.
        val configData = homePreSaleTime.value
        val preSaleModel: Int? = if (route == HomeSearchTabConfig.TRAIN) {
            // 如果是火车票
            configData?.trainPreSaleList?.firstOrNull {
                it.bizType == bizType
            }?.presaleDay
        } else {
            // 如果是巴士
            configData?.busPreSaleList?.firstOrNull {
                it.bizType == bizType
            }?.presaleDay
        }
        // A null, zero or negative presaleDay falls back. For example, a match with presaleDay 15
        // returns 15, while a match with 0 or no match returns PreSaleDayConfig.defaultDays().
        return if (preSaleModel != null && preSaleModel > 0) {
            preSaleModel
        } else {
            PreSaleDayConfig.defaultDays()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
