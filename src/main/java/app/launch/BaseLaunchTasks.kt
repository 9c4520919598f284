/*
 * Chooses which startup tasks to run for the current process and hands them to the task runner as
 * one batch marked for the main thread. buildTasks returns null for the compile and push-service
 * processes, a two-task list for the named push process, and the full startup list for every other
 * process. The process checks run in order, so the first match decides.
 */
package app.launch

import com.eltatro.base.application.PalApplication
import com.eltatro.base.init.launch.task.AttributionInitTask
import com.eltatro.base.init.launch.task.BetaNewTask
import com.eltatro.base.init.launch.task.BusinessInitTask
import com.eltatro.base.init.launch.task.CRNInitTask
import com.eltatro.base.init.launch.task.ABTestInitTask
import com.eltatro.base.init.launch.task.ClientIdTask
import com.eltatro.base.init.launch.task.CrashInitTask
import com.eltatro.base.init.launch.task.DatabaseTask
import com.eltatro.base.init.launch.task.FoundationTask
import com.eltatro.base.init.launch.task.HotfixTask
import com.eltatro.base.init.launch.task.HybridInitTask
import com.eltatro.base.init.launch.task.ImageLoaderInitTask
import com.eltatro.base.init.launch.task.MonitorTask
import com.eltatro.base.init.launch.task.NetworkInitTask
import com.eltatro.base.init.launch.task.OtherSdkTask
import com.eltatro.base.init.launch.task.PackageTask
import com.eltatro.base.init.launch.task.RouterTask
import com.eltatro.base.init.launch.task.TPDebugTask
import com.eltatro.base.init.launch.task.TPSharkTask
import com.eltatro.base.init.launch.task.UbtTask
import ctrip.base.launcher.rocket4j.RocketTask
import rocket.RocketRunner
import app.util2.DeviceInfoUtil2

object BaseLaunchTasks {

    /**
     * The process-dependent list, which may be null, is passed along with a final null argument.
     */
    fun launchBaseRocket() {
        RocketRunner.runTasks(
            tasks = buildTasks(),
            name = "BaseRocket",
            isMainThread = true,
            null
        )
    }


    /**
     * A null result means this process gets no startup tasks.
     */
    private fun buildTasks(): List<RocketTask>? {
        if (DeviceInfoUtil2.isHbcCompileProcess(PalApplication.getContext())) {
            //HBC Compile process, skip init
            return null
        }

        // Push-service processes skip every task, as the compile process does.
        if (DeviceInfoUtil2.isPushServiceProcess(PalApplication.getContext())) {
            return null
        }

        // This named process gets just the foundation and UBT tasks, not the full list.
        if (DeviceInfoUtil2.isCurrentProcess(PalApplication.getContext(), ":pushsdk.v1")) {
            return listOf(FoundationTask(), UbtTask())
        }

        // Full list for every other process, including the main one; the runner receives the tasks
        // in this order.
        return listOf(
            FoundationTask(),

            HotfixTask(),

            NetworkInitTask(),

            BetaNewTask(), //Beta

            MonitorTask(),

            ClientIdTask(),

            DatabaseTask(),

            CrashInitTask(),

            CRNInitTask(),

            PackageTask(),

            UbtTask(),

            ImageLoaderInitTask(),

            HybridInitTask(),

            ABTestInitTask(),

            BusinessInitTask(),

            AttributionInitTask(),

            RouterTask(),

            TPSharkTask(),

            OtherSdkTask(),

            TPDebugTask()
        )
    }
}
