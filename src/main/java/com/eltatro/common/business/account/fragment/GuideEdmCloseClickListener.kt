/*
 * Handles the close tap on the guide EDM bottom dialog. Unlike the cancel listener, it logs the
 * dev trace before dismissing through the builder, then collects the click.
 */
package com.eltatro.common.business.account.fragment

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.ubt.UbtUtil
import com.eltatro.common.business.account.view.TPAccountGuideEDMBottomDialog
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.collect.UbtCollectUtils

class GuideEdmCloseClickListener(
    private val builder: TPAccountGuideEDMBottomDialog.Builder
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        AppMethodBeat.i(73658);
        // A supporting Robust patch skips the trace and the dismissal, yet the click is still
        // collected and AppMethodBeat.o still closes the trace.
        if (PatchProxy.proxy(arrayOf(p0), this, changeQuickRedirect, false, 12364, arrayOf(View::class.java), Void.TYPE).isSupported) {
            UbtCollectUtils.collectClick(p0);
            AppMethodBeat.o(73658);
            return
        }
        UbtUtil.sendDevTrace("TPAccountFragment_click","guide_edm_dialog -> close")
        builder.setDismiss()
        UbtCollectUtils.collectClick(p0);
        AppMethodBeat.o(73658);
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
