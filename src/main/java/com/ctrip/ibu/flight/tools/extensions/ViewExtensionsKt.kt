/*
 * Wraps view animations and lifecycle changes as suspending calls and Flows. animFLowOf turns a
 * ValueAnimator into a Flow of its frame values, and animFloat collects that Flow to run a
 * progress callback. animTo either sets view properties at once or runs the view's property
 * animator and suspends until it ends. Each view caches one shared flow of its screen position on
 * a tag, and distanceOf combines two of these flows into a relative offset.
 */
package com.ctrip.ibu.flight.tools.extensions

import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asFlow
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.propertyFlow
import com.ctrip.ibu.framework.common.coroutines.awaitEnd
import com.ctrip.ibu.framework.common.util.exposureLifecycleOwnerLiveData
import com.eltatro.train.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/**
 * Emits each animated value via trySend and completes when the animator ends. awaitClose removes
 * the update listener whether the flow completes or its collector is cancelled.
 */
private fun animFLowOf(
        time: Long = 200L, vararg value: Float
): Flow<Float> = callbackFlow {
    val anim = ValueAnimator.ofFloat(*value)
    val listener = ValueAnimator.AnimatorUpdateListener {
        trySend(it.animatedValue as Float)
    }
    anim.addUpdateListener(listener)
    anim.duration = time
    // This child coroutine waits for the animator's end and then closes the channel, which lets
    // collect return.
    launch {
        anim.awaitEnd()
        close()
    }
    anim.start()
    awaitClose {
        anim.removeUpdateListener(listener)
    }
}

/**
 * Suspends until the animation finishes and passes each frame value to onProgress. For example, 0f
 * to 1f with the default 300 ms yields values rising from 0 toward 1.
 */
suspend fun animFloat(
        from: Float, to: Float, duration: Long = 300L,
        onProgress: (Float) -> Unit = {}
) = animFLowOf(duration, from, to).collect(onProgress)

suspend fun View.animTo(newX: Float? = null, newY: Float? = null, newZ: Float? = null,
        newTranslationX: Float? = null, newTranslationY: Float? = null, newTranslationZ: Float? = null,
        newAlpha: Float? = null,
        newRotation: Float? = null, newRotationX: Float? = null, newRotationY: Float? = null,
        duration: Long = 300L) {
    // If all ten targets are null, the call returns at once without touching the view or
    // suspending.
    if (listOfNotNull(
                    newX, newY, newZ,
                    newTranslationX, newTranslationY, newTranslationZ,
                    newAlpha,
                    newRotation, newRotationX, newRotationY
            ).isEmpty()
    ) {
        return
    }
    // A zero or negative duration assigns only the non-null targets directly and returns without
    // suspending.
    if (duration <= 0L) {
        newX?.let { x = it }
        newY?.let { y = it }
        newZ?.let { z = it }
        newTranslationX?.let { translationX = it }
        newTranslationY?.let { translationY = it }
        newTranslationZ?.let { translationZ = it }
        newAlpha?.let { alpha = it }
        newRotation?.let { rotation = it }
        newRotationX?.let { rotationX = it }
        newRotationY?.let { rotationY = it }
    } else {
        // Only the non-null targets are queued on the view's property animator, and the caller
        // suspends until that animation ends.
        animate()
                .also { anim ->
                    newX?.let { anim.x(it) }
                    newY?.let { anim.y(it) }
                    newZ?.let { anim.z(it) }
                    newTranslationX?.let { anim.translationX(it) }
                    newTranslationY?.let { anim.translationY(it) }
                    newTranslationZ?.let { anim.translationZ(it) }
                    newAlpha?.let { anim.alpha(it) }
                    newRotation?.let { anim.rotation(it) }
                    newRotationX?.let { anim.rotationX(it) }
                    newRotationY?.let { anim.rotationY(it) }
                }
                .setDuration(duration)
                .apply { start() }
                .awaitEnd()
    }
}

/**
 * Emits the lifecycle's current state on every event the observer receives, and removes the
 * observer when collection stops.
 */
fun Lifecycle.asFlow(): Flow<Lifecycle.State> = callbackFlow {
    val observer = LifecycleEventObserver { source, _ ->
        trySend(source.lifecycle.currentState)
    }
    addObserver(observer)
    awaitClose {
        removeObserver(observer)
    }
}

/**
 * Suspends until exposureLifecycleOwnerLiveData holds a non-null owner and returns the first one
 * seen.
 */
suspend fun View.awaitExposureLifecycleOwner(): LifecycleOwner = exposureLifecycleOwnerLiveData
        .asFlow()
        .filterNotNull()
        .first()

/**
 * a容器
 * |   a子view
 * |---|    b子view
 *
 * 计算b相对于a的坐标
 */
fun View.distanceOf(anchor: View): Flow<Point> =
        combine(screenLocationFlow, anchor.screenLocationFlow) { a, b ->
            Point(
                    a.x - b.x,
                    a.y - b.y
            )
        }.distinctUntilChanged()

/**
 * Offsets from distanceOf are this view minus the anchor: a view at (120, 300) with an anchor at
 * (100, 200) gives Point(20, 100). Repeated offsets are dropped.
 */
val View.screenLocationFlow: Flow<Point>
    get() {
        // Cached on the view's tag so every collector shares one location flow
        var flow = getTag(R.id.view_screen_location_flow)
        if (flow !is Flow<*>) {
            // One array is reused for every read, but each Point copies its two ints, so emitted
            // values do not change afterward.
            val location = IntArray(2)
            val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
            flow = propertyFlow {
                getLocationOnScreen(location)
                Point(location[0], location[1])
            }.shareIn(scope, SharingStarted.WhileSubscribed(), 0)
            setTag(R.id.view_screen_location_flow, flow)
        }
        // The unchecked cast relies on only this getter storing a Flow under this tag id.
        return flow as Flow<Point>
    }
