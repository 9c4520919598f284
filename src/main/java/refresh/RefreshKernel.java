/*
 * Control surface handed to components in onInitialized. Its setters and requests return the
 * kernel itself, so calls can be chained. It also gives access to the layout and to the content
 * the layout hosts.
 */
package refresh;

import androidx.annotation.NonNull;

public interface RefreshKernel {


    @NonNull
    RefreshLayout getRefreshLayout();

    RefreshKernel setHeaderHeight(int height);

    RefreshKernel setHeaderHeightAnimated(int height, boolean consistent);

    RefreshKernel setFooterHeight(int height);

    RefreshKernel setContentHeight(int height);


    RefreshKernel setEnableHeaderDrag(boolean enabled);

    RefreshKernel setEnableFooterDrag(boolean enabled);

    RefreshKernel requestRefresh();

    RefreshKernel requestLoadMore();

    RefreshKernel finishRefreshing();

    RefreshKernel resetState();

    int getViceState();

    @NonNull
    RefreshContent getRefreshContent();
}
