/*
 * Shows a home activity card with a title and subtitle, limited by a show count kept in key-value
 * storage. show checks the stored count against the model's limit, binds the text, attaches a
 * JumpClickListener, and then increments the count and records the current time through the
 * companion. The close area and the jump listener both only hide the view, and neither changes the
 * stored count.
 */
package com.eltatro.common.business.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.trace.UbtTraceHelper
import com.eltatro.base.util.time.TPTimeFormatter
import com.eltatro.common.business.home.model.TPHomeActivityModel
import com.eltatro.common.databinding.ViewHomeActivityCardBinding
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.collect.UbtCollectUtils
import ctrip.foundation.storage.CTKVStorage
import trace.ubt.PageIds

class TPHomeActivityView : FrameLayout {
    lateinit var binding: ViewHomeActivityCardBinding

    constructor(context: Context) : this(context, null) {
        AppMethodBeat.i(9294)
        AppMethodBeat.o(9294)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        AppMethodBeat.i(9293)
        AppMethodBeat.o(9293)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        AppMethodBeat.i(9290)
        // Inflates with attachToParent set to true, so the card layout becomes this FrameLayout's
        // child.
        binding = ViewHomeActivityCardBinding.inflate(LayoutInflater.from(context), this, true)
        binding.llClose.setOnClickListener {
            visibility = GONE
            UbtCollectUtils.collectClick(it)
        }
        AppMethodBeat.o(9290)
    }

    fun show(data: TPHomeActivityModel) {
        AppMethodBeat.i(9292)
        // Read before the limit check and passed to recordShow, which stores this value plus one.
        val count = ActivityStateStore.getShowCount()
        // Example: a stored count of 2 with data.showCount 3 shows the card and stores 3; the next
        // call sees 3 >= 3 and returns, leaving visibility as it was.
        if (ActivityStateStore.isShowLimitReached(data)) {
            AppMethodBeat.o(9292)
            return
        }
        visibility = VISIBLE
        binding.tvTitle.text = data.title
        binding.tvSubTitle.text = data.subTitle
        setOnClickListener(JumpClickListener(data,this))
        ActivityStateStore.recordShow(count)
        UbtTraceHelper.trackPage("TPATThomePage_floatbutton_exposure", PageIds.HOME)
        AppMethodBeat.o(9292)
    }

    companion object ActivityStateStore {
        fun getLastShowTime(): String? {
            AppMethodBeat.i(9287)
            val string = CTKVStorage.getInstance().getString(
                SP_NAME,
                SHOW_TIME,
                null
            )
            AppMethodBeat.o(9287)
            return string
        }

        fun getShowCount(): Int {
            AppMethodBeat.i(9286)
            val i = CTKVStorage.getInstance()
                .getInt(SP_NAME, SHOW_COUNT, 0)
            AppMethodBeat.o(9286)
            return i
        }

        fun isShowLimitReached(data: TPHomeActivityModel): Boolean {
            AppMethodBeat.i(9288)
            // A showCount of zero or less makes every call report the limit as reached, because
            // the stored count starts at 0.
            val z = getShowCount() >= data.showCount
            AppMethodBeat.o(9288)
            return z
        }

        fun recordShow(showCount: Int) {
            AppMethodBeat.i(9285)
            // Writes the caller's count plus one instead of reading storage again, so the caller
            // must pass the value it just read.
            CTKVStorage.getInstance().setInt(SP_NAME, SHOW_COUNT, showCount + 1)
            val now = TPTimeFormatter.of()
            val format = now.format()
            // Stores the formatted current time under SHOW_TIME, and getLastShowTime returns it
            // unchanged.
            CTKVStorage.getInstance().setString(SP_NAME, SHOW_TIME, format)
            AppMethodBeat.o(9285)
        }

        private const val SHOW_TIME = "home_activity_last_show_time"
        private const val SHOW_COUNT = "home_activity_show_count"
        private const val SP_NAME = "sp_business_timeout"

    }

}
