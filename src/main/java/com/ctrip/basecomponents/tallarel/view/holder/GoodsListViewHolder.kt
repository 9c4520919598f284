/*
 * Binds one goods item row in a RecyclerView list from a TallaRelData record. create inflates the
 * item layout, and the constructor looks up every child view once. bind must run before the row is
 * shown or clicked, because it creates the TallaRelItemBinder that fills the picture, rank or
 * subtitle, label, tags, score and price. bind also chooses between a departure and arrival city
 * line for flight and train products and a plain title, hides several views, and installs a click
 * listener that forwards the item to the operation listener and records a trace event. Everything
 * this class sets on the views comes from the latest bind call.
 */
package com.ctrip.basecomponents.tallarel.view.holder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.goods.model.TallaRelData
import app.tallarel.ui.TallaRelItemBinder
import com.ctrip.basecomponents.utils.ViewHelper
import com.ctrip.basecomponents.tallarel.view.bean.TallaRelViewOperationType
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil
import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget
import com.ctrip.basecomponents.tallarel.view.widget.DensityUtil
import com.eltatro.train.R
import ctrip.foundation.util.DeviceUtil
import kotlin.jvm.JvmStatic

class GoodsListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Recreated around the new item on every bind; as a lateinit property, reading it before the
     * first bind would throw UninitializedPropertyAccessException.
     */
    private lateinit var vgGoodsUIDelegate: TallaRelItemBinder
    /**
     * This container is the clickable area of the row; its listener is installed in bind.
     */
    private val fl_goods_item: ViewGroup = itemView.findViewById(R.id.fl_goods_item)

    private val ll_video_goods_goods_list_item_price_layout: LinearLayout =
        itemView.findViewById(R.id.ll_video_goods_goods_list_item_price_layout)
    private val tv_goods_start_price: TextView = itemView.findViewById(R.id.tv_goods_start_price)
    private val ll_video_goods_goods_list_item_score_layout: LinearLayout =
        itemView.findViewById(R.id.ll_video_goods_goods_list_item_score_layout)
    private val im_video_goods_goods_list_item_pic: ImageView =
        itemView.findViewById(R.id.im_video_goods_goods_list_item_pic)
    private val tv_video_goods_goods_list_item_label: TextView =
        itemView.findViewById(R.id.tv_video_goods_goods_list_item_label)
    private val im_video_goods_goods_list_item_pause_icon: ImageView =
        itemView.findViewById(R.id.im_video_goods_goods_list_item_pause_icon)
    private val tv_video_goods_goods_list_item_title: TextView =
        itemView.findViewById(R.id.tv_video_goods_goods_list_item_title)
    private val ll_video_goods_goods_list_item_sub_title: LinearLayout =
        itemView.findViewById(R.id.ll_video_goods_goods_list_item_sub_title)
    private val im_goods_list_sub_title_icon: ImageView =
        itemView.findViewById(R.id.im_goods_list_sub_title_icon)
    private val tv_video_goods_goods_list_item_sub_title: TextView =
        itemView.findViewById(R.id.tv_video_goods_goods_list_item_sub_title)
    private val ll_single_goods_rankInfo: LinearLayout =
        itemView.findViewById(R.id.ll_single_goods_rankInfo)
    private val im_single_goods_rank_icon: ImageView =
        itemView.findViewById(R.id.im_single_goods_rank_icon)
    private val tv_single_goods_rank: TextView = itemView.findViewById(R.id.tv_single_goods_rank)
    private val tv_video_goods_goods_list_item_current_price: TextView =
        itemView.findViewById(R.id.tv_video_goods_goods_list_item_current_price)
    private val tv_goods_origin_price: TextView = itemView.findViewById(R.id.tv_goods_origin_price)
    private val tv_video_goods_goods_list_item_total_score: TextView =
        itemView.findViewById(R.id.tv_video_goods_goods_list_item_total_score)
    private val tv_video_goods_goods_list_item_score: TextView =
        itemView.findViewById(R.id.tv_video_goods_goods_list_item_score)
    private val tv_video_goods_goods_list_item_comment: TextView =
        itemView.findViewById(R.id.tv_video_goods_goods_list_item_comment)
    private val tv_video_goods_goods_list_item_tag_layout: LinearLayout =
        itemView.findViewById(R.id.tv_video_goods_goods_list_item_tag_layout)
    private val btn_video_goods_goods_list_item_go_detail: TextView =
        itemView.findViewById(R.id.btn_video_goods_goods_list_item_go_detail)
    private val ll_video_goods_goods_list_item_traffic_city_info: LinearLayout =
        itemView.findViewById(R.id.ll_video_goods_goods_list_item_traffic_city_info)
    private val tv_video_goods_goods_list_item_apart_city_name: TextView =
        itemView.findViewById(R.id.tv_video_goods_goods_list_item_apart_city_name)
    private val tv_video_goods_goods_list_item_arrive_city_name: TextView =
        itemView.findViewById(R.id.tv_video_goods_goods_list_item_arrive_city_name)
    private val tv_single_goods_itinerary_image: ImageView =
        itemView.findViewById(R.id.tv_single_goods_itinerary_image)
    private val ll_rank_info_layout: LinearLayout = itemView.findViewById(R.id.ll_rank_info_layout)
    private val im_rank_icon: ImageView = itemView.findViewById(R.id.im_rank_icon)
    private val tv_rank_info: TextView = itemView.findViewById(R.id.tv_rank_info)
    private val im_cover_icon: ImageView = itemView.findViewById(R.id.im_cover_icon)

    /**
     * Holds the last item passed to bind and can be read from outside; it is null until the first
     * bind and is replaced, never cleared, on each later one.
     */
    var tallaRelData: TallaRelData? = null
    /**
     * position, videoId, articleId and noMentionedGoods feed only the click trace; either listener
     * argument may be null, and then a click skips that call.
     */
    fun bind(
        bizType: String?,
        videoId: String?,
        articleId: String?,
        position: Int,
        noMentionedGoods: Boolean,
        tallaRelData: TallaRelData,
        ext: Map<String, String>?,
        operationButtonClickListener: CTTallaRelWidget.OperationButtonClickListener?,
        tallaRelTraceUtil: TallaRelTraceUtil?
    ) {
        // Stored first, so outside readers see the item this row now shows.
        this.tallaRelData = tallaRelData
        vgGoodsUIDelegate = TallaRelItemBinder(tallaRelData)
        // Styles are reapplied on every bind, before the binder writes any text into these views.
        ViewHelper.applyTextStyles(
            tv_video_goods_goods_list_item_sub_title,
            tv_single_goods_rank,
            tv_video_goods_goods_list_item_score,
            tv_video_goods_goods_list_item_total_score,
            tv_video_goods_goods_list_item_comment,
            tv_goods_start_price, tv_goods_origin_price,
            tv_video_goods_goods_list_item_label,
        )
        ViewHelper.applyFontStyles(
            tv_video_goods_goods_list_item_apart_city_name,
            tv_video_goods_goods_list_item_arrive_city_name,
            tv_video_goods_goods_list_item_title,
            tv_video_goods_goods_list_item_current_price
        )
        ViewHelper.applyTextStyle(
            tv_rank_info,
            "bold"
        )
        vgGoodsUIDelegate.bindGoodsPic(im_video_goods_goods_list_item_pic)

        // Rank and subtitle share a slot: a non-null, non-empty rankInfo hides the subtitle row
        // and shows the rank row; otherwise the rank row is hidden and the binder is handed the
        // subtitle text, container and icon.
        if (!tallaRelData.rankInfo.isNullOrEmpty()) {
            DensityUtil.hideView(ll_video_goods_goods_list_item_sub_title)
            DensityUtil.showView(ll_single_goods_rankInfo)
            vgGoodsUIDelegate.bindRankInfo(im_single_goods_rank_icon, tv_single_goods_rank)
        } else {
            DensityUtil.hideView(ll_single_goods_rankInfo)
            vgGoodsUIDelegate.bindSubTitle(
                tv_video_goods_goods_list_item_sub_title,
                ll_video_goods_goods_list_item_sub_title,
                im_goods_list_sub_title_icon
            )
        }
        vgGoodsUIDelegate.bindGoodsLabel(itemView.context, tv_video_goods_goods_list_item_label)
        // 216 dp is converted to device pixels before it is passed to the tag binder.
        vgGoodsUIDelegate.bindGoodsTags(
            itemView.context,
            tv_video_goods_goods_list_item_tag_layout,
            DeviceUtil.getPixelFromDip(216f)
        )

        vgGoodsUIDelegate.bindScoreAndPrice(
            ll_video_goods_goods_list_item_score_layout,
            tv_video_goods_goods_list_item_score,
            tv_video_goods_goods_list_item_total_score,
            tv_video_goods_goods_list_item_comment,
            ll_video_goods_goods_list_item_price_layout,
            tv_goods_start_price,
            tv_video_goods_goods_list_item_current_price,
            tv_goods_origin_price
        )

        // True when departCityName, arriveCityName or doubleArrowFlag is null or empty, since
        // TextUtils.isEmpty treats null as empty; a flight or train item with such a gap falls
        // back to the plain title.
        var hideFlag =
            if (TextUtils.isEmpty(tallaRelData.departCityName) || TextUtils.isEmpty(
                    tallaRelData.arriveCityName
                ) || TextUtils.isEmpty(tallaRelData.doubleArrowFlag)
            ) {
                true
            } else false
        // 产品类型为机票/火车票的 展示双箭头
        if (("flight".equals(
                tallaRelData.productType,
                ignoreCase = true
            ) || "train".equals(tallaRelData.productType, ignoreCase = true)) && !hideFlag
        ) {
            // Example: productType "Train" with both cities set and doubleArrowFlag "true" lands
            // here, because the type match ignores case; the title is hidden and the city row
            // shows the double arrow.
            tv_video_goods_goods_list_item_title.visibility = View.GONE
            ll_video_goods_goods_list_item_traffic_city_info.setVisibility(View.VISIBLE)
            //departureCity
            tv_video_goods_goods_list_item_apart_city_name.text = tallaRelData.departCityName
            //arriveCity
            tv_video_goods_goods_list_item_arrive_city_name.text = tallaRelData.arriveCityName
            // Only the text "false", in any case, picks the single arrow; any other non-empty
            // value, such as "true" or "1", gives the double arrow.
            if ("false".equals(tallaRelData.doubleArrowFlag, ignoreCase = true)) {
                tv_single_goods_itinerary_image.setImageResource(R.drawable.video_goods_icon_arrow)
            } else {
                tv_single_goods_itinerary_image.setImageResource(R.drawable.video_goods_icon_double_arrow)
            }
        } else {
            // Non-transport items, and transport items missing a city or the flag, hide the city
            // row and let the binder fill the title.
            ll_video_goods_goods_list_item_traffic_city_info.setVisibility(View.GONE)
            vgGoodsUIDelegate.bindTitleStyleTwo(tv_video_goods_goods_list_item_title)
        }
        // These two views are hidden on every bind, so a recycled row never keeps them visible.
        ll_rank_info_layout.setVisibility(View.GONE)
        im_cover_icon.setVisibility(View.GONE)


        // A new listener replaces the old one on each bind and captures this bind's item,
        // position, ids and trace flag; the traced position is the one at bind time, even if the
        // row later moves without a rebind.
        fl_goods_item.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Sends the goods-item operation type with the item as the last argument and null
                // for the other two.
                operationButtonClickListener?.dispatchOperation(
                    null,
                    TallaRelViewOperationType.VIDEO_GOODS_WIDGET_OPERATION_TYPE_GOODS_ITEM,
                    null,
                    tallaRelData
                )
                // The source label is "recommends" when noMentionedGoods is true and "allGoods"
                // otherwise.
                tallaRelTraceUtil?.traceProductClick(
                    tallaRelData.productId,
                    tallaRelData.productName,
                    if (noMentionedGoods) "recommends" else "allGoods",
                    tallaRelData.traceId,
                    position,
                    videoId,
                    articleId
                )
            }
        })
        // Set both ways on each bind, so the pause icon follows isPaused() of the current item
        // alone.
        im_video_goods_goods_list_item_pause_icon.setVisibility(if (tallaRelData.isPaused()) View.VISIBLE else View.GONE)

    }


    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): GoodsListViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself; the parent only
            // supplies layout params.
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.common_video_goods_goods_list_item_layout, parent, false)
            return GoodsListViewHolder(view)
        }
    }
}
