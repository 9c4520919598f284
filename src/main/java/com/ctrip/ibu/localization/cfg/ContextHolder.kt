package com.ctrip.ibu.localization.cfg

import java.util.Locale

/**
 * Process-wide values of the strings module: the system locale seen first at start, before the
 * app applies its own locale.
 */
object ContextHolder {

    var systemLocale: Locale? = null
}
