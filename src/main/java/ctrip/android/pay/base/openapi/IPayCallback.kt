package ctrip.android.pay.base.openapi

interface IPayCallback : calnonia.PayCallback {
    /**
     * Receives the result as a string; CalnoNiaTask passes JSON here.
     */
    override fun onCallback(data: String)
}
