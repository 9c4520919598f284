package ctrip.android.pay.base.openapi

interface IPayCallback {
    /**
     * Receives the result as a string; CalnoNiaTask passes JSON here.
     */
    fun onCallback(data: String)
}
