/*
 * Turns a pay type string into an IPayThirdTask. It checks PayThirdCache first, and otherwise
 * instantiates the class with that simple name in the thirdtask package. A class that fails to
 * load, has no usable no-arg constructor, or does not implement IPayThirdTask gives null. That
 * null is not cached, so every later call tries loading again.
 */
package ctrip.android.pririria.third

import ctrip.android.pay.third.util.PayLogUtil

object PayThirdFactory {
    /**
     * Resolves tasks by class name, e.g. "PayPalTask" becomes
     * ctrip.android.pririria.thirdtask.PayPalTask.
     */
    fun createPayThirdTask(payType: String?): IPayThirdTask? {
        payType ?: return null
        var task = PayThirdCache[payType]
        if (task == null) {
            try {
                // Instantiate the task class by reflection from its simple name
                val targetTask = Class.forName("ctrip.android.pririria.thirdtask.$payType").newInstance()
                // A loaded object that is not an IPayThirdTask is dropped rather than cast, so no
                // ClassCastException reaches the caller.
                task = if (targetTask is IPayThirdTask) {
                    targetTask
                } else null
            } catch (e: Exception) {
                PayLogUtil.logExceptionWithDevTrace("o_pay_UnionPayTask_initialization_failed", e)
            }

            if (task != null) {
                PayThirdCache.put(payType, task)
            }
        }
        return task
    }

    /**
     * Clearing the cache only drops the weak references; callers that still hold tasks keep them.
     */
    fun destroy() = PayThirdCache.removeAll()
}
