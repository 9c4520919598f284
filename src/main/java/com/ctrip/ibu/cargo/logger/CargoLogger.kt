/*
 * Provides internal info, warning and error logging functions for the cargo package, each gated on
 * CargoConstants.isDebuggable().
 */
package com.ctrip.ibu.cargo.logger

import com.ctrip.ibu.cargo.CargoConstants

internal fun info(tag: String, msg: String) {
    if (CargoConstants.isDebuggable()) {
    }
}

internal fun waring(tag: String, msg: String) {
    if (CargoConstants.isDebuggable()) {
    }
}

internal fun error(tag: String, msg: String, tr: Throwable) {
    if (CargoConstants.isDebuggable()) {
    }
}
