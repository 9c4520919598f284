/*
 * Renders a month-title row for a multitype RecyclerView list. onCreateViewHolder builds the row
 * in code through createMonthHolder, and onBindViewHolder casts the item to PlainDay and passes it
 * to bindMonth, which sets the label and toggles the top spacer. Each method first asks PatchProxy
 * whether a patch takes over the call, and returns early if one does. Otherwise the body runs
 * between AppMethodBeat.i and AppMethodBeat.o calls that carry matching numbers. MonthHolder finds
 * its TextView by the calendarItemMonthName id that createMonthHolder assigns, so the two must
 * stay in step.
 */
package com.eltatro.common.component.calendar.view.impl.binder

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.component.shark.view.TPI18nTextView
import com.eltatro.base.util.adapter.BaseViewHolder
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.base.ui.base.widget.CustomLayoutUtils
import ctrip.foundation.FoundationContextHolder

import me.drakeet.multitype.ItemViewBinder

import calendar3.PlainDay

class CalendarMonthBinder : ItemViewBinder<Any, RecyclerView.ViewHolder>() {

    class MonthHolder(itemView: View): BaseViewHolder<Any>(itemView) {
        /**
         * Looked up once in init, so the row must already contain a view with
         * calendarItemMonthName; createMonthHolder supplies that view.
         */
        private var monthView: TextView

        init {
            AppMethodBeat.i(10104)
            monthView = itemView.findViewById(R.id.calendarItemMonthName)
            AppMethodBeat.o(10104)
        }

        /**
         * Generic entry point from BaseViewHolder. The item must be a PlainDay or the cast throws
         * ClassCastException.
         */
        override fun bind(o: Any) {
            if (PatchProxy.proxy(arrayOf<Any>(o), this, changeQuickRedirect, false, 29844, arrayOf<Class<*>>(Any::class.java)).isSupported) {
                return
            }
            return bind(o as PlainDay)
        }

        fun bind(data: PlainDay) {
            AppMethodBeat.i(10105)
            if (PatchProxy.proxy(arrayOf<Any>(data), this, changeQuickRedirect, false, 29843, arrayOf<Class<*>>(PlainDay::class.java)).isSupported) {
                AppMethodBeat.o(10105)
                return
            }
            // Only the text changes per bind, because styling is fixed at creation; a recycled row
            // just gets a new label.
            monthView.text = data.text
            AppMethodBeat.o(10105)
        }

        companion object {
            /**
             * PatchProxy consults this field in each MonthHolder method. While no patch is set,
             * the proxy reports the call unsupported and the normal body runs.
             */
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Called from onBindViewHolder after the casts. It sets the month label first and then shows
     * or hides the spacer according to the adapter position.
     */
    fun bindMonth(holder: MonthHolder, data: PlainDay) {
        AppMethodBeat.i(10107)
        if (PatchProxy.proxy(arrayOf<Any>(holder, data), this, changeQuickRedirect, false, 29840, arrayOf<Class<*>>(MonthHolder::class.java, PlainDay::class.java)).isSupported) {
            AppMethodBeat.o(10107)
            return
        }
        holder.bind(data)
        // The leading spacer is hidden for the first month only
        (holder.itemView as ViewGroup).getChildAt(0).visibility = if (holder.bindingAdapterPosition == 0) View.GONE else View.VISIBLE
        AppMethodBeat.o(10107)
    }

    fun createMonthHolder(inflater: LayoutInflater, parent: ViewGroup): MonthHolder {
        AppMethodBeat.i(10106)
        // When a patch handles creation, its returned holder is used as is, and the AppMethodBeat
        // pair is closed before returning.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(inflater, parent), this, changeQuickRedirect, false, 29839, arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java))
        if (result.isSupported) {
            val result1 = result.result as MonthHolder
            AppMethodBeat.o(10106)
            return result1
        }

        // Child order matters here. The spacer is added first so bindMonth can reach it through
        // getChildAt(0), and the label is added second.
        return MonthHolder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundColor(0xFFF8F8FA.toInt())
            addView(View(parent.context).apply {
                // The dp height is converted to pixels with the application's display metrics, not
                // the parent view's context.
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, FoundationContextHolder.getApplication().resources.displayMetrics).toInt())
            })
            addView(TPI18nTextView(parent.context).apply {
                id = R.id.calendarItemMonthName
                setFontFamily(CustomLayoutUtils.getString(this, R.string.font_inter_semibold))
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    // At density 3.0, 18 dp becomes 54 px and 11 dp becomes 33 px; toInt drops any
                    // fraction.
                    val margin18 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, FoundationContextHolder.getApplication().resources.displayMetrics).toInt()
                    val margin11 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11f, FoundationContextHolder.getApplication().resources.displayMetrics).toInt()

                    setMargins(margin18, margin11, margin18, margin11)
                }
                textSize = 14f
                setTextColor(0xFF9090A3.toInt())
                textAlignment = View.TEXT_ALIGNMENT_CENTER
            })
        }).also {
            // Closes the AppMethodBeat pair opened at entry, on the normal path, only after the
            // holder is built.
            AppMethodBeat.o(10106)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, o: Any) {
        if (PatchProxy.proxy(arrayOf<Any>(holder, o), this, changeQuickRedirect, false, 29842, arrayOf<Class<*>>(RecyclerView.ViewHolder::class.java, Any::class.java)).isSupported) {
            return
        }

        // The adapter passes the raw item, which must be a PlainDay. The holder must be one made
        // by createMonthHolder, or a cast throws.
        return bindMonth(holder as MonthHolder, o as PlainDay)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(inflater, group), this, changeQuickRedirect, false, 29841, arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java))
        if (result.isSupported) {
            return result.result as RecyclerView.ViewHolder
        }

        return createMonthHolder(inflater, group)
    }

    companion object {
        /**
         * Checked by PatchProxy in every binder method above. While no patch is set, each method
         * runs its own body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
