/*
 * Subscribes to the event center for "tp_screenshot_page_options" and feeds each payload into
 * ScreenShotConfigHolder.applyConfig. The registered flag makes repeated register2 calls subscribe
 * at most once; if registration throws, the flag stays false and a later call retries.
 * EventResponseCallback is the singleton listener handed to the event center and passes on only
 * the JSON payload.
 */
package screenshot

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.basebusiness.eventbus.CtripEventCenter
import org.json.JSONObject

/**
 * 截图事件接收器
 *
 * 接收 tp_screenshot_page_options 事件，
 * 将截图相关的配置信息保存到本地
 */
object ScreenShotEventReceiver {
    private var registered: Boolean = false
    fun register2() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 20578, arrayOf<Class<*>>()).isSupported) {
            return
        }
        if (registered) {
            return
        }
        try {
            CtripEventCenter.getInstance().register(this, "tp_screenshot_page_options", EventResponseCallback)
            registered = true
        } catch (_: Exception) {
        }
    }


    object EventResponseCallback : CtripEventCenter.OnInvokeResponseCallback {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun invokeResponseCallback(eventName: String?, jsonObject: JSONObject?) {
            if (PatchProxy.proxy(arrayOf<Any?>(eventName, jsonObject), this, changeQuickRedirect, false, 20582, arrayOf<Class<*>>(
                    String::class.java, JSONObject::class.java
                )).isSupported
            ) {
                return
            }
            // eventName is not checked because the callback is registered for this one event.
            handleMessage(jsonObject)
        }
    }

    /**
     * A null payload clears the config directly, a String is parsed as JSON, and any other type is
     * ignored. Malformed JSON throws inside the try and is dropped, leaving the config unchanged.
     */
    private fun handleMessage(messageObj: Any?) {
        if (PatchProxy.proxy(arrayOf<Any?>(messageObj), this, changeQuickRedirect, false, 20580, arrayOf<Class<*>>(Any::class.java)).isSupported) {
            return
        }
        try {
            // null 触发清除请求，不支持的类型忽略
            if (messageObj == null) {
                ScreenShotConfigHolder.clearConfig()
                return
            }

            val obj: JSONObject // 确保 JSONObject 类型，如果是字符串则尝试解析
            if (messageObj is JSONObject) {
                obj = messageObj as JSONObject
            } else if (messageObj is String) {
                obj = JSONObject(messageObj)
            } else return

            // 将处理委托给配置持有者以保持一致的行为
            ScreenShotConfigHolder.applyConfig(obj)
        } catch (_: Exception) {
        }
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
