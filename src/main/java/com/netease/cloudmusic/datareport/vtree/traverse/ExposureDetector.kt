/*
 * Finds which views under an entry view are on screen and returns the VTreeMap that
 * ExposureDispatcher builds, using either a partial or a full walk. Layer 0 of a DetectionData is
 * seeded from the entry's parent's visible rect, or from the entry's own screen bounds when it has
 * no ViewGroup parent. The listener is then called per node with its depth. It derives the node's
 * screen rect from the layer above (position, scroll, clip), clips it, applies margins and a
 * minimum visible share, and for ViewGroups fills its own layer for its children. Layer entries
 * are shared through viewInfos, so a node's layer must be filled before its children are visited.
 */
package com.netease.cloudmusic.datareport.vtree.traverse

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import reportdata.DataEntity
import viewtree.VTreeMap
import viewutil.ViewGroupUtils

class ExposureDetector {
    companion object {
        fun detectExposure(entryView: View?, listDialogView: List<View?>?, isPartial: Boolean): VTreeMap? {
            // Returns null for a missing entry, an invisible parent, or a root entry that is not
            // VISIBLE.
            if (entryView == null) return null
            val detectionData = DetectionData()
            val viewInfo = detectionData.viewInfos[0]
            if (entryView.parent != null && entryView.parent is ViewGroup) {
                val parent = entryView.parent as ViewGroup
                // False means no part of the parent is on screen, so nothing below it can be
                // exposed.
                if (!parent.getGlobalVisibleRect(viewInfo.globalRect)) {
                    return null
                }
                viewInfo.scrollX = parent.scrollX
                viewInfo.scrollY = parent.scrollY
                viewInfo.clipChildren = ViewGroupUtils.isChildrenClipped(parent)
            } else {
                if (entryView.visibility != View.VISIBLE) {
                    return null
                }
                val location = IntArray(2)
                entryView.getLocationOnScreen(location)
                viewInfo.globalRect.set(
                    location[0],
                    location[1],
                    entryView.width + location[0],
                    location[1] + entryView.height
                )
                if (viewInfo.globalRect.width() == 0 || viewInfo.globalRect.height() == 0) {
                    // A zero-sized root gets an unbounded rect, e.g. width 0 gives (0, 0,
                    // Int.MAX_VALUE, Int.MAX_VALUE), so its children are not clipped away.
                    viewInfo.globalRect.set(0, 0, Int.MAX_VALUE, Int.MAX_VALUE)
                }
            }
            // clipRect and actualRect become the same Rect object as globalRect, so layer 0 uses
            // one rect for bounds, clip and origin.
            viewInfo.clipRect = viewInfo.globalRect
            viewInfo.actualRect = viewInfo.globalRect
            val detectListener = object : ViewVisibilityListener {
                override fun onVisibleNode(
                    node: View,
                    layer: Int,
                    visibleRect: Rect,
                    actualRect: Rect,
                    data: DataEntity?,
                    leadToParentLeave: Boolean
                ): Boolean {
                    if (node.visibility != View.VISIBLE) {
                        visibleRect.set(0, 0, 0, 0)
                        return false
                    }
                    // A false "view_logic_visible" property hides the node even when it is laid
                    // out as visible.
                    val logicDetect = data?.properties?.get("view_logic_visible")
                    if (logicDetect is Boolean && !logicDetect) {
                        visibleRect.set(0, 0, 0, 0)
                        return false
                    }
                    // One RectF reused for every node, so its contents are only meaningful within
                    // a single call.
                    val clipFrame = detectionData.visibleRect
                    val nodeWidth = node.right - node.left
                    val nodeHeight = node.bottom - node.top
                    if (nodeWidth < 0 || nodeHeight < 0) {
                        visibleRect.set(0, 0, 0, 0)
                        return false
                    }
                    // Starts from the node's local bounds (0, 0, width, height); a non-identity
                    // matrix (translation, scale, rotation) maps them to the transformed bounds.
                    clipFrame[0f, 0f, nodeWidth.toFloat()] = nodeHeight.toFloat()
                    val matrix = node.matrix
                    if (!matrix.isIdentity) {
                        matrix.mapRect(clipFrame)
                    }
                    val parentViewInfo: DetectionLayer
                    // With leadToParentLeave the node's real screen location is used and layer 0
                    // is its parent. Otherwise the location is the parent layer's origin plus the
                    // node's offset minus the parent's scroll, e.g. 100 + 30 - 10 = 120.
                    if (leadToParentLeave) {
                        node.getLocationOnScreen(detectionData.location)
                        parentViewInfo = detectionData.viewInfos[0]
                    } else {
                        parentViewInfo = detectionData.viewInfos[layer - 1]
                        detectionData.location[0] = parentViewInfo.actualRect.left + node.left - parentViewInfo.scrollX
                        detectionData.location[1] = parentViewInfo.actualRect.top + node.top - parentViewInfo.scrollY
                    }
                    clipFrame.offset(detectionData.location[0].toFloat(), detectionData.location[1].toFloat())

                    var fixSubsceneView = false
                    // A zero-sized first-level child of a root entry is treated as unbounded
                    // rather than dropped; the same flag later lets it survive a failed padding
                    // clip.
                    if (layer == 1
                        && (clipFrame.width() == 0f || clipFrame.height() == 0f)
                        && (entryView.parent == null || entryView.parent !is ViewGroup)
                        && !leadToParentLeave
                    ) {
                        fixSubsceneView = true
                        clipFrame[0f, 0f, Int.MAX_VALUE.toFloat()] = Int.MAX_VALUE.toFloat()
                    }
                    val viewInfo = detectionData.viewInfos[layer]
                    val globalRect = viewInfo.globalRect
                    globalRect[clipFrame.left.toInt(), clipFrame.top.toInt(), clipFrame.right.toInt()] =
                        clipFrame.bottom.toInt()
                    // The unclipped rect is saved before intersect mutates globalRect, so
                    // actualRect keeps full bounds while globalRect becomes the clipped part.
                    viewInfo.actualRect.set(globalRect)
                    // intersect returns false without changing the rect when there is no overlap;
                    // isEmpty catches overlaps with zero width or height.
                    if (!globalRect.intersect(parentViewInfo.clipRect) || globalRect.isEmpty) {
                        visibleRect.set(0, 0, 0, 0)
                        return false
                    }
                    // A "view_visible_margin" Rect shrinks both rects inward, e.g. visible
                    // (0,0,100,100) with left and right margins of 10 becomes (10,0,90,100).
                    val margin = data?.properties?.get("view_visible_margin") as? Rect
                    actualRect.set(
                        viewInfo.actualRect.left + (margin?.left ?: 0),
                        viewInfo.actualRect.top + (margin?.top ?: 0),
                        viewInfo.actualRect.right - (margin?.right ?: 0),
                        viewInfo.actualRect.bottom - (margin?.bottom ?: 0)
                    )
                    visibleRect.set(
                        globalRect.left + (margin?.left ?: 0),
                        globalRect.top + (margin?.top ?: 0),
                        globalRect.right - (margin?.right ?: 0),
                        globalRect.bottom - (margin?.bottom ?: 0)
                    )
                    // Visible part must reach the configured share of the view's area inside its margins
                    val minRate = data?.properties?.get("view_exposure_min_rate")
                    // Only a Float value applies. For example, a 200x100 node with 200x40 visible
                    // gives 0.4, which fails a minRate of 0.5.
                    if (minRate is Float) {
                        val contentArea = (node.width - (margin?.left ?: 0) - (margin?.right ?: 0)) *
                            (node.height - (margin?.top ?: 0) - (margin?.bottom ?: 0))
                        if (visibleRect.height() * visibleRect.width() * 1.0f / contentArea < minRate) {
                            visibleRect.set(0, 0, 0, 0)
                            return false
                        }
                    }
                    // A leaf keeps its visibleRect but gets no child layer.
                    if (node !is ViewGroup) {
                        return false
                    }
                    // This layer's clipRect is what the node's children intersect against as their
                    // parent clip.
                    val parentClipRect = viewInfo.clipRect
                    // When the parent layer's clipChildren is off, children inherit its clip
                    // unchanged. Otherwise the clip starts from the node's clipped size in local
                    // coordinates, is narrowed by clip bounds and padding, and is then moved to
                    // screen coordinates.
                    if (!parentViewInfo.clipChildren) {
                        parentClipRect.set(parentViewInfo.clipRect)
                    } else {
                        parentClipRect[0, 0, globalRect.right - globalRect.left] = globalRect.bottom - globalRect.top
                        val clipBounds = ViewCompat.getClipBounds(node)
                        if (clipBounds != null && !parentClipRect.intersect(clipBounds)) {
                            return false
                        }
                        if (ViewGroupUtils.isClipToPadding(node)) {
                            val clipToPadding = parentClipRect.intersect(
                                node.paddingLeft,
                                node.paddingTop,
                                node.width - node.paddingRight,
                                node.height - node.paddingBottom
                            )
                            if (!clipToPadding) {
                                // An empty padding clip ends the walk here, except for the
                                // zero-sized root child, which falls back to its full size.
                                if (!fixSubsceneView) {
                                    return false
                                }
                                parentClipRect[0, 0, globalRect.right - globalRect.left] =
                                    globalRect.bottom - globalRect.top
                            }
                        }
                        parentClipRect.offset(globalRect.left, globalRect.top)
                    }
                    // Margins shrink the clip handed to children as well as the node's own rects.
                    parentClipRect[parentClipRect.left + (margin?.left ?: 0), parentClipRect.top + (margin?.top
                        ?: 0), parentClipRect.right - (margin?.right ?: 0)] =
                        parentClipRect.bottom - (margin?.bottom ?: 0)
                    // Stored so the children at the next layer can subtract this node's scroll and
                    // read its clipChildren.
                    viewInfo.scrollX = node.scrollX
                    viewInfo.scrollY = node.scrollY
                    viewInfo.clipChildren = ViewGroupUtils.isChildrenClipped(node)
                    // True is returned only once this layer's clip, scroll and clipChildren are
                    // ready for the node's children.
                    return true
                }

                override fun onNodeLeave(node: View, layer: Int) {}
            }
            // A partial walk starts only from entryView; a full walk also receives listDialogView.
            return if (isPartial) {
                ExposureDispatcher.dispatchPartial(entryView, detectListener)
            } else {
                ExposureDispatcher.dispatchFull(entryView, listDialogView, detectListener)
            }
        }
    }
}
