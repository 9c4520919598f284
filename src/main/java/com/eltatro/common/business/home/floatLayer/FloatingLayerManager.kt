/*
 * Shows at most one floating layer per call: the layers are sorted by descending priority and
 * offered in turn until one reports it displayed. A mutex serialises calls, so batches never
 * interleave.
 */
package com.eltatro.common.business.home.floatLayer

import androidx.fragment.app.Fragment
import com.eltatro.base.component.network.createScope
import ctrip.foundation.util.LogUtil
import kotlinx.coroutines.sync.Mutex

class FloatingLayerManager(container: FloatLayerContainer) {

    val container = container

    private val mutex = Mutex()

    fun showLayers(fragment: Fragment, layers: ArrayList<FloatingLayer>) {
        createScope().launch {
            // The lock is held across the suspending display calls, so a second showLayers waits
            // here until the first batch has finished.
            mutex.lock()
            try {
                if (layers.size > 1)
                    // This sorts the caller's list in place, so the caller sees the reordering.
                    layers.sortByDescending { it.priority }

                // Show only the highest-priority layer that agrees to display
                for (layer in layers) {
                    if (layer.display(this, fragment, container)) {
                        LogUtil.d("FloatingLayerManager", "show home bottom layer:${layer.identifier}")
                        break
                    }
                }
            } finally {
                mutex.unlock()
            }
        }
    }

    fun showLayer(fragment: Fragment, layer: FloatingLayer) =
        showLayers(fragment, arrayListOf(layer))

    fun removeLayer(identifier: String) {
        // The container is cleared only when its top view carries this tag, so removing a layer
        // that is not on top does nothing.
        if (container.isTopViewTagged(identifier.toString()))
            container.clear()
    }
}
