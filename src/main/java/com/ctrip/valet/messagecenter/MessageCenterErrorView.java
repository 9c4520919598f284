/*
 * Gray failure panel used as a failed view. It inflates its own layout and sends taps on its
 * button to the FailedViewAction held by the base class, which MessageCenterBaseFragment sets to
 * reload the list. The text setters return this so calls can be chained.
 */
package com.ctrip.valet.messagecenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ctrip.valet.messagecenter.widget.IBUAbsFailedView;
import com.eltatro.train.R;

public class MessageCenterErrorView extends IBUAbsFailedView {

    private TextView btnView;
    private TextView textView;

    public MessageCenterErrorView(Context context) {
        // Delegates so both constructors share one inflation path.
        this(context, null);
    }

    public MessageCenterErrorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    private void initLayout() {
        inflate(getContext(), R.layout.valet_message_center_view_failed_gray, this);
        btnView = findViewById(R.ViewIds.view_failed_gray_btn);
        textView = findViewById(R.ViewIds.view_failed_gray_text);
        btnView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no action set, a tap does nothing.
                if (mFailedViewAction != null) {
                    mFailedViewAction.performAction();
                }
            }
        });
    }

    @Override
    public IBUAbsFailedView setBtnText(String btnText) {
        btnView.setText(btnText);
        return this;
    }

    @Override
    public IBUAbsFailedView setFailedText(String failedText) {
        textView.setText(failedText);
        return this;
    }
}
