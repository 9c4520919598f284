/*
 * Registers and unregisters callbacks by id and event name, and sends JSON messages under a tag
 * name.
 */
package ctrip.android.pay.paybase.utils.interfaces

import ctrip.android.pay.paybase.utils.event.IPayEventCallback
import org.json.JSONObject

interface IPayEventBus {
    fun register(eventId: Any?, eventName: String?, callback: IPayEventCallback?)

    fun unRegister(eventId: Any?, eventName: String?)

    fun sendMessage(tagName: String, repObj: JSONObject)
}
