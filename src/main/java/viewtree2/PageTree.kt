/*
 * Maps activities, dialogs and views onto ViewTreeNode trees and searches both those trees and the
 * Android view hierarchy. Views are matched by oid strings from ViewIdHelper, checking the tag
 * first and the fallback second. The downward searches and the parent walkers rely on these oids.
 * getPageNode looks a decor view up in ViewTreeCache's shared nodeMap. findPageNode,
 * findRootPageNode and isRootPage walk nodes down or up, guided by isPage and the
 * "view_as_root_page" and "view_ignore_child_page" params. mergeTreeMap copies one tree and grafts
 * a ready-made subtree from a second VTreeMap into it.
 */
package viewtree2

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.netease.cloudmusic.datareport.app.AppEventReporter
import pageowner.ActivityResolver
import pageowner.DialogUtils
import treecache.ViewTreeCache
import viewid.ViewIdHelper
import viewtree.VTreeMap
import viewtree.ViewTreeNode
import viewutil.ViewGroupUtils
import java.util.WeakHashMap

/**
 * A reportable activity is replaced by the result of AppEventReporter's N call. Any other
 * argument, including null, is returned unchanged.
 */
fun resolveActivity(targetActivity: Activity?): Activity? {
    return if (ViewIdHelper.isReportable(targetActivity)) {
        AppEventReporter.getInstance().N(targetActivity)
    } else targetActivity
}


/**
 * Copies vTreeNode under parentNode with cloneWithView, records each copy's view in treeMap, and
 * recurses into the children. When it reaches the view held by the first child of fixVTreeMap's
 * root, it attaches that existing fix node with its whole subtree instead of a clone. It then
 * moves the fix map's entries into treeMap and clears the fix map, so the graft happens at most
 * once.
 */
private fun mergeNode(
    vTreeNode: ViewTreeNode,
    parentNode: ViewTreeNode,
    fixVTreeMap: VTreeMap,
    treeMap: WeakHashMap<View, ViewTreeNode?>
) {
    if (!fixVTreeMap.treeMap.isEmpty()) {
        val view: View? = vTreeNode.view
        // A null view on the fix root's first child ends this call without copying vTreeNode or
        // its subtree.
        val fixView: View = fixVTreeMap.vTreeNode?.children?.get(0)?.view ?: return
        if (view == fixView) {
            fixVTreeMap.vTreeNode!!.children[0].setParent(parentNode)
            parentNode.children.add(fixVTreeMap.vTreeNode!!.children[0])
            val map: WeakHashMap<View, ViewTreeNode?> = fixVTreeMap.treeMap
            treeMap.putAll(map)
            map.clear()
            return
        }
    }
    val curNode: ViewTreeNode = vTreeNode.cloneWithView()
    curNode.setParent(parentNode)
    parentNode.children.add(curNode)
    val view: View? = curNode.view
    if (view != null) {
        treeMap[view] = curNode
    }
    for (child in vTreeNode.children) {
        mergeNode(child, curNode, fixVTreeMap, treeMap)
    }
}
/**
 * Returns null unless both maps have a root and the fix root has children. The result is a cloned
 * root with the original rootPage. If the fix map is still non-empty after merging, no view
 * matched, so both maps are cleared and null is returned. If the fix map was empty from the start,
 * the graft check is skipped and a plain copy is returned.
 */
fun mergeTreeMap(vTreeMapParam: VTreeMap?, fixVTreeMap: VTreeMap?): VTreeMap? {
    if (vTreeMapParam != null && vTreeMapParam.vTreeNode != null && fixVTreeMap?.vTreeNode != null && !fixVTreeMap.vTreeNode?.children.isNullOrEmpty()) {
        val rootNode: ViewTreeNode = vTreeMapParam.vTreeNode!!
        val cloneRoot: ViewTreeNode = rootNode.cloneWithView()
        val treeMap = WeakHashMap<View, ViewTreeNode?>()
        val vTreeMap = VTreeMap(cloneRoot, treeMap, vTreeMapParam.rootPage)
        for (child in rootNode.children) {
            mergeNode(child, cloneRoot, fixVTreeMap, treeMap)
        }
        if (!fixVTreeMap.treeMap.isNullOrEmpty()) {
            fixVTreeMap.treeMap?.clear()
            treeMap.clear()
            return null
        }
        return vTreeMap
    }
    return null
}


fun findActivity(obj: Any?): Activity? {
    if (obj is View) {
        return findActivityOfView(obj)
    }
    if (obj is Dialog) {
        return DialogUtils.activityOf(obj)
    }
    return if (obj is Activity) {
        obj
    } else null
}


/**
 * Resolves the owner of the view's root view. An Activity owner goes through resolveActivity and a
 * Dialog owner maps to its activity. Any other owner, including null, falls back to the result of
 * AppEventReporter's J call.
 */
fun findActivityOfView(view: View?): Activity? {
    if (view == null) {
        return null
    }
    if (!ViewGroupUtils.isViewValid(view)) {
        return null
    }
    val rootObject: Any? = ActivityResolver.instance().resolveOwner(view.rootView)
    return if (rootObject is Activity) {
        resolveActivity(rootObject)
    } else {
        if (rootObject is Dialog) {
            DialogUtils.activityOf(rootObject)
        } else {
            AppEventReporter.getInstance()
                .J()
        }
    }

}

/**
 * Only an oid set by tag counts, so a view with just a fallback oid gives null. Otherwise the
 * owner from ActivityResolver is returned, or the view itself when no owner resolves.
 */
fun resolveRootObject(view: View?): Any? {
    var rootObject: Any? = view
    if (hasOid(view)) {
        val parentObject =
            ActivityResolver.instance().resolveOwner(view)
        if (parentObject != null) {
            rootObject = parentObject
        }
    } else {
        // 未道 oid 元素直接忽略不处理
        return null
    }
    return rootObject
}

private fun getNodeOfView(targetView: View): ViewTreeNode? {
    return ViewTreeCache.instance.nodeMap[targetView]
}
/**
 * Searches depth-first. Each child is compared before its descendants, and an earlier child's
 * whole subtree is searched before the next sibling. The view passed in is never compared itself.
 */
fun findViewByOid(view: View, oid: String): View? {
    if (view is ViewGroup) {
        val parentView = view
        val size = parentView.childCount
        for (i in 0 until size) {
            val childView = parentView.getChildAt(i)
            if (getViewOid(childView) == oid) {
                return childView
            }
            val v = findViewByOid(childView, oid)
            if (v != null) {
                return v
            }
        }
    }
    return null
}
fun findPageNode(vTreeNode: ViewTreeNode?): ViewTreeNode? {
    if (vTreeNode != null) {
        return findDeepestPageNode(vTreeNode)
    }
    return null
}

/**
 * Searches children from last to first and recurses before testing the node, so the last deepest
 * page wins. For example, page A with children B (page) and C (non-page holding page D) returns D.
 * A page flagged "view_ignore_child_page" is skipped, but pages below it still count.
 */
private fun findDeepestPageNode(vTreeNode: ViewTreeNode): ViewTreeNode? {
    val children = vTreeNode.children
    if (children.size > 0) {
        for (index in children.size - 1 downTo 0) {
            val pageNode: ViewTreeNode? = findDeepestPageNode(children[index])
            if (pageNode != null) {
                return pageNode
            }
        }
    }
    return if (vTreeNode.isPage && vTreeNode.getParam("view_ignore_child_page") != true) {
        vTreeNode
    } else null
}


/**
 * Returns the tag oid if present, otherwise the fallback oid, and null when neither exists.
 */
fun getViewOid(view: View): String? {
    var oid = ViewIdHelper.getOidByTag(view)
    if (oid != null) {
        return oid
    }
    oid = ViewIdHelper.getOidByFallback(view)
    return if (oid != null) {
        oid
    } else null
}

fun findFirstViewWithOid(view: View): View? {
    if (view is ViewGroup) {
        val parentView = view
        val size = parentView.childCount
        for (i in 0 until size) {
            val childView = parentView.getChildAt(i)
            if (getViewOid(childView) != null) {
                return childView
            }
            val v = findFirstViewWithOid(childView)
            if (v != null) {
                return v
            }
        }
    }
    return null
}
/**
 * Starts at the parent, not the view itself. The walk stops when a parent is not a View, as at the
 * top of the hierarchy.
 */
fun findParentWithOid(view: View?): View? {
    var parentView = view?.parent as? View
    while (parentView != null) {
        if (getViewOid(parentView) != null) {
            return parentView
        }
        parentView = parentView.parent as? View
    }
    return null
}

fun findParentByOid(view: View?, oid: String): View? {
    var parentView = view?.parent as? View
    while (parentView != null) {
        if (getViewOid(parentView) == oid) {
            return parentView
        }
        parentView = parentView.parent as? View
    }
    return null
}
/**
 * Walks up from treeNode and returns the first page flagged "view_as_root_page". Without such a
 * page it returns the topmost page, or the topmost non-page node if the path has no page. For the
 * chain X, P1 (page), P2 (page), R going upward, the result is P2.
 */
fun findRootPageNode(treeNode: ViewTreeNode): ViewTreeNode? {
    var node: ViewTreeNode? = treeNode
    var root: ViewTreeNode? = null
    var lastNode: ViewTreeNode? = null
    while (node != null) {
        if (node.isPage) {
            if (node.getParam("view_as_root_page") == true) {
                return node
            }
            root = node
        } else {
            lastNode = node
        }
        node = node.parent
    }
    return root ?: lastNode
}

/**
 * Accepts an Activity, Dialog or View. The lookup key is the window's decor view, or the view
 * itself, and an invalid or missing view gives null.
 */
fun getPageNode(targetView: Any?): ViewTreeNode? {
    val decorView = getDecorView(targetView)
    return if (decorView == null || !ViewGroupUtils.isViewValid(decorView)) {
        null
    } else getNodeOfView(decorView)
}

/**
 * Returns null for other types and for an activity or dialog without a window.
 */
fun getDecorView(targetView: Any?): View? {
    var decorView: View? = null
    if (targetView is Activity) {
        val window = targetView.getWindow()
        if (window != null) {
            decorView = window.decorView
        }
    } else if (targetView is Dialog) {
        val window = targetView.getWindow()
        if (window != null) {
            decorView = window.decorView
        }
    } else if (targetView is View) {
        decorView = targetView
    }
    return decorView
}

/**
 * Empty oids count as absent, the same as null, and the fallback oid is not consulted.
 */
private fun hasOid(obj: Any?): Boolean {
    return !TextUtils.isEmpty(ViewIdHelper.getOidByTag(obj))
}

/**
 * A page is a root page when it is flagged "view_as_root_page" or when no ancestor is a page.
 * Non-pages are never root pages.
 */
fun isRootPage(treeNode: ViewTreeNode): Boolean {
    if (!treeNode.isPage) {
        return false
    }
    if (treeNode.getParam("view_as_root_page") == true) {
        return true
    }
    var parentNode = treeNode.parent
    while (parentNode != null) {
        if (parentNode.isPage) {
            return false
        }
        parentNode = parentNode.parent
    }
    return true
}
