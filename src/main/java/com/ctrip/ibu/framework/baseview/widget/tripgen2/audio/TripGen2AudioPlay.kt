package com.ctrip.ibu.framework.baseview.widget.tripgen2.audio

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class TripGen2AudioPlay {
    suspend fun play(timeOutMillis: Long, timeOutCallback: (() -> Unit)?) {
        val isResult = withTimeoutOrNull(timeOutMillis) {
            mediaPlayer.prepareAsync()

            mediaPlayer.setOnPreparedListener {
                if (_isTimeOut) {
                    return@setOnPreparedListener
                }
                mediaPlayer.start()
                playListener?.onPlayStart()
                _awaitPrepare.value = true
            }

            // Suspends until the prepared listener sets the flag true.
            _awaitPrepare.first { it }
        }

        // Null means preparation outlasted the timeout; setting the flag stops a late prepared
        // callback from starting playback.
        if (isResult == null) {
            _isTimeOut = true
            withContext(Dispatchers.Main) {
                timeOutCallback?.invoke()
            }
        }
    }
}
