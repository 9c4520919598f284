/*
 * Receives a deep link's resolved result or notice of closing.
 */
package deeplink

/**
 *
 * 回调
 *
 **/
interface DeepLinkCallback {
    fun onLinkResult(resultLink: String)
    fun onClosed()
}
