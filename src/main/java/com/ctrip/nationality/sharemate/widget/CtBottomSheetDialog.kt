/*
 * Shows content as a full-width dialog anchored to the bottom of the window, with no title bar.
 * Any view passed to setContentView is wrapped in a MaxHeightLayout whose maxHeight is set from
 * the screen height.
 */
package com.ctrip.nationality.sharemate.widget

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import com.ctrip.ibu.utility.ViewUtil
import com.eltatro.train.R

class CtBottomSheetDialog(context: Context) :
    AppCompatDialog(context,
        R.style.Ct_Theme_Light_BottomSheetDialog) {

    init {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The width fills the screen and the height wraps the content. Gravity BOTTOM pins the
        // sheet to the lower edge.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
    }

    override fun setContentView(view: View) {
        val layout = MaxHeightLayout(context)
        val margin = context.resources.getDimensionPixelSize(R.dimen.ct_dp_50)
        // maxHeight is the screen height from ViewUtil minus the ct_dp_50 dimension in pixels.
        layout.maxHeight = ViewUtil.getScreenSize(context).y - margin
        layout.addView(view)
        super.setContentView(layout)
    }

}
