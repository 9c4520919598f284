/*
 * Builds the two lists of launch tasks and hands each to RocketRunner: lunchBaseTasks runs the
 * larger set under the name BaseRocket, and lunchBackgroundTasks runs CTProfileTask,
 * TPBackgroundTask and TPDebugTask under AppBackgroundRocket. Every method opens with
 * AppMethodBeat.i and closes with AppMethodBeat.o using the same id. It also first offers the call
 * to PatchProxy. When the redirect reports isSupported, the method returns early, or returns the
 * redirect's list, and still closes its AppMethodBeat pair. Each task carries its own priority and
 * dependsOn names, for example CTHotfixTask at 99 depending on CTFoundationTask at 100.
 */
package com.eltatro.base.init.launch

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.init.launch.task.CTBetaNewTask
import com.eltatro.base.init.launch.task.CTFoundationTask
import com.eltatro.base.init.launch.task.CTHotfixTask
import com.eltatro.base.init.launch.task.CTMonitorTask
import com.eltatro.base.init.launch.task.CTProfileTask
import com.eltatro.base.init.launch.task.ClientIdTask
import com.eltatro.base.init.launch.task.DatabaseTask
import com.eltatro.base.init.launch.task.HybridTask
import com.eltatro.base.init.launch.task.NetworkTask
import com.eltatro.base.init.launch.task.TPABTestTask
import com.eltatro.base.init.launch.task.TPAppFlyerTask
import com.eltatro.base.init.launch.task.TPBackgroundTask
import com.eltatro.base.init.launch.task.TPBusTask
import com.eltatro.base.init.launch.task.TPBusinessTask
import com.eltatro.base.init.launch.task.TPCRNTask
import com.eltatro.base.init.launch.task.TPCrashTask
import com.eltatro.base.init.launch.task.TPDebugTask
import com.eltatro.base.init.launch.task.TPOtherSDKTask
import com.eltatro.base.init.launch.task.TPPackageTask
import com.eltatro.base.init.launch.task.TPRouterTask
import com.eltatro.base.init.launch.task.TPSharkTask
import com.eltatro.base.init.launch.task.TPUBTTask
import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.base.launcher.rocket4j.RocketTask
import rocket.RocketRunner

object TPTaskManager {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    init {
        AppMethodBeat.i(67959)
        AppMethodBeat.o(67959)
    }

    fun lunchBaseTasks() {
        AppMethodBeat.i(67955)
        val redirect = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7005, arrayOf<Class<*>>(), Void.TYPE)
        // When a redirect handles the call, the task list is never built or run; the o call in
        // this branch keeps the trace pair matched on the early exit.
        if (redirect.isSupported) {
            AppMethodBeat.o(67955)
            return
        }
        // The two launches differ only in task list, run name and the boolean third argument (true
        // here, false for background); the fourth argument is null in both.
        RocketRunner.runTasks(createBaseTask(), "BaseRocket", true, null)
        AppMethodBeat.o(67955)
    }

    fun lunchBackgroundTasks() {
        AppMethodBeat.i(67956)
        val redirect = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7006, arrayOf<Class<*>>(), Void.TYPE)
        if (redirect.isSupported) {
            AppMethodBeat.o(67956)
            return
        }
        RocketRunner.runTasks(createBackgroundTask(), "AppBackgroundRocket", false, null)
        AppMethodBeat.o(67956)
    }

    /**
     * Nineteen tasks. The dependsOn strings used by tasks must equal the taskName their target
     * passes; for example, CTFoundationTask registers itself as "CTFoundationTask".
     */
    private fun createBaseTask(): List<RocketTask> {
        AppMethodBeat.i(67957)
        // The redirect's result is cast straight to List<RocketTask>, so a redirect must return
        // that type or the cast throws; the also block runs AppMethodBeat.o after either branch.
        val redirect = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7007, arrayOf<Class<*>>(), MutableList::class.java)
        return (if (redirect.isSupported) redirect.result as List<RocketTask> else listOf(
                CTFoundationTask(), CTHotfixTask(),
                TPBusTask(), NetworkTask(), CTBetaNewTask(), CTMonitorTask(), ClientIdTask(), DatabaseTask(),
                TPCrashTask(), TPCRNTask(), TPPackageTask(), TPUBTTask(), HybridTask(),
                TPABTestTask(), TPBusinessTask(), TPAppFlyerTask(), TPRouterTask(),
                TPSharkTask(),
                TPOtherSDKTask())).also {
            AppMethodBeat.o(67957)
        }
    }

    private fun createBackgroundTask(): List<RocketTask> {
        AppMethodBeat.i(67958)
        val redirect = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7008, arrayOf<Class<*>>(), MutableList::class.java)
        // CTProfileTask here lists CTFoundationTask and NetworkTask in dependsOn, and both of
        // those are created in the base list rather than this one.
        return (if (redirect.isSupported) redirect.result as List<RocketTask> else listOf(
                CTProfileTask(), TPBackgroundTask(),
                TPDebugTask())).also {
            AppMethodBeat.o(67958)
        }
    }
}
