package com.ctrip.ibu.localization.tools

import android.app.Activity
import android.graphics.Bitmap

/**
 * One page's finding: the activity, the suspicious strings found on it, and a screenshot when the
 * config asks for one.
 */
data class SharkStringDetectorBean(
    val activity: Activity,
    val stringList: List<String>,
    val bitmap: Bitmap?
)
