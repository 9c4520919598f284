/*
 * A list header card that shows an icon, a localized description and a countdown ending one day
 * after the model's receiveTime. init(data, timestamp, listener) fills the views and stores the
 * remaining milliseconds. Attaching to a window then starts a one-second tick through mHandler and
 * mRunnable, and each tick takes 1000 off countdownTime and redraws it. Once the count drops below
 * zero, the tick clicks the close icon, whose listener removes the header; detaching cancels the
 * pending tick. Most methods first ask PatchProxy whether the call is handled elsewhere and return
 * early if so.
 */
package com.eltatro.train.business.uk.view

import android.content.Context
import android.os.Message
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.BaseHandler
import com.eltatro.base.model.business.TPPopupInfoModel
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.util.TPCommonUtil
import com.eltatro.train.R
import ctrip.foundation.collect.UbtCollectUtils

class TPListFirstOrderView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr), BaseHandler.MessageHandler {
    private val mHandler = BaseHandler(this)
    private var mData: TPPopupInfoModel? = null
    private lateinit var mView: View
    /**
     * Milliseconds left. It is set by init(data, ...) and lowered only while ticks run, so time
     * spent detached is not subtracted.
     */
    private var countdownTime: Long = 0

    /**
     * Reposts itself through updateCountdown, so one post keeps a tick every second until the
     * count ends or the view detaches.
     */
    private val mRunnable  = Runnable {

        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 18940, emptyArray(), Void.TYPE)
            .isSupported
        ) {
            return@Runnable
        }
            updateCountdown()

    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        init(context)
    }


    private fun init(context: Context) {

        if (PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false, 18931, arrayOf<Class<*>>(
                Context::class.java), Void.TYPE).isSupported) {
            return
        }

            // With this view as root, inflate returns this view, so removing mView from its parent
            // removes the whole header.
            mView = inflate(context, R.layout.tp_train_uk_item_list_header_first_order, this)

    }

    /**
     * 刷新倒计时
     */
    private fun updateCountdown() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 18933, emptyArray(), Void.TYPE)
            .isSupported
        ) {
            return
        }
        // From 1500, one tick leaves 500 and shows it, and the next gives -500 and closes. A value
        // of exactly 0 is still shown and rescheduled.
        countdownTime -= 1000L
        if (countdownTime < 0) {
            // Reuses the close icon's listener from init(data, ...) and does not repost the tick.
            mView.findViewById<View>(R.id.iv_first_order_close).callOnClick()
            return
        }
        mView.findViewById<TextView>(R.id.tv_countdown).text =
            TPCommonUtil.getTimeHHMMSS(countdownTime)
        mHandler.postDelayed(mRunnable, 1000L)

    }

    override fun onAttachedToWindow() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 18934, emptyArray(), Void.TYPE)
            .isSupported
        ) {
            return
        }
        super.onAttachedToWindow()
        // The first tick fires one second after attach, so init(data, ...) should have run by then
        // to give countdownTime a start value.
        mHandler.postDelayed(mRunnable, 1000L)
    }

     override fun onDetachedFromWindow() {
         if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 18935, emptyArray(), Void.TYPE)
             .isSupported
         ) {
             return
         }
        super.onDetachedFromWindow()
        // Stops ticking while off-window; re-attaching resumes from the stored countdownTime.
        mHandler.removeCallbacks(mRunnable)

    }

    /**
     * Messages are ignored; mHandler only posts and cancels mRunnable.
     */
    override fun handleMessage(msg: Message?) {

    }

    fun init(data: TPPopupInfoModel, timestamp: String, listener: OnClickListener): TPListFirstOrderView {
         val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(data, timestamp, listener), this, changeQuickRedirect, false, 18932, arrayOf<Class<*>>(TPPopupInfoModel::class.java, String::class.java, OnClickListener::class.java), TPListFirstOrderView::class.java)
         if (result.isSupported) {
             return result.result as TPListFirstOrderView
         }
        mData = data
        // For example, receiveTime 1000 and timestamp 3,601,000 give 1000 + 86,400,000 - 3,601,000
        // = 82,800,000 ms, which is 23 hours. A timestamp that is not a decimal number makes
        // toLong throw. A negative result closes the header on the first tick.
        this.countdownTime = data.receiveTime.toLong() + DateUtils.DAY_IN_MILLIS - timestamp.toLong()
        Glide.with(context).load(data.iconUrl)
            .into(mView.findViewById<ImageView>(R.id.iv_first_order))
        mView.findViewById<TextView>(R.id.tv_first_order_des).text =
            TPI18nUtil.getString(R.string.key_221_5699)
        mView.findViewById<TextView>(R.id.tv_countdown).text = TPCommonUtil.getTimeHHMMSS(this.countdownTime)
        // Only removes the header and records the click; the caller's listener is not called from
        // here.
        mView.findViewById<View>(R.id.iv_first_order_close).setOnClickListener (object:OnClickListener{
            override fun onClick(view: View?) {
                if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 18939, arrayOf(View::class.java), Void.TYPE).isSupported) {
                    UbtCollectUtils.collectClick(view)
                    return
                }

                (mView.parent as? ViewGroup)?.removeView(mView)
                UbtCollectUtils.collectClick(view)


            }
        })

        // Taps on the header body go to the caller's listener. The close icon has its own
        // listener, so its taps are handled there.
        mView.setOnClickListener(listener)
        return this
    }
    companion object {
        /**
         * Static field that every PatchProxy.proxy call in this class reads.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }



}
