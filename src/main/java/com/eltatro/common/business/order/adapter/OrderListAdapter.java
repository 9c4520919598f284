/*
 * Binds each order into one list row through BaseQuickAdapter. convert hands the row to setItem,
 * which fills the outward leg, then any return or open-return leg, then the business-type label,
 * price, colours, ticket option, action buttons, energy and garvoria banner, in that order. The
 * shared isAvailable flag, set from outside, switches the palette, icons, order state, banner and
 * bottom actions between two looks. Every method first offers its call to PatchProxy under its own
 * index and returns early when the result reports isSupported. Because rows are recycled, many
 * steps set visibility in both branches so a row does not keep what the previous order showed.
 */
package com.eltatro.common.business.order.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.model.business.TPOrderGarvoriaModel;
import com.eltatro.base.model.business.TrainPalOrderJourneyModel;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.util.PriceUtils;
import com.eltatro.base.util.train.TPEUCommonUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.MyDateUtils;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.common.business.order.helper.TPOrderHelper;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<TrainPalOrderDetailModel, BaseViewHolder> {
    /**
     * Passed to every PatchProxy.proxy call in this class together with a per-method index;
     * whenever the returned result reports isSupported, the method skips its own body and, for the
     * two String methods, returns the proxied result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read during binding by convert's helpers, so changing it affects only rows bound afterwards;
     * rows already on screen keep their old look until the adapter rebinds them.
     */
    private boolean isAvailable;

    public OrderListAdapter(@Nullable List<TrainPalOrderDetailModel> data) {
        // The layout resource passed up is what BaseQuickAdapter inflates for every row; a null
        // list is accepted by the constructor signature.
        super(2131427886, data);
    }

    /**
     * Call this before the data is shown or follow it with a notify call, since nothing here
     * rebinds existing rows.
     */
    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    @Override
    public void convert(BaseViewHolder helper, TrainPalOrderDetailModel item) {
        // BaseQuickAdapter calls this once per bound row; the proxy check comes first so a
        // redirect can replace the whole bind.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 13246, new Class[]{BaseViewHolder.class, TrainPalOrderDetailModel.class}, Void.TYPE).isSupported) {
            return;
        }
        setItem(helper, item);
    }

    private void setItem(final BaseViewHolder holder, TrainPalOrderDetailModel item) {
        if (PatchProxy.proxy(new Object[]{holder, item}, this, changeQuickRedirect, false, 13247, new Class[]{BaseViewHolder.class, TrainPalOrderDetailModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Registers these child views so taps on them reach the adapter's child-click listener;
        // three of the same ids are shown or hidden later by setBottomLayout, so the listener only
        // fires for the ones left visible.
        holder.addOnClickListener(2131232501);
        holder.addOnClickListener(2131234127);
        holder.addOnClickListener(2131232309);
        holder.addOnClickListener(2131234143);


        // An inward journey means a return order, an open flag on the outward journey means an
        // open return, and anything else is treated as single.
        TrainPalOrderJourneyModel partOneJourney = item.getOutwardJourney();
        TrainPalOrderJourneyModel partTwoJourney = item.getInwardJourney();
        if (partTwoJourney != null) {
            // setOut must run before setRtn because setOut hides a view that setRtn then shows
            // again; swapping them would hide the return block.
            setOut(holder, partOneJourney, partTwoJourney);
            setRtn(holder, partTwoJourney);
        } else if (partOneJourney != null & partOneJourney.isOpen()) {
            // The open-return row reuses the return views but fills them from the outward journey,
            // since there is no inward journey.
            setOut(holder, partOneJourney, null);
            setOpenRtn(holder, partOneJourney);
        } else {
            setOut(holder, partOneJourney, null);
        }

        // The business type is compared case-insensitively; only the bus type gets the first
        // label, every other type gets the second, and isAvailable picks between two icons in each
        // case.
        if (TPBusinessType.GB_BUS.getBusinessType().equalsIgnoreCase(item.getBusinessType())) {
            holder.setText(2131234106, TPI18nUtil.getString(2131765085));
            holder.setImageResource(2131232187, isAvailable ? 2131166305 : 2131166304);
        } else {
            holder.setText(2131234106, TPI18nUtil.getString(2131770437));
            holder.setImageResource(2131232187, isAvailable ? 2131166380 : 2131166379);
        }
        // Season orders swap the normal route views for a ticket-name and validity-date block;
        // both branches set the same five views so a recycled row is fully reset.
        if (TPBusinessType.GB_SEASON.getBusinessType().equalsIgnoreCase(item.getBusinessType())) {
            holder.setGone(2131233437, true);
            holder.setGone(2131233436, true);
            holder.setGone(2131232377, false);
            holder.setGone(2131233271, true);
            holder.setGone(2131233811, true);
            holder.setText(2131233437, item.getOutwardJourney().getTicketName());
            // Builds the date range as departure date, a spaced dash, then arrival date, both from
            // getUKDate_NoWeek.
            holder.setText(2131233436, MyDateUtils.getUKDate_NoWeek(item.getOutwardJourney().getDepartureDate()) + " - "
                    + MyDateUtils.getUKDate_NoWeek(item.getOutwardJourney().getArrivalDate()));
            // This overwrites the origin-to-destination text that setOut wrote to the same view,
            // so for season tickets only the origin is shown there.
            holder.setText(2131231831, partOneJourney.getOrigin());
            holder.setText(2131233811, partOneJourney.getDestination());
        } else {
            holder.setGone(2131233437, false);
            holder.setGone(2131233436, false);
            holder.setGone(2131232377, true);
            holder.setGone(2131233271, false);
            holder.setGone(2131233811, false);
        }

        setOrderState((TextView) holder.getView(2131234173), item);
        // The price is formatted with the order's own currency.
        holder.setText(2131234207, PriceUtils.toFixedPrice(item.getOrderPrice(), item.getCurrency()));

        int all = getData().size();
        int itemIndex = holder.getAdapterPosition();
        if (isAvailable) {
            // setTextColor reads isAvailable itself, so both branches here end up with the same
            // colouring for the current flag.
            setTextColor(holder);
        } else {
            setTextColor(holder);
        }
        // These four steps each write only their own views, so their relative order does not
        // matter, but they must follow setOut and setRtn.
        setTicketOpinion(holder, item);
        setBottomLayout(holder, item);
        setEnergy(holder, item);
        setGarvoria(holder, item);
    }

    private void setGarvoria(BaseViewHolder holder, TrainPalOrderDetailModel item) {
        if (PatchProxy.proxy(new Object[]{holder, item}, this, changeQuickRedirect, false, 13248, new Class[]{BaseViewHolder.class, TrainPalOrderDetailModel.class}, Void.TYPE).isSupported) {
            return;
        }
        TPOrderGarvoriaModel model = item.getGarvoriaOrderInfo();
        // The garvoria banner appears only in the available list and only for status 1.
        if (isAvailable && model != null && model.getStatus() == 1) {
            holder.setGone(2131232392, true);
            TPI18nTextView ti18nTv = (TPI18nTextView) holder.getView(2131234215);
            String startT = TPI18nUtil.getString(2131768931);
            String mid = TPI18nUtil.getString(2131768933);
            String showBusiness = TPI18nUtil.getString(2131768935);
            // The middle string is wrapped in bold font tags and Html.fromHtml turns the markup
            // into styled text, giving a sentence of plain, bold, plain parts.
            ti18nTv.setText(Html.fromHtml(startT + " <b><font>" + mid + "</font></b> " + showBusiness));
        } else {
            holder.setGone(2131232392, false);
        }
    }

    private void setEnergy(BaseViewHolder holder, TrainPalOrderDetailModel orderModel) {
        if (PatchProxy.proxy(new Object[]{holder, orderModel}, this, changeQuickRedirect, false, 13249, new Class[]{BaseViewHolder.class, TrainPalOrderDetailModel.class}, Void.TYPE).isSupported) {
            return;
        }

        // An energy value of zero hides the energy view entirely; any other value, negative
        // included, shows it.
        boolean hasEnergy = 0 != orderModel.getEnergy();
        if (!hasEnergy) {
            holder.setGone(2131232342, false);
        } else {
            holder.setGone(2131232342, true);
            int energyNum = orderModel.getEnergy();
            String energy;
            // Values under 1000 are shown in grams, for example 850 becomes "850g"; from 1000
            // upward the value goes through StringUtil.retainThousand and gets a "kg" suffix.
            if (energyNum < 1000) {
                energy = energyNum + "g";
            } else {
                energy = StringUtil.retainThousand(energyNum) + "kg";
            }
            holder.setText(2131234023, energy);
        }
    }

    private void setOut(BaseViewHolder holder, TrainPalOrderJourneyModel out, TrainPalOrderJourneyModel rtn) {
        if (PatchProxy.proxy(new Object[]{holder, out, rtn}, this, changeQuickRedirect, false, 13250, new Class[]{BaseViewHolder.class, TrainPalOrderJourneyModel.class, TrainPalOrderJourneyModel.class}, Void.TYPE).isSupported) {
            return;
        }

        // The return block is hidden here for every row; setRtn or setOpenRtn show it again when
        // the order has a second leg.
        String date = out.getDepartureDate();
        holder.setGone(2131232903, true);
        holder.setGone(2131233267, false);
        // The leg label uses one string for return and open-return orders and another for single
        // orders.
        if (rtn != null || out.isOpen()) {
            holder.setText(2131234176, TPI18nUtil.getString(2131768058));
        } else {
            holder.setText(2131234176, TPI18nUtil.getString(2131769838));
        }
        holder.setText(2131232901, MyDateUtils.getUKDateV2(date));
        // Times are joined with a bare dash, for example "09:10-11:45".
        holder.setText(2131232904, out.getDepartureTime() + "-" + out.getArrivalTime());
        holder.setText(2131231831, getStationText(out));
    }

    private String getStationText(TrainPalOrderJourneyModel tModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tModel}, this, changeQuickRedirect, false, 13251, new Class[]{TrainPalOrderJourneyModel.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        StringBuffer sb = new StringBuffer();
        // Produces text such as "Leeds → York" from origin and destination; getOpenStationText
        // builds the reverse.
        sb.append(tModel.getOrigin()).append(" → ").append(tModel.getDestination());
        return sb.toString();
    }

    private void setRtn(BaseViewHolder holder, TrainPalOrderJourneyModel in) {
        if (PatchProxy.proxy(new Object[]{holder, in}, this, changeQuickRedirect, false, 13252, new Class[]{BaseViewHolder.class, TrainPalOrderJourneyModel.class}, Void.TYPE).isSupported) {
            return;
        }

        // Fills the return block from the inward journey's own date, times and stations and shows
        // the view that setOpenRtn hides.
        String date = in.getDepartureDate();
        holder.setGone(2131233267, true);
        holder.setText(2131234234, TPI18nUtil.getString(2131769532));
        holder.setGone(2131232399, true);
        holder.setText(2131233262, MyDateUtils.getUKDateV2(date));
        holder.setText(2131233269, in.getDepartureTime() + "-" + in.getArrivalTime());
        holder.setText(2131233284, getStationText(in));
    }

    private String getOpenStationText(TrainPalOrderJourneyModel tModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tModel}, this, changeQuickRedirect, false, 13254, new Class[]{TrainPalOrderJourneyModel.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        StringBuffer sb = new StringBuffer();
        // The open return travels back, so the origin and destination are swapped, for example
        // "York → Leeds" for an outward "Leeds → York".
        sb.append(tModel.getDestination())
                .append(" → ")
                .append(tModel.getOrigin());
        return sb.toString();
    }

    private void setOpenRtn(BaseViewHolder holder, TrainPalOrderJourneyModel out) {
        if (PatchProxy.proxy(new Object[]{holder, out}, this, changeQuickRedirect, false, 13253, new Class[]{BaseViewHolder.class, TrainPalOrderJourneyModel.class}, Void.TYPE).isSupported) {
            return;
        }

        // An open return has no date or times of its own; the block shows a validity message
        // derived from the outward departure date instead.
        String date = out.getDepartureDate();
        String validPeriod = out.getValidPeriod();
        String flagText = "";
        try {
            // Empty, null or "0" periods fall to the generic message; any other value is parsed as
            // a whole number of days.
            if (!CommonUtils.isEmptyOrNull(validPeriod) && !"0".equalsIgnoreCase(validPeriod)) {
                // The departure day counts as the first valid day, so a period of "3" gives an
                // offset of 2 from the departure date.
                int dsb = Integer.parseInt(validPeriod) - 1;
                String endDate = MyDateUtils.getSomeDayLaterDateStr(date, dsb);
                String endDateV2 = MyDateUtils.getUKDateV2(endDate);
                flagText = TPI18nUtil.getString(2131770817, endDateV2);
            } else {
                flagText = TPI18nUtil.getString(2131767641);
            }
        } catch (Exception e) {
            // an unparsable valid period leaves the text empty
        }
        holder.setGone(2131233267, true);
        holder.setText(2131234234, TPI18nUtil.getString(2131769532));
        // The view that setRtn shows is hidden here, as the open return has no time range to
        // display.
        holder.setGone(2131232399, false);
        holder.setText(2131233262, flagText);
        holder.setText(2131233284, getOpenStationText(out));
        holder.setText(2131233291, out.getOrigin());
    }

    private void setOrderState(TextView tv, TrainPalOrderDetailModel model) {
        if (PatchProxy.proxy(new Object[]{tv, model}, this, changeQuickRedirect, false, 13255, new Class[]{TextView.class, TrainPalOrderDetailModel.class}, Void.TYPE).isSupported) {
            return;
        }

        // The view is made visible first because a recycled row may have hidden it for a null
        // model earlier.
        tv.setVisibility(View.VISIBLE);
        if (model == null) {
            tv.setVisibility(View.GONE);
            return;
        }
        // TPOrderHelper sets the status text for the order, also given the current isAvailable
        // flag.
        TPOrderHelper.setOrderState(model, tv, isAvailable);
    }

    private void setTextColor(BaseViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 13256, new Class[]{BaseViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }

        // Both branches touch the same views in the same order, so switching the flag fully
        // recolours a row; the unavailable branch uses one colour resource for every text and
        // background.
        if (isAvailable) {
            holder.setTextColor(2131234106, mContext.getResources().getColor(2131034282));
            holder.setBackgroundRes(2131234176, 2131166844);
            holder.setTextColor(2131232901, mContext.getResources().getColor(2131034282));
            holder.setTextColor(2131232904, mContext.getResources().getColor(2131034282));
            holder.setTextColor(2131231831, mContext.getResources().getColor(2131034236));
            holder.setTextColor(2131233271, mContext.getResources().getColor(2131034236));
            holder.setTextColor(2131233811, mContext.getResources().getColor(2131034236));
            holder.setImageResource(2131232906, 2131166338);
            holder.setBackgroundColor(2131234432, mContext.getResources().getColor(2131034284));
            holder.setBackgroundRes(2131234234, 2131166844);
            holder.setTextColor(2131233262, mContext.getResources().getColor(2131034282));
            holder.setTextColor(2131233269, mContext.getResources().getColor(2131034282));
            holder.setTextColor(2131233284, mContext.getResources().getColor(2131034236));
            holder.setTextColor(2131233291, mContext.getResources().getColor(2131034236));
            holder.setImageResource(2131233270, 2131166338);
            holder.setBackgroundColor(2131234433, mContext.getResources().getColor(2131034284));
            holder.setTextColor(2131234207, mContext.getResources().getColor(2131034282));
            holder.setTextColor(2131233437, mContext.getResources().getColor(2131034282));
            holder.setTextColor(2131233436, mContext.getResources().getColor(2131034282));
        } else {
            holder.setTextColor(2131234106, mContext.getResources().getColor(2131034372));
            holder.setBackgroundRes(2131234176, 2131166845);
            holder.setTextColor(2131232901, mContext.getResources().getColor(2131034372));
            holder.setTextColor(2131232904, mContext.getResources().getColor(2131034372));
            holder.setTextColor(2131231831, mContext.getResources().getColor(2131034372));
            holder.setTextColor(2131233271, mContext.getResources().getColor(2131034372));
            holder.setTextColor(2131233811, mContext.getResources().getColor(2131034372));
            holder.setImageResource(2131232906, 2131166339);
            holder.setBackgroundColor(2131234432, mContext.getResources().getColor(2131034372));
            holder.setBackgroundRes(2131234234, 2131166845);
            holder.setTextColor(2131233262, mContext.getResources().getColor(2131034372));
            holder.setTextColor(2131233269, mContext.getResources().getColor(2131034372));
            holder.setTextColor(2131233284, mContext.getResources().getColor(2131034372));
            holder.setTextColor(2131233291, mContext.getResources().getColor(2131034372));
            holder.setImageResource(2131233270, 2131166339);
            holder.setBackgroundColor(2131234433, mContext.getResources().getColor(2131034372));
            holder.setTextColor(2131234207, mContext.getResources().getColor(2131034372));
            holder.setTextColor(2131233437, mContext.getResources().getColor(2131034372));
            holder.setTextColor(2131233436, mContext.getResources().getColor(2131034372));
        }
    }

    private void setTicketOpinion(BaseViewHolder holder, TrainPalOrderDetailModel item) {
        if (PatchProxy.proxy(new Object[]{holder, item}, this, changeQuickRedirect, false, 13257, new Class[]{BaseViewHolder.class, TrainPalOrderDetailModel.class}, Void.TYPE).isSupported) {
            return;
        }

        // Ticketing options are matched case-insensitively; MTICKET, ETICKET and STICKET share one
        // icon and text, and any other value sets nothing, so the views keep what they last
        // showed.
        if ("TOD".equalsIgnoreCase(item.getTicketingOption())) {
            holder.setImageResource(2131232246, 2131166368);
            holder.setText(2131233915, TPI18nUtil.getString(2131765764));
        } else if ("MTICKET".equalsIgnoreCase(item.getTicketingOption())) {
            holder.setImageResource(2131232246, 2131166301);
            holder.setText(2131233915, TPI18nUtil.getString(2131765122));
        } else if ("ETICKET".equalsIgnoreCase(item.getTicketingOption())) {
            holder.setImageResource(2131232246, 2131166301);
            holder.setText(2131233915, TPI18nUtil.getString(2131765122));
        } else if ("STICKET".equalsIgnoreCase(item.getTicketingOption())) {
            holder.setImageResource(2131232246, 2131166301);
            holder.setText(2131233915, TPI18nUtil.getString(2131765122));
        }
    }

    private void setBottomLayout(BaseViewHolder holder, TrainPalOrderDetailModel model) {
        if (PatchProxy.proxy(new Object[]{holder, model}, this, changeQuickRedirect, false, 13258, new Class[]{BaseViewHolder.class, TrainPalOrderDetailModel.class}, Void.TYPE).isSupported) {
            return;
        }

        // Unavailable orders swap the action area for a single fixed text and return before any
        // state checks.
        if (!isAvailable) {
            holder.setGone(2131233318, false);
            holder.setText(2131233992, 2131765152);
            holder.setGone(2131231486, true);
            return;
        }
        holder.setGone(2131231486, false);
        holder.setGone(2131233318, true);
        // Order states are matched case-insensitively by name; Reselling and Resold are folded
        // into one flag below.
        boolean isTicketed = "Ticketed".equalsIgnoreCase(model.getOrderState());
        boolean isPaid = "Paid".equalsIgnoreCase(model.getOrderState());
        boolean isPaying = "Paying".equalsIgnoreCase(model.getOrderState());
        boolean isPartRefund = "Refunding".equalsIgnoreCase(model.getOrderState());
        model.getOrderType();
        model.getMTicketBindStatus();

        boolean isReselled = "Reselling".equalsIgnoreCase(model.getOrderState()) || "Resold".equalsIgnoreCase(model.getOrderState());

        // EU country codes, bus orders and EU train orders show none of the three action views,
        // whatever their state.
        if (TPEUCommonUtils.isEUCountryCode(model.getCountryCode()) || TPBusinessType.GB_BUS.getBusinessType().equalsIgnoreCase(model.getBusinessType()) || TPBusinessType.EU_TRAIN.getBusinessType().equalsIgnoreCase(model.getBusinessType())) {
            holder.setGone(2131232309, false);
            holder.setGone(2131234127, false);
            holder.setGone(2131234143, false);
        } else if (TPBusinessType.GB_SEASON.getBusinessType().equalsIgnoreCase(model.getBusinessType())) {
            holder.setGone(2131234127, false);
            // For season orders, one action is shown only for TOD tickets that are ticketed or
            // refunding; the other two stay hidden.
            holder.setGone(2131232309, "TOD".equalsIgnoreCase(model.getTicketingOption()) && (isTicketed || isPartRefund));
            holder.setGone(2131234143, false);
        } else {
            // All three actions are hidden first so that each state below only has to show the
            // ones it needs.
            holder.setGone(2131232309, false);
            holder.setGone(2131234127, false);
            holder.setGone(2131234143, false);
            // Paid and paying orders show a single action with a fixed text; other states not
            // matched below keep all three hidden.
            if (isPaid || isPaying) {
                holder.setGone(2131234127, true);
                holder.setText(2131234127, TPI18nUtil.getString(2131770589));
            } else if ((isTicketed || isReselled)) {
                // A ticketed order shows this action, but a reselling or resold order keeps it
                // hidden while still getting the stop text.
                holder.setGone(2131232309, !isReselled);
                holder.setGone(2131234127, true);
                String outDate = model.getOutwardJourney().getDepartureDate();
                // The departure date string is turned into milliseconds for the stop text, with
                // the inward departure added when the order is a return.
                long outMills = MyDateUtils.getMillsByDateStr(outDate);
                if (model.getInwardJourney() != null) {
                    String rtnDate = model.getInwardJourney().getDepartureDate();
                    long rtnMills = MyDateUtils.getMillsByDateStr(rtnDate);
                    holder.setText(2131234127, CommonUtils.getReturnStopTextDescription(outMills,
                            rtnMills));
                } else {
                    holder.setText(2131234127, CommonUtils.getStopTextDescription(outMills));
                }

                TrainPalOrderJourneyModel out = model.getOutwardJourney();
                // The third action appears only for ticketed orders whose outward arrival date is
                // already past; reselling and resold orders never show it.
                if (isTicketed && MyDateUtils.isPast(out.getArrivalDate())) {
                    holder.setGone(2131234143, true);
                }
            }
        }
    }
}
