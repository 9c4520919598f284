/*
 * Places a passenger-information section and a price-summary section in one inflated layout and
 * fills both from a single call. setPayExpandView saves the payment parameters in a field. It then
 * hands each list to its child view together with those parameters, so both children render
 * against the same payment. It returns itself so the call can be chained after construction.
 */
package com.eltatro.pay.payment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.payment.business.TPPayPassengerInfoModel;
import com.eltatro.base.model.payment.business.TPPayPriceSummaryModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel;
import com.eltatro.base.view.payment.TPPayPassengerInfoView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

public class TPPayExpandView extends RelativeLayout {
    private final Context context;
    private TPPayPassengerInfoView passengerInfoView;
    private TPPayPriceSummaryView priceSummaryView;
    private TPLocalPaymentParamModel paymentParam;
    public static ChangeQuickRedirect changeQuickRedirect;

    public TPPayExpandView(Context context2) {
        this(context2, null);
    }

    public TPPayExpandView(Context context2, AttributeSet attributeSet) {
        this(context2, attributeSet, 0);
    }

    /**
     * Shared constructor that inflates the layout and binds the child views before any data setter
     * can run, so the child fields are non-null once construction finishes.
     */
    public TPPayExpandView(Context context2, AttributeSet attributeSet, int i) {
        super(context2, attributeSet, i);
        AppMethodBeat.i(12192);
        this.context = context2;
        initView(context2);
        AppMethodBeat.o(12192);
    }

    private void initView(Context context2) {
        AppMethodBeat.i(12193);
        if (PatchProxy.proxy(new Object[]{context2}, this, changeQuickRedirect, false, 33963, new Class[]{Context.class}).isSupported) {
            AppMethodBeat.o(12193);
            return;
        }
        // The lookups in findViews depend on this inflation happening first; with this view as the
        // root, the inflated children become its own.
        LayoutInflater.from(context2).inflate(R.layout.layout_pay_expand_view, this);
        findViews();
        AppMethodBeat.o(12193);
    }

    private void findViews() {
        AppMethodBeat.i(12194);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33964, new Class[0]).isSupported) {
            AppMethodBeat.o(12194);
            return;
        }
        this.passengerInfoView = (TPPayPassengerInfoView) findViewById(R.id.passengerInfo_view);
        this.priceSummaryView = (TPPayPriceSummaryView) findViewById(R.id.price_summary_view);
        AppMethodBeat.o(12194);
    }

    private void setPassengerInfoView(List<TPPayPassengerInfoModel> list) {
        AppMethodBeat.i(12196);
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 33966, new Class[]{List.class}).isSupported) {
            AppMethodBeat.o(12196);
            return;
        }
        // Reads the paymentParam field instead of taking it as an argument, so it relies on
        // setPayExpandView having assigned that field first.
        this.passengerInfoView.setPayPassengerInfoView(this.paymentParam, list);
        AppMethodBeat.o(12196);
    }

    private void setPriceSummaryView(List<TPPayPriceSummaryModel> list) {
        AppMethodBeat.i(12197);
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 33967, new Class[]{List.class}).isSupported) {
            AppMethodBeat.o(12197);
            return;
        }
        this.priceSummaryView.setPayPriceSummaryView(this.paymentParam, list);
        AppMethodBeat.o(12197);
    }

    public TPPayExpandView setPayExpandView(TPLocalPaymentParamModel tPLocalPaymentParamModel, List<TPPayPassengerInfoModel> list, List<TPPayPriceSummaryModel> list2) {
        AppMethodBeat.i(12195);
        // If a hot patch handles the call, its result is returned in place of this view and no
        // field changes.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tPLocalPaymentParamModel, list, list2}, this, changeQuickRedirect, false, 33965, new Class[]{TPLocalPaymentParamModel.class, List.class, List.class});
        if (result.isSupported) {
            TPPayExpandView tPPayExpandView = (TPPayExpandView) result.result;
            AppMethodBeat.o(12195);
            return tPPayExpandView;
        }
        // Must be stored before the two setters below, because both pass this field to their child
        // views; in the reverse order the children would render with the previous or null
        // parameters.
        this.paymentParam = tPLocalPaymentParamModel;
        setPassengerInfoView(list);
        setPriceSummaryView(list2);
        AppMethodBeat.o(12195);
        return this;
    }
}
