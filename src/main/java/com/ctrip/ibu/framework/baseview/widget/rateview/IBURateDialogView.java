/*
 * A LinearLayout that fills itself from the rate layout resource: each of the three constructors
 * calls init after super, so the children exist whether the view is built in code or inflated from
 * XML.
 */
package com.ctrip.ibu.framework.baseview.widget.rateview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.eltatro.train.R;

public class IBURateDialogView extends LinearLayout {
    public IBURateDialogView(Context context) {
        super(context);
        init();
    }

    public IBURateDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IBURateDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Passing this as the root attaches the inflated children directly under this view.
        View.inflate(getContext(),R.layout.ibu_baseview_view_rate,this);
    }
}
