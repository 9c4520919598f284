/*
 * Has the same two fields as DeviceInfo, but public, so callers can read them.
 */
package unnamed

data class WalletDeviceInfo(
    val modelName: String,
    val countryCode: String)
