/*
 * Declares a single accessor returning a HomeBottomTabConfig or null.
 */
package com.eltatro.common.main

interface TabConfigProvider {
    fun activeTabConfig(): HomeBottomTabConfig?
}
