/*
 * Exposes one fixed fragment as a producer, returning that same instance on every call.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import androidx.fragment.app.Fragment

class AttrViewModelsFragmentOwner(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
