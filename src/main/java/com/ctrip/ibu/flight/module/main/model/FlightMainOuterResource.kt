/*
 * Bundles the main search page's last-used inputs (trip type, passengers, multi-city trips,
 * cities, dates and cabin class) into one Serializable value. Any argument a caller leaves out is
 * read from the FlightStoreManager singleton, so a no-argument construction is a snapshot of
 * stored state. Building the default departure city can also change the store.
 */
package com.ctrip.ibu.flight.module.main.model

import com.ctrip.ibu.flight.business.model.FlightMultiTrip
import com.ctrip.ibu.flight.business.model.FlightPoiModel
import com.ctrip.ibu.flight.support.FlightPassengerCountEntity
import com.ctrip.ibu.flight.tools.manager.FlightStoreManager
import com.meituan.robust.ChangeQuickRedirect

import java.io.Serializable

import org.joda.time.DateTime

//外部资源汇总聚合，这些数据可能从外部传入或者缓存中获取
data class FlightMainOuterResource(
        val mTripType: Int = FlightStoreManager.instance().tripType,//先前选择的单程往返类型
        val mLastFlightPassengerCount: FlightPassengerCountEntity? = FlightStoreManager.instance().lastFlightPassengerCount,//乘客数量
        val mUserManuallySelected: Boolean = FlightStoreManager.instance().userManuallySelected,

        //多程参数
        val mFlightMultiTripList: ArrayList<FlightMultiTrip>? = FlightStoreManager.instance().flightMultiTripList as? ArrayList<FlightMultiTrip>,
        val mLastMultiTripIsGroupClass: Boolean = FlightStoreManager.instance().lastMultiTripIsGroupClass,//多程上次选择是否为团队类型
        val mLastMultiTripClassIndex: Int = FlightStoreManager.instance().lastMultiTripClassIndex,//多程上次选择的舱位 下标

        //单程往返参数
        val mLastDepCity: FlightPoiModel? = FlightStoreManager.instance().lastDepCity?.let {
            /**
             * A stored lastDepCity takes priority: its stored entry is removed and it is wrapped
             * in a new FlightPoiModel; only when it is null is lastDepPoiModel used. So
             * constructing without this argument has a side effect on the store.
             */
            FlightStoreManager.instance().removeDataWithLocale("LastDepartureCity")
            FlightPoiModel().apply { flightCity = it }
        } ?: FlightStoreManager.instance().lastDepPoiModel,//上次选择的出发城市


        val mLastRetCity: FlightPoiModel? = FlightStoreManager.instance().lastRetPoiModel,//上次选择返程城市
        val mLastDepDate: DateTime? = FlightStoreManager.instance().lastDepDate,//上次选择出发时间
        val mLastRetDate: DateTime? = FlightStoreManager.instance().lastRetDate,//上次选择返程时间
        val mLastFlightClassIndex: Int = FlightStoreManager.instance().lastFlightClassIndex,//上次选择舱位 下标
        val mLastFlightIsGroupClass: Boolean = FlightStoreManager.instance().lastFlightIsGroupClass//上次是否选择团队舱位

) : Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
