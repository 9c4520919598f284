/*
 * Holds one saved favourite journey: the chosen tag, ticket type, class, stations, passenger
 * dialog, passengers, railcards, weekdays and date. Most fields start from FavouriteFixtures. The
 * numbered AppMethodBeat.i and .o calls bracket construction, each setter and each method.
 * isUKLine reads the two station fields, and clone hands off to the base class.
 */
package com.eltatro.base.model.common

import com.eltatro.base.component.db.model.TrainPalStationModel
import com.eltatro.base.model.business.TPPassengerModel
import com.eltatro.base.model.business.TPSelectPassengerDialogModel
import com.eltatro.base.model.business.TrainPalBaseModel
import com.eltatro.base.model.favourite.TPSearchListRequest
import com.tencent.matrix.trace.core.AppMethodBeat
import fixtures.FavouriteFixtures

class TPFavouriteModel : TrainPalBaseModel() {

    init {
        AppMethodBeat.i(4491);
    }

    /**
     * Keep this above selectWeekList. Initializers run top to bottom, so if the order were swapped
     * the week list would be built from a still-null tag.
     */
    var selectTagModel: TPFavouriteJourneyTagModel? =
        FavouriteFixtures.firstJourneyTag()
    var selectTicketTypeModel: TPFavouriteFlowItemModel? =
        FavouriteFixtures.firstTripleFlowItem()
    var selectClassModel: TPFavouriteFlowItemModel? =
        FavouriteFixtures.firstPairFlowItem()
    var selectFromStation: TrainPalStationModel? =
        FavouriteFixtures.primaryStation()
    var selectToStation: TrainPalStationModel? =
        FavouriteFixtures.secondaryStation()
    var selectPassengerModel: TPSelectPassengerDialogModel? =
        FavouriteFixtures.passengerDialog()
    var id:Long? = null;

    var passengers:List<TPPassengerModel> = TPPassengerModel.defaultPassenger()
        set(value) {
            AppMethodBeat.i(4492);

            field = value
            AppMethodBeat.o(4492);
        }

    var railcards: MutableList<TPSearchListRequest.DiscountCard> = mutableListOf()
        set(value) {
            AppMethodBeat.i(4493);

            field = value
            AppMethodBeat.o(4493);
        }

    // Weekdays derived from the selected journey tag
    var selectWeekList:ArrayList<TPFavouriteWeekModel> =
        FavouriteFixtures.weekModels(selectTagModel)
        set(value) {
            AppMethodBeat.i(4494);

            field = value
            AppMethodBeat.o(4494);
        }
    var selectDateModel: TPFavouriteDateModel? =
        FavouriteFixtures.defaultDateModel()

    init {
        AppMethodBeat.o(4491);
    }

    /**
     * A null station counts as false. For example, from = UK and to = null gives false, so both
     * stations must be set and flagged UK.
     */
    fun isUKLine(): Boolean {
        AppMethodBeat.i(4495);

        var isUklines = selectFromStation?.isUKStation == true
                && selectToStation?.isUKStation == true
        AppMethodBeat.o(4495);
        return isUklines
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        // The copy is whatever the base clone returns; nothing is copied here.
        AppMethodBeat.i(4496);
        val clone = super.clone();
        AppMethodBeat.o(4496);
        return clone;
    }

}
