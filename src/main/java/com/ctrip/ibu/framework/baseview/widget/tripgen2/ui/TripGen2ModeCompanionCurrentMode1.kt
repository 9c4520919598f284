package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config.RemoteMode

// Combines the remote mode, the region flag and the current mode into the mode to show.
internal suspend fun TripGen2Mode.Companion.combineCurrentMode(
    remoteMode: RemoteMode,
    geoInAssistantRegion: Boolean,
    mode: TripGen2Mode?
): TripGen2Mode? = decideWhichModeToShow(remoteMode, geoInAssistantRegion, mode)
