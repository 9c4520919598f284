/*
 * Shows a full-screen, transparent, edge-to-edge dialog that hosts a container fragment from
 * ContainerSwitch and relays window state to TripGen2NativeApi.flutterApi. After a 50 ms delay,
 * onViewCreated attaches the container and suspends until its view is RESUMED. It then forwards
 * top and bottom insets, switches the screen mode, and traces show and hide on each resume and
 * pause. Back press and closePanelEvent switch TripGen2Mode to Assistant and publish TAG to shared
 * state, but a back press in full mode reports a full-screen close instead. The companion returns
 * a board only while its view is alive.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.ctrip.ibu.framework.baseview.databinding.DialogTripgen2BoardBinding
import com.ctrip.ibu.framework.baseview.widget.tripgen2.ContainerSwitch
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication.TripGen2NativeApi
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.containerview.TGContainerViewHelper
import com.ctrip.ibu.framework.baseview.widget.tripgen2.trace.TripGenUseTraceManager
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.getBottomHeight
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.insetsBottomFlow
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.TripGen2Log
import com.ctrip.ibu.framework.common.coroutines.lifecycleSafeScope
import com.ctrip.ibu.framework.common.util.awaitAtLeast
import com.ctrip.ibu.framework.common.util.awaitViewLifecycleOwner
import com.ctrip.ibu.framework.common.util.fixedInsetsLiveData
import com.ctrip.ibu.framework.common.util.lifecycle.doOnLifecycle
import com.ctrip.ibu.utility.findFragmentByTagRecursively
import com.eltatro.train.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Lets the dialog window draw behind the system bars.
 */
internal fun configEdgeToEdge(fragment: DialogFragment) {
    // Does nothing when the fragment has no dialog yet or the dialog has no window.
    fragment.dialog?.window?.apply {
        WindowCompat.setDecorFitsSystemWindows(this, false)
    }
}

class TripGen2BoardDialog : AppCompatDialogFragment() {

    private lateinit var binding: DialogTripgen2BoardBinding

    /**
     * Both view models are scoped to the host activity, so values such as pageIdChange are shared
     * with other fragments of that activity.
     */
    private val tripGen2ViewModel by activityViewModels<TripGen2ViewModel>()
    private val stageViewModel by activityViewModels<TripGenieStageViewModel>()

    @SuppressLint("ClickableViewAccessibility")
    private fun autoHideIfNeeded() {
        // The == true check treats a null answer as not a first launch, so the timer runs only
        // when the answer is explicitly true.
        if (TripGen2StagePage.isTripSubPageFirstLaunch(this) == true) {
            lifecycleSafeScope.launch {
                // 5秒后自动切换到Assistant模式.
                launch {
                    // This child coroutine switches to Assistant after 5 000 ms unless its parent
                    // is cancelled first.
                    delay(5_000)
                    TripGen2Mode.setMode(TripGen2Mode.Assistant)
                }

                // 用户按下浮层后取消自动切换.
                binding.flutterContainer
                    .touchEvent
                    .first { it != null && it.action == MotionEvent.ACTION_DOWN }
                // Cancelling the outer coroutine also cancels the child timer, so an ACTION_DOWN
                // before 5 000 ms keeps the current mode. A touch after the timer has fired
                // changes nothing.
                cancel()
            }
        }
    }

    /**
     * In full mode, closing notifies the view model and reports fullScreenDidClose with the page
     * alias and source page id. Otherwise it drops to Assistant mode and writes TAG into
     * pageIdChange and closeSource.
     */
    fun closePanel() {
        val attr = TripGen2StagePage.getTripGen2Attr(this)
        // A null attr is not equal to true, so it takes the Assistant branch.
        if (attr?.isFullMode == true) {
            tripGen2ViewModel.onUserCloseTripGen2()
            TripGen2NativeApi.flutterApi.fullScreenDidClose(attr.pageAlias, attr.fromPageId)
        } else {
            TripGen2Mode.setMode(TripGen2Mode.Assistant)
            stageViewModel.pageIdChange.value = TAG
            TripGen2Mode.closeSource.value = TAG
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog reads theme to build the dialog.
        setStyle(STYLE_NO_FRAME, R.style.TripGen2_Theme_Board)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : AppCompatDialog(requireContext(), theme) {
            // Routing back presses through closePanel, instead of the default cancel, makes the
            // mode change and close notifications happen on every back press.
            override fun onBackPressed() {
                closePanel()
            }
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        configEdgeToEdge(this)
        dialog.window?.setFormat(PixelFormat.TRANSLUCENT)
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // With the dim flag cleared and no layout limits, the window can extend over the
        // system-bar areas while the host stays visible and undimmed behind it.
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        isCancelable = true
        // Outside touches never dismiss the board, so the back key handled in onBackPressed is the
        // way to close it from the window.
        dialog.setCanceledOnTouchOutside(false)
        // Applies edge-to-edge directly to this new dialog's window, which does not depend on
        // fragment.dialog already being assigned.
        dialog.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_tripgen2_board, container, false)
        binding = DialogTripgen2BoardBinding.bind(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Each start reapplies the window setup: transparent background, fade animation, centered
        // gravity and MATCH_PARENT in both directions.
        dialog?.window?.let {
            configEdgeToEdge(this)
            it.setFormat(PixelFormat.TRANSPARENT)
            it.setWindowAnimations(R.style.TripGen2_AnimFade)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.CENTER)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        autoHideIfNeeded()
        // Each closePanelEvent emission, while this fragment's scope is active, runs the same
        // Assistant-mode path as a non-full-mode closePanel. It is skipped once the fragment has
        // no activity.
        TripGen2NativeApi.closePanelEvent
            .onEach {
                if (activity == null) {
                    return@onEach
                }
                stageViewModel.pageIdChange.value = TAG
                TripGen2Mode.setMode(TripGen2Mode.Assistant)
                TripGen2Mode.closeSource.value = TAG
            }
            .launchIn(lifecycleSafeScope)

        lifecycleSafeScope.launch {
            // 延迟50ms再创建容器。
            delay(50)
            // The Bundle carries bottomHeight and isFullMode, which is false when there is no
            // attr. sendEvent runs while the Bundle is being built, so it fires just before the
            // container is created.
            val container = ContainerSwitch.createContainer(
                Bundle().apply {
                    putInt("bottomHeight", getBottomHeight())
                    putBoolean("isFullMode", TripGen2StagePage.getTripGen2Attr(this@TripGen2BoardDialog)?.isFullMode == true)
                    TGContainerViewHelper.sendEvent(TripGen2StagePage.getTripGen2Attr(this@TripGen2BoardDialog)?.isFullMode == true)
                },
            )

            // Using replace keeps only this container inside flutterContainer, and the tag makes
            // it findable later.
            childFragmentManager.beginTransaction()
                .replace(R.id.flutterContainer, container, "tripgen2-flutter-page")
                .commit()

            // This cast throws if createContainer returns an object that is not a Fragment.
            val flutterFragment = container as Fragment
            val viewLifecycleOwner = flutterFragment.awaitViewLifecycleOwner()
            // Suspends until the container's view lifecycle is at least RESUMED, so the hooks
            // below attach to a live view.
            viewLifecycleOwner.awaitAtLeast(Lifecycle.State.RESUMED)

            // job holds the current insets-bottom collector. onResume replaces it and onPause
            // stops it, so at most one collector runs at a time.
            var job: Job? = null
            // onStart resets pageIdChange to null so that the wait in onPause matches only a value
            // written after this start, such as TAG from closePanel or sdk_enter_background.
            viewLifecycleOwner.lifecycle.doOnLifecycle(
                onStart = {
                    if (activity != null) {
                        stageViewModel.pageIdChange.value = null
                    }
                },
                onResume = {
                    job?.cancel()
                    job = insetsBottomFlow()
                        .onEach { TripGen2Log.logW { "[Board] imeHeightFlow height: $it" } }
                        .onEach { TripGen2NativeApi.flutterApi.setInsetsBottom(it) }
                        .launchIn(viewLifecycleOwner.lifecycleSafeScope)
                },
                onPause = {
                    job?.cancel()
                    if (activity == null) {
                        // After a pause with an attached activity, the coroutine waits for the
                        // next non-null pageIdChange. Only the value sdk_enter_background marks
                        // the exit type as background before onHide is traced.
                        return@doOnLifecycle
                    }
                    lifecycleSafeScope.launch {
                        stageViewModel.pageIdChange.first { it != null }
                        if (stageViewModel.pageIdChange.value == "sdk_enter_background") {
                            TripGenUseTraceManager.setExitType("background")
                        }
                        TripGenUseTraceManager.onHide()
                    }
                },
            )
            // Top insets are observed against the container's view lifecycle, so the observer is
            // removed when that view is destroyed.
            dialog?.window?.let { window ->
                window.fixedInsetsLiveData?.observe(viewLifecycleOwner) { insets ->
                    TripGen2NativeApi.flutterApi.setInsetsTop(insets.top)
                }
            }
            TripGen2Log.logI { "[Board] flutter page is RESUMED!" }

            // Without an attr, the initial screen-mode and bottom-inset calls and the resume hook
            // below are all skipped.
            val attr = TripGen2StagePage.getTripGen2Attr(this@TripGen2BoardDialog) ?: return@launch
            // Suspends until the Flutter side reports it has started, so the flutterApi calls
            // below are not sent too early.
            TripGen2NativeApi.awaitFlutterStarted()
            TripGenUseTraceManager.setShowState(if (attr.isFullMode) "fullScreen" else "default")
            TripGen2NativeApi.flutterApi.changeScreenMode(attr.isFullMode)
            TripGen2NativeApi.flutterApi.setInsetsBottom(getBottomHeight())

            // On each resume of the container view, this hook waits for Flutter to start and shows
            // the page. It then traces onShow and pushes pageAlias and fromPageId, using empty
            // strings when the attr is null.
            viewLifecycleOwner.lifecycle.doOnLifecycle(onResume = {
                lifecycleSafeScope.launch {
                    TripGen2NativeApi.awaitFlutterStarted()
                    TripGen2NativeApi.flutterApi.show()
                    TripGenUseTraceManager.onShow()
                    TripGen2NativeApi.flutterApi.updatePageAlias(
                        TripGen2StagePage.getTripGen2Attr(this@TripGen2BoardDialog)?.pageAlias ?: "",
                        TripGen2StagePage.getTripGen2Attr(this@TripGen2BoardDialog)?.fromPageId ?: "",
                    )
                }
            })
        }
    }

    companion object {
        const val TAG = "TripGen2BoardDialog"

        /**
         * The extension below compiles to the same static JVM signature, so JvmName exposes this
         * one to Java as findCurrentBoardOf(activity) to avoid a clash.
         */
        @JvmStatic
        @JvmName("findCurrentBoardOf")
        fun findCurrentBoard(activity: FragmentActivity): TripGen2BoardDialog? = activity.findCurrentBoard()

        @JvmStatic
        fun FragmentActivity.findCurrentBoard(): TripGen2BoardDialog? {
            // Searches nested fragment managers by TAG; a fragment under that tag of another type
            // gives null.
            val dialog = supportFragmentManager.findFragmentByTagRecursively(TAG) as? TripGen2BoardDialog
                ?: return null

            // 判断下view是否已经销毁。
            val currentState = dialog.viewLifecycleOwnerLiveData.value?.lifecycle?.currentState
                ?: return null

            // viewLifecycleOwnerLiveData holds null once the view is destroyed, and both
            // INITIALIZED and DESTROYED rank below CREATED. So only a board with a created,
            // undestroyed view is returned.
            return if (currentState >= Lifecycle.State.CREATED) {
                dialog
            } else {
                null
            }
        }
    }
}
