package com.ctrip.ibu.flight.widget.xadapter

fun <E> adapter(
    dataSource: DataSource<E> = ListDataSource(),
    block: AdapterScope<E>.() -> Unit
): XAdapter<E> {
    // The block runs once on a fresh scope, and the types it registers are handed to the adapter.
    val scope = AdapterScope<E>().also { block(it) }
    return XAdapter(dataSource, scope.types)
}
