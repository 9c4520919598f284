/*
 * Gives the cross-platform assistant panel its native side on Android. It exposes page context,
 * permission state, audio playback, speech recognition, deeplink navigation and image compression
 * to the bridge API. Most members first resolve the visible FragmentActivity and read the
 * stage-page attributes stored on it, and return null, empty or a fallback when either is missing.
 * Shared state includes the flows, one audio player, the current speech session with its job, and
 * the flutterStarted timestamp that awaitFlutterStarted waits on until resetFlutterStarted clears
 * it.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication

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
import com.ctrip.ibu.framework.baseview.widget.tripgen2.ui.TripGen2StagePage
import com.ctrip.ibu.framework.baseview.widget.tripgen2.ui.TripGen2ViewModel
import com.ctrip.ibu.framework.baseview.widget.tripgen2.ui.queryFilterInfo
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.TripGen2Log
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.goAppDetailsPage
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.ExecuteChatParams
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo
import com.ctrip.ibu.framework.common.business.observer.LoginStateObservable
import com.ctrip.ibu.framework.common.business.observer.UnitSubject
import com.ctrip.ibu.framework.common.coroutines.LifecycleCoroutineSafeScope
import com.ctrip.ibu.framework.common.coroutines.applicationSafeScope
import com.ctrip.ibu.framework.common.coroutines.hasPermissions
import com.ctrip.ibu.framework.common.util.MmkvDefaultValueProperty
import com.ctrip.ibu.framework.common.util.askPermission
import com.ctrip.ibu.framework.common.util.await
import com.ctrip.ibu.framework.common.util.toMap
import com.ctrip.ibu.framework.router.Router
import com.ctrip.ibu.utility.ActivityStack
import com.ctrip.ibu.utility.ContextHolder
import com.google.gson.reflect.TypeToken
import java.io.File
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import org.json.JSONObject

/**
 * As a Kotlin object it has one instance per process, so the player, the speech session and all
 * flows are shared by every caller.
 */
object TripGen2NativeApi: TripGen2Contract.NativeApi {
    /**
     * Resolved once when the object is first used; hide and fullScreenDidClose go through this
     * instance.
     */
    override val flutterApi = ContainerSwitch.getNativeBridgeApi()

    /**
     * Application-wide scope, so recognition jobs are not tied to one page and are stopped only
     * through recognizeJob.
     */
    override val scope: LifecycleCoroutineSafeScope = applicationSafeScope

    override val tipInfo = MutableStateFlow<TipInfo.DataLoaded?>(null)


    /**
     * Page aliases; onGoDeeplink adds its target alias with an atomic update, so the set only
     * grows here and a repeated alias leaves it unchanged.
     */
    override val allowedPages = MutableStateFlow(
        setOf(
            "HOME_PAGE",
            "ITINERARY_AI_EDIT_PAGE",
            "TRIP_MOMENTS_DETAIL",
            "DISTRICT_GUIDE",
            "POI_Page",
            "MyTripBlankPage",
            "MyTripNotSignedIn",
            "MyTripHomePage",
            "TNTListPage",
            "TNTHomePage"
        )
    )

    /**
     * Throws IllegalArgumentException on first read if ContextHolder has no context yet; a failed
     * lazy initializer is retried on the next read.
     */
    private val appContextLazy: Context by lazy {
        ContextHolder.sContext ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * The one-slot buffer lets tryEmit succeed while a collector is busy, but a second close
     * arriving before a subscribed collector takes the first is dropped.
     */
    override val closePanelEvent = MutableSharedFlow<String>(extraBufferCapacity = 1)


    /**
     * Timestamp of the latest flutterStarted call; null means no start has been seen since
     * creation or the last reset.
     */
    private val onFlutterStartedEvent = MutableStateFlow<Long?>(null)

    private val tgPlayer = TripGen2AudioPlay()

    /**
     * Keeps the observer registration in flutterStarted to the first call.
     */
    private var isInit = false

    /**
     * Alias for which findBoardOwner uses the activity itself instead of a board.
     */
    private const val DetailId = "ITINERARY_AI_EDIT_PAGE"

    /**
     * Persisted in MMKV under the tripgen2 store; requestRecordPermission sets it after any
     * non-granted result and nothing here clears it, so one refusal turns later Undetermined
     * reports into Denied.
     */
    private var isRecordPermissionDeniedHappened: Boolean by MmkvDefaultValueProperty(
        "tripgen2",
        { "isRecordPermissionDeniedHappened" },
        Boolean::class,
        object : TypeToken<Boolean>() {},
        false
    )


    override val activityInfo: TripGen2Contract.EventInfo
        get() {
            // Read fresh on every access; with no active event, hasEvent is false and both title
            // and imageUrl are null.
            val event = TripGenieThemes.activeEvent.value
            return TripGen2Contract.EventInfo(
                hasEvent = event != null,
                title = event?.semiTitle,
                imageUrl = event?.assetsDir?.absolutePath
            )
        }

    override val currentActivity: FragmentActivity?
        get() {
            val activity = ActivityStack.getCurrentVisibleActivity()
            // Lifecycle states are ordered, so this accepts CREATED, STARTED and RESUMED and
            // rejects INITIALIZED and DESTROYED activities.
            return if (activity is FragmentActivity && activity.lifecycle.currentState >= Lifecycle.State.CREATED) {
                activity
            } else {
                null
            }
        }

    override val currentPageInfo: TripGen2Contract.PageInfo?
        get() {
            val attr = getCurrentAttr() ?: return null
            val fromPageId = attr.fromPageId
            val pageAlias = attr.pageAlias
            // Only a non-null JSON object under "extras" becomes the map; a missing, null or
            // non-object value gives null, and malformed originJson makes the JSONObject
            // constructor throw.
            val extras = attr.originJson?.let { JSONObject(it) }
                ?.let { json ->
                    (if (json.has("extras") && !json.isNull("extras")) json.opt("extras") as? JSONObject else null)
                        ?.toMap()
                }
            return TripGen2Contract.PageInfo(
                fromPageId = fromPageId,
                pageAlias = pageAlias,
                extra = extras
            )
        }

    override val currentShowingState: String?
        get() {
            val activity = currentActivity ?: return null
            // The assistant icon wins over a board; a board whose attributes are missing counts as
            // "semi", and null means neither is shown.
            if (TripGen2AssistantDialog.findCurrentAssistant(activity) != null) return "icon"
            val board = TripGen2BoardDialog.findCurrentBoard(activity)
            if (board != null) {
                val attr = TripGen2StagePage.getTripGen2Attr(board)
                return if (attr?.isFullMode == true) "full" else "semi"
            }
            return null
        }

    override val recordPermissionState: TripGen2Contract.PermissionResult
        get() {
            // A live grant comes first; without one, an earlier refusal gives Denied, otherwise
            // Undetermined.
            if (appContext.hasPermissions(Manifest.permission.RECORD_AUDIO)) {
                return TripGen2Contract.PermissionResult.Granted
            } else if (isRecordPermissionDeniedHappened) {
                return TripGen2Contract.PermissionResult.Denied
            } else {
                return TripGen2Contract.PermissionResult.Undetermined
            }
        }

    override val traceInfo: Map<String, Any?>
        get() {
            // No activity or attributes gives an empty map, not null values.
            val attr = getCurrentAttr() ?: return emptyMap()
            return mapOf(
                "fromPageId" to attr.fromPageId,
                "pageAlias" to attr.pageAlias,
            )
        }

    override var volume: Float
        get() = tgPlayer.volume
        set(value) {
            tgPlayer.volume = value
        }

    override fun closePanel(sessionId: String) {
        // The boolean result is ignored, so a rejected emit is silent.
        closePanelEvent.tryEmit(sessionId)
    }

    /**
     * Steps run in order: exit type is traced, the panel is hidden, the alias is allowed, then the
     * URL opens; with no activity the alias is still added but nothing opens.
     */
    override fun onGoDeeplink(deeplink: String, pageAlias: String) {
        TripGenUseTraceManager.setExitType("forward")
        flutterApi.hide(mapOf("onlyHide" to true))
        allowedPages.update { it + pageAlias }
        currentActivity?.let {
            Router.openURL(it, Uri.parse(deeplink))
        }
    }

    override fun onRefreshDeeplink(deeplink: String) {
        // Without attributes the refresh is dropped; otherwise it goes to the event center keyed
        // by their eventName and token.
        val attr = getCurrentAttr() ?: return
        TripGen2EventCenter.sendRefreshDeeplink(
            eventName = attr.eventName,
            token = attr.token,
            deeplink = deeplink
        )
    }

    override fun openSettingPage() {
        currentActivity?.let {
            it.goAppDetailsPage()
        }
    }

    override fun pauseAudio() {
        tgPlayer.pause()
    }

    /**
     * The close reaches the activity-scoped ViewModel only when an activity exists, but the bridge
     * is told in every case, with null alias and page id when no attributes are found.
     */
    override fun popFlutterVC() {
        currentActivity?.let {
            val vm = ViewModelProvider(it).get(TripGen2ViewModel::class.java)
            vm.onUserCloseTripGen2()
        }

        val attr = getCurrentAttr()
        flutterApi.fullScreenDidClose(attr?.pageAlias, attr?.fromPageId)
    }

    override suspend fun queryExecuteChatInfo(): ExecuteChatParams? {
        // Suspends on the event center's filter query for the same eventName and token that
        // identify the page.
        val attr = getCurrentAttr() ?: return null
        val filterInfo = TripGen2EventCenter.queryFilterInfo(
            eventName = attr.eventName,
            token = attr.token
        )
        return ExecuteChatParams(attr.pageAlias, attr.fromPageId, filterInfo)
    }

    override suspend fun requestPermission(permission: String): TripGen2Contract.PermissionResult {
        // No activity means no prompt is shown and Undetermined is returned.
        val activity = currentActivity ?: return TripGen2Contract.PermissionResult.Undetermined
        val startTime = System.currentTimeMillis()
        val result = activity.askPermission(permission)
        val endTime = System.currentTimeMillis()
        // A refusal is split by elapsed time: denied after 1500 ms gives Denied, while denied
        // after 120 ms (not over 300) gives Restricted.
        return if (result) {
            TripGen2Contract.PermissionResult.Granted
        } else if (endTime - startTime > 300) {
            // Denied
            TripGen2Contract.PermissionResult.Denied
        } else {
            // restricted
            TripGen2Contract.PermissionResult.Restricted
        }
    }

    override suspend fun requestRecordPermission(): TripGen2Contract.PermissionResult {
        val result = requestPermission(Manifest.permission.RECORD_AUDIO)
        // Any non-granted result sets the flag, including Undetermined when no activity was found.
        if (result != TripGen2Contract.PermissionResult.Granted) {
            isRecordPermissionDeniedHappened = true
        }
        return result
    }

    /**
     * Set only once the board owner has resumed; stopRecongnize and the next startRecongnize act
     * on it.
     */
    private var asrSpeech: AsrSpeech? = null

    /**
     * Job of the latest startRecongnize; cancelling it also cancels the child coroutines started
     * in startRecognizeBlock.
     */
    private var recognizeJob: Job? = null

    override suspend fun requestRecordPermissionAfterUserDenied(
        title: String?,
        content: String?,
        laterBtn: String?,
        okBtn: String?
    ): Boolean {
        // No activity returns false without a dialog; the dialog cannot be cancelled, so the
        // coroutine resumes only through the listener that receives the continuation.
        val activity = currentActivity ?: return false
        return suspendCancellableCoroutine { impl: CancellableContinuation<Boolean> ->
            IBUDialogHelper.showIBUDialogwithConfig(
                activity, IBUDialogConfig()
                    .cancelable(false)
                    .title(title)
                    .message(content)
                    .textPositive(okBtn)
                    .textNegative(laterBtn)
                    .textPositiveListener(RecordPermissionAllowListener(impl))
                    .textNegativeListener(
                        RecordPermissionDenyListener(impl)
                    )
            )
        }
    }

    override suspend fun awaitFlutterStarted() {
        // Returns at once if a timestamp is already set, otherwise suspends until flutterStarted
        // sets one.
        onFlutterStartedEvent.filterNotNull().first()
    }

    fun resetFlutterStarted() {
        // Makes later awaitFlutterStarted calls suspend again until the next flutterStarted.
        onFlutterStartedEvent.value = null
    }

    override fun resumeAudio() {
        tgPlayer.continuePlay()
    }

    override fun startAudio(
        url: String?,
        params: Map<String, Any?>?,
        result: AudioPlayCallback?
    ) {
        // The params argument is not used; url and callback go straight to the shared player.
        tgPlayer.play(url, true, result)
    }

    override fun startRecongnize(
        languageCode: String,
        provider: String,
        sessionId: String,
        tid: String,
        alternativeLanguageCodes: List<String>?
    ): Boolean {
        // Returns false without touching the current session when there is no activity or no
        // record permission.
        val activity = currentActivity ?: return false
        if (!activity.hasPermissions(Manifest.permission.RECORD_AUDIO)) return false

        // The old session and job are ended before the owner lookup, so a false result from a
        // missing owner still stops any running recognition.
        asrSpeech?.release()
        recognizeJob?.cancel()
        val ownerLifecycleOwner = findBoardOwner() ?: return false
        // True is returned once this job is launched, before the owner resumes and before
        // recognition has begun.
        val job = scope.launch {
            startRecognizeBlock(
                ownerLifecycleOwner = ownerLifecycleOwner,
                sessionId = sessionId,
                languageCode = languageCode,
                alternativeLanguageCodes = alternativeLanguageCodes,
                provider = provider,
                tid = tid
            )
        }
        recognizeJob = job
        return true
    }

    /**
     * Waits until the owner is resumed, starts recognition and forwards its results and volume
     * under tid; once the owner is paused, the recording ends.
     */
    private suspend fun CoroutineScope.startRecognizeBlock(
        ownerLifecycleOwner: LifecycleOwner,
        sessionId: String,
        languageCode: String,
        alternativeLanguageCodes: List<String>?,
        provider: String,
        tid: String,
    ) {
        ownerLifecycleOwner.await(Lifecycle.State.RESUMED)
        val speech = launchAsr(appContext, sessionId, languageCode, alternativeLanguageCodes, provider)
        // stopRecongnize ends this session from now on.
        asrSpeech = speech
        // Both collectors are children of the launched job, so cancelling recognizeJob stops
        // result and volume forwarding together.
        launch { pullRecognizeResults(speech, tid) }
        launch { speech.volumeResult.filterNotNull().collect(StartRecongnizeVolumeCollector(speech, tid)) }
        ownerLifecycleOwner.await(Lifecycle.State.STARTED)
        speech.endRecording()
    }

    override fun stopAudio() {
        tgPlayer.stop()
    }

    override fun stopRecongnize(sessionId: String) {
        TripGen2Log.logD(this) {"[ASR] stopRecongnize, call endRecording" }
        // The sessionId argument is not checked; whatever session asrSpeech holds is ended.
        asrSpeech?.endRecording()
    }

    override fun flutterStarted() {
        // The timestamp is refreshed on every call, waking any awaitFlutterStarted callers.
        onFlutterStartedEvent.value = System.currentTimeMillis()
        // Unit and login observers are registered only on the first call in the process.
        if (!isInit) {
            isInit = true
            UnitSubject.getInstance()
                .registerObserver(FlutterStartedUnitObserver())
            LoginStateObservable.getInstance()
                .registerObserver(FlutterStartedLoginObserver())
        }
    }

    override suspend fun compressImage(
        imageUrl: String,
        maxWidth: Int?,
        quality: Double?,
    ): Pair<String, String?> {
        // No activity returns the original url paired with null, without compressing.
        val activity = currentActivity ?: return imageUrl to null
        // Quality is a fraction scaled to percent, default 1.0 giving 100; 0.855 gives 85.5, which
        // toInt truncates to 85.
        val compressCoefficient = (quality ?: 1.0) * 100
        val tempParentDir = File(activity.getExternalFilesDir(null), "images")
        if (!tempParentDir.exists()) {
            tempParentDir.mkdirs()
        }
        // The millisecond timestamp in the name keeps successive outputs in the images folder
        // apart.
        val compressedFile = File(
            tempParentDir,
            "tg_compress_${System.currentTimeMillis()}_image.jpg"
        )
        val compressedPath = compressedFile.absolutePath
        val compressedOptions = TgImageTools.compressImage(
            originImagePath = imageUrl,
            scaleImagePath = compressedPath,
            quality = compressCoefficient.toInt(),
            maxLength = maxWidth
        )
        // The compression tool's pair is returned unchanged.
        return compressedOptions
    }

    internal val appContext: Context get() = appContextLazy

    /**
     * find 逻辑
     *     如果当前是详情页，则返回当前 Activity
     *     否则返回当前 board 的 ViewLifeCycleOwner，没有 board 时返回 null
     */
    private fun findBoardOwner(): LifecycleOwner? {
        // A detail page yields the activity; other pages yield the current board's view lifecycle
        // owner, or null without an activity or board.
        val attr = getCurrentAttr()
        return if (attr?.pageAlias == DetailId) {
            return currentActivity
        } else {
            val activity = currentActivity
            if (activity != null) {
                val board = TripGen2BoardDialog.findCurrentBoard(activity)
                board?.viewLifecycleOwner
            } else {
                null
            }
        }
    }

    private fun getCurrentAttr(): TripGen2StagePage.Attr? {
        // Shared source of page context for page info, trace info, deeplink refresh, chat info and
        // owner lookup.
        return currentActivity?.let {
            TripGen2StagePage.getTripGen2Attr(it)
        }
    }
}
