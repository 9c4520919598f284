/*
 * Keeps one process-wide table from function names to JsHandler objects and runs the matching
 * handler on the UI thread when a name is invoked. Holder builds the single registry and the
 * companion captures it, so getInstance and obtain return the same object. register creates or
 * reuses a HandlerEntry, invoke dispatches only when that entry yields a handler, and unregister
 * drops the entry. Each method first asks PatchProxy whether a replacement is supported and, if
 * so, uses that result instead of running its body. AppMethodBeat.i and .o bracket each body with
 * a matching id.
 */
package app.jsbridge

import com.alibaba.fastjson.JSONObject
import com.facebook.react.bridge.Callback
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.util.threadUtils.ThreadUtils

class JsBridgeRegistry private constructor() {
    /**
     * Keyed by function name with insertion order kept; a name maps to at most one entry, so a
     * later register for that name replaces the handler.
     */
    private val handlers: MutableMap<String, HandlerEntry>

    init {
        AppMethodBeat.i(2467)
        handlers = LinkedHashMap()
        AppMethodBeat.o(2467)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Read from Holder when the companion is initialised, so it is the same object Holder
         * built through the private constructor.
         */
        private val instance: JsBridgeRegistry

        init {
            AppMethodBeat.i(2473)
            instance = Holder.getBridge()
            AppMethodBeat.o(2473)
        }

        fun getInstance(): JsBridgeRegistry {
            AppMethodBeat.i(2464)
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 21422, arrayOf<Class<*>>())
            if (result.isSupported) {
                val patched = result.result as JsBridgeRegistry
                AppMethodBeat.o(2464)
                return patched
            }
            val bridge = instance
            AppMethodBeat.o(2464)
            return bridge
        }

        @JvmStatic
        fun obtain(): JsBridgeRegistry {
            AppMethodBeat.i(2472)
            val result = PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 21421, arrayOf<Class<*>>())
            if (result.isSupported) {
                val patched = result.result as JsBridgeRegistry
                AppMethodBeat.o(2472)
                return patched
            }
            val jsBridgeRegistry = getInstance()
            AppMethodBeat.o(2472)
            return jsBridgeRegistry
        }
    }

    /**
     * An existing entry is reused and re-enabled, so registering a name again both swaps its
     * handler and clears any earlier disable.
     */
    fun register(functionName: String, method: JsHandler) {
        AppMethodBeat.i(2468)
        if (PatchProxy.proxy(arrayOf(functionName, method), this, changeQuickRedirect, false, 21417, arrayOf<Class<*>>(String::class.java, JsHandler::class.java)).isSupported) {
            AppMethodBeat.o(2468)
            return
        }
        var entry = handlers[functionName]
        if (entry == null) {
            entry = HandlerEntry()
            handlers[functionName] = entry
        }
        entry.setHandler(method)
        entry.setEnabled(true)
        AppMethodBeat.o(2468)
    }

    /**
     * Unknown names and disabled entries are ignored: getHandler yields null, nothing is scheduled
     * and the callback is never called. The lookup runs on the caller's thread, while the handler
     * is handed to the UI thread with the same param and callback.
     */
    operator fun invoke(functionName: String, param: JSONObject, callback: Callback?) {
        AppMethodBeat.i(2469)
        if (PatchProxy.proxy(arrayOf(functionName, param, callback), this, changeQuickRedirect, false, 21418, arrayOf<Class<*>>(String::class.java, JSONObject::class.java, Callback::class.java)).isSupported) {
            AppMethodBeat.o(2469)
            return
        }
        val entry = handlers[functionName]
        entry?.getHandler()?.let { method ->
            ThreadUtils.runOnUiThread(object : Runnable {
                override fun run() {
                    AppMethodBeat.i(2466)
                    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 21423, arrayOf<Class<*>>()).isSupported) {
                        AppMethodBeat.o(2466)
                        return
                    }
                    method.handle(param, callback)
                    AppMethodBeat.o(2466)
                }
            })
        }
        AppMethodBeat.o(2469)
    }

    fun unregister(functionName: String) {
        AppMethodBeat.i(2471)
        if (PatchProxy.proxy(arrayOf(functionName), this, changeQuickRedirect, false, 21420, arrayOf<Class<*>>(String::class.java)).isSupported) {
            AppMethodBeat.o(2471)
        } else {
            // After removal, invoke for this name does nothing until register adds a fresh,
            // enabled entry.
            handlers.remove(functionName)
            AppMethodBeat.o(2471)
        }
    }

    /**
     * getHandler hides the handler while enabled is false, so invoke treats a disabled entry the
     * same as an absent one.
     */
    class HandlerEntry {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        private var handler: JsHandler? = null
        private var enabled = true

        fun getHandler(): JsHandler? {
            return if (enabled) handler else null
        }

        fun setEnabled(enabled: Boolean) {
            this.enabled = enabled
        }

        fun setHandler(handler: JsHandler?) {
            this.handler = handler
        }
    }

    /**
     * Kotlin initialises this object on first access, so the registry is built when the companion
     * first calls getBridge.
     */
    object Holder {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private val bridge: JsBridgeRegistry

        init {
            AppMethodBeat.i(2465)
            bridge = JsBridgeRegistry()
            AppMethodBeat.o(2465)
        }

        fun getBridge(): JsBridgeRegistry {
            return bridge
        }
    }
}
