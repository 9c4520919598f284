/*
 * Wraps an OkHttp WebSocket for one live translation session, and the session token tags every
 * event it sends out. connect opens the socket with client, user and locale headers plus any
 * headers the caller passes. The listener sends lifecycle events and text messages out through
 * Event.emit. sendBytes passes each queued frame to saveData, which records send times for some
 * frames in timingMap; the matching binaryAck replies use those times to log latency. Binary
 * frames from the server go to the listener set by setOnAudioDataListener, and sends return false
 * until connect has been called.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.websocket

import com.ctrip.ibu.framework.baseview.widget.tripgen2.livetranslate.LiveAsrViewModel
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.Event
import com.ctrip.ibu.framework.common.helpers.AccountManager
import com.ctrip.ibu.localization.site.IBULocaleManager

import ctrip.android.service.clientinfo.ClientID
import ctrip.foundation.util.UBTLogUtil

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.flow.MutableStateFlow

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString

import org.json.JSONObject

class TGSocketClient(private val token: String, private val url: String,
                     private val writeToCache: ((ByteArray) -> Unit)? = null) {
    /**
     * When this is null, binary frames from the server are dropped.
     */
    private var byteListener: ((ByteArray) -> Unit)? = null
    private val client = OkHttpClient()
    private var webSocket: WebSocket? = null

    var message: MutableStateFlow<String> = MutableStateFlow("")
        get() = field
        set(value) {
            field = value
        }

    private fun createWebSocketListener(): WebSocketListener {
        return object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                emit(mapOf("name" to "didOpen"))
            }

            /**
             * Text that is not JSON makes JSONObject throw, and JSON of any other type falls
             * through too; both kinds reach message and emit.
             */
            override fun onMessage(webSocket: WebSocket, text: String) {
                try {
                    val json = JSONObject(text)
                    // Acknowledgements of sent audio frames are only used for latency tracing
                    if (json.optString("type") == "binaryAck") {
                        // An ack whose serial was never recorded, or was already removed, logs
                        // nothing. Because remove takes the entry out, each serial is measured at
                        // most once.
                        val index = json.optInt("index", -1)
                        if (index != -1) {
                            timingMap.remove(index)?.let { sentAt ->
                                UBTLogUtil.logDevTrace(
                                    "tripgen_translive_ws_speed",
                                    mapOf("speed" to System.currentTimeMillis() - sentAt)
                                )
                            }
                        }
                        return
                    }
                } catch (e: Exception) {
                }
                message.value = text
                emit(mapOf("name" to "onMessage", "message" to text))
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                byteListener?.invoke(bytes.toByteArray())
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                emit(mapOf("name" to "didClose", "code" to code, "reason" to reason))
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                LiveAsrViewModel.logDevError("websocket", t.toString())
                emit(mapOf("name" to "didError", "error" to t.message))
            }
        }
    }

    private fun saveData(bytes: ByteString) {
        val byteArray: ByteArray = bytes.toByteArray()
        // Frames of 4 bytes or fewer are neither timed nor passed to writeToCache.
        if (byteArray.size <= 4) {
            return
        }
        val head = byteArray.copyOfRange(0, 4)
        // 将4个字节转换为整数
        var serial: Int = 0
        // This reads the header as a big-endian number; bytes 00 00 03 E8 give 1000. The 0xFF mask
        // stops negative bytes from sign-extending.
        for (b in head) {
            serial = (serial shl 8) or (b.toInt() and 0xFF)
        }
        // 每隔1000记录一次
        if (serial == 5 || serial % 1000 == 0) {
            // Only serial 5 and multiples of 1000 (including 0) are recorded, and each entry stays
            // until its ack arrives.
            timingMap[serial] = System.currentTimeMillis()
        }
        // 取出之后的数据
        val data = byteArray.copyOfRange(4, byteArray.size)
        // writeToCache receives only the payload after the 4-byte header.
        writeToCache?.invoke(data)
    }

    fun connect(params: Map<String, String>) {
        // 使用 OkHttp 请求对象设置 headers
        val requestBuilder = Request.Builder()
            .url(url) // WebSocket URL
        requestBuilder.addHeader("cid", ClientID.getClientID())
        requestBuilder.addHeader("uid", AccountManager.get().uid)
        requestBuilder.addHeader(
            "locale",
            IBULocaleManager.getInstance().currentLocale.locale
        )

        // addHeader appends rather than replaces, so a key that repeats a fixed header such as
        // "uid" sends both values.
        for ((key, value) in params) {
            // 添加自定义 headers
            requestBuilder.addHeader(key, value)
        }
        // 创建请求
        val request = requestBuilder.build()
        // newWebSocket returns at once; the open or failure result arrives later on the listener.
        webSocket = client.newWebSocket(request, createWebSocketListener())
    }

    fun disconnect() {
        // This does nothing if connect was never called.
        this.webSocket?.close(1000, "Normal closure")
    }

    fun emit(msg: Map<String, Any?>) {
        // In a Kotlin map plus, the right side wins, so this token overrides any "token" key in
        // msg.
        Event.emit("TGLiveConnectionEventName", msg + mapOf(
            "token" to this.token
        ))
    }

    fun sendBytes(bytes: ByteString): Boolean {
        // When send returns false, the frame is neither timed nor cached.
        val sent = this.webSocket?.send(bytes) ?: false
        if (sent) {
            saveData(bytes)
        }
        return sent
    }

    fun sendMessage(token: String, message: String): Boolean {
        // A token from another session is rejected without sending.
        if (token != this.token) {
            return false
        } else {
            return this.webSocket?.send(message) ?: false
        }
    }

    /**
     * Entries are added in saveData and removed in the listener's onMessage callback.
     */
    private val timingMap = ConcurrentHashMap<Int, Long>()
    fun setOnAudioDataListener(listener: (ByteArray) -> Unit) {
        byteListener = listener
    }

    companion object {
        private const val TAG = "TGSocketClient"
    }
}
