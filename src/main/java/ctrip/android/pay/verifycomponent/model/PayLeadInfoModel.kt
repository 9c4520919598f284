/*
 * Holds a prompt's texts, protocol link, token and an optional button list; buttons stays null
 * until set.
 */
package ctrip.android.pay.verifycomponent.model

import ctrip.android.pay.base.viewmodel.ViewModel

class PayLeadInfoModel : ViewModel() {

    var title: String? = ""

    var message: String? = ""

    var protocolTitle: String? = ""

    var protocolUrl: String? = ""

    var buttons: List<Button>? = null

    var pwdVerifyToken: String? = ""

    /**
     * As an inner class, a Button can only be created from an existing PayLeadInfoModel instance.
     */
    inner class Button : ViewModel() {

        var type: String? = ""

        var text: String? = ""

        var isDefault: Boolean? = false
    }
}
