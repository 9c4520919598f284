/*
 * Fetches festivals for a date range by suspending until the festival manager calls back. The
 * outcome is turned into a Result, while cancellation is rethrown.
 */
package com.ctrip.ibu.flight.module.calendar.model

import com.ctrip.ibu.localization.l10n.festival.IBUFestivalManager
import com.ctrip.ibu.localization.l10n.festival.bean.FestivalInfo
import kotlinx.coroutines.suspendCancellableCoroutine
import org.joda.time.DateTime
import java.util.concurrent.CancellationException

internal object IBUFestivalApiImpl : IBUFestivalApi {

    override suspend fun getFestivalsByMonth(
        begin: DateTime,
        end: DateTime
    ): Result<List<FestivalInfo>> = try {
        Result.success(
            suspendCancellableCoroutine {
                IBUFestivalManager.getInstance().run {
                    getFestivalsByMonth(begin, end, FestivalCallback(it))
                }
            }
        )
    } catch (e: CancellationException) {
        // Cancellation must propagate instead of being wrapped as a failure.
        throw e
    } catch (e: Throwable) {
        // Any throwable other than cancellation becomes a failed Result instead of propagating to
        // the caller.
        Result.failure(e)
    }
}
