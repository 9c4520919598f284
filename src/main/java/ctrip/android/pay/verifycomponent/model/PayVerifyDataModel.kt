/*
 * Describes the degrade verification options: whether they are supported, their texts and the
 * forgot-password link, plus a list of items giving card, phone, input length and sort details.
 */
package ctrip.android.pay.verifycomponent.model

import ctrip.android.pay.base.viewmodel.ViewModel

class PayVerifyDataModel : ViewModel() {

    var supportDegradeVerify: Boolean? = null

    var degradeVerifyDesc: String? = ""

    var degradeVerifyDetail: String? = ""

    /**
     * Non-null and empty at the start, so callers can iterate it without a null check.
     */
    var degradeVerifyItems: ArrayList<DegradeVerifyItemsModel> = ArrayList()

    var forgotPasswordDesc: String? = ""

    var forgotPasswordUrl: String? = ""

    /**
     * Nested rather than inner, so items can be created without an outer instance.
     */
    class DegradeVerifyItemsModel : ViewModel() {

        var cardOrg: String? = null

        var cardLogo: String? = null

        var merchId: String? = ""

        var title: String? = ""

        var subTitle: String? = ""

        var verifyType: Int? = -1

        var showEmail: String? = ""

        var phoneNo: String? = ""

        var phoneCountryCode: String? = ""

        var showPhoneNo: String? = ""

        var showCardNumber: String? = ""

        var desc: String? = ""

        var checkRule: String? = null

        var minLength: Int? = -1

        var maxLength: Int? = -1

        var sort: Int = 9999
    }

}
