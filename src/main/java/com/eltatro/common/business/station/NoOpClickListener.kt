/*
 * A dialog button listener whose click does nothing at all.
 */
package com.eltatro.common.business.station

import com.eltatro.base.view.anim.material.basedialog.TPDialogButtonListener

object NoOpClickListener : TPDialogButtonListener {
    override fun onClick() {

    }
}
