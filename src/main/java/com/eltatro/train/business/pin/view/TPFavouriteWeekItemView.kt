/*
 * Draws one day cell of a seven-day row. It inflates a layout that holds a text view and a square
 * container, then shows the stored model's day text in one of two colours, depending on whether
 * the day is selected, and sizes the container. Callers must call setWeekModel before build,
 * because build only reads the stored model. Both methods return this, so they can be chained.
 * Each method first calls PatchProxy and returns early when the result reports the call as
 * supported. The cell width comes from the screen width, so seven cells with their gaps and
 * margins span the row.
 */
package com.eltatro.train.business.pin.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.common.TPFavouriteWeekModel
import com.eltatro.base.shark.view.TPI18nTextView
import com.eltatro.base.util.util.DisplayUtils
import com.eltatro.base.util.util.ScreenUtils
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat

class TPFavouriteWeekItemView : RelativeLayout {
    private lateinit var mContext: Context
    private var weekModel: TPFavouriteWeekModel? = null
    private lateinit var view: View
    private lateinit var tvMessage: TPI18nTextView
    private lateinit var circularLayout: RelativeLayout

    constructor(context: Context) : this(context, null) {
        AppMethodBeat.i(78526)
        AppMethodBeat.o(78526)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        AppMethodBeat.i(78527)
        AppMethodBeat.o(78527)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        AppMethodBeat.i(78528)
        init(context)
        AppMethodBeat.o(78528)
    }

    private fun init(context: Context) {
        AppMethodBeat.i(78529)
        // When the proxy reports the call as supported, the inflation and view lookups are
        // skipped. Each exit path calls AppMethodBeat.o, so it stays paired with the i call above.
        if (PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 16883,
                arrayOf<Class<*>>(Context::class.java), Void.TYPE).isSupported) {
            AppMethodBeat.o(78529);
            return;
        }
        mContext = context
        view = RelativeLayout.inflate(context, 2131427874, this)
        tvMessage = view.findViewById(R.id.tv_message)
        circularLayout = view.findViewById(R.id.layout_circular)
        AppMethodBeat.o(78529);
    }

    fun build(): TPFavouriteWeekItemView {
        AppMethodBeat.i(78531);
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 16885,
                arrayOfNulls<Class<*>>(0), TPFavouriteWeekItemView::class.java)
        if (result.isSupported) {
            val patched = result.result as TPFavouriteWeekItemView
            AppMethodBeat.o(78531)
            return patched
        }

        // With no model set, the text and colour stay as inflated, but resetWidth still sizes the
        // container.
        weekModel?.apply {
            var weekText = getWeekByType(this.type)
            tvMessage.setText(weekText, *arrayOf<Any>())

            if (this.isSelected) {
                tvMessage.setTextColor(resources.getColor(2131034229))
            } else {
                tvMessage.setTextColor(resources.getColor(2131034282))

            }
        }
        resetWidth()
        AppMethodBeat.o(78531)
        return this
    }

    private fun resetWidth() {
        AppMethodBeat.i(78532);
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 16886,
                arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            AppMethodBeat.o(78532);
            return;
        }

        // All sizes below are in pixels, and dp values are converted for the current density.
        var screenW = ScreenUtils.getScreenWidth(context)
        var padding = DisplayUtils.dp2px(context, 15f)
        // Six gaps separate seven cells.
        var intervals = 6
        var tagWidth = DisplayUtils.dp2px(context, 10f)
        // Integer division truncates. Example at 1080 px wide and density 3: padding is 45, the
        // gap is 30 and 44 dp is 132, so (1080 - 90 - 180 - 132) / 7 = 678 / 7, which gives 96 px.
        var itemW = (screenW - 2 * padding - intervals * tagWidth - DisplayUtils.dp2px(context, 44f)) / 7

        var rl = circularLayout.layoutParams as RelativeLayout.LayoutParams
        rl.width = itemW
        // The height equals the width, which keeps the container square.
        rl.height = itemW

        // Monday takes the left padding plus a gap, Sunday takes only the right padding, and other
        // days take one gap. A full Monday-to-Sunday row therefore adds up to padding, six gaps
        // and padding. With no model, the margins keep their inflated values.
        weekModel?.apply {
            if (this.isMonday(this.type)) {
                rl.leftMargin = padding
                rl.rightMargin = tagWidth
            } else if (this.isSunday(this.type)) {
                rl.leftMargin = 0
                rl.rightMargin = padding
            } else {
                rl.leftMargin = 0
                rl.rightMargin = tagWidth
            }
        }

        // Assigning the params back makes the view apply the changed size and margins on the next
        // layout pass.
        circularLayout.layoutParams = rl

        AppMethodBeat.o(78532);
    }

    /**
     * This only stores the model. Nothing is redrawn until build runs.
     */
    fun setWeekModel(weekModel: TPFavouriteWeekModel): TPFavouriteWeekItemView {
        AppMethodBeat.i(78530);
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(weekModel), this, changeQuickRedirect, false,
                16884, arrayOf<Class<*>>(TPFavouriteWeekModel::class.java), TPFavouriteWeekItemView::class.java)
        if (result.isSupported) {
            val patched = result.result as TPFavouriteWeekItemView
            AppMethodBeat.o(78530)
            return patched
        }

        this.weekModel = weekModel
        AppMethodBeat.o(78530)
        return this
    }

    companion object {
        /**
         * This is passed to every PatchProxy call in the class and starts as null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
