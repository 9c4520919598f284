/*
 * A dialog button listener that opens the system app-details settings screen.
 */
package com.eltatro.common.business.station

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.eltatro.base.view.anim.material.basedialog.TPDialogButtonListener

/**
 * 打开应用详情设置页
 */
class AppSettingsClickListener(
    private val uri: String,
    private val activity: TPStationIndexBaseActivity<*>
) : TPDialogButtonListener {
    override fun onClick() {
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The uri string is parsed unchanged and used as the intent data, so it must name the
            // package whose details page should open.
            data = Uri.parse(uri)
        })
    }
}
