/*
 * Fetches Facebook's deferred app link in initPolicy and reports its target URI to the attribution
 * manager as a FACEBOOK source.
 */
package app.attribution

import analytics.sdk.AnalyticsSdkBase
import android.app.Application
import android.net.Uri
import com.facebook.applinks.AppLinkData
import com.eltatro.base.attribution.data.AttributionSource
import com.eltatro.base.component.ubt.UbtUtil

class FacebookInitHelper : AnalyticsSdkBase() {


    /**
     * Nothing happens on policy agreement; all of the work is in initPolicy.
     */
    override fun onPolicyAgreed() {
    }

    override fun initPolicy(app: Application) {
        super.initPolicy(app)
        // The handler runs asynchronously; when there is no app link or no target URI, only the
        // trace is logged and nothing is reported.
        AppLinkData.fetchDeferredAppLinkData(app, object : AppLinkData.CompletionHandler {
            override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
                UbtUtil.logDevTrace("D_TP_FACEBOOK_LOG", "on Deferred Deep Linking")
                val uri: Uri? = appLinkData?.targetUri
                if (uri != null) {
                    UbtUtil.logDevTrace("D_TP_FACEBOOK_LOG", "set facebook_deeplink: $uri")
                    getAttributionManager()?.reportSource(
                        uri.toString(),
                        AttributionSource.FACEBOOK
                    )
                }
            }
        })
    }
}
