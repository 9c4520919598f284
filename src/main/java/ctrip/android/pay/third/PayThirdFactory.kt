/*
 * Resolves a pay type to a task, returning the cached instance while it is alive and otherwise
 * building and caching a new one; a null pay type gives null.
 */
package ctrip.android.pay.third

import ctrip.android.pay.third.util.PayLogUtil

object PayThirdFactory {

    fun createPayThirdTask(payType: String?): IPayThirdTask? {
        if (payType == null) {
            return null
        }
        val cachePayTask = PayThirdCache.get(payType)
        return if (null != cachePayTask) {
            cachePayTask
        } else {
            var task: IPayThirdTask? = null
            try {
                // The pay type is used as a simple class name under ctrip.android.pay.thirdtask,
                // e.g. UnionPayTask; a load failure is logged and gives null, as does a class that
                // is not an IPayThirdTask.
                task = Class.forName("ctrip.android.pay.thirdtask.$payType").newInstance() as? IPayThirdTask
            } catch (e: Exception) {
                PayLogUtil.logExceptionWithDevTrace("o_pay_UnionPayTask_initialization_failed", e)
            }
            if (task != null) {
                PayThirdCache.put(payType, task)
            }
            task
        }
    }

    fun destroy() {
        PayThirdCache.removeAll()
    }

}
