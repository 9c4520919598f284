/*
 * Keeps a registry of named native functions that React Native code can call through this bridge.
 * bindPageFunction stores or replaces an entry, setPageFunctionEnabled toggles it and
 * removePageFunction drops it. invokeNativeMethod looks up the enabled method and runs it on the
 * UI thread with the RN parameters and callback. Every public method first asks the Robust patch
 * hook, and returns early if the hook reports it handled the call. All of this goes through the
 * one shared instance.
 */
package com.eltatro.base.crn.Base

import com.alibaba.fastjson.JSONObject
import com.facebook.react.bridge.Callback
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.foundation.util.threadUtils.ThreadUtils

/**
 * Filename: RNCommonMethodBridge
 * Note：native 与 RN 通信
 */
class RNCommonMethodBridge private constructor() {
    /**
     * LinkedHashMap keeps names in first-bind order, and a rebind does not move an existing entry.
     */
    private val mNativeMethodCenter: MutableMap<String, NativeMethodCollection> = LinkedHashMap()

    /**
     * 绑定接口
     * @param functionName  方法标识
     * @param method 方法体
     */
    fun bindPageFunction(functionName: String, method: RNNativeMethod) {
        // Each method passes its own argument array, type array and id to the patch hook, and
        // skips its body when isSupported is true.
        if (PatchProxy.proxy(
                arrayOf<Any>(functionName, method),
                this,
                changeQuickRedirect,
                false,
                4608,
                arrayOf<Class<*>?>(String::class.java, RNNativeMethod::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Binding a name that already exists keeps its entry but replaces the method and turns it
        // back on, even if it had been disabled.
        var collection = mNativeMethodCenter[functionName]
        if (collection == null) {
            collection = NativeMethodCollection()
            mNativeMethodCenter[functionName] = collection
        }
        collection.method = method
        collection.isEnabled = true
    }

    /**
     * 转发到native
     * @param functionName 方法标识
     */
    fun invokeNativeMethod(
        functionName: String,
        param: JSONObject,
        callback: Callback?,
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(functionName, param, callback),
                this,
                changeQuickRedirect,
                false,
                4609,
                arrayOf<Class<*>?>(
                    String::class.java, JSONObject::class.java,
                    Callback::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // An unknown, removed or disabled name is ignored silently, so the RN callback is never
        // called in that case.
        val functionCollection = mNativeMethodCenter[functionName]
        if (functionCollection != null) {
            // The method is read here on the calling thread, so disabling or removing the name
            // after the post does not stop the queued call.
            val function = functionCollection.nativeMethod
            if (function != null) {
                // 保证Callback的回调在主线程
                ThreadUtils.runOnUiThread(object : Runnable {
                    override fun run() {
                        // The posted Runnable has its own hook id, and can be skipped on the UI
                        // thread just like the outer methods.
                        if (PatchProxy.proxy(
                                arrayOfNulls<Any>(0),
                                this,
                                changeQuickRedirect,
                                false,
                                4614,
                                arrayOfNulls<Class<*>>(0),
                                Void.TYPE
                            ).isSupported
                        ) {
                            return
                        }
                        function.invoke(param, callback)
                    }
                })
            }
        }
    }

    /**
     * 取消页面方法的绑定
     *  @param functionName 方法标识
     */
    fun removePageFunction(functionName: String) {
        if (PatchProxy.proxy(
                arrayOf<Any>(functionName),
                this,
                changeQuickRedirect,
                false,
                4611,
                arrayOf<Class<*>?>(String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Removing also drops the enabled flag, so a later bind starts enabled and is added at the
        // end of the order.
        mNativeMethodCenter.remove(functionName)
    }

    /**
     * 是否允许 RN 调用该方法
     *  @param functionName 方法标识
     *  @param isEnabled 允许调用或者不允许
     */
    fun setPageFunctionEnabled(functionName: String, isEnabled: Boolean) {
        // The boolean goes into the argument array as a byte of 1 or 0, while the type array names
        // primitive boolean.
        if (PatchProxy.proxy(
                arrayOf<Any?>(functionName, (if (isEnabled) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                4610,
                arrayOf<Class<*>?>(String::class.java, Boolean::class.javaPrimitiveType),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val status = mNativeMethodCenter[functionName]
        // Enabling or disabling a name that was never bound does nothing, so the flag cannot be
        // set ahead of a bind.
        if (status != null) {
            status.isEnabled = isEnabled
        }
    }

    /**
     * 使用javabean 封装RN 回调
     */
    class NativeMethodCollection {
        /**
         * bindPageFunction sets this right after creating the entry, so entries made there always
         * have a method.
         */
        var method: RNNativeMethod? = null

        /**
         * 是否允许被 RN 调用
         */
        var isEnabled: Boolean = true

        /**
         * 对 RN 来说就是一个无返回值的方法，不允许调用时为 null
         */
        val nativeMethod: RNNativeMethod?
            get() = if (isEnabled) this.method else null

        /**
         * The nested class has its own patch hook slot, separate from the outer class's slot.
         */
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        //静态内部类 实现单例 是线程安全的,没有性能缺陷，也不假任何额外的同步和锁
        @JvmStatic
        val instance: RNCommonMethodBridge = Holder.holder
            get() {
                // If the hook is supported, its result is cast and returned in place of the
                // Holder-created instance.
                val proxy = PatchProxy.proxy(
                    arrayOfNulls<Any>(0),
                    this,
                    changeQuickRedirect,
                    false,
                    4613,
                    arrayOfNulls<Class<*>>(0),
                    RNCommonMethodBridge::class.java
                )
                return if (proxy.isSupported) {
                    proxy.result as RNCommonMethodBridge
                } else field
            }
    }

    /**
     * The field above is filled from this object, so the bridge is built once when the companion
     * is first used.
     */
    object Holder {
        val holder: RNCommonMethodBridge = RNCommonMethodBridge()
    }
}
