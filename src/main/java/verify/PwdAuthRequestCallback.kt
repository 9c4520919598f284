/*
 * Passes a PwdAuthRequestType to the implementer through one callback.
 */
package verify

import ctrip.android.pay.verifycomponent.http.model.PwdAuthRequestType

interface PwdAuthRequestCallback {
    fun onPwdAuthRequest(request: PwdAuthRequestType)
}
