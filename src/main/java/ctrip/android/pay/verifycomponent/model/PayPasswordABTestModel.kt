/*
 * Holds three string switches that all start as empty strings; only keyboard is non-null.
 */
package ctrip.android.pay.verifycomponent.model

import ctrip.android.pay.base.viewmodel.ViewModel

class PayPasswordABTestModel : ViewModel() {
    var PayCfafo: String? = ""

    var NewFingerSwitch: String? = ""

    var keyboard: String = ""
        set(value) {
            field = value
        }
}
