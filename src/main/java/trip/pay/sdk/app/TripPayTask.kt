package trip.pay.sdk.app

import android.app.Activity
import pririria.PririRiaEntry

/**
 * Entry of the pay SDK for the older checkout screens.
 */
class TripPayTask {
    companion object {
        /**
         * Runs 3-D Secure for the server's postData; the result JSON reaches callback.
         */
        fun handleThreeDS(activity: Activity?, params: String?, callback: ITripPayCallback?) {
            PririRiaEntry.start3dsPay(activity, params, null, callback)
        }
    }
}
