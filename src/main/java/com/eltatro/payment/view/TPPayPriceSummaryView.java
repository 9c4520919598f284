/*
 * Lists price rows, each with a label, a price text, an optional HTML message and, for exchange
 * payments, an info icon, under a title chosen by payment type. setPayPriceSummaryView stores the
 * payment model in localPaymentParamModel, which setTitle and showPopup read later, and then
 * rebuilds every row. Tapping an info icon opens a screen-wide popup anchored to that icon and
 * filled with the change-fee text. setArrow then shifts the popup's arrow under the icon's
 * horizontal centre. Each method first asks ASMUtils for a handler under its own index, and the
 * binding is released on detach and made again on attach.
 */
package com.eltatro.payment.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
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
import com.eltatro.payment.model.business.TPPayPriceSummaryModel;
import com.eltatro.payment.model.local.TPLocalPaymentParamModel;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DisplayUtils;
import com.eltatro.train.utils.ScreenUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.utils.ViewUtils;
import com.zyyoona7.lib.EasyPopup;

import java.util.List;


public class TPPayPriceSummaryView extends RelativeLayout {
    private Context context;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.layout_price_summary)
    LinearLayout layoutPriceSummary;

    /**
     * Set in init or onAttachedToWindow and nulled on detach; the null tells onAttachedToWindow to
     * bind again.
     */
    Unbinder unbinder;

    /**
     * for exchange
     */
    private TPLocalPaymentParamModel localPaymentParamModel;

    public TPPayPriceSummaryView(Context context) {
        this(context, null);
    }

    public TPPayPriceSummaryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPPayPriceSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        if (ASMUtils.getInterface("1db8008813672dda3a31794f3759a9fd", 1) != null) {
            ASMUtils.getInterface("1db8008813672dda3a31794f3759a9fd", 1).accessFunc(1, new Object[]{context}, this);
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pay_price_summary_view, this);
        unbinder = ButterKnife.bind(view);
        initView();
    }

    public TPPayPriceSummaryView setPayPriceSummaryView(TPLocalPaymentParamModel paymentParamModel, List<TPPayPriceSummaryModel> list) {
        if (ASMUtils.getInterface("1db8008813672dda3a31794f3759a9fd", 3) != null) {
            return (TPPayPriceSummaryView) ASMUtils.getInterface("1db8008813672dda3a31794f3759a9fd", 3).accessFunc(3, new Object[]{paymentParamModel, list}, this);
        }

        // Must be assigned before setTitle runs, because setTitle reads this field rather than the
        // parameter.
        this.localPaymentParamModel = paymentParamModel;
        // Every call rebuilds all rows; with a null or empty list setTitle is skipped, so the
        // title keeps whatever text and visibility it already had.
        layoutPriceSummary.removeAllViews();
        if (!CommonUtils.isEmptyOrNull(list)) {
            setTitle();
            for (int i = 0; i < list.size(); i++) {
                TPPayPriceSummaryModel priceSummaryModel = list.get(i);

                View view = View.inflate(context, R.layout.item_pay_price_summary, null);
                TextView tv_label = view.findViewById(R.id.tv_label);
                TextView tv_pric_text = view.findViewById(R.id.tv_pric_text);
                TextView tv_message = view.findViewById(R.id.tv_message);
                ImageView tv_instruction = view.findViewById(R.id.tv_instruction);
                tv_label.setText(priceSummaryModel.getLabel());
                tv_pric_text.setText(priceSummaryModel.getPriceText());
                // A null message gives empty text, otherwise Html.fromHtml renders its markup; the
                // visibility check below hides the view for both null and empty messages.
                tv_message.setText(priceSummaryModel.getMessage() == null ? "" : Html.fromHtml(priceSummaryModel.getMessage()));
                tv_message.setVisibility(!CommonUtils.isEmptyOrNull(priceSummaryModel.getMessage()) ? VISIBLE : GONE);

                // The icon shows only for exchange payments whose row has a non-empty instruction.
                // The instruction is only tested for emptiness here, and the popup's text comes
                // from the exchange model instead.
                if (!TPPaymentUtils.isExchangePay(paymentParamModel) ||
                        CommonUtils.isEmptyOrNull(priceSummaryModel.getInstruction())) {
                    tv_instruction.setVisibility(GONE);
                } else {
                    tv_instruction.setVisibility(VISIBLE);
                    tv_instruction.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ASMUtils.getInterface("15bb5c1662c0096f6da34d84b689c51f", 1) != null) {
                                ASMUtils.getInterface("15bb5c1662c0096f6da34d84b689c51f", 1).accessFunc(1, new Object[]{v}, this);
                                return;
                            }

                            // The listener passes its own row's icon so the popup and its arrow
                            // anchor to the tapped row.
                            showPopup(tv_instruction);
                        }
                    });
                }
                layoutPriceSummary.addView(view);

            }
        }
        return this;
    }


    private void setTitle() {

        if (ASMUtils.getInterface("1db8008813672dda3a31794f3759a9fd", 4) != null) {
            ASMUtils.getInterface("1db8008813672dda3a31794f3759a9fd", 4).accessFunc(4, new Object[0], this);
            return;
        }


        // Exchange payments get the change-details title and all others the price-details title;
        // isHighExchangePay then hides the title whatever its text.
        tvTitle.setText(TPPaymentUtils.isExchangePay(localPaymentParamModel) ?
                TPI18nUtil.getString(R.string.key_train_change_details) :
                TPI18nUtil.getString(R.string.key_train_price_details));
        tvTitle.setVisibility(TPPaymentUtils.isHighExchangePay(localPaymentParamModel) ? GONE : VISIBLE);
    }

    private void showPopup(ImageView tv_instruction) {
        if (ASMUtils.getInterface("1db8008813672dda3a31794f3759a9fd", 5) != null) {
            ASMUtils.getInterface("1db8008813672dda3a31794f3759a9fd", 5).accessFunc(5, new Object[]{tv_instruction}, this);
            return;
        }

        // The popup is as wide as the screen, which is what lets setArrow place the arrow using
        // the icon's on-screen x coordinate.
        EasyPopup popup = new EasyPopup(context)
                .setContentView(R.layout.layout_pay_pop)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(false)
                .setDimValue(0.4f)
                .setDimColor(Color.YELLOW)
                .setWidth(ScreenUtils.getScreenWidth(context))
                .createPopup();

        // vertical gravity 3: align the popup with the anchor's top
        popup.showAtAnchorView(tv_instruction,
                3,
                0,
                -DisplayUtils.dp2px(context, 20.0f),
                DisplayUtils.dp2px(context, 25.0f));
        // The text is filled after showing. It formats the exchange model's per-unit change fee
        // with the price model's currency, so both models must be present on
        // localPaymentParamModel.
        TextView textView = popup.getView(R.id.tv_content);
        textView.setText(TPI18nUtil.getString(R.string.key_train_xliff_change_fee_instruction_1s,
                StringUtil.doubleWeiPrice(
                        localPaymentParamModel.getPaymentExchangeModel().getUnitPriceOfChangeFee(),
                        localPaymentParamModel.getPaymentPriceModel().getCurrency()
                )
        ));

        // The arrow view is looked up inside the popup content and positioned against the tapped
        // icon.
        setArrow(tv_instruction, popup.getView(R.id.iv_arrow));
    }

    private void setArrow(View tv_instruction, View arrow_content) {
        if (ASMUtils.getInterface("1db8008813672dda3a31794f3759a9fd", 6) != null) {
            ASMUtils.getInterface("1db8008813672dda3a31794f3759a9fd", 6).accessFunc(6, new Object[]{tv_instruction, arrow_content}, this);
            return;
        }

        // The cast resolves to RelativeLayout.LayoutParams, so the arrow's parent in
        // layout_pay_pop has to be a RelativeLayout or this throws ClassCastException.
        LayoutParams layoutParams = (LayoutParams) arrow_content.getLayoutParams();
        layoutParams.leftMargin = arrow_content.getLeft();
        layoutParams.topMargin = arrow_content.getTop();

        int[] location = new int[2];
        tv_instruction.getLocationOnScreen(location);
        int anchorViewWidthCenter = ViewUtils.getViewWidth(tv_instruction) / 2;
        int arrowWidthCenter = ViewUtils.getViewWidth(arrow_content) / 2;

        // Example: icon at screen x 900 with width 60 and arrow width 20 gives 900 + 30 - 10 =
        // 920, which centres the arrow at x 930 under the icon when the popup's left edge is at
        // screen x 0.
        layoutParams.leftMargin = location[0] + anchorViewWidthCenter - arrowWidthCenter;

        arrow_content.setLayoutParams(layoutParams);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (ASMUtils.getInterface("1db8008813672dda3a31794f3759a9fd", 7) != null) {
            ASMUtils.getInterface("1db8008813672dda3a31794f3759a9fd", 7).accessFunc(7, new Object[0], this);
            return;
        }

        super.onDetachedFromWindow();
        // After unbind the bound fields are null until onAttachedToWindow binds them again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binds only if a detach cleared the binding, so the first attach keeps the binding made
        // in init.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    private void initView() {
        if (ASMUtils.getInterface("1db8008813672dda3a31794f3759a9fd", 2) != null) {
            ASMUtils.getInterface("1db8008813672dda3a31794f3759a9fd", 2).accessFunc(2, new Object[0], this);
            return;
        }

    }

}
