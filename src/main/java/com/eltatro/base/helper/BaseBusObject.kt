/*
 * Base for bus objects bound to one host: subclasses must implement doDataJob, while the async
 * data, URL and async URL jobs do nothing and doURLJob returns null.
 */
package com.eltatro.base.helper

import android.content.Context
import ctrip.android.bus.BusObject

abstract class BaseBusObject constructor(host: String) : BusObject(host) {

    abstract override fun doDataJob(context: Context, bizName: String, vararg param: Any): Any?

    override fun doAsyncDataJob(context: Context?, bizName: String?, resultListener: AsyncCallResultListener?, vararg param: Any) {
    }

    override fun doAsyncURLJob(context: Context?, url: String?, resultListener: AsyncCallResultListener?) {
    }

    override fun doURLJob(context: Context?, url: String?): Any? {
        return null
    }

    open fun getBiz(bizName: String): String {
        // "pay/order" gives "order", "order" gives "order", "a/b/c" gives "b".
        val arr = bizName.split("/".toRegex(), 0).toTypedArray()
        return if (arr.size > 1) arr[1] else arr[0]
    }

}
