/*
 * Renders a vertical list of passenger-info rows for the payment page, each row with an icon, a
 * text and an optional question-mark icon that opens the ticket restrictions screen. The
 * constructor inflates the layout into this view and binds layoutPassengerInfo through
 * ButterKnife. setPayPassengerInfoView then rebuilds the rows through setView, and a tap on a
 * question mark goes through clickImageView to RouterHelper. Each method first asks ASMUtils for a
 * handler under its own index; if one exists, it passes the call over and skips its own body. The
 * binding is released on detach and made again on attach.
 */
package com.eltatro.payment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.helper.TPPaymentUtils;
import com.eltatro.payment.model.business.TPPayPassengerInfoModel;
import com.eltatro.payment.model.local.TPLocalPaymentParamModel;
import com.eltatro.train.R;
import com.eltatro.train.model.local.LocalTicketRestrictionModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train_v2.router.RouterHelper;

import java.util.List;

public class TPPayPassengerInfoView extends RelativeLayout {

    /**
     * Same Context the constructor received, used later by setView to inflate rows and by
     * clickImageView to route.
     */
    private Context context;

    @BindView(R.id.layout_passenger_info)
    LinearLayout layoutPassengerInfo;

    /**
     * Holds the binding from init or onAttachedToWindow and is null between a detach and the next
     * attach; onAttachedToWindow uses that null to decide whether to bind again.
     */
    Unbinder unbinder;

    public TPPayPassengerInfoView(Context context) {
        this(context, null);
    }

    public TPPayPassengerInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here; the Context is stored before init so later row inflation and
     * routing use it.
     */
    public TPPayPassengerInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        if (ASMUtils.getInterface("d9a1bc463e892f70f412ba007d5e42dc", 1) != null) {
            ASMUtils.getInterface("d9a1bc463e892f70f412ba007d5e42dc", 1).accessFunc(1, new Object[]{context}, this);
            return;
        }
        // Inflating with this as the root attaches the layout's children to this view and returns
        // this, so ButterKnife.bind finds the binding class for TPPayPassengerInfoView and fills
        // layoutPassengerInfo.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pay_passengerinfo_view_app, this);
        unbinder = ButterKnife.bind(view);
        initView();
    }

    /**
     * Passes null as the payment model to setView and returns this so calls can be chained.
     */
    public TPPayPassengerInfoView setPayPassengerInfoView(List<TPPayPassengerInfoModel> list) {
        if (ASMUtils.getInterface("d9a1bc463e892f70f412ba007d5e42dc", 3) != null) {
            return (TPPayPassengerInfoView) ASMUtils.getInterface("d9a1bc463e892f70f412ba007d5e42dc", 3).accessFunc(3, new Object[]{list}, this);
        }

        setView(null, list);

        return this;
    }

    /**
     * The payment model passed here decides in setView whether question-mark icons may appear;
     * returns this for chaining.
     */
    public TPPayPassengerInfoView setPayPassengerInfoView(TPLocalPaymentParamModel paymentParamModel, List<TPPayPassengerInfoModel> list) {

        if (ASMUtils.getInterface("d9a1bc463e892f70f412ba007d5e42dc", 4) != null) {
            return (TPPayPassengerInfoView) ASMUtils.getInterface("d9a1bc463e892f70f412ba007d5e42dc", 4).accessFunc(4, new Object[]{paymentParamModel, list}, this);
        }

        setView(paymentParamModel, list);
        return this;
    }

    private void setView(TPLocalPaymentParamModel paymentParamModel, List<TPPayPassengerInfoModel> list) {
        if (ASMUtils.getInterface("d9a1bc463e892f70f412ba007d5e42dc", 5) != null) {
            ASMUtils.getInterface("d9a1bc463e892f70f412ba007d5e42dc", 5).accessFunc(5, new Object[]{paymentParamModel, list}, this);
            return;
        }

        // Clearing first makes every call a full replacement, so repeated calls never stack rows;
        // a null or empty list leaves the container empty.
        layoutPassengerInfo.removeAllViews();
        if (!CommonUtils.isEmptyOrNull(list)) {
            for (int i = 0; i < list.size(); i++) {
                TPPayPassengerInfoModel passengerInfoModel = list.get(i);

                // Each row is a fresh view from item_pay_passenger_info and is added to the
                // container at the end of its loop pass, keeping list order.
                View view = View.inflate(context, R.layout.item_pay_passenger_info, null);
                ImageView icon = view.findViewById(R.id.iv_icon);
                TextView tv_text = view.findViewById(R.id.tv_text);
                ImageView ivQuestion = view.findViewById(R.id.iv_question);
                icon.setImageResource(passengerInfoModel.getResID());
                tv_text.setText(passengerInfoModel.getText());
                // The question mark shows only when the row requests it, the payment is an
                // exchange, and the addition model has a non-empty ticket code list. The checks
                // short-circuit in that order, so the addition model is read only after
                // isExchangePay passes. Example: an exchange payment whose code list is empty
                // still hides the icon, even for a row that requests it.
                if (!passengerInfoModel.isQuestionImageShow() ||
                        !TPPaymentUtils.isExchangePay(paymentParamModel) ||
                        paymentParamModel.getPaymentAdditionModel() == null ||
                        CommonUtils.isEmptyOrNull(paymentParamModel.getPaymentAdditionModel().getTicketCodeList())) {
                    ivQuestion.setVisibility(GONE);
                } else {
                    ivQuestion.setVisibility(VISIBLE);
                    // The listener captures the paymentParamModel of this call, so a tap uses the
                    // model the rows were built from.
                    ivQuestion.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ASMUtils.getInterface("cb7eaf3edaf864139f615fd2edec7212", 1) != null) {
                                ASMUtils.getInterface("cb7eaf3edaf864139f615fd2edec7212", 1).accessFunc(1, new Object[]{v}, this);
                                return;
                            }

                            clickImageView(paymentParamModel);
                        }
                    });
                }
                layoutPassengerInfo.addView(view);

            }
        }
    }

    /**
     * Reached only from a question-mark listener, which setView attaches only after finding an
     * addition model with a non-empty code list. Copies the codes and the outbound ticket type
     * into a new LocalTicketRestrictionModel and hands it to RouterHelper.
     */
    private void clickImageView(TPLocalPaymentParamModel paymentParamModel) {
        if (ASMUtils.getInterface("d9a1bc463e892f70f412ba007d5e42dc", 6) != null) {
            ASMUtils.getInterface("d9a1bc463e892f70f412ba007d5e42dc", 6).accessFunc(6, new Object[]{paymentParamModel}, this);
            return;
        }
        List<String> codeList = paymentParamModel.getPaymentAdditionModel().getTicketCodeList();
        LocalTicketRestrictionModel model = new LocalTicketRestrictionModel();
        model.setValidityCodes(codeList);
        model.setOutboundTicketType(paymentParamModel.getPaymentAdditionModel().getOutboundTicketType());
        RouterHelper.gotoTicketRestrictions(context, model);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (ASMUtils.getInterface("d9a1bc463e892f70f412ba007d5e42dc", 7) != null) {
            ASMUtils.getInterface("d9a1bc463e892f70f412ba007d5e42dc", 7).accessFunc(7, new Object[0], this);
            return;
        }

        // After this the bound fields are null until the view is attached again, so the
        // setters must not run on a detached view.
        super.onDetachedFromWindow();
        // The null check keeps a second detach without an attach in between from calling unbind
        // again, which the binding class rejects with IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            // Nulling the field is what makes onAttachedToWindow bind again.
            unbinder = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binds only if a detach cleared the binding, so the first attach after construction keeps
        // the one made in init.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    private void initView() {
        if (ASMUtils.getInterface("d9a1bc463e892f70f412ba007d5e42dc", 2) != null) {
            ASMUtils.getInterface("d9a1bc463e892f70f412ba007d5e42dc", 2).accessFunc(2, new Object[0], this);
            return;
        }

    }

}
