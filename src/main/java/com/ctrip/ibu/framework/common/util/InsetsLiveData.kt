/*
 * A LiveData that publishes the system-bar insets of one view each time insets are dispatched to
 * it. It registers itself as the view's single insets listener and returns the insets unconsumed.
 */
package com.ctrip.ibu.framework.common.util

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LiveData

class InsetsLiveData(view: View) : LiveData<Insets>(), OnApplyWindowInsetsListener {
    init {
        ViewCompat.setOnApplyWindowInsetsListener(view, this)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Ignoring visibility reports the bar sizes even while the bars are hidden.
        value = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars())
        return insets
    }
}
