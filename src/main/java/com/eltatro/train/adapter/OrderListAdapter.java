/*
 * Binds each order in a RecyclerView list to the item_order row layout, filling journey times and
 * stations, price, order-state badge, ticket-delivery option and the action buttons at the bottom.
 * convert hands each row to bindOrderItem, which fills the outward and return legs through setOut
 * and setRtn, then calls setOrderState, setTextColor, setTicketOpinion and setBottomLayout in that
 * order. All of these read the shared isAvailable flag, set through setExtraData, to choose
 * between active colours and buttons or greyed-out ones with a delete action. Every method first
 * asks ASMUtils for a dispatcher under its own index; when one is returned, the call is forwarded
 * to it and the local body is skipped.
 */
package com.eltatro.train.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;
import com.eltatro.eu.utils.TPEUCommonUtils;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.material.view.RoundViewHelper;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.StringUtil;

import java.util.List;
import java.util.Locale;

/**
 * Row views are recycled, so every branch below sets each view it touches explicitly; a view left
 * unset in one branch keeps whatever an earlier order put there.
 */
public class OrderListAdapter extends BaseQuickAdapter<TrainPalOrderDetailModel, BaseViewHolder> {
    /**
     * Chooses between the active look (coloured badges, next-journey header, barcode and tracker
     * buttons) and the unavailable look (grey text and icons, delete button). It is read at bind
     * time only.
     */
    private boolean isAvailable;

    /**
     * A null list is passed straight to BaseQuickAdapter.
     */
    public OrderListAdapter(@Nullable List<TrainPalOrderDetailModel> data) {
        super(R.layout.item_order, data);
    }

    /**
     * Only stores the flag and does not notify the adapter, so rows already on screen keep their
     * old styling until they are bound again; call it before setting or refreshing the data.
     */
    public void setExtraData(boolean isAvailable) {
        // Dispatcher index 1; the boolean is packed as a Byte, 1 for true and 0 for false, for the
        // forwarded call.
        if (ASMUtils.getInterface("0d40249c962743b194f81b10050603da", 1) != null) {
            ASMUtils.getInterface("0d40249c962743b194f81b10050603da", 1).accessFunc(1, new Object[]{new Byte(isAvailable ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.isAvailable = isAvailable;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainPalOrderDetailModel item) {
        // Single entry point from BaseQuickAdapter for each row; all binding lives in
        // bindOrderItem so that it can be overridden or dispatched.
        bindOrderItem(helper, item);
    }

    /**
     * Registers child click listeners for delete, live tracker, barcode and more, so the owner
     * receives them through the adapter's child-click callback, then fills the row. In
     * BaseViewHolder, setGone(id, true) makes a view VISIBLE and setGone(id, false) makes it GONE.
     */
    protected void bindOrderItem(BaseViewHolder holder, TrainPalOrderDetailModel model) {
        if (ASMUtils.getInterface("0d40249c962743b194f81b10050603da", 2) != null) {
            ASMUtils.getInterface("0d40249c962743b194f81b10050603da", 2).accessFunc(2, new Object[]{holder, model}, this);
            return;
        }
        holder.addOnClickListener(R.id.ll_btn_delete);
        holder.addOnClickListener(R.id.tv_live_tracker);
        holder.addOnClickListener(R.id.tv_barcode);
        holder.addOnClickListener(R.id.iv_more);
        // The outward journey is read without a null check on the single-trip path, so every order
        // is expected to carry one.
        TrainPalOrderJourneyModel outModel = model.getOutwardJourney();
        TrainPalOrderJourneyModel rtnModel = model.getInwardJourney();

        //去程和来程非空，则行程为多段行程，分别展示去程和来程行程信息
        if (rtnModel != null) {
            holder.setImageResource(R.id.advanceImage, R.drawable.icon_rtn);
            // Order type 2 selects the split-ticket labels; other values get the plain return or
            // single labels.
            if (2 == model.getOrderType()) {
                holder.setText(R.id.advanceText, TPI18nUtil.getString(R.string.key_train_split_return_trip));
            } else {
                holder.setText(R.id.advanceText, TPI18nUtil.getString(R.string.key_train_return_trip_2));
            }
            // setOut must run before setRtn: setOut hides returnLayout and setRtn shows it again,
            // so the reverse order would hide the return leg.
            setOut(holder, outModel);
            setRtn(holder, rtnModel);
        } else {//去程和来程有1个为空，则行程为单程或者往返行程
            // An open outward journey with no inward leg is still shown as a return trip, with the
            // return icon and label, but only the outward leg is filled in.
            if (outModel.isOpen()) {//开口往返票
                holder.setImageResource(R.id.advanceImage, R.drawable.icon_rtn);
                holder.setText(R.id.advanceText, TPI18nUtil.getString(R.string.key_train_return_trip_2));
            } else {
                holder.setImageResource(R.id.advanceImage, R.drawable.icon_sgl);
                if (2 == model.getOrderType()) {
                    holder.setText(R.id.advanceText, TPI18nUtil.getString(R.string.key_train_split_single_trip));
                } else {
                    holder.setText(R.id.advanceText, TPI18nUtil.getString(R.string.key_train_single_trip));
                }
            }
            setOut(holder, outModel);
        }

        holder.setText(R.id.priceText, StringUtil.doubleWeiPriceUK(model.getOrderPrice()));

        /* 根据不同的业务展示 */
        if (TPBusinessType.GB_BUS.getBusinessType().equalsIgnoreCase(model.getBusinessType())) {
            // Both business types show the same view and differ only in the icon, a bus drawable
            // for GB bus orders and a train drawable otherwise.
            holder.setGone(R.id.iv_barcode, true);
            holder.setImageResource(R.id.iv_barcode, R.drawable.ic_svg_order_bus);
        } else {
            holder.setGone(R.id.iv_barcode, true);
            holder.setImageResource(R.id.iv_barcode, R.drawable.ic_svg_order_train);
        }

        // Called without a model null check here; setOrderState handles a null model itself by
        // hiding the badge.
        setOrderState(holder.getView(R.id.tv_order_state), model);

        // size counts the orders in the data list, while position is the holder's adapter
        // position; the header hint depends on both.
        int size = getData().size();
        int position = holder.getAdapterPosition();
        if (isAvailable) {
            // With one order, it gets the next-journey header and the bottom divider is shown.
            if (size == 1) {
                //展示下一个行程
                holder.setGone(R.id.layout_top, true);
                holder.setText(R.id.layout_top, TPI18nUtil.getString(R.string.key_train_space_next_journey_hint) + " ");
                holder.setGone(R.id.bottom_diver, true);
            } else if (size == 2) {
                if (position == 0) {
                    holder.setGone(R.id.layout_top, true);
                    holder.setText(R.id.layout_top, TPI18nUtil.getString(R.string.key_train_space_next_journey_hint) + " ");
                    holder.setGone(R.id.bottom_diver, false);
                } else if (position == 1) {
                    holder.setGone(R.id.layout_top, true);
                    holder.setText(R.id.layout_top, TPI18nUtil.getString(R.string.key_train_space_following_journey_hint) + " ");
                    holder.setGone(R.id.bottom_diver, true);
                }
            } else {
                // With three or more orders (or an empty list), the first two rows are labelled as
                // for two orders and every later row hides the header and shows the divider; for
                // example position 4 of 6 gets no header.
                if (position == 0) {
                    holder.setGone(R.id.layout_top, true);
                    holder.setText(R.id.layout_top, TPI18nUtil.getString(R.string.key_train_space_next_journey_hint) + " ");
                    holder.setGone(R.id.bottom_diver, false);
                } else if (position == 1) {
                    holder.setGone(R.id.layout_top, true);
                    holder.setText(R.id.layout_top, TPI18nUtil.getString(R.string.key_train_space_following_journey_hint) + " ");
                    holder.setGone(R.id.bottom_diver, true);
                } else {
                    holder.setGone(R.id.layout_top, false);
                    holder.setGone(R.id.bottom_diver, true);
                }
            }

            // Colours are applied after the header logic in both branches so that recycled rows
            // switching between available and unavailable are always repainted.
            setTextColor(holder);
        } else {
            holder.setGone(R.id.layout_top, false);
            holder.setGone(R.id.bottom_diver, true);

            setTextColor(holder);
        }

        // Ticket option and bottom buttons come last because setBottomLayout may hide
        // tv_ticket_opinion after setTicketOpinion has filled it.
        setTicketOpinion(holder, model);

        setBottomLayout(holder, model);
    }


    /**
     * 设置去程信息
     *
     * @param holder
     * @param model
     */
    private void setOut(BaseViewHolder holder, TrainPalOrderJourneyModel model) {
        // Dispatcher index 3.
        if (ASMUtils.getInterface("0d40249c962743b194f81b10050603da", 3) != null) {
            ASMUtils.getInterface("0d40249c962743b194f81b10050603da", 3).accessFunc(3, new Object[]{holder, model}, this);
            return;
        }
        String date = model.getDepartureDate();
        // Hides the return block first; for a return trip setRtn shows it again straight after.
        holder.setGone(R.id.returnLayout, false);
        // The stored departure date string is reformatted by DateUtil.getUKDate; times and
        // stations are shown as stored.
        holder.setText(R.id.outDateText, DateUtil.getUKDate(date));
        holder.setText(R.id.fromTimeText, model.getDepartureTime());
        holder.setText(R.id.fromStationText, model.getOrigin());
        holder.setText(R.id.toTimeText, model.getArrivalTime());
        holder.setText(R.id.toStationText, model.getDestination());
    }

    /**
     * 设置来程信息
     *
     * @param holder
     * @param model
     */
    private void setRtn(BaseViewHolder holder, TrainPalOrderJourneyModel model) {
        if (ASMUtils.getInterface("0d40249c962743b194f81b10050603da", 4) != null) {
            ASMUtils.getInterface("0d40249c962743b194f81b10050603da", 4).accessFunc(4, new Object[]{holder, model}, this);
            return;
        }
        String date = model.getDepartureDate();
        // Makes the return block visible and fills it from the inward journey with the same fields
        // and date formatting as the outward leg.
        holder.setGone(R.id.returnLayout, true);
        holder.setText(R.id.returnDateText, DateUtil.getUKDate(date));
        holder.setText(R.id.returnfromTimeText, model.getDepartureTime());
        holder.setText(R.id.returntoTimeText, model.getArrivalTime());
        holder.setText(R.id.returnfromStationText, model.getOrigin());
        holder.setText(R.id.returntoStationText, model.getDestination());
    }

    /**
     * Maps the order-state string to a localized badge text and a rounded background colour.
     */
    private void setOrderState(TextView textView, TrainPalOrderDetailModel orderDetailModel) {
        IChangeDispatcher changeQuickRedirect = ASMUtils.getInterface("0d40249c962743b194f81b10050603da", 5);
        if (changeQuickRedirect != null) {
            changeQuickRedirect.accessFunc(5, new Object[]{textView, orderDetailModel}, this);
            return;
        }
        // Shows the badge first so a recycled row hidden by a previous null or unknown state
        // becomes visible again.
        textView.setVisibility(View.VISIBLE);
        if (orderDetailModel == null) {
            textView.setVisibility(View.GONE);
            return;
        }
        // Corner radius in pixels, read from the common_10 dimension resource.
        float radius = mContext.getResources().getDimension(R.dimen.common_10);

        // Matching is case-sensitive, and switching on a null String throws NullPointerException,
        // so getOrderState must not return null here.
        switch (orderDetailModel.getOrderState()) {
            case "Ticketed":
                // A ticketed exchange order shows the changed label instead of the issued label.
                textView.setText(orderDetailModel.isExchangeOrder() ? TPI18nUtil.getString(R.string.key_train_change3) : TPI18nUtil.getString(R.string.key_train_app_com_issued));
                // Successful states (Ticketed, Paid, Changed) use the light-green colour when
                // available; failed, paying and refund states use red; all states fall back to
                // color_price_line when unavailable.
                RoundViewHelper.setRoundTextView(textView, radius, isAvailable ? R.color.color_light_greed : R.color.color_price_line);
                break;
            case "Paid":
                textView.setText(TPI18nUtil.getString(R.string.key_train_app_com_paid));
                RoundViewHelper.setRoundTextView(textView, radius, isAvailable ? R.color.color_light_greed : R.color.color_price_line);
                break;
            case "Changed":
                textView.setText(TPI18nUtil.getString(R.string.key_train_change3));
                RoundViewHelper.setRoundTextView(textView, radius, isAvailable ? R.color.color_light_greed : R.color.color_price_line);
                break;
            case "PayFailed":
                textView.setText(TPI18nUtil.getString(R.string.key_train_app_com_failed));
                RoundViewHelper.setRoundTextView(textView, radius, isAvailable ? R.color.common_red : R.color.color_price_line);
                break;
            case "Paying":
                textView.setText(TPI18nUtil.getString(R.string.key_train_paying));
                RoundViewHelper.setRoundTextView(textView, radius, isAvailable ? R.color.common_red : R.color.color_price_line);
                break;
            case "TicketFailed":
                textView.setText(TPI18nUtil.getString(R.string.key_train_app_com_failed));
                RoundViewHelper.setRoundTextView(textView, radius, isAvailable ? R.color.common_red : R.color.color_price_line);
                break;
            case "Refunding":
                textView.setText(TPI18nUtil.getString(R.string.key_train_refunding));
                RoundViewHelper.setRoundTextView(textView, radius, isAvailable ? R.color.common_red : R.color.color_price_line);
                break;
            case "Refunded":
                textView.setText(TPI18nUtil.getString(R.string.key_train_refunded));
                RoundViewHelper.setRoundTextView(textView, radius, isAvailable ? R.color.common_red : R.color.color_price_line);
                break;
            case "RefundFailed":
                textView.setText(TPI18nUtil.getString(R.string.key_train_refund_failed));
                RoundViewHelper.setRoundTextView(textView, radius, isAvailable ? R.color.common_red : R.color.color_price_line);
                break;
            default:
                // Any state not listed, including a different letter case such as "ticketed",
                // hides the badge.
                textView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Paints both the outward and the return views every time, even when returnLayout is hidden,
     * so a recycled row that later shows a return leg already has the right colours.
     */
    private void setTextColor(BaseViewHolder holder) {
        IChangeDispatcher changeQuickRedirect = ASMUtils.getInterface("0d40249c962743b194f81b10050603da", 6);
        if (changeQuickRedirect != null) {
            changeQuickRedirect.accessFunc(6, new Object[]{holder}, this);
            return;
        }
        // Available rows use secondary text for labels and dates, black for times and stations,
        // and blue or coloured icons; unavailable rows use color_not_avliable and the grey icon
        // variants throughout.
        if (isAvailable) {
            holder.setTextColor(R.id.advanceText, mContext.getResources().getColor(R.color.color_second_text));
            holder.setTextColor(R.id.priceText, mContext.getResources().getColor(R.color.color_second_text));
            holder.setTextColor(R.id.tv_ticket_opinion, mContext.getResources().getColor(R.color.color_second_text));

            holder.setTextColor(R.id.outDateText, mContext.getResources().getColor(R.color.color_second_text));
            holder.setImageResource(R.id.iv_out, R.drawable.image_out);
            holder.setTextColor(R.id.fromTimeText, mContext.getResources().getColor(R.color.color_black));
            holder.setTextColor(R.id.toTimeText, mContext.getResources().getColor(R.color.color_black));
            holder.setTextColor(R.id.fromStationText, mContext.getResources().getColor(R.color.color_black));
            holder.setTextColor(R.id.toStationText, mContext.getResources().getColor(R.color.color_black));
            holder.setImageResource(R.id.fromToImage, R.drawable.icon_order_blue);

            holder.setTextColor(R.id.returnDateText, mContext.getResources().getColor(R.color.color_second_text));
            holder.setImageResource(R.id.iv_rtn, R.drawable.image_rtn);
            holder.setTextColor(R.id.returnfromTimeText, mContext.getResources().getColor(R.color.color_black));
            holder.setTextColor(R.id.returntoTimeText, mContext.getResources().getColor(R.color.color_black));
            holder.setTextColor(R.id.returnfromStationText, mContext.getResources().getColor(R.color.color_black));
            holder.setTextColor(R.id.returntoStationText, mContext.getResources().getColor(R.color.color_black));
            holder.setImageResource(R.id.returnfromToImage, R.drawable.icon_order_blue);
        } else {
            holder.setTextColor(R.id.advanceText, mContext.getResources().getColor(R.color.color_not_avliable));
            holder.setTextColor(R.id.priceText, mContext.getResources().getColor(R.color.color_not_avliable));
            holder.setTextColor(R.id.tv_ticket_opinion, mContext.getResources().getColor(R.color.color_not_avliable));

            holder.setTextColor(R.id.outDateText, mContext.getResources().getColor(R.color.color_not_avliable));
            holder.setImageResource(R.id.iv_out, R.drawable.image_out_gray);
            holder.setTextColor(R.id.fromTimeText, mContext.getResources().getColor(R.color.color_not_avliable));
            holder.setTextColor(R.id.toTimeText, mContext.getResources().getColor(R.color.color_not_avliable));
            holder.setTextColor(R.id.fromStationText, mContext.getResources().getColor(R.color.color_not_avliable));
            holder.setTextColor(R.id.toStationText, mContext.getResources().getColor(R.color.color_not_avliable));
            holder.setImageResource(R.id.fromToImage, R.drawable.icon_order_gray);

            holder.setTextColor(R.id.returnDateText, mContext.getResources().getColor(R.color.color_not_avliable));
            holder.setImageResource(R.id.iv_rtn, R.drawable.image_rtn_gray);
            holder.setTextColor(R.id.returnfromTimeText, mContext.getResources().getColor(R.color.color_not_avliable));
            holder.setTextColor(R.id.returntoTimeText, mContext.getResources().getColor(R.color.color_not_avliable));
            holder.setTextColor(R.id.returnfromStationText, mContext.getResources().getColor(R.color.color_not_avliable));
            holder.setTextColor(R.id.returntoStationText, mContext.getResources().getColor(R.color.color_not_avliable));
            holder.setImageResource(R.id.returnfromToImage, R.drawable.icon_order_gray);
        }
    }

    /**
     * 设置取票方式
     *
     * @param holder
     * @param model
     */
    private void setTicketOpinion(BaseViewHolder holder, TrainPalOrderDetailModel model) {
        // Dispatcher index 7.
        if (ASMUtils.getInterface("0d40249c962743b194f81b10050603da", 7) != null) {
            ASMUtils.getInterface("0d40249c962743b194f81b10050603da", 7).accessFunc(7, new Object[]{holder, model}, this);
            return;
        }
        //TOD、MTICKET、ETICKET
        if ("TOD".equalsIgnoreCase(model.getTicketingOption())) {
            // Matching ignores case; an option other than TOD, MTICKET or ETICKET changes neither
            // the icon nor the text, so a recycled row keeps the previous order's values.
            holder.setImageResource(R.id.iv_ticket_opinion, isAvailable ? R.drawable.icon_tod : R.drawable.icon_tod_not_avaliable);
            holder.setText(R.id.tv_ticket_opinion, TPI18nUtil.getString(R.string.key_train_collect_at_station));

        } else if ("MTICKET".equalsIgnoreCase(model.getTicketingOption())) {
            holder.setImageResource(R.id.iv_ticket_opinion, isAvailable ? R.drawable.icon_mticket : R.drawable.icon_mticket_not_avaliable);
            holder.setText(R.id.tv_ticket_opinion, TPI18nUtil.getString(R.string.key_train_m_ticket));

        } else if ("ETICKET".equalsIgnoreCase(model.getTicketingOption())) {
            // ETICKET reuses the MTICKET icons and differs only in its label text.
            holder.setImageResource(R.id.iv_ticket_opinion, isAvailable ? R.drawable.icon_mticket : R.drawable.icon_mticket_not_avaliable);
            holder.setText(R.id.tv_ticket_opinion, TPI18nUtil.getString(R.string.key_train_e_ticket));
        }
    }

    /**
     * Decides which action buttons appear under the row.
     */
    private void setBottomLayout(BaseViewHolder holder, TrainPalOrderDetailModel model) {
        if (ASMUtils.getInterface("0d40249c962743b194f81b10050603da", 8) != null) {
            ASMUtils.getInterface("0d40249c962743b194f81b10050603da", 8).accessFunc(8, new Object[]{holder, model}, this);
            return;
        }
        // Unavailable rows hide the whole barcode row and show only the delete action with its
        // label.
        if (!isAvailable) {
            holder.setGone(R.id.rl_barcode_layout, false);
            holder.setText(R.id.tv_deleteText, R.string.key_train_app_com_delete);
            holder.setGone(R.id.delete_Layout, true);
        } else {
            // Available rows swap the delete action for the barcode row, whose buttons are then
            // chosen one by one.
            holder.setGone(R.id.delete_Layout, false);
            holder.setGone(R.id.rl_barcode_layout, true);

            //显示barcode是否出票
            boolean isTicketed = "Ticketed".equalsIgnoreCase(model.getOrderState()); //是否出票
            model.getOrderType();
            model.getMTicketBindStatus();
            // EU country codes and GB bus orders show only the ticket-option text; barcode, live
            // tracker and more are hidden.
            if (TPEUCommonUtils.isEUCountryCode(model.getCountryCode()) || TPBusinessType.GB_BUS.getBusinessType().equalsIgnoreCase(model.getBusinessType())) {
                holder.setGone(R.id.tv_barcode, false);
                holder.setGone(R.id.tv_live_tracker, false);
                holder.setGone(R.id.tv_ticket_opinion, true);
                holder.setGone(R.id.iv_more, false);
            } else {
                // Everything starts hidden; a ticketed order then turns on only what applies, so
                // any other state leaves the row with no buttons.
                holder.setGone(R.id.tv_barcode, false);
                holder.setGone(R.id.tv_live_tracker, false);
                holder.setGone(R.id.tv_ticket_opinion, false);
                holder.setGone(R.id.iv_more, false);
                if (isTicketed) {
                    //出票成功时，判断
                    holder.setVisible(R.id.tv_barcode, true);
                    // setVisible toggles VISIBLE and INVISIBLE, unlike setGone, and restores the
                    // two buttons hidden just above.
                    holder.setVisible(R.id.tv_live_tracker, true);
                    holder.setGone(R.id.tv_ticket_opinion, false);
                    //行程追踪的时间问题
                    long outwardDate = MyDateUtils.getMillsByDateStr(model.getOutwardJourney().getDepartureDate());
                    // The tracker text is built from departure dates parsed to milliseconds: a
                    // return trip passes both the outward and inward dates, a single trip only the
                    // outward date.
                    String text;
                    if (model.getInwardJourney() != null) {
                        long inwardDate = MyDateUtils.getMillsByDateStr(model.getInwardJourney().getDepartureDate());
                        text = CommonUtils.getReturnStopTextDescription(outwardDate, inwardDate);
                    } else {
                        text = CommonUtils.getStopTextDescription(outwardDate);
                    }
                    holder.setText(R.id.tv_live_tracker, text);
                    // Upper-casing with Locale.ROOT keeps the match independent of the device
                    // language; a null option becomes an empty string and falls to the default
                    // branch.
                    String deliveryType = model.getTicketingOption() == null ? "" : model.getTicketingOption().toUpperCase(Locale.ROOT);
                    //TOD显示取票，MTICKET、ETICKET显示barcode
                    switch (deliveryType) {
                        case "TOD":
                            //需要显示collect tiket
                            holder.setText(R.id.tv_barcode, TPI18nUtil.getString(R.string.key_train_collect_tickets));
                            break;
                        case "ETICKET":
                        case "MTICKET":
                            holder.setText(R.id.tv_barcode, TPI18nUtil.getString(R.string.key_train_app_com_barcode));
                            break;
                        default:
                            // Unknown delivery types hide the barcode button again after it was
                            // made visible above.
                            holder.setGone(R.id.tv_barcode, false);
                            break;
                    }
                }

                // The more button is shown only when MyDateUtils.isOverOneDay holds for the date
                // that is checked.
                if (isTicketed) {
                    //最后判断日期，超过一天时才显示more按钮
                    TrainPalOrderJourneyModel outModel = model.getOutwardJourney();
                    TrainPalOrderJourneyModel rtnModel = model.getInwardJourney();
                    // For a return trip only the inward departure date is checked, otherwise the
                    // outward one; for example a return order is judged by its inward date,
                    // whatever its outward date is.
                    if (rtnModel != null) {
                        if (MyDateUtils.isOverOneDay(rtnModel.getDepartureDate())) {
                            holder.setGone(R.id.iv_more, true);
                        }
                    } else {
                        if (MyDateUtils.isOverOneDay(outModel.getDepartureDate())) {
                            holder.setGone(R.id.iv_more, true);
                        }
                    }
                }

            }
        }
    }
}
