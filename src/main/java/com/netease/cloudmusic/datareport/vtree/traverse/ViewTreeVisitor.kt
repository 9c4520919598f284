package com.netease.cloudmusic.datareport.vtree.traverse

import viewtree.ViewTreeNode

/**
 * Declares a callback that decides on, and visits, ViewTreeNode objects by layer.
 */
interface ViewTreeVisitor {

    fun shouldVisit(node: ViewTreeNode, layer: Int): Boolean

    fun visitNode(node: ViewTreeNode, layer: Int)
}
