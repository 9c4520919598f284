/*
 * Shows a date-and-time picker as a dialog anchored to the bottom of the screen, for either the
 * outbound or the return date, built from a TPSelectDateBundleModel passed in through newInstance.
 * onCreateView sets up the window, inflates the layout and reads the model, then binds the views,
 * installs the listeners and fills the picker, in that order because the later steps read the
 * views and mData. Holiday names are fetched on a worker thread, stored in mHoliday and shown for
 * the picked day on the main thread. Pressing done posts the picked Calendar and the date type as
 * the fragment result "chooseDate" and closes the dialog.
 */
package com.eltatro.common.business.home.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.ctrip.ibu.localization.l10n.festival.IBUFestivalManager
import com.ctrip.ibu.localization.l10n.festival.bean.FestivalInfo
import com.eltatro.base.helper.train.TPIndexHelper
import com.eltatro.base.model.common.TPSelectDateBundleModel
import com.eltatro.base.shark.view.TPI18nTextView
import com.eltatro.base.ubt.PageInfo
import com.eltatro.base.ubt.uk.helper.UKTraceBase
import com.eltatro.base.ubt.uk.helper.UKTraceInfo
import com.eltatro.base.util.util.DateUtil
import com.eltatro.base.util.util.MyDateUtils
import com.eltatro.base.util.util.PubFun
import com.eltatro.base.util.util.ThreadPoolManager
import com.eltatro.base.view.datepicker.TPDateTimePickerView
import com.tencent.matrix.trace.core.AppMethodBeat

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.joda.time.DateTime

class TPDateTimeDialogFragment :DialogFragment(){

    /**
     * Read from the arguments in onCreateView; being lateinit, any use before that point throws.
     */
    private lateinit var mData:TPSelectDateBundleModel

    /**
     * Stays null until the festival callback succeeds; while it is null, updateHoliday shows no
     * holiday text.
     */
    private var mHoliday:List<FestivalInfo>? = null

    private lateinit var mView:View

    private lateinit var tvTitle:TPI18nTextView
    private lateinit var ivClose:ImageView
    private lateinit var tvHoliday:TextView
    private lateinit var tvToday:TPI18nTextView
    private lateinit var tvPlusHour:TPI18nTextView
    private lateinit var tvDone:TPI18nTextView
    private lateinit var dateTimePicker:TPDateTimePickerView

    companion object{
        private const val BUNDLE_NAME_LOCAL_MODEL = "localBundleModel"

        /**
         * Stores the model in the arguments Bundle under BUNDLE_NAME_LOCAL_MODEL, so the fragment
         * framework keeps it if the fragment is recreated.
         */
        fun newInstance(data:TPSelectDateBundleModel):TPDateTimeDialogFragment{
            val fragment = TPDateTimeDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_NAME_LOCAL_MODEL,data)
            fragment.arguments=bundle
            return fragment
        }
    }

    /**
     * Does nothing when there is no dialog or window; otherwise it drops the title bar, stretches
     * the window to full width with its height following the content, pins it to the bottom with a
     * slide animation, and sets a transparent background.
     */
    private fun configDialog(){
        dialog?.window?.let { window->
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            window.decorView.setPadding(0,0,0,0)

            val attr = window.attributes
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attr.gravity = Gravity.BOTTOM
            attr.windowAnimations = R.style.AnimBottomInOut
            window.attributes = attr
            window.setBackgroundDrawable(ColorDrawable())
        }

    }

    private fun initData(){
        // Any dateType other than exactly "Outbound" is treated as the return date.
        val isGo = mData.dateType== "Outbound"
        tvTitle.setText(if(isGo){
            R.string.key_general_mobileapp_tp_travel_date
        }else{
            R.string.key_general_mobileapp_tp_return_date
        })

        dateTimePicker.setMode(mData.mode)
            .setStartDate(mData.startDate)
            .setEndDate(mData.endDate)
            .setCurrentDate(mData.selectDate)
        // Holidays load asynchronously, so the holiday line stays empty until the callback calls
        // updateHoliday.
        requestHolidayInfo()
        setMode()
    }

    private fun initListener(){
        // "Today" is only offered for the outbound date, or for the return date when the outbound date is today
        val isForWard = (mData.dateType=="Outbound"
                ||MyDateUtils.isToday(MyDateUtils.getCalendarByDateStr(mData.outboundDate)))
        ivClose.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }
        })

        tvToday.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                onClickToday()
            }
        })

        tvPlusHour.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                onAddEightHours()
            }
        })

        tvDone.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                onChooseDate()
            }
        })

        dateTimePicker.setOnDateChangedListener(object :TPDateTimePickerView.OnDateChangedListener{
            override fun onDateChanged(calendar: Calendar) {
                // isForWard is fixed once, when the listeners are installed. For a return date
                // whose outbound date is tomorrow, Today stays disabled whatever day is picked.
                tvToday.isEnabled = (isForWard
                        &&!MyDateUtils.isToday(calendar))
                updateHoliday()
            }
        })
    }

    private fun initView(){
        tvTitle=mView.findViewById(R.id.tv_title)
        ivClose=mView.findViewById(R.id.iv_close)
        tvHoliday=mView.findViewById(R.id.tv_holiday)
        tvToday=mView.findViewById(R.id.tv_today)
        tvPlusHour=mView.findViewById(R.id.tv_plus_hour)
        tvDone=mView.findViewById(R.id.tv_done)
        dateTimePicker=mView.findViewById(R.id.date_time_picker)
    }

    /**
     * Works on the Calendar from the picker and writes it back, so the day can roll over: 20:00
     * plus eight hours becomes 04:00 on the next day.
     */
    private fun onAddEightHours(){
        sendTraceInfo("plus8hrs")
        val date = dateTimePicker.currentDate
        date.add(Calendar.HOUR_OF_DAY,8)
        dateTimePicker.currentDate = date
    }

    private fun onChooseDate(){
        sendTraceInfo("done")
        val bundle = Bundle()
        // A receiver must listen for "chooseDate" on the activity's supportFragmentManager and
        // read the keys "date" and "dateType".
        bundle.putSerializable("date",dateTimePicker.currentDate)
        bundle.putSerializable("dateType",mData.dateType)
        activity?.supportFragmentManager?.setFragmentResult("chooseDate",bundle)
        dismiss()
    }

    /**
     * Keeps the picked time of day and swaps in the server's current year, month and day,
     * converted with isUKTime. A pick of the 15th at 18:30 with a server date of the 2nd of the
     * same month becomes the 2nd at 18:30.
     */
    private fun onClickToday(){
        sendTraceInfo("today")
        val isUkTime = mData.isUKTime
        val minData = dateTimePicker.currentDate
        val nowData = DateUtil.DateToCal(PubFun.getServerTime(),isUkTime)
        minData [Calendar.DATE] = nowData[Calendar.DATE]
        minData [Calendar.MONTH] = nowData[Calendar.MONTH]
        minData[Calendar.YEAR] = nowData[Calendar.YEAR]
        dateTimePicker.currentDate = minData
    }

    private fun requestHolidayInfo(){
        // The lookup covers the whole range from startDate to endDate. On success the list is
        // stored and the view update is sent back to the main thread. On failure nothing changes.
        ThreadPoolManager.getInstance().execute {
            IBUFestivalManager.getInstance().getFestivalsByDay(DateTime(mData.startDate),
            DateTime(mData.endDate),object :IBUFestivalManager.OnGetFestivalCallback{
                    override fun onGetFestivalSuccess(holiday: List<FestivalInfo>) {
                        mHoliday = holiday
                        MainScope().launch {
                            updateHoliday()
                        }
                    }

                    override fun onGetFestivalFail() {

                    }
                })
        }
    }

    /**
     * Builds the JSON payload by joining strings. Search type 1 maps to Return, 2 to Open and
     * anything else to Single, so an outbound pick with type 1 sends {"Triptype" : "Return",
     * "Module" : "Outbound"}.
     */
    private fun sendTraceInfo(clickKey:String){
        val isGo = mData.dateType == "Outbound"
        val triptype = when(TPIndexHelper.getSearchType(TPIndexHelper.getTPIndexModel())){
            1->"Return"
            2->"Open"
            else->"Single"
        }
        val data = "{" +
                "\"Triptype\" : " + "\"" + triptype + "\"" + ", " +
                "\"Module\" : " + "\"" + (if (isGo) "Outbound" else "Return") + "\"" +
                "}"
        UKTraceBase.setBaseTrace(PageInfo.TP_UK_MAIN_PAGE,UKTraceInfo.TP_MAIN_SEARCH_APP_TRACE,clickKey,data)
    }
    private fun setMode(){
        // In MD mode the holiday line, Today and plus-8-hours controls are hidden; in every other
        // mode all three are shown.
        if(mData.mode == TPDateTimePickerView.Mode.MD){
            tvHoliday.visibility=View.GONE
            tvToday.visibility=View.GONE
            tvPlusHour.visibility=View.GONE
        }else{
            tvHoliday.visibility=View.VISIBLE
            tvToday.visibility=View.VISIBLE
            tvPlusHour.visibility=View.VISIBLE
        }
    }

    /**
     * Holiday text appears only when isUKTime is set. The picked day, formatted as yyyy-MM-dd, is
     * matched against the first festival with the same dateString. A match shows the abbreviated
     * weekday, the day and the abbreviated month in the device locale, followed by " : " and the
     * description. A day without a match, or a festival without a desc, clears the line.
     */
    private fun updateHoliday(){
        val isUkTime = mData.isUKTime
        if(isUkTime){
            val date = dateTimePicker.currentDate
            val dateStr = MyDateUtils.getDateByCalendar(date,"yyyy-MM-dd")
            var holiday = mHoliday?.firstOrNull { it.dateString == dateStr }
            val holidayDescription = holiday?.desc

            if(holidayDescription==null){
                tvHoliday.setText("")
                return
            }

            val sdf = SimpleDateFormat("EEE d MMM", Locale.getDefault())
            val desc= sdf.format(date.time)+" : " +holidayDescription
            tvHoliday.setText(desc)
        }else{
            tvHoliday.setText("")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Runs before inflation because a window feature such as FEATURE_NO_TITLE must be
        // requested before content is added.
        configDialog()
        mView=inflater.inflate(R.layout.layout_dialog_date_time,container,false)
        // The fragment must be created through newInstance; without that argument the non-null
        // cast throws.
        mData = arguments?.getSerializable(BUNDLE_NAME_LOCAL_MODEL) as TPSelectDateBundleModel
        initView()
        initListener()
        initData()
        return mView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
