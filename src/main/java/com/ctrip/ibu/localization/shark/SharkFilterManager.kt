/*
 * A singleton passes each SharkRequest through an ordered list of filters, and each filter may
 * replace the request's rawValue in place. The init block registers the formatter filter before
 * SharkEditor, so the editor sees text that is already formatted. Filters added later through
 * setFilter run after both of these.
 */
package com.ctrip.ibu.localization.shark

import com.ctrip.ibu.localization.shark.sharkeditor.SharkEditor

class SharkFilterManager private constructor() {

    companion object {
        val instance get() = instanceLazy
        /**
         * The manager, and with it the filter chain, is built on the first read of instance.
         */
        private val instanceLazy by lazy { SharkFilterManager() }
    }

    /**
     * rawValue is a var so that filters can replace it; the caller reads the final text back from
     * the same request after sendRequest returns.
     */
    class SharkRequest(var rawValue: String?, val model: SharkDataModel)

    private var filterChain: FilterChain? = FilterChain()

    init {
        setFilter(SharkFormatterFilter.instance)
        setFilter(SharkEditor)
    }

    fun sendRequest(sharkRequest: SharkRequest) {
        filterChain?.execute(sharkRequest)
    }

    fun setFilter(sharkFilter: SharkFilter) {
        filterChain?.addFilter(sharkFilter)
    }

    class FilterChain {
        private val filters = mutableListOf<SharkFilter>()
        fun addFilter(filter: SharkFilter) {
            filters.add(filter)
        }

        fun execute(request: SharkRequest) {
            // Filters run in insertion order and none can stop the chain. An exception thrown by a
            // filter reaches the sendRequest caller and skips the filters after it.
            filters.forEach {
                it.execute(request)
            }
        }
    }

}
