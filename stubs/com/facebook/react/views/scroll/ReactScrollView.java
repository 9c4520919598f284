// Stand-in for React Native (react-android, not served by any registry):  the scroll view.
package com.facebook.react.views.scroll;

import android.content.Context;
import android.widget.ScrollView;

public class ReactScrollView extends ScrollView {
    public ReactScrollView(Context context) {
        super(context);
    }

    /** Stops a running fling (a zero scroll replaces the scroller's animation). */
    public void abortAnimation() {
        smoothScrollBy(0, 0);
    }
}
