/*
 * Process-wide map from pay type to task that holds each task only weakly. Once a task has been
 * garbage-collected, get returns null and the factory builds a new one. put ignores null keys and
 * null values.
 */
package ctrip.android.pririria.third

import java.lang.ref.WeakReference

object PayThirdCache {
    private var taskMap = mutableMapOf<String, WeakReference<IPayThirdTask>>()

    operator fun get(key: String?): IPayThirdTask? {
        key ?: return null
        return if (taskMap.containsKey(key)) {
            // The key can stay in the map after its task is collected. get then returns null, and
            // the next put overwrites that entry.
            taskMap[key]?.get()
        } else null
    }

    fun put(key: String?, value: IPayThirdTask?) {
        if (key != null && value != null) {
            val ref = WeakReference(value)
            taskMap[key] = ref
        }
    }

    fun removeAll() = taskMap.clear()
}
