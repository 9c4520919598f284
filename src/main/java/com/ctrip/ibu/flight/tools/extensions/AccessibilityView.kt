/*
 * Accessibility helpers for Android views and contexts. They move accessibility focus to a view,
 * either at once or after its next layout, and cap text scaling on one TextView or on every
 * TextView under a ViewGroup. They also expose ViewCompat and View accessibility flags as Kotlin
 * properties, check for spoken-feedback services, and build Contexts from an altered copy of the
 * Configuration. Capping shares the weak cappedTextSizes map, so a TextView already shrunk under a
 * cap of 1 is skipped on later calls until its text size changes.
 */
@file:JvmName("EAAKt")

package com.ctrip.ibu.flight.tools.extensions

import app.accessibility2.setMaxFontSizeMultiplier
import app.accessibility2.FontScaleManager
import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.descendants
import java.util.WeakHashMap

fun View.accessibilityFocused() {
    // 已完成布局时直接聚焦，否则等下一次布局后再聚焦
    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
        requestFocus()
        isFocusableInTouchMode = true
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        return
    }
    // Before layout the view may not take focus, so the work waits for a single layout callback.
    // The listener removes itself first so that it runs only once.
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            view.removeOnLayoutChangeListener(this)
            this@accessibilityFocused.requestFocus()
            this@accessibilityFocused.isFocusableInTouchMode = true
            this@accessibilityFocused.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    })
}

// Text size in pixels last set by the cap of 1, so the same view is not shrunk twice.
private val cappedTextSizes = WeakHashMap<TextView, Float>()

/**
 * Returns early when FontScaleManager disables scaling, when either scale is not positive, or when
 * the system scale is already within the cap. With a cap of 1, a 30px text at fontScale 1.5
 * becomes 30 × 1 / 1.5 = 20px. Other caps go to setMaxFontSizeMultiplier.
 */
fun TextView.coerceFontScaleAtMost(maxScale: Float) {
    if (!FontScaleManager.isFontScalingEnabled()) return
    if (maxScale <= 0f) return
    val currentFontScale = resources.configuration.fontScale
    if (currentFontScale <= 0f) return
    if (currentFontScale <= maxScale) return
    if (maxScale == 1f) {
        try {
            val oldTextSize = this.textSize
            // Skips a view whose current size equals the size this function last set, so repeated
            // calls do not keep dividing it.
            if (cappedTextSizes[this] == oldTextSize) return
            val newTextSize = oldTextSize * maxScale / currentFontScale
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize)
            // Stores the size read back from the view, because that is the value the next call
            // compares against.
            cappedTextSizes[this] = this.textSize
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        setMaxFontSizeMultiplier(maxScale, false)
    }
}

var View.accessibilityDelegateCompat: AccessibilityDelegateCompat?
    get() = ViewCompat.getAccessibilityDelegate(this)
    set(value) {
        ViewCompat.setAccessibilityDelegate(this, value)
    }

var View.areAccessibilityHeading: Boolean
    get() = ViewCompat.isAccessibilityHeading(this)
    set(value) {
        ViewCompat.setAccessibilityHeading(this, value)
    }

/**
 * Maps View.focusable to a Boolean, with null standing for FOCUSABLE_AUTO. Below API 26 the getter
 * yields null and the setter does nothing.
 */
var View.areFocusable: Boolean?
    get() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            when (this.focusable) {
                View.NOT_FOCUSABLE -> false
                View.FOCUSABLE -> true
                else -> null
            }
        } else {
            null
        }
    set(value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.focusable = when (value) {
                null -> View.FOCUSABLE_AUTO
                true -> View.FOCUSABLE
                false -> View.NOT_FOCUSABLE
            }
        }
    }

var View.areImportantForAccessibility: Boolean
    get() = isImportantForAccessibility
    set(value) {
        this.importantForAccessibility = when (value) {
            true -> View.IMPORTANT_FOR_ACCESSIBILITY_YES
            // False hides the view and all of its descendants from accessibility services, not
            // only the view itself.
            false -> View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        }
    }

fun View.isSpokenFeedbackEnabled(): Boolean {
    val accessibilityManager = (this.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager) ?: return false
    if (!accessibilityManager.isEnabled) return false
    val serviceInfos = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
    return serviceInfos.isNotEmpty()
}

/**
 * Works on a copy of the configuration and only lowers the scale. With a cap of 1.15, a scale of
 * 1.3 becomes 1.15 and a scale of 0.85 stays 0.85.
 */
fun Context.withMaxFontScale(maxFontScale: Float): Context {
    val newConfig = Configuration(this.resources.configuration)
    newConfig.fontScale = newConfig.fontScale.coerceAtMost(maxFontScale)
    return this.createConfigurationContext(newConfig)
}

fun Context.withConfiguration(block: (Configuration) -> Unit): Context {
    val newConfig = Configuration(this.resources.configuration)
    block.invoke(newConfig)
    return this.createConfigurationContext(newConfig)
}

fun ViewGroup.coerceFontScaleAtMost(maxScale: Float) {
    descendants
        .filterIsInstance<TextView>()
        .forEach { view ->
            view.coerceFontScaleAtMost(maxScale)
        }
}
