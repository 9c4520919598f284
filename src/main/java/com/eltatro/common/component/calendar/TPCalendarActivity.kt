/*
 * Hosts a TPCalendarFragment full screen and turns the user's day choice into an activity result.
 * onCreate reads date, title, notice and dateType from the launching Intent, then sets an empty
 * FrameLayout as content and replaces its contents with the fragment, passing config and a
 * callback. Because config is built lazily from those fields, they must be assigned before the
 * fragment is created. A day click returns RESULT_OK with the chosen date and dateType and
 * finishes. A dismiss finishes without calling setResult.
 */
package com.eltatro.common.component.calendar

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import app.util2.WindowStyleUtil
import calendar3.DetailedDay
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.common.activity.AbsActivity
import com.eltatro.base.util.time.TPTimeFormatter
import com.eltatro.common.component.calendar.component.TPCalendarFragment
import com.eltatro.common.component.calendar.model.TPCalendarConfig
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.basecupui.toast.ToastUtil
import java.time.ZonedDateTime

class TPCalendarActivity : AbsActivity() {
    /**
     * title and date are set only inside the intent?.apply block in onCreate. A read before that,
     * or with a null intent, throws UninitializedPropertyAccessException.
     */
    private lateinit var title: String
    private lateinit var date: ZonedDateTime
    private var notice: String? = null
    /**
     * Overwritten in onCreate from the "dateType" extra, which falls back to this same "departure"
     * value when the extra is missing.
     */
    private var mDateType = "departure";
    /**
     * Built once, on the first read of config, from title, date, notice and mDateType. It must not be read
     * before onCreate assigns them, or the lateinit fields throw. Later changes to mDateType are
     * not seen.
     */
    private val configDelegate by lazy {
        AppMethodBeat.i(9934)
        PatchProxy.proxy(arrayOf<Any?>(this), null, changeQuickRedirect, true, 29631, arrayOf<Class<*>>(TPCalendarActivity::class.java)).run {
            if (isSupported) {
                AppMethodBeat.o(9934)
                return@lazy result as TPCalendarConfig
            }
        }
        val calendarConfig = TPCalendarConfig(this.title, this.date).apply {
                // A null notice extra is replaced by a fixed default message, so noticeMessage is
                // never null here.
                noticeMessage = notice ?: "*All times are in local time."
                dateType=mDateType
            }
        AppMethodBeat.o(9934)
        calendarConfig
    }

    override fun getPageId(): String? {
        return null
    }

    /**
     * Each read runs the PatchProxy check first, then returns the one lazily built configDelegate,
     * so repeated unpatched reads return the same TPCalendarConfig instance.
     */
    val config:TPCalendarConfig
        get() {
            AppMethodBeat.i(9932)
            PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 29629, arrayOfNulls<Class<*>>(0)).run {
                if (isSupported) {
                    AppMethodBeat.o(9932)
                    return result as TPCalendarConfig
                }
            }
            val value = configDelegate
            AppMethodBeat.o(9932)
            return value
        }
    override fun onCreate(savedInstanceState: Bundle?) {
        AppMethodBeat.i(9933)
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 29630, arrayOf<Class<*>>(Bundle::class.java)).isSupported) {
            AppMethodBeat.o(9933)
            return
        }

        WindowStyleUtil.setStatusBarColor(this,resources.getColor(R.color.white))
        WindowStyleUtil.setLightStatusBarIcons(this,true)
        super.onCreate(savedInstanceState)
        intent?.apply {
            // getSerializableExtra returns null when "date" is absent, and the non-null cast then
            // throws, so the caller must always put a ZonedDateTime under "date".
            date = getSerializableExtra("date") as ZonedDateTime
            title = getStringExtra("title") ?: "Outbound date"
            notice = getStringExtra("notice")
            mDateType=getStringExtra("dateType")?:"departure"
        }
        // The id matters because the transaction below targets R.id.calendarActivityContainer. The
        // container must be set as content before the replace so the fragment has a view to attach
        // to.
        val container = FrameLayout(this).apply {
            id = R.id.calendarActivityContainer
        }
        setContentView(container)

        val transaction = supportFragmentManager.beginTransaction()
        // Reading config here triggers the lazy build, which is why the intent fields above must
        // already be assigned.
        val fragment = TPCalendarFragment.newInstance(config, object : TPCalendarFragment.CalendarCallback {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onDayClicked(day: DetailedDay) {
                AppMethodBeat.i(9929)
                if(PatchProxy.proxy(arrayOf<Any?>(day), this, changeQuickRedirect, false, 29633, arrayOf<Class<*>>(DetailedDay::class.java)).isSupported) {
                   AppMethodBeat.o(9929)
                   return
                }

                // day.date is turned into its start-of-day date-time only for formatting the
                // toast; the result extra carries the plain day.date.
                ToastUtil.show(TPTimeFormatter.of(day.date.atStartOfDay()).format("yyyy-MM-dd"))
                setResult(RESULT_OK,Intent().apply {
                    putExtra("date",day.date)
                    // Echoes back the dateType the caller sent, or "departure" when none was sent.
                    putExtra("dateType",config.dateType)
                })
                finish()
                AppMethodBeat.o(9929)
            }

            override fun onDatesSelected(outboundDate: DetailedDay?, returnDate: DetailedDay?) {
                AppMethodBeat.i(9930)
                if(!PatchProxy.proxy(arrayOf<Any?>(outboundDate, returnDate), this, changeQuickRedirect, false, 29634, arrayOf<Class<*>>(DetailedDay::class.java, DetailedDay::class.java)).isSupported) {
                    AppMethodBeat.o(9930)
                    TODO("Not yet implemented")
                }
                AppMethodBeat.o(9930)
            }

            // Finishes without setResult, so the caller receives the default RESULT_CANCELED with
            // no data.
            override fun onDismiss() {
                AppMethodBeat.i(9928)
                if(PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 29632, arrayOfNulls<Class<*>>(0)).isSupported) {
                    AppMethodBeat.o(9928)
                    return
                }
                finish()
                AppMethodBeat.o(9928)
            }

        })
        transaction.replace(R.id.calendarActivityContainer,fragment)
        // commitAllowingStateLoss does not throw if the activity state was already saved; in that
        // case the replacement can be lost on restore.
        transaction.commitAllowingStateLoss()
        AppMethodBeat.o(9933)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
