package ctrip.android.imkit.widget.pulltorefresh;

import android.view.View;

import ctrip.android.imkit.widget.pulltorefresh.support.PtrFrameLayout;
import ctrip.android.imkit.widget.pulltorefresh.support.PtrHandler;

/**
 * A PtrHandler that lets a pull refresh whenever the content is scrolled to its top; subclasses
 * start the refresh in onRefreshBegin.
 */
public abstract class PtrDefaultListener implements PtrHandler {

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return content != null && !content.canScrollVertically(-1);
    }
}
