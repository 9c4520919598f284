/*
 * The companion delegates every member to TripGen2EntrancesImpl, so TripGen2Configs itself serves
 * as the shared configuration instance.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface TripGen2Configs {
    companion object : TripGen2Configs by TripGen2EntrancesImpl

    fun checkServerState()

    /**
     * Mutable, so callers can write the user opt-out directly.
     */
    val isDisableByUser: MutableStateFlow<Boolean>

    val cargoConfig: TripGen2EntranceBean?

    val remoteAllowMode: StateFlow<RemoteMode?>
}
