package com.ctrip.ibu.utility.samsungwallet

/**
 * Device model and locale country sent with the Samsung Wallet support check.
 */
data class DeviceInfo2(val modelName: String?, val countryCode: String?)
