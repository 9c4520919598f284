/*
 * Suspending function object, called as applier(config), that applies a theme config by delegating
 * to the dialog's applyThemeConfig.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config.TripGenieThemeConfig

internal class ThemeConfigApplier(
    private val dialog: TripGen2AssistantDialog,
) {
    suspend operator fun invoke(config: TripGenieThemeConfig) {
        dialog.applyThemeConfig(config)
    }
}
