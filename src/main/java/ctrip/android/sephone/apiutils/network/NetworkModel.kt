/*
 * Holds network description fields as plain strings, all empty by default; reset() sets every one
 * back to empty so the instance can be refilled.
 */
package ctrip.android.sephone.apiutils.network

class NetworkModel {

    var mobile = ""

    var proxy = ""

    /**
     * WiFi 网络的相关信息
     */
    var wifi = ""

    /**
     * 运营商
     */
    var carrierName = ""

    var iP = ""

    var mobileCountryCode = ""

    var vpn = ""

    var net = ""

    fun reset(){
        mobile = ""
        proxy = ""
        wifi = ""
        carrierName = ""
        iP = ""
        mobileCountryCode = ""
        vpn = ""
        net = ""
    }
}
