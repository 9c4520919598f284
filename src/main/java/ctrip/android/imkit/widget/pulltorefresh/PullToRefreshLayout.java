/*
 * Adds end-of-list loading to the pull-down frame. A scroll listener on the content RecyclerView
 * calls startLoadMore, which shows a footer through the header/footer adapter and calls the
 * load-more listener. The caller ends each cycle with loadMoreComplete, which removes the footer
 * or switches it to its no-more state. The flags loadMoreEnable, hasMore and loadingMore are
 * shared by these paths, so only one load runs at a time and none starts during a pull refresh.
 * The list is looked up lazily from the frame's content view, so setLoadMoreEnable, inflation and
 * the first adapter lookup each try to attach it.
 */
package ctrip.android.imkit.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ctrip.android.imkit.widget.pulltorefresh.interfaces.FooterViewFactory;
import ctrip.android.imkit.widget.pulltorefresh.support.PtrFrameLayout;

/**
 * The chat kit's pull-to-refresh list frame: pull down to refresh (PtrFrameLayout), and, when
 * load-more is on and the content is a RecyclerView whose adapter is a
 * PtrRecyclerSupport.RecyclerAdapterWithHF, scrolling to the list's end shows a footer and asks
 * the load-more listener for more until loadMoreComplete says there is none.
 */
public class PullToRefreshLayout extends PtrFrameLayout {
    /**
     * Off until setLoadMoreEnable(true); the scroll listener is still attached, but it does
     * nothing while this is false.
     */
    private boolean loadMoreEnable;
    /**
     * Starts true so the first end-of-list scroll can load; only loadMoreComplete changes it.
     */
    private boolean hasMore = true;
    /**
     * True from startLoadMore until loadMoreComplete, so repeated scroll events at the end of the
     * list start only one load.
     */
    private boolean loadingMore;
    private FooterViewFactory.LoadMoreListener loadMoreListener;
    private FooterViewFactory footerFactory = new DefaultFooterFactory();
    /**
     * Created lazily by the current factory on the first load, then reused; the same view is added
     * to and removed from the adapter.
     */
    private View footer;
    /**
     * The RecyclerView that holds scrollListener; it is kept so the listener can be removed if the
     * content view changes.
     */
    private RecyclerView attachedList;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // dy > 0 limits this to downward scrolls, and canScrollVertically(1) false means the
            // list is at its end; an upward scroll at the end or any scroll mid-list does nothing.
            if (loadMoreEnable && hasMore && !loadingMore && !isRefreshing() && dy > 0
                    && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPtrListener(PtrDefaultListener listener) {
        setPtrHandler(listener);
    }

    public void setOnLoadMoreListener(FooterViewFactory.LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setFooterViewFactory(FooterViewFactory factory) {
        this.footerFactory = factory;
        // Dropping the old footer makes the next load build one from the new factory, since
        // showLoading and showNoMore are only applied to views their own factory made.
        this.footer = null;
    }

    public void setLoadMoreEnable(boolean enable) {
        this.loadMoreEnable = enable;
        // Enabling before the content view exists only sets the flag; the list is attached later
        // by onFinishInflate or adapter().
        attachList();
    }

    public boolean isLoadMoreEnable() {
        return loadMoreEnable;
    }

    /**
     * Ends a load-more. hasMore: more may follow; showNoMore: with nothing more, show the "no
     * more" footer (only worth it when the list fills the screen).
     */
    public void loadMoreComplete(boolean hasMore, boolean showNoMore) {
        // Flags are reset first, so the next scroll can load even when there is no footer or
        // adapter to update.
        this.loadingMore = false;
        this.hasMore = hasMore;
        PtrRecyclerSupport.RecyclerAdapterWithHF adapter = adapter();
        // With no footer, no load has shown one yet, so there is nothing to remove or switch.
        if (adapter == null || footer == null) {
            return;
        }
        if (hasMore) {
            adapter.removeFooter(footer);
        } else {
            // Switches the footer out of its loading state in every no-more case, even when it is
            // about to be removed.
            footerFactory.showNoMore(footer, showNoMore);
            if (showNoMore) {
                adapter.addFooter(footer);
            } else {
                adapter.removeFooter(footer);
            }
        }
    }

    private void startLoadMore() {
        // Set before the listener runs, so scroll events fired while it loads (or from inside
        // loadMore) do not start a second load.
        loadingMore = true;
        PtrRecyclerSupport.RecyclerAdapterWithHF adapter = adapter();
        // Without a RecyclerAdapterWithHF adapter no footer is shown, but the listener is still
        // asked to load.
        if (adapter != null) {
            if (footer == null) {
                footer = footerFactory.createFooter(getContext());
            }
            footerFactory.showLoading(footer);
            adapter.addFooter(footer);
        }
        if (loadMoreListener != null) {
            loadMoreListener.loadMore();
        } else {
            // With no listener nothing will call loadMoreComplete, so the flag is cleared here;
            // otherwise load-more would stay blocked.
            loadingMore = false;
        }
    }

    private PtrRecyclerSupport.RecyclerAdapterWithHF adapter() {
        if (attachedList == null) {
            // Attaches lazily, so the adapter can be found even when the content was not a
            // RecyclerView at inflation time.
            attachList();
        }
        if (attachedList != null && attachedList.getAdapter() instanceof PtrRecyclerSupport.RecyclerAdapterWithHF) {
            return (PtrRecyclerSupport.RecyclerAdapterWithHF) attachedList.getAdapter();
        }
        return null;
    }

    private void attachList() {
        View content = getContentView();
        // getContentView caches the first non-header child, so this swap only happens when the
        // list is first found.
        if (content instanceof RecyclerView && content != attachedList) {
            if (attachedList != null) {
                // Removing the old list's listener stops a list that is no longer the content from
                // starting loads.
                attachedList.removeOnScrollListener(scrollListener);
            }
            attachedList = (RecyclerView) content;
            attachedList.addOnScrollListener(scrollListener);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children from XML exist only after inflation, so this is the first point where the
        // content view can be found.
        attachList();
    }

    /** A spinner while loading, a line of text when there is no more. */
    private static class DefaultFooterFactory implements FooterViewFactory {
        @Override
        public View createFooter(Context context) {
            LinearLayout layout = new LinearLayout(context);
            layout.setGravity(Gravity.CENTER);
            // 48dp converted to pixels; at density 2.0 the footer is 96px tall.
            int height = (int) (48 * context.getResources().getDisplayMetrics().density);
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            ProgressBar progressBar = new ProgressBar(context);
            int size = (int) (24 * context.getResources().getDisplayMetrics().density);
            // The spinner must stay child 0 and the text child 1; showLoading and showNoMore look
            // them up by index.
            layout.addView(progressBar, new LinearLayout.LayoutParams(size, size));
            TextView text = new TextView(context);
            text.setText("\u2014");
            layout.addView(text);
            return layout;
        }

        @Override
        public void showLoading(View footer) {
            LinearLayout layout = (LinearLayout) footer;
            // Shows the spinner and hides the text, so a footer last left in the no-more state
            // turns back into a loader.
            layout.getChildAt(0).setVisibility(View.VISIBLE);
            layout.getChildAt(1).setVisibility(View.GONE);
        }

        @Override
        public void showNoMore(View footer, boolean show) {
            LinearLayout layout = (LinearLayout) footer;
            layout.getChildAt(0).setVisibility(View.GONE);
            layout.getChildAt(1).setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
