/*
 * Turns the flight search screen's view-model state into a FlightSearchParamsHolder and hands it
 * to the list page. submitSearch runs validateMultiTrip first, which shows a toast and stops on
 * the first bad leg. It then sends click events, calls buildSearchParams, puts the holder into a
 * Bundle and calls openListPage, and saves the three view models' stores last. buildSearchParams
 * picks the round-trip form when isReturnTripPair finds two mirrored legs, judged by
 * isSameCityGroup, and the multi-segment form otherwise, with cities normalised by
 * resolveMainCity. Each method lets PatchProxy.proxy pre-empt it and pairs AppMethodBeat.i with
 * AppMethodBeat.o on every exit.
 */
package flight.search

import android.content.Context
import android.os.Bundle
import com.ctrip.ibu.flight.business.enumeration.EFlightClass
import com.ctrip.ibu.flight.business.model.FlightCity
import com.ctrip.ibu.flight.business.model.FlightSearchParamsHolder
import com.ctrip.ibu.flight.business.model.FlightSearchSegmentInfo
import com.ctrip.ibu.flight.common.constant.FlightEventBus
import com.ctrip.ibu.flight.module.main.viewmodel.FlightMTViewModel
import com.ctrip.ibu.flight.support.FlightPassengerCountEntity
import com.ctrip.ibu.flight.tools.extensions.shark
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil
import com.ctrip.ibu.flight.trace.ubt.FlightUBTUtil
import com.ctrip.ibu.flight.trace.ubt.TraceFlightEvent
import com.ctrip.ibu.utility.ListUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.flight.search.viewModel.FlightSearchClassViewModel
import com.eltatro.flight.search.viewModel.FlightSearchPassengerViewModel
import com.eltatro.flight.search.viewModel.FlightSearchViewModel
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * Flight Search 搜索参数组装
 */
class FlightSearchParamsBuilder : FlightSearchBase() {

    /**
     * All instances share this one static value, and every PatchProxy.proxy call in the class
     * receives it.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * 确定主城市
     */
    private fun resolveMainCity(city: FlightCity?): FlightCity? {
        AppMethodBeat.i(12089)
        val result = PatchProxy.proxy(arrayOf(city),this,changeQuickRedirect,false,32165, arrayOf(FlightCity::class.java))
        if(result.isSupported){
            val patched = result.result as FlightCity?
            AppMethodBeat.o(12089)
            return patched
        }
        // A type 0 city is returned as-is. Otherwise the child city whose CityCode matches
        // mainCityCode, ignoring case, is returned. For example, mainCityCode "sha" with a child
        // "SHA" returns that child; a null city, or one with no children or no match, gives null.
        if (city?.type == 0) {
            AppMethodBeat.o(12089)
            return city
        }

        // The braceless if governs the whole forEach. Because forEach is inline, the return inside
        // the lambda exits resolveMainCity itself.
        if (city != null && ListUtil.hasItems(city.childCities))
            city.childCities!!.forEach {
                if (it.CityCode.equals(city.mainCityCode, ignoreCase = true)) {
                    AppMethodBeat.o(12089)
                    return it
                }
            }
        AppMethodBeat.o(12089)
        return null
    }

    /**
     * 是否往返
     */
    private fun isReturnTripPair(multiTrip: ArrayList<FlightMTViewModel.FlightTripData>?): Boolean {
        AppMethodBeat.i(12088)
        val result = PatchProxy.proxy(arrayOf(multiTrip),this,changeQuickRedirect,false,32164, arrayOf(ArrayList::class.java))
        if(result.isSupported) {
            val patched = result.result as Boolean
            AppMethodBeat.o(12088)
            return patched
        }
        // Only a list of exactly two legs can be a pair; a null list counts as size 0 through
        // orEmpty.
        if (multiTrip.orEmpty().size != 2) {
            AppMethodBeat.o(12088)
            return false
        }

        val firstTrip = multiTrip!![0]
        val lastTrip = multiTrip!![1]

        // A pair needs leg 1's departure to match leg 2's arrival, and leg 1's arrival to match
        // leg 2's departure. A→B then B→A qualifies; A→B then B→C does not.
        val isPair = isSameCityGroup(firstTrip.depCity.value, lastTrip.retCity.value)&&(isSameCityGroup(firstTrip.retCity.value, lastTrip.depCity.value))
        AppMethodBeat.o(12088)
        return isPair
    }

    /**
     * 是否同城
     */
    private fun isSameCityGroup(oneCity: FlightCity?, anotherCity: FlightCity?): Boolean {
        AppMethodBeat.i(12086)
        val result = PatchProxy.proxy(arrayOf(oneCity,anotherCity),this,changeQuickRedirect,false,32162, arrayOf(FlightCity::class.java,FlightCity::class.java))
        if(result.isSupported) {
            val patched = result.result as Boolean
            AppMethodBeat.o(12086)
            return patched
        }
        if (oneCity == null || anotherCity == null) {
            AppMethodBeat.o(12086)
            return false
        }

        // Two type 0 cities compare CityCode. Type 1 against type 0 compares the first's
        // mainCityCode with the second's CityCode, and type 0 against type 1 the reverse. Every
        // other combination compares both mainCityCodes and needs them non-null. For example, type
        // 1 with mainCityCode "X" against type 0 "X" is the same group.
        val same = if (oneCity.type == 0 && anotherCity.type == 0)
            oneCity.CityCode == anotherCity.CityCode
        else if (oneCity.type == 1 && anotherCity.type == 0)
            oneCity.mainCityCode != null && oneCity.mainCityCode == anotherCity.CityCode
        else if (oneCity.type == 0 && anotherCity.type == 1)
            oneCity.CityCode == anotherCity.mainCityCode
        else
            oneCity.mainCityCode != null && oneCity.mainCityCode == anotherCity.mainCityCode
        AppMethodBeat.o(12086)
        return same
    }

    /**
     * 搜索信息埋点
     */
    private fun trackSearchInfo(multiTrip: ArrayList<FlightMTViewModel.FlightTripData>?, passengerCountEntity: FlightPassengerCountEntity?, paramsHolder: FlightSearchParamsHolder) {
        AppMethodBeat.i(12090)
        if(PatchProxy.proxy(arrayOf(multiTrip,passengerCountEntity,paramsHolder),this,changeQuickRedirect,false,32166, arrayOf(ArrayList::class.java,FlightPassengerCountEntity::class.java,FlightSearchParamsHolder::class.java)).isSupported) {
            AppMethodBeat.o(12090)
            return
        }
        // A null list sends no event at all.
        if (multiTrip != null) {
            val params = HashMap<String, Any?>()
            // Keys carry the leg index, so two legs give depart_city_0, arrival_city_0,
            // depart_city_1 and so on; city values are the unresolved ones from the list.
            multiTrip.forEachIndexed { index, tripData ->
                params["depart_city_$index"] = tripData.depCity.value
                params["arrival_city_$index"] = tripData.retCity.value
                params["depart_time_$index"] = FlightDateTimeUtil.getDateTimeStringMMDDShort(tripData.depDate.value)
            }
            params["passenger_count"] = passengerCountEntity?.allCount
            // This event always reports is_one_way_trip as 0.
            params["is_one_way_trip"] = 0
            params["flight_class"] = paramsHolder.flightClass.value
            params["is_international"] = if (paramsHolder.isInternationalFlight) 1 else 0
            FlightUBTUtil.sendInputEvent("searchInfo", params)
        }
        AppMethodBeat.o(12090)
    }

    /**
     * 验证多程数据
     */
    private fun validateMultiTrip(searchVM: FlightSearchViewModel): Boolean {
        AppMethodBeat.i(12085)
        val result = PatchProxy.proxy(arrayOf(searchVM),this,changeQuickRedirect,false,32161, arrayOf(FlightSearchViewModel::class.java))
        if(result.isSupported) {
            val patched = result.result as Boolean
            AppMethodBeat.o(12085)
            return patched
        }
        val list = searchVM.multiList.value
        // A null or empty list fails without emitting any toast.
        if (list.isNullOrEmpty()) {
            AppMethodBeat.o(12085)
            return false
        }

        var errorMsg: String? = null
        var onlyContainsDomestic = true
        var domesticSegmentCount = 0

        // Checks run per leg in the order missing city, same city group, missing date, and the
        // first failure ends the loop with its message.
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val data = iterator.next()
            if (data.depCity.value == null || data.retCity.value == null) {
                errorMsg = R.string.key_flight_search_multi_city_provide_all_cities.shark()
                break
            } else if (isSameCityGroup(data.depCity.value, data.retCity.value)) {
                errorMsg = R.string.key_flight_search_error_city_must_different.shark()
                break
            } else if (data.depDate.value == null) {
                errorMsg = R.string.key_flight_search_multi_city_provide_all_dates.shark()
                break
            }

            // The !! cannot fail here, because a null city already broke out of the loop above.
            if (data.depCity.value!!.isInternational || data.retCity.value!!.isInternational) {
                onlyContainsDomestic = false
            } else {
                domesticSegmentCount++
            }
        }

        // The limit applies only when every leg is domestic: three domestic legs raise the error,
        // while one international leg anywhere lifts it.
        if (errorMsg == null && onlyContainsDomestic && domesticSegmentCount > 2) {
            errorMsg = R.string.key_flight_search_multi_city_only_two_itinerary.shark()
        }

        if (errorMsg != null) {
             FlightEventBus.mainAlertToastEvent.tryEmit(errorMsg)
        }
        val isValid = errorMsg == null
        AppMethodBeat.o(12085)
        return isValid
    }

    /**
     * 组装搜索参数
     */
    fun buildSearchParams(searchVM: FlightSearchViewModel, classVM: FlightSearchClassViewModel, passengerVM: FlightSearchPassengerViewModel): FlightSearchParamsHolder {
        AppMethodBeat.i(12087)
        val result = PatchProxy.proxy(arrayOf(searchVM,classVM,passengerVM),this,changeQuickRedirect,false,32163, arrayOf(FlightSearchViewModel::class.java,FlightSearchClassViewModel::class.java,FlightSearchPassengerViewModel::class.java))
        if(result.isSupported) {
            val patched = result.result as FlightSearchParamsHolder
            AppMethodBeat.o(12087)
            return patched
        }
        val passengerEntity = passengerVM.passengerEntity.value
        val classInfo = classVM.classInfo
        val spLiveData = searchVM.multiList
        val isInternational = searchVM.isInternational()

        // A null classInfo falls back to class index 0 and non-group.
        val eClass = EFlightClass.createWithIndex(classInfo?.mClassIndex ?: 0)
        val isGroup = classInfo?.mIsGroupClass ?: false

        var papersHolder: FlightSearchParamsHolder
        if (isReturnTripPair(spLiveData.value)) {
            var depTrip = spLiveData.value?.getOrNull(0)
            var retTrip = spLiveData.value?.getOrNull(1)

            //构建双程或多程参数
            val depCity = resolveMainCity(depTrip?.depCity?.value)
            // Both cities come from the first leg, and the return date is the second leg's
            // departure date.
            val retCity = resolveMainCity(depTrip?.retCity?.value)
            val depDate = depTrip?.depDate?.value
            val retDate = retTrip?.depDate?.value
            // The round-trip holder fills dates and cities directly, while the other branch passes
            // nulls there and supplies a segment list instead; the two positional boolean flags
            // also differ between the branches.
            papersHolder = FlightSearchParamsHolder(depDate, retDate, depCity, retCity, eClass, false, isGroup, passengerEntity, null, true, false, isInternational)
        } else {
            val segments = ArrayList<FlightSearchSegmentInfo>()
            // Each leg becomes one segment with resolved cities, so an empty list gives an empty
            // segment list.
            spLiveData.value.orEmpty().forEach {
                val depCity = resolveMainCity(it.depCity.value)
                val retCity = resolveMainCity(it.retCity.value)
                val depDate = it.depDate.value
                segments.add(FlightSearchSegmentInfo(depDate, depCity, retCity))
            }
            papersHolder = FlightSearchParamsHolder(null, null, null, null, eClass, false, isGroup, passengerEntity, null, false, true, isInternational, segments)
        }
        // Tracking runs on both branches after the holder exists, because it reads flightClass and
        // isInternationalFlight from it.
        trackSearchInfo(spLiveData.value, passengerEntity, papersHolder)
        AppMethodBeat.o(12087)
        return papersHolder
    }

    fun submitSearch(context: Context,
                     searchVM: FlightSearchViewModel,
                     classVM: FlightSearchClassViewModel,
                     passengerVM: FlightSearchPassengerViewModel) {
        AppMethodBeat.i(12084)
        if(PatchProxy.proxy(arrayOf(context,searchVM,classVM,passengerVM),this,changeQuickRedirect,false,32160, arrayOf(Context::class.java,FlightSearchViewModel::class.java,FlightSearchClassViewModel::class.java,FlightSearchPassengerViewModel::class.java)).isSupported) {
            AppMethodBeat.o(12084)
            return
        }
        // On failure the toast has already been emitted, and no event, navigation or store save
        // happens.
        if (!validateMultiTrip(searchVM)) {
            //验证多程error
            AppMethodBeat.o(12084)
            return
        }
        FlightUBTUtil.sendClickEvent("search")
        TraceFlightEvent.traceMultiTime(searchVM.multiList.value, 3, "10650080469")

        val papersHolder = buildSearchParams(searchVM, classVM, passengerVM)

        val bundle = Bundle()
        // The list page receives the holder as a Serializable under this key.
        bundle.putSerializable("K_KeyFlightSearchParams", papersHolder)
        openListPage(context, bundle, searchVM, classVM, passengerVM)

        // Stores are saved only after navigation is requested, so a failed validation leaves the
        // saved search state untouched.
        searchVM.saveStore()
        classVM.saveStore()
        passengerVM.saveStore()
        AppMethodBeat.o(12084)
    }
}
