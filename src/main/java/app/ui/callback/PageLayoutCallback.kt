/*
 * Callback contract for binding a page's root layout and restoring its saved state from a Bundle.
 */
package app.ui.callback

import android.os.Bundle
import android.widget.RelativeLayout

interface PageLayoutCallback {
    fun bindRootView(rootView: RelativeLayout)
    fun restoreState(data: Bundle)
}
