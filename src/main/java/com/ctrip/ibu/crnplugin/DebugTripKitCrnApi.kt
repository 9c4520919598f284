/*
 * Declares three debug TripKit bridge calls, each taking the activity, function name, JS parameter
 * map and callback used by CRN plugin methods.
 */
package com.ctrip.ibu.crnplugin

import android.app.Activity
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap

interface DebugTripKitCrnApi {

    fun getTripKitDetailInfo(activity: Activity?, function: String?, param: ReadableMap?, callback: Callback?)

    fun getTripKitTestJson(activity: Activity?, function: String?, param: ReadableMap?, callback: Callback?)

    fun getTripKitExampleConfigJson(activity: Activity?, function: String?, param: ReadableMap?, callback: Callback?)

}
