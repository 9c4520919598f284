/*
 * Provides a title bar for half-screen panels, made of a back arrow, a title, a divider line and
 * optional end text, all inflated from one layout on construction. Most setters return this so
 * calls can be chained. setTitleViewHeight, setTitleEnd, setTitleBold and setTitleSize return
 * nothing, so they end a chain.
 */
package ctrip.android.pay.verifycomponent.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.eltatro.train.R

import ctrip.android.pay.base.util.PayButterKnife
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.util.PayViewUtils
import ctrip.android.pay.base.view.svg.SVGImageView
import ctrip.android.pay.verifycomponent.util.PwdStyleConfigDelegate

class PayHalfTitleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mTitle by PayButterKnife.viewBindNullable<TextView>(this, R.ViewIds.pay_custom_title_tv)
    private val mBackSvg by PayButterKnife.viewBindNullable<SVGImageView>(this, R.ViewIds.pay_custom_title_back_svg)
    private val mLine by PayButterKnife.viewBindNullable<View>(this, R.ViewIds.pay_custom_title_line)
    private val mTitleEnd by PayButterKnife.viewBindNullable<TextView>(this, R.ViewIds.pay_custom_title_end)

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.pay_half_title_layout, this)
    }

    /****************costom title  *********/
    /**
     * 设置返回箭头图片
     *
     * @param srcId
     */
    fun setBackSvgSrc(srcId: Int = 0): PayHalfTitleView {
        // Zero keeps the current image, so a no-argument call only applies the RTL mirroring
        // below.
        if (srcId != 0) {
            mBackSvg.setSvgSrc(srcId, context)
        }

        //如果右偏需要设置mBackSvg
        if (PwdStyleConfigDelegate.isRtlEnabled()) {
            // A scaleX of -1 mirrors the arrow horizontally so it points the other way in
            // right-to-left layouts.
            mBackSvg.setScaleX(-1f)
        }
        return this
    }

    /**
     *  设置返回箭头图片，colorID为颜色Id
     *
     * @param colorID
     * @param srcId
     */
    fun setBackSvgSrc(colorID: Int, srcId: Int = 0): PayHalfTitleView {

        // colorID is a resource id that is resolved to a colour before painting, not a raw colour
        // value.
        mBackSvg.setSvgPaintColor(PayResourceUtil.getColor(colorID))
        if (srcId != 0) {
            mBackSvg.setSvgSrc(srcId, context)
        }
        return this
    }

    /**
     * 设置返回事件
     *
     * @param listener
     */
    fun setBackSvgClickListener(listener: View.OnClickListener): PayHalfTitleView {
        with(PayViewUtils) { bindClickListener(mBackSvg, listener) }

        return this
    }

    /**
     * 设置Title文字
     *
     * @param title
     */
    fun setTitle(title: CharSequence, color: Int = 0): PayHalfTitleView {
        mTitle.text = title
        // A colour of 0 keeps the current text colour and changes only the text.
        if (color != 0) {
            mTitle.setTextColor(PayResourceUtil.getColor(color))
        }
        return this
    }

    fun setTitleColor(color: Int = 0): PayHalfTitleView {

        if (color != 0) {
            mTitle.setTextColor(PayResourceUtil.getColor(color))
        }
        return this
    }

    /**
     * 设置标题栏高度
     *
     * @param height
     */
    fun setTitleViewHeight(height: Int?) {
        if (height == null) {
            return
        }
        // Null and non-positive heights are ignored. If the view has no layout params yet, for
        // example before it is added to a parent, the height is not applied.
        if (height > 0) {
            val params = layoutParams
            params?.height = height
            if (params != null) {
                setLayoutParams(params)
            }
        }
    }

    /**
     * 设置AppBar右侧文字
     */
    fun setTitleEnd(titleEnd: CharSequence?) {

        // Only a non-null empty value hides the end text. Null takes the else branch, so the view
        // becomes visible with no text.
        if (titleEnd != null && titleEnd.isEmpty()) {
            mTitleEnd.visibility = View.GONE
        } else {
            mTitleEnd.visibility = View.VISIBLE
            mTitleEnd.text = titleEnd
        }
    }

    /**
     * 设置右侧文主点击事件
     */
    fun seTitleEndListener(listener: View.OnClickListener?): PayHalfTitleView {
        with(PayViewUtils) { bindClickListener(mTitleEnd, listener) }
        return this
    }

    fun setTitleBold() {
        // This draws a simulated bold on the current paint instead of switching the typeface.
        mTitle.paint.isFakeBoldText = true
    }

    /**
     * 设置分割线可见性
     */
    fun setLineVisibility(visibility: Int?): PayHalfTitleView {
        // Expects a View visibility constant such as View.GONE. Null leaves the line unchanged.
        visibility?.let {
            mLine.visibility = it
        }
        return this
    }

    /**
     * 设置title字号 dp
     */
    fun setTitleSize(fontSize: Float) {
        if (fontSize > 0.0f) {
            // Sizes are in dp, so 16f gives 16dp text that scales with screen density. Zero or
            // negative sizes are ignored.
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize)
        }
    }
}
