/*
 * Shows a payment-method chooser: it inflates a layout with a card button and a PayPal row, binds
 * both through ButterKnife and passes their clicks to an optional listener. Callers chain
 * setOnChoosePaymentMethodListener and setPayChooseMethodView, then call build(), which hides the
 * PayPal row. Most methods first ask ASMUtils for an interface under a fixed key and index, and
 * when one is returned the call goes to its accessFunc instead of the body below. The binding is
 * released on detach and made again on the next attach.
 */
package com.eltatro.payment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.callback.OnChoosePaymentMethodListener;
import com.eltatro.payment.model.local.TPLocalPaymentParamModel;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.utils.ABTestUtils;
import com.eltatro.train.view.DrawableHorizontalButton;

/**
 * 支付方式选择
 */
public class TPPayChooseMethodView extends RelativeLayout {

    private Context context;
    /**
     * Set by setPayChooseMethodView and null until that call.
     */
    private TPLocalPaymentParamModel localPaymentParamModel;

    /**
     * Null until set, and clicks do nothing while it is null.
     */
    private OnChoosePaymentMethodListener onChoosePaymentMethodListener;

    public TPPayChooseMethodView(Context context) {
        this(context, null);
    }

    public TPPayChooseMethodView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors all end here, so init runs once for every instance however it is
     * created.
     */
    public TPPayChooseMethodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        init(context);
    }

    /**
     * Returns this so calls can be chained; when ASMUtils returns an interface for index 1, its
     * accessFunc result is returned instead and the field is left unset.
     */
    public TPPayChooseMethodView setOnChoosePaymentMethodListener(OnChoosePaymentMethodListener onChoosePaymentMethodListener) {
        if (ASMUtils.getInterface("69ab3d5db5b13019a13980b98d705426", 1) != null) {
            return (TPPayChooseMethodView) ASMUtils.getInterface("69ab3d5db5b13019a13980b98d705426", 1).accessFunc(1, new Object[]{onChoosePaymentMethodListener}, this);
        }


        this.onChoosePaymentMethodListener = onChoosePaymentMethodListener;

        return this;
    }

    private void init(Context context) {
        if (ASMUtils.getInterface("69ab3d5db5b13019a13980b98d705426", 2) != null) {
            ASMUtils.getInterface("69ab3d5db5b13019a13980b98d705426", 2).accessFunc(2, new Object[]{context}, this);
            return;
        }

        // Inflating with this as root adds the layout's views as children, so the bind below finds
        // their ids inside this view.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pay_choose_method_view, this);
        // Keeping the binding here makes onAttachedToWindow skip a second bind on the first
        // attach.
        unbinder = ButterKnife.bind(view);

        initView();
    }

    /**
     * Current binding, null between onDetachedFromWindow and the next attach.
     */
    Unbinder unbinder;

    @BindView(R.id.pay_by_card)
    DrawableHorizontalButton payByCard;

    @BindView(R.id.pay_by_paypal)
    LinearLayout payByPaypal;


    /**
     * Relies on payByCard and payByPaypal being bound, so it has to run after the bind in init.
     */
    private void initView() {
        if (ASMUtils.getInterface("69ab3d5db5b13019a13980b98d705426", 3) != null) {
            ASMUtils.getInterface("69ab3d5db5b13019a13980b98d705426", 3).accessFunc(3, new Object[0], this);
            return;
        }


        payByCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("376874691c8b027c276930786349d860", 1) != null) {
                    ASMUtils.getInterface("376874691c8b027c276930786349d860", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }


                // The listener is read at click time, so one set after init still takes effect.
                if (onChoosePaymentMethodListener != null) {
                    onChoosePaymentMethodListener.onClickPayByCard();
                }
            }
        });

        payByPaypal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("6d1108fe517b57704041f0029e84243f", 1) != null) {
                    ASMUtils.getInterface("6d1108fe517b57704041f0029e84243f", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }


                if (onChoosePaymentMethodListener != null) {
                    onChoosePaymentMethodListener.onClickPayByPaypal();
                }
            }
        });

        // The card label comes from the localized string lookup, replacing any text in the layout.
        payByCard.setText(TPI18nUtil.getString(R.string.key_train_pay_by_card));
    }

    /**
     * Only stores the model and returns this for chaining.
     */
    public TPPayChooseMethodView setPayChooseMethodView(TPLocalPaymentParamModel localPaymentParamModel) {
        if (ASMUtils.getInterface("69ab3d5db5b13019a13980b98d705426", 4) != null) {
            return (TPPayChooseMethodView) ASMUtils.getInterface("69ab3d5db5b13019a13980b98d705426", 4).accessFunc(4, new Object[]{localPaymentParamModel}, this);
        }


        this.localPaymentParamModel = localPaymentParamModel;
        return this;
    }

    /**
     * Meant to be called after the setters; it hides the PayPal row whatever model was stored.
     */
    public void build() {
        if (ASMUtils.getInterface("69ab3d5db5b13019a13980b98d705426", 5) != null) {
            ASMUtils.getInterface("69ab3d5db5b13019a13980b98d705426", 5).accessFunc(5, new Object[0], this);
            return;
        }


        payByPaypal.setVisibility(GONE);
    }

    private boolean isShowPaypal(TPLocalPaymentParamModel localPaymentParamModel) {
        if (ASMUtils.getInterface("69ab3d5db5b13019a13980b98d705426", 6) != null) {
            return (Boolean) ASMUtils.getInterface("69ab3d5db5b13019a13980b98d705426", 6).accessFunc(6, new Object[]{localPaymentParamModel}, this);
        }


        // True only when the PayPal AB flag is on and isGbTrain returns true; a null model throws
        // NullPointerException.
        return ABTestUtils.getABTestPayPal() && localPaymentParamModel.getPaymentBusinessModel().getBusinessType().isGbTrain();
    }

    /**
     * Not routed through ASMUtils, and it binds again when an earlier detach cleared the binding.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (ASMUtils.getInterface("69ab3d5db5b13019a13980b98d705426", 7) != null) {
            ASMUtils.getInterface("69ab3d5db5b13019a13980b98d705426", 7).accessFunc(7, new Object[0], this);
            return;
        }


        super.onDetachedFromWindow();
        // Clears the bound view fields until onAttachedToWindow binds them again. The binding
        // allows only one unbind, so this must run at most once per bind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
