package app.info

import viewtree.ViewTreeNode

/**
 * 节点信息
 */
abstract class NodeInfo(private val node:ViewTreeNode?):Info
