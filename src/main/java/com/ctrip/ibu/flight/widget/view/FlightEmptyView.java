package com.ctrip.ibu.flight.widget.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ctrip.ibu.flight.tools.utils.FlightI18nUtil;
import com.eltatro.train.R;

/**
 * Full-page empty state of the flight pages: a tip line and, when a retry callback is given, a
 * retry button. Pages make one through {@link Builder} and show it in place of their content.
 */
public class FlightEmptyView extends LinearLayout {

    public enum EmptyType {
        NetworkError
    }

    private final TextView tipsView;
    private final Button retryButton;

    public FlightEmptyView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        tipsView = new TextView(context);
        tipsView.setGravity(Gravity.CENTER);
        addView(tipsView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        retryButton = new Button(context);
        retryButton.setVisibility(View.GONE);
        addView(retryButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getTipsView() {
        return tipsView;
    }

    public Button getRetryButton() {
        return retryButton;
    }

    public static class Builder {
        private String tips;
        private View.OnClickListener retryBtnCallback;
        private EmptyType emptyType = EmptyType.NetworkError;

        public Builder setTips(String tips) {
            this.tips = tips;
            return this;
        }

        public Builder setRetryBtnCallback(View.OnClickListener retryBtnCallback) {
            this.retryBtnCallback = retryBtnCallback;
            return this;
        }

        public Builder setEmptyType(EmptyType emptyType) {
            this.emptyType = emptyType;
            return this;
        }

        /**
         * Without tips of its own the view shows the default text of its empty type; the retry
         * button shows only with a callback.
         */
        public FlightEmptyView build(Context context) {
            FlightEmptyView view = new FlightEmptyView(context);
            String text = tips;
            if (TextUtils.isEmpty(text) && emptyType == EmptyType.NetworkError) {
                text = FlightI18nUtil.getString(R.string.key_common_network_error_try_again);
            }
            view.tipsView.setText(text);
            if (retryBtnCallback != null) {
                view.retryButton.setText(FlightI18nUtil.getString(R.string.key_flight_exchange_alert_retry));
                view.retryButton.setOnClickListener(retryBtnCallback);
                view.retryButton.setVisibility(View.VISIBLE);
            }
            return view;
        }
    }
}
