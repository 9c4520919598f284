/*
 * A candidate floating layer with a priority and identifier; subclasses implement doDisplay inside
 * the given scope and return true only if they actually showed.
 */
package com.eltatro.common.business.home.floatLayer

import androidx.fragment.app.Fragment
import com.eltatro.lib.tonet.scope.InnerTonetScope

abstract class FloatingLayer(val priority: Int, val identifier: String) {

    suspend fun display(
        scope: InnerTonetScope,
        fragment: Fragment,
        container: FloatLayerContainer
    ): Boolean {
        return scope.doDisplay(fragment, container)
    }

    abstract suspend fun InnerTonetScope.doDisplay(
        fragment: Fragment,
        container: FloatLayerContainer
    ): Boolean
}
