/*
 * Acts as a reference to requireParentFragment bound to one dialog, and returns the fragment that
 * hosts that dialog each time it is invoked.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class PoiEffectViewModelRef2(receiver: TripGen2AssistantDialog) :
    FunctionReferenceImpl(0, receiver, TripGen2AssistantDialog::class.java, "requireParentFragment", "requireParentFragment()Landroidx/fragment/app/Fragment;", 0), Function0<Fragment> {
    override fun invoke(): Fragment {
        // Throws IllegalStateException when the dialog has no parent fragment.
        return (this.receiver as TripGen2AssistantDialog).requireParentFragment()
    }
}
