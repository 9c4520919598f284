/*
 * Shows a bottom discount strip on the home page with an hours, minutes and seconds countdown.
 * updateContent decides whether the strip is visible from the model's remaining seconds and a
 * per-user next-show time. It then starts a CountdownTicker, which calls updateTimeRemaining each
 * second and calls dismiss at the end. Closing the strip stores a next-show time one interval
 * ahead, so later updateContent calls keep it hidden until that time. The countdown's end is kept
 * as an elapsed-realtime value, so detaching stops the timer and reattaching resumes it from the
 * time actually left.
 */
package com.eltatro.common.business.home.view

import android.content.Context
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.locale.UserProfileStore
import app.router.UrlRouter2
import app.trace.UbtTraceHelper
import com.eltatro.base.common.livedata.AppMobileConfigLiveData
import com.eltatro.base.ext.setDebouncedClickListener
import com.eltatro.common.business.home.model.HomeBottomSealEventModel
import com.eltatro.common.databinding.LayoutHomeBottomSealEventBinding
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.collect.UbtCollectUtils
import ctrip.foundation.storage.CTKVStorage
import trace.ubt.PageIds
import java.util.Locale

class TPHomeBottomSealEventView : FrameLayout {

    companion object{
        const val TAG = "TPHomeBottomSealEvent"
        private fun HomeBottomSealEventModel.onToastClicked(
            view: TPHomeBottomSealEventView,
            v: View,
        ) {
            AppMethodBeat.i(9308)
            // Routes only when toastUrl has non-blank text; the click is tracked in either case.
            if (!toastUrl.isNullOrBlank()) {
                UrlRouter2.newBuilder(view.context)
                    .setPage(toastUrl)
                    .launch()
            }
            UbtTraceHelper.trackObject(
                "TIAALLhomePage_SuspensionStrip_click", mapOf(
                    "PageId" to PageIds.HOME,
                    "Type" to "TI_DISCOUNT_CODE"
                )
            )
            AppMethodBeat.o(9308)
        }
    }
    /**
     * Kept after cancel, so a non-null value on reattach means a countdown was started.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Absolute end time on the SystemClock.elapsedRealtime scale, used to resume the countdown
     * after a detach.
     */
    private var countdownEndAt = 0L

    lateinit var binding : LayoutHomeBottomSealEventBinding

    /**
     * Defaults to 24 hours, which is 86,400,000 ms; a config value replaces it and is read as
     * milliseconds.
     */
    private var showIntervalMillis: Long = 24 * 60 * 60 * 1000L


    constructor(context: Context) : this(context, null) {
        AppMethodBeat.i(9307)
        AppMethodBeat.o(9307)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        AppMethodBeat.i(9306)
        AppMethodBeat.o(9306)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        AppMethodBeat.i(9298)
        binding = LayoutHomeBottomSealEventBinding.inflate(LayoutInflater.from(context), this, true)
        binding.ivClose.setOnClickListener {
            dismiss()
            // The key includes the user id, so each user's hide time is stored separately.
            // showIntervalMillis is read when the click happens, so the config override applies
            // here.
            CTKVStorage.getInstance()
                .setLong(TAG, "next_show_time_mill:${UserProfileStore.getUserId(context)}", System.currentTimeMillis() + showIntervalMillis)
            UbtTraceHelper.trackObject(
                "TIAALLhomePage_SuspensionStrip_delete_click", mapOf(
                    "PageId" to PageIds.HOME,
                    "Type" to "TI_DISCOUNT_CODE"
                )
            )
            UbtCollectUtils.collectClick(it)
        }
        val model = AppMobileConfigLiveData.getConfigModel("IntervalConfig")
        model?.configJSON()?.opt("homeSealEvent")?.let {
            // Only an Int in the config JSON is accepted; any other type keeps the default.
            if (it is Int) {
                showIntervalMillis = it.toLong()
            }
        }
        AppMethodBeat.o(9298)
    }

    internal fun dismiss() {
        AppMethodBeat.i(9301)
        countDownTimer?.cancel()
        visibility = GONE
        AppMethodBeat.o(9301)
    }

    private fun startCountdown(duration: Long) {
        AppMethodBeat.i(9302)
        countDownTimer?.cancel()
        // elapsedRealtime only moves forward and keeps counting during deep sleep, so changes to
        // the wall clock don't move the end time.
        countdownEndAt = SystemClock.elapsedRealtime() + duration
        countDownTimer = CountdownTicker(duration, this).start()
        AppMethodBeat.o(9302)
    }

    internal fun updateTimeRemaining(millisUntilFinished: Long) {
        AppMethodBeat.i(9303)
        // Example: 3,725,999 ms gives 3725 s, shown as 01, 02 and 05; hours above 99 print with
        // more digits, because %02d only pads.
        val totalSec = millisUntilFinished / 1000
        val hours = totalSec / 3600
        val minutes = (totalSec % 3600) / 60
        val seconds = totalSec % 60
        // Locale.UK keeps the digits ASCII whatever the device locale is.
        binding.tvTimeHour.text = String.format(Locale.UK, "%02d", hours)
        binding.tvTimeMinute.text = String.format(Locale.UK, "%02d", minutes)
        binding.tvTimeSecond.text = String.format(Locale.UK, "%02d", seconds)
        AppMethodBeat.o(9303)
    }

    override fun onAttachedToWindow() {
        AppMethodBeat.i(9304)
        super.onAttachedToWindow()
        // The visibility check skips strips that were dismissed, whose timer is cancelled but
        // still non-null.
        if (countDownTimer != null && visibility == VISIBLE) {
            val remaining = countdownEndAt - SystemClock.elapsedRealtime()
            // Restarts with the time that is left, or dismisses the strip if it expired while
            // detached.
            if (remaining > 0) startCountdown(remaining) else dismiss()
        }
        AppMethodBeat.o(9304)
    }

    override fun onDetachedFromWindow() {
        AppMethodBeat.i(9305)
        // Cancels without clearing the reference, which onAttachedToWindow needs in order to
        // resume.
        countDownTimer?.cancel()
        super.onDetachedFromWindow()
        AppMethodBeat.o(9305)
    }

    fun updateContent(data: HomeBottomSealEventModel?) {
        AppMethodBeat.i(9300)
        if (data == null) {
            dismiss()
            AppMethodBeat.o(9300)
            return
        }
        if (data.remainingSeconds <= 0) {
            dismiss()
            AppMethodBeat.o(9300)
            return
        }

        val nextShowTime = CTKVStorage.getInstance().getLong(
            TAG,
            "next_show_time_mill:${UserProfileStore.getUserId(context)}",
            0
        )

        // The close button's interval has not yet passed for this user, so the strip stays hidden.
        if (nextShowTime > System.currentTimeMillis()) {
            visibility = GONE
            AppMethodBeat.o(9300)
            return
        }

        binding.tvTitle.text = data.discountDetail
        binding.tvSubTitle.text = data.stackableDetail
        // Set visible before the countdown starts, because onAttachedToWindow only resumes a
        // countdown on a visible strip.
        visibility = VISIBLE
        // Bound again on every update, so a click always uses the latest model.
        binding.rootView.setDebouncedClickListener(400L) {
            data.onToastClicked(this@TPHomeBottomSealEventView,it)
        }
        // 开始倒计时
        startCountdown(data.remainingSeconds * 1000L)
        // Exposure is tracked only on the path that made the strip visible.
        UbtTraceHelper.trackObject(
            "TIAALLhomePage_SuspensionStrip_exposure", mapOf(
                "PageId" to PageIds.HOME,
                "Type" to "TI_DISCOUNT_CODE"
            )
        )
        AppMethodBeat.o(9300)
    }
}
