/*
 * Public configuration for the refresh container: it enables refresh, load-more, auto load-more,
 * pure scroll and nested scroll, and finishes refresh or load-more after a delay. Setters return
 * the layout, so calls can be chained.
 */
package refresh;

import android.view.ViewGroup;

public interface RefreshLayout {

    ViewGroup getLayout();

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadmore(boolean enabled);

    RefreshLayout setEnableAutoLoadmore (boolean enabled);


    boolean isEnablePureScrollMode();



    boolean isEnableLoadmore();

    RefreshLayout setEnablePureScrollMode(boolean enabled);

    RefreshLayout setEnableNestedScroll(boolean enabled);



    RefreshLayout finishLoadmore(int delayed);

    RefreshLayout finishRefresh(int delayed);

    boolean isEnableScrollContentWhenLoaded();




}
