/*
 * Extension functions on SpannableStringBuilder that append content and mark it with a span,
 * returning the same builder so calls can be chained or nested. The functions that take a block
 * record the length before running it and span exactly what the block appended.
 */
package com.ctrip.ibu.framework.common.util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.text.style.LeadingMarginSpan
import android.text.style.RelativeSizeSpan

import androidx.annotation.DrawableRes

fun SpannableStringBuilder.centerVerticalScale(
    scale: Float,
    builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    val size = RelativeSizeSpan(scale)
    // start and end both hold the length before the block runs, so both spans below cover only the
    // text the block appends.
    val start = this.length
    val what = CenterVerticalSpan(scale)
    val end = this.length
    builderAction()
    // SPAN_INCLUSIVE_EXCLUSIVE keeps text appended after this block from taking on the style.
    this.setSpan(what, end, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    this.setSpan(size, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableStringBuilder.image(
    context: Context,
    @DrawableRes imageId: Int,
    alignment: Int = ImageSpan.ALIGN_BASELINE
): SpannableStringBuilder {
    val what = ImageSpan(context, imageId, alignment)
    val start = this.length
    // A single space is the character the image is drawn over.
    this.append(" ")
    this.setSpan(what, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableStringBuilder.leadingMargin(
    first: Int = 0,
    rest: Int = 0,
    builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    val what = LeadingMarginSpan.Standard(first, rest)
    val start = this.length
    this.builderAction()
    this.setSpan(what, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableStringBuilder.typeface(
    family: String? = null,
    typeface: Typeface,
    builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    val what = CustomTypefaceSpan(family, typeface)
    val start = this.length
    this.builderAction()
    this.setSpan(what, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}
