/*
 * Shows a list of orders for the user to confirm, under a subtitle and with an optional more
 * button labelled from the first entry of the data's buttons. setOrdersData stores the data, fills
 * the header and builds a fresh OrderAdapter over the order list. Taps on a row go to a listener
 * created by this view, which hides the more button before passing the tap on to the listener
 * registered through setConfirmOrderViewClickListener. The more button's own click goes through
 * onClick to that same registered listener, together with the stored data. The registered listener
 * is read only at click time, so it may be set before or after the data.
 */
package ctrip.android.imkit.widget.chat

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.eltatro.train.R

import ctrip.android.imdomain.IMFontStyle
import ctrip.android.imdomain.utils.IMViewUtil
import ctrip.android.imkit.dependent.ChatCommonUtil
import ctrip.android.imkit.utils.IMImageLoaderUtil
import ctrip.android.imkit.viewmodel.ChatQADecorate
import ctrip.android.imkit.widget.IMKitFontView
import ctrip.android.imlib.sdk.implus.ai.AIOrderInfo
import ctrip.android.imlib.sdk.utils.IMLocaleUtil
import ctrip.android.kit.widget.IMImageView
import ctrip.android.kit.widget.IMTextView

class ChatConfirmOrderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), View.OnClickListener {

    private val subTitle: IMTextView
    private val recycleView: RecyclerView
    private val moreBtn: LinearLayout
    private val moreIcon: IMKitFontView
    private val moreText: IMTextView
    /**
     * Read when a click happens, by onClick and by the adapter callback; while it is null, neither
     * the more button nor a row tap reaches an outer handler.
     */
    private var listener: OnConfimOrderViewClickListener? = null
    /**
     * The last data passed to setOrdersData, kept even when null, and handed to onClickMore.
     */
    private var data: ChatQADecorate.OrderConfirmSelectData? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.imkit_chat_confirm_orders_view, this, true)
        subTitle = findViewById(R.ViewIds.sub_title)
        recycleView = findViewById(R.ViewIds.order_list)
        moreBtn = findViewById(R.ViewIds.more_btn)
        moreIcon = findViewById(R.ViewIds.more_icon)
        moreText = findViewById(R.ViewIds.more_text)

        moreBtn.setOnClickListener(this)
    }

    /**
     * Only the more button registers this view as its click handler; the check keeps any other
     * view from firing onClickMore.
     */
    override fun onClick(v: View) {
        if (v == moreBtn) {
            listener?.onClickMore(this, data)
        }
    }

    interface OnConfimOrderViewClickListener {
        fun onClickMore(view: ChatConfirmOrderView, data: ChatQADecorate.OrderConfirmSelectData?)
        /**
         * Receives the index of the tapped row in the order list, together with the whole data
         * object.
         */
        fun onClickOrder(index: Int, data: ChatQADecorate.OrderConfirmSelectData?)
    }

    fun setConfirmOrderViewClickListener(listener: OnConfimOrderViewClickListener) {
        this.listener = listener
    }

    /**
     * Binds each AIOrderInfo into an order row; it holds the whole data object only to hand it
     * back when a row is tapped.
     */
    class OrderAdapter(
        mData: ChatQADecorate.OrderConfirmSelectData,
        items: List<AIOrderInfo>,
        listener: OnConfimOrderViewClickListener?
    ) : RecyclerView.Adapter<OrderAdapter.ViewHolder>() {

        private val items = items
        val listener = listener
        val data = mData

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val orderLL: LinearLayout
            val orderTitle: IMTextView
            val orderBu: IMImageView
            val orderStatus: IMTextView
            val orderPrice: IMTextView
            val orderSubTitle: IMTextView

            init {
                orderLL = view.findViewById(R.ViewIds.order_info)
                orderTitle = view.findViewById(R.ViewIds.order_title)
                orderBu = view.findViewById(R.ViewIds.pop_order_bu)
                orderStatus = view.findViewById(R.ViewIds.order_status)
                orderPrice = view.findViewById(R.ViewIds.order_price)
                orderSubTitle = view.findViewById(R.ViewIds.order_subtitle1)
            }
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.imkit_chat_item_order_new, parent, false)
            return ViewHolder(view)
        }

        // Replace the contents of a view (invoked by the layout manager)
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            if (TextUtils.isEmpty(item.getDesc())) {
                item.desp1 = item.desc
            }
            holder.orderTitle.setTextBold(IMFontStyle.BOLD)
            holder.orderPrice.setTextBold(IMFontStyle.BOLD)
            // The price view is hidden on every bind; the subtitle shows descAndPrice instead.
            holder.orderPrice.visibility = View.GONE
            holder.orderStatus.setTextBold(IMFontStyle.MEDIUM)

            holder.orderTitle.setText(item.title)
            holder.orderSubTitle.setText(item.descAndPrice)
            IMViewUtil.setText(holder.orderStatus, item.status, true)
            // Rows are recycled, so both branches set the visibility; without the VISIBLE branch,
            // an icon hidden for an earlier item would stay hidden on a row that now has a URL.
            if (TextUtils.isEmpty(item.iconUrl)) {
                holder.orderBu.visibility = View.GONE
            } else {
                holder.orderBu.visibility = View.VISIBLE
                IMImageLoaderUtil.displayCommonImg(
                    item.iconUrl,
                    holder.orderBu,
                    IMLocaleUtil.isRTLOpen()
                )
            }

            // The position captured at bind time is the row's index in items, and the outer
            // listener receives it as the order index.
            holder.orderLL.setOnClickListener {
                listener?.onClickOrder(position, data)
            }
        }

        // Return the size of your dataset (invoked by the layout manager)
        override fun getItemCount() = items.size
    }


    /**
     * Null data is stored and the method returns without touching any view, so whatever an earlier
     * call showed stays on screen. The more button shows only when hideMoreBtn is false and btns
     * has entries. For example, hideMoreBtn false with two buttons shows the first button's txt,
     * while hideMoreBtn true hides the button whatever btns holds.
     */
    fun setOrdersData(
        data: ChatQADecorate.OrderConfirmSelectData?,
        hideMoreBtn: Boolean,
        title: String
    ) {
        this.data = data
        data ?: return
        IMViewUtil.setText(subTitle, title, true)
        val btns = data.btns
        if (!hideMoreBtn && !btns.isNullOrEmpty()) {
            val btn = data.btns[0]
            moreText.setText(btn.txt)
            moreIcon.setCode("\udb85\udf5e")
            moreBtn.visibility = View.VISIBLE
        } else {
            moreBtn.visibility = View.GONE
        }
        val orderInfoList = data.orderInfoList
        if (!orderInfoList.isNullOrEmpty()) {
            // Each call sets a new layout manager and a new adapter, so the list follows only this
            // data and no rows from an earlier list remain.
            recycleView.layoutManager = LinearLayoutManager(getContext())
            val adapter = OrderAdapter(data, data.orderInfoList, object : OnConfimOrderViewClickListener {
                override fun onClickMore(
                    view: ChatConfirmOrderView,
                    data: ChatQADecorate.OrderConfirmSelectData?
                ) {
                    // Any tap on a row hides the more button first, whether or not the tap then
                    // reaches the listener.
                    moreBtn.visibility = View.GONE
                    listener?.onClickMore(view, data)
                }

                override fun onClickOrder(index: Int, data: ChatQADecorate.OrderConfirmSelectData?) {
                    moreBtn.visibility = View.GONE
                    // A true hideMoreBtn also makes the rows non-clickable for the caller: a tap
                    // shows a toast instead of reaching the listener.
                    if (!hideMoreBtn) {
                        listener?.onClickOrder(index, data)
                    }else{
                        ChatCommonUtil.showToast(R.string.key_im_orderlist_nonclickable)
                    }
                }
            })
            recycleView.adapter = adapter
            recycleView.visibility = View.VISIBLE
        } else {
            recycleView.visibility = View.GONE
        }
    }
}
