/*
 * Holds one shared flag, false at the start, that collectors can watch for changes.
 */
package com.ctrip.ibu.framework.common.dma

import kotlinx.coroutines.flow.MutableStateFlow

val isDMAEnd = MutableStateFlow(false)
