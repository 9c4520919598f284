package com.ctrip.ibu.framework.common.accessibility

import android.view.View
import androidx.core.view.ViewCompat
import com.ctrip.ibu.framework.common.accessibility.delegate.CTAutoTestAccessibilityDelegateCompat

/**
 * Names this view for UI automation: its accessibility node reports [key] as view id, while the
 * view's own accessibility delegate keeps working.
 */
fun View.bindAutoTestKey(key: String?) {
    val current = ViewCompat.getAccessibilityDelegate(this)
    if (current is CTAutoTestAccessibilityDelegateCompat) {
        current.updateAutoTestKey(key)
    } else {
        ViewCompat.setAccessibilityDelegate(this, CTAutoTestAccessibilityDelegateCompat(current, key))
    }
}
