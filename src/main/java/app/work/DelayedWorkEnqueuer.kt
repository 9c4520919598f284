/*
 * Schedules a one-time WorkManager job that runs the given worker class with its input data after
 * a delay, registered under a unique name so that a newer request for the same task id takes over.
 */
package app.work

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/**
 * Enqueues a unique one-time work request that starts after [delay] minutes,
 * replacing any earlier work with the same task id.
 */
object DelayedWorkEnqueuer {

    fun <T : ListenableWorker> enqueueDelayedWork(context: Context,
                                                  taskId: String,
                                                  inputData: Data,
                                                  delay: Long,
                                                  workerClass: Class<T>): String {

        // The delay is always counted in minutes, so a delay of 5 means the worker can start no
        // sooner than five minutes after enqueuing.
        val workRequest = OneTimeWorkRequest.Builder(workerClass)
            .setInputData(inputData)
            .setInitialDelay(delay, TimeUnit.MINUTES)
            .build()

        // REPLACE cancels any unfinished work under the same taskId before this request is queued.
        WorkManager.getInstance(context).enqueueUniqueWork(taskId, ExistingWorkPolicy.REPLACE, workRequest)
        // The returned value is the request's own UUID as text, not taskId.
        return workRequest.id.toString()

    }
}
