/*
 * A RelativeLayout that shows one tip row: a main message with up to two icons, an optional sub
 * message with its own icons, a close button and an optional countdown appended to the main
 * message. Callers chain setItemType, setParams and setOnItemClickListener, then call build(),
 * which inflates the layout chosen by item type, looks up the child views and binds the model to
 * them. Taps on either message or the close button go to the listener as the model's tip types.
 * While the view is attached, mRunnable ticks once a second through mHandler; when the countdown
 * runs out it fires the close click itself.
 */
package com.eltatro.train.view

import android.content.Context
import android.os.Message
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.eltatro.base.BaseHandler
import com.eltatro.base.model.train.TPListTipModel
import com.eltatro.base.util.TPCommonUtil
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.ImageUtils
import com.eltatro.train.R

import ctrip.foundation.collect.UbtCollectUtils

/**
 * 列表提示项
 */
class TPListTipItemView : RelativeLayout, BaseHandler.MessageHandler {
    /**
     * Callbacks get the model's tipType or subTipType, not the item type, so one listener can tell
     * which tip was tapped; onCloseClick also fires when the countdown expires.
     */
    interface OnItemClickListener {
        /**
         * 点击提示文案
         */
        fun onItemClick(tipType: Int)

        /**
         * 点击关闭
         */
        fun onCloseClick(tipType: Int)
    }

    /**
     * Values for setItemType that pick the inflated layout; any other value, including the default
     * 0, gets the notice layout.
     */
    object ItemType {
        const val Notice = 1
        const val Operation = 2
        const val Equity = 3
    }

    private lateinit var view: View
    private lateinit var context: Context
    private lateinit var firstLayout: LinearLayout
    private lateinit var subLayout: LinearLayout
    private lateinit var ivNotice: ImageView
    private lateinit var tvNotice: TextView
    private lateinit var ivSubNotice: ImageView
    private lateinit var tvSubNotice: TextView
    private lateinit var ivNotice2: ImageView
    private lateinit var ivSubNotice2: ImageView
    private lateinit var ivClose: ImageView
    private lateinit var divider: View
    /**
     * Must be set through setParams before build(), because setData reads it only then; with null,
     * build() inflates the layout and binds nothing.
     */
    private var tipModel: TPListTipModel? = null
    private var itemType = 0
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * In this class the handler only posts and cancels mRunnable; handleMessage does nothing.
     */
    private val mHandler = BaseHandler(this)

    /**
     * Every constructor ends in the three-argument one, which only stores the context; no layout
     * exists until build() inflates one.
     */
    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Read once by build() at inflate time, so changing itemType afterwards has no effect on the
     * current view.
     */
    private val layout: Int
        get() {
            var itemResLayoutId = R.layout.train_view_list_tip_item_notice
            when (itemType) {
                ItemType.Notice -> {
                    itemResLayoutId = R.layout.train_view_list_tip_item_notice
                }
                ItemType.Operation -> {
                    itemResLayoutId = R.layout.train_view_list_tip_item_operation
                }
                ItemType.Equity -> {
                    itemResLayoutId = R.layout.train_view_list_tip_item_equity
                }
                else -> {
                }
            }
            return itemResLayoutId
        }

    private fun init(context: Context) {
        this.context = context
    }

    /**
     * Each run lowers the countdown by one tick and, if time remains, posts itself again.
     */
    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            updateCountdown()
        }
    }

    /**
     * The casts assume every item layout defines all these ids; the lateinit fields are unusable
     * until this has run.
     */
    private fun initView() {
        firstLayout = view.findViewById<View>(R.id.layout_first) as LinearLayout
        subLayout = view.findViewById<View>(R.id.layout_sub) as LinearLayout
        ivNotice = view.findViewById<View>(R.id.iv_notice) as ImageView
        ivSubNotice = view.findViewById<View>(R.id.iv_sub_notice) as ImageView
        tvNotice = view.findViewById<View>(R.id.tv_notice) as TextView
        tvSubNotice = view.findViewById<View>(R.id.tv_sub_notice) as TextView
        ivNotice2 = view.findViewById<View>(R.id.iv_notice_2) as ImageView
        ivSubNotice2 = view.findViewById<View>(R.id.iv_sub_notice_2) as ImageView
        ivClose = view.findViewById<View>(R.id.iv_close) as ImageView
        divider = view.findViewById(R.id.divider)
    }

    /**
     * Milliseconds left on the countdown, -1 when none runs. It is copied from the model only when
     * the main message has text, and onAttachedToWindow reads it to decide whether to start
     * ticking.
     */
    private var countdownTime: Long = -1
    private fun setData() {
        if (tipModel != null) {
            // Each image slot prefers a local resource id, then a URL loaded with Glide, and is
            // hidden when neither is set.
            if (tipModel!!.imageResID != 0) {
                ivNotice.visibility = VISIBLE
                ivNotice.setImageResource(tipModel!!.imageResID)
            } else if (!CommonUtils.isEmptyOrNull(tipModel!!.imageUrl)) {
                ivNotice.visibility = VISIBLE
                Glide.with(context).load(tipModel!!.imageUrl).into(ivNotice)
            } else {
                ivNotice.visibility = GONE
            }
            if (tipModel!!.imageResID2 != 0) {
                ivNotice2.visibility = VISIBLE
                ivNotice2.setImageResource(tipModel!!.imageResID2)
            } else if (!CommonUtils.isEmptyOrNull(tipModel!!.imageUrl2)) {
                ivNotice2.visibility = VISIBLE
                // When tipType equals 13 the second image goes through ImageUtils with 13f instead
                // of plain Glide; the sub slot below does the same for subTipType.
                if (tipModel != null && tipModel!!.tipType == 13) {
                    ImageUtils.setImageWidthAdaptiveHeight(context, ivNotice2, tipModel!!.imageUrl2, 13f)
                } else {
                    Glide.with(context).load(tipModel!!.imageUrl2).into(ivNotice2)
                }
            } else {
                ivNotice2.visibility = GONE
            }
            // The main line appears only when the message has text, and only then is the countdown
            // started from the model's value.
            if (!CommonUtils.isEmptyOrNull(tipModel!!.message)) {
                firstLayout.visibility = VISIBLE
                tvNotice.visibility = VISIBLE
                countdownTime = tipModel!!.countDownTime
                tvNotice.text = Html.fromHtml(getMessageWithCountDown())
            } else {
                firstLayout.visibility = GONE
                tvNotice.visibility = GONE
            }
            if (tipModel!!.subImageResID != 0) {
                ivSubNotice.visibility = VISIBLE
                ivSubNotice.setImageResource(tipModel!!.subImageResID)
            } else if (!CommonUtils.isEmptyOrNull(tipModel!!.subImageUrl)) {
                ivSubNotice.visibility = VISIBLE
                Glide.with(context).load(tipModel!!.subImageUrl).into(ivSubNotice)
            } else {
                ivSubNotice.visibility = GONE
            }
            if (tipModel!!.subImageResID2 != 0) {
                ivSubNotice2.visibility = VISIBLE
                ivSubNotice2.setImageResource(tipModel!!.subImageResID2)
            } else if (!CommonUtils.isEmptyOrNull(tipModel!!.subImageUrl2)) {
                ivSubNotice2.visibility = VISIBLE
                if (tipModel != null && tipModel!!.subTipType == 13) {
                    ImageUtils.setImageWidthAdaptiveHeight(context, ivSubNotice2, tipModel!!.subImageUrl2, 13f)
                } else {
                    Glide.with(context).load(tipModel!!.subImageUrl2).into(ivSubNotice2)
                }
            } else {
                ivSubNotice2.visibility = GONE
            }
            if (!CommonUtils.isEmptyOrNull(tipModel!!.subMessage)) {
                subLayout.visibility = VISIBLE
                tvSubNotice.visibility = VISIBLE
                tvSubNotice.text = Html.fromHtml(tipModel!!.subMessage)
            } else {
                subLayout.visibility = GONE
                tvSubNotice.visibility = GONE
            }
            ivClose.visibility = if (tipModel!!.isCloseVisibility) VISIBLE else GONE
            // Listeners read tipModel at tap time, so they report the model held when the tap
            // happens.
            tvNotice.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (onItemClickListener != null) {
                        onItemClickListener!!.onItemClick(tipModel!!.tipType)
                    }
                    // The click is recorded even when no listener is set.
                    UbtCollectUtils.collectClick(v)
                }
            })
            tvSubNotice.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (onItemClickListener != null) {
                        onItemClickListener!!.onItemClick(tipModel!!.subTipType)
                    }
                    UbtCollectUtils.collectClick(v)
                }
            })
            ivClose.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (onItemClickListener != null) {
                        onItemClickListener!!.onCloseClick(tipModel!!.tipType)
                    }
                    UbtCollectUtils.collectClick(v)
                }
            })
            // Computed after both text views have their visibility, so the divider shows only when
            // both lines do.
            divider.visibility = if (tvNotice.visibility == VISIBLE && tvSubNotice.visibility == VISIBLE) VISIBLE else GONE
        }
    }

    /**
     * 有倒计时时在文案后追加高亮的剩余时间
     */
    private fun getMessageWithCountDown(): String {
        var message = ""
        if (tipModel != null) {
            message = tipModel!!.message ?: ""
            // The model's countDownTime decides whether a countdown is shown, but the time printed
            // is the ticking countdownTime field.
            if (tipModel!!.countDownTime != -1L) {
                val countDown = " <b><font color='#f06537'>" + TPCommonUtil.getTimeHHMMSS(countdownTime) + "</font></b>"
                message = tipModel!!.message + countDown
            }
        }
        return message
    }

    private fun updateCountdown() {
        // Example: from 2500 ms the ticks give 1500, then 500, then -500, which resets to -1 and
        // ends the countdown.
        countdownTime -= 1000
        if (countdownTime < 0) {
            countdownTime = -1
            // callOnClick runs the close listener even when ivClose is GONE, so expiry always
            // reports onCloseClick(tipType).
            ivClose.callOnClick()
            return
        }
        tvNotice.text = Html.fromHtml(getMessageWithCountDown())
        // The only place the tick reschedules itself; the chain stops on expiry or when the view
        // detaches.
        mHandler.postDelayed(mRunnable, 1000)
    }

    /**
     * 按类型加载布局并绑定数据
     */
    fun build(): TPListTipItemView {
        // Inflating with this as root adds the layout's children to this view. Inflate, initView,
        // setData must run in this order because the later steps use the views found by the
        // earlier ones.
        view = View.inflate(context, layout, this)
        initView()
        setData()
        return this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A countdown starts here only if build() ran before the view was attached; since
        // detaching cancels the tick, time spent detached does not count down.
        if (countdownTime != -1L) {
            mHandler.postDelayed(mRunnable, 1000)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here stops the runnable from updating views or firing the close callback
        // after the view leaves the window.
        mHandler.removeCallbacks(mRunnable)
    }

    override fun handleMessage(msg: Message?) {}
    /**
     * Setters return this so they can be chained before build().
     */
    fun setParams(tipModel: TPListTipModel): TPListTipItemView {
        this.tipModel = tipModel
        return this
    }

    fun setItemType(itemType: Int): TPListTipItemView {
        this.itemType = itemType
        return this
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?): TPListTipItemView {
        this.onItemClickListener = onItemClickListener
        return this
    }
}
