package app.gesture

import android.view.View
import android.view.ViewGroup
import com.swmansion.gesturehandlerV2.core.PointerEventsConfig

/**
 * 子视图解析器接口
 */
interface ChildViewResolver {
    /**
     * 获取ViewGroup中指定索引的子视图（考虑绘制顺序）
     */
    fun getChildInDrawingOrderAtIndex(parent: ViewGroup, index: Int): View

    /**
     * 获取View的指针事件配置（如PointerEvents）
     */
    fun getPointerEventsConfigForView(view: View): PointerEventsConfig

    /**
     * 判断ViewGroup是否裁剪子视图
     */
    fun isViewClippingChildren(view: ViewGroup): Boolean
}
