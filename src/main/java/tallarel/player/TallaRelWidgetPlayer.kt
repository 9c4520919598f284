/*
 * Wraps a CTVideoPlayer and the views around it for one immersive video item. setupVideo builds
 * the player model from a TallaRelDetail, adds tracking data and auth to the URLs, then sizes the
 * container, the full-screen button and the seek bar from the item's ratio (used as width), score
 * (used as height) and count (used as duration in seconds). Player callbacks come back through
 * playerEvent and the loading and progress listeners, which keep the seek bar, loading view and
 * progress texts in step and pass state and progress on to statusListener. enterLandscape and
 * exitLandscape switch the current activity's orientation and scaling mode, guarded by
 * isFullScreen, released, dualVideoActive and a one-second wait after leaving landscape. Controls
 * hide again five seconds after showControlsWithTimeout through a Timer whose task hops to the UI
 * thread, and clean-screen mode keeps them hidden until exitCleanScreen.
 */
package tallarel.player

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.ctrip.basecomponents.tallarel.view.bean.MediaType
import com.ctrip.basecomponents.tallarel.view.bean.TallaRelViewOperationType
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetDisplayConfig
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetLogicalConfig
import com.ctrip.basecomponents.tallarel.view.config.VgPlayerConfig
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil
import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget
import com.ctrip.basecomponents.tallarel.view.widget.TallaRelSeekBarView
import com.ctrip.ibu.framework.common.imageuploader.CtripFileUploader
import com.ctrip.ibu.localization.site.IBULocaleManager
import ctrip.base.ui.videoplayer.player.CTVideoPlayer
import ctrip.base.ui.videoplayer.player.CTVideoPlayerEvent
import ctrip.base.ui.videoplayer.player.CTVideoPlayerModel
import ctrip.base.ui.videoplayer.player.event.CTPreloadListener
import ctrip.base.ui.videoplayer.player.event.OnVideoPlayerLoadingShowListener
import ctrip.base.ui.videoplayer.player.event.OnVideoPlayerProgressChangedListener
import ctrip.base.ui.videoplayer.player.model.VideoMetadata
import ctrip.base.ui.videoplayer.player.view.VideoHorizontalLoadingView
import ctrip.business.videoupload.util.VideoUploadCommonUtil
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.threadUtils.ThreadUtils
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import app.goods.model.TallaRelDetail
import app.util.CommentComponentHelper
import app.util.NavigationBarUtils
import app.util.TallaRelHelper
import app.util.TallaRelUtils

/**
 * 播放器管理类，负责播放器的初始化、视频设置、播放控制和状态监听
 */
class TallaRelWidgetPlayer(
    // 业务类型
    private val bizType: String?,
    // 视频索引
    private val index: Int,
    // 操作派发监听器
    private val operationListener: CTTallaRelWidget.OperationButtonClickListener?,
    // 埋点工具类
    private val traceUtil: TallaRelTraceUtil?,
    // 播放器代理
    private val playerProxy: VgPlayerConfig?,
    // 全屏监听
    fullScreenListener: CTTallaRelWidget.TallaRelExtraConfig?,
    // 播放器状态监听
    private val statusListener: TallaRelPlayerListener?,

    // 播放器相关属性
    // CTVideoPlayer实例
    private var player: CTVideoPlayer?,
    // 视频进度条
    private val seekBar: TallaRelSeekBarView?,
    // 加载视图
    private val loadingView: VideoHorizontalLoadingView?,
    // 播放器容器
    private val playerContainer: FrameLayout?,

    // UI组件
    // 全屏按钮
    private val fullScreenButton: LinearLayout?,
    // 关闭全屏按钮
    private val closeFullScreenButton: LinearLayout?,
    // 当前进度文本
    private val currentProgressText: TextView?,
    // 总进度文本
    private val maxProgressText: TextView?,

    // 视图组件
    // 暂停播放图片
    private var pauseImage: ImageView?,
    // 关联内容布局
    private var relatedContentLayout: LinearLayout?,
    // 操作布局
    private var operationLayout: LinearLayout?,
    // 进度条布局
    private var progressLayout: LinearLayout?
) {
    // 拖动到的进度(秒)
    private var seekSeconds: Int = 0
    // 控制条隐藏定时器
    private var hideControlsTimer: Timer? = null
    // 上次退出横屏的时间
    private var lastOrientationChangeTime: Long = 0L

    // 横屏视频布局是否已调整
    private var layoutAdjusted = false

    // 是否使用双视频
    private var dualVideoActive = false

    // UI状态标志
    // 进度条是否可见
    private var seekBarVisible = false
    // 拖动进度浮层是否显示
    private var progressOverlayShown = false
    // 播放器是否已释放
    private var released = false
    // 是否为全屏状态
    private var isFullScreen = false
    // 控制栏是否显示
    private var controlsVisible = false
    // 是否暂停状态
    private var paused = false
    // 是否清屏
    private var cleanScreen = false

    /**
     * 播放器事件处理器(响应视频状态变化)
     */
    private val playerEvent: CTVideoPlayerEvent = object : CTVideoPlayerEvent() {
        // Every player state string goes to statusListener after the base handling, so outside
        // code can follow play, pause and error states without holding the player.
        override fun onPlayerStateChanged(playerState: String) {
            super.onPlayerStateChanged(playerState)
            playerProxy?.vgPlayerController
            statusListener?.onPlayerStateChanged(playerState)
        }

        override fun onPlayerImmersiveChanged(t: Boolean) {
            super.onPlayerImmersiveChanged(t)
            playerProxy?.vgPlayerController
        }

        override fun onVideoPlayerPlayOrPauseClick(t: Boolean) {
            super.onVideoPlayerPlayOrPauseClick(t)
            playerProxy?.vgPlayerController
        }

        // Progress in milliseconds from the player is passed on unchanged. The seek bar is fed
        // separately by the OnVideoPlayerProgressChangedListener set in setupVideo.
        override fun onProgressChanged(currentTime: Long, totalTime: Long) {
            super.onProgressChanged(currentTime, totalTime)
            playerProxy?.vgPlayerController
            statusListener?.onProgressChanged(currentTime, totalTime)
        }

        override fun onVideoSizePresent(width: Int, height: Int) {
            super.onVideoSizePresent(width, height)
            playerProxy?.vgPlayerController
        }

        // One finished pass of the video is reported to statusListener as onPlay.
        override fun onPlayCompletedOnce() {
            super.onPlayCompletedOnce()
            playerProxy?.vgPlayerController
            statusListener?.onPlay()
        }

        override fun onFunctionButtonClick() {
            super.onFunctionButtonClick()
            playerProxy?.vgPlayerController
        }

        override fun onClickToHorizontalScreen() {
            super.onClickToHorizontalScreen()
            playerProxy?.vgPlayerController
        }

        override fun onClickToVerticalScreen() {
            super.onClickToVerticalScreen()
            playerProxy?.vgPlayerController
        }

        override fun onEmbedWindowBackBtnClick() {
            super.onEmbedWindowBackBtnClick()
            playerProxy?.vgPlayerController
        }

        override fun onWindowClickInEmbed() {
            super.onWindowClickInEmbed()
            playerProxy?.vgPlayerController
        }

        override fun onMuteBtnClick(mute: Boolean) {
            super.onMuteBtnClick(mute)
            playerProxy?.vgPlayerController
        }

        override fun onWindowModeChanged(windowModeName: String) {
            super.onWindowModeChanged(windowModeName)
            playerProxy?.vgPlayerController
        }
    }

    /**
     * 根据视频比例和配置调整播放器布局
     */
    private fun adjustPlayerLayout(
        tallaRelViewData: TallaRelDetail?,
        displayConfig: CTTallaRelWidgetDisplayConfig?,
        logicalConfig: CTTallaRelWidgetLogicalConfig?
    ) {
        // 只处理视频类型
        if (!isVideoMediaType(tallaRelViewData, displayConfig, logicalConfig)) {
            // Non-video items keep whatever layout the container already has; setupVideo has
            // hidden the player by then.
            return
        }

        // ratio holds the width and score holds the height. A missing item gives 0.0 for both,
        // which sends the code to the plain bottom-margin layout below.
        val videoWidth: Double = tallaRelViewData?.ratio ?: 0.0
        val videoHeight: Double = tallaRelViewData?.score ?: 0.0

        var frameLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // 检查视频尺寸有效且配置允许调整视频位置
        if (videoHeight != 0.0 &&
            videoWidth != 0.0 &&
            displayConfig != null &&
            displayConfig.isAutoAdjustVideoPosition &&
            !dualVideoActive
        ) {

            // For example, a 1920 by 1080 video gives 1.78 (landscape branch), 1080 by 1080 gives
            // 1.0 (middle branch), and 1080 by 1920 gives 0.56 (portrait branch).
            val ratio: Double = videoWidth / videoHeight
            val screenSize: IntArray = NavigationBarUtils.getScreenSize()
            val screenWidth: Int = screenSize[0]
            // In the landscape branch, a 1080 by 2340 screen and a 1920 by 1080 video give height
            // 1080*1080/1920 = 607. The top margin is -(2340*0.04) = -93, or -280 with 0.12 when
            // the permanent goods card is on. The video is centred vertically and then moved up by
            // that margin.
            val screenHeight: Int = screenSize[1]

            // 根据视频比例应用不同的布局策略
            if (ratio > 1) {
                // 横屏视频处理
                frameLayoutParams.height = (screenWidth * videoHeight / videoWidth).toInt()
                // 计算顶部边距，居中显示
                frameLayoutParams.topMargin =
                    -(screenHeight * getTopMarginRatio(tallaRelViewData, displayConfig)).toInt()
                frameLayoutParams.gravity = Gravity.CENTER_VERTICAL
                // Only this branch sets layoutAdjusted. updateFullScreenButton reads it to shift
                // the full-screen button by the same top margin, so the button stays just below
                // the raised video.
                layoutAdjusted = true
            } else if (ratio >= 0.75) {
                // 中等比例视频：设置高度和顶部边距
                if (displayConfig.operationOrientation == 0) {
                    // When operationOrientation is not 0, a near-square video keeps the full-size
                    // MATCH_PARENT params with no margins.
                    frameLayoutParams.height = (screenWidth * videoHeight / videoWidth).toInt()
                    frameLayoutParams.topMargin =
                        DeviceUtil.getPixelFromDip(76f)
                }
            } else {
                // 处理竖屏视频
                frameLayoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Portrait videos fill the container but leave 59dp at the bottom.
                frameLayoutParams.bottomMargin = DeviceUtil.getPixelFromDip(59f)
            }
        } else {
            // This also covers unknown sizes, auto-adjust turned off and an active dual video. All
            // of them fill the container above a 59dp bottom gap.
            frameLayoutParams.bottomMargin = DeviceUtil.getPixelFromDip(59f)
        }

        // The params are applied even when unchanged, so a container reused for a new item drops
        // the previous item's height and margins.
        playerContainer?.layoutParams = frameLayoutParams
    }

    private fun bindSeekBarListener(tallaRelViewData: TallaRelDetail?) {
        // Without data or a player no listener is bound, so the seek bar keeps any earlier
        // listener.
        if (tallaRelViewData == null || player == null) return

        seekBar?.setTallaRelSeekBarChangeListener(object : TallaRelSeekBarView.TallaRelSeekBarChangeListener {
            override fun onStartTracking(progress: Int) {
                // 开始拖动进度条，显示当前进度
                showDragProgress(tallaRelViewData, progress)
                // Play time up to the start of the drag is logged before the position jumps.
                // recordStartTime in onStopTracking then starts a new span.
                logPlayTime()
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // fromUser = true，说明是用户拖动进度条，更新当前进度(取整)
                    seekSeconds = ((progress / 100f) * tallaRelViewData.count).toInt()
                    currentProgressText?.setText(TallaRelHelper.formatDuration(seekSeconds))
                }
            }

            override fun onStopTracking(progress: Int) {
                // 拖动结束，恢复布局并跳转到拖动位置
                finishDragSeek(tallaRelViewData)
                recordStartTime(
                    player?.getCurrentPosition() ?: 0L
                )
            }
        })
    }

    /**
     * 重置布局参数到默认值
     */
    private fun resetLayoutParams() {
        val frameLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Fresh MATCH_PARENT params clear the heights and margins set by adjustPlayerLayout or
        // exitLandscape.
        playerContainer?.layoutParams = frameLayoutParams
    }

    /**
     * 取消控制栏隐藏的定时器
     */
    private fun cancelHideTimer() {
        // Setting the field to null lets showControlsWithTimeout create a fresh Timer, since a
        // cancelled Timer cannot schedule again.
        hideControlsTimer?.cancel()
        hideControlsTimer = null
    }

    /**
     * 设置Activity的方向和全屏模式
     */
    private fun setActivityOrientation(
        activity: Activity?, isFullScreen: Boolean, orientation: Int
    ) {
        // With no current activity nothing changes, neither orientation nor window flags.
        if (activity == null) {
            return
        }

        // A negative orientation falls back to landscape on entry and portrait on exit. Otherwise
        // the caller's ActivityInfo value is used as given.
        if (isFullScreen) {
            // 处理全屏模式
            activity.setRequestedOrientation(if (orientation < 0) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else orientation)

            // 应用全屏标志，并且隐藏状态栏
            activity.getWindow()
                .addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // From Android P on, the window may also draw into the display cutout on the short
            // edges. Otherwise the landscape video would stop short of the notch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // 处理挖孔屏设备
                try {
                    val lp = activity.getWindow().getAttributes()
                    activity.getWindow().getDecorView()
                        .setSystemUiVisibility((View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_FULLSCREEN))
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    activity.getWindow().setAttributes(lp)
                } catch (e: Exception) {
                    // A failure here is printed and swallowed, so the orientation and
                    // FLAG_FULLSCREEN set above stay in effect.
                    e.printStackTrace()
                }
            }
        } else {
            // 处理退出全屏模式
            activity.setRequestedOrientation(if (orientation < 0) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else orientation)
        }
    }

    /**
     * 判断是否显示永久商品卡片
     */
    private fun isPermanentGoodsCardShown(tallaRelViewData: TallaRelDetail?, displayConfig: CTTallaRelWidgetDisplayConfig?): Boolean {
        // The goods card must be switched on in the config and an item must be present.
        // getTopMarginRatio uses this to pick the larger offset.
        return displayConfig != null && displayConfig.isPermanentShowGoodsCard && tallaRelViewData != null
    }

    /**
     * 隐藏控制条
     */
    fun hideControls() {
        // The controls flag and close button are only touched while a player exists, but any
        // pending hide timer is cancelled either way.
        if (player != null) {
            player?.hideControlView()
            controlsVisible = false
            closeFullScreenButton?.visibility = View.GONE
        }
        cancelHideTimer()
    }

    /**
     * 设置视频播放参数并准备播放
     */
    fun setupVideo(tallaRelViewData: TallaRelDetail?, displayConfig: CTTallaRelWidgetDisplayConfig?, logicalConfig: CTTallaRelWidgetLogicalConfig?) {
        // Every call decides visibility again, so a reused player is hidden for image items and
        // shown again for video items.
        if (!isVideoMediaType(tallaRelViewData, displayConfig, logicalConfig)) {
            player?.visibility = View.GONE
            return
        } else {
            player?.visibility = View.VISIBLE
        }

        // 准备埋点数据
        val business: MutableMap<String?, Any?> = HashMap<String?, Any?>()

        // These keys become the player's log extras. Optional values below are added only when
        // non-empty, so blank session or tab values never appear as keys.
        business["biztype"] = bizType
        business["id"] = tallaRelViewData?.colorText
        business["articleid"] = tallaRelViewData?.labelText
        business["requestListType"] = traceUtil?.requestListType
        business["source"] = traceUtil?.source
        business["mode"] = "immersive"
        business["index"] = index
        business["locale"] = IBULocaleManager.getInstance().getCurrentLocale().getLocale()

        // The burydata entry is copied as-is when present, even if its value is null.
        if (tallaRelViewData?.tagMap != null && tallaRelViewData.tagMap!!.containsKey("burydata")) {
            business["extra"] = tallaRelViewData.tagMap!!["burydata"]
        }

        // 添加会话ID等追踪信息
        val sessionId = traceUtil?.sessionId
        if (!TextUtils.isEmpty(sessionId)) {
            business["sessionid"] = sessionId
        }

        val tabId = traceUtil?.tabId
        if (!TextUtils.isEmpty(tabId)) {
            business["tabId"] = tabId
        }

        val tabName = traceUtil?.tabName
        if (!TextUtils.isEmpty(tabName)) {
            business["tabName"] = tabName
        }

        val groupId = tallaRelViewData?.remarkText
        if (!TextUtils.isEmpty(groupId)) {
            business["groupId"] = groupId
        }

        // 创建视频元数据
        val metadata = VideoMetadata()
        // The video's width and height go to the player as metadata along with the URL.
        metadata.width = tallaRelViewData?.ratio ?: 0.0
        metadata.height = tallaRelViewData?.score ?: 0.0

        // 类型不为"6"时为视频和封面链接添加授权信息
        if (tallaRelViewData?.hotelText.isNullOrEmpty() || (tallaRelViewData != null && tallaRelViewData.hotelText != "6")) {

            // 为视频URL添加授权信息
            if (tallaRelViewData != null) {
                val videoUrl = tallaRelViewData.linkUrl
                // URLs that already contain "auth" are left alone. This keeps repeated setupVideo
                // calls on the same item from adding auth twice, because the item's linkUrl and
                // idText are replaced in place.
                if (videoUrl != null && !videoUrl.contains("auth")) {
                    tallaRelViewData.linkUrl = VideoUploadCommonUtil.appendAuth(tallaRelViewData.linkUrl, "tripugc")
                }
            }

            // 为封面图片添加访问权限
            if (tallaRelViewData != null) {
                val coverUrl = tallaRelViewData.idText
                if (coverUrl != null && !coverUrl.contains("auth")) {
                    tallaRelViewData.idText = CtripFileUploader.getPreviewImageUrlItem("ugc_moments", null, tallaRelViewData.idText)
                }
            }
        }

        // 配置播放器参数
        val builder = CTVideoPlayerModel.Builder()
        // Looping follows logicalConfig.isUnLoopPlayVideo and defaults to looping when no config
        // is given. The video uses online caching and dynamic-fill scaling while embedded.
        builder.setVideoUrl(tallaRelViewData?.linkUrl)
            .setCoverImageUrl(tallaRelViewData?.idText)
            .setPlayerControlStyle(CTVideoPlayerModel.PlayerControlStyleEnum.CONTROL_STYLE_SIMPLE)
            .setIsFullScreenEmbed(true)
            .setIsHideSwitchScreenBtn(true) // 隐藏切换屏幕按钮
            .setLogExtra(business) // 设置埋点数据
            .setBizType(bizType)
            .setIsCustomMute(true) // 设置是否自定义静音
            .setIsNotLooping(
                logicalConfig?.isUnLoopPlayVideo ?: false) // 设置是否不循环播放
            .setCacheType(CTVideoPlayerModel.CacheTypeEnum.ONLINE_CACHE) // 设置缓存类型为在线视频带缓存
            .setVideoMetadata(metadata)
            .setAutoLoopRetries(true) // 设置是否自动重试
            .setScalingModeInEmbedEnum(CTVideoPlayerModel.ScalingModeInEmbedEnum.ASPECT_DYNAMIC_FILL) // 设置缩放类型为动态填充

        // Without a display config the builder keeps its own keep-screen-on default.
        if (displayConfig != null) {
            // 设置屏幕常亮策略
            builder.setKeepScreenOnType(if (displayConfig.isKeepScreenOn) CTVideoPlayerModel.KeepScreenOnType.KEEP_SCREEN_ON_ALWAYS else CTVideoPlayerModel.KeepScreenOnType.KEEP_SCREEN_ON_DEFAULT)
        }

        // 设置埋点参数
        if (traceUtil?.currentActivityOptionsMap != null) {
            builder.setVideoUBTWithOption(traceUtil?.currentActivityOptionsMap)
        }

        // 处理双视频效果
        if (logicalConfig != null && logicalConfig.isSupportDualEffect) {
            // 获取双视频配置
            tallaRelViewData?.tagGroup
            val dualVideoUrl: String? = null

            // 判断是否设置了双视频链接
            if (!TextUtils.isEmpty(dualVideoUrl)) {

                // 配置双视频参数
                tallaRelViewData?.tagGroup
                builder.setVideoUrl(dualVideoUrl)
                metadata.width = 0.0
                metadata.height = 0.0
                builder.setVideoMetadata(metadata)

                val dualCoverUrl: String? = null
                if (!TextUtils.isEmpty(dualCoverUrl)) {
                    builder.setCoverImageUrl(dualCoverUrl)
                }

                // 跟踪双视频事件
                traceUtil?.traceDisplayDualVideoUrl(
                    tallaRelViewData?.linkUrl, dualVideoUrl, tallaRelViewData?.colorText, tallaRelViewData?.labelText
                )
                // dualVideoActive is read by adjustPlayerLayout, updateFullScreenButton,
                // traceLandscapeButtonShow and enterLandscape, so it has to be settled before
                // adjustPlayerLayout runs below. Every branch here assigns it, so a reused player
                // never keeps the previous item's value.
                dualVideoActive = true
            } else {
                dualVideoActive = false
            }
        } else {
            dualVideoActive = false
        }

        // 获取双视频链接并跟踪事件
        tallaRelViewData?.tagGroup
        val dualVideo: String? = null
        if (!TextUtils.isEmpty(dualVideo)) {
            if (traceUtil != null) {
                val videoUrl = tallaRelViewData?.linkUrl
                tallaRelViewData?.tagGroup
                traceUtil.traceGetDualVideoUrl(
                    videoUrl, dualVideo, tallaRelViewData?.colorText, tallaRelViewData?.labelText
                )
            }
        }

        // 设置播放器事件监听器
        builder.setCtVideoPlayerEvent(playerEvent)

        if (displayConfig != null) {
            builder.setNoUnifiedMute(displayConfig.isNoUnifiedMute)
        }

        // 应用播放器参数
        player?.setPlayerParams(builder.build())

        // Clearing released allows enterLandscape again after releasePlayer.
        released = false

        // Layout has to run first because updateFullScreenButton uses the layoutAdjusted value it
        // sets.
        adjustPlayerLayout(tallaRelViewData, displayConfig, logicalConfig)
        updateFullScreenButton(tallaRelViewData, displayConfig, logicalConfig)

        // 配置加载状态监听
        player?.setVideoPlayerLoadingShowListener(object : OnVideoPlayerLoadingShowListener {
            override fun onShow() {
                // 加载时显示加载动画
                if (seekBar?.isVideoSeekBarTracking() ?: false) return
                loadingView?.visibility = View.VISIBLE
                // The seek bar is hidden while loading, and seekBarVisible becomes false so the
                // progress listener stops updating it.
                hideSeekBarView()
                loadingView?.startAnimator()

                playerProxy?.getVgPlayerLoadingShowListener()
            }

            override fun onHide() {
                // 加载完成隐藏加载动画
                loadingView?.stopAnimator()
                loadingView?.visibility = View.INVISIBLE
                // The seek bar comes back only if the item still qualifies. That call also binds
                // the drag listener again.
                updateSeekBarVisibility(tallaRelViewData, displayConfig, logicalConfig)

                playerProxy?.getVgPlayerLoadingShowListener()
            }
        })

        player?.setVideoPlayerProgressChangedListener(object : OnVideoPlayerProgressChangedListener {
            override fun onProgressChanged(position: Long, duration: Long, bufferedPosition: Long) {
                // Updates wait while the user drags, so the thumb does not jump back. A zero
                // duration is skipped to avoid dividing by zero.
                if (seekBarVisible && seekBar != null && !seekBar.isVideoSeekBarTracking && duration > 0) {
                    // For example, position 45000 of 120000 ms gives 37 (37.5 truncated), and
                    // buffered 60000 gives a secondary progress of 50.
                    val progress = (position.toFloat() / duration * 100).toInt()
                    seekBar.setVideoOriginProgress(progress)
                    seekBar.setProgress(progress)
                    val secondaryProgress = (bufferedPosition.toFloat() / duration * 100).toInt()
                    seekBar.setSecondaryProgress(secondaryProgress)
                    if (progressOverlayShown) {
                        // The time texts are refreshed only while the drag overlay is open.
                        updateProgressTexts(tallaRelViewData, progress)
                    }
                }
            }
        })

        // Run last, after the listeners are in place, so the first visibility choice matches the
        // current config and duration.
        updateSeekBarVisibility(tallaRelViewData, displayConfig, logicalConfig)
    }

    /**
     * 更新全屏按钮显示状态
     */
    fun updateFullScreenButton(tallaRelViewData: TallaRelDetail?, displayConfig: CTTallaRelWidgetDisplayConfig?, logicalConfig: CTTallaRelWidgetLogicalConfig?) {
        // The button needs a video item, no dual video, and a config that asks for it.
        if (!isVideoMediaType(tallaRelViewData, displayConfig, logicalConfig)
            || dualVideoActive || displayConfig == null
            || !displayConfig.isShowEnterFullScreenButton
        ) {
            fullScreenButton?.visibility = View.GONE
            return
        }

        val videoWidth: Double = tallaRelViewData?.ratio ?: 0.0
        val videoHeight: Double = tallaRelViewData?.score ?: 0.0
        val screenSize: IntArray = NavigationBarUtils.getScreenSize()
        // The short side stands for the portrait width and the long side for the portrait height,
        // whatever the current orientation.
        val screenMinSide: Int = screenSize[0].coerceAtMost(screenSize[1])
        val screenMaxSide: Int = screenSize[0].coerceAtLeast(screenSize[1])
        // Double division by zero does not throw. A zero width gives a value that the size check
        // below rejects before it is used.
        val videoDisplayHeight: Int = (screenMinSide * videoHeight / videoWidth).toInt()
        // For example, with layoutAdjusted on a 2340-pixel long side, this is -93, or -280 when
        // the goods card is shown.
        val adjustTop: Int = if (layoutAdjusted) {
            -(screenMaxSide * getTopMarginRatio(tallaRelViewData, displayConfig)).toInt()
        } else {
            0
        }
        if (videoHeight <= 0 || videoWidth <= 0 || screenMaxSide <= 0
            || videoDisplayHeight <= 0
        ) {
            fullScreenButton?.visibility = View.GONE
            return
        }

        // Only landscape videos get the button. Square and portrait videos hide it.
        if (isLandscapeVideo(tallaRelViewData)) {
            val layoutParams = fullScreenButton?.layoutParams
            val layoutParams1 = if (layoutParams is FrameLayout.LayoutParams) layoutParams else null
            // For example, screen 1080 by 2340, video 1920 by 1080, layoutAdjusted and density 3
            // give 1170 + 303 - 93 + 42 = 1422. That leaves 2340 - 1422 = 918 below.
            val topMargin = (screenMaxSide / 2
                    + videoDisplayHeight / 2
                    + adjustTop
                    + DeviceUtil.getPixelFromDip(14f))
            val spaceBelow = screenMaxSide - topMargin
            // With 918 pixels below and 255dp = 765 pixels at density 3, the button sits 14dp
            // under the video. With less room it is pinned 225dp above the bottom instead.
            if (spaceBelow >= DeviceUtil.getPixelFromDip(255f)) {
                layoutParams1?.topMargin = topMargin
                layoutParams1?.gravity = Gravity.CENTER_HORIZONTAL
                fullScreenButton?.layoutParams = layoutParams1
            } else {
                layoutParams1?.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                layoutParams1?.bottomMargin = DeviceUtil.getPixelFromDip(225f)
                fullScreenButton?.layoutParams = layoutParams1
            }
            fullScreenButton?.visibility = View.VISIBLE
            // A new click listener is set on each update, so the dispatch uses the latest item's
            // id.
            fullScreenButton?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    dispatchEnterFullScreen(tallaRelViewData)
                }
            })
        } else {
            fullScreenButton?.visibility = View.GONE
        }
    }

    /**
     * 派发进入全屏操作
     */
    private fun dispatchEnterFullScreen(tallaRelViewData: TallaRelDetail?) {
        // Only the item id (colorText) and the operation type are sent. The listener decides
        // whether to call enterLandscape.
        operationListener?.dispatchOperation(
            tallaRelViewData?.colorText,
            TallaRelViewOperationType.VIDEO_GOODS_WIDGET_OPERATION_TYPE_ENTER_FULL_SCREEN_BUTTON,
            null,
            null
        )
    }

    /**
     * 获取视频顶部边距比例
     */
    private fun getTopMarginRatio(tallaRelViewData: TallaRelDetail?, displayConfig: CTTallaRelWidgetDisplayConfig?): Double {
        // These are fractions of the screen's long side, used as a negative top margin that lifts
        // a landscape video.
        return if (isPermanentGoodsCardShown(tallaRelViewData, displayConfig)) 0.12 else 0.04
    }

    /**
     * 暂停视频播放
     */
    fun pauseVideo() {
        // In full screen no pause icon is shown, but the paused flag is still set.
        if (!isFullScreen) {
            pauseImage?.visibility = View.VISIBLE
        }
        paused = true
        player?.pause()
    }

    /**
     * 恢复视频播放
     */
    fun playVideo() {
        // The icon is hidden and the flag cleared in every case, including full screen.
        pauseImage?.visibility = View.GONE
        paused = false
        player?.play()
    }

    /**
     * 判断是否为视频媒体类型
     */
    fun isVideoMediaType(tallaRelViewData: TallaRelDetail?, displayConfig: CTTallaRelWidgetDisplayConfig?, logicalConfig: CTTallaRelWidgetLogicalConfig?): Boolean {
        // The choice is handed to CommentComponentHelper.getMediaType with the item and display
        // config; only MEDIA_TYPE_VIDEO counts.
        return MediaType.MEDIA_TYPE_VIDEO == CommentComponentHelper.getMediaType(tallaRelViewData, displayConfig)
    }

    /**
     * 预加载视频缓冲
     */
    fun prepareVideoBuffer() {
        // Lets the player start buffering before the item becomes the focused one.
        player?.prepareBuffer()
    }

    /**
     * 显示进度相关UI元素
     */
    private fun showDragProgress(tallaRelViewData: TallaRelDetail?, progress: Int) {
        // The drag overlay replaces the related content and operation layouts until finishDragSeek
        // restores them.
        relatedContentLayout?.visibility = View.GONE
        operationLayout?.visibility = View.GONE
        progressLayout?.visibility = View.VISIBLE
        progressOverlayShown = true
        updateProgressTexts(tallaRelViewData, progress)
    }

    private fun updateProgressTexts(tallaRelViewData: TallaRelDetail?, progress: Int) {
        // Expects a non-null item. For example, progress 50 on a 200-second video shows 100
        // seconds over a total of 200.
        maxProgressText?.setText(TallaRelHelper.formatDuration(tallaRelViewData?.count ?: 0))
        currentProgressText?.setText(
            TallaRelHelper.formatDuration(
                ((progress / 100f) * tallaRelViewData!!.count).toInt()
            )
        )
    }

    private fun isLandscapeVideo(tallaRelViewData: TallaRelDetail?): Boolean {
        // Missing data or a zero side counts as not landscape, so it also avoids dividing by zero.
        if (tallaRelViewData == null) return false
        if (tallaRelViewData.ratio == 0.0 || tallaRelViewData.score == 0.0) return false
        // The video has to be strictly wider than tall; 1080 by 1080 returns false.
        return (tallaRelViewData.ratio / tallaRelViewData.score) > 1
    }

    private fun hideSeekBarView() {
        // Clearing the flag also stops the progress listener from moving the bar while it is
        // hidden.
        seekBarVisible = false
        seekBar?.setVisibility(View.GONE)
    }

    private fun finishDragSeek(tallaRelViewData: TallaRelDetail?) {
        // The overlay is closed before the seek, whether or not the thumb actually moved.
        relatedContentLayout?.visibility = View.VISIBLE
        operationLayout?.visibility = View.VISIBLE
        progressLayout?.visibility = View.GONE
        progressOverlayShown = false
        // The seek and the direction trace happen only if a real drag took place, so a tap on the
        // bar does not seek.
        if (seekBar != null && seekBar.isVideoSeekBarHasDragging) {
            // 跟踪视频拖动事件
            if (tallaRelViewData != null) {
                // The target in milliseconds is compared with the current position. For example,
                // 30 s (30000) against 12000 is traced as forward, and an equal or earlier target
                // as back-off. Needs a non-null player.
                if (seekSeconds * 1000L > player!!.getCurrentPosition()) {
                    traceUtil?.traceVideoSpeedForward(
                        tallaRelViewData.linkUrl, tallaRelViewData.colorText, tallaRelViewData.labelText
                    )
                    player?.videoDragSpeedLog()
                } else {
                    traceUtil?.traceVideoBackOff(
                        tallaRelViewData.linkUrl, tallaRelViewData.colorText, tallaRelViewData.labelText
                    )
                    player?.videoDragBackoffLog()
                }
            }

            // 执行视频 seek
            player?.seekToPosition(seekSeconds * 1000L)
        }
    }

    /**
     * 记录当前播放开始时间
     */
    fun recordCurrentStartTime() {
        // A missing player falls back to 0, but the record call itself then does nothing.
        val currentPosition = player?.getCurrentPosition() ?: 0L
        player?.recordVideoStartTime(currentPosition)
    }

    /**
     * 释放播放器资源
     */
    fun releasePlayer() {
        // Focus is dropped before release. The released flag then blocks enterLandscape until
        // setupVideo runs again.
        player?.setFocusPlayer(false)
        player?.release()
        released = true
    }

    /**
     * 设置播放位置
     */
    fun seekTo(position: Long) {
        // Position is in milliseconds, the same unit finishDragSeek passes.
        player?.seekToPosition(position)
    }

    /**
     * 记录视频开始播放时间
     */
    fun recordStartTime(currentPosition: Long) {
        player?.recordVideoStartTime(currentPosition)
    }

    /**
     * 切换到前台时的操作
     */
    fun onEnterForeground(logicalConfig: CTTallaRelWidgetLogicalConfig?) {
        // The player resumes in any case. The start time is recorded again only when the config
        // traces time spent in background, pairing with the logPlayTime in onEnterBackground.
        player?.switchToForeground(null)

        if(logicalConfig != null && logicalConfig.isTraceVideoLengthWhenBackground) {
            recordCurrentStartTime()
        }
    }

    /**
     * 切换到后台时的操作
     */
    fun onEnterBackground(logicalConfig: CTTallaRelWidgetLogicalConfig?) {
        // When background tracing is on, the span so far is logged as the player pauses.
        // onEnterForeground then starts a new span.
        player?.switchToBackgroundPause(null)

        if( logicalConfig != null && logicalConfig.isTraceVideoLengthWhenBackground) {
            logPlayTime()
        }
    }

    /**
     * 更新暂停图片显示状态
     */
    fun updatePauseImage(displayConfig: CTTallaRelWidgetDisplayConfig?) {
        // The icon appears only for player state 4, a videoClickBehavior of 0 and portrait mode.
        // In every other case the icon is hidden, but paused keeps its value.
        if (player != null && player!!.getCurrentState() == 4
            && displayConfig != null && displayConfig.videoClickBehavior == 0
            && !isFullScreen
        ) {
            paused = true
            pauseImage?.visibility = View.VISIBLE
        } else {
            pauseImage?.visibility = View.GONE
        }
    }

    /**
     * 记录播放时长
     */
    fun logPlayTime() {
        player?.playTimeLog(null)
    }

    /**
     * 未暂停时继续播放，否则显示暂停图标
     */
    fun resumePlayback(tallaRelViewData: TallaRelDetail?, displayConfig: CTTallaRelWidgetDisplayConfig?, logicalConfig: CTTallaRelWidgetLogicalConfig?) {
        // Image items are left alone.
        if (!isVideoMediaType(tallaRelViewData, displayConfig, logicalConfig)) {
            return
        }

        // With a null player neither check matches (null != 4 but null is not false), so nothing
        // happens. Otherwise a player that is not in state 4 and not force-paused regains focus
        // and plays.
        if (player?.getCurrentState() != 4 && player?.isForcePauseStatus() == false) {
            player?.setFocusPlayer(true)
            player?.play()
            return
        }

        // A player that stays paused shows the icon only outside full screen.
        if (player?.getCurrentState() == 4 || player?.isForcePauseStatus() == true) {
            if (!isFullScreen) {
                paused = true
                pauseImage?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 设置预加载监听
     */
    fun setPreloadListener(listener: CTPreloadListener?) {
        player?.setCTPreloadListener(listener)
    }

    /**
     * 设置播放器焦点状态
     */
    fun setFocusPlayer(isFocusPlayer: Boolean) {
        player?.setFocusPlayer(isFocusPlayer)
    }

    /**
     * 跟踪横屏按钮显示事件
     */
    fun traceLandscapeButtonShow(tallaRelViewData: TallaRelDetail?, displayConfig: CTTallaRelWidgetDisplayConfig?, logicalConfig: CTTallaRelWidgetLogicalConfig?) {
        // Reports the landscape button's first appearance using the same rules
        // updateFullScreenButton uses to show it, plus a non-empty video URL.
        if (tallaRelViewData == null) {
            return
        }

        val isLandscape = isLandscapeVideo(tallaRelViewData)

        if (isLandscape
            && isVideoMediaType(tallaRelViewData, displayConfig, logicalConfig)
            && !TextUtils.isEmpty(tallaRelViewData.linkUrl)
            && !dualVideoActive && displayConfig != null
            && displayConfig.isShowEnterFullScreenButton
        ) {
            // Reported at most once per instance, since landscapeButtonShown is only ever set to
            // true.
            if (!landscapeButtonShown) {
                traceUtil?.traceVideoLandscapeButtonShow(tallaRelViewData.colorText, tallaRelViewData.labelText)
                landscapeButtonShown = true
            }
        }
    }

    private var landscapeButtonShown = false

    /**
     * 循环播放视频
     */
    fun setLooping(looperStatus: Boolean) {
        // Changes looping on the live player without rebuilding the model set in setupVideo.
        player?.setLooping(looperStatus)
    }

    /**
     * 设置暂停状态
     */
    fun setPaused(paused: Boolean) {
        // Only the flag changes; the player and the pause icon are left alone.
        this.paused = paused
    }

    /**
     * 显示播放器控制条
     */
    fun showControls() {
        // Unlike showControlsWithTimeout, this sets no timer, does not update controlsVisible and
        // does not show the close button.
        player?.showControlView()
    }

    /**
     * 显示控制条并设置自动隐藏定时器
     */
    fun showControlsWithTimeout() {
        // Does nothing without a player. Each call restarts the five-second countdown.
        if (player != null) {
            // 显示UI控制栏(播放、暂停、进度条等)
            player?.showControlView()
            controlsVisible = true

            // 取消之前的定时器
            hideControlsTimer?.cancel()

            // 设置新的定时器
            hideControlsTimer = Timer()
            // TimerTask runs on the Timer's own thread, so hiding is posted to the UI thread
            // through HideControlsTask before any view is touched.
            hideControlsTimer!!.schedule(object : TimerTask() {
                override fun run() {
                    // 定时一段时间后隐藏控制条
                    ThreadUtils.runOnUiThread(HideControlsTask(this@TallaRelWidgetPlayer))
                }
            }, 5000) // 5秒后自动隐藏

            // The close button shows and hides together with the controls; hideControls makes it
            // GONE again.
            closeFullScreenButton?.visibility = View.VISIBLE
        }
    }

    /**
     * 更新是否显示进度条
     */
    fun updateSeekBarVisibility(tallaRelViewData: TallaRelDetail?, displayConfig: CTTallaRelWidgetDisplayConfig?, logicalConfig: CTTallaRelWidgetLogicalConfig?) {
        // The bar is hidden for non-video items, a missing config or a config that hides it.
        if (!isVideoMediaType(tallaRelViewData, displayConfig, logicalConfig) || displayConfig == null || displayConfig.isHideSeekBarView) {
            hideSeekBarView()
            return
        }

        // Expects a non-null item and needs at least 30 seconds: a 29-second clip hides the bar, a
        // 30-second one shows it. Each call binds the drag listener again.
        if (tallaRelViewData!!.count >= 30) {
            seekBarVisible = true
            seekBar?.setVisibility(View.VISIBLE)
            bindSeekBarListener(tallaRelViewData)
        } else {
            hideSeekBarView()
        }
    }

    /**
     * 进入横屏播放(全屏)
     * @return 是否成功进入横屏
     */
    fun enterLandscape(
        tallaRelViewData: TallaRelDetail?,
        displayConfig: CTTallaRelWidgetDisplayConfig?,
        logicalConfig: CTTallaRelWidgetLogicalConfig?,
        videoId: String,
        horizontalType: Int,
        fromGravity: Boolean
    ): Boolean {
        // 前置检查
        if (!isVideoMediaType(tallaRelViewData, displayConfig, logicalConfig) || dualVideoActive ||
            FoundationContextHolder.getCurrentActivity() == null ||
            isFullScreen || released || TextUtils.isEmpty(videoId) ||
            !videoId.equals(tallaRelViewData?.colorText, ignoreCase = true)
        ) {
            // Refused for non-video items, an active dual video, no current activity, already
            // being in full screen, a released player, or a videoId that does not match the item's
            // colorText (case ignored).
            return false
        }

        // 检查当前Activity是否支持横屏
        if (!TallaRelUtils.isTallaRelActivity(FoundationContextHolder.getCurrentActivity())) {
            // Landscape is allowed only while the current activity passes
            // TallaRelUtils.isTallaRelActivity.
            return false
        }

        // 获取视频尺寸
        val width: Double = tallaRelViewData?.ratio ?: 0.0
        val height: Double = tallaRelViewData?.score ?: 0.0
        // Only videos strictly wider than tall qualify. A 1080 by 1080 video returns false.
        if (height <= 0 || width <= 0 || (width / height) <= 1) {
            return false
        }

        // 防重复操作：退出横屏后1秒内不允许重新进入横屏
        if ((System.currentTimeMillis() - lastOrientationChangeTime) < 1000) {
            // For example, exitLandscape at time T followed by a call at T+800 ms is refused; a
            // call at T+1000 ms goes ahead. This keeps a gravity-driven rotation from re-entering
            // right after the user leaves.
            return false
        }

        // 设置全屏状态
        isFullScreen = true

        // 隐藏全屏按钮
        resetLayoutParams()
        fullScreenButton?.visibility = View.GONE


        // 通知状态监听
        statusListener?.onPause()

        // 隐藏暂停图标
        pauseImage?.visibility = View.GONE

        // 设置视频为 FIT 模式
        if (player != null) {
            // Fit scaling shows the whole frame in landscape, where the embedded mode used dynamic
            // fill.
            player?.updateScalingModeInEmbed(CTVideoPlayerModel.ScalingModeInEmbedEnum.ASPECT_FIT)
            player?.showHorizontalScreenStyle()
        }

        // 显示控制条并定时隐藏
        showControlsWithTimeout()
        closeFullScreenButton?.visibility = View.VISIBLE

        // 设置Activity为横屏
        setActivityOrientation(FoundationContextHolder.getCurrentActivity(), true, horizontalType)

        // 重新布局
        playerContainer?.requestLayout()

        // 设置退出横屏按钮点击事件
        closeFullScreenButton?.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                // The close button only sends the exit operation. The listener is expected to call
                // exitLandscape.
                operationListener?.dispatchOperation(
                    tallaRelViewData?.colorText,
                    TallaRelViewOperationType.VIDEO_GOODS_WIDGET_OPERATION_TYPE_EXIST_FULL_SCREEN_BUTTON,
                    null,
                    null
                )
            }
        })

        // 设置视频进度条交互逻辑
        player?.setVideoTimeLayoutOnTouchListener(DisallowInterceptTouchListener)

        // 上报横屏播放埋点
        if (fromGravity) {
            // The trace tells a gravity-driven rotation apart from a button tap.
            traceUtil?.traceVideoLandscapeByGravity(tallaRelViewData?.colorText, tallaRelViewData?.labelText)
        } else {
            traceUtil?.traceVideoLandscapeByUserClick(tallaRelViewData?.colorText, tallaRelViewData?.labelText)
        }

        // true tells the caller that full screen was entered and every step above ran.
        return true
    }

    /**
     * 退出横屏播放
     */
    fun exitLandscape(tallaRelViewData: TallaRelDetail?, displayConfig: CTTallaRelWidgetDisplayConfig?, logicalConfig: CTTallaRelWidgetLogicalConfig?): Boolean {
        // 前置检查
        if (!isVideoMediaType(tallaRelViewData, displayConfig, logicalConfig) || !isFullScreen) {
            // Refused when not in full screen, so a second exit call returns false.
            return false
        }

        // 获取视频尺寸
        val width: Double = tallaRelViewData?.ratio ?: 0.0
        val height: Double = tallaRelViewData?.score ?: 0.0
        if (height <= 0 || width <= 0) {
            // Without a valid size the activity stays in landscape and isFullScreen remains true.
            return false
        }

        // 记录切换时间
        lastOrientationChangeTime = System.currentTimeMillis()

        // 设置全屏状态
        isFullScreen = false

        // 获取屏幕尺寸
        val realSize: IntArray = DeviceUtil.getWindowRealSize()
        // The size is read before portrait is requested below.
        val realHeight: Int = realSize[1]
        val realWidth: Int = realSize[0]

        // 计算并设置播放器布局参数
        val frameLayoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        // With a real size of 2340 by 1080 and a 1920 by 1080 video, height = 1080*1080/1920 = 607
        // and the top margin is -(2340*0.04) = -93. These match adjustPlayerLayout's landscape
        // values for a 1080 by 2340 portrait screen.
        frameLayoutParams.height = (realHeight * height / width).toInt()
        frameLayoutParams.topMargin =
                -(realWidth * getTopMarginRatio(tallaRelViewData, displayConfig)).toInt()
        frameLayoutParams.gravity = Gravity.CENTER_VERTICAL

        playerContainer?.layoutParams = frameLayoutParams
        // Set so that updateFullScreenButton below places the button under the raised video.
        layoutAdjusted = true

        // 设置Activity为竖屏
        setActivityOrientation(FoundationContextHolder.getCurrentActivity(), false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

        // 重新布局
        playerContainer?.requestLayout()

        // 切换播放器为 FILL 模式
        player?.updateScalingModeInEmbed(CTVideoPlayerModel.ScalingModeInEmbedEnum.ASPECT_DYNAMIC_FILL)
        // Dynamic fill and the vertical style restore the embedded look that setupVideo
        // configured.
        player?.showVerticalScreenStyle()

        // 隐藏控制条和退出按钮
        hideControls()

        // 恢复暂停状态
        updatePauseImage(displayConfig)

        // Repeats what hideControls already did, so the button stays hidden whether or not a
        // player exists.
        closeFullScreenButton?.visibility = View.GONE

        // 通知状态监听
        statusListener?.onComplete()

        // 更新"全屏播放"按钮（由显示规则决定）
        updateFullScreenButton(tallaRelViewData, displayConfig, logicalConfig)

        // true means the activity was asked to go back to portrait and the portrait layout was
        // applied.
        return true
    }


    /**
     * 判断是否为全屏状态
     */
    fun isFullScreen(): Boolean {
        // Set by enterLandscape and cleared by exitLandscape.
        return isFullScreen
    }

    /**
     * 判断是否为暂停状态
     */
    fun isPaused(): Boolean {
        // Set by pauseVideo, resumePlayback, updatePauseImage and setPaused; cleared by playVideo
        // and setPaused.
        return paused
    }
    /**
     * Clean-screen mode: the player's controls stay hidden until the mode is left.
     */
    fun isCleanScreenMode(): Boolean {
        // Set by both enter methods and cleared only by exitCleanScreen.
        return cleanScreen
    }

    fun enterCleanScreen() {
        // hideControls also cancels any pending hide timer and hides the close button.
        cleanScreen = true
        hideControls()
    }

    /**
     * In full screen the close button goes with the controls.
     */
    fun enterFullScreenCleanScreen() {
        cleanScreen = true
        // Goes through hideControls, so the close button is hidden along with the controls.
        hideControls()
    }

    /**
     * Back from clean screen: in full screen the controls show for a while (with the close
     * button), otherwise they simply show.
     */
    fun exitCleanScreen() {
        cleanScreen = false
        if (isFullScreen) {
            // In full screen the controls and close button come back and hide again after five
            // seconds. In portrait, showControls shows the controls with no timer.
            showControlsWithTimeout()
        } else {
            showControls()
        }
    }

    /**
     * 判断控制条是否可见
     */
    fun isControlsVisible(): Boolean {
        return controlsVisible
    }

    /**
     * 重置播放器状态
     */
    fun resetPlayer() {
        // 清除播放器参数
        val params = CTVideoPlayerModel.Builder().build()
        // An empty model replaces the previous item's URL, events and log data on the player.
        player?.setPlayerParams(params)

        // 重置布局参数
        resetLayoutParams()

        // The player stays hidden until setupVideo shows it for a video item.
        player?.visibility = View.GONE

        // 隐藏全屏按钮
        fullScreenButton?.visibility = View.GONE

    }

    // 横屏模式下进度条触摸监听器
    private object DisallowInterceptTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // 请求父视图不拦截触摸事件
            v.getParent().requestDisallowInterceptTouchEvent(true)
            // Returning false still lets the view handle the touch itself.
            return false
        }
    }


    private class HideControlsTask(private val owner: TallaRelWidgetPlayer) : Runnable {
        override fun run() {
            // Runs on the UI thread through ThreadUtils.runOnUiThread, so hideControls can touch
            // views.
            owner.hideControls()
        }
    }


}
