package trip.pay.sdk.model

import java.io.Serializable

/**
 * Server settings sent with a 3-D Secure start: service path and PCI mode, service hosts, and
 * pages that end the flow when loaded.
 */
class ConfigInfo : Serializable {
    var shortURL: String? = null
    var isPCI: Int? = null
    var prodUrl: String? = null
    var fatUrl: String? = null
    var interrupt3dsURLs: ArrayList<String>? = null
}

typealias configInfo = ConfigInfo
