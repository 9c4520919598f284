/*
 * Builds styled text piece by piece. Each append wraps its text in a single span covering the
 * whole piece, adds it to one shared SpannableStringBuilder and returns this so calls can chain,
 * and getBuilder hands out that same builder.
 */
package ctrip.android.pay.base.util

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan

import androidx.annotation.StyleRes
import androidx.annotation.StyleableRes

import app.context.PayConfig

import kotlin.jvm.JvmOverloads

class SpannableBuilder {
    private val builder = SpannableStringBuilder()

    @JvmOverloads
    fun appendTextAppearance(
        text: CharSequence?,
        @StyleRes appearance: Int,
        @StyleableRes colorList: Int = -1
    ): SpannableBuilder {
        val context = PayConfig.getApplication()
        // Null text becomes an empty piece with a zero-length span, so it adds no visible text.
        val ssb = SpannableString(text ?: "")
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text appended right after this piece does not take on its
        // style.
        ssb.setSpan(
            TextAppearanceSpan(context, appearance, colorList),
            0,
            text?.length ?: 0,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(ssb)
        return this
    }

    @JvmOverloads
    fun appendSpan(
        text: CharSequence?,
        what: Any
    ): SpannableBuilder {
        val ssb = SpannableString(text ?: "")
        // Any span object works here, for example a ColorClickableSpan to make the piece
        // clickable.
        ssb.setSpan(
            what,
            0,
            text?.length ?: 0,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(ssb)
        return this
    }

    @JvmOverloads
    fun getBuilder() = builder

    companion object
}
