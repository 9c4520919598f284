package com.ctrip.ibu.framework.baseview.widget.tripgen2.audio

import android.media.AudioAttributes
import android.media.MediaPlayer
import com.ctrip.ibu.framework.common.coroutines.applicationSafeScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Plays one audio url at a time for the TripGenie page. A new play stops the previous one.
 * The callback gets true when the audio played to its end, false when it could not be played
 * (no url, a player error, or preparing took longer than the timeout).
 */
class TripGen2AudioPlay {

    interface PlayListener {
        fun onPlayStart()
    }

    private var mediaPlayer = MediaPlayer()
    private var _isTimeOut = false
    private val _awaitPrepare = MutableStateFlow(false)
    private var _playJob: Job? = null
    private var _isPrepared = false

    var playListener: PlayListener? = null

    /**
     * 0 (silent) to 1 (full); kept for the next player too.
     */
    var volume: Float = 1f
        set(value) {
            field = value.coerceIn(0f, 1f)
            runCatching { mediaPlayer.setVolume(field, field) }
        }

    fun play(url: String?, withTimeOut: Boolean, callback: AudioPlayCallback?) {
        stop()
        if (url.isNullOrEmpty()) {
            callback?.success(false)
            return
        }
        val player = MediaPlayer()
        try {
            player.setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build()
            )
            player.setDataSource(url)
        } catch (e: Exception) {
            player.release()
            callback?.success(false)
            return
        }
        player.setVolume(volume, volume)
        player.setOnCompletionListener { callback?.success(true) }
        player.setOnErrorListener { _, _, _ ->
            callback?.success(false)
            true
        }
        runCatching { mediaPlayer.release() }
        mediaPlayer = player
        _isTimeOut = false
        _isPrepared = false
        _awaitPrepare.value = false
        _playJob = applicationSafeScope.launch(Dispatchers.Main) {
            play(if (withTimeOut) PREPARE_TIMEOUT_MILLIS else Long.MAX_VALUE) {
                callback?.success(false)
            }
        }
    }

    fun pause() {
        runCatching { if (mediaPlayer.isPlaying) mediaPlayer.pause() }
    }

    /**
     * Resumes a paused audio; does nothing before it is prepared.
     */
    fun continuePlay() {
        if (!_isPrepared) return
        runCatching { if (!mediaPlayer.isPlaying) mediaPlayer.start() }
    }

    fun stop() {
        _playJob?.cancel()
        _playJob = null
        // A stopped player must not be started by a late prepared callback.
        _isTimeOut = true
        _isPrepared = false
        runCatching {
            mediaPlayer.setOnPreparedListener(null)
            mediaPlayer.setOnCompletionListener(null)
            mediaPlayer.setOnErrorListener(null)
            mediaPlayer.reset()
            mediaPlayer.release()
        }
        mediaPlayer = MediaPlayer()
    }

    suspend fun play(timeOutMillis: Long, timeOutCallback: (() -> Unit)?) {
        val isResult = withTimeoutOrNull(timeOutMillis) {
            mediaPlayer.prepareAsync()

            mediaPlayer.setOnPreparedListener {
                if (_isTimeOut) {
                    return@setOnPreparedListener
                }
                _isPrepared = true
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

    companion object {
        private const val PREPARE_TIMEOUT_MILLIS = 10_000L
    }
}
