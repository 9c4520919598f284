/*
 * A RelativeLayout that inflates the pay_garvoria_expand layout into itself and makes its
 * conditionsText open the info route for a GarvoRia code. The code comes from the payment model
 * passed to setPayExpandView. The click listener reads that model only when tapped, so the model
 * must be set before the first tap. Each method first asks ASMUtils for a handler under its key
 * and index; when one is returned, the call goes to that handler and the method's own body is
 * skipped.
 */
package com.eltatro.payment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.model.local.TPLocalPaymentParamModel;
import com.eltatro.train.R;
import com.eltatro.train_v2.router.RouterHelper;

public class TPPayGarvoRiaExpandView extends RelativeLayout {

    private Context context;
    /**
     * Assigned only by setPayExpandView. It stays null until then, and the conditions click
     * dereferences it.
     */
    private TPLocalPaymentParamModel localPaymentParamModel;

    public TPPayGarvoRiaExpandView(Context context) {
        this(context, null);
    }

    public TPPayGarvoRiaExpandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPPayGarvoRiaExpandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        if (ASMUtils.getInterface("8ff3194b724dd194580b70ab84494a2c", 1) != null) {
            ASMUtils.getInterface("8ff3194b724dd194580b70ab84494a2c", 1).accessFunc(1, new Object[]{context}, this);
            return;
        }
        // Inflating with this as root attaches the layout's children to this view and returns
        // this, so the lookup below searches this view.
        View view = LayoutInflater.from(context).inflate(R.layout.pay_garvoria_expand, this);
        TextView conditionsText = (TextView) view.findViewById(R.id.conditionsText);
        conditionsText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("7bafc3bcfd3732a5419cb22ba6b1d69b", 1) != null) {
                    // Here this is the anonymous listener, not the view, so the handler receives
                    // the listener.
                    ASMUtils.getInterface("7bafc3bcfd3732a5419cb22ba6b1d69b", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                RouterHelper.goToGarvoRiaDisInfo(localPaymentParamModel.getPaymentGarvoRiaModel().getGarvoRiaCode());
            }
        });
    }

    public TPPayGarvoRiaExpandView setPayExpandView(TPLocalPaymentParamModel localParamModel) {
        if (ASMUtils.getInterface("8ff3194b724dd194580b70ab84494a2c", 2) != null) {
            return (TPPayGarvoRiaExpandView) ASMUtils.getInterface("8ff3194b724dd194580b70ab84494a2c", 2).accessFunc(2, new Object[]{localParamModel}, this);
        }
        // Returns this so the call can be chained after construction.
        this.localPaymentParamModel = localParamModel;
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (ASMUtils.getInterface("8ff3194b724dd194580b70ab84494a2c", 3) != null) {
            ASMUtils.getInterface("8ff3194b724dd194580b70ab84494a2c", 3).accessFunc(3, new Object[0], this);
            return;
        }
        super.onDetachedFromWindow();
    }
}
