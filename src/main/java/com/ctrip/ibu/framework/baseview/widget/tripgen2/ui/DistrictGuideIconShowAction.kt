/*
 * Wraps a DistrictGuideEffectViewModel as a plain no-argument callback; each call forwards to the
 * view model's onIconShow.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect.DistrictGuideEffectViewModel

internal class DistrictGuideIconShowAction(
    private val viewModel: DistrictGuideEffectViewModel,
) : () -> Unit {
    private fun showIcon() {
        viewModel.onIconShow()
    }

    override fun invoke() {
        showIcon()
    }
}
