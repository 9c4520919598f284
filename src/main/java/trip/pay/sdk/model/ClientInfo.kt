/*
 * Holds the browser details sent in the device collection step; every field, the flags and window
 * sizes among them, is a nullable string.
 */
package trip.pay.sdk.model

import java.io.Serializable

/**
 * Browser facts submitted with the device collection step.
 */
class ClientInfo : Serializable {
    var userAgent: String? = null
    var acceptHeader: String? = null
    var clientId: String? = null
    var jsEnabled: String? = null
    var javaEnabled: String? = null
    var windowWidth: String? = null
    var windowHeight: String? = null
    var clientIp: String? = null
    var utcTimeZone: String? = null
}
