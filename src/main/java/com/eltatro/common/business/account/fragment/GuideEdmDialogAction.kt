/*
 * Wraps a TPAccountFragment as a no-argument function so that a caller can run it later to show
 * the guide EDM dialog. invoke goes through showDialog to the fragment, and a Robust patch can
 * replace either step.
 */
package com.eltatro.common.business.account.fragment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * @Desc: 引导edm弹窗展示
 */
internal class GuideEdmDialogAction(private val fragment: TPAccountFragment) : () -> Unit {
    override fun invoke() {
        AppMethodBeat.i(73603);
        // Returning here skips showDialog, so a patch for invoke also stops the dialog from being
        // shown.
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 12311, arrayOf<Class<*>>(), Any::class.java).isSupported) {
            AppMethodBeat.o(73603);
            return
        }
        showDialog()
        AppMethodBeat.o(73603);

    }

    private fun showDialog() {
        AppMethodBeat.i(73602);
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 12310, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            AppMethodBeat.o(73602);
            return
        }
        fragment.showGuideEDMDialog()
        AppMethodBeat.o(73602);

    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
