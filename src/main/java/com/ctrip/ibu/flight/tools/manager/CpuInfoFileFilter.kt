/*
 * Accepts files whose names start with cpu followed by digits, such as cpu0 or cpu12.
 */
package com.ctrip.ibu.flight.tools.manager

import android.text.TextUtils
import java.io.File
import java.io.FileFilter

internal object CpuInfoFileFilter : FileFilter {
    override fun accept(file: File): Boolean {
        // Splitting cpu12 on cpu puts 12 at index 1, which passes the digit check.
        return file.name.startsWith("cpu") && TextUtils.isDigitsOnly(file.name.split("cpu")[1])
    }
}
