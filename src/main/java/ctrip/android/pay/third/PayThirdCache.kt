/*
 * Keeps pay tasks by pay type as weak references, so a cached task can still be garbage-collected,
 * after which get returns null; null keys or values are ignored.
 */
package ctrip.android.pay.third

import java.lang.ref.WeakReference

object PayThirdCache {

    private var taskMap: MutableMap<String, WeakReference<IPayThirdTask>> = linkedMapOf()

    fun get(key: String?): IPayThirdTask? {
        if (key == null) {
            return null
        }
        return if (taskMap.containsKey(key)) {
            taskMap[key]?.get()
        } else {
            null
        }
    }

    fun put(key: String?, value: IPayThirdTask?) {
        if (key == null || value == null) {
            return
        }
        taskMap[key] = WeakReference(value)
    }

    fun removeAll() {
        taskMap.clear()
    }

}
