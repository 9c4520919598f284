/*
 * Declares a suspend lookup of festival info between two DateTimes, returning a Result. The
 * companion implements it by forwarding to IBUFestivalApiImpl, so callers can invoke it on the
 * interface name.
 */
package com.ctrip.ibu.flight.module.calendar.model

import com.ctrip.ibu.localization.l10n.festival.bean.FestivalInfo
import org.joda.time.DateTime

interface IBUFestivalApi {

    suspend fun getFestivalsByMonth(begin: DateTime, end: DateTime): Result<List<FestivalInfo>>

    companion object : IBUFestivalApi {
        private val delegate = IBUFestivalApiImpl

        override suspend fun getFestivalsByMonth(begin: DateTime, end: DateTime): Result<List<FestivalInfo>> =
            delegate.getFestivalsByMonth(begin, end)
    }
}
