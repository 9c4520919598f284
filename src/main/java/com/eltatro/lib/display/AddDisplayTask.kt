/*
 * Wraps adding a display as a suspend function of a CoroutineScope, running DisplayManager's add
 * chain and logging, not rethrowing, any Exception.
 */
package com.eltatro.lib.display

import com.eltatro.lib.display.core.Displayable
import kotlinx.coroutines.CoroutineScope
import util.DisplayLog

internal class AddDisplayTask(val display: Displayable) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        try {
            DisplayManager.addDisplayInternal(display)
        } catch (e: Exception) {
            DisplayLog.error(
                "DisplayManager",
                "addDisplay error,${e.message}"
            )
        }
    }
}
