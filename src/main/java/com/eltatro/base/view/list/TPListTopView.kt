/*
 * A reusable header for a train list screen that inflates its layout into itself and shows a back
 * button, an optional title, and an origin-to-destination line with an inline arrow icon. Callers
 * chain setters that only store values, then call build() to push them into the child views, so
 * nothing on screen changes until build runs. Journey type 1 shows the outbound title only. Any
 * other value also fills in and reveals the outbound time and duration group.
 */
package com.eltatro.base.view.list

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.eltatro.base.component.shark.view.TPI18nTextView
import com.eltatro.train.R

import app.station.country.StationCountryChecks
import app.util2.TextUtil

class TPListTopView : RelativeLayout {
    private lateinit var rootView: View
    private var backClickListener: OnBackClickListener? = null

    private var journeyType = 1// 1 outbound, any other value return
    private var origin = ""
    private var destination = ""
    private var timeText = ""
    private var durationText = ""
    private var returnType = ""

    constructor(context: Context) : this(context, null) {

    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        // Because a non-null root is passed, inflate attaches the layout to this view and returns
        // that root, so rootView and viewRoot refer to this view itself.
        rootView = View.inflate(context, R.layout.layout_list_top_content, this)
    }

    private fun refreshTitle() {
        val tvListTitle = rootView.findViewById<TPI18nTextView>(R.id.tv_list_title)
        val tvStation = rootView.findViewById<TPI18nTextView>(R.id.tv_top_station)
        // The listener field is read at click time, so a listener set after build still receives
        // clicks.
        rootView.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            backClickListener?.onBackClick()
        }

        // Title visibility is decided only by the return type, separately from the journey type
        // checked below.
        if (StationCountryChecks.isReturn(returnType)) {
            tvListTitle.visibility = View.VISIBLE
        } else {
            tvListTitle.visibility = View.GONE
        }

        if (journeyType == 1) {
            tvListTitle.setText(R.string.key_train_list_activity_title)
            // the img src is a drawable resource id, resolved by the image getter
            val spanned = HtmlCompat.fromHtml(TextUtil.truncateDefault(origin) + "&nbsp;&nbsp;<img src='${R.drawable.ic_station_to}'/>&nbsp;&nbsp;" + TextUtil.truncateDefault(destination), HtmlCompat.FROM_HTML_MODE_COMPACT, object : Html.ImageGetter {
                override fun getDrawable(s: String): Drawable? {
                    // The img src arrives as the resource id in text form, so it is parsed back to
                    // an Int before loading the drawable.
                    val drawable = ContextCompat.getDrawable(context, s.toInt())
                    // Bounds are set to the intrinsic size because an image span with empty bounds
                    // takes up no space in the text.
                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    return drawable
                }

            }, null)
            tvStation.text = spanned
        } else {
            val tvTime = rootView.findViewById<TPI18nTextView>(R.id.tv_outbound_time)
            val tvDuration = rootView.findViewById<TPI18nTextView>(R.id.tv_outbound_duration)
            val grpThird = rootView.findViewById<Group>(R.id.group_outbound_journey)
            // Calls the text view's setText with an empty spread of format arguments.
            tvTime.setText(timeText, *emptyArray<Any>())
            tvDuration.setText(durationText, *emptyArray<Any>())
            // Only this branch changes the group's visibility, so the outbound branch leaves it in
            // whatever state an earlier build set.
            grpThird.visibility = View.VISIBLE
            tvListTitle.setText(R.string.key_train_list_return_activity_title)
            val spanned = HtmlCompat.fromHtml(TextUtil.truncateDefault(origin) + "&nbsp;&nbsp;<img src='${R.drawable.ic_station_to}'/>&nbsp;&nbsp;" + TextUtil.truncateDefault(destination), HtmlCompat.FROM_HTML_MODE_COMPACT, object : Html.ImageGetter {
                override fun getDrawable(s: String): Drawable? {
                    val drawable = ContextCompat.getDrawable(context, s.toInt())
                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    return drawable
                }

            }, null)
            tvStation.text = spanned
        }
    }

    val progressBar: ProgressBar
        get() {
            // The lookup and cast run again on every access instead of being cached.
            return rootView.findViewById<View>(R.id.progress_bar_top) as ProgressBar
        }

    val viewRoot: View
        get() {
            return rootView
        }

    /**
     * Like the other setters, this only stores values and returns this for chaining; call build
     * afterwards to apply them.
     */
    fun setFromTo(origin: String, destination: String): TPListTopView {
        this.origin = origin
        this.destination = destination
        return this
    }

    fun setJourneyType(journeyType: Int): TPListTopView {
        this.journeyType = journeyType
        return this
    }

    fun setOnBackClickListener(onBackClickListener: OnBackClickListener): TPListTopView {
        this.backClickListener = onBackClickListener
        return this
    }

    fun setReturnType(returnType: String): TPListTopView {
        this.returnType = returnType
        return this
    }

    fun setTimeAndDuration(timeText: String, durationText: String): TPListTopView {
        this.timeText = timeText
        this.durationText = durationText
        return this
    }

    /**
     * May be called again after changing values, since each call looks up the child views and sets
     * them again.
     */
    fun build(): TPListTopView {
        refreshTitle()
        return this
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface OnBackClickListener {
        fun onBackClick()
    }
}
