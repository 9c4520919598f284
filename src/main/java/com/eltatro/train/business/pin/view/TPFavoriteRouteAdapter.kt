/*
 * Binds each saved favourite route into a list row: a tag icon, origin and destination station
 * names, a passenger and ticket-type summary, and day-of-week chips with a summary label. convert
 * runs once per row and calls setListener, setRouteInfo and setWeekTags in that order. The options
 * button opens a popup whose delete entry passes the row's model to the listener given to
 * setOnMenuClickListener. Taps on the swipe view and the tip text are registered as child clicks
 * and reach the adapter's item-child click listener.
 */
package com.eltatro.train.business.pin.view

import android.graphics.Color
import android.graphics.Typeface
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltatro.base.model.common.TPFavouriteModel
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.util.util.BusinessUtils
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.DisplayUtils
import com.eltatro.train.R
import com.zyyoona7.lib.EasyPopup

class TPFavoriteRouteAdapter(data: MutableList<TPFavouriteModel>) :
    BaseQuickAdapter<TPFavouriteModel, BaseViewHolder>(R.layout.item_favorite_route, data) {
    /**
     * Read only when a delete entry is tapped, so setOnMenuClickListener must have been called
     * first or this lateinit access throws.
     */
    private lateinit var onMenuClickListener: OnMenuClickListener

    override fun convert(helper: BaseViewHolder, item: TPFavouriteModel) {
        // Each text field is set on every bind, with an empty string when the model value is null,
        // so a recycled row never keeps the previous route's text.
        item.selectTagModel?.let {
            helper.setText(R.id.view_journey_tags, it.tagIcon)
        } ?: helper.setText(R.id.view_journey_tags, "")
        item.selectFromStation?.let {
            helper.setText(R.id.text_origin, CommonUtils.getStationName(it))
        } ?: helper.setText(R.id.text_origin, "")
        item.selectToStation?.let {
            helper.setText(R.id.text_destination, CommonUtils.getStationName(it))
        } ?: helper.setText(R.id.text_destination, "")
        setListener(helper, item)
        setRouteInfo(helper, item)
        setWeekTags(helper, item)
    }

    private fun setListener(helper: BaseViewHolder, item: TPFavouriteModel) {
        helper.addOnClickListener(R.id.swipe_view)
        helper.addOnClickListener(R.id.text_search_desc_tip)
        // Set again on every bind so that the popup always captures this row's item and not one
        // from an earlier binding of the recycled view.
        helper.getView<View>(R.id.button_options).setOnClickListener { v: View ->
            onItemMenuClick(v, item)
        }
    }

    /**
     * Shows the popup menu with the delete option next to the given view.
     */
    private fun onItemMenuClick(view: View, item: TPFavouriteModel) {
        // A new popup is built on each tap and is inflated from the menu layout that holds the
        // delete entry.
        val easyPopup = EasyPopup(mContext)
            .setContentView(R.layout.layout_favorite_route_more)
            .setFocusAndOutsideEnable(true)
            .setBackgroundDimEnable(false)
            .setDimValue(0.4f)
            .setDimColor(Color.GRAY)
            .createPopup()
        // The popup is dismissed before the listener runs, so it is closed even if the listener
        // removes or changes the row.
        easyPopup.getView<View>(R.id.text_delete).setOnClickListener {
            easyPopup.dismiss()
            onMenuClickListener.onDeleteClick(item)
        }
        // The popup is offset 2 dp to the right and 8 dp upward from its anchored position beside
        // the options button.
        easyPopup.showAtAnchorView(view, 2, 4, DisplayUtils.dp2px(mContext, 2f), -DisplayUtils.dp2px(mContext, 8f))
    }

    private fun setRouteInfo(helper: BaseViewHolder, item: TPFavouriteModel) {
        // The passenger text comes only from the UK passenger model; without it, the summary
        // starts as an empty string.
        val ukPassengerModel = item.selectPassengerModel?.ukLocalPassengerDialogModel
        val passengerStr: String = if(ukPassengerModel != null) {
            BusinessUtils.getUKPassengerText(ukPassengerModel.adultAmount, ukPassengerModel.childAmount, ukPassengerModel.cardList)
        } else {
            ""
        }
        val ticketTypeModel = item.selectTicketTypeModel
        // For example, passenger text "1 Adult" with a ticket type gives "1 Adult | name", with
        // the bar wrapped in a font colour tag; without a ticket type, only the passenger text is
        // used, which may be empty.
        val text = if (ticketTypeModel != null) {
            passengerStr + "<font color='#F0F0F0'> | </font>" + ticketTypeModel.getTicketNameByType(ticketTypeModel.type)
        } else {
            passengerStr
        }
        // The string is parsed as HTML so that the font tag colours the separator, which means any
        // markup inside the passenger or ticket names is parsed as well.
        val html = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
        helper.setText(R.id.text_search_desc, html)
    }

    /**
     * Types 1 to 5 are weekdays, 6 and 7 the weekend. Each flag stays set while the
     * selection still matches every day, only the weekdays or only the weekend.
     */
    private fun setWeekTags(helper: BaseViewHolder, item: TPFavouriteModel) {
        var everyday = true
        var weekday = true
        var weekend = true
        val tagList = item.selectWeekList
        for (weekModel in tagList) {
            val text: Int
            val bgResId: Int
            val textColor: Int
            val isSelected = weekModel.isSelected
            val typeFace = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            if (isSelected) {
                bgResId = R.drawable.shape_receipt_btn_bg1
                textColor = ContextCompat.getColor(mContext, R.color.color_FFFDFC)
            } else {
                bgResId = R.drawable.shape_receipt_btn_bg2
                textColor = ContextCompat.getColor(mContext, R.color.color_7389A0)
                // Any unselected day, including one whose type is outside 1 to 7, clears everyday.
                everyday = false
            }
            // With Monday to Friday selected, each weekday clears weekend, and the unselected
            // Saturday and Sunday clear weekday's opposite flags and everyday, so only weekday
            // stays true.
            when (weekModel.type) {
                1 -> {
                    text = R.id.text_monday
                    if (isSelected) {
                        weekend = false
                    } else {
                        weekday = false
                    }
                }
                2 -> {
                    text = R.id.text_tuesday
                    if (isSelected) {
                        weekend = false
                    } else {
                        weekday = false
                    }
                }
                3 -> {
                    text = R.id.text_wednesday
                    if (isSelected) {
                        weekend = false
                    } else {
                        weekday = false
                    }
                }
                4 -> {
                    text = R.id.text_thursday
                    if (isSelected) {
                        weekend = false
                    } else {
                        weekday = false
                    }
                }
                5 -> {
                    text = R.id.text_friday
                    if (isSelected) {
                        weekend = false
                    } else {
                        weekday = false
                    }
                }
                6 -> {
                    text = R.id.text_saturday
                    if (isSelected) {
                        weekday = false
                    } else {
                        weekend = false
                    }
                }
                7 -> {
                    text = R.id.text_sunday
                    if (isSelected) {
                        weekday = false
                    } else {
                        weekend = false
                    }
                }
                else -> {
                    // For a type outside 1 to 7, the styling below is applied to the daily label
                    // itself instead of to a day chip.
                    text = R.id.text_daily
                }
            }
            // Runs inside the loop, so the final visibility reflects the flags after the last day
            // has been processed. With Monday and Saturday selected, all three flags are false,
            // and the two views are toggled opposite to each other.
            val showTags = everyday || weekday || weekend
            helper.setGone(R.id.view_search_desc, !showTags)
            helper.setGone(R.id.text_daily, showTags)
            // Precedence is everyday, then weekday, then weekend; when all seven days are
            // selected, all three flags stay true and the everyday label wins.
            var tag = ""
            if (everyday) {
                tag = TPI18nUtil.getString(R.string.key_train_common_everyday)
            } else if (weekday) {
                tag = TPI18nUtil.getString(R.string.key_train_common_weekday)
            } else if (weekend) {
                tag = TPI18nUtil.getString(R.string.key_train_common_weekend)
            }
            helper.setText(R.id.text_daily, tag)
            helper.setBackgroundRes(text, bgResId)
            helper.setTextColor(text, textColor)
            helper.setTypeface(text, typeFace)
        }
    }

    /**
     * Stores the target for delete taps from the popup menu; it needs to be set before the list
     * can be used.
     */
    fun setOnMenuClickListener(listener: OnMenuClickListener) {
        this.onMenuClickListener = listener
    }
}
