/*
 * Hosts a floating, draggable assistant icon that shows tip bubbles on the current page.
 * onViewCreated reads the stage attributes, builds an AssistantController through
 * triGen2Draggable, records exposure, then wires theme updates, a resume-time theme check and the
 * effect view models. Each theme emission re-sizes the icon and reloads its images. The first
 * resume that passes the theme check merges every tip source into one stream, and that stream
 * plays tips one at a time through controller.fullShow and playTips. TripGenieThemes.isShowTipEnd
 * is the shared gate that keeps tips from overlapping, and _currentPlayTip lets a click during
 * playback pass the visible tip to the board.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.ctrip.ibu.framework.baseview.databinding.LayoutTripgen2AssistantBinding
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.getCtdp
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config.ResouresSizeConfig
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config.TripGen2Configs
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config.defaultThemeConfig
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config.TripGenieThemeConfig
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config.TripGenieThemes
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect.DistrictGuideEffectViewModel
import com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect.POIEffectViewModel
import com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect.TNTEffectViewModel
import com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect.TripMomentsEffectViewModel
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication.TripGen2NativeApi
import com.ctrip.ibu.framework.baseview.widget.tripgen2.trace.TripGenUseTraceManager
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event
import com.ctrip.ibu.framework.common.coroutines.getLifecycleSafeScope
import com.ctrip.ibu.framework.common.util.await
import com.ctrip.ibu.framework.common.util.awaitViewLifecycleOwner
import com.ctrip.ibu.framework.common.util.lifecycle.doOnLifecycle
import com.ctrip.ibu.utility.findFragmentByTagRecursively
import com.ctrip.ubt.mobile.UBTMobileAgent
import com.eltatro.train.R
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

internal class TripGen2AssistantDialog : Fragment() {
    companion object {
        const val TAG = "TripGen2AssistantDialog"

        /**
         * Companion-level, so it is shared by every instance. traceShow uses getPageIdAndAlias
         * only while this is non-empty.
         */
        var tracePageId: String? = null
        var tracePageAlias: String? = null

        fun setTracePageId(tracePageId: String?, tracePageAlias: String?) {
            Companion.tracePageId = tracePageId
            Companion.tracePageAlias = tracePageAlias
        }

        private val triGen1Deeplink =
            Uri.parse("ctripglobal://flutter/trip_flutter?flutterName=tripgener_launch_page")

        /**
         * Without a distinct JVM name, this function and the extension below would both compile to
         * findCurrentAssistant(FragmentActivity) and clash.
         */
        @JvmName("findCurrentAssistantOf")
        fun findCurrentAssistant(activity: FragmentActivity): TripGen2AssistantDialog? = activity.findCurrentAssistant()

        /**
         * Returns null when the fragment is absent or its view lifecycle is missing or below
         * CREATED, so callers never get an assistant without a view.
         */
        fun FragmentActivity.findCurrentAssistant(): TripGen2AssistantDialog? {
            return (supportFragmentManager.findFragmentByTagRecursively(
                TAG,
            ) as? TripGen2AssistantDialog)
                ?.takeIf { it.viewLifecycleOwnerLiveData.value?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true }
        }
    }

    /**
     * Lazy because requireContext only works while the fragment is attached, so the first read
     * must happen after attach.
     */
    private val _padding: Int by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen.tripgen_assistant_window_padding)
    }
    private val _gap: Int by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen.tripgen_assistant_window_gap)
    }

    /**
     * Scoped to the activity, so the icon mode and touch flows are shared with other fragments of
     * the same activity.
     */
    private val stageViewModel by activityViewModels<TripGenieStageViewModel>()

    /**
     * Assigned in onViewCreated. Until then, the reset and hide calls in applyThemeConfig and
     * resetAnimation do nothing.
     */
    private var animController: AssistantController? = null

    private lateinit var binding: LayoutTripgen2AssistantBinding

    /**
     * Non-null only while playTips is running, so a click during playback forwards the visible
     * tip.
     */
    private var _currentPlayTip: TipInfo? = null

    /**
     * Makes the first applyThemeConfig call skip the controller reset, since there is no earlier
     * size to change from.
     */
    private var hasCreated = false

    /**
     * Resume can run the theme check many times; this flag makes initTips wire its collectors only
     * once per instance.
     */
    private var tipsStarted = false

    private val tripMomentsEffectViewModel by TripGen2StagePage.run {
        attrViewModels({ requireActivity() }) { TripMomentsEffectViewModel(it) }
    }

    private val districtGuideEffectViewModel by TripGen2StagePage.run {
        attrViewModels({ requireActivity() }) { DistrictGuideEffectViewModel(it) }
    }

    private val poiEffectViewModel by TripGen2StagePage.run {
        attrViewModels({ requireActivity() }) { POIEffectViewModel(it) }
    }

    private val tntEffectViewModel by TripGen2StagePage.run {
        attrViewModels({ requireActivity() }) { TNTEffectViewModel(it) }
    }

    /**
     * When Lottie is disabled, c is null: the default size applies and every image gets a null
     * source. Padding example in ctdp units: width 40 gives 12 + (56 − 40) / 2 = 20, width 56
     * gives 12, and width 100 gives 12 − 22, which is clamped to 0.
     */
    internal fun applyThemeConfig(config: TripGenieThemeConfig?) {
        val c: TripGenieThemeConfig? = if (TripGenieThemes.disableLottie) {
            null
        } else {
            config ?: defaultThemeConfig()
        }
        val size = c?.size ?: ResouresSizeConfig()

        var sizeChanged = false
        with(binding.tripGenAssistantContent) {
            // Compares against the old params before they are overwritten below, so a changed
            // theme size is detected.
            sizeChanged =
                layoutParams?.width != size.width.getCtdp() || layoutParams?.height != size.height.getCtdp()

            // Requires the content view's params to be FrameLayout.LayoutParams; any other type
            // throws ClassCastException.
            layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                width = size.width.getCtdp()
                height = size.height.getCtdp()
            }
        }

        with(binding.tripGenAssistant) {
            val padding = (12.getCtdp() + ((56.getCtdp() - size.width.getCtdp()) / 2)).coerceAtLeast(0)
            setPadding(
                padding,
                padding,
                padding,
                padding
            )
        }

        // Restarts the controller animation only when a later theme really changes the size.
        if (sizeChanged && hasCreated) {
            animController?.reset()
        }

        hasCreated = true

        with(binding) {
            // When the lambda runs, it loads the bundled shine drawable in place of the themed
            // background.
            tripGenieBgWidget.displayImage(c?.background) {
                binding.tripGenieBgWidget.displayImage("res://${context?.packageName}/${R.drawable.ibu_tripgen_assistant_shine}")
            }

            tripGenieLeftLabelWidget.displayImage(c?.aiLeft)

            tripGenieRightLabelWidget.displayImage(c?.aiRight)

            tripGenieFaceWidget.displayImage(c?.face) {
                val fallback = "res://${context?.packageName}/${R.drawable.ibu_tripgen_assistant_face}"
                binding.tripGenieFaceWidget.displayImage(fallback)
            }

            // The foreground fallback reuses the shine drawable but dims it to 40% alpha.
            tripGenieForegroundWidget.displayImage(c?.foreground) {
                binding.tripGenieForegroundWidget.displayImage(
                    "res://${context?.packageName}/${R.drawable.ibu_tripgen_assistant_shine}"
                )
                binding.tripGenieForegroundWidget.alpha = .4f
            }
        }
    }

    /**
     * Tied to the fragment lifecycle, so a district guide greeting is requested on every resume.
     */
    private fun initDistrictGuide() {
        lifecycle.doOnLifecycle(
            onResume = districtGuideEffectViewModel::getDistrictGuideGreeting,
        )
    }

    private fun initPOI() {
        lifecycle.doOnLifecycle(
            onResume = poiEffectViewModel::reportPOI,
        )
    }

    /**
     * Uses two collectors on assetsInfo: the first re-applies the theme, the second records
     * exposure. The resume hook runs the theme check for fromPageId, and its callback starts tips
     * only when the stage page allows a tip.
     */
    private fun initThemedEvent(controller: AssistantController, attr: TripGen2StagePage.Attr) {
        TripGenieThemes
            .assetsInfo
            .onEach {
                applyThemeConfig(it)
            }
            .launchIn(getLifecycleSafeScope())

        with(viewLifecycleOwner) {
            lifecycle.doOnLifecycle(
                onResume = {
                    TripGenieThemes.performCheck(attr.fromPageId) {
                        activity?.let { TripGen2StagePage.getStagePage(it) }
                            ?.takeIf { it.isCanShowTip }
                            ?.also {
                                initTips(controller, attr)
                            }
                    }
                },
            )
        }

        TripGenieThemes
            .assetsInfo
            .onEach {
                checkExposure(attr)
            }
            .launchIn(getLifecycleSafeScope())
    }

    /**
     * Emissions that arrive before the view is RESUMED, or while assets are null, record nothing.
     */
    private fun checkExposure(attr: TripGen2StagePage.Attr) {
        if (TripGenieThemes.assetsInfo.value == null) return

        viewLifecycleOwnerLiveData.value
            ?.lifecycle
            ?.currentState
            ?.takeIf { it.isAtLeast(Lifecycle.State.RESUMED) }
            ?.run {
                traceExposure(
                    fromPageId = attr.fromPageId,
                    pageAlias = attr.pageAlias,
                )
            }
    }

    private fun initTips(controller: AssistantController, attr: TripGen2StagePage.Attr) {
        if (tipsStarted) return
        tipsStarted = true

        // Tapping the greeting bubble opens the board with whatever tip is playing, or null if
        // none is playing.
        binding.greetingGif.setOnClickListener {
            openBoard(attr, _currentPlayTip)

            tripMomentsEffectViewModel.sendResultWhenFlutterStarted(_currentPlayTip)
        }

        with(TripGenieThemes) {
            val questionData = TripGenieThemes.questionData

            val protocolTip = TripGen2NativeApi
                .tipInfo.filterNotNull()
                .filter { it.pageAlias == attr.pageAlias }

            // Emits at most once, and only on HOME_PAGE. The greeting is dropped if a tip is
            // already playing when it is collected, and questionData decides its form through
            // greetingTip.
            val protocolGreetingTip =
                themeGreeting
                    .takeIf { it != null && attr.pageAlias == "HOME_PAGE" }
                    .let { flowOf(it) }
                    .filterNotNull()
                    .filter { _currentPlayTip == null }
                    .map { greetingTip(it, questionData) }

            // Only ShowMessage events for this stage's token become plain greetings.
            val protocolEventTip =
                TripGen2EventCenter
                    .eventsOf<TripGen2Event.ShowMessage>(attr.token)
                    .map { it.tipMsg }
                    .map { TipInfo.Greeting(it) }

            // A result whose first component is an empty id counts as no result and is dropped;
            // the three effect flows below follow the same rule.
            val protocolMomentsTip = tripMomentsEffectViewModel
                .momentsResult
                .filterNot { it.first.isEmpty() }
                .map { (momentsId, result) -> TipInfo.GenQuizResult(momentsId, result) }

            val protocolDistrictGuideTip = districtGuideEffectViewModel
                .districtGuideResult
                .filterNot { it.first.isEmpty() }
                .map { (_, result) -> TipInfo.QuestionDataQuizResult(result) }

            val protocolPoiTip = poiEffectViewModel
                .POIResult
                .filterNot { it.first.isEmpty() }
                .map { (_, result) -> TipInfo.QuestionDataQuizResult(result) }

            val protocolTntTip = tntEffectViewModel
                .tipResultFlow
                .filterNot { it.first.isEmpty() }
                .map { (_, result) -> TipInfo.QuestionDataQuizResult(result) }

            val protocolIntentionGreeting =
                _intentionalCityGreeting
                    .takeIf { it != null && attr.pageAlias == "HOME_PAGE" }
                    .let { flowOf(it) }
                    .filterNotNull()
                    .map { greetingTip(it, questionData) }

            // A fixed greeting from the attributes; a null greeting yields an empty flow.
            val protocolGreeting = flowOf(attr.greeting)
                .filterNotNull()
                .map {
                    TipInfo.Greeting(it)
                }

            // HOME_PAGE also merges the intention and fixed greetings. Each tip clears
            // isCanShowTip before showing, so later tips are skipped until that flag is true
            // again.
            if (attr.pageAlias == "HOME_PAGE") {
                merge(
                    protocolTip,
                    protocolGreetingTip,
                    protocolEventTip,
                    protocolMomentsTip,
                    protocolDistrictGuideTip,
                    protocolPoiTip,
                    protocolTntTip,
                    protocolIntentionGreeting,
                    protocolGreeting,
                ).onEach {
                    // wait until the previous tip has finished
                    isShowTipEnd.first { ended -> ended }
                }.onEach {
                    // Suspends the pipeline until the view is resumed, so tips that arrive while
                    // the page is paused wait instead of playing.
                    awaitViewLifecycleOwner().await(Lifecycle.State.RESUMED)
                }.onEach { info ->
                    val stagePage = activity?.let { TripGen2StagePage.getStagePage(it) }
                    if (stagePage != null && stagePage.isCanShowTip) {
                        activity?.let { TripGen2StagePage.getStagePage(it) }?.isCanShowTip = false
                        controller.fullShow { left -> playTips(info, left) }
                    }
                }.launchIn(getLifecycleSafeScope())
            } else {
                // Other pages drop tips with empty text and mark isShowTipEnd false before
                // showing, which holds back the next tip until playback ends.
                merge(
                    protocolTip,
                    protocolGreetingTip,
                    protocolEventTip,
                    protocolMomentsTip,
                    protocolDistrictGuideTip,
                    protocolPoiTip,
                    protocolTntTip,
                ).onEach {
                    // wait until the previous tip has finished
                    isShowTipEnd.first { ended -> ended }
                }.onEach {
                    awaitViewLifecycleOwner().await(Lifecycle.State.RESUMED)
                }.filter { it.text.isNotEmpty() }
                    .onEach {
                        isShowTipEnd.value = false
                    }
                    .onEach { info ->
                        controller.fullShow { left -> playTips(info, left) }
                    }.launchIn(getLifecycleSafeScope())
            }
        }
    }

    /**
     * A greeting that comes with quiz question data is shown as a quiz tip; without it, as a
     * plain greeting.
     */
    private fun greetingTip(text: String, questionData: GetContentGenQuizResponse.QuestionData?): TipInfo =
        if (questionData != null) {
            TipInfo.QuestionDataQuizResult(GetContentGenQuizResponse.Result(text, questionData))
        } else {
            TipInfo.Greeting(text)
        }

    /**
     * Records the click even when no allow mode has arrived yet. In that case it returns before
     * the entrance event and the switch to Board mode.
     */
    private fun openBoard(attr: TripGen2StagePage.Attr, tip: TipInfo?) {
        if (context == null) return

        attr.traceClick(tip)

        if (TripGen2Configs.remoteAllowMode.value == null) return

        TripGen2EventCenter.onEntranceClick(attr.eventName, attr.token)

        TripGen2Mode.setMode(TripGen2Mode.Board)
    }

    /**
     * An empty text marks the tip as ended at once, so the queue is not blocked. isShowTipEnd is
     * also passed to showGreeting, and _currentPlayTip is cleared once showGreeting returns.
     */
    internal suspend fun playTips(info: TipInfo, left: Boolean) {
        _currentPlayTip = info
        TripGenieThemes.isShowTipEnd.value = info.text.isEmpty()
        showGreeting(
            binding.tripGenAssistant,
            binding.greetingGif,
            binding.arrowGreeting,
            binding.txtGreeting,
            left,
            info.text,
            _padding,
            _padding,
            showTipEvent = TripGenieThemes.isShowTipEnd,
        )
        _currentPlayTip = null
    }

    /**
     * binding is lateinit, so any theme or tip code that touches it before this point throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.layout_tripgen2_assistant, container, false)
        binding = LayoutTripgen2AssistantBinding.bind(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without stage attributes, nothing is set up: there is no controller, no tracing and no
        // tips.
        val attr = TripGen2StagePage.getTripGen2Attr(this) ?: return

        var interactionMode = attr.assistantInteractionMode
        val currentPageId = UBTMobileAgent.getInstance().pageID
        // Pages on the UBT white list always get no_auto_action, whatever the attributes say.
        if (TripGen2StagePage.tgUBTWhiteList?.contains(currentPageId) == true) {
            interactionMode = "no_auto_action"
        }

        // Offsets dragging by the gap minus the window padding, and shares the icon mode, tip-end
        // and touch flows with the controller.
        val controller = binding.tripGenAssistant.triGen2Draggable(
            viewLifecycleOwner,
            _gap - _padding,
            interactionMode,
            stageViewModel.iconModeFlow,
            TripGenieThemes.isShowTipEnd,
            {
                // True only on the first launch of a trip sub-page that is also HOME_PAGE.
                TripGen2StagePage.isTripSubPageFirstLaunch(this) == true && attr.pageAlias == "HOME_PAGE"
            },
            {
                val tripGenAssistant = binding.tripGenAssistant
                // Excludes the whole icon from system gestures so an edge swipe there drags the
                // icon instead of triggering system navigation.
                ViewCompat.setSystemGestureExclusionRects(
                    tripGenAssistant,
                    listOf(Rect(0, 0, tripGenAssistant.width, tripGenAssistant.height)),
                )
            },
            {
                // Skipped once the fragment is detached. Otherwise it tells the district guide and
                // POI view models about the tap before opening the board.
                if (activity != null) {
                    districtGuideEffectViewModel.onUserClickIcon()
                    poiEffectViewModel.onUserClickIcon()
                    openBoard(attr, _currentPlayTip)

                    tripMomentsEffectViewModel.sendResultWhenFlutterStarted(_currentPlayTip)
                }
            },
            stageViewModel.iconTouchFlow,
            TripGen2Mode.closeSource,
        )
        // Kept so resetAnimation and applyThemeConfig can reset or hide the icon later.
        animController = controller

        binding.tripGenieFaceWidget.displayImage("res://${context?.packageName}/${R.drawable.ibu_tripgen_assistant_face}")

        traceShow(attr)

        TripGen2EventCenter.onEntranceExpose(attr.eventName, attr.token)

        initThemedEvent(controller, attr)

        initDistrictGuide()

        initPOI()
    }

    /**
     * 重新展示/动画
     */
    fun resetAnimation() {
        val attr = TripGen2StagePage.getTripGen2Attr(this)
        // Missing attributes fall back to hideAfterPined, which hides the icon; any other mode
        // resets it.
        val assistantInteractionMode = attr?.assistantInteractionMode ?: "hideAfterPined"
        resetAlpha()
        if (assistantInteractionMode == "hideAfterPined") {
            animController?.hide()
        } else {
            animController?.reset()
        }
    }

    /**
     * Returns the icon mode to Normal and makes the icon's parent fully opaque again.
     */
    private fun resetAlpha() {
        stageViewModel.iconModeFlow.value = IconMode.Normal
        with(binding.tripGenAssistant) {
            (parent as? View)?.alpha = 1.0f
        }
    }

    fun traceShow(attr: TripGen2StagePage.Attr? = null) {
        // Falls back to the stored attributes, and returns without tracing when neither source
        // exists.
        val attr2 = attr ?: TripGen2StagePage.getTripGen2Attr(this) ?: return
        // TripgenUseTrace上报曝光
        if (!tracePageId.isNullOrEmpty()) {
            val pair = attr2.getPageIdAndAlias()
            traceExposure(fromPageId = pair.first, pageAlias = pair.second)
        }else{
            traceExposure(fromPageId = attr2.fromPageId, pageAlias = attr2.pageAlias)
        }
        // Passes the token to the trace manager after every exposure.
        TripGenUseTraceManager.setToken(attr2.token)

    }
}
