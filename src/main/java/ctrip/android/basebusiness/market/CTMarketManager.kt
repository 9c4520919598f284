/*
 * Reports the Google channel only when a provider is set and answers true; otherwise false.
 */
package ctrip.android.basebusiness.market

import ctrip.foundation.ProguardKeep

@ProguardKeep
object CTMarketManager {
    var marketDataProvider: CTMarketDataProvider? = null

    fun isGoogleChannel(): Boolean {
        return marketDataProvider?.isGoogleChannel() == true
    }
}
