/*
 * Forwards the pay module's event registration, sending and removal to the shared CtripEventCenter
 * instance. Each IPayEventCallback is wrapped in the center's own callback type.
 */
package com.eltatro.base.helper.pay.impl

import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.android.pay.paybase.utils.event.IPayEventCallback
import ctrip.android.pay.paybase.utils.interfaces.IPayEventBus
import org.json.JSONObject

class PayEventBusImpl : IPayEventBus {

    override fun register(eventId: Any?, eventName: String?, callback: IPayEventCallback?) {
        // A registration is made even when callback is null, and its events then arrive and are
        // dropped. To remove it, pass the same eventId and eventName pair to unRegister.
        CtripEventCenter.getInstance().register(eventId,eventName, object :CtripEventCenter.OnInvokeResponseCallback {
            override fun invokeResponseCallback(key: String?, obj: JSONObject?) {
                callback?.onResult( key,obj)
            }
        })
    }

    override fun sendMessage(tagName: String, repObj: JSONObject) {
        CtripEventCenter.getInstance().sendMessage(tagName,repObj)
    }

    override fun unRegister(eventId: Any?, eventName: String?) {
        CtripEventCenter.getInstance().unregister(eventId,eventName)
    }
}
