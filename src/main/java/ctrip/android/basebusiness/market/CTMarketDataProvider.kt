package ctrip.android.basebusiness.market

/**
 * Tells CTMarketManager which store channel this build was published through.
 */
interface CTMarketDataProvider {
    fun isGoogleChannel(): Boolean
}
