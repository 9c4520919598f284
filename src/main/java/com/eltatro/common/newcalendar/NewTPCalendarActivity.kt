/*
 * Shows a full-screen calendar picker and returns the chosen date. onCreate styles the status bar
 * and reads the date, title, notice and dateType extras. It then hosts a TPCalendarNewFragment,
 * built from the lazy config, in a FrameLayout. Picking a day shows a toast, sets RESULT_OK with
 * date and dateType, and finishes; dismissing only finishes.
 */
package com.eltatro.common.newcalendar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import com.eltatro.base.common.activity.AbsActivity
import com.eltatro.base.util.time.TPTimeFormatter
import com.eltatro.common.newcalendar.component.TPCalendarNewFragment
import com.eltatro.common.newcalendar.model.NewTPCalendarConfig
import com.eltatro.train.R
import ctrip.android.basecupui.toast.ToastUtil
import calendar.SubDayItem
import app.util2.WindowStyleUtil
import java.time.ZoneId
import java.time.ZonedDateTime

class NewTPCalendarActivity : AbsActivity() {

    private lateinit var date: ZonedDateTime
    private lateinit var title: String
    private var notice: String? = null
    private var mDateType: String = "departure"

    override fun getPageId(): String? {
        return null
    }

    /**
     * This is lazy so it is built only after onCreate has assigned the lateinit date and title,
     * since reading them earlier throws. The selectable range runs from January 1 to December 31
     * of the current year in Europe/London.
     */
    val config: NewTPCalendarConfig by lazy {
        NewTPCalendarConfig(
            title,
            date,
            "${ZonedDateTime.now(ZoneId.of("Europe/London")).year}-01-01",
            "${ZonedDateTime.now(ZoneId.of("Europe/London")).year}-12-31",
            "Europe/London",
            title,
            notice,
            true,
            dateType = mDateType
        )
    }

    @RequiresApi(26)
    override fun onCreate(savedInstanceState: Bundle?) {
        WindowStyleUtil.setStatusBarColor(this, resources.getColor(R.color.white))
        WindowStyleUtil.setLightStatusBarIcons(this, true)
        super.onCreate(savedInstanceState)

        // 解析 Intent 数据
        intent?.apply {
            // The cast throws if the extra is missing or is not a ZonedDateTime, so callers must
            // always supply it.
            date = getSerializableExtra("date") as ZonedDateTime
            title = getStringExtra("title") ?: "Outbound date"
            notice = getStringExtra("notice")
            mDateType = getStringExtra("dateType") ?: "departure"
        }

        val view = FrameLayout(this)
        // Giving the container this id lets the fragment transaction below place the calendar into
        // it.
        view.id = R.id.calendarActivityContainer
        setContentView(view)

        val beginTransaction = supportFragmentManager.beginTransaction()
        val calendarNewFragment: TPCalendarNewFragment =
            TPCalendarNewFragment.newInstance(
                config,
                object : TPCalendarNewFragment.CalendarCallback {
                    override fun onDaySelected(day: SubDayItem) {

                        ToastUtil.show(
                            TPTimeFormatter
                                .of(day.date.atStartOfDay())
                                .format("yyyy-MM-dd"))

                        setResult(Activity.RESULT_OK, Intent().also {
                            it.putExtra("date", day.date)
                            // This echoes the dateType that was received, which is "departure" by
                            // default, so the caller can tell which date was picked.
                            it.putExtra("dateType", config.dateType)
                        })

                        finish()
                    }

                    override fun onDismiss() {
                        finish()
                    }
                }
            )

        beginTransaction.replace(R.id.calendarActivityContainer, calendarNewFragment)
        // This commits even if the activity's state has already been saved, but in that case the
        // fragment change is not restored later.
        beginTransaction.commitAllowingStateLoss()
    }
}
