/*
 * Supplies read-only property delegates that look up child views by id on first access. bindView
 * wraps a finder in LazyValue and throws IllegalStateException naming the property when the id is
 * not found. viewBindNullable returns findViewById's result as is, including null. LazyValue keeps
 * the first result, so each delegate searches for its view only once.
 */
package ctrip.android.pay.base.util

import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 *
 * view绑定工具
 *
 */
internal object PayButterKnife {

    private fun viewNotFound(id: Int, desc: KProperty<*>): Nothing {
        throw IllegalStateException("View ID $id for '${desc.name}' not found.")
    }

    /**
     * 根据id从根view寻找子view
     */
    private fun createViewFinder(view: View): (View, Int) -> View? {
        // The search runs on v, the owner of the delegated property, which is supplied at read
        // time.
        return { v, id ->
            v.findViewById(id)
        }
    }

    /**
     *
     * 创建一个自定义Property
     */
    private fun <T, V: View> createRequiredProperty(
        id: Int,
        finder: T.(Int) -> View?
    ): ReadOnlyProperty<T, V> {
        return LazyValue<T,V>{ thisRef, property ->
            @Suppress("UNCHECKED_CAST")
            (finder(thisRef, id)  ?: viewNotFound(id, property)) as V
        }
    }

    fun <V : View> View.bindView(id: Int): ReadOnlyProperty<View, V> {
        return createRequiredProperty(id, createViewFinder(this))
    }

    /**
     * Call form of [bindView] for a view passed in: PayButterKnife.bindView(this, id).
     */
    @JvmName("bindViewOf")
    fun <V : View> bindView(view: View, id: Int): ReadOnlyProperty<View, V> = view.bindView(id)

    fun <V : View> viewBindNullable(view: View, id: Int): ReadOnlyProperty<View, V> {
        return LazyValue { _, _ -> view.findViewById<V>(id) }
    }

    class LazyValue<T, V>(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {

        /**
         * Uninitialized means no value has been computed yet, so a null from viewBindNullable is
         * kept like any other result.
         */
        private var value: Any? = Uninitialized

        override fun getValue(thisRef: T, property: KProperty<*>): V {
            if (value == Uninitialized) {
                value = initializer(thisRef, property)
            }
            @Suppress("UNCHECKED_CAST")
            return value as V
        }

        object Uninitialized
    }

}
