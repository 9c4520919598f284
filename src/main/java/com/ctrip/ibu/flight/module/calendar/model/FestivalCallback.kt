/*
 * Bridges the festival manager's callback interface to a coroutine. A success resumes the waiting
 * continuation with the festival list, and a failure resumes it with an exception result.
 */
package com.ctrip.ibu.flight.module.calendar.model

import com.ctrip.ibu.framework.common.coroutines.resumeWithSafely
import com.ctrip.ibu.localization.l10n.festival.IBUFestivalManager
import com.ctrip.ibu.localization.l10n.festival.bean.FestivalInfo
import kotlinx.coroutines.CancellableContinuation

internal class FestivalCallback(
    private val cont: CancellableContinuation<List<FestivalInfo>>
) : IBUFestivalManager.OnGetFestivalCallback {

    override fun onGetFestivalFail() {
        // The failure carries only a fixed message and no underlying cause.
        cont.resumeWithSafely(Result.failure<List<FestivalInfo>>(Exception("onGetFestivalFail")))
    }

    override fun onGetFestivalSuccess(holiday: List<FestivalInfo>) {
        cont.resumeWithSafely(Result.success(holiday))
    }
}
