/*
 * A RelativeLayout whose three constructors chain into the three-argument one, which stores the
 * context and calls init. init hands the context to the handler that ASMUtils returns for its key,
 * if there is one. Without a handler it does nothing, so the view starts with no children.
 */
package com.eltatro.payment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.miderel.patchdispatcher.ASMUtils;

public class TPPayGarvoRiaDetailView extends RelativeLayout {

    private Context context;

    public TPPayGarvoRiaDetailView(Context context) {
        this(context, null);
    }

    public TPPayGarvoRiaDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPPayGarvoRiaDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        if (ASMUtils.getInterface("5534f6e702a88425b4e5b314f3480acc", 1) != null) {
            ASMUtils.getInterface("5534f6e702a88425b4e5b314f3480acc", 1).accessFunc(1, new Object[]{context}, this);
            return;
        }
    }
}
