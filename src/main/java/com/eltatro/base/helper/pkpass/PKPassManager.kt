/*
 * Fetches the pass folders for a list of tickets. Callers chain setPkPassList and setClearCache,
 * then call fetch or setListener. fetch can first delete the cached folders. It then names one
 * folder per ticket and splits the tickets into those already on disk and those that need
 * downloading. The downloads run on the executor as PkPassDownloader tasks, and the listener gets
 * the merged list. The executor is shut down when a fetch ends, so later fetches that need
 * downloads are rejected by it and reported through onFail.
 */
package com.eltatro.base.helper.pkpass

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSON
import com.eltatro.base.component.network.createScopeFor
import com.eltatro.base.helper.pkpass.model.FetchPkPassModel
import com.eltatro.base.model.pkpass.TPPkPassModel
import com.eltatro.base.model.pkpass.TPUKETicketModel
import ctrip.foundation.FoundationContextHolder
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class PKPassManager(private var activity: Activity?) {
    private var pkPassList: List<TPUKETicketModel>? = null
    private var clearCache: Boolean = false
    /**
     * With an unbounded LinkedBlockingQueue, ThreadPoolExecutor never grows past its single core
     * thread, so the downloads run one after another.
     */
    private val executor: ExecutorService =
        ThreadPoolExecutor(1, 5, 60L, TimeUnit.SECONDS, LinkedBlockingQueue())

    companion object {
        @JvmStatic
        fun getInstance(activity: Activity): PKPassManager {
            // Each call builds a new manager, with its own executor and settings.
            return PKPassManager(activity)
        }

        fun getPkPassDir(): File {
            val fileDir = FoundationContextHolder.getContext().filesDir
            // Each pass has its own subfolder here, named after the last path segment of its URL.
            return File(fileDir, "pk_pass")
        }

        // Returns true only for an existing directory with at least one entry. A null name, a
        // missing folder, a plain file or an empty folder all give false.
        fun hasPkPassFiles(pkDirName: String?): Boolean {
            if (pkDirName == null) return false
            val dir = File(getPkPassDir(), pkDirName)
            if (dir.exists() && dir.isDirectory) {
                val fileList = dir.listFiles()
                return fileList != null && fileList.isNotEmpty()
            }
            return false
        }
    }

    fun fetch(listener: PKPassListener) {
        // Runs before the coroutine starts, so setClearCache and setPkPassList must already have
        // been called.
        deleteCachedFiles()
        val value = activity
        // Work starts only for LifecycleOwner activities. For any other activity nothing runs and
        // the listener is never called.
        if (value is LifecycleOwner) {
            createScopeFor(value).launch {
                onError { listener.onFail(it.message) }
                // On cancellation this handler also shuts the executor down, alongside the finally
                // block below.
                kotlin.coroutines.coroutineContext[Job]?.invokeOnCompletion {
                    println("PK Task result: finally")
                    if (it is CancellationException) {
                        try {
                            executor.shutdown()
                        } catch (e: Exception) {
                        }
                    }
                }
                val pkPasses = pkPassList
                if (pkPasses == null) {
                    listener.onFail("pkPassUrlList is null")
                    return@launch
                }
                val tpQueue = mutableListOf<FetchPkPassModel>()
                pkPasses.forEach {
                    // A URL whose path ends in /abc123 gives the folder name abc123. URLs with no
                    // usable last segment are dropped from the queue without any report.
                    val parsed = Uri.parse(it.pkPassUrl).lastPathSegment
                    if (parsed != null && parsed.isNotEmpty()) {
                        tpQueue.add(
                            FetchPkPassModel()
                                .apply {
                                    pkPassUrl = it.pkPassUrl
                                    pkPassDirName = parsed
                                    ticketModel = it
                                }
                        )
                    }
                }
                try {
                    val tpPkPassModelList = withContext(Dispatchers.IO) {
                        val tpPkPassModelList = mutableListOf<FetchPkPassModel>()

                        // Passes already on disk are reused, the rest are downloaded
                        val needDownloadPkPassList =
                            tpQueue.groupBy {
                                // The keys are true for cached folders and false for folders to
                                // download. A key that is absent means that group is empty.
                                hasPkPassFiles(it.pkPassDirName)
                            }

                        needDownloadPkPassList[true]?.apply {
                            tpPkPassModelList.addAll(this)
                        }

                        needDownloadPkPassList[false]?.takeIf { it.isNotEmpty() }?.apply {
                            // invokeAll blocks until every download ends. A task that failed
                            // throws from get and is only logged, so the result can hold fewer
                            // items than the queue. Cached passes come first in the result, then
                            // the downloaded ones in queue order.
                            executor.invokeAll(map { PkPassDownloader(it) }).forEach {
                                try {
                                    tpPkPassModelList.add(it.get())
                                } catch (e: InterruptedException) {
                                    e.printStackTrace()
                                } catch (e: ExecutionException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        tpPkPassModelList
                    }
                    println("PK Task result: ok")
                    listener.onFinish(tpPkPassModelList)

                } catch (e: InterruptedException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                    listener.onFail(e.message)
                } finally {
                    executor.shutdown()
                }
            }
        }
    }

    private fun deleteCachedFiles() {
        // Deletion happens only when clearCache is set. Those passes are then downloaded again,
        // because hasPkPassFiles no longer finds their folders.
        if (!clearCache) return
        pkPassList?.takeIf { it.isNotEmpty() }?.also {
            val cachePkPassDir = getPkPassDir()
            pkPassList?.forEach {
                val folderName = Uri.parse(it.pkPassUrl).lastPathSegment
                if (folderName != null) {
                    val pkPassFolder = File(cachePkPassDir, folderName)
                    if (pkPassFolder.exists()) {
                        pkPassFolder.deleteRecursively()
                    }
                }
            }
        }
    }

    /**
     * Reads pass.json from each pass folder and adds the logo path and Google pass URLs from the
     * ticket. Passes with no pass.json, or with JSON that fails to parse, are left out of the
     * result.
     */
    private suspend fun parsePkPass(fileList: List<FetchPkPassModel>): List<TPPkPassModel> {
        return withContext(Dispatchers.IO) {
            val tpPkPassModelList = mutableListOf<TPPkPassModel>()
            fileList.forEach {
                var model: TPPkPassModel? = null
                try {
                    val parentDir = File(getPkPassDir(), it.pkPassDirName)
                    val file = File(parentDir, "pass.json")
                    if (file.exists()) {
                        model = JSON.parseObject(
                            file.readText(),
                            TPPkPassModel::class.java
                        ).apply {
                            logoFilePath = File(parentDir, "logo@3x.png").absolutePath
                            googlePayUrl = it.ticketModel.googlePassUrl
                            allGooglePayUrl = it.ticketModel.allGooglePassUrl
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (model != null) {
                    tpPkPassModelList.add(model)
                }
            }
            tpPkPassModelList
        }
    }

    /** Starts the fetch with the given listener, as fetch does. */
    fun setListener(listener: PKPassListener) {
        fetch(listener)
    }

    /**
     * Returns this so the setters can be chained before fetch.
     */
    fun setClearCache(isClearCache: Boolean): PKPassManager {
        this.clearCache = isClearCache
        return this
    }

    fun setPkPassList(pkPassList: List<TPUKETicketModel>): PKPassManager {
        this.pkPassList = pkPassList
        return this
    }
}
