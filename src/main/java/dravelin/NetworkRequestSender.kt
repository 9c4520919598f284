package dravelin

import trip.pay.sdk.app.http.NetworkRequest
import trip.pay.sdk.base.PririRiaNetworkBaseModel

interface NetworkRequestSender {

    /**
     * Results are delivered only through mainCallback, typed to a PririRiaNetworkBaseModel subtype.
     */
    fun<T: PririRiaNetworkBaseModel> send(request: NetworkRequest?, mainCallback: NetworkCallback<T>?)
}
