/*
 * Dialog button listener whose click does nothing, used for the decline button.
 */
package com.eltatro.base.util

import com.eltatro.base.view.anim.material.basedialog.TPDialogButtonListener

object NoOpClickListener : TPDialogButtonListener {
    override fun onClick() {
    }
}
