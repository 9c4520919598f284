/*
 * Contract for one bridge function: JSON parameters plus an optional callback.
 */
package app.jsbridge

import com.alibaba.fastjson.JSONObject
import com.facebook.react.bridge.Callback

interface JsHandler {
    fun handle(params: JSONObject, callback: Callback?)
}
