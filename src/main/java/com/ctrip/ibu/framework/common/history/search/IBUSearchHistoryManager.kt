/*
 * Stores and reads search history rows in a local greenDAO table named "search_history", and
 * prunes old rows. Every public call runs its database work on the io scheduler and delivers on
 * the main thread; failures are reported through IbuExceptionHelper and become a completion or an
 * empty list, so callers never receive an error signal. One lazily built DAO is shared by all
 * calls; if building it fails it stays null, and each operation then throws or returns early. Each
 * operation's duration is measured and sent to UbtUtil.trace.
 */
package com.ctrip.ibu.framework.common.history.search

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.ctrip.ibu.framework.common.history.search.dao.SearchHistoryDao
import com.ctrip.ibu.framework.common.history.search.dao.SearchHistoryDaoMaster
import com.ctrip.ibu.framework.common.history.search.network.sendSearchHistoryRequest
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ibu.utility.ContextHolder
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import org.greenrobot.greendao.identityscope.IdentityScopeType

object IBUSearchHistoryManager {

    /**
     * Kotlin lazy is synchronized by default, so the database is opened at most once even when
     * first touched from several io threads; a failed open is cached as null and is not retried.
     */
    private val daoDelegate = lazy {
        createDao()
    }

    /**
     * Runs once, when the object is first accessed, and posts the trim to the main looper 60000 ms
     * later, since postDelayed takes milliseconds.
     */
    init {
        Handler(Looper.getMainLooper()).postDelayed({
            trimHistory()
        }, 1000 * 60)
    }

    /**
     * Returns a DAO from a session with IdentityScopeType.None, so queries build fresh entity
     * objects instead of reusing cached ones. Any exception is reported and yields null.
     */
    private fun createDao(): SearchHistoryDao? = runCatching {
        val helper = SearchHistoryDaoMaster.OpenHelper(ContextHolder.sContext, "search_history")
        val db = helper.writableDatabase
        val daoSession = SearchHistoryDaoMaster(db).newSession(IdentityScopeType.None)
        daoSession.searchHistoryDao
    }.onFailure { e ->
        IbuExceptionHelper.boom(
            ExceptionData.createBuilder(GroupName.Public, "ibu.history.dao").addException(e).get()
        )
    }.getOrNull()

    /**
     * Both queries match rows against this value, so history stored under another locale is not
     * returned until that locale is current again.
     */
    private fun getCurrentLocale() = IBULocaleManager.currentLocale.locale

    private val dao: SearchHistoryDao?
        get() {
            return daoDelegate.value
        }

    @JvmStatic
    @JvmOverloads
    fun storeHistory(
        pageId: String,
        bizType: IBUSearchBizType,
        deepLink: String,
        extraInfo: Map<String, String>? = null
    ) {
        // With @JvmOverloads, Java callers also get a version without extraInfo, which passes
        // null.
        storeHistory(IBUSearchHistory(bizType, pageId, deepLink, extraInfo))
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    fun storeHistory(history: IBUSearchHistory) {
        // The insert and the network request are timed together, so costTime covers both; if the
        // insert throws, the request is not sent and no trace is logged.
        Completable.fromCallable {
            val costTime = reckon {
                // A null dao is turned into an exception so the failure reaches onErrorComplete
                // and gets reported instead of being skipped silently.
                dao?.insert(history.toEntity()) ?: throw IllegalArgumentException("dao is null")
                sendSearchHistoryRequest(history)
            }
            UbtUtil.trace(
                "ibu.component.historyStorage.insert",
                mapOf("costTime" to costTime)
            )
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorComplete { e ->
            IbuExceptionHelper.boom(
                ExceptionData.createBuilder(GroupName.Public, "ibu.history.storeHistory")
                    .addException(e).get()
            )
            // Returning true makes onErrorComplete swallow every error, so this fire-and-forget
            // subscribe never reaches the RxJava global error handler.
            true
        }.subscribe()
    }

    @JvmStatic
    fun getHistoryByDate(
        startDate: Long,
        endDate: Long,
        consumer: IBUSearchHistoryConsumer
    ): Disposable {
        // Only an onNext handler is passed, which holds because the source maps errors to an empty
        // list; disposing the returned handle cancels delivery to the consumer.
        return getHistoryByDate(startDate, endDate).subscribe { consumer.accept(it) }
    }

    @JvmStatic
    fun getHistoryByIndex(
        startIndex: Int,
        size: Int,
        consumer: IBUSearchHistoryConsumer
    ): Disposable {
        return getHistoryByIndex(startIndex, size).subscribe { consumer.accept(it) }
    }

    @JvmStatic
    fun getHistoryByDate(startDate: Long, endDate: Long): Observable<List<IBUSearchHistory>> {
        return Observable.fromCallable<List<IBUSearchHistory>> {
            val (historyList, costTime) = reckonWithResult {
                val daoInstance = dao ?: throw IllegalArgumentException("dao is null")
                // greenDAO's between is inclusive at both ends, and rows come back newest first.
                val results = daoInstance.queryBuilder().orderDesc(
                    SearchHistoryDao.Properties.TimeStamp
                ).where(
                    SearchHistoryDao.Properties.TimeStamp.between(startDate, endDate),
                    SearchHistoryDao.Properties.Locale.eq(getCurrentLocale())
                ).build().list()
                // Each entity is wrapped in IBUSearchHistory in query order, so the newest-first
                // ordering is kept.
                val histories = ArrayList<IBUSearchHistory>(results.size)
                results.forEach { result -> histories.add(IBUSearchHistory(result)) }
                histories
            }

            UbtUtil.trace(
                "ibu.component.historyStorage.timeQuery",
                mapOf(
                    "costTime" to costTime,
                    "range" to "${Date(startDate)}-${Date(endDate)}",
                    "locale" to getCurrentLocale(),
                    "resultLength" to historyList.size.toString()
                )
            )
            historyList
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { e ->
                IbuExceptionHelper.boom(
                    ExceptionData.createBuilder(GroupName.Public, "ibu.history.getHistoryByDate")
                        .addException(e).get()
                )
                listOf()
            }
    }

    @JvmStatic
    fun getHistoryByIndex(startIndex: Int, size: Int): Observable<List<IBUSearchHistory>> {
        return Observable.fromCallable<List<IBUSearchHistory>> {
            val (historyList, costTime) = reckonWithResult {
                val daoInstance = dao ?: throw IllegalArgumentException("dao is null")
                // For example, startIndex 20 and size 10 skip the 20 newest rows of the current
                // locale and return at most the next 10, traced as range "20-30".
                val results = daoInstance.queryBuilder().orderDesc(
                    SearchHistoryDao.Properties.TimeStamp
                ).where(
                    SearchHistoryDao.Properties.Locale.eq(getCurrentLocale())
                ).offset(startIndex).limit(size).build()
                    .list()
                val histories = ArrayList<IBUSearchHistory>(results.size)
                results.forEach { result -> histories.add(IBUSearchHistory(result)) }
                histories
            }
            UbtUtil.trace(
                "ibu.component.historyStorage.rangeQuery",
                mapOf(
                    "costTime" to costTime,
                    "range" to "$startIndex-${startIndex + size}",
                    "locale" to getCurrentLocale(),
                    "resultLength" to historyList.size.toString()
                )
            )
            historyList
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { e ->
                IbuExceptionHelper.boom(
                    ExceptionData.createBuilder(GroupName.Public, "ibu.history.getHistoryByIndex")
                        .addException(e).get()
                )
                listOf()
            }
    }

    /**
     * elapsedRealtime is monotonic, so the result is unaffected by wall-clock changes; if the
     * block throws, the exception propagates and no time is returned.
     */
    private fun reckon(runnable: () -> Unit): Long {
        val now = SystemClock.elapsedRealtime()
        runnable.invoke()
        return SystemClock.elapsedRealtime() - now
    }

    private fun <R> reckonWithResult(callable: () -> R): Pair<R, Long> {
        val now = SystemClock.elapsedRealtime()
        val result = callable.invoke()
        return result to SystemClock.elapsedRealtime() - now
    }

    /**
     * The date trim runs first, so the size trim counts only rows that are still within the age
     * window. Errors are discarded without being reported.
     */
    private fun trimHistory() {
        Completable.create {
            // keep the last 60 days and at most 1000 entries
            trimHistoryByDate(Date().time - 5184000000L)
            trimHistoryBySize(1000)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete().subscribe()
    }

    /**
     * Neither trim filters by locale, so both apply to the rows of every locale. The traced cost
     * covers only the query, not the deletion.
     */
    private fun trimHistoryByDate(date: Long) {
        val daoInstance = dao ?: return
        val (entities, costTime) = reckonWithResult {
            daoInstance.queryBuilder().where(
                SearchHistoryDao.Properties.TimeStamp.lt(date)
            ).build().list()
        }

        UbtUtil.trace(
            "ibu.component.historyStorage.trim.time",
            mapOf(
                "countTrimTime" to costTime,
            )
        )
        // deleteInTx removes all listed rows in a single transaction.
        daoInstance.deleteInTx(entities)
    }

    private fun trimHistoryBySize(size: Int) {
        val daoInstance = dao ?: return
        val (entities, costTime) = reckonWithResult {
            // Ordering newest first and skipping `size` rows leaves only the surplus rows. For
            // example, with 1050 rows and size 1000, the query returns the 50 oldest.
            daoInstance.queryBuilder().orderDesc(
                SearchHistoryDao.Properties.TimeStamp
            ).offset(size).limit(1000000).build().list()
        }

        // The trace and the delete are skipped when nothing is over the limit.
        if (entities.isNotEmpty()) {
            UbtUtil.trace(
                "ibu.component.historyStorage.trim.count",
                mapOf(
                    "countTrimTime" to costTime,
                    "originCount" to entities.size.toString()
                )
            )
            daoInstance.deleteInTx(entities)
        }
    }
}
