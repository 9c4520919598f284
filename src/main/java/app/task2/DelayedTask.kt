/*
 * Pairs a runnable with a delay value as an immutable value object whose equality, hash and text
 * are all built from those two fields. Each override first asks Robust's PatchProxy whether a
 * patch takes the call and returns the patched result if so; otherwise the plain logic below runs.
 */
package app.task2

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * 延迟任务
 */
class DelayedTask(
    val runnable: Runnable,      // 要执行的任务
    val delayTime: Long          // 延迟时间
) {
    init {
        AppMethodBeat.i(9242)
        AppMethodBeat.o(9242)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


    override fun equals(other: Any?): Boolean {
        val patchResult = PatchProxy.proxy(
            arrayOf<Any?>(other),
            this,
            changeQuickRedirect,
            false,
            28797,
            arrayOf<Class<*>>(Any::class.java)
        )
        if (patchResult.isSupported) return patchResult.result as Boolean

        if (this === other) return true
        if (other !is DelayedTask) return false
        // Two tasks are equal only when both the runnable (by its own equals) and delayTime match,
        // which is what keeps hashCode consistent with equals.
        return if (runnable != other.runnable) false else delayTime == other.delayTime
    }

    override fun hashCode(): Int {
        val patchResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 28796, emptyArray<Class<*>>())
        if (patchResult.isSupported) return patchResult.result as Int

        var result = runnable.hashCode()
        // Example: a runnable hashing to 10 with delayTime 300 gives 31 * 10 + 300 = 610.
        result = 31 * result + delayTime.hashCode()
        return result
    }

    override fun toString(): String {
        val patchResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 28795, emptyArray<Class<*>>())
        if (patchResult.isSupported) return patchResult.result as String

        return "TaskItem(runnable=" + runnable + ", delayTime=" + delayTime + ")"
    }
}
