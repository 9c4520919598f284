/*
 * Keeps the local station database up to date as a background WorkManager job. It reads the stored
 * version and posts it to a station sync endpoint. It then applies each returned record in order
 * on the IO dispatcher. The job succeeds when every record applies or the response is null. It
 * fails when there is no stored version, when an upgrade returns false, or when an exception
 * reaches the await. The foreground info supplies a notification for running the job in the
 * foreground.
 */
package com.eltatro.base.component.db.manager.upgrade

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.eltatro.base.component.notification.TPNotificationChannel
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.base.model.db.StationBridge
import com.eltatro.lib.tonet.newScope
import com.eltatro.lib.tonet.request.RequestBuilder
import com.eltatro.lib.tonet.scope.InnerTonetScope
import ctrip.android.httpv2.CTHTTPRequest
import app.db.version.StationRepository
import app.result2.ResultCodeFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.eltatro.lib.tonet.core.awaitResponse

class TPDatabaseUpgradeWorker(
    private val appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {
    companion object {
        const val TAG = "TPDatabaseUpgradeWorker"
    }

    override suspend fun doWork(): Result {
        val result = newScope().async {
            // With no stored version there is nothing to send, so the job fails before any request
            // is built.
            val version = StationRepository.findVersion() ?: return@async Result.failure()

            val params = createConfig()
            params.put("version", version.version)
            val endpoint = ResultCodeFactory.create(31736, "synchronizeStationData")
            val json = params.getJson()

            val request = RequestBuilder.create(endpoint.code, endpoint.name, StationBridge::class.java)
                .config(defaultConfig())
                .config {
                    host = null
                }
                .config {
                    method = CTHTTPRequest.HTTPMethod.POST
                }
                .body(json)

            val result = request.awaitResponse(true)

            // No station data returned: treat as success
            if (result == null) {
                return@async Result.success()
            }

            // The loop stops at the first record whose upgrade returns false, so earlier records
            // stay applied and later ones are skipped. For example, with three records where the
            // second fails, the first is applied, the third is never tried, and no trace is
            // logged.
            val success = withContext(Dispatchers.IO) {
                val versions = mutableListOf<Int>()
                result.data?.forEach {
                    if (StationRepository.upgrade(it)) {
                        versions.add(it.version)
                    } else {
                        return@withContext false
                    }
                }

                // This is reached only when every record was applied. A null data list logs "[]".
                UbtUtil.logDevTrace("o_station_upgrade_log", versions.toString())
                return@withContext true
            }

            return@async if (success) {
                Result.success()
            } else {
                Result.failure()
            }
        }
        // An exception thrown inside the async block comes out of await here, is logged by its
        // message, and turns into a failure result.
        return try {
            result.await()
        } catch (e: Exception) {
            UbtUtil.logDevTrace("o_station_upgrade_log", e.message)
            Result.failure()
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        return ForegroundInfo(
            1200,
            TPNotificationChannel.DOWNLOADING.createNotification(applicationContext) {
                setContentTitle("TrainPal")
                setContentText("Start upgrade database")
            }
        )
    }

}
