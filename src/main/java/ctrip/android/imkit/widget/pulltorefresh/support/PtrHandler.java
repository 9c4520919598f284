package ctrip.android.imkit.widget.pulltorefresh.support;

import android.view.View;

/**
 * Decides whether a pull may start a refresh, and starts it.
 */
public interface PtrHandler {
    /** True when the content is at its top, so a pull down should refresh. */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /** The user pulled far enough (or autoRefresh ran): load, then call frame.refreshComplete(). */
    void onRefreshBegin(PtrFrameLayout frame);
}
