package com.eltatro.base.model.train

import com.eltatro.base.model.business.TrainPalBaseModel

/**
 * What the favourite date/time picker opens with and hands back (as "localSelectTimeModel" in
 * the fragment result): the result key, the picker mode, the depart-after/arrival-by type, the
 * chosen date (or "HH:mm" time in [Mode.HHMM]), the day tab labels and whether "now" is chosen.
 */
class TPLocalSelectTimeModel : TrainPalBaseModel() {
    var key: String? = null

    var mode: Mode = Mode.DDHHMM

    /** 0 departs after, 1 arrives by (as TPFavouriteHelper reads it). */
    var type: Int = 0

    var selectDate: String? = null

    var dayArray: Array<String>? = null

    var isNow: Boolean = false

    enum class Mode {
        /** time of day only */
        HHMM,

        /** day, hour and minute */
        DDHHMM
    }
}
