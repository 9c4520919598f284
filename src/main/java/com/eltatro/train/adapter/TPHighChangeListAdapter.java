/*
 * Binds train journeys as rows of a BaseQuickAdapter list, including prices, ticket-delivery
 * icons, split-ticket tags, day separators and the earlier/later-trains header and footer. setData
 * copies the mode flag, price lists, cheapest price and per-row ticket models out of a
 * TPListDataModel. Each bind then runs convert → bindItem → setHeaderAndFooter, fillData,
 * setEnable, in that order. The price lists and myModels are read by the row's layout position, so
 * they must line up with the adapter's items. Each method first asks ASMUtils for a handler for
 * its slot; when one exists, it takes the call and the local body is skipped.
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

public class TPHighChangeListAdapter extends BaseQuickAdapter {

    /**
     * Callback for the "view stops" link. It receives the bound journey and the layout position
     * captured when the row was bound.
     */
    public interface OnViewStopsClickListener {
        public void onViewStopsClick(TrainPalJourneysModel mTrain, int position);
    }

    /**
     * Same list reference passed to the constructor. Header/footer placement and the previous-row
     * date comparison read it, so it must hold the items the adapter shows.
     */
    private List<TrainPalJourneysModel> mTrainList;

    /**
     * Read only when single_or_return is 1, indexed by layout position. It supplies ticketing
     * options and the M/E-ticket flag for that row.
     */
    private List<MyTicketInfoModel> myModels;
    /**
     * The code treats the value 1 as the mode where row prices come from
     * outwardPrices/inwardPrices. Any other value prices the row from the journey's own tickets.
     */
    private int single_or_return;
    /**
     * Compared with "OUTWARD" and "INWARD". setEnable sends any tag other than "OUTWARD" to
     * inwardPrices, while fillData gives price 0 to a tag matching neither.
     */
    private String tag;
    private List<Double> outwardPrices;
    private List<Double> inwardPrices;

    private ListErrorInfoListener listErrorInfoListener;

    /**
     * Starts at -1 until setData runs. It is compared by exact double equality with a row price,
     * so -1 cannot match the positive prices that are tested.
     */
    private double cheapest = -1;
    private long shortestDuration = 0;

    private OnViewStopsClickListener listener;

    private OnHeaderAndFooterClickListener onHeaderAndFooterClickListener;

    /**
     * 设置Header和footer的点击事件
     *
     * @param onHeaderAndFooterClickListener
     */
    public void setOnHeaderAndFooterClickListener(
            OnHeaderAndFooterClickListener onHeaderAndFooterClickListener) {
        // When ASMUtils returns a handler for slot 13, the listener is handed to it and the field
        // is left unchanged.
        if (ASMUtils.getInterface("3ab5fb51b56b2484e0e5c59341bb636c", 13) != null) {
            ASMUtils.getInterface("3ab5fb51b56b2484e0e5c59341bb636c", 13).accessFunc(13, new Object[]{onHeaderAndFooterClickListener}, this);
            return;
        }
        this.onHeaderAndFooterClickListener = onHeaderAndFooterClickListener;
    }

    private TPListDataModel dataModel;

    /**
     * Must be called before rows are bound, because fillData and setEnable dereference the copied
     * lists and dataModel itself. A null argument throws here.
     */
    public void setData(TPListDataModel dataModel) {
        if (ASMUtils.getInterface("3ab5fb51b56b2484e0e5c59341bb636c", 1) != null) {
            ASMUtils.getInterface("3ab5fb51b56b2484e0e5c59341bb636c", 1).accessFunc(1, new Object[]{dataModel}, this);
            return;
        }
        this.dataModel = dataModel;
        this.single_or_return = dataModel.getSingle_or_return();
        this.tag = dataModel.getTag();
        this.listErrorInfoListener = dataModel.getListErrorInfoListener();
        this.cheapest = dataModel.getCheapest();
        this.shortestDuration = dataModel.getShortestDuration();
        this.outwardPrices = dataModel.getOutwardPrices();
        this.inwardPrices = dataModel.getInwardPrices();
        this.myModels = dataModel.getMyModels();
    }

    /**
     * Returns the model last passed to setData, or null before that, unless a registered handler
     * supplies the value.
     */
    public TPListDataModel getListDataModel() {
        if (ASMUtils.getInterface("3ab5fb51b56b2484e0e5c59341bb636c", 2) != null) {
            return (TPListDataModel) ASMUtils.getInterface("3ab5fb51b56b2484e0e5c59341bb636c", 2).accessFunc(2, new Object[]{}, this);
        }
        return dataModel;
    }

    /**
     * trainList is both handed to the base adapter and kept in mTrainList.
     */
    public TPHighChangeListAdapter(int layoutResId, List trainList) {
        super(layoutResId, trainList);
        mTrainList = trainList;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items are cast unchecked, so any non-TrainPalJourneysModel item throws
        // ClassCastException.
        bindItem(helper, (TrainPalJourneysModel) item);
    }

    protected void bindItem(BaseViewHolder convertView, final TrainPalJourneysModel model) {
        if (ASMUtils.getInterface("3ab5fb51b56b2484e0e5c59341bb636c", 3) != null) {
            ASMUtils.getInterface("3ab5fb51b56b2484e0e5c59341bb636c", 3).accessFunc(3, new Object[]{convertView, model}, this);
            return;
        }

        //设置header 和 footer
        setHeaderAndFooter(convertView, model);

        // 填充数据
        fillData(convertView, model);

        // 根据票价等情况进行灰显处理
        setEnable(convertView, model);
    }

    /**
     * Shows the "earlier trains" header only on position 0 and the "later trains" footer only on
     * the last position of mTrainList. With five rows, row 0 gets the header and row 4 the footer;
     * a single row gets both.
     */
    private void setHeaderAndFooter(BaseViewHolder convertView, final TrainPalJourneysModel model) {
        if (ASMUtils.getInterface("3ab5fb51b56b2484e0e5c59341bb636c", 4) != null) {
            ASMUtils.getInterface("3ab5fb51b56b2484e0e5c59341bb636c", 4).accessFunc(4, new Object[]{convertView, model}, this);
            return;
        }
        LinearLayout layout_head = (LinearLayout) convertView.getView(R.id.layout_header);
        LinearLayout layout_foot = (LinearLayout) convertView.getView(R.id.layout_footer);
        TextView tv_head = (TextView) convertView.getView(R.id.tv_content_head);
        TextView tv_foot = (TextView) convertView.getView(R.id.tv_content_foot);

        int position = convertView.getLayoutPosition();
        // An empty or null list hides both, so no click listener is attached.
        if (CommonUtils.isEmptyOrNull(mTrainList)) {
            layout_head.setVisibility(View.GONE);
            layout_foot.setVisibility(View.GONE);
        } else {
            if (position == 0) {
                layout_head.setVisibility(View.VISIBLE);
                tv_head.setText(TPI18nUtil.getString(R.string.key_train_earlier_train));
                layout_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("bc329c500f2ecace74e806aca2e23158", 1) != null) {
                            ASMUtils.getInterface("bc329c500f2ecace74e806aca2e23158", 1).accessFunc(1, new Object[]{v}, this);
                            return;
                        }
                        // Clicks do nothing until setOnHeaderAndFooterClickListener has supplied a
                        // listener. The model passed is the journey bound to this row.
                        if (onHeaderAndFooterClickListener != null) {
                            onHeaderAndFooterClickListener.onHeaderClick(model);
                        }
                    }
                });
            } else {
                layout_head.setVisibility(View.GONE);
            }
            // Compared with mTrainList's size rather than the adapter's item count, so the two
            // must agree for the footer to land on the last row.
            if (position == mTrainList.size() - 1) {
                layout_foot.setVisibility(View.VISIBLE);
                tv_foot.setText(TPI18nUtil.getString(R.string.key_train_later_train_hint));
                layout_foot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("cf0423307d1dc47283d36d68183ca975", 1) != null) {
                            ASMUtils.getInterface("cf0423307d1dc47283d36d68183ca975", 1).accessFunc(1, new Object[]{v}, this);
                            return;
                        }
                        if (onHeaderAndFooterClickListener != null) {
                            onHeaderAndFooterClickListener.onFooterClick(model);
                        }
                    }
                });
            } else {
                layout_foot.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 设置可以/不可点击
     *
     * @param convertView
     */
    private void setEnable(BaseViewHolder convertView, TrainPalJourneysModel model) {
        // Greys out a row and shows "not available" when the journey is disabled or has no usable
        // price.
        if (ASMUtils.getInterface("3ab5fb51b56b2484e0e5c59341bb636c", 5) != null) {
            ASMUtils.getInterface("3ab5fb51b56b2484e0e5c59341bb636c", 5).accessFunc(5, new Object[]{convertView, model}, this);
            return;
        }
        TextView departTimeTxv = convertView.getView(R.id.departTimeTxv);
        TextView arriveTimeTxv = convertView.getView(R.id.arriveTimeTxv);
        TextView departStationTxv = convertView.getView(R.id.departStationTxv);
        TextView arriveStationTxv = convertView.getView(R.id.arriveStationTxv);

        TextView trainPriceTxv = convertView.getView(R.id.trainPriceTxv);
        TextView tv_point = convertView.getView(R.id.tv_point);
        TextView tv_view_stops = convertView.getView(R.id.tv_view_stops);
        TextView tv_duration = convertView.getView(R.id.tv_duration);
        TextView tvCheapest = convertView.getView(R.id.tv_cheapest);
        TextView tvRedEye = convertView.getView(R.id.tv_cross_day);

        LinearLayout layoutContent = convertView.getView(R.id.layout_content);
        Resources resource = mContext.getResources();
        boolean boolEnable;

        ImageView ivDiscount = convertView.getView(R.id.iv_discount);
        ImageView ivBarcode = convertView.getView(R.id.iv_barcode);


        // 价格达到 100000 视为无票
        boolean tempPrice = false;
        // Only in mode 1: a row price of 100000 or more counts as no ticket. For example,
        // outwardPrices[3] = 100000.0 with tag "OUTWARD" makes row 3 disabled.
        if(1 == single_or_return){
            double priceTemp;
            if ("OUTWARD".equals(tag)) {
                // get throws IndexOutOfBoundsException if the price list is shorter than the
                // adapter's rows.
                priceTemp = outwardPrices.get(convertView.getLayoutPosition());
            } else {
                priceTemp = inwardPrices.get(convertView.getLayoutPosition());
            }
            tempPrice = (priceTemp >= 100000);
        }

        // A row is usable only if the model itself is enabled and the mode-1 price check did not
        // flag it.
        boolEnable = model.isEnabled() && (!tempPrice);

        layoutContent.setEnabled(boolEnable);

        departTimeTxv.setTextColor(resource.getColor(boolEnable ? R.color.color_second_text : R.color.color_unavailable_text));
        arriveTimeTxv.setTextColor(resource.getColor(boolEnable ? R.color.color_second_text : R.color.color_unavailable_text));
        departStationTxv.setTextColor(resource.getColor(boolEnable ? R.color.color_second_text : R.color.color_unavailable_text));
        arriveStationTxv.setTextColor(resource.getColor(boolEnable ? R.color.color_second_text : R.color.color_unavailable_text));
        // When the row is enabled and the cheapest badge is showing, the price keeps the cheapest
        // colour set by fillData. Otherwise it is recoloured to normal or unavailable.
        if (!boolEnable || tvCheapest.getVisibility() != View.VISIBLE) {
            trainPriceTxv.setTextColor(resource.getColor(boolEnable ? R.color.color_second_text : R.color.color_unavailable_text));
        }
        tv_view_stops.setTextColor(resource.getColor(boolEnable ? R.color.color_second_text : R.color.color_unavailable_text));
        tvRedEye.setTextColor(resource.getColor(boolEnable ? R.color.color_second_text : R.color.color_unavailable_text));

        tv_duration.setTextColor(resource.getColor(boolEnable ? R.color.color_third_text : R.color.color_unavailable_text));
        tvCheapest.setTextColor(resource.getColor(boolEnable ? R.color.color_white : R.color.color_unavailable_text));
        // Enabled rows pass common_12 and color_cheapest_red for the badge; disabled rows pass 0
        // and color_white, so the badge loses its red look.
        RoundViewHelper.setRoundTextView(tvCheapest,boolEnable? resource.getDimension(R.dimen.common_12):0,boolEnable? R.color.color_cheapest_red : R.color.color_white);
        tv_point.setVisibility(boolEnable ? View.VISIBLE : View.GONE);
        tv_view_stops.setVisibility(boolEnable ? View.VISIBLE : View.GONE);
        // 255 is fully opaque; 128 draws the discount and barcode icons at about half opacity on
        // disabled rows.
        ivDiscount.setImageAlpha(boolEnable ? 255 : 128);
        ivBarcode.setImageAlpha(boolEnable ? 255 : 128);


        // Disabling the item view and the stops link blocks taps on greyed rows.
        convertView.itemView.setEnabled(boolEnable);
        tv_view_stops.setEnabled(boolEnable);

        //全部售完
        boolean soldOut = 1 != single_or_return
                && (CommonUtils.isEmptyOrNull(model.getTotalPrice()) || "0".equals(model.getTotalPrice()));
        // soldOut applies only outside mode 1, when totalPrice is empty, null or the string "0".
        // Either condition replaces the price with the "not available" text in 13 normal, instead
        // of 18 bold.
        if (!soldOut && (!tempPrice)) {
            trainPriceTxv.setTextSize(18);
            trainPriceTxv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            trainPriceTxv.setText(TPI18nUtil.getString(R.string.key_train_not_available_text));
            trainPriceTxv.setTextSize(13);
            trainPriceTxv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * 填充各个item的值
     *
     * @param convertView
     * @param model
     */
    private void fillData(BaseViewHolder convertView, TrainPalJourneysModel model) {
        // Writes all row content: day separator, icons, times, stations, price with cheapest
        // badge, duration text, split tag, stops link and cross-day marker.
        if (ASMUtils.getInterface("3ab5fb51b56b2484e0e5c59341bb636c", 6) != null) {
            ASMUtils.getInterface("3ab5fb51b56b2484e0e5c59341bb636c", 6).accessFunc(6, new Object[]{convertView, model}, this);
            return;
        }
        TextView departTimeTxv = convertView.getView(R.id.departTimeTxv);
        TextView arriveTimeTxv = convertView.getView(R.id.arriveTimeTxv);
        TextView departStationTxv = convertView.getView(R.id.departStationTxv);
        TextView arriveStationTxv = convertView.getView(R.id.arriveStationTxv);
        TextView trainPriceTxv = convertView.getView(R.id.trainPriceTxv);
        TextView tv_view_stops = convertView.getView(R.id.tv_view_stops);
        TextView tv_duration = convertView.getView(R.id.tv_duration);
        TextView tvCheapest = convertView.getView(R.id.tv_cheapest);



        ImageView ivDiscount = convertView.getView(R.id.iv_discount);
        ImageView ivBarcode = convertView.getView(R.id.iv_barcode);

        TPSplitTagView rlSplitTag = convertView.getView(R.id.split_tag_view);

        LinearLayout layout_date = convertView.getView(R.id.layout_date);
        TextView tv_date = convertView.getView(R.id.tv_date);
        TextView tv_text = convertView.getView(R.id.tv_text);
        final TextView tvRedEye = convertView.getView(R.id.tv_cross_day);
        TextView tvOriginalPrice = convertView.getView(R.id.tv_original_price);

        int position = convertView.getLayoutPosition();
        // Row 0 never shows a day separator. A later row shows one with model.title when its
        // departure date is not the same day as the previous row's. For example, if rows 2 and 3
        // fall on different days, the separator appears above row 3.
        if (position >= 1) {

            String lastDate = mTrainList.get(position - 1).getDepartureDate();
            String currentDate = model.getDepartureDate();
            boolean isSameDay = MyDateUtils.isSameDay(lastDate, currentDate);
            if (!isSameDay) {
                layout_date.setVisibility(View.VISIBLE);
                tv_date.setText(model.title);
                // Mode 1 labels the separator with the total-from hint; other modes use the plain
                // from hint.
                if (1 == single_or_return) {
                    tv_text.setText(TPI18nUtil.getString(R.string.key_train_total_from_hint));
                } else {
                    tv_text.setText(TPI18nUtil.getString(R.string.key_train_from_hint));
                }

            } else {
                layout_date.setVisibility(View.GONE);
            }
        } else {
            layout_date.setVisibility(View.GONE);
        }

        if (model != null) {
            // The discount icon is shown when getGarvoRiaList is non-null and non-empty.
            List<String> irCardList = model.getGarvoRiaList();
            if (irCardList != null && irCardList.size() > 0) {
                //有折扣卡
                ivDiscount.setVisibility(View.VISIBLE);
            } else {
                //无折扣卡
                ivDiscount.setVisibility(View.GONE);
            }


            // 取票方式
            List<String> list = new ArrayList<>();
            // Delivery defaults to allowing M/E tickets; only an explicit false flag turns it off.
            boolean isMAndE = true;
            if (1 == single_or_return) {
                try {
                    list = myModels.get(position).getTicketingOptionList();

                    MyTicketInfoModel ticketInfoModel = myModels.get(position);
                    // Uses the inward leg's AllowMAndE when an inward leg exists, otherwise the
                    // outward leg's. A null flag counts as allowed; for example, inward present
                    // with flag false gives false.
                    boolean localIsMAndE = ticketInfoModel.getInward() == null ? ticketInfoModel.getOutward().getAllowMAndE() == null || ticketInfoModel.getOutward().getAllowMAndE() : ticketInfoModel.getInward().getAllowMAndE() == null || ticketInfoModel.getInward().getAllowMAndE();
                    if (!localIsMAndE) {
                        isMAndE = false;
                    }
                } catch (Exception e) {
                    list = new ArrayList<>();
                    listErrorInfoListener.onShowAdapterErrorInfo();
                    ServiceInfoUtil.pushApiLog("ERROR", "", "Exception", "TrainListAdapter", "", "");
                }
            } else {
                List<TrainPalTicketsModel> ticketList = model.getTickets();
                if (!CommonUtils.isEmptyOrNull(ticketList)) {
                    // Sorts the model's own ticket list in place with
                    // TrainTicketsPrice2Comparator, then takes the delivery options of the first
                    // ticket in that order.
                    Collections.sort(ticketList, new TrainTicketsPrice2Comparator());
                    list = ticketList.get(0).getTicketingOptionList();
                }

                if (model.getAllowMAndE() != null && !model.getAllowMAndE()) {
                    isMAndE = false;
                }
            }
            if (CommonUtils.isEmptyOrNull(list)) {
                list = new ArrayList<>();
            }
            // The barcode icon appears only when M/E delivery is allowed and the options include
            // "MTICKET" or "ETICKET".
            if (isMAndE && (list.contains("MTICKET") || list.contains("ETICKET"))) {
                ivBarcode.setVisibility(View.VISIBLE);
            } else {
                ivBarcode.setVisibility(View.GONE);
            }

            String deptTimeTmp = model.getDepartureTime();
            // Empty or null values are written as "" so a recycled row never keeps the previous
            // journey's text.
            if (!StringUtil.emptyOrNull(deptTimeTmp)) {
                departTimeTxv.setText(deptTimeTmp);
            } else {
                departTimeTxv.setText("");
            }

            String arrTimeTmp = model.getArrivalTime();
            if (!StringUtil.emptyOrNull(arrTimeTmp)) {
                arriveTimeTxv.setText(arrTimeTmp);
            } else {
                arriveTimeTxv.setText("");
            }

            String deptStationTmp = model.getOrigin();
            if (!StringUtil.emptyOrNull(deptStationTmp)) {
                departStationTxv.setText(deptStationTmp);
            } else {
                departStationTxv.setText("");
            }

            String arrStationTmp = model.getDestination();
            if (!StringUtil.emptyOrNull(arrStationTmp)) {
                arriveStationTxv.setText(arrStationTmp);
            } else {
                arriveStationTxv.setText("");
            }

            // Mode 1 prices the row from the list chosen by tag. A tag matching neither name
            // leaves price at 0, which the price > 0 test keeps from being marked cheapest.
            if (1 == single_or_return) {
                double price = 0;
                if ("OUTWARD".equals(tag)) {
                    price = outwardPrices.get(position);
                } else if ("INWARD".equals(tag)) {
                    price = inwardPrices.get(position);
                }

                trainPriceTxv.setText(getStringDiffFee(price));
                // getDoubleDiffFee returns its input unchanged unless a handler is registered, so
                // this compares the raw price with cheapest. For example, cheapest 23.5 and price
                // 23.5 shows the cheapest badge.
                if (price > 0 && cheapest == getDoubleDiffFee(price)) {
                    trainPriceTxv.setTextColor(mContext.getResources().getColor(R.color.color_cheapest_text));
                    tvCheapest.setVisibility(View.VISIBLE);
                    tvCheapest.setText(TPI18nUtil.getString(R.string.key_train_app_com_cheapest));
                } else {
                    trainPriceTxv.setTextColor(mContext.getResources().getColor(R.color.black));
                    tvCheapest.setVisibility(View.GONE);
                }
            } else {
                //截取用户有的tickets
                if (model.getTickets() != null) {
                    // Sorting here mutates the journey's ticket list, the same list sorted earlier
                    // for delivery options.
                    Collections.sort(model.getTickets(), new TrainTicketsPrice2Comparator());
                }
                // Walks the sorted tickets from last to first, so each ticket priced at or above
                // changeOriginPrice overwrites tmpPrice. The result is the qualifying ticket with
                // the lowest index, or "100000" if none qualifies. For example, sorted prices [10,
                // 20, 30] with changeOriginPrice 15 give 30, then 20, and 10 is skipped, so the
                // row shows 20.
                String tmpPrice = "100000";
                for (int i = model.getTickets() == null ? -1 : model.getTickets().size()-1; i >=0 ; i--) {
                    if(dataModel.getChangeOriginPrice() <=  Double.valueOf(model.getTickets().get(i).getPrice())){
                        tmpPrice = model.getTickets().get(i).getPrice()+"";
                    }
                }

                if (!StringUtil.emptyOrNull(tmpPrice)) {
                    trainPriceTxv.setText(getStringDiffFee(Double.parseDouble(tmpPrice)));
                } else {
                    trainPriceTxv.setText("");
                }

                if (!StringUtil.emptyOrNull(tmpPrice)) {
                    // Same cheapest test as mode 1, applied to the chosen ticket price.
                    if (Double.parseDouble(tmpPrice) > 0 && getDoubleDiffFee(Double.parseDouble(tmpPrice)) == cheapest) {
                        trainPriceTxv.setTextColor(mContext.getResources().getColor(R.color.color_cheapest_text));

                        tvCheapest.setVisibility(View.VISIBLE);
                        tvCheapest.setText(TPI18nUtil.getString(R.string.key_train_app_com_cheapest));

                    } else {
                        trainPriceTxv.setTextColor(mContext.getResources().getColor(R.color.black));
                        tvCheapest.setVisibility(View.GONE);
                    }
                }
            }

            // Builds "<duration>, <changeInfo>", or "<duration> <overtaken text>, <changeInfo>"
            // when isOverTaken is set; null parts become strings via getNotNullString.
            String duration = CommonUtils.getNotNullString(model.getDuration());
            String changeInfo = CommonUtils.getNotNullString(model.getChangeInfo());
            if (model.isOverTaken()) {
                tv_duration.setText(duration + " " + TPI18nUtil.getString(R.string.key_train_space_overtaken) + ", " + changeInfo);
            } else {
                tv_duration.setText(duration + ", " + changeInfo);
            }

            // for split
            if (isSplitSameTrain(model)) {
                // Same-train split: shows the saving and overrides the price text set above with
                // the split total. For example, origin 50 and total 40 give a saving of 10 and (1
                // − 40/50) × 100 = 20 for the percentage, with the origin price struck through.
                rlSplitTag.setVisibility(View.VISIBLE);
                double originPrice = model.getSolutionModel().getOriginTotalPrice();
                double price = model.getSolutionModel().getTotalPrice();
                String priceSaving = StringUtil.doubleWeiPriceUK(originPrice - price);
                String moneySaving = "" + StringUtil.doubleWei((1.0 - price / originPrice) * 100) + "%";

                rlSplitTag.setContentText(TPI18nUtil.getString(R.string.key_train_list_split_same_train_tag)
                        + " " + priceSaving + " (" + moneySaving + ")");
                tvOriginalPrice.setVisibility(View.VISIBLE);
                tvOriginalPrice.setText(StringUtil.doubleWeiPriceUK(originPrice));
                // OR-ing keeps the paint's existing flags while adding strike-through.
                tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                trainPriceTxv.setText(getStringDiffFee(price));

            } else if (isSplitTrainsferTrain(model)) {
                // Transfer split: shows the transfer tag and the split total, hiding the origin
                // price.
                rlSplitTag.setVisibility(View.VISIBLE);
                rlSplitTag.setContentText(TPI18nUtil.getString(R.string.key_train_list_split_transfer_train_tag));
                // INVISIBLE rather than GONE keeps the origin-price slot's space, so the row
                // layout does not shift between split and non-split rows.
                tvOriginalPrice.setVisibility(View.INVISIBLE);
                trainPriceTxv.setText(getStringDiffFee(model.getSolutionModel().getTotalPrice()));
            } else {
                // for other tickets
                rlSplitTag.setVisibility(View.GONE);
                tvOriginalPrice.setVisibility(View.INVISIBLE);
            }

            // for view stops
            tv_view_stops.setText(CommonUtils.getStopTextDescription(MyDateUtils.getMillsByDateStr(model.getDepartureDate())));
            // The listener captures this bind's model and layout position, so the callback reports
            // the row as it was when bound.
            tv_view_stops.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ASMUtils.getInterface("9f569546720ff4a1fdcca70a700fb29d", 1) != null) {
                        ASMUtils.getInterface("9f569546720ff4a1fdcca70a700fb29d", 1).accessFunc(1, new Object[]{view}, this);
                        return;
                    }
                    if (listener != null) {
                        // Taps do nothing until setOnViewStopsClickListener has supplied a
                        // listener.
                        listener.onViewStopsClick(model, position);
                    }
                }
            });

            //判断是否为跨天
            if (MyDateUtils.isCrossDays(model.getDepartureDate(), model.getArrivalDate())) {
                // Shows "+1" when MyDateUtils reports that arrival falls on a later day than
                // departure.
                tvRedEye.setVisibility(View.VISIBLE);
                tvRedEye.setText("+1");
            } else {
                tvRedEye.setVisibility(View.GONE);
            }

        }
    }


    /**
     * 获取折扣后的价格
     *
     * @param price
     * @return
     */
    private String getStringDiffFee(double price) {
        // Formats the price from getDoubleDiffFee with StringUtil.doubleWeiPriceUK.
        if (ASMUtils.getInterface("3ab5fb51b56b2484e0e5c59341bb636c", 8) != null) {
            return (String) ASMUtils.getInterface("3ab5fb51b56b2484e0e5c59341bb636c", 8).accessFunc(8, new Object[]{price}, this);
        }
        return StringUtil.doubleWeiPriceUK(getDoubleDiffFee(price));
    }

    /**
     * 获取具体的差价
     *
     * @param price
     * @return
     */
    private double getDoubleDiffFee(double price) {
        // Without a registered handler the price is returned as is, so the displayed and compared
        // values equal the input.
        if (ASMUtils.getInterface("3ab5fb51b56b2484e0e5c59341bb636c", 7) != null) {
            return (Double) ASMUtils.getInterface("3ab5fb51b56b2484e0e5c59341bb636c", 7).accessFunc(7, new Object[]{price}, this);
        }
        return price;
    }


    /**
     * 是否是同车次分割
     *
     * @param model
     * @return
     */
    private boolean isSplitSameTrain(TrainPalJourneysModel model) {
        if (ASMUtils.getInterface("3ab5fb51b56b2484e0e5c59341bb636c", 9) != null) {
            return (Boolean) ASMUtils.getInterface("3ab5fb51b56b2484e0e5c59341bb636c", 9).accessFunc(9, new Object[]{model}, this);
        }
        // A null solution model counts as not split; the change type is matched ignoring case.
        TrainSplitSolutionModel solutionModel = model.getSolutionModel();
        return solutionModel != null && "SameTrain".equalsIgnoreCase(solutionModel.getChangeType());
    }

    /**
     * 是否是换乘分割
     *
     * @param model
     * @return
     */
    private boolean isSplitTrainsferTrain(TrainPalJourneysModel model) {
        if (ASMUtils.getInterface("3ab5fb51b56b2484e0e5c59341bb636c", 10) != null) {
            return (Boolean) ASMUtils.getInterface("3ab5fb51b56b2484e0e5c59341bb636c", 10).accessFunc(10, new Object[]{model}, this);
        }
        // Matched against "TransferTrain" ignoring case; a null solution model gives false.
        TrainSplitSolutionModel solutionModel = model.getSolutionModel();
        return solutionModel != null && "TransferTrain".equalsIgnoreCase(solutionModel.getChangeType());
    }

    /**
     * 判断单程车次票价是否都相等
     *
     * @param tripList
     * @return
     */
    private boolean isSingleEveryPriceEquals(List<TrainPalJourneysModel> tripList) {
        if (ASMUtils.getInterface("3ab5fb51b56b2484e0e5c59341bb636c", 11) != null) {
            return (Boolean) ASMUtils.getInterface("3ab5fb51b56b2484e0e5c59341bb636c", 11).accessFunc(11, new Object[]{tripList}, this);
        }
        // Compares only the first and last trips' totalPrice as doubles, for example "12.0" and
        // "12" count as equal. An empty or null list gives false.
        if (!CommonUtils.isEmptyOrNull(tripList)) {
            String price1 = tripList.get(0).getTotalPrice();
            String price2 = tripList.get(tripList.size() - 1).getTotalPrice();
            return !(Double.parseDouble(price1) != Double.parseDouble(price2));
        }
        return false;
    }

    public void setOnViewStopsClickListener(OnViewStopsClickListener listener) {
        if (ASMUtils.getInterface("3ab5fb51b56b2484e0e5c59341bb636c", 12) != null) {
            ASMUtils.getInterface("3ab5fb51b56b2484e0e5c59341bb636c", 12).accessFunc(12, new Object[]{listener}, this);
            return;
        }
        // Stores the stops-link listener that fillData's click handlers read when tapped.
        this.listener = listener;
    }
}
