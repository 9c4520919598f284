/*
 * Returns a preset flight departure city for the current locale by picking one of several
 * hard-coded JSON literals and parsing it into a FlightPoiModel. The two functions share no state.
 * Each maps the French, German, Italian and Spanish locale codes to their own city and every other
 * code to a catch-all, and in every branch the fallback names a different city than the default
 * does for the same locale.
 */
package flight.poi

import com.ctrip.ibu.flight.business.model.FlightPoiModel
import com.ctrip.ibu.flight.tools.utils.FlightLanguageUtil
import com.ctrip.ibu.utility.JsonUtil
import com.eltatro.base.common.contract.AppLocale
import com.tencent.matrix.trace.core.AppMethodBeat

class FlightPoiDefaults {

    companion object {

        @JvmStatic
        fun getDefaultPoi(): FlightPoiModel? {
            AppMethodBeat.i(12098)
            // Matching is exact equality with each AppLocale code, so any unlisted code, and a
            // null locale, takes the else branch and gets London.
            val localPoiJson = when (FlightLanguageUtil.getCurrentLocale()) {
                AppLocale.FR_FR.code -> "{\"flightCity\":{\"CityCode\":\"PAR\",\"CityId\":192,\"CityName\":\"Paris\",\"IsInternational\":1,\"TimeZone\":2},\"isAnywhere\":false}"
                AppLocale.DE_DE.code -> "{\"flightCity\":{\"CityCode\":\"FRA\",\"CityId\":250,\"CityName\":\"Frankfurt\",\"IsInternational\":1,\"TimeZone\":2},\"isAnywhere\":false}"
                AppLocale.IT_IT.code -> "{\"flightCity\":{\"CityCode\":\"MIL\",\"CityId\":361,\"CityName\":\"Milano\",\"IsInternational\":1,\"TimeZone\":2},\"isAnywhere\":false}"
                AppLocale.ES_ES.code -> "{\"flightCity\":{\"CityCode\":\"MAD\",\"CityId\":357,\"CityName\":\"Madrid\",\"IsInternational\":1,\"TimeZone\":2},\"isAnywhere\":false}"
                else -> "{\"flightCity\":{\"CityCode\":\"LON\",\"CityId\":338,\"CityName\":\"London\",\"IsInternational\":1,\"TimeZone\":1},\"isAnywhere\":false}"
            }
            val poi: FlightPoiModel? = JsonUtil.fromJson(localPoiJson, FlightPoiModel::class.java)
            AppMethodBeat.o(12098)
            return poi
        }

        @JvmStatic
        fun getFallbackPoi(): FlightPoiModel? {
            AppMethodBeat.i(12099)
            val localPoiJson = when (FlightLanguageUtil.getCurrentLocale()) {
                // Fallback city names are in the locale's language (French gets Londres, Italian
                // gets Parigi), while the codes and ids match the default entries for the same
                // city.
                AppLocale.FR_FR.code -> "{\"flightCity\":{\"CityCode\":\"LON\",\"CityId\":338,\"CityName\":\"Londres\",\"IsInternational\":1,\"TimeZone\":1},\"isAnywhere\":false}"
                AppLocale.DE_DE.code -> "{\"flightCity\":{\"CityCode\":\"LON\",\"CityId\":338,\"CityName\":\"London\",\"IsInternational\":1,\"TimeZone\":1},\"isAnywhere\":false}"
                AppLocale.IT_IT.code -> "{\"flightCity\":{\"CityCode\":\"PAR\",\"CityId\":192,\"CityName\":\"Parigi\",\"IsInternational\":1,\"TimeZone\":2},\"isAnywhere\":false}"
                AppLocale.ES_ES.code -> "{\"flightCity\":{\"CityCode\":\"LON\",\"CityId\":338,\"CityName\":\"Londres\",\"IsInternational\":1,\"TimeZone\":1},\"isAnywhere\":false}"
                else -> "{\"flightCity\":{\"CityCode\":\"PAR\",\"CityId\":192,\"CityName\":\"Paris\",\"IsInternational\":1,\"TimeZone\":2},\"isAnywhere\":false}"
            }
            val poi: FlightPoiModel? = JsonUtil.fromJson(localPoiJson, FlightPoiModel::class.java)
            AppMethodBeat.o(12099)
            return poi
        }
    }
}
