/*
 * A function reference to requireParentFragment on a TripGen2AssistantDialog receiver. Invoking it
 * casts the stored receiver and returns its parent fragment, and throws if the cast fails or there
 * is no parent.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.FunctionReferenceImpl

class TripMomentsParentFragment(
    receiver: Any?
) :
    FunctionReferenceImpl(
        0, receiver, TripGen2AssistantDialog::class.java, "requireParentFragment",
        "requireParentFragment()Landroidx/fragment/app/Fragment;", 0
    ),
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return (this.receiver as TripGen2AssistantDialog).requireParentFragment()
    }
}
