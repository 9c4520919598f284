package app.attribution

import analytics.sdk.AnalyticsSdkBase

/**
 * The Firebase source among the attribution modules: it holds the push (FCM) token that is sent
 * with attribution reports and push-click uploads. Nothing needs updating when the policy is
 * agreed.
 */
class AttributionSourceModuleC : AnalyticsSdkBase() {

    override fun onPolicyAgreed() {
    }

    companion object {
        /** The current FCM token; null until the home screen receives one. */
        @JvmStatic
        var attributionToken: String? = null

        @JvmStatic
        fun getFcmToken(): String? = attributionToken

        @JvmStatic
        fun updatePushToken(token: String?) {
            attributionToken = token
        }
    }
}
