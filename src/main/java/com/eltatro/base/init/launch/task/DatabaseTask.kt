/*
 * Launch task that makes sure the bundled databases are present, starts a background cleanup and,
 * in the main process, moves stored passengers to a new store. In the main process it first sets
 * the database context and initializes the common database. Then, for the PalCommon, Garvoria and
 * station databases in turn, it copies from assets only when the existence check says the file is
 * missing. Each copy has its own try block, so one failed copy does not skip the others. Failures
 * on the first two are tracked as FATAL events, while a station failure is only printed.
 */
package com.eltatro.base.init.launch.task

import app.db.garvoria.GarvoriaDatabase
import app.launch.LaunchTask
import app.storage.StorageHelper
import app.util2.CommonUtil2
import app.util2.UbtTracker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.common.contract.constant.BusinessType
import com.eltatro.base.common.model.FrequentTraveler
import com.eltatro.base.common.utils.HomeSearchStorageUtils
import com.eltatro.base.component.db.CommonDbInitializer
import com.eltatro.base.component.db.TrainPalDbFacade
import com.eltatro.base.db.TrainDBUtil
import ctrip.android.basebusiness.utils.Tick
import ctrip.business.orm.DbManage
import ctrip.foundation.util.FileUtil
import ctrip.foundation.util.threadUtils.ThreadUtils
import java.io.IOException

class DatabaseTask : LaunchTask(
    name = "DatabaseTask",
    priority = 80,
    dependencies = setOf("CTFoundationTask", "NetworkTask")
) {

    override fun doWork() {
        if (PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                23481,
                emptyArray<Class<*>>()
            ).isSupported
        ) return

        Tick.start(name)
        val context = application

        if (isMainProcess) {
            DbManage.setContext(context)
            CommonDbInitializer.initCommonDb(context)
        }

        if (!TrainPalDbFacade.isPalCommonDbExists()) {
            try {
                val assetName = "PalCommon.db"
                // getDatabasePath resolves the name inside the app's databases directory, so the
                // copied file lands where Android's database APIs look up "PalCommon.db".
                val targetPath = context.getDatabasePath(assetName).absolutePath
                FileUtil.copyAssetFile(assetName, targetPath)
            } catch (e: Exception) {
                UbtTracker.trackEventLegacy(
                    "FATAL",
                    "hasPalCommonDatabase",
                    "",
                    "hasPalCommonDatabase",
                    CommonUtil2.getStackTraceString(e),
                    ""
                )
                e.printStackTrace()
            }
        }

        if (!GarvoriaDatabase.isGarvoriaDbExists()) {
            try {
                GarvoriaDatabase.copyGarvoriaDbFromAssets()
            } catch (e: IOException) {
                UbtTracker.trackEventLegacy(
                    "FATAL",
                    "hasGarvoriaDatabase",
                    "",
                    "initGarvoriaDatabase",
                    CommonUtil2.getStackTraceString(e),
                    ""
                )
                e.printStackTrace()
            }
        }

        // The station database, as the older start copied it: from assets when missing.
        if (!TrainDBUtil.hasStationDatabase()) {
            try {
                TrainDBUtil.initTrainStationDatabase(context)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // The cleanup runs on a background thread and is not awaited, so it can overlap the
        // migration below and the tasks that follow.
        ThreadUtils.runOnBackgroundThread(DatabasePrewarmRunnable)

        // 仅主进程执行数据迁移
        if (isMainProcess) {
            try {
                // The old passengers are a JSON string stored under this key in the "TP" channel,
                // and the value is null when nothing is stored.
                val oldPassengers = StorageHelper.getWithChannel(
                    "EU_LOCAL_SELECTED_FREQUENT_PASSENGER_DATA",
                    "TP"
                )
                if (oldPassengers != null) {
                    val list: List<FrequentTraveler>? = Gson().fromJson(oldPassengers, object : TypeToken<List<FrequentTraveler>>() {}.type)
                    // The old key is removed only after a non-empty list has been saved. Null,
                    // "[]" or an empty parse leaves the old entry in place, and it is read again
                    // on the next start.
                    if (list?.isNotEmpty() == true) {
                        HomeSearchStorageUtils.saveSearchPassenger(BusinessType.EU_TRAIN, list)
                        StorageHelper.removeWithChannel(
                            "EU_LOCAL_SELECTED_FREQUENT_PASSENGER_DATA",
                            "TP"
                        )
                    }
                }
            } catch (e: Exception) {
                // 迁移失败不阻塞启动流程
            }
        }

        Tick.end()
    }

    /**
     * A single object instance is handed to the background thread, and its changeQuickRedirect
     * field lives on the object itself.
     */
    private object DatabasePrewarmRunnable : Runnable {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun run() {
            if (PatchProxy.proxy(
                    arrayOf<Any>(),
                    this,
                    changeQuickRedirect,
                    false,
                    23482,
                    arrayOf<Class<*>>()
                ).isSupported
            ) return
            // Exceptions from clearing user cards are swallowed, so a failure there never reaches
            // the background thread.
            try {
                TrainPalDbFacade.clearUserCards()
            } catch (e: Exception) {
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
