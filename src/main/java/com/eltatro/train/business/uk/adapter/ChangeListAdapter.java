/*
 * Binds train journey rows for a list adapter built on BaseQuickAdapter. setData copies list-wide
 * context from a TPListDataModel into fields, and it must run before any row binds: the price
 * helpers and isReturnNotCombine read dataModel, tag and the per-position price lists. convert
 * runs setHeaderAndFooter, setEnable and fillData in that order, and fillData ends with
 * setInvalidPrice. When single_or_return is 1, prices and ticket options come from lists indexed
 * by layout position; otherwise they come from the bound item. Prices are shown as the amount
 * above dataModel's ticket price.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.PriceDetailModel;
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
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every method body that can be redirected first calls PatchProxy.proxy with its own id and
 * argument types, and returns the redirected result when isSupported is true. Each AppMethodBeat.i
 * call is paired with an o call carrying the same id, so every return path must call o before
 * leaving.
 */
public class ChangeListAdapter extends BaseQuickAdapter<TrainPalJourneysModel, BaseViewHolder> {

    /**
     * Static redirect holder handed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The same list reference handed to the superclass, so layout positions used for the
     * previous-row date check and the last-row footer index it directly.
     */
    private final List<TrainPalJourneysModel> mTrainList;
    /**
     * The value 1 switches pricing, ticket options and the return-not-combined check to the
     * position-indexed lists; any other value uses the item's own fields.
     */
    private       int                         single_or_return;

    // 其他数据
    private TPListDataModel dataModel;
    private String          tag;
    /**
     * Compared with exact equality against a computed price difference. Differences are never
     * negative, so the default of -1 marks no row until setData replaces it.
     */
    private double          cheapest              = -1;
    private long            shortestDuration      = 0;
    /**
     * Read by layout position when single_or_return is 1. It needs an entry for every row, because
     * a short list throws from get in fillData and in isReturnNotCombine, and neither call is
     * caught.
     */
    private List<Double>                 outwardPrices;
    private List<Double>                 inwardPrices;
    /**
     * Also indexed by layout position, but failures while reading it in fillData are caught and
     * reported through listErrorInfoListener.
     */
    private List<MyTicketInfoModel>      myModels;
    private String                       currency;

    // 回调
    private ListErrorInfoListener        listErrorInfoListener;
    private OnHeaderAndFooterClickListener onHeaderAndFooterClickListener;
    private OnViewStopsClickListener       listener;

    /**
     * Receives the bound item and the layout position captured when the row was last bound.
     */
    public interface OnViewStopsClickListener {
        void onViewStopsClick(TrainPalJourneysModel item, int position);
    }
    //=================================================
    //     Public Method
    //=================================================

    public ChangeListAdapter(int layoutResId, List<TrainPalJourneysModel> data) {
        super(layoutResId, data);
        // Keeps its own reference so later position lookups see the same list the adapter
        // displays.
        mTrainList = data;
    }

    public TPListDataModel getListDataModel() {
        return dataModel;
    }

    /**
     * Copies each value out of the model rather than reading it later, so a new model takes effect
     * only after calling this again. A null argument throws when its fields are read.
     */
    public void setData(TPListDataModel listDataModel) {
        AppMethodBeat.i(79565);
        if (PatchProxy.proxy(new Object[]{listDataModel}, this, changeQuickRedirect, false, 17896, new Class[]{TPListDataModel.class}, void.class).isSupported) {
            AppMethodBeat.o(79565);
            return;
        }
        this.dataModel = listDataModel;
        this.single_or_return = listDataModel.getSingle_or_return();
        this.tag = listDataModel.getTag();
        this.listErrorInfoListener = listDataModel.getListErrorInfoListener();
        this.cheapest = listDataModel.getCheapest();
        this.shortestDuration = listDataModel.getShortestDuration();
        this.outwardPrices = listDataModel.getOutwardPrices();
        this.inwardPrices = listDataModel.getInwardPrices();
        this.myModels = listDataModel.getMyModels();
        this.currency = listDataModel.getCurrency();
        AppMethodBeat.o(79565);
    }

    public void setOnHeaderAndFooterClickListener(OnHeaderAndFooterClickListener listener) {
        this.onHeaderAndFooterClickListener = listener;
    }

    public void setOnViewStopsClickListener(OnViewStopsClickListener listener) {
        this.listener = listener;
    }

    //=================================================
    //     BaseQuickAdapter
    //=================================================

    @Override
    public void convert(BaseViewHolder holder, TrainPalJourneysModel item) {
        // fillData runs after setEnable, so the price colours it sets replace the colour that
        // setEnable chose for tv_price.
        AppMethodBeat.i(79566);
        if (PatchProxy.proxy(new Object[]{holder, item}, this, changeQuickRedirect, false, 17897, new Class[]{BaseViewHolder.class, TrainPalJourneysModel.class}, void.class).isSupported) {
            AppMethodBeat.o(79566);
            return;
        }
        setHeaderAndFooter(holder, item);
        setEnable(holder, item);
        fillData(holder, item);
        AppMethodBeat.o(79566);
    }

    private void setHeaderAndFooter(final BaseViewHolder holder, final TrainPalJourneysModel data) {
        AppMethodBeat.i(79567);
        if (PatchProxy.proxy(new Object[]{holder, data}, this, changeQuickRedirect, false, 17898, new Class[]{BaseViewHolder.class, TrainPalJourneysModel.class}, void.class).isSupported) {
            AppMethodBeat.o(79567);
            return;
        }
        // Views are recycled, so every branch below sets visibility explicitly to avoid showing a
        // previous row's header or footer.
        LinearLayout ll_header = holder.getView(R.id.ll_trains_header);
        LinearLayout ll_footer = holder.getView(R.id.ll_trains_footer);
        TextView tv_header = holder.getView(R.id.tv_header);
        TextView tv_footer = holder.getView(R.id.tv_footer);
        // With five rows, the header shows on row 0 and the footer on row 4. A single row shows
        // both.
        int position = holder.getLayoutPosition();
        if (CommonUtils.isEmptyOrNull(mTrainList)) {
            ll_header.setVisibility(View.GONE);
            ll_footer.setVisibility(View.GONE);
        } else {
            if (position == 0) {
                ll_header.setVisibility(View.VISIBLE);
                tv_header.setText(TPI18nUtil.getString(R.string.key_trainjourney_modify_train_list_title_below_again1));
                // The listener is set again on each bind so that the click passes this row's data
                // rather than that of an earlier row bound to the same view.
                ll_header.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppMethodBeat.i(79562);
                        if (ChangeListAdapter.this.onHeaderAndFooterClickListener != null) {
                            ChangeListAdapter.this.onHeaderAndFooterClickListener.onHeaderClick(data);
                        }
                        UbtCollectUtils.collectClick(v);
                        AppMethodBeat.o(79562);
                    }
                });
            } else {
                ll_header.setVisibility(View.GONE);
            }
            if (position == mTrainList.size() - 1) {
                ll_footer.setVisibility(View.VISIBLE);
                tv_footer.setText(TPI18nUtil.getString(R.string.key_trainjourney_modify_train_list_title_name_unchange));
                ll_footer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppMethodBeat.i(79563);
                        if (ChangeListAdapter.this.onHeaderAndFooterClickListener != null) {
                            ChangeListAdapter.this.onHeaderAndFooterClickListener.onFooterClick(data);
                        }
                        UbtCollectUtils.collectClick(v);
                        AppMethodBeat.o(79563);
                    }
                });
            } else {
                ll_footer.setVisibility(View.GONE);
            }
        }
        AppMethodBeat.o(79567);
    }

    private void setEnable(BaseViewHolder holder, TrainPalJourneysModel data) {
        AppMethodBeat.i(79568);
        if (PatchProxy.proxy(new Object[]{holder, data}, this, changeQuickRedirect, false, 17899, new Class[]{BaseViewHolder.class, TrainPalJourneysModel.class}, void.class).isSupported) {
            AppMethodBeat.o(79568);
            return;
        }
        TextView tv_depart = holder.getView(R.id.tv_depart);
        TextView tv_arrive = holder.getView(R.id.tv_arrive);
        TextView tv_depart_city = holder.getView(R.id.tv_depart_city);
        TextView tv_arrive_city = holder.getView(R.id.tv_arrive_city);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_ticket_fee = holder.getView(R.id.tv_ticket_fee);
        TextView tv_view_points = holder.getView(R.id.tv_viewstops);
        TextView tv_duration = holder.getView(R.id.tv_duration);
        TextView tv_cheapest = holder.getView(R.id.tv_cheapest);
        TextView tv_plusday = holder.getView(R.id.tv_plusday);
        LinearLayout ll_cross_day = holder.getView(R.id.ll_cross_day);
        Resources res = mContext.getResources();
        ImageView iv_card_pic = holder.getView(R.id.iv_card_pic);
        ImageView iv_mticket_pic = holder.getView(R.id.iv_mticket_pic);

        // A row is greyed out when the item is disabled, or when it is a single-mode row whose
        // position price reaches the not-combined threshold.
        boolean currentEnabled = data.isEnabled() && !isReturnNotCombine(holder);
        ll_cross_day.setEnabled(currentEnabled);
        tv_depart.setTextColor(res.getColor(currentEnabled ? R.color.color_text_primary : R.color.color_5E5E5E));
        tv_arrive.setTextColor(res.getColor(currentEnabled ? R.color.color_text_primary : R.color.color_5E5E5E));
        tv_depart_city.setTextColor(res.getColor(currentEnabled ? R.color.color_text_primary : R.color.color_5E5E5E));
        tv_arrive_city.setTextColor(res.getColor(currentEnabled ? R.color.color_text_primary : R.color.color_5E5E5E));
        tv_price.setTextColor(res.getColor(currentEnabled ? R.color.color_text_primary : R.color.color_5E5E5E));
        tv_view_points.setTextColor(res.getColor(currentEnabled ? R.color.color_text_primary : R.color.color_5E5E5E));
        tv_plusday.setTextColor(res.getColor(currentEnabled ? R.color.color_text_primary : R.color.color_5E5E5E));
        tv_duration.setTextColor(res.getColor(currentEnabled ? R.color.color_text_secondary : R.color.color_5E5E5E));
        tv_cheapest.setTextColor(res.getColor(currentEnabled ? R.color.white : R.color.color_5E5E5E));
        // An enabled badge gets a 4dp rounded cheapest background. A disabled one gets radius 0 on
        // white, leaving only grey text.
        RoundViewHelper.setRoundTextView(tv_cheapest, currentEnabled ? res.getDimension(R.dimen.dp_4) : 0, currentEnabled ? R.color.color_cheapest_bg : R.color.white);
        // 下方是置灰
        iv_card_pic.setImageAlpha(currentEnabled ? 255 : 128);
        iv_mticket_pic.setImageAlpha(currentEnabled ? 255 : 128);

        // Turning off enablement on the whole row and on the stops text stops them responding when
        // pressed.
        holder.itemView.setEnabled(currentEnabled);
        tv_view_points.setEnabled(currentEnabled);
        AppMethodBeat.o(79568);
    }

    private void fillData(final BaseViewHolder holder, final TrainPalJourneysModel data) {
        AppMethodBeat.i(79570);
        if (PatchProxy.proxy(new Object[]{holder, data}, this, changeQuickRedirect, false, 17901, new Class[]{BaseViewHolder.class, TrainPalJourneysModel.class}, void.class).isSupported) {
            AppMethodBeat.o(79570);
            return;
        }
        TextView tv_depart = holder.getView(R.id.tv_depart);
        TextView tv_arrive = holder.getView(R.id.tv_arrive);
        TextView tv_depart_city = holder.getView(R.id.tv_depart_city);
        TextView tv_arrive_city = holder.getView(R.id.tv_arrive_city);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_viewstops = holder.getView(R.id.tv_viewstops);
        TextView tv_duration = holder.getView(R.id.tv_duration);
        TextView tv_cheapest = holder.getView(R.id.tv_cheapest);
        ImageView iv_card_pic = holder.getView(R.id.iv_card_pic);
        ImageView iv_mticket_pic = holder.getView(R.id.iv_mticket_pic);
        TPSplitTagView tv_tag = holder.getView(R.id.tv_tag);
        LinearLayout ll_train_date = holder.getView(R.id.ll_train_date);
        TextView tv_train_date = holder.getView(R.id.tv_train_date);
        TextView tv_tag_date = holder.getView(R.id.tv_tag_date);
        TextView tv_plus_day = holder.getView(R.id.tv_plusday);
        TextView tv_original_price = holder.getView(R.id.tv_original_price);
        final int position = holder.getLayoutPosition();
        // Row 0 never shows a date divider. A later row shows one only when its departure day
        // differs from the previous row's. For example, with departure days A, A, B, only row 2
        // shows the divider.
        if (position < 1) {
            ll_train_date.setVisibility(View.GONE);
        } else {
            TrainPalJourneysModel preTrain = mTrainList.get(position - 1);
            boolean sameDay = MyDateUtils.isSameDay(preTrain.getDepartureDate(), data.getDepartureDate());
            if (sameDay) {//与上一个车次是同一天
                ll_train_date.setVisibility(View.GONE);
            } else {
                ll_train_date.setVisibility(View.VISIBLE);
                tv_tag_date.setText(data.title);
                // The label reads one-way when single_or_return is 1, and return for any other
                // value.
                if (1 == single_or_return) {//单程
                    tv_train_date.setText(TPI18nUtil.getString(R.string.key_global_itinerary_astyle_oneway));
                } else {
                    tv_train_date.setText(TPI18nUtil.getString(R.string.key_pal_global_button_return));
                }
            }
        }
        if (data == null) {
            AppMethodBeat.o(79570);
            return;
        }
        // 是否展示支持railcard
        List<String> cardlist = data.getGarvoRiaList();
        // The railcard icon appears only when the item lists at least one entry.
        if (cardlist != null && cardlist.size() > 0) {
            iv_card_pic.setVisibility(View.VISIBLE);
        } else {
            iv_card_pic.setVisibility(View.GONE);
        }
        // 是否展示支持电子票
        List<String> TicketList = new ArrayList<String>();
        // Starts as allowed and is cleared only by an explicit false. A null allowMAndE flag
        // leaves it allowed.
        boolean supportAndroidMticket = true;
        if (1 == single_or_return) {
            try {
                // When there is no inward leg, the outward leg's flag decides; otherwise the
                // inward leg's flag decides. Any exception, such as a missing position or a null
                // outward, is reported and logged. TicketList then keeps whatever value it held
                // before the exception.
                TicketList = myModels.get(position).getTicketingOptionList();

                MyTicketInfoModel mySingleModel = myModels.get(position);
                if (mySingleModel.getInward() == null) {
                    // 明确不允许 M 票和电子票时不展示
                    if (mySingleModel.getOutward().getAllowMAndE() != null && !mySingleModel.getOutward().getAllowMAndE()) {
                        supportAndroidMticket = false;
                    }
                } else {
                    if (mySingleModel.getInward().getAllowMAndE() != null) {
                        if (!mySingleModel.getInward().getAllowMAndE()) {
                            supportAndroidMticket = false;
                        }
                    }
                }
            } catch (Exception e) {
                listErrorInfoListener.onShowAdapterErrorInfo();
                ServiceInfoUtil.pushApiLog("ERROR", "", "Exception", "TrainListAdapter", "", "");
            }
        } else {
            // Sorts the item's own ticket list in place with TrainTicketsPrice2Comparator, then
            // takes the options of the first ticket after sorting.
            List<TrainPalTicketsModel> TicketList1 = data.getTickets();
            if (!CommonUtils.isEmptyOrNull(TicketList1)) {
                Collections.sort(TicketList1, new TrainTicketsPrice2Comparator());
                TicketList = TicketList1.get(0).getTicketingOptionList();
            }
            if (data.getAllowMAndE() != null) {
                if (!data.getAllowMAndE()) {
                    supportAndroidMticket = false;
                }
            }
        }

        // Replacing null or empty with a new list lets the contains checks below run without a
        // null check.
        if (CommonUtils.isEmptyOrNull(TicketList)) {
            TicketList = new ArrayList<String>();
        }
        // The mobile-ticket icon shows only when it is allowed and the options include MTICKET or
        // ETICKET.
        if (!supportAndroidMticket || (!TicketList.contains("MTICKET") && !TicketList.contains("ETICKET"))) {
            iv_mticket_pic.setVisibility(View.GONE);
        } else {
            iv_mticket_pic.setVisibility(View.VISIBLE);
        }

        // Empty values are written as "" so that a recycled row does not keep the previous row's
        // text.
        String departureTime = data.getDepartureTime();
        if (!StringUtil.emptyOrNull(departureTime)) {
            tv_depart.setText(departureTime);
        } else {
            tv_depart.setText("");
        }
        String arrivalTime = data.getArrivalTime();
        if (!StringUtil.emptyOrNull(arrivalTime)) {
            tv_arrive.setText(arrivalTime);
        } else {
            tv_arrive.setText("");
        }
        String origin = data.getOrigin();
        if (!StringUtil.emptyOrNull(origin)) {
            tv_depart_city.setText(origin);
        } else {
            tv_depart_city.setText("");
        }
        String destination = data.getDestination();
        if (!StringUtil.emptyOrNull(destination)) {
            tv_arrive_city.setText(destination);
        } else {
            tv_arrive_city.setText("");
        }

        if (1 == single_or_return) {
            // 价格填充
            double diffFee = 0;
            // A tag other than OUTWARD or INWARD leaves diffFee at 0, which shows as "+" followed
            // by zero and never earns the cheapest badge.
            if ("OUTWARD".equals(tag)) {
                diffFee = outwardPrices.get(position);
            } else if ("INWARD".equals(tag)) {
                diffFee = inwardPrices.get(position);
            }
            tv_price.setText(getStringDiffFee(diffFee));
            //最低价logo
            double diffPrice = getDoubleDiffFee(diffFee);
            // The raw fee must be positive, and its difference must equal cheapest exactly. For
            // example, with a ticket price of 20, a fee of 35.5 gives 15.5; if cheapest is 15.5,
            // the price turns orange and the badge shows.
            if (diffFee > 0 && cheapest == diffPrice) {
                tv_price.setTextColor(mContext.getResources().getColor(R.color.color_FF6F00));
                tv_cheapest.setVisibility(View.VISIBLE);
                tv_cheapest.setText(TPI18nUtil.getString(R.string.key_pal_train_business_review_cheapestprice));
            } else {
                tv_price.setTextColor(mContext.getResources().getColor(R.color.color_2E2E2E));
                tv_cheapest.setVisibility(View.GONE);
            }
        } else {
            // 价格填充
            String totalPrice = data.getTotalPrice();
            if (!StringUtil.emptyOrNull(totalPrice)) {
                // parseDouble throws NumberFormatException on text that is not a number, and
                // nothing here catches it.
                tv_price.setText(getStringDiffFee(Double.parseDouble(totalPrice)));
            } else {
                tv_price.setText("");
            }
            //最低价logo
            if (!StringUtil.emptyOrNull(totalPrice)) {
                double diffFee = Double.parseDouble(totalPrice);
                double diffPrice = getDoubleDiffFee(diffFee);
                if (diffFee > 0 && diffPrice == cheapest) {
                    tv_price.setTextColor(mContext.getResources().getColor(R.color.color_FF6F00));
                    tv_cheapest.setVisibility(View.VISIBLE);
                    tv_cheapest.setText(TPI18nUtil.getString(R.string.key_pal_train_business_review_cheapestprice));
                } else {
                    tv_price.setTextColor(mContext.getResources().getColor(R.color.color_2E2E2E));
                    tv_cheapest.setVisibility(View.GONE);
                }
            } else {
                tv_cheapest.setVisibility(View.GONE);
            }
        }
        // Produces "duration, change info", with the overtaken phrase inserted after the duration
        // when isOverTaken is true.
        String duration = CommonUtils.getNotNullString(data.getDuration());
        String notNullString = CommonUtils.getNotNullString(data.getChangeInfo());
        if (data.isOverTaken()) {
            tv_duration.setText(duration + " " + TPI18nUtil.getString(R.string.key_pal_train_business_list_multiply_journey_ago) + ", " + notNullString);
        } else {
            tv_duration.setText(duration + ", " + notNullString);
        }
        // 拆分展示
        if (isSplitSameTrain(data)) {
            tv_tag.setVisibility(View.VISIBLE);
            double originTotalPrice = data.getSolutionModel().getOriginTotalPrice();
            double totalPrice = data.getSolutionModel().getTotalPrice();
            String save = PriceUtils.toFixedPrice(originTotalPrice - totalPrice, currency);
            String discount = PriceUtils.toFixedNumber((1 - totalPrice / originTotalPrice) * 100) + "%";
            tv_tag.setContentText(TPI18nUtil.getString(R.string.key_pal_train_shadowwriting_log_save) + " " + save + " (" + discount + ")");
            tv_original_price.setVisibility(View.VISIBLE);
            tv_original_price.setText(PriceUtils.toFixedPrice(originTotalPrice, currency));
            // ORs in the strike-through flag while keeping the paint's existing flags.
            tv_original_price.getPaint().setFlags(tv_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_price.setText(getStringDiffFee(totalPrice));
        } else if (isSplitTrainsferTrain(data)) {
            tv_tag.setVisibility(View.VISIBLE);
            tv_tag.setContentText(TPI18nUtil.getString(R.string.key_pal_train_shadowwriting_log_lowest_fare));
            // INVISIBLE, unlike GONE, keeps the original-price slot's space so the layout does not
            // shift.
            tv_original_price.setVisibility(View.INVISIBLE);
            tv_price.setText(getStringDiffFee(data.getSolutionModel().getTotalPrice()));
        } else {
            tv_tag.setVisibility(View.GONE);
            tv_original_price.setVisibility(View.INVISIBLE);
        }
        //查看经停站
        tv_viewstops.setText(CommonUtils.getStopTextDescription(MyDateUtils.getMillsByDateStr(data.getDepartureDate())));
        // position is captured at bind time, so the callback reports that value even if the row
        // moves before it is clicked.
        tv_viewstops.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(79564);
                if (listener != null) {
                    listener.onViewStopsClick(data,position);
                }
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(79564);
            }
        });

        // Any crossing of days shows a fixed "+1", however many days the journey spans.
        if (MyDateUtils.isCrossDays(data.getDepartureDate(), data.getArrivalDate())) {
            tv_plus_day.setVisibility(View.VISIBLE);
            tv_plus_day.setText("+1");
        } else {
            tv_plus_day.setVisibility(View.GONE);
        }
        // Runs last so that an invalid price can replace the price text that fillData set.
        setInvalidPrice(holder, data);
        AppMethodBeat.o(79570);
    }

    private void setInvalidPrice(BaseViewHolder holder, TrainPalJourneysModel data) {
        AppMethodBeat.i(79571);
        if (PatchProxy.proxy(new Object[]{holder, data}, this, changeQuickRedirect, false, 17902, new Class[]{BaseViewHolder.class, TrainPalJourneysModel.class}, void.class).isSupported) {
            AppMethodBeat.o(79571);
            return;
        }
        TextView tv_price = holder.getView(R.id.tv_price);
        // Only rows outside single mode can be invalid, and only when their total price is empty
        // or exactly "0". A value such as "0.0" is not treated as invalid.
        boolean isInvalidPrice = 1 == single_or_return
                ? false
                : (CommonUtils.isEmptyOrNull(data.getTotalPrice()) || "0".equals(data.getTotalPrice()));
        // A valid price shows at size 18 in bold. Otherwise the check-now label replaces the price
        // at size 13 in normal weight.
        if (!isInvalidPrice && !isReturnNotCombine(holder)) {
            tv_price.setTextSize(18);
            tv_price.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tv_price.setText(TPI18nUtil.getString(R.string.key_train_selectticket_checknow_button));
            tv_price.setTextSize(13);
            tv_price.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        AppMethodBeat.o(79571);
    }

    /**
     * @return 是否是拆分成同车次
     */
    private boolean isSplitSameTrain(TrainPalJourneysModel data) {
        AppMethodBeat.i(79574);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 17905, new Class[]{TrainPalJourneysModel.class}, boolean.class);
        if (result.isSupported) {
            boolean patched = (Boolean) result.result;
            AppMethodBeat.o(79574);
            return patched;
        }
        // An item with no split solution is never a split. The change type is matched without
        // regard to case.
        TrainSplitSolutionModel solutionModel = data.getSolutionModel();
        if (solutionModel == null) {
            AppMethodBeat.o(79574);
            return false;
        }
        boolean sameTrain = "SameTrain".equalsIgnoreCase(solutionModel.getChangeType());
        AppMethodBeat.o(79574);
        return sameTrain;
    }

    /**
     * @return 是否是拆分成转车
     */
    private boolean isSplitTrainsferTrain(TrainPalJourneysModel data) {
        AppMethodBeat.i(79575);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 17906, new Class[]{TrainPalJourneysModel.class}, boolean.class);
        if (result.isSupported) {
            boolean patched = (Boolean) result.result;
            AppMethodBeat.o(79575);
            return patched;
        }
        // Like isSplitSameTrain, this returns false without a solution and matches TransferTrain
        // without regard to case.
        TrainSplitSolutionModel solutionModel = data.getSolutionModel();
        if (solutionModel == null) {
            AppMethodBeat.o(79575);
            return false;
        }
        boolean transferTrain = "TransferTrain".equalsIgnoreCase(solutionModel.getChangeType());
        AppMethodBeat.o(79575);
        return transferTrain;
    }

    /**
     * @return 返程未合并的情况下（价格不小于 100000）
     */
    private boolean isReturnNotCombine(BaseViewHolder holder) {
        AppMethodBeat.i(79569);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 17900, new Class[]{BaseViewHolder.class}, boolean.class);
        if (result.isSupported) {
            boolean patched = (Boolean) result.result;
            AppMethodBeat.o(79569);
            return patched;
        }
        // Applies only in single mode. Unlike fillData, any tag other than OUTWARD reads
        // inwardPrices. For example, a position price of 120000 meets the 100000 threshold, so the
        // row is greyed out and its price is replaced by the check-now label.
        int layoutPosition = holder.getLayoutPosition();
        boolean notCombine = 1 == single_or_return && (("OUTWARD".equals(tag) ? outwardPrices.get(layoutPosition) : inwardPrices.get(layoutPosition)) >= 100000);
        AppMethodBeat.o(79569);
        return notCombine;
    }

    private boolean isSingleEveryPriceEquals(List<TrainPalJourneysModel> data) {
        AppMethodBeat.i(79576);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 17907, new Class[]{List.class}, boolean.class);
        if (result.isSupported) {
            boolean patched = (Boolean) result.result;
            AppMethodBeat.o(79576);
            return patched;
        }
        // Only the first and last entries are compared, so equal end prices give true whatever
        // lies between them. An empty or null list gives false, and a null or non-numeric price
        // throws from parseDouble.
        if (!CommonUtils.isEmptyOrNull(data)) {
            String first = data.get(0).getTotalPrice();
            String last = data.get(data.size() - 1).getTotalPrice();
            boolean equals = Double.parseDouble(first) == Double.parseDouble(last);
            AppMethodBeat.o(79576);
            return equals;
        } else {
            AppMethodBeat.o(79576);
            return false;
        }
    }

    private String getStringDiffFee(double fee) {
        AppMethodBeat.i(79573);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fee}, this, changeQuickRedirect, false, 17904, new Class[]{double.class}, String.class);
        if (result.isSupported) {
            String patched = (String) result.result;
            AppMethodBeat.o(79573);
            return patched;
        }
        // The "+" prefix is added even when the difference is 0.
        String diffFee = "+" + PriceUtils.toFixedPrice(getDoubleDiffFee(fee), currency);
        AppMethodBeat.o(79573);
        return diffFee;
    }

    private double getDoubleDiffFee(double fee) {
        AppMethodBeat.i(79572);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fee}, this, changeQuickRedirect, false, 17903, new Class[]{double.class}, double.class);
        if (result.isSupported) {
            double patched = (Double) result.result;
            AppMethodBeat.o(79572);
            return patched;
        }
        // The result stays 0 when dataModel has no price detail, or when the fee is below the
        // ticket price. For example, a fee of 30 against a ticket price of 45 gives -15, which is
        // clamped to 0. dataModel must already be set by setData, or reading it throws.
        double diffFee = 0;
        PriceDetailModel priceDetailModel = dataModel.getPriceDetailModel();
        if (priceDetailModel != null) {
            double diff = fee - dataModel.getTicketPrice();
            if (diff >= 0) {
                diffFee = diff;
            }
        }
        AppMethodBeat.o(79572);
        return diffFee;
    }
}
