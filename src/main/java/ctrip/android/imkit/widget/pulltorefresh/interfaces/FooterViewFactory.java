package ctrip.android.imkit.widget.pulltorefresh.interfaces;

import android.content.Context;
import android.view.View;

/**
 * Makes the "load more" footer of a PullToRefreshLayout's list and shows its states.
 */
public interface FooterViewFactory {

    /** Called when the list was scrolled to its end and more may be loaded. */
    interface LoadMoreListener {
        void loadMore();
    }

    View createFooter(Context context);

    void showLoading(View footer);

    /** No more to load: shown only when the list fills the screen, hidden otherwise. */
    void showNoMore(View footer, boolean show);
}
