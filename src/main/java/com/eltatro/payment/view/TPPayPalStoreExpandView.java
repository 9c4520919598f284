/*
 * Panel that inflates a layout with a title and a details container, then fills the container with
 * one text row per spec of the product in the payment parameters. setPayExpandView clears the
 * container before anything else, so repeated calls replace rows instead of appending. Binding
 * state lives only in unbinder: null means unbound, detach unbinds and nulls it, and attach
 * rebinds when it is null. init, setPayExpandView, onDetachedFromWindow and initView first check
 * ASMUtils.getInterface for a handler under this class key and their index, and delegate when one
 * is returned.
 */
package com.eltatro.payment.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.model.business.TPFontModel;
import com.eltatro.payment.model.business.TPPaymentPalStoreModel;
import com.eltatro.payment.model.local.TPLocalPaymentParamModel;
import com.eltatro.train.R;
import com.eltatro.train.utils.CommonUtils;

import java.util.List;

public class TPPayPalStoreExpandView extends RelativeLayout {

    Unbinder unbinder;

    @BindView(R.id.tv_pal_store_title)
    TextView tvTitle;

    @BindView(R.id.layout_details)
    LinearLayout layoutDetails;

    private Context context;

    public TPPayPalStoreExpandView(Context context) {
        this(context, null);
    }

    public TPPayPalStoreExpandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPPayPalStoreExpandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        if (ASMUtils.getInterface("bf258b29d6a7a117e23190d6084c2497", 1) != null) {
            ASMUtils.getInterface("bf258b29d6a7a117e23190d6084c2497", 1).accessFunc(1, new Object[]{context}, this);
            return;
        }
        unbinder = ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.layout_pay_palstore_expand_view, this));
        initView();
    }

    /**
     * Returns this for chaining; localPaymentParamModel itself must not be null, since only the
     * values nested in it are checked.
     */
    public TPPayPalStoreExpandView setPayExpandView(TPLocalPaymentParamModel localPaymentParamModel) {
        if (ASMUtils.getInterface("bf258b29d6a7a117e23190d6084c2497", 3) != null) {
            return (TPPayPalStoreExpandView) ASMUtils.getInterface("bf258b29d6a7a117e23190d6084c2497", 3).accessFunc(3, new Object[]{localPaymentParamModel}, this);
        }
        // Clearing before the early returns means a model without a product or specs leaves the
        // container empty rather than showing older rows.
        layoutDetails.removeAllViews();
        TPPaymentPalStoreModel paymentPalStoreModel = localPaymentParamModel.getPaymentPalStoreModel();
        if (paymentPalStoreModel == null || paymentPalStoreModel.getProductModel() == null) {
            return this;
        }
        List<TPFontModel> specs = paymentPalStoreModel.getProductModel().getSpecs();
        if (CommonUtils.isEmptyOrNull(specs)) {
            return this;
        }
        for (int i = 0; i < specs.size(); i++) {
            // The row is inflated with no parent, so its root layout_ attributes are dropped and
            // addView gives it the container's default layout params.
            View view = View.inflate(context, R.layout.item_palstore_expand_list, null);
            TextView textView = view.findViewById(R.id.tv_text);
            TPFontModel fontModel = specs.get(i);
            textView.setText(fontModel.getContent());
            // Fake bold changes only when a weight is given: "bold" in any letter case turns it
            // on, and any other value such as "normal" turns it off.
            if (!CommonUtils.isEmptyOrNull(fontModel.getFontWeight())) {
                textView.getPaint().setFakeBoldText("bold".equalsIgnoreCase(fontModel.getFontWeight()));
            }
            if (!CommonUtils.isEmptyOrNull(fontModel.getColor())) {
                // Color.parseColor takes forms like "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException on an unknown string, which ends the loop with the rows
                // added so far kept.
                textView.setTextColor(Color.parseColor(fontModel.getColor()));
            }
            layoutDetails.addView(view);
        }
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After construction unbinder is set and nothing happens; after a detach it is null and
        // the views are bound again.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A handler for index 4 replaces the whole body, including the super call.
        if (ASMUtils.getInterface("bf258b29d6a7a117e23190d6084c2497", 4) != null) {
            ASMUtils.getInterface("bf258b29d6a7a117e23190d6084c2497", 4).accessFunc(4, new Object[0], this);
            return;
        }
        super.onDetachedFromWindow();
        // The null check makes a repeated detach a no-op instead of a second unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initView() {
        if (ASMUtils.getInterface("bf258b29d6a7a117e23190d6084c2497", 2) != null) {
            ASMUtils.getInterface("bf258b29d6a7a117e23190d6084c2497", 2).accessFunc(2, new Object[0], this);
            return;
        }
    }
}
