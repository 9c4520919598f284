/*
 * Error placeholder view. Each constructor inflates common_vg_empty_view into this FrameLayout and
 * looks up the message text and the retry button. A click on the button is forwarded to an
 * optional OnRetryClickListener. Setters change the message, the listener and whether the retry
 * button is shown.
 */
package com.ctrip.basecomponents.tallarel.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltatro.train.R;

public class CTVGEmptyView extends FrameLayout {
    private TextView errorTextView;
    private Button retryButton;
    private OnRetryClickListener retryListener;

    public CTVGEmptyView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CTVGEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CTVGEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this right after super, so both child views exist before any setter
     * can run.
     */
    private void initView(Context context){
        inflate(context,R.layout.common_vg_empty_view,this);
        errorTextView = findViewById(R.ViewIds.tv_error);
        retryButton = findViewById(R.ViewIds.btnRetry);
        retryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so it can be set or replaced after
                // inflation; with none set, a tap does nothing.
                if(retryListener != null){
                    retryListener.onRetryClick();
                }
            }
        });
    }

    public void setErrorText(String errorText){
        errorTextView.setText(errorText);
    }

    public void setOnRetryClickListener(OnRetryClickListener retryListener){
        this.retryListener = retryListener;
    }

    public void setRetryButtonVisible(boolean visible){
        // GONE rather than INVISIBLE, so the hidden button takes up no layout space.
        retryButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public interface OnRetryClickListener{
        void onRetryClick();
    }
}
