package ctrip.android.devtools.client.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.devtools.client.ClientFloatingViewManager;
import ctrip.flipper.appconsole.NetworkClientData;
import ctrip.foundation.util.DeviceUtil;

/**
 * The developer client's floating badge over the page: it shows how many network records the
 * client holds, and a tap opens the console panel.
 */
public class CtripFloatingDebugView extends FrameLayout {
    private final List<NetworkClientData> networkData = new ArrayList<>();
    private final TextView badge;

    public CtripFloatingDebugView(final Activity activity, List<NetworkClientData> data) {
        super(activity);
        badge = new TextView(activity);
        badge.setTextColor(Color.WHITE);
        badge.setGravity(Gravity.CENTER);
        int padding = DeviceUtil.getPixelFromDip(6f);
        badge.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC287DFA"));
        background.setCornerRadius(DeviceUtil.getPixelFromDip(16f));
        badge.setBackground(background);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        params.bottomMargin = DeviceUtil.getPixelFromDip(120f);
        params.rightMargin = DeviceUtil.getPixelFromDip(12f);
        addView(badge, params);
        badge.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClientFloatingViewManager.getInstance().showOrClose(activity);
            }
        });
        refreshData(data);
    }

    /**
     * Replaces the records shown with a copy of data; null shows none.
     */
    public void refreshData(List<NetworkClientData> data) {
        networkData.clear();
        if (data != null) {
            networkData.addAll(data);
        }
        badge.setText("NET " + networkData.size());
    }
}
