/*
 * An event describing a favourite train list update: an action, plus optional favourite, local
 * outbound parameters, date and departure and arrival stations.
 */
package com.eltatro.base.model.common.event

import com.eltatro.base.component.db.model.TrainPalStationModel
import com.eltatro.base.model.common.TPFavouriteDateModel
import com.eltatro.base.model.common.TPFavouriteModel
import com.eltatro.base.model.favourite.TPLocalFavouriteOutboundParamModel

class TPPostFavouriteTrainListEvent {
    var favouriteModel: TPFavouriteModel?=null
    var localOutboundListModel: TPLocalFavouriteOutboundParamModel?=null
    /**
     * This is the only required field: reading it before assignment throws, while every other
     * field defaults to null.
     */
    lateinit var action:String
    var dateModel: TPFavouriteDateModel?=null
    var fromStation:TrainPalStationModel?=null
    var toStation:TrainPalStationModel?=null
}
