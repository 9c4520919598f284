package viewtree2

import viewtree.VTreeMap

/**
 * Holds the view tree built for the page in front, or null while there is none.
 */
object ViewTreeProvider {
    @Volatile
    var viewTree: VTreeMap? = null
}
