/*
 * Saves a station through the repository on the IO dispatcher, tagged with the current app locale.
 * Before saving, it registers a handler that does nothing with any error.
 */
package com.eltatro.common.business.home.pages.search.viewmodel

import com.eltatro.base.common.livedata.AppLocaleLiveData
import com.eltatro.base.component.db.greendao.entity.PalStationModel
import com.eltatro.lib.tonet.scope.InnerTonetScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.db.version.StationRepository

suspend fun InnerTonetScope.saveLastTranslatedStation(station: PalStationModel) {
    onError {
        ignoreError(it)
    }

    withContext(Dispatchers.IO) {
        // The locale is read when the save runs.
        StationRepository.saveStation(station, AppLocaleLiveData.locale())
    }
}

// Failures while saving are ignored
private fun ignoreError(error: Throwable) {
}
