/*
 * Renders one ticket row: name, fare policy text, formatted price, an optional seat line, a
 * remaining-seats hint and a book button. setTicket is the main entry point; it stores the model
 * and sets every field from it, while the other setters overwrite single fields or attach click
 * handlers. setOnBookClickListener reads the stored model, so it only has an effect when called
 * after setTicket with a ticket that still has seats.
 */
package com.eltatro.eu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltatro.eu.utils.TPEUCommonUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.StringUtil;

import java.util.List;

public class TPTicketChildView extends RelativeLayout {

    /**
     * Set by setTicket and read later by setOnBookClickListener to decide whether booking is
     * allowed.
     */
    private TrainPalTicketsModel ticketsModel;

    //tickets_name
    private TextView tv_content;
    //tickets_description
    private TextView tv_description;
    //tickets_left
    private TextView tv_left;
    //tickets_price
    private TextView tv_price;
    //tickets_option_description
    private ImageView iv_instruction;
    //tickets_tags
    private TextView iv_cheapest;
    //ticket booking btn
    private Button btn_book;
    //车票座位描述
    private TextView tv_seat;

    public TPTicketChildView(Context context) {
        this(context, null);
    }

    public TPTicketChildView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPTicketChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.eu_layout_ticket_child, this);
        initView();
    }

    private void initView() {
        tv_content = findViewById(R.id.tv_content);
        tv_seat = findViewById(R.id.tv_seat);
        tv_description = findViewById(R.id.tv_description);
        tv_left = findViewById(R.id.tv_left);
        tv_price = findViewById(R.id.tv_price);
        iv_instruction = findViewById(R.id.iv_instruction);
        iv_cheapest = findViewById(R.id.iv_cheapest);
        btn_book = findViewById(R.id.btn_book);
    }

    /**
     * Precondition: ticketsModel must not be null, since its getters are called without a check.
     * The refundable and changeable flags are passed to getFarePolicy in that order, matching its
     * parameter order.
     */
    public TPTicketChildView setTicket(String currency, TrainPalTicketsModel ticketsModel) {
        this.ticketsModel = ticketsModel;
        boolean isChangeable = ticketsModel.isFareChangeableFlag();
        boolean isRefundable = ticketsModel.isFareRefundableFlag();
        tv_content.setText(ticketsModel.getTicketName());
        tv_description.setText(getFarePolicy(isRefundable, isChangeable));
        tv_price.setText(StringUtil.doubleWeiPrice(ticketsModel.getPrice(), currency));
        List<String> ticketPolicyList = ticketsModel.getTicketPolicyList();
        // The seat line appears only when isFR accepts the supplier code and the policy list has a
        // non-empty second entry; in every other case it is hidden so a recycled row shows no
        // stale seat text.
        if (TPEUCommonUtils.isFR(ticketsModel.getSupplierCode())) {
            if (ticketPolicyList != null && ticketPolicyList.size() > 1 && !CommonUtils.isEmptyOrNull(ticketPolicyList.get(1))) {
                tv_seat.setVisibility(VISIBLE);
                tv_seat.setText(ticketPolicyList.get(1));
            } else {
                tv_seat.setVisibility(GONE);
            }
        } else {
            tv_seat.setVisibility(GONE);
        }

        // Stock splits three ways: 1 to 9 shows a hint such as "3  " followed by the seats-left
        // string, 10 or more hides the hint, and 0 or less marks the ticket sold out with a gray,
        // unclickable button.
        if (ticketsModel.getTicketCount() > 0) {
            if (ticketsModel.getTicketCount() < 10) {
                tv_left.setVisibility(VISIBLE);
                tv_left.setText(ticketsModel.getTicketCount() + "  " + TPI18nUtil.getString(R.string.key_train_space_seats_left));
            } else {
                tv_left.setVisibility(GONE);
            }
            btn_book.setText(TPI18nUtil.getString(R.string.key_train_btn_book));
            btn_book.setBackgroundResource(R.drawable.ripple_select_button_bg);
            btn_book.setClickable(true);
        } else {
            tv_left.setVisibility(GONE);
            btn_book.setText(TPI18nUtil.getString(R.string.key_train_sold_out));
            btn_book.setBackgroundResource(R.drawable.round_button_bg_gray);
            btn_book.setClickable(false);
        }
        return this;
    }

    /**
     * Joins three localized pieces with single spaces: refundable or not, a connecting word, then
     * exchangeable or not, e.g. a refundable but unchangeable fare gives the refundable string,
     * the connector and the non-exchangeable string.
     */
    private String getFarePolicy(boolean fareRefundableFlag, boolean fareChangeableFlag) {
        String s1;
        String s2;
        String s3;
        if (fareRefundableFlag) {
            s1 = TPI18nUtil.getString(R.string.key_train_common_refundable);
        } else {
            s1 = TPI18nUtil.getString(R.string.key_train_no_refundable);
        }

        s2 = TPI18nUtil.getString(R.string.key_train_app_com_and);

        if (fareChangeableFlag) {
            s3 = TPI18nUtil.getString(R.string.key_train_app_com_exchangeable);
        } else {
            s3 = TPI18nUtil.getString(R.string.key_train_no_exchangeable);
        }

        return s1 + " " + s2 + " " + s3;
    }

    /**
     * 车票名称
     *
     * @param ticketName String
     * @return TPTicketChildView
     */
    public TPTicketChildView setTicketName(String ticketName) {
        tv_content.setText(ticketName);
        return this;
    }

    /**
     * 描述内容
     *
     * @param ticketName String
     * @return TPTicketChildView
     */
    public TPTicketChildView setDescription(String ticketName) {
        tv_description.setText(ticketName);
        return this;
    }

    /**
     * 价格内容
     *
     * @param price String
     * @return TPTicketChildView
     */
    public TPTicketChildView setPrice(String price) {
        tv_price.setText(price);
        return this;
    }

    /**
     * 是否是最便宜的票据ticket
     *
     * @param isCheapest boolean
     * @return TPTicketChildView
     */
    public TPTicketChildView setCheapestVisibility(boolean isCheapest) {
        iv_cheapest.setVisibility(isCheapest ? VISIBLE : GONE);
        return this;
    }

    /**
     * 设置说明图标的点击处理
     *
     * @param onClickListener 点击事件
     * @return TPTicketChildView
     */
    public TPTicketChildView setOnInstructionClickListener(OnClickListener onClickListener) {
        iv_instruction.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * 设置点击处理
     *
     * @param onBookClickListener 点击事件
     */
    public TPTicketChildView setOnBookClickListener(OnClickListener onBookClickListener) {
        if (ticketsModel != null && ticketsModel.getTicketCount() > 0) {
            btn_book.setOnClickListener(onBookClickListener);
        }
        return this;
    }
}
