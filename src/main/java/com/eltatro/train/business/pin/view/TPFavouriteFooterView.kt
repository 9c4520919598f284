/*
 * Builds a footer with one SpanClickTextView line: a localized prefix in a fixed colour and size,
 * followed by a clickable localized message styled with TitleSpanFooter_Normal. Callers set the
 * span listener, then call build(), which applies the text and hands the listener to the span
 * view.
 */
package com.eltatro.train.business.pin.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.view.textview.SpanClickTextView
import com.eltatro.train.R

/**
 * 底部footer
 */
class TPFavouriteFooterView : RelativeLayout {
    private lateinit var view: View
    private lateinit var spanTextView: SpanClickTextView
    private var listener: SpanClickTextView.SpanClickListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context,attrs,defStyle) {
        init(context)
    }

    private fun init(context: Context) {
        view = inflate(context, R.layout.layout_favourite_footer, this)
        spanTextView = view.findViewById(R.id.spanTextView)
    }

    private fun setSpanTextView() {
        // The trailing space keeps the prefix apart from the clickable part.
        val pre = TPI18nUtil.getString(R.string.key_flight_home_add_new_title_1) + " "
        spanTextView.setPreMessage(pre)
                .setPreTextColor(CommonUtils.getResColor(R.color.color_222222))
                .setPreTextSize(CommonUtils.getResDimen(R.dimen.text_size_12))
                .setClickMessage(TPI18nUtil.getString(R.string.key_flight_home_add_new_title_4))
                .setClickTextStyle(R.style.TitleSpanFooter_Normal)
                .setOnClickListener(listener)
                .build()
    }

    /**
     * This is an overload taking a SpanClickListener, not View.OnClickListener, so the view's own
     * click handling is unchanged. A null listener is passed on to the span view as it is.
     */
    fun setOnClickListener(listener: SpanClickTextView.SpanClickListener?) : TPFavouriteFooterView{
        this.listener = listener
        return this
    }

    /**
     * The listener is only read here, so setOnClickListener has to come first or build() must be
     * called again.
     */
    fun build() : TPFavouriteFooterView{
        setSpanTextView()
        return this
    }
}
