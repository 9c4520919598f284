package ctrip.android.pay.base.http.env

/**
 * pay url generator
 */
interface PayUrlGenerator {
    /**
     * Maps a service code, which may be null, to its request URL.
     */
    fun generate(serviceCode: String?): String?
}
