/*
 * Runs the add chain for one display and logs any Exception it throws instead of passing it on.
 */
package com.app.lib.display

import com.app.lib.display.utils.DisplayLog
import com.app.lib.display.core.Displayable

internal class AddDisplayTask(private val display: Displayable) {
  suspend fun run() {
    try {
      DisplayManager.runAddChain(display)
    } catch (e: Exception) {
      DisplayLog.error("DisplayManager", "addDisplay error," + e.message)
    }
  }
}
