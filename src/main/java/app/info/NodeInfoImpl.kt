/*
 * Concrete NodeInfo that requires a non-null ViewTreeNode and adds no members.
 */
package app.info

import viewtree.ViewTreeNode

class NodeInfoImpl(node: ViewTreeNode) : NodeInfo(node) {
}
