/*
 * Serializable event carrying a single flag for showing or hiding low prices.
 */
package com.eltatro.common.component.calendar.model

import java.io.Serializable

import kotlin.jvm.JvmOverloads

class ShowLowPriceSwitchEvent @JvmOverloads constructor(val isShow: Boolean) : Serializable
