/*
 * Lets a Context, View or ViewBinding be treated as one ContextOwner by wrapping its Context, so
 * color and drawable lookups through ContextCompat are written once against ContextOwner.
 */
package com.ctrip.ibu.flight.tools.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

fun Context.asOwner(): ContextOwner = ContextOwnerWrapper(this)

fun View.asOwner(): ContextOwner = context.asOwner()

fun ViewBinding.asOwner(): ContextOwner = root.asOwner()

/**
 * Runs block with the wrapped context as receiver and returns whatever block returns.
 */
inline fun <R> Context.contextOwner(block: ContextOwner.() -> R): R = block(asOwner())

@ColorInt
fun ContextOwner.colorBy(@ColorRes resId: Int): Int = ContextCompat.getColor(_context, resId)

fun ContextOwner.drawableBy(@DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(_context, resId)
