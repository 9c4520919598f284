/*
 * Supplies PageMeta defaults: no page key and at most one display.
 */
package com.eltatro.lib.display.core.page

abstract class BasePageMeta : PageMeta {
    override fun getPageKey(): String? {
        return null
    }

    override fun getMaxCount(): Int {
        return 1
    }
}
