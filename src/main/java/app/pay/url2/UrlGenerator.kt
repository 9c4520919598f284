/*
 * Maps a service code to a nullable pair of a Boolean flag and a URL string.
 */
package app.pay.url2

interface UrlGenerator {
    fun generate(serviceCode: String?): Pair<Boolean, String>?
}
