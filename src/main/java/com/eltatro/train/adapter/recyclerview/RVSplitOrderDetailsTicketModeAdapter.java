/*
 * Turns a list of order-detail models into cards for a split order, one card per ticket. Each card
 * shows a reference, a price, a passenger summary, ticket-type rows with status icons, and the
 * outward and return legs. onBindViewHolder stores the position in the item view's tag, then
 * setData fills the card by calling setTypeLayout (which first runs setJourneyStates), then
 * setOut, then setReturn. Later steps overwrite visibilities set by earlier ones, above all for
 * the refund-check label mTvCheck1. Click and long-click handlers are attached once per created
 * holder, read the position back from the tag and forward it to the optional listener, while
 * addItem and removeItem change the shared list and notify the RecyclerView.
 */
package com.eltatro.train.adapter.recyclerview;

import android.content.Context;
import android.content.Intent;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hitomi.cslibrary.CrazyShadow;
import com.eltatro.train.R;
import com.eltatro.train.activity.TrainStationInfoActivity;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;
import com.eltatro.train.model.business.TrainPalOrderDetailModel;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.DisplayUtils;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.utils.UKUtils;
import com.eltatro.train.utils.UiUtil;

import java.util.List;

/**
 * Keeps no per-card state of its own: every bind reads the model again from the list by position,
 * so all displayed values come from the list's current contents.
 */
public class RVSplitOrderDetailsTicketModeAdapter extends RecyclerView.Adapter<RVSplitOrderDetailsTicketModeAdapter.ViewHolder> {

    /**
     * Looks up every view once by id when a card is created, so binding only sets text, images and
     * visibility. The fields fall into three groups: top (ticket label, reference, price), middle
     * (ticket-type rows, refund-check labels and state icons), and the outward and return leg
     * blocks.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public TextView mTextView;
        public CardView cardView;
        // 上部
        private TextView mTvTop_1;
        private TextView mTvTop_2;
        private TextView mTvPrice;
        // 中部
        private TextView mTvType;
        private ImageView mIvState;
        private TextView mTvType1;
        private TextView mTvType2;
        private TextView mTvCheck1;
        private TextView mTvCheck2;
        private ImageView mIvState_1;
        private ImageView mIvState_2;
        private RelativeLayout mTypeLayout_1;
        private RelativeLayout mTypeLayout_2;
        private RelativeLayout outLayout;
        private TextView outDateText;
        private TextView fromTimeText;
        private TextView toTimeText;
        private TextView fromStationText;
        private TextView toStationText;
        private RelativeLayout returnLayout;
        private TextView returnDateText;
        private TextView returnFromTimeText;
        private TextView returnToTimeText;
        private TextView returnFromStationText;
        private TextView returnToStationText;
        private RelativeLayout returnoutTrainInfoLayout;
        private TextView tv_passenger;//乘客数

        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.text);
            cardView = (CardView) itemView.findViewById(R.id.cardview);

            mTvTop_1 = (TextView) itemView.findViewById(R.id.tv_top_1);
            mTvTop_2 = (TextView) itemView.findViewById(R.id.tv_top_2);
            mTvPrice = (TextView) itemView.findViewById(R.id.tv_price);

            mTvType = (TextView) itemView.findViewById(R.id.tv_type);
            mIvState = (ImageView) itemView.findViewById(R.id.iv_state);
            mTvType1 = (TextView) itemView.findViewById(R.id.tv_type1);
            mTvType2 = (TextView) itemView.findViewById(R.id.tv_type2);
            mTvCheck1 = (TextView) itemView.findViewById(R.id.tv_type1_check);
            mTvCheck2 = (TextView) itemView.findViewById(R.id.tv_type2_check);
            mIvState_1 = (ImageView) itemView.findViewById(R.id.iv_state_1);
            mIvState_2 = (ImageView) itemView.findViewById(R.id.iv_state_2);
            mTypeLayout_1 = (RelativeLayout) itemView.findViewById(R.id.layout_type1);
            mTypeLayout_2 = (RelativeLayout) itemView.findViewById(R.id.layout_type2);
            outLayout = (RelativeLayout) itemView.findViewById(R.id.outLayout);

            outDateText = (TextView) itemView.findViewById(R.id.outDateText);
            fromTimeText = (TextView) itemView.findViewById(R.id.fromTimeText);
            toTimeText = (TextView) itemView.findViewById(R.id.toTimeText);
            fromStationText = (TextView) itemView.findViewById(R.id.fromStationText);
            toStationText = (TextView) itemView.findViewById(R.id.toStationText);
            returnLayout = (RelativeLayout) itemView.findViewById(R.id.returnlayout);

            returnDateText = (TextView) itemView.findViewById(R.id.returnDateText);
            returnFromTimeText = (TextView) itemView.findViewById(R.id.returnFromTimeText);
            returnToTimeText = (TextView) itemView.findViewById(R.id.returnToTimeText);
            returnFromStationText = (TextView) itemView.findViewById(R.id.returnFromStationText);
            returnToStationText = (TextView) itemView.findViewById(R.id.returnToStationText);
            returnoutTrainInfoLayout = (RelativeLayout) itemView
                    .findViewById(R.id.returnoutTrainInfoLayout);
            tv_passenger = (TextView) itemView.findViewById(R.id.tv_passenger);

        }
    }

    /**
     * The context launches the station info screen and sizes the card shadow. The constructor
     * keeps the caller's list itself, not a copy, so addItem and removeItem change that same list.
     */
    private Context context;
    private List<TrainPalOrderDetailModel> datas;

    public RVSplitOrderDetailsTicketModeAdapter(Context context, List<TrainPalOrderDetailModel> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero cards instead of failing.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cardview_split_orderdetails_ticketmode, parent, false);
        final ViewHolder vh = new ViewHolder(v);
        // One listener per created view serves every position that view is later bound to, because
        // it reads the current position from the tag instead of capturing it. The cast expects the
        // tag that onBindViewHolder sets before the view is shown.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    //注意这里使用getTag方法获取position
                    mOnItemClickListener.onItemClick(view, (int) view.getTag());
                }
            }
        });

        v.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mOnItemClickListener != null) {
                    //注意这里使用getTag方法获取position
                    mOnItemClickListener.onItemLongClick(view, (int) view.getTag());
                }
                // Returning false leaves the long press unconsumed after the callback runs.
                return false;
            }
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);

        setData(holder, position);
    }

    /**
     * Draws a white shadow around the card with a 3dp radius and 5dp corners, both converted to
     * pixels for the current screen density.
     */
    private void setFade(final ViewHolder holder) {
        new CrazyShadow.Builder()
                .setContext(context)
                .setDirection(4096)
                .setShadowRadius(DisplayUtils.dip2px(context, 3))
                .setCorner(DisplayUtils.dip2px(context, 5))
                .setBackground(context.getResources().getColor(R.color.white))
                .setImpl("drawer")
                .action(holder.cardView);
    }

    /**
     * Fills one card from the model at index i. A null model returns at once, leaving the views as
     * they were.
     */
    private void setData(ViewHolder holder, int i) {
        TrainPalOrderDetailModel detailModel = datas.get(i);
        if (null == detailModel) {
            return;
        }
        // The number is 1-based: position 0 shows "Ticket 1 Ref : ".
        holder.mTvTop_1.setText("Ticket " + (i + 1) + " Ref : ");
        List<String> ticketCodes = detailModel.getTicketCode();
        // Only the first ticket code is shown. An e-ticket with no code drops the "Ref :" suffix
        // and clears the value, and any other case shows "--". Every branch writes mTvTop_2, so a
        // recycled card never keeps an old reference.
        if (ticketCodes != null && ticketCodes.size() > 0) {
            holder.mTvTop_2.setText(ticketCodes.get(0));
        } else if ("ETICKET".equalsIgnoreCase(detailModel.getTicketingOption())) {
            holder.mTvTop_1.setText("Ticket " + (i + 1));
            holder.mTvTop_2.setText("");
        } else {
            holder.mTvTop_2.setText("--");
        }
        // The order price is formatted by StringUtil before display.
        holder.mTvPrice.setText(StringUtil.doubleWeiPriceUK(detailModel.getOrderPrice()));

        // Passenger counts come from the outward leg, or from the inward leg when there is no
        // outward one. The garvoria count is 0 when the list is null.
        String uiPassengerNum = UiUtil.setUIPassengerNum(
                getExistJourney(detailModel).getAdultCount(),
                getExistJourney(detailModel).getChildrenCount(),
                getExistJourney(detailModel).getRailCards() != null ? getExistJourney(detailModel).getRailCards().size() : 0
        );
        holder.tv_passenger.setText(uiPassengerNum);

        // The type rows must be set before setOut and setReturn. setOut shows mTvCheck1 for a
        // non-refundable outward leg, overriding the GONE that setTypeLayout may have set, and the
        // lines below then decide its final state.
        setTypeLayout(holder, i);
        if (null != detailModel) {
            TrainPalOrderJourneyModel outjourney = detailModel.getOutwardJourney();
            final TrainPalOrderJourneyModel injourney = detailModel.getInwardJourney();
            // With no inward leg the check label is hidden, whatever setOut chose from the
            // refundable flag.
            if (injourney == null) {
                setOut(holder, outjourney);
                setReturn(holder, i);

                holder.mTvCheck1.setVisibility(View.GONE);
            } else {
                setOut(holder, outjourney);
                setReturn(holder, i);

                // A fare source of "R", compared without case, hides the check label. For any
                // other fare source it stays as setOut left it. The fare source is read directly,
                // so an inward leg is expected to carry one.
                if (injourney.getFareSrc().equalsIgnoreCase("R")) {
                    holder.mTvCheck1.setVisibility(View.GONE);
                    //往返票
                }
            }
        }
    }

    /**
     * Returns the outward leg, or the inward leg when there is no outward leg.
     */
    private TrainPalOrderJourneyModel getExistJourney(TrainPalOrderDetailModel detailModel) {
        return detailModel.getOutwardJourney() != null ? detailModel.getOutwardJourney() : detailModel.getInwardJourney();
    }

    /**
     * Shows the outward block when a leg is given and hides it otherwise. The date goes through
     * DateUtil.getUKDate, while times and station names are shown as stored.
     */
    private void setOut(RVSplitOrderDetailsTicketModeAdapter.ViewHolder holder, final TrainPalOrderJourneyModel journey) {
        if (journey != null) {
            holder.outLayout.setVisibility(View.VISIBLE);
            holder.outDateText.setText(DateUtil.getUKDate(journey.getDepartureDate()));
            holder.fromTimeText.setText(journey.getDepartureTime());
            holder.toTimeText.setText(journey.getArrivalTime());
            holder.fromStationText.setText(journey.getOrigin());
            holder.toStationText.setText(journey.getDestination());

            // A refundable leg hides the check label and a non-refundable one shows it.
            if (journey.isRefundableFlag()) {
                holder.mTvCheck1.setVisibility(View.GONE);
            } else {
                holder.mTvCheck1.setVisibility(View.VISIBLE);
            }

            // The handlers capture this journey. Each bind installs new ones, so a recycled card
            // opens the station of the item it now shows, passed under the "stationName" extra.
            holder.fromStationText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TrainStationInfoActivity.class);
                    intent.putExtra("stationName", journey.getOrigin());
                    context.startActivity(intent);
                }
            });

            holder.toStationText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TrainStationInfoActivity.class);
                    intent.putExtra("stationName", journey.getDestination());
                    context.startActivity(intent);
                }
            });
        } else {
            holder.outLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Reads the model again by index and fills the return block from its inward leg.
     */
    private void setReturn(RVSplitOrderDetailsTicketModeAdapter.ViewHolder holder, int i) {
        TrainPalOrderDetailModel detailModel = datas.get(i);
        final TrainPalOrderJourneyModel journey = detailModel.getInwardJourney();
        if (journey != null) {
            holder.returnLayout.setVisibility(View.VISIBLE);
            holder.returnoutTrainInfoLayout.setVisibility(View.VISIBLE);
            holder.returnDateText.setText(DateUtil.getUKDate(journey.getDepartureDate()));
            holder.returnFromTimeText.setText(journey.getDepartureTime());
            holder.returnToTimeText.setText(journey.getArrivalTime());
            holder.returnFromStationText.setText(journey.getOrigin());
            holder.returnToStationText.setText(journey.getDestination());
            if (journey.isRefundableFlag()) {
                holder.mTvCheck2.setVisibility(View.GONE);
            } else {
                holder.mTvCheck2.setVisibility(View.VISIBLE);
            }

            // Unlike the outward handlers, these first report the action through ServiceInfoUtil,
            // with the screen name, action key and station, and only then open the station info
            // screen.
            holder.returnFromStationText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceInfoUtil.pushActionControl("TrainSplitOrderDetailsActivity", "to_StationService", journey.getOrigin());
                    Intent intent = new Intent(context, TrainStationInfoActivity.class);
                    intent.putExtra("stationName", journey.getOrigin());
                    context.startActivity(intent);
                }
            });

            holder.returnToStationText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceInfoUtil.pushActionControl("TrainSplitOrderDetailsActivity", "to_StationService", journey.getDestination());
                    Intent intent = new Intent(context, TrainStationInfoActivity.class);
                    intent.putExtra("stationName", journey.getDestination());
                    context.startActivity(intent);
                }
            });
        } else {
            // With no inward leg, an open outward ticket still shows the return block, but without
            // train details. It holds only a validity line: a day-return ticket name gives "Valid
            // for one day", and anything else gives "Valid until" with the date one month after
            // the outward departure, formatted by MyDateUtils. A ticket that is not open hides the
            // block.
            if (detailModel.getOutwardJourney().isOpen()) {
                holder.returnLayout.setVisibility(View.VISIBLE);
                holder.returnoutTrainInfoLayout.setVisibility(View.GONE);
                String strReType = "";
                if (UKUtils.isDayReturnByName(detailModel.getOutwardJourney().getTicketName())) {
                    strReType = "Valid for one day";
                } else {
                    strReType = "Valid until "
                            + MyDateUtils.getUKDate(MyDateUtils.getOneMonthLaterDateStr(detailModel.getOutwardJourney().getDepartureDate()));
                }
                holder.returnDateText.setText(strReType);

            } else {
                holder.returnLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the ticket-type heading and rows. setJourneyStates runs first, so any visibility set
     * below for mTypeLayout_1 overrides the one it chose.
     */
    private void setTypeLayout(ViewHolder holder, int i) {
        TrainPalOrderDetailModel detailModel = datas.get(i);
        if (null == detailModel) {
            return;
        }
        TrainPalOrderJourneyModel outjourney = detailModel.getOutwardJourney();
        TrainPalOrderJourneyModel injourney = detailModel.getInwardJourney();
        setJourneyStates(holder, detailModel);
        if (outjourney != null && injourney != null) {
            //如果是往返票
            if (UKUtils.isFareSrc_R(outjourney)) {
                holder.mTypeLayout_1.setVisibility(View.VISIBLE);
                holder.mTypeLayout_2.setVisibility(View.GONE);
                holder.mTvType.setText(outjourney.getTicketName());
                setSingleTypeDescription(holder, outjourney);
                holder.mIvState_1.setVisibility(View.GONE);
                holder.mTvCheck1.setVisibility(View.GONE);
            } else {
                // Otherwise each leg gets its own row with its ticket name and state icon under
                // the heading "Return Trip", and row 1's text is the outward ticket name, not a
                // description.
                holder.mTvType.setText("Return Trip");
                holder.mTypeLayout_1.setVisibility(View.VISIBLE);
                holder.mIvState_1.setVisibility(View.VISIBLE);
                holder.mTvType1.setVisibility(View.VISIBLE);
                holder.mTvType1.setText(outjourney.getTicketName());

                holder.mTypeLayout_2.setVisibility(View.VISIBLE);
                holder.mIvState_2.setVisibility(View.VISIBLE);
                holder.mTvType2.setText(injourney.getTicketName());
            }
        } else {
            // A single leg, outward or inward, uses the same one-row layout as the "R" case, with
            // that leg's name as the heading. With both legs absent this method changes nothing.
            if (outjourney != null) {
                holder.mTypeLayout_1.setVisibility(View.VISIBLE);
                holder.mTypeLayout_2.setVisibility(View.GONE);
                holder.mTvType.setText(outjourney.getTicketName());
                setSingleTypeDescription(holder, outjourney);
                holder.mIvState_1.setVisibility(View.GONE);
                holder.mTvCheck1.setVisibility(View.GONE);
            }

            if (injourney != null) {
                holder.mTypeLayout_1.setVisibility(View.VISIBLE);
                holder.mTypeLayout_2.setVisibility(View.GONE);
                holder.mTvType.setText(injourney.getTicketName());
                setSingleTypeDescription(holder, injourney);
                holder.mIvState_1.setVisibility(View.GONE);
                holder.mTvCheck1.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Puts the ticket description into row 1's text, or hides that text when the description is
     * null or empty. Only a ticket name containing "ADVANCE" in any case changes the result:
     * "Advance Single" gives the fixed "No refunds.". Every other branch uses the journey's own
     * description. The ticket name is upper-cased directly, so it must be non-null.
     */
    private void setSingleTypeDescription(ViewHolder holder, TrainPalOrderJourneyModel journey) {
        String desc = "";
        String journeyTicketType = journey.getTicketName().toUpperCase();
        if (journeyTicketType.contains("ADVANCE")) {
            desc = "No refunds.";
        } else if (journeyTicketType.contains("ANYTIME")) {
            desc = journey.getDescription();
        } else if (journeyTicketType.contains("OFF-PEAK") || journeyTicketType.contains("OFF PEAK")) {
            desc = journey.getDescription();
        } else {
            desc = journey.getDescription();
        }
        if (!StringUtil.emptyOrNull(desc)) {
            holder.mTvType1.setVisibility(View.VISIBLE);
            holder.mTvType1.setText(desc);
        } else {
            holder.mTvType1.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the three state icons. In every branch the order state goes to the top icon, and the
     * outward status goes to row 1's icon, with row 1 hidden when there is no outward leg. The
     * inward status goes to row 2's icon only when an inward leg exists and its fare source is not
     * "R".
     */
    private void setJourneyStates(ViewHolder holder, TrainPalOrderDetailModel detailModel) {
        if (null == detailModel) {
            return;
        }
        TrainPalOrderJourneyModel outjourney = detailModel.getOutwardJourney();
        TrainPalOrderJourneyModel injourney = detailModel.getInwardJourney();
        if (injourney != null) {
            if (injourney.getFareSrc().equalsIgnoreCase("R")) {
                setStateImage(holder.mIvState, detailModel.getOrderState());
                if (outjourney != null) {
                    holder.mTypeLayout_1.setVisibility(View.VISIBLE);
                    setStateImage(holder.mIvState_1, outjourney.getJourneyStatus());
                } else {
                    holder.mTypeLayout_1.setVisibility(View.GONE);
                }

            } else {
                setStateImage(holder.mIvState, detailModel.getOrderState());
                if (outjourney != null) {
                    holder.mTypeLayout_1.setVisibility(View.VISIBLE);
                    setStateImage(holder.mIvState_1, outjourney.getJourneyStatus());
                } else {
                    holder.mTypeLayout_1.setVisibility(View.GONE);
                }
                setStateImage(holder.mIvState_2, injourney.getJourneyStatus());
            }
        } else {
            setStateImage(holder.mIvState, detailModel.getOrderState());
            if (outjourney != null) {
                holder.mTypeLayout_1.setVisibility(View.VISIBLE);
                setStateImage(holder.mIvState_1, outjourney.getJourneyStatus());
            } else {
                holder.mTypeLayout_1.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Matches the state without regard to case against eight known names, each with its own icon;
     * "Refunded" and "Changed" use gray variants. For example, "ticketed" gives icon_ticketed. An
     * unknown or null state falls back to the paid icon without touching visibility, so the view
     * keeps whatever visibility it last had.
     */
    private void setStateImage(ImageView imageView, String orderState) {
        if (orderState != null) {
            if ("Paid".equalsIgnoreCase(orderState)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.icon_paid);
            } else if ("Unpaid".equalsIgnoreCase(orderState)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.icon_unpaid);
            } else if ("Ticketed".equalsIgnoreCase(orderState)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.icon_ticketed);
            } else if ("TicketFailed".equalsIgnoreCase(orderState)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.icon_ticketfailed);
            } else if ("PayFailed".equalsIgnoreCase(orderState)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.icon_payfailed);
            } else if ("Paying".equalsIgnoreCase(orderState)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.icon_paying);
            } else if ("Refunded".equalsIgnoreCase(orderState)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.icon_refunded_gray);
            } else if ("Changed".equalsIgnoreCase(orderState)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.icon_changed_gray);
            } else {
                imageView.setImageResource(R.drawable.icon_paid);
            }
        } else {
            imageView.setImageResource(R.drawable.icon_paid);
        }
    }

    /**
     * Inserts a null entry, which getItemCount counts and setData skips. Every card from the
     * insertion point to the end is then rebound, so their stored position tags move up by one.
     * With 5 items after inserting at 2, positions 2 to 4 are refreshed.
     */
    public void addItem(int position) {
        datas.add(position, null);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, datas.size() - position);
    }

    /**
     * Removes the entry and rebinds every later card so their position tags move down by one. With
     * 4 items left after removing index 1, positions 1 to 3 are refreshed.
     */
    public void removeItem(int position) {
        datas.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, datas.size() - position);
    }

    /**
     * 定义RecyclerView选项单击事件的回调接口
     */
    public interface OnRecyclerViewItemClickListener {
        /**
         * The int is the adapter position read from the clicked view's tag, not a model value.
         */
        void onItemClick(View view, int data);

        void onItemLongClick(View view, int data);
    }

    /**
     * While this is null, taps and long presses on cards do nothing.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * 添加RecyclerView选项单击事件
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
