/*
 * Gathers the texts, phone fields, password, protocol link and flags for setting a password, along
 * with nested init and A/B test models; every String starts null and the three non-null Booleans
 * start false.
 */
package ctrip.android.pay.verifycomponent.model

import ctrip.android.pay.base.viewmodel.ViewModel

class PaySetPasswordModel : ViewModel() {

    var defaultSafePhone: String? = null

    var safePhone: String? = null

    var countryCode: String? = null

    var subTitle: String? = null

    var confirmTitle: String? = null

    var confirmSubTitle: String? = null

    var title: String? = null

    var supportFinger: Boolean = false

    var allowSkip: Boolean = false

    var keyboardTitle: String? = null

    var password: String? = null

    var abTestInfo: PayPasswordABTestModel? = null

    var protocolTitle: String? = null

    var protocolUrl: String? = null

    var guideSafePhone: Boolean? = null

    var initModel: PaySetPasswordInitModel? = null

    /**
     * Despite the name, this holds a single pair of two strings, not a map.
     */
    var phoneAndCodeMap: Pair<String, String>? = null

    var showCountryCode: Boolean = false
}
