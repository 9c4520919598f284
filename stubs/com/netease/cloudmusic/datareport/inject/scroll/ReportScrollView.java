// Stand-in for com.netease.cloudmusic.datareport.inject.scroll.ReportScrollView, the data-report
// SDK's ScrollView that reports scroll events (no registry serves the SDK): a plain ScrollView.
package com.netease.cloudmusic.datareport.inject.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ReportScrollView extends ScrollView {
    public ReportScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
