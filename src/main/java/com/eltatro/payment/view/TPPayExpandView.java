/*
 * Composite payment panel that inflates a layout with a passenger-info child and a price-summary
 * child, then fills both from one call. Construction inflates and binds the children.
 * setPayExpandView stores the shared TPLocalPaymentParamModel first and then hands it, with the
 * matching list, to each child. The unbound flag tracks the binding across window detach and
 * re-attach, so unbind runs once per detach and bind runs again on the next attach. init,
 * setPayExpandView, both setters, initView and onDetachedFromWindow first ask
 * ASMUtils.getInterface for a handler under this class key and their own index, and delegate to it
 * when one is returned.
 */
package com.eltatro.payment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.model.business.TPPayPassengerInfoModel;
import com.eltatro.payment.model.business.TPPayPriceSummaryModel;
import com.eltatro.payment.model.local.TPLocalPaymentParamModel;
import com.eltatro.train.R;

import java.util.List;

public class TPPayExpandView extends RelativeLayout {

    /**
     * Binding returned by the latest ButterKnife.bind; unbinding through it nulls
     * passengerInfoView and priceSummaryView.
     */
    Unbinder unbinder;

    @BindView(R.id.passengerInfo_view)
    TPPayPassengerInfoView passengerInfoView;

    @BindView(R.id.price_summary_view)
    TPPayPriceSummaryView priceSummaryView;

    private Context context;
    private TPLocalPaymentParamModel localPaymentParamModel;
    /**
     * Starts false because the constructor binds; set true after unbinding on detach and back to
     * false when attach binds again.
     */
    private boolean unbound;

    public TPPayExpandView(Context context) {
        this(context, null);
    }

    public TPPayExpandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain here; context is stored before init runs.
     */
    public TPPayExpandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        // With a handler for index 1, the handler gets the context and this, and the
        // inflate-and-bind below is skipped.
        if (ASMUtils.getInterface("cb35f66abf8e4dce653e1b08433fc43d", 1) != null) {
            ASMUtils.getInterface("cb35f66abf8e4dce653e1b08433fc43d", 1).accessFunc(1, new Object[]{context}, this);
            return;
        }
        // Inflating with this as root adds the layout's children to this view and returns this, so
        // bind finds both child views by id under it.
        unbinder = ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.layout_pay_expand_view_app, this));
        initView();
    }

    /**
     * Returns this for chaining; the model must be stored before the two setters because each
     * reads the field.
     */
    public TPPayExpandView setPayExpandView(TPLocalPaymentParamModel localPaymentParamModel, List<TPPayPassengerInfoModel> passengerInfoList, List<TPPayPriceSummaryModel> priceSummaryList) {
        if (ASMUtils.getInterface("cb35f66abf8e4dce653e1b08433fc43d", 3) != null) {
            return (TPPayExpandView) ASMUtils.getInterface("cb35f66abf8e4dce653e1b08433fc43d", 3).accessFunc(3, new Object[]{localPaymentParamModel, passengerInfoList, priceSummaryList}, this);
        }
        this.localPaymentParamModel = localPaymentParamModel;
        setPassengerInfoView(passengerInfoList);
        setPriceSummaryView(priceSummaryList);
        return this;
    }

    private void setPassengerInfoView(List<TPPayPassengerInfoModel> modelList) {
        if (ASMUtils.getInterface("cb35f66abf8e4dce653e1b08433fc43d", 4) != null) {
            ASMUtils.getInterface("cb35f66abf8e4dce653e1b08433fc43d", 4).accessFunc(4, new Object[]{modelList}, this);
            return;
        }
        passengerInfoView.setPayPassengerInfoView(localPaymentParamModel, modelList);
    }

    private void setPriceSummaryView(List<TPPayPriceSummaryModel> priceSummaryList) {
        if (ASMUtils.getInterface("cb35f66abf8e4dce653e1b08433fc43d", 5) != null) {
            ASMUtils.getInterface("cb35f66abf8e4dce653e1b08433fc43d", 5).accessFunc(5, new Object[]{priceSummaryList}, this);
            return;
        }
        priceSummaryView.setPayPriceSummaryView(localPaymentParamModel, priceSummaryList);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first attach after construction keeps the constructor's binding; only a bind cleared
        // by detach is rebuilt here.
        if (unbound) {
            unbinder = ButterKnife.bind(this);
            unbound = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A handler for index 6 replaces the whole body, including the super call and the unbind.
        if (ASMUtils.getInterface("cb35f66abf8e4dce653e1b08433fc43d", 6) != null) {
            ASMUtils.getInterface("cb35f66abf8e4dce653e1b08433fc43d", 6).accessFunc(6, new Object[0], this);
            return;
        }
        super.onDetachedFromWindow();
        // Guards against a second unbind, which the binding class rejects with an
        // IllegalStateException.
        if (!unbound) {
            unbinder.unbind();
            unbound = true;
        }
    }

    private void initView() {
        if (ASMUtils.getInterface("cb35f66abf8e4dce653e1b08433fc43d", 2) != null) {
            ASMUtils.getInterface("cb35f66abf8e4dce653e1b08433fc43d", 2).accessFunc(2, new Object[0], this);
            return;
        }
    }
}
