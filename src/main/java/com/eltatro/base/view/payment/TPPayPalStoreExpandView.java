/*
 * Expandable panel that lists product specification lines from the payment model's store product,
 * one inflated row per spec, each with an optional bold weight and text colour. Construction
 * inflates the layout and looks up the detail container. setPayExpandView then rebuilds the rows
 * each time it is called and returns this for chaining. initView, findViews and setPayExpandView
 * each open and close an AppMethodBeat trace marker around their bodies and let a Robust patch
 * replace them.
 */
package com.eltatro.base.view.payment;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltatro.base.util.util.StringUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.payment.business.TPFontModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

public class TPPayPalStoreExpandView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final Context context;

    private TextView titleView;
    private LinearLayout detailsLayout;

    public TPPayPalStoreExpandView(Context context) {
        this(context, null);
    }

    public TPPayPalStoreExpandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPPayPalStoreExpandView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppMethodBeat.i(7250);
        this.context = context;
        initView(context);
        AppMethodBeat.o(7250);
    }

    private void initView(Context context) {
        AppMethodBeat.i(7251);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 26460, new Class[]{Context.class}).isSupported) {
            AppMethodBeat.o(7251);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_pay_palstore_expand_view, this);
        findViews();
        AppMethodBeat.o(7251);
    }

    private void findViews() {
        AppMethodBeat.i(7252);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26461, new Class[0]).isSupported) {
            AppMethodBeat.o(7252);
            return;
        }
        titleView = (TextView) findViewById(R.id.tv_pal_store_title);
        detailsLayout = (LinearLayout) findViewById(R.id.layout_details);
        AppMethodBeat.o(7252);
    }

    public TPPayPalStoreExpandView setPayExpandView(TPLocalPaymentParamModel paymentParamModel) {
        AppMethodBeat.i(7253);
        // A patch that handles the call supplies the view to return, which may differ from this.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paymentParamModel}, this, changeQuickRedirect, false, 26462,
                new Class[]{TPLocalPaymentParamModel.class});
        if (proxyResult.isSupported) {
            TPPayPalStoreExpandView patchedView = (TPPayPalStoreExpandView) proxyResult.result;
            AppMethodBeat.o(7253);
            return patchedView;
        }
        // Rows are cleared before any check, so a call with no product or no specs leaves an empty
        // list, and repeated calls do not stack duplicate rows.
        detailsLayout.removeAllViews();

        if (null == paymentParamModel.getPaymentPalStoreModel() || null == paymentParamModel.getPaymentPalStoreModel().getProductModel()) {
            AppMethodBeat.o(7253);
            return this;
        }
        List<TPFontModel> specs = paymentParamModel.getPaymentPalStoreModel().getProductModel().getSpecs();
        if (StringUtils.isListEmpty(specs)) {
            AppMethodBeat.o(7253);
            return this;
        }
        for (int i = 0; i < specs.size(); i++) {
            // Inflating with a null root leaves the row unattached, so its root layout_ attributes
            // are not applied and addView gives it default LinearLayout parameters.
            View detailItem = inflate(context, R.layout.item_palstore_expand_list, null);
            TextView itemText = (TextView) detailItem.findViewById(R.id.tv_text);
            TPFontModel spec = specs.get(i);
            itemText.setText(spec.getContent());
            // Weight is applied only when given: a case-insensitive match on bold, for example
            // Bold, turns fake bold on, and any other value such as normal turns it off.
            if (!StringUtils.isEmpty(spec.getFontWeight())) {
                itemText.getPaint().setFakeBoldText("bold".equalsIgnoreCase(spec.getFontWeight()));
            }
            if (!StringUtils.isEmpty(spec.getColor())) {
                // Color.parseColor accepts forms like #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException for text it cannot parse, which propagates out of this
                // method.
                itemText.setTextColor(Color.parseColor(spec.getColor()));
            }
            detailsLayout.addView(detailItem);
        }

        AppMethodBeat.o(7253);
        return this;
    }
}
