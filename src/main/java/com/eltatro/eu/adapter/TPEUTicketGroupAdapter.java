/*
 * Binds each ticket group model into one list row. The row holds a nested vertical list of the
 * group's child tickets, a header view, and an expandable section whose open or closed state
 * mirrors the model's expand flag. The currency and the two local models set on this adapter are
 * handed to a new child adapter each time a row binds, so they must be set before binding or
 * followed by a refresh. Header taps go to the registered group listener with the row position,
 * and the adapter never changes the expand flag itself. Each method first asks ASMUtils for a
 * handler and, if one exists, forwards the call to it and skips its own body.
 */
package com.eltatro.eu.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.listener.OnTPGroupClickListener;
import com.eltatro.eu.model.local.TPEULocalBookModel;
import com.eltatro.eu.model.local.TPEULocalInboundModel;
import com.eltatro.eu.view.TPTicketGroupView;
import com.eltatro.train.R;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.base.view.expandablelayout.expand3.ExpandableLayout;

import java.util.List;

public class TPEUTicketGroupAdapter extends BaseQuickAdapter<TrainPalTicketsModel, BaseViewHolder> {

    private OnTPGroupClickListener listener;
    private List<TrainPalTicketsModel> tickets;
    private String currency;
    private TPEULocalInboundModel localInboundModel;
    private TPEULocalBookModel localBookModel;

    /**
     * Keeps the passed list in tickets as well as handing it to the base adapter; the raw List
     * type means elements are only cast to TrainPalTicketsModel when a row binds.
     */
    public TPEUTicketGroupAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        this.tickets = data;
    }

    /**
     * Stored only; the value reaches the header and child adapters at the next bind, so calling
     * this after rows are shown needs a data refresh to take effect.
     */
    public void setCurrency(String currency) {
        // If ASMUtils supplies a handler for this key and index 1, the argument is forwarded to it
        // and the field is left unset; every method here makes the same check with its own index.
        if (ASMUtils.getInterface("cfdfe4f8c1dccc7464a27eef31454e94", 1) != null) {
            ASMUtils.getInterface("cfdfe4f8c1dccc7464a27eef31454e94", 1).accessFunc(1, new Object[]{currency}, this);
            return;
        }
        this.currency = currency;
    }

    /**
     * Like the currency, this model is copied into each child adapter at bind time, and null is
     * passed on as it is.
     */
    public void setInboundLocalData(TPEULocalInboundModel localInboundModel) {
        if (ASMUtils.getInterface("cfdfe4f8c1dccc7464a27eef31454e94", 2) != null) {
            ASMUtils.getInterface("cfdfe4f8c1dccc7464a27eef31454e94", 2).accessFunc(2, new Object[]{localInboundModel}, this);
            return;
        }
        this.localInboundModel = localInboundModel;
    }

    public void setBookLocalData(TPEULocalBookModel localBookModel) {
        if (ASMUtils.getInterface("cfdfe4f8c1dccc7464a27eef31454e94", 3) != null) {
            ASMUtils.getInterface("cfdfe4f8c1dccc7464a27eef31454e94", 3).accessFunc(3, new Object[]{localBookModel}, this);
            return;
        }
        this.localBookModel = localBookModel;
    }

    public void setOnGroupClickListener(OnTPGroupClickListener listener) {
        if (ASMUtils.getInterface("cfdfe4f8c1dccc7464a27eef31454e94", 4) != null) {
            ASMUtils.getInterface("cfdfe4f8c1dccc7464a27eef31454e94", 4).accessFunc(4, new Object[]{listener}, this);
            return;
        }
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainPalTicketsModel item) {
        // bindTicketGroup is protected, so a subclass can replace the row binding without touching
        // this hook.
        bindTicketGroup(helper, item);
    }

    protected void bindTicketGroup(final BaseViewHolder helper, final TrainPalTicketsModel model) {
        if (ASMUtils.getInterface("cfdfe4f8c1dccc7464a27eef31454e94", 5) != null) {
            ASMUtils.getInterface("cfdfe4f8c1dccc7464a27eef31454e94", 5).accessFunc(5, new Object[]{helper, model}, this);
            return;
        }
        // The nested list is built before the header and expand state are applied; both read the
        // same model and adapter fields.
        setRecyclerView(helper, model);
        setExpandLayout(helper, model);
    }

    private void setExpandLayout(final BaseViewHolder helper, final TrainPalTicketsModel model) {
        if (ASMUtils.getInterface("cfdfe4f8c1dccc7464a27eef31454e94", 6) != null) {
            ASMUtils.getInterface("cfdfe4f8c1dccc7464a27eef31454e94", 6).accessFunc(6, new Object[]{helper, model}, this);
            return;
        }
        final TPTicketGroupView groupView = helper.getView(R.id.group_view);
        ExpandableLayout expandLayout = helper.getView(R.id.expand_layout);

        // The expand state is applied again on every bind because row views are recycled and may
        // still show another group's state.
        if (model.isExpand())
            expandLayout.expand();
        else
            expandLayout.collapse();

        // The header shows the group in the current currency, with the arrow pointing up when
        // expanded and down when collapsed; the calls chain, so each setter returns the view for
        // the next.
        groupView.setTicket(currency, model)
                .setArrow(model.isExpand() ? R.drawable.icon_up_blue : R.drawable.icon_down_blue)
                .setOnInstructionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("4e43e1aeb627aca8b53349d570bdcfb2", 1) != null) {
                            ASMUtils.getInterface("4e43e1aeb627aca8b53349d570bdcfb2", 1).accessFunc(1, new Object[]{v}, this);
                            return;
                        }
                        // The tap is only reported through ServiceInfoUtil; nothing else in this
                        // adapter reacts to it.
                        ServiceInfoUtil.pushActionControl("TPEUOutboundActivity", "group", "iv_instruction");

                    }
                })
                .setOnGroupClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ASMUtils.getInterface("4af18ceb4169187441502259675ff712", 1) != null) {
                            ASMUtils.getInterface("4af18ceb4169187441502259675ff712", 1).accessFunc(1, new Object[]{v}, this);
                            return;
                        }
                        // Without a listener the tap is ignored entirely, including the tracking
                        // call.
                        if (listener != null) {
                            // Reports the expand state from before the tap, as the string "true"
                            // or "false", since this adapter never flips it.
                            ServiceInfoUtil.pushActionControl("TPEUOutboundActivity", "group", model.getTicketName(), model.isExpand() + "");
                            // The position is read at tap time, so it reflects any moves made
                            // after this row was bound.
                            listener.onGroupClick(helper.getLayoutPosition(), model);
                        }

                    }
                });
    }

    private void setRecyclerView(final BaseViewHolder helper, final TrainPalTicketsModel model) {
        if (ASMUtils.getInterface("cfdfe4f8c1dccc7464a27eef31454e94", 7) != null) {
            ASMUtils.getInterface("cfdfe4f8c1dccc7464a27eef31454e94", 7).accessFunc(7, new Object[]{helper, model}, this);
            return;
        }
        RecyclerView ticketRecyclerView = helper.getView(R.id.ticket_recycler_view);
        // A new layout manager and child adapter are created on every bind, replacing whatever the
        // recycled row held.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        ticketRecyclerView.setLayoutManager(layoutManager);
        ticketRecyclerView.setLayoutManager(layoutManager);
        // The inner list sits inside a scrolling outer list, so its own nested scrolling is turned
        // off and it does not take focus on touch.
        ticketRecyclerView.setNestedScrollingEnabled(false);
        ticketRecyclerView.setFocusableInTouchMode(false);

        // The child tickets of this group feed the inner list; the currency and local models are
        // copied in now, so later setter calls reach this child adapter only when the row binds
        // again.
        TPEUTicketChildAdapter ticketChildAdapter = new TPEUTicketChildAdapter(R.layout.eu_item_ticket_child, model.getChildTickets());
        ticketChildAdapter.setCurrency(currency);
        ticketChildAdapter.setInboundLocalData(localInboundModel);
        ticketChildAdapter.setBookLocalData(localBookModel);
        ticketRecyclerView.setAdapter(ticketChildAdapter);
        ticketChildAdapter.notifyDataSetChanged();

    }

}
