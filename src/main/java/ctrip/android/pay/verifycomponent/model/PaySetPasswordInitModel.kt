/*
 * Holds a full-screen flag that defaults to false, plus three non-null strings (source,
 * passwordToken and ext) that start empty.
 */
package ctrip.android.pay.verifycomponent.model

import ctrip.android.pay.base.viewmodel.ViewModel

class PaySetPasswordInitModel : ViewModel() {

    var isFullScreen: Boolean = false

    var source: String = ""
        set(value) {
            field = value
        }

    var passwordToken: String = ""
        set(value) {
            field = value
        }

    var ext: String = ""
        set(value) {
            field = value
        }
}
