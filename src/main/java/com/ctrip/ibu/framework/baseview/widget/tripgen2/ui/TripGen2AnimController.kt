/*
 * Drives the floating assistant icon. It keeps the icon's last position in key-value storage,
 * builds an animation controller over the icon and its parent, and maps drag, click and icon-mode
 * events onto pin, hide and fade animations. triGen2Draggable is the entry point: it starts an
 * initial animation that either restores the saved position or pins and then hides the icon, and
 * it returns an AssistantController whose calls cancel the running animation before starting their
 * own. Every animation is built from debut, which applies optional alpha and rotation, then a pin,
 * then a hide that only the "hideAfterPined" mode allows. animTo performs every move.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.TripGen2Log
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.draggable
import com.ctrip.ibu.framework.common.coroutines.awaitEnd
import com.ctrip.ibu.framework.common.coroutines.getLifecycleSafeScope
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.ibu.framework.common.util.lifecycle.doOnLifecycle
import com.eltatro.train.R
import ctrip.foundation.storage.CTKVStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

private const val DOMAIN = "tripgenie"
const val LAST_X_KEY = "lastAssistantX"
const val LAST_Y_KEY = "lastAssistantY"

/**
 * In-memory cache of the stored x; null means nothing has been loaded or nothing is stored.
 */
private var _lastAssistantX: Float? = null
internal var lastAssistantX: Float?
    get() {
        // When no value is stored the cache stays null, so every read checks storage and logs the
        // trace again; once a value is found it is served from memory.
        if (_lastAssistantX == null) {
            if (CTKVStorage.getInstance().contains(DOMAIN, LAST_X_KEY)) {
                _lastAssistantX = CTKVStorage.getInstance().getFloat(DOMAIN, LAST_X_KEY, -1f)
            }
            UbtUtil.logDevTrace("o_tripgenie_float_local_pos", mapOf("lastPosX" to _lastAssistantX))
        }
        return _lastAssistantX
    }
    set(x) {
        // Cache and storage change together; null removes the key, so later shows start without a
        // saved position.
        _lastAssistantX = x
        if (x == null) {
            CTKVStorage.getInstance().remove(DOMAIN, LAST_X_KEY)
        } else {
            CTKVStorage.getInstance().setFloat(DOMAIN, LAST_X_KEY, x)
        }
    }


private var _lastAssistantY: Float? = null
internal var lastAssistantY: Float?
    get() {
        if (_lastAssistantY == null) {
            if (CTKVStorage.getInstance().contains(DOMAIN, LAST_Y_KEY)) {
                _lastAssistantY = CTKVStorage.getInstance().getFloat(DOMAIN, LAST_Y_KEY, -1f)
            }
            UbtUtil.logDevTrace("o_tripgenie_float_local_pos", mapOf("lastPosY" to _lastAssistantY))
        }
        return _lastAssistantY
    }
    set(x) {
        _lastAssistantY = x
        if (x == null) {
            CTKVStorage.getInstance().remove(DOMAIN, LAST_Y_KEY)
        } else {
            CTKVStorage.getInstance().setFloat(DOMAIN, LAST_Y_KEY, x)
        }
    }

/**
 * Where an animation moves the assistant icon: the top-left position in the container and the
 * edge the icon rests on.
 */
data class Target(val x: Float, val y: Float, val isLeft: Boolean)

/**
 * The views that the assistant icon animations move, and where pinning or hiding places them.
 */
interface TripGen2AnimController {
    /**
     * base is the view that moves and fades, face is rotated by debut, and only one of the two
     * labels is visible at a time, on the side away from the edge the icon rests on.
     */
    val container: View
    val base: View
    val face: View
    val labelLeft: View
    val labelRight: View

    /** The interaction mode of the current page ("hideAfterPined", "no_auto_action" ...). */
    val assistantInteractionMode: String

    /** The position that half hides the icon on its nearer edge. */
    suspend fun catchHideTarget(): Target

    /** Whether the icon is now hidden at an edge. */
    suspend fun catchHided(): Boolean

    /** The position that pins the icon, whole, to its nearer edge. */
    suspend fun catchPinTarget(): Target

    /** The lowest y the icon may rest at. */
    suspend fun upperRange(): Int
}

internal fun View.triGen2Draggable(
    owner: LifecycleOwner,
    sideGap: Int,
    assistantInteractionMode: String,
    iconModeState: StateFlow<IconMode>,
    showTipEnd: MutableStateFlow<Boolean>,
    isFirstShow: () -> Boolean,
    onIdle: () -> Unit,
    onClick: () -> Unit,
    iconTouchFlow: MutableStateFlow<Boolean>,
    closeSource: MutableLiveData<String>,
): AssistantController {
    // Only the second drag callback sets this, so onPause saves the position only after a drag,
    // and only once per drag.
    var shouldSavePos = false
    val scope = owner.getLifecycleSafeScope()
    val controller = tripGen2AnimController(sideGap, assistantInteractionMode)
    owner.lifecycle.doOnLifecycle(onPause = {
        if (shouldSavePos) {
            shouldSavePos = false
            // initAnimUntilHide later reads these values to place the icon at once when it is not
            // the first show.
            lastAssistantX = controller.base.x
            lastAssistantY = controller.base.y
        }
    })
    // initJob runs the first animation; animJob is the latest block started by anim.
    var initJob: Job? = null
    var animJob: Job? = null

    // Replaces the running animation; waits for the initial animation to be cancelled first
    fun anim(block: suspend TripGen2AnimController.() -> Unit) {
        animJob?.cancel()
        animJob = scope.launch {
            // Joining makes the new block wait until the initial animation has stopped, so the two
            // do not move base at the same time; cancelling a finished job has no effect.
            initJob?.cancelAndJoin()
            controller.block()
        }
    }

    fun recordFloatDragPos() {
        // Logs on the IO dispatcher; any exception is printed and not rethrown.
        owner.getLifecycleSafeScope().launch(Dispatchers.IO) {
            try {
                UbtUtil.logDevTrace("o_tripgenie_float_pos"
                    , mapOf("dragX" to controller.base.x, "dragY" to controller.base.y))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    val assistantController = object : AssistantController {
        // Pins the icon, plays the caller's tip on the pinned side, then hides it again where the
        // page's mode allows.
        override fun fullShow(showing: suspend (Boolean) -> Unit) {
            anim {
                // In a mode other than "hideAfterPined": alpha set to 1, pin for 300 ms, onIdle,
                // showing(isLeft), no hide, then onIdle a second time.
                debut(toAlpha = 1.0f, pinDuration = 300, onPinEnd = { showing(it) }, hideDuration = 300, onIdle = onIdle)
            }
        }
        override fun hide() {
            hide(300)
        }
        override fun reset() {
            anim {
                debut(toAlpha = 1.0f, pinDuration = 300, onIdle = onIdle)
            }
        }
        fun hide(delayMillis: Long) {
            anim {
                // With no pin step the icon goes straight to the hide target, but only in
                // "hideAfterPined" mode; in other modes only onIdle runs.
                debut(hideDuration = delayMillis, onIdle = onIdle)
            }
        }
        fun pin(delayMillis: Long, onPinEnd: (Boolean) -> Unit) {
            anim {
                debut(pinDuration = delayMillis, onPinEnd = { onPinEnd(it) }, onIdle = onIdle)
            }
        }
        fun transparent(duration: Long) {
            anim {
                transparent(duration)
            }
        }
        fun retrieve(duration: Long, isShowOtherLabel: Boolean) {
            anim {
                // Works like pin without a callback, with duration as the pin time.
                debut(pinDuration = duration, onIdle = onIdle)
            }
        }
    }
    // The first callback marks the icon touched and fades it to half alpha over 600 ms; the second
    // clears the touch flag, restores full alpha, pins for 200 ms, hides for 100 ms where the mode
    // allows, and logs the new position.
    draggable(
        {
            iconTouchFlow.value = true
            anim {
                transparent(600)
            }
        }
        , {
            iconTouchFlow.value = false
            shouldSavePos = true
            anim {
                debut(toAlpha = 1.0f, pinDuration = 200, hideDuration = 100, onIdle = onIdle)
            }
            recordFloatDragPos()
        },
        onClick
    )
    // UNDISPATCHED runs the body at once, up to its first suspension, so isFirstShow is read and a
    // saved position starts to apply before this function returns.
    initJob = scope.launch(
        start = CoroutineStart.UNDISPATCHED
    ) {
        val firstShow = isFirstShow()
        controller.initAnimUntilHide(scope, firstShow)
        // Reached whether the initial animation returned early or ran debut, which gets no onIdle
        // here; if anim cancels initJob first, onIdle is not called from here.
        onIdle()
    }

    val container = controller.base.parent as? View
    if (container != null) {
        scope.launch {
            // collectLatest handles only the newest mode. showTipEnd changes once from false to
            // true and is never reset here, so the container is re-laid out only on that first
            // change.
            iconModeState.collectLatest { iconMode ->
                when (iconMode) {
                    is IconMode.MessageMode -> {
                        if (!showTipEnd.value) {
                            showTipEnd.value = true
                            container.requestLayout()
                        }
                    }
                    is IconMode.AssistantIdleMode -> {
                        if (!showTipEnd.value) {
                            showTipEnd.value = true
                            container.requestLayout()
                        }
                    }
                    else -> {
                        // Of the other modes, only FlyAskMode records a close source.
                        if (iconMode == IconMode.FlyAskMode) {
                            closeSource.value = "floatClickAuto"
                        }
                    }
                }
            }
        }
    }
    return assistantController
}

private fun View.tripGen2AnimController(
    sideGap: Int,
    assistantInteractionMode: String
): TripGen2AnimController {
    // Throws IllegalArgumentException when the view has no ViewGroup parent or any of the three
    // child views is missing.
    val container = this.parent as? ViewGroup
        ?: throw IllegalArgumentException("[AnimController] Fail to find 'container'")
    val faceView = findViewById<View>(R.id.trip_genie_face_widget)
        ?: throw IllegalArgumentException("[AnimController] Fail to find 'faceView'")
    val aiLabelLeftView = findViewById<View>(R.id.trip_genie_right_label_widget_container)
        ?: throw IllegalArgumentException("[AnimController] Fail to find 'aiLabelLeftView'")
    val aiLabelRightView = findViewById<View>(R.id.trip_genie_left_label_widget_container)
        ?: throw IllegalArgumentException("[AnimController] Fail to find 'aiLabelRightView'")
    return AnimControllerImpl(
        sideGap,
        container,
        this,
        faceView,
        aiLabelLeftView,
        aiLabelRightView,
    )
}

/**
 * Steps run in a fixed order: alpha, rotation, pin, hide. When pinDuration is given, onIdle fires
 * twice, once after the pin and again at the end.
 */
internal suspend fun TripGen2AnimController.debut(
    toAlpha: Float? = null,
    toRotation: Float? = null,
    pinDuration: Long? = null,
    onPinEnd: (suspend TripGen2AnimController.(isPinLeft: Boolean) -> Unit)? = null,
    hideDuration: Long? = null,
    onIdle: (() -> Unit)? = null
) {
    val mode = assistantInteractionMode
    if (toAlpha != null) {
        base.alpha = toAlpha
        lg { "debut set alpha: $toAlpha" }
    }
    if (toRotation != null) {
        face.rotation = toRotation
        lg { "debut set rotation: $toRotation" }
    }
    if (pinDuration != null) {
        lg { "debut pin start, duration: $pinDuration" }
        val isLeft = pin(pinDuration)
        lg { "debut pin end" }
        // onIdle runs before onPinEnd, so a long onPinEnd, such as the 5 s hold in
        // initAnimUntilHide, happens while the caller already treats the icon as idle.
        onIdle?.invoke()
        lg { "debut onPined start" }
        onPinEnd?.invoke(this, isLeft)
        lg { "debut onPined end" }
    }
    // Other modes skip the hide even when hideDuration is given, so the icon stays pinned.
    if (mode == "hideAfterPined") {
    if (hideDuration != null) {
            lg { "debut hide start, duration: $hideDuration" }
            hide(hideDuration)
            lg { "debut hide end" }
        }
    }
    onIdle?.invoke()
    lg { "debut done!" }
}

private fun TripGen2AnimController.lg(msg: () -> String) {
    TripGen2Log.logD(this, msg)
}

/**
 * Moves base to the half-hidden target and fades in the label for that side; returns whether the
 * target edge is the left one.
 */
private suspend fun TripGen2AnimController.hide(duration: Long): Boolean {
    val target = catchHideTarget()
    // When the icon rests on the left, the right label is shown and the left one is hidden, and
    // the reverse for the right edge.
    labelLeft.visibility = if (target.isLeft) View.GONE else View.VISIBLE
    labelRight.visibility = if (target.isLeft) View.VISIBLE else View.GONE
    // coroutineScope suspends until both the move and the label fade have ended.
    coroutineScope {
        launch {
            base.animTo(targetX = target.x, targetY = target.y, duration = duration)
        }
        launch {
            (if (target.isLeft) labelRight else labelLeft).animTo(targetAlpha = 1f, duration = duration)
        }
    }
    return target.isLeft
}

/**
 * Only base moves; the label visibility is switched but its alpha is not animated.
 */
private suspend fun TripGen2AnimController.pin(duration: Long): Boolean {
    lg { "debut catchPinTarget start" }
    val target = catchPinTarget()
    lg { "debut catchPinTarget end" }
    labelLeft.visibility = if (target.isLeft) View.GONE else View.VISIBLE
    labelRight.visibility = if (target.isLeft) View.VISIBLE else View.GONE
    lg { "debut pin anim start" }
    with(base) {
        animTo(targetX = target.x, targetY = target.y, duration = duration)
    }
    lg { "debut pin anim end" }
    return target.isLeft
}

/**
 * Suspends until base has reached half alpha.
 */
private suspend fun TripGen2AnimController.transparent(duration: Long) {
    coroutineScope {
        launch {
            base.animTo(targetAlpha = 0.5f, duration = duration)
        }
    }
}

/**
 * On a later show with both coordinates saved, the icon jumps there with no animation and nothing
 * else runs. Otherwise it pins for 300 ms, holds for 5 s, and hides for 300 ms where the mode
 * allows. In "no_auto_action" mode nothing moves.
 */
private suspend fun TripGen2AnimController.initAnimUntilHide(scope: CoroutineScope, isFirstShow: Boolean) {
    // Runs to completion even if the caller is cancelled meanwhile
    val uncel = withContext(NonCancellable) {
        withContext(scope.coroutineContext) {
            val lastX = lastAssistantX
            val lastY = lastAssistantY
            // For example, a saved position of (20, 900) with isFirstShow false sets base to 20,
            // 900 at once and returns true.
            if (!isFirstShow && lastX != null && lastY != null) {
                base.animTo(targetX = lastX, targetY = lastY, duration = 0L)
                true
            } else {
                false
            }
        }
    }
    if (uncel) {
        return
    }
    if (assistantInteractionMode == "no_auto_action") {
        return
    }
    // Any anim call during the 5 s delay cancels initJob, so the hide is skipped.
    debut(pinDuration = 300, onPinEnd = {
        delay(5000)
    }, hideDuration = 300)
}

/**
 * Returns at once when no target is given; a zero or negative duration sets the values directly
 * instead of animating.
 */
internal suspend fun View.animTo(targetX: Float? = null, targetY: Float? = null, targetAlpha: Float? = null, targetRotation: Float? = null, duration: Long) {
    if (targetX == null && targetY == null && targetAlpha == null && targetRotation == null) return
    // Animate when a duration is given, otherwise apply the values at once
    if (duration > 0) {
        val animator = animate()
        if (targetX != null) {
            animator.x(targetX)
        }
        if (targetY != null) {
            animator.y(targetY)
        }
        if (targetRotation != null) {
            animator.rotation(targetRotation)
        }
        if (targetAlpha != null) {
            animator.alpha(targetAlpha)
        }
        // Suspends on awaitEnd, so callers such as pin and hide return only after the move has
        // ended.
        animator.setDuration(duration)
            .apply { start() }
            .awaitEnd()
    } else {
        if (targetX != null) x = targetX
        if (targetY != null) y = targetY
        if (targetRotation != null) rotation = targetRotation
        if (targetAlpha != null) alpha = targetAlpha
    }
}
