/*
 * Hosts a passenger-information panel: on creation it inflates layout_change_expand_view into
 * itself and binds passengerInfoView with ButterKnife. setExpandView hands a passenger list to
 * that panel and returns this view for chaining. The binding is released when the view leaves the
 * window and made again when it is attached. Most methods first ask ASMUtils.getInterface for a
 * handler and hand their work to it when one exists.
 */
package com.eltatro.train.view.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.model.business.TPPayPassengerInfoModel;
import com.eltatro.payment.view.TPPayPassengerInfoView;
import com.eltatro.train.R;

import java.util.List;

/**
 * 乘客信息的展开view
 */
public class TPChangeExpandView extends RelativeLayout {

    private Context context;
    /**
     * Holds the current binding; null means there is none. onAttachedToWindow rebinds only in that
     * case.
     */
    Unbinder unbinder;

    @BindView(R.id.passengerInfo_view)
    TPPayPassengerInfoView passengerInfoView;
    public TPChangeExpandView(Context context) {
        this(context, null);
    }

    public TPChangeExpandView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    /**
     * The two shorter constructors end here, so inflation and binding happen once for every
     * construction path.
     */
    public TPChangeExpandView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }


  private void init(Context context){
        if (ASMUtils.getInterface("b7ef7e5b8b47995b97061d78865b6031", 1) != null) {
            ASMUtils.getInterface("b7ef7e5b8b47995b97061d78865b6031", 1).accessFunc(1, new Object[]{context}, this);
            return;
        }
        // With a non-null root, inflate attaches the layout's views to this view and returns this
        // view, so the binding below targets this TPChangeExpandView.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_change_expand_view,this);
        unbinder = ButterKnife.bind(rootView);
        initView();

    }

    public TPChangeExpandView setExpandView(List<TPPayPassengerInfoModel> payPassengerInfoModelList){
        if (ASMUtils.getInterface("b7ef7e5b8b47995b97061d78865b6031", 3) != null) {
            // When a handler is registered, its return value, cast to this type, is returned in
            // place of this view.
            return (TPChangeExpandView) ASMUtils.getInterface("b7ef7e5b8b47995b97061d78865b6031", 3)
                    .accessFunc(3, new Object[]{payPassengerInfoModelList}, this);
        }
        setPassengerInfoView(payPassengerInfoModelList);
        return this;
    }

    private void setPassengerInfoView(List<TPPayPassengerInfoModel> payPassengerInfoModelList){
        if (ASMUtils.getInterface("b7ef7e5b8b47995b97061d78865b6031", 4) != null) {
            ASMUtils.getInterface("b7ef7e5b8b47995b97061d78865b6031", 4).accessFunc(4, new Object[]{payPassengerInfoModelList}, this);
            return;
        }
        passengerInfoView.setPayPassengerInfoView(payPassengerInfoModelList);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (ASMUtils.getInterface("b7ef7e5b8b47995b97061d78865b6031", 5) != null) {
            ASMUtils.getInterface("b7ef7e5b8b47995b97061d78865b6031", 5).accessFunc(5, new Object[0], this);
            return;
        }
        super.onDetachedFromWindow();
        // Unbinding clears passengerInfoView, so setExpandView must not be called while detached;
        // the binding is made again when the view is attached.
        unbinder.unbind();
        // unbind throws if it is called twice on the same binding. Nulling the field marks the
        // binding as released, so the next attach creates a fresh one rather than reusing a
        // cleared binding.
        unbinder = null;

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first attach finds the binding from init still present and skips this. Only a
        // reattach after a detach creates a new binding.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    private void initView() {
        if (ASMUtils.getInterface("b7ef7e5b8b47995b97061d78865b6031", 2) != null) {
            ASMUtils.getInterface("b7ef7e5b8b47995b97061d78865b6031", 2).accessFunc(2, new Object[0], this);
        }
    }



}
