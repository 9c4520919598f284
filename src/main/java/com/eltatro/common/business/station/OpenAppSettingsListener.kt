/*
 * Opens the system app-details settings screen for a given package URI when a dialog button is
 * clicked, starting it from the station index activity.
 */
package com.eltatro.common.business.station

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.view.anim.material.basedialog.TPDialogButtonListener
import com.tencent.matrix.trace.core.AppMethodBeat

class OpenAppSettingsListener(private val uri: String, private val activity: TPStationIndexDoubleActivity) : TPDialogButtonListener {
    override fun onClick() {
        AppMethodBeat.i(9682)
        // A supported PatchProxy result means a patch ran instead, so the body is skipped;
        // AppMethodBeat.o must still close the trace that i opened.
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 29360, arrayOfNulls(0)).isSupported) {
            AppMethodBeat.o(9682)
            return
        }

        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse(uri)
        })
        AppMethodBeat.o(9682)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
