/*
 * Handles the flight search deep link. With no bundle, or with no departure or arrival city or
 * airport, it opens the default flight home. Otherwise it shows a full-screen loading view and
 * looks up the given codes with a POI search request. It then builds a FlightMainOuterResource
 * from the matches and from the bundle's trip type and day offsets. Each lookup result is tied
 * back to its side by the searchIndex set on its key, and the loading view is dismissed in both
 * callbacks.
 */
package com.ctrip.ibu.flight.common.router.strategy

import android.content.Context
import android.os.Bundle

import app.router.UrlRouter2
import com.ctrip.ibu.flight.business.jmodel.PoiKey
import com.ctrip.ibu.flight.business.jmodel.PoiResult
import com.ctrip.ibu.flight.business.jresponse.FlightPoiSearchResponse
import com.ctrip.ibu.flight.business.model.FlightCity
import com.ctrip.ibu.flight.business.model.FlightPoiModel
import com.ctrip.ibu.flight.business.request.FlightPoiSearchRequest
import com.ctrip.ibu.flight.module.main.model.FlightMainOuterResource
import com.ctrip.ibu.flight.module.main.view.FlightMainPageActivity
import com.ctrip.ibu.flight.tools.utils.FlightCommonUtil
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil
import com.ctrip.ibu.network.env.TripHttpRequest
import com.ctrip.ibu.utility.DateTimeUtil
import com.ctrip.ibu.utility.TransferUtil
import com.eltatro.base.common.livedata.AppMobileConfigLiveData

import ctrip.android.httpv2.CTHTTPCallback
import ctrip.android.httpv2.CTHTTPClient
import ctrip.android.httpv2.CTHTTPError
import ctrip.android.httpv2.CTHTTPResponse

import org.joda.time.DateTime

class FlightMainRouterStrategy : AbsFlightRouterStrategy("flightsearch") {

    /**
     * These search indexes tag the departure key (1) and the arrival key (2), so the results,
     * which come back as a list, can be matched to the right side in createMainOuterResource.
     */
    private val deepLinkSearchDepartIndex = 1
    private val deepLinkSearchReturnIndex = 2
    /**
     * Date text pattern used to carry a computed date over into a city's time zone.
     */
    private val timePatternYYYYMMdd = "YYYY-MM-dd"

    /**
     * Returns true on every branch, including the POI branch, where navigation happens later in
     * the callback.
     */
    override fun doOperate(context: Context, page: String, bundle: Bundle?): Boolean {

        if (bundle == null) {
            startMainPageActivityWithNothing(context)
        } else if (isAllCityAirportEmpty(bundle)) {
            startMainPageActivityWithNothing(context, bundle)
        } else {
            sendPoiRequest(context, bundle)
        }

        return true
    }

    /**
     * 如果解析到出发/返回的 城市/机场信息的全为空时则进入主页
     */
    private fun isAllCityAirportEmpty(bundle: Bundle): Boolean {
        val depCityStr = bundle.getString("dct")
        val depAirportStr = bundle.getString("dap")
        val arrCityStr = bundle.getString("act")
        val arrAirportStr = bundle.getString("aap")
        // Null and empty values count alike, and the result is true only when all four are
        // missing. For example, a bundle with only aap set gives false and goes on to a one-key
        // POI request.
        return (depCityStr == null || depCityStr.isEmpty()) && (depAirportStr == null || depAirportStr.isEmpty())
                && ((arrCityStr == null || arrCityStr.isEmpty()) && (arrAirportStr == null || arrAirportStr.isEmpty()))
    }

    /**
     * 通过在Poi接口搜索出发/返回的 城城/机场 信息后，再根据不同结果进行跳转
     */
    private fun sendPoiRequest(context: Context, bundle: Bundle) {
        val depCityStr = bundle.getString("dct")
        val depAirportStr = bundle.getString("dap")
        val arrCityStr = bundle.getString("act")
        val arrAirportStr = bundle.getString("aap")
        // At most two keys are built, one for each side that has any value. A side with both city
        // and airport missing sends no key, so keys.size is 1 or 2 here.
        val keys = arrayListOf<PoiKey>()
        if (!depCityStr.isNullOrEmpty() || !depAirportStr.isNullOrEmpty()) {
            val key = PoiKey()
            key.city = depCityStr
            key.airport = depAirportStr
            key.searchIndex = deepLinkSearchDepartIndex
            keys.add(key)
        }
        if (!arrCityStr.isNullOrEmpty() || !arrAirportStr.isNullOrEmpty()) {
            val key = PoiKey()
            key.city = arrCityStr
            key.airport = arrAirportStr
            key.searchIndex = deepLinkSearchReturnIndex
            keys.add(key)
        }

        // The loading view is shown before sending and dismissed in both onResponse and onError,
        // so each path must keep its dismiss call.
        val dialog = FlightCommonUtil.getInstance().showFullScreenLoadingView(context)

        val request = FlightPoiSearchRequest()
        request.mode = 10
        request.keys = keys
        request.key = ""

        val callback = object : CTHTTPCallback<FlightPoiSearchResponse>{
            override fun onResponse(response: CTHTTPResponse<FlightPoiSearchResponse>) {
                dialog.dismiss()
                // Fewer results than keys counts as a failed lookup. Sending two keys and getting
                // one result opens the default home instead of a half-filled search.
                if (response.responseBean?.results == null || response.responseBean?.results.isNullOrEmpty() || response.responseBean?.results!!.size < keys.size) {
                    startMainPageActivityWithNothing(context, bundle)
                    return
                }
                goToMainPage(context, response.responseBean?.results !!, bundle)
            }

            override fun onError(error: CTHTTPError<*>?) {
                // On an error only the loading view is closed, and no page is opened on this path.
                dialog.dismiss()
            }
        }

        CTHTTPClient.getInstance().sendRequest(TripHttpRequest.buildHTTPRequest(request), callback)
    }

    private fun goToMainPage(context: Context, results: List<PoiResult>, bundle: Bundle) {

        val mainOuterResource = createMainOuterResource(results, bundle)

        // The FlightPoiModel wrappers are never null here, so the test looks at the wrapped
        // cities. If neither side matched a searchIndex, the default home is opened.
        if (mainOuterResource.mLastDepCity?.flightCity == null && mainOuterResource.mLastRetCity?.flightCity == null) {
            startMainPageActivityWithNothing(context, bundle)
        } else {
            FlightMainPageActivity.start(context, mainOuterResource, true, bundle, 2)
        }
    }

    private fun createMainOuterResource(results: List<PoiResult>, bundle: Bundle): FlightMainOuterResource {
        var mLastDepCity: FlightCity? = null
        var mLastRetCity: FlightCity? = null
        // Results are matched by searchIndex, not by position. If two results carry the same
        // index, the later one wins.
        results.forEach {
            if (it.searchIndex == deepLinkSearchDepartIndex) {
                mLastDepCity = buildFlightCity(it)
            } else if (it.searchIndex == deepLinkSearchReturnIndex) {
                mLastRetCity = buildFlightCity(it)
            }
        }
        val flightType = bundle.getString("ft")
        // Only an ft value of d, ignoring case and surrounding spaces, makes a round trip. Any
        // other or missing value means one way and leaves the return date null.
        val isRoundTrip = !flightType.isNullOrEmpty() && flightType!!.trim().equals("d", true)
        val departDate = bundle.getString("rdd")
        val returnDdate = bundle.getString("rad")
        var mLastDepDate: DateTime? = null
        var mLastRetDate: DateTime? = null
        var departOffset = 0
        var returnOffset = 0
        if (!departDate.isNullOrEmpty()) {
            val date = DateTime.now()
            // rdd and rad are day offsets from now, not dates: an rdd of 5 gives today plus five
            // days.
            departOffset = TransferUtil.parseInteger(departDate!!.trim())
            mLastDepDate = date.plusDays(departOffset)
            if (mLastDepCity != null) {
                // When the departure city is known, the date is rebuilt from its formatted date
                // text, using the time zone FlightDateTimeUtil gives for that city.
                mLastDepDate = FlightDateTimeUtil.getDateTime(mLastDepDate.toString(timePatternYYYYMMdd), timePatternYYYYMMdd, FlightDateTimeUtil.getCityTimeZone(mLastDepCity))
            }
        }
        if (isRoundTrip) {
            if (!returnDdate.isNullOrEmpty()) {
                val date = DateTime.now()
                returnOffset = TransferUtil.parseInteger(returnDdate!!.trim())
                // 若返回差值小于出发差值，则返回差值改为出发差值加3
                if (returnOffset < departOffset) {
                    // Example: rdd 5 and rad 2 give a returnOffset of 8, so the return is today
                    // plus eight days. A missing rdd leaves departOffset at 0, so a negative rad
                    // becomes 3.
                    returnOffset = departOffset + 3
                }
                mLastRetDate = date.plusDays(returnOffset)
                if (mLastRetCity != null) {
                    mLastRetDate = FlightDateTimeUtil.getDateTime(mLastRetDate.toString(timePatternYYYYMMdd), timePatternYYYYMMdd, FlightDateTimeUtil.getCityTimeZone(mLastRetCity))
                }
            }
            // 往返,若返回时间小于出发时间,则返回时间=出发时间
            if (mLastDepDate != null && mLastRetDate != null
                    && DateTimeUtil.compareDateTime(mLastDepDate, mLastRetDate) == 2) {
                mLastRetDate = mLastDepDate
            }
        }
        // mTripType is 1 for a round trip and 0 otherwise. Each side's city is wrapped even when
        // it is null, which the null test in goToMainPage depends on.
        return FlightMainOuterResource(
                mTripType = if (isRoundTrip) {
                    1
                } else {
                    0
                },
                mLastDepCity = FlightPoiModel().apply { this.flightCity = mLastDepCity },
                mLastRetCity = FlightPoiModel().apply { this.flightCity = mLastRetCity },
                mLastDepDate = mLastDepDate,
                mLastRetDate = mLastRetDate
        )
    }


    /**
     * 构建航班城市结果
     * @param poiResult 搜索poi接口返回结果
     */
    private fun buildFlightCity(poiResult: PoiResult): FlightCity {
        val city = FlightCity()
        city.CityCode = poiResult.cityCode
        city.AirportCode = poiResult.airportCode
        city.CityName = poiResult.cityName
        city.CountryName = poiResult.countryName
        city.AirportName = poiResult.name
        city.timeZone = poiResult.timeZone
        // An isDomestic of 0 marks the city as international; any other value marks it as not
        // international.
        city.setIsInternational(poiResult.isDomestic == 0)

        return city
    }

    /**
     * 当poi接口返回的解析结果为空时或者无任何传参时则进入主页
     */
     private fun startMainPageActivityWithNothing(context: Context, bundle: Bundle? = null) {
         // A missing config, missing JSON, or JSON without the openFlightNewHome key all count as
         // true, so the new home is the default.
         val appConfig = AppMobileConfigLiveData.getConfigModel("TPFlightConfig")
         val content = appConfig?.configJSON()
         val openFlightNewHome = if (appConfig != null && content != null) {
             content.optBoolean("openFlightNewHome", true)
         } else {
             true
         }
        if (openFlightNewHome) {
            // The new home is opened by router URL with the Flight tab selected, and the bundle is
            // not passed on this path.
            UrlRouter2.newBuilder(context)
                    .setPage("trainpalglobal://train/home?tabType=Flight")
                    .launch()
        } else {
            // The older home receives the bundle, which is null when doOperate was given no
            // bundle.
            FlightMainPageActivity.start(context, bundle, 1)
        }
    }
}
