package trip.pay.sdk.model

import java.io.Serializable

/** A guide the server asks the caller to show after payment; passed through as it came. */
class GuideInfoModel : Serializable {
    var guideType: Int? = null
    var guideData: String? = null
}
