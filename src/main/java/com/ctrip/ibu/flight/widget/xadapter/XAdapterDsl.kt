package com.ctrip.ibu.flight.widget.xadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

fun <E : Any> adapter(
    dataSource: DataSource<E> = ListDataSource(),
    block: AdapterScope<E>.() -> Unit
): XAdapter<E> {
    // The block runs once on a fresh scope, and the types it registers are handed to the adapter.
    val scope = AdapterScope<E>().also { block(it) }
    return XAdapter(dataSource, scope.types)
}

/**
 * Marks the members that the adapter's configuration and bind blocks use.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY, AnnotationTarget.FUNCTION)
annotation class ConfigDsl

/**
 * Collects the item types of an XAdapter: each type inflates its own binding, is chosen for the
 * items its filter accepts and binds them with its block.
 */
@ConfigDsl
class AdapterScope<E : Any> {

    val types: MutableList<XAdapter.TypeParam<E>> = mutableListOf()

    fun <VB : ViewBinding> addType(
        layout: (LayoutInflater, ViewGroup, Boolean) -> VB,
        gridSpanSize: Int,
        filter: (E, Int) -> Boolean,
        onInit: (VB) -> Unit,
        onBind: OnBindScope<E, VB>.(E) -> Unit
    ) {
        @Suppress("UNCHECKED_CAST")
        types += XAdapter.TypeParam(
            type = types.size,
            layout = { inflater, parent -> layout(inflater, parent, false) },
            filter = filter,
            onInit = { onInit(it as VB) },
            onBind = { item -> (this as OnBindScope<E, VB>).onBind(item) },
            gridSpanSize = gridSpanSize
        )
    }

    /**
     * A type for the items of class T; defaultStyle runs once on each new binding, onBind on every
     * bind. A gridSpanSize above 0 makes the item span that many grid columns.
     */
    @ConfigDsl
    inline fun <reified T : E, VB : ViewBinding> type(
        noinline layout: (LayoutInflater, ViewGroup, Boolean) -> VB,
        gridSpanSize: Int = 0,
        noinline defaultStyle: (VB) -> Unit = {},
        noinline onBind: OnBindScope<E, VB>.(T) -> Unit = {}
    ) {
        addType(layout, gridSpanSize, { item, _ -> item is T }, defaultStyle) { onBind(it as T) }
    }

    /**
     * A type for the items that condition accepts; onBindPrepare runs once on each new binding.
     */
    @ConfigDsl
    fun <T : E, VB : ViewBinding> type(
        layout: (LayoutInflater, ViewGroup, Boolean) -> VB,
        spanCount: Int = 0,
        condition: (E, Int) -> Boolean,
        onBindPrepare: (VB) -> Unit = {},
        onBind: OnBindScope<E, VB>.(T) -> Unit
    ) {
        @Suppress("UNCHECKED_CAST")
        addType(layout, spanCount, condition, onBindPrepare) { onBind(it as T) }
    }
}
