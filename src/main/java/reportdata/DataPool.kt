package reportdata

import android.view.View
import viewtree.ViewTreeNode

/**
 * Where tree nodes are had from.
 */
object DataPool {
    @JvmStatic
    fun obtainNode(view: View?, isVisible: Boolean, virtual: Boolean): ViewTreeNode {
        return ViewTreeNode(view, isVisible, virtual)
    }
}
