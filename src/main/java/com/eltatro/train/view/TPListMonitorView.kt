/*
 * Shows a tappable monitor toggle for one journey in a list. Callers chain the setters and then
 * call build(), which paints the background, label and icon from the stored selected flag and
 * installs a click handler. The handler does not redraw anything; it reports the opposite of the
 * painted state, with the stored position and journey, to the content listener, so the caller must
 * update the flag and call build() again.
 */
package com.eltatro.train.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.eltatro.base.model.business.TrainPalJourneysModel
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.train.R

class TPListMonitorView : RelativeLayout {
    private var onContentClickListener: OnContentClickListener? = null
    /**
     * Read only inside build(); setting it later has no visible effect until build() runs again.
     */
    private var isSelected: Boolean = false
    private lateinit var context: Context
    private lateinit var view: View
    private lateinit var layoutMonitor: RelativeLayout
    private lateinit var tvMonitor: TextView
    private lateinit var ivMonitor: ImageView
    /**
     * Position and journey are read when a click fires, not when build() runs, so later setter
     * calls still reach the listener.
     */
    private var position: Int = 0
    private var journey: TrainPalJourneysModel? = null

    interface OnContentClickListener {
        fun onContentClick(isSelected: Boolean, position: Int, journey: TrainPalJourneysModel?)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        this.context = context
        // Inflating with this as root attaches the layout as children and returns this view, so
        // the lookups in initView() search those children.
        view = inflate(context, R.layout.layout_list_monitor, this)
        initView()
    }

    private fun initView() {
        layoutMonitor = view.findViewById(R.id.layout_monitor)
        tvMonitor = view.findViewById(R.id.tv_monitor)
        ivMonitor = view.findViewById(R.id.iv_monitor)
    }

    fun build(): TPListMonitorView {
        setData()
        return this
    }

    private fun setData() {
        setMonitor(isSelected)
    }

    /**
     * The click handler captures this parameter, so after build() with true a click reports false
     * until build() is called again.
     */
    private fun setMonitor(selected: Boolean) {
        if (selected) {
            layoutMonitor.setBackgroundResource(com.eltatro.crs_base.R.drawable.bg_crs_bg_train_view2)
            tvMonitor.text = TPI18nUtil.getString(R.string.key_train_checkilly_mointor)
            ivMonitor.setImageResource(R.drawable.train_checkedilly)
        } else {
            layoutMonitor.setBackgroundResource(com.eltatro.crs_base.R.drawable.bg_crs_bg_train_view1)
            tvMonitor.text = TPI18nUtil.getString(R.string.key_train_checkilly_uncheck)
            ivMonitor.setImageResource(R.drawable.train_checkedno)
        }

        // A click asks to toggle the current monitor state
        layoutMonitor.setOnClickListener {
            onContentClickListener?.onContentClick(!selected, position, journey)
        }
    }

    fun setOnContentClickListener(onContentClickListener: OnContentClickListener?): TPListMonitorView {
        this.onContentClickListener = onContentClickListener
        return this
    }

    fun setIsSelected(isSelected: Boolean): TPListMonitorView {
        this.isSelected = isSelected
        return this
    }

    fun setPosition(position: Int): TPListMonitorView {
        this.position = position
        return this
    }

    fun setJourney(journey: TrainPalJourneysModel?): TPListMonitorView {
        this.journey = journey
        return this
    }
}
