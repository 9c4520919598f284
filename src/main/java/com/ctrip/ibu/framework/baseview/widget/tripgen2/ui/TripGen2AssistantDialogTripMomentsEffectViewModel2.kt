/*
 * A () -> Fragment that resolves the given dialog's parent fragment whenever it is invoked.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import androidx.fragment.app.Fragment

internal class TripGen2AssistantDialogTripMomentsEffectViewModel2(
    private val receiver: TripGen2AssistantDialog,
) : () -> Fragment {
    override fun invoke(): Fragment {
        // Throws IllegalStateException if the dialog has no parent fragment when this runs.
        return receiver.requireParentFragment()
    }
}
