/*
 * Product header that shows the name and description of the product inside the payment parameters,
 * hiding each TextView whose text is absent. Construction inflates the layout and binds both
 * TextViews, and setProductView reads the model and sets their visibility and text. Binding
 * follows unbinder, which is null after a detach and rebuilt on the next attach. init,
 * setProductView, onDetachedFromWindow and initView first ask ASMUtils.getInterface for a handler
 * under this class key and delegate to it when one is returned.
 */
package com.eltatro.payment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.model.business.TPPaymentPalStoreModel;
import com.eltatro.payment.model.local.TPLocalPaymentParamModel;
import com.eltatro.train.R;
import com.eltatro.train.model.business.TPPalStoreProductModel;
import com.eltatro.train.utils.CommonUtils;

public class TPPayPalStoreProductView extends RelativeLayout {

    Unbinder unbinder;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_message)
    TextView tvMessage;

    private Context context;

    public TPPayPalStoreProductView(Context context) {
        this(context, null);
    }

    public TPPayPalStoreProductView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPPayPalStoreProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        if (ASMUtils.getInterface("d76fe2a9ec1ea31d075a22bca80b15cc", 1) != null) {
            ASMUtils.getInterface("d76fe2a9ec1ea31d075a22bca80b15cc", 1).accessFunc(1, new Object[]{context}, this);
            return;
        }
        unbinder = ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.layout_pay_palstore_product_view, this));
        initView();
    }

    /**
     * Returns this for chaining; localPaymentParamModel must not be null, since only its nested
     * values are checked.
     */
    public TPPayPalStoreProductView setProductView(TPLocalPaymentParamModel localPaymentParamModel) {
        if (ASMUtils.getInterface("d76fe2a9ec1ea31d075a22bca80b15cc", 3) != null) {
            return (TPPayPalStoreProductView) ASMUtils.getInterface("d76fe2a9ec1ea31d075a22bca80b15cc", 3).accessFunc(3, new Object[]{localPaymentParamModel}, this);
        }
        TPPaymentPalStoreModel paymentPalStoreModel = localPaymentParamModel.getPaymentPalStoreModel();
        // Unlike the expand view, nothing is reset here, so with no store model or product the
        // text and visibility from an earlier call stay as they were.
        if (paymentPalStoreModel == null || paymentPalStoreModel.getProductModel() == null) {
            return this;
        }
        TPPalStoreProductModel productModel = paymentPalStoreModel.getProductModel();
        // The two fields are handled independently, so a name "X" with an empty description shows
        // the title "X" and hides the message.
        if (!CommonUtils.isEmptyOrNull(productModel.getProductName())) {
            tvTitle.setVisibility(VISIBLE);
            tvTitle.setText(productModel.getProductName());
        } else {
            tvTitle.setVisibility(GONE);
        }
        if (!CommonUtils.isEmptyOrNull(productModel.getProductDescription())) {
            tvMessage.setVisibility(VISIBLE);
            tvMessage.setText(productModel.getProductDescription());
        } else {
            tvMessage.setVisibility(GONE);
        }
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-attached after a detach: bind tvTitle and tvMessage again.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A handler for index 4 replaces the body, super call included.
        if (ASMUtils.getInterface("d76fe2a9ec1ea31d075a22bca80b15cc", 4) != null) {
            ASMUtils.getInterface("d76fe2a9ec1ea31d075a22bca80b15cc", 4).accessFunc(4, new Object[0], this);
            return;
        }
        super.onDetachedFromWindow();
        // After the first detach unbinder is null, so a repeated detach does not unbind twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initView() {
        if (ASMUtils.getInterface("d76fe2a9ec1ea31d075a22bca80b15cc", 2) != null) {
            ASMUtils.getInterface("d76fe2a9ec1ea31d075a22bca80b15cc", 2).accessFunc(2, new Object[0], this);
            return;
        }
    }
}
