/*
 * Partial PageMeta defaulting to one maximum show and no parent page; subclasses name the page and
 * supply available().
 */
package com.app.lib.display.core.page

abstract class SimplePageMate : PageMeta {
    override fun maxShowCount(): Int {
        return 1
    }

    override fun parentPageName(): String? {
        return null
    }
}
