package com.netease.cloudmusic.datareport.vtree.traverse

import android.graphics.Rect
import android.view.View
import reportdata.DataEntity

/**
 * Per-node callbacks for a layered View walk; ExposureDetector's implementation fills visibleRect
 * and actualRect in onVisibleNode.
 */
interface ViewVisibilityListener {

    fun onVisibleNode(
        node: View,
        layer: Int,
        visibleRect: Rect,
        actualRect: Rect,
        dataEntity: DataEntity?,
        isLogic: Boolean): Boolean

    fun onNodeLeave(node: View, layer: Int)
}
