package ctrip.android.imdomain.utils

import android.content.Context

/**
 * Text lookup that IMTextUtil delegates to; ctrip.android.kit.utils.IMTextUtil is the app's one.
 */
interface IIMTextUtil {
    fun getString(context: Context?, resId: Int): String
    fun getString(resId: Int): String
    fun getString(resKey: String?): String
    fun getString(appId: String?, resKey: String?): String
}
