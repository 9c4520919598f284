/*
 * Supplies optional regular, bold and medium typefaces, a right-to-left flag and a darkConfig hook
 * taking a Context.
 */
package ctrip.android.pay.paybase.utils.interfaces

import android.content.Context
import android.graphics.Typeface

interface IPayStyleConfig {
    fun getRegularTypeface(): Typeface?

    fun getBoldTypeface(): Typeface?

    fun getMediumTypeface(): Typeface?
    fun isRtlOpen(): Boolean

    fun darkConfig(context: Context)
}
