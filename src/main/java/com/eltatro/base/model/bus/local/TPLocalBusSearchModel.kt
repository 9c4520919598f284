/*
 * Holds the inputs of a local bus search: the request data, the departure and arrival stations,
 * the search type and an optional outward journey. The lateinit fields throw if read before they
 * are assigned.
 */
package com.eltatro.base.model.bus.local

import com.eltatro.base.constant.TPConstant
import com.eltatro.base.component.db.model.TrainPalStationModel
import com.eltatro.base.model.bus.TPBUSJourneyModel
import com.eltatro.base.model.business.TrainPalBaseModel
import com.eltatro.base.model.common.request.TPBusSearchListRequestDataModel

/**
 * desc   :the Local Bus Search Model
 */
class TPLocalBusSearchModel: TrainPalBaseModel(){
    var outwardJourneyModel: TPBUSJourneyModel? = null
    /** 搜索查询入参 **/
    lateinit var busRequestDataModel: TPBusSearchListRequestDataModel
    /** 出发 到达 站点 **/
    lateinit var fromStationModel: TrainPalStationModel
    lateinit var toStationModel: TrainPalStationModel
    //搜索类型
    lateinit var searchType: TPConstant.SearchType

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
