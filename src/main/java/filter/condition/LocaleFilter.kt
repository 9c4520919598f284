/*
 * Checks the app's current locale string against an allow list or a block list to decide whether
 * the logo constraint holds.
 */
package filter.condition

import com.eltatro.base.common.livedata.AppLocaleLiveData
import com.eltatro.base.component.applogo.core.LogoConstraint

/**
 * 基于语言环境的过滤器
 * @description 根据当前语言环境控制LOGO显示，支持白名单/黑名单模式
 * @param allowedLocales 允许显示的语言列表（白名单模式）
 * @param blockedLocales 禁止显示的语言列表（黑名单模式）
 */
class LocaleFilter(
    private val allowedLocales: List<String>? = null,
    private val blockedLocales: List<String>? = null
) : LogoConstraint {

    companion object {}

    override fun isSatisfied(): Boolean {
        val currentLocale = currentLocale()

        // When both lists are given, only allowedLocales is consulted. Matching is exact string
        // equality. An empty allow list rejects every locale, and an empty block list accepts
        // every locale.
        return when {
            // 白名单模式：只有在允许列表中才满足
            allowedLocales != null -> currentLocale in allowedLocales

            // 黑名单模式：不在禁止列表中才满足
            blockedLocales != null -> currentLocale !in blockedLocales

            // 无任何限制：默认满足
            else -> true
        }
    }

    private fun currentLocale(): String {
        return AppLocaleLiveData.locale()
    }
}
