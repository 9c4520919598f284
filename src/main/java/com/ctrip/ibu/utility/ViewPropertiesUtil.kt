/*
 * Exposes each margin of a view's layout parameters as a read-write extension property that reads
 * and writes the MarginLayoutParams fields directly.
 */
package com.ctrip.ibu.utility

import android.view.View
import android.view.ViewGroup

/**
 * The setter changes the field in place without requesting layout, so the new margin takes effect
 * on the view's next layout pass.
 */
inline var View.leftMargin: Int
    get() {
        // This cast needs layoutParams to be a non-null MarginLayoutParams, or reading or writing
        // throws.
        val leftMargin = (layoutParams as ViewGroup.MarginLayoutParams).leftMargin
        return leftMargin
    }
    set(value) {
        (layoutParams as ViewGroup.MarginLayoutParams).leftMargin = value
    }

inline var View.rightMargin: Int
    get() {
        val rightMargin = (layoutParams as ViewGroup.MarginLayoutParams).rightMargin
        return rightMargin
    }
    set(value) {
        (layoutParams as ViewGroup.MarginLayoutParams).rightMargin = value
    }

inline var View.topMargin: Int
    get() {
        val topMargin = (layoutParams as ViewGroup.MarginLayoutParams).topMargin
        return topMargin
    }
    set(value) {
        (layoutParams as ViewGroup.MarginLayoutParams).topMargin = value
    }

/**
 * As with every margin here, values are raw pixels, not dp.
 */
inline var View.bottomMargin: Int
    get() {
        val bottomMargin = (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
        return bottomMargin
    }
    set(value) {
        (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = value
    }
