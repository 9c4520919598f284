/*
 * Binds one train journey per list row on top of BaseQuickAdapter. convert passes each item to
 * bindItem, which sets the earlier/later header and footer bars, fills in times, stations, price,
 * ticket icons and split-ticket tags, then greys out and disables rows that can't be booked.
 * Context comes in through setData from a TPListDataModel: a mode value, an OUTWARD/INWARD tag,
 * the cheapest price, per-position price lists and per-position ticket info. In mode 1 price and
 * ticket options are read from those lists by layout position, so the lists must line up with the
 * journey list; in other modes they come from the journey itself. Callers register listeners for
 * "view stops" taps and header/footer taps.
 */
package com.eltatro.train.adapter;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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

/**
 * Row adapter for journey items. Every method first asks ASMUtils.getInterface for a handler under
 * a fixed key and that method's own index; when one is returned, the arguments and this adapter
 * are passed to its accessFunc and the rest of the method is skipped, with the handler's result
 * returned for methods that return a value.
 */
@SuppressWarnings("all")
public class TrainListAdapter extends BaseQuickAdapter {

    /**
     * Same list object the constructor receives; used to find the first and last rows for the
     * header and footer, and the previous row's departure date for the date bar.
     */
    private List<TrainPalJourneysModel> mTrainList;

    /**
     * Only the value 1 is tested. In mode 1, price and ticket options come from the
     * position-indexed lists; any other value uses the journey's own total price and tickets.
     * Stays 0 until setData runs.
     */
    private int single_or_return;
    //low price
    private double cheapest = 0.0;
    /**
     * Receives "view stops" taps; while null, those taps do nothing.
     */
    private OnViewStopsClickListener listener;
    /**
     * Created once by showPopupWindow and then kept, so later calls return early while it exists;
     * dismissing it does not clear the reference.
     */
    private PopupWindow popupWindow;
    /**
     * "OUTWARD" selects outwardPrices. setEnable uses inwardPrices for any other tag, but fillData
     * reads inwardPrices only for "INWARD" and otherwise leaves the price at 0, which never earns
     * the cheapest badge.
     */
    private String tag;
    /**
     * One price per row position, read only in mode 1. Each list must have an entry for every
     * position that gets bound.
     */
    private List<Double> outwardPrices, inwardPrices;
    /**
     * Ticket info per row position, read in mode 1. A failed lookup is caught in fillData and
     * reported through listErrorInfoListener.
     */
    private List<MyTicketInfoModel> myModels;
    /**
     * Called from fillData's catch block when ticket info for a row can't be read.
     */
    private ListErrorInfoListener listErrorInfoListener;
    private OnHeaderAndFooterClickListener onHeaderAndFooterClickListener;
    /**
     * Last model passed to setData, handed back unchanged by getListDataModel.
     */
    private TPListDataModel dataModel;
    private long shortestDuration = 0;

    /**
     * Each item is cast to TrainPalJourneysModel, so an item of any other type throws
     * ClassCastException here.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindItem(baseViewHolder, (TrainPalJourneysModel) o);
    }

    /**
     * Keeps data as mTrainList for position lookups. Mode, tag and price lists stay unset until
     * setData, so rows bound before then fall back to each journey's own price.
     */
    public TrainListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        this.mTrainList = data;
    }

    /**
     * Copies each field out of the model without redrawing. Rows already bound keep their old look
     * until the list rebinds them.
     */
    public void setData(TPListDataModel tpListDataModel) {
        if (ASMUtils.getInterface("e7ddfc67dff69962a25663bda50445b6", 1) != null) {
            ASMUtils.getInterface("e7ddfc67dff69962a25663bda50445b6", 1).accessFunc(1, new Object[]{tpListDataModel}, this);
            return;
        }

        this.dataModel = tpListDataModel;

        this.single_or_return = tpListDataModel.getSingle_or_return();

        this.tag = tpListDataModel.getTag();

        this.listErrorInfoListener = tpListDataModel.getListErrorInfoListener();

        // Each row's price is compared to this with exact double equality, so the value must be
        // exactly the price a row will show to get the cheapest badge.
        this.cheapest = tpListDataModel.getCheapest();

        this.shortestDuration = tpListDataModel.getShortestDuration();

        this.outwardPrices = tpListDataModel.getOutwardPrices();

        this.inwardPrices = tpListDataModel.getInwardPrices();

        this.myModels = tpListDataModel.getMyModels();
    }

    /**
     * Returns the model from the most recent setData, or null if setData has never been called.
     */
    public TPListDataModel getListDataModel() {
        if (ASMUtils.getInterface("e7ddfc67dff69962a25663bda50445b6", 2) != null) {
            return (TPListDataModel) ASMUtils.getInterface("e7ddfc67dff69962a25663bda50445b6", 2).accessFunc(2, new Object[0], this);
        }

        return dataModel;
    }

    /**
     * Order matters: fillData sets the cheapest badge's visibility and the price colour, and
     * setEnable then reads that visibility to decide whether to overwrite the colour. Header and
     * footer setup runs first but is independent of both.
     */
    protected void bindItem(BaseViewHolder baseViewHolder, final TrainPalJourneysModel trainModel) {
        if (ASMUtils.getInterface("e7ddfc67dff69962a25663bda50445b6", 3) != null) {
            ASMUtils.getInterface("e7ddfc67dff69962a25663bda50445b6", 3).accessFunc(3, new Object[]{baseViewHolder, trainModel}, this);
            return;
        }
        // 设置Header And Footer
        setHeaderAndFooter(baseViewHolder, trainModel);
        /** 填充数据 */
        fillData(baseViewHolder, trainModel);
        /** 设置状态 */
        setEnable(baseViewHolder, trainModel);
    }

    /**
     * Shows an "earlier trains" bar above position 0 and a "later trains" bar below the last
     * position. A list with one row gets both. Because rows are recycled, the GONE branches are
     * needed to hide bars on a view that was once the first or last row.
     */
    private void setHeaderAndFooter(BaseViewHolder baseViewHolder, final TrainPalJourneysModel trainModel) {
        if (ASMUtils.getInterface("e7ddfc67dff69962a25663bda50445b6", 4) != null) {
            ASMUtils.getInterface("e7ddfc67dff69962a25663bda50445b6", 4).accessFunc(4, new Object[]{baseViewHolder, trainModel}, this);
            return;
        }

        LinearLayout linearLayoutHeader = baseViewHolder.getView(R.id.layout_header);
        LinearLayout linearLayoutFooter = baseViewHolder.getView(R.id.layout_footer);
        TextView textViewHeader = baseViewHolder.getView(R.id.tv_content_head);
        TextView textViewFooter = baseViewHolder.getView(R.id.tv_content_foot);

        // Uses the holder's layout position, which matches an index into mTrainList when nothing
        // sits in front of the items.
        int currentPosition = baseViewHolder.getLayoutPosition();

        // If the list is empty or null, both bars are hidden and no listeners are attached.
        if (!CommonUtils.isEmptyOrNull(mTrainList)) {
            if (currentPosition == 0) {
                linearLayoutHeader.setVisibility(View.VISIBLE);
                textViewHeader.setText(TPI18nUtil.getString(R.string.key_train_earlier_train));
                // A new listener is attached on every bind and captures this row's journey, so the
                // callback gets the first journey.
                linearLayoutHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("bdcf44c962c92a1ddd46784320c2e1c3", 1) != null) {
                            ASMUtils.getInterface("bdcf44c962c92a1ddd46784320c2e1c3", 1).accessFunc(1, new Object[]{v}, this);
                            return;
                        }

                        if (null != onHeaderAndFooterClickListener) {
                            onHeaderAndFooterClickListener.onHeaderClick(trainModel);
                        }
                    }
                });
            } else {
                linearLayoutHeader.setVisibility(View.GONE);
            }

            // Example: with 5 journeys, only position 4 shows the footer, and its tap passes that
            // last journey to onFooterClick.
            if (currentPosition == (mTrainList.size() - 1)) {
                linearLayoutFooter.setVisibility(View.VISIBLE);
                textViewFooter.setText(TPI18nUtil.getString(R.string.key_train_later_train_hint));
                linearLayoutFooter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("eb1c24b6828e85f07deb064cd874604e", 1) != null) {
                            ASMUtils.getInterface("eb1c24b6828e85f07deb064cd874604e", 1).accessFunc(1, new Object[]{v}, this);
                            return;
                        }

                        if (null != onHeaderAndFooterClickListener) {
                            onHeaderAndFooterClickListener.onFooterClick(trainModel);
                        }
                    }
                });
            } else {
                linearLayoutFooter.setVisibility(View.GONE);
            }
        } else {
            linearLayoutHeader.setVisibility(View.GONE);
            linearLayoutFooter.setVisibility(View.GONE);
        }
    }

    /**
     * 设置是否enable状态
     *
     * @param baseViewHolder
     * @param trainModel
     */
    private void setEnable(BaseViewHolder baseViewHolder, TrainPalJourneysModel trainModel) {
        if (ASMUtils.getInterface("e7ddfc67dff69962a25663bda50445b6", 5) != null) {
            ASMUtils.getInterface("e7ddfc67dff69962a25663bda50445b6", 5).accessFunc(5, new Object[]{baseViewHolder, trainModel}, this);
            return;
        }

        TextView textViewDpTime = baseViewHolder.getView(R.id.departTimeTxv);
        TextView textViewArTime = baseViewHolder.getView(R.id.arriveTimeTxv);
        TextView textViewDep = baseViewHolder.getView(R.id.departStationTxv);
        TextView textViewArr = baseViewHolder.getView(R.id.arriveStationTxv);

        TextView textViewPrice = baseViewHolder.getView(R.id.trainPriceTxv);
        TextView textViewPoint = baseViewHolder.getView(R.id.tv_point);
        TextView textViewStops = baseViewHolder.getView(R.id.tv_view_stops);
        TextView textViewDuration = baseViewHolder.getView(R.id.tv_duration);
        TextView textViewCheapest = baseViewHolder.getView(R.id.tv_cheapest);
        TextView textViewCrossDate = baseViewHolder.getView(R.id.tv_cross_day);
        LinearLayout linearLayout = baseViewHolder.getView(R.id.layout_content);

        Resources resources = mContext.getResources();

        ImageView imageViewIvDiscount = baseViewHolder.getView(R.id.iv_discount);
        ImageView imageViewQrcodeIcon = baseViewHolder.getView(R.id.iv_barcode);

        // priceIsEmptyOrZero changes only the price text further down, while priceIsTooMax also
        // disables the whole row.
        boolean priceIsEmptyOrZero = false;
        boolean priceIsTooMax = false;//price too high
        // Mode 1 reads the row's price from the list chosen by tag. A price of 100000.0 or more
        // counts as unavailable: 100000.0 disables the row, but 99999.99 stays enabled.
        if (1 == single_or_return) {
            double unitPrice;
            if ("OUTWARD".equals(tag)) {
                unitPrice = outwardPrices.get(baseViewHolder.getLayoutPosition());
            } else {
                unitPrice = inwardPrices.get(baseViewHolder.getLayoutPosition());
            }
            priceIsTooMax = unitPrice >= 100000.0;
        } else {
            // Only the exact string "0" counts as zero; for example "0.00" is not caught here.
            if (CommonUtils.isEmptyOrNull(trainModel.getTotalPrice()) || "0".equals(trainModel.getTotalPrice())) {
                priceIsEmptyOrZero = true;
            }
        }

        // The row is enabled only when the journey says so and the mode-1 price is below the
        // limit. An empty or zero price in other modes still leaves the row enabled.
        boolean enable = (trainModel.isEnabled()) && !priceIsTooMax;

        textViewDpTime.setTextColor(resources.getColor(enable ? R.color.color_second_text : R.color.color_unavailable_text));
        textViewArTime.setTextColor(resources.getColor(enable ? R.color.color_second_text : R.color.color_unavailable_text));
        textViewDep.setTextColor(resources.getColor(enable ? R.color.color_second_text : R.color.color_unavailable_text));
        textViewArr.setTextColor(resources.getColor(enable ? R.color.color_second_text : R.color.color_unavailable_text));
        // When the row is enabled and the cheapest badge is showing, this keeps the cheapest
        // colour fillData set on the price instead of replacing it with the normal text colour.
        if (!enable || textViewCheapest.getVisibility() != View.VISIBLE) {
            textViewPrice.setTextColor(resources.getColor(enable ? R.color.color_second_text : R.color.color_unavailable_text));
        }
        textViewStops.setTextColor(resources.getColor(enable ? R.color.color_second_text : R.color.color_unavailable_text));
        textViewCrossDate.setTextColor(resources.getColor(enable ? R.color.color_second_text : R.color.color_unavailable_text));
        textViewDuration.setTextColor(resources.getColor(enable ? R.color.color_third_text : R.color.color_unavailable_text));
        textViewCheapest.setTextColor(resources.getColor(enable ? R.color.color_white : R.color.color_unavailable_text));
        // Enabled rows get a rounded red badge using the common_12 dimension as radius; disabled
        // rows get radius 0 on white.
        RoundViewHelper.setRoundTextView(textViewCheapest, enable ? resources.getDimension(R.dimen.common_12) : 0, enable ? R.color.color_cheapest_red : R.color.color_white);
        textViewPoint.setVisibility(enable ? View.VISIBLE : View.GONE);
        textViewStops.setVisibility(enable ? View.VISIBLE : View.GONE);
        // 128 out of 255 draws the discount and barcode icons at about half opacity on disabled
        // rows.
        imageViewIvDiscount.setImageAlpha(enable ? 255 : 128);
        imageViewQrcodeIcon.setImageAlpha(enable ? 255 : 128);
        //是否可点击
        baseViewHolder.itemView.setEnabled(enable);
        // The stops link is disabled along with the row, so its click listener won't fire on a
        // disabled row.
        textViewStops.setEnabled(enable);
        // Unavailable prices show the "not available" text in 13 normal weight. Otherwise the text
        // fillData set is kept and shown in 18 bold; sizes use setTextSize's default scaled-pixel
        // unit.
        if (priceIsEmptyOrZero || priceIsTooMax) {
            textViewPrice.setText(TPI18nUtil.getString(R.string.key_train_not_available_text));
            textViewPrice.setTextSize(13);
            textViewPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            textViewPrice.setTextSize(18);
            textViewPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    /**
     * 填充数据
     *
     * @param baseViewHolder
     * @param trainMolde
     */
    private void fillData(BaseViewHolder baseViewHolder, final TrainPalJourneysModel trainMolde) {
        if (ASMUtils.getInterface("e7ddfc67dff69962a25663bda50445b6", 6) != null) {
            ASMUtils.getInterface("e7ddfc67dff69962a25663bda50445b6", 6).accessFunc(6, new Object[]{baseViewHolder, trainMolde}, this);
            return;
        }
        TextView textViewDpTime = baseViewHolder.getView(R.id.departTimeTxv);
        TextView textViewArTime = baseViewHolder.getView(R.id.arriveTimeTxv);
        TextView textViewDep = baseViewHolder.getView(R.id.departStationTxv);
        TextView textViewArr = baseViewHolder.getView(R.id.arriveStationTxv);

        TextView textViewPrice = baseViewHolder.getView(R.id.trainPriceTxv);
        TextView textViewStops = baseViewHolder.getView(R.id.tv_view_stops);
        TextView textViewDuration = baseViewHolder.getView(R.id.tv_duration);
        TextView textViewCheapest = baseViewHolder.getView(R.id.tv_cheapest);
        ImageView imageViewIvDiscount = baseViewHolder.getView(R.id.iv_discount);
        ImageView imageViewQrcodeIcon = baseViewHolder.getView(R.id.iv_barcode);
        TPSplitTagView splitTagView = baseViewHolder.getView(R.id.split_tag_view);
        final LinearLayout linearLayoutDate = baseViewHolder.getView(R.id.layout_date);

        final TextView tv_date = (TextView) baseViewHolder.getView(R.id.tv_date);
        TextView tvText = (TextView) baseViewHolder.getView(R.id.tv_text);
        TextView tvCrossDate = (TextView) baseViewHolder.getView(R.id.tv_cross_day);
        TextView tvOriginalPrice = (TextView) baseViewHolder.getView(R.id.tv_original_price);

        // Final so the stops click listener can report the position this row was bound at.
        final int currentPosition = baseViewHolder.getLayoutPosition();

        // A date bar appears when this row departs on a different day from the row above. Example:
        // if row 3 departs on one day and row 4 on the next, row 4 shows its title in the bar. Row
        // 0 never gets a bar.
        if (currentPosition >= 1) {
            if (!MyDateUtils.isSameDay(mTrainList.get(currentPosition - 1).getDepartureDate(), (trainMolde.getDepartureDate()))) {
                linearLayoutDate.setVisibility(View.VISIBLE);
                tv_date.setText(trainMolde.title);
                // Mode 1 uses the "total from" hint, other modes the plain "from" hint.
                if (1 == single_or_return) {
                    tvText.setText(TPI18nUtil.getString(R.string.key_train_total_from_hint));
                } else {
                    tvText.setText(TPI18nUtil.getString(R.string.key_train_from_hint));
                }
            } else {
                linearLayoutDate.setVisibility(View.GONE);
            }
        } else {
            linearLayoutDate.setVisibility(View.GONE);
        }

        //折扣卡logo
        if (null != trainMolde) {
            // The discount icon shows when the journey's card list has at least one entry.
            List<String> travelCardList = trainMolde.getGarvoRiaList();
            if ((null != travelCardList) && (travelCardList.size() > 0)) {
                imageViewIvDiscount.setVisibility(View.VISIBLE);
            } else {
                imageViewIvDiscount.setVisibility(View.GONE);
            }
            // Starts empty so a failed or missing lookup below leaves the QR icon hidden.
            List<String> ticketingOptionList = new ArrayList<>();
            boolean sfIsShow = false;
            // Ticket options come from myModels at this position in mode 1, and from the journey's
            // tickets otherwise.
            if (1 == single_or_return) {
                // Any exception here, such as an index past the end of myModels or a null outward
                // model, resets the options, notifies listErrorInfoListener and logs an error, so
                // the row still binds.
                try {
                    ticketingOptionList = myModels.get(currentPosition).getTicketingOptionList();
                    MyTicketInfoModel myModel = myModels.get(currentPosition);
                    // When inward info exists, only its flag is checked; otherwise only the
                    // outward one. sfIsShow becomes true only when the flag is explicitly false,
                    // and a null flag counts as allowed.
                    if (myModel.getInward() != null) {
                        if (myModel.getInward().getAllowMAndE() != null && !myModel.getInward().getAllowMAndE()) {
                            sfIsShow = true;
                        }
                    } else {
                        if (myModel.getOutward().getAllowMAndE() != null && !myModel.getOutward().getAllowMAndE()) {
                            sfIsShow = true;
                        }
                    }
                } catch (Exception e) {
                    ticketingOptionList = new ArrayList<>();
                    listErrorInfoListener.onShowAdapterErrorInfo();
                    ServiceInfoUtil.pushApiLog("ERROR", "", "Exception", "TrainListAdapter", "", "");
                }
            } else {
                List<TrainPalTicketsModel> ticketList = trainMolde.getTickets();
                if (!CommonUtils.isEmptyOrNull(ticketList)) {
                    // Sorts the list returned by getTickets in place with
                    // TrainTicketsPrice2Comparator, then uses the options of whichever ticket ends
                    // up first.
                    Collections.sort(ticketList, new TrainTicketsPrice2Comparator());
                    ticketingOptionList = ticketList.get(0).getTicketingOptionList();//统一展示ticketList第一个
                }
                if (trainMolde.getAllowMAndE() != null && !trainMolde.getAllowMAndE()) {
                    sfIsShow = true;
                }
            }
            // Turns a null or empty result into a fresh empty list so the contains calls below are
            // always safe.
            ticketingOptionList = CommonUtils.isEmptyOrNull(ticketingOptionList) ? new ArrayList<String>() : ticketingOptionList;
            // Example: options ["ETICKET"] with the flag not false show the QR icon; the same
            // options with allowMAndE false hide it.
            boolean enable = !sfIsShow && (ticketingOptionList.contains("MTICKET") || ticketingOptionList.contains("ETICKET"));
            if (enable) {
                imageViewQrcodeIcon.setVisibility(View.VISIBLE);
            } else {
                imageViewQrcodeIcon.setVisibility(View.GONE);
            }
            //出发时间
            if (!StringUtil.emptyOrNull(trainMolde.getDepartureTime())) {
                textViewDpTime.setText(trainMolde.getDepartureTime());
            } else {
                textViewDpTime.setText("");
            }
            //到达时间
            if (!StringUtil.emptyOrNull(trainMolde.getArrivalTime())) {
                textViewArTime.setText(trainMolde.getArrivalTime());
            } else {
                textViewArTime.setText("");
            }
            //出发站点
            if (!StringUtil.emptyOrNull(trainMolde.getOrigin())) {
                textViewDep.setText(trainMolde.getOrigin());
            } else {
                textViewDep.setText("");
            }
            //到达站点
            if (!StringUtil.emptyOrNull(trainMolde.getDestination())) {
                textViewArr.setText(trainMolde.getDestination());
            } else {
                textViewArr.setText("");
            }
            if (1 == single_or_return) {
                // 价格
                double price = 0;
                if ("OUTWARD".equals(tag)) {
                    price = outwardPrices.get(currentPosition);
                } else if ("INWARD".equals(tag)) {
                    price = inwardPrices.get(currentPosition);
                }

                // Sets the price text first; the split-ticket branches below may replace it with
                // the split total.
                textViewPrice.setText(StringUtil.doubleWeiPriceUK(price));
                //最便宜查询
                boolean qrireCheap = (price > 0) && (cheapest == price);
                if (qrireCheap) {
                    textViewPrice.setTextColor(mContext.getResources().getColor(R.color.color_cheapest_text));
                    textViewCheapest.setVisibility(View.VISIBLE);
                    textViewCheapest.setText(TPI18nUtil.getString(R.string.key_train_app_com_cheapest));
                } else {
                    textViewPrice.setTextColor(mContext.getResources().getColor(R.color.black));
                    textViewCheapest.setVisibility(View.GONE);
                }
            } else {
                // An empty total leaves the price blank, and the cheapest check below is skipped,
                // so the colour and badge keep whatever was set before on this view.
                if (!StringUtil.emptyOrNull(trainMolde.getTotalPrice())) {
                    textViewPrice.setText(StringUtil.doubleWeiPriceUK(trainMolde.getTotalPrice()));
                } else {
                    textViewPrice.setText("");
                }

                if (!StringUtil.emptyOrNull(trainMolde.getTotalPrice())) {
                    // Only "£" is removed before parsing. Any other non-numeric text throws
                    // NumberFormatException, which is not caught here.
                    double price = Double.parseDouble(trainMolde.getTotalPrice().replace("£", ""));
                    // 最便宜查询
                    boolean cheapCostFlag = price > 0 && price == cheapest;
                    if (cheapCostFlag) {
                        textViewPrice.setTextColor(mContext.getResources().getColor(R.color.color_cheapest_text));
                        textViewCheapest.setVisibility(View.VISIBLE);
                        textViewCheapest.setText(TPI18nUtil.getString(R.string.key_train_app_com_cheapest));
                    } else {
                        textViewPrice.setTextColor(mContext.getResources().getColor(R.color.black));
                        textViewCheapest.setVisibility(View.GONE);
                    }
                }
            }
            // Example: duration "2h 5m" with change info "Direct" gives "2h 5m, Direct"; an
            // overtaken journey has the overtaken text inserted after the time. Null parts become
            // empty strings.
            String time = CommonUtils.getNotNullString(trainMolde.getDuration());
            String changeInfo = CommonUtils.getNotNullString(trainMolde.getChangeInfo());
            String text = "";
            if (trainMolde.isOverTaken()) {
                text = time + " " + TPI18nUtil.getString(R.string.key_train_space_overtaken) + ", " + changeInfo;
            } else {
                text = time + ", " + changeInfo;
            }
            textViewDuration.setText(text);
            // The split checks are tried in order, and the first match wins: segment type
            // MultipleTrips first, then change type SameTrain, then TransferTrain. A
            // multiple-trips tag keeps the view's default text, while the other two set their own.
            if (isSplitMultipleTrips(trainMolde)) {
                splitTagView.setVisibility(View.VISIBLE);
                splitTagView.setType(trainMolde.getSolutionModel().getSolutionSegmentType());
                double originPrice = trainMolde.getSolutionModel().getOriginTotalPrice();
                double newPrice = trainMolde.getSolutionModel().getTotalPrice();
                tvOriginalPrice.setVisibility(View.VISIBLE);
                tvOriginalPrice.setText(StringUtil.doubleWeiPriceUK(originPrice));
                // Strike-through is added to the paint's existing flags.
                tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                textViewPrice.setText(StringUtil.doubleWeiPriceUK(newPrice));
            } else if (isSplitSameTrain(trainMolde)) {
                splitTagView.setVisibility(View.VISIBLE);
                double originPrice = trainMolde.getSolutionModel().getOriginTotalPrice();
                double newPrice = trainMolde.getSolutionModel().getTotalPrice();
                // Example: original 50.0 and new 40.0 give a saving of 10.0, formatted as a price,
                // and 100 × (1 − 40/50) = 20 for the percentage, shown as "20%" after doubleWei
                // formatting.
                String save = StringUtil.doubleWeiPriceUK(originPrice - newPrice);
                String percent = StringUtil.doubleWei(100 * (1 - newPrice / originPrice)) + "%";
                String content = TPI18nUtil.getString(R.string.key_train_list_split_same_train_tag) + " " + save + " (" + percent + ")";
                // setType returns the tag view, so setContentText is chained onto the same view.
                splitTagView.setType(trainMolde.getSolutionModel().getSolutionSegmentType()).setContentText(content);
                tvOriginalPrice.setVisibility(View.VISIBLE);
                tvOriginalPrice.setText(StringUtil.doubleWeiPriceUK(originPrice));
                tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                textViewPrice.setText(StringUtil.doubleWeiPriceUK(newPrice));
            } else if (isSplitTrainsferTrain(trainMolde)) {
                splitTagView.setVisibility(View.VISIBLE);
                String content = TPI18nUtil.getString(R.string.key_train_list_split_transfer_train_tag);
                splitTagView.setType(trainMolde.getSolutionModel().getSolutionSegmentType()).setContentText(content);
                // INVISIBLE rather than GONE keeps the row's layout width the same whether or not
                // a struck-through price is shown.
                tvOriginalPrice.setVisibility(View.INVISIBLE);
                textViewPrice.setText(StringUtil.doubleWeiPriceUK(trainMolde.getSolutionModel().getTotalPrice()));
            } else {
                // Resetting both views is needed because recycled rows may have shown a split tag
                // before.
                splitTagView.setVisibility(View.GONE);
                tvOriginalPrice.setVisibility(View.INVISIBLE);
            }
            // The stops label is built from the departure date converted to milliseconds.
            textViewStops.setText(CommonUtils.getStopTextDescription(MyDateUtils.getMillsByDateStr(trainMolde.getDepartureDate())));
            // A new listener is attached on each bind. It captures this journey and its bound
            // position, and does nothing while no OnViewStopsClickListener is set.
            textViewStops.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("c06c35a72984371ac4d916f782c76e63", 1) != null) {
                        ASMUtils.getInterface("c06c35a72984371ac4d916f782c76e63", 1).accessFunc(1, new Object[]{v}, this);
                        return;
                    }

                    if (null != listener) {
                        listener.onViewStopsClick(trainMolde, currentPosition);
                    }
                }
            });
            // 跨天
            if (MyDateUtils.isCrossDays(trainMolde.getDepartureDate(), trainMolde.getArrivalDate())) {
                // Always shows "+1" when isCrossDays is true, whatever number of days lies between
                // departure and arrival.
                tvCrossDate.setVisibility(View.VISIBLE);
                tvCrossDate.setText("+1");
            } else {
                tvCrossDate.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 是否是多程拆分
     *
     * @param model
     * @return
     */
    private boolean isSplitMultipleTrips(TrainPalJourneysModel model) {
        // True only when a split solution exists and its segment type equals "MultipleTrips",
        // ignoring case. A journey without a solution gives false.
        if (ASMUtils.getInterface("e7ddfc67dff69962a25663bda50445b6", 7) != null) {
            return (Boolean) ASMUtils.getInterface("e7ddfc67dff69962a25663bda50445b6", 7).accessFunc(7, new Object[]{model}, this);
        }

        boolean result = false;
        TrainSplitSolutionModel solutionModel = model.getSolutionModel();
        if (solutionModel != null && "MultipleTrips".equalsIgnoreCase(solutionModel.getSolutionSegmentType())) {
            result = true;
        }
        return result;
    }

    /**
     * 是否是相同车次
     *
     * @param model
     * @return
     */
    private boolean isSplitSameTrain(TrainPalJourneysModel model) {
        // Tests the solution's change type rather than its segment type, so it can be true
        // alongside isSplitMultipleTrips; fillData's order then lets MultipleTrips win.
        if (ASMUtils.getInterface("e7ddfc67dff69962a25663bda50445b6", 8) != null) {
            return (Boolean) ASMUtils.getInterface("e7ddfc67dff69962a25663bda50445b6", 8).accessFunc(8, new Object[]{model}, this);
        }

        boolean result = false;
        TrainSplitSolutionModel solutionModel = model.getSolutionModel();
        if (solutionModel != null && "SameTrain".equalsIgnoreCase(solutionModel.getChangeType())) {
            result = true;
        }
        return result;
    }

    /**
     * 是否是换乘拆分
     *
     * @param model
     * @return
     */
    private boolean isSplitTrainsferTrain(TrainPalJourneysModel model) {
        // True only for a change type of "TransferTrain", ignoring case, on a non-null solution.
        if (ASMUtils.getInterface("e7ddfc67dff69962a25663bda50445b6", 9) != null) {
            return (Boolean) ASMUtils.getInterface("e7ddfc67dff69962a25663bda50445b6", 9).accessFunc(9, new Object[]{model}, this);
        }

        boolean result = false;
        TrainSplitSolutionModel solutionModel = model.getSolutionModel();
        if (solutionModel != null && "TransferTrain".equalsIgnoreCase(solutionModel.getChangeType())) {
            result = true;
        }
        return result;
    }

    /**
     * 分段价格是否相同
     *
     * @param dataList
     * @return
     */
    private boolean isSingleEveryPriceEquals(List<TrainPalJourneysModel> dataList) {
        // Compares only the first and last journeys' parsed total prices, not the ones in between.
        // Example: totals 10, 12, 10 give true. An empty or null list gives false, and a total
        // that can't be parsed throws NumberFormatException.
        if (ASMUtils.getInterface("e7ddfc67dff69962a25663bda50445b6", 10) != null) {
            return (Boolean) ASMUtils.getInterface("e7ddfc67dff69962a25663bda50445b6", 10).accessFunc(10, new Object[]{dataList}, this);
        }

        if (!CommonUtils.isEmptyOrNull(dataList)) {
            String price_1 = dataList.get(0).getTotalPrice();
            String price_2 = dataList.get(dataList.size() - 1).getTotalPrice();
            return Double.parseDouble(price_1) == Double.parseDouble(price_2);
        }
        return false;
    }

    /**
     * 显示popupWindow
     *
     * @param v
     */
    private void showPopupWindow(View v) {
        // Shows a small popup 3 pixels below the anchor, with a close icon that dismisses it.
        if (ASMUtils.getInterface("e7ddfc67dff69962a25663bda50445b6", 11) != null) {
            ASMUtils.getInterface("e7ddfc67dff69962a25663bda50445b6", 11).accessFunc(11, new Object[]{v}, this);
            return;
        }

        // The content view is inflated before the existing-popup check, so a call that returns
        // early still inflates it.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_pop_window, null);
        ImageView imageViewClose = contentView.findViewById(R.id.iv_pop);
        // Only one popup is ever built: once popupWindow is set, later calls return here even
        // after it has been dismissed.
        if (popupWindow != null) {
            return;
        }
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Overrides the focusable true passed to the constructor, so the popup does not take
        // focus.
        popupWindow.setFocusable(false);
        // 设置一个透明的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // 设置好参数之后再show
        popupWindow.setAnimationStyle(R.style.style_pop_animation);
        // With outside touches off, only the close icon dismisses the popup.
        popupWindow.setOutsideTouchable(false);
        contentView.setFocusableInTouchMode(true);
        //关闭
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("3af0df87c6f8cd201fcaf6c72eb9e252", 1) != null) {
                    ASMUtils.getInterface("3af0df87c6f8cd201fcaf6c72eb9e252", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }

                popupWindow.dismiss();
            }
        });
        // 获取v在整个屏幕内的位置
        int[] location = new int[2];
        v.getLocationOnScreen(location);

        // If showing fails, for example because the anchor has no window, the exception is caught
        // and disMissPopupWindow runs instead of letting it propagate.
        try {
            popupWindow.showAsDropDown(v, 0, 3);
        } catch (Exception e) {
            disMissPopupWindow();
        }
    }

    //dismiss pop
    public void disMissPopupWindow() {
        // Dismisses the popup if one was ever built. The reference is kept, so showPopupWindow
        // will not build a new one.
        if (ASMUtils.getInterface("e7ddfc67dff69962a25663bda50445b6", 12) != null) {
            ASMUtils.getInterface("e7ddfc67dff69962a25663bda50445b6", 12).accessFunc(12, new Object[0], this);
            return;
        }

        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Replaces any earlier listener; passing null turns "view stops" taps off.
     */
    public void setOnViewStopsClickListener(OnViewStopsClickListener listener) {
        if (ASMUtils.getInterface("e7ddfc67dff69962a25663bda50445b6", 13) != null) {
            ASMUtils.getInterface("e7ddfc67dff69962a25663bda50445b6", 13).accessFunc(13, new Object[]{listener}, this);
            return;
        }

        this.listener = listener;
    }

    /**
     * Callback for taps on a row's "view stops" link.
     */
    public interface OnViewStopsClickListener {
        /**
         * Receives the journey and the layout position it had when the row was bound, which can
         * differ from its current position if the list changed since.
         */
        public void onViewStopsClick(TrainPalJourneysModel model, int position);
    }

    /**
     * Replaces any earlier listener; while null, header and footer taps are ignored.
     */
    public void setOnHeaderAndFooterClickListener(OnHeaderAndFooterClickListener onHeaderAndFooterClickListener) {
        if (ASMUtils.getInterface("e7ddfc67dff69962a25663bda50445b6", 14) != null) {
            ASMUtils.getInterface("e7ddfc67dff69962a25663bda50445b6", 14).accessFunc(14, new Object[]{onHeaderAndFooterClickListener}, this);
            return;
        }

        this.onHeaderAndFooterClickListener = onHeaderAndFooterClickListener;
    }

}
