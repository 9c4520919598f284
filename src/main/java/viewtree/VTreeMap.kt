package viewtree

import android.view.View
import java.util.WeakHashMap

/**
 * 视图树映射结构
 * 包含视图树节点、视图到节点的映射表、页面节点
 *
 * @property vTreeNode 视图树节点
 * @property treeMap 视图对象到树节点的映射表
 * @property rootPage 页面级树节点
 */
data class VTreeMap(
    val vTreeNode: ViewTreeNode?,
    val treeMap: WeakHashMap<View, ViewTreeNode>,
    val rootPage: ViewTreeNode?
)
