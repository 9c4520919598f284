/*
 * Holds a PayCallback in an androidx ViewModel, which survives configuration changes.
 */
package ctrip.android.pay.verifycomponent.model

import androidx.lifecycle.ViewModel

import calnonia.PayCallback

class PaySetPasswordViewModel : ViewModel(){

    var callBack: PayCallback? = null
}
