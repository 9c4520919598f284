/*
 * Checks a route Uri's origin and destination station codes: a pair is valid only when both codes
 * have at least two characters and StationCountryChecks.isGreatBritain accepts each two-character
 * prefix.
 */
package app.util2

import android.net.Uri
import app.station.country.StationCountryChecks

object StationRouteChecker{
    @JvmStatic
    fun isNotSameStationRoute(uri: Uri):Boolean{
        return !isValidStationUri(uri)
    }

    @JvmStatic
    fun isValidStationUri(uri: Uri):Boolean{
        // A missing parameter becomes an empty string, which fails the length check, so the Uri
        // counts as invalid.
        val origin =uri.getQueryParameter("originStationCode")?:""
        val destination=uri.getQueryParameter("destinationStationCode")?:""
        return isValidStationPair(origin,destination)
    }

    @JvmStatic
    fun isValidStationPair(originStationCode: String, destinationStationCode: String): Boolean {
        // 两端站点代码的前两位都需通过检查
        if(originStationCode.length>=2 && StationCountryChecks.isGreatBritain(originStationCode.substring(0,2))){
            if(destinationStationCode.length>=2 && StationCountryChecks.isGreatBritain(destinationStationCode.substring(0,2))){
                return true
            }
        }
        return false
    }
}
