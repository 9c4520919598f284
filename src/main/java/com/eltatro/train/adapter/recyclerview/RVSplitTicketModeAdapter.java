/*
 * Shows a list of split-ticket options as cards in a RecyclerView, each with an option number, a
 * title, a total price, a description, outbound and return journey blocks, and a tap target that
 * opens the ticket restrictions page. onCreateViewHolder inflates a card and attaches click and
 * long-click handlers that read the row position from the item view's tag. onBindViewHolder stores
 * that tag before setData fills the card, and setData then calls setOut and setReturn for the two
 * journey blocks. The adapter keeps the list reference given to its constructor, so addItem and
 * removeItem change the caller's list directly and then notify the RecyclerView.
 */
package com.eltatro.train.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.hitomi.cslibrary.CrazyShadow;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.split.TrainSplitTicketModeModel;
import com.eltatro.train.model.local.LocalTicketRestrictionModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.DisplayUtils;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.utils.UKUtils;
import com.eltatro.train_v2.router.RouterHelper;

import java.util.ArrayList;
import java.util.List;

public class RVSplitTicketModeAdapter extends RecyclerView.Adapter<RVSplitTicketModeAdapter.ViewHolder> {

    /**
     * The constructor stores this list as given, and getItemCount calls size() with no null check,
     * so a null list fails there even though setData checks for null.
     */
    private List<TrainSplitTicketModeModel> datas = null;
    private Context context;

    // 自定义的接口
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //define interface
    public static interface OnRecyclerViewItemClickListener {
        /**
         * The position passed here is the tag stored when the row was last bound, not a value
         * looked up at click time.
         */
        void onItemClick(View view, int postion);
        void onItemLongClick(View view, int postion);
    }

    /**
     * Looks up each child view once per inflated card, so binding only sets text and visibility.
     * Any id missing from the card layout leaves its field null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;
        public CardView cardView;
        private TextView tv_top_1;
        private TextView tv_top_2;
        private TextView tv_price;
        private TextView tv_description;                            //描述
        private RelativeLayout rl_ticket_restrictions;              //车票限制
        private RelativeLayout outLayout;                           //出发区
        private TextView outDateText;                               //出发日期
        private TextView fromTimeText;                              //出发站台时间
        private TextView toTimeText;                                //到达站台时间
        private TextView fromStationText;                           //出发站台
        private TextView toStationText;                             //到达站台
        private RelativeLayout returnLayout;                        //返程区
        private TextView returnDateText;                            //返程日期
        private TextView returnFromTimeText;                        //返程出发时间
        private TextView returnToTimeText;                          //返程到达时间
        private TextView returnFromStationText;                     //返程出发站台名称
        private TextView returnToStationText;                       //返程到达站台名称
        private RelativeLayout returnoutTrainInfoLayout;
        private View v_space;

        public ViewHolder(View v) {
            super(v);
            mTextView = (TextView) v.findViewById(R.id.text);
            cardView = (CardView) v.findViewById(R.id.cardview);
            tv_top_1=(TextView)v.findViewById(R.id.tv_top_1);
            tv_top_2=(TextView)v.findViewById(R.id.tv_top_2);
            tv_price=(TextView)v.findViewById(R.id.tv_price);
            tv_description=(TextView)v.findViewById(R.id.tv_description);
            rl_ticket_restrictions=(RelativeLayout)v.findViewById(R.id.rl_ticket_restrictions);
            outLayout = (RelativeLayout) v.findViewById(R.id.outLayout);
            outDateText = (TextView) v.findViewById(R.id.outDateText);
            fromTimeText = (TextView) v.findViewById(R.id.fromTimeText);
            toTimeText = (TextView) v.findViewById(R.id.toTimeText);
            fromStationText = (TextView) v.findViewById(R.id.fromStationText);
            toStationText = (TextView) v.findViewById(R.id.toStationText);
            returnLayout = (RelativeLayout) v.findViewById(R.id.returnlayout);
            returnDateText = (TextView) v.findViewById(R.id.returnDateText);
            returnFromTimeText = (TextView) v.findViewById(R.id.returnFromTimeText);
            returnToTimeText = (TextView) v.findViewById(R.id.returnToTimeText);
            returnFromStationText = (TextView) v.findViewById(R.id.returnFromStationText);
            returnToStationText = (TextView) v.findViewById(R.id.returnToStationText);
            returnoutTrainInfoLayout = (RelativeLayout) v.findViewById(R.id.returnoutTrainInfoLayout);
            v_space = (View) v.findViewById(R.id.v_space);
        }
    }

    public RVSplitTicketModeAdapter(Context context, List<TrainSplitTicketModeModel> datas) {
        this.context=context;
        this.datas =datas;
    }

    @Override
    public int getItemCount() {
        // Row count comes straight from the shared list, so changes made through addItem and
        // removeItem show up after their notify calls.
        return datas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_cardview_split_details_ticketmode,
                parent,
                false);
        ViewHolder vh = new ViewHolder(inflate);
        // The cast expects the Integer tag that onBindViewHolder stores, so a click only works on
        // a card that has been bound at least once.
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, (Integer) view.getTag());
                }
            }
        });
        inflate.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mOnItemClickListener != null) {
                    //注意这里使用getTag方法获取数据
                    mOnItemClickListener.onItemLongClick(view, (Integer) view.getTag());
                }
                // Returning false leaves the long press unconsumed, so the framework can still
                // deliver a normal click when the finger lifts.
                return false;
            }
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag must be refreshed on every bind because recycled views move between positions,
        // and both click handlers depend on it.
        holder.itemView.setTag(position);
        setData(holder,position);
    }

    /**
     * Builds a CrazyShadow with the given direction constant, a 3dp radius, 5dp corners, a white
     * background and the "drawer" implementation, then applies it to the card view.
     */
    private void setFade(ViewHolder holder) {
        CrazyShadow.Builder builder = new CrazyShadow.Builder()
                .setContext(context)
                .setDirection(4096)
                .setShadowRadius(DisplayUtils.dp2px(context, 3))
                .setCorner(DisplayUtils.dp2px(context, 5))
                .setBackground(context.getResources().getColor(R.color.white))
                .setImpl("drawer");
        builder.action(holder.cardView);
    }

    private void setData(ViewHolder holder, int position) {
        // On an empty or null list nothing is bound, and the card keeps whatever content it had
        // before.
        if (datas!=null&&datas.size()>0) {
            TrainSplitTicketModeModel model = datas.get(position);
            // The spacer shows below every card except the last. With 3 options, positions 0 and 1
            // show it and position 2 hides it.
            holder.v_space.setVisibility(position==datas.size()-1?View.GONE:View.VISIBLE);
            // The option number is 1-based: position 0 shows the hint text followed by " 1".
            holder.tv_top_1.setText(TPI18nUtil.getString(R.string.key_train_space_ticket_hint) + " " + (position + 1));
            // Both parts start at zero, so a missing journey adds nothing to the total.
            double firstPrice = 0.0d;
            double lastPrice  = 0.0d;

            //取出去程第一张票的价格
            if (model.getOutwardJourney()!=null&&!CommonUtils.isEmptyOrNull(model.getOutwardJourney().getTickets())){
                TrainPalTicketsModel outwardTicket = model.getOutwardJourney().getTickets().get(0);
                if (outwardTicket!=null){
                    firstPrice=outwardTicket.getPrice();
                }
            }
            //回程第一张票的价格(往返联票不重复计算)
            if (model.getInwardJourney()!=null){
                List<TrainPalTicketsModel> inwardTickets=model.getInwardJourney().getTickets();
                if (inwardTickets!=null&&inwardTickets.size()>0){
                    TrainPalTicketsModel inwardTicket=inwardTickets.get(0);
                    // A first inward ticket with fareSrc "R" (any case) is left out of the total.
                    // With an outward price of 30.0 and an inward price of 25.0, fareSrc "S" gives
                    // 55.0 and fareSrc "R" gives 30.0.
                    if (!"R".equalsIgnoreCase(inwardTicket.getFareSrc())){
                        if (inwardTicket != null) {
                            lastPrice=inwardTicket.getPrice();
                        }
                    }
                }
            }
            //计算出总价
            double totalPrice = firstPrice + lastPrice;

            //设置总价格显示
            holder.tv_price.setText(StringUtil.doubleWeiPriceUK(totalPrice));

            // A new list is built on every bind and captured by the restrictions click handler
            // below, so each card sends the validity codes of its own first tickets.
            final List<String>validityCodes=new ArrayList<>();
            // Outward-only branch. It reads the first outward ticket without a null check, so a
            // model with neither journey, or with no outward tickets, throws here.
            if (model.getInwardJourney()==null){ //只有去程票
                TrainPalTicketsModel outTicketModel=model.getOutwardJourney().getTickets().get(0);
                String ticketName=model.getOutwardJourney().getTickets().get(0).getTicketName();
                holder.tv_top_2.setText(ticketName);
                validityCodes.add(model.getOutwardJourney().getTickets().get(0).getValidityCode());
                String description=model.getOutwardJourney().getTickets().get(0).getDescription();
                // The match is case-sensitive. Any ticket name containing "Advance" gets the
                // no-refunds text and a space in front of its description.
                if (ticketName.contains("Advance")){
                    description=TPI18nUtil.getString(R.string.key_train_space_no_refunds_blank)+" "+description;
                }
                // Visibility is set in both cases because recycled cards may still carry a
                // description from an earlier row.
                if (!CommonUtils.isEmptyOrNull(description)){
                    holder.tv_description.setVisibility(View.VISIBLE);
                    holder.tv_description.setText(description);
                }else{
                    holder.tv_description.setVisibility(View.GONE);
                }
                // Both block setters re-read the model from the list by position. setReturn still
                // runs here so that an open outward ticket can show its validity line.
                setOut(holder,position);
                setReturn(holder,position);
            }else{//去回程票需要根据FareSrc来看是一种联票(即去程票和回程票合并为一种票)还是拆票
                // fareSrc is read from the first inward ticket before any branching, so every
                // inward journey must have at least one ticket.
                String fareSrc=model.getInwardJourney().getTickets().get(0).getFareSrc();
                String ticketName,description;
                // Inward-only branch. The title, the single validity code and the description all
                // come from the first inward ticket.
                if (model.getOutwardJourney()==null){ //只有回程票
                    ticketName=model.getInwardJourney().getTickets().get(0).getTicketName();
                    validityCodes.add(model.getInwardJourney().getTickets().get(0).getValidityCode());
                    description=model.getInwardJourney().getTickets().get(0).getDescription();
                    if (ticketName.contains("Advance")){
                        description=TPI18nUtil.getString(R.string.key_train_space_no_refunds_blank)+" "+description;
                    }
                }else if("R".equalsIgnoreCase(fareSrc)){
                    ticketName=model.getOutwardJourney().getTickets().get(0).getTicketName();
                    validityCodes.add(model.getOutwardJourney().getTickets().get(0).getValidityCode());
                    description=model.getOutwardJourney().getTickets().get(0).getDescription();
                    if (ticketName.contains("Advance")){
                        description=TPI18nUtil.getString(R.string.key_train_space_no_refunds_blank)+" "+description;
                    }
                }else{
                    ticketName= TPI18nUtil.getString(R.string.key_train_return_trip_2);
                    String goTicketName="";
                    String returnTicketName="";
                    if (model.getOutwardJourney()!=null){
                        validityCodes.add(model.getOutwardJourney().getTickets().get(0).getValidityCode());
                        goTicketName=model.getOutwardJourney().getTickets().get(0).getTicketName();
                    }
                    if (model.getInwardJourney()!=null){
                        validityCodes.add(model.getInwardJourney().getTickets().get(0).getValidityCode());
                        returnTicketName=model.getInwardJourney().getTickets().get(0).getTicketName();
                    }
                    description= CommonUtils.getSymbolConcatString(" + ",goTicketName,returnTicketName);
                }
                if (!CommonUtils.isEmptyOrNull(description)){
                    holder.tv_description.setVisibility(View.VISIBLE);
                    holder.tv_description.setText(description);
                }else{
                    holder.tv_description.setVisibility(View.GONE);
                }
                // The title is set once after all three branches, since each branch only chooses
                // the text.
                holder.tv_top_2.setText(ticketName);
                setOut(holder,position);
                setReturn(holder,position);
            }
            // The restrictions page gets the outbound journey's first ticket name, whichever
            // branch set the title, or null when there is no outward journey.
            final String outboundTicketType=model.getOutwardJourney()!=null?model.getOutwardJourney().getTickets().get(0).getTicketName():null;
            // The listener is replaced on every bind, so a recycled card never opens restrictions
            // with another row's codes. Each tap logs an action through ServiceInfoUtil and then
            // routes with a fresh restriction model.
            holder.rl_ticket_restrictions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ServiceInfoUtil.pushActionControl("TrainBookActivity","questImage");
                    LocalTicketRestrictionModel localTicketRestrictionModel=new LocalTicketRestrictionModel();
                    localTicketRestrictionModel.setValidityCodes(validityCodes);
                    localTicketRestrictionModel.setOutboundTicketType(outboundTicketType);
                    RouterHelper.gotoTicketRestrictions(context,localTicketRestrictionModel);
                }
            });
        }
    }

    /**
     * 设置去程对应的数据
     * @param holder
     * @param position
     */
    private void setOut(ViewHolder holder, int position) {
        // Both paths set visibility so that a recycled card hides the outbound block when the new
        // row has no outward journey.
        TrainSplitTicketModeModel model=datas.get(position);
        if(model.getOutwardJourney()!=null) {
            holder.outLayout.setVisibility(View.VISIBLE);
            holder.outDateText.setText(DateUtil.getUKDate(model.getOutwardJourney().getDepartureDate()));
            //时间
            holder.fromTimeText.setText(model.getOutwardJourney().getDepartureTime());
            holder.toTimeText.setText(model.getOutwardJourney().getArrivalTime());
            //站台
            holder.fromStationText.setText(model.getOutwardJourney().getOrigin());
            holder.toStationText.setText(model.getOutwardJourney().getDestination());
        }else{
            holder.outLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置返程对应的数据
     * @param holder
     * @param position
     */
    private void setReturn(ViewHolder holder, int position) {
        TrainSplitTicketModeModel model=datas.get(position);
        // There are three cases. A real inward journey shows the full return block. An open
        // outward ticket shows only a validity line. Anything else hides the block.
        if(model.getInwardJourney()!=null) {//回程
            holder.returnLayout.setVisibility(View.VISIBLE);
            holder.returnoutTrainInfoLayout.setVisibility(View.VISIBLE);
            holder.returnDateText.setText(DateUtil.getUKDate(model.getInwardJourney().getDepartureDate()));
            //时间
            holder.returnFromTimeText.setText(model.getInwardJourney().getDepartureTime());
            holder.returnToTimeText.setText(model.getInwardJourney().getArrivalTime());
            //站名
            holder.returnFromStationText.setText(model.getInwardJourney().getOrigin());
            holder.returnToStationText.setText(model.getInwardJourney().getDestination());
        }else if(model.getOutwardJourney().isOpen()){//open tickets
            holder.returnLayout.setVisibility(View.VISIBLE);
            // Open tickets have no return train, so the time and station row is hidden and the
            // date text is reused for the validity message.
            holder.returnoutTrainInfoLayout.setVisibility(View.GONE);
            String outTimeDes;

            //当日往返票显示当日有效，否则显示出发一个月后的有效期
            if(UKUtils.isDayReturnByPeriod(model.getOutwardJourney().getTickets().get(0).getValidPeriod())){
                outTimeDes=TPI18nUtil.getString(R.string.key_train_valid_for_one_day_hint);
            }else{
               String untileDate=MyDateUtils.getOneMonthLaterDateStr(model.getOutwardJourney().getDepartureDate());
               untileDate=MyDateUtils.getUKDate(untileDate) ;
               outTimeDes=TPI18nUtil.getString(R.string.key_train_xliff_valid_until_1s, new Object[]{untileDate});
            }
            holder.returnDateText.setText(outTimeDes);
        } else{
            // Hiding the block is needed because recycled cards may have shown a return section
            // before.
            holder.returnLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 添加数据
     * @param position
     */
    public void addItem(int position) {
        // Inserts a blank model at the given index and then notifies the RecyclerView.
        datas.add(position, new TrainSplitTicketModeModel());
        notifyItemInserted(position);
        // The range rebinds every shifted row so their position tags are updated. With 5 items and
        // an insert at 2, the size becomes 6 and the range is (2, 4), covering positions 2 to 5.
        notifyItemRangeChanged(position, datas.size() - position);
    }

    public void removeItem(int position) {
        // Removing from the shared list also changes the caller's list. An index outside 0 to
        // size-1 throws before any notify call.
        datas.remove(position);
        notifyItemRemoved(position);
        // Shifted rows are rebound so their tags match their new positions. Removing index 1 from
        // 5 items leaves 4 and rebinds positions 1 to 3.
        notifyItemRangeChanged(position, datas.size() - position);
    }

    //setting
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        // Only one listener is held, and each call replaces the last. Passing null turns off both
        // click callbacks, because the handlers check for null.
        this.mOnItemClickListener = listener;
    }

}
