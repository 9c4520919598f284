/*
 * Looks up the stored station for the from code, returning null without querying when the code is
 * null or empty.
 */
package com.eltatro.common.business.home.pages.search.viewmodel

import com.eltatro.base.component.db.greendao.entity.PalStationModel
import app.db.version.StationRepository
import kotlinx.coroutines.CoroutineScope

class StationFromLookup(private val fromCode: String?) {

    suspend operator fun invoke(scope: CoroutineScope): PalStationModel? =
        fromCode?.takeIf { it.isNotEmpty() }?.let { StationRepository.findStation(it) }
}
