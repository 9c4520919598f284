/*
 * Renders bus journey rows in a BaseQuickAdapter list and sends row taps and stop-info taps to a
 * listener. convert casts each item and passes it through bindJourney to the private setData,
 * which fills the texts and click handlers. setUI then marks the cheapest and fastest rows, and
 * setLogo refills the logo strip. The cheapest price, shortest duration and extra price are stored
 * by the public setData and shared by every row. Rows bound before that call keep their old marks
 * until they are bound again. Each method first asks ASMUtils.getInterface for a handler under its
 * key and index, and when one exists it hands the call to accessFunc instead of running its own
 * body.
 */
package com.eltatro.bus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.bus.interf.OnTPBUSListItemClickListener;
import com.eltatro.bus.model.common.TPBUSJourneyModel;
import com.eltatro.bus.utils.TPBUSCommonUtils;
import com.eltatro.train.R;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.StringUtil;

import java.util.List;

public class TPBUSListAdapter extends BaseQuickAdapter {
    private List<com.eltatro.bus.model.common.TPBUSJourneyModel> journeysModels;
    private OnTPBUSListItemClickListener onTPBUSListItemClickListener;

    /**
     * Stays 0 until the public setData runs, and isCheapest compares it to each journey's raw
     * total by exact equality.
     */
    private double cheapestPrice = 0;
    /**
     * Milliseconds, compared exactly in isShortest against each journey's departure-to-arrival
     * span.
     */
    private long shortestDuration = 0;
    /**
     * Added to each journey's total only for the displayed price; isCheapest ignores it.
     */
    private double extraPrice = 0;

    public TPBUSListAdapter(int layoutResId, List journeysModels) {
        super(layoutResId, journeysModels);
        this.journeysModels = journeysModels;
    }

    /**
     * The library calls this once per row with an untyped item, and the cast needs every list
     * element to be a TPBUSJourneyModel.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindJourney(helper, (com.eltatro.bus.model.common.TPBUSJourneyModel) item);
    }

    /**
     * Only stores the values and does not notify the adapter, so a refresh is needed for rows
     * already on screen.
     */
    public void setData(double cheapestPrice, long shortestDuration, double extraPrice) {
        if (ASMUtils.getInterface("1d337105bbb1e7e31726298929913418", 1) != null) {
            ASMUtils.getInterface("1d337105bbb1e7e31726298929913418", 1).accessFunc(1, new Object[]{cheapestPrice, shortestDuration, extraPrice}, this);
            return;
        }
        this.cheapestPrice = cheapestPrice;
        this.shortestDuration = shortestDuration;
        this.extraPrice = extraPrice;
    }

    public void setOnTPBUSListItemClickListener(OnTPBUSListItemClickListener onTPBUSListItemClickListener) {
        if (ASMUtils.getInterface("1d337105bbb1e7e31726298929913418", 2) != null) {
            ASMUtils.getInterface("1d337105bbb1e7e31726298929913418", 2).accessFunc(2, new Object[]{onTPBUSListItemClickListener}, this);
            return;
        }
        this.onTPBUSListItemClickListener = onTPBUSListItemClickListener;
    }

    protected void bindJourney(BaseViewHolder helper, com.eltatro.bus.model.common.TPBUSJourneyModel item) {
        if (ASMUtils.getInterface("1d337105bbb1e7e31726298929913418", 3) != null) {
            ASMUtils.getInterface("1d337105bbb1e7e31726298929913418", 3).accessFunc(3, new Object[]{helper, item}, this);
            return;
        }
        // With a BaseViewHolder and a model as arguments, this resolves to the private binding
        // overload, not the public three-value setData.
        setData(helper, item);
    }

    private void setData(BaseViewHolder helper, final com.eltatro.bus.model.common.TPBUSJourneyModel model) {
        if (ASMUtils.getInterface("1d337105bbb1e7e31726298929913418", 4) != null) {
            ASMUtils.getInterface("1d337105bbb1e7e31726298929913418", 4).accessFunc(4, new Object[]{helper, model}, this);
            return;
        }
        // The cross-day result only controls whether tv_cross_day is shown.
        boolean isCrossDays = MyDateUtils.isCrossDays(model.getDepartureDate(),
                model.getArrivalDate());
        // The price shown is the total plus extraPrice: a total of 12.5 with extraPrice 1.0 passes
        // 13.5 to doubleWeiPriceUK. The duration text joins the duration and the change info from
        // the stops with ", ".
        helper.setText(R.id.tv_fromTime, model.getDepartureTime())
                .setText(R.id.tv_fromStation, model.getOrigin())
                .setText(R.id.tv_toTime, model.getArrivalTime())
                .setText(R.id.tv_price, StringUtil.doubleWeiPriceUK(model.getTotalPrice() + extraPrice))
                .setText(R.id.tv_toStation, model.getDestination())
                .setText(R.id.tv_duration, CommonUtils.getSymbolConcatString(", ", model.getDuration(), TPBUSCommonUtils.getChangeInfo(model.getStops())))
                .setVisible(R.id.tv_cross_day, isCrossDays)
                .setOnClickListener(R.id.layout_content, new View.OnClickListener() {
                    // A new listener is made on each bind and captures this row's final model, so
                    // a tap reports the journey bound at that time. The listener field is read at
                    // tap time, and when it is null the tap does nothing.
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("1dc79c781f1ace70f8d0dec3759caa3f", 1) != null) {
                            ASMUtils.getInterface("1dc79c781f1ace70f8d0dec3759caa3f", 1).accessFunc(1, new Object[]{v}, this);
                            return;
                        }
                        if (onTPBUSListItemClickListener != null) {
                            onTPBUSListItemClickListener.onTPBUSItemJourneyClick(model);
                        }
                    }
                })
                .setOnClickListener(R.id.tv_viewstops, new View.OnClickListener() {
                    // Same pattern as the row tap, but it reports a stop-info request for the
                    // captured model.
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("3b4fc2b8f60a8215a052bd5a5c4389eb", 1) != null) {
                            ASMUtils.getInterface("3b4fc2b8f60a8215a052bd5a5c4389eb", 1).accessFunc(1, new Object[]{v}, this);
                            return;
                        }
                        if (onTPBUSListItemClickListener != null) {
                            onTPBUSListItemClickListener.onTPBUSItemStopInfoClick(model);
                        }
                    }
                });

        // setUI, and after it setLogo, complete the row once the texts and listeners are set.
        setUI(helper, model);
    }

    /**
     * 价格、最便宜、最快标签显示UI
     */
    private void setUI(BaseViewHolder helper, com.eltatro.bus.model.common.TPBUSJourneyModel model) {
        if (ASMUtils.getInterface("1d337105bbb1e7e31726298929913418", 5) != null) {
            ASMUtils.getInterface("1d337105bbb1e7e31726298929913418", 5).accessFunc(5, new Object[]{helper, model}, this);
            return;
        }
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView iv_cheapest = helper.getView(R.id.iv_cheapest);
        TextView iv_fastest = helper.getView(R.id.iv_fastest);
        // Both branches set colour and visibility explicitly, because a recycled holder still
        // carries the previous row's state.
        if (isCheapest(model)) {
            tv_price.setTextColor(CommonUtils.getResColor(R.color.color_cheapest_text));
            iv_cheapest.setVisibility(View.VISIBLE);
        } else {
            tv_price.setTextColor(CommonUtils.getResColor(R.color.black));
            iv_cheapest.setVisibility(View.GONE);
        }
        // This is checked separately from the price, so one row can show both badges.
        if (isShortest(model)) {
            iv_fastest.setVisibility(View.VISIBLE);
        } else {
            iv_fastest.setVisibility(View.GONE);
        }

        setLogo(helper, model);
    }

    /**
     * 设置apapter 显示Train 的Logo列表
     */
    private void setLogo(BaseViewHolder helper, com.eltatro.bus.model.common.TPBUSJourneyModel model) {
        if (ASMUtils.getInterface("1d337105bbb1e7e31726298929913418", 6) != null) {
            ASMUtils.getInterface("1d337105bbb1e7e31726298929913418", 6).accessFunc(6, new Object[]{helper, model}, this);
            return;
        }
        LinearLayout layout_logo = helper.getView(R.id.layout_logo);
        // The strip is cleared first because a recycled holder keeps the previous journey's logos,
        // which would otherwise pile up.
        layout_logo.removeAllViews();

        // A null or empty logo list leaves the strip empty.
        if (!CommonUtils.isEmptyOrNull(model.getLogoUrlList())) {
            List<String> logoUrlList = model.getLogoUrlList();
            for (int i = 0; i < logoUrlList.size(); i++) {
                // Each logo is inflated without a parent and then added to the strip, one view per
                // URL, in list order.
                View item = View.inflate(mContext, R.layout.bus_item_train_logo, null);
                ImageView iv = item.findViewById(R.id.iv_logo);
                loadImage(iv, logoUrlList.get(i));
                layout_logo.addView(item);
            }
        }
    }

    /**
     * 加载图片
     */
    private void loadImage(ImageView view, String url) {
        if (ASMUtils.getInterface("1d337105bbb1e7e31726298929913418", 7) != null) {
            ASMUtils.getInterface("1d337105bbb1e7e31726298929913418", 7).accessFunc(7, new Object[]{view, url}, this);
            return;
        }
        // Glide shows the placeholder until the image arrives, and dontAnimate turns off the
        // transition when the image replaces it.
        Glide.with(mContext)
                .load(url)
                .dontAnimate()
                .placeholder(R.drawable.icon_train_logo_place)
                .into(view);
    }

    /**
     * 是否是Cheapest Train
     */
    private boolean isCheapest(com.eltatro.bus.model.common.TPBUSJourneyModel model) {
        if (ASMUtils.getInterface("1d337105bbb1e7e31726298929913418", 8) != null) {
            return (boolean) ASMUtils.getInterface("1d337105bbb1e7e31726298929913418", 8).accessFunc(8, new Object[]{model}, this);
        }
        // Exact double equality on the raw total: with cheapestPrice 10.0, a total of 10.0 matches
        // and 10.0000001 does not.
        double price = model.getTotalPrice();
        return cheapestPrice == price;
    }

    /**
     * 是否是Shortest Train
     */
    private boolean isShortest(com.eltatro.bus.model.common.TPBUSJourneyModel model) {
        if (ASMUtils.getInterface("1d337105bbb1e7e31726298929913418", 9) != null) {
            return (boolean) ASMUtils.getInterface("1d337105bbb1e7e31726298929913418", 9).accessFunc(9, new Object[]{model}, this);
        }
        // The span is recomputed from the two dates and must equal shortestDuration exactly, so
        // every journey tied for shortest shows the badge.
        long duration = DateUtil.getMillDuration(model
                .getDepartureDate(), model.getArrivalDate());
        return duration == shortestDuration;
    }
}
