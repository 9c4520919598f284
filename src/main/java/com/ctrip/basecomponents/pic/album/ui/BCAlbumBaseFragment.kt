/*
 * Album base fragment that turns down back presses by default and keeps at most one non-cancelable
 * loading dialog.
 */
package com.ctrip.basecomponents.pic.album.ui

import android.app.Dialog
import com.ctrip.basecomponents.base.BaseCompBaseFragment
import com.ctrip.ibu.framework.baseview.widget.lottie.IBULoadingDialog
import app.media2.OnBackListener

open class BCAlbumBaseFragment : BaseCompBaseFragment(), OnBackListener {

    private var processDialog: Dialog? = null

    override fun onBack(): Boolean = false

    fun removeProcessView() {
        processDialog?.dismiss()
    }

    open fun showProcessView() {
        val context = context ?: return
        // Any earlier dialog is dismissed before a new one is made, so repeated calls don't stack
        // dialogs; with no context, nothing is shown.
        processDialog?.dismiss()
        processDialog = context.let {
            val dialog = IBULoadingDialog.Builder(it).setCancelable(false)
            dialog.show()
        }
    }

}
