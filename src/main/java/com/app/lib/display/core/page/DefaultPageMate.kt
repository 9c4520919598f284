/*
 * Partial PageMeta with the fixed, final name "_default_page", one maximum show and no parent
 * page; subclasses supply available().
 */
package com.app.lib.display.core.page

abstract class DefaultPageMate : PageMeta {
    final override fun pageName(): String {
        return "_default_page"
    }

    override fun maxShowCount(): Int {
        return 1
    }

    override fun parentPageName(): String? {
        return null
    }
}
