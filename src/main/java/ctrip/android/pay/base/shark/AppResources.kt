/*
 * Resolves an Android string resource through the configured application, yielding an empty string
 * when none is set.
 */
package ctrip.android.pay.base.shark

import androidx.annotation.StringRes
import app.context.PayConfig

internal object AppResources {

    fun getResourceString(@StringRes resId: Int): String {
        return if (PayConfig.getApplication() != null) {
            (PayConfig.getApplication()?.resources?.getString(resId) ?: "")
        } else {
            ""
        }
    }
}
