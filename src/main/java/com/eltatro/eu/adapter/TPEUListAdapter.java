/*
 * Binds each journey row of a BaseQuickAdapter list. convert casts each item to
 * TrainPalJourneysModel, and bindJourney passes it to setData(helper, model). That method fills in
 * the times, stations, price, duration and cross-day badge, and attaches click listeners that call
 * onTPEUListItemClickListener. setUI then marks a row cheapest or fastest by comparing it with
 * cheapestPrice and shortestDuration, and setLogo adds one Glide-loaded logo per URL. Call
 * setCurrency and setData(double, long) before rows are bound, because these values are read only
 * at bind time. getRapidTrainNameList and mergeSegment are separate segment-list helpers.
 */
package com.eltatro.eu.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.listener.OnTPEUListItemClickListener;
import com.eltatro.train.R;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalSegmentModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc journey adapter
 */
public class TPEUListAdapter extends BaseQuickAdapter {
    /**
     * Compared with each parsed total price using exact double equality. It starts at 0.
     */
    private double cheapestPrice;
    /**
     * Compared with DateUtil.getMillDuration for each journey using exact equality. It starts at
     * 0.
     */
    private long shortestDuration;
    /**
     * Passed to StringUtil.doubleWeiPrice with each price. It stays null until setCurrency is
     * called.
     */
    private String currency;//货币单位

    private List<TrainPalJourneysModel> journeysModels;
    /**
     * When null, taps on the journey and stops areas do nothing.
     */
    private OnTPEUListItemClickListener onTPEUListItemClickListener;
    private Drawable placeholder;

    /**
     * The list has a raw type, but convert casts every item, so it must hold only
     * TrainPalJourneysModel objects.
     */
    public TPEUListAdapter(int layoutResId, List journeysModels) {
        super(layoutResId, journeysModels);

        cheapestPrice = 0;
        shortestDuration = 0;
        this.journeysModels = journeysModels;
    }

    public void setCurrency(String currency) {
        if (ASMUtils.getInterface("b9e0406d557d2ef3a7dbe13299ac4abe",1)!=null){
            ASMUtils.getInterface("b9e0406d557d2ef3a7dbe13299ac4abe",1).accessFunc(1,new Object[]{currency},this);
            return;
        }

        this.currency = currency;
    }

    /**
     * Only rows bound after this call use the new values. Rows already on screen change only once
     * the adapter rebinds them.
     */
    public void setData(double cheapestPrice, long shortestDuration) {
        if (ASMUtils.getInterface("b9e0406d557d2ef3a7dbe13299ac4abe",2)!=null){
            // The primitives are boxed to Double and Long in the argument array.
            ASMUtils.getInterface("b9e0406d557d2ef3a7dbe13299ac4abe",2).accessFunc(2,new Object[]{cheapestPrice,shortestDuration},this);
            return;
        }

        this.cheapestPrice = cheapestPrice;
        this.shortestDuration = shortestDuration;
    }

    public void setOnTPEUListItemClickListener(OnTPEUListItemClickListener onTPEUListItemClickListener) {
        if (ASMUtils.getInterface("b9e0406d557d2ef3a7dbe13299ac4abe",3)!=null){
            ASMUtils.getInterface("b9e0406d557d2ef3a7dbe13299ac4abe",3).accessFunc(3,new Object[]{onTPEUListItemClickListener},this);
            return;
        }

        this.onTPEUListItemClickListener = onTPEUListItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindJourney(helper, (TrainPalJourneysModel) item);
    }

    protected void bindJourney(BaseViewHolder helper, final TrainPalJourneysModel journeysModel) {
        if (ASMUtils.getInterface("b9e0406d557d2ef3a7dbe13299ac4abe",4)!=null){
            ASMUtils.getInterface("b9e0406d557d2ef3a7dbe13299ac4abe",4).accessFunc(4,new Object[]{helper,journeysModel},this);
            return;
        }

        // This calls the private setData(BaseViewHolder, model) overload, not setData(double,
        // long).
        setData(helper, journeysModel);
    }

    private void setData(BaseViewHolder helper, final TrainPalJourneysModel journeysModel) {
        if (ASMUtils.getInterface("b9e0406d557d2ef3a7dbe13299ac4abe",5)!=null){
            ASMUtils.getInterface("b9e0406d557d2ef3a7dbe13299ac4abe",5).accessFunc(5,new Object[]{helper,journeysModel},this);
            return;
        }

        boolean isCrossDays = MyDateUtils.isCrossDays(journeysModel.getDepartureDate(), journeysModel.getArrivalDate());
        helper.setText(R.id.tv_fromTime, journeysModel.getDepartureTime())
                .setText(R.id.tv_fromStation, journeysModel.getOrigin())
                .setText(R.id.tv_toTime, journeysModel.getArrivalTime())
                .setText(R.id.tv_price, StringUtil.doubleWeiPrice(journeysModel.getTotalPrice(), currency))
                .setText(R.id.tv_toStation, journeysModel.getDestination())
                .setText(R.id.tv_duration, CommonUtils.getSymbolConcatString(", ", journeysModel.getDuration(), journeysModel.getChangeInfo()))
                .setVisible(R.id.tv_cross_day, isCrossDays)
                .setOnClickListener(R.id.layout_journey, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("801f1f7b7fc783e225175e4a3be9d0df",1)!=null){
                            ASMUtils.getInterface("801f1f7b7fc783e225175e4a3be9d0df",1).accessFunc(1,new Object[]{v},this);
                            return;
                        }

                        if (onTPEUListItemClickListener != null) {
                            onTPEUListItemClickListener.onTPEUItemJourneyClick(journeysModel);
                        }
                    }
                })
                .setOnClickListener(R.id.layout_view_stops, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("da84efb9ce0799900996739e2f905461",1)!=null){
                            ASMUtils.getInterface("da84efb9ce0799900996739e2f905461",1).accessFunc(1,new Object[]{v},this);
                            return;
                        }

                        if (onTPEUListItemClickListener != null) {
                            onTPEUListItemClickListener.onTPEUItemStopInfoClick(journeysModel);
                        }
                    }
                });
        // setUI runs after the texts are set, so its price colour is the one that stays.
        setUI(helper, journeysModel);
    }

    private void setUI(BaseViewHolder helper, TrainPalJourneysModel journeysModel) {
        if (ASMUtils.getInterface("b9e0406d557d2ef3a7dbe13299ac4abe",6)!=null){
            ASMUtils.getInterface("b9e0406d557d2ef3a7dbe13299ac4abe",6).accessFunc(6,new Object[]{helper,journeysModel},this);
            return;
        }

        TextView tv_price = ((TextView) helper.getView(R.id.tv_price));
        TextView iv_cheapest = ((TextView) helper.getView(R.id.iv_cheapest));
        TextView iv_fastest = ((TextView) helper.getView(R.id.iv_fastest));

        // Both branches set the colour and visibility because views are reused. Without the else
        // branch, a recycled row would keep the previous item's cheapest style.
        if (isCheapest(journeysModel)) {
            tv_price.setTextColor(CommonUtils.getResColor(R.color.color_cheapest_text));
            iv_cheapest.setVisibility(View.VISIBLE);
        } else {
            tv_price.setTextColor(CommonUtils.getResColor(R.color.black));
            iv_cheapest.setVisibility(View.GONE);
        }

        if (isShortest(journeysModel)) {
            iv_fastest.setVisibility(View.VISIBLE);
        } else {
            iv_fastest.setVisibility(View.GONE);
        }

        setLogo(helper, journeysModel);
    }

    private void setLogo(BaseViewHolder helper, TrainPalJourneysModel journeysModel) {
        if (ASMUtils.getInterface("b9e0406d557d2ef3a7dbe13299ac4abe",7)!=null){
            ASMUtils.getInterface("b9e0406d557d2ef3a7dbe13299ac4abe",7).accessFunc(7,new Object[]{helper,journeysModel},this);
            return;
        }

        LinearLayout logoLayout = (LinearLayout) helper.getView(R.id.layout_logo);
        // Clears the logos a recycled row still holds from its previous item; otherwise they would
        // pile up on each bind.
        logoLayout.removeAllViews();

        // A null or empty URL list leaves the logo area empty.
        if (!CommonUtils.isEmptyOrNull(journeysModel.getLogoUrlList())) {
            List<String> logoList = journeysModel.getLogoUrlList();
            for (int i = 0; i < logoList.size(); i++) {
                //加载列车的LOGO
                View view = View.inflate(mContext, R.layout.eu_item_train_logo, null);

                ImageView iv_logo = view.findViewById(R.id.iv_logo);
                String logo = logoList.get(i);
                loadImage(iv_logo, logo);

                logoLayout.addView(view);
            }
        }
    }

    private void loadImage(ImageView iv_logo, String logo) {
        if (ASMUtils.getInterface("b9e0406d557d2ef3a7dbe13299ac4abe",8)!=null){
            ASMUtils.getInterface("b9e0406d557d2ef3a7dbe13299ac4abe",8).accessFunc(8,new Object[]{iv_logo,logo},this);
            return;
        }

        // The placeholder shows until the image loads, and dontAnimate turns off Glide's
        // transition.
        Glide.with(mContext)
                .load(logo)
                .dontAnimate()
                .placeholder(R.drawable.icon_train_logo_place)
                .into(iv_logo);
    }

    /**
     * is the cheapest train
     */
    private boolean isCheapest(TrainPalJourneysModel journeysModel) {
        if (ASMUtils.getInterface("b9e0406d557d2ef3a7dbe13299ac4abe",9)!=null){
            return (boolean) ASMUtils.getInterface("b9e0406d557d2ef3a7dbe13299ac4abe",9).accessFunc(9,new Object[]{journeysModel},this);
        }

        String totalPriceStr = journeysModel.getTotalPrice();
        // A null or empty price is never cheapest. A non-numeric string makes parseDouble throw
        // NumberFormatException.
        if (CommonUtils.isEmptyOrNull(totalPriceStr)) {
            return false;
        }
        double totalPrice = Double.parseDouble(totalPriceStr);
        // With cheapestPrice at 12.5, the price string "12.50" parses to 12.5 and counts as
        // cheapest. Before setData is called, the 0 default matches only a price of "0".
        return cheapestPrice == totalPrice;
    }

    /**
     * is the shortest train
     */
    private boolean isShortest(TrainPalJourneysModel journeysModel) {
        if (ASMUtils.getInterface("b9e0406d557d2ef3a7dbe13299ac4abe",10)!=null){
            return (boolean) ASMUtils.getInterface("b9e0406d557d2ef3a7dbe13299ac4abe",10).accessFunc(10,new Object[]{journeysModel},this);
        }

        // The match is exact, so only journeys whose computed duration equals shortestDuration get
        // the fastest badge.
        return DateUtil.getMillDuration(journeysModel.getDepartureDate(), journeysModel.getArrivalDate())
                == shortestDuration;
    }

    /**
     * make train name list
     */
    private List<String> getRapidTrainNameList(List<TrainPalSegmentModel> segmentList) {
        if (ASMUtils.getInterface("b9e0406d557d2ef3a7dbe13299ac4abe",11)!=null){
            return (List<String>) ASMUtils.getInterface("b9e0406d557d2ef3a7dbe13299ac4abe",11).accessFunc(11,new Object[]{segmentList},this);
        }

        // Each segment adds at most one name. The upper-cased train id is checked for
        // FRECCIABIANCA, then FRECCIARGENTO, then FRECCIAROSSA, and the first match wins. For
        // example, ids ["frecciarossa 9500", "REG 1"] give ["FRECCIAROSSA"]. Duplicates are kept.
        List<String> rapidTrainNameList = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(segmentList)) {
            for (int i = 0; i < segmentList.size(); i++) {
                String trainId = segmentList.get(i).getTrainID();
                if (!CommonUtils.isEmptyOrNull(trainId)) {
                    if (trainId.toUpperCase().contains("FRECCIABIANCA")) {
                        rapidTrainNameList.add("FRECCIABIANCA");
                    } else if (trainId.toUpperCase().contains("FRECCIARGENTO")) {
                        rapidTrainNameList.add("FRECCIARGENTO");
                    } else if (trainId.toUpperCase().contains("FRECCIAROSSA")) {
                        rapidTrainNameList.add("FRECCIAROSSA");
                    }
                }
            }
        }

        return rapidTrainNameList;
    }

    /**
     * 若中间包含中转换乘的小段，将小段list取代大段
     */
    private List<TrainPalSegmentModel> mergeSegment(List<TrainPalSegmentModel> segmentList) {
        if (ASMUtils.getInterface("b9e0406d557d2ef3a7dbe13299ac4abe",12)!=null){
            return (List<TrainPalSegmentModel>) ASMUtils.getInterface("b9e0406d557d2ef3a7dbe13299ac4abe",12).accessFunc(12,new Object[]{segmentList},this);
        }

        // Works on a copy, so the caller's list is left unchanged.
        List<TrainPalSegmentModel> finalSegmentModelList = new ArrayList<>();
        finalSegmentModelList.addAll(segmentList);

        if (!CommonUtils.isEmptyOrNull(segmentList)) {
            // offset is how far the merged list has shifted from the input positions; each parent
            // replaced by n sub-segments adds n-1. For [A, B{b1,b2}, C{c1,c2,c3}], B inserts at 1
            // and 2 and offset becomes 1. C is then removed and its items inserted at 3, 4 and 5,
            // giving [A, b1, b2, c1, c2, c3].
            int offset = 0;
            for (int i = 0; i < segmentList.size(); i++) {
                TrainPalSegmentModel segmentModel = segmentList.get(i);
                List<TrainPalSegmentModel> subSegmentList = segmentModel.getSubSegmentInfoList();
                if (!CommonUtils.isEmptyOrNull(subSegmentList)) {
                    // remove(Object) takes out the first element that equals the parent.
                    finalSegmentModelList.remove(segmentModel);
                    if (!CommonUtils.isEmptyOrNull(subSegmentList)) {
                        for (int j = 0; j < subSegmentList.size(); j++) {
                            // Sub-segments go in at the parent's position in the merged list. For example,
                            // [A, B{b1, b2}, C] becomes [A, C] after the removal, then [A, b1, b2,
                            // C].
                            finalSegmentModelList.add(i + offset + j, subSegmentList.get(j));
                        }
                    }
                    offset += subSegmentList.size() - 1;
                }
            }
        }

        return finalSegmentModelList;
    }
}
