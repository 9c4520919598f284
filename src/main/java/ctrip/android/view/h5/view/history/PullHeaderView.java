/*
 * Header shown above the pull content with a single text line. updatePullStatus shows the release
 * text in CAN_LOOSE status and the normal text in the other two statuses. HistoryPullLayout calls
 * updatePullStatus and updateHeight each time it resizes the header during a drag.
 */
package ctrip.android.view.h5.view.history;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

public class PullHeaderView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView headerText;
    private String normalText;
    private String looseText;

    /**
     * Last status passed to updatePullStatus; it starts as NORMAL.
     */
    private HistoryPullLayout.PullStatus status = HistoryPullLayout.PullStatus.NORMAL;

    public PullHeaderView(Context context, String normal, String loose) {
        super(context);
        normalText = normal;
        looseText = loose;
        // Inflates the header layout into this view and keeps its text view for status updates.
        inflate(context, R.layout.pull_layout_header, this);
        headerText = (TextView) findViewById(R.id.header_text);
    }

    public void updatePullStatus(HistoryPullLayout.PullStatus status) {
        if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 51923, new Class[]{HistoryPullLayout.PullStatus.class}).isSupported) {
            return;
        }
        this.status = status;
        switch (status) {
            case NORMAL:
                headerText.setText(normalText);
                break;
            case CAN_LOOSE:
                headerText.setText(looseText);
                break;
            case PULLING:
                headerText.setText(normalText);
                break;
        }

    }

    public void updateHeight(int height) {
    }
}
