/*
 * Bridges the payment module's event interface onto the shared CtripEventCenter singleton.
 * Listeners are registered by owner and event name, with each IPayEventCallback wrapped in an
 * EventResponseAdapter so the center can call it. Messages sent by name reach those adapters,
 * which hand the tag and JSON on to the callback. Every method first asks PatchProxy whether an
 * installed Robust patch replaces it, and returns early if so. AppMethodBeat.i and AppMethodBeat.o
 * bracket each method with the same id on every return path, so trace entries and exits stay
 * paired.
 */
package app.pay.impl

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.android.pay.paybase.utils.event.IPayEventCallback
import ctrip.android.pay.paybase.utils.interfaces.IPayEventBus
import org.json.JSONObject

class PayEventBus : IPayEventBus {
    /**
     * 注册事件监听
     *
     * @param context              注册方
     * @param tag                  事件名
     * @param eventResponseAdapter 事件回调
     */
    override fun register(context: Any?, tag: String?, eventResponseAdapter: IPayEventCallback?) {
        AppMethodBeat.i(3752)
        // When a patch is installed for this method, isSupported is true and the original body is
        // skipped. The argument array and the class array must list the parameters in the same
        // order.
        if (PatchProxy.proxy(
                arrayOf<Any?>(context, tag, eventResponseAdapter),
                this,
                changeQuickRedirect,
                false,
                22905,
                arrayOf<Class<*>?>(
                    Any::class.java,
                    String::class.java,
                    IPayEventCallback::class.java
                )
            ).isSupported
        ) {
            AppMethodBeat.o(3752)
            return
        }
        // A new adapter is created on each call, even for a null callback. unRegister removes by
        // owner and tag, not by adapter.
        CtripEventCenter.getInstance()
            .register(context, tag, EventResponseAdapter(eventResponseAdapter))
        AppMethodBeat.o(3752)
    }

    /**
     * 发送事件消息
     *
     * @param tagName 事件名
     * @param repObj  传递的json
     */
    override fun sendMessage(tagName: String, repObj: JSONObject) {
        AppMethodBeat.i(3753)
        if (PatchProxy.proxy(
                arrayOf<Any?>(tagName, repObj),
                this,
                changeQuickRedirect,
                false,
                22906,
                arrayOf<Class<*>?>(String::class.java, JSONObject::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(3753)
            return
        }
        // Delivery is left to CtripEventCenter, and repObj is passed on as the same object.
        CtripEventCenter.getInstance().sendMessage(tagName, repObj)
        AppMethodBeat.o(3753)
    }

    /**
     * 取消事件监听
     *
     * @param context 注册方
     * @param tag     事件名
     */
    override fun unRegister(context: Any?, tag: String?) {
        AppMethodBeat.i(3754)
        if (PatchProxy.proxy(
                arrayOf(context, tag),
                this,
                changeQuickRedirect,
                false,
                22907,
                arrayOf<Class<*>?>(Any::class.java, String::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(3754)
            return
        }
        CtripEventCenter.getInstance().unregister(context, tag)
        AppMethodBeat.o(3754)
    }

    /**
     * Adapts the center's OnInvokeResponseCallback to IPayEventCallback. When the wrapped callback
     * is null, each delivery does nothing.
     */
    class EventResponseAdapter(private val eventResponseAdapter: IPayEventCallback?) :
        CtripEventCenter.OnInvokeResponseCallback {
        override fun invokeResponseCallback(tag: String?, responseJson: JSONObject?) {
            AppMethodBeat.i(3751)
            if (PatchProxy.proxy(
                    arrayOf(tag, responseJson),
                    this,
                    changeQuickRedirect,
                    false,
                    22908,
                    arrayOf<Class<*>?>(String::class.java, JSONObject::class.java)
                ).isSupported
            ) {
                AppMethodBeat.o(3751)
                return
            }
            if (eventResponseAdapter != null) {
                eventResponseAdapter!!.onResult(tag, responseJson)
            }
            AppMethodBeat.o(3751)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
