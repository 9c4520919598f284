/*
 * Base for the default page, with the fixed name "_default_page", no key and at most one display;
 * subclasses supply available().
 */
package com.eltatro.lib.display.core.page

abstract class DefaultPageMeta : PageMeta {
    override fun getPageKey(): String? {
        return null
    }

    final override fun getPageName(): String {
        return "_default_page"
    }

    override fun getMaxCount(): Int {
        return 1
    }
}
