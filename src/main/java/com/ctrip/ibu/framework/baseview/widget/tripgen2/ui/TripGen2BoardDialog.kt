package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment

/**
 * Lets the dialog window draw behind the system bars.
 */
internal fun configEdgeToEdge(fragment: DialogFragment) {
    // Does nothing when the dialog or its window does not exist yet.
    fragment.dialog?.window?.apply {
        WindowCompat.setDecorFitsSystemWindows(this, false)
    }
}
