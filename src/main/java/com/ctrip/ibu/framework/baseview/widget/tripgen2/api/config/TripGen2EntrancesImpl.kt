/*
 * Works out which remote entrance mode may be shown by combining a mode from the Cargo config with
 * a server authority check, and exposes the result and a user opt-out as state flows. The opt-out
 * and the last server answer are stored through MmkvDefaultValueProperty under the
 * TripGen2Entrance domain. checkServerState runs one coroutine at a time on the application scope.
 * It reads the config mode and polls for it if it is absent. For the TripGen2 mode only, it asks
 * the server before publishing the final value.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config

import com.ctrip.ibu.cargo.Cargo
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.Service27501
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetUserAuthorityResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.TripGen2Log
import com.ctrip.ibu.framework.common.coroutines.applicationSafeScope
import com.ctrip.ibu.framework.common.coroutines.loopGet
import com.ctrip.ibu.framework.common.util.MmkvDefaultValueProperty
import com.ctrip.ibu.framework.common.util.toJSONObject
import com.ctrip.ibu.utility.extensions.gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal object TripGen2EntrancesImpl : TripGen2Configs {

    private const val DOMAIN = "TripGen2Entrance"

    /**
     * Holds the running check, so a new checkServerState call cancels the previous one and only
     * the newest check publishes results.
     */
    private var _checkJob: Job? = null

    private var _isDisableByUser by MmkvDefaultValueProperty(
        DOMAIN,
        { "isDisableByUser" },
        Boolean::class,
        object : TypeToken<Boolean>() {},
        false
    )

    /**
     * Seeded from the stored value when the object is created; the init block writes later changes
     * back to storage.
     */
    override val isDisableByUser = MutableStateFlow(_isDisableByUser)

    /**
     * Stays null while the mode is unknown or while TripGen2 lacks server authority.
     */
    override val remoteAllowMode = MutableStateFlow<RemoteMode?>(null)

    /**
     * The last success flag from the server, used to publish a provisional result before the
     * network reply arrives.
     */
    private var _lastServerAllowUse by MmkvDefaultValueProperty(
        DOMAIN,
        { "lastServerAllowUse" },
        Boolean::class,
        object : TypeToken<Boolean>() {},
        false
    )

    init {
        // Persist every change of the user switch.
        isDisableByUser.onEach { _isDisableByUser = it }.launchIn(applicationSafeScope)
    }

    private fun cargoAllowMode(): RemoteMode? {
        // Returns null when the config is missing, enable is null or false, mode is null, or
        // RemoteMode.of yields null.
        return cargoConfig?.takeIf { it.enable == true }?.mode?.let { RemoteMode.of(it) }
    }

    private suspend fun serverAllowUse(): GetUserAuthorityResponse? {
        return Service27501.getUserAuthority()
    }

    override fun checkServerState() {
        // Cancelling first stops an older check from overwriting remoteAllowMode after a newer one
        // has started.
        _checkJob?.cancel()
        _checkJob = applicationSafeScope.launch {
            TripGen2Log.logD {
                "checkServerState start"
            }

            var allowMode = cargoAllowMode()
            TripGen2Log.logD {
                "checkServerState end 1, allowMode: $allowMode"
            }
            if (allowMode == null) {
                // Clears any earlier value so collectors do not keep a stale mode while the poll
                // waits.
                remoteAllowMode.value = null
                // Poll the cargo config until a mode shows up; give up on timeout.
                allowMode = try {
                    loopGet { cargoAllowMode() }
                } catch (e: TimeoutCancellationException) {
                    null
                }
            }

            TripGen2Log.logD {
                "checkServerState end 2, allowMode: $allowMode"
            }
            // Null and any mode other than TripGen2 skip the server check and are published as
            // they are.
            if (allowMode != RemoteMode.TripGen2) {
                remoteAllowMode.value = allowMode
                return@launch
            }

            // Publishes early from the cached answer: a cached true shows TripGen2 at once, while
            // a cached false keeps null until the server replies.
            remoteAllowMode.value = if (_lastServerAllowUse) allowMode else null
            TripGen2Log.logD {
                "checkServerState server 1, value: ${remoteAllowMode.value}"
            }

            var serverAllow = _lastServerAllowUse
            // A null response or a null success leaves the cached answer unchanged; only a real
            // boolean updates the store.
            serverAllowUse()?.success?.let {
                _lastServerAllowUse = it
                serverAllow = it
            }
            TripGen2Log.logD {
                "checkServerState server 2, serverAllowUse: $serverAllow"
            }

            // The config is read again because it may have changed during the network call.
            val nowMode = cargoAllowMode()
            TripGen2Log.logD {
                "checkServerState server 3, nowMode: $nowMode"
            }

            if (nowMode != RemoteMode.TripGen2) {
                remoteAllowMode.value = nowMode
                return@launch
            }

            TripGen2Log.logD {
                "checkServerState server 4, value: ${remoteAllowMode.value}"
            }
            remoteAllowMode.value = if (serverAllow) nowMode else null
            TripGen2Log.logD {
                "checkServerState server 5, value: ${remoteAllowMode.value}"
            }
        }
    }

    /**
     * Re-read, parsed and logged on every access; any failure while reading the Cargo value, or a
     * non-string value, gives null.
     */
    override val cargoConfig: TripGen2EntranceBean?
        get() = runCatching { Cargo.engine().appId("37011").key("key.tripgen2.config").value as String? }.getOrNull()
            ?.let { gson.fromJson<TripGen2EntranceBean>(it, object : TypeToken<TripGen2EntranceBean>() {}.type) }
            .also { TripGen2Log.logD { "tripgen2 cargoConfig: ${it?.toJSONObject()?.toString(4)}" } }

}
