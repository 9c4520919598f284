/*
 * Wraps a context with a lifecycle owner and a per-class view model store, and clears those view
 * models when the owner reaches ON_DESTROY. The owner is created by onCreateLifecycleOwner during
 * construction, so an override runs before the subclass's own fields are initialised.
 */
package com.ctrip.ibu.framework.common.business.base.context

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ctrip.ibu.framework.common.business.base.lifecycle.CustomLifecycleOwner

open class BaseContext(val context: Context) : BasePureContext(context) {
    val viewModelSupport = ViewModelSupport()

    // Destroys the view models once the owner reaches ON_DESTROY
    val lifecycleOwner: CustomLifecycleOwner = onCreateLifecycleOwner().apply {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // The observer removes itself before clearing, so a second ON_DESTROY does not
                    // clear the view models again.
                    lifecycle.removeObserver(this)
                    onDestroy()
                }
            }
        })
    }

    open fun onCreateLifecycleOwner() = CustomLifecycleOwner()

    open fun onDestroy() {
        viewModelSupport.onDestroy()
    }


}
