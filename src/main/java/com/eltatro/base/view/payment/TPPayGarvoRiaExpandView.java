/*
 * Expandable payment panel that inflates its layout into itself and makes the conditions text open
 * an information page for the code held in the attached payment model. The constructor chain ends
 * in initView, which wires the click listener once. setPayExpandView only stores the model, and
 * the listener reads it at click time, so the model must be set before the user taps. initView,
 * the click handler and onDetachedFromWindow each check a Robust redirect first and bracket their
 * bodies with AppMethodBeat enter and exit markers.
 */
package com.eltatro.base.view.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.router.TrainNavigator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

public class TPPayGarvoRiaExpandView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final Context context;

    private TPLocalPaymentParamModel paymentParamModel;

    public TPPayGarvoRiaExpandView(Context context) {
        this(context, null);
    }

    public TPPayGarvoRiaExpandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPPayGarvoRiaExpandView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppMethodBeat.i(7267);
        this.context = context;
        initView(context);
        AppMethodBeat.o(7267);
    }

    private void initView(Context context) {
        AppMethodBeat.i(7268);
        // Every early return calls AppMethodBeat.o with the same id as the entry marker, so the
        // trace stays balanced.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 26474, new Class[]{Context.class}).isSupported) {
            AppMethodBeat.o(7268);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as the root attaches the layout directly, and the returned view is
        // this panel, so findViewById searches the inflated children.
        View view = inflater.inflate(R.layout.pay_garvoria_expand, this);
        TextView tvLicie = (TextView) view.findViewById(R.id.conditionsText);
        tvLicie.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                AppMethodBeat.i(7266);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26476,
                        new Class[]{View.class}).isSupported) {
                    // The click is recorded for analytics on both the patched and the normal path.
                    UbtCollectUtils.collectClick(view);
                    AppMethodBeat.o(7266);
                    return;
                }
                // The model is read when the text is clicked, not when the listener is created, so
                // a later setPayExpandView call changes which code is opened.
                TrainNavigator.openGarvoRiaDisInfo(context, paymentParamModel.getPaymentGarvoRiaModel().getGarvoRiaCode());
                UbtCollectUtils.collectClick(view);
                AppMethodBeat.o(7266);
            }
        });
        AppMethodBeat.o(7268);
    }

    @Override
    public void onDetachedFromWindow() {
        AppMethodBeat.i(7269);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26475, new Class[0]).isSupported) {
            AppMethodBeat.o(7269);
            return;
        }
        super.onDetachedFromWindow();
        AppMethodBeat.o(7269);
    }

    public TPPayGarvoRiaExpandView setPayExpandView(TPLocalPaymentParamModel paymentParamModel) {
        this.paymentParamModel = paymentParamModel;
        return this;
    }
}
