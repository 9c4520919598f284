/*
 * Shows a date picker in a bottom-sheet dialog. The constructor inflates the layout and binds its
 * views, then setData stores the model and callbacks, fills the header texts and passes the model
 * to the inner picker container. show then attaches this view to the dialog and displays it.
 * Confirm formats the container's current selection, hands it to the callback and dismisses; every
 * dismissal runs the cancel callback and logs a cancel trace unless confirm came first. setData
 * must run before show, because show and the click handlers read the lateinit model.
 */
package com.ctrip.ibu.framework.baseview.widget.picker.datepickernew

import app.accessibility2.setMaxFontSizeMultiplier
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.ctrip.ibu.framework.baseview.util.TripKitTraceUtil
import com.ctrip.ibu.framework.baseview.widget.IBUDarkModeDelegate
import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.util.DateFormatUtil
import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.util.L10nDate
import com.ctrip.ibu.framework.common.accessibility.bindAutoTestKey
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.ibu.framework.util.TripKitI18NUtil
import com.ctrip.ibu.localization.shark.widget.I18nTextView
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ibu.utility.StringUtil
import com.ctrip.ibu.utility.ViewUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eltatro.train.R
import java.text.SimpleDateFormat
import java.util.Locale

class IBUDatePickerViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attrs, defStyle) {
    /**
     * Shared fixed bounds, midnight on 1 January 1900 and 1 January 2100, created once and exposed
     * read-only.
     */
    companion object {
        val start: L10nDate
            get() = startValue

        val end: L10nDate
            get() = endValue

        private val startValue = L10nDate.generateL10nDate(1900, 1, 1, 0, 0, 0)
        private val endValue = L10nDate.generateL10nDate(2100, 1, 1, 0, 0, 0)
    }

    private lateinit var mTitleTv: I18nTextView
    private lateinit var mCancelTv: I18nTextView
    private lateinit var mDoneTv: I18nTextView
    private lateinit var mDatePickerContainerIbu: IBUDatePickerContainerNew
    private var callback: IBUDatePickerContainerNew.Callback? = null
    private var cancelCallback: IBUDatePickerContainerNew.CancelCallback? = null
    private lateinit var model: IBUDatePickerContainerNew.Model
    private lateinit var mSubTitleTv: I18nTextView
    private lateinit var mDescTv: I18nTextView

    private lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * Formats in the selection's own zone rather than the device zone, so 00:00 UTC in a UTC+8
     * zone yields "08:00:00". Locale.US keeps the digits ASCII. Returns null when the container
     * has no selection, and the callback then receives null.
     */
    private fun currentDateTime(): String? {
        val currentDateTime = mDatePickerContainerIbu.currentDateTime ?: return null
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        simpleDateFormat.timeZone = currentDateTime.zone
        return simpleDateFormat.format(currentDateTime.timeStamp)
    }

    /**
     * Lets the dismiss listener tell a confirm apart from any other dismissal. It is never reset,
     * so after one confirm, later dismissals of the same instance log no cancel trace.
     */
    private var fromConfirm: Boolean = false

    /**
     * Caps the header and confirm texts at 1.3x font scaling and sets the test keys for the widget
     * and its parts.
     */
    private fun initEAA() {
        mCancelTv.contentDescription = TripKitI18NUtil.getString("key.common.notification.action.notinterested")
        mTitleTv.bindAutoTestKey("title label")
        mSubTitleTv.bindAutoTestKey("subtitle label")
        mDescTv.bindAutoTestKey("tips label")
        mDatePickerContainerIbu.bindAutoTestKey("date picker")
        this.bindAutoTestKey("IBUDatePicker")
        mTitleTv.setMaxFontSizeMultiplier(1.3f, false)
        mSubTitleTv.setMaxFontSizeMultiplier(1.3f, false)
        mDoneTv.setMaxFontSizeMultiplier(1.3f, false)
    }

    /**
     * Construction time; show logs the milliseconds elapsed since it.
     */
    private var start1 = 0L

    init {
        initView()
    }

    /**
     * Runs from init, so every lateinit view is bound before setData or show can touch it. The
     * dialog is also created here, and the click listeners dismiss it.
     */
    private fun initView() {
        IBUDarkModeDelegate.applyNight(context)
        bottomSheetDialog = BottomSheetDialog(context)
        start1 = SystemClock.elapsedRealtime()
        val root = LayoutInflater.from(context)
            .inflate(R.layout.ibu_base_date_picker_new, this, true)
        mTitleTv = root.findViewById(R.id.tv_title_picker)
        mCancelTv = root.findViewById(R.id.ifv_close_picker)
        mDoneTv = root.findViewById(R.id.tv_confirm_picker)
        mDatePickerContainerIbu = root.findViewById(R.id.ibu_date_picker_container_new)
        mSubTitleTv = root.findViewById(R.id.tv_sub_title)
        mDescTv = root.findViewById(R.id.tv_desc)
        initEAA()
    }

    /**
     * Runs on every setData call and replaces the previous click listeners. An empty subtitle or
     * empty tips hide their views instead of leaving blank space.
     */
    private fun updateView(model: IBUDatePickerContainerNew.Model) {
        mTitleTv.setText(if (StringUtil.stringIsEmpty(model.title)) "" else model.title)
        mSubTitleTv.setText(model.subTitle)
        ViewUtil.setViewHidden(mSubTitleTv, StringUtil.stringIsEmpty(model.subTitle))
        mDescTv.text = model.tips
        ViewUtil.setViewHidden(mDescTv, StringUtil.stringIsEmpty(model.tips))
        mDoneTv.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View?) {
                // Set before dismiss so the dismiss listener skips the cancel trace.
                fromConfirm = true
                val currentDateTime: String? = currentDateTime()
                callback?.callback(currentDateTime)
                bottomSheetDialog.dismiss()
                // The confirm trace records the formatted selection, which may be null.
                UbtUtil.trace(
                    "ibu_pub_app_datepicker_click", mapOf(
                        "mode" to model.datePickerMode.toString(),
                        "selectIndex" to if (DateFormatUtil.is24HourFormat()) "24" else "12",
                        "locale" to IBULocaleManager.getInstance().currentLocale.locale,
                        "selectDate" to currentDateTime,
                        "clickType" to "confirm"
                    )
                )
            }
        })
        // Only dismisses. The cancel callback and cancel trace come from the dismiss listener,
        // which also covers outside touches and back presses.
        mCancelTv.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View?) {
                bottomSheetDialog.dismiss()
            }
        })
        mTitleTv.setMaxFontSizeMultiplier(1.3f, false)
        mSubTitleTv.setMaxFontSizeMultiplier(1.3f, false)
        mDoneTv.setMaxFontSizeMultiplier(1.3f, false)
    }

    /**
     * Logs a usage trace each time the view is attached to a window.
     */
    override fun onAttachedToWindow() {
        TripKitTraceUtil.traceWithFixedPageID(getContext(), "tripkit_usage_ibudatepickerwidget")
        super.onAttachedToWindow()
    }

    /**
     * Does not clear a cancel callback set by an earlier call. Returns this so show() can be
     * chained.
     */
    fun setData(
        model: IBUDatePickerContainerNew.Model,
        callback: IBUDatePickerContainerNew.Callback
    ): IBUDatePickerViewNew {
        this.callback = callback
        this.model = model
        updateView(model)
        mDatePickerContainerIbu.setData(model, "native", null)
        return this
    }

    /**
     * Same as the two-argument form, and also stores the callback run on every dismissal.
     */
    fun setData(
        model: IBUDatePickerContainerNew.Model,
        callback: IBUDatePickerContainerNew.Callback,
        cancelCallback: IBUDatePickerContainerNew.CancelCallback
    ): IBUDatePickerViewNew {
        this.model = model
        this.callback = callback
        this.cancelCallback = cancelCallback
        updateView(model)
        mDatePickerContainerIbu.setData(model, "native", null)
        return this
    }

    /**
     * Requires a prior setData call, since the dismiss listener reads model.
     */
    fun show() {
        bottomSheetDialog.setContentView(this)
        bottomSheetDialog.show()

        bottomSheetDialog.setCanceledOnTouchOutside(true)

        // Fires on every dismissal, including after confirm, so cancelCallback also runs after a
        // successful selection.
        bottomSheetDialog.setOnDismissListener {
            cancelCallback?.cancelCallback()
            if (!fromConfirm) {
                UbtUtil.trace(
                    "ibu_pub_app_datepicker_click", mapOf(
                        "mode" to model.datePickerMode.toString(),
                        "selectIndex" to if (DateFormatUtil.is24HourFormat()) "24" else "12",
                        "locale" to IBULocaleManager.getInstance().currentLocale.locale,
                        "clickType" to "cancel"
                    )
                )
            }
        }

        // Material's sheet container; null leaves the default behaviour and background unchanged.
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior =
                BottomSheetBehavior.from(bottomSheet)
            // Stops the sheet from being swiped down and hidden, so it closes only by dismissal.
            behavior.setHideable(false)
            // Only the inflated layout's own background is drawn.
            bottomSheet.background = ColorDrawable(Color.TRANSPARENT)
        }
        // Measures from the construction timestamp to this call, so it includes any delay before
        // setData and show were called.
        UbtUtil.trace(
            "ibu.component.time.cost",
            mapOf("cost" to SystemClock.elapsedRealtime() - start1, "type" to "IBUDatePickerNew")
        )
    }
}
