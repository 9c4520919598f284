/*
 * Receives system touch exploration changes, stores the new state in FontScaleManager and notifies
 * its listeners; FontScaleManager registers it when the app's accessibility switch is on.
 */
package app.accessibility2

import android.view.accessibility.AccessibilityManager
import ctrip.foundation.util.LogUtil

internal object VoiceOverListener : AccessibilityManager.TouchExplorationStateChangeListener {
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        LogUtil.d(app.accessibility2.FontScaleManager.TAG, " VoiceOver state changed: $enabled")
        app.accessibility2.FontScaleManager.voiceOverState.enabled = enabled
        app.accessibility2.FontScaleManager.dispatchVoiceOverChange(
            app.accessibility2.FontScaleManager,
            enabled
        )
    }
}
