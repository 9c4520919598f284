/*
 * Holds a model name and country code; both stay private, yet still count in equality and hashing.
 */
package unnamed

data class DeviceInfo(
    private val modelName: String,
    private val countryCode: String)
