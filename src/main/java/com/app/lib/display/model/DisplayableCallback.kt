/*
 * Reports a Displayable being shown and a page closing, key optional.
 */
package com.app.lib.display.model

import com.app.lib.display.core.Displayable

interface DisplayableCallback {
    fun onShow(display: Displayable)
    fun onClose(pageName: String, key: String?)
}
