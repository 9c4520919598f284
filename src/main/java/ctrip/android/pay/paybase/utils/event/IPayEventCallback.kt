/*
 * Receives an event's name and its JSON payload, and either may be null.
 */
package ctrip.android.pay.paybase.utils.event

import org.json.JSONObject

interface IPayEventCallback {
    fun onResult(eventName: String?, messageObj: JSONObject?)
}
