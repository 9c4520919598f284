/*
 * Single-method callback whose success receives an untyped, possibly null result.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.audio

interface AudioPlayCallback {
    fun success(result: Any?)
}
