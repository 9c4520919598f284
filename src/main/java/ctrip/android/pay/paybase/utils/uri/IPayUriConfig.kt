/*
 * Opens a URI from a Context, giving a nullable Boolean outcome.
 */
package ctrip.android.pay.paybase.utils.uri

import android.content.Context

interface IPayUriConfig {

    fun openUri(context: Context?, uri: String?): Boolean?

}
