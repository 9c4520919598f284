/*
 * Suspending contract for checking wallet support and adding a card, both driven by React Native
 * parameter maps.
 */
package com.ctrip.ibu.framework.common.wallet

import com.facebook.react.bridge.ReadableMap

interface IWalletApi {

    suspend fun getSupportWallet(param: ReadableMap?): Boolean

    suspend fun addCardToWallet(param: ReadableMap?)

}
