/*
 * Resolves Android string resource ids to localized text through Shark under one fixed app id.
 */
package app.util

import androidx.annotation.StringRes
import com.ctrip.ibu.localization.Shark

object StringResolver {
    @JvmStatic
    fun getStringById(@StringRes resId: Int): String {
        return Shark.getStringWithAppid("YOUR_APP_ID", resId)
    }
}
