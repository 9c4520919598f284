/*
 * Declares full-show, hide and reset operations for an assistant view.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

internal interface AssistantController {

  fun fullShow(showing: suspend (Boolean) -> Unit)

  fun hide()

  fun reset()
}
