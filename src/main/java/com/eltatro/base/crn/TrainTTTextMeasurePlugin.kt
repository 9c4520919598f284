/*
 * Exposed to React Native as TrainTTTextMeasure.measureText. It reads the parameters with
 * defaults, sizes a Paint in pixels from the dp font size, measures, and converts the results back
 * to dp before calling back with success.
 */
package com.eltatro.base.crn

import android.app.Activity
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap

import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod

/**
 * Measures a text for train pages: "text", "fontSize" (dp) and an optional "fontWeight" (0
 * normal, 1 medium, 2 bold) give its width and height in dp.
 */
class TrainTTTextMeasurePlugin : CRNPlugin {
    override fun getPluginName(): String {
        return "TrainTTTextMeasure"
    }

    @CRNPluginMethod("measureText")
    fun measureText(activity: Activity, function: String, param: ReadableMap, callback: Callback?) {
        // A missing or null text measures as empty, giving width 0.
        val text = if (param.hasKey("text")) param.getString("text") ?: "" else ""
        // Without fontSize the size is 14 dp.
        val fontSize = if (param.hasKey("fontSize")) param.getDouble("fontSize") else 14.0
        val fontWeight = if (param.hasKey("fontWeight")) param.getInt("fontWeight") else 0
        val density = activity.resources.displayMetrics.density
        val paint = Paint()
        // Any fontWeight other than 1 or 2 uses the normal sans-serif face.
        paint.typeface = when (fontWeight) {
            1 -> Typeface.create("sans-serif-medium", Typeface.NORMAL)
            2 -> Typeface.create("sans-serif-medium", Typeface.BOLD)
            else -> Typeface.create("sans-serif", Typeface.NORMAL)
        }
        // dp to pixels: 14 dp at density 3 gives 42 px.
        paint.textSize = (fontSize * density).toFloat()
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        val size = Arguments.createMap()
        // Width is the advance width from measureText; height is the tight glyph bounds, not the
        // line height, e.g. 30 px bounds at density 3 gives 10 dp.
        size.putDouble("width", (paint.measureText(text) / density).toDouble())
        size.putDouble("height", (bounds.height() / density).toDouble())
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), size)
    }
}
