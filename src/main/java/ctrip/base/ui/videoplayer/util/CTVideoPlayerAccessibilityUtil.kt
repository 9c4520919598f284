/*
 * Static helpers that adjust how the video player's views behave for accessibility services: they
 * report a view as a button, set its spoken description, link views into a traversal order, make
 * an announcement and read the font scale. Each helper that takes one nullable view does nothing
 * when that view is null. The methods share no state, so they can be called in any order.
 */
package ctrip.base.ui.videoplayer.util

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import ctrip.base.ui.videoplayer.externalapi.VideoPlayerExternalApiProvider

object CTVideoPlayerAccessibilityUtil {

    /**
     * 设置View为Button
     */
    @JvmStatic
    fun setViewAccessibilityButton(view: View?) {
        view?.let {
            // The delegate changes only the class name reported for the node, so screen readers
            // announce the view as a button while its real type and click behaviour stay as they
            // are.
            ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    // Calling super first fills the node with the view's default state, and the
                    // class name set afterwards replaces the one it reported.
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.setClassName(Button::class.java.name)
                }
            })
        }
    }

    /**
     * 设置View的ContentDescription
     */
    @JvmStatic
    fun setViewContentDescription(view: View?, text: String?) {
        view?.contentDescription = text
    }

    /**
     * 设置View的ContentDescription,异步设置
     */
    @JvmStatic
    fun setViewContentDescriptionAsync(view: View?, text: String?) {
        // The description is changed while the view is marked not important, and the view then
        // ends as IMPORTANT_FOR_ACCESSIBILITY_YES whatever its earlier setting was.
        view?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        view?.contentDescription = text
        view?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * 设置光标顺序
     */
    @JvmStatic
    fun setViewFocusOrder(vararg views: View?) {
        // An empty call returns at once, and a single view gets no links because it has no
        // neighbours.
        if (views.isEmpty()) return
        // Walks from the last view to the first and links each view to its array neighbours; for
        // (a, b, c), b gets traversal-after a and traversal-before c, a gets only before b, and c
        // gets only after b.
        var index = views.size - 1
        while (index >= 0) {
            val previousIndex = index - 1
            val view = views[index]
            // 0 means "no neighbour" here
            val previousViewId = views.getOrNull(previousIndex)?.id ?: 0
            val nextViewId = views.getOrNull(index + 1)?.id ?: 0
            // A null entry gets nothing set, and because its id reads as 0, its neighbours get no
            // link pointing at it.
            if (view != null) {
                if (previousViewId != 0) {
                    view.accessibilityTraversalAfter = previousViewId
                }
                if (nextViewId != 0) {
                    view.accessibilityTraversalBefore = nextViewId
                }
            }
            index = previousIndex
        }
    }

    /**
     * 播报文案
     */
    @JvmStatic
    fun announceForAccessibility(view: View?, text: String?) {
        view?.announceForAccessibility(text)
    }

    /**
     * 获取当前用户设置的文本大小
     */
    @JvmStatic
    fun getCurrentFontScale(context: Context): Float {
        // Stays at 1 (unscaled) when dynamic text size is off or when reading the configuration
        // throws.
        var fontScale = 1f
        try {
            if (VideoPlayerExternalApiProvider.userDynamicTextSize()) {
                val curConfig = context.resources.configuration
                fontScale = curConfig.fontScale
            }
        } catch (e: Exception) {

        }
        return fontScale
    }
}
