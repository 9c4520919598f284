package trip.pay.sdk.app

import pririria.ResultCallback

/**
 * Receives the pay SDK's result as a JSON string (empty when there is none).
 */
interface ITripPayCallback : ResultCallback {
    override fun onResult(result: String)
}
