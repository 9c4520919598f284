/*
 * Builds a form field of choice buttons from a FormEntity's items, laid out either in a wrapping
 * flexbox or in one horizontal scroll row. Each CheckButton reports clicks back to onClick, which
 * in single-choice mode unchecks the other buttons, updates the tip and toasts, and calls the
 * confirm callback; in multi-choice mode it only rebuilds sub-views. renderSubView inflates nested
 * forms for selected items that have their own children into container. After the first layout
 * pass, onGlobalLayout restores the scroll offset stored in data and shows a fade gradient whose
 * alpha tracks scrolling, writing the offset back into data.
 */
package ctrip.android.imkit.widget.chat

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.flexbox.FlexboxLayout
import com.eltatro.train.R
import ctrip.android.imkit.dependent.ChatCommonUtil
import ctrip.android.imkit.utils.DensityUtils
import ctrip.android.imlib.sdk.utils.IMLocaleUtil
import accessibility.AccessibilityHelper
import kotlin.math.max

/**
 * 用于显示普通多项选择的控件
 */
@SuppressLint("ViewConstructor")
class CheckGroup(
    context: Context,
    private val data: FormEntity,
    private val isRootEnabled: Boolean,
    private val callback: OnConfirmCallback? = null,
) : LinearLayout(context), CheckButton.OnClick, ViewTreeObserver.OnGlobalLayoutListener {

    private var displayByFlexWrap = false

    private var supportMultiple = false

    private val horizontalRoot: View
    private val horizontalScrollView: HorizontalScrollView
    private val horizontalContainer: LinearLayout
    private val gradient: View
    private val flexboxLayout: FlexboxLayout
    private val notice: View
    private val noticeText: AppCompatTextView
    private val container: LinearLayout

    init {
        orientation = VERTICAL
        LayoutInflater.from(context)
            .inflate(R.layout.chat_form_view_check_group, this)

        horizontalRoot = findViewById(R.id.horizontalRoot)
        horizontalScrollView = findViewById(R.id.horizontalScrollView)
        horizontalContainer = findViewById(R.id.horizontalContainer)
        gradient = findViewById(R.id.gradient)
        flexboxLayout = findViewById(R.id.flexboxLayout)
        notice = findViewById(R.id.notice)
        noticeText = findViewById(R.id.notice_text)
        container = findViewById(R.id.container)

        // Only the FLEX layout type uses the flexbox; every other value uses the horizontal scroll
        // row.
        displayByFlexWrap = data.layoutType == LayoutType.FLEX
        // Only the CHECK item type allows several buttons to be checked at once; any other type
        // behaves as single choice.
        supportMultiple = data.itemsType == ChatFormType.CHECK

        // Stays hidden until onGlobalLayout has measured whether the row overflows.
        gradient.visibility = View.GONE

        if (displayByFlexWrap) {
            flexboxLayout.visibility = View.VISIBLE
            horizontalRoot.visibility = View.GONE
        } else {
            flexboxLayout.visibility = View.GONE
            horizontalRoot.visibility = View.VISIBLE
        }

        // Both containers are cleared so only this entity's buttons end up in them.
        flexboxLayout.removeAllViews()
        horizontalContainer.removeAllViews()

        var selectedText = ""
        // The force unwrap throws a NullPointerException if itemsArray is null.
        data.itemsArray!!.forEachIndexed { index, item ->
            val button = CheckButton(
                context,
                item,
                isRootEnabled,
                supportMultiple,
                displayByFlexWrap,
                this
            )
            // Each selected, enabled item overwrites selectedText, so when several qualify, the
            // last one's tip is shown.
            if (item.isSelect && item.isEnable) {
                selectedText = item.selectedTip ?: ""
            }
            val lparams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = if (displayByFlexWrap) 0
                else DensityUtils.dp2px(4.0)
            }

            if (displayByFlexWrap) {
                flexboxLayout.addView(button, lparams)
            } else {
                // With three items, item 0 gets a divider_1 start margin, items 0 and 1 get
                // divider_2 end margins, and item 2 gets divider_1. This pads both edges of the
                // row and puts gaps between the buttons.
                lparams.marginStart = if (index == 0) {
                    DensityUtils.getPxForRes(R.dimen.imkit_page_divider_1)
                } else {
                    0
                }
                lparams.marginEnd = if (index < data.itemsArray!!.size - 1) {
                    DensityUtils.getPxForRes(R.dimen.imkit_page_divider_2)
                } else {
                    DensityUtils.getPxForRes(R.dimen.imkit_page_divider_1)
                }
                lparams.height = LayoutParams.MATCH_PARENT
                horizontalContainer.addView(button, lparams)
            }
        }

        noticeText.text = selectedText

        // The notice is dimmed to 32% opacity when either the root or this entity is disabled.
        notice.alpha = if (isRootEnabled && data.isEnable) {
            1f
        } else {
            0.32f
        }

        notice.visibility = if (selectedText.isNotBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        renderSubView()

        //兼容RTL模式，特殊适配
        if (IMLocaleUtil.isRTLOpen()) {
            // The scroll is posted rather than run at once, so it executes after the constructor
            // returns and the row has had a chance to be laid out.
            horizontalScrollView.post(object : Runnable {
                override fun run() {
                    horizontalScrollView.fullScroll(FOCUS_RIGHT)
                }
            })
        }

        //用于在初始化滚动结束后显示指示箭头
        viewTreeObserver.addOnGlobalLayoutListener(this)

    }

    /**
     * This block runs after the first init block, so notice is already assigned here.
     */
    init {
        AccessibilityHelper.enableAccessibilityFocus(this.notice);
    }

    private fun renderSubView() {
        // The container is emptied first so that repeated calls do not stack duplicate sub-forms.
        container.removeAllViews()
        data.itemsArray?.forEach { item ->
            if (item.isSelect && !item.itemsArray.isNullOrEmpty()) {
                ChatFormAdapter.inflateView(
                    context,
                    container,
                    item,
                    isRootEnabled,
                    null
                )
            }
        }
    }

    /**
     * The data parameter shadows the class property, so inside this method data is the entity
     * passed by the clicked button.
     */
    override fun onClick(view: CheckButton, data: FormEntity) {
        if (supportMultiple) {
            renderSubView()
        } else {
            if (displayByFlexWrap) {
                // Single selection is enforced by unchecking every other CheckButton in whichever
                // container is in use.
                repeat(flexboxLayout.childCount) { i ->
                    val child = flexboxLayout.getChildAt(i)
                    if (child is CheckButton && child != view) {
                        child.isChecked = false
                    }
                }
            } else {
                repeat(horizontalContainer.childCount) { i ->
                    val child = horizontalContainer.getChildAt(i)
                    if (child is CheckButton && child != view) {
                        child.isChecked = false
                    }
                }
            }

            renderSubView()

            // The clicked button's current checked state decides between the selected tip and
            // toast and the unselected toast.
            if (view.isChecked) {
                if (!data.selectedToast.isNullOrBlank()) {
                    ChatCommonUtil.showToast(data.selectedToast)
                }
                if (!data.selectedTip.isNullOrBlank()) {
                    noticeText.text = data.selectedTip
                    notice.visibility = View.VISIBLE
                } else {
                    notice.visibility = View.GONE
                }
            } else {
                if (!data.unselectedToast.isNullOrBlank()) {
                    ChatCommonUtil.showToast(data.unselectedToast)
                }

                notice.visibility = View.GONE
            }

            // The confirm callback fires only in single-choice mode.
            callback?.onConfirm()

        }
    }

    override fun onGlobalLayout() {
        // The listener is removed straight away so this setup runs only once.
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (horizontalRoot.visibility != View.VISIBLE) {
            return
        }

        // Restores the offset that the scroll listener below saves into data.
        horizontalScrollView.scrollX = data.scrollOffset

        // This is positive only when the buttons are wider than the visible viewport.
        val scrollDis = horizontalContainer.width - horizontalScrollView.width
        if (scrollDis > 0L) {

            val offset = DensityUtils.dp2px(20.0).toFloat()

            horizontalScrollView.setOnScrollChangeListener(object :
                View.OnScrollChangeListener {

                override fun onScrollChange(
                    v: View?,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    // With scrollDis 300, offset 60 and a divider of 10: stopOffset is 240. At
                    // scrollX 230 changeDis is 0 and alpha is 1; at scrollX 260 changeDis is 30
                    // and alpha is 0.5.
                    val stopOffset = scrollDis - offset
                    val changeDis =
                        max(0f, scrollX - stopOffset + DensityUtils.getPxForRes(R.dimen.imkit_page_divider_1))
                    val alpha = 1 - changeDis / offset
                    gradient.alpha = alpha
                    data.scrollOffset = scrollX
                }
            })

            // The gradient starts 4dp down to line up with the buttons' 4dp top margin and covers
            // the rest of the container height.
            val layoutParams = (gradient.layoutParams as FrameLayout.LayoutParams).apply {
                topMargin = DensityUtils.dp2px(4.0)
                height = horizontalContainer.height - DensityUtils.dp2px(4.0)
            }
            gradient.layoutParams = layoutParams

            gradient.visibility = View.VISIBLE

        } else {
            // With no overflow, scroll tracking is detached and the gradient is fully hidden.
            horizontalScrollView.setOnScrollChangeListener(null)
            gradient.alpha = 0f
            gradient.visibility = View.GONE
        }

        // In RTL the gradient is mirrored horizontally so the fade faces the opposite edge.
        gradient.scaleX = if (IMLocaleUtil.isRTLOpen()) {
            -1f
        } else {
            1f
        }
    }
}
