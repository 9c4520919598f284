/*
 * Declares the types used on both sides of the assistant bridge: small value types for event, page
 * and permission data, the NativeApi that the native side provides, and the FlutterApi through
 * which the native side pushes changes into the page. NativeApi exposes its FlutterApi, so one
 * implementation reaches both directions. Its flow fields hold the tip, the allowed pages and the
 * close-panel events. Its suspend functions return only once a permission request, chat info
 * query, image compression or page start has completed.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication

import androidx.fragment.app.FragmentActivity
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.asr.AsrResult
import com.ctrip.ibu.framework.baseview.widget.tripgen2.audio.AudioPlayCallback
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.ExecuteChatParams
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo
import com.ctrip.ibu.framework.common.coroutines.LifecycleCoroutineSafeScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The two sides of the assistant bridge: what the native app offers the assistant page
 * (NativeApi, TripGen2NativeApi) and the calls the app makes into the page (FlutterApi, TGEvent).
 */
interface TripGen2Contract {

    data class EventInfo(
        val hasEvent: Boolean,
        val title: String?,
        val imageUrl: String?
    )

    data class PageInfo(
        val fromPageId: String?,
        val pageAlias: String?,
        val extra: Map<String, Any?>?
    )

    /**
     * The four outcomes of a permission request: the type returned by requestPermission and
     * requestRecordPermission and held in recordPermissionState.
     */
    enum class PermissionResult {
        Granted,
        Denied,
        Restricted,
        Undetermined
    }

    interface NativeApi {
        val flutterApi: FlutterApi
        val scope: LifecycleCoroutineSafeScope
        /**
         * A StateFlow holds only the latest value; null means no tip is loaded.
         */
        val tipInfo: MutableStateFlow<TipInfo.DataLoaded?>
        val allowedPages: MutableStateFlow<Set<String>>
        /**
         * A SharedFlow: each close is an emitted event, not a held value like the StateFlows
         * above.
         */
        val closePanelEvent: MutableSharedFlow<String>
        val activityInfo: EventInfo
        val currentActivity: FragmentActivity?
        val currentPageInfo: PageInfo?
        val currentShowingState: String?
        val recordPermissionState: PermissionResult
        val traceInfo: Map<String, Any?>
        var volume: Float

        fun closePanel(sessionId: String)
        fun onGoDeeplink(deeplink: String, pageAlias: String)
        fun onRefreshDeeplink(deeplink: String)
        fun openSettingPage()
        fun pauseAudio()
        fun popFlutterVC()
        /**
         * Suspending; null means there are no chat parameters.
         */
        suspend fun queryExecuteChatInfo(): ExecuteChatParams?
        suspend fun requestPermission(permission: String): PermissionResult
        suspend fun requestRecordPermission(): PermissionResult
        /**
         * Unlike the other permission calls, this returns a Boolean rather than a
         * PermissionResult, and each of its four strings may be null.
         */
        suspend fun requestRecordPermissionAfterUserDenied(title: String?, content: String?, laterBtn: String?, okBtn: String?): Boolean
        suspend fun awaitFlutterStarted()
        fun resumeAudio()
        fun startAudio(url: String?, params: Map<String, Any?>?, result: AudioPlayCallback?)
        /**
         * Returns a Boolean; stopRecongnize takes the same sessionId.
         */
        fun startRecongnize(languageCode: String, provider: String, sessionId: String, tid: String, alternativeLanguageCodes: List<String>?): Boolean
        fun stopAudio()
        fun stopRecongnize(sessionId: String)
        fun flutterStarted()
        /**
         * Suspends and returns two strings, the second nullable.
         */
        suspend fun compressImage(imageUrl: String, maxWidth: Int?, quality: Double?): Pair<String, String?>
    }

    interface FlutterApi {
        fun changeScreenMode(isFull: Boolean)
        fun fullScreenDidClose(pageAlias: String?, fromPageId: String?)
        fun hide(args: Map<String, Any?>)
        fun initFullPageParams(fromPageId: String?, pageAlias: String?, source: String?, sendMsg: String?, sourceInfo: String?, shareId: String?, hotels: String?, extrainfo: String?, type: String?)
        fun localeChanged()
        fun logUserUseTime(args: Map<String, Any?>)
        fun onLoadingStatusChange(args: Map<String, Any?>)
        fun onLoginStateChanged()
        fun onTripGenieReuse()
        fun onUnitChanged()
        /**
         * Both asrResult and volume are AsrResult values, and either may be null.
         */
        fun recongnize(asrResult: AsrResult?, volume: AsrResult?, tid: String, isWaitingRecognizing: Boolean)
        fun sendBusContentGenQuiz(questionData: GetContentGenQuizResponse.QuestionData?)
        fun sendNativePlayState(args: Map<String, Any?>)
        fun setInsetsBottom(bottom: Int)
        fun setInsetsTop(top: Int)
        fun show()
        fun updatePageAlias(pageAlias: String, pageFromId: String)
        fun willEnterBackground()
    }
}
