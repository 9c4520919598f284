/*
 * Exposes two text colors read from the application resources. Each one is looked up on first
 * access through lazy and then reused.
 */
@file:JvmName("HelperColors")

package com.eltatro.common.business.home.helper

import com.eltatro.train.R
import ctrip.foundation.FoundationContextHolder

val disabledColor: Int by lazy { resolveDisabledColor() }
val brandColor: Int by lazy { resolveBrandColor() }

private fun resolveDisabledColor(): Int {
    return FoundationContextHolder.getApplication().getResources().getColor(
        R.color.smtcColorTextDisabled
    )
}

private fun resolveBrandColor(): Int {
    return FoundationContextHolder.getApplication().getResources().getColor(
        R.color.smtcColorTextBrand
    )
}
