/*
 * Builds a compound row that displays a ticket group. The constructors inflate a layout into the
 * view itself and cache its child views. Chained setters then fill the name, description and price
 * text, swap the arrow image, and attach separate click listeners to the whole row and to the
 * instruction icon. setTicket fills all three texts from one ticket model, and the single-field
 * setters let a caller override any one of them. Each method first asks ASMUtils.getInterface for
 * a handler under this class key and its own index; when one is returned, the call goes to that
 * handler and the local body is skipped.
 */
package com.eltatro.eu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.StringUtil;

import java.util.List;

public class TPTicketGroupView extends RelativeLayout {
    /**
     * Child views cached by initView. Every setter writes through these, so they are null until
     * initView's own body has run.
     */
    private RelativeLayout content_view;
    private TextView tv_content;
    private TextView tv_description;
    private TextView tv_price;
    private ImageView iv_instruction;
    private ImageView iv_arrow;

    /**
     * Both shorter constructors chain down to the three-argument one, so init runs exactly once
     * whichever constructor code or XML inflation uses.
     */
    public TPTicketGroupView(Context context) {
        this(context, null);
    }

    public TPTicketGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPTicketGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (ASMUtils.getInterface("78363ef3084b20cf25ce15bbe1987ebf", 1) != null) {
            ASMUtils.getInterface("78363ef3084b20cf25ce15bbe1987ebf", 1).accessFunc(1, new Object[]{context}, this);
            return;
        }
        // Passing this as the root attaches the inflated children directly to this view, which is
        // what lets initView find them with findViewById.
        LayoutInflater.from(context).inflate(R.layout.eu_layout_ticket_group, this);
        initView();
    }

    private void initView() {
        if (ASMUtils.getInterface("78363ef3084b20cf25ce15bbe1987ebf", 2) != null) {
            ASMUtils.getInterface("78363ef3084b20cf25ce15bbe1987ebf", 2).accessFunc(2, new Object[0], this);
            return;
        }
        content_view = findViewById(R.id.content_view);
        tv_content = findViewById(R.id.tv_content);
        tv_description = findViewById(R.id.tv_description);
        tv_price = findViewById(R.id.tv_price);
        iv_instruction = findViewById(R.id.iv_instruction);
        iv_arrow = findViewById(R.id.iv_arrow);
    }

    /**
     * Returns this for chaining, and the model must be non-null. Only the first policy and the
     * first child ticket are read: with policies [A, B] the description is A, and with no policies
     * it is empty. With no child tickets the price shown is 0 formatted in the given currency.
     */
    public TPTicketGroupView setTicket(String currency, TrainPalTicketsModel trainTicketsResponseModel) {
        if (ASMUtils.getInterface("78363ef3084b20cf25ce15bbe1987ebf", 3) != null) {
            return (TPTicketGroupView) ASMUtils.getInterface("78363ef3084b20cf25ce15bbe1987ebf", 3).accessFunc(3, new Object[]{currency, trainTicketsResponseModel}, this);
        }
        List<String> ticketPolicyList = trainTicketsResponseModel.getTicketPolicyList();
        String description = "";
        if (!CommonUtils.isEmptyOrNull(ticketPolicyList)) {
            description = ticketPolicyList.get(0);
        }
        tv_content.setText(trainTicketsResponseModel.getFareClass());
        tv_description.setText(description);
        double price = 0;
        if (!CommonUtils.isEmptyOrNull(trainTicketsResponseModel.getChildTickets())) {
            // Child ticket elements are cast to TrainPalTicketsModel, so the list is expected to
            // hold that type.
            price = ((TrainPalTicketsModel) trainTicketsResponseModel.getChildTickets().get(0)).getPrice();
        }
        tv_price.setText(StringUtil.doubleWeiPrice(price, currency));
        return this;
    }

    /**
     * Overwrites only the name text, so calling it after setTicket replaces the fare class set
     * there. setDescription and setPrice work the same way for their own fields.
     */
    public TPTicketGroupView setTicketName(String ticketName){
        if (ASMUtils.getInterface("78363ef3084b20cf25ce15bbe1987ebf", 4) != null) {
            return (TPTicketGroupView) ASMUtils.getInterface("78363ef3084b20cf25ce15bbe1987ebf", 4).accessFunc(4, new Object[]{ticketName}, this);
        }
        tv_content.setText(ticketName);
        return this;
    }

    public TPTicketGroupView setDescription(String description){
        if (ASMUtils.getInterface("78363ef3084b20cf25ce15bbe1987ebf", 5) != null) {
            return (TPTicketGroupView) ASMUtils.getInterface("78363ef3084b20cf25ce15bbe1987ebf", 5).accessFunc(5, new Object[]{description}, this);
        }
        tv_description.setText(description);
        return this;
    }

    public TPTicketGroupView setPrice(String price){
        if (ASMUtils.getInterface("78363ef3084b20cf25ce15bbe1987ebf", 6) != null) {
            return (TPTicketGroupView) ASMUtils.getInterface("78363ef3084b20cf25ce15bbe1987ebf", 6).accessFunc(6, new Object[]{price}, this);
        }
        tv_price.setText(price);
        return this;
    }

    /**
     * Takes a drawable resource id and replaces the arrow image.
     */
    public TPTicketGroupView setArrow(int resource){
        if (ASMUtils.getInterface("78363ef3084b20cf25ce15bbe1987ebf", 7) != null) {
            return (TPTicketGroupView) ASMUtils.getInterface("78363ef3084b20cf25ce15bbe1987ebf", 7).accessFunc(7, new Object[]{resource}, this);
        }
        iv_arrow.setImageResource(resource);
        return this;
    }

    /**
     * The listener goes on content_view rather than on this view itself. The instruction icon gets
     * its own listener, set by setOnInstructionClickListener.
     */
    public TPTicketGroupView setOnGroupClickListener(OnClickListener onClickListener){
        if (ASMUtils.getInterface("78363ef3084b20cf25ce15bbe1987ebf", 8) != null) {
            return (TPTicketGroupView) ASMUtils.getInterface("78363ef3084b20cf25ce15bbe1987ebf", 8).accessFunc(8, new Object[]{onClickListener}, this);
        }
        content_view.setOnClickListener(onClickListener);
        return this;
    }

    public TPTicketGroupView setOnInstructionClickListener(OnClickListener onClickListener){
        if (ASMUtils.getInterface("78363ef3084b20cf25ce15bbe1987ebf", 9) != null) {
            return (TPTicketGroupView) ASMUtils.getInterface("78363ef3084b20cf25ce15bbe1987ebf", 9).accessFunc(9, new Object[]{onClickListener}, this);
        }
        iv_instruction.setOnClickListener(onClickListener);
        return this;
    }
}
