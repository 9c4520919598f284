/*
 * Forwards a click to the wrapped handler only if interval milliseconds have passed since the last
 * forwarded one; lastClickTime starts at 0, so the first click always passes.
 */
package click

import android.view.View
import ctrip.foundation.collect.UbtCollectUtils

/**
 * 描述：防抖动的点击事件
 */
class DebouncedClickListener(
    private val interval: Long,
    private val onClickListener: (View) -> Unit
) :
    View.OnClickListener {
    private var lastClickTime: Long = 0
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime >= interval) {
            lastClickTime = currentTime
            onClickListener.invoke(v)
        }
        // Runs for every click, including ones the interval filtered out.
        UbtCollectUtils.collectClick(v);
    }
}
