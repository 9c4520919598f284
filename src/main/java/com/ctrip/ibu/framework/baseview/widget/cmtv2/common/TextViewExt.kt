/*
 * Extension helpers that measure a TextView off screen to learn how many lines its text wraps
 * into, or whether its last line ends in an ellipsis, plus small builders for View.MeasureSpec
 * values. Each measuring helper calls measure with packed specs, then onPreDraw so the view has a
 * Layout, and only then reads that Layout. Every function first passes its arguments to
 * PatchProxy.proxy with the shared top-level changeQuickRedirect; when the proxy reports the call
 * as supported, its result is returned and the body is skipped.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2.common

import android.text.Layout
import android.view.View
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Redirect handed to every PatchProxy.proxy call in this file; one top-level field is shared by
 * all the functions here.
 */
@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

/**
 * measures the text view with the given specs and responds whether the last line has ellipsis
 *
 * @param width width measure spec
 * @param height height measure spec
 */
fun TextView.hasEllipsis(width: Int, height: Int = unspecifiedSpec(0)): Boolean {  // ktlint-disable
    // Both parameters are packed MeasureSpec ints, not pixels; the default unspecified height lets
    // the text grow freely so only the width limits wrapping.
    val patchRedirect = PatchProxy.proxy(arrayOf(this, width, height), null, changeQuickRedirect, true, 7756, arrayOf(TextView::class.java, Integer.TYPE, Integer.TYPE))  // ktlint-disable
    return if (patchRedirect.isSupported) {
        patchRedirect.result as Boolean
    } else {
        measure(width, height)
        // Measuring alone may leave the view without a Layout; onPreDraw builds one if it is
        // missing, so the read below sees text wrapped at the measured width.
        onPreDraw()
        // A view that still has no Layout reports no ellipsis.
        return layout?.getHasEllipsisInLastLine() ?: false
    }
}

fun Layout.getHasEllipsisInLastLine(): Boolean {  // ktlint-disable
    val patchRedirect = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 7761, arrayOf(Layout::class.java))  // ktlint-disable
    return if (patchRedirect.isSupported) {
        patchRedirect.result as Boolean
    } else {
        // Only the last line is checked: with 3 lines, getEllipsisCount(2) > 0 means some
        // characters of that line were replaced by the ellipsis.
        getEllipsisCount(lineCount - 1) > 0
    }
}

/**
 * For example, exactlySpec(300) packs size 300 with mode EXACTLY into one int that measure
 * accepts.
 */
fun exactlySpec(size: Int): Int {
    val patchRedirect = PatchProxy.proxy(arrayOf(size), null,
            changeQuickRedirect, true, 7759, arrayOf(Integer.TYPE))
    return if (patchRedirect.isSupported) {
        patchRedirect.result as Int
    } else {
        View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
    }
}

fun atMostSpec(size: Int): Int {
    val patchRedirect = PatchProxy.proxy(arrayOf(size), null,
            changeQuickRedirect, true, 7758, arrayOf(Integer.TYPE))
    return if (patchRedirect.isSupported) {
        patchRedirect.result as Int
    } else {
        View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST)
    }
}

fun unspecifiedSpec(size: Int): Int {
    val patchRedirect = PatchProxy.proxy(arrayOf(size), null, changeQuickRedirect, true, 7760, arrayOf(Integer.TYPE))  // ktlint-disable
    return if (patchRedirect.isSupported) {
        patchRedirect.result as Int
    } else {
        // In this file it is always called with size 0, because only the UNSPECIFIED mode matters
        // for the height.
        View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.UNSPECIFIED)
    }
}

fun TextView.measureWidth(text: String): Int {  // ktlint-disable
    val patchRedirect = PatchProxy.proxy(arrayOf(this, text), null, changeQuickRedirect, true, 7763, arrayOf(TextView::class.java, String::class.java))  // ktlint-disable
    return if (patchRedirect.isSupported) {
        patchRedirect.result as Int
    } else {
        // Uses the view's own paint on the plain string, so the width is in pixels for the current
        // text size and typeface; toInt truncates, so 120.7 becomes 120.
        this.paint.measureText(text).toInt()
    }
}

/**
 * compute how many line does the text view have.
 *
 * @param width constraint, width > 0
 */
fun TextView.computeTextViewLine(width: Int): Int {  // ktlint-disable
    val patchRedirect = PatchProxy.proxy(arrayOf(this, width), null, changeQuickRedirect, true, 7762, arrayOf(TextView::class.java, Integer.TYPE))  // ktlint-disable
    return if (patchRedirect.isSupported) {
        patchRedirect.result as Int
    } else {
        // The width is fixed exactly and the height is left unbounded, so the line count reflects
        // wrapping at that width alone.
        measure(exactlySpec(width), unspecifiedSpec(0))

        onPreDraw()

        // With no Layout the text counts as 0 lines rather than failing.
        val layout = layout ?: return 0
        layout.lineCount
    }
}

/**
 * responds whether the text view has ellipsis
 *
 * @param width constraint, width > 0
 */
fun TextView.computeTextViewHasEllipsis(width: Int): Boolean {  // ktlint-disable
    val patchRedirect = PatchProxy.proxy(arrayOf(this, width), null, changeQuickRedirect, true, 7764, arrayOf(TextView::class.java, Integer.TYPE))  // ktlint-disable
    return if (patchRedirect.isSupported) {
        patchRedirect.result as Boolean
    } else {
        // Same check as hasEllipsis(exactlySpec(width)), with the height again unbounded.
        measure(exactlySpec(width), unspecifiedSpec(0))

        onPreDraw()
        return layout?.getHasEllipsisInLastLine() ?: false
    }
}
