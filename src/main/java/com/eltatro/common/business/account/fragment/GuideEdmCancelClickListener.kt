/*
 * Handles the cancel tap on the guide EDM bottom dialog by dismissing it through the builder it
 * was given, then logging a dev trace and the click.
 */
package com.eltatro.common.business.account.fragment

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.ubt.UbtUtil
import com.eltatro.common.business.account.view.TPAccountGuideEDMBottomDialog
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.collect.UbtCollectUtils

class GuideEdmCancelClickListener(
    private val builder: TPAccountGuideEDMBottomDialog.Builder
    ) : View.OnClickListener {
    override fun onClick(p0: View?) {
        AppMethodBeat.i(73657);
        // If a Robust patch supports this method, it replaces the body, but the click is still
        // collected and the o call pairs with the i above on this exit too.
        if (PatchProxy.proxy(arrayOf(p0), this, changeQuickRedirect, false, 12363, arrayOf(View::class.java), Void.TYPE).isSupported) {
            UbtCollectUtils.collectClick(p0);
            AppMethodBeat.o(73657);
            return
        }

        builder.setDismiss()
        UbtUtil.sendDevTrace("TPAccountFragment_click","guide_edm_dialog -> cancel")
        UbtCollectUtils.collectClick(p0);
        AppMethodBeat.o(73657);
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
