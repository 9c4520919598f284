/*
 * Shows a centred message over the page, either the loading text or the failed text from
 * CRNConfig.getUIConfig, and hides by going GONE.
 */
package ctrip.android.reactnative.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import ctrip.android.reactnative.CRNConfig;

/**
 * The loading and load-failed cover of a hybrid page, with the texts that the app's CRN UI config
 * gives.
 */
public class CtripLoadingLayout extends FrameLayout {

    public enum Type {
        LOADING,
        FAILED
    }

    private TextView mMessageView;

    public CtripLoadingLayout(Context context) {
        super(context);
    }

    public CtripLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(Type type) {
        // The TextView is made on the first show and reused, so repeated shows never add a second
        // one.
        if (mMessageView == null) {
            mMessageView = new TextView(getContext());
            addView(mMessageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        CRNConfig.CRNUIConfig uiConfig = CRNConfig.getUIConfig();
        // The texts are read from the UI config on each show, so a config changed between shows is
        // picked up.
        mMessageView.setText(type == Type.FAILED ? uiConfig.getLoadingFailedText() : uiConfig.getLoadingText());
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
