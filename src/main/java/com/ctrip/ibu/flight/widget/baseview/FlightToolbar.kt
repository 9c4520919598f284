/*
 * Places a custom left view (normally the title text) and right view beside the navigation icon,
 * overriding where Toolbar's own measure and layout put them. onMeasure measures the right view
 * first, then the title, then the left view, and each later step reads widths produced by the
 * earlier ones; onLayout then places both views horizontally, mirrored in RTL. Assigning leftView
 * or rightView swaps the child through observable delegates. A suspend extension temporarily puts
 * the title before the navigation button in accessibility traversal, and findNavigationView
 * locates that button by its content description.
 */
package com.ctrip.ibu.flight.widget.baseview

import android.animation.AnimatorInflater
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.TextViewCompat
import com.ctrip.ibu.flight.tools.utils.ContextOwner
import com.ctrip.ibu.flight.tools.utils.FlightIconFontUtil
import com.ctrip.ibu.flight.tools.utils.FlightRTLUtil
import com.ctrip.ibu.flight.tools.utils.asOwner
import com.ctrip.ibu.flight.tools.utils.colorBy
import com.google.android.material.appbar.AppBarLayout
import com.eltatro.train.R
import kotlin.properties.Delegates
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.ctrip.ibu.flight.tools.extensions.awaitValidSize
import com.ctrip.ibu.flight.tools.extensions.accessibilityDelegateCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * 自定义Toolbar, 左、右视图可通过[setLeftView]、[setRightView]设置
 * [setTitle]会将标题设为左视图
 */
class FlightToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : Toolbar(context, attrs), ContextOwner by context.asOwner() {

    /**
     * 左边主要内容的View, 如标题
     */
    private var leftView: View? by Delegates.observable(null) { _, oldValue, newValue ->
        if (oldValue != null) removeView(oldValue)
        // The initial null never triggers this callback; on each later assignment the previous
        // view is removed first, so at most one left view is a child at a time.
        newValue?.setPaddingRelative(defaultPadding, 0, defaultPadding, 0)
        newValue?.layoutParams = generateCustomLayoutParams()
        newValue?.let(::addView)
    }
    /**
     * Toolbar右边的View
     */
    private var rightView: View? by Delegates.observable(null) { _, oldValue, newValue ->
        if (oldValue != null) removeView(oldValue)
        // The padding is set before measuring, so the measuredWidth that onMeasure and onLayout
        // read already includes both 16dp paddings.
        newValue?.setPaddingRelative(defaultPadding, 0, defaultPadding, 0)
        newValue?.layoutParams = generateCustomLayoutParams()
        newValue?.let(::addView)
    }

    /**
     * Used only for the title's reservation; the left view's reservation and layout use the
     * toolbar height as the navigation slot width instead.
     */
    private val minNaviButtonWidth = 56.dp
    internal val defaultPadding = 16.dp

    /**
     * Until setTitle adds it, this view has no layoutParams, so measureCenterViewInner's cast
     * fails and it is not measured.
     */
    val titleTv: FlightTextView = FlightTextView(context).apply {
        id = R.id.flight_toolbar_title_id
        setTextColor(this@FlightToolbar.colorBy(R.color.color_content_white))
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_Trip_Title_18sp)
        maxLines = 2
        ellipsize = TextUtils.TruncateAt.END
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
    }
    /**
     * 获取标题的的View, 有需求修改标题view字体等需求的可通过此属性获取
     */
    val titleView = titleTv

    init {
        // Runs after titleTv is built, giving every toolbar a default back icon that callers can
        // replace.
        setNavigationIcon(R.string.icon_flight_nav_back, R.color.color_black_alias)
    }

    private fun generateCustomLayoutParams(): Toolbar.LayoutParams {
        // Toolbar.LayoutParams is a MarginLayoutParams, so the casts in both measure helpers
        // succeed for views added through leftView and rightView.
        return Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Toolbar lays out its children first; left and right views are then moved, overriding the
        // positions it chose.
        super.onLayout(changed, l, t, r, b)

        val width = measuredWidth
        val height = measuredHeight

        if (FlightRTLUtil.isRTL()) {

            leftView?.let {
                // The navigation slot is taken as square, as wide as the toolbar is tall; e.g.
                // width 400, height 56, left view 200 wide gives right edge 344 and left edge 144.
                val rightPadding = width - if (navigationIcon != null) height else 0
                val leftPadding = rightPadding - it.measuredWidth
                val verticalCenterPadding = (height - it.height) / 2
                it.layout(leftPadding, verticalCenterPadding, rightPadding, height - verticalCenterPadding)
            }

            rightView?.let {
                // In RTL the right view is pinned to x = 0, spanning its measured width.
                val rightPadding = it.measuredWidth
                val verticalCenterPadding = (height - it.measuredHeight) / 2

                it.layout(0, verticalCenterPadding, rightPadding, height - verticalCenterPadding)
            }
        } else {
            leftView?.let {
                // E.g. height 56 with a navigation icon and a 200-wide left view gives horizontal
                // bounds 56 to 256.
                val leftPadding = if (navigationIcon != null) height else 0
                val rightPadding = leftPadding + it.measuredWidth
                val verticalCenterPadding = (height - it.height) / 2

                it.layout(leftPadding, verticalCenterPadding, rightPadding, height - verticalCenterPadding)
            }

            rightView?.let {
                // Pinned flush to the right edge, ending at the full width.
                val leftPadding = width - it.measuredWidth
                val verticalCenterPadding = (height - it.measuredHeight) / 2

                it.layout(leftPadding, verticalCenterPadding, width, height - verticalCenterPadding)
            }
        }

    }

    /**
     * 标题视图的测量规则
     * 预留导航按钮与右边视图中较宽者的宽度
     */
    private fun measureCenterViewInner(centerView: View, parentWidthMeasureSpec: Int, parentHeightMeasureSpec: Int) {
        val lp = centerView.layoutParams as? ViewGroup.MarginLayoutParams ?: return

        // Only the wider of the navigation slot and the right view is reserved, once; e.g. a right
        // view wider than 56dp replaces the navigation reservation entirely.
        val naviKillerSize = if (navigationIcon == null) 0 else minNaviButtonWidth
        val rightKillerSize = rightView?.measuredWidth ?: 0

        val killerWidth = Math.max(naviKillerSize, rightKillerSize)

        centerView.measure(ViewGroup.getChildMeasureSpec(parentWidthMeasureSpec, paddingStart + paddingEnd + lp.marginStart + lp.marginEnd + killerWidth, lp.width)
                , ViewGroup.getChildMeasureSpec(parentHeightMeasureSpec, paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin, lp.height))
    }

    /**
     * 左右视图的测量规则
     * 按照内边距、外边距及已占用的宽度进行测量
     */
    private fun measureChildInnerWithMargins(child: View, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int) {
        val lp = child.layoutParams as? ViewGroup.MarginLayoutParams ?: return

        child.measure(ViewGroup.getChildMeasureSpec(parentWidthMeasureSpec, paddingStart + paddingEnd + lp.marginStart + lp.marginEnd + widthUsed, lp.width)
                , ViewGroup.getChildMeasureSpec(parentHeightMeasureSpec, paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin, lp.height))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Measured first because both the title and left view rules read its measuredWidth.
        rightView?.let { measureChildInnerWithMargins(it, widthMeasureSpec, 0, heightMeasureSpec) }

        // When titleTv is also the left view, the measure at the end of this method runs later and
        // its size is the one that stands.
        measureCenterViewInner(titleTv, widthMeasureSpec, heightMeasureSpec)

        leftView?.let {
            // Uses measuredHeight as the navigation width, e.g. height 56 plus right view 80 gives
            // 136 pixels already used.
            val leftMeasureWidthUsed = (if (navigationIcon == null) 0 else measuredHeight) + (rightView?.measuredWidth
                    ?: 0)
            measureChildInnerWithMargins(it, widthMeasureSpec, leftMeasureWidthUsed, heightMeasureSpec)
        }
    }

    /**
     * Returns the toolbar so calls can be chained.
     */
    fun setNaviOnClickListener(l: View.OnClickListener?): FlightToolbar {
        setNavigationOnClickListener(l)
        return this
    }

    /**
     * 设置左上角返回按钮
     * @param iconFontResID 图标字体资源ID
     * @param color 颜色ID
     */
    fun setNavigationIcon(iconFontResID: Int, @ColorRes color: Int): FlightToolbar {
        setNavigationIcon(FlightIconFontUtil.getDrawable(context, iconFontResID, color, 24, true))
        return this
    }

    /**
     * 设置标题的文字
     */
    fun setTitle(titleName: String?): FlightToolbar {
        // Calling this again re-runs the swap with the same view, which is removed and then added
        // back.
        titleTv.text = titleName
        setLeftView(titleTv)
        return this
    }

    /**
     * 设置标题颜色
     */
    fun setTitleColor(@ColorRes colorResId: Int): FlightToolbar {
        titleTv.setTextColor(colorBy(colorResId))
        return this
    }


    /**
     * 一直显示阴影
     */
    fun showShadow() {
        setShadowVisibility(true)
    }

    private fun setShadowVisibility(visibility: Boolean) {
        // 父布局为AppBarLayout时通过其状态动画控制阴影, 否则使用elevation
        (parent as? AppBarLayout)?.let {
            // An AppBarLayout's state list animator would override a plain elevation, so the
            // shadow is switched through its animator instead.
            it.stateListAnimator = AnimatorInflater.loadStateListAnimator(context, if (visibility) R.drawable.flight_appbar_shadow else R.drawable.flight_appbar_no_shadow)
        } ?: run {
            // Without an AppBarLayout parent, the toolbar's own elevation is set to 2dp or 0.
            elevation = (if (visibility) 2 else 0).dpf
        }
    }

    /**
     * 注意：由于toolbar中有上下居中逻辑，需要进行宽度计算，因此leftView需要精确尺寸。
     */
    fun setLeftView(leftView: View) = apply {
        // The assignment fires the observable delegate, which replaces the old child.
        this.leftView = leftView
    }

    /**
     * 注意：由于toolbar中有上下居中逻辑，需要进行宽度计算，因此rightView需要精确尺寸。
     */
    fun setRightView(rightView: View, l: View.OnClickListener?) = apply {
        // The listener is attached before the view is added as a child.
        rightView.setOnClickListener(l)
        this.rightView = rightView
    }
}

suspend fun FlightToolbar.adjustAccessibilityOrderAtFirst() {
    // Becomes true once the title view has sent an accessibility event
    val isTitleReported = MutableStateFlow(false)
    // Installed before awaiting size so a title event sent in the meantime still flips the flag;
    // the callback only observes and returns the default result.
    accessibilityDelegateCompat = object : AccessibilityDelegateCompat() {
        override fun onRequestSendAccessibilityEvent(
            host: ViewGroup,
            child: View,
            event: AccessibilityEvent
        ): Boolean {
            val res = super.onRequestSendAccessibilityEvent(host, child, event)
            if (child == titleView) {
                isTitleReported.value = true
            }
            return res
        }
    }

    awaitValidSize()
    // If no navigation view is found, the function returns while the toolbar delegate stays
    // installed.
    val navNodeView = findNavigationView() ?: return
    navNodeView.accessibilityDelegateCompat = (
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Makes accessibility services announce the navigation view as a button.
                info.className = "android.widget.Button"
            }
        }
    )

    // Keep the navigation button after the title until the title has been reported, then reset the order
    try {
        // The finally block restores the order even if the coroutine is cancelled while waiting;
        // -1 is View.NO_ID.
        navNodeView.accessibilityTraversalAfter = titleView.id
        isTitleReported.first { it }
    }finally {
        navNodeView.accessibilityTraversalAfter = -1
    }
}

fun Toolbar.findNavigationView(): View? {
    // Toolbar gives its navigation button this content description, so a null description means
    // there is nothing to search for.
    val contentDescription = getNavigationContentDescription() ?: return null
    val views = ArrayList<View>()
    findViewsWithText(views, contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
    // Returns the first matching view in the toolbar's tree.
    return views.firstOrNull()
}
