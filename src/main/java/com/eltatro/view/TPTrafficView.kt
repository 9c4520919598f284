/*
 * Renders a list of TPTrafficDataModel legs as one inflated item view per leg inside this
 * LinearLayout. updateView clears the existing children. For each leg it picks a mode icon from
 * the upper-cased mode, shows a transfer marker between legs, and shows the duration text for
 * walking legs. All constructors funnel into the three-argument one, which runs init; init builds
 * sample data only inside a layout editor. Every method first offers its call to PatchProxy and
 * returns early when a patch handles it.
 */
package com.eltatro.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.util.TPCommonUtil
import com.eltatro.base.util.util.DisplayUtils
import com.tencent.matrix.trace.core.AppMethodBeat
import java.util.Locale

class TPTrafficView : LinearLayout {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        AppMethodBeat.i(80759)
        init()
        AppMethodBeat.o(80759)
    }

    private fun init() {
        AppMethodBeat.i(80760)
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19043, arrayOfNulls<Class<*>>(0),
                Void.TYPE).isSupported) {
            AppMethodBeat.o(80760)
            return
        }
        // isInEditMode is true only in layout tools, so at run time the view starts empty until
        // updateView is called. The preview list holds the same model instance three times.
        if (isInEditMode) {
            val arrayList = ArrayList<TPTrafficDataModel>()
            val model = TPTrafficDataModel().apply {
                mode = "WALK"
                duration = "10 m"
                transferDuration = "4h 10m"
            }
            arrayList.add(model)
            arrayList.add(model)
            arrayList.add(model)
            updateView(arrayList)
        }
        AppMethodBeat.o(80760)
    }

    fun updateView(data: MutableList<TPTrafficDataModel>) {
        AppMethodBeat.i(80761)
        if (PatchProxy.proxy(arrayOf<Any>(data), this, changeQuickRedirect, false, 19044, arrayOf<Class<*>>(List::class.java),
                Void.TYPE).isSupported) {
            AppMethodBeat.o(80761)
            return
        }
        // Children are cleared first, so repeated calls replace the legs rather than append to
        // them. An empty list leaves the view empty, because the range -1 downTo 0 has no steps.
        removeAllViews()
        var i = 0
        // size counts down while i counts up, so i walks the indices 0 to data.size - 1. For three
        // legs the pairs are (2,0), (1,1) and (0,2), and the break at size 0 ends the loop after
        // the last leg.
        for (size in data.size - 1 downTo 0) {
            val str: String
            // Locale.ROOT keeps upper-casing independent of the device language, so lowercase
            // modes such as walk still match the cases below.
            val upperCase = data[i].mode.uppercase(Locale.ROOT)
            val minuteTime = TPCommonUtil.getMinuteTime(data[i].duration)
            val transferMinuteTime = TPCommonUtil.getMinuteTime(data[i].transferDuration)
            val itemView = inflate(context, 2131428090, null)
            val modeIcon = itemView.findViewById<ImageView>(2131232199)
            val durationText = itemView.findViewById<TextView>(2131234010)
            val transferIcon = itemView.findViewById<ImageView>(2131232118)
            val transferText = itemView.findViewById<TextView>(2131234306)
            // Several modes share one drawable, such as BUS with COACH, and METRO with TUBE and
            // UNDERGROUND; any mode not listed gets the else drawable.
            modeIcon.setBackgroundResource(when (upperCase) {
                "BUS" -> 2131166369
                "FERRY" -> 2131166371
                "SHIP" -> 2131166371
                "FLIGHT" -> 2131166370
                "TRAIN" -> 2131166373
                "METRO" -> 2131166376
                "TUBE" -> 2131166376
                "TRAM" -> 2131166374
                "TAXI" -> 2131166372
                "WALK" -> 2131166377
                "COACH" -> 2131166369
                "HOVERCRAF" -> 2131166371
                "TRAMLINK" -> 2131166374
                "UNDERGROUND" -> 2131166376
                else -> 2131166375
            })
            // The last leg has no following transfer, so its icon becomes INVISIBLE (4), which
            // keeps its space, and its text is blank. Otherwise, a transfer above 240 minutes,
            // that is four hours, shows 4h+ with one drawable, and 240 or less shows no text with
            // the other drawable.
            if (i == data.size - 1) {
                transferIcon.visibility = 4
                str = ""
            } else if (transferMinuteTime > 240) {
                str = "4h+"
                transferIcon.setBackgroundResource(2131166321)
            } else {
                str = ""
                transferIcon.setBackgroundResource(2131166320)
            }
            transferText.text = str
            // Only walking legs make the duration text VISIBLE (0), show the minute count and
            // narrow the mode icon to 9 dp; other legs keep the inflated layout's settings.
            if (upperCase == "WALK") {
                durationText.visibility = 0
                durationText.text = minuteTime.toString()
                modeIcon.layoutParams.width = DisplayUtils.dp2px(context, 9.0f)
            }
            addView(itemView)
            if (size == 0) {
                break
            }
            i++
        }
        AppMethodBeat.o(80761)
    }

    /**
     * Passes null attributes on to the two-argument constructor, which passes defStyleAttr 0 on to
     * the three-argument one, so init still runs.
     */
    constructor(context: Context) : this(context, null as AttributeSet?) {
        AppMethodBeat.i(80757)
        AppMethodBeat.o(80757)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0) {
        AppMethodBeat.i(80758)
        AppMethodBeat.o(80758)
    }
}
