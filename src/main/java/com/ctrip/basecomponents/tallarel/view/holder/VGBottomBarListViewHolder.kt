/*
 * Binds one SubItem to a horizontal bar row and routes taps on the row to tracing plus a callback
 * chosen by the item's type string. bind stores the item, the video and content ids and the trace
 * helper in fields. It then styles the row for either the hotspot case or the default case, and
 * installs a fresh BottomBarClickListener that captures the same values. traceItemShow reads the
 * stored fields later, so it reports only what the most recent bind supplied. Any type other than
 * the three companion constants gets the default look, no show trace, and a tap that does nothing.
 */
package com.ctrip.basecomponents.tallarel.view.holder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.goods.model.MoreRecommendData
import app.goods.model.SubItem
import com.ctrip.basecomponents.tallarel.view.bean.ListWidgetType
import com.ctrip.basecomponents.tallarel.view.bean.TallaRelViewOperationType
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil
import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget
import com.ctrip.basecomponents.tallarel.view.widget.DensityUtil
import com.eltatro.train.R
import l2.setTextOrInvisible

/**
 * Description 带货长条样式Item ViewHolder
 */

class VGBottomBarListViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Looked up once in init from the layout inflated by create; bind only changes their content,
     * never which views they are.
     */
    private val cts_vg_bottom_bar_layout: LinearLayout
    private val im_vg_bottom_bar_icon: ImageView
    private val tv_vg_bottom_bar_label: TextView
    private val tv_vg_bottom_bar_content: TextView
    /**
     * Kept from the last bind so that traceItemShow can report without being passed these values
     * again; a reused holder overwrites them on each bind.
     */
    private var tallaRelTraceUtil: TallaRelTraceUtil? = null
    private var videoId: String? = null
    private var contentId: String? = null
    private var itemData: SubItem? = null

    init {
        cts_vg_bottom_bar_layout =
            itemView.findViewById(R.id.cts_vg_bottom_bar_layout)
        im_vg_bottom_bar_icon =
            itemView.findViewById(R.id.im_vg_bottom_bar_icon)
        tv_vg_bottom_bar_label =
            itemView.findViewById(R.id.tv_vg_bottom_bar_label)
        tv_vg_bottom_bar_content =
            itemView.findViewById(R.id.tv_vg_bottom_bar_content)
    }

    fun bind(
        itemData: SubItem?,
        videoId: String?,
        contentId: String?,
        tallaRelTraceUtil: TallaRelTraceUtil?,
        tallaRelListWidgetShowListener: CTTallaRelWidget.ListWidgetCallback?,
        tallaRelWidgetOperationButtonClickListener: CTTallaRelWidget.OperationButtonClickListener?
    ) {
        // The fields are assigned before the null check. A null item therefore clears itemData,
        // and a later traceItemShow returns early, while the views and the previous click listener
        // keep what the earlier bind set.
        this.itemData = itemData
        this.tallaRelTraceUtil = tallaRelTraceUtil
        this.videoId = videoId
        this.contentId = contentId
        if (itemData == null) {
            return
        }
        // Only hotspot rows hide the label, show the hotspot icon and use a fixed accent color for
        // the content; every other type, including moreRecommend and releatedAlbum, takes the else
        // branch.
        if (BOTTOM_BAR_TYPE_HOTSPOT == itemData.type) {
            DensityUtil.hide(tv_vg_bottom_bar_label)
            tv_vg_bottom_bar_content.setTextOrInvisible(itemData.text)
            tv_vg_bottom_bar_content.setTextColor(Color.parseColor("#FFA04D"))
            DensityUtil.show(im_vg_bottom_bar_icon)
            im_vg_bottom_bar_icon.setImageDrawable(
                itemView.context.getDrawable(R.drawable.common_vg_icon_hotspot)
            )
        } else {
            // Both branches set the label, the color and the icon state explicitly because the
            // holder is recycled. For example, a holder last bound to a hotspot row and now bound
            // to a moreRecommend row must hide the icon again and reset the color to white.
            tv_vg_bottom_bar_label.setTextOrInvisible(itemData.label)
            tv_vg_bottom_bar_content.setTextOrInvisible(itemData.text)
            tv_vg_bottom_bar_content.setTextColor(Color.WHITE)
            DensityUtil.hide(im_vg_bottom_bar_icon)
        }
        // A new listener is built on every bind with the arguments passed in, so it does not read
        // the holder's mutable fields and stays tied to the item it was bound with.
        cts_vg_bottom_bar_layout.setOnClickListener(
            BottomBarClickListener(
                itemData,
                tallaRelTraceUtil,
                videoId,
                contentId,
                tallaRelListWidgetShowListener,
                tallaRelWidgetOperationButtonClickListener
            )
        )
    }

    /**
     * Reports a show event for the stored item; the type string selects the trace method, and a
     * null item, a null type or an unknown type reports nothing.
     */
    fun traceItemShow() {
        if (null == itemData || null == itemData?.type) {
            return
        }
        when (itemData?.type) {
            // Safe calls remain after the null check because itemData is a mutable var; the id is
            // always sent as a string through toString.
            BOTTOM_BAR_TYPE_HOTSPOT -> tallaRelTraceUtil?.traceHotspotShow(
                videoId,
                contentId,
                itemData?.id.toString(),
                itemData?.text
            )

            BOTTOM_BAR_TYPE_MORE_RECOMMEND -> tallaRelTraceUtil?.traceRecommendLayoutShow(
                videoId,
                contentId,
                itemData?.id.toString(),
                itemData?.text
            )

            BOTTOM_BAR_TYPE_RELEATED_ALBUM -> tallaRelTraceUtil?.traceRelatedAlbumLayoutShow(
                videoId,
                contentId,
                itemData?.id.toString(),
                itemData?.text
            )
        }
    }

    /**
     * Holds its own copies of the bind arguments. itemData is non-null here because bind returns
     * before creating a listener when the item is null.
     */
    private class BottomBarClickListener(
        private val itemData: SubItem,
        private val traceUtil: TallaRelTraceUtil?,
        private val videoId: String?,
        private val contentId: String?,
        private val listWidgetCallback: CTTallaRelWidget.ListWidgetCallback?,
        private val operationButtonClickListener: CTTallaRelWidget.OperationButtonClickListener?
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            when (itemData.type) {
                // The hotspot tap is traced first, then dispatched as a common URL jump carrying
                // the item's url, with null for the third argument.
                BOTTOM_BAR_TYPE_HOTSPOT -> {
                    traceUtil?.traceHotspotClick(
                        videoId,
                        contentId,
                        itemData.id.toString(),
                        itemData.text
                    )
                    operationButtonClickListener?.dispatchOperation(
                        videoId,
                        TallaRelViewOperationType.VIDEO_GOODS_WIDGET_OPERATION_TYPE_COMMON_URL_JUMP,
                        null,
                        itemData.url
                    )
                }

                // moreRecommend uses the list widget callback rather than the operation listener.
                // It passes a MoreRecommendData built from contentId and the item's id, label and
                // text, and the url is not used.
                BOTTOM_BAR_TYPE_MORE_RECOMMEND -> {
                    traceUtil?.traceRecommendLayoutClick(
                        videoId,
                        contentId,
                        itemData.id.toString(),
                        itemData.text
                    )
                    val moreRecommendData = MoreRecommendData.create()
                    moreRecommendData.contentId = contentId
                    moreRecommendData.id = itemData.id.toString()
                    moreRecommendData.label = itemData.label
                    moreRecommendData.text = itemData.text
                    listWidgetCallback?.onListWidgetEvent(
                        videoId,
                        ListWidgetType.LIST_WIDGET_TYPE_MORE_RECOMMEND,
                        moreRecommendData
                    )
                }

                // Follows the same sequence as hotspot, trace then dispatch with the item's url,
                // but with the related-album operation type and trace method.
                BOTTOM_BAR_TYPE_RELEATED_ALBUM -> {
                    traceUtil?.traceRelatedAlbumLayoutClick(
                        videoId,
                        contentId,
                        itemData.id.toString(),
                        itemData.text
                    )
                    operationButtonClickListener?.dispatchOperation(
                        videoId,
                        TallaRelViewOperationType.VIDEO_GOODS_WIDGET_OPERATION_TYPE_RELATED_ALBUM_LAYOUT,
                        null,
                        itemData.url
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Matched against SubItem.type with exact, case-sensitive string equality in bind,
         * traceItemShow and onClick.
         */
        private const val BOTTOM_BAR_TYPE_HOTSPOT = "hotspot"
        private const val BOTTOM_BAR_TYPE_MORE_RECOMMEND = "moreRecommend"
        private const val BOTTOM_BAR_TYPE_RELEATED_ALBUM = "releatedAlbum"

        @JvmStatic
        fun create(parent: ViewGroup): VGBottomBarListViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.common_vg_bottom_bar_item_layout, parent, false)
            return VGBottomBarListViewHolder(view)
        }
    }
}
