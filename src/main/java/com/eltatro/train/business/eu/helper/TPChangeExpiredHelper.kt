/*
 * Decides whether a train change can still proceed, with the cutoff set at 15 minutes before
 * departure. The two public checks take the current date from MyDateUtils and pass it to a private
 * check. That check gets the remaining time from getChangeCountDownTime, where -1 means expired.
 * The search check also starts a countdown that shows the expired dialog later, while the
 * item-click check looks only once. The expired dialog cannot be dismissed, and confirming it
 * returns to CRNBaseActivity.
 */
package com.eltatro.train.business.eu.helper

import android.content.Context
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.util.util.ApplicationValue
import com.eltatro.base.util.util.MyDateUtils
import com.eltatro.base.util.util.ServiceInfoUtil
import com.eltatro.base.view.CountDownSchedule
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper
import com.eltatro.base.view.anim.material.basedialog.TPDialogInterface
import ctrip.android.reactnative.CRNBaseActivity

class TPChangeExpiredHelper {
    companion object {
        /**
         * Shows the dialog at once when already expired; otherwise a CountDownSchedule shows it
         * when the remaining time (at most 30 minutes) runs out. Only the immediate case makes the
         * return value true, because the timer callback runs after this method returns.
         */
        private fun isSearchExpired(context: Context?, currentString: String, departureDate: String): Boolean {
            var isExpired = false
            try {
                val changeCountDownTime = getChangeCountDownTime(currentString, departureDate)

                if (changeCountDownTime == -1L) {
                    showExpiredDialog(context)
                    isExpired = true
                } else {
                    CountDownSchedule()
                        .setTime(changeCountDownTime) {
                            showExpiredDialog(context)
                            isExpired = true
                        }
                        .start()
                }
            } catch (e: Exception) {
                // Any exception, such as one from date parsing, shows this alert instead, and the
                // method returns false.
                TPDialogHelper.showConfirmAlertDialog(context, TPI18nUtil.getString(2131766345))
            }
            return isExpired
        }

        /**
         * Works like isSearchExpired but starts no timer, so expiry is judged only at the moment
         * of the click.
         */
        private fun isItemClickExpired(context: Context?, currentString: String, departureDate: String): Boolean {
            var isExpired = false
            try {
                val changeCountDownTime = getChangeCountDownTime(currentString, departureDate)
                if (changeCountDownTime == -1L) {
                    showExpiredDialog(context)
                    isExpired = true
                }
            } catch (e: Exception) {
                TPDialogHelper.showConfirmAlertDialog(context, TPI18nUtil.getString(2131766345))
            }

            return isExpired
        }

        // Time left until 15 minutes before departure, capped at 30 minutes; -1 when already expired
        private fun getChangeCountDownTime(currentString: String, departureDate: String): Long {
            val currentTimeStamp = MyDateUtils.getMillsByDateStr(currentString)
            val departureTimeStamp = MyDateUtils.getMillsByDateStr(departureDate)

            // Example: departure 10:00 and now 09:20 gives 25 minutes; now 09:00 gives 45 minutes,
            // capped to 30; now 09:50 gives -5, which becomes -1.
            val countDownTime: Long = departureTimeStamp - 15 * 60 * 1000 - currentTimeStamp
            return when {
                countDownTime >= 30 * 60 * 1000L -> 30 * 60 * 1000L
                // A remaining time of exactly zero also counts as expired.
                countDownTime <= 0 || countDownTime >= 30 * 60 * 1000L -> -1L
                else -> countDownTime
            }
        }

        private fun showExpiredDialog(context: Context?) {
            ServiceInfoUtil.pushActionControl("TPChangeOutboundActivity", "expiredDialog")
            val config = TPDialogConfig()
            // Back press and outside touches cannot close the dialog, so the positive button is
            // the only way out.
            config.setType("TYPE_TEXT_BOTTOM_VERTICAL")
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setMessage(TPI18nUtil.getString(2131768062))
                    .setTextPositive(TPI18nUtil.getString(2131765937))
                    .setTextPositiveListener(object : TPDialogInterface.TextOnClickListener {
                        override fun onClick() {
                            ServiceInfoUtil.pushActionControl("TPChangeOutboundActivity", "exchangeExpiredDialog", "ok")
                            // Closes activities back to CRNBaseActivity, which leaves the change
                            // flow.
                            ApplicationValue.getInstance().finishActivityTo(CRNBaseActivity::class.java)
                        }

                    })
            TPDialogHelper.showTPDialogWithConfig(context, config)

        }

        /**
         * Both date strings are parsed by the same getMillsByDateStr, so the current date must be
         * in the same format as departureDate.
         */
        fun checkSearchIsExpire(context: Context?, departureDate: String): Boolean {
            val currentDate = MyDateUtils.getCurrentDate()

            return isSearchExpired(context, currentDate, departureDate)
        }

        fun checkItemClickIsExpire(context: Context?, departureDate: String): Boolean {
            val currentDate = MyDateUtils.getCurrentDate()

            return isItemClickExpired(context, currentDate, departureDate)
        }

    }
}
