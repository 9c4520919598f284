/*
 * Keeps a like button's visibility, icon and count in step with a TallaRelDetail, and plays a
 * floating animation for double taps. bindLikeButton is the entry point. It hides the container
 * when data or display config is missing or turned off. Otherwise it refreshes the state through
 * updateLikeState and installs a click listener. That listener sends a like operation through
 * clickListener, and the result is routed on to statusManager. updateLikeState can also be called
 * on its own after the item's data changes. showDoubleTapLike adds a temporary view to
 * interactiveLayout at the touch point and removes it when the animation ends.
 */
package app.goods.ui

import android.animation.Animator
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.ctrip.basecomponents.tallarel.view.bean.DataRequestResult
import com.ctrip.basecomponents.tallarel.view.bean.TallaRelViewOperationType
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetDisplayConfig
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetLogicalConfig
import com.ctrip.basecomponents.tallarel.view.manager.ABTestSwitches
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil
import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget
import com.ctrip.basecomponents.tallarel.view.widget.TallaRelDoubleTapLikeView
import com.ctrip.basecomponents.tallarel.view.widget.DensityUtil
import com.eltatro.train.R

import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.threadUtils.ThreadUtils

import app.goods.model.TrackingInfo
import app.goods.model.TallaRelDetail
import app.util.TallaRelHelper

/**
 * 点赞按钮控制器
 */
class LikeButtonController(
    /** 按钮点击事件分发监听器，操作请求通过该回调向上层分发 */
    private val clickListener: CTTallaRelWidget.OperationButtonClickListener?,
    /** 点击埋点工具 */
    private val traceUtil: TallaRelTraceUtil?,
    /** 点赞操作结果回调 */
    private val statusManager: TallaRelDataCallback?,
    /** Context，用于加载Drawable */
    private val context: Context,
    /** 用于添加双击点赞动画的布局 */
    private val interactiveLayout: FrameLayout?,
    /** 点赞按钮 容器 */
    private val likedLayout: LinearLayout?,
    /** 点赞按钮 图标 */
    private val likedIcon: LottieAnimationView?,
    /** 点赞按钮 点赞数 */
    private val likedCountView: TextView?
) {

    /**
     * 绑定点赞按钮数据
     */
    fun bindLikeButton(
        tallaRelViewData: TallaRelDetail?,
        displayConfig: CTTallaRelWidgetDisplayConfig?,
        logicalConfig: CTTallaRelWidgetLogicalConfig?
    ) {
        // Any one of these three conditions hides the whole container and returns before the state
        // refresh and listener setup, so a listener from an earlier bind stays attached to the
        // hidden view.
        if (tallaRelViewData == null || displayConfig == null || !displayConfig.isShowLikeButton()) {
            likedLayout?.visibility = View.GONE
            return
        }
        likedLayout?.visibility = View.VISIBLE
        // The state refresh runs before the listener is replaced, so the icon and count already
        // show the new item when it becomes visible.
        updateLikeState(tallaRelViewData)
        // Each bind replaces the listener, which captures this call's tallaRelViewData, so
        // clicks always dispatch for the most recently bound item.
        likedLayout?.setOnClickListener {
            // The operation is keyed by getColorText(), and the TrackingInfo is built when the
            // click happens, so it carries the label, loaded flag and row count as they are at
            // that moment.
            clickListener?.dispatchOperation(
                tallaRelViewData.getColorText(),
                TallaRelViewOperationType.VIDEO_GOODS_WIDGET_OPERATION_TYPE_LIKE,
                object : CTTallaRelWidget.DataRequestCallback {
                    override fun <T> onDataLoaded(
                        objStatus: DataRequestResult, videoId: String, data: T
                    ) {
                        // The callback's videoId and data are dropped; the result is reported
                        // under the item's own key with the LIKE type and no extra payload, and
                        // this controller does not redraw the icon itself.
                        statusManager?.onOperationResult(
                            objStatus,
                            tallaRelViewData.getColorText(),
                            TallaRelViewOperationType.VIDEO_GOODS_WIDGET_OPERATION_TYPE_LIKE,
                            null
                        )
                    }
                },
                TrackingInfo(
                    tallaRelViewData.getLabelText(),
                    tallaRelViewData.isLoaded(),
                    tallaRelViewData.getRowCount()
                )
            )
        }
    }

    /**
     * 显示双击点赞
     *
     * @param event 事件
     */
    fun showDoubleTapLike(event: MotionEvent) {
        // Every call creates a fresh view, so rapid repeated double taps stack several animations
        // on screen at once.
        val likeView = TallaRelDoubleTapLikeView(context)
        val layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // 动画视图相对触摸点向左上偏移 42dp
        layoutParams.leftMargin = event.rawX.toInt() - DeviceUtil.getPixelFromDip(42.0f)
        // Raw screen coordinates are used directly as margins, for example a touch at rawX 500
        // where 42dp is 126px gives leftMargin 374.
        layoutParams.topMargin = event.rawY.toInt() - DeviceUtil.getPixelFromDip(42.0f)
        // If interactiveLayout is null the view is never attached, but the animation below still
        // starts.
        interactiveLayout?.addView(likeView, layoutParams)
        likeView.startDoubleTapAnimation(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // The removal is posted through ThreadUtils.runOnUiThread so the view tree is only
                // changed on the UI thread.
                ThreadUtils.runOnUiThread(object : Runnable {
                    override fun run() {
                        interactiveLayout?.removeView(likeView)
                    }
                })
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
    }

    /**
     * 更新点赞状态
     */
    fun updateLikeState(tallaRelViewData: TallaRelDetail?) {
        // 开关命中时使用收藏图标，否则使用点赞图标
        if (ABTestSwitches.isCjdscVariantB() || ABTestSwitches.isCjdscVariantC()) {
            // isLoaded() selects the filled icon over the outline one, and null data falls through
            // to the outline icon of the chosen family.
            likedIcon?.setImageDrawable(
                if (tallaRelViewData != null && tallaRelViewData.isLoaded()) context.resources.getDrawable(R.drawable.common_video_goods_icon_collect_vertical_selected)
                else context.resources.getDrawable(R.drawable.common_video_goods_icon_collect_vertical_normal)
            )
        } else {
            likedIcon?.setImageDrawable(
                if (tallaRelViewData != null && tallaRelViewData.isLoaded()) context.resources.getDrawable(R.drawable.common_video_goods_icon_liked_vertical_selected)
                else context.resources.getDrawable(R.drawable.common_video_goods_icon_liked_vertical_normal)
            )
        }
        // Null data or a count of zero or less hides the count; a negative count such as -3 is
        // also written back to the item as 0, so later reads, including the click's TrackingInfo,
        // see 0.
        if ((tallaRelViewData?.getRowCount() ?: 0) <= 0) {
            tallaRelViewData?.setRowCount(0)
            likedCountView?.let { DensityUtil.hide(it) }
        } else {
            likedCountView?.let { DensityUtil.show(it) }
            // Only positive counts reach formatCount, so it never has to handle zero or negatives.
            likedCountView?.text = TallaRelHelper.formatCount(tallaRelViewData?.getRowCount() ?: 0)
        }
    }
}
