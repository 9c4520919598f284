/*
 * Holds a device information model and a key string as mutable ViewModel state.
 */
package ctrip.android.pay.base.model

import ctrip.android.pay.base.viewmodel.ViewModel

class CtripPaymentDeviceInfosModel : ViewModel() {

    var mPayDeviceInformationModel: PayDeviceInformationModel = PayDeviceInformationModel()

    var mKeyGUID: String = ""
}
