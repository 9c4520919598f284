/*
 * Resolves the dialog's parent fragment at call time rather than at construction, through
 * requireParentFragment, which throws when the dialog has no parent fragment.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import androidx.fragment.app.Fragment

internal class DistrictGuideParentFragmentRef(
    private val dialog: TripGen2AssistantDialog,
) : () -> Fragment {
    private fun resolveParentFragment(): Fragment {
        return dialog.requireParentFragment()
    }

    override fun invoke(): Fragment {
        return resolveParentFragment()
    }
}
