/*
 * Suspend function value that returns its Boolean argument unchanged.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication

val StartRecognizeBooleanStep: suspend (Boolean) -> Boolean = { v -> v }
