/*
 * Turns animations, lifecycle states and on-screen view positions into coroutine flows and suspend
 * calls. animFLowOf wraps a ValueAnimator in a callbackFlow that closes when the animation ends,
 * and animFloat collects it. animTo drives the view's property animator and suspends until it
 * finishes. screenLocationFlow caches one shared position flow per view in a tag, and distanceOf
 * combines two of them into a relative offset.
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
import com.ctrip.ibu.framework.common.util.getExposureLifecycleOwnerLiveData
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
 * Emits each animated frame value; the varargs are keyframes for ofFloat, so animFLowOf(300, 0f,
 * 1f) emits values rising from 0 to 1 over 300 ms.
 */
private fun animFLowOf(time: Long = 200, vararg value: Float): Flow<Float> = callbackFlow {
    val valueAnimator = ValueAnimator.ofFloat(*value)
    val listener = ValueAnimator.AnimatorUpdateListener { anim ->
        trySend(anim.animatedValue as Float)
    }
    valueAnimator.addUpdateListener(listener)
    valueAnimator.duration = time
    // Close the flow once the animation has finished
    launch {
        valueAnimator.awaitEnd()
        // Closing the channel ends collection, which is what lets animFloat return once the
        // animation is done.
        close()
    }
    valueAnimator.start()
    // Suspends until the flow is closed or its collector is cancelled, then detaches the listener
    // so no more values are sent.
    awaitClose { valueAnimator.removeUpdateListener(listener) }
}

suspend fun animFloat(
    from: Float,
    to: Float,
    duration: Long = 300L,
    onProgress: (Float) -> Unit = {}
) {
    // Suspends for the whole animation; onProgress runs once per emitted frame value.
    animFLowOf(duration, from, to).collect(onProgress)
}

suspend fun View.animTo(
    newX: Float? = null,
    newY: Float? = null,
    newZ: Float? = null,
    newTranslationX: Float? = null,
    newTranslationY: Float? = null,
    newTranslationZ: Float? = null,
    newAlpha: Float? = null,
    newRotation: Float? = null,
    newRotationX: Float? = null,
    newRotationY: Float? = null,
    duration: Long = 300,
) {
    // Returns at once when every target is null, so nothing is started or awaited.
    listOfNotNull(
        newX, newY, newZ, newTranslationX, newTranslationY, newTranslationZ, newAlpha,
        newRotation, newRotationX, newRotationY,
    ).takeIf { it.isNotEmpty() } ?: return

    // A zero or negative duration assigns the properties directly, without animating or
    // suspending.
    if (duration > 0) {
        animate().run {
            newX?.also { x(it) }
            newY?.also { y(it) }
            newZ?.also { z(it) }

            newTranslationX?.also { translationX(it) }
            newTranslationY?.also { translationY(it) }
            newTranslationZ?.also { translationZ(it) }

            newAlpha?.also { alpha(it) }

            newRotation?.also { rotation(it) }
            newRotationX?.also { rotationX(it) }
            newRotationY?.also { rotationY(it) }
            setDuration(duration)
        }.run {
            start()
            // Suspends the caller until the property animation ends.
            awaitEnd()
        }
    } else {
        newX?.also { x = it }
        newY?.also { y = it }
        newZ?.also { z = it }

        newTranslationX?.also { translationX = it }
        newTranslationY?.also { translationY = it }
        newTranslationZ?.also { translationZ = it }

        newAlpha?.also { alpha = it }

        newRotation?.also { rotation = it }
        newRotationX?.also { rotationX = it }
        newRotationY?.also { rotationY = it }
    }
}

fun Lifecycle.asFlow(): Flow<Lifecycle.State> = callbackFlow {
    // Each lifecycle event sends the owner's current state rather than the event itself.
    val observer = LifecycleEventObserver { source, _ ->
        trySend(source.lifecycle.currentState)
    }
    addObserver(observer)
    awaitClose { removeObserver(observer) }
}

suspend fun View.awaitExposureLifecycleOwner(): LifecycleOwner {
    // Waits for the first non-null exposure owner that the live data holds for this view.
    return getExposureLifecycleOwnerLiveData(this).asFlow().filterNotNull().first()
}

fun View.distanceOf(anchor: View): Flow<Point> {
    // Subtracts the anchor's position from this view's position, e.g. (100,200) minus (40,50)
    // gives (60,150); distinctUntilChanged drops repeated offsets.
    return combine(screenLocationFlow, anchor.screenLocationFlow) { a, b ->
        Point(a.x - b.x, a.y - b.y)
    }.distinctUntilChanged()
}

val View.screenLocationFlow: Flow<Point>
    get() {
        // The shared flow is cached in a view tag so all collectors reuse it
        val tag = getTag(R.id.view_screen_location_flow)
        @Suppress("UNCHECKED_CAST")
        var sharedFlow = tag as? Flow<Point>
        // Later calls reuse the cached flow, so all collectors share a single upstream.
        if (sharedFlow != null) {
            return sharedFlow
        }

        // The array is refilled on each read, and each Point copies its two values out of it.
        val location = IntArray(2)
        val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
        sharedFlow = this.propertyFlow {
            getLocationOnScreen(location)
            Point(location[0], location[1])
        }.shareIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(),
            replay = 0,
        )
        setTag(R.id.view_screen_location_flow, sharedFlow)
        return sharedFlow
    }
