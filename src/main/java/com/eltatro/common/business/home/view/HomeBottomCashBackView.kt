/*
 * Shows a home-page strip that counts down to a booking-fee cash-back expiry and lets the user
 * claim it or close it. updateContent is the entry point: it hides the view when data is missing
 * or already expired, and otherwise fills the texts, wires the listeners and starts a
 * CountDownTimer. The timer's ticks rewrite the remaining-time label, and its finish hides the
 * view. The end time is kept in elapsed-realtime terms, so detaching stops the timer and
 * reattaching resumes it with the time left. Claim and close both call redeemBookingFee with the
 * order id.
 */
package com.eltatro.common.business.home.view

import android.content.Context
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.eltatro.base.component.network.ResultCallback
import com.eltatro.base.ext.setDebouncedClickListener
import com.eltatro.base.model.business.RedeemBookingFeeResponse
import com.eltatro.common.business.home.model.OrderDetailCashBackModel
import com.eltatro.common.databinding.LayoutHomeBottomCashBackBinding
import com.eltatro.common.service.redeemBookingFee
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.collect.UbtCollectUtils
import app.localization.StringResources
import app.trace.UbtTraceHelper
import trace.ubt.PageIds
import app.toast.ToastUtil2
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

class HomeBottomCashBackView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this FrameLayout, so it is ready before any other member runs.
     */
    lateinit var binding: LayoutHomeBottomCashBackBinding

    init {
        AppMethodBeat.i(9250);
        binding = LayoutHomeBottomCashBackBinding.inflate(LayoutInflater.from(getContext()), this, true)
        // This default close handler only hides the view; updateContent replaces it.
        binding.ivClose.setOnClickListener {
            dismiss()
            UbtCollectUtils.collectClick(it)
        }
        AppMethodBeat.o(9250);
    }

    /**
     * Holds the running timer; only one may run, since startCountdown cancels the previous one
     * first.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Absolute end on the elapsedRealtime clock, which changes to the wall clock do not shift;
     * onAttachedToWindow derives the time left from it.
     */
    private var countdownEndAt = 0L

    /**
     * 主动收起卡片
     */
    private fun dismiss() {
        AppMethodBeat.i(9253);
        // The reference stays non-null, but the GONE visibility keeps onAttachedToWindow from
        // restarting it.
        countDownTimer?.cancel()
        visibility = View.GONE
        AppMethodBeat.o(9253);
    }

    private fun startCountdown(duration: Long) {
        AppMethodBeat.i(9254);
        countDownTimer?.cancel()
        countdownEndAt = SystemClock.elapsedRealtime() + duration
        countDownTimer = Countdown(duration, this)
        countDownTimer?.start()
        AppMethodBeat.o(9254);
    }

    override fun onAttachedToWindow() {
        AppMethodBeat.i(9256);
        super.onAttachedToWindow()
        // A timer exists only after updateContent started one, and a hidden card is never resumed.
        if (countDownTimer != null && visibility == View.VISIBLE) {
            val remaining = countdownEndAt - SystemClock.elapsedRealtime()
            // If the deadline passed while detached, the card is hidden instead.
            if (remaining > 0) startCountdown(remaining) else dismiss()
        }
        AppMethodBeat.o(9256);
    }

    override fun onDetachedFromWindow() {
        AppMethodBeat.i(9257);
        // The timer is restarted with the time left when the view is attached again.
        countDownTimer?.cancel()
        super.onDetachedFromWindow()
        AppMethodBeat.o(9257);
    }

    /**
     * 更新卡片内容与倒计时。
     */
    fun updateContent(
        data: OrderDetailCashBackModel.BookingFeeDetailDTO?,
        onDismiss: (() -> Unit)?
    ) {
        AppMethodBeat.i(9252);
        if (data == null) {
            dismiss()
            onDismiss?.invoke()
            AppMethodBeat.o(9252);
            return
        }
        val expTime = data.expireTime
        val timeZone = data.timeZone
        // Both fields must be present: the !! throws a NullPointerException if either is null, and
        // bad formats throw from the parser.
        val remainingMillis = getRemainingMilliseconds(expTime!!, timeZone!!)
        // Zero or negative means the offer has expired, so it is treated like missing data.
        if (remainingMillis <= 0) {
            dismiss()
            onDismiss?.invoke()
            AppMethodBeat.o(9252);
            return
        }

        visibility = View.VISIBLE
        binding.tvClaim.text = StringResources.getString(R.string.key_train_order_detail_btn_claim)
        binding.tvSubTitle.text =
            StringResources.getString(R.string.key_train_order_detail_btk_cash_back_expires_in)
        // Parsed as HTML so the resource string can carry markup around the price.
        binding.tvTitle.text = Html.fromHtml(
            StringResources.getString(
                R.string.key_train_home_bkf_title, data.amount.displayPrice
            )
        )

        binding.rootView.setOnClickListener(ClickTracker)
        // Clicks on claim go through a 400 ms debounce before onClaimClicked runs.
        binding.tvClaim.setDebouncedClickListener(400L) { onClaimClicked(data, onDismiss, it) }
        // Replaces the init listener; this one notifies the caller and sends the close request.
        binding.ivClose.setOnClickListener(DismissClickListener(onDismiss, data))

        startCountdown(remainingMillis)
        UbtTraceHelper.trackObject(
            "TIAALLhomePage_SuspensionStrip_exposure", mapOf(
                "PageId" to PageIds.homePage, "Type" to "BOOKING_FEE_BACK"
            )
        )
        AppMethodBeat.o(9252);
    }

    private fun onClaimClicked(
        dto: OrderDetailCashBackModel.BookingFeeDetailDTO,
        onDismiss: (() -> Unit)?,
        view: View
    ) {
        AppMethodBeat.i(9261);
        // Passes 1 with the order id; the close path passes -1. Only RedeemCallback reacts to the
        // result.
        redeemBookingFee(1, dto.orderId, RedeemCallback(onDismiss))
        UbtTraceHelper.trackObject(
            "TIAALLhomePage_SuspensionStrip_click", mapOf(
                "PageId" to PageIds.homePage, "Type" to "BOOKING_FEE_BACK"
            )
        )
        AppMethodBeat.o(9261);
    }

    private class DismissClickListener(
        private val onDismiss: (() -> Unit)?,
        private val dto: OrderDetailCashBackModel.BookingFeeDetailDTO
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            AppMethodBeat.i(9249);
            onDismiss?.invoke()
            // No callback is given, so the outcome of this request is ignored.
            redeemBookingFee(-1, dto.orderId, null)
            UbtTraceHelper.trackObject(
                "TIAALLhomePage_SuspensionStrip_delete_click", mapOf(
                    "PageId" to PageIds.homePage, "Type" to "BOOKING_FEE_BACK"
                )
            )
            UbtCollectUtils.collectClick(view)
            AppMethodBeat.o(9249);
        }
    }

    private object ClickTracker : View.OnClickListener {
        override fun onClick(view: View) {
            UbtCollectUtils.collectClick(view)
            AppMethodBeat.i(9246);
            AppMethodBeat.o(9246);
        }
    }

    private class RedeemCallback(
        private val onDismiss: (() -> Unit)?
    ) : ResultCallback<RedeemBookingFeeResponse>() {
        override fun onFailure(message: String?) {
            AppMethodBeat.i(9248);
            ToastUtil2.show(StringResources.getString(R.string.key_train_error_common))
            AppMethodBeat.o(9248);
        }

        override fun onSuccess(data: RedeemBookingFeeResponse?) {
            handleResponse(data)
        }

        internal fun handleResponse(response: RedeemBookingFeeResponse?) {
            AppMethodBeat.i(9247);
            if (response != null) {
                ToastUtil2.show(response.message)
                // Any response message is shown, but the card is dismissed only when status equals
                // 1.
                if (response.status == 1) {
                    onDismiss?.invoke()
                }
            } else {
                // A successful call with no body is shown as the generic error.
                ToastUtil2.show(StringResources.getString(R.string.key_train_error_common))
            }
            AppMethodBeat.o(9247);
        }
    }

    private inner class Countdown(duration: Long, private val view: HomeBottomCashBackView) :
        CountDownTimer(duration, 1000) {
        override fun onFinish() {
            AppMethodBeat.i(9245);
            view.dismiss()
            AppMethodBeat.o(9245);
        }

        override fun onTick(millisUntilFinished: Long) {
            AppMethodBeat.i(9244);
            view.updateTimeRemaining(millisUntilFinished)
            AppMethodBeat.o(9244);
        }
    }

    private fun updateTimeRemaining(millisUntilFinished: Long) {
        AppMethodBeat.i(9255);
        // Example: 3,725,400 ms gives 3725 s, so 1 h, 2 min, 5 s, shown as "01:02:05". Hours are
        // not wrapped at 24, so 100 hours shows as "100:00:00".
        val totalSeconds = millisUntilFinished / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        // A fixed locale keeps the digits ASCII whatever the device language is.
        binding.tvRemainTime.text = String.format(Locale.UK, "%02d:%02d:%02d", hours, minutes, seconds)
        AppMethodBeat.o(9255);
    }

    fun getRemainingMilliseconds(expireTimeStr: String, timeZoneStr: String): Long {
        AppMethodBeat.i(9258);
        // The expiry string has no zone, so it is read as local time and then placed in the given
        // zone ID. An unknown ID makes ZoneId.of throw.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val zonedDateTime = LocalDateTime.parse(expireTimeStr, formatter)
            .atZone(ZoneId.of(timeZoneStr))
        val expirationInstant = zonedDateTime.toInstant()
        val currentInstant = Instant.now()
        // Example: an expiry one hour after now yields 3,600,000; past expiries give negative
        // values.
        val l = expirationInstant.toEpochMilli() - currentInstant.toEpochMilli()
        AppMethodBeat.o(9258);
        return l
    }

    companion object {
        const val TAG = "HomeBottomCashBackView"
    }
}
