/*
 * Binds train journey rows for a BaseQuickAdapter list. For each row, convert sets the head or
 * foot link, then fillData fills times, stations, price, badges and the date header, then
 * setEnable greys out rows that cannot be chosen. Row state comes from a TPListDataModel passed to
 * setData, which supplies the mode flag, tag, cheapest price, currency and the per-position price
 * and ticket lists. When single_or_return is 1, prices and ticketing options are read from those
 * lists by layout position, so the lists must line up with the adapter data. Otherwise prices come
 * from each journey's own sorted tickets. Clicks on the stops link, head and foot go to listeners
 * that the caller sets.
 */
package com.eltatro.train.business.uk.adapter;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalTicketsModel;
import com.eltatro.base.model.business.split.TrainSplitSolutionModel;
import com.eltatro.base.model.callback.ListErrorInfoListener;
import com.eltatro.base.model.callback.OnHeaderAndFooterClickListener;
import com.eltatro.base.model.local.TPListDataModel;
import com.eltatro.base.model.others.MyTicketInfoModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.PriceUtils;
import com.eltatro.base.util.comparator.TrainTicketsPrice2Comparator;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.MyDateUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.base.view.anim.material.RoundViewHelper;
import com.eltatro.train.R;
import com.eltatro.train.business.uk.view.TPSplitTagView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Raw-typed adapter. Each item is cast to TrainPalJourneysModel in convert, so every element of
 * the data list must be one.
 */
public class TPHighChangeListAdapter  extends BaseQuickAdapter {
    /**
     * Holds the list given to the constructor. It is indexed by layout position to read the
     * previous row's departure date and to find the last row for the footer.
     */
    private List<TrainPalJourneysModel> mTrainList;
    /**
     * Mode flag copied from setData. The value 1 selects the per-position price lists and
     * myModels. Any other value reads prices from each journey's tickets.
     */
    private int single_or_return;
    /**
     * Price that earns the cheapest badge, compared with exact double equality. It is -1 until
     * setData runs, so no positive price matches before then.
     */
    private double cheapest = -1;
    private long shortestDuration = 0l;
    private ListErrorInfoListener listErrorInfoListener;
    /**
     * Indexed by layout position when tag is OUTWARD, in both fillData and setEnable.
     */
    private List<Double> outwardPrices;
    /**
     * Indexed by layout position when tag is INWARD in fillData, and for any tag other than
     * OUTWARD in setEnable.
     */
    private List<Double> inwardPrices;
    private String tag;
    /**
     * Per-position ticket info, read only when single_or_return is 1. Each entry supplies the
     * ticketing options and the allow-M-and-E flag for its row.
     */
    private List<MyTicketInfoModel> myModels;
    private TPListDataModel dataModel;
    private String currency;
    private OnHeaderAndFooterClickListener onHeaderAndFooterClickListener;

    /**
     * Callback for the stops link. It receives the row's journey and the layout position captured
     * when the row was bound.
     */
    public interface OnViewStopsClickListener {
        void onViewStopsClick(
                TrainPalJourneysModel ticketModel, int position);
    }

    private OnViewStopsClickListener listener;

    /**
     * The same list reference goes to the superclass and to mTrainList, so both index the same
     * items by position.
     */
    public TPHighChangeListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        this.mTrainList  = data;
    }

    /**
     * Fills one row's views from model. It runs between setHeaderAndFooter and setEnable, so the
     * text colours setEnable applies replace the price colour chosen here.
     */
    private void fillData(BaseViewHolder holder, TrainPalJourneysModel model) {
        TextView departure_time_tv = (TextView) holder.getView(R.id.departure_time);
        TextView arrival_time_tv = (TextView) holder.getView(R.id.arrival_time);
        TextView departure_station_tv = (TextView) holder.getView(R.id.departure_station);
        TextView arrival_station_tv = (TextView) holder.getView(R.id.arrival_station);
        TextView price_tv = (TextView) holder.getView(R.id.price);
        TextView stops_tv = (TextView) holder.getView(R.id.stops);
        TextView dur_miles_ticketingOption = (TextView) holder.getView(R.id.dur_miles_ticketingOption);
        TextView cheapest_tv = (TextView) holder.getView(R.id.cheapest);
        ImageView garvoRiaIcon = (ImageView) holder.getView(R.id.item_train_icon1);
        ImageView ticketIcon = (ImageView) holder.getView(R.id.item_train_icon2);
        TPSplitTagView tpSplitTagView = (TPSplitTagView) holder.getView(R.id.tag_view);
        LinearLayout dateTitleLayout = (LinearLayout) holder.getView(R.id.date_title_layout);
        TextView dateTitleTv = (TextView) holder.getView(R.id.date_title_tv);
        TextView dateSubtitleTv = (TextView) holder.getView(R.id.date_subtitle_tv);
        TextView cross_days_tv = (TextView) holder.getView(R.id.cross_days);
        TextView origin_price_tv = (TextView) holder.getView(R.id.origin_price);
        // This position is used directly as an index into mTrainList, myModels, outwardPrices and
        // inwardPrices. Those lists must therefore have an entry for every bound row.
        int layoutPosition = holder.getLayoutPosition();//计算绘制的位置
        // Position 0 never shows a date header. Later rows compare their departure day with the
        // row before. For example, rows departing 23:40 and 06:10 the next day show the header
        // above the second row.
        if (layoutPosition >= 1) {
            TrainPalJourneysModel trainPalJourneysModel = mTrainList
                    .get(layoutPosition - 1);
            // show the date header when the departure day changes from the previous item
            if (!MyDateUtils.isSameDay(
                    trainPalJourneysModel.getDepartureDate(),
                    model.getDepartureDate())) {
                dateTitleLayout.setVisibility(View.VISIBLE);
                dateTitleTv.setText(model.title);
                // The subtitle under the date title is chosen by mode flag alone.
                if (1 == single_or_return) {
                    dateSubtitleTv.setText(TPI18nUtil.getString(2131770364));
                } else {
                    dateSubtitleTv.setText(TPI18nUtil.getString(2131766704));
                }
            } else {
                dateTitleLayout.setVisibility(View.GONE);
            }
        } else {
            dateTitleLayout.setVisibility(View.GONE);
        }
        if (model != null) {
            // The rail card icon shows when the journey lists at least one rail card. A null or
            // empty list hides it.
            List<String> railCards = model.getGarvoRiaList();
            if (railCards != null && railCards.size() > 0) {
                garvoRiaIcon.setVisibility(View.VISIBLE);
            } else {
                garvoRiaIcon.setVisibility(View.GONE);
            }

            List<String> ticketingopinons = new ArrayList<>();
            // Set true only when the allow flag is explicitly false. A null flag counts as
            // allowed, so the ticket icon can still show.
            boolean ismne = false;
            if (1 == single_or_return) {
                // Any exception while reading myModels at this position, such as an index past the
                // list's end, is reported to listErrorInfoListener and logged. Because ismne is
                // assigned last, it stays false in that case.
                try{
                    ticketingopinons = myModels.get(layoutPosition).getTicketingOptionList();
                    MyTicketInfoModel myTicketInfoModel = myModels.get(layoutPosition);
                    // Uses the inward leg's flag when an inward leg exists, otherwise the outward
                    // leg's flag.
                    if(myTicketInfoModel.getInward() == null){
                        ismne = myTicketInfoModel.getOutward().getAllowMAndE() != null ? !myTicketInfoModel.getOutward().getAllowMAndE() : false;
                    }else{
                        ismne = myTicketInfoModel.getInward().getAllowMAndE() != null ? !myTicketInfoModel.getInward().getAllowMAndE() : false;
                    }

                }catch (Exception e){
                    listErrorInfoListener.onShowAdapterErrorInfo();
                    ServiceInfoUtil.pushApiLog("ERROR","", "Exception",
                            "TrainListAdapter", "", "");
                }

            } else {
                // Sorts the journey's own ticket list in place with the price comparator and takes
                // the options from the first ticket. The price branch below sorts the same list
                // again.
                List<TrainPalTicketsModel> trainTicketsModels = model.getTickets();
                if (!CommonUtils.isEmptyOrNull(trainTicketsModels)) {
                    Collections.sort(trainTicketsModels, new TrainTicketsPrice2Comparator());

                    ticketingopinons = trainTicketsModels.get(0).getTicketingOptionList();
                }
                ismne = model.getAllowMAndE() != null ? ! model.getAllowMAndE() : false;
            }
            // Turns a null options list into an empty one so the contains checks below cannot
            // fail.
            if(CommonUtils.isEmptyOrNull(ticketingopinons)){
                ticketingopinons = new ArrayList<>();
            }
            // Example: options [ETICKET] with a null flag give ismne false, so the icon shows. The
            // same options with the flag false hide it.
            if(!ismne && (ticketingopinons.contains("MTICKET") || ticketingopinons.contains("ETICKET"))){
                ticketIcon.setVisibility(View.VISIBLE);
            }else{
                ticketIcon.setVisibility(View.GONE);
            }
            // Each text is cleared when its value is empty, so a recycled row never keeps the
            // previous journey's time or station.
            String departure_time = model.getDepartureTime();
            if (!StringUtil.emptyOrNull(departure_time)) {// 出发时间
                departure_time_tv.setText(departure_time);
            } else {
                departure_time_tv.setText("");
            }

            //arrivetime
            String arrival_time = model.getArrivalTime();
            if (!StringUtil.emptyOrNull(arrival_time)) {
                arrival_time_tv.setText(arrival_time);
            } else {
                arrival_time_tv.setText("");
            }
            //起点
            String origin = model.getOrigin();
            if (!StringUtil.emptyOrNull(origin)) {
                departure_station_tv.setText(origin);
            } else {
                departure_station_tv.setText("");
            }
            //终点
            String destination = model.getDestination();
            if (!StringUtil.emptyOrNull(destination)) {
                arrival_station_tv.setText(destination);
            } else {
                arrival_station_tv.setText("");
            }


            double price = 0.00;


            // In mode 1 the price comes from the list matching tag. With any other tag the price
            // stays 0.00, which shows the default colour and no cheapest badge.
            if (1 == single_or_return) {
                if ("OUTWARD".equals(tag)) {
                    price = outwardPrices.get(layoutPosition);
                } else if ("INWARD".equals(tag)) {

                    price = inwardPrices.get(layoutPosition);
                }

                price_tv.setText(getStringDiffFee(price));

                if (price <= 0) {
                    price_tv.setTextColor(mContext.getResources().getColor(R.color.new_default_text_color));
                    cheapest_tv.setVisibility(View.GONE);
                } else {
                    // getDoubleDiffFee returns the price unchanged, so this is an exact comparison
                    // of the raw price with cheapest.
                    if (cheapest == getDoubleDiffFee(price)) {
                        price_tv.setTextColor(mContext.getResources().getColor(R.color.colorOrange));
                        cheapest_tv.setVisibility(View.VISIBLE);
                        cheapest_tv
                                .setText(TPI18nUtil.getString(2131765136));
                    } else {
                        price_tv.setTextColor(mContext.getResources().getColor(R.color.new_default_text_color));
                        cheapest_tv.setVisibility(View.GONE);
                    }
                }
            } else {
                // price
                TrainTicketsPrice2Comparator co2 = new TrainTicketsPrice2Comparator();
                // The first ticket after sorting supplies the displayed price. With no tickets the
                // price is left empty.
                String aPrice = "";
                // The first ticket's price is turned into a string here and parsed back below.
                // With no tickets, aPrice stays empty, the price text is cleared and the colour
                // block is skipped.
                if (!CommonUtils.isEmptyOrNull(model.getTickets())) {
                    Collections.sort(model.getTickets(), co2);
                    aPrice = ((TrainPalTicketsModel) model.getTickets().get(0)).getPrice() + "";
                }
                if (!StringUtil.emptyOrNull(aPrice)) {
                    price_tv.setText(getStringDiffFee(Double.parseDouble(aPrice)));
                } else {
                    price_tv.setText("");
                }
                if (!StringUtil.emptyOrNull(aPrice)) {
                    if (Double.parseDouble(aPrice) <= 0) {
                        price_tv.setTextColor(mContext.getResources().getColor(R.color.new_default_text_color));
                        cheapest_tv.setVisibility(View.GONE);
                    } else {
                        if (getDoubleDiffFee(Double.parseDouble(aPrice)) == cheapest) {
                            price_tv.setTextColor(mContext.getResources().getColor(R.color.colorOrange));
                            cheapest_tv.setVisibility(View.VISIBLE);
                            cheapest_tv
                                    .setText(TPI18nUtil.getString(2131765136));
                        } else {
                            price_tv.setTextColor(mContext.getResources().getColor(R.color.new_default_text_color));
                            cheapest_tv.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // For an overtaken journey, an extra localized word is placed between the duration and
            // the change info. Otherwise the two are joined by a comma.
            String durations = CommonUtils.getNotNullString(model.getDuration());
            String ticketingOpion = CommonUtils.getNotNullString(model.getChangeInfo());
            if (model.isOverTaken()) {
                dur_miles_ticketingOption
                        .setText(durations + " " + TPI18nUtil.getString(2131769986) + ", " + ticketingOpion);
            } else {
                dur_miles_ticketingOption.setText(durations + ", " + ticketingOpion);
            }
            // Same-train split. For an original total of 50.00 and a split total of 40.00, the tag
            // reads a saving of 10.00 and (1 - 40/50) * 100 = 20%. The price text set above is
            // replaced with the split total.
            if(isSplitSameTrain(model)){
                tpSplitTagView.setVisibility(View.VISIBLE);
                double origiPrice = model.getSolutionModel().getOriginTotalPrice();
                double price_new = model.getSolutionModel().getTotalPrice();
                String saving_price_str = PriceUtils.toFixedPrice(origiPrice-price_new, currency);
                String saving_price_Percent = PriceUtils.toFixedNumber(((1-(price_new/origiPrice)) * 100)) + "%";
                tpSplitTagView.setContentText(TPI18nUtil.getString(2131767340)
                        + " "
                        + saving_price_str
                        + " ("
                        + saving_price_Percent
                        + ")");
                origin_price_tv.setVisibility(View.VISIBLE);
                origin_price_tv.setText(PriceUtils.toFixedPrice(origiPrice, currency));
                // OR-ing in the strike-through flag keeps whatever paint flags the view already
                // has.
                origin_price_tv.getPaint().setFlags(origin_price_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                price_tv.setText(getStringDiffFee(price_new));
            } else if(isSplitTrainsferTrain(model)){
                tpSplitTagView.setVisibility(View.VISIBLE);
                tpSplitTagView.setContentText(TPI18nUtil.getString(2131767342));
                origin_price_tv.setVisibility(View.INVISIBLE);
                price_tv.setText(getStringDiffFee(model.getSolutionModel().getTotalPrice()));
            } else {
                tpSplitTagView.setVisibility(View.GONE);
                // With no split solution, the tag is removed from the layout while the old price
                // view keeps its space.
                origin_price_tv.setVisibility(View.INVISIBLE);
            }

            //经停
            String sec_text = CommonUtils.getStopTextDescription(MyDateUtils.getMillsByDateStr(model.getDepartureDate()));

            stops_tv.setText(sec_text);
            // The click captures model and layoutPosition at bind time. The listener is checked
            // for null only when clicked, so it may be set after binding.
            stops_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) {
                        listener
                                .onViewStopsClick(model, layoutPosition);
                    }
                }
            });
            String departDate = model.getDepartureDate();
            String arrivalDate = model.getArrivalDate();
            // Any crossing of days shows the fixed text "+1", whatever the actual number of days.
            if (MyDateUtils.isCrossDays(departDate,arrivalDate)) {
                cross_days_tv.setVisibility(View.VISIBLE);
                cross_days_tv.setText("+1");
            } else {
                cross_days_tv.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Formats a price with the adapter's currency through PriceUtils.toFixedPrice.
     */
    private String getStringDiffFee(double price){
        return PriceUtils.toFixedPrice(getDoubleDiffFee(price), currency);
    }
    /**
     * Returns its argument unchanged, so display and the cheapest comparison both use the raw
     * price.
     */
    private double getDoubleDiffFee(double price){
        return price;
    }

    private boolean isSingleEveryPriceEquals(List<TrainPalJourneysModel> trainPalJourneysModels){
        if(CommonUtils.isEmptyOrNull(trainPalJourneysModels)){
            return false;
        }
        String fristPrice = trainPalJourneysModels.get(0).getTotalPrice();
        String lastPrice = trainPalJourneysModels.get(trainPalJourneysModels.size()-1).getTotalPrice();
        if(Double.parseDouble(fristPrice) != Double.parseDouble(lastPrice)){
            return false;
        }
        return true;
    }
    /**
     * Matches the change type case-insensitively. A journey with no solution model is never a
     * split.
     */
    private boolean isSplitSameTrain(TrainPalJourneysModel journeysModel){
        TrainSplitSolutionModel solutionModel = journeysModel.getSolutionModel();
        return solutionModel != null && "SameTrain".equalsIgnoreCase(solutionModel.getChangeType()) ? true : false;
    }
    private boolean isSplitTrainsferTrain(TrainPalJourneysModel journeysModel){
        TrainSplitSolutionModel solutionModel = journeysModel.getSolutionModel();
        return solutionModel != null && "TransferTrain".equalsIgnoreCase(solutionModel.getChangeType()) ? true : false;

    }
    /**
     * Enables or greys out a row. A row is enabled only when the journey says so and, in mode 1,
     * its listed price is below 100000.
     */
    private void setEnable(BaseViewHolder holder, TrainPalJourneysModel model) {
        TextView departureTimeTv = (TextView) holder.getView(R.id.departure_time);
        TextView arrivalTimeTv = (TextView) holder.getView(R.id.arrival_time);
        TextView originTv = (TextView) holder.getView(R.id.departure_station);
        TextView destinationTv = (TextView) holder.getView(R.id.arrival_station);
        TextView priceTv = (TextView) holder.getView(R.id.price);
        TextView priceFor = (TextView) holder.getView(R.id.TP_tv_price_for);
        TextView stopsTv = (TextView) holder.getView(R.id.stops);
        TextView durationTv = (TextView) holder.getView(R.id.dur_miles_ticketingOption);
        TextView cheapestTv = (TextView) holder.getView(R.id.cheapest);
        TextView mCrossDaysTv = (TextView) holder.getView(R.id.cross_days);
        LinearLayout containerView = (LinearLayout) holder.getView(R.id.container_view);
        Resources res = mContext.getResources();
        ImageView garvoRiaIcon = (ImageView) holder.getView(R.id.item_train_icon1);
        ImageView ticketIcon = (ImageView) holder.getView(R.id.item_train_icon2);
        boolean isLimitExceed = false;
        if (1 == single_or_return) {
            double price = 0.00;
            // Unlike fillData, any tag other than OUTWARD reads inwardPrices here.
            if("OUTWARD".equals(tag)){
                price = outwardPrices
                        .get(holder.getLayoutPosition());
            }else{
                price = inwardPrices
                        .get(holder.getLayoutPosition());
            }
            // The limit is inclusive: a price of exactly 100000 already counts as exceeded.
            if(price >= 100000d){
                isLimitExceed = true;
            }

        }
        boolean isEnable = model.isEnabled() && !isLimitExceed;
        containerView.setEnabled(isEnable);
        // Each of these colours replaces any colour set in fillData, including the orange used for
        // the cheapest price.
        departureTimeTv.setTextColor(res.getColor(isEnable ? R.color.new_default_header_title_color : R.color.TP_disable_text_color));
        arrivalTimeTv.setTextColor(res.getColor(isEnable ? R.color.new_default_header_title_color : R.color.TP_disable_text_color));
        originTv.setTextColor(res.getColor(isEnable ? R.color.new_default_header_title_color : R.color.TP_disable_text_color));
        destinationTv.setTextColor(res.getColor(isEnable ? R.color.new_default_header_title_color : R.color.TP_disable_text_color));
        priceTv.setTextColor(res.getColor(isEnable ? R.color.new_default_header_title_color : R.color.TP_disable_text_color));
        stopsTv.setTextColor(res.getColor(isEnable ? R.color.new_default_header_title_color : R.color.TP_disable_text_color));
        mCrossDaysTv.setTextColor(res.getColor(isEnable ? R.color.new_default_header_title_color : R.color.TP_disable_text_color));
        durationTv.setTextColor(res.getColor(isEnable ? R.color.new_content : R.color.TP_disable_text_color));
        cheapestTv.setTextColor(res.getColor(isEnable ? R.color.new_bg_promotion_code : R.color.TP_disable_text_color));
        // A disabled badge gets a border width of 0 and a different colour resource from an
        // enabled one.
        RoundViewHelper.setRoundTextView(cheapestTv, isEnable ? res.getDimension(R.dimen.devide_line_width_large) : 0, isEnable ? 2131034273 :  R.color.new_bg_promotion_code);
        priceFor.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        stopsTv.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        // 0x80 is about half of full alpha 0xFF, so icons on disabled rows appear faded.
        garvoRiaIcon.setImageAlpha(isEnable ? 0xFF : 0x80);
        ticketIcon.setImageAlpha(isEnable ? 0xFF : 0x80);
        holder.itemView.setEnabled(isEnable);
        stopsTv.setEnabled(isEnable);
        boolean isNoPrice = false;
        // Mode 1 never counts as no price. In other modes, an empty total or the exact string "0"
        // does, but "0.00" does not.
        if(1 == single_or_return || !(CommonUtils.isEmptyOrNull(model.getTotalPrice()) || "0".equals(model.getTotalPrice()))){

            isNoPrice = false;
        }else{
            isNoPrice = true;
        }
        // For a missing or over-limit price, the price text is replaced with a localized string at
        // 13sp normal weight. Otherwise the price keeps its text at 18sp bold.
        if(isNoPrice || isLimitExceed){
            priceTv.setText(TPI18nUtil.getString(2131767595));
            priceTv.setTextSize(13);
            priceTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }else{
            priceTv.setTextSize(18);
            priceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    /**
     * Shows a head link on the first row and a foot link on the last row of mTrainList. Each click
     * passes that row's journey to the header and footer listener.
     */
    private void setHeaderAndFooter(BaseViewHolder holder, final TrainPalJourneysModel model) {

        LinearLayout headLayout = (LinearLayout) holder.getView(R.id.head_layout);
        LinearLayout footLayout = (LinearLayout) holder.getView(R.id.foot_layout);
        TextView headTv = (TextView) holder.getView(R.id.head_tv);
        TextView footTv = (TextView) holder.getView(R.id.foot_tv);
        int layoutPosition = holder.getLayoutPosition();

        // With no items, both links are hidden and no click handlers are attached.
        if(CommonUtils.isEmptyOrNull(mTrainList)){
            headLayout.setVisibility(View.GONE);
            footLayout.setVisibility(View.GONE);
            return;
        }
        int traListCount = mTrainList.size();

        if(layoutPosition == 0){
            headLayout.setVisibility(View.VISIBLE);
            headTv.setText(TPI18nUtil.getString(2131766272));
            // A click handler is attached again on every bind of position 0, and the listener is
            // looked up at click time.
            headLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onHeaderAndFooterClickListener != null){
                        onHeaderAndFooterClickListener.onHeaderClick(model);
                    }

                }
            });
        }else{
            headLayout.setVisibility(View.GONE);
        }
        // With a single item, position 0 is also the last, so the head and foot both show on the
        // same row.
        if(layoutPosition == traListCount-1){
            footLayout.setVisibility(View.VISIBLE);
            footTv.setText(TPI18nUtil.getString(2131767296));
            footLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onHeaderAndFooterClickListener != null){
                        onHeaderAndFooterClickListener.onFooterClick(model);
                    }
                }
            });
        }else{
            footLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        // Routes the library's untyped callback to the typed convert below. Any item that is not a
        // TrainPalJourneysModel throws ClassCastException here.
        convert(baseViewHolder, (TrainPalJourneysModel) item);
    }

    public TPListDataModel getListDataModel(){
        return this.dataModel;
    }

    /**
     * Copies every setting from dataModel at once, so dataModel must not be null. In mode 1 this
     * must run before rows bind, because fillData and setEnable read the price lists and myModels
     * directly.
     */
    public void setData(TPListDataModel dataModel){
        this.dataModel = dataModel;
        this.single_or_return = dataModel.getSingle_or_return();
        this.tag = dataModel.getTag();
        this.listErrorInfoListener = dataModel.getListErrorInfoListener();
        this.cheapest = dataModel.getCheapest();
        this.shortestDuration = dataModel.getShortestDuration();
        this.outwardPrices = dataModel.getOutwardPrices();
        this.inwardPrices = dataModel.getInwardPrices();
        this.myModels = dataModel.getMyModels();
        this.currency = dataModel.getCurrency();
    }

    public void setOnHeaderAndFooterClickListener(OnHeaderAndFooterClickListener onHeaderAndFooterClickListener){
        this.onHeaderAndFooterClickListener = onHeaderAndFooterClickListener;
    }

    public void setOnViewStopsClickListener(OnViewStopsClickListener listener){
        this.listener = listener;
    }

    /**
     * Order matters: the header and footer come first, then fillData, then setEnable, whose
     * colours and price text override those set by fillData.
     */
    public void convert(BaseViewHolder holder, final TrainPalJourneysModel model) {
        setHeaderAndFooter(holder, model);
        fillData(holder, model);
        setEnable(holder, model);
    }
}
