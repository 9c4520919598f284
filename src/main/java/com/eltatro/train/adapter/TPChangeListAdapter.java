/*
 * Binds each train journey row of a list: a day divider, times, stations, a price, a cheapest
 * badge, e-ticket and discount icons, split-ticket tags, and clickable header, footer and
 * view-stops areas. setData copies per-list state (mode, tag, price lists, cheapest value, ticket
 * info) into fields that the row binders read, so it must run before any row binds. For each row,
 * convert hands the item to bindJourney, which runs setHeaderAndFooter, fillData and then
 * setEnable on the same view holder. Shown prices are fees against the ticket price of the order
 * held by the data model, formatted with a leading plus sign. Every method first asks ASMUtils for
 * a handler for its own key and index; when one exists, it forwards its arguments there and skips
 * its own body.
 */
package com.eltatro.train.adapter;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.callback.ListErrorInfoListener;
import com.eltatro.train.callback.OnHeaderAndFooterClickListener;
import com.eltatro.train.comparator.TrainTicketsPrice2Comparator;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.material.view.RoundViewHelper;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.split.TrainSplitSolutionModel;
import com.eltatro.train.model.local.TPListDataModel;
import com.eltatro.train.model.others.MyTicketInfoModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.view.uiview.TPSplitTagView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Raw BaseQuickAdapter whose items are cast to TrainPalJourneysModel in convert, so the data list
 * must hold only journeys.
 */
public class TPChangeListAdapter extends BaseQuickAdapter {


    /**
     * In mode 1, row prices indexed by layout position; read when tag is "OUTWARD", so it needs an
     * entry for every row position that binds.
     */
    private List<Double> outwardPrices;
    /**
     * In mode 1, row prices for the inward tag, indexed by layout position like outwardPrices.
     */
    private List<Double> inwardPrices;
    /**
     * Cheapest fee in the list, compared with exact equality against each row's fee to decide the
     * cheapest badge; the -1 default matches no row, because getDoubleDiffFee never returns less
     * than zero.
     */
    private double cheapest = -1;
    private long shortestDuration = 0L;
    /**
     * Mode flag: 1 selects the per-row price lists, myModels and the "total from" hint; any other
     * value reads prices and tickets from the journey itself.
     */
    private int single_or_return;
    /**
     * In mode 1, ticket info per row position, giving the ticketing options and the allow-M-and-E
     * flag.
     */
    private List<MyTicketInfoModel> myModels;
    private ListErrorInfoListener listErrorInfoListener;
    private OnViewStopsClickListener listener;
    private OnHeaderAndFooterClickListener onHeaderAndFooterClickListener;
    private List<TrainPalJourneysModel> mTrainList;
    /**
     * Chooses which mode 1 price list a row reads.
     */
    private String tag;
    private TPListDataModel dataModel;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // A non-journey item throws ClassCastException here.
        bindJourney(helper, (TrainPalJourneysModel) item);
    }

    public TPChangeListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        // Kept so the row binders can read the list size and the previous row's journey.
        mTrainList = data;
    }

    public void setData(TPListDataModel dataModel){
        // When ASMUtils returns a handler for this key and index 1, the model goes to it and none
        // of the fields below are set.
        if(ASMUtils.getInterface("03a6a3c0749481c17289aed63caa7953", 1) != null) {
            ASMUtils.getInterface("03a6a3c0749481c17289aed63caa7953", 1).accessFunc(1, new Object[]{ dataModel }, this);
            return;
        }
        // The whole model is kept because getDoubleDiffFee reads its order detail; before setData
        // runs, dataModel is null and that method dereferences it.
        this.dataModel = dataModel;
        single_or_return = dataModel.getSingle_or_return();
        tag = dataModel.getTag();
        listErrorInfoListener = dataModel.getListErrorInfoListener();
        cheapest = dataModel.getCheapest();
        shortestDuration = dataModel.getShortestDuration();
        outwardPrices = dataModel.getOutwardPrices();
        inwardPrices = dataModel.getInwardPrices();
        myModels = dataModel.getMyModels();
    }
    public TPListDataModel getListDataModel(){
        if(ASMUtils.getInterface("03a6a3c0749481c17289aed63caa7953", 2) != null) {
            return (TPListDataModel)ASMUtils.getInterface("03a6a3c0749481c17289aed63caa7953", 2).accessFunc(2, new Object[0], this);
        }
        // Returns whatever setData stored, null until it has run.
        return dataModel;
    }
   protected void bindJourney(BaseViewHolder helper, TrainPalJourneysModel item) {
        if(ASMUtils.getInterface("03a6a3c0749481c17289aed63caa7953", 3) != null) {
            ASMUtils.getInterface("03a6a3c0749481c17289aed63caa7953", 3).accessFunc(3, new Object[]{ helper, item }, this);
            return;
        }
        // Order matters: fillData sets the cheapest badge visibility and the price text, then
        // setEnable reads that visibility to decide whether to recolour the price, and may replace
        // the price text with the not-available string.
        setHeaderAndFooter(helper, item);
        fillData(helper, item);
        setEnable(helper, item);
    }

    private void setHeaderAndFooter(BaseViewHolder helper, TrainPalJourneysModel journey){
        if(ASMUtils.getInterface("03a6a3c0749481c17289aed63caa7953", 4) != null) {
            ASMUtils.getInterface("03a6a3c0749481c17289aed63caa7953", 4).accessFunc(4, new Object[]{ helper, journey }, this);
            return;
        }
        LinearLayout headerLayout = helper.getView(R.id.layout_header);
        LinearLayout footerLayout = helper.getView(R.id.layout_footer);
        TextView headerText = helper.getView(R.id.tv_content_head);
        TextView footerText = helper.getView(R.id.tv_content_foot);
        // Layout position decides the extras: position 0 gets the earlier-trains header, the last
        // position gets the later-trains footer, and a one-row list shows both.
        int postion = helper.getLayoutPosition();
        // With no journeys, both areas are hidden and no click listeners are set.
        if (CommonUtils.isEmptyOrNull(mTrainList)) {
            headerLayout.setVisibility(View.GONE);
            footerLayout.setVisibility(View.GONE);
            return;
        }
        if (postion == 0) {
            headerLayout.setVisibility(View.VISIBLE);
            headerText.setText(TPI18nUtil.getString(R.string.key_train_earlier_train));
            // A new listener is set on every bind, capturing this row's journey; it reads
            // onHeaderAndFooterClickListener at click time, so a listener set later still receives
            // clicks.
            headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same handler check as the outer methods, keyed to this anonymous listener.
                    if(ASMUtils.getInterface("47514e1cd9a7c41f8c533e98cab4ebc7", 1) != null) {
                        ASMUtils.getInterface("47514e1cd9a7c41f8c533e98cab4ebc7", 1).accessFunc(1, new Object[]{ v }, this);
                        return;
                    }
                    if (onHeaderAndFooterClickListener != null) {
                        onHeaderAndFooterClickListener.onHeaderClick(journey);
                    }
                }
            });
        } else {
            // Rows other than the first must hide the header explicitly, because RecyclerView
            // reuses views that may have shown it.
            headerLayout.setVisibility(View.GONE);
        }
        if (postion == mTrainList.size() - 1) {
            footerLayout.setVisibility(View.VISIBLE);
            footerText.setText(TPI18nUtil.getString(R.string.key_train_later_train_hint));
            footerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ASMUtils.getInterface("b4ddab717a096a20a9127d110dfaa180", 1) != null) {
                        ASMUtils.getInterface("b4ddab717a096a20a9127d110dfaa180", 1).accessFunc(1, new Object[]{ v }, this);
                        return;
                    }
                    if (onHeaderAndFooterClickListener != null) {
                        onHeaderAndFooterClickListener.onFooterClick(journey);
                    }
                }
            });
        } else {
            footerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Greys out the row when the journey is disabled or, in mode 1, when its listed price reaches
     * 100000, and switches the price to a not-available style when needed.
     */
    private void setEnable(BaseViewHolder helper, TrainPalJourneysModel item){
        if(ASMUtils.getInterface("03a6a3c0749481c17289aed63caa7953", 5) != null) {
            ASMUtils.getInterface("03a6a3c0749481c17289aed63caa7953", 5).accessFunc(5, new Object[]{ helper, item }, this);
            return;
        }
        TextView departTimeTxv = helper.getView(R.id.departTimeTxv);
        TextView arriveTimeTxv = helper.getView(R.id.arriveTimeTxv);
        TextView departStationTxv = helper.getView(R.id.departStationTxv);
        TextView arriveStationTxv = helper.getView(R.id.arriveStationTxv);
        TextView trainPriceTxv = helper.getView(R.id.trainPriceTxv);
        TextView tvPoint = helper.getView(R.id.tv_point);
        TextView tvViewStops = helper.getView(R.id.tv_view_stops);
        TextView tvDuration = helper.getView(R.id.tv_duration);
        TextView tvCheapest = helper.getView(R.id.tv_cheapest);
        TextView tvCrossDay = helper.getView(R.id.tv_cross_day);
        LinearLayout layoutContent = helper.getView(R.id.layout_content);
        Resources resources = mContext.getResources();
        ImageView ivDiscount = helper.getView(R.id.iv_discount);
        ImageView ivBarcode = helper.getView(R.id.iv_barcode);
        boolean isOutwardOverStandardLight = false;
        double totalPrice = 0L;
        // Mode 1 takes the price from the outward list when tag is "OUTWARD" and from the inward
        // list otherwise; a value of 100000 or more sets the flag, e.g. 120000 does and 99999 does
        // not. Other modes never set it.
        if(1 == single_or_return){
            totalPrice = "OUTWARD".equals(tag) ? outwardPrices.get(helper.getLayoutPosition()) : inwardPrices.get(helper.getLayoutPosition());
            isOutwardOverStandardLight = (1 == single_or_return && totalPrice >= 100000) ? true : false;
        }
        // Disabled when the journey is not enabled or the price flag is set; an enabled journey
        // priced 120000 in mode 1 is still disabled.
        boolean isDisabled = !(item.isEnabled() && !isOutwardOverStandardLight);
        layoutContent.setEnabled(!isDisabled);
        departTimeTxv.setTextColor(resources.getColor(!isDisabled ? R.color.color_second_text : R.color.color_unavailable_text));
        arriveTimeTxv.setTextColor(resources.getColor(!isDisabled ? R.color.color_second_text : R.color.color_unavailable_text));
        departStationTxv.setTextColor(resources.getColor(!isDisabled ? R.color.color_second_text : R.color.color_unavailable_text));
        arriveStationTxv.setTextColor(resources.getColor(!isDisabled ? R.color.color_second_text : R.color.color_unavailable_text));
        // An enabled row that shows the cheapest badge keeps the cheapest colour fillData gave its
        // price; this relies on fillData running first.
        if (isDisabled || tvCheapest.getVisibility() != View.VISIBLE) {
            trainPriceTxv.setTextColor(resources.getColor(!isDisabled ? R.color.color_second_text : R.color.color_unavailable_text));
        }
        tvViewStops.setTextColor(resources.getColor(!isDisabled ? R.color.color_second_text : R.color.color_unavailable_text));
        tvCrossDay.setTextColor(resources.getColor(!isDisabled ? R.color.color_second_text : R.color.color_unavailable_text));
        tvDuration.setTextColor(resources.getColor(!isDisabled ? R.color.color_third_text : R.color.color_unavailable_text));
        tvCheapest.setTextColor(resources.getColor(!isDisabled ? R.color.color_white : R.color.color_unavailable_text));
        // Enabled rows get a red badge rounded with the common_12 radius; disabled rows get a
        // square white background behind greyed text.
        RoundViewHelper.setRoundTextView(tvCheapest, !isDisabled ? mContext.getResources().getDimension(R.dimen.common_12) : 0, !isDisabled ? R.color.color_cheapest_red : R.color.color_white);
        // 0x80 draws the icons at about half opacity (128 of 255); 0xFF is fully opaque.
        ivDiscount.setImageAlpha(!isDisabled ? 0xFF : 0x80);
        ivBarcode.setImageAlpha(!isDisabled ? 0xFF : 0x80);
        helper.itemView.setEnabled(!isDisabled);
        tvViewStops.setEnabled(!isDisabled);
      // Sold out applies only outside mode 1, when the journey's total price is null, empty or
      // exactly "0"; a value such as "0.0" does not match.
      boolean isSoldOut = (1 != single_or_return && (CommonUtils.isEmptyOrNull(item.getTotalPrice()) || "0".equals(item.getTotalPrice())));
        // Available rows get an 18 bold price; otherwise the price fillData wrote is replaced by
        // the not-available text in 13 normal.
        if(!isSoldOut && !isOutwardOverStandardLight){
            trainPriceTxv.setTextSize(18);
            trainPriceTxv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            trainPriceTxv.setText(TPI18nUtil.getString(R.string.key_train_not_available_text));
            trainPriceTxv.setTextSize(13);
            trainPriceTxv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * Writes the row's text, icons, price and tags from the journey, reading mode-1 prices and
     * ticket info by the row's layout position.
     */
    private void fillData(BaseViewHolder helper, TrainPalJourneysModel item) {
        if(ASMUtils.getInterface("03a6a3c0749481c17289aed63caa7953", 6) != null) {
            ASMUtils.getInterface("03a6a3c0749481c17289aed63caa7953", 6).accessFunc(6, new Object[]{ helper, item }, this);
            return;
        }
        TextView departTimeTxv = helper.getView(R.id.departTimeTxv);
        TextView arriveTimeTxv = helper.getView(R.id.arriveTimeTxv);
        TextView departStationTxv = helper.getView(R.id.departStationTxv);
        TextView arriveStationTxv = helper.getView(R.id.arriveStationTxv);
        TextView trainPriceTxv = helper.getView(R.id.trainPriceTxv);
        TextView tvViewStops = helper.getView(R.id.tv_view_stops);
        TextView tvDuration = helper.getView(R.id.tv_duration);
        TextView tvCheapest = helper.getView(R.id.tv_cheapest);
        ImageView ivDiscount = helper.getView(R.id.iv_discount);
        ImageView ivBarcode = helper.getView(R.id.iv_barcode);
        TPSplitTagView splitTagView = helper.getView(R.id.split_tag_view);
        LinearLayout layoutDate = helper.getView(R.id.layout_date);
        TextView tvDate = helper.getView(R.id.tv_date);
        TextView tvText = helper.getView(R.id.tv_text);
        TextView tvCrossDay = helper.getView(R.id.tv_cross_day);
        TextView tvOriginalPrice = helper.getView(R.id.tv_original_price);
        int postion = helper.getLayoutPosition();
        // A date divider shows only when the previous journey departs on a different day, so row 0
        // never shows one; rows leaving 09:00 Monday, 23:30 Monday and 06:00 Tuesday show it on
        // the third row only.
        if (postion >= 1) {
            TrainPalJourneysModel lastJourney = mTrainList.get(postion - 1);
            if (!MyDateUtils.isSameDay(lastJourney.getDepartureDate(), item.getDepartureDate())) {
                layoutDate.setVisibility(View.VISIBLE);
                tvDate.setText(item.title);
                if (1 == single_or_return) {
                    tvText.setText(TPI18nUtil.getString(R.string.key_train_total_from_hint));
                } else {
                    tvText.setText(TPI18nUtil.getString(R.string.key_train_from_hint));
                }
            } else {
                layoutDate.setVisibility(View.GONE);
            }
        } else {
            layoutDate.setVisibility(View.GONE);
        }
        if (item != null) {
            // The discount icon shows only when getGarvoRiaList is non-null and non-empty.
            if (item.getGarvoRiaList() != null && item.getGarvoRiaList().size() > 0) {
                ivDiscount.setVisibility(View.VISIBLE);
            } else {
                ivDiscount.setVisibility(View.GONE);
            }
            List<String> optionsList = new ArrayList<>();
            boolean allowMAndE = true;
            if (1 == single_or_return) {
                // Any exception while reading myModels at this position, such as a short list or a
                // missing outward part, leaves the options empty, reports through
                // listErrorInfoListener and pushes an error log.
                try {
                    optionsList = myModels.get(postion).getTicketingOptionList();
                    MyTicketInfoModel myTicketInfoModel = myModels.get(postion);
                    // Uses the inward part's flag when there is an inward part and the outward
                    // part's flag otherwise; a null flag counts as allowed.
                    allowMAndE = myTicketInfoModel.getInward() == null ? (myTicketInfoModel.getOutward().getAllowMAndE() == null ? true : myTicketInfoModel.getOutward().getAllowMAndE()) : (myTicketInfoModel.getInward().getAllowMAndE() == null ? true : myTicketInfoModel.getInward().getAllowMAndE());
                } catch (Exception e) {
                    optionsList = new ArrayList<>();
                    listErrorInfoListener.onShowAdapterErrorInfo();
                    ServiceInfoUtil.pushApiLog("ERROR", "", "Exception", "TrainListAdapter", "", "");
                }
            } else {
                // Collections.sort reorders the list getTickets returned in place, so anything
                // reading that list afterwards sees the comparator's order.
                List tickets = item.getTickets();
                if (!CommonUtils.isEmptyOrNull(tickets)) {
                    // the cheapest ticket decides the ticketing options
                    Collections.sort(tickets, new TrainTicketsPrice2Comparator());
                    optionsList = ((TrainPalTicketsModel) tickets.get(0)).getTicketingOptionList();
                }
                // A null flag on the journey counts as allowed.
                allowMAndE = item.getAllowMAndE() == null ? true : item.getAllowMAndE();
            }
            // Null becomes an empty list so the contains checks below cannot throw.
            if (CommonUtils.isEmptyOrNull(optionsList)) {
                optionsList = new ArrayList<>();
            }
            // The barcode icon needs the flag plus an "MTICKET" or "ETICKET" option; either option
            // alone is enough.
            if (allowMAndE && (optionsList.contains("MTICKET") || optionsList.contains("ETICKET"))) {
                ivBarcode.setVisibility(View.VISIBLE);
            } else {
                ivBarcode.setVisibility(View.GONE);
            }
            String departTimeStr = item.getDepartureTime();
            if (!StringUtil.emptyOrNull(departTimeStr)) {
                departTimeTxv.setText(departTimeStr);
            } else {
                departTimeTxv.setText("");
            }
            String arriveTimeStr = item.getArrivalTime();
            if (!StringUtil.emptyOrNull(arriveTimeStr)) {
                arriveTimeTxv.setText(arriveTimeStr);
            } else {
                arriveTimeTxv.setText("");
            }
            String depatrureStation = item.getOrigin();
            if (!StringUtil.emptyOrNull(depatrureStation)) {
                departStationTxv.setText(depatrureStation);
            } else {
                departStationTxv.setText("");
            }
            String arrivalStation = item.getDestination();
            if (!StringUtil.emptyOrNull(arrivalStation)) {
                arriveStationTxv.setText(arrivalStation);
            } else {
                arriveStationTxv.setText("");
            }
            // In mode 1 the listed price is turned into a fee again by getStringDiffFee; a listed
            // 80 against an order ticket price of 50 shows "+" and 30, and gets the badge if
            // cheapest is 30. A tag other than "OUTWARD" or "INWARD" leaves the price at 0.
            if (1 == single_or_return) {
                double diffPrice = 0L;
                if ("OUTWARD".equals(tag)) {
                    diffPrice = outwardPrices.get(postion);
                } else if ("INWARD".equals(tag)) {
                    diffPrice = inwardPrices.get(postion);
                }
                trainPriceTxv.setText(getStringDiffFee(diffPrice));
                // The raw price must be above zero, so a zero entry never gets the badge even when
                // cheapest is 0.
                if (diffPrice > 0 && cheapest == getDoubleDiffFee(diffPrice)) {
                    trainPriceTxv.setTextColor(mContext.getResources().getColor(R.color.color_cheapest_text));
                    tvCheapest.setVisibility(View.VISIBLE);
                    tvCheapest.setText(TPI18nUtil.getString(R.string.key_train_app_com_cheapest));
                } else {
                    // Non-cheapest rows reset the colour and hide the badge, which reused views
                    // need.
                    trainPriceTxv.setTextColor(mContext.getResources().getColor(R.color.black));
                    tvCheapest.setVisibility(View.GONE);
                }
            } else {
                // Other modes parse the journey's own total; text that is not numeric makes
                // Double.parseDouble throw NumberFormatException.
                String trainPriceStr = item.getTotalPrice();
                if (!StringUtil.emptyOrNull(trainPriceStr)) {
                    trainPriceTxv.setText(getStringDiffFee(Double.parseDouble(trainPriceStr)));
                } else {
                    trainPriceTxv.setText("");
                }
                if (!StringUtil.emptyOrNull(trainPriceStr)) {
                    double trainPrice = Double.parseDouble(trainPriceStr);
                    if (trainPrice > 0 && getDoubleDiffFee(trainPrice) == cheapest) {
                        trainPriceTxv.setTextColor(mContext.getResources().getColor(R.color.color_cheapest_text));
                        tvCheapest.setVisibility(View.VISIBLE);
                        tvCheapest.setText(TPI18nUtil.getString(R.string.key_train_app_com_cheapest));
                    } else {
                        trainPriceTxv.setTextColor(mContext.getResources().getColor(R.color.black));
                        tvCheapest.setVisibility(View.GONE);
                    }
                } else {
                    // An empty price hides the badge but leaves the price colour unchanged.
                    tvCheapest.setVisibility(View.GONE);
                }
            }
            String durationStr = CommonUtils.getNotNullString(item.getDuration());
            String changeStr = CommonUtils.getNotNullString(item.getChangeInfo());
            // Overtaken journeys get the overtaken note between the duration and the change info.
            if (item.isOverTaken()) {
                tvDuration.setText(durationStr + " " + TPI18nUtil.getString(R.string.key_train_space_overtaken) + ", " + changeStr);
            } else {
                tvDuration.setText(durationStr + ", " + changeStr);
            }
            // A same-train split shows the saving as an amount and a percentage, strikes through
            // the original price and shows the fee of the split total; origin 50 and split 40 give
            // a saving of 10 and a rate of (1 - 0.8) * 100 = 20%.
            if (isSplitSameTrain(item)) {
                splitTagView.setVisibility(View.VISIBLE);

                double originPrice = item.getSolutionModel().getOriginTotalPrice();
                double splitTotalPrice = item.getSolutionModel().getTotalPrice();

                String cutPrice = StringUtil.doubleWeiPriceUK(originPrice - splitTotalPrice);
                String cutRate = StringUtil.doubleWei((1 - splitTotalPrice / originPrice) * 100) + "%";

                splitTagView.setContentText(TPI18nUtil.getString(R.string.key_train_list_split_same_train_tag) + " " + cutPrice + " (" + cutRate + ")");

                tvOriginalPrice.setVisibility(View.VISIBLE);
                tvOriginalPrice.setText(StringUtil.doubleWeiPriceUK(originPrice));
                // OR-ing in the strike-through flag keeps any other paint flags already set.
                tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                trainPriceTxv.setText(getStringDiffFee(splitTotalPrice));

            } else if (isSplitTrainsferTrain(item)) {
                splitTagView.setVisibility(View.VISIBLE);
                splitTagView.setContentText(TPI18nUtil.getString(R.string.key_train_list_split_transfer_train_tag));

                // INVISIBLE hides the original price but keeps its space in the layout.
                tvOriginalPrice.setVisibility(View.INVISIBLE);

                trainPriceTxv.setText(getStringDiffFee(item.getSolutionModel().getTotalPrice()));
            } else {
                splitTagView.setVisibility(View.GONE);
                tvOriginalPrice.setVisibility(View.INVISIBLE);
            }
            tvViewStops.setText(CommonUtils.getStopTextDescription(MyDateUtils.getMillsByDateStr(item.getDepartureDate())));
            // The listener captures the journey and the position from bind time and reads the
            // stops listener only when clicked.
            tvViewStops.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ASMUtils.getInterface("25e6a058dd2ecf31d36e490bf50d895a", 1) != null) {
                        ASMUtils.getInterface("25e6a058dd2ecf31d36e490bf50d895a", 1).accessFunc(1, new Object[]{ v }, this);
                        return;
                    }
                    if (listener != null) {
                        listener.onViewStopsClick(item, postion);
                    }
                }
            });
            // The label is always "+1" whenever isCrossDays holds, however many days the journey
            // spans.
            if (MyDateUtils.isCrossDays(item.getDepartureDate(), item.getArrivalDate())) {
                tvCrossDay.setVisibility(View.VISIBLE);
                tvCrossDay.setText("+1");
            } else {
                tvCrossDay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fee is the given total minus the order's ticket price, floored at zero; it is 0 when there
     * is no order detail or it has no price details. For example, 45.50 against 30 gives 15.50,
     * and 25 against 30 gives 0.
     */
    private double getDoubleDiffFee(double totalPrice) {
        if(ASMUtils.getInterface("03a6a3c0749481c17289aed63caa7953", 7) != null) {
            return (double)ASMUtils.getInterface("03a6a3c0749481c17289aed63caa7953", 7).accessFunc(7, new Object[]{ new Double(totalPrice) }, this);
        }
        double diffPrice = 0;
        TrainPalOrderDetailModel orderDataModel = dataModel.getOrderDetailModel();
        if (orderDataModel != null && orderDataModel.getPriceDetails() != null) {
            diffPrice = totalPrice - orderDataModel.getTicketPrice();
            if (diffPrice < 0) {
                diffPrice = 0;
            }
        }
        return diffPrice;
    }

    private String getStringDiffFee(double totalPrice) {
        if(ASMUtils.getInterface("03a6a3c0749481c17289aed63caa7953", 8) != null) {
            return (String)ASMUtils.getInterface("03a6a3c0749481c17289aed63caa7953", 8).accessFunc(8, new Object[]{ new Double(totalPrice) }, this);
        }
        // Takes a total rather than a fee and applies getDoubleDiffFee itself, then prefixes "+"
        // to the formatted amount.
        double diffPrice = getDoubleDiffFee(totalPrice);
        String returnStr = "+" + StringUtil.doubleWeiPriceUK(diffPrice);
        return returnStr;

    }

    /**
     * True only for a non-null solution whose change type is "SameTrain", ignoring case.
     */
    private boolean isSplitSameTrain(TrainPalJourneysModel item) {
        if(ASMUtils.getInterface("03a6a3c0749481c17289aed63caa7953", 9) != null) {
            return (boolean)ASMUtils.getInterface("03a6a3c0749481c17289aed63caa7953", 9).accessFunc(9, new Object[]{ item }, this);
        }
        TrainSplitSolutionModel solutionModel = item.getSolutionModel();
        return solutionModel != null && "SameTrain".equalsIgnoreCase(solutionModel.getChangeType());
    }

    /**
     * True only for a non-null solution whose change type is "TransferTrain", ignoring case.
     */
    private boolean isSplitTrainsferTrain(TrainPalJourneysModel item) {
        if(ASMUtils.getInterface("03a6a3c0749481c17289aed63caa7953", 10) != null) {
            return (boolean)ASMUtils.getInterface("03a6a3c0749481c17289aed63caa7953", 10).accessFunc(10, new Object[]{ item }, this);
        }
        TrainSplitSolutionModel solutionModel = item.getSolutionModel();
        return solutionModel != null && "TransferTrain".equalsIgnoreCase(solutionModel.getChangeType());
    }

    private boolean isSingleEveryPriceEquals(List<TrainPalJourneysModel> list) {
        if(ASMUtils.getInterface("03a6a3c0749481c17289aed63caa7953", 11) != null) {
            return (boolean)ASMUtils.getInterface("03a6a3c0749481c17289aed63caa7953", 11).accessFunc(11, new Object[]{ list }, this);
        }
        // Only the first and last totals are compared, so middle entries never change the result;
        // an empty or null list gives false, and a null or non-numeric total makes parseDouble
        // throw.
        if (!CommonUtils.isEmptyOrNull(list)) {
            String price = list.get(0).getTotalPrice();
            String price1 = list.get(list.size() - 1).getTotalPrice();

            return Double.parseDouble(price) == Double.parseDouble(price1);
        }
        return false;
    }

    public void setOnViewStopsClickListener(OnViewStopsClickListener listener) {
        if(ASMUtils.getInterface("03a6a3c0749481c17289aed63caa7953", 12) != null) {
            ASMUtils.getInterface("03a6a3c0749481c17289aed63caa7953", 12).accessFunc(12, new Object[]{ listener }, this);
            return;
        }
        // Rows that are already bound read this field when clicked, so replacing the listener
        // affects them without rebinding.
        this.listener = listener;
    }

    /**
     * Receives the tapped journey and the layout position it had when the row was bound.
     */
    public interface OnViewStopsClickListener {
        void onViewStopsClick(TrainPalJourneysModel item, int position);
    }

    public void setOnHeaderAndFooterClickListener(OnHeaderAndFooterClickListener onHeaderAndFooterClickListener) {
        if(ASMUtils.getInterface("03a6a3c0749481c17289aed63caa7953", 13) != null) {
            ASMUtils.getInterface("03a6a3c0749481c17289aed63caa7953", 13).accessFunc(13, new Object[]{ onHeaderAndFooterClickListener }, this);
            return;
        }
        // Header and footer click handlers read this field at click time, so it can be set before
        // or after binding.
        this.onHeaderAndFooterClickListener = onHeaderAndFooterClickListener;
    }

}
