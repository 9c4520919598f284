/*
 * Always returns true with a serviceDo path built from serviceNumCode, ignoring the serviceCode
 * argument.
 */
package ctrip.android.pay.verifycomponent.setpassword

import app.pay.url2.UrlGenerator

class ServiceUrlGenerator(private val serviceNumCode: String?) : UrlGenerator {

    override fun generate(serviceCode: String?): Pair<Boolean, String>? {
        return Pair(true, "20553/serviceDo?serviceCode=${serviceNumCode}")
    }
}
