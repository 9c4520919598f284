/*
 * Hosts a half-screen panel: it inflates a title bar and a main frame into this layout, lets
 * callers place content into the frame, and exposes the title bar for setup.
 */
package ctrip.android.pay.verifycomponent.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.eltatro.train.R

import ctrip.android.pay.base.util.PayButterKnife
import ctrip.android.pay.base.util.ViewUtil2

class PayHalfRootView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val haflTitle by PayButterKnife.viewBindNullable<PayHalfTitleView>(this, R.ViewIds.pay_half_title)
    private val halfMainView by PayButterKnife.viewBindNullable<FrameLayout>(this, R.ViewIds.pay_half_main_view)
    init {
        initView()
    }
    private fun initView() {
        // Passing this as root attaches the inflated children to this view, so the ids bound above
        // are found inside it.
        LayoutInflater.from(context).inflate(R.layout.pay_half_rootview_layout, this)
    }

    fun addMianView(childView:View?) {
        // Calls ViewUtil2's attachChildView extension on the main frame, passing a null child
        // through unchanged.
        ViewUtil2.run { halfMainView.attachChildView(childView) }
    }

    fun getPayHalfTitleView():PayHalfTitleView?{
        return haflTitle
    }


}
