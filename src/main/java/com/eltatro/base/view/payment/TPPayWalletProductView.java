/*
 * Product card for the wallet payment option that shows a title and strategy text taken from the
 * payment model's wallet product. Construction inflates the layout and caches the two text views.
 * setProductView then fills or hides them and returns this for chaining. initView, findViews and
 * setProductView each wrap their bodies in AppMethodBeat trace markers and let a Robust hot patch
 * replace them.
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
import com.eltatro.base.model.payment.common.TPWalletProductModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TPPayWalletProductView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final Context context;

    private TPI18nTextView titleView;
    private TPI18nTextView strategyView;

    public TPPayWalletProductView(Context context) {
        this(context, null);
    }

    public TPPayWalletProductView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPPayWalletProductView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The enter and exit markers use the same id, and each method below calls the exit marker
        // before every return.
        AppMethodBeat.i(7270);
        this.context = context;
        initView(context);
        AppMethodBeat.o(7270);
    }

    private void initView(Context context) {
        AppMethodBeat.i(7271);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 26477, new Class[]{Context.class}).isSupported) {
            AppMethodBeat.o(7271);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_pay_wallet_product_view, this);
        findViews();
        AppMethodBeat.o(7271);
    }

    private void findViews() {
        AppMethodBeat.i(7272);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26478, new Class[0]).isSupported) {
            AppMethodBeat.o(7272);
            return;
        }
        titleView = (TPI18nTextView) findViewById(R.id.tv_title);
        // The strategy text is shown in the view with id tv_message.
        strategyView = (TPI18nTextView) findViewById(R.id.tv_message);
        AppMethodBeat.o(7272);
    }

    public TPPayWalletProductView setProductView(TPLocalPaymentParamModel paymentParamModel) {
        AppMethodBeat.i(7273);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paymentParamModel}, this, changeQuickRedirect, false, 26479,
                new Class[]{TPLocalPaymentParamModel.class});
        if (proxyResult.isSupported) {
            // A patch that handles the call decides which view is returned.
            TPPayWalletProductView patchedView = (TPPayWalletProductView) proxyResult.result;
            AppMethodBeat.o(7273);
            return patchedView;
        }
        // Without a wallet model or product, the method returns early and leaves both text views
        // as they were from any earlier call.
        if (null == paymentParamModel.getPaymentWalletModel() || null == paymentParamModel.getPaymentWalletModel().getProductModel()) {
            AppMethodBeat.o(7273);
            return this;
        }

        TPWalletProductModel payWalletProductModel = paymentParamModel.getPaymentWalletModel().getProductModel();
        // An empty title collapses the title view to GONE; for example, a product with a title and
        // empty strategy text shows only the title line.
        if (!StringUtils.isEmpty(payWalletProductModel.getTitle())) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(payWalletProductModel.getTitle());
        } else {
            titleView.setVisibility(View.GONE);
        }
        // Strategy text follows the same rule, independently of the title.
        if (!StringUtils.isEmpty(payWalletProductModel.getStrategyInfo())) {
            strategyView.setVisibility(View.VISIBLE);
            strategyView.setText(payWalletProductModel.getStrategyInfo());
        } else {
            strategyView.setVisibility(View.GONE);
        }
        AppMethodBeat.o(7273);
        return this;
    }
}
