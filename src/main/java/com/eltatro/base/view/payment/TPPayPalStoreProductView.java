/*
 * Product card for the store payment option that shows the product name as the title and its
 * description as the message. The constructor inflates the layout and caches both text views.
 * setProductView fills them from the payment model's store product and returns this for chaining.
 * initView, findViews and setProductView each wrap their bodies in AppMethodBeat enter and exit
 * markers, and a Robust patch may take over any of them.
 */
package com.eltatro.base.view.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.eltatro.base.util.util.StringUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.model.business.TPPalStoreProductModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TPPayPalStoreProductView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final Context context;

    private TPI18nTextView titleView;
    private TPI18nTextView messageView;

    public TPPayPalStoreProductView(Context context) {
        this(context, null);
    }

    public TPPayPalStoreProductView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPPayPalStoreProductView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppMethodBeat.i(7254);
        this.context = context;
        // initView runs during construction, so the child views exist before any setter can be
        // called.
        initView(context);
        AppMethodBeat.o(7254);
    }

    private void initView(Context context) {
        AppMethodBeat.i(7255);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 26463, new Class[]{Context.class}).isSupported) {
            AppMethodBeat.o(7255);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_pay_palstore_product_view, this);
        findViews();
        AppMethodBeat.o(7255);
    }

    private void findViews() {
        AppMethodBeat.i(7256);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26464, new Class[0]).isSupported) {
            AppMethodBeat.o(7256);
            return;
        }
        // Both lookups assume the inflated layout contains these ids, and setProductView works
        // through the cached fields.
        titleView = (TPI18nTextView) findViewById(R.id.tv_title);
        messageView = (TPI18nTextView) findViewById(R.id.tv_message);
        AppMethodBeat.o(7256);
    }

    public TPPayPalStoreProductView setProductView(TPLocalPaymentParamModel paymentParamModel) {
        AppMethodBeat.i(7257);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paymentParamModel}, this, changeQuickRedirect, false, 26465,
                new Class[]{TPLocalPaymentParamModel.class});
        if (proxyResult.isSupported) {
            // When patched, the patch's result is returned in place of this.
            TPPayPalStoreProductView patchedView = (TPPayPalStoreProductView) proxyResult.result;
            AppMethodBeat.o(7257);
            return patchedView;
        }
        // If the store model or its product is missing, the method returns before touching the
        // text views, so they keep whatever visibility and text they had.
        if (null == paymentParamModel.getPaymentPalStoreModel() || null == paymentParamModel.getPaymentPalStoreModel().getProductModel()) {
            AppMethodBeat.o(7257);
            return this;
        }

        TPPalStoreProductModel paymentPalStoreProductModel = paymentParamModel.getPaymentPalStoreModel().getProductModel();
        // Each text view is shown only for non-empty text and set to GONE otherwise, so a product
        // with a name but no description gives a title-only card without blank space.
        if (!StringUtils.isEmpty(paymentPalStoreProductModel.getProductName())) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(paymentPalStoreProductModel.getProductName());
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(paymentPalStoreProductModel.getProductDescription())) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(paymentPalStoreProductModel.getProductDescription());
        } else {
            messageView.setVisibility(View.GONE);
        }
        AppMethodBeat.o(7257);
        return this;
    }
}
