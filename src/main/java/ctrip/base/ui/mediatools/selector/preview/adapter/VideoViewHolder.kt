/*
 * Runs one video page of the media selector preview. It binds a video item to an embedded player,
 * plays or pauses on taps, and keeps a percent-based seek bar and two time labels in step with
 * playback. Taps on the play container, the player surface and the centre button all go through
 * controlPlay, which toggles between play and pause using isPlayingState; both then redraw the
 * button and icon through onPlayStateChanged. Player progress callbacks update lastPlayPosition
 * and the bar unless the user is dragging it. onResume, onStop and release are the public
 * lifecycle entry points, and play, bindData and onResume take mute from the shared GlobalState.
 */
package ctrip.base.ui.mediatools.selector.preview.adapter

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R

import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorMediaInfo
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorVideoInfo
import ctrip.base.ui.mediatools.selector.widget.player.MediaSelectoVideoPlayer
import ctrip.base.ui.mediatools.selector.widget.player.MediaSelectoVideoPlayerParams
import ctrip.base.ui.mediatools.selector.widget.player.OnPlayerStatusChangedListener
import ctrip.base.ui.mediatools.selector.widget.player.OnProgressChangedListener
import ctrip.base.ui.mediatools.util.isVisibility
import ctrip.base.ui.mediatools.util.setHidden
import ctrip.base.ui.mediatools.util.CTMediaToolsUtil
import ctrip.base.ui.videoplayer.player.util.CTVideoPlayerUtil
import ctrip.base.ui.videoplayer.player.view.CTVideoPlayerSeekbarView

/**
 * The holder keeps state across binds, so bindData must reset it before taking a new item, and
 * release must clear the player and position before the holder is reused.
 */
class VideoViewHolder(val view: View, globalState: PreviewAdapter.GlobalState) :
    BaseViewHolder(view) {
    private val player: MediaSelectoVideoPlayer
    private val playerBtn: View
    private val controlView: View
    private val controlPlayer: View
    private val controlPlayerIcon: ImageView
    private val controlSeekbarView: CTVideoPlayerSeekbarView
    private val controlCurrTime: TextView
    private val controlTotalTime: TextView
    /**
     * Last position reported by the player, or -1 when none is known; onResume seeks back to it
     * only when it is 0 or more.
     */
    private var lastPlayPosition: Long = -1

    /**
     * Shared with the adapter, so every page reads the same mute flag whenever it plays or
     * resumes.
     */
    private var mGlobalState = globalState
    private var itemData: CTMediaSelectorVideoInfo? = null
    /**
     * The holder's own record of whether it last asked the player to play; controlPlay toggles on
     * it, and onPlayStateChanged draws from it.
     */
    private var isPlayingState: Boolean = false
    /**
     * True while the user drags the seek bar, so player progress callbacks don't pull the thumb
     * away from the finger.
     */
    private var isStartTrackingTouchState: Boolean = false
    /**
     * The bar runs 0..100, so progress is a percentage of the video's duration.
     */
    private val MAX_PROGRESS = 100

    init {
        player =
            view.findViewById(R.id.common_media_tools_preview_video)
        playerBtn = view.findViewById(R.id.common_media_tools_preview_video_btn)
        controlView = view.findViewById(R.id.common_media_tools_preview_bottom)
        controlPlayer =
            view.findViewById(R.id.common_media_tools_play_container)
        controlPlayerIcon = view.findViewById(R.id.common_media_tools_play_iv)
        controlSeekbarView =
            view.findViewById(R.id.common_media_tools_video_seekBar)
        controlCurrTime =
            view.findViewById(R.id.common_media_tools_video_curr_time_tv)
        controlTotalTime =
            view.findViewById(R.id.common_media_tools_video_total_time_tv)
        controlSeekbarView.setMax(MAX_PROGRESS)
        controlSeekbarView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Like the other guarded methods in this class, this returns at once without
                // running the body when PatchProxy.proxy reports the call as supported.
                if (PatchProxy.proxy(
                        arrayOf(seekBar),
                        this,
                        changeQuickRedirect,
                        false,
                        57682,
                        arrayOf(SeekBar::class.java)
                    ).isSupported
                ) {
                    return
                }
                isStartTrackingTouchState = true
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (PatchProxy.proxy(
                        arrayOf(seekBar),
                        this,
                        changeQuickRedirect,
                        false,
                        57683,
                        arrayOf(SeekBar::class.java)
                    ).isSupported
                ) {
                    return
                }
                // Clearing the drag flag first lets progress callbacks move the bar again after
                // the seek.
                isStartTrackingTouchState = false
                itemData?.let { info ->
                    seekBar?.let {
                        // 根据seekbar的值来跳转播放位置
                        seekToPosition(info.duration * seekBar.progress / MAX_PROGRESS)
                        // After a drag, playback always resumes, even if the video was paused
                        // before.
                        play()
                    }
                }
            }
        })
        // This listener and the two below all route to controlPlay, so each of the three tap
        // targets toggles playback the same way.
        controlPlayer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 57684, arrayOf(View::class.java))
                        .isSupported) {
                    return
                }
                controlPlay()
            }
        })
        player?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 57685, arrayOf(View::class.java))
                        .isSupported) {
                    return
                }
                controlPlay()
            }
        })
        playerBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 57686, arrayOf(View::class.java))
                        .isSupported) {
                    return
                }
                controlPlay()
            }
        })
    }

    private fun controlPlay() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 57670, arrayOf())
                        .isSupported) {
            return
        }
        // With isPlayingState true the tap pauses; with it false, even right after a reset, the
        // tap plays.
        if (isPlayingState) {
            pause()
        } else {
            play()
        }
    }

    private fun onPlayStateChanged() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 57680, arrayOf())
                        .isSupported) {
            return
        }
        // The centre button is hidden while playing and shown while paused, and the bottom icon is
        // switched to match.
        playerBtn.setHidden(isPlayingState)
        controlPlayerIcon?.setImageResource(if (isPlayingState) R.drawable.common_i_videoplayer_playing else R.drawable.common_i_videoplayer_pausing)
    }

    // 初始化数据
    private fun reset() {
        // Brings the labels, bar and icon back to zero and paused, and forgets the last position,
        // so nothing from a previous item carries over.
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 57673, arrayOf())
                        .isSupported) {
            return
        }
        controlPlayerIcon.setImageResource(R.drawable.common_i_videoplayer_pausing)
        controlSeekbarView.progress = 0
        controlSeekbarView.secondaryProgress = 0
        controlCurrTime.text = CTVideoPlayerUtil.formatTime(0)
        controlTotalTime.text = CTVideoPlayerUtil.formatTime(0)
        isPlayingState = false
        lastPlayPosition = -1
    }

    override fun bindData(item: CTMediaSelectorMediaInfo?,  isMute: Boolean) {
        if (PatchProxy.proxy(
                arrayOf(item, if (isMute) 1.toByte() else 0.toByte()),
                this,
                changeQuickRedirect,
                false,
                57671,
                arrayOf(CTMediaSelectorMediaInfo::class.java, Boolean::class.java)
            ).isSupported
        ) {
            return
        }
        // The comparison is by reference. Binding returns early when both paths are the same
        // object, or when both are null, which happens when no item is stored and a null item is
        // passed.
        if (itemData?.originalFilePath === item?.originalFilePath) {
            return
        }
        // 不是视频不处理
        if (item !is CTMediaSelectorVideoInfo) {
            return
        }
        // Reset runs only once the item is known to be a new video; other media types leave the
        // current state untouched.
        reset()
        val temItem = item
        itemData = temItem
        val playerParams = MediaSelectoVideoPlayerParams().apply {
            videoUrl = temItem.originalFilePath
            coverImageUrl = CTMediaToolsUtil.getLocalImgUrl(temItem.originalFilePath)
        }
        // Shows the item's own duration at once, before the player has reported any progress.
        controlTotalTime.text = CTVideoPlayerUtil.formatTime(temItem.duration)
        // The player parameters and both listeners are set up only when the centre button is
        // visible; otherwise only the data and labels change.
        if (playerBtn.isVisibility()) {
            player.initParams(playerParams)
            setMute(mGlobalState.isMute)
            player.setOnProgressChangedListener(object : OnProgressChangedListener {
                override fun onProgressChanged(currentTime: Long, totalTime: Long) {
                    if (PatchProxy.proxy(
                            arrayOf(currentTime, totalTime),
                            this,
                            changeQuickRedirect,
                            false,
                            57687,
                            arrayOf(Long::class.java, Long::class.java)
                        ).isSupported
                    ) {
                        return
                    }
                    // While the user is dragging, the bar, the labels and lastPlayPosition are all
                    // left as they are.
                    if (isStartTrackingTouchState) {
                        return
                    }
                    // A total of 0 or less is skipped, which keeps the division below from running
                    // with a zero divisor.
                    if (totalTime > 0) {
                        lastPlayPosition = currentTime
                        controlTotalTime.text = CTVideoPlayerUtil.formatTime(totalTime)
                        controlCurrTime.text = CTVideoPlayerUtil.formatTime(currentTime)
                        // For example, currentTime 15000 of totalTime 60000 gives 100 * 15000 /
                        // 60000 = 25.
                        controlSeekbarView.progress =
                            (MAX_PROGRESS * currentTime / totalTime).toInt()
                    }
                }
            })
            player.setOnPlayerStatusChangedListener(object : OnPlayerStatusChangedListener {
                override fun onCompletion() {
                    if (PatchProxy.proxy(
                            arrayOf(),
                            this,
                            changeQuickRedirect,
                            false,
                            57688,
                            arrayOf()
                        ).isSupported
                    ) {
                        return
                    }
                    // At completion, the state goes back to paused and the stored position is set
                    // to 0, so onResume seeks near the start.
                    pause()
                    lastPlayPosition = 0
                }
            })
        }

    }

    fun onResume() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 57674, arrayOf())
                        .isSupported) {
            return
        }
        // The player's return value decides the playing state, rather than whatever the holder
        // last recorded.
        isPlayingState = player.backendToFrontend()
        lastPlayPosition.let {
            if (it >= 0) {
                // Seeks 500 past the stored position, in the player's units; for example, 15000
                // becomes 15500. The -1 "unknown" value skips the seek.
                player.seekToPosition(it + 500)
            }
        }
        // Mute is applied again, since the shared flag may have changed while this page was in the
        // background.
        player.setVolumeMute(mGlobalState.isMute)
        onPlayStateChanged()
    }

    fun onStop() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 57675, arrayOf())
                        .isSupported) {
            return
        }
        // Stopping only pauses; the player and lastPlayPosition are kept so that onResume can
        // continue.
        pause()
    }

    // 暂停
    fun pause() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 57677, arrayOf())
                        .isSupported) {
            return
        }
        // The flag and icon are updated right after the player call, without waiting for a status
        // callback.
        player.pause()
        isPlayingState = false
        onPlayStateChanged()

    }

    // 开始播放
    fun play() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 57676, arrayOf())
                        .isSupported) {
            return
        }
        // Mute is set before each start, so a change to the shared flag made on another page
        // applies here too.
        setMute(mGlobalState.isMute)
        player.play()
        isPlayingState = true
        onPlayStateChanged()
    }

    override fun release() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 57679, arrayOf())
                        .isSupported) {
            return
        }
        // Reset already clears isPlayingState and the position; redrawing afterwards also shows
        // the centre button again.
        reset()
        isPlayingState = false
        onPlayStateChanged()
        player.release()
        lastPlayPosition = -1
    }

    // 跳转到指定位置
    fun seekToPosition(position: Long) {
        if (PatchProxy.proxy(
                arrayOf(position),
                this,
                changeQuickRedirect,
                false,
                57678,
                arrayOf(Long::class.java)
            ).isSupported
        ) {
            return
        }
        // This only moves the player's position; the bar and labels catch up on the next progress
        // callback.
        player.seekToPosition(position)
    }

    // 设置静音
    fun setMute(isMute: Boolean) {
        if (PatchProxy.proxy(
                arrayOf(if (isMute) 1.toByte() else 0.toByte()),
                this,
                changeQuickRedirect,
                false,
                57672,
                arrayOf(Boolean::class.java)
            ).isSupported
        ) {
            return
        }
        // Used by play and bindData with the GlobalState value, and callable with any value from
        // outside.
        player.setVolumeMute(isMute)
    }
    /**
     * Static hook that PatchProxy.proxy receives in every guarded method of this class.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
