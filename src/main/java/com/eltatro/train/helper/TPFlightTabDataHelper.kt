/*
 * Picks the label for a flight tab: a "from" flight price when the flight beats the train on
 * price, else the flight duration when it is quicker, else a check-in string.
 */
package com.eltatro.train.helper

import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.util.util.StringUtil
import com.eltatro.train.R

class TPFlightTabDataHelper {

    companion object {
        fun getTagOnFlightTab(flightLowPrice: Double, trainLowPrice: Double, flightDuration: Int, trainDuration: Int): String {
            var info = ""
            // Price is tested first; a zero or negative value on either side skips that test.
            if(flightLowPrice > 0 && trainLowPrice > 0 && flightLowPrice < trainLowPrice) {
                info = TPI18nUtil.getString(R.string.key_app_train0006) //从
                        .plus(" ").plus(StringUtil.doubleWeiPriceUK(flightLowPrice)).plus(" >")
            }else if(flightDuration > 0 && trainDuration > 0 && flightDuration < trainDuration){
                var duration = ""
                // flightDuration is split into hours and minutes, so 135 gives "2h 15m >", 45
                // gives "45m >" and 120 gives "2h 0m >".
                val hours = flightDuration / 60
                if(hours > 0) {
                    duration = duration.plus(hours).plus("h ")
                }
                val minutes = flightDuration % 60
                duration += minutes
                duration = duration.plus("m ").plus(">")
                info = duration
            }else {
                info = TPI18nUtil.getString(R.string.key_train_flight_check_in)
            }
            return info
        }
    }
}
