/*
 * Contract for the 3DS screen: it exposes its root view, shows or hides loading, and receives the
 * final PririRiaResult.
 */
package trip.pay.sdk.threeds

import android.view.View
import mvp.base.ContextProvider
import trip.pay.sdk.model.PririRiaResult

interface ThreeDSView : ContextProvider {
    val rootView: View?
    fun showLoading(loadingText: String?)
    fun dissmissLoading()
    fun resultThreeDS(result: PririRiaResult?)
}
