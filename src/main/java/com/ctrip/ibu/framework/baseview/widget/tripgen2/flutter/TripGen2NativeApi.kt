/*
 * Implements the native side of the TripGen2 contract as one shared object that the Flutter side
 * calls into. Most methods look up the currently visible FragmentActivity and read its
 * TripGen2StagePage attributes to answer page, trace and chat queries, or to route deeplinks and
 * refresh events. State flows for allowed pages, tip info, close-panel events and the
 * Flutter-started time let other code observe these calls. Speech recognition keeps one job and
 * one speech instance at a time and ties them to the board's lifecycle. Audio playback goes
 * through one player, and flutterStarted registers the unit and login observers only on its first
 * call.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.flutter

import android.Manifest
import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogConfig
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogHelper
import com.ctrip.ibu.framework.baseview.widget.tripgen2.ContainerSwitch
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config.TripGenieThemes
import com.ctrip.ibu.framework.baseview.widget.tripgen2.asr.AsrSpeech
import com.ctrip.ibu.framework.baseview.widget.tripgen2.asr.launchAsr
import com.ctrip.ibu.framework.baseview.widget.tripgen2.audio.AudioPlayCallback
import com.ctrip.ibu.framework.baseview.widget.tripgen2.audio.TripGen2AudioPlay
import com.ctrip.ibu.framework.baseview.widget.tripgen2.imagecompress.TgImageTools
import com.ctrip.ibu.framework.baseview.widget.tripgen2.trace.TripGenUseTraceManager
import com.ctrip.ibu.framework.baseview.widget.tripgen2.ui.TripGen2AssistantDialog
import com.ctrip.ibu.framework.baseview.widget.tripgen2.ui.TripGen2BoardDialog
import com.ctrip.ibu.framework.baseview.widget.tripgen2.ui.TripGen2EventCenter
import com.ctrip.ibu.framework.baseview.widget.tripgen2.ui.queryFilterInfo
import com.ctrip.ibu.framework.baseview.widget.tripgen2.ui.TripGen2StagePage
import com.ctrip.ibu.framework.baseview.widget.tripgen2.ui.TripGen2ViewModel
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.goAppDetailsPage
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.TripGen2Log
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.ExecuteChatParams
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo
import com.ctrip.ibu.framework.common.business.observer.LoginStateObservable
import com.ctrip.ibu.framework.common.business.observer.UnitSubject
import com.ctrip.ibu.framework.common.coroutines.LifecycleCoroutineSafeScope
import com.ctrip.ibu.framework.common.coroutines.applicationSafeScope
import com.ctrip.ibu.framework.common.coroutines.hasPermissions
import com.ctrip.ibu.framework.common.util.await
import com.ctrip.ibu.framework.common.util.MmkvDefaultValueProperty
import com.ctrip.ibu.framework.common.util.askPermission
import com.ctrip.ibu.framework.common.util.toMap
import com.ctrip.ibu.framework.router.Router
import com.ctrip.ibu.utility.ActivityStack
import com.google.gson.reflect.TypeToken
import ctrip.foundation.FoundationContextHolder
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import org.json.JSONObject

object TripGen2NativeApi : TripGen2Contract.NativeApi {
    private val appContext: Context by lazy { FoundationContextHolder.getContext() }

    private val nativeBridge = ContainerSwitch.nativeBridgeApi
    private val safeScope = applicationSafeScope

    /**
     * Guards observer registration in flutterStarted so it happens at most once; nothing here sets
     * it back to false.
     */
    private var isInit = false

    /**
     * Returns null when the top visible activity is not a FragmentActivity or its state is below
     * CREATED (INITIALIZED or DESTROYED), so callers that need an activity do nothing.
     */
    override fun getCurrentActivity(): FragmentActivity? {
        return (ActivityStack.getCurrentVisibleActivity() as? FragmentActivity)
            ?.takeIf { it.lifecycle.currentState >= Lifecycle.State.CREATED }
    }

    /**
     * Evaluated again on every read, so two reads in one method can see different activities if
     * the stack changes between them.
     */
    private val currentAttr: TripGen2StagePage.Attr?
        get() = getCurrentActivity()?.let {
            TripGen2StagePage.getTripGen2Attr(it)
        }

    /**
     * On the itinerary AI edit page the activity itself is the owner. On any other page the owner
     * is the view lifecycle owner of the board dialog in that activity, or null when no board is
     * shown, which makes startRecongnize return false.
     */
    private val findBoardOwner: LifecycleOwner?
        get() = when (currentAttr?.pageAlias) {
            "ITINERARY_AI_EDIT_PAGE" -> getCurrentActivity()
            else -> getCurrentActivity()?.let { activity ->
                TripGen2BoardDialog.findCurrentBoard(activity)?.viewLifecycleOwner
            }
        }

    override val allowedPages: MutableStateFlow<Set<String>>
        get() = allowedPagesState

    /**
     * Starting set of page aliases; onGoDeeplink adds the target alias, and nothing here removes
     * one.
     */
    private val allowedPagesState = MutableStateFlow(
        setOf(
            "HOME_PAGE",
            "ITINERARY_AI_EDIT_PAGE",
            "TRIP_MOMENTS_DETAIL",
            "DISTRICT_GUIDE",
            "POI_Page",
        )
    )

    override val closePanelEvent: MutableSharedFlow<String>
        get() = closePanelEventSource
    /**
     * With no collector, tryEmit drops the value. With collectors, one pending id can wait in the
     * buffer, and a second emitted before it is taken is not delivered.
     */
    private val closePanelEventSource = MutableSharedFlow<String>(
        extraBufferCapacity = 1
    )

    /**
     * 只有语音识别用到这个
     */
    private var _recongnizeJob: Job? = null

    /**
     * 只有语音识别用到这个
     */
    private var _speech: AsrSpeech? = null


    override val flutterApi: TripGen2Contract.FlutterApi
        get() = nativeBridge

    /**
     * Order: record the "forward" exit type, hide the panel, add the target alias to the allowed
     * pages, then open the deeplink. If there is no activity, the link is not opened but the alias
     * is still added.
     */
    override fun onGoDeeplink(deeplink: String, pageAlias: String) {
        TripGenUseTraceManager.setExitType("forward")

        flutterApi.hide(
            mapOf("onlyHide" to true),
        )
        // Adding an alias that is already present yields an equal set, and a StateFlow does not
        // emit equal values.
        allowedPagesState.update { it + pageAlias }
        getCurrentActivity()?.let {
            Router.openURL(it, Uri.parse(deeplink))
        }
    }

    override fun onRefreshDeeplink(deeplink: String) {
        // Without current attributes the refresh is dropped; eventName and token address the event
        // to the page that registered it.
        val attr = currentAttr ?: return
        TripGen2EventCenter.sendRefreshDeeplink(
            eventName = attr.eventName,
            hash = attr.token,
            deeplink = deeplink,
        )
    }

    override val tipInfo: MutableStateFlow<TipInfo.DataLoaded?>
        get() = tipInfoState
    private val tipInfoState = MutableStateFlow<TipInfo.DataLoaded?>(null)

    override val scope: LifecycleCoroutineSafeScope
        get() = safeScope

    override fun openSettingPage() {
        getCurrentActivity()?.let {
            goAppDetailsPage(it)
        }
    }

    override fun getCurrentPageInfo(): TripGen2Contract.PageInfo? {
        val attr = currentAttr ?: return null
        // Data comes only from an "extras" key that is present, non-null and a JSON object, e.g.
        // {"extras":{"a":1}} gives {a=1}, while {"extras":"x"} or no key gives null.
        val extras = attr.originJson?.let { json ->
            val jsonObject = JSONObject(json)
            if (jsonObject.has("extras") && !jsonObject.isNull("extras")) {
                jsonObject.opt("extras") as? JSONObject
            } else {
                null
            }
        }
        return TripGen2Contract.PageInfo(
            fromPageId = attr.fromPageId,
            pageAlias = attr.pageAlias,
            data = extras?.toMap()
        )
    }

    /**
     * The activity's view model is told about the user close first. The attributes for the Flutter
     * notice are read afterwards; with no activity, only the notice is sent, with null alias and
     * page id.
     */
    override fun popFlutterVC() {
        getCurrentActivity()?.let { activity ->
            ViewModelProvider(activity)[TripGen2ViewModel::class.java]
                .onUserCloseTripGen2()
        }

        val attr = currentAttr
        flutterApi.fullScreenDidClose(attr?.pageAlias, attr?.fromPageId)
    }

    override fun closePanel(sessionId: String) {
        closePanelEventSource.tryEmit(sessionId)
    }

    /**
     * Suspends while the filter info for this page's event name and token is queried; returns null
     * when there are no current attributes.
     */
    override suspend fun queryExecuteChatInfo(): ExecuteChatParams? {
        val attr = currentAttr ?: return null
        val filterInfo = TripGen2EventCenter.queryFilterInfo(
            eventName = attr.eventName,
            hash = attr.token
        )
        return ExecuteChatParams(
            pageAlias = attr.pageAlias,
            fromPageId = attr.fromPageId,
            filterJson = filterInfo
        )
    }

    /**
     * The assistant icon takes precedence over the board. A board gives "full" only when its
     * attributes report full mode, otherwise "semi" (also when it has no attributes). Null means
     * no activity or neither is shown.
     */
    override fun getCurrentShowingState(): String? {
        val activity = getCurrentActivity()
        if (activity != null) {
            if (TripGen2AssistantDialog.findCurrentAssistant(activity) != null) {
                return "icon"
            }

            val semi = TripGen2BoardDialog.findCurrentBoard(activity)
            if (semi != null) {
                val isFull = TripGen2StagePage.getTripGen2Attr(semi)?.isFullMode == true
                return if (isFull) "full" else "semi"
            }
        }
        return null
    }

    override fun getTraceInfo(): Map<String, Any> {
        val attr = currentAttr ?: return emptyMap()
        return mapOf(
            "fromPageId" to attr.fromPageId,
            "pageAlias" to attr.pageAlias,
        )
    }

    override fun getActivityInfo(): TripGen2Contract.EventInfo {
        // Reads the active event once; with none, hasActiveEvent is false and both name and path
        // are null.
        val activeEvent = TripGenieThemes.activeEvent.value
        return TripGen2Contract.EventInfo(
            hasActiveEvent = activeEvent != null,
            name = activeEvent?.semiTitle,
            filePath = activeEvent?.assetsDir?.absolutePath
        )
    }

    override var volume: Float
        get() = tgPlayer.volume
        set(value) {
            tgPlayer.volume = value
        }

    // region permission
    override fun getRecordPermissionState(): TripGen2Contract.PermissionResult {
        return when {
            hasPermissions(
                appContext,
                Manifest.permission.RECORD_AUDIO
            ) -> TripGen2Contract.PermissionResult.Granted

            isRecordPermissionDeniedHappened -> TripGen2Contract.PermissionResult.Denied
            else -> TripGen2Contract.PermissionResult.Undetermined
        }
    }

    /**
     * 当录音权限被用户拒绝时，把这个值置为true，用于区分 Denied 和 Undetermined 的情况
     */
    private var isRecordPermissionDeniedHappened: Boolean by MmkvDefaultValueProperty(
        "tripgen2",
        { "isRecordPermissionDeniedHappened" },
        Boolean::class,
        object : TypeToken<Boolean>() {},
        false
    )

    /**
     * A denial within 300 ms counts as no dialog shown: start 1000 and end 1200 gives 200 ms, so
     * Restricted; end 1500 gives 500 ms, so Denied. Every denial sets the flag. With no activity,
     * nothing is asked and Undetermined is returned.
     */
    override suspend fun requestRecordPermission(): TripGen2Contract.PermissionResult {
        getCurrentActivity()?.let { activity ->
            val start = System.currentTimeMillis()
            val granted = activity.askPermission(
                Manifest.permission.RECORD_AUDIO
            )
            val end = System.currentTimeMillis()
            if (granted) {
                return TripGen2Contract.PermissionResult.Granted
            } else {
                isRecordPermissionDeniedHappened = true

                return if (end - start > 300) {
                    TripGen2Contract.PermissionResult.Denied
                } else {
                    TripGen2Contract.PermissionResult.Restricted
                }
            }
        }
        return TripGen2Contract.PermissionResult.Undetermined
    }

    override suspend fun requestRecordPermissionAfterUserDenied(
        title: String?,
        message: String?,
        negativeText: String?,
        positiveText: String?
    ): Boolean {
        // The dialog cannot be cancelled, so the coroutine resumes only through the positive or
        // negative listener built from cont. With no activity, it returns false without showing
        // anything.
        getCurrentActivity()?.let { activity ->
            return suspendCancellableCoroutine { cont ->
                IBUDialogHelper.showIBUDialogwithConfig(
                    activity, IBUDialogConfig()
                        .cancelable(false)
                        .title(title)
                        .message(message)
                        .textPositive(positiveText)
                        .textNegative(negativeText)
                        .textPositiveListener(positiveDialogListener(cont))
                        .textNegativeListener(negativeDialogListener(cont))
                )
            }
        }
        return false
    }
    // endregion

    // region asr
    override fun startRecongnize(
        languageCode: String,
        provider: String,
        sessionId: String,
        tid: String,
        alternativeLanguageCodes: List<String>?,
    ): Boolean {
        // True only means the job was launched. False comes from a missing activity, a missing
        // permission or a missing board owner.
        val activity = getCurrentActivity() ?: return false
        if (!hasPermissions(activity, Manifest.permission.RECORD_AUDIO)) return false
        // The previous speech is released and its job cancelled before the board check. A false
        // return for a missing board still ends the earlier session.
        _speech?.release()
        _recongnizeJob?.cancel()
        val board = findBoardOwner ?: return false
        _recongnizeJob = safeScope.launch {
            TripGen2Log.logD(this@TripGen2NativeApi) {
                "startRecongnize，准备等待 board"
            }
            // Recognition is launched only after this wait on RESUMED returns.
            board.await(Lifecycle.State.RESUMED)
            TripGen2Log.logD(this@TripGen2NativeApi) {
                "startRecongnize，开始启动 speech 识别"
            }
            val speech = launchAsr(
                appContext,
                sessionId,
                languageCode,
                alternativeLanguageCodes,
                provider
            )
            // Set only after the board wait. A stopRecongnize call before this point reaches the
            // earlier instance or null.
            _speech = speech
            TripGen2Log.logD(this@TripGen2NativeApi) {
                "startRecongnize，speech 已拉起，开始监听 speechResult/error"
            }
            // Both handlers are children of this job, so cancelling _recongnizeJob on the next
            // start also cancels them.
            launch(speechResultHandler(speech, this@TripGen2NativeApi, tid))
            launch(speechErrorHandler(speech, tid))
            // The job waits here while recording. When the wait returns (the log says the board
            // has left RESUMED), recording is ended.
            board.await(Lifecycle.State.STARTED)
            TripGen2Log.logD(this@TripGen2NativeApi) {
                "startRecongnize，board 已离开 RESUMED，准备停止录音"
            }
            speech.endRecording()
            TripGen2Log.logD(this@TripGen2NativeApi) {
                "startRecongnize，已调用 endRecording"
            }
        }
        return true
    }

    override fun stopRecongnize(sessionId: String) {
        // Ends whatever speech instance is current, whichever session it belongs to.
        TripGen2Log.logD(this) { "stopRecongnize，调用 _speech?.endRecording()" }
        _speech?.endRecording()
    }
    // endregion

    // region audio play
    private val tgPlayer = TripGen2AudioPlay()

    override fun pauseAudio() {
        tgPlayer.pause()
    }

    override fun resumeAudio() {
        tgPlayer.continuePlay()
    }

    override fun startAudio(id: String?, options: Map<String, Any>?, callback: AudioPlayCallback?) {
        // Passes the id and callback to the shared player with a fixed true flag.
        tgPlayer.play(id, true, callback)
    }

    override fun stopAudio() {
        tgPlayer.stop()
    }
    // endregion

    private val onFlutterStartedEvent = MutableStateFlow<Long?>(null)

    override fun flutterStarted() {
        // Updated on every call, even after the observers were registered.
        onFlutterStartedEvent.value = System.currentTimeMillis()

        if (!isInit) {
            isInit = true
            UnitSubject.getInstance().registerObserver(unitSubjectObserver)
            LoginStateObservable.getInstance().registerObserver(loginStateObserver)
        }
    }

    override suspend fun awaitFlutterStarted() {
        onFlutterStartedEvent.filterNotNull().first()
    }

    fun resetFlutterStarted() {
        onFlutterStartedEvent.value = null
    }

    override suspend fun compressImage(
        originFullPath: String,
        unitPixelSize: Int?,
        unitKb: Double?
    ): Pair<String, String?> {
        // With no activity, the original path is returned with a null second value.
        val activity = getCurrentActivity() ?: return Pair(originFullPath, null)

        // 确定压缩参数
        val maxBytes = ((unitKb ?: 1.0) * 100).toInt()

        // 确定输出文件
        val outputDir = File(activity.getExternalFilesDir(null), "images")
        if (!outputDir.exists()) {
            outputDir.mkdirs()
        }
        // The millisecond timestamp keeps output names apart across calls.
        val outputFile = File(outputDir, "tg_compress_${System.currentTimeMillis()}_image.jpg")

        // The output path, byte limit and pixel size go to TgImageTools, and its pair is returned
        // as is.
        return TgImageTools.compressImage(originFullPath, outputFile.absolutePath, maxBytes, unitPixelSize)
    }
}
