/*
 * Resolves one implementation per interface listed in meta: get first checks the delegates cache,
 * otherwise loads the named class by reflection through its no-argument constructor, uses the
 * paired Default if anything in that step fails, and caches whichever object it got so later calls
 * reuse it.
 */
package ctrip.android.imdomain

import ctrip.android.imdomain.utils.IIMTextUtil
import ctrip.android.imdomain.utils.IMTextUtil

import java.util.concurrent.ConcurrentHashMap

object IMDelegateManager {
    //存放key-impl class的映射关系。
    val meta = mapOf(
        IMI18n::class.java to Pair("ctrip.android.imkit.IMI18nImpl",IMI18n.Default),
        IIMTextUtil::class.java to Pair("ctrip.android.kit.utils.IMTextUtil",IMTextUtil.Default),
        IMWidget::class.java to Pair("ctrip.android.imkit.IMWidgetImpl",IMWidget.Default)
    )
    // Returns the cached delegate, or creates the impl by reflection and falls back to the default.
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : Any> get(): T {
        return when {
            delegates.containsKey(T::class.java) -> delegates[T::class.java] as T

            else -> {
                // A type absent from meta throws here, because this cast sits outside runCatching.
                val (className, default) = (meta[T::class.java] as Pair<String, T>)
                val instance = runCatching {
                    val clazz = Class.forName(className)
                    clazz.getDeclaredConstructor().newInstance() as T
                }.getOrDefault(default)
                // The fallback is cached too, so a failed load is never retried.
                delegates[T::class.java] = instance
                instance
            }
        }
    }


    //存放key-impl实例的映射关系.
    val delegates: ConcurrentHashMap<Class<out Any>, Any> = ConcurrentHashMap()


}
